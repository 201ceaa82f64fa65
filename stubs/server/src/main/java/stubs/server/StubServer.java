package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server (not the vendor's server): accounts, email codes, user
 * info, synced sport, sleep and workout data, app and firmware updates, device detail, watch faces
 * and weather, on the JDK's HTTP server at 127.0.0.1. Accounts, codes, profiles and synced data live
 * in memory while it runs; update files, faces and weather come from stubs/server/data (run it from
 * the project root). An email code is not mailed: it is printed, and tests read it from mailbox().
 * Start: java -cp target/test-classes:gson.jar stubs.server.StubServer PORT
 */
public class StubServer {

    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    private static final int FACE_PAGE_SIZE = 2;

    private final HttpServer server;
    private final File data = new File("stubs/server/data");
    private final SecureRandom random = new SecureRandom();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String[]> codes = new HashMap<>();

    private static class Account {
        String password;
        String token;
        byte[] head;
        final JsonObject info = new JsonObject();
        /** The synced data of each type, one row per value of the row's key field. */
        final Map<String, Map<String, JsonObject>> data = new HashMap<>();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.parseInt(args[0]));
        server.start();
        System.out.println("Server stand-in on http://127.0.0.1:" + server.getPort() + "/");
    }

    /** Port 0 takes a free port. */
    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The last code "mailed" to that address. */
    public synchronized String mailbox(String email) {
        String[] code = codes.get(email);
        return code == null ? null : code[0];
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p, files);
        } else if (type.startsWith("application/json")) {
            JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                    .forEach(e -> p.put(e.getKey(), e.getValue().getAsString()));
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        switch (path) {
            case "/YueDongService/user/register.do": {
                if (find("phone", p.get("phone")) != null) {
                    out.addProperty("code", 108);
                    break;
                }
                Account a = newAccount(p.get("password"));
                a.info.addProperty("phone", p.get("phone"));
                a.info.addProperty("userName", p.get("phone"));
                out.add("result", a.info);
                break;
            }
            case "/YueDongService/user/login.do": {
                // RegisterActivity lower-cases the email it registers; log-in sends it as typed.
                Account a = find("phone", p.get("phone"));
                if (a == null) {
                    out.addProperty("code", 106);
                } else if (!a.password.equals(p.get("password"))) {
                    out.addProperty("code", 107);
                } else {
                    out.add("result", logIn(a));
                }
                break;
            }
            case "/YueDongService/user/thirdLogin.do": {
                Account a = null;
                for (Account b : accounts) {
                    if (b.info.has("thirdId") && b.info.get("thirdId").getAsString().equals(p.get("thirdId"))
                            && b.info.get("thirdType").getAsString().equals(p.get("thirdType"))) {
                        a = b;
                    }
                }
                if (a == null) {
                    a = newAccount(null);
                    a.info.addProperty("thirdId", p.get("thirdId"));
                    a.info.addProperty("thirdType", Integer.parseInt(p.get("thirdType")));
                }
                out.add("result", logIn(a));
                break;
            }
            case "/YueDongService/user/setUserInfo.do": {
                Account a = find("userId", p.get("userId"));
                if (a == null) {
                    out.addProperty("code", 106);
                    break;
                }
                if (!a.token.equals(p.get("token"))) {
                    reply(ex, 401, "text/plain", new byte[0]);
                    return;
                }
                for (String key : Arrays.asList("sex", "birthYear", "weight", "height", "nickName", "goalStep")) {
                    if (p.containsKey(key)) {
                        a.info.add(key, value(p.get(key)));
                    }
                }
                if (files.containsKey("headIcon")) {
                    a.head = files.get("headIcon");
                    a.info.addProperty("headIcon", base + "YueDongService/user/head/" + p.get("userId") + ".jpg");
                }
                a.info.addProperty("modifyFlag", 1);
                out.add("result", a.info);
                break;
            }
            case "/YueDongService/data/sync.do": {
                Account a = find("userId", p.get("userId"));
                if (a == null) {
                    out.addProperty("code", 106);
                    break;
                }
                if (!a.token.equals(p.get("token"))) {
                    reply(ex, 401, "text/plain", new byte[0]);
                    return;
                }
                Map<String, JsonObject> rows = a.data.computeIfAbsent(p.get("type"), t -> new LinkedHashMap<>());
                for (JsonElement e : JsonParser.parseString(p.get("data")).getAsJsonArray()) {
                    rows.put(e.getAsJsonObject().get(p.get("key")).getAsString(), e.getAsJsonObject());
                }
                JsonArray all = new JsonArray();
                rows.values().forEach(all::add);
                out.add("result", all);
                break;
            }
            case "/api/Watch/getEmailCode": {
                out = new JsonObject();
                String email = p.get("email");
                if (find("phone", email) == null) {
                    out.addProperty("State", 106);
                    out.addProperty("Message", "No account has this email address.");
                    break;
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(email, new String[]{code, String.valueOf(System.currentTimeMillis())});
                System.out.println("Mail to " + email + ": your code is " + code);
                out.addProperty("State", 0);
                out.addProperty("Message", "The code was sent to " + email + ".");
                break;
            }
            case "/YueDongService/user/verifyCode.do":
                out.addProperty("code", checkCode(p));
                break;
            case "/YueDongService/user/resetPassword.do": {
                Account a = find("phone", p.get("email"));
                int code = a == null ? 106 : checkCode(p);
                if (code == 0) {
                    a.password = p.get("password");
                    codes.remove(p.get("email"));
                }
                out.addProperty("code", code);
                break;
            }
            case "/YueDongService/ota/info.do": {
                JsonObject firmware = null;
                for (JsonElement e : load("updates.json").getAsJsonObject().getAsJsonArray("firmware")) {
                    if (e.getAsJsonObject().get("customerId").getAsString().equals(p.get("customerId"))) {
                        firmware = update(e.getAsJsonObject(), base);
                        firmware.addProperty("updateFlag", newer(firmware.get("version").getAsString(), p.get("version")) ? 1 : 0);
                    }
                }
                out.add("resultEntity", firmware == null ? JsonNull.INSTANCE : firmware);
                break;
            }
            case "/YueDongService/app/update.do":
                out.add("resultEntity", update(load("updates.json").getAsJsonObject().getAsJsonObject("app"), base));
                break;
            case "/YueDongService/device/detail.do": {
                JsonObject detail = new JsonObject();
                detail.addProperty("deviceId", Integer.parseInt(p.get("deviceId")));
                detail.addProperty("previewUrl", base + "files/device.png");
                out.add("result", detail);
                break;
            }
            case "/YueDongService/face/more.do": {
                File[] faces = new File(data, "faces").listFiles((dir, name) -> name.endsWith(".bin"));
                Arrays.sort(faces);
                JsonArray page = new JsonArray();
                int from = (Integer.parseInt(p.get("pageIndex")) - 1) * FACE_PAGE_SIZE;
                for (int i = Math.max(from, 0); i < Math.min(from + FACE_PAGE_SIZE, faces.length); i++) {
                    String name = faces[i].getName().replace(".bin", "");
                    JsonObject face = new JsonObject();
                    face.addProperty("faceid", i + 1);
                    face.addProperty("binid", name);
                    face.addProperty("title", name);
                    face.addProperty("fileSize", faces[i].length());
                    face.addProperty("file", base + "files/faces/" + name + ".bin");
                    face.addProperty("preview", base + "files/faces/" + name + ".png");
                    page.add(face);
                }
                JsonObject result = new JsonObject();
                result.add("pageData", page);
                out.add("result", result);
                break;
            }
            case "/YueDongService/weather/info.do": {
                double lat = Double.parseDouble(p.get("lat"));
                double lon = Double.parseDouble(p.get("lon"));
                JsonObject nearest = null;
                double best = Double.MAX_VALUE;
                for (JsonElement e : load("weather.json").getAsJsonObject().getAsJsonArray("places")) {
                    JsonObject place = e.getAsJsonObject();
                    double d = Math.pow(place.get("lat").getAsDouble() - lat, 2) + Math.pow(place.get("lon").getAsDouble() - lon, 2);
                    if (d < best) {
                        best = d;
                        nearest = place;
                    }
                }
                out.addProperty("err", "");
                out.add("result", nearest);
                break;
            }
            default:
                serveFile(ex, path);
                return;
        }
        reply(ex, 200, "application/json;charset=utf-8", new Gson().toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        Matcher head = Pattern.compile("/YueDongService/user/head/(\\d+)\\.jpg").matcher(path);
        if (head.matches()) {
            Account a = find("userId", head.group(1));
            bytes = a == null ? null : a.head;
        } else if (path.startsWith("/files/")) {
            File file = new File(data, path.substring(7));
            if (file.getCanonicalPath().startsWith(data.getCanonicalPath() + File.separator) && file.isFile()) {
                bytes = Files.readAllBytes(file.toPath());
            }
        }
        if (bytes == null) {
            reply(ex, 404, "text/plain", new byte[0]);
        } else {
            reply(ex, 200, "application/octet-stream", bytes);
        }
    }

    private Account newAccount(String password) {
        Account a = new Account();
        a.password = password;
        a.token = UUID.randomUUID().toString();
        a.info.addProperty("userId", accounts.size() + 1);
        a.info.addProperty("token", a.token);
        a.info.addProperty("modifyFlag", 0);
        accounts.add(a);
        return a;
    }

    /** A new token: a session that holds the old one is over. */
    private JsonObject logIn(Account a) {
        a.token = UUID.randomUUID().toString();
        a.info.addProperty("token", a.token);
        return a.info;
    }

    private Account find(String key, String value) {
        for (Account a : accounts) {
            if (a.info.has(key) && a.info.get(key).getAsString().equalsIgnoreCase(value)) {
                return a;
            }
        }
        return null;
    }

    /** 0: the code that was mailed to that address; 102: none, or too old; 103: another code. */
    private int checkCode(Map<String, String> p) {
        String[] code = codes.get(p.get("email"));
        if (code == null || System.currentTimeMillis() - Long.parseLong(code[1]) > CODE_LIFETIME_MS) {
            return 102;
        }
        return code[0].equals(p.get("code")) ? 0 : 103;
    }

    /** An update entry of updates.json, with its file's size and address. */
    private JsonObject update(JsonObject entry, String base) {
        JsonObject model = entry.deepCopy();
        String file = model.remove("file").getAsString();
        model.addProperty("size", new File(data, file).length());
        model.addProperty("downloadUrl", base + "files/" + file);
        return model;
    }

    /**
     * By code, picture and font version, after customer and hardware: the firmware screen gives the
     * hardware id in hex, the main screen in decimal.
     */
    private static boolean newer(String offered, String installed) {
        String[] a = offered.split("\\.");
        String[] b = installed == null ? new String[0] : installed.split("\\.");
        for (int i = 2; i < a.length; i++) {
            long x = Long.parseLong(a[i]);
            long y = i < b.length ? Long.parseLong(b[i]) : -1;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private JsonElement load(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8));
    }

    private static JsonElement value(String text) {
        try {
            return new JsonPrimitive(new BigDecimal(text));
        } catch (NumberFormatException e) {
            return new JsonPrimitive(text);
        }
    }

    private static void parseForm(String text, Map<String, String> p) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find() || !part.endsWith("\r\n")) {
                continue;
            }
            String content = part.substring(split + 4, part.length() - 2);
            if (part.substring(0, split).contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
