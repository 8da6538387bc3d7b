/*
 * A problem-report screen for a rental and bike. A rental id in the intent sets the title. A bike
 * number in the intent is shown at once; without one, a ScanBikeDialogPage gathers it and the
 * activity forwards resume, pause and permission answers to it. Once a number arrives, the page is
 * stopped, dropped and replaced by a text view, so later lifecycle calls do nothing.
 */
package net.pridaria.v3.presentation.ui.report.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import net.pridaria.model.id.RentalId
import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.report.scan.view.qr.ScanBikeDialogPage

/** Without a bike number the scan page gets one first; the title names the rental. */
class ReportProblemActivity : AppCompatActivity() {

    /**
     * Non-null only while waiting for a bike number; every lifecycle hook reaches it through ?. .
     */
    private var scanPage: ScanBikeDialogPage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra(EXTRA_RENTAL_ID) as RentalId?)?.let { title = getString(R.string.report_rental_id, it.id) }
        val bikeNumber = intent.getStringExtra(EXTRA_BIKE_NUMBER)
        // Returns early, so no scan page exists and the camera is never started.
        if (bikeNumber != null) return showBikeNumber(bikeNumber)
        // showBikeNumber becomes the page's callback for both scanned and typed numbers.
        scanPage = ScanBikeDialogPage(this, ::showBikeNumber)
        setContentView(scanPage)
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
        // Calls start for any request code; start rechecks the permission, so a denial just keeps
        // the overlay.
        scanPage?.start()
    }

    private fun showBikeNumber(bikeNumber: String) {
        // Stopped before being dropped, so the preview isn't left running after the content is
        // replaced.
        scanPage?.stop()
        scanPage = null
        setContentView(TextView(this).apply { text = getString(R.string.report_bike_number, bikeNumber) })
    }

    companion object {
        /**
         * Key for the optional serializable rental id; when absent, the default title stays.
         */
        private const val EXTRA_RENTAL_ID = "rental_id"
        /**
         * Key for the optional bike number; when absent, scanning is shown.
         */
        private const val EXTRA_BIKE_NUMBER = "bike_number"

        @JvmStatic
        fun createStartIntent(context: Context, rentalId: RentalId?, bikeNumber: String?): Intent =
            Intent(context, ReportProblemActivity::class.java)
                .putExtra(EXTRA_RENTAL_ID, rentalId)
                .putExtra(EXTRA_BIKE_NUMBER, bikeNumber)
    }
}
