/*
 * Loads one rental site and, based on its price rules and packages, shows one of three fragments
 * in the content container. onCreate binds the views and registers the retry listener. loadData
 * then reads the scene type from preferences and the site id and resource type from the intent,
 * and asks ResourceReserveHandler for the site. Retry repeats that call with the stored values.
 * The handler's onComplete leads to onRequestComplete, which picks the fragment and marks loading
 * as succeeded, while onError marks loading as failed.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChoosePackageFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChooseTimeUnitFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.FindRentalSiteByIdRestResponse;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import org.apache.commons.collections4.CollectionUtils;

/**
 * The route's parameter names match the extra keys that actionActivity writes and loadData reads.
 */
@Router(value = "resource-reservation/booking", longParams = {"rentalSiteID"}, stringParams = {"resourceType"})
public class ResourceReserveActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener {

    private FrameLayout mFrameRoot;
    private FrameLayout mContentContainer;
    private UiSceneView mUiSceneView;
    private String mSceneType;
    private String mResourceType;
    private Long id;

    public static void actionActivity(Context context, Long rentalSiteID, String resourceType) {
        Intent intent = new Intent(context, ResourceReserveActivity.class);
        intent.putExtra("rentalSiteID", rentalSiteID);
        intent.putExtra("resourceType", resourceType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    // Bridges the handler's callbacks to this activity. Requests run through the activity's
    // executeRequest and cancel directly, while the progress, state-change and request-for-result
    // hooks do nothing.
    private ResourceReserveHandler mHandler = new ResourceReserveHandler(this){
        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return false;
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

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
        public void onStateChanged(RestRequestBase restRequestBase,
                                   RestRequestBase.RestState restState) {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int i) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_alliance_cate);

        initView();

        initListener();

        loadData();

    }

    private void initView(){
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        // UiSceneView wraps the content container, and its view is added to the root so that its
        // loading, empty and failure states show over the content.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
    }

    private void initListener(){
        mUiSceneView.setOnRetryListener(this);
    }

    private void loadData(){
        // An empty string is passed when no scene type has been stored.
        mSceneType = LocalPreferences.getString(this, "pref_scene_type_id", "");

        Intent intent = getIntent();
        // Read as a Serializable because putExtra with a boxed Long stores it that way. A missing
        // extra gives null rather than a default.
        id = (Long) intent.getSerializableExtra("rentalSiteID");
        mResourceType = intent.getStringExtra("resourceType");
        mHandler.findRentalSites(mResourceType, id, mSceneType);

    }

    @Override
    public void onUiSceneRetry() {
        mHandler.findRentalSites(mResourceType, id, mSceneType);

    }

    // The response is cast to FindRentalSiteByIdRestResponse. With two or more price rules,
    // ChooseTimeUnitFragment lets the user pick one. With one rule holding, say, 3 packages,
    // ChoosePackageFragment gets that rule. With one rule and exactly 1 package, ReserveFragment
    // gets that package. With no rules, or one rule with no packages, ReserveFragment gets an
    // empty package string and price type 0.
    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        FindRentalSiteByIdRestResponse rentalResponse = (FindRentalSiteByIdRestResponse) response;
        RentalSiteDTO rentalSiteDTO = rentalResponse.getResponse();

        // 判断sitePriceRules
        if (CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules()) && rentalSiteDTO.getSitePriceRules().size() > 1) {
            // 多价格规则时，选择价格规则
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_container,ChooseTimeUnitFragment.
                            newInstance(GsonHelper.toJson(rentalSiteDTO)))
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .commitAllowingStateLoss();
        }else if (CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules()) && rentalSiteDTO.getSitePriceRules().size() == 1
                && CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules().get(0).getPricePackages()) && rentalSiteDTO.getSitePriceRules().get(0).getPricePackages().size() > 1) {
            // 仅一种价格规则，但有多个价格套餐
            SitePriceRuleDTO priceRuleDTO = rentalSiteDTO.getSitePriceRules().get(0);
            // A null price type is sent as 0. commitAllowingStateLoss lets the swap go through
            // even if the response arrives after state was saved, at the cost of the change not
            // being restored.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_container, ChoosePackageFragment.newInstance(GsonHelper.toJson(rentalSiteDTO),GsonHelper.toJson(priceRuleDTO),
                            priceRuleDTO.getPriceType() != null ? priceRuleDTO.getPriceType() : 0))
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .commitAllowingStateLoss();

        }else if (CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules()) && rentalSiteDTO.getSitePriceRules().size() == 1
                && CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules().get(0).getPricePackages()) && rentalSiteDTO.getSitePriceRules().get(0).getPricePackages().size() == 1) {
            // 仅一种价格规则并且仅有一个套餐
            SitePriceRuleDTO priceRuleDTO = rentalSiteDTO.getSitePriceRules().get(0);
            // The single package is passed as JSON so that ReserveFragment can book it directly
            // without a package-choice step.
            SitePricePackageDTO sitePricePackageDTO = priceRuleDTO.getPricePackages().get(0);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_container, ReserveFragment.
                            newInstance(GsonHelper.toJson(rentalSiteDTO), GsonHelper.toJson(sitePricePackageDTO), priceRuleDTO.getPriceType() != null ? priceRuleDTO.getPriceType() : 0,mResourceType))
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .commitAllowingStateLoss();

        }else {
            // 无价格规则或无价格套餐
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_container, ReserveFragment.
                            newInstance(GsonHelper.toJson(rentalSiteDTO), "",(byte)0,mResourceType))
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .commitAllowingStateLoss();
        }
        // Runs after whichever fragment was committed, switching the scene view from loading to
        // success.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

    }
}
