/*
 * Fills RentalDetailActivity's toolbar, root layout, refresh layout and list fields from views
 * under a source view, and routes taps on close_button to onCloseClicked. Each lookup requires the
 * view to exist with the stated type, otherwise construction throws. unbind nulls those fields and
 * removes the click listener; after one unbind, another call throws.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pridaria.v3.R;

public final class RentalDetailActivity_ViewBinding implements Unbinder {
    private RentalDetailActivity target;

    private View closeButtonView;

    public RentalDetailActivity_ViewBinding(RentalDetailActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RentalDetailActivity_ViewBinding(final RentalDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The rootView field is typed as CoordinatorLayout here, so layout_root must be that class
        // or the lookup throws.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootView'", CoordinatorLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_framelayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_rental_detail, "field 'recyclerView'", RecyclerView.class);
        // close_button is bound only for its click, so the view is kept here just so unbind can
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RentalDetailActivity target = this.target;
        // Clearing target after the check makes unbind usable once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rootView = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous class that captured the activity.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
