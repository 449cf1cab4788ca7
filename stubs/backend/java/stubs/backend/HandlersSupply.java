// Stand-in for the app's own backend: the supply side of the supply-and-demand market - picture
// uploads, a supplier's licence, services and products, its official site, collected suppliers and the product tab -
// computed from what suppliers saved and the data set's suppliers (companies.json with the products of supply.json).
package stubs.backend;

import static stubs.backend.Handlers.m;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.DataSet.Item;
import stubs.backend.Store.User;

final class HandlersSupply {

    private static final int PAGE_SIZE = 10, MAX_PRODUCTS = 30;
    /** The openid prefix of the data set's companies as suppliers, as the supplier list names them. */
    static final String COMPANY = "company";

    private final Store store;
    private final DataSet data;
    private final List<String> services = new ArrayList<>();
    /** The data set's products, each with its company's supplier openid. */
    private final List<Map<String, Object>> dataProducts = new ArrayList<>();
    /** Users who saved a product, the latest first. */
    private final Map<String, User> suppliers = new LinkedHashMap<>();

    private HandlersSupply(Store store, DataSet data) {
        this.store = store;
        this.data = data;
        JsonObject supply = JsonParser.parseString(BackendServer.readData("supply.json")).getAsJsonObject();
        supply.getAsJsonArray("services").forEach(s -> services.add(s.getAsString()));
        supply.getAsJsonArray("products").forEach(e -> {
            Map<String, Object> p = Handlers.toJava(e);
            dataProducts.add(m("id", p.get("id"), "supplierOpenid", COMPANY + p.get("company"), "productName", p.get("name"),
                    "price", p.get("price"), "specs", p.get("specs"), "stock", p.get("stock"), "desc", p.get("desc"),
                    "service", p.get("service"), "pictureList", new ArrayList<>()));
        });
    }

    static void register(Map<String, Handlers.H> map, Store store, DataSet data) {
        new HandlersSupply(store, data).register(map);
    }

    /** Keeps the request's file parts (an upload's picture, a purchase request's pictures) and answers their URLs. */
    static List<String> keep(Req r, Store store) {
        List<String> urls = new ArrayList<>();
        for (byte[] f : r.files.values()) {
            boolean jpeg = f.length > 1 && f[0] == (byte) 0xFF && f[1] == (byte) 0xD8;
            if (f.length > 0) urls.add(r.fileUrl(store.putFile(f, jpeg ? ".jpg" : ".png")));
        }
        return urls;
    }

    private void register(Map<String, Handlers.H> map) {
        // One upload for every picture: the supplier's licence and products, a tender's pictures, feedback pictures.
        Handlers.H upload = r -> {
            user(r);
            List<String> urls = keep(r, store);
            if (urls.isEmpty()) throw new ApiError(201, "请选择图片");
            return m("url", urls.get(0), "id", 0);
        };
        map.put("yzy/v1/upload", upload);
        map.put("yuanApi/apiBase/pushPicture", upload);
        licence(map);
        products(map);
        sites(map);
    }

    /** The supplier's licence (企业认证) and services, kept in the profile. */
    private void licence(Map<String, Handlers.H> map) {
        map.put("yfbsupplier/getLience", r -> {
            Map<String, String> p = user(r).profile;
            return m("managementModel", p.getOrDefault("supplierManagementModel", ""),
                    "licenseImgUrl", p.getOrDefault("supplierLicenseImgUrl", ""),
                    "companyProfile", p.getOrDefault("supplierCompanyProfile", ""),
                    "duty", p.getOrDefault("supplierDuty", ""), "companyArea", p.getOrDefault("supplierCompanyArea", ""));
        });
        map.put("yfbsupplier/updateLience", r -> {
            User u = user(r);
            if (r.get("licenseImgUrl") == null) throw new ApiError(201, "请上传营业执照");
            for (String k : new String[]{"managementModel", "licenseImgUrl", "companyProfile", "duty", "companyArea"}) {
                if (r.params.containsKey(k)) u.profile.put("supplier" + Character.toUpperCase(k.charAt(0)) + k.substring(1), r.params.get(k));
            }
            return null;
        });
        map.put("yfbsupplier/getService", r -> {
            Map<String, String> p = user(r).profile;
            return m("defaultServiceList", services, "userAddServiceList", words(p.get("supplierUserServices")),
                    "selectedServiceList", words(p.get("supplierServices")));
        });
        map.put("yfbsupplier/saveService", r -> {
            User u = user(r);
            if (r.get("selectedService") == null) throw new ApiError(201, "您尚未选择任何服务");
            u.profile.put("supplierServices", r.get("selectedService"));
            u.profile.put("supplierUserServices", r.params.getOrDefault("userAddService", ""));
            return null;
        });
    }

    /** Products: a supplier's own (saved, listed, opened, deleted), anyone's in the product tab and in a detail. */
    private void products(Map<String, Handlers.H> map) {
        map.put("yfbsupplier/v2/saveProduct", r -> {
            User u = user(r);
            Map<String, Object> detail = json(r.get("detailJson"));
            List<?> pictures = detail == null ? null : (List<?>) detail.get("img");
            if (detail == null || detail.get("name") == null) throw new ApiError(201, "请输入产品名称");
            if (pictures == null || pictures.isEmpty()) throw new ApiError(201, "请上传产品图片");
            Map<String, Object> p = byId(u.list("product"), r.get("productId"));
            if (p == null) {
                if (u.list("product").size() >= MAX_PRODUCTS) throw new ApiError(201, "最多添加" + MAX_PRODUCTS + "个产品");
                p = m("id", (long) store.nextId(), "createTime", LocalDate.now().toString());
                u.list("product").add(0, p);
            }
            List<Object> custom = json(r.get("customizeAttribute"));
            p.putAll(m("productName", detail.get("name"), "price", detail.get("price"), "specs", detail.get("specs"),
                    "desc", detail.get("desc"), "stock", detail.get("stock"), "pictureList", pictures,
                    "supplierProductBasisAttribute", json(r.get("basisAttribute")),
                    "supplierProductCustomizeAttributes", custom == null ? new ArrayList<>() : custom));
            synchronized (suppliers) {
                suppliers.remove(u.openid);
                suppliers.put(u.openid, u);
            }
            return null;
        });
        map.put("yfbsupplier/v2/delProduct", r -> {
            User u = user(r);
            if (!u.list("product").remove(byId(u.list("product"), r.get("id")))) throw new ApiError(201, "产品不存在");
            return null;
        });
        map.put("yfbsupplier/getProductInfo", r -> {
            User u = user(r);
            String owner = r.get("supplierOpenid") == null ? u.openid : r.get("supplierOpenid");
            Map<String, Object> site = site(owner);
            if (site == null) throw new ApiError(201, "供应商不存在");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : productsOf(owner)) rows.add(row(site, p, u));
            int from = (page(r) - 1) * PAGE_SIZE;
            return m("products", rows.subList(Math.min(from, rows.size()), Math.min(rows.size(), from + PAGE_SIZE)),
                    "hasNextPage", from + PAGE_SIZE < rows.size());
        });
        map.put("yfbsupplier/findProductInfoById", r -> {
            User u = user(r);
            for (String owner : owners()) {
                Map<String, Object> p = byId(productsOf(owner), r.get("id"));
                if (p == null) continue;
                Map<String, Object> site = site(owner);
                List<Object> others = new ArrayList<>();
                for (Map<String, Object> o : productsOf(owner)) if (o != p) others.add(row(site, o, u));
                return m("supplierProductDetail", row(site, p, u), "shareUrl", "",
                        "supplierInfo", info(site, u, others));
            }
            throw new ApiError(201, "产品不存在");
        });
        // The product tab: every supplier's products by name and supply area; when none match, the first page says so
        // (isRequestSupplier) and the next one recommends the suppliers whose business or company names the word.
        map.put("yfbsupplier/getSupplierProductList", r -> {
            User u = user(r);
            String key = r.get("keyword") == null ? "" : r.get("keyword").trim();
            Handlers.remember(u, HandlersMoudleSearch.PRODUCT_SEARCH, key);
            List<Object> found = new ArrayList<>(), recommended = new ArrayList<>();
            for (String owner : owners()) {
                Map<String, Object> site = site(owner);
                if (!inArea(owner, r.get("provinceId"))) continue;
                for (Map<String, Object> p : productsOf(owner)) {
                    if ((p.get("productName") + "," + p.get("specs") + "," + p.get("desc")).contains(key)) found.add(row(site, p, u));
                }
                if (!key.isEmpty() && (site.get("business") + "," + site.get("company")).contains(key)) {
                    Map<String, Object> s = info(site, u, new ArrayList<>());
                    s.put("viewType", 1);
                    recommended.add(s);
                }
            }
            int from = (page(r) - 1) * PAGE_SIZE;
            boolean none = found.isEmpty();
            return m("supplierProductList", found.subList(Math.min(from, found.size()), Math.min(found.size(), from + PAGE_SIZE)),
                    "hasNextPage", from + PAGE_SIZE < found.size(), "isRequestSupplier", none && page(r) == 1,
                    "excellentSupplierList", none && page(r) == 2 ? recommended : new ArrayList<>(), "refresh", false);
        });
    }

    /** A supplier's official site, collecting suppliers and the list of those collected, the call button's limit. */
    private void sites(Map<String, Handlers.H> map) {
        map.put("business/card/v2/getYfbMemberOfficialWebsite", r -> {
            User u = user(r);
            String openid = r.get("friendOpenid") == null ? u.openid : r.get("friendOpenid");
            Map<String, Object> site = site(openid);
            if (site == null) throw new ApiError(201, "供应商不存在");
            String[] filled = {"name", "company", "business", "provinceName", "service", "licenseImgUrl", "managementModel", "companyProfile"};
            int n = productsOf(openid).isEmpty() ? 0 : 1;
            for (String k : filled) if (!String.valueOf(site.get(k)).isEmpty()) n++;
            Map<String, Object> v = new LinkedHashMap<>(site);
            v.putAll(m("openId", openid, "uname", site.get("name"), "isCollect", collected(u, openid) != null,
                    "isDianZan", false, "approveCount", 0, "authenticationCount", "", "ranking", "", "excellent", 0,
                    "yqbj", false, "zjlx", false, "sortProvince", 0, "createTime", "", "productList", new ArrayList<>(),
                    "perfectionDegree", String.valueOf(Math.floor(100.0 * n / (filled.length + 1)) / 100), "shareUrl", ""));
            return v;
        });
        map.put("supplier/collect", r -> {
            User u = user(r);
            String openid = r.get("supplierOpenid");
            if (site(openid) == null) throw new ApiError(201, "供应商不存在");
            u.list("supplierCollect").remove(collected(u, openid));
            if (!"true".equals(r.get("isCollected"))) return "取消收藏成功";
            u.list("supplierCollect").add(0, m("openid", openid));
            return "收藏成功";
        });
        map.put("supplier/getSupplierCollectList", r -> {
            User u = user(r);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : u.list("supplierCollect")) {
                Map<String, Object> site = site((String) c.get("openid"));
                List<Object> products = new ArrayList<>();
                for (Map<String, Object> p : productsOf((String) c.get("openid"))) products.add(row(site, p, u));
                rows.add(info(site, u, products));
            }
            return rows;
        });
        // The suppliers who joined (立即对接) one of my requests, with their products.
        map.put("yfbsupplier/supplierlistByPurId", r -> {
            User u = user(r);
            Map<String, Object> ask = byId(u.list("purchaseAsk"), r.get("purchaseAskId"));
            if (ask == null) throw new ApiError(201, "采购信息不存在");
            List<Object> rows = new ArrayList<>();
            for (Object openid : (List<?>) ask.getOrDefault("contacts", new ArrayList<>())) {
                Map<String, Object> site = site((String) openid);
                List<Object> products = new ArrayList<>();
                for (Map<String, Object> p : productsOf((String) openid)) {
                    products.add(m("id", p.get("id"), "pname", p.get("productName"), "img", row(site, p, u).get("picture")));
                }
                rows.add(m("openId", openid, "uname", site.get("name"), "company", site.get("company"),
                        "business", site.get("business"), "phone", site.get("phone"), "headImg", "", "level", 0, "productList", products));
            }
            int from = (page(r) - 1) * PAGE_SIZE;
            return m("list", rows.subList(Math.min(from, rows.size()), Math.min(rows.size(), from + PAGE_SIZE)),
                    "hasNextpage", from + PAGE_SIZE < rows.size(), "count", rows.size(), "nFound", 0, "enterPriseList", new ArrayList<>());
        });
        // The call button: a member calls at once (0); a non-member is first asked to publish a request (-1), and once
        // they have one, offered the membership that shows the number (1).
        map.put("yfbsupplier/getPhoneButtonLimit", r -> {
            User u = user(r);
            return u.paid ? "0" : u.list("purchaseAsk").isEmpty() ? "-1" : "1";
        });
    }

    /**
     * What a supplier shows of itself, or null if there is none of this openid: a user by their card, business,
     * services and licence; a data-set company by its record and its products' services.
     */
    private Map<String, Object> site(String openid) {
        if (openid == null) return null;
        if (openid.startsWith(COMPANY)) {
            Item c = data.find(data.companies, openid.substring(COMPANY.length()));
            if (c == null) return null;
            Set<String> service = new LinkedHashSet<>();
            for (Map<String, Object> p : productsOf(openid)) service.addAll(words(String.valueOf(p.get("service"))));
            return m("openid", openid, "name", c.raw("legalPersonName"), "company", c.title, "business", c.extra,
                    "phone", "", "companyArea", c.area(), "provinceName", c.provinceName, "service", String.join(",", service),
                    "managementModel", "", "companyProfile", "", "licenseImgUrl", "", "headImg", "");
        }
        User u = store.user(openid, false);
        if (u == null) return null;
        Map<String, String> p = u.profile;
        return m("openid", openid, "name", p.getOrDefault("name", u.phone == null ? "用户" : "用户" + u.phone.substring(7)),
                "company", p.getOrDefault("company", ""), "business", p.getOrDefault("supplierBusiness", ""),
                "phone", p.getOrDefault("phone", u.phone), "companyArea", data.areaNames(p.get("supplierCompanyArea")),
                "provinceName", data.areaNames(p.get("supplierArea")), "service", p.getOrDefault("supplierServices", ""),
                "managementModel", p.getOrDefault("supplierManagementModel", ""),
                "companyProfile", p.getOrDefault("supplierCompanyProfile", ""),
                "licenseImgUrl", p.getOrDefault("supplierLicenseImgUrl", ""), "headImg", "");
    }

    /** A supplier as the lists and a product's detail show it (SupplierInfo), with the products given. */
    private static Map<String, Object> info(Map<String, Object> site, User viewer, List<Object> products) {
        return m("openid", site.get("openid"), "name", site.get("name"), "company", site.get("company"),
                "business", site.get("business"), "phone", site.get("phone"), "headImg", "", "level", 0,
                "isOwn", viewer.openid.equals(site.get("openid")), "supplierProductList", products, "ifRead", false);
    }

    /** A product as its supplier's lists and its detail show it (SupplierProductDetail). */
    private static Map<String, Object> row(Map<String, Object> site, Map<String, Object> p, User viewer) {
        Map<String, Object> v = info(site, viewer, new ArrayList<>());
        v.putAll(p);
        List<?> pictures = (List<?>) p.get("pictureList");
        v.putAll(m("viewType", 0, "picture", pictures.isEmpty() ? "" : pictures.get(0), "companyArea", site.get("companyArea"),
                "province", site.get("provinceName"), "supplierProductList", new ArrayList<>()));
        v.putIfAbsent("service", site.get("service"));
        v.putIfAbsent("supplierProductCustomizeAttributes", new ArrayList<>());
        return v;
    }

    private List<Map<String, Object>> productsOf(String openid) {
        if (openid.startsWith(COMPANY)) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : dataProducts) if (openid.equals(p.get("supplierOpenid"))) out.add(p);
            return out;
        }
        User u = store.user(openid, false);
        return u == null ? new ArrayList<>() : u.list("product");
    }

    /** Every supplier with products: users who saved one (the latest first), then the data set's companies. */
    private List<String> owners() {
        List<String> out;
        synchronized (suppliers) {
            out = new ArrayList<>(suppliers.keySet());
        }
        java.util.Collections.reverse(out);
        for (Map<String, Object> p : dataProducts) if (!out.contains((String) p.get("supplierOpenid"))) out.add((String) p.get("supplierOpenid"));
        return out;
    }

    /** Whether the supplier supplies the province (none or 2703, the whole country, is every one). */
    private boolean inArea(String openid, String province) {
        if (province == null || province.isEmpty() || province.startsWith("2703")) return true;
        List<String> wanted = words(province);
        if (openid.startsWith(COMPANY)) return wanted.contains(data.find(data.companies, openid.substring(COMPANY.length())).provinceId);
        User u = store.user(openid, false);
        String area = u == null ? "" : u.profile.getOrDefault("supplierArea", "");
        for (String a : words(area)) if (wanted.contains(a)) return true;
        return area.isEmpty();
    }

    private static Map<String, Object> collected(User u, String openid) {
        for (Map<String, Object> c : u.list("supplierCollect")) if (c.get("openid").equals(openid)) return c;
        return null;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> rows, String id) {
        for (Map<String, Object> p : rows) if (id != null && id.equals(String.valueOf(p.get("id")))) return p;
        return null;
    }

    /** A JSON parameter as plain values; null when absent or "null" (the app's Gson writes a null argument so). */
    private static <T> T json(String s) {
        return s == null || s.isEmpty() ? null : Handlers.toJava(JsonParser.parseString(s));
    }

    private static List<String> words(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String w : s.split("[,，]")) if (!w.trim().isEmpty()) out.add(w.trim());
        return out;
    }

    private User user(Req r) {
        User u = store.user(r.openid(), false);
        if (u == null) throw new ApiError(40001, "登录已失效，请重新登录");
        return u;
    }

    private static int page(Req r) {
        String p = r.get("currentPage", "page");
        return p == null ? 1 : Math.max(1, (int) Double.parseDouble(p));
    }
}
