package com.eltarix.yfb.weight

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.ContactInfoBean
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.view.BadgeRadioButton
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.ContactsNewAdapter

class ContactsNewDialog(
    context: Context,
    val data: ContactInfo,
    val from: Int
) : BottomPopupView(context) {

    /**
     * The adapter starts empty; rows arrive only through onBadgeCheckedChanged.
     */
    private val adapter: ContactsNewAdapter by lazy {
        ContactsNewAdapter(arrayListOf())
    }
    private val emptyView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_empty_contact, null, false)
    }
    /**
     * One header view instance is reused for every tab. removeAllHeaderView in
     * onBadgeCheckedChanged runs before it is added again, so it is attached at most once.
     */
    private val adapterHeaderView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_contacts_new_header, null, false)
    }

    // 获取所有Banner组
    private val titleViewOne: MutableList<BadgeRadioButton> by lazy {
        mutableListOf(
            findViewById(R.id.brb_contacts_one),
            findViewById(R.id.brb_contacts_two),
            findViewById(R.id.brb_contacts_three),
            findViewById(R.id.brb_contacts_four)
        )
    }
    private val titleViewTwo: MutableList<BadgeRadioButton> by lazy {
        mutableListOf(
            findViewById(R.id.brb_contacts_five),
            findViewById(R.id.brb_contacts_six),
            findViewById(R.id.brb_contacts_seven)
        )
    }
    // 当前显示的列表数据
    private val currentShowListData: MutableList<ContactInfoBean> = arrayListOf()
    // 当前选中的Banner
    private var currentCheckedBadge: BadgeRadioButton? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_contacts_new
    }

    /**
     * The default tab is selected before the listeners are attached, so that first selection never
     * reaches handleBadgeChecked and records none of the click-only tracking events.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initSingleChoice()
        initListener()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    private fun initData() {

    }

    /**
     * 初始化View
     */
    private fun initView() {
        // Example: on a 2400 px tall screen the content area is fixed at 1680 px.
        val height = (ScreenUtils.getScreenHeight(context) * 0.7).toInt()
        val layoutParams = findViewById<ConstraintLayout>(R.id.cl_content).layoutParams
        // layoutParams can be null, in which case the height is left unchanged. requestLayout
        // applies the new height.
        layoutParams?.height = height
        findViewById<ConstraintLayout>(R.id.cl_content).requestLayout()

        findViewById<RecyclerView>(R.id.rv_content_list).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_content_list).adapter = adapter
        adapter.setEmptyView(emptyView)

        // 根据来源显示对应的联系人分组
        titleViewOne.forEach { it.visibility = if (from == 4) View.GONE else View.VISIBLE }
        titleViewTwo.forEach { it.visibility = if (from == 4) View.VISIBLE else View.GONE }

        // 消息提示设置
        if (from != 4) { // 项目联系人的数量
            // The badge counts come from data and are set once; switching tabs does not change
            // them.
            findViewById<BadgeRadioButton>(R.id.brb_contacts_one).setBadgeText(data.thisCount)
            findViewById<BadgeRadioButton>(R.id.brb_contacts_two).setBadgeText(data.businessCount)
            findViewById<BadgeRadioButton>(R.id.brb_contacts_three).setBadgeText(data.sameCount)
            findViewById<BadgeRadioButton>(R.id.brb_contacts_four).setBadgeText(data.otherCount)
        } else {// 公司联系人的数量
            findViewById<BadgeRadioButton>(R.id.brb_contacts_five).setBadgeText(data.enterpriseGsCount)
            findViewById<BadgeRadioButton>(R.id.brb_contacts_six).setBadgeText(data.enterpriseZbCount)
            findViewById<BadgeRadioButton>(R.id.brb_contacts_seven).setBadgeText(data.enterpriseWbCount)
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            if (from == 4) {
                BuryingPointUtil.save(3000106225L)
            } else {
                // 点击X关闭弹窗
                val diffPath = when (from) {
                    0 -> "招标详情"
                    1 -> "中标详情"
                    2 -> "采购意向详情"
                    3 -> "前期商机详情"
                    else -> ""
                }
                BuryingPointUtil.save(3000102201L, """{"diffPath":"$diffPath"}""")
            }
            dismiss()
        }

        setupBadgeRadioGroup()


        // Here data is the tapped row and shadows the dialog's data property.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as ContactInfoBean
            // 点击拨打电话
            when (view.id) {
                R.id.tv_phone, R.id.iv_call_phone -> {
                    try {
                        var map = hashMapOf<String, Any>()
                        map["tab"] = data.contactBelongToType ?: ""
                        map["name"] = data.name ?: ""
                        map["phone"] = data.phone ?: ""
                        map["position"] = data.job ?: ""
                        if (from == 4) {
                            BuryingPointUtil.save(3000051250L, map)
                        } else {
                            val diffPath = when (from) {
                                0 -> "招标详情"
                                1 -> "中标详情"
                                2 -> "采购意向详情"
                                3 -> "前期商机详情"
                                else -> ""
                            }
                            map["diffPath"] = diffPath
                            BuryingPointUtil.save(3000051341L, map)
                        }

                        // The tracking event is saved before dialing. If context is not an
                        // Activity, the cast throws and the empty catch swallows it, so the tap
                        // does nothing further.
                        PhoneUtils.callPhone(context as Activity, data.phone)
                    } catch (e: Exception) {
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * 初始化单选View
     */
    private fun initSingleChoice() {
        setDefaultSelection()
    }

    /**
     * 设置默认选中的Banner：选中第一个有数据的分组
     */
    private fun setDefaultSelection() {
        // Every later lookup in the lambdas goes through safeData.
        val safeData = data ?: return
        when (from) {
            4 -> selectFirstValidBadge(
                { !safeData.enterpriseGsContactsList.isNullOrEmpty() } to findViewById<BadgeRadioButton>(R.id.brb_contacts_five),
                { !safeData.enterpriseZbContactsList.isNullOrEmpty() } to findViewById<BadgeRadioButton>(R.id.brb_contacts_six),
                { !safeData.enterpriseWbContactsList.isNullOrEmpty() } to findViewById<BadgeRadioButton>(R.id.brb_contacts_seven)
            )

            // For from == 1 the project tab also counts the 中标 list, matching what
            // disposeCurrentProjectContactData shows for that source. The other project sources
            // check only the 招标 and 代理 lists.
            1 -> selectFirstValidBadge(
                {
                    !safeData.zhongBiaoUnitContact.isNullOrEmpty() ||
                            !safeData.zhaoBiaoUnitContact.isNullOrEmpty() ||
                            !safeData.zhaoBiaoAgentUnitContact.isNullOrEmpty()
                } to findViewById<BadgeRadioButton>(R.id.brb_contacts_one),
                {
                    !safeData.wbUnitBusinessContactList.isNullOrEmpty() ||
                            !safeData.zbUnitBusinessContactList.isNullOrEmpty()
                } to findViewById<BadgeRadioButton>(R.id.brb_contacts_two),
                { !safeData.sameTypeContactList.isNullOrEmpty() } to findViewById<BadgeRadioButton>(R.id.brb_contacts_three),
                { !safeData.mergeUnitContactBaks.isNullOrEmpty() } to findViewById<BadgeRadioButton>(R.id.brb_contacts_four)
            )

            else -> selectFirstValidBadge(
                {
                    !safeData.zhaoBiaoUnitContact.isNullOrEmpty() ||
                            !safeData.zhaoBiaoAgentUnitContact.isNullOrEmpty()
                } to findViewById<BadgeRadioButton>(R.id.brb_contacts_one),
                { !safeData.businessContactList.isNullOrEmpty() } to findViewById<BadgeRadioButton>(R.id.brb_contacts_two),
                { !safeData.sameTypeContactList.isNullOrEmpty() } to findViewById<BadgeRadioButton>(R.id.brb_contacts_three),
                { !safeData.mergeUnitContactBaks.isNullOrEmpty() } to findViewById<BadgeRadioButton>(R.id.brb_contacts_four)
            )
        }
    }

    /**
     * 依次检查条件，选中第一个满足条件的Banner；都不满足时选中第一个分组
     */
    private fun selectFirstValidBadge(vararg conditions: Pair<() -> Boolean, BadgeRadioButton>) {
        // Conditions are checked in the order given, and the first one that holds wins. A
        // condition that throws counts as false instead of aborting the selection.
        for ((condition, button) in conditions) {
            val isValid = try {
                condition()
            } catch (e: Exception) {
                false
            }
            if (isValid) {
                button.setChecked(true)
                currentCheckedBadge = button
                onBadgeCheckedChanged(button)
                return
            }
        }
        // If no group has data, the first group for this source is still checked, and its list
        // shows the empty view.
        if (from == 4) {
            findViewById<BadgeRadioButton>(R.id.brb_contacts_five).setChecked(true)
            currentCheckedBadge = findViewById(R.id.brb_contacts_five)
            onBadgeCheckedChanged(findViewById(R.id.brb_contacts_five))
        } else {
            findViewById<BadgeRadioButton>(R.id.brb_contacts_one).setChecked(true)
            currentCheckedBadge = findViewById(R.id.brb_contacts_one)
            onBadgeCheckedChanged(findViewById(R.id.brb_contacts_one))
        }
    }


    /**
     * 设置BadgeRadioGroup的监听
     */
    private fun setupBadgeRadioGroup() {
        val commonListenerForTitleViewOne =
            object : BadgeRadioButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    badgeRadioButton: BadgeRadioButton, isChecked: Boolean
                ) {
                    // Re-checking the badge that is already current is ignored, so tapping the
                    // active tab does not reload the list or record another click.
                    if (isChecked && badgeRadioButton != currentCheckedBadge) {
                        handleBadgeChecked(badgeRadioButton)
                    }
                }
            }

        titleViewOne.forEach {
            it.setOnCheckedChangeListener(commonListenerForTitleViewOne)
        }
        titleViewTwo.forEach {
            it.setOnCheckedChangeListener(commonListenerForTitleViewOne)
        }
    }

    /**
     * 当Banner选中状态改变时处理的公共方法
     */
    private fun handleBadgeChecked(clickedBadge: BadgeRadioButton) {
        // 处理Banner选中状态
        currentCheckedBadge?.let { if (it != clickedBadge) it.setChecked(false) }
        // Unchecking the previous badge here keeps exactly one tab checked across both button
        // lists.
        clickedBadge.setChecked(true)
        currentCheckedBadge = clickedBadge

        // 执行具体的数据更新
        onBadgeCheckedChanged(clickedBadge, true)
    }

    /**
     * 当Banner选中状态改变时如何获取对应的数据
     */
    private fun onBadgeCheckedChanged(checkedBadge: BadgeRadioButton, isFromClick: Boolean = false) {
        // 列表一进入，首先滚到顶部
        findViewById<RecyclerView>(R.id.rv_content_list).scrollToPosition(0)
        // The list and headers are reset first because every tab switch rebuilds them from
        // scratch. addHeader runs only after the list is filled, so an empty group gets no header
        // and the adapter falls back to emptyView.
        currentShowListData.clear()
        adapter.removeAllHeaderView()
        var sonPage = "" // 项目 tab 变化使用
        val diffPath = when (from) {
            0 -> "招标详情"
            1 -> "中标详情"
            2 -> "采购意向详情"
            3 -> "前期商机详情"
            else -> ""
        }
        // 根据选中的radio 加载不同的数据
        when (checkedBadge.id) {
            // 项目联系人
            R.id.brb_contacts_one -> {
                if (isFromClick) {
                    BuryingPointUtil.save(3000003045L, """{"diffPath":"$diffPath"}""")
                }

                disposeCurrentProjectContactData()
                addHeader("以下是该项目相关的联系人")
                sonPage = "本项目联系人"
            }
            // 工商联系人
            R.id.brb_contacts_two -> {
                if (isFromClick) {
                    BuryingPointUtil.save(3000003046L, """{"diffPath":"$diffPath"}""")
                }

                disposeBusinessProjectContactData()
                addHeader("以下是企业相关的联系人")
                sonPage = "工商联系人"
            }
            // 同项联系人
            R.id.brb_contacts_three -> {
                if (isFromClick) {
                    BuryingPointUtil.save(3000003047L, """{"diffPath":"$diffPath"}""")
                }

                disposeSameProjectContactData()
                addHeader("同类项目联系人是与本项目属性一致或高度相近的项目中的对接联系人")
                sonPage = "同项联系人"
            }
            // 其他联系人
            R.id.brb_contacts_four -> {
                if (isFromClick) {
                    // This number is outside Int range, so Kotlin already types it as Long without
                    // the L suffix.
                    BuryingPointUtil.save(3000003049, """{"diffPath":"$diffPath"}""")
                }

                disposeOtherProjectContactData()
                addHeader("公司其他项目联系人是指本公司内部已跟进、正在推进或已完成的各类招投标项目中，已建联的直接联系人")
                sonPage = "其他联系人"
            }

            // 公司联系人
            R.id.brb_contacts_five -> {
                if (isFromClick) {
                    BuryingPointUtil.save(3000206219L)
                }

                disposeEnterpriseBusinessProjectContactData()
                addHeader("以下是该企业相关联系人")
                // sonPage reuses the same tab name as brb_contacts_two, so tracking cannot tell
                // the two apart by tab alone.
                sonPage = "工商联系人"
            }

            // 招标联系人
            R.id.brb_contacts_six -> {
                // Only the fifth tab records a click event among the company tabs; six and seven
                // record only the shared event below.
                disposeEnterpriseZbProjectContactData()
                addHeader("以下是负责该企业招标项目的相关联系人")
                sonPage = "招标联系人"
            }

            // 中标联系人
            R.id.brb_contacts_seven -> {
                disposeEnterpriseWbProjectContactData()
                addHeader("以下是负责该企业中标项目的相关联系人")
                sonPage = "中标联系人"
            }
            else -> {}
        }
        // This fires on every selection, including the default one. state tells whether the chosen
        // tab had any rows.
        if (from == 4) {
            BuryingPointUtil.save(
                3000106301L,
                """{"state":"${currentShowListData.isNotEmpty()}","tab":"$sonPage"}"""
            )
        } else {
            var map = hashMapOf<String, Any>()
            map.set("diffPath", diffPath)
            map.set("state", currentShowListData.isNotEmpty())
            map.set("tab", sonPage)
            BuryingPointUtil.save(3000051340L, map)
        }

        // The adapter gets the freshly rebuilt list, together with any header added above.
        adapter.setNewData(currentShowListData)
    }

    /**
     * 追加列表头
     */
    private fun addHeader(headerText: String) {
        if (currentShowListData.isNotEmpty()) {
            adapterHeaderView.findViewById<TextView>(R.id.tv_header).text = headerText
            adapter.addHeaderView(adapterHeaderView)
        }
    }


    /** 项目联系人处理集合相关intent **/
    //region      项目联系人处理集合相关intent
    /**
     * 处理数据相关
     */
    private fun disposeCurrentProjectContactData() {
        // Project groups never apply to the company source (from == 4), so the list stays empty.
        if (from == 4) return

        // 中标联系人
        if (from == 1) {
            val bZhongBiaoUnitContact = data.zhongBiaoUnitContact
            if (!bZhongBiaoUnitContact.isNullOrEmpty()) {
                // Section titles are extra ContactInfoBean rows that carry only
                // enterpriseTitleType. For from == 1 the order is 中标, then 招标, then 代理, and a
                // section whose list is null or empty gets no title.
                currentShowListData.add(ContactInfoBean(enterpriseTitleType = 3)) // 中标联系人标题
                // The beans inside data are modified in place. Switching back to a tab writes the
                // same values again, so repeated selection gives the same result.
                bZhongBiaoUnitContact.forEach {
                    it.dataType = ContactInfoBean.CONTACT_PHONE
                    it.contactBelongToType = "本项目-中标联系人"
                    // The number is copied from way into phone because the call handler and its
                    // tracking read phone. The 工商 lists below do not get this copy.
                    it.phone = it.way
                    currentShowListData.add(it)
                }
            }

            // 招标联系人
            val bZhaoBiaoUnitContact = data.zhaoBiaoUnitContact
            if (!bZhaoBiaoUnitContact.isNullOrEmpty()) {
                currentShowListData.add(ContactInfoBean(enterpriseTitleType = 4)) // 招标联系人标题
                bZhaoBiaoUnitContact.forEach {
                    it.dataType = ContactInfoBean.CONTACT_PHONE
                    it.contactBelongToType = "本项目-招标联系人"
                    it.phone = it.way
                    currentShowListData.add(it)
                }
            }

            // 代理联系人
            val bZhaoBiaoAgentUnitContact = data.zhaoBiaoAgentUnitContact
            if (!bZhaoBiaoAgentUnitContact.isNullOrEmpty()) {
                currentShowListData.add(ContactInfoBean(enterpriseTitleType = 1)) // 代理联系人标题
                bZhaoBiaoAgentUnitContact.forEach {
                    it.dataType = ContactInfoBean.CONTACT_PHONE_UNIT
                    it.contactBelongToType = "本项目-代理联系人"
                    it.phone= it.way
                    currentShowListData.add(it)
                }
            }
        } else { // 其它
            val bZhaoBiaoUnitContact = data.zhaoBiaoUnitContact
            if (!bZhaoBiaoUnitContact.isNullOrEmpty()) {
                currentShowListData.add(ContactInfoBean(enterpriseTitleType = 0)) // 招标联系人标题
                bZhaoBiaoUnitContact.forEach {
                    it.dataType = ContactInfoBean.CONTACT_PHONE
                    it.contactBelongToType = "本项目-项目联系人"
                    it.phone = it.way
                    currentShowListData.add(it)
                }
            }

            // 代理联系人
            val bZhaoBiaoAgentUnitContact = data.zhaoBiaoAgentUnitContact
            if (!bZhaoBiaoAgentUnitContact.isNullOrEmpty()) {
                currentShowListData.add(ContactInfoBean(enterpriseTitleType = 1)) // 代理联系人标题
                bZhaoBiaoAgentUnitContact.forEach {
                    it.dataType = ContactInfoBean.CONTACT_PHONE_UNIT
                    it.contactBelongToType = "本项目-代理联系人"
                    it.phone = it.way
                    currentShowListData.add(it)
                }
            }
        }
    }


    /**
     * 处理公司的Data
     */
    private fun disposeBusinessProjectContactData() {
        if (from == 4) return

        if (from == 1) {
            // 中标联系人
            val gsZhongBiaoUnitContact = data.wbUnitBusinessContactList
            if (!gsZhongBiaoUnitContact.isNullOrEmpty()) {
                currentShowListData.add(ContactInfoBean(enterpriseTitleType = 5)) // 中标联系人
                gsZhongBiaoUnitContact.forEach {
                    it.dataType = ContactInfoBean.CONTACT_PHONE
                    it.contactBelongToType = "工商-中标联系人"
                    currentShowListData.add(it)
                }
            }


            // 招标联系人
            val gsZhaoBiaoUnitContact = data.zbUnitBusinessContactList
            if (!gsZhaoBiaoUnitContact.isNullOrEmpty()) {
                currentShowListData.add(ContactInfoBean(enterpriseTitleType = 6)) // 招标联系人
                gsZhaoBiaoUnitContact.forEach {
                    it.dataType = ContactInfoBean.CONTACT_PHONE
                    it.contactBelongToType = "工商-招标联系人"
                    currentShowListData.add(it)
                }
            }

        } else { // 其它
            val businessContactList = data.businessContactList
            if (!businessContactList.isNullOrEmpty()) {
                businessContactList.forEach {
                    it.dataType = ContactInfoBean.CONTACT_PHONE
                    it.contactBelongToType = "工商-项目联系人"
                    currentShowListData.add(it)
                }
            }
        }
    }

    /**
     * 处理同项的Data
     */
    private fun disposeSameProjectContactData() {
        if (from == 4) return

        val sameTypeContactListRSList = data.sameTypeContactList
        if (!sameTypeContactListRSList.isNullOrEmpty()) {
            sameTypeContactListRSList.forEach {
                it.dataType = ContactInfoBean.CONTACT_PHONE_REMARK
                it.contactBelongToType = "同项联系人"
                currentShowListData.add(it)
            }
        }

    }

    /**
     * 处理其它的Data
     */
    private fun disposeOtherProjectContactData() {
        if (from == 4) return

        val mergeUnitContactBakRSList = data.mergeUnitContactBaks
        if (!mergeUnitContactBakRSList.isNullOrEmpty()) {
            mergeUnitContactBakRSList.forEach {
                it.dataType = ContactInfoBean.CONTACT_PHONE_REMARK
                it.contactBelongToType = "其他联系人"
                currentShowListData.add(it)
            }
        }
    }
    //endregion 项目联系人处理集合相关intent


    /** 公司联系人处理集合相关intent **/
    //region      公司联系人处理集合相关intent

    /**
     * 处理公司的招标联系人Data
     */
    private fun disposeEnterpriseZbProjectContactData() {
        // Company groups are filled only when from == 4.
        if (from != 4) return
        val enterpriseZbContactsListRS = data.enterpriseZbContactsList
        if (!enterpriseZbContactsListRS.isNullOrEmpty()) {
            enterpriseZbContactsListRS.forEach {
                it.dataType = ContactInfoBean.CONTACT_PHONE_REMARK_FOR_ENTERPRISE
                // Company groups mark each item with enterpriseTitleType instead of adding a
                // separate title row: 0 for 工商, 1 for 招标, 2 for 中标.
                it.enterpriseTitleType = 1
                it.contactBelongToType = "招标联系人"
                currentShowListData.add(it)
            }
        }
    }

    /**
     * 处理公司的中标联系人Data
     */
    private fun disposeEnterpriseWbProjectContactData() {
        if (from != 4) return
        val enterpriseWbContactsListRS = data.enterpriseWbContactsList
        if (!enterpriseWbContactsListRS.isNullOrEmpty()) {
            enterpriseWbContactsListRS.forEach {
                it.dataType = ContactInfoBean.CONTACT_PHONE_REMARK_FOR_ENTERPRISE
                it.enterpriseTitleType = 2
                it.contactBelongToType = "中标联系人"
                currentShowListData.add(it)
            }
        }
    }

    /**
     * 处理公司的工商联系人Data
     */
    private fun disposeEnterpriseBusinessProjectContactData() {
        if (from != 4) return

        val enterpriseGsContactsListRS = data.enterpriseGsContactsList
        if (!enterpriseGsContactsListRS.isNullOrEmpty()) {
            enterpriseGsContactsListRS.forEach {
                it.dataType = ContactInfoBean.CONTACT_PHONE
                it.enterpriseTitleType = 0
                it.contactBelongToType = "工商联系人"
                currentShowListData.add(it)
            }

        }
    }


    //endregion 公司联系人处理集合相关intent
}
