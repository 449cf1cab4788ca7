// Stand-in for the app's own backend: the small invented data set (data/*.json) and its search filters.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DataSet {

    /** One row of tenders/bids, purchase intentions, proposed projects, companies or news. */
    static final class Item {
        String id, type, typeName, title, content, cityId, cityName, provinceId, provinceName, buyer, winner, extra;
        double amount;
        LocalDate date;
        JsonObject raw;

        /** A field of the data file as it is written there, or "". */
        String raw(String name) {
            return str(raw, name);
        }

        String area() {
            return provinceName + " " + cityName;
        }

        String day() {
            return date.toString();
        }
    }

    final List<Item> tenders, purchases, projects, companies, news;
    private final Map<String, String[]> cities = new HashMap<>(); // city id -> {city name, province id, province name}

    DataSet() {
        for (JsonElement p : JsonParser.parseString(BackendServer.readData("areas.json")).getAsJsonArray()) {
            JsonObject prov = p.getAsJsonObject();
            for (JsonElement c : prov.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                cities.put(str(city, "id"), new String[]{str(city, "name"), str(prov, "id"), str(prov, "name")});
            }
        }
        tenders = load("tenders.json", "winner");
        purchases = load("purchases.json", "estimateTime");
        projects = load("projects.json", "stage");
        companies = load("companies.json", "industry");
        news = load("news.json", "tab");
    }

    private List<Item> load(String file, String extraField) {
        LocalDate today = LocalDate.now();
        List<Item> out = new ArrayList<>();
        JsonArray rows = JsonParser.parseString(BackendServer.readData(file)).getAsJsonArray();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            Item it = new Item();
            it.raw = o;
            it.id = str(o, "id");
            it.type = str(o, "type");
            it.typeName = str(o, "typeName");
            it.title = o.has("title") ? str(o, "title") : str(o, "name");
            it.content = str(o, "content");
            it.buyer = str(o, "buyer");
            it.winner = str(o, "winner");
            it.extra = str(o, extraField);
            it.amount = o.has("amount") ? o.get("amount").getAsDouble() : 0;
            // Dates are kept relative to today, so "last month" filters keep meaning the same rows.
            it.date = o.has("daysAgo") ? today.minusDays(o.get("daysAgo").getAsLong())
                    : LocalDate.parse(str(o, "establishDate"));
            it.cityId = str(o, "cityId");
            String[] c = cities.getOrDefault(it.cityId, new String[]{"", "", ""});
            it.cityName = c[0];
            it.provinceId = c[1];
            it.provinceName = c[2];
            out.add(it);
        }
        return out;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** Area names for comma-separated area ids (city or province); unknown ids are kept as they are. */
    String areaNames(String ids) {
        if (ids == null || ids.isEmpty()) return "";
        StringBuilder out = new StringBuilder();
        for (String id : ids.split("[,，]")) {
            String name = id;
            for (String[] c : cities.values()) if (c[1].equals(id)) name = c[2];
            if (cities.containsKey(id)) name = cities.get(id)[0];
            if (out.length() > 0) out.append(',');
            out.append(name);
        }
        return out.toString();
    }

    Item find(List<Item> list, String id) {
        if (id == null) return null;
        for (Item it : list) if (it.id.equals(id)) return it;
        return null;
    }

    Item company(String name) {
        for (Item it : companies) if (it.title.equals(name)) return it;
        return null;
    }

    // ---- filters, each from the request's own parameters ----

    /** Rows that match every filter the request carries: keyword, area, type, time range, amount. */
    List<Item> search(List<Item> rows, BackendServer.Req r, String keyword) {
        Predicate<Item> p = keywordFilter(keyword)
                .and(areaFilter(r.get("areaId", "cityId", "provinceId", "area")))
                .and(typeFilter(r.get("type")))
                .and(timeFilter(r.get("timeType"), r.get("startDate", "startTime"), r.get("endDate", "endTime")))
                .and(amountFilter(r.get("amountRangeStr", "extractBudgetStr", "amountRange", "amount")));
        List<Item> out = new ArrayList<>();
        for (Item it : rows) if (p.test(it)) out.add(it);
        out.sort((a, b) -> b.date.compareTo(a.date));
        return out;
    }

    /** Any of the words (split on commas/spaces) in the title, content, buyer, winner or extra text. */
    static Predicate<Item> keywordFilter(String keywords) {
        if (keywords == null || keywords.trim().isEmpty()) return it -> true;
        String[] words = keywords.trim().split("[,，;；\\s]+");
        return it -> {
            for (String w : words) {
                if (w.isEmpty()) continue;
                if (it.title.contains(w) || it.content.contains(w) || it.buyer.contains(w)
                        || it.winner.contains(w) || it.extra.contains(w)) return true;
            }
            return false;
        };
    }

    /**
     * Comma-separated area ids or names; a row matches by its city or province. 2703 is the app's id for the
     * whole country; a one-digit id is a region, the first digit of its provinces' codes.
     */
    static Predicate<Item> areaFilter(String areas) {
        if (areas == null || areas.isEmpty() || areas.equals("0") || areas.equals("全国") || areas.equals("2703")) return it -> true;
        String[] list = areas.split("[,，]");
        return it -> {
            for (String a : list) {
                a = a.trim();
                if (a.isEmpty()) continue;
                if (a.length() == 1 && it.provinceId.startsWith(a)) return true;
                if (a.equals(it.cityId) || a.equals(it.provinceId) || sameName(a, it.cityName)
                        || sameName(a, it.provinceName)) return true;
            }
            return false;
        };
    }

    private static boolean sameName(String a, String name) {
        return !name.isEmpty() && (a.startsWith(name) || name.startsWith(a));
    }

    /** "2" = tender notices, "3" = bid-win notices; anything else is every type. */
    static Predicate<Item> typeFilter(String type) {
        if (!"2".equals(type) && !"3".equals(type)) return it -> true;
        return it -> it.type.isEmpty() || it.type.equals(type);
    }

    /**
     * timeType as the app's time popup offers it: 1 = last month, 2 = last three months, 3 = last half year,
     * 4 = last year (or the same words); a start/end date (yyyy-MM-dd) bounds it explicitly.
     */
    static Predicate<Item> timeFilter(String timeType, String start, String end) {
        LocalDate from = parseDay(start), to = parseDay(end);
        if (from == null && timeType != null) {
            int days = 0;
            String t = timeType.trim();
            if (t.equals("1") || t.contains("一个月") || t.contains("近1月")) days = 30;
            else if (t.equals("2") || t.contains("三个月")) days = 90;
            else if (t.equals("3") || t.contains("半年")) days = 182;
            else if (t.equals("4") || t.contains("一年")) days = 365;
            else if (t.contains("一周") || t.contains("7天")) days = 7;
            if (days > 0) from = LocalDate.now().minusDays(days);
        }
        LocalDate f = from, e = to;
        return it -> (f == null || !it.date.isBefore(f)) && (e == null || !it.date.isAfter(e));
    }

    static LocalDate parseDay(String s) {
        if (s == null || s.length() < 10) return null;
        try {
            return LocalDate.parse(s.substring(0, 10));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /** An amount range in 万元: "100-500", "100,500", "500-" (at least) or "-100" (at most). */
    static Predicate<Item> amountFilter(String range) {
        if (range == null || range.trim().isEmpty()) return it -> true;
        String r = range.trim();
        int sep = Math.max(r.indexOf('-'), r.indexOf(','));
        Double min = null, max = null;
        if (sep < 0) {
            Matcher m = NUMBER.matcher(r);
            if (m.find()) min = Double.parseDouble(m.group());
        } else {
            Matcher a = NUMBER.matcher(r.substring(0, sep)), b = NUMBER.matcher(r.substring(sep + 1));
            if (a.find()) min = Double.parseDouble(a.group());
            if (b.find()) max = Double.parseDouble(b.group());
        }
        Double lo = min, hi = max;
        return it -> (lo == null || it.amount >= lo) && (hi == null || it.amount <= hi);
    }
}
