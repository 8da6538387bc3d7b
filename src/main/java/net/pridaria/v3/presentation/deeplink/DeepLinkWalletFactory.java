package net.pridaria.v3.presentation.deeplink;

import android.content.Context;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.v3.DeepLink;
import net.pridaria.v3.presentation.ui.wallet.view.WalletAddActivity;
import net.pridaria.v3.presentation.ui.wallet.view.WalletOverviewActivity;

public class DeepLinkWalletFactory {

    @AppDeepLink(DeepLink.WALLET_ADD)
    public static TaskStackBuilder intentForWalletAdd(Context context) {
        return DeepLinkHelper.getAccountBackStack(context, WalletOverviewActivity.createStartIntent(context),
                WalletAddActivity.createStartIntent(context));
    }

    @AppDeepLink(DeepLink.WALLET)
    public static TaskStackBuilder intentForWalletOverview(Context context) {
        return DeepLinkHelper.getAccountBackStack(context, WalletOverviewActivity.createStartIntent(context));
    }
}
