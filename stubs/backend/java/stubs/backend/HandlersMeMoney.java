// Stand-in for the app's own backend, Mine tab money part: exchange codes, the coupons a user received, the
// browsing footprints of the tenders a user opened, the orders a member may invoice, the rights a member may transfer
// and the customer-service QR code. Answers are computed from the request, the user's stored data and
// data/memoney.json.
package stubs.backend;

import static stubs.backend.Handlers.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.Store.User;

final class HandlersMeMoney {

    private static final int PAGE_SIZE = 10;

    private HandlersMeMoney() {
    }

    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        JsonObject conf = JsonParser.parseString(BackendServer.readData("memoney.json")).getAsJsonObject();
        // Exchange codes: the stand-in has issued none (no endpoint of the app creates one, and only a test's own
        // setPaid makes a user a member), so every code a user types is refused as unknown.
        map.put("exchangecode/exchange", r -> {
            user(store, r);
            String code = r.get("exchangeCode");
            if (code == null || code.trim().isEmpty()) throw new ApiError(201, "兑换码不能为空！");
            return m("exchangeStatus", "1", "phoneNumber", conf.get("servicePhone").getAsString(), "QRCodePath", null,
                    "msg", "兑换码" + code.trim() + "不存在，请核对后重新输入", "ifAddEnterpriseWX", false, "vipLevel", null);
        });

        // Coupons: a gift form (GiftWindow) hands out its source's coupons once per user.
        map.put("coupon/save", r -> {
            User u = user(store, r);
            for (String k : new String[]{"name", "phone", "company", "duty"}) {
                if (r.get(k) == null) throw new ApiError(201, "请完善信息");
            }
            String source = r.get("source");
            JsonElement gifts = conf.getAsJsonObject("giftCoupons").get(source == null ? "" : source);
            if (gifts == null) return m("saveSuccess", false, "toast", "活动已结束");
            for (Map<String, Object> c : u.list("coupon")) {
                if (source.equals(c.get("source"))) return m("saveSuccess", false, "toast", "您已领取过该礼包");
            }
            LocalDate today = LocalDate.now();
            for (JsonElement e : gifts.getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                int id = store.nextId();
                Map<String, Object> c = new LinkedHashMap<>();
                c.putAll(m("id", id, "couponNum", "YHQ" + u.memberId + id, "couponName", g.get("couponName").getAsString(),
                        "couponReduceAmount", g.get("couponReduceAmount").getAsString(),
                        "couponMinConsumption", g.get("couponMinConsumption").getAsString(),
                        "couponDetails", g.get("couponDetails").getAsString(), "couponScope", 0, "couponState", 0,
                        "createTime", today.toString(), "effectiveTime", today.plusDays(g.get("validDays").getAsLong()).toString(),
                        "note", "", "sourceLabelImg", "", "available", true, "source", source));
                u.list("coupon").add(0, c);
            }
            return m("saveSuccess", true, "toast", "领取成功");
        });
        map.put("coupon/clist", r -> {
            List<Object> rows = new ArrayList<>();
            LocalDate today = LocalDate.now();
            for (Map<String, Object> c : user(store, r).list("coupon")) {
                Map<String, Object> row = new LinkedHashMap<>(c);
                if (LocalDate.parse((String) c.get("effectiveTime")).isBefore(today) && !Integer.valueOf(2).equals(c.get("couponState"))) {
                    row.put("couponState", 3);
                }
                rows.add(row);
            }
            return m("coupon", rows, "attachmentCoupon", new ArrayList<>(), "increaseCoupon", new ArrayList<>(),
                    "supplierRankingCoupon", new ArrayList<>());
        });
        map.put("coupon/del", r -> {
            List<Map<String, Object>> coupons = user(store, r).list("coupon");
            if (!coupons.removeIf(c -> c.get("couponNum").equals(r.get("couponNum")))) throw new ApiError(201, "优惠券不存在");
            return true;
        });

        // Footprints: each tender detail a user opens is recorded, the latest view first.
        Handlers.H detail = map.get("yfb/getAppZBDetail");
        map.put("yfb/getAppZBDetail", r -> {
            Object answer = detail.handle(r);
            DataSet.Item it = data.find(data.tenders, r.get("contentid", "contentId"));
            List<Map<String, Object>> foot = user(store, r).list("footprint");
            foot.removeIf(f -> it.id.equals(f.get("contentid")));
            LocalDateTime now = LocalDateTime.now();
            Map<String, Object> f = new LinkedHashMap<>();
            f.putAll(m("footprintId", store.nextId(), "contentid", it.id, "title", it.title, "content", "",
                    "type", "3".equals(it.type) ? "2" : "1", "infoType", it.typeName, "areaName", it.area(),
                    "areaId", it.cityId.isEmpty() ? 0 : Integer.parseInt(it.cityId), "date", now.toLocalDate().toString(),
                    "footprintTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
            foot.add(0, f);
            return answer;
        });
        map.put("footprint/list", r -> {
            List<Map<String, Object>> all = user(store, r).list("footprint");
            int page = r.get("currPage") == null ? 1 : Math.max(1, Integer.parseInt(r.get("currPage")));
            int from = (page - 1) * PAGE_SIZE;
            List<Map<String, Object>> rows = from >= all.size() ? new ArrayList<>()
                    : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
            List<Object> days = new ArrayList<>();
            Map<String, Object> day = null;
            for (Map<String, Object> f : rows) {
                if (day == null || !day.get("date").equals(f.get("date"))) {
                    day = m("date", f.get("date"), "list", new ArrayList<>(), "footprints", new ArrayList<>());
                    days.add(day);
                }
                @SuppressWarnings("unchecked") List<Object> list = (List<Object>) day.get("list");
                list.add(new LinkedHashMap<>(f));
            }
            return m("footList", days, "hasNextPage", from + PAGE_SIZE < all.size(), "datas", new ArrayList<>());
        });
        map.put("footprint/del", r -> {
            List<String> ids = Arrays.asList(String.valueOf(r.get("footprintIds")).split(","));
            List<Map<String, Object>> foot = user(store, r).list("footprint");
            int before = foot.size();
            foot.removeIf(f -> ids.contains(String.valueOf(f.get("footprintId"))));
            return before - foot.size();
        });

        // 立即使用 on a coupon: it opens the payment while the coupon is unused and in date.
        map.put("coupon/validInActivity", r -> {
            for (Map<String, Object> c : user(store, r).list("coupon")) {
                if (!c.get("couponNum").equals(r.get("couponNum"))) continue;
                if (!Integer.valueOf(0).equals(c.get("couponState"))) throw new ApiError(201, "优惠券已使用");
                if (LocalDate.parse((String) c.get("effectiveTime")).isBefore(LocalDate.now())) throw new ApiError(201, "优惠券已过期");
                return true;
            }
            throw new ApiError(201, "优惠券不存在");
        });
        transfers(map, store);
        invoices(map, store, data);

        // The customer-service QR code of the entry the user came from.
        map.put("wechatApplet/getQRCodePic", r -> {
            user(store, r);
            JsonElement pic = conf.getAsJsonObject("serviceQrCodes").get(String.valueOf(r.get("entryType")));
            if (pic == null) throw new ApiError(201, "暂无客服二维码");
            return m("picture", pic.getAsString());
        });
    }

    /** Days a transfer of rights is under review before it takes effect (the result page's "1个工作日内"). */
    private static final int TRANSFER_REVIEW_DAYS = 1;

    /**
     * Rights transfer, offered to a member only (a user who has paid nothing has none to transfer, type 3): the
     * receiver's phone and the member's own are each confirmed by a code, the transfer is then under review (type 0)
     * and may be revoked until the review ends; once it ends (type 1) the receiver finds its notice (120). Billing
     * stays as it is: a transfer makes nobody a member.
     */
    private static void transfers(Map<String, Handlers.H> map, Store store) {
        List<Map<String, Object>> records = new ArrayList<>();
        map.put("transfer/permission/getTransferCode", r -> {
            User u = user(store, r);
            String phone = r.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(201, "请输入正确手机号");
            // type 1: the receiver's phone, another account's; type 2: the member's own bound phone.
            if ("1".equals(r.get("type")) == phone.equals(u.phone)) throw new ApiError(201, "1".equals(r.get("type")) ? "不能转移给自己" : "请使用本账号绑定的手机号");
            BackendServer.log("transfer code for " + phone + ": " + store.issueSmsCode(phone));
            return true; // the page reads a non-null answer as sent
        });
        map.put("transfer/permission/getTransferCode/check", r -> {
            user(store, r);
            if (!store.useSmsCode(r.get("phone"), r.get("code"))) throw new ApiError(201, "验证码错误");
            return true;
        });
        map.put("transfer/permission/saveTransferRecord", r -> {
            User u = user(store, r);
            synchronized (records) {
                if (!u.paid) throw new ApiError(201, "暂无可转移的权益");
                if (transferOf(records, u) != null) throw new ApiError(201, "已有一次权益转移");
                String to = r.get("receivePhone");
                if (to == null || !to.matches("1\\d{10}") || to.equals(u.phone)) throw new ApiError(201, "请输入正确的接收方手机号");
                String id = String.valueOf(store.nextId());
                records.add(m("recordId", id, "openid", u.openid, "phone", u.phone, "receivePhone", to, "day", LocalDate.now(),
                        "transferTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
                return id;
            }
        });
        map.put("transfer/permission/revokeTransfer", r -> {
            User u = user(store, r);
            synchronized (records) {
                Map<String, Object> rec = transferOf(records, u);
                if (rec == null || !rec.get("recordId").equals(r.get("recordId")) || reviewed(rec)) throw new ApiError(201, "该转移已无法撤销");
                records.remove(rec);
                return true;
            }
        });
        map.put("transfer/permission/checkTransferPermission", r -> {
            User u = user(store, r);
            Map<String, Object> rec;
            synchronized (records) {
                rec = transferOf(records, u);
            }
            if (!u.paid && rec == null) {
                return m("transferType", 3, "phone", u.phone, "receivePhone", null, "ifNewTransfer", false, "recordId", null,
                        "transferTime", null, "endTime", null, "permissions", new ArrayList<>());
            }
            String end = LocalDate.now().plusYears(1).toString();
            int type = rec == null ? 2 : reviewed(rec) ? 1 : 0;
            return m("transferType", type, "phone", u.phone, "receivePhone", rec == null ? null : rec.get("receivePhone"),
                    "ifNewTransfer", rec == null, "recordId", rec == null ? null : rec.get("recordId"),
                    "transferTime", rec == null ? null : rec.get("transferTime"), "endTime", end, "permissions", rights(end));
        });
        // A receiver reads the notice of each transfer to their phone once its review has ended.
        for (String path : new String[]{"system/notice/getSystemNoticeList", "message/notice"}) {
            Handlers.H notices = map.get(path);
            map.put(path, r -> {
                User u = user(store, r);
                synchronized (records) {
                    for (Map<String, Object> rec : records) {
                        if (!reviewed(rec) || !rec.get("receivePhone").equals(u.phone) || rec.containsKey("delivered")) continue;
                        rec.put("delivered", true);
                        HandlersMe.notice(u, store, "权益转移成功", "乙方宝用户" + rec.get("phone") + "发起的权益转移已成功转到您的账户", "120",
                                m("ifAddItem", 0, "ifVip", 0, "vipRebuildList", new ArrayList<>(), "transferPhone", rec.get("phone"),
                                        "dataList", rights(LocalDate.now().plusYears(1).toString())));
                    }
                }
                return notices.handle(r);
            });
        }
    }

    /** The member's rights as the Mine tab's membership card shows them (HandlersMe): gold, whole country, a year. */
    private static List<Object> rights(String end) {
        List<Object> rights = new ArrayList<>();
        rights.add(m("title", "黄金会员", "list", Arrays.asList("开通地区：全国", "有效期至：" + end)));
        return rights;
    }

    private static Map<String, Object> transferOf(List<Map<String, Object>> records, User u) {
        for (Map<String, Object> rec : records) if (rec.get("openid").equals(u.openid)) return rec;
        return null;
    }

    private static boolean reviewed(Map<String, Object> rec) {
        return !LocalDate.now().isBefore(((LocalDate) rec.get("day")).plusDays(TRANSFER_REVIEW_DAYS));
    }

    /**
     * Invoices: the membership orders of a user who paid (the stand-in's only payment is a test's setPaid), each with
     * the price the pay page quoted for its areas and months; the ticked orders' count and fee; an invoice issued at
     * once (electronic) for the ticked orders, listed under the issue records with its orders, and sent to an e-mail.
     */
    private static void invoices(Map<String, Handlers.H> map, Store store, DataSet data) {
        map.put("invoice/bill/query", r -> {
            User u = user(store, r);
            List<Map<String, Object>> rows = new ArrayList<>();
            String type = r.get("queryType"), invoice = r.get("payLogId");
            if (invoice != null) {
                Map<String, Object> inv = invoice(u, "payLogId", invoice);
                if (inv != null) for (Map<String, Object> o : orders(map, data, u)) if (inv.get("orders").toString().contains((String) o.get("orderId"))) rows.add(o);
            } else if ("1".equals(type)) {
                rows.addAll(u.list("invoice"));
            } else {
                for (Map<String, Object> o : orders(map, data, u)) if (!"2".equals(type) || invoiceOf(u, o) == null) rows.add(o);
            }
            int page = r.get("pageNo") == null ? 1 : Math.max(1, Integer.parseInt(r.get("pageNo")));
            int from = (page - 1) * PAGE_SIZE;
            return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
        });
        map.put("invoice/getTotalNumAndFee", r -> {
            List<Map<String, Object>> picked = picked(map, data, user(store, r), r);
            double fee = 0;
            for (Map<String, Object> o : picked) fee += Double.parseDouble(String.valueOf(o.get("totalFee")));
            return m("totalNum", picked.size(), "totalFee", Handlers.amount(Math.round(fee * 100) / 100.0));
        });
        Handlers.H save = r -> {
            User u = user(store, r);
            boolean again = r.path.endsWith("reInvoiceSave");
            Map<String, Object> inv = again ? invoice(u, "orders", r.get("orderList")) : new LinkedHashMap<>();
            if (inv == null) throw new ApiError(201, "发票不存在");
            if (r.get("company") == null || r.get("eMail", "email") == null) throw new ApiError(201, "请填写发票抬头和邮箱");
            if (!again) {
                List<Map<String, Object>> picked = picked(map, data, u, r);
                if (picked.isEmpty()) throw new ApiError(201, "请选择要开票的订单");
                double fee = 0;
                List<String> nos = new ArrayList<>();
                for (Map<String, Object> o : picked) {
                    fee += Double.parseDouble(String.valueOf(o.get("totalFee")));
                    nos.add((String) o.get("orderId"));
                }
                String id = String.valueOf(store.nextId());
                inv.putAll(m("payLogId", id, "logId", id, "payLogid", id, "orders", String.join(",", nos), "orderId", nos.get(0),
                        "orderCount", nos.size(), "num", nos.size(), "totalFee", Handlers.amount(Math.round(fee * 100) / 100.0),
                        "billType", "会员开通", "memberId", u.memberId, "batch", nos.size() > 1, "invoiceCount", 1));
                u.list("invoice").add(0, inv);
            }
            int kind = "1".equals(r.get("invoiceType")) ? 1 : 0;
            inv.putAll(m("invoiceType", kind, "invoiceTypeCn", kind == 1 ? "增值税专用发票" : "电子普通发票", "cstatus", 2,
                    "cstatusCn", "已开票", "invoiceStatus", 0, "status", true, "email", r.get("eMail", "email"),
                    "applyTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    "fpqqlsh", "FP" + inv.get("payLogId") + store.nextId(), "title", null, "hasDetail", true, "ifTransfer", false));
            for (String k : new String[]{"name", "company", "taxpayerNumber", "phone", "address", "telePhone", "openingBank", "bankAccount"}) {
                inv.put(k, r.params.get(k));
            }
            return again ? m("payLogId", inv.get("payLogId")) : null;
        };
        map.put("invoice/mergeSave", save);
        map.put("invoice/reInvoiceSave", save);
        map.put("invoice/query", r -> {
            List<Map<String, Object>> all = user(store, r).list("invoice");
            return all.isEmpty() ? m() : all.get(0);
        });
        map.put("invoice/queryInvoiceDetail", r -> {
            Map<String, Object> inv = invoice(user(store, r), "payLogId", r.get("payLogId"));
            if (inv == null) throw new ApiError(201, "发票不存在");
            return inv;
        });
        map.put("invoice/order/detail", r -> {
            User u = user(store, r);
            for (Map<String, Object> o : orders(map, data, u)) {
                if (!o.get("orderId").equals(r.get("orderId"))) continue;
                Map<String, Object> inv = invoiceOf(u, o);
                Map<String, Object> v = new LinkedHashMap<>(o);
                v.putAll(m("title", "黄金会员", "transactionId", o.get("orderId"), "payChannel", o.get("payChannel"), "status", "已支付",
                        "renewalOrder", false, "num", "1", "cstatusCn", inv == null ? "未开票" : inv.get("cstatusCn")));
                return v;
            }
            throw new ApiError(201, "订单不存在");
        });
        map.put("invoice/sendInvoiceEmail", r -> {
            Map<String, Object> inv = invoice(user(store, r), "fpqqlsh", r.get("fpqqlsh"));
            String email = r.get("email");
            if (inv == null || !Handlers.isEmail(email)) return false;
            inv.put("email", email);
            BackendServer.log("invoice " + inv.get("fpqqlsh") + " sent to " + email);
            return true;
        });
    }

    /** The membership orders of a paid user, as the invoice centre lists them. */
    private static List<Map<String, Object>> orders(Map<String, Handlers.H> map, DataSet data, User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!u.paid) return rows;
        for (Map<String, Object> o : u.list("order")) {
            if (!"payment/appPayOrders".equals(o.get("path"))) continue;
            @SuppressWarnings("unchecked") Map<String, String> p = (Map<String, String>) o.get("params");
            Req quote = new Req("GET", "payment/zbPayData");
            quote.params.put("openid", u.openid);
            for (String k : new String[]{"buyAreas", "buyMonth"}) if (p.get(k) != null) quote.params.put(k, p.get(k));
            @SuppressWarnings("unchecked") Map<String, Object> price = (Map<String, Object>) map.get("payment/zbPayData").handle(quote);
            @SuppressWarnings("unchecked") Map<String, Object> input = (Map<String, Object>) price.get("inputParam");
            Map<String, Object> row = new LinkedHashMap<>();
            row.putAll(m("orderId", o.get("outTradeNo"), "payLogId", o.get("outTradeNo"), "totalFee", price.get("actualTotalPrice"),
                    "payTime", LocalDate.now().toString(), "billType", "会员开通", "payAreas", data.areaNames(p.get("buyAreas")),
                    "durationStr", input.get("buyMonth") + "个月", "num", 1, "status", false, "applyTime", "", "batch", false,
                    "cstatus", 0, "cstatusCn", null, "invoiceTypeCn", null, "invoiceType", 0, "fpqqlsh", null, "title", null,
                    "hasDetail", true, "ifTransfer", false, "payChannel", "2".equals(p.get("payChannel")) ? "支付宝支付" : "微信支付"));
            rows.add(row);
        }
        return rows;
    }

    /** The orders not yet invoiced that the request ticks: the listed ones, or all but the excepted ones. */
    private static List<Map<String, Object>> picked(Map<String, Handlers.H> map, DataSet data, User u, Req r) {
        boolean all = "true".equals(r.get("allCheck"));
        List<String> listed = Arrays.asList(String.valueOf(r.get(all ? "exceptedList" : "selectedReceiptList")).split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders(map, data, u)) if (invoiceOf(u, o) == null && listed.contains(o.get("orderId")) != all) out.add(o);
        return out;
    }

    private static Map<String, Object> invoiceOf(User u, Map<String, Object> order) {
        for (Map<String, Object> inv : u.list("invoice")) if (Arrays.asList(inv.get("orders").toString().split(",")).contains(order.get("orderId"))) return inv;
        return null;
    }

    private static Map<String, Object> invoice(User u, String key, String value) {
        for (Map<String, Object> inv : u.list("invoice")) if (String.valueOf(inv.get(key)).equals(value)) return inv;
        return null;
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
