package net.pridaria.v3.presentation.models.accountstatus

/** The account-activation list's header row; it has no values. */
data object AccountActivationListHeaderViewModel
