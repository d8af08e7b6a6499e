/*
 * Maps one record from a SOAP response onto public fields, and back again, through the ksoap2
 * KvmSerializable contract. Reading goes through the two-argument constructor, which pulls each
 * named child out of a SoapObject and converts it. Writing goes through getPropertyCount,
 * getProperty and getPropertyInfo, which the serializer calls once per slot index from 0 to 13.
 * getProperty supplies the value and getPropertyInfo the element name and type for the same slot,
 * so the index order in the two methods must match. setProperty does nothing, so the constructor
 * is the only path that fills fields from a response.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.util.Hashtable;

import org.joda.time.DateTime;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class IdsObject  extends AttributeContainer implements KvmSerializable
{
    /**
     * ObjectID and InheritedObjectTypeID start at 0 rather than null. getProperty returns them
     * with no null marker, so they are written even when the response lacked them.
     */
    public Integer ObjectID = 0;
    public Integer InheritedObjectTypeID =0;

    public Integer ObjectTypeID;

    public DateTime RegDate;

    public String Name;

    public Integer CustomerID;

    public String GUID;

    public String MSISDN;

    public String Description;

    public String Carrier;

    public String ObjectType;

    public String CustomerName;

    public Integer CarrierId;

    public DateTime LastPositionUpdate;

    public IdsObject(){}
    
    /**
     * Builds the object from a parsed response node. A null obj returns at once and leaves every
     * field at its default: the two IDs at 0 and the rest null. A non-null obj must be a
     * SoapObject, or the cast throws ClassCastException. The envelope argument is not read in this
     * constructor.
     */
    public IdsObject(Object obj, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (obj == null) return;
        AttributeContainer inObj=(AttributeContainer)obj;
        SoapObject soap=null;

        soap = (SoapObject)inObj;

        Object p;
        SoapPrimitive sp;
        // Every block below follows one pattern. An absent property leaves the field as it was,
        // and a value whose class is exactly SoapPrimitive is converted from its text. A value
        // already of the field's type is assigned directly, and any other value, including null,
        // is ignored.
        if (soap.hasProperty("ObjectID"))
        {
            p = soap.getProperty("ObjectID");
            // getClass().equals matches SoapPrimitive itself and not its subclasses. A subclass
            // instance skips this branch and, not being an Integer, leaves the field unchanged.
            if (p != null && p.getClass().equals(SoapPrimitive.class))
            {
                sp = (SoapPrimitive)p;
                // Parses the decimal text, so "42" gives ObjectID 42. Text that is not an integer,
                // such as "abc", makes Integer.parseInt throw NumberFormatException, which
                // propagates out of the constructor and leaves no object.
                if(sp.toString() != null) ObjectID = Integer.parseInt(sp.toString());
                ;
            }
            else if (p != null && p instanceof Integer) ObjectID = (Integer)p;
            ;

        }
        if (soap.hasProperty("ObjectTypeID"))
        {
            p = soap.getProperty("ObjectTypeID");
            if(p != null && p.getClass().equals(SoapPrimitive.class)){
                sp = (SoapPrimitive)p;
                if(sp.toString() != null) ObjectTypeID = Integer.parseInt(sp.toString());
            } else if(p != null && p instanceof Integer){
                ObjectTypeID = (Integer)p;
            };
        }
        if (soap.hasProperty("RegDate"))
        {
            Object property = soap.getProperty("RegDate");
            if(property != null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)property;
                // The date text goes through Helper.ConvertFromWebService, and its DateTime result
                // is stored. LastPositionUpdate uses the same conversion below, while a value that
                // is already a DateTime is kept as it is.
                if(j.toString() != null) RegDate = Helper.ConvertFromWebService(j.toString());
            } else if(property != null && property instanceof DateTime){
                RegDate = (DateTime)property;
            };
        }
        if (soap.hasProperty("Name"))
        {
            Object property = soap.getProperty("Name");
            if(property != null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)property;
                // String fields take the primitive's text unchanged, with no trimming or
                // conversion.
                if(j.toString() != null) Name = j.toString();
            } else if(property != null && property instanceof String){
                Name = (String)property;
            };
        }
        if (soap.hasProperty("CustomerID"))
        {
            p = soap.getProperty("CustomerID");
            if(p != null && p.getClass().equals(SoapPrimitive.class)){
                sp = (SoapPrimitive)p;
                if(sp.toString() != null) CustomerID = Integer.parseInt(sp.toString());
            } else if(p != null && p instanceof Integer){
                CustomerID = (Integer)p;
            };
        }
        if (soap.hasProperty("GUID"))
        {
            Object property = soap.getProperty("GUID");
            if(property != null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)property;
                if(j.toString() != null) GUID = j.toString();
            } else if(property != null && property instanceof String){
                GUID = (String)property;
            };
        }
        if (soap.hasProperty("MSISDN"))
        {
            Object property = soap.getProperty("MSISDN");
            if(property != null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)property;
                if(j.toString() != null) MSISDN = j.toString();
            } else if(property != null && property instanceof String){
                MSISDN = (String)property;
            };
        }
        if (soap.hasProperty("Description"))
        {
            Object property = soap.getProperty("Description");
            if(property != null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)property;
                if(j.toString() != null) Description = j.toString();
            } else if(property != null && property instanceof String){
                Description = (String)property;
            };
        }
        if (soap.hasProperty("Carrier"))
        {
            Object property = soap.getProperty("Carrier");
            if(property != null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)property;
                if(j.toString() != null) Carrier =j.toString();
            } else if(property != null && property instanceof String){
                Carrier = (String)property;
            };
        }
        if (soap.hasProperty("ObjectType"))
        {
            Object property = soap.getProperty("ObjectType");
            if(property != null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)property;
                if(j.toString() != null) ObjectType = j.toString();
            } else if(property != null && property instanceof String){
                ObjectType = (String)property;
            };
        }
        if (soap.hasProperty("CustomerName"))
        {
            Object property = soap.getProperty("CustomerName");
            if(property != null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)property;
                if(j.toString() != null) CustomerName = j.toString();
            } else if(property != null && property instanceof String){
                CustomerName =  (String)property;
            };
        }
        if (soap.hasProperty("CarrierId"))
        {
            p = soap.getProperty("CarrierId");
            if(p != null && p.getClass().equals(SoapPrimitive.class)){
                sp = (SoapPrimitive)p;
                if(sp.toString() != null) CarrierId = Integer.parseInt(sp.toString());
            } else if(p != null && p instanceof Integer){
                CarrierId = (Integer)p;
            };
        }
        if (soap.hasProperty("LastPositionUpdate"))
        {
            Object property = soap.getProperty("LastPositionUpdate");
            if(property != null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)property;
                if(j.toString() != null) LastPositionUpdate = Helper.ConvertFromWebService(j.toString());
            } else if(property != null && property instanceof DateTime){
                LastPositionUpdate = (DateTime)property;
            };
        }
        
        // Properties are looked up by name, so the order of these blocks does not affect which
        // fields get filled, even though this one occupies the last write slot.
        if (soap.hasProperty("InheritedObjectTypeID"))
        {
            p = soap.getProperty("InheritedObjectTypeID");
            if(p != null && p.getClass().equals(SoapPrimitive.class)){
                sp = (SoapPrimitive)p;
                if(sp.toString() != null) InheritedObjectTypeID = Integer.parseInt(sp.toString());
            } else if(p != null && p instanceof Integer){
                InheritedObjectTypeID = (Integer)p;
            };
        }

    }
    
    /**
     * Returns the value the serializer writes for each slot. Nullable fields return a marker
     * instead of null. ObjectTypeID, RegDate, CustomerID, GUID, CarrierId and LastPositionUpdate
     * use NullNilElement, while Name, MSISDN, Description, Carrier, ObjectType and CustomerName
     * use NullSkip. An index outside 0 to 13 returns null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        switch(propertyIndex)
        {
            case 0:
                return ObjectID;
            case 1:
                return ObjectTypeID!=null?ObjectTypeID:SoapPrimitive.NullNilElement;
            case 2:
                return RegDate!=null?RegDate:SoapPrimitive.NullNilElement;
            case 3:
                return Name!=null?Name:SoapPrimitive.NullSkip;
            case 4:
                return CustomerID!=null?CustomerID:SoapPrimitive.NullNilElement;
            case 5:
                return GUID!=null?GUID:SoapPrimitive.NullNilElement;
            case 6:
                return MSISDN!=null?MSISDN:SoapPrimitive.NullSkip;
            case 7:
                return Description!=null?Description:SoapPrimitive.NullSkip;
            case 8:
                return Carrier!=null?Carrier:SoapPrimitive.NullSkip;
            case 9:
                return ObjectType!=null?ObjectType:SoapPrimitive.NullSkip;
            case 10:
                return CustomerName!=null?CustomerName:SoapPrimitive.NullSkip;
            case 11:
                return CarrierId!=null?CarrierId:SoapPrimitive.NullNilElement;
            case 12:
                return LastPositionUpdate!=null?LastPositionUpdate:SoapPrimitive.NullNilElement;
            case 13:
                return InheritedObjectTypeID;
            default:
                return null;
        }
    }

    /**
     * Fixes the slot count at 14. Adding a field means raising this number and adding matching
     * entries at the same index in both getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 14;
    }

    /**
     * Fills in the element name, type and namespace for one slot. Each index is tested on its own,
     * and an index with no block leaves info as the caller passed it. The names here must equal
     * the names the constructor looks up, or a written object would not read back into the same
     * fields.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex==0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ObjectID";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex==1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ObjectTypeID";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex==2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RegDate";
            info.namespace= "http://tempuri.org/";
         }
        if (propertyIndex==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace= "http://tempuri.org/";
         }
        if (propertyIndex==4)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "CustomerID";
            info.namespace= "http://tempuri.org/";
         }
        if (propertyIndex==5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "GUID";
            info.namespace= "http://tempuri.org/";
         }
        if (propertyIndex==6)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "MSISDN";
            info.namespace= "http://tempuri.org/";
         }
        if (propertyIndex==7)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Description";
            info.namespace= "http://tempuri.org/";
         }
        if (propertyIndex==8)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Carrier";
            info.namespace= "http://tempuri.org/";
         }
        if (propertyIndex==9)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ObjectType";
            info.namespace= "http://tempuri.org/";
         }
        if (propertyIndex==10)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CustomerName";
            info.namespace= "http://tempuri.org/";
         }
        if (propertyIndex==11)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "CarrierId";
            info.namespace= "http://tempuri.org/";
         }
        if (propertyIndex==12)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LastPositionUpdate";
            info.namespace= "http://tempuri.org/";
         }
        
        if (propertyIndex==13)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "InheritedObjectTypeID";
            info.namespace= "http://tempuri.org/";
         }
    }

    /**
     * Ignores both arguments, so values reach this class only through the constructor or by
     * assigning the public fields.
     */
    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * This type has no element text: getInnerText always returns null, and setInnerText discards
     * its argument.
     */
    @Override
    public String getInnerText() {
            return null;
    }

    @Override
    public void setInnerText(String text)
    {
    }
}
