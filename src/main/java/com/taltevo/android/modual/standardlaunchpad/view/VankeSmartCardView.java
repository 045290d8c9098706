/*
 * Shows the user's smart card on the launch pad as a QR code, plus a barcode when pay is
 * supported, and regenerates both right away and then every 30 seconds. newView inflates the
 * layout and calls setListener, which wires clicks, the optional screenshot listener and the
 * refresh timer. bindView loads the cached user config, and updateView turns the card key into
 * code strings, switches between the open and closed layouts, and draws bitmaps once the views
 * have been measured. Event-bus events also rerun updateView. In debuggable builds, tapping the
 * tip decodes the drawn codes on a thread pool, sends them to a verify request and shows the
 * results in a dialog.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.vendor.modual.card.CardModel;
import com.taltevo.android.card.CardPreferences;
import com.taltevo.android.vendor.modual.card.ScreenShotListenManager;
import com.taltevo.android.card.SmartCardActivity;
import com.taltevo.android.card.SmartCardBarCodeLandscapeActivity;
import com.taltevo.android.card.SmartCardQrCodeLandscapeActivity;
import com.taltevo.android.vendor.modual.card.SmartCardSettingsActivity;
import com.taltevo.android.vendor.modual.card.SmartCardUtils;
import com.taltevo.android.card.event.UpdateSmartCardFuncEvent;
import com.taltevo.android.card.event.UpdateUserConfigEvent;
import com.taltevo.android.card.request.SmartCardBarcodeVerifyRequest;
import com.taltevo.android.card.request.SmartCardVerifyRequest;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.GlideRoundTransform;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.qrcode.BarCodeEncoder;
import com.taltevo.android.support.qrcode.CodeUtils;
import com.taltevo.android.support.qrcode.Decoder;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardBarcodeVerifyRestResponse;
import com.taltevo.rest.user.SmartCardInfo;
import com.taltevo.rest.user.SmartCardVerifyCommand;
import com.taltevo.rest.user.SmartCardVerifyResponse;
import com.taltevo.rest.user.SmartCardVerifyRestResponse;
import com.taltevo.rest.user.UserInfo;
import com.google.zxing.Result;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own RestCallback, so results of the debug verify requests come back into
 * onRestComplete and onRestStateChanged below.
 */
public class VankeSmartCardView extends LaunchPadBaseView implements RestCallback {

    private LinearLayout layoutSmartCardCloseState;
    private RelativeLayout layoutSmartCardOpenState;
    private View layoutScreenshotTip;
    private TextView tvSmartCardFuncTip;
    private View layoutImg;
    private ImageView imgBar;
    private ImageView imgQr;
    private ImageView imgLogo;

    /**
     * Created only if storage permission is granted when setListener runs, so it can stay null.
     */
    private ScreenShotListenManager screenShotListenManager;

    /**
     * Cached config that supplies the smart card info; reloaded in bindView and on
     * UpdateUserConfigEvent.
     */
    private GetUserConfigAfterStartupResponse userConfigAfterStartupResponse;
    /**
     * Created on the first open-state refresh and then reused, with its fields overwritten each
     * time; its JSON is handed to the landscape code screens.
     */
    private CardModel cardModel;
    private Timer timer;
    /**
     * Latest code strings, rebuilt on each open-state refresh; barCode is set to null whenever pay
     * is not supported.
     */
    private String qrCode;
    private String barCode;

    /**
     * The request ids are set in testBarCodeReq and testQrCodeReq and are the only way
     * onRestComplete tells the two response types apart.
     */
    private static final int REST_ID_VERIFY_BAR_CODE = 1;
    private static final int REST_ID_VERIFY_QR_CODE = 2;

    /**
     * True when neither access nor pay is supported; it selects the closed layout and stops the
     * screenshot tip from appearing.
     */
    private boolean isNoOpenCard;

    public VankeSmartCardView(FragmentActivity fragmentActivity, Handler handler, RequestHandler requestHandler) {
        super(fragmentActivity, handler, requestHandler);
    }

    @Override
    public View newView() {
        // Every findViewById below must run before setListener, which sets listeners on imgQr and
        // imgBar.
        mView = mLayoutInflater.inflate(R.layout.launchpad_vanke_smart_card, null);
        layoutSmartCardCloseState = (LinearLayout) mView.findViewById(R.id.layout_smart_card_close_state);
        layoutSmartCardOpenState = (RelativeLayout) mView.findViewById(R.id.layout_smart_card_open_state);
        layoutScreenshotTip = mView.findViewById(R.id.layout_screenshot_tip);
        tvSmartCardFuncTip = (TextView) mView.findViewById(R.id.tv_smart_cart_func_tip);
        layoutImg = mView.findViewById(R.id.layout_img);
        imgBar = (ImageView) mView.findViewById(R.id.img_bar);
        imgQr = (ImageView) mView.findViewById(R.id.img_qr);
        imgLogo = (ImageView) mView.findViewById(R.id.img_logo);

        setListener();

        return mView;
    }

    @Override
    public void bindView() {
        // Only a config with smart card info reaches updateView from here; otherwise the view gets
        // updateStatus(4) and no code is built now.
        userConfigAfterStartupResponse = CardPreferences.getUserConfig(mContext);
        if (userConfigAfterStartupResponse != null && userConfigAfterStartupResponse.getSmartCardInfo() != null) {
            updateStatus(2);

            updateView();
        } else {
            updateStatus(4);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so no refresh is posted to the handler after the view is
        // destroyed; purge drops the cancelled task and null marks the timer as gone.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        if (screenShotListenManager != null) {
        }
    }

    private void updateView() {
        // updateView is reached from the timer, event handlers and clicks, so it does nothing once
        // the activity is finishing.
        if (mContext.isFinishing()) {
            return;
        }

        boolean isSupportAccess = CardPreferences.isSupportAccess(mContext);
        boolean isSupportPay = CardPreferences.isSupportPay(mContext);
        // For example, access false and pay false make this true; if either is true, the card
        // counts as open.
        isNoOpenCard = !isSupportAccess && !isSupportPay;

        // A logged-out user also gets the closed layout, even when the card supports access or
        // pay.
        if (isNoOpenCard || !LocalPreferences.isLoggedIn(mContext)) {
            layoutSmartCardOpenState.setVisibility(View.GONE);
            layoutSmartCardCloseState.setVisibility(View.VISIBLE);
            layoutScreenshotTip.setVisibility(View.GONE);
        } else {
            layoutSmartCardOpenState.setVisibility(View.VISIBLE);
            layoutSmartCardCloseState.setVisibility(View.GONE);

            SmartCardInfo smartCardInfo = userConfigAfterStartupResponse.getSmartCardInfo();
            if (cardModel == null) {
                cardModel = new CardModel();
            }
            cardModel.setSmartCardId(smartCardInfo.getSmartCardId());
            cardModel.setSmartCardKey(smartCardInfo.getSmartCardKey());
            cardModel.setSmartCardHandlers(smartCardInfo.getSmartCardHandlers());
            // One key from createKeyTOTP feeds both the QR and the barcode, so the codes are
            // rebuilt whenever this runs, every 30 seconds from the timer.
            String keyTOTP = SmartCardUtils.createKeyTOTP(cardModel.getSmartCardKey());
            qrCode = SmartCardUtils.getQrCode(mContext, keyTOTP, cardModel.getSmartCardHandlers(), isSupportAccess, isSupportPay);

            int padding = 0;
            // With a barcode present the padding is 16dp; with only the QR it is 20dp.
            if (isSupportPay) {
                barCode = SmartCardUtils.getBarCode(mContext, keyTOTP);
                imgBar.setVisibility(View.VISIBLE);
                padding = WidgetUtils.dp2px(mContext, 16);
            } else {
                barCode = null;
                imgBar.setVisibility(View.GONE);
                padding = WidgetUtils.dp2px(mContext, 20);
            }

            layoutImg.setPadding(padding, padding, padding, padding);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutImg.getLayoutParams();
            // Each side margin is an eighth of the display width; on a 1080 px wide screen that is
            // 135 px left and 135 px right.
            layoutParams.rightMargin = WidgetUtils.displayWidth(mContext) / 8;
            layoutParams.leftMargin = WidgetUtils.displayWidth(mContext) / 8;
            layoutImg.setLayoutParams(layoutParams);
            tvSmartCardFuncTip.setVisibility(View.VISIBLE);
            // The tip text follows the two flags; the final else cannot be hit here, because this
            // branch runs only when at least one flag is true.
            if (isSupportAccess && isSupportPay) {
                tvSmartCardFuncTip.setText(R.string.show_smart_card_to_pay_or_access);
            } else if (isSupportAccess) {
                tvSmartCardFuncTip.setText(R.string.show_smart_card_to_access);
            } else if (isSupportPay) {
                tvSmartCardFuncTip.setText(R.string.show_smart_card_to_pay);
            } else {
                tvSmartCardFuncTip.setVisibility(View.GONE);
            }

            UserInfo userInfo = UserCacheSupport.get(mContext);
            // Falls back to the launcher icon when there is no cached user or the avatar URL is
            // empty, and the same icon is used as placeholder and on load error.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatarUrl())) {
                Glide.with(mContext)
                        .load(userInfo.getAvatarUrl())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .transform(new GlideRoundTransform(mContext, 4))
                        .into(imgLogo);
            } else {
                Glide.with(mContext)
                        .load(R.mipmap.ic_launcher)
                        .transform(new GlideRoundTransform(mContext, 4))
                        .into(imgLogo);
            }

            if (!isNoOpenCard) {
                // Bitmaps are drawn on pre-draw because the image views have zero size until
                // layout; each updateView call adds another listener.
                layoutImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Since && binds tighter than ||, the listener removes itself once the QR
                        // has width, or the barcode has both width and height; until then it runs
                        // again on every pre-draw.
                        if (imgQr.getWidth() > 0 || imgBar.getWidth() > 0 && imgBar.getHeight() > 0) {
                            layoutImg.getViewTreeObserver().removeOnPreDrawListener(this);
                        }

                        if (!TextUtils.isEmpty(barCode) && imgBar.getWidth() > 0 && imgBar.getHeight() > 0) {
                            // The barcode is drawn at the exact pixel size of imgBar, so it is
                            // skipped until that size is known.
                            Bitmap bitmap = BarCodeEncoder.createBarcode(barCode, imgBar.getWidth(), imgBar.getHeight(), Color.BLACK, Color.TRANSPARENT, false);
                            imgBar.setImageBitmap(bitmap);
                        }

                        if (!TextUtils.isEmpty(qrCode)) {
                            // The QR bitmap is always created at 400 and scaled by the ImageView,
                            // so it does not wait for the view size.
                            Bitmap bitmap = Encoder.createQRCodeBitmap(qrCode, 400, 0, Color.BLACK, Color.TRANSPARENT, false, null, 0, false);
                            imgQr.setImageBitmap(bitmap);
                        }

                        // The logo is shown only once the QR view is square and non-empty, sized
                        // to a fifth of its height; a 300 px QR gives a 60 px logo.
                        if (imgQr.getHeight() == imgQr.getWidth() && imgQr.getHeight() != 0) {
                            int width = (int) (imgQr.getHeight() * 0.2f);
                            ViewGroup.LayoutParams layoutParams = imgLogo.getLayoutParams();
                            layoutParams.width = width;
                            layoutParams.height = width;
                            imgLogo.setLayoutParams(layoutParams);
                            imgLogo.setVisibility(View.VISIBLE);
                        }
                        return true;
                    }
                });

                if (StaticUtils.isDebuggable()) {
                    // Debug only: decode the rendered codes and verify them against the server
                    tvSmartCardFuncTip.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            if (imgBar != null && imgBar.getDrawable() != null && !TextUtils.isEmpty(barCode) &&
                                    imgBar.getWidth() > 0 && imgBar.getHeight() > 0) {
                                // Re-encodes onto a near-opaque white background instead of the
                                // transparent one used on screen, so the decoder gets dark marks
                                // on a light field.
                                Bitmap bitmap = BarCodeEncoder.createBarcode(barCode, imgBar.getWidth(), imgBar.getHeight(), Color.BLACK, 0xF2FFFFFF, false);
                                test(bitmap);
                            }

                            if (imgQr != null && imgQr.getDrawable() != null && !TextUtils.isEmpty(qrCode)) {
                                Bitmap bitmap = Encoder.createQRCodeBitmap(qrCode, 400, 0, Color.BLACK, 0xF2FFFFFF, false, null, 0, false);
                                test(bitmap);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Called from newView, so mView and the image views are already bound.
     */
    private void setListener() {
        mView.findViewById(R.id.layout_title).setOnClickListener(mildClickListener);
        mView.findViewById(R.id.btn_open_now).setOnClickListener(mildClickListener);
        mView.findViewById(R.id.btn_know).setOnClickListener(mildClickListener);
        mView.findViewById(R.id.iv_help).setOnClickListener(mildClickListener);
        imgQr.setOnClickListener(mildClickListener);
        imgBar.setOnClickListener(mildClickListener);

        if (PermissionUtils.hasPermissionForStorage(mContext) && screenShotListenManager == null) {
            screenShotListenManager = ScreenShotListenManager.newInstance(mContext);
            screenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                @Override
                public void onShot(String imagePath) {
                    // The screenshot tip shows only while a card is open; btn_know hides it again.
                    if (!isNoOpenCard) {
                        layoutScreenshotTip.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Delay 0 gives an immediate refresh, then one every 30000 ms. TimerTask runs on the
        // timer's own thread, so the update is posted to mHandler before it touches any views.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateView();
                    }
                });
            }
        }, 0, 30 * 1000);
    }

    private MildClickListener mildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View view) {
            // Every click is gated by the AUTH access check; if the check fails, the click does
            // nothing here.
            if (AccessController.verify(mContext, Access.AUTH)) {
                switch (view.getId()) {
                    case R.id.layout_title:
                        SmartCardActivity.actionActivity(mContext);
                        break;
                    case R.id.btn_open_now:
                        SmartCardSettingsActivity.actionActivity(mContext);
                        break;
                    case R.id.btn_know:
                        layoutScreenshotTip.setVisibility(View.GONE);
                        // After the tip is dismissed the view is refreshed, which also rebuilds
                        // the codes.
                        updateView();
                        break;
                    case R.id.iv_help:
                        // The help link is opened only when config with card info has been loaded.
                        if (userConfigAfterStartupResponse != null && userConfigAfterStartupResponse.getSmartCardInfo() != null) {
                            UrlHandler.redirect(mContext, userConfigAfterStartupResponse.getSmartCardInfo().getSmartCardDescLink());
                        }
                        break;
                    case R.id.img_qr:
                        // The QR screen gets the card model as JSON along with the current qrCode
                        // string; the barcode screen gets barCode, which may be null when pay is
                        // off.
                        SmartCardQrCodeLandscapeActivity.actionActivity(mContext, GsonHelper.toJson(cardModel), qrCode, true);
                        break;
                    case R.id.img_bar:
                        SmartCardBarCodeLandscapeActivity.actionActivity(mContext, GsonHelper.toJson(cardModel), barCode);
                        break;
                }
            }
        }
    };

    /**
     * Each handler runs on the main thread, so updateView can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent event) {
        if (mContext.isFinishing()) {
            return;
        }

        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSmartCardFuncEvent(UpdateSmartCardFuncEvent event) {
        if (mContext.isFinishing()) {
            return;
        }

        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserConfigEvent(UpdateUserConfigEvent event) {
        if (mContext.isFinishing()) {
            return;
        }

        // The config is reloaded before the refresh; if it now has no card info, the view is left
        // as it was.
        userConfigAfterStartupResponse = CardPreferences.getUserConfig(mContext);
        if (userConfigAfterStartupResponse != null && userConfigAfterStartupResponse.getSmartCardInfo() != null) {
            updateView();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase response) {
        SmartCardVerifyResponse verifyResponse;
        // The id chooses the response cast; any other id falls through and nothing is shown.
        switch (restRequestBase.getId()) {
            case REST_ID_VERIFY_BAR_CODE:
                verifyResponse = ((SmartCardBarcodeVerifyRestResponse) response).getResponse();
                if (verifyResponse != null) {
                    showTestResultDialog(verifyResponse.getVerifyResults());
                }
                break;
            case REST_ID_VERIFY_QR_CODE:
                verifyResponse = ((SmartCardVerifyRestResponse) response).getResponse();
                if (verifyResponse != null) {
                    showTestResultDialog(verifyResponse.getVerifyResults());
                }
                break;
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        // The progress indicator is shown while a request runs, and hidden when it finishes or
        // quits.
        switch (restState) {
            case RUNNING:
                mRequestHandler.progressShow();
                break;
            case DONE:
            case QUIT:
                mRequestHandler.progressHide();
                break;
        }
    }

    /**
     * Wraps the decoded text in a verify command, tags it with the barcode id and routes the reply
     * back to this view.
     */
    private void testBarCodeReq(String cardCode) {
        SmartCardVerifyCommand cmd = new SmartCardVerifyCommand();
        cmd.setCardCode(cardCode);
        SmartCardBarcodeVerifyRequest request = new SmartCardBarcodeVerifyRequest(mContext, cmd);
        request.setId(REST_ID_VERIFY_BAR_CODE);
        request.setRestCallback(this);
        mRequestHandler.call(request.call());
    }

    /**
     * Same as testBarCodeReq, but uses the QR verify request and id.
     */
    private void testQrCodeReq(String cardCode) {
        SmartCardVerifyCommand cmd = new SmartCardVerifyCommand();
        cmd.setCardCode(cardCode);
        SmartCardVerifyRequest request = new SmartCardVerifyRequest(mContext, cmd);
        request.setId(REST_ID_VERIFY_QR_CODE);
        request.setRestCallback(this);
        mRequestHandler.call(request.call());
    }

    private void showTestResultDialog(List<String> verifyResults) {
        // CollectionUtils.isEmpty covers both null and empty lists, so no dialog appears when
        // there are no results; otherwise each result is on its own line.
        if (!CollectionUtils.isEmpty(verifyResults)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String item : verifyResults) {
                stringBuilder.append(item).append("\n");
            }

            AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                    .setTitle("验证结果")
                    .setMessage(stringBuilder.toString())
                    .setNegativeButton("取消", null)
                    .create();
            alertDialog.show();
        }
    }

    /**
     * Decoding runs as a thread-pool job; a null bitmap gives a null result, which ends in the
     * "not scanned" toast.
     */
    private void test(final Bitmap bitmap) {
        ThreadPool.Job<Result> job = new ThreadPool.Job<Result>() {
            public Result run(ThreadPool.JobContext jc) {
                Result result;

                if (bitmap == null) {
                    result = null;
                } else {
                    // The decoder instance is obtained before the decode call is made.
                    Decoder.getInstance();
                    result = Decoder.getInstance().handleCodeFormPhoto(bitmap);
                }

                return result;
            }
        };

        TaltevoApp.getThreadPool().submit(job, new FutureListener<Result>() {
            @Override
            public void onFutureDone(Future<Result> future) {
                // The decoded text is sent to the QR or barcode verify request, depending on which
                // format CodeUtils.isQrCode reports.
                Result result = future.get();

                if (result != null) {
                    String cardCode = result.getText();
                    if (CodeUtils.isQrCode(result)) {
                        testQrCodeReq(cardCode);
                    } else {
                        testBarCodeReq(cardCode);
                    }
                } else {
                    ToastManager.showToastShort(mContext, "未能扫描到二维码/条码");
                }
            }
        }, true);
    }
}
