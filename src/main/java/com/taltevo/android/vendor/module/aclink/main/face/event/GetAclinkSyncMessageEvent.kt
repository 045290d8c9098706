package com.taltevo.android.vendor.module.aclink.main.face.event

/**
 * A face-photo sync result has arrived; [router] is its link, whose query holds the photo id and
 * the sync status.
 */
class GetAclinkSyncMessageEvent(val router: String)
