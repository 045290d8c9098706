/*
 * Runs a task search screen: a toolbar search box pre-filled with the launch keyword sits above a
 * TaskFragment that shows the results, with a drop-down to switch between the to-do, done and
 * supervisor lists. onCreate reads the launch extras into fields, and those fields seed the
 * fragment's first request bundle. After that, the keyboard search action and the type popup each
 * build a new bundle and pass it to the same fragment through setRequestCondition. mSearchType is
 * shared state: the popup overwrites it and both later search paths read it, so switching type
 * reuses the box text, and a later typed search keeps the chosen type.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.user.UserInfo;

/**
 * 任务查询界面
 */
public class SearchFlowCaseResultActivity extends BaseFragmentActivity {

    /**
     * Extra keys written by the six-argument actionActivity and read back in parseArguments, so
     * both sides must use these same constants.
     */
    private static final String EXTRA_KEYWORD = "keyword";
    private static final String EXTRA_SEARCHTYPE = "search_type";
    private static final String EXTRA_SERVICE_TYPE = "service_type";
    private static final String EXTRA_SOURCE_TYPE = "source_type";
    private static final String EXTRA_MODULE_ID = "module_id";

    /**
     * The SearchView's inner text field, looked up by id in initSearchBar; the keyboard search
     * handler and searchData both read the query from it.
     */
    private EditText mEditSearch;

    private ImageView mTypeArrow;
    private TextView mType;
    private LinearLayout mLayoutTypeSelect;

    private String mKeyword;
    private int mSourceType;
    private long mModuleId;
    /**
     * Holds a FlowCaseSearchType code. It starts from the launch extra, or 0 when there are no
     * extras, and is replaced whenever the user picks a type in the popup.
     */
    private byte mSearchType;
    private String mServiceType;
    /**
     * Added to R.id.container once in initView; every later search goes through its
     * setRequestCondition instead of creating a new fragment.
     */
    private TaskFragment mTaskFragment;

    /**
     * Built lazily on the first showPopup call and reused after that, so its radio listener stays
     * bound to the buttons created that first time.
     */
    private PopupWindow mPopupWindow;
    /**
     * Anchor view that the type popup drops down beneath.
     */
    private View lineBottom;

    /**
     * Stores the five values as extras and starts this screen. The context must be an Activity,
     * because it is cast to apply the open animation; any other Context throws ClassCastException
     * after startActivity has already run.
     */
    public static void actionActivity(Context context, String keyWord, byte searchType, String serviceType, int sourceType, long moduleId) {
        Intent intent = new Intent(context, SearchFlowCaseResultActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyWord);
        intent.putExtra(EXTRA_SEARCHTYPE, searchType);
        intent.putExtra(EXTRA_SERVICE_TYPE, serviceType);
        intent.putExtra(EXTRA_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_MODULE_ID, moduleId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Reads the keyword, service type and source type under this class's own extra keys, but reads
     * the search type under flowCaseSearchType and the module id under moduleId. As with any
     * Bundle getter, a missing key yields 0 or null.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        actionActivity(context, bundle.getString(EXTRA_KEYWORD), bundle.getByte("flowCaseSearchType"),
                bundle.getString(EXTRA_SERVICE_TYPE), bundle.getInt(EXTRA_SOURCE_TYPE), bundle.getLong("moduleId"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_flow_case_result);

        // Parsing must come before initView, because initView builds the toolbar and the
        // fragment's bundle from the fields set here.
        parseArguments();
        initView();
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When there are no extras, every field keeps its Java default: 0 for the numbers and
            // null for the strings.
            mSearchType = bundle.getByte(EXTRA_SEARCHTYPE, (byte) 0);
            mKeyword = bundle.getString(EXTRA_KEYWORD);
            mServiceType = bundle.getString(EXTRA_SERVICE_TYPE);
            mSourceType = bundle.getInt(EXTRA_SOURCE_TYPE, 0);
            mModuleId = bundle.getLong(EXTRA_MODULE_ID, 0);
        }
    }

    private void initView() {
        // Runs first so that mEditSearch exists before the hint line below uses it.
        initSearchBar();
        mLayoutTypeSelect = (LinearLayout) findViewById(R.id.layout_type_select);
        mType = (TextView) findViewById(R.id.tv_type);
        mTypeArrow = (ImageView) findViewById(R.id.img_arrow);
        lineBottom = findViewById(R.id.line_bootom);

        // The hint repeats the keyword; onQueryTextChange blanks it as soon as the query becomes
        // empty.
        if (!TextUtils.isEmpty(mKeyword)) {
            mEditSearch.setHint(mKeyword);
        }

        // First query bundle. It carries moduleId as well as the type, service and keyword, and
        // userId is added only when both the cached user and its id are non-null.
        Bundle bundle = new Bundle();
        bundle.putByte("searchType", mSearchType);
        bundle.putString("serviceType", mServiceType);
        bundle.putString("searchKeyword", mKeyword);
        bundle.putLong("moduleId", mModuleId);
        UserInfo userInfo = UserCacheSupport.get(this);
        if (userInfo != null && userInfo.getId() != null) {
            bundle.putLong("userId", userInfo.getId());
        }
        mTaskFragment = TaskFragment.newInstance(bundle);
        // Adds the fragment under the tag TaskFragment and shows it in the same transaction.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, mTaskFragment, "TaskFragment")
                .show(mTaskFragment)
                .commit();

        mType.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                showPopup();
            }
        });

        // Only source type 0 shows the type switch. Any other value hides the label and arrow, and
        // since the label is the popup's only trigger, the popup can then never open.
        if (mSourceType == 0) {
            mTypeArrow.setVisibility(View.VISIBLE);
            mType.setVisibility(View.VISIBLE);
        } else {
            mTypeArrow.setVisibility(View.GONE);
            mType.setVisibility(View.GONE);
        }
        // Sets the label to match the launch type; any other enum constant leaves the label as the
        // layout defined it.
        switch (FlowCaseSearchType.fromCode(mSearchType)) {
            case TODO_LIST:
                mType.setText("\u5f85\u529e\u4efb\u52a1");
                break;
            case SUPERVISOR:
                mType.setText("\u6211\u7684\u7763\u529e");
                break;
            case DONE_LIST:
                mType.setText("\u5df2\u529e\u4efb\u52a1");
                break;
        }
    }

    private void initSearchBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar was called just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //给搜索框背景着色
        SearchView searchView = (SearchView) findViewById(R.id.searchView);
        View searchPlateView = searchView.findViewById(R.id.search_plate);
        // MULTIPLY tints the search plate's background drawable grey while keeping its shape.
        searchPlateView.getBackground()
                .setColorFilter(0xffc8c7cc, PorterDuff.Mode.MULTIPLY);
        // Expands the SearchView and takes it out of the iconified state, so the text field shows
        // straight away.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.setQueryHint("\u641c\u7d22");
        mEditSearch = (EditText) searchView.findViewById(R.id.search_src_text);
        if (!TextUtils.isEmpty(mKeyword)) {
            mEditSearch.setText(mKeyword);
            // Places the cursor after the pre-filled keyword.
            mEditSearch.setSelection(mKeyword.length());
        }
        // Turns the keyboard's action key into the search action that the listener below waits
        // for.
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any other editor action returns false, so default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //强制隐藏Android输入法窗口
                    InputMethodManager imm = (InputMethodManager) mEditSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the query is checked, so it closes even when
                    // the query turns out to be blank.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyWord = mEditSearch.getText().toString().trim();
                    if (!Utils.isNullString(keyWord)) {
                        // The new bundle carries the current mSearchType, so a type chosen earlier
                        // in the popup stays in effect for typed searches.
                        Bundle bundle = new Bundle();
                        bundle.putByte("searchType", mSearchType);
                        bundle.putString("serviceType", mServiceType);
                        bundle.putString("searchKeyword", keyWord);
                        UserInfo userInfo = UserCacheSupport.get(SearchFlowCaseResultActivity.this);
                        if(userInfo!=null && userInfo.getId() != null)
                            bundle.putLong("userId", userInfo.getId());
                        mTaskFragment.setRequestCondition(bundle);
                    } else {
                        ToastManager.showToastShort(SearchFlowCaseResultActivity.this, "\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
                        // Shows the prompt toast and returns false, leaving the action unconsumed
                        // when there is no query.
                        return false;
                    }

                    return true;
                }
                return false;
            }
        });

        // Submit returns false and does no searching of its own; searches run through the
        // editor-action listener above.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Emptying the box also clears the hint.
                if (TextUtils.isEmpty(s)) {
                    mEditSearch.setHint("");
                }
                return false;
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Cancel also finishes the earlier search screen through its static instance when
                // that instance is set, so both screens close together.
                if(SearchFlowCaseActivity.instance != null)
                    SearchFlowCaseActivity.instance.finish();
                finish();
            }
        });
    }

    /**
     * Runs the search again with the current box text after a type change. Unlike the keyboard
     * path, it does no emptiness check and sends the trimmed text even when it is empty.
     */
    private void searchData() {
        String keyWord = mEditSearch.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putByte("searchType", mSearchType);
        bundle.putString("serviceType", mServiceType);
        keyWord = TextUtils.isEmpty(keyWord) ? "" : keyWord;
        bundle.putString("searchKeyword", keyWord);
        UserInfo userInfo = UserCacheSupport.get(SearchFlowCaseResultActivity.this);
        if(userInfo!=null && userInfo.getId() != null)
            bundle.putLong("userId", userInfo.getId());
        mTaskFragment.setRequestCondition(bundle);
    }

    private void showPopup() {
        // The popup is built only once; later calls go straight to the show step.
        if (null == mPopupWindow) {
            // Inflated without a parent, so the PopupWindow constructor below supplies its size.
            final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_search_flow_case_select, null);
            RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.radiogroup);

            final RadioButton todoRb = (RadioButton) layout.findViewById(R.id.rb_todo);
            final RadioButton doneRb = (RadioButton) layout.findViewById(R.id.rb_done);
            final RadioButton supervisorRb = (RadioButton) layout.findViewById(R.id.rb_supervisor);

            // Checks the button for the current type before the listener is attached, so this
            // initial check fires no search.
            switch (FlowCaseSearchType.fromCode(mSearchType)) {
                case TODO_LIST:
                    todoRb.setChecked(true);
                    break;
                case SUPERVISOR:
                    supervisorRb.setChecked(true);
                    break;
                case DONE_LIST:
                    doneRb.setChecked(true);
                    break;
            }

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    // Matches on view id. An id that matches none of the three leaves the type and
                    // label unchanged, but the code still searches again and closes the popup.
                    if (todoRb.getId() == id) {
                        mType.setText("\u5f85\u529e\u4efb\u52a1");
                        mSearchType = FlowCaseSearchType.TODO_LIST.getCode();
                    } else if (doneRb.getId() == id) {
                        mType.setText("\u5df2\u529e\u4efb\u52a1");
                        mSearchType = FlowCaseSearchType.DONE_LIST.getCode();
                    } else if (supervisorRb.getId() == id) {
                        mType.setText("\u6211\u7684\u7763\u529e");
                        mSearchType = FlowCaseSearchType.SUPERVISOR.getCode();
                    }

                    // Searches with the new type and the text already in the box, then closes the
                    // popup.
                    searchData();
                    mPopupWindow.dismiss();
                }
            });

            // The width is a third of the display width, and focusable true lets the popup take
            // touch and key input.
            mPopupWindow = new PopupWindow(layout, WidgetUtils.displayWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            // A transparent background drawable combined with outside touchable lets a tap outside
            // the popup dismiss it.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }


        // Skips showing when the popup is already open; otherwise it drops below lineBottom
        // shifted 10 px to the left.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(lineBottom,-10,0);
        }
    }
}
