// A stand-in for the app's HTTP server, written for local runs and tests. It binds 127.0.0.1,
// serves every endpoint of the app's API under the root from an in-memory store (Api.java holds
// the endpoint table, seed.json the administrator's data), keeps uploads and serves them back under
// uploads/, and records the push and SMS sends it would have made (sent(), GET _sent).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.*;
import java.util.function.Function;

public final class StubServer {
  public static final int DEFAULT_PORT = 8089;
  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  static { System.setProperty("java.awt.headless", "true"); }
  private static final List<Map<String, String>> SENT = Collections.synchronizedList(new ArrayList<>());

  final Store db = new Store();
  final Map<String, Function<Req, Object>> routes = new HashMap<>();
  private final Map<String, byte[]> files = new HashMap<>();
  private final Map<String, String> fileTypes = new HashMap<>();
  private final HttpServer http;
  private final String base;
  private int uploads;

  private StubServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    new Api(this).install();
    routes.put("_sent", r -> new ArrayList<>(SENT));
    db.seed(base);
    http.createContext("/", this::serve);
  }

  /** Starts a server on 127.0.0.1:port (0 picks a free port) and returns it running. */
  public static StubServer start(int port) throws IOException {
    StubServer s = new StubServer(port);
    s.http.start();
    return s;
  }

  public void stop() { http.stop(0); }

  public int port() { return http.getAddress().getPort(); }

  /** The base URL the app should use, e.g. http://127.0.0.1:8089/ */
  public String baseUrl() { return base; }

  /** Every push notification and SMS the server would have sent, oldest first (shared by all instances in this JVM). */
  public static List<Map<String, String>> sent() { return SENT; }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT);
    StubServer s = start(port);
    System.out.println("Stub server listening on " + s.baseUrl());
  }

  void record(String kind, Map<String, String> fields) {
    Map<String, String> m = new LinkedHashMap<>();
    m.put("kind", kind);
    m.put("time", LocalDateTime.now().toString());
    m.putAll(fields);
    SENT.add(m);
  }

  /** One request: its decoded path and its fields (query, form or multipart text; file parts become the URL of the stored upload). */
  static final class Req {
    final String path;
    final Map<String, String> f = new LinkedHashMap<>();

    Req(String path) {
      this.path = path;
    }

    String g(String k) {
      return f.getOrDefault(k, "");
    }
  }

  private void serve(HttpExchange ex) throws IOException {
    int code = 200;
    String type = "application/json; charset=utf-8";
    byte[] out;
    try {
      String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
      Req r = new Req(path);
      String q = ex.getRequestURI().getRawQuery();
      if (q != null) form(q, r.f);
      byte[] body = ex.getRequestBody().readAllBytes();
      String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
      synchronized (db) {
        if (ct.startsWith("multipart/")) multipart(body, ct, r.f);
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r.f);
        Object res;
        if (path.startsWith("uploads/") && files.containsKey(path.substring(8))) {
          out = files.get(path.substring(8));
          type = fileTypes.get(path.substring(8));
        } else if (path.startsWith("static/")) {
          out = png(path);
          type = "image/png";
        } else if (path.equals("web/sms/welcome")) {
          out = WEB_PAGE.getBytes(StandardCharsets.UTF_8);
          type = "text/html; charset=utf-8";
        } else {
          Function<Req, Object> h = routes.get(path);
          if (h == null && path.endsWith("/")) h = routes.get(path.substring(0, path.length() - 1));
          if (h == null) {
            code = 404;
            res = Map.of();
          } else {
            res = h.apply(r);
          }
          out = (res instanceof String s ? s : GSON.toJson(res)).getBytes(StandardCharsets.UTF_8);
        }
      }
    } catch (Exception e) {
      code = 500;
      out = GSON.toJson(Map.of("status", 500, "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
    }
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
    ex.getResponseBody().write(out);
    ex.close();
  }

  private static void form(String s, Map<String, String> into) {
    for (String p : s.split("&")) {
      if (p.isEmpty()) continue;
      int eq = p.indexOf('=');
      String k = eq < 0 ? p : p.substring(0, eq), v = eq < 0 ? "" : p.substring(eq + 1);
      into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
  }

  private void multipart(byte[] b, String ct, Map<String, String> into) {
    String boundary = ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
    byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    int i = indexOf(b, d, 0);
    while (i >= 0) {
      int s = i + d.length;
      if (s + 1 >= b.length || (b[s] == '-' && b[s + 1] == '-')) break;
      int he = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), s);
      int next = indexOf(b, d, he + 4);
      if (he < 0 || next < 0) break;
      String head = new String(b, s, he - s, StandardCharsets.UTF_8);
      byte[] content = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
      String name = attr(head, "name"), fileName = attr(head, "filename");
      if (name != null) {
        if (fileName == null) into.put(name, new String(content, StandardCharsets.UTF_8));
        else into.put(name, upload(fileName, content, head.replaceAll("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1")));
      }
      i = next;
    }
  }

  /** Keeps an uploaded file and returns the URL it is served back at. */
  String upload(String fileName, byte[] content, String type) {
    String n = (++uploads) + "_" + (fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
    files.put(n, content);
    String guess = java.net.URLConnection.guessContentTypeFromName(n);
    fileTypes.put(n, type.matches("[\\w.+-]+/[\\w.+-]+.*") ? type.trim() : guess != null ? guess : "application/octet-stream");
    return base + "uploads/" + n;
  }

  private static String attr(String head, String a) {
    var m = java.util.regex.Pattern.compile("(?i)[; ]" + a + "=\"([^\"]*)\"").matcher(head);
    return m.find() ? m.group(1) : null;
  }

  private static int indexOf(byte[] b, byte[] p, int from) {
    outer:
    for (int i = Math.max(from, 0); i <= b.length - p.length; i++) {
      for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
      return i;
    }
    return -1;
  }

  /** The seeded pictures (avatars, icons): a plain square whose colour comes from the name. */
  private static byte[] png(String path) throws IOException {
    BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    var g = img.createGraphics();
    g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
    g.fillRect(0, 0, 64, 64);
    g.dispose();
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    ImageIO.write(img, "png", o);
    return o.toByteArray();
  }

  /** The web login page: asks for a number, texts an OTP (recorded), checks it, then tells the app through its "Android" bridge. */
  private static final String WEB_PAGE = """
      <!doctype html><html><head><meta name="viewport" content="width=device-width"><title>OTP</title></head><body>
      <p><input id="m" placeholder="Mobile number"> <input id="n" placeholder="Name"> <button onclick="send()">Send OTP</button></p>
      <p><input id="o" placeholder="OTP"> <button onclick="check()">Verify</button></p><p id="s"></p>
      <script>
      function post(p, d) { return fetch(p, {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded'},
        body: new URLSearchParams(d)}).then(r => r.json()); }
      function tell(t) { if (window.Android) Android.showToast(t); document.getElementById('s').textContent = t; }
      function send() { post('send_otp', {mobile: m.value, name: n.value}).then(j => tell(j.status == 200 ? 'OTP sent' : 'error ' + j.message)); }
      function check() { post('verify_otp', {mobile: m.value, otp: o.value}).then(j =>
        tell(j.status == 200 ? 'success ' + m.value + 'name ' + j.name : 'error ' + j.message)); }
      </script></body></html>
      """;
}
