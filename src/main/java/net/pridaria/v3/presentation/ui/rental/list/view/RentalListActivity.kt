/*
 * A plain screen under the rental list title; createStartIntent builds its intent through
 * startIntent from the context alone.
 */
package net.pridaria.v3.presentation.ui.rental.list.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class RentalListActivity : PlainScreenActivity(R.string.title_rental_list) {

    companion object {
        fun createStartIntent(context: Context) = startIntent<RentalListActivity>(context)
    }
}
