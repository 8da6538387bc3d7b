/*
 * A rental's trip type; setTripType sends its name, such as BUSINESS, to the backend.
 */
package net.pridaria.v3.domain.models.rental

enum class TripType {
    PRIVATE,
    BUSINESS
}
