// Stand-in for the app's own backend, app-shell part: binding a phone to the logged-in account, the count the
// new-user guide asks before it shows, and the units the guide offers to target for a typed keyword.
package stubs.backend;

import static stubs.backend.Handlers.m;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.DataSet.Item;
import stubs.backend.Store.User;

final class HandlersApp {

    /** The status the bind screens treat as "this phone belongs to another account". */
    private static final int PHONE_TAKEN = 100000;

    private HandlersApp() {
    }

    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("account/phoneBind", r -> {
            User u = user(store, r);
            String phone = r.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(201, "手机号格式不正确");
            User owner = store.user(openidOfPhone(phone), false);
            if (owner != null && owner != u && phone.equals(owner.phone)) {
                throw new ApiError(PHONE_TAKEN, "该手机号已被其他账号绑定");
            }
            if (!store.useSmsCode(phone, r.get("code"))) throw new ApiError(201, "验证码错误");
            u.phone = phone;
            // Never null data: the app's success handlers take the data as non-null (BaseResult<Any>).
            return m("phone", phone);
        });
        // Each call records one showing of the client-side item (e.g. NEW_USER_GUIDE) and answers how many
        // showings there were before it.
        map.put("cacheRecord/clientCache", r -> {
            User u = user(store, r);
            List<String> shown = u.history("clientCache:" + r.get("type"));
            int before = shown.size();
            shown.add(String.valueOf(System.currentTimeMillis()));
            return m("type", r.get("type"), "cacheCount", before);
        });
        // The guide's target units: those that published or won the data set's notices of the keyword in the areas.
        map.put("yfb_new/keyWordAIRecognizeCompany", r -> {
            Req q = new Req(r.method, r.path);
            q.params.put("areaId", r.get("areaIds"));
            Set<String> units = new LinkedHashSet<>();
            for (Item t : r.get("keyWord") == null ? new ArrayList<Item>() : data.search(data.tenders, q, r.get("keyWord"))) {
                units.add(t.buyer);
                if (!t.winner.isEmpty()) units.add(t.winner);
            }
            return m("companyList", new ArrayList<>(units), "isCompany", !units.isEmpty(), "keyWord", r.get("keyWord"),
                    "areaIds", r.get("areaIds"), "isTimeout", false);
        });
    }

    /** The account a phone logs in to (the login handler's rule, Store.userOfPhone). */
    private static String openidOfPhone(String phone) {
        return "o" + UUID.nameUUIDFromBytes(("phone:" + phone).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 27);
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
