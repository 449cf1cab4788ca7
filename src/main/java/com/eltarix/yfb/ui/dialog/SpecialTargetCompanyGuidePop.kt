package com.eltarix.yfb.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lxj.xpopup.impl.FullScreenPopupView
import com.eltarix.common_base.util.CommonUtil
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

class SpecialTargetCompanyGuidePop(context: Context, val company: String, val keywords: String, val callBack: (currentStep: Int) -> Unit) :
    FullScreenPopupView(context) {
    /**
     * Starts at 1. Each tap on the root advances it by one, and reaching 4 dismisses the guide.
     */
    var currentStep = 1 //当前第几步

    //全局事件
    private fun initListener() {
        findViewById<ConstraintLayout>(R.id.cl_special_target_company_root).clickWithTrigger {
            // This step-1 event is saved before the increment, so it records leaving the first
            // step.
            if (currentStep == 1){
                BuryingPointUtil.save(3000105220L)
            }
            ++currentStep
            if (currentStep == 2) {
                findViewById<ConstraintLayout>(R.id.cl_guide_first_step).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_guide_second_step).visibility = View.VISIBLE
                // callBack receives the step being shown, so its values are 2, 3 or 4, never 1.
                callBack.invoke(currentStep)
                BuryingPointUtil.save(3000105313L)
            } else if (currentStep == 3) {
                BuryingPointUtil.save(3000105221L)
                findViewById<ConstraintLayout>(R.id.cl_guide_second_step).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_guide_third_step).visibility = View.VISIBLE
                callBack.invoke(currentStep)
                BuryingPointUtil.save(3000105314L)
            } else if (currentStep == 4) {
                callBack.invoke(currentStep)
                BuryingPointUtil.save(3000105222L)
                dismiss()
            }
        }
    }


    private fun initView() {
        // Saved once per show, because onCreate calls initView.
        BuryingPointUtil.save(3000105312L)
        val firstText =
            "你选择专盯的\u300C$company\u300D，在【企业】下查看"

        val firstTextList = arrayListOf<String>().also {
            // Each highlight entry is built with the same corner brackets as firstText, so the
            // entry text occurs verbatim in the sentence.
            it.add("\u300C$company\u300D")
            it.add("【企业】")
        }

        val firstTextResult = CommonUtil.buildMultipleHighlightText(
            context,
            firstText,
            firstTextList,
            R.color.color_337DFF,
            R.color.color_191919
        )
        findViewById<TextView>(R.id.tv_guide_step_first).text = firstTextResult

        val secondText =
            "你填写的\u300C$keywords\u300D，都在【招标】下查看"

        val secondTextList = arrayListOf<String>().also {
            it.add("\u300C$keywords\u300D")
            it.add("【招标】")
        }

        val secondTextResult = CommonUtil.buildMultipleHighlightText(
            context,
            secondText,
            secondTextList,
            R.color.color_337DFF,
            R.color.color_191919
        )
        findViewById<TextView>(R.id.tv_guide_step_second).text = secondTextResult


    }

    override fun getImplLayoutId(): Int = R.layout.dialog_special_target_company_guide

    override fun onCreate() {
        super.onCreate()
        initView()
        // initView fills the step texts before the tap handler is attached.
        initListener()
    }
}
