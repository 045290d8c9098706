/*
 * Lets the user pick one department, or several, from the organization tree and hands the choice
 * back to the calling screen. actionActivityForResult puts the options in extras and any
 * pre-chosen items in a static ListUtils field. Startup reads these, builds the views and requests
 * the member tree. The response is cached on a background thread, and the list is then rebuilt on
 * the UI thread starting from a single root crumb. Moving into a department pushes a crumb onto
 * pathList, and finish() pops one. The result goes back through ListUtils.selectedStaticList
 * together with RESULT_OK.
 */
package com.taltevo.android.oa.contacts.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.OAContactsCache;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.OAContactsConstants;
import com.taltevo.android.oa.contacts.adapter.OAContactsDepartmentSelectAdapter;
import com.taltevo.android.oa.contacts.adapter.OAContactsLevelAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsDepartmentSelectItem;
import com.taltevo.android.oa.contacts.bean.OAContactsLevelPath;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.rest.FetchOrganizationMemberTreeRequest;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.contacts.view.OAContactsMultiSelectBottom;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeCommand;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeResponse;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeRestResponse;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.neworganization.OrganizationMemberTreeDataType;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class OAContactsDepartmentSelectActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {
    public BaseToolbar mBaseToolbar;
    public RecyclerView mRvLevel;
    public RecyclerView mRvDepartments;
    public LinearLayout mllSearchBar;
    public LinearLayout mllLevel;
    public LinearLayout mllParentContainer;
    public FrameLayout mFlContainer;
    public LinearLayout mllContainer;

    public OAContactsLevelAdapter mLevelAdapter;
    /**
     * The field default is replaced by the "organizationId" extra whenever the intent carries
     * extras.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public UiProgress mProgress;
    /**
     * Breadcrumb stack. After each tree load it is reset to one root entry, and a size of exactly
     * 1 is how the list code recognises the top level.
     */
    public List<OAContactsLevelPath> pathList = new ArrayList<>();      //层级

    //当前所在部门id
    public long mDepartmentId = WorkbenchHelper.getOrgId();
    public long mAppId;
    /**
     * With 1, tapping a row returns that row at once. With 2, taps toggle rows and the
     * multi-select bottom bar is shown.
     */
    public int mSelectType;
    /**
     * Integer.MAX_VALUE, the default when no extra is given, means no limit and also hides the
     * count subtitle.
     */
    public int mMaxCount;
    public OAContactsDepartmentSelectAdapter mDepartmentAdapter;
    public OAContactsMultiSelectBottom multiSelectBottom;

    //当前列表所有集合
    public List<OAContactsDepartmentSelectItem> list;

    //保存选中的部门
    public List<OAContactsDepartmentSelectItem> mSelectedList = new ArrayList<>();

    //保存不能编辑的部门
    public List<OAContactsDepartmentSelectItem> mUnEditList = new ArrayList<>();

    //保存不能编辑且选中的部门
    public List<OAContactsDepartmentSelectItem> mSelectedUnEditList = new ArrayList<>();

    /**
     * True when mode is 1, or when any pre-chosen item has status 1, because initPreprocessList
     * runs after the mode is read and can only turn this on. It decides whether non-editable items
     * join the review list and whether status-3 items are added to the result.
     */
    public boolean allowIsEmpty;

    //========================以下是网络接口的id=============================
    public static final int FETCH_ORGANIZATION_MEMBER_TREE = 1;//实时获取当前组织所有成员及子部门
    public static final int GET_RELEVANT_CONTACT_INFO_REQUEST = 2;//获取当前用户相关的私密信息


    /**
     * The pre-chosen items are not put in the bundle. They go through ListUtils.getItemTypeList(1,
     * ...) into the static contactsDepartmentStaticList, and parseArgument reads that field back.
     * No "department_id" extra is put here, so the starting department falls back to the
     * organization id.
     */
    public static void actionActivityForResult(Activity activity, OAContactsSelectParamenter paramenter) {
        Intent intent = new Intent(activity, OAContactsDepartmentSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", paramenter.getOrganizationId());
        bundle.putLong("appId", paramenter.getAppId());
        bundle.putInt("oa_contacts_select_type", paramenter.getSelectType());
        ListUtils.contactsDepartmentStaticList =
                ListUtils.getOAContactsDepartmentSelectItem(ListUtils.getItemTypeList(1, paramenter.getPreprocessList()));
        bundle.putInt("max_limit_count", paramenter.getMaxSelectNum());
        bundle.putInt("mode", paramenter.getMode());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, paramenter.getRequestCode());
    }

    /**
     * Nothing here runs when the intent has no extras: the field defaults stay and no pre-chosen
     * items are loaded.
     */
    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mAppId = bundle.getLong("appId", 0L);
            mDepartmentId = bundle.getLong("department_id", mOrganizationId);
            mSelectType = bundle.getInt("oa_contacts_select_type", 1);
            mMaxCount = bundle.getInt("max_limit_count",Integer.MAX_VALUE);
            int mode=bundle.getInt("mode",0);
            allowIsEmpty = mode==1?true:false;
            initPreprocessList(ListUtils.contactsDepartmentStaticList);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_department_select);
        initialize();
    }

    /**
     * The order matters. initView reads mSelectType and allowIsEmpty to build the adapter and
     * bottom bar, the listeners need those views, and initData calls mProgress.loading(), which
     * exists only after initView.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        fetchOrganizationMemberTreeRequest();   //实时获取当前组织所有成员及子部门
        getCurrentContactRealInfo();
    }

    private void initListener() {
        // Tapping a crumb drops every crumb after it and shows that department. For example, with
        // crumbs [root, A, B], tapping position 0 clears sublist(1, 3), leaving [root], so the
        // top-level rows are shown. Tapping the last crumb does nothing.
        mLevelAdapter.setOnItemClickListener((path, position) -> {
            List<OAContactsLevelPath> paths = mLevelAdapter.getList();
            int itemCount = paths.size();
            //选择相同的层级不进行操作
            if (position == (itemCount - 1)) {
                return;
            }

            mDepartmentId = path.getId();
            if (itemCount > position + 1) {
                paths.subList(position + 1, itemCount).clear();
            }
            initOAContactsMultiPleItem();
        });
        mDepartmentAdapter.setOnItemClikcListern(new OAContactsDepartmentSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OAContactsDepartmentSelectItem selectItem, int position) {
                // The status toggles so that 1 becomes 0 and any other value, such as 0, becomes
                // 1. The selection list and the row checkmarks are then brought in line.
                if (mSelectType == 2) {
                    int selectedStatus = selectItem.getSelectedStatus() == 1 ? 0 : 1;
                    selectItem.setSelectedStatus(selectedStatus);
                    //多选
                    updateSelectedList(selectItem, selectedStatus != 0);
                    notifySelectedData();
                } else if (mSelectType == 1) {
                    mSelectedList.clear();
                    mSelectedList.add(selectItem);
                    ListUtils.selectedStaticList=ListUtils.getSelectedListByDepartment(mSelectedList);
                    setResult();
                }
            }

            @Override
            public void onNextClick(OAContactsDepartmentSelectItem selectItem,  int position) {
                // Drilling down pushes a crumb for the child department and makes it the current
                // department before the list is rebuilt.
                OrganizationDTO itemorg = selectItem.getOrganizationDTO();
                //下一层级
                pathList.add(new OAContactsLevelPath(itemorg.getId(), 1, itemorg.getName()));
                mDepartmentId = itemorg.getId();
                initOAContactsMultiPleItem();
            }


        });
        // The bar exists only for select type 2, so these callbacks are never registered in
        // single-select mode.
        if (multiSelectBottom != null) {
            multiSelectBottom.setOnMoreClickListener(new OAContactsMultiSelectBottom.OnMoreClickListener() {
                @Override
                public void onMoreClick() {
                    // When allowIsEmpty is set, the review screen also gets the non-editable
                    // items, placed first. The 10001 branch of onActivityResult strips them out
                    // again afterwards.
                    List<OAContactsDepartmentSelectItem> selectedItems=new ArrayList<>();
                    if(allowIsEmpty){
                        selectedItems.addAll(mUnEditList);
                    }
                    selectedItems.addAll(mSelectedList);
                    ListUtils.selectedStaticList = ListUtils.getSelectedListByDepartment(selectedItems);
                    OAContactsSelectedActivity.actionActivityForResult(OAContactsDepartmentSelectActivity.this, mOrganizationId, 10001);

                }

                @Override
                public void onSureClick() {
                    // Going over the limit only shows a toast and keeps the screen open. Otherwise
                    // the selection is converted and returned.
                    if(mSelectedList.size()>mMaxCount){
                        ToastManager.show(OAContactsDepartmentSelectActivity.this, String.format("最多可选%1$d人",mMaxCount));
                    }else{
                        List<OAContactsSelected> selectedItems=ListUtils.getSelectedListByDepartment(mSelectedList);
                        ListUtils.selectedStaticList = selectedItems;
                        setResult();
                    }

                }

                @Override
                public void onDeleteClick(int position) {
                    // Removes the entry at that position in mSelectedList, then refreshes the row
                    // checkmarks and the bar.
                    mSelectedList.remove(position);
                    notifySelectedData();
                }
            });
        }
        mllSearchBar.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The search screen receives the current selection and the non-editable items as
                // search items, plus the same limit and select type. Its result comes back under
                // request code 10002.
                List<OAContactsSearchItem> selectedItems = ListUtils.
                        getSearchListByDepartmentSelectItem(mSelectedList,mSelectType);
                List<OAContactsSearchItem> unEditItems = ListUtils.
                        getSearchListByDepartmentSelectItem(mUnEditList,mSelectType);
                OAContactsSearchParamenter paramenter = new OAContactsSearchParamenter();
                paramenter.setOrganizationId(mOrganizationId);
                paramenter.setAppId(mAppId);
                paramenter.setSelectType(mSelectType);
                paramenter.setSearchType(2);
                paramenter.setPreprocessList(selectedItems);
                paramenter.setUnEditList(unEditItems);
                paramenter.setMaxSelectNum(mMaxCount);
                paramenter.setRequestCode(10002);
                OAContactsSearchActivity.actionActivityForResult(OAContactsDepartmentSelectActivity.this,
                        paramenter);
            }
        });
    }

    //初始化当前所有成员item
    private void initOAContactsMultiPleItem() {
        // The query for id 1 gives the entry shown as the type-1 row at the top level. The second
        // query gives the department now being viewed.
        OrganizationDTO organizationDTO = OAOrganizationCache.query(OAContactsDepartmentSelectActivity.this, mOrganizationId, 1);
        OrganizationDTO dto = OAOrganizationCache.query(OAContactsDepartmentSelectActivity.this, mOrganizationId, mDepartmentId);
        // If the department is not cached yet, for example before the background caching has
        // finished, the list, crumbs and title keep their previous state.
        if (dto == null) {
            return;
        }
        List<OrganizationDTO> organizationDTOS = dto.getChildrens();
        //当前列表所有集合
        list = new ArrayList<>();
        //是不是顶级
        boolean isTop = pathList != null && pathList.size() == 1;
        mllLevel.setVisibility(isTop ? View.GONE : View.VISIBLE);
        if (isTop) {
            //全公司
            if (organizationDTO != null) {
                OAContactsDepartmentSelectItem oaContactsDepartmentSelectItem = new OAContactsDepartmentSelectItem(organizationDTO);
                oaContactsDepartmentSelectItem.setType(1);
                list.add(oaContactsDepartmentSelectItem);
            }

            //当前公司
            list.add(new OAContactsDepartmentSelectItem(dto));
        } else if (organizationDTOS != null && !organizationDTOS.isEmpty()) {
            List<OAContactsDepartmentSelectItem> oaContactsDepartmentSelectItems = ListUtils.getOAContactsDepartmentSelectItems(organizationDTOS);
            list.addAll(oaContactsDepartmentSelectItems);
        }

        mDepartmentAdapter.setList(list);
        mLevelAdapter.setList(pathList);
        String departmentName = dto.getName() == null ? "" : dto.getName();
        // The title is "选择部门" at the top level. Deeper levels use "选择" plus the department name,
        // or an empty name when it is null.
        String title = "选择" + (isTop ? "部门" : departmentName);
        mBaseToolbar.setTitle(title);
        // Newly built rows start without any selection state, so they are synced against the
        // stored selections here.
        notifySelectedData();
    }

    private void initToolbar() {
        mBaseToolbar = new BaseToolbar(this);
        // The toolbar view is inflated into the outer container, with a transparent background.
        mBaseToolbar.getView(mllParentContainer);
        mBaseToolbar.setTitle("选择部门");
        mBaseToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
    }

    @SuppressLint("RestrictedApi")
    private void initView() {
        mllParentContainer = (LinearLayout) findViewById(R.id.ll_parent_container);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mllSearchBar = (LinearLayout) findViewById(R.id.ll_search_bar);
        mllLevel = (LinearLayout) findViewById(R.id.ll_level);
        mRvLevel = (RecyclerView) findViewById(R.id.rv_level);
        mRvDepartments = (RecyclerView) findViewById(R.id.rv_departments);
        initToolbar();

        //层级
        mLevelAdapter = new OAContactsLevelAdapter();
        LinearLayoutManager levelLinearLayoutManager = new LinearLayoutManager(this);
        levelLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvLevel.setLayoutManager(levelLinearLayoutManager);
        mRvLevel.setAdapter(mLevelAdapter);

        //公司，部门
        mRvDepartments.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the select type at construction, so mSelectType must be parsed before
        // this method runs.
        mDepartmentAdapter = new OAContactsDepartmentSelectAdapter(mSelectType);
        mRvDepartments.setAdapter(mDepartmentAdapter);
        if (mSelectType == 2) {
            multiSelectBottom = new OAContactsMultiSelectBottom(this,allowIsEmpty);
            View view = multiSelectBottom.getView(mllContainer);
            mllContainer.addView(view);
        }

        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mllContainer);
    }

    //将已选和不可编辑部门的选中状态同步到当前列表
    private void notifySelectedData() {
        //处理数据
        if (multiSelectBottom != null) {
            multiSelectBottom.setListDepartment(mSelectedList, mUnEditList);
            setTitleBySelectSize();
        }
        List<OAContactsDepartmentSelectItem> dataList = mDepartmentAdapter.getList();
        // Non-editable items go in first, so indexOf finds them before any equal selected item,
        // and their status wins. For example, a row pre-loaded with status 3 keeps status 3. Rows
        // matching neither list are reset to 0.
        List<OAContactsDepartmentSelectItem> staticList = new ArrayList<>();
        if(mUnEditList!=null&&!mUnEditList.isEmpty()){
            staticList.addAll(mUnEditList);
        }
        if(mSelectedList!=null&&!mSelectedList.isEmpty()){
            staticList.addAll(mSelectedList);
        }
        if(dataList!=null&&!dataList.isEmpty()){
            for (OAContactsDepartmentSelectItem item : dataList) {
                if(!staticList.isEmpty()){
                    int index = staticList.indexOf(item);
                    if(index>-1){
                        OAContactsDepartmentSelectItem selectItem = staticList.get(index);
                        item.setSelectedStatus(selectItem.getSelectedStatus());
                    } else {
                        item.setSelectedStatus(0);
                    }
                }else{
                    item.setSelectedStatus(0);
                }
            }
            // The adapter is refreshed only when it holds rows.
            mDepartmentAdapter.notifyDataSetChanged();
        }

    }

    //=====================以下是网络请求=============================


    /**
     * 实时获取当前组织所有成员及子部门
     */
    private void fetchOrganizationMemberTreeRequest() {
        // Only the ORGANIZATION data type is requested. toCacheOrganizationMemberTree caches the
        // tree only when the command's member flag equals 1, so the value of this constant decides
        // whether anything gets cached.
        mProgress.loading();
        FetchOrganizationMemberTreeCommand command = new FetchOrganizationMemberTreeCommand();
        command.setTopOrganizationId(mOrganizationId);
        command.setAppId(mAppId);
        command.setFetchMemberFlag(OAContactsConstants.GET_ORAGANIZATION_MEMEBER_DTO);
        List<String> dataTypes = new ArrayList<String>();
        dataTypes.add(OrganizationMemberTreeDataType.ORGANIZATION.getCode());
        command.setDataTypes(dataTypes);
        FetchOrganizationMemberTreeRequest request = new FetchOrganizationMemberTreeRequest(this, command);
        request.setRestCallback(this);
        request.setId(FETCH_ORGANIZATION_MEMBER_TREE);
        executeRequest(request.call());
    }

    /**
     * 获取当前用户相关的私密信息
     */
    public void getCurrentContactRealInfo() {
        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        cmd.setOrganizationId(mOrganizationId);
        // The result is used only to draw a watermark over the department list.
        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(ModuleApplication.getContext(), cmd);
        request.setId(GET_RELEVANT_CONTACT_INFO_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results with request codes 10001 or 10002 are handled here. Everything
        // else goes to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                List<OAContactsSelected> seleteds = ListUtils.selectedStaticList;
                if (seleteds != null) {
                    // When allowIsEmpty is set, the non-editable items that onMoreClick added in
                    // front are removed, so they never count as user selections. A null static
                    // list means the selection was cleared.
                    mSelectedList = ListUtils.getOAContactsDepartmentSelectItem(seleteds, 1);
                    if (allowIsEmpty) {
                        mSelectedList.removeAll(mUnEditList);
                    }
                } else {
                    mSelectedList = new ArrayList<>();
                }

                notifySelectedData();
                return;
            } else if (requestCode == 10002) {
                // The search screen returns its choice through contactsSearchStaticList. In
                // single-select mode, that choice closes this screen straight away with the same
                // result.
                List<OAContactsSearchItem> seleteds = ListUtils.contactsSearchStaticList;
                if (seleteds != null) {
                    mSelectedList =ListUtils.
                            getDepartmentSelectItemBySearchList(seleteds);
                } else {
                    mSelectedList = new ArrayList<>();
                }
                if(mSelectType == 1){
                    ListUtils.selectedStaticList=ListUtils.getSelectedListByDepartment(mSelectedList);
                    setResult();
                } else{
                    notifySelectedData();
                }
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The success page is set as soon as the response arrives, before background caching
        // finishes, so the list can stay empty briefly. Every response is reported as handled by
        // returning true.
        if (response instanceof FetchOrganizationMemberTreeRestResponse) {
            FetchOrganizationMemberTreeCommand command = (FetchOrganizationMemberTreeCommand) request.getCommand();
            toCacheOrganizationMemberTree(((FetchOrganizationMemberTreeRestResponse) response).getResponse(), command);
            mProgress.loadingSuccess();
        } else if (response instanceof UserGetRelevantContactInfoRestResponse) {
            SceneContactV2DTO sceneContactV2DTO = ((UserGetRelevantContactInfoRestResponse) response).getResponse();
            if (sceneContactV2DTO != null) {
                // 将数据传给水印方法生成水印
                String waterMarkText = ContactHelper.parseWaterMarkText(sceneContactV2DTO);
                ContactHelper.setWaterMarkText(waterMarkText, mRvDepartments);
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Only a failed tree request shows the error page. A failed contact-info request just
        // leaves out the watermark.
        switch (request.getId()) {
            case FETCH_ORGANIZATION_MEMBER_TREE:
                mProgress.error();
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A QUIT state on the tree request shows the network-blocked page. Its retry re-sends
            // the same request.
            case QUIT:
                switch (request.getId()) {
                    case FETCH_ORGANIZATION_MEMBER_TREE:
                        mProgress.networkblocked();
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void todoAfterError() {
        // Retrying from the error page repeats the full tree request, which also resets the crumbs
        // once caching completes.
        fetchOrganizationMemberTreeRequest();   //实时获取当前组织所有成员及子部门
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        fetchOrganizationMemberTreeRequest();   //实时获取当前组织所有成员及子部门
    }


    /**
     * 返回
     */
    private void setResult() {
        if (allowIsEmpty&&CollectionUtils.isNotEmpty(mSelectedUnEditList)) {
            List<OAContactsSelected> unEditList = ListUtils.getSelectedListByDepartment(mSelectedUnEditList);
            ListUtils.selectedStaticList.addAll(0,unEditList);
        }

        setResult(RESULT_OK);
        pathList.clear();
        finish();
    }

    /**
     * Null or empty input leaves all three lists unchanged. For example, [A(1), B(3), C(0)] gives
     * selected [A], non-editable [B, C] and selected-non-editable [B], and it sets allowIsEmpty.
     * Null entries are skipped.
     */
    private void initPreprocessList(List<OAContactsDepartmentSelectItem> departmentSelectItems) {
        if (null != departmentSelectItems && !departmentSelectItems.isEmpty()) {
            mUnEditList.clear();
            mSelectedList.clear();
            mSelectedUnEditList.clear();
            for (OAContactsDepartmentSelectItem item : departmentSelectItems) {
                if (item == null) {
                    continue;
                }
                int selectStatus = item.getSelectedStatus();
                //预勾选
                if (selectStatus == 1) {
                    mSelectedList.add(item);
                    allowIsEmpty = true;
                    continue;
                } else if (selectStatus == 3) {
                    mSelectedUnEditList.add(item);
                }
                mUnEditList.add(item);
            }
        }
    }

    /**
     * Matches by equals, so adding an item already present or removing one that is absent changes
     * nothing. The bar and subtitle are refreshed afterwards.
     */
    private void updateSelectedList(OAContactsDepartmentSelectItem item, boolean isSelected) {
        int index = -1;
        if (null != mSelectedList) {
            index = mSelectedList.indexOf(item);
        }
        if (!isSelected && index > -1) {
            mSelectedList.remove(index);
        } else if (isSelected&&index == -1){
            mSelectedList.add(item);
        }
        if (null != multiSelectBottom) {
            multiSelectBottom.setListDepartment(mSelectedList, mUnEditList);
            setTitleBySelectSize();
        }
    }

    /**
     * The subtitle appears only when a limit was given. Its colour changes once the count passes
     * the limit: with a maximum of 3, four selections use sdk_color_016 and three use
     * sdk_color_008.
     */
    private void setTitleBySelectSize() {
        int selectSize = mSelectedList.size();
        if(mMaxCount<Integer.MAX_VALUE){
            mBaseToolbar.setSubtitle(String.format("最多可选%1$d部门，已选%2$d部门",mMaxCount,selectSize));
            if(selectSize>mMaxCount){
                mBaseToolbar.setSubtitleTextColor(ContextCompat.getColor(this, R.color.sdk_color_016));
            }else{
                mBaseToolbar.setSubtitleTextColor(ContextCompat.getColor(this, R.color.sdk_color_008));
            }
        }
    }

    /***
     * 缓存实时组织架构数据
     */
    @SuppressLint("StaticFieldLeak")
    private void toCacheOrganizationMemberTree(FetchOrganizationMemberTreeResponse response, FetchOrganizationMemberTreeCommand cmd) {
        if (null == response) {
            return;
        }
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, OAContactsDepartmentSelectActivity>(OAContactsDepartmentSelectActivity.this) {
            @Override
            public Object doInBackground(OAContactsDepartmentSelectActivity target, Object... params) {
                // Caching happens only when the request asked for member data with flag 1 and a
                // tree came back. Otherwise nothing is updated.
                Byte fetchMemberFlag = cmd.getFetchMemberFlag();
                if (null != fetchMemberFlag && fetchMemberFlag == 1) {
                    OrganizationDTO organizationDTO = response.getOrganizationTree();
                    //所属部门信息
                    OrganizationDTO myDepartmentTree = response.getMyDepartmentTree();
                    response.getMyLabels();
                    response.getLabelGroups();

                    if (null != organizationDTO) {
                        ArrayList<OrganizationDTO> organizations = new ArrayList<>();
                        ArrayList<OrganizationMemberDetailDTO> organizationMemberDetailDTOS = new ArrayList<>();
                        // Flattens the nested tree into one list of departments and one list of
                        // members. These are cached under the tree's own id, along with the user's
                        // own department entry saved under id 1.
                        ListUtils.getOrganizationDTO(organizationDTO, organizations, organizationMemberDetailDTOS);
                        Long organizationId = organizationDTO.getId();
                        //缓存层级数据
                        OAOrganizationCache.updateAll(OAContactsDepartmentSelectActivity.this, organizationId, organizations);
                        //缓存人员数据
                        OAContactsCache.updateAll(OAContactsDepartmentSelectActivity.this, organizationId, organizationMemberDetailDTOS);
                        //存所属部门数据
                        OAOrganizationCache.update(OAContactsDepartmentSelectActivity.this, organizationId, myDepartmentTree, 1);

                        // Changes to views and crumbs must run on the UI thread, so they are
                        // posted through a view. The crumbs restart from a single root entry,
                        // which makes the rebuilt list the top level.
                        mFlContainer.post(() -> {
                            pathList.clear();
                            pathList.add(new OAContactsLevelPath(mOrganizationId, 1, "组织架构"));
                            initOAContactsMultiPleItem();
                        });

                    }
                }
                return null;
            }
        });

    }

    /**
     * Back navigation and finish() first walk up the crumbs. For example, [root, A, B] becomes
     * [root, A] and shows A's children. The screen closes only when one crumb or none is left,
     * which setResult ensures by clearing pathList.
     */
    @Override
    public void finish() {
        if (null != pathList && pathList.size() > 1) {
            pathList.remove(pathList.size() - 1);
            if (!pathList.isEmpty()) {
                mDepartmentId = pathList.get(pathList.size() - 1).getId();
            } else {
                mDepartmentId = mOrganizationId;
            }
            initOAContactsMultiPleItem();
        } else {
            super.finish();
        }
    }

}
