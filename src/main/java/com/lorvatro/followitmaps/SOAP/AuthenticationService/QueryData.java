/*
 * Carries query options (a filter, an id, a row limit, a page number, an ordering column and
 * direction, a deleted-rows flag and a starting revision) between the app and the SOAP service
 * through ksoap2. The two-argument constructor copies each element present in an incoming
 * SoapObject into its field, parsing text from a SoapPrimitive or taking a value that is already
 * typed. On output, ksoap2 reads indexes 0 to 7 through getPropertyCount, getProperty and
 * getPropertyInfo, which must stay aligned with one another. Nullable numeric options and string
 * options are treated differently when null, so the element either appears as nil or is left out.
 */
package com.lorvatro.followitmaps.SOAP.AuthenticationService;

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
     * FetchDeleted, OrderAscending and FromRevision start at false, false and 0, so these three
     * are always sent with a value unless they are explicitly set to null.
     */
    public Boolean FetchDeleted = false;
    public Integer Page;
    public String OrderColumn;
    public Boolean OrderAscending = false;
    public Long FromRevision = 0L;

    public QueryData() {
        super();
    }

    /**
     * A null paramObj leaves every default in place, and a paramObj that is not a SoapObject makes
     * the cast throw ClassCastException. Elements are read independently, so a message that
     * carries only Top and Page sets just those two fields.
     */
    public QueryData(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) {
        if (paramObj != null) {
            AttributeContainer inObj = (AttributeContainer) paramObj;
            SoapObject soapObject = (SoapObject) inObj;

            org.ksoap2.serialization.SoapPrimitive j;
            Object propertyValue;

            if (soapObject.hasProperty("Filter")) {
                propertyValue = soapObject.getProperty("Filter");
                // The exact class comparison means only a plain SoapPrimitive takes the text path;
                // any other object is used only if it already has the field's Java type.
                if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                    j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                    if (j.toString() != null) {
                        Filter = j.toString();
                    }
                } else if (propertyValue != null && propertyValue instanceof java.lang.String) {
                    Filter = (String) propertyValue;
                }
            }

            if (soapObject.hasProperty("Id")) {
                propertyValue = soapObject.getProperty("Id");
                if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                    j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                    if (j.toString() != null) {
                        // Integer.parseInt turns the text "12" into 12 but throws
                        // NumberFormatException for text such as "abc", an empty string or a value
                        // beyond the int range, and this aborts the whole constructor.
                        Id = Integer.parseInt(j.toString());
                    }
                } else if (propertyValue != null && propertyValue instanceof java.lang.Integer) {
                    Id = (Integer) propertyValue;
                }
            }

            if (soapObject.hasProperty("Top")) {
                propertyValue = soapObject.getProperty("Top");
                if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                    j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                    if (j.toString() != null) {
                        Top = Integer.parseInt(j.toString());
                    }
                } else if (propertyValue != null && propertyValue instanceof java.lang.Integer) {
                    Top = (Integer) propertyValue;
                }
            }

            if (soapObject.hasProperty("FetchDeleted")) {
                propertyValue = soapObject.getProperty("FetchDeleted");
                if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                    j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                    if (j.toString() != null) {
                        // As with the other flags, only the text "true" in any case becomes true;
                        // "1" becomes false.
                        FetchDeleted = Boolean.valueOf(j.toString());
                    }
                } else if (propertyValue != null && propertyValue instanceof java.lang.Boolean) {
                    FetchDeleted = (Boolean) propertyValue;
                }
            }

            if (soapObject.hasProperty("Page")) {
                propertyValue = soapObject.getProperty("Page");
                if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                    j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                    if (j.toString() != null) {
                        Page = Integer.parseInt(j.toString());
                    }
                } else if (propertyValue != null && propertyValue instanceof java.lang.Integer) {
                    Page = (Integer) propertyValue;
                }
            }

            if (soapObject.hasProperty("OrderColumn")) {
                propertyValue = soapObject.getProperty("OrderColumn");
                if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                    j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                    if (j.toString() != null) {
                        OrderColumn = j.toString();
                    }
                } else if (propertyValue != null && propertyValue instanceof java.lang.String) {
                    OrderColumn = (String) propertyValue;
                }
            }

            if (soapObject.hasProperty("OrderAscending")) {
                propertyValue = soapObject.getProperty("OrderAscending");
                if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                    j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                    if (j.toString() != null) {
                        OrderAscending = Boolean.valueOf(j.toString());
                    }
                } else if (propertyValue != null && propertyValue instanceof java.lang.Boolean) {
                    OrderAscending = (Boolean) propertyValue;
                }
            }

            if (soapObject.hasProperty("FromRevision")) {
                propertyValue = soapObject.getProperty("FromRevision");
                if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                    j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                    if (j.toString() != null) {
                        // Long.valueOf accepts the full long range, so a revision such as
                        // 5000000000 that would overflow an int parses correctly; text that is not
                        // a number throws NumberFormatException.
                        FromRevision = Long.valueOf(j.toString());
                    }
                } else if (propertyValue != null && propertyValue instanceof java.lang.Long) {
                    FromRevision = (Long) propertyValue;
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Index order matches getPropertyInfo. A null Filter or OrderColumn becomes NullSkip,
        // which omits the element, while a null Id, Top or Page becomes NullNilElement, which
        // writes the element marked as nil. The two flags and FromRevision are returned as they
        // are, and an unknown index gives null.
        return propertyIndex == 0 ? (Filter != null ? Filter : SoapPrimitive.NullSkip) : propertyIndex == 1 ? (Id != null ? Id : SoapPrimitive.NullNilElement) : propertyIndex == 2 ? (Top != null ? Top : SoapPrimitive.NullNilElement) : propertyIndex == 3 ? FetchDeleted : propertyIndex == 4 ? (Page != null ? Page : SoapPrimitive.NullNilElement) : propertyIndex == 5 ? (OrderColumn != null ? OrderColumn : SoapPrimitive.NullSkip) : propertyIndex == 6 ? OrderAscending : propertyIndex == 7 ? FromRevision : null;
    }

    @Override
    public int getPropertyCount() {
        // Tells ksoap2 to request indexes 0 through 7, so adding an option means extending this
        // count, getProperty and getPropertyInfo together.
        return 8;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        // Sets the element's name, wire type and namespace on the supplied PropertyInfo; for an
        // index that matches no branch, info is left as it was passed in.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Filter";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 1) {
            // Id, Top and Page share the integer type, which fits the Integer values or nil
            // markers that getProperty returns for them.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Id";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Top";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 3) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "FetchDeleted";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 4) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Page";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OrderColumn";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 6) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "OrderAscending";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 7) {
            // Declared as long so that ksoap2 writes the Long value of FromRevision without
            // narrowing it.
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "FromRevision";
            info.namespace = "http://tempuri.org/";
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    /**
     * Returns null because the query has no text body and all of its data is carried in child
     * elements.
     */
    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }
}
