/*
 * onCreate reads the count and size limits from the intent and opens the chooser, which happens
 * only on first creation. onActivityResult gathers the picked URIs, copies each through
 * copyToCache and filters the copies by count and size. It then answers with the kept copies and
 * finishes.
 */
package com.taltevo.android.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures for the app: opens the system's picture chooser (several at once when
 * img_request_num allows), copies each picked picture into the app's cache and answers RESULT_OK
 * with them as "files" (Image). At most img_request_num pictures are taken; one larger than
 * img_size_limit bytes is left out with a notice.
 */
public class ImageChooserActivity extends AppCompatActivity {
    public static final String KEY_REQUEST_NUM = "img_request_num";
    public static final String KEY_SIZE_LIMIT = "img_size_limit";
    public static final String KEY_FILES = "files";
    private static final int REQUEST_PICK = 1;

    private int mRequestNum;
    private long mSizeLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or non-positive count becomes 1, e.g. 0 → 1, which also turns off multiple
        // selection below.
        mRequestNum = Math.max(getIntent().getIntExtra(KEY_REQUEST_NUM, 1), 1);
        Object limit = getIntent().getExtras() == null ? null : getIntent().getExtras().get(KEY_SIZE_LIMIT);
        // The limit is taken from any Number, so an int or a long extra both work. Anything else,
        // or no extras, gives 0, which means no size check.
        mSizeLimit = limit instanceof Number ? ((Number) limit).longValue() : 0;
        // After a recreate the chooser is already open, and its result still arrives in
        // onActivityResult, so it is not started again.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mRequestNum > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, a different request code or missing data all end with
        // RESULT_CANCELED.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Several picks arrive as ClipData; a single pick may come only through getData.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Image> files = new ArrayList<>();
        boolean tooLarge = false;
        for (Uri uri : uris) {
            // Stops once mRequestNum pictures are kept. E.g. with a limit of 2 and 5 picks, later
            // URIs are never copied after two pass.
            if (files.size() >= mRequestNum) {
                break;
            }
            File copy = copyToCache(uri);
            if (copy == null) {
                // A picture that cannot be opened or copied is skipped without a notice.
                continue;
            }
            // The size is measured on the copy, so an oversized copy is deleted again before
            // moving on.
            if (mSizeLimit > 0 && copy.length() > mSizeLimit) {
                tooLarge = true;
                copy.delete();
                continue;
            }
            files.add(new Image(copy.getAbsolutePath()));
        }
        // One toast covers any number of oversized pictures.
        if (tooLarge) {
            Toast.makeText(this, R.string.gallery_image_too_large, Toast.LENGTH_SHORT).show();
        }
        // RESULT_OK is sent even when every picture was dropped, with an empty list.
        setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(KEY_FILES, files));
        finish();
    }

    /**
     * Copies the content behind the URI into cache/chosen and returns the new file. Returns null
     * when it fails, deleting the partial file.
     */
    private File copyToCache(Uri uri) {
        File dir = new File(getCacheDir(), "chosen");
        dir.mkdirs();
        String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
        // The millisecond prefix separates copies of the same file name made at different times.
        File copy = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy;
        } catch (IOException | SecurityException e) {
            copy.delete();
            return null;
        }
    }
}
