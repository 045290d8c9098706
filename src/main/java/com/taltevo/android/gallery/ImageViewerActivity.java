/*
 * Pages through a list of Image values full screen and, in edit mode, removes the page on view.
 * Both static launchers build the same intent, carrying the list, the start position and the from
 * type. onCreate takes the list from saved state when there is one, and from that intent
 * otherwise, so deletions outlive a recreation. The Pages adapter reads mImages on every call.
 * deleteCurrent shrinks that list, posts a copy, sets the result again and puts in a fresh
 * adapter. onSaveInstanceState stores the list and the deleted flag, and onCreate uses the flag to
 * restore the result.
 */
package com.taltevo.android.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Shows pictures full screen, one a page, from the given position. Opened to edit (fromType 2)
 * it can delete the shown picture: the pictures left go to the editor (DeleteImageEvent, and as
 * "images" in the result), and deleting the last closes it.
 */
public class ImageViewerActivity extends AppCompatActivity {
    public static final int FROM_TYPE_EDIT = 2;
    private static final String KEY_IMAGES = "images";
    private static final String KEY_POSITION = "position";
    private static final String KEY_FROM_TYPE = "from_type";
    /**
     * Lives only in saved instance state, never in the launch intent; it records that at least one
     * deletion happened.
     */
    private static final String KEY_DELETED = "deleted";

    /**
     * The one list that the pager, the result intent and the saved state all read; only
     * deleteCurrent changes it.
     */
    private ArrayList<Image> mImages;
    private boolean mDeleted;
    private ViewPager mPager;

    public static void activeActivity(Context context, ArrayList<Image> images, int position, int fromType) {
        Intent intent = intent(context, images, position, fromType);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, for example when called with the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void activeActivityForResult(Activity activity, ArrayList<Image> images, int position, int fromType, int requestCode) {
        activity.startActivityForResult(intent(activity, images, position, fromType), requestCode);
    }

    private static Intent intent(Context context, ArrayList<Image> images, int position, int fromType) {
        return new Intent(context, ImageViewerActivity.class)
                .putParcelableArrayListExtra(KEY_IMAGES, images)
                .putExtra(KEY_POSITION, position)
                .putExtra(KEY_FROM_TYPE, fromType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent because the intent still holds the list from before any
        // deletion.
        mImages = savedInstanceState != null ? savedInstanceState.getParcelableArrayList(KEY_IMAGES)
                : getIntent().getParcelableArrayListExtra(KEY_IMAGES);
        // A null or empty list leaves nothing to show, and the clamp below would give an item
        // index of -1.
        if (mImages == null || mImages.isEmpty()) {
            finish();
            return;
        }
        // A recreated activity starts again with no result set, so the list left after earlier
        // deletions is put back as the result here.
        mDeleted = savedInstanceState != null && savedInstanceState.getBoolean(KEY_DELETED);
        if (mDeleted) {
            setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(KEY_IMAGES, mImages));
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        mPager = new ViewPager(this);
        mPager.setAdapter(new Pages());
        root.addView(mPager);
        // The delete button appears only when the from type equals 2; a missing extra reads as 0,
        // which means view only.
        if (getIntent().getIntExtra(KEY_FROM_TYPE, 0) == FROM_TYPE_EDIT) {
            Button delete = new Button(this);
            delete.setText(R.string.gallery_delete);
            delete.setOnClickListener(v -> deleteCurrent());
            root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
        // Clamps the requested start page into the list's range; with 3 images, 7 becomes 2 and -1
        // becomes 0.
        mPager.setCurrentItem(Math.min(Math.max(getIntent().getIntExtra(KEY_POSITION, 0), 0), mImages.size() - 1));
    }

    private void deleteCurrent() {
        // Pager positions map one to one onto mImages, so the current item is the index to remove.
        mImages.remove(mPager.getCurrentItem());
        mDeleted = true;
        // Subscribers get a copy, so later deletions here do not change a list that has already
        // been posted.
        EventBus.getDefault().post(new DeleteImageEvent(new ArrayList<>(mImages)));
        setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(KEY_IMAGES, mImages));
        // Once the last picture is gone the screen closes rather than show a pager with no pages.
        if (mImages.isEmpty()) {
            finish();
        } else {
            // A new adapter makes every page build again; the default item position keeps old
            // views after a data change, which could leave the removed picture on screen.
            mPager.setAdapter(new Pages());
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(KEY_IMAGES, mImages);
        outState.putBoolean(KEY_DELETED, mDeleted);
    }

    /**
     * Creates one ImageView for each page as the pager asks for it, and uses the view itself as
     * the page key.
     */
    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Holds because instantiateItem returns the very view it added.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Image image = mImages.get(position);
            // An edited copy of the picture, when present, is shown in place of the original path.
            String path = image.editedFilePath != null ? image.editedFilePath : image.urlPath;
            Glide.with(view).load(path).into(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
