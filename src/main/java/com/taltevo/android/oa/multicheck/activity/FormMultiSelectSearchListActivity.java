/*
 * Searches the options passed in by their values and lets the user add one to the selection,
 * returning the whole selection as JSON under the extra "list". Each edit to the search field
 * cancels any pending search and, for non-blank text, schedules searchTask 500 ms later.
 * searchTask runs search off the main thread and puts the matches into searchList, which the
 * adapter displays. Tapping a selected result deselects it in place, while tapping an unselected
 * one selects it, sets an OK result and closes the screen. finish and actionActivityForResult each
 * set the transition animations for closing and opening.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.oa.multicheck.adapter.ListMultiSelectAdapter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;

public class FormMultiSelectSearchListActivity extends BaseFragmentActivity {
    private static final String KEY_MULTI_LIST = "key_multi_list";
    private static final String KEY_SELECTED_LIST = "key_selected_list";

    private EditText editSearchKeyword;
    private ListView listView;
    private ListMultiSelectAdapter adapter;
    private TextView tvEmptyTip;

    private List<EditMultiSelectView.Item> multiList = new ArrayList<>();
    /**
     * The current matches; item clicks index into this list, so each setList call passes
     * searchList to keep the rows and the clicks aligned.
     */
    private List<EditMultiSelectView.Item> searchList = new ArrayList<>();
    private List<String> selectedList = new ArrayList<>();

    /**
     * Reads the keyword when it runs rather than when it was posted, so the text after the last
     * edit is searched; the same final keyword feeds both search and the empty tip.
     */
    private Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            showProgress();
            final String keyword = editSearchKeyword.getText().toString();
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<EditMultiSelectView.Item>, Object>(FormMultiSelectSearchListActivity.this) {
                @Override
                protected List<EditMultiSelectView.Item> doInBackground(Object weakRefInstance, Object... params) {
                    List<EditMultiSelectView.Item> searchItems = search(keyword);
                    return searchItems;
                }

                @Override
                protected void onPostExecute(Object weakRefInstance, List<EditMultiSelectView.Item> searchItems) {
                    // The result list replaces searchList before it is handed to the adapter,
                    // which keeps item clicks and the adapter on the same list.
                    searchList = searchItems;
                    adapter.setList(searchList);
                    // When there are no matches, the list is hidden and a tip naming the keyword
                    // is shown.
                    if(CollectionUtils.isEmpty(searchList)){
                        tvEmptyTip.setText(getString(R.string.multi_form_search_empty, keyword));
                        tvEmptyTip.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }else {
                        tvEmptyTip.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                    hideProgress();
                }
            });
        }
    };

    public static void actionActivityForResult(Activity activity, String multiList, String selectedList, int requestCode){
        Intent intent = new Intent(activity, FormMultiSelectSearchListActivity.class);
        intent.putExtra(KEY_SELECTED_LIST, selectedList);
        intent.putExtra(KEY_MULTI_LIST, multiList);
        activity.startActivityForResult(intent, requestCode);
        // Called right after starting the activity so that this opening animation applies to it.
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_multi_select_list_search);

        parseIntent();
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a search still waiting out its delay so it does not run after the screen is
        // destroyed.
        editSearchKeyword.removeCallbacks(searchTask);
    }

    @Override
    public void finish() {
        // Closing uses the animations that reverse those set in actionActivityForResult.
        super.finish();
        hideSoftInputFromWindow();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
    }

    private void parseIntent() {
        List<EditMultiSelectView.Item> list = GsonHelper.fromJson(getIntent().getStringExtra(KEY_MULTI_LIST), new TypeToken<List<EditMultiSelectView.Item>>() {
        }.getType());
        List<String> selected = GsonHelper.fromJson(getIntent().getStringExtra(KEY_SELECTED_LIST), new TypeToken<List<String>>() {
        }.getType());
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
        if (Utils.isNullString(mActionBarTitle)) {
            toolbar.setTitle("多选页面");
        } else {
            toolbar.setTitle(mActionBarTitle);
        }

        androidx.appcompat.widget.SearchView searchView = (SearchView) findViewById(R.id.searchview);
        searchView.setQueryHint("搜索");
        // Expands the SearchView at once so its text field shows without tapping the icon.
        searchView.onActionViewExpanded();
        // search_src_text is the AppCompat SearchView's own text field; listeners and styling are
        // attached to it directly.
        editSearchKeyword = (EditText) searchView.findViewById(R.id.search_src_text);
        editSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearchKeyword.setTextSize(16);
        editSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));
        editSearchKeyword.setEnabled(true);
        editSearchKeyword.requestFocus();

        listView = (ListView) findViewById(R.id.list_view);
        // The adapter gets the same selectedList instance this activity edits, so the selection
        // marks follow that list.
        adapter = new ListMultiSelectAdapter(this, searchList, selectedList);
        listView.setAdapter(adapter);

        tvEmptyTip = (TextView) findViewById(R.id.tv_empty_tip);
    }

    private void setListener(){
        editSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cancelling first means only the last edit in a burst triggers a search: typing
                // "abc" quickly posts three times but runs once, 500 ms after the "c".
                editSearchKeyword.removeCallbacks(searchTask);
                // Blank or whitespace-only text clears the results without searching; any other
                // text is searched untrimmed, so " ab" keeps its leading space.
                if(TextUtils.isEmpty(editable.toString().trim())){
                    searchList.clear();
                    adapter.setList(searchList);
                    tvEmptyTip.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }else{
                    editSearchKeyword.postDelayed(searchTask, 500);
                }
            }
        });

        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                position = position - listView.getHeaderViewsCount();
                if (position >= 0) {
                    EditMultiSelectView.Item item = searchList.get(position);
                    // Deselecting keeps the screen open and sets no result, so unless an item is
                    // selected later, this change is not sent to the caller.
                    if (selectedList.contains(item.getValue())) {
                        selectedList.remove(item.getValue());
                        adapter.setSelectedList(selectedList);
                    } else {
                        // Selecting returns at once with the full selection, meaning the existing
                        // values plus this one.
                        selectedList.add(item.getValue());
                        adapter.setSelectedList(selectedList);
                        Intent intent = new Intent();
                        intent.putExtra("list", GsonHelper.toJson(selectedList));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Returns the options whose value contains the keyword, ignoring case, sorted by pinyin; it is
     * synchronized on this activity, so overlapping background searches run one at a time. For
     * example, "ab" matches "xAbc" but not "a b", and "a.b" matches only a literal "a.b", not
     * "axb".
     */
    public synchronized List<EditMultiSelectView.Item> search(String keyword){
        List<EditMultiSelectView.Item> list = new ArrayList<>();

        // The keyword is matched literally, so regex characters typed by the user cannot break the pattern
        Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        for (EditMultiSelectView.Item item : multiList) {
            Matcher matcher = pattern.matcher(item.getValue());
            if(matcher.find()){
                list.add(item);
            }
        }

        //重新排序
        Collections.sort(list, new Comparator<EditMultiSelectView.Item>() {
            @Override
            public int compare(EditMultiSelectView.Item o1, EditMultiSelectView.Item o2) {
                // Items with a missing pinyin sort after the rest and count as equal among
                // themselves, so they keep their relative order under this stable sort.
                if (o1 != null && o2 != null && o1.getPinYin() != null && o2.getPinYin() != null) {
                    return o1.getPinYin().compareTo(o2.getPinYin());
                }
                if (o1 != null && o1.getPinYin() != null) {
                    return -1;
                }
                if (o2 != null && o2.getPinYin() != null) {
                    return 1;
                }
                return 0;
            }
        });

        return list;
    }
}
