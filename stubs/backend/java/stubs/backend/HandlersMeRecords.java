// Stand-in for the app's own backend: the Mine tab's records of what a user did. Footprints of the details a user
// opened (pre-commercial opportunities, purchase forecasts and contract opportunities, companies, purchase requests),
// recorded by wrapping those details' handlers (so this file registers last), with their tabs and deletes; the
// pre-commercial favourites; the bulk exports from result lists with a member's daily quota, and "my downloads" that
// lists, deletes and renames them; clues an enterprise account assigns to its colleagues.
package stubs.backend;

import static stubs.backend.Handlers.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.Store.User;

final class HandlersMeRecords {

    private HandlersMeRecords() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Rows a member may export in a day, per permission version. */
    static final int EXPORT_DAILY = 500;

    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        footprints(map, store);
        preFavourites(map, store);
        exports(map, store);
        clues(map, store, data);
    }

    /** Clues a leader may assign in a day (the detail's message: 每日30次). */
    private static final int CLUES_DAILY = 30;

    /**
     * Clue assignment in an enterprise account: the leader assigns a detail (tender 1, win 3, approval 4, forecast 5,
     * pre-commercial with its earlyStageType) to a colleague, who finds it among their pending clues and an enterprise
     * notice; the leader reads each colleague's clues and their summary.
     */
    private static void clues(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("enterpriseMember/clue/assigned", r -> {
            User u = user(store, r);
            Map<String, Object> clue = clueOf(u, r);
            List<Object> members = new ArrayList<>();
            for (Map<String, Object> s : u.list("subMember")) {
                Map<String, Object> row = new LinkedHashMap<>(s);
                row.put("memberId", String.valueOf(s.get("memberId")));
                row.put("todayViewNum", String.valueOf(s.get("todayViewNum")));
                row.put("selected", clue != null && s.get("openid").equals(clue.get("memberOpenid")));
                row.put("ifShowSelect", true);
                members.add(row);
            }
            Map<String, Object> v = m("collectionOfSubMembers", HandlersMe.accountType(u) == 1 ? members : new ArrayList<>(),
                    "infoType", Integer.parseInt(r.get("infoType")), "leaderOpenid", u.openid);
            if (clue != null) v.putAll(m("id", clue.get("clueId"), "memberOpenid", clue.get("memberOpenid"), "processStatus", 0, "validStatus", 1));
            return v;
        });
        map.put("enterpriseMember/clue/assign", r -> {
            User u = user(store, r);
            if (HandlersMe.accountType(u) != 1) throw new ApiError(201, "仅企业账号可指派线索");
            Map<String, Object> member = null;
            for (Map<String, Object> s : u.list("subMember")) if (s.get("openid").equals(r.get("memberOpenid"))) member = s;
            if (member == null) throw new ApiError(201, "子账号不存在");
            String today = LocalDate.now().toString();
            if (u.list("clue").stream().filter(c -> String.valueOf(c.get("allocateTime")).startsWith(today)).count() >= CLUES_DAILY) return false;
            Map<String, Object> old = clueOf(u, r);
            if (old != null) {
                u.list("clue").remove(old);
                User before = store.user((String) old.get("memberOpenid"), false);
                if (before != null) before.list("clue").remove(old);
            }
            String contentId = r.get("contentId"), title = contentId;
            DataSet.Item it = data.find(data.tenders, contentId);
            if (it != null) title = it.title;
            else if (map.get("pre/project/getPreProDetail") != null && r.get("earlyStageType") != null) {
                Req q = new Req("GET", "pre/project/getPreProDetail");
                q.params.putAll(r.params);
                q.params.put("documentId", contentId);
                title = String.valueOf(((Map<?, ?>) map.get("pre/project/getPreProDetail").handle(q)).get("title"));
            }
            int id = store.nextId();
            Map<String, Object> clue = m("clueId", id, "id", String.valueOf(id), "contentid", contentId, "contentId", contentId,
                    "infoType", Integer.parseInt(r.get("infoType")), "earlyStageType", r.get("earlyStageType"), "purchaseId", r.get("pid"),
                    "title", title, "area", it == null ? "" : it.area(), "areaId", it == null ? 0 : Integer.parseInt(it.cityId),
                    "type", it == null ? "" : it.typeName, "uptime", it == null ? "" : it.day(), "memberOpenid", member.get("openid"),
                    "memberName", member.get("remarkName"), "allocateTime", LocalDateTime.now().format(TIME), "statusText", "待查看",
                    "processStatusText", "待跟进", "validStatus", 1, "visited", false);
            u.list("clue").add(0, clue);
            User colleague = store.user((String) member.get("openid"), false);
            colleague.list("clue").add(0, clue);
            HandlersMe.enterpriseNotice(colleague, store, 2, "您有一条新的线索", "企业管理员给您指派了线索：" + title,
                    m("infoType", clue.get("infoType"), "contentId", contentId, "isPurchase", false));
            return true;
        });
        // The clues of a colleague as the leader reads them, or the user's own (isMemberView); reading one's own marks them seen.
        String[][] lists = {{"enterpriseMember/clue/clueList", "tender"}, {"enterpriseMember/clue/getPurchaseIntentionClueList", "forecast"},
                {"enterpriseMember/clue/clueQsList", "pre"}};
        for (String[] list : lists) {
            map.put(list[0], r -> {
                User u = user(store, r);
                boolean own = "true".equals(r.get("isMemberView")) || r.get("memberOpenid") == null;
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> c : u.list("clue")) {
                    if (!list[1].equals(clueKind(c)) || (!own && !c.get("memberOpenid").equals(r.get("memberOpenid")))) continue;
                    if (own && !u.openid.equals(c.get("memberOpenid"))) continue;
                    all.add(c);
                }
                List<Object> days = new ArrayList<>();
                Map<String, Object> day = null;
                for (Map<String, Object> c : Handlers.page(all, r)) {
                    String date = String.valueOf(c.get("allocateTime")).substring(0, 10);
                    if (day == null || !day.get("date").equals(date)) days.add(day = m("date", date, "list", new ArrayList<>(), "footprints", new ArrayList<>()));
                    @SuppressWarnings("unchecked") List<Object> rows = (List<Object>) day.get("list");
                    rows.add(new LinkedHashMap<>(c));
                    if (own) c.putAll(m("visited", true, "statusText", "已查看"));
                }
                return m("footList", days, "datas", new ArrayList<>(), "hasNextPage", Handlers.hasNext(all, r));
            });
        }
        map.put("enterpriseMember/clue/countPendingClues", r -> {
            User u = user(store, r);
            return u.list("clue").stream().filter(c -> u.openid.equals(c.get("memberOpenid")) && Boolean.FALSE.equals(c.get("visited"))).count();
        });
        map.put("enterpriseMember/clue/summary", r -> {
            User u = user(store, r);
            String of = r.get("memberOpenid") == null ? u.openid : r.get("memberOpenid");
            long total = 0, unseen = 0;
            for (Map<String, Object> c : u.list("clue")) {
                if (!of.equals(c.get("memberOpenid"))) continue;
                total++;
                if (Boolean.FALSE.equals(c.get("visited"))) unseen++;
            }
            String name = null;
            for (Map<String, Object> s : u.list("subMember")) if (of.equals(s.get("openid"))) name = (String) s.get("remarkName");
            return m("totalCount", total, "unViewCount", unseen, "onlyViewCount", total - unseen, "followCount", 0,
                    "memberName", name, "headImgUrl", "");
        });
        // A colleague's footprints in a month (yyyy-MM), as the leader's sub-member page counts them.
        map.put("enterprise/childMember", r -> {
            User u = user(store, r);
            String month = r.get("month");
            for (Map<String, Object> s : u.list("subMember")) {
                if (!String.valueOf(s.get("memberId")).equals(r.get("childMemberId"))) continue;
                User colleague = store.user((String) s.get("openid"), false);
                int n = 0;
                for (String kind : new String[]{"footprint", "footPre", "footIntention", "footCompany", "footPurchase"}) {
                    for (Map<String, Object> f : colleague.list(kind)) if (month != null && String.valueOf(f.get("date")).startsWith(month)) n++;
                }
                return n;
            }
            throw new ApiError(201, "子账号不存在");
        });
    }

    /** The list a clue is shown in: pre-commercial ones, forecasts and contracts (5, 6), or tenders. */
    private static String clueKind(Map<String, Object> c) {
        if (c.get("earlyStageType") != null) return "pre";
        int type = (Integer) c.get("infoType");
        return type == 5 || type == 6 ? "forecast" : "tender";
    }

    /** The leader's clue for the detail that the request names, or null. */
    private static Map<String, Object> clueOf(User u, Req r) {
        for (Map<String, Object> c : u.list("clue")) {
            int type = (Integer) c.get("infoType");
            boolean sameType = String.valueOf(type == 3 ? 1 : type).equals(r.get("infoType")) || String.valueOf(type).equals(r.get("infoType"));
            if (c.get("contentId").equals(r.get("contentId")) && sameType) return c;
        }
        return null;
    }

    /**
     * The 前期标讯 favourites: a pre-commercial opportunity followed from its detail (yfb/clickSC sent with
     * isPreliminaryProjects), listed under Mine's favourites and removed there or from the detail.
     */
    private static void preFavourites(Map<String, Handlers.H> map, Store store) {
        Handlers.H follow = map.get("yfb/clickSC"), unfollow = map.get("yfb/clickDisSC"), batch = map.get("yfb/clickDisSCBatch");
        Handlers.H detail = map.get("pre/project/getPreProDetail");
        map.put("yfb/clickSC", r -> {
            if (!"true".equals(r.get("isPreliminaryProjects"))) return follow.handle(r);
            Req q = new Req("GET", "pre/project/getPreProDetail");
            q.params.putAll(r.params);
            q.params.put("documentId", r.get("contentid"));
            @SuppressWarnings("unchecked") Map<String, Object> v = new LinkedHashMap<>((Map<String, Object>) detail.handle(q));
            List<Map<String, Object>> saved = user(store, r).list("preFavourite");
            saved.removeIf(f -> f.get("contentid").equals(v.get("contentid")));
            v.put("typeValue", r.get("contentType") == null ? 0 : Integer.parseInt(r.get("contentType")));
            saved.add(0, v);
            return saved.size();
        });
        map.put("qianQiShouCang/queryList", r -> {
            List<Map<String, Object>> all = user(store, r).list("preFavourite");
            int pages = (all.size() + Handlers.pageSize(r) - 1) / Handlers.pageSize(r);
            return m("datas", Handlers.page(all, r), "hasNextPage", Handlers.hasNext(all, r), "currentPage", Handlers.pageNo(r), "totalPage", pages);
        });
        map.put("yfb/clickDisSC", r -> {
            user(store, r).list("preFavourite").removeIf(f -> String.valueOf(f.get("contentid")).equals(r.get("contentid")));
            return unfollow.handle(r);
        });
        map.put("yfb/clickDisSCBatch", r -> {
            List<String> ids = Arrays.asList(String.valueOf(r.get("contentIds")).split(","));
            user(store, r).list("preFavourite").removeIf(f -> ids.contains(String.valueOf(f.get("contentid"))));
            return batch.handle(r);
        });
    }

    // ------------------------------------------------------------------ footprints

    /**
     * Footprint lists by their tab: the list kind in Store, the list path, whether it answers by "datas". AI拓客's
     * 商户推荐 lists the forecasts and contract opportunities opened, as 采购意向 does.
     */
    private static final String[][] TABS = {
            {"footPre", "qianQiFootprints/queryList", "datas"},
            {"footIntention", "footprint/purchaseIntention", "footList"},
            {"footIntention", "pre/project/getFootprint", "footList"},
            {"footCompany", "companyFootprints/queryList", "datas"},
            {"footPurchase", "footprint/purchaseList", "footList"},
    };
    /** The tabs' deletes; a footprint's id is unique among all kinds. */
    private static final String[] DELETES = {"pre/project/delQsFootprint", "pre/project/delFootprint", "footprint/purchaseIntention/delNew",
            "pre/project/delTkFootprint", "footprint/purchaseDel"};

    private static void footprints(Map<String, Handlers.H> map, Store store) {
        Map<String, Integer> preTypes = new HashMap<>(); // a pre-commercial opportunity's type value, which its tab filters by
        for (JsonElement e : JsonParser.parseString(BackendServer.readData("details.json")).getAsJsonObject().getAsJsonArray("preProjects")) {
            preTypes.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("typeValue").getAsInt());
        }
        wrap(map, "pre/project/getPreProDetail", store, (r, v) -> m("contentid", String.valueOf(v.get("contentid")),
                "title", v.get("title"), "type", v.get("type"), "area", v.get("area"), "uptime", v.get("uptime"),
                "areaId", Integer.parseInt(r.get("areaId") == null ? "0" : r.get("areaId")),
                "typeValue", preTypes.getOrDefault(r.get("documentId"), 0)), "footPre");
        // A purchase forecast (1) or contract opportunity (2), listed under 采购意向 by its information type.
        wrap(map, "pre/project/getAppDetails", store, (r, v) -> v.get("title") == null ? null : m("id", r.get("documentId"),
                "informationType", Integer.parseInt(r.get("type")), "title", v.get("title"), "area", v.get("provinceName"),
                "provinceName", v.get("provinceName"), "areaId", 0), "footIntention");
        // A company's business statistics, which its customer detail opens with.
        wrap(map, "companyRecommend/getBusinessStatistics", store, (r, v) -> r.get("companyName") == null ? null
                : m("contentId", r.get("companyName"), "companyName", r.get("companyName"),
                "companyShortName", r.get("companyName").substring(0, Math.min(2, r.get("companyName").length())),
                "companyTypeValue", "2".equals(r.get("companyType")) ? 2 : 1,
                "companyType", "2".equals(r.get("companyType")) ? "投标企业" : "招标企业"), "footCompany");
        // A purchase request's detail on the supply side, where that part answers it.
        wrap(map, "yfbsupplier/getPurchaseDetail", store, (r, v) -> v.get("title") == null ? null : m("inforId",
                Integer.parseInt(r.get("id", "purchaseId", "orderId")), "title", v.get("title"), "purchaseStatus", "正在采购",
                "sourceFlag", "1", "area", v.get("area"), "endDate", v.get("endDate")), "footPurchase");

        for (String[] tab : TABS) {
            map.put(tab[1], r -> {
                List<Map<String, Object>> all = new ArrayList<>(user(store, r).list(tab[0]));
                String kind = r.get("messageType");
                if (kind != null && !"0".equals(kind)) all.removeIf(f -> !kind.equals(String.valueOf(f.get("typeValue"))));
                List<Object> days = new ArrayList<>();
                Map<String, Object> day = null;
                for (Map<String, Object> f : Handlers.page(all, r)) {
                    if (day == null || !day.get("date").equals(f.get("date"))) {
                        day = m("date", f.get("date"), "list", new ArrayList<>(), "footprints", new ArrayList<>());
                        days.add(day);
                    }
                    @SuppressWarnings("unchecked") List<Object> rows = (List<Object>) day.get(tab[2].equals("datas") ? "footprints" : "list");
                    rows.add(new LinkedHashMap<>(f));
                }
                return m(tab[2], days, tab[2].equals("datas") ? "footList" : "datas", new ArrayList<>(), "hasNextPage", Handlers.hasNext(all, r));
            });
        }
        for (String path : DELETES) {
            map.put(path, r -> {
                List<String> ids = Arrays.asList(String.valueOf(r.get("footprintIds")).split(","));
                int removed = 0;
                for (String[] tab : TABS) {
                    List<Map<String, Object>> foot = user(store, r).list(tab[0]);
                    int before = foot.size();
                    foot.removeIf(f -> ids.contains(String.valueOf(f.get("footprintId"))));
                    removed += before - foot.size();
                }
                if (removed == 0) throw new ApiError(201, "足迹不存在");
                return removed;
            });
        }
        // A leader reads the pre-commercial footprints of a colleague in the enterprise account.
        map.put("qianQiFootprints/queryEnterpriseMemberList", r -> {
            User u = user(store, r);
            for (Map<String, Object> s : u.list("subMember")) {
                if (!String.valueOf(s.get("memberId")).equals(r.get("enterpriseMemberId")) && !String.valueOf(s.get("openid")).equals(r.get("enterpriseMemberOpenid"))) continue;
                Req q = new Req(r.method, "qianQiFootprints/queryList");
                q.params.putAll(r.params);
                q.params.put("openid", (String) s.get("openid"));
                q.params.remove("messageType");
                return map.get("qianQiFootprints/queryList").handle(q);
            }
            throw new ApiError(201, "子账号不存在");
        });
    }

    interface Footprint {
        /** The footprint's fields from the detail request and its answer, or null when it records none. */
        Map<String, Object> of(Req r, Map<String, Object> answer);
    }

    /** Records a footprint of each detail the user opens through this path, the latest view first. */
    private static void wrap(Map<String, Handlers.H> map, String path, Store store, Footprint footprint, String kind) {
        Handlers.H detail = map.get(path);
        if (detail == null) return;
        map.put(path, r -> {
            Object answer = detail.handle(r);
            @SuppressWarnings("unchecked") Map<String, Object> f = answer instanceof Map ? footprint.of(r, (Map<String, Object>) answer) : null;
            if (f == null) return answer;
            List<Map<String, Object>> foot = user(store, r).list(kind);
            Object key = f.getOrDefault("contentid", f.getOrDefault("id", f.getOrDefault("contentId", f.get("inforId"))));
            foot.removeIf(old -> key.equals(old.getOrDefault("contentid", old.getOrDefault("id", old.getOrDefault("contentId", old.get("inforId"))))));
            LocalDateTime now = LocalDateTime.now();
            f.putAll(m("footprintId", store.nextId(), "date", now.toLocalDate().toString(), "footprintTime", now.format(TIME),
                    "browseTime", now.format(TIME), "footprintDateTime", now.format(TIME)));
            foot.add(0, f);
            return answer;
        });
    }

    // ------------------------------------------------------------------ exports and downloads

    /** The bulk exports by path, with the name their file gets. */
    private static final Map<String, String> BULK = new LinkedHashMap<>();

    static {
        BULK.put("export/bulkExportZb", "招标信息");
        BULK.put("export/bulkExportWb", "中标信息");
        BULK.put("export/bulkExportPurchase", "采购意向");
        BULK.put("export/bulkExportIndexSearch", "搜索结果");
        BULK.put("export/bulkExportSearchPurchase", "采购意向搜索结果");
    }

    private static void exports(Map<String, Handlers.H> map, Store store) {
        // The quota of each permission version the user has: a member's own (and an enterprise account's); none for others.
        map.put("export/getExportOverview", r -> {
            User u = user(store, r);
            List<Object> out = new ArrayList<>();
            if (!u.paid) return out;
            out.add(overview(u, "PERSONAL"));
            if (HandlersMe.accountType(u) == 1) out.add(overview(u, "ENTERPRISE"));
            return out;
        });
        BULK.forEach((path, what) -> map.put(path, r -> {
            User u = user(store, r);
            String version = "ENTERPRISE".equals(r.get("permissionVersion")) && HandlersMe.accountType(u) == 1 ? "ENTERPRISE" : "PERSONAL";
            String ids = r.get("selectContentIds");
            int wanted = ids != null && !ids.isEmpty() ? ids.split(",").length : r.get("exportNum") == null ? 0 : Integer.parseInt(r.get("exportNum"));
            int left = u.paid ? EXPORT_DAILY - exportedToday(u, version) : 0;
            Map<String, Object> v = m("canExport", u.paid && wanted > 0 && left > 0, "isExportCeiling", u.paid && left <= 0,
                    "memberPopup", u.paid ? 0 : 1, "popup", u.paid ? 0 : 1, "level", u.paid ? 0 : -1, "permissionVersion", version,
                    "selectNum", wanted, "limitTotalNum", u.paid ? EXPORT_DAILY : 0, "userVipType", u.paid ? 1 : 0);
            if (Boolean.TRUE.equals(v.get("canExport"))) {
                int rows = Math.min(wanted, left);
                LocalDateTime now = LocalDateTime.now();
                String keyword = r.get("keywords", "keyword", "keyWords");
                String name = (keyword == null || keyword.isEmpty() ? "" : keyword + "_") + what + "_" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
                String id = String.valueOf(store.nextId());
                u.list("export").add(0, m("id", id, "memberId", String.valueOf(u.memberId), "openid", u.openid, "fileName", name + ".xlsx",
                        "fileUrl", "https://export.example/bulk/" + id + ".xlsx", "previewFileUrl", "https://export.example/bulk/" + id + ".xlsx?preview=1",
                        "fileSize", String.format("%.1fKB", rows * 0.8), "exportNum", rows, "exportStatus", 3, "exportType", 1,
                        "exportFrom", what, "permissionVersion", version, "delFlag", 0, "contentId", "", "createTime", now.format(TIME),
                        "updateTime", now.format(TIME)));
                left -= rows;
            }
            v.put("remainingNum", Math.max(0, left));
            v.put("hasExportNum", u.paid ? EXPORT_DAILY - Math.max(0, left) : 0);
            return v;
        }));
        // 我的下载: the user's exports by day, newest first (a notice's single export is stamped when first listed).
        map.put("export/queryRecordList", r -> {
            String now = LocalDateTime.now().format(TIME);
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> e : user(store, r).list("export")) {
                e.putIfAbsent("exportType", 2);
                e.putIfAbsent("createTime", now);
                String day = String.valueOf(e.get("createTime")).substring(0, 10);
                @SuppressWarnings("unchecked") List<Object> rows = (List<Object>) days.computeIfAbsent(day,
                        d -> m("date", d, "exportList", new ArrayList<>())).get("exportList");
                rows.add(e);
            }
            return new ArrayList<>(days.values());
        });
        map.put("export/delRecord", r -> {
            if (!user(store, r).list("export").removeIf(e -> String.valueOf(e.get("id")).equals(r.get("recordId")))) throw new ApiError(201, "记录不存在");
            return true;
        });
        map.put("export/updateFileName", r -> {
            String name = r.get("fileName");
            if (name == null || name.trim().isEmpty()) throw new ApiError(201, "请输入文件名");
            for (Map<String, Object> e : user(store, r).list("export")) {
                if (!String.valueOf(e.get("id")).equals(r.get("recordId"))) continue;
                String old = String.valueOf(e.get("fileName"));
                String ext = old.contains(".") ? old.substring(old.lastIndexOf('.')) : "";
                e.put("fileName", name.trim().endsWith(ext) ? name.trim() : name.trim() + ext);
                e.put("updateTime", LocalDateTime.now().format(TIME));
                return true;
            }
            throw new ApiError(201, "记录不存在");
        });
    }

    private static Map<String, Object> overview(User u, String version) {
        int done = exportedToday(u, version);
        return m("permissionVersion", version, "level", 0, "limitTotalNum", EXPORT_DAILY, "hasExportNum", done,
                "remainingNum", Math.max(0, EXPORT_DAILY - done), "payLevels", null);
    }

    /** Rows the user exported in bulk today under this permission version. */
    private static int exportedToday(User u, String version) {
        String today = LocalDate.now().toString();
        int n = 0;
        for (Map<String, Object> e : u.list("export")) {
            if (version.equals(e.get("permissionVersion")) && String.valueOf(e.get("createTime")).startsWith(today)) n += (Integer) e.get("exportNum");
        }
        return n;
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
