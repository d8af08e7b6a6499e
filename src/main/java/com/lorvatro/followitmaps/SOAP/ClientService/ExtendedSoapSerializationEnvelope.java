/*
 * Response objects are built by reflection through each class's (Object,
 * ExtendedSoapSerializationEnvelope) constructor. classNames links "namespace^^localName" keys to
 * classes. get() uses it to pick the class for an incoming element, and writeProperty() uses it in
 * reverse to name the xsi:type of an outgoing object.
 */
package com.lorvatro.followitmaps.SOAP.ClientService;

import com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlSerializer;

/**
 * Envelope of the client service, as those of the tracker and authentication services: it reads a
 * response into the class registered for its XML type and writes xsi:type attributes from the
 * same table. The client types carry no Guid, date or float values, so no marshal is registered.
 */
@SuppressWarnings("all")
public class ExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {
	private static final String TYPE_LABEL = "type";

	/**
	 * Index of the namespace after a classNames key is split on "^^"; index 1 is the local name.
	 */
	protected static final int QNAME_NAMESPACE = 0;

	/**
	 * Each class is listed once, so getKeyByValue in writeProperty finds a single key.
	 */
	static HashMap<String, Class> classNames = new HashMap<String, Class>();
	static {
		classNames.put("http://tempuri.org/^^QueryData", QueryData.class);
		classNames.put("http://tempuri.org/^^ItemsTableOfArticle", ItemsTableOfArticle.class);
		classNames.put("http://tempuri.org/^^Article", Article.class);
		classNames.put("http://tempuri.org/^^ArrayOfArticle", ArrayOfArticle.class);
	}

	/**
	 * With implicitTypes set, writeProperty writes no xsi:type when the object's class equals the
	 * declared type, the object is a Vector, or the declared type is String.
	 */
	public ExtendedSoapSerializationEnvelope(int version) {
		super(version);

		implicitTypes = true;

		setAddAdornments(false);
	}

	protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {

		// Null writes xsi:nil="true" under SOAP 1.2 and xsi:null="true" under earlier versions,
		// with no element content.
		if (obj == null
				|| obj == SoapPrimitive.NullNilElement) {
			writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
			return;
		}

		if (writeReferenceObject(writer, obj)) return;

		Object[] qName = getInfo(null, obj);

		if (!type.multiRef && qName[2] == null) {
			if (implicitTypes
					&& (obj.getClass() == type.type || obj instanceof Vector || type.type == String.class)) {
				// soap.xsd.xxx type class...
			} else {
				String xmlType = Helper.getKeyByValue(classNames, obj.getClass());
				if (xmlType != null) {
					String[] parts = xmlType.split("\\^\\^");
					String prefix = writer.getPrefix(parts[QNAME_NAMESPACE], true);
					writer.attribute(xsi, TYPE_LABEL, prefix + ":" + parts[1]);
				}
				else {
					if(type.type instanceof String) {
						String prefix = writer.getPrefix(xsd, true);
						String myType = (String)type.type;
						String[] parts = myType.split("\\^\\^");
						// A declared type without "^^", e.g. "int", keeps the xsd prefix.
						if(parts.length == 2) {
							prefix = writer.getPrefix(parts[QNAME_NAMESPACE], true);
							myType = parts[1];
						}
						writer.attribute(xsi, TYPE_LABEL, prefix + ":" + myType);
					}
					else {
						String prefix = writer.getPrefix(type.namespace, true);
						writer.attribute(xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName());
					}
				}
			}

			writeElement(writer, obj, type, qName[3]);
		} else {
			super.writeProperty(writer, obj, type);
		}

	}

	/**
	 * A Vector goes straight to cl's constructor, skipping the reference cache and classNames. A
	 * registered SoapObject name overrides cl. Any exception is printed and gives null, so a list
	 * constructor adds a null item.
	 */
	public Object get(Object o, Class cl) {
		if (o == null)
			return null;
		try {
			if (o instanceof Vector) {
				Constructor ctor = cl.getConstructor(new Class[] { Object.class, ExtendedSoapSerializationEnvelope.class });
				return ctor.newInstance(new Object[] { o, this });
			}
			Object cached = getReference(o);
			if (cached != null)
				return cached;
			if (o instanceof SoapObject) {
				String key = String.format("%s^^%s", ((SoapObject)o).getNamespace(), ((SoapObject)o).getName() );
				if(classNames.containsKey(key)) {
					cl = classNames.get(key);
				}
			}
			Constructor ctor = cl.getConstructor(new Class[] { Object.class, ExtendedSoapSerializationEnvelope.class });
			return ctor.newInstance(new Object[] { o,this }); }
			catch (Exception e) {
				e.printStackTrace();
				return null;
			}
	}
}
