/*
 * ImageView that loads a bitmap by URL through the app's ImageLoader. setImageUrl and every layout
 * pass call loadImageIfNecessary. It waits until the view has a size and skips a URL already
 * requested; otherwise it cancels the old request, shows the default image and asks for a size
 * given by requestSize. The live request is held in mImageContainer; cancel, a new URL or
 * detaching from the window clears it, and a later layout starts the load again.
 */
package com.taltevo.android.volley.framwork.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

/**
 * 按网址显示图片的 ImageView：图片经 ImageLoader 按视图大小加载（Config 可再缩小，setImageMaxWidth/Height
 * 可指定上限，0 为原图），加载中显示默认图，失败显示错误图；视图离开窗口时取消加载。
 */
public class NetworkImageView extends AppCompatImageView {

    /** 加载时请求的大小为视图大小除以 sampleSize（1 为视图大小）。 */
    public static class Config {
        public final int sampleSize;

        public Config(int sampleSize) {
            // Clamped to at least 1, so requestSize never divides by zero; 0 or negative values
            // mean the full view size.
            this.sampleSize = Math.max(1, sampleSize);
        }
    }

    public interface OnImageLoadListener {
        void onImageLoadSucces(Bitmap bitmap);
    }

    private String mUrl;
    private int mDefaultImageId;
    private int mErrorImageId;
    private ImageLoader mImageLoader;
    private ImageContainer mImageContainer;
    private Config mConfig;
    /**
     * -1 means unset, so requestSize uses the view size; 0 asks for the full-size image.
     */
    private int mMaxWidth = -1;
    private int mMaxHeight = -1;
    private OnImageLoadListener mOnImageLoadListener;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url, ImageLoader imageLoader) {
        mUrl = url;
        mImageLoader = imageLoader;
        // false because this call is outside layout; if the view has no size yet, nothing loads
        // until onLayout.
        loadImageIfNecessary(false);
    }

    public void setDefaultImageResId(int defaultImage) {
        // Takes effect on the next load; an image already shown is not replaced.
        mDefaultImageId = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
        mErrorImageId = errorImage;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    /** 请求图片的最大宽度；0 为不限。 */
    public void setImageMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    /** 请求图片的最大高度；0 为不限。 */
    public void setImageMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    public void setOnImageLoadListener(OnImageLoadListener listener) {
        mOnImageLoadListener = listener;
    }

    private int requestSize(int explicit, int viewSize, boolean wrapContent) {
        // Example: with no maximum set, a view width of 600 and sampleSize 2 request width 300,
        // while wrap_content requests 0, the original size.
        if (explicit >= 0) {
            return explicit;
        }
        if (wrapContent) {
            return 0;
        }
        return mConfig == null ? viewSize : viewSize / mConfig.sampleSize;
    }

    private void loadImageIfNecessary(final boolean isInLayoutPass) {
        int width = getWidth();
        int height = getHeight();
        ViewGroup.LayoutParams params = getLayoutParams();
        boolean wrapWidth = params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean wrapHeight = params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT;
        // Not laid out yet and not wrap_content: wait for the layout pass.
        if (width == 0 && height == 0 && !(wrapWidth && wrapHeight)) {
            return;
        }
        // With no URL or no loader, any running request is dropped and the default image is shown.
        if (TextUtils.isEmpty(mUrl) || mImageLoader == null) {
            cancel();
            showDefault();
            return;
        }
        // Same URL already requested, whether still loading or loaded: keep it, so repeated layout
        // passes do not restart the load.
        if (mImageContainer != null && mUrl.equals(mImageContainer.getRequestUrl())) {
            return;
        }
        cancel();
        showDefault();
        int maxWidth = requestSize(mMaxWidth, width, wrapWidth);
        int maxHeight = requestSize(mMaxHeight, height, wrapHeight);
        mImageContainer = mImageLoader.get(mUrl, new ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Without an error image the default image set before the request stays.
                if (mErrorImageId != 0) {
                    setImageResource(mErrorImageId);
                }
            }

            @Override
            public void onResponse(final ImageContainer response, boolean isImmediate) {
                // A cached image during layout is posted, so it is not set inside the layout pass.
                if (isImmediate && isInLayoutPass) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Re-entering with isImmediate false makes the posted run set the
                            // bitmap outside the layout pass.
                            onResponse(response, false);
                        }
                    });
                    return;
                }
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                    if (mOnImageLoadListener != null) {
                        mOnImageLoadListener.onImageLoadSucces(bitmap);
                    }
                } else {
                    // Volley first answers with a null bitmap when the image is not in memory, so
                    // the default image stays until the real reply arrives.
                    showDefault();
                }
            }
        }, maxWidth, maxHeight, getScaleType());
    }

    private void cancel() {
        if (mImageContainer != null) {
            mImageContainer.cancelRequest();
            mImageContainer = null;
        }
    }

    private void showDefault() {
        if (mDefaultImageId != 0) {
            setImageResource(mDefaultImageId);
        } else {
            setImageBitmap(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // true, so an immediate cached reply is posted instead of being set while layout runs.
        loadImageIfNecessary(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mImageContainer != null) {
            mImageContainer.cancelRequest();
            setImageBitmap(null);
            // With the container cleared, the same-URL check fails after the view is re-attached,
            // so the next layout loads the image again.
            mImageContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws when the pressed or focused state changes, so state-dependent drawables update.
        invalidate();
    }
}
