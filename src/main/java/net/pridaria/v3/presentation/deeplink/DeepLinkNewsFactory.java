/*
 * Builds the stack for a news-article link with an id segment in the path. The map always forms
 * the bottom of the stack. The article screen is pushed only when the id parses as a long.
 * Otherwise a short error toast is shown and the map-only stack is returned.
 */
package net.pridaria.v3.presentation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.model.id.NewsId;
import net.pridaria.v3.R;
import net.pridaria.v3.presentation.ui.main.view.MapActivity;
import net.pridaria.v3.presentation.ui.news.view.NewsDetailActivity;

public class DeepLinkNewsFactory {

    @AppDeepLink({"/news/{news_id}", "/news/{news_id}/"})
    public static TaskStackBuilder intentForNewsDetail(Context context, Bundle bundle) {
        // Reads the value captured by the {news_id} placeholder; if it is missing, this is null
        // and parseLong throws NumberFormatException.
        String newsIdString = bundle.getString("news_id");
        Intent mapIntent = MapActivity.createStartIntent(context);
        TaskStackBuilder backstack = TaskStackBuilder.create(context);
        backstack.addNextIntent(mapIntent);
        try {
            // For /news/42 this yields 42. For /news/abc it throws, so the detail screen is never
            // added.
            long newsIdLong = Long.parseLong(newsIdString);
            backstack.addNextIntent(NewsDetailActivity.getLaunchIntentForId(context, new NewsId(newsIdLong), true));
        } catch (NumberFormatException e) {
            // Parse failures fall through to the same return, so the link still opens the map.
            Toast.makeText(context, context.getString(R.string.news_error_invalid_newsId), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return backstack;
    }
}
