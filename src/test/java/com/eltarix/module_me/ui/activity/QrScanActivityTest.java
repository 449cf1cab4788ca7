/*
 * Tests logging in on the PC website by QR code. scanner signs a user in, opens the Mine tab,
 * grants the camera permission through Robolectric's application shadow and opens the scan screen
 * from the Mine tab. scan hands a ZXing result straight to QrScanActivity.onBarcodeResult and then
 * idles. The website's code and uuid come from the backend's newQrCode endpoint. The state
 * endpoint shows whether that uuid is bound to an openid, checked before and after the user
 * confirms.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Logging in on the PC website by scanning its QR code from the Mine tab. The camera does not run on this
 * host, so the scanned text reaches the screen the way the scanner's callback hands it over.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanActivityTest {

    @After
    public void settleTheAppsRequests() {
        // JUnit runs this after each test, whether the test passed or failed.
        MeFlow.settle();
    }

    /** The scan screen, opened from the Mine tab's scan icon by a user who allowed the camera. */
    private static QrScanActivity scanner(String phone) {
        StartFlow.signedIn(phone);
        FragmentActivity main = MeFlow.mineTab();
        // The permission is granted before the scan entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return (QrScanActivity) MeFlow.openFromMine(main, "扫一扫");
    }

    private static void scan(QrScanActivity scanner, String text) {
        // Only the text and the QR_CODE format are given; the raw bytes, the result points and the
        // source data are null.
        QrScanActivity.onBarcodeResult(scanner, new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        Screen.idle();
    }

    private static JsonObject data(String body) {
        // Returns the "data" object of a backend reply, and throws if the body is not a JSON
        // object.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void aScannedWebsiteCodeLogsTheWebsiteInOnceConfirmed() {
        QrScanActivity scanner = scanner("13900010001");
        JsonObject website = data(MeFlow.backend("GET", "scan/pc/newQrCode"));
        scan(scanner, website.get("qrCode").getAsString());
        // The one-element array lets the lambda keep the screen it saw, since a lambda can only
        // capture effectively final locals.
        Activity[] shown = new Activity[1];
        Screen.waitUntil("the login confirmation", () -> (shown[0] = Screen.next()) instanceof ScanLoginWebActivity);
        assertTrue(scanner.isFinishing());
        String uuid = website.get("uuid").getAsString();
        // Before the user confirms, the state's openid is JSON null, so scanning alone does not
        // log the website in.
        assertTrue(data(MeFlow.backend("GET", "scan/pc/state?uuid=" + uuid)).get("openid").isJsonNull());

        MeFlow.tap(shown[0].findViewById(R.id.blt_login));
        // Both the success toast and the closing of the confirmation page must be seen in the same
        // poll.
        Screen.waitUntil("the login", () -> Screen.toastTexts().contains("登录成功") && shown[0].isFinishing());
        String openid = com.eltarix.yfb.Utils.SPUtils.getInstance().getOpenid();
        // After confirming, the uuid is bound to the openid of the phone's own session.
        assertEquals(openid, data(MeFlow.backend("GET", "scan/pc/state?uuid=" + uuid)).get("openid").getAsString());
    }

    @Test
    public void aCodeThatIsNoWebsiteLoginIsRefused() {
        QrScanActivity scanner = scanner("13900010002");
        scan(scanner, "https://shop.example/item/1");
        Screen.waitUntil("the refusal", () -> Screen.toastTexts().contains("登录失败，请重新扫码"));
        assertTrue(scanner.isFinishing());
        // Screen.next returns null here, so the refused code opened no other screen.
        assertNull(Screen.next());
    }
}
