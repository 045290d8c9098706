/*
 * Full-screen image viewer that pages through a list of images. The list comes either as a
 * parcelable list with a start index or, when the launch-mode extra is json, from a JSON argument.
 * initData builds the list, picks the start page, installs a pager adapter that makes one zoomable
 * view per page, and sets up the indicator and an image loader sized to the longer screen side. A
 * tap closes the viewer. A long press offers to save the current image in the background or to
 * decode a QR code from it, with decoded text cached per page.
 */
package com.taltevo.android.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import androidx.viewpager.widget.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageviewer.HackyViewPager;
import com.taltevo.android.sdk.widget.imageviewer.PhotoViewCompat;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.CodeUtils;
import com.taltevo.android.support.qrcode.Decoder;
import com.taltevo.android.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class AlbumPreviewActivity extends BaseFragmentActivity {

    private static final String TAG = AlbumPreviewActivity.class.getSimpleName();
    /**
     * These extra keys are written by activeActivity and read back by the non-JSON branch of
     * initData.
     */
    public static final String ACTION_IMAGES = "images";
    public static final String ACTION_IMAGE_INDEX = "image_index";
    private HackyViewPager mViewer;
    private CyclicCirclePageIndicator mIndicator;

    private BottomDialog mBottomDialog;
    private ArrayList<Image> mImages;
    private int imageIndex;
    private ImageLoader mImageLoader;

    private int mMaxImageSize;

    // Decoded QR code content cached per page index
    private SparseArray<String> mQrCodeList = new SparseArray<>();

    public static void activeActivity(Context context, ArrayList<Image> images, int index) {
        Intent intent = new Intent(context, AlbumPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(AlbumPreviewActivity.ACTION_IMAGES, images);
        bundle.putInt(AlbumPreviewActivity.ACTION_IMAGE_INDEX, index);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Entry to view a single picture.
     *
     * @param url url of the picture
     */
    public static void activeActivity(Context context, String url) {
        AlbumPreviewActivity.activeActivity(context, new Image(url));
    }

    /**
     * Wraps one image in a one-item list that starts at index 0, which hides the page indicator.
     */
    public static void activeActivity(Context context, Image image) {
        ArrayList<Image> images = new ArrayList<Image>(1);
        images.add(image);
        AlbumPreviewActivity.activeActivity(context, images, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, so it runs even before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_album_preview);
        initViews();
        initData();
        initListener();
    }

    public void initViews() {
        mViewer = (HackyViewPager) findViewById(R.id.pager);
        mIndicator = (CyclicCirclePageIndicator) findViewById(R.id.indicator);
    }

    public void initData() {
        Intent intent = getIntent();
        // In JSON mode the arg extra holds an object with an optional url, a group array of image
        // urls and an optional index.
        if ("json".equalsIgnoreCase(intent.getStringExtra("launch-mode"))) {
            try {
                JSONObject object = new JSONObject(intent.getStringExtra("arg"));

                mImages = new ArrayList<Image>();
                final String url = object.getString("url", null);
                JSONArray arr = object.getJSONArraySecurity("group");
                int size = arr.length();
                for (int i = 0; i < size; i++) {
                    mImages.add(new Image(arr.getString(i)));
                }
                // An empty group that has a url falls back to a one-image list of that url.
                if (mImages.size() == 0 && url != null) {
                    mImages.add(new Image(url));
                }

                imageIndex = object.getInt("index", 0);
                // When the url differs from the image at the given index, the index becomes the
                // url's position in the group, or -1 if it is absent. For example, group [a,b,c]
                // with index 0 and url c gives index 2.
                if (url != null && imageIndex >= 0 && imageIndex < mImages.size()) {
                    // double check
                    if (!url.equals(mImages.get(imageIndex).urlPath)) {
                        imageIndex = -1;
                        for (int i = 0; i < mImages.size(); i++) {
                            if (url.equals(mImages.get(i).urlPath)) {
                                imageIndex = i;
                                break;
                            }
                        }
                    }
                }
                // A value of -1 here comes from a url that is absent from the group, or from a
                // negative index in the JSON.
                if (imageIndex < 0) {
                    ToastManager.showToastShort(this, R.string.toast_wrong_params);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastManager.showToastShort(this, R.string.toast_wrong_params);
                finish();
                return;
            }
        } else {
            mImages = intent.getParcelableArrayListExtra(ACTION_IMAGES);
            imageIndex = intent.getIntExtra(ACTION_IMAGE_INDEX, 0);
        }

        mViewer.setAdapter(new ViewerPagerAdapter());

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        mMaxImageSize = Math.max(getResources().getDisplayMetrics().heightPixels, getResources().getDisplayMetrics().widthPixels);
        mImageLoader = new ImageLoader(this, mMaxImageSize);

        mImageLoader.setCurrentIndex(imageIndex);

        // A single image hides the indicator. Otherwise the indicator is bound to the pager at the
        // start index.
        if (mImages.size() == 1) {
            mIndicator.setVisibility(View.GONE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.setCount(mImages.size());
            mIndicator.setViewPager(mViewer, imageIndex);
        }
    }

    public void initListener() {
    }


    @Override
    protected void onDestroy() {
        // mImageLoader is null when the JSON branch returned early, so this check covers that
        // case.
        if (mImageLoader != null) {
            mImageLoader.clearCache();
        }
        // Detaches drawable callbacks and child views from the root layout before the activity is
        // torn down.
        unbindDrawables(findViewById(R.id.image_viewer_main_layout));
        System.gc();
        super.onDestroy();
    }

    private void handleSave(final boolean isGif) {
        // The dialog is built on the first long press and reused after that.
        if (mBottomDialog == null) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(0, R.string.button_save_img, 0));
            items.add(new BottomDialogItem(1, R.string.button_scan_qrcode, 0));
            mBottomDialog = new BottomDialog(this, items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    // The ids 0 and 1 match the two items added above.
                    switch (item.id) {
                        case 0:
                            saveOutImage(isGif);
                            break;
                        case 1:
                            scanQrCode();
                            break;
                    }
                }
            });
        }
        mBottomDialog.show();
    }

    private String transformPath(String urlPath) {

        // Only urls starting with http and containing .thumbnail. are rewritten, so
        // a.thumbnail.jpg becomes a.jpg and the full image loads.
        String imageStatusPattern = ".thumbnail.";
        if (urlPath != null) {
            if (urlPath.startsWith("http") && urlPath.contains(".thumbnail.")) {
                urlPath = urlPath.replaceAll(imageStatusPattern, ".");
            }
        }

        return urlPath;
    }

    private void handleQRCode(int pos, String qrcodeInfo) {
        // Non-empty text is cached for the page and then routed. Router urls open in the app,
        // other urls go to UrlHandler, and anything else goes to the decoder, with a toast if the
        // decoder declines it.
        if (!Utils.isNullString(qrcodeInfo)) {
            mQrCodeList.append(pos, qrcodeInfo);
            final String uri = decodeQrCodeInfo(qrcodeInfo);
            if (CaptureActivity.isRouterUrl(uri)) {
                Router.open(this, uri);
            } else if (CaptureActivity.isUrl(uri)) {
                UrlHandler.redirect(this, uri);
            } else {
                if (!Decoder.getInstance().handleResult(this, qrcodeInfo)) {
                    ToastManager.show(this, R.string.unsupport_qrcode);
                }
            }
        } else {
            ToastManager.showToastShort(this, R.string.scan_qrcode_fail);
        }
    }

    private void scanQrCode() {
        final int index = mViewer.getCurrentItem();
        // A cached result skips reloading and re-decoding the bitmap.
        if (mQrCodeList.get(index) != null) {
            handleQRCode(index, mQrCodeList.get(index));
        } else {
            String urlPath = transformPath(mImages.get(index).urlPath);
            // The page index is captured before the asynchronous load, so a page change during
            // loading does not shift the cache slot or the image decoded.
            Glide.with(this).asBitmap().load(urlPath).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    String qrcodeInfo = Decoder.getInstance().handleQRCodeFormPhoto(resource);
                    handleQRCode(index, qrcodeInfo);
                }
            });
        }
    }

    private String decodeQrCodeInfo(String qrcodeInfo) {
        ELog.d(TAG, "decodeQrCodeInfo, String = " + qrcodeInfo);
        try {
            // Text that looks like Base64 is decoded before routing. If decoding throws
            // IllegalArgumentException, the original text is returned. The cache and the decoder
            // fallback still receive the undecoded text.
            if (CodeUtils.isBase64String(qrcodeInfo)) {
                qrcodeInfo = CodeUtils.base64ToString(qrcodeInfo);
                ELog.d(TAG, "isBase64String = true, afterDecode = " + qrcodeInfo);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return qrcodeInfo;
    }


    private void saveOutImage(boolean isGif) {
        File mFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/taltevo/Android_FcvcPark//pic/");
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        // The file name is the current time in milliseconds, with .gif or .jpg chosen by the flag
        // passed in from the long press.
        final String outPath = mFile.getPath() + "/" + System.currentTimeMillis() + (isGif ? ".gif" : ".jpg");
        showWaitingDialog();
        // The job runs on the app thread pool. It rereads the current page, has the loader write
        // that image to outPath, and returns a string resource id. Success is judged only by the
        // file existing afterwards, and the media-scan broadcast makes the file visible to gallery
        // apps.
        ThreadPool.Job<Integer> job = new ThreadPool.Job<Integer>() {
            @Override
            public Integer run(ThreadPool.JobContext jc) {
                File out = new File(outPath);
                int result;
                String urlPath = transformPath(mImages.get(mViewer.getCurrentItem()).urlPath);
                mImageLoader.saveOut(urlPath, out.getAbsolutePath());
                if (out.exists()) {
                    result = R.string.toast_save_success;
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(FileProviderUtil.fromFile(AlbumPreviewActivity.this, out));
                    sendBroadcast(intent);
                } else {
                    result = R.string.toast_save_fail;
                }
                return result;
            }
        };
        // The listener hides the waiting dialog and shows a toast. The success message includes
        // the output path.
        TaltevoApp.getThreadPool().submit(job, new FutureListener<Integer>() {
            @Override
            public void onFutureDone(Future<Integer> future) {
                hideProgressDialog();
                if (R.string.toast_save_success == future.get()) {
                    ToastManager.showToastLong(AlbumPreviewActivity.this, getString(R.string.qrcode_save_to, outPath));
                } else {
                    ToastManager.showToastShort(AlbumPreviewActivity.this, future.get().intValue());
                }
            }
        }, true);
    }

    /**
     * Recursively clears background drawable callbacks, so the drawables stop referencing their
     * views, then empties each group after its children are processed.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * Pages are created on demand, one PhotoViewCompat each, and removed when the pager destroys
     * them. The view itself serves as the page key in isViewFromObject.
     */
    private class ViewerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Image image = mImages.get(position);
            String urlPath = transformPath(image.urlPath);
            PhotoViewCompat view = new PhotoViewCompat(AlbumPreviewActivity.this);
            view.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });

            // A GIF view is added to the container before loading and then loaded by loadGif with
            // a loading indicator. Other images load as a bitmap at original size, at high
            // priority, with a placeholder.
            if (isGifImage(image)) {
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        handleSave(true);
                        return true;
                    }
                });
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                loadGif(view, urlPath);

            } else {
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        handleSave(false);
                        return true;
                    }
                });
                Glide.with(AlbumPreviewActivity.this).asBitmap().load(urlPath).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .priority(Priority.HIGH)
                        .placeholder(R.drawable.img_ecard_loading)
                        .into(view);
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Checks the file name first, then the url, ignoring case, so a name ending in .GIF counts.
     */
    private boolean isGifImage(Image image) {
        return image != null && (
                !Utils.isNullString(image.fileName) && image.fileName.toLowerCase().endsWith(".gif")
                        || !Utils.isNullString(image.urlPath) && image.urlPath.toLowerCase().endsWith(".gif"));
    }

    /**
     * Loads through the application context rather than the activity. DATA keeps the original
     * downloaded bytes in the disk cache. The loading flag is set on start and cleared on success
     * or failure.
     */
    private void loadGif(final PhotoViewCompat targetView, String urlPath) {
        Glide.with(getApplicationContext())
                .load(urlPath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new DrawableImageViewTarget(targetView) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> animation) {
                        super.onResourceReady(resource, animation);
                        targetView.setLoading(false);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        targetView.setLoading(true);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        targetView.setLoading(false);
                    }
                });
    }

}
