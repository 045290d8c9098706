/*
 * Builds the QR gallery view and keeps its codes current for a list of QrKey that it shares with
 * the caller and rewrites in place. layout() must run first, because it creates mGallery, which
 * the data, refresh and parsing methods use. Keys come from ListBusAccessQRKeyRequest; parseData
 * keeps only ZUOLIN and ZUOLIN_V2 keys, saves them with CacheDoorKey and redraws. While resumed, a
 * Handler timer fires every QR_REFRESH_INTERVAL. For a ZUOLIN_V2 key on a connected network it
 * fetches new keys; in other cases it rebuilds the image locally. When the network reconnects, a
 * fetch runs at once and the timer restarts.
 */
package com.taltevo.android.vendor.modual.parkbus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil;
import com.taltevo.android.vendor.modual.accesscontrol.view.Gallery;
import com.taltevo.android.vendor.modual.parkbus.request.ListBusAccessQRKeyRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyRestResponse;

import java.util.ArrayList;
import java.util.List;

public class ParkbusLayoutController implements RestCallback {
    private final String TAG = ParkbusLayoutController.class.getSimpleName();

    private Context mContext;
    private RelativeLayout viewLayout;
    private Gallery mGallery;
    private LinearLayout mLayoutExplain;

    private ArrayList<QrKey> mData;

    // request params
    private final int REQUEST_LIST_KEY = 1;

    // QR code refresh period, 60 seconds by default.
    private long QR_REFRESH_INTERVAL = 60000;

    /**
     * True between onResume and onPause; only while it is true does the timer task reschedule
     * itself.
     */
    private boolean isResfreshQr;

    /**
     * Created while the activity's initView runs, so posted tasks run on that thread's Looper.
     */
    private Handler mHandler = new Handler();

    // prevent listener from being invoked when network state changes for the first time.
    private boolean hasFirstListen = false;

    // used to send background requests and switch to generate a new two-dimensional code.
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            if (mData == null || mData.size() == 0) {
                return;
            }
            // isResetTimer is false because this task reschedules itself just below.
            refreshCurrentIndexQrImage(true, false);
            // Once onPause clears the flag, the chain stops after the current run. Removing
            // pending callbacks first keeps at most one run queued.
            if (isResfreshQr) {
                // schedule the next refresh
                mHandler.removeCallbacks(mImageTimerTask);
                mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
            }
        }
    };

    private String mIntroUrl;

    /**
     * onRestComplete is forwarded only for requests made with initLoad true; errors and state
     * changes are forwarded for every request.
     */
    public interface OnParkbusRequestResult {
        void onRestComplete(ArrayList<QrKey> data);
        void onRestError(int errorCode, String msg);
        void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState restState);
    }

    private OnParkbusRequestResult mOnRequestResult;

    /**
     * The network listener is registered here, before layout() has created the gallery.
     */
    public ParkbusLayoutController(Context context, ArrayList<QrKey> data) {
        this.mContext = context;
        this.mData = data;
        listenNetChange();
    }

    public void setOnRequestResult(OnParkbusRequestResult mOnRequestResult) {
        this.mOnRequestResult = mOnRequestResult;
    }

    /**
     * Rebuilds the gallery pages from the shared list. It needs layout() to have run.
     */
    public void notifySetDataChanged() {
        mGallery.setData(mData);
    }

    public void onResume() {
        // The flag guard stops repeated resumes from stacking timers. The first tick comes a full
        // interval later, since the activity has already started a fetch.
        if (!isResfreshQr) {
            isResfreshQr = true;
            mHandler.removeCallbacks(mImageTimerTask);
            mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
        }
    }

    public void onPause() {
        isResfreshQr = false;
        mHandler.removeCallbacks(mImageTimerTask);
    }

    public View layout() {
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        // It is inflated with no parent, so the caller supplies the layout params when it adds the
        // view.
        viewLayout = (RelativeLayout) inflater.inflate(
                R.layout.layout_accesscontrol_qr, null);
        mGallery = (Gallery) viewLayout.findViewById(R.id.gallery);
        mLayoutExplain = (LinearLayout) viewLayout.findViewById(R.id.layout_explain);

        // Gives the gallery full width, content height and a 30dp top margin.
        mGallery.showChoosenFloor(false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, WidgetUtils.dp2px(mContext, 30.0F), 0, 0);
        mGallery.setLayoutParams(params);

        mGallery.setOnGalleryPageChangeListener(new Gallery.OnGalleryPageChangeListener() {
            @Override
            public void onPageChange(int currentPage) {
                // A page change only rebuilds that page's code locally (isSchedule false), so
                // swiping never sends a request.
                refreshCurrentIndexQrImage(false, false);
            }
        });

        mLayoutExplain.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (mIntroUrl != null) {
                    UrlHandler.redirect(mContext, mIntroUrl);
                }
            }
        });

        this.bindView();
        return viewLayout;
    }

    private void bindView() {
        // The gallery calls this to fill each page. The views must arrive in the order image,
        // title, time layout, time text. An index at or past the data size is ignored, because the
        // gallery can hold more pages than keys.
        mGallery.setDisplayContentListener(new Gallery.DisplayContentListener() {
            @Override
            public void displayContent(int index, View... views) {
                if (mData == null || mData.size() == 0 || index >= mData.size()) {
                    return;
                }
                ImageView qrIv = (ImageView) views[0];
                TextView titleTv = (TextView)views[1];
                LinearLayout timeLayout = (LinearLayout)views[2];
                TextView timeTv = (TextView)views[3];


                QrKey qrKey = mData.get(index);
                if (qrKey != null) {
                    String driver = qrKey.getQrDriver();
                    if (driver == null) {
                        ToastManager.showToastShort(mContext, "qrDriver is null");
                        return;
                    }
                    String qrCodeStr;
                    if (driver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                        qrCodeStr = QrCodeUtil.createZlQrCode(qrKey.getQrCodeKey());
                        displayQrImage(qrCodeStr, qrIv);
                    } else if (driver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                        // A ZUOLIN_V2 code is built from the key, the server's currentTime and the
                        // refresh interval, so it depends on the latest fetched values.
                        qrCodeStr = com.taltevo.android.vendor.modual.card.module.QrCodeUtil.createZlQrCodeForFlapDoor(qrKey.getQrCodeKey(), qrKey.getCurrentTime(), QR_REFRESH_INTERVAL);
                        displayQrImage(qrCodeStr, qrIv);
                    } else {
                        ToastManager.showToastShort(mContext, "未知门禁二维码类型");
                    }

                    // The door name falls back to a fixed placeholder string when it is null.
                    String doorName = mData.get(index).getDoorName() == null ? "未知" : mData.get(index).getDoorName();
                    if (titleTv != null) {
                        titleTv.setText(doorName);
                    }
                }
            }
        });
    }

    public void setIntroUrl(String introUrl){
        mIntroUrl = introUrl;
    }

    /**
     * @param isSchedule 是否是定时任务
     * @param isResetTimer 用于从网络获取二维码的刷新后是否需要重设定时任务
     */
    private void refreshCurrentIndexQrImage(boolean isSchedule, boolean isResetTimer) {
        // Redraws only the selected page. An empty list, a page view that does not exist yet, or a
        // selection past the data size makes it return without doing anything.
        if (mData == null || mData.size() == 0) {
            return;
        }
        int pos = mGallery.getCurSelectIndex();
        final View view = mGallery.getCurView(pos);
        if (view == null) {
            ELog.i(TAG, "refreshCurrentIndexQrImage...view...null");
            return;
        }
        final ImageView qrIv = (ImageView)view.findViewById(R.id.qr_iv);
        // the gallery index may be beyond the data size
        if (mData.size() <= pos) {
            ELog.i(TAG, "mImageTimerTask...data size < gallery position");
            return;
        }
        QrKey qrKey = mData.get(pos);
        if (qrKey != null) {
            String driver = qrKey.getQrDriver();
            if (driver == null) {
                ToastManager.showToastShort(mContext, "qrDriver is null");
                return;
            }
            // A ZUOLIN key's code depends only on its key, so it is always rebuilt locally.
            if (driver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                String qrCodeStr = QrCodeUtil.createZlQrCode(qrKey.getQrCodeKey());
                displayQrImage(qrCodeStr, qrIv);
            } else if (driver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                // scheduled refresh while online fetches new keys from the server, otherwise the QR code is generated locally
                if (isSchedule && TaltevoApp.getNetHelper().isConnected()) {
                    // When the caller asks for it, the next tick is pushed back a full interval
                    // from now.
                    if (isResetTimer) {
                        mHandler.removeCallbacks(mImageTimerTask);
                        mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
                    }
                    // A timer tick on a connected network sends a background request instead of
                    // drawing; parseData redraws when the response arrives. Passing false keeps
                    // the result from reaching the activity's overlay.
                    loadData(false);
                } else {
                    // Page changes, and ticks while offline, rebuild the code from the stored key
                    // and the last server currentTime.
                    String qrCodeStr = com.taltevo.android.vendor.modual.card.module.QrCodeUtil.createZlQrCodeForFlapDoor(qrKey.getQrCodeKey(), qrKey.getCurrentTime(), QR_REFRESH_INTERVAL);
                    displayQrImage(qrCodeStr, qrIv);
                }
            } else {
                ToastManager.showToastShort(mContext, "未知门禁二维码类型");
            }
        }
    }

    private void displayQrImage(String qrCodeStr, ImageView qrIv) {
        // Encodes the string into a bitmap with Encoder. A null string clears the image, a null
        // bitmap keeps the previous one, and any exception is logged and swallowed.
        try {
            if (qrIv == null) {
                return;
            }
            else if (qrCodeStr != null) {
                Bitmap bmp = Encoder.createQRCodeBitmap(qrCodeStr, 400, 10, false, null, 0, false);
                if (bmp != null) {
                    qrIv.setImageBitmap(bmp);
                }
            } else {
                qrIv.setImageBitmap(null);
            }
        } catch (Exception e) {
            ELog.i(TAG, "displayQrImage.." + e.toString());
        }
    }

    private void listenNetChange() {
        // The first callback after registration only sets hasFirstListen. Later connect events act
        // only when the selected key is ZUOLIN_V2: they restart the timer from zero and fetch at
        // once. Disconnect events do nothing except set the flag.
        TaltevoApp.getNetHelper().addWeakListener(
                new NetHelper.NetStateListener() {
                    @Override
                    public void onStateChange(boolean isConnected) {
                        if (isConnected) {
                            if (hasFirstListen) {
                                if (mData == null || mData.size() == 0) {
                                    return;
                                }
                                if (mData.size() <= mGallery.getCurSelectIndex()) {
                                    ELog.i(TAG, "listenNetChange...data size < gallery position");
                                    return;
                                }
                                QrKey qrKey = mData.get(mGallery.getCurSelectIndex());
                                String driver = qrKey.getQrDriver();
                                if (driver == null) {
                                    ToastManager.showToastShort(mContext, "qrDriver is null");
                                    return;
                                }
                                if (driver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) { // only handle zl boards of new QR code algorithm
                                    mHandler.removeCallbacks(mImageTimerTask);
                                    mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
                                    loadData(false);
                                }
                            }
                        }
                        hasFirstListen = true;
                    }
                });
    }

    public void loadData(boolean initLoad) {
        // initLoad travels on the request and is read back in onRestComplete to decide whether the
        // activity is told.
        ListBusAccessQRKeyRequest request = new ListBusAccessQRKeyRequest(mContext);
        request.setRestCallback(this);
        request.setInitLoad(initLoad);
        RestRequestManager.addRequest(request.call(), this);
    }

    private ArrayList<QrKey> parseData(ListDoorAccessQRKeyResponse response) {
        // Requires a non-null key list in the response. Entries that are null, have no driver, or
        // have any other driver are dropped.
        if (response == null) {
            return null;
        }
        ArrayList<QrKey> qrKeyList = new ArrayList<>();
        List<DoorAccessQRKeyDTO> keyList = response.getKeys();
        for (int i = 0; i < keyList.size(); i++) {
            DoorAccessQRKeyDTO keyDto = keyList.get(i);
            if (keyDto != null && keyDto.getQrDriver() != null) {
                // parsing zl qr code
                if (keyDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                    QrKey qrKey = new QrKey();
                    qrKey.setId(keyDto.getId());
                    qrKey.setQrDriver(keyDto.getQrDriver());
                    qrKey.setDoorName(keyDto.getDoorDisplayName() == null ? keyDto.getDoorName() : keyDto.getDoorDisplayName());
                    qrKey.setQrCodeKey(keyDto.getQrCodeKey());
                    qrKeyList.add(qrKey);
                }
                // parsing new zl qr code, with currentTime and qrImageTimeout
                else if (keyDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                    QrKey qrKey = new QrKey();
                    qrKey.setId(keyDto.getId());
                    qrKey.setQrDriver(keyDto.getQrDriver());
                    qrKey.setDoorName(keyDto.getDoorDisplayName() == null ? keyDto.getDoorName() :keyDto.getDoorDisplayName());
                    qrKey.setQrCodeKey(keyDto.getQrCodeKey());
                    qrKey.setCurrentTime(keyDto.getCurrentTime() == null? 0 : keyDto.getCurrentTime());
                    // The field is overwritten for each ZUOLIN_V2 key, so the last one in the
                    // response sets the interval that both the timer and code generation use; a
                    // null timeout falls back to 60000 ms.
                    QR_REFRESH_INTERVAL = keyDto.getQrImageTimeout() == null ? 60000 : keyDto.getQrImageTimeout();
                    qrKey.setQrImageTimeout(QR_REFRESH_INTERVAL);
                    qrKeyList.add(qrKey);
                }
            }
        }

        if (qrKeyList != null && qrKeyList.size() > 0) {
            // With the same count, only the selected page is redrawn and the gallery keeps its
            // position. For example, 3 cached keys and 3 fetched redraw one page, while 3 cached
            // and 2 fetched rebuild the gallery. An empty parse leaves mData as it was.
            if (qrKeyList.size() == mData.size()) {
                mData.clear();
                mData.addAll(qrKeyList);
                refreshCurrentIndexQrImage(false, false);
            } else {
                mData.clear();
                mData.addAll(qrKeyList);
                notifySetDataChanged();
            }
        }

        // These run even when the parse is empty, so the cache and the intro URL are replaced by
        // what the response held.
        mIntroUrl = response.getQrIntro();
        CacheDoorKey.cacheParkbusQrkey(mContext, qrKeyList, mIntroUrl);
        // Returns the shared list, not the parsed one. If a fetch parses to nothing while cached
        // keys are shown, the activity sees a non-empty list and reports success.
        return mData;
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean success = false;
        if (request == null || response == null) {
            return success;
        }
        boolean isInitLoad = false;
        if(request instanceof ListBusAccessQRKeyRequest){
            isInitLoad = ((ListBusAccessQRKeyRequest) request).isInitLoad();
        }
        ArrayList<QrKey> result = null;
        ListDoorAccessQRKeyRestResponse restResponse = (ListDoorAccessQRKeyRestResponse) response;
        if (restResponse.getResponse() != null) {
            result = parseData(restResponse.getResponse());
        }
        if (mOnRequestResult != null && isInitLoad) {
            mOnRequestResult.onRestComplete(result);
        }
        success = true;
        return success;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        // Every failure is forwarded, background refreshes included, and false is returned.
        if (mOnRequestResult != null) mOnRequestResult.onRestError(errorCode, msg);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        if (mOnRequestResult != null) mOnRequestResult.onRestStateChanged(request, restState);
    }
}
