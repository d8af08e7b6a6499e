/*
 * Carries a credential record, made up of login names, region, id, email and last login time,
 * between a ksoap2 SoapObject and public fields. The constructor reads each property by name from
 * a response object. getProperty, getPropertyCount and getPropertyInfo expose the same six values
 * by index for outgoing requests, and those three methods must agree on index order. No field has
 * a default, so anything absent from the response stays null.
 */
package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.Hashtable;

import org.joda.time.DateTime;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CredentialData extends AttributeContainer implements KvmSerializable {

    public String Login;
    public DateTime LastLogin;
    public String Region;
    public Integer CredentialId;
    public String FullLogin;
    public String Email;
    
    public CredentialData()
    {
    }
    /**
     * Null source returns at once with every field null; a non-null source must be a SoapObject or
     * the casts throw ClassCastException. Each property is read the same way: absent leaves null,
     * a SoapPrimitive is converted from its text, a value already of the field's type is kept, and
     * any other type is ignored.
     */
    public CredentialData( Object source, ExtendedSoapSerializationEnvelope __envelope) 
    { 
    	if(source == null) return; 
    	AttributeContainer inObj=(AttributeContainer)source; 
    	SoapObject soapObject=(SoapObject) inObj;
		if (soapObject.hasProperty("Login")){
			Object obj = soapObject.getProperty("Login");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				if (j.toString() != null) this.Login = j.toString(); 
			
			}else if (obj!= null && obj instanceof String){
				this.Login = (String) obj;
			}
		}
		if (soapObject.hasProperty("LastLogin")){
			Object obj = soapObject.getProperty("LastLogin");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				// LastLogin text goes through Helper.ConvertFromWebService; an object that is
				// already a DateTime is kept without conversion.
				if (j.toString() != null) this.LastLogin = Helper.ConvertFromWebService(j.toString()); 
			
			}else if (obj!= null && obj instanceof DateTime){
				this.LastLogin = (DateTime) obj;
			}
		}
		if (soapObject.hasProperty("Region")){
			Object obj = soapObject.getProperty("Region");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				if (j.toString() != null) this.Region = j.toString(); 
			
			}else if (obj!= null && obj instanceof String){
				this.Region = (String) obj;
			}
		}
		if (soapObject.hasProperty("CredentialId")){
			Object obj = soapObject.getProperty("CredentialId");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				// CredentialId is the only numeric field here, and text that is not an integer
				// makes Integer.parseInt throw NumberFormatException.
				if (j.toString() != null) this.CredentialId = Integer.parseInt(j.toString()); 
			
			}else if (obj!= null && obj instanceof Integer){
				this.CredentialId = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("FullLogin")){
			Object obj = soapObject.getProperty("FullLogin");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				if (j.toString() != null) this.FullLogin = j.toString(); 
			
			}else if (obj!= null && obj instanceof String){
				this.FullLogin = (String) obj;
			}
		}
		if (soapObject.hasProperty("Email")){
			Object obj = soapObject.getProperty("Email");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				if (j.toString() != null) this.Email = j.toString(); 
			
			}else if (obj!= null && obj instanceof String){
				this.Email = (String) obj;
			}
		}
    } 

    @Override
    public Object getProperty(int propertyIndex) {
    	// Order is Login, LastLogin, Region, CredentialId, FullLogin, Email, matching
    	// getPropertyInfo. Null strings become SoapPrimitive.NullSkip so ksoap2 leaves the element
    	// out. A null CredentialId becomes NullNilElement, so the element is still written but
    	// marked nil. A null LastLogin is returned as plain null, and an index beyond 5 yields
    	// null.
    	return propertyIndex==0? Login !=null ?Login: SoapPrimitive.NullSkip:
            propertyIndex==1?LastLogin:
           propertyIndex==2?Region != null ? Region: SoapPrimitive.NullSkip:
        	propertyIndex==3?CredentialId != null ?CredentialId:SoapPrimitive.NullNilElement:
        		propertyIndex==4?FullLogin !=null ?FullLogin: SoapPrimitive.NullSkip:
        			propertyIndex==5?Email!=null ? Email: SoapPrimitive.NullSkip:
        				null;
    }

    @Override
    public int getPropertyCount() {
        // Keep in step with the six indices handled in getProperty and getPropertyInfo.
        return 6;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
    	// An index outside 0 to 5 leaves info unchanged; LastLogin is described with the string
    	// type.
    	if (propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Login";
            info.namespace= "http://tempuri.org/";
        }
    	if (propertyIndex==1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LastLogin";
            info.namespace= "http://tempuri.org/";
        }
    	if (propertyIndex==2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Region";
            info.namespace= "http://tempuri.org/";
        }
    	if (propertyIndex==3){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "CredentialId";
            info.namespace= "http://tempuri.org/";
        }
    	if (propertyIndex==4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "FullLogin";
            info.namespace= "http://tempuri.org/";
        }
    	if (propertyIndex==5){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Email";
            info.namespace= "http://tempuri.org/";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
        // do nothing
    }
    
	@Override
	public String getInnerText() {
		return null;
	}
	
	@Override
	public void setInnerText(String arg0) {
	}
}
