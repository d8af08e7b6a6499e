/*
 * Wraps a SOAP 1.2 tracker web service as one blocking Java method per remote operation, plus an
 * Async twin for each that runs it on an Android AsyncTask. Each blocking method passes execute an
 * anonymous IWcfMethod and the operation's SOAP action. Its CreateSoapEnvelope builds the request
 * element and its named parameters, and its ProcessResult turns the decoded body into the Java
 * return type. execute creates a new transport and envelope for every call, sends the request,
 * logs dumps when enableLogging is set, and turns a SoapFault into an exception. The fields url,
 * timeOut, httpHeaders and enableLogging are read again on every request, while callback is used
 * only by the Async methods.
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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;

@SuppressWarnings("all")
public class TrackerServiceSoap12
{
	/**
	 * Default endpoint, kept by the first two constructors. createTransport parses it again on
	 * every request, so assigning a new value later affects the next call, not one already in
	 * progress.
	 */
	String url="https://tracker-service.example/TrackerService.asmx";
	/**
	 * Passed unchanged to both transport constructors, which in ksoap2 treat it as milliseconds;
	 * 60000 is therefore one minute per request.
	 */
	int timeOut = 60000;
	/**
	 * Receives Starting before and Completed after every Async operation; the blocking methods
	 * never touch it.
	 */
	IServiceEvents callback;
	/**
	 * Copied into the transport's debug flag at the start of each execute; when true, the raw
	 * request and response text is written to the Android log after the call.
	 */
	public boolean enableLogging;

	/**
	 * Leaves callback null, so an instance built this way can use the blocking methods but not the
	 * Async ones, because executeAsync calls callback on every run.
	 */
	public TrackerServiceSoap12()
	{
	}

	/**
	 * Keeps the default endpoint and timeout and only sets the listener the Async methods report
	 * to.
	 */
	public TrackerServiceSoap12(IServiceEvents callback)
	{
		this.callback=callback;
	}

	/**
	 * Replaces the default endpoint; the timeout stays at its default value.
	 */
	public TrackerServiceSoap12(IServiceEvents callback, String url)
	{
		this.callback=callback;
		this.url=url;
	}

	/**
	 * Sets every configurable value at once; timeOut is handed straight to the transport on each
	 * request.
	 */
	public TrackerServiceSoap12(IServiceEvents callback, String url, int timeOut)
	{
		this.callback=callback;
		this.url=url;
		this.timeOut = timeOut;
	}


	/**
	 * Chooses the transport class from the URL scheme. For https the URI is split into host, port
	 * and path, and the HTTPS transport is built from those parts. Any other scheme gets the plain
	 * HTTP transport with the whole URL string. A malformed URL is reported as an
	 * IllegalArgumentException rather than as a checked exception.
	 */
	protected Transport createTransport()
	{
		HttpTransportSE transport = null;
		try
		{
			URI uri = new URI(this.url);
			if (uri.getScheme().equalsIgnoreCase("https"))
			{
				int port = uri.getPort() > 0 ? uri.getPort() : 443;
				transport = new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), this.timeOut);
			}
			else
			{
				transport = new AdvancedHttpTransportSE(this.url, this.timeOut);
			}
		} catch (java.net.URISyntaxException ex)
		{
			// Wrapping the checked URISyntaxException lets createTransport be declared without a
			// throws clause.
			throw new IllegalArgumentException(ex);
		}
		return transport;
	}

	/**
	 * Builds a new SOAP 1.2 envelope on each call. Each request stores its outgoing object in the
	 * envelope and reads bodyIn back from it, so envelopes are not shared between requests.
	 */
	protected ExtendedSoapSerializationEnvelope createEnvelope()
	{
		ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope(SoapEnvelope.VER12);
		return envelope;
	}

	/**
	 * Casts the transport to one of the two concrete classes so it can pass the extra headers and
	 * the profile. Any transport that is not AdvancedHttpTransportSE is cast to
	 * AdvancedHttpsTransportSE, so an override of createTransport must return one of these two
	 * types. execute ignores the returned list.
	 */
	protected List sendRequest(String methodName, ExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile __profile) throws Exception
	{
		return
				transport instanceof AdvancedHttpTransportSE
				?((AdvancedHttpTransportSE)transport).call(methodName, envelope, this.httpHeaders, null, __profile)
				:((AdvancedHttpsTransportSE)transport).call(methodName, envelope, this.httpHeaders, null, __profile)
				;
	}

    /**
     * Pulls one named value out of a decoded response and lets the envelope convert it to destObj.
     * A SoapObject holding a property with that name yields that property converted, for example
     * the "GetUnitResult" child becoming a clsUnit. A primitive or object whose own name matches
     * is converted as a whole. A null param, a null property, or no match by name returns null
     * instead of throwing.
     */
    Object getResult(Class destObj, Object param, String name, ExtendedSoapSerializationEnvelope envelope) throws Exception
    {

        Object retObj = null;
        if (param!= null)
        {
            // A bare primitive has no children, so only its own name can match.
            if (param instanceof SoapPrimitive)
            {
                SoapPrimitive soapPrimitive = ((SoapPrimitive)param);
                if (soapPrimitive.getName().equals(name))
                {
                    retObj = envelope.get(param, destObj);
                }
            }
            else
            {
                // Any non-primitive param is cast to SoapObject here; a body of some other type
                // would fail with a ClassCastException.
                SoapObject soapObject = ((SoapObject)param);
                // The child-property lookup is tried first; the object's own name is checked only
                // when no child carries the name.
                if (soapObject.hasProperty(name))
                {
                    Object obj = soapObject.getProperty(name);
                    if (obj!=null) {
                        retObj = envelope.get(obj, destObj);
                    }
                }
                else if ( soapObject.getName().equals(name) )
                {
                    retObj = envelope.get(param, destObj);
                 }
            }
        }

        return retObj;
    }

	/**
	 * Extra HTTP headers handed unchanged to every transport call by sendRequest. Set them before
	 * a request starts, because each call reads the field when it runs.
	 */
	public List<HeaderProperty> httpHeaders;


	/**
	 * Sends one integer parameter, trackerId, and decodes the GetPropertiesResult element into an
	 * ArrayOfTrackerProperty. It returns null when the response has no such element.
	 */
	public ArrayOfTrackerProperty GetProperties(final Integer trackerId) throws Exception
	{
		WS_Profile __profile;
		// A new, empty profile is made for each call and passed through execute to the transport.
		__profile = new WS_Profile();

		// execute returns whatever ProcessResult produced, so this cast matches the class given to
		// getResult below.
		return (ArrayOfTrackerProperty)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The element name must equal the server operation name. The SOAP action given to
				// execute is sent separately and must correspond to it.
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetProperties");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				// Integer parameters are set as-is, so a null trackerId goes to the envelope
				// unchanged. String and object parameters in this class instead swap null for a
				// marker.
				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "trackerId";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(trackerId);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    // getResult selects the response child by the operation name plus "Result", which
   			    // is how every typed result in this class is found.
   			    return (ArrayOfTrackerProperty)getResult(ArrayOfTrackerProperty.class, __retObj, "GetPropertiesResult", __envelope);
			}

		}, "http://tempuri.org/GetProperties", __profile);
	}
	    
    /**
     * The returned task has already been started by executeAsync. The value or the error arrives
     * through callback.Completed, not through the return value.
     */
    public AsyncTask<Void, Void, OperationResult<ArrayOfTrackerProperty>> GetPropertiesAsync(final Integer trackerId)
    {
    	return executeAsync(new Functions.IFunc<ArrayOfTrackerProperty>(){

			@Override
			public ArrayOfTrackerProperty Func()throws Exception {
				return GetProperties(trackerId);
			}});
    }
   
	/**
	 * Same request shape as GetProperties, one integer trackerId, but it calls the
	 * GetPendingProperties operation and reads GetPendingPropertiesResult.
	 */
	public ArrayOfTrackerProperty GetPendingProperties(final Integer trackerId) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (ArrayOfTrackerProperty)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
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

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (ArrayOfTrackerProperty)getResult(ArrayOfTrackerProperty.class, __retObj, "GetPendingPropertiesResult", __envelope);
			}

		}, "http://tempuri.org/GetPendingProperties", __profile);
	}
	    
    /**
     * Runs GetPendingProperties on a background thread. Any exception it throws is stored in the
     * OperationResult instead of being raised.
     */
    public AsyncTask<Void, Void, OperationResult<ArrayOfTrackerProperty>> GetPendingPropertiesAsync(final Integer trackerId)
    {
    	return executeAsync(new Functions.IFunc<ArrayOfTrackerProperty>(){

			@Override
			public ArrayOfTrackerProperty Func()throws Exception {
				return GetPendingProperties(trackerId);
			}});
    }
   
	/**
	 * Sends one complex Tracker argument and expects no value back. A SOAP fault still surfaces as
	 * the exception thrown by execute.
	 */
	public void Update(final Tracker tracker) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The mapping tells the envelope which Java class stands for the "tracker"
				// element, so the object can be written as a complex type.
				__envelope.addMapping("http://tempuri.org/", "tracker", new Tracker().getClass()); 
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","Update");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "tracker";
				__info.type = Tracker.class;
				// A null tracker is replaced by SoapPrimitive.NullSkip, so the request carries no
				// tracker element at all.
				__info.setValue(tracker!=null?tracker:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				// There is no result to decode; execute has already checked for a fault before
				// this runs.
				return null;
			}

		}, "http://tempuri.org/Update", __profile);
	}
	    
    /**
     * Result in the OperationResult is null in every case, so callers learn of success only from a
     * null Exception.
     */
    public AsyncTask<Void, Void, OperationResult<Void>> UpdateAsync(final Tracker tracker)
    {
    	return executeAsync(new Functions.IFunc<Void>(){

			@Override
			public Void Func()throws Exception {
				 Update(tracker);
				 return null;
			}});
    }
   
	/**
	 * Sends six parameters in a fixed order: a Tracker, three integers and two strings. The server
	 * reads them by name, and the order here matches the operation's signature.
	 */
	public void UpdateIds(final Tracker tracker, final Integer customerId, final Integer carrierId, final String imeiNumber, final String simNumber, final Integer linkedCustomerId) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// Registers Tracker for the "tracker" element only; the other parameters are
				// simple types and need no mapping.
				__envelope.addMapping("http://tempuri.org/", "tracker", new Tracker().getClass()); 
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","UpdateIds");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "tracker";
				__info.type = Tracker.class;
				__info.setValue(tracker!=null?tracker:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "customerId";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(customerId);
				__soapReq.addProperty(__info);
				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "carrierId";
				__info.type = PropertyInfo.INTEGER_CLASS;
				// carrierId is the only parameter in this class that maps null to NullNilElement.
				// A null value is sent as an element marked nil rather than being left out like
				// the string parameters.
				__info.setValue(carrierId!=null?carrierId:SoapPrimitive.NullNilElement);
				__soapReq.addProperty(__info);
				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "imeiNumber";
				__info.type = PropertyInfo.STRING_CLASS;
				// A null IMEI or SIM string is left out of the request entirely through NullSkip.
				__info.setValue(imeiNumber!=null?imeiNumber:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "simNumber";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(simNumber!=null?simNumber:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "linkedCustomerId";
				__info.type = PropertyInfo.INTEGER_CLASS;
				// linkedCustomerId is set directly, so a null reaches the envelope unchanged,
				// unlike carrierId above.
				__info.setValue(linkedCustomerId);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				return null;
			}

		}, "http://tempuri.org/UpdateIds", __profile);
	}
	    
    /**
     * Arguments are captured by the anonymous function and read when the background thread runs,
     * not when the task is created.
     */
    public AsyncTask<Void, Void, OperationResult<Void>> UpdateIdsAsync(final Tracker tracker, final Integer customerId, final Integer carrierId, final String imeiNumber, final String simNumber, final Integer linkedCustomerId)
    {
    	return executeAsync(new Functions.IFunc<Void>(){

			@Override
			public Void Func()throws Exception {
				 UpdateIds(tracker, customerId, carrierId, imeiNumber, simNumber, linkedCustomerId);
				 return null;
			}});
    }
   
	/**
	 * Looks up an integer by two strings and decodes the result by hand instead of through
	 * getResult. A primitive is parsed from its text, so "42" becomes 42. Text that is not an
	 * integer raises NumberFormatException from execute.
	 */
	public Integer GetIdByProperties(final String imei, final String simNumber) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (Integer)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetIdByProperties");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "imei";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(imei!=null?imei:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "simNumber";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(simNumber!=null?simNumber:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   				// The body is cast straight to SoapObject, and the result element is then read by
   				// name.
   				Object obj = ((SoapObject)__retObj).getProperty("GetIdByPropertiesResult");
   				// The comparison uses the exact class, so a subclass of SoapPrimitive skips this
   				// branch and ends in one of the branches below.
   				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
   				{
   					SoapPrimitive primitive =(SoapPrimitive) obj;
   					__retObj = Integer.parseInt(primitive.toString());
   				}
   				else if (obj instanceof Integer)
   				{
   					__retObj = (Integer) obj;
   				}
   				else
   				{
   					// Any value that is neither a primitive nor an Integer, including null,
   					// becomes a null result instead of an error.
   					__retObj = null;
   				}

				return __retObj;
			}

		}, "http://tempuri.org/GetIdByProperties", __profile);
	}
	    
    /**
     * The Integer inside the OperationResult may be null when the response element held no usable
     * value.
     */
    public AsyncTask<Void, Void, OperationResult<Integer>> GetIdByPropertiesAsync(final String imei, final String simNumber)
    {
    	return executeAsync(new Functions.IFunc<Integer>(){

			@Override
			public Integer Func()throws Exception {
				return GetIdByProperties(imei, simNumber);
			}});
    }
   
	/**
	 * Sends one integer trackerId and decodes GetTrafficDatesResult into an ArrayOfDateTime
	 * through the envelope's conversion.
	 */
	public ArrayOfDateTime GetTrafficDates(final Integer trackerId) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (ArrayOfDateTime)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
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

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (ArrayOfDateTime)getResult(ArrayOfDateTime.class, __retObj, "GetTrafficDatesResult", __envelope);
			}

		}, "http://tempuri.org/GetTrafficDates", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<ArrayOfDateTime>> GetTrafficDatesAsync(final Integer trackerId)
    {
    	return executeAsync(new Functions.IFunc<ArrayOfDateTime>(){

			@Override
			public ArrayOfDateTime Func()throws Exception {
				return GetTrafficDates(trackerId);
			}});
    }
   
	/**
	 * Sends one complex QueryData argument and returns an ItemsTableOfIdsObject built from
	 * GetIdsResult, or null when that element is absent.
	 */
	public ItemsTableOfIdsObject GetIds(final QueryData queryData) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (ItemsTableOfIdsObject)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// Registering QueryData for "queryData" is required so the envelope can write the
				// object's fields as a complex type.
				__envelope.addMapping("http://tempuri.org/", "queryData", new QueryData().getClass()); 
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetIds");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "queryData";
				__info.type = QueryData.class;
				__info.setValue(queryData!=null?queryData:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (ItemsTableOfIdsObject)getResult(ItemsTableOfIdsObject.class, __retObj, "GetIdsResult", __envelope);
			}

		}, "http://tempuri.org/GetIds", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<ItemsTableOfIdsObject>> GetIdsAsync(final QueryData queryData)
    {
    	return executeAsync(new Functions.IFunc<ItemsTableOfIdsObject>(){

			@Override
			public ItemsTableOfIdsObject Func()throws Exception {
				return GetIds(queryData);
			}});
    }
   
	/**
	 * Sends an IdsObject with two strings and returns an Integer parsed from AddIdsResult,
	 * following the same rules as GetIdByProperties.
	 */
	public Integer AddIds(final IdsObject idsObject, final String imeiNumber, final String simNumber) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (Integer)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// Only the complex argument needs a class mapping; the two strings go out as plain
				// text.
				__envelope.addMapping("http://tempuri.org/", "idsObject", new IdsObject().getClass()); 
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","AddIds");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "idsObject";
				__info.type = IdsObject.class;
				__info.setValue(idsObject!=null?idsObject:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "imeiNumber";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(imeiNumber!=null?imeiNumber:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "simNumber";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(simNumber!=null?simNumber:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   				// As in the other integer results, the body must be a SoapObject that contains an
   				// AddIdsResult child.
   				Object obj = ((SoapObject)__retObj).getProperty("AddIdsResult");
   				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
   				{
   					SoapPrimitive primitive =(SoapPrimitive) obj;
   					// Parsing follows Integer.parseInt, so a value such as "-7" is accepted but
   					// "7.0" throws.
   					__retObj = Integer.parseInt(primitive.toString());
   				}
   				else if (obj instanceof Integer)
   				{
   					__retObj = (Integer) obj;
   				}
   				else
   				{
   					__retObj = null;
   				}

				return __retObj;
			}

		}, "http://tempuri.org/AddIds", __profile);
	}
	    
    /**
     * Runs AddIds in the background; the parsed Integer, or null, arrives in
     * OperationResult.Result.
     */
    public AsyncTask<Void, Void, OperationResult<Integer>> AddIdsAsync(final IdsObject idsObject, final String imeiNumber, final String simNumber)
    {
    	return executeAsync(new Functions.IFunc<Integer>(){

			@Override
			public Integer Func()throws Exception {
				return AddIds(idsObject, imeiNumber, simNumber);
			}});
    }
   
	/**
	 * Takes no arguments, so the request element is empty. The ArrayOfCarrier is read from
	 * GetCarriersResult.
	 */
	public ArrayOfCarrier GetCarriers() throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (ArrayOfCarrier)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetCarriers");

				__envelope.setOutputSoapObject(__soapReq);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (ArrayOfCarrier)getResult(ArrayOfCarrier.class, __retObj, "GetCarriersResult", __envelope);
			}

		}, "http://tempuri.org/GetCarriers", __profile);
	}
	    
    /**
     * Has no parameters to capture; the background function simply calls GetCarriers.
     */
    public AsyncTask<Void, Void, OperationResult<ArrayOfCarrier>> GetCarriersAsync()
    {
    	return executeAsync(new Functions.IFunc<ArrayOfCarrier>(){

			@Override
			public ArrayOfCarrier Func()throws Exception {
				return GetCarriers();
			}});
    }
   
	/**
	 * Also a parameterless request, decoded from GetTypesResult into an ArrayOfObjectType.
	 */
	public ArrayOfObjectType GetTypes() throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (ArrayOfObjectType)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetTypes");

				__envelope.setOutputSoapObject(__soapReq);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (ArrayOfObjectType)getResult(ArrayOfObjectType.class, __retObj, "GetTypesResult", __envelope);
			}

		}, "http://tempuri.org/GetTypes", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<ArrayOfObjectType>> GetTypesAsync()
    {
    	return executeAsync(new Functions.IFunc<ArrayOfObjectType>(){

			@Override
			public ArrayOfObjectType Func()throws Exception {
				return GetTypes();
			}});
    }
   
	/**
	 * Sends two integer identifiers and expects no value back. Both are set without null handling.
	 */
	public void UpdateObjectType(final Integer objectId, final Integer objectTypeId) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","UpdateObjectType");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "objectId";
				__info.type = PropertyInfo.INTEGER_CLASS;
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

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				return null;
			}

		}, "http://tempuri.org/UpdateObjectType", __profile);
	}
	    
    /**
     * Like every void Async wrapper here, it reports success as an OperationResult with null
     * Result and null Exception.
     */
    public AsyncTask<Void, Void, OperationResult<Void>> UpdateObjectTypeAsync(final Integer objectId, final Integer objectTypeId)
    {
    	return executeAsync(new Functions.IFunc<Void>(){

			@Override
			public Void Func()throws Exception {
				 UpdateObjectType(objectId, objectTypeId);
				 return null;
			}});
    }
   
	/**
	 * Sends one integer and parses GetLinkedCustomerIDResult into an Integer, using the same
	 * primitive or Integer or null rules as the other integer results.
	 */
	public Integer GetLinkedCustomerID(final Integer trackerID) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (Integer)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetLinkedCustomerID");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "trackerID";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(trackerID);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   				Object obj = ((SoapObject)__retObj).getProperty("GetLinkedCustomerIDResult");
   				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
   				{
   					SoapPrimitive primitive =(SoapPrimitive) obj;
   					// Example: a primitive whose text is "15" yields Integer 15; a body with no
   					// usable value yields null.
   					__retObj = Integer.parseInt(primitive.toString());
   				}
   				else if (obj instanceof Integer)
   				{
   					__retObj = (Integer) obj;
   				}
   				else
   				{
   					__retObj = null;
   				}

				return __retObj;
			}

		}, "http://tempuri.org/GetLinkedCustomerID", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<Integer>> GetLinkedCustomerIDAsync(final Integer trackerID)
    {
    	return executeAsync(new Functions.IFunc<Integer>(){

			@Override
			public Integer Func()throws Exception {
				return GetLinkedCustomerID(trackerID);
			}});
    }
   
	/**
	 * Parameterless request whose MainClass result is read from GetMainResult by getResult.
	 */
	public MainClass GetMain() throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (MainClass)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetMain");

				__envelope.setOutputSoapObject(__soapReq);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (MainClass)getResult(MainClass.class, __retObj, "GetMainResult", __envelope);
			}

		}, "http://tempuri.org/GetMain", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<MainClass>> GetMainAsync()
    {
    	return executeAsync(new Functions.IFunc<MainClass>(){

			@Override
			public MainClass Func()throws Exception {
				return GetMain();
			}});
    }
   
	/**
	 * Sends one MainClass argument and returns the MainClass the server puts in UpdateMainResult,
	 * a separate object from the argument.
	 */
	public MainClass UpdateMain(final MainClass MC) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (MainClass)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The mapping is registered under the parameter name "MC", which must match the
				// element name set below.
				__envelope.addMapping("http://tempuri.org/", "MC", new MainClass().getClass()); 
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","UpdateMain");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "MC";
				__info.type = MainClass.class;
				// A null argument drops the element through NullSkip rather than sending an empty
				// object.
				__info.setValue(MC!=null?MC:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (MainClass)getResult(MainClass.class, __retObj, "UpdateMainResult", __envelope);
			}

		}, "http://tempuri.org/UpdateMain", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<MainClass>> UpdateMainAsync(final MainClass MC)
    {
    	return executeAsync(new Functions.IFunc<MainClass>(){

			@Override
			public MainClass Func()throws Exception {
				return UpdateMain(MC);
			}});
    }
   
	/**
	 * Sends one clsUnit under the element name "unit" and ignores the reply body apart from fault
	 * checking.
	 */
	public void UpdateUnit(final clsUnit unit) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// Each request registers its own mapping, because createEnvelope returns a new
				// envelope without any.
				__envelope.addMapping("http://tempuri.org/", "unit", new clsUnit().getClass()); 
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","UpdateUnit");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "unit";
				__info.type = clsUnit.class;
				__info.setValue(unit!=null?unit:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				return null;
			}

		}, "http://tempuri.org/UpdateUnit", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<Void>> UpdateUnitAsync(final clsUnit unit)
    {
    	return executeAsync(new Functions.IFunc<Void>(){

			@Override
			public Void Func()throws Exception {
				 UpdateUnit(unit);
				 return null;
			}});
    }
   
	/**
	 * Builds exactly the same payload as UpdateUnit. Only the operation name and SOAP action
	 * differ.
	 */
	public void UpdateFriend(final clsUnit unit) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				__envelope.addMapping("http://tempuri.org/", "unit", new clsUnit().getClass()); 
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","UpdateFriend");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "unit";
				__info.type = clsUnit.class;
				__info.setValue(unit!=null?unit:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				return null;
			}

		}, "http://tempuri.org/UpdateFriend", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<Void>> UpdateFriendAsync(final clsUnit unit)
    {
    	return executeAsync(new Functions.IFunc<Void>(){

			@Override
			public Void Func()throws Exception {
				 UpdateFriend(unit);
				 return null;
			}});
    }
   
	/**
	 * Parameterless request that returns an ArrayOfClsUnit read from GetUnitsResult.
	 */
	public ArrayOfClsUnit GetUnits() throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (ArrayOfClsUnit)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetUnits");

				__envelope.setOutputSoapObject(__soapReq);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (ArrayOfClsUnit)getResult(ArrayOfClsUnit.class, __retObj, "GetUnitsResult", __envelope);
			}

		}, "http://tempuri.org/GetUnits", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<ArrayOfClsUnit>> GetUnitsAsync()
    {
    	return executeAsync(new Functions.IFunc<ArrayOfClsUnit>(){

			@Override
			public ArrayOfClsUnit Func()throws Exception {
				return GetUnits();
			}});
    }
   
	/**
	 * Sends one integer and returns a single clsUnit from GetUnitResult, or null when the response
	 * has no such element.
	 */
	public clsUnit GetUnit(final Integer objectID) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (clsUnit)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetUnit");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "objectID";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(objectID);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (clsUnit)getResult(clsUnit.class, __retObj, "GetUnitResult", __envelope);
			}

		}, "http://tempuri.org/GetUnit", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<clsUnit>> GetUnitAsync(final Integer objectID)
    {
    	return executeAsync(new Functions.IFunc<clsUnit>(){

			@Override
			public clsUnit Func()throws Exception {
				return GetUnit(objectID);
			}});
    }
   
	/**
	 * Same response type as GetUnits but a different operation; the list comes from
	 * GetFriendsResult.
	 */
	public ArrayOfClsUnit GetFriends() throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (ArrayOfClsUnit)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetFriends");

				__envelope.setOutputSoapObject(__soapReq);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (ArrayOfClsUnit)getResult(ArrayOfClsUnit.class, __retObj, "GetFriendsResult", __envelope);
			}

		}, "http://tempuri.org/GetFriends", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<ArrayOfClsUnit>> GetFriendsAsync()
    {
    	return executeAsync(new Functions.IFunc<ArrayOfClsUnit>(){

			@Override
			public ArrayOfClsUnit Func()throws Exception {
				return GetFriends();
			}});
    }
   
	/**
	 * Sends one integer and decodes GetFriendResult into a clsUnit.
	 */
	public clsUnit GetFriend(final Integer unitID) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (clsUnit)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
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

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (clsUnit)getResult(clsUnit.class, __retObj, "GetFriendResult", __envelope);
			}

		}, "http://tempuri.org/GetFriend", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<clsUnit>> GetFriendAsync(final Integer unitID)
    {
    	return executeAsync(new Functions.IFunc<clsUnit>(){

			@Override
			public clsUnit Func()throws Exception {
				return GetFriend(unitID);
			}});
    }
   
	/**
	 * Sends an integer and two strings and returns a Boolean decoded by hand. The primitive's text
	 * is passed to the Boolean(String) constructor, so "true" or "True" gives true and anything
	 * else, such as "1", gives false.
	 */
	public Boolean EditParameter(final Integer objectID, final String Key, final String sValue) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (Boolean)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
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
				// Null key or value strings are omitted from the request through NullSkip.
				__info.setValue(Key!=null?Key:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "sValue";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(sValue!=null?sValue:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   				Object obj = ((SoapObject)__retObj).getProperty("EditParameterResult");
   				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
   				{
   					SoapPrimitive primitive =(SoapPrimitive) obj;
   					// Text parsing never fails here; unrecognised text quietly becomes false
   					// rather than raising an error.
   					__retObj = new Boolean(primitive.toString());
   				}
   				else if (obj instanceof Boolean)
   				{
   					__retObj = (Boolean) obj;
   				}
   				else
   				{
   					// A result that is neither a primitive nor a Boolean comes back as null, so
   					// callers must handle three outcomes.
   					__retObj = null;
   				}

				return __retObj;
			}

		}, "http://tempuri.org/EditParameter", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<Boolean>> EditParameterAsync(final Integer objectID, final String Key, final String sValue)
    {
    	return executeAsync(new Functions.IFunc<Boolean>(){

			@Override
			public Boolean Func()throws Exception {
				return EditParameter(objectID, Key, sValue);
			}});
    }
   
	/**
	 * Sends one integer and decodes GetLatestPosResult into an ArrayOfClsPullPosition.
	 */
	public ArrayOfClsPullPosition GetLatestPos(final Integer trafficGPSID) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (ArrayOfClsPullPosition)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","GetLatestPos");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "trafficGPSID";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(trafficGPSID);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (ArrayOfClsPullPosition)getResult(ArrayOfClsPullPosition.class, __retObj, "GetLatestPosResult", __envelope);
			}

		}, "http://tempuri.org/GetLatestPos", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<ArrayOfClsPullPosition>> GetLatestPosAsync(final Integer trafficGPSID)
    {
    	return executeAsync(new Functions.IFunc<ArrayOfClsPullPosition>(){

			@Override
			public ArrayOfClsPullPosition Func()throws Exception {
				return GetLatestPos(trafficGPSID);
			}});
    }
   
	/**
	 * Sends an integer and two DateTime bounds and returns the positions decoded from
	 * GetPositionsResult.
	 */
	public ArrayOfClsPullPosition GetPositions(final Integer objectID, final DateTime fromDate, final DateTime toDate) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (ArrayOfClsPullPosition)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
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
				__info.type = PropertyInfo.STRING_CLASS;
				// The DateTime object is given to the envelope as-is under a string type. How it
				// is turned into text is left to ExtendedSoapSerializationEnvelope.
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

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (ArrayOfClsPullPosition)getResult(ArrayOfClsPullPosition.class, __retObj, "GetPositionsResult", __envelope);
			}

		}, "http://tempuri.org/GetPositions", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<ArrayOfClsPullPosition>> GetPositionsAsync(final Integer objectID, final DateTime fromDate, final DateTime toDate)
    {
    	return executeAsync(new Functions.IFunc<ArrayOfClsPullPosition>(){

			@Override
			public ArrayOfClsPullPosition Func()throws Exception {
				return GetPositions(objectID, fromDate, toDate);
			}});
    }
   
	/**
	 * Uploads an ArrayOfV_TrafficGPSTotal with an integer and returns an ArrayOfClsPullPosition
	 * from UploadPositionsResult.
	 */
	public ArrayOfClsPullPosition UploadPositions(final ArrayOfV_TrafficGPSTotal positions, final Integer trafficGPSID) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (ArrayOfClsPullPosition)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The mapping tells the serializer which class represents the "positions" element.
				__envelope.addMapping("http://tempuri.org/", "positions", new ArrayOfV_TrafficGPSTotal().getClass()); 
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","UploadPositions");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "positions";
				// Declared as a vector type, so the envelope writes the array as a list of child
				// elements rather than as one complex object.
				__info.type = PropertyInfo.VECTOR_CLASS;
				__info.setValue(positions!=null?positions:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "trafficGPSID";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(trafficGPSID);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (ArrayOfClsPullPosition)getResult(ArrayOfClsPullPosition.class, __retObj, "UploadPositionsResult", __envelope);
			}

		}, "http://tempuri.org/UploadPositions", __profile);
	}
	    
    /**
     * Both arguments are captured at creation; changing the positions object before the background
     * thread runs changes what is sent.
     */
    public AsyncTask<Void, Void, OperationResult<ArrayOfClsPullPosition>> UploadPositionsAsync(final ArrayOfV_TrafficGPSTotal positions, final Integer trafficGPSID)
    {
    	return executeAsync(new Functions.IFunc<ArrayOfClsPullPosition>(){

			@Override
			public ArrayOfClsPullPosition Func()throws Exception {
				return UploadPositions(positions, trafficGPSID);
			}});
    }
   
	/**
	 * Sends one clsUnit and expects no value back; the only outcome is success or an exception.
	 */
	public void AddUserUnit(final clsUnit unit) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				__envelope.addMapping("http://tempuri.org/", "unit", new clsUnit().getClass()); 
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","AddUserUnit");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "unit";
				__info.type = clsUnit.class;
				__info.setValue(unit!=null?unit:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				return null;
			}

		}, "http://tempuri.org/AddUserUnit", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<Void>> AddUserUnitAsync(final clsUnit unit)
    {
    	return executeAsync(new Functions.IFunc<Void>(){

			@Override
			public Void Func()throws Exception {
				 AddUserUnit(unit);
				 return null;
			}});
    }
   
	/**
	 * Same request shape as AddUserUnit, sending the whole clsUnit object instead of an
	 * identifier, but it calls the RemoveUnit operation.
	 */
	public void RemoveUnit(final clsUnit unit) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				__envelope.addMapping("http://tempuri.org/", "unit", new clsUnit().getClass()); 
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","RemoveUnit");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "unit";
				__info.type = clsUnit.class;
				__info.setValue(unit!=null?unit:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				return null;
			}

		}, "http://tempuri.org/RemoveUnit", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<Void>> RemoveUnitAsync(final clsUnit unit)
    {
    	return executeAsync(new Functions.IFunc<Void>(){

			@Override
			public Void Func()throws Exception {
				 RemoveUnit(unit);
				 return null;
			}});
    }
   
	/**
	 * Sends one string and decodes SearchUnitResult into a clsUnit. A null string omits the
	 * element entirely.
	 */
	public clsUnit SearchUnit(final String ID) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		return (clsUnit)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","SearchUnit");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "ID";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(ID!=null?ID:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				Object __retObj = __result;
   			    return (clsUnit)getResult(clsUnit.class, __retObj, "SearchUnitResult", __envelope);
			}

		}, "http://tempuri.org/SearchUnit", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<clsUnit>> SearchUnitAsync(final String ID)
    {
    	return executeAsync(new Functions.IFunc<clsUnit>(){

			@Override
			public clsUnit Func()throws Exception {
				return SearchUnit(ID);
			}});
    }
   
	/**
	 * Sends two strings and expects no value back. Either string may be null, in which case that
	 * element is omitted.
	 */
	public void RegisterDeviceToken(final String deviceID, final String deviceType) throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","RegisterDeviceToken");

				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = null;

				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "deviceID";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(deviceID!=null?deviceID:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				__info = new PropertyInfo();
				__info.namespace = "http://tempuri.org/";
				__info.name = "deviceType";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(deviceType!=null?deviceType:SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				return null;
			}

		}, "http://tempuri.org/RegisterDeviceToken", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<Void>> RegisterDeviceTokenAsync(final String deviceID, final String deviceType)
    {
    	return executeAsync(new Functions.IFunc<Void>(){

			@Override
			public Void Func()throws Exception {
				 RegisterDeviceToken(deviceID, deviceType);
				 return null;
			}});
    }
   
	/**
	 * Parameterless, valueless operation; only a fault changes the outcome.
	 */
	public void ResetNotificationBadge() throws Exception
	{
		WS_Profile __profile;
		__profile = new WS_Profile();

		execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				final ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/","ResetNotificationBadge");

				__envelope.setOutputSoapObject(__soapReq);

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception
			{
				return null;
			}

		}, "http://tempuri.org/ResetNotificationBadge", __profile);
	}
	    
    public AsyncTask<Void, Void, OperationResult<Void>> ResetNotificationBadgeAsync()
    {
    	return executeAsync(new Functions.IFunc<Void>(){

			@Override
			public Void Func()throws Exception {
				 ResetNotificationBadge();
				 return null;
			}});
    }
   

    /**
     * Shared path for every operation. It builds the transport, sets its debug flag and builds the
     * envelope through the IWcfMethod, then sends. Afterwards it raises any SOAP fault or hands
     * the decoded body to ProcessResult. Transport or parsing errors from sendRequest propagate
     * unchanged.
     */
    protected Object execute(IWcfMethod wcfMethod, String methodName, WS_Profile profile) throws Exception
    {
        Transport __httpTransport = createTransport();
        // The flag must be set before sendRequest, otherwise the transport records no dumps to log
        // below.
        __httpTransport.debug =  enableLogging;
        // The envelope is created after the transport, but neither depends on the other; both are
        // new for this call.
        final ExtendedSoapSerializationEnvelope __envelope = wcfMethod.CreateSoapEnvelope();
        try
        {
            sendRequest(methodName, __envelope, __httpTransport, profile);
        }
        finally
        {
            // Runs in a finally block, so the dumps are logged even when sendRequest throws, which
            // is when they are most needed.
            if(__httpTransport.debug)
            {
                if (__httpTransport.requestDump!= null)
                {
                    Log.i("requestDump", __httpTransport.requestDump);
                }
                if (__httpTransport.responseDump!= null)
                {
                    Log.i("responseDump", __httpTransport.responseDump);
                }
            }
        }

        // bodyIn holds the parsed SOAP body once the call returns; a fault response is parsed into
        // a SoapFault rather than raised by the transport.
        Object __retObj = __envelope.bodyIn;
        if (__retObj instanceof SoapFault)
        {
            SoapFault __fault = (SoapFault)__retObj;
            // The fault becomes an exception here, so ProcessResult is only ever given a non-fault
            // body.
            throw convertToException(__fault, __envelope);
        }
        else
        {
            return wcfMethod.ProcessResult(__envelope,__retObj);
        }
    }

    /**
     * Runs a blocking operation on an Android AsyncTask and reports through callback. Starting is
     * called before the background work and Completed after it, both on the main thread.
     * Exceptions are captured in OperationResult rather than thrown, and the task is started at
     * once. Android requires AsyncTask.execute to be called from the main thread.
     */
    protected <T>AsyncTask<Void, Void, OperationResult<T> > executeAsync(final Functions.IFunc<T> func)
    {
        AsyncTask<Void, Void, OperationResult<T>> task = new AsyncTask<Void, Void, OperationResult<T>>() {

            @Override
            protected void onPreExecute()
            {
                // callback must be non-null here, or the task fails before any request is sent.
                callback.Starting() ;
            }

            @Override
            protected OperationResult<T> doInBackground(Void... v)
            {
                OperationResult<T> result = new OperationResult<T>();
                try
                {
                    // func runs the synchronous method on the worker thread, so network access
                    // stays off the main thread.
                    result.Result  = func.Func();
                }
                catch(Exception ex)
                {
                	ex.printStackTrace();
                    // The exception is kept rather than rethrown, so onPostExecute still runs and
                    // Completed receives it.
                    result.Exception = ex;
                }
                return result;
            }

            @Override
            protected void onPostExecute(final OperationResult<T> result)
            {
                // Completed receives the outcome for success and failure alike; callers tell them
                // apart by checking the Exception field.
                callback.Completed(result);
            }

        };

        // AsyncTask.execute returns the task itself, so the caller gets a handle that is already
        // running.
        return task.execute();
    }


    /**
     * Contract between execute and each operation. CreateSoapEnvelope is called once before
     * sending, and ProcessResult is called once afterwards with the same envelope and its
     * non-fault body.
     */
    interface IWcfMethod
    {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

        Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) throws Exception;
    }

    /**
     * The resulting Exception carries only the fault string as its message; the envelope argument
     * and the fault's other fields are not used.
     */
    Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope)
    {
        return new Exception(fault.faultstring);
    }
 }
