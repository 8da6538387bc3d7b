/*
 * Checks deep-link handling from Android's resolution to the screens started. `open` resolves a
 * VIEW intent to DeepLinkActivity through the package manager, creates that activity, then drains
 * the started intents into `stack` and a list of short class names, both bottom first. Each call
 * replaces `stack`, so tests read the extras of the top screen right after. Tests cover news links
 * with valid and invalid ids, a bike link gated by sign-in, two station QR paths, and a check that
 * every registry entry names a method returning a TaskStackBuilder.
 */
package net.pridaria.v3.presentation.deeplink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;

import net.pridaria.v3.R;
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity;
import net.pridaria.v3.presentation.ui.station.view.StationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkDispatchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Intents started by the latest open call, bottom of the stack first, matching the names it
     * returned.
     */
    private List<Intent> stack;

    /** Sends the link as Android does; returns the started screens' names, bottom first. */
    private List<String> open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Fails early if the VIEW intent is not routed to DeepLinkActivity, so a failure points at
        // intent filters rather than dispatch.
        assertEquals(DeepLinkActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Robolectric.buildActivity(DeepLinkActivity.class, view).create();
        stack = new LinkedList<>();
        List<String> names = new LinkedList<>();
        // getNextStartedActivity hands back the most recently started intent first, so inserting
        // each at index 0 restores start order: Map then NewsDetail gives [MapActivity,
        // NewsDetailActivity].
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            stack.add(0, started);
            // The regex drops everything through the last dot, turning ".ui.main.view.MapActivity"
            // into "MapActivity".
            names.add(0, started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return names;
    }

    @Test
    public void newsLinkOpensNewsOnTopOfMap() {
        assertEquals(List.of("MapActivity", "NewsDetailActivity"), open("bikeshare://app/news/42"));
        // Index 1 is the top screen; the news id reaches it as a string extra.
        assertEquals("42", stack.get(1).getStringExtra(PlainScreenActivity.EXTRA_ARGUMENT));
    }

    @Test
    public void newsLinkWithBadIdShowsToastAndMapAlone() {
        // A non-numeric id such as "abc" leaves the map alone and shows the invalid-id toast.
        assertEquals(List.of("MapActivity"), open("https://app.bikeshare.example/news/abc"));
        assertEquals(app.getString(R.string.news_error_invalid_newsId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountLinkOpensItsScreenOnlyWhenSignedIn() {
        // The same link opens LoginActivity without a login key and RentBikeActivity once a key is
        // stored, carrying "B12" as its argument.
        assertEquals(List.of("MapActivity", "LoginActivity"), open("http://app.bikeshare.example/bike/B12"));
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("login_key", "k").commit();
        assertEquals(List.of("MapActivity", "RentBikeActivity"), open("http://app.bikeshare.example/bike/B12"));
        assertEquals("B12", stack.get(1).getStringExtra(PlainScreenActivity.EXTRA_ARGUMENT));
    }

    @Test
    public void httpsStationQrCodesOpenTheStation() {
        // Both the /p/ and /s/ paths lead to the station screen; `stack` then holds the /s/7
        // result used below.
        assertEquals(List.of("MapActivity", "StationDetailActivity"), open("https://go.bikeshare.example/p/3"));
        assertEquals(List.of("MapActivity", "StationDetailActivity"), open("https://go.bikeshare.example/s/7"));
        // setup runs the station screen through its lifecycle so its content exists; its first
        // child must show the id "7".
        Activity station = Robolectric.buildActivity(StationDetailActivity.class, stack.get(1)).setup().get();
        ViewGroup content = station.findViewById(android.R.id.content);
        assertEquals("7", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void everyRegistryEntryNamesAFactoryMethod() throws Exception {
        // getMethod looks for a public method taking a Context and falls back to Context plus
        // Bundle; if neither exists, NoSuchMethodException fails the test.
        for (DeepLinkEntry entry : AppDeepLinkModuleLoader.REGISTRY) {
            Class<?> factory = entry.getActivityClass();
            Method method;
            try {
                method = factory.getMethod(entry.getMethod(), Context.class);
            } catch (NoSuchMethodException e) {
                method = factory.getMethod(entry.getMethod(), Context.class, Bundle.class);
            }
            // The URI template is the failure message, naming the entry at fault.
            assertEquals(entry.getUriTemplate(), TaskStackBuilder.class, method.getReturnType());
        }
    }
}
