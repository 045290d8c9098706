package com.taltevo.android.dispatcher.actiondispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.user.user.LogonCommandResponse;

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
public class ActionDispatcherTest {

    @Before
    public void setUp() {
        // signed in, as the sign-in request leaves it: a visitor is sent to the sign-in screen
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9L);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        LocalPreferences.logonSuccess(RuntimeEnvironment.getApplication(), 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        Timber.uprootAll();
    }

    @Test
    public void anActionTypeOpensItsScreenWithTheActionData() {
        Intent intent = ActionDispatcherActivity.getIntent(RuntimeEnvironment.getApplication(),
                ActionType.EXCHANGE_HALL.getCode(), "{\"categoryId\":5,\"tag\":\"market\"}");
        ActionDispatcherActivity activity = Robolectric.buildActivity(ActionDispatcherActivity.class, intent).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunicationHallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5L, started.getLongExtra("categoryId", 0));
        assertEquals("market", started.getStringExtra("tag"));
        assertTrue(activity.isFinishing());
    }
}
