/*
 * A bike type given as a numeric id and its name.
 */
package net.pridaria.v3.domain.models.rental

data class BikeTypeModel(val id: Int, val name: String)
