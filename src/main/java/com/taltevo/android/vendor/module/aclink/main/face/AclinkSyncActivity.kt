/*
 * Shows a paged list of facial-recognition keys for the photo id in the launch intent, filtered by
 * a dropdown that sets the sync-status value sent with each list request. loadData builds each
 * request from the photo id, the current filter and the page anchor, then either replaces the list
 * or appends to it. Pull-to-refresh, the dropdown and the adapter's load-more callback all call
 * it. A separate status request decides whether the retry-button container is shown. EventBus
 * registration in onCreate and unregistration in onDestroy bracket the sync-failure handler, which
 * stops the progress and the timer and offers a dialog that opens ShotFaceActivity.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.asksira.dropdownview.DropDownView
import com.asksira.dropdownview.OnDropDownSelectionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.ByteRestResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse
import com.taltevo.rest.aclink.PhotoSyncOperateCode
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.adapter.FaceSyncAdapter
import com.taltevo.android.vendor.module.aclink.main.face.event.GetAclinkSyncMessageEvent
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AclinkSyncActivity : BaseFragmentActivity(), UiProgress.Callback {
	internal val mViewModel by viewModels<FaceViewModel>()
	/**
	 * The timer is cancelled in two places: when the second status check reports success, and when
	 * a sync-failure event arrives.
	 */
	internal val timer = AclinkSyncActivityTimerClosure(this, 15000L, 1000L)
	internal lateinit var mAdapter: FaceSyncAdapter
	/**
	 * Backing list shared with mAdapter, which is constructed with it and later given it again
	 * through setNewData. loadData clears and appends to this same instance in place.
	 */
	internal var mAesUserKeys = arrayListOf<AesUserKeyDTO>()
	/**
	 * Anchor for the next page. Null asks for the first page. loadData stores the server's
	 * nextPageAnchor here, and a null anchor from the server ends paging. Refresh and filter
	 * changes reset it to null.
	 */
	private var mPageAnchor: Long? = null
	/**
	 * Null means no filter. In that case loadData leaves the command's syncStatus unset instead of
	 * sending null.
	 */
	private var mSyncStatus: Byte? = null
	
	/**
	 * All three dialogs are built lazily on first use and reused on every later show.
	 */
	private var mAlertDialog: AlertDialog? = null
	private var mSyncAlertDialog: AlertDialog? = null
	private var mErrorAlertDialog: AlertDialog? = null
	
	internal lateinit var mUiProgress: UiProgress
	
	companion object {
		@JvmStatic
		fun actionActivity(context: Context, photoId: Long, syncStatus: Byte) {
			val intent = Intent(context, AclinkSyncActivity::class.java)
			intent.putExtra("photoId", photoId)
			intent.putExtra("syncStatus", syncStatus)
			context.startActivity(intent)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.aclink_activity_async_list)
		ImmersionBar.with(this)
			.supportActionBar(true)
			.statusBarColor(R.color.sdk_color_status_bar)
			.autoStatusBarDarkModeEnable(true)
			.init()
		// The guard avoids registering twice, which EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}

		title = "查看对应门禁"
		setSubtitle("仅显示常规授权门禁")

		findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(R.color.swiperefresh_color_scheme)

		// Resetting the anchor makes loadData request the first page. Because isLoadMore is false,
		// the result replaces the list.
		findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener { 
			mPageAnchor = null
			loadData(false, mSyncStatus)
		}

		// UiProgress overlays the refresh layout inside the root container. It stays in the
		// loading state until a loadData result switches it.
		mUiProgress = UiProgress(this, this).attach(findViewById(R.id.root_container), findViewById(R.id.swipe_refresh_layout))
		mUiProgress.loading()

		findViewById<RecyclerView>(R.id.recycler_view).apply { 
			addItemDecoration(DividerItemDecoration(this@AclinkSyncActivity, DividerItemDecoration.VERTICAL).apply {
				setDrawable(ContextCompat.getDrawable(this@AclinkSyncActivity, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)
			})
			layoutManager = LinearLayoutManager(this@AclinkSyncActivity)
			setHasFixedSize(true)
		}

		// Load-more passes the current filter and relies on mPageAnchor left by the previous page.
		// disableLoadMoreIfNotFullPage keeps the callback from firing when the first page does not
		// fill the screen.
		mAdapter = FaceSyncAdapter(mAesUserKeys).apply {
			bindToRecyclerView(findViewById(R.id.recycler_view))
			disableLoadMoreIfNotFullPage()
			setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
				override fun onLoadMoreRequested() {
					loadData(true, mSyncStatus)
				}

			}, findViewById(R.id.recycler_view))
		}

		// Both requests start here and report through separate observers. The list load does not
		// wait for the status check.
		loadData(false, mSyncStatus)
		getSyncFailedFacialAuthStatus()

		findViewById<DropDownView>(R.id.dropdownview).setDropDownListItem(listOf("全部", "正常开门", "同步异常"))
		findViewById<DropDownView>(R.id.dropdownview).selectingPosition = 0
		findViewById<DropDownView>(R.id.dropdownview).setOnSelectionListener(object : OnDropDownSelectionListener {
			override fun onItemSelected(view: DropDownView?, selectedIndex: Int) {
				// index 0 shows all keys, 1 normal ones, 2 failed ones
				when (selectedIndex) {
					0 -> {
						mSyncStatus = null
					}
					1 -> {
						mSyncStatus = 0
					}
					2 -> {
						mSyncStatus = 1
					}
				}

				// The old filter's rows are cleared before the reload, so they are not shown under
				// the new filter. The anchor is reset so the reload starts from the first page.
				mAesUserKeys.clear()
				mAdapter.notifyDataSetChanged()
				mPageAnchor = null
				mUiProgress.loading()
				loadData(false, mSyncStatus)
			}
		})

		findViewById<SubmitMaterialButton>(R.id.btn_sync).setOnClickListener(object : MildClickListener() {
			override fun onMildClick(v: View?) {
				showSyncDialog()
			}

		})
	}

	/**
	 * Only a SUCCESS result carrying a ByteRestResponse changes the button container. Errors and
	 * other statuses leave its visibility as it was.
	 */
	private fun getSyncFailedFacialAuthStatus() {
		val cmd = SyncFailedFacialAuthCommand().apply {
			photoId = intent.getLongExtra("photoId", 0)
		}
		mViewModel.getSyncFailedFacialAuthStatus(this, cmd).observe(this, object : Observer<Resource<RestResponseBase>> {
			override fun onChanged(t: Resource<RestResponseBase>?) {
				when (t?.status) {
					Status.SUCCESS -> {
						if (t.data != null && t.data is ByteRestResponse) {
							// The response byte is mapped through fromCode. Every code other than
							// SUCCESS shows the retry container.
							when (PhotoSyncOperateCode.fromCode((t.data as ByteRestResponse).response)) {
								PhotoSyncOperateCode.SUCCESS -> {
									findViewById<LinearLayout>(R.id.button_container).visibility = View.GONE
								}
								else -> {
									findViewById<LinearLayout>(R.id.button_container).visibility = View.VISIBLE
								}
							}
						}
					}
					else -> {}
				}
			}

		})
	}
	
	/**
	 * Sends the same status request as getSyncFailedFacialAuthStatus. On success it also ends the
	 * progress, resets the sync button, cancels the timer, shows a tip and reloads the list with
	 * the current filter. On error it shows a dialog.
	 */
	internal fun getSyncFailedFacialAuthStatus2() {
		val cmd = SyncFailedFacialAuthCommand().apply {
			photoId = intent.getLongExtra("photoId", 0)
		}
		mViewModel.getSyncFailedFacialAuthStatus(this, cmd).observe(this, object : Observer<Resource<RestResponseBase>> {
			override fun onChanged(t: Resource<RestResponseBase>?) {
				when (t?.status) {
					Status.SUCCESS -> {
						if (t.data != null && t.data is ByteRestResponse) {
							when (PhotoSyncOperateCode.fromCode((t.data as ByteRestResponse).response)) {
								PhotoSyncOperateCode.SUCCESS -> {
									hideProgress()
									findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(1)
									timer.cancel()
									showTopTip("全部同步成功")
									findViewById<LinearLayout>(R.id.button_container).visibility = View.GONE
									loadData(false, mSyncStatus)
								}
								else -> {
									findViewById<LinearLayout>(R.id.button_container).visibility = View.VISIBLE
								}
							}
						}
					}
					Status.ERROR -> {
						// The error dialog is created once and shown again on each later ERROR.
						if (mErrorAlertDialog == null) {
							mErrorAlertDialog = AlertDialog.Builder(this@AclinkSyncActivity)
								.setTitle("同步失败")
								.setMessage("部分门禁服务器无法连接，请尝试重新同步，或联系管理员。")
								.setPositiveButton("我知道了", null)
								.create()
						}
						mErrorAlertDialog?.show()
					}
					else -> {}
				}
			}

		})
	}

	/**
	 * Example: with 20 keys loaded, a load-more returning 10 leaves mAesUserKeys at 30 and calls
	 * notifyItemRangeInserted(20, 10). A non-load-more result clears the list first and hands it
	 * to setNewData instead.
	 */
	private fun loadData(isLoadMore: Boolean, syncStatus: Byte?) {
		val cmd = ListFacialRecognitionKeyByUserCommand().apply {
			photoId = intent.getLongExtra("photoId", 0)
		}
		if (syncStatus != null) {
			cmd.syncStatus = syncStatus
		}
		cmd.pageAnchor = mPageAnchor
		mViewModel.listFacialRecognitionKeyByUser(this, cmd).observe(this, object : Observer<Resource<RestResponseBase>> {
			override fun onChanged(it: Resource<RestResponseBase>?) {
				when (it?.status) {
					Status.SUCCESS -> {
						if (it.data != null) {
							val resp = it.data as ListFacialRecognitionKeyByUserRestResponse
							// A null response body leaves the list and the anchor untouched. The
							// refresh spinner is still stopped below.
							if (resp.response != null) {
								if (!isLoadMore) {
									mAesUserKeys.clear()
								}
								val list = arrayListOf<AesUserKeyDTO>()
								val keyResponse = resp.response
								// A null or empty key list appends nothing, but the anchor and
								// load-more state are still updated.
								if (!keyResponse.aesUserKeys.isNullOrEmpty()) {
									list.addAll(keyResponse.aesUserKeys)
								}
								mAesUserKeys.addAll(list)
								if (!isLoadMore) {
									mAdapter.setNewData(mAesUserKeys)
								} else {
									mAdapter.notifyItemRangeInserted(mAesUserKeys.size - list.size, list.size)
								}
								mPageAnchor = keyResponse.nextPageAnchor
								// A null anchor ends paging with loadMoreEnd. Otherwise
								// loadMoreComplete lets the adapter request the next page.
								if (mPageAnchor == null) {
									mAdapter.loadMoreEnd()
								} else {
									mAdapter.loadMoreComplete()
								}

								if (mAdapter.itemCount == 0) {
									mUiProgress.loadingSuccessButEmpty("暂无可用钥匙")
								} else {
									mUiProgress.loadingSuccess()
								}
							}
						}
						findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
					}
					Status.ERROR -> {
						// A failed load replaces the screen with an error only when no rows are
						// shown. Rows already loaded are kept.
						if (mAdapter.itemCount == 0) {
							mUiProgress.error(getString(R.string.load_data_error_2))
						}
						findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
					}
					Status.QUIT -> {
						// The no-network state is shown only when the device is disconnected and
						// the list is empty. In every other QUIT case, loading is marked
						// successful.
						if (!TaltevoApp.getNetHelper().isConnected && mAdapter.itemCount == 0) {
							mUiProgress.networkNo()
						} else {
							mUiProgress.loadingSuccess()
						}
						findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
					}
					else -> {}
				}
			}

		})
	}
	
	/**
	 * The confirm button's action is delegated to AclinkSyncActivityShowSyncDialogClosure, which
	 * is given this activity.
	 */
	private fun showSyncDialog() {
		if (mSyncAlertDialog == null) {
			mSyncAlertDialog = AlertDialog.Builder(this)
				.setTitle("重新同步")
				.setMessage("将尝试同步当前人脸照片到全部异常的服务器")
				.setNegativeButton("取消", null)
				.setPositiveButton("确认", AclinkSyncActivityShowSyncDialogClosure(this))
				.create()
		}
		mSyncAlertDialog?.show()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onGetAclinkSyncMessageEvent(event: GetAclinkSyncMessageEvent?) {
		// Null events are ignored. A non-null event ends the progress and cancels the timer before
		// the dialog is shown.
		if (event != null) {
			hideProgress()
			findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(1)
			timer.cancel()
			// The event's router string is parsed as a URI so its query parameters can be read.
			val uri = Uri.parse(event.router)
			val photoId = uri.getQueryParameter("photoId")
			val syncStatus = uri.getQueryParameter("syncStatus")

			if (mAlertDialog == null) {
				mAlertDialog = AlertDialog.Builder(this)
					.setTitle("同步失败")
					.setMessage("部分服务器无法识别当前人像照片，请查阅人脸上传须知，并重新拍摄上传")
					.setPositiveButton("重新拍摄", object : DialogInterface.OnClickListener {
						override fun onClick(dialog: DialogInterface?, which: Int) {
							// Opens ShotFaceActivity for a result, with request code 18.
							ShotFaceActivity.actionActivityForResult(this@AclinkSyncActivity, 18)
						}
					})
					.setNegativeButton("取消", null)
					.create()
			}
			mAlertDialog?.show()
		}
	}

	override fun onResume() {
		super.onResume()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Dismisses any top tip still showing, such as the one shown after a successful sync,
		// before EventBus unregistration.
		TopTip.dismiss()
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this)
		}
	}

	/**
	 * The UiProgress callbacks for empty, error and blocked-network states take no action here.
	 */
	override fun todoAfterEmpty() {

	}

	override fun todoAfterError() {

	}

	override fun todoAfterNetworkBlocked() {

	}
}
