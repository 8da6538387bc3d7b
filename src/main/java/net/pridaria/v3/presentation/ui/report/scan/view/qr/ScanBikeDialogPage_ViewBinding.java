/*
 * Binds a ScanBikeDialogPage to views found under a source view. It fills the page's overlay and
 * preview fields and sends clicks from the permission overlay, flashlight button and bike-number
 * button to the page's handler methods. The constructor wires everything at once; unbind later
 * detaches those listeners and nulls the fields, and throws if called a second time.
 */
package net.pridaria.v3.presentation.ui.report.scan.view.qr;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pridaria.v3.R;
import net.pridaria.v3.presentation.ui.qr.common.CameraSourcePreview;

public final class ScanBikeDialogPage_ViewBinding implements Unbinder {
    private ScanBikeDialogPage target;

    private View cameraPermissionDeniedOverlayView;

    private View flashlightButtonView;

    private View enterBikeNumberButtonView;

    public ScanBikeDialogPage_ViewBinding(ScanBikeDialogPage target) {
        // Passes the page as both target and search root, which compiles only because the page is
        // itself a View.
        this(target, target);
    }

    public ScanBikeDialogPage_ViewBinding(final ScanBikeDialogPage target, View source) {
        this.target = target;

        View view;
        // A required lookup: if the id is absent, construction fails and the message names this
        // binding.
        view = Utils.findRequiredView(source, R.id.camera_permission_denied_overlay, "method 'onCameraPermissionRequest'");
        target.cameraPermissionDeniedOverlay = Utils.castView(view, R.id.camera_permission_denied_overlay, "field 'cameraPermissionDeniedOverlay'", LinearLayout.class);
        cameraPermissionDeniedOverlayView = view;
        // The debouncing listener drops clicks that arrive too close together, so the handler does
        // not run twice on a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCameraPermissionRequest();
            }
        });
        // Optional lookups leave these fields null when the layout lacks the id, so page code must
        // allow for null.
        target.cantOpenCameraOverlay = Utils.findOptionalViewAsType(source, R.id.camera_cant_open_overlay, "field 'cantOpenCameraOverlay'", FrameLayout.class);
        target.preview = Utils.findOptionalViewAsType(source, R.id.firePreview, "field 'preview'", CameraSourcePreview.class);
        view = Utils.findRequiredView(source, R.id.scan_button_flashlight, "method 'toggleFlashlightImageButton$presentation_kiaArrivaRelease'");
        // The button views are kept here only so unbind can remove their listeners; the page gets
        // no field for them.
        flashlightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleFlashlightImageButton$presentation_kiaArrivaRelease();
            }
        });
        view = Utils.findRequiredView(source, R.id.enter_bike_number_button, "method 'onClickEnterBikeNumber'");
        enterBikeNumberButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEnterBikeNumber();
            }
        });
    }

    @Override
    public void unbind() {
        ScanBikeDialogPage target = this.target;
        // The target is cleared before anything else, so this check stops a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraPermissionDeniedOverlay = null;
        target.cantOpenCameraOverlay = null;
        target.preview = null;

        // Removing the listeners stops the views from keeping the page reachable after unbinding.
        cameraPermissionDeniedOverlayView.setOnClickListener(null);
        cameraPermissionDeniedOverlayView = null;
        flashlightButtonView.setOnClickListener(null);
        flashlightButtonView = null;
        enterBikeNumberButtonView.setOnClickListener(null);
        enterBikeNumberButtonView = null;
    }
}
