// Stands in for the app's REST back end (which cannot be had): a small local HTTP server that
// answers the calls of ApiService and GuestApiService (and the pregnancy tracker's RestApi) under
// /api/v1/ with the RestResponse envelope {code, success, data, message}, keeping real per-user
// data (see Store).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Usage: {@code ApiServer [--port N] [--data DIR] [--master-code N] [--min-version N] [--courses FILE]}.
 * The app reaches it with {@code -Dapp.api.url=http://127.0.0.1:PORT/api/v1/}.
 *
 * <p>Every answer is HTTP 200 with the envelope, also for failures, because the app reads the
 * body code: 403 = no valid SESSIONTOKEN on an endpoint that needs one, 410 = app version below
 * --min-version (read from the request's device.appVersion), 423 = email already registered.
 * Other failures use 400, 401 (wrong login) and 404 (unknown email, course or chapter). Only an
 * unknown path (HTTP 404), a wrong method (405), a body that is not JSON (400) and a server fault
 * (500) change the HTTP status.
 *
 * <p>The guest/ twins act on the account of the token, as the plain paths do; a token of either
 * kind works on both, so calls in flight around a migration or login are not lost.
 */
public final class ApiServer {

    static final String PREFIX = "/api/v1/";
    static final long OTP_VALIDITY_MILLIS = 60 * 60 * 1000L;
    static final int OTP_MAX_ATTEMPTS = 5;

    /** Paths (after the guest/ prefix) that have a guest twin. */
    private static final Set<String> GUEST_TWINS = Set.of(
            "user/update", "user/language", "user/register_push_notification", "user/authenticate", "logout",
            "cycle/get", "cycle/save", "cycle/remove", "cycle/remove_all", "reminders/update",
            "cycle_basic_info/update", "pregnancy_info/get", "pregnancy_info/save", "pregnancy_info/remove",
            "day_record/save", "day_record/get", "day_record/oldest", "day_record/save/bulk",
            "course/all", "course/chapter/content", "course/chapter/history/save", "course/chapter/history");
    private static final Pattern COURSE_BY_ID = Pattern.compile("course/(\\d+)");
    private static final Pattern GUIDE_WEEK = Pattern.compile("pregnancy_tracker/week/(\\d+)");
    private static final Pattern GUIDE_ARTICLE = Pattern.compile("pregnancy_tracker/article/([\\w-]+)");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A failure answered with the envelope (success=false). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final int httpStatus;

        ApiError(int code, String message) {
            this(code, message, 200);
        }

        ApiError(int code, String message, int httpStatus) {
            super(message);
            this.code = code;
            this.httpStatus = httpStatus;
        }
    }

    /** One request. */
    private static final class Call {
        String method;
        String route;
        String token;
        Map<String, String> query = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String message = "OK";
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Courses courses;
    private final PregnancyGuide guide = PregnancyGuide.load();
    private final int masterCode;
    private final int minVersion;

    private ApiServer(HttpServer http, ExecutorService executor, Store store, Courses courses, int masterCode,
                      int minVersion) {
        this.http = http;
        this.executor = executor;
        this.store = store;
        this.courses = courses;
        this.masterCode = masterCode;
        this.minVersion = minVersion;
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with a random master code and no minimum version. */
    public static ApiServer start(int port, File dataDir) {
        return start(port, dataDir, new SecureRandom().nextInt(9000) + 1000, 0, null);
    }

    /**
     * minVersion 0 turns the version check off; coursesFile null uses courses.json next to this
     * source.
     */
    public static ApiServer start(int port, File dataDir, int masterCode, int minVersion, File coursesFile) {
        try {
            Store store = new Store(dataDir);
            Courses courses = Courses.load(coursesFile);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-server");
                t.setDaemon(true);
                return t;
            });
            ApiServer server = new ApiServer(http, executor, store, courses, masterCode, minVersion);
            http.createContext("/", server::serve);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public int getMasterCode() {
        return masterCode;
    }

    /** The base URL the app takes as app.api.url. */
    public String getBaseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = 8080;
        File dataDir = new File("target/server-data");
        Integer master = null;
        int minVersion = 0;
        File coursesFile = null;
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            String value = i + 1 < args.length ? args[i + 1] : null;
            if (value == null && arg.startsWith("--")) {
                throw new IllegalArgumentException("missing value after " + arg);
            }
            switch (arg) {
                case "--port": port = Integer.parseInt(value); i++; break;
                case "--data": dataDir = new File(value); i++; break;
                case "--master-code": master = Integer.parseInt(value); i++; break;
                case "--min-version": minVersion = Integer.parseInt(value); i++; break;
                case "--courses": coursesFile = new File(value); i++; break;
                default:
                    throw new IllegalArgumentException("unknown argument " + arg
                            + " (use --port N, --data DIR, --master-code N, --min-version N, --courses FILE)");
            }
        }
        if (master == null) {
            master = new SecureRandom().nextInt(9000) + 1000;
        }
        ApiServer server = start(port, dataDir, master, minVersion, coursesFile);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        log("listening on " + server.getBaseUrl() + " (data: " + dataDir.getAbsolutePath() + ", master code: "
                + master + (minVersion > 0 ? ", min version: " + minVersion : "") + ")");
        new CountDownLatch(1).await();
    }

    /** stubs/server/&lt;fileName&gt; under the working directory or under a parent of the compiled classes; null if neither. */
    static File findStubFile(String fileName) {
        File here = new File("stubs/server/" + fileName);
        if (here.isFile()) {
            return here;
        }
        try {
            File dir = new File(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File candidate = new File(dir, "stubs/server/" + fileName);
                if (candidate.isFile()) {
                    return candidate;
                }
            }
        } catch (URISyntaxException | RuntimeException ignored) {
            // no code source location: nothing more to search
        }
        return null;
    }

    static void log(String line) {
        System.out.println("[api-server] " + line);
        System.out.flush();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            if (!path.startsWith(PREFIX)) {
                throw new ApiError(404, "Not found: " + path, 404);
            }
            call.route = path.substring(PREFIX.length());
            while (call.route.endsWith("/")) {
                call.route = call.route.substring(0, call.route.length() - 1);
            }
            call.token = exchange.getRequestHeaders().getFirst("SESSIONTOKEN");
            readQuery(exchange.getRequestURI().getRawQuery(), call.query);
            call.body = readBody(exchange.getRequestBody());
            JsonElement data;
            synchronized (store) {
                checkVersion(call.body);
                data = dispatch(call);
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("success", true);
            envelope.add("data", data == null ? new JsonObject() : data);
            envelope.addProperty("message", call.message);
        } catch (ApiError e) {
            status = e.httpStatus;
            envelope.addProperty("code", e.code);
            envelope.addProperty("success", false);
            envelope.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope.addProperty("code", 500);
            envelope.addProperty("success", false);
            envelope.addProperty("message", "Server error: " + e);
            e.printStackTrace();
        }
        log(call.method + " " + path + " -> " + envelope.get("code").getAsInt()
                + (envelope.get("success").getAsBoolean() ? "" : " " + envelope.get("message").getAsString()));
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readQuery(String rawQuery, Map<String, String> into) {
        if (rawQuery == null) {
            return;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static JsonElement readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) {
            return JsonNull.INSTANCE;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(true);
            return JsonParser.parseReader(reader);
        } catch (JsonParseException e) {
            throw new ApiError(400, "The request body is not JSON.", 400);
        }
    }

    /** 410 when a minimum version is set and the request carries a lower device.appVersion. */
    private void checkVersion(JsonElement body) {
        if (minVersion <= 0 || !body.isJsonObject()) {
            return;
        }
        JsonObject device = obj(body.getAsJsonObject(), "device");
        if (device != null && device.has("appVersion") && lng(device, "appVersion", 0) < minVersion) {
            throw new ApiError(410, "A newer version of the app is required. Please update the app.");
        }
    }

    // ---------------------------------------------------------------- routing

    private JsonElement dispatch(Call call) {
        String route = call.route;
        if (route.equals("guest/user/create")) {
            return post(call, this::createGuestUser);
        }
        if (route.equals("guest/user/migrateToActualUser")) {
            return post(call, this::migrateGuestUser);
        }
        if (route.startsWith("guest/")) {
            route = route.substring("guest/".length());
            if (!GUEST_TWINS.contains(route) && !COURSE_BY_ID.matcher(route).matches()) {
                throw new ApiError(404, "Not found: " + call.route, 404);
            }
        }
        Matcher courseById = COURSE_BY_ID.matcher(route);
        if (courseById.matches()) {
            int id = Integer.parseInt(courseById.group(1));
            return get(call, c -> getCourse(id));
        }
        Matcher guideWeek = GUIDE_WEEK.matcher(route);
        if (guideWeek.matches()) {
            int week = Integer.parseInt(guideWeek.group(1));
            return get(call, c -> getGuideWeek(week));
        }
        Matcher guideArticle = GUIDE_ARTICLE.matcher(route);
        if (guideArticle.matches()) {
            String articleId = guideArticle.group(1);
            return get(call, c -> getGuideArticle(articleId));
        }
        switch (route) {
            // accounts and sessions
            case "register": return post(call, this::register);
            case "login": return post(call, this::login);
            case "logout": return post(call, this::logout);
            case "forgot_password": return post(call, this::forgotPassword);
            case "check_user_login": return post(call, this::checkUserLogin);
            case "reset_password": return post(call, this::resetPassword);
            case "verify_access_code": return post(call, this::verifyAccessCode);
            case "user/isMigrated": return post(call, this::isMigrated);
            case "user/authenticate": return get(call, this::authenticate);
            case "user/update": return post(call, this::updateUser);
            case "user/language": return post(call, this::saveLanguage);
            case "user/register_push_notification": return post(call, this::registerPush);
            case "user/review": return post(call, this::review);
            // settings
            case "reminders/update": return post(call, this::updateReminders);
            case "cycle_basic_info/update": return post(call, this::updateCycleBasicInfo);
            // cycles
            case "cycle/get": return post(call, this::getCycles);
            case "cycle/save": return post(call, this::saveCycles);
            case "cycle/remove": return post(call, this::removeCycles);
            case "cycle/remove_all": return method(call, "DELETE", this::removeAllCycles);
            // pregnancy info
            case "pregnancy_info/get": return get(call, this::getPregnancyInfo);
            case "pregnancy_info/save": return post(call, this::savePregnancyInfo);
            case "pregnancy_info/remove": return method(call, "DELETE", this::removePregnancyInfo);
            // day records
            case "day_record/save": return post(call, this::saveDayRecord);
            case "day_record/save/bulk": return post(call, this::saveDayRecordsBulk);
            case "day_record/get": return post(call, this::getDayRecords);
            case "day_record/oldest": return post(call, this::getOldestDayRecord);
            // courses
            case "course/all": return get(call, this::getAllCourses);
            case "course/chapter/content": return post(call, this::getChapterContent);
            case "course/chapter/history/save": return post(call, this::saveCourseHistory);
            case "course/chapter/history": return get(call, this::getCourseHistory);
            default:
                throw new ApiError(404, "Not found: " + call.route, 404);
        }
    }

    private interface Handler {
        JsonElement handle(Call call);
    }

    private static JsonElement post(Call call, Handler handler) {
        return method(call, "POST", handler);
    }

    private static JsonElement get(Call call, Handler handler) {
        return method(call, "GET", handler);
    }

    private static JsonElement method(Call call, String method, Handler handler) {
        if (!method.equals(call.method)) {
            throw new ApiError(405, call.method + " is not allowed on " + call.route + "; use " + method, 405);
        }
        return handler.handle(call);
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonObject body(Call call) {
        if (!call.body.isJsonObject()) {
            throw new ApiError(400, "A JSON object is expected.");
        }
        return call.body.getAsJsonObject();
    }

    private static JsonArray bodyArray(Call call) {
        if (!call.body.isJsonArray()) {
            throw new ApiError(400, "A JSON list is expected.");
        }
        return call.body.getAsJsonArray();
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long lng(JsonObject o, String name, long fallback) {
        JsonElement e = o.get(name);
        try {
            return e != null && e.isJsonPrimitive() ? e.getAsLong() : fallback;
        } catch (NumberFormatException ex) {
            throw new ApiError(400, name + " must be a number.");
        }
    }

    private static JsonObject result(String name, Number value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    /** The stored User without its password hash. */
    private static JsonObject publicUser(Store.Account account) {
        JsonObject user = account.user.deepCopy();
        user.remove("password");
        return user;
    }

    private Store.Account account(Call call) {
        Store.Account account = store.byToken(call.token);
        if (account == null) {
            throw new ApiError(403, "Your session is not valid. Please log in again.");
        }
        return account;
    }

    private static JsonObject tokenData(String token) {
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return data;
    }

    // ---------------------------------------------------------------- accounts and sessions

    /** RegisterUserRequest{user, reminders, cycleBasicInfo, device} -> {token}; 423 when the email is taken. */
    private JsonElement register(Call call) {
        JsonObject request = body(call);
        JsonObject user = obj(request, "user");
        if (user == null || isEmpty(str(user, "email"))) {
            throw new ApiError(400, "An email is required.");
        }
        if (isEmpty(str(user, "password"))) {
            throw new ApiError(400, "A password is required.");
        }
        if (store.registeredByEmail(str(user, "email")) != null) {
            throw new ApiError(423, "This email is already registered. Please log in.");
        }
        Store.Account account = store.newAccount(false);
        account.user = user.deepCopy();
        account.user.addProperty("email", str(user, "email").trim());
        account.reminders = obj(request, "reminders");
        account.cycleBasicInfo = obj(request, "cycleBasicInfo");
        account.device = obj(request, "device");
        String token = store.newToken(account);
        store.changed();
        call.message = "Registered.";
        return tokenData(token);
    }

    /** LoginRequest{email, password (hash), device} -> {token, user}. */
    private JsonElement login(Call call) {
        JsonObject request = body(call);
        Store.Account account = store.registeredByEmail(str(request, "email"));
        String password = str(request, "password");
        if (account == null || isEmpty(password) || !password.equals(account.passwordHash())) {
            throw new ApiError(401, "The email or the password is not correct.");
        }
        if (obj(request, "device") != null) {
            account.device = obj(request, "device");
        }
        String token = store.newToken(account);
        store.changed();
        JsonObject data = tokenData(token);
        data.add("user", publicUser(account));
        call.message = "Logged in.";
        return data;
    }

    /** RegisterUserRequest (user without email) -> {token} of a new guest. */
    private JsonElement createGuestUser(Call call) {
        JsonObject request = call.body.isJsonObject() ? call.body.getAsJsonObject() : new JsonObject();
        Store.Account account = store.newAccount(true);
        JsonObject user = obj(request, "user");
        account.user = user == null ? new JsonObject() : user.deepCopy();
        account.reminders = obj(request, "reminders");
        account.cycleBasicInfo = obj(request, "cycleBasicInfo");
        account.device = obj(request, "device");
        String token = store.newToken(account);
        store.changed();
        call.message = "Guest user created.";
        return tokenData(token);
    }

    /**
     * User (with email and password hash) -> {token}: the guest of the token becomes a registered
     * user and keeps its data and its token. 423 when the email is taken, 403 without a valid token.
     */
    private JsonElement migrateGuestUser(Call call) {
        JsonObject user = body(call);
        if (isEmpty(str(user, "email"))) {
            throw new ApiError(400, "An email is required.");
        }
        if (isEmpty(str(user, "password"))) {
            throw new ApiError(400, "A password is required.");
        }
        if (store.registeredByEmail(str(user, "email")) != null) {
            throw new ApiError(423, "This email is already registered. Please log in.");
        }
        Store.Account account = account(call);
        if (!account.guest) {
            throw new ApiError(400, "This account is not a guest account.");
        }
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            account.user.add(e.getKey(), e.getValue());
        }
        account.user.addProperty("email", str(user, "email").trim());
        account.guest = false;
        account.migratedFromGuest = true;
        account.migratedAt = System.currentTimeMillis();
        store.changed();
        call.message = "Guest user migrated.";
        return tokenData(call.token);
    }

    /** Succeeds once the account of the token is a registered one (a migration here is complete at once). */
    private JsonElement isMigrated(Call call) {
        Store.Account account = account(call);
        if (account.guest) {
            throw new ApiError(400, "The guest user is not migrated.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("migratedFromGuest", account.migratedFromGuest);
        data.addProperty("migratedAt", account.migratedAt);
        return data;
    }

    private JsonElement authenticate(Call call) {
        Store.Account account = account(call);
        JsonObject data = new JsonObject();
        data.addProperty("guest", account.guest);
        data.add("user", publicUser(account));
        return data;
    }

    /** LogoutRequest{email, deviceId}: the token stops working; the device's push registration goes. */
    private JsonElement logout(Call call) {
        Store.Account account = account(call);
        store.data.tokens.remove(call.token);
        String deviceId = call.body.isJsonObject() ? str(call.body.getAsJsonObject(), "deviceId") : null;
        if (deviceId != null) {
            account.pushRegistrations.remove(deviceId);
        }
        store.changed();
        call.message = "Logged out.";
        return null;
    }

    /** Succeeds for a registered email. */
    private JsonElement checkUserLogin(Call call) {
        String email = str(body(call), "email");
        if (store.registeredByEmail(email) == null) {
            throw new ApiError(404, "No account is registered with this email.");
        }
        return null;
    }

    /** Creates a reset code for a registered email; mail cannot be sent, so it goes to the log. */
    private JsonElement forgotPassword(Call call) {
        String email = str(body(call), "email");
        Store.Account account = store.registeredByEmail(email);
        if (account == null) {
            throw new ApiError(404, "No account is registered with this email.");
        }
        Store.Otp otp = new Store.Otp();
        otp.accountId = account.id;
        otp.code = store.randomInt(100000, 1000000);
        otp.expiresAt = System.currentTimeMillis() + OTP_VALIDITY_MILLIS;
        store.data.otps.put(Store.normalize(email), otp);
        store.changed();
        log("password reset code for " + email.trim() + ": " + otp.code);
        call.message = "A code to reset your password was sent to " + email.trim() + ".";
        return null;
    }

    /** ResetPasswordRequest{email, OTP, password (hash), device}. */
    private JsonElement resetPassword(Call call) {
        JsonObject request = body(call);
        String key = Store.normalize(str(request, "email"));
        Store.Otp otp = key == null ? null : store.data.otps.get(key);
        if (otp != null && otp.expiresAt < System.currentTimeMillis()) {
            store.data.otps.remove(key);
            store.changed();
            otp = null;
        }
        if (otp == null) {
            throw new ApiError(400, "The code is not valid. Please ask for a new one.");
        }
        if (lng(request, "OTP", -1) != otp.code) {
            if (++otp.attempts >= OTP_MAX_ATTEMPTS) {
                store.data.otps.remove(key);
            }
            store.changed();
            throw new ApiError(400, "The code is not correct.");
        }
        String password = str(request, "password");
        if (isEmpty(password)) {
            throw new ApiError(400, "A password is required.");
        }
        Store.Account account = store.data.accounts.get(otp.accountId);
        if (account == null) {
            throw new ApiError(404, "No account is registered with this email.");
        }
        account.user.addProperty("password", password);
        store.data.otps.remove(key);
        store.changed();
        call.message = "Your password was changed.";
        return null;
    }

    /** VerifyMasterCodeRequest{code}: succeeds when it is the master code of this server. */
    private JsonElement verifyAccessCode(Call call) {
        if (lng(body(call), "code", -1) != masterCode) {
            throw new ApiError(400, "The code is not correct.");
        }
        return null;
    }

    /** User: the given fields replace the stored ones; 423 when a new email belongs to another account. */
    private JsonElement updateUser(Call call) {
        Store.Account account = account(call);
        JsonObject user = body(call);
        String oldEmail = account.email();
        String newEmail = str(user, "email");
        if (!account.guest && !isEmpty(newEmail)) {
            Store.Account owner = store.registeredByEmail(newEmail);
            if (owner != null && owner != account) {
                throw new ApiError(423, "This email is already registered.");
            }
        }
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            account.user.add(e.getKey(), e.getValue());
        }
        if (!account.guest && isEmpty(newEmail) && oldEmail != null) {
            account.user.addProperty("email", oldEmail);
        }
        store.changed();
        return null;
    }

    private JsonElement saveLanguage(Call call) {
        Store.Account account = account(call);
        String language = str(body(call), "language");
        if (isEmpty(language)) {
            throw new ApiError(400, "A language is required.");
        }
        account.language = language;
        store.changed();
        return null;
    }

    /** RegisterPushNotificationRequest{FCMToken, device}, kept per device id. */
    private JsonElement registerPush(Call call) {
        Store.Account account = account(call);
        JsonObject request = body(call);
        if (isEmpty(str(request, "FCMToken"))) {
            throw new ApiError(400, "A push token is required.");
        }
        JsonObject device = obj(request, "device");
        String deviceId = device == null || str(device, "deviceId") == null ? "" : str(device, "deviceId");
        JsonObject registration = request.deepCopy();
        registration.addProperty("updatedAt", System.currentTimeMillis());
        account.pushRegistrations.put(deviceId, registration);
        store.changed();
        return null;
    }

    /** FeedbackRatingRequest; guests send it without email and name, and possibly without a token. */
    private JsonElement review(Call call) {
        JsonObject review = body(call).deepCopy();
        Store.Account account = store.byToken(call.token);
        if (account != null) {
            review.addProperty("accountId", account.id);
        }
        review.addProperty("createdAt", System.currentTimeMillis());
        store.data.reviews.add(review);
        store.changed();
        call.message = "Thank you for your review.";
        return result("reviews", store.data.reviews.size());
    }

    // ---------------------------------------------------------------- settings

    private JsonElement updateReminders(Call call) {
        Store.Account account = account(call);
        account.reminders = body(call).deepCopy();
        store.changed();
        return null;
    }

    private JsonElement updateCycleBasicInfo(Call call) {
        Store.Account account = account(call);
        account.cycleBasicInfo = body(call).deepCopy();
        store.changed();
        return null;
    }

    // ---------------------------------------------------------------- keyed records

    /**
     * Puts a record under its id, or under the text of its millis field when it has none (the app
     * derives ids that way), and sets the id on the stored copy.
     */
    private static void put(Map<String, JsonObject> into, JsonElement element, String millisField) {
        if (element == null || !element.isJsonObject()) {
            throw new ApiError(400, "A JSON object is expected.");
        }
        JsonObject record = element.getAsJsonObject().deepCopy();
        String id = str(record, "id");
        if (isEmpty(id)) {
            if (!record.has(millisField)) {
                throw new ApiError(400, "The record has neither id nor " + millisField + ".");
            }
            id = String.valueOf(lng(record, millisField, 0));
            record.addProperty("id", id);
        }
        into.put(id, record);
    }

    /** The records whose millis field lies in [from, to], sorted by it. */
    private static JsonArray range(Map<String, JsonObject> records, String millisField, long from, long to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records.values()) {
            long millis = lng(record, millisField, 0);
            if (millis >= from && millis <= to) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparingLong(r -> lng(r, millisField, 0)));
        JsonArray result = new JsonArray();
        found.forEach(result::add);
        return result;
    }

    // cycles

    /** GetCyclesRequest{startDayMillis, endDayMillis}: the cycles starting in that range, bounds included. */
    private JsonElement getCycles(Call call) {
        Store.Account account = account(call);
        JsonObject request = body(call);
        return range(account.cycles, "startDayMillis",
                lng(request, "startDayMillis", Long.MIN_VALUE), lng(request, "endDayMillis", Long.MAX_VALUE));
    }

    private JsonElement saveCycles(Call call) {
        Store.Account account = account(call);
        JsonArray cycles = bodyArray(call);
        for (JsonElement cycle : cycles) {
            put(account.cycles, cycle, "startDayMillis");
        }
        store.changed();
        return result("saved", cycles.size());
    }

    /** DeleteCyclesRequest{ids}. */
    private JsonElement removeCycles(Call call) {
        Store.Account account = account(call);
        JsonElement ids = body(call).get("ids");
        int removed = 0;
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (id.isJsonPrimitive() && account.cycles.remove(id.getAsString()) != null) {
                    removed++;
                }
            }
        }
        store.changed();
        return result("removed", removed);
    }

    private JsonElement removeAllCycles(Call call) {
        Store.Account account = account(call);
        int removed = account.cycles.size();
        account.cycles.clear();
        store.changed();
        return result("removed", removed);
    }

    // pregnancy info

    private JsonElement getPregnancyInfo(Call call) {
        Store.Account account = account(call);
        return range(account.pregnancyInfos, "startDayMillis", Long.MIN_VALUE, Long.MAX_VALUE);
    }

    private JsonElement savePregnancyInfo(Call call) {
        Store.Account account = account(call);
        put(account.pregnancyInfos, body(call), "startDayMillis");
        store.changed();
        return result("saved", 1);
    }

    /** DeletePregnancyInfoRequest{id}. */
    private JsonElement removePregnancyInfo(Call call) {
        Store.Account account = account(call);
        String id = str(body(call), "id");
        int removed = id != null && account.pregnancyInfos.remove(id) != null ? 1 : 0;
        store.changed();
        return result("removed", removed);
    }

    // day records

    private JsonElement saveDayRecord(Call call) {
        Store.Account account = account(call);
        put(account.dayRecords, body(call), "dayInMillis");
        store.changed();
        return result("saved", 1);
    }

    private JsonElement saveDayRecordsBulk(Call call) {
        Store.Account account = account(call);
        JsonArray records = bodyArray(call);
        for (JsonElement record : records) {
            put(account.dayRecords, record, "dayInMillis");
        }
        store.changed();
        return result("saved", records.size());
    }

    /** GetDayRecordsRequest{startDayInMillis, endDayInMillis}: bounds included. */
    private JsonElement getDayRecords(Call call) {
        Store.Account account = account(call);
        JsonObject request = body(call);
        return range(account.dayRecords, "dayInMillis",
                lng(request, "startDayInMillis", Long.MIN_VALUE), lng(request, "endDayInMillis", Long.MAX_VALUE));
    }

    /** LastDayRecordMillisResponse{millis}: the smallest dayInMillis, 0 without records. */
    private JsonElement getOldestDayRecord(Call call) {
        Store.Account account = account(call);
        long oldest = 0;
        boolean any = false;
        for (JsonObject record : account.dayRecords.values()) {
            long millis = lng(record, "dayInMillis", 0);
            if (!any || millis < oldest) {
                oldest = millis;
                any = true;
            }
        }
        return result("millis", oldest);
    }

    // ---------------------------------------------------------------- courses

    private JsonElement getAllCourses(Call call) {
        String accessType = call.query.get("accessType");
        try {
            return courses.all(isEmpty(accessType) ? null : Integer.valueOf(accessType.trim()));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "accessType must be a number.");
        }
    }

    private JsonElement getCourse(int id) {
        JsonObject course = courses.byId(id);
        if (course == null) {
            throw new ApiError(404, "Course not found.");
        }
        return course;
    }

    /** The pregnancy tracker's WeekPage of a week (no session needed). */
    private JsonElement getGuideWeek(int week) {
        JsonObject page = guide.week(week);
        if (page == null) {
            throw new ApiError(404, "Week not found.");
        }
        return page;
    }

    /** The pregnancy tracker's Article (no session needed). */
    private JsonElement getGuideArticle(String articleId) {
        JsonObject article = guide.article(articleId);
        if (article == null) {
            throw new ApiError(404, "Article not found.");
        }
        return article;
    }

    /** CourseChapterRequest{courseId, chapterId, topicId (0 = the chapter page)} -> {content, imageUrl}. */
    private JsonElement getChapterContent(Call call) {
        JsonObject request = body(call);
        JsonObject content = courses.content((int) lng(request, "courseId", 0), (int) lng(request, "chapterId", 0),
                (int) lng(request, "topicId", 0));
        if (content == null) {
            throw new ApiError(404, "Chapter not found.");
        }
        return content;
    }

    /** CourseCompleteHistory, kept per courseId. */
    private JsonElement saveCourseHistory(Call call) {
        Store.Account account = account(call);
        JsonObject history = body(call);
        if (!history.has("courseId")) {
            throw new ApiError(400, "courseId is required.");
        }
        account.courseHistory.put(String.valueOf(lng(history, "courseId", 0)), history.deepCopy());
        store.changed();
        return null;
    }

    private JsonElement getCourseHistory(Call call) {
        Store.Account account = account(call);
        return range(account.courseHistory, "courseId", Long.MIN_VALUE, Long.MAX_VALUE);
    }
}
