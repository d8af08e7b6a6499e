package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Property indexes 0 to 3 are Items, RemovedItems, TotalCount and Revision. getProperty,
 * getPropertyInfo and getPropertyCount must stay in step.
 */
public class ItemsTableOfActivityLog extends AttributeContainer implements
        KvmSerializable {
    /**
     * The lists start empty, so an element absent from the response leaves an empty list rather
     * than null.
     */
    public ArrayOfActivityLog Items = new ArrayOfActivityLog();
    public ArrayOfActivityLog RemovedItems = new ArrayOfActivityLog();
    /**
     * TotalCount stays 0 when absent. Revision stays null.
     */
    public Integer TotalCount = 0;
    public Long Revision;

    public ItemsTableOfActivityLog() {
        super();
    }

    /**
     * @param paramObj
     * @param __envelope
     */
    public ItemsTableOfActivityLog(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) {
        super();

        if (paramObj != null) {
            // paramObj must be a SoapObject, or the cast throws ClassCastException.
            AttributeContainer inObj = (AttributeContainer) paramObj;

            SoapObject soapObject = (SoapObject) inObj;
            if (soapObject.hasProperty("Items")) {
                Object j = soapObject.getProperty("Items");
                Items = new ArrayOfActivityLog(j, __envelope);

            }
            if (soapObject.hasProperty("RemovedItems")) {
                Object j = soapObject.getProperty("RemovedItems");
                RemovedItems = new ArrayOfActivityLog(j, __envelope);

            }
            if (soapObject.hasProperty("TotalCount")) {
                Object j = soapObject.getProperty("TotalCount");
                if (j != null) {
                    {
                        // The value arrives either as SoapPrimitive text or as an already typed
                        // Integer. Any other type leaves the default, and non-numeric text throws
                        // NumberFormatException out of the constructor.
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
                                // Non-numeric text throws NumberFormatException.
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
            // Null lists are left out of the output, while a null Revision is written as a nil
            // element.
            return Items != null ? Items : SoapPrimitive.NullSkip;
        } else if (propertyIndex == 1) {
            return RemovedItems != null ? RemovedItems : SoapPrimitive.NullSkip;
        } else if (propertyIndex == 2) {
            return TotalCount;
        } else if (propertyIndex == 3) {
            return Revision != null ? Revision : SoapPrimitive.NullNilElement;
        }
        // Indexes outside 0 to 3 give null.
        return null;
    }

    /**
     * This method is used to register the properties of the real ksoap2 object.
     *
     * @return The number of properties to be serialized.
     */
    public int getPropertyCount() {

        // Must equal the number of indexes handled above.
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
     * Setters ignore their input, so only the constructor fills this object.
     */
    @SuppressWarnings("rawtypes")
    public void setProperty(int index, Object value) {

    }

    public void setInnerText(String s) {

    }
}
