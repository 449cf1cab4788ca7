package com.eltarix.moudle_search.ui.activity.supplier

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.weight.AddServiceTipPopWindow
import com.eltarix.common_base.weight.AutoFlowLayout
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionServiceViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast

/**
 * Selection order in selectString drives the number badge on every tip: a tip's badge is its index
 * plus one, so removing an earlier item renumbers the later ones.
 */
class SupInfoPerfectionServiceActivity : BaseVMActivity<SupInfoPerfectionServiceViewModel, ViewDataBinding>() {


    var commonAdapter : BaseQuickAdapter<String, BaseViewHolder>? = null

    val selectString = arrayListOf<String>()
    val defaultString = arrayListOf<String>()
    val userString = arrayListOf<String>()

    override fun initListener() {
        findViewById<BLTextView?>(R.id.next_tv)?.clickWithTrigger {
             val builder = StringBuilder()
            val customBuilder = StringBuilder()
            selectString.forEach {
                builder.append(it)
                builder.append(",")
            }

            userString.forEach {
                customBuilder.append(it)
                customBuilder.append(",")
            }
            // Both strings are joined with a trailing comma, e.g. ["A","B"] gives "A,B,". Nothing
            // is saved when no service is selected, but the custom string may be empty.
            if (!TextUtils.isEmpty(builder)){
                viewModel?.saveSupplierService(builder.toString(),customBuilder.toString())
            }else{
                showToast("您尚未选择任何服务")
            }
            BuryingPointUtil.save(3000256699)
        }
    }

    override fun initData() {
        viewModel?.getServiceList()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle)?.text = "选择您的服务"

        commonAdapter = object: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_tip_list,null){
            override fun convert(helper: BaseViewHolder, item: String?) {
                item?.let {
                    val k = item
                    val box = helper.getView<CheckBox>(R.id.btn_text)
                    val num = helper.getView<TextView>(R.id.tv_select_num)
                    box?.text = k
                    // Views are recycled, so the checked state, bold text and badge are reset from
                    // selectString on every bind rather than kept on the view.
                    box?.isChecked = selectString.contains(k)
                    box?.setOnClickListener {
                        if (box.isChecked) {
                            BuryingPointUtil.save(3000256698,k)
                            // The contains check stops a repeated click from adding the same
                            // service twice, which would shift the badge numbers.
                            if (!selectString.contains(k))
                                selectString.add(k)
                        } else
                            selectString.remove(k)

                        updateSelectUI()
                    }

                    box.paint.isFakeBoldText = box != null && box.isChecked

                    num.visibility = if (!box.isChecked) View.GONE else View.VISIBLE
                    num.text = (selectString.indexOf(item) + 1).toString()
                }
            }
        }
        findViewById<RecyclerView?>(R.id.recycler_view)?.let {
            it.adapter = commonAdapter
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addUserTips(userAdd : List<String>?) {

        // The whole flow layout is rebuilt from the list each time, so the caller passes the full
        // user list, not just the new item.
        findViewById<AutoFlowLayout>(R.id.flowLayout).removeAllViews()

        var realNum = 0
        userAdd?.forEach { k ->
            realNum++
            val view = View.inflate(getActivityContext(), R.layout.item_service_user_tip_list, null)
            val box = view.findViewById<CheckBox>(R.id.btn_text)

            box.text = k
            box?.isChecked = selectString.contains(k)

            box?.setOnClickListener {
                if (box.isChecked) {
                    if (!selectString.contains(k))
                        selectString.add(k)
                } else
                    selectString.remove(k)
                updateSelectUI()
            }

            box?.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // compoundDrawables is ordered left, top, right, bottom, so index 2 is the
                    // right-hand delete icon.
                    val drawRight: Drawable? = box.compoundDrawables[2] // 获取右侧图片
                    // The hit area starts where the icon and its drawable padding begin. With
                    // width 200, paddingRight 10 and totalPaddingRight 40, only x between 170 and
                    // 200 counts.
                    if (drawRight != null && event.getX() > box.width - box.totalPaddingRight + box.paddingRight && event.getX() < box.width) {
                        // 如果触摸点在右侧图片上，则执行相关操作
                        BuryingPointUtil.save(3000302204)
                       val popView = CommonConfirmPopView(getActivityContext()!!, R.color.city_333333, R.color.blue)
                        XPopup.Builder(getActivityContext())
                            .isDestroyOnDismiss(true)
                            .asCustom(popView)
                            .show()

                        if (popView.isShow){
                            BuryingPointUtil.save(3000302314)
                        }

                        popView.setParams("是否确认删除？")
                        popView.doClickResponse {
                            when(it.id){
                                R.id.tv_left->{
                                    BuryingPointUtil.save(3000302235)
                                }
                                R.id.tv_right->{
                                    BuryingPointUtil.save(3000302236)
                                    findViewById<AutoFlowLayout>(R.id.flowLayout).removeView(view)
                                    // A deleted tip is dropped from both lists, so it is neither
                                    // submitted nor counted in the numbering.
                                    selectString.remove(k)
                                    userString.remove(k)
                                    updateSelectUI()
                                }
                            }
                        }
                        // Consuming the UP event keeps the click listener from also toggling the
                        // box when the icon is tapped.
                        return@setOnTouchListener true
                    }
                }
                // This returns the activity's own onTouchEvent result, not the box's. A false
                // result leaves the touch to the box, so taps away from the icon still toggle it.
                return@setOnTouchListener super.onTouchEvent(event)
            }

            // 选中序号处理
            val tv_select_num = view.findViewById<TextView>(R.id.tv_select_num)
            tv_select_num.visibility = if (box.isChecked) View.VISIBLE  else View.GONE
            tv_select_num.text = (selectString.indexOf(k) + 1).toString()
            findViewById<AutoFlowLayout>(R.id.flowLayout).addView(view)
        }

        val view = View.inflate(getActivityContext(), R.layout.item_service_add_tv, null)
        // The add button appears only while there are fewer than 20 user tips.
        if (realNum < 20) {
            findViewById<AutoFlowLayout>(R.id.flowLayout).addView(view)
        }
        view.clickWithTrigger {
            BuryingPointUtil.save(3000420203)
            showAddService()
        }
    }

    private fun showAddService() {
        val pop = getActivityContext()?.let { AddServiceTipPopWindow(it) }

        XPopup.Builder(getActivityContext())
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(pop)
            .show()

        pop?.doClickResponse({
            BuryingPointUtil.save(3000420204)
        }, {
            BuryingPointUtil.save(3000420205)
            // Duplicates are checked against both default and user services, so one name cannot
            // show up twice on screen.
            if (userString.contains(it) || defaultString.contains(it)) {
                Toast.makeText(this, "请勿重复添加", Toast.LENGTH_SHORT).show()
            } else {
                userString.add(it)
                addUserTips(userString)
            }
        })

    }

    fun updateSelectUI() {
        commonAdapter?.notifyDataSetChanged()
        findViewById<AutoFlowLayout>(R.id.flowLayout).let {
            // The loop stops before the last child, which is the add button when one is shown. The
            // RelativeLayout check limits it to tip views.
            if (it.childCount > 1) {
                for (j in 0 until it.childCount - 1) {
                    if (it[j] is RelativeLayout) {
                        try {
                            val boxj = it[j].findViewById<CheckBox>(R.id.btn_text)
                            val tvj = it[j].findViewById<TextView>(R.id.tv_select_num)
                            tvj.visibility =
                                if (boxj.isChecked) View.VISIBLE else View.GONE
                            // Unchecked tips give index -1, so their text becomes "0", but that
                            // badge is hidden.
                            tvj.text = (selectString.indexOf(boxj.text) + 1).toString()
                        } catch (ignore: Exception) {
                        }
                    }
                }
            }
        }
        setSaveState()
    }

    private fun setSaveState(){
        // Only the button colours change here. The button stays clickable, and an empty selection
        // is handled by the toast in initListener.
        val bool = selectString.isNotEmpty()
        val drawCreator = DrawableCreator.Builder()
            .setPressedSolidColor(ContextCompat.getColor(this, if (bool) R.color.color_2B6AD9 else R.color.color_DEE6F2),
                ContextCompat.getColor(this, if (bool) R.color.blue else R.color.color_EAF2FF))
            .setCornersRadius(resources.getDimension(R.dimen.dp_6))
            .build()
        findViewById<BLTextView>(R.id.next_tv).background = drawCreator
    }

    override fun startObserve() {
        viewModel?.supplierService?.observe(this){
            it?.let {
                // Each list is replaced only when the response carries items, so an empty list
                // from the server leaves the current values alone.
                if (it.selectedServiceList.isNotEmpty()){
                    selectString.clear()
                    selectString.addAll(it.selectedServiceList)
                }

                if (it.defaultServiceList.isNotEmpty()){
                    defaultString.clear()
                    defaultString.addAll(it.defaultServiceList)
                    commonAdapter?.setNewData( it.defaultServiceList)
                }

                if (it.userAddServiceList.isNotEmpty()){
                    userString.clear()
                    userString.addAll(it.userAddServiceList)
                    addUserTips(it.userAddServiceList)
                }else{
                    // Passing null still clears the layout and adds the add button.
                    addUserTips(null)
                }
                setSaveState()
            }
        }

        viewModel?.saveOrupdate?.observe(this){
            if (it){
                val intent = Intent().apply {
                    putStringArrayListExtra("selectString", selectString)
                }
                // The caller receives result code 100 and the final selection, in the order the
                // items were chosen.
                setResult(100,intent)
                finish()
            }
        }

    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_sup_info_perfection_service
    }

    override fun onBackPressed() {
        val SelectRecord = StringBuilder()
        val LoadRecord = StringBuilder()

        selectString.forEach { k->
            SelectRecord.append(k);
            SelectRecord.append(",")
        }

        viewModel?.supplierService?.value?.selectedServiceList?.forEach {
            LoadRecord.append(it)
            LoadRecord.append(",")
        }

        // The comparison is order-sensitive: the same services picked in a different order still
        // prompt. An empty selection always leaves without a prompt.
        if (!TextUtils.isEmpty(SelectRecord) && SelectRecord.toString() != LoadRecord.toString()) {
            val popView = CommonConfirmPopView(getActivityContext()!!, R.color.city_333333, R.color.blue)
            XPopup.Builder(getActivityContext())
                .isDestroyOnDismiss(true)
                .asCustom(popView)
                .show()
            popView.setParams("内容尚未保存，确定放弃？")
            popView.doClickResponse {
                when(it.id){
                    // Only the confirm button leaves the screen. Cancelling keeps the user here.
                    R.id.tv_right -> {
                        super.onBackPressed()
                    }
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        BuryingPointUtil.save(3000420301)
    }
}
