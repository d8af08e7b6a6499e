// Stand-in for the ksoap2 SOAP client library, written for this project: common base of SoapObject and SoapPrimitive.
package org.ksoap2.serialization;

/**
 * The generated classes only use this as a cast target for incoming values; XML attributes of the
 * reply are not kept, as no caller reads them.
 */
public class AttributeContainer {
}
