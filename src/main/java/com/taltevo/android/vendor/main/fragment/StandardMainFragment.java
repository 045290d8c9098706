/*
 * Hosts the home screen: a ViewPager of tab pages, a bottom tab bar built in code, a start drawer
 * and a floating smart-card button. initPager picks the adapter, using server-configured tabs when
 * there are any and the local combo adapter otherwise, then builds one tab view per page. With no
 * pages it posts EmptyIndexEvent instead. Page fragments register click and selection listeners,
 * which are weakly keyed by fragment and found by mapping each fragment to its page index. The
 * fragment is registered with EventBus from onCreate to onDestroy, and EventBus events rebuild the
 * pager or close the drawer before running a deferred action.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.card.SmartCardActivity;
import com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent;
import com.taltevo.android.events.main.RefreshMainComboEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.adapter.BaseMainPageAdapter;
import com.taltevo.android.vendor.main.adapter.MainFragmentPagerAdapter;
import com.taltevo.android.vendor.main.adapter.StandardMainPagerAdapter;
import com.taltevo.android.vendor.main.adapter.StandardMainPagerHelper;

import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：底部Tab + 分页。服务端配置了首页Tab时按配置建出（{@link StandardMainPagerAdapter}），
 * 否则按本地组合配置（{@link MainFragmentPagerAdapter}）；
 * 侧滑抽屉（个人中心）、智能卡浮标，以及当前页的点击/选中回调。
 */
public class StandardMainFragment extends BaseFragment {

    /**
     * 没有可显示的首页Tab
     */
    public static class EmptyIndexEvent {
    }

    /**
     * 再次点击当前Tab
     */
    public interface OnCurrentPageListener {
        void onCurrentPageClick();
    }

    /**
     * 切换到该页
     */
    public interface OnCurrentPageSelectedListener {
        void onCurrentPageSelected();
    }

    /**
     * Alpha of the smart-card button while a page scrolls. updateECardAlpha restores it to 1 when
     * scrolling stops.
     */
    private static final float ECARD_SCROLLING_ALPHA = 0.3f;

    private DrawerLayout mDrawerLayout;
    private ViewPager mViewPager;
    private LinearLayout mTabBar;
    private View mBottomBar;
    private View mECard;
    private BaseMainPageAdapter mAdapter;
    /**
     * Action to run once the drawer has finished closing. It is set by onDrawLayoutChildViewClick
     * and consumed by the drawer listener.
     */
    private Runnable mDrawerClosedRunnable;

    /**
     * WeakHashMap keys let page fragments be collected without unregistering. Lookups never use
     * the key directly; they match on the page index from getFragmentIndex.
     */
    private Map<Fragment, OnCurrentPageListener> mOnCurrentPageListeners = new WeakHashMap<>();
    private Map<Fragment, OnCurrentPageSelectedListener> mOnCurrentPageSelectedListeners = new WeakHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than on view creation means events can arrive while there is no
        // view, so the handlers check for that.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standard_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDrawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        mViewPager = (ViewPager) view.findViewById(R.id.main_pager);
        mTabBar = (LinearLayout) view.findViewById(R.id.main_tab_bar);
        mBottomBar = view.findViewById(R.id.bottom_bar);
        mECard = view.findViewById(R.id.img_ecard);
        // The drawer starts locked closed, so swiping cannot open it until unlockDrawerLayout is
        // called.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                if (mDrawerClosedRunnable != null) {
                    // The field is cleared before the action runs, so one click's action fires at
                    // most once even if the drawer closes again.
                    Runnable runnable = mDrawerClosedRunnable;
                    mDrawerClosedRunnable = null;
                    runnable.run();
                }
            }
        });
        mECard.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                SmartCardActivity.actionActivity(getContext());
            }
        });
        // Swipes and programmatic switches both pass through here, which keeps the tab highlight,
        // the toolbar and the listeners in step.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);
            }
        });
        initPager();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rebuilds everything from scratch. The old adapter is destroyed first, so a refresh does not
     * leave two adapters alive.
     */
    private void initPager() {
        if (mAdapter != null) {
            mAdapter.destory();
        }
        // Server-configured tabs win whenever there is at least one. The local combo adapter is
        // only a fallback.
        if (StandardMainPagerAdapter.getConfigIndexCount(getContext()) > 0) {
            mAdapter = new StandardMainPagerAdapter(getContext(), getChildFragmentManager(),
                    StandardMainPagerAdapter.getConfigIndexDTOs(getContext()));
        } else {
            mAdapter = new MainFragmentPagerAdapter(getContext(), getChildFragmentManager());
        }
        // With zero pages the pager adapter and tab views are not set up here; the empty state is
        // left to EmptyIndexEvent subscribers.
        if (mAdapter.getCount() == 0) {
            EventBus.getDefault().post(new EmptyIndexEvent());
            return;
        }
        // Clamped to at least 1. For example, an adapter value of 0 still keeps one neighbour page
        // alive.
        mViewPager.setOffscreenPageLimit(Math.max(1, mAdapter.getOffScreenPageLimit()));
        mViewPager.setAdapter(mAdapter);

        // Old tab views are cleared so that a refresh does not duplicate tabs.
        mTabBar.removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int index = i;
            View tab = StandardMainPagerHelper.createTabView(getContext(), mAdapter.getTabItem(i));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected goes to that page's
                    // OnCurrentPageListener. Any other tab switches pages without animation.
                    if (mViewPager.getCurrentItem() == index) {
                        OnCurrentPageListener listener = findListener(mOnCurrentPageListeners, index);
                        if (listener != null) {
                            listener.onCurrentPageClick();
                        }
                    } else {
                        mViewPager.setCurrentItem(index, false);
                    }
                }
            });
            mTabBar.addView(tab);
        }
        // Applies the tab highlight, the toolbar state and the selection listener for the page
        // shown after a rebuild.
        onTabSelected(mViewPager.getCurrentItem());
    }

    /**
     * Marks only the tab at position as selected and shows or hides the activity toolbar according
     * to the page's config. It then hides the smart-card button and notifies the selected page's
     * listener.
     */
    private void onTabSelected(int position) {
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            StandardMainPagerHelper.setTabSelected(mTabBar.getChildAt(i), mAdapter.getTabItem(i), i == position);
        }
        if (getActivity() instanceof MainActivity) {
            if (isCurrentTabShowActionBar()) {
                ((MainActivity) getActivity()).showToolBar();
            } else {
                ((MainActivity) getActivity()).hideToolBar();
            }
        }
        // The button is hidden on every switch. The new page must call updateECardVisibility to
        // show it again.
        mECard.setVisibility(View.GONE);
        OnCurrentPageSelectedListener listener = findListener(mOnCurrentPageSelectedListeners, position);
        if (listener != null) {
            listener.onCurrentPageSelected();
        }
    }

    /**
     * Scans the registered fragments and returns the first whose page index equals index. It
     * returns null when none match, and a fragment that is not a page (index -1) never matches.
     */
    private <T> T findListener(Map<Fragment, T> listeners, int index) {
        for (Map.Entry<Fragment, T> entry : listeners.entrySet()) {
            if (getFragmentIndex(entry.getKey()) == index) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainCombo(RefreshMainComboEvent event) {
        // Rebuilds only when a view exists, because events can arrive between onDestroyView and
        // onDestroy.
        if (getView() != null) {
            initPager();
        }
    }

    /**
     * 抽屉里的个人中心被点击：先关抽屉，关好后再执行点击的动作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawLayoutChildViewClick(DrawerLayoutChildViewClickEvent event) {
        // Reacts only to events carrying this drawer's id, which unlockDrawerLayout passes to the
        // account fragment as "drawerlayout_id".
        if (mDrawerLayout != null && event.drawlayoutId == mDrawerLayout.getId()) {
            mDrawerClosedRunnable = event.runnable;
            closeDrawerLayout();
        }
    }

    public void registOnCurrentPageListener(Fragment fragment, OnCurrentPageListener listener) {
        mOnCurrentPageListeners.put(fragment, listener);
    }

    public void registerOnCurrentPageSelectedListener(Fragment fragment, OnCurrentPageSelectedListener listener) {
        mOnCurrentPageSelectedListeners.put(fragment, listener);
    }

    /**
     * 页在分页中的位置（占位页按其中的真正页算），不是首页的页时为-1
     */
    public int getFragmentIndex(Fragment fragment) {
        // Returns -1 before any adapter exists. Otherwise the adapter resolves the index,
        // including a page wrapped in a placeholder.
        return mAdapter == null ? -1 : mAdapter.getFragmentIndex(fragment);
    }

    public boolean isCurrentTab(Fragment fragment) {
        // Returns false before the pager exists, and for a fragment that is not a page, since -1
        // never equals the current item.
        return mViewPager != null && getFragmentIndex(fragment) == mViewPager.getCurrentItem();
    }

    public boolean isCurrentTabShowActionBar() {
        // Returns false before the pager is built or when there are no pages, so onTabSelected
        // then hides the toolbar.
        return mAdapter != null && mAdapter.getCount() > 0 && mAdapter.isShowActionBar(mViewPager.getCurrentItem());
    }

    private Fragment getCurrentFragment() {
        Fragment fragment = mAdapter == null ? null : mAdapter.getItem(mViewPager.getCurrentItem());
        // A FragmentDelayer placeholder is unwrapped to the real page, so back presses reach the
        // page itself.
        if (fragment instanceof FragmentDelayer) {
            fragment = ((FragmentDelayer) fragment).getFragment();
        }
        return fragment;
    }

    /**
     * 抽屉打开时先关抽屉，其次交给当前页处理
     */
    @Override
    public boolean onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawerLayout();
            return true;
        }
        Fragment fragment = getCurrentFragment();
        // Back is consumed only when the real page is a BaseFragment that handles it itself.
        return fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed();
    }

    /**
     * 打开侧滑抽屉，抽屉里放个人中心
     */
    public void unlockDrawerLayout() {
        if (mDrawerLayout == null) {
            return;
        }
        // Every call unlocks the drawer, but the account fragment is added only once.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        if (getChildFragmentManager().findFragmentById(R.id.layout_drawer) == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("back_right_enable", true);
            bundle.putInt("drawerlayout_id", mDrawerLayout.getId());
            // commitAllowingStateLoss lets this run even after the fragment's state has been
            // saved.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.layout_drawer, Fragment.instantiate(getContext(), AccountFragment.class.getName(), bundle))
                    .commitAllowingStateLoss();
        }
    }

    public void openDrawerLayout() {
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public void closeDrawerLayout() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    public void showTabBar() {
        if (mBottomBar != null) {
            mBottomBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideTabBar() {
        if (mBottomBar != null) {
            mBottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * 智能卡浮标：只随当前页显示或隐藏
     */
    public void updateECardVisibility(Fragment fragment, boolean visible) {
        // Only the current page may toggle the button; calls from off-screen pages are ignored.
        if (mECard != null && isCurrentTab(fragment)) {
            mECard.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 滑动时浮标变淡，停下后复原
     */
    public void updateECardAlpha(boolean scrolling) {
        if (mECard != null) {
            // The alpha change is a 200 ms fade rather than a jump.
            mECard.animate().alpha(scrolling ? ECARD_SCROLLING_ALPHA : 1f).setDuration(200).start();
        }
    }
}
