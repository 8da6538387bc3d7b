package dev.supasintatiyanupanwong.libraries.android.kits.maps.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stands in for the maps kit's MapView (no registry serves it; no map renderer is rebuilt): each
 * marker or zone shows as a plain text label, so a run can see what reached the map.
 */
public class MapView extends LinearLayout {

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addMarker(String title, double latitude, double longitude) {
        addZone(String.format(Locale.US, "%s (%.2f, %.2f)", title, latitude, longitude));
    }

    public void addZone(String title) {
        TextView label = new TextView(getContext());
        label.setText(title);
        addView(label);
    }

    public void clear() {
        removeAllViews();
    }
}
