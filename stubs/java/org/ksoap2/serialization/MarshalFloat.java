// Stand-in for the ksoap2 SOAP client library, written for this project: xsd float, double and decimal.
package org.ksoap2.serialization;

import java.io.IOException;
import java.math.BigDecimal;

import org.xmlpull.v1.XmlSerializer;

public class MarshalFloat implements Marshal {

	/** BigDecimal is written without an exponent, which xsd:decimal does not allow. */
	@Override
	public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
		writer.text(instance instanceof BigDecimal ? ((BigDecimal) instance).toPlainString() : instance.toString());
	}

	@Override
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping(envelope.xsd, "float", Float.class, this);
		envelope.addMapping(envelope.xsd, "double", Double.class, this);
		envelope.addMapping(envelope.xsd, "decimal", BigDecimal.class, this);
	}
}
