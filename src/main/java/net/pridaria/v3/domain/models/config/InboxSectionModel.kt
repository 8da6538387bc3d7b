/*
 * A config section with one flag that turns the inbox section on.
 */
package net.pridaria.v3.domain.models.config

data class InboxSectionModel(val isEnabled: Boolean)
