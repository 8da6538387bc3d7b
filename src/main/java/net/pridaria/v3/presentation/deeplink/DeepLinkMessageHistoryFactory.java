/*
 * Routes the inbox link. The stack always starts with the map. On top of it goes message history
 * when the application reports a logged-in user, and the login screen otherwise. Login state is
 * read from the application object, which must be a PridaRiaApplication. Unlike the other
 * factories, this method takes no Bundle.
 */
package net.pridaria.v3.presentation.deeplink;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.v3.PridaRiaApplication;
import net.pridaria.v3.presentation.ui.login.view.LoginActivity;
import net.pridaria.v3.presentation.ui.main.view.MapActivity;
import net.pridaria.v3.presentation.ui.messages.view.MessageHistoryActivity;

public class DeepLinkMessageHistoryFactory {

    @AppDeepLink("/inbox")
    public static TaskStackBuilder intentForMessageHistory(Context context) {

        // All three intents are built before the login check, although each branch uses only two
        // of them.
        TaskStackBuilder backstack = TaskStackBuilder.create(context);
        Intent mapIntent = MapActivity.createStartIntent(context);
        Intent msgIntent = MessageHistoryActivity.Companion.createStartIntent(context);
        Intent loginIntent = LoginActivity.createStartIntent(context);
        // If this check throws, no stack is returned.
        if(isUserLoggedIn(context)) {
            // activities order in stack
            backstack.addNextIntent(mapIntent);
            backstack.addNextIntent(msgIntent);
        } else {
            // The map sits under login too, so Back from the login screen returns to the map
            // instead of leaving the app.
            backstack.addNextIntent(mapIntent);
            backstack.addNextIntent(loginIntent);
        }

        return backstack;
    }

    /**
     * The application object must be a PridaRiaApplication; any other Application makes this cast
     * throw ClassCastException.
     */
    private static boolean isUserLoggedIn(Context context) {
        PridaRiaApplication app = (PridaRiaApplication) context.getApplicationContext();
        return app.isUserLogin();
    }
}
