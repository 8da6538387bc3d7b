/*
 * A config section with one flag that enables the ticket shop.
 */
package net.pridaria.v3.domain.models.config

data class TicketShopConfigModel(val isEnabled: Boolean)
