package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of SystemOption. Each item is read from and written as one "SystemOption" child element, so index i
 * of getProperty and getPropertyInfo is item i of the list.
 */
@SuppressWarnings("all")
public class ArrayOfSystemOption extends Vector<SystemOption> implements KvmSerializable
{
	public ArrayOfSystemOption()
	{
	}

	/**
	 * A null source gives an empty list. Otherwise source must be a SoapObject; every child of it
	 * is turned into a SystemOption by the envelope, in document order.
	 */
	public ArrayOfSystemOption(Object source, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (source == null)
			return;
		SoapObject soapObject = (SoapObject) source;
		int size = soapObject.getPropertyCount();
		for (int i = 0; i < size; i++)
		{
			Object item = soapObject.getProperty(i);
			add((SystemOption) __envelope.get(item, SystemOption.class));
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
		info.name = "SystemOption";
		info.type = SystemOption.class;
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
