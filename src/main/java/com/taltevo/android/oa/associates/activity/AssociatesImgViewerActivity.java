/*
 * Shows a list of image URIs full screen in a swipeable pager, starting at a chosen page, and lets
 * the user save the visible image to external storage. activeActivity packs the list and start
 * index into Intent extras. onCreate reads them in parseArgument before initViews, initData and
 * initListener, because the adapter, loader and counter all read mImages and imageIndex. Saving
 * runs on the app thread pool: the job writes the file through mImageLoader and returns a string
 * resource id, which the completion listener turns into a toast and a media store refresh. Tapping
 * any page closes the viewer.
 */
package com.taltevo.android.oa.associates.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.gallery.ImageLoader;
import com.taltevo.android.oa.associates.utils.OAAssociateUtils;
import com.taltevo.android.oa.filemanager.utils.Md5Utils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageviewer.HackyViewPager;
import com.taltevo.android.sdk.widget.zlimageview.ZlImageView;
import com.taltevo.android.utils.FileConstants;
import com.taltevo.android.manager.ToastManager;

import java.io.File;
import java.util.ArrayList;

public class AssociatesImgViewerActivity extends BaseFragmentActivity {

    /**
     * Extras keys written by activeActivity and read back by parseArgument, so both sides must use
     * the same constants.
     */
    public static final String ACTION_IMAGES = "images";
    public static final String ACTION_IMAGE_INDEX = "image_index";

    public HackyViewPager mViewer;
    public TextView mTvSave;
    public TextView mTvCountLimit;

    /**
     * Longer screen side in pixels, handed to ImageLoader; a 1080x2340 display gives 2340.
     */
    public int mMaxImageSize;
    public int imageIndex;
    public ArrayList<String> mImages;
    public ColorDrawable mBackground;
    public ImageLoader mImageLoader;

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_save) {
                saveOutImage();
            }
        }
    };

    /**
     * The index is passed through unchecked, so the caller must keep it within the list bounds.
     */
    public static void activeActivity(Context context, ArrayList<String> images, int index) {
        Intent intent = new Intent(context, AssociatesImgViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(ACTION_IMAGES, images);
        bundle.putInt(ACTION_IMAGE_INDEX, index);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_associates_image_viewer);
        parseArgument();

        initViews();
        initData();
        initListener();
    }

    /**
     * Without extras, imageIndex stays 0 and mImages stays null; updateTitle copes with the null
     * list by blanking the counter.
     */
    private void parseArgument() {
        mMaxImageSize = Math.max(getResources().getDisplayMetrics().heightPixels, getResources().getDisplayMetrics().widthPixels);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageIndex = bundle.getInt(ACTION_IMAGE_INDEX, 0);
            mImages = bundle.getStringArrayList(ACTION_IMAGES);
        }
        mBackground = new ColorDrawable(getResources().getColor(R.color.bg_associate_image_viewer));
    }

    /**
     * The target name is derived from the current page's URI, so saving the same image twice maps
     * to the same file; an empty URI falls back to the current time as the name source.
     */
    private void saveOutImage() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + FileConstants.PATH_ROOT + "/" + "pic" + "/");
        if (!file.exists()) {
            file.mkdirs();
        }

        //获取图片的文件名
        String image = mImages.get(mViewer.getCurrentItem());
        String uri = Md5Utils.getMd5FileNameByUri(TextUtils.isEmpty(image) ? String.valueOf(System.currentTimeMillis()) : image) + ".jpg";
        String filePath = file.getPath() + "/" + uri;
        showWaitingDialog();
        ThreadPool.Job job = new ThreadPool.Job() {
            @Override
            public Object run(ThreadPool.JobContext jc) {
                // An existing file is not rewritten, and success is judged only by whether the
                // file exists afterwards, so an earlier saved copy also reports success.
                File file = new File(filePath);
                if (!file.exists()) {
                    mImageLoader.saveOut(image, file.getAbsolutePath());
                }

                if (file.exists()) {
                    // Resource ids double as the result code that onFutureDone compares against.
                    return R.string.toast_save_success;
                } else {
                    return R.string.toast_save_fail;
                }
            }
        };

        // On success the file is registered with the media store so galleries can see it, and the
        // toast shows the full path; otherwise the failure string is shown by its id.
        TaltevoApp.getThreadPool().submit(job, new FutureListener<Integer>() {
            @Override
            public void onFutureDone(Future<Integer> future) {
                hideProgressDialog();
                int res = future.get();
                if (R.string.toast_save_success == res) {
                    //刷新系统相册
                    OAAssociateUtils.updateMediaStore(new File(filePath), AssociatesImgViewerActivity.this);
                    ToastManager.showToastLong(AssociatesImgViewerActivity.this, getString(R.string.qrcode_save_to, filePath));
                } else {
                    ToastManager.showToastShort(AssociatesImgViewerActivity.this, future.get());
                }
            }
        }, true);
    }

    /**
     * Walks the tree depth first, detaching background drawable callbacks so they no longer
     * reference their views. The child count is read once and removeAllViews runs only after the
     * loop, so indices stay valid while iterating.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childSize = viewGroup.getChildCount();
            for (int index = 0; index < childSize; index++) {
                View childView = viewGroup.getChildAt(index);
                unbindDrawables(childView);
            }
            viewGroup.removeAllViews();
        }
    }

    @Override
    public void onDestroy() {
        // Tears down the view tree before the superclass finishes destruction.
        unbindDrawables(findViewById(R.id.image_viewer_main_layout));
        System.gc();
        super.onDestroy();
    }

    public void initViews() {
        mViewer = findViewById(R.id.pager);
        mTvCountLimit = findViewById(R.id.tv_count_limit);
        mTvSave = findViewById(R.id.tv_save);
        // The adapter must be set before initData calls setCurrentItem.
        mViewer.setAdapter(new ViewerPagerAdapter());

        mImageLoader = new ImageLoader(this, mMaxImageSize);
        mImageLoader.setCurrentIndex(imageIndex);

        // The background goes on the first child of the content frame, which is the root of the
        // inflated layout.
        ViewGroup container = findViewById(android.R.id.content);
        container.getChildAt(0).setBackgroundDrawable(mBackground);
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }
    }

    public void initData() {
        // The page listener is added later in initListener, so no page-selected callback fires for
        // the initial page; updateTitle is called directly instead.
        mViewer.setCurrentItem(imageIndex);
        updateTitle(imageIndex);
    }

    public void initListener() {
        mTvSave.setOnClickListener(mMildClickListener);
        mViewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTitle(mViewer.getCurrentItem());
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Shows a one-based counter, e.g. "3/7" for index 2 of 7 images; with a null list, or one
     * image or none, the counter is blank.
     */
    private void updateTitle(int index) {
        if (mImages != null && mImages.size() > 1) {
            mTvCountLimit.setText(String.format("%1$d/%2$d", index + 1, mImages.size()));
        } else {
            mTvCountLimit.setText("");
        }
    }

    /**
     * Each page is a freshly inflated item view. instantiateItem returns that view itself, which
     * is why isViewFromObject can compare by identity and destroyItem can cast the object back to
     * a View.
     */
    public class ViewerPagerAdapter extends PagerAdapter {

        private ViewerPagerAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View itemView = inflater.inflate(R.layout.item_associates_image_viewer, container, false);
            ZlImageView zlImageView = itemView.findViewById(R.id.ziv_picture);
            zlImageView.setConfig(new ZlImageView.Config(3));
            zlImageView.setMultiple(1.5f);
            zlImageView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // A tap anywhere on the picture closes the viewer.
                    finish();
                }
            });
            zlImageView.setImageUrl(mImages.get(position));
            container.addView(itemView);
            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
