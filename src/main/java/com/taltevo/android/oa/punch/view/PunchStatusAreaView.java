/*
 * Abstract base for a clock-in status area. It keeps the activity, the supportive-address response
 * and the organization id for subclasses, builds its view on first request, and maps seven byte
 * status codes to subclass hooks. A status change goes through setStatus: it is dropped while the
 * area is locked, then offered to dispathStatus, and otherwise passed to updateStatusArea. That
 * method records the status, calls the matching current* hook and notifies the listener. The
 * lifecycle methods are empty hooks for the page to forward, and release clears the listener and
 * runs pause, stop and destroy in order.
 */
package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import androidx.annotation.IntDef;
import android.view.View;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;

/**
 * <p>考勤状态区域切换view</p>
 */
public abstract class PunchStatusAreaView {

    private static final String TAG = PunchStatusAreaView.class.getSimpleName();

    protected Activity mActivity;
    protected View mView;
    protected ListPunchSupportiveAddressCommandResponse mResponse;
    protected long mOrganizationId;

    /**
     * The status codes run from 0 to 6, and the switch in updateStatusArea matches each one as a
     * whole value.
     */
    public static final byte STATUS_IN_POSITIONING = 0;
    public static final byte STATUS_OUT_OF_RANGE = 1;
    public static final byte STATUS_NOT_OPENED = 2;
    public static final byte STATUS_FAILED = 3;
    public static final byte STATUS_SUCCESS = 4;
    public static final byte STATUS_UNSET = 5;
    public static final byte STATUS_NOT_HAS_PERMISSION = 6;

    @IntDef(flag=true, value={
            STATUS_IN_POSITIONING,STATUS_OUT_OF_RANGE, STATUS_NOT_OPENED, STATUS_FAILED, STATUS_SUCCESS, STATUS_UNSET, STATUS_NOT_HAS_PERMISSION
    })
    @interface Status {
    }

    @Status
    private byte mStatus = STATUS_OUT_OF_RANGE;

    public PunchStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long organizationId) {
        mActivity = activity;
        mResponse = response;
        mOrganizationId = organizationId;
    }

    /**
     * 获取view
     * @return
     */
    public View getView() {
        // The view is built only on the first call, and later calls return the same instance.
        // Views are found before listeners are attached, and data is loaded before the initial
        // status is set.
        if (mView == null) {
            mView = loadView();
            initViews();
            initListener();
            initData();
            initStatus();
        }

        return mView;
    }

    /**
     * 加载代码布局文件
     * @return
     */
    protected abstract View loadView();

    /**
     * 初始化view
     */
    protected abstract void initViews();

    /**
     * 初始化listener
     */
    protected abstract void initListener();

    /**
     * 初始化状态
     */
    protected abstract void initStatus();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * current status change to @{@link #STATUS_IN_POSITIONING}
     */
    protected abstract void currentInPositioning();

    /**
     * current status change to @{@link #STATUS_OUT_OF_RANGE}
     */
    protected abstract void currentOutOfRange();

    /**
     * current status change to @{@link #STATUS_NOT_OPENED}
     */
    protected abstract void currentNotOpened();

    /**
     * current status change to @{@link #STATUS_FAILED}
     */
    protected abstract void currentFailed();

    /**
     * current status change to @{@link #STATUS_SUCCESS}
     */
    protected abstract void currentSuccess();

    /**
     * current status change to @{@link #STATUS_UNSET}
     */
    protected abstract void currentUnset();

    /**
     * current status change to @{@link #STATUS_NOT_HAS_PERMISSION}
     */
    protected abstract void currentNotHasPermission();

    /**
     * 更新状态view
     *
     * @param status
     */
    protected void updateStatusArea (@Status byte status) {
        // Stored before the hook runs, so a hook that calls getStatus already sees the new value.
        mStatus = status;
        switch (status) {
            case STATUS_IN_POSITIONING:
                currentInPositioning();
                break;
            case STATUS_OUT_OF_RANGE:
                currentOutOfRange();
                break;
            case STATUS_NOT_OPENED:
                currentNotOpened();
                break;
            case STATUS_FAILED:
                currentFailed();
                break;
            case STATUS_SUCCESS:
                currentSuccess();
                break;
            case STATUS_UNSET:
                currentUnset();
                break;
            case STATUS_NOT_HAS_PERMISSION:
                currentNotHasPermission();
                break;
            // An unknown code runs the in-positioning hook, but mStatus keeps the unknown value
            // and the listener receives that value.
            default:
                currentInPositioning();
                break;
        }

        // The listener is called after the view hook, with the stored status.
        if (mOnStatusChangeListener != null) {
            mOnStatusChangeListener.onStatusChange(mStatus);
        }

    }
    
    /**
     * 获取状态
     * @return
     */
    public byte getStatus() {
        return mStatus;
    }

    /**
     * set status
     *
     * @param status
     */
    protected synchronized void setStatus(@Status byte status) {
        // While locked, the call is dropped rather than queued, and unlock() does not replay it.
        if(isLock) {
            return;
        }
        //子类状态分发
        if(dispathStatus(status)) {
            return;
        }
        //update view with status
        updateStatusArea(status);
    }

    /**
     * <ul>
     *     <li>子类进行重写，用于扩展状态</li>
     *     <li>默认返回false</li>
     * </ul>
     * <p>如果子类处理了该status，则返回true，否则返回false交给父类处理</p>
     * @param status
     */
    protected boolean dispathStatus(@Status byte status) {
        return false;
    }

    /**
     * <p>子类声明周期，页面create回调执行</p>
     */
    public void onCreate() {

    }

    /**
     * <p>子类声明周期，页面start回调执行</p>
     */
    public void onStart() {

    }
    /**
     * <p>子类生命周期，页面resume回调执行</p>
     */
    public void onResume() {

    }

    /**
     * <p>子类生命周期，页面pause回调执行</p>
     */
    public void onPause() {

    }

    /**
     * <p>子类生命周期，页面stop回调执行</p>
     */
    public void onStop() {

    }

    /**
     * <p>子类生命周期，页面destroy回调执行</p>
     */
    public void onDestroy() {

    }

    /**
     * 释放
     */
    public synchronized void release() {
        // The listener is cleared first, so no status notification reaches it from the teardown
        // hooks that follow.
        mOnStatusChangeListener = null;
        onPause();
        onStop();
        onDestroy();
    }

    /**
     * Each subclass supplies the REST request that produces its data.
     */
    public abstract RestRequestBase getRequest();

    protected OnStatusChangeListener mOnStatusChangeListener;
    public void setOnStatusChangeListener(OnStatusChangeListener statusChangeListener) {
        mOnStatusChangeListener = statusChangeListener;
    }

    public interface OnStatusChangeListener {
        void onStatusChange(@Status byte status);
    }

    /**
     * 锁定状态，使状态停止修改
     */
    private boolean isLock = false;

    public void lock() {
        setLock(true);
    }
    public void unlock() {
        setLock(false);
    }
    /**
     * Shares the instance monitor with setStatus, so the lock cannot change while a status update
     * is in progress.
     */
    private synchronized void setLock(boolean lock) {
        isLock = lock;
    }

}
