/*
 * Container screen that picks a concrete service alliance child fragment from displayType and
 * nests it in its own layout. Parameters come either as router arguments (type, parentId,
 * displayType, displayName, key_index) or through newInstance as a JSON string under param, whose
 * values override the router ones. When key_index is true or absent, the view gets status-bar top
 * padding on KitKat and later and shows a toolbar titled with displayName. Otherwise the toolbar
 * is hidden.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceActionData;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

@Router(value = {"service-alliance/index"}, longParams = {"type", "parentId"}, booleanParams = {"key_index"}, stringParams = {"displayType" , "displayName"})
public class NewServiceAllianceFragment extends BaseFragment {

    private static final String TAG = NewServiceAllianceFragment.class.getSimpleName();
    private static final String KEY_PARAM = "param";
    private static final String KEY_INDEX = "key_index";

    private long type;
    private long parentId;
    private String displayType;
    private String displayName;

    private boolean mIndex;

    private View mView;
    private Toolbar mToolbar;

    // For embedded use: key_index is set to false so the toolbar stays hidden, and the JSON in
    // param supplies the ids and the display type.
    public static Fragment newInstance(String param) {
        Fragment fragment = new NewServiceAllianceFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_INDEX, false);
        bundle.putString(KEY_PARAM, param);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment generateServiceAllianceFragment() {
        Fragment fragment = null;
        // Maps each known displayType to its fragment. The typelist case has no break and falls
        // into default, which only breaks, so its result is kept.
        if(!TextUtils.isEmpty(displayType)) {
            switch (displayType) {
                case "list": // 列表
                {
                    fragment = ServiceAllianceListFragment.newInstance(type, parentId);
                    break;
                }
                case "grid": // 格子
                {
                    fragment = ServiceAllianceGridFragment.newInstance(type, parentId);
                    break;
                }
                case "tab": // 页签
                {
                    fragment = ServiceAllianceTabFragment.newInstance(type, parentId);
                    break;
                }
                case "icontab": // 页签+小图标
                {
                    fragment = ServiceAllianceIconTabFragment.newInstance(type, parentId);
                    break;
                }
                case "typelist": // 类型列表
                {
                    fragment = ServiceAllianceCategoryListFragment.newInstance(type, parentId);
                }
                default:
                    break;
                }
        }
        // A null, empty or unknown displayType ends here, so the category list is the default
        // child.
        if(fragment == null){
            fragment = ServiceAllianceCategoryListFragment.newInstance(type, parentId);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // parseArguments must run before the toolbar setup and before
        // generateServiceAllianceFragment, because both read the fields it fills.
        mView = inflater.inflate(R.layout.fragment_new_service_alliance, null);
        parseArguments();
        mToolbar = (Toolbar) mView.findViewById(R.id.toolbar);
        if(mIndex) {
            // 沉浸式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mView.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitle(displayName);
        }else {
            mToolbar.setVisibility(View.GONE);
        }
        Fragment fragment = generateServiceAllianceFragment();
        // The child fragment manager is used, so the nested fragment is attached to this fragment
        // and placed into this view's container.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_service_alliance_container, fragment).commit();
        return mView;
    }

    private void parseArguments(){
        Bundle bundle = getArguments();
        displayName = bundle.getString("displayName");
        // Defaults to true, so router launches that leave out key_index show the toolbar.
        mIndex = bundle.getBoolean(KEY_INDEX, true);
        parentId = bundle.getLong("parentId");
        type = bundle.getLong("type");
        displayType = bundle.getString("displayType");

        String param = bundle.getString(KEY_PARAM);
        // When param holds JSON, its parentId, type and displayType replace the router values;
        // displayName is never taken from it. In non-debuggable builds, a null parse result keeps
        // the router values.
        if(!TextUtils.isEmpty(param)) {
            ServiceAllianceActionData actionData = GsonHelper.fromJson(param, ServiceAllianceActionData.class);
            if (!StaticUtils.isDebuggable()) {
                if (actionData != null) {
                    parentId = actionData.parentId;
                    type = actionData.type;
                    displayType = actionData.displayType;
                }
            } else {
                parentId = actionData.parentId;
                type = actionData.type;
                displayType = actionData.displayType;
            }
        }
    }
}
