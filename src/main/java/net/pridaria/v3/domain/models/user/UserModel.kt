package net.pridaria.v3.domain.models.user

/**
 * The signed-in user. openActivationSteps names the account steps still to do
 * (AccountActivationStep), missingProfileFields the profile fields the required-fields step asks for,
 * trainingUrl the page of the mandatory training.
 */
data class UserModel(
        val id: Long,
        val email: String,
        val domain: String,
        val currency: String,
        val openActivationSteps: List<String> = emptyList(),
        val missingProfileFields: List<String> = emptyList(),
        val trainingUrl: String? = null
)
