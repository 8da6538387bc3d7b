/*
 * Profile section settings: an enabled flag plus a URL and its WebsiteTarget.
 */
package net.pridaria.v3.domain.models.config

data class ProfileSectionModel(
    val isEnabled: Boolean,
    val url: String,
    val urlTarget: WebsiteTarget
)
