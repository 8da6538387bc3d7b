/*
 * Two plain screens, one for the wallet overview and one for adding to the wallet, each under its
 * own title string; each builds its intent through startIntent from the context alone.
 */
package net.pridaria.v3.presentation.ui.wallet.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class WalletOverviewActivity : PlainScreenActivity(R.string.title_wallet_overview) {

    companion object {
        fun createStartIntent(context: Context) = startIntent<WalletOverviewActivity>(context)
    }
}

class WalletAddActivity : PlainScreenActivity(R.string.title_wallet_add) {

    companion object {
        fun createStartIntent(context: Context) = startIntent<WalletAddActivity>(context)
    }
}
