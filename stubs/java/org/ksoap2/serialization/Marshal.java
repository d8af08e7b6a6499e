// Stand-in for the ksoap2 SOAP client library, written for this project: custom text form of a Java type.
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * register() maps the handled classes to this marshal with SoapSerializationEnvelope.addMapping;
 * the envelope then calls writeInstance to write the element content of such values. Replies are
 * read as SoapPrimitive text and converted by the generated classes.
 */
public interface Marshal {
	void writeInstance(XmlSerializer writer, Object instance) throws IOException;

	void register(SoapSerializationEnvelope envelope);
}
