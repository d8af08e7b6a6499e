// Stand-in for the ksoap2 SOAP client library, written for this project: a SOAP 1.1 Fault read from a reply.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException {
	public String faultcode;
	public String faultstring;
	public String faultactor;
	/** The detail element with its children, or null when the fault has none. */
	public Element detail;

	/** Reads the children of the Fault element the parser is on; ends on its end tag. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		int event = parser.nextTag();
		while (event == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (name.equals("detail")) {
				detail = new Element();
				detail.setNamespace(parser.getNamespace());
				detail.setName(name);
				detail.parse(parser); // ends one token past </detail>
				event = parser.getEventType();
				if (event != XmlPullParser.START_TAG && event != XmlPullParser.END_TAG) {
					event = parser.nextTag();
				}
			} else {
				String text = parser.nextText();
				if (name.equals("faultcode")) {
					faultcode = text;
				} else if (name.equals("faultstring")) {
					faultstring = text;
				} else if (name.equals("faultactor")) {
					faultactor = text;
				}
				event = parser.nextTag();
			}
		}
	}

	@Override
	public String getMessage() {
		return faultstring;
	}
}
