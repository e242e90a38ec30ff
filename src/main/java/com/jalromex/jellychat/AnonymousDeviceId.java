/*
 * Wraps one required string, value, for transport over Thrift protocols and Android parcels.
 * Presence means non-null: isSetValue, equality, hashing, ordering and the standard writer all
 * test for null. read and write dispatch through the schemes map to either a tagged standard
 * scheme or a compact tuple scheme. The standard path calls validate on both read and write and
 * rejects an instance whose value is null. The tuple path carries the bare string with no presence
 * mask and no validation.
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
import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class AnonymousDeviceId implements ThriftStruct<AnonymousDeviceId, AnonymousDeviceId._Fields>, Serializable, Cloneable, Comparable<AnonymousDeviceId>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("AnonymousDeviceId");

  // field type 11 = string
  private static final TField VALUE_FIELD_DESC = new TField("value", (byte) 11, (short)1);

  /**
   * Lookup by the protocol's scheme class; only StandardScheme and TupleScheme have entries, so
   * any other scheme class yields null.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new AnonymousDeviceIdStandardSchemeFactory());
    schemes.put(TupleScheme.class, new AnonymousDeviceIdTupleSchemeFactory());
  }

  /**
   * Marked required, yet it stays null until read or unparcelled; validate enforces its presence
   * on the standard path.
   */
  private String value; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    VALUE((short)1, "value");

    /**
     * Name-to-constant lookup, filled once from all constants.
     */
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
    // requirement 1 = required, value type 11 = string
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Marks value as required (1) with string type 11 and registers the map for reflection below.
    tmpMap.put(_Fields.VALUE, new FieldMetaData("value", (byte) 1, 
        new FieldValueMetaData((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AnonymousDeviceId.class, metaDataMap);
  }

  public AnonymousDeviceId() {
  }

  public static final Parcelable.Creator<AnonymousDeviceId> CREATOR =
      new Parcelable.Creator<AnonymousDeviceId>() {

          public AnonymousDeviceId createFromParcel(Parcel source) {
              return new AnonymousDeviceId(source);
          }

          public AnonymousDeviceId[] newArray(int size) {
              return new AnonymousDeviceId[size];
          }
      };

  @Override
  public int describeContents() {
      return 0;
  }

  /**
   * Writes only the string; a null value is carried as a null string and comes back as null in the
   * Parcel constructor.
   */
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(value);
  }

  public AnonymousDeviceId(Parcel in) {
      value = in.readString();
  }

  /** Returns true if field value is set (has been assigned a value) and false otherwise */
  public boolean isSetValue() {
    return this.value != null;
  }

  /**
   * Passing true is a no-op because set-ness comes from the value being non-null; passing false
   * clears the value.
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
    if (that instanceof AnonymousDeviceId)
      return this.isEqualTo((AnonymousDeviceId)that);
    return false;
  }

  /**
   * Two instances with no value are equal, and if only one has a value they differ. Otherwise the
   * strings are compared with String.equals, so "a" and "a" match.
   */
  public boolean isEqualTo(AnonymousDeviceId that) {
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
    // The hash list is [false] for an absent value and [true, value] otherwise, so instances that
    // isEqualTo calls equal also hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_value = true && (isSetValue());
    list.add(present_value);
    if (present_value)
      list.add(value);

    return list.hashCode();
  }

  /**
   * An absent value sorts before a present one, and present values compare lexicographically
   * through TBaseHelper, so "abc" comes before "abd".
   */
  @Override
  public int compareTo(AnonymousDeviceId other) {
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

  // Reads this struct with the scheme that matches the protocol.
  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct with the scheme that matches the protocol.
  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Unlike optional fields, value is always printed, as "null" when absent; validate uses this
   * output in its error message.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("AnonymousDeviceId(");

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
   * Throws TProtocolException when value is null; the standard scheme calls this after reading and
   * before writing.
   */
  public void validate() throws TException {
    // check for required fields
    if (value == null) {
      throw new TProtocolException("Required field 'value' was not present! Struct: " + toString());
    }
  }

  private static class AnonymousDeviceIdStandardSchemeFactory implements SchemeFactory {
    public AnonymousDeviceIdStandardScheme getScheme() {
      return new AnonymousDeviceIdStandardScheme();
    }
  }

  private static class AnonymousDeviceIdStandardScheme extends StandardScheme<AnonymousDeviceId> {

    /**
     * Reads tagged fields until the stop marker, accepting id 1 only with string type 11 and
     * skipping everything else. If no matching field arrives, validate throws once the struct has
     * ended.
     */
    public void read(TProtocol iprot, AnonymousDeviceId struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { 
          break;
        }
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
            // unknown field: skip it
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * validate runs first and throws on null, so the null check below always passes on this path;
     * the stop marker ends the struct for the reader.
     */
    public void write(TProtocol oprot, AnonymousDeviceId struct) throws TException {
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

  private static class AnonymousDeviceIdTupleSchemeFactory implements SchemeFactory {
    public AnonymousDeviceIdTupleScheme getScheme() {
      return new AnonymousDeviceIdTupleScheme();
    }
  }

  private static class AnonymousDeviceIdTupleScheme extends TupleScheme<AnonymousDeviceId> {

    @Override
    public void read(TProtocol prot, AnonymousDeviceId struct) throws TException {
      // No presence bits come before the string, because this format always carries the required
      // value; reader and writer must each handle exactly one string.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.value = iprot.readString();
      struct.setValueIsSet(true);
    }

    @Override
    public void write(TProtocol prot, AnonymousDeviceId struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Writes the string without calling validate, unlike the standard writer.
      oprot.writeString(struct.value);
    }
  }

}
