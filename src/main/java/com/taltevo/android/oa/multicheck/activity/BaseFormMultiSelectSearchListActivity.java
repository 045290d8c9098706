/*
 * Provides a keyword-search screen for a multi-select form that returns the picked items to its
 * caller. The activity reads the full option list and the current selection as JSON intent extras.
 * Each edit in the search field reschedules a delayed search. That search runs the subclass's
 * `search` off the main thread and loads the result into the adapter, or shows an empty-result
 * tip. Tapping an unselected result adds it and returns the whole selection as JSON with
 * RESULT_OK; tapping a selected one removes it and keeps the screen open. Subclasses supply the
 * parsing, the adapter, the search and the selection lookup, add and remove steps.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public abstract class BaseFormMultiSelectSearchListActivity<Multi, Selected> extends BaseFragmentActivity {

    public static final String KEY_MULTI_LIST = "key_multi_list";
    public static final String KEY_SELECTED_LIST = "key_selected_list";

    public List<Multi> multiList = new ArrayList<>();
    public List<Multi> searchList = new ArrayList<>();
    public List<Selected> selectedList = new ArrayList<>();

    public EditText editSearchKeyword;
    public ListView listView;
    public TextView tvEmptyTip;
    public BaseListMultiSelectAdapter<Multi, Selected> adapter;
    /**
     * Posted on the search field by the text watcher. It reads the keyword on the main thread
     * before handing off, so the background search uses the text as it was when the delay expired.
     */
    public Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            showProgress();
            final String keyword = editSearchKeyword.getText().toString();
            // The search runs on `multiList` as it stands when the background work starts, so a
            // later `updateMultiList` call only affects searches posted after it.
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<Multi>, Object>(BaseFormMultiSelectSearchListActivity.this) {
                @Override
                public List<Multi> doInBackground(Object ref, Object... params) {
                    return search(multiList, keyword);
                }

                @Override
                public void onPostExecute(Object ref, List<Multi> result) {
                    // `searchList` is replaced rather than filled because the click handler
                    // indexes into this field. It must stay the same list the adapter shows, or
                    // positions would point at the wrong items.
                    searchList = result;
                    adapter.setList(searchList);
                    // A null result also counts as empty here. Either way, the tip shows the
                    // keyword that was searched and the list view is hidden.
                    if (CollectionUtils.isEmpty(searchList)) {
                        tvEmptyTip.setText(getString(R.string.multi_form_search_empty, keyword));
                        tvEmptyTip.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        tvEmptyTip.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                    hideProgress();
                }
            });
        }
    };

    @Override
    public void finish() {
        // The keyboard is hidden and the bottom-out animation is applied on every exit path:
        // result return, back and up.
        super.finish();
        hideSoftInputFromWindow();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_multi_select_list_search);
        parseIntent();
        initView();
        setListener();
    }

    /**
     * Both lists are parsed before either field is assigned, so an exception in either parse
     * leaves both fields as their initial empty lists. An empty or unparseable extra also keeps
     * the empty default rather than a null list.
     */
    private void parseIntent() {
        try {
            String multiListJson = getIntent().getStringExtra(KEY_MULTI_LIST);
            String selectedListJson = getIntent().getStringExtra(KEY_SELECTED_LIST);
            List<Multi> multiList = parseMultiList(multiListJson);
            List<Selected> selectedList = parseSelectedList(selectedListJson);
            if (CollectionUtils.isNotEmpty(multiList)) {
                this.multiList = multiList;
            }
            if (CollectionUtils.isNotEmpty(selectedList)) {
                this.selectedList = selectedList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract List<Multi> parseMultiList(String json);
    public abstract List<Selected> parseSelectedList(String json);

    /**
     * Must run after `parseIntent`, because the adapter is given the `selectedList` reference as
     * it stands at this point; reassigning the field afterwards would leave the adapter with the
     * old list.
     */
    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (Utils.isNullString(mActionBarTitle)) {
            toolbar.setTitle("多选页面");
        }else {
            toolbar.setTitle(mActionBarTitle);
        }
        SearchView searchView = (SearchView) findViewById(R.id.searchview);
        searchView.setQueryHint("搜索");
        // Expands the search view at once so its text field is visible and can take focus without
        // a tap.
        searchView.onActionViewExpanded();
        // The SearchView's internal text field is fetched so the watcher and the styling below can
        // be attached to it directly.
        editSearchKeyword = (EditText) searchView.findViewById(R.id.search_src_text);
        editSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearchKeyword.setTextSize(16);
        editSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));
        editSearchKeyword.setEnabled(true);

        editSearchKeyword.requestFocus();

        listView = (ListView) findViewById(R.id.list_view);
        // The adapter starts on the still-empty `searchList`, so no items are listed until a
        // search returns or `updateMultiList` runs.
        adapter = createAdapter(this, searchList, selectedList);
        listView.setAdapter(adapter);

        tvEmptyTip = (TextView) findViewById(R.id.tv_empty_tip);
    }

    public abstract BaseListMultiSelectAdapter<Multi, Selected> createAdapter(Context context, List<Multi> multiList, List<Selected> selectedList);

    public abstract List<Multi> search(List<Multi> multiList, String keyword);

    private void setListener() {
        editSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending task on every edit means only the last edit in a burst
                // triggers a search. For example, typing "a" then "b" within 500 ms posts, cancels
                // and reposts once, giving a single search for "ab".
                editSearchKeyword.removeCallbacks(searchTask);
                // Blank or whitespace-only input clears the results without searching. It also
                // undoes any empty-result tip left by an earlier search.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    searchList.clear();
                    adapter.setList(searchList);

                    tvEmptyTip.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    // Debounce: search only after typing pauses
                    editSearchKeyword.postDelayed(searchTask, 500);
                }
            }
        });

        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows shift adapter positions, so a header count of 1 maps tapped position
                // 3 to index 2 of `searchList`; a negative value means a header itself was tapped.
                position = position - listView.getHeaderViewsCount();
                if (position < 0) {
                    return;
                }
                Multi data = searchList.get(position);
                Selected selected = selectedListContains(selectedList, data);
                // Deselecting only refreshes the checkmarks and keeps the screen open. If the user
                // then backs out, no result is set for the caller.
                if (null != selected) {
                    selectedListRemoveData(selectedList, selected);
                    adapter.setSelectedList(selectedList);
                } else {
                    selectedListAddData(selectedList, data);
                    adapter.setSelectedList(selectedList);

                    Intent intent = new Intent();
                    // The whole selection, including items chosen before this screen opened, is
                    // returned under "list" rather than just the tapped item.
                    intent.putExtra("list", GsonHelper.toJson(BaseFormMultiSelectSearchListActivity.this.selectedList));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    public abstract Selected selectedListContains(List<Selected> selectedList, Multi data);
    public abstract void selectedListAddData(List<Selected> selectedList, Multi data);
    public abstract void selectedListRemoveData(List<Selected> selectedList, Selected selected);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any search still waiting on its delay so it cannot run after the views are gone.
        editSearchKeyword.removeCallbacks(searchTask);
    }

    /**
     * Replaces the search source. If the adapter already exists, it also shows a copy of the full
     * new list, unfiltered by the current keyword. A null list is ignored.
     */
    public void updateMultiList(List<Multi> list) {
        if (null == list) {
            return;
        }
        this.multiList = list;
        if (null != adapter) {
            searchList = new ArrayList<>(list);
            adapter.setList(searchList);
        }
    }
}
