/*
 * Draws a rental on a map. It clears the map, adds a labelled start marker and, if the rental has
 * one, an end marker. It then adds one labelled zone per feature in the flexzone GeoJSON.
 * RentMapActivity and the rental detail map row hand it their map view and data.
 */
package net.pridaria.v3.presentation.ui.map.base

import android.content.Context

import dev.supasintatiyanupanwong.libraries.android.kits.maps.internal.MapView

import org.json.JSONObject

import net.pridaria.v3.R
import net.pridaria.v3.domain.models.rental.RentalModel

/** Puts a rental's places and its domain's flexzones (GeoJSON) on a map, replacing what it showed. */
class LiteMapMarkerFactory(private val context: Context) {

    fun showRental(mapView: MapView, rental: RentalModel, flexzone: JSONObject?) {
        // Clears first, so showing another rental on the same map does not leave the previous
        // one's markers or zones behind.
        mapView.clear()
        rental.startPlace.run { mapView.addMarker(context.getString(R.string.map_marker_start, name), latitude, longitude) }
        // A rental without an end place gets only the start marker.
        rental.endPlace?.run { mapView.addMarker(context.getString(R.string.map_marker_end, name), latitude, longitude) }
        // A null flexzone, or one without a features array, stops here after the markers. The
        // empty object RentMapActivity uses as a fallback takes this path.
        val features = flexzone?.optJSONArray("features") ?: return
        for (i in 0 until features.length()) {
            // Each feature must hold a properties object with a name. getJSONObject and getString
            // throw JSONException otherwise, and zones not yet added for later features are
            // skipped.
            mapView.addZone(context.getString(R.string.map_zone, features.getJSONObject(i).getJSONObject("properties").getString("name")))
        }
    }
}
