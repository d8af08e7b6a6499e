package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.util.Hashtable;
import java.util.Vector;

import org.joda.time.DateTime;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * List of dates. Each item is read from and written as one "dateTime" child element, so index i
 * of getProperty and getPropertyInfo is item i of the list.
 */
@SuppressWarnings("all")
public class ArrayOfDateTime extends Vector<DateTime> implements KvmSerializable
{
	public ArrayOfDateTime()
	{
	}

	/**
	 * A null source gives an empty list. Otherwise source must be a SoapObject. Date text is
	 * converted by Helper.ConvertFromWebService, a DateTime value is taken as is, and any other
	 * child is left out.
	 */
	public ArrayOfDateTime(Object source, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (source == null)
			return;
		SoapObject soapObject = (SoapObject) source;
		int size = soapObject.getPropertyCount();
		for (int i = 0; i < size; i++)
		{
			Object item = soapObject.getProperty(i);
			if (item != null && item.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) item;
				if (j.toString() != null)
					add(Helper.ConvertFromWebService(j.toString()));
			}
			else if (item instanceof DateTime)
			{
				add((DateTime) item);
			}
		}
	}

	@Override
	public Object getProperty(int index)
	{
		return get(index);
	}

	@Override
	public int getPropertyCount()
	{
		return size();
	}

	/**
	 * Declared as a string while getProperty returns the DateTime object, as in clsPosition.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.name = "dateTime";
		info.type = PropertyInfo.STRING_CLASS;
		info.namespace = "http://tempuri.org/";
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}

	public String getInnerText()
	{
		return null;
	}

	public void setInnerText(String s)
	{
	}
}
