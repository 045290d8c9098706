/*
 * Robolectric tests for the developer UI debug screens: closing pages early must not crash, menu
 * entries must start screens the app declares, and the icon log must be shared through a content
 * URI. Each test builds a plain caller activity and asks FragmentLaunch to start a page. It then
 * builds the intent recorded on the caller's shadow as a FragmentLaunch activity, so the page's
 * fragment runs through its lifecycle. Timber trees planted during a test are removed after each
 * one.
 */
package com.taltevo.android.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.developer.uidebug.IconDebugFragment;
import com.taltevo.android.developer.uidebug.UiTestFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity;
import com.taltevo.android.sdk.widget.panel.demo.DatePickerDemoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/** The UI debug page of the developer options. */
@RunWith(RobolectricTestRunner.class)
public class UiDebugTest {

    @After
    public void tearDown() {
        // Removes every Timber tree planted while the test ran, so trees planted by one test's
        // screens are not still attached in the next.
        Timber.uprootAll();
    }

    @Test
    public void anEmptyStateWithARetryButtonLeftBeforeItShowsDoesNotCrash() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt(UiTestFragment.UI_STATUS, 6);
        FragmentLaunch.launch(caller, UiTestFragment.class.getName(), args);
        // Under Robolectric, launching only records the intent on the caller's shadow. Building
        // FragmentLaunch from it creates the page, and setup() drives it through create, start and
        // resume.
        ActivityController<FragmentLaunch> page = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(caller).getNextStartedActivity()).setup();

        // back before the state's 3 s are up
        page.pause().stop().destroy();
        // Advancing the paused main looper by 4 s, past the 3 s in the comment above, runs any
        // delayed message the page posted. A crash in that message fails the test before the
        // assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Reached only if the delayed work ran after the page was destroyed without throwing.
        assertTrue(page.get().isDestroyed());
    }

    @Test
    public void theStateAndBarEntriesOpenTheirScreens() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentLaunch.launch(caller, UiDebugFragment.class.getName());
        FragmentLaunch page = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        // Each of the four entries is clicked in turn, and the newest intent recorded on the
        // page's shadow is checked before moving to the next.
        for (int entry : new int[]{R.id.tv_ui_debug_state, R.id.tv_tool_bar, R.id.tv_navigation_bar, R.id.tv_actionbar}) {
            page.findViewById(entry).performClick();
            Intent started = shadowOf(page).getNextStartedActivity();
            // resolveActivity returns null when no declared activity matches the intent. The
            // target's class name serves as the failure message.
            assertNotNull(started.getComponent().getClassName(), page.getPackageManager().resolveActivity(started, 0));
            // Building and setting up the target by the class name in the intent shows that the
            // screen itself starts, not only that it resolves.
            Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                    .setup();
        }
    }

    @Test
    public void aDateAndTimePickerClosedBeforeItsWheelsAreFilledDoesNotCrash() throws Exception {
        List<Runnable> background = new ArrayList<>();
        // From here on, AsyncTasks are queued in this list instead of run, so the test decides
        // when the wheel-filling work happens relative to closing the panel.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            FragmentLaunch.launch(caller, DatePickerDemoFragment.class.getName());
            FragmentLaunch page = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(caller).getNextStartedActivity()).setup().get();

            for (int picker : new int[]{R.id.tv_picker_0, R.id.tv_picker_2}) {
                page.findViewById(picker).performClick();
                ActivityController<PanelHalfActivity> panel = Robolectric.buildActivity(PanelHalfActivity.class,
                        shadowOf(page).getNextStartedActivity()).setup();
                // Confirms the panel started background work; otherwise the close-before-fill case
                // would not be exercised.
                assertFalse(background.isEmpty());

                // closed while the wheels' lists are still being built
                panel.pause().stop().destroy();
                // Iterates over a copy because a running task may add further tasks to the list.
                for (Runnable task : new ArrayList<>(background)) {
                    task.run();
                }
                // Cleared so that the check for the second picker sees only its own tasks.
                background.clear();
                // Runs whatever the finished tasks posted back to the main thread, which is where
                // their results reach the destroyed panel.
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(panel.get().isDestroyed());
            }
        } finally {
            // Restores the default executor even when an assertion fails, so later tests run
            // AsyncTasks normally.
            ShadowPausedAsyncTask.reset();
        }
    }

    @Test
    public void theIconLogIsHandedToTheMailAppThroughTheFileProvider() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentLaunch.launch(caller, IconDebugFragment.class.getName());
        FragmentLaunch page = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        page.findViewById(R.id.btn_send_log).performClick();
        // The click starts a chooser, and the email intent sits inside it as EXTRA_INTENT.
        Intent email = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri log = email.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme means the log is shared through a provider URI rather than as a file
        // path.
        assertEquals("content", log.getScheme());
    }
}
