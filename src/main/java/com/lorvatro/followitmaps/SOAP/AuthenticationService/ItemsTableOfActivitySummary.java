package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Property indexes 0 to 3 are Items, RemovedItems, TotalCount and Revision, and must agree across
 * the three property methods.
 */
public class ItemsTableOfActivitySummary extends AttributeContainer implements
        KvmSerializable {
    /**
     * Empty lists by default, so a response without these elements still yields non-null lists.
     */
    public ArrayOfActivitySummary Items = new ArrayOfActivitySummary();
    public ArrayOfActivitySummary RemovedItems = new ArrayOfActivitySummary();
    /**
     * TotalCount defaults to 0. Revision remains null if not sent.
     */
    public Integer TotalCount = 0;
    public Long Revision;

    public ItemsTableOfActivitySummary() {
        super();
    }

    /**
     * @param paramObj
     * @param __envelope
     */
    public ItemsTableOfActivitySummary(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) {
        super();

        if (paramObj != null) {
            // Anything other than a SoapObject throws ClassCastException here.
            AttributeContainer inObj = (AttributeContainer) paramObj;

            SoapObject soapObject = (SoapObject) inObj;
            if (soapObject.hasProperty("Items")) {
                Object j = soapObject.getProperty("Items");
                Items = new ArrayOfActivitySummary(j, __envelope);

            }
            if (soapObject.hasProperty("RemovedItems")) {
                Object j = soapObject.getProperty("RemovedItems");
                RemovedItems = new ArrayOfActivitySummary(j, __envelope);

            }
            if (soapObject.hasProperty("TotalCount")) {
                Object j = soapObject.getProperty("TotalCount");
                if (j != null) {
                    {
                        // Only exact SoapPrimitive text is parsed, and non-numeric text throws
                        // NumberFormatException. An Integer is taken as is. Other types keep 0.
                        if (j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j1 = (SoapPrimitive) j;
                            if (j1.toString() != null) {
                                TotalCount = Integer.parseInt(j1.toString());
                            }

                        } else if (j instanceof Integer) {
                            TotalCount = (Integer) j;
                        }

                    }
                }

            }
            if (soapObject.hasProperty("Revision")) {
                Object j = soapObject.getProperty("Revision");
                if (j != null) {
                    {
                        if (j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j1 = (SoapPrimitive) j;
                            if (j1.toString() != null) {
                                // Throws NumberFormatException for text that is not a whole
                                // number.
                                Revision = new Long(j1.toString());
                            }

                        } else if (j instanceof Long) {
                            Revision = (Long) j;
                        }

                    }
                }

            }

        }
    }

    /**
     * This method is used to access the properties of the real ksoap2 object.
     *
     * @param propertyIndex [required] The property which is to be accessed.
     * @return The value of the specified property
     */

    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            // A null list is skipped on write. A null Revision is sent as nil.
            return Items != null ? Items : SoapPrimitive.NullSkip;
        } else if (propertyIndex == 1) {
            return RemovedItems != null ? RemovedItems : SoapPrimitive.NullSkip;
        } else if (propertyIndex == 2) {
            return TotalCount;
        } else if (propertyIndex == 3) {
            return Revision != null ? Revision : SoapPrimitive.NullNilElement;
        }
        // Any other index returns null.
        return null;
    }

    /**
     * This method is used to register the properties of the real ksoap2 object.
     *
     * @return The number of properties to be serialized.
     */
    public int getPropertyCount() {

        // Keep equal to the handled index count.
        return 4;
    }

    /**
     * This method is used to register the properties of the real ksoap2 object.
     *
     * @param propertyIndex The property which is to be accessed.
     * @param metaData      Meta data about the Property
     * @param info          Additional information about the property
     */
    public void getPropertyInfo(int propertyIndex, Hashtable metaData, PropertyInfo info) {
        // A generic method for serializing different type of properties

        if (propertyIndex == 0) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "Items";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "RemovedItems";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "TotalCount";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 3) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "Revision";
            info.namespace = "http://tempuri.org/";
        }
    }

    public String getInnerText() {
        return null;
    }

    /**
     * No-op: values come only through the constructor.
     */
    @SuppressWarnings("rawtypes")
    public void setProperty(int index, Object value) {  }

    public void setInnerText(String s) {

    }
}
