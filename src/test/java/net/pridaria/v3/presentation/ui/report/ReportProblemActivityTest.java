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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReportProblemActivityTest {

    @Before
    public void setUp() {
        Await.enableClicks();
    }

    private static ReportProblemActivity startWithoutBike() {
        return Robolectric.buildActivity(ReportProblemActivity.class,
                ReportProblemActivity.createStartIntent(RuntimeEnvironment.getApplication(), null, null)).setup().get();
    }

    private static String bikeText(ReportProblemActivity activity) {
        return ((TextView) activity.findViewById(R.id.report_bike_number)).getText().toString();
    }

    /** Clicks a ButterKnife-bound view and lets its debouncer re-enable clicks for the next test. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutPermissionTheOverlayAsksForTheCamera() {
        ReportProblemActivity activity = startWithoutBike();
        View overlay = activity.findViewById(R.id.camera_permission_denied_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(overlay);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(7, new String[] {Manifest.permission.CAMERA}, new int[] {0});
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void withCameraTheTorchTogglesAndAScannedQrCodeGivesTheBike() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ReportProblemActivity activity = startWithoutBike();
        assertEquals(View.GONE, activity.findViewById(R.id.camera_permission_denied_overlay).getVisibility());
        BitMatrix code = new QRCodeWriter().encode("https://go.bikeshare.example/b/12345", BarcodeFormat.QR_CODE, 300, 300);
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                boolean dark = x >= 170 && x < 470 && y >= 90 && y < 390 && code.get(x - 170, y - 90);
                frame[y * 640 + x] = dark ? 0 : (byte) 255;
            }
        }
        CameraSourcePreview preview = activity.findViewById(R.id.firePreview);
        Camera camera = ReflectionHelpers.getField(preview, "camera");
        click(activity.findViewById(R.id.scan_button_flashlight));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals("Bike: 12345", bikeText(activity));
        assertNull(activity.findViewById(R.id.firePreview));
    }

    @Test
    public void typedBikeNumberIsShownAndAnEmptyOneRefused() {
        ReportProblemActivity activity = startWithoutBike();
        click(activity.findViewById(R.id.enter_bike_number_button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.report_bike_number_input);
        dialog.findViewById(android.R.id.button1).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.report_bike_number_empty), input.getError().toString());
        input.setText("777");
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals("Bike: 777", bikeText(activity));
    }

    @Test
    public void decodeRuleAcceptsPlainNumbersAndRejectsForeignLinks() {
        assertEquals("4711", CameraSourcePreview.bikeNumberOf("4711"));
        assertNull(CameraSourcePreview.bikeNumberOf("https://other.example/b/12345"));
    }
}
