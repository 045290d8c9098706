/*
 * Keeps pending JavaScript callback contexts, each keyed by a random int id, with a string option
 * tag stored under the same id. Subclasses register a context when a JS call arrives and look it
 * up later when an asynchronous event fires. newJsContext and expiredJsContext change both maps
 * together, while getJsContext and getOption each read one map. onRecycle reports an error to the
 * stored contexts and clears the context map before the base feature recycles. Progress helpers
 * act only on a live BaseFragmentActivity.
 */
package com.taltevo.android.browser.jssdk;

import android.app.Activity;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.support.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * 管理JS回调上下文及其选项
 */
public class ApiWrapper extends Feature {

    /**
     * Option tag per context id; subclasses compare it with their own constants to tell which kind
     * of call a stored context belongs to.
     */
    public HashMap<Integer, String> optionIds = new HashMap<Integer, String>();
    public HashMap<Integer, JsContext> contextIds = new HashMap<Integer, JsContext>();

    public ApiWrapper(FeatureProxy proxy) {
        super(proxy);
    }

    @Override
    protected void onRecycle() {
        if (contextIds.size() > 0) {
            int size = contextIds.size();
            for (int i = 0; i < size; i++) {
                Iterator iter = contextIds.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    JsContext val = (JsContext) entry.getValue();
                    // Pending contexts get an error with null values and true as the last argument
                    // before the map is emptied.
                    val.error(null, null, true);
                }
            }
            // Only contextIds is cleared here; optionIds keeps its entries.
            contextIds.clear();
        }
        super.onRecycle();
    }

    public void newJsContext(int id, JsContext jsContext, String option){
        if(contextIds!=null && optionIds!=null){
            // Putting an id that is already present replaces both the earlier context and its
            // option.
            contextIds.put(id, jsContext);
            optionIds.put(id, option);
        }
    }

    public void expiredJsContext(int id){
        if(contextIds!=null && optionIds!=null){
            contextIds.remove(id);
            optionIds.remove(id);
        }
    }

    public JsContext getJsContext(int id){
        return contextIds.get(id);
    }

    public String getOption(int id){
        return optionIds.get(id);
    }

    public void launchError(JsContext jsContext) {
        JSONObject resultObj = new JSONObject();
        resultObj.put("errDesc", "未能找到启动页面");
        resultObj.put("requestArg", jsContext.getArg());
        jsContext.fail();
    }

    public int contextIdGenerator(){
        // The id is the hash code of a fresh random UUID, so any int value, negative ones
        // included, can come back.
        return UUID.randomUUID().hashCode();
    }

    public void showProgress(int id) {
        Activity activity = getActivity();
        // id is a string resource id, resolved through the feature context and shown only when the
        // activity is a BaseFragmentActivity that is not finishing.
        if (activity != null && !activity.isFinishing() && activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).showProgress(getContext().getString(id));
        }
    }

    public void hideProgress() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).hideProgress();
        }
    }

}
