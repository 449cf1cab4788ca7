// Stand-in for the app's own backend: the VIP price templates of the membership page (payment/zbPayData) and of the
// proposed-project permission page (engineeringPay/getPayData), computed from the areas and months the request names
// and the price lists in data/vip_prices.json and data/project_prices.json.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.Store.User;

final class HandlersPay {

    /** The app's area id of the whole country. */
    private static final String WHOLE_COUNTRY = "2703";

    private HandlersPay() {
    }

    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        JsonObject prices = JsonParser.parseString(BackendServer.readData("vip_prices.json")).getAsJsonObject();
        map.put("payment/zbPayData", r -> {
            user(store, r);
            String areas = r.get("buyAreas") == null ? "" : r.get("buyAreas");
            Map<String, Object> quote = quote(prices, areas, r.get("buyMonth"), false);
            Map<String, Object> v = new LinkedHashMap<>();
            for (String list : new String[]{"zbAttachmentList", "zbPiList", "zbSJList", "zbPCList", "activityEntryBanner", "topBanner"}) {
                v.put(list, new ArrayList<>());
            }
            v.putAll(Handlers.m("zbOpeningDurationList", quote.get("plans"), "actualTotalPrice", quote.get("total"),
                    "originalTotalPrice", quote.get("original"), "actualTotalPriceNotContainCoupon", quote.get("total"),
                    "whetherShowCoupon", false, "isShowPrivacyAgreement", false,
                    "unitPrice", Handlers.m("provincePrice", prices.get("provincePrice").getAsString(), "countryPrice", prices.get("countryPrice").getAsString()),
                    "inputParam", Handlers.m("buyAreas", areas, "buyMonth", quote.get("month"), "payMonth", quote.get("month"))));
            return v;
        });
        // The proposed-project (拟建) permission: a quote for the areas (at first the opened project's province) and
        // months asked for, from data/project_prices.json; a member's permission runs a year, in every area.
        JsonObject projectPrices = JsonParser.parseString(BackendServer.readData("project_prices.json")).getAsJsonObject();
        map.put("engineeringPay/getPayData", r -> {
            User u = user(store, r);
            String source = r.get("sourceAreaId");
            String areas = "true".equals(r.get("isFirstLoad")) && source != null && source.length() == 6
                    ? source.substring(0, 2) + "0000" : r.get("buyAreas") == null ? "" : r.get("buyAreas");
            Map<String, Object> quote = quote(projectPrices, areas, r.get("buyMonth"), true);
            LocalDate end = LocalDate.now().plusYears(1);
            List<Object> permissions = new ArrayList<>();
            if (u.paid) permissions.add(Handlers.m("areaName", "全国", "expireDate", end.toString(), "expiredDays", String.valueOf(LocalDate.now().until(end, ChronoUnit.DAYS))));
            return Handlers.m("payStatus", u.paid ? 2 : 1, "userDetail", Handlers.m("nickName", u.profile.getOrDefault("name",
                            u.phone == null ? "用户" : "用户" + u.phone.substring(7)), "headImg", ""),
                    "engineeringVipInfoList", permissions, "openingDurationList", quote.get("plans"), "actualTotalPrice", quote.get("total"),
                    "originalTotalPrice", quote.get("original"), "defaultAreas", areas, "buyMonth", quote.get("month"), "topBanner", null);
        });
    }

    /**
     * A price list's quote for comma-separated area ids (enough provinces, or where it counts so the whole-country id,
     * cost the country price) and a plan's months (else the list's default plan): each plan's price, and the chosen one's.
     */
    private static Map<String, Object> quote(JsonObject prices, String areas, String wanted, boolean countryId) {
        int provinces = 0;
        boolean country = false;
        for (String a : areas.split(",")) {
            if (!a.trim().isEmpty()) provinces++;
            country |= countryId && a.trim().equals(WHOLE_COUNTRY);
        }
        long provincePrice = prices.get("provincePrice").getAsLong(), countryPrice = prices.get("countryPrice").getAsLong();
        long monthly = country || provinces >= prices.get("countryFromProvinces").getAsInt() ? countryPrice : provinces * provincePrice;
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
                    "whetherDefaultSelected", selected, "showOuterDiscount", false, "changeDiscountBG", false, "fromPay", true,
                    "remarksBottom", p.has("remark") ? p.get("remark").getAsString() : ""));
        }
        return Handlers.m("plans", plans, "total", total, "original", original, "month", chosen);
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
