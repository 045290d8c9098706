/*
 * Shows the screen for a Wi-Fi connection that is already up and lets the user pull down to log
 * the account off. actionActivity puts the account into the launch intent. onCreate builds the
 * views, hides them and fades them in after 100 ms, then reads the account back and creates the
 * WifiSDK. A pull reaches onPullAnimStarted, which calls wifiLogout: debuggable builds skip the
 * SDK and take the success path at once, while other builds ask the SDK to log out. On success,
 * changeView moves the screen to its logged-out look in timed steps, and PullAnimView.updateView
 * is told the outcome.
 */
package com.taltevo.android.plugin.wifi;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.eshore.wifisdk.WifiSDK;
import cn.eshore.wifisdk.WifiSDKResultListener;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.wifi.view.PullAnimView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.TintUtils;

/**
 * description: 显示连接WiFi成功以后的界面 用于断开WiFi使用
 */
public class WifiConnectSuccessActivity extends BaseFragmentActivity implements PullAnimView.OnPullAnimListener {
    private static final String TAG = WifiConnectSuccessActivity.class.getSimpleName();
    /**
     * Intent extra key written by actionActivity and read by initData; both sides must use this
     * same key or the account arrives as null.
     */
    private static String KEY_USER_ACCOUNT = "key_user_account";
    /**
     * Passed with appSecret to the WifiSDK constructor in initData; appKey is also written to the
     * debug log there.
     */
    private static String appKey = "YOUR_APP_KEY";
    private static String appSecret = "YOUR_APP_SECRET";

    private PullAnimView pullAnimView;

    private TextView tvPullDown;
    private TextView tvSlogan;
    private ImageView imgWifi;
    private TextView tvWifiHint;
    private Button btnBack;
    private WifiSDK wifiSDK;

    /**
     * Read from the launch intent in initData and passed to the SDK logout; wifiLogout makes no
     * call when it is empty.
     */
    private String account;

    /**
     * An ARGB int of 0 is fully transparent; changeView gives it to the pull view in its last
     * step.
     */
    public static final int NO_COLOR = 0;
    public static final int SKY_BLUE = 0xFF4ACDDE;
    /**
     * Opaque grey used for the logged-out hint text in changeView.
     */
    public static final int GREY_DARK = 0xFF8F8F95;

    /**
     * The account goes under KEY_USER_ACCOUNT for initData, while wifiName goes under the literal
     * "displayName" key, so any reader of it must use that exact string.
     */
    public static void actionActivity(Context context, String account, String wifiName) {
        Intent intent = new Intent(context, WifiConnectSuccessActivity.class);
        intent.putExtra(KEY_USER_ACCOUNT, account);
        intent.putExtra("displayName", wifiName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initView, or its findViewById calls find nothing.
        setContentView(R.layout.activity_wifi_connect_success);
        setTitle(mActionBarTitle);
        initView();
        // Both steps run synchronously in onCreate, so wifiSDK and account are set before any pull
        // gesture can reach onPullAnimStarted.
        initData();
    }

    private void initView(){
        pullAnimView = (PullAnimView) findViewById(R.id.id_pull_anim);
        pullAnimView.setColor(Color.WHITE);
        // Registering this activity is what routes the pull gesture to onPullAnimStarted; the view
        // starts white and changeView later sets it to NO_COLOR.
        pullAnimView.setOnPullAnimListener(this);
        pullAnimView.setEnabled(true);

        imgWifi = findViewById(R.id.img_wifi);
        tvWifiHint = findViewById(R.id.tv_wifi_hint);
        tvPullDown = findViewById(R.id.tv_pull_down);
        tvSlogan = findViewById(R.id.tv_slogan);
        btnBack = findViewById(R.id.btn_back);
        // The back button only appears after a logout, when changeView makes it visible and fades
        // it in.
        btnBack.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });

        TintUtils.tintViewBackground(imgWifi, ContextCompat.getColor(this, R.color.sdk_color_theme));

        // Hiding all four views first lets the delayed runnable below reveal them together.
        imgWifi.setVisibility(View.GONE);
        tvWifiHint.setVisibility(View.GONE);
        tvPullDown.setVisibility(View.GONE);
        tvSlogan.setVisibility(View.GONE);

        // The Handler posts to the main looper, so the runnable touches views on the UI thread
        // about 100 ms after onCreate.
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgWifi.setVisibility(View.VISIBLE);
                tvWifiHint.setVisibility(View.VISIBLE);
                tvPullDown.setVisibility(View.VISIBLE);
                tvSlogan.setVisibility(View.VISIBLE);

                // Each fade runs linearly from 0 to 1 over 200 ms, so the image, hint and
                // pull-down text are fully shown about 300 ms after onCreate; tvSlogan is made
                // visible with no fade.
                ObjectAnimator objectAnimWifi = ObjectAnimator.ofFloat(imgWifi, "alpha", 0f, 1f);
                objectAnimWifi.setInterpolator(new LinearInterpolator());
                objectAnimWifi.setDuration(200);
                objectAnimWifi.start();

                ObjectAnimator objectAnimHint = ObjectAnimator.ofFloat(tvWifiHint, "alpha", 0f, 1f);
                objectAnimHint.setInterpolator(new LinearInterpolator());
                objectAnimHint.setDuration(200);
                objectAnimHint.start();

                ObjectAnimator objectAnimPullDown = ObjectAnimator.ofFloat(tvPullDown, "alpha", 0f, 1f);
                objectAnimPullDown.setInterpolator(new LinearInterpolator());
                objectAnimPullDown.setDuration(200);
                objectAnimPullDown.start();
            }
        }, 100);
    }

    private void initData(){
        ELog.d(TAG, "initData() " + "appKey = " + appKey);
        // Null if the launching intent carried no account extra.
        account = getIntent().getStringExtra(KEY_USER_ACCOUNT);
        wifiSDK = new WifiSDK(this, appKey, appSecret);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The method returns true for every item, so all selections count as handled; only the
        // home item also finishes the screen.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void wifiLogout(){
        ELog.d(TAG, "wifiLogout() account = " + account);
        // A debuggable build never calls the SDK. It reads the current SSID and strips its double
        // quotes (for example "\"Cafe\"" becomes Cafe) only for the log line, then runs the same
        // success path as a real logout.
        if (StaticUtils.isDebuggable()){
            String currentSSID = NetHelper.getCurrentWifiSSID(this);
            String wifiName = currentSSID.replace("\"","");
            ELog.d(TAG, "wifiLogout() debug mode, wifiName = " + wifiName);
            changeView();
            pullAnimView.updateView(true);
        } else if (!account.isEmpty()){
            ELog.d(TAG, "wifiLogout() wifiSDK.logout");
            wifiSDK.logout(account, new WifiSDKResultListener() {
                @Override
                public void onResult(boolean isOk, String result) {
                    // On failure the user gets a toast and the screen stays as it is; in both
                    // cases updateView below gets the SDK's own flag.
                    if (!isOk) {
                        ToastManager.showToastShort(WifiConnectSuccessActivity.this, R.string.toast_wifi_logout_error);
                    } else {
                        changeView();
                    }
                    pullAnimView.updateView(isOk);
                }
            });
        }
    }

    @Override
    public void onPullAnimStarted() {
        wifiLogout();
    }

    // 下线成功后改变界面显示
    private void changeView(){
        Handler handler = new Handler(getMainLooper());
        // The three views vanish at once, and the three posts below rebuild the screen at 300, 400
        // and 500 ms after this call.
        tvSlogan.setVisibility(View.GONE);
        tvPullDown.setVisibility(View.GONE);
        tvWifiHint.setVisibility(View.GONE);

        // At 300 ms the foreground image switches to the dark Wi-Fi icon.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgWifi.setImageResource(R.drawable.ic_wifi_dark);
            }
        }, 300);

        // At 400 ms the same dark icon also becomes the background, and the hint returns with the
        // logged-out text in grey at 14, which setTextSize reads as scaled pixels.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgWifi.setBackgroundResource(R.drawable.ic_wifi_dark);
                tvWifiHint.setVisibility(View.VISIBLE);
                tvWifiHint.setText("您已成功下线!");
                tvWifiHint.setTextColor(GREY_DARK);
                tvWifiHint.setTextSize(14);
            }
        }, 400);

        // At 500 ms the pull view turns transparent and the back button fades in over 200 ms with
        // deceleration, so it is fully shown at about 700 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullAnimView.setColor(NO_COLOR);
                btnBack.setVisibility(View.VISIBLE);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(btnBack, "alpha", 0f, 1f);
                objectAnimator.setInterpolator(new DecelerateInterpolator());
                objectAnimator.setDuration(200);
                objectAnimator.start();
            }
        }, 500);
    }
}
