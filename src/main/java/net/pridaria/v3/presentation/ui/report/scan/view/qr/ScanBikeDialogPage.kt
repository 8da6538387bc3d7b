package net.pridaria.v3.presentation.ui.report.scan.view.qr

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.qr.common.CameraSourcePreview

/**
 * The page that gets a bike number: by scanning the bike's QR code or by typing it.
 * Its host calls [start] and [stop] with its own resume and pause, and [start] again after a
 * permission answer.
 */
class ScanBikeDialogPage(context: Context) : FrameLayout(context) {

    @JvmField
    var cameraPermissionDeniedOverlay: LinearLayout? = null
    @JvmField
    var cantOpenCameraOverlay: FrameLayout? = null
    @JvmField
    var preview: CameraSourcePreview? = null

    /** Receives the bike number the user scanned or typed. */
    var onBikeNumber: (String) -> Unit = {}

    init {
        View.inflate(context, R.layout.page_scan_bike, this)
        ButterKnife.bind(this)
        preview?.onBikeNumber = { onBikeNumber(it) }
        preview?.onCameraError = { cantOpenCameraOverlay?.visibility = View.VISIBLE }
    }

    /** Shows the permission overlay without the camera permission; runs the preview with it. */
    fun start() {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        cameraPermissionDeniedOverlay?.visibility = if (granted) View.GONE else View.VISIBLE
        if (granted) preview?.start()
    }

    fun stop() {
        preview?.stop()
    }

    fun onCameraPermissionRequest() {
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
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val bikeNumber = input.text.toString().trim()
            if (bikeNumber.isEmpty()) {
                input.error = context.getString(R.string.report_bike_number_empty)
            } else {
                dialog.dismiss()
                onBikeNumber(bikeNumber)
            }
        }
    }

    companion object {
        const val REQUEST_CAMERA = 7
    }
}
