/*
 * Extends the authentication SOAP client so each request also captures the HTTP response headers.
 * sendRequest sends the call with the inherited httpHeaders, stores the returned headers in
 * responseHeaders and passes them to setSessionId, which copies any Set-Cookie value into the
 * SOAPServiceManager singleton's sessionId for later requests to send back.
 */
package com.lorvatro.followitmaps.SOAP;

import com.easywsdl.exksoap2.transport.AdvancedHttpTransportSE;
import com.easywsdl.exksoap2.transport.AdvancedHttpsTransportSE;
import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;
import com.lorvatro.followitmaps.SOAP.AuthenticationService.AuthenticationServiceSoap;
import com.lorvatro.followitmaps.SOAP.AuthenticationService.ExtendedSoapSerializationEnvelope;
import com.lorvatro.followitmaps.SOAP.AuthenticationService.IServiceEvents;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.transport.Transport;

public class MyAuthenticationService extends AuthenticationServiceSoap {

    public MyAuthenticationService() {
        super();
    }

    public MyAuthenticationService(IServiceEvents serviceEvent) {
        super(serviceEvent);
    }

    public MyAuthenticationService(IServiceEvents serviceEvent, String sURL) {
        super(serviceEvent, sURL);
    }

    public MyAuthenticationService(IServiceEvents serviceEvent, String sURL, int iTimeOut) {
        super(serviceEvent, sURL, iTimeOut);
    }

    /**
     * Headers of the latest response, replaced on every request; null before the first one
     * completes.
     */
    public List<HeaderProperty> responseHeaders;


    @Override
    protected List sendRequest(String methodName, ExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile wsProfile) throws Exception
    {
        // HTTP and HTTPS transports are handled alike; anything not of the HTTP type is cast to
        // the HTTPS type, which throws ClassCastException for any other transport.
        if (transport instanceof AdvancedHttpTransportSE) {
            AdvancedHttpTransportSE sht = (AdvancedHttpTransportSE) transport;
            List<HeaderProperty> headers = sht.call(methodName, envelope, MyAuthenticationService.this.httpHeaders, null, wsProfile);
            responseHeaders = headers;

            setSessionId(headers);

            return responseHeaders;

        } else {
            AdvancedHttpsTransportSE sht = (AdvancedHttpsTransportSE) transport;
            List<HeaderProperty> headers = sht.call(methodName, envelope, MyAuthenticationService.this.httpHeaders, null, wsProfile);
            responseHeaders = headers;

            setSessionId(headers);

            return responseHeaders;
        }
    }

    /**
     * Headers with a null key are skipped; with several Set-Cookie headers the last one wins, and
     * with none sessionId keeps its previous value.
     */
    private void setSessionId(List<HeaderProperty> headers) {
        for(HeaderProperty header : headers) {
            if (header.getKey() != null && header.getKey().equals(SOAPServiceManager.RESPONSE_COOKIE_KEY)) {
                SOAPServiceManager.getInstance().sessionId = header.getValue();
            }
        }
    }
}
