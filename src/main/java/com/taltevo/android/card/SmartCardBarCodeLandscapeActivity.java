/*
 * Shows a card's code as a full-screen barcode turned sideways, at full window brightness.
 * onCreate reads the intent extras, rotates the root layout by 90 degrees, wires the listeners and
 * draws defaultCode. While the activity is resumed and pay is supported, a Timer calls initCard
 * every 30 seconds on the UI thread; for a smart card this recomputes defaultCode and redraws it.
 * A screenshot listener, created once storage permission is held, closes the screen with RESULT_OK
 * for smart cards opened through actionActivityForResult.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 智能门禁条形码横板显示界面
 */
public class SmartCardBarCodeLandscapeActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener {

    /**
     * Intent extra keys shared by both launchers and parseData; the card model travels as a JSON
     * string and is parsed with GsonHelper.
     */
    private static final String KEY_CARD_MODEL = "key_card_model";
    private static final String KEY_DEFAULT_CODE = "key_default_code";
    private static final String KEY_FROM_CARD_MAIN = "key_from_card_main";

    private ImageView imgView;
    private TextView tvCode;

    private CardModel cardModel; // 发起获取动态码的智能门禁信息
    private String defaultCode; // 默认展示的条形码,为动态码或者门禁动态码的条形码
    /**
     * Read once in parseData from CardPreferences. When false, onResume starts no timer, so
     * initCard never runs, the intent's defaultCode stays on screen and isSmartCard stays false.
     */
    boolean isSupportPay;
    private boolean isFromCardMain;

    private boolean isSmartCard; // 是否是智能门禁卡
    /**
     * Non-null only between onResume and onPause. A new one is made on each resume because a
     * cancelled java.util.Timer cannot schedule again.
     */
    private Timer timer;

    /**
     * Null until storage permission is known to be held, which is why every use checks for null.
     */
    private ScreenShotListenManager screenShotListenManager;

    /**
     * Plain launch: KEY_FROM_CARD_MAIN is left out, so parseData reads false and a screenshot
     * never closes the screen. context must be an Activity for the cast that applies the fade
     * transition.
     */
    public static void actionActivity(Context context, String cardModel, String defaultCode) {
        Intent intent = new Intent(context, SmartCardBarCodeLandscapeActivity.class);
        intent.putExtra(KEY_CARD_MODEL, cardModel);
        intent.putExtra(KEY_DEFAULT_CODE, defaultCode);

        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Launch for a result: setting KEY_FROM_CARD_MAIN lets a screenshot of a smart card finish
     * with RESULT_OK back to the caller under requestCode.
     */
    public static void actionActivityForResult(Context context, String cardModel, String defaultCode, int requestCode) {
        Intent intent = new Intent(context, SmartCardBarCodeLandscapeActivity.class);
        intent.putExtra(KEY_CARD_MODEL, cardModel);
        intent.putExtra(KEY_DEFAULT_CODE, defaultCode);
        intent.putExtra(KEY_FROM_CARD_MAIN, true);

        ((Activity)context).startActivityForResult(intent, requestCode);
        ((Activity)context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_smart_card_bar_code_landscape);

        // 设置最大亮度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1.0f is full brightness for this window only, which helps a scanner read the code.
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);

        // Order matters: parseData fills defaultCode, and initView must find tvCode and imgView
        // before showBarCode uses them.
        parseData();
        initView();
        setListener();
        showBarCode();
    }

    private void initView() {
        imgView = findViewById(R.id.img_bar);
        View tvTip = findViewById(R.id.tv_tip);
        tvCode = findViewById(R.id.tv_bar);

        RelativeLayout layoutContent = findViewById(R.id.root);
        int screenH = WidgetUtils.displayHeight(this);
        int screenW = WidgetUtils.displayWidth(this);

        // The root is sized with width and height swapped, rotated 90 degrees about its centre,
        // then shifted so that centre lands on the screen centre. For a 1080x1920 screen it is
        // 1920 wide and 1080 high, X becomes (1080-1920)/2 = -420 and Y becomes (1920-1080)/2 =
        // 420, putting its centre at (540, 960), so the rotated box covers exactly 1080x1920.
        ViewGroup.LayoutParams params = layoutContent.getLayoutParams();
        params.height = screenW;
        params.width = screenH;
        layoutContent.setLayoutParams(params);
        layoutContent.setRotation(90);
        layoutContent.setY((screenH - screenW) / 2);
        layoutContent.setX((screenW - screenH) / 2);

        // The tip and code text are hidden while the barcode image plays the rotate animation,
        // then shown again when it ends.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.smart_card_bar_code_rotate);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tvTip.setVisibility(View.INVISIBLE);
                tvCode.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvTip.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imgView.startAnimation(animation);
    }

    private void parseData() {
        isSupportPay = CardPreferences.isSupportPay(this);
        isFromCardMain =  getIntent().getBooleanExtra(KEY_FROM_CARD_MAIN, false);
        // If cardModel ends up null, initCard does nothing and the intent's defaultCode stays on
        // screen.
        cardModel = GsonHelper.fromJson(getIntent().getStringExtra(KEY_CARD_MODEL), CardModel.class);
        defaultCode = getIntent().getStringExtra(KEY_DEFAULT_CODE);
    }

    /**
     * Runs from the timer on the UI thread. A card with a standalone handler keeps the code it was
     * opened with. Otherwise a new barcode string is derived from the smart card key through
     * SmartCardUtils, so each 30-second tick can show a new code.
     */
    private void initCard() {
        if (cardModel != null) {
            if (cardModel.getStandaloneHandler() != null) {
                isSmartCard = false;
            } else {
                isSmartCard = true;
                defaultCode = SmartCardUtils.getBarCode(this, SmartCardUtils.createKeyTOTP(cardModel.getSmartCardKey()));
            }

            showBarCode();
        }
    }

    /**
     * 展示条形码
     */
    private void showBarCode() {
        // An empty code draws nothing and leaves the previous image and text in place.
        if (!Utils.isNullString(defaultCode)) {
            final ViewGroup viewGroup = (ViewGroup) tvCode.getParent();
            // The bitmap needs imgView's measured size, so it is built just before the next draw.
            // The listener removes itself so it runs once per call, and returning true lets that
            // draw go ahead.
            viewGroup.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ViewGroup viewGroup = (ViewGroup) tvCode.getParent();
                    viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
                    Bitmap bitmap = Encoder.createBarcode(defaultCode, imgView.getMeasuredWidth(), imgView.getMeasuredHeight(), false);
                    imgView.setImageBitmap(bitmap);
                    return true;
                }
            });
            tvCode.setText(defaultCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (screenShotListenManager != null) screenShotListenManager.startListen();

        // Delay 0 and a period of 30 * 1000 ms mean the first refresh runs as soon as the activity
        // resumes, then every 30 seconds. TimerTask runs on the Timer's own thread, so initCard,
        // which touches views, is posted with runOnUiThread.
        if (isSupportPay) {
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
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops refreshes while the screen is not in the foreground. purge drops the
        // cancelled task, and nulling the field lets the next onResume start a new timer.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }

        if (screenShotListenManager != null) screenShotListenManager.stopListen();
    }

    /**
     * The manager is created only once, however often permission is granted.
     */
    private void initScreenshotListener() {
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
        // After a denial the listener is never created, so the code still shows but screenshots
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
