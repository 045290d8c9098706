/*
 * Shows a card's code as a QR image on a landscape screen at full window brightness, optionally
 * with a round-cornered logo in its centre. onCreate reads the extras, finds the views, wires the
 * listeners and draws defaultCode. While the activity is resumed, a Timer calls initCard every 30
 * seconds on the UI thread to derive a new code string and redraw it. A screenshot listener,
 * created once storage permission is held, closes the screen with RESULT_OK for smart cards opened
 * through actionActivityForResult, and finish always applies the fade transition.
 */
package com.taltevo.android.card;

import com.taltevo.android.vendor.modual.card.CardModel;
import com.taltevo.android.vendor.modual.card.SmartCardUtils;
import com.taltevo.android.vendor.modual.card.ScreenShotListenManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.GlideRoundTransform;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 智能门禁二维码横板显示界面
 */
public class SmartCardQrCodeLandscapeActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener {

    /**
     * These are the same key strings as on the barcode screen, so a caller can open either screen
     * with the same card JSON and code.
     */
    private static final String KEY_CARD_MODEL = "key_card_model";
    private static final String KEY_DEFAULT_CODE = "key_default_code";
    private static final String KEY_FROM_CARD_MAIN = "key_from_card_main";

    private CardModel cardModel; // 发起获取动态码的智能门禁信息
    private String defaultCode; // 默认展示的二维码,为动态码或者门禁动态码的二维码
    private boolean isFromCardMain;

    private boolean isSmartCard; // 是否是智能门禁卡
    /**
     * Non-null only between onResume and onPause, and recreated on each resume because a cancelled
     * java.util.Timer cannot schedule again.
     */
    private Timer timer;
    private ImageView imgView;
    private ImageView imgLogo;
    private View layoutLogo;

    /**
     * Set only from KEY_IS_SHOW_LOGO; actionActivityForResult always passes false.
     */
    private boolean isShowLogo;
    private static final String KEY_IS_SHOW_LOGO = "key_is_show_logo";

    /**
     * Null until storage permission is known to be held, which is why every use checks for null.
     */
    private ScreenShotListenManager screenShotListenManager;

    /**
     * Plain launch without KEY_FROM_CARD_MAIN, so a screenshot never closes the screen. context
     * must be an Activity for the cast that applies the fade transition.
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
     * Result launch: the logo is forced off, and KEY_FROM_CARD_MAIN enables the screenshot exit
     * with RESULT_OK.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_smart_card_qr_code_landscape);

        // 设置最大亮度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1.0f is full brightness for this window only, which helps a scanner read the code.
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);

        // parseData must run before showQrCode reads defaultCode and isShowLogo, and the three
        // views must be found before it draws.
        parseData();
        imgView = findViewById(R.id.img_qr);
        imgLogo = findViewById(R.id.img_logo);
        layoutLogo = findViewById(R.id.layout_logo);
        setListener();
        showQrCode();
    }

    private void parseData() {
        cardModel = GsonHelper.fromJson(getIntent().getStringExtra(KEY_CARD_MODEL), CardModel.class);
        isFromCardMain =  getIntent().getBooleanExtra(KEY_FROM_CARD_MAIN, false);
        defaultCode = getIntent().getStringExtra(KEY_DEFAULT_CODE);
        isShowLogo = getIntent().getBooleanExtra(KEY_IS_SHOW_LOGO, false);
    }

    /**
     * A card with a standalone handler gets its code from SmartCardUtils.getExtendQrCode. A smart
     * card gets one from its key and handlers, with the access and pay flags read from
     * CardPreferences on every tick, so a changed setting shows at the next refresh. With no
     * cardModel nothing changes.
     */
    private void initCard() {
        if (cardModel != null) {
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
    }

    /**
     * 展示二维码
     */
    private void showQrCode() {
        // isFinishing stops a tick posted before finish from redrawing or starting Glide loads on
        // a closing screen. An empty code keeps the old image.
        if (!TextUtils.isEmpty(defaultCode) && !isFinishing()) {
            Bitmap bitmap = Encoder.createQRCodeBitmap(defaultCode, 400, 0, false, null, 0, false);
            imgView.setImageBitmap(bitmap);
            if (isShowLogo) {
                layoutLogo.setVisibility(View.VISIBLE);
                // The logo is the cached user's avatar, centre-cropped and rounded through Glide,
                // with the launcher icon as both placeholder and error image. With no user or no
                // avatar URL, the launcher icon itself is rounded and shown.
                UserInfo userInfo =  UserCacheSupport.get(this);
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatarUrl())) {
                    Glide.with(this).load(userInfo.getAvatarUrl())
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .transform(new GlideRoundTransform(this, 4))
                            .into(imgLogo);
                } else {
                    Glide.with(this).load(R.mipmap.ic_launcher)
                            .transform(new GlideRoundTransform(this, 4))
                            .into(imgLogo);
                }
                // The logo's size depends on imgView's laid-out height, so it is set in a one-shot
                // pre-draw listener: 20% of that height, so a 500 px image gives a 100 px square.
                // Returning false cancels this draw pass, since setLayoutParams has just requested
                // a new layout.
                ViewTreeObserver viewTreeObserver = imgView.getViewTreeObserver();
                viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        imgView.getViewTreeObserver().removeOnPreDrawListener(this);
                        int width = (int) (imgView.getHeight() * 0.2f);
                        ViewGroup.LayoutParams lp = imgLogo.getLayoutParams();
                        lp.width = width;
                        lp.height = width;
                        imgLogo.setLayoutParams(lp);
                        return false;
                    }
                });
            } else {
                layoutLogo.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (screenShotListenManager != null) screenShotListenManager.startListen();

        // This timer runs whatever the pay setting. A delay of 0 and a period of 30 * 1000 ms give
        // one refresh at once and then one every 30 seconds, each posted to the UI thread because
        // TimerTask runs on its own thread.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initCard();
                    }
                });
            }
        };

        timer.schedule(task, 0, 30 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops refreshes while the screen is not in the foreground, and nulling the
        // field lets the next onResume start a new timer.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }

        if (screenShotListenManager != null) screenShotListenManager.stopListen();
    }

    private void initScreenshotListener() {
        // The manager is created only once, however often permission is granted.
        if (screenShotListenManager == null) {
            screenShotListenManager = ScreenShotListenManager.newInstance(this);
            screenShotListenManager.setListener(
                    new ScreenShotListenManager.OnScreenShotListener() {
                        public void onShot(String imagePath) {
                            // Both flags must hold: isSmartCard is set only by initCard, and
                            // isFromCardMain only by actionActivityForResult.
                            if (isSmartCard && isFromCardMain) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Tapping anywhere on layout_content closes the screen.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            finish();
        }
    };

    private void setListener() {
        // Without storage permission, the listener waits for onPermissionGranted; with it, the
        // listener is created at once.
        if (!PermissionUtils.hasPermissionForStorage(this)) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
        } else {
            initScreenshotListener();
        }

        findViewById(R.id.layout_content).setOnClickListener(mildClickListener);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only the storage request code starts the listener; other codes are ignored.
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                initScreenshotListener();
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // After a denial the listener is never created, so the QR code still shows but screenshots
        // are not watched.
        PermissionUtils.showPermissionDialog(this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils sees the result first; only results it does not handle reach the base
        // class.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void finish() {
        // Every exit path, including the tap and the screenshot, uses the same fade as the launch.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
