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

    abstract fun bind(element: T)

    open fun onAttached() = Unit

    open fun onDetached() = Unit
}
