/*
 * Builds a centred vertical screen from the ad and content that TargetAdManager stored before
 * starting it, then reports the ad shown. The close button or back press reports it completed and
 * then closed, once, before finishing.
 */
package com.cleversolutions.targetad.views

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cleversolutions.targetad.TargetAdManager

/**
 * Shows TargetAdManager's full-screen ad: its headline, text, a button opening its link, and a
 * close button.
 */
class InterstitialAdActivity : Activity() {

    private var closed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ad = TargetAdManager.showing
        val content = TargetAdManager.showingContent
        // Started with no stored ad or content, the activity finishes at once and reports nothing.
        if (ad == null || content == null) {
            finish()
            return
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = content.headline; textSize = 24f })
            addView(TextView(context).apply { text = content.adText })
            addView(Button(context).apply {
                text = content.headline
                setOnClickListener { TargetAdManager.open(context, content, ad) }
            })
            addView(Button(context).apply {
                text = "Close"
                setOnClickListener { close() }
            })
        })
        ad.onAdShown()
    }

    override fun onBackPressed() {
        close()
    }

    private fun close() {
        // The flag keeps the completed and closed callbacks to one pair when close is clicked and
        // back is also pressed.
        if (closed) return
        closed = true
        // Reads the manager's current ad rather than the one captured in onCreate.
        TargetAdManager.showing?.run {
            onAdCompleted()
            onAdClosed()
        }
        finish()
    }
}
