package com.taltevo.android.modual.workbench.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.modual.workbench.adapter.TaskOrderFilterAdapter;
import com.taltevo.android.modual.workbench.adapter.WorkbenchTaskManageAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.OnTopPanelFragmentCreatedListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.activity.CreateTaskFragment;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkbenchTaskMainFragment extends BaseWorkbenchPanelFragment {
    public ZLTabLayout zlTabLayout;
    public ViewPager viewPager;

    /**
     * Parallel lists filled together in initViews, so one index selects both a page and its tab.
     */
    public List<WorkbenchTaskManageFragment> fragments = new ArrayList<>();
    public List<TaskConstants.TaskTab> taskTabs = new ArrayList<>();
    public WorkbenchTaskManageAdapter adapter;
    /**
     * May stay null when no supported address exists; callers then use organization id 0.
     */
    public AddressModel currentOrg;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructed
     * the fragment.
     */
    public Handler handler = new Handler();
    /**
     * Index of the selected page. It is updated by tab selection and page swipes, and reapplied at
     * the end of initViews.
     */
    public int currentPosition = 0;

    @Override
    public int setContentView() {
        return R.layout.fragment_workbench_task_main_layout;
    }

    @Override
    public String getTitle() {
        return ModuleApplication.getContext().getString(R.string.workbench_task);
    }

    @Override
    public void parseData() {
        //获取当前的社区
        currentOrg = WorkbenchHelper.getCurrent();
        // If no organization is current, the first supported address becomes current in
        // WorkbenchHelper and is read back. With an empty or null list, currentOrg stays null.
        if (currentOrg == null) {
            List<AddressModel> addressModels = AddressCache.getSupportWorkBenchValidAddresses(getContext());
            if (addressModels != null && addressModels.size() > 0) {
                WorkbenchHelper.setCurrent(addressModels.get(0));
                currentOrg = WorkbenchHelper.getCurrent();
            }
        }
    }

    @Override
    public void initViews() {
        zlTabLayout = findViewById(R.id.workbench_task_tabs);
        viewPager = findViewById(R.id.workbench_task_viewpager);
        List<TabItem> tabItems = new ArrayList<>();
        FlowCaseLocationType flowCaseLocationType = FlowCaseLocationType.TASK_MANAGEMENT;
        TaskConstants.TaskTab[] tabs = TaskConstants.TaskTab.values();
        // Clearing the lists first keeps a second initViews call from duplicating pages and tabs.
        this.fragments.clear();
        this.taskTabs.clear();
        int i = 0;
        for (TaskConstants.TaskTab taskTab : tabs) {
            // Every page gets the same organization id (0 if none), its tab's relation type, and
            // the TASK_MANAGEMENT location.
            WorkbenchTaskManageFragment fragment = WorkbenchTaskManageFragment.newInstance((currentOrg == null ? 0L : currentOrg.getId()), taskTab.getType(), flowCaseLocationType);
            // Each page's count sets the panel title: the plain title when the count is 0,
            // otherwise the title with the count, for example 5. Whichever page reports last
            // decides the title.
            fragment.setCallback(new WorkbenchTaskManageFragment.Callback() {
                @Override
                public void updateTaskCount(long totalNum) {
                    if (callback != null) {
                        if (totalNum == 0) {
                            callback.notifyTitle(WorkbenchTaskMainFragment.this, getString(R.string.workbench_task));
                        } else {
                            callback.notifyTitle(WorkbenchTaskMainFragment.this, getString(R.string.workbench_task_with_num, totalNum));
                        }
                    }
                }
            });
            this.fragments.add(fragment);
            this.taskTabs.add(taskTab);

            TabItem tabItem = new TabItem();
            // Id and position are both the enum ordinal, matching the page index in fragments.
            tabItem.setId(i);
            tabItem.setPosition(i);
            tabItem.setName(taskTab.getWorkbenchTabName());
            tabItems.add(tabItem);
            i ++;
        }

        LayoutInflater vi = LayoutInflater.from(getContext());
        // The filter button sits to the right of the tabs and acts on the page at currentPosition.
        View rightView = vi.inflate(R.layout.tab_workbench_task_filter, null);
        zlTabLayout.setRightView(rightView);
        rightView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Guards against currentPosition being outside either list.
                if (currentPosition >= taskTabs.size() || currentPosition >= fragments.size()) {
                    return;
                }
                WorkbenchTaskManageFragment fragment = fragments.get(currentPosition);
                // A page with no order filters opens no dialog.
                if (fragment.getOrderFilterCount() < 1) {
                    return;
                }
                TaskConstants.TaskTab taskTab = taskTabs.get(currentPosition);
                Bundle args = new Bundle();
                // The filter panel receives the page's selected index, the location code and the
                // tab's relation type.
                args.putInt("selected", fragment.getOrderFilterIndex());
                args.putString("flowCaseLocationType", FlowCaseLocationType.TASK_MANAGEMENT.getCode());
                args.putByte("relationType", taskTab.getType());
                new PanelHalfDialog.Builder(getActivity())
                        .setDraggable(false)
                        .setOutsideTouchable(true)
                        .setPanelFragmentBuilder(TaskOrderFilterSwitchFragment.newBuilder(args))
                        .setOnTopPanelFragmentCreatedListener(new OnTopPanelFragmentCreatedListener() {
                            @Override
                            public void onCreated(BasePanelFragment panelFragment) {
                                // The selection callback can only be attached once the panel
                                // fragment exists. It writes back to the page captured at click
                                // time, which reloads only if the index actually changed.
                                if (panelFragment instanceof TaskOrderFilterSwitchFragment) {
                                    TaskOrderFilterSwitchFragment orderFilterSwitchFragment = (TaskOrderFilterSwitchFragment) panelFragment;
                                    orderFilterSwitchFragment.setCallback(new TaskOrderFilterAdapter.Callback() {
                                        @Override
                                        public void onOrderFilterSelected(int index) {
                                            fragment.setOrderFilterIndex(index);
                                        }
                                    });
                                }
                            }
                        })
                        .show();
            }
        });

        adapter = new WorkbenchTaskManageAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side alive, so pages keep their views and counts while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        zlTabLayout.setupWithViewPager(viewPager);
        zlTabLayout.setTabItems(tabItems);
        zlTabLayout.setOnTabListener(new ZLTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps move the pager. Page swipes below update currentPosition the same way,
                // keeping both in step.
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
                if (callback != null) {
                    // Hands the newly selected page's view to the host callback.
                    callback.updateCurPanelView(fragments.get(position).getView());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Restores the last selected page after the views are built.
        viewPager.setCurrentItem(currentPosition);

        // Registration is also attempted in onCreate, but onDestroyView unregisters. The
        // isRegistered check avoids EventBus's error on registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Refreshes the host with the current page's view only while attached, visible, and with
        // currentPosition inside the page list.
        if (!isFinishing() && getView() != null && visible() && callback != null && currentPosition < fragments.size()) {
            callback.updateCurPanelView(fragments.get(currentPosition).getView());
        }
    }

    @Override
    public void onOrganizationChanged() {
        // Only currentOrg is updated here; each page listens for organization changes itself and
        // reloads on its own.
        handler.post(() -> {
            currentOrg = WorkbenchHelper.getCurrent();
        });
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onClickBtnAdd() {
        // Opens the create-task panel with the current organization id, or 0 when none is set.
        new PanelFullDialog.Builder(getActivity())
                .setHideStatusBar(false)
                .setDraggable(false)
                .setPanelFragmentBuilder(CreateTaskFragment.createTask((currentOrg == null ? 0L : currentOrg.getId()), 13000L, null))
                .show();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onCreateTaskEvent(CreateTaskEvent event) {
        if (event == null) {
            return;
        }
        // Ignores events that arrive after the fragment is detached or finishing, or before the
        // pager exists.
        if (getContext() == null || isFinishing() || !isAdded()) {
            return;
        }
        if (viewPager == null) {
            return;
        }
        if (event.isSelf()) {
            viewPager.setCurrentItem(TaskConstants.TaskTab.TODO.ordinal());
        } else {
            viewPager.setCurrentItem(TaskConstants.TaskTab.APPLY.ordinal());
        }
    }
}
