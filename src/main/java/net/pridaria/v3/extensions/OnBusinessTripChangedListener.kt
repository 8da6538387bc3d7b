package net.pridaria.v3.extensions

/**
 * Told when the user switches a rental between a business and a private trip.
 */
interface OnBusinessTripChangedListener {
    fun onBusinessTripChanged(isBusinessTrip: Boolean)
}
