/*
 * Builds a tab bar on a Material TabLayout, creating one custom tab view per TabItem in one of
 * four styles, each with its own height, background, indicator colour and view class. setTabItems
 * and setStyle both lead to update, which picks the active TabLayout, rebuilds every tab and lets
 * fixTabItem size them: fixed mode when their natural widths fit, scrollable mode otherwise.
 * Selection events notify BaseTabView custom views and go on to an optional OnTabListener. An
 * optional right view shares the row and narrows the tabs' width.
 */
package com.taltevo.android.sdk.widget.zltablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.sdk.widget.zltablayout.tabview.BaseTabView;
import com.taltevo.android.sdk.widget.zltablayout.tabview.IconTextTabView;
import com.taltevo.android.sdk.widget.zltablayout.tabview.ImageTextTabView;
import com.taltevo.android.sdk.widget.zltablayout.tabview.TextLabelTabView;
import com.taltevo.android.sdk.widget.zltablayout.tabview.TextTabView;

import java.util.ArrayList;
import java.util.List;

public class ZLTabLayout extends LinearLayout implements TabLayout.OnTabSelectedListener {

    /**
     * Style codes for setStyle; any other value falls back to text tabs, a white background, a
     * transparent indicator and the previous height.
     */
    public static final int STYLE_DEFAULT = 1;
    public static final int STYLE_LABEL = 2;
    public static final int STYLE_TEXT_ICON = 3;
    public static final int STYLE_TEXT_IMAGE = 4;

    private static final String TAG = ZLTabLayout.class.getName();

    private TabLayout mTabLayout;
    private View mTabDivider;
    /**
     * setTabItems replaces this reference outright; getTabView reads it by index while tabs are
     * built.
     */
    private List<TabItem> mTabItems = new ArrayList<>();
    /**
     * Field initialisers run after the LinearLayout constructor, so the context is available here;
     * this display width, not the view's measured width, is the budget fixTabItem divides among
     * tabs.
     */
    private int mScreenWidth = WidgetUtils.displayWidth(this.getContext());
    private int mStyle = STYLE_DEFAULT;
    private int mHeight = 48;

    private OnTabListener mOnTabListener;

    public ZLTabLayout(Context context) {
        super(context);
        init();
    }

    public ZLTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZLTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_zl_tablayout, this);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mTabDivider = findViewById(R.id.tab_divider);
    }

    public void setTabItems(List<TabItem> items) {
        this.mTabItems = items;
        update();
    }

    /**
     * Rebuilds the tabs in the new style. Call it before setupWithViewPager, because a change to
     * or from STYLE_LABEL moves mTabLayout to the other TabLayout, which the pager was not linked
     * to.
     */
    public void setStyle(int style) {
        this.mStyle = style;
        update();
    }

    /**
     * 根据样式设置高度
     */
    private void initHeight() {
        switch (mStyle) {
            case STYLE_DEFAULT:
                mHeight = 48;
                break;
            case STYLE_LABEL:
                mHeight = 85;
                break;
            case STYLE_TEXT_ICON:
                mHeight = 60;
                break;
            case STYLE_TEXT_IMAGE:
                mHeight = 85;
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: getTabLayout must pick the TabLayout and initHeight the height before tabs
     * are built, and tabs must exist before fixTabItem measures them. mTabItems must be non-null
     * since size() is called on it.
     */
    private void update() {
        getTabLayout();
        initHeight();
        int size = mTabItems.size();
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With zero or one item the whole bar is hidden and the earlier tabs and layout are left
        // as they were.
        if (size <= 1) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            //设置背景色
            setBackGroundColor();
            //固定高度
            mTabLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtils.dp2px(getContext(), mHeight)));
            // Replaces any earlier listener on this TabLayout. Set before the tabs are added so the
            // first tab's automatic selection reaches onTabSelected.
            mTabLayout.setOnTabSelectedListener(this);
            mTabLayout.removeAllTabs();
            for (int i = 0; i < size; i++) {
                // If building a tab view throws NullPointerException, that tab is skipped, so the
                // strip then holds fewer tabs than the list.
                try {
                    TabLayout.Tab tab = mTabLayout.newTab();
                    mTabLayout.addTab(tab.setCustomView(getTabView(i)));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            //设置指示器颜色
            if (mStyle == STYLE_DEFAULT) {
                mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), com.taltevo.android.sdk.widget.R.color.sdk_color_theme));
            }else{
                mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.bg_transparent));
            }
            fixTabItem();
        }
    }

    /**
     * Builds a new custom view for the item at position, choosing the class by mStyle; unknown
     * styles get a plain text tab.
     */
    private View getTabView(int position) {
        TextTabView textTabView = null;
        IconTextTabView iconTextTabView = null;
        ImageTextTabView imageTextTabView = null;
        TextLabelTabView textLabelTabView = null;
        TabItem item = mTabItems.get(position);
        LinearLayout layout;
        switch (mStyle) {
            case STYLE_DEFAULT:
                textTabView = new TextTabView(getContext());
                textTabView.setTitle(item.getName());
                layout = textTabView;
                break;
            case STYLE_LABEL:
                textLabelTabView = new TextLabelTabView(getContext());
                textLabelTabView.setTitle(item.getName());
                layout = textLabelTabView;
                break;
            case STYLE_TEXT_ICON:
                iconTextTabView = new IconTextTabView(getContext());
                iconTextTabView.setTitle(item.getName());
                iconTextTabView.setNormalIconUrl(item.getNormalIconUrl());
                iconTextTabView.setSelectedIconUrl(item.getSelectedIconUrl());
                layout = iconTextTabView;
                break;
            case STYLE_TEXT_IMAGE:
                imageTextTabView = new ImageTextTabView(getContext());
                imageTextTabView.setTitle(item.getName());
                imageTextTabView.setNormalIconUrl(item.getNormalIconUrl());
                imageTextTabView.setSelectedIconUrl(item.getSelectedIconUrl());
                layout = imageTextTabView;
                break;
            default:
                textTabView = new TextTabView(getContext());
                textTabView.setTitle(item.getName());
                layout = textTabView;
                break;
        }
        return layout;
    }

    /**
     * 设置背景色
     */
    private void setBackGroundColor() {
        switch (mStyle) {
            case STYLE_LABEL:
                this.setBackgroundColor(ContextCompat.getColor(getContext(), com.taltevo.android.sdk.widget.R.color.sdk_color_bg_main));
                break;
            default:
                this.setBackgroundColor(ContextCompat.getColor(getContext(), com.taltevo.android.sdk.widget.R.color.bg_white));
                break;
        }
    }

    /**
     * 标签栏右侧放一个视图(如更多按钮)，标签占余下的宽度；再次调用时替换之前的视图
     */
    public void setRightView(View rightView) {
        // Child 0 is taken as the tab area and given all width left over, through weight 1; every
        // later child counts as an earlier right view and is removed.
        View tabs = getChildAt(0);
        tabs.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        while (getChildCount() > 1) {
            removeViewAt(1);
        }
        if (rightView != null) {
            addView(rightView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Tabs set before the view are fitted again to the width left beside it.
        if (mTabItems.size() > 1) {
            fixTabItem();
        }
    }

    /**
     * 标签栏颜色配置：背景色、选中的标签与指示器的颜色、未选中的标签的颜色
     */
    public void configColor(int backgroundColor, int selectedColor, int normalColor) {
        // Applies only to tabs that exist now; a later setTabItems or setStyle rebuilds the tabs
        // and resets the background and indicator, so call this after them. state_selected comes
        // first so selected titles match it, and all others fall through to normalColor.
        setBackgroundColor(backgroundColor);
        mTabLayout.setSelectedTabIndicatorColor(selectedColor);
        ColorStateList colors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{selectedColor, normalColor});
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                setTextColors(tab.getCustomView(), colors);
            }
        }
    }

    /**
     * Walks the view tree depth first and colours every TextView it meets, so titles nested
     * anywhere in a tab view are reached.
     */
    private void setTextColors(View view, ColorStateList colors) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(colors);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setTextColors(((ViewGroup) view).getChildAt(i), colors);
            }
        }
    }

    public void setOnTabListener(OnTabListener onTabListener) {
        this.mOnTabListener = onTabListener;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Marks the custom view selected, then notifies the listener; tabs without a BaseTabView
        // custom view skip the first step.
        if (tab.getCustomView() instanceof BaseTabView) {
            BaseTabView baseTabView = (BaseTabView) tab.getCustomView();
            if (null != baseTabView) {
                baseTabView.onSelected();
            }
        }
        if (null != mOnTabListener) {
            mOnTabListener.onTabSelected(tab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (null != mOnTabListener) {
            mOnTabListener.onTabUnselected(tab);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Links the pager to whichever TabLayout the current style selects; TabLayout then builds its
     * tabs from the pager's adapter rather than from mTabItems.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        TabLayout tabLayout = getTabLayout();
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Shows exactly one of the two TabLayouts: the label style uses tabs_for_label, every other
     * style uses tabs. Each call resolves it again into mTabLayout, so the returned view changes
     * when the style does.
     */
    public TabLayout getTabLayout() {
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        findViewById(R.id.tabs_for_label).setVisibility(GONE);
        switch (mStyle) {
            case STYLE_LABEL:
                mTabLayout = (TabLayout) findViewById(R.id.tabs_for_label);
                findViewById(R.id.tabs).setVisibility(GONE);
                break;
        }
        mTabLayout.setVisibility(VISIBLE);
        return mTabLayout;
    }

    private int[] getTabChildWidths() {
        int n = mTabLayout.getTabCount();
        int[] childWidths = new int[n];
        for (int i = 0; i < n; i++) {
            View v = mTabLayout.getTabAt(i).getCustomView();
            if (v != null) {
                // A spec of 0 means UNSPECIFIED, so this is the view's natural content width; tabs
                // without a custom view stay at 0.
                v.measure(0, 0);
                childWidths[i] = v.getMeasuredWidth();
            }
        }

        return childWidths;
    }

    private int getMax(int[] array) {
        int result = 0;
        for (int item : array) {
            result = Math.max(result, item);
        }
        return result;
    }

    /**
     * Example: 1080 px screen, no right view, default style, four tabs measuring 200, 150, 300 and
     * 180. The total of 830 fits and itemWidth is 270; the 300 tab exceeds it, so ave = (1080 -
     * 300) / 3 = 260, and the other three are set to 260 in fixed mode.
     */
    private void fixTabItem() {
        //变换mode
        LinearLayout.LayoutParams layoutParams = (LayoutParams) mTabLayout.getLayoutParams();
        int availableWidth = mScreenWidth;
        // A right view added by setRightView is measured at its natural width and subtracted from
        // the budget.
        if (getChildCount() > 1) {
            View rightView = getChildAt(1);
            rightView.measure(0, 0);
            availableWidth -= rightView.getMeasuredWidth();
        }
        layoutParams.width = availableWidth;
        int reservedWidth = 0;
        // Label style takes 10 dp off the strip width once, and again per tab when computing
        // itemWidth and ave.
        if (mStyle == STYLE_LABEL) {
            reservedWidth = WidgetUtils.dp2px(getContext(), 10);
            layoutParams.width = availableWidth - reservedWidth;
        }
        mTabLayout.setLayoutParams(layoutParams);
        //某一项过大，特殊处理
        int itemWidth = (layoutParams.width - reservedWidth * mTabLayout.getTabCount()) / mTabLayout.getTabCount();
        int[] childWidths = getTabChildWidths();
        int total = 0;
        for (int item : childWidths) {
            total += item;
        }
        // When the natural widths together fill or exceed the strip, tabs keep their own sizes and
        // scroll.
        if (total < layoutParams.width) {
            if (getMax(childWidths) <= itemWidth) {
                //如果实际宽度都不大于tab指定显示宽度，则所有宽度相等
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    if (mTabLayout.getTabAt(i) == null) {
                        continue;
                    }
                    View v = mTabLayout.getTabAt(i).getCustomView();
                    if (v != null) {
                        v.getLayoutParams().width = itemWidth;
                    }
                }
            } else {
                // amt sums the widths of tabs wider than the even share, and i counts the
                // remaining tabs that will split what is left.
                int amt = 0;
                int i = 0;
                //一部分tab大于指定宽度，累加这些tab的宽度
                //并且取得不大于指定宽度的tab的数量
                for (int tabWidth : childWidths) {
                    if (tabWidth > itemWidth) {
                        amt += tabWidth;
                    } else {
                        i++;
                    }
                }
                // When every tab is wider than the share, none is resized and the strip scrolls
                // instead of switching to fixed mode.
                if (i == 0) {
                    //如果没有项不大于指定宽度，则全部用默认scroll
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    return;
                }
                int ave = (layoutParams.width - reservedWidth * mTabLayout.getTabCount() - amt) / i;
                i = 0;
                //为小于平均宽度的项设置宽度
                for (int tabWidth : childWidths) {
                    // Only tabs narrower than the average are widened; tabs between ave and
                    // itemWidth keep their natural width. i is reused here as the tab index.
                    if (tabWidth < ave) {
                        if (mTabLayout.getTabAt(i) == null) {
                            i++;
                            continue;
                        }
                        View v = mTabLayout.getTabAt(i).getCustomView();
                        if (v != null) {
                            v.getLayoutParams().width = ave;
                        }
                    }
                    i++;
                }
            }
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    public interface OnTabListener {
        void onTabSelected(TabLayout.Tab tab);

        void onTabUnselected(TabLayout.Tab tab);

        void onTabReselected(TabLayout.Tab tab);
    }
}
