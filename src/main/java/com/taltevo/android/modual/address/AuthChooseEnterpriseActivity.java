/*
 * Shows a paged, keyword-filtered list of enterprises and lets the user pick one. onCreate reads
 * the intent extras and the stored namespace community type, builds the views, then calls
 * loadData. Each request carries the current page anchor; onRestComplete clears the list only when
 * the anchor sent was null, then appends the results and stores the next anchor. Typing restarts
 * the search from the first page after a 500 ms pause, and scrolling to the last row fetches the
 * next page. A tap either returns the chosen enterprise as JSON through setResult or passes it to
 * AuthUtils.auth, and an AuthFinishEvent delivered on the main thread closes the screen.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.modual.address.adapter.AuthChooseEnterpriseAdapter;
import com.taltevo.android.modual.auth.AuthUtils;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.enterprise.SearchEnterprisesRequest;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityType;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.namespace.NamespaceCommunityType;
import com.taltevo.rest.organization.OrganizationType;
import com.taltevo.rest.user.user_auth.SearchEnterpriseRestResponse;
import com.taltevo.rest.userauth.UserAuthSearchEnterpriseCommand;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthChooseEnterpriseActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_COMMUNITY_ID = "communityId";
    public static final String KEY_ORGANIZATION_TYPE = "organizationType";

    /**
     * Starts the screen so that a picked enterprise goes on to AuthUtils.auth. The community id
     * extra is added only when it is non-null, so parseData can use hasExtra to tell that it is
     * absent.
     */
    public static void actionActivity(Context context, Long communityId, String organizationType) {
        Intent i = new Intent(context, AuthChooseEnterpriseActivity.class);
        if (communityId!=null) {
            i.putExtra(KEY_COMMUNITY_ID, communityId);
        }
        i.putExtra(KEY_ORGANIZATION_TYPE, organizationType);
        context.startActivity(i);
    }

    public FrameLayout layoutToolbar;
    public FrameLayout layoutContainer;

    public RecyclerView recyclerView;
    public AuthChooseEnterpriseAdapter adapter;

    public EditText editSearch;
    public TextView tvTitle;
    public View statusBarBg;

    public UiProgress uiProgress;

    /**
     * Backing list handed to the adapter. onRestComplete clears it on a first-page response and
     * appends to it for later pages.
     */
    public List<EnterpriseDTO> dataList = new ArrayList();

    public String organizationType;
    public Byte communityType;
    public String searchKeyword;
    public Long communityId;
    /**
     * Anchor for the next request; null asks for the first page. After each response it is
     * replaced by the server's nextPageAnchor, and a null next anchor is treated as the last page.
     */
    public Long mPageAnchor = null;
    /**
     * Set when loadData starts and on RUNNING, and cleared on DONE or QUIT. The scroll listener
     * checks it so a second page load is not started while one is pending.
     */
    public boolean isSearchRequestRunning;
    /**
     * Most recent request. onRestComplete ignores responses from any other request, so an older
     * search that finishes late cannot overwrite the list.
     */
    public SearchEnterprisesRequest searchEnterprisesRequest;

    /**
     * Chooses the heading from organizationType. PM gets the manager-company wording; GROUP, any
     * other type, or a code that fromCode cannot map (null) gets the generic company wording.
     */
    private void initTitle() {
        OrganizationType type = OrganizationType.fromCode(organizationType);
        if (type == null) {
            tvTitle.setText(R.string.auth_please_choose_company);
            return;
        }
        switch (type) {
            case PM:
                tvTitle.setText(R.string.auth_please_choose_manager_company);
                break;
            case GROUP:
            default:
                tvTitle.setText(R.string.auth_please_choose_company);
                break;

        }

    }
    private void initViews() {
        StatusBarCompat.translucentStatusBar(this, true);

        layoutToolbar = findViewById(R.id.layout_toolbar);
        statusBarBg = findViewById(R.id.status_bar_bg);
        statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));

        // The status bar was made translucent just above, so content would draw beneath it. Sizing
        // this spacer to the status bar height keeps the toolbar below the bar.
        ViewGroup.LayoutParams lp = statusBarBg.getLayoutParams();
        lp.height = DensityUtils.getStatusBarHeight(this);
        statusBarBg.setLayoutParams(lp);

        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(layoutToolbar);
        mBaseToolbar.setShowDivide(false);
        setTitle("");
        mBaseToolbar.setTitle("");

        tvTitle = findViewById(R.id.tv_search_title);
        initTitle();

        editSearch = findViewById(R.id.edit_search);
        // The Done key only hides the keyboard. Searching is driven by the text watcher, not by
        // the editor action.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    AuthChooseEnterpriseActivity.this.hideSoftInputFromWindow();
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                /** 延时搜索 */
                searchKeyword = editable.toString();
                // Debounce: each edit cancels the pending search and schedules it again 500 ms
                // later. Typing "abc" quickly therefore issues one request for "abc" rather than
                // three.
                editSearch.removeCallbacks(searchRunnable);
                editSearch.postDelayed(searchRunnable, 500);
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        layoutContainer = findViewById(R.id.layout_container);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AuthChooseEnterpriseAdapter(this, dataList);
        adapter.setOnClickCallback(new AuthChooseEnterpriseAdapter.OnClickCallback() {
            @Override
            public void onClick(EnterpriseDTO dto) {
                if (dto==null) { return; }

                // An enterprise whose contact status is waiting for approval, waiting for
                // acceptance or active only shows a tip and cannot be chosen. A null or any other
                // status continues to selection.
                GroupMemberStatus status = GroupMemberStatus.fromCode(dto.getContactStatus());
                if (status!=null) {
                    switch (status) {
                        case WAITING_FOR_APPROVAL:
                        case WAITING_FOR_ACCEPTANCE:
                            showTopTip(getString(R.string.auth_address_waiting));
                            return;
                        case ACTIVE:
                            showTopTip(getString(R.string.auth_address_active));
                            return;
                        default:
                            break;
                    }
                }
                Bundle bundle = new Bundle();
                // Both branches below send the enterprise as JSON under "key_enterprise_dto".
                bundle.putString("key_enterprise_dto", GsonHelper.toJson(dto));
                // returnData is true only when the screen was opened through newIntentForResult.
                // In that case the caller receives RESULT_OK with the bundle, and this screen
                // closes.
                if (returnData) {
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    AuthUtils.auth(AuthChooseEnterpriseActivity.this, AuthFormType.ORGANIZATION, bundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.layer_list_divider_with_margin_xl)));
        // Adds 8 dp above adapter position 0 only, which makes a gap before the first row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DensityUtils.dp2px(AuthChooseEnterpriseActivity.this, 8);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Refreshed in onScrolled from the layout manager, so it holds the last visible
            // position when scrolling stops.
            public int lastVisibleItem = 0;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more when scrolling settles with the last item visible. For example, with
                // getItemCount() of 20 and lastVisibleItem 19, 19 + 1 == 20, so loadData runs with
                // the current mPageAnchor.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!adapter.isStopLoadingMore() && !isSearchRequestRunning) {
                        /** 加载更多 */
                        loadData();
                    }
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        // The empty, error and network-blocked retries all show loading and reload with the
        // unchanged keyword and page anchor.
        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                uiProgress.loading();
                loadData();
            }

            @Override
            public void todoAfterError() {
                uiProgress.loading();
                loadData();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                uiProgress.loading();
                loadData();
            }
        });
        // The progress view covers recyclerView inside layoutContainer and shows loading until the
        // first response arrives.
        uiProgress.attach(layoutContainer, recyclerView);
        uiProgress.setThemeColor(R.color.bg_white);
        uiProgress.loading();


    }

    /**
     * Builds the search command from the current fields: keyword, page anchor, community id,
     * organization type, community type, and pages of 20. Results come back to this activity's
     * RestCallback methods. A null mPageAnchor asks for the first page.
     */
    private void loadData() {
        isSearchRequestRunning = true;
        UserAuthSearchEnterpriseCommand command = new UserAuthSearchEnterpriseCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setKeyword(searchKeyword);
        command.setPageAnchor(mPageAnchor);
        command.setPageSize(20);
        command.setCommunityId(communityId);
        command.setOrganizationType(organizationType);
        command.setCommunityType(communityType);
        searchEnterprisesRequest = new SearchEnterprisesRequest(this, command);
        searchEnterprisesRequest.setRestCallback(this);
        executeRequest(searchEnterprisesRequest.call());
    }

    /**
     * Resets the anchor to null so that the next response replaces the list instead of appending
     * to it.
     */
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            uiProgress.loading();
            mPageAnchor = null;
            loadData();
        }
    };

    public static final String KEY_RETURN_DATA = "returnData";

    public boolean returnData;
    /**
     * Sets the same extras as actionActivity plus returnData = true. The intent is only returned,
     * so the caller starts it for a result.
     */
    public static Intent newIntentForResult(final Context context, Long communityId, String organizationType) {
        Intent intent = new Intent(context, AuthChooseEnterpriseActivity.class);
        if (communityId!=null) {
            intent.putExtra(KEY_COMMUNITY_ID, communityId);
        }
        intent.putExtra(KEY_ORGANIZATION_TYPE, organizationType);
        intent.putExtra(KEY_RETURN_DATA, true);
        return intent;
    }

    /**
     * Maps the stored namespace community type code (mixed when nothing is stored) to a community
     * type filter. Mixed, or a code fromCode cannot map, leaves null, so the command carries no
     * community type value.
     */
    private Byte getCommunityType() {
        Byte communityType = null;
        String code = SharedPreferenceManager.getString(this, "key_namespace_community_type", NamespaceCommunityType.COMMUNITY_MIX.getCode());
        NamespaceCommunityType namespaceCommunityType = NamespaceCommunityType.fromCode(code);
        if(namespaceCommunityType == null){
            namespaceCommunityType = NamespaceCommunityType.COMMUNITY_MIX;
        }
        switch (namespaceCommunityType) {
            case COMMUNITY_MIX:
                break;
            case COMMUNITY_COMMERCIAL:
                communityType = CommunityType.COMMERCIAL.getCode();
                break;
            case COMMUNITY_RESIDENTIAL:
                communityType = CommunityType.RESIDENTIAL.getCode();
                break;
        }
        return communityType;
    }
    private void parseData() {
        Intent intent = getIntent();
        if (intent == null) { return; }

        // The 0 default is never used because hasExtra guards the read. communityId stays null
        // when the extra is absent.
        if (intent.hasExtra(KEY_COMMUNITY_ID)) {
            communityId = intent.getLongExtra(KEY_COMMUNITY_ID, 0);
        }
        if (intent.hasExtra(KEY_ORGANIZATION_TYPE)) {
            organizationType = intent.getStringExtra(KEY_ORGANIZATION_TYPE);
        }
        // Defaults to false, so only newIntentForResult turns on result mode.
        returnData = intent.getBooleanExtra(KEY_RETURN_DATA, false);
        communityType = getCommunityType();
    }

    /**
     * Shows the list, or an empty message when dataList has no entries. A null or blank keyword
     * gets the generic empty tip; any other keyword gets the no-search-results tip. The list is
     * pushed to the adapter in both cases.
     */
    private void updateData(String keyword) {
        if (CollectionUtils.isNotEmpty(dataList)) {
            uiProgress.loadingSuccess();
        } else {
            if (keyword == null || TextUtils.isEmpty(keyword.trim())) {
                uiProgress.loadingSuccessButEmpty(getString(R.string.auth_address_empty_tip));
            } else {
                uiProgress.loadingSuccessButEmpty(getString(R.string.auth_address_search_empty_tip));
            }
        }
        adapter.setDataList(dataList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_choose_address);

        // parseData must run first. initTitle reads organizationType, and loadData copies the
        // parsed fields into the command.
        parseData();
        initViews();

        loadData();
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // On QUIT the screen shows the no-network state when there is no connection, and the
        // blocked-network state otherwise.
        switch (state) {
            case RUNNING:
                isSearchRequestRunning = true;
                break;
            case DONE:
                isSearchRequestRunning = false;
                break;
            case QUIT:
                isSearchRequestRunning = false;
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    uiProgress.networkNo();
                } else {
                    uiProgress.networkblocked();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Any API error replaces the list with the error view, and that view's retry reloads.
        uiProgress.apiError();
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Responses from superseded requests are dropped, so a late first-page result cannot clear
        // a newer list.
        if (request != searchEnterprisesRequest) { return true; }

        SearchEnterpriseRestResponse restResponse = (SearchEnterpriseRestResponse) response;
        List<EnterpriseDTO> enterprises = restResponse.getResponse().getEnterprises();

        UserAuthSearchEnterpriseCommand command = (UserAuthSearchEnterpriseCommand) request.getCommand();
        // Uses the anchor that was actually sent, not mPageAnchor, which searchRunnable may
        // already have reset.
        if (command.getPageAnchor() == null) {
            dataList.clear();
        }
        /** 分页标记为获取下一页的锚点 */
        mPageAnchor = restResponse.getResponse().getNextPageAnchor();
        /** 设置是否停止加载更多 */
        adapter.setStopLoadingMore(mPageAnchor == null);

        if (enterprises != null && enterprises.size() > 0) {
            dataList.addAll(enterprises);
        }
        updateData(searchEnterprisesRequest.getKeyWord());
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(final AuthFinishEvent event) {
        if (event == null) { return; }

        // The guard avoids calling finish again on a screen that is already closing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Any drag hides the keyboard and clears focus from the search box, then the event
        // continues to normal dispatch.
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            hideSoftInputFromWindow();
            editSearch.clearFocus();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void finish() {
        // Hides the keyboard before the screen closes, whether it closes after a selection, on an
        // AuthFinishEvent or on back.
        hideSoftInputFromWindow();
        editSearch.clearFocus();
        super.finish();
    }
}
