package com.taltevo.android.oa.remind.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.remind.adapter.OARemindCategoryListAdapter;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.event.OARemindCategoryChangedEvent;
import com.taltevo.android.oa.remind.event.OARemindSortEvent;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.helper.OnOARemindItemCallbackHelper;
import com.taltevo.android.oa.remind.rest.CreateOrUpdateRemindCategoryRequest;
import com.taltevo.android.oa.remind.rest.DeleteRemindCategoryRequest;
import com.taltevo.android.oa.remind.rest.ListRemindCategoriesRequest;
import com.taltevo.android.oa.remind.service.OARemindSortService;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.CreateOrUpdateRemindCategoryCommand;
import com.taltevo.rest.remind.DeleteRemindCategoryCommand;
import com.taltevo.rest.remind.ListRemindCategoriesCommand;
import com.taltevo.rest.remind.ListRemindCategoriesRestResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类管理：拖动排序，新建、改名、删除分类
 */
public class OARemindCategoryManagerActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    private static final int REQUEST_LIST = 1;
    private static final int REQUEST_CREATE = 2;
    private static final int REQUEST_UPDATE = 3;
    private static final int REQUEST_DELETE = 4;

    private Progress mProgress;
    private OARemindCategoryListAdapter mAdapter;
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_category_manager);
        setTitle("分类管理");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getLong("organizationId", 0) > 0) {
            mOrganizationId = bundle.getLong("organizationId", 0);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_oa_remind_category_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OARemindCategoryListAdapter();
        recyclerView.setAdapter(mAdapter);
        new ItemTouchHelper(new OnOARemindItemCallbackHelper(mAdapter)).attachToRecyclerView(recyclerView);
        mAdapter.setOnOARemindCategoryClickListener(new OARemindCategoryListAdapter.OnOARemindCategoryClickListener() {
            @Override
            public void onOARemindCategoryClick(OARemindCategoryBean categoryBean) {
                showEditDialog(categoryBean);
            }
        });
        findViewById(R.id.tv_oa_remind_category_add).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showEditDialog(null);
            }
        });
        mProgress = new Progress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.fl_container), recyclerView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        listCategories();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdapter.getNeedSort() && mAdapter.getCategoryList() != null) {
            List<Long> ids = new ArrayList<>();
            for (OARemindCategoryBean bean : mAdapter.getCategoryList()) {
                ids.add(bean.getId());
            }
            mAdapter.setNeedSort(false);
            Intent intent = new Intent(this, OARemindSortService.class);
            intent.putExtra(OARemindSortService.SORT_TYPE, OARemindSortService.SORT_TYPE_REMIND_CATEGORY_ID_LIST);
            intent.putExtra(OARemindSortService.SORT_CONTENT, GsonHelper.toJson(ids));
            startService(intent);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void listCategories() {
        mProgress.loading();
        ListRemindCategoriesCommand command = new ListRemindCategoriesCommand();
        command.setOwnerId(mOrganizationId);
        ListRemindCategoriesRequest request = new ListRemindCategoriesRequest(this, command);
        request.setId(REQUEST_LIST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 输入分类名；category为空时新建，否则可改名或删除
     */
    private void showEditDialog(final OARemindCategoryBean category) {
        final EditText editText = new EditText(this);
        editText.setHint(R.string.oa_remind_category_name_hint);
        if (category != null) {
            editText.setText(category.getName());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(category == null ? "新建分类" : "编辑分类")
                .setView(editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.oa_remind_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            saveCategory(category, name);
                        }
                    }
                });
        if (category != null) {
            builder.setNeutralButton(R.string.oa_remind_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteCategory(category);
                }
            });
        }
        builder.show();
    }

    private void saveCategory(OARemindCategoryBean category, String name) {
        CreateOrUpdateRemindCategoryCommand command = new CreateOrUpdateRemindCategoryCommand();
        command.setOwnerId(mOrganizationId);
        command.setName(name);
        if (category != null) {
            command.setId(category.getId());
            command.setColour(category.getColour());
            command.setShareToMembers(category.getShareToMembers());
        }
        CreateOrUpdateRemindCategoryRequest request = new CreateOrUpdateRemindCategoryRequest(this, command);
        request.setId(category == null ? REQUEST_CREATE : REQUEST_UPDATE);
        request.setRestCallback(this);
        showProgress();
        executeRequest(request.call());
    }

    private void deleteCategory(OARemindCategoryBean category) {
        DeleteRemindCategoryCommand command = new DeleteRemindCategoryCommand();
        command.setId(category.getId());
        command.setOwnerId(mOrganizationId);
        DeleteRemindCategoryRequest request = new DeleteRemindCategoryRequest(this, command);
        request.setId(REQUEST_DELETE);
        request.setRestCallback(this);
        showProgress();
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REQUEST_LIST) {
            ListRemindCategoriesRestResponse restResponse = (ListRemindCategoriesRestResponse) response;
            List<OARemindCategoryBean> list = restResponse.getResponse() == null ? null
                    : OARemindBeanConvertHelper.transRemindCategoryDTOList2BeanList(restResponse.getResponse().getCategories());
            mAdapter.setCategoryList(list == null ? new ArrayList<OARemindCategoryBean>() : list);
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getItemCount() == 0) {
                mProgress.loadingSuccessButEmpty();
            } else {
                mProgress.loadingSuccess();
            }
            return true;
        }
        hideProgress();
        byte type = request.getId() == REQUEST_CREATE ? OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_ADD
                : request.getId() == REQUEST_UPDATE ? OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_MODIFY
                : OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_DELETE;
        EventBus.getDefault().post(new OARemindCategoryChangedEvent(type));
        listCategories();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REQUEST_LIST) {
            mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, errorDescription, getString(R.string.retry));
            return true;
        }
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            if (request.getId() == REQUEST_LIST) {
                mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), getString(R.string.retry));
            } else {
                hideProgress();
            }
        }
    }

    @Override
    public void todoAfterEmpty() {
        showEditDialog(null);
    }

    @Override
    public void todoAfterError() {
        listCategories();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listCategories();
    }

    /**
     * 分类排序成功后通知列表按新顺序刷新，失败时重新读取服务器的顺序
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOARemindSortEvent(OARemindSortEvent event) {
        if (event.getSortType() != OARemindSortService.SORT_TYPE_REMIND_CATEGORY_ID_LIST) {
            return;
        }
        if (event.isSuccess()) {
            EventBus.getDefault().post(new OARemindCategoryChangedEvent(OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_MODIFY));
        } else if (!isFinishing()) {
            listCategories();
        }
    }
}
