/*
 * Tests SmartCardActivity under Robolectric. Each test stores card data through CardPreferences on
 * a host activity, starts the card screen with SmartCardActivity.actionActivity, then builds the
 * activity from the intent the host recorded. One test decodes the QR image with ZXing and
 * compares it with SmartCardUtils.getQrCode for the same key. Another lays the window out at a
 * fixed 1080 by 1920 pixels and checks that the codes and tip sit inside the pager. The last shows
 * that with no stored card the screen finishes at once.
 */
package com.taltevo.android.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.card.SmartCardUtils;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import timber.log.Timber;

/** The smart card: the one-time codes of the user's card, shown for the door and the till. */
@RunWith(RobolectricTestRunner.class)
public class SmartCardTest {

    @After
    public void tearDown() {
        Timber.uprootAll();
    }

    /**
     * Copies the ImageView's bitmap into ARGB pixels and runs ZXing's QR reader over them,
     * returning the decoded text. It throws if the drawable is not a BitmapDrawable or no code is
     * found, which fails the test.
     */
    private static String read(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One int per pixel, row by row, with the stride equal to the width; a 200 by 200 bitmap
        // needs 40000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes; a
        // failure to find a code propagates out of read.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void theCardShowsTheOneTimeCodeOfTheUsersKey() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GetUserConfigAfterStartupResponse config = new GetUserConfigAfterStartupResponse();
        config.smartCardInfo = new SmartCardInfo();
        config.smartCardInfo.smartCardId = 5L;
        config.smartCardInfo.smartCardKey = "a2V5LW9mLWNhcmQ=";
        // Stored before the screen starts, since the activity is set up from what the preferences
        // hold.
        CardPreferences.saveUserConfig(host, config);
        CardPreferences.saveSupportAccess(host, true);

        SmartCardActivity.actionActivity(host);
        SmartCardActivity card = Robolectric.buildActivity(SmartCardActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Drains the looper so setup work posted to the main thread completes before checking that
        // the screen did not finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!card.isFinishing());

        ViewPager pager = card.findViewById(R.id.view_pager);
        // The pager's first page holds the card views checked below.
        View page = pager.getChildAt(0);
        assertEquals("我的一卡通", ((TextView) page.findViewById(R.id.tv_title_card)).getText().toString());
        // the codes are drawn on the page's first frame
        page.getViewTreeObserver().dispatchOnPreDraw();
        ImageView qr = page.findViewById(R.id.img_qr);
        assertNotNull(qr.getDrawable());
        // The expected text is computed from the same key with the same utility, so the test
        // checks that the page draws that value rather than a fixed string.
        String expected = SmartCardUtils.getQrCode(card, SmartCardUtils.createKeyTOTP(config.smartCardInfo.smartCardKey),
                null, true, false);
        assertEquals(expected, read(qr));
    }

    /**
     * The xxhdpi qualifier at 360 by 640 dp gives 1080 by 1920 pixels (360 × 3 and 640 × 3), the
     * size measured below.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void withPayAndAccessTheCardShowsBothCodesWithinThePager() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GetUserConfigAfterStartupResponse config = new GetUserConfigAfterStartupResponse();
        config.smartCardInfo = new SmartCardInfo();
        config.smartCardInfo.smartCardId = 5L;
        config.smartCardInfo.smartCardKey = "a2V5LW9mLWNhcmQ=";
        CardPreferences.saveUserConfig(host, config);
        CardPreferences.saveSupportAccess(host, true);
        // Pay and access are both enabled, and the tip asserted below is the text for that
        // combination.
        CardPreferences.saveSupportPay(host, true);

        SmartCardActivity.actionActivity(host);
        SmartCardActivity card = Robolectric.buildActivity(SmartCardActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View decor = card.getWindow().getDecorView();
        // Measures the decor view at exactly 1080 by 1920, as a frame on the configured screen
        // would.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // the codes are drawn on the page's first frame
        decor.getViewTreeObserver().dispatchOnPreDraw();
        // A second measure and layout pass takes in what the pre-draw step drew, so the heights
        // and positions read below reflect the codes.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);

        ViewPager pager = card.findViewById(R.id.view_pager);
        View page = pager.getChildAt(0);
        TextView tip = page.findViewById(R.id.tv_smart_cart_func_tip);
        assertEquals("出示一卡通付款或开门", tip.getText().toString());
        // the card's codes and tip lie within the pager's visible area
        int[] pagerAt = new int[2];
        // Window coordinates: index 0 is x and index 1 is y; only y is compared.
        pager.getLocationInWindow(pagerAt);
        for (View shown : new View[]{page.findViewById(R.id.img_bar), page.findViewById(R.id.img_qr), tip}) {
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            assertTrue(shown.getHeight() > 0);
            // Checks vertical containment: the view's top is at or below the pager's top, and its
            // bottom at or above the pager's bottom. With the pager at y 200 and height 1500, a
            // 400-high view at y 300 (bottom 700) passes, but one at y 1400 (bottom 1800) fails.
            assertTrue(at[1] >= pagerAt[1] && at[1] + shown.getHeight() <= pagerAt[1] + pager.getHeight());
        }
    }

    @Test
    public void withoutACardTheScreenCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SmartCardActivity.actionActivity(host);
        SmartCardActivity card = Robolectric.buildActivity(SmartCardActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // This test saved no card, so the screen finishes during setup.
        assertTrue(card.isFinishing());
    }
}
