// Part of the replacement for the app's API server (shared/specs/server.md §3, §5): the catalogue it loads from
// catalogue.json and queries per request, the user data the app syncs to it (kept in memory, returned at login),
// and the answer to every action the app calls.
package apiserver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Catalogue {
    /** Fields of each kind of synced record, the first one its id; '#' marks a number (0 when absent). */
    static final Map<String, String[]> KINDS = Map.of(
            "watchedVideos", new String[] {"watchID", "watchTimestamp", "#movieID", "#seriesID", "#seasonID", "#episodeID", "#videoDuration", "#watchPosition", "#watchCompleted"},
            "watchLaterVideos", new String[] {"watchLaterEntryID", "addedDate", "#movieID", "#seriesID", "#seasonID", "#episodeID", "watchComments"},
            "videoLikes", new String[] {"likeID", "addedDate", "#movieID", "#seriesID", "#seasonID", "#episodeID", "#songID", "#albumID", "#bandID", "#artistID"},
            "userRatings", new String[] {"ratingID", "addedDate", "#movieID", "#seriesID", "#episodeID", "#songID", "#albumID", "#bandID", "#artistID", "#ratingValue", "ratingComments"},
            "playlists", new String[] {"playListID", "addedDate", "playListName", "playListDescription", "songsList"});
    /** Sync action → record kind (update-*, set-*, save-* store a record; delete-* remove it). */
    private static final Map<String, String> SYNC = Map.of("video-like", "videoLikes", "watch-later", "watchLaterVideos",
            "watched-video", "watchedVideos", "user-rating", "userRatings", "music-playlist", "playlists");
    private static final List<String> MOVIE_SUMMARY = List.of("movieID", "addedDate", "categoryID", "movieName", "movieDate", "movieContentRating", "genres", "movieRanking");
    private static final List<String> SERIES_SUMMARY = List.of("seriesID", "categoryID", "seriesName", "seriesStartDate", "seriesEndDate", "seriesContentRating", "seriesRanking", "genres");
    private static final List<String> PREFS = List.of("language", "appTheme", "mailingPreferences", "analyticsOptIn");

    final Map<String, Object> data;
    private final Path media;
    /** What the app sent: kind ("users", "devices" and the KINDS) → record id → record. */
    final Map<String, Map<String, Map<String, Object>>> store = new ConcurrentHashMap<>();
    /** Session → the series whose full record (seasons included) it was sent: the app stores those seasons. */
    private final Map<String, Set<Long>> detailed = new ConcurrentHashMap<>();

    Catalogue(Path dir) throws IOException {
        data = map(Json.parse(Files.readString(dir.resolve("catalogue.json"))));
        media = dir.resolve("media").toAbsolutePath().normalize();
        for (String k : List.of("users", "devices")) store.put(k, new ConcurrentHashMap<>());
        for (String k : KINDS.keySet()) store.put(k, new ConcurrentHashMap<>());
    }

    Path media() { return media; }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) { return o == null ? List.of() : (List<Map<String, Object>>) o; }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        return o == null || o.toString().isBlank() ? 0 : (long) Double.parseDouble(o.toString().trim());
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "OK");
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private List<Map<String, Object>> all(String kind) { return list(data.get(kind)); }

    private static Map<String, Object> find(List<Map<String, Object>> l, String key, long id, String what) {
        for (Map<String, Object> m : l) if (num(m.get(key)) == id) return m;
        throw new ApiServer.Failure(404, what + " " + id + " not found");
    }

    private static <T> List<Object> each(List<T> l, Function<T, Object> f) { return l.stream().map(f).collect(Collectors.toList()); }

    private static Map<String, Object> pick(Map<String, Object> m, List<String> keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, m.get(k));
        return r;
    }

    private long size(String path) {
        Path f = media.resolve(path).normalize();
        try { return f.startsWith(media) && Files.isRegularFile(f) ? Files.size(f) : 0; } catch (IOException e) { return 0; }
    }

    /** Base64 of media/<dir>/<id>.jpg, or null when there is none. */
    String image64(String dir, long id) {
        Path f = media.resolve(dir + "/" + id + ".jpg");
        try { return Files.isRegularFile(f) ? Base64.getEncoder().encodeToString(Files.readAllBytes(f)) : null; } catch (IOException e) { return null; }
    }

    // ---- nodes as the app's parsers read them (§3.1)
    private Map<String, Object> video(Map<String, Object> v) {
        Map<String, Object> r = new LinkedHashMap<>(v);
        String folder = (String) v.get("videoPath");
        r.put("videoPath", ApiServer.encryptShared(folder));
        r.put("files", each(list(v.get("files")), f -> { Map<String, Object> c = new LinkedHashMap<>(f); c.put("fileSize", size(folder + f.get("fileName"))); return c; }));
        return r;
    }

    private Map<String, Object> episode(Map<String, Object> e, long seriesID) {
        Map<String, Object> r = video(e);
        String t = image64("sthumbs", seriesID);
        r.put("thumbnail", t == null ? "" : t);
        return r;
    }

    private Map<String, Object> seriesFull(Map<String, Object> s) {
        Map<String, Object> r = new LinkedHashMap<>(s);
        long id = num(s.get("seriesID"));
        String t = image64("sthumbs", id);
        r.put("thumbnail", t == null ? "" : t);
        r.put("seasons", each(list(s.get("seasons")), se -> {
            Map<String, Object> c = new LinkedHashMap<>(se);
            c.put("episodes", each(list(se.get("episodes")), e -> episode(e, id)));
            return c;
        }));
        return r;
    }

    private Map<String, Object> album(Map<String, Object> a) {
        Map<String, Object> r = new LinkedHashMap<>(a);
        r.put("albumSongs", each(list(a.get("albumSongs")), this::song));
        return r;
    }

    private Map<String, Object> song(Map<String, Object> s) {
        Map<String, Object> r = new LinkedHashMap<>(s);
        r.put("songFiles", each(list(s.get("songFiles")), f -> { Map<String, Object> c = new LinkedHashMap<>(f); c.put("fileSize", size((String) f.get("path"))); return c; }));
        return r;
    }

    private Map<String, Object> band(Map<String, Object> b) {
        Map<String, Object> r = new LinkedHashMap<>(b);
        r.put("artists", each((List<?>) b.get("artists"), id -> find(all("artists"), "artistID", num(id), "Artist")));
        return r;
    }

    private List<Object> movies(Predicate<Map<String, Object>> p) { return each(all("movies").stream().filter(p).collect(Collectors.toList()), m -> pick(m, MOVIE_SUMMARY)); }

    private List<Object> series(Predicate<Map<String, Object>> p) { return each(all("series").stream().filter(p).collect(Collectors.toList()), s -> pick(s, SERIES_SUMMARY)); }

    private Predicate<Map<String, Object>> listed(String list, String key) {
        Set<Long> ids = ((List<?>) data.get(list)).stream().map(Catalogue::num).collect(Collectors.toSet());
        return m -> ids.contains(num(m.get(key)));
    }

    private List<Map<String, Object>> episodes() {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> s : all("series"))
            for (Map<String, Object> se : list(s.get("seasons")))
                for (Map<String, Object> e : list(se.get("episodes"))) {
                    Map<String, Object> c = new LinkedHashMap<>(e);
                    c.put("seriesID", s.get("seriesID"));
                    c.put("seasonID", se.get("seasonID"));
                    r.add(c);
                }
        return r;
    }

    long seriesOfEpisode(long episodeID) { return num(find(episodes(), "episodeID", episodeID, "Episode").get("seriesID")); }

    // ---- actions (§3)
    Map<String, Object> answer(String action, Map<String, String> p) {
        switch (action) {
            case "get-latest-version": return ok("versionCode", map(data.get("latestVersion")).get("versionCode"), "force", map(data.get("latestVersion")).get("force"));
            case "register-device": case "update-gcm": device(p); return ok();
            case "dashboard-data": return dashboard();
            case "popular-movies": return ok("movies", movies(m -> true));
            case "popular-series": return ok("series", series(s -> true));
            case "movie-details": return ok("movie", video(find(all("movies"), "movieID", num(p.get("id")), "Movie")));
            case "series-details": {
                Map<String, Object> s = seriesFull(find(all("series"), "seriesID", num(p.get("id")), "Series"));
                detailed.computeIfAbsent(p.get("session"), k -> ConcurrentHashMap.newKeySet()).add(num(s.get("seriesID")));
                return ok("series", s);
            }
            case "get-video-stats":
                return ok("files", video(p.get("episode") != null ? find(episodes(), "episodeID", num(p.get("episode")), "Episode")
                        : find(all("movies"), "movieID", num(p.get("movie")), "Movie")).get("files"));
            case "get-music-dashboard-data":
                return ok("artists", all("artists"), "albums", each(all("albums"), this::album), "bands", each(all("bands"), this::band));
            case "album-details": return ok("album", album(find(all("albums"), "albumID", num(p.get("id")), "Album")));
            case "band-details": return ok("band", band(find(all("bands"), "bandID", num(p.get("id")), "Band")));
            case "artist-details": return ok("artist", find(all("artists"), "artistID", num(p.get("id")), "Artist"));
            case "get-band-albums-list": {
                long band = num(find(all("bands"), "bandID", num(p.get("band")), "Band").get("bandID"));
                return ok("albums", each(all("albums").stream().filter(a -> num(a.get("bandID")) == band).collect(Collectors.toList()), this::album));
            }
            case "get-music-thumbnail": {
                for (String[] k : new String[][] {{"album", "musalthumbs"}, {"artist", "musarthumbs"}, {"band", "musbathumbs"}})
                    if (p.get(k[0]) != null) { String t = image64(k[1], num(p.get(k[0]))); return ok("thumbnail", t == null ? (Object) false : t); }
                throw new ApiServer.Failure(400, "Missing album, artist or band");
            }
            case "search-video": return search(p.get("query"), detailed.getOrDefault(p.get("session"), Set.of()));
            case "notification-details": {
                Map<String, Object> n = new LinkedHashMap<>(find(all("notifications"), "notificationID", num(p.get("notificationID")), "Notification"));
                String img = num(n.get("movieID")) > 0 ? image64("mthumbs", num(n.get("movieID"))) : image64("sthumbs", num(n.get("seriesID")));
                n.put("notificationImage", img == null ? "" : img);
                return ok("notification", n);
            }
            case "login": return login(p);
            case "sync-prefs": {
                Map<String, Object> u = store.get("users").get(String.valueOf(num(p.get("userID"))));
                if (u == null) throw new ApiServer.Failure(404, "User " + p.get("userID") + " not found");
                for (String k : PREFS) if (p.get(k) != null) u.put(k, k.endsWith("Preferences") || k.endsWith("OptIn") ? (Object) num(p.get(k)) : p.get(k));
                return ok();
            }
            default:
                String kind = SYNC.get(action.replaceFirst("^(update|set|save|delete)-", ""));
                if (kind == null) throw new ApiServer.Failure(400, "Unknown action: " + action);
                if (action.startsWith("delete-")) store.get(kind).remove(String.valueOf(p.get(KINDS.get(kind)[0])));
                else put(kind, new LinkedHashMap<>(p), num(p.get("userID")));
                return ok();
        }
    }

    private Map<String, Object> dashboard() {
        List<Object> topMovies = new ArrayList<>(), topSeries = new ArrayList<>();
        for (Map<String, Object> c : all("categories")) {
            long id = num(c.get("categoryID"));
            List<Object> m = movies(listed("topMovies", "movieID").and(x -> num(x.get("categoryID")) == id));
            if (!m.isEmpty()) topMovies.add(ok("categoryID", id, "movies", m));
            List<Object> s = series(listed("topSeries", "seriesID").and(x -> num(x.get("categoryID")) == id));
            if (!s.isEmpty()) topSeries.add(ok("categoryID", id, "series", s));
        }
        topMovies.forEach(o -> map(o).remove("status"));
        topSeries.forEach(o -> map(o).remove("status"));
        Map<String, Object> music = new LinkedHashMap<>();
        music.put("artists", all("artists"));
        music.put("bands", each(all("bands"), this::band));
        music.put("albumList", each(all("albums").stream().filter(listed("recommendedAlbums", "albumID")).collect(Collectors.toList()), this::album));
        return ok("categories", data.get("categories"), "genres", data.get("genres"), "contentRatings", data.get("contentRatings"),
                "topSeries", topSeries, "topMovies", topMovies,
                "recommendedMovies", movies(listed("recommendedMovies", "movieID")), "recommendedSeries", series(listed("recommendedSeries", "seriesID")),
                "musicCategories", data.get("musicCategories"), "musicGenres", data.get("musicGenres"), "recommendedMusicAlbums", music);
    }

    private Map<String, Object> search(String query, Set<Long> detailedSeries) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) throw new ApiServer.Failure(400, "Empty search query");
        Function<String[], Predicate<Map<String, Object>>> has = keys -> m -> {
            for (String k : keys) if (String.valueOf(m.get(k)).toLowerCase(Locale.ROOT).contains(q)) return true;
            return false;
        };
        List<Map<String, Object>> songs = new ArrayList<>();
        Set<Map<String, Object>> albums = new LinkedHashSet<>();
        for (Map<String, Object> a : all("albums")) {
            if (has.apply(new String[] {"albumName", "albumTags"}).test(a)) albums.add(a);
            for (Map<String, Object> s : list(a.get("albumSongs")))
                if (has.apply(new String[] {"songName", "songTags"}).test(s)) { songs.add(s); albums.add(a); } // a song is shown through its album
        }
        // The app renders a found episode only when its series and season are stored (server.md §3.14): those of the
        // series this session was sent in full.
        List<Object> episodes = each(episodes().stream().filter(e -> detailedSeries.contains(num(e.get("seriesID"))))
                .filter(has.apply(new String[] {"episodeTitle", "episodeStarCast"})).collect(Collectors.toList()), e -> episode(e, num(e.get("seriesID"))));
        return ok("query", query, "movies", movies(has.apply(new String[] {"movieName", "movieTags", "movieStarCast"})),
                "series", series(has.apply(new String[] {"seriesName", "seriesTags", "seriesStarCast"})), "episodes", episodes,
                "bands", each(all("bands").stream().filter(has.apply(new String[] {"bandName", "bandTags"})).collect(Collectors.toList()), this::band),
                "albums", each(new ArrayList<>(albums), this::album),
                "artists", all("artists").stream().filter(has.apply(new String[] {"artistName", "artistTags"})).collect(Collectors.toList()),
                "songs", each(songs, this::song));
    }

    private void device(Map<String, ?> p) {
        Map<String, Object> d = store.get("devices").computeIfAbsent(String.valueOf(p.get("gcm")), k -> new ConcurrentHashMap<>());
        for (String k : List.of("gcm", "os", "osVersion", "deviceBrand", "deviceManufacturer", "deviceModel"))
            if (p.get(k) != null) d.put(k, p.get(k));
    }

    void initSession(Map<String, Object> req) { device(req); }

    private void put(String kind, Map<String, Object> src, long userID) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String f : KINDS.get(kind)) {
            String k = f.replace("#", "");
            Object v = src.get(k);
            r.put(k, f.startsWith("#") ? (Object) num(v) : v == null ? null : v.toString());
        }
        r.put("userID", userID);
        String id = (String) r.get(KINDS.get(kind)[0]);
        if (id == null) throw new ApiServer.Failure(400, "Missing " + KINDS.get(kind)[0]);
        store.get(kind).put(id, r);
    }

    private synchronized Map<String, Object> login(Map<String, String> p) {
        String email = p.get("email") == null ? "" : p.get("email").trim();
        if (email.isEmpty()) throw new ApiServer.Failure(400, "Email address is required");
        Map<String, Map<String, Object>> users = store.get("users");
        Map<String, Object> user = users.values().stream().filter(u -> email.equalsIgnoreCase((String) u.get("email"))).findFirst().orElse(null);
        boolean created = user == null;
        if (created) {
            user = new ConcurrentHashMap<>();
            user.put("userID", (long) users.size() + 1);
            users.put(String.valueOf(users.size() + 1), user);
        }
        long id = num(user.get("userID"));
        user.put("email", email);
        for (String k : List.of("firstName", "lastName")) if (p.get(k) != null) user.put(k, p.get(k));
        String prefs = p.get("appPreferences"); // a Java Map.toString(): {analyticsOptIn=1, appTheme=NORMAL, ...}
        if (prefs != null)
            for (String kv : prefs.replaceAll("^\\{|\\}$", "").split(",\\s*")) {
                String[] e = kv.split("=", 2);
                if (e.length == 2 && PREFS.contains(e[0].trim())) p.put(e[0].trim(), e[1].trim());
            }
        for (String k : PREFS) if (p.get(k) != null) user.put(k, k.equals("language") || k.equals("appTheme") ? p.get(k) : (Object) num(p.get(k)));
        if (p.get("gcm") != null && store.get("devices").containsKey(p.get("gcm"))) store.get("devices").get(p.get("gcm")).put("userID", id);
        Map<String, String> sent = Map.of("watchedVideos", "watchedVideos", "watchLaterVideos", "watchLaterEntries", "videoLikes", "videoLikes", "userRatings", "userRatings");
        Map<String, Object> res = ok("userID", id);
        if (created) res.put("accountCreated", true); // sign-up: the app shows AccountCreatedScreen
        Set<Long> movieIDs = new LinkedHashSet<>(), seriesIDs = new LinkedHashSet<>();
        for (Map.Entry<String, String> k : sent.entrySet()) {
            if (p.get(k.getValue()) != null) for (Object o : (List<?>) Json.parse(p.get(k.getValue()))) put(k.getKey(), map(o), id);
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> r : store.get(k.getKey()).values()) {
                if (num(r.get("userID")) != id) continue;
                mine.add(r);
                if (num(r.get("movieID")) > 0) movieIDs.add(num(r.get("movieID")));
                if (num(r.get("seriesID")) > 0) seriesIDs.add(num(r.get("seriesID")));
            }
            res.put(k.getKey(), mine);
        }
        res.put("movies", each(all("movies").stream().filter(m -> movieIDs.contains(num(m.get("movieID")))).collect(Collectors.toList()), this::video));
        res.put("series", each(all("series").stream().filter(s -> seriesIDs.contains(num(s.get("seriesID")))).collect(Collectors.toList()), this::seriesFull));
        if (user.containsKey("appTheme") || user.containsKey("language")) {
            Map<String, Object> ap = new LinkedHashMap<>();
            ap.put("language", user.getOrDefault("language", "en"));
            ap.put("appTheme", user.getOrDefault("appTheme", "NORMAL"));
            ap.put("mailingPreferences", user.getOrDefault("mailingPreferences", 1L));
            ap.put("analyticsOptIn", user.getOrDefault("analyticsOptIn", 1L));
            res.put("appPreferences", ap);
        }
        return res;
    }
}
