/*
 * Shows a paged list of building spaces for rent or sale, with a project picker and an area, price
 * and type filter above it. Arguments from newInstance fix the list kind and display flags.
 * onActivityCreated builds an EnterpriseSettledHandler whose callbacks feed onRequestComplete,
 * which fills mDTOs, the list shared with RentBuildingAdapter. Each filter submit, project choice,
 * retry or scroll to the bottom calls listBuildingForRent with the same shared filter fields plus
 * mPageAnchor, where a null anchor means start again from the first page. A local broadcast lets
 * other screens patch the shown rows after an edit, publish or removal.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.contacts.widget.module.BuildingSectionList;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.enterprisesettled.BuildingSpaceDetailActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledHandler;
import com.taltevo.android.vendor.modual.enterprisesettled.PublishLeaseInfoActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.RentBuildingAdapter;
import com.taltevo.android.vendor.modual.enterprisesettled.util.EnterpriseUtil;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.techpark.expansion.BriefLeaseProjectDTO;
import com.taltevo.rest.techpark.expansion.BuildingForRentDTO;
import com.taltevo.rest.techpark.expansion.EntryListAllLeaseProjectsRestResponse;
import com.taltevo.rest.techpark.expansion.EntryListForRentsRestResponse;
import com.taltevo.rest.techpark.expansion.HouseResourceType;
import com.taltevo.rest.techpark.expansion.ListBuildingForRentCommand;
import com.taltevo.rest.techpark.expansion.ListBuildingForRentResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Acts as its own scroll listener for load-more and as the retry listener for the empty or failed
 * scene; the order onCreate, onCreateView, onViewCreated, onActivityCreated matters, since each
 * step uses fields set by the one before it.
 */
public class ListForRentsFragment extends BaseFragment implements AbsListView.OnScrollListener, UiSceneView.OnUiSceneRetryListener {

    private ListView mListView;
    private FrameLayout mLayoutRoot;      //刷新view要加在这上面
    private UiSceneView mUiSceneView;      //界面管理View
    /**
     * Footer row whose state doubles as the request guard: Loading or TheEnd stops onScroll from
     * asking for another page.
     */
    private LoadingFooter mLoadingFooter;

    private LinearLayout mProjectFilterContainer;
    private LinearLayout mFilterContainer;
    private TextView mTvProject;
    private TextView mTvFilter;
    private View mDivider;
    private LinearLayout mListContainer;
    private ViewStub mViewStub;
    private LinearLayout mPublishLeaseInfoContainer;
    /**
     * Filter popup, built on the first tap of the filter bar and reused afterwards.
     */
    private PopupWindow mFilterPopupWindow;
    /**
     * Project picker popup holding mSectionSelectView; both are created together on the first tap
     * of the project bar, and expand and collapse rely on them existing.
     */
    private PopupWindow mPopupWindow;
    private SectionSelectView mSectionSelectView;

    private RentBuildingAdapter mAdapter;
    /**
     * Backing list handed to RentBuildingAdapter by reference, so every change here must be
     * followed by notifyDataSetChanged to show up on screen.
     */
    private List<BuildingForRentDTO> mDTOs = new ArrayList<BuildingForRentDTO>();
    private EnterpriseSettledHandler mHandler;

    //筛选框信息
    private EditText etMinimumArea;
    private EditText etMaximumArea;
    private EditText etLowestPrice;
    private EditText etHighestPrice;
    private CheckBox cbRent;
    private CheckBox cbSell;
    private TextView tvAmountUnit;

    //筛选条件
    private BigDecimal minimumArea;
    private BigDecimal maximumArea;
    private BigDecimal lowestPrice;
    private BigDecimal highestPrice;
    /**
     * Paging cursor: null asks for the first page and makes onRequestComplete clear mDTOs; after a
     * page it holds the server's next anchor, and null there means no more pages.
     */
    private Long mPageAnchor;
    /**
     * List kind passed to the adapter and to every request; the default is replaced in onCreate by
     * the rentType argument.
     */
    private String mActionType = "1";
    private Long userId;
    /**
     * JSON-array string of house resource codes built on filter submit, or empty for no type
     * filter.
     */
    private String houseResourceType;
    private Long buildingId;
    private Long projectId;

    //标志
    private boolean isUserOperation;

    /**
     * Defaults for the display flags; onCreate overwrites all five from the arguments, so a flag
     * missing from the bundle ends up null rather than keeping these values.
     */
    private Byte mRentAmountFlag = TrueOrFalseFlag.FALSE.getCode();
    private Byte mIsLeaseIssuerFlag = TrueOrFalseFlag.FALSE.getCode();
    private Byte mAreaSearchFlag = TrueOrFalseFlag.FALSE.getCode();
    private Byte mHideAddressFlag = TrueOrFalseFlag.FALSE.getCode();
    private Byte mLimitCommunityFlag = TrueOrFalseFlag.TRUE.getCode();

    /**
     * Unit label shown next to the price inputs in the filter popup; also replaced from the
     * arguments in onCreate.
     */
    private String mRentAmountUnit = "元/㎡/月";

    private Long mCategoryId;

    /**
     * Entries offered by the project picker; when the picker is enabled the first entry is a
     * locally made "全部" item, followed by what the project-list request returns.
     */
    private List<BriefLeaseProjectDTO> projects = new ArrayList<BriefLeaseProjectDTO>();

    /**
     * Packs every display and query option into the arguments bundle, which onCreate reads back
     * under the same keys; the boxed Byte and Long values go in as Serializable so null can pass
     * through.
     */
    public static ListForRentsFragment newInstance(String rentType, Byte rentAmountFlag,
                                                   Byte isLeaseIssuerFlag, Byte areaSearchFlag,
                                                   Byte hideAddressFlag, String rentAmountUnit,
                                                   Long categoryId, Byte limitCommunityFlag) {
        ListForRentsFragment fragment = new ListForRentsFragment();
        Bundle args = new Bundle();
        args.putString("rentType", rentType);
        args.putSerializable("rentAmountFlag", rentAmountFlag);
        args.putSerializable("isLeaseIssuerFlag", isLeaseIssuerFlag);
        args.putSerializable("areaSearchFlag", areaSearchFlag);
        args.putSerializable("hideAddressFlag", hideAddressFlag);
        args.putString("rentAmountUnit", rentAmountUnit);
        args.putSerializable("categoryId", categoryId);
        args.putSerializable("limitCommunityFlag", limitCommunityFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册广播接收器
        initReceiver();

        // Needs arguments set through newInstance; each field is read back with the key used
        // there.
        Bundle bundle = getArguments();
        mActionType = bundle.getString("rentType");
        mRentAmountFlag = (Byte) bundle.getSerializable("rentAmountFlag");
        mIsLeaseIssuerFlag = (Byte) bundle.getSerializable("isLeaseIssuerFlag");
        mAreaSearchFlag = (Byte) bundle.getSerializable("areaSearchFlag");
        mHideAddressFlag = (Byte) bundle.getSerializable("hideAddressFlag");
        mRentAmountUnit = bundle.getString("rentAmountUnit");
        mCategoryId = (Long) bundle.getSerializable("categoryId");
        mLimitCommunityFlag = (Byte) bundle.getSerializable("limitCommunityFlag");
    }

    /**
     * Listens for the sync_rent_list local action; registered in onCreate and removed in
     * onDestroy, so the receiver follows the fragment instance's lifetime.
     */
    private void initReceiver() {
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(mBroadcastReceiver, new IntentFilter(
                        "com.taltevo.android.fcvcpark.localaction.sync_rent_list"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rents_list, container, false);
        // initViews must run before initListener, which attaches clicks to the containers it looks
        // up.
        initViews(view);
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapter and footer are set up here, before onActivityCreated fires the first request
        // whose callbacks touch mLoadingFooter and mAdapter.
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Routes request lifecycle to this fragment: id 10 is the listing request and id 11 the
        // project list; other ids are ignored by these callbacks.
        mHandler = new EnterpriseSettledHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (request.getId()) {
                    case 10: //房源列表
                        switch (state) {
                            case RUNNING:
                                // Loading also blocks onScroll from firing a second page request
                                // while this one is in flight.
                                mLoadingFooter.setState(LoadingFooter.State.Loading);
                                break;
                            case QUIT:
                            case DONE:
                                mLoadingFooter.setState(LoadingFooter.State.Idle);
                                break;
                        }
                        break;

                }
            }

            @Override
            public void call(Request request) {
                // Hands the built request to the fragment's executeRequest to be sent.
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase restResponse) {
                onRequestComplete(request, restResponse);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String requestType) {
                // Only the listing request is claimed: its footer shows Error and true is
                // returned. Error is neither Loading nor TheEnd, so the next scroll to the bottom
                // asks for that page again.
                boolean isError = false;
                switch (request.getId()) {
                    case 10: //房源列表
                        mLoadingFooter.setState(LoadingFooter.State.Error);
                        isError = true;
                        break;
                }
                return isError;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int code) {

            }

        };

        // The first load uses the initial all-null filters and a null anchor, so it fetches the
        // first page.
        mHandler.listBuildingForRent(minimumArea, maximumArea, lowestPrice, highestPrice,
                mPageAnchor, mActionType, userId, buildingId, projectId, mCategoryId, houseResourceType);

        //判断是不是全局使用
        if (TrueOrFalseFlag.TRUE.getCode().equals(mLimitCommunityFlag)){
            // With the community limit on, the project picker is hidden and no project list is
            // fetched.
            mProjectFilterContainer.setVisibility(View.GONE);
        }else {
            // Otherwise a local "全部" entry with no project id goes first, so the picker always
            // offers the unfiltered list; listAllLeaseProjects (id 11) then appends the server's
            // projects after it.
            BriefLeaseProjectDTO allDTO = new BriefLeaseProjectDTO();
            allDTO.setProjectName("全部");
            projects.add(allDTO);
            mHandler.listAllLeaseProjects();
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase restResponse) {
        switch (request.getId()) {

            case 10: { //房源列表

                // A null anchor on the request that just finished means it was a first-page load,
                // so old rows are dropped before the new ones go in; later pages are appended.
                ListBuildingForRentCommand cmd = (ListBuildingForRentCommand) request.getCommand();
                if (cmd.getPageAnchor() == null) {
                    mDTOs.clear();
                }

                EntryListForRentsRestResponse response = (EntryListForRentsRestResponse) restResponse;

                ListBuildingForRentResponse data = response.getResponse();
                if (data != null) {
                    List<BuildingForRentDTO> dtoList = data.getDtos();
                    // An empty or missing page leaves mPageAnchor and the footer as they were.
                    if (CollectionUtils.isNotEmpty(dtoList)) {
                        mDTOs.addAll(dtoList);
                        mAdapter.notifyDataSetChanged();

                        // Example: a first page with 10 rows and anchor 42 sets the footer to Idle
                        // and the next scroll sends anchor 42; a page whose next anchor is null
                        // sets TheEnd and stops further load-more.
                        mPageAnchor = data.getNextPageAnchor();
                        if (mPageAnchor != null) {
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        } else {
                            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                        }
                    }
                }

                // The empty scene shows only when there is no next page and the adapter has no
                // rows; anything else counts as a successful load.
                if (mPageAnchor == null && mAdapter.getCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
                break;
            }

            case 11: { //项目列表
                // Project results are appended after the existing entries, so the local "全部" item
                // added in onActivityCreated stays first.
                EntryListAllLeaseProjectsRestResponse response = (EntryListAllLeaseProjectsRestResponse) restResponse;
                List<BriefLeaseProjectDTO> dtoList = response.getResponse();
                if (CollectionUtils.isNotEmpty(dtoList)) {
                    projects.addAll(dtoList);
                }
            }
            break;

        }
    }

    private void initViews(View view) {
        mListView = (ListView) view.findViewById(R.id.list_shots);
        mLayoutRoot = (FrameLayout) view.findViewById(R.id.layout_root);
        // UiSceneView wraps the list for empty, failed and loading states; its view is layered
        // into mLayoutRoot, and the zero delay shows empty or failed at once.
        mUiSceneView = new UiSceneView(getActivity(), mListView);
        mUiSceneView.setFailedMsg(R.string.activity_shots_loading_failed);
        mUiSceneView.setEmptyMsg("暂无内容，敬请期待");
        mUiSceneView.setEmptyOrFailedShowDelayMillis(0);
        mLayoutRoot.addView(mUiSceneView.getView());

        mProjectFilterContainer = (LinearLayout) view.findViewById(R.id.project_filter_container);
        mFilterContainer = (LinearLayout) view.findViewById(R.id.filter_container);
        mTvProject = (TextView) view.findViewById(R.id.tv_project);
        mTvFilter = (TextView) view.findViewById(R.id.tv_filter);
        mDivider = (View) view.findViewById(R.id.divider);
        mListContainer = (LinearLayout) view.findViewById(R.id.list_container);
        mViewStub = (ViewStub) view.findViewById(R.id.view_stub);
        mPublishLeaseInfoContainer = (LinearLayout) view.findViewById(R.id.publish_lease_info_container);
        // The publish entry appears only when the issuer flag is TRUE.
        mPublishLeaseInfoContainer.setVisibility(TrueOrFalseFlag.TRUE.getCode().equals(mIsLeaseIssuerFlag) ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        // All three bars share one click listener that switches on the view id.
        mProjectFilterContainer.setOnClickListener(mMildClickListener);
        mFilterContainer.setOnClickListener(mMildClickListener);
        mPublishLeaseInfoContainer.setOnClickListener(mMildClickListener);
        mUiSceneView.setOnRetryListener(this);
    }

    /**
     * Requires mSectionSelectView and mPopupWindow, which the first project-bar tap creates; opens
     * the picker under the divider and tints the arrow and label in the theme colour. mutate keeps
     * the tint from spreading to other drawables loaded from the same resource.
     */
    public void expand() {
        mSectionSelectView.expand();
        mPopupWindow.showAsDropDown(mDivider);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey);
        drawable.mutate();
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        mTvProject.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvProject.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
    }

    /**
     * Undoes expand: closes the popup and returns the label to the grey folded look; it also runs
     * as the popup's dismiss listener and on taps of the dimmed background.
     */
    public void collapse() {
        mSectionSelectView.collapse();
        mPopupWindow.dismiss();

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        mTvProject.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvProject.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
    }

    private void initData() {
        // The adapter keeps a reference to mDTOs, which is why the request and broadcast code edit
        // that list and then notify the adapter.
        mAdapter = new RentBuildingAdapter(mDTOs, mActionType, mRentAmountFlag, mHideAddressFlag);//Rent即出租
        mListView.setAdapter(mAdapter);

        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer is added as not selectable, so item clicks only reach real rows and
        // getItem(position) stays within mDTOs.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                BuildingForRentDTO dto = mAdapter.getItem(position);
                // The tapped row goes to the detail screen as JSON, along with the amount and
                // area-search flags.
                BuildingSpaceDetailActivity.actionActivity(getContext(), GsonHelper.toJson(dto),
                        mRentAmountFlag, mAreaSearchFlag);
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a finger-driven scroll marks the scroll as user-driven and only idle clears it;
        // other states such as fling leave the flag as it is, so a fling started by a touch keeps
        // it set until the list rests.
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skipped when the list moves because of layout or data changes, so a refresh alone does
        // not trigger load-more.
        if (isUserOperation) {
            if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                    || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
                return;
            }
            // Fires when the last visible row reaches the end and the list holds more than the
            // header and footer. Example: 10 rows plus 1 footer give totalItemCount 11;
            // firstVisibleItem 5 with 6 visible reaches 11, so the next page is requested with
            // mPageAnchor.
            if ((firstVisibleItem + visibleItemCount) >= totalItemCount
                    && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount()
                    + mListView.getFooterViewsCount()
                    && mAdapter.getCount() > 0) {

                mHandler.listBuildingForRent(minimumArea, maximumArea, lowestPrice, highestPrice,
                        mPageAnchor, mActionType, userId, buildingId, projectId, mCategoryId, houseResourceType);
            }
        }
    }

    //筛选框控件点击事件
    private MildClickListener mMildClickListener = new MildClickListener() {
        // Handles the project bar, the filter bar, the filter popup's submit button and the
        // publish entry.
        @Override
        public void onMildClick(View v) {

            switch (v.getId()) {
                case R.id.project_filter_container:
                    // The picker and its popup are built once; the popup height fills the screen
                    // below the divider, e.g. display height 1920 with the divider top at 400 and
                    // 2 px tall gives 1518.
                    if (mSectionSelectView == null) {
                        mSectionSelectView = new SectionSelectView(getActivity());
                        mSectionSelectView.setRefreshSectionListener(mRefreshSectionListener);

                        FrameLayout parent = new FrameLayout(getContext());
                        parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        parent.addView(mSectionSelectView.getRecyclerView());

                        int[] location = new int[2];
                        mDivider.getLocationOnScreen(location);
                        int height = WidgetUtils.displayHeight(getContext()) - location[1] - mDivider.getHeight();
                        mSectionSelectView.setHeight(height);
                        mSectionSelectView.setIsWrapContent(true);

                        mPopupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
                        mPopupWindow.setTouchable(true);
                        mPopupWindow.setOutsideTouchable(true);
                        mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
                        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        mPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
                        // Closing the popup by any route, including an outside tap, runs collapse
                        // to reset the project label.
                        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                collapse();
                            }
                        });

                        parent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
                        parent.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View view) {
                                collapse();
                            }
                        });
                    }

                    // Tapping the bar while open closes it; otherwise the section list is rebuilt
                    // from the current projects each time, so entries that arrived after the last
                    // opening show up, and the selected position is reset to 0.
                    if (mSectionSelectView.isExpand()) {
                        collapse();
                    } else {
                        mSectionSelectView.clear();
                        BuildingSectionList buildingSectionList = EnterpriseUtil.createSectionListRank(getActivity());
                        buildingSectionList.dtoList = projects;
                        buildingSectionList.currentSelectedPosition = 0;
                        mSectionSelectView.addSectionList(buildingSectionList);
                        expand();
                    }

                    break;

                case R.id.filter_container:
                    // The filter popup and its inputs are built on first use; the submit branch
                    // reads the input fields set here, so it depends on this having run.
                    if (mFilterPopupWindow == null) {
                        LinearLayout parent = new LinearLayout(getContext());
                        parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        View contentView = View.inflate(getContext(), R.layout.popup_project_filter, null);
                        // The price range block is shown only when the rent-amount flag is TRUE.
                        contentView.findViewById(R.id.amount_filter_container).setVisibility(mRentAmountFlag == (TrueOrFalseFlag.TRUE.getCode()) ? View.VISIBLE : View.GONE);

                        etMinimumArea = (EditText) contentView.findViewById(R.id.et_minimum_area);
                        etMaximumArea = (EditText) contentView.findViewById(R.id.et_maximum_area);
                        etLowestPrice = (EditText) contentView.findViewById(R.id.et_lowest_price);
                        etHighestPrice = (EditText) contentView.findViewById(R.id.et_highest_price);
                        tvAmountUnit = (TextView) contentView.findViewById(R.id.tv_amount_unit);
                        tvAmountUnit.setText(mRentAmountUnit);
                        cbRent = (CheckBox) contentView.findViewById(R.id.cb_rent);
                        cbSell = (CheckBox) contentView.findViewById(R.id.cb_sell);

                        TextView tvReset = (TextView) contentView.findViewById(R.id.tv_reset);
                        TextView tvSubmit = (TextView) contentView.findViewById(R.id.tv_submit);

                        etMinimumArea.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                etMinimumArea.setGravity(Gravity.CENTER);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                        etMaximumArea.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                        etLowestPrice.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        etHighestPrice.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                        // Reset only clears the inputs, the check boxes and the type filter
                        // string; the numeric filter fields keep their values and nothing is
                        // reloaded until submit is pressed.
                        tvReset.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                etMinimumArea.setText("");
                                etMaximumArea.setText("");
                                etLowestPrice.setText("");
                                etHighestPrice.setText("");
                                if (cbRent.isChecked()) {
                                    cbRent.setChecked(false);
                                }
                                if (cbSell.isChecked()) {
                                    cbSell.setChecked(false);
                                }
                                houseResourceType = "";
                            }
                        });

                        // Submit reuses this same listener and is handled by the tv_submit branch.
                        tvSubmit.setOnClickListener(mMildClickListener);
                        parent.addView(contentView);
                        int[] location = new int[2];
                        mDivider.getLocationOnScreen(location);
                        // Same height rule as the project picker: the space from below the divider
                        // to the bottom of the display.
                        int height = WidgetUtils.displayHeight(getContext()) - location[1] - mDivider.getHeight();
                        mFilterPopupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
                        mFilterPopupWindow.setTouchable(true);
                        mFilterPopupWindow.setOutsideTouchable(true);
                        mFilterPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
                        mFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));

                        parent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
                        // Tapping the dimmed area below the filter form closes it and puts the
                        // filter label back to grey.
                        parent.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                mFilterPopupWindow.dismiss();
                                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
                                mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                mTvFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_gray_dark));
                            }
                        });

                    }
                    // Opens the filter only when it is not already on screen; repeated taps while
                    // it shows change nothing here.
                    if (mFilterPopupWindow != null && !mFilterPopupWindow.isShowing()) {
                        mFilterPopupWindow.showAsDropDown(mDivider);
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey);
                        drawable.mutate();
                        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
                        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        mTvFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
                    }
                    //筛选框dismiss事件
                    mFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        // Resets the filter label to the grey folded look whenever the popup
                        // closes; this listener is set again on every filter-bar tap.
                        @Override
                        public void onDismiss() {
                            mFilterPopupWindow.dismiss();
                            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
                            mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            mTvFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_gray_dark));
                        }
                    });
                    break;

                case R.id.tv_submit:
                    //获取输入最小值
                    String minimumAreaStr = etMinimumArea.getText().toString().trim();
                    // Input that Utils.isNullString accepts becomes null, meaning no bound on that
                    // side; otherwise the trimmed text is parsed as a BigDecimal.
                    if (Utils.isNullString(minimumAreaStr)) {
                        minimumArea = null;
                    } else {
                        minimumArea = new BigDecimal(minimumAreaStr);
                    }
                    //获得输入最大值
                    String maximumAreaStr = etMaximumArea.getText().toString().trim();
                    if (Utils.isNullString(maximumAreaStr)) {
                        maximumArea = null;
                    } else {
                        maximumArea = new BigDecimal(maximumAreaStr);
                    }
                    //若只输入了最大值，最小值输入框自动填0
                    if (minimumArea == null && maximumArea != null) {
                        // Only the field shows 0; minimumArea itself stays null, so the request
                        // carries just the upper bound. Example: min left empty and max 200 send
                        // min null and max 200, while the field now reads 0.
                        etMinimumArea.setText("0");
                    }
                    String lowestPriceStr = etLowestPrice.getText().toString().trim();
                    if (Utils.isNullString(lowestPriceStr)) {
                        lowestPrice = null;
                    } else {
                        lowestPrice = new BigDecimal(lowestPriceStr);
                    }

                    String highestPriceStr = etHighestPrice.getText().toString().trim();
                    if (Utils.isNullString(highestPriceStr)) {
                        highestPrice = null;
                    } else {
                        highestPrice = new BigDecimal(highestPriceStr);
                    }
                    if (lowestPrice == null && highestPrice != null) {
                        // Same rule for price: a lone upper price puts 0 in the lower field but
                        // sends lowestPrice as null.
                        etLowestPrice.setText("0");
                    }

                    //房源类型
                    if (cbRent.isChecked() && !cbSell.isChecked()) {
                        // The type filter is sent as a JSON array of codes: one code for rent only
                        // or sell only, both codes when both boxes are checked, and an empty
                        // string when neither is.
                        houseResourceType = "[\"" + HouseResourceType.RENT_HOUSE.getCode() + "\"]";
                    } else if (!cbRent.isChecked() && cbSell.isChecked()) {
                        houseResourceType = "[\"" + HouseResourceType.SELL_HOUSE.getCode() + "\"]";
                    } else if (cbRent.isChecked() && cbSell.isChecked()) {
                        houseResourceType = "[\"" + HouseResourceType.RENT_HOUSE.getCode() + "\",\"" + HouseResourceType.SELL_HOUSE.getCode() + "\"]";
                    } else {
                        houseResourceType = "";
                    }

                    // Dismissing first runs the dismiss listener, which greys the label; the
                    // tinting below comes after it, so the label ends in the theme colour to show
                    // that a filter was applied.
                    if (mFilterPopupWindow != null && mFilterPopupWindow.isShowing()) {
                        mFilterPopupWindow.dismiss();
                    }

                    //修改mTvFilter的小图标样式
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
                    drawable.mutate();
                    drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
                    mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    mTvFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
                    mPageAnchor = null;
                    //重新从网络加载数据
                    mDTOs.clear();
                    // Resetting the anchor and clearing the rows restarts paging from the first
                    // page with the new filters.
                    mAdapter.notifyDataSetChanged();
                    mHandler.listBuildingForRent(minimumArea, maximumArea, lowestPrice, highestPrice,
                            mPageAnchor, mActionType, userId, buildingId, projectId, mCategoryId, houseResourceType);
                    break;
                case R.id.publish_lease_info_container:
                    // Opens the publish screen with the same amount, area-search and category
                    // settings used for this list.
                    PublishLeaseInfoActivity.actionActivity(getContext(), mRentAmountFlag, mAreaSearchFlag, mCategoryId);
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * Runs when a picker entry is chosen: it closes the picker, maps the entry to the query fields
     * and reloads from the first page, keeping the area, price and type filters as they are.
     */
    private SectionSelectView.RefreshSectionListener<BriefLeaseProjectDTO> mRefreshSectionListener = new SectionSelectView.RefreshSectionListener<BriefLeaseProjectDTO>() {
        @Override
        public void refresh(BriefLeaseProjectDTO dto, BriefLeaseProjectDTO preDto) {
            collapse();

            // The "全部" entry clears both the user and project filters and restores the default bar
            // label.
            if ("全部".equals(dto.getProjectName())) {
                userId = null;
                projectId = null;
                mTvProject.setText("项目");
                userId = null;
            } else if ("我发布的".equals(dto.getProjectName())) {
                // The "我发布的" entry filters by the cached current user's id instead of a project.
                userId = UserCacheSupport.get(getContext()).getId();
                mTvProject.setText("我发布的");
                projectId = null;
            } else {
                // Any other entry filters by its project id and shows its name on the bar.
                projectId = dto.getProjectId();
                mTvProject.setText(dto.getProjectName());
                userId = null;
            }

            mPageAnchor = null;
            mDTOs.clear();
            mAdapter.notifyDataSetChanged();
            mHandler.listBuildingForRent(minimumArea, maximumArea, lowestPrice, highestPrice,
                    mPageAnchor, mActionType, userId, buildingId, projectId, mCategoryId, houseResourceType);
        }
    };

    /**
     * Applies changes announced by other screens to the rows already loaded; nothing happens while
     * the list is empty.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.taltevo.android.fcvcpark.localaction.sync_rent_list")) {
                String json = intent.getStringExtra("json");
                // Absent extras mean an edit: isEdit defaults to true and isRemove to false.
                boolean isEdit = intent.getBooleanExtra("isEdit", true);
                boolean isRemove = intent.getBooleanExtra("isRemove", false);
                BuildingForRentDTO dto = GsonHelper.fromJson(json, BuildingForRentDTO.class);

                if (CollectionUtils.isNotEmpty(mDTOs)) {
                    if (isEdit) {
                        int size = mDTOs.size();
                        for (int i = 0; i < size; i++) {
                            // An edit replaces, in place, every loaded row whose id matches the
                            // incoming one.
                            if (mDTOs.get(i).getId().equals(dto.getId())) {
                                mDTOs.set(i, dto);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (isRemove) {
                            // A removal asks the server again with the current filters and anchor
                            // rather than deleting the row locally.
                            mHandler.listBuildingForRent(minimumArea, maximumArea, lowestPrice, highestPrice,
                                    mPageAnchor, mActionType, userId, buildingId, projectId, mCategoryId, houseResourceType);
                        } else {
                            // Otherwise the new listing is put at the top of the list.
                            mDTOs.add(0, dto);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    };


    /**
     * 重新尝试加载数据
     */
    @Override
    public void onUiSceneRetry() {
        // Retry from the failed or empty scene starts over from the first page with the current
        // filters.
        mPageAnchor = null;
        mDTOs.clear();
        mAdapter.notifyDataSetChanged();
        mHandler.listBuildingForRent(minimumArea, maximumArea, lowestPrice, highestPrice,
                mPageAnchor, mActionType, userId, buildingId, projectId, mCategoryId, houseResourceType);
    }
}
