package com.eltarix.yfb.ui.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLLinearLayout
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.Contact
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.ui.adapter.ReachPathContactAdapter
import com.yanzhenjie.permission.AndPermission

/**
 * 枢纽触发词：触达路径 询问公司 联系人点击交互弹框
 */
@SuppressLint("ViewConstructor")
class SupplierTriggerContactDialog(
    context: Context,
    var companyName: String?,
    var list: List<Contact>?
) : BottomPopupView(context) {
    /**
     * Receives the tapped contact's pair only after CALL_PHONE is granted; on denial it is never
     * invoked.
     */
    internal var phoneClick: ((Pair<Boolean, String>) -> Unit)? = null

    private val adapter by lazy {
        ReachPathContactAdapter()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_trigger_contact
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 88% of the full activity height, e.g. 2000 px gives 1760 px.
        return (ScreenUtils.getFullActivityHeight(context) * 0.88).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }
    private fun initListener() {
        findViewById<ImageView>(R.id.close_dialog_new)?.clickWithTrigger {
            //枢纽触发词：触达路径，询问公司，关闭按钮
            BuryingPointUtil.save(3000126210L)
            dismiss()
        }
    }

    private fun initView() {
        // A null company name leaves the layout's own text in place.
        companyName?.let {
            findViewById<TextView>(R.id.tv_trigger_company_name)?.text = it
        }
        val screenHeight = ScreenUtils.getFullActivityHeight(context)
        // Sets the minimum content height to 40% of the screen (2000 px gives 800), skipped when
        // no positive height is reported.
        if (screenHeight > 0) {
            findViewById<BLLinearLayout>(R.id.ll_content).minimumHeight = (screenHeight * 0.4).toInt()
        }

        findViewById<RecyclerView>(R.id.rv_trigger_cooperate_times).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_trigger_cooperate_times).adapter = adapter
        adapter.setNewData(list)
        // Every phone tap asks for CALL_PHONE at runtime, so the outer callback only runs once the
        // permission is granted.
        adapter.phoneClick = { pair ->
            val request = AndPermission
                .with(context)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
            request.onGranted { phoneClick?.invoke(pair) }
                .onDenied {
                    // The application context is used, so the toast does not depend on the popup's
                    // context.
                    Toast.makeText(BaseApplication.getInstance(), "请打开打电话权限", Toast.LENGTH_LONG).show()
                }.start()
        }
    }
}
