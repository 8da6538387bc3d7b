package net.pridaria.v3.presentation.ui.accountactivation.view.list

data class AccountActivationListRequiredFieldsViewModel(val missingProfileFields: List<String>)
