// Stand-in for the app's own backend: the endpoints that do work (login, search, details, what a user saves,
// billing). Every answer is computed from the request, the data set and what the user saved before.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.DataSet.Item;
import stubs.backend.Store.User;

final class Handlers {

    interface H {
        Object handle(Req r);
    }

    private static final int PAGE_SIZE = 10;
    /** Search-history kinds, by the "type" that the app's history calls send: 10 = main search, 1 = companies. */
    static final String MAIN_SEARCH = "search:10", COMPANY_SEARCH = "search:1";
    /** Companies a user who is not a member may monitor. */
    private static final int FREE_MONITORS = 3;
    /** Subscription keywords a user who is not a member may keep. */
    static final int FREE_KEYWORDS = 5;

    private final BackendServer server;
    private final Store store;
    private final DataSet data;
    private final Map<String, H> map = new LinkedHashMap<>();

    Handlers(BackendServer server) {
        this.server = server;
        this.store = server.store;
        this.data = server.data;
        account();
        search();
        favourites();
        subscription();
        notesAndSchedules();
        publishing();
        monitors();
        membership();
        HandlersPay.register(map, store, data);
        HandlersMe.register(map, store, data);
        HandlersMoudleSearch.register(map, store, data);
        HandlersMore.register(map, store, data);
        HandlersSubscribe.register(map, store, data);
        HandlersApp.register(map, store, data);
        HandlersSearch.register(map, store, data);
        HandlersExpand.register(map, store, data);
        HandlersMeMoney.register(map, store, data);
        HandlersSupply.register(map, store, data);
        HandlersCompany.register(map, store, data);
        HandlersContacts.register(map, store, data);
        HandlersNews.register(map, store, data);
        HandlersSuggest.register(map, store, data);
        HandlersMeRecords.register(map, store, data);
    }

    Set<String> paths() {
        return map.keySet();
    }

    Object handle(Req r) {
        H h = map.get(r.path);
        if (h != null) return h.handle(r);
        String p = r.path;
        // Billing: every paid-content check, pay order and pay-status query, by its path's form.
        if (p.endsWith("checkDetail") || p.equals("yfb/check/detail/history") || p.equals("reachPath/checkReachPath")) {
            return check(r);
        }
        if (p.matches("(?i).*(payorders?|prepayorder)$") || p.equals("recommend/pay/order")) return payOrder(r);
        if (p.matches("(?i).*querypaystatus$")) return payStatus(r);
        return toJava(server.emptyShape(p));
    }

    // ------------------------------------------------------------------ account

    private void account() {
        H sendCode = r -> {
            String phone = r.get("phone");
            if (phone == null) {
                String email = r.get("email");
                if (email == null) throw new ApiError(201, "请输入手机号");
                BackendServer.log("e-mail code for " + email + ": " + store.issueSmsCode(email));
                return m();
            }
            if (!phone.matches("1\\d{10}")) throw new ApiError(201, "手机号格式不正确");
            String code = store.issueSmsCode(phone);
            BackendServer.log("SMS code for " + phone + ": " + code);
            return m();
        };
        map.put("account/getPhoneCode", sendCode);
        map.put("account/getCode", sendCode);
        map.put("account/checkCode", r -> {
            String to = r.get("phone", "email");
            if (to == null || !store.useSmsCode(to, r.get("code"))) throw new ApiError(201, "验证码错误");
            return null;
        });
        map.put("app/phoneLogin", r -> {
            String phone = r.get("phone");
            if (phone == null || !store.useSmsCode(phone, r.get("code"))) throw new ApiError(201, "验证码错误");
            User u = store.userOfPhone(phone);
            return m("openid", u.openid, "phone", phone, "loginType", 0, "isNeedBind", false, "skippedBind", false,
                    "accountCancellationPeriod", false, "pickCity", pickCity(u));
        });
        H unavailable = r -> {
            throw new ApiError(201, "此登录方式不可用，请使用短信验证码登录");
        };
        map.put("app/phoneQuickLogin", unavailable);
        map.put("app/login", unavailable);
        map.put("app/checkEffective", r -> m("whetherReLogin", store.user(r.openid(), false) == null, "newOpenid", null));
        map.put("yfb/getAppUserInfo", r -> userInfo(user(r)));
        map.put("app/getVersionInfo", r -> {
            Map<String, Object> v = shape(r);
            v.putAll(m("latestVersion", 2447, "appVersion", "2.5.14", "isNative", true, "whetherUpdate", false,
                    "forceUpgrade", "0", "isNeedBindWechat", false, "isSkipBindWechat", false, "remarks", "",
                    "address", "", "size", ""));
            return v;
        });
        map.put("app/getPhoneOrWechatBindInfo", r -> m("phone", user(r).phone, "bindType", 0));
        map.put("account/getAccountInfo", r -> {
            Map<String, Object> v = shape(r);
            v.put("isBindPhone", user(r).phone != null);
            v.put("phone", user(r).phone);
            return v;
        });
        map.put("yfb/getBaseInformation", r -> {
            User u = user(r);
            return m("name", u.profile.get("name"), "phone", u.profile.getOrDefault("phone", u.phone),
                    "company", u.profile.get("company"), "needUpdate", !u.profile.containsKey("name"));
        });
        map.put("yfb/saveBaseInformation", r -> {
            User u = user(r);
            for (String k : new String[]{"name", "phone", "company"}) if (r.get(k) != null) u.profile.put(k, r.get(k));
            return 1;
        });
    }

    /** The user info typed as the app's UserInfoBean reads it: pickCity a list of {id, name}, createTime in ms. */
    private Map<String, Object> userInfo(User u) {
        String area = pickCity(u);
        List<Object> cities = new ArrayList<>();
        if (!area.isEmpty()) {
            String[] ids = area.split("[,，]"), names = data.areaNames(area).split(",");
            for (int i = 0; i < ids.length; i++) cities.add(m("id", ids[i], "name", names[i]));
        }
        return m("openId", u.openid, "memberId", u.memberId,
                "nickName", u.profile.getOrDefault("name", u.phone == null ? "用户" : "用户" + u.phone.substring(7)),
                "createTime", LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                "vipLevel", u.paid ? 0 : -1, "dengji", u.paid ? 1 : 0, "enterpriseType", 0, "accountType", 0,
                "isSalesResource", false, "enterpriseSubGroupSwitch", false,
                "subWordNum", u.paid ? 20 : FREE_KEYWORDS, "pcShowType", 0, "attShowType", 0,
                "hasCompanyRecommendVip", u.paid, "ifShowTransferVip", u.paid ? 1 : 0, "pickCity", cities,
                "serviceState", false);
    }

    private static String pickCity(User u) {
        return u.subscription.getOrDefault("freeArea", "");
    }

    // ------------------------------------------------------------------ search and details

    private void search() {
        map.put("yfb_new/appIndexSearchNew", r -> {
            User u = user(r);
            String kw = r.get("keywords");
            remember(u, MAIN_SEARCH, kw);
            List<Item> found = data.search(data.tenders, r, kw);
            List<Object> rows = new ArrayList<>();
            for (Item it : page(found, r)) rows.add(tenderItem(it, u));
            Map<String, Object> v = shape(r);
            v.putAll(m("resultList", rows, "totalNumber", found.size(), "resultCount", String.valueOf(found.size()),
                    "hasNextPage", hasNext(found, r), "params", m("keyWords", kw, "areaId", r.get("areaId"),
                            "type", r.get("type"), "currPage", pageNo(r))));
            return v;
        });
        map.put("yfb_new/indexSearchCount", r -> count(data.search(data.tenders, r, r.get("keywords"))));
        map.put("yfb/getAppZBDetail", r -> {
            User u = user(r);
            Item it = data.find(data.tenders, r.get("contentid", "contentId"));
            if (it == null) throw new ApiError(201, "信息不存在");
            boolean win = "3".equals(it.type);
            Map<String, Object> v = shape(r);
            v.putAll(m("contentid", Long.parseLong(it.id), "rawid", Long.parseLong(it.id), "title", it.title,
                    "area", it.area(), "provinceId", it.provinceId, "uptime", it.day(), "type", it.typeName,
                    "noticeSegmentName", it.typeName, "content", it.content, "zbdw", it.buyer, "zhaoBiaoUnit", it.buyer,
                    "zhongBiaoUnit", it.winner, "zbbh", "ZB" + it.id, "priceNumber", amount(it.amount),
                    "amountUnit", amount(it.amount) + "万元", "isWb", win, "isZhaobiao", !win,
                    "saved", favourite(u, it.id) != null, "keyword", r.get("searchKeyWord")));
            return v;
        });
        map.put("yfb_new/searchConfigPage", r -> {
            User u = user(r);
            Map<String, Object> v = shape(r);
            v.put("historyList", new ArrayList<>(u.history(MAIN_SEARCH)));
            v.put("subscribeList", words(u.subscription.get("keywords")));
            v.put("keywords", words(u.subscription.get("keywords")));
            return v;
        });
        map.put("yfb_new/app/fetchSearchHistory", r -> new ArrayList<>(user(r).history("search:" + r.get("type"))));
        map.put("yfb_new/delSearchHistory", r -> {
            List<String> h = user(r).history("search:" + r.get("type"));
            if ("1".equals(r.get("all")) || "true".equals(r.get("all"))) h.clear();
            else h.remove(r.get("keyword"));
            return null;
        });
        map.put("purchase/search", r -> {
            User u = user(r);
            List<Item> found = data.search(data.purchases, r, r.get("keywords", "keyword"));
            List<Object> rows = new ArrayList<>();
            for (Item it : page(found, r)) {
                Map<String, Object> row = tenderItem(it, u);
                row.putAll(m("purchaseId", it.id, "purchaseIntentionId", it.id, "estimateTime", it.extra,
                        "isPurchase", true, "type", "采购意向"));
                rows.add(row);
            }
            Map<String, Object> v = shape(r);
            v.putAll(m("resultList", rows, "totalCount", found.size(), "resultCount", found.size(),
                    "totalPage", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE, "hasNextPage", hasNext(found, r)));
            return v;
        });
        map.put("purchase/searchCount", r -> count(data.search(data.purchases, r, r.get("keywords", "keyword"))));
        map.put("project/indexsearch", r -> {
            User u = user(r);
            List<Item> found = data.search(data.projects, r, r.get("keywords", "keyword"));
            List<Object> rows = new ArrayList<>();
            for (Item it : page(found, r)) {
                Map<String, Object> row = tenderItem(it, u);
                row.putAll(m("type", "拟建项目", "investmentAmount", amount(it.amount) + "万元", "xmjd", it.extra,
                        "yzlx", it.raw("ownerType"), "xmlx", it.raw("projectType"),
                        "projectTime", it.day(), "approvalTime", it.day()));
                rows.add(row);
            }
            Map<String, Object> v = shape(r);
            v.putAll(m("projectList", rows, "totalCount", found.size(),
                    "totalPage", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE, "hasNextPage", hasNext(found, r)));
            return v;
        });
        map.put("project/indexsearchCount", r -> count(data.search(data.projects, r, r.get("keywords", "keyword"))));
        map.put("company/searchList", r -> {
            remember(user(r), COMPANY_SEARCH, r.get("keyword", "keywords"));
            List<Item> found = data.search(data.companies, r, r.get("keyword", "keywords"));
            List<Object> rows = new ArrayList<>();
            for (Item it : page(found, r)) rows.add(companyItem(it));
            Map<String, Object> v = shape(r);
            v.putAll(m("list", rows, "searchPage", pageNo(r), "searchType", r.get("searchType"),
                    "hasNextPage", hasNext(found, r)));
            return v;
        });
        map.put("article/getNews", r -> {
            Map<String, Object> v = m("industryNews", new ArrayList<>(), "industryPolicy", new ArrayList<>(),
                    "other", new ArrayList<>());
            for (Item it : data.news) {
                @SuppressWarnings("unchecked") List<Object> l = (List<Object>) v.get(it.extra);
                l.add(m("id", Integer.parseInt(it.id), "title", it.title, "description", it.content,
                        "weightDate", it.day(), "type", it.extra));
            }
            return v;
        });
    }

    private Map<String, Object> tenderItem(Item it, User u) {
        return m("id", it.id, "contentid", it.id, "contentId", it.id, "title", it.title, "titleText", it.title,
                "content", it.content, "type", it.typeName, "typeValue", it.type.isEmpty() ? 0 : Integer.parseInt(it.type),
                "zhaoOrZhongFlag", "3".equals(it.type) ? 2 : 1, "area", it.area(), "areaName", it.area(),
                "areaId", it.cityId, "provinceId", it.provinceId, "provinceName", it.provinceName,
                "amount", amount(it.amount), "budgetAmount", amount(it.amount) + "万元", "amountUnit", amount(it.amount) + "万元", "showAmount", true,
                "uptime", it.day(), "upTime", it.day(), "updateTime", it.day(), "publishDate", it.day(),
                "releaseTime", it.day(), "timeText", it.day(), "zhaoBiaoUnit", it.buyer, "zhaoBiaoUnitName", it.buyer,
                "zhongBiaoUnit", it.winner, "zhongBiaoUnitName", it.winner, "ifSub", favourite(u, it.id) != null);
    }

    private Map<String, Object> companyItem(Item it) {
        return m("id", it.id, "contentId", it.id, "companyName", it.title, "name", it.title, "title", it.title,
                "zhaoBiaoUnit", it.title, "industry", it.extra, "regCapital", it.raw("regCapital"),
                "legalPersonName", it.raw("legalPersonName"), "staffNumRange", it.raw("staffNumRange"),
                "area", it.area(), "areaId", it.cityId, "address", it.area(), "updateTime", it.day());
    }

    // ------------------------------------------------------------------ favourites

    private void favourites() {
        map.put("yfb/clickSC", r -> {
            User u = user(r);
            Item tender = data.find(data.tenders, r.get("contentid"));
            Item purchase = tender == null ? data.find(data.purchases, r.get("purchaseId", "contentid")) : null;
            Item it = tender != null ? tender : purchase;
            if (it == null) throw new ApiError(201, "信息不存在");
            String kind = tender != null ? "favourite" : "purchaseFavourite";
            if (saved(u, kind, it.id) == null) {
                u.list(kind).add(0, m("id", String.valueOf(store.nextId()), "contentid", Long.parseLong(it.id),
                        "relationId", it.id, "title", it.title, "area", it.area(), "areaId", Integer.parseInt(it.cityId),
                        "type", it.typeName, "uptime", it.day(), "zhaoBiaoUnit", it.buyer, "delete", false,
                        "hasNews", false, "businessMsg", false, "businessStage", 0, "unreadMsgCount", 0,
                        "showSelectBtn", false, "selected", false));
            }
            return u.list(kind).size();
        });
        map.put("purchase/scList", r -> {
            User u = user(r);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> f : u.list("purchaseFavourite")) {
                Map<String, Object> row = tenderItem(data.find(data.purchases, String.valueOf(f.get("contentid"))), u);
                row.putAll(m("purchaseId", row.get("id"), "isPurchase", true, "fromCollectList", true));
                rows.add(row);
            }
            return m("zblist", page(rows, r), "hasNextPage", hasNext(rows, r));
        });
        map.put("project/projectsc", r -> {
            User u = user(r);
            boolean follow = !"false".equals(r.get("sc")) && !"0".equals(r.get("sc"));
            for (String id : String.valueOf(r.get("contentid")).split(",")) {
                Item it = data.find(data.projects, id.trim());
                if (it == null) throw new ApiError(201, "项目不存在");
                u.list("projectFavourite").remove(saved(u, "projectFavourite", it.id));
                if (follow) u.list("projectFavourite").add(0, m("contentid", it.id));
            }
            return null;
        });
        map.put("project/projectsclist", r -> {
            User u = user(r);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> f : u.list("projectFavourite")) {
                Item it = data.find(data.projects, String.valueOf(f.get("contentid")));
                rows.add(m("contentId", Long.parseLong(it.id), "title", it.title, "areaName", it.area(),
                        "areaId", it.cityId, "upTime", it.day(), "xmjd", it.extra, "xmtz", amount(it.amount),
                        "content", it.content, "possibleNeed", new ArrayList<>(), "splitLastXmgj", new ArrayList<>()));
            }
            return m("projectList", page(rows, r), "hasNextPage", hasNext(rows, r));
        });
        map.put("yfb/clickDisSC", r -> {
            User u = user(r);
            u.list("favourite").remove(favourite(u, r.get("contentid", "purchaseId")));
            u.list("purchaseFavourite").remove(saved(u, "purchaseFavourite", r.get("purchaseId", "contentid")));
            return "success";
        });
        map.put("yfb/clickDisSCBatch", r -> {
            User u = user(r);
            String ids = r.get("contentIds");
            if (ids != null) for (String id : ids.split(",")) u.list("favourite").remove(favourite(u, id.trim()));
            return null;
        });
        map.put("yfb/scList", r -> {
            User u = user(r);
            List<Map<String, Object>> all = u.list("favourite");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> f : page(all, r)) {
                Map<String, Object> row = new LinkedHashMap<>(f);
                List<Map<String, Object>> plans = plansOf(u, String.valueOf(f.get("contentid")));
                row.put("note", plans.isEmpty() ? m("title", f.get("title")) : plans.get(0));
                rows.add(row);
            }
            return m("hasNextPage", hasNext(all, r), "zblist", rows);
        });
    }

    private Map<String, Object> favourite(User u, String contentId) {
        return saved(u, "favourite", contentId);
    }

    /** What the user saved of this kind for this content id, or null. */
    private static Map<String, Object> saved(User u, String kind, String contentId) {
        if (contentId == null) return null;
        for (Map<String, Object> f : u.list(kind)) if (contentId.equals(String.valueOf(f.get("contentid")))) return f;
        return null;
    }

    // ------------------------------------------------------------------ subscription feed and settings

    private void subscription() {
        map.put("yfb_new/getSubSettingInfo", r -> {
            User u = user(r);
            Map<String, Object> v = shape(r);
            String kw = u.subscription.getOrDefault("keywords", "");
            String area = u.subscription.getOrDefault("freeArea", "");
            String areaNames = data.areaNames(area);
            v.putAll(m("openId", u.openid, "keywords", kw, "freeArea", area, "showArea", areaNames,
                    "excludeKw", u.subscription.getOrDefault("excludeKw", ""), "freedyType", 0));
            List<Object> groups = new ArrayList<>();
            int i = 1;
            for (String w : words(kw)) {
                groups.add(m("id", String.valueOf(i++), "kw1", w, "area", area, "areaName", areaNames,
                        "excludeKw", u.subscription.getOrDefault("excludeKw", ""), "openid", u.openid,
                        "memberId", u.memberId, "submissionType", 1, "selected", false, "anySelected", false,
                        "allSelected", false));
            }
            v.put("subscriptions", groups);
            return v;
        });
        map.put("yfb_new/updateSubSettingInfo", r -> {
            User u = user(r);
            String kw = r.get("keywords");
            if (kw != null && !u.paid && words(kw).size() > FREE_KEYWORDS) throw new ApiError(201, "非会员最多订阅" + FREE_KEYWORDS + "个关键词");
            for (String k : new String[]{"keywords", "freeArea", "excludeKw", "subCompanyNames"}) {
                if (r.params.containsKey(k)) u.subscription.put(k, r.params.get(k));
            }
            return m("result", true);
        });
        map.put("yfb_new/getDyInfoList", r -> {
            User u = user(r);
            List<Item> found = feed(r, u);
            List<Object> rows = new ArrayList<>();
            for (Item it : page(found, r)) rows.add(tenderItem(it, u));
            Map<String, Object> v = shape(r);
            v.putAll(m("zbList", rows, "totalNumber", found.size(), "hasNextPage", hasNext(found, r),
                    "hasDy", !u.subscription.getOrDefault("keywords", "").isEmpty()));
            return v;
        });
        map.put("yfb_new/getDyInfoListCount", r -> count(feed(r, user(r))));
    }

    /** The subscription feed: tenders matching the user's keywords and areas (or the ones the request names). */
    private List<Item> feed(Req r, User u) {
        String kw = r.get("keywords");
        if (kw == null) kw = u.subscription.get("keywords");
        if (kw == null || kw.isEmpty()) return new ArrayList<>();
        Req q = new Req(r.method, r.path);
        q.params.putAll(r.params);
        if (q.get("areaId") == null && u.subscription.get("freeArea") != null) q.params.put("areaId", u.subscription.get("freeArea"));
        List<Item> found = data.search(data.tenders, q, kw);
        String exclude = u.subscription.get("excludeKw");
        if (exclude != null && !exclude.isEmpty()) found.removeIf(DataSet.keywordFilter(exclude));
        return found;
    }

    // ------------------------------------------------------------------ schedules, notes, contacts

    private void notesAndSchedules() {
        map.put("zb/plan/szveZbPlan", r -> {
            User u = user(r);
            String contentId = r.get("contentid", "purchaseId");
            if (r.get("beginTime") == null) throw new ApiError(201, "请选择日程时间");
            Map<String, Object> plan = byId(u.list("schedule"), r.get("id"));
            if (plan == null) {
                plan = new LinkedHashMap<>();
                plan.put("id", store.nextId());
                plan.put("memberId", u.memberId);
                u.list("schedule").add(0, plan);
            }
            Item it = contentId == null ? null : data.find(data.tenders, contentId);
            String title = r.get("title") != null ? r.get("title") : it != null ? it.title : "";
            plan.putAll(m("contentId", contentId == null ? null : Long.parseLong(contentId), "purchaseId", r.get("purchaseId"),
                    "title", title, "note", r.get("note"), "course", r.get("course"), "process", r.get("process"),
                    "courseArr", words(r.get("course")), "processArr", words(r.get("process")), "type", r.get("type"),
                    "beginTime", r.get("beginTime"), "timeStr", day(r.get("beginTime")).toString(), "remindType", 0,
                    "createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
            return null;
        });
        map.put("zb/plan/fetchZbPlan", r -> {
            User u = user(r);
            boolean past = "1".equals(r.get("history")) || "true".equals(r.get("history"));
            TreeMap<String, List<Object>> byDay = new TreeMap<>();
            for (Map<String, Object> p : u.list("schedule")) {
                LocalDate d = LocalDate.parse((String) p.get("timeStr"));
                if (d.isBefore(LocalDate.now()) == past) byDay.computeIfAbsent(d.toString(), k -> new ArrayList<>()).add(p);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : (past ? byDay.descendingMap() : byDay).entrySet()) {
                out.add(m("date", e.getKey(), "list", e.getValue()));
            }
            return out;
        });
        map.put("zb/plan/findZbPlan", r -> {
            Map<String, Object> p = byId(user(r).list("schedule"), r.get("id"));
            if (p == null) throw new ApiError(201, "日程不存在");
            return p;
        });
        map.put("zb/plan/delZbPlan", r -> {
            User u = user(r);
            u.list("schedule").remove(byId(u.list("schedule"), r.get("id")));
            return null;
        });
        map.put("zb/note/getYfbZhaobiaoNote", r -> plansOf(user(r), r.get("contentid")));
        map.put("yfb/note/getZbPlanCountByContentId", r -> plansOf(user(r), r.get("contentId", "purchaseId")).size());
        map.put("yfb/note/getLastOneNoteByContentId", r -> {
            List<Map<String, Object>> plans = plansOf(user(r), r.get("contentId", "purchaseId"));
            return plans.isEmpty() ? null : note(plans.get(0), plans.size());
        });
        // A content's notes by the day they were written, newest first; deleting its plan note removes them all.
        map.put("yfb/note/getNoteByContentId", r -> {
            List<Map<String, Object>> plans = plansOf(user(r), r.get("contentId", "purchaseId"));
            Map<String, List<Object>> byDay = new LinkedHashMap<>();
            for (Map<String, Object> p : plans) {
                byDay.computeIfAbsent(String.valueOf(p.get("createTime")).substring(0, 10), k -> new ArrayList<>()).add(note(p, plans.size()));
            }
            List<Object> out = new ArrayList<>();
            byDay.forEach((day, notes) -> out.add(m("date", day, "noteList", notes)));
            return out;
        });
        map.put("yfb/note/deleteAutoZbPlanNote", r -> {
            User u = user(r);
            List<Map<String, Object>> plans = plansOf(u, r.get("contentId", "purchaseId"));
            u.list("schedule").removeAll(plans);
            return plans.size();
        });
        map.put("yfb/note/getNoteListNew", r -> {
            User u = user(r);
            Map<String, List<Map<String, Object>>> byContent = new LinkedHashMap<>();
            for (Map<String, Object> p : u.list("schedule")) {
                if (p.get("contentId") != null) byContent.computeIfAbsent(String.valueOf(p.get("contentId")), k -> new ArrayList<>()).add(p);
            }
            List<Object> notes = new ArrayList<>();
            for (List<Map<String, Object>> plans : byContent.values()) notes.add(note(plans.get(0), plans.size()));
            return m("hasNextPage", hasNext(notes, r), "list", page(notes, r));
        });
        map.put("zb/note/saveYfbZhaobiaoNoteLinkman", r -> {
            User u = user(r);
            if (r.get("name") == null) throw new ApiError(201, "请输入联系人姓名");
            Map<String, Object> man = m("id", store.nextId(), "memberId", u.memberId);
            man.putAll(linkman(r));
            man.put("contentId", Long.parseLong(r.get("contentid")));
            u.list("linkman").add(0, man);
            return null;
        });
        map.put("zb/note/updateYfbZhaobiaoNoteLinkman", r -> {
            Map<String, Object> man = byId(user(r).list("linkman"), r.get("linkmanId"));
            if (man == null) throw new ApiError(201, "联系人不存在");
            man.putAll(linkman(r));
            return null;
        });
        map.put("zb/note/deleteYfbZhaobiaoNoteLinkman", r -> {
            User u = user(r);
            u.list("linkman").remove(byId(u.list("linkman"), r.get("linkmanId")));
            return null;
        });
        map.put("zb/note/getYfbZhaobiaoNoteLinkman", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> man : user(r).list("linkman")) {
                if (String.valueOf(man.get("contentId")).equals(r.get("contentid"))) out.add(man);
            }
            return out;
        });
    }

    private static Map<String, Object> linkman(Req r) {
        Map<String, Object> man = new LinkedHashMap<>();
        for (String k : new String[]{"name", "phone", "position", "company", "address", "remark", "role"}) {
            if (r.params.containsKey(k)) man.put(k, r.params.get(k));
        }
        if (r.get("key") != null) man.put("key", Integer.parseInt(r.get("key")));
        return man;
    }

    private static Map<String, Object> note(Map<String, Object> plan, int count) {
        return m("id", String.valueOf(plan.get("id")), "contentId", String.valueOf(plan.get("contentId")),
                "purchaseId", plan.get("purchaseId"), "title", plan.get("title"), "note", plan.get("note"),
                "createTime", plan.get("createTime"), "scheduleTime", plan.get("timeStr"),
                "beginTime", plan.get("beginTime"), "course", plan.get("courseArr"), "process", plan.get("processArr"),
                "noteNumber", count);
    }

    private List<Map<String, Object>> plansOf(User u, String contentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (contentId == null) return out;
        for (Map<String, Object> p : u.list("schedule")) {
            if (contentId.equals(String.valueOf(p.get("contentId"))) || contentId.equals(p.get("purchaseId"))) out.add(p);
        }
        return out;
    }

    // ------------------------------------------------------------------ published tenders and purchase requests

    private void publishing() {
        map.put("publishZhaobiao/savePublishZhaobiao", r -> {
            User u = user(r);
            String json = r.get("publishZhaobiaoJson");
            if (json == null) throw new ApiError(201, "参数不可为空");
            Map<String, Object> t = toJava(JsonParser.parseString(json));
            if (t == null || t.get("title") == null) throw new ApiError(201, "请填写标题");
            Map<String, Object> existing = byId(u.list("publish"), String.valueOf(t.get("id")));
            if (existing != null) {
                existing.putAll(t);
                existing.put("status", 0);
                return null;
            }
            long now = System.currentTimeMillis();
            t.putAll(m("id", store.nextId(), "memberId", u.memberId, "status", 0, "lookNum", 0, "channel",
                    r.get("channel"), "createTime", now, "createTimeStr", LocalDate.now().toString(),
                    "updateTime", now, "updateTimeStr", LocalDate.now().toString()));
            for (String k : new String[]{"company", "contactName", "contactPhone"}) t.putIfAbsent(k, "");
            u.list("publish").add(0, t);
            return null;
        });
        map.put("publishZhaobiao/getPublishZhaobiao", r -> new ArrayList<>(user(r).list("publish")));
        map.put("publishZhaobiao/getPublishZhaobiaoDetail", r -> {
            Map<String, Object> t = byId(user(r).list("publish"), r.get("publishZhaobiaoId"));
            if (t == null) throw new ApiError(201, "信息不存在");
            return t;
        });
        map.put("publishZhaobiao/del", r -> {
            User u = user(r);
            u.list("publish").remove(byId(u.list("publish"), r.get("publishZhaobiaoId")));
            return "success";
        });
        map.put("publishZhaobiao/updatePublishZhaobiaoStatus", r -> {
            Map<String, Object> t = byId(user(r).list("publish"), r.get("publishZhaobiaoId"));
            if (t == null) throw new ApiError(201, "信息不存在");
            t.put("status", Integer.parseInt(r.get("status")));
            return t;
        });
        map.put("publishZhaobiao/savePublishZhaobiaoEmail", r -> {
            user(r).profile.put("email", r.get("email"));
            return "success";
        });
        map.put("publishZhaobiao/getEmail", r -> user(r).profile.get("email"));
        map.put("yfbsupplier/createPurchaseAsk", r -> {
            User u = user(r);
            if (r.get("product") == null) throw new ApiError(201, "请填写采购产品");
            Map<String, Object> ask = new LinkedHashMap<>();
            // Nothing reviews a request here: it is published as approved (verifyStatus 1).
            ask.putAll(m("id", store.nextId(), "memberId", u.memberId, "openid", u.openid, "contactNum", 0,
                    "matchSupplier", 0, "verifyStatus", 1, "statusPay", false, "historyStatus", "0",
                    "updateTime", LocalDate.now().toString(), "beginTime", LocalDate.now().toString()));
            for (String k : new String[]{"product", "amount", "linker", "phone", "areaName", "endTime",
                    "productDescription", "duty", "source"}) {
                if (r.params.containsKey(k)) ask.put(k, r.params.get(k));
            }
            LocalDate end = pickedDay(r.get("endTime"));
            if (end != null) ask.put("endTime", end.toString());
            if (r.get("purchaseType") != null) ask.put("purchaseType", Integer.parseInt(r.get("purchaseType")));
            u.list("purchaseAsk").add(0, ask);
            return null;
        });
        // My requests: the ongoing ones first, then the history (completed or past their end date, shown as 审核完成).
        map.put("yfbsupplier/getAllMsg", r -> {
            List<Map<String, Object>> ongoing = new ArrayList<>(), history = new ArrayList<>();
            for (Map<String, Object> ask : user(r).list("purchaseAsk")) {
                LocalDate end = DataSet.parseDay(String.valueOf(ask.get("endTime")));
                if (!"1".equals(ask.get("historyStatus")) && (end == null || !end.isBefore(LocalDate.now()))) ongoing.add(ask);
                else {
                    Map<String, Object> row = new LinkedHashMap<>(ask);
                    row.putAll(m("verifyStatus", 2, "areaname", ask.get("areaName")));
                    history.add(row);
                }
            }
            List<Map<String, Object>> asks = new ArrayList<>(), past = new ArrayList<>();
            int from = (pageNo(r) - 1) * pageSize(r), to = Math.min(ongoing.size() + history.size(), from + pageSize(r));
            for (int i = from; i < to; i++) {
                if (i < ongoing.size()) asks.add(ongoing.get(i));
                else past.add(history.get(i - ongoing.size()));
            }
            return m("hasNextPage", to < ongoing.size() + history.size(), "historyPurchaseList", past, "purchaseAskDtoList", asks);
        });
        map.put("yfbsupplier/completeAsk", r -> {
            Map<String, Object> ask = byId(user(r).list("purchaseAsk"), r.get("id", "purchaseAskId"));
            if (ask != null) ask.put("historyStatus", "1");
            return null;
        });
    }

    // ------------------------------------------------------------------ company monitors

    private void monitors() {
        map.put("companyMonitor/v4/check", r -> {
            User u = user(r);
            if (monitor(u, r.get("companyName")) != null) throw new ApiError(201, "已监控该企业");
            if (!u.paid && u.list("monitor").size() >= FREE_MONITORS) throw new ApiError(201, "监控企业数量已达上限");
            return null;
        });
        H save = r -> {
            User u = user(r);
            String name = r.get("companyName");
            if (name == null) throw new ApiError(201, "请输入企业名称");
            if (monitor(u, name) != null) return m("id", monitor(u, name).get("id"));
            if (!u.paid && u.list("monitor").size() >= FREE_MONITORS) throw new ApiError(201, "监控企业数量已达上限");
            Item c = data.company(name);
            Map<String, Object> row = new LinkedHashMap<>();
            row.putAll(m("id", store.nextId(), "companyName", name, "zhaoBiaoUnit", name, "title", name,
                    "isAttention", true, "subscribeScope", r.get("subscribeScope") == null ? 0 : Integer.parseInt(r.get("subscribeScope")),
                    "industry", c == null ? "" : c.extra, "regCapital", c == null ? "" : c.raw("regCapital"),
                    "legalPersonName", c == null ? "" : c.raw("legalPersonName"), "address", c == null ? "" : c.area(),
                    "updateTime", LocalDate.now().toString(), "ifRead", false));
            int bids = 0;
            for (Item t : data.tenders) if (name.equals(t.buyer) || name.equals(t.winner)) bids++;
            row.put("zhongBiaoNumber", bids);
            u.list("monitor").add(0, row);
            return m("id", row.get("id"));
        };
        map.put("companyMonitor/v4/save", save);
        map.put("company/monitor_up/saveYfbCompanyMonitorZhaobiao", save);
        map.put("company/monitor/saveYfbCompanyMonitorZhaobiao", save);
        H del = r -> {
            User u = user(r);
            u.list("monitor").remove(monitor(u, r.get("companyName")));
            return null;
        };
        map.put("companyMonitor/v4/del", del);
        map.put("company/monitor_up/deleteYfbCompanyMonitorZhaobiaoByOpenidAndCompanyName", del);
        map.put("companyMonitor/v4/update", r -> {
            Map<String, Object> row = byId(user(r).list("monitor"), r.get("id"));
            if (row == null) throw new ApiError(201, "未监控该企业");
            row.put("subscribeScope", Integer.parseInt(r.get("subscribeScope")));
            return null;
        });
        map.put("companyMonitor/v4/companyList", r -> {
            List<Map<String, Object>> all = user(r).list("monitor");
            return m("hasNextPage", hasNext(all, r), "companyList", page(all, r));
        });
    }

    private Map<String, Object> monitor(User u, String name) {
        for (Map<String, Object> row : u.list("monitor")) if (row.get("companyName").equals(name)) return row;
        return null;
    }

    // ------------------------------------------------------------------ billing: unpaid unless setPaid

    private void membership() {
        map.put("yfb/getMyMember", r -> {
            User u = user(r);
            Map<String, Object> v = shape(r);
            v.putAll(m("type", u.paid ? 1 : 0, "freeViewCount", "0", "nickName", userInfo(u).get("nickName"),
                    "headUrl", "", "endTime", u.paid ? LocalDate.now().plusYears(1).toString() : ""));
            return v;
        });
        map.put("yfb/member/getMyMember", r -> {
            User u = user(r);
            Map<String, Object> v = shape(r);
            v.putAll(m("ifVip", u.paid ? 1 : 0, "pop", false, "extraVip", false));
            return v;
        });
        map.put("yfb/getVipStatus", r -> {
            User u = user(r);
            Map<String, Object> v = shape(r);
            v.putAll(m("individualMemberIsExpired", !u.paid, "leftRemark", u.paid ? "会员" : "开通会员",
                    "showRenewTip", false, "activityStatus", false, "jumpPosition", 0));
            return v;
        });
    }

    /**
     * Every paid-content check: open (showType 0) only for a paid user, else the non-member upsell (1), with the
     * operator's copy that the upsell shows as its tip and button.
     */
    private Object check(Req r) {
        User u = user(r);
        int showType = u.paid ? 0 : 1;
        return m("showType", showType, "canView", u.paid, "isCeiling", false, "ceilingCount", 0,
                "isNotHasPermission", !u.paid, "freeBrowsing", false, "level", u.paid ? 0 : -1,
                "popupData", m("windowType", showType, "expiredAreaName", "", "expiredDate", "", "vipAreas", ""),
                "pictureCopywriting", "开通会员即可查看全部信息", "operationalCopywriting", "立即开通", "areaName", "");
    }

    /** A pay order is created unpaid; it stays unpaid (nothing here takes money). */
    private Object payOrder(Req r) {
        User u = user(r);
        String no = "YFB" + System.currentTimeMillis() + store.nextId();
        u.list("order").add(0, m("outTradeNo", no, "path", r.path, "paid", false, "params", new LinkedHashMap<>(r.params)));
        BackendServer.log("pay order " + no + " created unpaid for " + u.openid);
        return m("outTradeNo", no, "out_trade_no", no, "orderInfo", "", "appId", "", "partnerId", "", "prepayId", "",
                "packageValue", "", "nonceStr", Long.toHexString(Double.doubleToLongBits(Math.random())),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
    }

    private Object payStatus(Req r) {
        User u = user(r);
        if (!u.paid) throw new ApiError(201, "订单未支付");
        return toJava(server.emptyShape(r.path));
    }

    // ------------------------------------------------------------------ helpers

    /** The user of the request's openid; an unknown openid is told to log in again (40001). */
    private User user(Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }

    static void remember(User u, String kind, String word) {
        if (word == null || word.trim().isEmpty()) return;
        List<String> h = u.history(kind);
        h.remove(word.trim());
        h.add(0, word.trim());
        while (h.size() > 20) h.remove(h.size() - 1);
    }

    static int pageNo(Req r) {
        String p = r.get("currPage", "currentPage", "pageNo", "pageNum", "page");
        int n = p == null ? 1 : (int) Double.parseDouble(p);
        return Math.max(n, 1);
    }

    static int pageSize(Req r) {
        String s = r.get("pageSize");
        return s == null ? PAGE_SIZE : Math.max(1, Integer.parseInt(s));
    }

    static <T> List<T> page(List<T> all, Req r) {
        int from = (pageNo(r) - 1) * pageSize(r);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize(r))));
    }

    static boolean hasNext(List<?> all, Req r) {
        return pageNo(r) * pageSize(r) < all.size();
    }

    private static Map<String, Object> count(List<?> found) {
        return m("numFound", String.valueOf(found.size()));
    }

    /** An amount in 万元 as a number: 1850, not 1850.0. */
    static String amount(double a) {
        return a == Math.rint(a) ? String.valueOf((long) a) : String.valueOf(a);
    }

    /** A day as the app's date pickers write it ("2026-3-7"); null when it is none. */
    static LocalDate pickedDay(String s) {
        try {
            return s == null ? null : LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern("u-M-d"));
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    private static LocalDate day(String time) {
        if (time.matches("\\d{11,}")) {
            return java.time.Instant.ofEpochMilli(Long.parseLong(time)).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        }
        LocalDate d = DataSet.parseDay(time);
        if (d == null) throw new ApiError(201, "时间格式不正确");
        return d;
    }

    static List<String> words(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String w : s.split("[,，;；\\s]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> rows, String id) {
        if (id == null) return null;
        for (Map<String, Object> row : rows) if (id.equals(String.valueOf(row.get("id")))) return row;
        return null;
    }

    /** The empty data of this endpoint's return type, as a map to fill in. */
    private Map<String, Object> shape(Req r) {
        Map<String, Object> v = toJava(server.emptyShape(r.path));
        return v == null ? new LinkedHashMap<>() : v;
    }

    /** An address that looks like an e-mail: something, @, a domain with a dot. */
    static boolean isEmail(String s) {
        return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** The text with each occurrence of the word in the app's highlight red (HTML the app renders). */
    static String red(String text, String word) {
        return text.replace(word, "<font color='#F4513B'>" + word + "</font>");
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** JSON to plain Java values (maps, lists, strings, longs/doubles, booleans). */
    @SuppressWarnings("unchecked")
    static <T> T toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) out.put(en.getKey(), toJava(en.getValue()));
            return (T) out;
        }
        if (e.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (Iterator<JsonElement> it = e.getAsJsonArray().iterator(); it.hasNext(); ) out.add(toJava(it.next()));
            return (T) out;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return (T) Boolean.valueOf(p.getAsBoolean());
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return (T) (d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d);
        }
        return (T) p.getAsString();
    }
}
