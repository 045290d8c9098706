/*
 * Runs the access-control home screen, a tab host that adds a tab (QR, IC card, password,
 * Bluetooth, remote, face) only for each capability whose cached flag equals 1. onCreate must call
 * parseArguments before setupTabs, because the tab set depends on those flags and the lazy
 * fragments read mHighlight, sourceType and mAppId when first built. When the base config's
 * isAclinkWanglong is set, the screen also shows the layout_tikong panel and switches its icon and
 * pulse animation on Bluetooth on/off broadcasts. In that mode it also sets WanglongController's
 * autoHuti on resume and pause and destroys the controller on destroy. The options menu is picked
 * from the Bluetooth and my-key flags.
 */
package com.taltevo.android.vendor.module.aclink.main

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TabHost
import android.widget.TabWidget
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothFragment
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.face.FaceFragment
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardFragment
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyActivity
import com.taltevo.android.vendor.module.aclink.main.old.QrAccessFragment
import com.taltevo.android.vendor.modual.accesscontrol.fragment.WanglongBtFragment
import com.taltevo.android.vendor.module.aclink.main.password.PasswordFragment
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeFragment
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteFragment
import com.taltevo.android.vendor.module.aclink.main.setting.AccessControlSettingActivity1
import com.taltevo.android.vendor.module.aclink.main.tikong.TikongActivity
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController
import com.taltevo.android.vendor.module.aclink.widget.LazyLoadFragmentTabHost
import com.gyf.immersionbar.ImmersionBar

class AclinkHomeActivity : BaseFragmentActivity() {

    /**
     * Capability flags loaded in parseArguments, where 1 means supported or shown. If no cached
     * capability exists they stay 0, so no tab is added for them and the menu falls back to the
     * base class.
     */
    private var mSupportBt: Int = 0
    private var mSupportQr: Int = 0
    private var mShowMyKey: Int = 0
    private var mHighlight: Int = 0
    private var mSupportLongRange: Int = 0
    private var mSupportFace: Int = 0
    private var mSupportCode: Int = 0
    private var mSupportCard: Int = 0

    private var sourceType: Int = 0
    private var curShowType: Int = 0

    private var mAppId: Long = 0

    // QR
    private val mQrAccessFragment: QrAccessFragment by lazy {
        // Read lazily, so mHighlight must already hold its parsed value when setupTabs first
        // touches this property. The tab host is given only this instance's class and arguments,
        // not the instance itself.
        QrAccessFragment.newInstance(AclinkQrDisplayType.QR_DISPLAY_LINGLING, mHighlight)
    }
    private val mQRFragment: QRCodeFragment by lazy {
        QRCodeFragment.newInstance(AclinkQrDisplayType.QR_DISPLAY_ZUOLIN, mHighlight)
    }
    // PW
    private val mPasswordFragment: PasswordFragment by lazy(AclinkHomeActivityMPasswordFragmentClosure)
    private val mWanglongBtFragment: WanglongBtFragment by lazy(AclinkHomeActivityMWanglongBtFragmentClosure)
    // BT
    private val mBluetoothFragment: BluetoothFragment by lazy {
        // sourceType and mAppId are captured when this is first accessed, which happens in
        // setupTabs after parseArguments has filled them. Later changes to those fields do not
        // reach the arguments.
        BluetoothFragment.newInstance(sourceType, mAppId)
    }
    // REMOTE
    private val mRemoteFragment: RemoteFragment by lazy(AclinkHomeActivityMRemoteFragmentClosure)

    // FACE
    private val mFaceFragment: FaceFragment by lazy(AclinkHomeActivityMFaceFragmentClosure)

    // IC_CARD
    private val mICCardFragment: ICCardFragment by lazy(AclinkHomeActivityMICCardFragmentClosure)

    /**
     * Registered only in dshTiKong and only when isAclinkWanglong is set. It drives the same icon
     * and animation that dshTiKong sets from the adapter state at startup.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val baseConfig = TaltevoApp.getBaseConfig()
            if (baseConfig.isAclinkWanglong) {
                val state = intent
                        .getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                when (state) {
                    BluetoothAdapter.STATE_OFF -> {
                        //"关"
                        findViewById<ImageView>(R.id.img_tikong_action).clearAnimation()
                        // Clearing the animation first stops the infinite pulse started in the
                        // STATE_ON branch, so the off icon is shown steady. The panel is then
                        // dimmed to 30% opacity.
                        findViewById<ImageView>(R.id.img_tikong_action).setBackgroundResource(R.drawable.entrance_guard_elevator_bluetooth_off_icon)

                        findViewById<RelativeLayout>(R.id.layout_tikong).alpha = 0.3f
                    }
                    BluetoothAdapter.STATE_ON -> {
                        //"开"
                        WanglongController.instance().autoHuti(this@AclinkHomeActivity)
                        run {
                            findViewById<ImageView>(R.id.img_tikong_action).setBackgroundResource(R.drawable.entrance_guard_elevator_bluetooth_matching_icon)
                            // The pulse fades alpha from 1 to 0.1 over 500 ms and then reverses,
                            // repeating forever, so one full bright-dim-bright cycle takes 1 s. It
                            // matches the animation built in dshTiKong.
                            val aa = AlphaAnimation(1f, 0.1f)
                            aa.duration = 500
                            aa.interpolator = LinearInterpolator()
                            aa.repeatCount = Animation.INFINITE
                            aa.repeatMode = Animation.REVERSE
                            findViewById<ImageView>(R.id.img_tikong_action).startAnimation(aa)
                        }
                        findViewById<RelativeLayout>(R.id.layout_tikong).alpha = 1f
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only the pair RESULT_OK with request code 1 is handled. In that case observer() is called on
     * every attached BluetoothFragment; a WanglongBtFragment tab is not a BluetoothFragment and is
     * not notified.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1 -> {
                        supportFragmentManager.fragments.filterIsInstance<BluetoothFragment>().forEach { it.observer() }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_home)

        // The status and navigation bars use the SDK status-bar color, and automatic dark mode
        // sets the status-bar icon shade to contrast with it.
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .navigationBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        baseActionBar.setShowDivide(false)
        setTitle(mActionBarTitle)

        // Order matters: parseArguments fills the flags and IDs that setupTabs and the lazy
        // fragment builders read.
        parseArguments()
        setupTabs()

        dshTiKong()
    }

    private fun dshTiKong() {
        val baseConfig = TaltevoApp.getBaseConfig()
        if (baseConfig.isAclinkWanglong) {
            // unregisterReceiver in onDestroy is guarded by the same flag. Both checks must give
            // the same answer, because unregistering a receiver that was never registered throws
            // IllegalArgumentException.
            registerReceiver(mReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
            findViewById<RelativeLayout>(R.id.layout_tikong).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layout_tikong).setOnClickListener(object : MildClickListener() {
                override fun onMildClick(view: View) {
                    TikongActivity.actionActivity(this@AclinkHomeActivity)
                }
            })

            // getDefaultAdapter returns null on devices without Bluetooth, and the safe call plus
            // == true then treats that case as off.
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // The current Bluetooth state picks the initial icon. On shows the pulsing matching
            // icon, and off shows the off icon with no animation.
            if (bluetoothAdapter?.isEnabled == true) {
                findViewById<ImageView>(R.id.img_tikong_action).setBackgroundResource(R.drawable.entrance_guard_elevator_bluetooth_matching_icon)
                val aa = AlphaAnimation(1f, 0.1f)
                aa.duration = 500
                aa.interpolator = LinearInterpolator()
                aa.repeatCount = Animation.INFINITE
                aa.repeatMode = Animation.REVERSE
                findViewById<ImageView>(R.id.img_tikong_action).startAnimation(aa)
            } else {
                findViewById<ImageView>(R.id.img_tikong_action).setBackgroundResource(R.drawable.entrance_guard_elevator_bluetooth_off_icon)
                findViewById<ImageView>(R.id.img_tikong_action).clearAnimation()
            }
            // 梯控处理
            WanglongController.instance().autoHuti(this)
        }
    }

    fun parseArguments() {
        intent.extras?.let {
            // Missing keys yield 0. These literals equal EXTRA_SOURCE and EXTRA_CUR_SHOW_TYPE in
            // the companion, so renaming one side alone breaks the hand-off from actionActivity.
            sourceType = it.getInt("intentSource")
            curShowType = it.getInt("curShowType")
        }
        // A null result leaves every flag at 0 and mAppId at 0, which produces a tab host with no
        // tabs.
        val accessCapability = CacheAccessControl.loadAccessCapapility(this)
        accessCapability?.let {
            mSupportBt = it.getIsSupportSmart()
            mSupportQr = it.getIsSupportQR()
            mShowMyKey = it.getIsShowMyKey()
            mHighlight = it.getIsHighlight()
            mSupportLongRange = it.getIsSupportLongRange()
            mSupportFace = it.getIsSupportFace()
            mSupportCode = it.getIsSupportCode()
            mSupportCard = it.getIsSupportCard()
            mAppId = it.getAppId()
        }
    }

    fun setupTabs() {
        // setup must run before any addTab call, and R.id.realtabcontent is the container that
        // receives the selected tab's fragment.
        findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).setup(this, supportFragmentManager, R.id.realtabcontent)
        findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).tabWidget.showDividers = TabWidget.SHOW_DIVIDER_NONE

        // Tabs are added in a fixed order: QR, IC card, password, Bluetooth, remote, face. Each
        // tab's id is its localized title, which the tab-change listener later puts in the action
        // bar.
        if (mSupportQr == 1) {
            val tabSpec = findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost)
                    .newTabSpec(getString(R.string.aclink_title_qr))
                    .setIndicator(getView(R.drawable.aclink_selector_scan_qr, getString(R.string.aclink_title_qr)))
            val baseConfig = TaltevoApp.getBaseConfig()
            // isAclinkLingling picks QrAccessFragment with display type QR_DISPLAY_LINGLING.
            // Otherwise QRCodeFragment with QR_DISPLAY_ZUOLIN is used. Only the chosen lazy
            // property is ever built.
            if (baseConfig.isAclinkLingling) {
                findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).addTab(tabSpec, mQrAccessFragment.javaClass, mQrAccessFragment.arguments)
            } else {
                findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).addTab(tabSpec, mQRFragment.javaClass, mQRFragment.arguments)
            }
        }
        if (mSupportCard == 1) {
            val tabSpec = findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost)
                    .newTabSpec(getString(R.string.aclink_title_iccard))
                    .setIndicator(getView(R.drawable.aclink_selector_ic_card, getString(R.string.aclink_title_iccard)))
            // null arguments are passed here and in the password, remote and face tabs, so those
            // fragments start without arguments from this screen.
            findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).addTab(tabSpec, mICCardFragment.javaClass, null)
        }
        if (mSupportCode == 1) {
            val tabSpec = findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost)
                    .newTabSpec(getString(R.string.aclink_title_password))
                    .setIndicator(getView(R.drawable.aclink_selector_password, getString(R.string.aclink_title_password)))
            findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).addTab(tabSpec, mPasswordFragment.javaClass, null)
        }
        if (mSupportBt == 1) {
            val tabSpec = findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost)
                    .newTabSpec(getString(R.string.aclink_title_bluetooth))
                    .setIndicator(getView(R.drawable.aclink_selector_bluetooth, getString(R.string.aclink_title_bluetooth)))
            val baseConfig = TaltevoApp.getBaseConfig()
            // Wanglong builds swap in the Wanglong Bluetooth fragment. mBluetoothFragment then
            // stays unbuilt.
            if (baseConfig.isAclinkWanglong) {
                findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).addTab(tabSpec, mWanglongBtFragment.javaClass, null)
            } else {
                findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).addTab(tabSpec, mBluetoothFragment.javaClass, mBluetoothFragment.arguments)
            }

        }

        if (mSupportLongRange == 1) {
            val tabSpec = findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost)
                    .newTabSpec(getString(R.string.aclink_title_remote))
                    .setIndicator(getView(R.drawable.aclink_selector_remote, getString(R.string.aclink_title_remote)))
            findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).addTab(tabSpec, mRemoteFragment.javaClass, null)
        }
        if (mSupportFace == 1) {
            val tabSpec = findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost)
                    .newTabSpec(getString(R.string.aclink_title_face))
                    .setIndicator(getView(R.drawable.aclink_selector_face, getString(R.string.aclink_title_face)))
            findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).addTab(tabSpec, mFaceFragment.javaClass, null)
        }

        findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).setOnTabChangedListener(
                object : TabHost.OnTabChangeListener {
                    override fun onTabChanged(tabId: String?) {
                        // The tab id is the localized tab title, so the title follows the selected
                        // tab. A null or empty id keeps the current title.
                        if (tabId != null && tabId.isNotEmpty()) {
                            setTitle(tabId)
                        }
                    }
                }
        )
    }

    /**
     * Builds a tab indicator by inflating aclink_tabcontent without a parent and filling its image
     * and text views. A fresh view is made for each tab, since one view cannot back two
     * indicators.
     */
    private fun getView(@DrawableRes iconRes: Int, title: CharSequence?): View {
        val view = View.inflate(this, R.layout.aclink_tabcontent, null)
        val imageView = view.findViewById<ImageView>(R.id.image)
        val textView = view.findViewById<TextView>(R.id.text)
        imageView.setImageResource(iconRes)
        textView.text = title
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is picked from two flags. For example, mSupportBt = 0 and mShowMyKey = 1 give
        // the my-key menu, 1 and 0 give the setting menu, and 1 and 1 give the combined menu. Both
        // 0, or any other value, fall through to the base class.
        if (mSupportBt == 0 && mShowMyKey == 1) {
            menuInflater.inflate(R.menu.aclink_menu_main_mykey, menu)
            return true
        } else if (mSupportBt == 1 && mShowMyKey == 0) {
            menuInflater.inflate(R.menu.aclink_menu_main_setting, menu)
            return true
        } else if (mSupportBt == 1 && mShowMyKey == 1) {
            menuInflater.inflate(R.menu.aclink_menu_main, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A menu item absent from the inflated menu cannot be selected, so which branch is reachable
     * depends on the menu chosen above.
     */
    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.menu_action_mykey -> {
                // The same mAppId read from the cached capability is passed on, so a zero ID here
                // means no capability was loaded.
                MyKeyActivity.actionActivity(this, mAppId)
                true
            }
            R.id.menu_action_setting -> {
                AccessControlSettingActivity1.actionActivity(this)
                true
            }
            else -> super.onOptionsItemMildSelected(item)
        }
    }

    override fun onDestroy() {
        val baseConfig = TaltevoApp.getBaseConfig()
        if (baseConfig.isAclinkWanglong) {
            // The controller is destroyed before the receiver is removed, and both happen before
            // super.onDestroy.
            WanglongController.instance().destroy()
            unregisterReceiver(mReceiver)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        val baseConfig = TaltevoApp.getBaseConfig()
        if (baseConfig.isAclinkWanglong) {
            val controller = WanglongController.instance()
            // autoHuti is switched off while the screen is not in the foreground and back on in
            // onResume. Because the controller is a shared instance, this flag is seen by any
            // other user of it.
            controller.autoHuti = false
        }
    }

    override fun onResume() {
        super.onResume()
        val baseConfig = TaltevoApp.getBaseConfig()
        if (baseConfig.isAclinkWanglong) {
            val controller = WanglongController.instance()
            controller.autoHuti = true
        }
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Rather than updating in place, the activity finishes and relaunches itself with the new
        // intent. parseArguments and setupTabs then run again from onCreate with the new extras.
        finish()
        startActivity(intent)
    }
    companion object {
        const val EXTRA_SOURCE = "intentSource"
        const val EXTRA_CUR_SHOW_TYPE = "curShowType"

        @JvmStatic
        fun actionActivity(context: Context, displayName: String?,
                           sourceType: Int, curShowType: Int) {
            val intent = Intent(context, AclinkHomeActivity::class.java)
            // displayName is put into the intent but is not read anywhere in this class.
            intent.putExtra("displayName", displayName)
            intent.putExtra(EXTRA_SOURCE, sourceType)
            intent.putExtra(EXTRA_CUR_SHOW_TYPE, curShowType)
            context.startActivity(intent)
        }
    }

}
