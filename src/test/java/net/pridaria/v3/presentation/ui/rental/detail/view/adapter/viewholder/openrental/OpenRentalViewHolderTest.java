package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.pridaria.model.PlaceModel;
import net.pridaria.model.id.RentalId;
import net.pridaria.v3.domain.models.branding.BrandingModel;
import net.pridaria.v3.domain.models.rental.BikeTypeModel;
import net.pridaria.v3.domain.models.rental.RentalModel;
import net.pridaria.v3.domain.models.rental.TripType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenRentalViewHolderTest {
    private final BrandingModel branding = new BrandingModel("ak", "B", "#000000", "#000000");
    private final List<String> calls = new ArrayList<>();

    private static View inflate(int layout) {
        Context context = RuntimeEnvironment.getApplication();
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    @Test
    public void actionsButtonPausesRunningRentalAndResumesPausedOne() {
        OpenRentalActionsViewHolder holder = new OpenRentalActionsViewHolder(inflate(OpenRentalActionsViewHolder.LAYOUT),
                new OnRentalActionsListener() {
                    @Override public void onStartRentalBreak(RentalModel r) { calls.add("start " + r.isPaused()); }
                    @Override public void onEndRentalBreak(RentalModel r) { calls.add("end " + r.isPaused()); }
                });
        for (boolean isPaused : new boolean[] {false, true}) {
            holder.bind(new OpenRentalActionsViewModel(branding, new RentalModel(new RentalId(1), "ak", 1, "4711",
                    new BikeTypeModel(1, "Bike"), false, false, "123", new PlaceModel("Main", null, 0, 0), new Date(),
                    null, null, true, isPaused, false, false, 0, 0, 0, null, TripType.PRIVATE, 0, null)));
            holder.itemView.performClick();
            calls.add(((Button) holder.itemView).getText().toString());
        }
        assertEquals("[start false, Pause rental, end true, Resume rental]", calls.toString());
    }

    @Test
    public void businessTripSwitchReportsOnlyUserToggles() {
        OpenRentalBusinessTripViewHolder holder = new OpenRentalBusinessTripViewHolder(
                inflate(OpenRentalBusinessTripViewHolder.LAYOUT), isBusinessTrip -> calls.add("trip " + isBusinessTrip));
        holder.bind(new OpenRentalBusinessTripViewModel(branding, TripType.BUSINESS, false, 101));
        holder.bind(new OpenRentalBusinessTripViewModel(branding, TripType.PRIVATE, false, 102));
        assertEquals("[]", calls.toString());
        ((CompoundButton) holder.itemView).performClick();
        assertEquals("[trip true]", calls.toString());
        holder.bind(new OpenRentalBusinessTripViewModel(branding, TripType.BUSINESS, true, 103));
        assertFalse(((CompoundButton) holder.itemView).isEnabled());
    }
}
