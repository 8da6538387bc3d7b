package net.pridaria.v3.presentation.ui.rental.detail.view.adapter

/**
 * A row of the rental detail list; the type factory tells its view type and its id in the list.
 */
interface IRentalDetailVisitable {
    fun type(typeFactory: IRentalDetailTypeFactory): Int

    fun id(typeFactory: IRentalDetailTypeFactory): Long
}
