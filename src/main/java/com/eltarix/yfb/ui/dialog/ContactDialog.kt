package com.eltarix.yfb.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLRelativeLayout
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.ContactGroup
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.ui.adapter.ContactAdapter
import com.eltarix.yfb.weight.ContactDecoration
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

/**
 * describe：联系方式Dialog
 */
class ContactDialog(context: Context, var contactData: List<ContactGroup>, var isWb:Boolean, var isPurchase: Boolean, var isNJ: Boolean? = false, var isNewUI: Boolean? = false) : BottomPopupView(context) {

    /**
     * Built once, on first use, from the constructor values; later setNewData calls replace the
     * list but keep these flags.
     */
    private val adapter: ContactAdapter by lazy {
        ContactAdapter(contactData.toMutableList(), isWb, isPurchase, isNJ, isNewUI)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_contact
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.close_dialog).setOnClickListener {
            BuryingPointUtil.save(3000102201L)
            dismiss()
        }
        findViewById<ImageView>(R.id.close_dialog_new).setOnClickListener{
            BuryingPointUtil.save(3000102201L)
            dismiss()
        }
    }

    private fun initView() {
        // A null isNewUI counts as false, so exactly one of the two close buttons is visible.
        findViewById<ImageView>(R.id.close_dialog).isVisible = if (isNewUI ?: false)false else true
        findViewById<ImageView>(R.id.close_dialog_new).isVisible = if (isNewUI ?: false)true else false
        val h = ScreenUtils.getScreenHeight(context)
        // If the screen height comes back as 0 or less, the layout's own minimum height is kept.
        // For example, 2000 px gives a minimum of 800 px.
        if (h > 0) {
            //屏幕高的0.4为最小高度
            findViewById<BLRelativeLayout>(R.id.ll_content).minimumHeight = (h * 0.4).toInt()
        }
        findViewById<RecyclerView>(R.id.rv_contact).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_contact).addItemDecoration(ContactDecoration(context, isNewUI))
        findViewById<RecyclerView>(R.id.rv_contact).adapter = adapter
        adapter.setNewData(contactData)
        // The number is passed on to phoneClick only after CALL_PHONE is granted. On denial the
        // toast uses the BaseApplication instance rather than the dialog context.
        adapter.phoneClick = {
            AndPermission.with(context)
                    .runtime()
                    .permission(Permission.CALL_PHONE)
                    .onGranted { _ ->
                        phoneClick?.invoke(it)
                    }
                    .onDenied {
                        Toast.makeText(BaseApplication.getInstance(), "请打开打电话权限", Toast.LENGTH_LONG).show()
                    }
                    .start()
        }
        adapter.monitoringClick = {
            monitoringClick?.invoke(it)
        }
    }

    /**
     * For example, 2000 px gives a maximum of 1760 px. A non-positive height falls back to the
     * library default.
     */
    override fun getMaxHeight(): Int {
        val h = ScreenUtils.getScreenHeight(context)
        return if (h > 0) {
            //屏幕高的0.88为最大高度
            (h * 0.88).toInt()
        } else {
            super.getMaxHeight()
        }
    }

    internal var monitoringClick: ((Pair<Boolean, String>) -> Unit)? = null

    internal var phoneClick: ((Pair<Boolean, String>) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    fun setNewData(contactData: List<ContactGroup>) {
        this.contactData = contactData
        adapter.setNewData(contactData)
        // Before the popup is shown there is nothing to redraw, so only a showing list is
        // refreshed.
        if(isShow){
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // isNJ is nullable, so null and false both skip the event.
        if(isNJ==true){
            BuryingPointUtil.save(3000052203L)
        }
    }

    override fun onShow() {
        super.onShow()
        if(isNJ==true){
            BuryingPointUtil.save(3000052301L)
        }
    }
}
