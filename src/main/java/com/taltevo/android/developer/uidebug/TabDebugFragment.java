/*
 * Builds a debug screen with twelve tab bars, each filled with a hand-built list of TabItem
 * entries. onViewCreated inflates the layout, looks up each bar by id tab1 to tab12, and calls the
 * matching initTabN. Each initTabN creates a fresh ArrayList and adds one new TabItem per tab,
 * with id and position both equal to the tab's index in the list, then passes the list to its bar
 * through setTabItems. The bars differ in tab count (two to six), label length, an attached
 * right-side view, a custom color set, or a numeric style applied before the items. Every initTabN
 * dereferences its field, so each field must be assigned before its init call.
 */
package com.taltevo.android.developer.uidebug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.utils.TintUtils;

import java.util.ArrayList;
import java.util.List;

public class TabDebugFragment extends BaseFragment {

    /**
     * The twelve bars are assigned only in onViewCreated and stay null before it, so no initTabN
     * may run earlier than its findViewById assignment.
     */
    public ZLTabLayout mTabLayout1;
    public ZLTabLayout mTabLayout2;
    public ZLTabLayout mTabLayout3;
    public ZLTabLayout mTabLayout4;
    public ZLTabLayout mTabLayout5;
    public ZLTabLayout mTabLayout6;
    public ZLTabLayout mTabLayout7;
    public ZLTabLayout mTabLayout8;
    public ZLTabLayout mTabLayout9;
    public ZLTabLayout mTabLayout10;
    public ZLTabLayout mTabLayout11;
    public ZLTabLayout mTabLayout12;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        return inflater.inflate(R.layout.fragment_tab_debug, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The superclass runs first, so BaseFragment setup is done before setTitle and the
        // findViewById lookups below.
        super.onViewCreated(view, savedInstanceState);

        setTitle("Tab标签栏");

        // Bars 1 to 5 are looked up as a group before their init calls; bars 6 to 12 are looked up
        // just before their own calls. Either pattern is valid as long as each lookup precedes its
        // initTabN.
        mTabLayout1 = findViewById(R.id.tab1);
        mTabLayout2 = findViewById(R.id.tab2);
        mTabLayout3 = findViewById(R.id.tab3);
        mTabLayout4 = findViewById(R.id.tab4);
        mTabLayout5 = findViewById(R.id.tab5);
        initTab1();
        initTab2();
        initTab3();
        initTab4();
        initTab5();
        mTabLayout6 = findViewById(R.id.tab6);
        initTab6();
        mTabLayout7 = findViewById(R.id.tab7);
        mTabLayout8 = findViewById(R.id.tab8);
        mTabLayout9 = findViewById(R.id.tab9);
        initTab7();
        initTab8();
        initTab9();
        mTabLayout10 = findViewById(R.id.tab10);
        initTab10();
        mTabLayout11 = findViewById(R.id.tab11);
        initTab11();
        mTabLayout12 = findViewById(R.id.tab12);
        initTab12();
    }

    /**
     * Minimal case of two tabs. Id and position are set to the same index, and the list order
     * matches the positions 0, 1.
     */
    private void initTab1(){
        List<TabItem> tabItemList = new ArrayList<>();
        TabItem item = new TabItem();
        item.setId(0);
        item.setPosition(0);
        item.setName("全部帖子");
        tabItemList.add(item);
        // The variable is reused but always gets a new TabItem. Calling the setters on the old
        // object instead would change the entry already in the list, leaving the same object in it
        // twice with the second tab's values.
        item = new TabItem();
        item.setId(1);
        item.setPosition(1);
        item.setName("话题");
        tabItemList.add(item);
        mTabLayout1.setTabItems(tabItemList);
    }

    /**
     * Three tabs with positions 0 to 2, built in the same pattern as initTab1.
     */
    private void initTab2(){
        List<TabItem> tabItemList = new ArrayList<>();
        TabItem item = new TabItem();
        item.setId(0);
        item.setPosition(0);
        item.setName("全部帖子");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(1);
        item.setPosition(1);
        item.setName("话题");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(2);
        item.setPosition(2);
        item.setName("活动");
        tabItemList.add(item);

        mTabLayout2.setTabItems(tabItemList);
    }

    /**
     * Four tabs, positions 0 to 3.
     */
    private void initTab3(){
        List<TabItem> tabItemList = new ArrayList<>();
        TabItem item = new TabItem();
        item.setId(0);
        item.setPosition(0);
        item.setName("全部帖子");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(1);
        item.setPosition(1);
        item.setName("话题");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(2);
        item.setPosition(2);
        item.setName("活动");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(3);
        item.setPosition(3);
        item.setName("投票");
        tabItemList.add(item);

        mTabLayout3.setTabItems(tabItemList);
    }

    /**
     * Same four tabs as initTab3, except that the first label repeats its text, so the first tab
     * is twice as long as in the other bars.
     */
    private void initTab4(){
        List<TabItem> tabItemList = new ArrayList<>();
        TabItem item = new TabItem();
        item.setId(0);
        item.setPosition(0);
        item.setName("全部帖子全部帖子");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(1);
        item.setPosition(1);
        item.setName("话题");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(2);
        item.setPosition(2);
        item.setName("活动");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(3);
        item.setPosition(3);
        item.setName("投票");
        tabItemList.add(item);

        mTabLayout4.setTabItems(tabItemList);
    }

    /**
     * Five tabs, positions 0 to 4.
     */
    private void initTab5(){
        List<TabItem> tabItemList = new ArrayList<>();
        TabItem item = new TabItem();
        item.setId(0);
        item.setPosition(0);
        item.setName("全部帖子");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(1);
        item.setPosition(1);
        item.setName("话题");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(2);
        item.setPosition(2);
        item.setName("活动");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(3);
        item.setPosition(3);
        item.setName("投票");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(4);
        item.setPosition(4);
        item.setName("文章");
        tabItemList.add(item);

        mTabLayout5.setTabItems(tabItemList);
    }

    /**
     * Six tabs, positions 0 to 5. initTab8 and initTab9 build the same six items and then also add
     * a right-side view.
     */
    private void initTab6(){
        List<TabItem> tabItemList = new ArrayList<>();
        TabItem item = new TabItem();
        item.setId(0);
        item.setPosition(0);
        item.setName("全部帖子");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(1);
        item.setPosition(1);
        item.setName("话题");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(2);
        item.setPosition(2);
        item.setName("活动");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(3);
        item.setPosition(3);
        item.setName("投票");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(4);
        item.setPosition(4);
        item.setName("文章");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(5);
        item.setPosition(5);
        item.setName("视频");
        tabItemList.add(item);

        mTabLayout6.setTabItems(tabItemList);
    }

    /**
     * Three tabs, like initTab2, plus a view inflated from tab_right_view and placed on the right
     * of the bar.
     */
    private void initTab7(){
        List<TabItem> tabItemList = new ArrayList<>();
        TabItem item = new TabItem();
        item.setId(0);
        item.setPosition(0);
        item.setName("全部帖子");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(1);
        item.setPosition(1);
        item.setName("话题");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(2);
        item.setPosition(2);
        item.setName("活动");
        tabItemList.add(item);

        mTabLayout7.setTabItems(tabItemList);

        // Inflating with a null parent means the root element's layout_ attributes are not turned
        // into layout params here. The bar receives a bare view through setRightView.
        View rightView = LayoutInflater.from(getContext()).inflate(R.layout.tab_right_view, null);
        mTabLayout7.setRightView(rightView);
    }

    /**
     * Same six tabs as initTab6, with a right view added after the items are set.
     */
    private void initTab8(){
        List<TabItem> tabItemList = new ArrayList<>();
        TabItem item = new TabItem();
        item.setId(0);
        item.setPosition(0);
        item.setName("全部帖子");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(1);
        item.setPosition(1);
        item.setName("话题");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(2);
        item.setPosition(2);
        item.setName("活动");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(3);
        item.setPosition(3);
        item.setName("投票");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(4);
        item.setPosition(4);
        item.setName("文章");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(5);
        item.setPosition(5);
        item.setName("视频");
        tabItemList.add(item);

        mTabLayout8.setTabItems(tabItemList);
        // Each bar inflates its own right view. One View instance can have only one parent, so the
        // instance from initTab7 cannot be shared.
        View rightView = LayoutInflater.from(getContext()).inflate(R.layout.tab_right_view, null);
        mTabLayout8.setRightView(rightView);
    }

    /**
     * Same six tabs and right view as initTab8, with two more steps: the right view's icon is
     * recolored, and the bar gets its own color set through configColor.
     */
    private void initTab9(){
        List<TabItem> tabItemList = new ArrayList<>();
        TabItem item = new TabItem();
        item.setId(0);
        item.setPosition(0);
        item.setName("全部帖子");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(1);
        item.setPosition(1);
        item.setName("话题");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(2);
        item.setPosition(2);
        item.setName("活动");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(3);
        item.setPosition(3);
        item.setName("投票");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(4);
        item.setPosition(4);
        item.setName("文章");
        tabItemList.add(item);

        item = new TabItem();
        item.setId(5);
        item.setPosition(5);
        item.setName("视频");
        tabItemList.add(item);

        mTabLayout9.setTabItems(tabItemList);
        View rightView = LayoutInflater.from(getContext()).inflate(R.layout.tab_right_view, null);
        mTabLayout9.setRightView(rightView);

        // The icon is found inside the right view inflated just above, not in the fragment layout.
        // Its current drawable is passed with the white color to TintUtils.tintDrawable, and the
        // result replaces it on the ImageView.
        ImageView iconImageView = rightView.findViewById(R.id.iv_icon);
        iconImageView.setImageDrawable(TintUtils.tintDrawable(iconImageView.getDrawable(), ContextCompat.getColor(ModuleApplication.getContext(), R.color.white)));

        // 标签栏颜色配置
        mTabLayout9.configColor(
                ContextCompat.getColor(ModuleApplication.getContext(), R.color.zl_tablayout_bg_dark),
                ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_052),
                ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_001));
    }

    /**
     * 背景板
     */
    private void initTab10(){
        // The style is set before the items. initTab11 and initTab12 do the same with 4 and 5.
        // Only these three bars call setStyle; the others keep the layout's default.
        mTabLayout10.setStyle(3);
        List<TabItem> tabItemList = new ArrayList<>();
        TabItem item = new TabItem();

        // 全部帖子
        item.setId(0);
        item.setPosition(0);
        item.setName("全部帖子");
        tabItemList.add(item);

        // 话题
        item = new TabItem();
        item.setId(1);
        item.setPosition(1);
        item.setName("话题");
        tabItemList.add(item);

        // 活动
        item = new TabItem();
        item.setId(2);
        item.setPosition(2);
        item.setName("活动");
        tabItemList.add(item);

        // All three items, with positions 0 to 2, are handed over in one call.
        mTabLayout10.setTabItems(tabItemList);
    }

    /**
     * 背景板、下边线
     */
    private void initTab11(){
        // Same three tabs as initTab10, but with style 4.
        mTabLayout11.setStyle(4);
        List<TabItem> tabItemList = new ArrayList<>();
        TabItem item = new TabItem();

        // 全部帖子
        item.setId(0);
        item.setPosition(0);
        item.setName("全部帖子");
        tabItemList.add(item);

        // 话题
        item = new TabItem();
        item.setId(1);
        item.setPosition(1);
        item.setName("话题");
        tabItemList.add(item);

        // 活动
        item = new TabItem();
        item.setId(2);
        item.setPosition(2);
        item.setName("活动");
        tabItemList.add(item);

        // The list is built after setStyle, in the same order as initTab10.
        mTabLayout11.setTabItems(tabItemList);
    }

    /**
     * 背景板、上下边线
     */
    private void initTab12(){
        // Same three tabs as initTab10, but with style 5.
        mTabLayout12.setStyle(5);
        List<TabItem> tabItemList = new ArrayList<>();
        TabItem item = new TabItem();

        // 全部帖子
        item.setId(0);
        item.setPosition(0);
        item.setName("全部帖子");
        tabItemList.add(item);

        // 话题
        item = new TabItem();
        item.setId(1);
        item.setPosition(1);
        item.setName("话题");
        tabItemList.add(item);

        // 活动
        item = new TabItem();
        item.setId(2);
        item.setPosition(2);
        item.setName("活动");
        tabItemList.add(item);

        // The last bar is set up here, after which onViewCreated returns.
        mTabLayout12.setTabItems(tabItemList);
    }
}
