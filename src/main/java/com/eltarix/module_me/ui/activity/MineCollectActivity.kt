package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.weight.ViewPagerFixed
import com.eltarix.module_me.mvp.kotlin_mvp.MineCollectContract
import com.eltarix.module_me.mvp.kotlin_mvp.MineCollectPresenter
import com.eltarix.module_me.ui.fragment.PreBusinessCollectFragment
import com.eltarix.module_me.ui.fragment.ProjectTenderingFragment
import com.eltarix.module_me.ui.fragment.ProposedProjectFragment
import com.eltarix.module_me.ui.fragment.PurchasePurposeFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.bean.NumTitleBean

import kotlin.jvm.JvmField

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import com.ralsafen.module_me.R

@Route(path = "/module_me/activity/MineCollectActivity")
class MineCollectActivity : BaseMvpActivity<MineCollectContract.View, MineCollectContract.Presenter>(), MineCollectContract.View, TittleNumNavigatorAdapter.TitleClick {
    /**
     * Kept as a plain field so the ARouter injector can assign it directly.
     */
    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null
    private var personalMemberFragment: ProjectTenderingFragment? = null //招标项目
    private var preBusinessFragment: PreBusinessCollectFragment? = null  //商机
    private var proposedProjectFragment: ProposedProjectFragment? = null //拟在建项目
    private var purchasePourseFragment: PurchasePurposeFragment? = null //采购意向
    private lateinit var tv_share: TextView
    private var delStatus = false
    /**
     * Order must match the fragments list; tab taps pass this index as the pager position.
     */
    private val mNavigatorDataList: List<NumTitleBean> = listOf(
        NumTitleBean("招标项目", -1),
        NumTitleBean("前期标讯", -1),
        NumTitleBean("拟在建项目", -1),
        NumTitleBean("采购意向", -1),
    )
    var memberNavigatorAdapter: TittleNumNavigatorAdapter? = null
    override fun attachLayoutRes(): Int = R.layout.activity_mine_collect
    override fun createPresenter(): MineCollectContract.Presenter = MineCollectPresenter()
    val fragments = arrayListOf<Fragment>()
    /**
     * Last visibility each tab reported for the delete button, indexed like the pager pages, so
     * switching tabs can restore it. All start at 0, which equals View.VISIBLE.
     */
    private val arrayOfInt = intArrayOf(0, 0, 0, 0)

    override fun initData() {
    }

    /**
     * 初始化会员导航栏
     */
    private fun initMemberNavigator() {
        memberNavigatorAdapter = TittleNumNavigatorAdapter(mNavigatorDataList)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the four tabs across the full width instead of scrolling.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = memberNavigatorAdapter
        memberNavigatorAdapter?.setTitleClick(this)
        findViewById<MagicIndicator>(R.id.collect_indicator).navigator = commonNavigator

        // Links page scrolling to the indicator so the highlighted tab follows swipes.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.collect_indicator),
            findViewById<ViewPagerFixed>(R.id.collect_viewpager)
        )
    }

    /**
     * 请求通知状态
     */
    private fun requireNotifyStatus(): Boolean {
        val notification = NotificationManagerCompat.from(this)
        return notification.areNotificationsEnabled()
    }

    /**
     * 设置删除按钮状态
     */
    private fun setDelButtonState(ss: Boolean) {
        tv_share.text = "批量删除"
        delStatus = ss
    }

    /**
     * Applies the visibility only when that tab is showing; other tabs just record it in
     * arrayOfInt.
     */
    private fun showDelButton(position: Int, isVisible: Int) {
        if (findViewById<ViewPagerFixed>(R.id.collect_viewpager).currentItem == position) {
            tv_share.visibility = isVisible
        }
    }

    fun initFragment() {
        //设置标题
        findViewById<View>(R.id.mine_collect_title).findViewById<TextView>(R.id.tv_tittle).text = "收藏项目"

        personalMemberFragment = ProjectTenderingFragment.newInstance(
            {
                setDelButtonState(true)
            },
            {
                showDelButton(0, it)
                arrayOfInt[0] = it
            }
        )
        preBusinessFragment = PreBusinessCollectFragment.newInstance(
            {
                setDelButtonState(true)
            },
            {
                showDelButton(1, it)
                arrayOfInt[1] = it
            }
        )
        proposedProjectFragment = ProposedProjectFragment.newInstance(
            {
                setDelButtonState(true)
            },
            {
                showDelButton(2, it)
                arrayOfInt[2] = it
            }
        )
        purchasePourseFragment = PurchasePurposeFragment.newInstance(
            {
                setDelButtonState(true)
            },
            {
                showDelButton(3, it)
                arrayOfInt[3] = it
            }
        )

        fragments.add(personalMemberFragment!!) //招标项目
        fragments.add(preBusinessFragment!!) //商机
        fragments.add(proposedProjectFragment!!) //拟建项目
        fragments.add(purchasePourseFragment!!) //采购意向

        val adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments)
        // A limit equal to the page count keeps all four fragments alive, so the stored fragment
        // references stay valid and each keeps reporting its button visibility.
        findViewById<ViewPagerFixed>(R.id.collect_viewpager).offscreenPageLimit = fragments.size
        findViewById<ViewPagerFixed>(R.id.collect_viewpager).adapter = adapter
    }

    override fun initView() {
        super.initView()
        initMemberNavigator()
        initFragment()
        // tv_share is assigned only after initFragment, so the fragment callbacks that use it must
        // not fire before this line.
        tv_share = findViewById(R.id.tv_share)
        tv_share.visibility = View.VISIBLE
        tv_share.setCompoundDrawables(null, null, null, null)
        setDelButtonState(true)
        findViewById<View>(R.id.notify_tip).findViewById<TextView>(R.id.title_tv).text = "开启消息通知，项目更新及时提醒"
    }

    override fun initListener() {
        // delStatus true means the label reads "批量删除": a tap logs that label, shows "取消" and puts
        // the current page into delete mode with true. The next tap reverses it.
        tv_share.setOnClickListener {
            BuryingPointUtil.save(
                3000411218L,
                "{\"text\":\"${if (!delStatus) "取消" else "批量删除"}\"}"
            )
            tv_share.text = if (!delStatus) "批量删除" else "取消"
            when(findViewById<ViewPagerFixed>(R.id.collect_viewpager)?.currentItem ?: 0){
                0 -> {personalMemberFragment?.onChangeStatus(delStatus)}
                1 -> {preBusinessFragment?.onChangeStatus(delStatus)}
                2 -> {proposedProjectFragment?.onChangeStatus(delStatus)}
                3 -> {purchasePourseFragment?.onChangeStatus(delStatus)}
            }
            // Flipped only after the fragment call, which must receive the value from before the
            // tap.
            delStatus = !delStatus
        }
        findViewById<View>(R.id.mine_collect_title).findViewById<TextView>(R.id.tv_back).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.notify_tip).findViewById<TextView>(R.id.open_tv).setOnClickListener {
            appService?.openNotify(this, 4, 14)
        }
        findViewById<View>(R.id.notify_tip).findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            // Hidden locally first, then the dismissal is reported to the presenter.
            findViewById<View>(R.id.notify_tip).visibility = View.GONE
            presenter?.closeRemind(1)
        }

        findViewById<ViewPagerFixed>(R.id.collect_viewpager)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // A page change leaves delete mode: the label and flag are reset, and the button takes
            // the visibility this tab last reported.
            override fun onPageSelected(position: Int) {
                setDelButtonState(true)
                when (position) {
                    0 -> personalMemberFragment?.onChangeStatus(false)
                    1 -> preBusinessFragment?.onChangeStatus(false)
                    2 -> proposedProjectFragment?.onChangeStatus(false)
                    3 -> purchasePourseFragment?.onChangeStatus(false)
                }
                showDelButton(position, arrayOfInt[position])
                delStatus = true
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * 导航栏Item 的点击事件
     */
    override fun onClick(v: View?, position: Int) {
        // ViewPager does not call onPageSelected when the tapped tab is already current, so the
        // same reset is repeated here.
        findViewById<ViewPagerFixed>(R.id.collect_viewpager).setCurrentItem(position)
        setDelButtonState(true)
        when (position) {
            0 -> personalMemberFragment?.onChangeStatus(false)
            1 -> preBusinessFragment?.onChangeStatus(false)
            2 -> proposedProjectFragment?.onChangeStatus(false)
            3 -> purchasePourseFragment?.onChangeStatus(false)
        }
        showDelButton(position, arrayOfInt[position])
        BuryingPointUtil.save(
            when (position) {
                0 -> 3000053065L
                1 -> 3000411222L
                2 -> 3000053066L
                3 -> 3000053288L
                else -> 3000053065L
            }
        )
    }

    /**
     * 设置展示消息通知
     */
    override fun showNotify(show: Boolean) {
        findViewById<View>(R.id.notify_tip)?.apply {
            // The banner shows only when the presenter allows it and system notifications are
            // still off.
            visibility = if (show && !requireNotifyStatus()) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/followProjectPage")
        // Checked on every resume, since notifications may have been switched on in system
        // settings after openNotify.
        presenter?.display(4, if (requireNotifyStatus()) 1 else 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logged after super, when the activity is already finishing.
        BuryingPointUtil.save(3000411216L)
    }
}
