package net.pridaria.v3.domain.models.branding

/**
 * How a domain's screens look: its name and its colours as #RRGGBB.
 */
data class BrandingModel(
        val domain: String,
        val brandName: String,
        val primaryColor: String,
        val secondaryColor: String
)
