/*
 * Calls a SOAP 1.2 web service with three operations (an article query, a friend invitation and a
 * registration), either synchronously or on an AsyncTask. Each public operation passes an
 * anonymous IWcfMethod to execute. execute builds a transport from url and asks the method for its
 * request envelope. It then sends the envelope and logs the raw exchange when enableLogging is
 * set. Finally it either throws a SoapFault body as an Exception or lets the method decode the
 * body. Each Async variant wraps the synchronous call in executeAsync, which reports to the
 * IServiceEvents callback before and after the background run, while httpHeaders, timeOut and url
 * are shared by every call made through the instance.
 */
package com.lorvatro.followitmaps.SOAP.ClientService;

import android.os.AsyncTask;
import android.util.Log;

import com.easywsdl.exksoap2.transport.AdvancedHttpTransportSE;
import com.easywsdl.exksoap2.transport.AdvancedHttpsTransportSE;
import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;

public class ClientServiceSoap12 {
    /**
     * Receives Starting and Completed from executeAsync. The no-argument constructor leaves it
     * null, so the Async methods need one of the other constructors.
     */
    IServiceEvents callback;
    /**
     * Endpoint read by createTransport on every call: an https scheme selects the HTTPS transport,
     * any other scheme the plain HTTP one.
     */
    String url = "https://soap-host.example/ClientService.asmx";
	/**
	 * Handed to whichever transport createTransport builds. Only the three-argument constructor
	 * overrides it.
	 */
	int timeOut = 60000;
	/**
	 * Extra HTTP headers passed unchanged to every request sent by sendRequest, so setting them
	 * once affects all later calls.
	 */
	public List<HeaderProperty> httpHeaders;
	/**
	 * When true, execute turns on the transport's debug flag and writes the request and response
	 * dumps to the Android log after each call, even one that throws.
	 */
	public boolean enableLogging;

	public ClientServiceSoap12() {}

	public ClientServiceSoap12(IServiceEvents callback) {
		this.callback = callback;
	}

	public ClientServiceSoap12(IServiceEvents callback, String url) {
		this.callback = callback;
		this.url = url;
	}

	public ClientServiceSoap12(IServiceEvents callback, String url, int timeOut) {
		this.callback = callback;
		this.url = url;
		this.timeOut = timeOut;
	}

	/**
	 * Builds a new transport per call. For https the host, port and path are taken apart, and a
	 * URI without an explicit port (getPort gives -1) uses 443. Other schemes pass the whole url.
	 * A malformed url surfaces as IllegalArgumentException wrapping the syntax error.
	 */
	protected Transport createTransport() {
		Transport transport = null;
		try {
			URI uri = new URI(url);
			if (uri.getScheme().equalsIgnoreCase("https")) {
				int port = uri.getPort() > 0 ? uri.getPort() : 443;
				transport = new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);
			} else {
                transport = new AdvancedHttpTransportSE(url, timeOut);
			}
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
		return transport;
	}

    /**
     * Returns a fresh SOAP 1.2 envelope on each call, and every operation adds its own mappings
     * and body to it.
     */
    protected ExtendedSoapSerializationEnvelope createEnvelope() {
        final ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope(ExtendedSoapSerializationEnvelope.VER12);
        return envelope;
    }

    /**
     * Casts to whichever of the two transport types createTransport produced and sends with
     * httpHeaders and the profile. execute ignores the returned list and reads the reply from the
     * envelope's bodyIn instead.
     */
    protected List sendRequest(String methodName, ExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile profile) throws Exception {
	List response = null;

		if (transport instanceof AdvancedHttpTransportSE) {
			response = ((AdvancedHttpTransportSE)transport).call(methodName, envelope, httpHeaders, null, profile);
		} else {
			response = ((AdvancedHttpsTransportSE)transport).call(methodName, envelope, httpHeaders, null, profile);
		}
		return response;
	}


    /**
     * Finds the named result in a response body and converts it to destObj through the envelope. A
     * primitive body counts only if its own name equals resultName. An object body is searched
     * first for a child with that name, then accepted whole if the object itself has that name. A
     * null source, a null child or no match gives null.
     */
    Object getResult(Class destObj, Object source, String resultName, ExtendedSoapSerializationEnvelope __envelope) throws Exception{
        Object result =null;

        if ( source==null)
        { return null;}

        if (source instanceof SoapPrimitive) {
			SoapPrimitive soap =(SoapPrimitive) source;
			if ( soap.getName().equals(resultName)) {
				result = __envelope.get(source,  destObj );
			}
        } else {
			SoapObject soap=(SoapObject)source;
	        if ( soap.hasProperty( resultName ) )
	        {
		        Object j=soap.getProperty(resultName );
		        if(j!=null){
    	    		result = __envelope.get(j,  destObj );
		        }
	        }
	        else if(soap.getName().equals(resultName )) {
				result = __envelope.get(source,  destObj );
	        }
		}


        return result;
    }

    /**
     * The two steps execute needs from each operation: building the request envelope before
     * sending, then decoding the non-fault body afterwards.
     */
    interface IWcfMethod
    {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope()throws Exception ;
        Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)throws Exception ;
    }

    /**
     * Sends queryData as one QueryData-typed argument and decodes the GetArticlesResult element
     * into an ItemsTableOfArticle. The result is null when getResult finds no such element.
     */
    public ItemsTableOfArticle GetArticles(final QueryData queryData)throws Exception  {

        WS_Profile __profile = new WS_Profile();
        return (ItemsTableOfArticle)this.execute(new IWcfMethod() {


            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
            	// Registers QueryData for the queryData element so the envelope can serialize it,
            	// instantiating an object only to take its class.
            	__envelope.addMapping("http://tempuri.org/", "queryData", new QueryData().getClass());
        	
                final SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetArticles");
			    __envelope.setOutputSoapObject(__soapReq);
			    {
			    	   PropertyInfo __info = new PropertyInfo();
		    	       __info.namespace="http://tempuri.org/";
                       __info.name = "queryData";
		    	    	__info.type=QueryData.class;
				       // A null argument becomes SoapPrimitive.NullSkip instead of null, and each
				       // parameter below follows the same pattern.
				       __info.setValue((queryData != null ? queryData : SoapPrimitive.NullSkip));
					    __soapReq.addProperty(__info);
			    }
				return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)   throws Exception {
            	return (ItemsTableOfArticle)getResult(ItemsTableOfArticle.class,  __result, "GetArticlesResult", __envelope);
            }

        }, "http://tempuri.org/GetArticles", __profile);
    }

    /**
     * The returned task is already started, and its outcome reaches callback.Completed wrapped in
     * an OperationResult.
     */
    public AsyncTask<Void, Void, OperationResult<ItemsTableOfArticle> > GetArticlesAsync(final QueryData queryData){
    	return  executeAsync(
    		new Functions.IFunc<ItemsTableOfArticle>(){
	            public ItemsTableOfArticle Func() throws Exception{
    				return ClientServiceSoap12.this.GetArticles(queryData);
	            }
    		}
		);
    }

    /**
     * Sends email and Locale as string parameters and reads the status from the AddFriendResult
     * child of the reply.
     */
    public Enums.AddFriendStatus AddFriend(final String email, final String Locale)throws Exception  {

        WS_Profile __profile = new WS_Profile();
        return (Enums.AddFriendStatus)this.execute(new IWcfMethod() {


            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = ClientServiceSoap12.this.createEnvelope();
        	
                final SoapObject __soapReq = new SoapObject("http://tempuri.org/", "AddFriend");
			    __envelope.setOutputSoapObject(__soapReq);
			    {
			    	   PropertyInfo __info = new PropertyInfo();
		    	       __info.namespace="http://tempuri.org/";
                       __info.name = "email";
		    	    	__info.type=PropertyInfo.STRING_CLASS;
				       __info.setValue((email != null ? email : SoapPrimitive.NullSkip));
					    __soapReq.addProperty(__info);
			    }
			    {
			    	   PropertyInfo __info = new PropertyInfo();
		    	       __info.namespace="http://tempuri.org/";
                       __info.name = "Locale";
		    	    	__info.type=PropertyInfo.STRING_CLASS;
				       __info.setValue((Locale != null ? Locale : SoapPrimitive.NullSkip));
					    __soapReq.addProperty(__info);
			    }
				return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)   throws Exception {
		        // Treats the body as a SoapObject. A child whose class is exactly SoapPrimitive is
		        // mapped by its text through fromString, so unknown text gives null. A child
		        // already of the enum type is returned as is, and a missing or other child gives
		        // null.
		        Object j=((SoapObject)__result).getProperty("AddFriendResult");
		        if(j!=null&&j.getClass().equals(SoapPrimitive.class)){
		           SoapPrimitive j2=(SoapPrimitive)j;
		           return Enums.AddFriendStatus.fromString(j2.toString());
				}
		        else if(j!=null&&j instanceof Enums.AddFriendStatus){
		           return (Enums.AddFriendStatus)j;
				} else {
			        return null;
				}
            }

        }, "http://tempuri.org/AddFriend", __profile);
    }

    public AsyncTask<Void, Void, OperationResult<Enums.AddFriendStatus> > AddFriendAsync(final String email, final String Locale){
    	return  executeAsync(
    		new Functions.IFunc<Enums.AddFriendStatus>(){
	            public Enums.AddFriendStatus Func() throws Exception{
    				return ClientServiceSoap12.this.AddFriend(email, Locale);
	            }
    		}
		);
    }

    /**
     * Same shape as AddFriend with a third string parameter, password, and the status taken from
     * RegisterResult.
     */
    public Enums.RegisterStatus Register(final String email, final String password, final String Locale)throws Exception  {

        WS_Profile __profile = new WS_Profile();
        return (Enums.RegisterStatus)this.execute(new IWcfMethod() {


            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = ClientServiceSoap12.this.createEnvelope();
        	
                final SoapObject __soapReq = new SoapObject("http://tempuri.org/", "Register");
			    __envelope.setOutputSoapObject(__soapReq);
			    {
			    	   PropertyInfo __info = new PropertyInfo();
		    	       __info.namespace="http://tempuri.org/";
                       __info.name = "email";
		    	    	__info.type=PropertyInfo.STRING_CLASS;
				       __info.setValue((email != null ? email : SoapPrimitive.NullSkip));
					    __soapReq.addProperty(__info);
			    }
			    {
			    	   PropertyInfo __info = new PropertyInfo();
		    	       __info.namespace="http://tempuri.org/";
                       __info.name = "password";
		    	    	__info.type=PropertyInfo.STRING_CLASS;
				       __info.setValue((password != null ? password : SoapPrimitive.NullSkip));
					    __soapReq.addProperty(__info);
			    }
			    {
			    	   PropertyInfo __info = new PropertyInfo();
		    	       __info.namespace="http://tempuri.org/";
                       __info.name = "Locale";
		    	    	__info.type=PropertyInfo.STRING_CLASS;
				       __info.setValue((Locale != null ? Locale : SoapPrimitive.NullSkip));
					    __soapReq.addProperty(__info);
			    }
				return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)   throws Exception {
		        // Decoded exactly as in AddFriend, but through RegisterStatus.fromString.
		        Object j=((SoapObject)__result).getProperty("RegisterResult");
		        if(j!=null&&j.getClass().equals(SoapPrimitive.class)){
		           SoapPrimitive j2=(SoapPrimitive)j;
		           return Enums.RegisterStatus.fromString(j2.toString());
				}
		        else if(j!=null&&j instanceof Enums.RegisterStatus){
		           return (Enums.RegisterStatus)j;
				} else {
			        return null;
				}
            }

        }, "http://tempuri.org/Register", __profile);
    }

    /**
     * Runs Register on a started AsyncTask and delivers the outcome through callback.Completed.
     */
    public AsyncTask<Void, Void, OperationResult<Enums.RegisterStatus> > RegisterAsync(final String email, final String password, final String Locale){
    	return  executeAsync(
    		new Functions.IFunc<Enums.RegisterStatus>(){
	            public Enums.RegisterStatus Func() throws Exception{
    				return ClientServiceSoap12.this.Register(email, password, Locale);
	            }
    		}
		);
    }


    /**
     * Sends one request and returns the decoded result. The envelope is built before sending, so
     * an error in CreateSoapEnvelope throws before any network work.
     */
    protected Object execute(IWcfMethod wcfMethod, String methodName,WS_Profile profile) throws Exception {

        Transport __httpTransport = this.createTransport();
        // Set before sending because the dumps are captured during the call.
        __httpTransport.debug = this.enableLogging;
        ExtendedSoapSerializationEnvelope __envelope = wcfMethod.CreateSoapEnvelope();
        try {
            this.sendRequest(methodName, __envelope, __httpTransport,profile);
        } finally {
            if (__httpTransport.debug) {

                if (__httpTransport.requestDump != null)
                    Log.i("requestDump", __httpTransport.requestDump);
                if (__httpTransport.responseDump != null)
                    Log.i("responseDump", __httpTransport.responseDump);
            }
        }

        // A fault body is rethrown through convertToException, and any other body goes to the
        // method's ProcessResult.
        Object __retObj = __envelope.bodyIn;
	    if ( __retObj instanceof SoapFault )
	    {
		    SoapFault __fault = (SoapFault)__retObj;
		    throw this.convertToException(__fault, __envelope);
	    }
	
	    else
	    {
            return wcfMethod.ProcessResult(__envelope, __retObj);
	    }


    }



    /**
     * Wraps a synchronous call in an AsyncTask and starts it at once. doInBackground catches each
     * Exception from f, prints it and stores it rather than rethrowing. callback.Completed
     * therefore gets an OperationResult holding Result on success or Exception on failure, with
     * MethodName and Tag left unset.
     */
    protected <T> AsyncTask<Void, Void, OperationResult<T>> executeAsync(final Functions.IFunc<T> f) {
    	return new AsyncTask<Void, Void, OperationResult<T>>() {
    		@Override
    		protected void onPreExecute() {
    			callback.Starting();
    		}
		
    		@Override
    		protected OperationResult<T> doInBackground(Void ... params) {
		
    			OperationResult<T> result = new OperationResult<T>();
    			try {
    				result.Result = f.Func();
    			}
    			catch(Exception ex) {
    				ex.printStackTrace();
    				result.Exception = ex;
    			}
		
    			return result;
    		}
		
    		@Override
    		protected void onPostExecute(OperationResult<T> result) {
    			callback.Completed(result);
    		}
    	}.execute();

    	

    }


	    
    
	/**
	 * Keeps only the fault string; the fault's code, detail and the envelope are not carried into
	 * the exception.
	 */
	Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope) {
		return new Exception(fault.faultstring);
	}

}
