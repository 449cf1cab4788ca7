// Stand-in for the app's own backend: the keyword search's result rows carry the row kind the app's result list
// lays them out by (itemType), from each row's notice type; a notice's detail carries its tendering and winning
// units' business cards (name, and whether the user monitors the company).
package stubs.backend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HandlersSearch {

    /** The result list's row kinds: a tender notice, a bid-win notice. */
    private static final int TENDER_TEXT = 1, TENDER_TEXT_WIN = 7;

    private HandlersSearch() {
    }

    @SuppressWarnings("unchecked")
    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        Handlers.H search = map.get("yfb_new/appIndexSearchNew");
        map.put("yfb_new/appIndexSearchNew", r -> {
            Map<String, Object> v = (Map<String, Object>) search.handle(r);
            for (Object row : (List<Object>) v.get("resultList")) {
                Map<String, Object> item = (Map<String, Object>) row;
                item.put("itemType", Integer.valueOf(2).equals(item.get("zhaoOrZhongFlag")) ? TENDER_TEXT_WIN : TENDER_TEXT);
            }
            return v;
        });
        Handlers.H detail = map.get("yfb/getAppZBDetail");
        map.put("yfb/getAppZBDetail", r -> {
            Map<String, Object> v = (Map<String, Object>) detail.handle(r);
            Store.User u = store.user(r.openid(), false);
            v.put("zhaoBiaoUnitBusinessInfo", unit(u, (String) v.get("zhaoBiaoUnit")));
            v.put("zhongBiaoUnitBusinessInfo", unit(u, (String) v.get("zhongBiaoUnit")));
            return v;
        });
    }

    /** A unit's business card, or null for a notice without that unit. */
    private static Map<String, Object> unit(Store.User u, String name) {
        if (name == null || name.isEmpty()) return null;
        Map<String, Object> company = new HashMap<>();
        company.put("name", name);
        Map<String, Object> card = new HashMap<>();
        card.put("companyInfoTianyan", company);
        boolean monitored = false;
        for (Map<String, Object> row : u.list("monitor")) monitored |= name.equals(row.get("companyName"));
        card.put("ifSub", monitored);
        return card;
    }
}
