/*
 * A bike's number together with a flag for whether it is available.
 */
package net.pridaria.v3.domain.models.bikestate

data class BikeStateModel(val bikeNumber: String, val isAvailable: Boolean)
