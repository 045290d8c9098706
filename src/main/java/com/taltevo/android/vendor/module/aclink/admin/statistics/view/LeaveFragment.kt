/*
 * Shows leave (exit) statistics for door access: a total count from a ViewModel shared with the
 * host activity, pickers for community, door and time, and a segment control that swaps between
 * two child statistic fragments. One FaceRecStaticCommand, cmd, holds the query: onCreate fills
 * it, onActivityCreated hands it to the ViewModel factory, and every later filter change edits it
 * and assigns it back to mViewModel.cmd. Community and time choices arrive as EventBus events
 * tagged with position 2, and the door choice arrives through onActivityResult with request code
 * 2.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.updateBounds
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.taltevo.aclink.rest.aclink.AclinkEnterStatus
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.rest.aclink.FaceRecStaticCommand
import com.taltevo.rest.aclink.TimeAxisType
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseEvent
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseTimeEvent
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.CommunityBottomSheetDialogFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.EnterRecordActivity
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.RuleBottomSheetDialogFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.TimeBottomSheetDialogFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.LeaveStatisticsViewModel
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.LeaveStatisticsViewModelFactory
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.sevenheaven.segmentcontrol.SegmentControl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.widget.TextView
import org.apache.commons.collections4.CollectionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LeaveFragment: Fragment() {
    /**
     * Each of these getters calls requireView() and findViewById on every access, so they throw
     * before onCreateView has returned a view or after the view is destroyed.
     */
    private val segment_control get() = requireView().findViewById<SegmentControl>(R.id.segment_control)
    private val tv_ac get() = requireView().findViewById<TextView>(R.id.tv_ac)
    private val tv_community get() = requireView().findViewById<TextView>(R.id.tv_community)
    private val tv_open_door_record get() = requireView().findViewById<TextView>(R.id.tv_open_door_record)
    private val tv_open_door_total_count get() = requireView().findViewById<TextView>(R.id.tv_open_door_total_count)
    private val tv_time get() = requireView().findViewById<TextView>(R.id.tv_time)
    private val tv_update_info get() = requireView().findViewById<TextView>(R.id.tv_update_info)
    lateinit var mViewModel: LeaveStatisticsViewModel
    /**
     * A null doorId means no door filter; it reaches cmd only in onCreate, and only when it is
     * non-null.
     */
    var doorId: Long? = null
    var ownerId = WorkbenchHelper.getOrgId()

    var ownerType: Byte = AclinkValueOwnerType.COMMUNITY.code

    var timeAxisType = TimeAxisType.PER_HOUR.code
    /**
     * Index of the current community in the repository list, used as the preselected row of the
     * community dialog; it stays 0 when no id matches.
     */
    var select = 0
    /**
     * Tracks the child fragment being shown so switchContent knows which one to hide; the null
     * check in onViewCreated relies on it.
     */
    var mCurrentFragment: Fragment? = null
    var mAuthTypeFragment: AuthTypeFragment? = null
    var mTimeTypeFragment: TimeTypeFragment? = null

    /**
     * The same mutable instance is given to the factory, assigned back to the ViewModel after each
     * change and serialized for the record screen.
     */
    val cmd = FaceRecStaticCommand()

    var mDialog: RuleBottomSheetDialogFragment? = null
    var mTimeDialog: TimeBottomSheetDialogFragment? = null
    var mDoorName = "全部"

    var mCommunityDialog: CommunityBottomSheetDialogFragment? = null

    /**
     * Used for the timestamp in the update-info line; format and monthFormat below label the
     * selected time.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    val format = SimpleDateFormat("M月d日", Locale.CHINA)

    val monthFormat = SimpleDateFormat("M月", Locale.CHINA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so doorId, ownerId, ownerType and timeAxisType must be set
        // before onCreate for the first query to use them.
        doorId?.let {
            cmd.doorId = it
        }
        cmd.ownerId = ownerId
        cmd.ownerType = ownerType
        cmd.timeStamp = System.currentTimeMillis()
        cmd.timeAxisType = timeAxisType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_leave, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProviders only uses this factory when the activity has no
        // LeaveStatisticsViewModel yet; otherwise the existing instance is returned.
        val factory = LeaveStatisticsViewModelFactory(cmd)
        // ViewModel 取自宿主 Activity
        mViewModel = ViewModelProviders.of(requireActivity(),factory).get(LeaveStatisticsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Writes each emitted leave total into the count label; the observer is bound to this
        // fragment's lifecycle.
        mViewModel.leaveTotal.observe(this, Observer {
            tv_open_door_total_count.text = "$it"
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run after the view exists because every one of them goes through the
        // requireView()-based getters.
        initCommunity()
        initAccessControl()
        initTime()
        initUpdateInfo()
        tv_open_door_record.text = "查看对应离开记录"
        tv_open_door_record.setOnClickListener(object: MildClickListener(){
            override fun onMildClick(v: View?) {
                // Passes the OUT status, a JSON snapshot of cmd taken at click time and the
                // current door label.
                EnterRecordActivity.actionActivity(requireContext(), AclinkEnterStatus.OUT.code, GsonHelper.toJson(cmd), mDoorName)
            }
        })

        // Only when no child is tracked yet, the auth-type fragment is placed in R.id.content and
        // allowed to reach RESUMED.
        if (mCurrentFragment == null){
            mAuthTypeFragment = AuthTypeFragment().newInstance(AclinkEnterStatus.OUT.code)
            mCurrentFragment = mAuthTypeFragment
            childFragmentManager.beginTransaction().apply {
                replace(R.id.content, mCurrentFragment!!)
                setMaxLifecycle(mCurrentFragment!!, Lifecycle.State.RESUMED)
                commitAllowingStateLoss()
            }
        }

        // Position 0 shows the auth-type child and position 1 the time-type child; each is created
        // once on first selection and then reused.
        segment_control.setOnSegmentControlClickListener {
            when(it){
                0 -> {
                    if(mAuthTypeFragment == null)
                        mAuthTypeFragment = AuthTypeFragment().newInstance(AclinkEnterStatus.OUT.code)
                    switchContent(mCurrentFragment, mAuthTypeFragment)
                    mCurrentFragment = mAuthTypeFragment
                }
                1 ->{
                    if (mTimeTypeFragment == null)
                        mTimeTypeFragment = TimeTypeFragment().newInstance(AclinkEnterStatus.OUT.code)
                    switchContent(mCurrentFragment, mTimeTypeFragment)
                    mCurrentFragment = mTimeTypeFragment
                }
            }
        }
    }

    /**
     * If either fragment is null, nothing changes; on the first switch the target is added, and
     * afterwards it is shown, so children keep their state while hidden.
     */
    private fun switchContent(from: Fragment?, to: Fragment?) {
        if (to == null || from == null) {
            return
        }

        if (!to.isAdded) {
            // 隐藏当前的fragment，add下一个
            childFragmentManager.beginTransaction().run {
                hide(from).add(R.id.content, to).setMaxLifecycle(to, Lifecycle.State.RESUMED)
                commitAllowingStateLoss()
            }
        } else {
            // 隐藏当前的fragment，显示下一个
            childFragmentManager.beginTransaction().run {
                hide(from).show(to)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Request code 2 matches the startActivityForResult call in initAccessControl; the "ac" extra
     * carries a DoorAccessDTO as JSON.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                2 ->{
                    val door = GsonHelper.fromJson<DoorAccessDTO>(data?.getStringExtra("ac"), DoorAccessDTO::class.java)
                    tv_ac.text = door.name
                    mDoorName = door.name
                    cmd.doorId = door.id
                    // Assigning the edited command back passes the new door filter to the
                    // ViewModel.
                    mViewModel.cmd = cmd
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: ChooseEvent){
        // Position 2 marks events meant for this screen; a null position or any other value is
        // ignored, and the return inside let leaves the whole handler.
        event.position?.let {
            if (it != 2)
                return
            tv_community.text = event.chooseModel?.name
            // Picking a new community resets the door label and mDoorName to "全部" and clears
            // cmd.doorId.
            tv_ac.text = "全部"
            mDoorName = "全部"
            doorId = null
            cmd.doorId = null
            // A missing choice falls back to owner id 0L.
            ownerId = event.chooseModel?.id ?: 0L
            // The chosen model's data must hold the owner type as a Byte, or this cast throws.
            ownerType = event.chooseModel?.data as Byte
            cmd.ownerId = ownerId
            cmd.ownerType = ownerType
            mViewModel.cmd = cmd
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseTimeEvent(event: ChooseTimeEvent){
        event.position?.let {
            if (it != 2)
                return
            // PER_HOUR labels the chosen day and PER_DAY labels the month; any other axis type
            // keeps the old label but still updates cmd.
            when (event.timeAxisType){
                com.taltevo.rest.aclink.TimeAxisType.PER_HOUR.code ->{
                    tv_time.text = format.format(event.time)
                }
                com.taltevo.rest.aclink.TimeAxisType.PER_DAY.code ->{
                    tv_time.text = monthFormat.format(event.time)
                }
            }
            cmd.timeStamp = event.time
            cmd.timeAxisType = event.timeAxisType
            mViewModel.cmd = cmd
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so choices posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun initCommunity(){
        val current = WorkbenchHelper.getCurrent()
        tv_community.text = current?.name ?: ""

        // Finds the list index whose id equals the current community id, comparing against 0L when
        // there is no current community.
        val list = DataRepository.INSTANCE.getAllCommunities(requireContext())
        if (CollectionUtils.isNotEmpty(list)){
            for (i in list.indices){
                if (list[i].id == (WorkbenchHelper.getCurrent()?.id ?: 0L)){
                    select = i
                    break
                }
            }
        }

        tv_community.setOnClickListener(object: MildClickListener(){
            override fun onMildClick(v: View?) {
                if(mCommunityDialog == null){
                    // The dialog is built once with the select value at that moment and then
                    // reused for later clicks.
                    mCommunityDialog = CommunityBottomSheetDialogFragment.newInstance(2, select)
                }
                mCommunityDialog?.show(childFragmentManager, "LeaveDialog")
            }
        })
    }

    private fun initAccessControl(){
        tv_ac.setOnClickListener(object: MildClickListener(){
            override fun onMildClick(v: View?) {
                val intent = Intent(context, AccessControlActivity::class.java)
                // Position 2 and the owner fields let the door picker list doors for the selected
                // community.
                intent.putExtra("position", 2)
                intent.putExtra("ownerId", ownerId)
                intent.putExtra("ownerType", ownerType)
                startActivityForResult(intent, 2)
                // Called right after startActivityForResult so the new activity opens with the
                // bottom-enter animation.
                requireActivity().overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit)
            }
        })
    }

    private fun initTime(){
        tv_time.text = format.format(Date())
        tv_time.setOnClickListener(object: MildClickListener(){
            override fun onMildClick(v: View?) {
                if (mTimeDialog == null)
                    mTimeDialog = TimeBottomSheetDialogFragment.newInstance(2)
                mTimeDialog?.show(childFragmentManager, "leave")
            }
        })
    }

    private fun initUpdateInfo(){
        val result = "以上数据更新于"
        val str = "${result}${dateFormat.format(System.currentTimeMillis())}"
        val ss = SpannableStringBuilder(str)
        // Only the timestamp is coloured: the span starts at result.length, so for a 7-character
        // prefix it covers index 7 to the end.
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), com.taltevo.android.vendor.module.aclink.R.color.primary_color)), result.length, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_update_info.text = ss

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.rule_icon)
        // mutate() gives this drawable its own state, so tinting it does not change other users of
        // rule_icon.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable!!.mutate()), ContextCompat.getColor(requireContext(), R.color.primary_color))
        // setCompoundDrawables draws with the bounds as given, so they are set to the drawable's
        // minimum size first.
        drawable.updateBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        tv_update_info.setCompoundDrawables(null, null, drawable, null)
        tv_update_info.setOnClickListener(object: MildClickListener(){
            override fun onMildClick(v: View?) {
                // Created on first tap and reused afterwards.
                if (mDialog == null){
                    mDialog = RuleBottomSheetDialogFragment()
                }
                mDialog?.show(childFragmentManager, "Dialog")
            }
        })
    }

}
