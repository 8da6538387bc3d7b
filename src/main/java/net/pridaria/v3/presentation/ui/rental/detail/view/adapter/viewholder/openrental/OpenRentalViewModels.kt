package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental

import java.util.Date

import net.pridaria.model.id.RentalId
import net.pridaria.v3.domain.models.adcampaign.AdCampaignModel
import net.pridaria.v3.domain.models.branding.BrandingModel
import net.pridaria.v3.domain.models.rental.BikeTypeModel
import net.pridaria.v3.domain.models.rental.RentalModel
import net.pridaria.v3.domain.models.rental.TripType
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.IRentalDetailTypeFactory
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.IRentalDetailVisitable

// The open rental's row models, in list order; `number` tells rows of one type apart.

data class OpenRentalBikeInfoViewModel(val brandingModel: BrandingModel, val rentalId: RentalId,
        val bikeNumber: String, val bikeTypeModel: BikeTypeModel) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class OpenRentalBikeIconViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val domain: String,
        val bikeTypeModel: BikeTypeModel, val isElectricBike: Boolean, val startTime: Date) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class OpenRentalInfoViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val isPaused: Boolean,
        val isLocked: Boolean) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class OpenRentalActionsViewModel(val brandingModel: BrandingModel,
        val rentalModel: RentalModel) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class OpenRentalHeaderDetailsViewModel(val brandingModel: BrandingModel,
        val number: Int) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class OpenRentalStatusViewModel(val brandingModel: BrandingModel, val rentalId: RentalId,
        val isPaused: Boolean) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class OpenRentalDividerViewModel(val brandingModel: BrandingModel, val number: Int) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class OpenRentalLockCodeViewModel(val brandingModel: BrandingModel, val rentalId: RentalId,
        val unlockCode: String?) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class OpenRentalStartStationViewModel(val brandingModel: BrandingModel, val rentalId: RentalId,
        val stationName: String) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class OpenRentalBusinessTripViewModel(val brandingModel: BrandingModel, val tripType: TripType,
        val isInvalid: Boolean, val businessTripId: Int) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class OpenRentalAdsViewModel(val brandingModel: BrandingModel, val rentalId: RentalId,
        val adCampaign: AdCampaignModel) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}
