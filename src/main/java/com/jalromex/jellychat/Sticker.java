/*
 * Holds a sticker record made of a nested StickerId, two required URL strings and an optional int
 * keyFrame, and moves it through Thrift protocols and Android Parcels. read and write look up the
 * protocol's scheme class in the static schemes map. They then delegate to a standard scheme,
 * which writes tagged fields and skips unknown ones, or to a tuple scheme, which writes the three
 * required values in fixed order followed by a one-bit presence set for keyFrame. The three object
 * fields count as present when they are non-null, while keyFrame's presence lives in bit 0 of
 * __isset_bitfield, so the equality, hashing, ordering, printing and encoding code all go through
 * the isSet methods. The standard scheme calls validate before writing and after reading.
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class Sticker implements ThriftStruct<Sticker, Sticker._Fields>, Serializable, Cloneable, Comparable<Sticker>, Parcelable {
  /**
   * Only the standard scheme writes this struct header; the tuple layout has no header at all.
   */
  private static final TStruct STRUCT_DESC = new TStruct("Sticker");

  // field type codes: 12 = struct, 11 = string, 8 = i32
  private static final TField STICKER_ID_FIELD_DESC = new TField("stickerId", (byte) 12, (short)1);
  private static final TField PREVIEW_URL_FIELD_DESC = new TField("previewUrl", (byte) 11, (short)2);
  private static final TField STICKER_URL_FIELD_DESC = new TField("stickerUrl", (byte) 11, (short)3);
  private static final TField KEY_FRAME_FIELD_DESC = new TField("keyFrame", (byte) 8, (short)4);

  /**
   * Keyed by the class each protocol returns from getScheme(); read and write pick their codec
   * through this map, and each factory builds a new scheme object on every call.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StickerStandardSchemeFactory());
    schemes.put(TupleScheme.class, new StickerTupleSchemeFactory());
  }

  private StickerId stickerId;
  private String previewUrl;
  private String stickerUrl;
  /**
   * A primitive, so 0 cannot mean absent; whether keyFrame was supplied is tracked separately in
   * bit 0 of __isset_bitfield.
   */
  private int keyFrame;

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * These short ids match the ids in the TField descriptors above and the case labels in
     * StickerStandardScheme.read.
     */
    STICKER_ID((short)1, "stickerId"),
    PREVIEW_URL((short)2, "previewUrl"),
    STICKER_URL((short)3, "stickerUrl"),
    KEY_FRAME((short)4, "keyFrame");

    /**
     * Filled once by the static block below, so each constant can be found by its wire name.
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

  // isset id assignments
  private static final int __KEYFRAME_ISSET_ID = 0;
  /**
   * Only bit 0 (__KEYFRAME_ISSET_ID) is used; the whole byte is copied into and out of a Parcel.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.KEY_FRAME};
  /**
   * Requirement byte 1 marks stickerId, previewUrl and stickerUrl as required, and 2 marks
   * keyFrame as optional; the map is wrapped unmodifiable and registered under Sticker.class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement types: 1 = required, 2 = optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER_ID, new FieldMetaData("stickerId", (byte) 1,
        new StructMetaData((byte) 12, StickerId.class)));
    tmpMap.put(_Fields.PREVIEW_URL, new FieldMetaData("previewUrl", (byte) 1,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.STICKER_URL, new FieldMetaData("stickerUrl", (byte) 1,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.KEY_FRAME, new FieldMetaData("keyFrame", (byte) 2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Sticker.class, (Map) metaDataMap);
  }

  /**
   * Leaves the three references null and keyFrame at 0 with its bit cleared.
   */
  public Sticker() {
  }

  /**
   * Sets the three required fields without checking them; keyFrame stays unset, and a null
   * argument is caught by validate only on write or standard read.
   */
  public Sticker(
    StickerId stickerId,
    String previewUrl,
    String stickerUrl)
  {
    this();
    this.stickerId = stickerId;
    this.previewUrl = previewUrl;
    this.stickerUrl = stickerUrl;
  }

  public StickerId getStickerId() {
    return this.stickerId;
  }

  /** Returns true if field stickerId is set (has been assigned a value) and false otherwise */
  public boolean isSetStickerId() {
    return this.stickerId != null;
  }

  /**
   * false clears stickerId to null; true does nothing, because presence is just the reference
   * being non-null.
   */
  public void setStickerIdIsSet(boolean value) {
    if (!value) {
      this.stickerId = null;
    }
  }

  public String getPreviewUrl() {
    return this.previewUrl;
  }

  /** Returns true if field previewUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetPreviewUrl() {
    return this.previewUrl != null;
  }

  public void setPreviewUrlIsSet(boolean value) {
    if (!value) {
      this.previewUrl = null;
    }
  }

  public String getStickerUrl() {
    return this.stickerUrl;
  }

  /** Returns true if field stickerUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetStickerUrl() {
    return this.stickerUrl != null;
  }

  public void setStickerUrlIsSet(boolean value) {
    if (!value) {
      this.stickerUrl = null;
    }
  }

  /** Returns true if field keyFrame is set (has been assigned a value) and false otherwise */
  public boolean isSetKeyFrame() {
    // When this returns false, the keyFrame int may still hold an old value, because clearing the
    // bit does not reset it.
    return EncodingUtils.testBit(__isset_bitfield, __KEYFRAME_ISSET_ID);
  }

  public void setKeyFrameIsSet(boolean value) {
    // Sets or clears only bit 0 and leaves the keyFrame int unchanged.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __KEYFRAME_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Other types give false; Sticker instances are compared by deepEquals.
    if (that instanceof Sticker)
      return this.deepEquals((Sticker)that);
    return false;
  }

  /**
   * For each field, both sides must agree on presence, and values are compared only when both are
   * present. Two Stickers whose keyFrame bits are both cleared are equal whatever their ints hold,
   * while keyFrame 5 set on one side and unset on the other makes them unequal.
   */
  public boolean deepEquals(Sticker that) {
    if (that == null)
      return false;

    boolean this_present_stickerId = true && this.isSetStickerId();
    boolean that_present_stickerId = true && that.isSetStickerId();
    if (this_present_stickerId || that_present_stickerId) {
      if (!(this_present_stickerId && that_present_stickerId))
        return false;
      if (!this.stickerId.deepEquals(that.stickerId))
        return false;
    }

    boolean this_present_previewUrl = true && this.isSetPreviewUrl();
    boolean that_present_previewUrl = true && that.isSetPreviewUrl();
    if (this_present_previewUrl || that_present_previewUrl) {
      if (!(this_present_previewUrl && that_present_previewUrl))
        return false;
      if (!this.previewUrl.equals(that.previewUrl))
        return false;
    }

    boolean this_present_stickerUrl = true && this.isSetStickerUrl();
    boolean that_present_stickerUrl = true && that.isSetStickerUrl();
    if (this_present_stickerUrl || that_present_stickerUrl) {
      if (!(this_present_stickerUrl && that_present_stickerUrl))
        return false;
      if (!this.stickerUrl.equals(that.stickerUrl))
        return false;
    }

    boolean this_present_keyFrame = true && this.isSetKeyFrame();
    boolean that_present_keyFrame = true && that.isSetKeyFrame();
    if (this_present_keyFrame || that_present_keyFrame) {
      if (!(this_present_keyFrame && that_present_keyFrame))
        return false;
      if (this.keyFrame != that.keyFrame)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds a presence flag and adds its value only when present, so an unset keyFrame
    // int does not affect the hash, in line with deepEquals.
    List<Object> list = new ArrayList<Object>();

    boolean present_stickerId = true && (isSetStickerId());
    list.add(present_stickerId);
    if (present_stickerId)
      list.add(stickerId);

    boolean present_previewUrl = true && (isSetPreviewUrl());
    list.add(present_previewUrl);
    if (present_previewUrl)
      list.add(previewUrl);

    boolean present_stickerUrl = true && (isSetStickerUrl());
    list.add(present_stickerUrl);
    if (present_stickerUrl)
      list.add(stickerUrl);

    boolean present_keyFrame = true && (isSetKeyFrame());
    list.add(present_keyFrame);
    if (present_keyFrame)
      list.add(keyFrame);

    return list.hashCode();
  }

  @Override
  public int compareTo(Sticker other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compareTo puts false before true, so a Sticker lacking stickerId sorts first. Fields
    // are compared in id order, and the first difference decides the result.
    lastComparison = Boolean.valueOf(isSetStickerId()).compareTo(other.isSetStickerId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStickerId()) {
      lastComparison = TBaseHelper.compareTo(this.stickerId, other.stickerId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreviewUrl()).compareTo(other.isSetPreviewUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreviewUrl()) {
      lastComparison = TBaseHelper.compareTo(this.previewUrl, other.previewUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStickerUrl()).compareTo(other.isSetStickerUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStickerUrl()) {
      lastComparison = TBaseHelper.compareTo(this.stickerUrl, other.stickerUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetKeyFrame()).compareTo(other.isSetKeyFrame());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKeyFrame()) {
      // Compares numerically; for example, keyFrame 3 against 7 gives a negative result.
      lastComparison = TBaseHelper.compareTo(this.keyFrame, other.keyFrame);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // The same Sticker can be decoded from either the tagged layout or the tuple layout, depending
    // on the protocol passed in.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Required fields always print, as null when missing, while keyFrame prints only when its bit
    // is set, e.g. Sticker(stickerId:StickerId(value:s1), previewUrl:p, stickerUrl:u, keyFrame:2).
    StringBuilder sb = new StringBuilder("Sticker(");

    sb.append("stickerId:");
    if (this.stickerId == null) {
      sb.append("null");
    } else {
      sb.append(this.stickerId);
    }
    sb.append(", ");
    sb.append("previewUrl:");
    if (this.previewUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.previewUrl);
    }
    sb.append(", ");
    sb.append("stickerUrl:");
    if (this.stickerUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.stickerUrl);
    }
    if (isSetKeyFrame()) {
      sb.append(", ");
      sb.append("keyFrame:");
      sb.append(this.keyFrame);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks required fields in id order and throws on the first null, then validates the nested
   * StickerId; keyFrame is optional and is never checked.
   */
  public void validate() throws TException {
    // check for required fields
    if (stickerId == null) {
      throw new TProtocolException("Required field 'stickerId' was not present! Struct: " + toString());
    }
    if (previewUrl == null) {
      throw new TProtocolException("Required field 'previewUrl' was not present! Struct: " + toString());
    }
    if (stickerUrl == null) {
      throw new TProtocolException("Required field 'stickerUrl' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (stickerId != null) {
      // Recurses, so a nested StickerId whose value is null also fails here.
      stickerId.validate();
    }
  }

  private static class StickerStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public StickerStandardScheme getScheme() {
      return new StickerStandardScheme();
    }
  }

  private static class StickerStandardScheme extends org.apache.thrift.scheme.StandardScheme<Sticker> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, Sticker struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Loops over tagged fields until the type-0 stop marker; fields may arrive in any order,
        // and a repeated id overwrites the earlier value.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // end of struct
          break;
        }
        // Unknown ids, and known ids that arrive with a type code other than the one in their
        // descriptor, are all passed to TProtocolUtil.skip. The field is then left unassigned.
        switch (schemeField.id) {
          case 1: // STICKER_ID
            if (schemeField.type == 12) {
              // A new StickerId is created and filled from the stream, replacing any earlier
              // reference.
              struct.stickerId = new StickerId();
              struct.stickerId.read(iprot);
              struct.setStickerIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PREVIEW_URL
            if (schemeField.type == 11) {
              struct.previewUrl = iprot.readString();
              struct.setPreviewUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STICKER_URL
            if (schemeField.type == 11) {
              struct.stickerUrl = iprot.readString();
              struct.setStickerUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // KEY_FRAME
            if (schemeField.type == 8) {
              struct.keyFrame = iprot.readI32();
              // keyFrame's presence must be recorded explicitly, because an int has no null state.
              struct.setKeyFrameIsSet(true);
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
      // Runs only after the whole struct is consumed, so a stream without previewUrl, for example,
      // throws TProtocolException after it has been fully read.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, Sticker struct) throws TException {
      // Validation happens before anything is written, so an incomplete Sticker emits no bytes.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.stickerId != null) {
        oprot.writeFieldBegin(STICKER_ID_FIELD_DESC);
        struct.stickerId.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.previewUrl != null) {
        oprot.writeFieldBegin(PREVIEW_URL_FIELD_DESC);
        oprot.writeString(struct.previewUrl);
        oprot.writeFieldEnd();
      }
      if (struct.stickerUrl != null) {
        oprot.writeFieldBegin(STICKER_URL_FIELD_DESC);
        oprot.writeString(struct.stickerUrl);
        oprot.writeFieldEnd();
      }
      // Once validate has passed, the null checks above always succeed; keyFrame is written only
      // when its bit is set.
      if (struct.isSetKeyFrame()) {
        oprot.writeFieldBegin(KEY_FRAME_FIELD_DESC);
        oprot.writeI32(struct.keyFrame);
        oprot.writeFieldEnd();
      }
      // The stop field ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class StickerTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public StickerTupleScheme getScheme() {
      return new StickerTupleScheme();
    }
  }

  private static class StickerTupleScheme extends TupleScheme<Sticker> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Sticker struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple layout carries no ids or types: reader and writer must share this exact order.
      // No validate call is made here, so the required fields must already be non-null.
      struct.stickerId.write(oprot);
      oprot.writeString(struct.previewUrl);
      oprot.writeString(struct.stickerUrl);
      // One bit per optional field, with bit 0 for keyFrame. With keyFrame 4 set, the bitset {0}
      // is written and then 4; with it unset, only the empty one-bit set follows the strings.
      BitSet optionals = new BitSet();
      if (struct.isSetKeyFrame()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetKeyFrame()) {
        oprot.writeI32(struct.keyFrame);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Sticker struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads in write's order and treats the required fields as always present; keyFrame is read
      // only if bit 0 arrived set.
      struct.stickerId = new StickerId();
      struct.stickerId.read(iprot);
      struct.setStickerIdIsSet(true);
      struct.previewUrl = iprot.readString();
      struct.setPreviewUrlIsSet(true);
      struct.stickerUrl = iprot.readString();
      struct.setStickerUrlIsSet(true);
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.keyFrame = iprot.readI32();
        struct.setKeyFrameIsSet(true);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes the isset byte first and then the fields, in the order the Parcel constructor reads
    // them. The int goes out even when unset, and the restored byte keeps it marked unset.
    parcel.writeByte(__isset_bitfield);
    parcel.writeParcelable(this.stickerId, flags);
    parcel.writeString(this.previewUrl);
    parcel.writeString(this.stickerUrl);
    parcel.writeInt(this.keyFrame);
  }

  public Sticker(Parcel parcel) {
    this.__isset_bitfield = parcel.readByte();
    // The order must match writeToParcel exactly; Sticker's class loader is used to resolve the
    // nested StickerId's class.
    this.stickerId = parcel.readParcelable(Sticker.class.getClassLoader());
    this.previewUrl = parcel.readString();
    this.stickerUrl = parcel.readString();
    this.keyFrame = parcel.readInt();
  }

  /**
   * Android finds this field by name to rebuild Sticker instances from a Parcel.
   */
  public static final Parcelable.Creator<Sticker> CREATOR = new Parcelable.Creator<Sticker>() {
    @Override
    public Sticker createFromParcel(Parcel source) {
      return new Sticker(source);
    }
    @Override
    public Sticker[] newArray(int size) {
      return new Sticker[size];
    }
  };

}
