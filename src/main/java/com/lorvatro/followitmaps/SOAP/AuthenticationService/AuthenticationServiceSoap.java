/*
 * Calls a SOAP 1.1 authentication web service from Android: each public operation builds a request
 * envelope, sends it over HTTP or HTTPS, and maps the named result element back to a Java value.
 * Every synchronous method wraps an anonymous IWcfMethod and passes it to execute. execute makes a
 * fresh transport from url and timeOut, builds the envelope, and sends it with the shared
 * httpHeaders. It then either turns a SoapFault into an Exception or hands the response body to
 * ProcessResult. Each Async method wraps its synchronous twin in a Functions.IFunc and runs it
 * through executeAsync, which reports start and completion to the IServiceEvents callback.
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
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;

/**
 * The transport and envelope are created anew inside each call, so one instance can issue many
 * requests in sequence. The fields below are read at call time and are shared by all of those
 * requests, so changing url, timeOut, httpHeaders or enableLogging affects every later request
 * made through this instance.
 */
public class AuthenticationServiceSoap {
    /**
     * Copied into the transport's debug flag by execute before each request; when true, execute
     * writes the raw request and response dumps to the Android log at info level after the call,
     * including calls that fail while sending.
     */
    public boolean enableLogging;
    /**
     * Handed unchanged to the transport on every call in sendRequest; it stays null unless a
     * caller assigns a list, in which case the transport receives null for its extra headers.
     */
    public List<HeaderProperty> httpHeaders;
    /**
     * Default endpoint used by the first two constructors; createTransport parses it on every
     * request and its scheme decides between the HTTPS and the plain HTTP transport.
     */
    String url = "https://soap-host.example/AuthenticationService.asmx";
    /**
     * Passed to both transport types as their timeout, in milliseconds as ksoap2 transports take
     * it, so the default of 60000 allows sixty seconds per request.
     */
    int timeOut = 60000;
    /**
     * Read only by executeAsync, for the Starting and Completed notifications; synchronous methods
     * never touch it.
     */
    IServiceEvents callback;

    /**
     * Leaves callback null and keeps the default url and timeOut, so an instance built this way
     * suits the synchronous methods; the Async methods would dereference the null callback in
     * onPreExecute.
     */
    public AuthenticationServiceSoap() {
    }

    /**
     * @param callback Requiered for async method calls
     */
    public AuthenticationServiceSoap(IServiceEvents callback) {
        // Stored for executeAsync, which calls it before and after every background operation
        // started through this instance.
        this.callback = callback;
    }

    /**
     * @param callback   Requiered for async method calls
     */
    public AuthenticationServiceSoap(IServiceEvents callback, String url) {
        this.callback = callback;
        // Replaces the default endpoint; the string must parse as a URI with a scheme, since
        // createTransport reads the scheme before choosing a transport.
        this.url = url;
    }

    /**
     * @param callback   Requiered for async method calls
     */
    public AuthenticationServiceSoap(IServiceEvents callback, String url, int timeOut) {
        this.callback = callback;
        this.url = url;
        // Overrides the sixty-second default for every transport this instance later creates.
        this.timeOut = timeOut;
    }

    /**
     * Builds a new transport for a single request from the current url and timeOut, choosing the
     * HTTPS transport when the scheme is https and the plain HTTP transport for any other scheme.
     * Only these two concrete types are produced, which is what the casts in sendRequest depend
     * on.
     */
    protected Transport createTransport() {
        HttpTransportSE transport = null;
        try {
            // Parsing happens on every call, so a malformed url only surfaces when a request is
            // made, not when the instance is constructed.
            URI uri = new URI(url);

            // The scheme comparison ignores case, so HTTPS and https pick the same branch; the url
            // must carry a scheme, because getScheme returns null for a URI without one and the
            // equalsIgnoreCase call would then throw.
            if (uri.getScheme().equalsIgnoreCase("https")) {
                // URI.getPort returns -1 when the url names no port, which falls back to 443; for
                // example, an https url with an explicit port of 8443 yields 8443, while the same
                // url without a port yields 443.
                int port = uri.getPort() > 0 ? uri.getPort() : 443;

                // The HTTPS transport is given host, port and path as separate values rather than
                // the whole string, so the port resolved above is what it connects to.
                transport = new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);

            } else {
                // Any non-https scheme, plain http included, receives the complete url string and
                // works out host and port from it.
                transport = new AdvancedHttpTransportSE(url, timeOut);
            }

        } catch (URISyntaxException e) {
            // The checked URISyntaxException is rethrown unchecked, so it reaches the caller of
            // execute as an IllegalArgumentException wrapping the parse error.
            throw new IllegalArgumentException(e);
        }
        return transport;
    }

    /**
     * Called by each CreateSoapEnvelope, so every request gets its own envelope; mappings added
     * with addMapping for one request therefore stay on that envelope and do not carry over to
     * later calls.
     */
    protected ExtendedSoapSerializationEnvelope createEnvelope() {
        ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope(
                ExtendedSoapSerializationEnvelope.VER11);
        return envelope;
    }

    /**
     * Dispatches on the concrete transport type, since the call overload taking headers and a
     * profile belongs to the two Advanced transports and not to the base Transport. It passes the
     * shared httpHeaders and the per-call profile; execute ignores the returned list and reads the
     * response from the envelope instead.
     */
    protected List sendRequest(String methodName, ExtendedSoapSerializationEnvelope envelope, Transport transport,
                               WS_Profile profile) throws Exception {
        if (transport instanceof AdvancedHttpTransportSE)
            return ((AdvancedHttpTransportSE) transport).call(methodName, envelope, httpHeaders, null, profile);
        else
            return ((AdvancedHttpsTransportSE) transport).call(methodName, envelope, httpHeaders, null, profile);
    }

    /**
     * Locates the element named resultName in a parsed response and deserializes it into destObj
     * through the envelope. A primitive source is converted only when its own name matches. For an
     * object source, a child property of that name is preferred and the source itself is used only
     * when its own name matches. For example, a body holding a GetNewsResult child yields that
     * child converted, while a null source or a non-matching name yields null.
     */
    Object getResult(Class destObj, Object source, String resultName,
                     ExtendedSoapSerializationEnvelope __envelope) throws Exception {
        Object result = null;
        // A null body, which can occur when the response carried no element, short-circuits to a
        // null result without touching the envelope.
        if (source != null) {
            // A bare primitive has no children, so the only possible match is the primitive's own
            // element name.
            if (source instanceof SoapPrimitive) {
                SoapPrimitive soap = (SoapPrimitive) source;
                if (soap.getName().equals(resultName)) {
                    result = __envelope.get(source, destObj);
                }

            } else {
                // Any non-primitive body is treated as a SoapObject; a body of another type would
                // fail this cast with a ClassCastException.
                SoapObject soap = (SoapObject) source;
                // The child lookup comes first, which covers the usual wrapped response where the
                // operation's response element contains a child named after the result.
                if (soap.hasProperty(resultName)) {
                    Object j = soap.getProperty(resultName);
                    // A child that is present but holds null is left as a null result rather than
                    // passed to the envelope for conversion.
                    if (j != null) {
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
     * Sends an empty request and reads the IsLoggedInResult element as a Boolean; it returns null
     * when that element is null or is neither a primitive nor an already converted Boolean.
     */
    public Boolean IsLoggedIn()
            throws Exception {
        // The action string is passed to execute as methodName and from there to the transport
        // call, which sends it with the request.
        final String SOAP_ACTION = "http://tempuri.org/IsLoggedIn";
        // A default profile is built for each call and forwarded untouched to the transport
        // through execute and sendRequest.
        WS_Profile __profile = new WS_Profile();
        return (Boolean) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        // The request element is named after the operation in the service
                        // namespace; this operation sends no parameters, so the element has no
                        // children.
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "IsLoggedIn");
                        __envelope.setOutputSoapObject(__soapReq);

                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        Boolean __return = null;
                        // ProcessResult runs only when bodyIn was not a fault, and this cast
                        // assumes the body parsed as a SoapObject rather than a primitive.
                        SoapObject __soapResult = (SoapObject) __result;
                        Object j = __soapResult.getProperty("IsLoggedInResult");
                        // The exact class comparison accepts only SoapPrimitive itself. The text
                        // then goes to the Boolean constructor, which yields TRUE only for the
                        // word true in any letter case; any other text, such as 1, becomes FALSE
                        // rather than an error.
                        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j2 = (SoapPrimitive) j;
                            __return = new Boolean(j2.toString());
                        } else if (j != null && j instanceof Boolean) {
                            __return = (Boolean) j;

                        }
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Returns a task that is already running; its value or exception is delivered to
     * callback.Completed, not through the returned object, and the callback must have been
     * supplied at construction.
     */
    public AsyncTask<Void, Void, OperationResult<Boolean>> IsLoggedInAsync() {

        return executeAsync(
                new Functions.IFunc<Boolean>() {
                    public Boolean Func() throws Exception {
                        return IsLoggedIn();

                    }
                });
    }

    /**
     * Checks if password is satisying the application security demands
     *
     * @return True if the password is valid
     */

    public Boolean IsValidPassword(final String password) throws Exception {
        // Sends one password string and reads IsValidPasswordResult with the same
        // primitive-or-Boolean rule as IsLoggedIn.
        final String SOAP_ACTION = "http://tempuri.org/IsValidPassword";
        WS_Profile __profile = new WS_Profile();
        return (Boolean) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        // The request carries a single child element named password in the service
                        // namespace, typed as a string.
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "IsValidPassword");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "password";
                        __info.type = PropertyInfo.STRING_CLASS;

                        // A null password is replaced by the SoapPrimitive.NullSkip marker rather
                        // than set as a Java null, leaving the envelope to decide how a missing
                        // string is written.
                        __info.setValue(password != null ? password : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        Boolean __return = null;
                        SoapObject __soapResult = (SoapObject) __result;
                        // Only the element named IsValidPasswordResult is read; any other content
                        // of the response body is ignored.
                        Object j = __soapResult.getProperty("IsValidPasswordResult");
                        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j2 = (SoapPrimitive) j;
                            __return = new Boolean(j2.toString());
                        } else if (j != null && j instanceof Boolean) {
                            __return = (Boolean) j;

                        }
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Checks if password is satisying the application security demands
     */

    public AsyncTask<Void, Void, OperationResult<Boolean>> IsValidPasswordAsync(final String password) {

        // Captures the password in the anonymous function, so the value at call time is what the
        // background thread later sends.
        return executeAsync(
                new Functions.IFunc<Boolean>() {
                    public Boolean Func() throws Exception {
                        return IsValidPassword(password);

                    }
                });
    }

    /**
     * Login method
     *
     * @param login    Login name
     * @param password Unhashed cleartext version of the password
     */

    public Boolean Login(final String login, final String password, final String Locale)
            throws Exception {
        // Sends login, password and Locale as three string children in that order, each null value
        // swapped for the NullSkip marker, and reads LoginResult with the primitive-or-Boolean
        // rule.
        final String SOAP_ACTION = "http://tempuri.org/Login";
        WS_Profile __profile = new WS_Profile();
        return (Boolean) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "Login");
                        // The output object is attached to the envelope before its children are
                        // added; the children still reach the request because the envelope holds
                        // the same SoapObject, not a copy made at attach time.
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "login";
                        __info.type = PropertyInfo.STRING_CLASS;

                        __info.setValue(login != null ? login : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        // The PropertyInfo variable is reassigned to a new instance for each
                        // parameter, since addProperty keeps the object it is given and reusing
                        // one instance would alter the property already added.
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "password";
                        __info.type = PropertyInfo.STRING_CLASS;

                        __info.setValue(password != null ? password : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "Locale";
                        __info.type = PropertyInfo.STRING_CLASS;

                        // The parameter named Locale shares its name with the element it fills, so
                        // the server sees an element called Locale with the same capitalisation.
                        __info.setValue(Locale != null ? Locale : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        Boolean __return = null;
                        SoapObject __soapResult = (SoapObject) __result;
                        // The Boolean returned here comes only from the LoginResult element; a
                        // SoapFault from the server never reaches this point, because execute
                        // throws before calling ProcessResult.
                        Object j = __soapResult.getProperty("LoginResult");
                        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j2 = (SoapPrimitive) j;
                            __return = new Boolean(j2.toString());
                        } else if (j != null && j instanceof Boolean) {
                            __return = (Boolean) j;

                        }
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Login method
     *
     * @param login    Login name
     * @param password Unhashed cleartext version of the password
     */

    public AsyncTask<Void, Void, OperationResult<Boolean>> LoginAsync(final String login, final String password, final String Locale) {

        // The three arguments are captured as final values and replayed on the background thread
        // through Login.
        return executeAsync(
                new Functions.IFunc<Boolean>() {
                    public Boolean Func() throws Exception {
                        return Login(login, password, Locale);

                    }
                });
    }

    /**
     * Sends a single token string, null mapped to NullSkip, and returns the LoginByTokenResult
     * element read by the primitive-or-Boolean rule.
     */
    public Boolean LoginByToken(final String token)
            throws Exception {
        final String SOAP_ACTION = "http://tempuri.org/LoginByToken";
        WS_Profile __profile = new WS_Profile();
        return (Boolean) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "LoginByToken");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "token";
                        __info.type = PropertyInfo.STRING_CLASS;

                        __info.setValue(token != null ? token : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        Boolean __return = null;
                        SoapObject __soapResult = (SoapObject) __result;
                        // A null token still produces a request, since the marker takes its place,
                        // so whether the server accepts it decides the Boolean read here.
                        Object j = __soapResult.getProperty("LoginByTokenResult");
                        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j2 = (SoapPrimitive) j;
                            __return = new Boolean(j2.toString());
                        } else if (j != null && j instanceof Boolean) {
                            __return = (Boolean) j;

                        }
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Delegates to LoginByToken on the background thread; the token is captured when this method
     * is called.
     */
    public AsyncTask<Void, Void, OperationResult<Boolean>> LoginByTokenAsync(final String token) {

        return executeAsync(
                new Functions.IFunc<Boolean>() {
                    public Boolean Func() throws Exception {
                        return LoginByToken(token);

                    }
                });
    }

    /**
     * Like Login but with detection of multiple access from different clients.
     *
     * @param login                     Username or email address
     * @param password                  Password in clear text
     */

    public LoginResult LoginWithMultiAccessDetection(final String login, final String password, final Boolean discardPreviousSession)
            throws Exception {
        // Sends login and password as strings plus a Boolean flag, and maps the complex
        // LoginWithMultiAccessDetectionResult element to a LoginResult through getResult instead
        // of the inline Boolean parsing.
        final String SOAP_ACTION = "http://tempuri.org/LoginWithMultiAccessDetection";
        WS_Profile __profile = new WS_Profile();
        return (LoginResult) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "LoginWithMultiAccessDetection");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "login";
                        __info.type = PropertyInfo.STRING_CLASS;

                        __info.setValue(login != null ? login : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "password";
                        __info.type = PropertyInfo.STRING_CLASS;

                        __info.setValue(password != null ? password : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "discardPreviousSession";
                        __info.type = PropertyInfo.BOOLEAN_CLASS;

                        // Unlike the string parameters, the Boolean is set as given, with no
                        // marker substitution, so a null discardPreviousSession reaches the
                        // envelope as a Java null.
                        __info.setValue(discardPreviousSession);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        LoginResult __return = null;
                        // getResult accepts either a response wrapper containing the named child
                        // or the result element itself, and returns null when neither is present,
                        // so callers must handle a null LoginResult.
                        __return = (LoginResult) getResult(LoginResult.class, __result, "LoginWithMultiAccessDetectionResult", __envelope);
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Like Login but with detection of multiple access from different clients.
     *
     * @param login                     Username or email address
     * @param password                  Password in clear text
     */

    public AsyncTask<Void, Void, OperationResult<LoginResult>> LoginWithMultiAccessDetectionAsync(final String login, final String password, final Boolean discardPreviousSession) {

        // The typed OperationResult carries a LoginResult on success or the caught exception on
        // failure to callback.Completed.
        return executeAsync(
                new Functions.IFunc<LoginResult>() {
                    public LoginResult Func() throws Exception {
                        return LoginWithMultiAccessDetection(login, password, discardPreviousSession);

                    }
                });
    }

    /**
     * Check if login is available
     *
     * @return True if login is available
     */

    public Boolean IsLoginAvailable(final String login, final Integer clientId)
            throws Exception {
        // Sends a login string and an Integer client id and reads IsLoginAvailableResult with the
        // primitive-or-Boolean rule.
        final String SOAP_ACTION = "http://tempuri.org/IsLoginAvailable";
        WS_Profile __profile = new WS_Profile();
        return (Boolean) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "IsLoginAvailable");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "login";
                        __info.type = PropertyInfo.STRING_CLASS;

                        __info.setValue(login != null ? login : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "clientId";
                        __info.type = PropertyInfo.INTEGER_CLASS;

                        // A null clientId is replaced by the NullNilElement marker, not NullSkip
                        // as used for strings, so the two kinds of null argument reach the
                        // envelope as different markers.
                        __info.setValue(clientId != null ? clientId : SoapPrimitive.NullNilElement);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        Boolean __return = null;
                        SoapObject __soapResult = (SoapObject) __result;
                        Object j = __soapResult.getProperty("IsLoginAvailableResult");
                        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j2 = (SoapPrimitive) j;
                            __return = new Boolean(j2.toString());
                        } else if (j != null && j instanceof Boolean) {
                            __return = (Boolean) j;

                        }
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Check if login is available
     */

    public AsyncTask<Void, Void, OperationResult<Boolean>> IsLoginAvailableAsync(final String login, final Integer clientId) {

        // Runs IsLoginAvailable with the captured login and clientId on a background thread.
        return executeAsync(
                new Functions.IFunc<Boolean>() {
                    public Boolean Func() throws Exception {
                        return IsLoginAvailable(login, clientId);

                    }
                });
    }

    /**
     * Requests a password reset for the credential identified by the <b>userNameOrEmail</b>.
     *
     * @param userNameOrEmail A valid user name or registred email of the user
     */

    public Boolean SendResetPasswordEmail(final String userNameOrEmail)
            throws Exception {
        // Sends one string identifying the account and reads SendResetPasswordEmailResult; a null
        // argument is sent as the NullSkip marker rather than rejected on the client.
        final String SOAP_ACTION = "http://tempuri.org/SendResetPasswordEmail";
        WS_Profile __profile = new WS_Profile();
        return (Boolean) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "SendResetPasswordEmail");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "userNameOrEmail";
                        __info.type = PropertyInfo.STRING_CLASS;

                        __info.setValue(userNameOrEmail != null ? userNameOrEmail : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        Boolean __return = null;
                        SoapObject __soapResult = (SoapObject) __result;
                        // The Boolean reports the server's answer only; a transport failure or a
                        // fault reaches the caller as an exception from execute instead of a false
                        // value.
                        Object j = __soapResult.getProperty("SendResetPasswordEmailResult");
                        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j2 = (SoapPrimitive) j;
                            __return = new Boolean(j2.toString());
                        } else if (j != null && j instanceof Boolean) {
                            __return = (Boolean) j;

                        }
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Requests a password reset for the credential identified by the <b>userNameOrEmail</b>.
     *
     * @param userNameOrEmail A valid user name or registred email of the user
     */

    public AsyncTask<Void, Void, OperationResult<Boolean>> SendResetPasswordEmailAsync(final String userNameOrEmail) {

        // The string is captured at call time and passed to SendResetPasswordEmail on the worker
        // thread.
        return executeAsync(
                new Functions.IFunc<Boolean>() {
                    public Boolean Func() throws Exception {
                        return SendResetPasswordEmail(userNameOrEmail);

                    }
                });
    }

    /**
     * Resets password using the supplied token
     */

    public Boolean ResetPasswordFromToken(final String token) throws Exception {
        // Sends one token string, null mapped to NullSkip, and reads ResetPasswordFromTokenResult
        // as a Boolean.
        final String SOAP_ACTION = "http://tempuri.org/ResetPasswordFromToken";
        WS_Profile __profile = new WS_Profile();
        return (Boolean) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "ResetPasswordFromToken");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "token";
                        __info.type = PropertyInfo.STRING_CLASS;

                        __info.setValue(token != null ? token : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        Boolean __return = null;
                        // Same primitive-or-Boolean extraction as the other Boolean operations,
                        // with the SoapObject held in a differently named local.
                        SoapObject soap = (SoapObject) __result;
                        Object j = soap.getProperty("ResetPasswordFromTokenResult");
                        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j2 = (SoapPrimitive) j;
                            __return = new Boolean(j2.toString());
                        } else if (j != null && j instanceof Boolean) {
                            __return = (Boolean) j;

                        }
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Resets password using the supplied token
     */

    public AsyncTask<Void, Void, OperationResult<Boolean>> ResetPasswordFromTokenAsync(final String token) {

        // Delegates to ResetPasswordFromToken in the background and reports through the callback.
        return executeAsync(
                new Functions.IFunc<Boolean>() {
                    public Boolean Func() throws Exception {
                        return ResetPasswordFromToken(token);

                    }
                });
    }

    /**
     * Resets the password for a specific credential.
     *
     * @return The new password
     */

    public String ResetPassword(final Integer credentialId)
            throws Exception {
        // Sends an Integer credential id and returns ResetPasswordResult as text; it returns null
        // when the element is null or is neither a primitive nor a String.
        final String SOAP_ACTION = "http://tempuri.org/ResetPassword";
        WS_Profile __profile = new WS_Profile();
        return (String) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "ResetPassword");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "credentialId";
                        __info.type = PropertyInfo.INTEGER_CLASS;

                        // The Integer is set as given with no null marker, so a null credentialId
                        // reaches the envelope unchanged.
                        __info.setValue(credentialId);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        String __return = null;
                        SoapObject __soapResult = (SoapObject) __result;
                        Object j = __soapResult.getProperty("ResetPasswordResult");
                        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j2 = (SoapPrimitive) j;
                            // For a primitive, toString yields the element's text content, which
                            // becomes the returned String as is.
                            __return = j2.toString();
                        } else if (j != null && j instanceof String) {
                            __return = (String) j;

                        }
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Resets the password for a specific credential.
     */

    public AsyncTask<Void, Void, OperationResult<String>> ResetPasswordAsync(final Integer credentialId) {

        // The background result is a String wrapped in OperationResult and handed to
        // callback.Completed.
        return executeAsync(
                new Functions.IFunc<String>() {
                    public String Func() throws Exception {
                        return ResetPassword(credentialId);

                    }
                });
    }

    /**
     * Changes password
     */

    public void ChangePassword(final String newPassword)
            throws Exception {
        // Sends the new password as one string, null mapped to NullSkip, and returns nothing;
        // success is signalled only by the absence of an exception from execute.
        final String SOAP_ACTION = "http://tempuri.org/ChangePassword";
        WS_Profile __profile = new WS_Profile();
        execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "ChangePassword");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "newPassword";
                        __info.type = PropertyInfo.STRING_CLASS;

                        __info.setValue(newPassword != null ? newPassword : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {

                        // Nothing in the response body is read; the fault check in execute is the
                        // only inspection the response receives.
                        return null;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Changes password
     */

    public AsyncTask<Void, Void, OperationResult<Void>> ChangePasswordAsync(final String newPassword) {

        // Func returns null on success, so OperationResult.Result is null in both outcomes and
        // callers tell failure apart only by the Exception field.
        return executeAsync(
                new Functions.IFunc<Void>() {
                    public Void Func() throws Exception {
                        ChangePassword(newPassword);
                        return null;
                    }
                });
    }

    /**
     * Gets the credential types of the caller
     *
     * @return credential types of the credential
     */

    public EnumSet<Enums.CredentialsType> GetCredentialTypeSelf()
            throws Exception {
        // Sends an empty request and turns the text of GetCredentialTypeSelfResult into an EnumSet
        // of credential types through Enums.CredentialsType.getStatusFlags.
        final String SOAP_ACTION = "http://tempuri.org/GetCredentialTypeSelf";
        WS_Profile __profile = new WS_Profile();
        // The cast to a generic EnumSet is unchecked, so the element type is not verified at
        // runtime here.
        return (EnumSet<Enums.CredentialsType>) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetCredentialTypeSelf");
                        __envelope.setOutputSoapObject(__soapReq);

                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        EnumSet<Enums.CredentialsType> __return = null;
                        SoapObject __soapResult = (SoapObject) __result;
                        Object j = __soapResult.getProperty("GetCredentialTypeSelfResult");
                        // Only a SoapPrimitive result is converted; a null element or any other
                        // value type leaves the returned set null rather than empty.
                        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j2 = (SoapPrimitive) j;
                            __return = Enums.CredentialsType.getStatusFlags(j2.toString());

                        }
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Gets the credential types of the caller
     */

    public AsyncTask<Void, Void, OperationResult<EnumSet<Enums.CredentialsType>>> GetCredentialTypeSelfAsync()
    {

        // The generic type flows from the IFunc into OperationResult, so Completed receives an
        // OperationResult holding the EnumSet or the exception.
        return executeAsync(
                new Functions.IFunc<EnumSet<Enums.CredentialsType>>() {
                    public EnumSet<Enums.CredentialsType> Func() throws Exception
                    {
                        return GetCredentialTypeSelf();

                    }
                });
    }

    /**
     * Gets the details on the user account
     *
     * @return NULL if userprofile does not exist
     */

    public CredentialData GetCredentialDataSelf()
            throws Exception {
        // Sends an empty request and maps GetCredentialDataSelfResult to CredentialData through
        // getResult, which yields null when no matching element exists.
        final String SOAP_ACTION = "http://tempuri.org/GetCredentialDataSelf";
        WS_Profile __profile = new WS_Profile();
        return (CredentialData) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetCredentialDataSelf");
                        __envelope.setOutputSoapObject(__soapReq);

                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        CredentialData __return = null;
                        // No type mapping is registered on this envelope before the call, unlike
                        // the update method, so conversion relies on whatever
                        // ExtendedSoapSerializationEnvelope.get does for CredentialData.
                        __return = (CredentialData) getResult(CredentialData.class, __result, "GetCredentialDataSelfResult", __envelope);
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Gets the details on the user account
     */

    public AsyncTask<Void, Void, OperationResult<CredentialData>> GetCredentialDataSelfAsync() {

        // Runs GetCredentialDataSelf in the background and reports the CredentialData or exception
        // through the callback.
        return executeAsync(
                new Functions.IFunc<CredentialData>() {
                    public CredentialData Func() throws Exception {
                        return GetCredentialDataSelf();

                    }
                });
    }

    /**
     * Gets the details on the user account
     *
     * @return NULL if userprofile does not exist
     */

    public CredentialData GetCredentialData(final Integer credentialId)
            throws Exception {
        // Sends an Integer credential id as given, without a null marker, and maps
        // GetCredentialDataResult to CredentialData through getResult.
        final String SOAP_ACTION = "http://tempuri.org/GetCredentialData";
        WS_Profile __profile = new WS_Profile();
        return (CredentialData) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetCredentialData");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "credentialId";
                        __info.type = PropertyInfo.INTEGER_CLASS;

                        __info.setValue(credentialId);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        CredentialData __return = null;
                        // A null return can mean either that the element was missing or that the
                        // service sent an empty value; getResult does not distinguish the two.
                        __return = (CredentialData) getResult(CredentialData.class, __result, "GetCredentialDataResult", __envelope);
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Gets the details on the user account
     */

    public AsyncTask<Void, Void, OperationResult<CredentialData>> GetCredentialDataAsync(final Integer credentialId) {

        // The credential id is captured at call time for the background call to GetCredentialData.
        return executeAsync(
                new Functions.IFunc<CredentialData>() {
                    public CredentialData Func() throws Exception {
                        return GetCredentialData(credentialId);

                    }
                });
    }

    /**
     * @return null if credentialId does not exist
     */

    public String GetLoginName(final Integer credentialId)
            throws Exception {
        // Sends an Integer credential id and returns GetLoginNameResult as text, using the same
        // primitive-or-String extraction as ResetPassword.
        final String SOAP_ACTION = "http://tempuri.org/GetLoginName";
        WS_Profile __profile = new WS_Profile();
        return (String) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetLoginName");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "credentialId";
                        __info.type = PropertyInfo.INTEGER_CLASS;

                        __info.setValue(credentialId);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        String __return = null;
                        SoapObject __soapResult = (SoapObject) __result;
                        // A result element holding null leaves the return value null, which is how
                        // an unknown id comes back to the caller.
                        Object j = __soapResult.getProperty("GetLoginNameResult");
                        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j2 = (SoapPrimitive) j;
                            __return = j2.toString();
                        } else if (j != null && j instanceof String) {
                            __return = (String) j;

                        }
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Delivers the login name, or the exception raised by GetLoginName, to callback.Completed on
     * the UI thread.
     */
    public AsyncTask<Void, Void, OperationResult<String>> GetLoginNameAsync(final Integer credentialId) {

        return executeAsync(
                new Functions.IFunc<String>() {
                    public String Func() throws Exception {
                        return GetLoginName(credentialId);

                    }
                });
    }

    /**
     * Updates account additional data
     */

    public void UpdateCredentialData(final CredentialData credentialData)
            throws Exception {
        // Sends a whole CredentialData object as a complex parameter and returns nothing; a fault
        // from the server surfaces as an exception from execute.
        final String SOAP_ACTION = "http://tempuri.org/UpdateCredentialData";
        WS_Profile __profile = new WS_Profile();
        execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        // The mapping ties the element name credentialData in the service
                        // namespace to the CredentialData class, so the serializer can write the
                        // object's fields as a complex element. It is registered on this fresh
                        // envelope only, so it applies just to this request.
                        __envelope.addMapping("http://tempuri.org/", "credentialData", new CredentialData().getClass());
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "UpdateCredentialData");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "credentialData";
                        // The property type is the class itself rather than a primitive type
                        // constant, matching the mapping registered above.
                        __info.type = CredentialData.class;

                        // A null object is replaced by NullSkip like the string parameters, while
                        // a non-null one is serialized through the registered mapping.
                        __info.setValue(credentialData != null ? credentialData : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {

                        return null;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Updates account additional data
     */

    public AsyncTask<Void, Void, OperationResult<Void>> UpdateCredentialDataAsync(final CredentialData credentialData) {

        // Func returns null after the update, so the OperationResult carries only a possible
        // exception.
        return executeAsync(
                new Functions.IFunc<Void>() {
                    public Void Func() throws Exception {
                        UpdateCredentialData(credentialData);
                        return null;
                    }
                });
    }

    /**
     * Updates the regional setting for the caller
     */

    public void UpdateRegionSelf(final String newRegion)
            throws Exception {
        // Sends one region string, null mapped to NullSkip, and returns nothing.
        final String SOAP_ACTION = "http://tempuri.org/UpdateRegionSelf";
        WS_Profile __profile = new WS_Profile();
        execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "UpdateRegionSelf");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "newRegion";
                        __info.type = PropertyInfo.STRING_CLASS;

                        __info.setValue(newRegion != null ? newRegion : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {

                        // The response is not read beyond the fault check that execute performs
                        // before calling this.
                        return null;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Updates the regional setting for the caller
     */

    public AsyncTask<Void, Void, OperationResult<Void>> UpdateRegionSelfAsync(final String newRegion) {

        // Runs UpdateRegionSelf on the worker thread; the Result field stays null whether or not
        // it succeeds.
        return executeAsync(
                new Functions.IFunc<Void>() {
                    public Void Func() throws Exception {
                        UpdateRegionSelf(newRegion);
                        return null;
                    }
                });
    }

    /**
     * @return credential types of the credential
     */

    public EnumSet<Enums.CredentialsType> GetCredentialType(final Integer credentialId)
            throws Exception {
        // Same flag conversion as GetCredentialTypeSelf, but for the credential named by an
        // Integer id sent without a null marker.
        final String SOAP_ACTION = "http://tempuri.org/GetCredentialType";
        WS_Profile __profile = new WS_Profile();
        return (EnumSet<Enums.CredentialsType>) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetCredentialType");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "credentialId";
                        __info.type = PropertyInfo.INTEGER_CLASS;

                        __info.setValue(credentialId);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        EnumSet<Enums.CredentialsType> __return = null;
                        SoapObject __soapResult = (SoapObject) __result;
                        Object j = __soapResult.getProperty("GetCredentialTypeResult");
                        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j2 = (SoapPrimitive) j;
                            // The element's text goes unmodified to getStatusFlags, so parsing
                            // rules for the flag text live entirely in that method.
                            __return = Enums.CredentialsType.getStatusFlags(j2.toString());

                        }
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    public AsyncTask<Void, Void, OperationResult<EnumSet<Enums.CredentialsType>>> GetCredentialTypeAsync(final Integer credentialId)
    {

        // Wraps GetCredentialType for background execution with the id captured at call time.
        return executeAsync(
                new Functions.IFunc<EnumSet<Enums.CredentialsType>>() {
                    public EnumSet<Enums.CredentialsType> Func() throws Exception
                    {
                        return GetCredentialType(credentialId);

                    }
                });
    }

    /**
     * Invoked when caller logs out.
     */

    public void Logout()
            throws Exception {
        // Sends an empty request and ignores the response body; only a fault or transport error is
        // reported, as an exception.
        final String SOAP_ACTION = "http://tempuri.org/Logout";
        WS_Profile __profile = new WS_Profile();
        execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "Logout");
                        __envelope.setOutputSoapObject(__soapReq);

                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {

                        return null;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Invoked when caller logs out.
     */

    public AsyncTask<Void, Void, OperationResult<Void>> LogoutAsync() {

        // The callback's Completed receives an OperationResult whose Exception field is the only
        // meaningful content.
        return executeAsync(
                new Functions.IFunc<Void>() {
                    public Void Func() throws Exception {
                        Logout();
                        return null;
                    }
                });
    }

    /**
     * Add an activity log to the callers own log
     */

    public void AddActivitySelf(final Integer type)
            throws Exception {
        // Sends a single Integer activity type as given, null included, and returns nothing.
        final String SOAP_ACTION = "http://tempuri.org/AddActivitySelf";
        WS_Profile __profile = new WS_Profile();
        execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "AddActivitySelf");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "type";
                        __info.type = PropertyInfo.INTEGER_CLASS;

                        // No null marker is applied to this Integer, in contrast with the
                        // NullNilElement used for clientId in IsLoginAvailable.
                        __info.setValue(type);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {

                        return null;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Add an activity log to the callers own log
     */

    public AsyncTask<Void, Void, OperationResult<Void>> AddActivitySelfAsync(final Integer type) {

        // Runs AddActivitySelf in the background and reports completion through the callback.
        return executeAsync(
                new Functions.IFunc<Void>() {
                    public Void Func() throws Exception {
                        AddActivitySelf(type);
                        return null;
                    }
                });
    }

    /**
     * Add an activity to a user credential log
     */

    public void AddActivity(final Integer credentialId, final Integer type)
            throws Exception {
        // Sends two Integers, credentialId then type, each as given, and returns nothing.
        final String SOAP_ACTION = "http://tempuri.org/AddActivity";
        WS_Profile __profile = new WS_Profile();
        execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "AddActivity");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "credentialId";
                        __info.type = PropertyInfo.INTEGER_CLASS;

                        // The element order in the request follows the order of addProperty calls,
                        // so credentialId is always written before type.
                        __info.setValue(credentialId);
                        __soapReq.addProperty(__info);
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "type";
                        __info.type = PropertyInfo.INTEGER_CLASS;

                        __info.setValue(type);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {

                        return null;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Add an activity to a user credential log
     */

    public AsyncTask<Void, Void, OperationResult<Void>> AddActivityAsync(final Integer credentialId, final Integer type) {

        // Both Integers are captured when this method is called and replayed through AddActivity
        // on the worker thread.
        return executeAsync(
                new Functions.IFunc<Void>() {
                    public Void Func() throws Exception {
                        AddActivity(credentialId, type);
                        return null;
                    }
                });
    }

    /**
     * Gets activity log for user account.
     */

    public ItemsTableOfActivityLog GetActivitySelf(final BetweenDatesQueryData queryData)
            throws Exception {
        // Sends a BetweenDatesQueryData complex parameter and maps GetActivitySelfResult to an
        // ItemsTableOfActivityLog through getResult.
        final String SOAP_ACTION = "http://tempuri.org/GetActivitySelf";
        WS_Profile __profile = new WS_Profile();
        return (ItemsTableOfActivityLog) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        // Registers BetweenDatesQueryData under the element name queryData on this
                        // envelope only, so the serializer can write the query object's fields.
                        __envelope.addMapping("http://tempuri.org/", "queryData", new BetweenDatesQueryData().getClass());
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetActivitySelf");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "queryData";
                        __info.type = BetweenDatesQueryData.class;

                        // A null query object is sent as the NullSkip marker instead of being
                        // serialized through the mapping.
                        __info.setValue(queryData != null ? queryData : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        ItemsTableOfActivityLog __return = null;
                        // getResult returns null when the response holds neither a
                        // GetActivitySelfResult child nor a top element of that name.
                        __return = (ItemsTableOfActivityLog) getResult(ItemsTableOfActivityLog.class, __result, "GetActivitySelfResult", __envelope);
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Gets activity log for user account.
     */

    public AsyncTask<Void, Void, OperationResult<ItemsTableOfActivityLog>> GetActivitySelfAsync(final BetweenDatesQueryData queryData) {

        // Runs GetActivitySelf in the background and reports the log table or exception through
        // the callback.
        return executeAsync(
                new Functions.IFunc<ItemsTableOfActivityLog>() {
                    public ItemsTableOfActivityLog Func() throws Exception {
                        return GetActivitySelf(queryData);

                    }
                });
    }

    /**
     * Gets activity log for user account.
     */

    public ItemsTableOfActivityLog GetActivity(final BetweenDatesQueryData queryData)
            throws Exception {
        // Same request shape as GetActivitySelf, with the queryData mapping and parameter, but
        // addressed to the GetActivity operation and reading GetActivityResult.
        final String SOAP_ACTION = "http://tempuri.org/GetActivity";
        WS_Profile __profile = new WS_Profile();
        return (ItemsTableOfActivityLog) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        // The mapping is needed again because every call builds a fresh envelope
                        // that carries none of the mappings added on earlier calls.
                        __envelope.addMapping("http://tempuri.org/", "queryData", new BetweenDatesQueryData().getClass());
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetActivity");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "queryData";
                        __info.type = BetweenDatesQueryData.class;

                        __info.setValue(queryData != null ? queryData : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        ItemsTableOfActivityLog __return = null;
                        // The complex result goes through getResult, so a missing element yields
                        // null rather than an empty table.
                        __return = (ItemsTableOfActivityLog) getResult(ItemsTableOfActivityLog.class, __result, "GetActivityResult", __envelope);
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Gets activity log for user account.
     */

    public AsyncTask<Void, Void, OperationResult<ItemsTableOfActivityLog>> GetActivityAsync(final BetweenDatesQueryData queryData) {

        // Captures the query object by reference, so changes made to it before the background
        // thread serializes it may appear in the request.
        return executeAsync(
                new Functions.IFunc<ItemsTableOfActivityLog>() {
                    public ItemsTableOfActivityLog Func() throws Exception {
                        return GetActivity(queryData);

                    }
                });
    }

    /**
     * Get last activity for the user account
     *
     * @return null if no log exists
     */

    public ActivityLog GetLastActivity(final Integer credentialId, final Boolean excludeLoginLogout)
            throws Exception {
        // Sends an Integer credentialId and a Boolean flag, both set as given without null
        // markers, and maps GetLastActivityResult to an ActivityLog.
        final String SOAP_ACTION = "http://tempuri.org/GetLastActivity";
        WS_Profile __profile = new WS_Profile();
        return (ActivityLog) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetLastActivity");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "credentialId";
                        __info.type = PropertyInfo.INTEGER_CLASS;

                        __info.setValue(credentialId);
                        __soapReq.addProperty(__info);
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "excludeLoginLogout";
                        __info.type = PropertyInfo.BOOLEAN_CLASS;

                        // The Boolean flag is typed with the Boolean class constant and written
                        // after credentialId, following the order of the addProperty calls.
                        __info.setValue(excludeLoginLogout);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        ActivityLog __return = null;
                        // A null ActivityLog results when the response carries no matching
                        // element, which getResult treats the same as an empty value.
                        __return = (ActivityLog) getResult(ActivityLog.class, __result, "GetLastActivityResult", __envelope);
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Get last activity for the user account
     */

    public AsyncTask<Void, Void, OperationResult<ActivityLog>> GetLastActivityAsync(final Integer credentialId, final Boolean excludeLoginLogout) {

        // Passes both captured arguments to GetLastActivity on the worker thread.
        return executeAsync(
                new Functions.IFunc<ActivityLog>() {
                    public ActivityLog Func() throws Exception {
                        return GetLastActivity(credentialId, excludeLoginLogout);

                    }
                });
    }

    /**
     * Get last activity for the user account
     *
     * @return null if no log exists
     */

    public ActivityLog GetLastActivitySelf(final Boolean excludeLoginLogout)
            throws Exception {
        // Sends only the Boolean flag, set as given, and maps GetLastActivitySelfResult to an
        // ActivityLog through getResult.
        final String SOAP_ACTION = "http://tempuri.org/GetLastActivitySelf";
        WS_Profile __profile = new WS_Profile();
        return (ActivityLog) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetLastActivitySelf");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "excludeLoginLogout";
                        __info.type = PropertyInfo.BOOLEAN_CLASS;

                        __info.setValue(excludeLoginLogout);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        ActivityLog __return = null;
                        // Only the element named GetLastActivitySelfResult is considered; a
                        // differently named result gives null.
                        __return = (ActivityLog) getResult(ActivityLog.class, __result, "GetLastActivitySelfResult", __envelope);
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Get last activity for the user account
     */

    public AsyncTask<Void, Void, OperationResult<ActivityLog>> GetLastActivitySelfAsync(final Boolean excludeLoginLogout) {

        // Runs GetLastActivitySelf in the background and reports through callback.Completed.
        return executeAsync(
                new Functions.IFunc<ActivityLog>() {
                    public ActivityLog Func() throws Exception {
                        return GetLastActivitySelf(excludeLoginLogout);

                    }
                });
    }

    /**
     * Gets an activity summary for the credential
     */

    public ItemsTableOfActivitySummary GetActivitySummary(final Integer credentialId, final BetweenDatesQueryData queryData)
            throws Exception {
        // Sends an Integer credentialId followed by a BetweenDatesQueryData object and maps
        // GetActivitySummaryResult to an ItemsTableOfActivitySummary.
        final String SOAP_ACTION = "http://tempuri.org/GetActivitySummary";
        WS_Profile __profile = new WS_Profile();
        return (ItemsTableOfActivitySummary) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        // The mapping is registered before the request object is built, so it is
                        // already on the envelope when the complex parameter is serialized.
                        __envelope.addMapping("http://tempuri.org/", "queryData", new BetweenDatesQueryData().getClass());
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetActivitySummary");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "credentialId";
                        __info.type = PropertyInfo.INTEGER_CLASS;

                        __info.setValue(credentialId);
                        __soapReq.addProperty(__info);
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "queryData";
                        __info.type = BetweenDatesQueryData.class;

                        // Only the complex parameter gets the NullSkip substitution; the Integer
                        // before it is sent as given.
                        __info.setValue(queryData != null ? queryData : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        ItemsTableOfActivitySummary __return = null;
                        __return = (ItemsTableOfActivitySummary) getResult(ItemsTableOfActivitySummary.class, __result, "GetActivitySummaryResult", __envelope);
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Gets an activity summary for the credential
     */

    public AsyncTask<Void, Void, OperationResult<ItemsTableOfActivitySummary>> GetActivitySummaryAsync(final Integer credentialId, final BetweenDatesQueryData queryData) {

        // Both arguments are captured at call time for the background call to GetActivitySummary.
        return executeAsync(
                new Functions.IFunc<ItemsTableOfActivitySummary>() {
                    public ItemsTableOfActivitySummary Func() throws Exception {
                        return GetActivitySummary(credentialId, queryData);

                    }
                });
    }

    /**
     * Gets an activity summary for the caller
     */

    public ItemsTableOfActivitySummary GetActivitySummarySelf(final BetweenDatesQueryData queryData)
            throws Exception {
        // Sends only the query object, with its mapping registered, and maps
        // GetActivitySummarySelfResult to an ItemsTableOfActivitySummary.
        final String SOAP_ACTION = "http://tempuri.org/GetActivitySummarySelf";
        WS_Profile __profile = new WS_Profile();
        return (ItemsTableOfActivitySummary) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        __envelope.addMapping("http://tempuri.org/", "queryData", new BetweenDatesQueryData().getClass());
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetActivitySummarySelf");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "queryData";
                        __info.type = BetweenDatesQueryData.class;

                        __info.setValue(queryData != null ? queryData : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        ItemsTableOfActivitySummary __return = null;
                        // A null summary table comes back when the response has no matching
                        // element.
                        __return = (ItemsTableOfActivitySummary) getResult(ItemsTableOfActivitySummary.class, __result, "GetActivitySummarySelfResult", __envelope);
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Gets an activity summary for the caller
     */

    public AsyncTask<Void, Void, OperationResult<ItemsTableOfActivitySummary>> GetActivitySummarySelfAsync(final BetweenDatesQueryData queryData) {

        // Runs GetActivitySummarySelf on the worker thread and reports the table or exception
        // through the callback.
        return executeAsync(
                new Functions.IFunc<ItemsTableOfActivitySummary>() {
                    public ItemsTableOfActivitySummary Func() throws Exception {
                        return GetActivitySummarySelf(queryData);

                    }
                });
    }

    /**
     * Gets the systems options that the callers has access to
     */

    public ArrayOfSystemOption GetAllowedSystemOptionsSelf()
            throws Exception {
        // Sends an empty request and maps GetAllowedSystemOptionsSelfResult to an
        // ArrayOfSystemOption through getResult.
        final String SOAP_ACTION = "http://tempuri.org/GetAllowedSystemOptionsSelf";
        WS_Profile __profile = new WS_Profile();
        return (ArrayOfSystemOption) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetAllowedSystemOptionsSelf");
                        __envelope.setOutputSoapObject(__soapReq);

                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        ArrayOfSystemOption __return = null;
                        // A missing result yields null rather than an empty array, so callers need
                        // a null check before iterating.
                        __return = (ArrayOfSystemOption) getResult(ArrayOfSystemOption.class, __result, "GetAllowedSystemOptionsSelfResult", __envelope);
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Gets the systems options that the callers has access to
     */

    public AsyncTask<Void, Void, OperationResult<ArrayOfSystemOption>> GetAllowedSystemOptionsSelfAsync() {

        // Delivers the option array, or the exception from GetAllowedSystemOptionsSelf, through
        // callback.Completed.
        return executeAsync(
                new Functions.IFunc<ArrayOfSystemOption>() {
                    public ArrayOfSystemOption Func() throws Exception {
                        return GetAllowedSystemOptionsSelf();

                    }
                });
    }

    /**
     * Gets lates news
     */

    public ArrayOfNews GetNews()
            throws Exception {
        // Sends an empty request and maps GetNewsResult to an ArrayOfNews through getResult,
        // returning null when the element is absent.
        final String SOAP_ACTION = "http://tempuri.org/GetNews";
        WS_Profile __profile = new WS_Profile();
        return (ArrayOfNews) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "GetNews");
                        __envelope.setOutputSoapObject(__soapReq);

                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        ArrayOfNews __return = null;
                        __return = (ArrayOfNews) getResult(ArrayOfNews.class, __result, "GetNewsResult", __envelope);
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Gets lates news
     */

    public AsyncTask<Void, Void, OperationResult<ArrayOfNews>> GetNewsAsync() {

        // Runs GetNews in the background; the returned task is already executing when this method
        // returns.
        return executeAsync(
                new Functions.IFunc<ArrayOfNews>() {
                    public ArrayOfNews Func() throws Exception {
                        return GetNews();

                    }
                });
    }

    /**
     * Confirms session initiated by a registration.
     */

    public Boolean RegisterConfirmation(final String token, final String newPassword)
            throws Exception {
        // Sends token then newPassword as strings, each null mapped to NullSkip, and reads
        // RegisterConfirmationResult with the primitive-or-Boolean rule.
        final String SOAP_ACTION = "http://tempuri.org/RegisterConfirmation";
        WS_Profile __profile = new WS_Profile();
        return (Boolean) execute(
                new IWcfMethod() {
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject __soapReq = new SoapObject("http://tempuri.org/", "RegisterConfirmation");
                        __envelope.setOutputSoapObject(__soapReq);
                        PropertyInfo __info;
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "token";
                        __info.type = PropertyInfo.STRING_CLASS;

                        __info.setValue(token != null ? token : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        __info = new PropertyInfo();
                        __info.namespace = "http://tempuri.org/";
                        __info.name = "newPassword";
                        __info.type = PropertyInfo.STRING_CLASS;

                        __info.setValue(newPassword != null ? newPassword : SoapPrimitive.NullSkip);
                        __soapReq.addProperty(__info);
                        return __envelope;
                    }

                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result)
                            throws Exception {
                        Boolean __return = null;
                        SoapObject __soapResult = (SoapObject) __result;
                        // As in the other Boolean operations, text other than the word true in the
                        // result element is read as FALSE rather than as an error.
                        Object j = __soapResult.getProperty("RegisterConfirmationResult");
                        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j2 = (SoapPrimitive) j;
                            __return = new Boolean(j2.toString());
                        } else if (j != null && j instanceof Boolean) {
                            __return = (Boolean) j;

                        }
                        return __return;
                    }

                }, SOAP_ACTION, __profile);
    }

    /**
     * Confirms session initiated by a registration.
     */

    public AsyncTask<Void, Void, OperationResult<Boolean>> RegisterConfirmationAsync(final String token, final String newPassword) {

        // Captures both strings at call time and passes them to RegisterConfirmation on the worker
        // thread.
        return executeAsync(
                new Functions.IFunc<Boolean>() {
                    public Boolean Func() throws Exception {
                        return RegisterConfirmation(token, newPassword);

                    }
                });
    }

    /**
     * Runs one request end to end: a new transport, the method's envelope, the send, optional
     * logging, then fault handling or result processing on the same envelope. CreateSoapEnvelope
     * is called exactly once before sending, and ProcessResult at most once afterwards, only when
     * the body is not a fault.
     */
    protected Object execute(IWcfMethod wcfMethod, String methodName, WS_Profile profile) throws Exception {
        Object retObj = null;
        // A fresh transport per call means timeOut, url and logging changes take effect on the
        // next request without rebuilding the instance.
        Transport __httpTransport = createTransport();
        // The debug flag must be set before sending, because the transport only records the
        // request and response dumps while it is on.
        __httpTransport.debug = this.enableLogging;
        // The envelope is built outside the try block, so an exception from CreateSoapEnvelope
        // propagates before any network activity and without dump logging.
        ExtendedSoapSerializationEnvelope __envelope = wcfMethod
                .CreateSoapEnvelope();
        try {
            // Network, timeout or parse errors thrown here propagate to the caller after the
            // finally block has logged whatever dumps were captured.
            sendRequest(methodName, __envelope, __httpTransport, profile);
        } finally {
            // Logging sits in finally so the dumps of a failed exchange are still written when
            // logging is enabled.
            if (__httpTransport.debug) {
                if (__httpTransport.requestDump != null) {
                    Log.i("requestDump", __httpTransport.requestDump);
                }

                if (__httpTransport.responseDump != null) {
                    Log.i("responseDump", __httpTransport.responseDump);
                }
            }
        }
        // The parsed response body is taken from the envelope, which the transport filled during
        // the send; it may be a SoapFault, a SoapObject or a primitive.
        retObj = __envelope.bodyIn;

        // The fault check runs before ProcessResult, so the result-reading code never sees a
        // SoapFault.
        if (retObj instanceof SoapFault) {
            SoapFault __fault = (SoapFault) retObj;
            // The server's fault becomes a thrown Exception, which the Async path catches and
            // places in OperationResult.Exception.
            throw convertToException(__fault, __envelope);
        } else {
            return wcfMethod.ProcessResult(__envelope, retObj);
        }
    }

    /**
     * Wraps a synchronous operation in an AsyncTask, started immediately, that notifies callback
     * before and after the work. Failures never escape the task: any Exception thrown by the
     * operation is captured in the OperationResult, so Completed is called in both outcomes. The
     * returned task can be used to cancel or query the operation.
     */
    protected <T> AsyncTask<Void, Void, OperationResult<T>> executeAsync(final Functions.IFunc<T> func) {
        // The anonymous task is started with execute() right after it is created, so the caller
        // gets back a task that is already queued.
        return new AsyncTask<Void, Void, OperationResult<T>>() {
            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before the background work starts; callback must be
                // non-null here, which excludes instances made with the no-argument constructor.
                callback.Starting();
            }

            @Override
            protected OperationResult<T> doInBackground(Void... voids) {
                // A new result holder is made per run, with Result and Exception both unset until
                // the operation finishes.
                OperationResult<T> result = new OperationResult<T>();
                try {
                    // Runs on a background thread, so the synchronous SOAP call, including its
                    // network traffic, stays off the UI thread.
                    result.Result = func.Func();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Any Exception, including runtime ones and converted SOAP faults, is stored
                    // instead of rethrown; Result then keeps its unset value.
                    result.Exception = ex;
                }
                return result;
            }

            @Override
            protected void onPostExecute(OperationResult<T> tOperationResult) {
                // Runs on the UI thread with the holder from doInBackground; callers tell success
                // from failure by checking its Exception field.
                callback.Completed(tOperationResult);
            }
        }.execute();
    }

    /**
     * Builds a plain Exception whose message is the fault's faultstring; other parts of the fault,
     * such as its code, are not carried into the exception.
     */
    Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope) {

        return new Exception(fault.faultstring);
    }

    /**
     * Two-phase contract used by execute: CreateSoapEnvelope builds the outgoing envelope and
     * ProcessResult extracts the typed value from the body of that same envelope once the response
     * has arrived. Each synchronous operation supplies an anonymous implementation, and the object
     * it returns from ProcessResult is cast to the operation's return type.
     */
    interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

        Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception;
    }
}
