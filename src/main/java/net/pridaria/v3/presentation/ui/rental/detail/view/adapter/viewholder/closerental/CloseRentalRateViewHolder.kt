package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View
import android.widget.RatingBar

import androidx.core.view.ViewCompat

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

/**
 * The user's rating of the rental; an invalid rental can't be rated.
 */
class CloseRentalRateViewHolder(itemView: View, private val ratingBarChangeListener: RatingBar.OnRatingBarChangeListener)
    : AbstractViewHolder<CloseRentalRateViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_close_rental_rate
    }

    private val ratingBar: RatingBar = ViewCompat.requireViewById(itemView, R.id.close_rental_rating_bar)

    override fun bind(element: CloseRentalRateViewModel) {
        // Detached while the stored rating is set, so only the user's ratings reach the listener.
        ratingBar.onRatingBarChangeListener = null
        ratingBar.rating = element.rating.toFloat()
        ratingBar.setIsIndicator(element.isInvalid)
        ratingBar.onRatingBarChangeListener = ratingBarChangeListener
    }
}
