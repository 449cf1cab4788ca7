package com.eltarix.module_me.ui.activity

import android.app.Activity
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.AreaProjectJdManger
import com.eltarix.module_me.mvvm.viewmodel.ResetNicknameViewModel
import com.eltarix.module_me.ui.adapter.SubMemberAuthorizeAreaAdapter
import com.eltarix.module_me.weight.FlexboxSpaceDecoration
import com.eltarix.module_me.weight.SubMemberAuthorizeAreaPop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.AreaBean
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.activity_reset_nickname.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 子账号昵称
 */
class ResetNicknameActivity : BaseVMActivity<ResetNicknameViewModel, ViewDataBinding>() {

    private val emTid by lazy { intent.getIntExtra("emTid", -1) }

    private var remarkPhone: String? = ""
    private var remarkName: String? = ""
    private var childMemberId: Int = -1

    private var keyboardShow = true

    private var areaIds: String? = null
    private var subAreaIds: String? = null

    // 现有子型会员授权地区列表
    private var originSubAreaList: ArrayList<AreaBean>? = null

    // 现有主账户会员授权地区列表
    private var originAreaList: ArrayList<AreaBean>? = null
    private var adapter: SubMemberAuthorizeAreaAdapter? = null

    // 授权地区选择pop(主账号选择)
    private var areaSelectPop: SubMemberAuthorizeAreaPop? = null

    override fun attachLayoutRes(): Int = R.layout.activity_reset_nickname

    override fun initData() {
        areaIds = intent.getStringExtra("areaIds")
        subAreaIds = intent.getStringExtra("subAreaIds")
        childMemberId = intent.getIntExtra("childMemberId", -1)
        remarkName = intent.getStringExtra("remarkName")
        intent.getStringExtra("remarkName")?.run {
            et_account_nick_name?.setText(this)
            et_account_nick_name?.setSelection(this.length)
            et_account_nick_name?.setText(this)
        }
        remarkPhone = intent.getStringExtra("remarkPhone")
        remarkPhone?.run {
            et_modify_phone?.setText(this)
        }
        //获取焦点
        GlobalScope.launch(Dispatchers.Main) {
            // The soft keyboard is requested 500 ms later on the main thread, not immediately.
            delay(500)
            KeyboardUtils.showSoftInput(this@ResetNicknameActivity, et_account_nick_name)
        }

        // Only an exact single-id string matches here. A list that merely contains this id falls
        // through to the count.
        if ("2703" == subAreaIds) {
            tv_area_num.text = "(全国)"
        } else {
            // This counts the raw ids, while updateAuthorizeArea counts resolved areas, so the
            // label can change after the first edit even with no real change. For example, "1,5"
            // shows 2 here but 1 later.
            tv_area_num.text = "(${subAreaIds?.split(",")?.size ?: 0}个)"
        }

        initAuthorizeArea()
    }

    override fun initListener() {
        /**提交保存*/
        submit_tv?.clickWithTrigger {
            // Only non-null ids are joined. An empty selection gives "", which blocks the submit
            // below.
            val areaStr = originSubAreaList?.mapNotNull { it.id }?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: ""
            BuryingPointUtil.save(
                3000429236, "{\"member_id\":\"$childMemberId\", \"areaId\":\"$areaStr\"}"
            )
            // Submitting requires emTid from the intent; the default -1 means it was missing.
            if (emTid != -1) {
                // A blank phone is accepted; only a non-blank invalid one is rejected.
                if (!remarkPhone.isNullOrBlank() && !RegexUtil.checkCellPhone(remarkPhone)) {
                    this.showToast("请填写正确的联系电话")
                    et_modify_phone?.setText("")
                } else if (areaStr.isEmpty()) {
                    this.showToast("请选择该子会员的权益地区")
                } else {
                    viewModel?.manageRemark(
                        emTid,
                        remarkName,
                        childMemberId,
                        areaStr,
                        remarkPhone
                    )
                }
            } else {
                this.showToast("企业会员id不能为空")
            }
        }

        //获取到焦点就滚动文本
        et_account_nick_name.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    et_account_nick_name.setSelection(et_account_nick_name.text.length)
                }
            }
        //昵称发生变化
        et_account_nick_name?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //只有输入有变化才做出反应
                remarkName = s.toString().trim()
            }

        })

        //手机号发生变化
        et_modify_phone.apply {
            onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        //失去焦点时校验手机号
                        val phone = et_modify_phone.text.toString().trim()
                        if (phone.isNotEmpty()) {
                            if (!RegexUtil.checkCellPhone(phone)) {
                                CustomToast(
                                    this@ResetNicknameActivity,
                                    "请填写正确的联系电话"
                                ).show()
                                et_modify_phone.setText("")
                            }
                        }
                    }
                }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Calling setText re-enters this watcher, but the second pass sees exactly 11
                // characters and stops, so there is no loop. setSelection keeps the cursor at the
                // end after truncation.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null && s.length > 11) {
                        et_modify_phone.setText(s.subSequence(0, 11).toString())
                        et_modify_phone.setSelection(11)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    //只有输入有变化才做出反应
                    remarkPhone = s.toString().trim()
                }
            })
        }

        // 批量授权地区
        et_modify_area.clickWithTrigger {
            // Clearing phone focus fires the blur listener, so an invalid phone is checked and
            // emptied before the popup or list changes.
            clearEtPhoneFocus()
            BuryingPointUtil.save(
                3000429208
            )
            // Both branches open the popup; the keyboard is hidden first only when it is shown.
            if (keyboardShow) {
                hideKeyboard()
                showAreaPop()
            } else {
                showAreaPop()
            }
        }

        // 删除地区
        adapter?.setOnItemClickListener { adapter, view, position ->
            clearEtPhoneFocus()
            BuryingPointUtil.save(
                3000429209
            )
            // Removing from originSubAreaList also changes the adapter data, because the same list
            // was passed to setNewData.
            originSubAreaList?.removeAt(position)
            this@ResetNicknameActivity.adapter?.notifyDataSetChanged()
            updateAuthorizeArea(originSubAreaList)
        }

        // 全局布局监听，监听键盘的弹出和隐藏
        val rootView = findViewById<View>(android.R.id.content)
        // This runs on every global layout pass, not only on changes, so phone focus is cleared
        // repeatedly while the keyboard stays hidden.
        observeKeyboard(rootView) { isKeyboardVisible ->
            keyboardShow = isKeyboardVisible
            if (!isKeyboardVisible) {
                clearEtPhoneFocus()
            }
        }
    }

    override fun initView() {
        tv_tittle.text = "编辑子账号"
        v_title_line.visibility = View.VISIBLE
    }

    override fun startObserve() {
        viewModel?.responseSuccess?.observe(this, Observer {
            // A null value and any code other than 200 are treated as failure. Only 200 closes the
            // screen.
            if (it == null || it != 200) {
                this.showToast("修改失败")
            } else {
                this.showToast("修改成功")
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/user/accountNote")
        BuryingPointUtil.save(
            3000429101, "{\"member_id\":\"$childMemberId\"}"
        )
    }

    /**
     * 隐藏手机号输入框的焦点
     */
    private fun clearEtPhoneFocus() {
        if (et_modify_phone.hasFocus()) {
            et_modify_phone.clearFocus()
        }
    }

    /**
     * 隐藏键盘
     */
    fun Activity.hideKeyboard() {
        val view = this.currentFocus ?: View(this)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun initAuthorizeArea() {
        adapter = SubMemberAuthorizeAreaAdapter()
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        rv_authorize_area?.layoutManager = layoutManager
        rv_authorize_area?.isNestedScrollingEnabled = false
        rv_authorize_area?.addItemDecoration(
            FlexboxSpaceDecoration(
                resources.getDimension(R.dimen.dp_12).toInt(),
                resources.getDimension(R.dimen.dp_10).toInt()
            )
        )
        rv_authorize_area?.adapter = adapter

        // 现有主账户会员授权地区列表
        originAreaList = getAreaListByIds(areaIds)

        // 现有子型会员授权地区列表
        originSubAreaList = getAreaListByIds(subAreaIds)

        adapter?.setNewData(originSubAreaList)
    }

    /**
     * 观察键盘弹起和隐藏
     */
    private fun observeKeyboard(rootView: View, onKeyboardVisibilityChanged: (Boolean) -> Unit) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r)
                val screenHeight = rootView.rootView.height

                // 计算键盘的高度
                val keypadHeight = screenHeight - r.bottom

                // 如果键盘高度大于屏幕的 15%，则认为键盘是弹出状态
                val isKeyboardVisible = keypadHeight > screenHeight * 0.15
                onKeyboardVisibilityChanged(isKeyboardVisible)
            }
        })
    }

    fun showAreaPop() {
        // Without main-account areas there is nothing to pick from, so no popup opens.
        if (!areaIds.isNullOrBlank()) {
            // The popup is built once. Later opens resync its selection, because deletions in the
            // list change originSubAreaList in the meantime.
            if (null == areaSelectPop) {
                // The callback replaces originSubAreaList with the popup's result and refreshes
                // both the list and the count.
                areaSelectPop = SubMemberAuthorizeAreaPop(this@ResetNicknameActivity, originAreaList, originSubAreaList) {
                    originSubAreaList = it
                    adapter?.setNewData(originSubAreaList)
                    updateAuthorizeArea(it)
                }
                XPopup.Builder(this).enableDrag(false).dismissOnTouchOutside(true).asCustom(areaSelectPop).show()
            } else {
                areaSelectPop?.setSelectedAreaBeanList(originSubAreaList)
                areaSelectPop?.show()
            }
        }
    }

    private fun updateAuthorizeArea(areaBeanList: ArrayList<AreaBean>?) {
        // 全国
        if ("2703" == areaBeanList?.firstOrNull()?.id) {
            tv_area_num.text = "(全国)"
        } else {
            tv_area_num.text = "(${areaBeanList?.size ?: 0}个)"
        }
    }

    private fun getAreaListByIds(areaIds: String?): ArrayList<AreaBean> {
        // 生成areaIds列表
        if (areaIds.isNullOrBlank()) {
            return arrayListOf()
        }
        val areaIdSet = areaIds.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()

        val matchedAreas = arrayListOf<AreaBean>();
        // City ids resolve to their parent top-level area, so each area appears at most once and
        // in the manager's order. For example, ids "1,5", where 5 is a city under area 1, yield a
        // single entry. The list can therefore be shorter than the id string.
        AreaProjectJdManger.getInstance().areaList.forEach() {
            if (areaIdSet.contains(it.id)) {
                matchedAreas.add(it)
            } else {
                if (it.hasCity?.any { city -> areaIdSet.contains(city.id) } == true) {
                    matchedAreas.add(it)
                }
            }
        }

        return matchedAreas
    }
}
