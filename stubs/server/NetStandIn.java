/*
 * NetStandIn: a stand-in for BoardGameGeek's XML API (www.boardgamegeek.com), the app's data
 * server (data.example, the fair's data file) and the thumbnail hosts, used by the tests and by
 * the start command through the JVM's http proxy setting (http.proxyHost=127.0.0.1,
 * http.proxyPort=PORT): the app keeps its URLs, its requests arrive here with absolute URLs and are
 * answered by host and path (a plain path with a Host header works too). Every answer is computed
 * from the data file stubs/server/netdata.txt; no canned responses. It binds 127.0.0.1 only and
 * never contacts any other address.
 *
 *   java stubs/server/NetStandIn.java PORT [DATAFILE]   serves until killed (prints one line)
 *   HttpServer s = NetStandIn.start(0); ... s.getAddress().getPort() ... s.stop(0);
 *
 * The data file is DATAFILE, else the system property netstandin.data, else stubs/server/netdata.txt
 * found from the working directory or the class's location upwards.
 *
 * Answers (the shapes main.java's parsers read):
 *   http://data.example/tmp/essen2014.scm          one line, a Scheme list: car = games
 *       (id publisherid name minplayers maxplayers yearpublished body description rank wishing
 *        thumbnailurl playingtime minage), one per edition of the games of geeklist 170756;
 *       cdr = publishers (id name description ((hall booth) ...)), hall as main.hall->integer
 *   /xmlapi/geeklist/ID                              geeklist: numitems, an item per edition
 *   /xmlapi2/thing?id=ID[,ID...]&stats=1             items/item with thing details and statistics
 *   /xmlapi/company/ID                               companies/company with name, description
 *   /xmlapi2/useritemtags?username=U&objecttype=company&objectid=ID   tags/tag with normalized
 *   /xmlapi2/collection?username=U&wishlist=1        items/item objectid [wishlistcomment];
 *                                                    unknown or empty user: an errors document
 *   any other URL (thumbnail hosts)                  a small PNG whose colour comes from the path,
 *                                                    as application/octet-stream
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves HTTP answers on the loopback interface, each one computed from a block-structured text
 * data file. start checks the file once by loading it, and then every request loads it again
 * through Data.load, so edits to the file show up in the next answer without a restart. handle
 * takes the method, the host (from the absolute URI or the Host header) and the query, and route
 * picks a builder: BoardGameGeek hosts go to bgg and its per-path builders, the data host goes to
 * fastData, and every other host gets a PNG from png. A request with no host or a loopback host
 * tries each group in turn, so a direct request reaches every path. Data.load turns lines into
 * Block objects, and Data.build turns those into games, publishers, geeklists and users, checking
 * keys and cross-references before any answer is built.
 */
public class NetStandIn {

    /** The app's main.hall$Mnkeys; a hall's integer is its index (main.hall->integer). */
    static final List<String> HALL_KEYS = Arrays.asList("Any hall", "1", "2", "3", "4", "GA");
    /** The geeklist main.sync loads, which the fair's data file is made of. */
    static final int FAIR_GEEKLIST = 170756;
    static final String DATA_NAME = "netdata.txt";
    /**
     * Goes at the front of every XML answer; it declares utf-8, and xml() keeps the escaped text
     * ASCII, which is valid UTF-8 as well.
     */
    static final String XML_DECL = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";

    public static void main(String[] args) throws IOException {
        // Port 0 lets the system pick a free port, which the printed line then reports.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        // A second argument skips findDataFile entirely, including the netstandin.data property.
        Path data = args.length > 1 ? Paths.get(args[1]) : findDataFile();
        HttpServer server = start(port, data);
        System.out.println("NetStandIn serving on 127.0.0.1:" + server.getAddress().getPort() + " from " + data);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the default data file. */
    public static HttpServer start(int port) throws IOException {
        // The file comes from findDataFile, which throws IOException when neither the property nor
        // the directory search finds one.
        return start(port, findDataFile());
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the given data file; stop with stop(0). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        // The handler keeps this path and rereads the file from it for each request, so no parsed
        // data is held between requests.
        final Path data = dataFile.toAbsolutePath();
        Data.load(data); // a broken data file fails here, not at the first request
        // Binding the explicit loopback address keeps the port unreachable from other machines.
        InetAddress loopback = InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 });
        // A backlog of 0 asks HttpServer for the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.createContext("/", exchange -> handle(exchange, data));
        // Requests run concurrently on pooled threads; each request builds its own Data, so the
        // threads share no mutable state. Being daemons, these threads do not keep the JVM alive
        // by themselves.
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "NetStandIn");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    /**
     * The property wins when set and non-empty. Otherwise each start directory is tried, then its
     * parents up to the root, working directory first. For example, from /a/b it tries
     * /a/b/stubs/server/netdata.txt, then /a/stubs/server/netdata.txt, then
     * /stubs/server/netdata.txt. The first regular file found wins.
     */
    static Path findDataFile() throws IOException {
        String prop = System.getProperty("netstandin.data");
        if (prop != null && !prop.isEmpty()) {
            return Paths.get(prop);
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get(System.getProperty("user.dir")).toAbsolutePath());
        try {
            java.security.CodeSource cs = NetStandIn.class.getProtectionDomain().getCodeSource();
            // Only a file: location can become a Path. When that location is a jar file, resolving
            // under it finds nothing, and the search climbs to its directory on the next step.
            if (cs != null && cs.getLocation() != null && "file".equals(cs.getLocation().getProtocol())) {
                starts.add(Paths.get(cs.getLocation().toURI()).toAbsolutePath());
            }
        } catch (URISyntaxException | SecurityException | IllegalArgumentException ignored) {
            // no usable class location: the working directory is searched alone
        }
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve("stubs").resolve("server").resolve(DATA_NAME);
                if (Files.isRegularFile(candidate)) {
                    return candidate;
                }
            }
        }
        // The message lists every start directory that was searched, so a wrong working directory
        // is easy to spot.
        throw new IOException("NetStandIn: no stubs/server/" + DATA_NAME + " above " + starts
                + " (set -Dnetstandin.data=FILE)");
    }

    // ------------------------------------------------------------------ requests

    static final class Answer {
        final int status;
        final String contentType;
        final byte[] body;

        Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /**
         * Both factories encode as UTF-8, which matches the charset they declare in the content
         * type.
         */
        static Answer xml(int status, String xml) {
            return new Answer(status, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        }

        static Answer text(int status, String text) {
            return new Answer(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Builds one Answer and sends it. Any exception while reading the request, decoding the query,
     * loading the data or routing becomes a 500 text answer, so a data file broken while the
     * server runs shows up in each response instead of ending the exchange without one.
     */
    static void handle(HttpExchange exchange, Path dataFile) throws IOException {
        Answer answer;
        try (InputStream in = exchange.getRequestBody()) {
            // Reads the request body to its end before answering, and the try closes it, so the
            // exchange's input is consumed before the response starts.
            in.readAllBytes();
            String method = exchange.getRequestMethod();
            // Only GET and HEAD get through; HEAD is routed like GET, so its status and
            // Content-Type match what GET would send.
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                answer = Answer.text(405, "NetStandIn answers GET only, not " + method + "\n");
            } else {
                URI uri = exchange.getRequestURI();
                // A request sent through a proxy carries an absolute URI that includes the host. A
                // direct request has only a path, so the Host header decides, and without one the
                // host ends up empty, which counts as local.
                String host = uri.getHost();
                if (host == null) {
                    host = exchange.getRequestHeaders().getFirst("Host");
                }
                host = hostName(host);
                // The raw path keeps its percent-escapes, so path segments are compared undecoded.
                // The raw query is decoded in parseQuery.
                String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
                Map<String, String> query = parseQuery(uri.getRawQuery());
                // Loads the data again for every request; a file made invalid after start fails
                // here and becomes a 500.
                answer = route(Data.load(dataFile), host, path, query);
            }
        } catch (Exception e) {
            answer = Answer.text(500, "NetStandIn: " + e + "\n");
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            // A length of -1 tells HttpExchange that no body follows, which is what HEAD needs.
            exchange.sendResponseHeaders(answer.status, -1);
        } else {
            // An empty body is sent as -1, because a length of 0 would make HttpExchange use
            // chunked encoding of unknown length.
            exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body);
            }
        }
        exchange.close();
    }

    /** Host name without port, lower case; "" when there is none. */
    static String hostName(String host) {
        // A null host gives "", which isLocalHost treats as a direct request.
        if (host == null) {
            return "";
        }
        host = host.trim().toLowerCase(Locale.ROOT);
        if (host.startsWith("[")) {
            int end = host.indexOf(']');
            return end > 0 ? host.substring(0, end + 1) : host;
        }
        int colon = host.indexOf(':');
        return colon >= 0 ? host.substring(0, colon) : host;
    }

    /**
     * Only the first value of a repeated key is kept, a part without '=' maps to "", and '+'
     * decodes to a space. For example, "id=1&id=2&stats" gives {id=1, stats=""}.
     */
    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String part : rawQuery.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String key = eq >= 0 ? part.substring(0, eq) : part;
            String value = eq >= 0 ? part.substring(eq + 1) : "";
            // A malformed escape such as "%zz" makes URLDecoder throw IllegalArgumentException,
            // which handle turns into a 500.
            query.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    static boolean isBggHost(String host) {
        return host.equals("www.boardgamegeek.com") || host.equals("boardgamegeek.com");
    }

    static boolean isDataHost(String host) {
        return host.equals("data.example");
    }

    /** The stand-in itself, asked directly (no proxy): answers every path it knows. */
    static boolean isLocalHost(String host) {
        // The empty host covers a request that has neither an absolute URI nor a Host header.
        return host.isEmpty() || host.equals("127.0.0.1") || host.equals("localhost") || host.equals("[::1]");
    }

    /**
     * For a local request the order decides: BoardGameGeek paths first, then the data file path,
     * then a PNG for anything else. A BoardGameGeek host with an unknown path gets a 404 rather
     * than a PNG, and the data host does the same for any path other than its one file.
     */
    static Answer route(Data data, String host, String path, Map<String, String> query) {
        boolean local = isLocalHost(host);
        if (isBggHost(host) || local) {
            Answer answer = bgg(data, path, query);
            // bgg returns null for a path it does not know. A local request then falls through to
            // the next group, while a BoardGameGeek host gets the 404 here.
            if (answer != null || !local) {
                return answer != null ? answer
                        : Answer.text(404, "NetStandIn: no such BoardGameGeek path " + path + "\n");
            }
        }
        if (isDataHost(host) || local) {
            if (path.equals("/tmp/essen2014.scm")) {
                return new Answer(200, "text/plain; charset=utf-8",
                        (fastData(data) + "\n").getBytes(StandardCharsets.UTF_8));
            }
            if (!local) {
                return Answer.text(404, "NetStandIn: no such file on data.example: " + path + "\n");
            }
        }
        // The key joins host and path, so the same path on two hosts usually gets two colours,
        // while a repeated request gets the same image.
        return new Answer(200, "application/octet-stream", png(host + path));
    }

    /**
     * Drops trailing slashes, cuts the leading '/', and then splits. For example,
     * "/xmlapi/geeklist/170756/" gives [xmlapi, geeklist, 170756], and "/" gives one empty string,
     * which matches no route.
     */
    static String[] pathParts(String path) {
        String p = path;
        while (p.endsWith("/") && p.length() > 1) {
            p = p.substring(0, p.length() - 1);
        }
        return p.substring(1).split("/");
    }

    /** The BoardGameGeek paths; null when the path is none of them. */
    static Answer bgg(Data data, String path, Map<String, String> query) {
        // Each route needs an exact segment count, so an extra segment or a doubled slash matches
        // nothing and gives null.
        String[] parts = pathParts(path);
        if (parts.length == 3 && parts[0].equals("xmlapi") && parts[1].equals("geeklist")) {
            return geeklist(data, parts[2]);
        }
        if (parts.length == 3 && parts[0].equals("xmlapi") && parts[1].equals("company")) {
            return company(data, parts[2]);
        }
        if (parts.length == 2 && parts[0].equals("xmlapi2") && parts[1].equals("thing")) {
            return thing(data, query);
        }
        if (parts.length == 2 && parts[0].equals("xmlapi2") && parts[1].equals("useritemtags")) {
            return userItemTags(data, query);
        }
        if (parts.length == 2 && parts[0].equals("xmlapi2") && parts[1].equals("collection")) {
            return collection(data, query);
        }
        return null;
    }

    /**
     * Returns null for missing, blank or non-integer text, including numbers beyond the int range.
     * Blanks around the digits are allowed.
     */
    static Integer parseId(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ answers

    /** The fair's data file: one line, a Scheme list, as main.loadFastdata$Ex reads it. */
    static String fastData(Data data) {
        // Writes one entry per edition, and all entries of a game share its fields except the
        // edition's publisher id and body. Games come in geeklist order, so a game listed twice in
        // the geeklist is written twice.
        StringBuilder sb = new StringBuilder("(");
        StringBuilder games = new StringBuilder("(");
        List<Integer> publisherIds = new ArrayList<>();
        Geeklist fair = data.geeklists.get(FAIR_GEEKLIST);
        // Without the fair geeklist in the data, every game is written in data-file order.
        List<Integer> gameIds = fair != null ? fair.gameIds : new ArrayList<>(data.games.keySet());
        for (int gameId : gameIds) {
            Game g = data.games.get(gameId);
            for (Edition e : g.editions) {
                // A length of 1 means only the opening parenthesis is there yet, so the space goes
                // between entries only.
                if (games.length() > 1) {
                    games.append(' ');
                }
                games.append('(').append(g.id).append(' ').append(e.publisherId).append(' ')
                        .append(scheme(g.name)).append(' ').append(g.minPlayers).append(' ')
                        .append(g.maxPlayers).append(' ').append(g.yearPublished).append(' ')
                        .append(scheme(e.body)).append(' ').append(scheme(g.description)).append(' ')
                        .append(g.rank == null ? Game.UNRANKED : g.rank).append(' ').append(g.wishing).append(' ')
                        .append(scheme(g.thumbnail == null ? "" : g.thumbnail)).append(' ')
                        .append(g.playingTime).append(' ').append(g.minAge).append(')');
                // Only membership matters here: the publishers below are written in
                // data.publishers order, filtered to those some written edition names.
                if (!publisherIds.contains(e.publisherId)) {
                    publisherIds.add(e.publisherId);
                }
            }
        }
        sb.append(games).append(')');
        for (Publisher p : data.publishers.values()) {
            if (!publisherIds.contains(p.id)) {
                continue;
            }
            sb.append(" (").append(p.id).append(' ').append(scheme(p.name)).append(' ')
                    .append(scheme(p.description)).append(" (");
            for (int i = 0; i < p.booths.size(); i++) {
                Booth b = p.booths.get(i);
                // build accepts only halls 1 to GA, so indexOf yields 1 to 5, never 0 or -1. For
                // example, booth "GA B12" is written as (5 "B12"), and a publisher without booths
                // ends with an empty list: (7 "Name" "Text" ()).
                sb.append(i == 0 ? "" : " ").append('(').append(HALL_KEYS.indexOf(b.hall)).append(' ')
                        .append(scheme(b.booth)).append(')');
            }
            sb.append("))");
        }
        // The closing parenthesis makes the games list the car and the publisher entries the cdr.
        return sb.append(')').toString();
    }

    static Answer geeklist(Data data, String idText) {
        Integer id = parseId(idText);
        // A non-numeric or unknown id gives a 404 whose error element repeats the requested text,
        // escaped.
        Geeklist list = id == null ? null : data.geeklists.get(id);
        if (list == null) {
            return Answer.xml(404, XML_DECL + "<error message=\"Geeklist " + xml(idText) + " not found\"/>");
        }
        int count = 0;
        for (int gameId : list.gameIds) {
            // build has checked every geeklist game id, so this lookup does not give null.
            count += data.games.get(gameId).editions.size();
        }
        StringBuilder sb = new StringBuilder(XML_DECL);
        sb.append("<geeklist id=\"").append(list.id).append("\">\n");
        sb.append("<title>").append(xml(list.title)).append("</title>\n");
        sb.append("<numitems>").append(count).append("</numitems>\n");
        // Item ids count from 1 across all editions, so numitems equals the number of item
        // elements written.
        int itemId = 1;
        for (int gameId : list.gameIds) {
            Game g = data.games.get(gameId);
            for (Edition e : g.editions) {
                sb.append("<item id=\"").append(itemId++).append("\" objecttype=\"thing\" subtype=\"")
                        .append(xml(g.subtype)).append("\" objectid=\"").append(g.id)
                        .append("\" objectname=\"").append(xml(g.name)).append("\" publisherid=\"")
                        .append(e.publisherId).append("\">\n<body>").append(xml(e.body)).append("</body>\n</item>\n");
            }
        }
        return Answer.xml(200, sb.append("</geeklist>").toString());
    }

    static Answer thing(Data data, Map<String, String> query) {
        StringBuilder sb = new StringBuilder(XML_DECL).append("<items>\n");
        // Without an id parameter the split yields one empty id, which parseId rejects, so the
        // answer is an empty items element.
        String ids = query.getOrDefault("id", "");
        // Statistics are written only for stats exactly "1"; other values such as "true" leave
        // them out.
        boolean stats = "1".equals(query.get("stats"));
        for (String idText : ids.split(",")) {
            Integer id = parseId(idText);
            Game g = id == null ? null : data.games.get(id);
            // Blank, non-numeric and unknown ids are all skipped, and a repeated id writes its
            // item again.
            if (g == null) {
                continue; // BGG leaves unknown ids out
            }
            sb.append("<item type=\"").append(xml(g.subtype)).append("\" id=\"").append(g.id)
                    .append("\" name=\"").append(xml(g.name)).append("\">\n");
            if (g.thumbnail != null) {
                sb.append("<thumbnail>").append(xml(g.thumbnail)).append("</thumbnail>\n");
            }
            if (g.image != null) {
                sb.append("<image>").append(xml(g.image)).append("</image>\n");
            }
            sb.append("<name type=\"primary\" sortindex=\"1\" value=\"").append(xml(g.name)).append("\"/>\n");
            sb.append("<description>").append(xml(g.description)).append("</description>\n");
            sb.append("<yearpublished value=\"").append(g.yearPublished).append("\"/>\n");
            sb.append("<minplayers value=\"").append(g.minPlayers).append("\"/>\n");
            sb.append("<maxplayers value=\"").append(g.maxPlayers).append("\"/>\n");
            sb.append("<playingtime value=\"").append(g.playingTime).append("\"/>\n");
            sb.append("<minage value=\"").append(g.minAge).append("\"/>\n");
            for (Edition e : g.editions) {
                // One link per edition, so a publisher with two editions of the game appears
                // twice. build has checked that each edition's publisher exists.
                sb.append("<link type=\"boardgamepublisher\" id=\"").append(e.publisherId).append("\" value=\"")
                        .append(xml(data.publishers.get(e.publisherId).name)).append("\"/>\n");
            }
            if (stats) {
                sb.append("<statistics page=\"1\">\n<ratings>\n");
                sb.append("<ranks>\n<rank type=\"subtype\" id=\"1\" name=\"boardgame\" friendlyname=\"Board Game Rank\" value=\"")
                        .append(g.rank == null ? "Not Ranked" : String.valueOf(g.rank)).append("\"/>\n</ranks>\n");
                sb.append("<wishing value=\"").append(g.wishing).append("\"/>\n");
                sb.append("</ratings>\n</statistics>\n");
            }
            sb.append("</item>\n");
        }
        return Answer.xml(200, sb.append("</items>").toString());
    }

    static Answer company(Data data, String idText) {
        Integer id = parseId(idText);
        // Non-numeric and unknown ids both get the 404 error document, which repeats the escaped
        // text.
        Publisher p = id == null ? null : data.publishers.get(id);
        if (p == null) {
            return Answer.xml(404, XML_DECL + "<companies><error message=\"Company " + xml(idText)
                    + " not found\"/></companies>");
        }
        return Answer.xml(200, XML_DECL + "<companies>\n<company>\n<name>" + xml(p.name) + "</name>\n<description>"
                + xml(p.description) + "</description>\n</company>\n</companies>");
    }

    static Answer userItemTags(Data data, Map<String, String> query) {
        String username = query.getOrDefault("username", "").trim();
        String objectType = query.getOrDefault("objecttype", "");
        Integer objectId = parseId(query.getOrDefault("objectid", ""));
        StringBuilder sb = new StringBuilder(XML_DECL);
        // The tags element repeats the query as given; objectid is left empty when it is not an
        // integer.
        sb.append("<tags username=\"").append(xml(username)).append("\" objecttype=\"").append(xml(objectType))
                .append("\" objectid=\"").append(objectId == null ? "" : String.valueOf(objectId)).append("\">\n");
        User user = data.user(username);
        // Tags are listed only for a known user, objecttype exactly "company" and a numeric
        // objectid. Otherwise the element stays empty, still with status 200.
        if (user != null && objectType.equals("company") && objectId != null) {
            for (Tag t : user.tags) {
                // The Integer is unboxed, so the comparison is by value.
                if (t.publisherId == objectId) {
                    // The normalized form is the raw tag trimmed and lower-cased, so " Favourite "
                    // gives "favourite".
                    sb.append("<tag>\n<rawtag>").append(xml(t.tag)).append("</rawtag>\n<normalized>")
                            .append(xml(t.tag.trim().toLowerCase(Locale.ROOT))).append("</normalized>\n</tag>\n");
                }
            }
        }
        return Answer.xml(200, sb.append("</tags>").toString());
    }

    static Answer collection(Data data, Map<String, String> query) {
        String username = query.getOrDefault("username", "").trim();
        User user = data.user(username);
        // An unknown or blank user name gets an errors document with status 200, not a 404.
        if (user == null) {
            return Answer.xml(200, XML_DECL + "<errors>\n<error>\n<message>Invalid username specified</message>\n"
                    + "</error>\n</errors>");
        }
        StringBuilder sb = new StringBuilder(XML_DECL);
        // Items follow the order of the user's wish lines, so a game wished twice appears twice
        // and is counted twice in totalitems.
        sb.append("<items totalitems=\"").append(user.wishes.size()).append("\">\n");
        for (Wish w : user.wishes) {
            // build has checked every wish's game id, so g is not null.
            Game g = data.games.get(w.gameId);
            sb.append("<item objecttype=\"thing\" objectid=\"").append(g.id).append("\" subtype=\"")
                    .append(xml(g.subtype)).append("\">\n");
            sb.append("<name sortindex=\"1\">").append(xml(g.name)).append("</name>\n");
            sb.append("<yearpublished>").append(g.yearPublished).append("</yearpublished>\n");
            if (g.thumbnail != null) {
                sb.append("<thumbnail>").append(xml(g.thumbnail)).append("</thumbnail>\n");
            }
            sb.append("<status own=\"0\" wishlist=\"1\"/>\n");
            // A wish without a comment, or with an empty one, has a null comment, so the element
            // is left out.
            if (w.comment != null) {
                sb.append("<wishlistcomment>").append(xml(w.comment)).append("</wishlistcomment>\n");
            }
            sb.append("</item>\n");
        }
        return Answer.xml(200, sb.append("</items>").toString());
    }

    /** XML text/attribute escaping; non-ASCII as character references, so the bytes are ASCII. */
    static String xml(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default:
                    if (c < 0x20 || c > 0x7e) {
                        int cp = s.codePointAt(i);
                        // A character outside the Basic Multilingual Plane takes two chars. It
                        // becomes one reference, and this skips its second half.
                        if (Character.charCount(cp) == 2) {
                            i++;
                        }
                        sb.append("&#").append(cp).append(';');
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /** A Scheme string literal: quoted, with \" and \\ escapes. */
    static String scheme(String s) {
        // Only backslash and double quote are escaped. The backslash goes first, or the
        // backslashes added for quotes would be doubled again. For example, a"b becomes "a\"b".
        // Values come from single lines of the data file, so they hold no newlines.
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    // ------------------------------------------------------------------ thumbnails

    /** A 32x32 PNG: a colour made from the key (host and path) with a darker frame. */
    static byte[] png(String key) {
        // Deterministic: the same key always yields the same bytes.
        CRC32 crc = new CRC32();
        crc.update(key.getBytes(StandardCharsets.UTF_8));
        long h = crc.getValue();
        // Each channel takes 7 bits from a different byte of the CRC-32 and adds 64, so channels
        // fall in 64 to 191, and the halved frame colours in 32 to 95.
        int r = 64 + (int) (h & 0x7f), g = 64 + (int) ((h >> 8) & 0x7f), b = 64 + (int) ((h >> 16) & 0x7f);
        int size = 32;
        // Raw scanlines: each of the 32 rows is a filter byte followed by 32 RGB triples, 97 bytes
        // per row and 3104 in all.
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                // A frame two pixels wide on every edge is drawn at half brightness.
                boolean frame = x < 2 || y < 2 || x >= size - 2 || y >= size - 2;
                raw.write(frame ? r / 2 : r);
                raw.write(frame ? g / 2 : g);
                raw.write(frame ? b / 2 : b);
            }
        }
        // Deflater writes the zlib format by default, which is what a PNG IDAT chunk holds.
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Each deflate call fills at most the 4096-byte buffer, so the loop runs until the stream
        // reports finished.
        while (!deflater.finished()) {
            zipped.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The fixed eight-byte PNG signature.
        out.writeBytes(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
        // IHDR: width and height as big-endian 32-bit values (32 fits in the last byte), bit depth
        // 8, colour type 2 for RGB truecolour, then compression, filter and interlace methods all
        // 0.
        byte[] ihdr = { 0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0 };
        pngChunk(out, "IHDR", ihdr);
        pngChunk(out, "IDAT", zipped.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /**
     * A chunk is the data length (not counting type or CRC), the four type letters, the data, and
     * then a CRC over type and data but not over the length.
     */
    static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        writeInt(out, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        // The CRC value fits in 32 bits, so the int cast keeps all its bits for writeInt.
        writeInt(out, (int) crc.getValue());
    }

    /**
     * Big-endian; ByteArrayOutputStream.write keeps only the low 8 bits of each shifted value.
     */
    static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ------------------------------------------------------------------ the data file

    static final class Game {
        static final int UNRANKED = 9999999; // main.INT_UNRANKED, the rank of "Not Ranked"
        int id;
        /**
         * thumbnail and image are null when the block lacks them, since they come from Block.opt.
         */
        String name, subtype, description, thumbnail, image;
        int minPlayers, maxPlayers, yearPublished, playingTime, minAge, wishing;
        Integer rank; // null: not ranked
        /**
         * build rejects a game without editions, so each game has at least one.
         */
        final List<Edition> editions = new ArrayList<>();
    }

    static final class Edition {
        int publisherId;
        String body;
    }

    static final class Publisher {
        int id;
        String name, description;
        final List<Booth> booths = new ArrayList<>();
    }

    static final class Booth {
        /**
         * hall is one of HALL_KEYS other than the first, as build checks.
         */
        String hall, booth;
    }

    static final class Geeklist {
        int id;
        String title;
        final List<Integer> gameIds = new ArrayList<>();
    }

    static final class Wish {
        int gameId;
        String comment; // null: none
    }

    static final class Tag {
        int publisherId;
        String tag;
    }

    static final class User {
        String name;
        final List<Wish> wishes = new ArrayList<>();
        final List<Tag> tags = new ArrayList<>();
    }

    /** One "[kind id]" block with its "key: value" lines in order. */
    static final class Block {
        /**
         * where is "file:line" of the block head and starts every error about the block.
         */
        final String kind, id, where;
        final List<String[]> entries = new ArrayList<>();

        Block(String kind, String id, String where) {
            this.kind = kind;
            this.id = id;
            this.where = where;
        }

        /**
         * Values come in file order; an absent key gives an empty list.
         */
        List<String> all(String key) {
            List<String> values = new ArrayList<>();
            for (String[] e : entries) {
                if (e[0].equals(key)) {
                    values.add(e[1]);
                }
            }
            return values;
        }

        /**
         * Gives null when the key is absent and fails when it appears twice.
         */
        String opt(String key) {
            List<String> values = all(key);
            if (values.size() > 1) {
                throw new IllegalArgumentException(where + ": more than one " + key);
            }
            return values.isEmpty() ? null : values.get(0);
        }

        String one(String key) {
            String value = opt(key);
            if (value == null) {
                throw new IllegalArgumentException(where + ": no " + key);
            }
            return value;
        }

        int number(String key) {
            return number(one(key), key);
        }

        /**
         * The text is trimmed first; the error names the block's position and what was being read.
         */
        int number(String text, String what) {
            try {
                return Integer.parseInt(text.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(where + ": " + what + " is not a number: " + text);
            }
        }
    }

    static final class Data {
        /**
         * Linked maps keep data-file order, which fastData relies on for its fallback game list
         * and its publisher order.
         */
        final Map<Integer, Game> games = new LinkedHashMap<>();
        final Map<Integer, Publisher> publishers = new LinkedHashMap<>();
        final Map<Integer, Geeklist> geeklists = new LinkedHashMap<>();
        final Map<String, User> users = new LinkedHashMap<>(); // key: lower-case name

        /** BGG user names are not case sensitive; an empty name is no user. */
        User user(String name) {
            // For example, "SomeUser" and "SOMEUSER" find the same user.
            return name.isEmpty() ? null : users.get(name.toLowerCase(Locale.ROOT));
        }

        /**
         * Works in two passes: lines become Blocks here, and build interprets them afterwards.
         * Blank lines and lines starting with # are skipped, and the line count still advances so
         * positions match the file.
         */
        static Data load(Path file) throws IOException {
            List<Block> blocks = new ArrayList<>();
            Block current = null;
            int lineNo = 0;
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                lineNo++;
                String where = file.getFileName() + ":" + lineNo;
                String t = line.trim();
                if (t.isEmpty() || t.startsWith("#")) {
                    continue;
                }
                if (t.startsWith("[") && t.endsWith("]")) {
                    // The head splits at the first run of blanks, so "[user Some Name]" gives kind
                    // user and id "Some Name", and ids may contain spaces.
                    String[] head = t.substring(1, t.length() - 1).trim().split("\\s+", 2);
                    if (head.length != 2) {
                        throw new IOException(where + ": a block head is [kind id]");
                    }
                    current = new Block(head[0], head[1].trim(), where);
                    blocks.add(current);
                    continue;
                }
                int colon = t.indexOf(':');
                // A "key: value" line before any block head, or with nothing before the colon, is
                // an error. The split is at the first colon, so a value may itself contain colons.
                if (current == null || colon <= 0) {
                    throw new IOException(where + ": expected \"key: value\" inside a [kind id] block");
                }
                current.entries.add(new String[] { t.substring(0, colon).trim(), t.substring(colon + 1).trim() });
            }
            try {
                return build(blocks);
            } catch (IllegalArgumentException e) {
                throw new IOException("NetStandIn data " + file + ": " + e.getMessage(), e);
            }
        }

        /** Splits "ID | TEXT" (TEXT may be missing). */
        static String[] idAndText(String value) {
            // For example, "42 | first edition" gives ["42", "first edition"], "42" gives ["42",
            // null], and "42 |" gives ["42", ""].
            int bar = value.indexOf('|');
            return bar < 0 ? new String[] { value.trim(), null }
                    : new String[] { value.substring(0, bar).trim(), value.substring(bar + 1).trim() };
        }

        /**
         * Interprets blocks in file order and checks cross-references only after all are read, so
         * a game may name a publisher that is defined later in the file.
         */
        static Data build(List<Block> blocks) {
            Data d = new Data();
            for (Block b : blocks) {
                switch (b.kind) {
                    case "publisher": {
                        Publisher p = new Publisher();
                        p.id = b.number(b.id, "publisher id");
                        p.name = b.one("name");
                        p.description = b.one("description");
                        for (String booth : b.all("booth")) {
                            String[] parts = booth.split("\\s+");
                            // A booth needs exactly two blank-separated parts, and its hall must
                            // be in HALL_KEYS but not its first entry; "Any hall" splits into
                            // three parts anyway.
                            if (parts.length != 2 || !HALL_KEYS.contains(parts[0]) || parts[0].equals(HALL_KEYS.get(0))) {
                                throw new IllegalArgumentException(b.where + ": booth is \"HALL BOOTH\" with HALL one of "
                                        + HALL_KEYS.subList(1, HALL_KEYS.size()) + ": " + booth);
                            }
                            Booth bo = new Booth();
                            bo.hall = parts[0];
                            bo.booth = parts[1];
                            p.booths.add(bo);
                        }
                        put(d.publishers, p.id, p, b);
                        break;
                    }
                    case "game": {
                        Game g = new Game();
                        g.id = b.number(b.id, "game id");
                        g.name = b.one("name");
                        g.subtype = b.one("subtype");
                        g.minPlayers = b.number("minplayers");
                        g.maxPlayers = b.number("maxplayers");
                        g.yearPublished = b.number("yearpublished");
                        g.playingTime = b.number("playingtime");
                        g.minAge = b.number("minage");
                        g.wishing = b.number("wishing");
                        String rank = b.one("rank");
                        // "not ranked" in any letter case gives null; any other value must be an
                        // integer.
                        g.rank = rank.equalsIgnoreCase("not ranked") ? null : b.number(rank, "rank");
                        g.description = b.one("description");
                        g.thumbnail = b.opt("thumbnail");
                        g.image = b.opt("image");
                        for (String edition : b.all("edition")) {
                            String[] parts = idAndText(edition);
                            Edition e = new Edition();
                            e.publisherId = b.number(parts[0], "edition publisher id");
                            e.body = parts[1] == null ? "" : parts[1];
                            g.editions.add(e);
                        }
                        if (g.editions.isEmpty()) {
                            throw new IllegalArgumentException(b.where + ": game " + g.id + " has no edition");
                        }
                        try {
                            // When the name parses as a double, for example "42" or "1e3", the
                            // IllegalArgumentException thrown next is not a NumberFormatException,
                            // so the catch below lets it propagate and the load fails.
                            Double.parseDouble(g.name.trim());
                            throw new IllegalArgumentException(b.where + ": a game name that reads as a number"
                                    + " would reach the app as a number");
                        } catch (NumberFormatException fine) {
                            // the usual case
                        }
                        put(d.games, g.id, g, b);
                        break;
                    }
                    case "geeklist": {
                        Geeklist l = new Geeklist();
                        l.id = b.number(b.id, "geeklist id");
                        l.title = b.one("title");
                        for (String game : b.all("game")) {
                            l.gameIds.add(b.number(game, "geeklist game"));
                        }
                        put(d.geeklists, l.id, l, b);
                        break;
                    }
                    case "user": {
                        User u = new User();
                        // The id is kept as written, but the map key is lower-cased, so two user
                        // blocks that differ only in case count as a duplicate in put.
                        u.name = b.id;
                        for (String wish : b.all("wish")) {
                            String[] parts = idAndText(wish);
                            Wish w = new Wish();
                            w.gameId = b.number(parts[0], "wish game id");
                            w.comment = parts[1] == null || parts[1].isEmpty() ? null : parts[1];
                            u.wishes.add(w);
                        }
                        for (String tag : b.all("tag")) {
                            String[] parts = idAndText(tag);
                            // A tag needs text after the bar; "5" and "5 |" are both rejected.
                            if (parts[1] == null || parts[1].isEmpty()) {
                                throw new IllegalArgumentException(b.where + ": tag is \"PUBLISHERID | TAG\"");
                            }
                            Tag tg = new Tag();
                            tg.publisherId = b.number(parts[0], "tag publisher id");
                            tg.tag = parts[1];
                            u.tags.add(tg);
                        }
                        put(d.users, u.name.toLowerCase(Locale.ROOT), u, b);
                        break;
                    }
                    default:
                        throw new IllegalArgumentException(b.where + ": unknown kind " + b.kind);
                }
                // Keys are checked after the kind's fields are read, so a block with both a
                // missing required key and an unknown key reports the missing one.
                for (String[] e : b.entries) {
                    if (!known(b.kind, e[0])) {
                        throw new IllegalArgumentException(b.where + ": unknown key " + e[0] + " in " + b.kind);
                    }
                }
            }
            // references
            for (Game g : d.games.values()) {
                for (Edition e : g.editions) {
                    need(d.publishers.containsKey(e.publisherId), "game " + g.id + ": no publisher " + e.publisherId);
                }
            }
            for (Geeklist l : d.geeklists.values()) {
                for (int id : l.gameIds) {
                    need(d.games.containsKey(id), "geeklist " + l.id + ": no game " + id);
                }
            }
            for (User u : d.users.values()) {
                for (Wish w : u.wishes) {
                    need(d.games.containsKey(w.gameId), "user " + u.name + ": no game " + w.gameId);
                }
                for (Tag t : u.tags) {
                    need(d.publishers.containsKey(t.publisherId), "user " + u.name + ": no publisher " + t.publisherId);
                }
            }
            return d;
        }

        /**
         * Lists the keys each kind allows; unknown kinds never get here, because build's default
         * case throws first.
         */
        static boolean known(String kind, String key) {
            switch (kind) {
                case "publisher": return Arrays.asList("name", "description", "booth").contains(key);
                case "game": return Arrays.asList("name", "subtype", "minplayers", "maxplayers", "yearpublished",
                        "playingtime", "minage", "rank", "wishing", "description", "thumbnail", "image",
                        "edition").contains(key);
                case "geeklist": return Arrays.asList("title", "game").contains(key);
                case "user": return Arrays.asList("wish", "tag").contains(key);
                default: return false;
            }
        }

        static <K, V> void put(Map<K, V> map, K key, V value, Block b) {
            // Map.put returns the previous value, so a non-null result means the id was already
            // defined. The exception then abandons the whole Data.
            if (map.put(key, value) != null) {
                throw new IllegalArgumentException(b.where + ": " + b.kind + " " + key + " is there twice");
            }
        }

        static void need(boolean ok, String message) {
            if (!ok) {
                throw new IllegalArgumentException(message);
            }
        }
    }
}
