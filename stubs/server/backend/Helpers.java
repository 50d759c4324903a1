/*
 * Part of the backend stand-in (see Backend): the small helpers that the route groups share (rows,
 * the "success"/"error" envelope, users, time, text to numbers, lists, paging).
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.Store.envelope;
import static backend.Store.text;

final class Helpers {

    /** Rows a page, as the app's lists page them. */
    static final int PAGE = 10;

    private Helpers() {
    }

    // ---- the {code: "success"|"error", msg, data} envelope (Store.ok is the A00000 one)

    static Map<String, Object> success(String msg, Object data) {
        return envelope("success", msg, data);
    }

    /** Success with the message "ok". */
    static Map<String, Object> success(Object data) {
        return success("ok", data);
    }

    static Map<String, Object> error(String msg) {
        return envelope("error", msg, null);
    }

    // ---- rows and users

    /** A row from field, value, field, value... */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The user with this id, or null (none for an empty id). */
    static Map<String, Object> user(Store store, Object id) {
        return text(id).isEmpty() ? null : store.find("users", "user_id", id);
    }

    /** The user with this id as the app sends it (as uid or user_id, maybe with spaces), or null. */
    static Map<String, Object> userById(Store store, String id) {
        return id == null || id.trim().isEmpty() ? null : store.find("users", "user_id", id.trim());
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    // ---- time: seconds since 1970, as text (how rows store it) or as a number

    static String now() {
        return String.valueOf(nowSeconds());
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- text to numbers

    /** A stored number as a whole number (decimals cut off), 0 when it is none. */
    static long num(Object v) {
        return (long) dbl(v);
    }

    /** A stored number, 0 when it is none. */
    static double dbl(Object v) {
        return dbl(text(v), 0);
    }

    /** A number sent as text (may be null), fallback when it is none. */
    static double dbl(String v, double fallback) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---- lists

    /** A stored list itself, or a new empty one. */
    @SuppressWarnings("unchecked")
    static List<Object> list(Object v) {
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    /** A copy of a stored list, or a new empty one. */
    @SuppressWarnings("unchecked")
    static List<Object> listOf(Object v) {
        return v instanceof List ? new ArrayList<>((List<Object>) v) : new ArrayList<>();
    }

    /** A stored list's items as text. */
    static List<String> strings(Object v) {
        List<String> out = new ArrayList<>();
        for (Object o : list(v)) out.add(text(o));
        return out;
    }

    /** "a, b,,c" as [a, b, c]. */
    static List<String> split(Object v) {
        String s = text(v);
        if (s.isEmpty()) return new ArrayList<>();
        return Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    /** "a|b||c" as [a, b, c] for any separator. */
    static List<String> split(String s, String sep) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String p : s.split(java.util.regex.Pattern.quote(sep))) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    /** The page the request asks for ("page", from 1) of PAGE rows. */
    static <T> List<T> page(List<T> rows, Backend.Req req) {
        return Store.page(rows, req.num("page", 1), PAGE);
    }
}
