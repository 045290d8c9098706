/*
 * Hosts the access statistics screen: a toolbar, a tab strip and a ViewPager2 whose pages come
 * from RecordFragmentAdapter, with tabs and pages linked by TabLayoutMediator. The layout is
 * inflated in onCreateView and wired in onViewCreated, where the toolbar becomes the host
 * activity's support action bar. The up button finishes the host activity rather than popping the
 * fragment.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.RecordFragmentAdapter
import com.taltevo.android.vendor.module.aclink.base.ImmersionFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner

class AclinkStatisticsFragment: ImmersionFragment(), ImmersionOwner {
    /**
     * Indexed by tab position, so the order must match the pages of RecordFragmentAdapter; a
     * fourth page would throw when its tab is labelled.
     */
    private val titles = arrayOf("开门记录", "进入统计", "离开统计")

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_activity_aclink_statistics, container, false)
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            activity?.finish()
            true
        } else
            super.onOptionsItemMildSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar and tabs get a top margin, and the pager a top padding, equal to the status bar
        // height so they are not drawn under it.
        val marginLayoutParams: ViewGroup.MarginLayoutParams = requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.topMargin = DensityUtils.getStatusBarHeight(activity)
        val marginLayoutParams2: ViewGroup.MarginLayoutParams = requireView().findViewById<TabLayout>(R.id.tabs).layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams2.topMargin = DensityUtils.getStatusBarHeight(activity)
        requireView().findViewById<ViewPager2>(R.id.pager).setPadding(0, DensityUtils.getStatusBarHeight(activity), 0, 0)
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        setTitle("")
        requireView().findViewById<ViewPager2>(R.id.pager).adapter = RecordFragmentAdapter(requireActivity())
        // ViewPager2 holds its pages in an internal RecyclerView as its first child; turning off
        // item prefetch there keeps pages from being built before they are shown.
        val recyclerView = requireView().findViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView
        val manager = recyclerView.layoutManager
        manager?.isItemPrefetchEnabled = false
        TabLayoutMediator(requireView().findViewById(R.id.tabs), requireView().findViewById(R.id.pager), true) { tab: TabLayout.Tab, position: Int ->
            tab.text = titles[position]
        }.attach()
    }
}
