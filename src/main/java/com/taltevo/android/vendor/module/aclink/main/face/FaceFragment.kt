/*
 * Hosts the face-photo screen. It asks the shared FaceViewModel for fresh data, shows loading,
 * error or network states through a UiProgress overlay, and swaps a child page into the content
 * container to match the face sync state. The view model is scoped to the activity, so other
 * fragments of that activity see the same status and syncStatus. onViewCreated must create
 * mUiProgress before the status observer registered in onActivityCreated can fire. Overlay
 * retries, bus events and the public refresh method all lead back to refresh(true).
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.jeremyliao.liveeventbus.LiveEventBus

class FaceFragment : BaseFragment(), UiProgress.Callback {

    /**
     * Obtained from the hosting activity, so its LiveData outlives this fragment's view and is
     * shared with other fragments of the same activity.
     */
    private val mViewModel by activityViewModels<FaceViewModel>()

    /**
     * Set in onViewCreated. Reading it any earlier throws UninitializedPropertyAccessException,
     * which is why observers that touch it are attached only afterwards, in onActivityCreated.
     */
    private lateinit var mUiProgress: UiProgress

    /**
     * Each child page is created on first use and then reused, so repeated sync-state changes put
     * the same instance back into the container rather than a new one.
     */
    private val fragment by lazy { AclinkFaceStatusFragment.newInstance() }
    private val uploadedFragment by lazy { AclinkFacePhotoUploadedFragment.newInstance() }
    private val auditingFragment by lazy { AclinkFacePhotoAuditingFragment.newInstance() }
    private val unqualifiedFragment by lazy { AclinkFaceStatusUnqualifiedFragment.newInstance() }
    private val unqualifiedWithOldFragment by lazy { AclinkFacePhotoUnqualifiedWithOldFragment.newInstance() }
    private val applyDeleteFragment by lazy { AclinkFacePhotoApplyDeleteFragment.newInstance() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Requested before the observers are attached. LiveData still delivers its latest value to
        // each observer once that observer becomes active.
        mViewModel.refresh(true)

        mViewModel.status.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                Status.SUCCESS -> {
                    mUiProgress.loadingSuccess()
                }
                Status.ERROR -> {
                    mUiProgress.error(getString(R.string.load_data_error_2))
                }
                // For this state the overlay tells a device with no connection apart from one
                // whose connection exists but is blocked, by asking the app's network helper.
                Status.QUIT -> {
                    val netHelper = TaltevoApp.getNetHelper()
                    if (!netHelper.isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> {

                }
            }
        })

        // Show the child page matching the current face sync state
        mViewModel.syncStatus.observe(viewLifecycleOwner, Observer { code ->
            val status = FaceSyncStatus.fromCode(code) ?: return@Observer
            // A code that fromCode maps to null has already returned early, so the current child
            // page stays as it is.
            when (status) {
                FaceSyncStatus.NOT_UPLOADED -> {
                    childFragmentManager.beginTransaction().run {
                        replace(R.id.content, fragment)
                        // commitAllowingStateLoss lets the swap run even after the host state is
                        // saved, at the cost that this replacement may not survive recreation.
                        commitAllowingStateLoss()
                    }
                }
                FaceSyncStatus.UPLOAD_SUCCEED -> {
                    childFragmentManager.beginTransaction().run {
                        replace(R.id.content, uploadedFragment)
                        commitAllowingStateLoss()
                    }
                }
                FaceSyncStatus.CHECKING -> {
                    childFragmentManager.beginTransaction().run {
                        replace(R.id.content, auditingFragment)
                        commitAllowingStateLoss()
                    }
                }
                FaceSyncStatus.CHECK_FAILURE -> {
                    childFragmentManager.beginTransaction().run {
                        replace(R.id.content, unqualifiedFragment)
                        commitAllowingStateLoss()
                    }
                }
                FaceSyncStatus.CHECK_FAILURE_RETAKE -> {
                    childFragmentManager.beginTransaction().run {
                        replace(R.id.content, unqualifiedWithOldFragment)
                        commitAllowingStateLoss()
                    }
                }
                // Both deletion states show the same page.
                FaceSyncStatus.DELETING, FaceSyncStatus.DELETFAILED -> {
                    childFragmentManager.beginTransaction().run {
                        replace(R.id.content, applyDeleteFragment)
                        commitAllowingStateLoss()
                    }
                }
                else -> {

                }
            }
        })

        // Each event posted on this bus channel triggers a forced refresh. The observer is tied to
        // the fragment's own lifecycle, not the view lifecycle used by the observers above.
        LiveEventBus.get<Any>("").observe(this, Observer {
            mViewModel.refresh(true)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_face, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.aclink_title_face)
        // The overlay wraps the root and content frames and starts in the loading state. It stays
        // there until the status observer reports success, error or quit.
        mUiProgress = UiProgress(context, this).attach(requireView().findViewById<FrameLayout>(R.id.root), requireView().findViewById<FrameLayout>(R.id.content))
                .apply {
                    loading()
                }
    }

    /**
     * Error and network-blocked retries from the overlay both repeat the forced refresh, while the
     * empty case does nothing.
     */
    override fun todoAfterError() {
        mViewModel.refresh(true)
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterNetworkBlocked() {
        mViewModel.refresh(true)
    }

    /**
     * Lets a host trigger the same forced refresh from outside.
     */
    fun refresh() {
        mViewModel.refresh(true)
    }

    companion object {

        /**
         * Takes no arguments and sets no bundle. All state comes from the activity-scoped view
         * model.
         */
        @JvmStatic
        fun newInstance(): FaceFragment {
            val fragment = FaceFragment()
            return fragment
        }
    }
}
