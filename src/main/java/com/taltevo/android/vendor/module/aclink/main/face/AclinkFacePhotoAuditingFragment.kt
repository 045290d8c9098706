/*
 * Shows a face-photo status page from the FaceViewModel shared with the activity. The status text
 * is fixed when the view is created, and subclasses change it by overriding statusText. The photo
 * and upload time follow the shared view model's LiveData for as long as the view exists.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel

/**
 * 审核中: the uploaded face photo while it is being checked, with its upload time.
 */
open class AclinkFacePhotoAuditingFragment : BaseFragment() {

    /**
     * Scoped to the activity, so values that the activity or sibling pages set appear here.
     */
    private val mViewModel by activityViewModels<FaceViewModel>()

    /**
     * What the page says of the photo.
     */
    protected open val statusText = "照片审核中"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_auditing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view creation, so an override must return a fixed value.
        view.findViewById<TextView>(R.id.tv_status).text = statusText
        // A null or empty URL loads nothing and leaves the image view as the layout has it.
        mViewModel.avatar.observe(viewLifecycleOwner, Observer { url ->
            if (!url.isNullOrEmpty()) {
                // Tied to this fragment's lifecycle, so the load is cancelled with the fragment.
                // The image is sized to the 180 dimension, cropped to a circle, and shows the
                // placeholder while loading.
                Glide.with(this)
                        .load(url)
                        .apply(RequestOptions()
                                .override(resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_180))
                                .circleCrop()
                                .placeholder(R.drawable.aclink_placeholder_avatar_180))
                        .into(view.findViewById<ImageView>(R.id.iv_avatar))
            }
        })
        // No upload time clears the text. Otherwise the time is shown after the "上传时间:" label.
        mViewModel.uploadTime.observe(viewLifecycleOwner, Observer { uploadTime ->
            view.findViewById<TextView>(R.id.tv_upload_time).text = if (uploadTime.isNullOrEmpty()) "" else "上传时间:$uploadTime"
        })
    }

    /**
     * Takes no arguments, because all content comes from the shared view model.
     */
    companion object {
        @JvmStatic
        fun newInstance(): AclinkFacePhotoAuditingFragment {
            return AclinkFacePhotoAuditingFragment()
        }
    }
}
