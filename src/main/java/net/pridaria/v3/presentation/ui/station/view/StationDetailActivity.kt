package net.pridaria.v3.presentation.ui.station.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

/**
 * A station, known by its number or, without one, by its id.
 */
class StationDetailActivity : PlainScreenActivity(R.string.title_station_detail) {

    override val argument: String?
        get() = super.argument ?: intent.getStringExtra(EXTRA_STATION_ID)

    companion object {
        const val EXTRA_STATION_ID = "station_id"

        @JvmStatic
        fun createStartIntent(context: Context, stationNumber: String?, stationId: String?) =
            startIntent(context, StationDetailActivity::class.java, stationNumber).putExtra(EXTRA_STATION_ID, stationId)
    }
}
