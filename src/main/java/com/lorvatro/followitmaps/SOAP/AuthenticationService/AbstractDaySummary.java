package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Base of ActivitySummary. The app reads none of its own elements, so it has no properties and
 * ActivitySummary's indexes start at 0. getPropertyInfo leaves info untouched for every index.
 */
@SuppressWarnings("all")
public class AbstractDaySummary extends AttributeContainer implements KvmSerializable
{
    public AbstractDaySummary()
    {
    }

    public AbstractDaySummary(Object source, ExtendedSoapSerializationEnvelope envelope)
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
