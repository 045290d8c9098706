/*
 * Base page of a panel. It inflates a shared frame, puts the subclass layout inside it, optionally
 * attaches a title bar, and hands its content, title and height to a host callback. Configuration
 * comes from the arguments in onCreate. onViewCreated then builds the title, inflates the content,
 * calls initViews, and pushes the panel to the callback through changePanel before calling show().
 * When another page hides this one or a back-stack pop reveals it again, onHiddenChanged calls
 * hide(), or calls changePanel and then show().
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

public abstract class BasePanelFragment extends BaseFragment implements PanelConstants {

    /**
     * Set through setCallback. While it is null, changePanel and closeActivity do nothing.
     */
    public PanelBaseActivity.Callback callback;
    public PanelTitleView panelTitleView;

    public int flag;
    public boolean isTopLevelPanel;
    public boolean isShowing;
    public boolean draggable;
    public int minHeight;
    public int maxHeight;
    public int fixedHeight;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_panel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPanelTitleView(view);
        FrameLayout layout = view.findViewById(R.id.layout_fragment_panel_content);
        // The content is inflated into the frame before initViews, so subclasses can look up their
        // own views there.
        LayoutInflater.from(getContext()).inflate(getContentLayoutResId(), layout, true);

        initViews();

        // isShowing is set before changePanel and show(), so both see the page as visible.
        isShowing = true;
        changePanel(null);
        show();
    }

    @LayoutRes
    public abstract int getContentLayoutResId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseData();
    }

    /**
     * Reads the keys that actionNextPanel writes. Without arguments, every value stays zero or
     * false.
     */
    private void parseData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            flag = arguments.getInt("panelFlag", 0);
            isTopLevelPanel = arguments.getBoolean("isTopLevelPanel", false);
            draggable = arguments.getBoolean("draggable", false);
            minHeight = arguments.getInt("minHeight", 0);
            maxHeight = arguments.getInt("maxHeight", 0);
            fixedHeight = arguments.getInt("fixedHeight", 0);

            // A maxHeight of zero means no upper bound, so the check is skipped. For example, min
            // 300 and max 200 throws from onCreate, while min 300 and max 0 passes.
            if (minHeight > maxHeight && maxHeight != 0) {
                throw new IllegalArgumentException("minHeight must be less than maxHeight");
            }
        }
    }

    private void initPanelTitleView(@NonNull View view) {
        panelTitleView = createPanelTitleView();
        // With no title view there is no title bar and no navigator click handling.
        if (panelTitleView == null) {
            return;
        }

        panelTitleView.setDraggable(draggable);
        panelTitleView.setFullPanel(isFullPanel());
        panelTitleView.setTopLevelPanel(isTopLevelPanel);
        panelTitleView.updateView();
        panelTitleView.setOnClickNavigatorListener(new PanelTitleView.OnClickNavigatorListener() {
            @Override
            public void onClick() {
                // A top-level page closes the whole host, while a nested page only pops itself off
                // the back stack.
                if (isTopLevelPanel) {
                    closeActivity();
                } else {
                    closePanel();
                }
            }
        });

        // Only full panels put the title view into this fragment's own container. Half panels pass
        // it only through changePanel.
        if (isFullPanel()) {
            View titleView = panelTitleView.getView();
            if (titleView == null) {
                return;
            }

            FrameLayout frameLayout = view.findViewById(R.id.layout_fragment_panel_title_container);
            frameLayout.addView(titleView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    public abstract PanelTitleView createPanelTitleView();

    public boolean isFullPanel() {
        return isFull();
    }

    public abstract boolean isFull();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (panelTitleView != null) {
            panelTitleView.destroy();
            panelTitleView = null;
        }
        isShowing = false;
    }

    public abstract void initViews();

    public abstract void show();

    public abstract void hide();

    public void setBackgroundColor(@ColorInt int backgroundColor) {
        // Returns quietly when the content frame cannot be found, for example before the view
        // exists.
        View content = findViewById(R.id.layout_fragment_panel_content);
        if (content == null) {
            return;
        }
        content.setBackgroundColor(backgroundColor);
    }

    /**
     * Hides the soft keyboard first. It then sends the callback the given view, or this fragment's
     * content frame when the view is null. For half panels it also sends a height, where a
     * non-zero fixedHeight wins. Fixed 0 with min 200 and max 600 calls changeHeight(200, 600),
     * and fixed 400 calls changeHeight(400).
     */
    public void changePanel(View contentView) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            }
        }

        if (callback != null) {
            View titleView = panelTitleView == null ? null : panelTitleView.getView();
            callback.changePanel(contentView == null ? (getView() == null ? null : getView().findViewById(R.id.layout_fragment_panel_content)) : contentView, titleView, isTopLevelPanel);
            if (!isFullPanel()) {
                if (fixedHeight == 0) {
                    callback.changeHeight(minHeight, maxHeight);
                } else {
                    callback.changeHeight(fixedHeight);
                }
            }
        }
    }

    public void setCallback(PanelBaseActivity.Callback callback) {
        this.callback = callback;
    }

    /**
     * Pops the fragment manager's back stack, which reverses the transaction added by
     * actionNextPanel. Any exception is printed and swallowed.
     */
    public final void closePanel() {
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            getFragmentManager().popBackStack();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void closeActivity() {
        if (callback != null) {
            callback.closeActivity();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs when actionNextPanel hides this page or a pop reveals it. On reveal the page
        // re-sends its content and height so the host reflects it again.
        if (hidden) {
            isShowing = false;
            hide();
        } else {
            isShowing = true;
            changePanel(null);
            show();
        }
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isTopLevelPanel() {
        return isTopLevelPanel;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void onKeyboardHeightChanged(boolean open, int keyboardHeight) {
    }

    public void onSlide(float slideOffset){}

    /**
     * A no-op hook that actionNextPanel calls after the next page's arguments and callback are
     * set, before the transaction commits.
     */
    public void onCreatedNextFragment(BasePanelFragment nextFragment ) {

    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getFixedHeight() {
        return fixedHeight;
    }
}
