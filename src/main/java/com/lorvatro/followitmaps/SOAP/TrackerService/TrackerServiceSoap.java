/*
 * Exposes the operations of a remote SOAP 1.1 tracker service as Java calls, each in a blocking
 * form and an AsyncTask form. Each blocking method wraps its request-building and result-reading
 * logic in an anonymous IWcfMethod and hands it to execute. execute makes a fresh transport from
 * url and timeOut, asks the IWcfMethod for a filled envelope, sends it with the shared
 * httpHeaders, and optionally logs the raw exchange. It then either throws for a SoapFault body or
 * passes the body to ProcessResult, which usually calls getResult to convert the named result
 * element. Each Async method calls executeAsync, which runs the blocking call on a worker thread
 * and reports to the IServiceEvents callback before and after.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import android.os.AsyncTask;
import android.util.Log;

import com.easywsdl.exksoap2.transport.AdvancedHttpTransportSE;
import com.easywsdl.exksoap2.transport.AdvancedHttpsTransportSE;
import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.joda.time.DateTime;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;

/**
 * The class keeps no per-request state. Each call reads url, timeOut, httpHeaders and
 * enableLogging as they are at that moment, so changing a public field affects only later
 * requests.
 */
@SuppressWarnings("all") public class TrackerServiceSoap {	
	/**
	 * These headers are passed as they are to every request through sendRequest. Nothing in this
	 * class assigns them, so they stay null until a caller sets the field.
	 */
	public List<HeaderProperty> httpHeaders;
	/**
	 * execute copies this into the transport's debug flag on every call. When it is true, the
	 * request and response text are written to the Android log after each call, including calls
	 * that throw.
	 */
	public boolean enableLogging;
	/**
	 * executeAsync calls Starting and Completed on this field directly, so an Async method needs
	 * an instance built with one of the constructors that take a callback.
	 */
	IServiceEvents callback;
	/**
	 * createTransport parses this on every call. Its scheme decides between the plain and the TLS
	 * transport.
	 */
	String url = "https://tracker-service.example/TrackerService.asmx";
	/**
	 * This is passed as the timeout argument of both transport constructors. ksoap2 transports
	 * take milliseconds, so 60000 means one minute per request.
	 */
	int timeOut = 60000;
	/**
	 * This constructor keeps the default endpoint and timeout and leaves callback null, which fits
	 * the blocking methods only.
	 */
	public TrackerServiceSoap() {
	}
	/**
	 * The endpoint and timeout keep their defaults, and only the callback used by the Async
	 * methods is set.
	 */
	public TrackerServiceSoap(IServiceEvents callback) {
		this.callback = callback;
	}
	/**
	 * The given url replaces the default endpoint and timeOut stays at 60000. The url is not
	 * parsed until the first request, so a malformed value fails then, not here.
	 */
	public TrackerServiceSoap(IServiceEvents callback, String url) {
		this.callback = callback;
		this.url = url;
	}
	/**
	 * All three settings are given here. The timeout value goes unchanged to the transport on each
	 * call.
	 */
	public TrackerServiceSoap(IServiceEvents callback, String url, int timeOut) {
		this.callback = callback;
		this.url = url;
		this.timeOut = timeOut;
	}
	/**
	 * A new transport is built on every call and is never reused or cached. An override must
	 * return one of the two Advanced transport classes, because sendRequest casts to them.
	 */
	protected Transport createTransport() {
		HttpTransportSE transport = null;
		try {
			URI uri = new URI( url);
			// The scheme comparison ignores case, so "HTTPS" also selects the TLS transport. Every
			// other scheme, such as http, takes the else branch.
			if (uri.getScheme().equalsIgnoreCase( "https")) {
				// URI.getPort returns -1 when the url has no port, which falls back to 443. For
				// example, an https url with no port connects on 443, and one ending in host:8443
				// connects on 8443.
				int port = uri.getPort() > 0 ? uri.getPort() : 443;
				// The TLS transport gets the parsed host, port and path as separate arguments
				// rather than the raw string.
				transport = new AdvancedHttpsTransportSE(uri.getHost(), port,uri.getPath(), timeOut);
			} else {
				// The plain transport gets the whole url string and parses it itself.
				transport = new AdvancedHttpTransportSE(url, timeOut);
			}
		} catch (URISyntaxException e) {
			// The checked parse error is rethrown as an unchecked IllegalArgumentException. It
			// reaches the caller through execute, or lands in OperationResult.Exception for the
			// Async methods.
			throw new IllegalArgumentException(e);
		}
		return transport;
	}
	/**
	 * Each call gets its own SOAP 1.1 envelope. Type mappings added by one operation therefore
	 * never affect another. A subclass can override this to change the envelope version or
	 * settings.
	 */
	protected ExtendedSoapSerializationEnvelope createEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope(
				ExtendedSoapSerializationEnvelope.VER11);
		return envelope;
	}
	/**
	 * The cast chooses the concrete class because the overload that takes headers and a profile
	 * belongs to the Advanced transports, not to Transport. execute ignores the returned list,
	 * since the parsed reply is read from envelope.bodyIn instead.
	 */
	protected List sendRequest(String methodName, ExtendedSoapSerializationEnvelope envelope, Transport transport,WS_Profile profile) throws Exception {
		return (transport instanceof AdvancedHttpTransportSE) ? ((AdvancedHttpTransportSE) transport).call(methodName,
			envelope, httpHeaders, null, profile) : ((AdvancedHttpsTransportSE) transport).call(methodName, envelope, httpHeaders, null, profile);
	}
	/**
	 * The result element is found by name in the reply body and converted to destObj through the
	 * envelope's get. Three shapes are accepted: a primitive with that name, an object with a
	 * child of that name, and an object that is itself that element. Any other shape, or a null
	 * body, returns null. For example, with resultName GetUnitsResult and a body object holding a
	 * GetUnitsResult child, the child is converted to ArrayOfClsUnit.
	 */
	@SuppressWarnings("unchecked")
	Object getResult(Class destObj, Object source,String resultName, ExtendedSoapSerializationEnvelope __envelope)throws Exception {
		Object result = null;
		if (source != null) {
			if (source instanceof SoapPrimitive) {
				SoapPrimitive soap = (SoapPrimitive) source;
				// A primitive body whose name differs from resultName is not converted, and null
				// is returned.
				if (soap.getName().equals(resultName)) {
					result = __envelope.get(source, destObj);
				}
			} else {
				// Any body that is not a primitive is handled as a SoapObject from here on.
				SoapObject soap = (SoapObject) source;
				// Checking for a child element comes first. The body itself is matched by name
				// only when no such child exists.
				if (soap.hasProperty(resultName)) {
					Object j = soap.getProperty(resultName);
					// A child that is present but null also gives a null result rather than a
					// conversion.
					if (j != null) {
						result = __envelope.get(j, destObj);
					}
				} else if (soap.getName().equals(resultName)) {
					// This covers a reply whose body is the result element itself rather than a
					// wrapper around it.
					result = __envelope.get(source, destObj);
				}
			}
		}
		return result;
	}




	/**
	 * Get the tracker properties.
	 * 
	 * @param trackerId The tracker id
	 */
	public ArrayOfTrackerProperty GetProperties(final Integer trackerId) throws Exception {
		// A default profile is created per call and passed through execute to sendRequest
		// unchanged. None of the operations configure it.
		WS_Profile __profile = new WS_Profile();
		

		// execute returns whatever ProcessResult produced. The cast passes a null through, so a
		// missing result element reaches the caller as null.
		return (ArrayOfTrackerProperty) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The request element is named after the operation in the service namespace, and
				// each parameter below is added as a child of it.
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetProperties");
			
				// The envelope keeps a reference to this SoapObject. Properties added after this
				// line therefore still appear in the sent request.
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "trackerId";
					// An Integer parameter is set directly, with no null substitute, unlike the
					// string and object parameters of other operations.
					__info.type = PropertyInfo.INTEGER_CLASS;
					__info.setValue(trackerId);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			// ProcessResult runs only when the body is not a fault. execute throws before reaching
			// it for faults.
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				// The name passed here must equal the element the service returns, because
				// getResult matches it exactly and yields null on a mismatch.
				return (ArrayOfTrackerProperty)TrackerServiceSoap.this.getResult(ArrayOfTrackerProperty.class, __result,"GetPropertiesResult", __envelope );
				
			}

		}, "http://tempuri.org/GetProperties", __profile);
	}
	
	
	/**
	 * The returned task is already running. Its OperationResult carries either the value or the
	 * exception thrown by GetProperties, and it is delivered to callback.Completed.
	 */
	public AsyncTask<Void, Void, OperationResult<ArrayOfTrackerProperty>>  GetPropertiesAsync(final Integer trackerId) {
		return executeAsync(new Functions.IFunc<ArrayOfTrackerProperty>() {

			@Override
			public ArrayOfTrackerProperty Func() throws Exception {
				// This call runs on the task's worker thread. Anything it throws is caught by
				// executeAsync, not by the caller of GetPropertiesAsync.
				return GetProperties(trackerId);
			}
		});
	}

	/**
	 * Get pending properties.
	 * 
	 * @param trackerId The tracker id
	 */
	public ArrayOfTrackerProperty GetPendingProperties(final Integer trackerId) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// The request has the same shape as GetProperties. Only the operation name, SOAPAction and
		// result element name differ.
		return (ArrayOfTrackerProperty) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetPendingProperties");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "trackerId";
					__info.type = PropertyInfo.INTEGER_CLASS;
					__info.setValue(trackerId);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				// An absent GetPendingPropertiesResult element gives null, not an empty array.
				return (ArrayOfTrackerProperty)TrackerServiceSoap.this.getResult(ArrayOfTrackerProperty.class, __result,"GetPendingPropertiesResult", __envelope );
				
			}

		}, "http://tempuri.org/GetPendingProperties", __profile);
	}
	
	
	/**
	 * The Async wrapper follows the same pattern as GetPropertiesAsync, with the pending variant
	 * run on the worker thread.
	 */
	public AsyncTask<Void, Void, OperationResult<ArrayOfTrackerProperty>>  GetPendingPropertiesAsync(final Integer trackerId) {
		return executeAsync(new Functions.IFunc<ArrayOfTrackerProperty>() {

			@Override
			public ArrayOfTrackerProperty Func() throws Exception {
				return GetPendingProperties(trackerId);
			}
		});
	}

	/**
	 * Update the tracker.
	 */
	public void Update(final Tracker tracker) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// The value from execute is ignored because Update returns nothing. A fault still surfaces
		// as an exception thrown from execute.
		this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// Registering Tracker under the parameter name lets the envelope serialize the
				// object with that element name and namespace. The throwaway instance exists only
				// to obtain its class.
				__envelope.addMapping("http://tempuri.org/", "tracker",new Tracker().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","Update");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "tracker";
					__info.type = Tracker.class;
					// A null tracker is replaced by SoapPrimitive.NullSkip, so the tracker element
					// is left out of the request rather than sent as an empty element.
					__info.setValue(tracker != null ? tracker : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				// The reply body of a void operation is never inspected. Success is simply execute
				// returning without throwing.
				return null;
			}

		}, "http://tempuri.org/Update", __profile);
	}
	
	
	/**
	 * The Result of this OperationResult is always null. Callers detect success by
	 * OperationResult.Exception being null.
	 */
	public AsyncTask<Void, Void, OperationResult<Void>>  UpdateAsync(final Tracker tracker) {
		return executeAsync(new Functions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				Update(tracker);
				return null;
			}
		});
	}

	/**
	 * The six parameters are added in the order they are declared. Each one is substituted
	 * differently when null, as noted at each property.
	 */
	public void UpdateIds(final Tracker tracker,final Integer customerId,final Integer carrierId,final String imeiNumber,final String simNumber,final Integer linkedCustomerId) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// Only Tracker needs a type mapping here. The other five parameters are simple
				// integers or strings.
				__envelope.addMapping("http://tempuri.org/", "tracker",new Tracker().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","UpdateIds");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "tracker";
					__info.type = Tracker.class;
					__info.setValue(tracker != null ? tracker : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "customerId";
					__info.type = PropertyInfo.INTEGER_CLASS;
					// customerId is set as it is, with no null substitute.
					__info.setValue(customerId);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "carrierId";
					__info.type = PropertyInfo.INTEGER_CLASS;
					// A null carrierId is sent as a nil element, so the service receives the
					// element marked nil, whereas the null strings below are left out entirely.
					__info.setValue(carrierId != null ? carrierId : SoapPrimitive.NullNilElement);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "imeiNumber";
					__info.type = PropertyInfo.STRING_CLASS;
					// A null IMEI or SIM string uses NullSkip and drops the element from the
					// request.
					__info.setValue(imeiNumber != null ? imeiNumber : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "simNumber";
					__info.type = PropertyInfo.STRING_CLASS;
					__info.setValue(simNumber != null ? simNumber : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "linkedCustomerId";
					__info.type = PropertyInfo.INTEGER_CLASS;
					// linkedCustomerId is sent as it is, like customerId, with no null substitute.
					__info.setValue(linkedCustomerId);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}

		}, "http://tempuri.org/UpdateIds", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<Void>>  UpdateIdsAsync(final Tracker tracker,final Integer customerId,final Integer carrierId,final String imeiNumber,final String simNumber,final Integer linkedCustomerId) {
		return executeAsync(new Functions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				// Every argument is captured as a final variable, so the values used in the
				// background call are the ones given when the task was created.
				UpdateIds(tracker,customerId,carrierId,imeiNumber,simNumber,linkedCustomerId);
				return null;
			}
		});
	}

	/**
	 * Get the tracker id by properties.
	 */
	public Integer GetIdByProperties(final String imei,final String simNumber) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		return (Integer) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetIdByProperties");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "imei";
					__info.type = PropertyInfo.STRING_CLASS;
					// The imei and simNumber strings use NullSkip when null, so a lookup with only
					// one of them sends only that element.
					__info.setValue(imei != null ? imei : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "simNumber";
					__info.type = PropertyInfo.STRING_CLASS;
					__info.setValue(simNumber != null ? simNumber : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			// This method reads the result by hand instead of calling getResult. The body is cast
			// to SoapObject and the named child is read. A SoapPrimitive child is parsed as an
			// int, an Integer child is used as it is, and anything else gives null. For example,
			// the primitive text "42" returns 42.
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				SoapObject root = (SoapObject) __result;Integer __returnObj = null;
				Object j = root.getProperty("GetIdByPropertiesResult");
				// The class test requires exactly SoapPrimitive, so a subclass of SoapPrimitive
				// takes the final branch and gives null.
				if (j != null && j.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive s = (SoapPrimitive) j;
					String v = s.toString();
					// Text that is not a decimal int makes Integer.parseInt throw
					// NumberFormatException, which propagates out of execute.
					__returnObj = Integer.parseInt(v);
				} else if (j != null && j instanceof Integer) {
					__returnObj = (Integer) j;
				} else {
					__returnObj = null;
				}
				return __returnObj;
				
			}

		}, "http://tempuri.org/GetIdByProperties", __profile);
	}
	
	
	/**
	 * The Integer in the OperationResult may be null when the reply held no usable result element.
	 */
	public AsyncTask<Void, Void, OperationResult<Integer>>  GetIdByPropertiesAsync(final String imei,final String simNumber) {
		return executeAsync(new Functions.IFunc<Integer>() {

			@Override
			public Integer Func() throws Exception {
				return GetIdByProperties(imei,simNumber);
			}
		});
	}

	/**
	 * Get the traffic dates.
	 * 
	 * @param trackerId The tracker id
	 */
	public ArrayOfDateTime GetTrafficDates(final Integer trackerId) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// The trackerId is sent as in GetProperties, and the reply is converted to ArrayOfDateTime
		// by getResult.
		return (ArrayOfDateTime) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetTrafficDates");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "trackerId";
					__info.type = PropertyInfo.INTEGER_CLASS;
					__info.setValue(trackerId);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				// ArrayOfDateTime is passed to getResult as the conversion target, so the envelope
				// decides how each date string is parsed.
				return (ArrayOfDateTime)TrackerServiceSoap.this.getResult(ArrayOfDateTime.class, __result,"GetTrafficDatesResult", __envelope );
				
			}

		}, "http://tempuri.org/GetTrafficDates", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<ArrayOfDateTime>>  GetTrafficDatesAsync(final Integer trackerId) {
		return executeAsync(new Functions.IFunc<ArrayOfDateTime>() {

			@Override
			public ArrayOfDateTime Func() throws Exception {
				return GetTrafficDates(trackerId);
			}
		});
	}

	/**
	 * Get the IDs matching given query data.
	 * 
	 * @param queryData The query data
	 */
	public ItemsTableOfIdsObject GetIds(final QueryData queryData) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		return (ItemsTableOfIdsObject) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// QueryData is mapped under its parameter name so the envelope can serialize the
				// whole object as the queryData element.
				__envelope.addMapping("http://tempuri.org/", "queryData",new QueryData().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetIds");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "queryData";
					__info.type = QueryData.class;
					// A null queryData drops the element from the request instead of sending an
					// empty query.
					__info.setValue(queryData != null ? queryData : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				// The converted table comes back as ItemsTableOfIdsObject, or null when
				// GetIdsResult is missing.
				return (ItemsTableOfIdsObject)TrackerServiceSoap.this.getResult(ItemsTableOfIdsObject.class, __result,"GetIdsResult", __envelope );
				
			}

		}, "http://tempuri.org/GetIds", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<ItemsTableOfIdsObject>>  GetIdsAsync(final QueryData queryData) {
		return executeAsync(new Functions.IFunc<ItemsTableOfIdsObject>() {

			@Override
			public ItemsTableOfIdsObject Func() throws Exception {
				return GetIds(queryData);
			}
		});
	}

	/**
	 * Add a tracker with given parameters.
	 * 
	 * @param idsObject The object parameters
	 * @param imeiNumber The imei number
	 * @param simNumber The sim number
	 */
	public Integer AddIds(final IdsObject idsObject,final String imeiNumber,final String simNumber) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		return (Integer) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// Only idsObject needs a mapping. The two strings that follow are simple typed
				// properties.
				__envelope.addMapping("http://tempuri.org/", "idsObject",new IdsObject().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","AddIds");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "idsObject";
					__info.type = IdsObject.class;
					// A null idsObject, IMEI or SIM string is each skipped on its own, so any
					// subset of the three can be sent.
					__info.setValue(idsObject != null ? idsObject : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "imeiNumber";
					__info.type = PropertyInfo.STRING_CLASS;
					__info.setValue(imeiNumber != null ? imeiNumber : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "simNumber";
					__info.type = PropertyInfo.STRING_CLASS;
					__info.setValue(simNumber != null ? simNumber : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			// The returned id is extracted with the same three-way check as in GetIdByProperties:
			// parsed from a primitive, used as it is if already an Integer, otherwise null.
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				SoapObject root = (SoapObject) __result;Integer __returnObj = null;
				Object j = root.getProperty("AddIdsResult");
				if (j != null && j.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive s = (SoapPrimitive) j;
					String v = s.toString();
					// A non-numeric result text throws NumberFormatException here.
					__returnObj = Integer.parseInt(v);
				} else if (j != null && j instanceof Integer) {
					__returnObj = (Integer) j;
				} else {
					__returnObj = null;
				}
				return __returnObj;
				
			}

		}, "http://tempuri.org/AddIds", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<Integer>>  AddIdsAsync(final IdsObject idsObject,final String imeiNumber,final String simNumber) {
		return executeAsync(new Functions.IFunc<Integer>() {

			@Override
			public Integer Func() throws Exception {
				return AddIds(idsObject,imeiNumber,simNumber);
			}
		});
	}

	/**
	 * Get all gps carriers.
	 */
	public ArrayOfCarrier GetCarriers() throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// This operation takes no parameters, so the request element is sent with no children.
		return (ArrayOfCarrier) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetCarriers");
			
				__envelope.setOutputSoapObject(__soapReq);
			
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				// The carrier list is converted from GetCarriersResult by getResult.
				return (ArrayOfCarrier)TrackerServiceSoap.this.getResult(ArrayOfCarrier.class, __result,"GetCarriersResult", __envelope );
				
			}

		}, "http://tempuri.org/GetCarriers", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<ArrayOfCarrier>>  GetCarriersAsync() {
		return executeAsync(new Functions.IFunc<ArrayOfCarrier>() {

			@Override
			public ArrayOfCarrier Func() throws Exception {
				return GetCarriers();
			}
		});
	}

	/**
	 * Get all types.
	 */
	public ArrayOfObjectType GetTypes() throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// Like GetCarriers, this request has no parameters, and only the operation and result
		// names differ.
		return (ArrayOfObjectType) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetTypes");
			
				__envelope.setOutputSoapObject(__soapReq);
			
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				return (ArrayOfObjectType)TrackerServiceSoap.this.getResult(ArrayOfObjectType.class, __result,"GetTypesResult", __envelope );
				
			}

		}, "http://tempuri.org/GetTypes", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<ArrayOfObjectType>>  GetTypesAsync() {
		return executeAsync(new Functions.IFunc<ArrayOfObjectType>() {

			@Override
			public ArrayOfObjectType Func() throws Exception {
				return GetTypes();
			}
		});
	}

	/**
	 * Update the tracker type.
	 * 
	 * @param objectId The tracker id
	 * @param objectTypeId The type id to set
	 */
	public void UpdateObjectType(final Integer objectId,final Integer objectTypeId) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// The two integers are sent in the order objectId then objectTypeId, and the reply body is
		// ignored.
		this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","UpdateObjectType");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "objectId";
					__info.type = PropertyInfo.INTEGER_CLASS;
					// Neither integer has a null substitute. Both are set on the property exactly
					// as given.
					__info.setValue(objectId);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "objectTypeId";
					__info.type = PropertyInfo.INTEGER_CLASS;
					__info.setValue(objectTypeId);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}

		}, "http://tempuri.org/UpdateObjectType", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<Void>>  UpdateObjectTypeAsync(final Integer objectId,final Integer objectTypeId) {
		return executeAsync(new Functions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				UpdateObjectType(objectId,objectTypeId);
				return null;
			}
		});
	}

	/**
	 * Get linked customer id.
	 * 
	 * @param trackerID The tracker id
	 */
	public Integer GetLinkedCustomerID(final Integer trackerID) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		return (Integer) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetLinkedCustomerID");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					// The element is spelled trackerID here, unlike trackerId in other operations.
					// Element names are sent exactly as written, so they must match what this
					// operation expects.
					__info.name = "trackerID";
					__info.type = PropertyInfo.INTEGER_CLASS;
					__info.setValue(trackerID);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			// The result is read by hand, as in GetIdByProperties: a primitive is parsed with
			// parseInt, an Integer is used as it is, and anything else gives null.
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				SoapObject root = (SoapObject) __result;Integer __returnObj = null;
				Object j = root.getProperty("GetLinkedCustomerIDResult");
				if (j != null && j.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive s = (SoapPrimitive) j;
					String v = s.toString();
					__returnObj = Integer.parseInt(v);
				} else if (j != null && j instanceof Integer) {
					__returnObj = (Integer) j;
				} else {
					__returnObj = null;
				}
				return __returnObj;
				
			}

		}, "http://tempuri.org/GetLinkedCustomerID", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<Integer>>  GetLinkedCustomerIDAsync(final Integer trackerID) {
		return executeAsync(new Functions.IFunc<Integer>() {

			@Override
			public Integer Func() throws Exception {
				return GetLinkedCustomerID(trackerID);
			}
		});
	}

	/**
	 * Get the main information.
	 */
	public MainClass GetMain() throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// This request has no parameters, and the whole MainClass object is converted from
		// GetMainResult.
		return (MainClass) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetMain");
			
				__envelope.setOutputSoapObject(__soapReq);
			
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				return (MainClass)TrackerServiceSoap.this.getResult(MainClass.class, __result,"GetMainResult", __envelope );
				
			}

		}, "http://tempuri.org/GetMain", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<MainClass>>  GetMainAsync() {
		return executeAsync(new Functions.IFunc<MainClass>() {

			@Override
			public MainClass Func() throws Exception {
				return GetMain();
			}
		});
	}

	/**
	 * The given MainClass is sent and the object the service returns is converted and returned, so
	 * callers should use the returned instance rather than their argument.
	 */
	public MainClass UpdateMain(final MainClass MC) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		return (MainClass) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The mapping name MC matches the element name set on the property below. The
				// envelope pairs them by this name and namespace.
				__envelope.addMapping("http://tempuri.org/", "MC",new MainClass().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","UpdateMain");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "MC";
					__info.type = MainClass.class;
					// A null MC is left out of the request through NullSkip.
					__info.setValue(MC != null ? MC : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				// The reply is read from UpdateMainResult. A missing element gives null rather
				// than the argument that was sent.
				return (MainClass)TrackerServiceSoap.this.getResult(MainClass.class, __result,"UpdateMainResult", __envelope );
				
			}

		}, "http://tempuri.org/UpdateMain", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<MainClass>>  UpdateMainAsync(final MainClass MC) {
		return executeAsync(new Functions.IFunc<MainClass>() {

			@Override
			public MainClass Func() throws Exception {
				return UpdateMain(MC);
			}
		});
	}

	/**
	 * Update a unit.
	 * 
	 * @param unit The unit
	 */
	public void UpdateUnit(final clsUnit unit) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The clsUnit type is mapped under the name unit so the object serializes as the
				// unit element.
				__envelope.addMapping("http://tempuri.org/", "unit",new clsUnit().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","UpdateUnit");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "unit";
					__info.type = clsUnit.class;
					// A null unit is left out of the request, and the call still goes out with an
					// empty UpdateUnit element.
					__info.setValue(unit != null ? unit : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}

		}, "http://tempuri.org/UpdateUnit", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<Void>>  UpdateUnitAsync(final clsUnit unit) {
		return executeAsync(new Functions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				UpdateUnit(unit);
				return null;
			}
		});
	}

	/**
	 * This sends the same unit payload as UpdateUnit. Only the operation name and SOAPAction
	 * differ, so the service decides how it is treated.
	 */
	public void UpdateFriend(final clsUnit unit) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The mapping matches UpdateUnit's, so the same clsUnit object serializes
				// identically for either operation.
				__envelope.addMapping("http://tempuri.org/", "unit",new clsUnit().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","UpdateFriend");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "unit";
					__info.type = clsUnit.class;
					__info.setValue(unit != null ? unit : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}

		}, "http://tempuri.org/UpdateFriend", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<Void>>  UpdateFriendAsync(final clsUnit unit) {
		return executeAsync(new Functions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				UpdateFriend(unit);
				return null;
			}
		});
	}

	/**
	 * Get all units.
	 */
	public ArrayOfClsUnit GetUnits() throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// This request has no parameters, and the unit list is converted from GetUnitsResult.
		return (ArrayOfClsUnit) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetUnits");
			
				__envelope.setOutputSoapObject(__soapReq);
			
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				return (ArrayOfClsUnit)TrackerServiceSoap.this.getResult(ArrayOfClsUnit.class, __result,"GetUnitsResult", __envelope );
				
			}

		}, "http://tempuri.org/GetUnits", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<ArrayOfClsUnit>>  GetUnitsAsync() {
		return executeAsync(new Functions.IFunc<ArrayOfClsUnit>() {

			@Override
			public ArrayOfClsUnit Func() throws Exception {
				return GetUnits();
			}
		});
	}

	/**
	 * One unit is fetched by its integer id and converted from GetUnitResult to clsUnit, or null
	 * when that element is missing.
	 */
	public clsUnit GetUnit(final Integer objectID) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		return (clsUnit) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetUnit");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "objectID";
					__info.type = PropertyInfo.INTEGER_CLASS;
					// The id goes out unchanged with no null substitute.
					__info.setValue(objectID);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				return (clsUnit)TrackerServiceSoap.this.getResult(clsUnit.class, __result,"GetUnitResult", __envelope );
				
			}

		}, "http://tempuri.org/GetUnit", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<clsUnit>>  GetUnitAsync(final Integer objectID) {
		return executeAsync(new Functions.IFunc<clsUnit>() {

			@Override
			public clsUnit Func() throws Exception {
				return GetUnit(objectID);
			}
		});
	}

	/**
	 * This returns the same ArrayOfClsUnit type as GetUnits but reads GetFriendsResult from a
	 * different operation.
	 */
	public ArrayOfClsUnit GetFriends() throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		return (ArrayOfClsUnit) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetFriends");
			
				__envelope.setOutputSoapObject(__soapReq);
			
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				return (ArrayOfClsUnit)TrackerServiceSoap.this.getResult(ArrayOfClsUnit.class, __result,"GetFriendsResult", __envelope );
				
			}

		}, "http://tempuri.org/GetFriends", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<ArrayOfClsUnit>>  GetFriendsAsync() {
		return executeAsync(new Functions.IFunc<ArrayOfClsUnit>() {

			@Override
			public ArrayOfClsUnit Func() throws Exception {
				return GetFriends();
			}
		});
	}

	/**
	 * One friend is fetched by unitID and converted to clsUnit from GetFriendResult.
	 */
	public clsUnit GetFriend(final Integer unitID) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		return (clsUnit) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetFriend");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "unitID";
					__info.type = PropertyInfo.INTEGER_CLASS;
					__info.setValue(unitID);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				return (clsUnit)TrackerServiceSoap.this.getResult(clsUnit.class, __result,"GetFriendResult", __envelope );
				
			}

		}, "http://tempuri.org/GetFriend", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<clsUnit>>  GetFriendAsync(final Integer unitID) {
		return executeAsync(new Functions.IFunc<clsUnit>() {

			@Override
			public clsUnit Func() throws Exception {
				return GetFriend(unitID);
			}
		});
	}

	/**
	 * Edit the parameter based on incoming data.
	 * 
	 * @param objectID The object id
	 * @param Key The field
	 * @param sValue The value of the field
	 */
	public Boolean EditParameter(final Integer objectID,final String Key,final String sValue) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// The Boolean from ProcessResult may be null, so unboxing it without a check throws
		// NullPointerException.
		return (Boolean) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","EditParameter");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "objectID";
					__info.type = PropertyInfo.INTEGER_CLASS;
					__info.setValue(objectID);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "Key";
					__info.type = PropertyInfo.STRING_CLASS;
					// A null Key or sValue is dropped from the request by NullSkip. The two are
					// handled independently.
					__info.setValue(Key != null ? Key : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "sValue";
					__info.type = PropertyInfo.STRING_CLASS;
					__info.setValue(sValue != null ? sValue : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			// The result is read by hand. A primitive's text becomes a Boolean, an existing
			// Boolean is used as it is, and anything else gives null.
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				SoapObject root = (SoapObject) __result;Boolean __returnObj = null;
				Object j = root.getProperty("EditParameterResult");
				if (j != null && j.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive s = (SoapPrimitive) j;
					String v = s.toString();
					// The Boolean(String) constructor yields true only for the text "true" in any
					// letter case. For example, "True" gives true, while "1" or "yes" gives false.
					__returnObj = new Boolean(v);
				} else if (j != null && j instanceof Boolean) {
					__returnObj = (Boolean) j;
				} else {
					__returnObj = null;
				}
				return __returnObj;
				
			}

		}, "http://tempuri.org/EditParameter", __profile);
	}
	
	
	/**
	 * The Boolean in the OperationResult can be true, false or null, and null means no usable
	 * result element came back.
	 */
	public AsyncTask<Void, Void, OperationResult<Boolean>>  EditParameterAsync(final Integer objectID,final String Key,final String sValue) {
		return executeAsync(new Functions.IFunc<Boolean>() {

			@Override
			public Boolean Func() throws Exception {
				return EditParameter(objectID,Key,sValue);
			}
		});
	}

	/**
	 * Get the latest unit positions.
	 */
	public ArrayOfClsPullPosition GetLatestPos(final Integer trafficGPSID) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// The single integer trafficGPSID is sent, and the position list is converted from
		// GetLatestPosResult.
		return (ArrayOfClsPullPosition) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetLatestPos");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "trafficGPSID";
					__info.type = PropertyInfo.INTEGER_CLASS;
					// trafficGPSID is set without a null substitute, like the other integer
					// parameters.
					__info.setValue(trafficGPSID);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				return (ArrayOfClsPullPosition)TrackerServiceSoap.this.getResult(ArrayOfClsPullPosition.class, __result,"GetLatestPosResult", __envelope );
				
			}

		}, "http://tempuri.org/GetLatestPos", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<ArrayOfClsPullPosition>>  GetLatestPosAsync(final Integer trafficGPSID) {
		return executeAsync(new Functions.IFunc<ArrayOfClsPullPosition>() {

			@Override
			public ArrayOfClsPullPosition Func() throws Exception {
				return GetLatestPos(trafficGPSID);
			}
		});
	}

	/**
	 * Get positions for given unit.
	 * 
	 * @param objectID The object id.
	 * @param fromDate From date.
	 * @param toDate To date.
	 */
	public ArrayOfClsPullPosition GetPositions(final Integer objectID,final DateTime fromDate,final DateTime toDate) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// objectID and the two dates are sent in that order, and the reply is converted to
		// ArrayOfClsPullPosition.
		return (ArrayOfClsPullPosition) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetPositions");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "objectID";
					__info.type = PropertyInfo.INTEGER_CLASS;
					__info.setValue(objectID);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "fromDate";
					// The type is declared as string while the value is the DateTime object
					// itself, so the envelope's serializer decides the text written for each date.
					__info.type = PropertyInfo.STRING_CLASS;
					// The dates have no null substitute. A null fromDate or toDate is set on the
					// property as null.
					__info.setValue(fromDate);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "toDate";
					__info.type = PropertyInfo.STRING_CLASS;
					__info.setValue(toDate);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				return (ArrayOfClsPullPosition)TrackerServiceSoap.this.getResult(ArrayOfClsPullPosition.class, __result,"GetPositionsResult", __envelope );
				
			}

		}, "http://tempuri.org/GetPositions", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<ArrayOfClsPullPosition>>  GetPositionsAsync(final Integer objectID,final DateTime fromDate,final DateTime toDate) {
		return executeAsync(new Functions.IFunc<ArrayOfClsPullPosition>() {

			@Override
			public ArrayOfClsPullPosition Func() throws Exception {
				return GetPositions(objectID,fromDate,toDate);
			}
		});
	}

	public ArrayOfClsPullPosition UploadPositions(final ArrayOfV_TrafficGPSTotal positions,final Integer trafficGPSID) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// A positions array and an id are sent, and a converted position list is returned from
		// UploadPositionsResult.
		return (ArrayOfClsPullPosition) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The array type is mapped under positions so the envelope can serialize its
				// elements as that parameter.
				__envelope.addMapping("http://tempuri.org/", "positions",new ArrayOfV_TrafficGPSTotal().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","UploadPositions");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "positions";
					// The positions are declared as a vector, so they are written as a repeated
					// list inside the positions element.
					__info.type = PropertyInfo.VECTOR_CLASS;
					// A null positions array drops the element from the request, while
					// trafficGPSID below is still sent.
					__info.setValue(positions != null ? positions : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "trafficGPSID";
					__info.type = PropertyInfo.INTEGER_CLASS;
					__info.setValue(trafficGPSID);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				return (ArrayOfClsPullPosition)TrackerServiceSoap.this.getResult(ArrayOfClsPullPosition.class, __result,"UploadPositionsResult", __envelope );
				
			}

		}, "http://tempuri.org/UploadPositions", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<ArrayOfClsPullPosition>>  UploadPositionsAsync(final ArrayOfV_TrafficGPSTotal positions,final Integer trafficGPSID) {
		return executeAsync(new Functions.IFunc<ArrayOfClsPullPosition>() {

			@Override
			public ArrayOfClsPullPosition Func() throws Exception {
				return UploadPositions(positions,trafficGPSID);
			}
		});
	}

	/**
	 * Add user unit.
	 * 
	 * @param unit The unit
	 */
	public void AddUserUnit(final clsUnit unit) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// The unit is sent and the reply body ignored. Only a fault, or a transport or parse
		// error, reaches the caller.
		this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				__envelope.addMapping("http://tempuri.org/", "unit",new clsUnit().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","AddUserUnit");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "unit";
					__info.type = clsUnit.class;
					// A null unit drops the element, as in UpdateUnit.
					__info.setValue(unit != null ? unit : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}

		}, "http://tempuri.org/AddUserUnit", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<Void>>  AddUserUnitAsync(final clsUnit unit) {
		return executeAsync(new Functions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				AddUserUnit(unit);
				return null;
			}
		});
	}

	/**
	 * Remove a unit.
	 * 
	 * @param unit The unit
	 */
	public void RemoveUnit(final clsUnit unit) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// The unit object is sent whole, mapped as in UpdateUnit, and the reply body is discarded.
		this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				__envelope.addMapping("http://tempuri.org/", "unit",new clsUnit().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","RemoveUnit");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "unit";
					__info.type = clsUnit.class;
					__info.setValue(unit != null ? unit : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}

		}, "http://tempuri.org/RemoveUnit", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<Void>>  RemoveUnitAsync(final clsUnit unit) {
		return executeAsync(new Functions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				RemoveUnit(unit);
				return null;
			}
		});
	}

	/**
	 * Search a unit.
	 * 
	 * @param ID The id to search for
	 */
	public clsUnit SearchUnit(final String ID) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// A string ID is sent and the match is converted from SearchUnitResult, or null when that
		// element is missing.
		return (clsUnit) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","SearchUnit");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "ID";
					__info.type = PropertyInfo.STRING_CLASS;
					// A null ID drops the element, so the request goes out with no search key.
					__info.setValue(ID != null ? ID : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				
				
				return (clsUnit)TrackerServiceSoap.this.getResult(clsUnit.class, __result,"SearchUnitResult", __envelope );
				
			}

		}, "http://tempuri.org/SearchUnit", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<clsUnit>>  SearchUnitAsync(final String ID) {
		return executeAsync(new Functions.IFunc<clsUnit>() {

			@Override
			public clsUnit Func() throws Exception {
				return SearchUnit(ID);
			}
		});
	}

	/**
	 * Register the device token.
	 * 
	 * @param deviceID The token
	 * @param deviceType The device type
	 */
	public void RegisterDeviceToken(final String deviceID,final String deviceType) throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// Two strings are sent and the reply body is ignored.
		this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","RegisterDeviceToken");
			
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;
			
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "deviceID";
					__info.type = PropertyInfo.STRING_CLASS;
					// deviceID and deviceType are each skipped on their own when null.
					__info.setValue(deviceID != null ? deviceID : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
					__info = new PropertyInfo();
					__info.namespace = "http://tempuri.org/";
					__info.name = "deviceType";
					__info.type = PropertyInfo.STRING_CLASS;
					__info.setValue(deviceType != null ? deviceType : SoapPrimitive.NullSkip);
					__soapReq.addProperty(__info);
							
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}

		}, "http://tempuri.org/RegisterDeviceToken", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<Void>>  RegisterDeviceTokenAsync(final String deviceID,final String deviceType) {
		return executeAsync(new Functions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				RegisterDeviceToken(deviceID,deviceType);
				return null;
			}
		});
	}

	/**
	 * Reset the notification badge.
	 */
	public void ResetNotificationBadge() throws Exception {
		WS_Profile __profile = new WS_Profile();
		

		// The request has no parameters, and the reply body is ignored after a successful call.
		this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","ResetNotificationBadge");
			
				__envelope.setOutputSoapObject(__soapReq);
			
				return __envelope;
			}

			

			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}

		}, "http://tempuri.org/ResetNotificationBadge", __profile);
	}
	
	
	public AsyncTask<Void, Void, OperationResult<Void>>  ResetNotificationBadgeAsync() {
		return executeAsync(new Functions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				// The task's Result is null. Completed still fires, with any thrown exception
				// stored in the OperationResult.
				ResetNotificationBadge();
				return null;
			}
		});
	}

	/**
	 * execute calls CreateSoapEnvelope exactly once before sending. It calls ProcessResult once
	 * afterwards, on the same envelope, with its bodyIn, and only when that body is not a
	 * SoapFault.
	 */
	interface IWcfMethod {
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) throws Exception;

	}
	/**
	 * The steps run in this order: build transport, set its debug flag, build envelope, send, log
	 * dumps, then check bodyIn. debug must be set before sending, or the transport records no
	 * dumps.
	 */
	protected Object execute(IWcfMethod wcfMethod, String methodName,
		WS_Profile profile) throws Exception {
		Transport __httpTransport = createTransport();
		__httpTransport.debug = enableLogging;
		ExtendedSoapSerializationEnvelope __envelope = wcfMethod
				.CreateSoapEnvelope();
		try {
			// Sending fills __envelope.bodyIn with the parsed reply. Any exception from sending
			// leaves this method after the finally block, and ProcessResult is not called.
			this.sendRequest(methodName, __envelope, __httpTransport, profile);
		} finally {
			// This block runs even when sending threw, so the raw request and any partial response
			// of a failed call still reach the log.
			if (__httpTransport.debug) {
				if (__httpTransport.requestDump != null) {
					Log.i("requestDump", __httpTransport.requestDump);
				}
				if (__httpTransport.responseDump != null) {
					Log.i("responseDump", __httpTransport.responseDump);
				}
			}
		}

		// bodyIn holds either a SoapFault or the parsed body, as set by the send above.
		Object __retObj = __envelope.bodyIn;
		if (__retObj instanceof SoapFault) {
			SoapFault __fault = (SoapFault) __retObj;
			// A fault never reaches ProcessResult. It is thrown here as whatever
			// convertToException builds.
			throw convertToException(__fault, __envelope);
		} else {
			return wcfMethod.ProcessResult(__envelope, __retObj);

		}

	}
 
	/**
	 * Each call creates a new AsyncTask and starts it with execute() before returning it. Starting
	 * it a second time makes AsyncTask throw IllegalStateException. onPreExecute and onPostExecute
	 * run on the main thread and doInBackground on a worker, as AsyncTask specifies.
	 */
	protected<T> AsyncTask<Void,Void, OperationResult<T> > executeAsync( final Functions.IFunc<T> func)
	{
		
		return  new AsyncTask<Void, Void, OperationResult<T> >(){
		
			
			@Override
			protected void onPreExecute() {
				// callback must already be non-null here, because Starting is called on it with no
				// check before any background work.
				callback.Starting();
			}
			@Override
			protected OperationResult<T> doInBackground(Void... params) {
				// One OperationResult is created per run and filled with either the value or the
				// exception, never by both paths in one run.
				OperationResult<T> result = new OperationResult<T>();
				try {
					result.Result = func.Func();
				}catch (Exception ex){
					ex.printStackTrace();
					// Every Exception is caught, printed and stored, leaving Result unassigned, so
					// failures reach the caller only through OperationResult.Exception in
					// Completed.
					result.Exception = ex;
				}
				return result;
			}

			@Override
			protected void onPostExecute(OperationResult<T> result) {
				// Completed receives the result on both success and failure. Callers tell the two
				// apart by checking Exception.
				callback.Completed(result );
			}
		}.execute();
	}

	/**
	 * Only the fault string becomes the message of the new exception. The fault code and detail
	 * are not carried over, and the envelope parameter gives overrides access to the reply.
	 */
	Exception convertToException(SoapFault fault,
		ExtendedSoapSerializationEnvelope envelope) {
		return new Exception(fault.faultstring);
	}
}
