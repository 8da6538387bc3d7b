package net.pridaria.v3.domain.models.config

/**
 * Names two targets for opening a website: INTERNAL and EXTERNAL.
 */
enum class WebsiteTarget {
    INTERNAL,
    EXTERNAL
}
