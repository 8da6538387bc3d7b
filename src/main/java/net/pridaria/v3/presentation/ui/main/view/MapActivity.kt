/*
 * Hosts the account-activation step list as its whole content and acts as that list's listener.
 * onCreate builds a hidden RecyclerView around the adapter and subscribes to the user stream on
 * the worker executor, with results on the post-execution scheduler. Each present user goes to the
 * adapter, and the list is visible only while open activation steps remain. Resend and submit
 * requests go through call, which runs a Completable the same way and shows a toast on failure.
 * Every subscription joins one CompositeDisposable that onDestroy clears.
 */
package net.pridaria.v3.presentation.ui.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import net.pridaria.v3.PridaRiaApplication
import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.accountactivation.view.list.AccountActivationListAdapter
import net.pridaria.v3.presentation.ui.accountactivation.view.list.OnAccountActivationListener

class MapActivity : AppCompatActivity(), OnAccountActivationListener {

    /**
     * A getter, so the cast runs at each use. An initializer would run at construction, before the
     * activity has its application.
     */
    private val app get() = application as PridaRiaApplication
    private val disposables = CompositeDisposable()
    /**
     * The adapter takes this activity as its OnAccountActivationListener, so row actions come back
     * to the overrides below.
     */
    private val adapter = AccountActivationListAdapter(this)
    private lateinit var accountActivationList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountActivationList = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MapActivity.adapter
            // Stays hidden until a loaded user has at least one open step.
            isVisible = false
        }
        setContentView(accountActivationList)
        // The user loads again after each change (a submit), so a done step drops out.
        disposables.add(app.userRepository.getUserRx()
                .subscribeOn(Schedulers.from(app.threadExecutor))
                .observeOn(app.postExecutionThread.scheduler)
                .subscribe({ user ->
                    if (user.isPresent) {
                        // An absent user leaves both the adapter and the list's visibility as they
                        // were.
                        adapter.setUser(user.get())
                        accountActivationList.isVisible = user.get().openActivationSteps.isNotEmpty()
                    }
                }, { showError() }))
    }

    override fun onDestroy() {
        // clear disposes the pending user stream and any running resend or submit. Their callbacks
        // then no longer reach views of a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onCloseClicked() {
        // Only hides the list. A later user emission with open steps shows it again.
        accountActivationList.isVisible = false
    }

    /**
     * onSent runs only on success. On error, call shows the error toast and there is nothing to
     * run in doFinally.
     */
    override fun onResendMail(onSent: () -> Unit) = call(app.userRepository.resendVerificationMail(), onSent) {}

    /**
     * onFinished is passed as the finally action, so it runs after success and after error alike.
     * The required-fields row relies on that to hide its loading indicator either way.
     */
    override fun onSubmitRequiredFields(values: Map<String, String>, onFinished: () -> Unit) =
            call(app.userRepository.submitRequiredFields(values), {}, onFinished)

    /**
     * doFinally sits after observeOn, so on completion or error onFinally runs on the
     * post-execution scheduler, after onDone or the error toast. Placed before observeOn, it could
     * touch views from the worker thread.
     */
    private fun call(completable: Completable, onDone: () -> Unit, onFinally: () -> Unit) {
        disposables.add(completable.subscribeOn(Schedulers.from(app.threadExecutor))
                .observeOn(app.postExecutionThread.scheduler)
                .doFinally(onFinally)
                .subscribe(onDone, { showError() }))
    }

    /**
     * Shared failure message for the user stream, resend and submit.
     */
    private fun showError() = Toast.makeText(this, R.string.accountstatus_error, Toast.LENGTH_SHORT).show()

    companion object {
        // Lets Java callers build the intent as MapActivity.createStartIntent(context).
        @JvmStatic
        fun createStartIntent(context: Context) = Intent(context, MapActivity::class.java)
    }
}
