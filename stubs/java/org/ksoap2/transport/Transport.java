// Stand-in for the ksoap2 SOAP client library, written for this project: common part of the SOAP transports.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class Transport {
	/** When set, the last request and reply are kept as text in requestDump and responseDump. */
	public boolean debug;
	public String requestDump;
	public String responseDump;

	protected String url;
	/** Connect and read timeout in milliseconds. */
	protected int timeout;

	public Transport(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/** The envelope as UTF-8 XML. */
	protected byte[] createRequestData(SoapEnvelope envelope) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XmlSerializer writer = new KXmlSerializer();
		writer.setOutput(out, "UTF-8");
		envelope.write(writer);
		writer.flush();
		return out.toByteArray();
	}

	/** Fills envelope.bodyIn from the reply. */
	protected void parseResponse(SoapEnvelope envelope, String xml) throws IOException, XmlPullParserException {
		XmlPullParser parser = new KXmlParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(new StringReader(xml));
		envelope.parse(parser);
	}

	protected static String utf8(byte[] bytes) {
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
