// Stand-in for the EasyWSDL ExKsoap2 client library, written for this project: WS-* options of a call.
package com.easywsdl.exksoap2.ws_specifications.profile;

/** The generated services pass an empty profile (no WS-Security, WS-Addressing ...). */
public class WS_Profile {
}
