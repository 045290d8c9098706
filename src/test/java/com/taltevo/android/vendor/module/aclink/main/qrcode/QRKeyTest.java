/*
 * Covers the QR key list fragment and the older access control home under Robolectric, with a
 * StandInServer answering the aclink paths each test registers. setUp signs in uid 9 and points
 * the server base at the started server; tearDown stops it. The list test launches QRCodeFragment
 * through FragmentLaunch, waits for three keys, checks their order and opens one. The home test
 * fills the capability, user and QR key caches first, then checks that an empty server list
 * empties the gallery that the cache filled.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode;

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
import androidx.viewpager.widget.ViewPager;

import com.taltevo.aclink.rest.aclink.DoorAccessDriverType;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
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

import java.util.ArrayList;
import java.util.Collections;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class QRKeyTest {

    /**
     * JUnit makes a new instance for each test, so each test has its own server.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Must run before any screen is built so their requests reach this server.
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // Stores a logon for uid 9 with token t-9 so the screens run as a signed-in user.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /** The QR keys are listed, the union key first, then the pinned and the other keys; a key opens its code page. */
    @Test
    public void qrKeysAreListedUnionKeyFirstAndAKeyOpensItsCode() throws Exception {
        // One union key, one pinned and one other key make 3 rows in that order, so position 0 is
        // 全部门禁 and position 2 is id 3.
        server.respond("/aclink/listDoorAccessQRKeyNew", "{\"mixKey\":{\"id\":1,\"doorName\":\"全部门禁\"},"
                + "\"topKeys\":[{\"id\":2,\"doorName\":\"大堂\"}],\"keys\":[{\"id\":3,\"doorName\":\"访客\",\"authType\":1}]}");
        FragmentLaunch.launch(app, QRCodeFragment.class.getName(), new Bundle());
        // The fragment is launched from the Application, so the started Intent is read from the
        // Application's shadow.
        Activity activity = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        long end = System.currentTimeMillis() + 10_000;
        // Polls until all 3 keys are in the adapter, idling the main looper so the reply is
        // handled, for at most 10 s.
        while (list.getAdapter().getItemCount() < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(server.lastRequest("/aclink/listDoorAccessQRKeyNew"));
        assertEquals(3, list.getAdapter().getItemCount());
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 1080 by 1920 before findViewHolderForAdapterPosition is used; without layout that
        // call returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("全部门禁", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_door_name)).getText().toString());

        // Position 2 is the non-pinned key, id 3.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeListDetailActivity.class.getName(), next.getComponent().getClassName());
        // The code page receives the key as JSON under EXTRA_DATA.
        DoorAccessQRKeyDTO key = GsonHelper.fromJson(next.getStringExtra(QRCodeListDetailActivity.EXTRA_DATA), DoorAccessQRKeyDTO.class);
        assertEquals(Long.valueOf(3), key.getId());
    }

    /** On the older door home, the codes shown from the cache go once the server lists no QR key for the user. */
    @Test
    public void theOlderHomeDropsItsCodesWhenTheServerListsNone() throws Exception {
        AccessCapability capability = new AccessCapability();
        // The cached capability marks QR as supported, so the home shows QR codes.
        capability.setIsSupportQR(1);
        CacheDoorKey.cacheAccessCapapility(app, GsonHelper.toJson(capability));
        // Caches the user as id 9, matching the uid signed in by setUp.
        UserCacheSupport.update(app, GsonHelper.fromJson("{\"id\":9}", UserInfo.class));
        QrKey cached = new QrKey();
        cached.setId(2);
        // One cached QR key, id 2, with a QR driver and a code, so the gallery has a page before
        // any reply.
        cached.setQrDriver(DoorAccessDriverType.HUARUN_ANGUAN.getCode());
        cached.setDoorName("大堂");
        cached.setQrCodeKey("key-2");
        ArrayList<QrKey> keys = new ArrayList<>();
        keys.add(cached);
        CacheDoorKey.cacheQrkey(app, keys, null);
        // The server's list is empty; the cached code must not outlive it.
        server.respond("/aclink/listDoorAccessQRKey", "{\"keys\":[]}");
        ActivityController<AccesscontrolActivity> controller = Robolectric.buildActivity(AccesscontrolActivity.class,
                new Intent(app, AccesscontrolActivity.class)).setup();
        ViewPager gallery = controller.get().findViewById(R.id.gallery);

        long end = System.currentTimeMillis() + 10_000;
        // Keeps idling while the list request has not been seen or the gallery still has pages, so
        // it stops once the reply has emptied the gallery, or after 10 s.
        while ((server.lastRequest("/aclink/listDoorAccessQRKey") == null || gallery.getAdapter().getCount() > 0)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The gallery must hold no pages once the empty list is handled.
        assertEquals(0, gallery.getAdapter().getCount());
        controller.destroy();
    }
}
