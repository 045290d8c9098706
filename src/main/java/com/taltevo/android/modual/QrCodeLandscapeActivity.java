/*
 * Shows a full-brightness QR code built from the code passed in the intent, with an optional logo
 * over it. Taps anywhere on the content close the screen with a fade. onCreate reads the extras
 * first, then wires the close click, then draws the code. The logo shows the cached user's avatar,
 * or the launcher icon when there is none, and is resized to one fifth of the QR image height just
 * before the first draw.
 */
package com.taltevo.android.modual;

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
import com.taltevo.android.vendor.modual.card.SmartCardQrCodeLandscapeActivity;
import com.taltevo.rest.user.UserInfo;

public class QrCodeLandscapeActivity extends BaseFragmentActivity {

    public static final String KEY_DEFAULT_CODE = "key_default_code";
    public static final String KEY_IS_SHOW_LOGO = "key_is_show_logo";
    public ImageView imgView;
    public ImageView imgLogo;

    public String defaultCode;
    public boolean isShowLogo;
    public View layoutLogo;

    /**
     * The context must be an Activity, because the fade transition is applied through a cast after
     * the launch. The intent targets SmartCardQrCodeLandscapeActivity and carries the code and
     * logo flag as extras.
     */
    public static void actionActivity(Context context, String defaultCode, boolean isShowLogo) {

        Intent intent = new Intent(context, SmartCardQrCodeLandscapeActivity.class);
        intent.putExtra(KEY_DEFAULT_CODE, defaultCode);
        intent.putExtra(KEY_IS_SHOW_LOGO, isShowLogo);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void parseData(){
        Intent intent = getIntent();
        defaultCode = intent.getStringExtra(KEY_DEFAULT_CODE);
        // A missing logo extra counts as false, which hides the logo.
        isShowLogo = intent.getBooleanExtra(KEY_IS_SHOW_LOGO, false);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the closing animation replaces the default exit
        // animation with the fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_smart_card_qr_code_landscape);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1.0 is the brightest value. The override applies only to this window.
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);

        // Must run before showQrCode, which reads defaultCode and isShowLogo.
        parseData();
        imgView = findViewById(R.id.img_qr);
        imgLogo = findViewById(R.id.img_logo);
        layoutLogo = findViewById(R.id.layout_logo);

        setListener();

        showQrCode();
    }

    private void showQrCode(){
        // An empty or missing code, or an activity already closing, leaves the image and the logo
        // layout as the layout file defines them.
        if(TextUtils.isEmpty(defaultCode) || isFinishing()){
            return;
        }
        // The bitmap is generated on the calling thread, which here is the main thread during
        // onCreate.
        Bitmap bitmap = Encoder.createQRCodeBitmap(defaultCode, 400, 0,
                false, null, 0, true);
        imgView.setImageBitmap(bitmap);

        if(isShowLogo){
            layoutLogo.setVisibility(View.VISIBLE);

            UserInfo userInfo = UserCacheSupport.get(this);
            if (null == userInfo || TextUtils.isEmpty(userInfo.getAvatarUrl())) {
                // With no cached user or no avatar URL, the launcher icon is shown. It is cropped
                // to fill the view and rounded by 4dp, which is converted to pixels and truncated
                // to an int.
                RequestOptions options = new RequestOptions().transform(new CenterCrop(),
                        new RoundedCorners((int) DensityUtils.dp2px(this,4)));

                Glide.with(this).load(R.mipmap.ic_launcher).apply(options)
                        .into(imgLogo);
            }else {
                // The launcher icon doubles as placeholder and error image, so a failed avatar
                // load still fills the logo slot. The same crop and 4dp corners apply.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .transform(new CenterCrop(),
                                new RoundedCorners((int) DensityUtils.dp2px(this,4)));
                Glide.with(this).load(userInfo.getAvatarUrl()).apply(options).into(imgLogo);
            }

            // 二维码绘制前按其高度设置 logo 大小
            imgView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removes itself first, so the resize happens only on the first draw pass.
                    imgView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // For example, a QR image 1000px tall gives a 200px square logo.
                    float size = imgView.getHeight() * 0.2f;
                    ViewGroup.LayoutParams params = imgLogo.getLayoutParams();
                    params.width = (int) size;
                    params.height = (int) size;
                    imgLogo.setLayoutParams(params);
                    // Returning false cancels this draw pass, so the next pass draws the logo at
                    // its new size.
                    return false;
                }
            });

        }else {
            layoutLogo.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        // Any tap on the content area closes the screen.
        findViewById(R.id.layout_content).setOnClickListener(mildClickListener);
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            finish();
        }
    };
}
