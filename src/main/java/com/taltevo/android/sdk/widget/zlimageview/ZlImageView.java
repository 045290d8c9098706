/*
 * A FrameLayout that shows one image from a URL, file, drawable, resource id or bitmap, loads it
 * through ZlImageLoader into an inflated PhotoView, and switches between placeholder, Lottie
 * loading indicator, error or retry panel and photo according to a four-state progress. Each
 * setImage call clears the other source fields, then a synchronized load method skips a repeat of
 * the last request, marks LOADING and passes one shared Glide target and listener to the loader.
 * URL loads wait for layout: onLayout calls loadImageUrl, which derives a target size, appends
 * size and quality query parameters through displayFits, and reissues the request only when that
 * derived URL changes or a reload is forced. The listener records the Glide data source, and the
 * target reads it to decide whether SUCCESS appears at once, animated or after a delay. Shape,
 * corners and stroke are applied to an RCRelativeLayout root, and a circle is forced square in
 * onMeasure when one side is exact.
 */
package com.taltevo.android.sdk.widget.zlimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.sdk.widget.rclayout.RCRelativeLayout;
import com.taltevo.android.volley.vendor.tools.NetStateHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.VolleyUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.lang.ref.WeakReference;

public class ZlImageView extends FrameLayout {

    /**
     * 原图宽度
     */
    private static final String PXW = "pxw";

    /**
     * Query parameter holding the source image height; in AUTO mode displayFits reads it together
     * with PXW to keep the aspect ratio when it scales an image down.
     */
    private static final String PXH = "pxh";

    /**
     * Width parameter name that displayFits appends with the requested output width.
     */
    private static final String W = "w";

    /**
     * Height parameter name that displayFits appends with the requested output height, after the
     * width.
     */
    private static final String H = "h";

    /**
     * 图片质量 [0-100]
     */
    private static final String Q = "q";

    /**
     * Chooses how displayFits sizes a URL request: THUMBNAIL appends the laid-out width and
     * height, RAW appends no size, and AUTO caps wide images using pxw and pxh. A null config is
     * treated as AUTO.
     */
    public static class Config {

        public static final int THUMBNAIL = 1;
        public static final int RAW = 2;
        public static final int AUTO = 3;

        /**
         * Values for the q parameter. displayFits appends QUALITY_LOW for network classes 1 and 2
         * and QUALITY_NORMAL for class 3, and only when Wi-Fi is not connected.
         */
        public static final int QUALITY_HIGH = 100;
        public static final int QUALITY_NORMAL = 85;
        public static final int QUALITY_LOW = 80;

        /**
         * Any value other than the three constants reaches the default branch in displayFits,
         * which appends no size.
         */
        public int type = AUTO;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Config() {
        }

        public Config(int type) {
            this.type = type;
        }

    }

    /**
     * Constants used to interpret the enum values from the styleable attributes. These
     * must match the values in attrs.xml.
     */
    public enum Shape {
        RECTANGLE(0),
        CIRCLE(1);

        public final int value;

        Shape(int value) {
            this.value = value;
        }

        /**
         * Maps a styleable int back to its constant by linear search. An unknown value, such as 7,
         * yields RECTANGLE instead of null, so the value passed on to setShape is never null.
         */
        public static Shape formValue(int value) {
            for (Shape shape : values()) {
                if (shape.value == value) {
                    return shape;
                }
            }

            //default
            return RECTANGLE;
        }
    }

    /**
     * Constants used to interpret the enum values from the styleable attributes. These
     * must match the values in attrs.xml.
     */
    public enum ScaleType {
        CENTER_CROP(0),
        FIT_XY(1),
        FIT_CENTER(2);

        public final int value;

        ScaleType(int value) {
            this.value = value;
        }

        /**
         * Unknown values give CENTER_CROP, which is also the attribute default that initAttrs
         * passes.
         */
        public static ScaleType formValue(int value) {
            for (ScaleType scaleType : values()) {
                if (scaleType.value == value) {
                    return scaleType;
                }
            }

            //default
            return CENTER_CROP;
        }
    }

    /**
     * Constants used to interpret the enum values from the styleable attributes. These
     * must match the values in attrs.xml.
     */
    public enum Theme {
        LIGHT(0),
        DEEP(1);

        public final int value;

        Theme(int value) {
            this.value = value;
        }

        /**
         * Unknown values give LIGHT.
         */
        public static Theme formValue(int value) {
            for (Theme theme : values()) {
                if (theme.value == value) {
                    return theme;
                }
            }

            //default
            return LIGHT;
        }
    }

    /**
     * Constants used to interpret the enum values from the styleable attributes. These
     * must match the values in attrs.xml.
     */
    public enum ErrorViewStyle {
        NONE(0),
        ERROR(1),
        RETRY(2);

        public final int value;

        ErrorViewStyle(int value) {
            this.value = value;
        }

        /**
         * Unknown values give NONE, so a failed load then shows no error panel.
         */
        public static ErrorViewStyle formValue(int value) {
            for (ErrorViewStyle errorViewStyle : values()) {
                if (errorViewStyle.value == value) {
                    return errorViewStyle;
                }
            }

            //default
            return NONE;
        }
    }

    /**
     * Constants used to interpret the enum values from the styleable attributes. These
     * must match the values in attrs.xml.
     */
    public enum SizeType {
        SMALL(0),
        LARGE(1);

        public final int value;

        SizeType(int value) {
            this.value = value;
        }

        /**
         * Unknown values give LARGE, which matches the default read in initAttrs.
         */
        public static SizeType formValue(int value) {
            for (SizeType sizeType : values()) {
                if (sizeType.value == value) {
                    return sizeType;
                }
            }

            //default
            return LARGE;
        }
    }

    /**
     * States that updateProgress moves between. LOADING is set when a load starts, SUCCESS comes
     * from the Glide target and FAILED from the request listener; in this class IDLE is entered
     * only as the initial state or through testUpdateProgress.
     */
    public enum Progress {
        IDLE(0),
        LOADING(1),
        SUCCESS(2),
        FAILED(3);

        public final int value;

        Progress(int value) {
            this.value = value;
        }

        /**
         * Used for the zl_image_init_progress attribute; unknown values give IDLE.
         */
        public static Progress formValue(int value) {
            for (Progress progress : values()) {
                if (progress.value == value) {
                    return progress;
                }
            }

            //default
            return IDLE;
        }
    }

    /**
     * Child views looked up in initViews. The root clips the content to the shape and corners and
     * carries the stroke background and padding, the background layer is toggled by
     * setShowPressedStatus, and the rest are shown and hidden by updateProgress.
     */
    public RCRelativeLayout zlImageRcLayoutRoot;
    public LottieAnimationView zlImageLoadingView;
    public ImageView zlImageLoadingPlaceHolder;
    public PhotoView zlImagePhotoView;
    public ViewGroup zlImageErrorContainer;
    public ImageView zlImageIvError;
    public TextView zlImageTvRetry;
    public View zlImageRootBgLayer;

    /**
     * 加载网络图片且宽为wrap_content时使用的宽度
     */
    public int imageMaxWidth = 200;

    /**
     * 加载网络图片且高为wrap_content时使用的高度
     */
    public int imageMaxHeight = 200;

    /**
     * web url
     */
    public volatile String originalUrl;
    /**
     * The URL actually handed to the loader after displayFits has added its parameters.
     * loadImageUrl compares the next derived URL with it to skip repeats, and the local-source
     * setters null it, so a later setImageUrl with the previous address loads again.
     */
    public volatile String requestUrl;

    /**
     * 本地资源
     */
    public WeakReference<Drawable> imageSrc;

    /**
     * 本地资源
     */
    public @DrawableRes
    int imageResId;

    /**
     * 本地资源
     */
    public WeakReference<Bitmap> imageBitmap;

    /**
     * 本地资源
     */
    public File imageFile;

    /**
     * 配置图片
     */
    public Config config;

    /**
     * 形状 目前支持矩形、圆形
     *
     * @see Shape
     */
    public Shape shape;

    /**
     * 方圆角 shape 为RECTANGLE时 可用
     */
    public int cornerRightBottom;
    public int cornerLeftBottom;
    public int cornerRightTop;
    public int cornerLeftTop;

    /**
     * 边界线宽
     */
    public int strokeWidth;

    /**
     * 边界线颜色
     */
    public int strokeColor;

    /**
     * 是否支持放大缩小
     */
    public boolean zoomEnable;

    /**
     * 显示效果
     *
     * @see ScaleType
     */
    public ScaleType scaleType;

    /**
     * 主题颜色样式
     *
     * @see Theme
     */
    public Theme theme;

    /**
     * 加载图片时的占位图
     */
    public WeakReference<Drawable> placeHolder;

    /**
     * 是否开启加载动画
     */
    public boolean loadingAnimEnable;

    /**
     * 尺寸大小
     *
     * @see SizeType
     */
    public SizeType sizeType;

    /**
     * 错误View样式
     *
     * @see ErrorViewStyle
     */
    public ErrorViewStyle errorViewStyle;

    /**
     * 是否显示按压状态。默认不显示。设置了点击事件后才会显示。
     */
    public boolean showPressedStatus;

    /**
     * 调试使用，可以直接强制开启过渡动画。默认false。
     */
    public boolean testForceTransitionAnimationEnable;

    /**
     * Kept so that setPhotoViewOnClickListener can put it on the PhotoView while zooming is on,
     * and so that setShowPressedStatus can check whether any listener exists.
     */
    public OnClickListener onClickListener;

    /**
     * Kept for the same two readers as onClickListener, for long presses.
     */
    public OnLongClickListener onLongClickListener;

    /**
     * 主题颜色，用作默认占位图
     */
    public int themeColor;

    /**
     * 当前的状态
     *
     * @see Progress
     */
    public Progress curProgress;

    /**
     * 强制重新加载，用于重试等
     */
    public boolean forceLoadImage;

    /**
     * Created once by getImageViewTarget and reused for every load, so all requests render into
     * the same PhotoView through the same state logic.
     */
    public ImageViewTarget<Drawable> imageViewTarget;
    /**
     * Created once by getRequestListener. It feeds dataSource on success, sets FAILED on failure
     * and reports both outcomes to onLoadImageListener.
     */
    public RequestListener<Drawable> requestListener;
    /**
     * Cached from ZlImageLoader on first use. The URL options serve network URLs; the local
     * options serve files, drawables, resource ids, bitmaps and derived URLs that are not network
     * URLs.
     */
    public RequestOptions requestUrlOptions;
    public RequestOptions requestLocalOptions;
    /**
     * Source of the last successful resource. The listener sets it before Glide hands the resource
     * to the target, and it is reset when a load starts or fails; setResource reads it to choose
     * the transition.
     */
    public DataSource dataSource;
    public long startTime;

    /**
     * Scales the 750 px width cap used in AUTO mode. For example, 1.5 gives (int)(750 * 1.5) =
     * 1125.
     */
    public float multiple = 1.f;
    /**
     * Receives both the original and the requested URL for every success or failure reported by
     * the shared listener.
     */
    public ZlImageLoader.OnLoadImageListener onLoadImageListener;

    public ZlImageView(@NonNull Context context) {
        this(context, null);
    }

    public ZlImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views are inflated before initAttrs because the setters it calls write to the child views.
     */
    public ZlImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initAttrs(context, attrs);

        // When zl_image_src started a load, that load drives the state. Otherwise the initial
        // progress is applied without animation, and force is needed because curProgress already
        // equals the value passed.
        if (imageSrc == null) {
            updateProgress(curProgress, false, true);
        }
    }

    /**
     * Applies the XML attributes through the public setters, and the order matters. Shape and
     * corners come before stroke so the border drawable uses them, and theme comes before the
     * placeholder so a missing placeholder gets themeColor. The loading and error resources are
     * picked by whichever of setTheme and setSizeType runs second, which here is setSizeType.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZlImageView);
        setShape(Shape.formValue(typedArray.getInt(R.styleable.ZlImageView_zl_image_shape, Shape.RECTANGLE.value)));
        // The shared zl_image_corner value seeds all four corners, and each per-corner attribute
        // that is present overrides only its own corner. For example, corner 8dp with left_top 0
        // rounds every corner except the top left.
        cornerRightBottom = cornerLeftBottom = cornerRightTop = cornerLeftTop = typedArray.getDimensionPixelSize(R.styleable.ZlImageView_zl_image_corner, 0);
        if (typedArray.hasValue(R.styleable.ZlImageView_zl_image_corner_left_top)) {
            cornerLeftTop = typedArray.getDimensionPixelSize(R.styleable.ZlImageView_zl_image_corner_left_top, 0);
        }
        setCornerLeftTop(cornerLeftTop);

        if (typedArray.hasValue(R.styleable.ZlImageView_zl_image_corner_right_top)) {
            cornerRightTop = typedArray.getDimensionPixelSize(R.styleable.ZlImageView_zl_image_corner_right_top, 0);
        }
        setCornerRightTop(cornerRightTop);

        if (typedArray.hasValue(R.styleable.ZlImageView_zl_image_corner_left_bottom)) {
            cornerLeftBottom = typedArray.getDimensionPixelSize(R.styleable.ZlImageView_zl_image_corner_left_bottom, 0);
        }
        setCornerLeftBottom(cornerLeftBottom);

        if (typedArray.hasValue(R.styleable.ZlImageView_zl_image_corner_right_bottom)) {
            cornerRightBottom = typedArray.getDimensionPixelSize(R.styleable.ZlImageView_zl_image_corner_right_bottom, 0);
        }
        setCornerRightBottom(cornerRightBottom);

        // Stroke width and color are applied one after the other. setStroke draws a border only
        // when width > 0 and color != 0, so the first call, made while the color is still 0,
        // clears the border, and the second call draws it.
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ZlImageView_zl_image_stroke_width, 0);
        setStrokeWidth(strokeWidth);

        strokeColor = typedArray.getColor(R.styleable.ZlImageView_zl_image_stroke_color, 0);
        setStrokeColor(strokeColor);

        zoomEnable = typedArray.getBoolean(R.styleable.ZlImageView_zl_image_zoom_enable, false);
        setZoomEnable(zoomEnable);

        scaleType = ScaleType.formValue(typedArray.getInt(R.styleable.ZlImageView_zl_image_scale_type, ScaleType.CENTER_CROP.value));
        setScaleType(scaleType);

        setTheme(Theme.formValue(typedArray.getInt(R.styleable.ZlImageView_zl_image_theme, Theme.LIGHT.value)));
        // Runs after setTheme, so a missing attribute falls back to a ColorDrawable in the theme
        // color.
        setPlaceHolder(typedArray.getDrawable(R.styleable.ZlImageView_zl_image_place_holder));
        loadingAnimEnable = typedArray.getBoolean(R.styleable.ZlImageView_zl_image_loading_anim_enable, false);

        setLoadingAnimEnable(loadingAnimEnable);

        setSizeType(SizeType.formValue(typedArray.getInt(R.styleable.ZlImageView_zl_image_size_type, SizeType.LARGE.value)));
        setErrorViewStyle(ErrorViewStyle.formValue(typedArray.getInt(R.styleable.ZlImageView_zl_image_error_view_style, ErrorViewStyle.NONE.value)));
        showPressedStatus = typedArray.getBoolean(R.styleable.ZlImageView_zl_image_show_pressed_status, false);
        setShowPressedStatus(showPressedStatus);

        testForceTransitionAnimationEnable = typedArray.getBoolean(R.styleable.ZlImageView_zl_image_test_force_transition_animation_enable, false);
        // The forced transition stays on only when the build type is debug, whatever the attribute
        // says.
        testForceTransitionAnimationEnable = testForceTransitionAnimationEnable
                && ModuleApplication.getBaseConfig().getBuildType() != null
                && ModuleApplication.getBaseConfig().getBuildType().equalsIgnoreCase("debug");

        // A missing zl_image_src gives null, which loadImageSrc ignores, so no load starts.
        setImageDrawable(typedArray.getDrawable(R.styleable.ZlImageView_zl_image_src));

        // Read after setImageDrawable, so it overwrites the LOADING state that a zl_image_src load
        // recorded. Until this line curProgress is null, which is why the earlier setters that
        // compare against it do nothing.
        curProgress = Progress.formValue(typedArray.getInt(R.styleable.ZlImageView_zl_image_init_progress, Progress.IDLE.value));

        typedArray.recycle();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_zl_image_view, this, true);

        zlImageRcLayoutRoot = findViewById(R.id.zl_image_rc_layout_root);
        zlImageLoadingView = findViewById(R.id.zl_image_loading_view);
        zlImageLoadingPlaceHolder = findViewById(R.id.zl_image_loading_place_holder);
        zlImagePhotoView = findViewById(R.id.zl_image_photo_view);
        zlImageErrorContainer = findViewById(R.id.zl_image_error_container);
        zlImageIvError = findViewById(R.id.zl_image_iv_error);
        zlImageTvRetry = findViewById(R.id.zl_image_tv_retry);
        zlImageRootBgLayer = findViewById(R.id.zl_image_root_bg_layer);
    }

    /**
     * Lazily builds the single Glide target bound to the PhotoView. Resetting dataSource in
     * onLoadStarted keeps a previous load's source from choosing this load's transition.
     */
    private ImageViewTarget<Drawable> getImageViewTarget() {
        if (imageViewTarget == null) {
            imageViewTarget = new ImageViewTarget<Drawable>(zlImagePhotoView) {

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    dataSource = null;
                }

                @Override
                public void setResource(@Nullable Drawable resource) {
                    // Glide passes null when a load fails or is cleared; the view and the state
                    // are then left to the listener.
                    if (resource != null) {
                        zlImagePhotoView.setImageDrawable(resource);
                        // Remote results wait for the zl_image_anim_time delay before animating
                        // in, memory cache hits switch without animation, and any other source,
                        // such as disk cache or local data, animates in at once.
                        if (dataSource == DataSource.REMOTE || testForceTransitionAnimationEnable) {
                            int delay = getContext().getResources().getInteger(R.integer.zl_image_anim_time);
                            //延迟，显示过渡动画
                            postDelayed(() -> updateProgress(Progress.SUCCESS, true, false), delay);
                        }else if (dataSource == DataSource.MEMORY_CACHE) {
                            //直接显示图片
                            updateProgress(Progress.SUCCESS, false, false);
                        }else {
                            //带过渡动画显示图片
                            updateProgress(Progress.SUCCESS, true, false);
                        }
                    }
                }
            };
        }
        return imageViewTarget;
    }

    private RequestListener<Drawable> getRequestListener() {

        if (requestListener == null) {
            requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide also run the target's own failure handling.
                    // dataSource is reset so that a stale value is not reused by the next result.
                    updateProgress(Progress.FAILED, true, false);
                    dataSource = null;
                    if (onLoadImageListener != null) {
                        onLoadImageListener.onLoadFailed(originalUrl, requestUrl, e);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource1, boolean isFirstResource) {
                    // Glide calls this before it hands the resource to the target, so setResource
                    // sees the source of this same result.
                    dataSource = dataSource1;
                    if (onLoadImageListener != null) {
                        onLoadImageListener.onLoadSuccess(originalUrl, requestUrl, dataSource1, resource);
                    }
                    return false;
                }
            };
        }
        return requestListener;
    }

    /**
     * Fetched once from the loader singleton and cached for later loads; getRequestLocalOptions
     * caches the local options in the same way.
     */
    private RequestOptions getRequestUrlOptions() {

        if (requestUrlOptions == null) {
            requestUrlOptions = ZlImageLoader.get().getRequestUrlOptions();
        }
        return requestUrlOptions;
    }

    private RequestOptions getRequestLocalOptions() {
        if (requestLocalOptions == null) {
            requestLocalOptions = ZlImageLoader.get().getRequestLocalOptions();
        }

        return requestLocalOptions;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (shape == Shape.CIRCLE) {
            // 圆形时宽高取同一值：高为EXACTLY时以高为准（宽也为EXACTLY且非0时以宽为准），
            // 仅宽为EXACTLY时以宽为准，都不是EXACTLY时按默认测量
            boolean heightParcel = true;
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

            // For example, width EXACTLY 120 with height AT_MOST 400 takes the else branch and
            // gives 120x120, while height EXACTLY 80 with width EXACTLY 0 keeps the height and
            // gives 80x80.
            if (heightMode == MeasureSpec.EXACTLY) {
                if (widthMode == MeasureSpec.EXACTLY && widthSpecSize != 0) {
                    heightParcel = false;
                }
            } else {
                if (widthMode == MeasureSpec.EXACTLY) {
                    heightParcel = false;
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    return;
                }
            }

            if (heightParcel) {
                widthMeasureSpec = heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpecSize, MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Every layout pass calls loadImageUrl. It returns early when there is no URL and skips when
     * the derived request URL is unchanged, so repeated layouts do not reissue the request.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //布局完成后尺寸已知，再加载网络图片
        loadImageUrl();
    }

    /**
     * Picks one of four Lottie animations from size type and theme. It returns until both are set,
     * so during initAttrs the call from setTheme does nothing and the call from setSizeType
     * applies.
     */
    private void setZlImageLoadingViewResource() {
        if (sizeType == null || theme == null) {
            return;
        }

        switch (sizeType) {
            case LARGE: {
                switch (theme) {
                    case LIGHT: {
                        zlImageLoadingView.setAnimation(R.raw.cycle_big_black);
                        break;
                    }
                    case DEEP: {
                        zlImageLoadingView.setAnimation(R.raw.cycle_big_white);
                        break;
                    }
                }
                break;
            }
            case SMALL: {
                switch (theme) {
                    case LIGHT: {
                        zlImageLoadingView.setAnimation(R.raw.cycle_small_black);
                        break;
                    }
                    case DEEP: {
                        zlImageLoadingView.setAnimation(R.raw.cycle_small_white);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Makes the same size-by-theme choice for the failure icon, with the same early return until
     * both values are set.
     */
    private void setZlImageIvErrorResource() {
        if (sizeType == null || theme == null) {
            return;
        }

        switch (sizeType) {
            case LARGE: {
                switch (theme) {
                    case LIGHT: {
                        zlImageIvError.setImageResource(R.drawable.uikit_img_failed_light_icon);
                        break;
                    }
                    case DEEP: {
                        zlImageIvError.setImageResource(R.drawable.uikit_img_failed_dark_icon);
                        break;
                    }
                }
                break;
            }
            case SMALL: {
                switch (theme) {
                    case LIGHT: {
                        zlImageIvError.setImageResource(R.drawable.uikit_img_failed_light_small_icon);
                        break;
                    }
                    case DEEP: {
                        zlImageIvError.setImageResource(R.drawable.uikit_img_failed_dark_small_icon);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * A null file only forgets the current file and leaves the displayed state unchanged. Files
     * are compared by reference, so a new File object with the same path still reloads;
     * forceLoadImage bypasses the check and is reset here.
     */
    private synchronized void loadImageFile(File file) {
        if (file == null) {
            imageFile = null;
            return;
        }

        if (!forceLoadImage) {
            if (imageFile == file) {
                return;
            }
        }

        forceLoadImage = false;
        imageFile = file;

        updateProgress(Progress.LOADING, true, false);

        ZlImageLoader.get().loadImage(getContext(), getImageViewTarget(), getRequestLocalOptions(), imageFile, getRequestListener());
    }

    /**
     * Derives the request size from the layout, builds the request URL and starts a load only when
     * that URL differs from the last request or a reload is forced.
     */
    private synchronized void loadImageUrl() {
        int width = getWidth();
        int height = getHeight();

        boolean wrapWidth = false;
        boolean wrapHeight = false;
        if (getLayoutParams() != null) {
            wrapWidth = getLayoutParams().width == LayoutParams.WRAP_CONTENT;
            wrapHeight = getLayoutParams().height == LayoutParams.WRAP_CONTENT;

            // A positive layout param, meaning a fixed size, takes precedence over the measured
            // size. MATCH_PARENT and WRAP_CONTENT are negative, so they keep getWidth and
            // getHeight.
            if (getLayoutParams().width > 0) {
                width = getLayoutParams().width;
            }

            if (getLayoutParams().height > 0) {
                height = getLayoutParams().height;
            }
        }

        // The stroke width is subtracted once per side length, never going below 0. For example,
        // 300 with a stroke of 4 gives 296.
        if (width > 0) {
            width = Math.max(width - strokeWidth, 0);
        }

        if (height > 0) {
            height = Math.max(height - strokeWidth, 0);
        }

        // With both sizes zero the load waits for a later layout, unless both sides are
        // wrap_content, in which case the max sizes are used. One zero side with the other
        // positive still proceeds.
        if (width == 0 && height == 0 && (!wrapWidth || !wrapHeight)) {
            return;
        }

        if (Utils.isNullString(originalUrl)) {
            return;
        }

        // A wrap_content side uses imageMaxWidth or imageMaxHeight, 200 by default, whatever size
        // was measured.
        width = wrapWidth ? imageMaxWidth : width;
        height = wrapHeight ? imageMaxHeight : height;

        String reqUrl = displayFits(originalUrl, config, width, height);

        // Skips a load whose derived URL equals the last request. forceLoadImage, set by retry or
        // by a shape change, bypasses this check once and is then reset.
        if (!forceLoadImage) {
            if (reqUrl != null && reqUrl.equals(requestUrl)) {
                return;
            }
        }

        forceLoadImage = false;
        requestUrl = reqUrl;

        updateProgress(Progress.LOADING, true, false);
        startTime = System.currentTimeMillis();
        // The choice of options depends on the derived URL: network URLs get the URL options, and
        // anything else, such as a local path string, gets the local options.
        ZlImageLoader.get().loadImage(getContext(), getImageViewTarget(), ZlImageLoader.isNetworkUrl(requestUrl) ? getRequestUrlOptions() : getRequestLocalOptions(), requestUrl, getRequestListener());
    }

    /**
     * Null is ignored, and the same Drawable instance is skipped. A collected weak reference
     * returns null and so never matches; the parameter keeps the drawable reachable, so
     * imageSrc.get() below is not null.
     */
    private synchronized void loadImageSrc(Drawable drawable) {
        if (drawable == null) {
            return;
        }

        if (imageSrc != null && imageSrc.get() == drawable) {
            return;
        }

        imageSrc = new WeakReference<>(drawable);

        updateProgress(Progress.LOADING, true, false);

        ZlImageLoader.get().loadImage(getContext(), getImageViewTarget(), getRequestLocalOptions(), imageSrc.get(), getRequestListener());
    }

    /**
     * Zero is ignored and a repeat of the current id is skipped. setImageResource does not reset
     * imageResId first, so calling it twice with one id loads only once.
     */
    private synchronized void loadImageResId(@DrawableRes int resId) {
        if (resId == 0) {
            return;
        }

        if (imageResId == resId) {
            return;
        }

        imageResId = resId;

        updateProgress(Progress.LOADING, true, false);

        ZlImageLoader.get().loadImage(getContext(), getImageViewTarget(), getRequestLocalOptions(), imageResId, getRequestListener());
    }

    /**
     * Follows the same rules as loadImageSrc, comparing Bitmap instances by identity.
     */
    private synchronized void loadImageBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        if (imageBitmap != null && imageBitmap.get() == bitmap) {
            return;
        }

        imageBitmap = new WeakReference<>(bitmap);

        updateProgress(Progress.LOADING, true, false);

        ZlImageLoader.get().loadImage(getContext(), getImageViewTarget(), getRequestLocalOptions(), imageBitmap.get(), getRequestListener());
    }

    /**
     * Moves the child views to the given state. enable allows animation, but each helper animates
     * only when the old state had made that view visible: LOADING after SUCCESS fades the photo
     * out and the placeholder in, while LOADING after IDLE only toggles visibility. Repeating the
     * current state does nothing unless force is set. curProgress is written last because every
     * branch compares against the old value.
     */
    private void updateProgress(Progress progress, boolean enable, boolean force) {
        if (progress == curProgress && !force) {
            return;
        }

        switch (progress) {
            case IDLE: {
                showPlaceHolder(curProgress == Progress.SUCCESS && enable);
                hidePhotoView(curProgress == Progress.SUCCESS && enable);
                hideErrorContainer(curProgress == Progress.FAILED && enable);
                hideLoading(curProgress == Progress.LOADING && enable);
                break;
            }
            case LOADING: {
                // With the indicator turned off, a forced LOADING-to-LOADING refresh fades the
                // indicator out; coming from any other state, it is hidden directly.
                if (loadingAnimEnable) {
                    showLoading(enable);
                } else {
                    hideLoading(curProgress == Progress.LOADING && enable);
                }

                showPlaceHolder(curProgress == Progress.SUCCESS && enable);
                hidePhotoView(curProgress == Progress.SUCCESS && enable);
                hideErrorContainer(curProgress == Progress.FAILED && enable);
                break;
            }
            case FAILED: {
                // The placeholder stays visible behind the error panel, and it fades back in only
                // when the failure follows a SUCCESS.
                hidePhotoView(curProgress == Progress.SUCCESS && enable);
                hideLoading(curProgress == Progress.LOADING && enable);
                showPlaceHolder(curProgress == Progress.SUCCESS && enable);
                //error State
                switch (errorViewStyle) {
                    case NONE: {
                        zlImageIvError.setVisibility(GONE);
                        zlImageTvRetry.setVisibility(GONE);
                        hideErrorContainer(false);
                        break;
                    }
                    case RETRY: {
                        zlImageIvError.setVisibility(VISIBLE);
                        zlImageTvRetry.setVisibility(VISIBLE);
                        showErrorContainer(enable);
                        break;
                    }
                    case ERROR: {
                        zlImageIvError.setVisibility(VISIBLE);
                        zlImageTvRetry.setVisibility(GONE);
                        showErrorContainer(enable);
                        break;
                    }
                }
                break;
            }
            case SUCCESS: {
                // The photo fades in and the placeholder fades out only when coming from a state
                // other than SUCCESS.
                showPhotoView(curProgress != Progress.SUCCESS && enable);
                hideErrorContainer(curProgress == Progress.FAILED && enable);
                hidePlaceHolder(curProgress != Progress.SUCCESS && enable);
                hideLoading(curProgress == Progress.LOADING && enable);
                break;
            }
        }

        curProgress = progress;
    }

    /**
     * Any running view animation is cleared and its listener detached first, so a pending fade-out
     * cannot set the view to GONE after it has been shown again. The Lottie animation plays
     * whether or not the fade-in runs.
     */
    private void showLoading(boolean enable) {
        if (zlImageLoadingView.getAnimation() != null) {
            zlImageLoadingView.getAnimation().setAnimationListener(null);
            zlImageLoadingView.clearAnimation();
        }

        zlImageLoadingView.setVisibility(VISIBLE);

        if (enable) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_in);
            zlImageLoadingView.startAnimation(animation);
        }

        zlImageLoadingView.playAnimation();
    }

    /**
     * The Lottie animation stops at once. When enable is true the view stays visible through the
     * fade-out and only becomes GONE in onAnimationEnd; otherwise it is hidden immediately.
     */
    private void hideLoading(boolean enable) {
        if (zlImageLoadingView.getAnimation() != null) {
            zlImageLoadingView.getAnimation().setAnimationListener(null);
            zlImageLoadingView.clearAnimation();
        }

        zlImageLoadingView.cancelAnimation();

        if (enable) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_out);
            zlImageLoadingView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    zlImageLoadingView.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            zlImageLoadingView.setVisibility(GONE);
        }
    }

    /**
     * Clears any pending animation, then shows the container, fading it in only when enable is
     * true.
     */
    private void showErrorContainer(boolean enable) {
        if (zlImageErrorContainer.getAnimation() != null) {
            zlImageErrorContainer.getAnimation().setAnimationListener(null);
            zlImageErrorContainer.clearAnimation();
        }

        zlImageErrorContainer.setVisibility(VISIBLE);

        if (enable) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_in);
            zlImageErrorContainer.startAnimation(animation);
        }
    }

    /**
     * Fades the container out and sets it to GONE when the animation ends, or hides it at once
     * when enable is false.
     */
    private void hideErrorContainer(boolean enable) {
        if (zlImageErrorContainer.getAnimation() != null) {
            zlImageErrorContainer.getAnimation().setAnimationListener(null);
            zlImageErrorContainer.clearAnimation();
        }

        if (enable) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_out);
            zlImageErrorContainer.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    zlImageErrorContainer.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            zlImageErrorContainer.setVisibility(GONE);
        }
    }

    /**
     * Clears any pending fade-out before showing, so a late onAnimationEnd from an earlier hide
     * cannot hide the new image.
     */
    private void showPhotoView(boolean enable) {
        if (zlImagePhotoView.getAnimation() != null) {
            zlImagePhotoView.getAnimation().setAnimationListener(null);
            zlImagePhotoView.clearAnimation();
        }

        zlImagePhotoView.setVisibility(VISIBLE);

        if (enable) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_in);
            zlImagePhotoView.startAnimation(animation);
        }
    }

    /**
     * Leaves the photo visible during the fade-out and sets it to GONE when the animation ends.
     */
    private void hidePhotoView(boolean enable) {
        if (zlImagePhotoView.getAnimation() != null) {
            zlImagePhotoView.getAnimation().setAnimationListener(null);
            zlImagePhotoView.clearAnimation();
        }

        if (enable) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_out);
            zlImagePhotoView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    zlImagePhotoView.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            zlImagePhotoView.setVisibility(GONE);
        }
    }

    /**
     * Uses the same clear-then-show sequence for the placeholder image.
     */
    private void showPlaceHolder(boolean enable) {
        if (zlImageLoadingPlaceHolder.getAnimation() != null) {
            zlImageLoadingPlaceHolder.getAnimation().setAnimationListener(null);
            zlImageLoadingPlaceHolder.clearAnimation();
        }

        zlImageLoadingPlaceHolder.setVisibility(VISIBLE);

        if (enable) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_in);
            zlImageLoadingPlaceHolder.startAnimation(animation);
        }
    }

    /**
     * Uses the same fade-then-GONE sequence for the placeholder image.
     */
    private void hidePlaceHolder(boolean enable) {
        if (zlImageLoadingPlaceHolder.getAnimation() != null) {
            zlImageLoadingPlaceHolder.getAnimation().setAnimationListener(null);
            zlImageLoadingPlaceHolder.clearAnimation();
        }

        if (enable) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_out);
            zlImageLoadingPlaceHolder.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    zlImageLoadingPlaceHolder.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            zlImageLoadingPlaceHolder.setVisibility(GONE);
        }
    }

    /**
     * Puts the frame's click listener on the PhotoView while zooming is on and removes it
     * otherwise. setZoomEnable and setOnClickListener both call this after updating their field.
     */
    private void setPhotoViewOnClickListener() {
        if (zoomEnable) {
            zlImagePhotoView.setOnClickListener(onClickListener);
        } else {
            zlImagePhotoView.setOnClickListener(null);
        }
    }

    /**
     * Does the same for the long-click listener, called from setZoomEnable and
     * setOnLongClickListener.
     */
    private void setPhotoViewOnLongClickListener() {
        if (zoomEnable) {
            zlImagePhotoView.setOnLongClickListener(onLongClickListener);
        } else {
            zlImagePhotoView.setOnLongClickListener(null);
        }
    }

    /**
     * Draws the border as the root's background and pads the root by the stroke width on every
     * side, so the clipped image sits inside the border. Both width > 0 and a non-zero color are
     * required; otherwise the padding and the background are reset.
     */
    private void setStroke() {
        if (strokeWidth > 0 && strokeColor != 0) {
            zlImageRcLayoutRoot.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
            // A circle uses an oval GradientDrawable with a transparent fill and a stroke of the
            // given width and color.
            if (shape == Shape.CIRCLE) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                gradientDrawable.setStroke(strokeWidth, strokeColor);
                zlImageRcLayoutRoot.setBackgroundDrawable(gradientDrawable);
            } else {
                // Radii are x,y pairs listed clockwise from the top left, which is the order
                // RoundRectShape expects.
                float[] outerRadii = new float[]{
                        cornerLeftTop, cornerLeftTop, // Top left radius in px
                        cornerRightTop, cornerRightTop, // Top right radius in px
                        cornerRightBottom, cornerRightBottom, // Bottom right radius in px
                        cornerLeftBottom, cornerLeftBottom // Bottom left radius in px
                };
                // The inner hole is inset by the stroke width and uses the same radii, so filling
                // the shape paints only the ring. For example, a 100x60 view with a stroke of 4
                // leaves a 92x52 hole.
                RectF insets = new RectF(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
                float[] innerRadii = new float[]{
                        cornerLeftTop, cornerLeftTop, // Top left radius in px
                        cornerRightTop, cornerRightTop, // Top right radius in px
                        cornerRightBottom, cornerRightBottom, // Bottom right radius in px
                        cornerLeftBottom, cornerLeftBottom // Bottom left radius in px
                };
                RoundRectShape roundRectShape = new RoundRectShape(outerRadii, insets, innerRadii);
                ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
                shapeDrawable.getPaint().setColor(strokeColor);
                shapeDrawable.getPaint().setAntiAlias(true);
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
                // The radii are captured when this drawable is built. A later corner setter
                // changes only the clip, and the border picks up the new radii at the next
                // setStroke call, made by setStrokeWidth, setStrokeColor or a shape change.
                zlImageRcLayoutRoot.setBackgroundDrawable(shapeDrawable);
            }
        } else {
            //清除边界笔触
            zlImageRcLayoutRoot.setPadding(0, 0, 0, 0);
            zlImageRcLayoutRoot.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        }
    }

    /**
     * Sizing and quality query parameters are appended only to URLs that pass
     * VolleyUtils.isTaltevoUrl and start with http or https. Any other URL is returned
     * unchanged. The parameters are always added with a leading "&", so the URL is expected to
     * already contain a query.
     */
    private String displayFits(String url, Config config, int width, int height) {
        // A null config behaves as AUTO; the caller's field is not changed.
        if (config == null) {
            config = new Config(Config.AUTO);
        }

        if (VolleyUtils.isTaltevoUrl(url)) {
            if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                StringBuilder stringBuilder = new StringBuilder(url);
                switch (config.getType()) {
                    case Config.AUTO: {
                        //原图宽度超出最大宽度时等比缩放
                        Uri uri = Uri.parse(url);
                        if (uri == null
                                || uri.getQueryParameter(PXW) == null
                                || uri.getQueryParameter(PXH) == null) {
                            break;
                        }
                        // A non-numeric pxw or pxh makes Integer.valueOf throw
                        // NumberFormatException, which is not caught here.
                        int originalWidth = Integer.valueOf(uri.getQueryParameter(PXW));
                        int originalHeight = Integer.valueOf(uri.getQueryParameter(PXH));

                        int maxWidthPx = (int) (750 * multiple);

                        // Only wider images are scaled, and the ratio is kept with integer
                        // division. For example, multiple 1, pxw 1500 and pxh 999 give w=750 and
                        // h=749250/1500=499. A pxw of 0 fails the test, so there is no division by
                        // zero.
                        if (originalWidth > maxWidthPx) {
                            stringBuilder.append("&" + W + "=" + maxWidthPx);
                            stringBuilder.append("&" + H + "=" + (maxWidthPx * originalHeight / originalWidth));
                        }
                        break;
                    }
                    // THUMBNAIL appends the size exactly as computed in loadImageUrl, even when
                    // one side is 0.
                    case Config.THUMBNAIL: {
                        //指定宽高
                        stringBuilder.append("&" + W + "=" + width);
                        stringBuilder.append("&" + H + "=" + height);
                        break;
                    }
                    case Config.RAW: {
                        //原图
                        break;
                    }
                    default:
                        break;
                }

                //非WiFi时按网络类型降低图片质量
                NetStateHelper netStateHelper = new NetStateHelper(getContext());
                // A new helper is built on each call. Network classes 1 and 2 get QUALITY_LOW and
                // class 3 gets QUALITY_NORMAL, both only when Wi-Fi is not connected; any other
                // class adds no quality parameter.
                switch (netStateHelper.getNetworkClass()) {
                    case 1:
                    case 2: {
                        if (!NetStateHelper.isWifiConnected(getContext())) {
                            stringBuilder.append("&" + Q + "=");
                            stringBuilder.append(Config.QUALITY_LOW);
                        }
                        break;
                    }
                    case 3: {
                        if (!NetStateHelper.isWifiConnected(getContext())) {
                            stringBuilder.append("&" + Q + "=");
                            stringBuilder.append(Config.QUALITY_NORMAL);
                        }
                        break;
                    }
                }
                // The quality step runs after the sizing switch, so one URL can carry both, for
                // example ...&w=750&h=500&q=80.
                url = stringBuilder.toString();
            }
        }

        return url;
    }

    public ZlImageView setOnLoadImageListener(ZlImageLoader.OnLoadImageListener onLoadImageListener) {
        this.onLoadImageListener = onLoadImageListener;
        return this;
    }

    public ZlImageView setImageMaxWidth(int imageMaxWidth) {
        this.imageMaxWidth = imageMaxWidth;
        return this;
    }

    public ZlImageView setImageMaxHeight(int imageMaxHeight) {
        this.imageMaxHeight = imageMaxHeight;
        return this;
    }

    /**
     * These sizes matter only for wrap_content sides at the next loadImageUrl; no reload is
     * started here.
     */
    public ZlImageView setImageMaxSize(int imageMaxWidth, int imageMaxHeight) {
        this.imageMaxWidth = imageMaxWidth;
        this.imageMaxHeight = imageMaxHeight;
        return this;
    }

    public ZlImageView setImageUrl(String url) {
        return setImageUrl(url, false);
    }

    /**
     * 设置网络图片
     */
    public ZlImageView setImageUrl(String url, boolean force) {
        originalUrl = url;
        forceLoadImage = force;

        imageSrc = null;
        imageResId = 0;
        imageBitmap = null;
        imageFile = null;
        loadImageUrl();

        return this;
    }

    /**
     * 设置本地图片
     */
    public ZlImageView setImageFile(File file) {
        return setImageFile(file, false);
    }

    /**
     * 设置本地图片
     */
    public ZlImageView setImageFile(File file, boolean force) {
        // The URL pair is nulled so that a later setImageUrl with the old address is not skipped
        // as a repeat; imageFile is kept so the same File is not reloaded.
        originalUrl = null;
        requestUrl = null;

        imageSrc = null;
        imageResId = 0;
        imageBitmap = null;
        forceLoadImage = force;
        loadImageFile(file);

        return this;
    }

    /**
     * 设置本地图片
     */
    public ZlImageView setImageDrawable(Drawable drawable) {
        // imageSrc is not cleared here, so passing the same Drawable instance again does not
        // reload it.
        originalUrl = null;
        requestUrl = null;

        imageResId = 0;
        imageBitmap = null;
        imageFile = null;
        loadImageSrc(drawable);

        return this;
    }

    /**
     * 设置本地图片
     */
    public ZlImageView setImageResource(@DrawableRes int resId) {
        originalUrl = null;
        requestUrl = null;

        imageSrc = null;
        imageBitmap = null;
        imageFile = null;
        loadImageResId(resId);

        return this;
    }

    /**
     * 设置本地图片
     */
    public ZlImageView setImageBitmap(Bitmap bitmap) {
        originalUrl = null;
        requestUrl = null;

        imageSrc = null;
        imageResId = 0;
        imageFile = null;
        loadImageBitmap(bitmap);

        return this;
    }

    /**
     * 占位图
     */
    public ZlImageView setPlaceHolder(@DrawableRes int resId) {
        // Resource id 0 falls back to a ColorDrawable in themeColor. Only a weak reference is kept
        // here; the placeholder ImageView holds the drawable itself.
        if (resId == 0) {
            placeHolder = new WeakReference<>(new ColorDrawable(themeColor));
        } else {
            placeHolder = new WeakReference<>(ContextCompat.getDrawable(getContext(), resId));
        }
        zlImageLoadingPlaceHolder.setImageDrawable(placeHolder.get());
        return this;
    }

    /**
     * A null drawable gets the same theme-color fallback. themeColor is read now, so a later
     * setTheme does not recolor this placeholder.
     */
    public ZlImageView setPlaceHolder(Drawable drawable) {
        if (drawable == null) {
            placeHolder = new WeakReference<>(new ColorDrawable(themeColor));
        } else {
            placeHolder = new WeakReference<>(drawable);
        }
        zlImageLoadingPlaceHolder.setImageDrawable(placeHolder.get());
        return this;
    }

    /**
     * 设置加载时的动画，加载完成会自动隐藏
     */
    public ZlImageView setLoadingAnimEnable(boolean loadingAnimEnable) {
        // If a load is in progress, LOADING is reapplied with force so the indicator appears or
        // fades out right away.
        this.loadingAnimEnable = loadingAnimEnable;

        if (curProgress == Progress.LOADING) {
            updateProgress(curProgress, true, true);
        }

        return this;
    }

    /**
     * 设置错误样式
     */
    public ZlImageView setErrorViewStyle(ErrorViewStyle errorViewStyle) {
        // Null or an unchanged style is ignored. RETRY makes the whole error container clickable;
        // its handler reloads the original URL, or else the file, with force, and other source
        // kinds are not retried.
        if (errorViewStyle == null || this.errorViewStyle == errorViewStyle) {
            return this;
        }

        this.errorViewStyle = errorViewStyle;

        if (this.errorViewStyle == ErrorViewStyle.RETRY) {
            zlImageErrorContainer.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (!Utils.isNullString(originalUrl)) {
                        setImageUrl(originalUrl, true);
                    } else if (imageFile != null) {
                        setImageFile(imageFile, true);
                    }
                }
            });
        } else {
            zlImageErrorContainer.setOnClickListener(null);
        }
        // A view already in FAILED is redrawn with force so that the new style shows now.
        if (curProgress == Progress.FAILED) {
            updateProgress(curProgress, true, true);
        }

        return this;
    }

    /**
     * 设置边界线
     */
    public ZlImageView setStrokeWidth(int strokeWidth) {
        // Rebuilds the border; while the color is still 0, no border is drawn.
        this.strokeWidth = strokeWidth;
        setStroke();
        return this;
    }

    /**
     * 设置边界线颜色
     */
    public ZlImageView setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setStroke();
        return this;
    }

    /**
     * 设置方圆角 四个角一致 shape 为RECTANGLE时 可用
     */
    public ZlImageView setCorner(int corner) {
        // Updates only the clip radius of the root; the border drawable keeps its old radii until
        // setStroke runs again.
        cornerRightBottom = cornerLeftBottom = cornerRightTop = cornerLeftTop = corner;
        zlImageRcLayoutRoot.setRadius(corner);
        return this;
    }

    /**
     * 设置方圆角 左上角 shape 为RECTANGLE时 可用
     */
    public ZlImageView setCornerLeftTop(int cornerLeftTop) {
        this.cornerLeftTop = cornerLeftTop;
        zlImageRcLayoutRoot.setTopLeftRadius(cornerLeftTop);
        return this;
    }

    /**
     * 设置方圆角 右上角 shape 为RECTANGLE时 可用
     */
    public ZlImageView setCornerRightTop(int cornerRightTop) {
        this.cornerRightTop = cornerRightTop;
        zlImageRcLayoutRoot.setTopRightRadius(cornerRightTop);
        return this;
    }

    /**
     * 设置方圆角 左下角 shape 为RECTANGLE时 可用
     */
    public ZlImageView setCornerLeftBottom(int cornerLeftBottom) {
        this.cornerLeftBottom = cornerLeftBottom;
        zlImageRcLayoutRoot.setBottomLeftRadius(cornerLeftBottom);
        return this;
    }

    /**
     * 设置方圆角 右下角 shape 为RECTANGLE时 可用
     */
    public ZlImageView setCornerRightBottom(int cornerRightBottom) {
        this.cornerRightBottom = cornerRightBottom;
        zlImageRcLayoutRoot.setBottomRightRadius(cornerRightBottom);
        return this;
    }

    /**
     * 设置形状 {@link Shape}
     */
    public ZlImageView setShape(Shape shape) {
        // A changed shape sets forceLoadImage and requests a layout, so onLayout reloads the URL
        // once even if the derived request is the same, and the border is rebuilt for the new
        // shape. The forced flag is consumed by whichever load runs next.
        if (shape == null || this.shape == shape) {
            return this;
        }

        this.shape = shape;

        switch (shape) {
            case RECTANGLE:
                zlImageRcLayoutRoot.setRoundAsCircle(false);
                break;
            case CIRCLE:
                zlImageRcLayoutRoot.setRoundAsCircle(true);
                break;
        }

        forceLoadImage = true;
        requestLayout();
        setStroke();
        return this;
    }

    /**
     * 设置尺寸大小 {@link SizeType}
     */
    public ZlImageView setSizeType(SizeType sizeType) {
        // The retry text is 14sp for LARGE and 12sp for SMALL, and the error icon and loading
        // animation are picked again for the new size.
        if (sizeType == null || this.sizeType == sizeType) {
            return this;
        }

        this.sizeType = sizeType;

        switch (sizeType) {
            case LARGE: {
                zlImageTvRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            }
            case SMALL: {
                zlImageTvRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            }
        }

        setZlImageIvErrorResource();

        setZlImageLoadingViewResource();

        return this;
    }

    /**
     * 设置主题颜色 {@link Theme}
     */
    public ZlImageView setTheme(Theme theme) {
        // themeColor set here backs the default placeholder. Changing the theme later updates the
        // retry text and icons, but not a placeholder that is already set.
        if (theme == null || this.theme == theme) {
            return this;
        }

        this.theme = theme;

        switch (this.theme) {
            case LIGHT: {
                themeColor = Color.parseColor("#F0F0F0");
                zlImageTvRetry.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_106));
                zlImageTvRetry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uikit_img_refresh_light_icon, 0);
                break;
            }
            case DEEP: {
                themeColor = ContextCompat.getColor(getContext(), R.color.sdk_color_146);
                zlImageTvRetry.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_053));
                zlImageTvRetry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uikit_img_refresh_dark_icon, 0);
                break;
            }
        }

        setZlImageIvErrorResource();

        setZlImageLoadingViewResource();

        return this;
    }

    /**
     * 设置显示效果 {@link ScaleType#CENTER_CROP}等
     */
    public ZlImageView setScaleType(ScaleType scaleType) {
        // Maps the widget's scale type onto the PhotoView's; null is ignored.
        if (scaleType == null) {
            return this;
        }

        this.scaleType = scaleType;
        switch (this.scaleType) {
            case CENTER_CROP:
                zlImagePhotoView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                break;
            case FIT_XY:
                zlImagePhotoView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                break;
            case FIT_CENTER: {
                zlImagePhotoView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
                break;
            }
        }

        return this;
    }

    /**
     * 是否支持放大缩小
     */
    public ZlImageView setZoomEnable(boolean zoomable) {
        // Zooming also decides whether the click listeners go onto the PhotoView, so both are
        // applied again.
        zoomEnable = zoomable;
        zlImagePhotoView.setZoomable(zoomable);
        setPhotoViewOnClickListener();
        setPhotoViewOnLongClickListener();
        return this;
    }

    /**
     * 是否支持放大缩小
     */
    public boolean isZoomEnable() {
        return zoomEnable;
    }

    /**
     * 获得 {@link Shape}
     */
    public Shape getShape() {
        return shape;
    }

    /**
     * The field is stored before the helpers read it. The PhotoView and the pressed layer are
     * updated from it, and then the frame itself gets the listener as well.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        setPhotoViewOnClickListener();
        setShowPressedStatus(showPressedStatus);
        super.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        setPhotoViewOnLongClickListener();
        setShowPressedStatus(showPressedStatus);
        super.setOnLongClickListener(onLongClickListener);
    }

    /**
     * 显示按压状态
     */
    public ZlImageView setShowPressedStatus(boolean showPressedStatus) {
        // The pressed layer shows only when the flag is on and a click or long-click listener
        // exists.
        this.showPressedStatus = showPressedStatus;
        zlImageRootBgLayer.setVisibility(this.showPressedStatus && (onLongClickListener != null || onClickListener != null) ? VISIBLE : GONE);
        return this;
    }

    /**
     * No reload is started here. The next loadImageUrl applies the config, and only reloads if the
     * config changes the derived URL.
     */
    public ZlImageView setConfig(Config config) {
        this.config = config;
        return this;
    }

    public float getMultiple() {
        return multiple;
    }

    /**
     * Changes the AUTO cap for later requests only; no reload is started.
     */
    public void setMultiple(float multiple) {
        this.multiple = multiple;
    }

    /**
     * Works only when the build type is debug; other builds ignore the call.
     */
    @Deprecated
    public void testUpdateProgress(Progress progress) {
        if (ModuleApplication.getBaseConfig().getBuildType() != null
                && ModuleApplication.getBaseConfig().getBuildType().equalsIgnoreCase("debug")) {
            updateProgress(progress, true, false);
        }
    }
}
