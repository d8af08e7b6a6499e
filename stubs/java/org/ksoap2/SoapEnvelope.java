// Stand-in for the ksoap2 SOAP client library, written for this project: the SOAP envelope around a body.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes Envelope/Body around bodyOut and reads a reply into bodyIn: a SoapFault when the body
 * holds a Fault, otherwise whatever readBody makes of the first body element.
 */
public abstract class SoapEnvelope {
	public static final int VER11 = 110;
	public static final int VER12 = 120;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";

	public Object bodyIn;
	public Object bodyOut;
	public int version;
	public String env;
	public String xsi = XSI;
	public String xsd = XSD;

	public SoapEnvelope(int version) {
		this.version = version;
		this.env = version >= VER12 ? ENV2003 : ENV;
	}

	public void write(XmlSerializer writer) throws IOException {
		writer.setPrefix("i", xsi);
		writer.setPrefix("d", xsd);
		writer.setPrefix("v", env);
		writer.startTag(env, "Envelope");
		writer.startTag(env, "Body");
		writeBody(writer);
		writer.endTag(env, "Body");
		writer.endTag(env, "Envelope");
	}

	/** Expects a namespace-aware parser at the start of the document. Headers are skipped. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.nextTag(); // Envelope
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			if (!parser.getName().equals("Body")) {
				skip(parser);
				continue;
			}
			if (parser.nextTag() == XmlPullParser.START_TAG) {
				if (parser.getName().equals("Fault")) {
					SoapFault fault = new SoapFault();
					fault.parse(parser);
					bodyIn = fault;
				} else {
					bodyIn = readBody(parser);
				}
				while (parser.nextTag() == XmlPullParser.START_TAG) {
					skip(parser);
				}
			}
		}
	}

	/** Writes the content of the Body element. */
	protected abstract void writeBody(XmlSerializer writer) throws IOException;

	/** Reads the body element the parser is on, leaving the parser on its end tag. */
	protected abstract Object readBody(XmlPullParser parser) throws IOException, XmlPullParserException;

	private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
		int depth = parser.getDepth();
		while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth) {
		}
	}
}
