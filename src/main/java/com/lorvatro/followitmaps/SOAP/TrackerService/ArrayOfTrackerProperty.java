package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of TrackerProperty. Each item is read from and written as one "TrackerProperty" child element, so index i
 * of getProperty and getPropertyInfo is item i of the list.
 */
@SuppressWarnings("all")
public class ArrayOfTrackerProperty extends Vector<TrackerProperty> implements KvmSerializable
{
	public ArrayOfTrackerProperty()
	{
	}

	/**
	 * A null source gives an empty list. Otherwise source must be a SoapObject; every child of it
	 * is turned into a TrackerProperty by the envelope, in document order.
	 */
	public ArrayOfTrackerProperty(Object source, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (source == null)
			return;
		SoapObject soapObject = (SoapObject) source;
		int size = soapObject.getPropertyCount();
		for (int i = 0; i < size; i++)
		{
			Object item = soapObject.getProperty(i);
			add((TrackerProperty) __envelope.get(item, TrackerProperty.class));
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
		info.name = "TrackerProperty";
		info.type = TrackerProperty.class;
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
