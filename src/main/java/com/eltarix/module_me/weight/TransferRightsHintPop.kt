package com.eltarix.module_me.weight

import android.content.Context
import android.view.Gravity
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.pop_transfer_rights_hint.view.*

class TransferRightsHintPop(
    context: Context,
    private val type: Int = 0,// 0权益转移  1确认转移  2撤销转移
    private val phone: String? = null,
    private val confirmListener: () -> Unit = {},
    private val closeListener: () -> Unit = {},
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_transfer_rights_hint
    }

    override fun getMaxWidth(): Int {
        // 72% of the screen width, e.g. 1080 px gives 777. A width of zero or less falls back to
        // the parent's limit.
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        if (width > 0) {
            return width
        }
        return super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        initView();
        initListener()
    }

    override fun onShow() {
        super.onShow()
        // Each type records its own event id. A type outside 0..2 records nothing.
        when (type) {
            0 -> {
                BuryingPointUtil.save(3190056026L)
            }
            1 -> {
                BuryingPointUtil.save(3190056029L)
            }
            2 -> {
                BuryingPointUtil.save(3190056032L)
            }
        }
    }

    private fun initListener() {
        iv_close.clickWithTrigger {
            when (type) {
                0 -> {
                    BuryingPointUtil.save(3190056028L)
                }
                1 -> {
                    BuryingPointUtil.save(3190056031L)
                }
                2 -> {
                    BuryingPointUtil.save(3190056034L)
                }
            }
            // closeListener is handed to dismissWith instead of being called directly, so it runs
            // as part of the dismiss.
            dismissWith {
                closeListener()
            }
        }
        tv_confirm.clickWithTrigger {
            when (type) {
                0 -> {
                    BuryingPointUtil.save(3190056027L)
                }
                1 -> {
                    BuryingPointUtil.save(3190056030L)
                }
                2 -> {
                    BuryingPointUtil.save(3190056033L)
                }
            }
            // confirmListener also runs through dismissWith, after the confirm event is recorded.
            dismissWith {
                confirmListener()
            }
        }
    }

    private fun initView() {
        // A type other than 0, 1 or 2 keeps the layout's default title, content and button texts.
        if (type == 0) {
            tv_title.text = "重要提示"
            tv_content.text = HtmlUtil.loadHtml("请先确认权益接受方已在平台内绑定手机号，可在<font color='#DC8118'>【我的-设置-账号与绑定】</font>查看;<br/>权益转移后，将<font color='#DC8118'>通过接收方在平台内绑定的手机号进行转移</font>，请谨慎操作")
            // Every branch sets gravity explicitly, so the alignment never carries over from the
            // layout default.
            tv_content.gravity = Gravity.START
            tv_confirm.text = "对方已绑定,继续转移"
        } else if (type == 1) {
            tv_title.text = "确定转移权益？"
            // phone goes into the template as is. When it is null, the text shows "null".
            tv_content.text = HtmlUtil.loadHtml("<font color='#4C4C4C'>权益转移后，您当前账户下指定的权益将会被全部转移到</font><font color='#DC8118'>$phone</font><font color='#4C4C4C'>账户，请谨慎操作</font>")
            tv_content.gravity = Gravity.CENTER_HORIZONTAL
            tv_confirm.text = "确认转移"
        } else if (type == 2) {
            tv_title.text = "是否撤销转移？"
            tv_content.text = HtmlUtil.loadHtml("撤销后，您申请的权益转移将无效，请确认您的操作")
            tv_content.gravity = Gravity.CENTER_HORIZONTAL
            tv_confirm.text = "确认撒销"
        }
    }
}
