/*
 * Wires two views inside CloseRentalReportBikeViewHolder's item view, a clickable area and a text
 * view, so that tapping either calls onReportBikeClicked. The holder has no view fields bound
 * here; the class keeps the two views only so unbind can detach their listeners. unbind may run
 * once; a second call throws.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pridaria.v3.R;

public final class CloseRentalReportBikeViewHolder_ViewBinding implements Unbinder {
    private CloseRentalReportBikeViewHolder target;

    private View reportBikeClickableView;

    private View reportBikeTextView;

    public CloseRentalReportBikeViewHolder_ViewBinding(final CloseRentalReportBikeViewHolder target,
            View source) {
        this.target = target;

        View view;
        // Throws if the clickable area's id is missing from the source layout; the quoted text
        // names the handler in that error.
        view = Utils.findRequiredView(source, R.id.rental_closse_report_problem_bike_clickableview, "method 'onReportBikeClicked'");
        reportBikeClickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportBikeClicked();
            }
        });
        // A second, separate listener goes on the text view, so both views reach the same handler;
        // each listener debounces only its own clicks.
        view = Utils.findRequiredView(source, R.id.rental_close_report_bike_textview, "method 'onReportBikeClicked'");
        reportBikeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportBikeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CloseRentalReportBikeViewHolder target = this.target;
        // Clearing target first means a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both listeners are removed so the recycled views stop calling back into this holder.
        reportBikeClickableView.setOnClickListener(null);
        reportBikeClickableView = null;
        reportBikeTextView.setOnClickListener(null);
        reportBikeTextView = null;
    }
}
