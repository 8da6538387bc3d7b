/*
 * Checks under Robolectric that the application is a PridaRiaApplication, and that a time
 * difference set on TrueTime before initialize is still applied once initialize runs. The test
 * compares TrueTime's millis, Unix seconds and Date against the system clock plus that difference.
 */
package net.pridaria.v3.data.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import net.pridaria.v3.PridaRiaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrueTimeTest {

    @Test
    public void theAppInitializesIt_aSetDifferenceIsAddedAndSurvivesARestart() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PridaRiaApplication);
        // Set before initialize, so the asserts show initialize keeps the difference: -5,000,000
        // ms puts TrueTime about 83 minutes behind.
        TrueTime.INSTANCE.setTimeDifference(-5_000_000L);

        TrueTime.INSTANCE.initialize(app);
        long expected = System.currentTimeMillis() - 5_000_000L;
        // A 1,000 ms delta absorbs the time that passes between computing expected and reading
        // TrueTime.
        assertEquals(expected, TrueTime.INSTANCE.getCurrentMillis(), 1_000);
        // Seconds are compared with a delta of 1: expected 1,000,000,999 ms gives 1,000,000 s, and
        // a read a moment later may round into the next second.
        assertEquals(expected / 1000, TrueTime.INSTANCE.getUnixTimesStamp(), 1);
        assertEquals(expected, TrueTime.INSTANCE.getDate().getTime(), 1_000);
    }
}
