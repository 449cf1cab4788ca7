// Stand-in for the app's own backend, Subscribe tab part: the tender and win-bid feeds by the feed type the app
// sends, and the purchase-intention feed. Answers are computed from the user's stored subscription.
package stubs.backend;

import static stubs.backend.Handlers.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.DataSet.Item;
import stubs.backend.Store.User;

final class HandlersSubscribe {

    private HandlersSubscribe() {
    }

    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        // The app's feed type: "1" is the tender (招标) feed, "2" the win-bid (中标) feed; the data's notice
        // types are "2" (tender notice) and "3" (win-bid notice).
        for (String path : new String[]{"yfb_new/getDyInfoList", "yfb_new/getDyInfoListCount"}) {
            Handlers.H feed = map.get(path);
            map.put(path, r -> feed.handle(withNoticeType(r)));
        }
        // Purchase intentions matching the subscription's keywords, in the request's area or else the subscription's.
        map.put("purchase/getDyList", r -> {
            User u = store.user(r.openid(), false);
            if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
            String kw = u.subscription.getOrDefault("keywords", "");
            List<Item> found = new ArrayList<>();
            if (!kw.isEmpty()) {
                Req q = new Req(r.method, r.path);
                q.params.putAll(r.params);
                q.params.remove("type");
                if (q.get("areaId") == null) q.params.put("areaId", u.subscription.getOrDefault("freeArea", ""));
                found = data.search(data.purchases, q, kw);
            }
            int page = r.get("currPage") == null ? 1 : Math.max(1, Integer.parseInt(r.get("currPage")));
            List<Object> rows = new ArrayList<>();
            for (Item it : found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE))) {
                rows.add(m("id", it.id, "contentid", it.id, "contentId", it.id, "purchaseId", it.id,
                        "purchaseIntentionId", it.id, "title", it.title, "titleText", it.title, "content", it.content,
                        "type", "采购意向", "isPurchase", true, "area", it.area(), "areaName", it.area(),
                        "areaId", it.cityId, "provinceId", it.provinceId, "amount", String.valueOf(it.amount),
                        "budgetAmount", String.valueOf(it.amount), "amountUnit", "万元", "estimateTime", it.extra,
                        "uptime", it.day(), "upTime", it.day(), "publishDate", it.day(), "zhaoBiaoUnit", it.buyer,
                        "zhaoBiaoUnitName", it.buyer, "purchaseIntentionInfo",
                        m("id", it.id, "title", it.title, "zhaoBiaoUnit", it.buyer, "ifContactLabel", false)));
            }
            return m("zbList", rows, "totalNumber", found.size(), "hasNextPage", page * PAGE < found.size(),
                    "hasDy", !kw.isEmpty());
        });
    }

    private static final int PAGE = 10;

    private static Req withNoticeType(Req r) {
        Req q = new Req(r.method, r.path);
        q.params.putAll(r.params);
        String type = r.get("type");
        if ("1".equals(type)) q.params.put("type", "2");
        else if ("2".equals(type)) q.params.put("type", "3");
        else q.params.remove("type");
        return q;
    }
}
