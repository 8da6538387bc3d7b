/*
 * Builds the rows of a rental detail screen and feeds them to a RecyclerView ListAdapter.
 * setRentalDetail picks an open-rental or closed-rental sequence of row models based on the
 * rental's isOpen flag. Each row model asks the injected type factory for its view type and its
 * id, and the factory also creates the matching view holder. RentalDetailDiffCallback uses those
 * ids and the models' equality to compute list changes. One counter, businessTripId, is shared by
 * both builders and moves forward on forced updates, so the business-trip row gets a new number
 * each time.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import javax.inject.Inject
import javax.inject.Named

import net.pridaria.v3.domain.models.rental.RentalWithBrandingModel
import net.pridaria.v3.domain.models.user.UserModel
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalBikeInfoViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalBusinessTripViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalCostViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalDividerViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalDurationViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalEndPlaceViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalInvalidViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalMapViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalRateDividerViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalRateViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalReportBikeViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalReportRentalViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.CloseRentalStartPlaceViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalActionsViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalAdsViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalBikeIconViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalBikeInfoViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalBusinessTripViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalDividerViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalHeaderDetailsViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalInfoViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalLockCodeViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalStartStationViewModel
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalStatusViewModel

import org.json.JSONObject

/**
 * Adapter whose rows are visitable models; the activity context is used only to get a
 * LayoutInflater for new rows.
 */
class RentalDetailAdapter @Inject constructor(@Named("ACTIVITY_CONTEXT") private val context: Context,
                                              private val typeFactory: IRentalDetailTypeFactory)
    : ListAdapter<IRentalDetailVisitable, AbstractViewHolder<IRentalDetailVisitable>>(RentalDetailDiffCallback(typeFactory)) {

    companion object {
        /**
         * Starting value of businessTripId when the adapter is created.
         */
        private const val START_BUSINESS_TRIP_INDEX = 100
    }

    /**
     * Changed only by the two builder methods and only when forceUpdate is true; it is never reset
     * while this adapter exists.
     */
    private var businessTripId: Int = START_BUSINESS_TRIP_INDEX

    /**
     * The unchecked cast is allowed because the factory is expected to return a holder that
     * accepts any IRentalDetailVisitable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<IRentalDetailVisitable> {
        // viewType is passed straight to inflate as a layout resource, so the factory's type(...)
        // results must be layout ids.
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)
        // The same view type is then mapped by the factory to its holder class.
        return typeFactory.createViewHolder(view, viewType) as AbstractViewHolder<IRentalDetailVisitable>
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<IRentalDetailVisitable>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Visitor dispatch: the item calls back into the factory, which decides the type for that
     * concrete model class.
     */
    override fun getItemViewType(position: Int) = getItem(position).type(typeFactory)

    override fun onViewAttachedToWindow(holder: AbstractViewHolder<IRentalDetailVisitable>) {
        // super runs first, then the holder's own attach hook is called.
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: AbstractViewHolder<IRentalDetailVisitable>) {
        // Mirrors the attach path so holders can release what onAttached set up.
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    /**
     * Rebuilds the whole row list from scratch on every call; ListAdapter then diffs it against
     * the previous list. forceUpdate defaults to false, which leaves businessTripId unchanged.
     */
    fun setRentalDetail(rentalWithBranding: RentalWithBrandingModel,
                        user: UserModel,
                        flexzone: JSONObject?,
                        isBusinessTripFeatureEnabled: Boolean,
                        forceUpdate: Boolean = false) {

        val items = mutableListOf<IRentalDetailVisitable>()

        // Open and closed rentals get different row sets; they are never mixed in one list.
        if (rentalWithBranding.rentalModel.isOpen) {
            items.addAll(getOpenRentalViews(rentalWithBranding, forceUpdate, isBusinessTripFeatureEnabled))
        } else {
            items.addAll(getCloseRentalViews(rentalWithBranding, user, flexzone, forceUpdate, isBusinessTripFeatureEnabled))
        }
        // A new list instance is passed each time, because ListAdapter ignores a submitList call
        // made with the list it already holds.
        submitList(items)
    }

    /**
     * Closed-rental order is: map, optional invalid notice, bike, start, optional end, optional
     * duration, cost, optional business trip, rating, and two report rows. Dividers get the
     * numbers 1L to 8L, with 6L unused, so no two dividers share a number.
     */
    @Suppress("LongMethod")
    private fun getCloseRentalViews(rentalWithBranding: RentalWithBrandingModel,
                                    user: UserModel,
                                    flexzone: JSONObject?,
                                    forceUpdate: Boolean = false,
                                    isBusinessTripFeatureEnabled: Boolean): Collection<IRentalDetailVisitable> {
        val rentalModel = rentalWithBranding.rentalModel
        val brandingModel = rentalWithBranding.brandingModel
        val items = mutableListOf<IRentalDetailVisitable>()

        items.add(CloseRentalMapViewModel(brandingModel, rentalModel, flexzone))

        // The notice row appears for an invalid rental and also for any rental that has a service
        // fee.
        if (rentalModel.isInvalid || rentalModel.hasServiceFee()) {
            items.add(CloseRentalInvalidViewModel(brandingModel,
                    rentalModel.rentalId, rentalModel.hasServiceFee(), rentalModel.priceService, user.currency, rentalModel.isInvalid))
        }

        items.add(CloseRentalBikeInfoViewModel(rentalModel.bikeNumber, brandingModel))
        items.add(CloseRentalDividerViewModel(brandingModel, 1L))
        items.add(CloseRentalStartPlaceViewModel(brandingModel, rentalModel.rentalId, rentalModel.startPlace, rentalModel.startTime))
        items.add(CloseRentalDividerViewModel(brandingModel, 2L))

        // The end place row needs both endPlace and endTime; the !! operators on the next line
        // depend on this check.
        if (rentalModel.endPlace != null && rentalModel.endTime != null) {
            items.add(CloseRentalEndPlaceViewModel(brandingModel, rentalModel.rentalId, rentalModel.endPlace!!, rentalModel.endTime!!))
            items.add(CloseRentalDividerViewModel(brandingModel, 3L))
        }

        // Only endTime is required here. A rental with an end time but no end place shows its
        // duration without an end place row or divider 3.
        if (rentalModel.endTime != null) {
            items.add(CloseRentalDurationViewModel(brandingModel, rentalModel.rentalId, rentalModel.startTime, rentalModel.endTime!!))
            items.add(CloseRentalDividerViewModel(brandingModel, 4L))
        }

        items.add(CloseRentalCostViewModel(brandingModel,
                rentalModel.rentalId,
                rentalModel.priceService,
                rentalModel.rentalPrice,
                rentalModel.totalPrice,
                user.currency,
                rentalModel.hasCustomerComment(),
                rentalModel.commentForCustomer,
                rentalModel.isInvalid,
                rentalModel.hasServiceFee()))

        if (isBusinessTripFeatureEnabled) {
            items.add(CloseRentalDividerViewModel(brandingModel, 5L))

            // Post-increment before the row is built. For example, the first forced update moves
            // the counter from 100 to 101 and the row gets 101; an unforced call passes 100 again.
            if (forceUpdate) businessTripId++
            items.add(CloseRentalBusinessTripViewModel(brandingModel,
                    rentalModel.tripType,
                    rentalModel.isInvalid, businessTripId))
        }

        // Rating is framed by rate-specific dividers (7L, 8L) rather than the plain divider type.
        items.add(CloseRentalRateDividerViewModel(brandingModel, 7L))

        items.add(CloseRentalRateViewModel(brandingModel, rentalModel.rentalId, rentalModel.rating, rentalModel.isInvalid))
        items.add(CloseRentalRateDividerViewModel(brandingModel, 8L))

        items.add(CloseRentalReportRentalViewModel(brandingModel, rentalModel.rentalId))
        items.add(CloseRentalReportBikeViewModel(brandingModel, rentalModel.bikeNumber))

        return items
    }

    /**
     * Open-rental order is: bike info, bike icon, optional paused info, actions, a details header,
     * status, optional lock code, start station, optional business trip, and an optional ad.
     */
    private fun getOpenRentalViews(rentalWithBranding: RentalWithBrandingModel,
                                   forceUpdate: Boolean,
                                   isBusinessTripFeatureEnabled: Boolean): Collection<IRentalDetailVisitable> {
        val rentalModel = rentalWithBranding.rentalModel
        val brandingModel = rentalWithBranding.brandingModel
        val items = mutableListOf<IRentalDetailVisitable>()

        items.add(OpenRentalBikeInfoViewModel(brandingModel, rentalModel.rentalId, rentalModel.bikeNumber, rentalModel.bikeTypeModel))
        items.add(OpenRentalBikeIconViewModel(brandingModel,
                rentalModel.rentalId,
                rentalModel.domain,
                rentalModel.bikeTypeModel,
                rentalModel.isElectricBike,
                rentalModel.startTime))

        // The info row appears only while the rental is paused.
        if (rentalModel.isPaused) {
            items.add(OpenRentalInfoViewModel(brandingModel, rentalModel.rentalId, rentalModel.isPaused, rentalModel.isLocked))
        }

        items.add(OpenRentalActionsViewModel(brandingModel, rentalModel))
        items.add(OpenRentalHeaderDetailsViewModel(brandingModel, 1))
        items.add(OpenRentalStatusViewModel(brandingModel, rentalModel.rentalId, rentalModel.isPaused))
        items.add(OpenRentalDividerViewModel(brandingModel, 2))

        // A code row is shown only for bikes without an electric lock.
        if (!rentalModel.isBikeWithElectricLock) {
            items.add(OpenRentalLockCodeViewModel(brandingModel, rentalModel.rentalId, rentalModel.unlockCode))
            items.add(OpenRentalDividerViewModel(brandingModel, 3))
        }

        items.add(OpenRentalStartStationViewModel(brandingModel, rentalModel.rentalId, rentalModel.startPlace.name))

        if (isBusinessTripFeatureEnabled) {
            items.add(OpenRentalDividerViewModel(brandingModel, 4))

            // Same counter as the closed path, so the numbers continue across open and closed
            // views. For example, with the counter at 101, a forced update yields 102 for both the
            // field and the row.
            val tripCount = if (forceUpdate) ++businessTripId else businessTripId
            items.add(OpenRentalBusinessTripViewModel(brandingModel,
                    rentalModel.tripType,
                    rentalModel.isInvalid, tripCount))
        }


        // The !! on adCampaign relies on hasAdImage() returning true only when a campaign is
        // present; otherwise it throws.
        if (rentalModel.hasAdImage()) {
            items.add(OpenRentalAdsViewModel(brandingModel, rentalModel.rentalId, rentalModel.adCampaign!!))
        }

        return items
    }

    /**
     * Used by ListAdapter to decide which rows moved, changed or stayed the same between two
     * submitted lists.
     */
    class RentalDetailDiffCallback(private val typeFactory: IRentalDetailTypeFactory) : DiffUtil.ItemCallback<IRentalDetailVisitable>() {
        override fun areItemsTheSame(oldItem: IRentalDetailVisitable, newItem: IRentalDetailVisitable): Boolean {
            // Identity comes from the factory-computed id, not from object identity, so rebuilt
            // models can match their old rows.
            return oldItem.id(typeFactory) == newItem.id(typeFactory)
        }

        override fun areContentsTheSame(oldItem: IRentalDetailVisitable, newItem: IRentalDetailVisitable): Boolean {
            // Relies on the row models' equals; with plain reference equality, every rebuilt row
            // would be treated as changed and rebound.
            return oldItem == newItem
        }
    }
}
