package net.pridaria.v3.presentation.deeplink;

import android.content.Context;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.v3.DeepLink;
import net.pridaria.v3.presentation.ui.settings.view.SettingsActivity;

public class DeepLinkSettingsFactory {

    @AppDeepLink({DeepLink.SETTINGS, DeepLink.SETTINGS_SLASH})
    public static TaskStackBuilder intentForSettings(Context context) {
        return DeepLinkHelper.getAccountBackStack(context, SettingsActivity.createStartIntent(context));
    }
}
