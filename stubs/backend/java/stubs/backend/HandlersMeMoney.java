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

        // Rights transfer: offered to a member only; a user who has paid nothing has no rights to transfer (type 3).
        map.put("transfer/permission/checkTransferPermission", r -> {
            User u = user(store, r);
            if (!u.paid) {
                return m("transferType", 3, "phone", u.phone, "receivePhone", null, "ifNewTransfer", false, "recordId", null,
                        "transferTime", null, "endTime", null, "permissions", new ArrayList<>());
            }
            // The member's rights as the Mine tab's membership card shows them (HandlersMe): gold, whole country, a year.
            String end = LocalDate.now().plusYears(1).toString();
            List<Object> rights = new ArrayList<>();
            rights.add(m("title", "黄金会员", "list", Arrays.asList("开通地区：全国", "有效期至：" + end)));
            return m("transferType", 2, "phone", u.phone, "receivePhone", null, "ifNewTransfer", true, "recordId", null,
                    "transferTime", null, "endTime", end, "permissions", rights);
        });

        // Invoices: the membership orders of a user who paid (the stand-in's only payment is a test's setPaid), each
        // with the price the pay page quoted for its areas and months. Issued-invoice records (queryType 1) are not kept.
        map.put("invoice/bill/query", r -> {
            User u = user(store, r);
            List<Map<String, Object>> rows = new ArrayList<>();
            if (!u.paid || "1".equals(r.get("queryType"))) return rows;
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
                        "hasDetail", false, "ifTransfer", false));
                rows.add(row);
            }
            int page = r.get("pageNo") == null ? 1 : Math.max(1, Integer.parseInt(r.get("pageNo")));
            int from = (page - 1) * PAGE_SIZE;
            return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
        });

        // The customer-service QR code of the entry the user came from.
        map.put("wechatApplet/getQRCodePic", r -> {
            user(store, r);
            JsonElement pic = conf.getAsJsonObject("serviceQrCodes").get(String.valueOf(r.get("entryType")));
            if (pic == null) throw new ApiError(201, "暂无客服二维码");
            return m("picture", pic.getAsString());
        });
    }

    private static User user(Store store, Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }
}
