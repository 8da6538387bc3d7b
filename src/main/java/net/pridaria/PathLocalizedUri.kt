package net.pridaria

/**
 * A link whose path is completed with the user's language: base + language + suffix.
 */
data class PathLocalizedUri(val base: String, val suffix: String)
