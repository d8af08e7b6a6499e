/*
 * Carries a SOAP result made of two unit lists, a unit type list, an options string and version
 * entries. The constructor parses these from a SoapObject, and the KvmSerializable slot methods 0
 * to 4 serialize them. Each list field is handed to its own ArrayOf type's constructor together
 * with the shared envelope.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MainClass extends AttributeContainer implements KvmSerializable {
  /**
   * Units and Friends share the ArrayOfClsUnit type. Every list starts non-null and is replaced
   * only when the response carries that property.
   */
  public ArrayOfClsUnit Units = new ArrayOfClsUnit();
  public ArrayOfClsUnit Friends = new ArrayOfClsUnit();
  public ArrayOfClsUnitType UnitTypes = new ArrayOfClsUnitType();
  public String ObjectPropControlOptions;
  public ArrayOfVersion Version = new ArrayOfVersion();

  public MainClass() {
    super();
  }

  /**
   * A null obj returns after super(), leaving the empty lists and a null ObjectPropControlOptions.
   * A non-null obj that is not a SoapObject fails the cast with ClassCastException.
   */
  public MainClass(Object obj, ExtendedSoapSerializationEnvelope __envelope) {
    super();

    if (obj == null) {

      return;
    }
    Object property;
    AttributeContainer inObj = (AttributeContainer) obj;

    SoapObject soap = (SoapObject) inObj;
    if (soap.hasProperty("Units")) {
      property = soap.getProperty("Units");
      Units = new ArrayOfClsUnit(property, __envelope);
    }
    if (soap.hasProperty("Friends")) {
      property = soap.getProperty("Friends");
      Friends = new ArrayOfClsUnit(property, __envelope);
    }
    if (soap.hasProperty("UnitTypes")) {
      property = soap.getProperty("UnitTypes");
      UnitTypes = new ArrayOfClsUnitType(property, __envelope);
    }
    if (soap.hasProperty("ObjectPropControlOptions")) {
      property = soap.getProperty("ObjectPropControlOptions");

      // Only an exact SoapPrimitive or a String is accepted. Any other value type, or null, leaves
      // ObjectPropControlOptions null.
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) property;
        if (j.toString() != null)
          ObjectPropControlOptions = j.toString();
      } else if (property != null && property instanceof String) {
        ObjectPropControlOptions = (String) property;
      }
      ;
    }
    if (soap.hasProperty("Version")) {
      property = soap.getProperty("Version");
      Version = new ArrayOfVersion(property, __envelope);
    }

  }

  /**
   * Every slot falls back to NullSkip, so a field that is null gives that marker rather than null.
   * Indexes outside 0 to 4 return null.
   */
  @Override
  public Object getProperty(int propertyIndex) {
    switch (propertyIndex) {
    case 0:
      return Units != null ? Units : SoapPrimitive.NullSkip;
    case 1:
      return Friends != null ? Friends : SoapPrimitive.NullSkip;
    case 2:
      return UnitTypes != null ? UnitTypes : SoapPrimitive.NullSkip;
    case 3:

      return ObjectPropControlOptions != null ? ObjectPropControlOptions : SoapPrimitive.NullSkip;
    case 4:

      return Version != null ? Version : SoapPrimitive.NullSkip;
    default:
      return null;
    }
  }

  @Override
  public int getPropertyCount() {
    return 5;
  }

  /**
   * Names must match the element names the constructor looks up, and the index order must match
   * getProperty. The four list slots are declared VECTOR_CLASS and the options slot STRING_CLASS.
   */
  @Override
  public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
    if (propertyIndex == 0) {
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "Units";
      info.namespace = "http://tempuri.org/";
    }
    if (propertyIndex == 1) {
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "Friends";
      info.namespace = "http://tempuri.org/";
    }
    if (propertyIndex == 2) {
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "UnitTypes";
      info.namespace = "http://tempuri.org/";
    }
    if (propertyIndex == 3) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "ObjectPropControlOptions";
      info.namespace = "http://tempuri.org/";

    }
    if (propertyIndex == 4) {
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "Version";
      info.namespace = "http://tempuri.org/";

    }
  }

  /**
   * Does nothing, so fields are filled only by the constructor or by direct assignment.
   */
  @Override
  public void setProperty(int index, Object value) {

  }

  /**
   * There is no element text: getInnerText always returns null, and setInnerText discards its
   * argument.
   */
  @Override
  public String getInnerText() {
    return null;
  }

  @Override
  public void setInnerText(String text) {

  }

}
