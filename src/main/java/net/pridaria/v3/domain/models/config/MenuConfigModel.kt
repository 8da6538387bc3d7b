package net.pridaria.v3.domain.models.config

/**
 * Menu entries the runtime config can hide; every entry shows unless the config says otherwise.
 */
data class MenuConfigModel(
    val showNews: Boolean = true,
    val showPartners: Boolean = true
)
