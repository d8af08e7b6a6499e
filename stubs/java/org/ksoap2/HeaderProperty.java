// Stand-in for the ksoap2 SOAP client library, written for this project: one HTTP header (name and value).
package org.ksoap2;

public class HeaderProperty {
	private final String key;
	private final String value;

	public HeaderProperty(String key, String value) {
		this.key = key;
		this.value = value;
	}

	/** The header name; null for the HTTP status line among response headers. */
	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
