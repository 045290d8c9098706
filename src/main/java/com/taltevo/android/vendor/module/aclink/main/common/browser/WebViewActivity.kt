package com.taltevo.android.vendor.module.aclink.main.common.browser

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button

import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity

/**
 * A page of the door-access module (its "url"); with "next", the button under it goes on to
 * shooting the face photo.
 */
class WebViewActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_web_view)
        val url = intent.getStringExtra("url")
        if (!url.isNullOrEmpty()) {
            // Without a url the page stays blank.
            findViewById<WebView>(R.id.web_view).loadUrl(url)
        }
        val next = findViewById<Button>(R.id.btn_next)
        // The button shows only when the caller passes "next" as true.
        next.visibility = if (intent.getBooleanExtra("next", false)) View.VISIBLE else View.GONE
        next.setOnClickListener {
            // The caller gets RESULT_OK as soon as the face page opens, before any photo is taken
            // or uploaded.
            ShotFaceActivity.actionActivity(this)
            setResult(RESULT_OK)
            finish()
        }
    }
}
