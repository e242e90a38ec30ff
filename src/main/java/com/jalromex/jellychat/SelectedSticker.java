/*
 * Wraps one optional sticker id, a nested Thrift struct, and converts it to and from any Thrift
 * protocol. The field is set exactly when it is non-null, and equality, hashing, ordering,
 * toString and writing all check that test. A private StandardScheme does the field-by-field
 * reading and writing. Android parcelling reuses it by serializing the struct with the binary
 * protocol into one byte array.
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
 * A sticker chosen by the user.
 */
public class SelectedSticker implements ThriftStruct<SelectedSticker, SelectedSticker._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<SelectedSticker> {
  private static final TStruct STRUCT_DESC = new TStruct("SelectedSticker");

  /**
   * Wire id 1 must match case 1 in the reader and the STICKER_ID constant, or the field would be
   * skipped when read back.
   */
  private static final TField STICKER_ID_FIELD_DESC = new TField("stickerId", TType.STRUCT, (short)1);

  /**
   * Null means unset, and passing null to the setter clears it.
   */
  private StickerId stickerId; // optional

  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STICKER_ID((short)1, "stickerId");

    /**
     * Name-to-constant index, filled once by the static block. findByThriftId instead scans
     * values() in order.
     */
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The DEFAULT requirement means the sticker id may be absent on read. The map is made
    // unmodifiable and registered under this class for lookup by class.
    tmpMap.put(_Fields.STICKER_ID, new FieldMetaData("stickerId", TFieldRequirementType.DEFAULT,
        new StructMetaData(TType.STRUCT, StickerId.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SelectedSticker.class, metaDataMap);
  }

  public SelectedSticker() {
  }

  public StickerId getStickerId() {
    return this.stickerId;
  }

  public SelectedSticker setStickerId(StickerId stickerId) {
    this.stickerId = stickerId;
    return this;
  }

  /** Returns true if field stickerId is set (has been assigned a value) and false otherwise */
  public boolean isStickerIdSet() {
    return this.stickerId != null;
  }

  /**
   * Only false acts, by nulling the id. true cannot mark a null field as set.
   */
  public void setStickerIdIsSet(boolean value) {
    if (!value) {
      this.stickerId = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SelectedSticker)
      return this.equals((SelectedSticker)that);
    return false;
  }

  /**
   * Equal when both ids are unset, or both are set and StickerId.equals agrees. Checking the flags
   * first avoids calling equals on null.
   */
  public boolean equals(SelectedSticker that) {
    if (that == null)
      return false;
    if (this.isStickerIdSet() != that.isStickerIdSet())
      return false;
    if (this.isStickerIdSet() && !this.stickerId.equals(that.stickerId))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The hash input is the set flag, followed by the id only when set. For example, unset gives
    // [false] and set gives [true, id], which matches equals.
    List<Object> list = new ArrayList<Object>();
    list.add(isStickerIdSet());
    if (isStickerIdSet())
      list.add(stickerId);
    return list.hashCode();
  }

  @Override
  public int compareTo(SelectedSticker other) {
    // Different runtime classes are ordered by name. Otherwise an unset id sorts before a set one
    // (false before true), and two set ids compare by TBaseHelper. other must not be null.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isStickerIdSet()).compareTo(other.isStickerIdSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isStickerIdSet()) {
      lastComparison = TBaseHelper.compareTo(this.stickerId, other.stickerId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    new SelectedStickerStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new SelectedStickerStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("SelectedSticker(");
    boolean first = true;

    // Gives SelectedSticker(stickerId:...) when set, or SelectedSticker() when not.
    if (isStickerIdSet()) {
      if (!first) sb.append(", ");
      sb.append("stickerId:");
      sb.append(this.stickerId);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  private static class SelectedStickerStandardScheme extends StandardScheme<SelectedSticker> {

    public void read(TProtocol iprot, SelectedSticker struct) throws TException {
      TField schemeField;
      // Reads fields until STOP without clearing the struct first, so an id missing from the input
      // keeps its earlier value.
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // STICKER_ID
            // A field with id 1 but a different wire type is skipped, and the current id is left
            // in place. A repeated id 1 overwrites the earlier one.
            if (schemeField.type == TType.STRUCT) {
              struct.stickerId = new StickerId();
              struct.stickerId.read(iprot);
              // Has no effect, because the assignment above already makes the id non-null and
              // therefore set.
              struct.setStickerIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped by type, so input with extra fields still parses.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    public void write(TProtocol oprot, SelectedSticker struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset id is left out entirely. The STOP marker that follows ends the reader's loop.
      if (struct.isStickerIdSet()) {
        oprot.writeFieldBegin(STICKER_ID_FIELD_DESC);
        struct.stickerId.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Returns the same result as equals, including false for null.
   */
  public boolean isEqualTo(SelectedSticker that) {
    return equals(that);
  }

  /**
   * Also delegates to equals, so the nested comparison is whatever StickerId.equals does.
   */
  public boolean deepEquals(SelectedSticker that) {
    return equals(that);
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      // Serializes with the binary protocol. A TException becomes an IllegalStateException,
      // because writeToParcel cannot throw checked exceptions.
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final android.os.Parcelable.Creator<SelectedSticker> CREATOR = new android.os.Parcelable.Creator<SelectedSticker>() {
    @Override
    public SelectedSticker createFromParcel(android.os.Parcel in) {
      // Fills a new empty instance from the byte array that writeToParcel wrote, using the same
      // binary protocol.
      SelectedSticker struct = new SelectedSticker();
      try {
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public SelectedSticker[] newArray(int size) {
      return new SelectedSticker[size];
    }
  };

}
