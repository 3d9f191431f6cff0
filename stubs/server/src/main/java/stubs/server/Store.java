// Part of a stand-in for the app's server, written for local runs and tests: a small in-memory
// store of tables whose rows are ordered string maps with auto-increment ids, seeded from seed.json.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;

final class Store {
  final Map<String, Table> tables = new LinkedHashMap<>();

  /** A table; cols is "col col|alias col=default col|alias=default ..."; a leading '-' on the name lists newest first. */
  Table def(String name, String key, String cols) {
    boolean desc = name.startsWith("-");
    Table t = new Table(desc ? name.substring(1) : name, key, cols, desc);
    tables.put(t.name, t);
    return t;
  }

  Table t(String name) {
    Table t = tables.get(name);
    if (t == null) throw new IllegalArgumentException("no table " + name);
    return t;
  }

  /** Loads seed.json from the class path: {"table":[{row},...],...}; "{base}" in values becomes the server's base URL. */
  void seed(String base) {
    try (var in = Store.class.getResourceAsStream("/seed.json")) {
      if (in == null) return;
      JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
      for (var e : root.entrySet()) {
        Table t = t(e.getKey());
        for (JsonElement r : e.getValue().getAsJsonArray()) {
          Map<String, String> m = new LinkedHashMap<>();
          for (var c : r.getAsJsonObject().entrySet())
            m.put(c.getKey(), c.getValue().isJsonNull() ? "" : c.getValue().getAsString().replace("{base}", base));
          t.seed(m);
        }
      }
    } catch (java.io.IOException e) {
      throw new RuntimeException(e);
    }
  }

  static final class Table {
    final String name, key;
    final boolean desc;
    final List<String[]> cols = new ArrayList<>(); // {column, alias or null, default}
    final List<Map<String, String>> rows = new ArrayList<>();
    int next = 1;

    Table(String name, String key, String spec, boolean desc) {
      this.name = name;
      this.key = key;
      this.desc = desc;
      for (String c : spec.trim().split("\\s+")) {
        if (c.isEmpty()) continue;
        String d = "";
        int eq = c.indexOf('=');
        if (eq >= 0) { d = c.substring(eq + 1); c = c.substring(0, eq); }
        int bar = c.indexOf('|');
        cols.add(bar < 0 ? new String[]{c, null, d} : new String[]{c.substring(0, bar), c.substring(bar + 1), d});
      }
    }

    /** A new row from posted fields: every posted field, then each column from itself, its alias or its default. */
    Map<String, String> add(Map<String, String> in) {
      Map<String, String> row = new LinkedHashMap<>();
      row.put(key, String.valueOf(next++));
      in.forEach((k, v) -> { if (!k.equals(key)) row.put(k, v); });
      for (String[] c : cols) {
        String v = in.get(c[0]);
        if (v == null && c[1] != null) v = in.get(c[1]);
        row.put(c[0], v != null ? v : dflt(c[2]));
      }
      rows.add(row);
      return row;
    }

    void seed(Map<String, String> in) {
      String id = in.get(key);
      Map<String, String> row = add(in);
      if (id != null && !id.isEmpty()) {
        row.put(key, id);
        try { next = Math.max(next, Integer.parseInt(id) + 1); } catch (NumberFormatException ignored) { }
      }
    }

    /** Updates a row with the posted fields that are present (columns through their aliases too); the id stays. */
    Map<String, String> set(Map<String, String> row, Map<String, String> in) {
      in.forEach((k, v) -> { if (!k.equals(key)) row.put(k, v); });
      for (String[] c : cols)
        if (!in.containsKey(c[0]) && c[1] != null && in.containsKey(c[1])) row.put(c[0], in.get(c[1]));
      return row;
    }

    Map<String, String> get(String id) {
      for (var r : rows) if (Objects.equals(r.get(key), id)) return r;
      return null;
    }

    /** Rows whose columns equal the given values (pairs col, value); a null or empty value does not filter. */
    List<Map<String, String>> where(String... kv) {
      List<Map<String, String>> out = new ArrayList<>();
      next:
      for (var r : rows) {
        for (int i = 0; i + 1 < kv.length; i += 2)
          if (kv[i + 1] != null && !kv[i + 1].isEmpty() && !kv[i + 1].equals(r.getOrDefault(kv[i], ""))) continue next;
        out.add(r);
      }
      if (desc) Collections.reverse(out);
      return out;
    }

    static String dflt(String d) {
      return d.equals("@today") ? LocalDate.now().toString() : d;
    }
  }
}
