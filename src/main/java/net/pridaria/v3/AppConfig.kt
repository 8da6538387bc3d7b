/*
 * Holds the build's single branding configuration as a process-wide object. It bundles API key,
 * brand name, domain, legal-document hint URIs, runtime environment and contact-feature
 * identifiers into one AppConfigModel.
 */
package net.pridaria.v3

import de.pridaria.runtimeconfig.RuntimeConfig

import net.pridaria.AppConfigModel
import net.pridaria.PathLocalizedUri

object AppConfig {

    /**
     * Created once, when AppConfig is first accessed. RuntimeConfig.PRODUCTION picks the runtime
     * environment. Each PathLocalizedUri receives a base URL ending in "?".
     */
    val BRANDING = AppConfigModel(
        apiKey = "ZWIoU1QhpGTlfIQc",
        brandName = "ExampleCity",
        domain = "ak",
        segmentSource = "",
        baseUrlVersion3 = "",
        privacyPolicyHintUri = PathLocalizedUri("https://brand.example/ochrana-osobnych-udajov/?", ""),
        tariffDetailsHintUri = PathLocalizedUri("https://brand.example/sadzobnik/?", ""),
        vobUri = PathLocalizedUri("https://brand.example/vop/?", ""),
        runtimeConfig = RuntimeConfig.PRODUCTION,
        figureMyTermsReadingUrl = "suuTCY3N/w8",
        figureMyTermsWritingUrl = "h/07hXMbQDf",
        contactUsFeature = AppConfigModel.CmtFeature(
                contactTypeUid = "885FmNFNBebkkW",
                templates = AppConfigModel.CmtFeature.Templates(
                    joinChat = "cE0B0wy4Z",
                    reopenChat = "42vRvlulK96R-F",
                )
        ),
        flavor = "examplecity",
    )
}
