/*
 * Wires AccountActivationListEmailVerificationViewHolder to its row. The constructor fills seven
 * of the holder's fields with views found by id and attaches debounced click listeners to four
 * views: two lead to the holder's header method and two to its resend-mail method. The binding
 * keeps its own references to the four clickable views, so unbind can remove their listeners after
 * nulling the holder's fields. Construction comes first, and unbind may run only once.
 */
package net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.emailverification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pridaria.v3.R;

public final class AccountActivationListEmailVerificationViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that was already released.
   */
  private AccountActivationListEmailVerificationViewHolder target;

  /**
   * Kept apart from the holder's fields so unbind can still reach this view to remove its
   * listener.
   */
  private View activationStatusView;

  private View resendView;

  private View iconView;

  private View emailTitleHeaderView;

  public AccountActivationListEmailVerificationViewHolder_ViewBinding(final AccountActivationListEmailVerificationViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a Group, so a layout
    // mismatch shows up when the holder is created rather than on first use.
    target.bottomPart = Utils.findRequiredViewAsType(source, R.id.bottom_part, "field 'bottomPart'", Group.class);
    target.linkGroup = Utils.findRequiredViewAsType(source, R.id.bottom_link, "field 'linkGroup'", Group.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // A single lookup serves both the activationStatusImageView field and the click handler;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.activation_status, "field 'activationStatusImageView' and method 'onHeaderClicked$presentation_kiaArrivaRelease'");
    target.activationStatusImageView = Utils.castView(view, R.id.activation_status, "field 'activationStatusImageView'", ImageView.class);
    activationStatusView = view;
    // A tap on the status image acts like a tap on the header, because both reach the same holder
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked$presentation_kiaArrivaRelease();
      }
    });
    // The resend text and the resend icon below share the resend-mail handler, so either view
    // triggers it.
    view = Utils.findRequiredView(source, R.id.accountstatus_emailverification_resendbutton, "field 'resendTextView' and method 'onResendMailClicked$presentation_kiaArrivaRelease'");
    target.resendTextView = Utils.castView(view, R.id.accountstatus_emailverification_resendbutton, "field 'resendTextView'", TextView.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendMailClicked$presentation_kiaArrivaRelease();
      }
    });
    // The subtitle is bound as a field only and gets no click listener.
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.accountstatus_emailverification_subtitle, "field 'subTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accountstatus_emailverification_resendbutton_image, "field 'icon' and method 'onResendMailClicked$presentation_kiaArrivaRelease'");
    target.icon = Utils.castView(view, R.id.accountstatus_emailverification_resendbutton_image, "field 'icon'", ImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendMailClicked$presentation_kiaArrivaRelease();
      }
    });
    // The header is not stored on the holder; only the binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.email_title_header, "method 'onHeaderClicked$presentation_kiaArrivaRelease'");
    emailTitleHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked$presentation_kiaArrivaRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the holder's fields be cleared after this.target is set to null.
    AccountActivationListEmailVerificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the holder's references to the row's views.
    target.bottomPart = null;
    target.linkGroup = null;
    target.constraintLayout = null;
    target.activationStatusImageView = null;
    target.resendTextView = null;
    target.subTitleTextView = null;
    target.icon = null;

    // Removing each listener stops taps after unbind from calling into the released holder.
    activationStatusView.setOnClickListener(null);
    activationStatusView = null;
    resendView.setOnClickListener(null);
    resendView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    emailTitleHeaderView.setOnClickListener(null);
    emailTitleHeaderView = null;
  }
}
