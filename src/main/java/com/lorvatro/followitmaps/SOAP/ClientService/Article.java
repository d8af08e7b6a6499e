/*
 * Maps one article record between a ksoap2 SoapObject and plain Java fields. The constructor reads
 * each named child property if it is present. It accepts either a SoapPrimitive, whose text is
 * parsed, or a value that already has the field's type. For sending, getProperty, getPropertyCount
 * and getPropertyInfo describe the same five properties by index 0 to 4, so those indices must
 * stay in step across all three methods.
 */
package com.lorvatro.followitmaps.SOAP.ClientService;

import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class Article extends AttributeContainer implements KvmSerializable
{
    /**
     * ArticleId and Price start at 0 and zero, so they still hold a number when the source lacks
     * them; Name, Count and SerialShippingContainerCode stay null until they are read.
     */
    public Integer ArticleId = 0;
    public String Name;
    public BigDecimal Price = BigDecimal.ZERO;
    public Integer Count;
    public Long SerialShippingContainerCode;

    public Article()
    {
    }

    /**
     * A null source leaves every field at its default. A non-null source must be a SoapObject, or
     * the cast below throws ClassCastException.
     */
    public Article(Object source, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (source != null)
        {
            AttributeContainer inObj = (AttributeContainer)source;
            SoapObject soapObject = (SoapObject)inObj;
            Object obj;

            if (soapObject.hasProperty("ArticleId"))
            {
                obj = soapObject.getProperty("ArticleId");

                // The exact class is checked, so only plain SoapPrimitive instances take the text
                // path. For example, text "42" becomes 42. Non-numeric text throws
                // NumberFormatException out of the constructor.
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null)
                    {
                        ArticleId = Integer.parseInt(j.toString());
                    }
                }
                else if (obj != null && obj instanceof Integer)
                {
                    ArticleId = (Integer) obj;
                }
            }
            if (soapObject.hasProperty("Name"))
            {
                obj = soapObject.getProperty("Name");

                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null)
                    {
                        Name = j.toString();
                    }
                }
                else if (obj != null && obj instanceof String)
                {
                    Name = (String) obj;
                }
            }
            if (soapObject.hasProperty("Price"))
            {
                obj = soapObject.getProperty("Price");

                // Price is kept as BigDecimal so decimal text is not rounded. For example, "12.50"
                // parses with scale 2 and stays exactly 12.50.
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null)
                    {
                        Price = new BigDecimal(j.toString());
                    }
                }
                else if (obj != null && obj instanceof BigDecimal)
                {
                    Price = (BigDecimal) obj;
                }
            }
            if (soapObject.hasProperty("Count"))
            {
                obj = soapObject.getProperty("Count");

                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null)
                    {
                        Count = Integer.parseInt(j.toString());
                    }
                }
                else if (obj != null && obj instanceof Integer)
                {
                    Count = (Integer) obj;
                }
            }
            if (soapObject.hasProperty("SerialShippingContainerCode"))
            {
                obj = soapObject.getProperty("SerialShippingContainerCode");

                // The code is read into a Long, so values beyond the int range, such as
                // 12345678901, still fit.
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null)
                    {
                        SerialShippingContainerCode = new Long(j.toString());
                    }
                }
                else if (obj != null && obj instanceof Long)
                {
                    SerialShippingContainerCode = (Long) obj;
                }
            }
        }
    }
    @Override
    public Object getProperty(int propertyIndex)
    {
        // The index order here must match getPropertyInfo. Price is sent as its string form, which
        // matches the STRING_CLASS type declared for index 2. A null Name or Price yields the
        // NullSkip marker, while a null Count or code yields the NullNilElement marker. Any index
        // outside 0 to 4 returns null.
        return propertyIndex == 0 ? this.ArticleId:
                propertyIndex == 1 ? this.Name != null ? this.Name:SoapPrimitive.NullSkip:
                        propertyIndex == 2 ? this.Price != null ? this.Price.toString():SoapPrimitive.NullSkip:
                                propertyIndex == 3 ? this.Count != null ? this.Count:SoapPrimitive.NullNilElement:
                                        propertyIndex == 4 ? this.SerialShippingContainerCode != null ? this.SerialShippingContainerCode:SoapPrimitive.NullNilElement:
                                                null;
    }
    @Override
    public int getPropertyCount()
    {
        // This must equal the number of indices handled by getProperty and getPropertyInfo.
        return 5;
    }
    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
    {
        // Every property is placed in the same namespace. An index outside 0 to 4 leaves info
        // untouched.
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ArticleId";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Price";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Count";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == 4)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "SerialShippingContainerCode";
            info.namespace= "http://tempuri.org/";
        }
    }
    @Override
    public void setProperty(int propertyIndex, Object value)
    {
    }
    @Override
    public String getInnerText()
    {
        return null;
    }
    @Override
    public void setInnerText(String s)
    {
    }
}
