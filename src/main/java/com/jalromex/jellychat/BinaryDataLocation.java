/*
 * Wraps one required string as a Thrift struct that can travel over Thrift protocols, through Java
 * serialization or inside an Android parcel. The instance read and write methods delegate to a new
 * nested scheme each time, and the scheme validates on both paths. A missing value therefore stops
 * a write before any output and fails a read after the input is consumed. _Fields and metaDataMap
 * expose the one field, id 1, to Thrift's reflection. Whether that field is set depends solely on
 * value being non-null, which equals, hashCode, compareTo and toString all test first.
 */
package com.jalromex.jellychat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

/**
 * Where a piece of binary data (an image, a sticker) can be fetched from.
 */
public class BinaryDataLocation implements ThriftStruct<BinaryDataLocation, BinaryDataLocation._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<BinaryDataLocation> {
  private static final TStruct STRUCT_DESC = new TStruct("BinaryDataLocation");

  /**
   * write emits and read accepts only id 1 with type STRING; both ends must agree on that pair.
   */
  private static final TField VALUE_FIELD_DESC = new TField("value", TType.STRING, (short)1);

  /**
   * Unset whenever null; validate refuses that state.
   */
  private String value; // required

  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    VALUE((short)1, "value");

    /**
     * Populated by the static block below, which Java runs only once all enum constants exist.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if it is not found. */
    public static _Fields findByThriftId(int fieldId) {
      // Scans the lone constant: 1 maps to VALUE, and anything else, such as 3, maps to null.
      for (_Fields field : values()) {
        if (field._thriftId == fieldId) {
          return field;
        }
      }
      return null;
    }

    /** Find the _Fields constant that matches name, or null if it is not found. */
    public static _Fields findByName(String name) {
      return byName.get(name);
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
    tmpMap.put(_Fields.VALUE, new FieldMetaData("value", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Stores the unmodifiable map against this class for Thrift's class-keyed metadata lookup.
    FieldMetaData.addStructMetaDataMap(BinaryDataLocation.class, metaDataMap);
  }

  public BinaryDataLocation() {
  }

  public BinaryDataLocation(String value) {
    this();
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  public BinaryDataLocation setValue(String value) {
    this.value = value;
    return this;
  }

  /** Returns true if field value is set (has been assigned a value) and false otherwise */
  public boolean isValueSet() {
    return this.value != null;
  }

  /**
   * Because set is defined as non-null, true has no effect and false clears value.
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
    if (that instanceof BinaryDataLocation)
      return this.equals((BinaryDataLocation)that);
    return false;
  }

  public boolean equals(BinaryDataLocation that) {
    if (that == null)
      return false;
    // Past this check both sides are set or both are unset, so value.equals never sees a null
    // receiver; two unset instances are equal.
    if (this.isValueSet() != that.isValueSet())
      return false;
    if (this.isValueSet() && !this.value.equals(that.value))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The hashed list is [false] or [true, value], matching equals: unset instances all hash the
    // same.
    List<Object> list = new ArrayList<Object>();
    list.add(isValueSet());
    if (isValueSet())
      list.add(value);
    return list.hashCode();
  }

  @Override
  public int compareTo(BinaryDataLocation other) {
    // Different runtime classes compare by class name without looking at value.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset instance sorts first, as false < true: BinaryDataLocation() comes before
    // BinaryDataLocation("b").
    lastComparison = Boolean.valueOf(isValueSet()).compareTo(other.isValueSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isValueSet()) {
      lastComparison = TBaseHelper.compareTo(this.value, other.value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    new BinaryDataLocationStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new BinaryDataLocationStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BinaryDataLocation(");
    boolean first = true;

    // Gives BinaryDataLocation() when unset and BinaryDataLocation(value:x) when set.
    if (isValueSet()) {
      if (!first) sb.append(", ");
      sb.append("value:");
      sb.append(this.value);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // Only null fails; the message then shows the struct as BinaryDataLocation().
    if (value == null) {
      throw new TProtocolException("Required field 'value' was not present! Struct: " + toString());
    }
  }

  private static class BinaryDataLocationStandardScheme extends StandardScheme<BinaryDataLocation> {

    public void read(TProtocol iprot, BinaryDataLocation struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Loops over fields in whatever order they come, stopping at STOP.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // VALUE
            // A field 1 with a non-string type is skipped, leaving value null for validate to
            // reject.
            if (schemeField.type == TType.STRING) {
              struct.value = iprot.readString();
              struct.setValueIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Fields with other ids are skipped instead of rejected, so extra fields don't stop
            // the read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the struct end is read, so a failure leaves the protocol positioned past the
      // struct.
      struct.validate();
    }

    public void write(TProtocol oprot, BinaryDataLocation struct) throws TException {
      // A null value throws here, before writeStructBegin, so nothing is written and the
      // isValueSet test below is then true.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isValueSet()) {
        oprot.writeFieldBegin(VALUE_FIELD_DESC);
        oprot.writeString(struct.value);
        oprot.writeFieldEnd();
      }
      // The STOP field is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * isEqualTo, deepEquals and fieldsEqual all give exactly equals, as the only field is a String.
   */
  public boolean isEqualTo(BinaryDataLocation that) {
    return equals(that);
  }

  public boolean deepEquals(BinaryDataLocation that) {
    return equals(that);
  }

  public boolean fieldsEqual(BinaryDataLocation that) {
    return equals(that);
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    // Zero, since only a byte array goes into the parcel and no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      // Parcels the binary-protocol encoding as one byte array, with flags unused. TException is
      // checked and writeToParcel cannot declare it, hence the unchecked rethrow.
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final android.os.Parcelable.Creator<BinaryDataLocation> CREATOR = new android.os.Parcelable.Creator<BinaryDataLocation>() {
    @Override
    public BinaryDataLocation createFromParcel(android.os.Parcel in) {
      BinaryDataLocation struct = new BinaryDataLocation();
      try {
        // Decodes the array written by writeToParcel. deserialize calls read, so a value-less
        // parcel surfaces from validate as IllegalStateException.
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public BinaryDataLocation[] newArray(int size) {
      return new BinaryDataLocation[size];
    }
  };

}
