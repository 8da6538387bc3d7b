/*
 * Trampoline screen that hands its incoming link intent to the dispatch delegate, then closes
 * itself without showing any UI.
 */
package net.pridaria.v3.presentation.deeplink;

import android.app.Activity;
import android.os.Bundle;

public class DeepLinkActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    DeepLinkDelegate delegate = new DeepLinkDelegate(new AppDeepLinkModuleLoader());
    delegate.dispatchFrom(this);

    finish();
  }
}
