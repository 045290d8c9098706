/*
 * Drives the address screens under Robolectric, from the editor's community, building and
 * apartment pickers to the claim request they feed. It also covers the synced address list, the
 * community switch, the family detail rows, the community picker's stored history and the map
 * screen. Each test sets server replies, caches or preferences first, then opens the screen
 * through its own launcher or a router URI from a bare host activity. It then acts on views and
 * checks the requests recorded, the activities started or the result handed back. The helpers
 * inherited from SignedInTestBase find started activities, poll conditions and return picker
 * results to their caller.
 */
package com.taltevo.android.modual.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.family.FamilyMemberFragment;
import com.taltevo.android.message.group.GroupChatQrCodeActivity;
import com.taltevo.android.modual.SignedInTestBase;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.map.MyMapView;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.server.StandInServer;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends SignedInTestBase {

    /**
     * Builds a family in city 21 "Shenzhen", community 5 "Garden", address 70, building "B1",
     * apartment "101" and opens the editor to modify it. Later tests depend on these values: 21 as
     * the search cityId, 70 as replacedAddressId and B1 as the buildingName.
     */
    private AddressEditorActivity openEditor() {
        FamilyDTO family = new FamilyDTO();
        family.setCityId(21L);
        family.setCityName("Shenzhen");
        family.setCommunityId(5L);
        family.setCommunityName("Garden");
        family.setAddressId(70L);
        family.setBuildingName("B1");
        family.setApartmentName("101");
        // A set-up host activity gives modify something to launch from, and startedBy then reads
        // the editor it started.
        Activity families = Robolectric.buildActivity(Activity.class).setup().get();
        AddressEditorActivity.modify(families, family);
        return startedBy(families, AddressEditorActivity.class);
    }

    /**
     * Waits until the adapter holds more than position rows so the click lands on a loaded row;
     * for example, position 1 needs a count of at least 2. The view is null and the position
     * doubles as the row id.
     */
    private static void pick(ListView list, int position) throws Exception {
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position));
        list.performItemClick(null, position, position);
    }

    @Test
    public void aCommunityThenABuildingChosenFillTheEditor() throws Exception {
        // Replies are set before the editor opens so the picker's first requests find them.
        server.respond("/address/searchCommunities", "[{\"id\":6,\"name\":\"Harbour\"}]");
        server.respond("/address/listBuildingsByKeyword", "[{\"buildingName\":\"Tower A\"},{\"buildingName\":\"Tower B\"}]");
        AddressEditorActivity editor = openEditor();

        editor.findViewById(R.id.layout_community).performClick();
        ChooseCommunityActivity communities = startedBy(editor, ChooseCommunityActivity.class);
        // The community search carries the family's city id 21 from openEditor.
        assertEquals("21", waitForRequest("/address/searchCommunities").params.get("cityId"));
        // Row 1 is "Harbour", with its letter heading at row 0, as the next test's count of four
        // rows for two communities shows.
        pick((ListView) communities.findViewById(R.id.list), 1);
        returnResult(editor, communities);
        assertEquals("Harbour", ((TextView) editor.findViewById(R.id.tv_community)).getText().toString());
        // Choosing a new community clears the building chosen under the old one.
        assertEquals("", ((TextView) editor.findViewById(R.id.tv_building)).getText().toString());

        tap(editor.findViewById(R.id.layout_building));
        ChooseBuildingActivity buildings = startedBy(editor, ChooseBuildingActivity.class);
        // Buildings are listed for the newly chosen community 6, not the family's original 5.
        assertEquals("6", waitForRequest("/address/listBuildingsByKeyword").params.get("communityId"));
        // Row 1 is the second building, "Tower B", so this list puts no heading rows before its
        // entries.
        pick((ListView) buildings.findViewById(R.id.list_view), 1);
        returnResult(editor, buildings);
        assertEquals("Tower B", ((TextView) editor.findViewById(R.id.tv_building)).getText().toString());
    }

    @Test
    public void aCommunityNameTypedFindsItAmongTheListedOnes() throws Exception {
        server.respond("/address/searchCommunities", "[{\"id\":6,\"name\":\"Harbour\"},{\"id\":7,\"name\":\"Garden View\"}]");
        AddressEditorActivity editor = openEditor();

        editor.findViewById(R.id.layout_community).performClick();
        ChooseCommunityActivity communities = startedBy(editor, ChooseCommunityActivity.class);
        ListView list = communities.findViewById(R.id.list);
        // each community under its letter
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4));
        ((EditText) communities.findViewById(R.id.txt_search)).setText("Garden");
        // Filtering on "Garden" leaves only "Garden View" and its letter heading, so row 1 is that
        // community.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        pick(list, 1);
        returnResult(editor, communities);
        assertEquals("Garden View", ((TextView) editor.findViewById(R.id.tv_community)).getText().toString());
    }

    @Test
    public void anEditedApartmentIsClaimedInPlaceOfTheOldAddress() throws Exception {
        // An empty JSON object is enough of a claim reply for the editor to finish.
        server.respond("/address/listApartmentsByKeyword", "[{\"apartmentName\":\"202\"}]");
        server.respond("/address/claimAddressV2", "{}");
        AddressEditorActivity editor = openEditor();

        editor.findViewById(R.id.layout_apt).performClick();
        ChooseApartmentActivity apartments = startedBy(editor, ChooseApartmentActivity.class);
        StandInServer.Request list = waitForRequest("/address/listApartmentsByKeyword");
        // Apartments are listed within the family's building B1.
        assertEquals("B1", list.params.get("buildingName"));
        pick((ListView) apartments.findViewById(R.id.list_view), 0);
        returnResult(editor, apartments);
        assertEquals("202", ((TextView) editor.findViewById(R.id.tv_apt)).getText().toString());

        tap(editor.findViewById(R.id.tv_submit));
        StandInServer.Request claim = waitForRequest("/address/claimAddressV2");
        // Only the apartment changed: the claim replaces address 70 and keeps community 5 and
        // building B1 from the family.
        assertEquals("70", claim.params.get("replacedAddressId"));
        assertEquals("5", claim.params.get("communityId"));
        assertEquals("B1", claim.params.get("buildingName"));
        assertEquals("202", claim.params.get("apartmentName"));
        // The editor closes once the claim completes, so this polls instead of checking at once.
        assertTrue(waitFor(editor::isFinishing));
    }

    @Test
    public void anApartmentToCertifyStartsFromTheUsersCommunityAndNeedsABuilding() throws Exception {
        // The cached user's region 21 and community 5 are what the editor opened from the
        // add-by-type screen shows as city and community.
        UserCacheSupport.update(app, GsonHelper.fromJson("{\"id\":9,\"regionId\":21,\"regionName\":\"Shenzhen\","
                + "\"communityId\":5,\"communityName\":\"Garden\"}", UserInfo.class));
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        AddAddressByTypeActivity.actionActivity(mine);
        AddAddressByTypeActivity byType = startedBy(mine, AddAddressByTypeActivity.class);
        tap(byType.findViewById(R.id.btn_add_apartment));
        AddressEditorActivity editor = startedBy(byType, AddressEditorActivity.class);

        assertEquals("Shenzhen", ((TextView) editor.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("Garden", ((TextView) editor.findViewById(R.id.tv_community)).getText().toString());
        // Submitting with no building chosen must stop in the editor: after pending main-thread
        // work runs, no claim is recorded and the screen stays open.
        tap(editor.findViewById(R.id.tv_submit));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastRequest("/address/claimAddressV2"));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void myAddressesAreSyncedFromTheServerAndListed() throws Exception {
        // Replies for the other requests the list screen may make, so only the address sync
        // decides what is listed.
        server.respond("/ui/user/getFamilyButtonStatus", "{\"title\":\"My homes\"}");
        server.respond("/ui/user/listAuthForms", "{\"sourceDto\":[]}");
        // One entry of type 2, which the test expects in the company list below.
        server.respond("/user/listUserAddress", "{\"dtos\":[{\"id\":40,\"name\":\"Acme Ltd\",\"type\":2,\"status\":3}]}");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(mine, "zl://address/list"));
        AllAddressActivity addresses = startedBy(mine, AllAddressActivity.class);

        // the sync the screen starts, run on a worker thread as its IntentService does
        Intent sync = shadowOf(addresses).getNextStartedService();
        // The screen starts a DataSync service, which Robolectric creates but does not run.
        assertEquals(DataSync.class.getName(), sync.getComponent().getClassName());
        // Creating the service first sets it up the way the system would before delivering the
        // intent.
        DataSync service = Robolectric.buildService(DataSync.class, sync).create().get();
        // onHandleIntent is protected, so it is reached through reflection with access forced on.
        Method handle = DataSync.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        // Runs the handler off the main thread; checked reflection exceptions are wrapped as
        // AssertionError.
        Thread worker = new Thread(() -> {
            try {
                handle.invoke(service, sync);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // A daemon thread cannot keep the JVM alive if the sync never returns.
        worker.setDaemon(true);
        worker.start();
        // The sync must finish before its request and its effect on the list are checked.
        assertTrue(waitFor(() -> !worker.isAlive()));

        assertNotNull(server.lastRequest("/user/listUserAddress"));
        // The list fills after the sync on the main thread, so the view and its adapter may still
        // be missing; this polls until exactly one company row shows.
        assertTrue(waitFor(() -> {
            ListView companies = addresses.findViewById(R.id.list_org_addr);
            return companies != null && companies.getAdapter() != null && companies.getAdapter().getCount() == 1;
        }));
    }

    @Test
    public void aSwitchOfCommunityPassesOverACompanyAddressWithoutCommunities() throws Exception {
        // One company address (type 2) and one community 5 are cached, so the switch has to pass
        // over the company to reach the community.
        AddressCache.deleteOldThenInsertNew(app, GsonHelper.fromJson("[{\"id\":40,\"name\":\"Acme Ltd\",\"type\":2,\"status\":2}]",
                new TypeToken<List<AddressUserDTO>>() {}.getType()));
        CommunityCache.deleteOldThenInsertNew(app, GsonHelper.fromJson("[{\"id\":5,\"name\":\"Garden\",\"communityType\":0}]",
                new TypeToken<List<CommunityInfoDTO>>() {}.getType()));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        // Opens the switch screen by route, aimed at community 5; idling the looper lets it apply
        // the choice before the check.
        assertTrue(Router.open(home, "zl://address-switch/index?targetCommunityId=5"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(5), CommunityHelper.getCommunityId());
    }

    @Test
    public void anActiveFamilysQrCodeRowOpensItsQrCode() throws Exception {
        // Family address 8 of type 1 with status 2, the state in which its QR code row is expected
        // to show.
        AddressCache.deleteOldThenInsertNew(app, GsonHelper.fromJson("[{\"id\":8,\"name\":\"Li\",\"type\":1,\"status\":2}]",
                new TypeToken<List<AddressUserDTO>>() {}.getType()));
        server.respond("/family/listOwningFamilyMembers", "[{\"id\":8,\"memberUid\":9,\"memberName\":\"Li\"}]");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyAddressDetailActivity.actionActivity(mine, 8L);
        FamilyAddressDetailActivity family = startedBy(mine, FamilyAddressDetailActivity.class);
        // Waiting for the member request and laying out the window makes isShown reflect the
        // loaded screen.
        waitForRequest("/family/listOwningFamilyMembers");
        layOut(family.getWindow().getDecorView());

        View qrCode = family.findViewById(R.id.layout_qrcode);
        assertTrue(qrCode.isShown());
        tap(qrCode);
        // The tap must have started the group chat QR code screen.
        Intent opened = shadowOf(family).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(GroupChatQrCodeActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** The community picker, its stored history as given, opened without a city (so it asks for one). */
    private LocateActivity locateWithHistory(String history) {
        // commit writes synchronously, so the picker reads this history as soon as it starts.
        app.getSharedPreferences("pref_key_location", android.content.Context.MODE_PRIVATE).edit()
                .putString("pref_key_community", history).commit();
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty bundle carries no city; request code 2.
        LocateActivity.actionActivityForResult(editor, new android.os.Bundle(), 2);
        return startedBy(editor, LocateActivity.class);
    }

    @Test
    public void aPickedCommunityWithACommaInItsNameIsOfferedAgain() throws Exception {
        // Fields are read as name, id, city name and city id, so a comma inside "Garden, Phase 2"
        // must survive: the row shows "Garden, Phase 2(Shenzhen)".
        LocateActivity locate = locateWithHistory("Garden, Phase 2,12,Shenzhen,21");

        ListView history = locate.findViewById(R.id.list_history);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("Garden, Phase 2(Shenzhen)", history.getAdapter().getItem(0).toString());
    }

    @Test
    public void aTappedHistoryEntryHandsBackTheCommunityItShows() throws Exception {
        // Entries are separated by semicolons; the first entry has an empty city name, and the
        // shown first row is the Garden one.
        LocateActivity locate = locateWithHistory("Harbour,11,,21;Garden,12,Shenzhen,21");

        ListView history = locate.findViewById(R.id.list_history);
        assertEquals("Garden(Shenzhen)", history.getAdapter().getItem(0).toString());
        // Laying out the list and idling a second gives it child views for the click to use.
        layOut(history);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        history.performItemClick(history.getChildAt(0), 0, 0);

        assertTrue(locate.isFinishing());
        // The result carries id 12 and name "Garden" from the tapped entry, not from the Harbour
        // one.
        assertEquals(12L, shadowOf(locate).getResultIntent().getLongExtra("key_community_id", 0));
        assertEquals("Garden", shadowOf(locate).getResultIntent().getStringExtra("key_community_name"));
    }

    @Test
    public void aTapOnTheFamilysMemberAvatarsOpensTheMembersScreen() throws Exception {
        // Status 3 here, where the QR code test used status 2.
        AddressCache.deleteOldThenInsertNew(app, GsonHelper.fromJson("[{\"id\":8,\"name\":\"Li\",\"type\":1,\"status\":3}]",
                new TypeToken<List<AddressUserDTO>>() {}.getType()));
        server.respond("/family/listOwningFamilyMembers", "[{\"id\":8,\"memberUid\":9,\"memberName\":\"Li\"}]");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyAddressDetailActivity.actionActivity(mine, 8L);
        FamilyAddressDetailActivity family = startedBy(mine, FamilyAddressDetailActivity.class);
        waitForRequest("/family/listOwningFamilyMembers");
        View decor = family.getWindow().getDecorView();
        layOut(decor);

        // the finger lands on the first avatar, as the user sees the row
        int[] at = new int[2];
        // Window coordinates of the first member avatar; the 10-pixel offset below lands the touch
        // inside it.
        family.findViewById(R.id.avatar_member_0).getLocationInWindow(at);
        // Lets delayed main-thread work run before the touch arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, sent to the decor view, so hit testing
        // picks whatever view covers the avatar.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(family).getNextStartedActivity();
        assertNotNull(opened);
        // The members screen opens through FragmentLaunch, which names FamilyMemberFragment in the
        // intent.
        assertEquals(FamilyMemberFragment.class.getName(), opened.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }

    @Test
    public void aMapOpenedWithGpsOffLocatesAfterOfferingTheSettings() throws Exception {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the network provider's last fix (22.6, 114.1) and the coarse permission
        // are the only way to locate.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.6);
        here.setLongitude(114.1);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        LocateAddressActivity.actionActivity(editor, new Bundle(), false);
        LocateAddressActivity map = startedBy(editor, LocateAddressActivity.class);

        // Opening the map with GPS off shows a dialog; its positive button is the one pressed.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();

        // The positive button opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(map).getNextStartedActivity().getAction());
        BaiduMap shown = ((MyMapView) map.findViewById(R.id.my_map_view)).getMap();
        // Locating still goes on through the network fix: the map centre reaches latitude 22.6.
        assertTrue(waitFor(() -> shown.getMapStatus().target != null && shown.getMapStatus().target.latitude == 22.6));
    }

    @Test
    public void aPlaceOpenedToViewShowsItsMapWithABackButton() throws Exception {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // The bundle carries a place name and coordinates for viewing, not searching.
        LocateAddressActivity.actionActivity(detail, LocateAddressActivity.buildBundle("Hall 2", 22.5, 113.9));
        LocateAddressActivity map = startedBy(detail, LocateAddressActivity.class);

        // In this mode the search bar is hidden and the back button shown; tapping it closes the
        // screen.
        assertEquals(View.GONE, map.findViewById(R.id.linear_search_container).getVisibility());
        View back = map.findViewById(R.id.iv_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        tap(back);
        assertTrue(map.isFinishing());
    }
}
