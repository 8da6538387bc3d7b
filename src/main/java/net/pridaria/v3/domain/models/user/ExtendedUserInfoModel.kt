/*
 * A user id with its domain, as passed to analytics' logExtendedUser.
 */
package net.pridaria.v3.domain.models.user

data class ExtendedUserInfoModel(val userId: Long, val domain: String)
