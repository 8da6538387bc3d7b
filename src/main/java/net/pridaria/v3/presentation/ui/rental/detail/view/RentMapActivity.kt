/*
 * Shows one rental on a map. onCreate reads the rental id from the intent and loads the rental. It
 * then looks up the domain for the rental's city and takes the first flexzone emission for that
 * domain. LiteMapMarkerFactory draws the rental and zones together. A failure in the domain or
 * zone lookup becomes an empty JSON object, so the rental still shows, with markers only. A
 * failure loading the rental itself shows a toast instead. The single subscription is disposed in
 * onDestroy.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife

import com.google.android.material.floatingactionbutton.FloatingActionButton

import dev.supasintatiyanupanwong.libraries.android.kits.maps.internal.MapView

import io.reactivex.disposables.Disposable

import org.json.JSONObject

import net.pridaria.model.id.RentalId
import net.pridaria.v3.PridaRiaApplication
import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.map.base.LiteMapMarkerFactory

class RentMapActivity : AppCompatActivity() {
    lateinit var mapView: MapView
    lateinit var rootView: View
    lateinit var buttonClose: FloatingActionButton

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rent_map)
        // Must follow setContentView, because the views it binds exist only once the layout is
        // inflated.
        ButterKnife.bind(this)
        // The intent must carry a RentalId under EXTRA_RENTAL_ID. A missing extra makes the cast
        // below throw before anything is loaded.
        val app = application as PridaRiaApplication
        // An empty flexzone object if the zones can't be loaded
        disposable = app.userRepository.getRental(intent.getSerializableExtra(EXTRA_RENTAL_ID) as RentalId)
                .flatMap { rental ->
                    app.mapRepository.getDomainByCityId(rental.cityId)
                            .flatMap { app.flexzoneRepository.getFlexzonesByDomain(it.domainCode).firstOrError() }
                            .onErrorReturnItem(JSONObject())
                            .map { rental to it }
                }
                .observeOn(app.postExecutionThread.scheduler)
                .subscribe({ (rental, flexzone) -> LiteMapMarkerFactory(this).showRental(mapView, rental, flexzone) },
                        { Toast.makeText(this, R.string.map_error_rental, Toast.LENGTH_LONG).show() })
    }

    override fun onDestroy() {
        // Stops a load still in flight, so its callbacks never reach the map or a toast after the
        // activity is gone.
        disposable?.dispose()
        super.onDestroy()
    }

    fun onCloseClicked() = finish()

    fun onBackClicked() = finish()

    companion object {
        // The key is private, so createStartIntent is the only way to supply the id.
        private const val EXTRA_RENTAL_ID = "rental_id"

        // The RentalId travels as a Serializable extra, and onCreate reads it back with
        // getSerializableExtra.
        @JvmStatic
        fun createStartIntent(context: Context, rentalId: RentalId): Intent =
                Intent(context, RentMapActivity::class.java).putExtra(EXTRA_RENTAL_ID, rentalId)
    }
}
