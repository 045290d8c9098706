/*
 * Exercises the launch ad end to end under Robolectric. The route starts AdsPreloadService, which
 * fetches the ad description from StandInServer, downloads the ad's zip from a local HttpServer
 * and saves the ad. After that, Ads.get returns a route that opens the poster screen from the
 * unpacked file. Both servers run on free local ports for each test and are stopped afterwards.
 * The tests also check the once-a-day limit, and that leaving the video ad while it prepares ends
 * with a cancelled result.
 */
package com.taltevo.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;
import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchad.LaunchAdDTO;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Answers the app's API calls; setUp sets its base address as the app's server base, so the
     * preload service asks it for the ad.
     */
    private final StandInServer server = new StandInServer(null);
    private HttpServer files;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        // the ad's package is a zip file, which the text-only server stand-in does not serve
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The zip holds one entry, poster.png, of three bytes; the first test expects the shown
        // url to end with that name after unpacking.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("poster.png"));
            zip.write(new byte[]{1, 2, 3});
        }
        final byte[] body = bytes.toByteArray();
        // Port 0 makes the system pick a free port, which is read back through getAddress when
        // each test builds the ad's url.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path under /ads/ gets the same zip, so the tests may vary the file name and query
        // freely.
        files.createContext("/ads/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        files.start();
    }

    @After
    public void tearDown() {
        // stop(0) stops the file server at once, without waiting for open exchanges to finish.
        files.stop(0);
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void theLaunchAdIsFetchedUnpackedAndShownAtTheNextStart() throws Exception {
        // This url carries a query string; anAdAddressWithoutAQueryIsShownOnceADay covers the form
        // without one.
        String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/ads/spring.zip?v=1";
        // The ad description the server returns: durationTime 3 becomes the poster's timeout,
        // skipFlag 1 becomes its supportSkip, and timesPerDay 1 limits the ad to one showing a
        // day.
        server.respond("/launchad/getLaunchad", "{\"status\":1,\"contentType\":1,\"contentUrl\":\"" + url + "\","
                + "\"timesPerDay\":1,\"displayInterval\":0,\"durationTime\":3,\"skipFlag\":1}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // the home screen asks for the ad through its route; the route starts the preload service
        Router.open(activity, "zl://internal/ads/preload");
        // Resolving the intent through the package manager shows that the service is found by the
        // intent's filter, not only by class name.
        final Intent service = shadowOf(activity).getNextStartedService();
        // the intent names the app's id and the action that the manifest's filter gives the service
        assertEquals(AdsPreloadService.class.getName(),
                app.getPackageManager().resolveService(service, 0).serviceInfo.name);
        // Built through Robolectric so the service has its context; its work is then run by hand.
        final AdsPreloadService preload = Robolectric.buildIntentService(AdsPreloadService.class, service).create().get();
        // onHandleIntent runs on its own thread because it downloads from the servers, while the
        // test thread keeps idling the main looper for any work the service posts there.
        new Thread(() -> preload.onHandleIntent(service)).start();
        // Polls for up to 10 s until the ad is saved under Ads.REALM; an empty string means it is
        // not saved yet, and a timeout shows up as the assertNotNull below failing.
        long end = System.currentTimeMillis() + 10_000;
        while (LocalPreferences.getString(app, Ads.REALM, "").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // the next start shows it, from the unpacked file
        AdsRepo ads = Ads.get(activity);
        // Ads.get both picks the ad and counts it as shown, which the last assertion of this test
        // relies on.
        assertNotNull(ads);
        // The repo's route opens the poster screen, whose intent is read back next.
        assertTrue(Router.open(ads.route));
        Intent poster = shadowOf(activity).getNextStartedActivity();
        assertEquals(PosterAdsActivity.class.getName(), poster.getComponent().getClassName());
        // The url points at the unpacked poster.png, not at the downloaded zip.
        assertTrue(poster.getStringExtra("url").endsWith("/poster.png"));
        assertEquals(3, poster.getIntExtra("timeout", 0));
        assertTrue(poster.getBooleanExtra("supportSkip", false));

        // the poster counts down and its timer skips it
        PosterAdsActivity shown = Robolectric.buildActivity(PosterAdsActivity.class, poster).setup().get();
        // The timer view is visible because skipping is allowed, and its text ends with the
        // countdown suffix.
        TextView timer = shown.findViewById(R.id.tv_timer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertTrue(timer.getText().toString().endsWith(" 秒跳过"));
        // Tapping the timer skips the ad, so the screen finishes with RESULT_OK.
        timer.performClick();
        assertTrue(shown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());

        // once a day: the next start of the same day shows nothing
        assertNull(Ads.get(activity));
    }

    /** An ad whose address has no query string counts its showings like any other: once a day is once. */
    @Test
    public void anAdAddressWithoutAQueryIsShownOnceADay() throws Exception {
        // The same ad without a query string, saved directly so that no download runs.
        String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/ads/spring.zip";
        Ads.saveAds(app, GsonHelper.fromJson("{\"status\":1,\"contentType\":1,\"contentUrl\":\"" + url + "\","
                + "\"timesPerDay\":1,\"displayInterval\":0,\"durationTime\":3,\"skipFlag\":1}", LaunchAdDTO.class));
        // The poster is written into the target directory by hand, as unpacking would leave it, so
        // Ads.get finds a file to show.
        File unpacked = new File(Ads.getTargetDir(app));
        unpacked.mkdirs();
        Files.write(new File(unpacked, "poster.png").toPath(), new byte[]{1, 2, 3});
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The first get of the day returns the ad; the second, just below, returns null because
        // timesPerDay is 1.
        assertNotNull(Ads.get(activity));
        // the next start of the same day shows nothing
        assertNull(Ads.get(activity));
    }

    /** Leaving the video ad just as it gets ready to play: its delayed start finds the screen gone. */
    @Test
    public void leavingTheVideoAdAsItGetsReadyClosesIt() {
        // The url is only a path; the test never plays it and only drives the prepared callback.
        Intent intent = new Intent(app, VideoAdsActivity.class).putExtra("url", "/ads/spring.mp4")
                .putExtra("timeout", 5).putExtra("supportSkip", true);
        ActivityController<VideoAdsActivity> controller = Robolectric.buildActivity(VideoAdsActivity.class, intent).setup();
        VideoView video = controller.get().findViewById(R.id.videoview);
        // Calling the prepared listener by hand starts the delayed start, which the test then
        // races by leaving.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        // Back is pressed before the delayed start runs, so the screen is already finishing.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // The screen is fully destroyed before the clock moves on.
        controller.pause().stop().destroy();
        // One virtual second lets the delayed start run against the destroyed screen; the result
        // stays RESULT_CANCELED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }
}
