package com.eltarix.module_me.ui.activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.JudgmentDate
import com.eltarix.common_base.base.base_kotlin.YfbZhaobiaoNoteLinkman
import com.eltarix.module_me.mvp.kotlin_mvp.AddLinkManContract
import com.eltarix.module_me.mvp.kotlin_mvp.AddLinkManPresenter
import com.eltarix.module_me.weight.PhoneEditText
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag

import com.ralsafen.module_me.R

import kotlinx.android.synthetic.main.activity_edit_linkman.*

import org.greenrobot.eventbus.EventBus

/**
 * Serves both adding and editing a linkman. Edit mode applies only when the "linkman" extra
 * carries a non-null name. Otherwise saving goes through addLinkMan with the extra's contentId.
 */
class EditLinkManActivity : BaseMvpActivity<AddLinkManContract.View, AddLinkManContract.Presenter>(), AddLinkManContract.View {

    private var contentid : Long = 0
    private var isKeyLinkman : Int = 0
    private var detailsLinkMan: YfbZhaobiaoNoteLinkman? = null
    private var role: String = "请选择角色"

    //回显信息
    private fun echoMessage(detailsLink: YfbZhaobiaoNoteLinkman) {
        if (detailsLink.name != null) {
            edit_linkman_name.setText(detailsLink.name)
            // Phones are stored as one comma-joined string, the same form the save handler builds.
            // The first goes into the main field and each further one gets its own removable row.
            // For example, "A,B,C" gives A in the main field and two extra rows.
            var phone = detailsLink.phone!!.split(",")
            add_Linkman_phone.setText(phone[0])
            for (i in 1 until phone.size) {
                val inflate = View.inflate(this, R.layout.item_addlink_man, null)
                var viewById = inflate.findViewById<PhoneEditText>(R.id.add_Linkman_phone)
                viewById.setText(phone[i])
                inkman_recycle.addView(inflate)
                var imageClear = inflate.findViewById<ImageView>(R.id.clear_linkman)
                imageClear.setOnClickListener {
                    inkman_recycle.removeView(inflate)
                }
            }
            // Only a key of exactly 1 turns the switch on. Null or any other value leaves it off,
            // so isKeyLinkman always starts as 0 or 1.
            key_linkman_switch.isOpened = detailsLink.key != null && detailsLink.key == 1
            isKeyLinkman = if (key_linkman_switch.isOpened) 1 else 0

            edit_job.setText(detailsLink.position)
            role = detailsLink.role!!
            select_role.setText(role)
            edit_company.setText(detailsLink.company)
            edit_address.setText(detailsLink.address)
            edit_remark.setText(detailsLink.remark)
            editNumber.setText("${detailsLink.remark?.length ?: 0}".plus("/100"))
            // Switches saving to updateLinkMan. This happens only when a name was present.
            isAddLinkMan = false
        }
        // Set even when the name is null, so a new linkman can still be saved under the passed
        // content.
        contentid = detailsLink.contentId
    }

    private var isAddLinkMan: Boolean = true

    override fun addLinkMan(data: Any?) {
        if (isAddLinkMan) {
            Toast.makeText(this@EditLinkManActivity, "添加成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this@EditLinkManActivity, "修改成功", Toast.LENGTH_SHORT).show()
        }
        EventBus.getDefault().post(EventBusBean(EventBusTag.DELETE_LINGKAMN_TAG))
        finish()
    }

    override fun judgmentDate(data: List<JudgmentDate>) {}

    override fun attachLayoutRes(): Int {
        return R.layout.activity_edit_linkman
    }

    override fun createPresenter(): AddLinkManContract.Presenter {
        return AddLinkManPresenter()
    }


    override fun initData() {
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时平移布局
        var title = linkman_title
        title.findViewById<TextView>(R.id.tv_tittle).let {
            it.text = "编辑联系人"
        }
        PageId.setCurrentPageId("/user/EditorConcat")
        detailsLinkMan = intent.getSerializableExtra("linkman") as? YfbZhaobiaoNoteLinkman
        detailsLinkMan?.let {
            echoMessage(it)
        }
        setEditNumber()
        BuryingPointUtil.save(3000411101)

    }

    override fun initListener() {
        //点击添加联系方式
        add_line_recycle_button.setOnClickListener {
            // A further phone row is offered only once the main phone field has text.
            if (add_Linkman_phone.text.isNullOrEmpty()) {
                return@setOnClickListener
            }
            BuryingPointUtil.save(3000227557)//add_count
            val inflate = View.inflate(this, R.layout.item_addlink_man,null)
            inkman_recycle.addView(inflate)
            var imageClear = inflate.findViewById<ImageView>(R.id.clear_linkman)
            imageClear.setOnClickListener {
                inkman_recycle.removeView(inflate)
            }
        }


        select_role.setOnClickListener {
            BuryingPointUtil.save(3000227560)//角色名称点击
            showDialog()
        }

        key_linkman_switch.setOnClickListener {
            // key 取值 0 和 1
            if (isKeyLinkman == 1){
                isKeyLinkman = 0
                key_linkman_switch.isOpened = false
            }else if(isKeyLinkman == 0){
                isKeyLinkman = 1
                key_linkman_switch.isOpened = true
            }
            BuryingPointUtil.save(3000227558,key_linkman_switch.isOpened.toString())//key_is_linkman
        }
        save_linkman.setOnClickListener {
            BuryingPointUtil.save(3000227564)//联系人保存点击
            val name = edit_linkman_name.text.toString()
            val namesize = name.length
        //空
            if (namesize == 0) {
                Toast.makeText(this@EditLinkManActivity, R.string.improt_name, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            //正则验证
            if (RegexUtil.checkCellPhone(add_Linkman_phone.getPhoneText())) {
                linkPhone =add_Linkman_phone.getPhoneText()

                //多个号码
                for (count in 0..inkman_recycle.childCount - 1) {
                    var inkman_recycle_item: View = inkman_recycle.getChildAt(count)
                    val add_Linkman_phone_item = inkman_recycle_item.findViewById<PhoneEditText>(R.id.add_Linkman_phone)
                    if (RegexUtil.checkCellPhone(add_Linkman_phone_item.phoneText)) {
                        //验证这个参数
                        linkPhone = linkPhone + "," + inkman_recycle.getChildAt(count).findViewById<PhoneEditText>(R.id.add_Linkman_phone).phoneText
                    } else {
                        Toast.makeText(this@EditLinkManActivity, R.string.phone_numbers_are_illegal, Toast.LENGTH_SHORT).show()
                        linkPhone = ""
                        return@setOnClickListener
                    }
                }
                if (linkPhone.isNullOrEmpty().not()) {
                    StatisticsUtil.statistics(401121)
                    if (isAddLinkMan) {
                        // Adding sends contentid. Updating sends the passed linkman's id instead.
                        presenter?.addLinkMan(edit_linkman_name.text.toString(),
                                linkPhone,
                                edit_job.text.toString(),
                                edit_company.text.toString(),
                                edit_address.text.toString(),
                                edit_remark.text.toString(),
                                role, contentid, isKeyLinkman)
                    } else {
                        presenter?.updateLinkMan(edit_linkman_name.text.toString(),
                                linkPhone,
                                edit_job.text.toString(),
                                edit_company.text.toString(),
                                edit_address.text.toString(),
                            edit_remark.text.toString(),
                            role, detailsLinkMan?.id!!, isKeyLinkman)
                    }
                }
            } else {
                Toast.makeText(this@EditLinkManActivity, R.string.phone_numbers_are_illegal, Toast.LENGTH_SHORT).show()
            }
        }
        edit_remark.setOnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                true
            }
            else
                false
        }
        edit_linkman_name?.setOnFocusChangeListener { v, hasFocus ->
            if (TextUtils.isEmpty(edit_linkman_name.text.toString()).not()) {
                BuryingPointUtil.save(3000227555, edit_linkman_name.text.toString())
            }
        }
        add_Linkman_phone?.setOnFocusChangeListener { v, hasFocus ->
            if (TextUtils.isEmpty(add_Linkman_phone.text.toString()).not()) {
                BuryingPointUtil.save(3000227556, add_Linkman_phone.text.toString())
            }
        }
        edit_job?.setOnFocusChangeListener { v, hasFocus ->
            if (TextUtils.isEmpty(edit_job.text.toString()).not()) {
                BuryingPointUtil.save(3000227559, edit_job.text.toString())
            }
        }
        edit_company?.setOnFocusChangeListener { v, hasFocus ->
            if (TextUtils.isEmpty(edit_company.text.toString()).not()) {
                BuryingPointUtil.save(3000227561, edit_company?.text.toString())
            }
        }
        edit_address?.setOnFocusChangeListener { v, hasFocus ->
            if (TextUtils.isEmpty(edit_address.text.toString()).not()) {
                BuryingPointUtil.save(3000227562, edit_address?.text.toString())
            }
        }
        edit_remark?.setOnFocusChangeListener { v, hasFocus ->
            if (TextUtils.isEmpty(edit_remark.text.toString()).not()) {
                BuryingPointUtil.save(3000227563, edit_remark?.text.toString())
            }
        }
    }

    private var linkPhone: String = ""

    override fun loadError(errorType: Int) {
        // An errorType of 0 shows the network-unavailable tip. Every other value shows the
        // system-busy tip.
        showNetWorkErrorMsg(if (errorType == 0x0) 0 else 1)
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        val tips = if (errorType == 0){
            "网络不可用，请检查网络设置"
        }else{
            "系统繁忙，请稍后重试~"
        }
        CustomToast(this, tips).show()
    }

    fun setEditNumber() {
        // Caps the name at 10 characters, the remark at 100 (matching the "/100" counter) and the
        // main phone field at 13.
        edit_linkman_name.filters =  arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        edit_remark.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
        edit_remark.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current remark length against the cap, e.g. "37/100".
                editNumber.setText("${s?.length}".plus("/100"))
            }
        })
        add_Linkman_phone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
    }


    fun showDialog() {

        val languageList: List<String> = listOf("业主", "设计单位", "施工方","项目相关","代理机构")
        //底部对话框
        val dialog = DialogUtils.showBottomDialog(this, R.layout.dialog_wheelview, false)
        //确认
        val confirm = dialog.findViewById<TextView>(R.id.dialog_wheel_affirm)
        confirm.setOnClickListener {
            //二次校验
            if (role == "请选择角色" || role.length == 0) {
                role = languageList[2]
            }
            select_role.text = role
            dialog.dismiss()
        }
        //取消
        val cancel = dialog.findViewById<TextView>(R.id.dialog_wheel_cancel)
        //角色选择
        val languagesWheelView = dialog.findViewById<WheelView>(R.id.dialog_role_wheel)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        languagesWheelView.setCyclic(false)
        languagesWheelView.adapter = ArrayWheelAdapter(languageList)
        //默认显示
        for (i in 0 until languageList.count()) {
            // Preselects the wheel at the role currently shown. When nothing matches, such as the
            // placeholder, it stays at index 2, the same default the confirm button applies.
            if (select_role.text == languageList[i]) {
                languagesWheelView.currentItem = i
                break
            } else {
                languagesWheelView.currentItem = 2
            }
        }

        languagesWheelView.setOnItemSelectedListener {
                role = languageList[it]
        }

    }
}
