package com.eltarix.yfb.ui.subscription

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.SubscribeKeywordGroup
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CommonBlueButtonPop
import com.eltarix.common_base.weight.CommonTitleConfirmPopView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.ProvincesBean
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.databinding.ActivityModifySubscribeKeywordsBinding
import com.eltarix.yfb.mvvm.viewmodel.ModifySubscribeKeywordsViewModel
import com.eltarix.yfb.ui.adapter.ModifySubscribeKeywordsAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

//修改订阅关键词分组页面
@Route(path = "/module_appactivity/ModifySubscribeKeywordsActivity")
class ModifySubscribeKeywordsActivity : BaseVMActivity<ModifySubscribeKeywordsViewModel, ActivityModifySubscribeKeywordsBinding>() {
    //修改类型；1招标；2中标；3采购意向；4前期；5单位订阅
    @JvmField
    @Autowired
    var type: Int = 0
    //企业类型
    @JvmField
    @Autowired
    var companyType: Int = 1
    //来源，跳转编辑页时传递
    @JvmField
    @Autowired
    var from: Int = 0
    val adapter: ModifySubscribeKeywordsAdapter by lazy { ModifySubscribeKeywordsAdapter() }
    var phone: String? = null
    override fun attachLayoutRes(): Int = R.layout.activity_modify_subscribe_keywords

    override fun startObserve() {
        viewModel?.subscribeKeywordGroup?.observe(this, Observer { adapter.setNewData(it) })
        // After a delete, other pages are notified with tag 30 and this list is reloaded from the
        // server instead of removing the row locally.
        viewModel?.deleteSubKeywordGroup?.observe(this, Observer {
            EventBus.getDefault().post(EventBusBean(EventBusTag.SUB_UPDATE, type.toLong(), ""))
            viewModel?.getSubGroup(typeValue)
        })
    }

    override fun initView() {
        // Guarded so a repeated initView cannot register twice, which would make EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.titleContainer?.vTitleLine?.visibility = View.VISIBLE
        binding?.rvSubscribeKeywords?.layoutManager = LinearLayoutManager(this)
        binding?.rvSubscribeKeywords?.adapter = adapter
        // An unknown type gets the procurement-intent title, while typeValue and getTableName fall
        // back to bidding.
        binding?.titleContainer?.tvTittle?.text = when (type) {
            3 -> {
                "修改采购意向订阅"
            }
            1 -> {
                "修改招标订阅"
            }
            2 -> {
                "修改中标订阅"
            }
            4 -> {
                "修改前期标讯订阅"
            }
            5 -> {
                when (companyType) {
                    1 -> {
                        "修改招采单位订阅"
                    }
                    2 -> {
                        "修改中标单位订阅"
                    }
                    3 -> {
                        "修改代理机构订阅"
                    }
                    else ->
                        "修改招采单位订阅"
                }
            }
            else -> {
                "修改采购意向订阅"
            }
        }
    }

    override fun initData() {
        viewModel?.getSubGroup(typeValue)
        initPhone()
    }

    //获取联系电话
    private fun initPhone() {
        //优先取公司电话，没有就取账号电话
        phone = if (!TextUtils.isEmpty(ConstantApi.COMPANY_PHONE)) {
            ConstantApi.COMPANY_PHONE
        } else if (!TextUtils.isEmpty(ConstantApi.ACCOUNT_PHONE)) {
            ConstantApi.ACCOUNT_PHONE
        } else {
            phone
        }
    }

    fun getProvinceList(): ArrayList<ProvincesBean>? {
        // Only malformed JSON is caught and turned into null. Other exceptions still propagate to
        // the caller.
        return try {
            val jsonForAssets = FileIOUtil.getJsonForAssets(this, "province.json")
            // This local type shadows the page type field inside this method.
            val type = object : TypeToken<List<ProvincesBean>>() {}.type
            GsonBuilder().create().fromJson<ArrayList<ProvincesBean>>(jsonForAssets, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val subscribeKeywordGroup: SubscribeKeywordGroup? = adapter.getItem(position) as? SubscribeKeywordGroup
            when (view?.id) {
                R.id.iv_keywords_group_delete -> {
                    BuryingPointUtil.save(3000104236L, getDeleteConfirmPoint(subscribeKeywordGroup))
                    showDeleteDialog(subscribeKeywordGroup)
                }
                R.id.iv_keywords_group_edit -> {
                    BuryingPointUtil.save(3000104235L, "{\"tab\":\"${getTableName()}\"}")
                    // The edit page receives the mapped typeValue, not the raw type.
                    ARouter.getInstance().build("/module_app/activity/EditSubscribeKeywordsActivity")
                            .withInt("type", typeValue)
                            .withInt("from", from)
                            .withSerializable("subscribeKeywordGroup", subscribeKeywordGroup)
                            .navigation(this)
                }
            }
        }


        binding?.bltvAddGroup?.clickWithTrigger {
            BuryingPointUtil.save(3000104237L, "{\"tab\":\"${getTableName()}\"}")
            // With no user info the click is ignored after the click point is recorded. No dialog
            // is shown and there is no navigation.
            if (UserInfoManager.getInstance().userInfo == null) {
                return@clickWithTrigger
            }
            //按会员等级限制关键词分组数量
            when (UserInfoManager.getInstance().userInfo.enterpriseType) {
                1 -> {
                    if (adapter.data.size >= 3) {
                        val content = "请联系您的专属客服或拨打$phone" + "进行升级"
                        showLimitDialog(1, content, "$phone", "立即拨打", true)
                        return@clickWithTrigger
                    }
                }
                2 -> {
                    if (adapter.data.size >= 5) {
                        val contentVIP = "请联系您的专属客服或拨打$phone" + "进行升级"
                        showLimitDialog(2, contentVIP, "$phone", "立即拨打", true)
                        return@clickWithTrigger
                    }
                }
                // Levels 3 and 4 cannot upgrade further, so the dialog has no call button action
                // and no close button.
                3, 4 -> {
                    if (adapter.data.size >= 8) {
                        val contentV = "您已订阅8组关键词，已达可订阅关键词分组上限，暂无法添加关键词分组"
                        showLimitDialog(UserInfoManager.getInstance().userInfo.enterpriseType, contentV, "8组", "知道了", false)
                        return@clickWithTrigger
                    }
                }
            }
            ARouter.getInstance().build("/module_app/activity/EditSubscribeKeywordsActivity")
                    .withInt("type", typeValue)
                    .withInt("from", from)
                    .withSerializable("subscribeKeywordGroup", null)
                    .navigation(this)
        }
    }

    //点击删除弹窗
    private fun showDeleteDialog(subscribeKeywordGroup: SubscribeKeywordGroup?) {
        //点击消除确认弹窗
        val view = CommonTitleConfirmPopView(this, R.color.color_191919, R.color.blue)
        view.setParams("", "确认删除此订阅关键词分组吗？", "取消", "确定")
        view.setClickResponse {
            when (it.id) {
                com.vector.update_app.R.id.tv_right -> {
                    BuryingPointUtil.save(3000104249L, getDeleteConfirmPoint(subscribeKeywordGroup))
                    viewModel?.deleteSubGroup(subscribeKeywordGroup?.id)
                    view.dismiss()
                }
                com.vector.update_app.R.id.tv_left -> {
                    BuryingPointUtil.save(3000104248L)
                    view.dismiss()
                }
            }
        }
        XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(view).show()
        // The exposure point is saved only when show() left the popup visible.
        if (view.isShow) {
            BuryingPointUtil.save(3000104316L)
        }
    }

    //订阅达到上限弹窗
    @SuppressLint("MissingPermission")
    private fun showLimitDialog(enterpriseType: Int, content: String, contentHeight: String, buttonText: String, isShowClose: Boolean) {
        val view = CommonBlueButtonPop(
                this, "订阅关键词分组已达上限", content, contentHeight, buttonText,
                isShowClose
        ) {
            // A callback value of 1 places the call only for levels 1 and 2, while levels 3 and 4
            // just record a point. A value of 2 records a separate point.
            when (it) {
                1 -> {
                    when (enterpriseType) {
                        1, 2 -> {
                            BuryingPointUtil.save(3000104243L)
                            PhoneUtils.call(phone)
                        }
                        3, 4 -> {
                            BuryingPointUtil.save(3000104245L)
                        }
                    }
                }
                2 -> {
                    BuryingPointUtil.save(3000104244L)
                }
            }

        }
        XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnTouchOutside(true).asCustom(view).show()
        // The exposure point is recorded only if the popup actually reports being shown. Levels 3
        // and above use a different point id from levels 1 and 2.
        if (view.isShow) {
            if (enterpriseType >= 3) {
                BuryingPointUtil.save(3000104314L)
            } else {
                BuryingPointUtil.save(3000104313L)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/index/subscription/EnterpriseGroupSetKeyword")
        BuryingPointUtil.save(3000104102L, "{\"tab\":\"${getTableName()}\"}")
    }

    //订阅分组的类型值
    private val typeValue: Int
        get() {
            var typeValue: Int? = null
            typeValue = when (type) {
                1 -> {
                    EditSubscribeKeywordsActivity.TENDER_SUBMISSION
                }
                2 -> {
                    EditSubscribeKeywordsActivity.SUCC_SUBMISSION
                }
                3 -> {
                    EditSubscribeKeywordsActivity.PURCHASE_PURPOSE_SUB
                }
                4 -> {
                    EditSubscribeKeywordsActivity.PRE_COMMERCIAL_SUB
                }
                5 -> {
                    when (companyType) {
                        1 -> {
                            EditSubscribeKeywordsActivity.EXPAND_CUSTOM_TENDER
                        }
                        2 -> {
                            EditSubscribeKeywordsActivity.EXPAND_CUSTOM_BID
                        }
                        else ->
                            EditSubscribeKeywordsActivity.EXPAND_CUSTOM_AGENT
                    }
                }
                else -> {
                    EditSubscribeKeywordsActivity.TENDER_SUBMISSION
                }
            }
            return typeValue!!
        }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered to a destroyed page.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        // Only tag-30 events with a positive messageLong reload the list. Other tag-30 events are
        // ignored.
        if (eventBusBean.eventTag == EventBusTag.SUB_UPDATE && eventBusBean.messageLong.toLong() > 0) {
            viewModel?.getSubGroup(typeValue)
        }
    }

    private fun getDeleteConfirmPoint(item: SubscribeKeywordGroup?): HashMap<String, Any> {
        // Missing group fields are recorded as empty strings so every key is always present.
        val amMap = HashMap<String, Any>()
        amMap["group"] = item?.remarkName ?: ""
        amMap["areaId"] = item?.area ?: ""
        amMap["keyword"] = item?.kw1 ?: ""
        amMap["excludeKw"] = item?.excludeKw ?: ""
        amMap["tab"] = getTableName()
        return amMap
    }

    //类型名称
    private fun getTableName(): String {
        return when (type) {
            1 -> {
                "招标订阅"
            }
            2 -> {
                "中标订阅"
            }
            4 -> {
                "前期商机订阅"
            }
            3 -> {
                "采购意向订阅"
            }
            5 -> {
                when (companyType) {
                    1 -> {
                        "招采单位"
                    }
                    2 -> {
                        "中标单位"
                    }
                    else ->
                        "代理机构"
                }
            }
            else -> {
                "招标订阅"
            }
        }
    }
}
