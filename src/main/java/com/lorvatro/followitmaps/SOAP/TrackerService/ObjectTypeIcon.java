/*
 * Maps a five-field SOAP complex type describing an icon entry onto public Java fields for the
 * ksoap2 serializer. The parsing constructor copies matching properties from a received
 * SoapObject. getProperty, getPropertyCount and getPropertyInfo expose the same fields by index
 * when the object is sent. The index order is 0 ObjectTypeIconID, 1 ObjectTypeID, 2 Ordinal, 3
 * Icon, 4 Name, and it must stay identical across those three methods. setProperty and the
 * inner-text methods carry no data.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ObjectTypeIcon extends AttributeContainer implements KvmSerializable {
    /**
     * Defaults to 0 instead of null, so getProperty index 0 always yields a value even if parsing
     * never set it.
     */
    public Integer ObjectTypeIconID = 0;

    public Integer ObjectTypeID;

    public Integer Ordinal;

    public String Icon;

    public String Name;

    public ObjectTypeIcon() {
    }

    /**
     * orig must be null or a SoapObject, or the cast throws ClassCastException. With null, all
     * fields keep their defaults. Each property is read independently by name. One that is
     * missing, null or of another Java type leaves its field untouched.
     */
    public ObjectTypeIcon(Object orig, com.lorvatro.followitmaps.SOAP.TrackerService.ExtendedSoapSerializationEnvelope envelope) {
        if (orig != null) {
            AttributeContainer soapObject = (AttributeContainer) orig;
            SoapObject obj = (SoapObject) soapObject;
            Object j = null;
            if (obj.hasProperty("ObjectTypeIconID")) {
                j = obj.getProperty("ObjectTypeIconID");
                if (j != null) {
                    // Only an exact SoapPrimitive is parsed from its text; any other class is
                    // accepted only if it is already an Integer. Non-numeric text such as "12a"
                    // makes Integer.parseInt throw NumberFormatException, which aborts the
                    // constructor with later fields unset.
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            ObjectTypeIconID = Integer.parseInt(j2.toString());
                        }
                    } else if (j instanceof Integer) {
                        ObjectTypeIconID = (Integer) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("ObjectTypeID")) {
                j = obj.getProperty("ObjectTypeID");
                if (j != null) {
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
            if (obj.hasProperty("Ordinal")) {
                j = obj.getProperty("Ordinal");
                if (j != null) {
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            Ordinal = Integer.parseInt(j2.toString());
                        }
                    } else if (j instanceof Integer) {
                        Ordinal = (Integer) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("Icon")) {
                j = obj.getProperty("Icon");
                if (j != null) {
                    // String fields take the primitive's text as is, with no parsing, so any text
                    // value is accepted.
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            Icon = j2.toString();
                        }
                    } else if (j instanceof String) {
                        Icon = (String) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("Name")) {
                j = obj.getProperty("Name");
                if (j != null) {
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            Name = j2.toString();
                        }
                    } else if (j instanceof String) {
                        Name = (String) j;
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        if (arg0 == 0) {
            return ObjectTypeIconID;
        }
        if (arg0 == 1) {
            // A null Integer is sent as a nil element via NullNilElement.
            return ObjectTypeID != null ? ObjectTypeID : SoapPrimitive.NullNilElement;
        }
        if (arg0 == 2) {
            return Ordinal != null ? Ordinal : SoapPrimitive.NullNilElement;
        }
        if (arg0 == 3) {
            // A null String is sent as NullSkip, which leaves the element out entirely instead of
            // writing nil.
            return Icon != null ? Icon : SoapPrimitive.NullSkip;
        }
        if (arg0 == 4) {
            return Name != null ? Name : SoapPrimitive.NullSkip;
        }
        // Any index outside 0..4 returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Has to match the five indices answered by getProperty and getPropertyInfo.
        return 5;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ObjectTypeIconID";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ObjectTypeID";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Ordinal";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Icon";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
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
