package com.eltarix.common_base.weight

import android.Manifest
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLRelativeLayout
import com.eltarix.common_base.R
import com.eltarix.common_base.adapter.ContactAdapter
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.ContactGroup
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.yanzhenjie.permission.AndPermission

class ContactListDialog(context: Context, var contactData: List<ContactGroup>) :
    BottomPopupView(context) {

    /**
     * Created on first access with the contactData passed to the constructor.
     */
    private val adapter: ContactAdapter by lazy { ContactAdapter(contactData.toMutableList()) }

    var phoneClick: ((Pair<Boolean, String>) -> Unit)? = null
    var dismissCallBack: (() -> Unit)? = null

    private fun initListener() {
        findViewById<ImageView>(R.id.close_dialog).setOnClickListener {
            BuryingPointUtil.save(3000102201)
            dismiss()
        }
        findViewById<ImageView>(R.id.close_dialog_new).setOnClickListener {
            BuryingPointUtil.save(3000102201)
            dismiss()
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.close_dialog).visibility = View.GONE
        findViewById<ImageView>(R.id.close_dialog_new).visibility = View.VISIBLE
        //增加最小高度
        val height = ScreenUtils.getScreenHeight(context)
        if (height > 0) {
            // Minimum height is 40% of the screen, for example 2000 px gives 800. It is skipped
            // when the screen height is not positive.
            findViewById<BLRelativeLayout>(R.id.ll_content).minimumHeight = (height*0.4).toInt()
        }


        findViewById<RecyclerView>(R.id.rv_contact).let {
            it.layoutManager = LinearLayoutManager(context)
            it.addItemDecoration(
                ContactDecoration(
                    context,
                    isNewUI = true
                )
            )
        }
        findViewById<RecyclerView>(R.id.rv_contact).adapter = adapter
        adapter.setNewData(contactData)
        // phoneClick runs only after CALL_PHONE is granted; a denial shows a toast instead.
        adapter.phoneClick = { phoneInfo ->
            AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted {
                    phoneClick?.invoke(phoneInfo)
                }
                .onDenied {
                    Toast.makeText(
                        BaseApplication.getInstance(),
                        "请打开打电话权限",
                        Toast.LENGTH_LONG
                    ).show()
                }
                .start()

        }
    }

    /**
     * View setup and listeners run after super.onCreate().
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallBack?.invoke()
    }

    override fun onShow() {
        super.onShow()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_contact
    }

    override fun getMaxHeight(): Int {
        val height = ScreenUtils.getScreenHeight(context)
        // Caps the popup at 88% of the screen, for example 2000 px gives 1760. It falls back to
        // super when the screen height is not positive.
        return if (height > 0) {
            (height * 0.88).toInt()
        } else super.getMaxHeight()
    }

    fun setNewData(contactData: List<ContactGroup>) {
        adapter.setNewData(contactData)
        // The extra notifyDataSetChanged runs only while the popup is showing.
        if (isShow) {
            adapter.notifyDataSetChanged()
        }
    }
}
