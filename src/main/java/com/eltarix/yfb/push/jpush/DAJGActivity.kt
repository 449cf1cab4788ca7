package com.eltarix.yfb.push.jpush

import android.content.Intent
import android.os.Bundle

import cn.jpush.android.service.DActivity

/**
 * Both overrides only hand off to the JPush DActivity base behaviour.
 */
class DAJGActivity : DActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

}
