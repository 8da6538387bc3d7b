/*
 * Pairs a rental with a branding model so both travel as one value.
 */
package net.pridaria.v3.domain.models.rental

import net.pridaria.v3.domain.models.branding.BrandingModel

data class RentalWithBrandingModel(val rentalModel: RentalModel, val brandingModel: BrandingModel)
