/*
 * Shows the enterprise access-control management menu: a custom toolbar and three tiles, each
 * opening its own management activity. The fragment is built through newInstance with an arguments
 * bundle, inflates its layout in onCreateView and wires the toolbar and tiles in onViewCreated.
 * The host activity must be an AppCompatActivity, because the toolbar is installed as its support
 * action bar before the action-bar settings are applied.
 */
package com.taltevo.android.vendor.module.aclink.admin.active

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkListActivity1
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.FaceManageActivity
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500Activity
import com.taltevo.android.vendor.module.aclink.base.ImmersionFragment
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner

class EnterpriseManagerFragment:ImmersionFragment(), ImmersionOwner {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): EnterpriseManagerFragment {
            val fragment = EnterpriseManagerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initImmersionBar() {
        // The status bar is coloured and switches to dark icons when light, and the layout is not
        // padded to fit the system windows.
        ImmersionBar.with(this).fitsSystemWindows(false)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true).init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.aclink_activity_enterprise_manage, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the fragment is hosted by any activity that is not an
        // AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity
        // Installing the toolbar first is required, since the following supportActionBar calls
        // configure that toolbar.
        appCompatActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowHomeEnabled(false)
        supportActionBar.setDisplayShowTitleEnabled(false)
        // The built-in title is blanked so that only the layout's own tv_title text shows.
        setTitle("")
        setActionBarBackgroundColor(Color.WHITE)
        // tv_title keeps its layout text unless mActionBarTitle has content according to
        // Utils.isNullString.
        if (!Utils.isNullString(mActionBarTitle)) {
            requireView().findViewById<TextView>(R.id.tv_title).text = mActionBarTitle
        }
        requireView().findViewById<LinearLayout>(R.id.ble_container).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View) {
                // Each tile starts its activity with requireContext(), which throws if the
                // fragment is no longer attached.
                AclinkListActivity1.actionActivity(requireContext())
            }
        })

        requireView().findViewById<LinearLayout>(R.id.face_container).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View) {
                FaceManageActivity.actionActivity(requireContext())
            }
        })

        requireView().findViewById<LinearLayout>(R.id.aclink_500_container).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View) {
                Aclink500Activity.actionActivity(requireContext())
            }
        })
    }

}
