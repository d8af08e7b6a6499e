// Stand-in for the ksoap2 SOAP client library, written for this project: SOAP over HTTP(S) with HttpURLConnection.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Posts the envelope to the URL (through java.net, so the JVM's proxy settings apply) and parses
 * the reply into envelope.bodyIn. A 200 or 500 (SOAP fault) reply is read; any other status throws
 * IOException.
 */
public class HttpTransportSE extends Transport {

	public HttpTransportSE(String url, int timeout) {
		super(url, timeout);
	}

	/**
	 * Sends the request with the SOAPAction and the given headers (null values left out) and
	 * returns the reply's headers, one HeaderProperty per value; the status line has a null key.
	 */
	public List<HeaderProperty> call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers)
			throws IOException, XmlPullParserException {
		byte[] request = createRequestData(envelope);
		requestDump = debug ? utf8(request) : null;
		responseDump = null;

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		if (envelope.version >= SoapEnvelope.VER12) {
			connection.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8; action=\"" + soapAction + "\"");
		} else {
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", soapAction);
		}
		if (headers != null) {
			for (HeaderProperty header : headers) {
				if (header.getValue() != null) {
					connection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
		}
		connection.setFixedLengthStreamingMode(request.length);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request);
		}

		int status = connection.getResponseCode();
		List<HeaderProperty> responseHeaders = new ArrayList<HeaderProperty>();
		for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
			for (String value : field.getValue()) {
				responseHeaders.add(new HeaderProperty(field.getKey(), value));
			}
		}
		if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_INTERNAL_ERROR) {
			connection.disconnect();
			throw new IOException("HTTP request failed, HTTP status: " + status);
		}
		String response;
		try (InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream()) {
			response = utf8(in.readAllBytes());
		}
		if (debug) {
			responseDump = response;
		}
		parseResponse(envelope, response);
		return responseHeaders;
	}
}
