package net.pridaria.v3.presentation.ui.report.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import net.pridaria.model.id.RentalId
import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.report.scan.view.qr.ScanBikeDialogPage

/**
 * Shows the rental and bike a problem is reported for; without a bike number it first shows
 * the scan-bike page to get one.
 */
class ReportProblemActivity : AppCompatActivity() {

    private var scanPage: ScanBikeDialogPage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_problem)
        val rentalId = intent.getSerializableExtra(EXTRA_RENTAL_ID) as RentalId?
        val rentalIdView = ActivityCompat.requireViewById<TextView>(this, R.id.report_rental_id)
        if (rentalId == null) {
            rentalIdView.visibility = View.GONE
        } else {
            rentalIdView.text = getString(R.string.report_rental_id, rentalId.id)
        }
        val bikeNumber = intent.getStringExtra(EXTRA_BIKE_NUMBER)
        if (bikeNumber == null) {
            scanPage = ScanBikeDialogPage(this).also {
                it.onBikeNumber = ::showBikeNumber
                ActivityCompat.requireViewById<FrameLayout>(this, R.id.report_scan_container).addView(it)
            }
        } else {
            showBikeNumber(bikeNumber)
        }
    }

    override fun onResume() {
        super.onResume()
        scanPage?.start()
    }

    override fun onPause() {
        scanPage?.stop()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        scanPage?.start()
    }

    private fun showBikeNumber(bikeNumber: String) {
        scanPage?.let {
            it.stop()
            (it.parent as FrameLayout).removeView(it)
        }
        scanPage = null
        ActivityCompat.requireViewById<TextView>(this, R.id.report_bike_number).text =
            getString(R.string.report_bike_number, bikeNumber)
    }

    companion object {
        private const val EXTRA_RENTAL_ID = "rental_id"
        private const val EXTRA_BIKE_NUMBER = "bike_number"

        @JvmStatic
        fun createStartIntent(context: Context, rentalId: RentalId?, bikeNumber: String?): Intent =
            Intent(context, ReportProblemActivity::class.java)
                .putExtra(EXTRA_RENTAL_ID, rentalId)
                .putExtra(EXTRA_BIKE_NUMBER, bikeNumber)
    }
}
