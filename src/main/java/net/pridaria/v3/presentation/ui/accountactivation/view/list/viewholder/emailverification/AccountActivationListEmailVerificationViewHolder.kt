/*
 * Shows the e-mail verification step as a list row that is kept in step with the listener. bind
 * puts the model's address into the subtitle text. A header click lets the base step holder act
 * first, and the link group then copies the bottom part's visibility. The resend action hands the
 * listener a callback that swaps the subtitle for the sent text.
 */
package net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.emailverification

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.accountactivation.view.list.*

class AccountActivationListEmailVerificationViewHolder(itemView: View, private val listener: OnAccountActivationListener)
    : AccountActivationStepViewHolder<AccountActivationListEmailVerificationViewModel>(itemView) {

    lateinit var linkGroup: Group
    lateinit var resendTextView: TextView
    lateinit var subTitleTextView: TextView
    lateinit var icon: ImageView

    override fun bind(element: AccountActivationListEmailVerificationViewModel) {
        subTitleTextView.text = itemView.context.getString(R.string.accountstatus_emailverification_subtitle, element.email)
    }

    override fun onHeaderClicked() {
        super.onHeaderClicked()
        // Runs after super so the group takes the visibility the base class has just left on
        // bottomPart. Read before super, it would copy the previous state.
        linkGroup.visibility = bottomPart.visibility
    }

    // The lambda runs when the listener reports the mail as sent, and the sent text stays until
    // the next bind. In MapActivity that is only on success, so a failed resend keeps the address
    // subtitle.
    internal fun onResendMailClicked() = listener.onResendMail { subTitleTextView.setText(R.string.accountstatus_emailverification_sent) }
}
