/*
 * Carries five optional values (three nested structs, an int and a string) and moves them between
 * Thrift encodings and Android parcels. The object fields count as present when non-null, while
 * the int relies on a bit in __isset_bitfield. read and write pick a scheme from the static
 * schemes map by the protocol's scheme class. The standard scheme writes tagged fields and skips
 * unknown or mistyped ones, while the tuple scheme writes a 5-bit presence mask followed by only
 * the present values in id order. compareTo, equals, hashCode, toString and both schemes consult
 * the same presence checks, so unset fields are ignored consistently.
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

public class ProfileDetails implements ThriftStruct<ProfileDetails, ProfileDetails._Fields>, Serializable, Cloneable, Comparable<ProfileDetails>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("ProfileDetails");

  /**
   * Descriptors used by the standard writer; the second argument is the Thrift wire type (12
   * struct, 8 i32, 11 string) and the third is the field id, which must match _Fields and the case
   * labels in the standard reader.
   */
  private static final TField PROFILE_IMAGE_FIELD_DESC = new TField("profileImage", (byte) 12, (short)1);
  private static final TField PROFILE_BACKGROUND_FIELD_DESC = new TField("profileBackground", (byte) 12, (short)2);
  private static final TField PROFILE_COLOUR_FIELD_DESC = new TField("profileColour", (byte) 8, (short)3);
  private static final TField BIO_FIELD_DESC = new TField("bio", (byte) 11, (short)4);
  private static final TField FEED_BACKGROUND_FIELD_DESC = new TField("feedBackground", (byte) 12, (short)5);

  /**
   * read and write look up their factory here; a protocol whose getScheme returns any other class
   * gets null back and the call throws a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ProfileDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ProfileDetailsTupleSchemeFactory());
  }

  /**
   * Android rebuilds instances through this creator, which delegates to the Parcel constructor;
   * newArray only allocates an array of the requested size.
   */
  public static final Creator<ProfileDetails> CREATOR = new Creator<ProfileDetails>() {
    @Override
    public ProfileDetails createFromParcel(Parcel source) {
      return new ProfileDetails(source);
    }

    @Override
    public ProfileDetails[] newArray(int size) {
      return new ProfileDetails[size];
    }
  };

  /**
   * Object fields count as set exactly when non-null, so passing null to a setter also unsets
   * them.
   */
  private ProfileImage profileImage; // optional
  private ProfileBackground profileBackground; // optional
  /**
   * A primitive cannot be null, so its presence lives in bit __PROFILECOLOUR_ISSET_ID of
   * __isset_bitfield; a stored 0 with the bit clear means unset.
   */
  private int profileColour; // optional
  private String bio; // optional
  private FeedBackground feedBackground; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    PROFILE_IMAGE((short)1, "profileImage"),
    PROFILE_BACKGROUND((short)2, "profileBackground"),
    PROFILE_COLOUR((short)3, "profileColour"),
    BIO((short)4, "bio"),
    FEED_BACKGROUND((short)5, "feedBackground");

    /**
     * Name-to-constant index, filled once from every constant by the static block below.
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
  private static final int __PROFILECOLOUR_ISSET_ID = 0;
  /**
   * One presence bit per primitive optional field; only bit 0 (profileColour) is used, and the
   * whole byte travels with the parcel.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.PROFILE_IMAGE,_Fields.PROFILE_BACKGROUND,_Fields.PROFILE_COLOUR,_Fields.BIO,_Fields.FEED_BACKGROUND};
  /**
   * Read-only after the static block; the (byte) 2 argument marks each field optional, and the
   * value metadata repeats the wire types of the descriptors above.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PROFILE_IMAGE, new FieldMetaData("profileImage", (byte) 2, 
        new StructMetaData((byte) 12, ProfileImage.class)));
    tmpMap.put(_Fields.PROFILE_BACKGROUND, new FieldMetaData("profileBackground", (byte) 2, 
        new StructMetaData((byte) 12, ProfileBackground.class)));
    tmpMap.put(_Fields.PROFILE_COLOUR, new FieldMetaData("profileColour", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.BIO, new FieldMetaData("bio", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.FEED_BACKGROUND, new FieldMetaData("feedBackground", (byte) 2, 
        new StructMetaData((byte) 12, FeedBackground.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global metadata registry keyed by this class, so generic code
    // can look up its fields.
    FieldMetaData.addStructMetaDataMap(ProfileDetails.class, (Map) metaDataMap);
  }

  public ProfileDetails() {
  }

  /**
   * Reads in exactly the order writeToParcel writes: presence byte, two parcelables, the int, the
   * string, then the last parcelable; changing one side alone shifts every later read. Nested
   * objects load with this class's class loader.
   */
  public ProfileDetails(Parcel source) {
    __isset_bitfield = source.readByte();
    profileImage = (ProfileImage) source.readParcelable(ProfileDetails.class.getClassLoader());
    profileBackground = (ProfileBackground) source.readParcelable(ProfileDetails.class.getClassLoader());
    profileColour = source.readInt();
    bio = source.readString();
    feedBackground = (FeedBackground) source.readParcelable(ProfileDetails.class.getClassLoader());
  }

  /**
   * Orders by class name when classes differ, then field by field in id order; an unset field
   * sorts before a set one (Boolean false < true), and values are compared only when both are set.
   * For example, a struct with only bio set sorts after an empty one: the first three fields tie,
   * colour ties, then false < true on bio.
   */
  @Override
  public int compareTo(ProfileDetails other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(hasProfileImage()).compareTo(other.hasProfileImage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasProfileImage()) {
      lastComparison = TBaseHelper.compareTo(this.profileImage, other.profileImage);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasProfileBackground()).compareTo(other.hasProfileBackground());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasProfileBackground()) {
      lastComparison = TBaseHelper.compareTo(this.profileBackground, other.profileBackground);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isProfileColourSet()).compareTo(other.isProfileColourSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Reached only when both sides have the field, since any presence mismatch already returned
    // above.
    if (isProfileColourSet()) {
      lastComparison = TBaseHelper.compareTo(this.profileColour, other.profileColour);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasBio()).compareTo(other.hasBio());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasBio()) {
      lastComparison = TBaseHelper.compareTo(this.bio, other.bio);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasFeedBackground()).compareTo(other.hasFeedBackground());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasFeedBackground()) {
      lastComparison = TBaseHelper.compareTo(this.feedBackground, other.feedBackground);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Compares field by field; a set field only equals a set field with an equal value.
   */
  public boolean deepEquals(ProfileDetails that) {
    if (that == null)
      return false;

    // Each field follows one rule: equal if both absent, unequal if only one is present, otherwise
    // compared by value; profileImage uses isEqualTo while the other structs use deepEquals.
    boolean this_present_profileImage = this.hasProfileImage();
    boolean that_present_profileImage = that.hasProfileImage();
    if (this_present_profileImage || that_present_profileImage) {
      if (!(this_present_profileImage && that_present_profileImage))
        return false;
      if (!this.profileImage.isEqualTo(that.profileImage))
        return false;
    }

    boolean this_present_profileBackground = this.hasProfileBackground();
    boolean that_present_profileBackground = that.hasProfileBackground();
    if (this_present_profileBackground || that_present_profileBackground) {
      if (!(this_present_profileBackground && that_present_profileBackground))
        return false;
      if (!this.profileBackground.deepEquals(that.profileBackground))
        return false;
    }

    boolean this_present_profileColour = this.isProfileColourSet();
    boolean that_present_profileColour = that.isProfileColourSet();
    if (this_present_profileColour || that_present_profileColour) {
      if (!(this_present_profileColour && that_present_profileColour))
        return false;
      // The raw ints are compared only once both presence bits are set, so the stored int of an
      // unset colour never affects the result.
      if (this.profileColour != that.profileColour)
        return false;
    }

    boolean this_present_bio = this.hasBio();
    boolean that_present_bio = that.hasBio();
    if (this_present_bio || that_present_bio) {
      if (!(this_present_bio && that_present_bio))
        return false;
      if (!this.bio.equals(that.bio))
        return false;
    }

    boolean this_present_feedBackground = this.hasFeedBackground();
    boolean that_present_feedBackground = that.hasFeedBackground();
    if (this_present_feedBackground || that_present_feedBackground) {
      if (!(this_present_feedBackground && that_present_feedBackground))
        return false;
      if (!this.feedBackground.deepEquals(that.feedBackground))
        return false;
    }

    return true;
  }

  public ProfileImage getProfileImage() {
    return this.profileImage;
  }

  public ProfileDetails setProfileImage(ProfileImage profileImage) {
    this.profileImage = profileImage;
    return this;
  }

  /**
   * Clears the field only when called with false; true leaves the current value untouched, which
   * is how the scheme readers call it right after assigning.
   */
  public void unsetProfileImage(boolean value) {
    if (!value) this.profileImage = null;
  }

  /** Returns true if field profileImage is set (has been assigned a value) and false otherwise */
  public boolean hasProfileImage() {
    return this.profileImage != null;
  }

  public ProfileDetails setProfileBackground(ProfileBackground profileBackground) {
    this.profileBackground = profileBackground;
    return this;
  }

  public void unsetProfileBackground(boolean value) {
    if (!value) this.profileBackground = null;
  }

  /** Returns true if field profileBackground is set (has been assigned a value) and false otherwise */
  public boolean hasProfileBackground() {
    return this.profileBackground != null;
  }

  /**
   * Also sets the presence bit, so isProfileColourSet returns true afterwards even for the value
   * 0.
   */
  public ProfileDetails setProfileColour(int profileColour) {
    this.profileColour = profileColour;
    set__isset__profileColour(true);
    return this;
  }

  /** Returns true if field profileColour is set (has been assigned a value) and false otherwise */
  public boolean isProfileColourSet() {
    return EncodingUtils.testBit(__isset_bitfield, __PROFILECOLOUR_ISSET_ID);
  }

  /**
   * Changes only the presence bit; false makes the colour count as unset for equality, hashing,
   * ordering and both schemes without touching the stored int.
   */
  public void set__isset__profileColour(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PROFILECOLOUR_ISSET_ID, value);
  }

  public ProfileDetails setBio(String bio) {
    this.bio = bio;
    return this;
  }

  public void unsetBio(boolean value) {
    if (!value) this.bio = null;
  }

  /** Returns true if field bio is set (has been assigned a value) and false otherwise */
  public boolean hasBio() {
    return this.bio != null;
  }

  public ProfileDetails setFeedBackground(FeedBackground feedBackground) {
    this.feedBackground = feedBackground;
    return this;
  }

  public void unsetFeedBackground(boolean value) {
    if (!value) this.feedBackground = null;
  }

  /** Returns true if field feedBackground is set (has been assigned a value) and false otherwise */
  public boolean hasFeedBackground() {
    return this.feedBackground != null;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Delegates the whole decode to a fresh scheme instance from the factory registered for the
    // protocol's scheme class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Recurses only into nested structs that are present, as this struct has no required fields of
   * its own. The standard reader and writer call it; the tuple scheme does not.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (profileImage != null) {
      profileImage.validate();
    }
    if (profileBackground != null) {
      profileBackground.validate();
    }
    if (feedBackground != null) {
      feedBackground.validate();
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Other types are never equal; instances go through deepEquals so the stored values of unset
    // fields are ignored.
    if (that instanceof ProfileDetails)
      return this.deepEquals((ProfileDetails)that);
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes a list holding each field's presence flag followed by its value when present,
    // mirroring the checks in deepEquals. With only colour 5 set the list is [false, false, true,
    // 5, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_profileImage = true && (hasProfileImage());
    list.add(present_profileImage);
    if (present_profileImage)
      list.add(profileImage);

    boolean present_profileBackground = true && (hasProfileBackground());
    list.add(present_profileBackground);
    if (present_profileBackground)
      list.add(profileBackground);

    boolean present_profileColour = true && (isProfileColourSet());
    list.add(present_profileColour);
    if (present_profileColour)
      list.add(profileColour);

    boolean present_bio = true && (hasBio());
    list.add(present_bio);
    if (present_bio)
      list.add(bio);

    boolean present_feedBackground = true && (hasFeedBackground());
    list.add(present_feedBackground);
    if (present_feedBackground)
      list.add(feedBackground);

    return list.hashCode();
  }

  @Override
  public String toString() {
    // Lists only present fields, comma-separated in id order; first suppresses the leading
    // separator, so an empty struct prints as ProfileDetails().
    StringBuilder sb = new StringBuilder("ProfileDetails(");
    boolean first = true;

    if (hasProfileImage()) {
      sb.append("profileImage:");
      if (this.profileImage == null) {
        sb.append("null");
      } else {
        sb.append(this.profileImage);
      }
      first = false;
    }
    if (hasProfileBackground()) {
      if (!first) sb.append(", ");
      sb.append("profileBackground:");
      if (this.profileBackground == null) {
        sb.append("null");
      } else {
        sb.append(this.profileBackground);
      }
      first = false;
    }
    if (isProfileColourSet()) {
      if (!first) sb.append(", ");
      sb.append("profileColour:");
      sb.append(this.profileColour);
      first = false;
    }
    if (hasBio()) {
      if (!first) sb.append(", ");
      sb.append("bio:");
      if (this.bio == null) {
        sb.append("null");
      } else {
        sb.append(this.bio);
      }
      first = false;
    }
    if (hasFeedBackground()) {
      if (!first) sb.append(", ");
      sb.append("feedBackground:");
      if (this.feedBackground == null) {
        sb.append("null");
      } else {
        sb.append(this.feedBackground);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes every field whether set or not; the presence byte goes first so the constructor
    // restores isProfileColourSet, and null objects use the Parcel's own null encoding.
    dest.writeByte(__isset_bitfield);
    dest.writeParcelable(profileImage, flags);
    dest.writeParcelable(profileBackground, flags);
    dest.writeInt(profileColour);
    dest.writeString(bio);
    dest.writeParcelable(feedBackground, flags);
  }

  /**
   * Each call hands out a new scheme object.
   */
  private static class ProfileDetailsStandardSchemeFactory implements SchemeFactory {
    @Override
    public ProfileDetailsStandardScheme getScheme() {
      return new ProfileDetailsStandardScheme();
    }
  }

  /**
   * Tagged encoding: fields may arrive in any order, each with its id and wire type, and the loop
   * runs until a STOP field.
   */
  private static class ProfileDetailsStandardScheme extends StandardScheme<ProfileDetails> {

    @Override
    public void read(TProtocol iprot, ProfileDetails struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Wire type 0 is the STOP marker that ends the struct.
        if (schemeField.type == 0) { 
          break;
        }
        // An unknown id, or a known id with an unexpected wire type, is skipped with
        // TProtocolUtil.skip so the remaining fields still decode.
        switch (schemeField.id) {
          case 1: // PROFILE_IMAGE
            if (schemeField.type == 12) {
              struct.profileImage = new ProfileImage();
              struct.profileImage.read(iprot);
              // The non-null assignment above is what marks the field present; this call with true
              // changes nothing.
              struct.unsetProfileImage(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PROFILE_BACKGROUND
            if (schemeField.type == 12) {
              struct.profileBackground = new ProfileBackground();
              struct.profileBackground.read(iprot);
              struct.unsetProfileBackground(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PROFILE_COLOUR
            if (schemeField.type == 8) {
              struct.profileColour = iprot.readI32();
              // The int needs its presence bit set explicitly, unlike the object fields.
              struct.set__isset__profileColour(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // BIO
            if (schemeField.type == 11) {
              struct.bio = iprot.readString();
              struct.unsetBio(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // FEED_BACKGROUND
            if (schemeField.type == 12) {
              struct.feedBackground = new FeedBackground();
              struct.feedBackground.read(iprot);
              struct.unsetFeedBackground(true);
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

      // Nested structs are validated only after the whole struct has been read.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, ProfileDetails struct) throws TException {
      // Validation runs before writeStructBegin, so a TException from it leaves nothing written
      // for this struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Absent fields are left out of the output entirely; for object fields the null test and the
      // has check are the same condition.
      if (struct.profileImage != null) {
        if (struct.hasProfileImage()) {
          oprot.writeFieldBegin(PROFILE_IMAGE_FIELD_DESC);
          struct.profileImage.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.profileBackground != null) {
        if (struct.hasProfileBackground()) {
          oprot.writeFieldBegin(PROFILE_BACKGROUND_FIELD_DESC);
          struct.profileBackground.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Written only when the presence bit is set, so a stored value with a clear bit is dropped.
      if (struct.isProfileColourSet()) {
        oprot.writeFieldBegin(PROFILE_COLOUR_FIELD_DESC);
        oprot.writeI32(struct.profileColour);
        oprot.writeFieldEnd();
      }
      if (struct.bio != null) {
        if (struct.hasBio()) {
          oprot.writeFieldBegin(BIO_FIELD_DESC);
          oprot.writeString(struct.bio);
          oprot.writeFieldEnd();
        }
      }
      if (struct.feedBackground != null) {
        if (struct.hasFeedBackground()) {
          oprot.writeFieldBegin(FEED_BACKGROUND_FIELD_DESC);
          struct.feedBackground.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The STOP field is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ProfileDetailsTupleSchemeFactory implements SchemeFactory {
    @Override
    public ProfileDetailsTupleScheme getScheme() {
      return new ProfileDetailsTupleScheme();
    }
  }

  /**
   * Compact encoding with no field ids or types: both sides must agree on the field list and its
   * order, so adding, removing or reordering fields breaks decoding between peers that disagree.
   */
  private static class ProfileDetailsTupleScheme extends TupleScheme<ProfileDetails> {

    @Override
    public void write(TProtocol prot, ProfileDetails struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. With only colour and bio set, bits 2 and 3 are set
      // and just the int and the string follow the mask.
      BitSet optionals = new BitSet();
      if (struct.hasProfileImage()) {
        optionals.set(0);
      }
      if (struct.hasProfileBackground()) {
        optionals.set(1);
      }
      if (struct.isProfileColourSet()) {
        optionals.set(2);
      }
      if (struct.hasBio()) {
        optionals.set(3);
      }
      if (struct.hasFeedBackground()) {
        optionals.set(4);
      }
      // The width 5 here must match readBitSet(5) in read.
      oprot.writeBitSet(optionals, 5);
      // Values follow in bit order, with nothing written for absent fields.
      if (struct.hasProfileImage()) {
        struct.profileImage.write(oprot);
      }
      if (struct.hasProfileBackground()) {
        struct.profileBackground.write(oprot);
      }
      if (struct.isProfileColourSet()) {
        oprot.writeI32(struct.profileColour);
      }
      if (struct.hasBio()) {
        oprot.writeString(struct.bio);
      }
      if (struct.hasFeedBackground()) {
        struct.feedBackground.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, ProfileDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 5-bit mask, then each present value in bit order; absent fields keep whatever
      // the target struct already held.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.profileImage = new ProfileImage();
        struct.profileImage.read(iprot);
        struct.unsetProfileImage(true);
      }
      if (incoming.get(1)) {
        struct.profileBackground = new ProfileBackground();
        struct.profileBackground.read(iprot);
        struct.unsetProfileBackground(true);
      }
      if (incoming.get(2)) {
        struct.profileColour = iprot.readI32();
        struct.set__isset__profileColour(true);
      }
      if (incoming.get(3)) {
        struct.bio = iprot.readString();
        struct.unsetBio(true);
      }
      if (incoming.get(4)) {
        struct.feedBackground = new FeedBackground();
        struct.feedBackground.read(iprot);
        struct.unsetFeedBackground(true);
      }
    }
  }

}
