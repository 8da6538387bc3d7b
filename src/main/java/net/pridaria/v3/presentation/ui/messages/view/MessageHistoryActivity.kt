/*
 * Declares a plain screen titled for the message history. Its start intent carries no argument, so
 * only the title shows.
 */
package net.pridaria.v3.presentation.ui.messages.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class MessageHistoryActivity : PlainScreenActivity(R.string.title_message_history) {

    companion object {
        fun createStartIntent(context: Context) = startIntent<MessageHistoryActivity>(context)
    }
}
