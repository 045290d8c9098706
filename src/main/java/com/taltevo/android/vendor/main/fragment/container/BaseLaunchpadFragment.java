package com.taltevo.android.vendor.main.fragment.container;

import com.taltevo.android.base.BaseFragment;

/**
 * 各定制启动板（首页容器Tab）的基类。
 */
public class BaseLaunchpadFragment extends BaseFragment {
}
