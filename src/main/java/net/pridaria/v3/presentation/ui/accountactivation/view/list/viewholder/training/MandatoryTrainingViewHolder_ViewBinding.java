/*
 * Wires MandatoryTrainingViewHolder to its row. The constructor stores four views on the holder
 * and attaches debounced click listeners to four views. Taps on the status image or the training
 * title header reach the holder's header method, and taps on the icon or the subtitle reach its
 * resend-mail method. The binding keeps the four clickable views so unbind can detach their
 * listeners after nulling the holder's fields, and unbind may run only once.
 */
package net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.training;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pridaria.v3.R;

public final class MandatoryTrainingViewHolder_ViewBinding implements Unbinder {
  private MandatoryTrainingViewHolder target;

  private View activationStatusView;

  private View iconView;

  private View subtitleView;

  private View trainingTitleHeaderView;

  public MandatoryTrainingViewHolder_ViewBinding(final MandatoryTrainingViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws during construction if the layout lacks bottom_part or that view is not a Group.
    target.bottomPart = Utils.findRequiredViewAsType(source, R.id.bottom_part, "field 'bottomPart'", Group.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // The status image feeds both the holder field and a header click listener from one lookup.
    view = Utils.findRequiredView(source, R.id.activation_status, "field 'activationStatusImageView' and method 'onHeaderClicked$presentation_kiaArrivaRelease'");
    target.activationStatusImageView = Utils.castView(view, R.id.activation_status, "field 'activationStatusImageView'", ImageView.class);
    activationStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked$presentation_kiaArrivaRelease();
      }
    });
    // The icon is both a holder field and a click target, and its taps go to the resend-mail
    // method.
    view = Utils.findRequiredView(source, R.id.accountstatus_mandatorytraining_resendbutton_image, "field 'icon' and method 'onResendMailClicked$presentation_kiaArrivaRelease'");
    target.icon = Utils.castView(view, R.id.accountstatus_mandatorytraining_resendbutton_image, "field 'icon'", ImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendMailClicked$presentation_kiaArrivaRelease();
      }
    });
    // The subtitle is not stored on the holder, but it is clickable and shares the icon's
    // resend-mail method.
    view = Utils.findRequiredView(source, R.id.accountstatus_mandatorytraining_subtitle, "method 'onResendMailClicked$presentation_kiaArrivaRelease'");
    subtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendMailClicked$presentation_kiaArrivaRelease();
      }
    });
    // The title header is kept only by the binding, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.training_title_header, "method 'onHeaderClicked$presentation_kiaArrivaRelease'");
    trainingTitleHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked$presentation_kiaArrivaRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the holder's fields be cleared after the binding drops target.
    MandatoryTrainingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields set in the constructor are cleared; the subtitle and header were never
    // holder fields.
    target.bottomPart = null;
    target.constraintLayout = null;
    target.activationStatusImageView = null;
    target.icon = null;

    // Detaching all four listeners stops taps after unbind from reaching the released holder.
    activationStatusView.setOnClickListener(null);
    activationStatusView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    trainingTitleHeaderView.setOnClickListener(null);
    trainingTitleHeaderView = null;
  }
}
