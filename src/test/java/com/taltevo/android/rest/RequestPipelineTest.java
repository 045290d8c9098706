package com.taltevo.android.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.rest.region.ListChildRequest;
import com.taltevo.android.rest.region.ListRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.RegionDTO;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest {

    private static final String API = "/family/listOwningFamilyMembers";

    private final StandInServer server = new StandInServer(null);
    private Application app;

    /**
     * Written by the callback. response and errorCode start null in each test's fresh instance and
     * are never reset; send resets state.
     */
    private RestResponseBase response;
    private Integer errorCode;
    private RestRequestBase.RestState state;

    private final RestCallback callback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
            response = restResponse;
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int code, String message) {
            errorCode = code;
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            state = restState;
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        String base = server.start(0);
        // what StaticUtils.setServerBase hands the network layer
        Preferences.initialize(app, base, TaltevoApp.getBuildConfigs().prefix, "pipeline-test");
    }

    @After
    public void tearDown() {
        server.stop();
        // each test's application plants its tree again
        Timber.uprootAll();
    }

    /**
     * A family request for id 42, which the first test expects to find as the id parameter.
     */
    private void send() throws InterruptedException {
        ListOwningFamilyMembersCommand command = new ListOwningFamilyMembersCommand();
        command.setId(42L);
        send(new ListOwningFamilyMembersRequest(app, command));
    }

    /**
     * state is cleared first so a DONE from an earlier send can't end this wait. After ten seconds
     * the loop gives up and leaves the failure to the caller's assertions.
     */
    private void send(RestRequestBase request) throws InterruptedException {
        state = null;
        request.setRestCallback(callback);
        RestRequestManager.addRequest(request.call(), this);
        long end = System.currentTimeMillis() + 10_000;
        while (state != RestRequestBase.RestState.DONE && state != RestRequestBase.RestState.QUIT
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void commandGoesSignedToTheServerAndTheReplyComesBackTyped() throws Exception {
        server.respond(API, "[{\"id\":7,\"memberName\":\"Li\",\"memberUid\":9}]");

        send();

        StandInServer.Request sent = server.lastRequest(API);
        assertNotNull(sent);
        // The request path carries the /evh prefix ahead of the API path.
        assertEquals("/evh" + API, sent.path);
        assertEquals("42", sent.params.get("id"));
        // Only the signature's presence is checked here; the signing itself is tested separately.
        assertNotNull(sent.params.get("signature"));

        assertEquals(RestRequestBase.RestState.DONE, state);
        assertTrue(response instanceof ListOwningFamilyMembersRestResponse);
        ListOwningFamilyMembersRestResponse typed = (ListOwningFamilyMembersRestResponse) response;
        assertEquals("Li", typed.getResponse().get(0).getMemberName());
        assertEquals(Long.valueOf(9), typed.getResponse().get(0).getMemberUid());
        assertNull(errorCode);
    }

    @Test
    public void anErrorEnvelopeReachesTheCallbackAsAnErrorOfAnAnsweredRequest() throws Exception {
        // An error envelope with code 10001 in place of a reply.
        server.fail(API, 10001, "no such family");

        send();

        // The request still ends DONE. An answered error goes to onRestError with its code, and no
        // response is delivered.
        assertEquals(RestRequestBase.RestState.DONE, state);
        assertEquals(Integer.valueOf(10001), errorCode);
        assertNull(response);
    }

    @Test
    public void regionListsWithUnnamedEntriesComeBackSortedByPinyin() throws Exception {
        // 32 regions, nine of them without a pinyin name
        String names = "kbvr_w_ku_i___xs_j_yebq_bibfvdlm";
        // Each underscore becomes an empty pinyinName and every other character a one-letter name,
        // with ids 0 to 31. Sorted, the nine empty names take indexes 0 to 8; b, the smallest
        // letter present, lands at 9 and y, the largest, at 31.
        StringBuilder regions = new StringBuilder("[");
        for (int i = 0; i < names.length(); i++) {
            regions.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"pinyinName\":\"")
                    .append(names.charAt(i) == '_' ? "" : names.substring(i, i + 1)).append("\"}");
        }
        server.respond("/region/list", regions + "]");
        server.respond("/region/listChildren", regions + "]");
        // Both request kinds get the same 32 regions and must return them in the same order.
        ListRequest list = new ListRequest(app, new ListRegionCommand());
        ListChildRequest children = new ListChildRequest(app, new ListRegionCommand());

        send(list);
        send(children);

        for (List<RegionDTO> sorted : Arrays.asList(list.getRegionDTOs(), children.getRegionDTOs())) {
            assertEquals(32, sorted.size());
            assertEquals("", sorted.get(8).getPinyinName());
            assertEquals("b", sorted.get(9).getPinyinName());
            assertEquals("y", sorted.get(31).getPinyinName());
        }
    }

    @Test
    public void aKeyInTheGeneratedUrlSafeFormSignsWithItsBytes() throws Exception {
        byte[] key = {(byte) 0xfb, (byte) 0xef, (byte) 0xbe, (byte) 0xff, (byte) 0xff, (byte) 0xff, 1, 2, 3};
        Map<String, String> params = new HashMap<>();
        params.put("id", "42");
        params.put("name", "Li");

        // The key goes in as URL-safe Base64 text, but the expected signature is HMAC-SHA1 over
        // its raw bytes, so the helper must read that form back to the same bytes.
        String signature = SignatureHelper.computeSignature(params, Base64.encodeToString(key, Base64.URL_SAFE));

        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        // The signed text is each key followed by its value, keys in alphabetical order, with no
        // separators: id42nameLi.
        mac.update("id42nameLi".getBytes("UTF-8"));
        // NO_WRAP, so the expected signature has no line break.
        assertEquals(Base64.encodeToString(mac.doFinal(), Base64.NO_WRAP), signature);
    }

    @Test
    public void noReplyEndsTheRequestInQuit() throws Exception {
        // Stopped before sending, so the request gets no reply at all.
        server.stop();

        send();

        // No reply ends in QUIT rather than DONE, and no response is delivered.
        assertEquals(RestRequestBase.RestState.QUIT, state);
        assertNull(response);
    }
}
