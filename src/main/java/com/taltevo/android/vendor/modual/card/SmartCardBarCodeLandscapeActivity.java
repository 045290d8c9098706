/*
 * Shows a card's bar code full screen, turned to landscape by rotating the layout, with the window
 * at full brightness. Callers pass the card model as JSON plus a starting code; onCreate parses
 * them, rotates the layout, asks for storage permission before starting a screenshot listener, and
 * draws the starting code once the image view is measured. When payment is supported, a timer
 * started in onResume rebuilds the code every 30 seconds on the UI thread from the card's smart
 * card key, and onPause cancels that task. A screenshot of a smart card code opened through
 * actionActivityForResult ends the activity with RESULT_OK.
 */
package com.taltevo.android.vendor.modual.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.card.event.ScanSmartCardEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartCardBarCodeLandscapeActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener {

    public TextView tvCode;
    public ImageView imgView;
    public boolean isSupportPay;
    public String defaultCode;
    /**
     * Set only in initCard, to true when the card has no standalone handler; it starts false, so a
     * screenshot before the first timer tick never finishes the activity.
     */
    public boolean isSmartCard;
    public CardModel cardModel;
    /**
     * Created only once storage permission is granted; until then onResume and onPause skip it.
     */
    public ScreenShotListenManager screenShotListenManager;
    public boolean isFromCardMain;
    /**
     * The timer lives from the first onResume to onDestroy, while timerTask is replaced on every
     * resume and cancelled on every pause.
     */
    public Timer timer;
    public ScanSmartCardHelper scanSmartCardHelper;
    public TimerTask timerTask;
    public static final String KEY_CARD_MODEL = "key_card_model";
    public static final String KEY_DEFAULT_CODE = "key_default_code";
    public static final String KEY_FROM_CARD_MAIN = "key_from_card_main";

    /**
     * The context must be an Activity, because the cast for the fade transition would fail
     * otherwise; cardModel is a JSON string read back by parseData.
     */
    public static void actionActivity(Context context, String cardModel, String barCode) {
        Intent intent = new Intent(context, SmartCardBarCodeLandscapeActivity.class);
        intent.putExtra(KEY_CARD_MODEL, cardModel);
        intent.putExtra(KEY_DEFAULT_CODE, barCode);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Sets KEY_FROM_CARD_MAIN so a screenshot of a smart card code can return RESULT_OK to the
     * caller under requestCode.
     */
    public static void actionActivityForResult(Context context, String cardModel, String barCode, int requestCode) {
        Intent intent = new Intent(context, SmartCardBarCodeLandscapeActivity.class);
        intent.putExtra(KEY_CARD_MODEL, cardModel);
        intent.putExtra(KEY_DEFAULT_CODE, barCode);
        intent.putExtra(KEY_FROM_CARD_MAIN, true);
        ((Activity) context).startActivityForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            finish();
        }
    };

    /**
     * Every exit path, the content click and the screenshot handler included, goes through here
     * and gets the fade transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_smart_card_bar_code_landscape);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full brightness for this window only, so a scanner can read the code on screen.
        layoutParams.screenBrightness = 1.0f;
        getWindow().setAttributes(layoutParams);
        // showBarCode runs last because it needs defaultCode from parseData and the views found by
        // initView.
        parseData();
        initView();
        setListener();
        showBarCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer also ends its background thread; purge drops any cancelled tasks
        // still queued.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels only the task, so the code stops regenerating while hidden; startTimer reuses
        // the same timer on resume.
        cancelTimer();
        if (screenShotListenManager != null) {
            screenShotListenManager.stopListen();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            // Only the storage request code is handled; other granted codes do nothing.
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                initScreenshotListener();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionUtils handles the result, the default dispatch is skipped.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (screenShotListenManager != null) {
            screenShotListenManager.startListen();
        }
        startTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSmartCardEvent(ScanSmartCardEvent event) {
        if (event == null) {
            return;
        }
        // Scan events that arrive while the activity is not in the foreground are dropped; the
        // helper is created on the first accepted event.
        if (!isForeground()) {
            return;
        }
        if (scanSmartCardHelper == null) {
            scanSmartCardHelper = new ScanSmartCardHelper(this);
        }
        scanSmartCardHelper.getScanSmartCardReq(event.getKey(), event.getScanTime(), event.getSmartCardType());
    }

    private void parseData() {
        isSupportPay = CardPreferences.isSupportPay(this);
        isFromCardMain = getIntent().getBooleanExtra(KEY_FROM_CARD_MAIN, false);
        String stringExtra = getIntent().getStringExtra(KEY_CARD_MODEL);
        // If this gives null, initCard returns early and only the intent's default code is shown.
        cardModel = GsonHelper.fromJson(stringExtra, CardModel.class);
        defaultCode = getIntent().getStringExtra(KEY_DEFAULT_CODE);
    }

    private void initView() {
        imgView = findViewById(R.id.img_bar);
        final View tvTip = findViewById(R.id.tv_tip);
        tvCode = findViewById(R.id.tv_bar);
        RelativeLayout root = findViewById(R.id.root);

        // Rotate the whole layout by 90 degrees to show the bar code in landscape
        int displayHeight = DensityUtils.displayHeight(this);
        int displayWidth = DensityUtils.displayWidth(this);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // Width and height are swapped before rotating. With a 1080x1920 display the root becomes
        // 1920 wide and 1080 tall; X = (1080-1920)/2 = -420 and Y = (1920-1080)/2 = 420, which
        // puts its center at (540, 960), the screen center, so rotating about that center fills
        // the screen.
        layoutParams.height = displayWidth;
        layoutParams.width = displayHeight;
        root.setLayoutParams(layoutParams);
        root.setRotation(90F);
        root.setY((displayHeight - displayWidth) / 2);
        root.setX((displayWidth - displayHeight) / 2);

        // The tip and code text stay invisible while the bar image animates and reappear when it
        // ends.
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

    private void setListener() {
        // Without permission the listener is deferred to onPermissionGranted; a denial shows the
        // permission dialog instead.
        if (!PermissionUtils.hasPermissionForStorage(SmartCardBarCodeLandscapeActivity.this)) {
            PermissionUtils.requestPermissions(SmartCardBarCodeLandscapeActivity.this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
        } else {
            initScreenshotListener();
        }
        findViewById(R.id.layout_content).setOnClickListener(mildClickListener);
    }

    private void initScreenshotListener() {
        // The null check keeps a second grant from creating a second manager.
        if (screenShotListenManager == null) {
            screenShotListenManager = ScreenShotListenManager.newInstance(this);
            screenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                @Override
                public void onShot(String imagePath) {
                    if (isSmartCard && isFromCardMain) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
        }
    }

    private void startTimer() {
        if (!isSupportPay) {
            return;
        }
        if (timer == null) {
            // A cancelled TimerTask cannot be scheduled again, so each resume builds a new task
            // for the same timer; delay 0 rebuilds the code right away, then every 30000 ms.
            timer = new Timer();
        }
        timerTask = getTimerTask();
        timer.schedule(timerTask, 0, 30 * 1000);
    }

    private void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private TimerTask getTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer's thread, and initCard changes views, so it is posted
                // to the UI thread.
                runOnUiThread(() -> initCard());
            }
        };
    }

    private void showBarCode() {
        // With a null or empty code nothing is drawn and the text view keeps its layout content.
        if (Utils.isNullString(defaultCode)) {
            return;
        }
        // The bar code needs the image view's measured size, so drawing waits for the next
        // pre-draw pass; the listener removes itself so it draws once per showBarCode call.
        ViewTreeObserver observer = ((ViewGroup) tvCode.getParent()).getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ((ViewGroup) tvCode.getParent()).getViewTreeObserver().removeOnPreDrawListener(this);
                Bitmap bitmap = Encoder.createBarcode(defaultCode, imgView.getMeasuredWidth(), imgView.getMeasuredHeight(), false);
                imgView.setImageBitmap(bitmap);
                return true;
            }
        });
        tvCode.setText(defaultCode);
    }

    private void initCard() {
        if (cardModel == null) {
            return;
        }
        // Cards with a standalone handler keep the code passed in the intent; all others get a
        // code rebuilt from their smart card key on each tick.
        if (cardModel.getStandaloneHandler() != null) {
            isSmartCard = false;
        } else {
            isSmartCard = true;
            String smartCardKey = SmartCardUtils.createKeyTOTP(cardModel.getSmartCardKey());
            defaultCode = SmartCardUtils.getBarCode(this, smartCardKey);
        }
        showBarCode();
    }
}
