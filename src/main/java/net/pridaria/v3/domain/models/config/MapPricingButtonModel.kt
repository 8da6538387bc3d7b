/*
 * A config flag that shows or hides the map's pricing button.
 */
package net.pridaria.v3.domain.models.config

data class MapPricingButtonModel(val isEnabled: Boolean)
