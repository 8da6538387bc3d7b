package net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.requiredfields

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.accountactivation.view.list.AccountActivationListRequiredFieldsViewModel
import net.pridaria.v3.presentation.ui.accountactivation.view.list.AccountActivationStepViewHolder
import net.pridaria.v3.presentation.ui.accountactivation.view.list.OnAccountActivationListener
import net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.requiredfields.submit.RequiredFieldSubmitButtonViewHolder

class AccountActivationListRequiredFieldsViewHolder(itemView: View, private val listener: OnAccountActivationListener)
    : AccountActivationStepViewHolder<AccountActivationListRequiredFieldsViewModel>(itemView) {

    lateinit var fieldsRecyclerView: RecyclerView
    lateinit var loadingIndicator: ProgressBar

    init {
        fieldsRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
    }

    override fun bind(element: AccountActivationListRequiredFieldsViewModel) {
        fieldsRecyclerView.adapter = FieldsAdapter(element.missingProfileFields)
    }

    /** One text row per field (its value kept by field name, the row's hint), then the submit row. */
    private inner class FieldsAdapter(private val fields: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val values = mutableMapOf<String, String>()

        override fun getItemCount() = fields.size + 1

        override fun getItemViewType(position: Int) =
                if (position < fields.size) R.layout.list_item_accountstatus_profilefield else RequiredFieldSubmitButtonViewHolder.LAYOUT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            if (viewType == RequiredFieldSubmitButtonViewHolder.LAYOUT) return RequiredFieldSubmitButtonViewHolder(view, ::submit)
            (view as EditText).doAfterTextChanged { values[view.hint.toString()] = it.toString() }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val field = fields.getOrNull(position) ?: return
            (holder.itemView as EditText).apply {
                hint = field
                setText(values[field])
            }
        }

        /** Refuses the form while a field is empty; shows the loading indicator while sending it. */
        private fun submit() {
            val emptyField = fields.firstOrNull { values[it].isNullOrBlank() }
            if (emptyField != null) {
                val message = itemView.context.getString(R.string.accountstatus_profilefields_empty, emptyField)
                Toast.makeText(itemView.context, message, Toast.LENGTH_SHORT).show()
                return
            }
            loadingIndicator.visibility = View.VISIBLE
            listener.onSubmitRequiredFields(values.toMap()) { loadingIndicator.visibility = View.GONE }
        }
    }

    companion object {
        const val LAYOUT = R.layout.list_item_accountstatus_profilefields
    }
}
