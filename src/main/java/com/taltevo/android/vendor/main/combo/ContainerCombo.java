/*
 * Parses the tab's JSON config into a Container and picks the page fragment from it. The workbench
 * fragment is used when the layout type's code matches the work-platform code, and the navigator
 * launchpad fragment otherwise.
 */
package com.taltevo.android.vendor.main.combo;

import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.LayoutType;
import com.taltevo.rest.launchpadbase.indexconfigjson.Container;

/**
 * 容器Tab：工作台布局为工作台，其余为带导航栏的启动板（布局名取自配置，缺省为服务广场）。
 */
public class ContainerCombo extends BaseCombo {
    private Container mConfig;

    @Override
    public void setData(String data) {
        super.setData(data);
        // Null data clears any previous config instead of keeping it.
        mConfig = data == null ? null : GsonHelper.fromJson(data, Container.class);
    }

    public Container getConfig() {
        return mConfig;
    }

    @Override
    public String getFragmentClassName() {
        // A missing config or layout type falls through to the launchpad. The codes are compared
        // by byte value, not by object identity.
        if (mConfig != null && mConfig.getLayoutType() != null
                && mConfig.getLayoutType().byteValue() == LayoutType.WORKPLATFORM.getCode().byteValue()) {
            return WorkbenchFragment.class.getName();
        }
        return OpaqueNavigatorLaunchpadFragment.class.getName();
    }
}
