/*
 * Shows the user's face-photo status for access control by loading it through FaceViewModel and
 * showing the matching screen. The status LiveData drives a UiProgress overlay through its
 * loading, success, error and network states. The syncStatus code picks one of six fragments to
 * place in R.id.content. UiProgress retry callbacks, the public refresh method and events from
 * LiveEventBus all start the same forced reload, so each of them updates both observers.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import timber.log.Timber

class AclinkFaceStatusActivity : BaseFragmentActivity(), UiProgress.Callback {
    companion object {
        @JvmStatic
        fun actionActivity(context: Context, displayName: String?) {
            val i = Intent(context, AclinkFaceStatusActivity::class.java)
            i.putExtra("displayName", displayName)
            context.startActivity(i)
        }
    }

    /**
     * Scoped to this activity and kept across configuration changes, so a reload is not started
     * again just because the screen rotated.
     */
    private val mViewModel by viewModels<FaceViewModel>()
    private lateinit var mUiProgress: UiProgress
    /**
     * Each fragment is built lazily on first display and then reused, so switching back to a
     * status puts the same instance back into R.id.content.
     */
    private val fragment by lazy { AclinkFaceStatusFragment.newInstance() }
    private val uploadedFragment by lazy { AclinkFacePhotoUploadedFragment.newInstance() }
    private val auditingFragment by lazy { AclinkFacePhotoAuditingFragment.newInstance() }
    private val unqualifiedFragment by lazy { AclinkFaceStatusUnqualifiedFragment.newInstance() }
    private val unqualifiedWithOldFragment by lazy { AclinkFacePhotoUnqualifiedWithOldFragment.newInstance() }
    private val applyDeleteFragment by lazy { AclinkFacePhotoApplyDeleteFragment.newInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_fragment_face)
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()
        baseActionBar.setShowDivide(false)
        // Places the overlay over the root and content frames and shows loading until the first
        // status arrives.
        mUiProgress = UiProgress(this, this).let {
            it.attach(findViewById<FrameLayout>(R.id.root), findViewById<FrameLayout>(R.id.content))
            it.loading()
            return@let it
        }
        // mActionBarTitle comes from the base activity and replaces the title only when it is not
        // empty.
        if (!Utils.isNullString(mActionBarTitle)) {
            title = mActionBarTitle
        }
        // The load starts before the observers are registered, but LiveData still gives them its
        // latest value when they begin observing, so no result is missed.
        mViewModel.refresh(true)
        mViewModel.status.observe(this, Observer {
            // A null status is skipped, and statuses not listed below fall to the empty else
            // branch, which leaves the overlay unchanged.
            it ?: return@Observer
            when (it) {
                Status.SUCCESS -> {
                    mUiProgress.loadingSuccess()
                }
                Status.ERROR -> {
                    mUiProgress.error(getString(R.string.load_data_error_2))
                }
                Status.QUIT -> {
                    // QUIT is split by the current connection: with no connection the no-network
                    // view is shown, otherwise the blocked-network view.
                    TaltevoApp.getNetHelper().let { net ->
                        val isConnected: Boolean = net.isConnected()
                        if (!isConnected) {
                            mUiProgress.networkNo()
                        } else {
                            mUiProgress.networkblocked()
                        }
                    }
                }
                else -> {

                }
            }

        })
        mViewModel.syncStatus.observe(this, Observer {
            Timber.i("$it")
            // Codes that fromCode cannot map give null and are skipped, so the current fragment
            // stays on screen.
            FaceSyncStatus.fromCode(it)?.let {
                when (it) {
                    FaceSyncStatus.NOT_UPLOADED -> {//未照片上传
                        supportFragmentManager.beginTransaction().let { transaction ->
                            transaction.replace(R.id.content, fragment)
                            // commitAllowingStateLoss lets a status that arrives after
                            // onSaveInstanceState still switch the screen instead of throwing, at
                            // the cost that the change may be lost if the state is restored.
                            transaction.commitAllowingStateLoss()
                        }
                    }
                    FaceSyncStatus.UPLOAD_SUCCEED -> {//照片上传成功
                        supportFragmentManager.beginTransaction().let { transaction ->
                            transaction.replace(R.id.content, uploadedFragment)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                    FaceSyncStatus.CHECKING -> {//审核中
                        supportFragmentManager.beginTransaction().let { transaction ->
                            transaction.replace(R.id.content, auditingFragment)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                    FaceSyncStatus.CHECK_FAILURE -> {//审核不通过
                        supportFragmentManager.beginTransaction().let { transaction ->
                            transaction.replace(R.id.content, unqualifiedFragment)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                    FaceSyncStatus.CHECK_FAILURE_RETAKE -> {//审核不通过重新拍照
                        supportFragmentManager.beginTransaction().let { transaction ->
                            transaction.replace(R.id.content, unqualifiedWithOldFragment)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                    // Both the deleting and the delete-failed states use the same apply-delete
                    // screen.
                    FaceSyncStatus.DELETING, FaceSyncStatus.DELETFAILED -> {//删除中或删除失败
                        supportFragmentManager.beginTransaction().let { transaction ->
                            transaction.replace(R.id.content, applyDeleteFragment)
                            transaction.commitAllowingStateLoss()
                        }
                    }

                }
            }
        })
        // This observer is tied to the activity lifecycle, and any event on this channel starts a
        // forced reload of the status.
        LiveEventBus
                .get<Any>("")
                .observe(this, Observer {
                    mViewModel.refresh(true)
                })
    }

    /**
     * A public way to start the same forced reload that the retry callbacks use.
     */
    fun refresh() {
        mViewModel.refresh(true)
    }

    /**
     * UiProgress calls this when the user retries from the blocked-network view.
     */
    override fun todoAfterNetworkBlocked() {
        mViewModel.refresh(true)
    }

    /**
     * UiProgress calls this when the user retries from the error view.
     */
    override fun todoAfterError() {
        mViewModel.refresh(true)
    }

    /**
     * The empty state is never shown by the status observer, so this callback does nothing.
     */
    override fun todoAfterEmpty() {

    }
}
