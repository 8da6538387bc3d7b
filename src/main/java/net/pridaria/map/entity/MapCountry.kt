/*
 * Carries the domain code the backend returns for a city id.
 */
package net.pridaria.map.entity

data class MapCountry(val domainCode: String)
