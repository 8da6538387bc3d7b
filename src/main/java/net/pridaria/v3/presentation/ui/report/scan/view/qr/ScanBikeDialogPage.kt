/*
 * A camera page that reads a bike number from a QR code, with a dialog for typing it instead. On
 * creation it inflates its layout, binds its views with ButterKnife, and wires the preview's
 * number and error callbacks. start checks the camera permission, then shows the denied overlay or
 * starts the preview. A number from either the scan or the dialog goes to the same onBikeNumber
 * callback.
 */
package net.pridaria.v3.presentation.ui.report.scan.view.qr

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import butterknife.ButterKnife

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.qr.common.CameraSourcePreview

/** Gets a bike number from its QR code or typed; the host calls start on resume and after a permission answer, stop on pause. */
class ScanBikeDialogPage(context: Context, private val onBikeNumber: (String) -> Unit) : FrameLayout(context) {

    /**
     * Assigned by ButterKnife.bind in init; start reads it, so it must exist in the layout.
     */
    lateinit var cameraPermissionDeniedOverlay: LinearLayout
    @JvmField
    var cantOpenCameraOverlay: FrameLayout? = null
    /**
     * Null if not bound, in which case the callbacks, start, stop and torch calls all skip through
     * ?.
     */
    @JvmField
    var preview: CameraSourcePreview? = null

    init {
        View.inflate(context, R.layout.page_scan_bike, this)
        // Must come after inflate and before the lines below, since preview is still null until
        // bound and the callbacks would silently not be set.
        ButterKnife.bind(this)
        preview?.onBikeNumber = onBikeNumber
        // A camera failure only reveals the overlay; it doesn't stop or retry the preview.
        preview?.onCameraError = { cantOpenCameraOverlay?.isVisible = true }
    }

    fun start() {
        // Rechecked on each call, so a permission granted or revoked meanwhile shows up on the
        // next start.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        cameraPermissionDeniedOverlay.isVisible = !granted
        if (granted) preview?.start()
    }

    fun stop() {
        preview?.stop()
    }

    fun onCameraPermissionRequest() {
        // The context must be an Activity or this cast fails; the answer comes back to that
        // activity's onRequestPermissionsResult under REQUEST_CAMERA.
        ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
    }

    internal fun toggleFlashlightImageButton() {
        preview?.toggleTorch()
    }

    fun onClickEnterBikeNumber() {
        val input = View.inflate(context, R.layout.dialog_report_bike_number, null) as EditText
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.report_enter_bike_number)
            .setView(input)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        // Set after show() so that an empty entry keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Trimmed first, so an entry of only spaces counts as empty.
            val bikeNumber = input.text.trim().toString()
            // Shows an error on the field and returns without dismissing.
            if (bikeNumber.isEmpty()) return@setOnClickListener input.setError(context.getString(R.string.report_bike_number_empty))
            dialog.dismiss()
            // The dialog is dismissed before the callback, which may replace the page's content.
            onBikeNumber(bikeNumber)
        }
    }

    companion object {
        /**
         * The request code passed with the camera permission request.
         */
        const val REQUEST_CAMERA = 7
    }
}
