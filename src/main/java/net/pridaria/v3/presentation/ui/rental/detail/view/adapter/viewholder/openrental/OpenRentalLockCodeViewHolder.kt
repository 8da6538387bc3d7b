package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental

import android.view.View
import android.widget.TextView

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class OpenRentalLockCodeViewHolder(itemView: View) : AbstractViewHolder<OpenRentalLockCodeViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_open_rental_lock_code
    }

    override fun bind(element: OpenRentalLockCodeViewModel) {
        (itemView as TextView).text = itemView.context.getString(R.string.open_rental_lock_code,
                element.unlockCode.orEmpty())
    }
}
