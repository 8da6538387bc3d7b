package net.pridaria.v3.domain.models.config

/**
 * The ways a user can identify: phone, email or customer number.
 */
enum class UserIdentificationType {
    PHONE,
    EMAIL,
    CUSTOMER_NUMBER
}
