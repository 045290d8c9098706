/*
 * Screen for one password key. It parses a DoorAuthDTO from the JSON extra in the launch Intent
 * and binds the view model's LiveData to the door name, owner and password texts. Key info,
 * temporary-auth and old-code updates go to separate observer classes. The view model receives the
 * DTO and the auth id only after all of these observers are attached. The two navigation methods
 * open the authorization-info and temporary-authorization screens using the loaded key info.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy

import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeInfoActivity
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeTempActivity
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.PasswordDetailViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 密码详情: a password key's door and current password, its validity, how it was authorized, the
 * earlier password, and the way to authorize someone else temporarily.
 */
class PasswordDetailActivity : BaseFragmentActivity() {

    /**
     * Created on first access, using the activity's store and default factory through the two
     * closure objects.
     */
    val mViewModel: PasswordDetailViewModel by ViewModelLazy(PasswordDetailViewModel::class,
            PasswordDetailActivityStoreClosure(this), PasswordDetailActivityFactoryClosure(this))

    /**
     * Set in onCreate before any observer or navigation method can read it.
     */
    lateinit var mDoorAuthDTO: DoorAuthDTO

    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    var mOriginalPwdBottomDialogFragment: ShowOriginalPasswordBottomDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_password_detail)
        // A null parse result falls back to an empty DTO, and the ?: defaults below cover its null
        // fields.
        mDoorAuthDTO = GsonHelper.fromJson(intent.getStringExtra(EXTRA_DATA), DoorAuthDTO::class.java) ?: DoorAuthDTO()
        setTitle(mDoorAuthDTO.doorName ?: "")
        mViewModel.doorName.observe(this, Observer { findViewById<TextView>(R.id.tv_door_name).text = it })
        mViewModel.ownerName.observe(this, Observer { findViewById<TextView>(R.id.tv_owner_name).text = it })
        mViewModel.newCode.observe(this, Observer { findViewById<TextView>(R.id.tv_password).text = it })
        mViewModel.userKeyInfo.observe(this, PasswordDetailActivityOnCreateKeyInfoClosure(this))
        mViewModel.isTempAuth.observe(this, PasswordDetailActivityOnCreateTempAuthClosure(this))
        mViewModel.oldCode.observe(this, PasswordDetailActivityShowSyncClosure(this))
        mViewModel.setDoorAuthDTO(mDoorAuthDTO)
        // The DTO is given to the view model before the auth id, and a missing id is sent as 0.
        mViewModel.setAuthId(mDoorAuthDTO.id ?: 0)
    }

    /**
     * Shows how the key was authorized.
     */
    fun navigationToAuthInfo(response: GetUserKeyInfoResponse) {
        val model = ExtraKeyAuthInfoModel()
        model.setObject(response.authInfo)
        AuthorizeInfoActivity.actionActivity(this, GsonHelper.toJson(model))
    }

    /**
     * Authorizes someone else for this door, within the limits of the key.
     */
    fun navigationToTempAuth() {
        // Reads the current key info directly; if none has loaded yet, each argument built from it
        // takes its fallback below.
        val info = mViewModel.userKeyInfo.value
        val model = ExtraCustomFieldModel()
        model.setData(info?.customFields)
        // The first argument is empty. By-count is true only when the key info holds byte 1, and
        // missing limits become a count of 0 and a duration of 168.
        AuthorizeTempActivity.actionActivity(this, "", mDoorAuthDTO.doorId ?: 0, mDoorAuthDTO.doorName ?: "",
                info?.isAuthByCount == 1.toByte(), info?.maxCount ?: 0, info?.maxDuration ?: 168, GsonHelper.toJson(model))
    }

    companion object {
        const val EXTRA_POSITION = "position"
        const val EXTRA_DATA = "data"

        /**
         * Starts this screen with a list position and JSON data. onCreate shows a door only if the
         * data parses as a DoorAuthDTO.
         */
        @JvmStatic
        fun actionActivity(context: Context, position: Int, data: String) {
            val intent = Intent(context, PasswordDetailActivity::class.java)
            intent.putExtra(EXTRA_POSITION, position)
            intent.putExtra(EXTRA_DATA, data)
            context.startActivity(intent)
        }
    }
}
