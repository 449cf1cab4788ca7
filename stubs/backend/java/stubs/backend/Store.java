// Stand-in for the app's own backend: what users are and what they save, kept in memory per openid.
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    static final class User {
        final String openid;
        final int memberId;
        String phone;
        boolean paid;
        /** Subscription settings as last saved (keywords, freeArea, excludeKw, ...). */
        final Map<String, String> subscription = new LinkedHashMap<>();
        /** Profile fields (name, company, ...). */
        final Map<String, String> profile = new LinkedHashMap<>();
        /** Saved things by kind ("favourite", "schedule", "linkman", "publish", ...), newest first. */
        final Map<String, List<Map<String, Object>>> saved = new HashMap<>();
        /** Search history by kind, newest first. */
        final Map<String, List<String>> history = new HashMap<>();

        User(String openid, int memberId) {
            this.openid = openid;
            this.memberId = memberId;
        }

        List<Map<String, Object>> list(String kind) {
            return saved.computeIfAbsent(kind, k -> new ArrayList<>());
        }

        List<String> history(String kind) {
            return history.computeIfAbsent(kind, k -> new ArrayList<>());
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastIssued = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    int nextId() {
        return nextId++;
    }

    /** The user with this openid; created if asked to (for setPaid before a login), else null when unknown. */
    synchronized User user(String openid, boolean create) {
        if (openid == null || openid.isEmpty()) return null;
        User u = users.get(openid);
        if (u == null && create) {
            u = new User(openid, users.size() + 1001);
            users.put(openid, u);
        }
        return u;
    }

    /** Every user, in no order. */
    synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** The openid of a phone: the same one every time for the same phone. */
    synchronized User userOfPhone(String phone) {
        String openid = "o" + UUID.nameUUIDFromBytes(("phone:" + phone).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 27);
        User u = user(openid, true);
        u.phone = phone;
        return u;
    }

    /** Keeps an uploaded file under a new name with the given extension (".png") and answers that name. */
    synchronized String putFile(byte[] bytes, String extension) {
        String name = UUID.randomUUID().toString().replace("-", "") + extension;
        files.put(name, bytes);
        return name;
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        lastIssued.put(phone, code);
        return code;
    }

    synchronized String lastSmsCode(String phone) {
        return lastIssued.get(phone);
    }

    /** True if the code is the one issued to the phone; a used code is spent. */
    synchronized boolean useSmsCode(String phone, String code) {
        String issued = smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }
}
