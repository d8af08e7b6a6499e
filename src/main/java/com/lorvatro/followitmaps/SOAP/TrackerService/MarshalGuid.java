package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes .NET Guid values (type "guid" of http://microsoft.com/wsdl/types/) as
 * java.util.UUID, in the text form "xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx".
 */
@SuppressWarnings("all")
public class MarshalGuid implements Marshal
{
	public void writeInstance(XmlSerializer writer, Object instance) throws IOException
	{
		writer.text(instance.toString());
	}

	public void register(SoapSerializationEnvelope cm)
	{
		cm.addMapping("http://microsoft.com/wsdl/types/", "guid", UUID.class, this);
	}
}
