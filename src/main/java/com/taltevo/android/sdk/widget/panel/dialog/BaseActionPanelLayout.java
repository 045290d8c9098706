/*
 * Binds to the fragment's root view and finds the title, custom navigator and content containers
 * and the title divider. It empties those containers, inflates the subclass's title and content
 * layouts into them, and then lets the subclass look up its views. The setters only store values.
 * update decides the header visibility and then hands off to the subclass's updateUI, so callers
 * set the fields first and call update last.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.ActionPanelType;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.Group;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.Item;
import com.taltevo.android.utils.Utils;

import java.util.List;

public abstract class BaseActionPanelLayout {

    public Context context;
    public FrameLayout layoutDefaultTitle;
    public FrameLayout layoutCustomNavigatorView;
    public FrameLayout layoutContent;
    public View dividerTitle;

    public Item confirmTypeItem;
    public View customNavigatorView;
    public List<Item> listTypeItems;
    public List<Group> groupTypeItems;

    public String title, subTitle;
    public OnActionPanelItemClickListener itemClickListener;
    public boolean dismissAfterClick = true;
    public OnCloseActivityCallback onCloseActivityCallback;

    /**
     * The containers are emptied because a new layout of another type may replace an old one on
     * the same root; without this the old title and content would remain. initViews runs inside
     * this constructor, before subclass field initializers run. A subclass field that initViews
     * assigns must therefore have no initializer, or the initializer would overwrite it.
     */
    public BaseActionPanelLayout(Context context, View root) {
        this.context = context;
        layoutDefaultTitle = root.findViewById(R.id.layout_action_panel_default_title);
        layoutCustomNavigatorView = root.findViewById(R.id.layout_action_panel_custom_navigator_view);
        layoutContent = root.findViewById(R.id.layout_action_panel_content);
        dividerTitle = root.findViewById(R.id.divider_action_panel_title);

        layoutDefaultTitle.removeAllViews();
        layoutCustomNavigatorView.removeAllViews();
        layoutContent.removeAllViews();

        LayoutInflater.from(context).inflate(getDefaultTitleLayoutId(), layoutDefaultTitle, true);
        LayoutInflater.from(context).inflate(getContentLayoutId(), layoutContent, true);

        initViews();
    }

    public abstract int getDefaultTitleLayoutId();

    public abstract int getContentLayoutId();

    public abstract ActionPanelType getType();

    public abstract void initViews();

    /**
     * A custom navigator view takes precedence over the default title. Without one, the default
     * title and divider are shown when title or subTitle is non-empty. For example, title null
     * with subTitle "Pick one" shows the title area, and both empty hides it and the divider.
     */
    public void update() {
        if (customNavigatorView != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The container is
            // cleared first, so repeated updates hold the view only once; a view still in the
            // container of the fragment's previous view is taken out of it.
            layoutCustomNavigatorView.removeAllViews();
            if (customNavigatorView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customNavigatorView.getParent()).removeView(customNavigatorView);
            }
            layoutCustomNavigatorView.addView(customNavigatorView, -1, -2);
            layoutCustomNavigatorView.setVisibility(View.VISIBLE);

            layoutDefaultTitle.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.VISIBLE);
        } else {
            layoutCustomNavigatorView.setVisibility(View.GONE);
            if (Utils.isNullString(title) && Utils.isNullString(subTitle)) {
                layoutDefaultTitle.setVisibility(View.GONE);
                dividerTitle.setVisibility(View.GONE);
            } else {
                layoutDefaultTitle.setVisibility(View.VISIBLE);
                dividerTitle.setVisibility(View.VISIBLE);
            }
        }

        updateUI();
    }

    /**
     * Called last by update. Subclasses fill their own views from the stored fields here.
     */
    public abstract void updateUI();

    public void setConfirmTypeItem(Item confirmTypeItem) {
        this.confirmTypeItem = confirmTypeItem;
    }

    public void setCustomNavigatorView(View customNavigatorView) {
        this.customNavigatorView = customNavigatorView;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    public void setGroupTypeItems(List<Group> groupTypeItems) {
        this.groupTypeItems = groupTypeItems;
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setListTypeItems(List<Item> listTypeItems) {
        this.listTypeItems = listTypeItems;
    }

    public void setOnCloseActivityCallback(OnCloseActivityCallback onCloseActivityCallback) {
        this.onCloseActivityCallback = onCloseActivityCallback;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lets item clicks ask the host to close. ActionPanelFragment implements it by calling
     * closeActivity.
     */
    public interface OnCloseActivityCallback {
        void onCloseActivity();
    }
}
