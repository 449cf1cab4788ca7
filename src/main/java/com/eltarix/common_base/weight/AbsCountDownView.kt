package com.eltarix.common_base.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 倒计时的相关view
 */
abstract class AbsCountDownView : ConstraintLayout {

    /**
     * A null context throws here.
     */
    constructor(context: Context?) : super(context!!) {
        // layout is read during the superclass constructor, before subclass fields are
        // initialised, so its getter must return a constant.
        LayoutInflater.from(context).inflate(
            getLayout(),
            this,
            true
        )

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        LayoutInflater.from(context).inflate(
            getLayout(),
            this,
            true
        )
    }

    /**
     * 将layout资源id暴露给外部，可以自定义自己需要的界面，只要将tv的资源id按照本类中的数据显示即可
     *
     * @return Id值
     */
    @LayoutRes
    abstract fun getLayout(): Int


    abstract fun countDown(
        day: String, hour: String, minutes: String,
        second: String, mil_second: String
    )

}
