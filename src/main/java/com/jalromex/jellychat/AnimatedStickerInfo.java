/*
 * Holds an optional SelectedSticker and an optional ExternalSticker and moves them across Thrift
 * protocols and Android parcels. A field counts as set exactly when it is non-null, so the
 * isSet/setIsSet pairs, equality, hashing, ordering, toString and both schemes all rely on null
 * checks. read and write pick a scheme from the static schemes map by the protocol's scheme class.
 * The standard scheme writes tagged fields ended by a stop marker, and the tuple scheme writes a
 * two-bit presence mask followed by the present structs in id order. The standard scheme runs
 * validate, which only reaches whichever nested structs are present.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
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

public class AnimatedStickerInfo implements ThriftStruct<AnimatedStickerInfo, AnimatedStickerInfo._Fields>, Serializable, Cloneable, Comparable<AnimatedStickerInfo>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("AnimatedStickerInfo");

  // field type 12 = struct
  private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte) 12, (short)1);
  private static final TField EXTERNAL_STICKER_FIELD_DESC = new TField("externalSticker", (byte) 12, (short)2);

  /**
   * Keyed by the scheme class a protocol reports, and read and write look up here. A protocol
   * whose scheme is neither StandardScheme nor TupleScheme gets a null factory, so the following
   * getScheme call throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new AnimatedStickerInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new AnimatedStickerInfoTupleSchemeFactory());
  }

  /**
   * Both fields are optional, and null means absent; no separate isset bits are kept.
   */
  private SelectedSticker sticker;
  private ExternalSticker externalSticker;

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STICKER((short)1, "sticker"),
    EXTERNAL_STICKER((short)2, "externalSticker");

    /**
     * Maps each wire field name to its constant, filled once from every constant in the static
     * block below.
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

  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.EXTERNAL_STICKER};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement 2 = optional, value type 12 = struct
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", (byte) 2, 
        new StructMetaData((byte) 12, SelectedSticker.class)));
    tmpMap.put(_Fields.EXTERNAL_STICKER, new FieldMetaData("externalSticker", (byte) 2, 
        new StructMetaData((byte) 12, ExternalSticker.class)));
    // Registers this read-only map with FieldMetaData so Thrift's reflection helpers can find this
    // struct's field metadata by class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AnimatedStickerInfo.class, metaDataMap);
  }

  public AnimatedStickerInfo() {
  }

  public static final Parcelable.Creator<AnimatedStickerInfo> CREATOR =
      new Parcelable.Creator<AnimatedStickerInfo>() {

          public AnimatedStickerInfo createFromParcel(Parcel source) {
              return new AnimatedStickerInfo(source);
          }

          public AnimatedStickerInfo[] newArray(int size) {
              return new AnimatedStickerInfo[size];
          }
      };

  @Override
  public int describeContents() {
      return 0;
  }

  /**
   * Writes sticker then externalSticker, and the Parcel constructor reads them back in the same
   * order, so reordering either side swaps the two values. A null field travels as a null
   * parcelable and reads back as null, so absence survives the round trip.
   */
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(sticker, flags);
      dest.writeParcelable(externalSticker, flags);
  }

  public AnimatedStickerInfo(Parcel in) {
      // Uses this class's loader to resolve the nested Parcelable classes.
      sticker = (SelectedSticker) in.readParcelable(AnimatedStickerInfo.class.getClassLoader());
      externalSticker = (ExternalSticker) in.readParcelable(AnimatedStickerInfo.class.getClassLoader());
  }

  public AnimatedStickerInfo setSticker(SelectedSticker sticker) {
    this.sticker = sticker;
    return this;
  }

  /** Returns true if field sticker is set (has been assigned a value) and false otherwise */
  public boolean isSetSticker() {
    return this.sticker != null;
  }

  /**
   * Passing true changes nothing, because set-ness comes from the field being non-null; the
   * schemes call it with true only after assigning the field. Passing false clears the field.
   */
  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  public AnimatedStickerInfo setExternalSticker(ExternalSticker externalSticker) {
    this.externalSticker = externalSticker;
    return this;
  }

  /** Returns true if field externalSticker is set (has been assigned a value) and false otherwise */
  public boolean isSetExternalSticker() {
    return this.externalSticker != null;
  }

  public void setExternalStickerIsSet(boolean value) {
    if (!value) {
      this.externalSticker = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AnimatedStickerInfo)
      return this.isEqualTo((AnimatedStickerInfo)that);
    return false;
  }

  /**
   * Fields are compared pairwise. Two absent fields match, a field present on only one side makes
   * the structs differ, and when both are present the nested isEqualTo decides. For example, two
   * instances with no sticker and equal external stickers are equal.
   */
  public boolean isEqualTo(AnimatedStickerInfo that) {
    if (that == null)
      return false;

    boolean this_present_sticker = true && this.isSetSticker();
    boolean that_present_sticker = true && that.isSetSticker();
    if (this_present_sticker || that_present_sticker) {
      if (!(this_present_sticker && that_present_sticker))
        return false;
      if (!this.sticker.isEqualTo(that.sticker))
        return false;
    }

    boolean this_present_externalSticker = true && this.isSetExternalSticker();
    boolean that_present_externalSticker = true && that.isSetExternalSticker();
    if (this_present_externalSticker || that_present_externalSticker) {
      if (!(this_present_externalSticker && that_present_externalSticker))
        return false;
      if (!this.externalSticker.isEqualTo(that.externalSticker))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list with a presence flag per field, followed by the value when present. For
    // example, it is [true, sticker, false] when only the sticker is set, so an absent field adds
    // only its false flag.
    List<Object> list = new ArrayList<Object>();

    boolean present_sticker = true && (isSetSticker());
    list.add(present_sticker);
    if (present_sticker)
      list.add(sticker);

    boolean present_externalSticker = true && (isSetExternalSticker());
    list.add(present_externalSticker);
    if (present_externalSticker)
      list.add(externalSticker);

    return list.hashCode();
  }

  /**
   * Orders field by field in id order. Presence is compared first, and an absent field sorts
   * before a present one because false compares below true; then the nested values are compared
   * through TBaseHelper. Differing runtime classes fall back to comparing class names.
   */
  @Override
  public int compareTo(AnimatedStickerInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetSticker()).compareTo(other.isSetSticker());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSticker()) {
      lastComparison = TBaseHelper.compareTo(this.sticker, other.sticker);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExternalSticker()).compareTo(other.isSetExternalSticker());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExternalSticker()) {
      lastComparison = TBaseHelper.compareTo(this.externalSticker, other.externalSticker);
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

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("AnimatedStickerInfo(");
    boolean first = true;

    // Absent fields are left out entirely, so an empty instance prints as "AnimatedStickerInfo()";
    // first decides whether a separator goes before the second field.
    if (isSetSticker()) {
      sb.append("sticker:");
      if (this.sticker == null) {
        sb.append("null");
      } else {
        sb.append(this.sticker);
      }
      first = false;
    }
    if (isSetExternalSticker()) {
      if (!first) sb.append(", ");
      sb.append("externalSticker:");
      if (this.externalSticker == null) {
        sb.append("null");
      } else {
        sb.append(this.externalSticker);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field here is required, so validation only delegates to the nested structs that are
   * present, and an empty instance passes.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (sticker != null) {
      sticker.validate();
    }
    if (externalSticker != null) {
      externalSticker.validate();
    }
  }

  private static class AnimatedStickerInfoStandardSchemeFactory implements SchemeFactory {
    public AnimatedStickerInfoStandardScheme getScheme() {
      return new AnimatedStickerInfoStandardScheme();
    }
  }

  private static class AnimatedStickerInfoStandardScheme extends StandardScheme<AnimatedStickerInfo> {

    /**
     * Loops over tagged fields until the stop marker. A known id with the wrong type, or an
     * unknown id, is consumed with TProtocolUtil.skip so the stream stays aligned. Each nested
     * struct is freshly allocated before it is read, replacing any earlier value.
     */
    public void read(TProtocol iprot, AnimatedStickerInfo struct) throws TException {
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
          case 1: // STICKER
            if (schemeField.type == 12) {
              struct.sticker = new SelectedSticker();
              struct.sticker.read(iprot);
              struct.setStickerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // EXTERNAL_STICKER
            if (schemeField.type == 12) {
              struct.externalSticker = new ExternalSticker();
              struct.externalSticker.read(iprot);
              struct.setExternalStickerIsSet(true);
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
      // Validation runs only after the whole struct, including its end marker, has been consumed.
      struct.validate();
    }

    public void write(TProtocol oprot, AnimatedStickerInfo struct) throws TException {
      // Validates before writeStructBegin, so a failing nested struct leaves nothing of this
      // struct on the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Absent fields are left out of the output; the inner isSet check repeats the null test.
      if (struct.sticker != null) {
        if (struct.isSetSticker()) {
          oprot.writeFieldBegin(STICKER_FIELD_DESC);
          struct.sticker.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.externalSticker != null) {
        if (struct.isSetExternalSticker()) {
          oprot.writeFieldBegin(EXTERNAL_STICKER_FIELD_DESC);
          struct.externalSticker.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what the standard reader's loop breaks on.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class AnimatedStickerInfoTupleSchemeFactory implements SchemeFactory {
    public AnimatedStickerInfoTupleScheme getScheme() {
      return new AnimatedStickerInfoTupleScheme();
    }
  }

  private static class AnimatedStickerInfoTupleScheme extends TupleScheme<AnimatedStickerInfo> {

    @Override
    public void read(TProtocol prot, AnimatedStickerInfo struct) throws TException {
      // The cast assumes that a protocol reporting TupleScheme is a TTupleProtocol.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // one bit per optional field, telling which ones follow
      BitSet incoming = iprot.readBitSet(2);
      // Bit 0 is the sticker and bit 1 the external sticker; this must match the writer's bit
      // order, and the structs follow in that same order. Unlike the standard reader, no
      // validation runs here.
      if (incoming.get(0)) {
        struct.sticker = new SelectedSticker();
        struct.sticker.read(iprot);
        struct.setStickerIsSet(true);
      }
      if (incoming.get(1)) {
        struct.externalSticker = new ExternalSticker();
        struct.externalSticker.read(iprot);
        struct.setExternalStickerIsSet(true);
      }
    }

    @Override
    public void write(TProtocol prot, AnimatedStickerInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // With only an external sticker set, bit 1 alone is set, two bits are written, and only the
      // external sticker's bytes follow.
      BitSet optionals = new BitSet();
      if (struct.isSetSticker()) {
        optionals.set(0);
      }
      if (struct.isSetExternalSticker()) {
        optionals.set(1);
      }
      // The width of 2 must equal the reader's readBitSet(2), or the two sides disagree on where
      // the structs begin.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetSticker()) {
        struct.sticker.write(oprot);
      }
      if (struct.isSetExternalSticker()) {
        struct.externalSticker.write(oprot);
      }
    }
  }

}
