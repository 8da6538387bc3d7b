package net.pridaria.v3.presentation.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

import net.pridaria.v3.AppConfigKt;
import net.pridaria.v3.DeepLink;

/**
 * A path under each of the app's prefixes; AppDeepLinkModuleLoader lists the resulting links.
 */
@DeepLinkSpec(prefix = {AppConfigKt.DEEPLINK_CUSTOM_SCHEMA, DeepLink.HOST, DeepLink.HOST_S})
public @interface AppDeepLink {
    String[] value();
}
