// Stands in for the app's REST back end (which cannot be had): the accounts, sessions and per-user
// data of the local server, kept in memory and written to one JSON file after each change.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All state of the server. Callers hold the lock of this object while they read or change it and
 * call {@link #changed()} after a change.
 */
final class Store {

    /** A registered user or a guest, with everything the app stores for it. */
    static final class Account {
        String id;
        boolean guest;
        /** True when this registered account was a guest before. */
        boolean migratedFromGuest;
        long createdAt;
        long migratedAt;
        /** The User object as the app sent it, including the password hash. */
        JsonObject user = new JsonObject();
        JsonObject reminders;
        JsonObject cycleBasicInfo;
        JsonObject device;
        String language;
        /** Push registrations by device id. */
        Map<String, JsonObject> pushRegistrations = new LinkedHashMap<>();
        /** DayRecords by id (the text of dayInMillis). */
        Map<String, JsonObject> dayRecords = new LinkedHashMap<>();
        /** Cycles by id (the text of startDayMillis). */
        Map<String, JsonObject> cycles = new LinkedHashMap<>();
        /** PregnancyInfos by id (the text of startDayMillis). */
        Map<String, JsonObject> pregnancyInfos = new LinkedHashMap<>();
        /** CourseCompleteHistory by course id. */
        Map<String, JsonObject> courseHistory = new LinkedHashMap<>();

        String email() {
            return user.has("email") && user.get("email").isJsonPrimitive() ? user.get("email").getAsString() : null;
        }

        String passwordHash() {
            return user.has("password") && user.get("password").isJsonPrimitive() ? user.get("password").getAsString() : null;
        }
    }

    /** A password reset code sent (here: printed) for an email. */
    static final class Otp {
        String accountId;
        int code;
        long expiresAt;
        /** Wrong codes tried so far; the code is dropped after ApiServer.OTP_MAX_ATTEMPTS. */
        int attempts;
    }

    /** What goes into the data file. */
    static final class Data {
        Map<String, Account> accounts = new LinkedHashMap<>();
        /** Session token -> account id. */
        Map<String, String> tokens = new LinkedHashMap<>();
        /** Lower-case email -> pending reset code. */
        Map<String, Otp> otps = new LinkedHashMap<>();
        List<JsonObject> reviews = new ArrayList<>();
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private final File file;
    private final SecureRandom random = new SecureRandom();
    Data data = new Data();

    Store(File dataDir) throws IOException {
        Files.createDirectories(dataDir.toPath());
        this.file = new File(dataDir, "store.json");
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                Data loaded = GSON.fromJson(reader, Data.class);
                if (loaded != null) {
                    data = loaded;
                }
            }
        }
    }

    /** Writes the whole state to the data file, through a temporary file so a crash leaves the old one. */
    void changed() {
        File tmp = new File(file.getPath() + ".tmp");
        try {
            try (Writer writer = Files.newBufferedWriter(tmp.toPath(), StandardCharsets.UTF_8)) {
                GSON.toJson(data, writer);
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(bytes * 2);
        for (byte x : b) {
            sb.append(HEX[(x >> 4) & 15]).append(HEX[x & 15]);
        }
        return sb.toString();
    }

    int randomInt(int fromInclusive, int toExclusive) {
        return fromInclusive + random.nextInt(toExclusive - fromInclusive);
    }

    Account newAccount(boolean guest) {
        Account account = new Account();
        do {
            account.id = randomHex(8);
        } while (data.accounts.containsKey(account.id));
        account.guest = guest;
        account.createdAt = System.currentTimeMillis();
        data.accounts.put(account.id, account);
        return account;
    }

    String newToken(Account account) {
        String token;
        do {
            token = randomHex(32);
        } while (data.tokens.containsKey(token));
        data.tokens.put(token, account.id);
        return token;
    }

    Account byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String id = data.tokens.get(token);
        return id == null ? null : data.accounts.get(id);
    }

    static String normalize(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    /** The registered (not guest) account with this email, compared without case, or null. */
    Account registeredByEmail(String email) {
        String wanted = normalize(email);
        if (wanted == null || wanted.isEmpty()) {
            return null;
        }
        for (Account account : data.accounts.values()) {
            if (!account.guest && wanted.equals(normalize(account.email()))) {
                return account;
            }
        }
        return null;
    }
}
