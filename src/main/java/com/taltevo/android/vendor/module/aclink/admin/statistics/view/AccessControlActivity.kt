/*
 * Lets the user pick one door from the owner's access group list and returns it to the caller as a
 * result. onCreate sets up the bar, the list and the loading overlay. loadData then reads the
 * owner from the intent, prepends an all-doors placeholder and observes the view model's request.
 * The shared doors list backs the adapter, so each response is appended to it and announced as an
 * inserted range. Tapping a row's text stores the door as JSON in the result and closes the screen
 * with a bottom slide-out animation.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupRestResponse
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseAcEvent
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.AccessControlAdapter
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.AccessControlViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar

class AccessControlActivity : AppCompatActivity(), UiProgress.Callback {
    /**
     * Backing list shared by reference with mAdapter; any change to it must be followed by an
     * adapter notify call.
     */
    val doors = ArrayList<DoorAccessDTO>()
    lateinit var mAdapter: AccessControlAdapter
    lateinit var mUiProgress: UiProgress
    /**
     * Checked state per list position, shared with the adapter; it is cleared on every tap, so at
     * most one position is true.
     */
    val itemStateArray: SparseBooleanArray = SparseBooleanArray()
    /**
     * Defaults come from the current workbench, falling back to 0 and the enterprise owner type;
     * loadData replaces both with intent extras when present.
     */
    private var mOwnerId: Long = WorkbenchHelper.getCurrent()?.id?: 0L
    private var mOwnerType: Byte = WorkbenchHelper.getCurrent()?.type?: AclinkValueOwnerType.ENTERPRISE.code
    private val mViewModel: AccessControlViewModel by viewModels()
    private fun initBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(android.R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .init()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                finish()
            }

        })

    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider)!!)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(dividerItemDecoration)
        mAdapter = AccessControlAdapter(doors, itemStateArray)
        mAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                    view: View,
                    position: Int
            ) {
                val item = adapter?.getItem(position) as DoorAccessDTO
                val id = view.id
                when (id) {
                    R.id.text -> {
                        val checkedTextView = view as AppCompatCheckedTextView
                        // Cleared first so the tapped row becomes the only checked one.
                        itemStateArray.clear()
                        if (!itemStateArray[position, false]) {
                            checkedTextView.isChecked = true
                            itemStateArray.put(position, true)

                        } else {
                            checkedTextView.isChecked = false
                            itemStateArray.put(position, false)

                        }

                        // Return the chosen door to the caller as JSON
                        ChooseAcEvent().setDoorAccessDTO(item)
                        // The activity's own launching intent is reused as the result, carrying
                        // the door under the key "ac".
                        intent.putExtra("ac",GsonHelper.toJson( item))
                        setResult(RESULT_OK,intent)
                        mAdapter.notifyDataSetChanged()
                        finish()

                    }
                }
            }

        }
        mAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
    }

    private fun initUiProgress() {
        // The overlay covers the RecyclerView inside root_container and stays in the loading state
        // until the observer reports a result.
        mUiProgress = UiProgress(this, this).attach(
                findViewById<FrameLayout>(R.id.root_container),
                findViewById<RecyclerView>(R.id.recyclerView)
        )
        mUiProgress.loading()

    }

    private fun loadData() {
        mOwnerId =
                intent.getLongExtra("ownerId",  WorkbenchHelper.getCurrent()?.id ?: 0)
        mOwnerType = intent.getByteExtra(
                "ownerType",
                 WorkbenchHelper.getCurrent()?.type ?: AclinkValueOwnerType.ENTERPRISE.code
        )
         // "All" entry always shown first
         val item = DoorAccessDTO()
         // Added once per onCreate, with a null id, so fetched doors start at index 1.
         item.id = null
         item.name = "全部"
         doors.add(0, item)
        mViewModel.listDoorAccessGroup(this, mOwnerId, mOwnerType).observe(this, Observer<RestResponseBase> {
            val response = it as? ListDoorAccessGroupRestResponse
            // A null or differently typed response ends the loading state without adding doors.
            if (response == null) {
                mUiProgress.loadingSuccess()
                return@Observer
            }
            // Appended after the placeholder: with 5 doors returned, start is 1 and 5 items are
            // inserted at positions 1 to 5.
            val start = doors.size
            doors.addAll(response.getResponse().getDoors())
            mAdapter.notifyItemRangeInserted(start, doors.size - start)
            if(mAdapter.itemCount == 0) mUiProgress.loadingSuccessButEmpty() else mUiProgress.loadingSuccess()

        })
    }

    /**
     * Every close path, both the cancel button and a row tap, passes through here, so each gets
     * the bottom exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.aclink_activity_close_enter, R.anim.aclink_activity_bottom_exit)
    }

    /**
     * Order matters: loadData uses mAdapter and mUiProgress, lateinit fields set by
     * initRecyclerView and initUiProgress, so it must run last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_ac)
        initBar()
        initRecyclerView()
        initUiProgress()
        loadData()
    }

    override fun todoAfterEmpty() {
        TODO("not implemented")
    }

    override fun todoAfterError() {
        TODO("not implemented")
    }

    override fun todoAfterNetworkBlocked() {
        TODO("not implemented")
    }


}
