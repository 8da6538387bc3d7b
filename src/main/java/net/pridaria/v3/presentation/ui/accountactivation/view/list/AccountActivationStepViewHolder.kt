package net.pridaria.v3.presentation.ui.accountactivation.view.list

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible

import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

/** A step row; its binding wires a header tap to expand or collapse the bottom part. */
abstract class AccountActivationStepViewHolder<T>(itemView: View) : AbstractViewHolder<T>(itemView) {
    lateinit var bottomPart: Group
    lateinit var constraintLayout: ConstraintLayout
    lateinit var activationStatusImageView: ImageView

    internal open fun onHeaderClicked() {
        bottomPart.isVisible = !bottomPart.isVisible
    }
}
