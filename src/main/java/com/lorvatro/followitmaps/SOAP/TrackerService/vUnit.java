/*
 * Converts a tracked-unit record between the ksoap2 object tree of a SOAP response and typed
 * public fields, and back again for requests. The deserializing constructor walks 21 named
 * properties, turning SoapPrimitive text into Integer, DateTime, BigDecimal or String, and leaves
 * any absent or unrecognized property at its field default. For serialization, getPropertyCount,
 * getPropertyInfo and getProperty describe the same 21 fields by index 0 to 20, so the three must
 * keep one shared order and count. Null fields are written as ksoap2 null markers chosen by field
 * type.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.math.BigDecimal;
import java.util.Hashtable;

import org.joda.time.DateTime;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The index order is CredentialsID, UnitID, RegDate, Name, Description, IsAdmin, IsShown,
 * ObjectID, ObjectTypeID, InheritedObjectTypeID, Icon, IsOwner, IdsID, Power, Sats, GSMSignal,
 * LifeTime, Alt, Temp, Email, Locale. Adding or moving a field means changing getProperty,
 * getPropertyInfo and getPropertyCount together, or names and values will pair up wrongly in the
 * written request.
 */
public class vUnit extends AttributeContainer implements KvmSerializable {
    // Primitive properties.
    public Integer CredentialsID;
    /**
     * Starts at 0 rather than null because getProperty index 1 returns this field with no null
     * fallback. If the response lacks UnitID, the value stays 0 and is sent as 0.
     */
    public Integer UnitID = 0;
    /**
     * Filled from the response text through Helper.ConvertFromWebService. It is serialized as the
     * DateTime object itself, although getPropertyInfo declares it a string type.
     */
    public DateTime RegDate;
    public String Name;
    public String Description;
    public Integer IsAdmin;
    public Integer IsShown;
    /**
     * As with UnitID, index 7 in getProperty has no null marker, so the 0 default is what gets
     * sent when nothing set it.
     */
    public Integer ObjectID = 0;
    public Integer ObjectTypeID;
    public Integer InheritedObjectTypeID;
    public String Icon;
    /**
     * Index 11 likewise returns this field without a null fallback, so it defaults to 0.
     */
    public Integer IsOwner = 0;
    public Integer IdsID;
    public String Power;
    public Integer Sats;
    public Integer GSMSignal;
    public String LifeTime;
    /**
     * Read with new BigDecimal from the response text and written back through toString, so the
     * scale in the text survives a round trip: "12.50" stays "12.50".
     */
    public BigDecimal Alt;
    public String Temp;
    public String Email;
    public String Locale;

    /**
     * Leaves every field at its declared default: 0 for UnitID, ObjectID and IsOwner, and null for
     * the rest. Callers fill the fields before serialization.
     */
    public vUnit() { }

    public vUnit(Object soapInput, ExtendedSoapSerializationEnvelope __envelope) {
        // A null input returns at once, giving the same defaults as the empty constructor.
        if (soapInput == null)
        {
            return;
        }
        // The input must be a SoapObject. Anything else throws ClassCastException here, before any
        // field is touched.
        AttributeContainer inObj=(AttributeContainer)soapInput;
        SoapObject soapObject = (SoapObject)inObj;
        // Each property follows one pattern. If the name is absent, the field keeps its default. A
        // SoapPrimitive value is parsed from its text. A value already of the field's Java type is
        // taken as is. Any other value, such as a nested SoapObject or null, is ignored.
        if (soapObject.hasProperty("CredentialsID"))
        {
            java.lang.Object obj = soapObject.getProperty("CredentialsID");
            // The exact class test means a subclass of SoapPrimitive does not take this branch
            // and, unless it is also an Integer, is dropped.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    // Integer.parseInt accepts only plain decimal integer text. "42" gives 42,
                    // while "", "4.0" or an out-of-range number such as "3000000000" throws
                    // NumberFormatException. That exception escapes the constructor and aborts the
                    // whole object.
                    CredentialsID = Integer.parseInt(j.toString());
                }
            }
            else if (obj!= null && obj instanceof Integer){
                // A value the parser already produced as an Integer is used directly, without
                // conversion.
                CredentialsID = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("UnitID"))
        {
            java.lang.Object obj = soapObject.getProperty("UnitID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    // Replaces the 0 default only when the property is present and parseable.
                    UnitID = Integer.parseInt(j.toString());
                }
            }
            else if (obj!= null && obj instanceof Integer){
                UnitID = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("RegDate"))
        {
            java.lang.Object obj = soapObject.getProperty("RegDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    // The date text is handed to Helper.ConvertFromWebService, and whatever that
                    // call returns or throws is what RegDate gets.
                    RegDate = Helper.ConvertFromWebService(j.toString());
                }
            }
            else if (obj!= null && obj instanceof DateTime){
                // Accepts a DateTime already built by the parser. A date in any other Java form,
                // such as java.util.Date, is ignored.
                RegDate = (DateTime) obj;
            }
        }
        if (soapObject.hasProperty("Name"))
        {
            java.lang.Object obj = soapObject.getProperty("Name");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    // Strings are stored verbatim, with no trimming or length check.
                    Name = j.toString();
                }
            }
            else if (obj!= null && obj instanceof String){
                Name = (String) obj;
            }
        }
        if (soapObject.hasProperty("Description"))
        {
            java.lang.Object obj = soapObject.getProperty("Description");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    Description = j.toString();
                }
            }
            else if (obj!= null && obj instanceof String){
                Description = (String) obj;
            }
        }
        if (soapObject.hasProperty("IsAdmin"))
        {
            java.lang.Object obj = soapObject.getProperty("IsAdmin");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    IsAdmin = Integer.parseInt(j.toString());
                }
            }
            else if (obj!= null && obj instanceof Integer){
                IsAdmin = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("IsShown"))
        {
            java.lang.Object obj = soapObject.getProperty("IsShown");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    IsShown = Integer.parseInt(j.toString());
                }
            }
            else if (obj!= null && obj instanceof Integer){
                IsShown = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("ObjectID"))
        {
            java.lang.Object obj = soapObject.getProperty("ObjectID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    ObjectID = Integer.parseInt(j.toString());
                }
            }
            else if (obj!= null && obj instanceof Integer){
                ObjectID = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("ObjectTypeID"))
        {
            java.lang.Object obj = soapObject.getProperty("ObjectTypeID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    ObjectTypeID = Integer.parseInt(j.toString());
                }
            }
            else if (obj!= null && obj instanceof Integer){
                ObjectTypeID = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("InheritedObjectTypeID"))
        {
            java.lang.Object obj = soapObject.getProperty("InheritedObjectTypeID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    InheritedObjectTypeID = Integer.parseInt(j.toString());
                }
            }
            else if (obj!= null && obj instanceof Integer){
                InheritedObjectTypeID = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("Icon"))
        {
            java.lang.Object obj = soapObject.getProperty("Icon");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    Icon = j.toString();
                }
            }
            else if (obj!= null && obj instanceof String){
                Icon = (String) obj;
            }
        }
        if (soapObject.hasProperty("IsOwner"))
        {
            java.lang.Object obj = soapObject.getProperty("IsOwner");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    // A present IsOwner replaces the 0 default. Unparseable text throws instead of
                    // keeping the default.
                    IsOwner = Integer.parseInt(j.toString());
                }
            }
            else if (obj!= null && obj instanceof Integer){
                IsOwner = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("IdsID"))
        {
            java.lang.Object obj = soapObject.getProperty("IdsID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    IdsID = Integer.parseInt(j.toString());
                }
            }
            else if (obj!= null && obj instanceof Integer){
                IdsID = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("Power"))
        {
            java.lang.Object obj = soapObject.getProperty("Power");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    Power = j.toString();
                }
            }
            else if (obj!= null && obj instanceof String){
                Power = (String) obj;
            }
        }
        if (soapObject.hasProperty("Sats"))
        {
            java.lang.Object obj = soapObject.getProperty("Sats");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    Sats = Integer.parseInt(j.toString());
                }
            }
            else if (obj!= null && obj instanceof Integer){
                Sats = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("GSMSignal"))
        {
            java.lang.Object obj = soapObject.getProperty("GSMSignal");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    GSMSignal = Integer.parseInt(j.toString());
                }
            }
            else if (obj!= null && obj instanceof Integer){
                GSMSignal = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("LifeTime"))
        {
            java.lang.Object obj = soapObject.getProperty("LifeTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    LifeTime = j.toString();
                }
            }
            else if (obj!= null && obj instanceof String){
                LifeTime = (String) obj;
            }
        }
        if (soapObject.hasProperty("Alt"))
        {
            java.lang.Object obj = soapObject.getProperty("Alt");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    // Construction keeps the exact decimal digits of the text, so "105.75" becomes
                    // exactly 105.75. Non-numeric text throws NumberFormatException.
                    Alt = new BigDecimal(j.toString());
                }
            }
            else if (obj!= null && obj instanceof BigDecimal){
                // A BigDecimal produced by the parser is kept unchanged, scale included.
                Alt = (BigDecimal) obj;
            }
        }
        if (soapObject.hasProperty("Temp"))
        {
            java.lang.Object obj = soapObject.getProperty("Temp");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    Temp = j.toString();
                }
            }
            else if (obj!= null && obj instanceof String){
                Temp = (String) obj;
            }
        }
        if (soapObject.hasProperty("Email"))
        {
            java.lang.Object obj = soapObject.getProperty("Email");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    Email = j.toString();
                }
            }
            else if (obj!= null && obj instanceof String){
                Email = (String) obj;
            }
        }
        if (soapObject.hasProperty("Locale"))
        {
            java.lang.Object obj = soapObject.getProperty("Locale");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)
                {
                    Locale = j.toString();
                }
            }
            else if (obj!= null && obj instanceof String){
                Locale = (String) obj;
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Indexes follow the same order as getPropertyInfo, and each valid index returns inside
        // its own branch.
        if(propertyIndex==0)
        {
            // Nullable numeric and date fields fall back to SoapPrimitive.NullNilElement, ksoap2's
            // marker for writing the element as nil. Nullable strings below use NullSkip instead,
            // which leaves the element out entirely.
            return this.CredentialsID != null ? this.CredentialsID : SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==1)
        {
            // There is no fallback here. UnitID, ObjectID and IsOwner rely on their 0 defaults to
            // stay non-null.
            return this.UnitID;
        }
        if(propertyIndex==2)
        {
            return this.RegDate != null ? this.RegDate : SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==3)
        {
            // A null Name is left out of the request instead of being sent as nil, so the receiver
            // sees the element missing rather than empty.
            return this.Name != null ? this.Name : SoapPrimitive.NullSkip;
        }
        if(propertyIndex==4)
        {
            return this.Description != null ? this.Description : SoapPrimitive.NullSkip;
        }
        if(propertyIndex==5)
        {
            return this.IsAdmin != null ? this.IsAdmin : SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==6)
        {
            return this.IsShown != null ? this.IsShown : SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==7)
        {
            return this.ObjectID;
        }
        if(propertyIndex==8)
        {
            return this.ObjectTypeID != null ? this.ObjectTypeID : SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==9)
        {
            return this.InheritedObjectTypeID != null ? this.InheritedObjectTypeID : SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==10)
        {
            return this.Icon != null ? this.Icon : SoapPrimitive.NullSkip;
        }
        if(propertyIndex==11)
        {
            return this.IsOwner;
        }
        if(propertyIndex==12)
        {
            return this.IdsID != null ? this.IdsID : SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==13)
        {
            return this.Power != null ? this.Power : SoapPrimitive.NullSkip;
        }
        if(propertyIndex==14)
        {
            return this.Sats != null ? this.Sats : SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==15)
        {
            return this.GSMSignal != null ? this.GSMSignal : SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==16)
        {
            return this.LifeTime != null ? this.LifeTime : SoapPrimitive.NullSkip;
        }
        if(propertyIndex==17)
        {
            // Alt is turned into text before serialization, matching the string type declared at
            // index 17. A null Alt is sent as nil rather than skipped, unlike the string fields.
            return this.Alt != null ? this.Alt.toString() : SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==18)
        {
            return this.Temp != null ? this.Temp : SoapPrimitive.NullSkip;
        }
        if(propertyIndex==19)
        {
            return this.Email != null ? this.Email : SoapPrimitive.NullSkip;
        }
        if(propertyIndex==20)
        {
            return this.Locale != null ? this.Locale : SoapPrimitive.NullSkip;
        }
        // Reached only for indexes outside 0 to 20.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the highest index handled in getProperty and getPropertyInfo plus one, since
        // ksoap2 visits indexes 0 through count minus one.
        return 21;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        // Fills in the name, namespace and declared type for one index. The checks are independent
        // ifs, so an index outside 0 to 20 leaves info unchanged.
        if(propertyIndex==0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "CredentialsID";
            // Every property uses this same namespace, so all child elements of a unit are written
            // in it.
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==1)
        {
            // UnitID, ObjectID and IsOwner are declared as integers and, unlike the other integer
            // fields, getProperty never gives a nil marker for them.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "UnitID";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==2)
        {
            // Declared as a string although getProperty supplies the DateTime object, so the
            // written text depends on how the envelope marshals a DateTime.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RegDate";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Description";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==5)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "IsAdmin";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==6)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "IsShown";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==7)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ObjectID";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==8)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ObjectTypeID";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==9)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "InheritedObjectTypeID";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==10)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Icon";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==11)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "IsOwner";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==12)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "IdsID";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==13)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Power";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==14)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Sats";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==15)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "GSMSignal";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==16)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LifeTime";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==17)
        {
            // The string type here pairs with the toString conversion in getProperty index 17.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Alt";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==18)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Temp";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==19)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Email";
            info.namespace= "http://tempuri.org/";
        }
        if(propertyIndex==20)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Locale";
            info.namespace= "http://tempuri.org/";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    /**
     * Reports no text content for the unit element itself.
     */
    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }


}
