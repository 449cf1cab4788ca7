// Stand-in for the app's own backend: the keyword search's result rows carry the row kind the app's result list
// lays them out by (itemType), from each row's notice type, and a searched list the AI-search entry's banner; an AI
// search's page offers its words to the subscription; a notice's detail carries its tendering and winning units'
// business cards (name, and whether the user monitors the company); the reach path's cooperation details. Details: a
// notice's attachments (preview, sent to e-mail from a member's package), a proposed project's detail with its units'
// contacts (phones whole for a member only), a pre-commercial opportunity's detail; data of data/details.json.
package stubs.backend;

import static stubs.backend.Handlers.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.DataSet.Item;

final class HandlersSearch {

    /** The result list's row kinds: a tender notice, a bid-win notice. */
    private static final int TENDER_TEXT = 1, TENDER_TEXT_WIN = 7;
    /** Attachment packages a member may have sent to an e-mail address. */
    private static final int ATTACHMENT_PACKAGES = 10;

    private HandlersSearch() {
    }

    @SuppressWarnings("unchecked")
    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        Handlers.H search = map.get("yfb_new/appIndexSearchNew");
        map.put("yfb_new/appIndexSearchNew", r -> {
            Map<String, Object> v = (Map<String, Object>) search.handle(r);
            for (Object row : (List<Object>) v.get("resultList")) {
                Map<String, Object> item = (Map<String, Object>) row;
                item.put("itemType", Integer.valueOf(2).equals(item.get("zhaoOrZhongFlag")) ? TENDER_TEXT_WIN : TENDER_TEXT);
            }
            v.put("aiSearchBanner", aiBanner(r, r.get("keywords")));
            return v;
        });
        Handlers.H purchases = map.get("purchase/search");
        map.put("purchase/search", r -> {
            Map<String, Object> v = (Map<String, Object>) purchases.handle(r);
            v.put("aiSearchBanner", aiBanner(r, r.get("keywords", "keyword")));
            return v;
        });
        Handlers.H detail = map.get("yfb/getAppZBDetail");
        map.put("yfb/getAppZBDetail", r -> {
            Map<String, Object> v = (Map<String, Object>) detail.handle(r);
            Store.User u = store.user(r.openid(), false);
            v.put("zhaoBiaoUnitBusinessInfo", unit(u, (String) v.get("zhaoBiaoUnit")));
            v.put("zhongBiaoUnitBusinessInfo", unit(u, (String) v.get("zhongBiaoUnit")));
            List<String> files = attachments(String.valueOf(v.get("contentid")));
            List<String> ids = new ArrayList<>();
            for (String f : files) ids.add(md5(f));
            v.put("hasAttachment", !files.isEmpty());
            v.put("attachmentInfoList", files);
            v.put("attachmentIdList", ids);
            return v;
        });
        // An AI search's page offers the question's words for the subscription (一键订阅) while it lacks them.
        for (String path : new String[]{"ai/search/zb", "ai/search/wb", "ai/search/cgyx"}) {
            Handlers.H page = map.get(path);
            map.put(path, r -> {
                Map<String, Object> v = (Map<String, Object>) page.handle(r);
                Map<String, Object> intent = (Map<String, Object>) v.get("intent");
                Map<String, Object> words = intent == null ? null : (Map<String, Object>) intent.get("keywordSearchIntent");
                String word = words == null ? null : (String) words.get("keyword");
                if (word != null && !Handlers.words(user(r, store).subscription.get("keywords")).contains(word)) v.put("oneTouchWord", word);
                return v;
            });
        }
        details(map, store, data);
        reachPath(map, store, data);
    }

    /** The AI-search entry's banner (a picture of the data set) of a result list searched by a word; none without one. */
    private static String aiBanner(Req r, String keyword) {
        return keyword == null || keyword.trim().isEmpty() ? null : r.fileUrl("ai_search_banner.png");
    }

    /**
     * The reach path's cooperation details: the bid results of the last three years that a tendering unit awarded to a
     * supplier (or through an agency, which the data set's notices name none of).
     */
    private static void reachPath(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("reachPath/getZhongbiaoCollaborationDetail", r -> collaboration(data, r.get("zhaoBiaoUnit"), r.get("zhongbiaoUnit"), "winner"));
        map.put("reachPath/getAgencyCollaborationDetail", r -> collaboration(data, r.get("zhaoBiaoUnit"), r.get("agencyUnit"), "agency"));
    }

    private static Map<String, Object> collaboration(DataSet data, String buyer, String unit, String role) {
        List<Object> history = new ArrayList<>();
        double sum = 0;
        String last = "";
        LocalDate from = LocalDate.now().minusYears(3);
        for (Item it : data.search(data.tenders, new Req("GET", ""), null)) {
            if (unit == null || !it.buyer.equals(buyer) || it.date.isBefore(from)) continue;
            if (!unit.equals(role.equals("winner") ? it.winner : it.raw(role))) continue;
            history.add(m("contentid", it.id, "title", it.title, "date", it.day(), "areaId", it.cityId, "provinceId", it.provinceId));
            sum += it.amount;
            if (last.isEmpty()) last = it.day();
        }
        return m("unitName", unit, "times", String.valueOf(history.size()), "amount", Handlers.amount(sum) + "万元",
                "lastCooperationTime", last, "historyList", history, "concatList", new ArrayList<>());
    }

    private static JsonObject details() {
        return JsonParser.parseString(BackendServer.readData("details.json")).getAsJsonObject();
    }

    /** The file names of a notice's attachments. */
    private static List<String> attachments(String contentId) {
        List<String> out = new ArrayList<>();
        JsonElement files = details().getAsJsonObject("attachments").get(contentId);
        if (files != null) for (JsonElement f : files.getAsJsonArray()) out.add(f.getAsString());
        return out;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Store.User user(Req r, Store store) {
        Store.User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> shape(String path) {
        Object v = Handlers.toJava(JsonParser.parseString(BackendServer.readData("shapes.json")).getAsJsonObject().get(path));
        return v instanceof Map ? (Map<String, Object>) v : new HashMap<>();
    }

    private static void details(Map<String, Handlers.H> map, Store store, DataSet data) {
        // Attachments: a member previews a file (by its title's md5) or has the notice's package sent to an e-mail.
        map.put("attachment/previewUrl", r -> {
            if (!user(r, store).paid) throw new ApiError(201, "开通会员后可预览附件");
            for (String f : attachments(r.get("contentId"))) {
                if (md5(f).equals(r.get("fileTitleMd5"))) return "https://preview.example/attachment/" + r.get("contentId") + "/" + md5(f) + "?name=" + f;
            }
            throw new ApiError(201, "附件不存在");
        });
        map.put("attachment/getinfo", r -> {
            Store.User u = user(r, store);
            return m("telPhone", u.phone, "email", u.profile.get("attachmentEmail"));
        });
        map.put("attachment/download", r -> {
            Store.User u = user(r, store);
            if (!u.paid) throw new ApiError(201, "开通会员后可下载附件");
            if (attachments(r.get("contentid")).isEmpty()) throw new ApiError(201, "该信息没有附件");
            String email = r.get("email");
            if (!Handlers.isEmail(email)) throw new ApiError(201, "邮箱格式不正确");
            if (u.list("attachmentMail").size() >= ATTACHMENT_PACKAGES) throw new ApiError(201, "附件包已用完");
            u.list("attachmentMail").add(0, m("contentid", r.get("contentid"), "email", email, "phone", r.get("phone")));
            u.profile.put("attachmentEmail", email);
            return m("result", "success", "permissionType", 1, "leaveCount", ATTACHMENT_PACKAGES - u.list("attachmentMail").size());
        });

        // A notice's detail exported to Excel for a member (the file made at once); the export's record read back.
        map.put("yfb/singleExport/checkDetail", r -> {
            Store.User u = user(r, store);
            if (!u.paid) return m("showType", 1, "exportStatus", 0L);
            Item it = data.find(data.tenders, r.get("contentId"));
            if (it == null) throw new ApiError(201, "信息不存在");
            Map<String, Object> rec = exportOf(u, it.id);
            if (rec == null) {
                int bytes = (it.title + it.content + it.buyer + it.winner).getBytes(StandardCharsets.UTF_8).length;
                rec = m("exportNum", (long) u.list("export").size() + 1, "exportStatus", 3L, "fileName", it.title + ".xlsx",
                        "fileSize", String.format("%.1fKB", bytes / 1024.0), "contentId", it.id, "id", String.valueOf(store.nextId()),
                        "fileUrl", "https://export.example/detail/" + it.id + ".xlsx",
                        "previewFileUrl", "https://export.example/detail/" + it.id + ".xlsx?preview=1");
                u.list("export").add(0, rec);
            }
            Map<String, Object> v = new HashMap<>(rec);
            v.put("showType", 0);
            return v;
        });
        map.put("export/getRecordStatus", r -> {
            Map<String, Object> rec = exportOf(user(r, store), r.get("contentId"));
            return rec != null ? rec : m("exportNum", 0L, "exportStatus", 0L);
        });

        // A proposed project's detail: its units' contacts, each phone whole for a member and masked otherwise.
        map.put("project/getAppEngineerdetail", r -> {
            Store.User u = user(r, store);
            Item it = data.find(data.projects, r.get("contentid"));
            if (it == null) throw new ApiError(201, "项目不存在");
            String invest = it.amount == Math.rint(it.amount) ? (long) it.amount + "万元" : it.amount + "万元";
            Map<String, Object> detail = m("contentId", it.id, "areaId", it.cityId, "areaName", it.area(), "yzlx", it.raw("ownerType"),
                    "updateTime", it.day(), "title", it.title, "xmxz", it.area(), "xmlb", "", "suveryZxqk", "",
                    "surveyXmlb", "", "surveyXmtz", invest, "surveyTitle", it.title, "xmzlb", "", "xmtz", invest,
                    "xmlx", it.raw("projectType"), "xmjd", it.extra, "jzmj", "", "jdmj", "", "gjg", "", "zxqk", "", "xmgk", it.content,
                    "projectSchedule", it.extra, "xmdz", it.area(), "possibleNeed", new ArrayList<>(),
                    "isCompanyBigDataMember", "0", "boutiqueProject", 0, "redGjg", false);
            List<Object> owner = new ArrayList<>();
            JsonElement people = details().getAsJsonObject("contacts").get(it.buyer);
            if (people != null) {
                for (JsonElement e : people.getAsJsonArray()) {
                    JsonObject p = e.getAsJsonObject();
                    boolean monitored = u.list("monitor").stream().anyMatch(row -> it.buyer.equals(row.get("companyName")));
                    owner.add(m("type", "业主单位", "dwmc", it.buyer, "lxrName", p.get("name").getAsString(),
                            "gdPhone", phone(p.get("tel").getAsString(), u.paid), "telPhone", phone(p.get("mobile").getAsString(), u.paid),
                            "facsimile", "", "address", p.get("address").getAsString(), "beizhu", "", "attention", monitored,
                            "association", false));
                }
            }
            boolean saved = u.list("projectFavourite").stream().anyMatch(f -> it.id.equals(String.valueOf(f.get("contentid"))));
            Map<String, Object> v = shape("project/getAppEngineerdetail");
            v.putAll(m("canView", u.paid, "shareCode", it.id, "imageCode", it.id, "hasSC", saved, "detail", detail,
                    "contact", m("contentId", Long.parseLong(it.id), "yzdw", owner, "sjdw", new ArrayList<>(),
                            "sgdw", new ArrayList<>(), "xgdw", new ArrayList<>()),
                    "fllow", new ArrayList<>(), "zbList", new ArrayList<>()));
            return v;
        });

        // A pre-commercial opportunity's detail, by its document id; a proposed project of the data set (the AI search's
        // early-stage results) has its stage as its type.
        map.put("pre/project/getPreProDetail", r -> {
            user(r, store);
            List<JsonElement> rows = new ArrayList<>();
            details().getAsJsonArray("preProjects").forEach(rows::add);
            for (Item it : data.projects) rows.add(it.raw);
            for (JsonElement e : rows) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("id").getAsString().equals(r.get("documentId"))) continue;
                String type = (p.has("typeName") ? p.get("typeName") : p.get("stage")).getAsString();
                String city = p.get("cityId").getAsString();
                Map<String, Object> v = shape("pre/project/getPreProDetail");
                v.putAll(m("contentid", Long.parseLong(p.get("id").getAsString()), "title", p.get("title").getAsString(),
                        "area", data.areaNames(city), "uptime", LocalDate.now().minusDays(p.get("daysAgo").getAsLong()).toString(),
                        "type", type, "noticeSegmentName", type,
                        "content", p.get("content").getAsString(), "zbdw", p.get("buyer").getAsString(),
                        "zhaoBiaoUnit", p.get("buyer").getAsString(), "priceNumber", String.valueOf(p.get("amount").getAsLong()),
                        "isWb", false, "isZhaobiao", false));
                return v;
            }
            throw new ApiError(201, "信息不存在");
        });
    }

    private static Map<String, Object> exportOf(Store.User u, String contentId) {
        for (Map<String, Object> rec : u.list("export")) if (rec.get("contentId").equals(contentId)) return rec;
        return null;
    }

    /** A phone as a user of this level sees it: whole for a member, its middle four digits hidden otherwise. */
    static String phone(String number, boolean member) {
        if (member || number.length() < 8) return number;
        return number.substring(0, number.length() - 8) + "****" + number.substring(number.length() - 4);
    }

    /** A unit's business card, or null for a notice without that unit. */
    private static Map<String, Object> unit(Store.User u, String name) {
        if (name == null || name.isEmpty()) return null;
        Map<String, Object> company = new HashMap<>();
        company.put("name", name);
        Map<String, Object> card = new HashMap<>();
        card.put("companyInfoTianyan", company);
        boolean monitored = false;
        for (Map<String, Object> row : u.list("monitor")) monitored |= name.equals(row.get("companyName"));
        card.put("ifSub", monitored);
        return card;
    }
}
