/*
 * Department row that does not extend BaseView: it keeps an OrganizationDTO and builds its view
 * lazily on the first getView call. The order is inflate, find child views, attach the click
 * listener, then copy name, parent name, id and path from the DTO into the text views. When
 * clickable and the department has a positive id and non-empty path, a tap opens
 * NewContactsFragment for it. showDivider and hideDivider need getView to have run first, since
 * mDivider is only looked up there.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.type.ContactsType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrganizationDTO;

/**
 * 部门View
 */
public class DepartmentView {

	private static final String TAG = DepartmentView.class.getSimpleName();

	private Context mContext;

	private View mView;

	private View mContainer;

	private TextView mTvDepartment;
	private TextView mTvParentDepartment;
	private NetworkImageView mNivDetail;

	private OrganizationDTO mOrganizationDTO;
	private String mDepartmentName;
	private String mParentDepartmentName;
	private Long mId;
	private String mPath;
	private View mDivider;

	private String mScene;
	private long mOrganizationId;
	/**
	 * Also decides whether the detail image is shown; the two-argument constructor passes false.
	 */
	private boolean mDepartmentClickable = true;


	/**
	 * @param organizationId 公司id
	 */
	public DepartmentView(Context context, OrganizationDTO organizationDTO, boolean departmentClickable, long organizationId) {
		this.mContext = context;
		this.mOrganizationDTO = organizationDTO;
		this.mDepartmentClickable = departmentClickable;
		this.mOrganizationId = organizationId;
	}

	public DepartmentView(Context context, OrganizationDTO organizationDTO) {
		// Non-clickable, with company id 0.
		this(context, organizationDTO, false, 0);
	}

	public View getView() {

		// The layout is inflated once; later calls return the same view, so text set earlier is
		// kept.
		if (mView == null) {
			mView = LayoutInflater.from(mContext).inflate(R.layout.view_department, null);
			initView();
			initListener();
			// initData runs after initView because it writes into the text views found there.
			initData();
		} else {
			return mView;
		}

		return mView;
	}

	private void initData() {
		// With a null DTO the fields stay null: the department text is set to null and the parent
		// line is hidden.
		if (mOrganizationDTO != null) {
			mDepartmentName = mOrganizationDTO.getName();
			mParentDepartmentName = mOrganizationDTO.getParentName();
			mId = mOrganizationDTO.getId();
			mPath = mOrganizationDTO.getPath();
		}
		mTvDepartment.setText(mDepartmentName);
		// A null or empty parent name hides the line instead of leaving a blank row.
		if(TextUtils.isEmpty(mParentDepartmentName)) {
			mTvParentDepartment.setVisibility(View.GONE);
		} else {
			mTvParentDepartment.setText(mParentDepartmentName);
			mTvParentDepartment.setVisibility(View.VISIBLE);
		}
	}

	private void initListener() {
		mContainer.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				// Taps are ignored unless the id is positive and the path non-empty; for example
				// id 0, or path "", does nothing even when clickable.
				if (mId != null && mId > 0 && !TextUtils.isEmpty(mPath)) {
					if (mDepartmentClickable) {
						Bundle args = new Bundle();
						// The whole DTO goes as JSON, along with the enterprise contact type and
						// the company id, so the launched fragment receives this department.
						args.putString("key_organization", GsonHelper.toJson(mOrganizationDTO));
						args.putBoolean("key_index", false);
						args.putSerializable("key_contact_type", ContactsType.ENTERPRISE);
						args.putLong("organizationId", mOrganizationId);
						FragmentLaunch.launch(v.getContext(), NewContactsFragment.class.getName(), args);
					}
				}
			}
		});
	}

	private void initView() {
		mContainer = mView.findViewById(R.id.container);
		mTvDepartment = (TextView) mView.findViewById(R.id.tv_department);
		mTvParentDepartment = (TextView) mView.findViewById(R.id.tv_parent_department);
		mNivDetail = (NetworkImageView) mView.findViewById(R.id.niv_detail);
		if (mDepartmentClickable) {
			mNivDetail.setVisibility(View.VISIBLE);
		} else {
			mNivDetail.setVisibility(View.GONE);
		}

		mDivider = mView.findViewById(R.id.divider);
	}

	/**
	 * Only valid after getView; before it mDivider is null.
	 */
	public void showDivider() {
		mDivider.setVisibility(View.VISIBLE);
	}

	public void hideDivider() {
		mDivider.setVisibility(View.GONE);
	}
}
