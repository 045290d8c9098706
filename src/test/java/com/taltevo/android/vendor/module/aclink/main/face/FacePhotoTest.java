/*
 * Robolectric tests of the face-photo status flow, run against a local HTTP server whose reply for
 * each path the test sets before it opens the screen. openFaceStatus starts the status activity
 * through its own launch method. Each test then idles the main looper until the fragment chosen
 * from the photo list reply is in the content container. From there the tests follow the flow into
 * the upload intro and the shooting screen, into the list of doors an uploaded photo opens, or
 * through the delete confirmation, where confirmDelete taps the bottom dialog's delete item and
 * returns the progress dialog.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.ScreenTap;
import com.taltevo.android.vendor.module.aclink.main.common.browser.WebViewActivity;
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

import java.util.Collections;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class FacePhotoTest {

    /**
     * A new server for each test instance, so replies set by one test never answer another.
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
        // The session for uid 9 is stored before any screen is opened, since the screens send
        // their requests as this user.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        // Timber trees planted during a test are removed, so they do not carry into the next one.
        Timber.uprootAll();
    }

    /**
     * Polls every 10 ms for up to 10 seconds, idling the main looper so reply callbacks run; on
     * timeout it returns quietly and the following assertions report the failure.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * A plain host is built only to capture the intent that actionActivity starts; the status
     * activity is then built from that intent, so its title extra arrives as in a real launch.
     */
    private AclinkFaceStatusActivity openFaceStatus() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkFaceStatusActivity.actionActivity(home, "人脸照片");
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(AclinkFaceStatusActivity.class, intent).setup().get();
    }

    /** A photo under review shows the review page with its status. */
    @Test
    public void aPhotoUnderReviewShowsTheReviewPage() throws Exception {
        // One photo with id 4 and status 2, the case the status screen answers with the review
        // page.
        server.respond("/aclink/listFacialRecognitionPhotoByUser", "{\"listPhoto\":[{\"id\":4,\"status\":2}]}");
        AclinkFaceStatusActivity activity = openFaceStatus();

        // The fragment is swapped in only after the asynchronous photo list reply, so the test
        // polls for it instead of asserting straight after setup.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AclinkFacePhotoAuditingFragment);
        assertNotNull(server.lastRequest("/aclink/listFacialRecognitionPhotoByUser"));
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(AclinkFacePhotoAuditingFragment.class, shown.getClass());
        assertEquals("照片审核中", ((TextView) shown.requireView().findViewById(R.id.tv_status)).getText().toString());
    }

    /** With no photo, the upload button opens the upload intro, whose next step is shooting the photo. */
    @Test
    public void noPhotoLeadsThroughTheIntroToShootingThePhoto() throws Exception {
        // An empty photo list plus an uploadIntro URL; the upload button is expected to pass that
        // URL on unchanged.
        server.respond("/aclink/listFacialRecognitionPhotoByUser", "{\"listPhoto\":[],\"uploadIntro\":\"http://127.0.0.1/face\"}");
        AclinkFaceStatusActivity activity = openFaceStatus();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AclinkFaceStatusFragment);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(shown instanceof AclinkFaceStatusFragment);

        shown.requireView().findViewById(R.id.btn_upload).performClick();
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intro.getComponent().getClassName());
        // The intro page gets the uploadIntro URL in its url extra and a next flag set to true;
        // the page built from this intent is then checked for its next step.
        assertEquals("http://127.0.0.1/face", intro.getStringExtra("url"));
        assertTrue(intro.getBooleanExtra("next", false));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intro).setup().get();
        page.findViewById(R.id.btn_next).performClick();
        assertEquals(ShotFaceActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Moving on to shooting finishes the intro page as well as starting the shooting screen.
        assertTrue(page.isFinishing());
    }

    /** An uploaded photo's supported-doors link lists the doors that the photo opens: its face-recognition keys. */
    @Test
    public void anUploadedPhotosDoorsAreListed() throws Exception {
        // Photo 4 has status 1, and two face keys come back, only the first with an ownerName, so
        // the list must still show two rows when that field is missing.
        server.respond("/aclink/listFacialRecognitionPhotoByUser", "{\"listPhoto\":[{\"id\":4,\"status\":1}]}");
        server.respond("/aclink/listFacialRecognitionKeyByUser", "{\"aesUserKeys\":[{\"doorName\":\"东门\","
                + "\"ownerName\":\"一号楼\"},{\"doorName\":\"西门\"}]}");
        AclinkFaceStatusActivity activity = openFaceStatus();
        // The tap needs the link on screen, so the wait covers its visibility as well as the
        // fragment.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AclinkFacePhotoUploadedFragment
                && activity.findViewById(R.id.tv_support_doors).getVisibility() == android.view.View.VISIBLE);

        ScreenTap.tap(activity, activity.findViewById(R.id.tv_support_doors));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AclinkSyncActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AclinkSyncActivity> controller = Robolectric.buildActivity(AclinkSyncActivity.class, next).setup();
        AclinkSyncActivity sync = controller.get();
        RecyclerView list = sync.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The door list request names the photo by its id, 4, taken from the photo list reply.
        assertEquals("4", server.lastRequest("/aclink/listFacialRecognitionKeyByUser").params.get("photoId"));
        // The filter dropdown starts on 全部 before any filter is picked.
        assertEquals("全部", ((TextView) sync.findViewById(R.id.dropdownview)).getText().toString());
        // RecyclerView binds view holders only during layout; without this step
        // findViewHolderForAdapterPosition would return null.
        ScreenTap.layOut(sync);
        assertEquals("东门", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        controller.destroy();
    }

    /** Taps the photo's delete and confirms it in the bottom dialog; returns the progress shown while deleting. */
    private static Dialog confirmDelete(Activity activity) {
        ScreenTap.tap(activity, activity.findViewById(R.id.tv_delete));
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.item_layout);
        // Each row of the bottom dialog carries its BottomDialogItem as a tag. Only the row with
        // id 2 is clicked, and the loop checks every row. If no row matches, nothing is clicked
        // and the dialog returned is the bottom dialog itself.
        for (int i = 0; i < items.getChildCount(); i++) {
            Object item = items.getChildAt(i).getTag();
            if (item instanceof BottomDialogItem && ((BottomDialogItem) item).id == 2) {
                items.getChildAt(i).performClick();
            }
        }
        // After the click, the latest dialog is the one the delete opened: the progress dialog
        // shown while the request runs.
        return ShadowDialog.getLatestDialog();
    }

    /** A delete that the server answers with a status that keeps the photo is asked for again, and its own answer leads on. */
    @Test
    public void aSecondDeleteOfThePhotoFollowsItsOwnAnswer() throws Exception {
        server.respond("/aclink/listFacialRecognitionPhotoByUser", "{\"listPhoto\":[{\"id\":4,\"status\":1}]}");
        // The first delete is answered with the body 1, which the test expects to leave the
        // uploaded page in place.
        server.respond("/aclink/deletePhotoById", "1");
        AclinkFaceStatusActivity activity = openFaceStatus();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AclinkFacePhotoUploadedFragment);
        Dialog deleting = confirmDelete(activity);
        // The progress dialog closing shows that the first reply was handled, so the page check
        // and the second reply below cannot race it.
        waitUntil(() -> !deleting.isShowing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AclinkFacePhotoUploadedFragment);

        // Replacing the reply before the second confirmation is what lets the same path answer 0
        // this time.
        server.respond("/aclink/deletePhotoById", "0");
        confirmDelete(activity);
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AclinkFacePhotoDeletedFragment);
        // Exactly two delete requests show that the second confirmation sent its own request
        // rather than reusing the first answer.
        assertEquals(2, server.requests().stream().filter(r -> r.path.endsWith("/aclink/deletePhotoById")).count());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AclinkFacePhotoDeletedFragment);
    }
}
