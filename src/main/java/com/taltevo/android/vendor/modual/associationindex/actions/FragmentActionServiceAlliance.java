/*
 * Parses the action data into ServiceAllianceActionData and picks one of five service-alliance
 * fragment classes by its display type. Each class gets the same type and parent id. When nothing
 * matches, it uses the category list. When a delay is wanted, the fragment it built is used only
 * as a template: its class name and arguments go to FragmentDelayer.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceActionData;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceCategoryListFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceGridFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceIconTabFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceListFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceTabFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

@Deprecated
public class FragmentActionServiceAlliance extends FragmentActionBase{
    public FragmentActionServiceAlliance(String actionName, byte actionType, String actionData) {
        super(actionName, actionType, actionData);
    }

    @Override
    public Fragment newInstance(boolean needDelay) {
        return generateServiceAllianceFragment(this.actionData, needDelay);
    }

    private static Fragment generateServiceAllianceFragment(String data, boolean needDelay) {
        Fragment fragment = null;
        // Null data is replaced by an empty string before parsing.
        ServiceAllianceActionData allianceData = GsonHelper.fromJson(data == null ? "" : data, ServiceAllianceActionData.class);
        // 类型 list：列表 tab：二级tab typelist：分类category icontab：三级图标tab grid:图标列表 非必填
        if (!TextUtils.isEmpty(allianceData.displayType)) {
            // The match is on the exact, case-sensitive string, so "Grid" matches no case.
            switch (allianceData.displayType) {
                case "grid":
                    fragment = ServiceAllianceGridFragment.newInstance(allianceData.type, allianceData.parentId);
                    break;
                case "tab":
                    fragment = ServiceAllianceTabFragment.newInstance(allianceData.type,allianceData.parentId);
                    break;
                case "list":
                    fragment = ServiceAllianceListFragment.newInstance(allianceData.type,allianceData.parentId);
                    break;
                case "typelist":
                    fragment = ServiceAllianceCategoryListFragment.newInstance(allianceData.type,allianceData.parentId);
                    break;
                case "icontab":
                    fragment = ServiceAllianceIconTabFragment.newInstance(allianceData.type, allianceData.parentId);
                    break;
                default:
                    break;
            }
        }
        // An empty or unknown display type lands here and gets the same fragment as "typelist".
        if(fragment == null) {
            fragment = ServiceAllianceCategoryListFragment.newInstance(allianceData.type, allianceData.parentId);
        }

        // The delayer gets the concrete class name and that instance's own arguments, so it can
        // rebuild the same fragment. The first instance is not returned.
        if (needDelay) {
            Bundle args = fragment.getArguments();
            fragment = FragmentDelayer.newInstance(fragment.getClass().getName(), args);
        }
        return fragment;
    }
}
