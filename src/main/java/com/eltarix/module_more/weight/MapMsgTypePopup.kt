package com.eltarix.module_more.weight

import android.content.Context

import com.lxj.xpopup.impl.PartShadowPopupView
import com.noober.background.view.BLTextView
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 *
 * desc   : 地图 招标中标公告 筛选 Popup
 *
 *
 */
class MapMsgTypePopup(context: Context, var typeClickListener: (Int, String) -> Unit) :
    PartShadowPopupView(context) {


    private fun initListener() {

        findViewById<BLTextView>(R.id.tv_all).clickWithTrigger() {
            // dismissWith runs the selection after the popup finishes closing, so the listener
            // fires only once it is hidden.
            dismissWith { setTextViewSelected(0) }
        }

        findViewById<BLTextView>(R.id.tv_tender).clickWithTrigger {
            dismissWith { setTextViewSelected(1) }
        }

        findViewById<BLTextView>(R.id.tv_outbid).clickWithTrigger {
            dismissWith { setTextViewSelected(2) }
        }
    }

    /**
     * position is 0 (all), 1 (tender) or 2 (award). Any other value keeps the all-info label and
     * logs an empty contentType.
     */
    private fun setTextViewSelected(position: Int) {

        val map = HashMap<String, Any>()
        //下面是判断标签,embeddedPoint 回调给 typeClickListener
        var embeddedPoint = "全部信息"
        when (position) {
            0 -> {
                embeddedPoint = "全部信息"
            }

            1 -> {
                embeddedPoint = "招标信息"
            }

            2 -> {
                embeddedPoint = "中标信息"
            }

        }
        //埋点
        map["contentType"] = when (position) {
            0 -> "全部"
            1 -> "招标"
            2 -> "中标"
            else -> {
                ""
            }
        }
        BuryingPointUtil.save(3000315211L, map)


        // Exactly one of the three options ends up selected.
        findViewById<BLTextView>(R.id.tv_all).isSelected = position == 0 //全部信息
        findViewById<BLTextView>(R.id.tv_tender).isSelected = position == 1 //招标信息
        findViewById<BLTextView>(R.id.tv_outbid).isSelected = position == 2 //中标信息

        typeClickListener.invoke(position, embeddedPoint)
    }


    override fun getImplLayoutId(): Int {

        return R.layout.pop_map_msg_type
    }

    override fun onCreate() {
        super.onCreate()

        // The all option starts selected, matching position 0 before any click.
        findViewById<BLTextView>(R.id.tv_all).isSelected = true
        initListener()
    }




}
