/*
 * Shows door-open statistics and keeps one query command that every picker edits. onCreate fills
 * `cmd` with defaults and hands it to the view model. The community sheet, the door activity and
 * the time sheet each change fields of that same instance and then assign it to the view model
 * again, which asks for the statistics once more. EventBus answers reach the fragment only between
 * onStart and onStop. The three child pages are created on first use and are then hidden and
 * shown, not replaced.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.opendoor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sevenheaven.segmentcontrol.SegmentControl
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseEvent
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseTimeEvent
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AccessControlActivity
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.OpenDoorRecordActivity
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.CommunityBottomSheetDialogFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.TimeBottomSheetDialogFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.OpenDoorStatisticsViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.aclink.TimeAxisType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The door-open statistics page: the total of the chosen community, door and day or month, and its
 * pages by authorization, by time and by method. Its pickers answer with position 0.
 */
class OpenDoorFragment : Fragment() {

    /**
     * Assigned in onCreate, so any use before onCreate throws.
     */
    lateinit var mViewModel: OpenDoorStatisticsViewModel

    /**
     * The single command instance behind every request. It is edited in place and set on the view
     * model after each change. The record page receives a JSON snapshot of it taken at click time.
     */
    val cmd = AppDoorOpenStaticCommand()

    /**
     * Day label, for example "3月5日" for 5 March. monthFormat gives only the month, for example
     * "3月", and is used when the axis is per day.
     */
    private val format = SimpleDateFormat("M月d日", Locale.CHINA)
    private val monthFormat = SimpleDateFormat("M月", Locale.CHINA)
    /**
     * Door label sent to the record page. It goes back to "全部" whenever the community changes and
     * no door filter is left.
     */
    private var mDoorName = "全部"
    private var mCurrentFragment: Fragment? = null
    /**
     * Child pages cached by segment index, so switching back reuses the same instance and its
     * state.
     */
    private val mPages = arrayOfNulls<Fragment>(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default query: the workbench organisation as a community owner, the current time, and an
        // hourly axis. This matches the day label set in onViewCreated.
        cmd.ownerId = WorkbenchHelper.getOrgId()
        cmd.ownerType = AclinkValueOwnerType.COMMUNITY.code
        cmd.timeStamp = System.currentTimeMillis()
        cmd.timeAxisType = TimeAxisType.PER_HOUR.code
        mViewModel = ViewModelProvider(this).get(OpenDoorStatisticsViewModel::class.java)
        // The first request goes out once something observes a stream derived from this command.
        mViewModel.cmd = cmd
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_open_door, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty when there is no current workbench entry.
        view.findViewById<TextView>(R.id.tv_community).text = WorkbenchHelper.getCurrent()?.name ?: ""
        view.findViewById<TextView>(R.id.tv_community).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                val communities = DataRepository.INSTANCE.getAllCommunities(requireContext())
                // Preselects the current owner in the sheet. indexOfFirst returns -1 when the
                // owner is missing from the list, and coerceAtLeast turns that into 0, so the
                // first row is marked.
                val select = communities.indexOfFirst { it.id == cmd.ownerId }.coerceAtLeast(0)
                // Position 0 tags the answer as belonging to this page. onChooseEvent ignores any
                // other position.
                CommunityBottomSheetDialogFragment.newInstance(0, select).show(childFragmentManager, "OpenDoorDialog")
            }
        })
        view.findViewById<TextView>(R.id.tv_ac).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                val intent = Intent(context, AccessControlActivity::class.java)
                // The door list is opened for the owner chosen now. Its answer returns with
                // request code 1 in onActivityResult.
                intent.putExtra("ownerId", cmd.ownerId)
                intent.putExtra("ownerType", cmd.ownerType)
                startActivityForResult(intent, 1)
            }
        })
        view.findViewById<TextView>(R.id.tv_time).text = format.format(Date())
        view.findViewById<TextView>(R.id.tv_time).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Position 0 again, matched in onChooseTimeEvent.
                TimeBottomSheetDialogFragment.newInstance(0).show(childFragmentManager, "open")
            }
        })
        view.findViewById<TextView>(R.id.tv_open_door_record).text = "查看对应开门记录"
        view.findViewById<TextView>(R.id.tv_open_door_record).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                OpenDoorRecordActivity.actionActivity(requireContext(), GsonHelper.toJson(cmd), mDoorName)
            }
        })
        // Segment indices 0, 1 and 2 select the auth, time and method pages.
        view.findViewById<SegmentControl>(R.id.segment_control).setOnSegmentControlClickListener { showPage(it) }
        // mCurrentFragment outlives a recreated view. So the first page is added only when none
        // has been shown yet, and the child manager is not given a second copy.
        if (mCurrentFragment == null) {
            showPage(0)
        }
    }

    private fun showPage(index: Int) {
        // Builds the page for this index once and stores it in mPages. Any index other than 0 or 1
        // builds the method page.
        val page = mPages[index] ?: when (index) {
            0 -> OpenAuthTypeFragment()
            1 -> OpenTimeTypeFragment()
            else -> OpenDoorMethodFragment()
        }.also { mPages[index] = it }
        val transaction = childFragmentManager.beginTransaction()
        // Hiding instead of replacing keeps the previous page's views and observers alive, so it
        // shows its last data again without a rebuild.
        mCurrentFragment?.let { transaction.hide(it) }
        if (page.isAdded) transaction.show(page) else transaction.add(R.id.content, page)
        // Commits even after the state has been saved. The cost is that this switch can be lost
        // when the state is restored.
        transaction.commitAllowingStateLoss()
        mCurrentFragment = page
    }

    override fun onResume() {
        super.onResume()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. It
        // writes the total of the latest reply into the count text.
        mViewModel.openDoorTotal.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.tv_open_door_total_count).text = it.toString()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled door choice, or any other request code, leaves the command unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // The chosen door comes back as JSON in the "ac" extra.
            val door = GsonHelper.fromJson(data?.getStringExtra("ac"), DoorAccessDTO::class.java)
            requireView().findViewById<TextView>(R.id.tv_ac).text = door.name
            mDoorName = door.name
            // Only the door filter changes. The owner, time and axis stay as they were.
            cmd.doorId = door.id
            mViewModel.cmd = cmd
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered while started only. ThreadMode.MAIN lets the handlers below touch views
        // directly.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: ChooseEvent) {
        // Position 0 filters out answers from the same sheets shown by other pages.
        if (event.position == 0) {
            requireView().findViewById<TextView>(R.id.tv_community).text = event.chooseModel?.name
            requireView().findViewById<TextView>(R.id.tv_ac).text = "全部"
            mDoorName = "全部"
            // A new community clears the door filter and its label, since the old door is tied to
            // the previous owner. A missing id gives 0, and the owner type is read from the
            // choice's data as a Byte.
            cmd.ownerId = event.chooseModel?.id ?: 0
            cmd.ownerType = event.chooseModel?.data as Byte
            cmd.doorId = null
            mViewModel.cmd = cmd
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseTimeEvent(event: ChooseTimeEvent) {
        if (event.position == 0) {
            // A per-day axis covers a month, so only the month is shown. For 5 March, PER_DAY
            // shows "3月" and any other axis shows "3月5日".
            requireView().findViewById<TextView>(R.id.tv_time).text =
                    if (event.timeAxisType == TimeAxisType.PER_DAY.code) monthFormat.format(event.time) else format.format(event.time)
            cmd.timeStamp = event.time
            cmd.timeAxisType = event.timeAxisType
            mViewModel.cmd = cmd
        }
    }
}
