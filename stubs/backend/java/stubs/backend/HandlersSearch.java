// Stand-in for the app's own backend: the keyword search's result rows carry the row kind the app's result list
// lays them out by (itemType), from each row's notice type.
package stubs.backend;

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
    }
}
