// Stand-in for the app's backend API, used by the tests and the README's start (not part of the
// app). This file holds the in-memory state, loaded from data/seed.json, and the server's rules.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import stubserver.JsonApi.Res;

import static stubserver.JsonApi.has;
import static stubserver.JsonApi.invalid;
import static stubserver.JsonApi.str;

final class Store {

    /** A finished session reads as "grading" for this long, then as "graded". */
    static final long GRADING_DELAY_MS = 1500;

    private static final DateTimeFormatter FULL_DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern USERNAME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9]*$");

    static final class User {
        String id, username, firstName, lastName, password, locale, currency, email, unconfirmedEmail, confirmedAt;
        String pin, resetToken;
        final Set<String> tokens = new HashSet<>();
        final Set<String> groups = new HashSet<>();
    }

    static final class Answer {
        JsonElement value;
        int audioBytes;
    }

    static final class Session {
        String id, status;
        boolean licensed;
        User user;
        JsonObject product;
        int stage;
        LocalDate start, end;
        Integer lastItemId;
        long gradeAt;
        final Map<String, Answer> answers = new HashMap<>();
        Map<String, Integer> scores;
        int overall;
    }

    private final SecureRandom random = new SecureRandom();
    private final String storageUrl;
    private final Path assetDir;
    private final Map<String, JsonObject> assessments = new HashMap<>();
    private final Map<String, JsonObject> levels = new HashMap<>();
    private final Map<String, JsonObject> skills = new LinkedHashMap<>(); // by key
    private final Map<String, JsonObject> itemTypes = new HashMap<>(); // by key
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> groups = new LinkedHashMap<>();
    private final Map<String, JsonObject> exams = new HashMap<>();
    private final Map<String, String> itemExams = new HashMap<>(); // exam id of every item id
    private final JsonArray signupSessions;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Set<String> purchaseTokens = new HashSet<>();
    private final Map<String, String> lastMail = new HashMap<>();
    private int nextUserId = 1, nextSessionId = 1, nextId = 1;

    Store(Path dataDir) throws IOException {
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(dataDir.resolve("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        assetDir = dataDir.resolve("assets");
        storageUrl = seed.get("storage_url").getAsString();
        for (JsonElement e : seed.getAsJsonArray("assessments")) put(assessments, e, "id");
        for (JsonElement e : seed.getAsJsonArray("levels")) put(levels, e, "id");
        for (JsonElement e : seed.getAsJsonArray("skills")) put(skills, e, "key");
        for (JsonElement e : seed.getAsJsonArray("item_types")) put(itemTypes, e, "key");
        for (JsonElement e : seed.getAsJsonArray("products")) put(products, e, "id");
        for (JsonElement e : seed.getAsJsonArray("groups")) put(groups, e, "id");
        for (JsonElement e : seed.getAsJsonArray("exams")) {
            JsonObject exam = e.getAsJsonObject();
            exams.put(exam.get("id").getAsString(), exam);
            for (JsonElement scene : exam.getAsJsonArray("scenes")) {
                for (JsonElement item : scene.getAsJsonObject().getAsJsonArray("items")) {
                    itemExams.put(item.getAsJsonObject().get("id").getAsString(), exam.get("id").getAsString());
                }
            }
        }
        signupSessions = seed.getAsJsonArray("signup_sessions");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsString();
            u.username = o.get("username").getAsString();
            u.email = o.get("email").getAsString();
            u.password = o.get("password").getAsString();
            u.firstName = o.get("first_name").getAsString();
            u.lastName = o.get("last_name").getAsString();
            u.locale = o.get("locale").getAsString();
            u.currency = o.get("currency").getAsString();
            if (o.get("confirmed").getAsBoolean()) u.confirmedAt = now();
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, Integer.parseInt(u.id) + 1);
            for (JsonElement s : o.getAsJsonArray("sessions")) createSession(u, s.getAsJsonObject());
        }
    }

    private static void put(Map<String, JsonObject> map, JsonElement e, String key) {
        map.put(e.getAsJsonObject().get(key).getAsString(), e.getAsJsonObject());
    }

    // ---- mail

    private void mail(String to, String kind, String code) {
        lastMail.put(to.toLowerCase(Locale.ROOT), code);
        ApiServer.log("MAIL to=" + to + " " + kind + "=" + code);
    }

    String lastMail(String to) {
        return to == null ? null : lastMail.get(to.toLowerCase(Locale.ROOT));
    }

    /** Six digits, the length of the app's PIN fields; unique among the codes in use. */
    private String code() {
        while (true) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            boolean used = false;
            for (User u : users.values()) used |= code.equals(u.pin) || code.equals(u.resetToken);
            if (!used) return code;
        }
    }

    private String newToken() {
        byte[] b = new byte[15];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String now() {
        return FULL_DATE.format(Instant.now());
    }

    // ---- users and tokens

    private User findByLogin(String login) {
        if (login == null) return null;
        for (User u : users.values()) {
            if (login.equalsIgnoreCase(u.username) || login.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    private User findByEmail(String email) {
        for (User u : users.values()) {
            if (email.equalsIgnoreCase(u.email) || email.equalsIgnoreCase(u.unconfirmedEmail)) return u;
        }
        return null;
    }

    /** The user of the X-User-Login and X-User-Token headers, or 401. */
    User authenticate(String login, String token) {
        User u = findByLogin(login);
        if (u == null || token == null || !u.tokens.contains(token)) {
            throw JsonApi.unauthorized("You need to sign in or sign up before continuing.");
        }
        return u;
    }

    Res userRes(User u) {
        return new Res("user", u.id)
                .attr("username", u.username)
                .attr("first_name", u.firstName)
                .attr("last_name", u.lastName)
                .attr("locale", u.locale)
                .attr("currency", u.currency)
                .attr("email", u.email)
                .attr("confirmed_at", u.confirmedAt)
                .attr("unconfirmed_email", u.unconfirmedEmail);
    }

    /** auth_token: its id is the user id, which the app sends back as user_id. */
    private Res tokenRes(User u, String login) {
        String token = newToken();
        u.tokens.add(token);
        return new Res("auth_token", u.id).attr("token", token).attr("login", login);
    }

    Res signUp(JsonObject a) {
        Map<String, String> errors = new LinkedHashMap<>();
        String firstName = str(a, "first_name"), lastName = str(a, "last_name");
        String username = str(a, "username", "user_name"), email = str(a, "email");
        String password = str(a, "password"), confirmation = str(a, "password_confirmation");
        if (blank(firstName)) errors.put("first_name", "can't be blank");
        if (blank(lastName)) errors.put("last_name", "can't be blank");
        if (blank(username)) errors.put("username", "can't be blank");
        else if (!USERNAME.matcher(username).matches()) errors.put("username", "is invalid");
        else if (findByLogin(username) != null) errors.put("username", "has already been taken");
        if (blank(email)) errors.put("email", "can't be blank");
        else if (!EMAIL.matcher(email).matches()) errors.put("email", "is invalid");
        else if (findByEmail(email) != null || findByLogin(email) != null) errors.put("email", "has already been taken");
        checkPassword(password, confirmation, errors);
        if (!errors.isEmpty()) throw JsonApi.fieldErrors(errors);
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.username = username;
        u.firstName = firstName;
        u.lastName = lastName;
        u.email = email;
        u.password = password;
        u.locale = blank(str(a, "locale")) ? "en" : str(a, "locale");
        u.currency = blank(str(a, "currency")) ? "USD" : str(a, "currency");
        users.put(u.id, u);
        u.pin = code();
        mail(u.email, "pin", u.pin);
        for (JsonElement s : signupSessions) createSession(u, s.getAsJsonObject());
        return tokenRes(u, u.email);
    }

    private static void checkPassword(String password, String confirmation, Map<String, String> errors) {
        if (blank(password)) errors.put("password", "can't be blank");
        else if (password.length() < 6) errors.put("password", "is too short (minimum is 6 characters)");
        else if (password.length() > 128) errors.put("password", "is too long (maximum is 128 characters)");
        else if (!password.equals(confirmation)) errors.put("password_confirmation", "doesn't match Password");
    }

    Res signIn(JsonObject a) {
        String login = str(a, "login");
        User u = findByLogin(login);
        if (u == null || !u.password.equals(str(a, "password"))) {
            throw JsonApi.unauthorized("Invalid login or password.");
        }
        return tokenRes(u, login);
    }

    void signOut(String login, String token) {
        User u = findByLogin(login);
        if (u != null && token != null) u.tokens.remove(token);
    }

    /**
     * PUT /auth/users. Names and locale change at once; a new e-mail (email with current_password,
     * or unconfirmed_email) waits in unconfirmed_email for its PIN; a new password needs
     * current_password.
     */
    Res changeUser(User u, JsonObject a) {
        Map<String, String> errors = new LinkedHashMap<>();
        String current = str(a, "current_password");
        String newEmail = null;
        String email = str(a, "email"), unconfirmed = str(a, "unconfirmed_email");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            newEmail = email;
            if (blank(current)) errors.put("current_password", "can't be blank");
        } else if (unconfirmed != null && !unconfirmed.equalsIgnoreCase(u.email)) {
            newEmail = unconfirmed;
        }
        if (newEmail != null) {
            User other = findByEmail(newEmail);
            if (!EMAIL.matcher(newEmail).matches()) errors.put("email", "is invalid");
            else if (other != null && other != u) errors.put("email", "has already been taken");
        }
        String password = str(a, "password");
        if (password != null) {
            checkPassword(password, str(a, "password_confirmation"), errors);
            if (blank(current)) errors.putIfAbsent("current_password", "can't be blank");
        }
        if (current != null && !current.equals(u.password)) errors.put("current_password", "is invalid");
        if (has(a, "first_name") && blank(str(a, "first_name"))) errors.put("first_name", "can't be blank");
        if (has(a, "last_name") && blank(str(a, "last_name"))) errors.put("last_name", "can't be blank");
        if (!errors.isEmpty()) throw JsonApi.fieldErrors(errors);
        if (has(a, "first_name")) u.firstName = str(a, "first_name");
        if (has(a, "last_name")) u.lastName = str(a, "last_name");
        if (!blank(str(a, "locale"))) u.locale = str(a, "locale");
        if (password != null) u.password = password;
        if (newEmail != null) {
            u.unconfirmedEmail = newEmail;
            u.pin = code();
            mail(newEmail, "pin", u.pin);
        }
        return userRes(u);
    }

    Res requestResetPassword(JsonObject a) {
        String email = str(a, "email");
        User u = null;
        for (User x : users.values()) if (email != null && email.trim().equalsIgnoreCase(x.email)) u = x;
        if (u == null) throw invalid("email", "not found");
        u.resetToken = code();
        mail(u.email, "reset_token", u.resetToken);
        return userRes(u);
    }

    Res changePassword(JsonObject a) {
        String token = str(a, "reset_password_token", "token");
        User found = null;
        for (User u : users.values()) if (token != null && token.equals(u.resetToken)) found = u;
        if (found == null) throw invalid("reset_password_token", "is invalid");
        Map<String, String> errors = new LinkedHashMap<>();
        checkPassword(str(a, "password"), str(a, "password_confirmation"), errors);
        if (!errors.isEmpty()) throw JsonApi.fieldErrors(errors);
        found.password = str(a, "password");
        found.resetToken = null;
        return userRes(found);
    }

    /** POST /auth/users/confirmation: a new PIN to an address that waits for confirmation. */
    Res requestConfirmation(JsonObject a) {
        String email = str(a, "email");
        if (blank(email)) throw invalid("email", "can't be blank");
        User u = findByEmail(email);
        if (u == null) throw invalid("email", "not found");
        boolean pending = email.equalsIgnoreCase(u.unconfirmedEmail)
                || (u.unconfirmedEmail == null && u.confirmedAt == null);
        if (!pending) throw invalid("email", "was already confirmed, please try signing in");
        u.pin = code();
        mail(email, "pin", u.pin);
        return userRes(u);
    }

    /** GET /auth/users/confirmation: the PIN alone names the user, so it works signed out too. */
    Res confirm(String pin) {
        User found = null;
        for (User u : users.values()) if (pin != null && pin.equals(u.pin)) found = u;
        // The confirmation screen shows this detail on its own.
        if (found == null) throw invalid("confirmation_token", "Confirmation token is invalid");
        if (found.unconfirmedEmail != null) found.email = found.unconfirmedEmail;
        found.unconfirmedEmail = null;
        found.confirmedAt = now();
        found.pin = null;
        return userRes(found);
    }

    Res device(User u, JsonObject a) {
        String token = str(a, "token");
        if (blank(token)) throw invalid("token", "can't be blank");
        ApiServer.log("DEVICE user=" + u.id + " os=" + str(a, "os") + " token=" + token);
        return new Res("device", String.valueOf(nextId++)).attr("token", token).attr("os", str(a, "os"));
    }

    // ---- institutions, products, purchases

    Res enroll(User u, JsonObject a) {
        String userId = str(a, "user_id");
        if (userId != null && !userId.equals(u.id)) {
            throw JsonApi.error(403, "Forbidden", "user_id", "You are not allowed to do this");
        }
        String code = str(a, "code");
        JsonObject group = null;
        for (JsonObject g : groups.values()) {
            if (code != null && g.get("code").getAsString().equalsIgnoreCase(code.trim())) group = g;
        }
        if (group == null) throw invalid("code", "is invalid");
        String groupId = group.get("id").getAsString();
        if (!group.get("open").getAsBoolean()) {
            throw JsonApi.error(403, "Forbidden", "code", "This group does not take new members");
        }
        if (!u.groups.add(groupId)) throw invalid("code", "has already been used");
        for (JsonElement s : group.getAsJsonArray("sessions")) createSession(u, s.getAsJsonObject());
        return new Res("enrollment", String.valueOf(nextId++))
                .attr("user_id", Integer.parseInt(u.id))
                .attr("resource_type", "group")
                .attr("resource_id", Integer.parseInt(groupId))
                .attr("code", group.get("code").getAsString())
                .attr("role", blank(str(a, "role")) ? "student" : str(a, "role"));
    }

    List<Res> products(String assessmentKey) {
        List<Res> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            String key = assessments.get(p.get("assessment").getAsString()).get("key").getAsString();
            if (assessmentKey == null || assessmentKey.equals(key)) list.add(productRes(p));
        }
        return list;
    }

    Res purchase(User u, JsonObject a) {
        String sku = str(a, "sku"), token = str(a, "token");
        if (blank(sku)) throw invalid("sku", "can't be blank");
        JsonObject product = null;
        for (JsonObject p : products.values()) if (p.has("google_sku") && sku.equals(p.get("google_sku").getAsString())) product = p;
        if (product == null) throw invalid("sku", "is invalid");
        if (blank(token)) throw invalid("token", "can't be blank");
        if (!purchaseTokens.add(token)) throw invalid("token", "has already been taken");
        JsonObject template = new JsonObject();
        template.addProperty("product", product.get("id").getAsString());
        template.addProperty("stage", 0);
        Session s = createSession(u, template);
        String id = String.valueOf(nextId++);
        ApiServer.log("PURCHASE user=" + u.id + " sku=" + sku + " session=" + s.id);
        return new Res("in_app_purchase", id)
                .attr("sku", sku)
                .attr("token", token)
                .attr("target", str(a, "target"))
                .attr("transaction_id", "STUB." + id);
    }

    // ---- exam sessions

    /** Template fields: product, stage, and optionally licensed, start_in_days, status and scores. */
    private Session createSession(User u, JsonObject t) {
        Session s = new Session();
        s.id = String.valueOf(nextSessionId++);
        s.user = u;
        s.product = products.get(t.get("product").getAsString());
        s.stage = t.has("stage") ? t.get("stage").getAsInt() : 0;
        s.status = t.has("status") ? t.get("status").getAsString() : "pending";
        s.licensed = !t.has("licensed") || t.get("licensed").getAsBoolean();
        s.start = LocalDate.now().plusDays(t.has("start_in_days") ? t.get("start_in_days").getAsInt() : 0);
        s.end = s.start.plusYears(1);
        if (t.has("scores")) {
            s.scores = new LinkedHashMap<>();
            int sum = 0;
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("scores").entrySet()) {
                s.scores.put(e.getKey(), e.getValue().getAsInt());
                sum += e.getValue().getAsInt();
            }
            s.overall = Math.round((float) sum / s.scores.size());
        }
        sessions.put(s.id, s);
        return s;
    }

    List<Res> sessions(User u, List<String> statuses, String startLteq, String endGteq) {
        List<Res> list = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.user != u) continue;
            refresh(s);
            if (!statuses.isEmpty() && !statuses.contains(s.status)) continue;
            if (startLteq != null && s.start.toString().compareTo(startLteq) > 0) continue;
            if (endGteq != null && s.end.toString().compareTo(endGteq) < 0) continue;
            list.add(sessionRes(s));
        }
        return list;
    }

    private Session session(User u, String id) {
        Session s = sessions.get(id);
        if (s == null || s.user != u) throw JsonApi.notFound();
        refresh(s);
        return s;
    }

    Res getSession(User u, String id) {
        return sessionRes(session(u, id));
    }

    Res start(User u, String id) {
        Session s = session(u, id);
        if ("pending".equals(s.status)) s.status = "started";
        else if (!"started".equals(s.status)) throw invalid("status", "can't be started");
        return sessionRes(s);
    }

    Res finish(User u, String id) {
        Session s = session(u, id);
        if (!"started".equals(s.status)) throw invalid("status", "can't be finished");
        s.status = "grading";
        s.gradeAt = System.currentTimeMillis() + GRADING_DELAY_MS;
        return sessionRes(s);
    }

    Res answer(User u, String itemId, String sessionId, JsonElement value, int audioBytes) {
        if (blank(sessionId)) throw invalid("exam_session_id", "can't be blank");
        Session s = sessions.get(sessionId);
        if (s == null || s.user != u) throw invalid("exam_session_id", "is invalid");
        if (!"started".equals(s.status)) throw invalid("exam_session_id", "is not started");
        String examId = s.product.get("exam").getAsString();
        if (itemId == null || !examId.equals(itemExams.get(itemId))) {
            throw invalid("item_id", "is invalid");
        }
        Answer answer = new Answer();
        answer.value = value;
        answer.audioBytes = audioBytes;
        s.answers.put(itemId, answer);
        s.lastItemId = Integer.valueOf(itemId);
        ApiServer.log("ANSWER session=" + s.id + " item=" + itemId
                + (audioBytes >= 0 ? " audio_bytes=" + audioBytes : " value=" + value));
        return new Res("answer", String.valueOf(nextId++))
                .attr("item_id", itemId)
                .attr("exam_session_id", s.id);
    }

    /** Grades a finished session once its grading delay has passed. */
    private void refresh(Session s) {
        if ("grading".equals(s.status) && System.currentTimeMillis() >= s.gradeAt) grade(s);
    }

    /**
     * Each item with a "grade" in the seed counts 1 when its answer is right. A skill's score is
     * the percentage of its items answered right; the overall score is that of all graded items.
     */
    private void grade(Session s) {
        Map<String, int[]> bySkill = new LinkedHashMap<>();
        for (String key : skills.keySet()) bySkill.put(key, new int[2]);
        int right = 0, total = 0;
        JsonObject exam = exams.get(s.product.get("exam").getAsString());
        for (JsonElement scene : exam.getAsJsonArray("scenes")) {
            for (JsonElement e : scene.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (!item.has("grade")) continue;
                boolean ok = isRight(item, s.answers.get(item.get("id").getAsString()));
                int[] counts = bySkill.computeIfAbsent(item.get("skill").getAsString(), k -> new int[2]);
                counts[0] += ok ? 1 : 0;
                counts[1]++;
                right += ok ? 1 : 0;
                total++;
            }
        }
        s.scores = new LinkedHashMap<>();
        for (Map.Entry<String, int[]> e : bySkill.entrySet()) {
            int[] c = e.getValue();
            s.scores.put(e.getKey(), c[1] == 0 ? 0 : Math.round(100f * c[0] / c[1]));
        }
        s.overall = total == 0 ? 0 : Math.round(100f * right / total);
        s.status = "graded";
        ApiServer.log("GRADED session=" + s.id + " overall=" + s.overall + " skills=" + s.scores);
    }

    private boolean isRight(JsonObject item, Answer answer) {
        if (answer == null) return false;
        JsonObject grade = item.getAsJsonObject("grade");
        String kind = grade.get("kind").getAsString();
        switch (kind) {
            case "audio":
                return answer.audioBytes > 0;
            case "choice":
                return grade.get("answer").getAsString().equals(simple(answer.value));
            case "order":
                return words(grade.get("answer").getAsString()).equals(words(simple(answer.value)));
            case "pairs": {
                Set<String> expected = new HashSet<>();
                for (JsonElement p : grade.getAsJsonArray("answer")) {
                    expected.add(pairKey(p.getAsJsonArray().get(0).getAsString(), p.getAsJsonArray().get(1).getAsString()));
                }
                Set<String> given = new HashSet<>();
                for (String[] p : pairs(answer.value)) given.add(pairKey(p[0], p[1]));
                return expected.equals(given);
            }
            case "blanks": {
                // Each pair holds a blank and the choice put in it; the choice is the member that
                // is one of the item's choice values.
                Set<String> choices = new HashSet<>();
                for (JsonElement el : item.getAsJsonArray("elements")) {
                    JsonObject o = el.getAsJsonObject();
                    if ("choice".equals(o.get("element_type").getAsString())) choices.add(o.get("value").getAsString());
                }
                List<String> given = new ArrayList<>();
                for (String[] p : pairs(answer.value)) given.add(choices.contains(p[1]) || !choices.contains(p[0]) ? p[1] : p[0]);
                List<String> expected = new ArrayList<>();
                for (JsonElement x : grade.getAsJsonArray("answer")) expected.add(x.getAsString());
                return expected.equals(given);
            }
            default:
                return false;
        }
    }

    /** {"value":"x"} (ApiSimpleValue) or a bare string. */
    private static String simple(JsonElement v) {
        if (v == null || v.isJsonNull()) return null;
        if (v.isJsonObject()) return str(v.getAsJsonObject(), "value");
        return v.isJsonPrimitive() ? v.getAsString() : null;
    }

    /** {"pairs":[{"value":["a","b"]}]} (ApiPairs), or a bare array of those or of ["a","b"]. */
    private static List<String[]> pairs(JsonElement v) {
        List<String[]> list = new ArrayList<>();
        if (v != null && v.isJsonObject()) v = v.getAsJsonObject().get("pairs");
        if (v == null || !v.isJsonArray()) return list;
        for (JsonElement p : v.getAsJsonArray()) {
            JsonElement pair = p.isJsonObject() ? p.getAsJsonObject().get("value") : p;
            if (pair != null && pair.isJsonArray() && pair.getAsJsonArray().size() == 2) {
                JsonArray a = pair.getAsJsonArray();
                list.add(new String[]{a.get(0).getAsString(), a.get(1).getAsString()});
            }
        }
        return list;
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) < 0 ? a + "\n" + b : b + "\n" + a;
    }

    private static List<String> words(String s) {
        List<String> list = new ArrayList<>();
        if (s == null) return list;
        for (String w : s.split("[\\s|,]+")) if (!w.isEmpty()) list.add(w.toLowerCase(Locale.ROOT));
        return list;
    }

    private static String gradeName(int overall) {
        if (overall >= 80) return "Advanced";
        if (overall >= 60) return "Intermediate";
        if (overall >= 40) return "Elementary";
        return "Beginner";
    }

    // ---- resources

    private String assetUrl(String file) {
        // The app names the downloaded file after the filename in response-content-disposition.
        return storageUrl + file + "?response-content-disposition=attachment%3B%20filename%3D%22" + file + "%22";
    }

    Res sessionRes(Session s) {
        Res r = new Res("exam_session", s.id)
                .attr("status", s.status)
                .attr("stage", s.stage)
                .attr("licensed", s.licensed)
                .attr("last_item_id", s.lastItemId);
        List<Res> skillRes = new ArrayList<>();
        if ("graded".equals(s.status)) {
            r.attr("grade_percentage", s.overall).attr("grade_name", gradeName(s.overall));
            if (!"demo".equals(assessmentKey(s.product))) {
                r.attr("accrediterlab_badge_url", storageUrl + "badge.png")
                        .attr("accrediterlab_badge_profile_url", storageUrl + "badge.png");
            }
            for (Map.Entry<String, Integer> e : s.scores.entrySet()) {
                JsonObject skill = skills.get(e.getKey());
                skillRes.add(new Res("exam_session_skill", s.id + skill.get("id").getAsString())
                        .attr("grade_percentage", e.getValue())
                        .rel("skill", new Res("skill", skill.get("id").getAsString())
                                .attr("key", e.getKey())
                                .attr("name", skill.get("name").getAsString())));
            }
        }
        return r.rel("exam", examRes(exams.get(s.product.get("exam").getAsString()), false))
                .rel("evaluation", new Res("evaluation", s.id).rel("product", productRes(s.product)))
                .rel("sitting", new Res("sitting", s.id)
                        .attr("start_date", s.start.toString())
                        .attr("end_date", s.end.toString()))
                .rel("exam_session_skills", skillRes);
    }

    private String assessmentKey(JsonObject product) {
        return assessments.get(product.get("assessment").getAsString()).get("key").getAsString();
    }

    private Res productRes(JsonObject p) {
        List<String> images = new ArrayList<>();
        for (JsonElement i : p.getAsJsonArray("images")) images.add(storageUrl + i.getAsString());
        JsonObject level = levels.get(p.get("level").getAsString());
        JsonObject assessment = assessments.get(p.get("assessment").getAsString());
        return new Res("product", p.get("id").getAsString())
                .attr("key", p.get("key").getAsString())
                .attr("google_sku", p.has("google_sku") ? p.get("google_sku").getAsString() : null)
                .attr("name", p.get("name").getAsString())
                .attr("description", p.get("description").getAsString())
                .attr("short_description", p.get("short_description").getAsString())
                .attr("image_urls", images)
                .rel("level", new Res("level", level.get("id").getAsString()).attr("key", level.get("key").getAsString()))
                .rel("assessment", new Res("assessment", assessment.get("id").getAsString())
                        .attr("key", assessment.get("key").getAsString()));
    }

    Res fullExam(String id) {
        JsonObject exam = exams.get(id);
        if (exam == null) throw JsonApi.notFound();
        return examRes(exam, true);
    }

    /** The exam's attributes; with full, also its scenes, items and elements. */
    private Res examRes(JsonObject exam, boolean full) {
        String updatedAt = exam.get("updated_at").getAsString();
        Res r = new Res("exam", exam.get("id").getAsString())
                .attr("name", exam.get("name").getAsString())
                .attr("active", exam.get("active").getAsBoolean())
                .attr("theme", exam.get("theme").getAsString())
                .attr("updated_at", updatedAt)
                .attr("image_url", storageUrl + exam.get("image").getAsString())
                .attr("download_size", downloadSize(exam));
        if (!full) return r;
        List<Res> scenes = new ArrayList<>();
        for (JsonElement e : exam.getAsJsonArray("scenes")) {
            JsonObject scene = e.getAsJsonObject();
            List<Res> sceneItems = new ArrayList<>();
            for (JsonElement i : scene.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                JsonObject type = itemTypes.get(item.get("item_type").getAsString());
                Res itemRes = new Res("item", item.get("id").getAsString())
                        .attr("order", item.get("order").getAsInt())
                        .attr("options", item.get("options"))
                        .attr("updated_at", updatedAt)
                        .rel("item_type", new Res("item_type", type.get("id").getAsString()).attr("key", type.get("key").getAsString()))
                        .rel("elements", elementRes(item.getAsJsonArray("elements"), updatedAt));
                if (item.has("skill")) {
                    JsonObject skill = skills.get(item.get("skill").getAsString());
                    itemRes.rel("skill", new Res("skill", skill.get("id").getAsString())
                            .attr("key", skill.get("key").getAsString())
                            .attr("name", skill.get("name").getAsString()));
                }
                sceneItems.add(itemRes);
            }
            JsonElement timeLimit = scene.get("time_limit");
            scenes.add(new Res("scene", scene.get("id").getAsString())
                    .attr("order", scene.get("order").getAsInt())
                    .attr("time_limit", timeLimit == null || timeLimit.isJsonNull() ? null : timeLimit.getAsInt())
                    .attr("updated_at", updatedAt)
                    .attr("options", scene.get("options"))
                    .rel("items", sceneItems)
                    .rel("elements", elementRes(scene.getAsJsonArray("elements"), updatedAt)));
        }
        return r.rel("scenes", scenes);
    }

    private List<Res> elementRes(JsonArray elements, String updatedAt) {
        List<Res> list = new ArrayList<>();
        for (JsonElement e : elements) {
            JsonObject el = e.getAsJsonObject();
            list.add(new Res("element", el.get("id").getAsString())
                    .attr("element_type", el.get("element_type").getAsString())
                    .attr("value", el.has("value") ? el.get("value").getAsString() : null)
                    .attr("options", el.get("options"))
                    .attr("updated_at", updatedAt)
                    .attr("asset_url", el.has("asset") ? assetUrl(el.get("asset").getAsString()) : null));
        }
        return list;
    }

    /** Bytes of the distinct asset files the exam's elements download. */
    private long downloadSize(JsonObject exam) {
        Set<String> files = new LinkedHashSet<>();
        for (JsonElement scene : exam.getAsJsonArray("scenes")) {
            JsonObject sc = scene.getAsJsonObject();
            List<JsonElement> all = new ArrayList<>();
            sc.getAsJsonArray("elements").forEach(all::add);
            for (JsonElement item : sc.getAsJsonArray("items")) item.getAsJsonObject().getAsJsonArray("elements").forEach(all::add);
            for (JsonElement el : all) if (el.getAsJsonObject().has("asset")) files.add(el.getAsJsonObject().get("asset").getAsString());
        }
        long size = 0;
        for (String f : files) {
            try {
                size += Files.size(assetDir.resolve(f));
            } catch (IOException e) {
                throw new IllegalStateException("missing asset " + f, e);
            }
        }
        return size;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
