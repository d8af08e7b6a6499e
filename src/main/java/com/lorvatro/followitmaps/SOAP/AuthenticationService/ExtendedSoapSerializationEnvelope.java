package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Envelope that maps "namespace^^name" keys to the generated classes, so incoming SoapObjects can
 * be built into typed objects and outgoing objects get an xsi:type attribute.
 */
public class ExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {

    /**
     * Index of the namespace after a "namespace^^name" key is split; index 1 holds the type name.
     */
    protected static final int QNAME_NAMESPACE = 0;

	private static final String TYPE_LABEL = "type";
	// Used to cast the SoapObject so that we can get specific types from the web service and provide a contructor that
	// takes the SoapObject and ExtendedSoapSerializationEnvelope to allow them to be populated from the inner SoapObject.
	static HashMap<String, Class> classNames = new HashMap<String, Class>();
	static {

		// Each key is the namespace and type name joined by "^^". get, getSpecificType and
		// writeProperty build or split keys in exactly this form, so a new generated type needs an
		// entry here. writeProperty and getXSDType also search by class, so keep one key per
		// class.
		classNames.put("http://tempuri.org/^^LoginResult", LoginResult.class);
		classNames.put("http://tempuri.org/^^CredentialData", CredentialData.class);
		classNames.put("http://tempuri.org/^^BetweenDatesQueryData", BetweenDatesQueryData.class);
		classNames.put("http://tempuri.org/^^QueryData", QueryData.class);
		classNames.put("http://tempuri.org/^^ItemsTableOfActivityLog", ItemsTableOfActivityLog.class);
		classNames.put("http://tempuri.org/^^ActivityLog", ActivityLog.class);
		classNames.put("http://tempuri.org/^^ItemsTableOfActivitySummary", ItemsTableOfActivitySummary.class);
		classNames.put("http://tempuri.org/^^ActivitySummary", ActivitySummary.class);
		classNames.put("http://tempuri.org/^^AbstractDaySummary", AbstractDaySummary.class);
		classNames.put("http://tempuri.org/^^SystemOption", SystemOption.class);
		classNames.put("http://tempuri.org/^^News", News.class);
		classNames.put("http://tempuri.org/^^ArrayOfActivityLog", ArrayOfActivityLog.class);
		classNames.put("http://tempuri.org/^^ArrayOfActivitySummary", ArrayOfActivitySummary.class);
		classNames.put("http://tempuri.org/^^ArrayOfSystemOption", ArrayOfSystemOption.class);
		classNames.put("http://tempuri.org/^^ArrayOfNews", ArrayOfNews.class);


	}

	/**
	 * Defaults to SOAP 1.1.
	 */
	public ExtendedSoapSerializationEnvelope() {
		this(SoapEnvelope.VER11);
	}

	public ExtendedSoapSerializationEnvelope(int soapVersion) {
		super(soapVersion);
		// With implicit types on, writeProperty adds xsi:type only in the narrower case tested
		// there.
		this.implicitTypes = true;
		this.setAddAdornments(false);

		// These marshals must be registered before any call so that Guid, date-time and float
		// values serialize and parse.
		new MarshalGuid().register(this);
		new MarshalDateTime().register(this);
		new MarshalFloat().register(this);

	}


	@Override
	protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {

		// A null or NullNilElement becomes xsi:nil="true" for SOAP 1.2 and later, or
		// xsi:null="true" for earlier versions, with no child content.
		if (obj == null || obj == SoapPrimitive.NullNilElement) {
			writer.attribute(this.xsi, version >= VER12 ? "nil" : "null", "true");
			return;
		}

		// Stop here if the object was already written as a reference.
		if (writeReferenceObject(writer, obj)) {
			return;
		}

		Object[] qName = this.getInfo(null, obj);

		// Multi-ref properties, and objects whose mapping fills entry 2, are left to the base
		// class.
		if (type.multiRef || qName[2] != null) {
			super.writeProperty(writer, obj, type);
			return;
		}

		// The || is evaluated after the &&. With implicit types, xsi:type is written only when the
		// runtime class differs from the declared type, the object is not a Vector and the
		// declared type is not String.
		if (!implicitTypes || obj.getClass() != type.type && (!(obj instanceof Vector) && type.type!= String.class)) {

			// Added check for specific types in an Array
			String xmlName = Helper.getKeyByValue(classNames,obj.getClass());
			if(xmlName!=null){

				String[] parts = xmlName.split("\\^\\^");
				String prefix = writer.getPrefix(parts[QNAME_NAMESPACE],true);
				writer.attribute(this.xsi, TYPE_LABEL, prefix + ":" + parts[1]);
			}
			else if(type.type instanceof String){

				// A declared type given as a string gets the xsd prefix, unless it has the
				// "ns^^Name" form. In that case the prefix of ns is used.
				String prefix = writer.getPrefix(this.xsd, true);

				String myType = (String)type.type;
				String[] parts = myType.split("\\^\\^");
				if(parts.length==2){

					prefix = writer.getPrefix(parts[QNAME_NAMESPACE], true);
					myType = parts[1];
				}
				writer.attribute(this.xsi, TYPE_LABEL, prefix + ":" + myType);

			}
			else {
				// Otherwise fall back to the declared namespace and the simple Java class name.
				String prefix = writer.getPrefix(type.namespace, true);
				writer.attribute(this.xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName());
			}
		}

		writeElement(writer, obj, type, qName[3]);
	}

	// Get a SoapObject from a detail element in SOAP Fault
	public SoapObject GetExceptionDetail(Element detailElement, String exceptionElementNS, String exceptionElementName) {

		SoapObject detail = null;

		// indexOf returns -1 when no matching child exists, and then null is returned.
		int index = detailElement.indexOf(exceptionElementNS, exceptionElementName, 0);
		if(index > -1){
			Element errorElement = detailElement.getElement(index);

			detail = GetSoapObject(errorElement);
		}
		return detail;
	}

 	// Convert an Element to a SoapObject
	public SoapObject GetSoapObject(Element detailElement){

		SoapObject soapObject = null;

		try{
			// The element is written to text and parsed again so that readSerializable can read it
			// as a pull stream. Namespace processing keeps qualified names resolved.
			XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
			StringWriter writer = new StringWriter();
			serializer.setOutput(writer);
			detailElement.write(serializer);
			serializer.flush();

			XmlPullParser xpp = new KXmlParser();
			xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);

			xpp.setInput(new StringReader(writer.toString()));


			// Moves to the element's start tag, so readSerializable reads its children into
			// soapObject.
			xpp.nextTag();

			soapObject = new SoapObject(detailElement.getNamespace(),detailElement.getName());

			readSerializable(xpp, soapObject);
		}
		catch(Exception ex){
			// Any failure is logged and gives null.
			ex.printStackTrace();
			soapObject = null;
		}
		return soapObject;
	}

	public Object GetHeader(Element detailElement) {

		Object headerValue = null;

		// assume its text value the user can cast it back
		if(detailElement.getText(0)!=null){
			headerValue =  new SoapPrimitive(detailElement.getNamespace(), detailElement.getName(), detailElement.getText(0));
		}
		else {
			// assume its a soap oject
			headerValue = GetSoapObject(detailElement);
		}

		return headerValue;


	}

	// The source SoapObject will be cast into an object of the specified Class (if supported)
	@SuppressWarnings({"rawtypes", "unchecked" })
	public Object get(Object source  , Class theClass){


		Object result = null;

		// A null source gives null.
		if(source==null) {
			result =  null;
		}
		else {
			try {
				// Vectors always go to theClass's (Object, ExtendedSoapSerializationEnvelope)
				// constructor, so theClass must declare one.
				if (source instanceof Vector){
					// If there is a handler for this class - get it ..
					Constructor ctor = theClass.getConstructor(Object.class, ExtendedSoapSerializationEnvelope.class);
					result =  ctor.newInstance(source, this);
				}
				else {
					// Get a reference to the object if it was passed by reference
					Object resolved = getReference(source);

					// An object passed by reference is returned as resolved, without construction.
					if(resolved==null){

						// If this is an anytype SoapObject then we may have a specific type to use
						if(source instanceof SoapObject){
							// A SoapObject whose "namespace^^name" is registered overrides the
							// requested class.
							String key = String.format( "%s^^%s",((SoapObject) source).getNamespace(),((SoapObject) source).getName() );
							if(classNames.containsKey(key)){
								theClass = classNames.get(key);
							}
						}

						// If there is a handler for this class - get it ..
						Constructor ctor = theClass.getConstructor(Object.class, ExtendedSoapSerializationEnvelope.class);
						result =  ctor.newInstance(source, this);

					}
					else result =  resolved;
				}

			}
			catch (Exception e) {
				// A missing constructor or a failure inside it is logged, and null is returned.
				e.printStackTrace();
			}
		}

		return result;

	}

	// The source SoapObject will be cast into an object of the concrete type name stored in the key (if supported)
	@SuppressWarnings({"rawtypes", "unchecked" })
	public Object getSpecificType(Object source ){

		// Unregistered values and values that are not SoapObjects come back unchanged. If
		// construction fails, the SoapObject itself is returned.
		Object result = source;
		if(source==null) {
			result =  null;
		}
		else if(source instanceof SoapObject){
			SoapObject soapSource = (SoapObject)source;
			String key = soapSource.getNamespace() + "^^" + soapSource.getName();
			if(classNames.containsKey(key)){
				Class theClass = classNames.get(key);
				try {

					// If there is a handler for this class - get it ..
					Constructor ctor = null;

					ctor = theClass.getConstructor(Object.class, ExtendedSoapSerializationEnvelope.class);
					result = ctor.newInstance(soapSource, this);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		return result;
	}

	// Get the XSD type for a given object
	public static Object getXSDType(Object param){
		// Returns an xsd name for strings, numbers and booleans, the registered key for generated
		// classes, and otherwise the Class object itself.
		Object objtype = null;

		if(param==null) {
			objtype =  null;
		}
		else {

			objtype = param.getClass();

			if (objtype.equals(java.lang.String.class))
				objtype = "string"; //$NON-NLS-1$
			else if (objtype.equals(java.lang.Integer.TYPE) || objtype.equals(java.lang.Integer.class))
				objtype = "int"; //$NON-NLS-1$
			else if (objtype.equals(java.lang.Float.TYPE) || objtype.equals(java.lang.Float.class))
				objtype = "float"; //$NON-NLS-1$
			else if (objtype.equals(java.lang.Double.TYPE) || objtype.equals(java.lang.Double.class))
				objtype = "double"; //$NON-NLS-1$
			else if (objtype.equals(BigDecimal.class))
				objtype = "decimal"; //$NON-NLS-1$
			else if (objtype.equals(java.lang.Short.TYPE) || objtype.equals(java.lang.Short.class))
				objtype = "short"; //$NON-NLS-1$
			else if (objtype.equals(java.lang.Long.TYPE) || objtype.equals(java.lang.Long.class))
				objtype = "long"; //$NON-NLS-1$
			else if (objtype.equals(java.lang.Boolean.TYPE) || objtype.equals(java.lang.Boolean.class))
				objtype = "boolean"; //$NON-NLS-1$
			else {
				// Added check to see if we have a valid class name
				String xmlName = Helper.getKeyByValue(classNames, (Class)objtype);
				if(xmlName!=null){
					objtype = xmlName;
				}

			}

		}
		return objtype;

	}


}
