/*
 * Maps a four-field SOAP complex type onto public Java fields for the ksoap2 serializer. The
 * two-argument constructor reads a received SoapObject into the fields. getProperty,
 * getPropertyCount and getPropertyInfo describe the same fields by index for outgoing
 * serialization. All three share one fixed order: 0 ObjectTypeID, 1 ObjectTypeDescription, 2
 * ObjectLineTypeID, 3 InheritedObjectTypeID. Adding or reordering a field means editing all three
 * together.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ObjectType extends AttributeContainer implements KvmSerializable {
    /**
     * Starts at 0 rather than null, so index 0 of getProperty still yields a value when the
     * response lacked this element.
     */
    public Integer ObjectTypeID = 0;

    public String ObjectTypeDescription;

    public Integer ObjectLineTypeID;

    public Integer InheritedObjectTypeID;

    public ObjectType() {
    }

    /**
     * orig must be null or a SoapObject; any other AttributeContainer fails the cast with
     * ClassCastException. Null leaves every field at its default. A property that is absent, null
     * or of an unexpected type is skipped, so the field keeps its initial value.
     */
    public ObjectType(Object orig, com.lorvatro.followitmaps.SOAP.TrackerService.ExtendedSoapSerializationEnvelope envelope) {
        if (orig != null) {
            AttributeContainer soapObject = (AttributeContainer) orig;
            SoapObject obj = (SoapObject) soapObject;
            Object j = null;
            if (obj.hasProperty("ObjectTypeID")) {
                j = obj.getProperty("ObjectTypeID");
                if (j != null) {
                    // The class match is exact, so a subclass of SoapPrimitive falls through to
                    // the Integer check and is ignored. Text such as "3.5" makes Integer.parseInt
                    // throw NumberFormatException out of the constructor.
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            ObjectTypeID = Integer.parseInt(j2.toString());
                        }
                    } else if (j instanceof Integer) {
                        ObjectTypeID = (Integer) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("ObjectTypeDescription")) {
                j = obj.getProperty("ObjectTypeDescription");
                if (j != null) {
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            ObjectTypeDescription = j2.toString();
                        }
                    } else if (j instanceof String) {
                        ObjectTypeDescription = (String) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("ObjectLineTypeID")) {
                j = obj.getProperty("ObjectLineTypeID");
                if (j != null) {
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            ObjectLineTypeID = Integer.parseInt(j2.toString());
                        }
                    } else if (j instanceof Integer) {
                        ObjectLineTypeID = (Integer) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("InheritedObjectTypeID")) {
                j = obj.getProperty("InheritedObjectTypeID");
                if (j != null) {
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            InheritedObjectTypeID = Integer.parseInt(j2.toString());
                        }
                    } else if (j instanceof Integer) {
                        InheritedObjectTypeID = (Integer) j;
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        if (arg0 == 0) {
            return ObjectTypeID;
        }
        if (arg0 == 1) {
            // A null string maps to NullSkip, so the element is left out. The null Integers below
            // map to NullNilElement and are written as nil elements.
            return ObjectTypeDescription != null ? ObjectTypeDescription : SoapPrimitive.NullSkip;
        }
        if (arg0 == 2) {
            return ObjectLineTypeID != null ? ObjectLineTypeID : SoapPrimitive.NullNilElement;
        }
        if (arg0 == 3) {
            return InheritedObjectTypeID != null ? InheritedObjectTypeID : SoapPrimitive.NullNilElement;
        }
        // Indices outside 0..3 give null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indices that getProperty and getPropertyInfo handle.
        return 4;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ObjectTypeID";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ObjectTypeDescription";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ObjectLineTypeID";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "InheritedObjectTypeID";
            info.namespace = "http://tempuri.org/";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {
    }

}
