// Stand-in for the EasyWSDL ExKsoap2 client library, written for this project: base of the generated envelopes.
package com.easywsdl.exksoap2.serialization;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ExSoapSerializationEnvelope extends SoapSerializationEnvelope {

	public ExSoapSerializationEnvelope(int version) {
		super(version);
	}
}
