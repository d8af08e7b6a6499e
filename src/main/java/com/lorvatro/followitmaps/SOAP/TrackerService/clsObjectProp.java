/*
 * Holds one object property record exchanged over SOAP: a property ID, a change date, data text, a
 * property name, a control name, an icon, an edited flag and a nested list of control type
 * options. The two-argument constructor reads incoming SoapObjects, parsing or casting each scalar
 * field and passing the nested list to ArrayOfClsControlTypeOptions. For outgoing serialization,
 * getPropertyCount, getPropertyInfo and getProperty must agree on eight indices, from
 * ObjectTypePropertyID at 0 to Edited at 7.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.util.Hashtable;

import org.joda.time.DateTime;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class clsObjectProp extends AttributeContainer implements KvmSerializable
{
    public Integer ObjectTypePropertyID;
    public DateTime ChangedDate;
    public String Data;
    public String PropertyName;
    public ArrayOfClsControlTypeOptions ControlTypeOptions;
    public String ControlName;
    public String Icon;
    public Boolean Edited;
    /**
     * The ID starts at 0, Edited starts false and the option list starts as an empty instance
     * rather than null. A source that lacks these elements therefore still gives non-null values
     * for all three.
     */
    public clsObjectProp()
    {
        ObjectTypePropertyID = 0;
        ControlTypeOptions = new ArrayOfClsControlTypeOptions();
        Edited = false;
    }

    /**
     * A null source returns the defaults unchanged; otherwise the source must be a SoapObject or
     * the cast throws. The envelope is only passed on to the nested option list.
     */
    public clsObjectProp(Object source, ExtendedSoapSerializationEnvelope envelope)
    {
        this();
        if (source == null)
            return;
        SoapObject inner = (SoapObject) source;
        Object property;
        if (inner.hasProperty("ObjectTypePropertyID"))
        {
             property = inner.getProperty("ObjectTypePropertyID");
            if (property!=null)
            {
                // Each field uses the same parse-or-cast pattern. Text from an exact SoapPrimitive
                // is converted, a value of the field's own type is cast, and anything else leaves
                // the default. Here Integer.parseInt throws NumberFormatException on text like
                // "abc", which aborts construction.
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        ObjectTypePropertyID = Integer.parseInt(j.toString());
                }
                else if (property instanceof Integer)
                {
                    ObjectTypePropertyID = (Integer)property;
                }
            }
        }
        if (inner.hasProperty("ChangedDate"))
        {
             property = inner.getProperty("ChangedDate");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    // Date text is converted by Helper.ConvertFromWebService, and an existing
                    // DateTime value is kept as is.
                    if(j.toString()!=null)
                        ChangedDate = Helper.ConvertFromWebService(j.toString());
                }
                else if (property instanceof DateTime)
                {
                    ChangedDate = (DateTime)property;
                }
            }
        }
        if (inner.hasProperty("Data"))
        {
             property = inner.getProperty("Data");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        Data = j.toString();
                }
                else if (property instanceof String)
                {
                    Data = (String)property;
                }
            }
        }
        if (inner.hasProperty("PropertyName"))
        {
             property = inner.getProperty("PropertyName");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        PropertyName = j.toString();
                }
                else if (property instanceof String)
                {
                    PropertyName = (String)property;
                }
            }
        }
        // Unlike the scalar fields, this value gets no null or type check. Whatever the node holds
        // is handed with the envelope to the ArrayOfClsControlTypeOptions constructor, replacing
        // the empty default list.
        if (inner.hasProperty("ControlTypeOptions"))
        {
            Object j = inner.getProperty("ControlTypeOptions");
            ControlTypeOptions = new ArrayOfClsControlTypeOptions(j,envelope);
        }
        if (inner.hasProperty("ControlName"))
        {
             property = inner.getProperty("ControlName");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        ControlName = j.toString();
                }
                else if (property instanceof String)
                {
                    ControlName = (String)property;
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
        if (inner.hasProperty("Edited"))
        {
             property = inner.getProperty("Edited");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    // Boolean.valueOf returns true only for "true" ignoring case, so text such as
                    // "1" reads as false.
                    if(j.toString()!=null)
                        Edited = Boolean.valueOf(j.toString());
                }
                else if (property instanceof Boolean)
                {
                    Edited = (Boolean)property;
                }
            }
        }
    }
    /**
     * Each i++ comparison moves to the next field, so index 4 passes 0 through 3 and then returns
     * the option list. Null strings and a null list map to NullSkip, so the element is left out. A
     * null ChangedDate maps to NullNilElement and is written as nil. ObjectTypePropertyID and
     * Edited are returned as stored and rely on their constructor defaults. Indices outside 0 to 7
     * return null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        int i = 0;
        if (propertyIndex == i++)
            return ObjectTypePropertyID;

        if (propertyIndex == i++)
            return  ChangedDate!=null? ChangedDate:SoapPrimitive.NullNilElement;

        if (propertyIndex == i++)
            return Data!=null?Data:SoapPrimitive.NullSkip;

        if (propertyIndex == i++)
            return PropertyName!=null?PropertyName:SoapPrimitive.NullSkip;

        if (propertyIndex == i++)
            return ControlTypeOptions!=null?ControlTypeOptions:SoapPrimitive.NullSkip;

        if (propertyIndex == i++)
            return ControlName!=null?ControlName:SoapPrimitive.NullSkip;

        if (propertyIndex == i++)
            return Icon!=null?Icon:SoapPrimitive.NullSkip;

        if (propertyIndex == i++)
            return Edited;

        return null;
    }
    /**
     * Matches the eight branches in getProperty and getPropertyInfo. The serializer visits indices
     * 0 through 7.
     */
    @Override
    public int getPropertyCount() {
        return 8;
    }
    /**
     * Describes one index for the serializer. The properties table is ignored, and unknown indices
     * leave info unchanged.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {

        if (propertyIndex == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ObjectTypePropertyID";
            info.namespace="http://tempuri.org/";
        }


        // ChangedDate is declared string-typed although getProperty supplies a DateTime object.
        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ChangedDate";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Data";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PropertyName";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 4) {
            // This is the only entry declared with the vector type, because it is the one property
            // that holds a nested collection object rather than a single value.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "ControlTypeOptions";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ControlName";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Icon";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 7) {
            // The last index; it must stay aligned with the final branch of getProperty.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Edited";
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
