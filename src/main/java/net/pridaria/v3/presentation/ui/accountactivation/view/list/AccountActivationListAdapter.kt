package net.pridaria.v3.presentation.ui.accountactivation.view.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import net.pridaria.v3.domain.models.user.AccountActivationStep
import net.pridaria.v3.domain.models.user.UserModel
import net.pridaria.v3.presentation.models.accountstatus.AccountActivationListHeaderViewModel
import net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.closeheader.AccountActivationListHeaderViewHolder
import net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.emailverification.AccountActivationListEmailVerificationViewHolder
import net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.requiredfields.AccountActivationListRequiredFieldsViewHolder
import net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.training.MandatoryTrainingViewHolder
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

/** The header row, then one row per open step; a row model's class gives its layout and identity. */
class AccountActivationListAdapter(private val listener: OnAccountActivationListener)
    : ListAdapter<Any, AbstractViewHolder<Any>>(DiffCallback) {

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is AccountActivationListHeaderViewModel -> AccountActivationListHeaderViewHolder.LAYOUT
        is AccountActivationListEmailVerificationViewModel -> AccountActivationListEmailVerificationViewHolder.LAYOUT
        is AccountActivationListRequiredFieldsViewModel -> AccountActivationListRequiredFieldsViewHolder.LAYOUT
        else -> MandatoryTrainingViewHolder.LAYOUT
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<Any> {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            AccountActivationListHeaderViewHolder.LAYOUT -> AccountActivationListHeaderViewHolder(view, listener)
            AccountActivationListEmailVerificationViewHolder.LAYOUT -> AccountActivationListEmailVerificationViewHolder(view, listener)
            AccountActivationListRequiredFieldsViewHolder.LAYOUT -> AccountActivationListRequiredFieldsViewHolder(view, listener)
            else -> MandatoryTrainingViewHolder(view)
        } as AbstractViewHolder<Any>
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<Any>, position: Int) = holder.bind(getItem(position))

    /** Lists the user's open steps in the order e-mail verification, required fields, mandatory training. */
    fun setUser(user: UserModel) {
        val steps = user.openActivationSteps
        val items = listOfNotNull(
                AccountActivationListEmailVerificationViewModel(user.email).takeIf { AccountActivationStep.EMAIL_VERIFICATION in steps },
                AccountActivationListRequiredFieldsViewModel(user.missingProfileFields).takeIf { AccountActivationStep.REQUIRED_FIELDS in steps },
                MandatoryTrainingViewModel(user.trainingUrl).takeIf { AccountActivationStep.MANDATORY_TRAINING in steps })
        submitList(if (items.isEmpty()) items else listOf(AccountActivationListHeaderViewModel) + items)
    }

    private object DiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem.javaClass == newItem.javaClass

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
