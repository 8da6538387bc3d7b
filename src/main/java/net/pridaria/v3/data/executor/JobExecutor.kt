package net.pridaria.v3.data.executor

import java.util.concurrent.Executors

import net.pridaria.v3.domain.executor.ThreadExecutor

/**
 * A small thread pool for use-case work.
 */
class JobExecutor : ThreadExecutor {
    private val executor = Executors.newFixedThreadPool(3)

    override fun execute(command: Runnable) = executor.execute(command)
}
