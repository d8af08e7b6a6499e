package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * One item of ArrayOfSystemOption (GetAllowedSystemOptionsSelf). The app reads none of its
 * elements, so it carries no fields: it is read and written as an empty element.
 */
@SuppressWarnings("all")
public class SystemOption extends AttributeContainer implements KvmSerializable
{
    public SystemOption()
    {
    }

    public SystemOption(Object source, ExtendedSoapSerializationEnvelope envelope)
    {
    }

    @Override
    public Object getProperty(int propertyIndex) {
        return null;
    }
    @Override
    public int getPropertyCount() {
        return 0;
    }
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
    }
    @Override
    public void setProperty(int i, Object v)
    {

    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {


    }

}
