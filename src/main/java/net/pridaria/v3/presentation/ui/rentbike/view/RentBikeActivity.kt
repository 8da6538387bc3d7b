/*
 * A plain screen under the rent-bike title; its intent comes from startIntent with the context and
 * a bike number that may be null.
 */
package net.pridaria.v3.presentation.ui.rentbike.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class RentBikeActivity : PlainScreenActivity(R.string.title_rent_bike) {

    companion object {
        fun createStartIntent(context: Context, bikeNumber: String?) = startIntent<RentBikeActivity>(context, bikeNumber)
    }
}
