/*
 * Robolectric tests for the picture chooser and the picture viewer. The first test opens
 * ImageChooserActivity with a requested count and a size limit, hands back a multi-pick result and
 * checks which pictures come back, in what order, and that each is a copy. The second test opens
 * the viewer in edit mode, deletes a picture, recreates the activity and checks that the deletion
 * is still in effect. Test pictures are zero-filled files that picture writes into the app's files
 * directory.
 */
package com.taltevo.android.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.gallery.module.Image;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class ImageChooserTest {

    @After
    public void tearDown() {
        // Any Timber trees planted while a test ran are removed, so logging set up in one test
        // does not carry into the next.
        Timber.uprootAll();
    }

    /**
     * Writes size zero bytes to a file of that name under getFilesDir and returns the file's URI.
     * Calling it again with the same name rewrites the same file, so the path it returns can be
     * compared against a path that was handed back.
     */
    private static Uri picture(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void picksAreCopiedInAndHandedBackUpToTheRequestedNumber() throws Exception {
        // Two pictures are asked for, with a 1000 limit: the 5000-byte pick below is over it, and
        // the 10, 20 and 30-byte picks are under it.
        Intent request = new Intent(RuntimeEnvironment.getApplication(), ImageChooserActivity.class)
                .putExtra("img_request_num", 2)
                .putExtra("img_size_limit", 1000L);
        ActivityController<ImageChooserActivity> controller = Robolectric.buildActivity(ImageChooserActivity.class, request).setup();
        ShadowActivity shadow = shadowOf(controller.get());
        // setup() runs the activity through onResume, so the pick request must already have been
        // started by then.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // Picks in order a (10), big (5000), b (20), c (30): big is dropped for size, a and b fill
        // the two asked for, and c is never taken.
        ClipData clip = ClipData.newRawUri("a", picture("a.jpg", 10));
        clip.addItem(new ClipData.Item(picture("big.jpg", 5000)));
        clip.addItem(new ClipData.Item(picture("b.jpg", 20)));
        clip.addItem(new ClipData.Item(picture("c.jpg", 30)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, picked);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<Image> files = shadow.getResultIntent().getParcelableArrayListExtra("files");
        // the one over the size limit is left out, and no more than two are taken
        assertEquals(2, files.size());
        assertTrue(files.get(0).urlPath.endsWith("a.jpg"));
        assertTrue(files.get(1).urlPath.endsWith("b.jpg"));
        // A path that differs from the source file's path shows the picture was copied in. The
        // next line checks that the copy kept all 10 bytes.
        assertNotEquals(picture("a.jpg", 10).getPath(), files.get(0).urlPath);
        assertEquals(10, new File(files.get(0).urlPath).length());
    }

    @Test
    public void aPictureDeletedInTheViewerStaysDeletedWhenTheScreenIsMadeAgain() throws Exception {
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image("a.jpg", "/pictures/a.jpg"));
        images.add(new Image("b.jpg", "/pictures/b.jpg"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The viewer is launched from a plain host activity at index 0 in edit mode, and the
        // intent it starts is captured to build the viewer.
        ImageViewerActivity.activeActivityForResult(host, images, 0, ImageViewerActivity.FROM_TYPE_EDIT, 2);
        ActivityController<ImageViewerActivity> viewer = Robolectric.buildActivity(ImageViewerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // Child 0 of the layout root is the ViewPager, as the cast below shows. Child 1 is the
        // control whose click deletes the picture on show, a.jpg.
        ViewGroup root = (ViewGroup) ((ViewGroup) viewer.get().findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();

        // the device is turned
        viewer.recreate();
        // Recreating the activity makes new views, so the root is looked up again on the new
        // instance rather than reused.
        root = (ViewGroup) ((ViewGroup) viewer.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, ((ViewPager) root.getChildAt(0)).getAdapter().getCount());
        // The result intent still lists only b.jpg, so the deletion survived the recreate.
        ArrayList<Image> left = shadowOf(viewer.get()).getResultIntent().getParcelableArrayListExtra("images");
        assertEquals(1, left.size());
        assertEquals("/pictures/b.jpg", left.get(0).urlPath);
        viewer.destroy();
    }
}
