/*
 * Read as features.businessTrip to tell whether business trips are enabled.
 */
package net.pridaria.v3.domain.models.config

data class BusinessTripModel(val isEnabled: Boolean)
