// Stand-in for the app's own backend, the news (资讯) part: the news tabs and their articles (data/news.json), an
// article's detail, the user's favourite articles (tab "-1"), and a win dynamic's bid results: the win notices of the
// user's subscription in the month of the dynamic's notice.
package stubs.backend;

import static stubs.backend.Handlers.m;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.DataSet.Item;
import stubs.backend.Store.User;

final class HandlersNews {

    /** The tab of the user's favourite articles, as the app's favourites page asks for it. */
    private static final String FAVOURITES = "-1";
    private static final int PAGE = 10;

    private HandlersNews() {
    }

    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("article/getTab_new", r -> {
            List<Object> tabs = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Item it : data.news) {
                if (seen.contains(it.extra)) continue;
                seen.add(it.extra);
                tabs.add(m("tabId", it.extra, "tabName", it.raw("tabName")));
            }
            return tabs;
        });
        // A tab's articles, newest first, or the user's favourites (newest favourite first).
        map.put("article/getNewsByType", r -> {
            User u = user(store, r);
            List<Item> found = new ArrayList<>();
            if (FAVOURITES.equals(r.get("tabId"))) {
                for (Map<String, Object> f : u.list("article")) found.add(data.find(data.news, (String) f.get("id")));
            } else {
                for (Item it : data.search(data.news, new Req("GET", ""), null)) if (it.extra.equals(r.get("tabId"))) found.add(it);
            }
            int page = r.get("currentPage") == null ? 1 : Math.max(1, Integer.parseInt(r.get("currentPage")));
            List<Object> rows = new ArrayList<>();
            for (Item it : found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE))) {
                rows.add(m("id", Integer.parseInt(it.id), "title", it.title, "update", it.day(), "hits", hits(it),
                        "categoryName", it.raw("tabName"), "isClick", read(u, it.id), "link", "", "color", "", "image", null));
            }
            return m("list", rows, "hasNextPage", page * PAGE < found.size());
        });
        map.put("article/articleDetail", r -> {
            User u = user(store, r);
            Item it = data.find(data.news, r.get("id"));
            if (it == null) throw new ApiError(201, "文章不存在");
            if (!read(u, it.id)) u.list("articleRead").add(m("id", it.id));
            return m("code", it.id, "articleDetail", m("id", Integer.parseInt(it.id), "title", it.title,
                    "content", "<p>" + it.content + "</p>", "description", it.content, "createDate", it.day(),
                    "copyfrom", it.raw("copyfrom"), "hits", hits(it), "realHits", hits(it), "allowComment", 0,
                    "isCollection", favourite(u, it.id) != null));
        });
        map.put("article/favorite", r -> {
            User u = user(store, r);
            Item it = data.find(data.news, r.get("id"));
            if (it == null) throw new ApiError(201, "文章不存在");
            if (favourite(u, it.id) == null) u.list("article").add(0, m("id", it.id));
            return "success";
        });
        map.put("article/unFavorite", r -> {
            User u = user(store, r);
            u.list("article").remove(favourite(u, r.get("id")));
            return "success";
        });
        // A win dynamic (a win notice of news/getWinningBidList): the subscription's win notices of its month.
        map.put("news/getWinCompanyList", r -> {
            Item news = data.find(data.tenders, r.get("newsId"));
            if (news == null) throw new ApiError(201, "动态不存在");
            LocalDate start = news.date.withDayOfMonth(1), end = start.plusMonths(1).minusDays(1);
            Req q = new Req(r.method, r.path);
            q.params.put("openid", r.openid());
            List<Object> rows = new ArrayList<>();
            for (Item it : HandlersSubscribe.matching(store, data, data.tenders, q, "areaId")) {
                if (!"3".equals(it.type) || it.date.isBefore(start) || it.date.isAfter(end)) continue;
                rows.add(m("contentId", Long.parseLong(it.id), "areaId", Long.parseLong(it.cityId), "provinceId", it.provinceId,
                        "title", it.title, "zhaobiaoCompany", it.buyer, "zhongbiaoCompany", it.winner));
            }
            int page = r.get("currentPage") == null ? 1 : Math.max(1, Integer.parseInt(r.get("currentPage")));
            return m("dateStart", start.toString(), "dateEnd", end.toString(),
                    "datas", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE))));
        });
    }

    /** The article's reads: the data set's count. */
    private static long hits(Item it) {
        return Long.parseLong(it.raw("hits"));
    }

    private static boolean read(User u, String id) {
        return u.list("articleRead").stream().anyMatch(a -> id.equals(a.get("id")));
    }

    private static Map<String, Object> favourite(User u, String id) {
        for (Map<String, Object> f : u.list("article")) if (f.get("id").equals(id)) return f;
        return null;
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
