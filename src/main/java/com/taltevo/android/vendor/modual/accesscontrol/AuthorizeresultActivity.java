/*
 * Shows whether granting a door authorization succeeded or failed, with text that depends on
 * whether the key was sent by SMS or through the app. Callers start it with actionActivity, or
 * with actionActivityForResult from an Activity. onCreate reads the two extras and then fills the
 * image and texts. The back button always sets RESULT_OK and finishes, whatever the outcome.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

public class AuthorizeresultActivity extends BaseFragmentActivity {
    //返回结果的类型
    private static final String RESULT_TYPE = "result_type";
    //成功
    public static final int TYPE_SUCCESS = 0;
    //失败
    public static final int TYPE_FAILED = 1;
    //当前返回结果的类型
    private int curType;
    private TextView showResult;
    private TextView showMsg;
    private ImageView resultImage;
    private Button backBtn;

    /**
     * Public so callers can pass AUTHORIZE_TYPE_APP or AUTHORIZE_TYPE_SMS; the key is read back in
     * parseArguments.
     */
    public static final String AUTHORIZE_TYPE = "authorize_type";
    public static final int AUTHORIZE_TYPE_APP = 0;
    public static final int AUTHORIZE_TYPE_SMS = 1;

    private int authorizeType;

    /**
     * The context is cast to Activity for the transition, so it must be an Activity.
     */
    public static void actionActivity(Context context, int resultType, int authorizeType) {
        Intent intent = new Intent(context, AuthorizeresultActivity.class);
        intent.putExtra(RESULT_TYPE, resultType);
        intent.putExtra(AUTHORIZE_TYPE, authorizeType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Takes an Activity directly, so no cast is needed to start it for a result under requestType.
     */
    public static void actionActivityForResult(Activity activity, int requestType, int resultType, int authorizeType) {
        Intent intent = new Intent(activity, AuthorizeresultActivity.class);
        intent.putExtra(RESULT_TYPE, resultType);
        intent.putExtra(AUTHORIZE_TYPE, authorizeType);
        activity.startActivityForResult(intent, requestType);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_authorizeresult);
        parseArguments();
        initView();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        // A missing result extra defaults to TYPE_FAILED, and a missing authorize extra defaults
        // to the app wording.
        curType = intent.getIntExtra(RESULT_TYPE, TYPE_FAILED);
        authorizeType = intent.getIntExtra(AUTHORIZE_TYPE, AUTHORIZE_TYPE_APP);
    }

    private void initView() {
        resultImage = (ImageView) findViewById(R.id.img_result);
        showResult = (TextView) findViewById(R.id.tv_authorizeResult);
        showMsg = (TextView) findViewById(R.id.tv_msg);
        backBtn = (Button) findViewById(R.id.btn_back);

        // Any value other than TYPE_SUCCESS, including unexpected ones, shows the failure image
        // and texts.
        if (curType == TYPE_SUCCESS) {
            resultImage.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ac_authorize_success));
            showResult.setText("授权成功");

            // Only AUTHORIZE_TYPE_SMS gets the SMS message; every other value gets the app
            // message.
            if(authorizeType == AUTHORIZE_TYPE_SMS) {
                showMsg.setText("已通过短信将二维码钥匙发送至对方手机");
            } else {
                // %1$s is filled with the flavor_vi string resource.
                showMsg.setText(String.format("已将钥匙发送至其%1$s应用", getString(R.string.flavor_vi)));
            }
        } else {
            resultImage.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.uikit_blankpage_empty_icon));
            showResult.setText("授权失败");
            showMsg.setText("授权失败，请重新授权");
        }

        backBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // RESULT_OK is set for both success and failure, so a caller cannot tell the
                // outcome from the result code.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

}
