package com.eltarix.moudle_search.mvvm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.BusinessCard
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetail
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.util.AreaProjectJdManger
import com.eltarix.moudle_search.util.InjectorUtil
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.CityBean
import com.eltarix.yfb.bean.ProvincesBean
import com.eltarix.yfb.bean.SupplierBusinessBean

class SupInfoPerfectionViewModel : BaseViewModel() {
    private val homeNocacheRepository by lazy {
        InjectorUtil.getNocacheHomeRepository();
    }
    // 服务省--/非服务省
    val cityBean: MutableLiveData<CityBean> by lazy { MutableLiveData<CityBean>() }
    // 服务地区缓存
    val originCityBean: MutableLiveData<CityBean> by lazy { MutableLiveData<CityBean>() }
    //名片填写信息
    val businessBean: MutableLiveData<BusinessCard> by lazy { MutableLiveData<BusinessCard>() }
    //经营范围业务栏
    val supplierBusinessBean: MutableLiveData<SupplierBusinessBean> by lazy { MutableLiveData<SupplierBusinessBean>() }
    //保存/更新/
    val saveOrupdate = MutableLiveData<Boolean>()
    //删除产品信息
    val delete =  MutableLiveData<Int>()
    //新用户编辑
    val newUser: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    //服务产品列表
    val supplierService: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    //服务产品列表缓存
    val originSupplierService: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    //产品信息
    val productList =  MutableLiveData<List<SupplierProductDetail>>()


    fun deleteProduct(id: Int=0){
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().getService().deleteProductInfoById(""+id)
        }, {
            // Observers get the deleted id on success and 0 on failure.
            delete.value=id
        }, {
            delete.value=0
        });
    }

    fun getElectronicBusinessCard() {
        launchOnlyResult({
            homeNocacheRepository.getElectronicBusinessCard()
        }, { it ->
            it?.businessCard?.let {
                if (!TextUtils.isEmpty(it.companyArea)) {
                    cityBean.value =CityBean(it.companyArea,
                        AreaProjectJdManger.getInstance()
                            .getProvincesNameByIds(it.companyArea))
                    // The saved copy points to the same value as the current one, so the change
                    // checks start out equal.
                    originCityBean.value=cityBean.value
                }
            }
            businessBean.value = it?.businessCard;
        }, { }, { }, false)
    }


    /**
     * Treats both null and the literal text "null" in any case as "", so a field that was stored
     * as "null" compares equal to an empty input.
     */
    fun getString(str : String?):String{
        return if (str == null || str.equals("null", ignoreCase = true)) "" else str;
    }

    fun getSupplierBusiness() {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().getService().getSupplierBusiness()
        }, { it ->
            if (null != it) {
                if (!TextUtils.isEmpty(it.area)) {
                    cityBean.value=CityBean(it.area,
                        AreaProjectJdManger.getInstance()
                            .getProvincesNameByIds(  it.area))
                          originCityBean.value=cityBean.value
                }
                supplierBusinessBean.value = it;
                if (it.selectedServiceList!=null &&!it.selectedServiceList.isEmpty())
                setServiceList(it.selectedServiceList,true)
            }
        }, {
            // On failure the selected area is cleared, not kept from an earlier load.
            cityBean.value=null
        }, { }, false)
    }


    /**
     * 是否更改过名片
     */
    fun isChangedOne(inputname: String?="", inputPhone: String?="", inputCompanyName: String?=""): Boolean {
        var changed = false;
        var bean: BusinessCard?=businessBean.value;
        if (bean != null) {
          changed = getString(bean.name) != inputname ||
          getString(bean.phone) != inputPhone ||
          getString(bean.company) != inputCompanyName
        } else {
            changed = "" != inputname
            || "" != inputPhone
            || "" != inputCompanyName;
        }
        //判断
        changed = changed || !(cityBean.value?.name==(originCityBean.value?.name))
        return changed;
    }

    /**
     * 是否更改业务栏
     */
    fun isChangedTwo( business: String?): Boolean {
        var changed = false;
        var b = false;
        if (cityBean.value!=null) {
            if (originCityBean.value!=null) {
                b =  cityBean.value?.name!=originCityBean.value?.name;
            } else {
                // With no saved area, any selected name other than the empty string, including
                // null, counts as a change.
                b = cityBean.value?.name!="";
            }
            changed = changed || b;
        }
        if (supplierBusinessBean.value!=null ){
            changed = changed ||business!= getString( supplierBusinessBean.value?.business)
        } else {
            changed = changed ||business!=""
        }
        return changed;
    }


    /**
     * 发布经营范围
     */
    fun saveBusiness(business: String?) {
        launchOnlyResult({
            homeNocacheRepository.saveBusiness(business,cityBean.value?.id)
        }, {
            if (supplierBusinessBean.value!=null)
                // If nothing was loaded, the text is not kept, and isChangedTwo keeps comparing
                // against "".
                supplierBusinessBean.value!!.business=business
            saveOrupdate.value=true
            // Stores the current area as saved, so later change checks compare against what was
            // just sent.
            originCityBean.value = cityBean.value;
        }, {
            saveOrupdate.value=false
        })
    }

    fun saveElectronicBusinessCard( name: String?="", phone: String?="", companyName: String?="",source:String?) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().getService().saveElectronicBusinessCard(name,phone,companyName,source)
        }, {
            saveOrupdate.value=true;

            if (businessBean.value!=null) {
                // A null argument becomes the text "null" here; getString maps it back to "" when
                // isChangedOne compares.
                businessBean.value!!.name=name.toString() ;
                businessBean.value!!.phone=phone.toString() ;
                businessBean.value!!.company=companyName.toString() ;
            }


            originCityBean.value = cityBean.value;
        }, {
            saveOrupdate.value=false
        })
    }

fun      setProviceList( parcelableArrayListExtra: java.util.ArrayList<ProvincesBean>?) {
    parcelableArrayListExtra?.let {
     cityBean.value=AreaProjectJdManger.getInstance()
         .getProvincesIdsandNameBySelectList(it)
    }
}

    /**
     * Keeps only the first three entries, joined with commas: ["a","b","c","d"] gives "a,b,c". An
     * empty list posts nothing, so the previous value stays. With originData true the same text is
     * also stored as the saved copy.
     */
    fun setServiceList(selesctStriong: List<String>?, originData: Boolean = false) {
        if (selesctStriong == null) return
        var selesctlist= selesctStriong;
        var select3: List<String> =selesctStriong
        if (selesctlist.size > 3) {
            select3 = selesctlist.subList(0, 3);
        }

        var selectStrings: StringBuilder =java.lang.StringBuilder()
        select3.forEach {
            selectStrings.append(it).append(",");
        }

        if (!TextUtils.isEmpty(selectStrings.toString())) {
            // Drops the trailing comma added after the last entry.
            supplierService.value = selectStrings.dropLast(1).toString();
            if (originData)
                originSupplierService.value = selectStrings.dropLast(1).toString();
        }
    }

    fun loadProductList(){
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().getService().getProductInfo(supplierOpenid = null, currentPage = 1)
        }, {value ->
            if (value!=null){
                value.products?.let {
                    // An empty or null product list leaves the previous list in place.
                    if (it.isNotEmpty())
                        productList.value= value.products
                }
            }
        }, { }, { },false)

    }
}
