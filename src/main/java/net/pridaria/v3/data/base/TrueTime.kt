package net.pridaria.v3.data.base

import android.content.Context

import java.util.Date

/**
 * Class provides you access to the best time and date available.
 */
object TrueTime {
    private var context: Context? = null
    /**
     * Offset added to the system clock. Before any difference is stored it is 0, so system time is
     * returned.
     */
    private var timeDifferenceInMs: Long = 0

    fun initialize(context: Context) {
        // Holds the application context, which lives as long as the process, rather than the
        // caller's context.
        TrueTime.context = context.applicationContext
        timeDifferenceInMs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getLong(SHARED_PREF_DIFFERENCE_NAME, 0)
    }

    /**
     * apply() writes asynchronously, and the in-memory value is updated right after.
     */
    private fun saveDifference(timeDifferenceInMs: Long) {
        context!!.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(SHARED_PREF_DIFFERENCE_NAME, timeDifferenceInMs)
                .apply()
    }

    /**
     * Sets the difference between real time and system time.
     * The difference will be stored persistently.
     *
     * @param differenceInMs The difference that should be set.
     */
    fun setTimeDifference(differenceInMs: Long) {
        checkInitialized()

        saveDifference(differenceInMs)
        timeDifferenceInMs = differenceInMs
    }

    /**
     * Time in milliseconds (unix time epoch in milliseconds)
     */
    val currentMillis: Long
        get() {
            checkInitialized()

            // Example: system 1_000_000 ms with difference -5_000 gives 995_000 ms.
            return System.currentTimeMillis() + timeDifferenceInMs
        }

    /**
     * Time in seconds (unix timestamp)
     */
    val unixTimesStamp: Long
        get() {
            checkInitialized()

            // Integer division truncates, e.g. 1_999 ms gives 1 s.
            return currentMillis / 1000
        }

    /**
     * @return the current corrected date
     */
    val date: Date
        get() {
            checkInitialized()

            return Date(currentMillis)
        }

    /**
     * Throws IllegalStateException if initialize has not run.
     */
    private fun checkInitialized() {
        checkNotNull(context) { "Must call initialize before using TrueTime. Read JavaDoc" }
    }

    private const val SHARED_PREF_NAME = "TrueTime_SHARED_PREF"
    private const val SHARED_PREF_DIFFERENCE_NAME = "TrueTime_SHARED_PREF"
}
