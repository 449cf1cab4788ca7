package com.sytenia.business.weight

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.adapter.ProvinceReAdapter
import com.eltarix.common_base.callback.ProvinceSelectedCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.ProvincesBean
import com.sytenia.business.R

class AreaSelectPopup(
    context: Context,
    var originalData: ArrayList<ProvincesBean>,
    private val callBack: (ArrayList<ProvincesBean>) -> Unit
) : BottomPopupView(context), ProvinceSelectedCallback {

    private var updateData: ArrayList<ProvincesBean> = ArrayList()

    override fun getImplLayoutId(): Int {
        return R.layout.area_select_popup
    }

    override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // Height is capped at 87.5% of the screen; for example, 1920 px gives 1680.
        return if (screenHeight > 0) (0.875 * screenHeight).toInt() else super.getMaxHeight()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        setListener()
    }

    private fun convertStr(srcList: ArrayList<ProvincesBean>): String {
        var result = ""
        // Joins names with commas and no trailing comma, so [A, B] gives "A,B" and an empty list
        // gives "".
        srcList.forEachIndexed { index, province ->
            result += if (index == srcList.size - 1) {
                province.name
            } else {
                province.name + ","
            }
        }
        return result
    }

    private fun initView() {
        // updateData is still empty here; its clones carry originalData's selections.
        setSelectedTv(originalData)
        findViewById<RecyclerView>(R.id.province_search_view)?.isFocusableInTouchMode = false
        val placeAdapter = ProvinceReAdapter(this)
        placeAdapter.setNewData(updateData)
        findViewById<RecyclerView>(R.id.province_search_view)?.adapter = placeAdapter
        // updateData holds clones of originalData's entries. An entry whose clone fails is left
        // out.
        if (originalData.isNotEmpty()) {
            originalData.forEach {
                try {
                    updateData.add(it.clone())
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.close_iv)?.clickWithTrigger {
            BuryingPointUtil.save(
                3000104225L,
                ""
            )
            dismiss()
        }
        findViewById<TextView>(R.id.save_province_select_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3190056009L, convertStr(updateData))
            callBack(updateData)
            dismiss()
        }
    }

    private fun setSelectedTv(data: ArrayList<ProvincesBean>?) {
        // Null or empty input returns early and leaves the button label untouched.
        if (data == null || data.size == 0) {
            return
        }
        var count = 0
        // For example, group 1 with "11,12,13" selected first plus one more selected gives 3.
        // Group 2 with items 2 and 3 selected gives 2, for a total of 5.
        run needBreak@{
            data.forEachIndexed { index, provincesBean ->
                run subBreak@{
                    provincesBean.provinceList.forEachIndexed cities@{ subIndex, city ->
                        if (city.selected) {
                            if (index == 0) {
                                //第一组有选中项时只计1个，并结束统计
                                count = 1
                                return@needBreak
                            }
                            if (subIndex != 0) {
                                count++
                                return@cities
                            }
                            //首项按逗号拆分后的个数计数，并跳过本组其余项
                            count += city.id.split(",").dropLastWhile { it.isEmpty() }.size
                            return@subBreak
                        }
                    }
                }
            }
        }
        findViewById<TextView>(R.id.save_province_select_tv)?.run {
            text = "确定（已选${count}个）"
            // Saving is disabled until something counts as selected.
            isEnabled = count != 0
        }
    }

    override fun provinceCallback(data: ArrayList<ProvincesBean>?) {
        setSelectedTv(data)
        // The list must be non-null. It becomes what save hands to callBack.
        updateData = data!!
    }

    override fun clickCallback(areaIds: String?) {

    }
}
