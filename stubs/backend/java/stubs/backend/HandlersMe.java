// Stand-in for the app's own backend, Mine tab part: the user's business card shown at the top of the tab and
// the membership card (a paid user's permission); account bindings, account cancellation, QR-code login on the PC
// website and the user's system notices. Answers are computed from the user's stored profile, paid flag and what
// the user did before.
package stubs.backend;

import static stubs.backend.Handlers.m;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.UUID;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.Store.User;

final class HandlersMe {

    private HandlersMe() {
    }

    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("business/card/getElectronicBusinessCard", r -> {
            User u = user(store, r);
            String phone = u.profile.getOrDefault("phone", u.phone);
            String name = u.profile.getOrDefault("name", u.phone == null ? "用户" : "用户" + u.phone.substring(7));
            return m("businessCard", m("openid", u.openid, "name", name, "phone", phone,
                    "company", u.profile.getOrDefault("company", ""), "duty", u.profile.getOrDefault("duty", ""),
                    "email", u.profile.getOrDefault("email", ""), "companyAddress", u.profile.getOrDefault("companyAddress", ""), "companyArea", "",
                    "companyProfile", "", "headurl", "", "electronicBusinessCard", u.profile.containsKey("name"),
                    "friendIsAttention", false, "friendOpenid", "", "memberOfficialWebsite", false,
                    "shareElectronicBusinessCardCode", "", "shouCangId", "", "shoucangElectronicBusinessCard", false,
                    "certificationStatus", false));
        });
        map.put("business/card/v2/saveElectronicBusinessCard", r -> {
            User u = user(store, r);
            if (r.get("name") == null || r.get("name").trim().isEmpty()) throw new ApiError(201, "请输入姓名");
            for (String k : new String[]{"name", "phone", "company"}) if (r.get(k) != null) u.profile.put(k, r.get(k));
            return null;
        });
        map.put("business/card/saveElectronicBusinessCard", r -> {
            User u = user(store, r);
            if (r.get("name") == null) throw new ApiError(201, "请输入姓名");
            String email = r.get("email");
            if (email != null && !Handlers.isEmail(email)) throw new ApiError(201, "邮箱格式不正确");
            for (String k : new String[]{"name", "duty", "company", "phone", "email", "companyAddress"}) {
                if (r.get(k) != null) u.profile.put(k, r.get(k).trim());
            }
            return null;
        });
        bindings(map, store);
        cancellation(map, store);
        scanLogin(map, store);
        notices(map, store);
        enterprise(map, store, data);
        settings(map, store);
        phoneAndLogin(map, store);
        feedback(map, store);
        Handlers.H member = map.get("yfb/member/getMyMember");
        map.put("yfb/member/getMyMember", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) member.handle(r);
            User u = user(store, r);
            if (u.paid) {
                LocalDate today = LocalDate.now();
                v.put("permission", m("level", 0, "levelEnum", "GOLD", "areaId", "", "areaName", "全国",
                        "startTime", today.toString(), "endTime", today.plusYears(1).toString(), "status", 1,
                        "renewal", false, "accountType", accountType(u)));
            }
            return v;
        });
        // The user info carries the same account type, which shows the detail pages' clue assignment to a leader.
        Handlers.H info = map.get("yfb/getAppUserInfo");
        map.put("yfb/getAppUserInfo", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) info.handle(r);
            v.put("accountType", accountType(user(store, r)));
            return v;
        });
    }

    /**
     * Help and feedback: the common questions (data/memoney.json), the questions a user wrote with the pictures they
     * sent, and the smart customer service's answer to a question that a common question's keywords match.
     */
    private static void feedback(Map<String, Handlers.H> map, Store store) {
        JsonArray faq = JsonParser.parseString(BackendServer.readData("memoney.json")).getAsJsonObject().getAsJsonArray("faq");
        map.put("feedback/commonQuestionList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : faq) {
                JsonObject q = e.getAsJsonObject();
                out.add(m("id", q.get("id").getAsInt(), "title", q.get("title").getAsString(), "content", q.get("content").getAsString(),
                        "buryingPoint", 0));
            }
            return out;
        });
        map.put("feedback/saveQuetion", r -> {
            User u = user(store, r);
            Map<String, Object> q = r.get("questionJson") == null ? null : Handlers.toJava(JsonParser.parseString(r.get("questionJson")));
            String text = q == null || q.get("question") == null ? "" : String.valueOf(q.get("question")).trim();
            if (text.isEmpty()) throw new ApiError(201, "请填写问题描述");
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            List<Object> pictures = q.get("pictureList") instanceof List ? (List<Object>) q.get("pictureList") : new ArrayList<>();
            List<Object> answers = new ArrayList<>();
            for (JsonElement e : faq) {
                JsonObject f = e.getAsJsonObject();
                boolean matches = false;
                for (JsonElement k : f.getAsJsonArray("keywords")) matches |= text.contains(k.getAsString());
                if (matches && answers.isEmpty()) {
                    answers.add(m("answer", "【智能客服】您好，关于“" + f.get("title").getAsString() + "”：" + f.get("content").getAsString(),
                            "autoResponder", 1, "yfbImg", "", "pictureList", new ArrayList<>(), "createDate", now));
                }
            }
            StringBuilder urls = new StringBuilder();
            for (Object p : pictures) urls.append(urls.length() > 0 ? "," : "").append(((Map<?, ?>) p).get("url"));
            u.list("feedback").add(0, m("id", store.nextId(), "memberId", u.memberId, "openid", u.openid, "memberType", u.paid ? 1 : 0,
                    "question", text, "questionPicture", urls.toString(), "pictureList", pictures,
                    "phone", q.getOrDefault("phone", u.phone), "systemType", 1, "readOver", 0, "reply", answers.isEmpty() ? 0 : 1,
                    "headImg", "", "createDate", now, "updateDate", now, "answers", answers));
            return null;
        });
        map.put("feedback/questionList", r -> m("questionList", new ArrayList<>(user(store, r).list("feedback"))));
        map.put("feedback/communicationDetail", r -> {
            for (Map<String, Object> q : user(store, r).list("feedback")) {
                if (!String.valueOf(q.get("id")).equals(r.get("questionId"))) continue;
                q.put("readOver", 1);
                return m("question", q, "answerList", q.get("answers"));
            }
            throw new ApiError(201, "反馈不存在");
        });
        map.put("feedback/questionStatus", r -> {
            List<Map<String, Object>> all = user(store, r).list("feedback");
            long news = all.stream().filter(q -> Integer.valueOf(1).equals(q.get("reply")) && Integer.valueOf(0).equals(q.get("readOver"))).count();
            return m("questionEver", !all.isEmpty(), "hasNews", news > 0, "replyCount", news);
        });
    }

    /** 1: a member whose colleagues joined the account; 2: a member who joined a colleague's; 0: neither (or not a member). */
    static int accountType(User u) {
        if (!u.paid) return 0;
        return !u.list("subMember").isEmpty() ? 1 : u.profile.containsKey("leader") ? 2 : 0;
    }

    /** Push switches by the type the app sends (1..7), as the switch fields of its PushSet. */
    private static final String[] PUSH_SWITCHES = {"zbPushSwitch", "wbPushSwitch", "piPushSwitch", "projectPushSwitch",
            "proProjectPushSwitch", "enterprisePushSwitch", "companyRecommendPushSwitch"};

    /**
     * Settings: the push switches (off until the user turns one on; the enterprise one only for an enterprise account,
     * the expand-customer one only for a member) and the consent to collecting personal information (given until
     * withdrawn).
     */
    private static void settings(Map<String, Handlers.H> map, Store store) {
        Handlers.H switches = r -> {
            User u = user(store, r);
            Map<String, Object> v = new LinkedHashMap<>();
            for (int type = 1; type <= PUSH_SWITCHES.length; type++) {
                boolean offered = type == 6 ? accountType(u) > 0 : type != 7 || u.paid;
                v.put(PUSH_SWITCHES[type - 1], offered ? Integer.parseInt(u.profile.getOrDefault("push" + type, "0")) : null);
            }
            return v;
        };
        map.put("system/notice/systemPushSwitch", switches);
        map.put("system/notice/saveSystemPushSwitch", r -> {
            String type = r.get("type"), on = r.get("isPush");
            if (type == null || !type.matches("[1-7]") || on == null || !on.matches("[01]")) throw new ApiError(201, "参数错误");
            user(store, r).profile.put("push" + type, on);
            return switches.handle(r);
        });
        map.put("app/collectPersonalInfoStatus", r -> !"false".equals(user(store, r).profile.get("collectPersonalInfo")));
        map.put("app/setCollectPersonalInfo", r -> {
            String allow = r.get("allow");
            if (!"true".equals(allow) && !"false".equals(allow)) throw new ApiError(201, "参数错误");
            user(store, r).profile.put("collectPersonalInfo", allow);
            return null;
        });
        // The celebrity-user form after the guide: the user's name, company, phone and duty, kept on their card.
        map.put("activity/updateactivityinfo", r -> {
            User u = user(store, r);
            String phone = r.get("phone");
            if (r.get("username") == null || r.get("company") == null) throw new ApiError(201, "请完善信息");
            if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(201, "请输入正确的手机号码");
            u.profile.put("name", r.get("username").trim());
            u.profile.put("company", r.get("company").trim());
            u.profile.put("phone", phone);
            if (r.get("duty") != null) u.profile.put("duty", r.get("duty"));
            return true;
        });
    }

    /**
     * The bound phone changed with a code sent to the new phone: the account logs in with the new phone from then on,
     * and the old phone, set free, logs in to a new account. Login tells an account in its cancellation period, which
     * the user may call off.
     */
    private static void phoneAndLogin(Map<String, Handlers.H> map, Store store) {
        Map<String, String> owner = new HashMap<>(); // phone -> openid, for the phones that changed accounts
        map.put("account/checkCurrentBindPhone", r -> {
            User u = user(store, r);
            if (u.phone == null || !store.useSmsCode(u.phone, r.get("code"))) throw new ApiError(201, "验证码错误");
            return true; // the page's observer takes no null
        });
        map.put("account/replaceBindPhone", r -> {
            User u = user(store, r);
            String phone = r.get("phone");
            synchronized (owner) {
                if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(201, "手机号格式不正确");
                if (phone.equals(u.phone)) throw new ApiError(201, "新手机号与当前绑定的手机号相同");
                if (owner.containsKey(phone)) throw new ApiError(100000, "您输入的手机号已被绑定");
                if (!store.useSmsCode(phone, r.get("code"))) throw new ApiError(201, "验证码错误");
                User freed = store.user("o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27), true);
                freed.phone = u.phone;
                owner.put(u.phone, freed.openid);
                owner.put(phone, u.openid);
                u.phone = phone;
                notice(u, store, "手机号换绑成功", "您的账号已换绑手机号" + phone);
                return true;
            }
        });
        Handlers.H login = map.get("app/phoneLogin");
        map.put("app/phoneLogin", r -> {
            String phone = r.get("phone");
            String openid;
            synchronized (owner) {
                openid = owner.get(phone);
            }
            Map<String, Object> v;
            if (openid == null) {
                @SuppressWarnings("unchecked") Map<String, Object> answer = (Map<String, Object>) login.handle(r);
                v = answer;
            } else {
                if (!store.useSmsCode(phone, r.get("code"))) throw new ApiError(201, "验证码错误");
                v = m("openid", openid, "phone", phone, "loginType", 0, "isNeedBind", false, "skippedBind", false,
                        "pickCity", store.user(openid, false).subscription.getOrDefault("freeArea", ""));
            }
            v.put("accountCancellationPeriod", store.user((String) v.get("openid"), false).profile.containsKey("cancelled"));
            return v;
        });
        map.put("account/cancelAccountCancellation", r -> {
            User u = user(store, r);
            if (u.profile.remove("cancelled") == null) throw new ApiError(201, "账号不在注销期内");
            notice(u, store, "账号注销已撤销", "您已撤销账号注销申请，账号可继续正常使用");
            return true;
        });
    }

    /** Bound e-mail (kept apart from the business card's e-mail) and the account page's bind states. */
    private static void bindings(Map<String, Handlers.H> map, Store store) {
        Handlers.H info = map.get("account/getAccountInfo");
        map.put("account/getAccountInfo", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) info.handle(r);
            User u = user(store, r);
            String email = u.profile.get("boundEmail");
            v.put("isBindEmail", email != null);
            v.put("email", email == null ? "" : email);
            v.put("isShowLogout", true);
            return v;
        });
        Handlers.H bindEmail = r -> {
            User u = user(store, r);
            String email = r.get("email");
            boolean replace = r.path.endsWith("replaceBindEmail");
            if (email == null) throw new ApiError(201, "请输入邮箱");
            if (replace != u.profile.containsKey("boundEmail")) throw new ApiError(201, replace ? "尚未绑定邮箱" : "已绑定邮箱");
            if (!store.useSmsCode(email, r.get("code"))) throw new ApiError(201, "验证码错误");
            u.profile.put("boundEmail", email);
            notice(u, store, replace ? "邮箱换绑成功" : "邮箱绑定成功", "您的账号已绑定邮箱" + email);
            return true;
        };
        map.put("account/emailBind", bindEmail);
        map.put("account/replaceBindEmail", bindEmail);
    }

    /** Account cancellation: its conditions, the permissions it ends, and the application confirmed by an SMS code. */
    private static void cancellation(Map<String, Handlers.H> map, Store store) {
        map.put("account/accountCancellationConditionCheck", r -> {
            User u = user(store, r);
            List<Object> reasons = new ArrayList<>();
            long pending = u.list("publish").stream().filter(t -> "0".equals(String.valueOf(t.get("status")))).count();
            if (pending > 0) reasons.add(m("title", "存在审核中的招标发布", "content", "您有" + pending + "条招标信息正在审核，请处理后再注销"));
            if (u.profile.containsKey("cancelled")) reasons.add(m("title", "账号已在注销中", "content", "注销申请已于" + u.profile.get("cancelled") + "提交"));
            return m("isMeetCondition", reasons.isEmpty(), "reasonList", reasons);
        });
        map.put("account/listEffectiveVipPermission", r -> {
            List<Object> out = new ArrayList<>();
            if (user(store, r).paid) {
                List<String> rights = new ArrayList<>();
                rights.add("会员有效期至" + LocalDate.now().plusYears(1));
                rights.add("订阅关键词" + 20 + "个");
                out.add(m("pageType", 0, "title", "黄金会员权益", "contentList", rights));
            }
            return out;
        });
        map.put("account/accountCancellationApplication", r -> {
            User u = user(store, r);
            if (u.phone == null || !store.useSmsCode(u.phone, r.get("phoneCode"))) throw new ApiError(201, "验证码错误");
            u.profile.put("cancelled", LocalDate.now().toString());
            return true;
        });
    }

    /**
     * QR-code login on the PC website: the website asks for a code (scan/pc/newQrCode, the website's call), the app
     * sends the scanned code (scan/qrCode) and then confirms (scan/authorizedLogin); the website reads who logged in
     * (scan/pc/state). A code is good for one login.
     */
    private static void scanLogin(Map<String, Handlers.H> map, Store store) {
        Map<String, String> uuidOfCode = new HashMap<>();
        Map<String, String> loggedIn = new HashMap<>();
        map.put("scan/pc/newQrCode", r -> {
            synchronized (uuidOfCode) {
                String uuid = UUID.randomUUID().toString().replace("-", "");
                String code = "pclogin:" + uuid.substring(0, 12);
                uuidOfCode.put(code, uuid);
                return m("qrCode", code, "uuid", uuid);
            }
        });
        map.put("scan/qrCode", r -> {
            user(store, r);
            synchronized (uuidOfCode) {
                String uuid = uuidOfCode.get(r.get("qrCode"));
                boolean open = uuid != null && !loggedIn.containsKey(uuid);
                return m("uuid", open ? uuid : null, "status", open ? 1 : 0);
            }
        });
        map.put("scan/authorizedLogin", r -> {
            User u = user(store, r);
            synchronized (uuidOfCode) {
                String uuid = r.get("uuid");
                if (uuid == null || !uuidOfCode.containsValue(uuid) || loggedIn.containsKey(uuid)) return 0;
                loggedIn.put(uuid, u.openid);
                return 1;
            }
        });
        map.put("scan/pc/state", r -> {
            synchronized (uuidOfCode) {
                return m("openid", loggedIn.get(r.get("uuid")));
            }
        });
    }

    /**
     * The user's system notices, newest first; listing them marks them read. A notice with a detail page (pageType 1)
     * answers it by its id: a member's membership (111), rights transferred to the user (120). The enterprise notices
     * of an enterprise account (clues assigned, colleagues joining or leaving) are read one by one.
     */
    private static void notices(Map<String, Handlers.H> map, Store store) {
        map.put("system/notice/getSystemNoticeList", r -> {
            User u = user(store, r);
            List<Map<String, Object>> all = due(u, store).list("notice");
            int size = r.get("pageSize") == null ? 10 : Integer.parseInt(r.get("pageSize"));
            int page = r.get("currentPage") == null ? 1 : Integer.parseInt(r.get("currentPage"));
            List<Object> rows = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                Map<String, Object> n = all.get(i);
                rows.add(m("id", n.get("id"), "noticeId", n.get("noticeId"), "showRedPoint", !Boolean.TRUE.equals(n.get("read")),
                        "noticeTitle", n.get("noticeTitle"), "noticeTime", n.get("noticeTime"),
                        "noticeDetail", n.get("noticeDetail"), "pageType", n.containsKey("detail") ? 1 : 0));
                n.put("read", true);
            }
            return m("list", rows, "hasNextPage", page * size < all.size());
        });
        map.put("system/notice/detail", r -> {
            for (Map<String, Object> n : user(store, r).list("notice")) {
                if (n.get("id").equals(r.get("noticeId")) && n.containsKey("detail")) return n.get("detail");
            }
            throw new ApiError(201, "消息不存在");
        });
        map.put("message/notice", r -> {
            User u = due(user(store, r), store);
            List<Map<String, Object>> all = u.list("notice");
            long unread = all.stream().filter(n -> !Boolean.TRUE.equals(n.get("read"))).count();
            Map<String, Object> newest = all.isEmpty() ? m() : all.get(0);
            List<Map<String, Object>> firm = u.list("enterpriseNotice");
            Map<String, Object> latest = firm.isEmpty() ? m() : firm.get(0);
            return m("systemCount", unread, "systemTitle", newest.get("noticeTitle"), "systemTimeStr", newest.get("noticeTime"),
                    "ifRedNews", false, "enterpriseCount", firm.stream().filter(n -> UNREAD.equals(n.get("readStatus"))).count(),
                    "enterpriseTitle", latest.get("title"), "enterpriseNoticeDateTimeStr", latest.get("createTime"));
        });
        map.put("message/enterprise/list", r -> {
            List<Map<String, Object>> all = user(store, r).list("enterpriseNotice");
            int size = r.get("pageSize") == null ? 10 : Integer.parseInt(r.get("pageSize"));
            int page = r.get("currentPage") == null ? 1 : Integer.parseInt(r.get("currentPage"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> n : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
                rows.add(m("id", n.get("id"), "readStatus", n.get("readStatus"), "createTime", n.get("createTime"), "title", n.get("title")));
            }
            return m("list", rows, "hasNextPage", page * size < all.size());
        });
        map.put("message/enterprise/detail", r -> {
            for (Map<String, Object> n : user(store, r).list("enterpriseNotice")) {
                if (!String.valueOf(n.get("id")).equals(r.get("userNoticeId"))) continue;
                n.put("readStatus", 0);
                return n;
            }
            throw new ApiError(201, "消息不存在");
        });
    }

    /** An enterprise notice's readStatus while unread (its row shows the red dot), 0 once its detail was read. */
    private static final Long UNREAD = 1L;

    /** An enterprise notice: type 2 is a clue assigned to the user, whose detail leads to the user's pending clues. */
    static void enterpriseNotice(User u, Store store, int type, String title, String detail, Map<String, Object> clue) {
        Map<String, Object> n = m("id", store.nextId(), "readStatus", UNREAD, "type", type, "title", title, "noticeDetail", detail,
                "createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), "phoneNumber", null);
        if (clue != null) n.putAll(clue);
        u.list("enterpriseNotice").add(0, n);
    }

    /** The notices that are due before the user's notices are read: a member's membership notice, once. */
    private static User due(User u, Store store) {
        if (u.paid && u.profile.putIfAbsent("memberNotice", "1") == null) {
            LocalDate today = LocalDate.now();
            Map<String, Object> level = m("areaName", "全国", "ifAtt", 0, "oldVipName", "普通用户", "oldEndTime", today.toString(),
                    "newVipName", "黄金会员", "newEndTime", today.plusYears(1).toString(), "notice", null);
            notice(u, store, "会员开通成功", "您已开通黄金会员，权益地区：全国", "111", m("ifAddItem", 0, "ifVip", 1,
                    "vipRebuildList", Arrays.asList(level), "dataList", new ArrayList<>(), "transferPhone", ""));
        }
        return u;
    }

    /** Sub-members an enterprise (paid) account may have. */
    private static final int SUB_MEMBERS = 3;
    /** The area of a membership: the whole country (the app's area id 2703), as the membership card shows it. */
    private static final String MEMBER_AREAS = "2703";

    /**
     * Enterprise accounts: a colleague joins a paid member's account through the invitation page
     * (enterprise/acceptInvite, the page's call, sent with the colleague's openid); the account lists and removes them.
     */
    private static void enterprise(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("enterprise/acceptInvite", r -> {
            User child = user(store, r);
            User leader = store.user(r.get("leaderOpenid"), false);
            synchronized (store) {
                if (leader == null || !leader.paid) throw new ApiError(201, "邀请人不是企业会员");
                if (leader == child || child.profile.containsKey("leader") || !child.list("subMember").isEmpty()) {
                    throw new ApiError(201, "您已在企业账号中");
                }
                if (leader.list("subMember").size() >= SUB_MEMBERS) throw new ApiError(201, "子账号名额已满");
                String name = child.profile.getOrDefault("name", "用户" + child.phone.substring(7));
                leader.list("subMember").add(m("emTid", store.nextId(), "memberId", child.memberId, "openid", child.openid,
                        "nickName", name, "remarkName", name, "remarkPhone", child.phone, "headImgURL", "",
                        "areaIds", MEMBER_AREAS, "areaNames", "全国", "leaderTid", leader.memberId, "purchaseStatus", 0,
                        "todayViewNum", 0, "monthViewNum", 0));
                child.profile.put("leader", leader.openid);
                enterpriseNotice(leader, store, 0, "新成员加入企业账号", name + "（" + child.phone + "）已加入您的企业账号，可在【我的-子账号管理】中管理", null);
                return true;
            }
        });
        map.put("enterprise/manageNew", r -> {
            User u = user(store, r);
            List<Map<String, Object>> list = u.list("subMember");
            return m("list", new ArrayList<>(list), "leaveCount", SUB_MEMBERS - list.size(), "totalCount", SUB_MEMBERS,
                    "nickName", u.profile.getOrDefault("name", "用户" + u.phone.substring(7)), "areaIds", MEMBER_AREAS, "ifPiConfig", 0);
        });
        // A sub-member's remark name, contact phone and areas, as the leader sets them.
        Handlers.H remark = r -> {
            User u = user(store, r);
            Map<String, Object> row = null;
            for (Map<String, Object> s : u.list("subMember")) if (String.valueOf(s.get("emTid")).equals(r.get("emTid"))) row = s;
            if (row == null) throw new ApiError(201, "子账号不存在");
            String name = r.get("remarkName"), phone = r.get("remarkPhone"), areas = r.get("areaIds");
            if (name == null || name.trim().isEmpty()) throw new ApiError(201, "请输入备注名");
            if (phone != null && !phone.matches("1\\d{10}")) throw new ApiError(201, "请填写正确的联系电话");
            row.put("remarkName", name.trim());
            if (phone != null) row.put("remarkPhone", phone);
            if (areas != null) { // the account's areas are the whole country: any area is within them
                row.put("areaIds", areas);
                row.put("areaNames", areas.equals(MEMBER_AREAS) ? "全国" : data.areaNames(areas));
            }
            return true; // the page's observer takes no null
        };
        map.put("enterprise/manageRemark", remark);
        map.put("enterprise/remark", remark);
        map.put("enterprise/removeNew", r -> {
            User u = user(store, r);
            synchronized (store) {
                Map<String, Object> row = null;
                for (Map<String, Object> s : u.list("subMember")) if (String.valueOf(s.get("emTid")).equals(r.get("emTid"))) row = s;
                if (row == null) throw new ApiError(201, "子账号不存在");
                u.list("subMember").remove(row);
                User child = store.user((String) row.get("openid"), false);
                if (child != null) {
                    child.profile.remove("leader");
                    enterpriseNotice(child, store, 0, "您已被移出企业账号", "您已被移出" + u.profile.getOrDefault("name", "用户" + u.phone.substring(7)) + "的企业账号", null);
                }
                return "success";
            }
        });
    }

    private static void notice(User u, Store store, String title, String detail) {
        notice(u, store, title, detail, "100", null);
    }

    /** A system notice; one with a detail (VipRebuildPopup's fields) opens its detail page by its noticeId (111, 120). */
    static void notice(User u, Store store, String title, String detail, String noticeId, Map<String, Object> page) {
        Map<String, Object> n = m("id", String.valueOf(store.nextId()), "noticeId", noticeId, "noticeTitle", title,
                "noticeTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                "noticeDetail", detail, "read", false);
        if (page != null) n.put("detail", page);
        u.list("notice").add(0, n);
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
