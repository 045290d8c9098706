/*
 * Exposes user and session state to the page and runs a service-address picker whose result comes
 * back asynchronously. The four current* calls answer at once from helper lookups, with 0 in place
 * of a missing community or enterprise id. serviceAddressConfirm instead stores the JsContext
 * under a fresh id and uses that id as the request code for the picker activity. onActivityResult
 * then finds the context by request code, expires it, and answers with the chosen address, a
 * failure or a cancel.
 */
package com.taltevo.android.browser.jssdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address4service.ServiceInfoListActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.support.json.JSONObject;

public class UserApi extends ApiWrapper {

    /**
     * Tag stored with the pending context; onActivityResult returns address data only when the
     * stored tag equals this value.
     */
    private static final String OPTION_SERVICE_ADDRESS_CONFIRM = "user_api_service_address_confirm";

    public UserApi(FeatureProxy fp) {
        super(fp);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void serviceAddressConfirm(JsContext jsContext) {
        JSONObject jsonObject = jsContext.getArg();
        // When no argument object is passed, 0 is sent to the picker as the address id.
        long addressId = 0L;
        if (jsonObject != null) {
            addressId = jsonObject.optLong("addressId");
        }
        Intent intent = ServiceInfoListActivity.buildIntent(getActivity(), addressId);
        // 启动地址确认
        try {
            // The context is stored before launching because the generated id doubles as the
            // request code that onActivityResult receives.
            int id = contextIdGenerator();
            newJsContext(id, jsContext, OPTION_SERVICE_ADDRESS_CONFIRM);
            startActivityForResult(id, intent);

        } catch (ActivityNotFoundException e) {
            launchError(jsContext);
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void currentCommunity(JsContext jsContext) {
        // A null id from the helper is reported as communityId 0 rather than a missing field.
        Long communityId = CommunityHelper.getCommunityId();
        if (communityId == null) {
            communityId = 0L;
        }
        jsContext.success(returnCurrentCommunityId(communityId));
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void currentEnterprise(JsContext jsContext) {
        Long enterpriseId = WorkbenchHelper.getOrgId();
        if (enterpriseId == null) {
            enterpriseId = 0L;
        }
        jsContext.success(returnCurrentEnterpriseId(enterpriseId));
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void currentScene(JsContext jsContext) {
        jsContext.success(returnSceneToken());
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void currentStatus(JsContext jsContext){
        jsContext.success(returnStatus());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Context and tag are read first and the entry is then expired, so each request code is
        // answered at most once.
        final JsContext jsContext = getJsContext(requestCode);
        String flag = getOption(requestCode);
        expiredJsContext(requestCode);

        if (jsContext == null) {
            return;
        }

        // Any result other than RESULT_OK with data, such as the user backing out, is reported as
        // cancel, and so is an OK result for another tag.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (flag.equals(OPTION_SERVICE_ADDRESS_CONFIRM)) {
                String name = data.getStringExtra("key_service_name");
                String cellphone = data.getStringExtra("key_service_cellphone");
                String address = data.getStringExtra("service_address");
                long addressId = data.getLongExtra("service_address_id", 0L);
                String addressTag = data.getStringExtra("service_address_tag");
                // A missing service_address counts as failure even when the other extras are
                // present; a missing address id becomes 0.
                if (address == null) {
                    jsContext.fail();
                } else {
                    jsContext.success(result4ServiceAddressConfirm(name, cellphone, address, addressId, addressTag));
                }
            } else {
                jsContext.cancel();
            }
        } else {
            jsContext.cancel();
        }
    }

    /**
     * Builds the success payload; errMsg is always "fillServiceInfo:ok".
     */
    public JSONObject result4ServiceAddressConfirm(String name, String cellphone, String address, long addressId, String addressTag) {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("cellphone", cellphone);
        json.put("address", address);
        json.put("addressId", addressId);
        json.put("addressTag", addressTag);
        json.put("errMsg", "fillServiceInfo:ok");

        return json;
    }


    public JSONObject returnCurrentCommunityId(long communityId){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("communityId",communityId);
        ELog.e(UserApi.class.getSimpleName(),"js-sdk -> currentCommunity:"+ jsonObject.toString());
        return jsonObject;
    }

    public JSONObject returnCurrentEnterpriseId(long enterpriseId){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("enterpriseId",enterpriseId);
        ELog.e(UserApi.class.getSimpleName(),"js-sdk -> currentEnterprise:"+ jsonObject.toString());
        return jsonObject;
    }

    /**
     * Scene token and type are sent together with entity type and content, all read from the
     * helpers on each call.
     */
    public JSONObject returnSceneToken(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sceneToken", SceneHelper.getToken());
        jsonObject.put("sceneType", SceneHelper.getSceneType());

        jsonObject.put("entityType", EntityHelper.getEntityType());
        jsonObject.put("entityContent", EntityHelper.getEntityContent());
        ELog.e(UserApi.class.getSimpleName(),"js-sdk -> currentScene:"+ jsonObject.toString());
        return jsonObject;
    }

    public JSONObject returnStatus(){
        JSONObject jsonObject = new JSONObject();
        boolean status = LocalPreferences.isLoggedIn(getContext());
        // Login state is sent as 1 or 0 rather than as a boolean.
        jsonObject.put("loginStatus", status ? 1 : 0);
        return jsonObject;
    }

}
