/*
 * A config section with one flag for the voucher section.
 */
package net.pridaria.v3.domain.models.config

data class VoucherSectionModel(val isEnabled: Boolean)
