/*
 * Connects AccountActivationListHeaderViewHolder to its row. The constructor looks up the close
 * view and routes its debounced clicks to the holder's onCloseClicked, and unbind detaches that
 * listener. unbind may run only once, after construction.
 */
package net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.closeheader;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pridaria.v3.R;

public class AccountActivationListHeaderViewHolder_ViewBinding implements Unbinder {
  private AccountActivationListHeaderViewHolder target;

  private View closeView;

  public AccountActivationListHeaderViewHolder_ViewBinding(final AccountActivationListHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the row has no view with id close; the quoted text names the missing binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails at once because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener stops later taps from reaching the released holder.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
