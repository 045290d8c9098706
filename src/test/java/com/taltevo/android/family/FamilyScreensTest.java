package com.taltevo.android.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.SignedInTestBase;
import com.taltevo.android.modual.address.FamilyAddressDetailActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.AddressUserDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A family's members, from the family page's member strip. */
@RunWith(RobolectricTestRunner.class)
public class FamilyScreensTest extends SignedInTestBase {

    @Test
    public void anApplyNoticeWithoutItsRequestOpensItsPage() throws Exception {
        // The plain activity is only a starting point; the starter launches from it, so its shadow
        // holds the intent to build.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyMemberApplyHandleFragment.actionActivity(caller, 5L);
        // Building from the captured intent keeps every extra the starter set, here only the id 5,
        // with no request object.
        ActivityController<FragmentLaunch> page = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(caller).getNextStartedActivity()).setup();

        assertEquals(page.get().getString(R.string.notice_apply_title), page.get().getTitle().toString());
        // Ending the lifecycle keeps this screen from living on into later tests.
        page.pause().stop().destroy();
    }

    @Test
    public void theFamilyPagesMemberStripListsTheMembers() throws Exception {
        // the family as the address sync stores it
        AddressCache.deleteOldThenInsertNew(app, GsonHelper.fromJson("[{\"id\":8,\"name\":\"Home\",\"type\":1,\"status\":3}]",
                new TypeToken<List<AddressUserDTO>>() {}.getType()));
        // Both rows share the family id 8, and the test later expects exactly two children, with
        // Mei second.
        server.respond("/family/listOwningFamilyMembers", "[{\"id\":8,\"memberUid\":9,\"memberName\":\"Li\",\"cellPhone\":\"13912345678\"},"
                + "{\"id\":8,\"memberUid\":31,\"memberName\":\"Mei\",\"cellPhone\":\"13900000031\"}]");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyAddressDetailActivity.actionActivity(caller, 8L);
        ActivityController<FamilyAddressDetailActivity> page = Robolectric.buildActivity(FamilyAddressDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        waitForRequest("/family/listOwningFamilyMembers");
        tap(page.get().findViewById(R.id.layout_family_member));
        Intent opened = shadowOf(page.get()).getNextStartedActivity();
        // The member list is a fragment hosted by FragmentLaunch, named by its class in this
        // extra.
        assertEquals(FamilyMemberFragment.class.getName(), opened.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));

        ActivityController<FragmentLaunch> members = Robolectric.buildActivity(FragmentLaunch.class, opened).setup();
        ListView list = members.get().findViewById(R.id.contacts_family_member_list);
        // Rows exist only after the adapter holds both members and the list has been laid out, so
        // getChildCount is read after both.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        layOut(members.get().getWindow().getDecorView());

        assertEquals("8", server.lastRequest("/family/listOwningFamilyMembers").params.get("id"));
        assertEquals(2, list.getChildCount());
        TextView second = list.getChildAt(1).findViewById(R.id.contacts_listview_item_name);
        assertEquals("Mei", second.getText().toString());
        assertTrue(list.getChildAt(1).findViewById(R.id.contacts_listview_item_ll_call).getVisibility() == View.VISIBLE);
        members.pause().stop().destroy();
        // Screens close in the reverse of the order they opened.
        page.pause().stop().destroy();
    }
}
