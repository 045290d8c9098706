/*
 * Shows a paged list of access-control exception warnings grouped by date, with drop-down filters
 * for warning type, camera and time period. onCreate reads the app id and fills the type and
 * period option lists. onActivityCreated builds the request handler and starts a privilege check.
 * A passing check reveals the settings menu, loads the camera list and requests the first page.
 * Each response is flattened into header and entry rows in the shared items list. Scrolling to the
 * bottom asks for the next page with the stored anchor, while any filter change clears the list
 * and anchor and queries again.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.taltevo.aclink.rest.aclink.AclinkCameraDTO
import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO
import com.taltevo.aclink.rest.aclink.AclinkExceptionGroupByDateDTO
import com.taltevo.aclink.rest.aclink.AclinkExceptionType
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse
import com.taltevo.aclink.rest.aclink.CommunityMonitorPrivilegeType
import com.taltevo.aclink.rest.aclink.ListExceptionWarningResponse
import com.taltevo.aclink.rest.aclink.ListExceptionWarningRestResponse
import com.taltevo.rest.aclink.ListLocalCamerasRestResponse
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType
import com.taltevo.aclink.rest.aclink.monitor.PeriodType
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.contacts.widget.module.TimeSlotSectionList
import com.taltevo.android.contacts.widget.module.TypeSectionList
import com.taltevo.android.contacts.widget.view.SectionSelectView
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.LoadingFooter
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.ExceptionWarningAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.util.TimeSlotUtil
import com.taltevo.android.vendor.module.aclink.admin.monitor.util.TypeUtil
import com.taltevo.android.vendor.module.aclink.widget.filter.FilterPopupWindow
import com.android.volley.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase

import java.sql.Timestamp
import java.util.Date

import org.apache.commons.collections4.CollectionUtils

class ExceptionWarningFragment : BaseFragment(), AbsListView.OnScrollListener,UiProgress.Callback {

    /**
     * Read by onPrepareOptionsMenu to show or hide the settings item; only set to true when the
     * privilege check response is true.
     */
    private var menuVisible = false
    /**
     * Taken from the "appId" argument in onCreate and sent with every privilege check; stays 0
     * when there are no arguments.
     */
    private var mAppId: Long = 0L
    /**
     * Assigned in onActivityCreated; its callbacks route every request result back into
     * onRequestComplete, onRequestError and onRequestStateChanged, so nothing may call it before
     * then.
     */
    internal lateinit var mHandler: MonitorHandler
    /**
     * Attached in onViewCreated; switches the screen between loading, empty, error, network and
     * content states.
     */
    lateinit var mProgress:UiProgress
    /**
     * Type option labels in the order ALL, STRANGER, CROWD, filled in onCreate; the label picked
     * in the popup is mapped back to a code with ExceptionType.fromDescription.
     */
    private val mTypeDTOs:MutableList<String> = ArrayList()
    /**
     * Filled from the camera list response; the positions returned by the camera popup are indexes
     * into this list.
     */
    private val mCameraDTOs:MutableList<AclinkCameraDTO> = ArrayList()
    /**
     * Period option labels in the order RECENT_7_DAYS, RECENT_30_DAYS, BEFORE_30_DAYS, mapped back
     * with PeriodType.fromDescription.
     */
    private val mTimeSlotDTOs = ArrayList<String>()
    private lateinit var mTimeSlotSectionSelectView:SectionSelectView<TimeSlotSectionList>
    /**
     * Flat row list handed to the adapter in onViewCreated; rows of type 0 are date headers and
     * rows of type 1 carry one warning DTO. Every change is followed by notifyDataSetChanged.
     */
    private val items = ArrayList<WarningItem>()

    /**
     * Null asks for the first page. After a response it holds nextPageAnchor, and null then means
     * no further pages.
     */
    internal var mPageAnchor:Long? = null
    private var loadingFooter: LoadingFooter? = null
    private lateinit var mAdapter: ExceptionWarningAdapter
    /**
     * True only while the finger drags the list, so onScroll callbacks caused by layout or data
     * changes never start a page load.
     */
    private var isUserOperation = false

    //记录搜索条件
    private val mCameraIds = ArrayList<Long>()
    /**
     * Filter values sent with every list request. They start as "all types" and "last 7 days" and
     * are replaced through the popups' refresh listeners.
     */
    private var mType: Byte? = ExceptionType.ALL.code
    private var mPeriodType: Byte? = PeriodType.RECENT_7_DAYS.code
    //类型
    private var mTypePopupWindow: PopupWindow? = null
    private lateinit var mTypeSectionSelectView: SectionSelectView<TypeSectionList>
    //设备
    internal var mCameraPopupWindow: FilterPopupWindow? = null
    private var mTimeSlotPopupWindow: PopupWindow? = null


    companion object {

        /**
         * Wraps the given bundle as arguments; a bundle with a Long "appId" sets the app id read
         * in onCreate.
         */
        fun newInstance(bundle: Bundle?): ExceptionWarningFragment {
            val fragment = ExceptionWarningFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Builds a fixed sample response holding one group dated today, with two entries that use the
     * current time as their create time.
     */
    private fun getTest(): ListExceptionWarningResponse {
        val response = ListExceptionWarningResponse()
        response.nextPageAnchor = null
        val dates = ArrayList<AclinkExceptionGroupByDateDTO>()

        val dto1 = AclinkExceptionGroupByDateDTO()
        dto1.date = DateUtils.changeDate2String3(Date())
        val dtos1 = ArrayList<AclinkExceptionDTO>()
        val dto11 = AclinkExceptionDTO()
        dto11.cameraId = 490L
        dto11.cameraName = "样例出"
        dto11.ownerName = "样例企业"
        dto11.exceptionType = AclinkExceptionType.STRANGER.code
        dto11.createTime = Timestamp(Date().time)
        dto11.imgUrl = "https://content-std.example:443/image/aW1hZ2UvTVRveU5qWTBNMkZpTUdOaE0yRTJObUkwTlRNMVlqRm1NemxqTlRoaVpHUXlNQQ?token=YOUR_TOKEN"
        dtos1.add(dto11)


        val dto12 = AclinkExceptionDTO()
        dto12.cameraId = 489L
        dto12.cameraName = "样例进"
        dto12.ownerName = "样例企业"
        dto12.exceptionType = AclinkExceptionType.CROWD.code
        dto12.createTime = Timestamp(Date().time)
        dto12.imgUrl = "https://content-std.example:443/image/aW1hZ2UvTVRveVpUZzVPVEJpT0RWa05EbGlaREZqTW1Jd1pUYzNOV1ppWldGalpHWXpaUQ?token=YOUR_TOKEN"
        dtos1.add(dto12)

        dto1.dtos = dtos1
        dates.add(dto1)

        response.dates = dates
        return response
    }


    /**
     * Left empty, so the empty state offers no retry action.
     */
    override fun todoAfterEmpty() {

    }

    /**
     * Both retry paths rerun the privilege check, and a passing check reloads the cameras and the
     * first page.
     */
    override fun todoAfterError() {
        mHandler.checkMonitorPrivilege(mAppId, "exception")
    }

    override fun todoAfterNetworkBlocked() {
        mHandler.checkMonitorPrivilege(mAppId, "exception")
    }


    /**
     * One listener serves the three filter containers wired in onViewCreated and chooses the popup
     * by view id.
     */
    private val mMildClickListener: MildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View) {
            when (v.id) {
                R.id.type_filter_container->{
                    showTypeFilter()
                }
                R.id.camera_filter_container->{
                    showCameraFilter()
                }
                R.id.time_slot_filter_container->{
                    showTimeSlotFilter()
                }

            }
        }
    }

    //设备过滤选择
    private fun showCameraFilter() {
        // The camera popup is built once, on first use, and reused afterward, so earlier
        // selections stay in it between openings.
        if (mCameraPopupWindow == null) {
            mCameraPopupWindow = FilterPopupWindow(activity,mCameraDTOs)
            mCameraPopupWindow!!.setOnResetButtonClickListener(ExceptionWarningFragmentShowCameraFilterClosure)
            mCameraPopupWindow!!.setOnConfirmButtonClickListener(object :FilterPopupWindow.OnConfirmButtonClickListener{
                // Each position indexes mCameraDTOs, for example positions [0, 2] give the ids of
                // the first and third cameras. Items and anchor are cleared so the query starts
                // again from the first page.
                override fun onConfirmButtonClick(positions: MutableList<Int?>) {
                    mCameraIds .clear()
                    positions.forEach{
                        mCameraIds.add(mCameraDTOs[it!!].id)
                    }
                    //清除view
                    items.clear()
                    mPageAnchor = null
                    mHandler.listExceptionWarning(mCameraIds, mType , mPeriodType, mPageAnchor)
                    mCameraPopupWindow!!.dismiss()
                }
            })
            // Any dismissal, including a tap outside or the confirm button, returns the camera
            // label to its collapsed look.
            mCameraPopupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener{
                override fun onDismiss() {
                    cameraCollapse()
                }
            })
        }

        // Expands only when not already showing, so a second tap on the container does not reopen
        // the popup.
        if (!mCameraPopupWindow!!.isShowing) {
            cameraExpand()
        }
    }


    //时间段过滤选择
    private fun showTimeSlotFilter() {

        // Unlike the camera popup, the time-period selector and its PopupWindow are built anew
        // each time the container is tapped.
        mTimeSlotSectionSelectView = SectionSelectView(activity)
        mTimeSlotSectionSelectView.setRefreshSectionListener(mTimeSlotRefreshSectionListener)

        val contentView = FrameLayout(requireContext())
        contentView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentView.addView(mTimeSlotSectionSelectView.getRecyclerView())
        //动态的去计算一下高度
        val location = IntArray(2)
        requireView().findViewById<View>(R.id.divider).getLocationOnScreen(location)
        // Fills the screen below the divider. For a 1920 px display with the divider top at 300 px
        // and a height of 2 px, the popup gets 1920 - 300 - 2 = 1618 px.
        val height = DensityUtils.displayHeight(context) - location[1] - requireView().findViewById<View>(R.id.divider).height
        mTimeSlotSectionSelectView.setHeight(height)
        mTimeSlotSectionSelectView.setIsWrapContent(true)
        // The last argument makes the window focusable, so outside touches reach it and dismiss it
        // together with isOutsideTouchable.
        mTimeSlotPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true)
        //设置PopupWindow属性
        mTimeSlotPopupWindow!!.isTouchable = true
        mTimeSlotPopupWindow!!.isOutsideTouchable = true
        mTimeSlotPopupWindow!!.animationStyle = R.style.Animation_Dialog
        mTimeSlotPopupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        mTimeSlotPopupWindow!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.sdk_color_black_opaque_more)))
        mTimeSlotPopupWindow!!.setOnDismissListener(object :PopupWindow.OnDismissListener{
            override fun onDismiss() {
                timeSlotCollapse()
            }
        })
        contentView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_black_opaque_more))
        // A tap on the dimmed area around the list collapses the selector.
        contentView.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {


                timeSlotCollapse()
            }
        })

        if (mTimeSlotSectionSelectView.isExpand()) {
            timeSlotCollapse()
        } else {
            // The list is rebuilt with position 0 marked as selected, so the "last 7 days" option
            // is highlighted whatever was chosen earlier.
            mTimeSlotSectionSelectView.clear()
            //默认创建一个时间段
            val sectionList = TimeSlotUtil.createSectionListRank(activity)

            sectionList.dtoList = mTimeSlotDTOs
            sectionList.currentSelectedPosition = 0
            mTimeSlotSectionSelectView.addSectionList(sectionList)
            timeSlotExpand()
        }


    }

    /**
     * Chosen when a period row is picked. The popup is closed, the label is updated and the text
     * is mapped to a PeriodType code.
     */
    private val mTimeSlotRefreshSectionListener = object : SectionSelectView.RefreshSectionListener<String> {

        override fun refresh(text: String?, value: String?) {
            timeSlotCollapse()
            requireView().findViewById<TextView>(R.id.tv_time_slot).text = text
            // mPeriodType is assigned before the null check, so a label that does not map leaves
            // it null for later list requests while no request is sent now.
            mPeriodType = PeriodType.fromDescription(text)
            if (mPeriodType == null) {
                return
            }
            //清除view
            items.clear()
            mPageAnchor = null
            mHandler.listExceptionWarning(mCameraIds, mType , mPeriodType, mPageAnchor)

        }
    }

    /**
     * Same flow as the period listener, but it sets mType through ExceptionType.fromDescription
     * and updates the type label.
     */
    private val mTypeRefreshSectionListener = object : SectionSelectView.RefreshSectionListener<String> {

        override fun refresh(text: String?, value: String?) {
            typeCollapse()
            requireView().findViewById<TextView>(R.id.tv_type).text = text
            mType = ExceptionType.fromDescription(text)
            if (mType == null) {
                return
            }
            //清除view
            items.clear()
            mPageAnchor = null
            mHandler.listExceptionWarning(mCameraIds, mType , mPeriodType, mPageAnchor)

        }
    }

    //类型过滤选择
    private  fun showTypeFilter() {

        // Built anew on each tap, like the period selector, and sized with the same divider-based
        // height.
        mTypeSectionSelectView = SectionSelectView(activity)
        mTypeSectionSelectView.setRefreshSectionListener(mTypeRefreshSectionListener)

        val contentView = FrameLayout(requireContext())
        contentView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        contentView.addView(mTypeSectionSelectView.getRecyclerView())

        //动态的去计算一下高度
        val location = IntArray(2)
        requireView().findViewById<View>(R.id.divider).getLocationOnScreen(location)
        val height = DensityUtils.displayHeight(context) - location[1] - requireView().findViewById<View>(R.id.divider).height
        mTypeSectionSelectView.setHeight(height)
        mTypeSectionSelectView.setIsWrapContent(true)
        mTypePopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true)
        //设置PopupWindow属性
        mTypePopupWindow!!.isTouchable = true
        mTypePopupWindow!!.isOutsideTouchable = true
        mTypePopupWindow!!.animationStyle = R.style.Animation_Dialog
        mTypePopupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        mTypePopupWindow!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.sdk_color_black_opaque_more)))
        mTypePopupWindow!!.setOnDismissListener(object :PopupWindow.OnDismissListener{
            override fun onDismiss() {
                typeCollapse()
            }
        })
        contentView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_black_opaque_more))
        contentView.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {


                typeCollapse()
            }
        })

        if (mTypeSectionSelectView.isExpand) {
            typeCollapse()
        } else {
            mTypeSectionSelectView.clear()
            // The selector shows mTypeDTOs with position 0 ("all") marked as selected.
            val sectionList = TypeUtil.createSectionListRank(activity)

            sectionList.dtoList = mTypeDTOs
            sectionList.currentSelectedPosition = 0
            mTypeSectionSelectView.addSectionList(sectionList)
            typeExpand()
        }
    }

    /**
     * dismiss fires the popup's dismiss listener, which calls this method again. The second
     * dismiss finds the window already closed and does nothing, so the calls stop there.
     */
    private fun timeSlotCollapse(){
        mTimeSlotSectionSelectView.collapse()
        // The arrow is reset to the grey fold icon and the text to the neutral colour.
        mTimeSlotPopupWindow?.dismiss()
        val dr = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_fold_grey)
        requireView().findViewById<TextView>(R.id.tv_time_slot).setCompoundDrawablesWithIntrinsicBounds(null, null,dr , null)
        requireView().findViewById<TextView>(R.id.tv_time_slot).setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_008))

    }
    private fun timeSlotExpand(){
        mTimeSlotSectionSelectView.expand()
        mTimeSlotPopupWindow?.showAsDropDown(requireView().findViewById<View>(R.id.divider))
        val dr = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_unfold_grey)!!
        // mutate gives this drawable its own state, so the theme tint does not change the shared
        // ic_unfold_grey used elsewhere.
        dr.mutate()
        val dr_ = TintUtils.tintDrawable(dr, ContextCompat.getColor(requireContext(), R.color.sdk_color_theme))
        requireView().findViewById<TextView>(R.id.tv_time_slot).setCompoundDrawablesWithIntrinsicBounds(null, null,dr_ , null)
        requireView().findViewById<TextView>(R.id.tv_time_slot).setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_theme))
    }

    /**
     * Mirrors timeSlotCollapse for the type label; the dismiss listener re-enters it in the same
     * way.
     */
    private fun typeCollapse(){
        mTypeSectionSelectView.collapse()
        mTypePopupWindow?.dismiss()
        val dr = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_fold_grey)
        requireView().findViewById<TextView>(R.id.tv_type).setCompoundDrawablesWithIntrinsicBounds(null, null,dr , null)
        requireView().findViewById<TextView>(R.id.tv_type).setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_008))

    }
    private fun typeExpand(){
        mTypeSectionSelectView.expand()
        mTypePopupWindow?.showAsDropDown(requireView().findViewById<View>(R.id.divider))

        val dr = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_unfold_grey)!!
        dr.mutate()
        val dr_ = TintUtils.tintDrawable(dr, ContextCompat.getColor(requireContext(), R.color.sdk_color_theme))
        requireView().findViewById<TextView>(R.id.tv_type).setCompoundDrawablesWithIntrinsicBounds(null, null,dr_, null)
        requireView().findViewById<TextView>(R.id.tv_type).setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_theme))
    }

    /**
     * Has no selector view to collapse, because FilterPopupWindow holds its own list.
     */
    private fun cameraCollapse(){
        mCameraPopupWindow?.dismiss()
        val dr = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_fold_grey)
        requireView().findViewById<TextView>(R.id.tv_camera).setCompoundDrawablesWithIntrinsicBounds(null, null,dr , null)
        requireView().findViewById<TextView>(R.id.tv_camera).setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_008))

    }
    /**
     * Height is recomputed on every opening from the divider's current screen position, with the
     * same formula as the other two popups.
     */
    private fun cameraExpand(){

        val location = IntArray(2)
        requireView().findViewById<View>(R.id.divider).getLocationOnScreen(location)
        val height = DensityUtils.displayHeight(context) - location[1] - requireView().findViewById<View>(R.id.divider).height
        mCameraPopupWindow!!.height = height
        mCameraPopupWindow!!.showAsDropDown(requireView().findViewById<View>(R.id.divider))
        val dr = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_unfold_grey)!!
        dr.mutate()
        val dr_ = TintUtils.tintDrawable(dr, ContextCompat.getColor(requireContext(), R.color.sdk_color_theme))
        requireView().findViewById<TextView>(R.id.tv_camera).setCompoundDrawablesWithIntrinsicBounds(null, null,dr_, null)
        requireView().findViewById<TextView>(R.id.tv_camera).setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_theme))
    }

    /**
     * Dispatches on request.id, and each branch casts result to the response type that id
     * produces. A null result cannot be cast there.
     */
    private fun onRequestComplete(request: RestRequestBase, result: RestResponseBase?) {
        when (request.id) {
            // 权限检查
            4 -> {
                val monitorResponse = result as CheckMonitorPrivilegeRestResponse
                val resultCheck= monitorResponse.response
                // On success the camera list and the first page are requested one after the other
                // without waiting. On refusal the filters are hidden and a no-permission page is
                // shown.
                if (resultCheck) {
                    menuVisible = true
                    requireActivity().invalidateOptionsMenu()
                    mHandler.listLocalCameras()
                    mHandler.listExceptionWarning(mCameraIds, mType , mPeriodType, mPageAnchor)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.filter_container).visibility = View.GONE
                    mProgress.error(R.drawable.uikit_blankpage_only_inside_icon, "抱歉，您没有足够的权限", "")
                }
            }
            // 本地摄像头列表
            3->{
                // Cameras from each response are appended to mCameraDTOs; a null response or an
                // empty list adds nothing.
                val listLocalCamerasResponse= (result as ListLocalCamerasRestResponse).response
                if(listLocalCamerasResponse !=null ){
                    if(CollectionUtils.isNotEmpty(listLocalCamerasResponse.aclinkCameras)) {
                        mCameraDTOs.addAll(listLocalCamerasResponse.aclinkCameras!!)
                    }
                }
            }
            // 异常提醒列表
            1->{
                //清除view
                if (mPageAnchor == null) items.clear()
                // A first-page response clears items first, while a load-more response from
                // onScroll appends its rows to those already shown.
                val exceptionWarningResponse= (result as ListExceptionWarningRestResponse).response
                // Row type is always 1 for warning entries and 0 for date headers. For example,
                // one date with two warnings adds a header row and then two entry rows.
                var type: Int
                if(exceptionWarningResponse !=null  ){
                    if(CollectionUtils.isNotEmpty(exceptionWarningResponse.dates)) {

                        exceptionWarningResponse.dates.forEach {
                            val item = WarningItem()
                            item.type = 0
                            item.text = it.date
                            items.add(item)
                            it.dtos.forEach { dto ->
                                type = 1
                                run {

                                    val item = WarningItem()
                                    item.type = type
                                    item.dto = dto
                                    items.add(item)
                                }
                            }
                        }


                        //分页
                        mPageAnchor = exceptionWarningResponse.nextPageAnchor
                        // The footer state is what onScroll checks: TheEnd stops further page
                        // loads and Idle allows the next one.
                        if(mPageAnchor==null){
                            //没有数据 显示TheEnd
                            loadingFooter!!.state = LoadingFooter.State.TheEnd
                        }else{
                            loadingFooter!!.state = LoadingFooter.State.Idle
                        }
                        mAdapter.notifyDataSetChanged()
                        // Emptiness is judged by the adapter count after the notify, so a filter
                        // that returns no rows shows the "no warnings" state.
                        if(mAdapter.count==0){
                            mProgress.loadingSuccessButEmpty("暂无异常提醒")
                        }else{
                            mProgress.loadingSuccess()
                        }
                    }else{
                        // When the response has no date groups, mPageAnchor and the footer state
                        // keep their previous values.
                        mAdapter.notifyDataSetChanged()
                        mProgress.loadingSuccessButEmpty("暂无异常提醒")
                    }
                }else{
                    mAdapter.notifyDataSetChanged()
                    mProgress.loadingSuccessButEmpty("暂无异常提醒")
                }
                // The filter row becomes visible after every list response, including the empty
                // ones.
                requireView().findViewById<LinearLayout>(R.id.filter_container).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns true for ids 4, 3 and 1 once the error is shown or ignored, and false for any other
     * id.
     */
    private fun onRequestError(request: RestRequestBase, errorCode: Int, errorDescription: String): Boolean {
        return when(request.id){
            4 ->{
                requireView().findViewById<LinearLayout>(R.id.filter_container).visibility = View.GONE

                // For this code the server's own description appears on the blank page; any other
                // code gets the generic API error view.
                if(errorCode==100055){
                    //100055   无权限
                    mProgress.error(R.drawable.uikit_blankpage_only_inside_icon,errorDescription,"")
                }else{
                    mProgress.apiError()
                }
                true
            }
            // A failed camera request is ignored, so the camera popup simply has no entries.
            3 ->true
            1 ->{
                mProgress.apiError()
                true
            }
            else -> false
        }
    }

    /**
     * Only the list (1) and privilege (4) requests drive the loading view; the camera request runs
     * without one.
     */
    private fun onRequestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
        when (state) {
            RestRequestBase.RestState.RUNNING -> {
                if (request.id == 1  || request.id == 4 ) {
                    mProgress.loading()
                }
            }
            // On QUIT the network view depends on connectivity: networkNo when there is no
            // connection, networkblocked otherwise.
            RestRequestBase.RestState.QUIT -> {
                if (request.id == 4 ) {
                    requireView().findViewById<LinearLayout>(R.id.filter_container).visibility = View.GONE
                }
                if (request.id == 1  || request.id == 4 ) {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mProgress.networkNo()
                    } else {
                        mProgress.networkblocked()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * This runs after onViewCreated, so mProgress, loadingFooter and mAdapter already exist when
     * the handler's callbacks touch the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mHandler = object : MonitorHandler(activity) {
            override fun call(request: Request<*>?) {
                executeRequest(request)
            }

            // cancel, requestForResult and the progress hooks are left empty; loading feedback
            // comes from onStateChanged through mProgress.
            override fun cancel(request: Request<*>?) {
            }

            override fun requestForResult(onRequestForResultListener: RequestHandler.OnRequestForResultListener, intent: Intent, requestCode: Int) {
            }

            override fun progressShow() {
            }

            override fun progressHide() {
            }

            override fun onComplete(request: RestRequestBase, response: RestResponseBase) {
                onRequestComplete(request, response)
            }

            override fun onError(request: RestRequestBase, errorCode: Int, errorDescription: String): Boolean {
                return onRequestError(request, errorCode, errorDescription)
            }

            override fun onStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                onRequestStateChanged(request, state)
            }
        }
        // The first request of the screen; everything else is chained from its result in
        // onRequestComplete.
        mHandler.checkMonitorPrivilege(mAppId, CommunityMonitorPrivilegeType.EXCEPTION.code)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to run for this fragment.
        setHasOptionsMenu(true)


        // Bundle.getLong returns 0 when the key is missing, so an argument bundle without "appId"
        // also gives 0.
        mAppId = if (arguments != null){
            requireArguments().getLong("appId")
        }else 0L
        // The order here is the order shown in the popups, where position 0 is the default.
        mTypeDTOs.add(ExceptionType.ALL.description)
        mTypeDTOs.add(ExceptionType.STRANGER.description)
        mTypeDTOs.add(ExceptionType.CROWD.description)
        mTimeSlotDTOs.add(PeriodType.RECENT_7_DAYS.description)
        mTimeSlotDTOs.add(PeriodType.RECENT_30_DAYS.description)
        mTimeSlotDTOs.add(PeriodType.BEFORE_30_DAYS.description)


    }


    /**
     * The settings item is inflated here but stays hidden until invalidateOptionsMenu runs after a
     * passing privilege check.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_setting, menu)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.aclink_monitor_exception_reminder_fragment, container, false)
    }

    /**
     * Any open popup is closed and dropped so none stays attached to the window after the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mTypePopupWindow != null) {
            if (mTypePopupWindow!!.isShowing) {
                mTypePopupWindow!!.dismiss()
            }
            mTypePopupWindow = null
        }
        if (mCameraPopupWindow != null) {
            if (mCameraPopupWindow!!.isShowing) {
                mCameraPopupWindow!!.dismiss()
            }
            mCameraPopupWindow = null
        }
        if (mTimeSlotPopupWindow != null) {
            if (mTimeSlotPopupWindow!!.isShowing) {
                mTimeSlotPopupWindow!!.dismiss()
            }
            mTimeSlotPopupWindow = null
        }
    }


    /**
     * Only the settings item is handled here; other items go to the base class.
     */
    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_settings) {
            SettingActivity.actionActivity(requireContext())
            return true
        }

        return super.onOptionsItemMildSelected(item)
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_settings).isVisible = menuVisible
    }

    /**
     * Loads the next page when a user-driven scroll reaches the bottom, the footer is neither
     * loading nor at the end, and the list holds real rows.
     */
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // 1.是不是用户手动操作
        if (!isUserOperation) {
            return
        }

//        2.判断是否已经在加载中或者已经到底，不用处理
        if (loadingFooter!!.state === LoadingFooter.State.Loading || loadingFooter!!.state === LoadingFooter.State.TheEnd) {
            return
        }

//        3.判断滑到底部
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                && totalItemCount != requireView().findViewById<PinnedSectionListView>(R.id.list).headerViewsCount + requireView().findViewById<PinnedSectionListView>(R.id.list).footerViewsCount
                && mAdapter.count > 0) {
            run {
                // The last stored mPageAnchor is passed to fetch the next page, whose rows are
                // appended to the list.
                mHandler.listExceptionWarning(mCameraIds, mType , mPeriodType, mPageAnchor)

            }
        }
    }

    /**
     * Only IDLE and TOUCH_SCROLL change the flag, so a fling started by a drag keeps user
     * operation on until the list stops.
     */
    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        when (scrollState) {
//            滑动停止
            AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> {
                isUserOperation = false
            }
//            手指拖动
            AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL -> {
                isUserOperation = true
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UiProgress swaps between root_container and the list to show its state views, and starts
        // in loading until the privilege check reports.
        mProgress = UiProgress(context, this).attach(view.findViewById<ViewGroup>(R.id.root_container), requireView().findViewById<PinnedSectionListView>(R.id.list))
        mProgress.loading()
        requireView().findViewById<PinnedSectionListView>(R.id.list).setShadowVisible(false)
        loadingFooter = LoadingFooter(context)
        //设置Footer
        requireView().findViewById<PinnedSectionListView>(R.id.list).addFooterView(loadingFooter!!.view, null, false)

        //监听滑动
        requireView().findViewById<PinnedSectionListView>(R.id.list).setOnScrollListener(this)



        mAdapter = ExceptionWarningAdapter(items)
        requireView().findViewById<PinnedSectionListView>(R.id.list).adapter = mAdapter
        requireView().findViewById<PinnedSectionListView>(R.id.list).setOnItemClickListener(object :OnMildItemClickListener(){
            override fun onMildItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Header rows (type 0) do nothing. An entry row serializes its DTO to JSON with
                // GsonHelper and passes that string to the detail screen.
                val item = parent.getItemAtPosition(position) as WarningItem
                if(item.type==1){
                    val dto = item.dto
                    val str_ = GsonHelper.toJson(dto)
                    ExceptionDetailActivity.actionActivity(requireContext(),str_)

                }
            }
        })
        // The three filter containers share mMildClickListener, which tells them apart by view id.
        requireView().findViewById<LinearLayout>(R.id.type_filter_container).setOnClickListener(mMildClickListener)
        requireView().findViewById<LinearLayout>(R.id.camera_filter_container).setOnClickListener(mMildClickListener)
        requireView().findViewById<LinearLayout>(R.id.time_slot_filter_container).setOnClickListener(mMildClickListener)

    }




}
