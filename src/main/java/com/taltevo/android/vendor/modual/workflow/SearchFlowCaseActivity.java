/*
 * Provides a search screen for flow cases. It reads the search type, source type, module id and
 * organization id from the launch extras, asks the server for the service-type filter tags of the
 * current search type, and shows earlier keywords from a local cache. Pressing the keyboard search
 * key or the search button with text, tapping a history tag, or tapping a service-type tag each
 * opens SearchFlowCaseResultActivity with the current search type, source type and module id.
 * Cache work runs on background tasks that post MSG_SHOW_HISTORY or MSG_HIDE_HISTORY to mHandler,
 * so the views change on the main thread. Picking another search type in the popup reloads the
 * service types, and this activity's own REST callbacks fill or hide the filter tags.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.WorkflowSearchCache;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.rest.ListFlowServiceTypesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowServiceTypeDTO;
import com.taltevo.rest.flow.ListFlowServiceTypeResponse;
import com.taltevo.rest.flow.ListFlowServiceTypesRestResponse;
import com.taltevo.rest.flow.SearchFlowCaseCommand;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Acts as its own RestCallback, so the answer to the request sent in loadServiceType arrives in
 * onRestComplete or onRestError.
 */
public class SearchFlowCaseActivity extends BaseFragmentActivity implements RestCallback {
    public final static int TYPE_SOURCE_NORMAL = 0;//正常情况，可以搜索
    /**
     * Any source type other than TYPE_SOURCE_NORMAL, such as this one, hides the search-type
     * selector in initView.
     */
    public final static int TYPE_SOURCE_MY_APPLY = 1;
    private static final String TAG = SearchFlowCaseActivity.class.getSimpleName();
    private static final String EXTRA_SEARCH_TYPE = "searchType";
    private static final String EXTRA_MODULE_ID = "module_id";
    private static final String EXTRA_SOURCE_TYPE = "sourceType";
    private static final String EXTRA_ORGANIZATION_ID = "organization_id";
    /**
     * Static handle on the most recently created instance; it is null before the first onCreate.
     */
    public static SearchFlowCaseActivity instance;
    /**
     * Code of a FlowCaseSearchType value. The popup radio buttons change it, and it goes into
     * every service-type request and every result launch.
     */
    private byte mSearchType;
    private int mSourceType;
    private long mModuleId;
    private long mOrganizationId;

    private TextView mType;
    private EditText mEditSearch;
    private ImageView mTypeArrow;
    private PopupWindow mPopupWindow;
    /**
     * Service name of the last tapped filter tag. Keyboard and button searches pass it on, and
     * onResume resets it to null.
     */
    private String mServiceType;
    private TagFlowLayout mTypeFlowLayout;//类型filter 布局
    private TextView mTvServiceType;
    private View lineBottom;
    private TagFlowLayout mHistoryFlowLayout;//历史布局
    private LinearLayout mLayoutTitleHistory;
    private ImageView mDeleteHistory;
    /**
     * Service types from the last non-empty response; the tag adapter is built on this same list,
     * so onSelected can index it by tag position.
     */
    private List<FlowServiceTypeDTO> mTypes;
    /**
     * History keywords, assigned on a background thread. The history adapter and its onSelected
     * read it by position.
     */
    private List<String> keywords;
    private final int MSG_SHOW_HISTORY = 1;
    private final int MSG_HIDE_HISTORY = 2;
    /**
     * The field is set up while the activity is constructed on the main thread, so this callback
     * runs there. Background tasks send it messages instead of touching views themselves.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    case MSG_SHOW_HISTORY:
                        mLayoutTitleHistory.setVisibility(View.VISIBLE);
                        mHistoryFlowLayout.setVisibility(View.VISIBLE);
                        // Builds a new adapter from the current keywords each time history is
                        // shown, so entries cached since the last load appear.
                        mHistoryFlowLayout.setAdapter(new TagAdapter<String>(keywords) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tagflow_workflow_search, mTypeFlowLayout, false);
                                tv.setText(s);
                                return tv;
                            }

                            @Override
                            public void onSelected(int position, View view) {
                                super.onSelected(position, view);
                                String keyword = keywords.get(position);
                                // A history tag searches with a null service type, whatever
                                // mServiceType holds.
                                SearchFlowCaseResultActivity.actionActivity(SearchFlowCaseActivity.this, keyword, mSearchType, null, mSourceType, mModuleId);
                            }

                            @Override
                            public void unSelected(int position, View view) {
                                super.unSelected(position, view);
                            }
                        });
                        break;
                    case MSG_HIDE_HISTORY:
                        mLayoutTitleHistory.setVisibility(View.GONE);
                        mHistoryFlowLayout.setVisibility(View.GONE);
                        break;
                }
            }
            // Returning false lets the Handler's own handleMessage run as well, and that does
            // nothing here.
            return false;
        }
    });

    /**
     * Puts the arguments into a Bundle under the same keys that parseArguments reads, then hands
     * off to the router entry below.
     */
    public static void actionActivity(Context context, byte searchType, int sourceType, long moudleId, long organizationId) {
        Bundle bundle = new Bundle();
        bundle.putByte(EXTRA_SEARCH_TYPE, searchType);
        bundle.putInt(EXTRA_SOURCE_TYPE, sourceType);
        bundle.putLong(EXTRA_MODULE_ID, moudleId);
        bundle.putLong(EXTRA_ORGANIZATION_ID, organizationId);
        actionActivity(context, bundle);
    }

    /**
     * Router entry point: the annotation lists which bundle keys carry byte, int and long values
     * for this route. The context is cast to Activity for the slide-in transition, so it must be
     * an Activity.
     */
    @Router(value = {"workflow/search"},
            byteParams = {EXTRA_SEARCH_TYPE},
            intParams = {EXTRA_SOURCE_TYPE},
            longParams = {EXTRA_MODULE_ID, EXTRA_ORGANIZATION_ID})
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SearchFlowCaseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom,
                R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task_search);
        // This static field holds this activity after creation and is cleared in onDestroy, so it
        // does not outlive the activity.
        instance = this;
        // Arguments are read before initView and initData, because initView needs mSourceType to
        // show or hide the type selector and initData needs mSearchType.
        parseArguments();
        initView();
        initData();
    }

    /**
     * Turns the toolbar SearchView into an always-open text field. The keyboard search key and the
     * search button run the same steps: check the keyword, launch the search, cache the keyword.
     */
    private void initSearchBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SearchView searchView = (SearchView) findViewById(R.id.searchView);
        View plate = searchView.findViewById(R.id.search_plate);
        plate.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
        // Expanding the view and clearing its iconified state shows the text field at once, with
        // no need to tap the icon first.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.setQueryHint("搜索");

        // Takes the SearchView's inner EditText by its AppCompat id, so this code can set IME
        // options and read the query.
        mEditSearch = (EditText) searchView.findViewById(R.id.search_src_text);
        // 修改回车键功能
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // 让键盘的回车键设置成搜索
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only when a search was launched, so empty input and other IME
                // actions are left to default handling.
                boolean ret = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    if (getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) mEditSearch.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Input made only of spaces trims to an empty string, so it shows the toast
                    // instead of searching.
                    String keyword = mEditSearch.getText().toString().trim();
                    if (Utils.isNullString(keyword)) {
                        ToastManager.showToastShort(SearchFlowCaseActivity.this, "请输入搜索内容");
                    } else {
                        SearchFlowCaseResultActivity.actionActivity(SearchFlowCaseActivity.this, keyword, mSearchType, mServiceType, mSourceType, mModuleId);
                        cacheKeyword(keyword);
                        ret = true;
                    }
                }
                return ret;
            }
        });
        View searchBtn = findViewById(R.id.btn_search);
        // Same steps as the keyboard action. A click listener returns nothing, so there is no
        // handled flag here.
        searchBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // 隐藏软键盘
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) mEditSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String keyword = mEditSearch.getText().toString().trim();
                if (Utils.isNullString(keyword)) {
                    ToastManager.showToastShort(SearchFlowCaseActivity.this, "请输入搜索内容");
                } else {
                    SearchFlowCaseResultActivity.actionActivity(SearchFlowCaseActivity.this, keyword, mSearchType, mServiceType, mSourceType, mModuleId);
                    cacheKeyword(keyword);
                }
            }
        });
    }

    private void initView() {
        initSearchBar();
        mTypeArrow = (ImageView) findViewById(R.id.img_arrow);
        mType = (TextView) findViewById(R.id.tv_type);
        mTvServiceType = (TextView) findViewById(R.id.tv_service_type);
        lineBottom = findViewById(R.id.line_bootom);

        mTypeFlowLayout = (TagFlowLayout) findViewById(R.id.flowlayout_type);
        mHistoryFlowLayout = (TagFlowLayout) findViewById(R.id.flowlayout_history);
        mLayoutTitleHistory = (LinearLayout) findViewById(R.id.layout_title_history);
        mDeleteHistory = (ImageView) findViewById(R.id.img_delete);

        mType.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                showPopup();
            }
        });

        mDeleteHistory.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The cache is cleared off the main thread. The hide message then goes through
                // mHandler, so the views change on the main thread.
                ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {

                    @Override
                    protected Object doInBackground(Object ref, Object... params) {
                        WorkflowSearchCache.deleteAllItems(SearchFlowCaseActivity.this);
                        mHandler.sendEmptyMessage(MSG_HIDE_HISTORY);
                        return null;
                    }

                });
            }
        });
        // 不能搜索时隐藏搜索类型
        if (mSourceType == TYPE_SOURCE_NORMAL) {
            mTypeArrow.setVisibility(View.VISIBLE);
            mType.setVisibility(View.VISIBLE);
        } else {
            mTypeArrow.setVisibility(View.GONE);
            mType.setVisibility(View.GONE);
        }

    }

    /**
     * Without extras the fields keep Java's default of zero. These match the fallbacks used here,
     * so TYPE_SOURCE_NORMAL and zero ids apply in both cases.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSearchType = bundle.getByte(EXTRA_SEARCH_TYPE, (byte) 0);
            mSourceType = bundle.getInt(EXTRA_SOURCE_TYPE, TYPE_SOURCE_NORMAL);
            mModuleId = bundle.getLong(EXTRA_MODULE_ID, 0);
            // An organization id of zero means none, and loadServiceType then leaves it out of the
            // command.
            mOrganizationId = bundle.getLong(EXTRA_ORGANIZATION_ID, 0);
        }
    }

    private void initData() {
        // Starts the service-type request first. The switch only sets the label, and a code not
        // listed leaves the label as it is.
        loadServiceType();
        switch (FlowCaseSearchType.fromCode(mSearchType)) {
            case SUPERVISOR:
                mType.setText("我的督办");
                break;
            case TODO_LIST:
                mType.setText("待办任务");
                break;
            case DONE_LIST:
                mType.setText("已办任务");
                break;
        }

    }

    /**
     * Builds the type-selector popup on the first call and keeps it in mPopupWindow. Later calls
     * only show it if it is not already showing.
     */
    private void showPopup() {
        if (mPopupWindow == null) {

            LinearLayout layout = (LinearLayout) (getLayoutInflater().inflate(R.layout.layout_search_flow_case_select, null));
            RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.radiogroup);
            final RadioButton rbTodo = (RadioButton) layout.findViewById(R.id.rb_todo);
            final RadioButton rbDone = (RadioButton) layout.findViewById(R.id.rb_done);
            final RadioButton rbSupervisor = (RadioButton) layout.findViewById(R.id.rb_supervisor);

            // Checks the button that matches the current type. This runs only when the popup is
            // first built; after that the group keeps its last choice.
            switch (FlowCaseSearchType.fromCode(mSearchType)) {
                case SUPERVISOR:
                    rbSupervisor.setChecked(true);
                    break;
                case TODO_LIST:
                    rbTodo.setChecked(true);
                    break;
                case DONE_LIST:
                    rbDone.setChecked(true);
                    break;
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (rbTodo.getId() == checkedId) {
                        mType.setText("待办任务");
                        mSearchType = FlowCaseSearchType.TODO_LIST.getCode();
                    } else if (rbDone.getId() == checkedId) {
                        mType.setText("已办任务");
                        mSearchType = FlowCaseSearchType.DONE_LIST.getCode();
                    } else if (rbSupervisor.getId() == checkedId) {
                        mType.setText("我的督办");
                        mSearchType = FlowCaseSearchType.SUPERVISOR.getCode();
                    }
                    // Asks for the service types of the new type and hides the old tags right
                    // away. onRestComplete shows the new tags if the list that comes back is not
                    // empty.
                    loadServiceType();
                    mTvServiceType.setVisibility(View.GONE);
                    mTypeFlowLayout.setVisibility(View.GONE);
                    mPopupWindow.dismiss();
                }
            });
            // 设置弹出框窗口大小
            mPopupWindow = new PopupWindow(layout,
                    WidgetUtils.displayWidth(SearchFlowCaseActivity.this) / 3, LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            // 设置popupwindow的动画效果
            mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            // A fully transparent ColorDrawable gives the popup a background without changing how
            // its layout looks.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        if (!mPopupWindow.isShowing()) {
            // Drops down under lineBottom, shifted 10 pixels to the left.
            mPopupWindow.showAsDropDown(lineBottom, -10, 0);
        }
    }

    /**
     * 加载类型筛选数据
     */
    private void loadServiceType() {
        // The command is built from the current mSearchType, so this method must be called again
        // whenever the type changes.
        SearchFlowCaseCommand cmd = new SearchFlowCaseCommand();
        if (0 != mOrganizationId) {
            cmd.setOrganizationId(mOrganizationId);
        }
        cmd.setUserId(UserCacheSupport.get(this).getId());
        cmd.setFlowCaseSearchType(mSearchType);
        ListFlowServiceTypesRequest req = new ListFlowServiceTypesRequest(SearchFlowCaseActivity.this, cmd);
        req.setRestCallback(this);
        executeRequest(req.call());
    }

    /**
     * 加载之前搜索过的关键字
     */
    private void loadCacheKeyword() {
        // Reads the cache on a background task and assigns keywords there. The message that
        // follows makes the main thread build the history adapter from that list.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {

            @Override
            protected Object doInBackground(Object ref, Object... params) {
                keywords = WorkflowSearchCache.getAllItems(SearchFlowCaseActivity.this);
                // A null cache and an empty cache both hide the history section.
                if (keywords == null || keywords.size() == 0) {
                    mHandler.sendEmptyMessage(MSG_HIDE_HISTORY);
                } else {
                    mHandler.sendEmptyMessage(MSG_SHOW_HISTORY);
                }
                return null;
            }

        });
    }

    /**
     * 缓存关键字
     */
    private void cacheKeyword(String keyword) {
        // Adds the keyword only if the cache does not already hold it, so the same search run
        // twice stores the word once. Empty keywords are ignored.
        if (!TextUtils.isEmpty(keyword)) {
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {

                @Override
                protected Object doInBackground(Object ref, Object... params) {

                    List<String> items = WorkflowSearchCache.getAllItems(SearchFlowCaseActivity.this);
                    // A null or empty cache has nothing to compare against, so the keyword is
                    // added directly.
                    if (items != null && items.size() > 0) {
                        if (!items.contains(keyword)) {
                            WorkflowSearchCache.incrementUpdate(SearchFlowCaseActivity.this, keyword);
                        }
                    } else {
                        WorkflowSearchCache.incrementUpdate(SearchFlowCaseActivity.this, keyword);
                    }
                    return null;
                }

            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history each time the screen comes back, so a keyword cached by the last search
        // shows up. It also clears the chosen service type, so a later typed search is unfiltered
        // unless a tag is tapped again.
        loadCacheKeyword();
        mServiceType = null;
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still points to this activity, so destroying an older
        // instance cannot null out a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Reports the error as not handled here. The filter tags keep whatever visibility they
        // already had.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes the response comes from the service-type request built in
        // loadServiceType.
        ListFlowServiceTypesRestResponse res = (ListFlowServiceTypesRestResponse) response;
        ListFlowServiceTypeResponse result = res.getResponse();
        if (result != null) {
            mTypes = result.getServiceTypes();
            if (CollectionUtils.isNotEmpty(mTypes)) {
                mTvServiceType.setVisibility(View.VISIBLE);
                mTypeFlowLayout.setVisibility(View.VISIBLE);
                // Returns true only after the adapter is set. A null result or an empty list goes
                // on to hide the filter section and return false.
                mTypeFlowLayout.setAdapter(new TagAdapter<FlowServiceTypeDTO>(mTypes) {
                    @Override
                    public View getView(FlowLayout parent, int position, FlowServiceTypeDTO s) {
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tagflow_workflow_search, mTypeFlowLayout, false);
                        tv.setText(s.getServiceName());
                        return tv;
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        super.onSelected(position, view);
                        // Tapping a tag stores its service name and starts a search at once with
                        // the current text, which may be empty.
                        mServiceType = mTypes.get(position).getServiceName();
                        String keyword = mEditSearch.getText().toString().trim();
                        SearchFlowCaseResultActivity.actionActivity(SearchFlowCaseActivity.this, keyword, mSearchType, mServiceType, mSourceType, mModuleId);
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);
                    }
                });
                return true;
            }
        }
        mTvServiceType.setVisibility(View.GONE);
        mTypeFlowLayout.setVisibility(View.GONE);

        return false;
    }
}
