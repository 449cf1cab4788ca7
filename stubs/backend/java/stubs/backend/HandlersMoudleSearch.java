// Stand-in for the app's own backend: company search and the supply-and-demand market (published purchase requests),
// computed from the data set and what users published.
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

final class HandlersMoudleSearch {

    private static final int PAGE_SIZE = 10;

    private HandlersMoudleSearch() {
    }

    @SuppressWarnings("unchecked")
    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        // Purchase intentions found by the search: each row with a purchaseIntentionId also carries the intention
        // itself (purchaseIntentionInfo), as the list reads its contact flag from there.
        Handlers.H intentions = map.get("purchase/search");
        map.put("purchase/search", r -> {
            Map<String, Object> v = (Map<String, Object>) intentions.handle(r);
            for (Object o : (List<Object>) v.get("resultList")) {
                Map<String, Object> row = (Map<String, Object>) o;
                row.put("purchaseIntentionInfo", m("id", row.get("purchaseIntentionId"),
                        "ifContactLabel", Boolean.TRUE.equals(row.get("ifContactLabel"))));
            }
            return v;
        });
        // Company search: every company of the data set, the shared one (topCompany) first, each with its latest notice.
        map.put("company/monitor_up/getCompanySearchList2", r -> {
            User u = user(r, store);
            String top = r.get("topCompany");
            List<Item> all = new ArrayList<>(data.companies);
            Item first = top == null ? null : data.company(top);
            if (first != null) {
                all.remove(first);
                all.add(0, first);
            }
            List<Object> rows = new ArrayList<>();
            int from = (page(r) - 1) * PAGE_SIZE;
            for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
                Item c = all.get(i);
                Item latest = null;
                for (Item t : data.tenders) {
                    if ((c.title.equals(t.buyer) || c.title.equals(t.winner)) && (latest == null || t.date.isAfter(latest.date))) latest = t;
                }
                boolean monitored = u.list("monitor").stream().anyMatch(row -> c.title.equals(row.get("companyName")));
                rows.add(m("id", c.id, "zhaoBiaoUnit", c.title, "oldZhaoBiaoUnit", c.title, "companyName", c.title,
                        "companyNameShort", c.title.replace("有限公司", ""), "headIndex", i % 4,
                        "title", latest == null ? "" : latest.title,
                        "zhaoOrZhongFlag", latest != null && c.title.equals(latest.winner) ? 2 : 1,
                        "industry", c.extra, "area", c.area(), "address", c.area(), "regCapital", c.raw("regCapital"),
                        "legalPersonName", c.raw("legalPersonName"), "ifSub", monitored, "showPhone", false));
            }
            return m("list", rows, "count", all.size(), "hasNextPage", from + PAGE_SIZE < all.size());
        });

        // Subscribing a company from a list follows it as a monitored company (the same quota applies).
        Handlers.H monitor = map.get("company/monitor/saveYfbCompanyMonitorZhaobiao");
        Handlers.H unmonitor = map.get("company/monitor_up/deleteYfbCompanyMonitorZhaobiaoByOpenidAndCompanyName");
        map.put("company/sub/save", r -> {
            if (data.company(String.valueOf(r.get("companyName"))) == null) throw new ApiError(201, "未找到该企业");
            monitor.handle(r);
            return "订阅成功";
        });
        map.put("company/sub/del", r -> {
            unmonitor.handle(r);
            return "取消订阅成功";
        });

        ai(map, store, data);

        // Purchase requests published by any user, newest first, in the market's purchase list.
        List<Map<String, Object>> published = new ArrayList<>();
        Handlers.H create = map.get("yfbsupplier/createPurchaseAsk");
        map.put("yfbsupplier/createPurchaseAsk", r -> {
            User u = user(r, store);
            if (r.get("phone") == null || !r.get("phone").matches("1\\d{10}")) throw new ApiError(201, "请输入正确的联系电话");
            Object answer = create.handle(r);
            synchronized (published) {
                published.add(0, u.list("purchaseAsk").get(0));
            }
            return answer;
        });
        map.put("yfbsupplier/getPurchaseList", r -> {
            user(r, store);
            List<Object> rows = new ArrayList<>();
            synchronized (published) {
                int from = (page(r) - 1) * PAGE_SIZE;
                for (int i = from; i < Math.min(published.size(), from + PAGE_SIZE); i++) rows.add(purchaseRow(published.get(i)));
            }
            return m("currentPage", page(r), "showList", rows);
        });
    }

    /** Words of a question that carry no search meaning. */
    private static final String[] FILLER = {"帮我", "我想", "找一下", "查一下", "查询", "搜索", "最近", "有哪些", "有没有", "相关",
            "的", "了", "吗", "呢", "招标公告", "中标公告", "招标", "中标", "公告", "信息", "项目", "地区", "一下", "找", "查"};

    /** AI search: the question is read as area names of the data set plus keywords; each module searches its rows. */
    private static void ai(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("ai/search/intent/recognition", r -> {
            user(r, store);
            String text = r.get("intent") == null ? "" : r.get("intent").trim();
            List<String> areaNames = new ArrayList<>(), areaIds = new ArrayList<>();
            String rest = text;
            for (List<Item> rows : List.of(data.tenders, data.purchases, data.projects, data.companies)) {
                for (Item it : rows) {
                    for (String[] area : new String[][]{{it.cityName, it.cityId}, {it.provinceName, it.provinceId}}) {
                        String shortName = area[0].replaceAll("(市|省)$", "");
                        if (shortName.length() >= 2 && rest.contains(shortName) && !areaIds.contains(area[1])) {
                            areaNames.add(area[0]);
                            areaIds.add(area[1]);
                            rest = rest.replace(area[0], " ").replace(shortName, " ");
                        }
                    }
                }
            }
            for (String f : FILLER) rest = rest.replace(f, " ");
            List<String> keywords = new ArrayList<>();
            for (String w : rest.split("[\\s,，。？?！!、；;]+")) if (w.length() >= 2) keywords.add(w);
            String type = keywords.isEmpty() ? (areaIds.isEmpty() ? "NO_VALID_INFO" : "AREA") : "KEYWORD";
            return m("intentType", type, "query", text,
                    "keywordSearchIntent", keywords.isEmpty() ? null : m("keyword", String.join(" ", keywords),
                            "keywords", keywords, "searchModel", "COMPLETE_MATCH"),
                    "areaSearchIntent", m("areaNames", areaNames, "areaIds", areaIds, "allArea", areaIds.isEmpty()));
        });
        map.put("ai/search/zb", r -> aiPage(r, store, data, data.tenders, "2", "ZB"));
        map.put("ai/search/wb", r -> aiPage(r, store, data, data.tenders, "3", "WB"));
        map.put("ai/search/cgyx", r -> aiPage(r, store, data, data.purchases, null, "CGYX"));
    }

    @SuppressWarnings("unchecked")
    private static Object aiPage(Req r, Store store, DataSet data, List<Item> rows, String type, String itemType) {
        user(r, store);
        Map<String, Object> intent = r.get("searchIntent") == null ? m()
                : Handlers.toJava(com.google.gson.JsonParser.parseString(r.get("searchIntent")));
        Map<String, Object> kw = (Map<String, Object>) intent.get("keywordSearchIntent");
        Map<String, Object> area = (Map<String, Object>) intent.get("areaSearchIntent");
        List<Object> words = kw == null || kw.get("keywords") == null ? new ArrayList<>() : (List<Object>) kw.get("keywords");
        List<Object> ids = area == null || area.get("areaIds") == null ? new ArrayList<>() : (List<Object>) area.get("areaIds");
        List<Item> found = new ArrayList<>();
        for (Item it : rows) {
            if (type != null && !it.type.equals(type)) continue;
            if (!words.isEmpty() && !DataSet.keywordFilter(String.join(",", words.stream().map(String::valueOf).toArray(String[]::new))).test(it)) continue;
            if (!ids.isEmpty() && !ids.contains(it.cityId) && !ids.contains(it.provinceId)) continue;
            found.add(it);
        }
        found.sort((a, b) -> b.date.compareTo(a.date));
        int pageNo = r.get("pageNumber") == null ? 1 : Integer.parseInt(r.get("pageNumber"));
        int size = r.get("pageSize") == null ? 20 : Integer.parseInt(r.get("pageSize"));
        List<Object> items = new ArrayList<>();
        for (int i = (pageNo - 1) * size; i < Math.min(found.size(), pageNo * size); i++) {
            Item it = found.get(i);
            items.add(m("itemType", itemType, "look", false, "id", it.id, "title", it.title, "content", it.content,
                    "tag", it.typeName.isEmpty() ? "采购意向" : it.typeName, "date", it.day(), "publishDate", it.day(),
                    "province", it.provinceName, "city", it.cityName, "searchModel", "COMPLETE_MATCH",
                    "contentId", it.id, "purchaseId", it.id, "relationId", it.id, "areaId", it.cityId,
                    "provinceId", it.provinceId, "budget", it.amount + "万元", "estimateTime", it.extra));
        }
        return m("total", found.size(), "page", pageNo, "pageSize", size, "intent", intent, "items", items,
                "hasMore", pageNo * size < found.size());
    }

    private static Map<String, Object> purchaseRow(Map<String, Object> ask) {
        String end = String.valueOf(ask.getOrDefault("endTime", ""));
        LocalDate endDay = DataSet.parseDay(end);
        boolean running = !"1".equals(ask.get("historyStatus")) && (endDay == null || !endDay.isBefore(LocalDate.now()));
        return m("type", 0, "inforId", ask.get("id"), "purchase", ask.get("product"), "projectName", ask.get("product"),
                "amount", ask.get("amount"), "areaName", ask.get("areaName"), "contactNum", ask.get("contactNum"),
                "endDate", end, "purchaseType", ask.getOrDefault("purchaseType", 0), "createTime", ask.get("beginTime"),
                "publishStatus", ask.get("beginTime") + "发布", "purchaseOpenid", ask.get("openid"),
                "purchaseStatus", running ? "正在采购" : "采购完成", "status", 0, "urgencyFlag", false, "ifRead", false);
    }

    private static User user(Req r, Store store) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }

    private static int page(Req r) {
        String p = r.get("currentPage", "currPage", "page");
        return p == null ? 1 : Math.max(1, (int) Double.parseDouble(p));
    }
}
