// Stand-in for the ksoap2 SOAP client library, written for this project: a SOAP 1.1 Fault read from a reply.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException {
	public String faultstring;

	/** Reads the faultstring among the children of the Fault element the parser is on; ends on its end tag. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			if (parser.getName().equals("faultstring")) {
				faultstring = parser.nextText();
			} else {
				for (int depth = 1; depth > 0; ) {
					int event = parser.next();
					depth += event == XmlPullParser.START_TAG ? 1 : event == XmlPullParser.END_TAG ? -1 : 0;
				}
			}
		}
	}

	@Override
	public String getMessage() {
		return faultstring;
	}
}
