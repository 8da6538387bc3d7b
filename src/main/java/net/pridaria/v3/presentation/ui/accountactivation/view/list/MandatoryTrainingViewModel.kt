package net.pridaria.v3.presentation.ui.accountactivation.view.list

data class MandatoryTrainingViewModel(val trainingUrl: String?)
