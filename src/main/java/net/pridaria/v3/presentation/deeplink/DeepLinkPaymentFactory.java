package net.pridaria.v3.presentation.deeplink;

import android.content.Context;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.v3.DeepLink;
import net.pridaria.v3.presentation.ui.payment.view.PaymentActivity;

public class DeepLinkPaymentFactory {

    @AppDeepLink({DeepLink.PAYMENT, DeepLink.PAYMENT_SLASH})
    public static TaskStackBuilder intentForPayments(Context context) {
        return DeepLinkHelper.getAccountBackStack(context, PaymentActivity.createStartIntent(context));
    }
}
