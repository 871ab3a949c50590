// Stand-in for the app's backend API, used by the tests and the README's start (not part of the
// app). This file builds the JSON:API documents and error bodies the app's converters read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class JsonApi {

    private JsonApi() {
    }

    /** One resource object. A relationship holds a Res or a List of Res. */
    static final class Res {
        final String type;
        final String id;
        final JsonObject attributes = new JsonObject();
        final Map<String, Object> relationships = new LinkedHashMap<>();

        Res(String type, String id) {
            this.type = type;
            this.id = id;
        }

        String key() {
            return type + ":" + id;
        }

        /** Null values are left out: the app reads a missing attribute as null. */
        Res attr(String name, Object value) {
            if (value instanceof JsonElement) attributes.add(name, (JsonElement) value);
            else if (value instanceof String) attributes.addProperty(name, (String) value);
            else if (value instanceof Number) attributes.addProperty(name, (Number) value);
            else if (value instanceof Boolean) attributes.addProperty(name, (Boolean) value);
            else if (value instanceof List) {
                JsonArray array = new JsonArray();
                for (Object o : (List<?>) value) array.add(String.valueOf(o));
                attributes.add(name, array);
            }
            return this;
        }

        Res rel(String name, Object target) {
            if (target != null) relationships.put(name, target);
            return this;
        }
    }

    /**
     * A document with data (a Res or a List of Res) and, in included, every resource reached
     * through the dotted include paths. Only the relationships on those paths are written, so
     * every linkage the app sees is also in included.
     */
    static JsonObject document(Object data, Collection<String> includes) {
        List<Res> primary = data instanceof List ? castList(data) : Collections.singletonList((Res) data);
        Set<String> primaryKeys = new HashSet<>();
        for (Res r : primary) primaryKeys.add(r.key());
        Map<String, Set<String>> wanted = new HashMap<>();
        Map<String, Res> included = new LinkedHashMap<>();
        for (Res r : primary) {
            for (String path : includes) walk(r, path.trim(), wanted, included, primaryKeys);
        }
        JsonObject doc = new JsonObject();
        if (data instanceof List) {
            JsonArray array = new JsonArray();
            for (Res r : primary) array.add(toJson(r, wanted));
            doc.add("data", array);
        } else {
            doc.add("data", toJson((Res) data, wanted));
        }
        if (!included.isEmpty()) {
            JsonArray array = new JsonArray();
            for (Res r : included.values()) array.add(toJson(r, wanted));
            doc.add("included", array);
        }
        return doc;
    }

    @SuppressWarnings("unchecked")
    private static List<Res> castList(Object o) {
        return (List<Res>) o;
    }

    private static void walk(Res r, String path, Map<String, Set<String>> wanted, Map<String, Res> included,
                             Set<String> primaryKeys) {
        if (path.isEmpty()) return;
        int dot = path.indexOf('.');
        String name = dot < 0 ? path : path.substring(0, dot);
        String rest = dot < 0 ? "" : path.substring(dot + 1);
        Object target = r.relationships.get(name);
        if (target == null) return;
        wanted.computeIfAbsent(r.key(), k -> new HashSet<>()).add(name);
        List<Res> targets = target instanceof List ? castList(target) : Collections.singletonList((Res) target);
        for (Res t : targets) {
            if (!primaryKeys.contains(t.key())) included.putIfAbsent(t.key(), t);
            walk(t, rest, wanted, included, primaryKeys);
        }
    }

    private static JsonObject toJson(Res r, Map<String, Set<String>> wanted) {
        JsonObject o = new JsonObject();
        o.addProperty("type", r.type);
        o.addProperty("id", r.id);
        // jsonapi-converter takes a resource object only with an attributes object, even an empty one.
        o.add("attributes", r.attributes);
        Set<String> names = wanted.getOrDefault(r.key(), Collections.emptySet());
        if (!names.isEmpty()) {
            JsonObject rels = new JsonObject();
            for (Map.Entry<String, Object> e : r.relationships.entrySet()) {
                if (!names.contains(e.getKey())) continue;
                JsonObject rel = new JsonObject();
                if (e.getValue() instanceof List) {
                    JsonArray array = new JsonArray();
                    for (Res t : castList(e.getValue())) array.add(identifier(t));
                    rel.add("data", array);
                } else {
                    rel.add("data", identifier((Res) e.getValue()));
                }
                rels.add(e.getKey(), rel);
            }
            o.add("relationships", rels);
        }
        return o;
    }

    private static JsonObject identifier(Res r) {
        JsonObject o = new JsonObject();
        o.addProperty("type", r.type);
        o.addProperty("id", r.id);
        return o;
    }

    /** An error answer: the HTTP status and its JSON body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /**
     * {"errors":[{"status","title","detail","source":{"pointer":"/data/attributes/<field>"}}]}.
     * The app takes the last pointer segment as the field and shows detail (without the field name).
     */
    static ApiError error(int status, String title, String field, String detail) {
        JsonArray errors = new JsonArray();
        errors.add(errorEntry(status, title, field, detail));
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new ApiError(status, body);
    }

    /** 422 with one entry per field, in the map's order. */
    static ApiError fieldErrors(Map<String, String> fields) {
        JsonArray errors = new JsonArray();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            errors.add(errorEntry(422, "Unprocessable Entity", e.getKey(), e.getValue()));
        }
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new ApiError(422, body);
    }

    static ApiError invalid(String field, String detail) {
        return error(422, "Unprocessable Entity", field, detail);
    }

    static ApiError notFound() {
        return error(404, "Not Found", null, "Record not found");
    }

    /** {"error":"<message>"}: the form of 401 answers, whose text the sign-in screen shows. */
    static ApiError unauthorized(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return new ApiError(401, body);
    }

    private static JsonObject errorEntry(int status, String title, String field, String detail) {
        JsonObject source = new JsonObject();
        source.addProperty("pointer", field == null ? "/data" : "/data/attributes/" + field);
        JsonObject e = new JsonObject();
        e.addProperty("status", String.valueOf(status));
        e.addProperty("title", title);
        e.addProperty("detail", detail);
        e.add("source", source);
        return e;
    }

    /**
     * An attribute of a request as a string, trying each name and its camelCase form (some of the
     * app's request classes may serialize Kotlin property names instead of their JSON names).
     */
    static String str(JsonObject attrs, String... names) {
        JsonElement e = find(attrs, names);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonElement find(JsonObject attrs, String... names) {
        for (String name : names) {
            JsonElement e = attrs.get(name);
            if (e == null) e = attrs.get(camel(name));
            if (e != null && !(e instanceof JsonNull)) return e;
        }
        return null;
    }

    static boolean has(JsonObject attrs, String... names) {
        return find(attrs, names) != null;
    }

    private static String camel(String snake) {
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char c : snake.toCharArray()) {
            if (c == '_') {
                up = true;
            } else {
                b.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return b.toString();
    }
}
