/*
 * Wraps a news id; being Serializable, it fits into an Intent or Bundle extra.
 */
package net.pridaria.model.id

import java.io.Serializable

data class NewsId(val id: Long) : Serializable
