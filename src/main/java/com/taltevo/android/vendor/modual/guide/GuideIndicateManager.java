/*
 * Process-wide singleton that collects highlight views into one lazily created GuideIndicate and
 * shows it. Each show also records through SharedPreferenceManager that the guide has been shown.
 * checkShow combines that record with GuideConst.maskFlag.
 */
package com.taltevo.android.vendor.modual.guide;

import android.content.Context;
import android.view.View;

import com.taltevo.android.manager.SharedPreferenceManager;

public class GuideIndicateManager {
    private static GuideIndicateManager instance;
    private GuideIndicate guideIndicate;
    private static Context mContext;

    private GuideIndicateManager() {
    }

    public static GuideIndicateManager getInstance(Context context) {
        if (null == instance) {
            instance = new GuideIndicateManager();
        }
        // The context is replaced on every call. A new GuideIndicate is built with whatever
        // context is current at the first addView after creation or destroy.
        mContext = context;
        return instance;
    }

    public GuideIndicateManager addView(View view, int elementType, int positionType, boolean isNeedIndicate, int indicate, String describe) {
        if (null == guideIndicate) {
            guideIndicate = new GuideIndicate(mContext);
        }
        ElementBean bean = new ElementBean(view, elementType, positionType,isNeedIndicate, indicate, describe);
        guideIndicate.addHighLightView(bean);
        return this;
    }

    public void show() {
        if(guideIndicate != null){
            guideIndicate.show();
            // The shown flag is saved even when guideIndicate.show does nothing because the
            // overlay is already attached or removed.
            SharedPreferenceManager.saveGuideConfig(mContext,true);
        }
    }

    public void showWithListener(GuideIndicate.OnGuideChangedListener listener) {
        // Requires an addView since the last destroy, since guideIndicate is dereferenced
        // unchecked.
        guideIndicate.setOnGuideChangedListener(listener);
        show();
    }

    private boolean isShowed(){
        return SharedPreferenceManager.getGuideConfig(mContext);
    }

    public boolean checkShow(Context context){
        // True only when maskFlag is 0 and no show has been recorded; the given context is used,
        // not the stored one.
        if(GuideConst.maskFlag == 0 && !SharedPreferenceManager.getGuideConfig(context)){
            return true;
        }
        return false;
    }

    public void destroy(){
        if(guideIndicate != null){
            // Only drops the reference; an overlay that is still attached stays on screen.
            guideIndicate = null;
        }
    }
}
