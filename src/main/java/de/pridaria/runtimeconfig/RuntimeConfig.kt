/*
 * Lists the runtime environments an AppConfigModel can name; PRODUCTION is the only one.
 */
package de.pridaria.runtimeconfig

enum class RuntimeConfig {
    PRODUCTION
}
