package net.pridaria.v3.data.base

/**
 * A backend answer that refused the call; code is the backend's error code (see NbErrorCodes).
 */
class ApiException(val code: Int, message: String?) : RuntimeException(message)
