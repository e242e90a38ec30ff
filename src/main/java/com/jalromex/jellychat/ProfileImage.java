/*
 * Holds an optional sticker, an optional image location and an optional photo flag, and moves them
 * between Thrift protocols and Android parcels. Thrift reads and writes go through read and write,
 * which look up a scheme factory by the protocol's scheme class and hand the struct to either a
 * field-tagged standard scheme or a compact tuple scheme. Presence is tracked two ways: the two
 * struct fields count as set when non-null, while the primitive flag uses one bit in a shared
 * byte. equals, hashCode, compareTo and toString all check presence first and look only at the
 * values of set fields.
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
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * This type allows the display of an image or sticker.
 *
 */
public class ProfileImage implements ThriftStruct<ProfileImage, ProfileImage._Fields>, Serializable, Cloneable, Comparable<ProfileImage>, Parcelable   {
  /**
   * Name written at the start of each struct by the standard scheme; the tuple scheme writes no
   * header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ProfileImage");

  // field types: 12 = struct, 2 = bool
  private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte) 12, (short)1);
  /**
   * Each descriptor pairs a field id with a type byte; the standard reader switches on these same
   * ids and types, so changing one here without changing the reader breaks round trips.
   */
  private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", (byte) 12, (short)2);
  private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte) 2, (short)3);

  /**
   * Keyed by scheme class; read and write call get with the protocol's getScheme(), and only these
   * two classes are registered, so a protocol reporting any other scheme finds no factory and the
   * call fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ProfileImageStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ProfileImageTupleSchemeFactory());
  }

  /**
   * Android uses this to rebuild instances from a Parcel; it delegates to the Parcel constructor,
   * which must read values in the same order writeToParcel writes them.
   */
  public static final Parcelable.Creator<ProfileImage> CREATOR =
      new Parcelable.Creator<ProfileImage>() {
    public ProfileImage createFromParcel(Parcel in) {
      return new ProfileImage(in);
    }

    public ProfileImage[] newArray(int size) {
      return new ProfileImage[size];
    }
  };

  private SelectedSticker sticker; // optional
  private BinaryDataLocation imageLocation; // optional
  /**
   * Primitive, so it cannot be null; whether it was set lives in bit 0 of __isset_bitfield, and a
   * value of false can mean either unset or an explicit false.
   */
  private boolean containsPhoto; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_LOCATION((short)2, "imageLocation"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * Filled once at class load from every constant, mapping a wire name such as "imageLocation"
     * to IMAGE_LOCATION.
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
   * Only bit 0, for containsPhoto, is used, because the two struct fields use null for absence;
   * the byte is copied as-is into parcels.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_LOCATION,_Fields.CONTAINS_PHOTO};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 = optional; value types 12 = struct, 2 = bool
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Registered below with Thrift's global metadata registry under this class, so generic code
    // can look up each field's name, optional requirement and value type; the published map is
    // unmodifiable.
    tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", (byte) 2, 
        new StructMetaData((byte) 12, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", (byte) 2, 
        new StructMetaData((byte) 12, BinaryDataLocation.class)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ProfileImage.class, metaDataMap);
  }

  public ProfileImage() {
  }

  public SelectedSticker getSticker() {
    return this.sticker;
  }

  public ProfileImage setSticker(SelectedSticker sticker) {
    this.sticker = sticker;
    return this;
  }

  /**
   * Clears the sticker only when passed false; passing true leaves the current value in place.
   */
  public void unsetSticker(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  /** Returns true if field sticker is set (has been assigned a value) and false otherwise */
  public boolean isSetSticker() {
    // Presence is just null-ness, so setSticker(null) also makes the field unset.
    return this.sticker != null;
  }

  public BinaryDataLocation getImageLocation() {
    return this.imageLocation;
  }

  public ProfileImage setImageLocation(BinaryDataLocation imageLocation) {
    this.imageLocation = imageLocation;
    return this;
  }

  public void unsetImageLocation(boolean value) {
    if (!value) {
      this.imageLocation = null;
    }
  }

  /** Returns true if field imageLocation is set (has been assigned a value) and false otherwise */
  public boolean isSetImageLocation() {
    return this.imageLocation != null;
  }

  /**
   * Sets the value and the presence bit together; calling setContainsPhotoIsSet(false) afterwards
   * hides the value from equality, hashing, printing and serialization while the boolean itself
   * stays unchanged.
   */
  public ProfileImage setContainsPhoto(boolean containsPhoto) {
    this.containsPhoto = containsPhoto;
    setContainsPhotoIsSet(true);
    return this;
  }

  /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
  public boolean isSetContainsPhoto() {
    return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  public void setContainsPhotoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Subclass instances also pass instanceof, so the outcome rests on the field-by-field check in
    // isEqualTo.
    if (that instanceof ProfileImage)
      return this.isEqualTo((ProfileImage)that);
    return false;
  }

  @Override
  public int hashCode() {
    // Each field contributes its presence flag and, only when set, its value, in id order. For
    // example, with only containsPhoto set to true the list is [false, false, true, true], and its
    // List hash is returned, so values of unset fields never change the hash.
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
  public int compareTo(ProfileImage other) {
    // Instances of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance missing a field sorts before one
    // that has it; for example, sticker absent against sticker present returns a negative result
    // at once, without looking at later fields. Fields are compared in id order 1, 2, 3 and the
    // first difference decides.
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
    lastComparison = Boolean.valueOf(isSetImageLocation()).compareTo(other.isSetImageLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageLocation()) {
      lastComparison = TBaseHelper.compareTo(this.imageLocation, other.imageLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContainsPhoto()).compareTo(other.isSetContainsPhoto());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContainsPhoto()) {
      lastComparison = TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The scheme factory is chosen by the protocol's scheme class, so the same struct is decoded
    // by the tagged or the tuple layout depending on the protocol passed in.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only set fields appear, separated by commas; with nothing set the result is
    // "ProfileImage()", and with only containsPhoto true it is "ProfileImage(containsPhoto:true)".
    StringBuilder sb = new StringBuilder("ProfileImage(");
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
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * For each field, both unset counts as equal, exactly one set means unequal, and both set
   * compares the values. The sticker is compared with its own isEqualTo and the location with
   * fieldsEqual, so the result also depends on those methods.
   */
  public boolean isEqualTo(ProfileImage other)
  {
    if (other == null)
      return false;

    //verify set sticker
    boolean this_sticker_isSet = this.isSetSticker();
    boolean other_sticker_isSet = other.isSetSticker();

    //if one structure set but not the other then structures are different
    if(this_sticker_isSet || other_sticker_isSet)
    {
      if(!(this_sticker_isSet && other_sticker_isSet)) 
      {
        return false;
      }

      //compare equality of sticker structures
      if(!(this.sticker.isEqualTo(other.sticker)))
      {
        return false;
      }
    }

    //verify set image location
    boolean this_imageLocation_isSet = this.isSetImageLocation();
    boolean other_imageLocation_isSet = other.isSetImageLocation();

    //if one structure set but not the other then structures are different
    if(this_imageLocation_isSet || other_imageLocation_isSet)
    {
      if(!(this_imageLocation_isSet && other_imageLocation_isSet))
      {
        return false;
      }

      //compare equality of imageLocation structures
      if(!(this.imageLocation.fieldsEqual(other.imageLocation)))
      {
        return false;
      }
    }

    //verify boolean - contains photo
    boolean this_containsPhoto_isSet = this.isSetContainsPhoto();
    boolean other_containsPhoto_isSet = other.isSetContainsPhoto();

    //if one contains photo are set, and not the other - structures are different
    if(this_containsPhoto_isSet || other_containsPhoto_isSet)
    {
      if(!(this_containsPhoto_isSet && other_containsPhoto_isSet))
      {
        return false;
      }

      //compare equality of contains photo
      if(this.containsPhoto != other.containsPhoto)
      {
        return false;
      }
    }

    return true;
  }

  /**
   * Only nested structs are checked and no field here is required, so an empty instance passes.
   * The standard scheme calls this at the end of every read and the start of every write.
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

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written in the order isset byte, sticker, location, then the flag as int 1 or 0; the Parcel
    // constructor reads the same sequence. The flag is written even when unset, and its presence
    // comes back from the restored byte.
    dest.writeByte(__isset_bitfield);
    dest.writeParcelable(this.sticker,flags);
    dest.writeParcelable(this.imageLocation,flags);
    dest.writeInt(this.containsPhoto ? 1 : 0);
  }

  public ProfileImage(Parcel in) {
    __isset_bitfield = in.readByte();
    // This class's loader is used to resolve the nested Parcelable classes when they are
    // recreated.
    this.sticker = in.readParcelable(ProfileImage.class.getClassLoader());
    this.imageLocation = in.readParcelable(ProfileImage.class.getClassLoader());
    this.containsPhoto = in.readInt() == 1;
  }

  private static class ProfileImageStandardSchemeFactory implements SchemeFactory {
    public ProfileImageStandardScheme getScheme() {
      return new ProfileImageStandardScheme();
    }
  }

  private static class ProfileImageStandardScheme extends StandardScheme<ProfileImage> {

    @Override
    public void read(TProtocol iprot, ProfileImage struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads fields in whatever order they arrive until the stop field of type 0. An unknown id,
      // or a known id with an unexpected type, is skipped rather than rejected, so extra fields
      // from other senders are tolerated and the matching field here simply stays unset.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STICKER
            if (schemeField.type == 12) {
              // A fresh nested object is built for each occurrence, so if an id repeats the later
              // value replaces the earlier one.
              struct.sticker = new SelectedSticker();
              struct.sticker.read(iprot);
              struct.unsetSticker(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_LOCATION
            if (schemeField.type == 12) {
              struct.imageLocation = new BinaryDataLocation();
              struct.imageLocation.read(iprot);
              struct.unsetImageLocation(true);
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
      // Validation runs only after every field has been read, so nested checks see complete data.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, ProfileImage struct) throws TException {
      // Validation runs before any bytes are written, so a failing nested struct stops the write
      // before the struct header.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For the two struct fields the non-null test and isSet are the same check, so a set field
      // is always non-null here.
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
      // Stop marker that ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ProfileImageTupleSchemeFactory implements SchemeFactory {
    public ProfileImageTupleScheme getScheme() {
      return new ProfileImageTupleScheme();
    }
  }

  /**
   * No field ids or types go on the wire, only a 3-bit presence set followed by the present values
   * in fixed order; reader and writer must both use bit 0 for sticker, bit 1 for location and bit
   * 2 for the flag, and both sides need the same field list.
   */
  private static class ProfileImageTupleScheme extends TupleScheme<ProfileImage> {

    @Override
    public void read(TProtocol prot, ProfileImage struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // For example, with sticker and flag set, bits 0 and 2 arrive, then the sticker struct, then
      // the bool; the location takes no bytes at all.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.sticker = new SelectedSticker();
        struct.sticker.read(iprot);
        struct.unsetSticker(true);
      }
      if (incoming.get(1)) {
        struct.imageLocation = new BinaryDataLocation();
        struct.imageLocation.read(iprot);
        struct.unsetImageLocation(true);
      }
      if (incoming.get(2)) {
        struct.containsPhoto = iprot.readBool();
        struct.setContainsPhotoIsSet(true);
      }
    }

    @Override
    public void write(TProtocol prot, ProfileImage struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits are set in the same order the values are written below, which is the order the tuple
      // reader expects.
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
  }

}
