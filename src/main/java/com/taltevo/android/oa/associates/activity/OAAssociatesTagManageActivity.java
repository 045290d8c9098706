/*
 * Lets the user edit an organization's moment tags in a list and save all the changes in one
 * request. Tags are loaded once (tags only). Three lists then record the pending work: tags
 * created here, loaded tags renamed, and loaded tags removed. They are fed by the adapter's add
 * and delete callbacks and by tag events received in getOAAssociatesTagStatus. Save stays disabled
 * until a delete or rename arrives; pressing it checks for duplicate names and sends the three
 * lists in an EditTagsCommand. On success it returns the server's tag list to the caller as JSON
 * and finishes, and request ids tell the load and save requests apart in the error callbacks.
 */
package com.taltevo.android.oa.associates.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.associates.adapter.OAAssociatesTagManagerAdapter;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesTagBootomHolder;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesTagHolder;
import com.taltevo.android.oa.associates.event.OAAssociatesTagStatus;
import com.taltevo.android.oa.associates.rest.EditTagsRequest;
import com.taltevo.android.oa.associates.rest.ListTagsRequest;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.EditTagsCommand;
import com.taltevo.rest.enterprisemoment.EditTagsRestResponse;
import com.taltevo.rest.enterprisemoment.ListTagsCommand;
import com.taltevo.rest.enterprisemoment.ListTagsResponse;
import com.taltevo.rest.enterprisemoment.ListTagsRestResponse;
import com.taltevo.rest.enterprisemoment.MomentTagDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OAAssociatesTagManageActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    /**
     * Ids set on each request so onRestError and onRestStateChanged can tell a failed load from a
     * failed save.
     */
    private static final int LIST_TAG_REQEUST = 1;
    private static final int EDIT_TAGS_COMMAND = 2;
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private long mAppId;
    private Progress mProgress;
    private FrameLayout mFlContainer;
    private RecyclerView mRvList;
    private OAAssociatesTagManagerAdapter mAdapter;
    /**
     * Tags created on this screen and not yet on the server.
     */
    private List<OAAssociatesTagStatus> mAddList = new ArrayList<>();
    /**
     * Loaded tags whose names changed; a tag created here is never put here, because its new name
     * goes onto its mAddList entry instead.
     */
    private List<OAAssociatesTagStatus> mEditList = new ArrayList<>();
    /**
     * Loaded tags the user removed; tags removed before being saved are dropped from mAddList
     * instead of landing here.
     */
    private List<OAAssociatesTagStatus> mDeleteList = new ArrayList<>();

    /**
     * Starts the screen for a result; after a successful save the result intent carries the saved
     * tags as JSON under momentTagList.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId, long appId) {
        Intent intent = new Intent(activity, OAAssociatesTagManageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("appId", appId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_assocaites_tag_manage);
        initialze();
    }

    /**
     * Arguments are parsed before initData so the first list request uses the organization that
     * was passed in.
     */
    private void initialze() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mAppId = bundle.getLong("appId", mAppId);
        }
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAAssociatesTagManagerAdapter();
        mRvList.setAdapter(mAdapter);

        mProgress = new Progress(this, this);
        mProgress.attach(mFlContainer, mRvList);
    }

    private void initListener() {
        mAdapter.setOnBottomItemClickListener(new OAAssociatesTagBootomHolder.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // A fresh blank tag is tracked as an addition; this alone does not enable the save
                // item.
                OAAssociatesTagStatus mTags = new OAAssociatesTagStatus();
                mAddList.add(mTags); // 新增的放入集合
                mAdapter.addNewData(mTags);
            }
        });

        mAdapter.setOnDeletItemClickListener(new OAAssociatesTagHolder.OnDeleteListener() {
            @Override
            public void onDelete(OAAssociatesTagStatus tag) {
                SoftInputUtils.hideSoftInputFromWindow(OAAssociatesTagManageActivity.this);
                // Found by the list's equals lookup: an unsaved tag is simply forgotten, while a
                // loaded one is queued for deletion on the server.
                if (mAddList.indexOf(tag) > -1) {
                    mAddList.remove(tag);
                } else {
                    mDeleteList.add(tag);
                }
                mAdapter.removeData(tag);
                updateMenuUI();
            }
        });
    }

    /**
     * Only this first load shows the loading state; retries from the error and offline screens
     * call listTagsRequest directly.
     */
    private void initData() {
        mProgress.loading();
        listTagsRequest();
    }

    private void listTagsRequest() {
        ListTagsCommand cmd = new ListTagsCommand();
        cmd.setOrganizationId(mOrganizationId);
        // Value 1 is passed as the tags-only flag on the list command.
        cmd.setTagOnlyFlag((byte) 1);
        ListTagsRequest request = new ListTagsRequest(this, cmd);
        request.setId(LIST_TAG_REQEUST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void editTagsRequest() {
        EditTagsCommand cmd = new EditTagsCommand();
        // All three lists are sent; an empty list goes out as an empty list, since the fields are
        // never null.
        cmd.setAddTags(getMomentTagByList(mAddList));
        cmd.setUpdateTags(getMomentTagByList(mEditList));
        cmd.setDeleteTags(getMomentTagByList(mDeleteList));
        cmd.setAppId(mAppId);
        cmd.setOrganizationId(mOrganizationId);
        EditTagsRequest request = new EditTagsRequest(this, cmd);
        request.setId(EDIT_TAGS_COMMAND);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Copies only the name and id into DTOs; returns null for a null list and an empty list for an
     * empty one.
     */
    private List<MomentTagDTO> getMomentTagByList(List<OAAssociatesTagStatus> list) {
        if (list == null)
            return null;
        List<MomentTagDTO> mList = new ArrayList<>();
        for (OAAssociatesTagStatus status : list) {
            MomentTagDTO dto = new MomentTagDTO();
            dto.setName(status.getName());
            dto.setId(status.getId());
            mList.add(dto);
        }
        return mList;

    }


    /**
     * Reverse of getMomentTagByList, turning loaded DTOs into the status objects used by the
     * adapter and the change lists.
     */
    private List<OAAssociatesTagStatus> getOAAssociatesTagStatusByList(List<MomentTagDTO> list) {
        if (list == null)
            return null;
        List<OAAssociatesTagStatus> mList = new ArrayList<>();
        for (MomentTagDTO dto : list) {
            OAAssociatesTagStatus status = new OAAssociatesTagStatus();
            status.setName(dto.getName());
            status.setId(dto.getId());
            mList.add(status);
        }
        return mList;

    }


    @Override
    public void todoAfterNetworkBlocked() {
        listTagsRequest();
    }

    @Override
    public void todoAfterError() {
        listTagsRequest();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
        if (restResponseBase instanceof ListTagsRestResponse) {
            ListTagsResponse response = ((ListTagsRestResponse) restResponseBase).getResponse();
            List<MomentTagDTO> momentTagDTOS = response.getTags();
            mAdapter.setData(getOAAssociatesTagStatusByList(momentTagDTOS));
            loadingSuccess();
        } else if (restResponseBase instanceof EditTagsRestResponse) {
            // The edit response carries the resulting tag list; a null list becomes an empty one
            // so the caller always receives a JSON array.
            ListTagsResponse response = ((EditTagsRestResponse) restResponseBase).getResponse();
            List<MomentTagDTO> mMomentTags = response.getTags();
            if (mMomentTags == null) {
                mMomentTags = new ArrayList<>();
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("momentTagList", GsonHelper.newGson().toJson(mMomentTags));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            // Dismisses the save progress started in toUpdateTag before finishing with RESULT_OK.
            hideProgress();
            ToastManager.show(this, "保存成功");
            finish();
        }
        return true;
    }


    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errorMessage) {
        // A failed load takes over the screen with a retry. A failed save only hides the progress
        // and shows a toast, so the pending lists stay intact and save can be pressed again.
        if (restRequestBase.getId() == LIST_TAG_REQEUST) {
            error(errorMessage);
        } else if (restRequestBase.getId() == EDIT_TAGS_COMMAND) {
            hideProgress();
            ToastManager.show(this, errorMessage);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        switch (restState) {
            // QUIT is treated as a lost connection and split by request id the same way as
            // onRestError.
            case QUIT:
                if (restRequestBase.getId() == LIST_TAG_REQEUST) {
                    netwrokBlock();
                } else if (restRequestBase.getId() == EDIT_TAGS_COMMAND) {
                    hideProgress();
                    ToastManager.show(this, R.string.net_error_wait_retry);
                }
                break;
        }
    }

    private void loadingSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty();
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon,
                getString(R.string.no_network_dialog), "再试一次");
    }

    public void error(String msg) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, msg, "再试一次");
    }

    private void loadingSuccess() {
        mProgress.loadingSuccess();
    }

    @Subscribe
    public void getOAAssociatesTagStatus(OAAssociatesTagStatus mOAAssociatesTagStatus) {
        int addIndex = mAddList.indexOf(mOAAssociatesTagStatus); // 在新增集合中的位置
        int editIndex = mEditList.indexOf(mOAAssociatesTagStatus); // 在修改集合中的位置
        String mName = mOAAssociatesTagStatus.getName();
        if (addIndex != -1) {
            mAddList.get(addIndex).setName(mName);
        } else {
            if (editIndex == -1)// 新增和修改的集合中都没有，则放入要修改的集合中
                mEditList.add(mOAAssociatesTagStatus);
            else
                mEditList.get(editIndex).setName(mName);
        }
        updateMenuUI();
    }

    /**
     * isEnable only ever becomes true; invalidateOptionsMenu makes onPrepareOptionsMenu run again
     * and enable save.
     */
    private void updateMenuUI() {
        isEnable = true;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_associates_tag_manage, menu);
        return true;
    }

    private boolean isEnable;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // isEnable starts false, so save stays disabled until the first delete or rename.
        menu.findItem(R.id.menu_action_save).setEnabled(isEnable);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_action_save:
                toUpdateTag();
                break;

            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    private void toUpdateTag() {
        // Focus moves to the list and the keyboard is hidden before the names are read from the
        // adapter.
        mRvList.requestFocus();
        SmileyUtils.hideSoftInput(this, mRvList);

        if (hasSimpleTagName()) {
            ToastManager.show(this, "标签不能重名");
        } else {
            showProgress("保存中");
            editTagsRequest();
        }
    }

    /**
     * Compares every pair of adapter tags by exact, case-sensitive name and skips empty names. For
     * example, [a, b, a] matches at i=0, j=2 and returns true, while two blank tags do not count.
     * The break leaves only the inner loop, but the result can no longer return to false.
     */
    private boolean hasSimpleTagName() {
        boolean isSimpleTagName = false;
        List<OAAssociatesTagStatus> mList = mAdapter.getDataList();
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                String iName = mList.get(i).getName();
                for (int j = i + 1; j < mList.size(); j++) {
                    String jName = mList.get(j).getName();
                    if (!TextUtils.isEmpty(iName) && !TextUtils.isEmpty(jName) && iName.equals(jName)) {
                        isSimpleTagName = true;
                        break;
                    }
                }
            }
        }
        return isSimpleTagName;
    }

}
