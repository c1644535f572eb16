/*
 * Stand-in for the app's remote servers (ai.server.example, app.data.example, api.stockapp.example,
 * quotes.example, ai.vendor.example and the image/web hosts named in the data). It answers by path,
 * whatever the host, from stubs/backend-data.json (or -Dbackend.data) and its own state: users, SMS
 * codes, login tokens, per-user product lists, join-team submissions. The app reaches it through the
 * JVM proxy settings (useAsProxy): plain http directly, https through a CONNECT tunnel that ends TLS
 * with a certificate made here for ai.server.example and i.api.example, which useAsProxy makes the
 * JVM trust. Tests run it in-process, main() runs it alone.
 */
package com.selrotec.cnggpa.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class BackendServer implements HttpHandler {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter MINUTE_TEXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int TRADING_DAYS = 130;   // about six months of minutes
    private static final int MAX_CANDLES = 120;
    private static final byte[] PNG = placeholderPng();

    private final HttpServer server;
    private final ServerSocket tunnel;      // CONNECT proxy for https, ends TLS with its own certificate
    private final Path keys;
    private final Path trustStore;
    private SSLSocketFactory tls;
    private final ExecutorService pool;
    private final JsonObject data;
    private final Random random = new Random();
    private final Map<String, String> passwords = new HashMap<>();      // mobile -> password
    private final Map<String, String> userIds = new HashMap<>();        // mobile -> userID
    private final Map<String, String> validCodes = new HashMap<>();     // mobile -> unused SMS code
    private final Map<String, String> lastCodes = new HashMap<>();      // mobile -> last issued code
    private final Map<String, String> tokens = new HashMap<>();         // token -> userID
    private final Map<String, List<String>> userProducts = new HashMap<>();
    private final List<JsonObject> joinTeam = new ArrayList<>();
    private final Map<String, List<Bar>> minuteCache = new HashMap<>();
    private final Set<String> clearHosts = new HashSet<>();             // hosts asked over plain http

    /** One minute (or one aggregated candle). */
    private static class Bar {
        LocalDateTime time;
        int index;      // minute of the trading day, 0..239
        double o, c, h, l;
    }

    private BackendServer(int port) throws IOException {
        String file = System.getProperty("backend.data", "stubs/backend-data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : data.getAsJsonArray("users")) {
            addUser(str(u.getAsJsonObject(), "mobile"), str(u.getAsJsonObject(), "password"));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this);
        server.start();
        String names = "dns:ai.server.example,dns:i.api.example";
        Path dir = Paths.get(System.getProperty("java.io.tmpdir"), "backend-stub-tls-" + Integer.toHexString(names.hashCode()));
        keys = dir.resolve("keys.p12");
        trustStore = dir.resolve("trust.p12");
        try {
            if (!Files.exists(trustStore)) {
                Files.createDirectories(dir);
                Files.deleteIfExists(keys);
                keytool("-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=ai.server.example", "-ext", "SAN=" + names,
                        "-keystore", keys.toString());
                Path cert = dir.resolve("backend.cer");
                keytool("-exportcert", "-alias", "backend", "-keystore", keys.toString(), "-file", cert.toString());
                keytool("-importcert", "-noprompt", "-alias", "backend", "-file", cert.toString(),
                        "-keystore", trustStore.toString());
            }
        } catch (InterruptedException e) {
            throw new IOException("stand-in certificate", e);
        }
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        pool.submit(() -> {
            while (!tunnel.isClosed()) {
                try {
                    Socket client = tunnel.accept();
                    pool.submit(() -> tunnel(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** Made at first use, so that it comes from the security providers the app's client runs with. */
    private synchronized SSLSocketFactory tls() throws IOException {
        if (tls == null) {
            try (InputStream in = new FileInputStream(keys.toFile())) {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(in, "changeit".toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, "changeit".toCharArray());
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(kmf.getKeyManagers(), null, null);
                tls = ctx.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IOException("stand-in certificate", e);
            }
        }
        return tls;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        cmd.addAll(List.of("-storetype", "PKCS12", "-storepass", "changeit"));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + out);
        }
    }

    /**
     * One CONNECT: answers 200, ends TLS and hands the requests on to where this JVM sends plain
     * http (this server, unless a test has pointed http.proxyPort elsewhere).
     */
    private void tunnel(Socket client) {
        try (Socket c = client; Socket plain = new Socket("127.0.0.1", Integer.getInteger("http.proxyPort", port()))) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            String target = head.toString().split(" ")[1];
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            c.getOutputStream().flush();
            SSLSocket ssl = (SSLSocket) tls().createSocket(c, target.split(":")[0], 443, true);
            ssl.setUseClientMode(false);
            pool.submit(() -> copy(plain, ssl));
            copy(ssl, plain);
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException e) {
            // closed by the other side
        }
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        try {
            tunnel.close();
        } catch (IOException e) {
            // already closed
        }
        pool.shutdownNow();
    }

    /** Routes every plain-http request of this JVM (OkHttp, HttpURLConnection) to this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.clearProperty("http.nonProxyHosts");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public synchronized boolean sawInClear(String host) {
        return clearHosts.contains(host);
    }

    public synchronized String lastSmsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    public static void main(String[] a) throws InterruptedException {
        BackendServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8089);
        System.out.println("Backend stand-in on 127.0.0.1:" + s.port() + ", https CONNECT on 127.0.0.1:"
                + s.tunnel.getLocalPort() + ", certificate trusted by " + s.trustStore);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            // Every image request, whatever its host or path, gets the same 32x32 grey PNG,
            // whereas a real image host returns the picture the URL names. Tests can therefore
            // check that an image loaded, but not which one.
            if (lower.matches(".*\\.(png|jpe?g|gif|webp)$") || lower.startsWith("/images/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            // Any path under /page/ gets a generated page that only echoes the path, not the
            // content a real web host would serve for that address.
            if (lower.startsWith("/page/")) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head>"
                        + "<body><h3>" + path.substring(6) + "</h3><p>演示页面</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonObject body = new JsonObject();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                body = JsonParser.parseString(text).getAsJsonObject();
            }
            JsonObject res;
            synchronized (this) {
                if (ex.getRequestURI().getHost() != null) {
                    clearHosts.add(ex.getRequestURI().getHost());
                }
                res = route(lower, q, body);
            }
            if (res == null) {
                sendJson(ex, 404, fail("not found"));
            } else {
                sendJson(ex, 200, res);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, fail(String.valueOf(e)));
        }
    }

    private JsonObject route(String path, Map<String, String> q, JsonObject body) {
        switch (path) {
            case "/api/data/getappsetting": return ok(data.get("settings"));
            case "/api/data/getad": return ok(data.get("ad"));
            case "/api/data/getbanner": return ok(data.get("banners"));
            case "/api/data/getnoticelist": return ok(data.get("notices"));
            case "/api/data/getadvertpositionlist": return ok(data.get("advertPositions"));
            case "/api/stock/getindexdata": return ok(indexData());
            case "/api/stock/getreview": return ok(data.get("reviews"));
            case "/api/data/getmedialist": return ok(data.get("media"));
            case "/information/list": return news(q.get("classify"), q.get("page"));
            case "/api/stock/getminsdata": return minsData(q.get("scale"), q.get("code"));
            case "/api/data/getexchange": return ok(data.get("exchanges"));
            case "/api/data/getexchangeproducts": return lookup("exchangeProducts", q.get("exCode"), "没有该交易所");
            case "/api/data/getproductprice": {
                JsonObject p = product(q.get("pcode"));
                return p == null ? fail("没有该品种") : ok(p);
            }
            case "/api/data/getuserproducts": return userProducts(q.get("userId"), q.get("token"));
            case "/api/data/adduserproduct": return changeUserProduct(body, true);
            case "/api/data/removeuserproduct": return changeUserProduct(body, false);
            case "/api/data/getreferencelist": return ok(data.get("referenceList"));
            case "/api/data/getreference": return lookup("references", q.get("docID"), "文章不存在");
            case "/api/data/getinstructor": return lookup("instructors", q.get("insID"), "分析师不存在");
            case "/api/data/jointeam": return joinTeam(body);
            case "/api/data/getreview": return ok(data.get("lookBack"));
            case "/api/data/gethold": return ok(data.get("hold"));
            case "/api/data/getsuperdata": return ok(data.get("superData"));
            case "/api/user/login": return login(nz(q.get("mobile")), nz(q.get("password")));
            case "/api/user/sendpwdcode": return sendCode(nz(q.get("mobile")), false);
            case "/api/user/sendpwdcodev1": return sendCode(nz(q.get("mobile")), true);
            case "/api/user/register":
                return setPassword(str(body, "mobile"), str(body, "password"), str(body, "smsCode"), true);
            case "/api/user/resetpassword":
                return setPassword(nz(q.get("mobile")), nz(q.get("password")), nz(q.get("smsCode")), false);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- lists

    private JsonObject lookup(String section, String key, String missing) {
        JsonElement e = data.getAsJsonObject(section).get(nz(key));
        return e == null ? fail(missing) : ok(e);
    }

    private JsonArray indexData() {
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("indexData")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (row.has("today") && row.remove("today").getAsBoolean()) {
                row.addProperty("time", today + str(row, "time"));
            }
            rows.add(row);
        }
        return rows;
    }

    private JsonObject news(String classify, String page) {
        JsonArray all = data.getAsJsonObject("news").getAsJsonArray(nz(classify));
        JsonArray content = new JsonArray();
        int p = page == null || !page.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(page));
        if (all != null) {
            for (int i = (p - 1) * 10; i < Math.min(all.size(), p * 10); i++) {
                content.add(all.get(i));
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("success", true);
        res.add("content", content);
        return res;
    }

    // ---------------------------------------------------------------- candles

    private JsonObject minsData(String scale, String code) {
        List<Bar> minutes = minutes(nz(code));
        if (minutes == null) {
            JsonObject res = fail("没有该品种的行情数据");
            // The chart reads data.candle without a check, so an empty list rides along.
            res.add("data", candles(new JsonArray()));
            return res;
        }
        if (scale == null || !scale.matches("[1-8]")) {
            return fail("scale 只能是 1 到 8");
        }
        int s = Integer.parseInt(scale);
        JsonArray out = new JsonArray();
        if (s == 1) {
            LocalDate last = minutes.get(minutes.size() - 1).time.toLocalDate();
            for (Bar b : minutes) {
                if (b.time.toLocalDate().equals(last)) {
                    out.add(candle(b.time.format(MINUTE_TEXT), b));
                }
            }
            return ok(candles(out));
        }
        // group the minutes by bucket key, keeping order
        Map<Object, Bar> buckets = new LinkedHashMap<>();
        int[] span = {0, 0, 5, 15, 30, 60};
        for (Bar m : minutes) {
            LocalDate d = m.time.toLocalDate();
            Object key = s <= 5 ? d + "/" + (m.index / span[s])
                    : s == 6 ? d : s == 7 ? d.with(DayOfWeek.MONDAY) : d.withDayOfMonth(1);
            Bar b = buckets.get(key);
            if (b == null) {
                b = new Bar();
                b.time = m.time;
                b.o = m.o;
                b.h = m.h;
                b.l = m.l;
                buckets.put(key, b);
            }
            b.c = m.c;
            b.h = Math.max(b.h, m.h);
            b.l = Math.min(b.l, m.l);
        }
        List<Bar> bars = new ArrayList<>(buckets.values());
        for (Bar b : bars.subList(Math.max(0, bars.size() - MAX_CANDLES), bars.size())) {
            out.add(candle(String.valueOf(b.time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()), b));
        }
        return ok(candles(out));
    }

    /** The minute series of a code: a seeded random walk over the last trading days, 240 minutes a day, ending at "price". */
    private List<Bar> minutes(String code) {
        JsonObject spec = data.getAsJsonObject("series").getAsJsonObject(code);
        if (spec == null) {
            return null;
        }
        // Prices here are not market quotes. Each code's series is generated once from its seed
        // and cached for the life of the server, so repeated requests see the same minutes. A
        // restart on another day shifts the trading days the series covers.
        return minuteCache.computeIfAbsent(code, k -> {
            Random r = new Random(spec.get("seed").getAsLong());
            double p = spec.get("price").getAsDouble();
            List<LocalDate> days = new ArrayList<>();
            for (LocalDate d = LocalDate.now(); days.size() < TRADING_DAYS; d = d.minusDays(1)) {
                if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                    days.add(0, d);
                }
            }
            List<Bar> bars = new ArrayList<>();
            for (LocalDate d : days) {
                p *= 1 + r.nextGaussian() * 0.004;                  // overnight gap
                for (int i = 0; i < 240; i++) {
                    Bar b = new Bar();
                    b.index = i;
                    b.time = d.atTime(9, 30).plusMinutes(i < 120 ? i : i + 90);   // 9:30-11:29, 13:00-14:59
                    b.o = p;
                    p *= 1 + r.nextGaussian() * 0.0008;
                    b.c = p;
                    b.h = Math.max(b.o, b.c) * (1 + r.nextDouble() * 0.0004);
                    b.l = Math.min(b.o, b.c) * (1 - r.nextDouble() * 0.0004);
                    bars.add(b);
                }
            }
            double f = spec.get("price").getAsDouble() / p;   // the walk ends at the data's price
            for (Bar b : bars) {
                b.o *= f;
                b.c *= f;
                b.h *= f;
                b.l *= f;
            }
            return bars;
        });
    }

    private static JsonObject candle(String t, Bar b) {
        JsonObject o = new JsonObject();
        o.addProperty("t", t);
        double[] v = {b.o, b.c, b.h, b.l};
        String[] k = {"o", "c", "h", "l"};
        for (int i = 0; i < 4; i++) {
            o.addProperty(k[i], String.format(Locale.ROOT, "%.2f", v[i]));
        }
        return o;
    }

    private static JsonObject candles(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("candle", list);
        return o;
    }

    // ---------------------------------------------------------------- products

    private JsonObject product(String code) {
        for (Map.Entry<String, JsonElement> ex : data.getAsJsonObject("exchangeProducts").entrySet()) {
            for (JsonElement p : ex.getValue().getAsJsonArray()) {
                if (str(p.getAsJsonObject(), "code").equals(code)) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private boolean tokenOk(String userId, String token) {
        return userId != null && !userId.isEmpty() && userId.equals(tokens.get(token));
    }

    private JsonObject userProducts(String userId, String token) {
        if (!tokenOk(userId, token)) {
            JsonObject res = fail("登录已失效，请重新登录");
            res.add("data", new JsonArray());   // the products screen reads data.size() without a check
            return res;
        }
        JsonArray list = new JsonArray();
        for (String code : userProducts.computeIfAbsent(userId, k -> new ArrayList<>())) {
            JsonObject p = product(code);
            JsonObject row = new JsonObject();
            for (String k : new String[]{"name", "code", "MP", "sellPrice", "margin"}) {
                row.addProperty(k, str(p, k));
            }
            list.add(row);
        }
        return ok(list);
    }

    private JsonObject changeUserProduct(JsonObject body, boolean add) {
        String userId = str(body, "userId");
        String code = str(body, "code");
        if (!tokenOk(userId, str(body, "token"))) {
            return fail("登录已失效，请重新登录");
        }
        List<String> list = userProducts.computeIfAbsent(userId, k -> new ArrayList<>());
        if (add) {
            if (product(code) == null) {
                return fail("没有该品种");
            }
            if (!list.contains(code)) {
                list.add(code);
            }
            return ok("添加成功");
        }
        return list.remove(code) ? ok("删除成功") : fail("自选中没有该品种");
    }

    private JsonObject joinTeam(JsonObject body) {
        for (String k : new String[]{"insId", "name", "phone", "qq", "appid"}) {
            if (str(body, k).trim().isEmpty()) {
                return fail("请填写完整的信息");
            }
        }
        joinTeam.add(body);
        return ok("提交成功，我们会尽快联系您");
    }

    // ---------------------------------------------------------------- users

    private void addUser(String mobile, String password) {
        passwords.put(mobile, password);
        userIds.put(mobile, "U" + (10000 + userIds.size()));
    }

    private JsonObject login(String mobile, String password) {
        if (mobile.isEmpty() || password.isEmpty()) {
            return fail("请输入手机号和密码");
        }
        if (!passwords.containsKey(mobile)) {
            return fail("该手机号未注册");
        }
        if (!passwords.get(mobile).equals(password)) {
            return fail("密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userIds.get(mobile));
        JsonObject d = new JsonObject();
        d.addProperty("userID", userIds.get(mobile));
        d.addProperty("token", token);
        JsonObject res = ok(d);
        res.addProperty("message", "登录成功");
        return res;
    }

    private JsonObject sendCode(String mobile, boolean forReset) {
        if (mobile.isEmpty()) {
            return fail("请输入手机号");
        }
        if (passwords.containsKey(mobile) != forReset) {
            return fail(forReset ? "该手机号未注册" : "该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        validCodes.put(mobile, code);
        lastCodes.put(mobile, code);
        // No message reaches a phone. The code is printed to standard output and kept in lastCodes
        // for lastSmsCode, whereas a real SMS service would deliver it to the mobile number.
        System.out.println("SMS code for " + mobile + ": " + code);
        return ok("验证码已发送");
    }

    /** Register (a new mobile) or reset the password (a known one); both use up the code issued for it. */
    private JsonObject setPassword(String mobile, String password, String smsCode, boolean register) {
        if (mobile.isEmpty() || password.isEmpty() || smsCode.isEmpty()) {
            return fail("请填写手机号、验证码和密码");
        }
        if (passwords.containsKey(mobile) == register) {
            return fail(register ? "该手机号已注册" : "该手机号未注册");
        }
        if (!smsCode.equals(validCodes.get(mobile))) {
            return fail("验证码错误");
        }
        validCodes.remove(mobile);
        if (register) {
            addUser(mobile, password);
        } else {
            passwords.put(mobile, password);
        }
        return ok(register ? "注册成功" : "密码修改成功");
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "");
        o.add("data", d);
        return o;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 32x32 grey PNG, written by hand (no java.awt). */
    private static byte[] placeholderPng() {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 32; y++) {
                raw.write(0);                       // filter: none
                for (int x = 0; x < 32; x++) {
                    raw.write(0xCC);
                    raw.write(0xD3);
                    raw.write(0xDB);
                }
            }
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                raw.writeTo(z);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(32).putInt(32).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(png, "IDAT", idat.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] d) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(d.length);
        out.write(t);
        out.write(d);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(d);
        out.writeInt((int) crc.getValue());
    }
}
