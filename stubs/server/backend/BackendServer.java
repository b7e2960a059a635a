/*
 * Stand-in for the app's backend, which can't be had here: the MCRP REST API (app.api.ApiService,
 * under mcrp_api_base_url), its Strapi CMS (strapi_api_base_url: news, events, api/membership/...)
 * and Google Directions (google_api_base_url). One JDK HTTP server on 127.0.0.1:8765 with in-memory
 * state seeded from stubs/server/seed.json. The SMS it would send (one-time codes, a new member's
 * credentials) go to its log instead; every image under img/ and covers/ is stubs/server/placeholder.png.
 * Payment verification is billing: a reference stays unpaid unless a test calls markPaid. For the
 * tests and the start only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class BackendServer {
    public static final int PORT = 8765;
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer server;
    private static JsonObject db;                                                // seed data and all writes since
    private static byte[] placeholder;                                           // every image the seeds name
    private static final Map<String, JsonObject> sessions = new HashMap<>();     // bearer token -> account
    private static final Map<String, JsonObject> resetTokens = new HashMap<>();  // reset token -> account
    private static final Map<String, String> otps = new HashMap<>();             // phone -> pending code
    private static final List<String[]> smsLog = new ArrayList<>();              // {phone, text}
    private static final Map<String, Boolean> payments = new HashMap<>();        // reference -> paid

    private BackendServer() {
    }

    /** Starts the server with the seed data; does nothing while it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        placeholder = Files.readAllBytes(Paths.get("stubs/server/placeholder.png"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    /** Stops the server; outside the lock, as stop waits for a request in flight (e.g. an image) that needs it. */
    public static void stop() {
        HttpServer running;
        synchronized (BackendServer.class) {
            running = server;
            server = null;
            sessions.clear();
            resetTokens.clear();
            otps.clear();
            smsLog.clear();
            payments.clear();
        }
        if (running != null) running.stop(0);
    }

    /** The last SMS the server "sent" to a phone number, or null. */
    public static synchronized String lastSms(String phone) {
        for (int i = smsLog.size() - 1; i >= 0; i--) if (smsLog.get(i)[0].equals(phone)) return smsLog.get(i)[1];
        return null;
    }

    /** Replaces a seeded collection (e.g. "news", "events") with a test's own JSON until stop(). */
    public static synchronized void put(String collection, String json) {
        db.add(collection, JsonParser.parseString(json));
    }

    /** What the payment provider does once the buyer pays: only a test's own call marks a reference paid. */
    public static synchronized void markPaid(String reference) {
        payments.replace(reference, true);
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String image = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("GET") && (image.startsWith("/img/") || image.startsWith("/covers/"))) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, placeholder.length);
            exchange.getResponseBody().write(placeholder);
            exchange.close();
            return;
        }
        int code = 200;
        JsonElement out;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            out = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath().substring(1), in,
                    form(exchange.getRequestURI().getRawQuery()), account(exchange));
            if (out.isJsonObject() && out.getAsJsonObject().has("token")) {
                exchange.getResponseHeaders().add("Set-Cookie", "session=" + out.getAsJsonObject().get("token").getAsString() + "; Path=/");
            }
        } catch (Failure failure) {
            code = failure.code;
            out = obj("title", failure.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            out = obj("title", "Bad request: " + e.getMessage());
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code);
        boolean html = out.isJsonPrimitive();
        byte[] bytes = (html ? out.getAsString() : out.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", html ? "text/html" : "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** The account of the bearer token, else of the session cookie that log-in and guest registration set. */
    private static JsonObject account(HttpExchange exchange) {
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        JsonObject account = auth.startsWith("Bearer ") ? sessions.get(auth.substring(7).trim()) : null;
        String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
        int at = cookie.indexOf("session=");
        return account != null || at < 0 ? account : sessions.get(cookie.substring(at + 8).split(";")[0]);
    }

    private static JsonElement route(String method, String path, JsonObject in, JsonObject query, JsonObject me) {
        String[] p = path.split("/");
        switch (method + " " + path) {
            case "GET strapi/api/news": return data(db.get("news"));
            case "GET strapi/api/events": return data(db.get("events"));
            case "GET strapi/api/membership/user-financial/payments": return need(db.get("paymentSummary"), 400, "No payment has been made");
            case "GET strapi/api/membership/organization-attendance": return obj("church_members", churchMembers(), "my_org_list", db.get("orgMembers"));
            case "GET strapi/api/membership/class-attendance": return obj("class_list", db.has("classes") ? churchMembers() : null); // no classes, no class list
            case "POST strapi/api/membership/manage-organization/add/member": return orgMember(in, true);
            case "POST strapi/api/membership/manage-organization/update/member": return orgMember(in, false);
            // No API key is checked here, whereas Google Directions refuses a request without a
            // valid key and answers with status REQUEST_DENIED.
            case "GET maps/api/directions/json": return directions(query);
            case "GET societies": return data(db.get("societies"));
            case "GET member-types": return data(db.get("memberTypes"));
            case "POST members": return signUp(in);
            case "POST members/login": return login(in, "member");
            case "POST guests/login": return login(in, "guest");
            case "POST guests": return registerGuest(in);
            case "POST password/forgot": return resetToken(in);
            case "POST password/reset": return in.has("token") ? resetPassword(in) : resetToken(in);
            case "POST books/buy": return buyBook();
            default: break;
        }
        if (method.equals("GET") && p[0].equals("societies") && p.length <= 3) {
            JsonObject society = need(find("societies", "churchCode", p[1]), 404, "No church has the code " + p[1]);
            return p.length == 2 ? society : data(filter("classes", "churchCode", p[1]));
        }
        if (method.equals("GET") && path.startsWith("payments/verify/")) {
            Boolean paid = need(payments.get(p[2]), 404, "Unknown payment reference");
            return obj("id", "pay-" + p[2], "status", paid ? "True" : "False", "reference", p[2]);
        }
        if (method.equals("GET") && p[0].equals("pay")) {
            return new JsonPrimitive("<html><body><h1>Payment</h1><p>Reference " + p[1] + "</p></body></html>");
        }
        if (me == null) throw new Failure(401, "Your session has expired. Please log in again");
        switch (method + " " + path) {
            case "POST otp/request": case "POST otp/send": case "POST otp/resend":
                String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
                otps.put(str(me, "phoneNumber"), code);
                sms(str(me, "phoneNumber"), "Your MCRP verification code is " + code);
                return obj("message", "An OTP has been sent to your phone number");
            case "POST otp/verify":
                if (!str(in, "otpCode").equals(otps.get(str(me, "phoneNumber")))) throw new Failure(400, "Invalid OTP code");
                otps.remove(str(me, "phoneNumber"));
                me.addProperty("hasVerifiedOtp", true);
                return obj("message", "Your phone number is verified");
            case "POST password/change":
                if (str(in, "newPassword").isEmpty()) throw new Failure(400, "A new password is needed");
                me.addProperty("password", str(in, "newPassword"));
                me.addProperty("firstTimeLogin", false);
                return obj("message", "Your password has been changed");
            case "GET announcements": return data(db.get("announcements"));
            case "GET society-events": return data(db.get("societyEvents"));
            case "GET organizations": return data(db.get("organizations"));
            case "POST organizations/join": return join(in, me);
            case "POST attendance": return submitAttendance(in, me);
            case "GET attendance": return data(filter("attendance", "classId", str(me, "classId")));
            default: break;
        }
        if (method.equals("GET") && p.length == 3 && p[0].equals("members") && p[2].equals("roles")) {
            JsonObject member = need(find("accounts", "id", p[1]), 404, "Unknown member");
            JsonArray roles = new JsonArray();
            for (JsonElement role : db.getAsJsonArray("roles")) {
                JsonObject r = role.getAsJsonObject().deepCopy();
                r.addProperty("accountId", p[1]);
                if (member.getAsJsonArray("roles").contains(r.get("id"))) roles.add(r);
            }
            return data(roles);
        }
        if (method.equals("GET") && p.length == 3 && p[0].equals("classes") && p[2].equals("members")) {
            if (!p[1].equals(str(me, "classId"))) throw new Failure(403, "You don't lead this class");
            JsonArray members = new JsonArray();
            for (JsonObject m : filter("accounts", "classId", p[1])) {
                members.add(obj("id", str(m, "memberId"), "memberCode", str(m, "username"), "firstName", str(m, "firstName"), "lastName", str(m, "lastName")));
            }
            return data(members);
        }
        if (method.equals("GET") && p.length == 2 && p[0].equals("attendance")) {
            JsonObject record = need(find("attendance", "id", p[1]), 404, "No attendance record " + p[1]);
            return obj("attendanceData", record.get("attendanceData"));
        }
        throw new Failure(404, "Not found: " + method + " " + path);
    }

    private static JsonElement signUp(JsonObject in) {
        String churchCode = str(in, "churchCode").toUpperCase(Locale.ROOT);
        need(find("societies", "churchCode", churchCode), 400, "Invalid church code");
        JsonObject churchClass = find("classes", "id", str(in, "memberClassId"));
        if (churchClass == null || !churchCode.equals(str(churchClass, "churchCode"))) throw new Failure(400, "This class is not in your church");
        need(find("memberTypes", "id", str(in, "memberTypeId")), 400, "Unknown member type");
        String phone = str(in, "phoneNumber");
        if (phone.isEmpty() || find("accounts", "phoneNumber", phone) != null) throw new Failure(409, "This phone number is already registered");
        int n = db.getAsJsonArray("accounts").size() + 1;
        String memberCode = churchCode.substring(0, 3) + "-" + String.format(Locale.ROOT, "%04d", n);
        String password = Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36).substring(0, 8);
        db.getAsJsonArray("accounts").add(obj("type", "member", "id", "u" + n, "memberId", "m" + n, "username", memberCode,
                "password", password, "firstName", str(in, "firstName"), "lastName", str(in, "lastName"), "phoneNumber", phone,
                "classId", str(churchClass, "id"), "churchCode", churchCode, "accountType", 1, "hasVerifiedOtp", false,
                "firstTimeLogin", true, "isActive", true, "joined", str(in, "registrationDate"), "roles", new JsonArray()));
        sms(phone, "Welcome to the Methodist Church. Member code " + memberCode + ", temporary password " + password);
        return obj("success", true, "msg", "Registration received");
    }

    private static JsonElement login(JsonObject in, String type) {
        JsonObject account = find("accounts", "username", str(in, "username"));
        if (account == null || !type.equals(str(account, "type")) || !str(account, "password").equals(str(in, "password"))) {
            throw new Failure(401, "Invalid username or password");
        }
        account.addProperty("lastLogin", java.time.LocalDateTime.now().toString());
        return session(account);
    }

    private static JsonElement registerGuest(JsonObject in) {
        String phone = str(in, "phone");
        if (phone.isEmpty() || str(in, "password").isEmpty()) throw new Failure(400, "A phone number and a password are needed");
        if (find("accounts", "phoneNumber", phone) != null) throw new Failure(409, "This phone number is already registered");
        JsonObject guest = obj("type", "guest", "id", "g" + UUID.randomUUID(), "username", phone, "phoneNumber", phone,
                "password", str(in, "password"), "firstName", str(in, "firstName"), "lastName", str(in, "lastName"),
                "email", str(in, "email"), "accountType", 0, "hasVerifiedOtp", false, "firstTimeLogin", false, "isActive", true,
                "joined", java.time.LocalDate.now().toString());
        db.getAsJsonArray("accounts").add(guest);
        return session(guest);
    }

    /** A new bearer token for the account; the reply is the account less its password, with the token. */
    private static JsonObject session(JsonObject account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        JsonObject reply = account.deepCopy();
        reply.remove("password");
        reply.addProperty("token", token);
        return reply;
    }

    private static JsonElement resetToken(JsonObject in) {
        String who = str(in, "phoneNumber");
        JsonObject account = find("accounts", "phoneNumber", who);
        account = need(account != null ? account : find("accounts", "username", who), 404, "No account has this phone number");
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, account);
        return obj("resetToken", token);
    }

    private static JsonElement resetPassword(JsonObject in) {
        JsonObject account = need(resetTokens.remove(str(in, "token")), 400, "This reset link is invalid or has expired");
        if (str(in, "password").isEmpty()) throw new Failure(400, "A new password is needed");
        account.addProperty("password", str(in, "password"));
        return obj("message", "Your password has been reset");
    }

    private static JsonElement buyBook() {
        String reference = "ref" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        payments.put(reference, false);
        return obj("accessCode", "ac-" + reference, "authorizationUrl", "http://127.0.0.1:" + PORT + "/pay/" + reference, "reference", reference);
    }

    private static JsonElement join(JsonObject in, JsonObject me) {
        JsonObject org = need(find("organizations", "id", str(in, "organizationId")), 404, "Unknown organisation");
        if (!db.has("joinRequests")) db.add("joinRequests", new JsonArray());
        for (JsonObject r : filter("joinRequests", "memberId", str(me, "memberId"))) {
            if (str(r, "organizationId").equals(str(org, "id"))) throw new Failure(409, "You have already asked to join " + str(org, "organizationName"));
        }
        JsonObject church = find("societies", "churchCode", str(me, "churchCode"));
        JsonObject request = obj("id", "j" + UUID.randomUUID(), "memberId", str(me, "memberId"), "organizationId", str(org, "id"),
                "organization", str(org, "organizationName"), "memberName", str(me, "firstName") + " " + str(me, "lastName"),
                "position", str(in, "positionId"), "joinDate", str(in, "joinDate"), "isAMember", false, "organizationMemberStatus", 0,
                "societyId", church == null ? "" : str(church, "id"), "societyName", church == null ? "" : str(church, "societyName"));
        db.getAsJsonArray("joinRequests").add(request);
        return request;
    }

    private static JsonElement submitAttendance(JsonObject in, JsonObject me) {
        JsonArray list = in.getAsJsonArray("attendanceMemberList");
        if (list == null || list.isEmpty()) throw new Failure(400, "No attendance to submit");
        if (!db.has("attendance")) db.add("attendance", new JsonArray());
        for (JsonObject r : filter("attendance", "classId", str(me, "classId"))) {
            if (str(r, "weekType").equals(str(in, "weekType")) && str(r, "yearMarked").equals(str(in, "yearMarked"))) {
                throw new Failure(409, "Attendance for this week has already been submitted");
            }
        }
        String id = "a" + (db.getAsJsonArray("attendance").size() + 1);
        JsonArray marked = new JsonArray();
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            JsonObject member = find("accounts", "memberId", str(item, "memberId"));
            if (member == null || !str(member, "classId").equals(str(me, "classId"))) throw new Failure(400, "Unknown class member " + str(item, "memberId"));
            marked.add(obj("id", id + "-" + str(item, "memberId"), "memberId", str(item, "memberId"), "memberCode", str(member, "username"),
                    "memberName", str(member, "firstName") + " " + str(member, "lastName"), "attendanceStatus", item.get("attendanceStatus"),
                    "reason", str(item, "reason")));
        }
        db.getAsJsonArray("attendance").add(obj("id", id, "classId", str(me, "classId"), "dateMarked", str(in, "dateMarked"),
                "weekType", in.get("weekType"), "yearMarked", in.get("yearMarked"), "markedBy", str(me, "firstName") + " " + str(me, "lastName"),
                "attHistChildRespList", new JsonArray(), "attendanceData", marked));
        return obj("success", true, "msg", "Attendance submitted");
    }

    /** Church members in the form of the Strapi membership lists, with their organisation position and status if they hold one. */
    private static JsonArray churchMembers() {
        JsonArray members = new JsonArray();
        for (JsonObject m : filter("accounts", "type", "member")) {
            JsonObject org = find("orgMembers", "member_id", str(m, "memberId"));
            members.add(obj("member_id", str(m, "memberId"), "member_name", str(m, "firstName") + " " + str(m, "lastName"),
                    "member_status", m.get("isActive").getAsBoolean() ? "Active" : "Inactive", "contact", str(m, "phoneNumber"),
                    "position_id", str(org, "position_id"), "status_id", str(org, "status_id")));
        }
        return members;
    }

    private static JsonElement orgMember(JsonObject in, boolean add) {
        JsonObject member = find("accounts", "memberId", str(in, "member_id"));
        if (member == null) return obj("success", false, "msg", "Unknown member");
        String name = str(member, "firstName") + " " + str(member, "lastName");
        JsonObject entry = find("orgMembers", "member_id", str(in, "member_id"));
        if (add == (entry != null)) return obj("success", false, "msg", name + (add ? " is already a member" : " is not a member yet"));
        if (add) {
            entry = obj("member_id", str(in, "member_id"), "member_name", name, "member_status", "Active", "contact", str(member, "phoneNumber"));
            db.getAsJsonArray("orgMembers").add(entry);
        }
        entry.addProperty("position_id", str(in, "position_id"));
        entry.addProperty("status_id", str(in, "status_id"));
        return obj("success", true, "msg", name + (add ? " has been added" : " has been updated"));
    }

    /** One route, one leg: the great-circle distance between the two "lat,lng" points at the mode's speed. */
    private static JsonElement directions(JsonObject query) {
        // Google Directions also takes an address or a place as origin or destination, but here
        // only a "lat,lng" pair is read. Any other shape gives INVALID_REQUEST with no routes. A
        // pair that is not numeric fails parseDouble, and handle turns that into a 400.
        String[] from = str(query, "origin").split(","), to = str(query, "destination").split(",");
        if (from.length != 2 || to.length != 2) return obj("status", "INVALID_REQUEST", "routes", new JsonArray());
        double lat1 = Math.toRadians(Double.parseDouble(from[0])), lat2 = Math.toRadians(Double.parseDouble(to[0]));
        double dLng = Math.toRadians(Double.parseDouble(to[1]) - Double.parseDouble(from[1]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        // This is a straight-line haversine distance on a sphere of radius 6371 km, where the real
        // service follows roads. For example, 0,0 to 0,1 gives h of about 7.615e-5, and so 111195
        // metres.
        int metres = (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        String mode = str(query, "mode").toUpperCase(Locale.ROOT);
        // Fixed speeds take the place of routing and traffic: walking is 5 km/h, bicycling is 15
        // km/h, and every other mode, transit or none included, is 40 km/h.
        double speed = mode.equals("WALKING") ? 5 / 3.6 : mode.equals("BICYCLING") ? 15 / 3.6 : 40 / 3.6; // metres a second
        // Continuing the example at 40 km/h, 111195 m over 11.111 m/s gives 10008 seconds, which
        // rounds to 167 minutes and is shown as "2 hours 47 mins". Any trip under 90 seconds shows
        // "1 mins", where Google writes "1 min".
        int seconds = (int) Math.round(metres / speed), minutes = Math.max(1, Math.round(seconds / 60f));
        String time = (minutes < 60 ? "" : minutes / 60 + (minutes < 120 ? " hour " : " hours ")) + minutes % 60 + " mins";
        // The distance text is always kilometres with one decimal, for example "111.2 km",
        // whatever units parameter is sent, whereas Google Directions picks units by that
        // parameter or the origin's country.
        JsonObject leg = obj("distance", obj("text", String.format(Locale.ROOT, "%.1f km", metres / 1000.0), "value", metres),
                "duration", obj("text", time, "value", seconds));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonArray routes = new JsonArray();
        routes.add(obj("legs", legs));
        // The reply holds only the status and one route with one leg of distance and duration. A
        // real Directions reply also carries steps, polylines, bounds, addresses and geocoded
        // waypoints, none of which appear here.
        return obj("status", "OK", "routes", routes);
    }

    private static void sms(String phone, String text) {
        smsLog.add(new String[]{phone, text});
        System.out.println("[backend] SMS to " + phone + ": " + text);
    }

    private static JsonObject data(Object items) {
        return obj("data", items);
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static List<JsonObject> filter(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        if (db.has(table)) for (JsonElement e : db.getAsJsonArray(table)) if (str(e.getAsJsonObject(), key).equals(value)) rows.add(e.getAsJsonObject());
        return rows;
    }

    private static JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = filter(table, key, value);
        return value.isEmpty() || rows.isEmpty() ? null : rows.get(0);
    }

    private static <T> T need(T value, int code, String message) {
        if (value == null) throw new Failure(code, message);
        return value;
    }

    private static JsonObject form(String encoded) {
        JsonObject o = new JsonObject();
        if (encoded == null || encoded.isEmpty()) return o;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            o.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return o;
    }

    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
