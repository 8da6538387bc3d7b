package net.pridaria.v3.domain.executor

import io.reactivex.Scheduler

/**
 * The thread use-case results are delivered on.
 */
interface PostExecutionThread {
    val scheduler: Scheduler
}
