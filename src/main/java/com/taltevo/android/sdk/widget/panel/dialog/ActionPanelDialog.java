/*
 * Shows an action panel of one of three kinds (confirm, list or group) inside a half-screen panel
 * activity. A caller fills ActionPanelDialog.Builder, whose show() creates the dialog, copies
 * every setting into it and calls show(activity). That launches PanelHalfActivity with an
 * ActionPanelFragment builder. When the created fragment arrives through onCreated, the dialog
 * pushes its stored settings into it and keeps a reference, so later setter calls go straight to
 * the live fragment. onDismiss drops that reference and detaches the custom navigator view so it
 * can be attached again next time.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.OnTopPanelFragmentCreatedListener;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity;

import java.util.List;

/**
 * 操作面板
 */
public class ActionPanelDialog extends BasePanelDialog<BasePanelHalfFragment.Builder> {

    /**
     * Settings are applied only when the created fragment is an ActionPanelFragment; otherwise
     * just the base handling runs. Every stored value is copied here because the Builder's setter
     * calls happen while fragment is still null, so none of them reached a fragment then.
     */
    @Override
    public void onCreated(BasePanelFragment fragment) {
        super.onCreated(fragment);
        if(fragment instanceof ActionPanelFragment){
            this.fragment = (ActionPanelFragment) fragment;
            this.fragment.setConfirmTypeItem(confirmTypeItem);
            this.fragment.setListTypeItems(listTypeItems);
            this.fragment.setGroupTypeItems(groupTypeItems);
            this.fragment.setCustomNavigatorView(customNavigatorView);
            this.fragment.setTitle(title);
            this.fragment.setSubTitle(subTitle);
            this.fragment.setItemClickListener(itemClickListener);
            this.fragment.setDismissAfterClick(dismissAfterClick);
            this.fragment.setType(type);
        }
    }

    /**
     * After fragment is cleared, later setter calls only update the stored fields, and a new
     * onCreated copies them in again.
     */
    @Override
    public void onDismiss() {
        // 将自定义导航视图从父布局移除，便于下次复用
        if(customNavigatorView != null && customNavigatorView.getParent() != null) {
            ((ViewGroup)customNavigatorView.getParent()).removeView(customNavigatorView);
        }
        fragment = null;
    }

    /**
     * Confirm items carry only text and style. id and iconResId stay 0, and operationDesc and
     * iconUrl stay null.
     */
    public static Item createConfirmTypeItem(String operation, Item.OperationStyle operationStyle) {
        Item o = new Item()
                .setOperation(operation)
                .setOperationStyle(operationStyle);
        return o;
    }

    /**
     * List items take every field except style, which keeps its NORMAL default unless
     * setOperationStyle is called afterwards on the returned item.
     */
    public static Item createListTypeItem(long id, String operation, String operationDesc, String iconUrl, int iconResId) {
        Item o = new Item()
                .setId(id)
                .setOperation(operation)
                .setOperationDesc(operationDesc)
                .setIconUrl(iconUrl)
                .setIconResId(iconResId);
        return o;
    }

    /**
     * Group items are list items without a description; they are gathered into Group objects that
     * are passed to setGroupTypeItems.
     */
    public static Item createGroupTypeItem(long id, String operation, String iconUrl, int iconResId) {
        Item o = new Item()
                .setId(id)
                .setOperation(operation)
                .setIconUrl(iconUrl)
                .setIconResId(iconResId);
        return o;
    }

    /**
     * Value object for one action. The private constructor means outside code gets items only from
     * the three create methods. The fluent setters return the same instance for chaining, and the
     * public fields can still be changed directly.
     */
    public static class Item {

        /**
         * Visual style of an item's operation; Item starts with NORMAL.
         */
        public enum OperationStyle {
            NORMAL,

            WARN
        }

        public long id;
        public String operation;
        public String operationDesc;
        public String iconUrl;
        public int iconResId;
        public OperationStyle operationStyle = OperationStyle.NORMAL;

        private Item() {
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public long getId() {
            return id;
        }

        public String getOperation() {
            return operation;
        }

        public String getOperationDesc() {
            return operationDesc;
        }

        public OperationStyle getOperationStyle() {
            return operationStyle;
        }

        public Item setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Item setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Item setId(long id) {
            this.id = id;
            return this;
        }

        public Item setOperation(String operation) {
            this.operation = operation;
            return this;
        }

        public Item setOperationDesc(String operationDesc) {
            this.operationDesc = operationDesc;
            return this;
        }

        public Item setOperationStyle(OperationStyle operationStyle) {
            this.operationStyle = operationStyle;
            return this;
        }
    }

    /**
     * A titled section of items for the GROUP type. The list is stored as given, not copied, by
     * both the constructor and setItems.
     */
    public static class Group {
        public String title;
        public List<Item> items;

        public Group(String title, List<Item> items) {
            this.title = title;
            this.items = items;
        }

        public List<Item> getItems() {
            return items;
        }

        public String getTitle() {
            return title;
        }

        public Group setItems(List<Item> items) {
            this.items = items;
            return this;
        }

        public Group setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Set only in onCreated, when the created fragment is an ActionPanelFragment, and cleared to
     * null in onDismiss. The setters forward changes to it only while it is non-null.
     */
    public ActionPanelFragment fragment;

    public ActionPanelDialog(Activity activity) {
        super(activity);
    }

    /**
     * The Builder pairs each value with its item field: CONFIRM with confirmTypeItem, LIST with
     * listTypeItems and GROUP with groupTypeItems.
     */
    public enum ActionPanelType {
        CONFIRM,

        LIST,

        GROUP,
    }

    public String title;
    public String subTitle;

    /**
     * Defaults to true, matching the Builder's default, and is handed to the fragment as is.
     */
    public boolean dismissAfterClick = true;

    public ActionPanelType type;

    /**
     * Caller-supplied view; the fragment receives it in onCreated, and onDismiss removes it from
     * whatever parent it was added to.
     */
    public View customNavigatorView;

    /**
     * 用于 {@link Builder#setConfirmTypeItem(Item)}
     */
    public Item confirmTypeItem;
    /**
     * 用于 {@link Builder#setListTypeItems(List)}
     */
    public List<Item> listTypeItems;
    /**
     * 用于 {@link Builder#setGroupTypeItems(List)}
     */
    public List<Group> groupTypeItems;

    public OnActionPanelItemClickListener itemClickListener;

    /**
     * Each setter stores the value and, once a fragment exists, forwards it so a shown panel
     * updates. Before onCreated, the stored value is picked up there instead.
     */
    public void setConfirmTypeItem(Item confirmTypeItem) {
        this.confirmTypeItem = confirmTypeItem;
        if(fragment != null){
            fragment.setConfirmTypeItem(confirmTypeItem);
        }
    }

    /**
     * Unlike the other setters, this one only stores the view, so a change made after onCreated
     * reaches a fragment only at the next onCreated.
     */
    public void setCustomNavigatorView(View customNavigatorView) {
        this.customNavigatorView = customNavigatorView;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
        if(fragment != null){
            fragment.setDismissAfterClick(dismissAfterClick);
        }
    }

    public void setGroupTypeItems(List<Group> groupTypeItems) {
        this.groupTypeItems = groupTypeItems;
        if(fragment != null){
            fragment.setGroupTypeItems(groupTypeItems);
        }
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if(fragment != null){
            fragment.setItemClickListener(itemClickListener);
        }
    }

    public void setListTypeItems(List<Item> listTypeItems) {
        this.listTypeItems = listTypeItems;
        if(fragment != null){
            fragment.setListTypeItems(listTypeItems);
        }
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        if(fragment != null){
            fragment.setSubTitle(subTitle);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if(fragment != null){
            fragment.setTitle(title);
        }
    }

    public void setType(ActionPanelType type) {
        this.type = type;
        if(fragment != null){
            fragment.setType(type);
        }
    }

    /**
     * The base show runs first, then a half-screen activity is launched with dragging off, outside
     * touches allowed and the inherited flag. The fragment builder gets null arguments because
     * every setting travels through onCreated rather than a Bundle.
     */
    @Override
    public void show(Activity activity) {
        super.show(activity);

        PanelHalfActivity.Builder builder = new PanelHalfActivity.Builder(activity)
                .setDraggable(false)
                .setOutsideTouchable(true)
                .setFlag(flag)
                .setPanelFragmentBuilder(ActionPanelFragment.newBuilder(null));
        builder.show();
    }

    /**
     * Collects settings before any dialog exists. Each of the three item setters also sets type,
     * so the last one called wins. For example, setListTypeItems then setConfirmTypeItem gives
     * CONFIRM, while the list is still stored and passed along.
     */
    public static class Builder {
        public Activity activity;

        public String title;
        public String subTitle;

        /**
         * Defaults to true, so a panel built without setDismissAfterClick passes true to the
         * dialog.
         */
        public boolean dismissAfterClick = true;

        public ActionPanelType type;

        public View customNavigatorView;

        public Item confirmTypeItem;
        public List<Item> listTypeItems;
        public List<Group> groupTypeItems;

        public OnActionPanelItemClickListener itemClickListener;

        public OnDialogStatusListener onDialogStatusListener;

        public OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setConfirmTypeItem(Item confirmTypeItem) {
            this.confirmTypeItem = confirmTypeItem;
            this.type = ActionPanelType.CONFIRM;
            return this;
        }

        public Builder setCustomNavigatorView(View customNavigatorView) {
            this.customNavigatorView = customNavigatorView;
            return this;
        }

        public Builder setDismissAfterClick(boolean dismissAfterClick) {
            this.dismissAfterClick = dismissAfterClick;
            return this;
        }

        public Builder setGroupTypeItems(List<Group> groupTypeItems) {
            this.groupTypeItems = groupTypeItems;
            this.type = ActionPanelType.GROUP;
            return this;
        }

        public Builder setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setListTypeItems(List<Item> listTypeItems) {
            this.listTypeItems = listTypeItems;
            this.type = ActionPanelType.LIST;
            return this;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
            this.onDialogStatusListener = onDialogStatusListener;
            return this;
        }

        public Builder setOnTopPanelFragmentCreatedListener(OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener) {
            this.onTopPanelFragmentCreatedListener = onTopPanelFragmentCreatedListener;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * While these setters run, the new dialog's fragment is still null, so they only store
         * values. dialog.show must come last so that every field is stored before the launch that
         * leads to onCreated.
         */
        public ActionPanelDialog show() {
            ActionPanelDialog dialog = new ActionPanelDialog(activity);
            dialog.setOnDialogStatusListener(onDialogStatusListener);
            dialog.setOnTopPanelFragmentCreatedListener(onTopPanelFragmentCreatedListener);
            dialog.setCustomNavigatorView(customNavigatorView);
            dialog.setTitle(title);
            dialog.setSubTitle(subTitle);
            dialog.setType(type);
            dialog.setConfirmTypeItem(confirmTypeItem);
            dialog.setListTypeItems(listTypeItems);
            dialog.setGroupTypeItems(groupTypeItems);
            dialog.setItemClickListener(itemClickListener);
            dialog.setDismissAfterClick(dismissAfterClick);
            dialog.show(activity);
            return dialog;
        }
    }
}
