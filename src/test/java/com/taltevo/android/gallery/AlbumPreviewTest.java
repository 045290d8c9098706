/*
 * Robolectric tests of the album preview screen. One test starts it with a broken JSON argument
 * and expects it to close with the wrong-params toast. The other writes a 37 by 23 PNG into the
 * app's files directory and starts the screen through AlbumPreviewActivity.activeActivity from a
 * plain caller activity. It then polls the main looper until the pager's first page holds a bitmap
 * of that size. Glide and Timber are reset after every test.
 */
package com.taltevo.android.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AlbumPreviewTest {

    @After
    public void tearDown() {
        // Glide keeps the application of the test that first used it
        Glide.tearDown();
        // Removes any logging trees planted while the test ran, so the next test starts with none.
        Timber.uprootAll();
    }

    @Test
    public void aPageAskedForWithBrokenArgumentsClosesWithAToast() throws Exception {
        // The "arg" value stops right after an opening bracket, so it can never parse as JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumPreviewActivity.class)
                .putExtra("launch-mode", "json")
                .putExtra("arg", "{\"group\":[");
        ActivityController<AlbumPreviewActivity> controller = Robolectric.buildActivity(AlbumPreviewActivity.class, intent).setup();
        // Runs the main-looper work still queued after setup, so the finish and the toast have
        // happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().isFinishing());
        assertEquals(controller.get().getString(R.string.toast_wrong_params), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void aLocalPictureIsShown() throws Exception {
        // Resets Glide before the first load too, so it is built for this test's application and
        // not one left over from an earlier test.
        Glide.tearDown();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "local.png");
        // The odd 37 by 23 size lets the width check below tell the decoded file apart from any
        // other drawable.
        ImageIO.write(new BufferedImage(37, 23, BufferedImage.TYPE_INT_RGB), "png", file);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(file.getAbsolutePath()));
        // This only fires an intent from the caller. The test takes it back with
        // getNextStartedActivity and builds the preview from it.
        AlbumPreviewActivity.activeActivity(caller, images, 0);
        ActivityController<AlbumPreviewActivity> controller = Robolectric.buildActivity(AlbumPreviewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();

        ImageView page = (ImageView) ((ViewPager) controller.get().findViewById(R.id.pager)).getChildAt(0);
        // Glide decodes off the main thread. The loop idles the main looper every 10 ms so results
        // are delivered, and gives up after 10 seconds, in which case the asserts below fail.
        long end = System.currentTimeMillis() + 10_000;
        while (!(page.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() == 37)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the picture itself, not the loading placeholder
        Drawable shown = page.getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(37, ((BitmapDrawable) shown).getBitmap().getWidth());
        assertEquals(23, ((BitmapDrawable) shown).getBitmap().getHeight());
        controller.destroy();
    }
}
