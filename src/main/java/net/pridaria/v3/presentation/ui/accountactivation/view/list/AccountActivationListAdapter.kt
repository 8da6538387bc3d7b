/*
 * Shows the user's open account-activation steps as a list. setUser turns the step names in a
 * UserModel into one row model per open step, in the fixed order email verification, required
 * fields, mandatory training. It puts the header model in front only when at least one row exists.
 * Each row model's class picks a layout id, which is also the view type, and onCreateViewHolder
 * maps that id back to a holder. The header, email and required-fields holders get the listener,
 * so their actions can reach the backend.
 */
package net.pridaria.v3.presentation.ui.accountactivation.view.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import net.pridaria.v3.R
import net.pridaria.v3.domain.models.user.AccountActivationStep
import net.pridaria.v3.domain.models.user.UserModel
import net.pridaria.v3.presentation.models.accountstatus.AccountActivationListHeaderViewModel
import net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.closeheader.AccountActivationListHeaderViewHolder
import net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.emailverification.AccountActivationListEmailVerificationViewHolder
import net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.requiredfields.AccountActivationListRequiredFieldsViewHolder
import net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.training.MandatoryTrainingViewHolder
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

/**
 * The email-verification row; carries the user's email address.
 */
data class AccountActivationListEmailVerificationViewModel(val email: String)

/**
 * The required-fields row; carries the names of the missing profile fields.
 */
data class AccountActivationListRequiredFieldsViewModel(val missingProfileFields: List<String>)

/**
 * The training row still appears when the step is open but trainingUrl is null.
 */
data class MandatoryTrainingViewModel(val trainingUrl: String?)

/** Each callback runs on the main thread once its backend call is done. */
interface OnAccountActivationListener : AccountActivationListHeaderViewHolder.OnStatusClickedListener {
    /**
     * onSent is the continuation the row waits on after a resend.
     */
    fun onResendMail(onSent: () -> Unit)

    /**
     * onFinished is called back once the submitted values have been handled.
     */
    fun onSubmitRequiredFields(values: Map<String, String>, onFinished: () -> Unit)
}

/**
 * Base for step rows that fold open and closed. Subclasses must set the three lateinit views
 * before onHeaderClicked runs, or reading them throws.
 */
abstract class AccountActivationStepViewHolder<T>(itemView: View) : AbstractViewHolder<T>(itemView) {
    lateinit var bottomPart: Group
    lateinit var constraintLayout: ConstraintLayout
    lateinit var activationStatusImageView: ImageView

    internal open fun onHeaderClicked() {
        // Each click flips the lower group between shown and gone.
        bottomPart.isVisible = !bottomPart.isVisible
    }
}

/** The header row, then one row per open step; a row's model class gives its layout and identity. */
class AccountActivationListAdapter(private val listener: OnAccountActivationListener)
    : ListAdapter<Any, AbstractViewHolder<Any>>(object : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity by class alone: setUser adds each class at most once, so two items of one class
         * are the same row and DiffUtil updates it in place.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem.javaClass == newItem.javaClass

        /**
         * Data-class equality, so a row is rebound only when its values change; the header object
         * always equals itself.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }) {

    // Any model not matched, such as MandatoryTrainingViewModel, falls to the training layout.
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is AccountActivationListHeaderViewModel -> AccountActivationListHeaderViewHolder.LAYOUT
        is AccountActivationListEmailVerificationViewModel -> R.layout.list_item_accountstatus_emailverification
        is AccountActivationListRequiredFieldsViewModel -> R.layout.list_item_accountstatus_profilefields
        else -> R.layout.list_item_accountstatus_mandatorytraining
    }

    // The cast is unchecked, so each holder must accept the model that getItemViewType paired with
    // its layout.
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<Any> {
        // The view type doubles as the layout id to inflate; attachToRoot is false because
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            // This layout id comes from the header holder, and the when must list the same ids as
            // getItemViewType.
            AccountActivationListHeaderViewHolder.LAYOUT -> AccountActivationListHeaderViewHolder(view, listener)
            R.layout.list_item_accountstatus_emailverification -> AccountActivationListEmailVerificationViewHolder(view, listener)
            R.layout.list_item_accountstatus_profilefields -> AccountActivationListRequiredFieldsViewHolder(view, listener)
            else -> MandatoryTrainingViewHolder(view)
        } as AbstractViewHolder<Any>
    }

    // Binds the row's model as Any; the matching holder type comes from onCreateViewHolder.
    override fun onBindViewHolder(holder: AbstractViewHolder<Any>, position: Int) = holder.bind(getItem(position))

    // Example: steps [required_fields, email_verification] give header, email row, required-fields
    // row; the code fixes the order, not the backend's list.
    fun setUser(user: UserModel) {
        val steps = user.openActivationSteps
        // listOfNotNull drops each row whose step is absent, because takeIf returns null for it.
        val rows = listOfNotNull(
                AccountActivationListEmailVerificationViewModel(user.email).takeIf { AccountActivationStep.EMAIL_VERIFICATION in steps },
                AccountActivationListRequiredFieldsViewModel(user.missingProfileFields).takeIf { AccountActivationStep.REQUIRED_FIELDS in steps },
                MandatoryTrainingViewModel(user.trainingUrl).takeIf { AccountActivationStep.MANDATORY_TRAINING in steps })
        // With no open steps the list is empty, so the header never shows on its own.
        submitList(if (rows.isEmpty()) rows else listOf(AccountActivationListHeaderViewModel) + rows)
    }
}
