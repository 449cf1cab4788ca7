package com.eltarix.module_me.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.internal.FlowLayout
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.YfbZhaobiaoNoteLinkman
import com.eltarix.module_me.mvp.kotlin_mvp.DeleteLinkManContract
import com.eltarix.module_me.mvp.kotlin_mvp.DeleteLinkManPresenter
import com.eltarix.module_me.weight.PhoneEditText
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.ralsafen.module_me.R
import com.yanzhenjie.permission.AndPermission

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LinkManDetailsActivity : BaseMvpActivity<DeleteLinkManContract.View,DeleteLinkManContract.Presenter>(),DeleteLinkManContract.View{
    private var detailsLinkMan : YfbZhaobiaoNoteLinkman? = null

    override fun attachLayoutRes(): Int = R.layout.activity_linkman_details
    override fun deleteMessage(data: Any?) {
        // Tag 6 tells other screens that this contact was deleted before this one closes.
        EventBus.getDefault().post(EventBusBean(EventBusTag.CLOSE_LINKMAN))
        Toast.makeText(this,"删除成功",Toast.LENGTH_SHORT).show()
        finish()
    }
    override fun createPresenter(): DeleteLinkManContract.Presenter = DeleteLinkManPresenter()
    override fun initData() {
        // EventBus throws when an already registered subscriber registers again, so registration
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val linkman_toobar = findViewById<View>(R.id.linkman_details_title)
        val details_title = linkman_toobar.findViewById<TextView>(R.id.tv_tittle)
        details_title.text = "联系人信息"
        // The contact arrives serialized under the "linkman" extra; the edit screen is handed the
        // same object under the same key.
        detailsLinkMan = intent.getSerializableExtra("linkman") as YfbZhaobiaoNoteLinkman
        initLinkView()
        findViewById<ConstraintLayout>(R.id.delete_linkman).setOnClickListener {
            val dialog = DialogUtils.showCenterDialog(this@LinkManDetailsActivity, R.layout.dialog_delete_message, false, R.drawable.dialog_shape_radius_10_bg)
            dialog.findViewById<TextView>(R.id.cancle_dialog).setOnClickListener {
                dialog.dismiss()
                BuryingPointUtil.save(3000411214)
            }
            dialog.findViewById<TextView>(R.id.hint_message).text=resources.getText(R.string.dialog_hit_2)
            dialog.findViewById<TextView>(R.id.confirm_dialog).setOnClickListener {
                // Success comes back through deleteMessage, which posts the event, shows a toast
                // and finishes.
                presenter?.deleteMessage(detailsLinkMan?.id!!)
                dialog.dismiss()
                BuryingPointUtil.save(3000411215)
            }
            BuryingPointUtil.save(3000411303)
            BuryingPointUtil.save(3000411212)
        }
        BuryingPointUtil.save(3000411105)
    }

    override fun initListener() {
        findViewById<ConstraintLayout>(R.id.edit_linkman).setOnClickListener {
            val editIntent = Intent(this, EditLinkManActivity::class.java)
            editIntent.putExtra("linkman",detailsLinkMan)
            startActivity(editIntent)
            BuryingPointUtil.save(3000411213)
        }
    }

    override fun loadError(error: Int) {
        // Error code 0 shows the network-unavailable message. Any other code shows the system-busy
        // message.
        val errorType = if (error == 0) 0 else 1
        showNetWorkErrorMsg(errorType)
    }
    private fun showNetWorkErrorMsg(status: Int) {
        CustomToast(this, if (status == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    private fun initLinkView(){
        if (detailsLinkMan?.name != null){
            findViewById<TextView>(R.id.linkman_name).text = detailsLinkMan?.name
        }
        if (detailsLinkMan?.position != null){
            findViewById<TextView>(R.id.details_job).text = detailsLinkMan?.position
        }
        // A role equal to the "请选择角色" placeholder is never shown, so the view keeps its layout
        // text.
        if (detailsLinkMan?.role != "请选择角色"){
            findViewById<TextView>(R.id.select_role).text = detailsLinkMan?.role
        }
        if (detailsLinkMan?.company != null){
            findViewById<TextView>(R.id.details_company).text = detailsLinkMan?.company
        }
        if (detailsLinkMan?.address != null){
            findViewById<TextView>(R.id.edit_address).text = detailsLinkMan?.address
        }
        if (detailsLinkMan?.remark != null){
            findViewById<TextView>(R.id.details_remark).text = detailsLinkMan?.remark
        }
        // phone holds every number in one comma-separated string, and each piece gets its own row.
        // For example, "a,b" produces two rows.
        val array = detailsLinkMan!!.phone!!.split(",")
        var index : Int = 0

        while (index<array.size){
            val view = View.inflate(this, R.layout.item_addlink_man,null)
            val clear_linkman = view.findViewById<ImageView>(R.id.clear_linkman)
            val add_Linkman_phone = view.findViewById<PhoneEditText>(R.id.add_Linkman_phone)
            // The rows reuse the add-contact item layout but only display numbers, so the field
            // cannot take focus.
            add_Linkman_phone.isFocusable = false
            add_Linkman_phone.setText(array[index])
            // The clear button from that layout becomes the call button here, so its icon is
            // swapped.
            clear_linkman.setImageResource(R.mipmap.icon_phone)
            findViewById<FlowLayout>(R.id.inkman_flow).addView(view)
            clear_linkman.setOnClickListener {
                callPhone(add_Linkman_phone.getPhoneText())
            }
            index++
        }
    }
    private fun callPhone(phone:String){
        "收到的phone +${phone}".toString()
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted {
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // has to place the call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phone")
                    startActivity(intent)
                }.onDenied {
                    Toast.makeText(this,"请打开打电话权限", Toast.LENGTH_SHORT).show()
                }
                .start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from reaching the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshLinkMan(eventBusBean: EventBusBean){
        when(eventBusBean.eventTag){
            // Tag 4 closes this screen. Every other tag is ignored.
            EventBusTag.DELETE_LINGKAMN_TAG -> finish()
        }
    }
}
