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
        supplierHistory(map, store);

        // Purchase requests published by any user, newest first, in the market's purchase list.
        List<Map<String, Object>> published = new ArrayList<>();
        Handlers.H create = map.get("yfbsupplier/createPurchaseAsk");
        map.put("yfbsupplier/createPurchaseAsk", r -> {
            User u = user(r, store);
            if (r.get("phone") == null || !r.get("phone").matches("1\\d{10}")) throw new ApiError(201, "请输入正确的联系电话");
            Object answer = create.handle(r);
            Map<String, Object> ask = u.list("purchaseAsk").get(0);
            List<Object> pictures = new ArrayList<>();
            for (String url : HandlersSupply.keep(r, store)) pictures.add(m("imgUrl", url));
            ask.put("yfbPurchaseAskImgsDTOList", pictures);
            synchronized (published) {
                published.add(0, ask);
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

        requests(map, store, published);
        potentialCustomers(map, store, data);
        statistics(map, store, data);
        suppliers(map, store, data);
    }

    /**
     * Purchase requests: searching them, a request's detail and 立即对接 (a member's, or one who has joined
     * it, sees the buyer's contact), and the owner's own: its header, deleting it, a new end date.
     */
    private static void requests(Map<String, Handlers.H> map, Store store, List<Map<String, Object>> published) {
        // The matches, and on the first page of five matches or fewer, up to five ongoing others to recommend.
        map.put("yfbsupplier/searchPurchase", r -> {
            user(r, store);
            String word = r.get("searchWord") == null ? "" : r.get("searchWord").trim();
            List<Object> found = new ArrayList<>(), others = new ArrayList<>();
            synchronized (published) {
                for (Map<String, Object> ask : published) {
                    Map<String, Object> row = purchaseRow(ask);
                    if ((ask.get("product") + "," + ask.get("productDescription") + "," + ask.get("areaName")).contains(word)) found.add(row);
                    else if ("正在采购".equals(row.get("purchaseStatus")) && others.size() < 5) others.add(row);
                }
            }
            int from = (page(r) - 1) * PAGE_SIZE;
            List<Object> recommended = page(r) == 1 && found.size() <= 5 ? others : new ArrayList<>();
            return m("numFound", found.size(), "purchaseTotalPage", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE,
                    "purchaseList", found.subList(Math.min(from, found.size()), Math.min(found.size(), from + PAGE_SIZE)),
                    "recommendPurchaseList", recommended, "recommendNum", recommended.size(),
                    "recommendPurchaseTotalPage", recommended.isEmpty() ? 0 : 1);
        });
        map.put("yfbsupplier/getPurchaseDetail", r -> {
            User u = user(r, store);
            Map<String, Object> ask = ask(published, r.get("orderId"));
            boolean contact = u.openid.equals(ask.get("openid")) || contacts(ask).contains(u.openid);
            String phone = String.valueOf(ask.get("phone"));
            Map<String, Object> v = request(ask, store);
            v.putAll(m("areaname", ask.get("areaName"), "phone", HandlersSearch.phone(phone, contact),
                    "verifyStatus", ask.get("verifyStatus"), "contactNum", ask.get("contactNum"), "isContact", contact,
                    "showType", contact || u.paid ? 0 : 1, "yfbPurchaseAskImgsDTOList", ask.get("yfbPurchaseAskImgsDTOList")));
            return v;
        });
        map.put("yfbsupplier/atOnceButtJoint", r -> {
            User u = user(r, store);
            Map<String, Object> ask = ask(published, r.get("purchaseAskId"));
            List<Object> contacts = contacts(ask);
            if (!u.openid.equals(ask.get("openid")) && !contacts.contains(u.openid)) {
                if (!u.paid) throw new ApiError(201, "开通会员即可对接采购方");
                contacts.add(u.openid);
                ask.put("contactNum", contacts.size());
            }
            return m("effectiveDate", 0, "permCount", 0, "yfbPurchaseAskDto", request(ask, store));
        });
        map.put("yfbsupplier/getPurchaseAskDetail", r -> purchaseRow(ask(user(r, store).list("purchaseAsk"), r.get("purchaseAskId"))));
        map.put("yfbsupplier/delMsg", r -> {
            User u = user(r, store);
            Map<String, Object> ask = ask(u.list("purchaseAsk"), r.get("id"));
            u.list("purchaseAsk").remove(ask);
            synchronized (published) {
                published.remove(ask);
            }
            return null;
        });
        // A new end date (one of the next month's days) or long-term purchasing puts the request back among the ongoing.
        map.put("yfbsupplier/updatePurchaseEndtime", r -> {
            Map<String, Object> ask = ask(user(r, store).list("purchaseAsk"), r.get("purchaseId"));
            boolean longTerm = "1".equals(r.get("purchaseType"));
            LocalDate end = Handlers.pickedDay(r.get("endTime"));
            if (!longTerm && (end == null || end.isBefore(LocalDate.now()) || end.isAfter(LocalDate.now().plusMonths(1)))) {
                throw new ApiError(201, "请选择截止日期");
            }
            ask.putAll(m("purchaseType", longTerm ? 1 : 0, "endTime", longTerm ? "" : end.toString(), "historyStatus", "0",
                    "updateTime", LocalDate.now().toString()));
            return null;
        });
    }

    /** The request of this id in the list, or the answer that there is none. */
    private static Map<String, Object> ask(List<Map<String, Object>> asks, String id) {
        synchronized (asks) {
            for (Map<String, Object> ask : asks) if (String.valueOf(ask.get("id")).equals(id)) return ask;
        }
        throw new ApiError(201, "采购信息不存在");
    }

    /** The openids of the suppliers who joined (立即对接) the request. */
    @SuppressWarnings("unchecked")
    private static List<Object> contacts(Map<String, Object> ask) {
        return (List<Object>) ask.computeIfAbsent("contacts", k -> new ArrayList<>());
    }

    /** A request as its detail and the buyer's contact show it. */
    private static Map<String, Object> request(Map<String, Object> ask, Store store) {
        User buyer = store.user((String) ask.get("openid"), false);
        boolean longTerm = Integer.valueOf(1).equals(ask.get("purchaseType"));
        return m("id", ask.get("id"), "openid", ask.get("openid"), "memberId", ask.get("memberId"), "product", ask.get("product"),
                "projectName", ask.get("product"), "amount", ask.get("amount"), "areaName", ask.get("areaName"),
                "linker", ask.get("linker"), "phone", ask.get("phone"), "position", ask.get("duty"),
                "companyName", buyer == null ? "" : buyer.profile.getOrDefault("company", ""),
                "productDescription", ask.get("productDescription"), "beginTime", ask.get("beginTime"),
                "createTime", ask.get("beginTime"), "updateTime", ask.get("updateTime"),
                "endTime", longTerm ? "长期采购" : ask.get("endTime"), "purchaseType", longTerm ? 1 : 0, "sourceFlag", "");
    }

    /** A potential customer's demand: the notices it published as the buyer, newest first. */
    private static List<Item> demand(DataSet data, String company) {
        List<Item> rows = new ArrayList<>();
        for (Item t : data.tenders) if (!t.buyer.isEmpty() && t.buyer.equals(company)) rows.add(t);
        rows.sort((a, b) -> b.date.compareTo(a.date));
        return rows;
    }

    private static Map<String, Object> nearlyZb(Item t) {
        return m("amountUnit", amount(t.amount), "areaId", Integer.parseInt(t.cityId), "areaName", t.cityName,
                "contentId", Long.parseLong(t.id), "title", t.title, "date", t.day(), "type", t.typeName);
    }

    private static String amount(double a) {
        return (a == Math.floor(a) ? String.valueOf((long) a) : String.valueOf(a)) + "万元";
    }

    /** Potential customers: a buyer's published notices, paged (its detail is HandlersMore's). */
    private static void potentialCustomers(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("potential/customer/getPotentialCustomerDetailZbList", r -> {
            user(r, store);
            List<Item> all = demand(data, r.get("company"));
            int from = (page(r) - 1) * PAGE_SIZE;
            List<Object> rows = new ArrayList<>();
            for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) rows.add(nearlyZb(all.get(i)));
            return m("hasNextPage", from + PAGE_SIZE < all.size(), "zbList", rows);
        });
    }

    /** The subscription keywords of the user, as the subscription stores them. */
    private static List<String> keywords(User u) {
        List<String> out = new ArrayList<>();
        for (String w : u.subscription.getOrDefault("keywords", "").split("[,，\\s]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    /** Tender notices of the last 30 days that name the keyword (title or content), in the area when one is given. */
    private static List<Item> recent(DataSet data, String keyword, String areaId, int days) {
        List<Item> rows = new ArrayList<>();
        LocalDate since = LocalDate.now().minusDays(days);
        for (Item t : data.tenders) {
            if (!"2".equals(t.type) || t.date.isBefore(since)) continue;
            if (!t.title.contains(keyword) && !t.content.contains(keyword)) continue;
            if (areaId != null && !areaId.isEmpty() && !areaId.equals(t.provinceId) && !areaId.equals(t.cityId)) continue;
            rows.add(t);
        }
        return rows;
    }

    private static int countAny(DataSet data, List<String> words, String areaId, int days) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (String w : words) for (Item t : recent(data, w, areaId, days)) ids.add(t.id);
        return ids.size();
    }

    /** Tender statistics by the subscribed keywords: per keyword, per province, per city, and the notices. */
    private static void statistics(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("company/analyse/industryDyStats", r -> {
            User u = user(r, store);
            List<Object> rows = new ArrayList<>();
            for (String w : keywords(u)) {
                rows.add(m("keyword", w, "infoNum", String.valueOf(recent(data, w, null, 1).size()),
                        "monthInfoNum", String.valueOf(recent(data, w, null, 30).size()), "type", "0"));
            }
            return m("industryList", rows, "freedy", keywords(u), "relativeKw", new ArrayList<>(),
                    "beginTime", LocalDate.now().toString());
        });
        map.put("company/analyse/industryMultiStats", r -> {
            User u = user(r, store);
            return m("beginTime", LocalDate.now().toString(), "industryList", byArea(data, keywords(u), null));
        });
        map.put("company/analyse/industryMultiMapStats", r -> {
            User u = user(r, store);
            List<Object> rows = new ArrayList<>();
            for (Object o : byArea(data, keywords(u), null)) {
                @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) o;
                rows.add(m("areaId", Integer.parseInt(String.valueOf(a.get("areaId"))), "name", a.get("areaName"),
                        "value", Integer.parseInt(String.valueOf(a.get("monthInfoNum")))));
            }
            return rows;
        });
        map.put("company/analyse/industryAreaStats", r -> {
            User u = user(r, store);
            List<Object> rows = new ArrayList<>();
            for (String w : keywords(u)) {
                rows.add(m("keyword", w, "infoNum", String.valueOf(recent(data, w, r.get("areaId"), 1).size()),
                        "monthInfoNum", String.valueOf(recent(data, w, r.get("areaId"), 30).size()), "type", "0"));
            }
            return m("freedy", keywords(u), "relativeKw", new ArrayList<>(), "beginTime", LocalDate.now().toString(),
                    "monthInfoNum", String.valueOf(countAny(data, keywords(u), r.get("areaId"), 30)),
                    "industryList", rows, "relativeList", new ArrayList<>());
        });
        map.put("company/analyse/getIndustryDyList", r -> {
            User u = user(r, store);
            List<String> words = r.get("keywords") == null || r.get("keywords").isEmpty() ? keywords(u) : List.of(r.get("keywords"));
            List<Item> found = new ArrayList<>();
            for (String w : words) for (Item t : recent(data, w, r.get("areaId"), 30)) if (!found.contains(t)) found.add(t);
            found.sort((a, b) -> b.date.compareTo(a.date));
            int from = (page(r) - 1) * PAGE_SIZE;
            List<Object> rows = new ArrayList<>();
            for (int i = from; i < Math.min(found.size(), from + PAGE_SIZE); i++) {
                Item t = found.get(i);
                rows.add(m("contentid", t.id, "contentId", t.id, "title", t.title, "type", t.typeName, "nature", t.typeName,
                        "area", t.area(), "areaId", t.cityId, "amount", amount(t.amount), "amountUnit", amount(t.amount),
                        "zhaoBiaoUnit", t.buyer, "uptime", t.day(), "updateTime", t.day(), "timeDesc", t.day()));
            }
            return m("list", rows, "hasNextPage", from + PAGE_SIZE < found.size(), "count", found.size());
        });
    }

    /**
     * Counts by area: without an area, one row per province of the matching notices; with a province, one row per
     * city in it. Each row has the 30-day and today's counts and the counts per keyword (kwNumList).
     */
    private static List<Object> byArea(DataSet data, List<String> words, String provinceId) {
        Map<String, String> areas = new java.util.LinkedHashMap<>();
        for (String w : words) {
            for (Item t : recent(data, w, provinceId, 30)) {
                if (provinceId == null || provinceId.isEmpty()) areas.putIfAbsent(t.provinceId, t.provinceName);
                else areas.putIfAbsent(t.cityId, t.cityName);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, String> a : areas.entrySet()) {
            List<Object> kw = new ArrayList<>();
            for (String w : words) {
                kw.add(m("areaId", a.getKey(), "areaName", a.getValue(), "keyword", w,
                        "infoNum", String.valueOf(recent(data, w, a.getKey(), 30).size()),
                        "monthInfoNum", String.valueOf(recent(data, w, a.getKey(), 30).size()), "type", "0"));
            }
            rows.add(m("areaId", a.getKey(), "areaName", a.getValue(), "keyword", "",
                    "infoNum", String.valueOf(countAny(data, words, a.getKey(), 1)),
                    "monthInfoNum", String.valueOf(countAny(data, words, a.getKey(), 30)), "type", "0", "kwNumList", kw));
        }
        rows.sort((x, y) -> Integer.parseInt(String.valueOf(((Map<?, ?>) y).get("monthInfoNum")))
                - Integer.parseInt(String.valueOf(((Map<?, ?>) x).get("monthInfoNum"))));
        return rows;
    }

    /**
     * Suppliers: the data set's companies, and every user who saved a business scope (as their card
     * names them); the list is searched by keyword (name, company or business) and province.
     */
    private static void suppliers(Map<String, Handlers.H> map, Store store, DataSet data) {
        Map<String, User> registered = new java.util.LinkedHashMap<>();
        map.put("yfbsupplier/savebusiness", r -> {
            User u = user(r, store);
            String business = r.get("business");
            if (business == null || business.trim().isEmpty()) throw new ApiError(201, "请填写经营范围");
            u.profile.put("supplierBusiness", business.trim());
            if (r.get("area") != null) u.profile.put("supplierArea", r.get("area"));
            synchronized (registered) {
                registered.remove(u.openid);
                registered.put(u.openid, u);
            }
            return null;
        });
        Handlers.H supplierStatus = r -> {
            User u = user(r, store);
            return m("status", u.profile.containsKey("supplierBusiness") ? "1" : "0");
        };
        map.put("yfbsupplier/getSupplierStatus", supplierStatus);
        map.put("yfbsupplier/v2/supplierbusiness", r -> {
            User u = user(r, store);
            List<String> services = new ArrayList<>();
            for (String w : u.profile.getOrDefault("supplierServices", "").split(",")) if (!w.isEmpty()) services.add(w);
            return m("business", u.profile.getOrDefault("supplierBusiness", ""), "area", u.profile.getOrDefault("supplierArea", ""),
                    "website", "", "selectedServiceList", services);
        });
        map.put("yfbsupplier/getSupplierList", r -> {
            User me = user(r, store);
            String key = r.get("keyword") == null ? "" : r.get("keyword").trim();
            Handlers.remember(me, SUPPLIER_SEARCH, key);
            String province = r.get("provinceId");
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (registered) {
                List<User> users = new ArrayList<>(registered.values());
                java.util.Collections.reverse(users);
                for (User u : users) {
                    String area = u.profile.getOrDefault("supplierArea", "");
                    if (province != null && !province.isEmpty() && !"2703".equals(province) && !area.isEmpty()
                            && !java.util.Arrays.asList(area.split(",")).contains(province)) continue;
                    all.add(supplier(u.openid, u.profile.getOrDefault("name", "用户" + u.phone.substring(7)),
                            u.profile.getOrDefault("company", ""), u.profile.get("supplierBusiness"),
                            u.profile.getOrDefault("phone", u.phone), u == me));
                }
            }
            for (Item c : data.companies) {
                if (province != null && !province.isEmpty() && !"2703".equals(province) && !province.equals(c.provinceId)) continue;
                all.add(supplier(HandlersSupply.COMPANY + c.id, c.raw("legalPersonName"), c.title, c.extra, "", false));
            }
            all.removeIf(s -> !key.isEmpty() && !(s.get("name") + "," + s.get("company") + "," + s.get("business")).contains(key));
            int from = (page(r) - 1) * PAGE_SIZE;
            List<Object> rows = new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + PAGE_SIZE)));
            return m("nFound", all.size(), "count", all.size(), "hasNextpage", from + PAGE_SIZE < all.size(),
                    "list", rows, "enterPriseList", new ArrayList<>());
        });
    }

    static final String SUPPLIER_SEARCH = "search:supplier", PRODUCT_SEARCH = "search:supplierProduct";

    /** The supplier search page's histories: the words the supplier and product lists were searched by, newest first. */
    private static void supplierHistory(Map<String, Handlers.H> map, Store store) {
        String[][] kinds = {{SUPPLIER_SEARCH, "getSupplierSearchRecord", "deleteSingleSupplierSearchRecord", "keyword",
                "deleteAllSupplierSearchRecord"}, {PRODUCT_SEARCH, "getSupplierProductSearchRecord",
                "deleteSupplierProductSearchRecordByMemberIdAndKeywords", "searchKeywords", "deleteSupplierProductSearchRecordByMemberId"}};
        for (String[] k : kinds) {
            map.put("yfbsupplier/" + k[1], r -> new ArrayList<>(user(r, store).history(k[0])));
            map.put("yfbsupplier/" + k[2], r -> {
                user(r, store).history(k[0]).remove(r.get(k[3]));
                return "删除成功";
            });
            map.put("yfbsupplier/" + k[4], r -> {
                user(r, store).history(k[0]).clear();
                return "删除成功";
            });
        }
    }

    private static Map<String, Object> supplier(String openid, String name, String company, String business, String phone, boolean own) {
        return m("openid", openid, "name", name, "company", company, "business", business, "phone", phone, "headImg", "",
                "isOwn", own, "level", 0, "supplierProductList", new ArrayList<>(), "ifRead", false);
    }

    /** Words of a question that carry no search meaning. */
    private static final String[] FILLER = {"帮我", "我想", "找一下", "查一下", "查询", "搜索", "最近", "有哪些", "有没有", "相关",
            "的", "了", "吗", "呢", "招标公告", "中标公告", "招标", "中标", "采购意向", "前期", "拟建", "公告", "信息", "项目", "地区",
            "一下", "找", "查"};

    /**
     * AI search: the question is read as a company of the data set, area names and keywords, its type words choosing the
     * module (searchUrl); each module searches its rows.
     */
    @SuppressWarnings("unchecked")
    private static void ai(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("ai/search/intent/recognition", r -> {
            user(r, store);
            String text = r.get("intent") == null ? "" : r.get("intent").trim();
            List<String> areaNames = new ArrayList<>(), areaIds = new ArrayList<>();
            String rest = text;
            Item company = null;
            for (Item c : data.companies) {
                String shortName = c.title.replaceAll("(股份)?有限(责任)?公司$", "");
                if (company == null && rest.contains(shortName)) {
                    company = c;
                    rest = rest.replace(c.title, " ").replace(shortName, " ");
                }
            }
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
            String type = company != null ? "ZB_UNIT" : keywords.isEmpty() ? (areaIds.isEmpty() ? "NO_VALID_INFO" : "AREA") : "KEYWORD";
            String url = text.contains("中标") ? "wb" : text.contains("采购意向") ? "cgyx"
                    : text.contains("前期") || text.contains("拟建") ? "qqsj" : "zb";
            return m("intentType", type, "query", text, "searchUrl", url,
                    "companySearchIntent", company == null ? null : m("companyName", company.title, "searchModel", "COMPLETE_MATCH"),
                    "keywordSearchIntent", keywords.isEmpty() ? null : m("keyword", String.join(" ", keywords),
                            "keywords", keywords, "searchModel", "COMPLETE_MATCH"),
                    "areaSearchIntent", m("areaNames", areaNames, "areaIds", areaIds, "allArea", areaIds.isEmpty()));
        });
        for (String[] mod : AI_MODULES) map.put("ai/search/" + mod[0], r -> aiPage(r, store, data, mod));
        // Per module, the information types its rows have.
        map.put("ai/search/information/type/options", r -> {
            List<Object> tree = new ArrayList<>();
            for (String[] mod : AI_MODULES) {
                Map<String, Object> types = new java.util.LinkedHashMap<>();
                for (Item it : aiRows(data, mod)) {
                    String[] t = infoType(it, mod);
                    if (t != null) types.putIfAbsent(t[0], m("id", t[0], "name", t[1], "childs", null));
                }
                tree.add(m("id", mod[0], "name", mod[1], "childs", new ArrayList<>(types.values())));
            }
            return tree;
        });
        // The kinds of the modules' buyers.
        map.put("ai/search/unit/type/options", r -> {
            Map<String, Object> kinds = new java.util.LinkedHashMap<>();
            for (String[] mod : AI_MODULES) {
                for (Item it : aiRows(data, mod)) {
                    String kind = it.raw("ownerType");
                    if (!kind.isEmpty()) kinds.putIfAbsent(kind, m("id", kind, "name", kind, "childs", null));
                }
            }
            return List.of(m("id", "ownerType", "name", "业主单位", "childs", new ArrayList<>(kinds.values())));
        });
        // The named company's card: its business record and its bid results (the notices it won or awarded).
        map.put("ai/search/company", r -> {
            User u = user(r, store);
            Map<String, Object> intent = aiIntent(r);
            Map<String, Object> named = (Map<String, Object>) intent.get("companySearchIntent");
            Item c = named == null ? null : data.company(String.valueOf(named.get("companyName")));
            Map<String, Object> card = null;
            if (c != null) {
                List<Item> bids = HandlersExpand.notices(data, t -> c.title.equals(t.winner) || c.title.equals(t.buyer));
                Item last = bids.isEmpty() ? null : bids.get(0);
                card = m("id", c.id, "name", c.title, "status", c.raw("regStatus"), "legalPersonName", c.raw("legalPersonName"),
                        "regCapital", c.raw("regCapital"), "industry", c.extra, "projectCount", String.valueOf(bids.size()),
                        "cooperateCount", String.valueOf(HandlersExpand.partners(bids, c.title).size()), "lastProjectName", last == null ? null : last.title,
                        "lastProjectTag", last == null ? null : last.typeName, "lastProjectDate", last == null ? null : last.day(),
                        "monitor", HandlersCompany.followed(u, c.title) != null);
            }
            return m("total", 0, "page", 1, "pageSize", 20, "intent", intent, "items", new ArrayList<>(), "companyCard", card,
                    "hasMore", false);
        });
    }

    private static Map<String, Object> aiIntent(Req r) {
        return r.get("searchIntent") == null ? m() : Handlers.toJava(com.google.gson.JsonParser.parseString(r.get("searchIntent")));
    }

    /** The AI modules: path, title of its information types, item type of its rows. */
    private static final String[][] AI_MODULES = {{"zb", "招标信息", "ZB"}, {"wb", "中标信息", "WB"},
            {"cgyx", "采购意向信息", "CGYX"}, {"qqsj", "前期商机", "QQSJ"}};

    /** A row's own type (a notice's typeName, a project's stage) to its AiSearchInformationType and option name. */
    private static final Map<String, String[]> INFO_TYPES = Map.of(
            "招标公告", new String[]{"TENDER_NOTICE", "招标公告"}, "中标公告", new String[]{"WIN_BID_NOTICE", "中标公告"},
            "采购意向", new String[]{"PURCHASE_INTENTION", "采购意向"},
            "立项", new String[]{"EARLY_BUSINESS_PROJECT_APPROVAL", "立项批复"},
            "可研", new String[]{"EARLY_BUSINESS_FEASIBILITY_REPORT_APPROVAL", "可研报告批复"},
            "环评", new String[]{"EARLY_BUSINESS_EIA_PUBLICITY", "环评公示"},
            "设计", new String[]{"EARLY_BUSINESS_DESIGN_TENDER", "设计招标"});

    private static List<Item> aiRows(DataSet data, String[] mod) {
        if (mod[0].equals("cgyx")) return data.purchases;
        if (mod[0].equals("qqsj")) return data.projects;
        List<Item> out = new ArrayList<>();
        for (Item t : data.tenders) if (t.type.equals(mod[0].equals("zb") ? "2" : "3")) out.add(t);
        return out;
    }

    private static String[] infoType(Item it, String[] mod) {
        return INFO_TYPES.get(mod[0].equals("qqsj") ? it.extra : mod[0].equals("cgyx") ? "采购意向" : it.typeName);
    }

    /** A module's rows of the question's words and areas, narrowed to the chosen information types and buyer kinds. */
    @SuppressWarnings("unchecked")
    private static Object aiPage(Req r, Store store, DataSet data, String[] mod) {
        user(r, store);
        String itemType = mod[2];
        Map<String, Object> intent = aiIntent(r);
        Map<String, Object> kw = (Map<String, Object>) intent.get("keywordSearchIntent");
        Map<String, Object> area = (Map<String, Object>) intent.get("areaSearchIntent");
        List<Object> words = kw == null || kw.get("keywords") == null ? new ArrayList<>() : (List<Object>) kw.get("keywords");
        List<Object> ids = area == null || area.get("areaIds") == null ? new ArrayList<>() : (List<Object>) area.get("areaIds");
        List<Object> types = intent.get("informationType") == null ? new ArrayList<>() : (List<Object>) intent.get("informationType");
        List<Object> kinds = new ArrayList<>();
        Map<String, Object> units = (Map<String, Object>) intent.get("unitTypeClassifications");
        if (units != null) for (Object v : units.values()) kinds.addAll((List<Object>) v);
        List<Item> found = new ArrayList<>();
        for (Item it : aiRows(data, mod)) {
            String[] own = infoType(it, mod);
            if (!types.isEmpty() && (own == null || !types.contains(own[0]))) continue;
            if (!kinds.isEmpty() && !kinds.contains(it.raw("ownerType"))) continue;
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
                    "tag", "QQSJ".equals(itemType) ? it.extra : it.typeName.isEmpty() ? "采购意向" : it.typeName,
                    "date", it.day(), "publishDate", it.day(),
                    "province", it.provinceName, "city", it.cityName, "searchModel", "COMPLETE_MATCH",
                    "contentId", it.id, "purchaseId", it.id, "relationId", it.id, "areaId", it.cityId,
                    "provinceId", it.provinceId, "budget", amount(it.amount), "estimateTime", it.extra));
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
