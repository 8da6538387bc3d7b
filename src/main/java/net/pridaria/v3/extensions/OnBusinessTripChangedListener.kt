/*
 * A callback told when the business-trip choice is switched on or off.
 */
package net.pridaria.v3.extensions

interface OnBusinessTripChangedListener {
    fun onBusinessTripChanged(isBusinessTrip: Boolean)
}
