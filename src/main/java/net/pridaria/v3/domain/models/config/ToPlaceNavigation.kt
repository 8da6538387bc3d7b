/*
 * A config flag for navigation to a place, on or off.
 */
package net.pridaria.v3.domain.models.config

data class ToPlaceNavigation(val isEnabled: Boolean)
