/*
 * Carries query options for the tracking SOAP service: a text filter, an id, paging and ordering
 * settings, a flag for deleted rows and a starting revision. The ksoap2 serializer reads it by
 * index through getProperty, getPropertyInfo and getPropertyCount. These three share one
 * eight-slot order, from 0 Filter through 7 FromRevision, so any change to the field list must be
 * made in all of them. The second constructor fills the same fields from a received SoapObject.
 * setProperty and the inner-text methods hold no state.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class QueryData extends AttributeContainer implements KvmSerializable {
    public String Filter;

    public Integer Id;

    public Integer Top;

    /**
     * Defaults to false; getProperty sends this Boolean directly, without a nil or skip marker.
     */
    public Boolean FetchDeleted = false;

    public Integer Page;

    public String OrderColumn;

    public Boolean OrderAscending = false;

    /**
     * Defaults to 0 and, like the two Booleans, is sent without any null substitute.
     */
    public Long FromRevision = 0L;

    public QueryData() {
    }

    /**
     * orig must be null or a SoapObject, otherwise the cast throws ClassCastException. Null keeps
     * every default. Each of the eight properties is looked up by name. A missing or null
     * property, or one that is neither a SoapPrimitive nor the field's own Java type, leaves the
     * field unchanged.
     */
    public QueryData(Object orig, com.lorvatro.followitmaps.SOAP.TrackerService.ExtendedSoapSerializationEnvelope envelope) {
        if (orig != null) {
            AttributeContainer soapObject = (AttributeContainer) orig;
            SoapObject obj = (SoapObject) soapObject;
            Object j = null;
            if (obj.hasProperty("Filter")) {
                j = obj.getProperty("Filter");
                if (j != null) {
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            Filter = j2.toString();
                        }
                    } else if (j instanceof String) {
                        Filter = (String) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("Id")) {
                j = obj.getProperty("Id");
                if (j != null) {
                    // The class check is exact, so SoapPrimitive subclasses are not parsed here.
                    // Text such as "ten" makes Integer.parseInt throw NumberFormatException and
                    // abort the constructor, leaving later fields at their defaults.
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            Id = Integer.parseInt(j2.toString());
                        }
                    } else if (j instanceof Integer) {
                        Id = (Integer) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("Top")) {
                j = obj.getProperty("Top");
                if (j != null) {
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            Top = Integer.parseInt(j2.toString());
                        }
                    } else if (j instanceof Integer) {
                        Top = (Integer) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("FetchDeleted")) {
                j = obj.getProperty("FetchDeleted");
                if (j != null) {
                    // new Boolean(text) yields true only for "true" in any letter case. Any other
                    // text, such as "1" or "yes", gives false instead of an error.
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            FetchDeleted = new Boolean(j2.toString());
                        }
                    } else if (j instanceof Boolean) {
                        FetchDeleted = (Boolean) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("Page")) {
                j = obj.getProperty("Page");
                if (j != null) {
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            Page = Integer.parseInt(j2.toString());
                        }
                    } else if (j instanceof Integer) {
                        Page = (Integer) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("OrderColumn")) {
                j = obj.getProperty("OrderColumn");
                if (j != null) {
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            OrderColumn = j2.toString();
                        }
                    } else if (j instanceof String) {
                        OrderColumn = (String) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("OrderAscending")) {
                j = obj.getProperty("OrderAscending");
                if (j != null) {
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            OrderAscending = new Boolean(j2.toString());
                        }
                    } else if (j instanceof Boolean) {
                        OrderAscending = (Boolean) j;
                    }
                }
            }

            j = null;
            if (obj.hasProperty("FromRevision")) {
                j = obj.getProperty("FromRevision");
                if (j != null) {
                    if (j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        if (j2.toString() != null) {
                            // new Long(text) parses like Long.parseLong, so text such as "5.0"
                            // throws NumberFormatException.
                            FromRevision = new Long(j2.toString());
                        }
                    } else if (j instanceof Long) {
                        FromRevision = (Long) j;
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        if (arg0 == 0) {
            // A null Filter becomes NullSkip, so no Filter element is written. The null Integers
            // that follow become NullNilElement and are written as nil.
            return Filter != null ? Filter : SoapPrimitive.NullSkip;
        }
        if (arg0 == 1) {
            return Id != null ? Id : SoapPrimitive.NullNilElement;
        }
        if (arg0 == 2) {
            return Top != null ? Top : SoapPrimitive.NullNilElement;
        }
        if (arg0 == 3) {
            // Returned as is; it is null only if a caller assigned null to the field.
            return FetchDeleted;
        }
        if (arg0 == 4) {
            return Page != null ? Page : SoapPrimitive.NullNilElement;
        }
        if (arg0 == 5) {
            return OrderColumn != null ? OrderColumn : SoapPrimitive.NullSkip;
        }
        if (arg0 == 6) {
            return OrderAscending;
        }
        if (arg0 == 7) {
            return FromRevision;
        }
        // Indices outside 0..7 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the eight indices covered by getProperty and getPropertyInfo.
        return 8;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Filter";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Id";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Top";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 3) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "FetchDeleted";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 4) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Page";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OrderColumn";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 6) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "OrderAscending";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 7) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "FromRevision";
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
