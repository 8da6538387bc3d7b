/*
 * Shows the camera preview on a SurfaceView and scans preview frames for a QR code, reporting any
 * bike number it finds through onBikeNumber. start opens the camera and registers this view for
 * preview frames. It starts the preview at once if the surface already exists; otherwise
 * surfaceCreated does it later. stop unregisters the callback, stops the preview and releases the
 * camera. The host must call start and stop itself, since the surface callbacks only attach and
 * halt the preview. Failures opening or attaching the camera go to onCameraError.
 */
package net.pridaria.v3.presentation.ui.qr.common

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

import net.pridaria.v3.DeepLink

import java.io.IOException

class CameraSourcePreview(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs),
    SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Called for each decoded frame that holds a bike number. While a code stays in view it can
     * fire many times in a row.
     */
    var onBikeNumber: (String) -> Unit = {}
    var onCameraError: () -> Unit = {}
    private var camera: Camera? = null

    init {
        // Registers for surface lifecycle events, so surfaceCreated can attach the preview once
        // the surface exists.
        holder.addCallback(this)
    }

    fun start() {
        // A second start while a camera is held does nothing.
        if (camera != null) return
        // Camera.open throws RuntimeException when the camera is busy or unavailable, and returns
        // null when there is no back camera. Both cases report onCameraError and leave camera
        // null, so a later start can try again.
        camera = try { Camera.open() } catch (e: RuntimeException) { null } ?: return onCameraError()
        camera?.setPreviewCallback(this)
        // If the surface was created before start, surfaceCreated will not fire again, so it is
        // called here by hand.
        if (holder.surface?.isValid == true) surfaceCreated(holder)
    }

    fun stop() {
        camera?.run {
            // The callback is removed before release, so no frame is delivered for a released
            // camera.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    fun toggleTorch() {
        val camera = camera ?: return
        // Camera.getParameters returns a copy, so the changed parameters must be assigned back to
        // take effect. Torch turns the flash off; any other mode, including off, turns the torch
        // on.
        camera.parameters = camera.parameters.apply {
            flashMode = if (flashMode == Camera.Parameters.FLASH_MODE_TORCH) Camera.Parameters.FLASH_MODE_OFF else Camera.Parameters.FLASH_MODE_TORCH
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            // Both calls do nothing while no camera is held. A surface that appears before start
            // is attached later from start.
            camera?.setPreviewDisplay(holder)
            camera?.startPreview()
        } catch (e: IOException) {
            onCameraError()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Stops the preview but keeps the camera. A new surface restarts the preview through
        // surfaceCreated, and stop is still needed to release the camera.
        camera?.stopPreview()
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        // Size is read from the camera's current parameters on every frame.
        val size = camera.parameters.previewSize
        // Uses the whole frame without cropping or mirroring. The luminance source reads the first
        // width times height bytes of the buffer as the brightness plane.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        // ReaderException covers frames with no code or one that fails to decode. Such a frame is
        // skipped, and the next one is tried.
        val text = try { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text } catch (e: ReaderException) { return }
        bikeNumberOf(text)?.let(onBikeNumber)
    }

    /**
     * For each of DeepLink's four QR forms, bikeNumberOf takes the text before its first "{" as a
     * prefix, strips it from the scanned text, and keeps the first result made only of digits.
     * removePrefix returns the text unchanged when the prefix is absent, so a plain "1234" also
     * yields "1234". Empty text, or text with anything left besides digits, gives null.
     */
    companion object {
        /** The number of a bike QR link (DeepLink's QR forms) or a plain number; null for anything else. */
        @JvmStatic
        fun bikeNumberOf(text: String) =
            listOf(DeepLink.QR_RENT_BIKE, DeepLink.QR_RENT_BIKE_S, DeepLink.QR_RENT_BIKE_NEW, DeepLink.QR_RENT_BIKE_NEW_S)
                .map { text.removePrefix(it.substringBefore("{")) }
                .firstOrNull { it.matches(Regex("\\d+")) }
    }
}
