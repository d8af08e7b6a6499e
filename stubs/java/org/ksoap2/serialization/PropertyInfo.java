// Stand-in for the ksoap2 SOAP client library, written for this project: name, namespace, declared type and value of a property.
package org.ksoap2.serialization;

import java.util.Vector;

public class PropertyInfo {
	public static final Class<?> OBJECT_CLASS = Object.class;
	public static final Class<?> STRING_CLASS = String.class;
	public static final Class<?> INTEGER_CLASS = Integer.class;
	public static final Class<?> LONG_CLASS = Long.class;
	public static final Class<?> BOOLEAN_CLASS = Boolean.class;
	public static final Class<?> VECTOR_CLASS = Vector.class;

	public String name;
	public String namespace;
	/** A Class, or a String naming an XML type ("name" or "namespace^^name"). */
	public Object type = OBJECT_CLASS;
	/** Multi-ref (href) encoding is never written by this stand-in; left false. */
	public boolean multiRef;
	protected Object value;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
