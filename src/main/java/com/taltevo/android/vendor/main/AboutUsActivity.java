package com.taltevo.android.vendor.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.developer.DeveloperOptionsActivity;
import com.taltevo.android.rest.user.AppAgreementsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionCallback;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionField;
import com.taltevo.android.support.common.Vendor;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetAppAgreementCommand;

public class AboutUsActivity extends BaseFragmentActivity implements RestCallback {

    private ExplosionField mExplosionField;
    /**
     * Logo taps since the last trigger. toDevOptions resets it to 0, and it is not saved, so each
     * new instance starts at 0.
     */
    private int mShowPaintedEggshell;
    private TextView tvProtocol;

    /**
     * One listener serves both views and dispatches by view id, so any other view given it does
     * nothing.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.img_about_us:
                    toDevOptions(view);
                    break;
                case R.id.tv_protocol:
                    getAgreements();
                    break;
            }
        }
    };

    public static void action(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initViews();
        initListeners();
    }

    public void initViews() {
        // getIdentifier returns 0 when this package has no drawable named ic_about, so the logo is
        // hidden; a GONE view takes no taps, so developer options can't be reached then.
        int drawableId = getResources().getIdentifier("ic_about", "drawable", getPackageName());
        ImageView imgAbout = (ImageView) findViewById(R.id.img_about_us);
        if (drawableId == 0) {
            imgAbout.setVisibility(View.GONE);
        } else {
            imgAbout.setVisibility(View.VISIBLE);
            imgAbout.setImageResource(drawableId);
        }

        TextView tvCopyright = (TextView) findViewById(R.id.tv_version);
        tvCopyright.setText(getString(R.string.app_about_us_version) + StaticUtils.getVersionName());

        tvCopyright = (TextView) findViewById(R.id.tv_copyright);
        tvCopyright.setText(Vendor.copyright());
        tvProtocol = (TextView) findViewById(R.id.tv_protocol);

        tvProtocol.setText(getString(R.string.app_protocol, getString(R.string.flavor_vi)));

        // Needed by toDevOptions; its listener is attached only after this runs.
        mExplosionField = ExplosionField.attach2Window(this);
    }

    private void initListeners() {
        tvProtocol.setOnClickListener(mMildClickListener);
        findViewById(R.id.img_about_us).setOnClickListener(mMildClickListener);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        // Only the home item acts, but true is returned for every item.
        return true;
    }

    private void getAgreements(){
        GetAppAgreementCommand command = new GetAppAgreementCommand();
        command.setNamespaceId(999918);
        AppAgreementsRequest request = new AppAgreementsRequest(this, command);
        // This is the only place the callback is set here, which keeps the cast in onRestComplete
        // valid.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        UrlHandler.redirect(this, ((AppAgreementsRequest)request).getUrl());
        return true;
    }

    /**
     * 点击超过5次后，
     * 打开开发者选项
     */
    private void toDevOptions(View view) {
        // Example: taps one to five raise the count to 5 and do nothing; the sixth makes it 6,
        // resets it to 0 and starts the explosion.
        mShowPaintedEggshell++;
        if (mShowPaintedEggshell > 5) {
            mShowPaintedEggshell = 0;

            mExplosionField.explode(view, new ExplosionCallback() {
                @Override
                public void onExplosionEnd() {
                    // The activity opens only when the animation ends, not when the tap lands.
                    DeveloperOptionsActivity.action(AboutUsActivity.this);
                }
            });
        }
    }

}
