package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.weight.ViewPagerFixed
import com.eltarix.module_me.ui.fragment.FootprintFragment
import com.eltarix.module_me.weight.NotPerfectionMsgPop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.bean.NumTitleBean
import com.ralsafen.module_me.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 *  名称： 我的足迹
 */
@Route(path = "/module_meactivity/MyFootprintsActivity")
class FootprintActivity : BaseActivity(), TittleNumNavigatorAdapter.TitleClick {
    /**
     * Page order and the type argument differ: page 1 gets 3 and page 3 gets 1. Each callback's
     * index is the page position, not the type argument, so it matches arrayOfInt and the tab
     * titles.
     */
    private val mFragments: List<FootprintFragment> = listOf(
        FootprintFragment.newInstance(
            FootprintFragment.TENDER,
            { setDelButtonState(true) }) { visible ->
            showDelButton(0, visible)
            arrayOfInt[0] = visible
        },
        FootprintFragment.newInstance(
            FootprintFragment.PRE_COMMERCIAL,
            { setDelButtonState(true) }) { visible ->
            showDelButton(1, visible)
            arrayOfInt[1] = visible
        },
        FootprintFragment.newInstance(
            FootprintFragment.PURCHASE_PURPOSE,
            { setDelButtonState(true) }) { visible ->
            showDelButton(2, visible)
            arrayOfInt[2] = visible
        },
        FootprintFragment.newInstance(
            FootprintFragment.PURCHASE,
            { setDelButtonState(true) }) { visible ->
            showDelButton(3, visible)
            arrayOfInt[3] = visible
        },
        FootprintFragment.newInstance(
            FootprintFragment.AI_EXPAND_CUSTOMER,
            { setDelButtonState(true) }) { visible ->
            showDelButton(4, visible)
            arrayOfInt[4] = visible
        }
    )
    private var navigatorAdapter: TittleNumNavigatorAdapter? = null
    private var adapter: CommonFragmentPagerAdapter? = null
    private val mNavigatorDataList: List<NumTitleBean> = listOf(
        NumTitleBean("招投标", -1),
        NumTitleBean("前期标讯", -1),
        NumTitleBean("采购意向", -1),
        NumTitleBean("直采", -1),
        NumTitleBean("AI拓客", -1)
    )
    /**
     * Last delete-button visibility reported by each page, indexed by page position. A page switch
     * replays it, because showDelButton ignores reports from pages that are not current.
     */
    val arrayOfInt = intArrayOf(
        0, 0, 0, 0, 0
    )

    @JvmField
    @Autowired
    var certificationStatus:Boolean?=false

    /**
     * True means the next tap enters batch-delete mode. The listener reads it before flipping it.
     */
    private var delStatus = false
    private lateinit var tv_share: TextView

    private fun initFragment() {
        adapter = CommonFragmentPagerAdapter(supportFragmentManager, mFragments)
        // A limit of 5 keeps all five pages alive, so hidden pages keep their state and can still
        // report visibility.
        findViewById<ViewPagerFixed>(R.id.zb_viewpager).offscreenPageLimit =
            mFragments.size
        findViewById<ViewPagerFixed>(R.id.zb_viewpager).adapter = adapter
    }

    private fun initMemberNavigator() {
        navigatorAdapter = TittleNumNavigatorAdapter(mNavigatorDataList, 1f)
        navigatorAdapter!!.titleHorizonPadding = 16
        navigatorAdapter!!.titleHorizonMargin = 12
        val navigator = CommonNavigator(this)
        navigator.adjustMode = false
        navigator.adapter = navigatorAdapter
        navigatorAdapter!!.setTitleClick(this)
        findViewById<MagicIndicator>(R.id.zb_indicator).navigator = navigator
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.zb_indicator),
            findViewById<ViewPagerFixed>(R.id.zb_viewpager)
        )
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_footprint
    }

    override fun initListener() {
        doClickResponse {
            BuryingPointUtil.save(3000405211)
        }

        tv_share.setOnClickListener {
            // The label and the mode sent to the fragment use the value from before the flip. True
            // shows "取消" and turns delete mode on; false restores "批量删除" and turns it off.
            tv_share.setText(if (delStatus) "取消" else "批量删除")
            var pagerPosition = 0
            if (findViewById<ViewPagerFixed>(R.id.zb_viewpager) != null) {
                pagerPosition =
                    findViewById<ViewPagerFixed>(R.id.zb_viewpager).currentItem
            }
            mFragments[pagerPosition].onChangeStatus(delStatus)

            delStatus = !delStatus
        }

        findViewById<ViewPagerFixed>(R.id.zb_viewpager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Any page change leaves delete mode on the page now shown and resets the button to
            // "批量删除".
            override fun onPageSelected(position: Int) {
                setDelButtonState(true)
                mFragments[position].onChangeStatus(false)
                showDelButton(position, arrayOfInt[position])
                delStatus = true

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })


    }

    private fun setDelButtonState(status: Boolean) {
        tv_share.text = "批量删除"
        delStatus = status
    }

    private fun showDelButton(
        position: Int,
        visible: Int
    ) {
        // Reports from pages that are not shown only update arrayOfInt.
        if (findViewById<ViewPagerFixed>(R.id.zb_viewpager).currentItem == position) {
            tv_share.visibility = visible
        }
    }

    /**
     * 填充信息，未认证or未完善信息 弹窗显示
     */
    private fun showNotPerfectionMsgPop() {
        // Only an explicit false shows the popup; null does not.
        if(certificationStatus == false){
            val notPerfectionPop = NotPerfectionMsgPop(this) { finish() }
            // Back, outside touch and drag cannot close it. Only the popup's callback closes it,
            // and that callback finishes the activity.
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(notPerfectionPop)
                .show()
        }
    }

    override fun initData() {
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).setText("历史浏览")
        // Must be assigned before setDelButtonState, which writes to this lateinit field.
        tv_share = findViewById(R.id.tv_share)
        tv_share.visibility = View.VISIBLE
        tv_share.setCompoundDrawables(null, null, null, null)
        setDelButtonState(true)

        initFragment()
        initMemberNavigator()
    }

    override fun onClick(v: View?, position: Int) {
        findViewById<ViewPagerFixed>(R.id.zb_viewpager).currentItem = position
        setDelButtonState(true)
        mFragments[position].onChangeStatus(false)
        showDelButton(position, arrayOfInt[position])
        // Indices follow the mNavigatorDataList title order; each tab reports its own event id.
        when (position) {
            0 -> {
                BuryingPointUtil.save(3000051045)
            }
            1 -> {
                //前期标讯
                BuryingPointUtil.save(3000405207)
            }
            2 -> {
                BuryingPointUtil.save(3000053287)
            }
            3 -> {
                BuryingPointUtil.save(3000051093)
            }
            4 -> {
                //AI拓客
                BuryingPointUtil.save(3000405218)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/myFootprintPage")
    }

}
