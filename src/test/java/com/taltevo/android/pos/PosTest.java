/*
 * Each test loads a WebViewActivity, takes the Java object registered as taltevoAndroidBridge, and
 * calls its pos feature with a JSON batch of actions and matching params. The pos helper waits for
 * the page callback that carries the call's id and returns that JavaScript. written() reads back
 * every byte the SDK sent to the serial port, which the SerialLink shadow redirects to a temp file
 * made fresh for each test. Expected bytes are built with frame(), so each test checks both the
 * answer's code or message and the exact frames.
 */
package com.taltevo.android.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.landetia.sdk.STSerialPort;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.browser.ui.WebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The page's POS calls (the bridge's "android.api.pos" feature) on the landetia device: its cash
 * drawer, customer display and receipt printer share one serial link, here a file that records
 * the frames written to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PosTest.SerialLink.class, instrumentedPackages = "com.landetia.sdk")
public class PosTest {
    /** The device's serial link: the frames go to a file instead of /dev/ttyMT1. */
    @Implements(value = STSerialPort.class, isInAndroidSdk = false)
    public static class SerialLink {
        /**
         * A temp file set in setUp. It is static because the shadow's openPort is static and has
         * no other way to reach the test.
         */
        static File device;
        /**
         * Every stream opened by openPort. The SDK writes to their descriptors, and they are kept
         * so tearDown can close them.
         */
        static final List<FileOutputStream> open = new ArrayList<>();

        @Implementation
        protected static void __staticInitializer__() {
            // no native library to load
        }

        @Implementation
        protected static FileDescriptor openPort(String path, int baudrate, int flags) throws IOException {
            // Opened in append mode, so each opening of the port writes after what earlier ones
            // wrote; the path, baud rate and flags are ignored.
            FileOutputStream out = new FileOutputStream(device, true);
            open.add(out);
            // The SDK gets a real descriptor of the temp file, so its writes land there byte for
            // byte.
            return out.getFD();
        }
    }

    private MyWebView webView;
    private Bridge bridge;
    /**
     * Callback id of the last call. It starts at 0 in each test's fresh instance and grows by one
     * per pos call.
     */
    private int cbId;

    @Before
    public void setUp() throws Exception {
        SerialLink.device = File.createTempFile("ttyMT1", null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // redirect starts WebViewActivity from the host; the test builds it from the captured
        // intent.
        UrlHandler.redirect(host, "http://127.0.0.1:1/pos.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Idling lets the fragment attach and create its web view before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        webView = ((WebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
        // The tests call the page's bridge object directly, bypassing any script.
        bridge = (Bridge) shadowOf(webView).getJavascriptInterface("taltevoAndroidBridge");
    }

    @After
    public void tearDown() throws IOException {
        for (FileOutputStream out : SerialLink.open) {
            out.close();
        }
        SerialLink.open.clear();
        Timber.uprootAll();
    }

    /** Runs the page's batch of actions and returns the page's answer. */
    private String pos(String actionsAndParams) throws InterruptedException {
        // A new id per call, so a callback left over from an earlier call is never taken as this
        // call's answer.
        cbId++;
        // vendorId 0 selects the device family under test, and the caller's actions and params are
        // spliced into arg.
        bridge.indirect(true, "android.api.pos", "pos", "{\"cbId\":" + cbId + ",\"arg\":{\"vendorId\":0," + actionsAndParams + "}}");
        long end = System.currentTimeMillis() + 10_000;
        String js = null;
        while (js == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            js = shadowOf(webView).getLastEvaluatedJavascript();
            // Any evaluated script that isn't this call's callback counts as no answer yet, and
            // polling goes on for up to ten seconds.
            if (js != null && !js.startsWith("taltevo$callback.on('" + cbId + "',")) {
                js = null;
            }
            Thread.sleep(10);
        }
        assertNotNull("the page got no answer", js);
        return js;
    }

    /** A frame of the link: FE, length, device type, opcode, payload, XOR of all but FE. */
    private static byte[] frame(int type, int opcode, int... payload) {
        // Five header bytes plus the checksum. For example, frame(4, 1) with no payload is FE 00
        // 00 04 01 05, where the last byte is 00^00^04^01.
        byte[] frame = new byte[payload.length + 6];
        frame[0] = (byte) 0xFE;
        // The length counts only the payload and is big-endian over two bytes.
        frame[1] = (byte) (payload.length >> 8);
        frame[2] = (byte) payload.length;
        frame[3] = (byte) type;
        frame[4] = (byte) opcode;
        for (int i = 0; i < payload.length; i++) {
            frame[5 + i] = (byte) payload[i];
        }
        byte xor = 0;
        // The XOR runs from the length's high byte through the last payload byte, leaving out FE
        // and the checksum slot itself.
        for (int i = 1; i < frame.length - 1; i++) {
            xor ^= frame[i];
        }
        frame[frame.length - 1] = xor;
        return frame;
    }

    private static byte[] written() throws IOException {
        return Files.readAllBytes(SerialLink.device.toPath());
    }

    @Test
    public void theCashDrawerIsOpened() throws Exception {
        String answer = pos("\"actions\":[\"CDOpen\"],\"params\":[{}]");
        assertTrue(answer, answer.contains("\"code\":0"));
        // the open command of the drawer (device 4), in a frame of ten bytes
        byte[] open = new byte[10];
        // The six bytes of frame(4, 1) followed by four zero bytes.
        System.arraycopy(frame(4, 1), 0, open, 0, 6);
        assertArrayEquals(open, written());
    }

    @Test
    public void theCustomerDisplayShowsTheText() throws Exception {
        // Params line up with actions by position, so the text fields sit in the second object.
        String answer = pos("\"actions\":[\"DMLForceOpen\",\"DMLWriteString\",\"DMLDisplay\"],"
                + "\"params\":[{},{\"text_utf8\":\"AB\",\"line\":1,\"xOffset\":2,\"yOffset\":3,\"font\":4},{}]");
        assertTrue(answer, answer.contains("\"code\":0"));
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // the text command of the display (device 3): opcode 1, the text's length and bytes,
        // then the four numbers as the SDK takes them, then the show command (opcode 4)
        expected.write(frame(3, 111, 1, 0, 2, 'A', 'B', 0, 1, 0, 2, 0, 3, 4));
        expected.write(frame(3, 111, 4));
        // The text frame's payload is twelve bytes, so its header reads FE 00 0C 03 6F. Line,
        // xOffset and yOffset each fill two bytes, high byte first, and font fills one.
        // DMLForceOpen adds no bytes.
        assertArrayEquals(expected.toByteArray(), written());
    }

    @Test
    public void anActionWithoutItsParamsOrWithAParamOfAnotherTypeFailsTheCall() throws Exception {
        // A null param, and below a string where the brightness number goes, both fail the action
        // with its name in the message.
        String answer = pos("\"actions\":[\"DMLSetBrightness\"],\"params\":[null]");
        assertTrue(answer, answer.contains("方法调用失败: DMLSetBrightness"));

        answer = pos("\"actions\":[\"DMLSetBrightness\"],\"params\":[{\"n\":\"bright\"}]");
        assertTrue(answer, answer.contains("方法调用失败: DMLSetBrightness"));
    }

    @Test
    public void aPictureWithoutItsDataUrlHeadFailsAndTheNextOneIsDrawn() throws Exception {
        // %s sets what comes before the base64 body: empty on the first call, the JPEG data URL
        // head on the second.
        String picture = "{\"x\":0,\"y\":0,\"w\":8,\"h\":8,\"jpegBase64\":\"%s/9j/4AAQ\"}";
        String answer = pos("\"actions\":[\"DMLDrawJPEG\"],\"params\":[" + String.format(picture, "") + "]");
        assertTrue(answer, answer.contains("方法调用失败: DMLDrawJPEG"));

        answer = pos("\"actions\":[\"DMLDrawJPEG\"],\"params\":[" + String.format(picture, "data:image/jpeg;base64,") + "]");
        assertTrue(answer, answer.contains("\"code\":0"));
    }

    @Test
    public void theReceiptPrinterGetsTheEscCommands() throws Exception {
        // EPCmd sends the esccmd numbers unchanged as the payload of a single printer frame
        // (device 2, opcode 111).
        String answer = pos("\"actions\":[\"EPForceOpen\",\"EPCmd\"],\"params\":[{},{\"esccmd\":[27,64,10]}]");
        assertTrue(answer, answer.contains("\"code\":0"));
        assertArrayEquals(frame(2, 111, 27, 64, 10), written());
    }

    @Test
    public void aBatchStopsAtAnUnknownActionUnmatchedParamsOrAnUnsupportedDevice() throws Exception {
        // Nope stops the batch with status -1 and its name, and the EPCmd after it never reaches
        // the link.
        String answer = pos("\"actions\":[\"EPForceOpen\",\"Nope\",\"EPCmd\"],\"params\":[{},{},{\"esccmd\":[27]}]");
        assertTrue(answer, answer.contains("\"status\":-1") && answer.contains("没有此方法: Nope"));
        assertArrayEquals(new byte[0], written());

        // One action with two params: the two counts must match.
        answer = pos("\"actions\":[\"CDOpen\"],\"params\":[{},{}]");
        assertTrue(answer, answer.contains("actions与params参数元素个数不相等"));

        // a device family that the app has no driver for
        bridge.indirect(true, "android.api.pos", "pos", "{\"cbId\":9,\"arg\":{\"vendorId\":7,\"actions\":[\"CDOpen\"],\"params\":[{}]}}");
        shadowOf(Looper.getMainLooper()).idle();
        // Read after a single idle, with no polling.
        answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("taltevo$callback.on('9',") && answer.contains("暂不支持"));
    }
}
