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

/**
 * Shows the back camera's preview and reads the bike number from the QR codes in its frames.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs),
    SurfaceHolder.Callback, Camera.PreviewCallback {

    var onBikeNumber: (String) -> Unit = {}
    var onCameraError: () -> Unit = {}
    private var camera: Camera? = null
    private var previewSize: Camera.Size? = null

    init {
        holder.addCallback(this)
    }

    /** Opens the camera; a camera that can't be opened is reported through [onCameraError]. */
    fun start() {
        if (camera != null) return
        val opened = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        if (opened == null) {
            onCameraError()
            return
        }
        camera = opened
        previewSize = opened.parameters.previewSize
        opened.setPreviewCallback(this)
        if (holder.surface?.isValid == true) surfaceCreated(holder)
    }

    fun stop() {
        camera?.run {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    fun toggleTorch() {
        val camera = camera ?: return
        val parameters = camera.parameters
        parameters.flashMode = if (parameters.flashMode == Camera.Parameters.FLASH_MODE_TORCH) {
            Camera.Parameters.FLASH_MODE_OFF
        } else {
            Camera.Parameters.FLASH_MODE_TORCH
        }
        camera.parameters = parameters
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val camera = camera ?: return
        try {
            camera.setPreviewDisplay(holder)
            camera.startPreview()
        } catch (e: IOException) {
            onCameraError()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.stopPreview()
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = previewSize ?: return
        decodeBikeNumber(data, size.width, size.height)?.let { onBikeNumber(it) }
    }

    companion object {
        private val DIGITS = Regex("\\d+")
        private val BIKE_LINK_PREFIXES = listOf(
            DeepLink.QR_RENT_BIKE, DeepLink.QR_RENT_BIKE_S, DeepLink.QR_RENT_BIKE_NEW, DeepLink.QR_RENT_BIKE_NEW_S
        ).map { it.substringBefore("{${DeepLink.ARG_BIKE_NO}}") }

        /** The bike number of the QR code in an NV21 frame's luminance, or null. */
        @JvmStatic
        fun decodeBikeNumber(nv21: ByteArray, width: Int, height: Int): String? {
            val source = PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false)
            val text = try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: ReaderException) {
                return null
            }
            return bikeNumberOf(text)
        }

        /** A bike QR link's number (DeepLink's QR forms) or a plain number; null for anything else. */
        @JvmStatic
        fun bikeNumberOf(text: String): String? =
            (BIKE_LINK_PREFIXES.filter { text.startsWith(it) }.map { text.removePrefix(it) } + text)
                .firstOrNull { it.matches(DIGITS) }
    }
}
