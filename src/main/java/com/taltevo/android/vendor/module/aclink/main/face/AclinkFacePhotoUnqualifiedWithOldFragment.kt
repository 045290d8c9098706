/*
 * Shows a face-photo status screen that lets the user start a new capture in ShotFaceActivity,
 * shows a notice link when an intro URL is available, and displays the current avatar as a circle.
 * The layout has two variants, chosen by whether the fragment is nested in a parent fragment:
 * nested shows the compact btn_upload2 and tv_face_notice2 pair with a retake hint, and standalone
 * shows the tips, the button container, btn_upload and tv_face_notice. Both variants read the
 * activity-scoped FaceViewModel, so its uploadIntro and avatar LiveData are shared with the host
 * activity's other users of that model, and every observer is bound to the view lifecycle.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.google.android.material.button.MaterialButton

/**
 *  自拍照不合格,但原来的照片可用
 */
class AclinkFacePhotoUnqualifiedWithOldFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so it is only usable once the fragment is attached, and its
     * values are set outside this fragment.
     */
    private val mViewModel: FaceViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain every id looked up below, because each findViewById
        // call is used without a null check.
        return inflater.inflate(R.layout.aclink_fragment_face_status4, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The variant is decided once, when the view is created; a non-null parentFragment means
        // the fragment was added through another fragment's child manager.
        if (parentFragment != null) {
            // The hint text is set only in the nested variant; the standalone variant keeps
            // whatever text the layout defines.
            requireView().findViewById<TextView>(R.id.tv_tips).text = "请查看人脸录入须知后，重新拍摄"
            requireView().findViewById<View>(R.id.dash_divider).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.tips_container).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.button_container).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.GONE
            requireView().findViewById<MaterialButton>(R.id.btn_upload2).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_face_notice2).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.btn_upload2)
                .setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        // This is checked again at click time rather than reusing the setup
                        // result, so it passes context while still nested and falls back to
                        // activity otherwise.
                        if (parentFragment != null) {
                            ShotFaceActivity.actionActivity(context)
                        } else {
                            ShotFaceActivity.actionActivity(activity)
                        }
                    }
                })
            // Using viewLifecycleOwner removes the observer when the view is destroyed, so a
            // recreated view does not stack duplicate observers. A null or empty value hides the
            // notice that was made visible just above.
            mViewModel.uploadIntro.observe(viewLifecycleOwner, Observer { s: String? ->
                if (!Utils.isNullString(s)) {
                    requireView().findViewById<TextView>(R.id.tv_face_notice2).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_face_notice2)
                        .setOnClickListener(object : MildClickListener() {
                            override fun onMildClick(v: View?) {
                                // Each emission installs a new listener, so a click always
                                // redirects to the most recent non-empty URL.
                                s?.let { UrlHandler.redirect(context, it) }
                            }

                        })
                } else {
                    requireView().findViewById<TextView>(R.id.tv_face_notice2).visibility = View.GONE
                }
            })
        } else {
            // This mirrors the nested branch with the visibilities reversed; only the standalone
            // button and notice get listeners here.
            requireView().findViewById<View>(R.id.dash_divider).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.tips_container).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.button_container).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.btn_upload2).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_face_notice2).visibility = View.GONE
            requireView().findViewById<MaterialButton>(R.id.btn_upload)
                .setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        if (parentFragment != null) {
                            ShotFaceActivity.actionActivity(context)
                        } else {
                            ShotFaceActivity.actionActivity(activity)
                        }
                    }
                })
            // The same rule as the nested observer applies, but it targets tv_face_notice.
            mViewModel.uploadIntro.observe(viewLifecycleOwner, Observer { s: String? ->
                if (!Utils.isNullString(s)) {
                    requireView().findViewById<TextView>(R.id.tv_face_notice).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_face_notice)
                        .setOnClickListener(object : MildClickListener() {
                            override fun onMildClick(v: View?) {
                                s?.let { UrlHandler.redirect(context, it) }
                            }

                        })
                } else {
                    requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.GONE
                }
            })
        }

        // The avatar is observed in both variants. A null or empty value leaves the previously
        // loaded image in place rather than clearing it.
        mViewModel.avatar.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<String?> {
            override fun onChanged(s: String?) {
                if (!Utils.isNullString(s)) {
                    // The size is read on each emission and used as a square target of that many
                    // pixels for the circular crop.
                    val size = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_128)
                    // Passing the fragment ties the request to its lifecycle. RGB_565 decoding
                    // uses two bytes per pixel instead of four.
                    Glide.with(this@AclinkFacePhotoUnqualifiedWithOldFragment)
                        .load(s)
                        .apply(
                            RequestOptions()
                                .override(size)
                                .circleCrop()
                                .format(DecodeFormat.PREFER_RGB_565)
                        )
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(requireView().findViewById<ImageView>(R.id.iv_avatar))
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(): AclinkFacePhotoUnqualifiedWithOldFragment {
            return AclinkFacePhotoUnqualifiedWithOldFragment()
        }
    }
}
