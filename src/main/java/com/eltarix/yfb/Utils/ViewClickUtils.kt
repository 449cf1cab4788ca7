package com.eltarix.yfb.Utils

import android.view.View

private const val FAST_CLICK_DELAY_TIME = 600

/**
 * Shared by all three isFast getters and by every view, so a click anywhere resets the window for
 * all of them.
 */
private var lastClickTime: Long = 0
/**
 * 判断是否重复点击
 */
val isFastClick: Boolean
    get() {
        // Reading the property also records this time, so two reads in a row return true the
        // second time.
        val curClickTime = System.currentTimeMillis()
        val result = curClickTime - lastClickTime < FAST_CLICK_DELAY_TIME
        lastClickTime = curClickTime
        return result
    }
/**
 * 判断是否重复点击 延迟600ms
 */

val isFast600Click: Boolean
    get() {
        val curClickTime = System.currentTimeMillis()
        val result = curClickTime - lastClickTime < FAST_CLICK_600_DELAY_TIME
        lastClickTime = curClickTime
        return result
    }
/** The same checks called as functions, as part of the Kotlin code calls them. */
@JvmName("isFastClickCall")
fun isFastClick(): Boolean = isFastClick

@JvmName("isFast600ClickCall")
fun isFast600Click(): Boolean = isFast600Click

/**
 * 扩展View点击事件
 */
fun <T: View> T.click(block: (T) -> Unit) = setOnClickListener {
    block(it as T)
}
/**--------------------------扩展View点击事件 end-----------*/

/**--------------------------扩展View点击事件 防止重复点击 start-----------*/
/**
 * 延迟时间
 */
private const val FAST_CLICK_600_DELAY_TIME=600
private const val FAST_CLICK_1000_DELAY_TIME=1000

/**
 * 判断是否重复点击 延迟1000ms
 */
val isFast1000Click: Boolean
    get() {
        val curClickTime = System.currentTimeMillis()
        val result = curClickTime - lastClickTime < FAST_CLICK_1000_DELAY_TIME
        lastClickTime = curClickTime
        return result
    }

/**
 * 扩展View点击是否有效 默认延迟600ms
 *
 */
fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    // The time is stored even when the click is rejected, so steady tapping extends the block:
    // with 600 ms, taps at 0, 400 and 900 ms all but the first are dropped.
    val result = currentTime - getTriggerLastTime() >= getTriggerDelay()
    setTriggerLastTime(currentTime)
    return result
}

/**
 * 扩展View点击事件 防止重复点击  默认延迟600ms
 *
 * @param time 需要延迟的时间
 * @param block 执行体
 */
fun <T : View> T.clickWithTrigger(time: Long=FAST_CLICK_600_DELAY_TIME.toLong(), block: (T) -> Unit) {
    setTriggerDelay(time)
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

/*--------- 隐藏的点击事件 start ---------*/
/**
 * 最后点击时间
 */
private fun <T : View> T.setTriggerLastTime(time: Long) {
    // Tag keys must stay distinct from any other tag key used on the view.
    setTag(1123460103, time)
}

private fun <T : View> T.getTriggerLastTime(): Long {
    // -601 lets the very first click pass.
    var triggerLastTime: Long = -601
    if (getTag(1123460103) != null)
        triggerLastTime = getTag(1123460103) as Long
    return triggerLastTime
}
/**
 * 无效时间段
 */
private fun <T : View> T.setTriggerDelay(time: Long) {
    setTag(1123461123, time)
}

private fun <T : View> T.getTriggerDelay(): Long {
    // Without a stored delay, clickEnable falls back to 600 ms.
    var triggerDelay = FAST_CLICK_600_DELAY_TIME.toLong()
    if (getTag(1123461123) != null)
        triggerDelay = getTag(1123461123) as Long
    return triggerDelay
}
/**------------------隐藏的点击事件 end--------*/
/*-----------------修改默认有效点击时间----------start----------------*/
/**
 * 默认点击有效时间
 */
fun <T : View> T.withTrigger(delay: Long =1000): T{
    // clickWithTrigger overwrites this with its own time argument, so this delay only holds for
    // listeners that call clickEnable directly.
    setTriggerDelay(delay)
    return this
}

/**------------------------修改默认有效点击时间----------end-----------*/
/**--------------------------扩展View点击事件 防止重复点击 end-----------*/
