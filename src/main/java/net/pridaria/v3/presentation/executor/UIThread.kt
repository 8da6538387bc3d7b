package net.pridaria.v3.presentation.executor

import io.reactivex.android.schedulers.AndroidSchedulers

import net.pridaria.v3.domain.executor.PostExecutionThread

/**
 * Delivers use-case results on Android's main thread.
 */
class UIThread : PostExecutionThread {
    override val scheduler = AndroidSchedulers.mainThread()
}
