package net.pridaria.v3.presentation.deeplink;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.v3.DeepLink;
import net.pridaria.v3.presentation.ui.partner.view.PartnerDetailActivity;

public class DeepLinkPartnerDetailFactory {

    @AppDeepLink({DeepLink.PARTNER_DETAIL, DeepLink.PARTNER_DETAIL_SLASH})
    public static TaskStackBuilder intentForPartnerDetail(Context context, Bundle bundle) {
        return DeepLinkHelper.getMapBackStack(context,
                PartnerDetailActivity.createStartIntent(context, bundle.getString(DeepLink.ARG_PARTNER_ID)));
    }
}
