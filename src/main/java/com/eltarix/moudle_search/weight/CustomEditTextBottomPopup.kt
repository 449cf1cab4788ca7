package com.eltarix.moudle_search.weight

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.weight.YfbInputFilter
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

class CustomEditTextBottomPopup(context: Context) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.custom_edittext_bottom_popup
    }

    var lisenter: ((View, String, String) -> Unit) = { _, _, _ -> }
    fun doClickResponse(e: (View, String, String) -> Unit) {
        lisenter = e
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancle)?.clickWithTrigger {
            BuryingPointUtil.save(3000302212L)
            dismiss()
        }
        findViewById<BLTextView>(R.id.tv_save)?.clickWithTrigger {
            val title = findViewById<EditText>(R.id.et_title)?.text?.toString()?.trim()
            val content = findViewById<EditText>(R.id.et_content)?.text?.toString()?.trim()
            // The listener fires only when both trimmed fields are non-blank. The popup is
            // dismissed either way.
            if (!title.isNullOrBlank() && !content.isNullOrBlank()) lisenter.invoke(it, title, content)
            BuryingPointUtil.save(3000302211L)
            dismiss()
        }
        // Save starts disabled. The watchers below enable it once both fields hold non-blank text.
        findViewById<BLTextView>(R.id.tv_save)?.isEnabled = false
        // Content is capped at 20 characters, matching the "/20" counter.
        findViewById<EditText>(R.id.et_content).filters = arrayOf(
            YfbInputFilter(),
            InputFilter.LengthFilter(20)
        )
        findViewById<EditText>(R.id.et_content)?.addTextChangedListener(registerTextWatcher {
            afterTextChanged {
                val contentStr = findViewById<EditText>(R.id.et_content).text?.toString()?.trim()
                // Clearing either field resets its counter and disables save.
                if (TextUtils.isEmpty(contentStr)) {
                    findViewById<TextView>(R.id.num_content_tv)?.text = "0/20"
                    findViewById<BLTextView>(R.id.tv_save)?.isEnabled = false
                } else {
                    // The current length is shown in blue, e.g. "abc" gives a blue "3" followed by
                    // "/20".
                    val htmlFontText = "<font color='#337DFF'>${contentStr?.length}</font>/20"
                    findViewById<TextView>(R.id.num_content_tv)?.text = HtmlUtil.loadHtml(htmlFontText)
                    // Save is enabled only if the title is also non-empty.
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_title)?.text?.toString()?.trim()))
                        findViewById<BLTextView>(R.id.tv_save)?.isEnabled = true
                }
            }
        })
        // The title is capped at 10 characters, matching the "/10" counter.
        findViewById<EditText>(R.id.et_title).filters = arrayOf(
            YfbInputFilter(),
            InputFilter.LengthFilter(10)
        )
        findViewById<EditText>(R.id.et_title)?.addTextChangedListener(registerTextWatcher {
            afterTextChanged {
                val contentStr = findViewById<EditText>(R.id.et_title).text?.toString()?.trim()
                if (TextUtils.isEmpty(contentStr)) {
                    findViewById<TextView>(R.id.num_title_tv)?.text = "0/10"
                    findViewById<BLTextView>(R.id.tv_save)?.isEnabled = false
                } else {
                    val htmlFontText = "<font color='#337DFF'>${contentStr?.length}</font>/10"
                    findViewById<TextView>(R.id.num_title_tv)?.text = HtmlUtil.loadHtml(htmlFontText)
                    // Save is enabled only if the content is also non-empty.
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_content)?.text?.toString()?.trim()))
                        findViewById<BLTextView>(R.id.tv_save)?.isEnabled = true
                }
            }
        })

    }

}
