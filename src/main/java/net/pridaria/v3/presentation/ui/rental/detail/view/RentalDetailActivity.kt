/*
 * Shows one rental's details as a list and handles every action its rows raise. onCreate builds
 * the GetRentalByIdRxActivityLifecycle interactor, fed with the rental id and this activity's
 * lifecycle events. It also builds an adapter whose type factory gets this activity for each
 * listener slot, and then calls load. load subscribes a fresh observer that hands each RentalData
 * to the adapter; swipe-to-refresh calls it again with forceUpdate set. Row actions either start
 * another screen or go through send, which saves a change off the main thread and turns known
 * rental-break error codes into specific toasts.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RatingBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.ButterKnife

import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import net.pridaria.model.id.RentalId
import net.pridaria.v3.PridaRiaApplication
import net.pridaria.v3.R
import net.pridaria.v3.data.base.ApiException
import net.pridaria.v3.data.base.NbErrorCodes
import net.pridaria.v3.domain.interactors.rental.GetRentalByIdRxActivityLifecycle
import net.pridaria.v3.domain.interactors.rental.GetRentalByIdRxActivityLifecycle.RentalData
import net.pridaria.v3.domain.models.adcampaign.AdCampaignModel
import net.pridaria.v3.domain.models.rental.RentalModel
import net.pridaria.v3.domain.models.rental.TripType
import net.pridaria.v3.extensions.OnBusinessTripChangedListener
import net.pridaria.v3.presentation.ui.helper.UserCurrencyHelper
import net.pridaria.v3.presentation.ui.map.base.LiteMapMarkerFactory
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.RentalDetailAdapter
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.RentalDetailTypeFactory_Factory
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.*
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.*
import net.pridaria.v3.presentation.ui.report.view.ReportProblemActivity
import net.pridaria.v3.presentation.ui.station.view.StationDetailActivity

/** The listener of every row action. */
class RentalDetailActivity : AppCompatActivity(), OnReportProblemClickListener, OnReportProblemBikeClickListener,
        RatingBar.OnRatingBarChangeListener, OnBusinessTripChangedListener,
        OpenRentalStartStationViewHolder.OnStartStationClickListener, OpenRentalAdsViewHolder.OnAdClickListener,
        OnRentalActionsListener {

    companion object {
        private const val EXTRA_RENTAL_ID = "extra_rental_id"

        @JvmStatic
        fun createStartIntent(context: Context, rentalId: RentalId): Intent =
                Intent(context, RentalDetailActivity::class.java).putExtra(EXTRA_RENTAL_ID, rentalId)
    }

    /**
     * These views are bound by ButterKnife.bind in onCreate. They must not be touched before that
     * call.
     */
    lateinit var toolbar: Toolbar
    lateinit var rootView: CoordinatorLayout
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView

    /**
     * A BehaviorSubject hands its latest event to each new subscriber. The interactor, subscribed
     * in load after CREATE was pushed, therefore still receives CREATE.
     */
    private val activityEvents = BehaviorSubject.create<ActivityEvent>()
    /**
     * Holds only the send subscriptions. The rental stream is held in rentalObserver instead.
     */
    private val disposables = CompositeDisposable()
    private lateinit var app: PridaRiaApplication
    private lateinit var rentalId: RentalId
    private lateinit var getRentalById: GetRentalByIdRxActivityLifecycle
    private lateinit var adapter: RentalDetailAdapter
    /**
     * Set by the first emission that has a user. onStartStationClicked reads it, so that action
     * needs data to have loaded first; before that the access throws.
     */
    private lateinit var rental: RentalModel
    /**
     * Kept so that each load can dispose the previous stream before starting a new one.
     */
    private var rentalObserver: DisposableObserver<RentalData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rental_detail)
        ButterKnife.bind(this)
        // Pushed before the interactor exists, so the BehaviorSubject holds CREATE for it.
        activityEvents.onNext(ActivityEvent.CREATE)
        app = application as PridaRiaApplication
        // A missing extra makes this cast throw, so the activity must be started through
        // createStartIntent.
        rentalId = intent.getSerializableExtra(EXTRA_RENTAL_ID) as RentalId
        getRentalById = GetRentalByIdRxActivityLifecycle(app.userRepository, app.brandingRepository, app.mapRepository,
                app.flexzoneRepository, app.runtimeConfigRepository, app.runtimeConfigRepository,
                app.threadExecutor, app.postExecutionThread, activityEvents).setRentalId(rentalId)
        // Slots that take a listener get this activity; the rest get helpers. Times use HH:mm in
        // the default locale, so 2:05 pm shows as 14:05. Dates use the medium date style.
        adapter = RentalDetailAdapter(this, RentalDetailTypeFactory_Factory.newInstance(LiteMapMarkerFactory(this),
                this, this, this, this, UserCurrencyHelper(), SimpleDateFormat("HH:mm", Locale.getDefault()),
                DateFormat.getDateInstance(DateFormat.MEDIUM), this, this, this))
        recyclerView.adapter = adapter
        // A pull-to-refresh reloads with forceUpdate true, and the adapter receives that flag with
        // the new data.
        refreshLayout.setOnRefreshListener { load(forceUpdate = true) }
        // The first load is not forced.
        load(forceUpdate = false)
    }

    override fun onDestroy() {
        activityEvents.onNext(ActivityEvent.DESTROY)
        // dispose, unlike clear, leaves the composite unusable. Any send added afterwards would be
        // disposed at once.
        disposables.dispose()
        super.onDestroy()
    }

    fun onCloseClicked() = finish()

    /** Runs the rental stream anew, in place of the one before; it emits again after each change saved here. */
    private fun load(forceUpdate: Boolean) {
        // Without this, an earlier stream would keep feeding the adapter alongside the new one.
        rentalObserver?.dispose()
        rentalObserver = object : DisposableObserver<RentalData>() {
            override fun onNext(data: RentalData) {
                // The refresh spinner stops on every emission, including the signed-out case
                // below.
                refreshLayout.isRefreshing = false
                // Without a signed-in user, the list keeps whatever it showed before and only the
                // toast appears.
                if (!data.userOptional.isPresent) return toast(R.string.rental_detail_error_signed_out)
                // Stored before the adapter update, so row clicks that arrive after this emission
                // see the same rental.
                rental = data.rentalWithBrandingModel.rentalModel
                adapter.setRentalDetail(data.rentalWithBrandingModel, data.userOptional.get(), data.flexzone,
                        data.isBusinessTripFeatureEnabled, forceUpdate)
            }

            // A load error also ends the spinner. The list keeps its previous rows.
            override fun onError(e: Throwable) {
                refreshLayout.isRefreshing = false
                toast(R.string.rental_detail_error_load)
            }

            // Completion needs no action, because each emission already settled the spinner and
            // the list.
            override fun onComplete() = Unit
        }.also { getRentalById.execute(it) }
    }

    private fun toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    /**
     * A rental report passes the rental id and no bike number. The bike report below does the
     * reverse.
     */
    override fun onReportProblemClicked(rentalId: RentalId) =
            startActivity(ReportProblemActivity.createStartIntent(this, rentalId, null))

    override fun onReportProblemBikeClicked(bikeNumber: String) =
            startActivity(ReportProblemActivity.createStartIntent(this, null, bikeNumber))

    /**
     * The rating is truncated to a whole number, so 3.5 is sent as 3.
     */
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) =
            send(app.userRepository.rateRental(rentalId, rating.toInt()))

    /**
     * A checked switch saves BUSINESS, and an unchecked one saves PRIVATE.
     */
    override fun onBusinessTripChanged(isBusinessTrip: Boolean) =
            send(app.userRepository.setTripType(rentalId, if (isBusinessTrip) TripType.BUSINESS else TripType.PRIVATE))

    /**
     * The station comes from the loaded rental's start place number, not from stationName.
     */
    override fun onStartStationClicked(stationName: String) =
            startActivity(StationDetailActivity.createStartIntent(this, rental.startPlace.number, null))

    override fun onAdClicked(adCampaign: AdCampaignModel) {
        // An ad without a target URL does nothing.
        adCampaign.targetUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /**
     * Uses the id of the rental the row passed, not the id from the intent.
     */
    override fun onStartRentalBreak(rental: RentalModel) = send(app.userRepository.startRentalBreak(rental.rentalId))

    override fun onEndRentalBreak(rental: RentalModel) = send(app.userRepository.endRentalBreak(rental.rentalId))

    /** Saves a change; a refused one tells why. */
    private fun send(change: Completable) {
        // Success needs no handling here; only failures reach the user, as a toast.
        disposables.add(change.subscribeOn(Schedulers.from(app.threadExecutor)).observeOn(app.postExecutionThread.scheduler)
                .subscribe({}, { error ->
                    toast(when ((error as? ApiException)?.code) {
                        // Only an ApiException carries a code. Any other error, such as a network
                        // failure, gives a null code and falls through to the generic save
                        // message, as does an unlisted code.
                        NbErrorCodes.RentalBreak.LAST_LENDING_BREAK_STILL_OPEN -> R.string.rental_break_error_still_open
                        NbErrorCodes.RentalBreak.NO_LENDING_BREAK_FOUND -> R.string.rental_break_error_not_found
                        NbErrorCodes.RentalBreak.LENDING_IS_ALREADY_FINISHED -> R.string.rental_break_error_finished
                        else -> R.string.rental_detail_error_save
                    })
                }))
    }
}
