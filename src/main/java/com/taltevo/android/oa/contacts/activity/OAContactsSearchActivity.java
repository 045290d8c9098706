/*
 * Searches an organization's departments and members by keyword, then either opens a hit or
 * gathers a selection to send back to the caller. actionActivityForResult passes the plain
 * settings in the intent. It hands the already-selected list through
 * ListUtils.contactsSearchStaticList and the uneditable list through mUnEditStaticList.
 * parseArgument takes the former as mSelectedList, so changes land on that shared list object.
 * Every text change runs search, which builds rows from the organization and contact caches
 * according to mSearchType and restores each hit's select status from both lists. Clicks either
 * open a page (search type 1), replace the selection (single select) or toggle it (multiple
 * select). finish stores the list back and sets RESULT_OK once a selection click has happened.
 */
package com.taltevo.android.oa.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAContactsCache;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.oa.contacts.adapter.OAContactSearchAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactAdminEvent;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchParamenter;
import com.taltevo.android.oa.contacts.bean.OAWaterMarkText;
import com.taltevo.android.oa.contacts.fragment.OAContactsFragment;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索联系人、部门
 */

public class OAContactsSearchActivity extends BaseFragmentActivity {

    /**
     * This value is used when the bundle carries no organization id.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mAppId;
    /**
     * Comes from the bundle and may be replaced later by an admin event. It is passed on when a
     * department is opened.
     */
    public byte mIsAdmin;

    //查询类型:部门、联系人或全部
    public int mSearchType = 1;
    //选择类型:单选，多选
    public int mSelecteType;
    //UI
    public RecyclerView mRvList;
    public TextView mTvCancel;
    public EditText mEdtSearch;
    public ImageView mIvClear;
    public OAContactSearchAdapter mAdapter;

    /**
     * Selection clicks set this to true and browse clicks set it to false. finish reads it to
     * decide whether to publish mSelectedList and RESULT_OK.
     */
    public boolean isUpdate = false;
    /**
     * Starts as the same object as ListUtils.contactsSearchStaticList. Clicks edit it in place,
     * and finish stores it back into that static field.
     */
    public List<OAContactsSearchItem> mSelectedList;
    /**
     * Read only by search, where it helps restore each hit's select status. Nothing in this class
     * changes it.
     */
    public static List<OAContactsSearchItem> mUnEditStaticList;

    /**
     * Caps how many items multiple select may hold. The default means no cap.
     */
    public int mMaxCount = Integer.MAX_VALUE;

    //是否可以选择未注册的人员
    public boolean mCanChooseUnSignup;

    /**
     * @param paramenter 搜索参数：公司、选择类型、查询类型、已选列表等
     * */
    public static void actionActivityForResult(Activity context, OAContactsSearchParamenter paramenter) {

        Intent intent = new Intent(context, OAContactsSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", paramenter.getOrganizationId());
        bundle.putLong("appId", paramenter.getAppId());
        bundle.putInt("oa_contacts_select_type", paramenter.getSelectType());
        bundle.putInt("oa_contacts_serch_type", paramenter.getSearchType());
        bundle.putInt("max_limit_count", paramenter.getMaxSelectNum());
        bundle.putBoolean("can_choose_un_signup", paramenter.isCanChooseUnSignup());
        bundle.putByte("is_admin", paramenter.getIsAdmin());
        //当前页面所需的数据模型
        ListUtils.contactsSearchStaticList = paramenter.getPreprocessList();
        //不参与相同业务交互的全部数据
        mUnEditStaticList = paramenter.getUnEditList();
        intent.putExtras(bundle);
        context.startActivityForResult(intent, paramenter.getRequestCode());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_search);
        initialize();
    }

    private void initialize(){
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument(){
        // The colours are read before the bundle check, so the watermark has them even when there
        // are no extras.
        mColor001 = ContextCompat.getColor(this, R.color.sdk_color_001);
        mColor003 = ContextCompat.getColor(this, R.color.sdk_color_003);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mAppId = bundle.getLong("appId", mAppId);
            mSearchType = bundle.getInt("oa_contacts_serch_type", mSearchType);
            mSelecteType = bundle.getInt("oa_contacts_select_type", mSelecteType);
            mMaxCount = bundle.getInt("max_limit_count", Integer.MAX_VALUE);
            mCanChooseUnSignup = bundle.getBoolean("can_choose_un_signup", false);
            // A missing flag reads as 0.
            mIsAdmin = bundle.getByte("is_admin");
            // Only the reference is taken, so later clear, add and remove calls act on the list
            // the caller prepared.
            mSelectedList = ListUtils.contactsSearchStaticList;
        }
    }

    private void initView(){
        mRvList = findViewById(R.id.rv_list);
        mTvCancel = findViewById(R.id.tv_cancel);
        mEdtSearch = findViewById(R.id.edt_search);
        mIvClear = findViewById(R.id.iv_clear);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAContactSearchAdapter();
        mRvList.setAdapter(mAdapter);

        // A null watermark becomes the empty string, so setWaterMark always passes a string.
        mWaterMark = ContactHelper.getWaterMarkText(OAContactsSearchActivity.this);
        if (mWaterMark == null) {
            mWaterMark = "";
        }
    }

    /**
     * Nothing is loaded up front. The list stays blank until the user types.
     */
    private void initData(){

    }

    private void initListener(){

        mAdapter.setOnItemClickListener(new OAContactSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OAContactsSearchItem item, int position) {
                final int selectType = item.getSelectType();
                // Search type 1 is checked before the select type, so in that mode taps only open
                // pages and never change the selection.
                if (mSearchType == 1) {
                    //折叠查看
                    isUpdate = false;
                    int itemType = item.getItemType();
                    OrganizationDTO dto = item.getOrganizationDTO();
                    OrganizationMemberDetailDTO detailDTO = item.getContactDTO();
                    if (itemType == 2) {
                        //部门
                        Long id = dto.getId() == null ? mOrganizationId : dto.getId();
                        OAContactsFragment.actionActivity(
                                OAContactsSearchActivity.this
                                , mOrganizationId
                                , mAppId
                                , mIsAdmin
                                , id
                                , false);
                        // The activity closes after opening the department. isUpdate is false, so
                        // no result is set.
                        finish();

                    } else if (itemType == 3) {
                        //联系人
                        if (detailDTO == null) {
                            return;
                        }
                        Long targetId = detailDTO.getTargetId();
                        Long detailId = detailDTO.getDetailId();
                        // This uses the same rule as the plain contact list: a positive detail id
                        // opens details, and an id-less unregistered contact gets the dialog.
                        if (detailId != null && detailId > 0) {
                            //点击跳转至联系人详情
                            ContactInfoFragment.newInstance(OAContactsSearchActivity.this, targetId, detailId, null, true, mOrganizationId);
                            finish();
                        }
                        else if (targetId == null || targetId <= 0) {
                            //点击联系人弹窗提示
                            new AlertDialog.Builder(OAContactsSearchActivity.this)
                                    .setMessage(R.string.contacts_unregister_hint)
                                    .setPositiveButton(R.string.contacts_i_know, null)
                                    .create()
                                    .show();
                        }
                    }
                } else if (selectType == 1) {
                    //单选列表
                    if (item.getItemType() == 3) {
                        OrganizationMemberDetailDTO detailDTO = item.getContactDTO();
                        // When unregistered people are not allowed, a contact without a positive
                        // target id cannot be picked. The dialog shows and the selection stays as
                        // it was. Department rows skip this check.
                        if (!mCanChooseUnSignup && (detailDTO == null || detailDTO.getTargetId() == null || detailDTO.getTargetId() <= 0)) {
                            new AlertDialog.Builder(OAContactsSearchActivity.this)
                                    .setMessage(R.string.contacts_unregister_hint)
                                    .setPositiveButton(R.string.contacts_i_know, null)
                                    .create()
                                    .show();
                            return;
                        }
                    }

                    // Single select stores just this item and closes at once; finish() then publishes
                    // the list with RESULT_OK.
                    isUpdate = true;
                    // Clearing first makes updateSelectedList find no match and append, so exactly
                    // one item remains.
                    mSelectedList.clear();
                    updateSelectedList(item, true);
                    finish();

                } else if (selectType == 2) {
                    //多选列表
                    // Greyed items (status 2) cannot be chosen.
                    if (item.getSelectStatus() == 2) {
                        return;
                    }
                    isUpdate = true;

                    // Toggles the state: 1 becomes 0 and anything else becomes 1.
                    int checked = (item.getSelectStatus() == 1 ? 1 : 0) ^ 1;
                    // The cap is checked only when adding, and removing is always allowed. For
                    // example, with mMaxCount 5 and 5 items held, a sixth tap shows the toast and
                    // the row stays unchecked. Only mSelectedList counts toward the cap, not the
                    // uneditable list.
                    if (checked != 0){
                        int currentNum = mSelectedList.size();
                        if (currentNum >= mMaxCount) {
                            ToastManager.show(OAContactsSearchActivity.this, String.format("最多可选%1$d人", mMaxCount));
                            return;
                        }
                    }

                    // The status is set before the row is redrawn and before the list is updated,
                    // so the view and mSelectedList agree.
                    item.setSelectStatus(checked);
                    mAdapter.notifyItemChanged(position);
                    updateSelectedList(item, checked != 0);
                }
            }
        });

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable is treated as an empty keyword, which clears the results.
                String keyword = s != null ? s.toString() : "";
                search(keyword);
            }
        });

        mTvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });

        mIvClear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mEdtSearch.setText("");
            }
        });

        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The soft keyboard hides as soon as the user starts dragging the results.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SoftInputUtils.hideSoftInputFromWindow(OAContactsSearchActivity.this);
                }
            }
        });
    }

    /**
     * Both subscribers below can replace mWaterMark. A new value shows on the next setWaterMark
     * call, which happens on the next search.
     */
    public String mWaterMark = "";
    public int mColor001;
    public int mColor003;

    //含有水印
    private void search(@NonNull String keyword){

        // An empty keyword clears the rows, hides the clear button and draws the watermark in its
        // not-found colours.
        if (TextUtils.isEmpty(keyword)) {
            mAdapter.setData(null);
            if (mIvClear.getVisibility() == View.VISIBLE) {
                mIvClear.setVisibility(View.GONE);
            }
            setWaterMark(false);
            return;
        }

        if (mIvClear.getVisibility() == View.GONE) {
            mIvClear.setVisibility(View.VISIBLE);
        }

        //查询结果
        List<OAContactsSearchItem> resultList = new ArrayList<>();
        //已选列表
        List<OAContactsSearchItem> selectedList = new ArrayList<>();
        // Each search builds a fresh lookup from the uneditable items followed by the current
        // selection. A hit found in either list shows that list's stored select status.
        if (mUnEditStaticList != null && !mUnEditStaticList.isEmpty()) {
            selectedList.addAll(mUnEditStaticList);
        }

        if (mSelectedList != null && !mSelectedList.isEmpty()) {
            selectedList.addAll(mSelectedList);
        }


        // In mixed mode, department and staff headers come before their rows. Select status is not
        // restored here, because taps in this mode only open pages.
        if (mSearchType == 1) {
            //部门
            List<OrganizationDTO> organizationList = OAOrganizationCache.searchOrganizationDTO(OAContactsSearchActivity.this, mOrganizationId, keyword);
            //联系人
            List<OrganizationMemberDetailDTO> detailList = OAContactsCache.searchContactsDTO(OAContactsSearchActivity.this, mOrganizationId, keyword);

            //部门数据处理
            if (organizationList != null && !organizationList.isEmpty()) {
                OAContactsSearchItem item = new OAContactsSearchItem("部门");
                resultList.add(item);

                for (int i = 0; i < organizationList.size(); i++) {
                    OrganizationDTO dto = organizationList.get(i);
                    OAContactsSearchItem searchItem = new OAContactsSearchItem(dto);
                    searchItem.setSelectType(mSelecteType);
                    resultList.add(searchItem);
                }
            }

            //成员数据处理
            if (detailList != null && !detailList.isEmpty()) {

                // When staff rows follow department rows, the last department row hides its
                // divider above the staff header.
                if (!resultList.isEmpty()) {
                    resultList.get(resultList.size() - 1).setHideDivide(true);
                }

                OAContactsSearchItem item = new OAContactsSearchItem("员工");
                resultList.add(item);

                for (int i = 0; i < detailList.size(); i++) {
                    OAContactsSearchItem searchItem = new OAContactsSearchItem(detailList.get(i));
                    searchItem.setSelectType(mSelecteType);
                    resultList.add(searchItem);
                }
            }

            if (!resultList.isEmpty()) {
                // The first row, always a header in this mode, hides its divider.
                resultList.get(0).setHideDivide(true);
            }

        } else if (mSearchType == 2) {
            //部门
            List<OrganizationDTO> organizationList = OAOrganizationCache.searchOrganizationDTO(OAContactsSearchActivity.this, mOrganizationId, keyword);
            if (organizationList != null && !organizationList.isEmpty()) {
                for (int i = 0; i < organizationList.size(); i++) {
                    OrganizationDTO dto = organizationList.get(i);
                    int position = ListUtils.indexOf(dto, selectedList);
                    OAContactsSearchItem item = new OAContactsSearchItem(dto);
                    if (position > -1) {
                        item.setSelectStatus(selectedList.get(position).getSelectStatus());
                    }
                    // The row's item type is set to the search type: 2 for departments and 3 for
                    // contacts. These match the values the click handler and
                    // createContactsSearchItem check.
                    item.setItemType(mSearchType);
                    item.setSelectType(mSelecteType);
                    resultList.add(item);
                }
            }
        } else if (mSearchType == 3) {
            //联系人
            List<OrganizationMemberDetailDTO> detailList = OAContactsCache.searchContactsDTO(OAContactsSearchActivity.this, mOrganizationId, keyword);
            if (detailList != null && !detailList.isEmpty()) {
                for (int i = 0; i < detailList.size(); i++) {
                    OrganizationMemberDetailDTO dto = detailList.get(i);
                    OAContactsSearchItem item = new OAContactsSearchItem(dto);
                    int position = ListUtils.indexOfSearchItem(dto, selectedList);
                    if (position > -1) {
                        item.setSelectStatus(selectedList.get(position).getSelectStatus());
                    } else {
                        // Only unmatched, unregistered contacts are greyed with status 2, which
                        // the multiple-select click refuses. A contact already in either list
                        // keeps its stored status, even if unregistered.
                        if (!mCanChooseUnSignup && (dto.getTargetId() == null || dto.getTargetId() <= 0)) {
                            //将未注册的人置灰
                            item.setSelectStatus(2);
                        }
                    }
                    item.setItemType(mSearchType);
                    item.setSelectType(mSelecteType);
                    resultList.add(item);
                }
            }
        }

        // Hits get the watermark with colour 003 as the second colour. No hits shows the not-found
        // view, with colour 001 for both.
        if (!resultList.isEmpty()) {
            mAdapter.setData(resultList);
            setWaterMark(true);
        } else {
            mAdapter.showNotFindView();
            setWaterMark(false);
        }
    }

    private void setWaterMark(boolean isFound) {
        if (!isFound) {
            ContactHelper.setWaterMarkText(mWaterMark, mRvList, mColor001, mColor001);
        } else {
            ContactHelper.setWaterMarkText(mWaterMark, mRvList, mColor001, mColor003);
        }
    }

    /**
     * List.indexOf matches by equals. An item is added only when absent and removed only when
     * present, so a repeated check adds no duplicate and a repeated uncheck does nothing.
     */
    private void updateSelectedList(OAContactsSearchItem item, boolean bChecked){
        int index = -1;
        if (mSelectedList != null && !mSelectedList.isEmpty()) {
            index = mSelectedList.indexOf(item);
        }

        if (!bChecked && index > -1) {
            mSelectedList.remove(index);
        } else if (bChecked && index == -1) {
            OAContactsSearchItem mItem = createContactsSearchItem(item);
            mSelectedList.add(mItem);
        }
    }

    /**
     * Contact rows are stored as the same object. A department is stored as a new item holding a
     * copied DTO with only id, name and full path name, plus the row's select status and select
     * type. Any other item type is returned unchanged.
     */
    private OAContactsSearchItem createContactsSearchItem(OAContactsSearchItem item){

        int itemType = item.getItemType();
        OAContactsSearchItem mItem = item;
        if (itemType == 3) {
            mItem = item;
        } else if (itemType == 2) {
            //部门
            OrganizationDTO organizationDTO = item.getOrganizationDTO();
            OrganizationDTO dto = new OrganizationDTO();
            dto.setId(organizationDTO.getId());
            dto.setName(organizationDTO.getName());
            dto.setFullPathName(organizationDTO.getFullPathName());
            // The item is built from the original DTO, then its DTO is swapped for the trimmed
            // copy.
            OAContactsSearchItem searchItem = new OAContactsSearchItem(organizationDTO);
            searchItem.setOrganizationDTO(dto);
            searchItem.setSelectStatus(item.getSelectStatus());
            searchItem.setSelectType(item.getSelectType());
            mItem = searchItem;
        }
        return mItem;
    }

    @Override
    public void finish() {
        // The result intent carries no data. The caller reads the selection from
        // ListUtils.contactsSearchStaticList, which is set to an empty list rather than null when
        // nothing was prepared.
        if (isUpdate) {
            if (mSelectedList == null) {
                mSelectedList = new ArrayList<>();
            }
            ListUtils.contactsSearchStaticList = mSelectedList;
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOAContactAdminEvent(OAContactAdminEvent event){
        // The event is delivered on the main thread. A null admin flag becomes 0.
        mIsAdmin = event.getIsAdmin() == null ? 0 : event.getIsAdmin();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWaterMarkText(OAWaterMarkText event){
        // The new text is kept but not drawn here. It appears the next time search calls
        // setWaterMark.
        mWaterMark = event.getWaterMark();
    }
}
