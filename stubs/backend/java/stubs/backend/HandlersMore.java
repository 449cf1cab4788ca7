// Stand-in for the app's own backend, company-tools part (module_more): industry exhibitions, listed, counted and
// searched from data/exhibitions.json by the request's filters (a keyword search goes into the user's history);
// the add-monitor save's answer state with the companies it recommends, and the batch save of those; the tender publish save's answer (the stored id) and stored channel; bid-document templates (data/biaoshu.json) by category, their
// detail, share link, search (with its history) and collection; the purchasing and trading centres directory (data/tradingcenters.json) and a centre's notices; win-bid achievement proof,
// rankings and buyer/winner relations computed from the award notices of data/tenders.json; the key-project list and
// its paid contacts; share-for-VIP gifts; the treasure-box help tasks (data/treasure.json); bid credit reports (ordered, to be paid per report); the nearby map's place search (data/nearby.json) and its history,
// the projects and companies near a place; mailing a contract attachment or a statistics report.
package stubs.backend;

import static stubs.backend.Handlers.amount;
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
        registerMonitorSave(map, store, data);
        registerPublishSave(map, store);
        registerBidTemplates(map, store);
        registerTradingCenters(map, data);
        registerWinBids(map, store, data);
        registerKeyProjects(map, store, data);
        registerShareGifts(map, store);
        registerMapSearch(map, store, data);
        registerMails(map, store);
        registerRiskAssessLookup(map, store, data);
        registerPotentialCustomer(map, data);
        registerTreasureBox(map, store);
        registerCreditReports(map, store, data);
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
     * company and "重复保存" for one the user monitors already (the count limit and name check stay the save's). A new
     * follow asked with recommendations offers the data set's companies of its industry or province that the user
     * doesn't follow yet, when there are at least two; the batch save follows the chosen ones through the same save,
     * answering each one's state (SUCCESS, DUPLICATE or FAILURE with the save's refusal).
     */
    static void registerMonitorSave(Map<String, Handlers.H> map, Store store, DataSet data) {
        String path = "company/monitor/saveYfbCompanyMonitorZhaobiao";
        Handlers.H save = map.get(path);
        map.put(path, r -> {
            User u = user(store, r);
            boolean known = HandlersCompany.followed(u, r.get("companyName")) != null;
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) save.handle(r);
            List<Object> offered = known || !"true".equals(r.get("recommend")) ? new ArrayList<>() : recommend(u, data, r.get("companyName"));
            v.putAll(m("state", known ? "重复保存" : "保存成功", "showRecommend", offered.size() >= 2,
                    "recommendList", offered.size() >= 2 ? offered : new ArrayList<>()));
            return v;
        });
        map.put("company/monitor/batchSaveYfbCompanyMonitorZhaobiao", r -> {
            User u = user(store, r);
            List<Object> items = new ArrayList<>();
            int[] counts = new int[3]; // new, already followed, refused
            for (String name : r.get("companyNames") == null ? new String[0] : r.get("companyNames").split(",")) {
                Req one = new Req(r.method, path);
                one.params.putAll(r.params);
                one.params.put("companyName", name);
                boolean known = HandlersCompany.followed(u, name) != null;
                try {
                    Object id = ((Map<?, ?>) save.handle(one)).get("id");
                    counts[known ? 1 : 0]++;
                    items.add(m("companyName", name, "status", known ? "DUPLICATE" : "SUCCESS", "id", id));
                } catch (ApiError e) {
                    counts[2]++;
                    items.add(m("companyName", name, "status", "FAILURE", "message", e.getMessage()));
                }
            }
            return m("successCount", counts[0], "duplicateCount", counts[1], "failureCount", counts[2], "items", items);
        });
    }

    /** The data set's companies in the industry or province of the named one (a unit's province by its notices), not followed. */
    private static List<Object> recommend(User u, DataSet data, String name) {
        Item c = data.company(name);
        String industry = c == null ? "" : c.extra, province = c == null ? "" : c.provinceId;
        for (Item t : data.tenders) if (province.isEmpty() && (t.buyer.equals(name) || t.winner.equals(name))) province = t.provinceId;
        List<Object> out = new ArrayList<>();
        for (Item o : data.companies) {
            if (o.title.equals(name) || HandlersCompany.followed(u, o.title) != null) continue;
            boolean trade = !industry.isEmpty() && industry.equals(o.extra), near = !province.isEmpty() && province.equals(o.provinceId);
            if (trade || near) out.add(m("companyName", o.title, "recommendReason", trade ? "同行业" : "同地区",
                    "areaTag", o.provinceName, "classificationTag", o.extra, "isAttention", 0));
        }
        return out;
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
            Map<String, Object> t = template(templates, id);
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
        // A template's detail: its price in fen, unpaid (nothing here takes money), and a preview page for each of
        // its first pages (the data set's page picture).
        map.put("biaoshu/detail", r -> {
            Map<String, Object> t = template(templates, r.get("biaoshuId"));
            List<Object> pages = new ArrayList<>();
            for (int i = 0; i < Math.min(3, num(t, "contentPageCount")); i++) pages.add(r.fileUrl("biaoshu-page.png"));
            return m("biaoshuId", String.valueOf(t.get("id")), "contentName", t.get("contentName"),
                    "currentPrice", String.valueOf((long) num(t, "price") * 100), "originPrice", String.valueOf((long) num(t, "originPrice") * 100),
                    "payStatus", 0, "existFile", true, "previewUrls", pages, "qrcode", null, "previewPdfUrl", null);
        });
        // A template's share link: its page on this server's address, as the app forms its own share links.
        map.put("share/bsUrl", r -> {
            template(templates, r.get("id"));
            return "http://" + r.host + "/h5_new/build/index.html#/share/biaoshu?id=" + r.get("id");
        });
        // Search by a word in the name, in the picked category and order; the word goes into the user's history, and
        // the categories of what was found come along for the tabs.
        map.put("biaoshu/search", r -> {
            User u = user(store, r);
            String kw = r.get("keyword"), type = r.get("secondTypeId");
            if (kw != null && !kw.trim().isEmpty() && (r.get("currentPage") == null || "1".equals(r.get("currentPage")))) {
                u.history(TEMPLATE_SEARCH).remove(kw.trim());
                u.history(TEMPLATE_SEARCH).add(0, kw.trim());
            }
            List<Map<String, Object>> found = new ArrayList<>();
            java.util.Set<Integer> types = new java.util.LinkedHashSet<>();
            for (Map<String, Object> t : templates) {
                if (kw != null && !String.valueOf(t.get("contentName")).contains(kw.trim())) continue;
                types.add((int) num(t, "secondTypeId"));
                if (type == null || type.equals(String.valueOf((int) num(t, "secondTypeId")))) found.add(t);
            }
            String sort = String.valueOf(r.get("biaoshuSort"));
            java.util.Comparator<Map<String, Object>> order = sort.startsWith("PAGE_NUM") ? java.util.Comparator.comparingDouble(t -> num(t, "contentPageCount"))
                    : sort.startsWith("AMOUNT") ? java.util.Comparator.comparingDouble(t -> num(t, "price"))
                    : java.util.Comparator.comparing(t -> String.valueOf(t.get("contentDate")));
            found.sort(sort.endsWith("ASC") ? order : order.reversed());
            List<Object> categories = new ArrayList<>();
            for (JsonElement c : file.getAsJsonArray("categories")) {
                for (JsonElement child : c.getAsJsonObject().getAsJsonArray("children")) {
                    if (types.contains(child.getAsJsonObject().get("typeId").getAsInt())) categories.add(Handlers.toJava(child));
                }
            }
            Map<String, Object> page = templatePage(found, u, r);
            return m("resultList", page.get("list"), "categoryList", categories, "hasNextPage", page.get("hasNextPage"));
        });
        map.put("biaoshu/searchHistory", r -> new ArrayList<>(user(store, r).history(TEMPLATE_SEARCH)));
        map.put("biaoshu/removeSearchHistory", r -> {
            List<String> h = user(store, r).history(TEMPLATE_SEARCH);
            h.remove(r.get("keyword"));
            return new ArrayList<>(h);
        });
        map.put("biaoshu/removeAllSearchHistory", r -> {
            user(store, r).history(TEMPLATE_SEARCH).clear();
            return new ArrayList<>();
        });
    }

    private static final String TEMPLATE_SEARCH = "search:biaoshu";

    private static Map<String, Object> template(List<Map<String, Object>> templates, String id) {
        for (Map<String, Object> t : templates) if (String.valueOf(((Number) t.get("id")).intValue()).equals(id)) return t;
        throw new ApiError(201, "标书不存在");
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
        // A centre's notices: the data set's notices in its city, newest first, with the keyword asked for.
        map.put("tradingCenter/centerInfoList", r -> {
            JsonObject centre = null;
            for (JsonObject c : centres) if (c.get("websiteName").getAsString().equals(r.get("websiteName"))) centre = c;
            if (centre == null) throw new ApiError(201, "交易中心不存在");
            String city = centre.get("cityId").getAsString();
            List<Item> found = HandlersExpand.notices(data, t -> t.cityId.equals(city));
            found.removeIf(DataSet.keywordFilter(r.get("keyword")).negate());
            return m("list", HandlersExpand.rows(Handlers.page(found, r), 1), "hasNextPage", Handlers.hasNext(found, r));
        });
    }

    /**
     * Win-bid intelligence computed from the data set's award notices (tenders with a winner): a company's
     * achievement proof (its wins, their total and range), the win-bid list (newest award first, rankType 1) and
     * ranking (most wins first, rankType 2), and the relations of a buyer to the companies that won its tenders
     * (type 1) or of a company to the buyers whose tenders it won (type 2), over the last year.
     */
    static void registerWinBids(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("company/achievement/getAchievementProve", r -> {
            List<Item> wins = wins(data, w -> w.winner.equals(r.get("companyName")));
            double total = 0, min = wins.isEmpty() ? 0 : Double.MAX_VALUE, max = 0;
            List<Object> titles = new ArrayList<>();
            for (Item w : wins) {
                total += w.amount;
                min = Math.min(min, w.amount);
                max = Math.max(max, w.amount);
                titles.add(w.title);
            }
            return m("totalZhongBiaoCount", String.valueOf(wins.size()), "totalAmount", amount(total) + "万元",
                    "amountScope", amount(min) + "-" + amount(max) + "万元", "qrCode", "",
                    "titleList", "2".equals(r.get("type")) ? titles : new ArrayList<>(), "dateTime", LocalDate.now().toString());
        });
        map.put("company/analyse/listZBRanking", r -> {
            Map<String, List<Item>> byCompany = new java.util.LinkedHashMap<>();
            for (Item w : wins(data, w -> true)) byCompany.computeIfAbsent(w.winner, k -> new ArrayList<>()).add(w);
            List<List<Item>> companies = new ArrayList<>(byCompany.values());
            // Each company's wins are newest first, so get(0) is its latest award.
            if ("2".equals(r.get("rankType"))) {
                companies.sort((a, b) -> a.size() != b.size() ? b.size() - a.size()
                        : Double.compare(b.stream().mapToDouble(x -> x.amount).sum(), a.stream().mapToDouble(x -> x.amount).sum()));
            }
            int page = r.get("currentPage") == null ? 1 : Integer.parseInt(r.get("currentPage"));
            List<Object> rows = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(companies.size(), page * PAGE_SIZE); i++) {
                List<Item> c = companies.get(i);
                Item last = c.get(0);
                rows.add(m("companyName", last.winner, "area", last.area(), "province", last.provinceName, "city", last.cityName,
                        "lastZhongBiao", last.title, "lastZhongBiaoAmount", amount(last.amount), "lastZhongBiaoDate", last.day(),
                        "content", last.content, "number", c.size(), "redFlag", false,
                        "timeInterval", java.time.temporal.ChronoUnit.DAYS.between(last.date, LocalDate.now()) + "天前"));
            }
            return m("companyFacets", rows, "hasNextPage", companies.size() > page * PAGE_SIZE);
        });
        map.put("company/monitor_up/relationCompany", r -> {
            String name = r.get("companyName");
            boolean asBuyer = !"2".equals(r.get("type"));
            LocalDate yearAgo = LocalDate.now().minusYears(1);
            List<Item> wins = wins(data, w -> !w.date.isBefore(yearAgo) && name != null && name.equals(asBuyer ? w.buyer : w.winner));
            Map<String, List<Item>> byOther = new java.util.LinkedHashMap<>();
            for (Item w : wins) byOther.computeIfAbsent(asBuyer ? w.winner : w.buyer, k -> new ArrayList<>()).add(w);
            User u = store.user(r.openid(), false);
            List<Object> rows = new ArrayList<>();
            int three = 0;
            for (Map.Entry<String, List<Item>> e : byOther.entrySet()) {
                int n = e.getValue().size();
                if (n >= 3) three++;
                boolean monitored = false;
                if (u != null) for (Map<String, Object> row : u.list("monitor")) monitored |= e.getKey().equals(row.get("companyName"));
                rows.add(m("companyName", e.getKey(), "zhongBiaoCount", String.valueOf(n),
                        "amount", amount(e.getValue().stream().mapToDouble(x -> x.amount).sum()) + "万",
                        "zhongbiaoPercentage", Math.round(100.0 * n / wins.size()) + "%", "isAttention", monitored));
            }
            return m("companyCount", byOther.size(), "threeCompanyCount", three, "isReload", false, "percentageList", rows);
        });
    }

    /** The key-project list's price in yuan. */
    private static final String KEY_PROJECTS_PRICE = "99";

    /**
     * The key-project list (重点项目): its description counts the data set's proposed projects and their investment;
     * it is paid content, so its contacts and the mailing of the list are a paid user's only (an unpaid user is
     * refused); a mailed address is kept as the user's and offered again with the user's phone.
     */
    static void registerKeyProjects(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("task/getKeyItemDetail", r -> {
            double total = 0;
            for (Item p : data.projects) total += p.amount;
            return m("isPaid", user(store, r).paid, "price", KEY_PROJECTS_PRICE, "taskName", "重点项目清单",
                    "taskDescribe", "收录" + data.projects.size() + "个拟建重点项目，总投资" + amount(total) + "万元，含业主单位联系方式",
                    "contentPicture", "", "headPicture", "", "taskWeight", 1);
        });
        map.put("keyItemPay/queryPayStatus", r -> m("isPaid", user(store, r).paid));
        map.put("task/getContactInfo", r -> {
            User u = paidUser(store, r);
            return m("phone", u.phone, "email", u.profile.get("email"));
        });
        map.put("task/sendEmail", r -> {
            User u = paidUser(store, r);
            String email = r.get("email");
            checkEmail(email);
            u.profile.put("email", email);
            Map<String, Object> mail = m("email", email, "phone", r.get("phone"), "projects", data.projects.size());
            u.list("keyProjectMail").add(0, mail);
            // The app's success step takes a non-null answer: the mail as queued.
            return mail;
        });
    }

    private static User paidUser(Store store, Req r) {
        User u = user(store, r);
        if (!u.paid) throw new ApiError(201, "请先购买项目清单");
        return u;
    }

    /** What the month's first share gives: days of attachment downloads (and their count) and of the web version. */
    private static final int SHARE_ATTACHMENT_DAYS = 3, SHARE_ATTACHMENTS = 3, SHARE_PC_DAYS = 3;

    /**
     * Share-for-VIP gifts: the month's first share gives attachment-download and web-version days, once a month; the
     * step rewards (2, 4, 6 friends) open only when that many friends the user invited have signed up this month
     * (the user's "invited" list) and can each be taken once. No gift changes the user's membership.
     */
    static void registerShareGifts(Map<String, Handlers.H> map, Store store) {
        map.put("payShare/sharePage/info", r -> {
            User u = user(store, r);
            String month = LocalDate.now().toString().substring(0, 7);
            Map<String, Object> steps = new java.util.LinkedHashMap<>();
            for (int n : new int[]{2, 4, 6}) {
                steps.put("reward" + n, u.history("shareReward:" + month).contains(String.valueOf(n)) ? 2 : invited(u, month) >= n ? 1 : 0);
            }
            return m("headImgUrl", new ArrayList<>(), "currentMonth", LocalDate.now().getMonthValue(), "periodicReward", steps);
        });
        map.put("payShare/firstShare/status", r -> m("isShowFirstSharePerMonth", !user(store, r).history("shareFirst").contains(LocalDate.now().toString().substring(0, 7))));
        map.put("payShare/countDown", r -> {
            java.time.ZonedDateTime now = java.time.ZonedDateTime.now();
            long end = now.toLocalDate().withDayOfMonth(1).plusMonths(1).atStartOfDay(now.getZone()).toEpochSecond();
            return m("currentTime", String.valueOf(now.toEpochSecond()), "countDownType", 1, "activityEndTime", String.valueOf(end),
                    "showCountDown", true, "suspensionPageBanner", "");
        });
        map.put("payShare/reward", r -> {
            User u = user(store, r);
            String month = LocalDate.now().toString().substring(0, 7);
            if (u.history("shareFirst").contains(month)) throw new ApiError(201, "本月首次分享奖励已领取");
            u.history("shareFirst").add(0, month);
            u.list("shareGift").add(0, m("attachmentDays", SHARE_ATTACHMENT_DAYS, "pcDays", SHARE_PC_DAYS));
            return m("givePCDay", SHARE_PC_DAYS, "giveAttachmentCount", SHARE_ATTACHMENTS, "giveAttachmentDay", SHARE_ATTACHMENT_DAYS);
        });
        map.put("payShare/sharePage/receive", r -> {
            User u = user(store, r);
            String month = LocalDate.now().toString().substring(0, 7);
            String step = r.get("rewardType");
            if (u.history("shareReward:" + month).contains(step)) throw new ApiError(201, "该奖励已领取");
            if (step == null || invited(u, month) < Integer.parseInt(step)) throw new ApiError(201, "邀请好友数未达到领取条件");
            u.history("shareReward:" + month).add(step);
            u.list("shareGift").add(0, m("step", step));
            return m("rewardType", step);
        });
    }

    private static int invited(User u, String month) {
        int n = 0;
        for (Map<String, Object> f : u.list("invited")) if (String.valueOf(f.get("date")).startsWith(month)) n++;
        return n;
    }

    /**
     * The nearby-projects map search: place suggestions from data/nearby.json whose name or address holds the
     * keyword (the keyword marked red in the name), and each user's picked places, newest first, once each.
     */
    static void registerMapSearch(Map<String, Handlers.H> map, Store store, DataSet data) {
        List<Map<String, Object>> places = new ArrayList<>();
        for (JsonElement el : JsonParser.parseString(BackendServer.readData("nearby.json")).getAsJsonArray()) places.add(Handlers.toJava(el));
        map.put("nearby/tencent/map/suggestion", r -> {
            String kw = r.get("keyword");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : places) {
                String title = (String) p.get("title");
                if (kw == null || !(title.contains(kw) || ((String) p.get("address")).contains(kw))) continue;
                out.add(m("id", p.get("id"), "title", title, "redTitle", Handlers.red(title, kw),
                        "address", p.get("address"), "location", m("lat", p.get("lat"), "lng", p.get("lng"))));
            }
            return out;
        });
        map.put("nearby/search/history", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : user(store, r).list("nearbySearch")) {
                Map<String, Object> row = new java.util.LinkedHashMap<>(h);
                row.put("isFromHistory", true);
                out.add(row);
            }
            return out;
        });
        map.put("nearby/search/history/save", r -> {
            List<Map<String, Object>> mine = user(store, r).list("nearbySearch");
            mine.removeIf(h -> h.get("id").equals(r.get("poiId")));
            mine.add(0, m("id", r.get("poiId"), "title", r.get("title"), "address", r.get("address"),
                    "location", m("lat", Double.parseDouble(r.get("lat")), "lng", Double.parseDouble(r.get("lng")))));
            return null;
        });
        map.put("nearby/search/history/del", r -> {
            List<Map<String, Object>> mine = user(store, r).list("nearbySearch");
            int before = mine.size();
            if (r.get("poiId") == null) mine.clear();
            else mine.removeIf(h -> h.get("id").equals(r.get("poiId")));
            return before - mine.size();
        });
        registerNearby(map, store, data, places);
    }

    /**
     * Nearby projects: the data set's notices stand at the place of their city in data/nearby.json (a few hundred
     * metres apart); those within the range (metres) of the map's centre, with the keyword, of the kind picked (type
     * 11 tenders, 6 won bids) and, with relationMe 1, on the user's subscribed keywords, nearest first; their map
     * markers; the ones of a tapped cluster; and the data set's companies near a point (50 km).
     */
    private static void registerNearby(Map<String, Handlers.H> map, Store store, DataSet data, List<Map<String, Object>> places) {
        Map<Item, double[]> at = new java.util.LinkedHashMap<>();
        for (Item t : data.tenders) {
            for (Map<String, Object> p : places) {
                if (!t.cityId.equals(p.get("cityId"))) continue;
                double shift = 0.003 * at.keySet().stream().filter(o -> o.cityId.equals(t.cityId)).count();
                at.put(t, new double[]{((Number) p.get("lat")).doubleValue() + shift, ((Number) p.get("lng")).doubleValue() + shift, 0});
                break;
            }
        }
        java.util.function.Function<Req, List<Object[]>> near = r -> {
            List<Object[]> out = new ArrayList<>();
            if (r.get("lat") == null || r.get("lng") == null) return out;
            double lat = Double.parseDouble(r.get("lat")), lng = Double.parseDouble(r.get("lng"));
            double range = r.get("range") == null ? 2000 : Double.parseDouble(r.get("range"));
            String type = r.get("type");
            Predicate<Item> kind = "11".equals(type) ? t -> "2".equals(t.type) : "6".equals(type) ? t -> "3".equals(t.type) : t -> true;
            Predicate<Item> words = DataSet.keywordFilter(r.get("keyword"));
            if ("1".equals(r.get("relationMe"))) {
                words = words.and(DataSet.keywordFilter(user(store, r).subscription.getOrDefault("keywords", "-")));
            }
            for (Map.Entry<Item, double[]> e : at.entrySet()) {
                double d = metres(lat, lng, e.getValue()[0], e.getValue()[1]);
                if (d <= range && kind.test(e.getKey()) && words.test(e.getKey())) out.add(new Object[]{e.getKey(), e.getValue(), d});
            }
            out.sort((a, b) -> Double.compare((double) a[2], (double) b[2]));
            return out;
        };
        java.util.function.Function<List<Object[]>, List<Object>> rows = found -> {
            List<Object> out = new ArrayList<>();
            for (Object[] f : found) {
                Item t = (Item) f[0];
                double[] p = (double[]) f[1];
                double d = (double) f[2];
                out.add(m("id", t.id, "title", t.title, "type", t.typeName, "area", t.area(), "provinceName", t.provinceName,
                        "areaId", Integer.parseInt(t.cityId), "province", Integer.parseInt(t.provinceId), "uptime", t.day(),
                        "updateTime", t.day(), "projectAddress", t.buyer, "projectAddressLngLat", p[1] + "," + p[0],
                        "distance", Math.round(d), "distanceStr", d >= 1000 ? String.format("%.1fkm", d / 1000) : Math.round(d) + "m",
                        "amountUnit", amount(t.amount) + "万元", "winFlag", "3".equals(t.type), "showNewIcon", false, "vip", 0));
            }
            return out;
        };
        map.put("nearby/getProjectList", r -> {
            List<Object[]> found = near.apply(r);
            int page = r.get("currPage") == null ? 1 : Integer.parseInt(r.get("currPage"));
            return m("zbList", rows.apply(found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE))),
                    "totalCount", found.size());
        });
        map.put("nearby/locations", r -> {
            List<Object> out = new ArrayList<>();
            for (Object[] f : near.apply(r)) out.add(m("id", ((Item) f[0]).id, "lat", ((double[]) f[1])[0], "lng", ((double[]) f[1])[1]));
            return out;
        });
        map.put("nearby/getProjectList/ids", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : JsonParser.parseString(r.body.isEmpty() ? "[]" : r.body).getAsJsonArray()) ids.add(id.getAsString());
            List<Object[]> found = near.apply(r);
            found.removeIf(f -> !ids.contains(((Item) f[0]).id));
            return m("zbList", rows.apply(found), "totalCount", found.size());
        });
        map.put("company/sub/search_recommend_nearby", r -> {
            User u = user(store, r);
            List<Object[]> found = new ArrayList<>();
            if (r.get("lat") != null && r.get("lng") != null) {
                for (Item c : data.companies) {
                    if (c.title.equals(r.get("companyName"))) continue;
                    for (Map<String, Object> p : places) {
                        if (!c.cityId.equals(p.get("cityId"))) continue;
                        double d = metres(Double.parseDouble(r.get("lat")), Double.parseDouble(r.get("lng")),
                                ((Number) p.get("lat")).doubleValue(), ((Number) p.get("lng")).doubleValue());
                        if (d <= NEARBY_COMPANIES) found.add(new Object[]{c, d});
                        break;
                    }
                }
            }
            found.sort((a, b) -> Double.compare((double) a[1], (double) b[1]));
            List<Object> list = new ArrayList<>();
            for (Object[] f : Handlers.page(found, r)) {
                Item c = (Item) f[0];
                list.add(m("id", c.id, "companyName", c.title, "zhaoBiaoUnit", c.title, "companyNameShort", c.title.replace("有限公司", ""),
                        "area", c.area(), "address", c.raw("address"), "industry", c.extra, "distance", Math.round((double) f[1]),
                        "ifSub", u.list("monitor").stream().anyMatch(row -> c.title.equals(row.get("companyName")))));
            }
            return m("list", list, "hasNextPage", Handlers.hasNext(found, r));
        });
    }

    /** How far the nearby companies reach, in metres. */
    private static final double NEARBY_COMPANIES = 50_000;

    /** The distance between two points in metres (haversine). */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.asin(Math.sqrt(a));
    }

    /**
     * Mailing a contract's attachment and a statistics report: sent (kept in the user's "mail" list) when the address
     * is a valid one; the contract mail answers 1 (sent), the report mail the words the app shows.
     */
    static void registerMails(Map<String, Handlers.H> map, Store store) {
        map.put("attachment/downloadForContract", r -> {
            checkEmail(r.get("email"));
            user(store, r).list("mail").add(0, m("email", r.get("email"), "attachment", r.get("attachmentName"), "url", r.get("attachmentUrl")));
            return 1;
        });
        map.put("company/analyse/sendEmail", r -> {
            checkEmail(r.get("email"));
            user(store, r).list("mail").add(0, m("email", r.get("email"), "report", r.get("keywords"), "areaId", r.get("areaId")));
            return "统计报告已发送至" + r.get("email");
        });
    }

    private static void checkEmail(String email) {
        if (email == null || !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new ApiError(201, "邮箱格式不正确");
    }

    /**
     * The bid-risk assessment's company lookup: the data set's companies and the units its notices name whose name
     * holds the typed word (the word marked red), and whether a named one exists (and whether the user monitors it).
     */
    static void registerRiskAssessLookup(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("company/monitor_up/keyWordAssociateEnterprise", r -> {
            String kw = r.get("keyword");
            List<Object> out = new ArrayList<>();
            for (String name : HandlersCompany.units(data, kw)) out.add(Handlers.red(name, kw));
            return out;
        });
        map.put("company/monitor_up/getCompanyExistence", r -> {
            String name = r.get("companyName");
            boolean exists = HandlersCompany.units(data, name).contains(name);
            return m("ifExist", exists, "ifSub", exists && HandlersCompany.followed(user(store, r), name) != null);
        });
    }

    /**
     * A potential customer (a buyer) over the last twelve months of the data set's notices: its newest three
     * notices and their count, how often and where it buys, its amounts, and month by month its amounts and counts.
     */
    static void registerPotentialCustomer(Map<String, Handlers.H> map, DataSet data) {
        map.put("potential/customer/getPotentialCustomerDetail", r -> {
            String buyer = r.get("company");
            LocalDate from = LocalDate.now().withDayOfMonth(1).minusMonths(11);
            List<Item> mine = new ArrayList<>();
            java.util.Set<String> buyers = new java.util.HashSet<>();
            for (Item t : data.tenders) {
                if (t.date.isBefore(from)) continue;
                buyers.add(t.buyer);
                if (t.buyer.equals(buyer)) mine.add(t);
            }
            mine.sort((a, b) -> b.date.compareTo(a.date));
            int yearCount = 0;
            for (Item t : data.tenders) if (!t.date.isBefore(from)) yearCount++;
            double total = 0, high = 0;
            List<String> types = new ArrayList<>(), areas = new ArrayList<>(), months = new ArrayList<>(), amounts = new ArrayList<>(), counts = new ArrayList<>();
            for (Item t : mine) {
                total += t.amount;
                high = Math.max(high, t.amount);
                if (!types.contains(t.typeName)) types.add(t.typeName);
                if (!areas.contains(t.cityName)) areas.add(t.cityName);
            }
            // A buyer without notices in the twelve months has no trend to draw.
            for (int i = 0; i < (mine.isEmpty() ? 0 : 12); i++) {
                LocalDate month = from.plusMonths(i);
                double sum = 0;
                int n = 0;
                for (Item t : mine) if (t.date.getYear() == month.getYear() && t.date.getMonth() == month.getMonth()) { sum += t.amount; n++; }
                months.add(month.getMonthValue() + "月");
                amounts.add(amount(sum));
                counts.add(String.valueOf(n));
            }
            List<Object> newest = new ArrayList<>();
            for (Item t : mine.subList(0, Math.min(3, mine.size()))) {
                newest.add(m("amountUnit", amount(t.amount) + "万元", "areaId", Integer.parseInt(t.cityId), "areaName", t.cityName,
                        "contentId", Long.parseLong(t.id), "title", t.title, "date", t.day(), "type", t.type));
            }
            return m("company", buyer, "keywords", String.join("、", types), "areaName", String.join("、", areas),
                    "activityLevel", mine.size() >= 2 ? "活跃" : "一般", "address", "", "companyType", "",
                    "totalNumber", mine.size(), "monthNumber", Math.round(mine.size() / 12.0),
                    "averageNumber", buyers.isEmpty() ? 0 : Math.round((double) yearCount / buyers.size()),
                    "totalAmount", amount(total), "highAmount", amount(high),
                    "averageAmount", mine.isEmpty() ? "" : amount(Math.round(total / mine.size())),
                    "followNumber", 0, "isSubscription", 0, "shoucang", false, "tag", "",
                    "nearlyZbList", newest, "nearlyZbTotalCount", mine.size(),
                    "amountLineChart", m("xaxis", months, "yaxis", amounts), "demandLineChart", m("xaxis", months, "yaxis", counts));
        });
    }

    /** The data set's award notices that pass the test, newest first. */
    private static List<Item> wins(DataSet data, Predicate<Item> test) {
        List<Item> out = new ArrayList<>();
        for (Item t : data.tenders) if (t.winner != null && !t.winner.isEmpty() && test.test(t)) out.add(t);
        out.sort((a, b) -> b.date.compareTo(a.date));
        return out;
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

    /** One treasure-box task of data/treasure.json with its times (epoch millis) computed from today. */
    private static Map<String, Object> task(JsonObject t, Map<Integer, Integer> claims) {
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        int id = t.get("id").getAsInt();
        Map<String, Object> v = Handlers.toJava(t);
        v.remove("startInDays");
        v.remove("endInDays");
        v.remove("banner");
        v.put("id", id);
        v.put("startTime", now + t.get("startInDays").getAsLong() * day);
        v.put("endTime", now + t.get("endInDays").getAsLong() * day);
        v.put("createTime", now + t.get("startInDays").getAsLong() * day);
        v.put("initialJoinNum", t.get("initialJoinNum").getAsInt() + claims.getOrDefault(id, 0));
        v.put("status", t.get("endInDays").getAsLong() < 0 ? 2 : 1);
        v.put("isActivityEnd", t.get("endInDays").getAsLong() < 0);
        v.put("taskCards", "");
        v.put("taskGraph", "");
        v.put("taskHeadGraph", "");
        v.put("taskContentGraph", "");
        v.put("keyItemDescribe", "");
        return v;
    }

    /**
     * Treasure-box help tasks: the task list (by weight) with a banner for each task marked so, a task's detail, the
     * user's progress (friends still to help = helpNum minus the friends in the user's "taskHelper:id" list; times in
     * epoch seconds), the user's invite card, and the reward: a finished task's reward is claimed once, a mailed one
     * (rewardType 1) to a valid address, a member reward (2, 3) by a member only.
     */
    static void registerTreasureBox(Map<String, Handlers.H> map, Store store) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement el : JsonParser.parseString(BackendServer.readData("treasure.json")).getAsJsonArray()) tasks.add(el.getAsJsonObject());
        tasks.sort((a, b) -> b.get("taskWeight").getAsInt() - a.get("taskWeight").getAsInt());
        Map<Integer, Integer> claims = new java.util.HashMap<>();
        java.util.function.Function<Req, JsonObject> byId = r -> {
            for (JsonObject t : tasks) if (t.get("id").getAsString().equals(r.get("taskId"))) return t;
            throw new ApiError(201, "任务不存在");
        };
        map.put("task/list", r -> {
            user(store, r);
            List<Object> missions = new ArrayList<>(), banners = new ArrayList<>();
            for (JsonObject t : tasks) {
                missions.add(task(t, claims));
                if (t.get("banner").getAsBoolean()) banners.add(m("type", 7, "taskId", t.get("id").getAsInt(), "pictureUrl", "", "jumpUrl", ""));
            }
            return m("bannerList", banners, "helpMissionList", missions);
        });
        map.put("task/getDetailByTaskId", r -> task(byId.apply(r), claims));
        map.put("task/completeInfo", r -> {
            User u = user(store, r);
            JsonObject t = byId.apply(r);
            long now = System.currentTimeMillis() / 1000;
            long end = now + t.get("endInDays").getAsLong() * 24 * 3600;
            List<Object> heads = new ArrayList<>();
            for (Map<String, Object> h : u.list("taskHelper:" + t.get("id").getAsInt())) heads.add(String.valueOf(h.get("headImgUrl")));
            return m("activityEndTime", String.valueOf(end), "currentTime", String.valueOf(now), "helperCount", heads.size(),
                    "helperHeadImgUrlList", heads, "inviterHeadImgUrl", "", "remainCount", Math.max(0, t.get("helpNum").getAsInt() - heads.size()));
        });
        map.put("task/getCard", r -> {
            User u = user(store, r);
            JsonObject t = byId.apply(r);
            String card = t.get("taskName").getAsString() + "|" + t.get("id").getAsInt() + "|" + u.memberId;
            return m("cardBase64", java.util.Base64.getEncoder().encodeToString(card.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        });
        map.put("task/email/find", r -> {
            User u = user(store, r);
            JsonObject t = byId.apply(r);
            String email = u.profile.get("email");
            return m("isNeedSendEmail", t.get("rewardType").getAsInt() == 1, "email", email == null ? "" : email,
                    "hasCommit", u.history("taskReward").contains(t.get("id").getAsString()));
        });
        map.put("task/email/save", r -> {
            User u = user(store, r);
            JsonObject t = byId.apply(r);
            String id = t.get("id").getAsString();
            if (t.get("endInDays").getAsLong() < 0) throw new ApiError(201, "免费活动已抢光");
            if (u.list("taskHelper:" + id).size() < t.get("helpNum").getAsInt()) throw new ApiError(201, "好友助力未完成");
            if (u.history("taskReward").contains(id)) throw new ApiError(201, "奖励已领取");
            int type = t.get("rewardType").getAsInt();
            if ((type == 2 || type == 3) && !u.paid) throw new ApiError(201, "您的会员已过期，请开通后再来领取");
            String email = r.get("email");
            if (type == 1) {
                checkEmail(email);
                u.profile.put("email", email);
            }
            u.history("taskReward").add(id);
            u.list("taskReward").add(0, m("taskId", id, "rewardType", type, "email", email));
            claims.merge(t.get("id").getAsInt(), 1, Integer::sum);
            return m("taskId", id);
        });
    }

    /** A bid credit report's price in fen (99 yuan), as the app's pay button asks it. */
    private static final String CREDIT_REPORT_PRICE = "9900";

    /**
     * Bid credit reports: a company is looked up by name (the data set has no credit codes: its id there stands for
     * the epCertNo); a report covers the company's won bids in data/tenders.json, so a company without one has no
     * report ("risk" true); ordering one checks the phone and mail and stores an unpaid order (its id answered); a
     * report is paid per report (prePayOrder only at its price), and the own list and preview hold paid reports only.
     */
    static void registerCreditReports(Map<String, Handlers.H> map, Store store, DataSet data) {
        java.util.function.Function<String, Item> company = id -> {
            for (Item c : data.companies) if (c.id.equals(id)) return c;
            return null;
        };
        java.util.function.Function<Item, Integer> wins = c -> {
            int n = 0;
            for (Item t : data.tenders) if (c.title.equals(t.winner)) n++;
            return n;
        };
        map.put("bidReport/epList", r -> {
            String kw = r.get("keyword");
            List<Object> out = new ArrayList<>();
            for (Item c : data.companies) {
                if (kw == null || kw.isEmpty() || !c.title.contains(kw)) continue;
                out.add(m("epCertNo", c.id, "epName", c.title, "epNameRedLabel", Handlers.red(c.title, kw)));
            }
            return out;
        });
        map.put("bidReport/checkCompanyRisk", r -> {
            Item c = company.apply(r.get("epCertNo"));
            return c == null || wins.apply(c) == 0;
        });
        map.put("bidReport/createReport", r -> {
            User u = user(store, r);
            Item c = company.apply(r.get("epCertNo"));
            if (c == null || wins.apply(c) == 0) throw new ApiError(201, "抱歉，该应标单位暂无报告可下载");
            String phone = r.get("phone"), email = r.get("email");
            if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(201, "手机号格式不正确");
            checkEmail(email);
            int id = store.nextId();
            u.list("bidReport").add(0, m("reportId", String.valueOf(id), "epName", c.title, "epCertNo", c.id, "wins", wins.apply(c),
                    "phone", phone, "email", email, "contentId", r.get("contentId"), "paid", false));
            return id;
        });
        map.put("bidReport/prePayOrder", r -> {
            User u = user(store, r);
            Map<String, Object> order = null;
            for (Map<String, Object> o : u.list("bidReport")) if (o.get("reportId").equals(r.get("productId"))) order = o;
            if (order == null) throw new ApiError(201, "报告不存在");
            if (Boolean.TRUE.equals(order.get("paid"))) throw new ApiError(201, "该报告已购买");
            if (!CREDIT_REPORT_PRICE.equals(r.get("paymentAmount"))) throw new ApiError(201, "支付金额有误");
            // No payment channel is reachable from here: the order stays unpaid.
            throw new ApiError(201, "支付渠道不可用");
        });
        map.put("bidReport/ownList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : user(store, r).list("bidReport")) {
                if (Boolean.TRUE.equals(o.get("paid"))) out.add(m("reportId", o.get("reportId"), "fileName", o.get("epName") + "信用报告.pdf"));
            }
            return out;
        });
        map.put("bidReport/preview", r -> {
            for (Map<String, Object> o : user(store, r).list("bidReport")) {
                if (!o.get("reportId").equals(r.get("reportId"))) continue;
                if (!Boolean.TRUE.equals(o.get("paid"))) throw new ApiError(201, "请先购买该报告");
                return "https://report.example/bidReport/" + o.get("reportId") + ".pdf";
            }
            throw new ApiError(201, "报告不存在");
        });
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
