/*
 * Search screen where the user types a company name and picks an enterprise from paged results.
 * Each text change stores mKeyword and calls resetSearch, which clears the page anchor, cancels
 * pending requests and reloads. Scrolling to the last row while idle asks for the next page using
 * mPageAnchor. onRestComplete drops replies whose keyword no longer matches mKeyword, replaces the
 * list on a first page and appends on later ones, and the Progress overlay reflects whether
 * mEnterpriseDTOs is empty. Picking an item returns it as JSON in the activity result unless its
 * contact status shows the user has already applied or joined.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.auth.enterpriseauth2.adapter.EnterpriseAdapter;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.rest.enterprise.SearchEnterprisesRequest;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.enterprise.SearchEnterpriseCommand;
import com.taltevo.rest.enterprise.SearchEnterpriseRestResponse;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseChooserFragment extends BaseFragment implements EnterpriseAdapter.OnItemClickListener
        , Progress.Callback, RestCallback {

    /**
     * Overlay on the container that swaps the list for loading, empty, error or network-blocked
     * views.
     */
    private Progress mProgress;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private FrameLayout mLayoutContainer;
    private EnterpriseAdapter mAdapter;
    /**
     * Same list instance given to the adapter, so clear and addAll change what it shows after
     * notifyDataSetChanged.
     */
    private List<EnterpriseDTO> mEnterpriseDTOs;
    private EditText mEtKeyWord;

    /**
     * Null means the next request asks for the first page; each reply sets it, and a null from the
     * server means there are no more pages.
     */
    private Long mPageAnchor = null;
    /**
     * Current text of the search box; replies for any other keyword are ignored.
     */
    private String mKeyword;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        if (event != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }


    public static void actionActivity(Context context) {
        Bundle bundle = new Bundle();
        FragmentLaunch.launch(context, EnterpriseChooserFragment.class.getName(), bundle);
    }

    /**
     * Callers using this receive the picked enterprise through the result set in onItemClick.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Bundle bundle = new Bundle();
        FragmentLaunch.launchForResult(activity, EnterpriseChooserFragment.class.getName(), bundle, requestCode);
    }

    /**
     * The list exists before initViews hands it to the adapter.
     */
    public EnterpriseChooserFragment() {
        mEnterpriseDTOs = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_chooser, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        initViews();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void parseArgument() {
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        setTitle("选择公司");

        mEtKeyWord = (EditText) findViewById(R.id.et_keyword);
        mEtKeyWord.setHint("输入公司名称");

        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new EnterpriseAdapter(getActivity(), mEnterpriseDTOs);
        mRecyclerView.setAdapter(mAdapter);
        // Paging is off until a reply brings a non-null page anchor.
        mAdapter.setStopLoadingMore(true);

        mProgress = new Progress(getActivity(), this);
        mProgress.attach(mLayoutContainer ,mRecyclerView);
    }

    private void initListeners() {
        mEtKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable is treated as an empty keyword.
                mKeyword = s != null ? s.toString() : "";
                resetSearch();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible row position, refreshed on every scroll so the idle check can test
            // whether the end was reached.
            int lastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //拖动列表，收起键盘
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SmileyUtils.hideSoftInput(getActivity(), mEtKeyWord);
                }

                // With 20 rows and row 19 last visible, 19 + 1 equals 20, so the next page loads
                // unless paging is stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (!mAdapter.isStopLoadingMore()) {
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        mAdapter.setOnItemClickListener(this);
    }

    private void loadData() {
        // An empty keyword sends nothing; resetSearch has already cleared the list for that case.
        if (!Utils.isNullString(mKeyword)) {
            SearchEnterpriseCommand searchEnterpriseCommand = new SearchEnterpriseCommand();
            searchEnterpriseCommand.setNamespaceId(999918);
            searchEnterpriseCommand.setKeyword(mKeyword);
            searchEnterpriseCommand.setPageAnchor(mPageAnchor);
            SearchEnterprisesRequest request =  new SearchEnterprisesRequest(getActivity(), searchEnterpriseCommand);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * 重置搜索：清空分页，关键字为空时清空列表，然后重新加载
     */
    private void resetSearch() {
        mPageAnchor = null;
        RequestManager.cancelAll(this);
        // No request will go out for an empty keyword, so the list is emptied and the overlay set
        // to plain success by hand.
        if (Utils.isNullString(mKeyword)) {
            mEnterpriseDTOs.clear();
            mAdapter.notifyDataSetChanged();
            mProgress.loadingSuccess();
        }
        loadData();
    }
    
    private void update() {
        // No view updates once the screen is finishing.
        if (isFinishing()) {
            return;
        }
        // An empty result shows the "company not found" message; otherwise the list is shown.
        empty(mEnterpriseDTOs.size() == 0 ? true : false);
    }

    /**
     * 判断是否需要布局空界面
     */
    private void empty(boolean emptyData) {
        if (emptyData) {
            mProgress.loadingSuccessButEmpty(-1, "系统中未查询到您的公司，请联系物业管理处提报公司信息", null);
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        // Drops stale replies: if the user typed "ab" and then "abc", a late reply for "ab" no
        // longer equals mKeyword and is ignored.
        if (((SearchEnterprisesRequest) request).getKeyWord().equals(mKeyword)) {
            SearchEnterpriseRestResponse response = (SearchEnterpriseRestResponse)restResponse;
            List<EnterpriseDTO> items = response.getResponse().getEnterprises();

            // A null anchor in the sent command marks a first page, which replaces the list; later
            // pages are appended.
            if (((SearchEnterpriseCommand) request.getCommand()).getPageAnchor() == null) {
                mEnterpriseDTOs.clear();
            }

            mPageAnchor = response.getResponse().getNextPageAnchor();
            // A null next anchor turns off loading on scroll.
            mAdapter.setStopLoadingMore(mPageAnchor == null);

            // A null or empty page adds nothing, though the anchor and view state are still
            // updated.
            if (items != null && items.size() > 0) {
                mEnterpriseDTOs.addAll(items);
            }

            mAdapter.notifyDataSetChanged();

            update();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        boolean result = false;
        // The error page appears only when nothing is listed; with rows already shown the existing
        // list stays and false is returned.
        if (mEnterpriseDTOs.size() == 0) {
            //请求出错，显示错误页面
            mProgress.error();
            result = true;
        }
        return result;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // The loading overlay appears only for an empty list, so fetching a further page
                // does not hide the rows already shown.
                if (mEnterpriseDTOs.size() == 0) {
                    //加载中
                    mProgress.loading();
                }
                break;

            case QUIT:
                // As with loading, the network-blocked view replaces the list only when nothing is
                // listed yet.
                if (mEnterpriseDTOs.size() == 0) {
                    //网络拦截
                    mProgress.networkblocked();
                }
                break;

            default:
                break;
                
        }
    }

    /**
     * 列表点击事件
     */
    @Override
    public void onItemClick(int position, EnterpriseDTO item) {
        if (item != null) {
            // An unknown status code gives null and falls through to selecting the item.
            GroupMemberStatus groupMemberStatus = GroupMemberStatus.fromCode(item.getContactStatus());
            if (null != groupMemberStatus) {
                switch (groupMemberStatus) {
                    case WAITING_FOR_ACCEPTANCE:
                    case WAITING_FOR_APPROVAL:
                        ToastManager.show(getActivity(), "您已提交过申请");
                        return;
                    case ACTIVE:
                        ToastManager.show(getActivity(), "您已加入该地址");
                        return;
                }
            }

            // The chosen item is returned as JSON under the extra "EnterpriseDTO".
            Intent intent = new Intent();
            intent.putExtra("EnterpriseDTO", GsonHelper.toJson(item));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retrying from the error page reruns the search for the current keyword from the first
        // page.
        resetSearch();
    }

    @Override
    public void todoAfterNetworkBlocked() {

    }
}
