/*
 * Shows the face-enrollment status screen: an HTML privacy-agreement text with a checkbox that
 * gates the upload button, plus an optional notice link. Two LiveData values from the
 * activity-scoped FaceViewModel drive visibility: privatePolicy shows or hides the agreement and
 * checkbox, and uploadIntro shows or hides the notice and sets its target. During view setup,
 * every link span in the agreement text is replaced by ProtocolUrlSpan, so a tap goes through the
 * view model instead of the HTML href. The upload button opens WebViewActivity for a result, using
 * the URL kept in Stash under "uploadIntro".
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.taltevo.android.base.BaseFragment
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Stash
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.browser.WebViewActivity
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox

import com.taltevo.android.browser.oauth.UrlHandler

import timber.log.Timber

class AclinkFaceStatusFragment : BaseFragment(){


    /**
     * Scoped to the host activity, so this fragment sees the same FaceViewModel instance as other
     * fragments of that activity.
     */
    private val mViewModel: FaceViewModel by activityViewModels()

    //这里判断是否有权限
    private val hasFaceAuth = true

    companion object{

        @JvmStatic
        fun newInstance(): AclinkFaceStatusFragment {
            return AclinkFaceStatusFragment()
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_status,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered after onViewCreated, so requireView() is valid here. Tied to
        // viewLifecycleOwner, so it stops when the view is destroyed. A value that
        // Utils.isNullString rejects hides both the agreement and the checkbox.
        mViewModel.privatePolicy.observe(viewLifecycleOwner, Observer {
            Timber.i("aaa")
            if(!Utils.isNullString(it)){
                requireView().findViewById<TextView>(R.id.tv_face_agreement).visibility = View.VISIBLE
                requireView().findViewById<MaterialCheckBox>(R.id.checkbox).visibility = View.VISIBLE
            }else{
                requireView().findViewById<TextView>(R.id.tv_face_agreement).visibility = View.GONE
                requireView().findViewById<MaterialCheckBox>(R.id.checkbox).visibility = View.GONE
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Html.fromHtml turns anchor tags into URLSpans. LinkMovementMethod is what lets those
        // spans, and later ProtocolUrlSpan, receive taps. A transparent highlight removes the
        // colored background on press.
        requireView().findViewById<TextView>(R.id.tv_face_agreement).text = Html.fromHtml(getString(R.string.aclink_face_privacy))
        requireView().findViewById<TextView>(R.id.tv_face_agreement).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tv_face_agreement).highlightColor = Color.TRANSPARENT

        requireView().findViewById<MaterialButton>(R.id.btn_upload).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                if(hasFaceAuth){
                    // The URL comes from Stash, not from the view model's uploadIntro. Request
                    // code 2 and the "next" extra are passed to WebViewActivity.
                    val intro =  Stash.getString("uploadIntro")
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", intro)
                    intent.putExtra("next", true)
                    startActivityForResult(intent,2)
                }else{
                    if(parentFragment!= null){
                        ShotFaceActivity.actionActivity(context)
                    }else{
                        ShotFaceActivity.actionActivity(activity)
                    }

                }

            }
        })

        // Each emission with a value installs a fresh listener that captures that value, so the
        // notice always opens the latest URL.
        mViewModel.uploadIntro.observe(viewLifecycleOwner, Observer {
            if(!Utils.isNullString(it)) {
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_face_notice).setOnClickListener(object : MildClickListener(){
                    override fun onMildClick(v: View?) {
                        UrlHandler.redirect(context, it)
                    }
                })
            }else{
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.GONE
            }
        })

        // Checking the box enables the upload button and gives it the theme color. Unchecking
        // disables it and applies the fainter color. Before the first toggle, the button keeps
        // whatever state the layout gives it.
        requireView().findViewById<MaterialCheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                requireView().findViewById<MaterialButton>(R.id.btn_upload).isEnabled = true
                requireView().findViewById<MaterialButton>(R.id.btn_upload).isClickable = true

                requireView().findViewById<MaterialButton>(R.id.btn_upload).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_theme))
            }else{
                requireView().findViewById<MaterialButton>(R.id.btn_upload).isEnabled = false
                requireView().findViewById<MaterialButton>(R.id.btn_upload).isClickable = false

                requireView().findViewById<MaterialButton>(R.id.btn_upload).setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.sdk_color_theme_opaque_more
                    )
                );

            }
        }



        // Runs only if the TextView holds its text as a Spannable. The text is copied into a
        // builder and all spans are cleared, including any non-link styling from the HTML. Then a
        // ProtocolUrlSpan is placed over each old URLSpan range. For example, a link covering
        // characters 10 to 16 gets a ProtocolUrlSpan over 10 to 16. SPAN_EXCLUSIVE_INCLUSIVE lets
        // text inserted at the range end join the span.
        val text = requireView().findViewById<TextView>(R.id.tv_face_agreement).text
        if (text is Spannable) {
            val end = text.length
            val spannable: Spannable = requireView().findViewById<TextView>(R.id.tv_face_agreement).text as Spannable
            val spans: Array<URLSpan> = spannable.getSpans(0, end, URLSpan::class.java)
            val style = SpannableStringBuilder(text)
            style.clearSpans()
            for (span in spans) {
                val url = span.url
                style.setSpan(
                    ProtocolUrlSpan(url), spannable.getSpanStart(span), spannable.getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

            }
            requireView().findViewById<TextView>(R.id.tv_face_agreement).text = style
        }
    }

    /**
     * An inner class, so click and draw can reach mViewModel and requireContext() of the enclosing
     * fragment.
     */
    inner class ProtocolUrlSpan(val protocol: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The tap opens the current privatePolicy value from the view model. The latest value
            // is read on this click, so the redirect happens only when a value is already set.
            // Empty or null values do nothing.
            mViewModel.privatePolicy.value?.let {
                Timber.i("aaa $it")
                if(!Utils.isNullString(it)){
                    UrlHandler.redirect(context, it)
                }
            }
        }

        /**
         * Link text is drawn in R.color.theme without underline. requireContext() requires the
         * fragment to still be attached while the text is drawn.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(
                requireContext(),
                R.color.theme
            )   //设置超链接字体颜色
            ds.isUnderlineText = false      //去掉下划线

        }
    }
}
