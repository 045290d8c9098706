/*
 * Hosts an action panel whose content depends on a type: LIST, GROUP or CONFIRM. Callers fill the
 * public fields through the setters, and each setter queues a short-delayed redraw on the root
 * view. The redraw picks or reuses a BaseActionPanelLayout subclass for that type, copies every
 * field into it, and calls its update. onViewCreated supplies the root and triggers the first
 * redraw. onDestroyView cancels any pending redraw and drops the layout, so the next view gets a
 * fresh one. The cancel button and any close request from the layout both end in closeActivity.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.ActionPanelType;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.Group;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.Item;

import java.util.List;

public class ActionPanelFragment extends BasePanelHalfFragment {

    /**
     * type of action panel
     */
    public ActionPanelType type;
    /**
     * confirmTypeItem internal data
     */
    public Item confirmTypeItem;
    /**
     * listTypeItems internal data
     */
    public List<Item> listTypeItems;
    /**
     * groupTypeItems internal data
     */
    public List<Group> groupTypeItems;
    /**
     * customNavigatorView internal data
     */
    public View customNavigatorView;
    /**
     * itemClickListener internal data
     */
    public OnActionPanelItemClickListener itemClickListener;
    /**
     * dismissAfterClick internal data
     */
    public boolean dismissAfterClick = true;

    /**
     * title internal data
     */
    public String title;
    /**
     * sub title internal data
     */
    public String subTitle;

    /**
     * root view, use for post the runnable if need
     */
    public View root;

    /**
     * The helper bound to the current root. It stays null until updateUI runs with a type set, and
     * it is reset in onDestroyView because its views belong to the old root.
     */
    public BaseActionPanelLayout actionPanelLayout;

    /**
     * One shared instance, so that update can cancel a redraw that is already queued before it
     * posts a new one.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateUI();
        }
    };

    /**
     * Coalesces redraws. For example, setType, setTitle and setListTypeItems called in a row leave
     * only the last post queued, so updateUI runs once, about 10 ms later. Before onViewCreated,
     * root is null and nothing is posted, but the fields are kept and applied when onViewCreated
     * calls this.
     */
    private void update() {
        // need being called after the view are initialized
        if (root != null) {
            root.removeCallbacks(updateRunnable);
            root.postDelayed(updateRunnable, 10);
        }
    }

    /**
     * The layout object is rebuilt only when the type changes or the view was created again;
     * otherwise the existing one is reused and just refilled with the current fields.
     */
    private void updateUI() {
        if (type == null || root == null) {
            // type is required
            return;
        }
        if (actionPanelLayout == null || actionPanelLayout.getType() != type) {
            // There is no default branch. If the type matches no case and no layout exists yet,
            // actionPanelLayout stays null and the check below returns.
            switch (type) {
                case LIST:
                    actionPanelLayout = new ListTypeActionPanelLayout(getContext(), root);
                    break;

                case GROUP:
                    actionPanelLayout = new GroupTypeActionPanelLayout(getContext(), root);
                    break;

                case CONFIRM:
                    actionPanelLayout = new ConfirmTypeActionPanelLayout(getContext(), root);
                    break;
            }
        }

        if (actionPanelLayout == null) {
            return;
        }

        actionPanelLayout.setConfirmTypeItem(confirmTypeItem);
        actionPanelLayout.setListTypeItems(listTypeItems);
        actionPanelLayout.setGroupTypeItems(groupTypeItems);
        actionPanelLayout.setGroupTypeItems(groupTypeItems);
        actionPanelLayout.setCustomNavigatorView(customNavigatorView);

        actionPanelLayout.setItemClickListener(itemClickListener);

        actionPanelLayout.setTitle(title);
        actionPanelLayout.setSubTitle(subTitle);
        actionPanelLayout.setDismissAfterClick(dismissAfterClick);

        // Re-attached on every redraw, including to a freshly built layout. The layout invokes it
        // from a click only when dismissAfterClick is true.
        actionPanelLayout.setOnCloseActivityCallback(new BaseActionPanelLayout.OnCloseActivityCallback() {
            @Override
            public void onCloseActivity() {
                closeActivity();
            }
        });
        // Applies the header visibility rules and then the subclass's own updateUI, using the
        // values copied in above.
        actionPanelLayout.update();
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_action_panel_layout;
    }

    @Override
    public void initViews() {
        // The cancel button belongs to the fragment's own layout, not to the type-specific
        // content, so it closes the activity for every type.
        TextView tvCancel = (TextView) findViewById(R.id.tv_action_panel_cancel);
        tvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                closeActivity();
            }
        });
    }

    /**
     * Starts a builder with a minimum height of 1, the given arguments, and this class's name as
     * the panel class name.
     */
    public static Builder newBuilder(Bundle args) {
        return new Builder()
                .setMinHeight(1)
                .setPanelArguments(args)
                .setPanelClassName(ActionPanelFragment.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Without this, a redraw still queued could run against a view that is being torn down.
        // Nulling the layout forces updateUI to rebuild against the next root.
        if (root != null) {
            root.removeCallbacks(updateRunnable);
        }
        actionPanelLayout = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // root must be assigned before update, otherwise the redraw would not be posted.
        root = view;
        update();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        update();
    }

    public void setListTypeItems(List<Item> listTypeItems) {
        this.listTypeItems = listTypeItems;
        update();
    }

    public void setConfirmTypeItem(Item confirmTypeItem) {
        this.confirmTypeItem = confirmTypeItem;
        update();
    }

    public void setGroupTypeItems(List<Group> groupTypeItems) {
        this.groupTypeItems = groupTypeItems;
        update();
    }

    @Override
    public void hide() {
    }

    @Override
    public void show() {
    }

    public void setType(ActionPanelType type) {
        this.type = type;
        update();
    }

    public void setCustomNavigatorView(View customNavigatorView) {
        this.customNavigatorView = customNavigatorView;
        update();
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        update();
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
        update();
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        update();
    }

    @Override
    public PanelTitleView createPanelTitleView() {
        return null;
    }
}
