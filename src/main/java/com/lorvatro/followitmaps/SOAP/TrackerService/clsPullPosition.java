/*
 * Maps one position element of a SOAP response to ten public fields and writes it back in a fixed
 * element order. The source constructor finds each element by name and converts its text with
 * Integer.parseInt, new BigDecimal or Helper.ConvertFromWebService, so one malformed value throws
 * and no object is returned. To write, the envelope calls getPropertyCount, then getPropertyInfo
 * and getProperty for each index 0 to 9. Decimals are sent as their BigDecimal text, and a null
 * value is either left out or sent as nil, depending on the field. setProperty ignores its
 * arguments.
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
 * One position as pulled from the server: the latest or historical position of one unit
 * (ObjectID). The ten indexes in getProperty and getPropertyInfo must stay aligned with each other
 * and with getPropertyCount. Field types and null handling are those of clsPosition.
 */
@SuppressWarnings("all")
public class clsPullPosition extends AttributeContainer implements KvmSerializable
{
    public Integer ObjectID;
    public Integer TrafficGPSID;
    public String Battery;
    public DateTime EventDate;
    public BigDecimal Lat;
    public BigDecimal Lng;
    public BigDecimal Course;
    public String Icon;
    public BigDecimal Speed;
    public Integer Sats;
    /**
     * ObjectID, TrafficGPSID, Lat, Lng and Sats start at zero, so a response missing them yields 0
     * rather than null. EventDate, Course, Speed and the string fields start as null.
     */
    public clsPullPosition()
    {
        ObjectID = 0;
        TrafficGPSID = 0;
        Lat = new BigDecimal(0);
        Lng = new BigDecimal(0);
        Sats = 0;
    }

    /**
     * A null source keeps the defaults. A source that is not a SoapObject throws
     * ClassCastException. Absent elements keep their defaults.
     */
    public clsPullPosition(Object source, ExtendedSoapSerializationEnvelope envelope)
    {
        // this() sets the defaults before the null check, so even a null source yields 0 for
        // ObjectID, TrafficGPSID and Sats and 0 for Lat and Lng.
        this();
        if (source == null)
            return;
        SoapObject inner = (SoapObject) source;
        Object property;
        if (inner.hasProperty("ObjectID"))
        {
            property = inner.getProperty("ObjectID");
            if (property!=null)
            {
                // The exact class test sends raw element text to parsing. A value the envelope
                // already converted to Integer is taken by the instanceof branch, and any other
                // type keeps the default.
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    // Only whole numbers parse: "1234" gives 1234, while "1234.0" throws
                    // NumberFormatException.
                    if(j.toString()!=null)
                        ObjectID = Integer.parseInt(j.toString());
                }
                else if (property instanceof Integer)
                {
                    ObjectID = (Integer)property;
                }
            }
        }
        if (inner.hasProperty("TrafficGPSID"))
        {
            property = inner.getProperty("TrafficGPSID");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        TrafficGPSID = Integer.parseInt(j.toString());
                }
                else if (property instanceof Integer)
                {
                    TrafficGPSID = (Integer)property;
                }
            }
        }
        if (inner.hasProperty("Battery"))
        {
            property = inner.getProperty("Battery");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        Battery = j.toString();
                }
                else if (property instanceof String)
                {
                    Battery = (String)property;
                }
            }
        }
        if (inner.hasProperty("EventDate"))
        {
            property = inner.getProperty("EventDate");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    // A parse failure here propagates out of the constructor, so the elements
                    // after EventDate in this method are never read.
                    if(j.toString()!=null)
                        EventDate = Helper.ConvertFromWebService(j.toString());
                }
                else if (property instanceof DateTime)
                {
                    EventDate = (DateTime)property;
                }
            }
        }
        if (inner.hasProperty("Lat"))
        {
            property = inner.getProperty("Lat");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    // new BigDecimal keeps the scale of the text: "52.370200" stays 52.370200 and
                    // is written back with its trailing zeros, which a double would not keep.
                    if(j.toString()!=null)
                        Lat = new BigDecimal(j.toString());
                }
                else if (property instanceof BigDecimal)
                {
                    Lat = (BigDecimal)property;
                }
            }
        }
        if (inner.hasProperty("Lng"))
        {
            property = inner.getProperty("Lng");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        Lng = new BigDecimal(j.toString());
                }
                else if (property instanceof BigDecimal)
                {
                    Lng = (BigDecimal)property;
                }
            }
        }
        if (inner.hasProperty("Course"))
        {
            property = inner.getProperty("Course");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    // Course and Speed have no default, so when their elements are absent or of
                    // another type they stay null, and getProperty then writes them as nil
                    // elements.
                    if(j.toString()!=null)
                        Course = new BigDecimal(j.toString());
                }
                else if (property instanceof BigDecimal)
                {
                    Course = (BigDecimal)property;
                }
            }
        }
        if (inner.hasProperty("Icon"))
        {
            property = inner.getProperty("Icon");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        Icon = j.toString();
                }
                else if (property instanceof String)
                {
                    Icon = (String)property;
                }
            }
        }
        if (inner.hasProperty("Speed"))
        {
            property = inner.getProperty("Speed");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        Speed = new BigDecimal(j.toString());
                }
                else if (property instanceof BigDecimal)
                {
                    Speed = (BigDecimal)property;
                }
            }
        }
        if (inner.hasProperty("Sats"))
        {
            property = inner.getProperty("Sats");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        Sats = Integer.parseInt(j.toString());
                }
                else if (property instanceof Integer)
                {
                    Sats = (Integer)property;
                }
            }
        }
    }
    /**
     * Index order sets element order. Any index outside 0 to 9 returns null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        // i is compared and then incremented, so the n-th test matches index n. For index 4, the
        // tests for 0 to 3 fail and the Lat test matches. Each return here must sit at the same
        // index as its name in getPropertyInfo.
        int i = 0;
        if (propertyIndex == i++)
            return ObjectID;

        if (propertyIndex == i++)
            return TrafficGPSID;

        // NullSkip makes the envelope leave the element out entirely, so a null Battery or Icon
        // produces no element rather than an empty one.
        if (propertyIndex == i++)
            return Battery!=null?Battery:SoapPrimitive.NullSkip;

        // EventDate is returned as the DateTime object with no null substitution, unlike the
        // string fields next to it.
        if (propertyIndex == i++)
            return EventDate;

        // Decimals are sent as text: a Lat of 52.3702 becomes "52.3702". BigDecimal.toString
        // switches to exponent form for very small magnitudes, so 0.0000001 is written as "1E-7".
        if (propertyIndex == i++)
            return Lat!=null?Lat.toString():SoapPrimitive.NullSkip;

        if (propertyIndex == i++)
            return Lng!=null?Lng.toString():SoapPrimitive.NullSkip;

        // Unlike Lat and Lng, a null Course or Speed uses NullNilElement: the element is still
        // written but marked nil, so the receiver gets an explicit empty value.
        if (propertyIndex == i++)
            return Course!=null?Course.toString():SoapPrimitive.NullNilElement;

        if (propertyIndex == i++)
            return Icon!=null?Icon:SoapPrimitive.NullSkip;

        if (propertyIndex == i++)
            return Speed!=null?Speed.toString():SoapPrimitive.NullNilElement;

        if (propertyIndex == i++)
            return Sats;

        return null;
    }
    @Override
    public int getPropertyCount() {
        // Must equal the number of index tests in getProperty and getPropertyInfo; a larger count
        // would make getProperty return null for the extra indexes.
        return 10;
    }
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {

        // An index outside 0 to 9 matches no branch and leaves info unchanged.
        if (propertyIndex == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ObjectID";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "TrafficGPSID";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Battery";
            info.namespace="http://tempuri.org/";
        }


        // EventDate, Lat, Lng, Course and Speed are declared as strings although their fields are
        // DateTime and BigDecimal. getProperty supplies text for the decimals and the DateTime
        // object itself for EventDate.
        if (propertyIndex == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "EventDate";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Lat";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Lng";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Course";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 7) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Icon";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 8) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Speed";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 9) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Sats";
            info.namespace="http://tempuri.org/";
        }


    }
    /**
     * Ignores its arguments, so incoming data is taken only by the source constructor.
     */
    @Override
    public void setProperty(int i, Object v)
    {

    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {


    }

}
