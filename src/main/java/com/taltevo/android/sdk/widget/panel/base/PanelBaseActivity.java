/*
 * Shows a panel as a bottom sheet inside its own activity. onCreate reads the launch Intent, lets
 * the subclass build its top panel fragment through initTopPanel, then attaches a
 * BottomSheetBehavior2 to the content layout. The sheet starts collapsed and is expanded once, on
 * the first window focus. Collapsing it again, by outside tap, back press, ClosePanelDialogEvent
 * or the callback's closeActivity, posts PanelDialogCollapsedEvent and by default finishes the
 * activity. While the sheet slides, the backdrop color is blended, a pre-draw listener keeps the
 * background view aligned with the content, and fragments resize the panel or swap its title
 * through the shared Callback.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.MaxHeightFrameLayout;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.google.android.material.animation.ArgbEvaluatorCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public abstract class PanelBaseActivity extends BaseFragmentActivity implements PanelConstants, KeyboardHeightObserver {

    public KeyboardHeightProvider keyboardHeightProvider;
    public CoordinatorLayout coordinatorLayout;
    public View panelBgView;
    public MaxHeightFrameLayout layoutPanelContent;
    public FrameLayout layoutTitleContainer;
    public FrameLayout layoutPanelFragment;
    public BottomSheetBehavior2 behavior;

    /**
     * Identifies this panel in every posted event; ClosePanelDialogEvent is ignored unless its
     * flag matches.
     */
    public int flag;
    public boolean draggable;
    public boolean outsideTouchable;
    /**
     * Starts as white, resolved from the application context so the field is valid before
     * onCreate; parseData then replaces it with the Intent value.
     */
    public @ColorInt
    int mPanelBackgroundColor = ContextCompat.getColor(ModuleApplication.getContext(), android.R.color.white);
    public boolean hideStatusBar;

    public String panelClassName;
    public Bundle panelArguments;
    public int minHeight;
    public int maxHeight;
    public int fixedHeight;

    /**
     * Set only once onCreate has built the sheet. onWindowFocusChanged clears it, so the sheet is
     * expanded at most once.
     */
    public boolean isFirst;

    public View statusBarBg;

    /**
     * Moves panelBgView so its top sits level with the content top, plus 13dp when the drag handle
     * view is shown (draggable and not full). Example: content top 400, handle offset 39px,
     * background top 500 gives delta -61, so the background moves up 61px. Returning true lets the
     * frame draw.
     */
    public ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            int bgTop = panelBgView.getTop();
            int contentTop = layoutPanelContent.getTop() + (draggable && !isFullPanel() ? StaticUtils.dpToPixel(13) : 0);
            int deltaHeight = contentTop - bgTop;
            if(deltaHeight != 0){
                ViewCompat.offsetTopAndBottom(panelBgView, deltaHeight);
            }
            return true;
        }
    };

    private void initViews() {

        // When the subclass cannot build its top panel it has already called finish(). No views
        // are then looked up, and onCreate and onDestroy skip the steps that need them.
        if(!initTopPanel()){
            return;
        }

        layoutPanelContent = findViewById(R.id.layout_panel_content);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        behavior = BottomSheetBehavior2.from(layoutPanelContent);
        // The sheet starts collapsed with no peek. The later expand animates it in, and reaching
        // collapsed again is what finishes the activity.
        behavior.setPeekHeight(0);
        behavior.setSkipCollapsed(true);
        // 4: collapsed
        behavior.setState(4);
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        panelBgView = findViewById(R.id.panel_bg_view);
        panelBgView.setBackgroundColor(mPanelBackgroundColor);
        statusBarBg = findViewById(R.id.status_bar_bg);
        statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        ViewGroup.LayoutParams layoutParams = statusBarBg.getLayoutParams();
        // Sizes the status bar backdrop to the real status bar height. It is shown only for full
        // panels with hideStatusBar, where the status bar is made translucent over it.
        layoutParams.height = DensityUtils.getStatusBarHeight(this);
        statusBarBg.setLayoutParams(layoutParams);

        if(isFullPanel()){
            if(hideStatusBar){
                StatusBarCompat.translucentStatusBar(this, true);
                statusBarBg.setVisibility(View.VISIBLE);
            }else{
                statusBarBg.setVisibility(View.GONE);
            }
        }else{
            statusBarBg.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        // A tap on the coordinator outside the sheet collapses an expanded sheet only when
        // outsideTouchable is set. onCollapsed then finishes the activity.
        coordinatorLayout.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // 3: expanded, 4: collapsed
                if(outsideTouchable && behavior.getState() == 3){
                    behavior.setState(4);
                }
            }
        });
        behavior.setBottomSheetCallback(new BottomSheetBehavior2.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Each expanded or collapsed state posts its event before the matching hook runs.
                // All other states are ignored.
                switch (newState) {
                    case 4:
                        EventBus.getDefault().post(new PanelDialogCollapsedEvent(flag));
                        onCollapsed();
                        break;
                    case 3:
                        EventBus.getDefault().post(new PanelDialogExpandedEvent(flag));
                        onExpanded();
                        break;

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                BasePanelFragment panelFragment = getCurPanelFragment();
                if (panelFragment != null)
                    panelFragment.onSlide(slideOffset);
                // Blends per channel from bg_transparent at offset 0 to sdk_color_098 at offset 1,
                // so an offset of 0.5 gives the midpoint color.
                int evaluate = ArgbEvaluatorCompat.getInstance().evaluate(slideOffset
                        , ContextCompat.getColor(PanelBaseActivity.this, R.color.bg_transparent)
                        , ContextCompat.getColor(PanelBaseActivity.this, R.color.sdk_color_098));
                coordinatorLayout.setBackgroundColor(evaluate);
            }
        });
        // Registered here and removed in onDestroy.
        layoutPanelContent.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnClosePanelDialogEvent(ClosePanelDialogEvent event) {
        // The collapse is handled by the state callback, which posts the collapsed event and
        // finishes the activity.
        if (event == null || event.getFlag() != flag || isFinishing()) {
            return;
        }
        if (behavior != null && behavior.getState() == 3) {
            behavior.setState(4);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, every restored back-stack entry is popped, so only the fragment that
        // initTopPanel adds remains.
        if(savedInstanceState != null){
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            if(backStackEntryCount > 0){
                for (int i = 0; i < backStackEntryCount; i++) {
                    getSupportFragmentManager().popBackStackImmediate();
                }
            }
        }
        setContentView(R.layout.activity_panel);
        // Must run before initViews, because the subclass's initTopPanel reads panelClassName,
        // panelArguments, flag, draggable and the background color.
        parseData(getIntent());
        initViews();
        // A null behavior means initTopPanel failed and finish was called. Config and listeners
        // are skipped, and isFirst stays false so no expansion follows.
        if(behavior == null){
            return;
        }
        setConfig();
        setListener();
        isFirst = true;
    }

    public final void parseData(Intent intent){
        if(intent == null){
            return;
        }
        flag = intent.getIntExtra("panelFlag", 0);
        draggable = intent.getBooleanExtra("draggable", false);
        // Defaults: outsideTouchable true, hideStatusBar true, color white, flag 0, all heights 0.
        outsideTouchable = intent.getBooleanExtra("outsideTouchable", true);

        panelClassName = intent.getStringExtra("panelClassName");
        panelArguments = intent.getBundleExtra("panelArguments");

        minHeight = intent.getIntExtra("minHeight", 0);
        maxHeight = intent.getIntExtra("maxHeight", 0);
        fixedHeight = intent.getIntExtra("fixedHeight", 0);
        mPanelBackgroundColor = intent.getIntExtra("backgroundColor", ContextCompat.getColor(this, android.R.color.white));

        hideStatusBar = intent.getBooleanExtra("hideStatusBar", true);
    }

    public final void setConfig(){
        behavior.setDraggable(draggable);
        behavior.setFullPanel(isFullPanel());
        ViewGroup.LayoutParams layoutParams = layoutPanelContent.getLayoutParams();
        // A full panel fills the parent. Otherwise the sheet wraps its content, and the Callback
        // can later change its height.
        if(isFullPanel()){
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }else{
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        layoutPanelContent.setLayoutParams(layoutParams);
        findViewById(R.id.view_draggable).setVisibility(draggable && !isFullPanel() ? View.VISIBLE : View.GONE);
        // The title and fragment containers are looked up only here. changePanel and
        // clearAllFragment therefore need setConfig to have run.
        layoutTitleContainer = findViewById(R.id.layout_title_container);
        layoutPanelFragment = findViewById(R.id.layout_panel_fragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(behavior != null){
            behavior.onRecycle();
        }
        // keyboardHeightProvider is created after the initTopPanel check. If that check failed,
        // these fields are still null and are skipped.
        if(keyboardHeightProvider != null){
            keyboardHeightProvider.close();
        }
        if(layoutPanelContent != null){
            layoutPanelContent.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
        }
    }

    public void onExpanded() {

    }

    /**
     * Hook reached from every path that collapses the sheet. Overrides that skip finish() leave
     * the activity open with the sheet hidden.
     */
    public void onCollapsed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard observer is attached only while resumed, so height changes during a pause
        // are not forwarded.
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    public void onKeyboardHeightChanged(int height, int keyboardOrientation) {
        BasePanelFragment panelFragment = getCurPanelFragment();
        if (panelFragment != null)
            panelFragment.onKeyboardHeightChanged(height > 0, height);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 第一次的时候展开该面板
        if (isFirst) {
            isFirst = false;
            // Posted, so it runs after this focus callback returns. Keyboard tracking starts only
            // at this point.
            coordinatorLayout.post(new Runnable() {
                @Override
                public void run() {
                    behavior.setState(3);
                    keyboardHeightProvider.start();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // With exactly one entry (the top panel), back collapses an expanded sheet instead of
        // popping it, and onCollapsed finishes the activity. Deeper stacks pop normally.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1){
            if (behavior.getState() == 3)
               behavior.setState(4);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // finish can be reached more than once, for example from initTopPanel and again from
        // onCollapsed. Repeated calls return here. overridePendingTransition(0, 0) removes the
        // exit animation.
        if (isFinishing()){
            return;
        }
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Returns the first BasePanelFragment, in fragment manager order, that reports isShowing, or
     * null if there is none.
     */
    private BasePanelFragment getCurPanelFragment(){
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if(fragment instanceof BasePanelFragment){
                BasePanelFragment basePanelFragment = (BasePanelFragment) fragment;
                if (basePanelFragment.isShowing()) {
                    return basePanelFragment;
                }
            }
        }
        return null;
    }

    public Callback callback = new Callback() {
        @Override
        public void changeHeight(int height) {
            // Fixed height with a floor of 250dp, so a request of 100px still yields 250dp. The
            // minimum height and top margin are reset so they do not override it.
            behavior.setNeedHeightChangeAnimation(true);
            layoutPanelContent.setMinimumHeight(0);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutPanelContent.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.height = Math.max(height, StaticUtils.dpToPixel(250));
            layoutPanelContent.setLayoutParams(marginLayoutParams);
        }

        @Override
        public void changeHeight(final int minHeight, final int maxHeight) {
            behavior.setNeedHeightChangeAnimation(true);
            // The bounds are applied on the next global layout, and the listener removes itself,
            // so it runs once per call.
            layoutPanelContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    behavior.setNeedHeightChangeAnimation(true);
                    layoutPanelContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // A value of 0 picks a default: 250dp for the minimum, 87.5% of the display
                    // height for the maximum. Any maximum is then capped at 87.5%. On a 2000px
                    // display, a request of 1900 or 0 both give 1750.
                    int _minHeight = minHeight == 0 ? StaticUtils.dpToPixel(250) : minHeight;
                    int _maxHeight = maxHeight == 0 ? (int) (DensityUtils.displayHeight(PanelBaseActivity.this) * 0.875F) : maxHeight;
                    _maxHeight = (int) Math.min(_maxHeight, DensityUtils.displayHeight(PanelBaseActivity.this) * 0.875F);

                    layoutPanelContent.setMaxHeight(_maxHeight);
                    layoutPanelContent.setMinimumHeight(_minHeight);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutPanelContent.getLayoutParams();
                    marginLayoutParams.topMargin = 0;
                    marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutPanelContent.setLayoutParams(marginLayoutParams);
                }
            });
        }

        @Override
        public void changePanel(View topView, View titleView, boolean isDraggable) {
            // For a non-full panel, the activity's draggable setting alone decides. A full panel
            // also needs the new panel to allow dragging.
            behavior.setDraggable(draggable && (isDraggable || !isFullPanel()));
            behavior.setCurPanelView(topView);

            // The title is swapped only for non-full panels. Full panels leave the title container
            // untouched.
            if (!isFullPanel()) {
                if (layoutTitleContainer.getChildCount() != 0) {
                    final View curView = layoutTitleContainer.getChildAt(0);
                    // 改变高度
                    Animation animation = AnimationUtils.loadAnimation(PanelBaseActivity.this, R.anim.panel_title_fade_out);
                    behavior.setNeedHeightChangeAnimation(true);
                    if (curView.getParent() != null) {
                        curView.startAnimation(animation);
                    }
                    layoutTitleContainer.removeView(curView);

                    // When the new title is null or already attached elsewhere, the container is
                    // left empty.
                    if(titleView == null || titleView.getParent() != null){
                        return;
                    }

                    behavior.setNeedHeightChangeAnimation(true);
                    Animation animation1 = AnimationUtils.loadAnimation(PanelBaseActivity.this, R.anim.panel_title_fade_in);
                    layoutTitleContainer.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    titleView.startAnimation(animation1);
                } else {
                    // With no existing title, the new one is added without animation.
                    if(titleView == null){
                        return;
                    }
                    behavior.setNeedHeightChangeAnimation(true);
                    layoutTitleContainer.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }

        @Override
        public void closeActivity() {
            // Only an expanded sheet is collapsed. The collapsed state then finishes the activity.
            if(behavior.getState() == 3){
                behavior.setState(4);
            }
        }
    };

    /**
     * PanelFullActivity calls this before committing the fragment transaction, so subscribers
     * receive the fragment before it is attached.
     */
    public void onCreatedTopPanelFragment(BasePanelFragment basePanelFragment){
        EventBus.getDefault().post(new OnTopPanelFragmentCreatedEvent(basePanelFragment, flag));
    }

    public static class OnTopPanelFragmentCreatedEvent {
        public BasePanelFragment fragment;
        public int flag;

        public OnTopPanelFragmentCreatedEvent(BasePanelFragment fragment, int flag) {
            this.fragment = fragment;
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public BasePanelFragment getFragment() {
            return fragment;
        }
    }

    /**
     * Pops every back-stack entry immediately, then empties both containers. The fields are set in
     * setConfig, so that must have run first.
     */
    public final void clearAllFragment(){
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if(backStackEntryCount > 0){
            for (int i = 0; i < backStackEntryCount; i++) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }
        layoutTitleContainer.removeAllViews();
        layoutPanelFragment.removeAllViews();
    }

    /**
     * Implementations return false after calling finish() when no panel can be built, and true
     * once the top fragment is added.
     */
    public abstract boolean initTopPanel();
    /**
     * Drives the content height, the status bar handling, the drag handle and the background
     * offset.
     */
    public abstract boolean isFullPanel();

    /**
     * Given to panel fragments so they can resize the sheet, switch the visible panel and title,
     * or collapse the sheet to close the activity.
     */
    public static interface Callback {
        void changeHeight(int height);
        void changeHeight(int minHeight, int maxHeight);

        void changePanel(View topView, View titleView, boolean isDraggable);

        void closeActivity();
    }
}
