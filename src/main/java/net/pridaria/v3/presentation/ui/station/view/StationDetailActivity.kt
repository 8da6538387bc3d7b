package net.pridaria.v3.presentation.ui.station.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class StationDetailActivity : PlainScreenActivity(R.string.title_station_detail) {

    companion object {
        /** A station is known by its number or, without one, by its id. */
        fun createStartIntent(context: Context, stationNumber: String?, stationId: String?) =
            startIntent<StationDetailActivity>(context, stationNumber ?: stationId)
    }
}
