// Stand-in for the app's own backend: the contacts of a notice's units (查看联系人 on a tender's detail), a company's
// contacts (its tender, bid-result and registry contacts), a reach path's suppliers' contacts, and the virtual number
// a member dials instead of a contact's own. People of data/details.json "contacts", by company; a person without
// "kind" is named in the company's notices, "registry" is the company's registered (工商) contact. Numbers whole for a
// member only.
package stubs.backend;

import static stubs.backend.Handlers.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.DataSet.Item;
import stubs.backend.Store.User;

final class HandlersContacts {

    private static final String REGISTRY = "registry";

    private HandlersContacts() {
    }

    @SuppressWarnings("unchecked")
    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        // A notice's contacts: its tendering unit's (and a bid result's winner's) people named in notices, with the
        // units' registered contacts as the business tab.
        map.put("concat/infoContact", r -> {
            User u = user(store, r);
            Item it = data.find(data.tenders, r.get("contentId"));
            if (it == null) throw new ApiError(201, "信息不存在");
            boolean win = !it.winner.isEmpty();
            List<Object> buyer = people(it.buyer, false, u.paid), winner = win ? people(it.winner, false, u.paid) : new ArrayList<>();
            List<Object> buyerRegistry = people(it.buyer, true, u.paid), winnerRegistry = win ? people(it.winner, true, u.paid) : new ArrayList<>();
            List<Object> registry = new ArrayList<>(buyerRegistry);
            registry.addAll(winnerRegistry);
            return m("zhaoBiaoUnitContact", buyer, "zhongBiaoUnitContact", winner, "zhaoBiaoAgentUnitContact", new ArrayList<>(),
                    "businessContactList", registry, "zbUnitBusinessContactList", buyerRegistry,
                    "wbUnitBusinessContactList", winnerRegistry, "zhaoBiaoFlag", !buyer.isEmpty(), "zhaoBiaoAllFlag", !buyer.isEmpty(),
                    "thisCount", buyer.size() + winner.size(), "businessCount", registry.size(), "sameCount", 0, "otherCount", 0);
        });
        // A company's contacts by type: 1 the people of its tenders, 2 of its bid results, 3 its registered contacts.
        map.put("concat/getCompanyPhones", r -> {
            User u = user(store, r);
            String company = r.get("companyName");
            String type = r.get("type");
            boolean buys = false, wins = false;
            for (Item it : data.tenders) {
                buys |= it.buyer.equals(company);
                wins |= it.winner.equals(company);
            }
            List<Object> found = "3".equals(type) ? people(company, true, u.paid)
                    : "1".equals(type) && buys || "2".equals(type) && wins ? people(company, false, u.paid) : new ArrayList<>();
            return m("companyPhone", found, "count", found.size());
        });
        // The reach path's suppliers, each with its people named in notices (查看联系人 of a row).
        Handlers.H companies = map.get("reachPath/companyList");
        map.put("reachPath/companyList", r -> {
            Map<String, Object> v = (Map<String, Object>) companies.handle(r);
            boolean member = user(store, r).paid;
            for (Object row : (List<Object>) v.get("companyList")) {
                Map<String, Object> company = (Map<String, Object>) row;
                company.put("concatList", people((String) company.get("unitName"), false, member));
            }
            return v;
        });
        // The virtual number that reaches a contact's number: for a member, and a number of the data set's contacts.
        map.put("project/getFictitiousPhone", r -> {
            if (!user(store, r).paid) throw new ApiError(201, "开通会员后可拨打联系人电话");
            String number = r.get("phone");
            if (number == null || !known(number)) throw new ApiError(201, "号码不存在");
            String digits = number.replaceAll("\\D", "");
            return m("fictitiousPhone", "170" + new StringBuilder(digits.substring(digits.length() - 8)).reverse());
        });
    }

    /** Whether the data set names people of the company. */
    static boolean hasPeople(String company) {
        return company != null && contacts().has(company);
    }

    /** Whether a person of the data set has this number. */
    private static boolean known(String number) {
        for (Map.Entry<String, JsonElement> e : contacts().entrySet()) {
            for (JsonElement p : e.getValue().getAsJsonArray()) {
                JsonObject o = p.getAsJsonObject();
                if (number.equals(str(o, "mobile")) || number.equals(str(o, "tel"))) return true;
            }
        }
        return false;
    }

    /** The company's people named in notices, or its registered contacts, as the contact lists read them. */
    static List<Object> people(String company, boolean registry, boolean member) {
        List<Object> out = new ArrayList<>();
        JsonElement people = company == null ? null : contacts().get(company);
        if (people == null) return out;
        for (JsonElement p : people.getAsJsonArray()) {
            JsonObject o = p.getAsJsonObject();
            if (REGISTRY.equals(str(o, "kind")) != registry) continue;
            String number = HandlersSearch.phone(str(o, "mobile").isEmpty() ? str(o, "tel") : str(o, "mobile"), member);
            out.add(m("name", str(o, "name"), "job", str(o, "job"), "unit", company, "way", number, "phone", number,
                    "contentContain", true));
        }
        return out;
    }

    private static JsonObject contacts() {
        return JsonParser.parseString(BackendServer.readData("details.json")).getAsJsonObject().getAsJsonObject("contacts");
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
