/*
 * Base fragment that forwards Android lifecycle and visibility callbacks to an ImmersionProxy from
 * the immersionbar library, always after the superclass call. Subclasses override initImmersionBar
 * and the lazy-load and visibility hooks, which are empty here.
 */
package com.taltevo.android.vendor.module.aclink.base

import android.content.res.Configuration
import android.os.Bundle

import com.taltevo.android.base.BaseFragment
import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy

open class ImmersionFragment : BaseFragment(), ImmersionOwner {

    /**
     * The proxy is created on first use, normally in onCreate, and receives this fragment as its
     * owner.
     */
    private val mImmersionProxy: ImmersionProxy by lazy { ImmersionProxy(this) }

    /**
     * 是否可以实现沉浸式
     *
     * @return true
     */
    override fun immersionBarEnabled(): Boolean {
        // Enabled by default; subclasses may override this to return false.
        return true
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    override fun initImmersionBar() {
    }

    /**
     * This and the following hooks are ImmersionOwner callbacks left empty, so subclasses override
     * only the ones they need.
     */
    override fun onLazyBeforeView() {
    }

    override fun onLazyAfterView() {
    }

    override fun onVisible() {
    }

    override fun onInvisible() {
    }

    override fun onActivityCreated(bundle: Bundle?) {
        // Each override calls super first, so the proxy runs after the base fragment has processed
        // the same event.
        super.onActivityCreated(bundle)
        mImmersionProxy.onActivityCreated(bundle)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mImmersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mImmersionProxy.onHiddenChanged(hidden)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mImmersionProxy.onConfigurationChanged(newConfig)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mImmersionProxy.onCreate(bundle)
    }

    override fun onResume() {
        super.onResume()
        mImmersionProxy.onResume()
    }

    override fun onPause() {
        super.onPause()
        mImmersionProxy.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mImmersionProxy.onDestroy()
    }
}
