/*
 * Shows the details of one access-control exception record, which arrives as JSON in the intent
 * extra "json". onCreate sets the layout and status bar, then loadData parses the record into dto
 * and fills the type, time, camera, door and owner text and the image. loadData also asks mHandler
 * for the camera's current videos, and a completed request with id 0 stores the first video's URL
 * in url for openVideo. save fetches the image at full size with Glide and hands its bytes to
 * savaBitmap, which writes them under an Img folder on external storage. dto must be set by
 * loadData before save reads it.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO
import com.taltevo.rest.aclink.ListCurrentVideoRestResponse
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.imageloader.RequestManager
import com.taltevo.android.sdk.widget.multiimagechooser.Util
import com.taltevo.android.utils.Utils
import com.taltevo.android.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.android.volley.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar
import android.widget.TextView
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

import org.apache.commons.collections4.CollectionUtils

class ExceptionDetailActivity : BaseFragmentActivity(){
    /**
     * Each getter calls findViewById on every access, so the views resolve only after
     * setContentView in onCreate.
     */
    private val tv_type get() = findViewById<TextView>(R.id.tv_type)
    private val tv_create_time get() = findViewById<TextView>(R.id.tv_create_time)
    private val tv_camera_info get() = findViewById<TextView>(R.id.tv_camera_info)
    private val tv_owner_name get() = findViewById<TextView>(R.id.tv_owner_name)
    private val img get() = findViewById<NetworkImageView>(R.id.img)

    /**
     * Assigned in loadData, and reading it earlier throws.
     */
    lateinit var dto:AclinkExceptionDTO
    /**
     * Stays null until a video list response supplies a non-blank URL, and openVideo uses whatever
     * it holds at that moment.
     */
    var url:String?=null
    /**
     * The pattern has two spaces between the date and the time.
     */
    val FORMAT=SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.CHINA)

    /**
     * Forwards request calls, completion, errors and state changes to this activity, while cancel,
     * progress and requestForResult do nothing here.
     */
    val mHandler = object : MonitorHandler(this) {
        override fun call(request: Request<*>) {
            executeRequest(request)
        }

        override fun cancel(request: Request<*>) {

        }

        override fun onComplete(request: RestRequestBase, response: RestResponseBase) {
            onRequestComplete(request,response)
        }

        override fun onError(request: RestRequestBase, errorCode: Int, errDesc: String): Boolean {
            return onRequestError(request,errorCode,errDesc)
        }

        override fun onStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
            onRequestStateChanged(request,state)
        }

        override fun progressHide() {

        }

        override fun progressShow() {

        }

        override fun requestForResult(listener: RequestHandler.OnRequestForResultListener, intent: Intent, requestCode: Int) {

        }

    }

    companion object{
        @JvmStatic
        fun actionActivity(context: Context,json:String?){
            val intent=Intent(context, ExceptionDetailActivity::class.java)
            intent.putExtra("json",json)
            context.startActivity(intent)
        }
    }
    private fun loadData() {
        dto = GsonHelper.fromJson(intent.getStringExtra("json"), AclinkExceptionDTO::class.java)

        dto?.exceptionType.let {
            // The type label is shown only when the code maps to an ExceptionType with a non-blank
            // description, and it is hidden otherwise.
            if (dto?.exceptionType?.let { it1 -> ExceptionType.fromCode(it1) } != null) {
                var type = dto?.exceptionType?.let { it1 -> ExceptionType.fromCode(it1) }
                var description = type?.description
                if (!Utils.isNullString(description)) {
                    tv_type.text = description
                    tv_type.visibility = View.VISIBLE
                }else{
                    tv_type.visibility = View.GONE
                }
            } else {
                tv_type.visibility = View.GONE
            }

        }

        // The millisecond value of createTime is formatted with FORMAT.
        var time= dto.createTime.time
        tv_create_time.text = FORMAT.format(time)

        img.let {
            RequestManager.applyPortrait(img, dto?.imgUrl)
        }

        val name = dto?.cameraName
        val doorName = dto?.doorAccessName

        // If both names are present the text is "name（doorName）" with full-width parentheses, if
        // only one is present it is that name, and if neither is present the layout's own text
        // stays.
        if (!Utils.isNullString(name)) {
            if (!Utils.isNullString(doorName)) {
                tv_camera_info.text = "$name（$doorName）"
            } else {
                tv_camera_info.text = name
            }
        } else if (!Utils.isNullString(doorName)) {
            tv_camera_info.text = doorName
        }

        // Owner text is set only when ownerName is non-blank.
        if(!Utils.isNullString(dto?.ownerName)){
            tv_owner_name.text = dto?.ownerName
        }

        // Asks for the camera's current videos, and the result comes back through
        // onRequestComplete.
        mHandler.listCurrentVideo("",dto.cameraId,null )
    }

    private fun onRequestComplete(request: RestRequestBase, restResponse: RestResponseBase) {
        // Only request id 0 is handled, and other ids fall through with no effect.
        when(request.id){
            0->{
                var response=(restResponse as ListCurrentVideoRestResponse)
                response.response?.let {
                    // Only the first video is read, and its URL is kept only when non-blank, so a
                    // blank URL never overwrites one already stored.
                    if(CollectionUtils.isNotEmpty(it.videos)){
                        var dto:AclinkCameraVideoDTO?=it.videos.get(0)
                        dto.let {
                            if(!Utils.isNullString(dto?.url)){
                                url=dto?.url
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onRequestError(request: RestRequestBase, errorCode: Int, errDesc: String):Boolean {
        when(request.id){
            // Returns true for id 0 and false for every other id.
            0->{
                return true
            }
        }
        return false
    }

    private fun onRequestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_monitor_exception_detail_activity)

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        val actionBar = supportActionBar
        actionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // Runs after setContentView so that the view getters find their views.
        loadData()
    }

    fun openVideo(view: View){
        // Before the video list arrives, url is still null when it is passed here.
        UrlHandler.redirect(this, url)
    }

    //保存图片
    fun savaBitmap(imgName: String, bs: ByteArray?) {
        val state = Environment.getExternalStorageState()
        // Writes only when the storage state is MEDIA_MOUNTED, and otherwise shows a toast asking
        // the user to check the SD card.
        if (state == Environment.MEDIA_MOUNTED) {
            var fos: FileOutputStream?=null
            try {
                val canonicalPath = Environment.getExternalStorageDirectory().canonicalPath
                // The target path is the canonical external storage path plus "/Img/" plus
                // imgName, with no extension added here.
                val dir = canonicalPath + "/Img"
                val file = File(dir)
                if (!file.exists()) {//判断文件夹是否存在
                    file.mkdirs()//如果不存在则创建
                }
                val fileName = dir + "/" + imgName//保存的图片路径加名字
                // An IOException from opening or writing is printed, and the finally block still
                // closes the stream if it was opened.
                fos = FileOutputStream(fileName)
                fos.write(bs)
                // The toast names the folder, not the full file path.
                ToastManager.showToastLong(this, "图片已保存到$dir")
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    if (fos != null) {
                        fos.close()//关闭流
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            ToastManager.showToastLong(this, "请检查SD卡是否可用")
        }
    }

    fun save(view: View) {
        // The image is loaded as a Bitmap at SIZE_ORIGINAL, so it is saved at its source size
        // rather than scaled to a view.
        Glide.with(this)
                .asBitmap()
                .load(dto.imgUrl)
                .apply(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .into(object : Target<Bitmap>{
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The name is "monitor" plus the current milliseconds, so a clock reading
                        // of 12345 gives "monitor12345".
                        savaBitmap("monitor"+System.currentTimeMillis(), Util.bmpToByteArray(resource,true))
                    }

                    override fun setRequest(request: com.bumptech.glide.request.Request?) {

                    }

                    override fun getRequest(): com.bumptech.glide.request.Request? {
                        return null
                    }

                    override fun onStop() {

                    }

                    override fun onDestroy() {

                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun getSize(cb: SizeReadyCallback) {
                        // Reports the original size at once, so Glide starts loading without
                        // waiting for any layout pass.
                        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {

                    }

                    override fun removeCallback(cb: SizeReadyCallback) {

                    }

                    // A failed load ends here without saving anything or notifying the user.
                    override fun onLoadFailed(errorDrawable: Drawable?) {

                    }

                    override fun onStart() {

                    }

                })
    }
}
