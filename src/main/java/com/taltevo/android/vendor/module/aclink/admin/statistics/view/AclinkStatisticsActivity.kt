/*
 * Hosts the access-control statistics screen: a toolbar with an up arrow and a ViewPager2 whose
 * pages come from RecordFragmentAdapter, linked to a TabLayout. Callers open it through
 * actionActivity. onCreate sets up the layout, toolbar, pager and tabs in that order, and
 * onOptionsItemSelected closes the screen from the up arrow.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.RecordFragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AclinkStatisticsActivity : BaseFragmentActivity() {
    /**
     * Tab labels are looked up by page position in the mediator callback, so the pager adapter
     * must supply no more than three pages.
     */
    private val titles = arrayOf("开门记录", "进入统计", "离开统计")
    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, AclinkStatisticsActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_statistics)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<ViewPager2>(R.id.pager).adapter = RecordFragmentAdapter(this)
        // ViewPager2 hosts its pages in an internal RecyclerView
        (findViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView).layoutManager?.setItemPrefetchEnabled(false)
        // attach() needs the pager's adapter already set, which is why it follows the adapter
        // assignment. With autoRefresh true, the tabs are rebuilt whenever the adapter's data
        // changes.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabs), findViewById<ViewPager2>(R.id.pager),
                true) { tab, position -> tab.text = titles[position] }.attach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow reports android.R.id.home and simply finishes this screen.
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
