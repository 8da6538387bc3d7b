/*
 * Wraps a map from string keys to ordered lists of return options.
 */
package net.pridaria.v3.domain.models.config

data class ReturnOptionMap(
        val options: Map<String, List<ReturnOptionPair>>
)
