/*
 * Holds one optional integer colour and moves it through Thrift protocols and Android parcels.
 * Because the colour is a primitive int, a single bit in __isset_bitfield records whether it was
 * given. setColour turns that bit on, and equality, hashing, ordering, toString and the writer all
 * act on the bit rather than the stored number. A private StandardScheme subclass does the
 * protocol work for read and write. validate checks nothing, so any state can be written,
 * including a fully unset one. Parcels hold the binary-protocol bytes of the whole struct,
 * produced and consumed through the same scheme.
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
 * A new profile colour.
 */
public class ProfileColourUpdate implements ThriftStruct<ProfileColourUpdate, ProfileColourUpdate._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<ProfileColourUpdate> {
  private static final TStruct STRUCT_DESC = new TStruct("ProfileColourUpdate");

  /**
   * Id 1 with I32 type must match case 1 in the scheme's read, or written colours are skipped and
   * come back unset.
   */
  private static final TField COLOUR_FIELD_DESC = new TField("colour", TType.I32, (short)1);

  /**
   * Defaults to 0 and stays meaningful only while bit 0 of __isset_bitfield is on.
   */
  private int colour; // optional

  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    COLOUR((short)1, "colour");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if it is not found. */
    public static _Fields findByThriftId(int fieldId) {
      // Checks the single constant; only id 1 returns a value.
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
   * Bit position of the colour's set flag inside __isset_bitfield.
   */
  private static final int __COLOUR_ISSET_ID = 0;
  /**
   * Only bit 0 is used: 1 once a colour is set, 0 otherwise.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // OPTIONAL matches the empty validate and the writer leaving the field out when unset.
    tmpMap.put(_Fields.COLOUR, new FieldMetaData("colour", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ProfileColourUpdate.class, metaDataMap);
  }

  public ProfileColourUpdate() {
  }

  /**
   * Returns 0 when unset too, so callers should check isColourSet first.
   */
  public int getColour() {
    return this.colour;
  }

  /**
   * setColour(0) still turns on the bit, so an explicit 0 differs from no colour at all in equals,
   * write and toString.
   */
  public ProfileColourUpdate setColour(int colour) {
    this.colour = colour;
    setColourIsSet(true);
    return this;
  }

  /** Returns true if field colour is set (has been assigned a value) and false otherwise */
  public boolean isColourSet() {
    return EncodingUtils.testBit(__isset_bitfield, __COLOUR_ISSET_ID);
  }

  /**
   * Clearing the bit keeps the old number in the field, but everything else then treats the colour
   * as absent.
   */
  public void setColourIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __COLOUR_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ProfileColourUpdate)
      return this.equals((ProfileColourUpdate)that);
    return false;
  }

  public boolean equals(ProfileColourUpdate that) {
    if (that == null)
      return false;
    // Set-ness must match first. When both are unset, the stored numbers are not compared, so a
    // leftover value behind a cleared bit does not matter.
    if (this.isColourSet() != that.isColourSet())
      return false;
    if (this.isColourSet() && this.colour != that.colour)
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes [false] when unset and [true, colour] when set, so two unset instances hash alike
    // whatever ints they hold.
    List<Object> list = new ArrayList<Object>();
    list.add(isColourSet());
    if (isColourSet())
      list.add(colour);
    return list.hashCode();
  }

  @Override
  public int compareTo(ProfileColourUpdate other) {
    // A different runtime class is ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset colour sorts before a set one, as false precedes true. Set colours then compare
    // numerically, so -1 sorts before 0 and 0 before 255.
    lastComparison = Boolean.valueOf(isColourSet()).compareTo(other.isColourSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isColourSet()) {
      lastComparison = TBaseHelper.compareTo(this.colour, other.colour);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    new ProfileColourUpdateStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new ProfileColourUpdateStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints ProfileColourUpdate(colour:255) when set and ProfileColourUpdate() when not.
    StringBuilder sb = new StringBuilder("ProfileColourUpdate(");
    boolean first = true;

    if (isColourSet()) {
      if (!first) sb.append(", ");
      sb.append("colour:");
      sb.append(this.colour);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Nothing is required, so this never throws.
   */
  public void validate() throws TException {
  }

  private static class ProfileColourUpdateStandardScheme extends StandardScheme<ProfileColourUpdate> {

    public void read(TProtocol iprot, ProfileColourUpdate struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // Only an I32 field 1 sets the colour and its bit; a wrong type or unknown id is skipped,
        // leaving the colour unset without error.
        switch (schemeField.id) {
          case 1: // COLOUR
            if (schemeField.type == TType.I32) {
              // Assigning the field directly and then setting the bit reproduces what setColour
              // does.
              struct.colour = iprot.readI32();
              struct.setColourIsSet(true);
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

    public void write(TProtocol oprot, ProfileColourUpdate struct) throws TException {
      // Runs for the same order as the reader, though it cannot fail here.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset colour is left off the wire, so a reader gets an unset struct, not colour 0.
      if (struct.isColourSet()) {
        oprot.writeFieldBegin(COLOUR_FIELD_DESC);
        oprot.writeI32(struct.colour);
        oprot.writeFieldEnd();
      }
      // Writes only the stop marker when the colour is unset, giving an empty struct that reads
      // back as unset.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    // The parcel carries only a byte array, so no special-content flags apply.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      // Serializes with the binary protocol into one byte array. A TException is wrapped as an
      // unchecked IllegalStateException because this Parcelable method cannot throw checked
      // exceptions.
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final android.os.Parcelable.Creator<ProfileColourUpdate> CREATOR = new android.os.Parcelable.Creator<ProfileColourUpdate>() {
    @Override
    public ProfileColourUpdate createFromParcel(android.os.Parcel in) {
      ProfileColourUpdate struct = new ProfileColourUpdate();
      try {
        // Restores the struct, including whether the colour was set, from the bytes writeToParcel
        // stored.
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public ProfileColourUpdate[] newArray(int size) {
      return new ProfileColourUpdate[size];
    }
  };

}
