package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import java.util.Date

import net.pridaria.model.PlaceModel
import net.pridaria.model.id.RentalId
import net.pridaria.v3.domain.models.branding.BrandingModel
import net.pridaria.v3.domain.models.rental.RentalModel
import net.pridaria.v3.domain.models.rental.TripType
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.IRentalDetailTypeFactory
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.IRentalDetailVisitable

import org.json.JSONObject

/*
 * The row models of a closed rental, in list order. Each is one row type of the rental detail list;
 * `number` tells apart the rows of one type in a list.
 */

data class CloseRentalMapViewModel(val brandingModel: BrandingModel, val rentalModel: RentalModel, val flexzone: JSONObject?) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class CloseRentalInvalidViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val hasServiceFee: Boolean,
        val priceService: Double, val currency: String, val isInvalid: Boolean) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class CloseRentalBikeInfoViewModel(val bikeNumber: String, val brandingModel: BrandingModel) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class CloseRentalDividerViewModel(val brandingModel: BrandingModel, val number: Long) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class CloseRentalStartPlaceViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val place: PlaceModel, val time: Date) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class CloseRentalEndPlaceViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val place: PlaceModel, val time: Date) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class CloseRentalDurationViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val startTime: Date, val endTime: Date) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class CloseRentalCostViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val priceService: Double,
        val rentalPrice: Double, val totalPrice: Double, val currency: String, val hasCustomerComment: Boolean,
        val commentForCustomer: String?, val isInvalid: Boolean, val hasServiceFee: Boolean) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class CloseRentalBusinessTripViewModel(val brandingModel: BrandingModel, val tripType: TripType, val isInvalid: Boolean,
        val businessTripId: Int) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class CloseRentalRateDividerViewModel(val brandingModel: BrandingModel, val number: Long) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class CloseRentalRateViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val rating: Int, val isInvalid: Boolean) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class CloseRentalReportRentalViewModel(val brandingModel: BrandingModel, val rentalId: RentalId) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

data class CloseRentalReportBikeViewModel(val brandingModel: BrandingModel, val bikeNumber: String) : IRentalDetailVisitable {
    override fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    override fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}
