package com.taltevo.android.vendor.main.fragment;

import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;

/**
 * 资产管理Tab：带导航栏的服务广场启动板（布局名由Tab的参数给出，缺省为服务广场）。
 */
public class AssetManagementFragment extends OpaqueNavigatorLaunchpadFragment {
}
