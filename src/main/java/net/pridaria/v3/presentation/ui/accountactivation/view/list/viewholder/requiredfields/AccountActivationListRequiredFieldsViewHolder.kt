/*
 * Collects the profile fields a user still has to fill and submits them through the listener. bind
 * builds a new inner adapter on each call, with one text row per missing field and one submit row
 * at the end. The submit row's holder is handed submit. That method reads the field rows back as a
 * map of hint to entered text. If any value is blank it names the first one in a toast. Otherwise
 * it shows the loading indicator and passes the map to the listener, whose completion callback
 * hides the indicator again. Nothing is sent until every read field holds non-blank text.
 */
package net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.requiredfields

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.accountactivation.view.list.*
import net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.requiredfields.submit.RequiredFieldSubmitButtonViewHolder

class AccountActivationListRequiredFieldsViewHolder(itemView: View, private val listener: OnAccountActivationListener)
    : AccountActivationStepViewHolder<AccountActivationListRequiredFieldsViewModel>(itemView) {

    lateinit var fieldsRecyclerView: RecyclerView
    lateinit var loadingIndicator: ProgressBar

    /** One text row per field, its hint the field's name, then the submit row. */
    override fun bind(element: AccountActivationListRequiredFieldsViewModel) {
        val fields = element.missingProfileFields
        fieldsRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The extra slot is the submit row. Three fields give four rows: positions 0 to 2 are
            // fields, and position 3 is the submit button.
            override fun getItemCount() = fields.size + 1

            // The view type is the layout resource id itself, so onCreateViewHolder can inflate it
            // directly without a second lookup.
            override fun getItemViewType(position: Int) =
                    if (position < fields.size) R.layout.list_item_accountstatus_profilefield else R.layout.list_item_accountstatus_profilefields_submit

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                // The holder kind is chosen by the class of the inflated root. The field layout
                // must therefore inflate to an EditText, and any other root is taken as the submit
                // row and wired to submit.
                return if (view is EditText) object : RecyclerView.ViewHolder(view) {} else RequiredFieldSubmitButtonViewHolder(view, ::submit)
            }

            // The safe cast skips the submit row, whose position equals fields.size. Indexing
            // fields there would be out of range.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as? EditText)?.hint = fields[position]
            }
        }
    }

    private fun submit() {
        // Only EditText rows attached as children of the inner list at this moment are read. Each
        // row is keyed by its hint, which is the field name set in onBindViewHolder. If two hints
        // are equal, associate keeps the later row's text.
        val values = fieldsRecyclerView.children.filterIsInstance<EditText>().associate { "${it.hint}" to "${it.text}" }
        // associate keeps row order, so the first blank field in list order is reported. Text made
        // only of spaces counts as blank.
        val empty = values.filterValues { it.isBlank() }.keys.firstOrNull()
        val context = itemView.context
        // A blank field ends submit here with the toast, so the listener is not called and the
        // loading indicator stays hidden.
        if (empty != null) return Toast.makeText(context, context.getString(R.string.accountstatus_profilefields_empty, empty), Toast.LENGTH_SHORT).show()
        // The indicator is shown before the call. The callback given to the listener is what hides
        // it, so every path in the listener must invoke it.
        loadingIndicator.isVisible = true
        listener.onSubmitRequiredFields(values) { loadingIndicator.isVisible = false }
    }
}
