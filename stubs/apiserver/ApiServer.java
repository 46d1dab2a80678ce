// Stands in for the app's API and media server (shared/specs/server.md), which cannot be had here: HTTPS on
// 127.0.0.1:443 for https://api-one.example (api-two, api-three) /movies-api/index.php, direct-stream.php,
// music-stream.php, movie-image.php, episode-image.php and the static media and image paths (HLS, thumbnails).
// Run: java -cp target/classes apiserver.ApiServer [stubs/apiserver]; in-process: ApiServer.startIfNotRunning().
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiServer {
    /** An error answered as {"error":{"msg":...}} with the given HTTP status (server.md §1.3). */
    static final class Failure extends RuntimeException {
        final int code;
        Failure(int code, String msg) { super(msg); this.code = code; }
    }

    // Keys of the default session 1 (session/AppSession.java) and the shared triple every session gets (server.md §2.5).
    private static final byte[][] DEFAULT_LOCAL = keys("zkrW5tkx/SljVwrKyP9Z3RsXCjrr2DktY4KSEegAF6I=", "pMK8UEJLCJyZPCDm", "ZAqneHKjixNye9Z2cep8MA==");
    private static final String[] SHARED = {"F32nNaNHkaKxDso8s3UermSdFkBIOydNJWmz5N1RYTM=", "SQe8tNy8NcfjBqzA", "EABJTYU8f9COae4vNOPE9w=="};
    private static final byte[] X25519_SPKI = HexFormat.of().parseHex("302a300506032b656e032100");
    private static final Map<Long, byte[][]> SESSIONS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_SESSION = new AtomicLong(2);
    private static HttpsServer server;
    private static Catalogue catalogue;
    private static String certificate;

    private ApiServer() { }

    public static void main(String[] args) throws Exception {
        start(Path.of(args.length > 0 ? args[0] : "stubs/apiserver"), false);
        System.out.println("API server listening on https://127.0.0.1:443 with data from " + catalogue.media().getParent());
    }

    /**
     * Starts the server on daemon threads, with the data of the system property apiserver.dir (default
     * stubs/apiserver, relative to the working directory), unless something already listens on 127.0.0.1:443.
     * Returns true when this call started it.
     */
    public static synchronized boolean startIfNotRunning() throws Exception {
        if (server != null) return false;
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 443), 1000);
            return false;
        } catch (IOException free) {
            Exception[] failed = {null};
            Thread t = new Thread(() -> { // threads the server makes inherit this one's daemon flag
                try { start(Path.of(System.getProperty("apiserver.dir", "stubs/apiserver")), true); } catch (Exception e) { failed[0] = e; }
            });
            t.setDaemon(true);
            t.start();
            t.join();
            if (failed[0] != null) throw failed[0];
            return true;
        }
    }

    /** What the app sent and the server keeps: "users", "devices", "watchedVideos", "watchLaterVideos", "videoLikes", "userRatings", "playlists" → id → record. */
    public static Map<String, Map<String, Map<String, Object>>> store() { return catalogue == null ? Map.of() : catalogue.store; }

    /** The catalogue the answers come from (catalogue.json as loaded), which a test may change. */
    public static Map<String, Object> data() { return catalogue == null ? Map.of() : catalogue.data; }

    private static void start(Path dir, boolean daemon) throws Exception {
        catalogue = new Catalogue(dir);
        certificate = Files.readString(dir.resolve("server.pem"));
        Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certificate.getBytes(StandardCharsets.US_ASCII)));
        String pem = Files.readString(dir.resolve("server.key")).replaceAll("-----[A-Z ]+-----|\\s", "");
        PrivateKey key = KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        char[] pw = "apiserver".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        ks.load(null, null);
        ks.setKeyEntry("server", key, pw, new Certificate[] {cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        s.setHttpsConfigurator(new HttpsConfigurator(tls));
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "apiserver"); t.setDaemon(daemon); return t; }));
        s.createContext("/", ApiServer::handle);
        s.start();
        server = s;
    }

    private static void handle(HttpExchange x) throws IOException {
        try {
            Map<String, String> q = new HashMap<>();
            String raw = x.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                String[] e = kv.split("=", 2);
                q.put(URLDecoder.decode(e[0], StandardCharsets.UTF_8), e.length > 1 ? URLDecoder.decode(e[1], StandardCharsets.UTF_8) : "");
            }
            switch (x.getRequestURI().getPath()) {
                case "/movies-api/index.php": api(x); break;
                case "/movies-api/direct-stream.php": file(x, gcm(false, keys(SHARED[0], SHARED[1], SHARED[2]), Base64.getDecoder().decode(q.get("path")))); break;
                case "/movies-api/music-stream.php": file(x, q.get("path")); break;
                case "/movies-api/movie-image.php": file(x, "mthumbs/" + imageID(q) + ".jpg"); break;
                case "/movies-api/episode-image.php": file(x, "sthumbs/" + catalogue.seriesOfEpisode(Long.parseLong(imageID(q))) + ".jpg"); break;
                default: file(x, x.getRequestURI().getPath());
            }
        } catch (Exception e) {
            send(x, e instanceof Failure ? ((Failure) e).code : 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private static String imageID(Map<String, String> q) throws GeneralSecurityException {
        return gcm(false, sessionKeys(Long.parseLong(q.get("session"))), Base64.getDecoder().decode(q.get("id")));
    }

    private static void api(HttpExchange x) throws IOException {
        Map<String, Object> res;
        int code = 200;
        try {
            res = answer(Catalogue.map(Json.parse(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))));
        } catch (Failure f) {
            code = f.code;
            res = Map.of("error", Map.of("msg", f.getMessage()));
        } catch (Exception e) {
            code = 500;
            res = Map.of("error", Map.of("msg", "Server error: " + e));
        }
        byte[] body = Json.write(res).getBytes(StandardCharsets.UTF_8);
        String accept = x.getRequestHeaders().getFirst("Accept-Encoding");
        if (accept != null && accept.contains("gzip")) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (GZIPOutputStream z = new GZIPOutputStream(b)) { z.write(body); }
            body = b.toByteArray();
            x.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        send(x, code, "application/json; charset=utf-8", body);
    }

    private static Map<String, Object> answer(Map<String, Object> req) throws GeneralSecurityException {
        String action = String.valueOf(req.get("action"));
        if (action.equals("check-connection")) return Catalogue.ok();
        if (action.equals("init-session")) return initSession(req);
        if (!(req.get("session") instanceof Number)) throw new Failure(400, "Missing session");
        byte[][] k = sessionKeys(((Number) req.get("session")).longValue());
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> e : req.entrySet()) {
            if (List.of("action", "session", "appversion", "datastructure").contains(e.getKey())) continue;
            try {
                params.put(e.getKey(), e.getValue() == null ? null : gcm(false, k, Base64.getDecoder().decode(e.getValue().toString())));
            } catch (GeneralSecurityException | IllegalArgumentException bad) {
                throw new Failure(400, "Cannot decrypt parameter " + e.getKey());
            }
        }
        params.put("session", req.get("session").toString()); // not an app parameter: which client asks (search-video)
        return catalogue.answer(action, params);
    }

    private static byte[][] sessionKeys(long id) {
        byte[][] k = id == 1 ? DEFAULT_LOCAL : SESSIONS.get(id);
        if (k == null) throw new Failure(401, "Invalid session " + id);
        return k;
    }

    private static Map<String, Object> initSession(Map<String, Object> req) throws GeneralSecurityException {
        byte[][] in = new byte[4][];
        String[] names = {"key", "salt", "ivSalt", "aadSalt"};
        for (int i = 0; i < 4; i++) {
            try { in[i] = Base64.getDecoder().decode(String.valueOf(req.get(names[i]))); } catch (IllegalArgumentException e) { in[i] = new byte[0]; }
            if (in[i].length != (i == 0 ? 32 : 16)) throw new Failure(400, "Invalid " + names[i]);
        }
        KeyPair pair = KeyPairGenerator.getInstance("X25519", "SunEC").generateKeyPair();
        long id = NEXT_SESSION.getAndIncrement();
        SESSIONS.put(id, derive(agree(pair.getPrivate(), in[0]), in[1], in[2], in[3]));
        catalogue.initSession(req);
        byte[] pub = pair.getPublic().getEncoded();
        Map<String, Object> res = Catalogue.ok("session", id, "public", Base64.getEncoder().encodeToString(Arrays.copyOfRange(pub, pub.length - 32, pub.length)),
                "sharedKey", SHARED[0], "sharedIV", SHARED[1], "sharedAAD", SHARED[2]);
        List<Object> servers = ((List<?>) catalogue.data.get("servers")).stream()
                .map(h -> (Object) Map.of("server", h, "cert", certificate)).collect(java.util.stream.Collectors.toList());
        for (String k : List.of("movie-servers", "tv-servers", "music-servers")) res.put(k, servers);
        res.put("general-config", catalogue.data.get("generalConfig"));
        return res;
    }

    /** X25519(priv, peer's raw 32-byte u-coordinate). */
    static byte[] agree(PrivateKey priv, byte[] peer) throws GeneralSecurityException {
        byte[] spki = Arrays.copyOf(X25519_SPKI, 44);
        System.arraycopy(peer, 0, spki, 12, 32);
        PublicKey pub = KeyFactory.getInstance("X25519", "SunEC").generatePublic(new X509EncodedKeySpec(spki));
        KeyAgreement ka = KeyAgreement.getInstance("X25519", "SunEC");
        ka.init(priv);
        ka.doPhase(pub, true);
        return ka.generateSecret();
    }

    /** The session key, iv and aad derived from the ECDH secret as session/AppSession.java does (server.md §2.4). */
    static byte[][] derive(byte[] shared, byte[] salt, byte[] ivSalt, byte[] aadSalt) throws GeneralSecurityException {
        byte[] key = pbkdf2(HexFormat.of().formatHex(shared), salt, 256);
        byte[] iv = pbkdf2(HexFormat.of().formatHex(key), ivSalt, 96);
        return new byte[][] {key, iv, pbkdf2(HexFormat.of().formatHex(iv), aadSalt, 128)};
    }

    private static byte[] pbkdf2(String password, byte[] salt, int bits) throws GeneralSecurityException {
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 20000, bits)).getEncoded();
    }

    private static byte[][] keys(String key, String iv, String aad) {
        Base64.Decoder d = Base64.getDecoder();
        return new byte[][] {d.decode(key), d.decode(iv), d.decode(aad)};
    }

    /** AES/GCM with a 128-bit tag under {key, iv, aad}: decrypts to UTF-8 text, or encrypts text (given as bytes) to base64. */
    static String gcm(boolean encrypt, byte[][] k, byte[] data) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(k[0], "AES"), new GCMParameterSpec(128, k[1]));
        c.updateAAD(k[2]);
        byte[] out = c.doFinal(data);
        return encrypt ? Base64.getEncoder().encodeToString(out) : new String(out, StandardCharsets.UTF_8);
    }

    /** The shared-key encryption of a videoPath (server.md §2.5). */
    static String encryptShared(String text) {
        try { return gcm(true, keys(SHARED[0], SHARED[1], SHARED[2]), text.getBytes(StandardCharsets.UTF_8)); }
        catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
    }

    /** Serves media/<rel> with Range support (206), or 404. */
    private static void file(HttpExchange x, String rel) throws IOException {
        Path root = catalogue.media(), f = root.resolve(rel.replaceFirst("^/+", "")).normalize();
        if (!f.startsWith(root) || !Files.isRegularFile(f)) throw new Failure(404, "Not found: " + rel);
        long len = Files.size(f), from = 0, to = len - 1;
        String range = x.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range == null ? "" : range.trim());
        int code = 200;
        if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) from = Math.max(0, len - Long.parseLong(m.group(2)));
            else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from > to) {
                x.getResponseHeaders().set("Content-Range", "bytes */" + len);
                throw new Failure(416, "Range not satisfiable");
            }
            code = 206;
            x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        String name = f.getFileName().toString();
        String type = Map.of("mp4", "video/mp4", "mp3", "audio/mpeg", "m3u8", "application/vnd.apple.mpegurl", "ts", "video/mp2t", "jpg", "image/jpeg")
                .getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream");
        x.getResponseHeaders().set("Accept-Ranges", "bytes");
        x.getResponseHeaders().set("Content-Type", type);
        long n = to - from + 1;
        x.sendResponseHeaders(code, x.getRequestMethod().equals("HEAD") || n == 0 ? -1 : n);
        if (x.getRequestMethod().equals("HEAD")) return;
        try (InputStream in = Files.newInputStream(f); OutputStream out = x.getResponseBody()) {
            in.skipNBytes(from);
            byte[] buf = new byte[16384];
            for (int r; n > 0 && (r = in.read(buf, 0, (int) Math.min(buf.length, n))) > 0; n -= r) out.write(buf, 0, r);
        }
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        try (OutputStream out = x.getResponseBody()) { out.write(body); }
    }
}
