package net.pridaria.v3.domain.interactors

import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import net.pridaria.v3.domain.executor.PostExecutionThread
import net.pridaria.v3.domain.executor.ThreadExecutor

/**
 * A use case whose stream runs on the thread executor, reports on the post-execution thread and
 * ends when the activity it was given reaches DESTROY.
 */
abstract class ActivityLifecycleUseCase<T>(private val threadExecutor: ThreadExecutor,
                                           private val postExecutionThread: PostExecutionThread,
                                           private val activityEventObservable: Observable<ActivityEvent>) {

    abstract fun buildUseCaseObservable(): Observable<T>

    fun execute(observer: DisposableObserver<T>) {
        buildUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .compose(RxLifecycle.bindUntilEvent<T, ActivityEvent>(activityEventObservable, ActivityEvent.DESTROY))
                .subscribe(observer)
    }
}
