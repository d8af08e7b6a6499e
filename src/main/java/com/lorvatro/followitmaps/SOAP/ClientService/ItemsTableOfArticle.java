/*
 * Holds one table of article data: current items, removed items, a total count and a revision
 * number. It converts this data both ways for ksoap2. The constructor reads the fields out of a
 * response SoapObject. getProperty, getPropertyCount and getPropertyInfo expose the same four
 * fields by index 0 to 3 for serialization.
 */
package com.lorvatro.followitmaps.SOAP.ClientService;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class ItemsTableOfArticle extends org.ksoap2.serialization.AttributeContainer  implements  KvmSerializable
{

    /**
     * Default to empty lists and zero so an object decoded from a reply lacking these elements
     * still has usable values. Revision instead stays null when absent.
     */
    public ArrayOfArticle Items =new ArrayOfArticle();
    public ArrayOfArticle RemovedItems =new ArrayOfArticle();
    public Integer TotalCount =0;
    public Long Revision ;

    public ItemsTableOfArticle(){}

    /**
     * Fields missing from the reply keep their defaults, and a null paramObj leaves every field at
     * its default. A non-null paramObj must be a SoapObject, since it is cast to one.
     */
    public ItemsTableOfArticle(Object paramObj,ExtendedSoapSerializationEnvelope __envelope){

        if (paramObj == null)        {
            return ;
        }
        org.ksoap2.serialization.AttributeContainer inObj = (org.ksoap2.serialization.AttributeContainer)paramObj;

        org.ksoap2.serialization.SoapObject soapObject=(org.ksoap2.serialization.SoapObject)inObj;
        if ( soapObject.hasProperty( "Items" ))
        {
            Object obj = soapObject.getProperty("Items")           	;
            // Parsing of the nested list is delegated to ArrayOfArticle with the same envelope.
            Items = new ArrayOfArticle(obj,__envelope);

        }
        if ( soapObject.hasProperty( "RemovedItems" ))
        {
            Object obj = soapObject.getProperty("RemovedItems")           	;
            RemovedItems = new ArrayOfArticle(obj,__envelope);

        }
        if (soapObject.hasProperty("TotalCount"))
        {
            Object obj = soapObject.getProperty("TotalCount");
            // Accepts raw text parsed as a decimal int ("42" gives 42, non-numeric text throws
            // NumberFormatException) or a value already decoded to Integer. Any other type leaves
            // the default of zero.
            if (obj!= null&&obj.getClass().equals(SoapPrimitive.class)){
    	    	   SoapPrimitive j =(SoapPrimitive) obj;
	    	    	if(j.toString()!=null){
		    	    		TotalCount = Integer.parseInt(j.toString());
	    	    		}
            	}
            else if (obj!= null && obj instanceof Integer){
            	TotalCount = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("Revision"))
        {
            Object obj = soapObject.getProperty("Revision");
            // Same two cases as TotalCount but parsed as a Long. Revision stays null if neither
            // applies.
            if (obj!= null&&obj.getClass().equals(SoapPrimitive.class)){
    	    	   SoapPrimitive j =(SoapPrimitive) obj;
	    	    	if(j.toString()!=null){
		    	    		Revision = new Long(j.toString());
	    	    		}
            	}
            else if (obj!= null && obj instanceof Long){
            	Revision = (Long) obj;
            }
        }


    }

    /**
     * Index order must match getPropertyInfo. Null lists are returned as NullSkip, a null Revision
     * as NullNilElement, and indexes outside 0 to 3 give null.
     */
    public Object getProperty(int propertyIndex) 
    {
        if(propertyIndex==0){
    	   return (Items!= null ? Items :SoapPrimitive.NullSkip);
        }
        if(propertyIndex==1){
    	   return (RemovedItems!= null ? RemovedItems :SoapPrimitive.NullSkip);
        }
        if(propertyIndex==2){
    	   return TotalCount	;
        }
        if(propertyIndex==3){
    	   return (Revision!= null ? Revision : SoapPrimitive.NullNilElement);
        }
        return null;
    }

    public int getPropertyCount() 
    {
        // Must equal the number of indexes handled by getProperty and getPropertyInfo.
        return 4;
    }

    @SuppressWarnings("unchecked")
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info) 
    {
        // The lists are declared as vectors, the count as an integer and the revision as a long,
        // all in the same namespace as the request parameters.
        if (propertyIndex==0) 
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "Items";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex==1) 
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "RemovedItems";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex==2) 
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "TotalCount";
            info.namespace= "http://tempuri.org/";
        }
        if (propertyIndex==3) 
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "Revision";
            info.namespace= "http://tempuri.org/";
        }

    }

    public void setProperty(int arg0, Object arg1)
    {
    	;
    }

    public String getInnerText() 
    {
        return null;
    }

    public void setInnerText(String arg0) {	}
}
