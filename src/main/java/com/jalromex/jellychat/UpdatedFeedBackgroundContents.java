/*
 * Holds a feed background made of an optional selected sticker, an optional image location and an
 * optional containsPhoto flag, and moves it across Thrift protocols and Android Parcels. The two
 * struct fields count as present when non-null, while the primitive flag's presence lives in bit 0
 * of __isset_bitfield. Thrift read and write pick a scheme by the protocol's scheme class: the
 * standard scheme writes tagged fields, and the tuple scheme writes a presence bitset followed by
 * bare values. Equality, hashing, ordering and toString all look at a field only when it is set.
 * The Parcel writer and the Parcel constructor must keep the same field order.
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TException;

public class UpdatedFeedBackgroundContents implements ThriftStruct<UpdatedFeedBackgroundContents, UpdatedFeedBackgroundContents._Fields>, Serializable, Cloneable, Comparable<UpdatedFeedBackgroundContents>, Parcelable {
  /**
   * Struct name passed to writeStructBegin in the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UpdatedFeedBackgroundContents");

  /**
   * Type code 12 marks a nested struct and 2 a bool. The ids 1 to 3 must match the case labels in
   * the standard read switch.
   */
  private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte)12, (short)1);
  private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", (byte)12, (short)2);
  private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte)2, (short)3);

  /**
   * Keyed by scheme class, and read and write look it up with the protocol's getScheme(). A
   * protocol reporting any other scheme class gets null back, and the following getScheme() call
   * throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new UpdatedFeedBackgroundContentsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UpdatedFeedBackgroundContentsTupleSchemeFactory());
  }

  /**
   * Null means unset; setStickerIsSet(false) clears it.
   */
  private SelectedSticker sticker; // optional
  private BinaryDataLocation imageLocation; // optional
  /**
   * A primitive cannot be null, so whether this is set is tracked separately in __isset_bitfield.
   */
  private boolean containsPhoto; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_LOCATION((short)2, "imageLocation"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * Maps each constant's Thrift field name to the constant, filled once from every value of the
     * enum.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Wire id that matches the id in the corresponding TField descriptor.
     */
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
   * Only bit 0 (__CONTAINSPHOTO_ISSET_ID) is used. It is written to and restored from the Parcel
   * so the flag's presence survives parceling.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_LOCATION,_Fields.CONTAINS_PHOTO};
  /**
   * Requirement code 2 marks each field optional. The map is registered with FieldMetaData so code
   * holding only the class can look up its field metadata.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", (byte)2, 
        new StructMetaData((byte)12, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", (byte)2, 
        new StructMetaData((byte)12, BinaryDataLocation.class)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", (byte)2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UpdatedFeedBackgroundContents.class, metaDataMap);
  }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Order is bitfield, sticker, imageLocation, flag, and the Parcel constructor reads in
        // exactly this order. The flag is always written, set or not, and its bit says whether it
        // counts.
        out.writeByte(__isset_bitfield);
        out.writeParcelable(sticker, i);
        out.writeParcelable(imageLocation, i);
        out.writeInt(containsPhoto ? 1 : 0);
    }

    //Parcelable constructor
    public UpdatedFeedBackgroundContents(Parcel in) {
        super();
        __isset_bitfield = in.readByte();
        // Uses this class's loader to resolve the parcelled sticker and location classes.
        sticker = in.readParcelable(UpdatedFeedBackgroundContents.class.getClassLoader());
        imageLocation = in.readParcelable(UpdatedFeedBackgroundContents.class.getClassLoader());
        // Any int other than 1 reads back as false.
        containsPhoto = in.readInt()==1?true:false;

    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<UpdatedFeedBackgroundContents> CREATOR = new Parcelable.Creator<UpdatedFeedBackgroundContents>() {
        public UpdatedFeedBackgroundContents createFromParcel(Parcel in) {
            return new UpdatedFeedBackgroundContents(in);
        }
        @Override
        public UpdatedFeedBackgroundContents[] newArray(int size) {
            return new UpdatedFeedBackgroundContents[size];
        }
    };

  public UpdatedFeedBackgroundContents() {
  }

  /** Returns true if field sticker is set (has been assigned a value) and false otherwise */
  public boolean isSetSticker() {
    return this.sticker != null;
  }

  /**
   * Only false has an effect, clearing the reference. True cannot make a null field present, so
   * callers assign the field first, as the readers do.
   */
  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  /** Returns true if field imageLocation is set (has been assigned a value) and false otherwise */
  public boolean isSetImageLocation() {
    return this.imageLocation != null;
  }

  public void setImageLocationIsSet(boolean value) {
    if (!value) {
      this.imageLocation = null;
    }
  }

  /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
  public boolean isSetContainsPhoto() {
    // Reads bit 0 of the bitfield rather than the flag's value, so an unset flag and a set false
    // flag are distinguishable.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  public void setContainsPhotoIsSet(boolean value) {
    // Sets or clears bit 0 and leaves any other bits unchanged.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UpdatedFeedBackgroundContents)
      return this.equalsTo((UpdatedFeedBackgroundContents)that);
    return false;
  }

  /**
   * For each field, both unset passes, exactly one set fails, and both set compares values. For
   * example, a set containsPhoto of false against an unset one returns false, even though both
   * hold false.
   */
  public boolean equalsTo(UpdatedFeedBackgroundContents that) {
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

    boolean this_present_imageLocation = true && this.isSetImageLocation();
    boolean that_present_imageLocation = true && that.isSetImageLocation();
    if (this_present_imageLocation || that_present_imageLocation) {
      if (!(this_present_imageLocation && that_present_imageLocation))
        return false;
      if (!this.imageLocation.fieldsEqual(that.imageLocation))
        return false;
    }

    boolean this_present_containsPhoto = true && this.isSetContainsPhoto();
    boolean that_present_containsPhoto = true && that.isSetContainsPhoto();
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
    // Each presence flag goes in before its value, so an unset flag gives [..., false] while a set
    // false flag gives [..., true, false], and the two hash differently.
    List<Object> list = new ArrayList<Object>();

    boolean present_sticker = true && (isSetSticker());
    list.add(present_sticker);
    if (present_sticker)
      list.add(sticker);

    boolean present_imageLocation = true && (isSetImageLocation());
    list.add(present_imageLocation);
    if (present_imageLocation)
      list.add(imageLocation);

    boolean present_containsPhoto = true && (isSetContainsPhoto());
    list.add(present_containsPhoto);
    if (present_containsPhoto)
      list.add(containsPhoto);

    return list.hashCode();
  }

  @Override
  public int compareTo(UpdatedFeedBackgroundContents other) {
    // Objects of different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset (false) before set (true). Fields are compared in the order
    // sticker, imageLocation, containsPhoto, and the first nonzero result decides.
    lastComparison = Boolean.valueOf(isSetSticker()).compareTo(other.isSetSticker());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSticker()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sticker, other.sticker);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImageLocation()).compareTo(other.isSetImageLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageLocation()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.imageLocation, other.imageLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContainsPhoto()).compareTo(other.isSetContainsPhoto());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContainsPhoto()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // Delegates to a fresh standard or tuple scheme that fills this instance from the protocol.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only set fields, separated by ", ". For example, with only containsPhoto set to true
    // the result is UpdatedFeedBackgroundContents(containsPhoto:true).
    StringBuilder sb = new StringBuilder("UpdatedFeedBackgroundContents(");
    boolean first = true;

    if (isSetSticker()) {
      sb.append("sticker:");
      if (this.sticker == null) {
        sb.append("null");
      } else {
        sb.append(this.sticker);
      }
      first = false;
    }
    if (isSetImageLocation()) {
      if (!first) sb.append(", ");
      sb.append("imageLocation:");
      if (this.imageLocation == null) {
        sb.append("null");
      } else {
        sb.append(this.imageLocation);
      }
      first = false;
    }
    if (isSetContainsPhoto()) {
      if (!first) sb.append(", ");
      sb.append("containsPhoto:");
      sb.append(this.containsPhoto);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field here is required, so validation only recurses into whichever nested structs are
   * present.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (sticker != null) {
      sticker.validate();
    }
    if (imageLocation != null) {
      imageLocation.validate();
    }
  }

  private static class UpdatedFeedBackgroundContentsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public UpdatedFeedBackgroundContentsStandardScheme getScheme() {
      return new UpdatedFeedBackgroundContentsStandardScheme();
    }
  }

  private static class UpdatedFeedBackgroundContentsStandardScheme extends org.apache.thrift.scheme.StandardScheme<UpdatedFeedBackgroundContents> {

    /**
     * Reads fields until the STOP marker (type 0). Unknown ids, and known ids arriving with an
     * unexpected type, are skipped, so input with extra or changed fields still parses.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, UpdatedFeedBackgroundContents struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STICKER
            if (schemeField.type == 12) {
              // A new instance is built for each occurrence, so a repeated field id replaces the
              // earlier value.
              struct.sticker = new SelectedSticker();
              struct.sticker.read(iprot);
              struct.setStickerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_LOCATION
            if (schemeField.type == 12) {
              struct.imageLocation = new BinaryDataLocation();
              struct.imageLocation.read(iprot);
              struct.setImageLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONTAINS_PHOTO
            if (schemeField.type == 2) {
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
      // Runs after the whole struct is consumed, so nested structs are checked once fully read.
      struct.validate();
    }

    /**
     * Validates before writing anything, then emits only the set fields in id order.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, UpdatedFeedBackgroundContents struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.sticker != null) {
        if (struct.isSetSticker()) {
          oprot.writeFieldBegin(STICKER_FIELD_DESC);
          struct.sticker.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.imageLocation != null) {
        if (struct.isSetImageLocation()) {
          oprot.writeFieldBegin(IMAGE_LOCATION_FIELD_DESC);
          struct.imageLocation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetContainsPhoto()) {
        oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
        oprot.writeBool(struct.containsPhoto);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field loop in the standard reader and must follow the last field.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UpdatedFeedBackgroundContentsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public UpdatedFeedBackgroundContentsTupleScheme getScheme() {
      return new UpdatedFeedBackgroundContentsTupleScheme();
    }
  }

  private static class UpdatedFeedBackgroundContentsTupleScheme extends TupleScheme<UpdatedFeedBackgroundContents> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, UpdatedFeedBackgroundContents struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSticker()) {
        optionals.set(0);
      }
      if (struct.isSetImageLocation()) {
        optionals.set(1);
      }
      if (struct.isSetContainsPhoto()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetSticker()) {
        struct.sticker.write(oprot);
      }
      if (struct.isSetImageLocation()) {
        struct.imageLocation.write(oprot);
      }
      if (struct.isSetContainsPhoto()) {
        oprot.writeBool(struct.containsPhoto);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, UpdatedFeedBackgroundContents struct) throws TException {
      // Mirrors the tuple writer: it reads exactly 3 presence bits, then reads a value only for
      // each set bit, in the same order. Unset fields keep whatever the target instance already
      // holds.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.sticker = new SelectedSticker();
        struct.sticker.read(iprot);
        struct.setStickerIsSet(true);
      }
      if (incoming.get(1)) {
        struct.imageLocation = new BinaryDataLocation();
        struct.imageLocation.read(iprot);
        struct.setImageLocationIsSet(true);
      }
      if (incoming.get(2)) {
        struct.containsPhoto = iprot.readBool();
        struct.setContainsPhotoIsSet(true);
      }
    }
  }

}
