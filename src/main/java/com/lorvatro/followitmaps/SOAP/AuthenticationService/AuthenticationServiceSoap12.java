/*
 * Sends authentication and account requests as SOAP 1.2 calls and turns the replies into Java
 * values. Each public operation builds an anonymous IWcfMethod and passes it with its action name
 * to execute. execute gets a fresh transport from createTransport and the request envelope from
 * CreateSoapEnvelope, then sends through sendRequest. A SOAP fault in the reply becomes an
 * exception; any other reply goes to ProcessResult for conversion. Every operation also has an
 * Async variant that runs the blocking call through executeAsync on an AsyncTask and reports start
 * and finish to the stored callback. The instance fields url, timeOut, enableLogging and
 * httpHeaders are read fresh on every call, while the transport and envelope last only for that
 * one call.
 */
package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import android.os.AsyncTask;
import android.util.Log;

import com.easywsdl.exksoap2.transport.AdvancedHttpTransportSE;
import com.easywsdl.exksoap2.transport.AdvancedHttpsTransportSE;
import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.EnumSet;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;

/**
 * A single instance can serve any number of calls, because nothing per-call is kept in fields. The
 * Async methods do need a callback, since executeAsync calls it from both ends of the task.
 */
public class AuthenticationServiceSoap12 {
		
	/**
	 * Copied into the transport's debug flag at the start of every execute call. When it is true,
	 * the raw request and response are written to the Android log, even if the call failed.
	 */
	public boolean enableLogging;
	/**
	 * Handed unchanged to every transport call in sendRequest, so headers set here go out with all
	 * later requests. The list may be null, and it is then passed on as null.
	 */
	public List<HeaderProperty> httpHeaders;
	
	/**
	 * Endpoint read by createTransport on each call. A change made between calls takes effect on
	 * the next request, and the last two constructors replace the value.
	 */
	String url = "https://service.example/AuthenticationService.asmx";
	/**
	 * Passed to the transport constructor on every call, in both the http and https branches. The
	 * constructor that takes three arguments is the only way to set another value.
	 */
	int timeOut	= 60000;
	/**
	 * Receives Starting before and Completed after every Async operation. It is left null by the
	 * no-argument constructor and must be set before any Async method is used.
	 */
	IServiceEvents callback;

	/**
	 * Keeps the default url and timeOut and leaves callback null, so only the blocking methods can
	 * be used on an instance built this way.
	 */
	public AuthenticationServiceSoap12() {

	}
	
	/**
	 * Sets only the callback; the endpoint and the timeout keep their field defaults.
	 */
	public AuthenticationServiceSoap12(IServiceEvents callback) {
		this.callback = callback;
	}	
	
	/**
	 * serviceUrl replaces the default endpoint. Its scheme decides in createTransport whether the
	 * http or the https transport is built.
	 */
	public AuthenticationServiceSoap12(IServiceEvents callback, String serviceUrl) {
		this.callback = callback;
		this.url = serviceUrl;
	}
	
	/**
	 * Sets all three configurable values, so requests from this instance use the given endpoint
	 * and timeout.
	 */
	public AuthenticationServiceSoap12(IServiceEvents callback, String serviceUrl, int timeOut) {
		this.callback = callback;
		this.url = serviceUrl;
		this.timeOut = timeOut;
	}	
	
    /**
     * Chooses the transport by URL scheme, comparing without regard to case. For https only the
     * host, port and path are taken from the URL. Any other scheme gets the full URL string.
     * Throws IllegalArgumentException when the URL cannot be parsed as a URI.
     */
    protected Transport createTransport() {
        Transport __returnTransport=null;
		try {			
			URI uri = new URI(url);
			if (uri.getScheme().equalsIgnoreCase("https")){
			    int port = uri.getPort() > 0? uri.getPort() : 443;
			    __returnTransport = new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);
			}
			else{
				// This branch handles every scheme other than https, ignoring case. The URL string
				// goes to the transport whole, so any port, path and query stay as written.
				__returnTransport = new AdvancedHttpTransportSE(url, timeOut);
			}
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
        return __returnTransport;
    }

	protected ExtendedSoapSerializationEnvelope createEnvelope()
	{
		// The SOAP 1.2 version chosen here applies to every operation, because each
		// CreateSoapEnvelope starts from this method.
		ExtendedSoapSerializationEnvelope __envelope = new ExtendedSoapSerializationEnvelope(
				ExtendedSoapSerializationEnvelope.VER12);
	    return __envelope;
	}	
	
    protected List sendRequest(String methodName, ExtendedSoapSerializationEnvelope envelope, Transport transport,WS_Profile wsProfile)
    throws Exception {
	  	// Picks the concrete transport type so that the headers and profile overload of call can
	  	// be used. Any transport other than AdvancedHttpTransportSE is cast to the https type,
	  	// which holds only for transports made by createTransport. execute ignores the returned
	  	// list and reads the reply from the envelope instead.
	  	return transport instanceof AdvancedHttpTransportSE ? 
	    ((AdvancedHttpTransportSE)transport).call(methodName, envelope,httpHeaders, null, wsProfile) : ((AdvancedHttpsTransportSE)transport).call(methodName, envelope, httpHeaders, null, wsProfile);   
    }    

    /**
     * Finds the named result in a reply body and converts it to destObj through the envelope. It
     * returns null when source is null or when no matching name is found. The type-based
     * ProcessResult implementations use it, while the Boolean and String ones read the property
     * themselves.
     */
    Object getResult(Class destObj, Object source, String resultName, ExtendedSoapSerializationEnvelope __envelope)
        throws Exception
    {
        Object result = null;
        if (source != null)
        {
            // A primitive body is converted only when its own name equals resultName. A primitive
            // with any other name leaves the result null.
            if (source instanceof SoapPrimitive)
            {
                SoapPrimitive soap = (SoapPrimitive) source;
                if (soap.getName().equals(resultName))
                {
                    result = __envelope.get(source, destObj);
                }
            }
            else
            {
                // Every non-primitive body is treated as a SoapObject here, so a body of any other
                // type would fail this cast with a ClassCastException.
                SoapObject soap = (SoapObject) source;
                // A child property named resultName comes first. For example, a GetNews reply
                // whose body holds a GetNewsResult child converts that child, not the wrapper
                // around it.
                if (soap.hasProperty(resultName))
                {
                    Object j = soap.getProperty(resultName);
                    // A child that is present but null leaves the result null. The envelope
                    // conversion is skipped in that case, and so is the name check on the wrapper.
                    if (j != null)
                    {
                        result = __envelope.get(j, destObj);
                    }
                } else if (soap.getName().equals(resultName)) {
                    result = __envelope.get(source, destObj);
                }
            }
        }
        return result;
    }   
    
   /**
    * Sends an empty IsLoggedIn element with no arguments. Whatever login state the server reports
    * must therefore come from something other than this request body, such as headers or the
    * connection.
    */
   public Boolean IsLoggedIn() throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (Boolean)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "IsLoggedIn");
				__envelope.setOutputSoapObject(__soapReq);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				// The reply body is cast straight to SoapObject and the result child is read by
				// name. getResult is not used here.
				Object obj = ((SoapObject)__result).getProperty("IsLoggedInResult");
				Boolean __cast_result;
		        // The class is compared exactly, so only a plain SoapPrimitive takes the
		        // text-parsing path. Any other non-null value counts only if it is already a
		        // Boolean.
		        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		            SoapPrimitive j = (SoapPrimitive)obj;
		            // Boolean(String) yields true only for the text "true" in any letter case. So
		            // "True" gives true, while "1", "yes" or an empty text all give false, not
		            // null.
		            __cast_result = new Boolean(j.toString());
		        } else {
		            // A missing property or a value of any other type ends as null, so callers
		            // must expect null as well as true and false.
		            __cast_result = obj != null && obj instanceof Boolean? (Boolean)obj : null;
		        }
				return __cast_result;
			}
        	
        }, "http://tempuri.org/IsLoggedIn" ,__profile);
   }

   /**
    * Captures no arguments and simply reruns IsLoggedIn on the background thread. The Boolean or
    * the exception arrives later through callback.Completed, wrapped in an OperationResult.
    */
   public AsyncTask<Void, Void, OperationResult<Boolean>> IsLoggedInAsync() {
	   return executeAsync(new Functions.IFunc< Boolean >() {

		@Override
		public Boolean Func() throws Exception {
	   	   return IsLoggedIn();
		}
	   });
   }
             
   /**
    * Sends one password element and returns the server's Boolean answer. The reply is parsed the
    * same way as in IsLoggedIn, so a null result is possible.
    */
   public Boolean IsValidPassword(final String password) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (Boolean)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "IsValidPassword");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "password";
	            __info.type = PropertyInfo.STRING_CLASS;
	            // A null password is replaced by SoapPrimitive.NullSkip instead of being set as
	            // null. Every String and complex argument in this class follows this rule.
	            __info.setValue((password != null)? password : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				Object obj = ((SoapObject)__result).getProperty("IsValidPasswordResult");
				Boolean __cast_result;
		        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		            SoapPrimitive j = (SoapPrimitive)obj;
		            __cast_result = new Boolean(j.toString());
		        } else {
		            __cast_result = obj != null && obj instanceof Boolean? (Boolean)obj : null;
		        }
				return __cast_result;
			}
        	
        }, "http://tempuri.org/IsValidPassword" ,__profile);
   }

   /**
    * The password is captured as a final local and passed unchanged to IsValidPassword when the
    * task runs.
    */
   public AsyncTask<Void, Void, OperationResult<Boolean>> IsValidPasswordAsync(final String password) {
	   return executeAsync(new Functions.IFunc< Boolean >() {

		@Override
		public Boolean Func() throws Exception {
	   	   return IsValidPassword(password);
		}
	   });
   }
   
   /**
    * Adds login, password and Locale to the request in that order, each in the tempuri namespace
    * as a string property.
    */
   public Boolean Login(final String login, final String password, final String Locale) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (Boolean)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "Login");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "login";
	            __info.type = PropertyInfo.STRING_CLASS;
	            // Null handling is the same for each of the three arguments: any null one becomes
	            // NullSkip, on its own and independent of the others.
	            __info.setValue((login != null)? login : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				PropertyInfo __info1= new PropertyInfo();
	            __info1.namespace = "http://tempuri.org/";
	            __info1.name = "password";
	            __info1.type = PropertyInfo.STRING_CLASS;
	            __info1.setValue((password != null)? password : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info1);
				PropertyInfo __info2= new PropertyInfo();
	            __info2.namespace = "http://tempuri.org/";
	            __info2.name = "Locale";
	            __info2.type = PropertyInfo.STRING_CLASS;
	            // The parameter named Locale is a String. It shadows nothing imported here and is
	            // sent under the element name "Locale" with the capital letter kept.
	            __info2.setValue((Locale != null)? Locale : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info2);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				Object obj = ((SoapObject)__result).getProperty("LoginResult");
				Boolean __cast_result;
		        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		            SoapPrimitive j = (SoapPrimitive)obj;
		            __cast_result = new Boolean(j.toString());
		        } else {
		            __cast_result = obj != null && obj instanceof Boolean? (Boolean)obj : null;
		        }
				return __cast_result;
			}
        	
        }, "http://tempuri.org/Login" ,__profile);
   }

   /**
    * All three arguments are captured at creation time, so changing the caller's variables after
    * this returns has no effect on the request.
    */
   public AsyncTask<Void, Void, OperationResult<Boolean>> LoginAsync(final String login, final String password, final String Locale) {
	   return executeAsync(new Functions.IFunc< Boolean >() {

		@Override
		public Boolean Func() throws Exception {
	   	   return Login(login, password, Locale);
		}
	   });
   }
   
   /**
    * Sends one token string and parses a Boolean reply. A null token becomes NullSkip.
    */
   public Boolean LoginByToken(final String token) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (Boolean)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "LoginByToken");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "token";
	            __info.type = PropertyInfo.STRING_CLASS;
	            __info.setValue((token != null)? token : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				Object obj = ((SoapObject)__result).getProperty("LoginByTokenResult");
				Boolean __cast_result;
		        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		            SoapPrimitive j = (SoapPrimitive)obj;
		            __cast_result = new Boolean(j.toString());
		        } else {
		            __cast_result = obj != null && obj instanceof Boolean? (Boolean)obj : null;
		        }
				return __cast_result;
			}
        	
        }, "http://tempuri.org/LoginByToken" ,__profile);
   }

   /**
    * Wraps LoginByToken for background execution and reports through the callback.
    */
   public AsyncTask<Void, Void, OperationResult<Boolean>> LoginByTokenAsync(final String token) {
	   return executeAsync(new Functions.IFunc< Boolean >() {

		@Override
		public Boolean Func() throws Exception {
	   	   return LoginByToken(token);
		}
	   });
   }
   
    /**
     * Differs from Login in two ways: it sends a Boolean third argument and not a Locale, and it
     * returns a complex LoginResult converted through getResult instead of a parsed primitive.
     */
    public LoginResult LoginWithMultiAccessDetection(final String login, final String password, final Boolean discardPreviousSession) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (LoginResult)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "LoginWithMultiAccessDetection");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "login";
	            __info.type = PropertyInfo.STRING_CLASS;
	            __info.setValue((login != null)? login : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				PropertyInfo __info1= new PropertyInfo();
	            __info1.namespace = "http://tempuri.org/";
	            __info1.name = "password";
	            __info1.type = PropertyInfo.STRING_CLASS;
	            __info1.setValue((password != null)? password : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info1);
				PropertyInfo __info2= new PropertyInfo();
	            __info2.namespace = "http://tempuri.org/";
	            __info2.name = "discardPreviousSession";
	            __info2.type = PropertyInfo.BOOLEAN_CLASS;
	            // The Boolean is set as-is with no NullSkip substitute, so a null
	            // discardPreviousSession is passed to the serializer as null.
	            __info2.setValue(discardPreviousSession);
            
				__soapReq.addProperty(__info2);
				
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				// getResult looks for the child named LoginWithMultiAccessDetectionResult first
				// and then for a body carrying that name. If neither is found the method returns
				// null.
				LoginResult __cast_result = (LoginResult)getResult(LoginResult.class, __result, "LoginWithMultiAccessDetectionResult", __envelope);
				return __cast_result;
			}
        	
        }, "http://tempuri.org/LoginWithMultiAccessDetection" ,__profile);
   }

   /**
    * The OperationResult here carries a LoginResult, so Completed receives the converted object or
    * the exception thrown on the worker thread.
    */
   public AsyncTask<Void, Void, OperationResult<LoginResult>> LoginWithMultiAccessDetectionAsync(final String login, final String password, final Boolean discardPreviousSession) {
	   return executeAsync(new Functions.IFunc< LoginResult >() {

		@Override
		public LoginResult Func() throws Exception {
	   	   return LoginWithMultiAccessDetection(login, password, discardPreviousSession);
		}
	   });
   }
     
   /**
    * Sends a login string and a nullable client id and returns the server's Boolean answer.
    */
   public Boolean IsLoginAvailable(final String login, final Integer clientId) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (Boolean)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "IsLoginAvailable");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "login";
	            __info.type = PropertyInfo.STRING_CLASS;
	            __info.setValue((login != null)? login : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				PropertyInfo __info1= new PropertyInfo();
	            __info1.namespace = "http://tempuri.org/";
	            __info1.name = "clientId";
	            __info1.type = PropertyInfo.INTEGER_CLASS;
	            // A null clientId is replaced by SoapPrimitive.NullNilElement, not NullSkip. It is
	            // the only argument in this class handled that way, so a null id and a null login
	            // are encoded differently.
	            __info1.setValue((clientId != null)? clientId : SoapPrimitive.NullNilElement);
            
				__soapReq.addProperty(__info1);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				Object obj = ((SoapObject)__result).getProperty("IsLoginAvailableResult");
				Boolean __cast_result;
		        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		            SoapPrimitive j = (SoapPrimitive)obj;
		            __cast_result = new Boolean(j.toString());
		        } else {
		            __cast_result = obj != null && obj instanceof Boolean? (Boolean)obj : null;
		        }
				return __cast_result;
			}
        	
        }, "http://tempuri.org/IsLoginAvailable" ,__profile);
   }

   /**
    * Both arguments are captured as finals and passed through unchanged.
    */
   public AsyncTask<Void, Void, OperationResult<Boolean>> IsLoginAvailableAsync(final String login, final Integer clientId) {
	   return executeAsync(new Functions.IFunc< Boolean >() {

		@Override
		public Boolean Func() throws Exception {
	   	   return IsLoginAvailable(login, clientId);
		}
	   });
   }
   
    /**
     * Sends one string that may hold a user name or an e-mail address, and parses the Boolean
     * reply from SendResetPasswordEmailResult.
     */
    public Boolean SendResetPasswordEmail(final String userNameOrEmail) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (Boolean)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "SendResetPasswordEmail");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "userNameOrEmail";
	            __info.type = PropertyInfo.STRING_CLASS;
	            __info.setValue((userNameOrEmail != null)? userNameOrEmail : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				Object obj = ((SoapObject)__result).getProperty("SendResetPasswordEmailResult");
				Boolean __cast_result;
		        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		            SoapPrimitive j = (SoapPrimitive)obj;
		            __cast_result = new Boolean(j.toString());
		        } else {
		            __cast_result = obj != null && obj instanceof Boolean? (Boolean)obj : null;
		        }
				return __cast_result;
			}
        	
        }, "http://tempuri.org/SendResetPasswordEmail" ,__profile);
   }

   /**
    * Background wrapper; the Boolean or the exception reaches the callback once the task finishes.
    */
   public AsyncTask<Void, Void, OperationResult<Boolean>> SendResetPasswordEmailAsync(final String userNameOrEmail) {
	   return executeAsync(new Functions.IFunc< Boolean >() {

		@Override
		public Boolean Func() throws Exception {
	   	   return SendResetPasswordEmail(userNameOrEmail);
		}
	   });
   }

   /**
    * Same request shape as LoginByToken with a different action, and its result is read from
    * ResetPasswordFromTokenResult.
    */
   public Boolean ResetPasswordFromToken(final String token) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (Boolean)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "ResetPasswordFromToken");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "token";
	            __info.type = PropertyInfo.STRING_CLASS;
	            __info.setValue((token != null)? token : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				Object obj = ((SoapObject)__result).getProperty("ResetPasswordFromTokenResult");
				Boolean __cast_result;
		        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		            SoapPrimitive j = (SoapPrimitive)obj;
		            __cast_result = new Boolean(j.toString());
		        } else {
		            __cast_result = obj != null && obj instanceof Boolean? (Boolean)obj : null;
		        }
				return __cast_result;
			}
        	
        }, "http://tempuri.org/ResetPasswordFromToken" ,__profile);
   }

   /**
    * Delegates to ResetPasswordFromToken on the worker thread.
    */
   public AsyncTask<Void, Void, OperationResult<Boolean>> ResetPasswordFromTokenAsync(final String token) {
	   return executeAsync(new Functions.IFunc< Boolean >() {

		@Override
		public Boolean Func() throws Exception {
	   	   return ResetPasswordFromToken(token);
		}
	   });
   }
    
   /**
    * Returns a String, not a Boolean. The reply property is turned into text in place of parsing
    * it as true or false.
    */
   public String ResetPassword(final Integer credentialId) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (String)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "ResetPassword");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "credentialId";
	            __info.type = PropertyInfo.INTEGER_CLASS;
	            // Integer arguments are set without a null substitute. A null credentialId is
	            // therefore handed to the serializer as null, while the string arguments elsewhere
	            // are swapped for NullSkip.
	            __info.setValue(credentialId);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				Object obj = ((SoapObject)__result).getProperty("ResetPasswordResult");
				String __cast_result;
		        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		            SoapPrimitive j = (SoapPrimitive)obj;
		            // For a SoapPrimitive the text value is returned as-is. For example, a
		            // primitive holding "abc" gives the String "abc", and a non-String,
		            // non-primitive value gives null.
		            __cast_result = j.toString();
		        } else {
		            __cast_result = obj != null && obj instanceof String? (String)obj : null;
		        }
				return __cast_result;
			}
        	
        }, "http://tempuri.org/ResetPassword" ,__profile);
   }

   public AsyncTask<Void, Void, OperationResult<String>> ResetPasswordAsync(final Integer credentialId) {
	   return executeAsync(new Functions.IFunc< String >() {

		@Override
		public String Func() throws Exception {
	   	   return ResetPassword(credentialId);
		}
	   });
   }
    
   /**
    * A one-way operation: the request carries newPassword and nothing is returned. A server fault
    * still surfaces as an exception from execute.
    */
   public void ChangePassword(final String newPassword) throws Exception {
		WS_Profile __profile = new WS_Profile();
        execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "ChangePassword");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "newPassword";
	            __info.type = PropertyInfo.STRING_CLASS;
	            __info.setValue((newPassword != null)? newPassword : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				// Returning null skips inspection of the reply body. Only a SoapFault in the body,
				// already checked in execute, can make this call fail after the send.
				return null;
			}
        	
        }, "http://tempuri.org/ChangePassword" ,__profile);
   }

   /**
    * Uses Void as the type argument, so the OperationResult's Result is null even when the call
    * succeeds. Only its Exception field tells success from failure.
    */
   public AsyncTask<Void, Void, OperationResult<Void>> ChangePasswordAsync(final String newPassword) {
	   return executeAsync(new Functions.IFunc< Void >() {

		@Override
		public Void Func() throws Exception {
	   	   // The blocking call runs first and null is returned after it, because Func must yield a
	   	   // value even for an operation with no result.
	   	   ChangePassword(newPassword);
	   	   return null;
		}
	   });
   }
    
   /**
    * The unchecked cast to EnumSet relies on ProcessResult returning either such a set or null.
    */
   public EnumSet<Enums.CredentialsType> GetCredentialTypeSelf() throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (EnumSet<Enums.CredentialsType>)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetCredentialTypeSelf");
				__envelope.setOutputSoapObject(__soapReq);				

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				Object obj = ((SoapObject)__result).getProperty("GetCredentialTypeSelfResult");
				EnumSet<Enums.CredentialsType> __cast_result;
		        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		            SoapPrimitive j = (SoapPrimitive)obj;
		            // The primitive's text is handed whole to getStatusFlags, which builds the
		            // returned set.
		            __cast_result = Enums.CredentialsType.getStatusFlags(j.toString());
		        } else {
		            // Any reply value that is not a plain SoapPrimitive, including a missing one,
		            // gives null rather than an empty set.
		            __cast_result = null;
		        }
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetCredentialTypeSelf" ,__profile);
   }

   /**
    * The generic type nests EnumSet inside OperationResult, so Completed receives the flag set or
    * the exception.
    */
   public AsyncTask<Void, Void, OperationResult<EnumSet<Enums.CredentialsType>>> GetCredentialTypeSelfAsync() {
	   return executeAsync(new Functions.IFunc< EnumSet<Enums.CredentialsType> >() {

		@Override
		public EnumSet<Enums.CredentialsType> Func() throws Exception {
	   	   return GetCredentialTypeSelf();
		}
	   });
   }
    
   /**
    * Sends no arguments and converts GetCredentialDataSelfResult into a CredentialData through
    * getResult.
    */
   public CredentialData GetCredentialDataSelf() throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (CredentialData)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetCredentialDataSelf");
				__envelope.setOutputSoapObject(__soapReq);				

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				// A reply without the expected name gives null here, not an exception.
				CredentialData __cast_result = (CredentialData)getResult(CredentialData.class, __result, "GetCredentialDataSelfResult", __envelope);
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetCredentialDataSelf" ,__profile);
   }

   public AsyncTask<Void, Void, OperationResult<CredentialData>> GetCredentialDataSelfAsync() {
	   return executeAsync(new Functions.IFunc< CredentialData >() {

		@Override
		public CredentialData Func() throws Exception {
	   	   return GetCredentialDataSelf();
		}
	   });
   }
    
   /**
    * Like GetCredentialDataSelf, but it names the credential explicitly and its result is read
    * from GetCredentialDataResult.
    */
   public CredentialData GetCredentialData(final Integer credentialId) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (CredentialData)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetCredentialData");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "credentialId";
	            __info.type = PropertyInfo.INTEGER_CLASS;
	            // The Integer goes in unchanged, so a null id is sent without the NullSkip
	            // substitution used for strings.
	            __info.setValue(credentialId);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				CredentialData __cast_result = (CredentialData)getResult(CredentialData.class, __result, "GetCredentialDataResult", __envelope);
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetCredentialData" ,__profile);
   }

   /**
    * Captures credentialId and delegates on the worker thread.
    */
   public AsyncTask<Void, Void, OperationResult<CredentialData>> GetCredentialDataAsync(final Integer credentialId) {
	   return executeAsync(new Functions.IFunc< CredentialData >() {

		@Override
		public CredentialData Func() throws Exception {
	   	   return GetCredentialData(credentialId);
		}
	   });
   }
    
   /**
    * The reply is parsed the same way as in ResetPassword: the primitive's text is returned, or a
    * String value, or null.
    */
   public String GetLoginName(final Integer credentialId) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (String)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetLoginName");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "credentialId";
	            __info.type = PropertyInfo.INTEGER_CLASS;
	            __info.setValue(credentialId);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				Object obj = ((SoapObject)__result).getProperty("GetLoginNameResult");
				String __cast_result;
		        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		            SoapPrimitive j = (SoapPrimitive)obj;
		            __cast_result = j.toString();
		        } else {
		            __cast_result = obj != null && obj instanceof String? (String)obj : null;
		        }
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetLoginName" ,__profile);
   }

   /**
    * Background wrapper returning the login name, or the exception, through the callback.
    */
   public AsyncTask<Void, Void, OperationResult<String>> GetLoginNameAsync(final Integer credentialId) {
	   return executeAsync(new Functions.IFunc< String >() {

		@Override
		public String Func() throws Exception {
	   	   return GetLoginName(credentialId);
		}
	   });
   }
    
   /**
    * Sends a whole CredentialData object and returns nothing.
    */
   public void UpdateCredentialData(final CredentialData credentialData) throws Exception {
		WS_Profile __profile = new WS_Profile();
        execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
			    // addMapping ties the element name "credentialData" in the tempuri namespace to
			    // the CredentialData class, so the serializer can write and read that element as
			    // this type. A throwaway instance is created only to get its class.
			    __envelope.addMapping("http://tempuri.org/", "credentialData" ,new CredentialData().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "UpdateCredentialData");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "credentialData";
	            __info.type = CredentialData.class;
	            // A null credentialData becomes NullSkip, the same rule as for the string
	            // arguments.
	            __info.setValue((credentialData != null)? credentialData : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}
        	
        }, "http://tempuri.org/UpdateCredentialData" ,__profile);
   }

   /**
    * Void result; only OperationResult.Exception tells success from failure.
    */
   public AsyncTask<Void, Void, OperationResult<Void>> UpdateCredentialDataAsync(final CredentialData credentialData) {
	   return executeAsync(new Functions.IFunc< Void >() {

		@Override
		public Void Func() throws Exception {
	   	   UpdateCredentialData(credentialData);
	   	   return null;
		}
	   });
   }
    
   /**
    * Sends one region string and discards the reply body after the fault check.
    */
   public void UpdateRegionSelf(final String newRegion) throws Exception {
		WS_Profile __profile = new WS_Profile();
        execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "UpdateRegionSelf");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "newRegion";
	            __info.type = PropertyInfo.STRING_CLASS;
	            __info.setValue((newRegion != null)? newRegion : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}
        	
        }, "http://tempuri.org/UpdateRegionSelf" ,__profile);
   }

   /**
    * Delegates UpdateRegionSelf on the worker thread and returns null for the Void result.
    */
   public AsyncTask<Void, Void, OperationResult<Void>> UpdateRegionSelfAsync(final String newRegion) {
	   return executeAsync(new Functions.IFunc< Void >() {

		@Override
		public Void Func() throws Exception {
	   	   UpdateRegionSelf(newRegion);
	   	   return null;
		}
	   });
   }
    
   /**
    * The explicit-id counterpart of GetCredentialTypeSelf, with the same flag parsing applied to
    * GetCredentialTypeResult.
    */
   public EnumSet<Enums.CredentialsType> GetCredentialType(final Integer credentialId) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (EnumSet<Enums.CredentialsType>)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetCredentialType");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "credentialId";
	            __info.type = PropertyInfo.INTEGER_CLASS;
	            __info.setValue(credentialId);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				Object obj = ((SoapObject)__result).getProperty("GetCredentialTypeResult");
				EnumSet<Enums.CredentialsType> __cast_result;
		        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		            SoapPrimitive j = (SoapPrimitive)obj;
		            __cast_result = Enums.CredentialsType.getStatusFlags(j.toString());
		        } else {
		            __cast_result = null;
		        }
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetCredentialType" ,__profile);
   }

   /**
    * Captures credentialId and runs GetCredentialType in the background.
    */
   public AsyncTask<Void, Void, OperationResult<EnumSet<Enums.CredentialsType>>> GetCredentialTypeAsync(final Integer credentialId) {
	   return executeAsync(new Functions.IFunc< EnumSet<Enums.CredentialsType> >() {

		@Override
		public EnumSet<Enums.CredentialsType> Func() throws Exception {
	   	   return GetCredentialType(credentialId);
		}
	   });
   }
    
   /**
    * Sends an empty Logout element. Success is shown only by the absence of an exception.
    */
   public void Logout() throws Exception {
		WS_Profile __profile = new WS_Profile();
        execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "Logout");
				__envelope.setOutputSoapObject(__soapReq);				

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}
        	
        }, "http://tempuri.org/Logout" ,__profile);
   }

   /**
    * Background wrapper; Completed receives an OperationResult whose Result is always null.
    */
   public AsyncTask<Void, Void, OperationResult<Void>> LogoutAsync() {
	   return executeAsync(new Functions.IFunc< Void >() {

		@Override
		public Void Func() throws Exception {
	   	   Logout();
	   	   return null;
		}
	   });
   }
    
   /**
    * The type argument is an Integer sent without a null substitute.
    */
   public void AddActivitySelf(final Integer type) throws Exception {
		WS_Profile __profile = new WS_Profile();
        execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "AddActivitySelf");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "type";
	            __info.type = PropertyInfo.INTEGER_CLASS;
	            // A null type is passed to setValue unchanged, unlike the string arguments.
	            __info.setValue(type);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}
        	
        }, "http://tempuri.org/AddActivitySelf" ,__profile);
   }

   /**
    * Captures type and runs AddActivitySelf in the background.
    */
   public AsyncTask<Void, Void, OperationResult<Void>> AddActivitySelfAsync(final Integer type) {
	   return executeAsync(new Functions.IFunc< Void >() {

		@Override
		public Void Func() throws Exception {
	   	   AddActivitySelf(type);
	   	   return null;
		}
	   });
   }
    
   /**
    * Sends credentialId then type, both as Integers. Neither gets a null substitute.
    */
   public void AddActivity(final Integer credentialId, final Integer type) throws Exception {
		WS_Profile __profile = new WS_Profile();
        execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "AddActivity");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "credentialId";
	            __info.type = PropertyInfo.INTEGER_CLASS;
	            __info.setValue(credentialId);
            
				__soapReq.addProperty(__info);
				PropertyInfo __info1= new PropertyInfo();
	            __info1.namespace = "http://tempuri.org/";
	            __info1.name = "type";
	            __info1.type = PropertyInfo.INTEGER_CLASS;
	            __info1.setValue(type);
            
				__soapReq.addProperty(__info1);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				return null;
			}
        	
        }, "http://tempuri.org/AddActivity" ,__profile);
   }

   /**
    * Both Integers are captured and passed in the same order to AddActivity.
    */
   public AsyncTask<Void, Void, OperationResult<Void>> AddActivityAsync(final Integer credentialId, final Integer type) {
	   return executeAsync(new Functions.IFunc< Void >() {

		@Override
		public Void Func() throws Exception {
	   	   AddActivity(credentialId, type);
	   	   return null;
		}
	   });
   }
    
   /**
    * The only argument is a complex BetweenDatesQueryData. The reply is converted into
    * ItemsTableOfActivityLog through getResult.
    */
   public ItemsTableOfActivityLog GetActivitySelf(final BetweenDatesQueryData queryData) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (ItemsTableOfActivityLog)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
			    // Registers the queryData element's class before the request object is built. The
			    // same mapping is repeated in every method that sends BetweenDatesQueryData,
			    // because each call starts with a fresh envelope.
			    __envelope.addMapping("http://tempuri.org/", "queryData" ,new BetweenDatesQueryData().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetActivitySelf");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "queryData";
	            __info.type = BetweenDatesQueryData.class;
	            __info.setValue((queryData != null)? queryData : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				ItemsTableOfActivityLog __cast_result = (ItemsTableOfActivityLog)getResult(ItemsTableOfActivityLog.class, __result, "GetActivitySelfResult", __envelope);
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetActivitySelf" ,__profile);
   }

   /**
    * Delegates GetActivitySelf on the worker thread.
    */
   public AsyncTask<Void, Void, OperationResult<ItemsTableOfActivityLog>> GetActivitySelfAsync(final BetweenDatesQueryData queryData) {
	   return executeAsync(new Functions.IFunc< ItemsTableOfActivityLog >() {

		@Override
		public ItemsTableOfActivityLog Func() throws Exception {
	   	   return GetActivitySelf(queryData);
		}
	   });
   }
    
   /**
    * Same request shape as GetActivitySelf under a different action name, and its result is read
    * from GetActivityResult.
    */
   public ItemsTableOfActivityLog GetActivity(final BetweenDatesQueryData queryData) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (ItemsTableOfActivityLog)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
			    __envelope.addMapping("http://tempuri.org/", "queryData" ,new BetweenDatesQueryData().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetActivity");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "queryData";
	            __info.type = BetweenDatesQueryData.class;
	            __info.setValue((queryData != null)? queryData : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				ItemsTableOfActivityLog __cast_result = (ItemsTableOfActivityLog)getResult(ItemsTableOfActivityLog.class, __result, "GetActivityResult", __envelope);
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetActivity" ,__profile);
   }

   /**
    * Background wrapper for GetActivity.
    */
   public AsyncTask<Void, Void, OperationResult<ItemsTableOfActivityLog>> GetActivityAsync(final BetweenDatesQueryData queryData) {
	   return executeAsync(new Functions.IFunc< ItemsTableOfActivityLog >() {

		@Override
		public ItemsTableOfActivityLog Func() throws Exception {
	   	   return GetActivity(queryData);
		}
	   });
   }
    
   /**
    * Sends an Integer id and a Boolean flag. Both are set as-is, so null values reach the
    * serializer unchanged. The reply is converted into an ActivityLog.
    */
   public ActivityLog GetLastActivity(final Integer credentialId, final Boolean excludeLoginLogout) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (ActivityLog)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetLastActivity");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "credentialId";
	            __info.type = PropertyInfo.INTEGER_CLASS;
	            __info.setValue(credentialId);
            
				__soapReq.addProperty(__info);
				PropertyInfo __info1= new PropertyInfo();
	            __info1.namespace = "http://tempuri.org/";
	            __info1.name = "excludeLoginLogout";
	            __info1.type = PropertyInfo.BOOLEAN_CLASS;
	            // Boolean arguments, like Integer ones, skip the NullSkip substitution.
	            __info1.setValue(excludeLoginLogout);
            
				__soapReq.addProperty(__info1);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				ActivityLog __cast_result = (ActivityLog)getResult(ActivityLog.class, __result, "GetLastActivityResult", __envelope);
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetLastActivity" ,__profile);
   }

   /**
    * Captures both arguments for the background call.
    */
   public AsyncTask<Void, Void, OperationResult<ActivityLog>> GetLastActivityAsync(final Integer credentialId, final Boolean excludeLoginLogout) {
	   return executeAsync(new Functions.IFunc< ActivityLog >() {

		@Override
		public ActivityLog Func() throws Exception {
	   	   return GetLastActivity(credentialId, excludeLoginLogout);
		}
	   });
   }
    
   /**
    * Like GetLastActivity without the id, and its result is read from GetLastActivitySelfResult.
    */
   public ActivityLog GetLastActivitySelf(final Boolean excludeLoginLogout) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (ActivityLog)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetLastActivitySelf");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "excludeLoginLogout";
	            __info.type = PropertyInfo.BOOLEAN_CLASS;
	            __info.setValue(excludeLoginLogout);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				ActivityLog __cast_result = (ActivityLog)getResult(ActivityLog.class, __result, "GetLastActivitySelfResult", __envelope);
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetLastActivitySelf" ,__profile);
   }

   /**
    * Background wrapper for GetLastActivitySelf.
    */
   public AsyncTask<Void, Void, OperationResult<ActivityLog>> GetLastActivitySelfAsync(final Boolean excludeLoginLogout) {
	   return executeAsync(new Functions.IFunc< ActivityLog >() {

		@Override
		public ActivityLog Func() throws Exception {
	   	   return GetLastActivitySelf(excludeLoginLogout);
		}
	   });
   }
    
   /**
    * Mixes a plain Integer and a complex query. Only the complex argument needs the addMapping
    * call and the NullSkip substitute.
    */
   public ItemsTableOfActivitySummary GetActivitySummary(final Integer credentialId, final BetweenDatesQueryData queryData) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (ItemsTableOfActivitySummary)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
			    // The mapping is registered even when queryData is null and NullSkip is sent in
			    // its place.
			    __envelope.addMapping("http://tempuri.org/", "queryData" ,new BetweenDatesQueryData().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetActivitySummary");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "credentialId";
	            __info.type = PropertyInfo.INTEGER_CLASS;
	            __info.setValue(credentialId);
            
				__soapReq.addProperty(__info);
				PropertyInfo __info1= new PropertyInfo();
	            __info1.namespace = "http://tempuri.org/";
	            __info1.name = "queryData";
	            __info1.type = BetweenDatesQueryData.class;
	            __info1.setValue((queryData != null)? queryData : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info1);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				ItemsTableOfActivitySummary __cast_result = (ItemsTableOfActivitySummary)getResult(ItemsTableOfActivitySummary.class, __result, "GetActivitySummaryResult", __envelope);
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetActivitySummary" ,__profile);
   }

   /**
    * Captures both arguments and delegates to GetActivitySummary.
    */
   public AsyncTask<Void, Void, OperationResult<ItemsTableOfActivitySummary>> GetActivitySummaryAsync(final Integer credentialId, final BetweenDatesQueryData queryData) {
	   return executeAsync(new Functions.IFunc< ItemsTableOfActivitySummary >() {

		@Override
		public ItemsTableOfActivitySummary Func() throws Exception {
	   	   return GetActivitySummary(credentialId, queryData);
		}
	   });
   }
    
   /**
    * Sends only the query object, and its result is read from GetActivitySummarySelfResult.
    */
   public ItemsTableOfActivitySummary GetActivitySummarySelf(final BetweenDatesQueryData queryData) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (ItemsTableOfActivitySummary)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
			    __envelope.addMapping("http://tempuri.org/", "queryData" ,new BetweenDatesQueryData().getClass());
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetActivitySummarySelf");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "queryData";
	            __info.type = BetweenDatesQueryData.class;
	            __info.setValue((queryData != null)? queryData : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				ItemsTableOfActivitySummary __cast_result = (ItemsTableOfActivitySummary)getResult(ItemsTableOfActivitySummary.class, __result, "GetActivitySummarySelfResult", __envelope);
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetActivitySummarySelf" ,__profile);
   }

   /**
    * Background wrapper for GetActivitySummarySelf.
    */
   public AsyncTask<Void, Void, OperationResult<ItemsTableOfActivitySummary>> GetActivitySummarySelfAsync(final BetweenDatesQueryData queryData) {
	   return executeAsync(new Functions.IFunc< ItemsTableOfActivitySummary >() {

		@Override
		public ItemsTableOfActivitySummary Func() throws Exception {
	   	   return GetActivitySummarySelf(queryData);
		}
	   });
   }
    
   /**
    * Sends no arguments; the reply is converted into an ArrayOfSystemOption through getResult.
    */
   public ArrayOfSystemOption GetAllowedSystemOptionsSelf() throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (ArrayOfSystemOption)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetAllowedSystemOptionsSelf");
				__envelope.setOutputSoapObject(__soapReq);				

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				ArrayOfSystemOption __cast_result = (ArrayOfSystemOption)getResult(ArrayOfSystemOption.class, __result, "GetAllowedSystemOptionsSelfResult", __envelope);
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetAllowedSystemOptionsSelf" ,__profile);
   }

   /**
    * Delegates GetAllowedSystemOptionsSelf on the worker thread.
    */
   public AsyncTask<Void, Void, OperationResult<ArrayOfSystemOption>> GetAllowedSystemOptionsSelfAsync() {
	   return executeAsync(new Functions.IFunc< ArrayOfSystemOption >() {

		@Override
		public ArrayOfSystemOption Func() throws Exception {
	   	   return GetAllowedSystemOptionsSelf();
		}
	   });
   }
    
   /**
    * Sends no arguments and converts GetNewsResult into an ArrayOfNews. If no element of that name
    * is found, the result is null.
    */
   public ArrayOfNews GetNews() throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (ArrayOfNews)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetNews");
				__envelope.setOutputSoapObject(__soapReq);				

				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				ArrayOfNews __cast_result = (ArrayOfNews)getResult(ArrayOfNews.class, __result, "GetNewsResult", __envelope);
				return __cast_result;
			}
        	
        }, "http://tempuri.org/GetNews" ,__profile);
   }

   /**
    * Background wrapper for GetNews.
    */
   public AsyncTask<Void, Void, OperationResult<ArrayOfNews>> GetNewsAsync() {
	   return executeAsync(new Functions.IFunc< ArrayOfNews >() {

		@Override
		public ArrayOfNews Func() throws Exception {
	   	   return GetNews();
		}
	   });
   }
    
   /**
    * Sends token and newPassword, each with NullSkip for null, and parses the Boolean reply the
    * same way as the other Boolean operations.
    */
   public Boolean RegisterConfirmation(final String token, final String newPassword) throws Exception {
		WS_Profile __profile = new WS_Profile();
        return (Boolean)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				SoapObject __soapReq = new SoapObject("http://tempuri.org/", "RegisterConfirmation");
				__envelope.setOutputSoapObject(__soapReq);				
				PropertyInfo __info= new PropertyInfo();
	            __info.namespace = "http://tempuri.org/";
	            __info.name = "token";
	            __info.type = PropertyInfo.STRING_CLASS;
	            __info.setValue((token != null)? token : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info);
				PropertyInfo __info1= new PropertyInfo();
	            __info1.namespace = "http://tempuri.org/";
	            __info1.name = "newPassword";
	            __info1.type = PropertyInfo.STRING_CLASS;
	            __info1.setValue((newPassword != null)? newPassword : SoapPrimitive.NullSkip);
            
				__soapReq.addProperty(__info1);
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				Object obj = ((SoapObject)__result).getProperty("RegisterConfirmationResult");
				Boolean __cast_result;
		        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		            SoapPrimitive j = (SoapPrimitive)obj;
		            __cast_result = new Boolean(j.toString());
		        } else {
		            __cast_result = obj != null && obj instanceof Boolean? (Boolean)obj : null;
		        }
				return __cast_result;
			}
        	
        }, "http://tempuri.org/RegisterConfirmation" ,__profile);
   }

   /**
    * Captures both strings and runs RegisterConfirmation in the background.
    */
   public AsyncTask<Void, Void, OperationResult<Boolean>> RegisterConfirmationAsync(final String token, final String newPassword) {
	   return executeAsync(new Functions.IFunc< Boolean >() {

		@Override
		public Boolean Func() throws Exception {
	   	   return RegisterConfirmation(token, newPassword);
		}
	   });
   }
    
    /**
     * The contract between each public operation and execute: one method builds the request and
     * the other interprets the reply body.
     */
    interface IWcfMethod {
        /**
         * Called once per execute call, before any network activity. An exception thrown here
         * escapes before a request is sent or anything is logged.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception ;
        /**
         * Receives the envelope and its bodyIn, and is reached only when bodyIn is not a
         * SoapFault. The returned Object is cast by the calling operation to its declared type.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception;
    }

    /**
     * Runs one blocking request on the calling thread: transport, then envelope, then send, then
     * fault check, then conversion. The Async methods route through executeAsync so that this work
     * stays off the Android UI thread.
     */
    protected Object execute(IWcfMethod wcfMethod, String methodName, WS_Profile profile)throws Exception {
		// A new transport is created for every call, so url and timeOut changes apply at once and
		// no connection object is shared between calls.
		Transport __httpTransport = createTransport();
		// Must be set before sendRequest so the transport records the raw request and response it
		// sends and receives.
		__httpTransport.debug = enableLogging;

        Object __retObj = null;
        // Built outside the try block, so a failure here skips the logging in finally.
        ExtendedSoapSerializationEnvelope __envelope = wcfMethod.CreateSoapEnvelope();
        try {
			// The returned list is discarded because the parsed reply is read from the envelope
			// after the call.
			sendRequest(methodName, __envelope, __httpTransport, profile);
          } finally {
            // The finally block logs both dumps whether the send succeeded or threw. A network or
            // parsing exception still propagates afterwards, unconverted.
            if (__httpTransport.debug) {
              if (__httpTransport.requestDump != null) {
      			Log.i("requestDump",__httpTransport.requestDump);            	  
              }
              if (__httpTransport.responseDump != null) {
      			Log.i("responseDump",__httpTransport.responseDump);            	  
              }
            }
          }
        // The transport call leaves the parsed reply body in bodyIn. It holds either the result or
        // a SoapFault.
        __retObj = __envelope.bodyIn;
        // A fault reply turns into a thrown exception, so ProcessResult never sees a fault and
        // callers never receive a SoapFault as a return value.
        if (__retObj instanceof SoapFault) {
          SoapFault __fault = (SoapFault)__retObj;
          throw convertToException(__fault, __envelope);
        } else {
          // The value returned here is what each public operation casts to its own result type.
          return wcfMethod.ProcessResult(__envelope, __retObj);
        }
	}
	
	/**
	 * Wraps any blocking call in an AsyncTask and starts it at once. It returns the running task,
	 * and any outcome reaches the caller only through the callback.
	 */
	protected <T> AsyncTask<Void, Void, OperationResult<T>> executeAsync(final Functions.IFunc<T> func) {
		AsyncTask<Void, Void, OperationResult<T>> task = new AsyncTask<Void, Void, OperationResult<T>>() {

			@Override
			protected void onPreExecute() {
				// onPreExecute runs on the UI thread before the background work, so Starting
				// always comes before Completed for the same task.
				callback.Starting();
			}

			@Override
			protected OperationResult<T> doInBackground(Void... params) {
				// A fresh OperationResult for each run; exactly one of its Result and Exception
				// fields is filled by the code below.
				OperationResult<T> result = new OperationResult<T>();
				try {
					// Runs on a worker thread. The blocking operation, and with it execute and the
					// network call, happen here.
					result.Result = func.Func();
				} catch (Exception ex) {
					ex.printStackTrace();
					// Any exception is caught and stored, not rethrown. The task therefore always
					// finishes normally, and Result keeps its default value when this path is
					// taken.
					result.Exception = ex;
				}
				return result;
			}

			@Override
			protected void onPostExecute(OperationResult<T> result) {
				// Runs on the UI thread with the value returned by doInBackground, so callback
				// code may touch views here.
				callback.Completed(result);
			}

		};

		// AsyncTask.execute has to be called from the UI thread, so the Async methods inherit that
		// requirement. The task it returns is the same object that was created above.
		return task.execute();
	}
	
    /**
     * Builds a plain Exception whose message is the fault's faultstring; the fault code and detail
     * are not carried over. A fault without a faultstring gives an exception with a null message.
     */
    Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope) {
        return new Exception(fault.faultstring);
      }             
}
