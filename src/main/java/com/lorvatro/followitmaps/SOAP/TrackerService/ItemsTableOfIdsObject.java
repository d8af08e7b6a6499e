/*
 * Holds a SOAP result made of a list of IdsObject items, a list of removed items, a total count
 * and a revision number. The constructor reads these from a SoapObject, and the KvmSerializable
 * slot methods 0 to 3 write them back. The two lists are parsed by ArrayOfIdsObject, with the same
 * envelope passed through.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ItemsTableOfIdsObject extends AttributeContainer implements KvmSerializable {
    /**
     * Both lists start as empty instances rather than null, so they stay non-null when the
     * response omits them.
     */
    public ArrayOfIdsObject Items = new ArrayOfIdsObject();

    public ArrayOfIdsObject RemovedItems = new ArrayOfIdsObject();

    public Integer TotalCount =0;

    public Long Revision;
    
    public ItemsTableOfIdsObject()
    {
    }
    
    public ItemsTableOfIdsObject(Object obj, ExtendedSoapSerializationEnvelope __envelope) {
        if (obj == null) return;
        AttributeContainer inObj=(AttributeContainer)obj;
        SoapObject soap=(SoapObject)inObj;

        Object p;
        SoapPrimitive sp;
        // A property that is present, even with a null value, is handed to the ArrayOfIdsObject
        // constructor, whose result replaces the default empty list.
        if (soap.hasProperty("Items"))
        {
            p = soap.getProperty("Items");
            Items = new ArrayOfIdsObject(p, __envelope);
        }
        if (soap.hasProperty("RemovedItems"))
        {
            p = soap.getProperty("RemovedItems");
            RemovedItems = new ArrayOfIdsObject(p, __envelope);
        }
        if (soap.hasProperty("TotalCount"))
        {
            p = soap.getProperty("TotalCount");
            // Same conversion rule as the other generated types: exact SoapPrimitive text is
            // parsed, an Integer is taken directly, and anything else leaves TotalCount at 0.
            if(p != null && p.getClass().equals(SoapPrimitive.class)){
                sp = (SoapPrimitive)p;
                if(sp.toString() != null) TotalCount = Integer.parseInt(sp.toString());
            } else if(p != null && p instanceof Integer){
                TotalCount = (Integer)p;
            };
        }
        if (soap.hasProperty("Revision"))
        {
            p = soap.getProperty("Revision");
            if(p != null && p.getClass().equals(SoapPrimitive.class)){
                sp = (SoapPrimitive)p;
                // Parses the text as a decimal long, so "17" gives Revision 17. Non-numeric text
                // throws NumberFormatException, and unlike TotalCount, Revision stays null when
                // the property is absent.
                if(sp.toString() != null) Revision = new Long(sp.toString());
            } else if(p != null && p instanceof Long){
                Revision = (Long)p;
            };
        }
    }
    
    /**
     * TotalCount is returned as it is, since it defaults to 0. Revision falls back to
     * NullNilElement while it is null, and the lists fall back to NullSkip only if a caller has
     * set them to null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        switch(propertyIndex)
        {
            case 0:
                return Items!=null?Items:SoapPrimitive.NullSkip;
            case 1:
                return RemovedItems!=null?RemovedItems:SoapPrimitive.NullSkip;
            case 2:
                return TotalCount;
            case 3:
                return Revision!=null?Revision:SoapPrimitive.NullNilElement;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    /**
     * The two lists are declared VECTOR_CLASS and Revision LONG_CLASS. The index order must match
     * getProperty for each slot.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex==0)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "Items";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex==1)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "RemovedItems";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex==2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "TotalCount";
            info.namespace= "http://tempuri.org/";
         }
        if (propertyIndex==3)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "Revision";
            info.namespace= "http://tempuri.org/";
         }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public String getInnerText() {
            return null;
    }

    @Override
    public void setInnerText(String text)
    {
    }
}
