/*
 * Lets the user pick a department by drilling down through a stack of DepartmentChooseFragment
 * levels, then returns the chosen department id to the caller as an activity result. A caller
 * starts it through actionActivityForResult, which packs a path, a department id and an
 * organization id. onCreate reads them, stores the path and id in LocalPreferences, and fetches
 * the organization tree. Once that request succeeds the root level is pushed; addFragment and
 * removeFragment push and pop levels in mBaseFragmentList, while replaceFragment swaps the visible
 * one. Back on the root level and close both answer with the id read from LocalPreferences at that
 * moment.
 */
package com.taltevo.android.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.AnimRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.fragment.DepartmentChooseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.contact.ListAllTreeOrganizationsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListAllTreeOrganizationsCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录 部门选择
 */

public class DepartmentChooseActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    /**
     * Intent extra keys; KEY_ORGANIZATION_ID is also the key of the id put into the result intent.
     */
    private static final String KEY_ORGANIZATION_PATH = "organization_path";
    private static final String KEY_ORGANIZATION_ID = "organization_id";

    private static final String TAG = DepartmentChooseActivity.class.getSimpleName();
    private DepartmentChooseActivity mActivity;
    /**
     * Navigation stack of levels, with the last entry on screen; its size decides whether back
     * pops a level or finishes.
     */
    private List<BaseFragment> mBaseFragmentList = new ArrayList<>();
    /**
     * Preference keys for the current path and department id, public so other classes can read the
     * same entries.
     */
    public static final String SP_ORGANIZATION_PATH = "department_organization_path";
    public static final String SP_ORGANIZATION_ID = "department_organization_id";

    private RelativeLayout mRvToolBar;
    private ImageView mIvBack;
    private TextView mTvClose;
    private TextView mTvTitle;
    private FrameLayout mContainer;
    private FrameLayout mFrameConainer;

    private Progress mProgress;

    private String mCurrentPath;
    private long mDepartmentId = 0L;

    /**
     * Defaults to the workbench organization and is replaced in pasrseArguments only by a positive
     * "organizationId" extra.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * A null path becomes "" and a null id becomes 0, so the Bundle never holds null for them;
     * organizationIdForDepartment travels under the separate "organizationId" key.
     */
    public static void actionActivityForResult(Activity activity, String organizationPath, Long organizationId, int requestCode, long organizationIdForDepartment) {
        Intent intent = new Intent(activity, DepartmentChooseActivity.class);
        Bundle args = new Bundle();
        organizationPath = organizationPath == null ? "" : organizationPath;
        organizationId = organizationId == null ? 0 : organizationId;
        args.putString(KEY_ORGANIZATION_PATH, organizationPath);
        args.putLong(KEY_ORGANIZATION_ID, organizationId);
        args.putLong("organizationId", organizationIdForDepartment);
        intent.putExtras(args);

        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    /**
     * Same as the Activity overload, but the fragment receives the result, and the enter animation
     * is skipped when the fragment has no activity.
     */
    public static void actionActivityForResult(Fragment fragment, String organizationPath, Long organizationId, int requestCode, long organizationIdForDepartment) {
        Intent intent = new Intent(fragment.getContext(), DepartmentChooseActivity.class);
        Bundle args = new Bundle();
        organizationPath = organizationPath == null ? "" : organizationPath;
        organizationId = organizationId == null ? 0 : organizationId;
        args.putString(KEY_ORGANIZATION_PATH, organizationPath);
        args.putLong(KEY_ORGANIZATION_ID, organizationId);
        args.putLong("organizationId", organizationIdForDepartment);
        intent.putExtras(args);

        fragment.startActivityForResult(intent, requestCode);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_choose);

        mActivity = this;

        // mActivity must be set before this call, because pasrseArguments passes it to
        // LocalPreferences as the context.
        pasrseArguments();

        // Views are found before initData, since setTitle and the Progress loading state write
        // into them.
        intiViews();

        initListener();

        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still queued under this.toString() before the activity goes away.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroy();
    }

    private void pasrseArguments() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle args = intent.getExtras();
            if (args != null) {
                mCurrentPath = args.getString(KEY_ORGANIZATION_PATH, "");
                mDepartmentId = args.getLong(KEY_ORGANIZATION_ID, 0);
                long organizationId = args.getLong("organizationId", 0);
                // A non-positive extra keeps the workbench default: 0 leaves mOrganizationId
                // unchanged, while 42 replaces it.
                mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
                // An empty path also resets the stored id, so path "" with id 5 leaves "" and 0 in
                // preferences and a later result returns 0.
                if (!Utils.isNullString(mCurrentPath)) {
                    LocalPreferences.saveString(mActivity, SP_ORGANIZATION_PATH, mCurrentPath);
                    LocalPreferences.saveLong(mActivity, SP_ORGANIZATION_ID, mDepartmentId);
                } else {
                    LocalPreferences.saveString(mActivity, SP_ORGANIZATION_PATH, "");
                    LocalPreferences.saveLong(mActivity, SP_ORGANIZATION_ID, 0);
                }
            }
        }
    }


    private void intiViews() {
        mRvToolBar = (RelativeLayout) findViewById(R.id.relative_toolbar);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvClose = (TextView) findViewById(R.id.tv_close);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mContainer = (FrameLayout) findViewById(R.id.container);
        mFrameConainer = (FrameLayout) findViewById(R.id.frame_container);

        // Progress covers the content with a loading state until onRestComplete or onRestError
        // changes it.
        mProgress = new Progress(mActivity, this);
        mProgress.attach(mContainer, mFrameConainer);
        mProgress.loading();
    }

    private void initListener() {
        // 返回
        mIvBack.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // With only the root level left there is nothing to pop, so back finishes with a
                // result instead.
                if (mBaseFragmentList.size() <= 1) {
                    Intent intent = new Intent();
                    // The id is read from preferences at click time rather than from
                    // mDepartmentId, so whatever was last saved under SP_ORGANIZATION_ID is
                    // returned.
                    intent.putExtra(KEY_ORGANIZATION_ID, LocalPreferences.getLong(mActivity, SP_ORGANIZATION_ID, 0));

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    removeFragment();
                }
            }
        });

        // 关闭
        mTvClose.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Close finishes from any depth and returns the same stored id that back returns
                // on the root level.
                Intent intent = new Intent();
                intent.putExtra(KEY_ORGANIZATION_ID, LocalPreferences.getLong(mActivity, SP_ORGANIZATION_ID, 0));

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void setTitle(String title) {
        // Guarded so that a call made before intiViews, when there is no title view yet, does
        // nothing.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    private void initData() {
        setTitle("请选择部门");
        listAllTreeOrganizations();
    }

    /**
     * Only the success of this request matters here, because the response body is not read and
     * success just triggers the root level.
     */
    protected void listAllTreeOrganizations() {
        ListAllTreeOrganizationsCommand cmd = new ListAllTreeOrganizationsCommand();
        cmd.setOrganizationId(mOrganizationId);
        ListAllTreeOrganizationsRequest request = new ListAllTreeOrganizationsRequest(mActivity, cmd);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), mActivity);
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mProgress.loadingSuccess();
        // Department id 0 opens the root level, and the stack then holds one entry.
        addFragment(0);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // No level is pushed on failure, so the stack stays empty and only the error state shows.
        mProgress.error();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case RUNNING:
                break;
            case QUIT:
                // QUIT shows the network-blocked state, while RUNNING and any other state change
                // nothing.
                mProgress.networkblocked();
                break;
        }
    }

    private BaseFragment newFragment(long departmentId) {
        BaseFragment baseFragment = DepartmentChooseFragment.newInstant(departmentId, mOrganizationId);
        return baseFragment;
    }

    /**
     * Pushes a level and slides it in from the right; back becomes visible once two or more levels
     * exist.
     */
    public void addFragment(long departmentId) {
        BaseFragment fragment = newFragment(departmentId);
        mBaseFragmentList.add(fragment);

        replaceFragment(fragment, R.anim.anim_right_enter, R.anim.anim_left_exit);

        if (mBaseFragmentList.size() > 1) {
            mIvBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs at least two entries, since with one the list becomes empty and the get below would be
     * out of range; the back listener only calls it when the size is above one.
     */
    public void removeFragment() {
        mBaseFragmentList.remove(mBaseFragmentList.size() - 1);

        // Re-shows the fragment instance kept in the list instead of creating a new one, sliding
        // it in from the left.
        replaceFragment(mBaseFragmentList.get(mBaseFragmentList.size() - 1), R.anim.anim_left_enter, R.anim.anim_right_exit);
        if (mBaseFragmentList.size() <= 1) {
            mIvBack.setVisibility(View.GONE);
        }
    }

    private void replaceFragment(BaseFragment fragment, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(enterAnim, exitAnim);
        transaction.replace(R.id.frame_container, fragment);
        // commitAllowingStateLoss lets the swap happen even after state has been saved, such as
        // when a REST callback arrives in the background, instead of throwing
        // IllegalStateException.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void finish() {
        // Placed in finish so that every way of closing, back and close included, gets the bottom
        // exit animation.
        super.finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_bottom_exit);
    }
}
