/*
 * Robolectric tests of the older key screens: key lists with pinned keys and paging, authorization
 * records and their cancel, face-photo status and deletion, and the Bluetooth open and activation
 * callbacks. Each test sets the local server's reply for each path, starts a screen from the
 * intent that a plain host activity records, and idles the main looper until the expected state
 * shows. waitUntil stops as soon as its check holds, so tests that must prove something happened
 * only once follow it with settle. settle keeps the looper running for half a second so late or
 * duplicate requests get counted. Lock answers are fed in by calling the activities' callbacks
 * directly.
 */
package com.taltevo.android.vendor.module.aclink.main.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.face.AclinkFaceStatusUnqualifiedFragment;
import com.taltevo.android.vendor.module.aclink.main.old.key.AclinkDetailsActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.ActiveActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.AuthorizerecordActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.MyKeyDetailActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.MyKeysActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.MykeyActivity;
import com.taltevo.android.vendor.module.aclink.main.setting.AuthorizedetailsActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class MyKeysTest {

    /**
     * JUnit makes a new instance per test, so each test has its own server and reply table.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The base URL returned by start becomes the server base for the screens' requests.
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // Stores the logged-in session for uid 9 before any screen starts.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes Timber trees planted during the test, so logging does not leak into the next
        // test.
        Timber.uprootAll();
    }

    /**
     * Returns as soon as done holds, or after 10 seconds without throwing; each pass idles the
     * main looper so reply callbacks run, then sleeps 10 ms.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Lets replies of requests already sent arrive and be handled. */
    private static void settle() throws InterruptedException {
        // Unlike waitUntil it has no condition: it always runs the full 500 ms, idling the main
        // looper every 10 ms, so checks after it see any reply that came in during that time.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The earlier key list shows the pinned keys, then the others; a key opens its details. */
    @Test
    public void theOldKeyListShowsTopKeysFirstAndAKeyOpensItsDetails() throws Exception {
        // One pinned key under topKeys and two keys under aesUserKeys; the list is expected to
        // show three rows with 大堂, the pinned one, at position 0.
        server.respond("/aclink/listAdminAesUserKey", "{\"topKeys\":[{\"id\":5,\"doorName\":\"大堂\",\"keyType\":1}],"
                + "\"aesUserKeys\":[{\"id\":6,\"doorName\":\"东门\",\"keyType\":2},{\"id\":7,\"doorName\":\"西门\",\"keyType\":1}]}");
        // The key list screen also asks for the face sync result, so that path gets a reply too.
        server.respond("/aclink/getPhotoSyncResult", "{\"faceSyncStatus\":1}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyKeysActivity.actionActivity(host, MyKeysActivity.TYPE_ALL);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<MyKeysActivity> controller = Robolectric.buildActivity(MyKeysActivity.class, intent).setup();
        MyKeysActivity activity = controller.get();

        ListView list = activity.findViewById(R.id.listView);
        waitUntil(() -> activity.keyAdapter.getCount() == 3);
        assertEquals(3, activity.keyAdapter.getCount());
        // The first page is requested with a page size of 15.
        assertEquals("15", server.lastRequest("/aclink/listAdminAesUserKey").params.get("pageSize"));
        assertEquals("大堂", ((AesUserKeyDTO) list.getItemAtPosition(0)).getDoorName());

        // Position 1 is the first key that is not pinned, id 6, because the pinned key takes
        // position 0; the detail intent carries that key as JSON in its data extra.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyKeyDetailActivity.class.getName(), next.getComponent().getClassName());
        // Parsing the JSON back shows which key was opened: 6, not the pinned 5.
        assertEquals(Long.valueOf(6), GsonHelper.fromJson(next.getStringExtra("data"), AesUserKeyDTO.class).getId());
        controller.destroy();
    }

    /**
     * The authorization records list the grants the user gave; one opens its details, whose cancel deletes the
     * authorization, and the list reloads.
     */
    @Test
    public void anAuthorizationOfTheRecordsIsCancelledFromItsDetails() throws Exception {
        // One record with id 31, made by mobile with authType 1; id 31 is what the cancel must
        // send.
        server.respond("/aclink/listAuthHistory", "{\"dtos\":[{\"id\":31,\"doorName\":\"东门\",\"nickname\":\"王访客\","
                + "\"status\":1,\"authMethod\":\"mobile\",\"authType\":1,\"validFromMs\":1700000000000,\"validEndMs\":1700086400000}]}");
        server.respond("/aclink/deleteDoorAuth", "{}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorizerecordActivity.actionActivity(host);
        ActivityController<AuthorizerecordActivity> records = Robolectric.buildActivity(AuthorizerecordActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        AuthorizerecordActivity activity = records.get();
        waitUntil(() -> activity.authorizerecordAdapter.getCount() == 1);
        assertEquals(1, activity.authorizerecordAdapter.getCount());

        // The click goes through startActivityForResult, so the intent is read with
        // getNextStartedActivityForResult, which also keeps it for feeding the result back below.
        activity.listView.performItemClick(activity.listView.getAdapter().getView(0, null, activity.listView), 0, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthorizedetailsActivity.class.getName(), next.intent.getComponent().getClassName());
        ActivityController<AuthorizedetailsActivity> details = Robolectric.buildActivity(AuthorizedetailsActivity.class, next.intent).setup();
        AuthorizedetailsActivity detail = details.get();
        assertEquals("王访客", ((android.widget.TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // The method line is derived from authMethod mobile with authType 1 in the record.
        assertEquals("手机App临时授权", ((android.widget.TextView) detail.findViewById(R.id.tv_method)).getText().toString());

        detail.findViewById(R.id.btn_cancel).performClick();
        // The details screen finishes once the delete is done, so isFinishing marks that the
        // request was sent and handled.
        waitUntil(detail::isFinishing);
        assertEquals("31", server.lastRequest("/aclink/deleteDoorAuth").params.get("id"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Requests are counted first, so the wait below can tell a new request from the ones
        // already made.
        int asked = server.requests().size();
        // The two activities were built separately, so the records screen gets the detail's
        // RESULT_OK by hand through receiveResult.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        waitUntil(() -> server.requests().size() > asked);
        // The newest request being listAuthHistory shows that the OK result reloaded the list.
        assertTrue(server.requests().get(server.requests().size() - 1).path.endsWith("/aclink/listAuthHistory"));
        details.destroy();
        records.destroy();
    }

    /** A key that the server sends without a key type is listed with its door. */
    @Test
    public void aKeyWithoutAKeyTypeIsListed() throws Exception {
        // This key has no keyType field; its row is still expected to show its door name.
        server.respond("/aclink/listAdminAesUserKey", "{\"aesUserKeys\":[{\"id\":6,\"doorName\":\"东门\"}]}");
        server.respond("/aclink/getPhotoSyncResult", "{\"faceSyncStatus\":1}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyKeysActivity.actionActivity(host, MyKeysActivity.TYPE_ALL);
        ActivityController<MyKeysActivity> controller = Robolectric.buildActivity(MyKeysActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        MyKeysActivity activity = controller.get();
        waitUntil(() -> activity.keyAdapter.getCount() == 1);

        ListView list = activity.findViewById(R.id.listView);
        // getView builds a fresh row for position 0, which lets its text be read without laying
        // the list out.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("东门", ((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString());
        controller.destroy();
    }

    /** Scrolled to its end, the key list of access-control/mykeys adds the next page below the keys already listed. */
    @Test
    public void theKeyListAddsTheNextPageBelowTheKeysListed() throws Exception {
        // nextPageAnchor 7 marks that a next page exists, and 7 is the anchor the next request is
        // expected to carry.
        server.respond("/aclink/listAdminAesUserKey", "{\"aesUserKeys\":[{\"id\":6,\"doorName\":\"东门\",\"keyType\":1}],"
                + "\"nextPageAnchor\":7}");
        // This screen is started with a bare intent rather than through a launch method.
        ActivityController<MykeyActivity> controller = Robolectric.buildActivity(MykeyActivity.class,
                new Intent(app, MykeyActivity.class)).setup();
        MykeyActivity activity = controller.get();
        waitUntil(() -> activity.keyAdapter.getCount() == 1);

        // The reply is swapped before scrolling, so the next request gets the second page.
        server.respond("/aclink/listAdminAesUserKey", "{\"aesUserKeys\":[{\"id\":7,\"doorName\":\"西门\",\"keyType\":1}]}");
        ListView list = activity.findViewById(R.id.listView);
        // A touch scroll state comes first. The onScroll call then reports first visible row 0,
        // with every row visible and as many rows as the total, which puts the list at its end.
        activity.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        activity.onScroll(list, 0, list.getCount(), list.getCount());
        // The wait covers both the anchored request and the appended row, since the request goes
        // out before its reply is listed.
        waitUntil(() -> "7".equals(server.lastRequest("/aclink/listAdminAesUserKey").params.get("pageAnchor"))
                && activity.keyAdapter.getCount() == 2);
        assertEquals("7", server.lastRequest("/aclink/listAdminAesUserKey").params.get("pageAnchor"));
        assertEquals(2, activity.keyAdapter.getCount());
        // The first page's key is still at position 0, so the next page was added after it and did
        // not replace it.
        assertEquals("东门", ((AesUserKeyDTO) activity.keyAdapter.getItem(0)).getDoorName());
        controller.destroy();
    }

    /** The key list shows its keys when the face-sync reply comes without a body. */
    @Test
    public void theKeyListShowsItsKeysWhenTheFaceSyncReplyHasNoBody() throws Exception {
        server.respond("/aclink/listAdminAesUserKey", "{\"aesUserKeys\":[{\"id\":6,\"doorName\":\"东门\",\"keyType\":1}]}");
        // The body null stands for a face-sync reply that has no body.
        server.respond("/aclink/getPhotoSyncResult", "null");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyKeysActivity.actionActivity(host, MyKeysActivity.TYPE_ALL);
        ActivityController<MyKeysActivity> controller = Robolectric.buildActivity(MyKeysActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        MyKeysActivity activity = controller.get();
        // The wait needs the sync request to be sent; settle then gives its reply time to be
        // handled before the checks.
        waitUntil(() -> activity.keyAdapter.getCount() == 1 && server.lastRequest("/aclink/getPhotoSyncResult") != null);
        settle();

        assertEquals(1, activity.keyAdapter.getCount());
        // mFaceStatus stays 0 when the reply has no body to read a status from.
        assertEquals(0, activity.mFaceStatus);
        controller.destroy();
    }

    /** Scroll events that come in while the next page of keys loads ask for that page once, and its keys are listed once. */
    @Test
    public void scrollsWhileTheNextPageLoadsAskForItOnce() throws Exception {
        server.respond("/aclink/listAdminAesUserKey", "{\"aesUserKeys\":[{\"id\":6,\"doorName\":\"东门\",\"keyType\":1}],"
                + "\"nextPageAnchor\":7}");
        server.respond("/aclink/getPhotoSyncResult", "{\"faceSyncStatus\":1}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyKeysActivity.actionActivity(host, MyKeysActivity.TYPE_ALL);
        ActivityController<MyKeysActivity> controller = Robolectric.buildActivity(MyKeysActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        MyKeysActivity activity = controller.get();
        waitUntil(() -> activity.keyAdapter.getCount() == 1);

        server.respond("/aclink/listAdminAesUserKey", "{\"aesUserKeys\":[{\"id\":7,\"doorName\":\"西门\",\"keyType\":1}]}");
        ListView list = activity.findViewById(R.id.listView);
        activity.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // Two scrolls to the end arrive before any reply; the second must not send another request
        // for anchor 7.
        activity.onScroll(list, 0, list.getCount(), list.getCount());
        activity.onScroll(list, 0, list.getCount(), list.getCount());
        // Waiting for at least two rows, rather than exactly two, lets a duplicate append show up
        // as 3 and fail below instead of timing out the wait.
        waitUntil(() -> activity.keyAdapter.getCount() >= 2);
        // settle lets any duplicate request, and its reply, land before they are counted.
        settle();

        // Only requests carrying pageAnchor 7 are counted, which leaves out the first page's
        // request.
        long asked = server.requests().stream().filter(r -> r.path.endsWith("/aclink/listAdminAesUserKey")
                && "7".equals(r.params.get("pageAnchor"))).count();
        assertEquals(1, asked);
        assertEquals(2, activity.keyAdapter.getCount());
        assertEquals("西门", ((AesUserKeyDTO) activity.keyAdapter.getItem(1)).getDoorName());
        controller.destroy();
    }

    /** A face photo that failed review, with two earlier photos, shows the failure page instead of loading on. */
    @Test
    public void aFailedFacePhotoWithTwoEarlierPhotosShowsTheFailure() throws Exception {
        // Photo 9 with status 3 comes first, ahead of two photos with status 1.
        server.respond("/aclink/listFacialRecognitionPhotoByUser", "{\"listPhoto\":[{\"id\":9,\"status\":3},"
                + "{\"id\":8,\"status\":1},{\"id\":7,\"status\":1}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("title", "人脸照片");
        // FragmentLaunch is started with the fragment's class name and the title argument; its
        // intent is then built like any other screen's.
        FragmentLaunch.launch(host, FaceAccessFragment1.class.getName(), args);
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // The launched fragment is the first in the activity's fragment manager; the status page
        // it shows lives in that fragment's child fragment manager.
        FaceAccessFragment1 face = (FaceAccessFragment1) controller.get().getSupportFragmentManager().getFragments().get(0);
        // The wait ends once any fragment fills the child content area, and the check that follows
        // names which one it must be.
        waitUntil(() -> face.getChildFragmentManager().findFragmentById(R.id.content) != null);

        assertNotNull(server.lastRequest("/aclink/listFacialRecognitionPhotoByUser"));
        assertTrue(face.getChildFragmentManager().findFragmentById(R.id.content) instanceof AclinkFaceStatusUnqualifiedFragment);
        controller.destroy();
    }

    /** A face photo whose delete the server refuses closes the deleting dialog and shows the server's message. */
    @Test
    public void aFacePhotoWhoseDeleteFailsClosesTheDeletingDialog() throws Exception {
        server.respond("/aclink/listFacialRecognitionPhotoByUser", "{\"listPhoto\":[{\"id\":4,\"status\":1}]}");
        // The delete path answers with HTTP 500 and the message that the test later expects to see
        // in a toast.
        server.fail("/aclink/deletePhotoByIds", 500, "删除失败");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShowFacePhotoActivity.actionActivity(host);
        ActivityController<ShowFacePhotoActivity> controller = Robolectric.buildActivity(ShowFacePhotoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        ShowFacePhotoActivity activity = controller.get();
        // The photo layout shows only after the photo list reply is handled, and the remove action
        // is tapped only once it does.
        waitUntil(() -> activity.findViewById(R.id.layout_have_photo).getVisibility() == android.view.View.VISIBLE);

        // Tapping remove opens a bottom dialog whose rows carry their BottomDialogItem as a tag;
        // the loop clicks the row whose id is INDEX_REMOVE.
        activity.findViewById(R.id.layout_remove).performClick();
        android.view.ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.item_layout);
        for (int i = 0; i < items.getChildCount(); i++) {
            Object item = items.getChildAt(i).getTag();
            if (item instanceof BottomDialogItem && ((BottomDialogItem) item).id == ShowFacePhotoActivity.INDEX_REMOVE) {
                items.getChildAt(i).performClick();
            }
        }
        // After the click, the latest dialog is the deleting progress dialog, which must be
        // showing before the reply arrives.
        android.app.Dialog deleting = ShadowDialog.getLatestDialog();
        assertTrue(deleting.isShowing());
        // The toast text appearing marks that the failure reply has been handled.
        waitUntil(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));

        assertNotNull(server.lastRequest("/aclink/deletePhotoByIds"));
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        // On failure the progress dialog is closed, not left on screen.
        assertFalse(deleting.isShowing());
        controller.destroy();
    }

    /** A face photo whose delete is confirmed is named by its id in the delete request, and the upload prompt shows. */
    @Test
    public void aDeletedFacePhotoIsNamedInTheRequest() throws Exception {
        server.respond("/aclink/listFacialRecognitionPhotoByUser", "{\"listPhoto\":[{\"id\":4,\"status\":1}]}");
        // Here the body null is the success reply; the screen is then expected to switch to the
        // no-photo layout.
        server.respond("/aclink/deletePhotoByIds", "null");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShowFacePhotoActivity.actionActivity(host);
        ActivityController<ShowFacePhotoActivity> controller = Robolectric.buildActivity(ShowFacePhotoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        ShowFacePhotoActivity activity = controller.get();
        waitUntil(() -> activity.findViewById(R.id.layout_have_photo).getVisibility() == android.view.View.VISIBLE);

        activity.findViewById(R.id.layout_remove).performClick();
        android.view.ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.item_layout);
        for (int i = 0; i < items.getChildCount(); i++) {
            Object item = items.getChildAt(i).getTag();
            if (item instanceof BottomDialogItem && ((BottomDialogItem) item).id == ShowFacePhotoActivity.INDEX_REMOVE) {
                items.getChildAt(i).performClick();
            }
        }
        waitUntil(() -> activity.findViewById(R.id.layout_no_photo).getVisibility() == android.view.View.VISIBLE);
        // The photo id goes into an indexed form field, photoIds[0], with the value 4 taken from
        // the photo list.
        assertEquals("4", server.lastRequest("/aclink/deletePhotoByIds").params.get("photoIds[0]"));
        controller.destroy();
    }

    /** A lock that answers the key details' Bluetooth open with success logs the opening once. */
    @Test
    public void anOpeningFromTheKeyDetailsIsLoggedOnce() throws Exception {
        // The cached user id 9 matches the logged-in uid from setUp.
        UserInfo info = new UserInfo();
        info.setId(9L);
        UserCacheSupport.update(app, info);
        server.respond("/aclink/getUserKeyInfo", "{}");
        server.respond("/aclink/createAclinkLog", "{}");
        // Robolectric's media player needs media info for each data source it is given; this
        // provider returns an empty one for any source, so a sound the screen plays does not fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        DoorAuthLiteDTO key = new DoorAuthLiteDTO();
        key.setId(51L);
        key.setDoorId(41L);
        key.setAuthType((byte) 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkDetailsActivity.actionActivity(host, key, 0, 0, null);
        ActivityController<AclinkDetailsActivity> controller = Robolectric.buildActivity(AclinkDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();

        // The lock's answer is given by calling aclinkControl directly, with no device, the values
        // (byte) 2 and 1 that this test treats as a successful open, and no data.
        controller.get().aclinkControl(null, (byte) 2, 1, null);
        waitUntil(() -> server.lastRequest("/aclink/createAclinkLog") != null);
        settle();
        // Exactly one log request; settle has given a second log for the same answer time to show
        // up here.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/aclink/createAclinkLog")).count());
        controller.destroy();
    }

    /** A lock that answers the activation with no data, or that cannot be reached, leaves the activate button ready for another try. */
    @Test
    public void anActivationTheLockAnswersWithoutDataOrMissesCanBeTriedAgain() throws Exception {
        // A BleDevice for a fixed remote address, with signal strength -60 and a 62-byte scan
        // record, so no real Bluetooth hardware is involved.
        BleDevice device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:41"), -60, new byte[62]);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActiveActivity.actionActivity(host, device, (byte) 0, 300L);
        ActivityController<ActiveActivity> controller = Robolectric.buildActivity(ActiveActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        ActiveActivity activity = controller.get();
        activity.inputDoorname.setText("南门");
        activity.activeBtn.performClick();
        // The click disables the button until the lock answers or the connection fails.
        assertFalse(activity.activeBtn.isEnabled());

        // The lock answers with the values (byte) 1 and 0 and no data, and that must enable the
        // button again.
        activity.aclinkControl(activity.mDevice, (byte) 1, 0, null);
        assertTrue(activity.activeBtn.isEnabled());

        // Runs the main-looper tasks due within the next second before the second try, so anything
        // the first answer scheduled has already fired.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.activeBtn.performClick();
        assertFalse(activity.activeBtn.isEnabled());
        // The second try ends in a connection failure instead, which must also enable the button
        // again.
        activity.onConnectFail();
        assertTrue(activity.activeBtn.isEnabled());
        controller.destroy();
    }
}
