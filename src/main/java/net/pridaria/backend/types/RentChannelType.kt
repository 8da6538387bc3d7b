package net.pridaria.backend.types

/**
 * How a rental was started.
 */
enum class RentChannelType {
    QR_CODE,
    BIKE_NUMBER
}
