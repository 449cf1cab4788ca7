/*
 * Tests route the rights push from the main tabs through MeMoneyFlow.pushRoutedFromMainTabs and
 * read the target of the returned Intent. A paid user is sent to MemberLegalRightActivity, which
 * shows the new rights layout and hides the old image. A user who has paid nothing is sent to
 * WebActiveActivity.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MeMoneyFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My membership rights: the "membership rights" notice (push 40007) opens the rights page of the member's
 * level for a member; a user who has paid nothing is sent to the membership pay page instead.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberLegalRightActivityTest {

    /**
     * Both tests share this payload, so only the user's paid state differs between them.
     */
    private static final String RIGHTS_PUSH = "{\"pushType\":40007,\"vipLevel\":1}";

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    @Test
    public void aMemberSeesTheRightsPageOfTheirLevel() {
        String openid = StartFlow.signedIn("13900005201");
        Backend.get().setPaid(openid, true);
        Intent next = MeMoneyFlow.pushRoutedFromMainTabs(openid, RIGHTS_PUSH);
        // The target is read from the Intent's component class name before the intent is started.
        assertEquals(MemberLegalRightActivity.class.getName(), next.getComponent().getClassName());
        // Only the paid case starts the intent, to check which rights layout is shown.
        Activity rights = Screen.start(next);
        assertTrue(MeMoneyFlow.shown(rights, R.id.cl_rights_and_interests_new));
        assertFalse(MeMoneyFlow.shown(rights, R.id.iv_rights_and_interests_old));
    }

    @Test
    public void aUserWhoPaidNothingIsSentToThePayPage() {
        String openid = StartFlow.signedIn("13900005202");
        Intent next = MeMoneyFlow.pushRoutedFromMainTabs(openid, RIGHTS_PUSH);
        // The pay page is named by its full class-name string.
        assertEquals("com.eltarix.yfb.h5.WebActiveActivity", next.getComponent().getClassName());
    }
}
