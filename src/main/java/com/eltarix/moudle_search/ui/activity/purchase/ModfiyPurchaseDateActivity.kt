package com.eltarix.moudle_search.ui.activity.purchase

import android.app.DatePickerDialog
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.base_kotlin.RefreshMyPurchaseEvent
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.api.RetrofitApi
import kotlinx.android.synthetic.main.activity_modfiy_purchase_date.*
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * 修改采购期限
 */
@Route(path = "/module_search/activity/ModfiyPurchaseDateActivity")
class ModfiyPurchaseDateActivity : BaseActivity() {
    private var purchaseId = 1;

    override fun attachLayoutRes(): Int {
        return R.layout.activity_modfiy_purchase_date
    }

    override fun initData() {
        //获取参数
        val intent = intent
        intent?.let {
            val purchaseAskId = it.getStringExtra("purchaseAskId")
            purchaseAskId?.let {
                purchaseId = it.toInt()
            }
            // Read after purchaseAskId, so when both extras are present the history id wins.
            // Non-numeric text makes toInt throw, and with neither extra the id stays 1.
            val purchaseHistoryId = it.getStringExtra("purchaseHistoryId")
            purchaseHistoryId?.let {
                purchaseId = it.toInt()
            }
        }
    }

    override fun initListener() {
        btn_ok?.clickWithTrigger {
            BuryingPointUtil.save(3030040717)

            if (rd_single.isChecked || rd_long.isChecked) {
                updateTime()
            }

        }

        //点击日期布局单选
        rg_date?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rd_long) {
                ll_end_date.visibility = View.GONE
                v_date_bottom_line.visibility = View.GONE
                ll_long_date.visibility = View.VISIBLE
                btn_ok.isEnabled = true
            } else if (checkedId == R.id.rd_single) {
                ll_end_date.visibility = View.VISIBLE
                v_date_bottom_line.visibility = View.VISIBLE
                ll_long_date.visibility = View.GONE
                // In single mode OK is enabled only once a date has been picked. selectDate starts
                // empty.
                if (TextUtils.isEmpty(selectDate)) {
                    btn_ok.isEnabled = false
                } else {
                    btn_ok.isEnabled = true
                }
            }
        }
    }

    var selectDate: String? = ""
    private fun updateTime() {
        if (!NetWorkUtil.hasNet(applicationContext)) {
            showNetWorkErrorMsg(0)
            return
        }
        // Sends 0 for a single end date and 1 for long-term. The end-date text is sent in both
        // cases.
        RetrofitApi.getInstance().service
            .updatePurchaseEndtime(if (rd_single.isChecked) 0 else 1, purchaseId, tv_end_date?.text.toString())
            .timeout(15 * 1000L, TimeUnit.MILLISECONDS)
            .doResponse(
                this, { throwable, _ ->
                    throwable.printStackTrace()
                    // A timeout gets the network message (type 0); any other error gets the busy
                    // message.
                    showNetWorkErrorMsg(if (throwable is TimeoutException) 0 else 1)
                }, {}, {
                    // Only status 200 refreshes the list and closes the screen.
                    if (it.status == 200) {
                        CustomToast(this, "修改成功").show()
                        //刷新我的采购列表
                        EventBus.getDefault().post(RefreshMyPurchaseEvent(true))
                        finish()
                    }
                }, true
            )
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    override fun initView() {
        tv_tittle?.text = "更改采购期限"

        //长期采购文案
        tv_long_date?.text = Html.fromHtml("*选择长期采购后，<font color=\"#1C448B\">每10天</font>您的采购需求单将被重新发布曝光")

        //日历初始化
        val instance = Calendar.getInstance()
        val year = instance.get(Calendar.YEAR)
        val month = instance.get(Calendar.MONTH)
        val day = instance.get(Calendar.DAY_OF_MONTH)
        // The picker month is zero-based, hence the +1. Parts are not zero-padded, so month index
        // 0 shows as "1".
        pickerDialog = DatePickerDialog(this, { _, i, i1, i2 ->
            selectDate = "$i-${i1 + 1}-$i2"
            tv_end_date.text = selectDate
            tv_end_date.setTextColor(ContextCompat.getColor(this@ModfiyPurchaseDateActivity, R.color.color_191919))
            //选择小于一个月的时间按钮置为可点状态
            if (rd_single.isChecked) {
                btn_ok.isEnabled = true
            }
        }, year, month, day)

        try {
            // One second before now, so today can still be picked. Any exception here is ignored
            // and leaves no lower bound.
            pickerDialog?.datePicker?.minDate = instance.timeInMillis - 1000
        } catch (e: Exception) {

        }
        //最大可选日期为一个月后
        instance.add(Calendar.MONTH, 1)
        // The upper limit is one month from today. It must be set after minDate because add
        // changes instance in place.
        pickerDialog?.datePicker?.maxDate = instance.timeInMillis

        tv_end_date?.clickWithTrigger {
            BuryingPointUtil.save(3030040716)
            pickerDialog?.show()
        }
    }

    private var pickerDialog: DatePickerDialog? = null

    override fun onDestroy() {
        // Dismiss first so the dialog window does not outlive the activity.
        if (pickerDialog != null && pickerDialog!!.isShowing) {
            (pickerDialog as DatePickerDialog).dismiss()
        }
        pickerDialog = null
        super.onDestroy()
    }
}
