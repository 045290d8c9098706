/*
 * Lets the user pick a tag and returns it to the caller. At start it loads hot tags for the given
 * service type, category and module type, and once they arrive it shows them together with the
 * custom tags that came in as JSON. Typing runs a keyword search after a short pause. Tapping a
 * tag in any list serializes it to JSON and sets it as the result together with a flag saying
 * which overload handled the tap, then finishes. Callers start it through actionActivityForResult
 * or buildIntent. Both rest replies come to onRestComplete, which tells them apart by request id.
 */
package com.taltevo.android.forum.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.widget.TagListView;
import com.taltevo.android.modual.activity.adapter.ActivityTagAdapter;
import com.taltevo.android.rest.hottag.ListHotTagRequest;
import com.taltevo.android.rest.hottag.SearchTagRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.hotTag.ListHotTagCommand;
import com.taltevo.rest.hotTag.ListHotTagRestResponse;
import com.taltevo.rest.hotTag.SearchTagCommand;
import com.taltevo.rest.hotTag.SearchTagResponse;
import com.taltevo.rest.hotTag.SearchTagRestResponse;
import com.taltevo.rest.hotTag.TagDTO;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 添加activity的标签
 */
public class AddTagActivity extends BaseFragmentActivity implements TagListView.OnItemClickListener, ActivityTagAdapter.OnItemClickListener, RestCallback {
    /**
     * Public result extras, read by the caller once this activity finishes: KEY_TAG holds the tag
     * as JSON and KEY_IS_CUSTOM holds a boolean.
     */
    public static final String KEY_TAG = "KEY_TAG";
    public static final String KEY_IS_CUSTOM = "KEY_IS_CUSTOM";
    /**
     * Private input extras, so only buildIntent can fill them.
     */
    private static final String KEY_CUSTOM_TAG_LIST = "KEY_CUSTOM_TAG_LIST";
    private static final String KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE";
    private static final String KEY_ENTRY_CATEGORY_ID = "KEY_ENTRY_CATEGORY_ID";
    private static final String KEY_FORUM_MODULE_TYPE = "KEY_FORUM_MODULE_TYPE";

    private LinearLayoutManager layoutManager;
    private EditText searchEdit;
    private RecyclerView recyclerView;
    private ViewGroup layoutHotTags, layoutCustomTags;
    private TagListView hotTagsView, customTagsView;
    private ActivityTagAdapter adapter;
    private List<TagDTO> customTags = new ArrayList<>();
    private List<TagDTO> hotTags = new ArrayList<>();
    private List<TagDTO> searchTags = new ArrayList<>();
    /**
     * Null on the first search; it is then taken from each response, and reset to null whenever
     * the keyword changes.
     */
    private Long pageAnchor;
    private String serviceType;
    private Long entryCategoryId;
    private Byte forumModuleType;
    /**
     * Ids set on the two requests so that onRestComplete can tell the hot-tag reply from the
     * search reply.
     */
    private static final int LIST_HOT_TAG_REQUEST_ID = 1000;
    private static final int SEARCH_TAG_REQUEST_ID = 1001;


    public static void actionActivityForResult(Activity activity, String customTagString, String serviceType, Long categoryId, Byte moduleType, int requestCode) {
        activity.startActivityForResult(buildIntent(activity, customTagString, serviceType, categoryId, moduleType), requestCode);
    }

    /**
     * The custom tags travel as one JSON string and are parsed back into a List<TagDTO> in
     * parseArguments.
     */
    public static Intent buildIntent(Context context, String customTagList, String serviceType, Long categoryId, Byte moduleType) {
        Intent intent = new Intent(context, AddTagActivity.class);
        intent.putExtra(KEY_CUSTOM_TAG_LIST, customTagList);
        intent.putExtra(KEY_SERVICE_TYPE, serviceType);
        intent.putExtra(KEY_ENTRY_CATEGORY_ID, categoryId);
        intent.putExtra(KEY_FORUM_MODULE_TYPE, moduleType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_add_tag_activity);
        parseArguments();
        initViews();
        listHotTag();
    }

    private void parseArguments() {
        serviceType = getIntent().getStringExtra(KEY_SERVICE_TYPE);
        Type type = new TypeToken<List<TagDTO>>() {
        }.getType();
        // Replaces the empty list that customTags starts with by whatever GsonHelper makes of the
        // JSON extra.
        customTags = GsonHelper.fromJson(getIntent().getStringExtra(KEY_CUSTOM_TAG_LIST), type);
        // Gives 0 when the category id extra is absent.
        entryCategoryId = getIntent().getLongExtra(KEY_ENTRY_CATEGORY_ID, 0L);
        // The module type is read back as a Serializable Byte, so it stays null when the caller
        // passed none.
        forumModuleType = (Byte) getIntent().getSerializableExtra(KEY_FORUM_MODULE_TYPE);
    }

    private void initViews() {
        initSearchBar();
        layoutHotTags = (ViewGroup) findViewById(R.id.layout_hot_tags);
        layoutCustomTags = (ViewGroup) findViewById(R.id.layout_custom_tags);
        hotTagsView = (TagListView) findViewById(R.id.hot_tags_view);
        customTagsView = (TagListView) findViewById(R.id.custom_tags_view);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter is given the searchTags list itself. That list is only cleared and refilled,
        // never reassigned, so notifyDataSetChanged shows its current contents.
        adapter = new ActivityTagAdapter(searchTags);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        hotTagsView.setOnItemClickListener(this);
        customTagsView.setOnItemClickListener(this);


    }

    private void initSearchBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SearchView searchView = (SearchView) findViewById(R.id.searchView);
        View plate = searchView.findViewById(R.id.search_plate);
        // A fixed colour applied with MULTIPLY tints the search plate's existing background.
        int color = 0xFFC8C7CC;
        plate.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        // Expanded and not iconified, so the search field is already open when the screen appears.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.setQueryHint("输入标签");
        searchEdit = (EditText) searchView.findViewById(R.id.search_src_text);
        // The keyboard shows no action key, because searching starts from typing and not from an
        // enter key.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_NONE);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: each edit removes the pending search and schedules a new one 200 ms
                // later. If "a" and then "ab" are typed within 200 ms, only one search runs, for
                // "ab".
                searchEdit.removeCallbacks(searchTask);
                // Any edit resets the anchor, so the new keyword starts from the first page.
                pageAnchor = null;
                if (!Utils.isNullString(searchEdit.getText().toString())) {
                    searchEdit.postDelayed(searchTask, 200);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // Empty text hides the results list and clears it without sending a request.
                    recyclerView.setVisibility(View.GONE);
                    searchTags.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
    }

    private Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            searchTag();
        }
    };

    @Override
    public boolean onOptionsItemMildSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                SmileyUtils.hideSoftInput(this, searchEdit);
                finish();
                return true;
        }
        return super.onOptionsItemMildSelected(menuItem);
    }


    /**
     * Asks for at most 10 hot tags for the current service type, module type and category.
     */
    private void listHotTag() {
        ListHotTagCommand cmd = new ListHotTagCommand();
        cmd.setPageSize(10);
        cmd.setServiceType(serviceType);
        cmd.setModuleType(forumModuleType);
        cmd.setNamespaceId(999918);
        cmd.setCategoryId(entryCategoryId);
        ListHotTagRequest request = new ListHotTagRequest(this, cmd);
        request.setId(LIST_HOT_TAG_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void searchTag() {
        SearchTagCommand cmd = new SearchTagCommand();
        // The keyword is trimmed before it is sent; the anchor is the one kept from the previous
        // reply for this keyword.
        cmd.setKeyword(searchEdit.getText().toString().trim());
        cmd.setServiceType(serviceType);
        cmd.setPageAnchor(pageAnchor);
        SearchTagRequest request = new SearchTagRequest(this, cmd);
        request.setId(SEARCH_TAG_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case LIST_HOT_TAG_REQUEST_ID:
                ListHotTagRestResponse restResponse = (ListHotTagRestResponse) response;
                // The stored list is replaced by the reply's list before the emptiness check.
                hotTags = restResponse.getResponse();
                if (CollectionUtils.isNotEmpty(hotTags)) {
                    layoutHotTags.setVisibility(View.VISIBLE);
                    hotTagsView.addTag(hotTags);
                } else {
                    layoutHotTags.setVisibility(View.GONE);
                }
                // Custom tags are shown only at this point, so they stay unshown until the hot-tag
                // reply arrives.
                if (CollectionUtils.isNotEmpty(customTags)) {
                    layoutCustomTags.setVisibility(View.VISIBLE);
                    customTagsView.addTag(customTags);
                } else {
                    layoutCustomTags.setVisibility(View.GONE);
                }
                break;
            case SEARCH_TAG_REQUEST_ID:
                SearchTagResponse searchTagResponse = ((SearchTagRestResponse) response).getResponse();
                // Each reply replaces the list instead of appending to it. The next anchor is
                // taken from the reply, and a null anchor tells the adapter to stop loading more.
                // A null reply leaves the list empty and keeps the old anchor.
                searchTags.clear();
                if (searchTagResponse != null) {
                    pageAnchor = searchTagResponse.getNextPageAnchor();
                    if (searchTagResponse.getTags() != null) {
                        searchTags.addAll(searchTagResponse.getTags());
                    }
                    adapter.setStopLoadingMore(pageAnchor == null);
                }
                adapter.notifyDataSetChanged();
                break;


        }
        return true;
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void onItemClick(int position, TagDTO tag) {
        // The overload with a position passes isCustom true; the one-argument overload below
        // passes false.
        onItemClick(tag, true);
    }

    @Override
    public void onItemClick(TagDTO tag) {
        onItemClick(tag, false);
    }

    private void onItemClick(TagDTO tag, boolean isCustom) {
        // A null tag or one with an empty name shows a toast, and the screen stays open.
        if (tag != null && !Utils.isNullString(tag.getName())) {
            Intent intent = new Intent();
            intent.putExtra(KEY_TAG, GsonHelper.toJson(tag));
            intent.putExtra(KEY_IS_CUSTOM, isCustom);
            // The keyboard is hidden before finishing, and the result carries the tag as JSON
            // along with the flag.
            setResult(Activity.RESULT_OK, intent);
            SmileyUtils.hideSoftInput(this, searchEdit);
            finish();
        } else {
            ToastManager.show(this, "invalid tag");
        }
    }
}
