package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MeMoneyFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Redeeming a membership exchange code (Mine tab): only a code the backend issued makes a member. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeMemberActivityTest {

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    private static Activity redeem(String phone, String code) {
        StartFlow.signedIn(phone);
        Activity exchange = MeMoneyFlow.fromMine("兑换会员");
        ((EditText) exchange.findViewById(R.id.et_input)).setText(code);
        MeFlow.tap(exchange.findViewById(R.id.btn_exchange));
        return exchange;
    }

    @Test
    public void aCodeTheBackendNeverIssuedIsRefusedAndTheUserStaysANonMember() {
        Activity exchange = redeem("13900005301", "VIP2026ABCD");
        Screen.waitUntil("the refusal", () -> Screen.texts(exchange).contains("兑换失败"));
        assertTrue(Screen.texts(exchange).contains("兑换码VIP2026ABCD不存在，请核对后重新输入"));
        assertTrue(MeFlow.backend("POST", "yfb/member/getMyMember").contains("\"ifVip\":0"));
        assertEquals(0, UserInfoManager.getInstance().dengji());
    }

    @Test
    public void aBlankCodeIsRefusedBeforeAnythingIsSent() {
        Activity exchange = redeem("13900005302", "   ");
        assertTrue(Screen.toastTexts().contains("兑换码不能为空！"));
        assertTrue(!Screen.texts(exchange).contains("兑换失败"));
    }
}
