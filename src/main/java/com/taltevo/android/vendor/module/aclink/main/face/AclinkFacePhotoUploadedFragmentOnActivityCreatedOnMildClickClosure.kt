/*
 * Handles the choice made in the face photo's delete dialog. Everything goes through
 * menu.observer.fragment: showProgress, the delete view model, observeOnce and the fragment
 * managers. Once the delete request is sent, a one-shot observer reads the returned status code
 * and swaps the content container to either the deleted-photo screen or the pending-deletion
 * screen.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import com.taltevo.aclink.rest.aclink.AclinkPhotoStatus
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem
import com.taltevo.android.vendor.module.aclink.R

/**
 * menu carries both the route to the fragment and the photo dto captured when the delete listener
 * was bound.
 */
class AclinkFacePhotoUploadedFragmentOnActivityCreatedOnMildClickClosure(private val menu: PhotoMenu) : BottomDialog.OnBottomDialogClickListener {
    override fun onClick(item: BottomDialogItem) {
        when (item.id) {
            // Only the item with id 2 (delete) is handled; any other item does nothing.
            2 -> {
                // The progress indicator is shown before the request and hidden on the first
                // result, whatever its status.
                menu.observer.fragment.showProgress("删除中")
                // menu.dto may be null, because the delete listener is also bound for a null
                // photo; a missing photo or id reaches deletePhoto as null.
                menu.observer.fragment.mDeletePhotoViewModel.deletePhoto(menu.dto?.id)
                // Observing once per tap means a later delete result is not handled by a stale
                // listener from an earlier tap.
                menu.observer.fragment.observeOnce(menu.observer.fragment.mDeletePhotoViewModel.deleteResult, menu.observer.fragment.viewLifecycleOwner, { status ->
                    menu.observer.fragment.hideProgress()
                    // The returned code decides the next screen: INVALID means the photo is gone,
                    // DELETING or DELETFAILED means deletion is pending; other codes leave this
                    // screen in place.
                    when (AclinkPhotoStatus.fromCode(status)) {
                        AclinkPhotoStatus.INVALID -> {
                            // The replacement goes into the same container that holds this
                            // fragment, the parent's child manager when nested, otherwise the
                            // activity's.
                            if (menu.observer.fragment.parentFragment != null) {
                                // commitAllowingStateLoss lets the swap run even if the result
                                // arrives after state is saved, at the cost of losing it on
                                // restore.
                                menu.observer.fragment.requireParentFragment().childFragmentManager.beginTransaction()
                                        .replace(R.id.content, AclinkFacePhotoDeletedFragment.newInstance())
                                        .commitAllowingStateLoss()
                            } else {
                                // Used when this fragment sits directly in the activity; the
                                // replace fails when executed if the activity's layout has no
                                // R.id.content view.
                                menu.observer.fragment.requireActivity().supportFragmentManager.beginTransaction()
                                        .replace(R.id.content, AclinkFacePhotoDeletedFragment.newInstance())
                                        .commitAllowingStateLoss()
                            }
                        }
                        // Both pending states lead to the same screen, and progress has already
                        // been hidden before this choice is made.
                        AclinkPhotoStatus.DELETING, AclinkPhotoStatus.DELETFAILED -> {
                            if (menu.observer.fragment.parentFragment != null) {
                                // Follows the same container rule as the INVALID case, but puts in
                                // the apply-delete fragment instead.
                                menu.observer.fragment.requireParentFragment().childFragmentManager.beginTransaction()
                                        .replace(R.id.content, AclinkFacePhotoApplyDeleteFragment.newInstance())
                                        .commitAllowingStateLoss()
                            } else {
                                menu.observer.fragment.requireActivity().supportFragmentManager.beginTransaction()
                                        .replace(R.id.content, AclinkFacePhotoApplyDeleteFragment.newInstance())
                                        .commitAllowingStateLoss()
                            }
                        }
                        else -> {

                        }
                    }
                })
            }
        }
    }

}
