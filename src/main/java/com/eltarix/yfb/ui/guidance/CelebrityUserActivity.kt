package com.eltarix.yfb.ui.guidance

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLLinearLayout
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.weight.SelectOccupationPopup
import com.eltarix.common_base.callback.CommonStringCallback
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.constants.OccupationSource
import com.eltarix.yfb.kotlin_mvp.CelebrityUserContract
import com.eltarix.yfb.kotlin_mvp.CelebrityUserPresenter
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.activity_celebrity_user.*
import org.jetbrains.anko.textColor

class CelebrityUserActivity : BaseMvpActivity<CelebrityUserContract.View,
        CelebrityUserContract.Presenter>(), CelebrityUserContract.View {

    private var destinationPageId = 0
    /**
     * Assigned only in initData and only when the intent carries extras; every exit path reads
     * them.
     */
    private lateinit var contentId: String
    private lateinit var purchaseId: String
    private lateinit var areaId: String
    private lateinit var keywords: String
    /**
     * -1 means no shared page, matching the getInt default in initData.
     */
    private var appSharePageId: Int = -1
    private var appShareContentId: String = ""
    private var tradeNum: String? = null
    private var rightsType: String? = null
    /**
     * Route path must match the one the injector builds, or appService stays null and every exit
     * below does nothing.
     */
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null
    override fun attachLayoutRes(): Int {
        return R.layout.activity_celebrity_user
    }

    override fun createPresenter(): CelebrityUserContract.Presenter {
        return CelebrityUserPresenter()
    }

    override fun initData() {
        val bundle = intent.extras;//得到传过来的bundle
        if (bundle != null) {
            keywords = bundle.getString("keywords") ?: ""
            // getInt falls back to 0 when the key is absent, the same as the field's initial
            // value.
            destinationPageId = bundle.getInt("destinationPageId")
            contentId = bundle.getString("contentId") ?: ""
            purchaseId = bundle.getString("purchaseId") ?: ""
            areaId = bundle.getString("areaId") ?: ""
            appSharePageId = bundle.getInt("appSharePageId", -1)
            appShareContentId = bundle.getString("appShareContentId") ?: ""
            tradeNum = bundle.getString("tradeNum")
            rightsType = bundle.getString("rightsType")
        }
    }

    override fun initListener() {
        iv_back?.clickWithTrigger {
            // The back arrow, the system back button, refusing and a successful save all leave
            // through goToMainAfterGuide with the same arguments.
            appService?.goToMainAfterGuide(
                this,
                destinationPageId,
                contentId,
                purchaseId,
                areaId,
                appSharePageId,
                appShareContentId,
                tradeNum,
                rightsType
            )
        }
        tv_save?.setOnClickListener(onClick)
        tv_refuse?.setOnClickListener(onClick)
        et_name?.addTextChangedListener(
            MyTvWatch(
                tv_name_tips,
                ll_name
            )
        )
        et_phone?.addTextChangedListener(
            MyTvWatch(
                tv_phone_tips,
                ll_phone
            )
        )
        et_company?.addTextChangedListener(
            MyTvWatch(
                tv_product_tips,
                ll_product
            )
        )
        tv_duty.clickWithTrigger {
            val popup = SelectOccupationPopup(this)
            XPopup.Builder(this)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(popup)
                .show()
            // Preselects the current choice so that reopening the picker shows it.
            if (!TextUtils.isEmpty(tv_duty.text)) {
                popup.setDefaultSelectOccupation(tv_duty.text.toString())
            }
            popup.confirmCallback = CommonStringCallback {
                // An empty confirmation keeps the old text but greys it, as for an unset field.
                if (!TextUtils.isEmpty(it)) {
                    tv_duty.text = it
                    tv_duty.textColor = ContextCompat.getColor(this, R.color.color_191919)

                } else {
                    tv_duty.textColor = ContextCompat.getColor(this, R.color.color_A6A6A6)
                }
            }
        }
    }

    val onClick = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.tv_save -> {
                // Checks all three fields before returning, so every error tip shows at once.
                if (isTextViewNotEmpty()) {
                    // Logged only after validation passes and before the request is sent.
                    BuryingPointUtil.save(3030031002L)
                    presenter?.saveCelebrityUser(
                        SPUtils.getInstance().getString("openid"),
                        keywords,
                        et_company.text.toString(),
                        et_name.text.toString(),
                        et_phone.text.toString(),
                        tv_duty.text.toString(),
                        OccupationSource.AC_01
                    )
                }
            }

            R.id.tv_back -> {
                appService?.goToMainAfterGuide(
                    this,
                    destinationPageId,
                    contentId,
                    purchaseId,
                    areaId,
                    appSharePageId,
                    appShareContentId,
                    tradeNum,
                    rightsType
                )
            }

            R.id.tv_refuse -> {
                BuryingPointUtil.save(3000105200L)

                appService?.goToMainAfterGuide(
                    this,
                    destinationPageId,
                    contentId,
                    purchaseId,
                    areaId,
                    appSharePageId,
                    appShareContentId,
                    tradeNum,
                    rightsType
                )
            }
            R.id.tv_duty -> {
                val popup = SelectOccupationPopup(this)
                XPopup.Builder(this)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .asCustom(popup)
                    .show()
                if (!TextUtils.isEmpty(tv_duty.text)) {
                    popup.setDefaultSelectOccupation(tv_duty.text.toString())
                }
                popup.confirmCallback = CommonStringCallback {
                    tv_duty.text = it

                }
            }
        }
    }
    /**
     * Runs name, then company, then phone, showing each field's tip and red border. Text is
     * trimmed, so whitespace-only input counts as empty.
     */
    private fun isTextViewNotEmpty(): Boolean {
        val et_name_value = et_name?.text?.toString()?.trim()
        val b_name = TextUtils.isEmpty(et_name_value)
        tv_name_tips?.visibility = if (b_name) View.VISIBLE else View.GONE
        setInputStyle(ll_name, b_name)
        var is_not_empty = !b_name
        val et_product_value = et_company?.text?.toString()?.trim()
        val b_product = TextUtils.isEmpty(et_product_value)
        tv_product_tips?.visibility = if (b_product) View.VISIBLE else View.GONE
        setInputStyle(ll_product, b_product)
        if (b_product) {
            is_not_empty = false
        }
        val et_phone_value = et_phone?.text?.toString()?.trim()
        val b_phone = TextUtils.isEmpty(et_phone_value)
        tv_phone_tips?.visibility = if (b_phone) View.VISIBLE else View.GONE
        setInputStyle(ll_phone, b_phone)
        if (b_phone) {
            is_not_empty = false
            // Empty phone and badly formed phone share one tip view with different text.
            tv_phone_tips?.text = "请输入手机号码"
        } else {
            val phoneStr = et_phone?.text?.toString()?.trim()
            val b_phone_2 = !RegexUtil.nationalPhone(phoneStr)
            // Replaces the visibility set above, which was GONE because the field was not empty.
            tv_phone_tips?.visibility = if (b_phone_2) View.VISIBLE else View.GONE
            setInputStyle(ll_phone, b_phone_2)
            if (b_phone_2) {
                is_not_empty = false
                tv_phone_tips?.text = "请输入正确的手机号码"
            }
        }
        return is_not_empty
    }

    override fun initView() {
        super.initView()

        BuryingPointUtil.save(3030031001L)
        // Touches inside these inputs keep the keyboard open.
        excludeViews.add(et_name)
        excludeViews.add(et_company)
        excludeViews.add(et_phone)
        //链接下划线分割
        tv_refuse?.let {
            it.setText(HtmlUtil.loadHtml("<u>拒绝参与</u>"))
        }

    }


    /**
     * Property initializers run during construction, so this list exists before initView fills it,
     * even though it is declared later.
     */
    private var excludeViews = ArrayList<View>()

    //重写dispatchTouchEvent,处理监听输入法收起
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard first, then still dispatches, so the touched view gets the event.
        KeyboardUtils.hideInputWhenTouchOtherView(this, ev, excludeViews)
        return super.dispatchTouchEvent(ev)
    }

    override fun celebrityUserSuccess(data: Any) {
        appService?.goToMainAfterGuide(
            this,
            destinationPageId,
            contentId,
            purchaseId,
            areaId,
            appSharePageId,
            appShareContentId,
            tradeNum,
            rightsType
        )
    }

    /**
     * Does not call super, so back never just finishes this screen; it always goes through
     * goToMainAfterGuide.
     */
    override fun onBackPressed() {
        appService?.goToMainAfterGuide(
            this,
            destinationPageId,
            contentId,
            purchaseId,
            areaId,
            appSharePageId,
            appShareContentId,
            tradeNum,
            rightsType
        )
    }


    /**
     * Any edit hides that field's tip and resets its border to the normal style, clearing errors
     * left by validation.
     */
    inner class MyTvWatch(val view: View?, val linearLayout: BLLinearLayout?) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (view != null && view.visibility == View.VISIBLE) {
                view.visibility = View.GONE
            }
            setInputStyle(linearLayout)
        }

        override fun afterTextChanged(s: Editable?) {}

    }

    /**
     * 输入框样式
     */
    fun setInputStyle(linearLayout: BLLinearLayout?, isError: Boolean = false) {
        // An error gives a red 0.5dp stroke, otherwise grey; both have a white fill and 6dp
        // corners.
        linearLayout?.background =
            DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(this, R.color.white))
                .setStrokeWidth(DensityUtil.dp2px(0.5f).toFloat())
                .setStrokeColor(ContextCompat.getColor(this, if (isError) R.color.color_F4513B else R.color.color_E1E1E1))
                .setCornersRadius(DensityUtil.dp2px(6f).toFloat())
                .build()
    }

}
