/*
 * Robolectric tests of the application's analytics target against the Facebook SDK. The first
 * checks that enabling data collection turns on the SDK's collection flags and initializes it, and
 * that disabling turns them off. The second checks that logFirstRental creates an app event and
 * logRental does not. Events are counted by reading "Created app event" lines from Robolectric's
 * ShadowLog.
 */
package net.pridaria.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import java.util.Date;

import net.pridaria.backend.types.RentChannelType;
import net.pridaria.model.PlaceModel;
import net.pridaria.model.id.RentalId;
import net.pridaria.v3.PridaRiaApplication;
import net.pridaria.v3.domain.models.rental.BikeTypeModel;
import net.pridaria.v3.domain.models.rental.RentalModel;
import net.pridaria.v3.domain.models.rental.TripType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookAnalyticsTargetTest {
    private IAnalyticsDataStore target;

    @Before
    public void setUp() {
        // Uses the instance the application holds, not a new one, so the SDK state seen is the
        // app's own.
        target = ((PridaRiaApplication) RuntimeEnvironment.getApplication()).analyticsTarget;
        FacebookSdk.setIsDebugEnabled(true);
        // Debug mode plus app-event logging makes the SDK log each created event, which
        // createdEvents counts.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }

    @Test
    public void enableSetsTheSdkFlagsAndInitializesIt_disableClearsThem() {
        // Precondition: auto logging starts off, so the true values after enable come from
        // enableDataCollection.
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled());
        target.enableDataCollection();
        assertTrue(FacebookSdk.getAdvertiserIDCollectionEnabled());
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled());
        assertTrue(FacebookSdk.getAutoInitEnabled());
        // Enabling also fully initializes the SDK, not just setting flags.
        assertTrue(FacebookSdk.isFullyInitialized());

        target.disableDataCollection();
        assertFalse(FacebookSdk.getAdvertiserIDCollectionEnabled());
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled());
        assertFalse(FacebookSdk.getAutoInitEnabled());
    }

    @Test
    public void onlyTheFirstRentalReachesTheSdk() {
        RentalModel rental = new RentalModel(new RentalId(1), "ak", 1, "777", new BikeTypeModel(1, "City"), false, false,
                null, new PlaceModel("Main Station", "7", 0, 0), new Date(), null, null, true, false, false, false,
                0, 0, 0, null, TripType.PRIVATE, 0, null);
        target.logRental(RentChannelType.QR_CODE, rental);
        // The count covers all logs so far; zero here means logRental created no event.
        assertEquals(0, createdEvents());

        target.logFirstRental(RentChannelType.QR_CODE, rental);
        // Exactly one event after logFirstRental, and createdEvents checks it is FIRST_RENTAL.
        assertEquals(1, createdEvents());
    }

    private static long createdEvents() {
        // peek asserts on each counted line, so an event with another name fails the test rather
        // than only changing the count.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains("Created app event")).peek(log ->
                assertTrue(log.msg, log.msg.contains("\"_eventName\":\"FIRST_RENTAL\""))).count();
    }
}
