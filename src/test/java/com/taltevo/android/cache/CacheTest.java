package com.taltevo.android.cache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.taltevo.android.rest.launchpadbase.ListBannersRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.ListBannersCommand;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import timber.log.Timber;

/**
 * Runs under Robolectric so the caches can be read through a real Application context without a
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        // Timber's trees are static, so any planted during the test are removed here and do not
        // log into the next test.
        Timber.uprootAll();
    }

    @Test
    public void theBannersOfAReplyAreCachedUnderTheRequestsKey() throws Exception {
        server.respond("/launchpadbase/listBanners", "{\"moreRouter\":\"zl://banner/more\","
                + "\"dtos\":[{\"id\":11,\"name\":\"Spring fair\",\"posterPath\":\"p/11.png\"},{\"id\":12,\"name\":\"Gym\"}]}");
        ListBannersRequest request = new ListBannersRequest(app, new ListBannersCommand());

        RestRequestManager.addRequest(request.call(), this);
        // the more-action is cached last
        long end = System.currentTimeMillis() + 10_000;
        // Polls for at most 10 s, idling the main looper each round so work posted to it runs. On
        // timeout the loop just ends and the assertions below fail rather than hang.
        while (LaunchPadMoreActionCache.get(app, request.getApiKey()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Read back under the same API key the request was built with; a different command would
        // give a different key and a miss.
        List<BannerDTO> cached = StandardBannerCache.get(app, request.getApiKey());

        assertEquals(2, cached.size());
        assertEquals("Spring fair", cached.get(0).getName());
        assertEquals("p/11.png", cached.get(0).getPosterPath());
        assertEquals("Gym", cached.get(1).getName());
        assertEquals("zl://banner/more", LaunchPadMoreActionCache.get(app, request.getApiKey()).getRouter());
    }
}
