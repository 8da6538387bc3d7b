/*
 * A marker item for the header row; its class alone picks the layout.
 */
package net.pridaria.v3.presentation.models.accountstatus

data object AccountActivationListHeaderViewModel
