package net.pridaria.v3.domain.models.user

/**
 * The names the backend gives the account-activation steps in UserModel.openActivationSteps.
 */
object AccountActivationStep {
    const val EMAIL_VERIFICATION = "email_verification"
    const val REQUIRED_FIELDS = "required_fields"
    const val MANDATORY_TRAINING = "mandatory_training"
}
