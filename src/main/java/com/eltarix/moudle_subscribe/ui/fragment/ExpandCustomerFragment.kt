package com.eltarix.moudle_subscribe.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerParam
import com.eltarix.moudle_subscribe.R
import com.eltarix.yfb.bean.SubBeanParam

/**
 * 客户推荐: holds one ExpandCustomerListFragment and gives it the customer filter built from the
 * pushed SubBeanParam (customer type and company name), or the default filter when none was pushed.
 */
class ExpandCustomerFragment : Fragment() {

    /**
     * Kept until the list's view exists, because the list starts its request as soon as it gets
     * params.
     */
    private var pendingParams: ExpandCustomerParam? = null

    private val listFragment: ExpandCustomerListFragment?
        get() = if (isAdded) childFragmentManager.findFragmentById(R.id.fl_content) as? ExpandCustomerListFragment else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply { id = R.id.fl_content }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (listFragment == null) {
            childFragmentManager.beginTransaction().add(R.id.fl_content, ExpandCustomerListFragment()).commitNow()
        }
        // Opened without a pushed company (the tools tab's entry), the list starts with the default filter; the screen
        // pushes its company in a post of its own, so params wait one turn for the list's view and the default is dropped once one came.
        view.post {
            (pendingParams ?: if (!given) ExpandCustomerParam() else null)?.let { listFragment?.setParams(it) }
            pendingParams = null
        }
    }

    /** Whether the screen gave the list its params. */
    private var given = false

    fun setParams(subBeanParam: SubBeanParam) {
        given = true
        val params = ExpandCustomerParam(
            companyType = subBeanParam.expandCustomerType,
            companyNameTop = subBeanParam.companyName
        )
        val list = listFragment
        if (list?.view != null) list.setParams(params) else pendingParams = params
    }
}
