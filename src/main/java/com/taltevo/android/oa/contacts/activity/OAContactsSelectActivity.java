/*
 * Lets the user pick contacts from an organization tree and private labels, either one contact at
 * a time (select type 1) or many with a bottom bar (select type 2), and hands the picks back
 * through ListUtils static lists rather than through the result Intent. The launch helpers park
 * the preset list in a static field, and parseArgument splits it into editable and locked picks. A
 * tree request then fills local caches on a worker thread, and the first page is built from those
 * caches. pathList is the breadcrumb stack: its last entry decides whether
 * initOAContactsMultiPleItem lists a department or a label, taps push entries, and finish() pops
 * one before really closing. After each change to mSelectedList, notifySelectedData recomputes
 * every row's status code by folding child statuses through getStatusByChild.
 */
package com.taltevo.android.oa.contacts.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.OAContactLabelCache;
import com.taltevo.android.cache.OAContactsCache;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.OAContactsConstants;
import com.taltevo.android.oa.contacts.adapter.OAContactSelectAdapter;
import com.taltevo.android.oa.contacts.adapter.OAContactsLevelAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsLevelPath;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.bean.OADepartmentTitle;
import com.taltevo.android.oa.contacts.rest.FetchOrganizationMemberTreeRequest;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.contacts.view.OAContactsMultiSelectBottom;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeCommand;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeResponse;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeRestResponse;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.neworganization.OrganizationMemberTreeDataType;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Implements UiProgress.Callback so the retry buttons of the progress view come back here, and
 * RestCallback so both requests report to the three callbacks at the end of the class.
 */
public class OAContactsSelectActivity extends BaseFragmentActivity implements UiProgress.Callback,
        RestCallback {

    public static final String TAG = OAContactsSearchActivity.class.getSimpleName();

    /**
     * Starting organization; parseArgument replaces it with the launch value when extras exist. It
     * keys every cache query and both requests.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mAppId;
    /**
     * 1 is single select, where a contact tap returns at once; 2 is multi-select, which builds the
     * bottom bar and makes row taps toggle selection.
     */
    public int mSelectType = 1;
    /**
     * True when the launch mode is 1 or any preset item arrives with status 1; then locked presets
     * travel with the selected list to the review screen and are prepended to the result.
     */
    public boolean allowIsEmpty;
    /**
     * When false, members whose targetId is null or not positive get status 2 and cannot be
     * picked.
     */
    public boolean mCanChooseUnSignup;
    /**
     * Picks the user can still change, each one a contact item; its size is what is checked
     * against mMaxCount.
     */
    public List<OAContactsMultipleItem> mSelectedList = new ArrayList<>();
    /**
     * Breadcrumb stack; type 1 entries are departments and type 2 entries are labels. The last
     * entry decides which page is shown, so the list must hold at least one entry whenever a page
     * is built.
     */
    public List<OAContactsLevelPath> pathList = new ArrayList<>();
    /**
     * Upper bound on mSelectedList; Integer.MAX_VALUE means no limit and hides the count subtitle.
     */
    public int mMaxCount;

    public FrameLayout mFlContainer;

    public LinearLayout mllParentContainer;
    public BaseToolbar mBaseToolbar;

    public LinearLayout mllContainer;
    public LinearLayout mllSearchBar;
    public LinearLayout mllLevel;
    public RecyclerView mRvLevel;
    public LinearLayout mllEmpty;
    public TextView mTvEmptyDes;

    public OAContactsLevelAdapter levelAdapter;
    public OAContactSelectAdapter selectAdapter;

    public RecyclerView mRvContact;
    public UiProgress mProgress;

    /**
     * Department shown when the last breadcrumb is type 1; it is moved with every navigation step.
     */
    public long mDepartmentId = WorkbenchHelper.getOrgId();
    /**
     * Request ids let the error and state callbacks tell the tree request apart from the
     * contact-info request.
     */
    public static final int FETCH_ORGANIZATION_MEMBER_TREE = 1;
    public static final int GET_RELEVANT_CONTACT_INFO_REQUEST = 2;

    /**
     * Only created in multi-select mode, so a null check on it stands for single select in the
     * rest of the class.
     */
    public OAContactsMultiSelectBottom multiSelectBottom;
    /**
     * Preset items whose status is not 1; they are merged into status lookups and skipped when a
     * bulk select adds members.
     */
    public List<OAContactsMultipleItem> mUnEditList = new ArrayList<>();
    /**
     * The status-3 subset of mUnEditList, shown in the bottom bar and prepended to the result when
     * allowIsEmpty is set.
     */
    public List<OAContactsMultipleItem> mSelectedUnEditList = new ArrayList<>();

    /**
     * Starts the picker from an activity. The preset list is not put in the bundle; it is
     * converted and stored in ListUtils.contactsMultipleStaticList, which parseArgument reads
     * back. No department_id is put, so browsing starts at the organization root.
     */
    public static void actionActivityForResult(Activity activity, OAContactsSelectParamenter paramenter) {
        Intent intent = new Intent(activity, OAContactsSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", paramenter.getOrganizationId());
        bundle.putLong("appId", paramenter.getAppId());
        bundle.putInt("oa_contacts_select_type", paramenter.getSelectType());
        bundle.putBoolean("can_choose_un_signup", paramenter.isCanChooseUnSignup());
        ListUtils.contactsMultipleStaticList = ListUtils.getOAContactsOAContactsMultipleItem(paramenter.getPreprocessList());
        bundle.putInt("max_limit_count", paramenter.getMaxSelectNum());
        bundle.putString("displayName", paramenter.getTitle());
        bundle.putInt("mode", paramenter.getMode());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, paramenter.getRequestCode());
    }

    /**
     * Same launch as the activity overload, but the result comes back to the fragment's
     * onActivityResult under the parameter's request code.
     */
    public static void actionActivityForResult(Fragment fragment, OAContactsSelectParamenter paramenter) {
        Intent intent = new Intent(fragment.getContext(), OAContactsSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", paramenter.getOrganizationId());
        bundle.putLong("appId", paramenter.getAppId());
        bundle.putInt("oa_contacts_select_type", paramenter.getSelectType());
        bundle.putBoolean("can_choose_un_signup", paramenter.isCanChooseUnSignup());
        ListUtils.contactsMultipleStaticList = ListUtils.getOAContactsOAContactsMultipleItem(paramenter.getPreprocessList());
        bundle.putInt("max_limit_count", paramenter.getMaxSelectNum());
        bundle.putString("displayName", paramenter.getTitle());
        bundle.putInt("mode", paramenter.getMode());
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, paramenter.getRequestCode());
    }

    /**
     * 获取组织架构
     */
    private void fetchOrganizationMemberTreeRequest() {
        // Shows the loading state; the callbacks below switch it to success, error or network
        // blocked.
        mProgress.loading();
        FetchOrganizationMemberTreeCommand command = new FetchOrganizationMemberTreeCommand();
        command.setTopOrganizationId(mOrganizationId);
        command.setAppId(mAppId);
        // This flag is read back in toCacheOrganizationMemberTree, which only caches the tree when
        // its byte value is 1.
        command.setFetchMemberFlag(OAContactsConstants.GET_ORAGANIZATION_MEMEBER_DTO);
        // Asks for both the organization tree and the private label groups, which fill the
        // department and label caches.
        List<String> dataTypes = new ArrayList<>();
        dataTypes.add(OrganizationMemberTreeDataType.ORGANIZATION.getCode());
        dataTypes.add(OrganizationMemberTreeDataType.LABEL_GROUP_PRIVATE.getCode());
        command.setDataTypes(dataTypes);

        FetchOrganizationMemberTreeRequest request = new FetchOrganizationMemberTreeRequest(this, command);
        // onRestError and onRestStateChanged react only to this id, so a failure of the
        // contact-info request leaves the progress view alone.
        request.setId(FETCH_ORGANIZATION_MEMBER_TREE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 缓存组织架构
     *
     * @param response
     * @param command
     */
    @SuppressLint("StaticFieldLeak")
    private void toCacheOrganizationMemberTree(FetchOrganizationMemberTreeResponse response, FetchOrganizationMemberTreeCommand command) {
        // A null body leaves the page empty and shows no toast, because no job is submitted.
        if (response == null) {
            return;
        }

        // Flattening the tree and writing the caches runs as a thread pool job; its result, the
        // root organization, drives the second callback, which builds the first page.
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<OrganizationDTO>() {
            @Override
            public OrganizationDTO run(ThreadPool.JobContext jc) {
                OrganizationDTO result_organizationDTO = null;
                Byte fetchMemberFlag = command.getFetchMemberFlag();
                if (fetchMemberFlag != null &&
                        fetchMemberFlag.byteValue() == 1) {
                    OrganizationDTO organizationTree = response.getOrganizationTree();
                    OrganizationDTO myDepartmentDTO = response.getMyDepartmentTree();
                    List<LabelDTO> myLabels = response.getMyLabels();

                    if (organizationTree != null) {
                        ArrayList<OrganizationDTO> initOrganizationDTO = new ArrayList<>();
                        ArrayList<OrganizationMemberDetailDTO> initOrganizationMemberDetailDTO = new ArrayList<>();
                        // Walks the tree into two flat lists, one of departments and one of
                        // members, which are then stored whole in the caches.
                        ListUtils.getOrganizationDTO(organizationTree, initOrganizationDTO, initOrganizationMemberDetailDTO);
                        Long organizationId = organizationTree.getId();
                        OAOrganizationCache.updateAll(OAContactsSelectActivity.this, organizationId, initOrganizationDTO);
                        OAContactsCache.updateAll(OAContactsSelectActivity.this, organizationId, initOrganizationMemberDetailDTO);
                        // The user's own department is stored under key 1, the same key
                        // initOAContactsMultiPleItem queries to show the my-department row at the
                        // root.
                        OAOrganizationCache.update(OAContactsSelectActivity.this, organizationId, myDepartmentDTO, 1);
                        OAContactLabelCache.updateAll(OAContactsSelectActivity.this, mOrganizationId, myLabels);
                    }
                    // Null when the response had no tree, which makes the callback show the
                    // failure toast.
                    result_organizationDTO = organizationTree;

                }
                return result_organizationDTO;
            }
        }, future -> {
            // A null future or null root means the flag was not 1 or the tree was missing, so
            // there is nothing to browse.
            if (future == null || future.get() == null) {
                ToastManager.showToastShort(OAContactsSelectActivity.this, "初始化联系人失败，请重新选择联系人!");
            } else {
                OrganizationDTO organizationDTO = future.get();
                // Resets the breadcrumbs to a single root entry of type 1, the precondition
                // initOAContactsMultiPleItem needs before it reads the last entry.
                pathList.clear();
                pathList.add(new OAContactsLevelPath(organizationDTO.getId(), 1, organizationDTO.getName()));
                initOAContactsMultiPleItem();
            }
        }, true);

    }

    /**
     * 根据机构路径生成层级路径列表
     *
     * @param organizationDTO 机构
     * @param type            路径类型
     * @return
     */
    private List<OAContactsLevelPath> getOAContactsLevelPathList(@NotNull OrganizationDTO organizationDTO, int type) {
        // Builds one breadcrumb per ancestor id in the slash-separated path. For example, a path
        // of /3/7/12 splits into an empty string and three ids; getStringList drops the empty
        // string, and each id is looked up in the organization cache for its name, giving three
        // type 1 crumbs.
        String cachePath = organizationDTO.getPath();
        String fullPathName = organizationDTO.getFullPathName();
        List<OAContactsLevelPath> contactsLevelPathList = new ArrayList<>();

        // Both strings must be present even though only the path is parsed; if either is empty the
        // result is an empty list, which callers treat as no navigation.
        if (TextUtils.isEmpty(cachePath) || TextUtils.isEmpty(fullPathName)) {
            return contactsLevelPathList;
        }

        String[] cacheArray = cachePath.split("/");
        List<String> cacheList = getStringList(cacheArray);
        // A non-numeric segment or an id missing from the cache throws here; the catch ends the
        // loop and returns the crumbs already built.
        try {
            for (int i = 0; i < cacheList.size(); i++) {
                Long id = Long.valueOf(cacheList.get(i));
                OrganizationDTO queryOrganizationDTO = OAOrganizationCache.query(OAContactsSelectActivity.this, mOrganizationId, id);
                String name = queryOrganizationDTO.getName();
                contactsLevelPathList.add(new OAContactsLevelPath(id, type, name));
            }
        } catch (Exception e) {

        }

        return contactsLevelPathList;
    }

    /**
     * 数组转List，过滤""
     *
     * @param cacheArray
     * @return
     */
    private List<String> getStringList(@NotNull String[] cacheArray) {
        // Keeps the array order and drops null and empty strings, so leading, trailing or doubled
        // slashes leave no blank ids.
        List<String> cacheList = new ArrayList<>();
        if (cacheArray != null && cacheArray.length > 0) {
            for (int i = 0; i < cacheArray.length; i++) {
                String cache = cacheArray[i];
                if (!TextUtils.isEmpty(cache)) {
                    cacheList.add(cache);
                }
            }
        }
        return cacheList;
    }

    /**
     * Sends the tree request and the watermark request without either waiting on the other.
     */
    private void initData() {
        fetchOrganizationMemberTreeRequest();
        getCurrentContactRealInfo();
    }

    private void initListener() {

        // Breadcrumb tap: tapping the last crumb does nothing, and any earlier crumb becomes the
        // current level. For crumbs [A, B, C, D] and a tap on B (position 1), size is 3 and the
        // loop removes index 3 and then index 2, leaving [A, B]. Removing from the highest index
        // down keeps the lower indexes valid.
        levelAdapter.setOnItemClickListener((levelPath, position) -> {
            List<OAContactsLevelPath> list = levelAdapter.getList();
            int size = list.size() - 1; //将级联菜单显示的最后一项赋值
            boolean b = position == size;
            if (b) //跳过点击最后一项的点击事件
                return;
            // Also set for label crumbs; for type 2 pages initOAContactsMultiPleItem uses the
            // crumb id rather than this field.
            mDepartmentId = levelPath.getId(); //级联菜单某一项的id
            for (int i = size; i > position; i--) {
                list.remove(i); //将当前点击项之后的项一一删除
            }
            initOAContactsMultiPleItem();
        });

        selectAdapter.setOnItemClickListener(new OAContactSelectAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(OAContactsMultipleItem mItem, int position) {
                // In multi-select, any status other than 1, including 4 (a mix of selected and
                // unselected children), flips to selected, so tapping a partly selected department
                // selects all of its eligible members.
                if (mSelectType == 2) {
                    int selectStatus = mItem.getSelectStatus();
                    boolean isSelectIf = selectStatus == 1;
                    isSelectIf = !isSelectIf;
                    updateSelectedList(mItem, isSelectIf);
                    // Temporary status; notifySelectedData recomputes every row from the lists
                    // right after.
                    mItem.setSelectStatus(isSelectIf ? 1 : 0);
                    notifySelectedData();
                } else if (mSelectType == 1) {
                    int type = mItem.getType();
                    if (type == OAContactsMultipleItem.ITEM_TYPE_DEPARTMENT) {
                        OrganizationDTO organizationDTO = mItem.getOrganizationDTO();
                        boolean isMyDepartment = mItem.isMyDepartment();
                        // The my-department row opens the department itself after appending a
                        // crumb for each level of its path; if the path list comes back empty, the
                        // page is only rebuilt where it is.
                        if (isMyDepartment) {
                            List<OAContactsLevelPath> contactsLevelPathList = getOAContactsLevelPathList(organizationDTO, 1);
                            if (contactsLevelPathList != null && !contactsLevelPathList.isEmpty()) {
                                mDepartmentId = contactsLevelPathList.get(contactsLevelPathList.size() - 1).getId();
                                pathList.addAll(contactsLevelPathList);
                            }
                        } else {
                            mDepartmentId = organizationDTO.getId();
                            pathList.add(new OAContactsLevelPath(organizationDTO.getId(), 1, organizationDTO.getName()));
                        }
                        initOAContactsMultiPleItem();
                    } else if (mItem.getType() == OAContactsMultipleItem.ITEM_TYPE_TAG) {
                        LabelDTO labelDTO = mItem.getLabelDTO();
                        // A missing label id or name falls back to 0 or an empty name, so the
                        // crumb can still be built.
                        long labelId = 0L;
                        if (labelDTO.getId() != null) {
                            labelId = labelDTO.getId();
                        }
                        String name = "";
                        if (labelDTO.getName() != null) {
                            name = labelDTO.getName();
                        }
                        pathList.add(new OAContactsLevelPath(labelId, 2, name));
                        initOAContactsMultiPleItem();
                    } else if (mItem.getType() == OAContactsMultipleItem.ITEM_TYPE_CONTACT) {
                        OrganizationMemberDetailDTO contactDTO = mItem.getContactDTO();
                        // Unregistered members, those with no positive targetId, are refused with
                        // a dialog unless the launch allows them.
                        if (!mCanChooseUnSignup && (contactDTO == null || contactDTO.getTargetId() == null || contactDTO.getTargetId() <= 0)) {
                            new AlertDialog.Builder(OAContactsSelectActivity.this)
                                    .setMessage(R.string.contacts_unregister_hint)
                                    .setPositiveButton(R.string.contacts_i_know, null)
                                    .create()
                                    .show();
                            return;
                        }
                        // Single select returns the one tapped member at once, without any
                        // preset picks that status 1 left in mSelectedList.
                        mSelectedList.clear();
                        mSelectedList.add(mItem);
                        // The result travels in ListUtils.selectedStaticList; setResult may then
                        // prepend locked presets before closing.
                        ListUtils.selectedStaticList = ListUtils.getSelectedListByOAContactsMultipleItem(mSelectedList);
                        setResult();
                    }
                }
            }

            @Override
            public void onNextClick(OAContactsMultipleItem mItem, int position) {
                // Next arrow on a row: opens the department or label below it without changing the
                // selection, following the same navigation rules as a single-select tap.
                int type = mItem.getType();
                if (type == OAContactsMultipleItem.ITEM_TYPE_DEPARTMENT) {
                    OrganizationDTO organizationDTO = mItem.getOrganizationDTO();
                    boolean isMyDepartment = mItem.isMyDepartment();
                    if (isMyDepartment) {
                        List<OAContactsLevelPath> contactsLevelPathList = getOAContactsLevelPathList(organizationDTO, 1);
                        if (contactsLevelPathList != null && !contactsLevelPathList.isEmpty()) {
                            mDepartmentId = contactsLevelPathList.get(contactsLevelPathList.size() - 1).getId();
                            pathList.addAll(contactsLevelPathList);
                        }
                    } else {
                        mDepartmentId = organizationDTO.getId();
                        pathList.add(new OAContactsLevelPath(organizationDTO.getId(), 1, organizationDTO.getName()));
                    }
                } else if (type == OAContactsMultipleItem.ITEM_TYPE_TAG) {
                    LabelDTO labelDTO = mItem.getLabelDTO();
                    long labelId = 0L;
                    if (labelDTO.getId() != null) {
                        labelId = labelDTO.getId();
                    }
                    String name = "";
                    if (labelDTO.getName() != null) {
                        name = labelDTO.getName();
                    }
                    pathList.add(new OAContactsLevelPath(labelId, 2, name));
                }
                initOAContactsMultiPleItem();
            }

            @Override
            public void onMoreClick(OAContactsMultipleItem Item, int position) {
                // Switches every label row on the current page to LABEL_TYPE_NORMAL and redraws
                // the list; other row types are left untouched.
                List<OAContactsMultipleItem> list = selectAdapter.getList();
                for (OAContactsMultipleItem item : list) {
                    int type = item.getType();
                    if (type == OAContactsMultipleItem.ITEM_TYPE_TAG) {
                        item.setLabelType(OAContactsMultipleItem.LABEL_TYPE_NORMAL);
                    }
                }
                selectAdapter.notifyDataSetChanged();
            }

        });

        if (multiSelectBottom != null) {
            multiSelectBottom.setOnMoreClickListener(new OAContactsMultiSelectBottom.OnMoreClickListener() {
                @Override
                public void onSureClick() {
                    // The limit counts only editable picks; locked presets in mSelectedUnEditList
                    // are not added to the size.
                    if (mSelectedList.size() > mMaxCount) {
                        ToastManager.show(OAContactsSelectActivity.this, String.format("最多可选%1$d人", mMaxCount));
                        return;
                    }

                    ListUtils.selectedStaticList = ListUtils.getSelectedListByOAContactsMultipleItem(mSelectedList);
                    setResult();
                }

                @Override
                public void onMoreClick() {
                    // Opens the review screen with request code 10001. Locked presets go along
                    // only when allowIsEmpty is set, and onActivityResult strips them out again
                    // when the list comes back.
                    List<OAContactsMultipleItem> list = new ArrayList<>();
                    if (allowIsEmpty) {
                        list.addAll(mUnEditList);
                    }
                    list.addAll(mSelectedList);
                    ListUtils.selectedStaticList = ListUtils.getSelectedListByOAContactsMultipleItem(list);
                    OAContactsSelectedActivity.actionActivityForResult(OAContactsSelectActivity.this, mOrganizationId, 10001);
                }

                @Override
                public void onDeleteClick(int position) {
                    // The position is used as an index into mSelectedList, so the bottom bar has
                    // to list editable picks in that same order.
                    mSelectedList.remove(position);
                    notifySelectedData();
                }
            });
        }

        mllSearchBar.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                //去搜索
                List<OAContactsSearchItem> searchListByOAContactsMultipleItem = ListUtils.getSearchListByOAContactsMultipleItem(mSelectedList, mSelectType);
                List<OAContactsSearchItem> searchListByOAContactsMultipleItem2 = ListUtils.getSearchListByOAContactsMultipleItem(mUnEditList, mSelectType);
                OAContactsSearchParamenter paramenter = new OAContactsSearchParamenter();
                paramenter.setOrganizationId(mOrganizationId);
                paramenter.setAppId(mAppId);
                paramenter.setSelectType(mSelectType);
                paramenter.setSearchType(3);
                paramenter.setPreprocessList(searchListByOAContactsMultipleItem);
                paramenter.setUnEditList(searchListByOAContactsMultipleItem2);
                paramenter.setMaxSelectNum(mMaxCount);
                paramenter.setRequestCode(10002);
                OAContactsSearchActivity.actionActivityForResult(OAContactsSelectActivity.this, paramenter);

            }
        });

    }

    /**
     * Rebuilds the current page from the caches. Precondition: pathList is not empty, since its
     * last entry is read first. A label crumb lists an all-select row (multi-select only) followed
     * by the label's members. A department crumb lists a header block (root only), then an
     * all-select row, child departments and members.
     */
    private void initOAContactsMultiPleItem() {
        List<OAContactsMultipleItem> mOAContactsMultipleItemList = new ArrayList<>();
        OAContactsLevelPath lastPath = pathList.get(pathList.size() - 1);
        int type = lastPath.getType();
        List<OrganizationDTO> childrens = null;
        List<OrganizationMemberDetailDTO> memberDTOList = null;
        String name = null;

        // At the root there is only one crumb, so the breadcrumb bar is hidden.
        boolean hideSearchLayout = pathList != null && pathList.size() == 1;
        mllLevel.setVisibility(hideSearchLayout ? View.GONE : View.VISIBLE);

        selectAdapter.setCurrentType(type);
        if (type == 2) {
            LabelDTO labelDTO = OAContactLabelCache.query(this, mOrganizationId, lastPath.getId());
            memberDTOList = labelDTO.getMembers();
            name = labelDTO.getName();
            if (multiSelectBottom != null) {
                OAContactsMultipleItem mItem = new OAContactsMultipleItem();
                mItem.setType(OAContactsMultipleItem.ITEM_TYPE_ALL_SELECTE);
                mItem.setLabelDTO(labelDTO);
                mOAContactsMultipleItemList.add(mItem);
            }
        } else if (type == 1) {
            // Key 1 returns the user's own department, written by toCacheOrganizationMemberTree.
            OrganizationDTO myDepartmentDTO = OAOrganizationCache.query(OAContactsSelectActivity.this, mOrganizationId, 1);
            OrganizationDTO organizationDTO = OAOrganizationCache.query(OAContactsSelectActivity.this, mOrganizationId, mDepartmentId);
            List<LabelDTO> allLabelList = OAContactLabelCache.queryAll(this, mOrganizationId);
            // An uncached department leaves the adapters and the title as they were.
            if (organizationDTO == null) {
                return;
            }
            childrens = organizationDTO.getChildrens();

            if (hideSearchLayout) {
                if (myDepartmentDTO != null) {
                    OAContactsMultipleItem mItem1 = new OAContactsMultipleItem();
                    mItem1.setMyDepartment(true);
                    mItem1.setOrganizationDTO(myDepartmentDTO);
                    mItem1.setType(OAContactsMultipleItem.ITEM_TYPE_DEPARTMENT);
                    mOAContactsMultipleItemList.add(mItem1);
                }

                //头部组装标签
                if (allLabelList != null && !allLabelList.isEmpty()) {
                    List<OAContactsMultipleItem> labelMultipleItemList = ListUtils.getMultipleItemListByLabel(allLabelList);
                    mOAContactsMultipleItemList.addAll(labelMultipleItemList);
                }

                // The quit-select row goes first, and only when a my-department row or a label row
                // was added above the tree.
                if (!mOAContactsMultipleItemList.isEmpty()) {
                    OAContactsMultipleItem mItem2 = new OAContactsMultipleItem();
                    mItem2.setType(OAContactsMultipleItem.ITEM_TYPE_QUIT_SELECTE);
                    mOAContactsMultipleItemList.add(0, mItem2);
                }

                //组装组织架构标题
                OAContactsMultipleItem mItem3 = new OAContactsMultipleItem();
                mItem3.setDepartmentTitle(new OADepartmentTitle(organizationDTO.getName(), organizationDTO.getDescription()));
                mItem3.setType(OAContactsMultipleItem.ITEM_TYPE_DEPARTMENT_TITLE);
                mOAContactsMultipleItemList.add(mItem3);
            }

            memberDTOList = organizationDTO.getMemberList();
            name = organizationDTO.getName();
            boolean hasChildrens = childrens != null && !childrens.isEmpty();
            boolean hasMembers = memberDTOList != null && !memberDTOList.isEmpty();
            // The all-select row is placed before the children and members it summarizes;
            // notifySelectedData walks the list backwards, so this row receives their folded
            // status.
            if (multiSelectBottom != null && (hasChildrens || hasMembers)) {
                OAContactsMultipleItem mItem = new OAContactsMultipleItem();
                mItem.setType(OAContactsMultipleItem.ITEM_TYPE_ALL_SELECTE);
                mItem.setOrganizationDTO(organizationDTO);
                mOAContactsMultipleItemList.add(mItem);
            }

            if (hasChildrens) {
                List<OAContactsMultipleItem> multipleItemByOrganization = ListUtils.getMultipleItemListByOrganization(childrens);
                mOAContactsMultipleItemList.addAll(multipleItemByOrganization);
            }
        }

        // The members of either a label or a department always come last in the list.
        if (memberDTOList != null && !memberDTOList.isEmpty()) {
            List<OAContactsMultipleItem> multipleItemByContact = ListUtils.getMultipleItemListByContact1(memberDTOList);
            mOAContactsMultipleItemList.addAll(multipleItemByContact);
        }
        selectAdapter.setData(mOAContactsMultipleItemList);
        levelAdapter.setList(pathList);

        // An explicit title wins; otherwise the page name is shown, so a department named Sales
        // gives 选择Sales.
        String title = Utils.isNullString(mActionBarTitle) ? "选择" + (name == null ? "" : name) : mActionBarTitle;
        mBaseToolbar.setTitle(title);

        // Statuses are only recomputed when there are rows; an empty page shows the empty hint
        // instead.
        if (!mOAContactsMultipleItemList.isEmpty()) {
            notifySelectedData();
            mllEmpty.setVisibility(View.GONE);
            mRvContact.setVisibility(View.VISIBLE);
        } else {
            mllEmpty.setVisibility(View.VISIBLE);
            mTvEmptyDes.setText("暂时还没有成员");
            mRvContact.setVisibility(View.GONE);
        }
    }

    private void initPreprocessList(List<OAContactsMultipleItem> preprocessList) {
        // Null or empty input keeps the three lists as they are.
        if (preprocessList == null || preprocessList.isEmpty()) {
            return;
        }
        mUnEditList.clear();
        mSelectedUnEditList.clear();
        mSelectedList.clear();
        for (OAContactsMultipleItem contactsMultipleItem : preprocessList) {
            if (contactsMultipleItem == null) {
                continue;
            }
            int selectStatus = contactsMultipleItem.getSelectStatus();
            // Status 1 marks an editable preset pick and turns allowIsEmpty on even if the launch
            // mode was 0. Status 3 goes into both locked lists; every other status lands only in
            // mUnEditList.
            if (selectStatus == 1) {
                mSelectedList.add(contactsMultipleItem);
                allowIsEmpty = true;
            } else {
                if (selectStatus == 3) {
                    mSelectedUnEditList.add(contactsMultipleItem);
                }
                mUnEditList.add(contactsMultipleItem);
            }
        }
    }

    private void initToolbar() {
        // Transparent toolbar with a default title; initView replaces the title with the launch
        // title when one was given.
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(mllParentContainer);
        mBaseToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));

        mBaseToolbar.setTitle("选择联系人");
    }

    @SuppressLint("RestrictedApi")
    private void initView() {
        mllParentContainer = findViewById(R.id.ll_parent_container);
        initToolbar();
        if (!Utils.isNullString(mActionBarTitle)) {
            mBaseToolbar.setTitle(mActionBarTitle);
        }

        mFlContainer = findViewById(R.id.fl_container);
        mllContainer = findViewById(R.id.ll_container);
        mllSearchBar = findViewById(R.id.ll_search_bar);
        mllLevel = findViewById(R.id.ll_level);
        mRvLevel = findViewById(R.id.rv_level);
        mRvContact = findViewById(R.id.rv_contact);
        mllEmpty = findViewById(R.id.ll_empty_hint);
        mTvEmptyDes = mllEmpty.findViewById(R.id.tv_desc);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvLevel.setLayoutManager(linearLayoutManager);
        levelAdapter = new OAContactsLevelAdapter();
        mRvLevel.setAdapter(levelAdapter);

        mRvContact.setLayoutManager(new LinearLayoutManager(this));
        selectAdapter = new OAContactSelectAdapter(mSelectType);
        mRvContact.setAdapter(selectAdapter);

        // The multi-select bottom bar is built with allowIsEmpty, so parseArgument must already
        // have run.
        if (mSelectType == 2) {
            multiSelectBottom = new OAContactsMultiSelectBottom(this, allowIsEmpty);
            View multiSelectBottomView = multiSelectBottom.getView(mllContainer);
            mllContainer.addView(multiSelectBottomView);
        }

        // The progress view switches between fl_container and ll_container, and its retry
        // callbacks come back to this activity.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mllContainer);
    }

    /**
     * Order matters: the arguments set the select type, title and preset lists that initView uses;
     * initView creates the adapters and bottom bar that initListener attaches to; the requests go
     * out last because their callbacks touch the progress view and the adapters.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    /**
     * True when neither the department nor any descendant has a member. For a department with no
     * members whose only child has one member, the recursion returns false as soon as that child
     * is checked. A department with no members and null children counts as empty.
     */
    private boolean isEmptyDepartment(OrganizationDTO organizationDTO) {
        List<OrganizationMemberDetailDTO> memberList = organizationDTO.getMemberList();
        List<OrganizationDTO> childrens = organizationDTO.getChildrens();
        if (memberList != null && !memberList.isEmpty()) {
            return false;
        } else if (childrens != null) {
            for (OrganizationDTO children : childrens) {
                boolean emptyDepartment = isEmptyDepartment(children);
                if (!emptyDepartment) {
                    return emptyDepartment;
                }
            }
        }
        return true;
    }

    /**
     * True when every label member is found in the list; a label with no members gives true.
     */
    private boolean isLabelSelected(LabelDTO labelDTO, List<OAContactsMultipleItem> list) {
        List<OrganizationMemberDetailDTO> members = labelDTO.getMembers();
        for (OrganizationMemberDetailDTO member : members) {
            int indexOf = ListUtils.indexOf(member, list);
            if (indexOf < 0)
                return false;
        }
        return true;
    }

    /**
     * Refreshes the bottom bar and subtitle, then writes a status code onto each row. Lookups go
     * through one merged list with locked presets before editable picks; ListUtils.indexOf returns
     * the first match, so a member found in both keeps the locked item's status.
     */
    private void notifySelectedData() {
        if (multiSelectBottom != null) {
            multiSelectBottom.setListContact(mSelectedList, mSelectedUnEditList);
            setTitleBySelectSize();
        }
        List<OAContactsMultipleItem> list = selectAdapter.getList();
        if (list != null && !list.isEmpty()) {
            List<OAContactsMultipleItem> selectedListByOAContactsMultipleItem = new ArrayList<>();
            if (mUnEditList != null && !mUnEditList.isEmpty()) {
                selectedListByOAContactsMultipleItem.addAll(mUnEditList);
            }
            if (mSelectedList != null && !mSelectedList.isEmpty()) {
                selectedListByOAContactsMultipleItem.addAll(mSelectedList);
            }

            // Folded status of the rows below the current one; it stays -1 until the first row is
            // folded.
            int parentSelectStatus = -1;
            // Walks from the bottom so that an all-select row, which sits above its children and
            // members, is set from the fold of everything after it. Rows above it are still folded
            // in, but they no longer affect it.
            for (int i = list.size() - 1; i >= 0; i--) {
                OAContactsMultipleItem mItem = list.get(i);
                int type = mItem.getType();
                List<OrganizationMemberDetailDTO> labelListMemberDetailDTOList;
                //寻找成员列表的状态
                int itemSelectStatus = 2;
                if (type == OAContactsMultipleItem.ITEM_TYPE_DEPARTMENT) {
                    OrganizationDTO organizationDTO = mItem.getOrganizationDTO();
                    itemSelectStatus = getDepartmentStatus(organizationDTO, selectedListByOAContactsMultipleItem, mCanChooseUnSignup);
                } else if (type == OAContactsMultipleItem.ITEM_TYPE_TAG) {
                    LabelDTO labelDTO = mItem.getLabelDTO();
                    labelListMemberDetailDTOList = labelDTO.getMembers();
                    if (labelListMemberDetailDTOList != null && !labelListMemberDetailDTOList.isEmpty()) {
                        itemSelectStatus = getLabelStatus(labelDTO, selectedListByOAContactsMultipleItem, mCanChooseUnSignup);
                    } else {
                        itemSelectStatus = 2;
                    }
                } else if (type == OAContactsMultipleItem.ITEM_TYPE_CONTACT) {
                    OrganizationMemberDetailDTO organizationMemberDetailDTO = mItem.getContactDTO();
                    int indexOf = ListUtils.indexOf(organizationMemberDetailDTO, selectedListByOAContactsMultipleItem);
                    if (indexOf >= 0) {
                        OAContactsMultipleItem selectItem = selectedListByOAContactsMultipleItem.get(indexOf);
                        itemSelectStatus = selectItem.getSelectStatus();
                    } else {
                        // A member found in neither list is 0 (pickable) when unsigned members are
                        // allowed or it has a positive targetId; otherwise it is 2.
                        itemSelectStatus = mCanChooseUnSignup
                                || (organizationMemberDetailDTO.getTargetId() != null && organizationMemberDetailDTO.getTargetId() > 0) ? 0 : 2;
                    }
                }
                mItem.setSelectStatus(itemSelectStatus);
                parentSelectStatus = getStatusByChild(parentSelectStatus, itemSelectStatus);
                // The all-select row first folds its own 2, which leaves the status unchanged
                // unless it is the only row, and then takes the folded value.
                if (type == OAContactsMultipleItem.ITEM_TYPE_ALL_SELECTE) {
                    mItem.setSelectStatus(parentSelectStatus);
                }
            }

            selectAdapter.notifyDataSetChanged();
        } else
            selectAdapter.notifyDataSetChanged();
    }

    /**
     * Status of a department from all members below it. Empty departments are 2; otherwise the
     * direct members are folded first, then each child's status found by recursion. A non-empty
     * department has a member somewhere below it, so at least one fold runs.
     */
    private int getDepartmentStatus(OrganizationDTO organizationDTO, List<OAContactsMultipleItem> selectedListByOAContactsMultipleItem, boolean canChooseUnSignup) {
        List<OrganizationDTO> childrens = organizationDTO.getChildrens();
        List<OrganizationMemberDetailDTO> memberList = organizationDTO.getMemberList();

        if (isEmptyDepartment(organizationDTO)) {
            return 2;
        }

        //先获取子成员的状态
        int itemSelectStatus = -1;
        if (memberList != null) {
            for (OrganizationMemberDetailDTO organizationMemberDetailDTO : memberList) {
                int indexOf = ListUtils.indexOf(organizationMemberDetailDTO, selectedListByOAContactsMultipleItem);
                int memberStatus;
                if (indexOf >= 0) {
                    OAContactsMultipleItem memberItem = selectedListByOAContactsMultipleItem.get(indexOf);
                    memberStatus = memberItem.getSelectStatus();
                } else {
                    memberStatus = canChooseUnSignup
                            || (organizationMemberDetailDTO.getTargetId() != null && organizationMemberDetailDTO.getTargetId() > 0) ? 0 : 2;
                }
                itemSelectStatus = getStatusByChild(itemSelectStatus, memberStatus);
            }
        }

        //再获取下级部门状态
        if (childrens != null && !childrens.isEmpty()) {
            for (OrganizationDTO childOrganization : childrens) {
                int childStatus = getDepartmentStatus(childOrganization, selectedListByOAContactsMultipleItem, canChooseUnSignup);
                itemSelectStatus = getStatusByChild(itemSelectStatus, childStatus);
            }
        }

        return itemSelectStatus;
    }

    /**
     * Folds each member's status the same way getDepartmentStatus does for direct members; null
     * members return -1, which notifySelectedData avoids by calling this only for labels that have
     * members.
     */
    private int getLabelStatus(LabelDTO labelDTO, List<OAContactsMultipleItem> selectedListByOAContactsMultipleItem, boolean canChooseUnSignup) {
        List<OrganizationMemberDetailDTO> memberDetailDTOList = labelDTO.getMembers();
        int itemSelectStatus = -1;
        if (memberDetailDTOList != null) {
            for (int i = 0; i < memberDetailDTOList.size(); i++) {
                OrganizationMemberDetailDTO memberDetailDTO = memberDetailDTOList.get(i);
                int indexOf = ListUtils.indexOf(memberDetailDTO, selectedListByOAContactsMultipleItem);
                int memberStatus;
                if (indexOf >= 0) {
                    OAContactsMultipleItem selectedItem = selectedListByOAContactsMultipleItem.get(indexOf);
                    memberStatus = selectedItem.getSelectStatus();
                } else {
                    memberStatus = canChooseUnSignup
                            || (memberDetailDTO.getTargetId() != null && memberDetailDTO.getTargetId() > 0) ? 0 : 2;
                }
                itemSelectStatus = getStatusByChild(itemSelectStatus, memberStatus);
            }
        }
        return itemSelectStatus;
    }

    /**
     * Without extras, every field keeps its initializer and the static preset list is not read.
     */
    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mAppId = bundle.getLong("appId", mAppId);
            // The launchers never put department_id, so this falls back to the organization id
            // just read.
            mDepartmentId = bundle.getLong("department_id", mOrganizationId);
            mSelectType = bundle.getInt("oa_contacts_select_type", 1);
            // A missing limit defaults to Integer.MAX_VALUE, which also hides the count subtitle.
            mMaxCount = bundle.getInt("max_limit_count", Integer.MAX_VALUE);
            mCanChooseUnSignup = bundle.getBoolean("can_choose_un_signup", false);
            mActionBarTitle = bundle.getString("displayName");// 页面标题
            // Read before initPreprocessList, which can only turn it on.
            allowIsEmpty = 1 == bundle.getInt("mode", 0);
            initPreprocessList(ListUtils.contactsMultipleStaticList);
        }
    }

    /**
     * Expects ListUtils.selectedStaticList to be filled already by the caller. When allowIsEmpty
     * is set, locked status-3 presets are prepended at index 0, so they come first in the result.
     */
    private void setResult() {

        if (allowIsEmpty && CollectionUtils.isNotEmpty(mSelectedUnEditList)) {
            List<OAContactsSelected> selectedListByOAContactsMultipleItem = ListUtils.getSelectedListByOAContactsMultipleItem(mSelectedUnEditList);
            ListUtils.selectedStaticList.addAll(0, selectedListByOAContactsMultipleItem);
        }
        setResult(RESULT_OK);
        // Clearing the breadcrumbs makes the overridden finish() close the screen instead of
        // popping a level.
        pathList.clear();
        finish();
    }

    /**
     * The subtitle shows the limit and the count. For example, a limit of 5 with 6 picks reads
     * 最多可选5人，已选6人 in sdk_color_016, and it turns sdk_color_008 once the count is back at 5 or
     * less. Without a limit nothing is set.
     */
    private void setTitleBySelectSize() {
        int size = mSelectedList.size();
        if (mMaxCount < Integer.MAX_VALUE) {
            String deseString = String.format("最多可选%1$d人，已选%2$d人", mMaxCount, size);
            mBaseToolbar.setSubtitle(deseString);
            if (size > mMaxCount) {
                mBaseToolbar.setSubtitleTextColor(ContextCompat.getColor(this, R.color.sdk_color_016));
            } else {
                mBaseToolbar.setSubtitleTextColor(ContextCompat.getColor(this, R.color.sdk_color_008));
            }
        }
    }

    /**
     * Adds or removes the members a row stands for. A contact row toggles only itself. Department,
     * label and all-select rows walk their members: deselect removes each one found in
     * mSelectedList, and select adds a new status-1 contact item only for members not yet picked,
     * not locked in mUnEditList, and registered or allowed while unsigned.
     */
    private void updateSelectedList(OAContactsMultipleItem mItem, boolean isSelectIf) {
        int type = mItem.getType();
        if (type == OAContactsMultipleItem.ITEM_TYPE_CONTACT) {
            OrganizationMemberDetailDTO contactDTO = mItem.getContactDTO();
            int indexOf = ListUtils.indexOf(contactDTO, mSelectedList);
            if (!isSelectIf && indexOf > -1) {
                mSelectedList.remove(indexOf);
            } else if (isSelectIf && indexOf < 0) {
                mSelectedList.add(mItem);
            }
        } else if (type == OAContactsMultipleItem.ITEM_TYPE_DEPARTMENT) {
            OrganizationDTO organizationDTO = mItem.getOrganizationDTO();
            List<OrganizationMemberDetailDTO> contactsListByOrganization = getContactsListByOrganization(organizationDTO);
            if (contactsListByOrganization != null && !contactsListByOrganization.isEmpty()) {
                // Example: a department with members a (positive targetId), b (null targetId) and
                // c (in mUnEditList), with unsigned members not allowed, selects only a;
                // deselecting removes whichever of them is in mSelectedList.
                for (OrganizationMemberDetailDTO organizationMemberDetailDTO : contactsListByOrganization) {
                    boolean isRegister = organizationMemberDetailDTO.getTargetId() != null && organizationMemberDetailDTO.getTargetId() > 0;
                    // Each lookup runs against mSelectedList as it stands, including members added
                    // earlier in this same loop.
                    int indexOf = ListUtils.indexOf(organizationMemberDetailDTO, mSelectedList);
                    int uneditIndex = ListUtils.indexOf(organizationMemberDetailDTO, mUnEditList);
                    if (!isSelectIf && indexOf > -1) {
                        mSelectedList.remove(indexOf);
                    } else if (isSelectIf && indexOf < 0 && uneditIndex < 0 && (isRegister || mCanChooseUnSignup)) {
                        OAContactsMultipleItem memberMultipleItem = new OAContactsMultipleItem();
                        memberMultipleItem.setContactDTO(organizationMemberDetailDTO);
                        memberMultipleItem.setType(OAContactsMultipleItem.ITEM_TYPE_CONTACT);
                        memberMultipleItem.setSelectStatus(1);
                        mSelectedList.add(memberMultipleItem);
                    }
                }
            }
        } else if (type == OAContactsMultipleItem.ITEM_TYPE_TAG) {
            LabelDTO labelDTO = mItem.getLabelDTO();
            List<OrganizationMemberDetailDTO> members = labelDTO.getMembers();
            if (members != null && !members.isEmpty()) {
                for (OrganizationMemberDetailDTO labelMember : members) {
                    boolean isRegister = labelMember.getTargetId() != null && labelMember.getTargetId() > 0;
                    int indexOf = ListUtils.indexOf(labelMember, mSelectedList);
                    int uneditIndex = ListUtils.indexOf(labelMember, mUnEditList);
                    if (!isSelectIf && indexOf > -1) {
                        mSelectedList.remove(indexOf);
                    } else if (isSelectIf && indexOf < 0 && uneditIndex < 0 && (isRegister || mCanChooseUnSignup)) {
                        OAContactsMultipleItem memberMultipleItem = new OAContactsMultipleItem();
                        memberMultipleItem.setContactDTO(labelMember);
                        memberMultipleItem.setType(OAContactsMultipleItem.ITEM_TYPE_CONTACT);
                        memberMultipleItem.setSelectStatus(1);
                        mSelectedList.add(memberMultipleItem);
                    }
                }
            }
        } else if (type == OAContactsMultipleItem.ITEM_TYPE_ALL_SELECTE) {
            // An all-select row holds either a department or a label; the department is checked
            // first.
            OrganizationDTO organizationDTO = mItem.getOrganizationDTO();
            LabelDTO labelDTO = mItem.getLabelDTO();
            if (organizationDTO != null) {//组织架构
                List<OrganizationMemberDetailDTO> contactsListByOrganization = getContactsListByOrganization(organizationDTO);
                if (contactsListByOrganization != null && !contactsListByOrganization.isEmpty()) {
                    for (OrganizationMemberDetailDTO organizationMemberDetailDTO : contactsListByOrganization) {
                        boolean isRegister = organizationMemberDetailDTO.getTargetId() != null && organizationMemberDetailDTO.getTargetId() > 0;
                        int indexOf = ListUtils.indexOf(organizationMemberDetailDTO, mSelectedList);
                        int uneditIndex = ListUtils.indexOf(organizationMemberDetailDTO, mUnEditList);
                        if (!isSelectIf && indexOf > -1) {
                            mSelectedList.remove(indexOf);
                        } else if (isSelectIf && indexOf < 0 && uneditIndex < 0 && (isRegister || mCanChooseUnSignup)) {
                            OAContactsMultipleItem memberMultipleItem = new OAContactsMultipleItem();
                            memberMultipleItem.setContactDTO(organizationMemberDetailDTO);
                            memberMultipleItem.setType(OAContactsMultipleItem.ITEM_TYPE_CONTACT);
                            memberMultipleItem.setSelectStatus(1);
                            mSelectedList.add(memberMultipleItem);
                        }
                    }
                }
            } else if (labelDTO != null) {//标签
                List<OrganizationMemberDetailDTO> members = labelDTO.getMembers();
                if (members != null && !members.isEmpty()) {
                    for (OrganizationMemberDetailDTO labelMember : members) {
                        boolean isRegister = labelMember.getTargetId() != null && labelMember.getTargetId() > 0;

                        int uneditIndex = ListUtils.indexOf(labelMember, mUnEditList);
                        int selectedIndex = ListUtils.indexOf(labelMember, mSelectedList);
                        if (!isSelectIf && selectedIndex > -1) {
                            mSelectedList.remove(selectedIndex);
                        } else if (isSelectIf && selectedIndex < 0 && uneditIndex < 0 && (isRegister || mCanChooseUnSignup)) {
                            OAContactsMultipleItem memberMultipleItem = new OAContactsMultipleItem();
                            memberMultipleItem.setContactDTO(labelMember);
                            memberMultipleItem.setType(OAContactsMultipleItem.ITEM_TYPE_CONTACT);
                            memberMultipleItem.setSelectStatus(1);
                            mSelectedList.add(memberMultipleItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取组织架构成员
     *
     * @param organizationDTO
     * @return
     */
    private List<OrganizationMemberDetailDTO> getContactsListByOrganization(OrganizationDTO organizationDTO) {
        // Collects members depth first: a department's own members, then each child's members in
        // order. A member listed in several departments is kept once per listing.
        List<OrganizationMemberDetailDTO> contactsListByOrganization = new ArrayList<>();
        List<OrganizationMemberDetailDTO> memberDetailDTOList = organizationDTO.getMemberList();
        List<OrganizationDTO> childrens = organizationDTO.getChildrens();
        if (memberDetailDTOList != null && !memberDetailDTOList.isEmpty()) {
            contactsListByOrganization.addAll(memberDetailDTOList);
        }

        if (childrens != null && !childrens.isEmpty()) {
            for (OrganizationDTO children : childrens) {
                List<OrganizationMemberDetailDTO> childrenContactsListByOrganization = getContactsListByOrganization(children);
                if (childrenContactsListByOrganization != null && !childrenContactsListByOrganization.isEmpty()) {
                    contactsListByOrganization.addAll(childrenContactsListByOrganization);
                }
            }
        }
        return contactsListByOrganization;
    }

    /**
     * 根据子成员的状态计算父级的状态
     *
     * @param parentSelectStatus 父级的状态，-1 表示还没有子级参与计算
     * @param childStatus        子级的状态
     * @return
     */
    public int getStatusByChild(int parentSelectStatus, int childStatus) {
        // Combines statuses: 0 and 1 together give 4, and 4 stays 4; 3 replaces a 2 or 3 but not
        // 0, 1 or 4; 2 or any other value changes nothing. For children 1, 0, 2: -1 becomes 1,
        // then 0 with 1 gives 4, then 2 keeps 4. For children 2, 3: -1 becomes 2, then 3 with 2
        // gives 3.
        if (parentSelectStatus == -1) {
            return childStatus;
        }

        switch (childStatus) {
            case 0:
                return parentSelectStatus == 1 || parentSelectStatus == 4 ? 4 : 0;
            case 1:
                return parentSelectStatus == 0 || parentSelectStatus == 4 ? 4 : 1;
            case 3:
                return parentSelectStatus == 3 || parentSelectStatus == 2 ? 3 : parentSelectStatus;
            case 4:
                return 4;
            default:
                return parentSelectStatus;
        }
    }

    @Override
    public void finish() {
        if (pathList != null && pathList.size() > 1) {
            pathList.remove(pathList.size() - 1);
            if (!pathList.isEmpty()) {
                mDepartmentId = pathList.get(pathList.size() - 1).getId();
            } else {
                mDepartmentId = mOrganizationId;
            }
            initOAContactsMultiPleItem();
            return;
        }

        super.finish();
    }

    /**
     * Fetches the user's contact info for this organization; the response only sets a watermark on
     * the main container, and the request is not resent by the retry callbacks.
     */
    public void getCurrentContactRealInfo() {

        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        cmd.setOrganizationId(mOrganizationId);

        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(ModuleApplication.getContext(), cmd);
        request.setId(GET_RELEVANT_CONTACT_INFO_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are ignored and passed straight to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                List<OAContactsSelected> selectedList = ListUtils.selectedStaticList;
                if (selectedList != null) {
                    // Rebuilds the editable picks with status 1 from the review screen's list;
                    // with allowIsEmpty, the locked presets that were sent along are removed so
                    // they do not become editable.
                    mSelectedList = ListUtils.getOAContactsOAContactsMultipleItem(selectedList, 1);
                    if (allowIsEmpty) {
                        for (int i = mSelectedList.size() - 1; i >= 0; i--) {
                            OrganizationMemberDetailDTO contactDTO = mSelectedList.get(i).getContactDTO();
                            if (contactDTO != null && ListUtils.indexOf(contactDTO, mUnEditList) > -1) {
                                mSelectedList.remove(i);
                            }
                        }
                    }
                } else {
                    mSelectedList = new ArrayList<>();
                }
                notifySelectedData();
                // Returns before calling super for this request code, unlike 10002.
                return;
            } else if (requestCode == 10002) {
                List<OAContactsSearchItem> contactsSearchStaticList = ListUtils.contactsSearchStaticList;
                if (contactsSearchStaticList != null) {
                    // The search screen's picks replace mSelectedList; single select returns them
                    // at once, while multi-select recomputes the page statuses.
                    mSelectedList = ListUtils.getMultipleItemSelectItemBySearchList(contactsSearchStaticList);
                } else {
                    mSelectedList = new ArrayList<>();
                }

                if (mSelectType == 1) {
                    ListUtils.selectedStaticList = ListUtils.getSelectedListByOAContactsMultipleItem(mSelectedList);
                    setResult();
                } else {
                    notifySelectedData();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initialize, whose initView looks up views by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_selecte);
        initialize();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // Responses are routed by type. The tree response is cached by a worker job, and the
        // progress view is marked as success right after the job is submitted, before the page is
        // rebuilt.
        if (response instanceof FetchOrganizationMemberTreeRestResponse) {
            FetchOrganizationMemberTreeCommand cmd = (FetchOrganizationMemberTreeCommand) request.getCommand();
            toCacheOrganizationMemberTree(((FetchOrganizationMemberTreeRestResponse) response).getResponse(), cmd);
            mProgress.loadingSuccess();
        } else if (response instanceof UserGetRelevantContactInfoRestResponse) {
            // The watermark text is parsed from the contact info and drawn on mllContainer; a null
            // body sets nothing.
            SceneContactV2DTO realInfoDTO = ((UserGetRelevantContactInfoRestResponse) response).getResponse();
            if (realInfoDTO != null) {
                String waterMarkText = ContactHelper.parseWaterMarkText(realInfoDTO);
                ContactHelper.setWaterMarkText(waterMarkText, mllContainer);
            }
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == FETCH_ORGANIZATION_MEMBER_TREE) {
            mProgress.error();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // A quit state of the tree request shows the network-blocked view.
                if (request.getId() == FETCH_ORGANIZATION_MEMBER_TREE) {
                    mProgress.networkblocked();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        // Both retries resend only the tree request, which refills the caches and rebuilds the
        // first page.
        fetchOrganizationMemberTreeRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        fetchOrganizationMemberTreeRequest();
    }
}
