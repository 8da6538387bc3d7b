/*
 * An ad campaign attached to a rental; its image and target URLs can be null.
 */
package net.pridaria.v3.domain.models.adcampaign

data class AdCampaignModel(
        val id: Long,
        val imageUrl: String?,
        val targetUrl: String?
)
