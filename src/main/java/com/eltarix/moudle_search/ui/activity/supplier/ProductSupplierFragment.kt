package com.eltarix.moudle_search.ui.activity.supplier

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.callback.ProvinceSubmitInterface
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.ProvinceSelectorPopup
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.ProductSupplierViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.constants.OccupationSource

/**
 * Hosts two tabs, products (page 0) and suppliers (page 1), each shown by its own child fragment.
 * Each tab keeps its own area id list and search key. areaId and areaName hold whichever selection
 * was made last, on either tab.
 */
class ProductSupplierFragment : BaseVMFragment<ProductSupplierViewModel, ViewDataBinding>() {

    // 两个选择地址的pop
    private var supProductProvinceSelectorPopup: ProvinceSelectorPopup? = null
    private var supplierListProvinceSelectorPopup: ProvinceSelectorPopup? = null

    // 地址名称
    private var areaName: String? = null
    // 两个子页面
    private val supProductFragment = SupProductFragment()
    private val supplierListFragment = SupplierListFragment()
    private var tempFragment: Fragment? = null

    /**
     * Must match the check in onActivityResult.
     */
    private val REQUEST_CODE: Int = 101

    // 记录最后选择的地址id
    private var areaId = "2703"
    // 两个地区选择的地址id集合
    private var oneIdList: MutableList<String>? = arrayListOf("2703")
    private var twoIdList: MutableList<String>? = arrayListOf("2703")

    // 默认页面 0: 产品 1:供应商
    private var curPage = 0

    // 搜索词
    private var searchKey: String? = null
    private var oneSearchKey: String? = null
    private var twoSearchKey: String? = null

    // 供应商状态值
    private var supplierStatus: Int? = null

    // 请求是否成功及失败类型，失败类型0为网络不可用
    private var requestFailPair = Pair(true, -1)
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_product_supplier
    }

    override fun initView() {

        // Listeners are installed before a tab is checked, so checking it fires the checked-change
        // listener. That listener does the first switchFragment call; otherwise tempFragment would
        // stay null and the frame would stay empty.
        initListener()

        // 是否设置本页面为默认展示tab
        if (setSupplier) {
            // One-shot flag: it is consumed here so that a later initView falls back to the
            // product tab.
            setSupplier = false
            requireView().findViewById<RadioButton>(R.id.tab_btn_2).isChecked = true
        } else {
            requireView().findViewById<RadioButton>(R.id.tab_btn_1).isChecked = true
        }

    }


    private fun initListener() {
        // 切换tab埋点
        requireView().findViewById<RadioButton>(R.id.tab_btn_1)?.setOnClickListener {
            BuryingPointUtil.save(3000257449L)
        }
        requireView().findViewById<RadioButton>(R.id.tab_btn_2)?.setOnClickListener {
            BuryingPointUtil.save(3000257463L)
        }
        //切换tab
        requireView().findViewById<RadioGroup>(R.id.tab_group)
                ?.setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        R.id.tab_btn_1 -> {
                            requireView().findViewById<RadioButton>(R.id.tab_btn_1).paint.isFakeBoldText = true
                            requireView().findViewById<RadioButton>(R.id.tab_btn_2).paint.isFakeBoldText = false
                            curPage = 0
                            requireView().findViewById<TextView>(R.id.product_company_member_check_tv).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.supplier_company_member_check_tv).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.company_member_content_tv)
                                ?.text = oneSearchKey
                            switchFragment(tempFragment, supProductFragment)
                            requireView().findViewById<TextView>(R.id.company_member_content_tv)?.hint =
                                "请输入产品/材料/服务名称"
                            // Read after the switch so the search page gets the area label of the
                            // tab now showing.
                            areaName =
                                    requireView().findViewById<TextView>(R.id.product_company_member_check_tv)?.text?.toString()
                        }
                        R.id.tab_btn_2 -> {
                            requireView().findViewById<RadioButton>(R.id.tab_btn_1).paint.isFakeBoldText = false
                            requireView().findViewById<RadioButton>(R.id.tab_btn_2).paint.isFakeBoldText = true
                            curPage = 1
                            requireView().findViewById<TextView>(R.id.product_company_member_check_tv).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.supplier_company_member_check_tv).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.company_member_content_tv)
                                ?.text = twoSearchKey
                            switchFragment(tempFragment, supplierListFragment)
                            requireView().findViewById<TextView>(R.id.company_member_content_tv)?.hint =
                                "请输入供应商名称"
                            areaName =
                                    requireView().findViewById<TextView>(R.id.supplier_company_member_check_tv)?.text?.toString()
                        }
                    }
                }

        //点击跳转搜索页面
        requireView().findViewById<TextView>(R.id.company_member_content_tv)?.clickWithTrigger {
            // This statistic is recorded only when the search box is tapped on the supplier tab.
            if (curPage != 0) {
                StatisticsUtil.statistics(221097)
            }
            BuryingPointUtil.save(3010170000L,
                    "{\"tab\":\"${if (curPage == 0) "产品库" else "供应商库"}\"}"
            )
            startActivityForResult(Intent(mContext, SupplierSearchActivity::class.java).apply {
                putStringArrayListExtra(
                    "areaIds",
                    (if (curPage == 0) oneIdList else twoIdList)?.let {
                        // Copied into an ArrayList because the extra needs that type; a null list
                        // sends a null extra.
                        ArrayList(it)
                    })
                putExtra("areaName", areaName)
                putExtra("curPage", curPage)
            }, REQUEST_CODE)

        }
        // 产品库地址选择
        requireView().findViewById<TextView>(R.id.product_company_member_check_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3000302209L, "{\"tab\":\"产品库\"}")
            supProductCheckAreaSelectorPopwondow()
        }
        // 供应商库地址选择
        requireView().findViewById<TextView>(R.id.supplier_company_member_check_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3000302209L, "{\"tab\":\"供应商库\"}")
            supplierListcheckAreaSelectorPopwondow()
        }

        // 我的供应商
        requireView().findViewById<ImageView>(R.id.my_supplier_iv)?.clickWithTrigger {
            BuryingPointUtil.save(3000257462L, if (supplierStatus == 5) "入驻供应商库" else "我的主页")
            // Navigation is blocked while the last view-model request is marked failed; the toast
            // wording depends on the failure type.
            if (!requestFailPair.first) {
                showNetWorkErrorMsg(requestFailPair.second)
                return@clickWithTrigger
            }

            if (supplierStatus != 5) {
                startActivity(Intent(mContext,SupplierWebSiteActivity::class.java)
                    .putExtra("source",OccupationSource.BC_22)
                )
            }else{
                // Started through the host activity with request code 350, so the result goes to
                // the activity, not to this fragment's onActivityResult.
                activity?.startActivityForResult(Intent(context,SupInfoPerfectionActivity::class.java)
                    .putExtra("source",OccupationSource.BC_22),350
                )
            }
        }
    }

    //切换fragment
    private fun switchFragment(from: Fragment?, to: Fragment) {
        // Choosing the tab that is already showing does nothing. `from` is the caller's old
        // tempFragment, so it is hidden even though tempFragment has already been reassigned.
        if (tempFragment != to) {
            tempFragment = to
            val transaction =
                childFragmentManager.beginTransaction()
            // Each child is added only once; later switches just hide and show it, so its state
            // survives tab changes.
            if (!to.isAdded) { // 先判断是否被add过
                if (from != null) transaction.hide(from)// 隐藏当前的fragment，add下一个
                // Allows state loss so a switch that runs after state was saved does not throw.
                transaction.add(R.id.frameLayout, to).commitAllowingStateLoss()
            } else {
                // 隐藏当前的fragment，显示下一个
                if (from != null) transaction.hide(from)
                transaction.show(to).commitAllowingStateLoss()
            }
        }
    }


    //设置当前显示的子页面的筛选参数
    private fun setChildArguments() {
        // Only the visible child gets the new area; the hidden one keeps its previous filter until
        // it is shown.
        if (tempFragment == supProductFragment) {
            supProductFragment.setAreaid(areaId)
        } else if (tempFragment == supplierListFragment) {
            supplierListFragment.setAreaid(areaId)
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            mContext, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    private fun showPopWindow() {
        // The popup and its callbacks are built once and reused on later taps.
        if (supProductProvinceSelectorPopup == null) {
            if (oneIdList == null) oneIdList = arrayListOf("2703")
            supProductProvinceSelectorPopup =
                mContext?.let {
                    ProvinceSelectorPopup(
                        it,
                        object : ProvinceSubmitInterface {
                            override fun clickCallback(areaIds: String?) {
                                BuryingPointUtil.save(3000302249L,
                                        "{\"areaId\":\"$areaIds\",\"tab\":\"产品库\"}"
                                )
                            }

                            override fun searchAreaSubmit(
                                areaid: String,
                                areaname: String,
                                list: ArrayList<String>?
                            ) {
                                BuryingPointUtil.save(
                                    3000257450L,
                                    "{\"areaId\":\"$areaid\"}"
                                )
                                if (areaid.isNotEmpty() && areaname.isNotEmpty()) {
                                    LogUtils.e("showPopWindow:areaid=$areaid,areaname=$areaname")
                                    // Multi-area names are cut at the first comma, e.g. "A,B,C"
                                    // shows as "A...".
                                    areaName =
                                        if (areaname.contains(',')) areaname.substring(
                                            0,
                                            areaname.indexOf(',')
                                        ) + "..." else areaname
                                    oneIdList = list
                                    areaId = areaid
                                } else {
                                    // An empty id or name resets to the initial default id and
                                    // clears the name, so the label reads 全国. The returned list is
                                    // still stored, even when null.
                                    areaName = null
                                    areaId = "2703"
                                    oneIdList = list
                                }
                                requireView().findViewById<TextView>(R.id.product_company_member_check_tv)
                                    ?.text = if (areaName.isNullOrEmpty()) "全国" else areaName
                                setChildArguments()
                            }

                        })
                }
            supProductProvinceSelectorPopup?.setDismissCallback {
                requireView().findViewById<TextView>(R.id.product_company_member_check_tv)?.isSelected =
                    false
            }
        }
        // Pushes the current ids on every show, since a search result may have changed oneIdList.
        supProductProvinceSelectorPopup?.setAreaId(oneIdList)
        XPopup.Builder(mContext)
            .popupPosition(PopupPosition.Bottom)
            .hasStatusBarShadow(true)
            .atView(requireView().findViewById(R.id.show_popup_view))
            .asCustom(supProductProvinceSelectorPopup)
            .show()
        requireView().findViewById<TextView>(R.id.product_company_member_check_tv)?.isSelected = true

    }

    private fun showSupplierListPopWindow() {
        if (supplierListProvinceSelectorPopup == null) {
            if (twoIdList == null) {
                twoIdList = arrayListOf("2703")
            }
            supplierListProvinceSelectorPopup = mContext?.let {
                ProvinceSelectorPopup(
                    it,
                    object : ProvinceSubmitInterface {
                        override fun clickCallback(areaIds: String?) {
                            BuryingPointUtil.save(3000302249L,
                                    "{\"areaId\":\"$areaIds\",\"tab\":\"供应商库\"}"
                            )
                        }

                        override fun searchAreaSubmit(
                            areaid: String,
                            areaname: String,
                            list: ArrayList<String>?
                        ) {
                            BuryingPointUtil.save(
                                3010170404L,
                                "{\"areaId\":\"$areaId\"}"
                            )
                            if (areaid.isNotEmpty() && areaname.isNotEmpty()) {
                                LogUtils.e("showPopWindow:areaid=$areaid,areaname=$areaname")
                                areaName =
                                    if (areaname.contains(',')) areaname.substring(
                                        0,
                                        areaname.indexOf(',')
                                    ) + "..." else areaname
                                twoIdList = list
                                areaId = areaid
                            } else {
                                areaName = null
                                areaId = "2703"
                                twoIdList = list
                            }
                            requireView().findViewById<TextView>(R.id.supplier_company_member_check_tv)
                                ?.text = if (areaName.isNullOrEmpty()) "全国" else areaName
                            setChildArguments()
                        }

                    })
            }

            supplierListProvinceSelectorPopup?.setAreaId(twoIdList)
            supplierListProvinceSelectorPopup?.setDismissCallback {
                requireView().findViewById<TextView>(R.id.supplier_company_member_check_tv)?.isSelected =
                    false
            }
        }
        XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true)
            .atView(requireView().findViewById(R.id.show_popup_view)).asCustom(supplierListProvinceSelectorPopup).show()

        requireView().findViewById<TextView>(R.id.supplier_company_member_check_tv)?.isSelected = true

    }

    private fun supProductCheckAreaSelectorPopwondow() {

        if (supProductProvinceSelectorPopup == null) {
            showPopWindow()
        } else {
            //改变数据后重置数据
            supProductProvinceSelectorPopup?.setAreaId(oneIdList)
            supProductProvinceSelectorPopup?.apply {
                // A tap on an open popup closes it; otherwise it reopens with the current ids.
                if (isShow) {
                    dismiss()
                    requireView().findViewById<TextView>(R.id.product_company_member_check_tv)?.isSelected =
                        false
                } else {
                    show()
                }
            }
        }
    }

    private fun supplierListcheckAreaSelectorPopwondow() {
        if (supplierListProvinceSelectorPopup == null) {
            //first time to show the pop window
            showSupplierListPopWindow()
        } else {
            supplierListProvinceSelectorPopup?.setAreaId(twoIdList)
            supplierListProvinceSelectorPopup?.apply {
                if (isShow) {
                    dismiss()
                    requireView().findViewById<TextView>(R.id.supplier_company_member_check_tv)?.isSelected =
                        false
                } else {
                    show()
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 102 from the search page is handled. Missing extras become "" so the
        // label falls back to 全国.
        if (requestCode == REQUEST_CODE && resultCode == SupplierSearchActivity.RESULT_CODE && data != null) {
            areaId = data.getStringExtra("areaid") ?: ""
            searchKey = data.getStringExtra("inputKey") ?: ""
            areaName = data.getStringExtra("areaName") ?: ""

            //取选中的地址集合
            val idList: ArrayList<String>? = data.getStringArrayListExtra("idList")
            // The current tab's list is cleared and refilled in place. If idList or that list is
            // null, the stored ids stay unchanged.
            idList?.let {
                (if (curPage == 0) oneIdList else twoIdList)?.clear()
                (if (curPage == 0) oneIdList else twoIdList)?.addAll(it)
            }

            // A name is shown only when both id and name are non-empty.
            if (areaId.isNotEmpty() && areaName.isNullOrEmpty().not()) {
                if (curPage == 0) {
                    requireView().findViewById<TextView>(R.id.product_company_member_check_tv)
                        ?.text = areaName

                } else {
                    requireView().findViewById<TextView>(R.id.supplier_company_member_check_tv)
                        ?.text = areaName

                }
            } else {
                if (curPage == 0) {
                    requireView().findViewById<TextView>(R.id.product_company_member_check_tv)?.text =
                            "全国"

                } else {
                    requireView().findViewById<TextView>(R.id.supplier_company_member_check_tv)?.text =
                            "全国"

                }
            }
            requireView().findViewById<TextView>(R.id.company_member_content_tv)
                ?.text = searchKey
            // Stored per tab so that switching tabs restores each tab's own search text.
            if (curPage == 0) oneSearchKey = searchKey else twoSearchKey = searchKey
            if (!TextUtils.isEmpty(searchKey))
                BuryingPointUtil.save(3000257451L, searchKey)

            // Forwarded only to the visible child, after this fragment's area and key are updated.
            tempFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Exposure is reported only for the tab visible when this fragment is shown again.
        if (!hidden) {
            if (curPage == 0) {
                supProductFragment.exposurePoint()
            } else {
                supplierListFragment.exposurePoint()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the floating status is refreshed each time the fragment
        // returns.
        viewModel.hoveringChart(4)
    }

    private var setSupplier: Boolean = false
    /**
     * The flag covers calls made before the view exists, because initView reads it and checks the
     * supplier tab then.
     */
    fun setSupplier() {
        setSupplier = true
        if (view != null) {
            requireView().findViewById<RadioButton>(R.id.tab_btn_2).isChecked = true
        }
    }

    override fun startObserve() {
        // 请求结果，first为false时请求失败
        viewModel.requestFail.observe(this) {
            // first == false marks a failure; second == 0 selects the network-unavailable message.
            requestFailPair = it
        }
        viewModel.flotWindowStatus?.observe(this) {
            // The button is shown only for types 5 and 6. Type 5 opens SupInfoPerfectionActivity,
            // and any other status opens the website page.
            if (!it.isNullOrEmpty() && (it[0]?.type == 5 || it[0]?.type == 6)) {
                // A usable status also clears any earlier failure.
                requestFailPair = Pair(true, -1)
                supplierStatus = it[0]?.type
                val width = it[0]?.width ?: 0
                val height = it[0]?.height ?: 0
                requireView().findViewById<ImageView>(R.id.my_supplier_iv)?.layoutParams?.apply {
                    // Sizes are halved and then converted from dp, e.g. 120 x 80 becomes 60dp x
                    // 40dp in pixels. A missing size gives 0.
                    this.width = DensityUtil.dp2px(width / 2.0f)
                    this.height = DensityUtil.dp2px(height / 2.0f)
                }
                requireView().findViewById<ImageView>(R.id.my_supplier_iv)
                    .loadImage(it[0]?.pictureUrl)
                requireView().findViewById<ImageView>(R.id.my_supplier_iv)?.requestLayout()
                requireView().findViewById<ImageView>(R.id.my_supplier_iv)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.my_supplier_iv)?.visibility = View.GONE
            }
        }
    }
}
