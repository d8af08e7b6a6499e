/*
 * Maps an object-type record, made of three numeric IDs, a description and a list of icons,
 * between a ksoap2 SoapObject and Java fields. The two-argument constructor reads whichever of the
 * five elements are present, turning text primitives into Integer or String and handing the icon
 * list to ArrayOfObjectTypeIcon. The KvmSerializable methods then expose the same five fields at
 * fixed indices 0 to 4 so a serializer can write them back. There is no base class with properties
 * of its own, so indices start at zero and are not offset.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class clsUnitType extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable
{
    
    public Integer ObjectTypeID;
    
    public String ObjectTypeDescription;
    
    public Integer ObjectLineTypeID;
    
    public Integer InheritedObjectTypeID;
    
    public ArrayOfObjectTypeIcon ObjectTypeIcons;
    
    /**
     * Only ObjectTypeID and the icon list get defaults. The description and the two other IDs
     * start null, which getProperty later turns into NullSkip or NullNilElement.
     */
    public clsUnitType() {
        ObjectTypeID = 0;
        ObjectTypeIcons = new ArrayOfObjectTypeIcon();
    }
    
    public clsUnitType(java.lang.Object outer, ExtendedSoapSerializationEnvelope __envelope) {
        ObjectTypeID = 0;
        ObjectTypeIcons = new ArrayOfObjectTypeIcon();
        // A null outer returns with only the two defaults set.
        if (outer == null) {
            return ;
        }
        java.lang.Object __obj = outer;
        org.ksoap2.serialization.AttributeContainer __inner_obj;
        if (__obj instanceof org.ksoap2.serialization.SoapObject) {
            __inner_obj = ((org.ksoap2.serialization.SoapObject)__obj);
        }
        else {
            __inner_obj = ((org.ksoap2.serialization.AttributeContainer)__obj);
        }
        // A container that is not a SoapObject passes the branch above but fails this cast with
        // ClassCastException, so outer must be a SoapObject.
        org.ksoap2.serialization.SoapObject __soap_obj = ((org.ksoap2.serialization.SoapObject)__inner_obj);
        {
            if (__soap_obj.hasProperty("ObjectTypeID")) {
                java.lang.Object ObjectTypeID_raw = __soap_obj.getProperty("ObjectTypeID");
                if ((((ObjectTypeID_raw!= null)&&(ObjectTypeID_raw.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)))&&(((org.ksoap2.serialization.SoapPrimitive) ObjectTypeID_raw).toString()!= null))) {
                    // Text such as "12" becomes 12, while non-numeric text throws
                    // NumberFormatException out of the constructor. A missing or unrecognised
                    // value keeps 0 here, and keeps null for the two other IDs below.
                    ObjectTypeID = Integer.parseInt(((org.ksoap2.serialization.SoapPrimitive) ObjectTypeID_raw).toString());
                }
                else {
                    if ((ObjectTypeID_raw!= null)&&((ObjectTypeID_raw instanceof java.lang.Integer))) {
                        ObjectTypeID = ((java.lang.Integer)ObjectTypeID_raw);
                    }
                }
            }
            if (__soap_obj.hasProperty("ObjectTypeDescription")) {
                java.lang.Object ObjectTypeDescription_raw = __soap_obj.getProperty("ObjectTypeDescription");
                if ((((ObjectTypeDescription_raw!= null)&&(ObjectTypeDescription_raw.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)))&&(((org.ksoap2.serialization.SoapPrimitive) ObjectTypeDescription_raw).toString()!= null))) {
                    // The description is taken from a SoapPrimitive of exactly that class or from
                    // a String, and any other value leaves it null.
                    ObjectTypeDescription = ((org.ksoap2.serialization.SoapPrimitive) ObjectTypeDescription_raw).toString();
                }
                else {
                    if ((ObjectTypeDescription_raw!= null)&&((ObjectTypeDescription_raw instanceof java.lang.String))) {
                        ObjectTypeDescription = ((String) ObjectTypeDescription_raw);
                    }
                }
            }
            if (__soap_obj.hasProperty("ObjectLineTypeID")) {
                java.lang.Object ObjectLineTypeID_raw = __soap_obj.getProperty("ObjectLineTypeID");
                if ((((ObjectLineTypeID_raw!= null)&&(ObjectLineTypeID_raw.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)))&&(((org.ksoap2.serialization.SoapPrimitive) ObjectLineTypeID_raw).toString()!= null))) {
                    ObjectLineTypeID = Integer.parseInt(((org.ksoap2.serialization.SoapPrimitive) ObjectLineTypeID_raw).toString());
                }
                else {
                    if ((ObjectLineTypeID_raw!= null)&&((ObjectLineTypeID_raw instanceof java.lang.Integer))) {
                        ObjectLineTypeID = ((java.lang.Integer)ObjectLineTypeID_raw);
                    }
                }
            }
            if (__soap_obj.hasProperty("InheritedObjectTypeID")) {
                java.lang.Object InheritedObjectTypeID_raw = __soap_obj.getProperty("InheritedObjectTypeID");
                if ((((InheritedObjectTypeID_raw!= null)&&(InheritedObjectTypeID_raw.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)))&&(((org.ksoap2.serialization.SoapPrimitive) InheritedObjectTypeID_raw).toString()!= null))) {
                    InheritedObjectTypeID = Integer.parseInt(((org.ksoap2.serialization.SoapPrimitive) InheritedObjectTypeID_raw).toString());
                }
                else {
                    if ((InheritedObjectTypeID_raw!= null)&&((InheritedObjectTypeID_raw instanceof java.lang.Integer))) {
                        InheritedObjectTypeID = ((java.lang.Integer)InheritedObjectTypeID_raw);
                    }
                }
            }
            if (__soap_obj.hasProperty("ObjectTypeIcons")) {
                java.lang.Object obj = __soap_obj.getProperty("ObjectTypeIcons");
                // A present element replaces the empty default list, and ArrayOfObjectTypeIcon
                // reads the individual icons using the same envelope.
                ObjectTypeIcons = (new ArrayOfObjectTypeIcon(obj, __envelope));
            }
            return ;
        }
    }
    
    @Override
    public java.lang.Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            // Returned as is; with its default of 0 this is non-null unless null is assigned
            // directly.
            return this.ObjectTypeID;
        }
        if (propertyIndex == 1) {
            return this.ObjectTypeDescription!= null ? this.ObjectTypeDescription : org.ksoap2.serialization.SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2) {
            // The two optional IDs use NullNilElement rather than NullSkip, so a null value is
            // still written as an element marked nil instead of being left out, unlike the
            // description and the icon list.
            return this.ObjectLineTypeID!= null ? this.ObjectLineTypeID : org.ksoap2.serialization.SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 3) {
            return this.InheritedObjectTypeID!= null ? this.InheritedObjectTypeID : org.ksoap2.serialization.SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 4) {
            return this.ObjectTypeIcons!= null ? this.ObjectTypeIcons : org.ksoap2.serialization.SoapPrimitive.NullSkip;
        }
        // Any index outside 0 to 4 yields null.
        return null;
    }
    
    @Override
    public int getPropertyCount() {
        // Must match the five index branches in getProperty and getPropertyInfo, which must keep
        // the same order.
        return (5);
    }
    
    @SuppressWarnings({ "rawtypes" })
	@Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable __table, PropertyInfo propertyInfo) {
        // An index outside 0 to 4 leaves propertyInfo untouched, and no other method is consulted.
        if (propertyIndex == 0) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "ObjectTypeID";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "ObjectTypeDescription";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 2) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "ObjectLineTypeID";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 3) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "InheritedObjectTypeID";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 4) {
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = "ObjectTypeIcons";
            propertyInfo.namespace= "http://tempuri.org/";
        }
    }
    
    /**
     * Writes by index are discarded; fields are filled only by the reading constructor or by
     * direct assignment.
     */
    @Override
    public void setProperty(int arg0, java.lang.Object arg1) {
    }
    
    @Override
    public String getInnerText() {
        // No inner text is carried: this returns null, and setInnerText discards its argument.
        return null;
    }
    
    @Override
    public void setInnerText(String s) {
    }
    
}
