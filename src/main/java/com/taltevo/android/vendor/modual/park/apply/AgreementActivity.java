/*
 * Shows a parking card agreement page in a web view and reveals the agree button only once that
 * page has loaded. On agreement, if the lot's data holds a list of strings, it forwards the launch
 * extras plus that list to UploadLicenseActivity. Otherwise it sends the card request directly
 * through ParkHandler, and on completion opens UploadSuccessActivity and broadcasts the
 * upload-finished action. The same local broadcast closes this screen. loadData stores the launch
 * intent, which the click handler and completion callback reuse later.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class AgreementActivity extends BaseFragmentActivity {
    private static final String TAG = AgreementActivity.class.getSimpleName();
    private WebView mWebView;
    private LinearLayout mAgreeContainer;
    private ParkingLotDTO mParkingLotDTO;
    /**
     * Set in loadData from getIntent, then reused by the click and completion handlers to forward
     * every launch extra.
     */
    private Intent intent;

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_agreement);
        initView();
        initListener();
        initReceiver();
        loadData();
    }

    /**
     * Any screen that broadcasts the upload-finished action closes this activity, including this
     * one in onRequestComplete.
     */
    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void initReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver,
                new IntentFilter("com.taltevo.android.fcvcpark.upload.finish"));
    }


    @Override
    protected void onStop() {
        // mWebView stays null until the delayed runnable in loadData runs, and it stays null for
        // good when there is no agreement URL.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearFormData();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in initReceiver during onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }

    private void initView() {
        mAgreeContainer = (LinearLayout) findViewById(R.id.agree_container);
        // Hidden until onPageFinished, so the user cannot agree before the page loads. With no
        // agreement URL nothing loads, and the container stays hidden.
        mAgreeContainer.setVisibility(View.GONE);
    }

    private void initListener() {
        mMildClickListener.RESPONSE_GAP_TIME = 1000;
        mAgreeContainer.setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        intent = getIntent();
        final String cardAgreement = intent.getStringExtra("cardAgreement");
        // The json extra holds a serialized ParkingLotDTO. Its data list decides which branch the
        // agree click takes.
        mParkingLotDTO = GsonHelper.fromJson(intent.getStringExtra("json"), ParkingLotDTO.class);
        if (!Utils.isNullString(cardAgreement)) {
            final WebViewFragment webViewFragment = WebViewFragment.newInstance(cardAgreement, null, false);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.web_container, webViewFragment).commit();

            // commit() schedules the transaction rather than running it at once. The web view is
            // therefore fetched after a 500 ms delay, once the fragment has had time to build its
            // view.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView = webViewFragment.getWebView();
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    mWebView.setWebViewClient(mWebViewClient);
                    // The URL is loaded again here with caching off and this activity's client
                    // attached, so onPageFinished can reveal the agree button.
                    mWebView.loadUrl(cardAgreement);
                }
            }, 500);
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // 页面加载完成后再显示同意按钮
            super.onPageFinished(view, url);
            mAgreeContainer.setVisibility(View.VISIBLE);
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.agree_container:
                    // The data is cast unchecked to a list of strings. A null or empty list means
                    // no uploads are needed, and the request is sent straight away.
                    ArrayList<String> licenses = (ArrayList<String>) mParkingLotDTO.getData();
                    Bundle bundle = intent.getExtras();
                    if (CollectionUtils.isNotEmpty(licenses)) {
                        bundle.putStringArrayList("licenses", licenses);
                        bundle.putInt("index", 1);
                        // Index starts at 1, and the progress indicator is hidden for a single
                        // entry: 1 entry gives GONE, while 3 entries give VISIBLE.
                        bundle.putInt("progress_visible", (licenses.size() == 1) ? View.GONE : View.VISIBLE);
                        UploadLicenseActivity.actionActivity(AgreementActivity.this, bundle, null);
                    } else {
                        // Sends the form values from the extras. carSeriesId defaults to 0, while
                        // addressId and invoiceType are read as serializable Longs and so are null
                        // when absent.
                        mHandler.requestParkingCard(mParkingLotDTO.getId(), intent.getStringExtra("plateNumber"),
                                intent.getStringExtra("name"), intent.getLongExtra("carSeriesId", 0),
                                intent.getStringExtra("carSeriesName"), intent.getStringExtra("carBrand"),
                                intent.getStringExtra("carColor"), intent.getStringExtra("cardTypeId"),
                                (Long) intent.getSerializableExtra("addressId"),
                                (Long) intent.getSerializableExtra("invoiceType"), null,"");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Progress is shown while the request runs and hidden on DONE or QUIT. Any other state
            // leaves it as it is.
            switch (state) {
                case RUNNING:
                    showProgress();
                    break;
                case DONE:
                case QUIT:
                    hideProgress();
                    break;
            }
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String message) {
            // Hides the progress on failure and returns false.
            hideProgress();
            return false;
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Assumes the completed request is the card request sent from the agree click.
        RequestParkingCardRestResponse requestParkingCardRestResponse = (RequestParkingCardRestResponse) response;
        requestParkingCardRestResponse.getResponse();
        Bundle bundle = intent.getExtras();
        // Forwards the launch extras with progress hidden, since this path shows no license upload
        // steps.
        bundle.putInt("progress_visible", View.GONE);
        UploadSuccessActivity.actionActivity(this, bundle);
        // Broadcasting the finish action closes every screen registered for it, such as
        // ApplyCardChooseActivity and this one through its own receiver. finish() is also called
        // directly.
        Intent intent = new Intent("com.taltevo.android.fcvcpark.upload.finish");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

}
