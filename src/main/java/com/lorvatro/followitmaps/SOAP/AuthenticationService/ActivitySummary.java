/*
 * Adds three second counters to the day summary handled by AbstractDaySummary. It reads them from
 * a SoapObject and exposes them for serialization after the parent's properties. Its indices are
 * offsets from super.getPropertyCount(), so the parent's slots come first and these three follow.
 * The parent's constructor runs before these fields are read.
 */
package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ActivitySummary extends AbstractDaySummary implements KvmSerializable {

    /**
     * Each counter defaults to 0 and keeps that value when the response lacks the property.
     */
    public Integer LoggedSeconds = 0;
    public Integer WorkedSeconds = 0;
    public Integer BreakSeconds = 0;
    
    public ActivitySummary()
    {
    }
    public ActivitySummary( Object source, ExtendedSoapSerializationEnvelope __envelope) 
    { 
    	// The parent constructor gets the same source first, so its fields are filled before this
    	// class looks for its own three properties.
    	super(source, __envelope);
    	if(source == null) return; 
    	AttributeContainer inObj=(AttributeContainer)source; 
    	SoapObject soapObject=(SoapObject) inObj;
		if (soapObject.hasProperty("LoggedSeconds")){
			Object obj = soapObject.getProperty("LoggedSeconds");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				// Text that is not an integer makes Integer.parseInt throw NumberFormatException
				// out of the constructor; the same holds for the other two counters.
				if (j.toString() != null) this.LoggedSeconds = Integer.parseInt(j.toString()); 
			
			}else if (obj!= null && obj instanceof Integer){
				this.LoggedSeconds = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("WorkedSeconds")){
			Object obj = soapObject.getProperty("WorkedSeconds");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				if (j.toString() != null) this.WorkedSeconds = Integer.parseInt(j.toString()); 
			
			}else if (obj!= null && obj instanceof Integer){
				this.WorkedSeconds = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("BreakSeconds")){
			Object obj = soapObject.getProperty("BreakSeconds");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj; 
				if (j.toString() != null) this.BreakSeconds = Integer.parseInt(j.toString()); 
			
			}else if (obj!= null && obj instanceof Integer){
				this.BreakSeconds = (Integer) obj;
			}
		}
    } 

    @Override
    public Object getProperty(int propertyIndex) {
    	// Example: if the parent reports 4 properties, index 4 is LoggedSeconds, 5 is
    	// WorkedSeconds and 6 is BreakSeconds, while indices 0 to 3 go to super.getProperty.
    	int superCount = super.getPropertyCount();
    	return propertyIndex==0+superCount?LoggedSeconds:
            propertyIndex==1+superCount?WorkedSeconds:
           propertyIndex==2+superCount?BreakSeconds:super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
    	int superCount = super.getPropertyCount();
        // The parent's count plus the three counters declared here; with a parent count of 4 this
        // returns 7.
        return 3+superCount;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
    	int superCount = super.getPropertyCount();
    	if (propertyIndex==0+superCount){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "LoggedSeconds";
            info.namespace= "http://tempuri.org/";
        }
    	if (propertyIndex==1+superCount){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "WorkedSeconds";
            info.namespace= "http://tempuri.org/";
        }
    	if (propertyIndex==2+superCount){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "BreakSeconds";
            info.namespace= "http://tempuri.org/";
        }
    	// Runs for every index after the checks above, so indices below the parent's count get
    	// their name and type from the parent.
    	super.getPropertyInfo(propertyIndex,arg1,info);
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
