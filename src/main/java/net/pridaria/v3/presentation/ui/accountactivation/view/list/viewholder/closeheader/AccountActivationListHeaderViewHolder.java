/*
 * Holds the header row of the account activation list and forwards taps on its close view to a
 * listener that is passed in when the holder is built.
 */
package net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.closeheader;

import android.view.View;

import butterknife.OnClick;

import net.pridaria.v3.R;
import net.pridaria.v3.presentation.models.accountstatus.AccountActivationListHeaderViewModel;
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder;

public class AccountActivationListHeaderViewHolder extends AbstractViewHolder<AccountActivationListHeaderViewModel> {

    public static final int LAYOUT = R.layout.list_item_accountstatus_header;

    /**
     * Receives close taps. It is not null-checked, so a null listener makes a tap throw
     * NullPointerException.
     */
    private final OnStatusClickedListener onStatusClickedListener;

    public AccountActivationListHeaderViewHolder(View itemView, OnStatusClickedListener onStatusClickedListener) {
        super(itemView);
        this.onStatusClickedListener = onStatusClickedListener;
    }

    /**
     * Bound to the view with id close. The tap is only forwarded; the holder keeps no state of its
     * own.
     */
    @OnClick({R.id.close})
    void onCloseClicked() {
        onStatusClickedListener.onCloseClicked();
    }

    public interface OnStatusClickedListener {
        void onCloseClicked();
    }

}
