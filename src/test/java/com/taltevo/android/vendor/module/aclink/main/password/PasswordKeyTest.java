/*
 * Checks the password-key list: after setting the server base and a stored logon, it opens
 * PasswordFragment inside FragmentLaunch, waits for the listDoorAccessPasswords reply, checks the
 * pinned row, then taps the second row as a finger would and checks the intent of the detail page.
 */
package com.taltevo.android.vendor.module.aclink.main.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.ScreenTap;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class PasswordKeyTest {

    /**
     * A fresh server per test instance; setUp starts it and tearDown stops it.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // The stored logon (uid 9, token t-9) gives the list a signed-in user before the fragment
        // is opened.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /** The password keys are listed with their passwords, the pinned ones first; a key opens its detail. */
    @Test
    public void passwordKeysAreListedWithTheirPasswordsAndAKeyOpensItsDetail() throws Exception {
        // One topKeys entry and one keys entry; pinned keys come first, so position 0 is id 1 with
        // code 123456 and position 1 is id 2 with code 654321.
        server.respond("/aclink/listDoorAccessPasswords", "{\"topKeys\":[{\"id\":1,\"doorName\":\"大堂\",\"newCode\":\"123456\"}],"
                + "\"keys\":[{\"id\":2,\"doorName\":\"车库\",\"newCode\":\"654321\"}]}");
        // launch records its intent on the application, and the hosting FragmentLaunch is built
        // from that intent.
        FragmentLaunch.launch(app, PasswordFragment.class.getName(), new Bundle());
        Activity activity = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits up to 10 seconds, idling and sleeping 10 ms, until two rows exist; it ends
        // silently, leaving any failure to the assertions that follow.
        long end = System.currentTimeMillis() + 10_000;
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(server.lastRequest("/aclink/listDoorAccessPasswords"));
        assertEquals(2, list.getAdapter().getItemCount());
        // Layout gives the RecyclerView its view holders; without it the lookups below give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("123456", ((TextView) top.findViewById(R.id.password)).getText().toString());
        // The tv_tag_top label is visible on the pinned row.
        assertEquals(View.VISIBLE, top.findViewById(R.id.tv_tag_top).getVisibility());

        // ScreenTap lays the window out at 1080x1920, fails unless the row is on screen, and sends
        // a down and an up at its middle, so the click goes through touch dispatch instead of
        // performClick.
        ScreenTap.tap(activity, list.findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PasswordDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail page receives row position 1 and the key as JSON, which parses back to id 2
        // and code 654321.
        assertEquals(1, next.getIntExtra(PasswordDetailActivity.EXTRA_POSITION, -1));
        DoorAuthDTO key = GsonHelper.fromJson(next.getStringExtra(PasswordDetailActivity.EXTRA_DATA), DoorAuthDTO.class);
        assertEquals(Long.valueOf(2), key.getId());
        assertEquals("654321", key.getNewCode());
    }
}
