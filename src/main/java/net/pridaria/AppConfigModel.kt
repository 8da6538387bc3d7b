/*
 * Groups the app's static settings into one value: the API key, brand name and domain, the
 * version-3 backend base URL, three localized hint links, the terms reading and writing URLs, the
 * runtime environment and the flavor.
 */
package net.pridaria

import de.pridaria.runtimeconfig.RuntimeConfig

data class AppConfigModel(
        val apiKey: String,
        val brandName: String,
        val domain: String,
        val segmentSource: String,
        val baseUrlVersion3: String,
        val privacyPolicyHintUri: PathLocalizedUri,
        val tariffDetailsHintUri: PathLocalizedUri,
        val vobUri: PathLocalizedUri,
        val runtimeConfig: RuntimeConfig,
        val figureMyTermsReadingUrl: String,
        val figureMyTermsWritingUrl: String,
        val contactUsFeature: CmtFeature,
        val flavor: String
) {
    /**
     * Pairs a contact type uid with two text templates, one for joining a chat and one for
     * reopening it.
     */
    data class CmtFeature(val contactTypeUid: String, val templates: Templates) {
        data class Templates(val joinChat: String, val reopenChat: String)
    }
}
