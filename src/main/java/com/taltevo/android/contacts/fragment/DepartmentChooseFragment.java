/*
 * Lists the child departments of one organization node in a RecyclerView and lets the user pick
 * one of them. initData loads the children from OrganizationCache using the parent and own ids
 * read from the arguments, then titles the screen with the parent's cached name or a fixed prompt.
 * Each row checks the department path stored in LocalPreferences through ContactsUtil to choose
 * its checkbox and hint state. Tapping a row overwrites the stored path and id, returns the id as
 * the activity result and finishes; the sub-department area asks the host to push a fragment for
 * that department. The host must be a DepartmentChooseActivity, because both the row handler and
 * setTitle cast to it.
 */
package com.taltevo.android.contacts.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.contacts.ContactConstants;
import com.taltevo.android.contacts.ContactsUtil;
import com.taltevo.android.contacts.activity.DepartmentChooseActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.List;

public class DepartmentChooseFragment extends BaseFragment {
    private static final String TAG = DepartmentChooseFragment.class.getSimpleName();
    private View mView;
    private RecyclerView mRecyclerView;
    private long mOrganizationParentId;
    private long mOrganizationId;
    private List<OrganizationDTO> mOrganizationDTOList;

    /**
     * Reads mOrganizationDTOList, which stays null until initData runs, so getItemCount reports 0
     * until then and onBindViewHolder is never asked to index a null list.
     */
    private RecyclerView.Adapter mMyAdapter = new RecyclerView.Adapter() {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_department_choose, parent, false);
            MyViewHolder holder = new MyViewHolder(view,getActivity());
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The adapter itself is passed in so that a row click can redraw every row after the
            // stored selection changes.
            myViewHolder.bindData(this,mOrganizationDTOList.get(position));
        }

        @Override
        public int getItemCount() {
            return mOrganizationDTOList == null ? 0: mOrganizationDTOList.size();
        }
    };

    /**
     * Static, so it holds no reference to the fragment; the activity it receives is used for
     * preferences, for the result and for pushing sub-department fragments.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mCheckBox;
        private TextView tvIsCheckedDepartments;
        private TextView tvDepartmentName;
        private LinearLayout linearEnterSubDepartments;
        private TextView tvEnterSubDepartments;
        private Activity activity;

        public MyViewHolder(View itemView,Activity activity) {
            super(itemView);
            this.activity = activity;
            mCheckBox = (CheckBox) itemView.findViewById(R.id.cb_checkbox);
            tvDepartmentName = (TextView) itemView.findViewById(R.id.tv_department_name);
            tvIsCheckedDepartments = (TextView) itemView.findViewById(R.id.tv_is_checked_departments);
            linearEnterSubDepartments = (LinearLayout)itemView.findViewById(R.id.linear_enter_sub_departments);
            tvEnterSubDepartments = (TextView)itemView.findViewById(R.id.tv_enter_sub_departments);
        }

        /**
         * Sets every piece of row state and both listeners on each bind, because recycled holders
         * would otherwise keep the previous item's checkbox, hint, arrow and click targets.
         */
        public void bindData(RecyclerView.Adapter adapter, OrganizationDTO item) {
            tvDepartmentName.setText(item.getName());
            // Read on every bind rather than cached, so the rows redrawn by notifyDataSetChanged
            // reflect the path saved by the latest click.
            String departmentPath = LocalPreferences.getString(activity, "department_organization_path","");
            Long departmentId = item.getId();
            // Three exclusive states: the path ends at this id (checked, no hint), the path
            // contains the id elsewhere (unchecked, hint shown), or neither (unchecked, no hint).
            if(ContactsUtil.isEndDepartmentId(departmentPath, departmentId)){
                mCheckBox.setChecked(true);
                tvIsCheckedDepartments.setVisibility(View.GONE);
            } else if(ContactsUtil.isContainsDepartmentId(departmentPath, departmentId)){
                mCheckBox.setChecked(false);
                tvIsCheckedDepartments.setVisibility(View.VISIBLE);
            } else{
                mCheckBox.setChecked(false);
                tvIsCheckedDepartments.setVisibility(View.GONE);
            }
            // The entry into sub-departments appears only when the item has at least one child; a
            // null or empty child list hides it.
            if(item.getChildrens() != null && item.getChildrens().size() > 0){
                linearEnterSubDepartments.setVisibility(View.VISIBLE);
            } else {
                linearEnterSubDepartments.setVisibility(View.GONE);
            }
            linearEnterSubDepartments.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    ((DepartmentChooseActivity)activity).addFragment(departmentId);
                }
            });
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Path and id are saved before the intent is built, because the returned id is
                    // read back from the value just stored.
                    mCheckBox.setChecked(true);
                    //更新缓存数据
                    LocalPreferences.saveString(activity, "department_organization_path", item.getPath());
                    //更新缓存机构ID
                    LocalPreferences.saveLong(activity, "department_organization_id", departmentId);
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra(ContactConstants.KEY_ORGANIZATION_ID, LocalPreferences.getLong(activity, "department_organization_id", 0));
                    activity.setResult(Activity.RESULT_OK,intent);
                    activity.finish();
                }
            });
        }
    }


    /**
     * The parent id goes under ContactConstants.KEY_ORGANIZATION_ID and this organization's own id
     * under the literal key "organizationId"; parseArguemtn reads them back with the same keys.
     */
    public static BaseFragment newInstant(long organizationParentId, long organizationId){
        DepartmentChooseFragment fragment = new DepartmentChooseFragment();
        Bundle bundle = new Bundle();
        //上级机构id
        bundle.putLong(ContactConstants.KEY_ORGANIZATION_ID,organizationParentId);
        //本机构id
        bundle.putLong("organizationId",organizationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_department_choose,null);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be parsed before initData uses the two ids, and the adapter is attached
        // in initViews while the list is still null.
        parseArguemtn();
        initViews();
        intiListener();
        initData();
    }

    /**
     * 解析参数
     */
    private void parseArguemtn() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            //上级机构id
            mOrganizationParentId = bundle.getLong(ContactConstants.KEY_ORGANIZATION_ID, 0L);
            //本机构id
            mOrganizationId = bundle.getLong("organizationId", WorkbenchHelper.getOrgId().longValue());
        }
    }

    private void initViews() {
        mRecyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mMyAdapter);
    }

    private void intiListener() {

    }

    private void initData() {
        mOrganizationDTOList = OrganizationCache.queryChildrens(getContext(),mOrganizationParentId,mOrganizationId);
        // A positive parent id titles the screen with that parent's cached name; 0, the value for
        // the top level or missing arguments, shows the fixed prompt instead.
        if(mOrganizationParentId > 0){
            OrganizationDTO organizationDTO = OrganizationCache.query(getContext(), mOrganizationParentId);
            setTitle(organizationDTO.getName());
        } else{
            setTitle("请选择部门");
        }
        // Needed because the adapter was attached before the list existed and has reported zero
        // items so far.
        mMyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTitle(String title) {
        ((DepartmentChooseActivity)getActivity()).setTitle(title);
    }
}
