/*
 * Wraps a rental id; its Long fills the id in the backend's rentals paths.
 */
package net.pridaria.model.id

import java.io.Serializable

data class RentalId(val id: Long) : Serializable
