/*
 * Carries a latitude and a longitude, each a double with its own set flag, and encodes them
 * through Thrift protocols and Android Parcels. The flags are bits 0 and 1 of one byte. They are
 * switched on by the two-argument constructor, the setters and read, and the other members consult
 * them: equals, hashCode and compareTo check a flag before its value, toString prints only set
 * coordinates and write emits only set fields. read and write go through a private StandardScheme,
 * and the Parcel path wraps the binary-protocol bytes. validate checks nothing, so a struct with
 * neither coordinate set still writes and reads.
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
 * Where a bump happened.
 */
public class BumpCoordinates implements ThriftStruct<BumpCoordinates, BumpCoordinates._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<BumpCoordinates> {
  private static final TStruct STRUCT_DESC = new TStruct("BumpCoordinates");

  /**
   * Latitude is field id 1 and longitude id 2, both of type DOUBLE; read matches these ids in its
   * switch.
   */
  private static final TField LATITUDE_FIELD_DESC = new TField("latitude", TType.DOUBLE, (short)1);
  private static final TField LONGITUDE_FIELD_DESC = new TField("longitude", TType.DOUBLE, (short)2);

  /**
   * A double cannot be null, so whether each value is present is tracked in __isset_bitfield; 0.0
   * with its flag clear counts as unset.
   */
  private double latitude; // required
  private double longitude; // required

  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    LATITUDE((short)1, "latitude"),
    LONGITUDE((short)2, "longitude");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if it is not found. */
    public static _Fields findByThriftId(int fieldId) {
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

  /**
   * Bit positions in __isset_bitfield: latitude uses bit 0 and longitude bit 1. With only latitude
   * set the byte is 1; with both set it is 3.
   */
  private static final int __LATITUDE_ISSET_ID = 0;
  private static final int __LONGITUDE_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Both coordinates are recorded as REQUIRED doubles; the frozen map is registered against
    // BumpCoordinates.
    tmpMap.put(_Fields.LATITUDE, new FieldMetaData("latitude", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.LONGITUDE, new FieldMetaData("longitude", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.DOUBLE)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BumpCoordinates.class, metaDataMap);
  }

  public BumpCoordinates() {
  }

  /**
   * Stores both values and turns on both flags, so an instance built here is fully set, whereas
   * the no-argument constructor leaves both flags clear.
   */
  public BumpCoordinates(double latitude, double longitude) {
    this();
    this.latitude = latitude;
    setLatitudeIsSet(true);
    this.longitude = longitude;
    setLongitudeIsSet(true);
  }

  public double getLatitude() {
    return this.latitude;
  }

  /**
   * Returns this for chaining and turns on the latitude flag.
   */
  public BumpCoordinates setLatitude(double latitude) {
    this.latitude = latitude;
    setLatitudeIsSet(true);
    return this;
  }

  /** Returns true if field latitude is set (has been assigned a value) and false otherwise */
  public boolean isLatitudeSet() {
    return EncodingUtils.testBit(__isset_bitfield, __LATITUDE_ISSET_ID);
  }

  /**
   * Changes only bit 0, leaving longitude's bit alone; passing false marks latitude unset but
   * keeps the stored double.
   */
  public void setLatitudeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LATITUDE_ISSET_ID, value);
  }

  public double getLongitude() {
    return this.longitude;
  }

  public BumpCoordinates setLongitude(double longitude) {
    this.longitude = longitude;
    setLongitudeIsSet(true);
    return this;
  }

  /** Returns true if field longitude is set (has been assigned a value) and false otherwise */
  public boolean isLongitudeSet() {
    return EncodingUtils.testBit(__isset_bitfield, __LONGITUDE_ISSET_ID);
  }

  /**
   * Changes only bit 1, so the latitude flag is unaffected.
   */
  public void setLongitudeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LONGITUDE_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BumpCoordinates)
      return this.equals((BumpCoordinates)that);
    return false;
  }

  public boolean equals(BumpCoordinates that) {
    if (that == null)
      return false;
    // Set flags must match before values are looked at, and values are compared only when set, so
    // two structs with latitude unset are equal whatever doubles they store. Values are compared
    // with !=, so NaN never matches and 0.0 matches -0.0.
    if (this.isLatitudeSet() != that.isLatitudeSet())
      return false;
    if (this.isLatitudeSet() && this.latitude != that.latitude)
      return false;
    if (this.isLongitudeSet() != that.isLongitudeSet())
      return false;
    if (this.isLongitudeSet() && this.longitude != that.longitude)
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    // Each flag is hashed, and a value is added only when its flag is set, so a double left behind
    // a cleared flag does not change the hash.
    list.add(isLatitudeSet());
    if (isLatitudeSet())
      list.add(latitude);
    list.add(isLongitudeSet());
    if (isLongitudeSet())
      list.add(longitude);
    return list.hashCode();
  }

  @Override
  public int compareTo(BumpCoordinates other) {
    // A null other throws NullPointerException; differing runtime classes are ordered by class
    // name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Latitude decides first, then longitude. Within each, an unset value sorts before a set one,
    // so (latitude unset, longitude 5.0) comes before (1.0, 0.0).
    lastComparison = Boolean.valueOf(isLatitudeSet()).compareTo(other.isLatitudeSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isLatitudeSet()) {
      lastComparison = TBaseHelper.compareTo(this.latitude, other.latitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isLongitudeSet()).compareTo(other.isLongitudeSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isLongitudeSet()) {
      lastComparison = TBaseHelper.compareTo(this.longitude, other.longitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    new BumpCoordinatesStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new BumpCoordinatesStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BumpCoordinates(");
    boolean first = true;

    // first controls the separator, so the output looks like "BumpCoordinates(latitude:1.5,
    // longitude:2.0)", or "BumpCoordinates()" when neither is set.
    if (isLatitudeSet()) {
      if (!first) sb.append(", ");
      sb.append("latitude:");
      sb.append(this.latitude);
      first = false;
    }
    if (isLongitudeSet()) {
      if (!first) sb.append(", ");
      sb.append("longitude:");
      sb.append(this.longitude);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  private static class BumpCoordinatesStandardScheme extends StandardScheme<BumpCoordinates> {

    public void read(TProtocol iprot, BumpCoordinates struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // LATITUDE
            // Only a DOUBLE-typed field 1 is accepted; a field 1 of any other type is skipped and
            // the latitude flag keeps its previous state.
            if (schemeField.type == TType.DOUBLE) {
              struct.latitude = iprot.readDouble();
              struct.setLatitudeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LONGITUDE
            // Same rule for longitude under id 2.
            if (schemeField.type == TType.DOUBLE) {
              struct.longitude = iprot.readDouble();
              struct.setLongitudeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped by wire type, so extra fields from a sender do not break
          // parsing.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Accepts whatever subset arrived, including neither coordinate.
      struct.validate();
    }

    public void write(TProtocol oprot, BumpCoordinates struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset coordinates are left out of the output rather than written as 0.0, so a reader of
      // these bytes also sees them as unset.
      if (struct.isLatitudeSet()) {
        oprot.writeFieldBegin(LATITUDE_FIELD_DESC);
        oprot.writeDouble(struct.latitude);
        oprot.writeFieldEnd();
      }
      if (struct.isLongitudeSet()) {
        oprot.writeFieldBegin(LONGITUDE_FIELD_DESC);
        oprot.writeDouble(struct.longitude);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      // The parcel holds the binary-protocol bytes, so each set flag survives the round trip as
      // the presence of its field.
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final android.os.Parcelable.Creator<BumpCoordinates> CREATOR = new android.os.Parcelable.Creator<BumpCoordinates>() {
    @Override
    public BumpCoordinates createFromParcel(android.os.Parcel in) {
      BumpCoordinates struct = new BumpCoordinates();
      try {
        // On the rebuilt struct, a coordinate's flag is on only if its field was present in the
        // bytes; a TException is rethrown as IllegalStateException.
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public BumpCoordinates[] newArray(int size) {
      return new BumpCoordinates[size];
    }
  };

}
