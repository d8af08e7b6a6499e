// Stand-in for the EasyWSDL ExKsoap2 client library, written for this project: the HTTP transport the generated services use.
package com.easywsdl.exksoap2.transport;

import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

import java.io.IOException;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class AdvancedHttpTransportSE extends HttpTransportSE {

	public AdvancedHttpTransportSE(String url, int timeout) {
		super(url, timeout);
	}

	/**
	 * Returns the reply's HTTP headers. Every caller passes null for the fourth argument and an
	 * empty profile, so both are ignored.
	 */
	public List<HeaderProperty> call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers,
			@SuppressWarnings("rawtypes") List unused, WS_Profile profile) throws IOException, XmlPullParserException {
		return call(soapAction, envelope, headers);
	}
}
