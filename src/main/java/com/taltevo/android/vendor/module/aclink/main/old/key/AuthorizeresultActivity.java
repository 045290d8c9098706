/*
 * Shows the outcome of a key authorization. A launcher passes a result type and an authorization
 * channel as intent extras, onCreate reads them in parseArguments, and initView picks the icon and
 * texts from them. The back button reports RESULT_OK and closes for both outcomes, so a caller
 * that used actionActivityForResult cannot tell success from failure by the result code.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.gyf.immersionbar.ImmersionBar;

public class AuthorizeresultActivity extends BaseFragmentActivity {

    /**
     * Extra keys shared by both launchers and parseArguments; the same constants must be used on
     * both sides or the defaults in parseArguments apply.
     */
    public static final String RESULT_TYPE = "result_type";
    public static final String AUTHORIZE_TYPE = "authorize_type";
    /**
     * Values for RESULT_TYPE; initView treats any value other than TYPE_SUCCESS as a failure.
     */
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAILED = 1;
    /**
     * Values for AUTHORIZE_TYPE; only AUTHORIZE_TYPE_SMS changes the success message, and any
     * other value gets the in-app wording.
     */
    public static final int AUTHORIZE_TYPE_APP = 0;
    public static final int AUTHORIZE_TYPE_SMS = 1;

    public int authorizeType;
    public int curType;
    public ImageView resultImage;
    public TextView showResult;
    public TextView showMsg;
    public Button backBtn;

    /**
     * Starts the screen without expecting a result. The context is cast to Activity for the
     * transition, so a non-Activity context throws ClassCastException after startActivity has
     * already run.
     */
    public static void actionActivity(Context context, int type, int authorizeType) {
        Intent intent = new Intent(context, AuthorizeresultActivity.class);
        intent.putExtra(RESULT_TYPE, type);
        intent.putExtra(AUTHORIZE_TYPE, authorizeType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);


    }

    /**
     * Variant whose back button delivers RESULT_OK to the caller's onActivityResult under
     * requestCode.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, int type, int authorizeType) {
        Intent intent = new Intent(activity, AuthorizeresultActivity.class);
        intent.putExtra(RESULT_TYPE, type);
        intent.putExtra(AUTHORIZE_TYPE, authorizeType);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_accesscontrol_authorizeresult);
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true).init();
        // parseArguments must run before initView, because initView branches on curType and
        // authorizeType.
        parseArguments();
        initView();
    }


    private void parseArguments() {
        Intent intent = getIntent();
        // Missing extras default to failure and to the app channel, so an intent without extras
        // shows the failure screen.
        curType = intent.getIntExtra(RESULT_TYPE, TYPE_FAILED);
        authorizeType = intent.getIntExtra(AUTHORIZE_TYPE, AUTHORIZE_TYPE_APP);

    }


    private void initView() {
        resultImage = (ImageView) findViewById(R.id.img_result);
        showResult = (TextView) findViewById(R.id.tv_authorizeResult);
        showMsg = (TextView) findViewById(R.id.tv_msg);
        backBtn = (Button) findViewById(R.id.btn_back);

        if (curType == TYPE_SUCCESS) {
            resultImage.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ac_authorize_success));
            showResult.setText("授权成功");
            if (authorizeType == AUTHORIZE_TYPE_SMS) {
                showMsg.setText("已通过短信将二维码钥匙发送至对方手机");
            } else {
                // The app name comes from the flavor_vi string resource and fills the %1$s slot of
                // the message.
                showMsg.setText(String.format("已将钥匙发送至其%1$s应用", getString(R.string.flavor_vi)));
            }
        } else {
            resultImage.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.uikit_blankpage_error_interface_icon));
            showResult.setText("授权失败");
            showMsg.setText("授权失败，请重新授权");
        }


        backBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // The result is set before finish so it is delivered; a screen started through
                // actionActivity ignores it.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

    }
}
