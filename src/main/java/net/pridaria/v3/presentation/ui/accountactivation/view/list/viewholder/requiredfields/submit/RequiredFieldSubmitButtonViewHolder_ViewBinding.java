/*
 * Binds the submit text of RequiredFieldSubmitButtonViewHolder and makes a tap on it call the
 * holder's click method through a debounced listener. unbind clears the field and the listener and
 * may be called only once.
 */
package net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.requiredfields.submit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pridaria.v3.R;

public final class RequiredFieldSubmitButtonViewHolder_ViewBinding implements Unbinder {
  private RequiredFieldSubmitButtonViewHolder target;

  /**
   * The binding's own reference to the clicked view, needed because unbind nulls the holder's
   * field before removing the listener.
   */
  private View submitTextView;

  public RequiredFieldSubmitButtonViewHolder_ViewBinding(
      final RequiredFieldSubmitButtonViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the row lacks this id; castView then requires the view to be a TextView.
    view = Utils.findRequiredView(source, R.id.accountstatus_profilefields_submitButton_text, "field 'submitTextView' and method 'onClickedListener$presentation_kiaArrivaRelease'");
    target.submitTextView = Utils.castView(view, R.id.accountstatus_profilefields_submitButton_text, "field 'submitTextView'", TextView.class);
    submitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedListener$presentation_kiaArrivaRelease();
      }
    });
  }

  @Override
  public void unbind() {
    RequiredFieldSubmitButtonViewHolder target = this.target;
    // Throws on a repeated unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitTextView = null;

    submitTextView.setOnClickListener(null);
    submitTextView = null;
  }
}
