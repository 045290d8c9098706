/*
 * Demo screen for the action panel dialog: each of seventeen buttons opens an ActionPanelDialog
 * built in a different configuration. onCreateView inflates the layout, and initView routes every
 * button's clicks to this fragment's onClick. onClick matches the clicked view id and builds fresh
 * item or group lists, then chains builder setters and ends with show(). Every dialog shares two
 * callbacks: the itemClickListener field, which toasts the picked item's id and operation, and
 * this fragment as the OnDialogStatusListener, whose onShow and onDismiss do nothing. Nothing is
 * kept between clicks, so each tap builds a new dialog with new data.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog;
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener;
import com.taltevo.android.manager.ToastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click handler for its own buttons and as the status listener for every dialog it
 * opens. This lets one instance serve all seventeen cases without extra listener objects.
 */
public class PanelActionDemoFragment extends BaseFragment implements View.OnClickListener, OnDialogStatusListener {

    /**
     * Android re-creates fragments through a public no-argument constructor, for example after a
     * configuration change. Any setup data would need to go through arguments rather than through
     * constructor parameters.
     */
    public PanelActionDemoFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call runs first, so BaseFragment's own creation work is done before the
        // title is set.
        super.onCreate(savedInstanceState);
        // Sets the screen title through BaseFragment's setTitle. It runs once per fragment
        // creation, not on every view creation.
        setTitle("动作面板demo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Passing container still lets the layout's root parameters resolve
        // against the parent.
        View v = inflater.inflate(R.layout.fragment_action_panel_demo, container, false);
        // Listeners must be wired before the view is returned, so every button is live as soon as
        // the view is shown.
        initView(v);
        return v;
    }

    /**
     * Looks up each button by id in the freshly inflated view and sets this fragment as its click
     * listener. Every id wired here has a matching branch in onClick. A new id added here without
     * a branch there would produce clicks that do nothing.
     */
    private void initView(View v) {
        // findViewById returns null if the id is not in fragment_action_panel_demo. Each id here
        // must therefore exist in that layout, or this chained call throws.
        v.findViewById(R.id.tv_action_panel_confirm_warn).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_confirm_normal_long_title).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_list_no_icon_no_desc).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_list_icon_desc).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_list_icon_no_desc).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_list_all_title).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_list_all_title_long).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_list_only_title_long).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_group_no_title).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_group_only_title).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_group_only_group_title).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_group_all_title).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_group_single_no_title).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_group_single_only_title).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_group_single_only_group_title).setOnClickListener(this);
        v.findViewById(R.id.tv_action_panel_group_single_all_title).setOnClickListener(this);
        // This is the seventeenth and last wired id. It is the only case that gives the dialog a
        // custom header view instead of titles.
        v.findViewById(R.id.tv_action_panel_group_custom_navigator).setOnClickListener(this);
    }

    /**
     * Picks one dialog setup per button and shows it at once. Each branch builds new lists and a
     * new Builder, so dialogs never share item objects. A view whose id matches no branch falls
     * through the chain and nothing is shown.
     */
    @Override
    public void onClick(View view) {
        // The id is read once and compared with an if-else chain, which works whether or not the
        // R.id fields are compile-time constants.
        final int viewId = view.getId();
        // Confirm-type panel with one WARN-styled operation. Unlike the other branches, it calls
        // setDismissAfterClick(false), so this is the case to change when testing how the dialog
        // behaves when a click does not ask it to close.
        if (viewId == R.id.tv_action_panel_confirm_warn) {//确认型，警告操作
            // Only this builder sets the dismiss flag. Every other branch leaves it at whatever
            // default ActionPanelDialog.Builder has.
            new ActionPanelDialog.Builder(getActivity())
                    .setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem("破坏性操作", ActionPanelDialog.Item.OperationStyle.WARN))
                    .setTitle("确认模式 点击操作不关闭弹窗")
                    .setOnDialogStatusListener(this)
                    .setDismissAfterClick(false)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_confirm_normal_long_title) {//确认型，普通操作，标题超4行
            // Same confirm-type setup, but with the NORMAL style and no dismiss override. The
            // title repeats one phrase eight times so it is long enough to wrap, testing how the
            // header handles text beyond four lines.
            new ActionPanelDialog.Builder(getActivity())
                    .setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem("普通操作", ActionPanelDialog.Item.OperationStyle.NORMAL))
                    .setTitle("确认模式的超长标题超过4行超长确认模式的超长标题超过4行超长确认模式的超长标题超过4行超长确认模式的超长标题超过4行超长确认模式的超长标题超过4行超长确认模式的超长标题超过4行超长确认模式的超长标题超过4行超长确认模式的超长标题超过4行超长")
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_list_no_icon_no_desc) { //列表模式，无图标，无列表项副标题
            // The list is built before the Builder and handed over whole. These four entries are
            // the smallest list case in this file.
            List<ActionPanelDialog.Item> items = new ArrayList<>();
            // The arguments are id, operation text, description, an argument always passed null in
            // this file, and a drawable id. Here the description is null and the drawable is 0,
            // where the later list branches pass real drawable resource ids.
            items.add(ActionPanelDialog.createListTypeItem(1, "操作1", null, null, 0));
            items.add(ActionPanelDialog.createListTypeItem(2, "操作2", null, null, 0));
            items.add(ActionPanelDialog.createListTypeItem(3, "操作3", null, null, 0));
            items.add(ActionPanelDialog.createListTypeItem(4, "操作4", null, null, 0));
            // This builder sets only a main title. Compare it with the next two branches, which
            // vary only the item fields.
            new ActionPanelDialog.Builder(getActivity())
                    .setListTypeItems(items)
                    .setTitle("列表模式标题")
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_list_icon_desc) { //列表模式，有图标，有列表项副标题
            // Four items, each with a description and an icon. The ids 1 to 4 are what the toast
            // reports on click.
            List<ActionPanelDialog.Item> items = new ArrayList<>();
            // Each item pairs its description text with a distinct uikit_menu drawable. Reusing
            // the same ids as other branches is fine, because each dialog gets its own list.
            items.add(ActionPanelDialog.createListTypeItem(1, "操作1", "操作1说明", null, R.drawable.uikit_menu_scan_icon));
            items.add(ActionPanelDialog.createListTypeItem(2, "操作2", "操作2说明", null, R.drawable.uikit_menu_add_icon));
            items.add(ActionPanelDialog.createListTypeItem(3, "操作3", "操作3说明", null, R.drawable.uikit_menu_administrator_icon));
            items.add(ActionPanelDialog.createListTypeItem(4, "操作4", "操作4说明", null, R.drawable.uikit_menu_delete_icon));
            new ActionPanelDialog.Builder(getActivity())
                    .setListTypeItems(items)
                    .setTitle("列表模式标题")
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_list_icon_no_desc) { //列表模式，有图标，无列表项副标题
            // Icons without descriptions. The drawables match the previous branch, and only the
            // description argument changes to null.
            List<ActionPanelDialog.Item> items = new ArrayList<>();
            items.add(ActionPanelDialog.createListTypeItem(1, "操作1", null, null, R.drawable.uikit_menu_scan_icon));
            items.add(ActionPanelDialog.createListTypeItem(2, "操作2", null, null, R.drawable.uikit_menu_add_icon));
            items.add(ActionPanelDialog.createListTypeItem(3, "操作3", null, null, R.drawable.uikit_menu_administrator_icon));
            items.add(ActionPanelDialog.createListTypeItem(4, "操作4", null, null, R.drawable.uikit_menu_delete_icon));
            new ActionPanelDialog.Builder(getActivity())
                    .setListTypeItems(items)
                    .setTitle("列表模式标题")
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_list_all_title) { //列表模式，面板标题
            // Eight fully populated items with both a main title and a subtitle. This tests a
            // longer list under a two-line header.
            List<ActionPanelDialog.Item> items = new ArrayList<>();
            items.add(ActionPanelDialog.createListTypeItem(1, "操作1", "操作1说明", null, R.drawable.uikit_menu_scan_icon));
            items.add(ActionPanelDialog.createListTypeItem(2, "操作2", "操作2说明", null, R.drawable.uikit_menu_add_icon));
            items.add(ActionPanelDialog.createListTypeItem(3, "操作3", "操作3说明", null, R.drawable.uikit_menu_administrator_icon));
            items.add(ActionPanelDialog.createListTypeItem(4, "操作4", "操作4说明", null, R.drawable.uikit_menu_delete_icon));

            // Items 5 to 8 extend the first four with four more uikit_menu drawables. This brings
            // the list to eight, the size also used by the next two branches.
            items.add(ActionPanelDialog.createListTypeItem(5, "操作5", "操作5说明", null, R.drawable.uikit_menu_detail_icon));
            items.add(ActionPanelDialog.createListTypeItem(6, "操作6", "操作6说明", null, R.drawable.uikit_menu_edit_icon));
            items.add(ActionPanelDialog.createListTypeItem(7, "操作7", "操作7说明", null, R.drawable.uikit_menu_message_icon));
            items.add(ActionPanelDialog.createListTypeItem(8, "操作8", "操作8说明", null, R.drawable.uikit_menu_message_new_icon));
            // setSubTitle is added here. The earlier list branches set only a title, so this is
            // the first list case with both header lines.
            new ActionPanelDialog.Builder(getActivity())
                    .setListTypeItems(items)
                    .setTitle("列表模式主标题")
                    .setSubTitle("列表模式副标题")
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_list_all_title_long) { // 列表模式，面板标题，主副标题都很长
            // Same eight items as the previous branch. Only the header text changes, so any layout
            // difference comes from the title lengths alone.
            List<ActionPanelDialog.Item> items = new ArrayList<>();
            items.add(ActionPanelDialog.createListTypeItem(1, "操作1", "操作1说明", null, R.drawable.uikit_menu_scan_icon));
            items.add(ActionPanelDialog.createListTypeItem(2, "操作2", "操作2说明", null, R.drawable.uikit_menu_add_icon));
            items.add(ActionPanelDialog.createListTypeItem(3, "操作3", "操作3说明", null, R.drawable.uikit_menu_administrator_icon));
            items.add(ActionPanelDialog.createListTypeItem(4, "操作4", "操作4说明", null, R.drawable.uikit_menu_delete_icon));
            items.add(ActionPanelDialog.createListTypeItem(5, "操作5", "操作5说明", null, R.drawable.uikit_menu_detail_icon));
            items.add(ActionPanelDialog.createListTypeItem(6, "操作6", "操作6说明", null, R.drawable.uikit_menu_edit_icon));
            items.add(ActionPanelDialog.createListTypeItem(7, "操作7", "操作7说明", null, R.drawable.uikit_menu_message_icon));
            items.add(ActionPanelDialog.createListTypeItem(8, "操作8", "操作8说明", null, R.drawable.uikit_menu_message_new_icon));
            // Both title and subtitle repeat one phrase many times, about ten and fifteen times,
            // to push each header line well past one row.
            new ActionPanelDialog.Builder(getActivity())
                    .setListTypeItems(items)
                    .setTitle("列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长")
                    .setSubTitle("列表模式副标题超长列表模式副标题超长列表模式副标题超长列表模式副标题超长列表模式副标题超长列表模式副标题超长列表模式副标题超长列表模式副标题超长列表模式副标题超长列表模式副标题超长列表模式副标题超长列表模式副标题超长列表模式副标题超长列表模式副标题超长列表模式副标题超长")
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_list_only_title_long) { // 列表模式，仅主标题且很长
            // Eight items with a long main title and no subtitle. This isolates how a long title
            // behaves when nothing sits under it.
            List<ActionPanelDialog.Item> items = new ArrayList<>();
            items.add(ActionPanelDialog.createListTypeItem(1, "操作1", "操作1说明", null, R.drawable.uikit_menu_scan_icon));
            items.add(ActionPanelDialog.createListTypeItem(2, "操作2", "操作2说明", null, R.drawable.uikit_menu_add_icon));
            items.add(ActionPanelDialog.createListTypeItem(3, "操作3", "操作3说明", null, R.drawable.uikit_menu_administrator_icon));
            items.add(ActionPanelDialog.createListTypeItem(4, "操作4", "操作4说明", null, R.drawable.uikit_menu_delete_icon));
            items.add(ActionPanelDialog.createListTypeItem(5, "操作5", "操作5说明", null, R.drawable.uikit_menu_detail_icon));
            items.add(ActionPanelDialog.createListTypeItem(6, "操作6", "操作6说明", null, R.drawable.uikit_menu_edit_icon));
            items.add(ActionPanelDialog.createListTypeItem(7, "操作7", "操作7说明", null, R.drawable.uikit_menu_message_icon));
            items.add(ActionPanelDialog.createListTypeItem(8, "操作8", "操作8说明", null, R.drawable.uikit_menu_message_new_icon));
            // No setSubTitle call, unlike the branch before, so only the title line carries the
            // long text.
            new ActionPanelDialog.Builder(getActivity())
                    .setListTypeItems(items)
                    .setTitle("列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长列表模式主标题超长")
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_group_no_title) { //分组模式，无标题，4行
            // Grouped mode with no panel title and no group titles. Four groups hold 6, 6, 5 and 1
            // items, 18 in total, which exercises a short final group.
            List<ActionPanelDialog.Group> group = new ArrayList<>();

            List<ActionPanelDialog.Item> items1 = new ArrayList<>();
            List<ActionPanelDialog.Item> items2 = new ArrayList<>();
            List<ActionPanelDialog.Item> items3 = new ArrayList<>();
            List<ActionPanelDialog.Item> items4 = new ArrayList<>();

            // createGroupTypeItem takes id, label, an argument always passed null here, and a
            // drawable id. The ids run 1 to 18 across all four groups, so each item in a dialog
            // has its own id.
            items1.add(ActionPanelDialog.createGroupTypeItem(1, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(2, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(3, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(4, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(5, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            // Items 5 and 6 share a label and an icon, so only the id in the toast tells them
            // apart.
            items1.add(ActionPanelDialog.createGroupTypeItem(6, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items2.add(ActionPanelDialog.createGroupTypeItem(7, "微信", null, R.drawable.blankpage_api_error_light));
            items2.add(ActionPanelDialog.createGroupTypeItem(8, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items2.add(ActionPanelDialog.createGroupTypeItem(9, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items2.add(ActionPanelDialog.createGroupTypeItem(10, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items2.add(ActionPanelDialog.createGroupTypeItem(11, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items2.add(ActionPanelDialog.createGroupTypeItem(12, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items3.add(ActionPanelDialog.createGroupTypeItem(13, "微信", null, R.drawable.blankpage_api_error_light));
            items3.add(ActionPanelDialog.createGroupTypeItem(14, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items3.add(ActionPanelDialog.createGroupTypeItem(15, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items3.add(ActionPanelDialog.createGroupTypeItem(16, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items3.add(ActionPanelDialog.createGroupTypeItem(17, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            // The fourth group gets a single item (id 18), testing a one-item row after fuller
            // rows.
            items4.add(ActionPanelDialog.createGroupTypeItem(18, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));

            // Groups are added in order, and their order in the list is the order handed to the
            // builder. Each group title here is the empty string rather than null.
            group.add(new ActionPanelDialog.Group("", items1));
            group.add(new ActionPanelDialog.Group("", items2));
            group.add(new ActionPanelDialog.Group("", items3));
            group.add(new ActionPanelDialog.Group("", items4));

            // No setTitle or setSubTitle is called, so the panel is built with group content only.
            new ActionPanelDialog.Builder(getActivity())
                    .setGroupTypeItems(group)
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_group_only_title) { // 分组模式，仅主副标题，4行
            // Same four groups and 18 items as the previous branch, but with panel title and
            // subtitle set and no group titles.
            List<ActionPanelDialog.Group> group = new ArrayList<>();

            List<ActionPanelDialog.Item> items1 = new ArrayList<>();
            List<ActionPanelDialog.Item> items2 = new ArrayList<>();
            List<ActionPanelDialog.Item> items3 = new ArrayList<>();
            List<ActionPanelDialog.Item> items4 = new ArrayList<>();

            items1.add(ActionPanelDialog.createGroupTypeItem(1, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(2, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(3, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(4, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(5, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(6, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items2.add(ActionPanelDialog.createGroupTypeItem(7, "微信", null, R.drawable.blankpage_api_error_light));
            items2.add(ActionPanelDialog.createGroupTypeItem(8, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items2.add(ActionPanelDialog.createGroupTypeItem(9, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items2.add(ActionPanelDialog.createGroupTypeItem(10, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items2.add(ActionPanelDialog.createGroupTypeItem(11, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items2.add(ActionPanelDialog.createGroupTypeItem(12, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items3.add(ActionPanelDialog.createGroupTypeItem(13, "微信", null, R.drawable.blankpage_api_error_light));
            items3.add(ActionPanelDialog.createGroupTypeItem(14, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items3.add(ActionPanelDialog.createGroupTypeItem(15, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items3.add(ActionPanelDialog.createGroupTypeItem(16, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items3.add(ActionPanelDialog.createGroupTypeItem(17, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items4.add(ActionPanelDialog.createGroupTypeItem(18, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));

            // Group titles are null here, while the no-title branch used "". Both empty forms are
            // passed through to ActionPanelDialog.Group, so both paths are exercised.
            group.add(new ActionPanelDialog.Group(null, items1));
            group.add(new ActionPanelDialog.Group(null, items2));
            group.add(new ActionPanelDialog.Group(null, items3));
            group.add(new ActionPanelDialog.Group(null, items4));

            // Adds the main title and subtitle on top of untitled groups.
            new ActionPanelDialog.Builder(getActivity())
                    .setGroupTypeItems(group)
                    .setTitle("分组模式主标题")
                    .setSubTitle("分组模式副标题")
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_group_only_group_title) { // 分组模式，仅分组标题，4行
            // Same 6/6/5/1 split with titled groups and no panel title. This shows group headings
            // without a panel header.
            List<ActionPanelDialog.Group> group = new ArrayList<>();

            List<ActionPanelDialog.Item> items1 = new ArrayList<>();
            List<ActionPanelDialog.Item> items2 = new ArrayList<>();
            List<ActionPanelDialog.Item> items3 = new ArrayList<>();
            List<ActionPanelDialog.Item> items4 = new ArrayList<>();

            items1.add(ActionPanelDialog.createGroupTypeItem(1, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(2, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(3, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(4, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(5, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(6, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items2.add(ActionPanelDialog.createGroupTypeItem(7, "微信", null, R.drawable.blankpage_api_error_light));
            items2.add(ActionPanelDialog.createGroupTypeItem(8, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items2.add(ActionPanelDialog.createGroupTypeItem(9, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items2.add(ActionPanelDialog.createGroupTypeItem(10, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items2.add(ActionPanelDialog.createGroupTypeItem(11, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items2.add(ActionPanelDialog.createGroupTypeItem(12, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items3.add(ActionPanelDialog.createGroupTypeItem(13, "微信", null, R.drawable.blankpage_api_error_light));
            items3.add(ActionPanelDialog.createGroupTypeItem(14, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items3.add(ActionPanelDialog.createGroupTypeItem(15, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items3.add(ActionPanelDialog.createGroupTypeItem(16, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items3.add(ActionPanelDialog.createGroupTypeItem(17, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items4.add(ActionPanelDialog.createGroupTypeItem(18, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));

            // Each group gets a distinct heading, numbered 1 to 4, matching its list.
            group.add(new ActionPanelDialog.Group("我是分组标题1", items1));
            group.add(new ActionPanelDialog.Group("我是分组标题2", items2));
            group.add(new ActionPanelDialog.Group("我是分组标题3", items3));
            group.add(new ActionPanelDialog.Group("我是分组标题4", items4));

            new ActionPanelDialog.Builder(getActivity())
                    .setGroupTypeItems(group)
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_group_all_title) { // 分组模式，主副标题和分组标题
            // Panel title and subtitle plus group titles, with one untitled group mixed in. This
            // shows titled and untitled groups side by side.
            List<ActionPanelDialog.Group> group = new ArrayList<>();

            List<ActionPanelDialog.Item> items1 = new ArrayList<>();
            List<ActionPanelDialog.Item> items2 = new ArrayList<>();
            List<ActionPanelDialog.Item> items3 = new ArrayList<>();
            List<ActionPanelDialog.Item> items4 = new ArrayList<>();

            items1.add(ActionPanelDialog.createGroupTypeItem(1, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(2, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(3, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(4, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(5, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(6, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items2.add(ActionPanelDialog.createGroupTypeItem(7, "微信", null, R.drawable.blankpage_api_error_light));
            items2.add(ActionPanelDialog.createGroupTypeItem(8, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items2.add(ActionPanelDialog.createGroupTypeItem(9, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items2.add(ActionPanelDialog.createGroupTypeItem(10, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items2.add(ActionPanelDialog.createGroupTypeItem(11, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items2.add(ActionPanelDialog.createGroupTypeItem(12, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items3.add(ActionPanelDialog.createGroupTypeItem(13, "微信", null, R.drawable.blankpage_api_error_light));
            items3.add(ActionPanelDialog.createGroupTypeItem(14, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items3.add(ActionPanelDialog.createGroupTypeItem(15, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items3.add(ActionPanelDialog.createGroupTypeItem(16, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items3.add(ActionPanelDialog.createGroupTypeItem(17, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items4.add(ActionPanelDialog.createGroupTypeItem(18, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));

            // The first group's title differs in wording from groups 2 and 3. It is just the text
            // passed in and changes nothing in the flow.
            group.add(new ActionPanelDialog.Group("我是分组标1", items1));
            group.add(new ActionPanelDialog.Group("我是分组标题2", items2));
            group.add(new ActionPanelDialog.Group("我是分组标题3", items3));
            // The last group's title is the empty string, so titled and untitled groups appear in
            // one dialog.
            group.add(new ActionPanelDialog.Group("", items4));

            new ActionPanelDialog.Builder(getActivity())
                    .setGroupTypeItems(group)
                    .setTitle("分组模式主标题")
                    .setSubTitle("分组模式副标题")
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_group_single_no_title) { // 分组模式，无标题，1行
            // A single group holding all 18 items, with no titles at all. It compares one large
            // group against the four-group split above.
            List<ActionPanelDialog.Group> group = new ArrayList<>();

            List<ActionPanelDialog.Item> items1 = new ArrayList<>();

            items1.add(ActionPanelDialog.createGroupTypeItem(1, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(2, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(3, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(4, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(5, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(6, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(7, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(8, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(9, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(10, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(11, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(12, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(13, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(14, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(15, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(16, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(17, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(18, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));

            // Exactly one group is added, with an empty title.
            group.add(new ActionPanelDialog.Group("", items1));

            new ActionPanelDialog.Builder(getActivity())
                    .setGroupTypeItems(group)
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_group_single_only_title) { // 分组模式，仅主副标题，1行
            // One group of eight items (ids 1 to 8) with panel title and subtitle and an untitled
            // group.
            List<ActionPanelDialog.Group> group = new ArrayList<>();

            List<ActionPanelDialog.Item> items1 = new ArrayList<>();

            items1.add(ActionPanelDialog.createGroupTypeItem(1, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(2, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(3, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(4, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(5, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(6, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(7, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(8, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));

            // The empty group title leaves the panel's main title and subtitle as the only header
            // text in this case.
            group.add(new ActionPanelDialog.Group("", items1));

            new ActionPanelDialog.Builder(getActivity())
                    .setGroupTypeItems(group)
                    .setTitle("分组模式主标题")
                    .setSubTitle("分组模式副标题")
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_group_single_only_group_title) { // 分组模式，仅分组标题，1行
            // One group of eight items that carries a group title but no panel title.
            List<ActionPanelDialog.Group> group = new ArrayList<>();

            List<ActionPanelDialog.Item> items1 = new ArrayList<>();

            items1.add(ActionPanelDialog.createGroupTypeItem(1, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(2, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(3, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(4, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(5, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(6, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(7, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(8, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));

            // The single group's title is the only heading text this dialog receives.
            group.add(new ActionPanelDialog.Group("我是分组标1", items1));

            new ActionPanelDialog.Builder(getActivity())
                    .setGroupTypeItems(group)
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_group_single_all_title) { // 分组模式，都有标题，1行
            // One group of 18 items with a panel title, a subtitle and a group title. Every title
            // slot is filled at once with the largest single group.
            List<ActionPanelDialog.Group> group = new ArrayList<>();

            List<ActionPanelDialog.Item> items1 = new ArrayList<>();

            items1.add(ActionPanelDialog.createGroupTypeItem(1, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(2, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(3, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(4, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(5, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(6, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(7, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(8, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(9, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(10, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(11, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(12, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(13, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(14, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(15, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(16, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(17, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(18, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));

            // The group title uses the same text as the single-group-title case, so the two
            // branches differ only in the panel header and item count.
            group.add(new ActionPanelDialog.Group("我是分组标1", items1));

            new ActionPanelDialog.Builder(getActivity())
                    .setGroupTypeItems(group)
                    .setTitle("分组模式主标题")
                    .setSubTitle("分组模式副标题")
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        } else if (viewId == R.id.tv_action_panel_group_custom_navigator) { // 自定义头部view
            // One titled group of eight items, shown under a custom header view instead of a title
            // and subtitle.
            List<ActionPanelDialog.Group> group = new ArrayList<>();
            List<ActionPanelDialog.Item> items1 = new ArrayList<>();

            items1.add(ActionPanelDialog.createGroupTypeItem(1, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(2, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));
            items1.add(ActionPanelDialog.createGroupTypeItem(3, "微博微信朋友圈", null, R.drawable.blankpage_update_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(4, "普通操作", null, R.drawable.blankpage_deleted_default_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(5, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(6, "朋友圈", null, R.drawable.printer_blankpage_wrong_icon));
            items1.add(ActionPanelDialog.createGroupTypeItem(7, "微信", null, R.drawable.blankpage_api_error_light));
            items1.add(ActionPanelDialog.createGroupTypeItem(8, "微信朋友圈", null, R.drawable.blankpage_deleted_default_dark));

            group.add(new ActionPanelDialog.Group("我是分组标1", items1));

            // Inflates the header from layout_action_panel_custom_navigator_view. getView() is the
            // root returned by onCreateView and serves only as the parent for resolving layout
            // parameters. attachToRoot is false, so the view is not added to the fragment's own
            // hierarchy and is free to be handed to the dialog.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_action_panel_custom_navigator_view, (ViewGroup) getView(), false);

            // setCustomNavigatorView receives the freshly inflated view, and setTitle and
            // setSubTitle are not called. A new view is inflated on every click, so no view
            // instance is reused across dialogs.
            new ActionPanelDialog.Builder(getActivity())
                    .setGroupTypeItems(group)
                    .setCustomNavigatorView(v)
                    .setOnDialogStatusListener(this)
                    .setItemClickListener(itemClickListener)
                    .show();
        }
    }

    /**
     * One shared item-click callback passed to every builder in onClick. It is a field
     * initializer, so it is already set when the constructor finishes and can never be null when a
     * button is tapped.
     */
    public OnActionPanelItemClickListener itemClickListener = new OnActionPanelItemClickListener() {
        // Called with the item object that was created in the matching onClick branch, so getId()
        // returns the id passed to createListTypeItem or createGroupTypeItem.
        @Override
        public void onMildClick(ActionPanelDialog.Item item) {
            // Shows a short toast with the item's id, two spaces, then getOperation(). For
            // example, clicking item 3 of the grouped demos reads "id = 3  微博微信朋友圈". The id is
            // what separates items with the same label, such as ids 5 and 6.
            ToastManager.showToastShort(getContext(), "id = " + item.getId() + "  " + item.getOperation());
        }
    };

    /**
     * Runs when a dialog built in onClick reports it is shown, since every builder registers this
     * fragment via setOnDialogStatusListener. The body is empty, so showing a dialog has no effect
     * here.
     */
    @Override
    public void onShow() {

    }

    /**
     * The counterpart dismiss callback from the same listener registration. With an empty body,
     * closing any demo dialog leaves the fragment's state unchanged.
     */
    @Override
    public void onDismiss() {

    }
}
