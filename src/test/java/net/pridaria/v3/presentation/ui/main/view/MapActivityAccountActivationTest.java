/*
 * Drives the map screen's account-activation list against the sample backend. `start` optionally
 * stores a login key, sets up the activity, treats its whole content view as the list, and, when
 * signed in, waits for four rows. `click` clicks a view and drains the main looper so its effects
 * show before the next assertion. Tests expand the email step and resend the mail, follow the
 * training link, close the list, refuse a half-filled profile form, and check that a full
 * submission removes that step. Backend effects are checked through files under the data
 * directory.
 */
package net.pridaria.v3.presentation.ui.main.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Path;

import net.pridaria.v3.PridaRiaApplication;
import net.pridaria.v3.R;
import net.pridaria.v3.testutil.Await;
import net.pridaria.v3.testutil.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapActivityAccountActivationTest {
    /**
     * Backend data directory; tests look for the files the backend writes there.
     */
    private final Path data = TestBackend.start();
    private MapActivity activity;
    private RecyclerView list;

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    private void start(boolean signedIn) {
        if (signedIn) {
            RuntimeEnvironment.getApplication().getSharedPreferences(PridaRiaApplication.SESSION_PREFS, 0).edit()
                    .putString(PridaRiaApplication.KEY_LOGIN_KEY, "demo-key").commit();
        }
        activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        // The content view is cast to RecyclerView, so the list is the screen's entire content.
        list = (RecyclerView) shadowOf(activity).getContentView();
        // Rows appear only after loading; four are expected signed in, with rows 2 and 3 holding
        // the profile-field and training steps.
        if (signedIn) Await.until(() -> list.getChildCount() == 4);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // idle runs the main-thread work the click posted, so assertions see its result.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void stepsInOrderExpandResendOpenTheTrainingAndClose() {
        start(true);
        assertNotNull(list.getChildAt(2).findViewById(R.id.accountstatus_profilefields_header));
        assertNotNull(list.getChildAt(3).findViewById(R.id.training_title_header));
        TextView subtitle = activity.findViewById(R.id.accountstatus_emailverification_subtitle);
        // The email step's subtitle stays hidden until its header is clicked.
        assertFalse(subtitle.isShown());
        click(R.id.email_title_header);
        assertTrue(subtitle.isShown());
        click(R.id.accountstatus_emailverification_resendbutton);
        // The subtitle reports the resend; only then is the verification-mail file checked.
        Await.until(() -> subtitle.getText().toString().equals("We sent the mail again."));
        assertTrue(Files.exists(data.resolve("users/me/verification-mail.json")));
        click(R.id.accountstatus_mandatorytraining_subtitle);
        // The training step starts an activity whose data is the training URL.
        assertEquals("https://training.example/ak", shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.close);
        assertFalse(list.isShown());
    }

    @Test
    public void emptyFieldIsRefusedAndSubmittedFieldsDropTheStep() throws Exception {
        start(true);
        click(R.id.accountstatus_profilefields_header);
        RecyclerView fields = activity.findViewById(R.id.accountstatus_profilefields_formRecyclerView);
        ((EditText) fields.getChildAt(0)).setText("0123 456");
        click(R.id.accountstatus_profilefields_submitButton_text);
        // The refusal names the empty field in a toast, and nothing reaches the backend.
        assertEquals("Please fill in street.", ShadowToast.getTextOfLatestToast());
        assertFalse(Files.exists(data.resolve("users/me/required-fields.json")));
        ((EditText) fields.getChildAt(1)).setText("Main Street 1");
        // Clicked without idling, so the progress bar can be seen while the request is still
        // pending.
        activity.findViewById(R.id.accountstatus_profilefields_submitButton_text).performClick();
        assertTrue(activity.findViewById(R.id.accountstatus_profilefields_progressbar).isShown());
        // After success the list shrinks from four rows to three and the profile-field header is
        // gone.
        Await.until(() -> list.getChildCount() == 3 && activity.findViewById(R.id.accountstatus_profilefields_header) == null);
        // Both fields are stored as one JSON object keyed by field name.
        assertEquals("{\"phone\":\"0123 456\",\"street\":\"Main Street 1\"}",
                Files.readString(data.resolve("users/me/required-fields.json")));
    }

    @Test
    public void signedOutShowsNoList() throws Exception {
        start(false);
        // The pause plus idle give any pending load time to reach the main thread before asserting
        // the list stays hidden.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertFalse(list.isShown());
    }
}
