/*
 * Runs a form for activating a controller by its nine-digit SN on one of two passages and linking
 * it to an enterprise address or a community project space. onCreate picks the layout from the
 * owner type kept in Stash, then wires SN feedback, the passage picker, location picking and the
 * submit button. Submitting runs checkIsExist, which calls mViewModel.checkWeigen; failures come
 * back on checkResponse, and checkResult goes to a separate observer. active() sends the form text
 * plus the ids gathered from activity results and EventBus events (mBuildingId, mFloorNum,
 * mAddressId) to activeWeigen, then observes result and resp to open the success screen or show a
 * warning.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.LocateAddressActivity
import com.taltevo.android.modual.address.model.Address
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.sdk.widget.expression.SmileyUtils
import com.taltevo.android.sdk.widget.picker.PickerView
import com.taltevo.android.utils.Stash
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.ValidatorUtil
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkChooseActivity
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.SearchSpaceActivity
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.SNTextCheckUtils
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ViewModel
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Aclink500ActiveActivity : BaseFragmentActivity() {

    companion object {
        /**
         * Starts the screen with no extras, so everything the form submits comes from Stash, user
         * input, activity results and EventBus events.
         */
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, Aclink500ActiveActivity::class.java))
        }
    }

    private val mViewModel: Aclink500ViewModel by viewModels()
    private var mPickerView: PickerView? = null

    /**
     * Options for the passage picker; the chosen string is later parsed as a Byte door number, so
     * each entry has to be numeric text in Byte range.
     */
    private val mTunnel = arrayListOf("1","2") // control1, control2
    var mDialog: AlertDialog? = null
    private var mBuildingName: String? = null //楼栋号
    /**
     * mFloorNum and mBuildingId are set only in onChooseBuildingEvent and stay null until such an
     * event arrives; active() passes them on as they are.
     */
    private var mFloorNum: Long? = null //楼层号
    /**
     * Set only in onChooseEvent from the chosen model's id and passed to activeWeigen as the
     * address id, null if nothing was chosen.
     */
    private var mAddressId: Long? = null //公司id
    private var mBuildingId: Long? = null //项目空间id
    /**
     * Kept so showActivatedTipsDialog can hold the shown fragment and onDestroy can drop the
     * reference.
     */
    private var mActivatedTipsBottomDialogFragment: ActivatedTipsBottomDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_active)

        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).keyboardEnable(true,18).init()

        //为了显示关联项目：默认企业SN
        when(AclinkValueOwnerType.fromCode(Stash.getInt("ac_owner_type", AclinkValueOwnerType.ENTERPRISE.code.toInt()).toByte())){
            // The owner type is read from Stash with ENTERPRISE as the default, so a missing key
            // gives the enterprise layout; any other code inflates neither stub, which leaves the
            // SN completion listener unattached and the submit button without the state updates
            // those listeners make.
            AclinkValueOwnerType.ENTERPRISE -> {
                setupEnterpriseLayout()
            }
            AclinkValueOwnerType.COMMUNITY -> {
                setupCommunityLayout()
            }
            else -> {

            }
        }

        // 选择通道
        findViewById<LinearLayout>(R.id.passage_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Closes the soft keyboard before the picker is shown.
                val isKeyBoardShow = SmileyUtils.isKeyBoardShow(this@Aclink500ActiveActivity)
                if (isKeyBoardShow){
                    hideSoftInputFromWindow()
                }
                setupPickerView()
            }
        })

        // SN
        findViewById<CleanableEditText>(R.id.et_sn).addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Feedback follows the rule checked by isSNValid: nine characters, first one 1 or
                // 2. For example "1234" forces passage 1 and shows the tip because 4 < 9, while
                // "123456789" forces passage 1 and hides the tip.
                val sn = s.toString().trim()

                if (!Utils.isNullString(sn)){

                    // A leading 1 fixes the passage to "1" and disables the picker row, removing
                    // its arrow drawable.
                    if (sn.startsWith("1")){
                        findViewById<TextView>(R.id.tv_passage).text = "1"
                        findViewById<TextView>(R.id.tv_passage).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                        findViewById<LinearLayout>(R.id.passage_container).isEnabled = false
                        findViewById<LinearLayout>(R.id.passage_container).isClickable = false
                        if (sn.length < 9){
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_tips).text = "控制器SN号应为9位数字，且首位是1或2"
                            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_activated_tips).visibility = View.GONE
                        }else{
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                        }
                    }else if (sn.startsWith("2")){
                        // A leading 2 brings back the arrow and re-enables the picker, but leaves
                        // tv_passage text unchanged, so a "1" forced by an earlier SN stays until
                        // the user picks again.
                        findViewById<TextView>(R.id.tv_passage).setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(this@Aclink500ActiveActivity,R.drawable.navigation_next),null)
                        findViewById<LinearLayout>(R.id.passage_container).isEnabled = true
                        findViewById<LinearLayout>(R.id.passage_container).isClickable = true

                        if (sn.length < 9){
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_tips).text = "控制器SN号应为9位数字，且首位是1或2"
                            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_activated_tips).visibility = View.GONE
                        }else{
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                        }
                    }else{
                        // Any other first character, such as "3", only shows the tip and leaves
                        // the passage row in whatever state it was.
                        findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_tips).text = "控制器SN号应为9位数字，且首位是1或2"
                        findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_activated_tips).visibility = View.GONE
                    }
                }else{
                    // An empty SN hides the whole tips container rather than showing an error.
                    findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                }
            }
        })

        //锁名称
        ValidatorUtil.lengthFilter(this,findViewById<CleanableEditText>(R.id.et_name),16,"不超过16个字")

        //所在位置
        findViewById<LinearLayout>(R.id.location_container).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(view: View) {
                LocateAddressActivity.actionActivity(this@Aclink500ActiveActivity, bundleOf("displayName" to "门禁位置"),false)
            }
        })

        // 激活
        findViewById<SubmitMaterialButton>(R.id.btn_next).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Button state 2 is set before the check; every early return in checkIsExist and
                // the ERROR and QUIT branches of the checkResponse observer set it back to 1.
                findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(2)
                checkIsExist()
            }
        })

        // Results of checkWeigen on checkResult are handled by
        // Aclink500ActiveActivityOnCreateClosure, which is given this activity.
        mViewModel.checkResult.observe(this, Aclink500ActiveActivityOnCreateClosure(this))

        //激活 SN是否存在，验证结果
        mViewModel.checkResponse.observe(this, object : Observer<Resource<RestResponseBase>>{
            // Only ERROR and QUIT show the message and restore the button; any other status leaves
            // the button in state 2 for another observer to change.
            override fun onChanged(it: Resource<RestResponseBase>) {
                when(it.status){
                    Status.ERROR->{
                        showWarningTopTip(it.message)
                        findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                    }
                    Status.QUIT->{
                        showWarningTopTip(it.message)
                        findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                    }
                    else->{

                    }
                }
            }
        })

    }

    //检查SN是否存在
    private fun checkIsExist() {
        // The SN is parsed as an Int, so "123456789" becomes 123456789, and empty or non-numeric
        // text gives null and a prompt; length and first digit are not checked again here, which
        // is left to isSNValid gating the button.
        val hardwareId = findViewById<CleanableEditText>(R.id.et_sn).text.toString().trim().toIntOrNull()
        if (hardwareId == null){
            showWarningTopTip("请输入SN号码")
            findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
            return
        }

        // The passage comes from tv_passage text, written by the picker or forced to "1" by the SN
        // watcher; empty text gives null and a prompt to choose a passage.
        val doorNo = findViewById<TextView>(R.id.tv_passage).text.toString().toByteOrNull()
        if (doorNo == null){
            showWarningTopTip("请选择通道")
            findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
            return
        }

        mViewModel.checkWeigen(hardwareId,doorNo)

    }

    private fun isSNValid(): Boolean {
        val sn = findViewById<CleanableEditText>(R.id.et_sn).text.toString().trim()
        // "123456789" and "223456789" pass, "12345678" fails on length and "323456789" fails on
        // the first digit.
        return sn.length == 9 && (sn.startsWith("1") || sn.startsWith("2"))
    }

    private fun setupCommunityLayout() {

        //所属项目
        findViewById<ViewStub>(R.id.stub_project).inflate()
        findViewById<TextView>(R.id.tv_relative_project).text = CommunityHelper.getCommunityName()
        // Request code 22 matches the onActivityResult branch that writes the returned building
        // and floor names into tv_project_space.
        findViewById<LinearLayout>(R.id.project_space_container).setOnClickListener(object :MildClickListener(){
            override fun onMildClick(v: View?) {
                val intent = Intent(this@Aclink500ActiveActivity, SearchSpaceActivity::class.java)
                val communityId = CommunityHelper.getCommunityId()
                intent.putExtra("communityId", communityId)
                startActivityForResult(intent,22)
                overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit)
            }
        })


        // The helper watches the SN, the name and the project space view; the button is set to
        // state 1 only when its callback reports true and isSNValid also holds, otherwise to state
        // 0.
        SNTextCheckUtils(findViewById<CleanableEditText>(R.id.et_sn)
                ,findViewById<CleanableEditText>(R.id.et_name)
                ,findViewById(R.id.tv_project_space)).setOnCompleteListener(object : SNTextCheckUtils.OnCompleteListener{
            override fun isComplete(isOk: Boolean) {
                if (isOk && isSNValid()){
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                }else{
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(0)
                }
            }
        })

    }

    private fun setupEnterpriseLayout() {
        //所属企业
        findViewById<ViewStub>(R.id.stub_company).inflate()
        findViewById<TextView>(R.id.tv_relative_company).text = WorkbenchHelper.getCompanyName()
        findViewById<LinearLayout>(R.id.company_address_container).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                // Request code 21 matches the onActivityResult branch that writes the returned
                // name into tv_company_address.
                val intent = AclinkChooseActivity.actionActivityForRequest(this@Aclink500ActiveActivity, AclinkValueOwnerType.ENTERPRISE.code.toByte(), WorkbenchHelper.getOrgId(), 1)
                startActivityForResult(intent,21)
            }
        })

        // Same gating as the community layout, with the company address view in place of the
        // project space view.
        SNTextCheckUtils(findViewById<CleanableEditText>(R.id.et_sn)
                ,findViewById<CleanableEditText>(R.id.et_name)
                ,findViewById(R.id.tv_company_address)).setOnCompleteListener(object : SNTextCheckUtils.OnCompleteListener{
            override fun isComplete(isOk: Boolean) {
                if (isOk && isSNValid()){
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                }else{
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(0)
                }
            }
        })
    }

    //选择通道，底部弹出
    private fun setupPickerView() {

        // The picker is created on first use, added once to the content view and reused
        // afterwards, so later calls only refresh its data.
        if(mPickerView == null){
            mPickerView = PickerView(this)
            window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(mPickerView?.view)
            mPickerView?.setCancelButtonVisibility(true)
            mPickerView?.setPositiveTextColor(ContextCompat.getColor(this,R.color.sdk_color_099))
        }
        // The data list and positive listener are set again on each opening; the listener replaces
        // the earlier one.
        mPickerView?.setDataList(mTunnel)

        mPickerView?.setOnPositiveClickListener(object : PickerView.OnPositiveClickListener{
            override fun onClick(position: Int) {
                val item = mPickerView?.getItem(position)
                // A null item writes an empty string, which checkIsExist then treats as no passage
                // chosen.
                findViewById<TextView>(R.id.tv_passage).text = item?:""
            }
        })

        mPickerView?.show()
    }

    //激活提示
    fun showActivatedTipsDialog(dto: DoorAccessDTO?) {
        // The DTO is turned into JSON, and that string is what the fragment gets through
        // newInstance.
        val json = GsonHelper.toJson(dto)
        mActivatedTipsBottomDialogFragment = ActivatedTipsBottomDialogFragment.newInstance(json)
        mActivatedTipsBottomDialogFragment?.show(supportFragmentManager,"activated_tips")
    }

    //激活
    fun active() {
        // The SN stays a String for activeWeigen and becomes an Int only for the success screen;
        // doorNo uses toByte, not toByteOrNull, so this method relies on the passage text already
        // being numeric.
        val hardwareId = findViewById<CleanableEditText>(R.id.et_sn).text.toString().trim()
        val doorNo = findViewById<TextView>(R.id.tv_passage).text.toString().toByte()
        val name = findViewById<CleanableEditText>(R.id.et_name).text.toString().trim() //锁名称
        // Location, description and floor number are optional; each is sent as an empty string
        // when its text counts as null for Utils.isNullString.
        val address = if (!Utils.isNullString(findViewById<TextView>(R.id.tv_location).text.toString())) findViewById<TextView>(R.id.tv_location).text.toString() else "" //所在位置
        val displayName = if(!Utils.isNullString(findViewById<CleanableEditText>(R.id.et_desc).text.toString().trim())) findViewById<CleanableEditText>(R.id.et_desc).text.toString().trim() else "" //描述
        val floorNum = if(!Utils.isNullString(mFloorNum.toString())) mFloorNum.toString() else "" //楼层编号


        // The request starts before the observers below are attached, so their callbacks depend on
        // the LiveData values the view model posts.
        mViewModel.activeWeigen(hardwareId,name,displayName,address,mBuildingId,floorNum,mAddressId,doorNo)

        // Old observers are removed first so that calling active more than once does not stack
        // observers that would each react to the same value.
        mViewModel.result.removeObservers(this)
        mViewModel.resp.removeObservers(this)
        mViewModel.result.observe(this,object :Observer<Boolean>{
            override fun onChanged(it: Boolean?) {
                 // Only true opens the success screen with SN, door number and name and then
                 // finishes; false or null shows a failure tip and keeps the form open.
                 if (it != null && it){
                    Aclink500ActiveSuccessActivity.actionActivity(this@Aclink500ActiveActivity,hardwareId.toInt(),doorNo,name)
                     finish()
                 }else{
                     showWarningTopTip("激活关联失败")
                 }

            }
        })

        //服务器请求激活数据
        mViewModel.resp.observe(this,object : Observer<Resource<RestResponseBase>>{
            override fun onChanged(it: Resource<RestResponseBase>) {
                when(it.status){
                    // SUCCESS only restores the button; moving on to the success screen is decided
                    // by the result observer above.
                    Status.SUCCESS->{
                        findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                    }
                    Status.ERROR -> {
                        showWarningTopTip(it.message)
                        findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                    }
                    Status.QUIT-> {
                        showWarningTopTip(it.message)
                        findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)

                    }
                    else->{

                    }
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and results without data are ignored, so the shown text stays as it
        // was.
        if (RESULT_OK == resultCode && data != null){
            when(requestCode){
                21-> {
                    findViewById<TextView>(R.id.tv_company_address).text = data.getStringExtra("name")
                }
                22->{
                    val stringExtra = data.getStringExtra("buildingName")
                    val stringExtra1 = data.getStringExtra("floorName")
                    // Building and floor names are joined with a single space into one label.
                    findViewById<TextView>(R.id.tv_project_space).text = stringExtra+" "+stringExtra1
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(address: Address?) {
        if (address != null) {
            findViewById<TextView>(R.id.tv_location).text = address.address
        }
    }

    /**
     * EventBus 参数
     * 楼栋编号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseBuildingEvent(addr: ChooseBuildingEvent?) {
        // Only the ids and floor number are stored; the displayed space text comes from the
        // request 22 result instead.
        if (addr != null){
            mBuildingName = addr.buildingName
            mBuildingId = addr.buildingId
            mFloorNum = addr.floorNum
        }

    }

    /**
     * EventBus 参数
     * 公司id
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(addr: ChooseEvent?) {

        if (addr != null){
            // The chosen model's id becomes mAddressId, passed to activeWeigen.
            mAddressId = addr.chooseModel.id
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragment reference is dropped and any shown TopTip is dismissed so neither outlives
        // the activity.
        mActivatedTipsBottomDialogFragment = null
        TopTip.dismiss()
    }
}
