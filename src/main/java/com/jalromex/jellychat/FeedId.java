/*
 * Wraps one required string, value, and moves it through Thrift standard and tuple schemes and
 * through Android parcels. Presence is simply value being non-null, and validate turns a null
 * value into a TProtocolException. The standard scheme validates after reading and before writing,
 * while the tuple scheme writes and reads the string with no presence bits because the field is
 * required. equals, hashCode and compareTo treat a null value as unset and compare the strings
 * otherwise.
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

public class FeedId implements ThriftStruct<FeedId, FeedId._Fields>, Serializable, Cloneable, Comparable<FeedId>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("FeedId");

  /**
   * Type byte 11 is Thrift's string type, which the standard read checks before accepting field id
   * 1.
   */
  private static final TField VALUE_FIELD_DESC = new TField("value", (byte)11, (short)1);

  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new FeedIdStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedIdTupleSchemeFactory());
  }

  /**
   * Null means unset; a newly built FeedId starts this way and fails validate until a value is
   * assigned.
   */
  private String value; // required

  public static final Creator<FeedId> CREATOR = new Creator<FeedId>() {
    @Override
    public FeedId createFromParcel(Parcel source) {
      return new FeedId(source);
    }

    @Override
    public FeedId[] newArray(int size) {
      return new FeedId[size];
    }

  };

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement type 1 marks value required.
    tmpMap.put(_Fields.VALUE, new FieldMetaData("value", (byte)1, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedId.class, metaDataMap);
  }

  public FeedId() {
  }

  /**
   * Reads the string writeToParcel wrote; Parcel carries a null string back as null, so an unset
   * value stays unset.
   */
  public FeedId(Parcel in) {
    value = in.readString();
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedId)
      return isEqualTo((FeedId)that);
    return false;
  }

  /**
   * The presence flag goes in before the value, so all unset instances share one hash, consistent
   * with isEqualTo.
   */
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_value = isSetValue();
    list.add(present_value);
    if (present_value)
      list.add(value);

    return list.hashCode();
  }

  /**
   * An unset value sorts before a set one; two set values compare as strings.
   */
  public int compareTo(FeedId other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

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

  /**
   * Prints value even when null, unlike structs that list only set fields.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedId(");

    sb.append("value:");
    if (this.value == null) {
      sb.append("null");
    } else {
      sb.append(this.value);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    if (value == null) {
      // TProtocolException carries the toString output, which prints "value:null" in this case.
      throw new TProtocolException("Required field 'value' was not present! Struct: " + toString());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(value);
  }

  /**
   * Unset on both sides counts as equal; unset on one side only does not.
   */
  public boolean isEqualTo(FeedId book) {
    if (book == null) {
      return false;
    }

    boolean this_present_value = isSetValue();
    boolean that_present_value = book.isSetValue();
    if (this_present_value || that_present_value) {
      if (!(this_present_value && that_present_value)) {
        return false;
      }

      if (!this.value.equals(book.value)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Only false has an effect, clearing value; the readers call it with true after storing a
   * string.
   */
  public void setValueIsSet(boolean value) {
    if (!value) {
      this.value = null;
    }
  }

  @Override
  public void read(final org.apache.thrift.protocol.TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(final org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public boolean isSetValue() {
    return this.value != null;
  }

  private static class FeedIdStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FeedIdStandardScheme getScheme() {
      return new FeedIdStandardScheme();
    }
  }

  private static class FeedIdStandardScheme extends org.apache.thrift.scheme.StandardScheme<FeedId> {

    /**
     * Unknown ids and a wrong type on id 1 are skipped, so a missing value surfaces only at the
     * final validate call as a TProtocolException.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, FeedId struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // VALUE
            // string field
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

      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, FeedId struct) throws TException {
      // validate throws before writeStructBegin when value is null, so once past it the null check
      // below always passes.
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

  private static class FeedIdTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FeedIdTupleScheme getScheme() {
      return new FeedIdTupleScheme();
    }
  }

  private static class FeedIdTupleScheme extends TupleScheme<FeedId> {

    /**
     * No bitset precedes the string: it is written unconditionally because the field is required,
     * and read expects it to be there.
     */
    public void write(org.apache.thrift.protocol.TProtocol prot, FeedId struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.value);
    }

    /**
     * Stores whatever readString returns without calling validate.
     */
    public void read(org.apache.thrift.protocol.TProtocol prot, FeedId struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.value = iprot.readString();
      struct.setValueIsSet(true);
    }
  }

}
