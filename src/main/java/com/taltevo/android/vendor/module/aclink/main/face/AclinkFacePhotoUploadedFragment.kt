/*
 * Shows an already uploaded face photo and its status, and lets the user start a retake.
 * onCreateView inflates the layout and onViewCreated tints the retake and delete icons and wires
 * the retake button. onActivityCreated then observes LiveData on the activity-scoped
 * FaceViewModel, so each value the host activity publishes updates a view in this layout.
 * observeOnce is a helper that forwards a single later value and then detaches its own observer.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.DeletePhotoViewModel
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel

class AclinkFacePhotoUploadedFragment : BaseFragment() {
    internal lateinit var mBottomDialog: BottomDialog

    /**
     * Scoped to the host activity, so this fragment reads the same instance and values as other
     * screens in that activity.
     */
    private val mViewModel: FaceViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so each fragment instance gets its own copy.
     */
    val mDeletePhotoViewModel: DeletePhotoViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so the
        // view!! lookups only run while a view exists.
        mViewModel.uploadIntro.observe(viewLifecycleOwner, { intro ->
            if (!Utils.isNullString(intro)) {
                view!!.findViewById<TextView>(R.id.tv_face_notice).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_face_notice).setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        // The intro string itself is handed to UrlHandler as the link to open.
                        UrlHandler.redirect(context, intro)
                    }
                })
            } else {
                view!!.findViewById<TextView>(R.id.tv_face_notice).visibility = View.GONE
            }
        })

        // There is no else branch, so an empty URL leaves whatever image the ImageView already
        // shows.
        mViewModel.avatar.observe(viewLifecycleOwner, { url ->
            if (!Utils.isNullString(url)) {
                val avatarSize = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_180)
                // RGB_565 uses 2 bytes per pixel instead of 4; if the avatar dimension resolves to
                // 540 px, the bitmap needs about 583 KB instead of about 1.17 MB.
                Glide.with(this)
                        .load(url)
                        .apply(RequestOptions()
                                .override(avatarSize)
                                .circleCrop()
                                .format(DecodeFormat.PREFER_RGB_565)
                                .placeholder(R.drawable.aclink_placeholder_avatar_180))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(view!!.findViewById<ImageView>(R.id.iv_avatar))
            }
        })

        mViewModel.uploadTime.observe(viewLifecycleOwner, { uploadTime ->
            if (!Utils.isNullString(uploadTime)) {
                // The upload time is appended to a fixed label and is shown without reformatting.
                view!!.findViewById<TextView>(R.id.tv_upload_time).text = "上传时间:${uploadTime}"
            }
        })

        // Only true sets the icon; a later false does not remove it.
        mViewModel.syncFail.observe(viewLifecycleOwner, { it ->
            if (it) {
                // The ids are ordered left, top, right, bottom, so the info icon goes on the right
                // of the text.
                view!!.findViewById<TextView>(R.id.tv_support_doors).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.info_circle, 0)
            }
        })

        mViewModel.photo.observe(viewLifecycleOwner, AclinkFacePhotoUploadedFragmentOnActivityCreatedPhotoClosure(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.aclink_fragment_face_status1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retake and delete icons share one tint color and are placed above their labels.
        var drawable = TintUtils.tintDrawableRes(context, R.drawable.entrance_guard_face_recognition_retake, R.color.sdk_color_black_light)
        this.view!!.findViewById<TextView>(R.id.tv_retake).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

        drawable = TintUtils.tintDrawableRes(context, R.drawable.entrance_guard_face_recognition_remove, R.color.sdk_color_black_light)
        this.view!!.findViewById<TextView>(R.id.tv_delete).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

        this.view!!.findViewById<TextView>(R.id.tv_retake).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // When nested in another fragment the activity is started from context, otherwise
                // from the hosting activity.
                if (parentFragment != null) {
                    ShotFaceActivity.actionActivity(context)
                } else {
                    ShotFaceActivity.actionActivity(activity)
                }
            }
        })
    }

    companion object {
        /**
         * Lets Java callers use newInstance() directly on the class.
         */
        @JvmStatic
        fun newInstance(): AclinkFacePhotoUploadedFragment {
            return AclinkFacePhotoUploadedFragment()
        }
    }

    // Delivers only the first value set after this call to the observer, then stops observing; a
    // value the data already holds, delivered while the observer is added, is skipped.
    fun <T> observeOnce(data: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        // The flag is still false while observe runs, so a value dispatched during registration
        // hits the early return.
        var added = false
        data.observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(value: T) {
                if (!added) {
                    return
                }
                observer.onChanged(value)
                // Removal happens right after the first forwarded value, so later changes never
                // reach the observer.
                data.removeObserver(this)
            }
        })
        added = true
    }
}
