/*
 * Shows the unqualified face-status screen with a finish button and a notice link. Finish hides
 * this fragment and shows an AclinkFacePhotoUploadedFragment in its place, then stores "is_i_know"
 * = true in Stash. The notice reads "uploadIntro" from Stash on each tap and opens it through
 * UrlHandler when the value is present.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Stash
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.google.android.material.button.MaterialButton

class AclinkFaceStatusUnqualifiedFragment : BaseFragment(){

    /**
     * 录入照片成功提示界面
     */
    private val fragment by lazy {
        AclinkFacePhotoUploadedFragment.newInstance()
    }

    companion object{

        @JvmStatic
        fun newInstance(): AclinkFaceStatusUnqualifiedFragment{
            return AclinkFaceStatusUnqualifiedFragment()
        }

    }
    /**
     * `to` is hidden and `from` is added or shown. The finish button passes this fragment as `to`.
     * When nested, the parent's childFragmentManager is used with R.id.content; otherwise the
     * activity's manager is used with android.R.id.content. If there is neither a parent nor an
     * activity, nothing happens. commitAllowingStateLoss commits even after state is saved, so the
     * change can be lost on restore.
     */
    private fun switchContent(to: Fragment?, from: Fragment?) {
        val fm: FragmentManager?
        if (from == null || to == null) {
            return
        } else {
            if (parentFragment != null) {
                fm = requireParentFragment().childFragmentManager
                val transaction = fm.beginTransaction()
                if (!from.isAdded) {
                    transaction.hide(to).add(R.id.content, from)
                    transaction.commitAllowingStateLoss()
                } else {
                    transaction.hide(to).show(from)
                    transaction.commitAllowingStateLoss()
                }

            } else if (activity != null) {
                fm = requireActivity().supportFragmentManager
                val transaction = fm.beginTransaction()
                if (!from.isAdded) {
                    transaction.hide(to).add(android.R.id.content, from)
                    transaction.commitAllowingStateLoss()
                } else {
                    transaction.hide(to).show(from)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_status3, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.btn_finish).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                // switchContent calls requireParentFragment() or requireActivity(), which throw
                // when detached, so taps after detachment are ignored.
                if(!isAdded)return

                switchContent(this@AclinkFaceStatusUnqualifiedFragment,fragment)
                Stash.put("is_i_know",true)
            }
        })

        requireView().findViewById<TextView>(R.id.tv_face_notice).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                //跳转到相应界面
                val url = Stash.getString("uploadIntro")
                if(!Utils.isNullString(url)){
                    UrlHandler.redirect(context,url)
                }
            }
        })

    }
}
