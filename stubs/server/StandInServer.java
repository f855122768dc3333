/*
 * StandInServer: a stand-in for the app's backend, which cannot be obtained. It is NOT the real
 * server: a small JDK-only program (com.sun.net.httpserver) that keeps its data in memory, seeded
 * at start, and answers every endpoint the app's requests name under /ztb, computed from that
 * state and the request (no canned answers).
 *
 * Run alone:   java stubs/server/StandInServer.java [port]      (default 8080, from the repo root)
 *              prints its port and each SMS code it "sends".
 * In tests:    StandInServer.start() (it is compiled into the test classpath).
 *
 * Envelope: {"code":"1","msg":"成功","data":...} on success, {"code":"0","msg":"<reason>","data":null}
 * on a business failure. Parameters are read from the query string, an x-www-form-urlencoded body
 * or a multipart body; a missing key counts as "".
 * Also served: POST /ztb/uploadInterface (multipart part "file"; data = stored name), the files
 * under /ztb/www/{upload,video,gadget,journalism}/ (placeholders in stubs/server/www/, plus
 * uploaded files), and the geocoder GET /geocoder/v2/?address=... which answers
 * {"status":"0","result":{"location":{"lat":..,"lng":..}}} for the address of one of its own
 * offline trainings and status "1" for any other address.
 * Payment endpoints build their pay strings from the order and never mark it paid.
 *
 * Java API (static; safe to call from any Robolectric sandbox: the state lives in JDK types kept in
 * the System properties, so every class loader sees the same server):
 *   void start()                     idempotent; binds 127.0.0.1:8080 and seeds the data once.
 *   void reset()                     drops all state (users, codes, orders, uploads...) and re-seeds.
 *   String smsCode(String phone)     the last code "sent" to the phone, or null.
 *   boolean markPaid(String orderId) aoid or orderNumber; an order in state 3 becomes paid
 *                                    (tools "6", others "4"), orderPaymentTime=now, payment "支付宝".
 *                                    false when there is no such order or it is not in state 3.
 *   void publishVersion(String appVersion, String appState)   the admin publishes a newer app
 *                                    version (appState "普通更新" or "强制更新"); reset() drops it.
 *   Read-only (copies):
 *   Map<String,String> user(String phone)         the user's fields (passWord, auditState...), or null.
 *   List<Map<String,String>> orders(String uid)   every order of the uid, oldest first, deleted
 *                                                  ones (state "8") included; Order fields + "uid".
 *   Map<String,String> order(String aoid)          one order, or null.
 *   Map<String,String> invoice(String inid)        one invoice, or null.
 *   List<Map<String,String>> applicants(String otid)  the offline training's applications.
 *   String onlineTrainSum(String ltid), String newsBrowse(String jnid),
 *   String toolDownloadNumber(String gid)          the counts, as the app reads them.
 *   List<Map<String,String>> feedback(), downloads()  records stored by those endpoints.
 *   byte[] uploaded(String name)                   a file stored by /uploadInterface, or null.
 *
 * Verification codes: /phoneVerificationInterface makes a 6-digit code (valid 10 min);
 * /verificationVerifyInterface checks it and marks the phone verified; /userRegisterInterface,
 * /phoneVerifyLoginInterface and /verificationChangePasswordInterface need that verification
 * (within 30 min) and consume it. (A test that skips the screens can do the same over HTTP:
 * phoneVerification, smsCode(phone), verificationVerify.)
 * Rules the endpoints check (failure = code "0"): /verifyPhoneInterface succeeds only for an
 * unregistered phone; door and tools orders and training applications need auditState "1";
 * door price = servePrice (+200 when car "0"); CA: thirdPrice = lockPrice + chapterPrice (80 a
 * seal), orderPrice = 30% of thirdPrice; tools price = the tool's price (0 → order state "6",
 * else "3"); cancel in 1/2/3 (tools: 3); re-book (*UpdateInfo) only in 2, an empty inid taking the
 * order's invoice off; courier only for CA in 4;
 * complete only in 5; delete only in 6/7 (→ "8", then no longer listed); registration only for a
 * tools order in 6 without one, machine GXZ… for GXA… products, GXT… for GXB…; payment strings
 * only for an order in 3 with the same price; apply: not yet applied, count < offLimitNumber,
 * start ≥ 24 h ahead; cancel an application: applied and start ≥ 24 h ahead.
 *
 * Seed data (times relative to the seeding time; D = day, H = hour):
 *   Users (password of all: abc12345):
 *     uid "1" 13800000001 张三 示例建设有限公司  auditState "1" (approved; head.png, license.png)
 *     uid "2" 13800000002 李梅 示例咨询有限公司  auditState "2" (in review)
 *     uid "3" 13800000003 赵强 示例工程有限公司  auditState "0" (refused: "营业执照照片不清晰，请重新上传")
 *     uid "4" 13800000004 王五 示例监理有限公司  auditState "1" (approved, applicant of trainings 1, 2)
 *   Orders of uid "1" (aoid; orderNumber = yyyyMMdd of seeding + 5-digit aoid), oldest first:
 *     上门服务 "上门办理CA锁服务": aoid 1 state 1, 2 state 2 (rejected, orderAuditInfo, invoice inid "1"),
 *       3 state 3 (500.00, car "0"), 4 state 4, 5 state 5, 6 state 6, 7 state 7; price 300.00 (+200 without car)
 *     CA锁: aoid 8 state 1, 9 state 2 (renewal applyType "3", 主锁 by renewalPrice, invoice inid "2"), 10 state 3,
 *       11 state 4 (no courier yet), 12 state 5, 13 state 6, 14 state 7; new orders: 主锁×1 + 经办人×1 +
 *       灌章×1: lockPrice 400.00, chapterPrice 80.00, thirdPrice 480.00, orderPrice = agencyPrice 144.00
 *     小工具: aoid 15 state 3 (tool 2, 199.00), 16 state 6 (tool 1, free, no registration),
 *       17 state 6 (tool 2, registered: machine GXT0000000001, validity today..+365 d), 18 state 7 (tool 2)
 *   Tools: gid "1" 清标助手 free "0" productCode GXA001; gid "2" 投标报价工具 "199.00" GXB002;
 *     gadgetImageList "a.png,b.png", registerValidity "365", downLoadNumber "0"
 *   CA lock types: catid 1 (企业锁,主锁) new 300.00 / renewal 200.00; 2 (企业锁,副锁) 200.00/150.00;
 *     3 (人员锁,企业法人) 150.00/100.00; 4 (人员锁,经办人) 100.00/80.00
 *   CA agent: camid "1" 陈代办 13900000009 示例代理服务有限公司
 *   Visiting service: vid "1" 上门办理CA锁服务 servePrice "300.00"
 *   Offline trainings (type oftid 1 政策法规, 2 实务技能):
 *     otid 1 招投标法规解读   type 1 200.00 +7D  limit 30, applicants: uid 4       (home; open, paid)
 *     otid 2 电子投标实操     type 2 free  +10D  limit 1,  applicants: uid 4       (home; full)
 *     otid 3 评标专家培训     type 1 100.00 +12H limit 20, none                    (starts within 24 h)
 *     otid 4 投标文件编制     type 2 free  -10D  limit 50, applicants: uid 1       (over)
 *     otid 5 政府采购实务     type 1 free  +5D   limit 10, applicants: uid 1       (open, free; applied)
 *     otid 6 CA锁使用讲座     type 2 50.00 -1H, 4 h long, limit 40, none           (begun)
 *     each at its own address, which the geocoder knows (otid 1: 北京市朝阳区建国路88号).
 *   Online trainings (types ontid 1 法律法规, 2 投标技巧; video course.mp4):
 *     ltid 1 招标投标法精讲 type 1 free (home) sum 25; ltid 2 政府采购法解读 type 1 99.00 sum 8;
 *     ltid 3 投标报价策略 type 2 free (home) sum 13; ltid 4 技术标编写要点 type 2 49.00 sum 0;
 *     ltid 5 电子招投标平台操作 type 1 free sum 3
 *   Answers: categories atid 1 投标问题, 2 平台操作 (parentId "0"); questions 11 如何办理CA锁？,
 *     12 投标保证金如何退还？ (parent 1), 21 忘记密码怎么办？, 22 如何修改企业信息？ (parent 2)
 *   News: jnid 1 关于开展招投标培训的通知 (browse 12), 2 平台系统升级公告 (5), 3 CA锁办理流程调整说明 (0);
 *     newest first, shareUrl news1.html..news3.html
 *   Banners: cid 1 banner1.png (no URL), cid 2 banner2.png (URL .../ztb/www/journalism/news1.html)
 *   Version: appVersion "1", appState "普通更新", appPlatform "android", appPackage "ztb.apk"
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public class StandInServer {

    private static final String DB_KEY = "ztb.standin.server.db";
    private static final long H = 3600000L;
    private static final long D = 24 * H;
    private static final String[] ORDER_KEYS = {"orderType", "orderNumber", "companyName", "orderImage",
            "orderState", "orderAuditInfo", "orderTime", "orderFinishTime", "orderStartTime", "orderPaymentTime",
            "orderRejectTime", "orderObligationTime", "orderCancelTime", "car", "orderPrice", "thirdPrice",
            "payment", "serveName", "serveTime", "serveAddress", "carPrice", "aoid", "inid", "contactPhone",
            "contacts", "email", "applyType", "buyLockInfo", "agencyPrice", "takeAddress", "chapterPrice",
            "lockPrice", "courierCompany", "courierNumber", "machine", "registration", "gadgetName",
            "generateTime", "validityTime", "gid", "productCode"};
    private static final String[] INVOICE_KEYS = {"invoiceType", "invoiceHead", "taxpayerCode", "companyName",
            "invoicePhone", "invoiceEmail", "invoiceContent"};
    private static final String DOOR = "上门服务", CA = "CA锁", TOOL = "小工具";

    public static void main(String[] args) {
        startOn(args.length > 0 ? Integer.parseInt(args[0]) : 8080, false);
    }

    // ------------------------------------------------------------------ Java API

    public static void start() {
        startOn(8080, true);
    }

    public static void reset() {
        Map<String, Object> db = db();
        synchronized (db.get("lock")) {
            seed(db);
        }
    }

    public static String smsCode(String phone) {
        Map<String, Object> db = db();
        synchronized (db.get("lock")) {
            Map<String, String> c = map(map(db.get("codes")).get(phone));
            return c == null ? null : c.get("code");
        }
    }

    public static boolean markPaid(String orderId) {
        Map<String, Object> db = db();
        synchronized (db.get("lock")) {
            Map<String, String> o = orderById(db, orderId);
            if (o == null) {
                o = orderByNumber(db, orderId);
            }
            if (o == null || !"3".equals(o.get("orderState"))) {
                return false;
            }
            o.put("orderState", TOOL.equals(o.get("orderType")) ? "6" : "4");
            o.put("orderPaymentTime", now());
            o.put("payment", "支付宝");
            if (TOOL.equals(o.get("orderType"))) {
                o.put("orderFinishTime", now());
            }
            return true;
        }
    }

    public static void publishVersion(String appVersion, String appState) {
        Map<String, Object> db = db();
        synchronized (db.get("lock")) {
            list(db.get("versions")).add(version(db, appVersion, appState));
        }
    }

    public static Map<String, String> user(String phone) {
        Map<String, Object> db = db();
        synchronized (db.get("lock")) {
            Map<String, String> u = userByPhone(db, phone);
            return u == null ? null : new LinkedHashMap<>(u);
        }
    }

    public static List<Map<String, String>> orders(String uid) {
        Map<String, Object> db = db();
        synchronized (db.get("lock")) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Object o : map(db.get("orders")).values()) {
                if (eq(uid, map(o).get("uid"))) {
                    out.add(new LinkedHashMap<>(map(o)));
                }
            }
            return out;
        }
    }

    public static Map<String, String> order(String aoid) {
        return copyOf("orders", aoid);
    }

    public static Map<String, String> invoice(String inid) {
        return copyOf("invoices", inid);
    }

    public static List<Map<String, String>> applicants(String otid) {
        Map<String, Object> db = db();
        synchronized (db.get("lock")) {
            Map<String, Object> t = map(map(db.get("offline")).get(otid));
            List<Map<String, String>> out = new ArrayList<>();
            if (t != null) {
                for (Object a : list(t.get("apply"))) {
                    out.add(new LinkedHashMap<>(map(a)));
                }
            }
            return out;
        }
    }

    public static String onlineTrainSum(String ltid) {
        return count("online", ltid, "onTrainSum");
    }

    public static String newsBrowse(String jnid) {
        return count("news", jnid, "browse");
    }

    public static String toolDownloadNumber(String gid) {
        Map<String, Object> db = db();
        synchronized (db.get("lock")) {
            Map<String, String> t = map(map(db.get("tools")).get(gid));
            return t == null ? null : t.get("downLoadNumber");
        }
    }

    public static List<Map<String, String>> feedback() {
        return records("feedback");
    }

    public static List<Map<String, String>> downloads() {
        return records("downloads");
    }

    public static byte[] uploaded(String name) {
        Map<String, Object> db = db();
        synchronized (db.get("lock")) {
            byte[] b = (byte[]) map(db.get("uploads")).get(name);
            return b == null ? null : b.clone();
        }
    }

    // ------------------------------------------------------------------ server

    /** daemon: the server's threads do not keep the JVM alive (in-process use by tests). */
    private static void startOn(int port, boolean daemon) {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(DB_KEY) != null) {
                return;
            }
            Map<String, Object> db = new LinkedHashMap<>();
            db.put("lock", new Object());
            db.put("port", port);
            seed(db);
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.createContext("/", new Handler(db));
                server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "stand-in-server");
                    t.setDaemon(true);
                    return t;
                }));
                if (daemon) {
                    // The dispatcher thread takes its daemon flag from the thread that starts it.
                    Thread starter = new Thread(server::start, "stand-in-server-start");
                    starter.setDaemon(true);
                    starter.start();
                    starter.join();
                } else {
                    server.start();
                }
                db.put("server", server);
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("StandInServer: cannot bind 127.0.0.1:" + port, e);
            }
            System.getProperties().put(DB_KEY, db);
            System.out.println("StandInServer listening on http://127.0.0.1:" + port + "/ztb");
        }
    }

    private static Map<String, Object> db() {
        Object db = System.getProperties().get(DB_KEY);
        if (db == null) {
            throw new IllegalStateException("StandInServer is not started");
        }
        return map(db);
    }

    static class Handler implements HttpHandler {
        private final Map<String, Object> db;

        Handler(Map<String, Object> db) {
            this.db = db;
        }

        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                String path = ex.getRequestURI().getRawPath();
                Map<String, String> q = new LinkedHashMap<>();
                Map<String, Object> files = new LinkedHashMap<>();
                parseUrlEncoded(ex.getRequestURI().getRawQuery(), q);
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                    parseMultipart(body, type, q, files);
                } else if (body.length > 0) {
                    parseUrlEncoded(new String(body, StandardCharsets.UTF_8), q);
                }
                if (path.startsWith("/ztb/www/")) {
                    serveFile(ex, path.substring("/ztb/www/".length()));
                    return;
                }
                Object answer;
                synchronized (db.get("lock")) {
                    if (path.startsWith("/geocoder/v2")) {
                        answer = geocode(db, q.get("address"));
                    } else if (path.startsWith("/ztb/")) {
                        answer = api(db, path.substring("/ztb".length()), q, files);
                    } else {
                        answer = null;
                    }
                }
                if (answer == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 200, "application/json; charset=utf-8", toJson(answer).getBytes(StandardCharsets.UTF_8));
            } catch (Throwable t) {
                t.printStackTrace();
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            }
        }

        private void serveFile(HttpExchange ex, String rel) throws IOException {
            rel = URLDecoder.decode(rel, "UTF-8");
            int slash = rel.indexOf('/');
            String dir = slash < 0 ? "" : rel.substring(0, slash);
            String name = slash < 0 ? rel : rel.substring(slash + 1);
            if (name.isEmpty() || name.contains("/") || name.contains("..")
                    || !(dir.equals("upload") || dir.equals("video") || dir.equals("gadget") || dir.equals("journalism"))) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] bytes = null;
            if (dir.equals("upload")) {
                synchronized (db.get("lock")) {
                    bytes = (byte[]) map(db.get("uploads")).get(name);
                }
            }
            if (bytes == null) {
                File f = new File(new File(wwwRoot(), dir), name);
                if (f.isFile()) {
                    try (InputStream in = new FileInputStream(f)) {
                        bytes = readAll(in);
                    }
                }
            }
            if (bytes == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, contentType(name), bytes);
        }
    }

    private static File wwwRoot() {
        File f = new File("stubs/server/www");
        return f.isDirectory() ? f : new File("www");
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String s, Map<String, String> q) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            q.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> q, Map<String, Object> files) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + "boundary=".length()).trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.indexOf('"', 1));
        int sc = boundary.indexOf(';');
        if (sc >= 0) boundary = boundary.substring(0, sc);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    Map<String, Object> f = new LinkedHashMap<>();
                    f.put("filename", filename);
                    f.put("bytes", content);
                    files.put(name, f);
                } else {
                    q.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) {
                    String v = part.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ endpoints

    private static Object api(Map<String, Object> db, String path, Map<String, String> q, Map<String, Object> files) {
        switch (path) {
            // ---- account
            case "/verifyPhoneInterface":
                return userByPhone(db, p(q, "phone")) == null ? ok(null) : fail("该手机号已经注册");
            case "/phoneVerificationInterface": {
                String phone = p(q, "phone");
                if (phone.isEmpty()) return fail("手机号不能为空");
                String code = String.format("%06d", new Random().nextInt(1000000));
                Map<String, String> c = new LinkedHashMap<>();
                c.put("code", code);
                c.put("sentAt", now());
                c.put("verifiedAt", "");
                map(db.get("codes")).put(phone, c);
                System.out.println("StandInServer SMS to " + phone + ": " + code);
                return ok(null);
            }
            case "/verificationVerifyInterface": {
                Map<String, String> c = map(map(db.get("codes")).get(p(q, "phone")));
                if (c == null || !c.get("code").equals(p(q, "verification"))
                        || System.currentTimeMillis() - Long.parseLong(c.get("sentAt")) > 10 * 60000L) {
                    return fail("验证码不正确");
                }
                c.put("verifiedAt", now());
                return ok(null);
            }
            case "/phoneVerifyLoginInterface": {
                Map<String, String> u = userByPhone(db, p(q, "phone"));
                if (u == null) return fail("您还没有注册");
                if (!consumeVerification(db, p(q, "phone"))) return fail("请先验证手机号");
                return ok(u);
            }
            case "/userLoginInterface": {
                Map<String, String> u = userByPhone(db, p(q, "phone"));
                if (u == null || !u.get("passWord").equals(p(q, "passWord"))) return fail("账号或密码错误");
                return ok(u);
            }
            case "/userRegisterInterface": {
                String phone = p(q, "phone");
                if (phone.isEmpty() || p(q, "passWord").isEmpty()) return fail("手机号和密码不能为空");
                if (userByPhone(db, phone) != null) return fail("该手机号已经注册");
                if (!consumeVerification(db, phone)) return fail("请先验证手机号");
                Map<String, String> u = newUser(db, phone, p(q, "passWord"), p(q, "realName"), p(q, "companyName"), "2");
                u.put("companyAddress", p(q, "companyAddress"));
                u.put("companyPhone", p(q, "companyPhone"));
                u.put("license", p(q, "license"));
                return ok(null);
            }
            case "/sendUserInterface": {
                Map<String, String> u = userById(db, p(q, "uid"));
                return u == null ? fail("用户不存在") : ok(u);
            }
            case "/verifyUserInfoInterface": {
                Map<String, String> u = userById(db, p(q, "uid"));
                if (u == null) return fail("用户不存在");
                for (String k : new String[]{"userHead", "realName", "companyName", "companyPhone", "companyAddress", "license"}) {
                    if (q.containsKey(k) && !q.get(k).isEmpty()) {
                        u.put(k, q.get(k));
                    }
                }
                if (!p(q, "companyName").isEmpty() || !p(q, "license").isEmpty()) {
                    u.put("auditState", "2");
                    u.put("auditTime", "");
                }
                u.put("lastUpdatedStamp", now());
                return ok(null);
            }
            case "/userChangePasswordInterface": {
                Map<String, String> u = userByPhone(db, p(q, "phone"));
                if (u == null || !u.get("passWord").equals(p(q, "passWord"))) return fail("原密码错误");
                if (p(q, "newPassWord").isEmpty()) return fail("新密码不能为空");
                u.put("passWord", p(q, "newPassWord"));
                return ok(null);
            }
            case "/verificationChangePasswordInterface": {
                Map<String, String> u = userByPhone(db, p(q, "phone"));
                if (u == null) return fail("您还没有注册");
                if (p(q, "passWord").isEmpty()) return fail("新密码不能为空");
                if (!consumeVerification(db, p(q, "phone"))) return fail("请先验证手机号");
                u.put("passWord", p(q, "passWord"));
                return ok(null);
            }
            case "/feedbackInfoInterface": {
                if (userById(db, p(q, "uid")) == null) return fail("请先登录");
                if (p(q, "feedbackContent").isEmpty()) return fail("反馈内容不能为空");
                Map<String, String> f = new LinkedHashMap<>();
                f.put("uid", p(q, "uid"));
                f.put("feedbackType", p(q, "feedbackType"));
                f.put("feedbackContent", p(q, "feedbackContent"));
                f.put("feedbackTime", now());
                list(db.get("feedback")).add(f);
                return ok(null);
            }
            case "/updateVersionInterface": {
                Map<String, String> newest = null;
                for (Object v : list(db.get("versions"))) {
                    if (eq(p(q, "type"), map(v).get("appPlatform"))) newest = map(v);
                }
                return ok(newest);
            }
            case "/uploadInterface": {
                Map<String, Object> f = map(files.get("file"));
                if (f == null) return fail("没有上传文件");
                String original = String.valueOf(f.get("filename"));
                int dot = original.lastIndexOf('.');
                String ext = dot >= 0 && original.length() - dot <= 6 ? original.substring(dot).toLowerCase() : "";
                String name = "u" + next(db, "upload") + "_" + System.currentTimeMillis() + ext;
                map(db.get("uploads")).put(name, f.get("bytes"));
                return ok(name);
            }
            // ---- orders
            case "/userOrderInterface": {
                List<Object> infos = new ArrayList<>();
                for (Object o : map(db.get("orders")).values()) {
                    Map<String, String> order = map(o);
                    if (eq(p(q, "uid"), order.get("uid")) && !"8".equals(order.get("orderState"))) {
                        infos.add(orderInfo(db, order));
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("orderInfo", infos);
                return ok(data);
            }
            case "/visitingOrderInterface":
                if ("0".equals(p(q, "subscribe"))) return cancel(db, p(q, "aoid"), DOOR);
                return createDoorOrder(db, q);
            case "/visitingOrderUpdateInfoInterface":
                return updateOrder(db, q, DOOR);
            case "/caLockOrderInterface":
                if ("0".equals(p(q, "subscribe"))) return cancel(db, p(q, "aoid"), CA);
                return createCaOrder(db, q);
            case "/caLockOrderUpdateInfoInterface":
                return updateOrder(db, q, CA);
            case "/caLockTypeInterface":
                return ok(db.get("caTypes"));
            case "/caLockConsignorInfoInterface":
                return ok(db.get("agent"));
            case "/caLockExpressInfoInterface": {
                Map<String, String> o = orderById(db, p(q, "aoid"));
                if (o == null || !CA.equals(o.get("orderType")) || !"4".equals(o.get("orderState"))) {
                    return fail("订单状态不允许填写快递信息");
                }
                if (p(q, "courierCompany").isEmpty() || p(q, "courierNumber").isEmpty()) return fail("请填写快递信息");
                o.put("courierCompany", p(q, "courierCompany"));
                o.put("courierNumber", p(q, "courierNumber"));
                return ok(null);
            }
            case "/gadgetInfoInterface":
                return ok(new ArrayList<>(map(db.get("tools")).values()));
            case "/gadgetOrderInterface":
                if ("0".equals(p(q, "gadgetState"))) {
                    Object r = cancel(db, p(q, "aoid"), TOOL);
                    Map<String, String> o = orderById(db, p(q, "aoid"));
                    return "1".equals(map(r).get("code")) ? ok(orderJson(o)) : r;
                }
                return createToolOrder(db, q);
            case "/gadgetOrderQueryInterface": {
                List<Object> out = new ArrayList<>();
                for (Object o : map(db.get("orders")).values()) {
                    Map<String, String> order = map(o);
                    if (eq(p(q, "uid"), order.get("uid")) && TOOL.equals(order.get("orderType"))
                            && !"8".equals(order.get("orderState"))) {
                        out.add(orderJson(order));
                    }
                }
                return ok(out);
            }
            case "/gadgetRegistrationInterface":
                return register(db, q);
            case "/affirmAccomplishOrderInterface": {
                Map<String, String> o = orderById(db, p(q, "aoid"));
                if (o == null || !"5".equals(o.get("orderState"))) return fail("订单状态不允许确认完成");
                o.put("orderState", "6");
                o.put("orderFinishTime", now());
                return ok(null);
            }
            case "/deleteOrderInterface": {
                Map<String, String> o = orderById(db, p(q, "aoid"));
                if (o == null || !("6".equals(o.get("orderState")) || "7".equals(o.get("orderState")))) {
                    return fail("订单状态不允许删除");
                }
                o.put("orderState", "8");
                return ok(null);
            }
            case "/alipayPayInterface": {
                Map<String, String> o = payable(db, q);
                if (o == null) return fail("订单状态或金额不正确");
                return ok(alipayString(o, p(q, "subject")));
            }
            case "/wxPrePayInterface": {
                Map<String, String> o = payable(db, q);
                if (o == null) return fail("订单状态或金额不正确");
                return ok(wxParams(o));
            }
            // ---- content
            case "/circulationInterface":
                return ok(db.get("banners"));
            case "/journalismDataInterface/50000000": {
                List<Map<String, Object>> news = new ArrayList<>();
                for (Object n : map(db.get("news")).values()) news.add(map(n));
                Collections.sort(news, (a, b) -> Long.compare(
                        Long.parseLong(String.valueOf(map(b.get("journalism")).get("publishDate"))),
                        Long.parseLong(String.valueOf(map(a.get("journalism")).get("publishDate")))));
                return ok(news);
            }
            case "/journalismBrowseNumInterface":
                return increment(db, "news", p(q, "jnid"), "browse");
            case "/offLineTrainDataInterface/50000000": {
                List<Object> out = new ArrayList<>();
                for (Object t : map(db.get("offline")).values()) out.add(offlineJson(map(t)));
                return ok(out);
            }
            case "/offLineTrainListInterface": {
                List<Object> out = new ArrayList<>();
                for (Object t : map(db.get("offline")).values()) {
                    if (applicationOf(map(t), p(q, "uid")) != null) out.add(offlineJson(map(t)));
                }
                return ok(out);
            }
            case "/offLineApplyInterface":
                return apply(db, q);
            case "/onLineTrainDataInterface/50000000":
                return ok(new ArrayList<>(map(db.get("online")).values()));
            case "/onLineTrainNumInterface":
                return increment(db, "online", p(q, "ltid"), "onTrainSum");
            case "/answerDataInterface":
                return ok(db.get("answers"));
            case "/visitingDataInterface":
                return ok(db.get("visiting"));
            case "/downloadPackageInterface": {
                Map<String, String> t = map(map(db.get("tools")).get(p(q, "gid")));
                if (t == null) return fail("工具不存在");
                if (userById(db, p(q, "uid")) == null) return fail("请先登录");
                Map<String, String> d = new LinkedHashMap<>();
                for (String k : new String[]{"gid", "uid", "contacts", "phone", "email", "company"}) d.put(k, p(q, k));
                d.put("downloadTime", now());
                list(db.get("downloads")).add(d);
                t.put("downLoadNumber", String.valueOf(Integer.parseInt(t.get("downLoadNumber")) + 1));
                return ok(null);
            }
            default:
                return null;
        }
    }

    /**
     * Unlike a real geocoding service, which resolves arbitrary addresses, this one finds an
     * address only when it equals, character for character, the offTrainAddress of a seeded
     * offline training. A different spelling, extra spaces or another way of writing the district
     * all fall through to status "1". On a match it returns the seeded lat/lng unchanged, and
     * "precise" is always 1.
     */
    private static Object geocode(Map<String, Object> db, String address) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (Object o : map(db.get("offline")).values()) {
            Map<String, Object> t = map(o);
            if (address != null && address.equals(map(t.get("detail")).get("offTrainAddress"))) {
                Map<String, Object> loc = new LinkedHashMap<>();
                loc.put("lat", t.get("lat"));
                loc.put("lng", t.get("lng"));
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("location", loc);
                result.put("precise", 1);
                r.put("status", "0");
                r.put("result", result);
                return r;
            }
        }
        r.put("status", "1");
        r.put("msg", "Internal Service Error:无相关结果");
        return r;
    }

    private static boolean consumeVerification(Map<String, Object> db, String phone) {
        Map<String, String> c = map(map(db.get("codes")).get(phone));
        if (c == null || c.get("verifiedAt").isEmpty()
                || System.currentTimeMillis() - Long.parseLong(c.get("verifiedAt")) > 30 * 60000L) {
            return false;
        }
        map(db.get("codes")).remove(phone);
        return true;
    }

    private static Object createDoorOrder(Map<String, Object> db, Map<String, String> q) {
        Map<String, String> u = userById(db, p(q, "uid"));
        if (u == null) return fail("请先登录");
        if (!"1".equals(u.get("auditState"))) return fail("账号未通过审核");
        Long serveTime = parseServeTime(p(q, "serveTime"));
        if (serveTime == null) return fail("服务时间不正确");
        if (!doorPriceOk(db, q)) return fail("订单金额不正确");
        Map<String, String> o = newOrder(db, u.get("uid"), DOOR, "1", System.currentTimeMillis());
        fillDoor(db, o, q, serveTime);
        if ("1".equals(p(q, "invoice"))) {
            o.put("inid", newInvoice(db, q));
        }
        return ok(null);
    }

    private static void fillDoor(Map<String, Object> db, Map<String, String> o, Map<String, String> q, long serveTime) {
        Map<String, String> v = map(db.get("visiting"));
        o.put("serveName", v.get("serveName"));
        o.put("orderImage", v.get("serveImage"));
        o.put("orderPrice", money(price(p(q, "orderPrice"))));
        o.put("serveTime", String.valueOf(serveTime));
        o.put("contacts", p(q, "contacts"));
        o.put("contactPhone", p(q, "contactPhone"));
        o.put("companyName", p(q, "companyName"));
        o.put("serveAddress", p(q, "serveAddress"));
        o.put("car", p(q, "car"));
        o.put("carPrice", "0".equals(p(q, "car")) ? "200.00" : "0.00");
    }

    private static Object createCaOrder(Map<String, Object> db, Map<String, String> q) {
        Map<String, String> u = userById(db, p(q, "uid"));
        if (u == null) return fail("请先登录");
        if (!caPriceOk(q)) return fail("订单金额不正确");
        Map<String, String> o = newOrder(db, u.get("uid"), CA, "1", System.currentTimeMillis());
        fillCa(db, o, q);
        if ("1".equals(p(q, "invoice"))) {
            o.put("inid", newInvoice(db, q));
        }
        return ok(null);
    }

    private static void fillCa(Map<String, Object> db, Map<String, String> o, Map<String, String> q) {
        String buy = p(q, "buyLockInfo").trim();
        o.put("orderImage", "calock.png");
        o.put("orderPrice", money(price(p(q, "orderPrice"))));
        o.put("agencyPrice", o.get("orderPrice"));
        o.put("contacts", p(q, "contacts"));
        o.put("contactPhone", p(q, "contactPhone"));
        o.put("companyName", p(q, "companyName"));
        o.put("takeAddress", p(q, "takeAddress"));
        o.put("lockPrice", orZero(p(q, "lockPrice")));
        o.put("buyLockInfo", buy.startsWith("[") ? buy : "[]");
        o.put("chapterPrice", orZero(p(q, "chapterPrice")));
        o.put("thirdPrice", orZero(p(q, "thirdPrice")));
        o.put("applyType", p(q, "applyType"));
    }

    private static Object updateOrder(Map<String, Object> db, Map<String, String> q, String type) {
        Map<String, String> o = orderById(db, p(q, "aoid"));
        if (o == null || !type.equals(o.get("orderType"))) return fail("订单不存在");
        if (!"2".equals(o.get("orderState"))) return fail("只有被驳回的订单可以重新预约");
        if (!(DOOR.equals(type) ? doorPriceOk(db, q) : caPriceOk(q))) return fail("订单金额不正确");
        if (DOOR.equals(type)) {
            Long serveTime = parseServeTime(p(q, "serveTime"));
            if (serveTime == null) return fail("服务时间不正确");
            fillDoor(db, o, q, serveTime);
        } else {
            fillCa(db, o, q);
        }
        Map<String, String> inv = map(map(db.get("invoices")).get(p(q, "inid")));
        if (p(q, "inid").isEmpty()) {
            o.put("inid", ""); // no invoice id: the order keeps no invoice
        } else if (inv != null && eq(p(q, "inid"), o.get("inid"))) {
            fillInvoice(inv, q);
        }
        o.put("orderState", "1");
        o.put("orderAuditInfo", "");
        o.put("orderRejectTime", "");
        return ok(null);
    }

    /** Door price: the service price, plus 200 when no car is sent (car "0"). */
    private static boolean doorPriceOk(Map<String, Object> db, Map<String, String> q) {
        Double sent = price(p(q, "orderPrice"));
        Map<String, String> visiting = map(db.get("visiting"));
        double expected = price(visiting.get("servePrice")) + ("0".equals(p(q, "car")) ? 200 : 0);
        return sent != null && Math.abs(sent - expected) < 0.005;
    }

    /** CA price: thirdPrice = lockPrice + chapterPrice (80 a seal); orderPrice, the agent's, is 30% of it. */
    private static boolean caPriceOk(Map<String, String> q) {
        Double sent = price(p(q, "orderPrice"));
        Double lock = price(p(q, "lockPrice"));
        Double chapter = price(p(q, "chapterPrice"));
        Double third = price(p(q, "thirdPrice"));
        if (sent == null || lock == null || chapter == null || third == null) return false;
        return Math.abs(third - (lock + chapter)) < 0.005 && Math.abs(sent - third * 0.3) < 0.011
                && Math.abs(chapter / 80 - Math.rint(chapter / 80)) < 1e-9;
    }

    private static Object cancel(Map<String, Object> db, String aoid, String type) {
        Map<String, String> o = orderById(db, aoid);
        if (o == null || !type.equals(o.get("orderType"))) return fail("订单不存在");
        String s = o.get("orderState");
        boolean allowed = TOOL.equals(type) ? "3".equals(s) : ("1".equals(s) || "2".equals(s) || "3".equals(s));
        if (!allowed) return fail("订单状态不允许取消");
        o.put("orderState", "7");
        o.put("orderCancelTime", now());
        return ok(null);
    }

    private static Object createToolOrder(Map<String, Object> db, Map<String, String> q) {
        Map<String, String> u = userById(db, p(q, "uid"));
        if (u == null) return fail("请先登录");
        if (!"1".equals(u.get("auditState"))) return fail("账号未通过审核");
        Map<String, String> t = map(map(db.get("tools")).get(p(q, "gid")));
        if (t == null) return fail("工具不存在");
        Double toolPrice = price(t.get("gadgetPrice"));
        Double sent = price(p(q, "orderPrice"));
        if (sent == null || Math.abs(sent - toolPrice) > 0.001) return fail("订单金额不正确");
        boolean free = toolPrice == 0;
        Map<String, String> o = newOrder(db, u.get("uid"), TOOL, free ? "6" : "3", System.currentTimeMillis());
        o.put("orderPrice", money(toolPrice));
        o.put("gid", t.get("gid"));
        o.put("gadgetName", t.get("gadgetName"));
        o.put("orderImage", t.get("gadgetIcon"));
        o.put("productCode", t.get("productCode"));
        o.put("contacts", p(q, "contacts"));
        o.put("contactPhone", p(q, "contactPhone"));
        o.put("companyName", p(q, "companyName"));
        o.put("email", p(q, "email"));
        if (free) {
            o.put("orderFinishTime", o.get("orderTime"));
        }
        if ("1".equals(p(q, "invoice"))) {
            o.put("inid", newInvoice(db, q));
        }
        return ok(orderJson(o));
    }

    private static Object register(Map<String, Object> db, Map<String, String> q) {
        Map<String, String> o = orderById(db, p(q, "aoid"));
        if (o == null || !TOOL.equals(o.get("orderType")) || !"6".equals(o.get("orderState"))) {
            return fail("订单状态不允许获取注册码");
        }
        if (!o.get("registration").isEmpty()) return fail("该订单已经获取过注册码");
        if (!eq(p(q, "gid"), o.get("gid"))) return fail("工具不匹配");
        String machine = p(q, "machine");
        String product = o.get("productCode");
        boolean match = (machine.startsWith("GXZ") && product.startsWith("GXA"))
                || (machine.startsWith("GXT") && product.startsWith("GXB"));
        if (!match) return fail("请选择正确的二维码扫描");
        Map<String, String> t = map(map(db.get("tools")).get(o.get("gid")));
        int days = Integer.parseInt(t.get("registerValidity"));
        o.put("machine", machine);
        o.put("registration", sha1Hex(machine + o.get("gid")).substring(0, 16).toUpperCase());
        o.put("generateTime", day(System.currentTimeMillis()));
        o.put("validityTime", day(System.currentTimeMillis() + days * D));
        return ok(o.get("registration"));
    }

    private static Map<String, String> payable(Map<String, Object> db, Map<String, String> q) {
        Map<String, String> o = orderByNumber(db, p(q, "orderNumber"));
        Double sent = price(p(q, "orderPrice"));
        if (o == null || !"3".equals(o.get("orderState")) || sent == null
                || Math.abs(sent - price(o.get("orderPrice"))) > 0.001) {
            return null;
        }
        return o;
    }

    private static String alipayString(Map<String, String> o, String subject) {
        Map<String, String> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", o.get("orderNumber"));
        biz.put("total_amount", o.get("orderPrice"));
        biz.put("subject", subject.isEmpty() ? o.get("orderType") : subject);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app_id", "2026000000000000");
        params.put("biz_content", toJson(biz));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (plain.length() > 0) {
                    plain.append('&');
                    encoded.append('&');
                }
                plain.append(e.getKey()).append('=').append(e.getValue());
                encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            // Alipay's app-pay order string carries an RSA signature over SHA-256, made with the
            // merchant's private key, as sign_type RSA2 declares. Here sign is only the Base64 of
            // an unkeyed SHA-256 digest of the sorted plain string. A client that passes the
            // string on unchecked sees the usual shape, but any check of the signature against an
            // Alipay key fails.
            String sign = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(plain.toString().getBytes(StandardCharsets.UTF_8)));
            return encoded + "&sign=" + URLEncoder.encode(sign, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> wxParams(Map<String, String> o) {
        TreeMap<String, Object> m = new TreeMap<>();
        m.put("appid", "wx0000000000000000");
        m.put("partnerid", "1900000109");
        // WeChat Pay issues prepayid from its unified-order call. Here it is computed locally as
        // "wx" plus the first 28 hex digits of SHA-1(orderNumber + orderPrice). The same order and
        // price therefore always give the same prepayid, and no WeChat order stands behind it.
        m.put("prepayid", "wx" + sha1Hex(o.get("orderNumber") + o.get("orderPrice")).substring(0, 28));
        m.put("package", "Sign=WXPay");
        m.put("noncestr", sha1Hex(o.get("orderNumber") + System.nanoTime()).substring(0, 32));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // WeChat Pay signs the sorted k=v pairs joined by '&', with "&key=" and the merchant key
        // appended, using MD5 or HMAC-SHA256. This sign is an unkeyed, upper-case SHA-1 of the
        // pairs with a trailing '&'. It is computed before "sign" is put into the map, so the
        // signed string never includes itself.
        m.put("sign", sha1Hex(s.toString()).toUpperCase());
        return new LinkedHashMap<>(m);
    }

    private static Object apply(Map<String, Object> db, Map<String, String> q) {
        Map<String, String> u = userById(db, p(q, "uid"));
        if (u == null) return fail("请先登录");
        Map<String, Object> t = map(map(db.get("offline")).get(p(q, "otid")));
        if (t == null) return fail("培训不存在");
        Map<String, String> detail = map(t.get("detail"));
        boolean early = Long.parseLong(detail.get("offTrainTime")) - System.currentTimeMillis() >= D;
        Map<String, String> mine = applicationOf(t, u.get("uid"));
        List<Object> apply = list(t.get("apply"));
        if ("1".equals(p(q, "applyState"))) {
            if (!"1".equals(u.get("auditState"))) return fail("账号未通过审核");
            if (mine != null) return fail("您已经报名");
            if (apply.size() >= Integer.parseInt(detail.get("offLimitNumber"))) return fail("报名人数已满");
            if (!early) return fail("报名时间已过");
            Map<String, String> a = new LinkedHashMap<>();
            a.put("uid", u.get("uid"));
            a.put("applyName", p(q, "applyName"));
            a.put("applyPhone", p(q, "applyPhone"));
            a.put("companyName", p(q, "companyName"));
            a.put("applyTime", now());
            apply.add(a);
            return ok(null);
        }
        if ("0".equals(p(q, "applyState"))) {
            if (mine == null) return fail("您还没有报名");
            if (!early) return fail("开课前24小时内不能取消报名");
            apply.remove(mine);
            return ok(null);
        }
        return fail("applyState 不正确");
    }

    private static Map<String, String> applicationOf(Map<String, Object> t, String uid) {
        for (Object a : list(t.get("apply"))) {
            if (eq(uid, map(a).get("uid"))) return map(a);
        }
        return null;
    }

    private static Object increment(Map<String, Object> db, String table, String id, String key) {
        Map<String, Object> item = map(map(db.get(table)).get(id));
        if (item == null) return fail("内容不存在");
        String n = String.valueOf(Integer.parseInt(String.valueOf(item.get(key))) + 1);
        item.put(key, n);
        return ok(n);
    }

    // ------------------------------------------------------------------ shapes

    private static Map<String, Object> orderInfo(Map<String, Object> db, Map<String, String> o) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("gadget", o.get("gadgetName"));
        info.put("serveName", o.get("serveName"));
        info.put("productCode", o.get("productCode"));
        info.put("order", orderJson(o));
        Map<String, String> inv = map(map(db.get("invoices")).get(o.get("inid")));
        if (!o.get("inid").isEmpty() && inv != null) {
            info.put("invoice", inv);
        }
        return info;
    }

    private static Map<String, String> orderJson(Map<String, String> o) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String k : ORDER_KEYS) {
            out.put(k, o.get(k));
        }
        return out;
    }

    private static Map<String, Object> offlineJson(Map<String, Object> t) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("offApplyNumber", String.valueOf(list(t.get("apply")).size()));
        out.put("detail", t.get("detail"));
        out.put("offType", t.get("offType"));
        out.put("apply", t.get("apply"));
        return out;
    }

    // ------------------------------------------------------------------ seed

    private static void seed(Map<String, Object> db) {
        long now = System.currentTimeMillis();
        for (String k : new String[]{"users", "codes", "orders", "invoices", "tools", "offline", "online", "news", "uploads", "seq"}) {
            db.put(k, new LinkedHashMap<String, Object>());
        }
        for (String k : new String[]{"caTypes", "banners", "versions", "answers", "feedback", "downloads"}) {
            db.put(k, new ArrayList<Object>());
        }
        // users
        Map<String, String> u1 = newUser(db, "13800000001", "abc12345", "张三", "示例建设有限公司", "1");
        u1.put("companyAddress", "北京市朝阳区建国路88号");
        u1.put("companyPhone", "01088886666");
        u1.put("license", "license.png");
        u1.put("userHead", "head.png");
        u1.put("auditTime", String.valueOf(now - 20 * D));
        Map<String, String> u2 = newUser(db, "13800000002", "abc12345", "李梅", "示例咨询有限公司", "2");
        u2.put("license", "license.png");
        Map<String, String> u3 = newUser(db, "13800000003", "abc12345", "赵强", "示例工程有限公司", "0");
        u3.put("license", "license.png");
        u3.put("descriptions", "营业执照照片不清晰，请重新上传");
        u3.put("auditTime", String.valueOf(now - 2 * D));
        Map<String, String> u4 = newUser(db, "13800000004", "abc12345", "王五", "示例监理有限公司", "1");
        u4.put("license", "license.png");

        // catalogues
        Map<String, String> visiting = new LinkedHashMap<>();
        visiting.put("vid", "1");
        visiting.put("serveName", "上门办理CA锁服务");
        visiting.put("servePrice", "300.00");
        visiting.put("serveContent", "<p>专人上门，代办CA锁的新申请、补办与续期。</p><p>不派车时另加交通费200元。</p>");
        visiting.put("serveImage", "service.png");
        db.put("visiting", visiting);

        String[][] types = {{"1", "企业锁", "主锁", "300.00", "200.00"}, {"2", "企业锁", "副锁", "200.00", "150.00"},
                {"3", "人员锁", "企业法人", "150.00", "100.00"}, {"4", "人员锁", "经办人", "100.00", "80.00"}};
        for (String[] t : types) {
            list(db.get("caTypes")).add(caType(t[0], t[1], t[2], t[3], t[4], 0));
        }

        Map<String, String> agent = new LinkedHashMap<>();
        agent.put("camid", "1");
        agent.put("doLockName", "陈代办");
        agent.put("doLockPhone", "13900000009");
        agent.put("doLockCompany", "示例代理服务有限公司");
        agent.put("takeAddress", "北京市西城区金融街1号");
        agent.put("idImage", "idcard.png");
        agent.put("weiXinPay", "qr.png");
        agent.put("alipayPay", "qr.png");
        agent.put("infoShow", "1");
        stamps(agent, now - 60 * D);
        db.put("agent", agent);

        tool(db, "1", "清标助手", "0", "GXA001", "tool_a.zip", now - 30 * D);
        tool(db, "2", "投标报价工具", "199.00", "GXB002", "tool_b.zip", now - 10 * D);

        // banners, version
        int port = (Integer) db.get("port");
        banner(db, "1", "培训招生", "banner1.png", "", "1", now);
        banner(db, "2", "平台公告", "banner2.png", "http://127.0.0.1:" + port + "/ztb/www/journalism/news1.html", "2", now);
        list(db.get("versions")).add(version(db, "1", "普通更新"));

        // offline trainings
        String[][] offTypes = {{"1", "政策法规"}, {"2", "实务技能"}};
        offline(db, offTypes, "1", "1", "招投标法规解读", "200.00", now + 7 * D, "3", "30", "1",
                "北京市朝阳区建国路88号", 39.9087, 116.4678, u4);
        offline(db, offTypes, "2", "2", "电子投标实操", "0", now + 10 * D, "2", "1", "1",
                "北京市海淀区中关村大街1号", 39.9834, 116.3155, u4);
        offline(db, offTypes, "3", "1", "评标专家培训", "100.00", now + 12 * H, "2", "20", "0",
                "北京市东城区东长安街1号", 39.9096, 116.4108, null);
        offline(db, offTypes, "4", "2", "投标文件编制", "0", now - 10 * D, "2", "50", "0",
                "上海市浦东新区世纪大道100号", 31.2352, 121.5055, u1);
        offline(db, offTypes, "5", "1", "政府采购实务", "0", now + 5 * D, "3", "10", "0",
                "广州市天河区天河路208号", 23.1321, 113.3270, u1);
        offline(db, offTypes, "6", "2", "CA锁使用讲座", "50.00", now - H, "4", "40", "0",
                "深圳市福田区深南大道6008号", 22.5408, 114.0507, null);

        // online trainings
        Map<String, String> on1 = onType("1", "法律法规", now - 30 * D);
        Map<String, String> on2 = onType("2", "投标技巧", now - 20 * D);
        online(db, "1", on1, "招标投标法精讲", "0", "1", "25", now - 25 * D);
        online(db, "2", on1, "政府采购法解读", "99.00", "0", "8", now - 24 * D);
        online(db, "3", on2, "投标报价策略", "0", "1", "13", now - 15 * D);
        online(db, "4", on2, "技术标编写要点", "49.00", "0", "0", now - 14 * D);
        online(db, "5", on1, "电子招投标平台操作", "0", "0", "3", now - 5 * D);
        on1.put("resourceNumber", "3");
        on2.put("resourceNumber", "2");

        // answers
        answer(db, "1", "0", "投标问题", "", "", now - 40 * D);
        answer(db, "2", "0", "平台操作", "", "", now - 39 * D);
        answer(db, "11", "1", "投标问题", "如何办理CA锁？", "<p>在首页选择“代办CA锁”，填写信息并提交预约即可。</p>", now - 38 * D);
        answer(db, "12", "1", "投标问题", "投标保证金如何退还？", "<p>中标公示结束后五个工作日内原路退还。</p>", now - 37 * D);
        answer(db, "21", "2", "平台操作", "忘记密码怎么办？", "<p>在登录页点击“忘记密码”，用短信验证码重设密码。</p>", now - 36 * D);
        answer(db, "22", "2", "平台操作", "如何修改企业信息？", "<p>在“我的”页面进入个人信息修改，修改后需重新审核。</p>", now - 35 * D);

        // news
        news(db, "1", "关于开展招投标培训的通知", "12", now - 2 * D);
        news(db, "2", "平台系统升级公告", "5", now - 6 * D);
        news(db, "3", "CA锁办理流程调整说明", "0", now - 9 * D);

        seedOrders(db, u1.get("uid"), now);
    }

    private static void seedOrders(Map<String, Object> db, String uid, long now) {
        long t = now - 40 * D;
        Map<String, String> v = map(db.get("visiting"));
        // the invoice of both rejected orders
        Map<String, String> invoice = new LinkedHashMap<>();
        invoice.put("invoiceType", "电子");
        invoice.put("invoiceHead", "单位");
        invoice.put("taxpayerCode", "91110000000000000X");
        invoice.put("invoiceCompanyName", "示例建设有限公司");
        invoice.put("invoicePhone", "13800000001");
        invoice.put("invoiceEmail", "zhangsan@example.com");
        invoice.put("invoiceContent", "服务费");
        // door-to-door, states 1..7
        for (int s = 1; s <= 7; s++) {
            Map<String, String> o = newOrder(db, uid, DOOR, String.valueOf(s), t += H);
            boolean noCar = s == 3;
            o.put("serveName", v.get("serveName"));
            o.put("orderImage", v.get("serveImage"));
            o.put("orderPrice", noCar ? "500.00" : "300.00");
            o.put("car", noCar ? "0" : "1");
            o.put("carPrice", noCar ? "200.00" : "0.00");
            o.put("serveTime", String.valueOf(s >= 5 ? now - (8 - s) * D : now + (3 + s) * D));
            o.put("serveAddress", "北京市朝阳区建国路88号");
            o.put("contacts", "张三");
            o.put("contactPhone", "13800000001");
            o.put("companyName", "示例建设有限公司");
            stateTimes(o, s, t);
            if (s == 2) {
                o.put("orderAuditInfo", "服务地址不完整，请补充门牌号后重新预约");
                o.put("inid", newInvoice(db, invoice));
            }
        }
        // CA lock, states 1..7 (state 2 is a renewal)
        for (int s = 1; s <= 7; s++) {
            Map<String, String> o = newOrder(db, uid, CA, String.valueOf(s), t += H);
            List<Object> buy = new ArrayList<>();
            List<Object> catalogue = list(db.get("caTypes"));
            boolean renew = s == 2;
            Map<String, Object> main = map(catalogue.get(0));
            buy.add(caType("1", "企业锁", "主锁", (String) main.get("newPrice"), (String) main.get("renewalPrice"), 1));
            if (!renew) {
                buy.add(caType("4", "人员锁", "经办人", "100.00", "80.00", 1));
                buy.add(caType("", "", "灌章", "80.00", "80.00", 1));
            }
            o.put("orderImage", "calock.png");
            o.put("applyType", renew ? "3" : "1");
            o.put("buyLockInfo", toJson(buy));
            o.put("lockPrice", renew ? "200.00" : "400.00");
            o.put("chapterPrice", renew ? "0.00" : "80.00");
            o.put("thirdPrice", renew ? "200.00" : "480.00");
            o.put("orderPrice", renew ? "60.00" : "144.00");
            o.put("agencyPrice", o.get("orderPrice"));
            o.put("takeAddress", "北京市朝阳区建国路88号");
            o.put("contacts", "张三");
            o.put("contactPhone", "13800000001");
            o.put("companyName", "示例建设有限公司");
            stateTimes(o, s, t);
            if (s == 2) {
                o.put("orderAuditInfo", "续期需提供原CA锁编号，请补充后重新预约");
                o.put("inid", newInvoice(db, invoice));
            }
            if (s >= 5 && s <= 6) {
                o.put("courierCompany", "顺丰速运");
                o.put("courierNumber", "SF100000000" + s);
            }
        }
        // tools: 3 (paid tool), 6 free unregistered, 6 registered, 7
        String[][] tools = {{"2", "3"}, {"1", "6"}, {"2", "6"}, {"2", "7"}};
        for (int i = 0; i < tools.length; i++) {
            Map<String, String> tl = map(map(db.get("tools")).get(tools[i][0]));
            int s = Integer.parseInt(tools[i][1]);
            Map<String, String> o = newOrder(db, uid, TOOL, tools[i][1], t += H);
            o.put("gid", tl.get("gid"));
            o.put("gadgetName", tl.get("gadgetName"));
            o.put("orderImage", tl.get("gadgetIcon"));
            o.put("productCode", tl.get("productCode"));
            o.put("orderPrice", money(price(tl.get("gadgetPrice"))));
            o.put("contacts", "张三");
            o.put("contactPhone", "13800000001");
            o.put("companyName", "示例建设有限公司");
            if (s == 6) {
                o.put("orderFinishTime", String.valueOf(t));
                if (i == 2) {
                    o.put("orderPaymentTime", String.valueOf(t));
                    o.put("payment", "微信");
                    o.put("machine", "GXT0000000001");
                    o.put("registration", sha1Hex("GXT0000000001" + tl.get("gid")).substring(0, 16).toUpperCase());
                    o.put("generateTime", day(now));
                    o.put("validityTime", day(now + 365 * D));
                }
            }
            if (s == 7) o.put("orderCancelTime", String.valueOf(t + H));
        }
    }

    private static void stateTimes(Map<String, String> o, int s, long t) {
        if (s == 2) o.put("orderRejectTime", String.valueOf(t + H / 2));
        if (s >= 3 && s <= 6) o.put("orderObligationTime", String.valueOf(t + H / 2));
        if (s >= 4 && s <= 6) {
            o.put("orderPaymentTime", String.valueOf(t + H));
            o.put("payment", s == 5 ? "微信" : "支付宝");
        }
        if (s >= 5 && s <= 6) o.put("orderStartTime", String.valueOf(t + 2 * H));
        if (s == 6) o.put("orderFinishTime", String.valueOf(t + 3 * H));
        if (s == 7) o.put("orderCancelTime", String.valueOf(t + H / 2));
    }

    private static Map<String, String> newUser(Map<String, Object> db, String phone, String pass, String name,
                                               String company, String audit) {
        String uid = next(db, "user");
        String now = now();
        Map<String, String> u = new LinkedHashMap<>();
        for (String k : new String[]{"uid", "phone", "passWord", "realName", "companyName", "companyAddress",
                "companyPhone", "license", "userHead", "auditState", "auditTime", "descriptions", "registerTime"}) {
            u.put(k, "");
        }
        u.put("uid", uid);
        u.put("phone", phone);
        u.put("passWord", pass);
        u.put("realName", name);
        u.put("companyName", company);
        u.put("auditState", audit);
        u.put("registerTime", now);
        stamps(u, Long.parseLong(now));
        map(db.get("users")).put(uid, u);
        return u;
    }

    private static Map<String, String> newOrder(Map<String, Object> db, String uid, String type, String state, long time) {
        String aoid = next(db, "order");
        Map<String, String> o = new LinkedHashMap<>();
        for (String k : ORDER_KEYS) o.put(k, "");
        o.put("aoid", aoid);
        o.put("uid", uid);
        o.put("orderType", type);
        o.put("orderState", state);
        o.put("orderTime", String.valueOf(time));
        o.put("orderNumber", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", Integer.parseInt(aoid)));
        map(db.get("orders")).put(aoid, o);
        return o;
    }

    private static String newInvoice(Map<String, Object> db, Map<String, String> q) {
        String inid = next(db, "invoice");
        Map<String, String> inv = new LinkedHashMap<>();
        inv.put("inid", inid);
        fillInvoice(inv, q);
        inv.put("invoiceNumber", "");
        inv.put("invoiceTime", "");
        inv.put("invoiceState", "0");
        map(db.get("invoices")).put(inid, inv);
        return inid;
    }

    private static void fillInvoice(Map<String, String> inv, Map<String, String> q) {
        for (String k : INVOICE_KEYS) {
            inv.put(k, p(q, k.equals("companyName") ? "invoiceCompanyName" : k));
        }
    }

    private static Map<String, Object> caType(String catid, String lockType, String lockName, String newPrice,
                                              String renewalPrice, int num) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("catid", catid);
        m.put("lockType", lockType);
        m.put("lockName", lockName);
        m.put("newPrice", newPrice);
        m.put("renewalPrice", renewalPrice);
        m.put("num", num);
        return m;
    }

    private static void tool(Map<String, Object> db, String gid, String name, String price, String code,
                             String pkg, long updated) {
        Map<String, String> t = new LinkedHashMap<>();
        t.put("gid", gid);
        t.put("gadgetName", name);
        t.put("gadgetIcon", "tool.png");
        t.put("gadgetImageList", "a.png,b.png");
        t.put("developers", "示例软件有限公司");
        t.put("deadLineTime", "");
        t.put("language", "简体中文");
        t.put("updateTime", String.valueOf(updated));
        t.put("gadgetContent", name + "：帮助投标人快速整理、核对投标文件。");
        t.put("gadgetPrice", price);
        t.put("gadgetType", price.equals("0") ? "免费" : "收费");
        t.put("downLoadNumber", "0");
        t.put("recentNews", "修复已知问题，提升稳定性。");
        t.put("versions", "1.0." + gid);
        t.put("gadgetSize", "2.3MB");
        t.put("compatibility", "Windows 7 及以上");
        t.put("timeFree", price.equals("0") ? "永久免费" : "");
        t.put("machine", "");
        t.put("registration", "");
        t.put("registerValidity", "365");
        t.put("productCode", code);
        t.put("gadgetPackage", pkg);
        t.put("gadgetState", "1");
        stamps(t, updated);
        map(db.get("tools")).put(gid, t);
    }

    private static void banner(Map<String, Object> db, String cid, String name, String image, String url,
                               String sort, long now) {
        Map<String, String> b = new LinkedHashMap<>();
        b.put("cid", cid);
        b.put("advertisingName", name);
        b.put("advertisingImage", image);
        b.put("advertisingUrl", url);
        b.put("sort", sort);
        b.put("content", "");
        stamps(b, now);
        list(db.get("banners")).add(b);
    }

    private static Map<String, String> version(Map<String, Object> db, String appVersion, String appState) {
        Map<String, String> v = new LinkedHashMap<>();
        v.put("apid", "1");
        v.put("uvid", String.valueOf(list(db.get("versions")).size() + 1));
        v.put("appVersion", appVersion);
        v.put("appState", appState);
        v.put("creationTime", now());
        v.put("appPlatform", "android");
        v.put("appName", "ZTB");
        v.put("appSize", "12.5MB");
        v.put("appContent", "版本 " + appVersion + "：优化体验，修复已知问题。");
        v.put("appCompatibility", "Android 5.0 及以上");
        v.put("appPackage", "ztb.apk");
        return v;
    }

    private static void offline(Map<String, Object> db, String[][] types, String otid, String oftid, String name,
                                String price, long time, String hours, String limit, String show, String address,
                                double lat, double lng, Map<String, String> applicant) {
        Map<String, String> d = new LinkedHashMap<>();
        d.put("otid", otid);
        d.put("oftid", oftid);
        d.put("offTrainName", name);
        d.put("offTrainImage", "train.png");
        d.put("offTrainSpeaker", "刘老师");
        d.put("offSpeakerHead", "head.png");
        d.put("offSpeakerInfo", "从事招投标咨询工作十五年。");
        d.put("offTrainTime", String.valueOf(time));
        d.put("offTrainDuration", hours);
        d.put("offTrainPrice", price);
        d.put("offTrainContent", name + "：课程介绍与日程安排。");
        d.put("offLimitNumber", limit);
        d.put("offTop", "0");
        d.put("offCreationTime", String.valueOf(time - 30 * D));
        d.put("offTrainShow", show);
        d.put("offTrainAddress", address);
        Map<String, String> type = new LinkedHashMap<>();
        for (String[] t : types) {
            if (t[0].equals(oftid)) {
                type.put("oftid", t[0]);
                type.put("typeName", t[1]);
                type.put("creationTime", String.valueOf(time - 60 * D));
            }
        }
        List<Object> apply = new ArrayList<>();
        if (applicant != null) {
            Map<String, String> a = new LinkedHashMap<>();
            a.put("uid", applicant.get("uid"));
            a.put("applyName", applicant.get("realName"));
            a.put("applyPhone", applicant.get("phone"));
            a.put("companyName", applicant.get("companyName"));
            a.put("applyTime", String.valueOf(Math.min(time, System.currentTimeMillis()) - 3 * D));
            apply.add(a);
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("detail", d);
        t.put("offType", type);
        t.put("apply", apply);
        t.put("lat", lat);
        t.put("lng", lng);
        map(db.get("offline")).put(otid, t);
    }

    private static Map<String, String> onType(String ontid, String name, long created) {
        Map<String, String> t = new LinkedHashMap<>();
        t.put("ontid", ontid);
        t.put("typeName", name);
        t.put("creationTime", String.valueOf(created));
        t.put("resourceNumber", "0");
        stamps(t, created);
        return t;
    }

    private static void online(Map<String, Object> db, String ltid, Map<String, String> type, String name, String price,
                               String show, String sum, long created) {
        Map<String, String> d = new LinkedHashMap<>();
        d.put("ltid", ltid);
        d.put("ontid", type.get("ontid"));
        d.put("onTrainName", name);
        d.put("onTrainPrice", price);
        d.put("onTrainShow", show);
        d.put("onTrainImage", "course.png");
        d.put("onTrainSpeaker", "周老师");
        d.put("onSpeakerHead", "head.png");
        d.put("onSpeakerInfo", "高级经济师，长期讲授招投标实务。");
        d.put("onTrainContent", name + "：视频课程。");
        d.put("onTrainFile", "course.mp4");
        d.put("onTop", "0");
        d.put("onCreationTime", String.valueOf(created));
        stamps(d, created);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("onType", type);
        t.put("detail", d);
        t.put("onTrainSum", sum);
        map(db.get("online")).put(ltid, t);
    }

    private static void answer(Map<String, Object> db, String atid, String parent, String type, String title,
                               String info, long created) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("atid", atid);
        a.put("parentId", parent);
        a.put("issueType", type);
        a.put("issueTitle", title);
        a.put("issueInfo", info);
        a.put("issueNumber", atid);
        a.put("creationTime", String.valueOf(created));
        stamps(a, created);
        list(db.get("answers")).add(a);
    }

    private static void news(Map<String, Object> db, String jnid, String title, String browse, long published) {
        Map<String, String> j = new LinkedHashMap<>();
        j.put("jnid", jnid);
        j.put("title", title);
        j.put("content", "<p>" + title + "。</p><p>详情请见平台通知。</p>");
        j.put("image", "news.png");
        j.put("publishDate", String.valueOf(published));
        j.put("shareUrl", "news" + jnid + ".html");
        stamps(j, published);
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("journalism", j);
        n.put("browse", browse);
        map(db.get("news")).put(jnid, n);
    }

    private static void stamps(Map<String, String> m, long t) {
        String s = String.valueOf(t);
        m.put("createdStamp", s);
        m.put("createdTxStamp", s);
        m.put("lastUpdatedStamp", s);
        m.put("lastUpdatedTxStamp", s);
    }

    // ------------------------------------------------------------------ helpers

    private static Map<String, String> userByPhone(Map<String, Object> db, String phone) {
        for (Object u : map(db.get("users")).values()) {
            if (eq(phone, map(u).get("phone"))) return map(u);
        }
        return null;
    }

    private static Map<String, String> userById(Map<String, Object> db, String uid) {
        return map(map(db.get("users")).get(uid));
    }

    private static Map<String, String> orderById(Map<String, Object> db, String aoid) {
        return map(map(db.get("orders")).get(aoid));
    }

    private static Map<String, String> orderByNumber(Map<String, Object> db, String number) {
        for (Object o : map(db.get("orders")).values()) {
            if (eq(number, map(o).get("orderNumber"))) return map(o);
        }
        return null;
    }

    private static Map<String, String> copyOf(String table, String id) {
        Map<String, Object> db = db();
        synchronized (db.get("lock")) {
            Map<String, String> m = map(map(db.get(table)).get(id));
            return m == null ? null : new LinkedHashMap<>(m);
        }
    }

    private static String count(String table, String id, String key) {
        Map<String, Object> db = db();
        synchronized (db.get("lock")) {
            Map<String, Object> m = map(map(db.get(table)).get(id));
            return m == null ? null : String.valueOf(m.get(key));
        }
    }

    private static List<Map<String, String>> records(String table) {
        Map<String, Object> db = db();
        synchronized (db.get("lock")) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Object r : list(db.get(table))) out.add(new LinkedHashMap<>(map(r)));
            return out;
        }
    }

    private static String next(Map<String, Object> db, String name) {
        Map<String, Object> seq = map(db.get("seq"));
        Object n = seq.get(name);
        int v = n == null ? 1 : (Integer) n + 1;
        seq.put(name, v);
        return String.valueOf(v);
    }

    private static Long parseServeTime(String s) {
        if (s.matches("\\d{10,}")) return Long.parseLong(s);
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern);
                f.setLenient(false);
                return f.parse(s).getTime();
            } catch (Exception ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    private static Double price(String s) {
        try {
            double d = Double.parseDouble(s);
            return d < 0 ? null : d;
        } catch (Exception e) {
            return null;
        }
    }

    private static String money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String orZero(String s) {
        Double d = price(s);
        return d == null ? "0.00" : money(d);
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(t));
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static String sha1Hex(String s) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String p(Map<String, String> q, String k) {
        String v = q.get(k);
        return v == null ? "" : v;
    }

    private static boolean eq(Object a, Object b) {
        return a != null && a.equals(b);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", "1");
        r.put("msg", "成功");
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", "0");
        r.put("msg", msg);
        r.put("data", null);
        return r;
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> map(Object o) {
        return (Map<String, V>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return (List<Object>) o;
    }

    // ------------------------------------------------------------------ JSON (by hand)

    static String toJson(Object o) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, o);
        return sb.toString();
    }

    private static void writeJson(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                writeString(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object v : (List<?>) o) {
                if (!first) sb.append(',');
                first = false;
                writeJson(sb, v);
            }
            sb.append(']');
        } else {
            writeString(sb, String.valueOf(o));
        }
    }

    private static void writeString(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }
}
