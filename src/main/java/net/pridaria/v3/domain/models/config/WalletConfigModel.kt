/*
 * A config section with one flag that enables the wallet.
 */
package net.pridaria.v3.domain.models.config

data class WalletConfigModel(val isEnabled: Boolean)
