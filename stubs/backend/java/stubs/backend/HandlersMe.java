// Stand-in for the app's own backend, Mine tab part: the user's business card shown at the top of the tab and
// the membership card (a paid user's permission); account bindings, account cancellation, QR-code login on the PC
// website and the user's system notices. Answers are computed from the user's stored profile, paid flag and what
// the user did before.
package stubs.backend;

import static stubs.backend.Handlers.m;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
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
            if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(201, "邮箱格式不正确");
            for (String k : new String[]{"name", "duty", "company", "phone", "email", "companyAddress"}) {
                if (r.get(k) != null) u.profile.put(k, r.get(k).trim());
            }
            return null;
        });
        bindings(map, store);
        cancellation(map, store);
        scanLogin(map, store);
        notices(map, store);
        enterprise(map, store);
        Handlers.H member = map.get("yfb/member/getMyMember");
        map.put("yfb/member/getMyMember", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) member.handle(r);
            User u = user(store, r);
            if (u.paid) {
                LocalDate today = LocalDate.now();
                // 1: an enterprise account whose colleagues joined it; 2: a sub-member of one; 0: neither.
                int accountType = !u.list("subMember").isEmpty() ? 1 : u.profile.containsKey("leader") ? 2 : 0;
                v.put("permission", m("level", 0, "levelEnum", "GOLD", "areaId", "", "areaName", "全国",
                        "startTime", today.toString(), "endTime", today.plusYears(1).toString(), "status", 1,
                        "renewal", false, "accountType", accountType));
            }
            return v;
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

    /** The user's system notices, newest first; listing them marks them read. */
    private static void notices(Map<String, Handlers.H> map, Store store) {
        map.put("system/notice/getSystemNoticeList", r -> {
            List<Map<String, Object>> all = user(store, r).list("notice");
            int size = r.get("pageSize") == null ? 10 : Integer.parseInt(r.get("pageSize"));
            int page = r.get("currentPage") == null ? 1 : Integer.parseInt(r.get("currentPage"));
            List<Object> rows = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                Map<String, Object> n = all.get(i);
                rows.add(m("id", n.get("id"), "noticeId", n.get("noticeId"), "showRedPoint", !Boolean.TRUE.equals(n.get("read")),
                        "noticeTitle", n.get("noticeTitle"), "noticeTime", n.get("noticeTime"),
                        "noticeDetail", n.get("noticeDetail"), "pageType", 0));
                n.put("read", true);
            }
            return m("list", rows, "hasNextPage", page * size < all.size());
        });
        map.put("message/notice", r -> {
            List<Map<String, Object>> all = user(store, r).list("notice");
            long unread = all.stream().filter(n -> !Boolean.TRUE.equals(n.get("read"))).count();
            Map<String, Object> newest = all.isEmpty() ? m() : all.get(0);
            return m("systemCount", unread, "systemTitle", newest.get("noticeTitle"), "systemTimeStr", newest.get("noticeTime"),
                    "ifRedNews", false, "enterpriseCount", 0);
        });
    }

    /** Sub-members an enterprise (paid) account may have. */
    private static final int SUB_MEMBERS = 3;

    /**
     * Enterprise accounts: a colleague joins a paid member's account through the invitation page
     * (enterprise/acceptInvite, the page's call, sent with the colleague's openid); the account lists and removes them.
     */
    private static void enterprise(Map<String, Handlers.H> map, Store store) {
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
                        "areaIds", "", "areaNames", "全国", "leaderTid", leader.memberId, "purchaseStatus", 0,
                        "todayViewNum", 0, "monthViewNum", 0));
                child.profile.put("leader", leader.openid);
                return true;
            }
        });
        map.put("enterprise/manageNew", r -> {
            User u = user(store, r);
            List<Map<String, Object>> list = u.list("subMember");
            return m("list", new ArrayList<>(list), "leaveCount", SUB_MEMBERS - list.size(), "totalCount", SUB_MEMBERS,
                    "nickName", u.profile.getOrDefault("name", "用户" + u.phone.substring(7)), "areaIds", "", "ifPiConfig", 0);
        });
        map.put("enterprise/removeNew", r -> {
            User u = user(store, r);
            synchronized (store) {
                Map<String, Object> row = null;
                for (Map<String, Object> s : u.list("subMember")) if (String.valueOf(s.get("emTid")).equals(r.get("emTid"))) row = s;
                if (row == null) throw new ApiError(201, "子账号不存在");
                u.list("subMember").remove(row);
                User child = store.user((String) row.get("openid"), false);
                if (child != null) child.profile.remove("leader");
                return "success";
            }
        });
    }

    private static void notice(User u, Store store, String title, String detail) {
        u.list("notice").add(0, m("id", String.valueOf(store.nextId()), "noticeId", "100", "noticeTitle", title,
                "noticeTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                "noticeDetail", detail, "read", false));
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
