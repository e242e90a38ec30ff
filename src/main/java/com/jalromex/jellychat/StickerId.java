/*
 * Wraps a single required string value as the Thrift struct that Sticker nests. It follows the
 * same read and write paths: the protocol's scheme class selects either a standard scheme, which
 * writes one tagged field plus a stop marker and skips unknown ids, or a tuple scheme, which
 * writes the bare string. value is present exactly when it is non-null, and equals, hashCode and
 * compareTo all build on that. The standard scheme validates on both write and read, while the
 * tuple scheme and the Parcel path pass the string through as is.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class StickerId implements ThriftStruct<StickerId, StickerId._Fields>, Serializable, Cloneable, Comparable<StickerId>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("StickerId");

  // field type code 11 = string
  private static final TField VALUE_FIELD_DESC = new TField("value", (byte) 11, (short)1);

  /**
   * The same lookup as in Sticker: the protocol's scheme class selects a factory, which makes a
   * new scheme for each call.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StickerIdStandardSchemeFactory());
    schemes.put(TupleScheme.class, new StickerIdTupleSchemeFactory());
  }

  /**
   * The only field; null means unset, which validate rejects.
   */
  private String value;

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Id 1 matches VALUE_FIELD_DESC and case 1 in the standard reader.
     */
    VALUE((short)1, "value");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {

      return _thriftId;

    }


    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Registers value as required (requirement byte 1) with string type under StickerId.class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 1 = required
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.VALUE, new FieldMetaData("value", (byte) 1,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(StickerId.class, (Map) metaDataMap);
  }

  public StickerId() {
  }

  /**
   * Stores the argument unchecked; a null leaves the struct invalid until value is assigned.
   */
  public StickerId(
    String value)
  {
    this();
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  /** Returns true if field value is set (has been assigned a value) and false otherwise */
  public boolean isSetValue() {
    return this.value != null;
  }

  /**
   * false clears value to null; true changes nothing, since presence follows the reference.
   */
  public void setValueIsSet(boolean value) {
    if (!value) {
      this.value = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof StickerId)
      return this.deepEquals((StickerId)that);
    return false;
  }

  /**
   * Equal when both lack value, or when both have it and the strings match; for example, new
   * StickerId("a") and a default StickerId are unequal.
   */
  public boolean deepEquals(StickerId that) {
    if (that == null)
      return false;

    boolean this_present_value = true && this.isSetValue();
    boolean that_present_value = true && that.isSetValue();
    if (this_present_value || that_present_value) {
      if (!(this_present_value && that_present_value))
        return false;
      if (!this.value.equals(that.value))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A presence flag plus the string when set, so two unset instances hash alike, in line with
    // deepEquals.
    List<Object> list = new ArrayList<Object>();

    boolean present_value = true && (isSetValue());
    list.add(present_value);
    if (present_value)
      list.add(value);

    return list.hashCode();
  }

  @Override
  public int compareTo(StickerId other) {
    // Different runtime classes order by class name first.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset value sorts before a set one, and two set values compare as strings, so "a" comes
    // before "b".
    lastComparison = Boolean.valueOf(isSetValue()).compareTo(other.isSetValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValue()) {
      lastComparison = TBaseHelper.compareTo(this.value, other.value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // Delegates to the standard or tuple scheme according to the protocol's scheme class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Yields, for example, StickerId(value:abc), or StickerId(value:null) when unset.
    StringBuilder sb = new StringBuilder("StickerId(");

    sb.append("value:");
    if (this.value == null) {
      sb.append("null");
    } else {
      sb.append(this.value);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called by Sticker.validate as well, so a missing value fails the enclosing Sticker too.
   */
  public void validate() throws TException {
    // check for required fields
    if (value == null) {
      throw new TProtocolException("Required field 'value' was not present! Struct: " + toString());
    }
  }

  private static class StickerIdStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public StickerIdStandardScheme getScheme() {
      return new StickerIdStandardScheme();
    }
  }

  private static class StickerIdStandardScheme extends org.apache.thrift.scheme.StandardScheme<StickerId> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, StickerId struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads tagged fields until the type-0 stop marker; a repeated id 1 overwrites the earlier
        // string.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // end of struct
          break;
        }
        // A VALUE field whose type code is not 11 is passed to TProtocolUtil.skip, just like an unknown id, and
        // value keeps whatever it held before.
        switch (schemeField.id) {
          case 1: // VALUE
            if (schemeField.type == 11) {
              struct.value = iprot.readString();
              struct.setValueIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the stop marker and struct end, so a stream without id 1 is fully consumed
      // before it throws.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, StickerId struct) throws TException {
      // Validation runs before any output, so a StickerId without value writes nothing.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.value != null) {
        oprot.writeFieldBegin(VALUE_FIELD_DESC);
        oprot.writeString(struct.value);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class StickerIdTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public StickerIdTupleScheme getScheme() {
      return new StickerIdTupleScheme();
    }
  }

  private static class StickerIdTupleScheme extends TupleScheme<StickerId> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, StickerId struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple form is only the string, with no tag or stop marker, so the reader must already
      // expect a StickerId at this point, as Sticker's tuple scheme does.
      oprot.writeString(struct.value);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, StickerId struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads unconditionally, because the tuple form has no presence marker for a required field.
      struct.value = iprot.readString();
      struct.setValueIsSet(true);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Only the string is written; Parcel.writeString accepts null, and the constructor below reads
    // it back as null.
    parcel.writeString(this.value);
  }

  public StickerId(Parcel parcel) {
    // Mirrors writeToParcel: one string, read back in the same position.
    this.value = parcel.readString();
  }

  /**
   * Android finds this field by name, including when Sticker's Parcel constructor calls
   * readParcelable for its nested StickerId.
   */
  public static final Parcelable.Creator<StickerId> CREATOR = new Parcelable.Creator<StickerId>() {
    @Override
    public StickerId createFromParcel(Parcel source) {
      return new StickerId(source);
    }
    @Override
    public StickerId[] newArray(int size) {
      return new StickerId[size];
    }
  };

}
