package com.eltarix.moudle_search.ui.kotlinsearch

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.AreaSelectorPopwindow
import com.eltarix.common_base.weight.CycleSelectorPopup
import com.eltarix.moudle_search.R
import kotlinx.android.synthetic.main.activity_kotlin_search_list.*

@Route(path = "/module_search/activity/SearchListKotlinActivity")
class SearchListKotlinActivity : BaseActivity(), ViewClickCallback {
    private var keyWord: String? = null
    private var areaName: String? = null
    private var fragmentManager: FragmentManager? = null
    private var tenderFragment: TenderFragment? = null
    private var productFragment: ProductFragment? = null
    private var winBidFragment: WinBidFragment? = null
    private var areaSelectorPopwindow: AreaSelectorPopwindow? = null
    private var cycleSelectorPopup: CycleSelectorPopup? = null
    private var tenderSelectorpopup: CycleSelectorPopup? = null
    override fun attachLayoutRes(): Int = R.layout.activity_kotlin_search_list

    @SuppressLint("CommitTransaction")
    override fun initView() {
        fragmentManager = supportFragmentManager
        val transaction = fragmentManager?.beginTransaction()
        val restoredTender = fragmentManager?.findFragmentByTag("tender") as? TenderFragment
        productFragment = fragmentManager?.findFragmentByTag("product") as? ProductFragment ?: ProductFragment()
        tenderFragment = restoredTender ?: TenderFragment()
        winBidFragment = fragmentManager?.findFragmentByTag("winBid") as? WinBidFragment ?: WinBidFragment()
        // All three fragments are added once to the same container and stay attached. Only the
        // tender fragment starts visible; the other two are hidden, not removed.
        // commitAllowingStateLoss commits without throwing even after state is saved, so the
        // transaction can be lost on restore.
        if (restoredTender == null) {
            transaction?.add(R.id.fragment_container, tenderFragment!!, "tender")?.add(R.id.fragment_container, productFragment!!, "product")?.add(R.id.fragment_container, winBidFragment!!, "winBid")
                    ?.hide(productFragment!!)?.hide(winBidFragment!!)?.show(tenderFragment!!)?.commitAllowingStateLoss()
        }

        // With no user info, the title bar and input keep their layout defaults.
        val userInfo = UserInfoManager.getInstance().userInfo
        if (userInfo != null) {
            // Any dengji other than 1 hides the first title container.
            if (userInfo.dengji != 1) {
                common_titlebar.setShowFirstContainer(false)
            }

            // An enterpriseType of 0 shows the search icon and hides the member check text with
            // its divider. Any other value does the reverse.
            if (userInfo.enterpriseType == 0) {
                input_content_et.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0)
                company_member_check_tv.visibility = View.GONE
                line_view_4.visibility = View.GONE
            } else {
                input_content_et.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                company_member_check_tv.visibility = View.VISIBLE
                line_view_4.visibility = View.VISIBLE
            }
        }
    }


    override fun initListener() {
        common_titlebar.setonChildClickListener(this)
        input_content_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input leaves submit disabled.
                keyWord = input_content_et.text.toString()
                search_submit_tv.isEnabled = !(keyWord.isNullOrBlank())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun initData() {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Clicks on the first container are ignored.
            R.id.first_title_container -> {
            }
            R.id.second_title_container -> {
                showAreaSelectorPopup()
            }
            R.id.third_title_container -> {
                showMonthSelectorPopup()
            }
            R.id.fourth_title_container -> {
                showProductSelectorPopup()
            }
        }
    }

    private fun showAreaSelectorPopup() {
        if (areaSelectorPopwindow == null) {
            // Built lazily on the first click and reused afterwards, so its selection state
            // survives between openings.
            areaSelectorPopwindow = AreaSelectorPopwindow(this, "") { level, areaName ->
                // Keep only the part before the last comma
                this.areaName = when {
                    // For example, "A,B,C" becomes "A,B", and "A" stays "A".
                    areaName.contains(",") -> {
                        areaName.substring(0, areaName.lastIndexOf(","))
                    }
                    else -> areaName
                }
                common_titlebar.setSecondContent(this.areaName, resources.getColor(R.color.blue))
            }

            // The popup is set to open anchored at the title bar. This runs only when the popup is
            // first created.
            XPopup.Builder(this).popupPosition(PopupPosition.Bottom)
                    .hasStatusBarShadow(true)
                    .atView(common_titlebar)
                    .asCustom(areaSelectorPopwindow)
        }
        // Clicking the same container again closes an open popup instead of reopening it.
        val show = areaSelectorPopwindow?.isShow!!
        if (show) {
            areaSelectorPopwindow?.dismiss()
        } else {
            areaSelectorPopwindow?.show()
        }
    }

    private fun showMonthSelectorPopup() {
        if (cycleSelectorPopup == null) {
            cycleSelectorPopup = CycleSelectorPopup(this, 1) { cycleName, selectPosition ->
            }

            XPopup.Builder(this).popupPosition(PopupPosition.Bottom)
                    .hasStatusBarShadow(true)
                    .atView(common_titlebar)
                    .asCustom(cycleSelectorPopup)
        }
        val show = cycleSelectorPopup?.isShow!!
        if (show) {
            cycleSelectorPopup?.dismiss()
        } else {
            cycleSelectorPopup?.show()
        }
    }


    private fun showProductSelectorPopup() {
        if (tenderSelectorpopup == null) {
            // Uses the same popup class as the month selector, but built with 2 and kept in its
            // own field, so the two never share state.
            tenderSelectorpopup = CycleSelectorPopup(this, 2) { cycleName, selectPosition ->
            }

            XPopup.Builder(this).popupPosition(PopupPosition.Bottom)
                    .hasStatusBarShadow(true)
                    .atView(common_titlebar)
                    .asCustom(tenderSelectorpopup)
        }
        val show = tenderSelectorpopup?.isShow!!
        if (show) {
            tenderSelectorpopup?.dismiss()
        } else {
            tenderSelectorpopup?.show()
        }

    }
}
