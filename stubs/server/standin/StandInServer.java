// Stand-in for the web services the app calls: the movie API (api.cinemalytics.in, http and https), the YouTube
// search API (www.googleapis.com), the favourites backend (movies-backend.example) and the image hosts.
// An HTTP proxy answering from data.txt: absolute-URI GETs, and CONNECT followed by TLS with a keytool-made
// certificate. Alone: java stubs/server/standin/StandInServer.java <port>; in-process: startOnce().
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StandInServer {
    /**
     * KEYS is the folder that holds the generated key stores. IMG is the image base URL written
     * into the JSON answers.
     */
    static final String KEYS = "target/standin/", IMG = "http://images.cinemalytics.in/";
    static final char[] PASS = "standin".toCharArray();
    /**
     * These are the field names, in order, of each favourite in the datauser answer. A field that
     * was never sent comes out as "".
     */
    static final String[] FAV = {"imagepath", "title", "genre", "ReleaseDate", "Rating", "RatingCount", "Region",
            "Runtime", "CensorRating", "Country", "Id", "description", "extractURL"};
    /**
     * Rows of data.txt split on '|', keyed by their first field: M for movies, S for songs,
     * anything else for people.
     */
    static final Map<String, List<String[]>> data = new HashMap<>();
    /**
     * Host-plus-path keys that are answered with a generated PNG.
     */
    static final Set<String> images = new HashSet<>();
    /**
     * The query maps stored by addfav, kept per email parameter.
     */
    static final Map<String, List<Map<String, String>>> favourites = new HashMap<>();
    /**
     * ISO yyyy-MM-dd. Release dates use the same form, so comparing the strings orders them by
     * date.
     */
    static String today;
    static KeyManager[] keyManagers;

    public static void main(String[] args) throws Exception {
        serve(start(Integer.parseInt(args[0])));
    }

    /**
     * The "standin.port" property marks that the server is running. Later calls in the same JVM
     * return that port without starting a second server. Port 0 lets the system choose a free
     * port.
     */
    public static synchronized int startOnce() {
        String port = System.getProperty("standin.port");
        if (port == null) {
            try {
                ServerSocket server = start(0);
                Thread thread = new Thread(() -> serve(server));
                thread.setDaemon(true);
                thread.start();
                port = String.valueOf(server.getLocalPort());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // HTTP and HTTPS both go through this one proxy, and HTTPS requests arrive as CONNECT.
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "localhost");
                System.setProperty(scheme + ".proxyPort", port);
            }
            System.setProperty("javax.net.ssl.trustStore", new File(KEYS + "trust.p12").getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("standin.port", port);
        }
        return Integer.parseInt(port);
    }

    static ServerSocket start(int port) throws Exception {
        LocalDate now = LocalDate.now();
        today = now.toString();
        // Relative path, so this must run from the project root.
        for (String line : Files.readAllLines(Paths.get("stubs/server/standin/data.txt"))) {
            if (line.startsWith("#")) continue;
            String[] r = line.split("\\|");
            data.computeIfAbsent(r[0], k -> new ArrayList<>()).add(r);
            if (r[0].equals("M")) {
                // A movie's field 3 holds a day offset from today. For example, "-3" becomes the
                // date three days before start, so releases move with the calendar.
                r[3] = now.plusDays(Long.parseLong(r[3])).toString();
                images.add("images.cinemalytics.in/posters/" + r[1] + ".jpg");
                images.add("i.ytimg.com/vi/" + r[15] + "/hqdefault.jpg");
            } else if (r[0].equals("S")) {
                r[4] = now.plusDays(Long.parseLong(r[4])).toString();
                images.add("i.ytimg.com/vi/" + r[5] + "/hqdefault.jpg");
            } else images.add("images.cinemalytics.in/profiles/" + r[2] + ".jpg");
        }
        File key = new File(KEYS + "server.p12"), trust = new File(KEYS + "trust.p12");
        // The existence of trust.p12 decides whether keys are generated. A leftover server.p12 is
        // deleted first because keytool -genkeypair fails when the alias already exists.
        if (!trust.exists()) {
            key.getParentFile().mkdirs();
            key.delete();
            // The certificate names the three hosts reached over TLS. images.cinemalytics.in is
            // served only over plain HTTP.
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "standin",
                    "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=api.cinemalytics.in",
                    "-ext", "SAN=dns:api.cinemalytics.in,dns:www.googleapis.com,dns:i.ytimg.com",
                    "-keystore", key.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASS))
                    .start().waitFor();
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            // Loading null creates an empty store to which the certificate is added.
            trusted.load(null, null);
            trusted.setCertificateEntry("standin", keyStore(key).getCertificate("standin"));
            try (OutputStream out = new FileOutputStream(trust)) {
                trusted.store(out, PASS);
            }
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(keyStore(key), PASS);
        keyManagers = keys.getKeyManagers();
        // A backlog of 50, bound to localhost only.
        return new ServerSocket(port, 50, InetAddress.getByName("localhost"));
    }

    static KeyStore keyStore(File file) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASS);
        }
        return store;
    }

    /**
     * Each connection is handled on its own daemon thread, so open connections do not keep the JVM
     * alive. The loop ends only if accept throws.
     */
    static void serve(ServerSocket server) {
        try {
            while (true) {
                Socket socket = server.accept();
                Thread thread = new Thread(() -> handle(socket, null));
                thread.setDaemon(true);
                thread.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * host is null for a new connection and carries the CONNECT host into the tunnelled request. A
     * Host header read below replaces it.
     */
    static void handle(Socket socket, String host) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String request = line(in), header;
            while (!(header = line(in)).isEmpty())
                if (header.toLowerCase().startsWith("host:")) host = header.substring(5).trim();
            String target = request.substring(request.indexOf(' ') + 1, request.lastIndexOf(' '));
            if (request.startsWith("CONNECT ")) {
                // The proxy must confirm the tunnel before the client starts its TLS handshake.
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                out.flush();
                host = target.substring(0, target.lastIndexOf(':'));
                // The TLS provider in charge now (Robolectric may have put Conscrypt first since the start)
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(keyManagers, null, null);
                // This wraps the socket that is already open. Server mode makes this side answer
                // the handshake, and the recursive call then reads the request sent inside the
                // tunnel.
                SSLSocket secure = (SSLSocket) context.getSocketFactory().createSocket(s, host, s.getPort(), true);
                secure.setUseClientMode(false);
                handle(secure, host);
                return;
            }
            if (target.startsWith("http://")) {
                int slash = target.indexOf('/', 7);
                host = target.substring(7, slash < 0 ? target.length() : slash);
                target = slash < 0 ? "/" : target.substring(slash);
            }
            int mark = target.indexOf('?');
            Map<String, String> query = new HashMap<>();
            if (mark >= 0)
                for (String pair : target.substring(mark + 1).split("&")) {
                    String[] kv = pair.split("=", 2);
                    // A key without '=' maps to "". When a key repeats, the last value is kept.
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            // The host is passed without any ":port", and the path without its query.
            Object answer = answer(host.replaceFirst(":\\d+$", ""), mark < 0 ? target : target.substring(0, mark), query);
            // A null answer becomes a 404 with the body "Not Found". A byte array is sent as a
            // PNG. Anything else is sent as UTF-8 text labelled JSON, including plain words such
            // as "added".
            byte[] body = answer == null ? "Not Found".getBytes() : answer instanceof byte[] ? (byte[]) answer
                    : answer.toString().getBytes(StandardCharsets.UTF_8);
            out.write(((answer == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK") + "\r\nContent-Type: "
                    + (answer instanceof byte[] ? "image/png" : "application/json; charset=utf-8")
                    + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes());
            out.write(body);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        int c;
        // Each byte becomes one char, and '\r' is dropped. At end of stream the line is returned
        // as it is, so the header loop also stops there.
        while ((c = in.read()) >= 0 && c != '\n')
            if (c != '\r') b.append((char) c);
        return b.toString();
    }

    static String decode(String s) {
        // URLDecoder also turns '+' into a space.
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Object answer(String host, String path, Map<String, String> query) throws IOException {
        // Images are checked first, then YouTube, then the favourites backend, then the movie API.
        // Any other host gets null, which becomes a 404.
        if (images.contains(host + path)) return png(host + path);
        if (host.equals("www.googleapis.com") && path.equals("/youtube/v3/search")) {
            // "songs" always matches, and every other word must appear in the title. For example,
            // q="an songs" keeps titles containing "an". An empty q gives [""], which matches
            // every title.
            List<String> words = Arrays.asList(query.getOrDefault("q", "").toLowerCase().split("\\s+"));
            return "{\"items\":" + json(data.get("S").stream()
                    .filter(s -> words.stream().allMatch(w -> w.equals("songs") || s[2].toLowerCase().contains(w))),
                    s -> object("id", raw(object("kind", "youtube#video", "videoId", s[5])),
                            "snippet", raw(object("title", s[2])))) + "}";
        }
        if (host.equals("movies-backend.example")) return favourite(path, query);
        if (!host.equals("api.cinemalytics.in")) return null;
        String[] p = Arrays.stream(path.split("/")).filter(x -> !x.isEmpty()).map(StandInServer::decode)
                .toArray(String[]::new);
        Stream<String[]> movies = data.get("M").stream();
        Comparator<String[]> byRating = Comparator.comparing((String[] m) -> Double.valueOf(m[5])).reversed();
        Comparator<String[]> newest = Comparator.comparing((String[] m) -> m[3]).reversed();
        String route = p.length < 3 || !p[0].equals("v2") ? "" : p.length == 3 ? p[1] + "/" + p[2] : p.length > 4 ? ""
                : p[1] + "/" + (p[3].equals("movies") || p[3].equals("songs") ? "*/" + p[3] : p[2] + "/*");
        switch (route) {
            case "movie/releasedthisweek": {
                // The most recent release on or before today. When there is none, today is used.
                String last = data.get("M").stream().map(m -> m[3]).filter(d -> d.compareTo(today) <= 0)
                        .max(Comparator.naturalOrder()).orElse(today);
                // Together with last, this covers seven days, listed newest first.
                String from = LocalDate.parse(last).minusDays(6).toString();
                return movies(movies.filter(m -> m[3].compareTo(from) >= 0 && m[3].compareTo(last) <= 0).sorted(newest));
            }
            case "movie/nextchange": {
                // The earliest future release date. When there is none, "" matches no movie and
                // the answer is [].
                String next = data.get("M").stream().map(m -> m[3]).filter(d -> d.compareTo(today) > 0)
                        .min(Comparator.naturalOrder()).orElse("");
                return movies(movies.filter(m -> m[3].equals(next)));
            }
            case "movie/upcoming":
                // Reversing newest gives oldest first, so the nearest release comes first.
                return movies(movies.filter(m -> m[3].compareTo(today) > 0).sorted(newest.reversed()));
            case "movie/latest-trailers":
                return movies(movies.filter(m -> m[3].compareTo(today) <= 0).sorted(newest).limit(10));
            case "movie/title": {
                String value = query.getOrDefault("value", "").toLowerCase();
                return movies(movies.filter(m -> m[2].toLowerCase().contains(value)));
            }
            case "movie/year/*":
                return movies(movies.filter(m -> m[3].startsWith(p[3] + "-")));
            case "actor/*/movies":
                // Field 13 is a comma list of actor ids. Wrapping both sides in commas stops id 1
                // from matching 12.
                return movies(movies.filter(m -> ("," + m[13] + ",").contains("," + p[2] + ",")).sorted(byRating));
            case "director/*/movies":
                return movies(movies.filter(m -> m[12].equals(p[2])).sorted(byRating));
            case "actor/name/*": case "director/name/*": case "singer/name/*":
                // p[1] is the role and p[3] the name fragment, compared without case. The results
                // are not sorted.
                return people(p[1], r -> r[3].toLowerCase().contains(p[3].toLowerCase()), false);
            case "singer/*/songs":
                return songs(data.get("S").stream().filter(s -> s[3].equals(p[2])));
            case "song/latest-songs":
                return songs(data.get("S").stream().sorted(Comparator.comparing((String[] s) -> s[4]).reversed()));
            case "analytics/TopMovies":
                return movies(movies.sorted(byRating).limit(10));
            case "analytics/TopGrossedMovies":
                // Field 11 is the sort key, highest first.
                return movies(movies.sorted(Comparator.comparing((String[] m) -> Double.valueOf(m[11])).reversed()).limit(10));
            case "analytics/ActorsByHighestRating":
                return people("actor", r -> true, true);
        }
        return null;
    }

    static String movies(Stream<String[]> movies) {
        // ReleaseDate is turned into MM/dd/yyyy. Rating, RatingCount and Runtime go in as JSON
        // numbers.
        return json(movies, m -> object("Id", m[1], "OriginalTitle", m[2], "PosterPath", IMG + "posters/" + m[1] + ".jpg",
                "Description", m[14], "Genre", m[4], "ReleaseDate", date(m[3]), "Rating", Double.valueOf(m[5]),
                "RatingCount", Integer.valueOf(m[6]), "Region", m[9], "Runtime", Integer.valueOf(m[7]),
                "TrailerLink", "https://www.youtube.com/watch?v=" + m[15], "CensorRating", m[8], "Country", m[10]));
    }

    static String people(String role, Predicate<String[]> filter, boolean best) {
        // People rows hold the role in field 1, the id in 2, the name in 3 and the rating in 4.
        Stream<String[]> people = data.get("P").stream().filter(r -> r[1].equals(role)).filter(filter);
        if (best) people = people.sorted(Comparator.comparing((String[] r) -> Double.valueOf(r[4])).reversed());
        return json(people, r -> object("Id", r[2], "Name", r[3], "Rating", Double.valueOf(r[4]),
                "ProfilePath", IMG + "profiles/" + r[2] + ".jpg"));
    }

    static String songs(Stream<String[]> songs) {
        return json(songs, s -> object("Id", s[1], "Title", s[2], "YouTubeVideoId", s[5]));
    }

    /**
     * Synchronized because every connection runs on its own thread and all of them share the
     * favourites map.
     */
    static synchronized String favourite(String path, Map<String, String> query) {
        // A missing email maps to the null key, which HashMap allows, so all such requests share
        // one list.
        List<Map<String, String>> list = favourites.computeIfAbsent(query.get("email"), k -> new ArrayList<>());
        switch (path) {
            case "/datauser.php":
                return list.isEmpty() ? "invalid" : json(list.stream(),
                        f -> object(Arrays.stream(FAV).flatMap(k -> Stream.of(k, f.getOrDefault(k, ""))).toArray()));
            case "/addfav.php":
                if (list.stream().anyMatch(f -> f.get("title").equals(query.get("title")))) return "exists";
                // The whole query map is stored, email included, and its title is what later
                // duplicate checks compare.
                list.add(query);
                return "added";
            case "/removefav.php":
                // The "id" parameter is compared with stored titles.
                return list.removeIf(f -> f.get("title").equals(query.get("id"))) ? "removed" : "invalid";
        }
        return null;
    }

    static String date(String iso) {
        // Fixed offsets turn yyyy-MM-dd into MM/dd/yyyy, which needs exactly that input form.
        return iso.substring(5, 7) + "/" + iso.substring(8) + "/" + iso.substring(0, 4);
    }

    static <T> String json(Stream<T> items, Function<T, String> item) {
        // An empty stream gives "[]".
        return items.map(item).collect(Collectors.joining(",", "[", "]"));
    }

    // Strings are quoted; numbers and raw(...) JSON go in as they are.
    static String object(Object... kv) {
        StringJoiner j = new StringJoiner(",", "{", "}");
        for (int i = 0; i < kv.length; i += 2)
            j.add(quote((String) kv[i]) + ":" + (kv[i + 1] instanceof String ? quote((String) kv[i + 1]) : kv[i + 1]));
        return j.toString();
    }

    static Object raw(String json) {
        // A StringBuilder rather than a String, so that object() inserts it without quotes.
        return new StringBuilder(json);
    }

    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray())
            b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return b.append('"').toString();
    }

    static byte[] png(String item) throws IOException {
        BufferedImage image = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(),
                Color.HSBtoRGB((item.hashCode() & 255) / 255f, 0.6f, 0.7f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
