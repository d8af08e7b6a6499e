/*
 * Holds one news item (a registration time, a header and text for each of three locales, and an
 * importance flag) and maps it to and from ksoap2 SOAP objects. The two-argument constructor reads
 * each known child element from an incoming SoapObject, accepting either a raw SoapPrimitive whose
 * text is converted or a value that is already typed. For output, ksoap2 walks indexes 0 to 7:
 * getPropertyCount gives the bound, getProperty supplies each value and getPropertyInfo gives its
 * element name, type and namespace, so all three must keep the same index order. Elements that are
 * absent leave their fields at the defaults, which are null, or false for IsImportant.
 */
package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.Hashtable;

import org.joda.time.DateTime;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extends AttributeContainer so that SOAP attributes can be carried alongside the eight serialized
 * child elements.
 */
public class News extends AttributeContainer implements org.ksoap2.serialization.KvmSerializable {

    /**
     * Filled either from a DateTime the envelope has already built or from element text parsed
     * through Helper.
     */
    public DateTime RegistrationDate;
    public String Header_en_US;
    public String Text_en_US;
    public String Header_sv_SE;
    public String Text_sv_SE;
    public String Header_sk_SK;
    public String Text_sk_SK;
    /**
     * Starts as false rather than null, so a response without this element still reads as not
     * important and getProperty never yields null at index 7 unless the field is later set to
     * null.
     */
    public Boolean IsImportant = false;

    /**
     * Creates an empty item for callers that set the fields directly before serialization.
     */
    public News() {
        super();
    }

    /**
     * paramObj must be a SoapObject, because the cast to it throws ClassCastException for anything
     * else; a null paramObj skips every block and keeps all defaults. Each element is handled the
     * same way: check that it exists, then convert a SoapPrimitive's text or take a typed value as
     * it is.
     */
    public News(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) {
        if (paramObj != null) {
            AttributeContainer inObj = (AttributeContainer) paramObj;
            SoapObject soapObject = (SoapObject) inObj;

        org.ksoap2.serialization.SoapPrimitive j;
        Object propertyValue;

        if (soapObject.hasProperty("RegistrationDate")) {
            propertyValue = soapObject.getProperty("RegistrationDate");
            // getClass().equals matches SoapPrimitive exactly, so a subclass of it falls through
            // to the typed branch below, and is ignored there unless it is also a DateTime.
            if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                if (j.toString() != null) {
                    // The raw element text is turned into a DateTime by
                    // Helper.ConvertFromWebService, so any date-format rules live there and not
                    // here.
                    RegistrationDate = Helper.ConvertFromWebService(j.toString());
                }
            } else if (propertyValue != null && propertyValue instanceof DateTime) {
                // Covers envelopes that have already deserialized the value to a DateTime, which
                // is then used without conversion.
                RegistrationDate = (DateTime) propertyValue;
            }
        }

        if (soapObject.hasProperty("Header_en_US")) {
            propertyValue = soapObject.getProperty("Header_en_US");
            if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                if (j.toString() != null) {
                    Header_en_US = j.toString();
                }
            } else if (propertyValue != null && propertyValue instanceof java.lang.String) {
                Header_en_US = (String) propertyValue;
            }
        }

        if (soapObject.hasProperty("Text_en_US")) {
            propertyValue = soapObject.getProperty("Text_en_US");
            if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                if (j.toString() != null) {
                    Text_en_US = j.toString();
                }
            } else if (propertyValue != null && propertyValue instanceof java.lang.String) {
                Text_en_US = (String) propertyValue;
            }
        }

        if (soapObject.hasProperty("Header_sv_SE")) {
            propertyValue = soapObject.getProperty("Header_sv_SE");
            if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                if (j.toString() != null) {
                    Header_sv_SE = j.toString();
                }
            } else if (propertyValue != null && propertyValue instanceof java.lang.String) {
                Header_sv_SE = (String) propertyValue;
            }
        }

        if (soapObject.hasProperty("Text_sv_SE")) {
            propertyValue = soapObject.getProperty("Text_sv_SE");
            if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                if (j.toString() != null) {
                    Text_sv_SE = j.toString();
                }
            } else if (propertyValue != null && propertyValue instanceof java.lang.String) {
                Text_sv_SE = (String) propertyValue;
            }
        }

        if (soapObject.hasProperty("Header_sk_SK")) {
            propertyValue = soapObject.getProperty("Header_sk_SK");
            if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                if (j.toString() != null) {
                    Header_sk_SK = j.toString();
                }
            } else if (propertyValue != null && propertyValue instanceof java.lang.String) {
                Header_sk_SK = (String) propertyValue;
            }
        }

        if (soapObject.hasProperty("Text_sk_SK")) {
            propertyValue = soapObject.getProperty("Text_sk_SK");
            if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                if (j.toString() != null) {
                    Text_sk_SK = j.toString();
                }
            } else if (propertyValue != null && propertyValue instanceof java.lang.String) {
                Text_sk_SK = (String) propertyValue;
            }
        }

        if (soapObject.hasProperty("IsImportant")) {
            propertyValue = soapObject.getProperty("IsImportant");
            if (propertyValue != null && propertyValue.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                j = (org.ksoap2.serialization.SoapPrimitive) propertyValue;
                if (j.toString() != null) {
                    // Boolean.valueOf gives true only for the text "true" in any letter case; "1",
                    // "yes" or an empty string all become false.
                    IsImportant = Boolean.valueOf(j.toString());
                }
            } else if (propertyValue != null && propertyValue instanceof java.lang.Boolean) {
                IsImportant = (Boolean) propertyValue;
            }
        }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Maps index to field in the same order as getPropertyInfo. A null string is sent as
        // SoapPrimitive.NullSkip so that ksoap2 leaves its element out of the output;
        // RegistrationDate and IsImportant are returned as they are, and any index outside 0 to 7
        // yields null.
        return propertyIndex == 0 ? RegistrationDate : propertyIndex == 1 ? (Header_en_US != null ? Header_en_US : SoapPrimitive.NullSkip) : propertyIndex == 2 ? (Text_en_US != null ? Text_en_US : SoapPrimitive.NullSkip) : propertyIndex == 3 ? (Header_sv_SE != null ? Header_sv_SE : SoapPrimitive.NullSkip) : propertyIndex == 4 ? (Text_sv_SE != null ? Text_sv_SE : SoapPrimitive.NullSkip) : propertyIndex == 5 ? (Header_sk_SK != null ? Header_sk_SK : SoapPrimitive.NullSkip) : propertyIndex == 6 ? (Text_sk_SK != null ? Text_sk_SK : SoapPrimitive.NullSkip) : propertyIndex == 7 ? IsImportant : null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes that getProperty and getPropertyInfo handle, because
        // ksoap2 iterates from 0 to this count minus one.
        return 8;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        // Fills the supplied PropertyInfo in place for a single index; an index outside 0 to 7
        // leaves info untouched. All eight elements share one service namespace.
        if (index == 0) {
            // RegistrationDate is described as a string element on the wire; when it is read back,
            // its text goes through Helper.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RegistrationDate";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Header_en_US";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Text_en_US";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Header_sv_SE";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Text_sv_SE";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Header_sk_SK";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Text_sk_SK";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 7) {
            // The only element declared as boolean, matching the Boolean value returned at index
            // 7.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsImportant";
            info.namespace = "http://tempuri.org/";
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    /**
     * No text content of its own: the item is carried entirely by its child elements.
     */
    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }
}
