package com.lorvatro.followitmaps.SOAP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorvatro.followitmaps.AppTestBase;
import com.lorvatro.followitmaps.SOAP.ClientService.ClientServiceSoap;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsPullPosition;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfV_TrafficGPSTotal;
import com.lorvatro.followitmaps.SOAP.TrackerService.MainClass;
import com.lorvatro.followitmaps.SOAP.TrackerService.TrackerServiceSoap;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsObjectProp;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsPullPosition;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.SOAP.TrackerService.v_TrafficGPSTotal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.junit.Test;
import org.ksoap2.HeaderProperty;

import standin.StandInServer;

/** The generated service classes, called as SOAPServiceManager calls them, against the service stand-in. */
public class ServiceStandInTest extends AppTestBase {

    @Test
    public void loginSetsTheSessionCookieAndAWrongPasswordAnswersFalse() throws Exception {
        assertFalse(new MyAuthenticationService().Login("anna@example.com", "wrong", "en-US"));
        assertNull(SOAPServiceManager.getInstance().sessionId);

        assertTrue(new MyAuthenticationService().Login("anna@example.com", "secret1", "en-US"));
        String cookie = SOAPServiceManager.getInstance().sessionId;
        assertTrue(cookie, cookie.startsWith("ASP.NET_SessionId="));
        String id = cookie.substring("ASP.NET_SessionId=".length()).split(";")[0];
        assertEquals("anna@example.com", server.sessions.get(id));
    }

    @Test
    public void getMainWithTheCookieReturnsTheAccountsUnitsAndFriends() throws Exception {
        login();
        MainClass main = tracker().GetMain();

        assertEquals(List.of(101, 200, 105), ids(main.Units));
        clsUnit volvo = main.Units.get(0), rex = main.Units.get(1), boat = main.Units.get(2);
        assertEquals("Volvo", volvo.Name);
        assertEquals(Integer.valueOf(2), volvo.ObjectTypeID);
        assertEquals("356000000000101", volvo.Imei);
        assertEquals(new BigDecimal("59.3365"), volvo.Position.Lat);   // the newest of its three positions
        assertEquals(new BigDecimal("18.0502"), volvo.Position.Lng);
        assertEquals(Integer.valueOf(1003), volvo.Position.TrafficGPSID);
        assertEquals("1500", setting(volvo, "WEIGHT"));
        assertEquals("30", setting(rex, "INTERVAL"));
        assertEquals("59,330000|18,060000;59,335000|18,070000;59,328000|18,075000", setting(rex, "Geofence"));
        assertEquals("Sea Breeze", boat.Name);
        assertEquals(Integer.valueOf(0), boat.IsShown);
        assertEquals("Eco", setting(boat, "MODE"));

        assertEquals(List.of(300), ids(main.Friends));
        clsUnit bob = main.Friends.get(0);
        assertEquals("Bob", bob.Name);
        assertEquals("bob@example.com", bob.Email);
        assertEquals(new BigDecimal("59.3431"), bob.Position.Lat);
        assertEquals(5, main.UnitTypes.size());
        assertEquals("1.2.1", main.Version.get(0).Version1);
    }

    @Test
    public void callsWithoutTheCookieFailWithCredentialId() {
        assertFailsWithCredentialId(() -> new TrackerServiceSoap().GetMain());
        assertFailsWithCredentialId(() -> new ClientServiceSoap().AddFriend("bob@example.com", ""));
        SOAPServiceManager.getInstance().sessionId = "ASP.NET_SessionId=unknown; path=/";
        assertFailsWithCredentialId(() -> tracker().GetMain());
    }

    @Test
    public void updateUnitChangesWhatGetMainReturns() throws Exception {
        login();
        clsUnit volvo = tracker().GetMain().Units.get(0);
        volvo.Name = "Volvo V70";
        prop(volvo, "INTERVAL").Data = "15";
        tracker().UpdateUnit(volvo);

        clsUnit again = tracker().GetMain().Units.get(0);
        assertEquals("Volvo V70", again.Name);
        assertEquals("15", setting(again, "INTERVAL"));
        assertEquals("1500", setting(again, "WEIGHT"));
        assertEquals("+46701000101", again.Simnumber);
        assertEquals("15", server.unit(101).settings.get("INTERVAL"));
    }

    @Test
    public void uploadPositionsStoresTheFixAndReturnsOnlyNewerPositions() throws Exception {
        login();
        v_TrafficGPSTotal fix = new v_TrafficGPSTotal();
        fix.EventDate = new DateTime().withMillisOfSecond(0);
        fix.Lat = new BigDecimal("59.3300");
        fix.Lng = new BigDecimal("18.0700");
        fix.Speed = new BigDecimal("1.5");
        fix.Course = new BigDecimal("90.0");
        fix.Power = "55";
        ArrayOfV_TrafficGPSTotal positions = new ArrayOfV_TrafficGPSTotal();
        positions.add(fix);

        // Seed ids: 1004/1005 Rex, 1006 the boat, 1007 a tracker of nobody, 1008/1009 Bob, 1010 Anna's phone.
        ArrayOfClsPullPosition newer = tracker().UploadPositions(positions, 1004);
        List<Integer> got = new ArrayList<>();
        for (clsPullPosition p : newer) got.add(p.TrafficGPSID);
        assertEquals(List.of(1005, 1006, 1008, 1009), got);
        assertEquals(Integer.valueOf(300), newer.get(3).ObjectID);
        assertEquals(new BigDecimal("59.3431"), newer.get(3).Lat);

        List<StandInServer.Pos> phone = server.positionsOf(server.account("anna@example.com").phone);
        StandInServer.Pos stored = phone.get(phone.size() - 1);
        assertEquals(1011, stored.id);
        assertEquals(0, new BigDecimal("59.33").compareTo(stored.lat));
        assertEquals(0, new BigDecimal("18.07").compareTo(stored.lng));
        assertEquals("55", stored.battery);
        assertEquals(fix.EventDate.getMillis(), stored.date.toInstant().toEpochMilli());
    }

    private void login() throws Exception {
        assertTrue(new MyAuthenticationService().Login("anna@example.com", "secret1", "en-US"));
    }

    /** A tracker service carrying the session cookie, as SOAPServiceManager builds it. */
    private TrackerServiceSoap tracker() {
        TrackerServiceSoap service = new TrackerServiceSoap();
        service.httpHeaders = new ArrayList<>();
        service.httpHeaders.add(new HeaderProperty(SOAPServiceManager.REQUEST_COOKIE_KEY, SOAPServiceManager.getInstance().sessionId));
        return service;
    }

    private static List<Integer> ids(List<clsUnit> units) {
        List<Integer> ids = new ArrayList<>();
        for (clsUnit u : units) ids.add(u.ObjectID);
        return ids;
    }

    private static clsObjectProp prop(clsUnit unit, String name) {
        for (clsObjectProp p : unit.Settings) if (name.equals(p.PropertyName)) return p;
        throw new AssertionError("no setting " + name + " in " + unit.Name);
    }

    private static String setting(clsUnit unit, String name) { return prop(unit, name).Data; }

    private static void assertFailsWithCredentialId(Callable<?> call) {
        try {
            call.call();
            fail("no exception");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("CredentialId"));
        }
    }
}
