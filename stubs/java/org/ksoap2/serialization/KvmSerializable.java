// Stand-in for the ksoap2 SOAP client library, written for this project: an object written as indexed properties.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * The envelope writes such an object as one child element per property: getPropertyInfo gives the
 * element name, namespace and declared type, getProperty the value.
 */
public interface KvmSerializable {
	Object getProperty(int index);

	int getPropertyCount();

	void setProperty(int index, Object value);

	void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info);

	String getInnerText();

	void setInnerText(String text);
}
