/*
 * Lets the user pick several values from a list of options and returns the chosen values to the
 * caller as a JSON string under the extra "list". Options and preselected values arrive as JSON
 * extras, are decoded in parseIntent, and feed one adapter that is given the selectedList
 * instance. Row taps, the select-all control and an OK result from the search screen all edit or
 * replace selectedList and pass it to the adapter. An observer on the adapter then reruns
 * setBtnStatus to refresh the select-all box, the count and the confirm button. Tapping the count
 * opens SelectedFormDialog on the same list.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.oa.multicheck.SelectedFormDialog;
import com.taltevo.android.oa.multicheck.adapter.ListMultiSelectAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FormMultiSelectListActivity extends BaseFragmentActivity {
    private static final String KEY_MULTI_LIST = "key_multi_list";
    private static final String KEY_SELECTED_LIST = "key_selected_list";
    private static final int REQUEST_CODE_SEARCH = 1;

    private ListView listView;
    private View layoutHeader;
    private CheckBox checkAll;
    private TextView tvSelectedCount;
    private TextView btnConfirm;

    private SearchHintBar searchHintBar;
    private ListMultiSelectAdapter adapter;

    /**
     * The options to choose from; each is identified by its value, which is what selectedList
     * stores.
     */
    private List<EditMultiSelectView.Item> multiList = new ArrayList<>();
    /**
     * Values of the chosen options; parseIntent or a search result may replace it outright, after
     * which it is handed to the adapter again.
     */
    private List<String> selectedList = new ArrayList<>();

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setBtnStatus();
        }
    };

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_confirm:
                    Intent intent = new Intent();
                    // Returns the whole selection as JSON, which the caller decodes from the
                    // "list" extra.
                    intent.putExtra("list", GsonHelper.toJson(selectedList));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                case R.id.tv_selected_count:
                    // The dialog gets selectedList itself. When it closes, the adapter is told its
                    // data changed, so the rows, and through the observer the count and buttons,
                    // are redrawn from the list as it now stands.
                    SelectedFormDialog selectedFormDialog = new SelectedFormDialog(FormMultiSelectListActivity.this, selectedList);
                    selectedFormDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            adapter.notifyDataSetChanged();
                        }
                    });
                    selectedFormDialog.show();
                    break;
                case R.id.layout_check_box:
                    // The box is flipped first and the list is rebuilt from its new state: checked
                    // selects every option's value, unchecked clears them all. For example, with 3
                    // options and 1 selected, the unchecked box becomes checked and all 3 values
                    // are selected.
                    checkAll.setChecked(!checkAll.isChecked());

                    selectedList.clear();
                    if (checkAll.isChecked()) {
                        for (EditMultiSelectView.Item item : multiList) {
                            selectedList.add(item.getValue());
                        }
                    }
                    adapter.setSelectedList(selectedList);
                    break;
            }
        }
    };

    /**
     * Starts the screen without asking for a result, so the selection made here is not delivered
     * back to the caller.
     */
    public static void actionActivity(Context context, String multiList, String selectedList) {
        Intent intent = new Intent(context, FormMultiSelectListActivity.class);
        intent.putExtra(KEY_MULTI_LIST, multiList);
        intent.putExtra(KEY_SELECTED_LIST, selectedList);
        context.startActivity(intent);
    }

    /**
     * Builds the launch intent without starting it. multiList must be the JSON of a list of Item
     * and selectedList the JSON of a list of strings, the forms parseIntent decodes.
     */
    public static Intent newIntent(Context context, String displayName, String multiList, String selectedList) {
        Intent intent = new Intent(context, FormMultiSelectListActivity.class);
        intent.putExtra("displayName", displayName);
        intent.putExtra(KEY_MULTI_LIST, multiList);
        intent.putExtra(KEY_SELECTED_LIST, selectedList);
        return intent;
    }

    /**
     * The same with the options and the selected values as lists.
     */
    public static Intent newIntent(Context context, String displayName, List<EditMultiSelectView.Item> multiList, List<String> selectedList) {
        return newIntent(context, displayName, GsonHelper.toJson(multiList), GsonHelper.toJson(selectedList));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_multi_select_list);

        // The order matters: parseIntent fills the lists the adapter is built on, and setListener
        // needs the views that initView finds.
        parseIntent();
        initView();
        setListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the search screen is handled; a cancelled search leaves the
        // selection as it was.
        if(requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK){
            List<String> list = GsonHelper.fromJson(data.getStringExtra("list"), new TypeToken<List<String>>(){}.getType());
            // A non-empty result replaces the list, while an empty one clears the current list in
            // place; either way the adapter is then handed the field's list.
            if(CollectionUtils.isNotEmpty(list)){
                selectedList = list;
            }else {
                selectedList.clear();
            }
            adapter.setSelectedList(selectedList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setListener.
        adapter.unregisterDataSetObserver(dataSetObserver);
    }

    private void parseIntent() {
        List<EditMultiSelectView.Item> list = GsonHelper.fromJson(getIntent().getStringExtra(KEY_MULTI_LIST), new TypeToken<List<EditMultiSelectView.Item>>() {
        }.getType());
        List<String> selected = GsonHelper.fromJson(getIntent().getStringExtra(KEY_SELECTED_LIST), new TypeToken<List<String>>() {
        }.getType());
        // Only non-empty decoded lists replace the initial empty lists, so an empty or null
        // decoded list leaves the empty default in place.
        if(CollectionUtils.isNotEmpty(list)){
            multiList = list;
        }
        if(CollectionUtils.isNotEmpty(selected)){
            selectedList = selected;
        }
    }

    private void initView(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Falls back to a fixed title when the base class's title field is empty.
        if (Utils.isNullString(mActionBarTitle)) {
            toolbar.setTitle("多选页面");
        } else {
            toolbar.setTitle(mActionBarTitle);
        }

        listView = (ListView) findViewById(R.id.list_view);
        adapter = new ListMultiSelectAdapter(this, multiList, selectedList);

        // 列表头，搜索框，多选
        View headerView = LayoutInflater.from(this).inflate(R.layout.list_item_form_multi_select_header, listView, false);
        layoutHeader = headerView.findViewById(R.id.layout_header);
        searchHintBar = (SearchHintBar) headerView.findViewById(R.id.search_hint_bar);
        searchHintBar.setSearchHint("搜索");
        checkAll = (CheckBox) headerView.findViewById(R.id.check_all);

        tvSelectedCount = (TextView) findViewById(R.id.tv_selected_count);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);

        // The header is added before setAdapter, which ListView on older Android versions
        // requires.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        // Sets the initial state directly, because the observer is registered only later in
        // setListener.
        setBtnStatus();
    }

    private void setListener(){
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows take up the first positions, so the index is shifted to match
                // multiList; a click on the header gives a negative value.
                position = position - listView.getHeaderViewsCount();
                if (position >= 0) {
                    EditMultiSelectView.Item item = multiList.get(position);
                    // Selection works by value: tapping a row removes its value if it is present
                    // and adds it otherwise.
                    if (selectedList.contains(item.getValue())) {
                        selectedList.remove(item.getValue());
                    } else {
                        selectedList.add(item.getValue());
                    }
                    adapter.setSelectedList(selectedList);
                } else {
                    // the header's 全选 row does what the bottom bar's 全选 does
                    findViewById(R.id.layout_check_box).performClick();
                }
            }
        });

        searchHintBar.setOnSearchBarClickListener(new SearchHintBar.OnSearchBarClickListener() {
            @Override
            public void onSearchBarClick(View headerView) {
                // The search screen gets JSON copies of both lists, so its changes come back only
                // through onActivityResult.
                FormMultiSelectSearchListActivity.actionActivityForResult(FormMultiSelectListActivity.this, GsonHelper.toJson(multiList), GsonHelper.toJson(selectedList), REQUEST_CODE_SEARCH);
            }
        });

        findViewById(R.id.layout_check_box).setOnClickListener(mildClickListener);
        btnConfirm.setOnClickListener(mildClickListener);
        tvSelectedCount.setOnClickListener(mildClickListener);

        adapter.registerDataSetObserver(dataSetObserver);
    }

    private void setBtnStatus() {
        // Starts true, so with no options at all the select-all box shows as checked.
        boolean checkedAll = true;
        for (EditMultiSelectView.Item item : multiList) {
            if (!selectedList.contains(item.getValue())) {
                checkedAll = false;
                break;
            }
        }
        checkAll.setChecked(checkedAll);

        // layoutHeader is shown only when there are more than 8 options; for example, 9 options
        // show it and 8 hide it.
        layoutHeader.setVisibility(multiList.size() > 8 ? View.VISIBLE : View.GONE);

        tvSelectedCount.setText(getString(R.string.multi_form_selected_count, selectedList.size()));
        // With nothing selected, confirm and the count are disabled, so neither fires its click
        // listener and the dialog cannot open on an empty list.
        if(CollectionUtils.isEmpty(selectedList)){
            btnConfirm.setEnabled(false);
            tvSelectedCount.setEnabled(false);
            tvSelectedCount.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_theme_opaque_more));
        }else {
            btnConfirm.setEnabled(true);
            tvSelectedCount.setEnabled(true);
            tvSelectedCount.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_theme));
        }
    }
}
