package com.eltarix.yfb.ext

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadImage(url: String,
                        @DrawableRes errorId: Int = 0,
                        @DrawableRes placeholderId: Int = 0) {
    val options: RequestOptions = RequestOptions().apply {
        // 0 means "not given"; one drawable then serves as both error and fallback image.
        if (errorId != 0) {
            fallback(errorId)
            error(errorId)
        }
        if (placeholderId != 0) {
            placeholder(placeholderId)
        }
    }
    Glide.with(this).load(url).apply(options).into(this)
}


inline fun <reified T : Activity> Activity.navigate(intent: Intent,
                                                    finish: Boolean = false) {
    // setClass replaces any component already set on the intent with T.
    intent.setClass(this, T::class.java)
    startActivity(intent)
    // Finishing after startActivity lets the new screen launch before this one closes.
    if (finish) {
        finish()
    }
}

inline fun <reified T : Activity> Fragment.navigate(intent: Intent,
                                                    finish: Boolean = false) {
    // context is null when the fragment is detached, and then nothing is started.
    context?.apply {
        intent.setClass(this, T::class.java)
        this@navigate.startActivity(intent)
    }
}
