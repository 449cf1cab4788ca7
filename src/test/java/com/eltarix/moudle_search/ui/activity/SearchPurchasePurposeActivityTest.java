/*
 * Starts SearchPurchasePurposeActivity directly through search() with the extras the search screen
 * passes. One test checks that the keyword filters the listed intentions; the other checks that a
 * non-member's tap on an intention is answered on the same screen.
 */
package com.eltarix.moudle_search.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching purchase intentions: the keyword picks the backend's intentions; reading one is paid. */
@RunWith(RobolectricTestRunner.class)
public class SearchPurchasePurposeActivityTest {

    /** The result screen as the search screen opens it for a typed keyword on the purchase-intention search. */
    private static Activity search(String keyword) {
        // The extras name the source list and the purchase-intention origin next to the keyword;
        // their order makes no difference to the Intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchPurchasePurposeActivity.class)
                .putExtra("isContractor", "319").putExtra("diffPath", "大搜列表页").putExtra("from", "purchase_purpose")
                .putExtra("searchType", 32).putExtra("keyword", keyword);
        return Screen.start(intent);
    }

    @Test
    public void keywordListsTheMatchingIntentions() {
        MoudleSearchFlow.signedIn("13900008031");
        Activity result = search("教学设备");
        MoudleSearchFlow.shows(result, "青岛市教育局2027年教学设备采购意向");
        // An intention that does not match the keyword must stay out of the results.
        assertFalse(Screen.texts(result).stream().anyMatch(t -> t.contains("苏州市人民医院")));
    }

    @Test
    public void nonMemberOpeningAnIntentionIsOfferedThePurchase() {
        MoudleSearchFlow.signedIn("13900008032");
        Activity result = search("档案");
        MoudleSearchFlow.shows(result, "杭州市档案馆数字化加工服务采购意向");
        MoudleSearchFlow.tap(MoudleSearchFlow.row(result, "杭州市档案馆数字化加工服务采购意向"));
        // The offer appears on the result screen itself.
        MoudleSearchFlow.shows(result, "开通");
        // A null from Screen.next means the tap opened no detail screen.
        assertNull(Screen.next());
    }
}
