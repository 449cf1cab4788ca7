// Stand-in for the app's own backend, company pages (company detail, monitoring, subscriptions, company search):
// a company's header and business information (data/companies.json), its tenders and wins with their totals, its
// dynamics and the feed of the monitored companies, the bids two units share, its competitors, its 业绩分析 and the
// bid-risk assessment of a tendering unit, all computed from the notices of data/tenders.json that name it (a
// notice's "buyer" is its tendering unit, its "winner" the bid winner); whether the user follows it, with the
// subscription scope and group, is the user's "monitor" list that the monitor and subscribe saves keep. Also the
// Search tab's table of what the users sharing this user's subscription words searched.
package stubs.backend;

import static stubs.backend.Handlers.amount;
import static stubs.backend.Handlers.hasNext;
import static stubs.backend.Handlers.m;
import static stubs.backend.Handlers.page;
import static stubs.backend.HandlersExpand.TENDER;
import static stubs.backend.HandlersExpand.WIN;
import static stubs.backend.HandlersExpand.notices;
import static stubs.backend.HandlersExpand.partners;
import static stubs.backend.HandlersExpand.rows;
import static stubs.backend.HandlersExpand.user;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.DataSet.Item;
import stubs.backend.Store.User;

final class HandlersCompany {

    /** The notice kinds a subscription scope (and a dynamics filter) picks: 0 all, 1 tenders, 2 wins, 3 proposed projects. */
    private static final String[] SCOPES = {"全部信息", "招标信息", "中标信息", "拟建信息"};
    /** How far back dynamics reach: level 1 (a company page's module) three months, level 2 (the full list) three years. */
    private static final int RECENT_DAYS = 90, LONG_DAYS = 3 * 365;

    private HandlersCompany() {
    }

    @SuppressWarnings("unchecked")
    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        // The header and business information: a company of the data set in full; a unit that only its notices
        // name (a tendering unit) has its name and place only, and a name the data set does not know has none.
        map.put("company/monitor_up/getCompanyMonitorDetailByCompany", r -> {
            Item c = data.company(r.get("companyName"));
            return m("companyInfo", c == null ? null : info(data, c.title), "shareUrl", null);
        });
        map.put("company/sub/getDetail", r -> {
            Map<String, Object> info = info(data, r.get("companyName"));
            if (info == null) throw new ApiError(201, "未找到该企业");
            Item c = data.company(r.get("companyName"));
            // The data set records no qualifications: none of the four kinds.
            return m("companyInfoTianyan", info, "shareUrl", null, "epLabelVO", c == null ? null
                    : m("creditCode", c.raw("creditCode"), "labelList", new ArrayList<>()),
                    "companyQualification", m("id", c == null ? null : c.id, "designCount", 0, "surveyCount", 0,
                            "supervisionCount", 0, "contractingCount", 0));
        });

        // Whether the user follows the company, with its scope and group (one answer for the three reads).
        Handlers.H attention = r -> attention(user(store, r), data, r.get("companyName"));
        map.put("company/sub/getSubInfo", attention);
        map.put("company/monitor_up/selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName", attention);
        map.put("company/monitor/selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName", attention);
        map.put("company/monitor_up/ifAttention", r -> followed(user(store, r), r.get("companyName")) != null);
        map.put("company/sub/update_scope_group", r -> {
            User u = user(store, r);
            Map<String, Object> row = followed(u, r.get("companyName"));
            if (row == null) {
                for (Map<String, Object> f : u.list("monitor")) if (String.valueOf(f.get("id")).equals(r.get("subId"))) row = f;
            }
            if (row == null) throw new ApiError(201, "未订阅该企业");
            if (r.get("subscribeScope") != null) row.put("subscribeScope", Integer.parseInt(r.get("subscribeScope")));
            if (r.get("companyGroup") != null) row.put("companyGroup", r.get("companyGroup"));
            return "修改成功";
        });

        // A company's dynamics: its notices of the scope (0 all, 1 tenders, 2 wins, 3 proposed projects) over the
        // last three months (level 1) or three years (level 2), in the area and with the word asked for.
        map.put("company/sub/getDynamicList", r -> {
            List<Item> found = dynamics(data, r.get("companyName"), scope(r.get("subscribeScope")),
                    "2".equals(r.get("level")) ? LONG_DAYS : RECENT_DAYS, r, r.get("searchWord"));
            return m("count", found.size(), "hasNextPage", hasNext(found, r), "totalPage", (found.size() + 9) / 10,
                    "list", dynamicRows(page(found, r)));
        });
        // The monitored companies' feed (one company, or all the user monitors): each company's notices of its
        // scope over the last three months, newest first.
        map.put("companyMonitor/v4/getContentListBySubscribeScope", r -> {
            User u = user(store, r);
            String name = r.get("companyName");
            List<Object[]> feed = new ArrayList<>();
            for (Map<String, Object> f : u.list("monitor")) {
                String company = String.valueOf(f.get("companyName"));
                if (name != null && !name.equals(company)) continue;
                int scope = f.get("subscribeScope") == null ? 0 : ((Number) f.get("subscribeScope")).intValue();
                for (Item it : dynamics(data, company, scope, RECENT_DAYS, r, null)) feed.add(new Object[]{it, f});
            }
            feed.sort((a, b) -> ((Item) b[0]).date.compareTo(((Item) a[0]).date));
            List<Object> rows = new ArrayList<>();
            for (Object[] e : page(feed, r)) {
                Item it = (Item) e[0];
                Map<String, Object> f = (Map<String, Object>) e[1];
                rows.add(m("contentid", Long.parseLong(it.id), "id", ((Number) f.get("id")).intValue(), "title", it.title,
                        "area", it.area(), "areaId", it.cityId, "provinceId", it.provinceId, "uptime", it.day(),
                        "companyName", f.get("companyName"), "type", it.typeName.isEmpty() ? "拟建项目" : it.typeName,
                        "zhaoBiaoUnit", it.buyer, "amountUnit", amount(it.amount) + "万元", "showNewIcon", false));
            }
            Map<String, Object> one = name == null ? null : followed(u, name);
            return m("id", one == null ? null : one.get("id"), "companyName", name, "isPush", 0, "count", feed.size(),
                    "hasNextPage", hasNext(feed, r), "totalPage", (feed.size() + 9) / 10, "zbList", rows);
        });

        // A company's tenders (type 1) or won bids (type 2) and their totals, in the area, time and words asked for.
        map.put("company/monitor_up/getZhaobiaoListByCompanyName", r -> {
            List<Item> found = filtered(records(data, r.get("companyName"), !"2".equals(r.get("type"))), r);
            return m("count", found.size(), "hasNextPage", hasNext(found, r), "totalPage", (found.size() + 9) / 10,
                    "zbList", rows(page(found, r), "2".equals(r.get("type")) ? 2 : 1));
        });
        map.put("company/monitor_up/getMapTotalAmount", r -> {
            List<Item> found = filtered(records(data, r.get("companyName"), !"2".equals(r.get("type"))), r);
            return m("allProvinceTotalAmountStr", amount(sum(found)) + "万元", "allProvincecontentTotalCount", String.valueOf(found.size()));
        });
        // A company's win performance: the bids it won, a page of them, with their count and total.
        map.put("company/monitor_up/queryCompanyZbPerformance", r -> {
            String name = r.get("companyName");
            List<Item> found = filtered(notices(data, it -> WIN.equals(it.type) && it.winner.equals(name)), r);
            return m("count", String.valueOf(found.size()), "hasNextPage", hasNext(found, r),
                    "list", rows(page(found, r), 2), "totalAmountUnit", found.isEmpty() ? "" : amount(sum(found)) + "万元",
                    "totalZhongBiaoCount", String.valueOf(found.size()));
        });
        // The bids a tendering unit awarded to a winner, with how many of them came by invitation (邀请).
        map.put("company/monitor_up/getRelationZhongbiaoList", r -> {
            String buyer = r.get("zhaobiaoCompany"), winner = r.get("zhongbiaoCompany");
            List<Item> found = notices(data, it -> WIN.equals(it.type) && it.buyer.equals(buyer) && it.winner.equals(winner));
            return m("invitationCount", found.stream().filter(it -> it.title.contains("邀请")).count(), "hasNextPage", hasNext(found, r), "list", rows(page(found, r), 2));
        });
        // The related units of a company page are the relation screen's (type 1 the winners of its tenders, type 2
        // the tendering units whose bids it won).
        map.put("company/relation/list", map.get("company/monitor_up/relationCompany"));

        // Bidding competitors: the other winners of the tendering units whose bids the company won, with the count
        // of those units' bids each won.
        map.put("company/achievement/getSuccessfulBidders", r -> {
            List<Object> out = new ArrayList<>();
            rivals(data, r.get("companyName")).entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                    .forEach(e -> out.add(m("successBidderName", e.getKey(), "successBidderCount", e.getValue())));
            return out;
        });

        // The 业绩分析 tab, from the company's notices of this year and the two before: type 1 those it published as
        // tendering unit, type 2 the bids it won. Their count, largest and usual amount and provinces, the units on
        // the other side (合作单位) and its rivals; this year's budgets of its tenders and the amounts it awarded;
        // counts and amounts by year (chartData), and by province for one year, its latest by default (mapData).
        map.put("company/achievement/analysis", r -> {
            String name = r.get("companyName");
            List<Item> its = side(data, name, "1".equals(r.get("type")));
            Map<String, Integer> areas = new LinkedHashMap<>();
            for (Item it : its) areas.merge(it.provinceName, 1, Integer::sum);
            List<String> provinces = new ArrayList<>(areas.keySet());
            provinces.sort((a, b) -> areas.get(b) - areas.get(a));
            double max = its.stream().mapToDouble(it -> it.amount).max().orElse(0);
            return m("conpanyName", name, "totalContentCount", String.valueOf(its.size()), "ifShow", !its.isEmpty(),
                    "maxAmount", max > 0 ? amount(max) + "万元" : "", "amountScope", scopeOf(its),
                    "zhongBiaoAreaScope", String.join("、", provinces),
                    "successBiddersCount", String.valueOf(rivals(data, name).size()),
                    "totalZhongBiaoUnitCount", String.valueOf(partners(its, name).size()));
        });
        map.put("company/achievement/zbBudgetData", r -> {
            List<Item> its = side(data, r.get("companyName"), true);
            int year = LocalDate.now().getYear();
            double budget = 0, awarded = 0;
            for (Item it : its) {
                if (it.date.getYear() != year) continue;
                if (TENDER.equals(it.type)) budget += it.amount;
                else awarded += it.amount;
            }
            return m("ifShow", !its.isEmpty(), "totalZhaoBiaoCount", String.valueOf(its.size()), "year", year + "年",
                    "zhaoBiaoBudget", amount(budget) + (budget > 0 ? "万元" : ""),
                    "totalZhongBiaoAmountUnit", amount(awarded) + (awarded > 0 ? "万元" : ""),
                    "surplusZhaoBiaoBudget", amount(Math.max(0, budget - awarded)));
        });
        map.put("company/achievement/chartData", r -> {
            List<Item> its = side(data, r.get("companyName"), "1".equals(r.get("type")));
            List<Object> rows = new ArrayList<>();
            List<String> counts = new ArrayList<>(), amounts = new ArrayList<>();
            for (int year = LocalDate.now().getYear() - 2; year <= LocalDate.now().getYear(); year++) {
                List<Item> of = ofYear(its, String.valueOf(year));
                String count = String.valueOf(of.size()), total = amount(sum(of));
                counts.add(count);
                amounts.add(total);
                rows.add(m("year", String.valueOf(year), "zhongBiaoCount", count, "zhongBiaoAmount", total));
            }
            return m("type", r.get("type") == null ? 0 : Integer.parseInt(r.get("type")), "contentCountList", counts,
                    "amountList", amounts, "achievementChartData", its.isEmpty() ? null : rows);
        });
        map.put("company/achievement/mapData", r -> {
            List<Item> its = side(data, r.get("companyName"), "1".equals(r.get("type")));
            Set<String> years = new LinkedHashSet<>();
            for (Item it : its) years.add(String.valueOf(it.date.getYear()));
            String year = r.get("year") != null ? r.get("year") : years.stream().findFirst().orElse(null);
            Map<String, List<Item>> byProvince = new LinkedHashMap<>();
            for (Item it : ofYear(its, year)) byProvince.computeIfAbsent(it.provinceId, k -> new ArrayList<>()).add(it);
            List<Object> provinces = new ArrayList<>();
            byProvince.values().stream().sorted((a, b) -> Double.compare(sum(b), sum(a))).forEach(l -> provinces.add(
                    m("provinceId", l.get(0).provinceId, "provinceName", l.get(0).provinceName, "contentCount", l.size(),
                            "amount", amount(sum(l)), "amountNumber", amount(sum(l)), "year", year)));
            return m("allYearContentCount", String.valueOf(its.size()), "years", new ArrayList<>(years), "totalAmounts", provinces);
        });

        // The bid-risk assessment of a tendering unit from its notices: invitations (titles that say 邀请), tenders
        // without a subject amount, the winner that won most often (and how often, when more than once), the count
        // of its winners; each figure also on the radar's 0-5 scale. The data set records no tender periods.
        map.put("company/monitor_up/getBidRiskAssessment", r -> {
            String name = r.get("companyName");
            List<Item> mine = notices(data, it -> it.buyer.equals(name));
            long invites = mine.stream().filter(it -> it.title.contains("邀请")).count();
            long vague = mine.stream().filter(it -> TENDER.equals(it.type) && it.amount <= 0).count();
            Map<String, List<Item>> winners = partners(notices(data, it -> WIN.equals(it.type) && it.buyer.equals(name)), name);
            String top = null;
            for (Map.Entry<String, List<Item>> e : winners.entrySet()) {
                if (top == null || e.getValue().size() > winners.get(top).size()) top = e.getKey();
            }
            long repeated = top == null || winners.get(top).size() < 2 ? 0 : winners.get(top).size();
            LocalDate month = LocalDate.now().withDayOfMonth(1);
            return m("inviteCount", invites, "inviteRadarNum", radar(invites), "zhaoBiaoPeriodCount", 0, "periodRadarNum", "0",
                    "vagueZhaoBiaoCount", vague, "filterContentRadarNum", radar(vague),
                    "successBidderCount", repeated, "successBidderZhongBiaoUnit", top, "successBidderRadarNum", radar(repeated),
                    "maxZhongBiaoUnit", top, "maxZhongBiaoUnitCount", top == null ? 0 : winners.get(top).size(),
                    "totalZhongBiaoUnitCount", winners.size(), "zhongBiaoRadarNum", radar(winners.size()),
                    "zhaoBiaoCount", mine.stream().filter(it -> !it.date.isBefore(month)).count());
        });

        // The Search tab's 看看同行都在搜什么: the words that the other users sharing a subscription word (their 主营业务)
        // with this one searched on the search page, those most of them searched first, at most four. One row holds
        // the words (one this user has neither subscribed nor searched is a recommendation, type 1), the next how many
        // of those users searched each. None for a user without subscription words.
        map.put("company/analyse/industryStats", r -> {
            User u = user(store, r);
            List<String> mine = Handlers.words(u.subscription.get("keywords"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            List<User> peers = store.users();
            peers.sort((a, b) -> a.memberId - b.memberId);
            for (User o : peers) {
                if (o == u || Collections.disjoint(mine, Handlers.words(o.subscription.get("keywords")))) continue;
                for (String w : o.history.getOrDefault(Handlers.MAIN_SEARCH, List.of())) counts.merge(w, 1, Integer::sum);
            }
            List<String> top = new ArrayList<>(counts.keySet());
            top.sort((a, b) -> counts.get(b) - counts.get(a));
            List<Object> words = new ArrayList<>(List.of(m("keyword", "同行热搜", "type", 0)));
            List<Object> numbers = new ArrayList<>(List.of(m("keyword", "搜索人数", "type", 0)));
            for (String w : top.subList(0, Math.min(4, top.size()))) {
                words.add(m("keyword", w, "type", mine.contains(w) || u.history(Handlers.MAIN_SEARCH).contains(w) ? 0 : 1));
                numbers.add(m("keyword", String.valueOf(counts.get(w)), "type", 0));
            }
            return m("h5Url", null, "beginTime", LocalDate.now().toString(),
                    "industryList", top.isEmpty() ? new ArrayList<>() : List.of(words, numbers));
        });

        // Company search by name (and its suggestions): the data set's companies and the units its notices name,
        // whose name holds the word.
        map.put("company/monitor/getSearchCompanyByCompanyNew", r -> {
            User u = user(store, r);
            List<String> found = units(data, r.get("companyName"));
            List<Object> rows = new ArrayList<>();
            for (String name : page(found, r)) rows.add(companyRow(u, data, name, r.get("companyName")));
            long followed = found.stream().filter(n -> followed(u, n) != null).count();
            return m("count", found.size(), "updateCompanyNumber", 0, "attentionCompanyNumber", followed,
                    "hasNextPage", hasNext(found, r), "zhaobiaoCompanyNameList", rows,
                    "currentTime", LocalDate.now().toString());
        });
        map.put("company/monitor_up/associateEnterpriseList", r -> {
            List<String> found = units(data, r.get("companyName"));
            return found.subList(0, Math.min(found.size(), r.get("pageSize") == null ? 10 : Integer.parseInt(r.get("pageSize"))));
        });
        map.put("company/sub/search_companies", r -> {
            User u = user(store, r);
            Handlers.remember(u, SUB_SEARCH, r.get("companyName"));
            List<String> found = units(data, r.get("companyName"));
            List<Object> rows = new ArrayList<>();
            for (String name : page(found, r)) rows.add(companyRow(u, data, name, null));
            return m("list", rows, "hasNextPage", hasNext(found, r));
        });
        // The company subscription's search history; deleting without a word deletes it all.
        map.put("company/sub/searchHistory", r -> new ArrayList<>(user(store, r).history(SUB_SEARCH)));
        map.put("company/sub/searchHistory/del", r -> {
            List<String> h = user(store, r).history(SUB_SEARCH);
            if (r.get("keyword") == null || r.get("keyword").isEmpty()) h.clear();
            else h.remove(r.get("keyword"));
            return "删除成功";
        });
    }

    private static final String SUB_SEARCH = "search:companySub";

    /** The company's business information as the app's CompanyInfoTianyan reads it, or null for a name no record holds. */
    static Map<String, Object> info(DataSet data, String name) {
        Item c = data.company(name);
        if (c == null) {
            Item any = notices(data, it -> it.buyer.equals(name) || it.winner.equals(name)).stream().findFirst().orElse(null);
            return any == null ? null : m("name", name, "companyNameShort", shortName(name), "regLocation", any.area());
        }
        return m("id", c.id, "name", c.title, "companyNameShort", shortName(c.title), "industry", c.extra,
                "regCapital", c.raw("regCapital"), "legalPersonName", c.raw("legalPersonName"),
                "staffNumRange", c.raw("staffNumRange"), "regStatus", c.raw("regStatus"), "regLocation", c.raw("address"),
                "businessScope", c.raw("businessScope"), "creditCode", c.raw("creditCode"), "taxNumber", c.raw("creditCode"));
    }

    private static String shortName(String name) {
        String s = name.replace("有限公司", "");
        return s.length() > 4 ? s.substring(0, 4) : s;
    }

    /** The user's follow of the company (a row of the "monitor" list), or null. */
    static Map<String, Object> followed(User u, String name) {
        for (Map<String, Object> row : u.list("monitor")) if (row.get("companyName").equals(name)) return row;
        return null;
    }

    /** The follow state of a company as the app's CompanyInfoAttention reads it, with the company's notice counts. */
    private static Map<String, Object> attention(User u, DataSet data, String name) {
        Map<String, Object> row = name == null ? null : followed(u, name);
        int tenders = records(data, name, true).size(), wins = records(data, name, false).size();
        int scope = row == null || row.get("subscribeScope") == null ? 0 : ((Number) row.get("subscribeScope")).intValue();
        Map<String, Object> info = info(data, name);
        return m("isAttention", row != null, "id", row == null ? 0 : row.get("id"), "isPush", 0,
                "address", info == null ? "" : info.get("regLocation"), "zhaoBiao", tenders > 0, "jiaFang", tenders > 0,
                "zhongBiao", wins > 0, "yiFang", wins > 0, "companyContact", false,
                "zhaobiaoRelationCount", tenders, "zhongbiaoRelationCount", wins,
                "companyGroup", row == null ? null : row.get("companyGroup"), "subscribeScope", scope,
                "subscribeScopeName", SCOPES[Math.min(scope, SCOPES.length - 1)]);
    }

    /** A company's tender notices (it is their tendering unit) or its bid results (it awarded or won them). */
    private static List<Item> records(DataSet data, String name, boolean tenders) {
        return notices(data, it -> tenders ? TENDER.equals(it.type) && it.buyer.equals(name)
                : WIN.equals(it.type) && (it.buyer.equals(name) || it.winner.equals(name)));
    }

    /** The notices in the request's area, time (dateType/timeType or start and end dates) and words. */
    private static List<Item> filtered(List<Item> its, Req r) {
        Predicate<Item> p = DataSet.areaFilter(r.get("areaId", "provinceId"))
                .and(DataSet.timeFilter(r.get("dateType", "timeType"), r.get("startDate"), r.get("endDate")))
                .and(DataSet.keywordFilter(r.get("keywords", "searchWords")));
        List<Item> out = new ArrayList<>();
        for (Item it : its) if (p.test(it)) out.add(it);
        return out;
    }

    private static int scope(String s) {
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    /** A company's notices of the scope within the last days, in the request's area, with the word, newest first. */
    private static List<Item> dynamics(DataSet data, String name, int scope, int days, Req r, String word) {
        LocalDate from = LocalDate.now().minusDays(days);
        List<Item> out = new ArrayList<>();
        if (scope == 0 || scope == 1) out.addAll(records(data, name, true));
        if (scope == 0 || scope == 2) out.addAll(records(data, name, false));
        if (scope == 0 || scope == 3) for (Item p : data.projects) if (p.buyer.equals(name)) out.add(p);
        Predicate<Item> keep = DataSet.areaFilter(r.get("areaId")).and(DataSet.keywordFilter(word));
        out.removeIf(it -> it.date.isBefore(from) || !keep.test(it));
        out.sort((a, b) -> b.date.compareTo(a.date));
        return out;
    }

    /** Dynamics rows: notices as the result lists read them, proposed projects as 拟建项目, each with its kind (msgType). */
    private static List<Object> dynamicRows(List<Item> its) {
        List<Object> out = new ArrayList<>();
        for (Item it : its) {
            @SuppressWarnings("unchecked")
            Map<String, Object> row = (Map<String, Object>) rows(List.of(it), WIN.equals(it.type) ? 2 : 1).get(0);
            if (it.type.isEmpty()) row.putAll(m("type", "拟建项目", "typeValue", 0, "msgType", 3));
            else row.put("msgType", WIN.equals(it.type) ? 2 : 1);
            out.add(row);
        }
        return out;
    }

    /** The names of the data set's companies, then the other units its notices name, that hold the word. */
    static List<String> units(DataSet data, String word) {
        Set<String> out = new LinkedHashSet<>();
        for (Item c : data.companies) out.add(c.title);
        for (Item it : data.tenders) {
            out.add(it.buyer);
            if (!it.winner.isEmpty()) out.add(it.winner);
        }
        out.removeIf(n -> word == null || !n.contains(word));
        return new ArrayList<>(out);
    }

    /** A company of a search, as the company lists read it: its latest notice, whether the user follows it. */
    private static Map<String, Object> companyRow(User u, DataSet data, String name, String highlight) {
        Item c = data.company(name);
        Item latest = notices(data, it -> it.buyer.equals(name) || it.winner.equals(name)).stream().findFirst().orElse(null);
        return m("id", c == null ? name : c.id, "companyName", name, "zhaoBiaoUnit", name, "oldZhaoBiaoUnit", name,
                "zhaoBiaoUnitHighlight", highlight == null ? name : Handlers.red(name, highlight),
                "companyNameShort", shortName(name), "title", latest == null ? "" : latest.title,
                "zhaoOrZhongFlag", latest != null && name.equals(latest.winner) ? 2 : 1,
                "industry", c == null ? "" : c.extra, "area", c == null ? latest.area() : c.area(),
                "regCapital", c == null ? "" : c.raw("regCapital"), "legalPersonName", c == null ? "" : c.raw("legalPersonName"),
                "ifSub", followed(u, name) != null, "showPhone", false);
    }

    private static double sum(List<Item> its) {
        double s = 0;
        for (Item it : its) s += it.amount;
        return s;
    }

    /** A company's notices of this year and the two before, newest first: all it published as tendering unit, or the bids it won. */
    private static List<Item> side(DataSet data, String name, boolean buyer) {
        int from = LocalDate.now().getYear() - 2;
        return notices(data, it -> it.date.getYear() >= from && (buyer ? it.buyer.equals(name) : WIN.equals(it.type) && it.winner.equals(name)));
    }

    private static List<Item> ofYear(List<Item> its, String year) {
        List<Item> out = new ArrayList<>();
        for (Item it : its) if (String.valueOf(it.date.getYear()).equals(year)) out.add(it);
        return out;
    }

    /** The amount range (万元) that most of the notices fall in, or "" when none has an amount. */
    private static String scopeOf(List<Item> its) {
        int[] counts = new int[SCOPE_BOUNDS.length];
        for (Item it : its) {
            if (it.amount <= 0) continue;
            int i = SCOPE_BOUNDS.length - 1;
            while (it.amount < SCOPE_BOUNDS[i]) i--;
            counts[i]++;
        }
        int best = 0;
        for (int i = 1; i < counts.length; i++) if (counts[i] > counts[best]) best = i;
        if (counts[best] == 0) return "";
        if (best == 0) return SCOPE_BOUNDS[1] + "万以下";
        return best == SCOPE_BOUNDS.length - 1 ? SCOPE_BOUNDS[best] + "万以上" : SCOPE_BOUNDS[best] + "万-" + SCOPE_BOUNDS[best + 1] + "万";
    }

    private static final int[] SCOPE_BOUNDS = {0, 100, 500, 1000, 5000};

    /** The company's bidding competitors (getSuccessfulBidders) by name, with their wins. */
    private static Map<String, Integer> rivals(DataSet data, String name) {
        Set<String> buyers = new LinkedHashSet<>();
        for (Item it : notices(data, it -> WIN.equals(it.type) && it.winner.equals(name))) buyers.add(it.buyer);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String b : buyers) {
            for (Map.Entry<String, List<Item>> e : partners(notices(data, it -> WIN.equals(it.type) && it.buyer.equals(b)), b).entrySet()) {
                if (!e.getKey().equals(name)) counts.merge(e.getKey(), e.getValue().size(), Integer::sum);
            }
        }
        return counts;
    }

    /** A count on the radar's 0-5 scale. */
    private static String radar(long n) {
        return String.valueOf(Math.min(5, n));
    }
}
