package net.pridaria.v3.presentation.ui.base.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

/**
 * A list row that shows one model. Its views are bound by ButterKnife when it is built.
 */
abstract class AbstractViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Shows the model; a row without model values (the Java header row) keeps this no-op.
     */
    open fun bind(element: T) = Unit

    open fun onAttached() = Unit

    open fun onDetached() = Unit
}
