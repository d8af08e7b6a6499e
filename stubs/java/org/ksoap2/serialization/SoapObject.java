// Stand-in for the ksoap2 SOAP client library, written for this project: an element with named child properties.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The request's operation element, and each element of a reply that has child elements. Properties
 * keep document order; a name may repeat (array items), and getProperty(name) gives the first.
 */
public class SoapObject extends AttributeContainer implements KvmSerializable {
	protected String namespace;
	protected String name;
	protected List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	public SoapObject addProperty(PropertyInfo info) {
		properties.add(info);
		return this;
	}

	public boolean hasProperty(String name) {
		return find(name) != null;
	}

	/** Throws RuntimeException when there is no property of that name. */
	public Object getProperty(String name) {
		PropertyInfo info = find(name);
		if (info == null) {
			throw new RuntimeException("illegal property: " + name);
		}
		return info.getValue();
	}

	@Override
	public Object getProperty(int index) {
		return properties.get(index).getValue();
	}

	@Override
	public int getPropertyCount() {
		return properties.size();
	}

	@Override
	public void setProperty(int index, Object value) {
		properties.get(index).setValue(value);
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable table, PropertyInfo info) {
		PropertyInfo property = properties.get(index);
		info.name = property.name;
		info.namespace = property.namespace;
		info.type = property.type;
		info.multiRef = property.multiRef;
	}

	@Override
	public String getInnerText() {
		return null;
	}

	@Override
	public void setInnerText(String text) {
	}

	private PropertyInfo find(String name) {
		for (PropertyInfo info : properties) {
			if (name.equals(info.name)) {
				return info;
			}
		}
		return null;
	}
}
