/*
 * Bundles the settings of each app feature into one immutable value; only the ticket shop and tree
 * planting sections are optional and default to null, while every other section must be supplied.
 */
package net.pridaria.v3.domain.models.config

data class FeatureConfigModel(
    val ticketShop: TicketShopConfigModel? = null,
    val walletSection: WalletConfigModel,
    val voucherSection: VoucherSectionModel,
    val paymentSection: PaymentSectionModel,
    val profileSectionModel: ProfileSectionModel,
    val mapPricingButton: MapPricingButtonModel,
    val plantTrees: PlantTreesModel? = null,
    val businessTrip: BusinessTripModel,
    val braze: BrazeModel,
    val inboxSection: InboxSectionModel,
    val toPlaceNavigation: ToPlaceNavigation
)
