/*
 * Maps an activity-log record between a ksoap2 SoapObject and plain public fields. The
 * two-argument constructor reads each named property out of a response object. The KvmSerializable
 * methods expose the same six values by index for outgoing serialization: getProperty supplies the
 * value and getPropertyInfo the element name, type and namespace for that index. The two index
 * schemes must stay aligned, so adding a field means changing getProperty, getPropertyCount and
 * getPropertyInfo together.
 */
package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.Hashtable;

import org.joda.time.DateTime;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ActivityLog extends AttributeContainer implements KvmSerializable {

    /**
     * Numeric fields start at 0 and IsActive at false, so a property missing from the response
     * keeps these defaults; RegistrationDate and ActivityTypeName stay null instead.
     */
    public Integer ActivityLogId = 0;
    public Integer CredentialId = 0;
    public Integer ActivityTypeId = 0;
    public java.lang.Boolean IsActive = false;
    public DateTime RegistrationDate;
    public String ActivityTypeName;
    
    public ActivityLog()
    {
    }
    /**
     * Passing null leaves the defaults in place. A non-null source must be a SoapObject, otherwise
     * the casts throw ClassCastException. Every property is handled alike: if it is absent the
     * default stays, a SoapPrimitive is parsed from its text, a value already of the field's type
     * is taken as is, and any other type is ignored.
     */
    public ActivityLog( Object source, ExtendedSoapSerializationEnvelope __envelope) 
    { 
    	if(source == null) return; 
    	AttributeContainer inObj=(AttributeContainer)source; 
    	SoapObject soapObject=(SoapObject) inObj;
		if (soapObject.hasProperty("ActivityLogId")){
			Object obj = soapObject.getProperty("ActivityLogId");
			// The test is on the exact class, so a subclass of SoapPrimitive does not take this
			// branch.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				// Text that is not an integer, such as "12a", makes Integer.parseInt throw
				// NumberFormatException out of the constructor.
				if (j.toString() != null) this.ActivityLogId = Integer.parseInt(j.toString()); 
			
			}else if (obj!= null && obj instanceof Integer){
				this.ActivityLogId = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("CredentialId")){
			Object obj = soapObject.getProperty("CredentialId");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				if (j.toString() != null) this.CredentialId = Integer.parseInt(j.toString()); 
			
			}else if (obj!= null && obj instanceof Integer){
				this.CredentialId = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("RegistrationDate")){
			Object obj = soapObject.getProperty("RegistrationDate");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				// The date text is converted by Helper.ConvertFromWebService; an object that is
				// already a DateTime takes the else branch and skips that conversion.
				if (j.toString() != null) this.RegistrationDate = Helper.ConvertFromWebService(j.toString()); 
			
			}else if (obj!= null && obj instanceof DateTime){
				this.RegistrationDate = (DateTime) obj;
			}
		}
		if (soapObject.hasProperty("ActivityTypeId")){
			Object obj = soapObject.getProperty("ActivityTypeId");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				if (j.toString() != null) this.ActivityTypeId = Integer.parseInt(j.toString()); 
			
			}else if (obj!= null && obj instanceof Integer){
				this.ActivityTypeId = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("ActivityTypeName")){
			Object obj = soapObject.getProperty("ActivityTypeName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				if (j.toString() != null) this.ActivityTypeName = j.toString(); 
			
			}else if (obj!= null && obj instanceof String){
				this.ActivityTypeName = (String) obj;
			}
		}
		if (soapObject.hasProperty("IsActive")){
			Object obj = soapObject.getProperty("IsActive");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				// The Boolean(String) constructor gives true only for "true" in any letter case,
				// so "1" or "yes" become false.
				if (j.toString() != null) this.IsActive = new java.lang.Boolean(j.toString()); 
			
			}else if (obj!= null && obj instanceof java.lang.Boolean){
				this.IsActive = (java.lang.Boolean) obj;
			}
		}
    } 

    @Override
    public Object getProperty(int propertyIndex) {
    	// Indices 0 to 5 follow the order ActivityLogId, CredentialId, RegistrationDate,
    	// ActivityTypeId, ActivityTypeName, IsActive, the same order getPropertyInfo uses; any
    	// other index yields null. A null ActivityTypeName becomes SoapPrimitive.NullSkip so
    	// ksoap2 leaves the element out, while a null RegistrationDate is returned as plain null.
    	return propertyIndex==0?ActivityLogId:
            propertyIndex==1?CredentialId:
        	propertyIndex==2?RegistrationDate:
        		propertyIndex==3?ActivityTypeId:
        		propertyIndex==4? ActivityTypeName !=null ?ActivityTypeName: SoapPrimitive.NullSkip:
        				propertyIndex==5?IsActive:
            null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indices getProperty and getPropertyInfo handle, since ksoap2
        // asks for indices 0 up to this count minus one.
        return 6;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
    	// Only the info fields for the matching index are set, and an index outside 0 to 5 leaves
    	// info untouched. RegistrationDate is described with the string type.
    	if (propertyIndex==0){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ActivityLogId";
            info.namespace= "http://tempuri.org/";
        }
    	if (propertyIndex==1){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "CredentialId";
            info.namespace= "http://tempuri.org/";
        }
    	if (propertyIndex==2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RegistrationDate";
            info.namespace= "http://tempuri.org/";
        }
    	if (propertyIndex==3){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ActivityTypeId";
            info.namespace= "http://tempuri.org/";
        }
    	if (propertyIndex==4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ActivityTypeName";
            info.namespace= "http://tempuri.org/";
        }
    	if (propertyIndex==5){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsActive";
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
