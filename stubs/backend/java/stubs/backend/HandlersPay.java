// Stand-in for the app's own backend: the VIP price templates of the membership page (payment/zbPayData),
// computed from the areas and months the request names and the price list in data/vip_prices.json.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.Store.User;

final class HandlersPay {

    /** Keywords a user who is not a member may subscribe (as Handlers' subscription rule counts them), and a member. */

    private HandlersPay() {
    }

    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        JsonObject prices = JsonParser.parseString(BackendServer.readData("vip_prices.json")).getAsJsonObject();
        map.put("payment/zbPayData", r -> {
            user(store, r);
            String areas = r.get("buyAreas") == null ? "" : r.get("buyAreas");
            int provinces = 0;
            for (String a : areas.split(",")) if (!a.trim().isEmpty()) provinces++;
            long provincePrice = prices.get("provincePrice").getAsLong(), countryPrice = prices.get("countryPrice").getAsLong();
            long monthly = provinces >= prices.get("countryFromProvinces").getAsInt() ? countryPrice : provinces * provincePrice;
            String wanted = r.get("buyMonth");
            String chosen = null, fallback = null;
            for (JsonElement e : prices.getAsJsonArray("plans")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("month").getAsString().equals(wanted)) chosen = wanted;
                if (p.has("default")) fallback = p.get("month").getAsString();
            }
            if (chosen == null) chosen = fallback;
            List<Object> plans = new ArrayList<>();
            String total = "0", original = "0";
            for (JsonElement e : prices.getAsJsonArray("plans")) {
                JsonObject p = e.getAsJsonObject();
                String month = p.get("month").getAsString();
                long full = monthly * Long.parseLong(month);
                long actual = Math.round(full * p.get("discount").getAsDouble());
                boolean selected = month.equals(chosen);
                if (selected) {
                    total = String.valueOf(actual);
                    original = String.valueOf(full);
                }
                plans.add(Handlers.m("month", month, "actualPrice", String.valueOf(actual), "originalPrice", String.valueOf(full),
                        "discount", String.valueOf(Math.round(p.get("discount").getAsDouble() * 10)), "buyAreas", areas,
                        "whetherDefaultSelected", selected, "showOuterDiscount", false, "changeDiscountBG", false, "fromPay", true));
            }
            Map<String, Object> v = new LinkedHashMap<>();
            for (String list : new String[]{"zbAttachmentList", "zbPiList", "zbSJList", "zbPCList", "activityEntryBanner", "topBanner"}) {
                v.put(list, new ArrayList<>());
            }
            v.putAll(Handlers.m("zbOpeningDurationList", plans, "actualTotalPrice", total, "originalTotalPrice", original,
                    "actualTotalPriceNotContainCoupon", total, "whetherShowCoupon", false, "isShowPrivacyAgreement", false,
                    "unitPrice", Handlers.m("provincePrice", String.valueOf(provincePrice), "countryPrice", String.valueOf(countryPrice)),
                    "inputParam", Handlers.m("buyAreas", areas, "buyMonth", chosen, "payMonth", chosen)));
            return v;
        });
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
