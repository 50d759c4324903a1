/*
 * Part of the backend stand-in (see Backend): the in-memory store. Tables of rows (field -> value),
 * seeded from the files in stubs/server/data for each new Backend; routes read and write them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Store {

    public static final String OK = "A00000";
    private static final Gson READER = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, List<Map<String, Object>>> tables;
    /** Uploaded files by key (the storage SDK's form upload). */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();

    private Store(Map<String, List<Map<String, Object>>> tables) {
        this.tables = tables;
    }

    /** A fresh store from every *.json file in stubs/server/data, each a set of tables. */
    public static Store seeded() throws IOException {
        Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
        List<Path> files;
        try (Stream<Path> list = Files.list(Paths.get(System.getProperty("backend.data", "stubs/server/data")))) {
            files = list.filter(f -> f.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                Map<String, List<Map<String, Object>>> t = READER.fromJson(in,
                        new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
                t.forEach((name, rows) -> tables.computeIfAbsent(name, k -> new ArrayList<>()).addAll(rows));
            }
        }
        return new Store(tables);
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    public List<Map<String, Object>> where(String table, String field, Object value) {
        return where(table, row -> text(value).equals(text(row.get(field))));
    }

    public Map<String, Object> find(String table, String field, Object value) {
        List<Map<String, Object>> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row with the next free number in idField, and answers it. */
    public Map<String, Object> insert(String table, String idField, Map<String, Object> row) {
        long max = 0;
        for (Map<String, Object> r : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(text(r.get(idField))));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers don't take part
            }
        }
        row.put(idField, String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    public static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    /** Page n (from 1) of size rows. */
    public static <T> List<T> page(List<T> rows, int n, int size) {
        int from = Math.max(0, (n - 1) * size);
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return envelope(OK, "success", data);
    }
}
