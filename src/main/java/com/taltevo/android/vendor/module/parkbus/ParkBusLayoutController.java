/*
 * Builds and drives a gallery of access QR codes backed by a list it shares with its host.
 * layout() inflates the view and bindView draws the QR image and door name for each page from
 * mData. loadData sends a ListBusAccessQRKeyRequest; onRestComplete passes the response to
 * parseData, which converts the DTOs to QrKey, replaces mData in place, refreshes the gallery and
 * writes the cache, and initial-load results are then forwarded to the OnParkBusRequestResult
 * listener. A Handler timer, started by onResume and stopped by onPause, re-fetches keys for a
 * ZUOLIN_V2 page while online or redraws it otherwise, and a network listener restarts that timer
 * on reconnection. QR_REFRESH_INTERVAL is shared by the timer and by code generation, and
 * parseData overwrites it from the server.
 */
package com.taltevo.android.vendor.module.parkbus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.DoorAccessDriverType;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.android.vendor.modual.parkbus.request.ListBusAccessQRKeyRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil;
import com.taltevo.android.vendor.module.aclink.main.old.view.Gallery;
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

public class ParkBusLayoutController implements RestCallback {

    public static final String TAG = ParkBusLayoutController.class.getSimpleName();
    public ArrayList<QrKey> mData;
    public Context mContext;
    public Gallery mGallery;
    public LinearLayout mLayoutExplain;
    public LinearLayout viewLayout;

    /**
     * Starts at 60 000 ms. parseData overwrites it for each ZUOLIN_V2 key, so the last such key in
     * a response wins: timeouts of 30000 then 45000 leave 45000, and a null timeout resets it to
     * 60 000.
     */
    public long QR_REFRESH_INTERVAL = 60 * 1000;

    /**
     * Set by onResume and cleared by onPause; the timer reposts itself only while it is true, and
     * onResume checks it to avoid starting a second cycle.
     */
    public boolean isResfreshQr;
    public OnParkBusRequestResult mOnRequestResult;

    /**
     * Comes from the server response or from the cache; the explanation panel opens it only when
     * it is non-null.
     */
    public String mIntroUrl;

    public ParkBusLayoutController(Context context, ArrayList<QrKey> data){
        mContext = context;
        mData = data;
        // The listener is registered before layout() creates mGallery, and it reads mGallery on a
        // reconnect, so layout() must run before any later connectivity event arrives.
        listenNetChange();
    }

    private void bindView(){
        // The gallery supplies the page position and its views; views[0] must be an ImageView and
        // views[1] a TextView, or the casts throw.
        mGallery.setDisplayContentListener(((position, views) -> {
            // Skips positions beyond the list, since the gallery can ask for a page before the
            // data is replaced.
            if (mData == null || mData.size() == 0 || position >= mData.size()) {
                return;
            }
            ImageView qrImage = (ImageView) views[0];
            TextView titleView = (TextView) views[1];
            QrKey mQrKey = mData.get(position);
            if (null != mQrKey) {
                String qrDriverType = mQrKey.getQrDriver();
                if (null == qrDriverType) {
                    ToastManager.showToastShort(mContext, "qrDriver is null");
                    return;
                }
                // Driver codes are compared without case. For ZUOLIN keys, doors of type ZUOLIN_V3
                // or ZLACLINK_UNION show the raw key, and other door types go through
                // createZlQrCode.
                if (qrDriverType.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                    if(mQrKey.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode() || mQrKey.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()) {
                        QRCodeUtil.displayQRImage(qrImage, mQrKey.getQrCodeKey());
                    }else {
                        QRCodeUtil.displayQRImage(qrImage, QrCodeUtil.createZlQrCode(mQrKey.getQrCodeKey()));
                    }
                }else  if (qrDriverType.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {

                    // ZUOLIN_V2 codes are generated from the key and the refresh interval, and V3
                    // or union doors also use the server's current time.
                    if(mQrKey.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode() || mQrKey.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()) {
                        QRCodeUtil.displayQRImage(qrImage, QrCodeUtil.createZlQrCodeForFlapDoorNew(mQrKey.getQrCodeKey(),mQrKey.getCurrentTime(), QR_REFRESH_INTERVAL));
                    }else {
                        QRCodeUtil.displayQRImage(qrImage, QrCodeUtil.createZlQrCodeForFlapDoor(mQrKey.getQrCodeKey(), QR_REFRESH_INTERVAL));
                    }
                }else {
                    ToastManager.showToastShort(mContext, "未知门禁二维码类型");
                }
                // A door with no name is shown with the placeholder text.
                String name = (mData.get(position).getDoorName() == null) ? "未知" :
                        mData.get(position).getDoorName();
                if (null != titleView) {
                    titleView.setText(name);
                }
            }

        }));
    }

    public Handler mHandler = new Handler();
    /**
     * Each tick updates the current page, then reposts itself while refreshing is on;
     * removeCallbacks first keeps only one pending copy of the task.
     */
    public Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            // Returns without reposting when the list is empty, so the timer stays stopped until
            // onResume or a reconnect posts it again.
            if (mData == null || mData.size() == 0) {
                return;
            }
            // networkFlag lets a ZUOLIN_V2 page fetch fresh keys while online; removeAll is false
            // because the repost happens below.
            refreshCurrentIndexQrImage(true,false);
            if(isResfreshQr) {
                mHandler.removeCallbacks(mImageTimerTask);
                mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
            }
        }
    };

    /**
     * The first callback only sets this flag, so only later callbacks that report a connection
     * act.
     */
    public boolean hasFirstListen = false;
    private void listenNetChange() {
        TaltevoApp.getNetHelper().addWeakListener(connected -> {
            if (connected && hasFirstListen) {
                if (null == mData || mData.size() == 0)
                    return;
                Context context = mContext;
                int position = mGallery.getCurSelectIndex();
                if (mData.size() <= position) {
                    ELog.i(TAG, "listenNetChange...data size < gallery position");
                    return;
                }
                String qrDriverType = mData.get(position).getQrDriver();
                if (null == qrDriverType) {
                    ToastManager.showToastShort(context, "qrDriver is null");
                    return;
                }
                // Only a ZUOLIN_V2 page reacts to a reconnect: the timer restarts with a full
                // interval and a non-initial fetch runs, so the activity's overlay is not updated.
                if (qrDriverType.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                    mHandler.removeCallbacks(mImageTimerTask);
                    mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
                    loadData(false);
                }
            }
            hasFirstListen = true;
        });
    }

    /**
     * Returns null only for a null response; otherwise it returns the shared list after updating
     * it.
     */
    private ArrayList<QrKey> parseData(ListDoorAccessQRKeyResponse response) {
        if (response == null) {
            return null;
        }
        // The key list is read without a null check.
        List<DoorAccessQRKeyDTO> tempList = response.getKeys();
        final ArrayList<QrKey> qrList = new ArrayList<QrKey>(tempList.size());
        for (DoorAccessQRKeyDTO dto : tempList) {
            // Null entries and entries without a driver are skipped, and keys with any driver
            // other than ZUOLIN or ZUOLIN_V2 are dropped silently.
            if (null == dto || null == dto.getQrDriver()) {
                continue;
            } else if (dto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                QrKey qr = new QrKey();
                qr.setId(dto.getId());
                qr.setQrDriver(dto.getQrDriver());
                // Prefers the display name and falls back to the plain door name.
                qr.setDoorName((dto.getDoorDisplayName() == null) ? dto.getDoorName() : dto
                        .getDoorDisplayName());
                qr.setQrCodeKey(dto.getQrCodeKey());
                // A missing door type becomes 0, which matches neither ZUOLIN_V3 nor
                // ZLACLINK_UNION unless one of those codes is 0.
                qr.setDoorType(dto.getDoorType() == null ? 0 : dto.getDoorType());
                qrList.add(qr);
            } else if (dto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                QrKey qr = new QrKey();
                qr.setId(dto.getId());
                qr.setQrDriver(dto.getQrDriver());
                qr.setDoorName((dto.getDoorDisplayName() == null) ? dto.getDoorName() : dto
                        .getDoorDisplayName());
                qr.setQrCodeKey(dto.getQrCodeKey());
                // A missing server time becomes 0.
                qr.setCurrentTime((dto.getCurrentTime() == null) ? 0
                        : dto.getCurrentTime());
                QR_REFRESH_INTERVAL = (dto.getQrImageTimeout() == null) ? 60 * 1000 : dto
                        .getQrImageTimeout();
                qr.setQrImageTimeout(QR_REFRESH_INTERVAL);
                qr.setDoorType(dto.getDoorType() == null ? 0 : dto.getDoorType());
                qrList.add(qr);
            }
        }

        // When the count is unchanged, only the current page is redrawn, so the gallery keeps its
        // position; a different count rebuilds the gallery. For example, 3 cached keys and 3
        // fetched keys redraw one page, while 3 cached and 4 fetched call setData. An empty result
        // leaves mData as it was.
        if (qrList.size() > 0) {
            if (qrList.size() == mData.size()) {
                mData.clear();
                mData.addAll(qrList);
                //再刷新
                refreshCurrentIndexQrImage(false,false);
            } else {
                mData.clear();
                mData.addAll(qrList);
                notifySetDataChanged();
            }
        }

        // Overwritten even when the response has no intro URL, which disables the explanation
        // click.
        mIntroUrl = response.getQrIntro();

        // 保存接口的数据到本地
        CacheAccessControl.cacheParkbusQrkey(mContext, qrList, mIntroUrl);
        // Returns mData rather than qrList, so the caller sees previously cached keys when this
        // response had none.
        return mData;
    }

    /**
     * 开始刷新当前二维码
     * @param networkFlag 是否通过网络请求刷新
     */
    private void refreshCurrentIndexQrImage(boolean networkFlag,boolean removeAll) {
        // removeAll restarts the timer before a network fetch.
        if (mData == null || mData.size() == 0) {
            return;
        }
        // A page whose view is not built yet is skipped and logged.
        int position = mGallery.getCurSelectIndex();
        View view = mGallery.getCurView(position);
        if (null == view) {
            ELog.i(TAG, "refreshCurrentIndexQrImage...view...null");
            return;
        }
        ImageView qrImage = (ImageView) view.findViewById(R.id.qr_iv);
        // The index is checked against the data only after the view lookup, since the gallery may
        // hold more pages than keys.
        if (mData.size() <= position) {
            ELog.i(TAG, "mImageTimerTask...data size < gallery position");
            return;
        }
        QrKey mQrKey = mData.get(position);
        if (null != mQrKey) {
            String qrDriverType = mQrKey.getQrDriver();
            if (null == qrDriverType) {
                ToastManager.showToastShort(mContext, "qrDriver is null");
                return;
            }
            if (qrDriverType.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                if(mQrKey.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode() || mQrKey.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()) {
                    QRCodeUtil.displayQRImage(qrImage, mQrKey.getQrCodeKey());
                }else {
                    QRCodeUtil.displayQRImage(qrImage, QrCodeUtil.createZlQrCode(mQrKey.getQrCodeKey()));
                }
            } else if (qrDriverType.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                // Offline, or when called without networkFlag, the code is regenerated locally
                // from the stored key instead of fetching a new one.
                if(networkFlag && TaltevoApp.getNetHelper().isConnected()) {
                    if(removeAll) {
                        mHandler.removeCallbacks(mImageTimerTask);
                        mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
                    }
                    loadData(false);
                }else {
                    if(mQrKey.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode() || mQrKey.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()) {
                        QRCodeUtil.displayQRImage(qrImage, QrCodeUtil.createZlQrCodeForFlapDoorNew(mQrKey.getQrCodeKey(),mQrKey.getCurrentTime(), QR_REFRESH_INTERVAL));
                    }else {
                        QRCodeUtil.displayQRImage(qrImage, QrCodeUtil.createZlQrCodeForFlapDoor(mQrKey.getQrCodeKey(), QR_REFRESH_INTERVAL));
                    }
                }
            } else {
                ToastManager.showToastShort(mContext, "未知门禁二维码类型");
            }
        }
    }

    @SuppressLint("InflateParams")
    public View layout(){
        // Inflated without a parent, so the host sets the layout params when it adds this view.
        viewLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.aclink_layout_accesscontrol_qr, null);
        mGallery = (Gallery) viewLayout.findViewById(R.id.gallery);
        mLayoutExplain = (LinearLayout) viewLayout.findViewById(R.id.layout_explain);
        mGallery.showChoosenFloor(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the gallery 30 dp below the top of the layout.
        layoutParams.setMargins(0, DensityUtils.dp2px(mContext, 30), 0, 0);
        mGallery.setLayoutParams(layoutParams);
        // Turning a page redraws the new page locally without a network request.
        mGallery.setOnGalleryPageChangeListener(position -> refreshCurrentIndexQrImage(false,false));
        mLayoutExplain.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Clicks do nothing until an intro URL is known from the server or the cache.
                if (null == mIntroUrl) {
                    return;
                }
                UrlHandler.redirect(mContext, mIntroUrl);
            }
        });
        // Must follow the gallery lookup, because bindView installs its listener on mGallery.
        bindView();
        return viewLayout;
    }

    /**
     * restFlag is stored on the request as its initial-load flag, and onRestComplete reads it back
     * to decide whether to notify the host.
     */
    public void loadData(boolean restFlag){
        ListBusAccessQRKeyRequest request = new ListBusAccessQRKeyRequest(mContext);
        request.setRestCallback(this);
        request.setInitLoad(restFlag);
        RestRequestManager.addRequest(request.call(), this);
    }

    public void notifySetDataChanged(){
        // Gives the gallery the whole list, which rebuilds its pages.
        mGallery.setData(mData);
    }

    public void onPause(){
        // Clearing the flag stops the timer from reposting, and removeCallbacks drops any tick
        // that is already pending.
        isResfreshQr = false;
        mHandler.removeCallbacks(mImageTimerTask);
    }

    public void onResume(){
        // Starting only when the flag is off prevents two timers on repeated resumes; the first
        // tick comes one full interval later.
        if(!isResfreshQr) {
            isResfreshQr = true;
            mHandler.removeCallbacks(mImageTimerTask);
            mHandler.postDelayed(mImageTimerTask,QR_REFRESH_INTERVAL);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Returns false for a null request or response and does nothing else.
        if(request == null || response == null) {
            return false;
        }
        boolean isInitLoad = false;
        if(request instanceof ListBusAccessQRKeyRequest) {
            isInitLoad = ((ListBusAccessQRKeyRequest) request).isInitLoad();
        }
        ArrayList<QrKey> list = null;
        // Assumes the response is a ListDoorAccessQRKeyRestResponse; any other type throws
        // ClassCastException.
        ListDoorAccessQRKeyRestResponse res = (ListDoorAccessQRKeyRestResponse) response;
        if(res.getResponse() != null) {
            list = parseData(res.getResponse());
        }
        // Only initial loads reach the host; timer and reconnect fetches update the gallery
        // silently. list stays null when the response has no body.
        if(mOnRequestResult != null && isInitLoad) {
            mOnRequestResult.onRestComplete(list);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        // Errors are forwarded for every request, including background refreshes.
        if(mOnRequestResult != null) {
            mOnRequestResult.onRestError(error, errorDescription);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        if(mOnRequestResult != null) {
            mOnRequestResult.onRestStateChanged(request, restState);
        }
    }

    public void setOnRequestResult(OnParkBusRequestResult onRequestResult) {
        mOnRequestResult = onRequestResult;
    }

    public void setIntroUrl(String introUrl) {
        mIntroUrl = introUrl;
    }

    /**
     * Implemented by the host screen to receive request state, parsed keys and errors.
     */
    public interface OnParkBusRequestResult {
        void onRestStateChanged(final RestRequestBase request, RestRequestBase.RestState restState);
        void onRestComplete(ArrayList<QrKey> data);
        void onRestError(final int error, final String errorDescription);
    }
}
