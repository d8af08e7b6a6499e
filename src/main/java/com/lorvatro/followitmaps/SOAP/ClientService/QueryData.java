/*
 * Holds eight query options (a filter string, an id, two counts, a sort column and direction, a
 * deleted-items flag and a revision number) and converts them to and from ksoap2 form. The
 * two-argument constructor reads each named property from a received SoapObject. Each value may
 * arrive as a SoapPrimitive whose text is parsed, or as a value already of the field's Java type.
 * For sending, ksoap2 walks getPropertyCount, getPropertyInfo and getProperty, which must use the
 * same index order: 0 Filter, 1 Id, 2 Top, 3 FetchDeleted, 4 Page, 5 OrderColumn, 6
 * OrderAscending, 7 FromRevision.
 */
package com.lorvatro.followitmaps.SOAP.ClientService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class QueryData extends AttributeContainer implements KvmSerializable{
	public Integer Id; 
	public Integer Top; 
	/**
	 * FetchDeleted, OrderAscending and FromRevision start with defaults, so getProperty returns
	 * them without a null check; the other five fields stay null until set.
	 */
	public Boolean FetchDeleted = false; 
	public Boolean OrderAscending = false; 
	public String Filter; 
	public Long FromRevision = 0L; 
	public String OrderColumn; 
	public Integer Page; 
	
	public QueryData() { 
		super(); 
	} 
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public QueryData(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) { 
		super(); 
		if (paramObj == null) { 
			return; 
		} 
		SoapObject soapObject = (SoapObject)paramObj; 
		Object received; 
		if (soapObject.hasProperty("Filter")) {
			received = soapObject.getProperty("Filter"); 
			// The class must be exactly SoapPrimitive, so a subclass falls through to the
			// instanceof String branch and is ignored.
			if (received != null && received.getClass().equals(SoapPrimitive.class)) { 
				SoapPrimitive j =(SoapPrimitive) received; 
				if(j.toString()!=null) { 
					Filter = j.toString(); 
				} 
			} else if (received != null && received instanceof String){ 
				Filter = (String)received; 
			} 
		} 
		if (soapObject.hasProperty("Id")) {
			received = soapObject.getProperty("Id"); 
			if (received != null && received.getClass().equals(SoapPrimitive.class)) { 
				SoapPrimitive j =(SoapPrimitive) received; 
				if(j.toString()!=null) { 
					// Integer.parseInt turns "42" into 42 but throws NumberFormatException on text
					// such as "abc", which aborts the whole constructor.
					Id = Integer.parseInt(j.toString()); 
				} 
			} else if (received != null && received instanceof Integer){ 
				Id = (Integer)received; 
			} 
		} 
		if (soapObject.hasProperty("Top")) {
			received = soapObject.getProperty("Top"); 
			if (received != null && received.getClass().equals(SoapPrimitive.class)) { 
				SoapPrimitive j =(SoapPrimitive) received; 
				if(j.toString()!=null) { 
					Top = Integer.parseInt(j.toString()); 
				} 
			} else if (received != null && received instanceof Integer){ 
				Top = (Integer)received; 
			} 
		} 
		if (soapObject.hasProperty("FetchDeleted")) {
			received = soapObject.getProperty("FetchDeleted"); 
			if (received != null && received.getClass().equals(SoapPrimitive.class)) { 
				SoapPrimitive j =(SoapPrimitive) received; 
				if(j.toString()!=null) { 
					// new Boolean(String) is true only for "true" in any letter case, so "TRUE"
					// gives true while "1" or "yes" gives false.
					FetchDeleted = new Boolean(j.toString()); 
				} 
			} else if (received != null && received instanceof Boolean){ 
				FetchDeleted = (Boolean)received; 
			} 
		} 
		if (soapObject.hasProperty("Page")) {
			received = soapObject.getProperty("Page"); 
			if (received != null && received.getClass().equals(SoapPrimitive.class)) { 
				SoapPrimitive j =(SoapPrimitive) received; 
				if(j.toString()!=null) { 
					Page = Integer.parseInt(j.toString()); 
				} 
			} else if (received != null && received instanceof Integer){ 
				Page = (Integer)received; 
			} 
		} 
		if (soapObject.hasProperty("OrderColumn")) {
			received = soapObject.getProperty("OrderColumn"); 
			if (received != null && received.getClass().equals(SoapPrimitive.class)) { 
				SoapPrimitive j =(SoapPrimitive) received; 
				if(j.toString()!=null) { 
					OrderColumn = j.toString(); 
				} 
			} else if (received != null && received instanceof String){ 
				OrderColumn = (String)received; 
			} 
		} 
		if (soapObject.hasProperty("OrderAscending")) {
			received = soapObject.getProperty("OrderAscending"); 
			if (received != null && received.getClass().equals(SoapPrimitive.class)) { 
				SoapPrimitive j =(SoapPrimitive) received; 
				if(j.toString()!=null) { 
					OrderAscending = new Boolean(j.toString()); 
				} 
			} else if (received != null && received instanceof Boolean){ 
				OrderAscending = (Boolean)received; 
			} 
		} 
		if (soapObject.hasProperty("FromRevision")) {
			received = soapObject.getProperty("FromRevision"); 
			if (received != null && received.getClass().equals(SoapPrimitive.class)) { 
				SoapPrimitive j =(SoapPrimitive) received; 
				if(j.toString()!=null) { 
					// new Long parses decimal text; non-numeric text or a number outside the long
					// range throws NumberFormatException.
					FromRevision = new Long(j.toString()); 
				} 
			} else if (received != null && received instanceof Long){ 
				FromRevision = (Long)received; 
			} 
		} 
	} 
	@Override 
	public Object getProperty(int arg0) { 
		if(arg0 == 0) 
			return Filter != null ? Filter : SoapPrimitive.NullSkip; 
		if(arg0 == 1) 
			return Id != null ? Id : SoapPrimitive.NullNilElement; 
		if(arg0 == 2) 
			return Top != null ? Top : SoapPrimitive.NullNilElement; 
		if(arg0 == 3) 
			return FetchDeleted; 
		if(arg0 == 4) 
			return Page != null ? Page : SoapPrimitive.NullNilElement; 
		if(arg0 == 5) 
			return OrderColumn != null ? OrderColumn : SoapPrimitive.NullSkip; 
		if(arg0 == 6) 
			return OrderAscending; 
		if(arg0 == 7) 
			return FromRevision; 
		return null; 
	} 
	
	@Override 
	public int getPropertyCount() { 
		// Must equal the number of indexes handled by getProperty and getPropertyInfo, since
		// ksoap2 asks for indexes 0 through count minus one.
		return 8; 
	} 
	
	@Override 
	public void getPropertyInfo(int arg0, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo arg2) { 
		if(arg0==0) { 
			arg2.type = PropertyInfo.STRING_CLASS; 
			arg2.name = "Filter"; 
			arg2.namespace = "http://tempuri.org/"; 
		} 
		if(arg0==1) { 
			arg2.type = PropertyInfo.INTEGER_CLASS; 
			arg2.name = "Id"; 
			arg2.namespace = "http://tempuri.org/"; 
		} 
		if(arg0==2) { 
			arg2.type = PropertyInfo.INTEGER_CLASS; 
			arg2.name = "Top"; 
			arg2.namespace = "http://tempuri.org/"; 
		} 
		if(arg0==3) { 
			arg2.type = PropertyInfo.BOOLEAN_CLASS; 
			arg2.name = "FetchDeleted"; 
			arg2.namespace = "http://tempuri.org/"; 
		} 
		if(arg0==4) { 
			arg2.type = PropertyInfo.INTEGER_CLASS; 
			arg2.name = "Page"; 
			arg2.namespace = "http://tempuri.org/"; 
		} 
		if(arg0==5) { 
			arg2.type = PropertyInfo.STRING_CLASS; 
			arg2.name = "OrderColumn"; 
			arg2.namespace = "http://tempuri.org/"; 
		} 
		if(arg0==6) { 
			arg2.type = PropertyInfo.BOOLEAN_CLASS; 
			arg2.name = "OrderAscending"; 
			arg2.namespace = "http://tempuri.org/"; 
		} 
		if(arg0==7) { 
			arg2.type = PropertyInfo.LONG_CLASS; 
			arg2.name = "FromRevision"; 
			arg2.namespace = "http://tempuri.org/"; 
		} 
	}
	
	@Override 
	public void setProperty(int arg0, Object arg1) { 
	} 
	@Override 
	public String getInnerText() { 
		return null; 
	} 
	@Override 
	public void setInnerText(String s) {} 
	
}
