/*
 * Maps one GPS traffic record between Java fields and a SOAP object, in both directions, for the
 * ksoap2 library. The second constructor reads a parsed SoapObject by element name. It converts
 * each text value into an Integer, BigDecimal, String or Joda DateTime field, and leaves a field
 * at its default when its element is absent. To send a record, ksoap2 takes the property count
 * from getPropertyCount, then calls getPropertyInfo for each index to get the element name and
 * type, and getProperty to get the value. Those three methods share one index order, 0 to 18, and
 * must stay aligned or names and values are paired wrongly.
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
 * Fields are public and are read and written directly. Nothing in the class checks them, so a
 * caller may set any combination, including all null, before the record is serialized.
 */
public class v_TrafficGPSTotal extends AttributeContainer implements KvmSerializable {
    /**
     * Starts at 0 rather than null. A record built in code, or read from a response that lacks
     * this element, still sends 0 at index 0, because getProperty has no null branch for this
     * index.
     */
    public Integer TrafficGpsID=0;
    public Integer TrafficType;
    public Integer ObjectID;
    public String Imei;
    /**
     * Received text is turned into a DateTime by Helper.ConvertFromWebService. When sending, the
     * DateTime object itself is what getProperty hands to ksoap2.
     */
    public DateTime RegDate;
    public DateTime EventDate;
    public String TrackerData;
    /**
     * Coordinates are held as BigDecimal so the received digits are kept exactly. getProperty
     * sends them back as BigDecimal.toString text.
     */
    public BigDecimal Lat;
    public BigDecimal Lng;
    public String Power;
    public BigDecimal Speed;
    public BigDecimal Course;
    public String Status;
    public String MagneticDeviation;
    public String Location;
    public Integer DeltaDist;
    public Integer MessageID;
    public BigDecimal Temp;
    public String Accuracy;

    /**
     * Builds an empty record in code before sending. Every field except TrafficGpsID starts as
     * null.
     */
    public v_TrafficGPSTotal() {
    }
    /**
     * Returns the value that ksoap2 writes for property i. The index order must match
     * getPropertyInfo.
     */
    @Override
    public Object getProperty(int i){
        // A chained conditional picks the value by index. A null field becomes one of two ksoap2
        // markers: String fields use NullSkip, which leaves the element out, and numeric and date
        // fields use NullNilElement, which writes the element marked nil. BigDecimal fields go out
        // as text: new BigDecimal("12.50") is sent as "12.50" with its scale kept, while 0.0000001
        // becomes "1E-7". Any index outside 0 to 18 yields null.
        return i == 0 ? TrafficGpsID : i ==1 ? this.TrafficType != null ? TrafficType : SoapPrimitive.NullNilElement :
                i == 2 ? this.ObjectID != null ? ObjectID : SoapPrimitive.NullNilElement :
                        i == 3 ? this.Imei != null ? Imei : SoapPrimitive.NullSkip :
                                i == 4 ? this.RegDate != null ? RegDate : SoapPrimitive.NullNilElement :
                                        i == 5 ? this.EventDate != null ? EventDate : SoapPrimitive.NullNilElement :
                                                i == 6 ? this.TrackerData != null ? TrackerData : SoapPrimitive.NullSkip :
                                                        i == 7 ? this.Lat != null ? Lat.toString() : SoapPrimitive.NullNilElement :
                                                                i == 8 ? this.Lng != null ? Lng.toString() : SoapPrimitive.NullNilElement :
                                                                        i == 9 ? this.Power != null ? Power : SoapPrimitive.NullSkip :
                                                                                i == 10 ? this.Speed != null ? Speed.toString() : SoapPrimitive.NullNilElement :
                                                                                    i == 11 ? this.Course != null ? Course.toString() : SoapPrimitive.NullNilElement :
                                                                                            i == 12 ? this.Status != null ? Status : SoapPrimitive.NullSkip :
                                                                                                    i == 13 ? this.MagneticDeviation != null ? MagneticDeviation : SoapPrimitive.NullSkip :
                                                                                                            i == 14 ? this.Location != null ? Location : SoapPrimitive.NullSkip :
                                                                                                                    i == 15 ? this.DeltaDist != null ? DeltaDist : SoapPrimitive.NullNilElement :
                                                                                                                            i == 16 ? this.MessageID != null ? MessageID : SoapPrimitive.NullNilElement :
                                                                                                                                    i == 17 ? this.Temp != null ? Temp.toString() : SoapPrimitive.NullNilElement :
                                                                                                                                            i == 18 ? this.Accuracy != null ? Accuracy : SoapPrimitive.NullSkip :
                                                                                                                                            null;
    }

    /**
     * Builds a record from a SoapObject received in a response. Each known element is looked up by
     * name with its own hasProperty check, so missing elements are tolerated and elements with
     * other names are ignored. Fields are filled in the order written below.
     */
    public v_TrafficGPSTotal(Object obj, ExtendedSoapSerializationEnvelope __envelope) {
        // A null input leaves every field at its default: TrafficGpsID is 0 and the rest are null.
        if (obj == null) {return;}
        // The argument must be a SoapObject. Any other type fails here with a ClassCastException
        // before any field is set.
        AttributeContainer inst = (AttributeContainer)obj;
        SoapObject soapObject = (SoapObject)inst;
        // The same pattern repeats for every field below. A value whose class is exactly
        // SoapPrimitive is parsed from its text, and a value that already has the field's Java
        // type is taken as it is. Anything else, such as a nested SoapObject or a null, leaves the
        // field unchanged.
        if (soapObject.hasProperty("TrafficGpsID")) {
            Object obj1 = soapObject.getProperty("TrafficGpsID");
            // The test uses getClass().equals, so only the exact SoapPrimitive class reaches the
            // parsing branch. An instance of a subclass matches neither branch and leaves the
            // field at its default.
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("TrafficGpsID");
                if (j.toString() != null) {
                    // Integer.parseInt accepts only decimal digits with an optional sign. Text
                    // "42" gives 42, but "", "4.0" or anything beyond 2147483647 throws
                    // NumberFormatException out of the constructor, so no record is built.
                    this.TrafficGpsID = Integer.parseInt(j.toString());
                }
            }else if (obj1 != null && obj1 instanceof Integer) {
                this.TrafficGpsID = (Integer) obj1;
            }

        }
        if (soapObject.hasProperty("TrafficType")) {
            Object obj1 = soapObject.getProperty("TrafficType");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("TrafficType");
                if (j.toString() != null) {
                    this.TrafficType = Integer.parseInt(j.toString());
                }
            }else if (obj1 != null && obj1 instanceof Integer) {
                this.TrafficType = (Integer) obj1;
            }
        }
        if (soapObject.hasProperty("ObjectID")) {
            Object obj1 = soapObject.getProperty("ObjectID");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("ObjectID");
                if (j.toString() != null) {
                    this.ObjectID = Integer.parseInt(j.toString());
                }
            }else if (obj1 != null && obj1 instanceof Integer) {
                this.ObjectID = (Integer) obj1;
            }

        }
        if (soapObject.hasProperty("Imei")) {
            Object obj1 = soapObject.getProperty("Imei");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("Imei");
                if (j.toString() != null) {
                    // String fields store the primitive's text unchanged, and an empty string is
                    // kept as empty, not null.
                    this.Imei = j.toString();
                }
            }else if (obj1 != null && obj1 instanceof String) {
                this.Imei = (String) obj1;
            }
        }
        if (soapObject.hasProperty("RegDate")) {
            Object obj1 = soapObject.getProperty("RegDate");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("RegDate");
                if (j.toString() != null) {
                    // RegDate and EventDate depend entirely on Helper.ConvertFromWebService to
                    // read the date text. Whatever it returns, null included, is stored in the
                    // field.
                    this.RegDate = Helper.ConvertFromWebService(j.toString());
                }
            }else if (obj1 != null && obj1 instanceof DateTime) {
                this.RegDate = (DateTime) obj1;
            }
        }
        if (soapObject.hasProperty("EventDate")) {
            Object obj1 = soapObject.getProperty("EventDate");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("EventDate");
                if (j.toString() != null) {
                    this.EventDate = Helper.ConvertFromWebService(j.toString());
                }
            }else if (obj1 != null && obj1 instanceof DateTime) {
                this.EventDate = (DateTime) obj1;
            }
        }
        if (soapObject.hasProperty("TrackerData")) {
            Object obj1 = soapObject.getProperty("TrackerData");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("TrackerData");
                if (j.toString() != null) {
                    this.TrackerData = j.toString();
                }
            }else if (obj1 != null && obj1 instanceof String) {
                this.TrackerData = (String) obj1;
            }
        }
        if (soapObject.hasProperty("Lat")) {
            Object obj1 = soapObject.getProperty("Lat");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("Lat");
                if (j.toString() != null) {
                    // new BigDecimal parses the text exactly, so "-33.8688" keeps four decimal
                    // places, and exponent text such as "1E-7" is accepted too. Empty or
                    // non-numeric text throws NumberFormatException and ends the constructor.
                    this.Lat = new BigDecimal(j.toString());
                }
            }else if (obj1 != null && obj1 instanceof BigDecimal) {
                this.Lat = (BigDecimal) obj1;
            }
        }
        if (soapObject.hasProperty("Lng")) {
            Object obj1 = soapObject.getProperty("Lng");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("Lng");
                if (j.toString() != null) {
                    this.Lng = new BigDecimal(j.toString());
                }
            }else if (obj1 != null && obj1 instanceof BigDecimal) {
                this.Lng = (BigDecimal) obj1;
            }
        }
        if (soapObject.hasProperty("Power")) {
            Object obj1 = soapObject.getProperty("Power");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("Power");
                if (j.toString() != null) {
                    this.Power = j.toString();
                }
            }else if (obj1 != null && obj1 instanceof String) {
                this.Power = (String) obj1;
            }
        }
        if (soapObject.hasProperty("Speed")) {
            Object obj1 = soapObject.getProperty("Speed");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("Speed");
                if (j.toString() != null) {
                    this.Speed = new BigDecimal(j.toString());
                }
            }else if (obj1 != null && obj1 instanceof BigDecimal) {
                this.Speed = (BigDecimal) obj1;
            }
        }
        if (soapObject.hasProperty("Course")) {
            Object obj1 = soapObject.getProperty("Course");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("Course");
                if (j.toString() != null) {
                    this.Course = new BigDecimal(j.toString());
                }
            }else if (obj1 != null && obj1 instanceof BigDecimal) {
                this.Course = (BigDecimal) obj1;
            }
        }
        if (soapObject.hasProperty("Status")) {
            Object obj1 = soapObject.getProperty("Status");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("Status");
                if (j.toString() != null) {
                    this.Status = j.toString();
                }
            }else if (obj1 != null && obj1 instanceof String) {
                this.Status = (String) obj1;
            }
        }
        if (soapObject.hasProperty("MagneticDeviation")) {
            Object obj1 = soapObject.getProperty("MagneticDeviation");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("MagneticDeviation");
                if (j.toString() != null) {
                    this.MagneticDeviation = j.toString();
                }
            }else if (obj1 != null && obj1 instanceof String) {
                this.MagneticDeviation = (String) obj1;
            }
        }
        if (soapObject.hasProperty("Location")) {
            Object obj1 = soapObject.getProperty("Location");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("Location");
                if (j.toString() != null) {
                    this.Location = j.toString();
                }
            }else if (obj1 != null && obj1 instanceof String) {
                this.Location = (String) obj1;
            }
        }
        if (soapObject.hasProperty("DeltaDist")) {
            Object obj1 = soapObject.getProperty("DeltaDist");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("DeltaDist");
                if (j.toString() != null) {
                    // DeltaDist and MessageID use the same integer parsing as TrafficGpsID, so
                    // they fail the same way on text that is not a whole number.
                    this.DeltaDist = Integer.parseInt(j.toString());
                }
            }else if (obj1 != null && obj1 instanceof Integer) {
                this.DeltaDist = (Integer) obj1;
            }
        }
        if (soapObject.hasProperty("MessageID")) {
            Object obj1 = soapObject.getProperty("MessageID");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("MessageID");
                if (j.toString() != null) {
                    this.MessageID = Integer.parseInt(j.toString());
                }
            }else if (obj1 != null && obj1 instanceof Integer) {
                this.MessageID = (Integer) obj1;
            }
        }
        if (soapObject.hasProperty("Temp")) {
            Object obj1 = soapObject.getProperty("Temp");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("Temp");
                if (j.toString() != null) {
                    // Temp is parsed like the coordinates and follows the same exact-decimal and
                    // exception rules.
                    this.Temp = new BigDecimal(j.toString());;
                }
            }else if (obj1 != null && obj1 instanceof BigDecimal) {
                this.Temp = (BigDecimal) obj1;
            }
        }
        if (soapObject.hasProperty("Accuracy")) {
            Object obj1 = soapObject.getProperty("Accuracy");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("Accuracy");
                if (j.toString() != null) {
                    this.Accuracy = j.toString();
                }
            }else if (obj1 != null && obj1 instanceof String) {
                this.Accuracy = (String) obj1;
            }
        }
    }

    /**
     * ksoap2 iterates properties from 0 to this count minus one.
     */
    @Override
    public int getPropertyCount() {
        // With 19 properties the indices run 0 to 18. Adding a field means raising this number and
        // extending getProperty and getPropertyInfo at the same new index.
        return 19;
    }

    /**
     * Has no body, so ksoap2 cannot fill fields through this setter. Incoming data reaches the
     * fields only through the SoapObject constructor.
     */
    @Override
    public void setProperty(int i, Object o) {

    }

    /**
     * Supplies the element name, declared type and namespace for each index. Every branch sets the
     * same namespace, so all elements are written in one namespace. An index outside 0 to 18
     * leaves info untouched.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        // Only the five Integer fields declare INTEGER_CLASS. All others declare STRING_CLASS,
        // including the dates and the BigDecimal fields, whose values getProperty supplies as
        // text.
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "TrafficGpsID";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "TrafficType";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ObjectID";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Imei";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RegDate";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "EventDate";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 6)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "TrackerData";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 7)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Lat";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 8)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Lng";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 9)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Power";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 10)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Speed";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 11)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Course";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 12)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Status";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 13)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "MagneticDeviation";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 14)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Location";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 15)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "DeltaDist";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 16)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MessageID";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 17)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Temp";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 18)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Accuracy";
            info.namespace= "http://tempuri.org/";
        }
    }

    /**
     * Returns null, so the element carries no text of its own and only its child properties hold
     * data.
     */
    @Override
    public String getInnerText() {
        return null;
    }

    /**
     * Inner text given to the record is discarded; only the named child elements read by the
     * constructor reach the fields.
     */
    @Override
    public void setInnerText(String s) {

    }
}
