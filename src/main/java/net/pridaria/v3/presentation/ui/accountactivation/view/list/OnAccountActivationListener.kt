package net.pridaria.v3.presentation.ui.accountactivation.view.list

import net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.closeheader.AccountActivationListHeaderViewHolder

/** The backend calls of the account-activation rows; each callback runs once its call is done. */
interface OnAccountActivationListener : AccountActivationListHeaderViewHolder.OnStatusClickedListener {
    fun onResendMail(onSent: () -> Unit)

    fun onSubmitRequiredFields(values: Map<String, String>, onFinished: () -> Unit)
}
