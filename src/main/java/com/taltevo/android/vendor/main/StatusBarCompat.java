/*
 * Recolours the activity's status bar, makes it translucent, or swaps in a custom bar across API
 * levels, and switches its icon colour. Each bar method branches on SDK_INT. From Lollipop it uses
 * the window's own status bar colour and flags. On KitKat it adds FLAG_TRANSLUCENT_STATUS, inserts
 * a coloured View of status bar height at index 0 of the decor view, and pushes the content down
 * with a top margin. The decor view's tag is the shared state for the KitKat path: Boolean true
 * means that view and margin are in place, so setStatusBarColor only recolours it, while
 * translucentStatusBar and customStatusBar remove it and give the margin back. Below KitKat the
 * bar methods set no window flags or colours.
 */
package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.core.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.OSUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarCompat {

	/**
	 * Darkening amount on a 0–255 scale that translucentStatusBar passes to
	 * calculateStatusBarColor; 112 keeps 143/255 of each channel.
	 */
	public static final int DEFAULT_COLOR_ALPHA = 112;// 上面导航栏的透明度
	/**
	 * Every channel of this colour is zero, so darkening it still yields black, and
	 * calculateStatusBarColor forces the alpha to opaque.
	 */
	private final static int COLOR_TRANSLUCENT = Color.parseColor("#00000000");
	
	public StatusBarCompat() {
	}

	/**
	 * alphaPercent is used as a 0–255 darkening amount, not a percentage: 0 leaves color unchanged
	 * and 255 turns it black, as traced in calculateStatusBarColor.
	 */
	public static void setStatusBarColor(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 0xff) int alphaPercent) {
		setStatusBarColor(activity, calculateStatusBarColor(color, alphaPercent));
	}

	public static void setStatusBarColor(Activity activity, int statusColor) {
		Window window = activity.getWindow();
		// The content frame; its first child is the activity's own layout, whose fitsSystemWindows
		// or top margin the branches below adjust.
		ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				//如果是5.0
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				// The translucent flag set just above is cleared again because the window's status
				// bar colour only applies when FLAG_TRANSLUCENT_STATUS is off and
				// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on.
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				//设置状态栏颜色
				window.setStatusBarColor(statusColor);

				//设置contentview属性
				View contentChild = contentView.getChildAt(0);
				if(contentChild != null){
					// With fitsSystemWindows the layout is padded below the coloured bar instead
					// of drawing under it.
					ViewCompat.setFitsSystemWindows(contentChild, true);
				}
			} else {
				//如果是4.4的
				ViewGroup decorView = (ViewGroup) window.getDecorView();
				// Tag true means an earlier call already inserted the coloured view at index 0 and
				// shifted the content, so only its colour changes; adding another view would stack
				// a second margin.
				if(decorView.getTag() != null && decorView.getTag() instanceof Boolean && (boolean)decorView.getTag()){
					View child = decorView.getChildAt(0);
					if(child != null){
						child.setBackgroundColor(statusColor);
					}
				}else{
					int statusHeight = getStatusBarHeight(activity);
					View contentChild = contentView.getChildAt(0);
					if(contentChild != null){
						ViewCompat.setFitsSystemWindows(contentChild, false);
						FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
						// The margin is added to whatever the layout already declared, and the
						// cast requires the child's params to be FrameLayout params. Example: a 75
						// px bar on a 10 px margin gives 85 px.
						params.topMargin += statusHeight;
						contentChild.setLayoutParams(params);
					}

					View statusBarView = new View(activity);
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
					lp.gravity = Gravity.TOP;
					statusBarView.setLayoutParams(lp);
					statusBarView.setBackgroundColor(statusColor);
					// Index 0 places the view first in the decor view; translucentStatusBar and
					// customStatusBar rely on finding it there when the tag is true.
					decorView.addView(statusBarView, 0);

					decorView.setTag(true);
				}
			}
		}
	}
	
	public static void translucentStatusBar(Activity activity){
		translucentStatusBar(activity,false);
	}

	/**
	 * hideStatusBarBackground true makes the Lollipop bar fully transparent, and false gives the
	 * colour derived from COLOR_TRANSLUCENT. On KitKat the flag is ignored and any bar view
	 * inserted by setStatusBarColor is taken out again.
	 */
	public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
		Window window = activity.getWindow();
		ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
		View contentChild = contentView.getChildAt(0);
		if (contentChild != null){
			// Lets the layout extend under the translucent bar instead of being padded below it;
			// this runs on every API level.
			ViewCompat.setFitsSystemWindows(contentChild, false);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int statusBarHeight = getStatusBarHeight(activity);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				if(hideStatusBarBackground){
					window.setStatusBarColor(COLOR_TRANSLUCENT);
				}else {
					// Since COLOR_TRANSLUCENT is zero in every channel, this is opaque black
					// whatever DEFAULT_COLOR_ALPHA is.
					window.setStatusBarColor(calculateStatusBarColor(COLOR_TRANSLUCENT, DEFAULT_COLOR_ALPHA));
				}
				// Asks for insets to be dispatched again so the fitsSystemWindows change above
				// takes effect now.
				if (contentChild != null)
					ViewCompat.requestApplyInsets(contentChild);
			} else {
				ViewGroup decorView = (ViewGroup) window.getDecorView();
				if(decorView.getTag() != null && decorView.getTag() instanceof Boolean && (boolean)decorView.getTag()){
					// Removes the view found at the decor view's index 0 from the decor view, then
					// undoes the top margin only when it is at least the bar height, so it never
					// goes negative.
					decorView.removeView(decorView.getChildAt(0));
					View child = contentView.getChildAt(0);
					if(child != null){
						FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
						if( (null != params) && (params.topMargin >= statusBarHeight)){
							params.topMargin -= statusBarHeight;
							child.setLayoutParams(params);
						}
					}
					decorView.setTag(false);
				}
			}
		}
	}
	
	/**
	 * Looks up the platform's status_bar_height dimension by name. If it is not found, the id is 0
	 * and 0 pixels is returned.
	 */
	public static int getStatusBarHeight(Context context){
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if(resourceId > 0){
			result = context.getResources().getDimensionPixelOffset(resourceId);
		}
		return result;
	}

	/**
	 * Scales each RGB channel by 1 − alpha/255 with rounding and returns an opaque colour,
	 * discarding the input alpha. Example: white with alpha 112 gives a = 143/255, so each channel
	 * is 255·a + 0.5 = 143.5, truncated to 143, giving 0xFF8F8F8F.
	 */
	@ColorInt
	private static int calculateStatusBarColor(@ColorInt int color, int alpha) {
		float a = 1 - alpha / 255f;
		int red = color >> 16 & 0xff;
		int green = color >> 8 & 0xff;
		int blue = color & 0xff;
		red = (int) (red * a + 0.5);
		green = (int) (green * a + 0.5);
		blue = (int) (blue * a + 0.5);
		return 0xff << 24 | red << 16 | green << 8 | blue;
	}

    /**
     * 自定义status bar
     * @param activity
     */
    public static void customStatusBar(Activity activity){
        // From Lollipop it adds the inflated custom bar layout, one status bar tall, at index 0 of
        // the decor view and pads the content frame by the status bar plus action bar height so
        // content starts below both. On KitKat it only reverts setStatusBarColor's view and margin
        // when present.
        Window window = activity.getWindow();
        ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View contentChild = contentView.getChildAt(0);
        if (contentChild != null){
            ViewCompat.setFitsSystemWindows(contentChild, false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // These heights come from DensityUtils, while the inserted view below is sized by this
            // class's getStatusBarHeight.
            int statusBarHeight = DensityUtils.getStatusBarHeight(activity);
            int actionBarHeight = DensityUtils.getActionBarHeight(activity);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View customView = activity.getLayoutInflater().inflate(R.layout.layout_custom_status_bar, null);

                ViewGroup decorView = (ViewGroup) window.getDecorView();
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(activity)
                );
                customView.setLayoutParams(marginLayoutParams);
                decorView.addView(customView, 0);

                View rtlContent = decorView.findViewById(Window.ID_ANDROID_CONTENT);
                // Top padding is the sum of both bars, for example a 75 px status bar and a 168 px
                // action bar give 243 px; a null lookup skips it.
                if (null != rtlContent)
                    rtlContent.setPadding(0, actionBarHeight + statusBarHeight, 0, 0);
            } else {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if(decorView.getTag() != null && decorView.getTag() instanceof Boolean && (boolean)decorView.getTag()){
                    decorView.removeView(decorView.getChildAt(0));
                    View child = contentView.getChildAt(0);
                    if(child != null){
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                        if( (null != params) && (params.topMargin >= statusBarHeight)){
                            params.topMargin -= statusBarHeight;
                            child.setLayoutParams(params);
                        }
                    }
                    decorView.setTag(false);
                } else {
                    // With no inserted bar view, this undoes the FLAG_TRANSLUCENT_STATUS added
                    // above, leaving the KitKat window's flags as they were.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
    }

	/**
	 * Sets or clears one bit of a vendor flag field on the window attributes by reflection,
	 * reading the bit's value from a static field of WindowManager.LayoutParams. A missing field
	 * or denied access is caught and printed, so on systems without these fields nothing changes.
	 */
	private static void processFlyMe(Activity activity, boolean isLight) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		try {
			Class<?> instance = Class.forName("android.view.WindowManager$LayoutParams");
			int value = instance.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(lp);
			Field field = instance.getDeclaredField("meizuFlags");
			field.setAccessible(true);
			int origin = field.getInt(lp);
			if (isLight) {
				field.set(lp, origin | value);
			} else {
				field.set(lp, (~value) & origin);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Calls the window's setExtraFlags(flags, mask) by reflection with the dark-mode bit as the
	 * mask, so passing the bit sets it and passing 0 clears it. Failures are caught and printed.
	 */
	private static void processMIUI(Activity activity, boolean isLight) {
		Class<? extends Window> clazz = activity.getWindow().getClass();
		try {
			Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			int value = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
			Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
			method.invoke(activity.getWindow(), isLight ? value : 0, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets status text color light or dark.
	 *
	 * @param isLight text color is white or black.
	 */
	public static void setStatusTextColor(Activity activity,boolean isLight) {

		if (activity == null)
			return;
		// The vendor checks in OSUtils come first; only on other systems are the platform system
		// UI flags used.
		if (OSUtils.isFlyme()) {
			processFlyMe(activity, isLight);
		} else if (OSUtils.isMIUI()) {
			processMIUI(activity, isLight);
		} else {
			// true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only on API 23 and up and otherwise does
			// nothing. false sets fullscreen layout and stable flags on any level, which clears
			// the light flag because setSystemUiVisibility replaces the whole set. Both keep
			// LAYOUT_FULLSCREEN, so content still lays out under the bar.
			if (isLight)
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				}
			} else
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
	}
}
