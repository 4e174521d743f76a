// Stands in for the app's backend service: accounts, devices, sessions, contacts, groups, messages, SCA and
// the pushes FCM would deliver, all kept in memory. BackendServer puts it on HTTPS.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

final class Backend {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
    private static final int VERSION = 44;
    private static final long SCA_TIMEOUT_MS = 5 * 60 * 1000;
    private static final int PENDING = 0, CONFIRMED = 1, CANCELLED = 2, USED = 3;

    private static final class User {
        final UUID id = UUID.randomUUID();
        String name, email;
        byte[] salt, hash;
        boolean sca;
        final Set<UUID> contacts = new LinkedHashSet<>(), blocked = new LinkedHashSet<>();
    }

    private static final class Device {
        UUID id, owner;
        String pem, name, platform, pushToken;
        boolean active;
    }

    private record Session(UUID user, UUID device, String fgp) { }

    private static final class Group {
        final UUID id = UUID.randomUUID();
        String name;
        final Set<UUID> members = new LinkedHashSet<>();
    }

    /** One stored message item: the copy for one target device. */
    private static final class Row {
        UUID messageId, groupId, senderUser, senderDevice, target, partnerUser, partnerDevice;
        String message, direction, meta;
        long tsSender, tsStored;
        int valueType;
        boolean collected;
    }

    private record State(UUID messageId, UUID senderUser, UUID receiverDevice, long ts) { }

    private static final class Sca {
        final UUID token = UUID.randomUUID();
        final String action = "login";
        String code;
        UUID user;
        JsonObject login;
        long created;
        int state = PENDING;
    }

    private final Map<UUID, User> users = new LinkedHashMap<>();
    private final Map<UUID, Device> devices = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<UUID, Group> groups = new LinkedHashMap<>();
    private final List<Row> rows = new ArrayList<>();
    private final List<State> states = new ArrayList<>();
    private final Map<UUID, Sca> scas = new LinkedHashMap<>();
    private final Map<UUID, List<Map<String, String>>> pushes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastTs;

    // ---- entry points used by BackendServer ----

    synchronized Map<String, Object> action(String cmd, JsonObject q, String token, String fgp, String version,
                                            Map<String, String> headers) {
        if (outdated(version)) return st(200);
        switch (cmd) {
            case "register": return register(q);
            case "login": return login(q, headers);
            case "pollSca": return pollSca(q, headers);
            default: break;
        }
        Session s = session(token, fgp);
        if (s == null) return st(6);
        User me = users.get(s.user);
        switch (cmd) {
            case "getPendingSca": return getPendingSca(s);
            case "confirmSca": return closeSca(s, q, CONFIRMED);
            case "cancelSca": return closeSca(s, q, CANCELLED);
            case "enableSca": me.sca = true; return st(0);
            case "disableSca": me.sca = false; return st(0);
            case "getCredential": return m("status", 0, "email", me.email, "scaEnabled", me.sca);
            case "logout": deactivate(s.device); return st(0);
            case "setPushToken": return setPushToken(s, q);
            case "getUsersV2": return m("status", 0, "users", usersOf(me));
            case "addUser": return addUser(s, me, q);
            case "deleteUser": return unlink(s, me, q, false);
            case "blockUser": return unlink(s, me, q, true);
            case "unblockUser": return unblock(me, q);
            case "getBlockList": return m("status", 0, "users", me.blocked.stream().map(users::get)
                    .map(u -> m("id", u.id, "userName", u.name, "groupIds", List.of(), "connected", false, "instances", List.of()))
                    .collect(Collectors.toList()));
            case "getGroups": return m("status", 0, "groups", groups.values().stream()
                    .filter(g -> g.members.contains(me.id)).map(this::groupData).collect(Collectors.toList()));
            case "createGroup": return createGroup(s, q);
            case "addUserToGroup": return addUserToGroup(s, me, q);
            case "removeUserFromGroup": return removeFromGroup(s, uuid(q, "groupId"), uuid(q, "userId"));
            case "leaveGroup": return removeFromGroup(s, uuid(q, "groupId"), me.id);
            case "getInstancesV2": return getInstances(me, q);
            case "getInstancesSelf": return m("status", 0, "instances", instances(me.id));
            case "getInstance": return getInstance(q);
            case "disableInstanceSelf": return disableInstance(s, q);
            case "sendMessage": return store(s, uuid(q, "messageId"), array(q.get("messages")), 1);
            case "getMessages": return getMessages(s, date(q, "timestampFrom"));
            case "getMessageStates": return getMessageStates(s, date(q, "timestampFrom"));
            case "call": return call(s, me, q);
            default: return st(5);
        }
    }

    synchronized Map<String, Object> upload(String messageId, String messages, String token, String fgp, String version) {
        if (outdated(version)) return st(200);
        Session s = session(token, fgp);
        if (s == null) return st(6);
        JsonArray items;
        try {
            items = array(com.google.gson.JsonParser.parseString(messages == null ? "" : messages));
        } catch (RuntimeException e) {
            items = null;
        }
        return store(s, parseUuid(messageId), items, 2);
    }

    /** The payload of the FILE item addressed to the caller's device; null without a session, empty when missing. */
    synchronized byte[] download(String messageId, String token, String fgp) {
        Session s = session(token, fgp);
        if (s == null) return null;
        UUID id = parseUuid(messageId);
        for (Row r : rows) {
            if (r.valueType == 2 && r.messageId.equals(id) && r.target.equals(s.device)) {
                try {
                    return Base64.getDecoder().decode(r.message);
                } catch (IllegalArgumentException e) {
                    return new byte[0];
                }
            }
        }
        return new byte[0];
    }

    synchronized List<Map<String, String>> takePushes(UUID instanceId) {
        List<Map<String, String>> list = pushes.remove(instanceId);
        return list == null ? new ArrayList<>() : list;
    }

    synchronized boolean isActive(UUID instanceId) {
        Device d = devices.get(instanceId);
        return d != null && d.active;
    }

    synchronized boolean isScaEnabled(String userName) {
        User u = userByName(userName);
        return u != null && u.sca;
    }

    // ---- account, device and SCA ----

    private Map<String, Object> register(JsonObject q) {
        String name = str(q, "username"), email = str(q, "email"), pw = str(q, "password"), pw2 = str(q, "passwordAgain");
        if (blank(name) || blank(email) || blank(pw) || blank(pw2)) return st(12);
        if (!"true".equals(str(q, "acceptTerms"))) return st(13);
        if (!pw.equals(pw2)) return st(10);
        if (!name.matches("[\\p{L}\\p{N}._-]{2,32}")) return st(14);
        if (userByName(name) != null) return st(11);
        User u = new User();
        u.name = name;
        u.email = email;
        u.salt = new byte[16];
        random.nextBytes(u.salt);
        u.hash = hash(u.salt, pw);
        users.put(u.id, u);
        return st(0);
    }

    private Map<String, Object> login(JsonObject q, Map<String, String> headers) {
        String host = str(q, "hostname"), pw = str(q, "password");
        UUID instanceId = uuid(q, "appInstanceId");
        if (blank(str(q, "username")) || blank(pw) || blank(host) || instanceId == null || blank(str(q, "publicKey"))) {
            return st(12);
        }
        User u = userByName(str(q, "username"));
        if (u == null) return st(20);
        if (!MessageDigest.isEqual(u.hash, hash(u.salt, pw))) return st(5);
        List<Device> others = activeDevices(u.id).stream().filter(d -> !d.id.equals(instanceId)).collect(Collectors.toList());
        if (others.stream().anyMatch(d -> host.equalsIgnoreCase(d.name))) return st(9);
        if (u.sca && !others.isEmpty()) {
            // A new SCA login supersedes the user's earlier pending ones.
            scas.values().stream().filter(old -> old.user.equals(u.id) && old.state == PENDING).forEach(old -> old.state = CANCELLED);
            Sca t = new Sca();
            t.user = u.id;
            t.login = q.deepCopy();
            t.login.remove("password");
            t.code = String.format("%06d", random.nextInt(1_000_000));
            t.created = System.currentTimeMillis();
            scas.put(t.token, t);
            for (Device d : others) {
                push(d.id, "type", "sca", "token", t.token.toString(), "code", t.code, "action", t.action);
            }
            return m("status", 380, "token", t.token, "code", t.code);
        }
        return m("status", 0, "token", signIn(u, q, headers));
    }

    /** Stores the device of a login request, opens its session and hands out X-Token and X-SecFgp. */
    private String signIn(User u, JsonObject q, Map<String, String> headers) {
        Device d = devices.computeIfAbsent(uuid(q, "appInstanceId"), id -> new Device());
        d.id = uuid(q, "appInstanceId");
        d.owner = u.id;
        d.pem = str(q, "publicKey");
        d.name = str(q, "hostname");
        d.platform = str(q, "platform");
        d.pushToken = str(q, "pushToken");
        d.active = true;
        String token = UUID.randomUUID().toString();
        byte[] fgp = new byte[16];
        random.nextBytes(fgp);
        Session s = new Session(u.id, d.id, HexFormat.of().formatHex(fgp));
        sessions.put(token, s);
        headers.put("X-Token", token);
        headers.put("X-SecFgp", s.fgp);
        notifyContacts(related(u.id), d.id);
        return token;
    }

    private Map<String, Object> pollSca(JsonObject q, Map<String, String> headers) {
        Sca t = scas.get(uuid(q, "scaToken"));
        if (t == null) return st(5);
        expire(t);
        if (t.state == PENDING) return st(385);
        if (t.state != CONFIRMED) return st(5);
        t.state = USED;
        signIn(users.get(t.user), t.login, headers);
        return st(0);
    }

    private Map<String, Object> getPendingSca(Session s) {
        for (Sca t : scas.values()) {
            expire(t);
            if (t.state == PENDING && t.user.equals(s.user)) return m("status", 0, "token", t.token, "code", t.code, "action", t.action);
        }
        return st(5);
    }

    private Map<String, Object> closeSca(Session s, JsonObject q, int state) {
        Sca t = scas.get(uuid(q, "scaToken"));
        if (t == null || !t.user.equals(s.user)) return st(5);
        expire(t);
        if (t.state != PENDING) return st(5);
        t.state = state;
        return st(0);
    }

    private void expire(Sca t) {
        if (t.state == PENDING && System.currentTimeMillis() - t.created > SCA_TIMEOUT_MS) t.state = CANCELLED;
    }

    private Map<String, Object> setPushToken(Session s, JsonObject q) {
        Device d = devices.get(uuid(q, "appInstanceId"));
        if (d == null || !d.owner.equals(s.user)) return st(20);
        d.pushToken = str(q, "pushToken");
        if (str(q, "platform") != null) d.platform = str(q, "platform");
        return st(0);
    }

    private void deactivate(UUID deviceId) {
        Device d = devices.get(deviceId);
        d.active = false;
        d.pushToken = null;
        sessions.values().removeIf(s -> s.device.equals(deviceId));
        notifyContacts(related(d.owner), deviceId);
    }

    private Map<String, Object> getInstance(JsonObject q) {
        Device d = devices.get(uuid(q, "instanceId"));
        return d == null ? st(20) : m("status", 0, "instance", instanceData(d));
    }

    private Map<String, Object> disableInstance(Session s, JsonObject q) {
        Device d = devices.get(uuid(q, "instanceId"));
        if (d == null || !d.owner.equals(s.user)) return st(20);
        if (d.active) deactivate(d.id);
        return st(0);
    }

    // ---- contacts and groups ----

    private Map<String, Object> addUser(Session s, User me, JsonObject q) {
        if (blank(str(q, "userName"))) return st(12);
        User t = userByName(str(q, "userName"));
        if (t == null || blocks(me.id, t.id)) return st(20);
        if (t.id.equals(me.id)) return st(21);
        me.contacts.add(t.id);
        t.contacts.add(me.id);
        notifyContacts(List.of(me.id, t.id), s.device);
        return m("status", 0, "user", userData(t, me.id, true));
    }

    private Map<String, Object> unlink(Session s, User me, JsonObject q, boolean block) {
        User t = users.get(uuid(q, "userId"));
        if (t == null) return st(20);
        me.contacts.remove(t.id);
        t.contacts.remove(me.id);
        if (block) me.blocked.add(t.id);
        notifyContacts(List.of(me.id, t.id), s.device);
        return st(0);
    }

    private Map<String, Object> unblock(User me, JsonObject q) {
        return me.blocked.remove(uuid(q, "userId")) ? st(0) : st(20);
    }

    private Map<String, Object> createGroup(Session s, JsonObject q) {
        if (blank(str(q, "groupName"))) return st(12);
        Group g = new Group();
        g.name = str(q, "groupName");
        g.members.add(s.user);
        groups.put(g.id, g);
        notifyContacts(List.of(s.user), s.device);
        return m("status", 0, "group", groupData(g));
    }

    private Map<String, Object> addUserToGroup(Session s, User me, JsonObject q) {
        Group g = groups.get(uuid(q, "groupId"));
        if (g == null || !g.members.contains(me.id)) return st(5);
        User t = userByName(str(q, "userName"));
        if (t == null || blocks(me.id, t.id)) return st(20);
        g.members.add(t.id);
        // The acting device too: its app lacks the new member's user row until it syncs.
        notifyContacts(g.members, null);
        return m("status", 0, "group", groupData(g));
    }

    private Map<String, Object> removeFromGroup(Session s, UUID groupId, UUID userId) {
        Group g = groups.get(groupId);
        if (g == null || !g.members.contains(s.user)) return st(5);
        if (!g.members.remove(userId)) return st(20);
        if (g.members.isEmpty()) groups.remove(g.id);
        List<UUID> affected = new ArrayList<>(g.members);
        affected.add(userId);
        notifyContacts(affected, s.device);
        return st(0);
    }

    private Map<String, Object> getInstances(User me, JsonObject q) {
        JsonElement type = q.get("contactType");
        String t = type == null || type.isJsonNull() ? "" : type.getAsString();
        UUID id = uuid(q, "contactId");
        if (t.equals("1") || t.equals("USER")) {
            if (!users.containsKey(id) || blocks(me.id, id)) return st(20);
            return m("status", 0, "instances", instances(id));
        }
        Group g = groups.get(id);
        if (!(t.equals("2") || t.equals("GROUP")) || g == null || !g.members.contains(me.id)) return st(5);
        List<Object> list = new ArrayList<>();
        for (UUID member : g.members) {
            if (!member.equals(me.id)) list.addAll(instances(member));
        }
        return m("status", 0, "instances", list);
    }

    private Map<String, Object> call(Session s, User me, JsonObject q) {
        User t = users.get(uuid(q, "userId"));
        if (t == null || t.id.equals(me.id) || blocks(me.id, t.id)) return st(20);
        for (Device d : activeDevices(t.id)) push(d.id, "type", "incoming_call", "instanceId", s.device.toString());
        return m("status", 0, "timestampServer", fmt(now()));
    }

    // ---- messages ----

    private Map<String, Object> store(Session s, UUID messageId, JsonArray items, int valueType) {
        if (messageId == null || items == null) return st(12);
        long ts = now();
        Set<UUID> targets = new LinkedHashSet<>();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) continue;
            JsonObject it = e.getAsJsonObject();
            UUID groupId = uuid(it, "groupId");
            Group g = groupId == null ? null : groups.get(groupId);
            if (groupId != null && (g == null || !g.members.contains(s.user))) continue;
            Row r = new Row();
            r.direction = str(it, "direction");
            Device d;
            if ("INCOMING".equals(r.direction)) {
                d = devices.get(uuid(it, "receiverInstanceId"));
                if (d == null || (g == null ? blocks(s.user, d.owner) : !g.members.contains(d.owner))) continue;
                r.partnerUser = s.user;
                r.partnerDevice = s.device;
            } else if ("OUTGOING".equals(r.direction)) {
                d = devices.get(uuid(it, "senderInstanceId"));
                if (d == null || !d.owner.equals(s.user)) continue;
                r.partnerUser = uuid(it, "receiverUserId");
            } else {
                continue;
            }
            r.message = str(it, "message");
            UUID target = d.id;
            if (!d.active || r.message == null || targets.contains(target)) continue;
            if (rows.stream().anyMatch(x -> x.messageId.equals(messageId) && x.target.equals(target))) continue;
            Long sent = date(it, "timestampSender");
            r.messageId = messageId;
            r.groupId = groupId;
            r.senderUser = s.user;
            r.senderDevice = s.device;
            r.target = d.id;
            r.meta = str(it, "metaInformation");
            r.tsSender = sent == null ? ts : sent;
            r.tsStored = ts;
            r.valueType = valueType;
            rows.add(r);
            targets.add(d.id);
        }
        for (UUID t : targets) push(t, "type", "messages_change");
        return m("status", 0, "timestampStored", fmt(ts));
    }

    private Map<String, Object> getMessages(Session s, Long from) {
        List<Object> list = new ArrayList<>();
        for (Row r : rows) {
            if (!r.target.equals(s.device) || (from == null ? r.collected : r.tsStored <= from)) continue;
            list.add(m("messageId", r.messageId, "groupId", r.groupId, "partnerUserId", r.partnerUser,
                    "partnerInstanceId", r.partnerDevice, "message", r.valueType == 2 ? null : r.message,
                    "timestampSender", fmt(r.tsSender), "timestampStored", fmt(r.tsStored), "valueType", r.valueType,
                    "direction", r.direction, "metaInformation", r.meta));
            if (!r.collected) {
                r.collected = true;
                if ("INCOMING".equals(r.direction)) states.add(new State(r.messageId, r.senderUser, r.target, now()));
            }
        }
        return m("status", 0, "messages", list);
    }

    private Map<String, Object> getMessageStates(Session s, Long from) {
        return m("status", 0, "messageStates", states.stream()
                .filter(x -> x.senderUser.equals(s.user) && (from == null || x.ts > from))
                .map(x -> m("messageId", x.messageId, "receiverInstanceId", x.receiverDevice, "timestampChanged", fmt(x.ts), "state", 1))
                .collect(Collectors.toList()));
    }

    // ---- views ----

    /** Contacts (connected) and members of shared groups (not connected), never the caller or users the caller blocked. */
    private List<Object> usersOf(User me) {
        Map<UUID, Boolean> ids = new LinkedHashMap<>();
        me.contacts.forEach(id -> ids.put(id, true));
        groups.values().stream().filter(g -> g.members.contains(me.id)).forEach(g -> g.members.forEach(id -> ids.putIfAbsent(id, false)));
        ids.remove(me.id);
        me.blocked.forEach(ids::remove);
        return ids.entrySet().stream().map(e -> userData(users.get(e.getKey()), me.id, e.getValue())).collect(Collectors.toList());
    }

    private Map<String, Object> userData(User u, UUID me, boolean connected) {
        List<UUID> groupIds = groups.values().stream().filter(g -> g.members.contains(me) && g.members.contains(u.id))
                .map(g -> g.id).collect(Collectors.toList());
        return m("id", u.id, "userName", u.name, "groupIds", groupIds, "connected", connected, "instances", instances(u.id));
    }

    private Map<String, Object> groupData(Group g) {
        return m("id", g.id, "groupName", g.name, "userIds", new ArrayList<>(g.members));
    }

    private List<Object> instances(UUID userId) {
        return activeDevices(userId).stream().map(this::instanceData).collect(Collectors.toList());
    }

    private Map<String, Object> instanceData(Device d) {
        return m("instanceId", d.id, "userId", d.owner, "publicKeyEncrypt", d.pem, "hostname", d.name, "platform", d.platform);
    }

    // ---- helpers ----

    private Session session(String token, String fgp) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || !s.fgp.equals(fgp)) return null;
        Device d = devices.get(s.device);
        return d != null && d.active && d.owner.equals(s.user) ? s : null;
    }

    private List<Device> activeDevices(UUID userId) {
        return devices.values().stream().filter(d -> d.active && d.owner.equals(userId)).collect(Collectors.toList());
    }

    private User userByName(String name) {
        return users.values().stream().filter(u -> u.name.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    private boolean blocks(UUID a, UUID b) {
        User ua = users.get(a), ub = users.get(b);
        return ua == null || ub == null || ua.blocked.contains(b) || ub.blocked.contains(a);
    }

    /** The user and everyone whose user list shows the user: contacts and members of shared groups. */
    private Set<UUID> related(UUID userId) {
        Set<UUID> set = new LinkedHashSet<>(users.get(userId).contacts);
        set.add(userId);
        groups.values().stream().filter(g -> g.members.contains(userId)).forEach(g -> set.addAll(g.members));
        return set;
    }

    private void notifyContacts(Iterable<UUID> userIds, UUID exceptDevice) {
        for (UUID u : userIds) {
            for (Device d : activeDevices(u)) {
                if (!d.id.equals(exceptDevice)) push(d.id, "type", "contacts_change");
            }
        }
    }

    private void push(UUID device, String... kv) {
        Map<String, String> data = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) data.put(kv[i], kv[i + 1]);
        pushes.computeIfAbsent(device, k -> new ArrayList<>()).add(data);
    }

    private long now() {
        lastTs = Math.max(System.currentTimeMillis(), lastTs + 1);
        return lastTs;
    }

    private static boolean outdated(String version) {
        try {
            return version != null && Integer.parseInt(version.trim()) < VERSION;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt);
            return md.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String fmt(long ms) {
        return DATE.format(Instant.ofEpochMilli(ms).atOffset(ZoneOffset.UTC));
    }

    private static Long date(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? null : OffsetDateTime.parse(s, DATE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static UUID uuid(JsonObject o, String key) {
        return parseUuid(str(o, key));
    }

    private static UUID parseUuid(String s) {
        try {
            return s == null ? null : UUID.fromString(s.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static Map<String, Object> st(int status) {
        return m("status", status);
    }

    /** An ordered JSON object from key/value pairs; null values are left out by Gson. */
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
