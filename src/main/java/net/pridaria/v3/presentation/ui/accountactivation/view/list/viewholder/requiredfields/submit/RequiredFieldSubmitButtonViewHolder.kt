/*
 * Acts as the submit row of the required-fields list: it carries no model (Unit) and only forwards
 * its click to the onSubmit function its creator passed in.
 */
package net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.requiredfields.submit

import android.view.View
import android.widget.TextView

import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class RequiredFieldSubmitButtonViewHolder(itemView: View, private val onSubmit: () -> Unit) : AbstractViewHolder<Unit>(itemView) {

    lateinit var submitTextView: TextView

    internal fun onClickedListener() = onSubmit()
}
