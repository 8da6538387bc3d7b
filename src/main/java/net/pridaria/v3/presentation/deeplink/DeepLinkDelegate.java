/*
 * Dispatch delegate that registers the app's module loader as the only parser consulted when
 * matching incoming links.
 */
package net.pridaria.v3.presentation.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {
  public DeepLinkDelegate(AppDeepLinkModuleLoader appLoader) {
    super(Arrays.<Parser>asList(appLoader));
  }
}
