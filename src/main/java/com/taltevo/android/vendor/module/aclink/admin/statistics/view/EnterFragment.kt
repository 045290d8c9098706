/*
 * Shows entry statistics and lets the user filter them by community, door and time. A single
 * FaceRecStaticCommand (cmd) holds the current filters. It is filled in onCreate before
 * onActivityCreated hands it to the factory of an activity-scoped EnterStatisticsViewModel. Each
 * picker (community dialog, door activity, time dialog) reports back through an EventBus event or
 * an activity result; the handler then changes the same cmd object and assigns it to
 * mViewModel.cmd. A segment control switches between two child fragments under R.id.content, and
 * the total count comes from an observed LiveData.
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
import android.widget.TextView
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
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.EnterStatisticsViewModel
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.EnterStatisticsViewModelFactory
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.sevenheaven.segmentcontrol.SegmentControl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apache.commons.collections4.CollectionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EnterFragment : Fragment() {

    private var mDialog: RuleBottomSheetDialogFragment? = null
    private var mCommunityDialog: CommunityBottomSheetDialogFragment? = null
    private var mTimeDialog: TimeBottomSheetDialogFragment? = null

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    /**
     * Month and day with no leading zeros; used for the first time label and for the per-hour axis
     * label.
     */
    private val format = SimpleDateFormat("M月d日", Locale.CHINA)
    /**
     * Month only; used as the time label when the axis type is per-day.
     */
    private val monthFormat = SimpleDateFormat("M月", Locale.CHINA)

    /**
     * The child fragment now shown in R.id.content; it is null until the first onViewCreated.
     */
    private var mCurrentFragment: Fragment? = null

    private var mAuthTypeFragment: AuthTypeFragment? = null
    private var mTimeTypeFragment: TimeTypeFragment? = null

    /**
     * Index of the current community in the repository list, passed to the community dialog; it
     * stays 0 if no id matches.
     */
    private var select = 0

    /**
     * Assigned in onActivityCreated; the result and event handlers run later, so it is set by the
     * time they read it.
     */
    lateinit var mViewModel: EnterStatisticsViewModel

    private var ownerId: Long = WorkbenchHelper.getOrgId()
    private var ownerType: Byte = AclinkValueOwnerType.COMMUNITY.code

    private var timeAxisType: Byte = TimeAxisType.PER_HOUR.code

    /**
     * The one mutable filter object; handlers change its fields in place and then assign it again
     * to the view model.
     */
    val cmd = FaceRecStaticCommand()

    private var doorId: Long? = null

    /**
     * Door label passed to the entry record screen; a community change resets it to the "all"
     * label.
     */
    private var mDoorName: String = "全部"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doorId?.let {
            cmd.doorId = it
        }
        // cmd must be filled here because onActivityCreated, which runs later, passes it to the
        // view model factory.
        cmd.ownerId = ownerId
        cmd.ownerType = ownerType
        // The first query uses the current moment with an hourly axis, which fits the day label
        // set in initTime.
        cmd.timeStamp = System.currentTimeMillis()
        cmd.timeAxisType = timeAxisType
    }

    private fun initCommunity() {
        requireView().findViewById<TextView>(R.id.tv_community).text = WorkbenchHelper.getCurrent()?.name ?: ""

        val communities = DataRepository.INSTANCE.getAllCommunities(requireContext())
        if (CollectionUtils.isNotEmpty(communities)) {
            for (i in communities.indices) {
                val item = communities[i]
                // `?:` binds tighter than `==`, so with no current community each id is compared
                // against 0L.
                if (item.id == WorkbenchHelper.getCurrent()?.id ?: 0L) {
                    select = i
                    break
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_community).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // The dialog is built once and reused; position 1 is the key onChooseEvent checks
                // to handle its result.
                if (mCommunityDialog == null) {
                    mCommunityDialog = CommunityBottomSheetDialogFragment.newInstance(1, select)
                }
                mCommunityDialog?.show(childFragmentManager, "EnterDialog")
            }
        })
    }

    private fun initAccessControl() {
        requireView().findViewById<TextView>(R.id.tv_ac).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {

                val intent = Intent(context, AccessControlActivity::class.java)
                intent.putExtra("ownerId", ownerId)
                intent.putExtra("ownerType", ownerType)
                // Request code 1 is the value onActivityResult checks to read the chosen door.
                startActivityForResult(intent, 1)
                // Called right after startActivityForResult so the door screen slides in from the
                // bottom.
                activity!!.overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit)
            }
        })
    }

    private fun initTime() {
        requireView().findViewById<TextView>(R.id.tv_time).text = format.format(Date())
        requireView().findViewById<TextView>(R.id.tv_time).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                if (mTimeDialog == null) {
                    // Position 1 marks this fragment as the source, matching the branch in
                    // onChooseTimeEvent.
                    mTimeDialog = TimeBottomSheetDialogFragment.newInstance(1)
                }
                mTimeDialog?.show(childFragmentManager, "enter")
            }
        })
    }

    private fun initUpdateInfo() {
        val builder = SpannableStringBuilder("以上数据更新于" + dateFormat.format(System.currentTimeMillis()))
        // The span starts after the 7-character prefix and runs to the end, so only the
        // 16-character timestamp is coloured, covering indices 7 to 23.
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.primary_color)), "以上数据更新于".length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.tv_update_info).text = builder

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.rule_icon)!!
        val color = ContextCompat.getColor(requireContext(), R.color.primary_color)
        // mutate() gives this drawable its own state, so the tint does not recolour other uses of
        // the icon.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), color)
        // setCompoundDrawables draws nothing unless bounds are set, so bounds are set to the
        // drawable's minimum size.
        drawable.updateBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        requireView().findViewById<TextView>(R.id.tv_update_info).setCompoundDrawables(null, null, drawable, null)


        requireView().findViewById<TextView>(R.id.tv_update_info).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                if (mDialog == null) {
                    mDialog = RuleBottomSheetDialogFragment()
                }
                mDialog?.show(childFragmentManager, "Dialog")

            }
        })
    }

    /**
     * Does nothing if either side is null. The first time, the target is added; after that it is
     * only shown again. The old fragment is hidden, not removed, so its state survives a switch.
     */
    private fun switchContent(from: Fragment?, to: Fragment?) {
        if (to == null || from == null) {
            return
        }
        if (!to.isAdded) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets this run after state is saved, but the change may then
            // be lost on restore.
            fragmentTransaction.hide(from).add(R.id.content, to).commitAllowingStateLoss()
        } else {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.hide(from).show(to).commitAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_enter, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The owner is the activity, so other fragments of that activity get the same instance;
        // the factory, and so this cmd, is used only if no instance exists yet.
        mViewModel = ViewModelProviders.of(requireActivity(), EnterStatisticsViewModelFactory(cmd)).get(EnterStatisticsViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The chosen door arrives as JSON in the "ac" extra; its id becomes the door
                // filter and its name becomes the label.
                val doorAccessDTO = GsonHelper.fromJson(data?.getStringExtra("ac"), DoorAccessDTO::class.java)
                requireView().findViewById<TextView>(R.id.tv_ac).text = doorAccessDTO.name
                mDoorName = doorAccessDTO.name
                cmd.doorId = doorAccessDTO.id
                mViewModel.cmd = cmd
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommunity()
        initAccessControl()
        initTime()
        initUpdateInfo()
        requireView().findViewById<TextView>(R.id.tv_open_door_record).text = "查看对应进入记录"
        requireView().findViewById<TextView>(R.id.tv_open_door_record).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // Opens the record list for the IN status, with the current filters serialized as
                // JSON and the door label.
                EnterRecordActivity.actionActivity(requireContext(), AclinkEnterStatus.IN.code, GsonHelper.toJson(cmd), mDoorName)
            }
        })

        // Runs only when no child is tracked yet, so a recreated view does not replace the child
        // already chosen.
        if (mCurrentFragment == null) {
            mAuthTypeFragment = AuthTypeFragment().newInstance(AclinkEnterStatus.IN.code)
            mCurrentFragment = mAuthTypeFragment
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.content, mCurrentFragment!!)
            // Caps the first child at RESUMED, so it can reach the resumed state.
            fragmentTransaction.setMaxLifecycle(mCurrentFragment!!, Lifecycle.State.RESUMED)
            fragmentTransaction.commitAllowingStateLoss()
        }


        requireView().findViewById<SegmentControl>(R.id.segment_control).setOnSegmentControlClickListener(object : SegmentControl.OnSegmentControlClickListener {
            override fun onSegmentControlClick(index: Int) {
                // Segment 0 shows the auth-type breakdown and segment 1 the time-type breakdown;
                // each child is created once, when first chosen.
                when (index) {
                    0 -> {
                        if (mAuthTypeFragment == null) {
                            mAuthTypeFragment = AuthTypeFragment().newInstance(AclinkEnterStatus.IN.code)
                        }
                        switchContent(mCurrentFragment, mAuthTypeFragment)
                        // Updated after the switch so the next switch hides the child now visible;
                        // choosing the same segment again hides and then shows that child.
                        mCurrentFragment = mAuthTypeFragment
                    }
                    1 -> {
                        if (mTimeTypeFragment == null) {
                            mTimeTypeFragment = TimeTypeFragment().newInstance(AclinkEnterStatus.IN.code)
                        }
                        switchContent(mCurrentFragment, mTimeTypeFragment)
                        mCurrentFragment = mTimeTypeFragment
                    }
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getEnterTotal().observe(this, Observer {
            // Writes each emitted total into the count view.
            requireView().findViewById<TextView>(R.id.tv_open_door_total_count).text = it.toString()
        })
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so choice events reach this fragment only
        // while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: ChooseEvent) {
        // Only position 1, the value this fragment gives its community dialog, is handled; other
        // positions are ignored.
        when (event.position) {
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_community).text = event.chooseModel?.name
                // Switching community resets the door label to "全部" and clears the door filter.
                requireView().findViewById<TextView>(R.id.tv_ac).text = "全部"
                mDoorName = "全部"
                cmd.doorId = null
                // A choice with no model gives owner id 0.
                ownerId = event.chooseModel?.id ?: 0
                // The owner type comes from the model's data; the cast throws if data is null or
                // not a Byte.
                ownerType = event.chooseModel?.data as Byte
                cmd.ownerId = ownerId
                cmd.ownerType = ownerType
                mViewModel.cmd = cmd
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseTimeEvent(event: ChooseTimeEvent) {
        when (event.position) {
            1 -> {
                // Per-hour shows a day label and per-day a month label; any other axis type leaves
                // the label as it is but still updates cmd.
                if (event.timeAxisType == TimeAxisType.PER_HOUR.code) {
                    requireView().findViewById<TextView>(R.id.tv_time).text = format.format(event.time)
                } else if (event.timeAxisType == TimeAxisType.PER_DAY.code) {
                    requireView().findViewById<TextView>(R.id.tv_time).text = monthFormat.format(event.time)
                }
                cmd.timeStamp = event.time
                cmd.timeAxisType = event.timeAxisType
                mViewModel.cmd = cmd
            }
        }
    }
}
