// Stand-in for the app's own backend: a company's history (its tenders, its bid results, the units it worked with),
// the reach path to a tendering party (the suppliers that won its tenders), the recommended customer companies (the
// tendering or winning units of the notices that match the user's subscribed keywords) with their header, cooperating
// units, dynamics, purchase forecast (as the subscription feed gives it) and the bids behind a forecast competitor. All
// else computed from the notices of the data set (data/tenders.json): a notice's "buyer" is its tendering unit, its
// "winner" the bid winner.
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubs.backend.BackendServer.Req;
import stubs.backend.DataSet.Item;

import static stubs.backend.Handlers.amount;
import static stubs.backend.Handlers.hasNext;
import static stubs.backend.Handlers.m;
import static stubs.backend.Handlers.page;

final class HandlersExpand {

    /** Notice types of the data set: a tender notice, a bid-result notice. */
    static final String TENDER = "2", WIN = "3";
    /** The whole country, as the app's area filters send it. */
    private static final String ALL_AREAS = "2703";

    /** The user's search-history kind of a company's history searches, by history type. */
    private static final String HISTORY = "companyContent:";

    private HandlersExpand() {
    }

    @SuppressWarnings("unchecked")
    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        registerCooperation(map, store, data);
        // The detail's history counts of its tendering unit: its tenders, its bid results, the units that won them.
        Handlers.H detail = map.get("yfb/getAppZBDetail");
        map.put("yfb/getAppZBDetail", r -> {
            Map<String, Object> v = (Map<String, Object>) detail.handle(r);
            String unit = (String) v.get("zhaoBiaoUnit");
            v.put("companyHistoryInviteNum", notices(data, it -> it.buyer.equals(unit) && TENDER.equals(it.type)).size());
            v.put("companyHistoryWinNum", notices(data, it -> it.buyer.equals(unit) && WIN.equals(it.type)).size());
            v.put("companyCooperateNum", partners(notices(data, it -> it.buyer.equals(unit) && WIN.equals(it.type)), unit).size());
            return v;
        });

        // History list: historyType 1 = the company's tenders, 2 = the bid results it awarded or won.
        map.put("detail/companyContent/queryHistoryList", r -> {
            String company = r.get("companyName"), words = r.get("keywords"), area = r.get("areaId");
            boolean tenders = "1".equals(r.get("historyType"));
            List<Item> found = notices(data, it -> (tenders ? TENDER.equals(it.type) && it.buyer.equals(company)
                    : WIN.equals(it.type) && (it.buyer.equals(company) || it.winner.equals(company)))
                    && inArea(it, area) && (words == null || words.isEmpty() || it.title.contains(words)));
            Store.User u = store.user(r.openid(), false);
            if (u != null && words != null && !words.trim().isEmpty()) {
                List<String> h = u.history(HISTORY + r.get("historyType"));
                h.remove(words.trim());
                h.add(0, words.trim());
            }
            return rows(page(found, r), tenders ? 1 : 2);
        });

        // The words the user searched a company's history for, by kind (type 1 tenders, 2 bid results).
        map.put("detail/companyContent/searchHistory", r -> new ArrayList<>(user(store, r).history(HISTORY + r.get("type"))));
        map.put("detail/companyContent/removeSearchHistory", r -> {
            List<String> h = user(store, r).history(HISTORY + r.get("type"));
            if ("1".equals(r.get("all"))) h.clear();
            else h.remove(r.get("keyword"));
            return new ArrayList<>(h);
        });

        // The units a company worked with: the other side of each bid result it is part of.
        map.put("detail/companyContent/queryHistoryCooperateList", r -> {
            String company = r.get("companyName");
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Item>> e : partners(notices(data, it -> WIN.equals(it.type)
                    && (it.buyer.equals(company) || it.winner.equals(company))), company).entrySet()) {
                String other = e.getKey();
                List<Item> joint = e.getValue();
                out.add(m("companyName", company, "cooperateCompanyName", other, "shortName", other.substring(0, 2),
                        "cooperateType", joint.get(0).winner.equals(other) ? "中标单位" : "招标单位",
                        "cooperateNum", joint.size(), "lastCooperateTime", joint.get(0).day()));
            }
            return out;
        });

        // The bid results two units share.
        map.put("detail/companyContent/queryHistoryCooperateDetail", r -> {
            String a = r.get("companyName"), b = r.get("cooperateCompanyName");
            return rows(page(notices(data, it -> WIN.equals(it.type) && (it.buyer.equals(a) && it.winner.equals(b)
                    || it.buyer.equals(b) && it.winner.equals(a))), r), 2);
        });

        // Reach path: touchType 1 = the suppliers that won the tendering unit's bids; 2 = its agencies (the data set
        // names none).
        map.put("reachPath/companyList", r -> {
            String unit = r.get("zhaoBiaoUnit");
            List<Object> out = new ArrayList<>();
            if ("1".equals(r.get("touchType"))) {
                for (Map.Entry<String, List<Item>> e : partners(notices(data, it -> WIN.equals(it.type)
                        && it.buyer.equals(unit)), unit).entrySet()) {
                    double sum = 0;
                    List<Object> history = new ArrayList<>();
                    for (Item it : e.getValue()) {
                        sum += it.amount;
                        history.add(m("unitName", it.title, "amount", amount(it.amount), "lastCooperationTime", it.day()));
                    }
                    out.add(m("unitName", e.getKey(), "times", String.valueOf(e.getValue().size()), "amount", amount(sum) + "万元",
                            "lastCooperationTime", e.getValue().get(0).day(), "historyList", history, "concatList", new ArrayList<>()));
                }
            }
            int pageNo = Math.max(1, Integer.parseInt(r.get("page") == null ? "1" : r.get("page")));
            List<Object> shown = out.subList(Math.min(out.size(), (pageNo - 1) * 10), Math.min(out.size(), pageNo * 10));
            return m("companyList", new ArrayList<>(shown), "page", pageNo, "isLoadMore", pageNo * 10 < out.size());
        });

        // Recommended customers: companyType 1 = the tendering units, 2 = the winners of the notices that match the
        // user's subscribed keywords in the area; the company asked for (companyName) first.
        map.put("companyRecommend/getCompanyList", r -> {
            Store.User u = user(store, r);
            List<String> words = new ArrayList<>();
            for (String w : u.subscription.getOrDefault("keywords", "").split("[,，;；\\s]+")) if (!w.isEmpty()) words.add(w);
            boolean winners = "2".equals(r.get("companyType"));
            String area = r.get("areaId"), top = r.get("companyName");
            Map<String, List<Item>> byCompany = new LinkedHashMap<>();
            Map<String, List<String>> matched = new LinkedHashMap<>();
            for (Item it : notices(data, it -> inArea(it, area) && (winners ? WIN.equals(it.type) : true))) {
                String company = winners ? it.winner : it.buyer;
                if (company.isEmpty()) continue;
                for (String w : words) {
                    if (!(it.title + it.content).contains(w)) continue;
                    byCompany.computeIfAbsent(company, k -> new ArrayList<>()).add(it);
                    List<String> ws = matched.computeIfAbsent(company, k -> new ArrayList<>());
                    if (!ws.contains(w)) ws.add(w);
                    break;
                }
            }
            List<String> names = new ArrayList<>(byCompany.keySet());
            if (top != null && names.remove(top)) names.add(0, top);
            List<Object> list = new ArrayList<>();
            for (String name : names) {
                List<Item> its = byCompany.get(name);
                Item latest = its.get(0);
                list.add(m("companyName", name, "companyShortName", name.substring(0, 2), "contentId", latest.id,
                        "type", latest.typeName, "title", latest.title, "mateArea", latest.provinceName,
                        "mateKeywords", String.join("、", matched.get(name)), "contentCount", its.size(),
                        "cooperateCompanyCount", partners(its, name).size(), "showNewIcon", false));
            }
            List<Object> shown = page(list, r);
            return m("list", shown, "count", list.size(), "hasNextPage", hasNext(list, r));
        });

        // A recommended customer's business figures: its tenders (companyType 1) or won bids (2); relationMe 1 keeps
        // those matching the user's business keywords (or the words searched).
        map.put("companyRecommend/getBusinessStatistics", r -> {
            String company = r.get("companyName");
            List<Item> all = business(data, company, r.get("companyType")), mine = matching(all, keywords(store, r));
            List<Item> its = "1".equals(r.get("relationMe")) ? mine : all;
            double sum = 0, max = 0, min = Double.MAX_VALUE;
            for (Item it : its) {
                sum += it.amount;
                max = Math.max(max, it.amount);
                min = Math.min(min, it.amount);
            }
            long months = its.size() < 2 ? 0 : java.time.temporal.ChronoUnit.MONTHS.between(its.get(its.size() - 1).date,
                    its.get(0).date) / (its.size() - 1);
            List<Item> wins = notices(data, it -> WIN.equals(it.type) && (it.buyer.equals(company) || it.winner.equals(company)));
            Map<String, Object> v = m("totalContentCount", its.size(), "totalContentAmount", its.isEmpty() ? "" : amount(sum) + "万元",
                    "maxAmount", its.isEmpty() ? "" : amount(max) + "万元",
                    "amountRange", its.isEmpty() ? "" : amount(min) + "-" + amount(max) + "万元", "averageInterval", String.valueOf(months),
                    "cooperateAgentCount", 0, "hasRelation", !mine.isEmpty());
            v.put("cooperateWinCount", partners(notices(data, it -> WIN.equals(it.type) && it.buyer.equals(company)), company).size());
            v.put("cooperateInviteCount", partners(notices(data, it -> WIN.equals(it.type) && it.winner.equals(company)), company).size());
            v.put("mateKeywords", keywords(store, r));
            return v;
        });

        // The notices behind those figures, a page of them.
        map.put("companyRecommend/getHistoryList", r -> {
            List<Item> its = business(data, r.get("companyName"), r.get("companyType"));
            if ("1".equals(r.get("relationMe"))) its = matching(its, keywords(store, r));
            List<Item> area = new ArrayList<>();
            for (Item it : its) if (inArea(it, r.get("areaId"))) area.add(it);
            return m("list", rows(page(area, r), "2".equals(r.get("companyType")) ? 2 : 1), "count", area.size(),
                    "hasNextPage", hasNext(area, r));
        });

        // A recommended customer's header: its business information as the company pages give it (a unit that only
        // notices name, its name and place), the short name of the customer list; the data set records no labels
        // and no qualifications.
        map.put("companyRecommend/getCompanyMonitorDetailByCompany", r -> {
            String name = r.get("companyName");
            Map<String, Object> info = HandlersCompany.info(data, name);
            Item c = data.company(name);
            return m("companyInfoTianyan", info, "companyNameShort", name == null ? "" : name.substring(0, Math.min(2, name.length())),
                    "creditCode", info == null || info.get("creditCode") == null ? "" : info.get("creditCode"),
                    "labelList", new ArrayList<>(), "contractLabel", false, "predictionLabel", false, "shareCode", "",
                    "yfbCompanyMonitorSearchLog", 0, "companyQualification", m("id", c == null ? null : c.id,
                            "designCount", 0, "surveyCount", 0, "supervisionCount", 0, "contractingCount", 0));
        });

        // A customer's purchase forecast (it is their buyer), as the subscription feed gives it, where it has more than one
        // notice; relationMe 1 keeps it when one of them matches the user's business keywords (or the words searched).
        map.put("companyRecommend/getPurchaseForecast", r -> {
            String company = r.get("companyName");
            List<Item> its = notices(data, it -> it.buyer.equals(company));
            List<Object> list = new ArrayList<>();
            if (its.size() > 1 && (!"1".equals(r.get("relationMe")) || !matching(its, keywords(store, r)).isEmpty())) {
                list.add(HandlersSubscribe.forecastRow(data, company));
            }
            return m("list", page(list, r), "count", list.size(), "hasNextPage", hasNext(list, r));
        });

        // Whether the company has notices of the other role asked for (type 1 tenders it published, 2 bids it won,
        // 3 notices it acted in as agency, which the data set does not name).
        map.put("companyRecommend/existBusinessType", r -> !business(data, r.get("companyName"), r.get("type")).isEmpty());

        // Competitor forecast of a tender: the units that won its tendering unit's bids, the most frequent first.
        map.put("yfb/getAppZBDetail/companyCompetition", r -> {
            Item tender = data.find(data.tenders, r.get("contentid", "contentId"));
            if (tender == null) throw new BackendServer.ApiError(201, "信息不存在");
            List<Object> list = competitors(data, store, r, tender.buyer, tender);
            if (list.isEmpty()) return null;
            Map<String, Object> v = new LinkedHashMap<>((Map<String, Object>) list.get(0));
            v.put("totalCount", String.valueOf(list.size()));
            v.put("hasVip", user(store, r).paid);
            return v;
        });
        map.put("companyRecommend/competitionPrediction", r -> {
            Item tender = data.find(data.tenders, r.get("contentId", "contentid"));
            List<Object> list = competitors(data, store, r, r.get("zhaoBiaoUnit"), tender);
            return m("list", list, "totalCount", String.valueOf(list.size()), "predictionDate", java.time.LocalDate.now().toString(),
                    "hasVip", user(store, r).paid);
        });
    }

    /**
     * A recommended customer's cooperation, its dynamics and the bids behind a forecast competitor: the units on the
     * other side of its bid results (companyType 1, a tendering unit: type 2, the winners of its bids; companyType 2,
     * a winner: type 1, the units whose bids it won; relationMe 1 keeps the bids on the user's keywords or the words
     * searched), the bids it shares with one of them, and its tenders (type 1) and bid results (type 2) or both (0).
     */
    private static void registerCooperation(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("companyRecommend/cooperateCompany", r -> {
            String company = r.get("companyName");
            List<Item> bids = cooperation(data, store, r);
            List<Map.Entry<String, List<Item>>> units = new ArrayList<>(partners(bids, company).entrySet());
            if ("2".equals(r.get("sortFlag"))) units.sort((a, b) -> b.getValue().size() - a.getValue().size());
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Item>> e : units) {
                double sum = 0;
                for (Item it : e.getValue()) sum += it.amount;
                list.add(m("companyName", e.getKey(), "zhongBiaoCount", String.valueOf(e.getValue().size()),
                        "amount", amount(sum) + "万元", "zhongbiaoPercentage", Math.round(100.0 * e.getValue().size() / bids.size()) + "%",
                        "isAttention", false, "ranking", list.size() + 1, "updatetime", e.getValue().get(0).day()));
            }
            return m("count", list.size(), "list", page(list, r), "hasNextPage", hasNext(list, r),
                    "type", r.get("type") == null ? null : Integer.parseInt(r.get("type")), "relationMe", r.get("relationMe"));
        });
        map.put("companyRecommend/cooperateCompanyDetail", r -> {
            String other = r.get("cooperateCompany");
            List<Item> shared = new ArrayList<>();
            for (Item it : cooperation(data, store, r)) if (other == null || other.equals(it.buyer) || other.equals(it.winner)) shared.add(it);
            return m("list", rows(page(shared, r), 2), "count", String.valueOf(shared.size()), "hasNextPage", hasNext(shared, r));
        });
        map.put("companyRecommend/getDynamicList", r -> {
            String company = r.get("companyName"), type = r.get("type");
            boolean buyer = "1".equals(r.get("companyType"));
            List<Item> found = notices(data, it -> (buyer ? it.buyer.equals(company) : WIN.equals(it.type) && it.winner.equals(company))
                    && (type == null || "0".equals(type) || ("1".equals(type) ? TENDER : WIN).equals(it.type)) && inArea(it, r.get("areaId")));
            if (r.get("keywords") != null) found = matching(found, keywords(store, r));
            return m("count", found.size(), "hasNextPage", hasNext(found, r), "list", rows(page(found, r), buyer ? 1 : 2));
        });
        map.put("companyRecommend/predictionCooperateDetail", r -> {
            String unit = r.get("zhaoBiaoUnit"), other = r.get("cooperateCompany");
            List<Item> shared = notices(data, it -> WIN.equals(it.type) && it.buyer.equals(unit) && it.winner.equals(other));
            return m("list", rows(page(shared, r), 2), "count", String.valueOf(shared.size()), "hasNextPage", hasNext(shared, r));
        });
    }

    /** The bid results between a customer (companyType 1 its tendering side, 2 its winning side) and the other side asked for (type). */
    private static List<Item> cooperation(DataSet data, Store store, Req r) {
        String company = r.get("companyName"), type = r.get("type");
        boolean buyer = "1".equals(r.get("companyType"));
        if (type != null && !type.equals(buyer ? "2" : "1")) return new ArrayList<>();
        List<Item> bids = notices(data, it -> WIN.equals(it.type) && (buyer ? it.buyer : it.winner).equals(company));
        return "1".equals(r.get("relationMe")) ? matching(bids, keywords(store, r)) : bids;
    }

    /** The units that won the tendering unit's bids (cooperateType 2: cooperated before, with the count), most first. */
    private static List<Object> competitors(DataSet data, Store store, Req r, String unit, Item tender) {
        String words = "";
        if (tender != null) {
            for (String w : user(store, r).subscription.getOrDefault("keywords", "").split("[,，;；\\s]+")) {
                if (!w.isEmpty() && tender.title.contains(w)) words = words.isEmpty() ? w : words + "、" + w;
            }
        }
        List<Map.Entry<String, List<Item>>> byWinner = new ArrayList<>(partners(notices(data, it -> WIN.equals(it.type)
                && it.buyer.equals(unit)), unit).entrySet());
        byWinner.sort((a, b) -> b.getValue().size() - a.getValue().size());
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Item>> e : byWinner) {
            out.add(m("companyName", e.getKey(), "cooperateType", "2", "cooperateCount", String.valueOf(e.getValue().size()),
                    "mateKeywords", words));
        }
        return out;
    }

    /** A company's tenders (companyType 1) or the bids it won (2); an agency's notices (3) the data set does not name. */
    private static List<Item> business(DataSet data, String company, String companyType) {
        if ("1".equals(companyType)) return notices(data, it -> TENDER.equals(it.type) && it.buyer.equals(company));
        if ("2".equals(companyType)) return notices(data, it -> WIN.equals(it.type) && it.winner.equals(company));
        return new ArrayList<>();
    }

    /** The words searched, else the user's subscribed business keywords. */
    private static List<String> keywords(Store store, Req r) {
        String given = r.get("keywords");
        String words = given != null && !given.trim().isEmpty() ? given : user(store, r).subscription.getOrDefault("keywords", "");
        List<String> out = new ArrayList<>();
        for (String w : words.split("[,，;；\\s]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    /** The notices that match one of the words. */
    private static List<Item> matching(List<Item> its, List<String> words) {
        List<Item> out = new ArrayList<>();
        for (Item it : its) for (String w : words) if ((it.title + it.content).contains(w)) { out.add(it); break; }
        return out;
    }

    static Store.User user(Store store, Req r) {
        Store.User u = store.user(r.openid(), false);
        if (u == null) throw new BackendServer.ApiError(40001, "登录已失效，请重新登录");
        return u;
    }

    /** The notices that pass the test, the latest first. */
    static List<Item> notices(DataSet data, Predicate<Item> test) {
        List<Item> out = new ArrayList<>();
        for (Item it : data.tenders) if (test.test(it)) out.add(it);
        out.sort((a, b) -> b.date.compareTo(a.date));
        return out;
    }

    /** The other side of each bid result, by unit name (the company itself left out), each with its bid results. */
    static Map<String, List<Item>> partners(List<Item> wins, String company) {
        Map<String, List<Item>> out = new LinkedHashMap<>();
        for (Item it : wins) {
            String other = it.buyer.equals(company) ? it.winner : it.buyer;
            if (!other.isEmpty() && !other.equals(company)) out.computeIfAbsent(other, k -> new ArrayList<>()).add(it);
        }
        return out;
    }

    static boolean inArea(Item it, String area) {
        return area == null || area.isEmpty() || ALL_AREAS.equals(area) || area.equals(it.cityId) || area.equals(it.provinceId);
    }

    /** Notice rows as the app's result lists read them, with the history kind (1 tender, 2 bid result). */
    static List<Object> rows(List<Item> items, int historyType) {
        List<Object> out = new ArrayList<>();
        for (Item it : items) {
            out.add(m("id", it.id, "contentid", it.id, "contentId", it.id, "title", it.title, "titleText", it.title,
                    "content", it.content, "type", it.typeName, "typeValue", Integer.parseInt(it.type),
                    "zhaoOrZhongFlag", WIN.equals(it.type) ? 2 : 1, "historyType", historyType,
                    "area", it.area(), "areaName", it.area(), "areaId", it.cityId, "provinceId", it.provinceId,
                    "provinceName", it.provinceName, "amount", amount(it.amount), "amountUnit", amount(it.amount) + "万元", "showAmount", true,
                    "uptime", it.day(), "upTime", it.day(), "updateTime", it.day(), "timeText", it.day(),
                    "zhaoBiaoUnit", it.buyer, "zhaoBiaoUnitName", it.buyer, "zhongBiaoUnit", it.winner,
                    "zhongBiaoUnitName", it.winner));
        }
        return out;
    }
}
