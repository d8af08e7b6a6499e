package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.io.IOException;

import org.joda.time.DateTime;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes Joda DateTime values as xsd:dateTime text: the ISO 8601 form of DateTime.toString,
 * e.g. "2016-03-01T12:34:56.000+01:00".
 */
@SuppressWarnings("all")
public class MarshalDateTime implements Marshal
{
	public void writeInstance(XmlSerializer writer, Object instance) throws IOException
	{
		writer.text(instance.toString());
	}

	public void register(SoapSerializationEnvelope cm)
	{
		cm.addMapping(cm.xsd, "dateTime", DateTime.class, this);
	}
}
