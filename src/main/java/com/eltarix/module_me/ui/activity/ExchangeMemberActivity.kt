package com.eltarix.module_me.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLButton
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.BaseErrorHttpCallBack
import com.eltarix.common_base.util.AreaProjectJdManger
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.CommonSelectAreaPop
import com.eltarix.common_base.weight.CommonTitleConfirmPopView
import com.eltarix.module_me.mvvm.viewmodel.ExchangeMemberViewModel
import com.eltarix.module_me.weight.ExchangeMemberSuccessPop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.CityBean
import com.eltarix.yfb.bean.ProvincesBean
import com.ralsafen.module_me.R

class ExchangeMemberActivity : BaseVMActivity<ExchangeMemberViewModel, ViewDataBinding>() {

    private var btn_exchange: BLButton? = null
    private var et_input: EditText? = null
    /**
     * This default selection goes with every exchange request until the user picks an area. The
     * callback in showBottomSelectArea replaces it.
     */
    private var cityBean = CityBean("2703", "全国", true)//选择的城市
    private var exchangePop: CommonTitleConfirmPopView? = null//兑换
    private var exchangePopNotTitle: CommonConfirmPopView? = null//兑换
    override fun initData() {
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "兑换会员"
        et_input = findViewById(R.id.et_input)
        btn_exchange = findViewById(R.id.btn_exchange)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_exchange_member
    }

    override fun initListener() {
        doClickResponse {
            BuryingPointUtil.save(3000414207)
        }
        et_input?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                btn_exchange?.apply {
                    // Any non-empty text enables the button, even whitespace. The click handler
                    // therefore rechecks the trimmed input.
                    val input = et_input?.text!=null && !(et_input?.text.isNullOrEmpty())
                    isEnabled = input
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        btn_exchange?.clickWithTrigger {
            BuryingPointUtil.save(3000414203)
            if (et_input?.text?.toString()?.trim().isNullOrBlank()) {
                Toast.makeText(this, "兑换码不能为空！", Toast.LENGTH_SHORT).show()
            } else {
                viewModel?.getExchange(et_input?.text.toString().trim(), cityBean.id)
            }
        }
        findViewById<TextView>(R.id.tv_select_area)?.clickWithTrigger {
            BuryingPointUtil.save(3000414201)
            showBottomSelectArea(AreaProjectJdManger.getInstance().selectedStrToProvinceList(cityBean.id))
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/exchangeMembersPage")
        BuryingPointUtil.save(3000300013)
    }

    override fun startObserve() {
        viewModel?.exchange?.observe(this) {
            // Status codes are strings. "0" shows only a toast, "1" and "3" show the titled
            // failure popup, "2" is success and "4" shows the untitled failure popup. Any other
            // value is ignored.
            when (it.exchangeStatus) {
                "0" -> CustomToast(this, it.msg).show()
                "1" -> showExchangeFail(0, it.phoneNumber, it.msg)
                "2" -> {
                    // The success popup waits until the user info refresh succeeds. If the refresh
                    // fails, nothing is shown.
                    UserInfoManager.getInstance()
                        .updateUserInfo(-1, object : BaseErrorHttpCallBack {
                            override fun onSuccess(data: Any?) {
                                showSuccessPop(it.msg, it.vipLevel)
                            }
                            override fun onError() {
                            }
                        })
                }
                "3" -> showExchangeFail(1, it.phoneNumber, it.msg)
                "4" -> showExchangeFailNotTitle(it.phoneNumber, it.msg)
            }
        }

        viewModel?.requestFail?.observe(this) {
            showNetWorkErrorMsg(it)
        }
    }

    private fun showExchangeFailNotTitle(
        number: String?,
        msg: String?
    ) {
        // The popup is created once and reused. Later calls only update its text and show it
        // again.
        exchangePopNotTitle?.apply {
            setParams(msg ?: "", "联系客服", "我知道了")
            show()
        } ?: run {
            exchangePopNotTitle = CommonConfirmPopView(
                this,
                R.color.color_191919,
                R.color.color_337DFF
            ).apply {
                setParams(msg ?: "", "联系客服", "我知道了")
            }
            XPopup.Builder(this)
                .asCustom(exchangePopNotTitle)
                .show()
        }
        if (exchangePopNotTitle?.isShow==true) {
            BuryingPointUtil.save(3000414302)
        }
        // The click handler is re-registered on every call, so the dial action uses the phone
        // number from the latest response rather than the first one.
        exchangePopNotTitle?.doClickResponse {
            if (it.id == R.id.tv_left) {
                BuryingPointUtil.save(3000414204)
                PhoneUtils.callPhone(this, number)
            } else if (it.id == R.id.tv_right) {
                BuryingPointUtil.save(3000414205)
            }
        }
    }
    private fun showExchangeFail(
        type: Int,//0表示跳转客服，1表示跳转小助手
        number: String?,
        msg: String?
    ) {
        var tmpRight = "联系客服"
        // Type 0 labels the right button for customer service. Any other type labels it for the
        // assistant.
        if (type != 0) {
            tmpRight = "联系小助手"
        }
        exchangePop?.apply {
            setParams("兑换失败", msg ?: "", "取消",tmpRight)
            show()
        } ?: run {
            exchangePop = CommonTitleConfirmPopView(
                this,
                R.color.text_333333,
                R.color.color_337DFF
            ).apply {
                setParams("兑换失败", msg ?: "", "取消",tmpRight)
            }
            XPopup.Builder(this)
                .asCustom(exchangePop)
                .show()
        }
        // The handler is re-registered each time so the right button dials the latest number. Only
        // the right button dials.
        exchangePop?.doClickResponse {
            if (it.id == R.id.tv_right) {
                PhoneUtils.callPhone(this, number)
            }
        }
    }

    private fun showNetWorkErrorMsg(it: Int) {
        var msg = "系统繁忙，请稍后重试~"
        // Code 0 means no network. Every other code gets the generic busy message.
        if (it == 0) {
            msg = "网络不可用，请检查网络设置"
        }
        CustomToast(this, msg).show()
    }

    private fun showSuccessPop(msg: String?, vipLevel: Int?) {
        val pop = ExchangeMemberSuccessPop(this, msg ?: "") {
            ARouter.getInstance()
                .build("/module_appactivity/WebActiveActivity")
                .withInt("from", 3)
                .withString("vipLevel", vipLevel?.toString())
                .navigation()
            finish()
        }
        // Neither an outside touch nor the back key dismisses this popup. Its action opens the web
        // page with the VIP level as a string (null if absent) and then finishes this activity.
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(pop)
            .show()
    }

    //选择地区
    private fun showBottomSelectArea(provincesBeanList: ArrayList<ProvincesBean>) {
        val mCommonSelectAreaPop = CommonSelectAreaPop(
            this,
            null,
            provincesBeanList,
            null,
            true,
            null,
            null,
            null,
            null,
            {}
        ) {
            cityBean =
                AreaProjectJdManger.getInstance()
                    .getProvincesIdsandNameBySelectList(it)
            findViewById<TextView>(R.id.tv_select_area).text = cityBean.name
        }
        // A new area popup is built on each click and destroyed on dismiss. Its list is derived
        // from the current selection's id.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(mCommonSelectAreaPop)
            .show()
    }

}
