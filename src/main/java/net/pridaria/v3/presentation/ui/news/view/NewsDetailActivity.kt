/*
 * Declares a plain screen titled for news details. It is launched with the news id's text form as
 * its argument, which the screen then shows as its content.
 */
package net.pridaria.v3.presentation.ui.news.view

import android.content.Context

import net.pridaria.model.id.NewsId
import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class NewsDetailActivity : PlainScreenActivity(R.string.title_news_detail) {

    companion object {
        @JvmStatic
        fun getLaunchIntentForId(context: Context, newsId: NewsId, @Suppress("UNUSED_PARAMETER") fromDeepLink: Boolean) =
            startIntent<NewsDetailActivity>(context, newsId.id.toString())
    }
}
