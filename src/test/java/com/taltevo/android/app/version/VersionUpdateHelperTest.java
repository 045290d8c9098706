/*
 * Checks, under Robolectric, the dialog that VersionUpdateHelper shows for a forced update. The
 * test registers itself on the default EventBus so that onAuthChanged captures the
 * AuthChangedEvent posted when the update is accepted. tearDown unregisters it, so the bus holds
 * no stale subscriber for the next test. The flow shows the dialog and drains the main looper,
 * then checks that the dialog is showing, cannot be cancelled and has stored the version in
 * AppVersionPreferences. It then presses the positive button and checks the VIEW intent for the
 * download URL, the EXIT status and that the activity is finishing.
 */
package com.taltevo.android.app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.volley.AuthorizationState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateHelperTest {

    /**
     * The last AuthChangedEvent the bus delivered; it stays null until one is posted, so the
     * status assertion throws if accepting posts nothing.
     */
    private AuthChangedEvent authChanged;

    @Subscribe
    public void onAuthChanged(AuthChangedEvent event) {
        authChanged = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // each test's application plants its tree again
        Timber.uprootAll();
    }

    /** A forced update can't be dismissed; accepting it opens the download and leaves the app. */
    @Test
    public void aForcedUpdateOpensTheDownloadAndLeavesTheApp() {
        // Registered before the dialog is shown, so the event posted on accept is not missed.
        EventBus.getDefault().register(this);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The version string is checked later against preferences, and the URL against the intent
        // that gets started.
        AppVersionCheckerEvent event = new AppVersionCheckerEvent(1, true, "6.13.0",
                "https://download.example/app.apk", "fixes");

        VersionUpdateHelper.showUpdateDialog(activity, event);
        // Runs pending main-looper tasks so the dialog is really shown before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("6.13.0", activity.getSharedPreferences(AppVersionPreferences.SANDBOX, 0)
                .getString(AppVersionPreferences.KEY_CURRENT_UPDATE_VERSION, null));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the looper again, so the click's work (started intent, posted event, finish) has
        // happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.example/app.apk", download.getDataString());
        assertEquals(AuthorizationState.EXIT.code, authChanged.status);
        assertTrue(activity.isFinishing());
    }
}
