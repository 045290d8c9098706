/*
 * Generic multi-select screen. It reads the choosable items (Multi) and the current selection
 * (Selected) from JSON intent extras and lists them under a header holding search and check-all.
 * Subclasses decide how an item maps to a selection through selectedListContains,
 * selectedListAddData and selectedListRemoveData, and they also supply parsing, the adapter, the
 * selected-items dialog and the search action. Taps, check-all, the dialog and search results all
 * edit selectedList and then tell the adapter. Whenever the adapter reports a change, the
 * registered observer runs setBtnStatus and then onAdapterDataChanged.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.multicheck.BaseSelectedFormDialog;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单多选列表：可全选、查看已选、跳到搜索页，确定后以json在"list"中带回已选项
 */
public abstract class BaseFormMultiSelectListActivity<Multi, Selected> extends BaseFragmentActivity {

    /**
     * Extra keys whose JSON strings onCreate passes to parseMultiList and parseSelectedList.
     */
    public static final String KEY_MULTI_LIST = "key_multi_list";
    public static final String KEY_SELECTED_LIST = "key_selected_list";
    /**
     * onActivityResult reads a search result only when it carries this request code, 0.
     */
    private static final int REQUEST_CODE_SEARCH = 0;

    /**
     * Both lists start empty, not null, so the loops and size calls work when the intent has
     * nothing. onCreate swaps them only for non-empty parsed lists.
     */
    public List<Multi> multiList = new ArrayList<>();
    public List<Selected> selectedList = new ArrayList<>();
    public BaseListMultiSelectAdapter<Multi, Selected> adapter;
    private ListView listView;
    private View layoutHeader;
    private CheckBox checkAll;
    private TextView tvSelectedCount;
    private TextView btnConfirm;

    /**
     * Registered on the adapter in initView and removed in onDestroy. On each adapter change it
     * recomputes check-all, the count and button states, then lets the subclass react.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setBtnStatus();
            onAdapterDataChanged(adapter);
        }
    };

    private final MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_confirm) {
                Intent intent = new Intent();
                // Serialized when the tap happens, so edits made in the dialog or taken from the
                // search page are included.
                intent.putExtra("list", GsonHelper.toJson(selectedList));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (v.getId() == R.id.tv_selected_count) {
                // The dialog receives selectedList itself, not a copy, so removals through its
                // adapter change this screen's selection. On dismiss, notifying the adapter lets
                // the rows and setBtnStatus catch up.
                BaseSelectedFormDialog<Selected> dialog = createSelectedFormDialog(BaseFormMultiSelectListActivity.this, selectedList);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        adapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
            } else if (v.getId() == R.id.layout_check_box) {
                // Toggles the box by hand, then rebuilds the selection from scratch: checked adds
                // every item through selectedListAddData, unchecked leaves the selection empty.
                // Without the clear, items that were already selected would be passed to
                // selectedListAddData a second time.
                checkAll.setChecked(!checkAll.isChecked());
                selectedList.clear();
                if (checkAll.isChecked()) {
                    for (Multi data : multiList) {
                        selectedListAddData(selectedList, data);
                    }
                }
                adapter.setSelectedList(selectedList);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_multi_select_list);
        // A parsed list replaces the default only when it is non-empty, so a missing extra, a null
        // parse or an empty JSON array all keep the empty ArrayList.
        List<Multi> multi = parseMultiList(getIntent().getStringExtra(KEY_MULTI_LIST));
        List<Selected> selected = parseSelectedList(getIntent().getStringExtra(KEY_SELECTED_LIST));
        if (CollectionUtils.isNotEmpty(multi)) {
            multiList = multi;
        }
        if (CollectionUtils.isNotEmpty(selected)) {
            selectedList = selected;
        }
        // Must run after the lists are settled, because the adapter is built around these exact
        // list objects.
        initView();
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Falls back to a fixed title when the inherited mActionBarTitle is empty.
        toolbar.setTitle(Utils.isNullString(mActionBarTitle) ? "多选页面" : mActionBarTitle);

        listView = (ListView) findViewById(R.id.list_view);
        // The adapter holds the current list objects. Replacing either field later needs a
        // matching setList or setSelectedList call, as updateMultiList and onActivityResult do.
        adapter = createAdapter(this, multiList, selectedList);
        View headerView = LayoutInflater.from(this).inflate(R.layout.list_item_form_multi_select_header, listView, false);
        layoutHeader = headerView.findViewById(R.id.layout_header);
        SearchHintBar searchHintBar = (SearchHintBar) headerView.findViewById(R.id.search_hint_bar);
        searchHintBar.setSearchHint("搜索");
        checkAll = (CheckBox) headerView.findViewById(R.id.check_all);
        tvSelectedCount = (TextView) findViewById(R.id.tv_selected_count);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        // The header goes in before setAdapter, which older ListView versions require. From here
        // on, item positions count the header too.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns the list position into a multiList index. With one header, position 3 is
                // index 2. A negative result means the header itself was tapped.
                position = position - listView.getHeaderViewsCount();
                if (position >= 0 && position < multiList.size()) {
                    Multi data = multiList.get(position);
                    // A null from selectedListContains means not selected, so a tap toggles: it
                    // removes the matching entry if there is one, and otherwise adds one built
                    // from the item.
                    Selected selected = selectedListContains(selectedList, data);
                    if (selected != null) {
                        selectedListRemoveData(selectedList, selected);
                    } else {
                        selectedListAddData(selectedList, data);
                    }
                    adapter.setSelectedList(selectedList);
                } else if (position < 0) {
                    // the header's 全选 row does what the bottom bar's 全选 does
                    findViewById(R.id.layout_check_box).performClick();
                }
            }
        });
        searchHintBar.setOnSearchBarClickListener(new SearchHintBar.OnSearchBarClickListener() {
            @Override
            public void onSearchBarClick(View headerView) {
                // The subclass opens its search page. Its result is read back only if it was
                // started with request code 0.
                BaseFormMultiSelectListActivity.this.onSearchBarClick(multiList, selectedList);
            }
        });
        findViewById(R.id.layout_check_box).setOnClickListener(mildClickListener);
        btnConfirm.setOnClickListener(mildClickListener);
        tvSelectedCount.setOnClickListener(mildClickListener);
        // No change has fired yet for the initial lists, so setBtnStatus is called directly once.
        adapter.registerDataSetObserver(dataSetObserver);
        setBtnStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search page's "list" extra replaces the whole selection. A null parse becomes an
        // empty list, so later size and loop calls keep working.
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK && data != null) {
            List<Selected> list = parseSelectedList(data.getStringExtra("list"));
            selectedList = list == null ? new ArrayList<Selected>() : list;
            adapter.setSelectedList(selectedList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null if initView never ran.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
    }

    private void setBtnStatus() {
        // Starts true only for a non-empty list and turns false at the first item with no matching
        // selection, so an empty list never shows as all checked.
        boolean checkedAll = !multiList.isEmpty();
        for (Multi data : multiList) {
            if (selectedListContains(selectedList, data) == null) {
                checkedAll = false;
                break;
            }
        }
        checkAll.setChecked(checkedAll);
        // The search and check-all header appears only for more than 8 items: 9 items show it, 8
        // hide it.
        layoutHeader.setVisibility(multiList.size() > 8 ? View.VISIBLE : View.GONE);
        tvSelectedCount.setText(getString(R.string.multi_form_selected_count, selectedList.size()));
        // With nothing selected, both confirm and the count link are disabled, so an empty
        // selection can't be returned or opened in the dialog.
        boolean any = CollectionUtils.isNotEmpty(selectedList);
        btnConfirm.setEnabled(any);
        tvSelectedCount.setEnabled(any);
        tvSelectedCount.setTextColor(ContextCompat.getColor(this, any ? R.color.sdk_color_theme : R.color.sdk_color_theme_opaque_more));
    }

    /**
     * 换上新的可选列表，null不处理
     */
    public void updateMultiList(List<Multi> list) {
        if (list == null) {
            return;
        }
        // selectedList is left untouched, so selections of items no longer offered stay in it and
        // are still returned on confirm. If this runs before initView, the later initView builds
        // the adapter from this list.
        multiList = list;
        if (adapter != null) {
            adapter.setList(list);
        }
    }

    public abstract List<Multi> parseMultiList(String json);

    public abstract List<Selected> parseSelectedList(String json);

    public abstract BaseListMultiSelectAdapter<Multi, Selected> createAdapter(Context context, List<Multi> multiList, List<Selected> selectedList);

    public abstract BaseSelectedFormDialog<Selected> createSelectedFormDialog(Context context, List<Selected> selectedList);

    public abstract void onSearchBarClick(List<Multi> multiList, List<Selected> selectedList);

    public abstract void onAdapterDataChanged(BaseListMultiSelectAdapter<Multi, Selected> adapter);

    /**
     * Returns the selected entry matching data, or null. Every caller here reads null as not
     * selected.
     */
    public abstract Selected selectedListContains(List<Selected> selectedList, Multi data);

    public abstract void selectedListAddData(List<Selected> selectedList, Multi data);

    public abstract void selectedListRemoveData(List<Selected> selectedList, Selected selected);
}
