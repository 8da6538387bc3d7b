package net.pridaria.v3.presentation.deeplink;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.v3.DeepLink;
import net.pridaria.v3.presentation.ui.tariff.view.TariffDetailActivity;

public class DeepLinkTariffDetailFactory {

    @AppDeepLink({DeepLink.TARIFF_DETAIL, DeepLink.TARIFF_DETAIL_SLASH})
    public static TaskStackBuilder intentForTariffDetail(Context context, Bundle bundle) {
        return DeepLinkHelper.getMapBackStack(context,
                TariffDetailActivity.createStartIntent(context, bundle.getString(DeepLink.ARG_TARIFF_ID)));
    }
}
