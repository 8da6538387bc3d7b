/*
 * Connects RentMapActivity's fields and click callbacks to views found under a source view, and
 * undoes that in unbind. The constructor looks up each required view by id, stores the typed views
 * in the activity and attaches debounced click listeners. It keeps the clicked views in its own
 * fields so unbind can later detach their listeners. unbind works once: it clears the target, and
 * a second call throws.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dev.supasintatiyanupanwong.libraries.android.kits.maps.internal.MapView;

import net.pridaria.v3.R;

public final class RentMapActivity_ViewBinding implements Unbinder {
    private RentMapActivity target;

    /**
     * Held only so unbind can remove the listener from the button_close view.
     */
    private View buttonCloseView;

    private View closeButtonView;

    public RentMapActivity_ViewBinding(RentMapActivity target) {
        // The window's decor view is the search root, so any id in the activity's content layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RentMapActivity_ViewBinding(final RentMapActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a MapView; the quoted text only names the
        // field in that error message.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        // One lookup serves both the buttonClose field and the click listener; the cast result
        // goes to the field, and the listener is set on the plain view.
        view = Utils.findRequiredView(source, R.id.button_close, "field 'buttonClose' and method 'onCloseClicked'");
        target.buttonClose = Utils.castView(view, R.id.button_close, "field 'buttonClose'", FloatingActionButton.class);
        buttonCloseView = view;
        // Debouncing drops a repeat click that arrives before the first is handled, so a fast
        // double tap calls onCloseClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
        // close_button has no activity field; its only reference is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onBackClicked'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RentMapActivity target = this.target;
        // this.target is cleared right after the check, so a repeated unbind fails here instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.rootView = null;
        target.buttonClose = null;

        // Listeners are cleared before the references are dropped, so the views no longer hold
        // anonymous listeners that point back at the activity.
        buttonCloseView.setOnClickListener(null);
        buttonCloseView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
