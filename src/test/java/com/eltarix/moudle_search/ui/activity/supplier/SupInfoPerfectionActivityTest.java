/*
 * Walks the two-step supplier form and the supplier site's company page under Robolectric.
 * cardTyped() routes step one, waits for it to fill from the account, types the card and taps
 * next; stepTwo() signs in a fresh account and waits for the next button to read 完成, which marks
 * step two. Product and service screens open from step two's fields as separate activities, and
 * their result is handed back with resultTo before step two is checked. Saved data is verified by
 * opening the same screen again and waiting for its fields to come back filled.
 */
package com.eltarix.moudle_search.ui.activity.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.moudle_search.ui.fragment.SupInfoPerfectionCompanyFragment;
import com.eltarix.moudle_search.ui.fragment.SupInfoPerfectionTwoFragment;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Becoming a supplier: the card of step one is kept; step two asks for the products and the business. */
@RunWith(RobolectricTestRunner.class)
public class SupInfoPerfectionActivityTest {

    /** The supplier form as the "become a supplier" pop-ups open it, with the card of step one typed in. */
    private static Activity cardTyped(String account, String name, String phone, String company) {
        // The wait that follows must come before typing: once the phone field holds the account's
        // number the form's own fill is done and cannot overwrite the typed card.
        Activity form = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/SupInfoPerfectionOneActivity"));
        // The form fills itself from the user's card first: the account's phone.
        MoudleSearchFlow.waitInTime("the card", () -> account.equals(((YfbPurchaseMultEditTextUI) form.findViewById(R.id.input_phone_et)).getText()));
        ((YfbPurchaseMultEditTextUI) form.findViewById(R.id.input_name_et)).getEditText().setText(name);
        ((YfbPurchaseMultEditTextUI) form.findViewById(R.id.input_phone_et)).getEditText().setText(phone);
        ((YfbPurchaseMultEditTextUI) form.findViewById(R.id.input_company_et)).getEditText().setText(company);
        // Tapping next saves the card and moves to step two, or leaves an error on step one if a
        // field is rejected.
        MoudleSearchFlow.tap(form.findViewById(R.id.sup_next_tv));
        return form;
    }

    /** A new user's supplier form on step two, the card typed in on step one. */
    private static Activity stepTwo(String phone) {
        MoudleSearchFlow.signedIn(phone);
        // The account's own phone doubles as the card phone, so the card is valid and the form
        // moves on.
        Activity form = cardTyped(phone, "王立", phone, "立新五金制品有限公司");
        // The next button's text changing to 完成 is the sign that step two is showing.
        MoudleSearchFlow.waitInTime("step two", () -> "完成".contentEquals(((TextView) form.findViewById(R.id.sup_next_tv)).getText()));
        return form;
    }

    @Test
    public void cardIsSavedAndStepTwoAsksForProductsAndBusiness() {
        Activity form = stepTwo("13900008141");
        // step two fills its business field from the backend, and any edit of a field hides its error
        MoudleSearchFlow.waitInTime("step two's saved business", () -> ((FragmentActivity) form).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SupInfoPerfectionTwoFragment && ((SupInfoPerfectionTwoFragment) f).getViewModel().getSupplierBusinessBean().getValue() != null));

        // Tapping 完成 with nothing added raises both errors; waiting for the business fill first
        // keeps that later edit from hiding them.
        MoudleSearchFlow.tap(form.findViewById(R.id.sup_next_tv));
        MoudleSearchFlow.shows(form, "请至少添加一个产品");
        MoudleSearchFlow.shows(form, "请输入您的主营业务");
        // The activity is unchanged, so the errors kept the form from finishing.
        assertEquals(SupInfoPerfectionActivity.class, form.getClass());

        // The card is what the next opening of the form reads back.
        Activity again = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/SupInfoPerfectionOneActivity"));
        // The form is routed anew and waited on until the company name returns, so the card comes
        // from what was saved, not from the typed fields.
        MoudleSearchFlow.waitInTime("the saved card", () -> "立新五金制品有限公司".equals(
                ((YfbPurchaseMultEditTextUI) again.findViewById(R.id.input_company_et)).getText()));
    }

    @Test
    public void aProductSavedWithItsPictureIsListedAndOpensAgainForEditing() {
        Activity form = stepTwo("13900008143");
        // The product field's inner text view is the tap target that opens the product screen.
        MoudleSearchFlow.tap(((YfbPurchaseMultEditTextUI) form.findViewById(R.id.supplier_product_tv_in)).getTextView());
        Activity product = MoudleSearchFlow.opened();
        // addPicture attaches one picture, which is the 1 in 产品宣传图(1/5) checked later.
        MoudleSearchFlow.addPicture(product, product.findViewById(R.id.recycler_layout), "焊管");
        ((YfbPurchaseMultEditTextUI) product.findViewById(R.id.layout_input_name)).getEditText().setText("不锈钢焊管");
        ((YfbPurchaseMultEditTextUI) product.findViewById(R.id.layout_product_price_tv)).getEditText().setText("38元/米");
        ((YfbPurchaseMultEditTextUI) product.findViewById(R.id.layout_product_norm)).getEditText().setText("DN50 壁厚2毫米");
        MoudleSearchFlow.tap(Screen.withText(product, "保存"));
        // Step two lists the product only after the product screen's result is handed to it here.
        MoudleSearchFlow.resultTo(form, product);
        MoudleSearchFlow.shows(form, "不锈钢焊管");

        // Step two opens the product for editing with what was saved, its picture included.
        MoudleSearchFlow.tap(MoudleSearchFlow.row(form, "不锈钢焊管"));
        // Tapping the listed row opens the product screen again, this time filled from what was
        // saved.
        Activity again = MoudleSearchFlow.opened();
        MoudleSearchFlow.waitInTime("the saved product", () -> "DN50 壁厚2毫米".equals(
                ((YfbPurchaseMultEditTextUI) again.findViewById(R.id.layout_product_norm)).getText()));
        // The counter reads one of five, so the saved picture comes back with the product.
        MoudleSearchFlow.shows(again, "产品宣传图(1/5)");
    }

    @Test
    public void theAlbumOfANewProductLetsFivePicturesBePicked() {
        Activity form = stepTwo("13900008146");
        MoudleSearchFlow.tap(((YfbPurchaseMultEditTextUI) form.findViewById(R.id.supplier_product_tv_in)).getTextView());
        Activity product = MoudleSearchFlow.opened();
        // The album is reached through external storage, so a storage directory and the storage
        // permission are set up before the entry is tapped.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // MeFlow.entry finds the add-picture entry inside the picture list.
        MoudleSearchFlow.tap(MeFlow.entry(product.findViewById(R.id.recycler_layout), "添加图片"));
        MoudleSearchFlow.tap(Screen.withText(product, "从相册选择"));
        // getIntExtra falls back to 0, so a missing limit fails as well as a wrong one; 5 matches
        // the five-picture counter.
        assertEquals(5, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("limit", 0));
    }

    /** The services screen as step two's 服务 field opens it. */
    private static Activity services(Activity form) {
        // Each call taps the service field anew, so a second call reopens the screen with whatever
        // was saved.
        MoudleSearchFlow.tap(((YfbPurchaseMultEditTextUI) form.findViewById(R.id.supplier_service_tv_in)).getTextView());
        Activity services = MoudleSearchFlow.opened();
        // Waiting for an option ensures the choices have loaded before any is tapped.
        MoudleSearchFlow.shows(services, "送货上门");
        return services;
    }

    @Test
    public void pickedServicesAreShownOnStepTwoAndWhenPickingAgain() {
        Activity form = stepTwo("13900008145");
        Activity services = services(form);
        MoudleSearchFlow.tap(Screen.withText(services, "送货上门"));
        MoudleSearchFlow.tap(Screen.withText(services, "安装调试"));
        MoudleSearchFlow.tap(Screen.withText(services, "确定"));
        // The choice reaches step two only once the services screen's result is handed over.
        MoudleSearchFlow.resultTo(form, services);
        // The picked services are joined by a comma with no space.
        MoudleSearchFlow.shows(form, "送货上门,安装调试");

        Activity again = services(form);
        // The earlier pick comes back checked, while an option never picked stays unchecked.
        MoudleSearchFlow.waitInTime("the saved choice", () -> ((CheckBox) Screen.withText(again, "安装调试")).isChecked());
        assertFalse(((CheckBox) Screen.withText(again, "免费样品")).isChecked());
    }

    /** The company page (企业信息) of the supplier's own site, as its 编辑 opens the supplier's information. */
    private static Activity companyPage(Activity site) {
        // 编辑 on the site opens the supplier information editor, where the company tab is then
        // selected.
        MoudleSearchFlow.tap(Screen.withText(site, "编辑"));
        Activity edit = MoudleSearchFlow.opened();
        MoudleSearchFlow.tap(Screen.withText(edit, "企业信息"));
        return edit;
    }

    @Test
    public void theLicenceIsKeptAndShownWhenTheCompanyPageIsOpenedAgain() {
        MoudleSearchFlow.signedIn("13900008144");
        // This test starts from the supplier site, not from step one, so no card is typed.
        Activity site = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/SupplierWebSiteActivity"));
        MoudleSearchFlow.shows(site, "编辑");
        Activity edit = companyPage(site);
        MoudleSearchFlow.tap(MeFlow.entry(edit.getWindow().getDecorView(), "上传营业执照"));
        // picked hands the editor a result whose data is the file URI of a generated picture, as a
        // picker would.
        MoudleSearchFlow.picked(edit, new Intent().setData(Uri.fromFile(MoudleSearchFlow.picture("营业执照"))));
        // The upload sets the company fragment's image bean, and the test waits for it before
        // saving.
        MoudleSearchFlow.waitInTime("the licence's upload", () -> ((FragmentActivity) edit).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SupInfoPerfectionCompanyFragment && ((SupInfoPerfectionCompanyFragment) f).getViewModel().getImageBean().getValue() != null));
        ((YfbPurchaseMultEditTextUI) edit.findViewById(R.id.company_management_in)).getEditText().setText("生产厂家");
        MoudleSearchFlow.tap(Screen.withText(edit, "保存"));
        // The 保存成功 toast marks the save as finished before the page is opened again.
        Screen.waitUntil("保存成功", () -> Screen.toastTexts().contains("保存成功"));

        // companyPage runs on the same site again, so the editor now reads what was saved.
        Activity again = companyPage(site);
        MoudleSearchFlow.waitInTime("the saved licence", () -> "生产厂家".equals(
                ((YfbPurchaseMultEditTextUI) again.findViewById(R.id.company_management_in)).getText()));
    }

    @Test
    public void cardWithAWrongPhoneStaysOnStepOne() {
        MoudleSearchFlow.signedIn("13900008142");
        // 12345 has only five digits, so the card's phone is refused.
        Activity form = cardTyped("13900008142", "王立", "12345", "立新五金制品有限公司");
        MoudleSearchFlow.shows(form, "请输入正确的联系电话");
        // The button not reading 完成 shows that step two never appeared.
        assertFalse("完成".contentEquals(((TextView) form.findViewById(R.id.sup_next_tv)).getText()));
    }
}
