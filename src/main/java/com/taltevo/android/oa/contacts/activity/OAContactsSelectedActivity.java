/*
 * Shows the entries in ListUtils.selectedStaticList, with the count in the title. It first fills
 * missing full department names from OAContactsCache, and lets the user delete entries. finish
 * drops entries whose select status is 3, puts the adapter's list back into the static field, and
 * always returns RESULT_OK. Open and close use bottom slide animations.
 */
package com.taltevo.android.oa.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAContactsCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.adapter.OAContactsMultiSelectedAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.List;

public class OAContactsSelectedActivity extends BaseFragmentActivity {

    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public OAContactsMultiSelectedAdapter mAdapter;
    public FrameLayout mFlContainter;
    public RecyclerView mRvList;

    public UiProgress mProgress;

    /**
     * Only the org id goes in the intent; the entries to show are read from
     * ListUtils.selectedStaticList.
     */
    public static void actionActivityForResult(Activity activity, final long orgId,
                                               final int requestCode) {
        Intent intent = new Intent(activity, OAContactsSelectedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", orgId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_selected);
        initialize();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    /**
     * prapareList edits the entries in place before the adapter gets the same list, so the
     * department names fixed there appear on first display.
     */
    private void initData() {
        List<OAContactsSelected> list = ListUtils.selectedStaticList;
        prapareList(list);
        mAdapter.setList(list);
        if (list == null || list.isEmpty()) {
            loadSuccessButEmpty();
        } else {
            loadSuccess();
        }
    }

    private void initListener() {
        // After a removal the title takes the list size and the empty or success state is chosen
        // again. A tap on an entry not in the list changes nothing.
        mAdapter.setOnDeleteClickListener((info, groupPosition) -> {
            List<OAContactsSelected> list = mAdapter.getList();
            if (list != null && !list.isEmpty()) {
                int index = list.indexOf(info);
                if (index > -1) {
                    mAdapter.itemRemoved(index);
                    setTitleBySize(list.size());
                }
                List<OAContactsSelected> mList = mAdapter.getList();
                if (mList == null || mList.isEmpty()) {
                    loadSuccessButEmpty();
                } else {
                    loadSuccess();
                }
            }

        });
    }

    private void initView() {
        mFlContainter = (FrameLayout) findViewById(R.id.fl_container);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAContactsMultiSelectedAdapter();
        mRvList.setAdapter(mAdapter);

        // The watermark is set only when stored text exists; this screen makes no contact-info
        // request.
        String waterMarkText = ContactHelper.getWaterMarkText(this);
        if (!TextUtils.isEmpty(waterMarkText)) {
            ContactHelper.setWaterMarkText(waterMarkText, mRvList);
        }

        List<OAContactsSelected> list = ListUtils.selectedStaticList;
        // The title is set from the static list before the adapter is filled, so a null list shows
        // a count of 0.
        int size = list == null ? 0 : list.size();
        setTitleBySize(size);
        // No callback is given, so the progress view has no empty, error or network handling here.
        mProgress = new UiProgress(this, null);
        mProgress.attach(mFlContainter, mRvList);
    }

    private void setTitleBySize(int size) {
        // Negative sizes are shown as 0.
        size = size <= 0 ? 0 : size;
        setTitle(String.format("已选(%1$d)", size));
    }

    private void loadSuccess() {
        mProgress.loadingSuccess();
    }

    private void loadSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂时还没有选择", null);
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }
    }

    private void prapareList(List<OAContactsSelected> list) {
        if (list != null) {
            for (OAContactsSelected item : list) {
                OrganizationMemberDetailDTO detailDTO = item.getDetailDTO();
                if (detailDTO != null) {
                    String fullDepartmentName = detailDTO.getFullDepartmentName();
                    // A null detail id is looked up as 0.
                    Long detailId = detailDTO.getDetailId() == null ? 0 : detailDTO.getDetailId();

                    if (TextUtils.isEmpty(fullDepartmentName)) {
                        // Only entries with an empty department name are looked up in the cache.
                        // The cached name is copied only when that record exists and its name is
                        // not null.
                        OrganizationMemberDetailDTO mDetailDTO = OAContactsCache.query(this, mOrganizationId, detailId);
                        if (mDetailDTO != null && mDetailDTO.getFullDepartmentName() != null) {
                            detailDTO.setFullDepartmentName(mDetailDTO.getFullDepartmentName());
                            item.setDetailDTO(detailDTO);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        List<OAContactsSelected> list = mAdapter.getList();
        int size = list == null ? 0 : list.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // On removal, i and size are both decremented so the next element, which moved
                // into slot i, is checked too. For statuses 3, 3, 1: both 3s are removed at index
                // 0, and the final list holds the single status-1 entry.
                if (list.get(i).getSelectStatus() == 3) {
                    list.remove(i);
                    i--;
                    size--;
                }
            }
        }
        // The adapter's own list object is stored, not a copy, and it may be null.
        ListUtils.selectedStaticList = list;
        setResult(RESULT_OK);
        super.finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_bottom_exit);
    }
}
