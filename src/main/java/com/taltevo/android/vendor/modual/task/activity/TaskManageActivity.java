/*
 * Shows workflow tasks as swipeable tabs, with one TaskManageFragment per tab hosted in a
 * ViewPager under a ZLTabLayout. The fragments call back through ActivityCallback to fill and
 * close a right-hand filter drawer, restyle the filter button and rename tabs. onCreate reads the
 * intent first, then binds views, builds the toolbar and pages, sets the floating button for the
 * first tab and wires listeners. Later, the tab listener and the page listener keep
 * currentPosition in step, and posted CreateTaskEvents can switch the visible page.
 */
package com.taltevo.android.vendor.modual.task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DrawerLayoutUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.adapter.TaskManageFragmentAdapter;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.fragment.TaskManageFragment;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>工作流-我的任务
 */
@Router(value = {"workflow/tasks", "workflow/index"}, longParams = {"moduleId"}, stringParams = {"serviceType", "displayName", "moduleType"})
public class TaskManageActivity extends BaseFragmentActivity implements TaskManageFragment.ActivityCallback {

    // Extras are added only for non-null arguments, so parseData's defaults apply to whatever is
    // left out; the location type travels as its code string and is turned back into the enum by
    // FlowCaseLocationType.fromCode.
    public static void actionActivity(Context context, Long organizationId, FlowCaseLocationType flowCaseLocationType, String title) {
        Intent intent = new Intent(context, TaskManageActivity.class);
        if (organizationId != null) {
            intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        }
        if (flowCaseLocationType != null) {
            intent.putExtra(KEY_FLOW_CASE_LOCATION_TYPE, flowCaseLocationType.getCode());
        }
        intent.putExtra("displayName", title);
        context.startActivity(intent);
    }

    // These keys match the names in the @Router annotation, so routed launches and actionActivity
    // fill the same extras.
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_MODULE_TYPE = "moduleType";
    public static final String KEY_FLOW_CASE_LOCATION_TYPE = "flowCaseLocationType";

    public Toolbar toolbar;
    public ZLTabLayout tabLayout;
    public ViewPager viewPager;
    public DrawerLayout drawerLayout;

    public FloatingActionButton fab;

    // These three lists are filled together in initViewPager and stay index-aligned: index n is
    // the fragment, tab type and tab label shown at page n.
    public List<TaskManageFragment> fragments = new ArrayList<>();
    public List<TaskConstants.TaskTab> taskTabs = new ArrayList<>();
    public List<TabItem> tabItems = new ArrayList<>();
    public TaskManageFragmentAdapter adapter;
    // Index into the three lists above; it starts at 0 and is updated by both the tab listener and
    // the page listener.
    public int currentPosition;
    public TextView btnFilter;
    public FrameLayout layoutOrderFilter;
    public FrameLayout layoutDrawerContent;
    public FlowCaseLocationType flowCaseLocationType;
    public long organizationId;
    public long moduleId;
    public String moduleType;

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.card_navigaticon_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The toolbar title is left blank because initViews puts the visible title in the tv_title
        // view.
        getSupportActionBar().setTitle("");
    }

    private void initViewPager() {
        // In the personal centre only the APPLY tab is built, so the list holds one page at
        // position 0.
        if (flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER) {//个人中心没有待办，仅仅显示申请列表用于创建任务
            TaskConstants.TaskTab taskTab = TaskConstants.TaskTab.APPLY;
            TaskManageFragment taskManageFragment = TaskManageFragment.newInstance(organizationId, taskTab.getType(), flowCaseLocationType);
            taskManageFragment.setActivityCallback(this);
            fragments.add(taskManageFragment);
            taskTabs.add(taskTab);

            TabItem tabItem = new TabItem();
            tabItem.setId(0);
            tabItem.setPosition(0);
            tabItem.setName(taskTab.getName(flowCaseLocationType));
            tabItems.add(tabItem);
        } else {
            int position = 0;
            // Pages follow the enum declaration order, so each tab's position equals its ordinal;
            // onCreateTaskEvent relies on this.
            for (TaskConstants.TaskTab taskTab : TaskConstants.TaskTab.values()) {
                TaskManageFragment taskManageFragment = TaskManageFragment.newInstance(organizationId, taskTab.getType(), flowCaseLocationType);
                taskManageFragment.setActivityCallback(this);
                fragments.add(taskManageFragment);
                taskTabs.add(taskTab);

                TabItem tabItem = new TabItem();
                tabItem.setId(position);
                tabItem.setPosition(position);
                tabItem.setName(taskTab.getName(flowCaseLocationType));
                tabItems.add(tabItem);
                position++;
            }
        }

        adapter = new TaskManageFragmentAdapter(getSupportFragmentManager(), fragments, taskTabs, flowCaseLocationType);

        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates the tabs first, and setTabItems then applies the names built
        // above to them.
        tabLayout.setTabItems(tabItems);

        tabLayout.setOnTabListener(new ZLTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager. Swiping fires onPageSelected below, which also
                // refreshes the floating button.
                currentPosition = tab.getPosition();
                viewPager.setCurrentItem(currentPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateFab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViews() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        // A non-empty mActionBarTitle is shown; otherwise the default task-management string is
        // used.
        if (!Utils.isNullString(mActionBarTitle)) {
            tv_title.setText(mActionBarTitle);
        } else {
            tv_title.setText(R.string.task_manage);
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Lets the drawer extend to within 40 dp of the screen edge.
        DrawerLayoutUtils.setMinDrawerMargin(drawerLayout, StaticUtils.dpToPixel(40));
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        tabLayout = (ZLTabLayout) findViewById(R.id.task_tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        btnFilter = (TextView) findViewById(R.id.btn_filter);
        layoutOrderFilter = (FrameLayout) findViewById(R.id.layout_order_filter);
        layoutDrawerContent = (FrameLayout) findViewById(R.id.layout_drawer_content);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        // The button starts hidden; updateFab in onCreate decides whether the first tab shows it.
        fab.hide(false);

        // Starts with the filter button in its neutral, unfiltered style.
        updateFilter(false);

    }

    private void setListener() {
        // Locked closed, the drawer cannot be swiped open, so btnFilter is the only way in. It is
        // unlocked while open so it can be swiped shut, and locked again on close.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Tells the fragment on the current page that the drawer closed.
                if (fragments.get(currentPosition) != null) {
                    fragments.get(currentPosition).onDrawerClosed();
                }
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        btnFilter.setOnClickListener(mildClickListener);
        fab.setOnClickListener(mildClickListener);
        findViewById(R.id.iv_search).setOnClickListener(mildClickListener);
    }

    private void parseData() {
        // When an extra is missing, the defaults are the workbench's organization id, module id
        // 13000 and module type "any-module".
        organizationId = getIntent().getLongExtra(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        moduleId = getIntent().getLongExtra(KEY_MODULE_ID, 13000L);
        moduleType = getIntent().getStringExtra(KEY_MODULE_TYPE);
        if (moduleType == null) {
            moduleType = "any-module";
        }
        String code = getIntent().getStringExtra(KEY_FLOW_CASE_LOCATION_TYPE);
        // When fromCode gives null, the screen falls back to TASK_MANAGEMENT, which builds the
        // full tab set.
        flowCaseLocationType = FlowCaseLocationType.fromCode(code);
        if (flowCaseLocationType == null) {
            flowCaseLocationType = FlowCaseLocationType.TASK_MANAGEMENT;
        }
    }

    // parseData must run before initViewPager, which needs organizationId and
    // flowCaseLocationType. initViews must bind the views before initToolbar, initViewPager,
    // updateFab and setListener use them.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manage_layout);
        parseData();
        initViews();
        initToolbar();
        initViewPager();
        updateFab();
        setListener();
    }

    private void updateFab() {
        TaskConstants.TaskTab taskTab = null;
        // The size check guards an index past the end; with no tab at currentPosition the button
        // is left as it is.
        if (taskTabs.size() > currentPosition && taskTabs.get(currentPosition) != null) {
            taskTab = taskTabs.get(currentPosition);
        }
        if (taskTab == null) {
            return;
        }
        // Whether the button appears depends on both the tab type and the location; when shown, it
        // gets the slide-from-bottom animation.
        if (taskTab.isShowFab(flowCaseLocationType)) {
            fab.show(true);
            Animation animation = AnimationUtils.loadAnimation(TaskManageActivity.this, R.anim.show_from_bottom);
            fab.setShowAnimation(animation);
        } else {
            fab.hide(false);
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter drawer before leaving the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // One listener serves the filter button, the floating button and the search icon, and
            // branches on the clicked view's id.
            if (v.getId() == R.id.btn_filter) {
                if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.openDrawer(GravityCompat.END);
                }
            } else if (v.getId() == R.id.fab) {
                // Opens the task-creation panel in a full, non-draggable dialog that keeps the
                // status bar, passing the parsed organization, module id and module type.
                new PanelFullDialog.Builder(TaskManageActivity.this)
                        .setHideStatusBar(false)
                        .setDraggable(false)
                        .setPanelFragmentBuilder(CreateTaskFragment.createTask(organizationId, moduleId, moduleType))
                        .show();
            } else if (v.getId() == R.id.iv_search) {
                SearchTaskActivity.actionActivity(TaskManageActivity.this, organizationId, flowCaseLocationType);
            }
        }
    };

    @Override
    public void layoutDrawerLayoutContent(View view) {
        // Replaces any earlier drawer content with the fragment's view, which then fills the
        // drawer.
        layoutDrawerContent.removeAllViewsInLayout();
        layoutDrawerContent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void layoutOrderFilterTagFlow(View view) {
        // Same replacement for the filter tag area, which is full width but only as tall as its
        // content.
        layoutOrderFilter.removeAllViewsInLayout();
        layoutOrderFilter.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void closeDrawerLayout() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    public void updateFilter(boolean filtered){
        // A filtered state tints the icon and text with the theme colour; the unfiltered state
        // uses the plain icon and sdk_color_106 text.
        if (filtered) {
            Drawable drawable = ContextCompat.getDrawable(TaskManageActivity.this, R.drawable.task_management_filter_icon);
            drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(TaskManageActivity.this, R.color.theme));
            btnFilter.setCompoundDrawablesWithIntrinsicBounds(drawable, null , null, null);
            btnFilter.setTextColor(ContextCompat.getColor(TaskManageActivity.this, R.color.theme));
        } else {
            Drawable drawable = ContextCompat.getDrawable(TaskManageActivity.this, R.drawable.task_management_filter_icon);
            btnFilter.setCompoundDrawablesWithIntrinsicBounds(drawable, null , null, null);
            btnFilter.setTextColor(ContextCompat.getColor(TaskManageActivity.this, R.color.sdk_color_106));
        }
    }

    @Override
    public void updateTabName(TaskConstants.TaskTab taskTab, String taskNum) {
        int i;
        for (i = 0; i < taskTabs.size(); i++) {
            if (taskTabs.get(i) == taskTab) {
                break;
            }
        }

        int position = i;

        if (position < tabItems.size()) {
            TabItem tabItem = tabItems.get(position);

            if(tabItem != null) {
                // The whole label is replaced by taskNum, so a caller wanting a name plus a count
                // must pass the full text.
                tabItem.setName(taskNum);
            }
        }

        // The items are re-applied even when nothing was renamed.
        tabLayout.setTabItems(tabItems);
    }

    /** 提交任务后切换到对应的列表页 */
    @Subscribe
    public void onCreateTaskEvent(CreateTaskEvent event) {
        if (event == null) {
            return;
        }
        if (!isFinishing() && viewPager != null && flowCaseLocationType == FlowCaseLocationType.TASK_MANAGEMENT) {
            if (event.isSelf()) {
                viewPager.setCurrentItem(TaskConstants.TaskTab.TODO.ordinal());
            } else {
                viewPager.setCurrentItem(TaskConstants.TaskTab.APPLY.ordinal());
            }
        }
    }
}
