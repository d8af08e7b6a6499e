/*
 * Maps one option element of a SOAP response to three public fields and back. The source
 * constructor finds Data, ID and Ordinal by element name, so their order in the response does not
 * matter. Writing goes by index: the envelope asks getPropertyCount for the count, then calls
 * getPropertyInfo and getProperty for each index 0 to 2 to name, type and fill the child elements.
 * setProperty ignores its arguments, so the fields change only through the constructor or by
 * direct assignment.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One option of a settings control (clsObjectProp.ControlTypeOptions): its value text, its id and
 * its place in the list. Indexes 0 to 2 must stay aligned in getProperty and getPropertyInfo.
 */
@SuppressWarnings("all")
public class clsControlTypeOptions extends AttributeContainer implements KvmSerializable
{
    public String Data;
    public Integer ID;
    public Integer Ordinal;
    /**
     * ID and Ordinal start at zero, so a response missing them yields 0 rather than null.
     */
    public clsControlTypeOptions()
    {
        ID = 0;
        Ordinal = 0;
    }

    /**
     * A null source keeps the defaults. A source that is not a SoapObject throws
     * ClassCastException. Absent elements keep their defaults.
     */
    public clsControlTypeOptions(Object source, ExtendedSoapSerializationEnvelope envelope)
    {
        // this() runs first so the zero defaults are in place before the null check, and the early
        // return on null keeps them.
        this();
        if (source == null)
            return;
        SoapObject inner = (SoapObject) source;
        Object property;
        if (inner.hasProperty("Data"))
        {
            property = inner.getProperty("Data");
            if (property!=null)
            {
                // Only an exact SoapPrimitive takes this branch, because the class is compared
                // rather than tested with instanceof. A value already converted to String falls to
                // the next branch, and any other type leaves Data unchanged.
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
        if (inner.hasProperty("ID"))
        {
            property = inner.getProperty("ID");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    // Integer.parseInt accepts only whole numbers: text "7" gives 7, while "7.0"
                    // or text beyond the int range throws NumberFormatException and ends the whole
                    // constructor.
                    if(j.toString()!=null)
                        ID = Integer.parseInt(j.toString());
                }
                else if (property instanceof Integer)
                {
                    ID = (Integer)property;
                }
            }
        }
        if (inner.hasProperty("Ordinal"))
        {
            property = inner.getProperty("Ordinal");
            if (property!=null)
            {
                if (property.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString()!=null)
                        Ordinal = Integer.parseInt(j.toString());
                }
                else if (property instanceof Integer)
                {
                    Ordinal = (Integer)property;
                }
            }
        }
    }
    /**
     * Index order sets element order. Any index outside 0 to 2 returns null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        // i is compared and then incremented, so the tests match 0, 1 and 2 in turn. For index 1
        // the first test fails (i becomes 1) and the second one matches. A new field needs a test
        // here at the same position as in getPropertyInfo.
        int i = 0;
        // A null Data maps to NullSkip, so the envelope leaves the Data element out instead of
        // writing it empty.
        if (propertyIndex == i++)
            return Data!=null?Data:SoapPrimitive.NullSkip;

        if (propertyIndex == i++)
            return ID;

        if (propertyIndex == i++)
            return Ordinal;

        return null;
    }
    @Override
    public int getPropertyCount() {
        return 3;
    }
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {

        // Each branch sets name, type and namespace for one index, and an index outside 0 to 2
        // leaves info as the caller passed it.
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Data";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ID";
            info.namespace="http://tempuri.org/";
        }


        if (propertyIndex == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Ordinal";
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
