/*
 * Holds an optional sticker, an optional image location and an optional photo flag, and converts
 * them to and from Thrift wire forms and Android parcels. The two struct fields count as present
 * when their references are non-null, while the boolean's presence is kept in one bit of a byte
 * bitfield. read and write use the protocol's scheme class to pick a factory from the static
 * schemes map, so the field-tagged standard encoding and the header-less tuple encoding both fill
 * the struct through the same fields and presence setters. equals, hashCode, compareTo and
 * toString look at a field's value only when that field is present. Parceling copies the bitfield
 * byte and the raw values directly and does not use Thrift.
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
import org.apache.thrift.meta_data.FieldValueMetaData;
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TBase;

public class UpdatedProfileBackgroundContents implements ThriftStruct<UpdatedProfileBackgroundContents, UpdatedProfileBackgroundContents._Fields>, Serializable, Cloneable, Comparable<UpdatedProfileBackgroundContents>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("UpdatedProfileBackgroundContents");
  /**
   * Each descriptor pairs a wire name with a Thrift type code (12 struct, 2 bool) and a numeric
   * id. The ids must match the _Fields constants and the case labels in the standard reader, or
   * fields would be skipped on read.
   */
  private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte)12, (short)1);
  private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", (byte)12, (short)2);
  private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte)2, (short)3);

  private SelectedSticker sticker; // optional
  private BinaryDataLocation imageLocation; // optional
  /**
   * As a primitive this cannot be null, so whether it was assigned is recorded separately in bit 0
   * of __isset_bitfield.
   */
  private boolean containsPhoto; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_LOCATION((short)2, "imageLocation"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * Filled once by the static block below from every constant, keyed by wire name, so each of
     * the three names maps to exactly one constant.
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
  private static final int __CONTAINSPHOTO_ISSET_ID = 0;
  /**
   * Bit 0 (__CONTAINSPHOTO_ISSET_ID) marks containsPhoto as assigned, and no other bit is used.
   * This byte is also copied verbatim into parcels.
   */
  private byte __isset_bitfield = 0;
  /**
   * All three fields are optional, matching the requirement code 2 given to each entry in
   * metaDataMap below.
   */
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_LOCATION,_Fields.CONTAINS_PHOTO};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The EnumMap is wrapped as unmodifiable and registered with FieldMetaData, so Thrift metadata
    // lookups by class find this structure.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement 2 is optional; value type 12 is a struct, 2 a bool
    tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", (byte)2, 
        new StructMetaData((byte)12, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", (byte)2, 
        new StructMetaData((byte)12, BinaryDataLocation.class)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", (byte)2, 
        new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UpdatedProfileBackgroundContents.class, (Map) metaDataMap);
  }

  /**
   * Leaves every field unset: both references null and the bitfield 0, so equals treats two fresh
   * instances as equal.
   */
  public UpdatedProfileBackgroundContents() {
  }

  /** Returns true if field sticker is set (has been assigned a value) and false otherwise */
  public boolean isStickerSet() {
    return this.sticker != null;
  }

  /**
   * Passing true does nothing, because presence is defined by a non-null sticker. The field only
   * counts as set once a sticker object is assigned. Passing false drops the reference.
   */
  public void setStickerSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  /** Returns true if field imageLocation is set (has been assigned a value) and false otherwise */
  public boolean isImageLocationSet() {
    return this.imageLocation != null;
  }

  /**
   * Same rule as setStickerSet: true has no effect, and false clears the reference, which is the
   * presence marker.
   */
  public void setImageLocationSet(boolean value) {
    if (!value) {
      this.imageLocation = null;
    }
  }

  /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
  public boolean isContainsPhotoSet() {
    return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  /**
   * Flips only bit 0 and leaves containsPhoto's value untouched. Clearing the flag therefore keeps
   * the old boolean, but equals, hashCode, compareTo, toString and both Thrift schemes ignore it.
   */
  public void setContainsPhotoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UpdatedProfileBackgroundContents)
      return this.isEqualTo((UpdatedProfileBackgroundContents)that);
    return false;
  }

  /**
   * For each field, presence on one side only returns false. When both sides have the field, the
   * values are compared: sticker through its isEqualTo, imageLocation through fieldsEqual, and
   * containsPhoto with !=. For example, containsPhoto set to false versus containsPhoto unset
   * gives false. Two instances with every field unset are equal.
   */
  public boolean isEqualTo(UpdatedProfileBackgroundContents that) {
    if (that == null)
      return false;

    boolean this_present_sticker = true && this.isStickerSet();
    boolean that_present_sticker = true && that.isStickerSet();
    if (this_present_sticker || that_present_sticker) {
      if (!(this_present_sticker && that_present_sticker))
        return false;
      if (!this.sticker.isEqualTo(that.sticker))
        return false;
    }

    boolean this_present_imageLocation = true && this.isImageLocationSet();
    boolean that_present_imageLocation = true && that.isImageLocationSet();
    if (this_present_imageLocation || that_present_imageLocation) {
      if (!(this_present_imageLocation && that_present_imageLocation))
        return false;
      if (!this.imageLocation.fieldsEqual(that.imageLocation))
        return false;
    }

    boolean this_present_containsPhoto = true && this.isContainsPhotoSet();
    boolean that_present_containsPhoto = true && that.isContainsPhotoSet();
    if (this_present_containsPhoto || that_present_containsPhoto) {
      if (!(this_present_containsPhoto && that_present_containsPhoto))
        return false;
      if (this.containsPhoto != that.containsPhoto)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The presence flag of every field is added even when the field is absent, and the value only
    // when it is present. An unset containsPhoto contributes just false, while a set false
    // contributes true then false, so a hidden stale value never changes the hash.
    List<Object> list = new ArrayList<Object>();

    boolean present_sticker = true && (isStickerSet());
    list.add(present_sticker);
    if (present_sticker)
      list.add(sticker);

    boolean present_imageLocation = true && (isImageLocationSet());
    list.add(present_imageLocation);
    if (present_imageLocation)
      list.add(imageLocation);

    boolean present_containsPhoto = true && (isContainsPhotoSet());
    list.add(present_containsPhoto);
    if (present_containsPhoto)
      list.add(containsPhoto);

    return list.hashCode();
  }

  @Override
  public int compareTo(UpdatedProfileBackgroundContents other) {
    // Instances of different runtime classes are ordered by class name before any field is
    // examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order. Boolean order puts false before true, so an instance
    // lacking a sticker sorts before one that has it. Values are compared only when both sides
    // have the field, and a tie moves on to the next field.
    lastComparison = Boolean.valueOf(isStickerSet()).compareTo(other.isStickerSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isStickerSet()) {
      lastComparison = TBaseHelper.compareTo(this.sticker, other.sticker);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isImageLocationSet()).compareTo(other.isImageLocationSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isImageLocationSet()) {
      lastComparison = TBaseHelper.compareTo(this.imageLocation, other.imageLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isContainsPhotoSet()).compareTo(other.isContainsPhotoSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isContainsPhotoSet()) {
      lastComparison = TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The scheme class reported by the protocol selects a factory from schemes, which holds only
    // the standard and tuple entries. A new scheme object is created on each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only present fields are listed, separated by commas. For example, with only containsPhoto
    // set to true the result is UpdatedProfileBackgroundContents(containsPhoto:true), and with
    // nothing set it is UpdatedProfileBackgroundContents().
    StringBuilder sb = new StringBuilder("UpdatedProfileBackgroundContents(");
    boolean first = true;

    if (isStickerSet()) {
      sb.append("sticker:");
      if (this.sticker == null) {
        sb.append("null");
      } else {
        sb.append(this.sticker);
      }
      first = false;
    }
    if (isImageLocationSet()) {
      if (!first) sb.append(", ");
      sb.append("imageLocation:");
      if (this.imageLocation == null) {
        sb.append("null");
      } else {
        sb.append(this.imageLocation);
      }
      first = false;
    }
    if (isContainsPhotoSet()) {
      if (!first) sb.append(", ");
      sb.append("containsPhoto:");
      sb.append(this.containsPhoto);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so this only delegates to whichever nested structs are present. The
   * standard scheme calls it after every read and before every write, but the tuple scheme does
   * not.
   */
  public void validate() throws TException {
    // validate nested structs
    if (sticker != null) {
      sticker.validate();
    }
    if (imageLocation != null) {
      imageLocation.validate();
    }
  }

    private static class UpdatedProfileBackgroundContentsStandardSchemeFactory implements SchemeFactory {
        public UpdatedProfileBackgroundContentsStandardScheme getScheme() {
            return new UpdatedProfileBackgroundContentsStandardScheme();
        }
    }

    private static class UpdatedProfileBackgroundContentsStandardScheme extends StandardScheme<UpdatedProfileBackgroundContents> {

        /**
         * Reads field headers until a STOP header (type 0). A known id with the expected type
         * fills its field. A known id with another type, or an unknown id, is skipped, so the
         * stream stays aligned. Fields missing from the input keep whatever the struct already
         * held.
         */
        public void read(TProtocol iprot, UpdatedProfileBackgroundContents struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // STOP
                    break;
                }
                switch (schemeField.id) {
                    case 1: // STICKER
                        if (schemeField.type == 12) { // STRUCT
                            // A new nested object is created for each occurrence, so if a field id
                            // repeats, the last value wins.
                            struct.sticker = new SelectedSticker();
                            struct.sticker.read(iprot);
                            struct.setStickerSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // IMAGE_LOCATION
                        if (schemeField.type == 12) { // STRUCT
                            struct.imageLocation = new BinaryDataLocation();
                            struct.imageLocation.read(iprot);
                            struct.setImageLocationSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CONTAINS_PHOTO
                        if (schemeField.type == 2) { // BOOL
                            struct.containsPhoto = iprot.readBool();
                            struct.setContainsPhotoIsSet(true);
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

        /**
         * Validation runs first, so an invalid nested struct throws before any bytes are written.
         * Absent fields are left out entirely, present ones follow in id order 1, 2, 3, and
         * writeFieldStop marks the end that the reader's loop waits for.
         */
        public void write(TProtocol oprot, UpdatedProfileBackgroundContents struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Both checks test the same thing here, since a sticker is present exactly when the
            // reference is non-null.
            if (struct.sticker != null) {
                if (struct.isStickerSet()) {
                    oprot.writeFieldBegin(STICKER_FIELD_DESC);
                    struct.sticker.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.imageLocation != null) {
                if (struct.isImageLocationSet()) {
                    oprot.writeFieldBegin(IMAGE_LOCATION_FIELD_DESC);
                    struct.imageLocation.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isContainsPhotoSet()) {
                oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
                oprot.writeBool(struct.containsPhoto);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class UpdatedProfileBackgroundContentsTupleSchemeFactory implements SchemeFactory {
        public UpdatedProfileBackgroundContentsTupleScheme getScheme() {
            return new UpdatedProfileBackgroundContentsTupleScheme();
        }
    }

    private static class UpdatedProfileBackgroundContentsTupleScheme extends TupleScheme<UpdatedProfileBackgroundContents> {

        @Override
        public void write(TProtocol prot, UpdatedProfileBackgroundContents struct) throws TException {
            // The tuple encoding has no field headers. A 3-bit presence mask (bit 0 sticker, bit 1
            // imageLocation, bit 2 containsPhoto) is followed by the values of the present fields
            // in that order. For example, only containsPhoto=true writes a mask with bit 2 set,
            // then one bool. The reader must use the same bit positions and order. Casting any
            // other protocol throws ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isStickerSet()) {
                optionals.set(0);
            }
            if (struct.isImageLocationSet()) {
                optionals.set(1);
            }
            if (struct.isContainsPhotoSet()) {
                optionals.set(2);
            }
            oprot.writeBitSet(optionals, 3);
            if (struct.isStickerSet()) {
                struct.sticker.write(oprot);
            }
            if (struct.isImageLocationSet()) {
                struct.imageLocation.write(oprot);
            }
            if (struct.isContainsPhotoSet()) {
                oprot.writeBool(struct.containsPhoto);
            }
        }

        @Override
        public void read(TProtocol prot, UpdatedProfileBackgroundContents struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The mask width 3 must equal the width written. Fields whose bit is clear keep their
            // prior state, and no validation runs on this path.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.sticker = new SelectedSticker();
                struct.sticker.read(iprot);
                struct.setStickerSet(true);
            }
            if (incoming.get(1)) {
                struct.imageLocation = new BinaryDataLocation();
                struct.imageLocation.read(iprot);
                struct.setImageLocationSet(true);
            }
            if (incoming.get(2)) {
                struct.containsPhoto = iprot.readBool();
                struct.setContainsPhotoIsSet(true);
            }
        }
    }

    /**
     * Filled by the static block below with two keys, StandardScheme and TupleScheme, which are
     * the only scheme classes read and write can dispatch on.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new UpdatedProfileBackgroundContentsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new UpdatedProfileBackgroundContentsTupleSchemeFactory());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: bitfield byte, sticker, imageLocation, then containsPhoto as int 1 or 0.
        // The Parcel constructor reads in the same order, so any change must be made in both
        // places. Null references go through writeParcelable and are read back as null.
        dest.writeByte(this.__isset_bitfield);
        dest.writeParcelable(this.sticker, flags);
        dest.writeParcelable(this.imageLocation, flags);
        dest.writeInt(this.containsPhoto ? 1 : 0);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel. It delegates
     * to the Parcel constructor and builds typed arrays.
     */
    public static final Parcelable.Creator<UpdatedProfileBackgroundContents> CREATOR =
        new Parcelable.Creator<UpdatedProfileBackgroundContents>() {

            @Override
            public UpdatedProfileBackgroundContents createFromParcel(Parcel source) {
                return new UpdatedProfileBackgroundContents(source);
            }

            @Override
            public UpdatedProfileBackgroundContents[] newArray(int size) {
                return new UpdatedProfileBackgroundContents[size];
            }
        };

    /**
     * Restores state in the order writeToParcel wrote it. The bitfield byte carries
     * containsPhoto's presence, and the nested types are loaded with this class's class loader.
     * Any int other than 1 reads as false.
     */
    public UpdatedProfileBackgroundContents(Parcel parcel) {

        this.__isset_bitfield = parcel.readByte();
        this.sticker = (SelectedSticker) parcel.readParcelable(UpdatedProfileBackgroundContents.class.getClassLoader());
        this.imageLocation = (BinaryDataLocation) parcel.readParcelable(UpdatedProfileBackgroundContents.class.getClassLoader());
        this.containsPhoto = parcel.readInt() == 1;
    }

}
