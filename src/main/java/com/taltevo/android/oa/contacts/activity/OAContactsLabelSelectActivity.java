/*
 * Shows the organization's label groups as expandable header rows in a RecyclerView and lets the
 * user pick labels, either one label that returns at once or several collected in a bottom bar.
 * The caller starts it through actionActivityForResult, which passes settings in the intent extras
 * and the preset selection through the static ListUtils.contactsLabelStaticList. onCreate parses
 * arguments before building views, because mSelectType and allowIsEmpty decide the adapter and
 * whether the bottom bar exists. The label tree arrives through onRestComplete and is turned into
 * rows on the main thread. Each row's check state comes from matching it by label id against
 * getStatusList, the presets followed by the editable selection. The picked labels are written to
 * ListUtils.selectedStaticList before finishing with RESULT_OK.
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
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.OAContactsConstants;
import com.taltevo.android.oa.contacts.adapter.OAContactsLabelSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectLabel;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.rest.FetchOrganizationMemberTreeRequest;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.contacts.view.OAContactsMultiSelectBottom;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeCommand;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeResponse;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeRestResponse;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.LabelGroupDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.neworganization.OrganizationMemberTreeDataType;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class OAContactsLabelSelectActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    /**
     * Request ids read back in onRestError and onRestStateChanged; only the tree request's id
     * switches the progress view, while onRestComplete routes by response type instead.
     */
    public static final int FETCH_ORGANIZATION_MEMBER_TREE = 1;//组织架构树
    public static final int GET_RELEVANT_CONTACT_INFO_REQUEST = 2;


    public LinearLayout mllParentContainer;
    public BaseToolbar mBaseToolbar;
    public FrameLayout mFlContainer;
    public LinearLayout mllContainer;
    public RecyclerView mRvList;
    public OAContactsLabelSelectAdapter mAdapter;
    public UiProgress mProgress;
    public OAContactsMultiSelectBottom multiSelectBottom;
    /**
     * Default used when the extras carry no organizationId; parseArgument overrides it otherwise.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * 1 means single select and 2 means multi-select; with any other value item check clicks
     * change nothing and no bottom bar is built.
     */
    public int mSelectType = 1;
    public List<OAContactsSelectLabel> mSelectedList = new ArrayList<>(); //可以编辑选中的数据
    /**
     * Holds every preset whose status is not 1, including the status-3 ones that are also in
     * mSelectedUnEditList, so their states still reach getStatusList.
     */
    public List<OAContactsSelectLabel> mUnEditList = new ArrayList<>(); //不可编辑的数据
    public List<OAContactsSelectLabel> mSelectedUnEditList = new ArrayList<>();//不可编辑选中的数据
    /**
     * Integer.MAX_VALUE means no limit; only a smaller value makes setTitleBySelectSize show the
     * subtitle.
     */
    public int mMaxCount = Integer.MAX_VALUE;
    public long mAppId;
    /**
     * True when mode is 1 or when any preset has status 1; it decides whether presets go to the
     * review screen and whether non-editable presets are prepended to the result.
     */
    public boolean allowIsEmpty;

    /**
     * The preset list goes through a static field rather than the Bundle, so it is set here before
     * the new activity reads it in parseArgument; the caller's request code comes back in its own
     * onActivityResult.
     */
    public static void actionActivityForResult(Activity activity, OAContactsSelectParamenter paramenter) {
        Intent intent = new Intent(activity, OAContactsLabelSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", paramenter.getOrganizationId());
        bundle.putLong("appId", paramenter.getAppId());
        bundle.putInt("oa_contacts_select_type", paramenter.getSelectType());
        bundle.putInt("max_limit_count", paramenter.getMaxSelectNum());
        bundle.putInt("mode", paramenter.getMode());
        ListUtils.contactsLabelStaticList = ListUtils.getOAContactsSelectLabelList(paramenter.getPreprocessList());//赋值数据
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, paramenter.getRequestCode());
    }

    /**
     * Asks for all label groups of the top organization and app (LABEL_GROUP_ALL); the answer
     * comes back through this activity's RestCallback methods under id
     * FETCH_ORGANIZATION_MEMBER_TREE. The retry hooks call it again, so it starts the loading
     * state itself.
     */
    private void fetchOrganizationMemberTreeRequest() {
        mProgress.loading();
        FetchOrganizationMemberTreeCommand command = new FetchOrganizationMemberTreeCommand();
        command.setTopOrganizationId(mOrganizationId);
        command.setAppId(mAppId);
        List<String> dataTypes = new ArrayList<>();
        dataTypes.add(OrganizationMemberTreeDataType.LABEL_GROUP_ALL.getCode());
        command.setDataTypes(dataTypes);
        command.setFetchMemberFlag(OAContactsConstants.GET_ORAGANIZATION_MEMEBER_DTO);

        FetchOrganizationMemberTreeRequest request = new FetchOrganizationMemberTreeRequest(this, command);
        request.setRestCallback(this);
        request.setId(FETCH_ORGANIZATION_MEMBER_TREE);
        executeRequest(request.call());
    }

    /**
     * The tree request and the watermark request run independently; neither waits for the other.
     */
    private void initData() {
        fetchOrganizationMemberTreeRequest();
        getCurrentContactRealInfo();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OAContactsLabelSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OAContactsSelectLabel data) {
                // The clicked row is looked up in the adapter's current list; if it is not found,
                // the click is ignored.
                int position = ListUtils.indexOf(data, mAdapter.getlist());
                if (position < 0) {
                    return;
                }

                int type = data.getType();
                switch (type) {
                    case 1://标题
                        boolean expand = !data.isExpand();
                        data.setExpand(expand);
                        LabelGroupDTO groupDTO = data.getGroupDTO();
                        List<LabelDTO> labels = groupDTO.getLabels();
                        // The group's label count is captured before expanding and is what
                        // collapse passes to removeData after the header, so it has to match the
                        // number of child rows inserted on expand.
                        int size = labels == null ? 0 : labels.size();
                        mAdapter.notifyItemChanged(position);
                        if (expand) {//展开
                            List<OAContactsSelectLabel> labelList = ListUtils.getOAContactsSelectLabel(groupDTO);
                            // Child rows are built fresh on each expand, so their check state is
                            // copied from the presets and current selection; otherwise
                            // re-expanding a group would lose earlier picks.
                            List<OAContactsSelectLabel> statusList = getStatusList();
                            for (OAContactsSelectLabel label : labelList) {
                                int labelPosition = ListUtils.indexOf(label, statusList);
                                if (labelPosition > -1) {
                                    label.setSelectStatus(statusList.get(labelPosition).getSelectStatus());
                                }
                            }
                            // A group with no labels adds no rows, but the header stays marked as
                            // expanded.
                            if (labelList.isEmpty()){
                                return;
                            }

                            mAdapter.addData(labelList, position + 1);
                        } else {
                            mAdapter.removeData(position + 1, size);//收起
                        }
                        break;
                    case 2://item
                        LabelDTO labelDTO = data.getLabelDTO();
                        // A null name gives an empty title; otherwise the name gets a "成员" suffix.
                        // The label's members open in the contacts list screen.
                        String title = labelDTO.getName() == null ? "" : labelDTO.getName() + "成员";
                        List<OrganizationMemberDetailDTO> members = labelDTO.getMembers();
                        OAContactsListActivity.actionActivity(OAContactsLabelSelectActivity.this, mOrganizationId, title, members,false);
                        break;
                }

            }

            @Override
            public void onCheckClick(OAContactsSelectLabel data) {
                int position = ListUtils.indexOf(data, mAdapter.getlist());
                if (position < 0) {
                    return;
                }

                // The new status flips 1 to 0; any other status, including 3, becomes 1.
                boolean selectedBool = data.getSelectStatus() == 1;
                int selectedStatus = (!selectedBool ? 1 : 0);
                int type = data.getType();
                switch (type) {
                    // Header rows ignore check clicks.
                    case 1:

                        break;
                    case 2:
                        // Single select replaces the selection with this one label and returns
                        // straight away, so mMaxCount is never checked here.
                        if (mSelectType == 1) {//单选
                            mSelectedList.clear();
                            mSelectedList.add(data);
                            setResult();
                            return;
                        } else if (mSelectType == 2) {//多选
                            // Multi-select updates the row, mSelectedList, the bottom bar and the
                            // subtitle together so that they stay in step.
                            data.setSelectStatus(selectedStatus);
                            updateSelectedList(selectedStatus != 0, data);
                            mAdapter.notifyItemChanged(position);
                            if (multiSelectBottom != null) {
                                multiSelectBottom.setList(mSelectedList, mSelectedUnEditList);
                                setTitleBySelectSize();
                            }
                        }
                        break;
                }

            }
        });


        // The bottom bar exists only in multi-select mode, so these listeners are registered only
        // then.
        if (multiSelectBottom != null) {
            multiSelectBottom.setOnMoreClickListener(new OAContactsMultiSelectBottom.OnMoreClickListener() {
                @Override
                public void onDeleteClick(int position) {
                    // The bottom bar's position is used directly as an index into mSelectedList;
                    // notifySelectedData then resets the matching row to unchecked.
                    mSelectedList.remove(position);
                    notifySelectedData();
                }

                @Override
                public void onMoreClick() {
                    // Presets are included for the review screen only when allowIsEmpty; request
                    // code 10001 is the one onActivityResult handles.
                    List<OAContactsSelectLabel> list = new ArrayList<>();
                    if (allowIsEmpty) {
                        list.addAll(mUnEditList);
                    }
                    list.addAll(mSelectedList);
                    ListUtils.selectedStaticList = ListUtils.getSelectedListByLabel(list);
                    OAContactsSelectedActivity.actionActivityForResult(OAContactsLabelSelectActivity.this, mOrganizationId, 10001);
                }

                @Override
                public void onSureClick() {
                    // The limit is enforced only on confirm and counts editable selections only;
                    // the list itself may go over it.
                    if (mSelectedList.size() > mMaxCount) {
                        ToastManager.show(OAContactsLabelSelectActivity.this, String.format("最多可选%1$d人", mMaxCount));
                        return;
                    }
                    setResult();
                }
            });
        }
    }

    //初始数据
    private void initPreprocessList(List<OAContactsSelectLabel> preprocessList) {
        // A null or empty preset list leaves the three lists as they are, which is empty on first
        // launch.
        if (preprocessList == null || preprocessList.isEmpty()) {
            return;
        }
        mUnEditList.clear();
        mSelectedList.clear();
        mSelectedUnEditList.clear();
        for (OAContactsSelectLabel label : preprocessList) {
            if (label == null) {
                continue;
            }
            int selectStatus = label.getSelectStatus();
            // Status 1 goes to the editable selection and turns on allowIsEmpty; status 3 goes to
            // both non-editable lists; any other status, such as 0, goes only to mUnEditList.
            if (selectStatus == 1) {
                mSelectedList.add(label);
                allowIsEmpty = true;
            } else {
                if (selectStatus == 3) {//不可编辑状态
                    mSelectedUnEditList.add(label);
                }
                mUnEditList.add(label);
            }
        }
    }

    private void initToolbar() {
        mBaseToolbar = new BaseToolbar(this);
        // Needs mllParentContainer, so initView finds the views before calling this.
        mBaseToolbar.getView(mllParentContainer);
        mBaseToolbar.setTitle("选择标签");
        mBaseToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
    }


    @SuppressLint("RestrictedApi")
    private void initView() {
        mllParentContainer = findViewById(R.id.ll_parent_container);
        mFlContainer = findViewById(R.id.fl_container);
        mllContainer = findViewById(R.id.ll_container);
        mRvList = findViewById(R.id.rv_list);

        initToolbar();

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAContactsLabelSelectAdapter(mSelectType);
        mRvList.setAdapter(mAdapter);

        if (mSelectType == 2) {//多选
            //底部多选
            multiSelectBottom = new OAContactsMultiSelectBottom(this, allowIsEmpty);
            View multiView = multiSelectBottom.getView(mllContainer);
            mllContainer.addView(multiView);
        }

        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mllContainer);
    }

    /**
     * The order matters: arguments set the select type and flags that initView reads, and
     * initListener needs the adapter and bottom bar that initView creates.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    /**
     * Refreshes the bottom bar, then sets each label row's status from getStatusList by label id;
     * header rows are skipped and rows with no match get 0. Example: the status list holds label 7
     * with status 1 and label 9 with status 3, so row 9 becomes 3, row 7 becomes 1 and row 8
     * becomes 0.
     */
    private void notifySelectedData() {
        if (multiSelectBottom != null) {
            multiSelectBottom.setList(mSelectedList, mSelectedUnEditList);
            setTitleBySelectSize();
        }

        List<OAContactsSelectLabel> list = mAdapter.getlist();
        if (list == null || list.isEmpty()) {
            return;
        }

        List<OAContactsSelectLabel> statusList = getStatusList();
        for (OAContactsSelectLabel label : list) {
            if (label.getType() != 2) {
                continue;
            }

            Long id = label.getLabelDTO().getId();
            if (statusList.isEmpty()){
                label.setSelectStatus(0);
                continue;
            }

            // The scan stops at the first id match, so when an id sits in both lists the preset's
            // status wins; 0 is set only after the last entry fails to match.
            for (int i = 0; i < statusList.size(); i++) {
                OAContactsSelectLabel statusLabel = statusList.get(i);
                if (id.equals(statusLabel.getLabelDTO().getId())) {
                    label.setSelectStatus(statusLabel.getSelectStatus());
                    break;
                } else if (i == statusList.size() - 1) {
                    label.setSelectStatus(0);
                }
            }
        }

        mAdapter.notifyDataSetChanged();

    }

    /**
     * Without extras the defaults stay: current organization, single select, no limit, and no
     * presets.
     */
    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mSelectType = bundle.getInt("oa_contacts_select_type", 1);
            mMaxCount = bundle.getInt("max_limit_count", Integer.MAX_VALUE);
            mAppId = bundle.getLong("appId", mAppId);
            int mode = bundle.getInt("mode", 0);
            // initPreprocessList runs after this and may also set allowIsEmpty to true, never back
            // to false.
            allowIsEmpty = 1 == mode;
            initPreprocessList(ListUtils.contactsLabelStaticList);

        }
    }

    //回传选中数据
    private void setResult() {
        // The result is the editable selection, with non-editable presets put in front when
        // allowIsEmpty; for example, selected [A, B] and non-editable [X] give [X, A, B].
        ListUtils.selectedStaticList = ListUtils.getSelectedListByLabel(mSelectedList);
        if (allowIsEmpty && CollectionUtils.isNotEmpty(mSelectedUnEditList)){
            List<OAContactsSelected> selectedListByLabel = ListUtils.getSelectedListByLabel(mSelectedUnEditList);
            ListUtils.selectedStaticList.addAll(0,selectedListByLabel);
        }
        setResult(RESULT_OK);
        finish();
    }

    private void setTitleBySelectSize() {
        int selectedSize = mSelectedList.size();
        if (mMaxCount < Integer.MAX_VALUE) {
            mBaseToolbar.setSubtitle(String.format("最多可选%1$d标签，已选%2$d标签", mMaxCount, selectedSize));
            // Going over the limit only changes the subtitle color; onSureClick is what blocks it.
            if (selectedSize > mMaxCount){
                mBaseToolbar.setSubtitleTextColor(ContextCompat.getColor(this,R.color.sdk_color_016));
            }else {
                mBaseToolbar.setSubtitleTextColor(ContextCompat.getColor(this,R.color.sdk_color_008));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_label_select);
        initialize();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Both retries fetch only the label tree, not the watermark info.
        fetchOrganizationMemberTreeRequest();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        fetchOrganizationMemberTreeRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10001 matches the request code used in onMoreClick.
        if (Activity.RESULT_OK == resultCode && requestCode == 10001) {
            List<OAContactsSelected> selectedStaticList = ListUtils.selectedStaticList;
            if (selectedStaticList != null) {
                // The review screen's result fully replaces the editable selection; each label keeps
                // its status and the presets shown beside it stay out. A missing list is treated
                // as an empty selection.
                mSelectedList = ListUtils.getOAContactsSelectLabelList(selectedStaticList);
                if (allowIsEmpty) {
                    mSelectedList.removeAll(mUnEditList);
                }
            } else {
                mSelectedList = new ArrayList<>();
            }
            notifySelectedData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void toCacheOrganizationMemberTree(FetchOrganizationMemberTreeResponse response, FetchOrganizationMemberTreeCommand command) {
        if (response == null) {
            return;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {
            @Override
            public Object doInBackground(Object param, Object... args) {
                List<LabelGroupDTO> labelGroups = response.getLabelGroups();
                if (labelGroups != null) {
                    mFlContainer.post(() -> {
                        List<OAContactsSelectLabel> list = ListUtils.getOAContactsSelectLabel(labelGroups);
                        mAdapter.setList(list);
                        // Runs after setList so that the new rows receive the current selection
                        // states.
                        notifySelectedData();
                    });
                }
                return null;
            }
        });
    }

    /**
     * unSelectedBool is true when the label should become selected. Matching is by label id: a
     * select adds data only when no entry has that id, and a deselect removes the entry found, so
     * there are no duplicates. Non-label rows are ignored.
     */
    private void updateSelectedList(boolean unSelectedBool, OAContactsSelectLabel data) {
        if (data.getType() != 2) {
            return;
        }

        int position = -1;
        if (mSelectedList != null && !mSelectedList.isEmpty()) {
            for (int i = 0; i < mSelectedList.size(); i++) {
                OAContactsSelectLabel label = mSelectedList.get(i);
                if (label.getType() != 2) {
                    continue;
                }

                if (label.getLabelDTO().getId().equals(data.getLabelDTO().getId())) {
                    position = i;
                    break;
                }
            }
        }

        if (!unSelectedBool && position > -1) {
            mSelectedList.remove(position);
        } else if (unSelectedBool && position == -1) {
            mSelectedList.add(data);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof FetchOrganizationMemberTreeRestResponse) {
            FetchOrganizationMemberTreeCommand command = (FetchOrganizationMemberTreeCommand) request.getCommand();
            FetchOrganizationMemberTreeResponse response_ = ((FetchOrganizationMemberTreeRestResponse) response).getResponse();
            toCacheOrganizationMemberTree(response_, command);
            // Marked successful right away, before the posted rows reach the adapter.
            mProgress.loadingSuccess();
        } else if (response instanceof UserGetRelevantContactInfoRestResponse) {
            UserGetRelevantContactInfoRestResponse response_ = (UserGetRelevantContactInfoRestResponse) response;
            SceneContactV2DTO dto = response_.getResponse();
            if (dto != null) {
                // The watermark text is drawn on the list, and only when the response carries
                // data.
                ContactHelper.setWaterMarkText(ContactHelper.parseWaterMarkText(dto), mRvList);
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only a failed tree request shows the error view; a failed watermark request is silent.
        if (request.getId() == FETCH_ORGANIZATION_MEMBER_TREE) {
            mProgress.error();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                if (request.getId() == FETCH_ORGANIZATION_MEMBER_TREE) {
                    mProgress.networkblocked();
                }
                break;
        }
    }

    /**
     * 获取当前联系人实名信息，用于列表水印
     */
    public void getCurrentContactRealInfo() {
        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        cmd.setOrganizationId(mOrganizationId);
        // Uses the application context rather than this activity.
        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(ModuleApplication.getContext(), cmd);
        request.setId(GET_RELEVANT_CONTACT_INFO_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    public List<OAContactsSelectLabel> getStatusList() {
        // Presets come before the editable selection, which is the order notifySelectedData
        // depends on when an id appears in both lists.
        List<OAContactsSelectLabel> statusList = new ArrayList<>();
        if (mUnEditList != null && !mUnEditList.isEmpty()) {
            statusList.addAll(mUnEditList);
        }
        if (mSelectedList != null && !mSelectedList.isEmpty()) {
            statusList.addAll(mSelectedList);
        }
        return statusList;
    }

}
