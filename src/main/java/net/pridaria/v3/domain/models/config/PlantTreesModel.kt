/*
 * A config section with one flag for the tree-planting feature.
 */
package net.pridaria.v3.domain.models.config

data class PlantTreesModel(val isEnabled: Boolean)
