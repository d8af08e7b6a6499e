/*
 * Acts as a client for a SOAP 1.1 service with three operations: GetArticles, AddFriend and
 * Register. Each synchronous method builds an IWcfMethod that creates the request envelope and
 * interprets the response body. It passes that object to execute, which opens a transport, sends
 * the request, logs the dumps if enabled, turns a SoapFault into an exception and otherwise calls
 * ProcessResult. Each Async variant wraps its synchronous call in an AsyncTask that reports
 * through the callback. The url, timeOut, enableLogging and httpHeaders fields are read again on
 * every call, so changing them affects later requests.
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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;

public class ClientServiceSoap
{
    /**
     * This is the default endpoint. It is overridden only by the constructors that take a url;
     * timeOut is in milliseconds and defaults to 60000.
     */
    String url = "https://soap.service.example/ClientService.asmx";
    int timeOut = 60000;
    /**
     * The callback must be non-null before any Async method is used, because onPreExecute and
     * onPostExecute call it directly.
     */
    IServiceEvents callback;


    public ClientServiceSoap()
    {
    }
    public ClientServiceSoap(IServiceEvents callback)
    {
        this.callback = callback;
    }
    public ClientServiceSoap(IServiceEvents callback, String url)
    {
        this.callback = callback;
        this.url = url;
    }
    public ClientServiceSoap(IServiceEvents callback, String url, int timeOut)
    {
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }

    public boolean enableLogging;
    /**
     * These headers are passed unchanged to every request and may be null.
     */
    public List<HeaderProperty> httpHeaders;
    protected Transport createTransport()
    {
        HttpTransportSE ht = null;
        try {
            URI uri = new URI(this.url);

            if (uri.getScheme().equalsIgnoreCase("https")) {
                int port = uri.getPort() > 0 ? uri.getPort() : 443;
                ht = new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), this.timeOut);
            } else {
                ht = new AdvancedHttpTransportSE(this.url, this.timeOut);
            }
        }
        catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }

        return ht;

    }

    protected ExtendedSoapSerializationEnvelope createEnvelope()
    {
        // A fresh SOAP 1.1 envelope is created per call, so no state carries over between
        // requests.
        ExtendedSoapSerializationEnvelope __envelope = new ExtendedSoapSerializationEnvelope(SoapEnvelope.VER11);

        return __envelope;

    }


    protected List sendRequest(String methodName, ExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile profile) throws Exception {

        // The call overload is chosen by transport class. createTransport produces only these two
        // types. The returned list is not used by execute, which reads the response from the
        // envelope instead.
        return transport instanceof AdvancedHttpTransportSE ? ((AdvancedHttpTransportSE)transport).call(methodName, envelope, this.httpHeaders, (List)null, profile) : ((AdvancedHttpsTransportSE)transport).call(methodName, envelope, this.httpHeaders, (List)null, profile);

    }


    /**
     * Looks the result up in this order. A primitive is used if its name equals resultName.
     * Otherwise a child property named resultName is used. Otherwise the object itself is used if
     * its own name matches. Every other case returns null. The match is converted to destObj by
     * the envelope.
     */
    Object getResult(Class destObj, Object source, String resultName, ExtendedSoapSerializationEnvelope __envelope)
            throws Exception
    {
        Object result = null;
        if (source != null)
        {
            if (source instanceof SoapPrimitive)
            {
                SoapPrimitive soap = (SoapPrimitive)source;
                if (soap.getName().equals(resultName)) {
                    result =  __envelope.get(source, destObj);
                }
            }
            else
            {
                SoapObject soap = (SoapObject)source;
                if (soap.hasProperty(resultName))
                {
                    Object j = soap.getProperty(resultName);
                    if (j != null)
                    {
                        result =  __envelope.get(j, destObj);
                    }
                }
                else if (soap.getName().equals(resultName))
                {
                    result =  __envelope.get(source, destObj);
                }
            }
        }
        return result;
    }

    public ItemsTableOfArticle GetArticles (final QueryData queryData)
            throws Exception
    {
        String SOAPACTION = "http://tempuri.org/GetArticles";

        WS_Profile __profile = new WS_Profile();

        return (ItemsTableOfArticle)execute (
                new IWcfMethod()
                {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                            throws Exception
                    {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                        // Registering QueryData under its element name lets the envelope map that
                        // element to the QueryData class.
                        __envelope.addMapping("http://tempuri.org/", "queryData", new QueryData().getClass());
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetArticles");

                        __envelope.setOutputSoapObject(__soapReq);
                        {
                            PropertyInfo __info=new PropertyInfo();
                            __info.namespace = "http://tempuri.org/";
                            __info.name = "queryData";
                            __info.type = QueryData.class;

                            // A null queryData is sent as the NullSkip marker rather than as a
                            // QueryData.
                            __info.setValue((queryData != null) ? queryData : SoapPrimitive.NullSkip);

                            __soapReq.addProperty(__info);
                        }

                        return __envelope;
                    }
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception
                    {
                        // The article table is taken from the "GetArticlesResult" element through
                        // getResult.
                        return (ItemsTableOfArticle)getResult(ItemsTableOfArticle.class, __result, "GetArticlesResult", __envelope);
                    }
                }, SOAPACTION, __profile);

    }

    /**
     * The returned task is already running. Its outcome arrives through callback.Completed, and
     * the same OperationResult is also available from the task.
     */
    public AsyncTask<Void, Void, OperationResult<ItemsTableOfArticle>> GetArticlesAsync(final QueryData queryData)
    {

        return executeAsync(new Functions.IFunc<ItemsTableOfArticle> ()
        {
            public ItemsTableOfArticle Func()
                    throws Exception
            {
                return GetArticles((queryData));
            }
        });
    }

    public Enums.AddFriendStatus AddFriend (final String email, final String Locale)
            throws Exception
    {
        String SOAPACTION = "http://tempuri.org/AddFriend";

        WS_Profile __profile = new WS_Profile();

        return (Enums.AddFriendStatus)execute (
                new IWcfMethod()
                {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                            throws Exception
                    {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "AddFriend");

                        __envelope.setOutputSoapObject(__soapReq);
                        {
                            PropertyInfo __info=new PropertyInfo();
                            __info.namespace = "http://tempuri.org/";
                            __info.name = "email";
                            __info.type = PropertyInfo.STRING_CLASS;

                            __info.setValue((email != null) ? email : SoapPrimitive.NullSkip);

                            __soapReq.addProperty(__info);
                        }

                        {
                            PropertyInfo __info=new PropertyInfo();
                            __info.namespace = "http://tempuri.org/";
                            __info.name = "Locale";
                            __info.type = PropertyInfo.STRING_CLASS;

                            __info.setValue((Locale != null) ? Locale : SoapPrimitive.NullSkip);

                            __soapReq.addProperty(__info);
                        }

                        return __envelope;
                    }
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception
                    {
                        // The response body is cast to SoapObject before reading
                        // "AddFriendResult". Text is mapped to a status through fromString, and a
                        // value that is already an AddFriendStatus passes through. A missing value
                        // or any other type yields null.
                        Object j = ((SoapObject)__result).getProperty("AddFriendResult");
                        if (j != null && j.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive p = (SoapPrimitive) j;
                            j = Enums.AddFriendStatus.fromString(p.toString());
                        }
                        else
                        if (j != null && j instanceof Enums.AddFriendStatus)
                        {
                            j = (Enums.AddFriendStatus) j;
                        }
                        else
                        {
                            j = null;
                        }

                        return j;
                    }
                }, SOAPACTION, __profile);

    }

    public AsyncTask<Void, Void, OperationResult<Enums.AddFriendStatus>> AddFriendAsync(final String email, final String Locale)
    {

        return executeAsync(new Functions.IFunc<Enums.AddFriendStatus> ()
        {
            public Enums.AddFriendStatus Func()
                    throws Exception
            {
                return AddFriend((email), (Locale));
            }
        });
    }

    /**
     * Sends email, password and Locale in that order. Each null argument becomes the NullSkip
     * marker.
     */
    public Enums.RegisterStatus Register (final String email, final String password, final String Locale)
            throws Exception
    {
        String SOAPACTION = "http://tempuri.org/Register";

        WS_Profile __profile = new WS_Profile();

        return (Enums.RegisterStatus)execute (
                new IWcfMethod()
                {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                            throws Exception
                    {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "Register");

                        __envelope.setOutputSoapObject(__soapReq);
                        {
                            PropertyInfo __info=new PropertyInfo();
                            __info.namespace = "http://tempuri.org/";
                            __info.name = "email";
                            __info.type = PropertyInfo.STRING_CLASS;

                            __info.setValue((email != null) ? email : SoapPrimitive.NullSkip);

                            __soapReq.addProperty(__info);
                        }

                        {
                            PropertyInfo __info=new PropertyInfo();
                            __info.namespace = "http://tempuri.org/";
                            __info.name = "password";
                            __info.type = String.class;

                            __info.setValue((password != null) ? password : SoapPrimitive.NullSkip);

                            __soapReq.addProperty(__info);
                        }
                        {
                            PropertyInfo __info=new PropertyInfo();
                            __info.namespace = "http://tempuri.org/";
                            __info.name = "Locale";
                            __info.type = String.class;

                            __info.setValue((Locale != null) ? Locale : SoapPrimitive.NullSkip);

                            __soapReq.addProperty(__info);
                        }

                        return __envelope;
                    }
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception
                    {
                        // This follows the same conversion as AddFriend but reads "RegisterResult"
                        // and maps it to RegisterStatus.
                        Object j = ((SoapObject)__result).getProperty("RegisterResult");
                        if (j != null && j.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive p = (SoapPrimitive) j;
                            j = Enums.RegisterStatus.fromString(p.toString());
                        }
                        else
                        if (j != null && j instanceof Enums.RegisterStatus)
                        {
                            j = (Enums.RegisterStatus) j;
                        }
                        else
                        {
                            j = null;
                        }

                        return j;
                    }
                }, SOAPACTION, __profile);

    }

    public AsyncTask<Void, Void, OperationResult<Enums.RegisterStatus>> RegisterAsync(final String email, final String password, final String Locale)
    {

        return executeAsync(new Functions.IFunc<Enums.RegisterStatus> ()
        {
            public Enums.RegisterStatus Func()
                    throws Exception
            {
                return Register((email), (password), (Locale));
            }
        });
    }

    /**
     * execute calls these two steps in order. CreateSoapEnvelope runs before the request is sent,
     * and ProcessResult runs only after a response that is not a fault.
     */
    interface IWcfMethod
    {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                throws Exception;
        Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                throws Exception;
    }

    protected Object execute(IWcfMethod wcfMethod, String methodName, WS_Profile profile)
            throws Exception
    {

        // A new transport is built per call, so url and timeOut changes apply to the next request.
        Transport  __httpTransport = createTransport();
        __httpTransport.debug = this.enableLogging;
        ExtendedSoapSerializationEnvelope __envelope = wcfMethod.CreateSoapEnvelope();

        try
        {
            sendRequest(methodName, __envelope, __httpTransport, profile);
        }
        finally
        {
            if (__httpTransport.debug)
            {
                if (__httpTransport.requestDump!=null)
                {
                    Log.i("requestDump", __httpTransport.requestDump);
                }
                if (__httpTransport.responseDump!=null)
                {
                    Log.i("responseDump", __httpTransport.responseDump);
                }
            }
        }

        // After the call, bodyIn holds the parsed response body, which is either the result object
        // or a SoapFault.
        Object __retObj = __envelope.bodyIn;

        if (__retObj instanceof SoapFault)
        {
            SoapFault __fault = (SoapFault)__retObj;
            throw convertToException(__fault, __envelope);
        }

        return wcfMethod.ProcessResult(__envelope, __retObj);

    }

    /**
     * Returns a task that execute() has already started. onPreExecute runs Starting,
     * doInBackground runs func and catches any Exception into result.Exception instead of throwing
     * it, and onPostExecute passes the result to Completed. On failure, Result stays unset.
     */
    protected <T> AsyncTask<Void, Void, OperationResult<T>> executeAsync(final Functions.IFunc<T> func)
    {
        return new AsyncTask<Void, Void, OperationResult<T>>()
        {
            protected void onPreExecute()
            {
                callback.Starting();
            }

            protected OperationResult<T> doInBackground(Void... params)
            {
                OperationResult<T> result = new OperationResult<T>();
                try
                {
                    result.Result = func.Func();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    result.Exception = ex;
                }
                return result;
            }

            protected void onPostExecute(OperationResult<T> result)
            {
                callback.Completed(result);
            }

        }.execute();
    }

    Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope) {

        // Only the fault string is carried into the exception message; the fault code and detail
        // are not included.
        return new Exception(fault.faultstring);

    }


}
