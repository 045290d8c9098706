/*
 * Drives the meeting screens: booking a locked room time, the meeting detail, writing minutes,
 * choosing attendees and a manager, and the daily room list. Each test registers a reply, builds
 * the screen from the intent its static launcher starts, and taps views or menu items. It then
 * waits for the screen to finish and reads the parameters the server last received on that path.
 * Screens hand meetings, rooms and contact lists to each other as JSON strings in extras or
 * bundles, which the tests check by substring. Results between screens are passed by hand with
 * receiveResult.
 */
package com.taltevo.android.oa.meeting;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.groups.ContactChooseInterimActivity;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.meeting.activity.OAMeetingAttendeeActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingEditActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingMainActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingManagerActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingRoomActivity;
import com.taltevo.android.oa.meeting.activity.OAMinutesEditActivity;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Meetings: booking a room, a meeting's detail, its minutes, attendees and the rooms. */
@RunWith(RobolectricTestRunner.class)
public class OAMeetingTest {

    /**
     * This is only a base time in milliseconds. The meeting begins 3,600,000 ms after it and ends
     * 7,200,000 ms after it.
     */
    private static final long DAY = 1780000000000L;
    /** A reservation as the server hands it back (the lock of a room's time, a meeting's detail). */
    private static final String MEETING = "{\"id\":88,\"meetingRoomId\":3,\"meetingRoomName\":\"Room A\",\"meetingDate\":" + DAY
            + ",\"expectBeginTime\":" + (DAY + 3_600_000L) + ",\"expectEndTime\":" + (DAY + 7_200_000L)
            + ",\"subject\":\"Budget\",\"status\":1,\"showStatus\":\"未开始\",\"meetingSponsorUserId\":9}";

    /**
     * A new server for each test instance, so replies never leak between tests.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        OATestSupport.signIn(server);
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    @Test
    public void aLockedRoomTimeIsBookedAndItsDetailOpens() throws Exception {
        server.respond("/meeting/createOrUpdateMeetingReservation", MEETING);
        // the bundle that the room screen hands on after locking the chosen time
        Bundle bundle = new Bundle();
        bundle.putInt("parent_activity", 1);
        // The subject is cut out of the bundle, so the screen starts without one and the test
        // types it in.
        bundle.putString("MeetingReservationDetailDTO", MEETING.replace(",\"subject\":\"Budget\"", ""));
        bundle.putLong("organizationId", OATestSupport.ORG_ID);
        OAMeetingEditActivity activity = Robolectric.buildActivity(OAMeetingEditActivity.class,
                OATestSupport.startedBy(caller -> OAMeetingEditActivity.actionActivity(caller, bundle))).setup().get();
        // The room-and-time field begins with the room's name from the bundle.
        assertTrue(((TextView) activity.findViewById(R.id.tv_oa_meeting_room_time)).getText().toString().startsWith("Room A"));

        ((EditText) activity.findViewById(R.id.et_oa_meeting_subject)).setText("Budget");
        shadowOf(activity).clickMenuItem(R.id.menu_action_save);
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/meeting/createOrUpdateMeetingReservation");
        assertEquals("Budget", sent.params.get("subject"));
        // Reservation id 88 from the bundle is sent with the save, together with its room 3 and
        // begin time.
        assertEquals("88", sent.params.get("meetingReservationId"));
        assertEquals("3", sent.params.get("meetingRoomId"));
        assertEquals(String.valueOf(DAY + 3_600_000L), sent.params.get("expectBeginTime"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), sent.params.get("organizationId"));
        // After saving, the screen opens the detail for the id in the reply, 88.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OAMeetingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(88L, next.getLongExtra("meetingReservationId", 0));
    }

    @Test
    public void aBookingSendsItsAttendeesAndTheirManager() throws Exception {
        server.respond("/meeting/createOrUpdateMeetingReservation", MEETING);
        Bundle bundle = new Bundle();
        bundle.putInt("parent_activity", 1);
        bundle.putString("MeetingReservationDetailDTO", MEETING);
        bundle.putLong("organizationId", OATestSupport.ORG_ID);
        OAMeetingEditActivity activity = Robolectric.buildActivity(OAMeetingEditActivity.class,
                OATestSupport.startedBy(caller -> OAMeetingEditActivity.actionActivity(caller, bundle))).setup().get();

        activity.findViewById(R.id.ll_oa_meeting_attendee).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ContactChooseInterimActivity.class.getName(), choose.getComponent().getClassName());
        // The chooser's result comes back under "key_contact_list" as a JSON array of two
        // contacts.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("key_contact_list",
                "[{\"id\":12,\"displayName\":\"Li\"},{\"id\":13,\"displayName\":\"Zhao\"}]"));
        // The label shows the first chosen name followed by the count of all chosen, here 2.
        assertEquals("Li 等 2人", ((TextView) activity.findViewById(R.id.tv_oa_meeting_attendee)).getText().toString());

        // A second passes before the next tap, as it would between a person's taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.ll_oa_meeting_manager).performClick();
        Intent manager = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(OAMeetingManagerActivity.class.getName(), manager.getComponent().getClassName());
        // The manager picker receives the current attendees as JSON, so it can offer the second
        // one, id 13.
        assertTrue(manager.getStringExtra("keyContactList").contains("Zhao"));
        shadowOf(activity).receiveResult(manager, Activity.RESULT_OK, new Intent().putExtra("keyContactDto", "{\"id\":13,\"displayName\":\"Zhao\"}"));

        shadowOf(activity).clickMenuItem(R.id.menu_action_save);
        assertTrue(waitFor(activity::isFinishing));
        StandInServer.Request sent = server.lastRequest("/meeting/createOrUpdateMeetingReservation");
        // Invitations are sent indexed in the order they were chosen, 12 then 13. The manager goes
        // separately as meetingManagerDetailId.
        assertEquals("12", sent.params.get("invitations[0].sourceId"));
        assertEquals("13", sent.params.get("invitations[1].sourceId"));
        assertEquals("13", sent.params.get("meetingManagerDetailId"));
    }

    @Test
    public void theDetailShowsTheMeetingAndItsSponsorWritesTheMinutes() throws Exception {
        server.respond("/meeting/getMeetingReservationDetail", MEETING);
        Bundle bundle = new Bundle();
        bundle.putLong("meetingReservationId", 88L);
        bundle.putLong("organizationId", OATestSupport.ORG_ID);
        OAMeetingDetailActivity activity = Robolectric.buildActivity(OAMeetingDetailActivity.class,
                OATestSupport.startedBy(caller -> OAMeetingDetailActivity.actionActivity(caller, bundle))).setup().get();
        TextView title = activity.findViewById(R.id.tv_oa_meeting_detail_title);
        // The detail loads asynchronously. The test waits until the subject from the reply shows
        // as the title.
        assertTrue(waitFor(() -> "Budget".equals(title.getText().toString())));
        assertEquals("88", server.lastRequest("/meeting/getMeetingReservationDetail").params.get("meetingReservationId"));

        activity.findViewById(R.id.tv_oa_meeting_add_summary).performClick();
        Intent minutes = shadowOf(activity).getNextStartedActivity();
        assertEquals(OAMinutesEditActivity.class.getName(), minutes.getComponent().getClassName());
        // The minutes screen receives the whole meeting as JSON, including its id 88.
        assertTrue(minutes.getStringExtra("MeetingReservationDetailDTO").contains("\"id\":88"));
    }

    @Test
    public void minutesWrittenForAMeetingAreSaved() throws Exception {
        server.respond("/meeting/createMeetingRecord", "{\"id\":501,\"content\":\"Agreed\"}");
        Bundle bundle = new Bundle();
        bundle.putString("MeetingReservationDetailDTO", MEETING);
        bundle.putLong("organizationId", OATestSupport.ORG_ID);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 10005 is passed in. The started intent is then read from the caller's
        // shadow to build the minutes screen.
        OAMinutesEditActivity.actionActivityForResult(10005, caller, bundle);
        OAMinutesEditActivity activity = Robolectric.buildActivity(OAMinutesEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        ((EditText) activity.findViewById(R.id.edit_oa_meeting_minutes_content)).setText("Agreed on the budget");
        shadowOf(activity).clickMenuItem(R.id.menu_action_save);
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/meeting/createMeetingRecord");
        assertEquals("Agreed on the budget", sent.params.get("content"));
        // The reservation id comes from the meeting JSON in the bundle, not from a separate extra.
        assertEquals("88", sent.params.get("meetingReservationId"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), sent.params.get("organizationId"));
    }

    @Test
    public void theRoomsOfTheDayAreListedAndOneOpensItsSchedule() throws Exception {
        server.respond("/meeting/listMeetingRoomDetailInfosByDay", "{\"dtos\":[{\"id\":3,\"name\":\"Room A\",\"seatCount\":8},"
                + "{\"id\":4,\"name\":\"Room B\",\"seatCount\":20}]}");
        OAMeetingMainActivity activity = Robolectric.buildActivity(OAMeetingMainActivity.class,
                OATestSupport.startedBy(caller -> OAMeetingMainActivity.actionActivity(caller, new Bundle()))).setup().get();
        RecyclerView rooms = activity.findViewById(R.id.rv_oa_meeting_room_list);
        // Two rooms yield three adapter items.
        assertTrue(waitFor(() -> rooms.getAdapter().getItemCount() == 3));
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/meeting/listMeetingRoomDetailInfosByDay").params.get("organizationId"));

        // Row 1 maps to the second room, id 4. Its JSON goes to the schedule screen.
        OATestSupport.clickRow(rooms, 1);
        Intent schedule = shadowOf(activity).getNextStartedActivity();
        assertEquals(OAMeetingRoomActivity.class.getName(), schedule.getComponent().getClassName());
        assertTrue(schedule.getStringExtra("MeetingRoomDetailInfoDTO").contains("\"id\":4"));
    }

    @Test
    public void peopleAddedOnTheAttendeeScreenReceiveTheMinutes() throws Exception {
        // The meeting JSON gives the reservation id. The people added on the attendee screen
        // become the share list.
        server.respond("/meeting/createMeetingRecord", "{\"id\":502}");
        Bundle bundle = new Bundle();
        bundle.putString("MeetingReservationDetailDTO", MEETING);
        bundle.putLong("organizationId", OATestSupport.ORG_ID);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OAMinutesEditActivity.actionActivityForResult(10005, caller, bundle);
        OAMinutesEditActivity minutes = Robolectric.buildActivity(OAMinutesEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        minutes.findViewById(R.id.ll_oa_meeting_minutes_people).performClick();
        Intent pick = shadowOf(minutes).getNextStartedActivityForResult().intent;
        assertEquals(OAMeetingAttendeeActivity.class.getName(), pick.getComponent().getClassName());
        OAMeetingAttendeeActivity attendees = Robolectric.buildActivity(OAMeetingAttendeeActivity.class, pick).setup().get();
        GridView people = attendees.findViewById(R.id.nsgv_oa_meeting_contacts);
        // The last grid cell is the one tapped to add people. It is built fresh with no view to
        // reuse and then clicked.
        people.getAdapter().getView(people.getAdapter().getCount() - 1, null, people).performClick();
        // The click's follow-up runs on the main looper, so the looper is idled before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent choose = shadowOf(attendees).getNextStartedActivityForResult().intent;
        // This screen reads its chosen contacts under "key_contact_choose_list", a different key
        // from the one the booking screen uses.
        shadowOf(attendees).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("key_contact_choose_list", "[{\"id\":12,\"displayName\":\"Li\"},{\"id\":13,\"displayName\":\"Zhao\"}]"));
        // Going back returns RESULT_OK with the chosen people. That result is passed to the
        // minutes screen with the original request intent.
        attendees.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(attendees).getResultCode());
        shadowOf(minutes).receiveResult(pick, Activity.RESULT_OK, shadowOf(attendees).getResultIntent());
        assertEquals("Li 等 2人", ((TextView) minutes.findViewById(R.id.tv_oa_meeting_copyer)).getText().toString());

        ((EditText) minutes.findViewById(R.id.edit_oa_meeting_minutes_content)).setText("Agreed on the budget");
        shadowOf(minutes).clickMenuItem(R.id.menu_action_save);
        assertTrue(waitFor(minutes::isFinishing));
        StandInServer.Request sent = server.lastRequest("/meeting/createMeetingRecord");
        // Share entries are indexed in the order the people were chosen.
        assertEquals("12", sent.params.get("meetingRecordShareDTOS[0].sourceId"));
        assertEquals("13", sent.params.get("meetingRecordShareDTOS[1].sourceId"));
    }

    @Test
    public void theMeetingScreenRecreatedHoldsOneCopyOfItsTab() throws Exception {
        server.respond("/meeting/listMeetingRoomDetailInfosByDay", "{\"dtos\":[{\"id\":3,\"name\":\"Room A\",\"seatCount\":8}]}");
        ActivityController<OAMeetingMainActivity> controller = Robolectric.buildActivity(OAMeetingMainActivity.class,
                OATestSupport.startedBy(caller -> OAMeetingMainActivity.actionActivity(caller, new Bundle()))).setup();
        controller.recreate();
        // After recreate, content_container must hold exactly one child, so the tab is not added a
        // second time.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.content_container)).getChildCount());
        controller.destroy();
    }
}
