/*
 * Shows a mandatory training step whose action opens the training's web address. bind stores the
 * address from the model, and the click handler starts an ACTION_VIEW intent for it. If no address
 * is stored, the click does nothing.
 */
package net.pridaria.v3.presentation.ui.accountactivation.view.list.viewholder.training

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView

import net.pridaria.v3.presentation.ui.accountactivation.view.list.*

class MandatoryTrainingViewHolder(itemView: View) : AccountActivationStepViewHolder<MandatoryTrainingViewModel>(itemView) {

    lateinit var icon: ImageView
    // Null until bind has run, or when the model has no address.
    private var trainingUrl: String? = null

    override fun bind(element: MandatoryTrainingViewModel) {
        trainingUrl = element.trainingUrl
    }

    // Opens the training: the binding names this row's action after the e-mail row's.
    internal fun onResendMailClicked() {
        trainingUrl?.let { itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}
