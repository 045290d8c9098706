/*
 * Supplies shared behaviour for fragments hosted by the app's activities. On creation it reads a
 * display title from the host activity's intent, turns on the options menu and flattens the action
 * bar. Title and subtitle calls are forwarded to the host's bars. One lazily built progress dialog
 * is reused and holds back the back key. Requests go through the host BaseFragmentActivity when
 * there is one, otherwise they are queued with this fragment as tag, and onDestroyView cancels the
 * requests queued under that tag.
 */
package com.taltevo.android.base;

import android.graphics.drawable.ColorDrawable;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.annotation.ColorInt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.taltevo.android.app.Constant;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.manager.CrashMonitorManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment implements Constant {

    /**
     * Filled from the host intent's "displayName" extra in onCreate; it stays null when the extra
     * is absent or the fragment has no activity yet.
     */
    protected String mActionBarTitle;
    protected ProgressDialog mProgressDialog;

    /**
     * Last accepted click time per menu item id, read and written only by onOptionsItemSelected.
     */
    private Map<Integer, Long> mClickTimeMap = new HashMap<Integer, Long>();

    // 拦截返回键，进度框显示时不响应返回
    private DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
        setHasOptionsMenu(true);

        // Elevation 0 removes the action bar shadow; this is skipped when the host has no support
        // action bar.
        if(getSupportActionBar() != null){
            getSupportActionBar().setElevation(0f);
        }
    }

    /**
     * The host must be an AppCompatActivity for the cast to succeed, and while detached
     * getActivity() is null, so the call fails.
     */
    public ActionBar getSupportActionBar() {
        return ((AppCompatActivity)getActivity()).getSupportActionBar();
    }

    public void setTitle(@StringRes int resId){
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(resId);
        }
    }

    public void setActionBarBackgroundColor(@ColorInt int color) {
        if(getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /**
     * Unlike setSubtitle, this casts without an instanceof check, so the host must be a
     * BaseFragmentActivity.
     */
    public BaseActionBar getBaseActionBar() {
        return ((BaseFragmentActivity) getActivity()).getBaseActionBar();
    }

    public void setSubtitle(String subtitle) {
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).setSubtitle(subtitle);
        }
    }

    public void setTitle(String title){
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // androidx 自己重置 mChildFragmentManager，且销毁时要用到它，不能再置空
    }


    @Override
    public void onDestroyView() {
        // Only requests queued with this fragment as tag are cancelled here. Those sent through
        // the host activity carry the activity as tag and live until the activity is destroyed.
        RestRequestManager.cancelAll(this);

        if(CrashMonitorManager.isChangeSceneTag(getContext())){
            CrashMonitorManager.resetBuglySceneTag(getContext());
        }

        super.onDestroyView();
    }

    /**
     * A detached fragment counts as finishing, so callers that bail out on finishing also bail out
     * when there is no activity.
     */
    protected boolean isFinishing() {
        if (getActivity() != null) {
            return getActivity().isFinishing();
        }
        return true;
    }

    protected final <T extends View> T findViewById(@IdRes int id) {
        // Returns null for a negative id, and also when the view has not been created yet or was
        // already destroyed.
        if (id < 0 || getView() == null) {
            return null;
        }
        return getView().findViewById(id);
    }

    protected void showProgress() {
        showProgress(7);
    }

    protected void showProgress(int progressType) {
        showProgress(Utils.getProgressDialogMsg(progressType));
    }

    public void showProgress(String message) {
        // Does nothing when the fragment is not attached, because the dialog needs the activity as
        // its context.
        if (isAdded()) {
            // The dialog is built once and reused, so repeated calls only change its message.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getActivity());
            }

            mProgressDialog.setMessage(message);
            // Neither an outside touch nor, through the key listener, the back key closes it; only
            // hideProgress does.
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(mProgressDialogListener);
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void executeRequest(Request request) {

        // When the host is a BaseFragmentActivity, the request is queued under the activity's tag,
        // not this fragment's.
        if (getActivity() != null && getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).executeRequest(request);
        } else {
            RestRequestManager.addRequest(request, this);
        }
    }

    protected void executeCancel(Request request) {

        if (getActivity() != null && getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).executeCancel(request);
        } else {
            RestRequestManager.cancelRequest(request);
        }
    }

    private void parseArguments() {
        if(getActivity()!=null && getActivity().getIntent() != null) {
            mActionBarTitle = getActivity().getIntent().getStringExtra("displayName");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean mild = false;
        long currentTimeMillis = System.currentTimeMillis();

        // A missing entry counts as time 0, so the first click on an item always passes. With a
        // stored mark t, a later click passes only when now minus t exceeds RESPONSE_GAP_TIME. An
        // accepted click stores now as the new mark, while a rejected click leaves the mark
        // unchanged.
        if (currentTimeMillis
                - (mClickTimeMap.containsKey(item.getItemId()) && mClickTimeMap.get(item.getItemId())!=null?mClickTimeMap.get(item.getItemId()):0)
                > MildClickListener.RESPONSE_GAP_TIME) {
            mClickTimeMap.put(item.getItemId(), currentTimeMillis);
            mild = onOptionsItemMildSelected(item);
        }

        // A rejected click returns false without calling the handler.
        return mild;
    }

    /**
     * Subclasses override this instead of onOptionsItemSelected to receive throttled clicks; the
     * default consumes nothing.
     */
    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }

    /**
     * 如果子Fragment消费了BackPressed事件，则需要重写这个方法，表示上层消费的事件
     * 如果没有处理，则需要调用super.onBackPressed()
     *
     * eg.
     * @Override
     * public boolean onBackPressed() {
     *     if (getChildFragmentManager().getBackStackEntryCount() > 0) {
     *         // 消费了Back Pressed事件
     *         return true;
     *     }
     *
     *     return super.onBackPressed();
     * }
     */
    public boolean onBackPressed() {
        return false;

    }

}
