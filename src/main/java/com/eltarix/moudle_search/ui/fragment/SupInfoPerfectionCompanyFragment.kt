/*
 * Collects and saves the supplier's company certification step. initView sends the licence picture
 * to the system album picker and makes the area field open a bottom area picker. The album result
 * is uploaded through the view model. startObserve then routes view-model data back into the form:
 * the loaded record, the chosen area, the uploaded picture and the save outcome. licenseImgUrl is
 * the state that showLicense, isChanged and checkLegal share. The host calls checkLegal to save,
 * isChanged to compare, and refreshData to reload.
 */
package com.eltarix.moudle_search.ui.fragment

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.util.AreaProjectJdManger
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.common_base.weight.CommonSelectAreaPop
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionCompanyViewModel
import com.eltarix.yfb.Utils.GetPhotoFromAlbum
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.CityBean
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI
import java.io.File

/**
 * 企业认证: business licence picture, management model, duty, company profile and company area of
 * the supplier. checkLegal saves them; the listener set by doClickResponse runs after a save
 * succeeds. The "newUser" argument false loads the saved values first.
 */
class SupInfoPerfectionCompanyFragment : BaseVMFragment<SupInfoPerfectionCompanyViewModel, ViewDataBinding>() {

    /** Url of the uploaded licence picture, "" until one is uploaded or loaded. */
    private var licenseImgUrl: String = ""

    /**
     * Starts as a no-op, so a save that finishes before doClickResponse is called only shows the
     * toast.
     */
    private var lisenter: (Boolean) -> Unit = {}

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_sup_info_perfection_company
    }

    /**
     * Null when the fragment has no view or the id is absent; callers use safe calls, so such a
     * field is skipped.
     */
    private fun input(id: Int): YfbPurchaseMultEditTextUI? =
        view?.findViewById<YfbPurchaseMultEditTextUI>(id)

    override fun initView() {
        // The album picker's result comes back in onActivityResult as request ALBUM_REQUEST.
        requireView().findViewById<ImageView>(R.id.permit_iv).clickWithTrigger {
            startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                ALBUM_REQUEST
            )
        }
        // The area is picked, not typed: tapping the input's text view opens the picker.
        input(R.id.company_area_in)?.getTextView()?.clickWithTrigger {
            showBottomSelectArea()
        }
    }

    override fun startObserve() {
        // Set before arguments are read. With no arguments the fragment stays a new user: nothing
        // is fetched and no toast is shown.
        viewModel.newUser.value = true
        viewModel.lience.observe(viewLifecycleOwner) {
            input(R.id.company_management_in)?.setText(viewModel.getString(it.managementModel))
            input(R.id.company_duty_in)?.setText(viewModel.getString(it.duty))
            input(R.id.company_profile_in)?.setText(viewModel.getString(it.companyProfile))
            // showLicense also stores the url, which checkLegal and isChanged read.
            showLicense(viewModel.getString(it.licenseImgUrl))
            val area = viewModel.getString(it.companyArea)
            // An empty area gives null, and the cityBean observer then sets the area text to null.
            // Otherwise the stored ids are paired with the names resolved from them.
            viewModel.cityBean.value = if (area.isEmpty()) null
            else CityBean(area, AreaProjectJdManger.getInstance().getProvincesNameByIds(area))
            // Records the loaded area beside the editable cityBean.
            viewModel.originCityBean.value = viewModel.cityBean.value
        }
        viewModel.cityBean.observe(viewLifecycleOwner) {
            input(R.id.company_area_in)?.setText(it?.name)
        }
        viewModel.imageBean.observe(viewLifecycleOwner) {
            // A null url becomes "", which empties licenseImgUrl but leaves the shown picture in
            // place, so checkLegal then refuses to save.
            showLicense(it.url ?: "")
        }
        viewModel.saveOrupdate.observe(viewLifecycleOwner) {
            // A false result is ignored here.
            if (it) {
                lisenter.invoke(true)
                // As on the other steps, only existing users get the toast.
                if (viewModel.newUser.value == false) {
                    ToastUtil.instance.toast("保存成功")
                }
            }
        }
        arguments?.apply {
            // With arguments but no "newUser" key the default false applies, so the saved values
            // are fetched.
            viewModel.newUser.value = getBoolean("newUser", false)
            if (viewModel.newUser.value == false) {
                viewModel.fetchLience()
            }
        }
    }

    private fun showLicense(url: String) {
        // Stored before the view lookup, so the url is kept even when there is no view to draw it
        // in.
        licenseImgUrl = url
        val iv = view?.findViewById<ImageView>(R.id.permit_iv) ?: return
        if (url.isNotEmpty()) Glide.with(iv).load(url).into(iv)
    }

    private fun showBottomSelectArea() {
        mContext?.apply {
            // The picker opens with the current area ids preselected, and its submitted list goes
            // to the view model. Nothing opens while mContext is null.
            val pop = CommonSelectAreaPop(
                this,
                "所在地区",
                AreaProjectJdManger.getInstance().selectedStrToProvinceList(viewModel.cityBean.value?.id),
                null,
                null,
                true,
                submitClickListener = {
                    viewModel.setProviceList(it)
                }
            )
            XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(pop).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled picks, other request codes and results with no uri are ignored.
        if (requestCode == ALBUM_REQUEST && resultCode == Activity.RESULT_OK && uri != null) {
            val path = GetPhotoFromAlbum.getRealPathFromUri(requireContext(), uri)
            // TextUtils.isEmpty also covers a null path, so an unresolved uri uploads nothing. The
            // upload result arrives through imageBean.
            if (!TextUtils.isEmpty(path)) {
                viewModel.addPictureToService(File(path), 0)
            }
        }
    }

    /**
     * Replaces the no-op listener. It is invoked with true after a save succeeds.
     */
    fun doClickResponse(e: (Boolean) -> Unit) {
        lisenter = e
    }

    fun isChanged(): Boolean {
        // A missing input counts as "", and the area is not passed.
        return viewModel.isChanged(
            input(R.id.company_management_in)?.getText() ?: "",
            licenseImgUrl,
            input(R.id.company_profile_in)?.getText() ?: "",
            input(R.id.company_duty_in)?.getText() ?: ""
        )
    }

    /**
     * Drops the edits: the saved values are loaded again.
     */
    fun refreshData() {
        // The answer comes back through the lience observer, which rewrites every field and resets
        // both area values.
        viewModel.fetchLience()
    }

    /**
     * The licence picture is required; with one present the form is saved.
     */
    fun checkLegal(): Boolean {
        // Only the picture is required; the text inputs may be empty or null.
        if (licenseImgUrl.isEmpty()) {
            ToastUtil.instance.toast("请上传营业执照")
            return false
        }
        viewModel.saveLience(
            input(R.id.company_management_in)?.getText(),
            licenseImgUrl,
            input(R.id.company_profile_in)?.getText(),
            input(R.id.company_duty_in)?.getText()
        )
        // True means the save was requested, not that it succeeded; success arrives later through
        // saveOrupdate and the listener.
        return true
    }

    companion object {
        /**
         * Must match the code checked in onActivityResult.
         */
        private const val ALBUM_REQUEST = 5002
    }
}
