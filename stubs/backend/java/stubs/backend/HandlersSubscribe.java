// Stand-in for the app's own backend, Subscribe tab part: the tender and win-bid feeds by the feed type the app
// sends, the purchase-intention, pre-commercial (data/subscribe.json) and proposed-project feeds, the contract
// opportunities (合约商机) of won notices in them. Answers are computed from the user's stored subscription. The
// subscription's settings beside its keywords: a searched word added to it, the proposed-project settings, keyword
// groups and their mode, the expand-customer settings, and the count of the last seven days' notices of a keyword.
package stubs.backend;

import static stubs.backend.Handlers.amount;
import static stubs.backend.Handlers.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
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
        // Purchase intentions and contract opportunities matching the subscription's keywords, in the request's area or
        // else the subscription's.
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
                found.addAll(won(data.search(data.tenders, q, kw)));
                found.sort((a, b) -> b.date.compareTo(a.date));
            }
            int page = r.get("currPage") == null ? 1 : Math.max(1, Integer.parseInt(r.get("currPage")));
            List<Object> rows = new ArrayList<>();
            for (Item it : found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE))) {
                if (!it.winner.isEmpty()) {
                    rows.add(contractRow(data, it, u.paid));
                    continue;
                }
                rows.add(m("id", it.id, "contentid", it.id, "contentId", it.id, "purchaseId", it.id,
                        "purchaseIntentionId", it.id, "relationId", it.id, "informationType", 3, "title", it.title, "titleText", it.title, "content", it.content,
                        "type", "采购意向", "isPurchase", true, "area", it.area(), "areaName", it.area(),
                        "areaId", it.cityId, "provinceId", it.provinceId, "amount", String.valueOf(it.amount),
                        "budgetAmount", amount(it.amount) + "万元", "amountUnit", amount(it.amount) + "万元", "estimateTime", it.extra,
                        "uptime", it.day(), "upTime", it.day(), "publishDate", it.day(), "zhaoBiaoUnit", it.buyer,
                        "zhaoBiaoUnitName", it.buyer, "purchaseIntentionInfo",
                        m("id", it.id, "title", it.title, "zhaoBiaoUnit", it.buyer, "ifContactLabel", false)));
            }
            return m("zbList", rows, "totalNumber", found.size(), "hasNextPage", page * PAGE < found.size(),
                    "hasDy", !kw.isEmpty());
        });
        moreFeeds(map, store, data);
        settings(map, store, data);
        companies(map, store, data);
        winDynamics(map, store, data);
    }

    private static final int PAGE = 10;

    /** The subscribe tab's feeds that list pre-commercial leads and proposed projects. */
    private static void moreFeeds(Map<String, Handlers.H> map, Store store, DataSet data) {
        List<Item> leads = preLeads(data);
        // Pre-commercial leads (前期商机): the request's keywords and area, else the subscription's.
        map.put("pre/project/getDyList", r -> leadPage(matching(store, data, leads, r, "areaId"), r));
        map.put("pre/project/getDyListSumTotal", r -> String.valueOf(matching(store, data, leads, r, "areaId").size()));
        // Recommended leads (商机推荐): the subscription's keywords in every area, unless the request picks one, led on
        // page 1 by purchase forecasts (采购预测): one for each buyer of a matching notice that has bought more than once,
        // and by contract opportunities (合约商机) of the matching won notices.
        map.put("pre/project/businessLeadList", r -> {
            Map<String, Object> page = leadPage(recommended(store, data, leads, r), r);
            if (pageNo(r) == 1) {
                List<Object> rows = new ArrayList<>();
                for (String buyer : forecastBuyers(store, data, r)) rows.add(forecastRow(data, buyer));
                for (Item it : won(recommended(store, data, data.tenders, r))) rows.add(contractRow(data, it, signedIn(store, r).paid));
                rows.addAll((List<?>) page.get("zbList"));
                page.put("zbList", rows);
            }
            return page;
        });
        map.put("pre/project/businessLeadListSumTotal", r -> String.valueOf(recommended(store, data, leads, r).size()
                + forecastBuyers(store, data, r).size() + won(recommended(store, data, data.tenders, r)).size()));
        // A purchase forecast (type 1): the buyer's past notices, the mean interval and amount they give, and who won;
        // a contract opportunity (type 2): the won notice's contract.
        Map<String, Object> detailShape = shape("pre/project/getAppDetails");
        map.put("pre/project/getAppDetails", r -> {
            String id = r.get("documentId");
            if ("2".equals(r.get("type")) && id != null && id.startsWith("C")) {
                Item won = data.find(data.tenders, id.substring(1));
                if (won == null || won.winner.isEmpty()) throw new ApiError(201, "合约商机不存在");
                return contract(data, won, signedIn(store, r).paid);
            }
            if (!"1".equals(r.get("type")) || id == null || !id.startsWith("F")) return detailShape;
            Item first = data.find(data.tenders, id.substring(1));
            if (first == null) throw new ApiError(201, "预测不存在");
            return forecast(data, first.buyer);
        });
        // The unit's contracts won in the industry (every industry when none is given), newest first.
        map.put("contract/getNewWinningContracts", r -> {
            String industry = r.get("industryType3");
            List<Object> rows = new ArrayList<>();
            for (Item it : won(HandlersExpand.notices(data, t -> t.buyer.equals(r.get("zhaoBiaoUnitComplete"))))) {
                Map<String, Object> c = contract(data, it, signedIn(store, r).paid);
                if (industry == null || industry.equals(c.get("industryType3"))) rows.add(c);
            }
            return m("list", Handlers.page(rows, r), "hasNextPage", Handlers.hasNext(rows, r));
        });
        // Proposed projects (拟建) of the subscription, in the request's areas (areaIds) or else the subscription's,
        // at the requested project stage if one is given (全部: every stage).
        map.put("project/mysubproject", r -> {
            List<Item> found = matching(store, data, data.projects, r, "areaIds");
            String stage = r.get("projectStage");
            if (stage != null && !stage.contains("全部")) found.removeIf(it -> !stage.contains(it.extra));
            int page = pageNo(r);
            List<Object> rows = new ArrayList<>();
            for (Item it : pageOf(found, page)) {
                rows.add(m("id", it.id, "contentid", it.id, "contentId", it.id, "title", it.title, "content", it.content,
                        "type", "拟建项目", "xmjd", it.extra, "area", it.area(), "areaName", it.area(), "areaId", it.cityId,
                        "yzlx", it.raw("ownerType"), "xmlx", it.raw("projectType"), "upTime", it.day(),
                        "investmentAmount", amount(it.amount) + "万元", "zhaoBiaoUnit", it.buyer, "uptime", it.day(),
                        "projectTime", it.day(), "approvalTime", it.day(), "showNewIcon", true));
            }
            return m("projectList", rows, "hasNextPage", page * PAGE < found.size(),
                    "totalPage", (found.size() + PAGE - 1) / PAGE, "hasDy", !found.isEmpty());
        });
    }

    /** The subscription's other settings, each read answering what its save stored. */
    @SuppressWarnings("unchecked")
    private static void settings(Map<String, Handlers.H> map, Store store, DataSet data) {
        // A searched word kept in the subscription (its area too, while the subscription has none), within the
        // keywords a user of this level may keep.
        map.put("yfb_new/zjdy", r -> {
            User u = signedIn(store, r);
            String word = r.get("keywords") == null ? "" : r.get("keywords").trim();
            if (word.isEmpty()) throw new ApiError(201, "请输入订阅词");
            List<String> words = Handlers.words(u.subscription.get("keywords"));
            if (!words.contains(word)) {
                keywordLimit(u, words.size() + 1);
                words.add(word);
                u.subscription.put("keywords", String.join(",", words));
            }
            if (u.subscription.getOrDefault("freeArea", "").isEmpty() && r.get("area") != null) u.subscription.put("freeArea", r.get("area"));
            return m("keyCount", words.size(), "hasDy", true);
        });
        // Proposed projects (拟建): areas (the subscription's until set), stages and types (every one until set), the
        // push switch; a member's paid area is the whole country.
        map.put("wechat/member/subscription/getsub", r -> {
            User u = signedIn(store, r);
            String area = u.subscription.getOrDefault("nzxArea", u.subscription.getOrDefault("freeArea", ""));
            return m("openid", u.openid, "areaId", area, "areaName", "2703".equals(area) ? "全国" : data.areaNames(area),
                    "xmjd", u.subscription.getOrDefault("nzxStage", "全部"), "xmlx", u.subscription.getOrDefault("nzxType", "1000"), "receiveLevel", "0,1,2",
                    "isPush", Integer.parseInt(u.subscription.getOrDefault("nzxPush", "0")), "payArea", u.paid ? "2703" : "", "enterpriseArea", "");
        });
        map.put("wechat/member/subscription/modify", r -> {
            User u = signedIn(store, r);
            if (r.get("areaId") == null) throw new ApiError(201, "请选择订阅地区");
            u.subscription.put("nzxArea", r.get("areaId"));
            u.subscription.put("nzxPush", r.get("isPush") == null ? "0" : r.get("isPush"));
            for (String[] k : new String[][]{{"xmjd", "nzxStage"}, {"xmlx", "nzxType"}}) {
                if (r.get(k[0]) == null) throw new ApiError(201, "请选择项目阶段和类型");
                u.subscription.put(k[1], r.get(k[0]));
            }
            return null;
        });
        // Keyword groups by subscription type (first read: one group for each keyword of the subscription), their
        // mode (1 = grouped), shown in the user info as the group switch.
        map.put("enterpriseSubGroup/getSubGroup", r -> groups(store, signedIn(store, r), data, r.get("submissionType")));
        map.put("enterpriseSubGroup/modifySubscribeWord", r -> {
            User u = signedIn(store, r);
            String word = r.get("kw1"), type = r.get("submissionType");
            if (word == null || word.trim().isEmpty()) throw new ApiError(201, "请输入订阅词");
            List<Map<String, Object>> groups = groups(store, u, data, type);
            Map<String, Object> g = null;
            for (Map<String, Object> row : groups) if (row.get("id").equals(r.get("id"))) g = row;
            if (g == null) {
                keywordLimit(u, groups.size() + 1);
                g = new LinkedHashMap<>(m("id", String.valueOf(store.nextId())));
                u.list("subGroup").add(g);
            }
            g.putAll(group(u, data, type, word.trim(), r.get("area")));
            g.put("excludeKw", r.get("excludeKw") == null ? "" : r.get("excludeKw"));
            g.put("remarkName", r.get("remarkName") == null ? "" : r.get("remarkName"));
            return Integer.parseInt((String) g.get("id"));
        });
        map.put("enterpriseSubGroup/deleteSubscribeWord", r -> {
            User u = signedIn(store, r);
            u.list("subGroup").removeIf(g -> g.get("id").equals(r.get("id")));
            return null;
        });
        map.put("enterpriseSubGroup/updateMode", r -> {
            signedIn(store, r).subscription.put("groupMode", r.get("type"));
            return null;
        });
        Handlers.H userInfo = map.get("yfb/getAppUserInfo");
        map.put("yfb/getAppUserInfo", r -> {
            Map<String, Object> v = (Map<String, Object>) userInfo.handle(r);
            v.put("enterpriseSubGroupSwitch", "1".equals(signedIn(store, r).subscription.get("groupMode")));
            return v;
        });
        // The expand-customer (拓客) settings of a company type: the subscription's until they are saved.
        map.put("companyRecommend/getOrSynSubSetting", r -> {
            User u = signedIn(store, r);
            String k = "expand" + r.get("companyType") + ":";
            String kw = u.subscription.getOrDefault(k + "keywords", u.subscription.getOrDefault("keywords", ""));
            String area = u.subscription.getOrDefault(k + "freeArea", u.subscription.getOrDefault("freeArea", ""));
            return m("openId", u.openid, "keywords", kw, "freeArea", area, "showArea", data.areaNames(area), "excludeKw", "",
                    "freedyType", Integer.parseInt(r.get("companyType")), "subscriptions", new ArrayList<>());
        });
        map.put("companyRecommend/updateSubSetting", r -> {
            User u = signedIn(store, r);
            String kw = r.get("keywords");
            if (kw == null) throw new ApiError(201, "请输入订阅词");
            keywordLimit(u, Handlers.words(kw).size());
            u.subscription.put("expand" + r.get("companyType") + ":keywords", kw);
            if (r.get("freeArea") != null) u.subscription.put("expand" + r.get("companyType") + ":freeArea", r.get("freeArea"));
            return m("result", true);
        });
        // Notices of the last seven days with the keywords, without the excluded words, in the area: type 1 tenders,
        // 2 bid results, 3 purchase intentions, else every notice.
        map.put("yfb_new/queryKeyCountEx", r -> {
            signedIn(store, r);
            if (r.get("keyword") == null) return 0;
            Req q = new Req(r.method, r.path);
            if (r.get("area") != null) q.params.put("areaId", r.get("area"));
            q.params.put("startDate", LocalDate.now().minusDays(7).toString());
            String type = r.get("type");
            if ("1".equals(type) || "2".equals(type)) q.params.put("type", "1".equals(type) ? "2" : "3");
            List<Item> found = data.search("3".equals(type) ? data.purchases : data.tenders, q, r.get("keyword"));
            if (r.get("excludeKw") != null) found.removeIf(DataSet.keywordFilter(r.get("excludeKw")));
            return found.size();
        });
    }

    /** A user who is not a member keeps as many keywords as the subscription's rule lets them. */
    private static void keywordLimit(User u, int count) {
        if (!u.paid && count > Handlers.FREE_KEYWORDS) throw new ApiError(201, "非会员最多订阅" + Handlers.FREE_KEYWORDS + "个关键词");
    }

    /** The user's keyword groups of a subscription type; on the first read, one for each of the subscription's keywords. */
    private static List<Map<String, Object>> groups(Store store, User u, DataSet data, String type) {
        if (u.subscription.putIfAbsent("subGroup:" + type, "seeded") == null) {
            for (String w : Handlers.words(u.subscription.get("keywords"))) {
                Map<String, Object> g = new LinkedHashMap<>(m("id", String.valueOf(store.nextId())));
                g.putAll(group(u, data, type, w, u.subscription.get("freeArea")));
                u.list("subGroup").add(g);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : u.list("subGroup")) if (String.valueOf(g.get("submissionType")).equals(type)) out.add(g);
        return out;
    }

    private static Map<String, Object> group(User u, DataSet data, String type, String word, String area) {
        return m("submissionType", Integer.parseInt(type), "kw1", word, "area", area == null ? "" : area,
                "areaName", data.areaNames(area), "excludeKw", "", "remarkName", "", "memberId", u.memberId, "openid", u.openid);
    }

    /** Buyers with more than one notice, of the notices matching the subscription's keywords (in the request's area, if any). */
    private static List<String> forecastBuyers(Store store, DataSet data, Req r) {
        Req q = new Req(r.method, r.path);
        q.params.putAll(r.params);
        if (q.get("areaId") == null) q.params.put("areaId", "2703");
        List<String> out = new ArrayList<>();
        for (Item it : matching(store, data, data.tenders, q, "areaId")) {
            if (!out.contains(it.buyer) && notices(data, it.buyer).size() > 1) out.add(it.buyer);
        }
        return out;
    }

    private static List<Item> notices(DataSet data, String buyer) {
        List<Item> out = new ArrayList<>();
        for (Item it : data.tenders) if (it.buyer.equals(buyer)) out.add(it);
        out.sort((a, b) -> a.date.compareTo(b.date));
        return out;
    }

    static Map<String, Object> forecastRow(DataSet data, String buyer) {
        List<Item> past = notices(data, buyer);
        Item first = past.get(0);
        Map<String, Object> f = forecast(data, buyer);
        return m("id", "F" + first.id, "informationType", 1, "title", f.get("title"), "provinceName", first.provinceName,
                "areaId", first.cityId, "estimateCalculateTime", f.get("estimateCalculateTime"),
                "desc", "预计" + f.get("estimatePurchaseTime") + "采购", "showNewIcon", true);
    }

    /**
     * The forecast of a buyer's next purchase from its past notices: mean interval (months), told in its description,
     * and mean amount. Its records run down the forecast screen's timeline: the forecast's own entry (its month), then
     * the past purchases, newest first.
     */
    private static Map<String, Object> forecast(DataSet data, String buyer) {
        List<Item> past = notices(data, buyer);
        Item first = past.get(0), last = past.get(past.size() - 1);
        long months = Math.max(1, Math.round(java.time.temporal.ChronoUnit.DAYS.between(first.date, last.date) / 30.0 / (past.size() - 1)));
        double mean = 0;
        List<Object> records = new ArrayList<>();
        Map<String, Integer> winners = new LinkedHashMap<>();
        for (Item it : past) {
            mean += it.amount / past.size();
            records.add(0, m("purchaseDate", it.day(), "purchaseAmount", Math.round(it.amount * 10000) + ""));
            if (!it.winner.isEmpty()) winners.merge(it.winner, 1, Integer::sum);
        }
        String next = last.date.plusMonths(months).toString().substring(0, 7);
        records.add(0, m("purchaseDate", next));
        List<Object> zb = new ArrayList<>();
        winners.forEach((name, count) -> zb.add(m("companyName", name, "count", String.valueOf(count))));
        return m("title", buyer + "采购预测", "provinceId", first.provinceId, "provinceName", first.provinceName,
                "estimateCalculateTime", LocalDate.now().toString(),
                "estimatePurchaseTime", next,
                "estimatePurchaseAmount", String.valueOf(Math.round(mean * 10000)), "averageIntervalMonth", months,
                "purchaseRecordsList", records, "zbProjects", zb, "principals", new ArrayList<>(),
                "estimatePurchaseAmounts", new ArrayList<>(), "estimatePurchaseAmountTimes", new ArrayList<>(),
                "zbUnitName", buyer, "keyWord", "", "desc", "平均每" + months + "个月采购一次", "expiredStatus", 0);
    }

    /** The won notices (with a winner) of these rows. */
    private static List<Item> won(List<Item> rows) {
        rows.removeIf(it -> it.winner.isEmpty());
        return rows;
    }

    /**
     * A won notice's contract between its buyer and winner: signed on the notice's day for a year, in the winner's
     * industry, with its text as the attachment, the buyer's contact (the number whole for a member) and how often the
     * buyer changed its supplier.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> contract(DataSet data, Item won, boolean member) {
        LocalDate end = won.date.plusYears(1).minusDays(1);
        String title = won.title.replaceAll("中标(结果)?公告$", "") + "合同";
        List<String> winners = new ArrayList<>();
        for (Item it : notices(data, won.buyer)) if (!it.winner.isEmpty() && !winners.contains(it.winner)) winners.add(it.winner);
        List<Object> people = HandlersContacts.people(won.buyer, false, member);
        Map<String, Object> person = people.isEmpty() ? m() : (Map<String, Object>) people.get(0);
        Item winner = data.company(won.winner);
        return m("title", title, "type", "合约商机", "areaName", won.area(), "provinceName", won.provinceName,
                "updateTime", won.day(), "zhaoBiaoUnit", won.buyer, "zhongBiaoUnit", won.winner, "serviceContent", won.content,
                "contractsDesc", won.buyer + "与" + won.winner + "签订" + title, "contractBeginDate", won.day(),
                "contractExpirationDate", end.toString(), "contractPeriod", won.day() + "至" + end,
                "showTimeFlag", !end.isBefore(LocalDate.now()) && end.isBefore(LocalDate.now().plusDays(90)),
                "contractAmount", amount(won.amount) + "万元", "contactName", person.get("name"), "contactPhone", person.get("phone"),
                "changeSupplierFrequency", "换供应商" + (winners.size() - 1) + "次", "industryType3", winner == null ? "" : winner.extra,
                "attachmentInfoList", List.of(m("attachmentTitle", title + ".pdf", "comfrom", 1,
                        "attachmentUrl", "https://files.example/contract/C" + won.id + ".pdf",
                        "previewAttachmentUrl", "https://preview.example/contract/C" + won.id + "?name=" + title + ".pdf")));
    }

    private static Map<String, Object> contractRow(DataSet data, Item won, boolean member) {
        Map<String, Object> c = contract(data, won, member);
        return m("id", "C" + won.id, "informationType", 2, "title", c.get("title"), "industryType3", c.get("industryType3"),
                "areaId", won.cityId, "areaName", c.get("areaName"), "updateTime", c.get("updateTime"),
                "amount", c.get("contractAmount"), "expirationTime", c.get("contractExpirationDate") + "到期",
                "changeSupplierFrequency", c.get("changeSupplierFrequency"), "contactName", c.get("contactName"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> shape(String path) {
        Object v = Handlers.toJava(JsonParser.parseString(BackendServer.readData("shapes.json")).getAsJsonObject().get(path));
        return v instanceof Map ? (Map<String, Object>) v : new java.util.HashMap<>();
    }

    private static List<Item> recommended(Store store, DataSet data, List<Item> leads, Req r) {
        Req q = new Req(r.method, r.path);
        q.params.putAll(r.params);
        if (q.get("areaId") == null) q.params.put("areaId", "2703"); // the whole country
        return matching(store, data, leads, q, "areaId");
    }

    private static Map<String, Object> leadPage(List<Item> found, Req r) {
        int page = pageNo(r);
        List<Object> rows = new ArrayList<>();
        for (Item it : pageOf(found, page)) {
            rows.add(m("id", it.id, "contentid", it.id, "contentId", it.id, "title", it.title, "content", it.content,
                    "type", it.typeName, "typeValue", Integer.parseInt(it.type), "area", it.area(), "areaId", it.cityId,
                    "uptime", it.day(), "approvalTime", it.day(), "approvalReplyTime", it.day(), "projectTime", it.day(),
                    "status", it.typeName, "unit", it.buyer, "investmentAmount", amount(it.amount) + "万元", "showNewIcon", true));
        }
        return m("zbList", rows, "hasNextPage", page * PAGE < found.size(), "totalNumber", found.size());
    }

    /** Company subscriptions (企业订阅): the companies the user follows, each with its latest tender or win notice. */
    private static void companies(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("company/sub/list", r -> {
            User u = store.user(r.openid(), false);
            if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
            String group = r.get("companyGroup");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> followed : u.list("monitor")) {
                if (group != null && !group.equals(followed.get("companyGroup"))) continue;
                String name = String.valueOf(followed.get("companyName"));
                Item latest = null;
                for (Item t : data.tenders) {
                    if ((name.equals(t.buyer) || name.equals(t.winner)) && (latest == null || t.date.isAfter(latest.date))) latest = t;
                }
                rows.add(m("id", followed.get("id"), "companyName", name, "zhaoBiaoUnit", name,
                        "title", latest == null ? "" : latest.title, "contentId", latest == null ? "" : latest.id,
                        "zhaoOrZhongFlag", latest != null && name.equals(latest.winner) ? 2 : 1,
                        "updateTime", latest == null ? followed.get("updateTime") : latest.day(),
                        "subscribeScope", followed.get("subscribeScope"), "companyGroup", followed.get("companyGroup")));
            }
            int page = r.get("currentPage") == null ? 1 : Math.max(1, Integer.parseInt(r.get("currentPage")));
            int size = r.get("pageSize") == null ? PAGE : Integer.parseInt(r.get("pageSize"));
            List<Object> shown = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
            return m("list", new ArrayList<>(shown), "hasNextPage", page * size < rows.size(), "total", rows.size());
        });
        // Companies to follow: the buyers and winners of notices with the subscription's keywords, not yet followed; a
        // phone button for those with contacts.
        map.put("company/sub/search_recommend", r -> {
            User u = signedIn(store, r);
            Req q = new Req(r.method, r.path);
            q.params.put("openid", r.openid());
            q.params.put("areaId", "2703");
            List<Object> rows = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Item notice : matching(store, data, data.tenders, q, "areaId")) {
                for (String name : new String[]{notice.winner, notice.buyer}) {
                    Item c = data.company(name);
                    if (c == null || seen.contains(name)) continue;
                    seen.add(name);
                    if (u.list("monitor").stream().anyMatch(f -> name.equals(f.get("companyName")))) continue;
                    rows.add(m("id", c.id, "zhaoBiaoUnit", name, "oldZhaoBiaoUnit", name, "companyName", name,
                            "companyNameShort", name.replace("有限公司", ""), "title", notice.title,
                            "zhaoOrZhongFlag", name.equals(notice.winner) ? 2 : 1, "area", c.area(), "ifSub", false,
                            "showPhone", HandlersContacts.hasPeople(name)));
                }
            }
            return m("list", rows, "hasNextPage", false, "total", rows.size());
        });
    }

    /** Win-bid dynamics (中标动态): the win notices of the subscription, and the user's switch for news of them. */
    private static void winDynamics(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("news/getWinningBidList", r -> {
            List<Item> found = matching(store, data, data.tenders, r, "areaId");
            found.removeIf(it -> !"3".equals(it.type)); // win-bid notices only
            int page = r.get("currentPage") == null ? 1 : Math.max(1, Integer.parseInt(r.get("currentPage")));
            List<Object> rows = new ArrayList<>();
            for (Item it : pageOf(found, page)) {
                rows.add(m("id", Integer.parseInt(it.id), "title", it.title, "dateStr", it.day(), "description", it.content,
                        "winngbidCompany1", it.winner, "winngbidCompany2", it.buyer));
            }
            return m("datas", rows, "hasNext", page * PAGE < found.size());
        });
        map.put("news/getNewsDy", r -> {
            User u = signedIn(store, r);
            return m("dyNews", "1".equals(u.subscription.get("dyNews")), "dyWinningBid", "1".equals(u.subscription.get("dyNews")));
        });
        map.put("news/saveOrUpdateNewsDy", r -> {
            User u = signedIn(store, r);
            u.subscription.put("dyNews", "1".equals(u.subscription.get("dyNews")) ? "0" : "1");
            return null;
        });
    }

    private static User signedIn(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }

    /** Rows with the request's keywords (else the subscription's) in the request's area (else the subscription's). */
    static List<Item> matching(Store store, DataSet data, List<Item> rows, Req r, String areaParam) {
        User u = signedIn(store, r);
        String kw = r.get("keywords") != null ? r.get("keywords") : u.subscription.getOrDefault("keywords", "");
        if (kw.isEmpty()) return new ArrayList<>();
        Req q = new Req(r.method, r.path);
        String area = r.get(areaParam);
        q.params.put("areaId", area != null ? area : u.subscription.getOrDefault("freeArea", ""));
        return data.search(rows, q, kw);
    }

    private static int pageNo(Req r) {
        return r.get("currPage") == null ? 1 : Math.max(1, Integer.parseInt(r.get("currPage")));
    }

    private static List<Item> pageOf(List<Item> all, int page) {
        return all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE));
    }

    /** The pre-commercial leads of data/subscribe.json, placed by their city id. */
    private static List<Item> preLeads(DataSet data) {
        List<Item> out = new ArrayList<>();
        JsonObject file = JsonParser.parseString(BackendServer.readData("subscribe.json")).getAsJsonObject();
        for (JsonElement e : file.getAsJsonArray("preLeads")) {
            JsonObject o = e.getAsJsonObject();
            Item it = new Item();
            it.raw = o;
            it.id = o.get("id").getAsString();
            it.type = o.get("typeValue").getAsString();
            it.typeName = o.get("typeName").getAsString();
            it.title = o.get("title").getAsString();
            it.content = o.get("content").getAsString();
            it.buyer = o.get("buyer").getAsString();
            it.winner = "";
            it.extra = "";
            it.amount = o.get("amount").getAsDouble();
            it.date = LocalDate.now().minusDays(o.get("daysAgo").getAsLong());
            it.cityId = o.get("cityId").getAsString();
            it.provinceId = it.cityId.substring(0, 2) + "0000";
            it.cityName = data.areaNames(it.cityId);
            it.provinceName = data.areaNames(it.provinceId);
            out.add(it);
        }
        return out;
    }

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
