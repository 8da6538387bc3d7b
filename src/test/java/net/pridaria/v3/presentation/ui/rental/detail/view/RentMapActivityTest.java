/*
 * Checks the rental map screen for closed rental 1002 against the sample backend. Setup starts the
 * backend and enables clicks before each test; `start` builds the screen from its own start
 * intent. One test reads the start, end and zone labels placed on the map view; the other checks
 * that each close control finishes the screen.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import net.pridaria.model.id.RentalId;
import net.pridaria.v3.R;
import net.pridaria.v3.testutil.Await;
import net.pridaria.v3.testutil.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RentMapActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        Await.enableClicks();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    private RentMapActivity start() {
        return Robolectric.buildActivity(RentMapActivity.class, RentMapActivity.createStartIntent(
                RuntimeEnvironment.getApplication(), new RentalId(1002))).setup().get();
    }

    @Test
    public void showsStartEndAndFlexzonesOfClosedRental() {
        RentMapActivity activity = start();
        // Labels arrive after loading; four children are awaited and the first three checked in
        // order.
        Await.until(() -> activity.mapView.getChildCount() == 4);
        String[] labels = {"Start: Main Station (48.15, 17.11)", "End: Old Town Square (48.14, 17.11)", "Zone: Old Town"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) activity.mapView.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void eachCloseControlFinishes() {
        // A fresh activity for each control, because a click finishes the previous one.
        for (int id : new int[] {R.id.button_close, R.id.close_button}) {
            RentMapActivity activity = start();
            activity.findViewById(id).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
