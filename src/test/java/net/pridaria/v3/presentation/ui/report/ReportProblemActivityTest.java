/*
 * Tests how the problem-report screen identifies a bike: the camera-permission overlay, the torch,
 * QR scanning from a synthetic preview frame, a typed bike-number dialog, and the static decode
 * rule. `start` enables clicks and sets up the activity, `shown` reads the content view as the
 * TextView that shows the identified bike, and `click` clicks then drains the main looper.
 */
package net.pridaria.v3.presentation.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import net.pridaria.v3.R;
import net.pridaria.v3.testutil.Await;
import net.pridaria.v3.presentation.ui.qr.common.CameraSourcePreview;
import net.pridaria.v3.presentation.ui.report.view.ReportProblemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReportProblemActivityTest {
    private ReportProblemActivity activity;

    private void start() {
        Await.enableClicks();
        activity = Robolectric.buildActivity(ReportProblemActivity.class).setup().get();
    }

    private String shown() {
        return ((TextView) shadowOf(activity).getContentView()).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void overlayAsksForTheCameraThenTorchTogglesAndQrCodeGivesTheBike() throws Exception {
        start();
        View overlay = activity.findViewById(R.id.camera_permission_denied_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(overlay);
        // Tapping the overlay must request the camera permission.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        // Delivers the answer by hand with request code 7; 0 is PERMISSION_GRANTED, after which
        // the overlay hides.
        activity.onRequestPermissionsResult(7, new String[] {Manifest.permission.CAMERA}, new int[] {0});
        assertEquals(View.GONE, overlay.getVisibility());
        // Reads the preview's camera by reflection so its parameters and callback can be reached.
        Camera camera = ReflectionHelpers.getField(activity.findViewById(R.id.firePreview), "camera");
        click(activity.findViewById(R.id.scan_button_flashlight));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode("https://go.bikeshare.example/b/12345", BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds a full luminance plane plus half as many chroma bytes: 640×480 gives 307200 +
        // 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Fills luminance only, row-major: index i is x = i % width, y = i / width; dark modules
        // become 0, light ones 255.
        for (int i = 0; i < size.width * size.height; i++) frame[i] = code.get(i % size.width, i / size.width) ? 0 : (byte) 255;
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals("Bike: 12345", shown());
    }

    @Test
    public void typedBikeNumberIsShownAndAnEmptyOneRefused() {
        start();
        click(activity.findViewById(R.id.enter_bike_number_button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.report_bike_number_input);
        View ok = dialog.findViewById(android.R.id.button1);
        // Confirming with empty input keeps the dialog open and sets an error on the field.
        ok.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.report_bike_number_empty), input.getError().toString());
        input.setText("777");
        ok.performClick();
        assertEquals("Bike: 777", shown());
    }

    @Test
    public void decodeRuleAcceptsPlainNumbersAndRejectsForeignLinks() {
        // A plain number passes through unchanged; a link on another host yields null.
        assertEquals("4711", CameraSourcePreview.bikeNumberOf("4711"));
        assertNull(CameraSourcePreview.bikeNumberOf("https://other.example/b/12345"));
    }
}
