package com.eltarix.yfb.Utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ScreenUtils
import kotlin.math.roundToInt

class DialogUtils {

    companion object {

        /**
         * Full-width dialog pinned to the bottom with wrapped height; it is already showing when
         * returned.
         */
        fun showBottomDialog(
            context: Context,
            layout: Int,
            touchOutside: Boolean,
            style: Int = R.style.NormalDialogStyle
        ): Dialog {
            val dialog: Dialog
            dialog = Dialog(context, style)
            val contentView: View = View.inflate(context, layout, null)
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(touchOutside) // 外部点击取消
            val window = dialog.window
            val lp = window?.attributes
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.gravity = Gravity.BOTTOM
            // Assigning the attributes back to the window is what applies the size and gravity
            // changes.
            window?.attributes = lp
            dialog.show();
            return dialog
        }

        @JvmOverloads
        fun showCenterDialog(
            context: Context,
            layout: Int,
            touchOutside: Boolean,
            shapeStyle: Int,
            style: Int = R.style.NormalDialogStyle,
            widthPerc: Float = 0.72f
        ): Dialog {
            val dialog: Dialog
            dialog = Dialog(context, style)
            val window = dialog.window
            // The background drawable frames the dialog; it is applied before the content view is
            // set.
            window?.setBackgroundDrawableResource(shapeStyle)
            val contentView: View = View.inflate(context, layout, null)
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(touchOutside) // 外部点击取消
            val lp = dialog.window?.attributes
            // Darkens the screen behind the dialog more strongly than the style alone.
            lp?.dimAmount = 0.8f
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Width is a share of screen width, rounded: 1080 px × 0.72 = 777.6 → 778.
            lp?.width = (ScreenUtils.getScreenWidth(context)*widthPerc).roundToInt()
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            dialog.show()
            return dialog
        }

        /**
         * Same as showCenterDialog with a fixed 0.72 width and no dimAmount override.
         */
        fun showCenterDialog2(
            context: Context,
            layout: Int,
            touchOutside: Boolean,
            shapeStyle: Int,
            style: Int = R.style.NormalDialogStyle
        ): Dialog {
            val dialog: Dialog
            dialog = Dialog(context, style)
            val contentView: View = View.inflate(context, layout, null)
            val window = dialog.window
            window?.setBackgroundDrawableResource(shapeStyle)
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(touchOutside) // 外部点击取消
            val lp = dialog.window?.attributes
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Truncates instead of rounding: 1080 px × 0.72 = 777.6 → 777.
            lp?.width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            dialog.show()
            return dialog
        }
    }
}
