package net.pridaria.v3.presentation.ui.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import net.pridaria.v3.PridaRiaApplication
import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.accountactivation.view.list.AccountActivationListAdapter
import net.pridaria.v3.presentation.ui.accountactivation.view.list.OnAccountActivationListener

/**
 * The launcher: the map of bikes and stations, with a signed-in user's open account-activation
 * steps listed over it.
 */
class MapActivity : AppCompatActivity(), OnAccountActivationListener {

    private val app get() = application as PridaRiaApplication
    private val disposables = CompositeDisposable()
    private val adapter = AccountActivationListAdapter(this)
    private lateinit var accountActivationList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        accountActivationList = ActivityCompat.requireViewById(this, R.id.account_activation_list)
        accountActivationList.layoutManager = LinearLayoutManager(this)
        accountActivationList.adapter = adapter
        if (!app.isUserLogin()) return
        // The user stream loads again after each change (a submit), so a done step drops out.
        disposables.add(app.userRepository.getUserRx()
                .subscribeOn(Schedulers.from(app.threadExecutor))
                .observeOn(app.postExecutionThread.scheduler)
                .subscribe({ user ->
                    if (user.isPresent) {
                        adapter.setUser(user.get())
                        accountActivationList.isVisible = user.get().openActivationSteps.isNotEmpty()
                    }
                }, { showError() }))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onCloseClicked() {
        accountActivationList.visibility = View.GONE
    }

    override fun onResendMail(onSent: () -> Unit) {
        disposables.add(app.userRepository.resendVerificationMail()
                .subscribeOn(Schedulers.from(app.threadExecutor))
                .observeOn(app.postExecutionThread.scheduler)
                .subscribe(onSent, { showError() }))
    }

    override fun onSubmitRequiredFields(values: Map<String, String>, onFinished: () -> Unit) {
        disposables.add(app.userRepository.submitRequiredFields(values)
                .subscribeOn(Schedulers.from(app.threadExecutor))
                .observeOn(app.postExecutionThread.scheduler)
                .doFinally(onFinished)
                .subscribe({}, { showError() }))
    }

    private fun showError() = Toast.makeText(this, R.string.accountstatus_error, Toast.LENGTH_SHORT).show()

    companion object {
        @JvmStatic
        fun createStartIntent(context: Context) = Intent(context, MapActivity::class.java)
    }
}
