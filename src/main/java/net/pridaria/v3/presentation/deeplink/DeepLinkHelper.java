package net.pridaria.v3.presentation.deeplink;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.v3.PridaRiaApplication;
import net.pridaria.v3.presentation.ui.login.view.LoginActivity;
import net.pridaria.v3.presentation.ui.main.view.MapActivity;

public final class DeepLinkHelper {

    public static boolean isLoggedIn(Context context) {
        return ((PridaRiaApplication) context.getApplicationContext()).isUserLogin();
    }

    public static TaskStackBuilder getLoginBackStack(Context context) {
        return getMapBackStack(context, LoginActivity.createStartIntent(context));
    }

    /**
     * Links bound to an account open the login screen over the map when nobody is signed in.
     */
    public static TaskStackBuilder getAccountBackStack(Context context, Intent... screens) {
        return isLoggedIn(context) ? getMapBackStack(context, screens) : getLoginBackStack(context);
    }

    /**
     * The map, then the screens in order, so back from the last one ends on the map.
     */
    public static TaskStackBuilder getMapBackStack(Context context, Intent... screens) {
        TaskStackBuilder backstack = TaskStackBuilder.create(context);
        backstack.addNextIntent(MapActivity.createStartIntent(context));
        for (Intent screen : screens) {
            backstack.addNextIntent(screen);
        }
        return backstack;
    }
}
