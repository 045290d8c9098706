/*
 * Shows a full-brightness QR code for one card, passed in as JSON, and regenerates it every 30
 * seconds while the screen is resumed. onCreate parses the intent extras and draws the default
 * code. A timer task then posts initCard to the UI thread, which rebuilds the code either from a
 * standalone handler or from a TOTP key plus the access and pay preferences, and showQrCode
 * renders it with an optional avatar logo. Once storage permission is held, a screenshot listener
 * can close the screen with RESULT_OK. Scan events received while in the foreground are passed to
 * a ScanSmartCardHelper.
 */
package com.taltevo.android.vendor.modual.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.modual.card.event.ScanSmartCardEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartCardQrCodeLandscapeActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener {

    /**
     * Extra keys shared by both launch helpers and parseData; KEY_CARD_MODEL carries the card as a
     * JSON string rather than as a parcelable object.
     */
    public static final String KEY_CARD_MODEL = "key_card_model";
    public static final String KEY_FROM_CARD_MAIN = "key_from_card_main";
    public static final String KEY_DEFAULT_CODE = "key_default_code";
    public static final String KEY_IS_SHOW_LOGO = "key_is_show_logo";

    /**
     * When this is null, initCard returns early, so only the code passed in the KEY_DEFAULT_CODE
     * extra is ever shown.
     */
    public CardModel cardModel;

    /**
     * The timer outlives onPause, where only the task is cancelled, and is reused by the next
     * onResume; onDestroy cancels it and drops the reference.
     */
    public Timer timer;
    public TimerTask timerTask;

    public ImageView imgView;

    public View layoutLogo;
    public ImageView imgLogo;

    /**
     * Set only by actionActivityForResult; together with isSmartCard it decides whether a
     * screenshot ends the screen with a result.
     */
    public boolean isFromCardMain;
    public boolean isSmartCard;

    /**
     * Starts as the launch extra and is replaced on every timer tick by initCard once a card model
     * is present.
     */
    public String defaultCode;

    public boolean isShowLogo;

    public ScreenShotListenManager screenShotListenManager;
    public ScanSmartCardHelper scanSmartCardHelper;

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            finish();
        }
    };

    /**
     * The context is cast to Activity for the transition, so a non-Activity context throws
     * ClassCastException here after the activity has been started.
     */
    public static void actionActivity(Context context, String cardModel, String defaultCode, boolean isShowLogo) {
        Intent intent = new Intent(context, SmartCardQrCodeLandscapeActivity.class);
        intent.putExtra(KEY_CARD_MODEL, cardModel);
        intent.putExtra(KEY_DEFAULT_CODE, defaultCode);
        intent.putExtra(KEY_IS_SHOW_LOGO, isShowLogo);
        context.startActivity(intent);

        ((Activity)context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Always hides the logo and marks the launch as coming from the card main screen, which is the
     * only way the screenshot listener can return RESULT_OK to the caller.
     */
    public static void actionActivityForResult(Context context, String cardModel, String defaultCode, int requestCode) {
        Intent intent = new Intent(context, SmartCardQrCodeLandscapeActivity.class);
        intent.putExtra(KEY_CARD_MODEL, cardModel);
        intent.putExtra(KEY_DEFAULT_CODE, defaultCode);
        intent.putExtra(KEY_IS_SHOW_LOGO, false);
        intent.putExtra(KEY_FROM_CARD_MAIN, true);
        ((Activity)context).startActivityForResult(intent, requestCode);

        ((Activity)context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();

        // Applied after super.finish so closing fades out the same way both launch helpers fade
        // in.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_smart_card_qr_code_landscape);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full brightness for this window only, which makes the code easier for a scanner to read.
        layoutParams.screenBrightness = 1f;
        getWindow().setAttributes(layoutParams);

        // Must run before showQrCode, which reads defaultCode and isShowLogo; the views must also
        // be found first because showQrCode draws into imgView.
        parseData();

        imgView = (ImageView) findViewById(R.id.img_qr);
        imgLogo = (ImageView) findViewById(R.id.img_logo);
        layoutLogo = findViewById(R.id.layout_logo);
        setListener();
        // Renders the extra code straight away; the first timer run in onResume replaces it with a
        // freshly derived one.
        showQrCode();
    }

    private void parseData() {
        String cardModelString = getIntent().getStringExtra(KEY_CARD_MODEL);
        cardModel = GsonHelper.fromJson(cardModelString, CardModel.class);

        isFromCardMain = getIntent().getBooleanExtra(KEY_FROM_CARD_MAIN, false);

        defaultCode = getIntent().getStringExtra(KEY_DEFAULT_CODE);
        isShowLogo = getIntent().getBooleanExtra(KEY_IS_SHOW_LOGO, false);
    }

    private void setListener() {
        // Without storage permission no screenshot listener is created here; onPermissionGranted
        // creates it later if the user allows it.
        if (!PermissionUtils.hasPermissionForStorage(this)) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
        } else {
            initScreenshotListener();
        }

        findViewById(R.id.layout_content).setOnClickListener(mildClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Still null while permission has not been granted, so listening is skipped.
        if (screenShotListenManager != null) {
            screenShotListenManager.startListen();
        }

        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();

        cancelTimer();
        if (screenShotListenManager != null) {
            screenShotListenManager.stopListen();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * For a standalone handler the code comes from that handler alone and the card is not treated
     * as a smart card; otherwise a TOTP key is built from the smart card key, and the code
     * combines it with the handlers and the access and pay switches saved by
     * SmartCardSettingsActivity.
     */
    private void initCard() {
        if (cardModel == null) {
            return;
        }

        if (cardModel.getStandaloneHandler() != null) {
            isSmartCard = false;
            defaultCode = SmartCardUtils.getExtendQrCode(cardModel.getStandaloneHandler());
        } else {
            isSmartCard = true;
            boolean isSupportAccess = CardPreferences.isSupportAccess(this);
            boolean isSupportPay = CardPreferences.isSupportPay(this);
            defaultCode = SmartCardUtils.getQrCode(this, SmartCardUtils.createKeyTOTP(cardModel.getSmartCardKey()), cardModel.getSmartCardHandlers(), isSupportAccess, isSupportPay);
        }

        showQrCode();
    }

    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // A new task is needed on each resume because a cancelled TimerTask cannot be scheduled
        // again; the timer itself is reused.
        timerTask = getTimerTask();
        // Zero delay, so a fresh code is produced at once on every resume, then again every 30000
        // ms.
        timer.schedule(timerTask, 0, 30 * 1000);
    }

    private TimerTask getTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer's background thread, so the view work in initCard is
                // posted to the UI thread.
                runOnUiThread(() -> initCard());
            }
        };
    }

    private void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private void showQrCode() {
        // An empty code keeps whatever image is already shown; the finishing check avoids drawing
        // and starting Glide loads while the activity is closing.
        if (TextUtils.isEmpty(defaultCode) || isFinishing()) {
            return;
        }

        // Encodes the code as a 400-pixel bitmap.
        Bitmap bitmap = Encoder.createQRCodeBitmap(defaultCode, 400, 0, false, null, 0, false);
        imgView.setImageBitmap(bitmap);

        if (isShowLogo) {
            layoutLogo.setVisibility(View.VISIBLE);
            UserInfo userInfo = UserCacheSupport.get(this);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatarUrl())) {
                // With a cached avatar URL it is loaded, centre-cropped and given 4 dp rounded
                // corners; the launcher icon stands in while it loads or if it fails.
                Glide.with(this).load(userInfo.getAvatarUrl()) //
                        .apply(new RequestOptions() //
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //
                                .placeholder(R.mipmap.ic_launcher) //
                                .error(R.mipmap.ic_launcher) //
                                .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(SmartCardQrCodeLandscapeActivity.this, 4)))) //
                        .into(imgLogo);
            } else {
                Glide.with(this).load(R.mipmap.ic_launcher) //
                        .apply(new RequestOptions() //
                                .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(SmartCardQrCodeLandscapeActivity.this, 4)))) //
                        .into(imgLogo);
            }
            // The image height is only known after layout, so the logo is sized in a one-shot
            // pre-draw callback that removes itself first; for example, a 500 px high code gives a
            // 100 px square logo.
            imgView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    imgView.getViewTreeObserver().removeOnPreDrawListener(this);

                    // Logo takes a fifth of the QR code's height
                    int size = (int) (imgView.getHeight() * 0.2f);
                    ViewGroup.LayoutParams layoutParams = imgLogo.getLayoutParams();
                    layoutParams.width = size;
                    layoutParams.height = size;
                    imgLogo.setLayoutParams(layoutParams);
                    // Returning false skips this drawing pass, so the next frame is drawn with the
                    // new logo size.
                    return false;
                }
            });

        } else {
            layoutLogo.setVisibility(View.GONE);
        }
    }

    private void initScreenshotListener() {
        if (screenShotListenManager == null) {
            screenShotListenManager = ScreenShotListenManager.newInstance(this);
            screenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                @Override
                public void onShot(String imagePath) {
                    // Only a smart card code shown through actionActivityForResult reacts; a
                    // standalone code or a plain launch ignores screenshots.
                    if (isSmartCard && isFromCardMain) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSmartCardEvent(ScanSmartCardEvent event) {
        // Only the screen currently in the foreground handles a scan; the helper is created lazily
        // on the first event.
        if (event == null || !isForeground()) {
            return;
        }

        if (scanSmartCardHelper == null) {
            scanSmartCardHelper = new ScanSmartCardHelper(this);
        }
        scanSmartCardHelper.getScanSmartCardReq(event.getKey(), event.getScanTime(), event.getSmartCardType());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils returns true when it has handled the result and called back
        // onPermissionGranted or onPermissionDenied.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE) {
            initScreenshotListener();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // On any denial a dialog explains the missing permission; the screen keeps working without
        // screenshot detection.
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }
}
