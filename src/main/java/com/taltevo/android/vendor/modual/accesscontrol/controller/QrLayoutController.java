/*
 * Shows a swipeable gallery of door-access QR codes, draws each key's image according to its
 * driver type and keeps the images current. The caller passes in a shared key list and calls
 * layout() to inflate the views. It then calls loadData to fetch keys, and onResume/onPause to
 * start and stop a Handler timer. List responses come back through onRestComplete into parseData,
 * which refills the shared list in place, re-applies a locally chosen floor, writes the cache and
 * redraws either the current page or the whole gallery. ZUOLIN_V2 codes are time-based, so the
 * timer, page changes and network reconnection either reload from the server or regenerate the
 * image locally. A LINGLING floor choice made in a dialog is sent to the server and patched into
 * the local cache.
 */
package com.taltevo.android.vendor.modual.accesscontrol.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Base64;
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
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrKeyExtra;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessQRKeyRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.UpdateAndQueryQRResquest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.temporary.UpdateAndQueryQRCmd;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil;
import com.taltevo.android.vendor.modual.accesscontrol.view.Gallery;
import com.taltevo.android.vendor.modual.accesscontrol.view.dialog.ChoosenDialog;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorLinglingAuthStoreyInfo;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the RestCallback for both requests it issues; onRestComplete tells them apart by the
 * request id set before sending.
 */
public class QrLayoutController implements RestCallback {

    private final String TAG = QrLayoutController.class.getSimpleName();

    /**
     * The caller's list object; parseData clears and refills this same instance instead of
     * replacing it, so the caller's list holds the new contents after each load.
     */
    private ArrayList<QrKey> mData;

    /**
     * Ids stamped on outgoing requests and switched on in onRestComplete.
     */
    private final int REQUEST_LIST_KEY = 1;
    private final int REQUEST_UPDATE_CHOOSEN = 2;

    /**
     * Last floor chosen in the dialog and the key it was chosen for. Zero means no choice, and
     * parseData and updateCache both skip their override when it is zero, so a chosen storey of 0
     * is treated as no choice.
     */
    private long mHaveChoosenId = 0;
    private long mHaveChoosenStorey = 0;
    /**
     * Stored when a floor is chosen; nothing else in this class reads it.
     */
    private String mHavaeChoosenStoreyName;

    /**
     * Milliseconds between timer ticks, and also passed to the ZUOLIN_V2 code generator. It starts
     * at one minute, and parseData overwrites it from each ZUOLIN_V2 key, so the last such key in
     * a response wins.
     */
    private long QR_REFRESH_INTERVAL = 60000;

    private AccessControlQrDisplayType mQrType;

    private Context mContext;

    private Gallery mGallery;
    private LinearLayout mLayoutExplain;
    private String mIntroUrl;


    private RelativeLayout viewLayout;


    /**
     * True between onResume and onPause; the timer task only re-posts itself while this is set.
     */
    private boolean isResfreshQr;
    /**
     * The first network-state callback is ignored, and every later reconnection is acted on.
     */
    private boolean hasFirstListen = false;

    private OnRequestResult mOnRequestResult;

    /**
     * A null display type falls back to ZUOLIN. Views do not exist until layout() runs, so
     * layout() must come before notifySetDataChanged or any refresh.
     */
    public QrLayoutController(final Context context, ArrayList<QrKey> data, AccessControlQrDisplayType qrType) {
        mContext = context;
        mQrType = qrType;
        mData = data;

        if(null == mQrType)
            mQrType = AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN;

        initConfig();

        listenNetChange();
    }


    public void setOnRequestResult(OnRequestResult onRequestResult) {
        mOnRequestResult = onRequestResult;
    }

    /**
     * Only the LINGLING display type needs QrCodeUtil initialised; every other type does nothing
     * here.
     */
    public void initConfig() {
        //灵1
        if (mQrType.getCode() == AccessControlQrDisplayType.QR_DISPLAY_LINGLING.getCode()) {
            QrCodeUtil.init();
        }
    }

    /**
     * Resets the gallery to the whole list; needs mGallery, so layout() must already have run.
     */
    public void notifySetDataChanged() {
        mGallery.setData(mData);

    }

    /**
     * The flag guard makes repeated resumes harmless, and removing before posting leaves at most
     * one pending tick; the first tick fires one interval later.
     */
    public void onResume() {
        if (!isResfreshQr) {
            isResfreshQr = true;
            mHandler.removeCallbacks(mImageTimerTask);
            mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
        }
    }

    /**
     * Clearing the flag stops a tick already running from re-posting, and removing the callback
     * drops any pending tick.
     */
    public void onPause() {
        isResfreshQr = false;
        mHandler.removeCallbacks(mImageTimerTask);
    }

    /**
     * Inflates the view tree and wires the gallery. The context must be an Activity because of the
     * cast. For the LINGLING type the floor chooser is shown and the gallery is centred
     * vertically; other types hide the floor chooser and put a 30dp top margin on the gallery.
     */
    public View layout() {


        int QR_DISPLAY_LINGLING = AccessControlQrDisplayType.QR_DISPLAY_LINGLING.getCode();

        // Inflated without a parent, so the caller must attach the returned view itself.
        viewLayout = (RelativeLayout) ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_accesscontrol_qr, null);

        mGallery = (Gallery) viewLayout.findViewById(R.id.gallery);
        mLayoutExplain = (LinearLayout) viewLayout.findViewById(R.id.layout_explain);

        if (mQrType.getCode() == QR_DISPLAY_LINGLING){
            mGallery.showChoosenFloor(true);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
            mGallery.setLayoutParams(layoutParams);
        } else {
            mGallery.showChoosenFloor(false);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, WidgetUtils.dp2px(mContext, 30), 0, 0);
            mGallery.setLayoutParams(layoutParams);
        }

        // Swiping redraws the new page locally (false, false), so ZUOLIN_V2 pages regenerate from
        // the stored time without a network call.
        mGallery.setOnGalleryPageChangeListener(new Gallery.OnGalleryPageChangeListener() {
            @Override
            public void onPageChange(int currentPageIndex) {
                //位置改变刷新
                refreshCurrentIndexQrImage(false, false);
            }
        });
        // The intro URL comes from setIntroUrl or from the last parsed response; taps do nothing
        // while it is null.
        mLayoutExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIntroUrl != null)
                    UrlHandler.redirect(mContext, mIntroUrl);
            }
        });

        bindView();

        return viewLayout;
    }


    private void bindView() {

        // The gallery supplies the page's views in a fixed order: QR image, door name text,
        // floor-chooser layout and floor text. The casts below depend on that order.
        mGallery.setDisplayContentListener(new Gallery.DisplayContentListener() {
            @Override
            public void displayContent(final int position, final View... views) {

                // Ignores positions past the end of the list, for example when the gallery asks
                // for a page after the list has shrunk.
                if(null == mData || mData.size() == 0 || position >= mData.size())
                    return;

                final ImageView view = (ImageView) views[0];
                final TextView view1 = (TextView) views[1];
                final LinearLayout layout = (LinearLayout) views[2];
                final TextView showFloor = (TextView) views[3];
                final QrKey qrKey = mData.get(position);

                if(null != qrKey) {
                    String qrDriver = qrKey.getQrDriver();

                    // A null driver returns before the door name is set, so that page keeps
                    // whatever name it showed before.
                    if (qrDriver == null) {
                        ToastManager.showToastShort(mContext, "qrDriver is null");
                        return;
                    }
                    //灵1
                    else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.LINGLING.getCode())) {

                        //生成二维码
                        String data = QrCodeUtil.createLinglingQrCode(qrKey);
                        displayQrImage(data, view);

                        // Prefers the structured storey info. A null storey becomes 0 and a null
                        // display name falls back to the number, so storey 12 with no name shows
                        // "12" followed by the floor suffix. Without storey info it shows
                        // authStorey.
                        if (qrKey.getAuthStoreyInfo() != null) {
                            int floorValue = qrKey.getAuthStoreyInfo().getStorey() == null ? 0 : qrKey.getAuthStoreyInfo().getStorey().intValue();
                            String floorName = qrKey.getAuthStoreyInfo().getDisplayName() == null ? "" + floorValue : qrKey.getAuthStoreyInfo().getDisplayName();
                            showFloor.setText("呼梯楼层：" + floorName + "楼");
                        } else {
                            showFloor.setText("呼梯楼层：" + qrKey.getAuthStorey() + "楼");
                        }
                        //点击选择楼层
                        layout.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                // Keys with no storey list ignore the tap, so no dialog opens.
                                if (qrKey.getStoreyInfos() == null || qrKey.getStoreyInfos().size() == 0)
                                    return;

                                ArrayList<ChoosenDialog.ChoosenItem> storeyInfos = new ArrayList<ChoosenDialog.ChoosenItem>();
                                // Builds one dialog item per storey entry and marks it chosen when
                                // its storey equals the key's authStorey. A null entry or null
                                // storey still adds an item, but without storey info and not
                                // marked.
                                for (int i = 0; i < qrKey.getStoreyInfos().size(); i++) {
                                    ChoosenDialog.ChoosenItem data = new ChoosenDialog.ChoosenItem();

                                    if (qrKey.getStoreyInfos().get(i) != null && qrKey.getStoreyInfos().get(i).getStorey() != null) {
                                        if (qrKey.getStoreyInfos().get(i).getStorey().longValue() == qrKey.getAuthStorey()) {
                                            data.setChoosen(true);
                                        } else {
                                            data.setChoosen(false);
                                        }
                                        data.setStoreyInfo(qrKey.getStoreyInfos().get(i));
                                    }
                                    data.setObj(qrKey);
                                    storeyInfos.add(data);
                                }

                                ChoosenDialog dialog = new ChoosenDialog(mContext, "请选择您的呼梯楼层", storeyInfos, new ChoosenDialog.ChoosenCallback() {

                                    @Override
                                    public void choosenChange(DoorLinglingAuthStoreyInfo storeyInfo) {
                                        if (storeyInfo != null) {
                                            int floorValue = storeyInfo.getStorey() == null ? 0 : storeyInfo.getStorey().intValue();
                                            String floorName = storeyInfo.getDisplayName() == null ? "" + floorValue : storeyInfo.getDisplayName();
                                            // Remembers the choice so parseData can re-apply it
                                            // over later server data. For example, if the user
                                            // picks storey 5 for key 42 and the server still
                                            // returns 3, parseData sets 5.
                                            mHaveChoosenId = qrKey.getId();
                                            mHaveChoosenStorey = floorValue;
                                            mHavaeChoosenStoreyName = floorName;

                                            showFloor.setText("呼梯楼层：" + floorName + "楼");

                                            // Redraws the gallery pages.
                                            mGallery.refresh();

                                            // Sends the new storey for this key under
                                            // REQUEST_UPDATE_CHOOSEN; onRestComplete only returns
                                            // true for it.
                                            syncChoosenFloor(storeyInfo.getStorey().intValue(), qrKey.getId()); //同步数据到服务器

                                            // Patches the cached copy so a cache-first start shows
                                            // the chosen floor.
                                            updateCache(); //缓存到本地

                                        }
                                    }
                                });

                                dialog.show();

                            }
                        });

                    }
                    //左邻
                    else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                        // ZUOLIN content is derived from the key by QrCodeUtil before encoding.
                        String data = QrCodeUtil.createZlQrCode(qrKey.getQrCodeKey());
                        displayQrImage(data, view);
                    }
                    //华润安冠
                    else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.HUARUN_ANGUAN.getCode())) {
                        // HUARUN_ANGUAN and dingxin keys are encoded as the raw key string.
                        String data = qrKey.getQrCodeKey();
                        displayQrImage(data, view);
                    }
                    //左邻v2
                    else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                        // ZUOLIN_V2 uses the card module's QrCodeUtil with the key, the server
                        // time and the refresh interval, not the imported QrCodeUtil.
                        String data = com.taltevo.android.vendor.modual.card.module.QrCodeUtil.createZlQrCodeForFlapDoor(qrKey.getQrCodeKey(), qrKey.getCurrentTime(), QR_REFRESH_INTERVAL);
                        displayQrImage(data, view);
                    }
                    //常联门禁
                    else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.UCLBRT.getCode())) {
                        // UCLBRT keys already hold a Base64 image, so they are decoded, not
                        // encoded.
                        String data = qrKey.getQrCodeKey();
                        displayQrImageBase64(data, view);
                    }
                    //鼎信门禁
                    else if (qrDriver.equalsIgnoreCase("dingxin")) {
                        String data = qrKey.getQrCodeKey();
                        displayQrImage(data, view);
                    } else {
                        // An unknown driver still falls through to set the door name below.
                        ToastManager.showToastShort(mContext, "未知门禁二维码类型");
                    }

                    // Shows a placeholder name when the key has no door name.
                    String doorName = mData.get(position).getDoorName() == null ? "未知" : mData.get(position).getDoorName();
                    if (view1 != null) {
                        view1.setText(doorName);
                    }
                }
            }
        });

    }

    /**
     * The next parsed response overwrites this value.
     */
    public void setIntroUrl(String url) {
        this.mIntroUrl = url;
    }

    /**
     * Redraws only the page currently selected. isRefreshTimer marks a timer tick, and
     * isAdjustTimer also restarts the timer. Only the ZUOLIN_V2 branch looks at either flag; every
     * other driver just redraws from local data.
     */
    private void refreshCurrentIndexQrImage(boolean isRefreshTimer, boolean isAdjustTimer) {

        if (mData == null || mData.size() == 0)
            return;

        QrKey qrKey;
        // Returns when the gallery has no view for the selected index yet.
        int position = mGallery.getCurSelectIndex();
        View view = mGallery.getCurView(position);
        if (view == null) {
            ELog.i(TAG, "refreshCurrentIndexQrImage...view...null");
            return;
        }

        ImageView imgView = (ImageView) view.findViewById(R.id.qr_iv);
        // Guards against the selection index running past a list that has shrunk.
        if (mData.size() <= position) {
            ELog.i(TAG, "mImageTimerTask...data size < gallery position");
            return;
        }

        qrKey = mData.get(position);
        if (qrKey != null) {

            String qrDriver = qrKey.getQrDriver();
            if (qrDriver == null) {
                ToastManager.showToastShort(mContext, "qrDriver is null");
                return;
            }
            //灵1
            else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.LINGLING.getCode())) {
                String data = QrCodeUtil.createLinglingQrCode(qrKey);
                displayQrImage(data, imgView);
            }
            //左邻
            else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                String data = QrCodeUtil.createZlQrCode(qrKey.getQrCodeKey());
                displayQrImage(data, imgView);
            }
            //华润安冠
            else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.HUARUN_ANGUAN.getCode())) {
                String data = qrKey.getQrCodeKey();
                displayQrImage(data, imgView);
            }
            //左邻v2
            else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {

                // A timer tick with a network connection reloads from the server, and parseData
                // then redraws this page. Offline ticks and page changes regenerate the image
                // locally from the stored time.
                if (isRefreshTimer && TaltevoApp.getNetHelper().isConnected()) {
                    if (isAdjustTimer) { //刷新定时器
                        mHandler.removeCallbacks(mImageTimerTask);
                        mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
                    }
                    //重新拉取接口
                    this.loadData(false); //注意到数据返回后会刷新现在的位置，因此不需要刷新本地的

                } else {
                    //刷新本地的二维码
                    String data = com.taltevo.android.vendor.modual.card.module.QrCodeUtil.createZlQrCodeForFlapDoor(qrKey.getQrCodeKey(), qrKey.getCurrentTime(), QR_REFRESH_INTERVAL);
                    displayQrImage(data, imgView);
                }

            }
            //常联门禁
            else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.UCLBRT.getCode())) {
                String data = qrKey.getQrCodeKey();
                displayQrImageBase64(data, imgView);
            }
            //鼎信
            else if (qrDriver.equalsIgnoreCase("dingxin")) {
                String data = qrKey.getQrCodeKey();
                displayQrImage(data, imgView);
            } else {
                // Unknown drivers only get a toast; the image is left unchanged.
                ToastManager.showToastShort(mContext, "未知门禁二维码类型");
                return;
            }

        }


    }

    /**
     * Encodes the string into a QR bitmap with Encoder at fixed settings. Null data clears the
     * image, while a null bitmap or an exception leaves the current image in place; exceptions are
     * only logged.
     */
    private void displayQrImage(String data, ImageView imgView) {

        try {
            if (imgView != null) {
                if (data != null) {
                    Bitmap bm = Encoder.createQRCodeBitmap(data, 400, 10, false, null, 0,
                            false);
                    if (bm != null)
                        imgView.setImageBitmap(bm);
                } else {
                    imgView.setImageBitmap(null);
                }
            }
        } catch (Exception e) {
            ELog.i(TAG, "displayQrImage.." + e.toString());
        }
    }

    /**
     * Decodes Base64 with the DEFAULT flags and then decodes the bytes as an image. Invalid Base64
     * throws and is caught and logged; bytes that do not decode to an image give a null bitmap,
     * which leaves the view unchanged.
     */
    public void displayQrImageBase64(String data, ImageView imgView) {
        try {
            if (imgView != null) {
                if (data != null) {

                    byte[] x = Base64.decode(data, Base64.DEFAULT);
                    Bitmap bm = BitmapFactory.decodeByteArray(x, 0, x.length);
                    if (bm != null)
                        imgView.setImageDrawable(new BitmapDrawable(bm));
                } else {
                    imgView.setImageDrawable(null);
                }
            }
        } catch (Exception e) {
            ELog.i(TAG, "displayQrImageBase64.." + e.toString());
        }
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so the
     * controller must be constructed on a Looper thread.
     */
    private Handler mHandler = new Handler();
    /**
     * One timer tick. With an empty list it returns without re-posting, so ticking stops until the
     * next onResume after an onPause.
     */
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {

            if(null == mData || mData.size() == 0) {
                return;
            }

            // A tick asks the ZUOLIN_V2 branch for a network reload when online.
            refreshCurrentIndexQrImage(true, false);

            // Re-posts only while resumed, so onPause ends the chain after the current tick.
            if (isResfreshQr) {
                mHandler.removeCallbacks(mImageTimerTask);
                mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
            }

        }
    };

    /**
     * On reconnection, if the selected key is ZUOLIN_V2, it restarts the timer and reloads keys;
     * pages with other drivers are left alone.
     */
    private void listenNetChange() {
        //网络变化监听
        TaltevoApp.getNetHelper().addWeakListener(new NetHelper.NetStateListener() {
            @Override
            public void onStateChange(boolean isNetConnected) {
                if (isNetConnected) {

                    if (hasFirstListen) {
                        QrKey qrKey;
                        if (mData == null || mData.size() == 0)
                            return;

                        // Reads mGallery, so layout() must have run before a reconnection is
                        // handled.
                        int position = mGallery.getCurSelectIndex();

                        if (mData.size() <= position) {
                            ELog.i(TAG, "listenNetChange...data size < gallery position");
                            return;
                        }

                        qrKey = mData.get(position);
                        String qrDriver = qrKey.getQrDriver();
                        if (qrDriver == null) {
                            ToastManager.showToastShort(mContext, "qrDriver is null");
                            return;
                        }
                        //左邻v2
                        else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {

                            //刷新定时器
                            mHandler.removeCallbacks(mImageTimerTask);
                            mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);

                            //重新拉取接口
                            loadData(false);
                        }
                    }
                }
                // Set after every callback, including disconnects, so only the very first one is
                // skipped.
                hasFirstListen = true;
            }
        });
    }


    /**
     * The isInitLoad flag travels on the request and is read back in onRestComplete; only initial
     * loads notify mOnRequestResult. The internal reloads all pass false.
     */
    public void loadData(boolean isInitLoad) {
        ListDoorAccessQRKeyRequest request = new ListDoorAccessQRKeyRequest(mContext);
        request.setId(REQUEST_LIST_KEY);
        request.setRestCallback(this);
        request.setInitLoad(isInitLoad);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Sends the chosen storey for an auth id; the reply is not parsed.
     */
    private void syncChoosenFloor(int storey, long id) {
        UpdateAndQueryQRCmd cmd = new UpdateAndQueryQRCmd();
        cmd.setAuthId(id);
        cmd.setNewStorey(storey);

        UpdateAndQueryQRResquest request = new UpdateAndQueryQRResquest(mContext, cmd);
        request.setId(REQUEST_UPDATE_CHOOSEN);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Converts each server DTO into a QrKey by driver type and skips null entries, null drivers
     * and unknown drivers. It then refills mData, redraws and caches the result.
     */
    private ArrayList<QrKey> parseData(ListDoorAccessQRKeyResponse response) {

        if (response == null) {
            return null;
        }

        ArrayList<QrKey> dataList = new ArrayList<>();
        List<DoorAccessQRKeyDTO> data = response.getKeys();

        for (int i = 0; i < data.size(); i++) {

            DoorAccessQRKeyDTO keyDTO = data.get(i);

            if (keyDTO == null || keyDTO.getQrDriver() == null)
                continue;

            //灵1门禁二维码
            if (keyDTO.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.LINGLING.getCode())) {
                QrKey qrkey = new QrKey();
                qrkey.setId(keyDTO.getId());
                qrkey.setQrDriver(keyDTO.getQrDriver());
                qrkey.setDoorName(keyDTO.getDoorDisplayName() == null ? keyDTO.getDoorName() : keyDTO.getDoorDisplayName());
                qrkey.setQrCodeKey(keyDTO.getQrCodeKey());
                // The timeout comes from the response as a whole, not from each key; a missing
                // value becomes 0.
                qrkey.setQrTimeout(response.getQrTimeout() == null ? 0 : response.getQrTimeout());
                // extra 灵一私有数据
                if (keyDTO.getExtra() != null) {

                    // LINGLING-specific fields arrive as a JSON string in extra, which is parsed
                    // with Gson into QrKeyExtra.
                    QrKeyExtra extra = GsonHelper.fromJson(keyDTO.getExtra(), QrKeyExtra.class);
                    if (extra != null) {
                        qrkey.setAuthStorey(extra.getAuthStorey());
                        qrkey.setAuthLevel(extra.getAuthLevel());
                        qrkey.setLinglingId(extra.getLinglingId());
                        qrkey.setKeys(extra.getKeys());
                        qrkey.setStoreyAuthList(extra.getStoreyAuthList());
                        qrkey.setStoreyInfos(extra.getStoreyInfos());

                        // Re-applies the local floor choice only to the same key id and only when
                        // the server's storey differs.
                        if (0 != mHaveChoosenStorey) {
                            if (mHaveChoosenStorey != qrkey.getAuthStorey() && mHaveChoosenId == qrkey.getId()) {
                                qrkey.setAuthStorey(mHaveChoosenStorey); //需要在本地修改数据
                            }
                        }

                    }
                }
                dataList.add(qrkey);
            }
            //左邻、华润安冠、常联、鼎信门禁二维码
            else if (keyDTO.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())
                    || keyDTO.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.HUARUN_ANGUAN.getCode())
                    || keyDTO.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.UCLBRT.getCode())
                    || keyDTO.getQrDriver().equalsIgnoreCase("dingxin")) {

                QrKey qrkey = new QrKey();
                qrkey.setId(keyDTO.getId());
                qrkey.setQrDriver(keyDTO.getQrDriver());
                qrkey.setDoorName(keyDTO.getDoorDisplayName() == null ? keyDTO.getDoorName() : keyDTO.getDoorDisplayName());
                qrkey.setQrCodeKey(keyDTO.getQrCodeKey());

                dataList.add(qrkey);
            }
            //左邻v2门禁二维码
            else if (keyDTO.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                QrKey qrkey = new QrKey();
                qrkey.setId(keyDTO.getId());
                qrkey.setQrDriver(keyDTO.getQrDriver());
                qrkey.setDoorName(keyDTO.getDoorDisplayName() == null ? keyDTO.getDoorName() : keyDTO.getDoorDisplayName());
                qrkey.setQrCodeKey(keyDTO.getQrCodeKey());
                qrkey.setCurrentTime(keyDTO.getCurrentTime() == null ? 0 : keyDTO.getCurrentTime());
                // Also updates the shared timer interval, defaulting to 60000 ms when the key has
                // no timeout.
                QR_REFRESH_INTERVAL = keyDTO.getQrImageTimeout() == null ? 60000L : keyDTO.getQrImageTimeout(); //更新时间间隔
                qrkey.setQrImageTimeout(QR_REFRESH_INTERVAL);
                dataList.add(qrkey);

            }
        }

        if (dataList != null) {

            // With the same key count, for example 3 before and 3 after, the pages stay and only
            // the current one is redrawn. A different count resets the gallery's data.
            if (dataList.size() == mData.size()) {
                mData.clear();
                mData.addAll(dataList);
                refreshCurrentIndexQrImage(false, false);
            } else {
                mData.clear();
                mData.addAll(dataList);
                notifySetDataChanged();
            }

        }

        // This runs even when dataList is empty, so an empty response caches an empty list and
        // replaces the intro URL, and mData is emptied to match.
        mIntroUrl = response.getQrIntro();
        CacheDoorKey.cacheQrkey(mContext, dataList, mIntroUrl);

        // Returns the shared mData list itself, now holding the parsed keys.
        return mData;
    }

    /**
     * Loads the cached keys, sets the chosen storey on the entry whose id matches, and rewrites
     * the cache with the current intro URL. An empty or missing cache is left untouched.
     */
    private void updateCache() {
        QrkeyCache qrkey = CacheDoorKey.loadCacheQrkey(mContext);
        if (qrkey == null || qrkey.getDataList() == null || qrkey.getDataList().size() <= 0)
            return;

        ArrayList<QrKey> dataList = qrkey.getDataList();
        if (dataList == null || dataList.size() <= 0)
            return;

        for (int i = 0; i < dataList.size(); i++) {
            QrKey cachedKey = dataList.get(i);
            if (cachedKey.getId() == mHaveChoosenId && 0 != mHaveChoosenId) {
                cachedKey.setAuthStorey(mHaveChoosenStorey); //需要在本地修改数据
            }
        }

        CacheDoorKey.cacheQrkey(mContext, dataList, mIntroUrl);
    }

    /**
     * List replies are parsed, and the listener hears of them only for initial loads; floor-update
     * replies only return true. True means the reply was handled here.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        boolean result = false;

        switch (request.getId()) {
            case REQUEST_LIST_KEY: {
                if (request == null || response == null)
                    break;

                boolean isInitLoad = false;
                if (request instanceof ListDoorAccessQRKeyRequest) {
                    ListDoorAccessQRKeyRequest listRequest = ((ListDoorAccessQRKeyRequest) request);
                    isInitLoad = listRequest.isInitLoad();
                }

                ArrayList<QrKey> data = null;
                // Assumes list replies are always ListDoorAccessQRKeyRestResponse; a null body
                // skips parsing.
                ListDoorAccessQRKeyResponse parser = ((ListDoorAccessQRKeyRestResponse) response).getResponse();
                if (parser != null) {
                    data = parseData(parser);
                }
                // The listener gets null when the body was missing.
                if (mOnRequestResult != null && isInitLoad) {
                    mOnRequestResult.onRestComplete(data);
                }
                result = true;
            }
            break;

            case REQUEST_UPDATE_CHOOSEN: {
                result = true;
            }
            break;

            default:
                break;
        }

        return result;
    }

    /**
     * Forwards errors from both request types, floor sync included, and returns false.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {

        if (mOnRequestResult != null) {
            mOnRequestResult.onRestError(errorCode, errorDescription);
        }

        return false;
    }

    /**
     * Forwards every request state change unchanged to the listener, if one is set.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

        if (mOnRequestResult != null) {
            mOnRequestResult.onRestStateChanged(request, restState);
        }

    }

    /**
     * Implemented by the host screen to learn about initial-load results, errors and request
     * state.
     */
    public interface OnRequestResult {
        void onRestComplete(ArrayList<QrKey> datas);
        void onRestError(int errorCode, String errorDescription);
        void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState);
    }

}
