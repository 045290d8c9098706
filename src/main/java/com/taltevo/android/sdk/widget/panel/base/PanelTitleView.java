/*
 * Builds the title bar shown at the top of a panel: a navigator button (icon or text), a title
 * with an optional subtitle or a custom view, a row of menu items and a divider. Builder collects
 * the content, and createTitleView only inflates the base layout. Every other view is set up
 * lazily by initView on the first updateView call. The owner must call setFullPanel,
 * setTopLevelPanel and setDraggable before that first updateView, because the layout variant and
 * the navigator icon are chosen from them. A click on the navigator icon or text is forwarded to
 * the OnClickNavigatorListener that is set at that moment.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PanelTitleView {

    /**
     * Caps menu items both when they are added in Builder and when they are laid out in initView.
     */
    public static final int MAX_MENU_COUNT = 3;

    public Activity activity;
    public Builder builder;

    public View titleView;

    public View customView;

    public boolean draggable;
    /**
     * Guards initView so it runs once. Each ViewStub can be inflated only once, and menus would
     * otherwise be added again.
     */
    public boolean isFirst;

    public int navigatorType;
    /**
     * Marks int parameters and fields that take NAVIGATOR_ICON or NAVIGATOR_TEXT. It is kept only
     * in source, for lint checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    public @interface NavigatorType {
    }

    // Navigator Type
    public static final int NAVIGATOR_ICON = 0;
    public static final int NAVIGATOR_TEXT = 1;

    public boolean isTopLevelPanel;
    public boolean isFullPanel;

    public View divider;

    public ImageView icNavigator;
    public TextView tvNavigator;

    public FrameLayout layoutTitleContainer;

    public LinearLayout layoutDefaultTitle;
    public TextView tvTitle;
    public TextView tvSubTitle;

    public FrameLayout layoutCustomView;

    public LinearLayout layoutMenu;

    public OnClickNavigatorListener onClickNavigatorListener;

    /**
     * One listener is shared by both navigator views. It reads onClickNavigatorListener at click
     * time, so the listener can be set after initView and clicks before then are ignored.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (onClickNavigatorListener != null) {
                onClickNavigatorListener.onClick();
            }
        }
    };

    /**
     * Inflates the layout with no parent, so the caller must attach getView() somewhere. The
     * builder is kept because initView reads it later.
     */
    private PanelTitleView(Builder builder) {
        isFirst = true;
        activity = builder.activity;
        this.builder = builder;
        titleView = LayoutInflater.from(activity).inflate(R.layout.layout_panel_title, null, false);
        customView = builder.customView;
    }

    private void initView() {
        if (!isFirst) {
            return;
        }
        isFirst = false;

        divider = titleView.findViewById(R.id.title_divider);
        divider.setVisibility(builder.showDivider ? View.VISIBLE : View.GONE);

        View navigator;
        // The full and half variants live in separate stubs, so isFullPanel must be final before
        // the first updateView. Changing it later has no effect on the layout.
        if (isFullPanel) {
            navigator = ((ViewStub) titleView.findViewById(R.id.view_stub_full_title)).inflate();
        } else {
            navigator = ((ViewStub) titleView.findViewById(R.id.view_stub_half_title)).inflate();
        }
        icNavigator = navigator.findViewById(R.id.ic_navigator);
        tvNavigator = navigator.findViewById(R.id.tv_navigator);
        icNavigator.setOnClickListener(mildClickListener);
        tvNavigator.setOnClickListener(mildClickListener);
        navigatorType = builder.navigatorType;
        // Any value other than NAVIGATOR_TEXT, unknown ones included, shows the icon.
        if (builder.navigatorType != NAVIGATOR_TEXT) {
            icNavigator.setVisibility(View.VISIBLE);
            tvNavigator.setVisibility(View.GONE);
        } else {
            icNavigator.setVisibility(View.GONE);
            tvNavigator.setVisibility(View.VISIBLE);
        }

        layoutTitleContainer = navigator.findViewById(R.id.layout_title_container);

        layoutDefaultTitle = navigator.findViewById(R.id.layout_default_title);
        tvTitle = navigator.findViewById(R.id.tv_title);
        tvSubTitle = navigator.findViewById(R.id.tv_sub_title);

        layoutCustomView = navigator.findViewById(R.id.layout_custom_view);

        // A custom view takes the whole title slot, and title and subTitle are then ignored. An
        // empty or null subtitle hides its row.
        if (customView != null) {
            layoutDefaultTitle.setVisibility(View.GONE);
            layoutCustomView.setVisibility(View.VISIBLE);
            layoutCustomView.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        } else {
            layoutDefaultTitle.setVisibility(View.VISIBLE);
            layoutCustomView.setVisibility(View.GONE);
            tvTitle.setText(builder.title);
            if (Utils.isNullString(builder.subTitle)) {
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(builder.subTitle);
            }
        }

        layoutMenu = navigator.findViewById(R.id.layout_menu);

        List<Menu> menus = builder.menus;
        if (CollectionUtils.isNotEmpty(menus)) {
            layoutMenu.setVisibility(View.VISIBLE);
            int count = 0;
            for (Menu menu : menus) {
                // The count goes up before the null check, so null entries also use up slots. For
                // example, [null, A, B, C] shows only A and B.
                count++;
                if (count > MAX_MENU_COUNT) {
                    break;
                }
                if (menu == null) {
                    continue;
                }
                // An icon resource takes priority over a view. An entry with neither still uses up
                // a slot but adds nothing. Icons get a fixed 35dp square.
                if (menu.menuIconRes != 0) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(menu.menuIconRes);
                    imageView.setOnClickListener(menu.clickListener);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(StaticUtils.dpToPixel(35), StaticUtils.dpToPixel(35));
                    layoutMenu.addView(imageView, layoutParams);
                } else if (menu.menuView != null) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutMenu.addView(menu.menuView, layoutParams);
                    menu.menuView.setOnClickListener(menu.clickListener);
                }
            }
        } else {
            layoutMenu.setVisibility(View.GONE);
        }

        // In the half layout, the title container gets equal left and right margins of the menu
        // width plus 8dp, so the title stays centred between the navigator and the menus. For
        // example, at density 1, three 35px icons give 105 + 8 = 113px on each side. With no menus
        // the width is 0, so each margin is 8dp.
        if (!isFullPanel) {
            layoutMenu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself, so the margins are measured only once, on the
                    // first draw. Returning true lets that frame draw.
                    layoutMenu.getViewTreeObserver().removeOnPreDrawListener(this);
                    int distance = layoutMenu.getWidth() + DensityUtils.dp2px(activity, 8);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutTitleContainer.getLayoutParams();
                    layoutParams.leftMargin = distance;
                    layoutParams.rightMargin = distance;
                    layoutTitleContainer.setLayoutParams(layoutParams);
                    return true;
                }
            });
        }
    }

    /**
     * Only the activity reference is released. The inflated views and listeners stay attached to
     * the view tree.
     */
    public void destroy() {
        activity = null;
    }

    public View getView() {
        return titleView;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setFullPanel(boolean fullPanel) {
        isFullPanel = fullPanel;
    }

    public void setOnClickNavigatorListener(OnClickNavigatorListener listener) {
        this.onClickNavigatorListener = listener;
    }

    public void setTopLevelPanel(boolean topLevelPanel) {
        isTopLevelPanel = topLevelPanel;
    }

    /**
     * The first call builds the views, and every call then refreshes the navigator. A top-level
     * full panel shows a down arrow when draggable, or a close button otherwise. A top-level half
     * panel always shows close. A top-level panel of text type keeps its text unchanged. Any panel
     * that is not top level is forced to the back icon, even if text was chosen.
     */
    public void updateView() {
        initView();
        if (isTopLevelPanel) {
            if (navigatorType == NAVIGATOR_ICON) {
                if (isFullPanel) {
                    if (draggable) {
                        icNavigator.setImageResource(R.drawable.sheet_arrow_down);
                    } else {
                        icNavigator.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                    }
                } else {
                    icNavigator.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                }
            }
        } else {
            tvNavigator.setVisibility(View.GONE);
            icNavigator.setVisibility(View.VISIBLE);
            icNavigator.setImageResource(R.drawable.uikit_navigator_back_btn_selector);
        }
    }

    public interface OnClickNavigatorListener {
        void onClick();
    }

    public static class Builder {
        public Activity activity;

        public int navigatorType = NAVIGATOR_ICON;
        public View customView;
        public String title;
        public String subTitle;
        public List<Menu> menus;
        public boolean showDivider = true;

        public Builder(Activity activity) {
            this.activity = activity;
            menus = new ArrayList<>();
        }

        public Builder setNavigatorType(@NavigatorType int navigatorType) {
            this.navigatorType = navigatorType;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        /**
         * Items beyond MAX_MENU_COUNT are silently dropped. Only the first three are kept.
         */
        public Builder addMenuItem(@DrawableRes int menuIcon, MildClickListener clickListener) {
            Menu menu = new Menu(menuIcon, clickListener);
            if (menus.size() < MAX_MENU_COUNT) {
                menus.add(menu);
            }
            return this;
        }

        public Builder addMenuItem(View menuView, MildClickListener clickListener) {
            Menu menu = new Menu(menuView, clickListener);
            if (menus.size() < MAX_MENU_COUNT) {
                menus.add(menu);
            }
            return this;
        }

        public Builder setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        public PanelTitleView createTitleView() {
            return new PanelTitleView(this);
        }
    }

    /**
     * Holds either a drawable resource or a view for one menu slot, together with its click
     * listener. initView checks menuIconRes first, so a non-zero icon wins.
     */
    public static class Menu {

        public Menu(@DrawableRes int menuIconRes, MildClickListener clickListener) {
            this.menuIconRes = menuIconRes;
            this.clickListener = clickListener;
        }

        /**
         * Private, so view-based items can be created only through Builder.addMenuItem(View, ...).
         */
        private Menu(View menuView, MildClickListener clickListener) {
            this.menuView = menuView;
            this.clickListener = clickListener;
        }

        @DrawableRes
        public int menuIconRes;
        public View menuView;
        public MildClickListener clickListener;

        public @DrawableRes
        int getMenuIconRes() {
            return menuIconRes;
        }

        public View getMenuView() {
            return menuView;
        }

        public MildClickListener getClickListener() {
            return clickListener;
        }
    }
}
