/*
 * Stand-in for the app's three SOAP web services (AuthenticationService.asmx, ClientService.asmx,
 * TrackerService.asmx on the ".example" hosts named in SOAP/*Soap.java). A small SOAP 1.1 server on
 * 127.0.0.1 answering every operation SOAPServiceManager calls, like ASP.NET asmx does, from state
 * held in memory and seeded from standin/seed.xml, over HTTP and over HTTPS with its own certificate
 * (standin/standin.p12). It is also the proxy for the ".example" hosts (pointExampleHostsHere: HTTP,
 * and a CONNECT tunnel to the HTTPS server), so the app's URLs stay as written.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StandInServer {

    static final String TEMPURI = "http://tempuri.org/";
    static final String COOKIE = "ASP.NET_SessionId";
    static final Map<String, String> SERVICE_OF = new HashMap<>();
    static {
        for (String op : new String[]{"Login", "ChangePassword", "SendResetPasswordEmail"})
            SERVICE_OF.put(op, "/AuthenticationService.asmx");
        for (String op : new String[]{"Register", "AddFriend"})
            SERVICE_OF.put(op, "/ClientService.asmx");
        for (String op : new String[]{"GetMain", "SearchUnit", "AddUserUnit", "UpdateUnit", "UpdateFriend",
                "RemoveUnit", "GetPositions", "UploadPositions", "RegisterDeviceToken"})
            SERVICE_OF.put(op, "/TrackerService.asmx");
    }

    // ---- state (public so tests can look at it and change it) ----

    public static class Account {
        public String email, password, name, deviceToken, deviceType;
        public int phone;                                            // ObjectID of the account's own phone unit
        public final Map<Integer, Friend> friends = new LinkedHashMap<>(); // by the friend's phone unit ObjectID
    }

    /** How one account shows a friend (UpdateFriend changes it). */
    public static class Friend {
        public String name, icon;
        public int isShown = 1;
    }

    public static class Unit {
        public int id;
        public Integer type, gsm;
        public String owner, name, icon, imei, sim, power, anchor = "OFF";
        public int isShown = 1;
        public OffsetDateTime regDate;
        public final Map<String, String> settings = new LinkedHashMap<>(); // INTERVAL, WEIGHT, MODE, Geofence
    }

    public static class Pos {
        public int id, unit, sats;
        public OffsetDateTime date;
        public BigDecimal lat, lng, speed, course;
        public String battery;
    }

    public static class UnitType {
        public int id;
        public String name;
        public List<String> icons;
    }

    public static class Version {
        public int id;
        public String version, build;
        public boolean active, force;
        public OffsetDateTime date;
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<Integer, Unit> units = new LinkedHashMap<>();
    public final List<Pos> positions = new ArrayList<>();
    public final List<UnitType> unitTypes = new ArrayList<>();
    public final List<Version> versions = new ArrayList<>();
    public final Map<String, String> sessions = new HashMap<>();  // session id -> email
    public final List<String> resetRequests = new ArrayList<>();  // addresses SendResetPasswordEmail accepted
    public final List<String> plainRequests = new ArrayList<>();  // operations that came over plain HTTP

    private int nextUnitId = 1, nextPosId = 1001;
    private final OffsetDateTime started = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS);
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket tunnel;
    private static ProxySelector previousSelector;

    // ---- entry points ----

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
        System.err.println("StandInServer: SOAP services on http://127.0.0.1:" + server.port() + " and https://127.0.0.1:"
                + server.https.getAddress().getPort() + " (also the proxy for *.example; CONNECT on port "
                + server.tunnel.getLocalPort() + ")");
    }

    public static StandInServer start() throws IOException {
        return start(0);
    }

    /** Starts on the given port (0: any free port) and points the .example hosts of this JVM at it. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.seed();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        for (String path : new String[]{"/AuthenticationService.asmx", "/ClientService.asmx", "/TrackerService.asmx"}) {
            s.http.createContext(path, s::handle);
            s.https.createContext(path, s::handle);
        }
        s.http.start();
        s.https.start();
        s.tunnel = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        daemon(() -> {
            try {
                while (true) {
                    Socket client = s.tunnel.accept();
                    daemon(() -> s.connect(client));
                }
            } catch (IOException closed) {
                // stop() closed the tunnel
            }
        });
        pointExampleHostsHere(s.port(), s.tunnel.getLocalPort());
        return s;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
        if (previousSelector != null) ProxySelector.setDefault(previousSelector);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * Sends requests for hosts ending in ".example" through 127.0.0.1:port (https ones through the CONNECT
     * tunnel on tunnelPort); all others as before (DIRECT when no proxy was set). HTTPS trusts the
     * stand-in's certificate only.
     */
    public static void pointExampleHostsHere(int port, int tunnelPort) {
        ProxySelector before = ProxySelector.getDefault();
        if (previousSelector == null) previousSelector = before;
        HttpsURLConnection.setDefaultSSLSocketFactory(tls().getSocketFactory());
        Proxy here = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Proxy tunnel = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), tunnelPort));
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                if (uri.getHost() != null && uri.getHost().endsWith(".example"))
                    return List.of("https".equalsIgnoreCase(uri.getScheme()) ? tunnel : here);
                return previousSelector != null ? previousSelector.select(uri) : List.of(Proxy.NO_PROXY);
            }
            @Override public void connectFailed(URI uri, SocketAddress sa, IOException e) { }
        });
    }

    /**
     * TLS with the stand-in's key and its certificate as the only one trusted. The keystore was made with
     * keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -startdate 2000/01/01 -validity 36500
     * -dname CN=standin -ext SAN=dns:soap-host.example,dns:soap.service.example,dns:tracker-service.example,dns:service.example
     * -storetype PKCS12 -keystore standin.p12 -storepass standin. The JDK's TLS (SunJSSE) is named; it cannot start
     * with Robolectric's Conscrypt as first provider, so src/test/resources/robolectric.properties turns that off.
     */
    static SSLContext tls() {
        char[] password = "standin".toCharArray();
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/standin.p12")) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(store, password);
            TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            trust.init(store);
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return tls;
        } catch (Exception ex) {
            throw new IllegalStateException("cannot read standin/standin.p12", ex);
        }
    }

    /** One CONNECT: skips its request head, answers 200, then pipes bytes both ways to the HTTPS server. */
    void connect(Socket client) {
        try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            for (int c, last = 0; (c = in.read()) != -1 && !(c == '\n' && last == '\n'); ) if (c != '\r') last = c;
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException closed) {
            // either side went away
        }
    }

    static void pipe(Socket from, Socket to) {
        try (from; to) {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException closed) {
            // a socket closed under it (the other direction, or stop())
        }
    }

    static void daemon(Runnable run) {
        Thread t = new Thread(run, "standin-tunnel");
        t.setDaemon(true);
        t.start();
    }

    // ---- small accessors for tests ----

    public Account account(String email) { return accounts.get(email); }
    public String password(String email) { return accounts.get(email).password; }
    public Unit unit(int id) { return units.get(id); }
    public void expireSessions() { sessions.clear(); }

    public List<Pos> positionsOf(int unitId) {
        List<Pos> list = new ArrayList<>();
        for (Pos p : positions) if (p.unit == unitId) list.add(p);
        return list;
    }

    /** A new position of a unit (a tracker reporting, or a friend moving), as UploadPositions would store it. */
    public synchronized Pos addPosition(int unitId, double lat, double lng, double course, String battery) {
        Pos p = new Pos();
        p.id = nextPosId++;
        p.unit = unitId;
        p.date = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        p.lat = BigDecimal.valueOf(lat);
        p.lng = BigDecimal.valueOf(lng);
        p.speed = BigDecimal.ZERO;
        p.course = BigDecimal.valueOf(course);
        p.battery = battery;
        positions.add(p);
        return p;
    }

    // ---- seed ----

    void seed() {
        List<String[]> friendsByEmail = new ArrayList<>();
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.xml")) {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            Element root = f.newDocumentBuilder().parse(in).getDocumentElement();
            for (Element e : children(root)) {
                switch (e.getTagName()) {
                    case "type": {
                        UnitType t = new UnitType();
                        t.id = Integer.parseInt(e.getAttribute("id"));
                        t.name = e.getAttribute("name");
                        t.icons = List.of(e.getAttribute("icons").split(","));
                        unitTypes.add(t);
                        break;
                    }
                    case "version": {
                        Version v = new Version();
                        v.id = Integer.parseInt(e.getAttribute("id"));
                        v.version = e.getAttribute("version");
                        v.build = e.getAttribute("build");
                        v.active = Boolean.parseBoolean(e.getAttribute("active"));
                        v.force = Boolean.parseBoolean(e.getAttribute("force"));
                        v.date = started.minusDays(Long.parseLong(e.getAttribute("daysAgo")));
                        versions.add(v);
                        break;
                    }
                    case "account": {
                        Account a = newAccount(e.getAttribute("email"), e.getAttribute("password"), e.getAttribute("name"),
                                Integer.parseInt(e.getAttribute("phone")), Integer.parseInt(e.getAttribute("phoneType")));
                        for (Element fr : children(e))
                            friendsByEmail.add(new String[]{a.email, fr.getAttribute("email"), fr.getAttribute("icon")});
                        break;
                    }
                    case "unit": {
                        Unit u = newUnit(Integer.parseInt(e.getAttribute("id")), Integer.parseInt(e.getAttribute("type")));
                        u.owner = attr(e, "owner", null);
                        u.name = attr(e, "name", null);
                        u.icon = attr(e, "icon", null);
                        u.imei = e.getAttribute("imei");
                        u.sim = e.getAttribute("sim");
                        u.power = e.getAttribute("power");
                        u.gsm = Integer.valueOf(e.getAttribute("gsm"));
                        u.isShown = Integer.parseInt(attr(e, "shown", "1"));
                        for (String k : new String[]{"INTERVAL", "WEIGHT", "MODE", "Geofence"})
                            u.settings.put(k, attr(e, k.toLowerCase(), u.settings.get(k)));
                        break;
                    }
                    case "pos": {
                        Pos p = new Pos();
                        p.id = nextPosId++;
                        p.unit = Integer.parseInt(e.getAttribute("unit"));
                        p.date = started.minusMinutes(Long.parseLong(e.getAttribute("minutesAgo")));
                        p.lat = new BigDecimal(e.getAttribute("lat"));
                        p.lng = new BigDecimal(e.getAttribute("lng"));
                        p.speed = new BigDecimal(e.getAttribute("speed"));
                        p.course = new BigDecimal(e.getAttribute("course"));
                        p.battery = e.getAttribute("battery");
                        p.sats = Integer.parseInt(e.getAttribute("sats"));
                        positions.add(p);
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            throw new IllegalStateException("cannot read standin/seed.xml", ex);
        }
        for (String[] f : friendsByEmail) { // account, friend, icon
            Account other = accounts.get(f[1]);
            Friend friend = new Friend();
            friend.name = other.name;
            friend.icon = f[2];
            accounts.get(f[0]).friends.put(other.phone, friend);
        }
    }

    Account newAccount(String email, String password, String name, int phoneId, int phoneType) {
        Account a = new Account();
        a.email = email;
        a.password = password;
        a.name = name;
        a.phone = phoneId;
        Unit phone = newUnit(phoneId, phoneType);
        phone.owner = email;
        phone.name = name;
        phone.icon = "person";
        accounts.put(email, a);
        return a;
    }

    Unit newUnit(int id, int type) {
        Unit u = new Unit();
        u.id = id;
        u.type = type;
        u.regDate = started.minusDays(30);
        u.settings.put("INTERVAL", "60");
        u.settings.put("WEIGHT", "0");
        u.settings.put("MODE", "Normal");
        u.settings.put("Geofence", "");
        units.put(id, u);
        nextUnitId = Math.max(nextUnitId, id + 1);
        return u;
    }

    // ---- HTTP / SOAP ----

    synchronized void handle(HttpExchange ex) throws IOException {
        String op = "?";
        int status = 200;
        Xml out = new Xml();
        try {
            Element body = null;
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element env = f.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement();
            for (Element e : children(env)) if (e.getLocalName().equals("Body")) body = e;
            Element req = children(body).get(0);
            op = req.getLocalName();
            if (!(ex instanceof HttpsExchange)) plainRequests.add(op);
            if (!ex.getRequestURI().getPath().equals(SERVICE_OF.get(op)))
                throw new IllegalArgumentException("Unknown web method " + op + " on " + ex.getRequestURI().getPath());
            out.open(op + "Response xmlns=\"" + TEMPURI + "\"");
            operation(op, req, ex, out);
            out.close(op + "Response");
        } catch (Exception e) {
            status = 500;
            out = new Xml();
            out.open("soap:Fault").el("faultcode", "soap:Server")
                    .el("faultstring", e.getMessage() != null ? e.getMessage() : e.toString()).close("soap:Fault");
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body>" + out + "</soap:Body></soap:Envelope>";
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    void operation(String op, Element req, HttpExchange ex, Xml out) {
        switch (op) {
            case "Login": {
                Account a = accounts.get(text(req, "login"));
                boolean ok = a != null && a.password.equals(text(req, "password"));
                if (ok) {
                    String id = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                    sessions.put(id, a.email);
                    // Headers.add would write "Set-cookie"; putAll keeps the case, as the app
                    // compares the header name "Set-Cookie" exactly (true on JDK 17).
                    ex.getResponseHeaders().putAll(Map.of("Set-Cookie", List.of(COOKIE + "=" + id + "; path=/")));
                }
                out.el("LoginResult", ok);
                return;
            }
            case "Register": {
                String email = text(req, "email");
                String status = !validEmail(email) ? "InvalidAddress" : accounts.containsKey(email) ? "AlreadyExisting" : "Success";
                if (status.equals("Success"))
                    newAccount(email, text(req, "password"), email.substring(0, email.indexOf('@')), nextUnitId, 7);
                out.el("RegisterResult", status);
                return;
            }
            case "SendResetPasswordEmail": {
                String who = text(req, "userNameOrEmail");
                boolean known = who != null && accounts.containsKey(who);
                if (known) resetRequests.add(who);
                out.el("SendResetPasswordEmailResult", known);
                return;
            }
        }
        Account me = session(ex);
        switch (op) {
            case "ChangePassword":
                me.password = text(req, "newPassword");
                return;
            case "AddFriend": {
                String email = text(req, "email");
                Account other = accounts.get(email);
                // No account with that address is an invalid address to invite (the app's text says so).
                String status = !validEmail(email) || other == null ? "InvalidAddress"
                        : me.friends.containsKey(other.phone) ? "AlreadyExisting" : "Success";
                if (status.equals("Success")) {
                    Friend friend = new Friend();
                    friend.name = other.name;
                    friend.icon = "person";
                    me.friends.put(other.phone, friend);
                }
                out.el("AddFriendResult", status);
                return;
            }
            case "GetMain":
                out.open("GetMainResult");
                out.list("Units", "clsUnit", ownUnits(me), (x, u) -> unit(x, u, null));
                out.list("Friends", "clsUnit", new ArrayList<>(me.friends.keySet()),
                        (x, id) -> unit(x, units.get(id), me.friends.get(id)));
                out.list("UnitTypes", "clsUnitType", unitTypes, (x, t) -> {
                    x.el("ObjectTypeID", t.id).el("ObjectTypeDescription", t.name);
                    x.list("ObjectTypeIcons", "ObjectTypeIcon", t.icons, (y, icon) -> y.el("ObjectTypeIconID", t.id * 100 + t.icons.indexOf(icon))
                            .el("ObjectTypeID", t.id).el("Ordinal", t.icons.indexOf(icon)).el("Icon", icon).el("Name", icon));
                });
                out.list("Version", "Version", versions, (x, v) -> x.el("ID", v.id).el("Version1", v.version).el("Build", v.build)
                        .el("Active", v.active).el("CreatedDate", date(v.date)).el("ForceUpdate", v.force).el("ReleaseDate", date(v.date)));
                out.close("GetMainResult");
                return;
            case "SearchUnit": {
                String imei = text(req, "ID");
                for (Unit u : units.values())
                    if (u.owner == null && imei != null && imei.equals(u.imei)) {
                        out.open("SearchUnitResult");
                        unit(out, u, null);
                        out.close("SearchUnitResult");
                    }
                return;
            }
            case "AddUserUnit": {
                Element in = child(req, "unit");
                Unit u = units.get(Integer.valueOf(text(in, "ObjectID")));
                if (u == null || u.owner != null) throw new IllegalArgumentException("Unit " + text(in, "ObjectID") + " cannot be added");
                u.owner = me.email;
                u.regDate = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS);
                updateUnit(u, in);
                return;
            }
            case "UpdateUnit":
            case "RemoveUnit": {
                Element in = child(req, "unit");
                Unit u = units.get(Integer.valueOf(text(in, "ObjectID")));
                // Removing a friend's phone unit ends the friendship; the unit stays its owner's.
                if (op.equals("RemoveUnit") && u != null && me.friends.remove(u.id) != null) return;
                if (u == null || !me.email.equals(u.owner) || u.id == me.phone)
                    throw new IllegalArgumentException("Unit " + text(in, "ObjectID") + " is not a unit of " + me.email);
                if (op.equals("UpdateUnit")) updateUnit(u, in);
                else u.owner = u.name = u.icon = null; // a removed tracker can be added again
                return;
            }
            case "UpdateFriend": {
                Element in = child(req, "unit");
                Friend friend = me.friends.get(Integer.valueOf(text(in, "ObjectID")));
                if (friend == null) throw new IllegalArgumentException("Unit " + text(in, "ObjectID") + " is not a friend of " + me.email);
                if (text(in, "Name") != null) friend.name = text(in, "Name");
                if (text(in, "Icon") != null) friend.icon = text(in, "Icon");
                if (text(in, "IsShown") != null) friend.isShown = Integer.parseInt(text(in, "IsShown"));
                return;
            }
            case "GetPositions": {
                int id = Integer.parseInt(text(req, "objectID"));
                OffsetDateTime from = parseDate(text(req, "fromDate")), to = parseDate(text(req, "toDate"));
                List<Pos> list = new ArrayList<>();
                for (Pos p : positions)
                    if (p.unit == id && !p.date.isBefore(from) && !p.date.isAfter(to)) list.add(p);
                list.sort((a, b) -> a.date.compareTo(b.date));
                out.list("GetPositionsResult", "clsPullPosition", list, this::pullPosition);
                return;
            }
            case "UploadPositions": {
                int lastId = Integer.parseInt(text(req, "trafficGPSID"));
                Element in = child(req, "positions");
                if (in != null) for (Element e : children(in)) {
                    Pos p = new Pos();
                    p.id = nextPosId++;
                    p.unit = me.phone;
                    p.date = text(e, "EventDate") != null ? parseDate(text(e, "EventDate")) : OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS);
                    p.lat = new BigDecimal(text(e, "Lat"));
                    p.lng = new BigDecimal(text(e, "Lng"));
                    p.speed = text(e, "Speed") != null ? new BigDecimal(text(e, "Speed")) : BigDecimal.ZERO;
                    p.course = text(e, "Course") != null ? new BigDecimal(text(e, "Course")) : BigDecimal.ZERO;
                    p.battery = text(e, "Power");
                    positions.add(p);
                }
                List<Integer> mine = new ArrayList<>(me.friends.keySet());
                for (Unit u : ownUnits(me)) mine.add(u.id);
                List<Pos> list = new ArrayList<>();
                for (Pos p : positions) if (p.id > lastId && mine.contains(p.unit)) list.add(p);
                out.list("UploadPositionsResult", "clsPullPosition", list, this::pullPosition);
                return;
            }
            case "RegisterDeviceToken":
                me.deviceToken = text(req, "deviceID");
                me.deviceType = text(req, "deviceType");
                return;
        }
    }

    Account session(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header != null)
            for (String part : header.split("[;,]")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1])) return accounts.get(sessions.get(kv[1]));
            }
        throw new IllegalStateException("Session has expired: no valid CredentialId for this request");
    }

    List<Unit> ownUnits(Account a) {
        List<Unit> list = new ArrayList<>();
        for (Unit u : units.values()) if (a.email.equals(u.owner) && u.id != a.phone) list.add(u);
        return list;
    }

    void updateUnit(Unit u, Element in) {
        if (text(in, "Name") != null) u.name = text(in, "Name");
        if (text(in, "Simnumber") != null) u.sim = text(in, "Simnumber");
        if (text(in, "Icon") != null) u.icon = text(in, "Icon");
        if (text(in, "Anchor") != null) u.anchor = text(in, "Anchor");
        if (text(in, "IsShown") != null) u.isShown = Integer.parseInt(text(in, "IsShown"));
        Element settings = child(in, "Settings");
        if (settings != null) for (Element prop : children(settings)) {
            String name = text(prop, "PropertyName"), data = text(prop, "Data");
            if (u.settings.containsKey(name)) u.settings.put(name, data != null ? data : "");
        }
    }

    /** A clsUnit: friend is null for the account's own units and trackers, else how the account shows that friend. */
    void unit(Xml x, Unit u, Friend friend) {
        Pos last = null;
        for (Pos p : positions) if (p.unit == u.id && (last == null || p.id > last.id)) last = p;
        boolean phone = u.type == 1 || u.type == 7;
        x.el("UnitID", u.id).el("RegDate", date(u.regDate)).el("Name", friend != null ? friend.name : u.name)
                .el("IsAdmin", friend != null || u.owner == null ? 0 : 1).el("IsShown", friend != null ? friend.isShown : u.isShown)
                .el("ObjectID", u.id).el("ObjectTypeID", u.type).el("Icon", friend != null ? friend.icon : u.icon)
                .el("IsOwner", friend != null || u.owner == null ? 0 : 1)
                .el("Power", last != null ? last.battery : u.power).el("Sats", last != null ? last.sats : 0)
                .el("GSMSignal", phone ? null : u.gsm).el("Email", phone ? u.owner : null)
                .el("Imei", u.imei).el("Simnumber", u.sim);
        x.list("Settings", "clsObjectProp", new ArrayList<>(u.settings.keySet()), (y, name) -> {
            int i = List.of("INTERVAL", "WEIGHT", "MODE", "Geofence").indexOf(name);
            y.el("ObjectTypePropertyID", i + 1).el("ChangedDate", date(u.regDate))
                    .el("Data", u.settings.get(name).isEmpty() ? null : u.settings.get(name)).el("PropertyName", name);
            // A dropdown's option Data is shown as it is and names the string that the app shows once
            // it is chosen (UnitSettingsCell writes that text back as the value), so the two agree.
            List<String> options = i == 0 ? List.of("15", "60") : i == 2 ? List.of("Normal", "Eco") : List.of();
            y.list("ControlTypeOptions", "clsControlTypeOptions", options, (z, o) -> z.el("ID", (i + 1) * 10 + options.indexOf(o))
                    .el("Data", o).el("Ordinal", options.indexOf(o)));
            y.el("ControlName", new String[]{"Slider", "Textbox", "Dropdown", "UIView"}[i]).el("Edited", false);
        });
        x.el("Anchor", u.anchor);
        x.open("Position");
        if (last != null) position(x, last);
        else x.el("EventDate", date(u.regDate)).el("Lat", 0).el("Lng", 0).el("Speed", 0).el("Course", 0).el("TrafficGPSID", 0).el("Sats", 0);
        x.close("Position");
        x.el("Edited", false).el("Heartbeat", date(last != null ? last.date : u.regDate));
    }

    void position(Xml x, Pos p) {
        x.el("EventDate", date(p.date)).el("Lat", p.lat.toPlainString()).el("Lng", p.lng.toPlainString()).el("Battery", p.battery)
                .el("Speed", p.speed.toPlainString()).el("Course", p.course.toPlainString()).el("TrafficGPSID", p.id)
                .el("Icon", compass(p.course)).el("Sats", p.sats);
    }

    void pullPosition(Xml x, Pos p) {
        x.el("ObjectID", p.unit);
        position(x, p);
    }

    // ---- helpers ----

    static String compass(BigDecimal course) {
        String[] dirs = {"N", "N-E", "E", "S-E", "S", "S-W", "W", "N-W"};
        return dirs[(int) Math.round(((course.doubleValue() % 360) + 360) % 360 / 45.0) % 8];
    }

    static boolean validEmail(String s) {
        return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static String date(OffsetDateTime d) {
        return d.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static OffsetDateTime parseDate(String s) {
        try {
            return OffsetDateTime.parse(s);
        } catch (Exception e) {
            ZoneId zone = ZoneId.systemDefault();
            return s.contains("T") ? LocalDateTime.parse(s).atZone(zone).toOffsetDateTime()
                    : LocalDate.parse(s).atStartOfDay(zone).toOffsetDateTime();
        }
    }

    static String attr(Element e, String name, String otherwise) {
        return e.hasAttribute(name) ? e.getAttribute(name) : otherwise;
    }

    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) list.add((Element) n);
        return list;
    }

    /** Child element by local name (prefixes ignored), or null. */
    static Element child(Element e, String name) {
        for (Element c : children(e)) if (name.equals(c.getLocalName() != null ? c.getLocalName() : c.getTagName())) return c;
        return null;
    }

    /** Text of a child element; null when it is missing or nil (xsi:nil, or xsi:null as the app's SOAP 1.1 envelopes write it). */
    static String text(Element e, String name) {
        Element c = child(e, name);
        String xsi = "http://www.w3.org/2001/XMLSchema-instance";
        if (c == null || "true".equals(c.getAttributeNS(xsi, "nil")) || "true".equals(c.getAttributeNS(xsi, "null"))) return null;
        return c.getTextContent();
    }

    /** Writes elements; null values and empty lists are left out, as ASP.NET leaves out null members. */
    static class Xml {
        final StringBuilder sb = new StringBuilder();

        Xml open(String tag) { sb.append('<').append(tag).append('>'); return this; }

        Xml close(String name) { sb.append("</").append(name).append('>'); return this; }

        Xml el(String name, Object value) {
            if (value == null) return this;
            String s = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            return open(name).append(s).close(name);
        }

        Xml append(String s) { sb.append(s); return this; }

        <T> Xml list(String name, String item, List<T> items, BiConsumer<Xml, T> write) {
            if (items.isEmpty()) return this;
            open(name);
            for (T t : items) {
                open(item);
                write.accept(this, t);
                close(item);
            }
            return close(name);
        }

        @Override public String toString() { return sb.toString(); }
    }
}
