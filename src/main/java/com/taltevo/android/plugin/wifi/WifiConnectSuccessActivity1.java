/*
 * Shows the same Wi-Fi-connected screen as the account-based variant, but logs off through
 * WifiWebSDK, which needs no account and has no debug shortcut. actionActivity starts it with only
 * a display name. onCreate builds and fades in the views, then creates the WifiWebSDK. Each pull
 * reported by PullAnimView calls wifiLogout. A logout counts as successful only when the SDK flag
 * is true and the result string equals "0", and only then does changeView move the screen to its
 * logged-out look.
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

import cn.eshore.wifisdk.WifiSDKResultListener;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.wifi.view.PullAnimView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;

/**
 * description: 显示连接WiFi成功以后的界面 用于断开WiFi使用
 */
public class WifiConnectSuccessActivity1 extends BaseFragmentActivity implements PullAnimView.OnPullAnimListener {
    private static final String TAG = WifiConnectSuccessActivity1.class.getSimpleName();

    private PullAnimView pullAnimView;

    private TextView tvPullDown;
    private TextView tvSlogan;
    private ImageView imgWifi;
    private TextView tvWifiHint;
    private Button btnBack;
    /**
     * Created in initData with the activity as its only argument, and used on every pull.
     */
    private WifiWebSDK wifiWebSDK;

    public static final int NO_COLOR = 0;
    public static final int GREY_DARK = 0xFF8F8F95;

    /**
     * No account is passed; wifiName travels under the literal "displayName" key.
     */
    public static void actionActivity(Context context, String wifiName) {
        Intent intent = new Intent(context, WifiConnectSuccessActivity1.class);
        intent.putExtra("displayName", wifiName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_wifi_connect_success);
        setTitle(mActionBarTitle);
        initView();
        // Runs synchronously in onCreate, so wifiWebSDK exists before any pull can reach
        // wifiLogout.
        initData();
    }

    private void initView(){
        pullAnimView = (PullAnimView) findViewById(R.id.id_pull_anim);
        pullAnimView.setColor(Color.WHITE);
        // This registration routes the pull gesture to onPullAnimStarted.
        pullAnimView.setOnPullAnimListener(this);
        pullAnimView.setEnabled(true);

        imgWifi = findViewById(R.id.img_wifi);
        tvWifiHint = findViewById(R.id.tv_wifi_hint);
        tvPullDown = findViewById(R.id.tv_pull_down);
        tvSlogan = findViewById(R.id.tv_slogan);
        btnBack = findViewById(R.id.btn_back);
        // The back button only appears after a successful logout, when changeView fades it in.
        btnBack.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });

        TintUtils.tintViewBackground(imgWifi, ContextCompat.getColor(this, R.color.sdk_color_theme));

        // The views start hidden so the posted runnable can reveal them together 100 ms later on
        // the main thread.
        imgWifi.setVisibility(View.GONE);
        tvWifiHint.setVisibility(View.GONE);
        tvPullDown.setVisibility(View.GONE);
        tvSlogan.setVisibility(View.GONE);

        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgWifi.setVisibility(View.VISIBLE);
                tvWifiHint.setVisibility(View.VISIBLE);
                tvPullDown.setVisibility(View.VISIBLE);
                tvSlogan.setVisibility(View.VISIBLE);

                // Linear 200 ms fades for the image, hint and pull-down text end about 300 ms
                // after onCreate; tvSlogan appears at once with no fade.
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
        wifiWebSDK = new WifiWebSDK(this);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The method returns true for every item; only home also finishes the screen.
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
        ELog.d(TAG, "wifiLogout() ");

        ELog.d(TAG, "wifiLogout() wifiSDK.logout");
        // Unlike the account variant, there is no debug path: every pull makes a real logout call.
        wifiWebSDK.logout(new WifiSDKResultListener() {
            @Override
            public void onResult(boolean isOk, String result) {
                // Worked cases: flag true with result "0" runs changeView and then
                // updateView(true); flag true with result "1" shows the error toast and
                // updateView(false); flag false shows the toast and updateView(false).
                if (!isOk) {
                    ToastManager.showToastShort(WifiConnectSuccessActivity1.this, R.string.toast_wifi_logout_error);
                } else {
                    ELog.d(TAG, "wifiLogout() " + result);
                    // Putting the literal first means a null result just fails the test instead of
                    // throwing.
                    if ("0".equals(result)) {
                        changeView();
                    } else {
                        // The parameter is overwritten so that the single updateView call below
                        // reports failure for any result other than "0".
                        isOk = false;
                        ToastManager.showToastShort(WifiConnectSuccessActivity1.this, R.string.toast_wifi_logout_error);
                    }
                }
                pullAnimView.updateView(isOk);
            }
        });
    }

    @Override
    public void onPullAnimStarted() {
        wifiLogout();
    }

    // 下线成功后改变界面显示
    private void changeView(){
        Handler handler = new Handler(getMainLooper());
        tvSlogan.setVisibility(View.GONE);
        tvPullDown.setVisibility(View.GONE);
        // The views hide at once, and the posts below rebuild the screen at 300, 400 and 500 ms
        // after this call.
        tvWifiHint.setVisibility(View.GONE);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // At 300 ms the foreground image switches to the dark Wi-Fi icon.
                imgWifi.setImageResource(R.drawable.ic_wifi_dark);
            }
        }, 300);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // At 400 ms the background also becomes the dark icon, and the hint returns in
                // grey at 14 scaled pixels with the logged-out text.
                imgWifi.setBackgroundResource(R.drawable.ic_wifi_dark);
                tvWifiHint.setVisibility(View.VISIBLE);
                tvWifiHint.setText("您已成功下线!");
                tvWifiHint.setTextColor(GREY_DARK);
                tvWifiHint.setTextSize(14);
            }
        }, 400);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // At 500 ms the pull view turns transparent and the back button fades in over 200
                // ms, fully shown at about 700 ms.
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
