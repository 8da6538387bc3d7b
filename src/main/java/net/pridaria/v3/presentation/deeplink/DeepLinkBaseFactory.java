/*
 * Handles the bare root link by returning a stack that holds only the map screen. Any link
 * parameters in the bundle are ignored.
 */
package net.pridaria.v3.presentation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.v3.presentation.ui.main.view.MapActivity;

public class DeepLinkBaseFactory {

    @AppDeepLink("/")
    public static TaskStackBuilder intentForBaseUrl(Context context, Bundle bundle) {
        Intent mapIntent = MapActivity.createStartIntent(context);

        TaskStackBuilder backstack = TaskStackBuilder.create(context);
        // The stack has a single entry, so Back from the map leaves the app.
        backstack.addNextIntent(mapIntent);

        return backstack;
    }
}
