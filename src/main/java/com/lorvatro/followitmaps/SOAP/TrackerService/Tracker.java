/*
 * Holds one tracker record exchanged with a SOAP service through the kSOAP2 library, and maps 21
 * named fields to and from SOAP elements. The second constructor fills the fields from a received
 * SoapObject. It looks up each property by name and accepts either raw SoapPrimitive text to parse
 * or a value that is already typed. For sending, kSOAP2 asks getPropertyCount for the number of
 * properties, then for each index calls getPropertyInfo for the element name and type and
 * getProperty for the value. Those three methods share one index order, so adding or moving a
 * field means changing all three together.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.math.BigDecimal;
import java.util.Hashtable;

import org.joda.time.DateTime;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extends AttributeContainer so the object can also carry XML attributes, and implements
 * KvmSerializable so kSOAP2 can walk its fields by index.
 */
public class Tracker extends AttributeContainer implements KvmSerializable {

    /**
     * Integer fields initialised to 0 stay non-null after construction unless code assigns null
     * directly, so getProperty returns them without a null sentinel.
     */
    public Integer TrackerId = 0;
    public String Name;
    public Boolean BelongsToIdsCustomer;
    public Integer ObjectTypeId = 0;
    public Integer SmsCheckInterval = 0;
    public Integer PositionInterval = 0;
    public String Description;
    public Integer AwakeInterval = 0;
    public String Carrier;
    /**
     * VehicleId and CarrierId have no default; while they are null, getProperty substitutes a nil
     * marker instead of a number.
     */
    public Integer VehicleId;
    /**
     * Coordinates, speed and course default to zero rather than null, so an absent element still
     * serializes as the text "0".
     */
    public BigDecimal Lat = BigDecimal.ZERO;
    public BigDecimal Lng = BigDecimal.ZERO;
    public String Power;
    public BigDecimal Speed = BigDecimal.ZERO;
    public BigDecimal Course = BigDecimal.ZERO;
    public String ObjectType;
    public Integer CarrierId;
    public Integer InheritedObjectTypeID = 0;
    public String IMEI;
    /**
     * Both dates stay null when the response has no usable value. On output only RegistrationDate
     * gets a nil marker; EventDate is returned as is, even when null.
     */
    public DateTime RegistrationDate;
    public DateTime EventDate;

    /**
     * Empty instance for building a request by assigning the public fields directly.
     */
    public Tracker() {}

    /**
     * Copies each known property out of the SoapObject. A property that is missing, null or of an
     * unexpected type leaves its field at the initializer value, so a partial response yields a
     * partly defaulted object. Parse failures propagate: a numeric field whose text is not a valid
     * number throws NumberFormatException out of the constructor. Because each block looks its
     * property up by name, the order of the blocks has no effect on the result.
     */
    public Tracker(Object obj, ExtendedSoapSerializationEnvelope env) {

        if (obj == null) {
            // A null input returns an object holding only the field defaults, the same as the
            // no-argument constructor.
            return;
        }
        // The cast throws ClassCastException if obj is anything other than a SoapObject.
        SoapObject soap = (SoapObject) obj;

        if (soap.hasProperty("TrackerId")) {
            Object j = soap.getProperty("TrackerId");
            // The exact class test sends only plain SoapPrimitive text down the parse path. A
            // value the envelope has already mapped to a Java type falls to the instanceof branch
            // below. Example: the text "42" becomes TrackerId 42.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)

                    TrackerId = Integer.parseInt(j2.toString());
            } else if (j != null && j instanceof Integer) {
                // Reached when the element already arrives as an Integer; the value is taken
                // without parsing.
                TrackerId = (Integer) j;
            }
        }

        if (soap.hasProperty("RegistrationDate")) {
            Object j = soap.getProperty("RegistrationDate");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    RegistrationDate = (Helper.ConvertFromWebService(j2.toString()));
            } else if (j != null && j instanceof DateTime) {
                RegistrationDate = (DateTime) j;
            }
        }

        if (soap.hasProperty("Name")) {
            Object j = soap.getProperty("Name");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    Name = j2.toString();
            } else if (j != null && j instanceof String) {
                Name = (String) j;
            }
        }

        if (soap.hasProperty("BelongsToIdsCustomer")) {
            Object j = soap.getProperty("BelongsToIdsCustomer");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    BelongsToIdsCustomer = new Boolean(j2.toString());
            } else if (j != null && j instanceof Boolean) {
                BelongsToIdsCustomer = (Boolean) j;
            }
        }

        if (soap.hasProperty("ObjectTypeId")) {
            Object j = soap.getProperty("ObjectTypeId");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)

                    ObjectTypeId = Integer.parseInt(j2.toString());
            } else if (j != null && j instanceof Integer) {
                ObjectTypeId = (Integer) j;
            }
        }

        // SmsCheckInterval, PositionInterval and AwakeInterval are parsed as whole numbers exactly
        // like TrackerId, keeping 0 when the element is absent.
        if (soap.hasProperty("SmsCheckInterval")) {
            Object j = soap.getProperty("SmsCheckInterval");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)

                    SmsCheckInterval = Integer.parseInt(j2.toString());
            } else if (j != null && j instanceof Integer) {
                SmsCheckInterval = (Integer) j;
            }
        }

        if (soap.hasProperty("PositionInterval")) {
            Object j = soap.getProperty("PositionInterval");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)

                    PositionInterval = Integer.parseInt(j2.toString());
            } else if (j != null && j instanceof Integer) {
                PositionInterval = (Integer) j;
            }
        }

        if (soap.hasProperty("Description")) {
            Object j = soap.getProperty("Description");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    Description = j2.toString();
            } else if (j != null && j instanceof String) {
                Description = (String) j;
            }
        }

        if (soap.hasProperty("AwakeInterval")) {
            Object j = soap.getProperty("AwakeInterval");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)

                    AwakeInterval = Integer.parseInt(j2.toString());
            } else if (j != null && j instanceof Integer) {
                AwakeInterval = (Integer) j;
            }
        }

        if (soap.hasProperty("Carrier")) {
            Object j = soap.getProperty("Carrier");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    Carrier = j2.toString();
            } else if (j != null && j instanceof String) {
                Carrier = (String) j;
            }
        }

        // Parsed the same way as TrackerId, but because VehicleId has no default it stays null
        // when the element is absent.
        if (soap.hasProperty("VehicleId")) {
            Object j = soap.getProperty("VehicleId");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    VehicleId = Integer.parseInt(j2.toString());
            } else if (j != null && j instanceof Integer) {
                VehicleId = (Integer) j;
            }
        }

        // BigDecimal keeps the decimal text exactly. For example, "59.9127" becomes 59.9127 with
        // scale 4, and getProperty later sends back the same text through toString.
        if (soap.hasProperty("Lat")) {
            Object j = soap.getProperty("Lat");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    Lat = new BigDecimal(j2.toString());
            } else if (j != null && j instanceof BigDecimal) {
                Lat = (BigDecimal) j;
            }
        }

        if (soap.hasProperty("Lng")) {
            Object j = soap.getProperty("Lng");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    Lng = new BigDecimal(j2.toString());
            } else if (j != null && j instanceof BigDecimal) {
                Lng = (BigDecimal) j;
            }
        }

        if (soap.hasProperty("EventDate")) {
            Object j = soap.getProperty("EventDate");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    EventDate = (Helper.ConvertFromWebService(j2.toString()));
            } else if (j != null && j instanceof DateTime) {
                EventDate = (DateTime) j;
            }
        }

        if (soap.hasProperty("Power")) {
            Object j = soap.getProperty("Power");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    Power = j2.toString();
            } else if (j != null && j instanceof String) {
                Power = (String) j;
            }
        }

        // Speed and Course follow the same exact-decimal path as the coordinates.
        if (soap.hasProperty("Speed")) {
            Object j = soap.getProperty("Speed");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    Speed = new BigDecimal(j2.toString());
            } else if (j != null && j instanceof BigDecimal) {
                Speed = (BigDecimal) j;
            }
        }

        if (soap.hasProperty("Course")) {
            Object j = soap.getProperty("Course");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    Course = new BigDecimal(j2.toString());
            } else if (j != null && j instanceof BigDecimal) {
                Course = (BigDecimal) j;
            }
        }

        if (soap.hasProperty("ObjectType")) {
            Object j = soap.getProperty("ObjectType");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    ObjectType = j2.toString();
            } else if (j != null && j instanceof String) {
                ObjectType = (String) j;
            }
        }

        // Like VehicleId, CarrierId stays null when absent and is later written as a nil element.
        if (soap.hasProperty("CarrierId")) {
            Object j = soap.getProperty("CarrierId");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    CarrierId = Integer.parseInt(j2.toString());
            } else if (j != null && j instanceof Integer) {
                CarrierId = (Integer) j;
            }
        }

        if (soap.hasProperty("InheritedObjectTypeID")) {
            Object j = soap.getProperty("InheritedObjectTypeID");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    InheritedObjectTypeID = Integer.parseInt(j2.toString());
            } else if (j != null && j instanceof Integer) {
                InheritedObjectTypeID = (Integer) j;
            }
        }

        // IMEI is kept as text, so leading zeros and long digit strings are preserved exactly as
        // received.
        if (soap.hasProperty("IMEI")) {
            Object j = soap.getProperty("IMEI");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null)
                    IMEI = j2.toString();
            } else if (j != null && j instanceof String) {
                IMEI = (String) j;
            }
        }
    }

    /**
     * Maps an index to the value kSOAP2 writes for that element, and must agree with the name
     * getPropertyInfo gives for the same index. Reference fields without a default use a sentinel
     * when null: NullSkip leaves the element out, while NullNilElement writes it as an explicit
     * nil element. BigDecimal fields are returned as their toString text, which matches the string
     * type declared for them.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        // Example: with Carrier and VehicleId both unset, index 9 returns NullSkip and index 10
        // returns NullNilElement, so Carrier is omitted and VehicleId appears as nil. Any index
        // outside 0 to 20 yields null.
        return propertyIndex == 0
                ? TrackerId
                : propertyIndex == 1
                    ? (RegistrationDate != null ? RegistrationDate : SoapPrimitive.NullNilElement)
                    : propertyIndex == 2
                        ? (Name != null ? Name : SoapPrimitive.NullSkip)
                        : propertyIndex == 3
                            ? (BelongsToIdsCustomer != null ? BelongsToIdsCustomer : SoapPrimitive.NullNilElement)
                            : propertyIndex == 4
                                ? ObjectTypeId
                                : propertyIndex == 5
                                    ? SmsCheckInterval
                                    : propertyIndex == 6
                                        ? PositionInterval
                                        : propertyIndex == 7
                                            ? (Description != null ? Description : SoapPrimitive.NullSkip)
                                            : propertyIndex == 8
                                                ? AwakeInterval
                                                : propertyIndex == 9
                                                    ? (Carrier != null ? Carrier : SoapPrimitive.NullSkip)
                                                    : propertyIndex == 10
                                                        ? (VehicleId != null ? VehicleId : SoapPrimitive.NullNilElement)
                                                        : propertyIndex == 11
                                                            ? (Lat != null ? Lat.toString() : SoapPrimitive.NullSkip)
                                                            : propertyIndex == 12
                                                                ? (Lng != null ? Lng.toString() : SoapPrimitive.NullSkip)
                                                                : propertyIndex == 13
                                                                    ? EventDate
                                                                    : propertyIndex == 14
                                                                        ? (Power != null ? Power : SoapPrimitive.NullSkip)
                                                                        : propertyIndex == 15
                                                                            ? (Speed != null ? Speed.toString() : SoapPrimitive.NullSkip)
                                                                            : propertyIndex == 16
                                                                                ? (Course != null ? Course.toString() : SoapPrimitive.NullSkip)
                                                                                : propertyIndex == 17
                                                                                    ? (ObjectType != null ? ObjectType : SoapPrimitive.NullSkip)
                                                                                    : propertyIndex == 18
                                                                                        ? (CarrierId != null ? CarrierId : SoapPrimitive.NullNilElement)
                                                                                        : propertyIndex == 19
                                                                                            ? InheritedObjectTypeID
                                                                                            : propertyIndex == 20
                                                                                                ? (IMEI != null ? IMEI : SoapPrimitive.NullSkip)
                                                                                                : null;
    }

    /**
     * Must be one more than the highest index handled by getProperty and getPropertyInfo, because
     * kSOAP2 iterates indexes 0 up to this count minus one.
     */
    @Override
    public int getPropertyCount() {

        return 21;
    }

    /**
     * Fills name, type and namespace for one index, using the same service namespace for every
     * index. An index that matches no branch leaves info unchanged, and the Hashtable argument is
     * not read. Dates and decimals are declared as strings, identifiers and intervals as integers,
     * and the customer flag as boolean.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "TrackerId";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 1) {
            // Declared as a string although getProperty hands back a DateTime object, so the text
            // written for it depends on how the envelope marshals that type.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RegistrationDate";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 3) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "BelongsToIdsCustomer";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 4) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ObjectTypeId";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 5) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "SmsCheckInterval";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 6) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "PositionInterval";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 7) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Description";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 8) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "AwakeInterval";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 9) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Carrier";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 10) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "VehicleId";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 11) {
            // Lat, Lng, Speed and Course are declared STRING_CLASS to match the toString values
            // getProperty returns for them.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Lat";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 12) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Lng";
            info.namespace = "http://tempuri.org/";
        }
        // EventDate is also declared as a string, while its value is a DateTime or null.
        if (propertyIndex == 13) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "EventDate";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 14) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Power";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 15) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Speed";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 16) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Course";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 17) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ObjectType";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 18) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "CarrierId";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 19) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "InheritedObjectTypeID";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 20) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IMEI";
            info.namespace = "http://tempuri.org/";
        }
    }

    /**
     * Ignores its arguments; values reach the fields only through the SoapObject constructor or
     * direct assignment.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    /**
     * The element has no text content of its own, only child elements, so this returns null.
     */
    @Override
    public String getInnerText() {
        return null;
    }

    /**
     * Discards any text passed in, consistent with getInnerText always returning null.
     */
    @Override
    public void setInnerText(String text) {

    }
}
