// Stand-in for the app's own backend, company-tools part (module_more): industry exhibitions, listed, counted and
// searched from data/exhibitions.json by the request's filters (a keyword search goes into the user's history);
// the add-monitor save's answer state; the tender publish save's answer (the stored id) and stored channel; bid-document templates (data/biaoshu.json) by category and their
// collection; the purchasing and trading centres directory (data/tradingcenters.json).
package stubs.backend;

import static stubs.backend.Handlers.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.DataSet.Item;
import stubs.backend.Store.User;

final class HandlersMore {

    private static final int PAGE_SIZE = 10;
    private static final String EXHIBITION_SEARCH = "search:exhibition";

    private HandlersMore() {
    }

    /** One exhibition: its row of the data file, its place as a data-set item (for the area filter), its dates. */
    private static final class Exhibition {
        JsonObject raw;
        Item place;
        LocalDate start, end;

        String s(String name) {
            return raw.has(name) ? raw.get(name).getAsString() : "";
        }

        boolean pending() {
            return raw.has("pending") && raw.get("pending").getAsBoolean();
        }
    }

    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        registerMonitorSave(map, store);
        registerPublishSave(map, store);
        registerBidTemplates(map, store);
        registerTradingCenters(map, data);
        List<Exhibition> exhibitions = load(data);
        map.put("industryExhibition/list", r -> {
            List<Exhibition> found = filter(exhibitions, r);
            User u = store.user(r.openid(), false);
            String kw = r.get("keyword");
            if (u != null && kw != null && "1".equals(r.get("currentPage"))) {
                u.history(EXHIBITION_SEARCH).remove(kw);
                u.history(EXHIBITION_SEARCH).add(0, kw);
            }
            int page = r.get("currentPage") == null ? 1 : Integer.parseInt(r.get("currentPage"));
            int size = r.get("pageSize") == null ? PAGE_SIZE : Integer.parseInt(r.get("pageSize"));
            List<Object> rows = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) rows.add(row(found.get(i)));
            return m("list", rows, "count", found.size(), "searchId", "ex-" + store.nextId(),
                    "hasNextPage", found.size() > page * size);
        });
        map.put("industryExhibition/count", r -> filter(exhibitions, r).size());
        map.put("industryExhibition/detail", r -> {
            for (Exhibition e : exhibitions) {
                if (e.s("id").equals(r.get("id"))) {
                    Map<String, Object> v = row(e);
                    v.putAll(m("address", e.s("address"), "organizer", e.s("organizer"), "cityName", e.place.cityName,
                            "industryLevel1Code", e.s("industryCode"), "industryLevel1Name", e.s("industryName"),
                            "industry", e.s("industryName"), "exhibitionDesc", e.s("productRange"),
                            "opentime", e.start.toString(), "no", e.s("sessionNo")));
                    return v;
                }
            }
            throw new ApiError(201, "展会不存在");
        });
        map.put("industryExhibition/code/lv1", r -> {
            List<Object> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Exhibition e : exhibitions) {
                if (seen.contains(e.s("industryCode"))) continue;
                seen.add(e.s("industryCode"));
                out.add(m("code", e.s("industryCode"), "name", e.s("industryName"), "children", new ArrayList<>()));
            }
            return out;
        });
        map.put("industryExhibition/saveSearchDetail", r -> {
            user(store, r).list("exhibitionClick").add(0, m("id", r.get("id"), "searchId", r.get("searchId")));
            return null;
        });
        map.put("industryExhibition/searchHistory", r -> new ArrayList<>(user(store, r).history(EXHIBITION_SEARCH)));
        map.put("industryExhibition/removeSearchHistory", r -> {
            user(store, r).history(EXHIBITION_SEARCH).remove(r.get("keyword", "keywords"));
            return null;
        });
        map.put("industryExhibition/removeAllSearchHistory", r -> {
            user(store, r).history(EXHIBITION_SEARCH).clear();
            return null;
        });
    }

    /**
     * Adding a monitored company from the add screen: the save answers with its state, "保存成功" for a new
     * company and "重复保存" for one the user monitors already (the count limit and name check stay the save's).
     */
    static void registerMonitorSave(Map<String, Handlers.H> map, Store store) {
        String path = "company/monitor/saveYfbCompanyMonitorZhaobiao";
        Handlers.H save = map.get(path);
        map.put(path, r -> {
            boolean known = false;
            for (Map<String, Object> row : user(store, r).list("monitor")) {
                if (row.get("companyName").equals(r.get("companyName"))) known = true;
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) save.handle(r);
            v.putAll(m("state", known ? "重复保存" : "保存成功", "showRecommend", false, "recommendList", new ArrayList<>()));
            return v;
        });
    }

    /**
     * Publishing a tender: the save answers with the id of the tender it stored (the app's success step takes a
     * non-null answer); a new tender is the first of the user's list, an edited one keeps its id.
     */
    static void registerPublishSave(Map<String, Handlers.H> map, Store store) {
        String path = "publishZhaobiao/savePublishZhaobiao";
        Handlers.H save = map.get(path);
        map.put(path, r -> {
            int before = user(store, r).list("publish").size();
            save.handle(r);
            List<Map<String, Object>> mine = user(store, r).list("publish");
            JsonObject tender = JsonParser.parseString(r.get("publishZhaobiaoJson")).getAsJsonObject();
            if (mine.size() > before) {
                // The stored tender keeps the tender's numeric channel (the list's rows read it as a number),
                // not the request's joined channel parameters.
                if (tender.has("channel")) mine.get(0).put("channel", tender.get("channel").getAsInt());
                return m("id", mine.get(0).get("id"));
            }
            return m("id", tender.get("id").getAsLong());
        });
    }

    /**
     * Bid-document templates (data/biaoshu.json): the category tree, with the featured group (typeId 0) first, a
     * page of templates of the picked category in the picked order (newest or by page count), and each user's
     * collected templates.
     */
    static void registerBidTemplates(Map<String, Handlers.H> map, Store store) {
        JsonObject file = JsonParser.parseString(BackendServer.readData("biaoshu.json")).getAsJsonObject();
        List<Map<String, Object>> templates = new ArrayList<>();
        for (JsonElement el : file.getAsJsonArray("templates")) {
            Map<String, Object> t = Handlers.toJava(el);
            t.put("contentDate", LocalDate.now().minusDays(((Number) t.remove("daysAgo")).longValue()).toString());
            t.putAll(m("contentNo", "BS" + t.get("id"), "contentNameWithTag", t.get("contentName"), "payStatus", 0,
                    "newStandard", 0, "corporateWelfare", 0));
            templates.add(t);
        }
        map.put("biaoshu/category", r -> {
            List<Object> out = new ArrayList<>();
            out.add(m("typeId", 0, "level", 1, "typeName", "精选", "children", List.of(m("typeId", 0, "level", 2, "typeName", "精选"))));
            for (JsonElement c : file.getAsJsonArray("categories")) out.add(Handlers.toJava(c));
            return out;
        });
        map.put("biaoshu/page", r -> {
            User u = user(store, r);
            String type = r.get("secondTypeId");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : templates) {
                // No category or the featured one (typeId 0, what the screen shows before a pick) is every template.
                if (type == null || type.equals("0") || type.equals(String.valueOf(((Number) t.get("secondTypeId")).intValue()))
                        || type.equals(t.get("firstTypeId"))) {
                    found.add(t);
                }
            }
            String sort = r.get("biaoshuSort");
            if ("PAGE_NUM_ASC".equals(sort)) found.sort((a, b) -> Double.compare(num(a, "contentPageCount"), num(b, "contentPageCount")));
            else if ("PAGE_NUM_DESC".equals(sort)) found.sort((a, b) -> Double.compare(num(b, "contentPageCount"), num(a, "contentPageCount")));
            else found.sort((a, b) -> String.valueOf(b.get("contentDate")).compareTo(String.valueOf(a.get("contentDate"))));
            return templatePage(found, u, r);
        });
        map.put("biaoshuSc/clickSC", r -> {
            User u = user(store, r);
            String id = r.get("bidTemplateId");
            Map<String, Object> t = null;
            for (Map<String, Object> x : templates) if (String.valueOf(((Number) x.get("id")).intValue()).equals(id)) t = x;
            if (t == null) throw new ApiError(201, "标书不存在");
            if (!collected(u, id)) u.list("bidTemplate").add(0, t);
            return null;
        });
        map.put("biaoshuSc/cancel", r -> {
            User u = user(store, r);
            u.list("bidTemplate").removeIf(t -> String.valueOf(((Number) t.get("id")).intValue()).equals(r.get("bidTemplateId")));
            return null;
        });
        map.put("biaoshuSc/list", r -> {
            User u = user(store, r);
            return templatePage(u.list("bidTemplate"), u, r);
        });
    }

    /**
     * Public purchasing (govt) and resource-trading (project) centres of data/tradingcenters.json, matched by a
     * keyword in their name or area; each shows the newest notice of the data set in its city.
     */
    static void registerTradingCenters(Map<String, Handlers.H> map, DataSet data) {
        List<JsonObject> centres = new ArrayList<>();
        for (JsonElement el : JsonParser.parseString(BackendServer.readData("tradingcenters.json")).getAsJsonArray()) {
            centres.add(el.getAsJsonObject());
        }
        for (String kind : new String[]{"govt", "project"}) {
            map.put("tradingCenter/centerList/" + kind, r -> {
                String kw = r.get("keyword");
                List<Object> rows = new ArrayList<>();
                for (JsonObject c : centres) {
                    if (!kind.equals(c.get("kind").getAsString())) continue;
                    String city = c.get("cityId").getAsString();
                    String area = data.areaNames(city.substring(0, 2) + "0000") + " " + data.areaNames(city);
                    String name = c.get("websiteNameShow").getAsString();
                    if (kw != null && !name.contains(kw) && !area.contains(kw)) continue;
                    Item latest = null;
                    for (Item t : data.tenders) if (t.cityId.equals(city) && (latest == null || t.date.isAfter(latest.date))) latest = t;
                    rows.add(m("websiteName", c.get("websiteName").getAsString(), "websiteNameShow", name, "areaName", area,
                            "infoTitle", latest == null ? "" : latest.title, "infoType", latest == null ? "" : latest.typeName));
                }
                int page = r.get("currentPage") == null ? 1 : Integer.parseInt(r.get("currentPage"));
                List<Object> out = rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE));
                return m("list", new ArrayList<>(out), "hasNextPage", rows.size() > page * PAGE_SIZE);
            });
        }
    }

    private static double num(Map<String, Object> t, String key) {
        return ((Number) t.get(key)).doubleValue();
    }

    private static boolean collected(User u, String id) {
        for (Map<String, Object> t : u.list("bidTemplate")) if (String.valueOf(((Number) t.get("id")).intValue()).equals(id)) return true;
        return false;
    }

    private static Map<String, Object> templatePage(List<Map<String, Object>> all, User u, Req r) {
        int page = r.get("currentPage") == null ? 1 : Integer.parseInt(r.get("currentPage"));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            Map<String, Object> row = new java.util.LinkedHashMap<>(all.get(i));
            row.put("ifSc", collected(u, String.valueOf(((Number) row.get("id")).intValue())));
            rows.add(row);
        }
        return m("currentPage", page, "pageSize", PAGE_SIZE, "total", all.size(), "list", rows,
                "hasNextPage", all.size() > page * PAGE_SIZE);
    }

    private static List<Exhibition> load(DataSet data) {
        List<Exhibition> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonElement el : JsonParser.parseString(BackendServer.readData("exhibitions.json")).getAsJsonArray()) {
            Exhibition e = new Exhibition();
            e.raw = el.getAsJsonObject();
            e.start = today.plusMonths(e.raw.get("monthsAhead").getAsLong()).withDayOfMonth(10);
            e.end = e.start.plusDays(e.raw.get("days").getAsLong() - 1);
            Item place = new Item();
            place.cityId = e.s("cityId");
            place.provinceId = place.cityId.substring(0, 2) + "0000";
            place.cityName = data.areaNames(place.cityId);
            place.provinceName = data.areaNames(place.provinceId);
            e.place = place;
            out.add(e);
        }
        out.sort((a, b) -> a.start.compareTo(b.start));
        return out;
    }

    /** Keyword (name, English name, exhibits), area, starting month (yyyy-MM) and industry codes, as requested. */
    private static List<Exhibition> filter(List<Exhibition> all, Req r) {
        Predicate<Item> area = DataSet.areaFilter(r.get("areaId"));
        String kw = r.get("keyword");
        String month = r.get("timeStart");
        String codes = r.get("industryLevelCode");
        List<Exhibition> out = new ArrayList<>();
        for (Exhibition e : all) {
            if (!area.test(e.place)) continue;
            if (kw != null && !(e.s("name").contains(kw) || e.s("enName").contains(kw) || e.s("productRange").contains(kw))) continue;
            if (month != null && !e.start.toString().startsWith(month)) continue;
            if (codes != null && !List.of(codes.split(",")).contains(e.s("industryCode"))) continue;
            out.add(e);
        }
        return out;
    }

    private static Map<String, Object> row(Exhibition e) {
        return m("id", e.s("id"), "name", e.s("name"), "enName", e.s("enName"), "sessionNo", e.s("sessionNo"),
                "timeText", e.start + " 至 " + e.end, "timeDesc", e.pending() ? "待定" : "",
                "areaText", e.place.provinceName + " " + e.place.cityName, "productRange", e.s("productRange"),
                "imgSrc", "");
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
