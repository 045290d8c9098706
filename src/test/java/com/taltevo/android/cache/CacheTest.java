/*
 * Robolectric tests for the local cache. The first checks that upgrading the cache database keeps
 * the rows of an existing table. The second sends a banner request through the request queue and
 * checks that its reply lands in the banner and more-action caches under the request's API key.
 * The third checks that a community filter item comes back from the bulletin filter cache with its
 * whole data object. Each test points StaticUtils at a local HTTP server started on a free port in
 * setUp and stopped in tearDown.
 */
package com.taltevo.android.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.taltevo.android.cache.provider.CacheDBHelper;
import com.taltevo.android.modual.launchpad.view.FilterView;
import com.taltevo.android.rest.launchpadbase.ListBannersRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.ListBannersCommand;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server and
     * the replies set with respond do not carry over.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port. Whatever start returns becomes the server base
        // for every request built through StaticUtils.
        StaticUtils.setServerBase(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes any Timber trees planted during the test so that logging does not leak into the
        // next test.
        Timber.uprootAll();
    }

    @Test
    public void anUpgradeFromADatabaseWithoutSomeKeptTablesKeepsTheOthersRows() {
        // a database of an older version: it has the message table, not the later kept tables
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The older schema is built by hand in an in-memory database (create with null), so the
        // upgrade sees a database from one version back.
        db.execSQL("create table table_base_message (_id integer primary key autoincrement, login_account bigint, "
                + "table_version integer, app_id bigint, store_sequence bigint, json text);");
        db.execSQL("insert into table_base_message (login_account, app_id, store_sequence, json) values (7, 1, 3, '{}')");

        // Only the last upgrade step runs, from DATABASE_VERSION - 1 to DATABASE_VERSION. The test
        // passes when that step leaves table_base_message and its row in place.
        CacheDBHelper.getInstance(app).onUpgrade(db, CacheDBHelper.DATABASE_VERSION - 1, CacheDBHelper.DATABASE_VERSION);

        Cursor cursor = db.rawQuery("select store_sequence from table_base_message", null);
        assertTrue(cursor.moveToFirst());
        // The store_sequence of 3 written by the insert above must survive the upgrade.
        assertEquals(3, cursor.getLong(0));
        cursor.close();
        db.close();
    }

    @Test
    public void theBannersOfAReplyAreCachedUnderTheRequestsKey() throws Exception {
        // The reply holds two banners, where the second has no poster path, plus one more-action
        // router.
        server.respond("/launchpadbase/listBanners", "{\"moreRouter\":\"zl://banner/more\","
                + "\"dtos\":[{\"id\":11,\"name\":\"Spring fair\",\"posterPath\":\"p/11.png\"},{\"id\":12,\"name\":\"Gym\"}]}");
        ListBannersRequest request = new ListBannersRequest(app, new ListBannersCommand());

        RestRequestManager.addRequest(request.call(), this);
        // the more-action is cached last
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 seconds and drains the main looper each round, because the reply is
        // delivered and cached on the main thread. Per the comment above, the more-action is
        // cached last, so its presence means the banners are stored as well.
        while (LaunchPadMoreActionCache.get(app, request.getApiKey()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Banners are read back under the same API key the request reported.
        List<BannerDTO> cached = StandardBannerCache.get(app, request.getApiKey());

        assertEquals(2, cached.size());
        assertEquals("Spring fair", cached.get(0).getName());
        assertEquals("p/11.png", cached.get(0).getPosterPath());
        assertEquals("Gym", cached.get(1).getName());
        assertEquals("zl://banner/more", LaunchPadMoreActionCache.get(app, request.getApiKey()).getRouter());
    }

    @Test
    public void aCachedCommunityFilterComesBackWithItsWholeCommunity() {
        CommunityDTO community = new CommunityDTO();
        community.setId(41L);
        community.setName("Garden");
        community.setCityName("Shenzhen");
        // The item carries the community as its data object. get is given CommunityDTO.class so
        // that this data can be read back as that type.
        BulletinFilterCache.updateAll(app, "bulletin-filters", Collections.singletonList(
                new FilterView.FilterItem("Garden", 41L, community)));

        List<FilterView.FilterItem> cached = BulletinFilterCache.get(app, "bulletin-filters", CommunityDTO.class);

        assertEquals(1, cached.size());
        assertEquals("Garden", cached.get(0).name);
        // The city name is held only by the community object, not by the item's own fields, so
        // this shows the whole object was kept.
        assertEquals("Shenzhen", ((CommunityDTO) cached.get(0).data).getCityName());
    }
}
