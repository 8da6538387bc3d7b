package net.pridaria.v3.domain.models.config

/**
 * Value object representing the configuration needed to run an application
 */
data class RuntimeConfigModel(
    val domain: String,
    val displayedUserIdentification: UserIdentificationType,
    val returnOptionMap: ReturnOptionMap?,
    val menu: MenuConfigModel = MenuConfigModel(),
    val features: FeatureConfigModel
)
