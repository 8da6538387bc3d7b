package net.pridaria.v3.presentation.deeplink;

import android.content.Context;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.v3.presentation.ui.onboarding.view.RecoverPinActivity;
import net.pridaria.v3.presentation.ui.onboarding.view.RegisterActivity;

public class DeepLinkOnBoardingFactory {

    @AppDeepLink("/login")
    public static TaskStackBuilder intentForLogin(Context context) {
        return DeepLinkHelper.getLoginBackStack(context);
    }

    @AppDeepLink("/register")
    public static TaskStackBuilder intentForRegister(Context context) {
        return DeepLinkHelper.getMapBackStack(context, RegisterActivity.createStartIntent(context));
    }

    @AppDeepLink("/recover")
    public static TaskStackBuilder intentForRecoverPin(Context context) {
        return DeepLinkHelper.getMapBackStack(context, RecoverPinActivity.createStartIntent(context));
    }
}
