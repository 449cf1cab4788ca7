package com.eltarix.moudle_search.ui.activity.supplier

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.Supplier
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.SupplierWebsiteViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import org.jetbrains.anko.find
import org.jetbrains.anko.textColor

@Route(path = "/module_search/activity/SupplierWebSiteActivity")
class SupplierWebSiteActivity : BaseVMActivity<SupplierWebsiteViewModel, ViewDataBinding>() {
    private var friendOpenid: String? = null

    private var supplier: Supplier? = null
    private val supWebProductFragment: SupWebProductFragment = SupWebProductFragment()
    private val supCompanyInfoFragment: SupCompanyInfoFragment = SupCompanyInfoFragment()
    private var tempFragment: Fragment? = null
    private var titleRight: TextView? = null
    /**
     * Must match the check in onActivityResult. Every edit screen is started with this code.
     */
    private val REQUEST_CODE: Int = 100
    /**
     * 0 is the product tab, 1 is the company tab. Set by the radio listener and read by the submit
     * button and the tab style.
     */
    private var curPage: Int = 0

    @Autowired
    @JvmField
    var pageFrom: Int = 0  //1.分享页面

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null
    /**
     * Passed unchanged to every SupInfoChangeActivity launch.
     */
    var source: String? = ""
    override fun attachLayoutRes(): Int {
        return R.layout.activity_supplier_website
    }

    override fun initListener() {
        findViewById<BLTextView>(R.id.submit_tv)?.clickWithTrigger {
            val userId = SPUtils.getInstance().user.openId
            // Only a non-empty friendOpenid that differs from the logged-in user counts as someone
            // else's page. Opening your own id this way still takes the edit branch.
            if (!friendOpenid.isNullOrEmpty() && !friendOpenid.equals(userId)) { //他人的
                BuryingPointUtil.save(3000257469L, "")
                supplier?.phone?.let { phone ->
                    appService?.let { aService ->
                        aService.supplierCallPhone(this@SupplierWebSiteActivity, phone, "", {
                            showLoadingV()
                        }, {
                            hideLoadingV()
                        })
                    }
                }
            } else {
                // The edit target follows the open tab: 0 is the product tab, 1 is the company
                // tab.
                if (curPage == 0) { //编辑所有信息
                    startActivityForResult(Intent(this, SupInfoChangeActivity::class.java).putExtra("source", source).putExtra("curPage", 1), REQUEST_CODE)
                    BuryingPointUtil.save(3010172603L)
                } else if (curPage == 1) { //编辑公司信息
                    BuryingPointUtil.save(3010172530L)
                    startActivityForResult(Intent(this, SupInfoChangeActivity::class.java).putExtra("source", source), REQUEST_CODE)
                }
            }
        }

        findViewById<TextView>(R.id.compele_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3010172521L)
            startActivityForResult(Intent(this, SupInfoChangeActivity::class.java).putExtra("source", source), REQUEST_CODE)
        }
        findViewById<ImageView>(R.id.close_iv)?.clickWithTrigger {
            findViewById<ConstraintLayout>(R.id.compele_info_layout)?.visibility = View.GONE
            BuryingPointUtil.save(3010172745L)
        }
        // Refresh goes through requestData, so the network check runs again.
        findViewById<View>(R.id.supplier_not_network).find<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint() //重新加载
            requestData()
        }

        //编辑
        titleRight?.clickWithTrigger {
            // Editing from the title bar happens only when no friendOpenid was passed.
            if (friendOpenid.isNullOrEmpty()) { //自己主页编辑
                BuryingPointUtil.save(3010172520L)
                startActivityForResult(Intent(this, SupInfoChangeActivity::class.java).putExtra("source", source), REQUEST_CODE)
            }
        }

        //收藏
        findViewById<TextView>(R.id.tv_collect).clickWithTrigger {
            supplier?.let {
                BuryingPointUtil.save(3000257465L, if (it.isCollect) "1" else "0")
                // The request asks for the opposite of the cached state. supplier.isCollect
                // changes only when the isCollect result arrives, so taps before that send the
                // same value again.
                viewModel?.collect(it.openId, !it.isCollect)
            }
        }
    }

    override fun initView() {
        initIntent()
        findViewById<View>(R.id.title_view)?.find<TextView>(R.id.tv_tittle)?.text =
            if (friendOpenid.isNullOrEmpty()) "我的主页" else "供应商主页"
        findViewById<View>(R.id.title_view)?.find<TextView>(R.id.tv_share)?.visibility =
            if (friendOpenid.isNullOrEmpty()) View.GONE else View.VISIBLE
        onClick()
        ///前往分享
        findViewById<View>(R.id.title_view)?.find<TextView>(R.id.tv_share)
            ?.clickWithTrigger {
                // Sharing does nothing until a supplier has loaded and has an openId.
                supplier?.openId?.let { shareId -> //自己和对方id
                    BuryingPointUtil.save(3000003059L,"{\"type\":\"供应商\"," + "\"contentid\":\"${friendOpenid ?: ""}\"}")
                    appService?.shareClick(this@SupplierWebSiteActivity, shareId, 12, supplier?.company
                        ?: "", supplier?.shareUrl)
                }
            }
    }

    private fun onClick() {
        findViewById<RadioButton>(R.id.radio_btn_1).setOnClickListener {
            BuryingPointUtil.save(3000257466L, "")
        }
        findViewById<RadioButton>(R.id.radio_btn_2).setOnClickListener {
            BuryingPointUtil.save(3000257468L, "")
        }
        findViewById<RadioGroup>(R.id.radiogroup)?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radio_btn_1) {
                curPage = 0
                val userId = SPUtils.getInstance().user.openId
                // The button text changes only on your own page. Other pages keep "联系供应商" from
                // initIntent.
                if (friendOpenid.isNullOrEmpty() || friendOpenid.equals(userId)) {
                    //我的主页显示  添加供应产品
                    findViewById<BLTextView>(R.id.submit_tv)?.text = "添加供应产品"
                }
                switchFragment(supWebProductFragment)
            } else if (checkedId == R.id.radio_btn_2) {
                curPage = 1
                val userId = SPUtils.getInstance().user.openId
                if (friendOpenid.isNullOrEmpty() || friendOpenid.equals(userId)) {
                    //我的主页显示  修改公司信息
                    findViewById<BLTextView>(R.id.submit_tv)?.text = "修改公司信息"
                }
                switchFragment(supCompanyInfoFragment)
            }
        }
    }

    private fun switchFragment(nextFragment: Fragment) {
        // The style is read from curPage, so the checked-change listener must set curPage before
        // calling this.
        setRadioBtnStyle()
        // Both fragments are created once, so an identity check is enough to skip a redundant
        // replace. Replace tears down the other fragment's view. The commit runs at once and still
        // goes through after state has been saved.
        if (tempFragment !== nextFragment) {
            tempFragment = nextFragment
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.frame_layout, nextFragment).commitNowAllowingStateLoss()
        }
    }

    //选中加粗未选中正常
    private fun setRadioBtnStyle() {
        findViewById<RadioButton>(R.id.radio_btn_1).setTypeface(null,
            if (curPage == 0) Typeface.BOLD else Typeface.NORMAL)
        findViewById<RadioButton>(R.id.radio_btn_2).setTypeface(null,
            if (curPage == 0) Typeface.NORMAL else Typeface.BOLD)
    }

    override fun onResume() {
        super.onResume()
        // String concatenation turns a null friendOpenid into the text "null", so your own page
        // logs "/supplierHomepagenull".
        PageId.setCurrentPageId("/supplierHomepage" + friendOpenid)
        BuryingPointUtil.save(3000051075L, "{\"openids\":\"$friendOpenid\", \"pageFrom:\":" +
                "\"${if (pageFrom == 1) "分享" else "其他"}\"}")
        BuryingPointUtil.save(3000257464L, "{\"id\":\"$friendOpenid\", \"openids:\"" + ":\"$friendOpenid\"}")
    }

    private fun initIntent() {
        friendOpenid = intent.getStringExtra("friendOpenid")
        source = intent.getStringExtra("source")
        // Both fragments get the id before they are attached. With no id they keep whatever they
        // default to.
        friendOpenid?.let {
            supWebProductFragment.setParams(it)
            supCompanyInfoFragment.setParams(it)
        }
        //标题栏
        titleRight = findViewById<View>(R.id.title_view)?.find<TextView>(R.id.tv_title_right)
        titleRight?.visibility = View.VISIBLE
        titleRight?.textColor = ContextCompat.getColor(this, R.color.blue) //设置颜色
        if (friendOpenid.isNullOrEmpty()) { //自己主页
            findViewById<BLTextView>(R.id.submit_tv)?.text = "添加供应产品"
            titleRight?.visibility = View.VISIBLE
            // Collecting is offered only on other people's pages. The edit title action is offered
            // only on your own.
            findViewById<TextView>(R.id.tv_collect).visibility = View.GONE
            titleRight?.text = "编辑"
        } else {//他人主页
            findViewById<BLTextView>(R.id.submit_tv)?.text = "联系供应商"
            titleRight?.visibility = View.GONE
            findViewById<TextView>(R.id.tv_collect).visibility = View.VISIBLE
        }
        findViewById<View>(R.id.title_view)?.find<View>(R.id.v_title_line)?.visibility = View.VISIBLE
    }

    private fun showNetWorkErrorMsg(type: Int) {
        CustomToast(this, if (type == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    private fun updatePageNetWork(type: Int) {
        try {
            if (type == 0 || type == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false) //重新加载
            }
            //0 网络异常 1 内容正常显示 2 加载中 3 系统繁忙
            findViewById<View>(R.id.supplier_not_network).visibility = if (type == 0 || type == 3) View.VISIBLE else View.GONE
            if (type == 0) { //无网络
                showNetWorkErrorMsg(0)
            }
            if (type == 3) { //系统繁忙
                showNetWorkErrorMsg(1)
            }
            findViewById<ConstraintLayout>(R.id.cl_content).visibility = if (type == 1) View.VISIBLE else View.GONE
            findViewById<View>(R.id.title_view).find<TextView>(R.id.tv_title_right).visibility = if (type == 1) View.VISIBLE else View.GONE
            if (type == 2) { //加载中
                Glide.with(this).asGif().load(R.drawable.loading).into(findViewById<View>(R.id.ll_loading).find<ImageView>(R.id.loading))
            }
            findViewById<View>(R.id.ll_loading).visibility = if (type == 2) View.VISIBLE else View.GONE
        } catch (e: java.lang.Exception) {
        }
    }

    //请求网络数据
    fun requestData() {
        // With no network no request is sent, and the error panel with its refresh button is shown
        // instead.
        if (!NetWorkUtil.hasNet(applicationContext)) {//判断处理异常
            updatePageNetWork(0)
        } else {
            updatePageNetWork(2) //加载中
            viewModel?.getYfbMemberOfficialWebsite(friendOpenid)

        }
    }

    override fun initData() {
    }

    //绑定数据和view
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun startObserve() {
        requestData() //请求数据
        viewModel?.supplier?.observe(this, Observer { it ->
            updatePageNetWork(1)
            // Checking the first button fires the group listener only when its state changes. Each
            // load therefore moves back to the product tab if the company tab was open, and does
            // nothing if the first tab is already checked. That is why the style is reapplied just
            // below.
            findViewById<RadioButton>(R.id.radio_btn_1).isChecked = true
            setRadioBtnStyle()
            supplier = it
            supCompanyInfoFragment.setCompanyName(it.company)
            //判断信息完善度
            if (friendOpenid.isNullOrEmpty()) {
                if (!it.perfectionDegree.isNullOrEmpty()) {
                    // perfectionDegree is a fraction string, e.g. "0.85" gives 85. The result is
                    // truncated, not rounded. A non-numeric string makes toFloat throw.
                    val percent = (it.perfectionDegree.toFloat() * 100).toInt()
                    if (percent != 100) {
                        findViewById<ConstraintLayout>(R.id.compele_info_layout)?.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.compele_tv)?.paintFlags = Paint.UNDERLINE_TEXT_FLAG //下划线
                        findViewById<TextView>(R.id.com_info_tv)?.text =
                            "信息完善度:$percent%,完善所有信息,提升产品曝光"
                    }
                }
            } else {
                //设置是否收藏
                val drawable = if (it.isCollect) {
                    findViewById<TextView>(R.id.tv_collect)?.text = "已收藏"
                    // !! assumes both icon resources always resolve to a drawable.
                    ContextCompat.getDrawable(this, R.drawable.follow_icon)!!
                } else {
                    findViewById<TextView>(R.id.tv_collect)?.text = "收藏"
                    ContextCompat.getDrawable(this, R.drawable.follow_collection_icon)!!
                }
                // setCompoundDrawables draws with the drawable's own bounds, so they have to be
                // set first or the icon has no size.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                findViewById<TextView>(R.id.tv_collect).setCompoundDrawables(null, drawable,
                    null, null)
            }
        })
        viewModel?.requestFail?.observe(this, Observer { it ->
            //0 无网络 3 系统繁忙
            updatePageNetWork(if (it == 0) 0 else 3)
        })
        //收藏结果
        viewModel?.isCollect?.observe(this, Observer {
            supplier?.isCollect = it
            val drawable = if (it) {
                this.showToast("收藏成功")
                findViewById<TextView>(R.id.tv_collect)?.text = "已收藏"
                ContextCompat.getDrawable(this, R.drawable.follow_icon)!!
            } else {
                this.showToast("已取消收藏")
                findViewById<TextView>(R.id.tv_collect)?.text = "收藏"
                ContextCompat.getDrawable(this, R.drawable.follow_collection_icon)!!
            }
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            findViewById<TextView>(R.id.tv_collect).setCompoundDrawables(null, drawable,
                null, null)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the edit screen returns result code 111 for this screen's request
        // code. The shown tab's fragment gets the same result so it can refresh too.
        if (resultCode == 111 && requestCode == REQUEST_CODE) {
            viewModel?.getYfbMemberOfficialWebsite(friendOpenid)
            tempFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
