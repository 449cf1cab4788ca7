// Stand-in for the app's own backend, suggestions while typing: the words that hold the typed text (the user's
// subscription words, the keywords of the data set's notice titles, the names of its companies and units), for the
// search boxes, the subscription-word boxes and the company-name boxes; the words suggested for a subscription's words
// (a page of them) leave out those words and, for the subscription's own boxes, the ones holding an excluded word.
package stubs.backend;

import static stubs.backend.Handlers.m;
import static stubs.backend.Handlers.page;
import static stubs.backend.Handlers.pageSize;
import static stubs.backend.Handlers.red;
import static stubs.backend.Handlers.words;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.Req;
import stubs.backend.DataSet.Item;
import stubs.backend.Store.User;

final class HandlersSuggest {

    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        // 企业订阅's search box: the names that hold the typed one, the typed part in red.
        map.put("company/sub/getCompanyNameList", r -> {
            String typed = r.get("companyName");
            List<Object> out = new ArrayList<>();
            for (String name : page(HandlersCompany.units(data, typed), r)) out.add(m("companyName", name, "companyNameColor", red(name, typed)));
            return out;
        });
        // The company-name field of a tender to publish suggests as the monitor's company-name field does.
        map.put("company/monitor/associateEnterpriseList", map.get("company/monitor_up/associateEnterpriseList"));
        // The search boxes' words, the typed part in red; the subscription-word boxes' too, unless notRed.
        map.put("biaoshu/getSubAssociatedKeywords", r -> typed(store, data, r, true));
        map.put("yfbNewSub/getSubAssociatedKeywords", r -> typed(store, data, r, !"true".equals(r.get("notRed"))));
        // Words for a subscription's words (comma-separated), a page of them: the subscription's suggestions leave out
        // the words holding an excluded word (the request's, else the subscription's); the Search tab's quick words don't.
        map.put("association/keywordsPage", r -> keywordsPage(related(store, data, r, true), r));
        map.put("association/keywordsPage_search", r -> keywordsPage(related(store, data, r, false), r));
        map.put("association/appKeywords", r -> m("associationKeywords", page(related(store, data, r, true), r)));
    }

    private static List<String> typed(Store store, DataSet data, Req r, boolean red) {
        String text = r.get("keyword") == null ? "" : r.get("keyword").trim();
        List<String> out = new ArrayList<>();
        if (text.isEmpty()) return out;
        for (String w : page(holding(HandlersExpand.user(store, r), data, List.of(text)), r)) out.add(red ? red(w, text) : w);
        return out;
    }

    private static List<String> related(Store store, DataSet data, Req r, boolean subscription) {
        User u = HandlersExpand.user(store, r);
        List<String> given = words(r.get("keywords"));
        List<String> found = holding(u, data, given);
        found.removeAll(given);
        String excluded = r.get("excludeKw") != null ? r.get("excludeKw") : u.subscription.get("excludeKw");
        if (subscription) for (String x : words(excluded)) found.removeIf(w -> w.contains(x));
        return found;
    }

    private static Map<String, Object> keywordsPage(List<String> found, Req r) {
        return m("keywords", page(found, r), "totalPage", (found.size() + pageSize(r) - 1) / pageSize(r));
    }

    /** The user's subscription words, the notice titles' keywords, then the unit names, that hold one of the words. */
    private static List<String> holding(User u, DataSet data, List<String> given) {
        Set<String> all = new LinkedHashSet<>(words(u.subscription.get("keywords")));
        for (List<Item> notices : List.of(data.tenders, data.purchases, data.projects)) {
            for (Item it : notices) all.add(keyword(it));
        }
        all.addAll(HandlersCompany.units(data, ""));
        List<String> out = new ArrayList<>();
        for (String w : all) {
            for (String g : given) if (w.length() >= 2 && w.contains(g)) { out.add(w); break; }
        }
        return out;
    }

    /** A notice title's keyword: the title without its notice kind, place (buyer, city, province, district), year and project words. */
    private static String keyword(Item it) {
        String t = it.title.replaceAll("(招标|中标结果|中标)?公告$|采购意向$|立项$|审批$", "");
        for (String place : new String[]{it.buyer, it.cityName, it.provinceName}) {
            if (!place.isEmpty() && t.startsWith(place)) t = t.substring(place.length());
        }
        return t.replaceFirst("^[^区]{0,4}区", "").replaceFirst("^\\d{4}年", "").replaceFirst("(建设|新建|扩建)?项目.*$|施工$", "");
    }
}
