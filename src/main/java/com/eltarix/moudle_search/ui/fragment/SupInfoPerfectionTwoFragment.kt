package com.eltarix.moudle_search.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLLinearLayout
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.AreaProjectJdManger
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.CommonSelectAreaPop
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.databinding.FragmentSupInfoPerfectionTwoBinding
import com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionViewModel
import com.eltarix.moudle_search.ui.activity.supplier.SupInfoPerfectionServiceActivity
import com.eltarix.moudle_search.ui.adapter.SupProductAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI
import org.greenrobot.eventbus.EventBus

public class SupInfoPerfectionTwoFragment : BaseVMFragment<SupInfoPerfectionViewModel, FragmentSupInfoPerfectionTwoBinding>() {

    private var rvadapter: SupProductAdapter? = null

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_sup_info_perfection_two
    }

    fun isChanged(): Boolean {
        return viewModel.isChangedTwo(
            requireView().findViewById<YfbPurchaseMultEditTextUI>(
                R.id.layout_product_business
            )?.getText()
        )
    }

    override fun initView() {
        refreshData()
        initListener()
        // Listeners set up in initListener read rvadapter only when clicked, so creating it
        // afterwards is enough.
        rvadapter = SupProductAdapter(null, true, true, false)
        requireView().findViewById<RecyclerView>(R.id.product_layout).adapter = rvadapter
        requireView().findViewById<ConstraintLayout>(R.id.cl_root).clickWithTrigger {
            KeyboardUtils.hideSoftInput(requireActivity())
        }

        // Tapping a product opens it for editing by its id.
        rvadapter?.setOnItemClickListener { _, view, pos ->
            val item = rvadapter!!.data.get(pos)
            if (item != null) {
                goToAddPro(item.id)
            }
        }

        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.layout_product_business)
            .getEditText()?.addTextChangedListener(registerTextWatcher {
                afterTextChanged {
                    if (it != null) {
                        // The tracking event is recorded only for non-empty text, while
                        // checkHighlight runs on every change.
                        if (it.isNotEmpty()) BuryingPointUtil.save(
                            3000256098L,
                            it.toString()
                        )
                        checkHighlight()
                    }
                }
            })
        rvadapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = rvadapter?.data?.get(position)
            // Only taps on the delete icon react. Other child views are ignored.
            if (item != null && view.id == (R.id.image_delete)) {
                val xpopup = XPopup.Builder(activity)
                    .isDestroyOnDismiss(true)
                // The dialog is built only while the fragment is attached to an activity.
                val pop = if (activity == null) {
                    null
                } else {
                    CommonConfirmPopView(
                        activity!!,
                        R.color.city_333333,
                        R.color.blue
                    )
                }
                pop?.setParams("要删除这个产品？")
                xpopup.asCustom(pop).show()
                pop?.apply {
                    doClickResponse {
                        if (it.id == R.id.tv_right) {
                            viewModel.deleteProduct(item.id)
                            BuryingPointUtil.save(3000302218L)
                        } else if (it.id == R.id.tv_left) {
                            BuryingPointUtil.save(3000302217L)
                        }
                    }
                }
                // Recorded when the dialog opens, before any choice. Confirm and cancel record
                // their own events above.
                BuryingPointUtil.save(3000302304L)
            }
        }


    }

    override fun startObserve() {
        LogUtils.e("startObserve")
        binding?.model = viewModel
        viewModel.newUser.setValue(true)
        viewModel.productList.observe(this) { it ->


            LogUtils.e("更新产品列表")
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_product_tv_in)
                ?.setTitleViewText("供应产品(<font color='#337DFF'>" + it.size + "</font>/30)")
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_product_tv_in)
                ?.setInputViewVisibility()
            requireView().findViewById<LinearLayout>(R.id.ll_product)?.visibility = View.VISIBLE
            rvadapter?.setNewData(it)



            checkHighlight()
        }
        viewModel.saveOrupdate.observe(this) {
            if (it) {
                lisenter.invoke(true)
                // The listener runs on every successful save, but the toast appears only for
                // existing users.
                if (viewModel.newUser.value == false) {
                    ToastUtil.instance.toast("保存成功")
                }
            }
        }
        viewModel.delete.observe(viewLifecycleOwner) { it ->


            if (it > 0) {

                rvadapter?.data?.let { data ->
                    // the last product whose id matches the deleted one
                    var del = -1
                    data.forEachIndexed { index, item ->
                        if (item?.id == it) {
                            del = index
                        }
                    }
                    LogUtils.e("刪除下标${del}")

                    // When no id matched, del stays -1 and nothing is removed. The empty-list
                    // check below still runs.
                    if (del != -1) {
                        rvadapter?.remove(del)
                        // The count is read after removal. Deleting one of 3 shows "2/30" in blue,
                        // and reaching 0 shows "0/30" in grey.
                        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_product_tv_in)
                            ?.setTitleViewText("供应产品(<font color='${if (data.size > 0) "#337DFF" else "#4C4C4C"}'>${data.size}</font>/30)")
                    }
                    // Once the last product is gone, the list block is hidden and the plain input
                    // row is shown again.
                    if (data.size == 0) {
                        LogUtils.e("全删完了")
                        requireView().findViewById<LinearLayout>(R.id.ll_product).visibility =
                            View.GONE
                        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_product_tv_in)
                            ?.setInputViewVisibility(true)
                    }

                    checkHighlight()
                }
            }
        }


        // newUser was forced to true above and is replaced here from the "newUser" argument, which
        // defaults to false. Without arguments it stays true. Only existing users fetch business
        // and products here, in addition to the fetch in initView.
        arguments?.apply {
            viewModel.newUser.setValue(getBoolean("newUser", false))

            if (viewModel.newUser.value == false) {
                viewModel.getSupplierBusiness()
                viewModel.loadProductList()
            }


        }

    }


    /**
     * The picker opens with provinces preselected from cityBean's id. A new pick clears the
     * address error before storing the list.
     */
    private fun showBottomSelectArea() {

        mContext?.apply {
            val pop = CommonSelectAreaPop(
                this,
                "可供货地区",
                AreaProjectJdManger.getInstance().selectedStrToProvinceList(viewModel.cityBean.value?.id),
                null,
                null,
                true,
                submitClickListener = {
                    findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_address_tv_in).setErrorText(
                        null
                    )
                    viewModel.setProviceList(it)
                    checkHighlight()
                }

            )
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(
                    pop
                ).show()
        }
    }

    private fun initListener() {
        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_address_tv_in)
            ?.getTextView()?.clickWithTrigger {
                BuryingPointUtil.save(3000256097L)
                showBottomSelectArea()

            }
        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_service_tv_in)
            ?.getTextView()?.clickWithTrigger {
                BuryingPointUtil.save(3000256697L)
                val intent = Intent(mContext, SupInfoPerfectionServiceActivity::class.java)
                // The flag is sent as the int 1, and only for new users.
                if (viewModel.newUser.value == true) {
                    intent.putExtra("newUser", 1)
                }
                startActivityForResult(intent, 2)

            }


        requireView().findViewById<BLLinearLayout>(R.id.ll_add_products).clickWithTrigger {
            goToAddPro(0)
        }

        requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_product_tv_in)
            ?.getTextView()?.clickWithTrigger {
                goToAddPro(0)

            }
    }


    /**
     * Replaces the no-op listener below. It is invoked with true after a save succeeds.
     */
    fun doClickResponse(e: (Boolean) -> Unit) {
        lisenter = e
    }

    private var lisenter: (Boolean) -> Unit = {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 2 is the service picker started from the service field. Result 100 carries the
        // chosen services under "selectString", and the product list is reloaded afterwards.
        if (requestCode == 2 && resultCode == 100) {
            viewModel.setServiceList(data?.getStringArrayListExtra("selectString"))
            viewModel.loadProductList()
            checkHighlight()
        }

        // Request 3 is the product add/edit screen from goToAddPro. On result 100 only the product
        // list is reloaded.
        if (requestCode == 3 && resultCode == 100) {
            viewModel.loadProductList()
        }

    }

    fun refreshData() {
        viewModel.getSupplierBusiness()
        viewModel.loadProductList()
    }


    /**
     * An id of 0 opens the screen for a new product. "productId" is attached only for positive
     * ids.
     */
    private fun goToAddPro(id: Int) {
        // 埋点 <3000256099>,
        BuryingPointUtil.save(3000256099L)
        val mRouterPage = "/module_search/activity/SupInfoPerfectionProductActivity"
        val postcard = ARouter.getInstance().build(mRouterPage)
        if (id > 0)
            postcard.withInt("productId", id)
        // completion resolves the route so postcard.destination and extras are set. The plain
        // Intent below needs them, so a result can come back as request 3.
        LogisticsCenter.completion(postcard)
        val intent = Intent(activity, postcard.destination)
        intent.putExtras(postcard.extras)
        startActivityForResult(intent, 3)

    }


    /**
     * Returns true only when there are no products and the business, address and service fields
     * are all empty. Any filled field makes it false.
     */
    fun checkBack(): Boolean {
        var bln = false

        if (rvadapter?.data.isNullOrEmpty()) {
            bln = true
        }

        if (!TextUtils.isEmpty(requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.layout_product_business)?.getText())) {
            bln = false
        }
        if (!TextUtils.isEmpty(requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_address_tv_in).getText())) {
            bln = false
        }
        if (!TextUtils.isEmpty(requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_service_tv_in)?.getText())) {
            bln = false
        }

        return bln
    }

    fun checkHighlight() {
        var bln = false
        if (TextUtils.isEmpty(requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_address_tv_in).getText())) {
            bln = true
        }
        if (TextUtils.isEmpty(requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.layout_product_business).getText())) {
            bln = true
        }
        if (rvadapter?.data.isNullOrEmpty()) {
            bln = true
        }
    }

    private fun setNextTextViewEnable(isEnable: Boolean) {

        EventBus.getDefault().post(EventBusBean(EventBusTag.PUBLISH_SUPPLY_NEXT_TV_ENABLE).apply {
            messageBool = isEnable
        })

    }

    /**
     * Every field is checked without stopping early, so all failing fields show their errors
     * together and passing ones are cleared. Example: no products but valid business and area give
     * false, show the product error and skip saving.
     */
    public fun checkLegal(): Boolean {

        var bollean = true

        if (rvadapter?.data.isNullOrEmpty()) {
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_product_tv_in)
                .setErrorText(
                "请至少添加一个产品"
            )
            bollean = false
        } else {
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_product_tv_in)
                .setErrorText(
                    null
                )
        }
        val businessStr =
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.layout_product_business)?.getText()
        // Empty text fails, and so does text that RegexUtil.checkBlankSpace flags.
        if (TextUtils.isEmpty(businessStr) || RegexUtil.checkBlankSpace(businessStr)) {
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.layout_product_business)
                .setErrorText("请输入您的主营业务")
            bollean = false
        } else {
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.layout_product_business)
                .setErrorText(null)
        }
        val supplierProvinceStr =
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_address_tv_in).getText()
        if (TextUtils.isEmpty(supplierProvinceStr) || RegexUtil.checkBlankSpace(
                supplierProvinceStr
            )
        ) {
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_address_tv_in)
                .setErrorText("请至少选择一个可供货地区")
            bollean = false
        } else {
            requireView().findViewById<YfbPurchaseMultEditTextUI>(R.id.supplier_address_tv_in)
                .setErrorText(null)
        }
        // The business text is saved only when all three checks pass.
        if (bollean) {
            viewModel.saveBusiness(businessStr)
        }
        return bollean


    }


}
