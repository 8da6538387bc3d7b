/*
 * Builds the screen stack for the voucher link, registered with and without a trailing slash.
 * Logged-out users get the login stack supplied by DeepLinkHelper. Logged-in users get the map,
 * then active benefits, then the add-voucher screen. The bundle argument is never read.
 */
package net.pridaria.v3.presentation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.v3.presentation.ui.addvoucher.view.AddVoucherActivity;
import net.pridaria.v3.presentation.ui.benefits.active.view.ActiveBenefitsActivity;
import net.pridaria.v3.presentation.ui.main.view.MapActivity;

public class DeepLinkAddVoucherFactory {

    @AppDeepLink({"/voucher", "/voucher/"})
    public static TaskStackBuilder intentForAddVoucher(Context context, Bundle bundle) {
        // The login check comes first, so none of the voucher screens are created for a logged-out
        // user.
        if (!DeepLinkHelper.isLoggedIn(context))
        {
            return DeepLinkHelper.getLoginBackStack(context);

        } else {
            Intent mapIntent = MapActivity.createStartIntent(context);

            TaskStackBuilder backstack = TaskStackBuilder.create(context);
            backstack.addNextIntent(mapIntent);
            // activities order in stack
            backstack.addNextIntent(ActiveBenefitsActivity.Companion.createStartIntent(context));
            // This intent is added last, so the voucher form is on top; Back leads to active
            // benefits and then to the map.
            backstack.addNextIntent(AddVoucherActivity.Companion.createStartIntent(context));
            return backstack;
        }
    }
}
