/*
 * Deep-link host and custom-scheme constants, visible to Java as AppConfigKt.
 */
@file:JvmName("AppConfigKt")

package net.pridaria.v3

const val DEEPLINK_BASE_URL = "app.bikeshare.example"
const val DEEPLINK_CUSTOM_SCHEMA = "bikeshare://app"
