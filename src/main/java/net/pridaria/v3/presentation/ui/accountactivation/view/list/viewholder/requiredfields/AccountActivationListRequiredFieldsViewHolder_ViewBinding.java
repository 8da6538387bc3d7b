/*
 * Wires AccountActivationListRequiredFieldsViewHolder to its row. The constructor looks up five
 * views by id, stores them on the holder, and routes clicks on the status image and on the profile
 * fields header to the holder's header method. unbind reverses this by clearing the holder's
 * fields and removing both listeners, and it may run only once.
 */
package net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.requiredfields;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pridaria.v3.R;

public final class AccountActivationListRequiredFieldsViewHolder_ViewBinding implements Unbinder {
  private AccountActivationListRequiredFieldsViewHolder target;

  private View activationStatusView;

  private View profileFieldsHeaderView;

  public AccountActivationListRequiredFieldsViewHolder_ViewBinding(
      final AccountActivationListRequiredFieldsViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws during construction when the id is absent or the view has a
    // different type.
    target.bottomPart = Utils.findRequiredViewAsType(source, R.id.bottom_part, "field 'bottomPart'", Group.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // The status image is both a holder field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.activation_status, "field 'activationStatusImageView' and method 'onHeaderClicked$presentation_kiaArrivaRelease'");
    target.activationStatusImageView = Utils.castView(view, R.id.activation_status, "field 'activationStatusImageView'", ImageView.class);
    activationStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked$presentation_kiaArrivaRelease();
      }
    });
    // The fields list and its progress bar are bound only as fields and get no click listener
    // here.
    target.fieldsRecyclerView = Utils.findRequiredViewAsType(source, R.id.accountstatus_profilefields_formRecyclerView, "field 'fieldsRecyclerView'", RecyclerView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.accountstatus_profilefields_progressbar, "field 'loadingIndicator'", ProgressBar.class);
    // The header view is kept only by the binding, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.accountstatus_profilefields_header, "method 'onHeaderClicked$presentation_kiaArrivaRelease'");
    profileFieldsHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked$presentation_kiaArrivaRelease();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivationListRequiredFieldsViewHolder target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomPart = null;
    target.constraintLayout = null;
    target.activationStatusImageView = null;
    target.fieldsRecyclerView = null;
    target.loadingIndicator = null;

    // With the listeners gone, taps after unbind no longer call into the holder.
    activationStatusView.setOnClickListener(null);
    activationStatusView = null;
    profileFieldsHeaderView.setOnClickListener(null);
    profileFieldsHeaderView = null;
  }
}
