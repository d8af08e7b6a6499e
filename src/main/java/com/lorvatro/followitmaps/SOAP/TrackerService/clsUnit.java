/*
 * Maps one tracked unit's record between ksoap2 SOAP objects and Java fields, on top of the
 * properties vUnit already handles. Reading happens once, in the two-argument constructor. It lets
 * vUnit read first, then copies each element found in the incoming SoapObject into the matching
 * field and leaves defaults for absent ones. Writing goes through the KvmSerializable methods:
 * getPropertyCount, getProperty and getPropertyInfo agree on a fixed order of eleven extra
 * properties placed after vUnit's, so a serializer can walk every index from zero up to the count.
 * Setting values by index does not fill any field.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import org.joda.time.DateTime;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/// <summary>
/// unit instance data.
/// </summary>
public class clsUnit extends vUnit implements KvmSerializable
{
    
    public String Imei;
    
    public String Simnumber;
    
    public ArrayOfClsObjectProp Reports;
    
    public ArrayOfClsObjectProp Settings;
    
    public ArrayOfClsObjectProp Functions;
    
    public String Anchor;
    
    public clsPosition Position;
    
    public Integer GPSLevel;
    
    public Integer GSMLevel;
    
    public Boolean Edited;
    
    public DateTime Heartbeat;
    
    /**
     * The three collections start as empty lists and the two levels and the edit flag start at
     * zero or false, so getProperty returns those objects instead of NullSkip. Imei, Simnumber,
     * Anchor, Position and Heartbeat stay null.
     */
    public clsUnit() {
        Imei = null;
        Simnumber = null;
        Reports = new ArrayOfClsObjectProp();
        Settings = new ArrayOfClsObjectProp();
        Functions = new ArrayOfClsObjectProp();
        Anchor = null;
        GPSLevel = 0;
        GSMLevel = 0;
        Edited = false;
    }
    
    /**
     * The super call runs before the field defaults and parsing below, so vUnit reads its own part
     * of the same outer object first.
     */
    public clsUnit(java.lang.Object outer, ExtendedSoapSerializationEnvelope __envelope) {
        super(outer, __envelope);
        Imei = null;
        Simnumber = null;
        Reports = new ArrayOfClsObjectProp();
        Settings = new ArrayOfClsObjectProp();
        Functions = new ArrayOfClsObjectProp();
        Anchor = null;
        GPSLevel = 0;
        GSMLevel = 0;
        Edited = false;
        // A null outer returns here with this class's fields at the same defaults as the
        // no-argument constructor.
        if (outer == null) {
            return ;
        }
        java.lang.Object __obj = outer;
        org.ksoap2.serialization.AttributeContainer __inner_obj;
        if (__obj instanceof org.ksoap2.serialization.SoapObject) {
            __inner_obj = ((org.ksoap2.serialization.SoapObject)__obj);
        }
        else {
            __inner_obj = ((org.ksoap2.serialization.AttributeContainer)__obj);
        }
        // A container that is not a SoapObject gets past the branch above but throws
        // ClassCastException on this cast, so outer must in practice be a SoapObject.
        org.ksoap2.serialization.SoapObject __soap_obj = ((org.ksoap2.serialization.SoapObject)__inner_obj);
        {
            if (__soap_obj.hasProperty("Imei")) {
                java.lang.Object Imei_raw = __soap_obj.getProperty("Imei");
                // A text element normally arrives as a SoapPrimitive, matched by exact class and
                // not by subclass, and is read with toString. Otherwise only a value that is
                // already a String is accepted, and any other value leaves Imei unchanged.
                if ((((Imei_raw!= null)&&(Imei_raw.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)))&&(((org.ksoap2.serialization.SoapPrimitive) Imei_raw).toString()!= null))) {
                    Imei = ((org.ksoap2.serialization.SoapPrimitive) Imei_raw).toString();
                }
                else {
                    if ((Imei_raw!= null)&&((Imei_raw instanceof java.lang.String))) {
                        Imei = ((String) Imei_raw);
                    }
                }
            }
            if (__soap_obj.hasProperty("Simnumber")) {
                java.lang.Object Simnumber_raw = __soap_obj.getProperty("Simnumber");
                if ((((Simnumber_raw!= null)&&(Simnumber_raw.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)))&&(((org.ksoap2.serialization.SoapPrimitive) Simnumber_raw).toString()!= null))) {
                    Simnumber = ((org.ksoap2.serialization.SoapPrimitive) Simnumber_raw).toString();
                }
                else {
                    if ((Simnumber_raw!= null)&&((Simnumber_raw instanceof java.lang.String))) {
                        Simnumber = ((String) Simnumber_raw);
                    }
                }
            }
            if (__soap_obj.hasProperty("Reports")) {
                java.lang.Object obj = __soap_obj.getProperty("Reports");
                // The whole element goes to ArrayOfClsObjectProp, which reads its own items with
                // the same envelope. A present element replaces the empty default list, even when
                // the element holds no items.
                Reports = (new ArrayOfClsObjectProp(obj, __envelope));
            }
            if (__soap_obj.hasProperty("Settings")) {
                java.lang.Object obj = __soap_obj.getProperty("Settings");
                Settings = (new ArrayOfClsObjectProp(obj, __envelope));
            }
            if (__soap_obj.hasProperty("Functions")) {
                java.lang.Object obj = __soap_obj.getProperty("Functions");
                Functions = (new ArrayOfClsObjectProp(obj, __envelope));
            }
            if (__soap_obj.hasProperty("Anchor")) {
                java.lang.Object Anchor_raw = __soap_obj.getProperty("Anchor");
                if ((((Anchor_raw!= null)&&(Anchor_raw.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)))&&(((org.ksoap2.serialization.SoapPrimitive) Anchor_raw).toString()!= null))) {
                    Anchor = ((org.ksoap2.serialization.SoapPrimitive) Anchor_raw).toString();
                }
                else {
                    if ((Anchor_raw!= null)&&((Anchor_raw instanceof java.lang.String))) {
                        Anchor = ((String) Anchor_raw);
                    }
                }
            }
            if (__soap_obj.hasProperty("Position")) {
                java.lang.Object obj = __soap_obj.getProperty("Position");
                // Turning the element into a clsPosition is left to the envelope. Position stays
                // null when the element is absent, because no default is set.
                Position = ((clsPosition) __envelope.get(obj, clsPosition.class)) ;
            }
            if (__soap_obj.hasProperty("GPSLevel")) {
                java.lang.Object GPSLevel_raw = __soap_obj.getProperty("GPSLevel");
                if ((((GPSLevel_raw!= null)&&(GPSLevel_raw.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)))&&(((org.ksoap2.serialization.SoapPrimitive) GPSLevel_raw).toString()!= null))) {
                    // Integer.parseInt turns text such as "3" into 3, but text like "4.5" or "abc"
                    // throws NumberFormatException, and that exception escapes the constructor.
                    GPSLevel = Integer.parseInt(((org.ksoap2.serialization.SoapPrimitive) GPSLevel_raw).toString());
                }
                else {
                    if ((GPSLevel_raw!= null)&&((GPSLevel_raw instanceof java.lang.Integer))) {
                        GPSLevel = ((java.lang.Integer)GPSLevel_raw);
                    }
                }
            }
            if (__soap_obj.hasProperty("GSMLevel")) {
                java.lang.Object GSMLevel_raw = __soap_obj.getProperty("GSMLevel");
                if ((((GSMLevel_raw!= null)&&(GSMLevel_raw.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)))&&(((org.ksoap2.serialization.SoapPrimitive) GSMLevel_raw).toString()!= null))) {
                    GSMLevel = Integer.parseInt(((org.ksoap2.serialization.SoapPrimitive) GSMLevel_raw).toString());
                }
                else {
                    if ((GSMLevel_raw!= null)&&((GSMLevel_raw instanceof java.lang.Integer))) {
                        GSMLevel = ((java.lang.Integer)GSMLevel_raw);
                    }
                }
            }
            if (__soap_obj.hasProperty("Edited")) {
                java.lang.Object Edited_raw = __soap_obj.getProperty("Edited");
                if ((((Edited_raw!= null)&&(Edited_raw.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)))&&(((org.ksoap2.serialization.SoapPrimitive) Edited_raw).toString()!= null))) {
                    // Boolean.valueOf gives true only for "true" in any letter case. Text such as
                    // "1" or "yes" therefore sets Edited to false, not to its previous value.
                    Edited = Boolean.valueOf(((org.ksoap2.serialization.SoapPrimitive) Edited_raw).toString());
                }
                else {
                    if ((Edited_raw!= null)&&((Edited_raw instanceof java.lang.Boolean))) {
                        Edited = ((java.lang.Boolean)Edited_raw);
                    }
                }
            }
            if (__soap_obj.hasProperty("Heartbeat")) {
                java.lang.Object Heartbeat_raw = __soap_obj.getProperty("Heartbeat");
                if ((((Heartbeat_raw!= null)&&(Heartbeat_raw.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)))&&(((org.ksoap2.serialization.SoapPrimitive) Heartbeat_raw).toString()!= null))) {
                    // Helper.ConvertFromWebService turns the heartbeat text into a Joda DateTime,
                    // and an already converted DateTime is taken as is. With neither, Heartbeat
                    // remains null.
                    Heartbeat = Helper.ConvertFromWebService(((org.ksoap2.serialization.SoapPrimitive) Heartbeat_raw).toString());
                }
                else {
                    if ((Heartbeat_raw!= null)&&((Heartbeat_raw instanceof org.joda.time.DateTime))) {
                        Heartbeat = ((org.joda.time.DateTime) Heartbeat_raw);
                    }
                }
            }
            return ;
        }
    }
    
    @Override
    public java.lang.Object getProperty(int propertyIndex) {
        // Indices below the base count belong to vUnit, and this class owns the next eleven. For
        // example, with a base count of 4, Imei is index 4, Position is 10 and Heartbeat is 14,
        // and every other index falls through to super.getProperty.
        int _that_count = super.getPropertyCount();
        if (propertyIndex == (_that_count + 0)) {
            // A null reference field is returned as SoapPrimitive.NullSkip rather than null,
            // marking it to be left out of the written object.
            return this.Imei!= null ? this.Imei : org.ksoap2.serialization.SoapPrimitive.NullSkip;
        }
        if (propertyIndex == (_that_count + 1)) {
            return this.Simnumber!= null ? this.Simnumber : org.ksoap2.serialization.SoapPrimitive.NullSkip;
        }
        if (propertyIndex == (_that_count + 2)) {
            return this.Reports!= null ? this.Reports : org.ksoap2.serialization.SoapPrimitive.NullSkip;
        }
        if (propertyIndex == (_that_count + 3)) {
            return this.Settings!= null ? this.Settings : org.ksoap2.serialization.SoapPrimitive.NullSkip;
        }
        if (propertyIndex == (_that_count + 4)) {
            return this.Functions!= null ? this.Functions : org.ksoap2.serialization.SoapPrimitive.NullSkip;
        }
        if (propertyIndex == (_that_count + 5)) {
            return this.Anchor!= null ? this.Anchor : org.ksoap2.serialization.SoapPrimitive.NullSkip;
        }
        if (propertyIndex == (_that_count + 6)) {
            return this.Position!= null ? this.Position : org.ksoap2.serialization.SoapPrimitive.NullSkip;
        }
        if (propertyIndex == (_that_count + 7)) {
            // The levels, Edited and Heartbeat are returned without the NullSkip substitution. The
            // first three have non-null defaults, but a Heartbeat that was never set comes back as
            // null.
            return this.GPSLevel;
        }
        if (propertyIndex == (_that_count + 8)) {
            return this.GSMLevel;
        }
        if (propertyIndex == (_that_count + 9)) {
            return this.Edited;
        }
        if (propertyIndex == (_that_count + 10)) {
            return this.Heartbeat;
        }
        return super.getProperty(propertyIndex) ;
    }
    
    @Override
    public int getPropertyCount() {
        // The added 11 must equal the number of offset branches in getProperty and
        // getPropertyInfo. Adding, removing or reordering a field means changing all three in the
        // same order.
        return ((super.getPropertyCount()+11));
    }
    
    @SuppressWarnings({ "rawtypes" })
	@Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable __table, PropertyInfo propertyInfo) {
        // Uses the same offset as getProperty, so index 4 in the example above is described as
        // Imei. Only the matching branch sets type, name and namespace.
        int _that_count = super.getPropertyCount();
        if (propertyIndex == (_that_count + 0)) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "Imei";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == (_that_count + 1)) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "Simnumber";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == (_that_count + 2)) {
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = "Reports";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == (_that_count + 3)) {
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = "Settings";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == (_that_count + 4)) {
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = "Functions";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == (_that_count + 5)) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "Anchor";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == (_that_count + 6)) {
            propertyInfo.type = clsPosition.class;
            propertyInfo.name = "Position";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == (_that_count + 7)) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "GPSLevel";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == (_that_count + 8)) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "GSMLevel";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == (_that_count + 9)) {
            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propertyInfo.name = "Edited";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        if (propertyIndex == (_that_count + 10)) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "Heartbeat";
            propertyInfo.namespace= "http://tempuri.org/";
        }
        // This call runs for every index, including those this class has just described, so
        // base-class indices are described by vUnit.
        super.getPropertyInfo(propertyIndex, __table, propertyInfo);
    }
    
    /**
     * Writes by index are discarded; fields get incoming values only through the reading
     * constructor or by direct assignment.
     */
    @Override
    public void setProperty(int arg0, java.lang.Object arg1) {
    }
    
    @Override
    public String getInnerText() {
        // The unit carries no inner text: this returns null, and setInnerText discards its
        // argument.
        return null;
    }
    
    @Override
    public void setInnerText(String s) {
    }
    
}
