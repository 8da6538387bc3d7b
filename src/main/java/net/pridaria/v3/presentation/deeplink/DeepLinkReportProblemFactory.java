package net.pridaria.v3.presentation.deeplink;

import android.content.Context;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.v3.DeepLink;
import net.pridaria.v3.presentation.ui.report.view.ReportProblemActivity;

public class DeepLinkReportProblemFactory {

    @AppDeepLink(DeepLink.FEEDBACK_MESSAGE)
    public static TaskStackBuilder intentForGeneralFeedback(Context context) {
        return intentForReportProblemMain(context);
    }

    @AppDeepLink(DeepLink.FEEDBACK)
    public static TaskStackBuilder intentForReportProblemMain(Context context) {
        return DeepLinkHelper.getMapBackStack(context, ReportProblemActivity.createStartIntent(context, null, null));
    }
}
