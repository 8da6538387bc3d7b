/*
 * Pairs where a vehicle is returned with how the return is done, each drawn from a fixed enum.
 */
package net.pridaria.v3.domain.models.config

data class ReturnOptionPair(
        val where: Destination,
        val how: Method
) {
    /**
     * Constant names are lowercase with underscores, and Kotlin's name and valueOf use exactly
     * these spellings.
     */
    enum class Method {
        framelock,
        dock_in_rack,
        dock_in_rack_forklock,
        dock_in_rack_with_overflow,
        dls_locking,
        bluetooth_only_lock,
        inapp_position_selection,
        inapp_return_action
    }
    enum class Destination {
        flexzone_v1,
        flexzone_v2,
        station,
        ebike_station,
        virtual_station
    }
}
