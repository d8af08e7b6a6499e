// Stand-in for the ksoap2 SOAP client library, written for this project: a text-only element of a reply.
package org.ksoap2.serialization;

public class SoapPrimitive extends AttributeContainer {
	/** A property value meaning "leave this element out of the request". */
	public static final SoapPrimitive NullSkip = new SoapPrimitive(null, "NullSkip", null);
	/** A property value meaning "write an empty element marked nil". */
	public static final SoapPrimitive NullNilElement = new SoapPrimitive(null, "NullNilElement", null);

	private final String name;
	private final String value;

	public SoapPrimitive(String namespace, String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	/** The element's text. */
	@Override
	public String toString() {
		return value;
	}
}
