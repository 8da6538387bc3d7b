/*
 * A config section with one flag for the payment section.
 */
package net.pridaria.v3.domain.models.config

data class PaymentSectionModel(val isEnabled: Boolean)
