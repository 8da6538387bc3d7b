/*
 * A config section reduced to a single flag: Braze on or off.
 */
package net.pridaria.v3.domain.models.config

data class BrazeModel(val isEnabled: Boolean)
