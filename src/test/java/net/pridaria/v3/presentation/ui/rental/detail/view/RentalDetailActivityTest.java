/*
 * Exercises the rental detail screen against the sample rentals with a signed-in session. `show`
 * starts the screen for a rental id, waits until the list has more than five rows, and returns its
 * visible text via `text`, which walks the view tree depth first and ends each TextView's text
 * with a newline. Tests cover the open rental's pause and resume button, the closed rental's rows
 * and row ids across a refresh, closed-row actions that save rating and trip type or start other
 * screens, and the business-trip switch holder alone. `storedRental` reads rental 1002 back to see
 * what actions saved.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.pridaria.model.id.RentalId;
import net.pridaria.v3.PridaRiaApplication;
import net.pridaria.v3.R;
import net.pridaria.v3.domain.models.branding.BrandingModel;
import net.pridaria.v3.domain.models.rental.RentalModel;
import net.pridaria.v3.domain.models.rental.TripType;
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.IRentalDetailTypeFactory;
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.RentalDetailAdapter;
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalBusinessTripViewHolder;
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalBusinessTripViewModel;
import net.pridaria.v3.presentation.ui.report.view.ReportProblemActivity;
import net.pridaria.v3.testutil.Await;
import net.pridaria.v3.testutil.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The screen against the backend replacement's sample rentals: 1001 open, 1002 closed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RentalDetailActivityTest {
    private final PridaRiaApplication app = (PridaRiaApplication) RuntimeEnvironment.getApplication();
    private RentalDetailActivity activity;

    @Before
    public void signIn() {
        TestBackend.start();
        Await.enableClicks();
        // Runs before every test, so each screen loads as signed in; commit() stores the key
        // synchronously.
        app.getSharedPreferences(PridaRiaApplication.SESSION_PREFS, Context.MODE_PRIVATE).edit()
                .putString(PridaRiaApplication.KEY_LOGIN_KEY, "test-key").commit();
    }

    @After
    public void stopBackend() {
        TestBackend.stop();
    }

    private String show(long rentalId) {
        activity = Robolectric.buildActivity(RentalDetailActivity.class,
                RentalDetailActivity.createStartIntent(app, new RentalId(rentalId))).setup().get();
        // More than five rows is taken as the rental data having arrived.
        Await.until(() -> activity.recyclerView.getChildCount() > 5);
        return text(activity.recyclerView);
    }

    private static String text(View view) {
        // A TextView ends the recursion; any other non-group view adds nothing, since the loop
        // condition checks for a ViewGroup.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private RentalModel storedRental() {
        return app.getUserRepository().getRental(new RentalId(1002)).blockingGet();
    }

    @Test
    public void openRentalShowsOpenRowsAndItsButtonPausesAndResumes() {
        String text = show(1001);
        // The whole text is the failure message; an open rental must show no report row.
        assertTrue(text, text.contains("Bike 12345") && text.contains("Start station: Main Station") && !text.contains("Report"));
        // Each click must flip the button's label: first to "Resume rental", then back to "Pause
        // rental".
        for (String next : new String[] {"Resume rental", "Pause rental"}) {
            activity.findViewById(R.id.rental_open_break_button).performClick();
            Await.until(() -> text(activity.recyclerView).contains(next));
        }
    }

    @Test
    public void closedRentalShowsClosedRowsAndRefreshGivesBusinessTripRowNewId() {
        String text = show(1002);
        // Closed rows include timing and price, e.g. 25 minutes shown as "Duration: 0 h 25 min".
        for (String value : new String[] {"Bike 777", "Start: Main Station", "End: Old Town Square", "Duration: 0 h 25 min",
                "Service fee: €0.50", "Total: €2.00", "parking inside the zone", "this bike"}) {
            assertTrue(text, text.contains(value));
        }
        RentalDetailAdapter adapter = (RentalDetailAdapter) activity.recyclerView.getAdapter();
        // Read by reflection because each row's id() needs the adapter's type factory.
        IRentalDetailTypeFactory typeFactory = ReflectionHelpers.getField(adapter, "typeFactory");
        Supplier<List<Long>> ids = () -> adapter.getCurrentList().stream().map(row -> row.id(typeFactory)).collect(Collectors.toList());
        List<Long> before = ids.get();
        // Row ids must be unique within one list.
        assertEquals(before.size(), before.stream().distinct().count());
        // Calls the layout's listener field directly, as a swipe would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(activity.refreshLayout, "mListener").onRefresh();
        // The refresh must give rows new ids while the shown text stays identical.
        Await.until(() -> !before.equals(ids.get()) && text.equals(text(activity.recyclerView)));
    }

    @Test
    public void closedRowActionsAreStoredOrOpenTheirScreensAndRefusedBreakTellsWhy() {
        show(1002);
        ((RatingBar) activity.findViewById(R.id.close_rental_rating_bar)).setRating(4);
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            if (activity.recyclerView.getChildAt(i) instanceof CompoundButton) activity.recyclerView.getChildAt(i).performClick();
        }
        // Succeeds once the repository returns rating 4 and trip type PRIVATE.
        Await.until(() -> storedRental().getRating() == 4 && storedRental().getTripType() == TripType.PRIVATE);
        activity.findViewById(R.id.rental_open_report_rental_textview).performClick();
        // Reporting the rental passes the rental id and no bike number.
        assertStarted(ReportProblemActivity.createStartIntent(app, new RentalId(1002), null));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rental_closse_report_problem_bike_clickableview).performClick();
        // Reporting the bike passes no rental id and the bike number "777".
        assertStarted(ReportProblemActivity.createStartIntent(app, null, "777"));
        activity.recyclerView.getChildAt(0).performClick();
        // The first row opens the map for the same rental.
        assertStarted(RentMapActivity.createStartIntent(app, new RentalId(1002)));
        activity.onStartRentalBreak(storedRental());
        // Asking a closed rental to break must show the finished-rental toast.
        Await.until(() -> activity.getString(R.string.rental_break_error_finished).equals(ShadowToast.getTextOfLatestToast()));
    }

    private void assertStarted(Intent expected) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Compares components and extras as text, since Intent has no value equality.
        assertEquals(expected.getComponent() + " " + expected.getExtras(), started.getComponent() + " " + started.getExtras());
    }

    @Test
    public void businessTripSwitchReportsOnlyUserToggles() {
        BrandingModel branding = new BrandingModel("ak", "B", "#000000", "#000000");
        List<Boolean> calls = new ArrayList<>();
        Switch tripSwitch = new Switch(app);
        // The holder reports each toggle into `calls`.
        OpenRentalBusinessTripViewHolder holder = new OpenRentalBusinessTripViewHolder(tripSwitch, calls::add);
        holder.bind(new OpenRentalBusinessTripViewModel(branding, TripType.BUSINESS, false, 101));
        holder.bind(new OpenRentalBusinessTripViewModel(branding, TripType.PRIVATE, false, 102));
        tripSwitch.performClick();
        // Neither bind reported anything; only the click from PRIVATE did, giving "[true]".
        assertEquals("[true]", calls.toString());
        holder.bind(new OpenRentalBusinessTripViewModel(branding, TripType.BUSINESS, true, 103));
        // Binding with true as the third argument disables the switch.
        assertFalse(tripSwitch.isEnabled());
    }
}
