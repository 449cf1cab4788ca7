package com.eltarix.module_me.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ralsafen.module_me.R

/**
 * Only sets the activity_about_ours layout. There is no other setup.
 */
class FlutterHomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_ours)

    }

}
