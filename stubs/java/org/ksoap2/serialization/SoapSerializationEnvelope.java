// Stand-in for the ksoap2 SOAP client library, written for this project: writes objects as XML and reads replies into SoapObjects.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writing: bodyOut (a SoapObject) becomes the operation element, and every property a child
 * element, recursively for KvmSerializable values (arrays included, item by item). NullSkip
 * properties are left out; classes registered with a Marshal are written by it; anything else is
 * written as its toString() text. Subclasses decide attributes such as xsi:type in writeProperty.
 * No multi-ref (href/id) encoding is written or read.
 *
 * Reading: an element with child elements becomes a SoapObject (namespace and name of the
 * element) whose properties are its children in order; a text-only element a SoapPrimitive; an
 * element marked xsi:nil (or xsi:null) a property with a null value; an empty element an empty
 * SoapObject.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
	/** Read by subclasses' writeProperty: leave out xsi:type where the type is implied. */
	public boolean implicitTypes;

	/** Class to {namespace, name, null, marshal}. */
	private final HashMap<Object, Object[]> classToQName = new HashMap<Object, Object[]>();

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/** This writer never adds id/root/encoding attributes, which is what false asks for. */
	public void setAddAdornments(boolean addAdornments) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	@SuppressWarnings("rawtypes")
	public void addMapping(String namespace, String name, Class clazz) {
		addMapping(namespace, name, clazz, null);
	}

	@SuppressWarnings("rawtypes")
	public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
		classToQName.put(clazz, new Object[] { namespace, name, null, marshal });
	}

	/** {namespace, name, null, marshal} registered for the instance's class (or type), else all null. */
	public Object[] getInfo(Object type, Object instance) {
		Object[] info = classToQName.get(instance != null ? instance.getClass() : type);
		return info != null ? info : new Object[4];
	}

	/** Objects are always written in place, never as references, so this writes nothing. */
	public boolean writeReferenceObject(XmlSerializer writer, Object obj) throws IOException {
		return false;
	}

	/** Replies are read without references, so there is never one to resolve. */
	public Object getReference(Object obj) {
		return null;
	}

	@Override
	protected void writeBody(XmlSerializer writer) throws IOException {
		SoapObject body = (SoapObject) bodyOut;
		writer.startTag(body.getNamespace(), body.getName());
		writeObjectBody(writer, body);
		writer.endTag(body.getNamespace(), body.getName());
	}

	private void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException {
		for (int i = 0; i < obj.getPropertyCount(); i++) {
			Object value = obj.getProperty(i);
			if (value == SoapPrimitive.NullSkip) {
				continue;
			}
			PropertyInfo info = new PropertyInfo();
			obj.getPropertyInfo(i, null, info);
			writer.startTag(info.namespace, info.name);
			writeProperty(writer, value, info);
			writer.endTag(info.namespace, info.name);
		}
	}

	/** Writes attributes and content of an element whose start tag is open. */
	protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
		if (obj == null || obj == SoapPrimitive.NullNilElement) {
			writer.attribute(xsi, "nil", "true");
			return;
		}
		writeElement(writer, obj, type, getInfo(null, obj)[3]);
	}

	/** Writes the content of an element: by marshal, as child elements, or as text. */
	public void writeElement(XmlSerializer writer, Object element, PropertyInfo type, Object marshal) throws IOException {
		if (marshal != null) {
			((Marshal) marshal).writeInstance(writer, element);
		} else if (element instanceof KvmSerializable) {
			writeObjectBody(writer, (KvmSerializable) element);
		} else {
			writer.text(element.toString());
		}
	}

	@Override
	protected Object readBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		return read(parser);
	}

	/** The parser is on obj's start tag (or on the end tag of one of its children); reads the remaining children. */
	public void readSerializable(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			readProperty(parser, obj);
		}
	}

	private void readProperty(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
		PropertyInfo info = new PropertyInfo();
		info.namespace = parser.getNamespace();
		info.name = parser.getName();
		info.setValue(read(parser));
		obj.addProperty(info);
	}

	/** Reads the element the parser is on, leaving the parser on its end tag. */
	private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
		String namespace = parser.getNamespace();
		String name = parser.getName();
		boolean nil = "true".equals(parser.getAttributeValue(xsi, "nil"))
				|| "true".equals(parser.getAttributeValue(xsi, "null"));
		StringBuilder text = new StringBuilder();
		int event;
		while ((event = parser.next()) == XmlPullParser.TEXT) {
			text.append(parser.getText());
		}
		if (event == XmlPullParser.START_TAG) {
			SoapObject obj = new SoapObject(namespace, name);
			readProperty(parser, obj);
			readSerializable(parser, obj);
			return obj;
		}
		if (nil) {
			return null;
		}
		return text.length() > 0 ? new SoapPrimitive(namespace, name, text.toString()) : new SoapObject(namespace, name);
	}
}
