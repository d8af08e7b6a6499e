package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Property indexes are 0 LoggedInCredentials, 1 IsValidUser and 2 LoginToken. The three property
 * methods must agree.
 */
public class LoginResult extends AttributeContainer implements
        KvmSerializable {
    public String LoggedInCredentials;
    /**
     * Stays false unless the response supplies a value.
     */
    public Boolean IsValidUser = false;
    public String LoginToken;

    public LoginResult() {
        super();
    }

    /**
     * @param paramObj
     * @param __envelope
     */
    public LoginResult(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) {
        super();

        if (paramObj != null) {
            // paramObj must be a SoapObject, or the cast throws ClassCastException.
            AttributeContainer inObj = (AttributeContainer) paramObj;

            SoapObject soapObject = (SoapObject) inObj;
            if (soapObject.hasProperty("LoggedInCredentials")) {
                Object j = soapObject.getProperty("LoggedInCredentials");
                if (j != null) {

                    {
                        // Only the exact SoapPrimitive class is read as text. A String is taken
                        // directly, and other types leave the field null.
                        if (j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j1 = (SoapPrimitive) j;
                            if (j1.toString() != null) {
                                LoggedInCredentials = j1.toString();
                            }


                        } else if (j instanceof String) {
                            LoggedInCredentials = (String) j;
                        }


                    }
                }
            }
            if (soapObject.hasProperty("IsValidUser")) {
                Object j = soapObject.getProperty("IsValidUser");
                if (j != null) {
                    {
                        if (j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j1 = (SoapPrimitive) j;
                            if (j1.toString() != null) {
                                // new Boolean(String) is true only for "true" in any case. Any
                                // other text, including "1", gives false.
                                IsValidUser = new Boolean(j1.toString());
                            }

                        } else if (j instanceof Boolean) {
                            IsValidUser = (Boolean) j;
                        }

                    }
                }

            }
            if (soapObject.hasProperty("LoginToken")) {
                Object j = soapObject.getProperty("LoginToken");
                if (j != null) {
                    {
                        if (j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j1 = (SoapPrimitive) j;
                            if (j1.toString() != null) {
                                LoginToken = j1.toString();
                            }

                        } else if (j instanceof String) {
                            LoginToken = (String) j;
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
            // Null strings are left out of the output rather than sent as nil.
            return LoggedInCredentials != null ? LoggedInCredentials
                    : SoapPrimitive.NullSkip;
        } else if (propertyIndex == 1) {
            // Always written, since it is never null unless set so.
            return IsValidUser;
        } else if (propertyIndex == 2) {
            return LoginToken != null ? LoginToken : SoapPrimitive.NullSkip;
        }
        // Indexes outside 0 to 2 give null.
        return null;
    }

    /**
     * This method is used to register the properties of the real ksoap2 object.
     *
     * @return The number of properties to be serialized.
     */
    public int getPropertyCount() {

        // Must match the indexes handled in getProperty and getPropertyInfo.
        return 3;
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
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LoggedInCredentials";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsValidUser";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LoginToken";
            info.namespace = "http://tempuri.org/";
        }
    }

    public String getInnerText() {
        return null;
    }

    /**
     * Ignores its input. The object is filled only by the constructor.
     */
    @SuppressWarnings("rawtypes")
    public void setProperty(int index, Object value) {

    }

    public void setInnerText(String s) {

    }
}
