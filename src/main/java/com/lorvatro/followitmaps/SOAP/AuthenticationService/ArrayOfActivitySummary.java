package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of ActivitySummary. Each item is read from and written as one "ActivitySummary" child element, so index i
 * of getProperty and getPropertyInfo is item i of the list.
 */
@SuppressWarnings("all")
public class ArrayOfActivitySummary extends Vector<ActivitySummary> implements KvmSerializable
{
	public ArrayOfActivitySummary()
	{
	}

	/**
	 * A null source gives an empty list. Otherwise source must be a SoapObject; every child of it
	 * is turned into a ActivitySummary by the envelope, in document order.
	 */
	public ArrayOfActivitySummary(Object source, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (source == null)
			return;
		SoapObject soapObject = (SoapObject) source;
		int size = soapObject.getPropertyCount();
		for (int i = 0; i < size; i++)
		{
			Object item = soapObject.getProperty(i);
			add((ActivitySummary) __envelope.get(item, ActivitySummary.class));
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

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.name = "ActivitySummary";
		info.type = ActivitySummary.class;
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
