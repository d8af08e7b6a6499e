/*
 * Holds one version record exchanged over SOAP through ksoap2: an ID, version and build strings,
 * active and force-update flags, and creation and release dates. The two-argument constructor
 * reads a received SoapObject field by field. When the object is written out, the ksoap2
 * serializer walks the same seven fields by index using getPropertyCount, getPropertyInfo and
 * getProperty. Those three methods share one index order, from ID at 0 to ReleaseDate at 6, so
 * adding, removing or reordering a field means changing all three together.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.util.Hashtable;

import org.joda.time.DateTime;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Version extends AttributeContainer implements KvmSerializable
{
    /**
     * Set to 0 by the no-argument constructor, which is why getProperty returns it with no null
     * substitute.
     */
    public Integer ID;
    public String Version1;
    public String Build;
    public Boolean Active;
    public DateTime CreatedDate;
    public Boolean ForceUpdate;
    public DateTime ReleaseDate;
    public Version()
    {
        ID = 0;
    }

    /**
     * Every field starts from the no-argument defaults, and a null source returns those defaults
     * unchanged. The envelope argument is not read anywhere in this class.
     */
    public Version(Object source, ExtendedSoapSerializationEnvelope envelope)
    {
        this();
        if (source == null)
            return;
        // The cast throws ClassCastException if the source is anything but a SoapObject.
        SoapObject inner = (SoapObject) source;
        Object property;
        if (inner.hasProperty("ID"))
        {
             property = inner.getProperty("ID");
            if (property!=null)
            {
                // This compares the exact class, so a SoapPrimitive subclass skips this branch,
                // matches nothing below and leaves the field at its default. Every later block
                // follows the same pattern: text from a SoapPrimitive is parsed, a value already
                // of the field's type is cast, and any other type is ignored.
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    // Integer.parseInt turns "42" into 42, but text such as "4.2" throws
                    // NumberFormatException out of the constructor, so no object is produced.
                    if(j.toString()!=null)
                        ID = Integer.parseInt(j.toString());
                }
                else if (property instanceof Integer)
                {
                    ID = (Integer)property;
                }
            }
        }
        if (inner.hasProperty("Version1"))
        {
             property = inner.getProperty("Version1");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        Version1 = j.toString();
                }
                else if (property instanceof String)
                {
                    Version1 = (String)property;
                }
            }
        }
        if (inner.hasProperty("Build"))
        {
             property = inner.getProperty("Build");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        Build = j.toString();
                }
                else if (property instanceof String)
                {
                    Build = (String)property;
                }
            }
        }
        if (inner.hasProperty("Active"))
        {
             property = inner.getProperty("Active");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    // Boolean.valueOf gives true only for "true" in any letter case, so "1" or
                    // "yes" read as false rather than failing.
                    if(j.toString()!=null)
                        Active = Boolean.valueOf(j.toString());
                }
                else if (property instanceof Boolean)
                {
                    Active = (Boolean)property;
                }
            }
        }
        if (inner.hasProperty("CreatedDate"))
        {
             property = inner.getProperty("CreatedDate");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    // Date text is converted by Helper.ConvertFromWebService, and a value that is
                    // already a DateTime is kept as is.
                    if(j.toString()!=null)
                        CreatedDate = Helper.ConvertFromWebService(j.toString());
                }
                else if (property instanceof DateTime)
                {
                    CreatedDate = (DateTime)property;
                }
            }
        }
        if (inner.hasProperty("ForceUpdate"))
        {
             property = inner.getProperty("ForceUpdate");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        ForceUpdate = Boolean.valueOf(j.toString());
                }
                else if (property instanceof Boolean)
                {
                    ForceUpdate = (Boolean)property;
                }
            }
        }
        if (inner.hasProperty("ReleaseDate"))
        {
             property = inner.getProperty("ReleaseDate");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        ReleaseDate = Helper.ConvertFromWebService(j.toString());
                }
                else if (property instanceof DateTime)
                {
                    ReleaseDate = (DateTime)property;
                }
            }
        }
    }
    /**
     * Each i++ comparison steps to the next field, so for index 2 the code compares 2 with 0 and
     * then 1 before it matches and returns Build. Null strings become NullSkip, which ksoap2
     * leaves out of the output. Null flags and dates become NullNilElement, which is written as an
     * explicit nil element. An index outside 0 to 6 returns null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        int i = 0;
        if (propertyIndex == i++)
            return ID;

        if (propertyIndex == i++)
            return Version1!=null?Version1:SoapPrimitive.NullSkip;

        if (propertyIndex == i++)
            return Build!=null?Build:SoapPrimitive.NullSkip;

        if (propertyIndex == i++)
            return Active!=null?Active:SoapPrimitive.NullNilElement;

        if (propertyIndex == i++)
            return  CreatedDate!=null? CreatedDate:SoapPrimitive.NullNilElement;

        if (propertyIndex == i++)
            return ForceUpdate!=null?ForceUpdate:SoapPrimitive.NullNilElement;

        if (propertyIndex == i++)
            return  ReleaseDate!=null? ReleaseDate:SoapPrimitive.NullNilElement;

        return null;
    }
    /**
     * Must equal the number of index branches in getProperty and getPropertyInfo, since the
     * serializer asks for indices 0 up to this count minus one.
     */
    @Override
    public int getPropertyCount() {
        return 7;
    }
    /**
     * Sets the element name, type and namespace for one index. The properties table is not read,
     * and an index outside 0 to 6 leaves info untouched.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {

        if (propertyIndex == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ID";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Version1";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Build";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 3) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Active";
            info.namespace="http://tempuri.org/";
        }


        // CreatedDate is declared string-typed even though getProperty returns a DateTime object.
        // ReleaseDate at index 6 is treated the same way.
        if (propertyIndex == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CreatedDate";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 5) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "ForceUpdate";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ReleaseDate";
            info.namespace="http://tempuri.org/";
        }

    }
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
