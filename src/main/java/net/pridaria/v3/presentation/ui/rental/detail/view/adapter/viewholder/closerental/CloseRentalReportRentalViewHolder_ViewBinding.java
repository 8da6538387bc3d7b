/*
 * Makes a tap on either of two views in CloseRentalReportRentalViewHolder's item view, a clickable
 * area or a text view, call onReportRentalClicked. No fields of the holder are set; this class
 * keeps the two views itself so unbind can detach their listeners. unbind may run once; a second
 * call throws.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pridaria.v3.R;

public final class CloseRentalReportRentalViewHolder_ViewBinding implements Unbinder {
    private CloseRentalReportRentalViewHolder target;

    private View reportRentalClickableView;

    private View reportRentalTextView;

    public CloseRentalReportRentalViewHolder_ViewBinding(
            final CloseRentalReportRentalViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so the layout must contain this clickable
        // area.
        view = Utils.findRequiredView(source, R.id.rental_open_report_problem_rental_clickableview, "method 'onReportRentalClicked'");
        reportRentalClickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportRentalClicked();
            }
        });
        // Each view gets its own debounced listener, and both call the same handler method.
        view = Utils.findRequiredView(source, R.id.rental_open_report_rental_textview, "method 'onReportRentalClicked'");
        reportRentalTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportRentalClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CloseRentalReportRentalViewHolder target = this.target;
        // target is cleared right after this check, so only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching both listeners stops reused item views from calling back into a released
        // holder.
        reportRentalClickableView.setOnClickListener(null);
        reportRentalClickableView = null;
        reportRentalTextView.setOnClickListener(null);
        reportRentalTextView = null;
    }
}
