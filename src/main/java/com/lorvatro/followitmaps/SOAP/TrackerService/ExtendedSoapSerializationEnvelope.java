/*
 * Sets up a ksoap2 envelope for the tracker service, SOAP 1.1 by default, and maps between XML
 * types and Java classes through the static classNames table, whose keys have the form
 * "namespace^^TypeName". When writing, writeProperty looks up a value's class in that table to
 * emit an xsi:type attribute. When reading, get and getSpecificType build a key from the received
 * element's namespace and name to choose a class, then call that class's (Object,
 * ExtendedSoapSerializationEnvelope) constructor. GetExceptionDetail, GetSoapObject and GetHeader
 * turn raw kdom fault and header elements into SoapObject or SoapPrimitive values.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {
	private static final String TYPE_LABEL = "type";
	
	/**
	 * Index of the namespace part after a table key is split on ^^; index 1 holds the type name.
	 */
	protected static final int QNAME_NAMESPACE = 0;
	
	/**
	 * Shared by every envelope instance and read in both directions, from key to class when
	 * reading and from class to key when writing; putting an existing key again would replace the
	 * earlier class.
	 */
	static HashMap<String, Class> classNames = new HashMap<String, Class>();
	static {
		classNames.put("http://tempuri.org/^^TrackerProperty", TrackerProperty.class);
		classNames.put("http://tempuri.org/^^Tracker", Tracker.class);
		classNames.put("http://tempuri.org/^^QueryData", QueryData.class);
		classNames.put("http://tempuri.org/^^ItemsTableOfIdsObject", ItemsTableOfIdsObject.class);
		classNames.put("http://tempuri.org/^^IdsObject", IdsObject.class);
		classNames.put("http://tempuri.org/^^Carrier", Carrier.class);
		classNames.put("http://tempuri.org/^^ObjectType", ObjectType.class);
		classNames.put("http://tempuri.org/^^MainClass", MainClass.class);
		classNames.put("http://tempuri.org/^^clsUnit", clsUnit.class);
		classNames.put("http://tempuri.org/^^vUnit", vUnit.class);
		classNames.put("http://tempuri.org/^^clsObjectProp", clsObjectProp.class);
		classNames.put("http://tempuri.org/^^clsControlTypeOptions", clsControlTypeOptions.class);
		classNames.put("http://tempuri.org/^^clsPosition", clsPosition.class);
		classNames.put("http://tempuri.org/^^clsUnitType", clsUnitType.class);
		classNames.put("http://tempuri.org/^^ObjectTypeIcon", ObjectTypeIcon.class);
		classNames.put("http://tempuri.org/^^Version", Version.class);
		classNames.put("http://tempuri.org/^^clsPullPosition", clsPullPosition.class);
		classNames.put("http://tempuri.org/^^v_TrafficGPSTotal", v_TrafficGPSTotal.class);
		classNames.put("http://tempuri.org/^^ArrayOfTrackerProperty", ArrayOfTrackerProperty.class);
		classNames.put("http://tempuri.org/^^ArrayOfDateTime", ArrayOfDateTime.class);
		classNames.put("http://tempuri.org/^^ArrayOfIdsObject", ArrayOfIdsObject.class);
		classNames.put("http://tempuri.org/^^ArrayOfCarrier", ArrayOfCarrier.class);
		classNames.put("http://tempuri.org/^^ArrayOfObjectType", ArrayOfObjectType.class);
		classNames.put("http://tempuri.org/^^ArrayOfClsUnit", ArrayOfClsUnit.class);
		classNames.put("http://tempuri.org/^^ArrayOfClsObjectProp", ArrayOfClsObjectProp.class);
		classNames.put("http://tempuri.org/^^ArrayOfClsControlTypeOptions", ArrayOfClsControlTypeOptions.class);
		classNames.put("http://tempuri.org/^^ArrayOfClsUnitType", ArrayOfClsUnitType.class);
		classNames.put("http://tempuri.org/^^ArrayOfObjectTypeIcon", ArrayOfObjectTypeIcon.class);
		classNames.put("http://tempuri.org/^^ArrayOfVersion", ArrayOfVersion.class);
		classNames.put("http://tempuri.org/^^ArrayOfClsPullPosition", ArrayOfClsPullPosition.class);
		classNames.put("http://tempuri.org/^^ArrayOfV_TrafficGPSTotal", ArrayOfV_TrafficGPSTotal.class);
	}

	public ExtendedSoapSerializationEnvelope() {
		this(VER11);
	}

	/**
	 * implicitTypes lets writeProperty leave out xsi:type when the value's class matches the
	 * declared type. The marshals registered below add handling for GUID, date-time and
	 * floating-point values.
	 */
	public ExtendedSoapSerializationEnvelope(int version) {
		super(version);

		implicitTypes = true;

		setAddAdornments(false);

		(new MarshalGuid()).register(this);
		(new MarshalDateTime()).register(this);
		(new MarshalFloat()).register(this);
	}

	/**
	 * A null or NullNilElement value becomes an element carrying xsi:nil="true" under SOAP 1.2 or
	 * xsi:null="true" under earlier versions. A value already written as a reference returns
	 * early.
	 */
	protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {

		if (obj == null
				|| obj == SoapPrimitive.NullNilElement) {
			writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
			return;
		}

		if (writeReferenceObject(writer, obj)) return;

		Object[] qName = getInfo(null, obj);

		// Only single-reference values whose qName slot 2 is empty get the custom type handling
		// here; every other value is written by the base envelope.
		if (!type.multiRef && qName[2] == null) {
			if (implicitTypes
					&& (obj.getClass() == type.type || obj instanceof Vector || type.type == String.class)) {
				// soap.xsd.xxx type class...
			} else {
				// Example: a Tracker value whose declared type differs yields the key
				// "namespace^^Tracker". The split gives the namespace, which getPrefix maps to a
				// writer prefix (declaring it if new), and the local name, producing
				// xsi:type="prefix:Tracker".
				String xmlType = Helper.getKeyByValue(classNames, obj.getClass());
				if (xmlType != null) {
					String[] parts = xmlType.split("\\^\\^");
					String prefix = writer.getPrefix(parts[QNAME_NAMESPACE], true);
					writer.attribute(xsi, TYPE_LABEL, prefix + ":" + parts[1]);
				}
				else {
					// For an unmapped class with a String declared type, the xsd prefix is used,
					// unless the string itself holds "namespace^^name", in which case that
					// namespace and name are used. Otherwise the declared namespace is combined
					// with the Java simple class name.
					if(type.type instanceof String) {
						String prefix = writer.getPrefix(xsd, true);
						String myType = (String)type.type; 
						String[] parts = myType.split("\\^\\^");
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

			// qName slot 3 is passed along as the marshal used to write the element body.
			writeElement(writer, obj, type, qName[3]);
		} else {
			super.writeProperty(writer, obj, type);
		}

	}

	/**
	 * Returns null when detail has no child with that namespace and name, or when parsing that
	 * child fails.
	 */
	public SoapObject GetExceptionDetail(Element detail, String namespace, String exception) {

		SoapObject soapObject = null;

		int index = detail.indexOf(namespace, exception, 0);
		if (index > -1) {

			Element fault = detail.getElement(index);

			soapObject = GetSoapObject(fault);
			
		}

		return soapObject;

	}

	public SoapObject GetSoapObject(Element fault) {

		SoapObject soapObject = null;

		try {
			// Round-trips the kdom element through text so readSerializable can read it with a
			// namespace-aware pull parser; nextTag first moves the parser onto the element's start
			// tag.
			XmlSerializer serializer = XmlPullParserFactory.newInstance()
					.newSerializer();

			StringWriter stringWriter = new StringWriter();
			serializer.setOutput(stringWriter);

			fault.write(serializer);
			serializer.flush();

			XmlPullParser parser = new KXmlParser();

			parser.setFeature(KXmlParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(new StringReader(stringWriter.toString()));

			parser.nextTag();

			soapObject = new SoapObject(fault.getNamespace(), fault.getName());

			readSerializable(parser, soapObject);
		} catch (Exception e) {

			e.printStackTrace();
			soapObject = null;
		}

		return soapObject;

	}

	public Object GetHeader(Element soapHeader) {
		Object obj;
		
		// A header whose first child is text becomes a SoapPrimitive holding that text; otherwise
		// it is parsed as a structured SoapObject.
		if(soapHeader.getText(0) != null) { 
			obj = new SoapPrimitive(soapHeader.getNamespace(),soapHeader.getName(), soapHeader.getText(0)); 
		} 
		else { 
			obj = GetSoapObject(soapHeader); 
		} 
		return obj;
	}
	
	/**
	 * Builds an instance of cl from a received value; a Vector goes straight to cl's constructor.
	 * Otherwise a value already resolved as a reference is reused. A SoapObject whose
	 * namespace^^name key is in classNames overrides cl, so the mapped class is built instead of
	 * the requested one. The chosen class needs an (Object, ExtendedSoapSerializationEnvelope)
	 * constructor, and any failure prints the stack trace and returns null.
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
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object getSpecificType(Object o) { 
		if (o == null) 
			return null; 
		if(o instanceof SoapObject) {
			SoapObject soapObject = (SoapObject)o;
			String key = soapObject.getNamespace() + "^^" + soapObject.getName(); 
			if(classNames.containsKey(key)) { 
				Class cl = classNames.get(key);
				try {
					Constructor ctor = cl.getConstructor(new Class[] { Object.class, ExtendedSoapSerializationEnvelope.class });
					return ctor.newInstance(new Object[] {o,this});
				} catch(Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return o;
	} 
	
	/**
	 * Returns an XSD name string for String, the boxed numbers, BigDecimal and Boolean (5L gives
	 * "long"). A mapped class gives its classNames key, and anything else gives the Class object
	 * itself.
	 */
	public static Object getXSDType(Object objectType) {
		if (objectType == null) {
			return null;
		}
		Object type = objectType.getClass();
		if (type.equals(String.class)) {
			type = "string";
		} else if (type.equals(Integer.TYPE) || type.equals(Integer.class)) {
			type = "int";
		} else if (type.equals(Float.TYPE) || type.equals(Float.class)) {
			type = "float";
		} else if (type.equals(Double.TYPE) || type.equals(Double.class)) {
			type = "double";
		} else if (type.equals(BigDecimal.class)) {
			type = "decimal";
		} else if (type.equals(Short.TYPE) || type.equals(Short.class)) {
			type = "short";
		} else if (type.equals(Long.TYPE) || type.equals(Long.class)) {
			type = "long";
		} else if (type.equals(Boolean.TYPE) || type.equals(Boolean.class)) {
			type = "boolean";
		} else {
			@SuppressWarnings("rawtypes")
			String xmlType = Helper.getKeyByValue(classNames, (Class)type);
			if(xmlType != null) {
				type = xmlType;
			}
		}
		return type;
	}
}
