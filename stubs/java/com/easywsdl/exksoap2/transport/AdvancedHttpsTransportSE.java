// Stand-in for the EasyWSDL ExKsoap2 client library, written for this project: the same transport for https URLs.
package com.easywsdl.exksoap2.transport;

/** Uses the JVM's default TLS settings. */
public class AdvancedHttpsTransportSE extends AdvancedHttpTransportSE {

	public AdvancedHttpsTransportSE(String host, int port, String path, int timeout) {
		super("https://" + host + ":" + port + path, timeout);
	}
}
