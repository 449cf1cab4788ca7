// Stand-in for the app's own backend, Mine tab part: the user's business card shown at the top of the tab and
// the membership card (a paid user's permission). Answers are computed from the user's stored profile and paid flag.
package stubs.backend;

import static stubs.backend.Handlers.m;

import java.time.LocalDate;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.Store.User;

final class HandlersMe {

    private HandlersMe() {
    }

    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("business/card/getElectronicBusinessCard", r -> {
            User u = user(store, r);
            String phone = u.profile.getOrDefault("phone", u.phone);
            String name = u.profile.getOrDefault("name", u.phone == null ? "用户" : "用户" + u.phone.substring(7));
            return m("businessCard", m("openid", u.openid, "name", name, "phone", phone,
                    "company", u.profile.getOrDefault("company", ""), "duty", u.profile.getOrDefault("duty", ""),
                    "email", u.profile.getOrDefault("email", ""), "companyAddress", "", "companyArea", "",
                    "companyProfile", "", "headurl", "", "electronicBusinessCard", u.profile.containsKey("name"),
                    "friendIsAttention", false, "friendOpenid", "", "memberOfficialWebsite", false,
                    "shareElectronicBusinessCardCode", "", "shouCangId", "", "shoucangElectronicBusinessCard", false,
                    "certificationStatus", false));
        });
        map.put("business/card/v2/saveElectronicBusinessCard", r -> {
            User u = user(store, r);
            if (r.get("name") == null || r.get("name").trim().isEmpty()) throw new ApiError(201, "请输入姓名");
            for (String k : new String[]{"name", "phone", "company"}) if (r.get(k) != null) u.profile.put(k, r.get(k));
            return null;
        });
        Handlers.H member = map.get("yfb/member/getMyMember");
        map.put("yfb/member/getMyMember", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) member.handle(r);
            User u = user(store, r);
            if (u.paid) {
                LocalDate today = LocalDate.now();
                v.put("permission", m("level", 0, "levelEnum", "GOLD", "areaId", "", "areaName", "全国",
                        "startTime", today.toString(), "endTime", today.plusYears(1).toString(), "status", 1,
                        "renewal", false, "accountType", 0));
            }
            return v;
        });
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
