package net.pridaria.model

/**
 * A station or spot a rental started or ended at; number is null for a free-floating spot.
 */
data class PlaceModel(
        val name: String,
        val number: String? = null,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0
)
