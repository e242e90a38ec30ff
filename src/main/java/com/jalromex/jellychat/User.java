/*
 * Holds one chat user record and moves it across three encodings: Thrift's tagged field-by-field
 * format, Thrift's compact tuple format, and an Android Parcel. Presence is tracked in two ways. A
 * reference field counts as set when it is non-null, while the four boolean fields each own a bit
 * in a shared byte, so a boolean that is false can still be present. Thrift reads and writes go
 * through the schemes map, which picks the nested scheme by the protocol's scheme class; the
 * tagged reader validates after reading and the tagged writer validates before writing, and the
 * Parcel constructor must read values in exactly the order writeToParcel writes them.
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
import org.apache.thrift.protocol.TProtocolException;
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
 * Equality, hashing, ordering and toString all ignore an absent optional field. So two users that
 * differ only in the value left behind in an unset boolean are equal under equalsUser and compare
 * as zero.
 */
public class User implements ThriftStruct<User, User._Fields>, Serializable, Cloneable, Comparable<User>, Parcelable {
  /**
   * Struct name the tagged writer passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("User");

  // wire types: 2 = bool, 11 = string, 12 = struct
  private static final TField USER_ID_FIELD_DESC = new TField("userId", (byte) 12, (short)1);
  private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short)2);
  /**
   * Ids jump from 2 to 5, so tagged input carrying id 3 or 4 falls to the reader's default branch
   * and is skipped.
   */
  private static final TField UNIQUE_NAME_FIELD_DESC = new TField("uniqueName", (byte) 11, (short)5);
  private static final TField IS_STAFF_FIELD_DESC = new TField("isStaff", (byte) 2, (short)6);
  private static final TField PROFILE_DETAILS_FIELD_DESC = new TField("profileDetails", (byte) 12, (short)7);
  private static final TField IS_PARTNER_FIELD_DESC = new TField("isPartner", (byte) 2, (short)8);
  private static final TField IS_PRIVATE_FIELD_DESC = new TField("isPrivate", (byte) 2, (short)9);
  private static final TField REPUTATION_FIELD_DESC = new TField("reputation", (byte) 12, (short)10);
  private static final TField IS_ULTRA_FIELD_DESC = new TField("isUltra", (byte) 2, (short)11);
  private static final TField USER_DATES_FIELD_DESC = new TField("userDates", (byte) 12, (short)12);
  private static final TField USER_FLAGS_FIELD_DESC = new TField("userFlags", (byte) 12, (short)13);

  /**
   * Keyed by scheme class. read and write look up the entry for the protocol's scheme, so only the two
   * schemes registered below can be used; any other key yields null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // The factories return a new scheme object each time read or write asks for one.
    schemes.put(StandardScheme.class, new UserStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserTupleSchemeFactory());
  }

  /**
   * Required fields: validate throws when either is null, and the tuple scheme writes both with no
   * presence bit.
   */
  private UserId userId; // required
  private String name; // required
  /**
   * Optional reference fields count as present exactly when non-null; no separate flag exists for
   * them.
   */
  private String uniqueName; // optional
  /**
   * The value alone cannot show whether an optional boolean was set, so each has a bit in
   * __isset_bitfield. A false here with its bit set is a present false.
   */
  private boolean isStaff; // optional
  private ProfileDetails profileDetails; // optional
  private boolean isPartner; // optional
  private boolean isPrivate; // optional
  private Reputation reputation; // optional
  private boolean isUltra; // optional
  private UserDates userDates; // optional
  private UserFlags userFlags; // optional

  /**
   * Pairs each field with its Thrift id and wire name; the ids match the descriptors above and the
   * cases in the tagged reader.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    USER_ID((short)1, "userId"),
    NAME((short)2, "name"),
    UNIQUE_NAME((short)5, "uniqueName"),
    IS_STAFF((short)6, "isStaff"),
    PROFILE_DETAILS((short)7, "profileDetails"),
    IS_PARTNER((short)8, "isPartner"),
    IS_PRIVATE((short)9, "isPrivate"),
    REPUTATION((short)10, "reputation"),
    IS_ULTRA((short)11, "isUltra"),
    USER_DATES((short)12, "userDates"),
    USER_FLAGS((short)13, "userFlags");

    /**
     * One entry per constant, keyed by wire name, filled once when the enum initializes.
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
  private static final int __ISSTAFF_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bitfield, 0 to 3, one per optional boolean; the byte leaves room for
   * four more.
   */
  private static final int __ISPARTNER_ISSET_ID = 1;
  private static final int __ISPRIVATE_ISSET_ID = 2;
  private static final int __ISULTRA_ISSET_ID = 3;
  /**
   * Starts at 0, so a new user has every boolean unset. Example: setIsPartnerIsset(true) turns 0
   * into 2 (bit 1), then setIsStaffIsset(true) turns 2 into 3 (bit 0).
   */
  private byte __isset_bitfield = 0;
  /**
   * The nine optional fields, in the same order as the tuple scheme's presence bits 0 to 8.
   */
  private static final _Fields optionals[] = {_Fields.UNIQUE_NAME,_Fields.IS_STAFF,_Fields.PROFILE_DETAILS,_Fields.IS_PARTNER,_Fields.IS_PRIVATE,_Fields.REPUTATION,_Fields.IS_ULTRA,_Fields.USER_DATES,_Fields.USER_FLAGS};
  /**
   * Read-only field metadata, keyed by _Fields, with one entry per field giving its name, required
   * or optional status and wire type.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement types: 1 = required, 2 = optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.USER_ID, new FieldMetaData("userId", (byte) 1, 
        new StructMetaData((byte) 12, UserId.class)));
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", (byte) 1, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.UNIQUE_NAME, new FieldMetaData("uniqueName", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.IS_STAFF, new FieldMetaData("isStaff", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.PROFILE_DETAILS, new FieldMetaData("profileDetails", (byte) 2, 
        new StructMetaData((byte) 12, ProfileDetails.class)));
    tmpMap.put(_Fields.IS_PARTNER, new FieldMetaData("isPartner", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.IS_PRIVATE, new FieldMetaData("isPrivate", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.REPUTATION, new FieldMetaData("reputation", (byte) 2, 
        new StructMetaData((byte) 12, Reputation.class)));
    tmpMap.put(_Fields.IS_ULTRA, new FieldMetaData("isUltra", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.USER_DATES, new FieldMetaData("userDates", (byte) 2, 
        new StructMetaData((byte) 12, UserDates.class)));
    tmpMap.put(_Fields.USER_FLAGS, new FieldMetaData("userFlags", (byte) 2, 
        new StructMetaData((byte) 12, UserFlags.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under User.class with FieldMetaData as a side effect of loading this
    // class, so library code can look it up by class.
    FieldMetaData.addStructMetaDataMap(User.class, metaDataMap);
  }

  /**
   * Leaves every reference null and every presence bit clear, so validate fails until userId and
   * name are given.
   */
  public User() {
  }

  /**
   * Rebuilds a user in the order writeToParcel wrote it: the presence byte first, then each field.
   * Reordering either side shifts every later read. Booleans come back true only for the int 1,
   * and a null nested object comes back as null, so absence of an optional survives the trip.
   */
  public User(Parcel parcel) {
    // Restoring the byte directly keeps the four boolean presence bits; the boolean values read
    // below do not touch it.
    __isset_bitfield = parcel.readByte();
    userId = parcel.readParcelable(User.class.getClassLoader());
    name = parcel.readString();
    uniqueName = parcel.readString();
    isStaff = parcel.readInt() == 1;
    profileDetails = parcel.readParcelable(User.class.getClassLoader());
    isPartner = parcel.readInt() == 1;
    isPrivate = parcel.readInt() == 1;
    reputation = parcel.readParcelable(User.class.getClassLoader());
    isUltra = parcel.readInt() == 1;
    userDates = parcel.readParcelable(User.class.getClassLoader());
    userFlags = parcel.readParcelable(User.class.getClassLoader());
  }

  public UserId getUserId() {
    return this.userId;
  }

  /**
   * Returns this so calls can chain. Passing null makes the field absent, since presence is the
   * null test.
   */
  public User withUserId(UserId userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Only false has an effect, which clears the field. True does nothing, because a reference is
   * present only when non-null, so callers must assign the value before marking it set, as the
   * readers do.
   */
  public void setUserIdIsSet(boolean value) {
    if (!value) {
      this.userId = null;
    }
  }

  public String getName() {
    return this.name;
  }

  /**
   * No null check; a null name leaves the user failing validate and rejected by the tagged writer.
   */
  public User withName(String name) {
    this.name = name;
    return this;
  }

  public void setNameIsSet(boolean value) {
    if (!value) {
      this.name = null;
    }
  }

  public String getUniqueName() {
    return this.uniqueName;
  }

  public User withUniqueName(String uniqueName) {
    this.uniqueName = uniqueName;
    return this;
  }

  public void setUniqueNameIsSet(boolean value) {
    if (!value) {
      this.uniqueName = null;
    }
  }

  /**
   * Returns false both when unset and when set to false; use isSetIsStaff to tell them apart.
   */
  public boolean isStaff() {
    return this.isStaff;
  }

  /**
   * Sets the value and its presence bit together. Assigning the field without this, as the Parcel
   * constructor does, leaves presence to whatever the restored byte says.
   */
  public User withIsStaff(boolean isStaff) {
    this.isStaff = isStaff;
    setIsStaffIsset(true);
    return this;
  }

  /**
   * Passing false marks the field absent without changing the stored value. That value then stays
   * hidden from equals, hashCode, toString and both Thrift schemes, though writeToParcel still
   * writes it.
   */
  public void setIsStaffIsset(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISSTAFF_ISSET_ID, value);
  }

  public ProfileDetails getProfileDetails() {
    return this.profileDetails;
  }

  public User withProfileDetails(ProfileDetails profileDetails) {
    this.profileDetails = profileDetails;
    return this;
  }

  public void setProfileDetailsIsSet(boolean value) {
    if (!value) {
      this.profileDetails = null;
    }
  }

  public boolean isPartner() {
    return this.isPartner;
  }

  /**
   * Same pattern as withIsStaff, using bit 1.
   */
  public User withIsPartner(boolean isPartner) {
    this.isPartner = isPartner;
    setIsPartnerIsset(true);
    return this;
  }

  public void setIsPartnerIsset(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISPARTNER_ISSET_ID, value);
  }

  public boolean isPrivate() {
    return this.isPrivate;
  }

  /**
   * Same pattern, using bit 2.
   */
  public User withIsPrivate(boolean isPrivate) {
    this.isPrivate = isPrivate;
    setIsPrivateIsset(true);
    return this;
  }

  public void setIsPrivateIsset(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISPRIVATE_ISSET_ID, value);
  }

  public Reputation getReputation() {
    return this.reputation;
  }

  public User withReputation(Reputation reputation) {
    this.reputation = reputation;
    return this;
  }

  public void setReputationIsSet(boolean value) {
    if (!value) {
      this.reputation = null;
    }
  }

  public boolean isUltra() {
    return this.isUltra;
  }

  /**
   * Same pattern, using bit 3.
   */
  public User withIsUltra(boolean isUltra) {
    this.isUltra = isUltra;
    setIsUltraIsset(true);
    return this;
  }

  public void setIsUltraIsset(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISULTRA_ISSET_ID, value);
  }

  public UserDates getUserDates() {
    return this.userDates;
  }

  public User withUserDates(UserDates userDates) {
    this.userDates = userDates;
    return this;
  }

  public void setUserDatesIsSet(boolean value) {
    if (!value) {
      this.userDates = null;
    }
  }

  public UserFlags getUserFlags() {
    return this.userFlags;
  }

  public User withUserFlags(UserFlags userFlags) {
    this.userFlags = userFlags;
    return this;
  }

  public void setUserFlagsIsSet(boolean value) {
    if (!value) {
      this.userFlags = null;
    }
  }

  /**
   * Accepts only User instances; anything else, null included, is unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof User)
      return this.equalsUser((User)that);
    return false;
  }

  /**
   * Walks the fields in id order. A field absent on both sides is skipped, one present on only one
   * side makes the users unequal, and one present on both compares values. Nested structs use
   * their own deepEquals, isEqualTo or equalsDates methods, strings use equals, and booleans
   * compare by value.
   */
  public boolean equalsUser(User that) {
    if (that == null)
      return false;

    boolean this_present_userId = isSetUserId();
    boolean that_present_userId = that.isSetUserId();
    // Example: this has uniqueName "a" and that has none. The outer test passes, the inner one
    // fails, and the result is false.
    if (this_present_userId || that_present_userId) {
      if (!(this_present_userId && that_present_userId))
        return false;
      // Both sides are non-null here, since presence for reference fields is the null check.
      if (!this.userId.deepEquals(that.userId))
        return false;
    }

    boolean this_present_name = isSetName();
    boolean that_present_name = that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_uniqueName = isSetUniqueName();
    boolean that_present_uniqueName = that.isSetUniqueName();
    if (this_present_uniqueName || that_present_uniqueName) {
      if (!(this_present_uniqueName && that_present_uniqueName))
        return false;
      if (!this.uniqueName.equals(that.uniqueName))
        return false;
    }

    // Uses the presence bits, so an unset isStaff is ignored whatever value the field holds.
    boolean this_present_isStaff = isSetIsStaff();
    boolean that_present_isStaff = that.isSetIsStaff();
    if (this_present_isStaff || that_present_isStaff) {
      if (!(this_present_isStaff && that_present_isStaff))
        return false;
      if (this.isStaff != that.isStaff)
        return false;
    }

    boolean this_present_profileDetails = isSetProfileDetails();
    boolean that_present_profileDetails = that.isSetProfileDetails();
    if (this_present_profileDetails || that_present_profileDetails) {
      if (!(this_present_profileDetails && that_present_profileDetails))
        return false;
      if (!this.profileDetails.deepEquals(that.profileDetails))
        return false;
    }

    boolean this_present_isPartner = isSetIsPartner();
    boolean that_present_isPartner = that.isSetIsPartner();
    if (this_present_isPartner || that_present_isPartner) {
      if (!(this_present_isPartner && that_present_isPartner))
        return false;
      if (this.isPartner != that.isPartner)
        return false;
    }

    boolean this_present_isPrivate = isSetIsPrivate();
    boolean that_present_isPrivate = that.isSetIsPrivate();
    if (this_present_isPrivate || that_present_isPrivate) {
      if (!(this_present_isPrivate && that_present_isPrivate))
        return false;
      if (this.isPrivate != that.isPrivate)
        return false;
    }

    boolean this_present_reputation = isSetReputation();
    boolean that_present_reputation = that.isSetReputation();
    if (this_present_reputation || that_present_reputation) {
      if (!(this_present_reputation && that_present_reputation))
        return false;
      if (!this.reputation.isEqualTo(that.reputation))
        return false;
    }

    boolean this_present_isUltra = isSetIsUltra();
    boolean that_present_isUltra = that.isSetIsUltra();
    if (this_present_isUltra || that_present_isUltra) {
      if (!(this_present_isUltra && that_present_isUltra))
        return false;
      if (this.isUltra != that.isUltra)
        return false;
    }

    boolean this_present_userDates = isSetUserDates();
    boolean that_present_userDates = that.isSetUserDates();
    if (this_present_userDates || that_present_userDates) {
      if (!(this_present_userDates && that_present_userDates))
        return false;
      if (!this.userDates.equalsDates(that.userDates))
        return false;
    }

    boolean this_present_userFlags = isSetUserFlags();
    boolean that_present_userFlags = that.isSetUserFlags();
    if (this_present_userFlags || that_present_userFlags) {
      if (!(this_present_userFlags && that_present_userFlags))
        return false;
      if (!this.userFlags.isEqualTo(that.userFlags))
        return false;
    }

    return true;
  }

  /**
   * Builds a list holding each field's presence flag, followed by its value when present, and
   * hashes that list. An absent field contributes only a false, and present nested structs feed in
   * through their own hashCode.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_userId = isSetUserId();
    list.add(present_userId);
    if (present_userId)
      list.add(userId);

    boolean present_name = isSetName();
    list.add(present_name);
    if (present_name)
      list.add(name);

    boolean present_uniqueName = isSetUniqueName();
    list.add(present_uniqueName);
    if (present_uniqueName)
      list.add(uniqueName);

    boolean present_isStaff = isSetIsStaff();
    list.add(present_isStaff);
    if (present_isStaff)
      list.add(isStaff);

    boolean present_profileDetails = isSetProfileDetails();
    list.add(present_profileDetails);
    if (present_profileDetails)
      list.add(profileDetails);

    boolean present_isPartner = isSetIsPartner();
    list.add(present_isPartner);
    if (present_isPartner)
      list.add(isPartner);

    boolean present_isPrivate = isSetIsPrivate();
    list.add(present_isPrivate);
    if (present_isPrivate)
      list.add(isPrivate);

    boolean present_reputation = isSetReputation();
    list.add(present_reputation);
    if (present_reputation)
      list.add(reputation);

    boolean present_isUltra = isSetIsUltra();
    list.add(present_isUltra);
    if (present_isUltra)
      list.add(isUltra);

    boolean present_userDates = isSetUserDates();
    list.add(present_userDates);
    if (present_userDates)
      list.add(userDates);

    boolean present_userFlags = isSetUserFlags();
    list.add(present_userFlags);
    if (present_userFlags)
      list.add(userFlags);

    // List.hashCode starts at 1 and, for each element in order, multiplies the running hash by 31
    // and adds the element's hash.
    return list.hashCode();
  }

  /**
   * Orders by class name when the classes differ, then field by field in id order, stopping at the
   * first difference. other must not be null, since getClass is called on it.
   */
  @Override
  public int compareTo(User other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a user missing the field sorts ahead of one that
    // has it. Example: this lacks userId and other has it; false against true gives a negative
    // result, which is returned at once.
    lastComparison = Boolean.valueOf(isSetUserId()).compareTo(other.isSetUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Only compares values when both have the field, because the presence comparison above
    // returned zero.
    if (isSetUserId()) {
      lastComparison = TBaseHelper.compareTo(this.userId, other.userId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {
      lastComparison = TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUniqueName()).compareTo(other.isSetUniqueName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUniqueName()) {
      lastComparison = TBaseHelper.compareTo(this.uniqueName, other.uniqueName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsStaff()).compareTo(other.isSetIsStaff());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsStaff()) {
      // TBaseHelper compares booleans with false ordered before true.
      lastComparison = TBaseHelper.compareTo(this.isStaff, other.isStaff);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetProfileDetails()).compareTo(other.isSetProfileDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProfileDetails()) {
      lastComparison = TBaseHelper.compareTo(this.profileDetails, other.profileDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsPartner()).compareTo(other.isSetIsPartner());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsPartner()) {
      lastComparison = TBaseHelper.compareTo(this.isPartner, other.isPartner);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsPrivate()).compareTo(other.isSetIsPrivate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsPrivate()) {
      lastComparison = TBaseHelper.compareTo(this.isPrivate, other.isPrivate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReputation()).compareTo(other.isSetReputation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReputation()) {
      lastComparison = TBaseHelper.compareTo(this.reputation, other.reputation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsUltra()).compareTo(other.isSetIsUltra());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsUltra()) {
      lastComparison = TBaseHelper.compareTo(this.isUltra, other.isUltra);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserDates()).compareTo(other.isSetUserDates());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserDates()) {
      lastComparison = TBaseHelper.compareTo(this.userDates, other.userDates);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserFlags()).compareTo(other.isSetUserFlags());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserFlags()) {
      lastComparison = TBaseHelper.compareTo(this.userFlags, other.userFlags);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field has the same presence and, where present, compares equal.
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Delegates to the scheme's read, which fills this object in place. Fields missing from the input
    // keep whatever value they had before, since nothing resets them.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Picks the scheme the same way as read; the tagged writer validates first, but the tuple writer
   * does not.
   */
  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * userId and name are always printed, as null if missing; each optional field appears only when
   * present.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("User(");
    boolean first = true;

    sb.append("userId:");
    if (this.userId == null) {
      sb.append("null");
    } else {
      sb.append(this.userId);
    }
    // From here on first is false, so every later entry is preceded by a comma and a space.
    first = false;
    if (!first) sb.append(", ");
    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
    first = false;
    if (isSetUniqueName()) {
      if (!first) sb.append(", ");
      sb.append("uniqueName:");
      if (this.uniqueName == null) {
        sb.append("null");
      } else {
        sb.append(this.uniqueName);
      }
      first = false;
    }
    if (isSetIsStaff()) {
      if (!first) sb.append(", ");
      sb.append("isStaff:");
      sb.append(this.isStaff);
      first = false;
    }
    if (isSetProfileDetails()) {
      if (!first) sb.append(", ");
      sb.append("profileDetails:");
      if (this.profileDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.profileDetails);
      }
      first = false;
    }
    if (isSetIsPartner()) {
      if (!first) sb.append(", ");
      sb.append("isPartner:");
      sb.append(this.isPartner);
      first = false;
    }
    if (isSetIsPrivate()) {
      if (!first) sb.append(", ");
      sb.append("isPrivate:");
      sb.append(this.isPrivate);
      first = false;
    }
    if (isSetReputation()) {
      if (!first) sb.append(", ");
      sb.append("reputation:");
      if (this.reputation == null) {
        sb.append("null");
      } else {
        sb.append(this.reputation);
      }
      first = false;
    }
    if (isSetIsUltra()) {
      if (!first) sb.append(", ");
      sb.append("isUltra:");
      sb.append(this.isUltra);
      first = false;
    }
    if (isSetUserDates()) {
      if (!first) sb.append(", ");
      sb.append("userDates:");
      if (this.userDates == null) {
        sb.append("null");
      } else {
        sb.append(this.userDates);
      }
      first = false;
    }
    if (isSetUserFlags()) {
      if (!first) sb.append(", ");
      sb.append("userFlags:");
      if (this.userFlags == null) {
        sb.append("null");
      } else {
        sb.append(this.userFlags);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks the two required fields, then asks each non-null nested struct to validate itself, so
   * an error deep inside also surfaces here. Absent optionals and the booleans are not checked.
   */
  public void validate() throws TException {
    if (userId == null) {
      // The message embeds toString, which prints userId and name as null when they are missing.
      throw new TProtocolException("Required field 'userId' was not present! Struct: " + toString());
    }
    if (name == null) {
      throw new TProtocolException("Required field 'name' was not present! Struct: " + toString());
    }
    if (userId != null) {
      userId.validate();
    }
    if (profileDetails != null) {
      profileDetails.validate();
    }
    if (reputation != null) {
      reputation.validate();
    }
    if (userDates != null) {
      userDates.validate();
    }
    if (userFlags != null) {
      userFlags.validate();
    }
  }

  /**
   * Supplies the tagged scheme to the schemes map, as a new instance per call.
   */
  private static class UserStandardSchemeFactory implements SchemeFactory {
    @Override
    public UserStandardScheme getScheme() {
      return new UserStandardScheme();
    }
  }

  /**
   * Reads and writes fields tagged with id and wire type, so field order on the wire does not
   * matter and unknown or mistyped fields can be skipped.
   */
  private static class UserStandardScheme extends StandardScheme<User> {

    @Override
    public void read(TProtocol iprot, User struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      
      while (true) {
        schemeField = iprot.readFieldBegin();
        byte type = schemeField.type;
        // Type 0 is Thrift's stop marker, which ends the field list.
        if (type == 0) { // end of struct
          break;
        }
        
        // Each case accepts its field only with the expected wire type. A mismatch skips the value
        // so the stream stays aligned for the next field.
        switch (schemeField.id) {
          case 1: // USER_ID
            if (type == 12) {
              // A new nested object is built for each occurrence, so a field repeated in the input
              // keeps its last value.
              struct.userId = new UserId();
              struct.userId.read(iprot);
              struct.setUserIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, type);
            }
            break;
          case 2: // NAME
            if (type == 11) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, type);
            }
            break;
          case 5: // UNIQUE_NAME
            if (type == 11) {
              struct.uniqueName = iprot.readString();
              struct.setUniqueNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, type);
            }
            break;
          case 6: // IS_STAFF
            if (type == 2) {
              struct.isStaff = iprot.readBool();
              struct.setIsStaffIsset(true);
            } else { 
              TProtocolUtil.skip(iprot, type);
            }
            break;
          case 7: // PROFILE_DETAILS
            if (type == 12) {
              struct.profileDetails = new ProfileDetails();
              struct.profileDetails.read(iprot);
              struct.setProfileDetailsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, type);
            }
            break;
          case 8: // IS_PARTNER
            if (type == 2) {
              struct.isPartner = iprot.readBool();
              struct.setIsPartnerIsset(true);
            } else { 
              TProtocolUtil.skip(iprot, type);
            }
            break;
          case 9: // IS_PRIVATE
            if (type == 2) {
              struct.isPrivate = iprot.readBool();
              struct.setIsPrivateIsset(true);
            } else { 
              TProtocolUtil.skip(iprot, type);
            }
            break;
          case 10: // REPUTATION
            if (type == 12) {
              struct.reputation = new Reputation();
              struct.reputation.read(iprot);
              struct.setReputationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, type);
            }
            break;
          case 11: // IS_ULTRA
            if (type == 2) {
              struct.isUltra = iprot.readBool();
              struct.setIsUltraIsset(true);
            } else { 
              TProtocolUtil.skip(iprot, type);
            }
            break;
          case 12: // USER_DATES
            if (type == 12) {
              struct.userDates = new UserDates();
              struct.userDates.read(iprot);
              struct.setUserDatesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, type);
            }
            break;
          case 13: // USER_FLAGS
            if (type == 12) {
              struct.userFlags = new UserFlags();
              struct.userFlags.read(iprot);
              struct.setUserFlagsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, type);
            }
            break;
          default:
            // Unknown ids, including 3 and 4, are skipped rather than rejected.
            TProtocolUtil.skip(iprot, type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after readStructEnd, so the protocol has already moved past the struct when
      // validation fails.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, User struct) throws TException {
      // Rejects a user without userId or name before anything is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.userId != null) {
        oprot.writeFieldBegin(USER_ID_FIELD_DESC);
        struct.userId.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.name != null) {
        oprot.writeFieldBegin(NAME_FIELD_DESC);
        oprot.writeString(struct.name);
        oprot.writeFieldEnd();
      }
      // For optional references, presence is the same null test, so both checks agree and an
      // absent field is left out entirely.
      if (struct.uniqueName != null) {
        if (struct.isSetUniqueName()) {
          oprot.writeFieldBegin(UNIQUE_NAME_FIELD_DESC);
          oprot.writeString(struct.uniqueName);
          oprot.writeFieldEnd();
        }
      }
      // Booleans are written only when their bit is set, so a stored true with a clear bit is
      // dropped.
      if (struct.isSetIsStaff()) {
        oprot.writeFieldBegin(IS_STAFF_FIELD_DESC);
        oprot.writeBool(struct.isStaff);
        oprot.writeFieldEnd();
      }
      if (struct.profileDetails != null) {
        if (struct.isSetProfileDetails()) {
          oprot.writeFieldBegin(PROFILE_DETAILS_FIELD_DESC);
          struct.profileDetails.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetIsPartner()) {
        oprot.writeFieldBegin(IS_PARTNER_FIELD_DESC);
        oprot.writeBool(struct.isPartner);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsPrivate()) {
        oprot.writeFieldBegin(IS_PRIVATE_FIELD_DESC);
        oprot.writeBool(struct.isPrivate);
        oprot.writeFieldEnd();
      }
      if (struct.reputation != null) {
        if (struct.isSetReputation()) {
          oprot.writeFieldBegin(REPUTATION_FIELD_DESC);
          struct.reputation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetIsUltra()) {
        oprot.writeFieldBegin(IS_ULTRA_FIELD_DESC);
        oprot.writeBool(struct.isUltra);
        oprot.writeFieldEnd();
      }
      if (struct.userDates != null) {
        if (struct.isSetUserDates()) {
          oprot.writeFieldBegin(USER_DATES_FIELD_DESC);
          struct.userDates.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userFlags != null) {
        if (struct.isSetUserFlags()) {
          oprot.writeFieldBegin(USER_FLAGS_FIELD_DESC);
          struct.userFlags.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // This stop marker is what ends the tagged reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Supplies the tuple scheme to the schemes map, as a new instance per call.
   */
  private static class UserTupleSchemeFactory implements SchemeFactory {
    @Override
    public UserTupleScheme getScheme() {
      return new UserTupleScheme();
    }
  }

  /**
   * Writes fields by position, with no ids or types. Writer and reader must share this exact
   * layout: userId, name, a nine-bit presence set, then each present optional in bit order.
   */
  private static class UserTupleScheme extends TupleScheme<User> {

    @Override
    public void write(TProtocol prot, User struct) throws TException {
      // The cast requires a TTupleProtocol. userId and name must be set before calling, because
      // they are written with no presence bit and validate is not called.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.userId.write(oprot);
      oprot.writeString(struct.name);
      // Bits 0 to 8 follow the order of the optionals array. Example: with only uniqueName and
      // isPartner set, bits 0 and 3 give the value 9, followed on the wire by the string and then
      // the boolean.
      BitSet optionals = new BitSet();
      if (struct.isSetUniqueName()) {
        optionals.set(0);
      }
      if (struct.isSetIsStaff()) {
        optionals.set(1);
      }
      if (struct.isSetProfileDetails()) {
        optionals.set(2);
      }
      if (struct.isSetIsPartner()) {
        optionals.set(3);
      }
      if (struct.isSetIsPrivate()) {
        optionals.set(4);
      }
      if (struct.isSetReputation()) {
        optionals.set(5);
      }
      if (struct.isSetIsUltra()) {
        optionals.set(6);
      }
      if (struct.isSetUserDates()) {
        optionals.set(7);
      }
      if (struct.isSetUserFlags()) {
        optionals.set(8);
      }
      // TTupleProtocol writes these nine bits as two bytes.
      oprot.writeBitSet(optionals, 9);
      if (struct.isSetUniqueName()) {
        oprot.writeString(struct.uniqueName);
      }
      if (struct.isSetIsStaff()) {
        oprot.writeBool(struct.isStaff);
      }
      if (struct.isSetProfileDetails()) {
        struct.profileDetails.write(oprot);
      }
      if (struct.isSetIsPartner()) {
        oprot.writeBool(struct.isPartner);
      }
      if (struct.isSetIsPrivate()) {
        oprot.writeBool(struct.isPrivate);
      }
      if (struct.isSetReputation()) {
        struct.reputation.write(oprot);
      }
      if (struct.isSetIsUltra()) {
        oprot.writeBool(struct.isUltra);
      }
      if (struct.isSetUserDates()) {
        struct.userDates.write(oprot);
      }
      if (struct.isSetUserFlags()) {
        struct.userFlags.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, User struct) throws TException {
      // Assumes the layout written above; any difference in field order or bit numbering misreads
      // every value after it. It does not validate, and optionals whose bit is clear keep whatever
      // the struct held before.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.userId = new UserId();
      struct.userId.read(iprot);
      struct.setUserIdIsSet(true);
      struct.name = iprot.readString();
      struct.setNameIsSet(true);
      // Must use the writer's width, 9, so the same number of bytes is consumed.
      BitSet incoming = iprot.readBitSet(9);
      // Each bit decides whether the next value on the wire belongs to that field, so these reads
      // must run in the writer's order.
      if (incoming.get(0)) {
        struct.uniqueName = iprot.readString();
        struct.setUniqueNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.isStaff = iprot.readBool();
        struct.setIsStaffIsset(true);
      }
      if (incoming.get(2)) {
        struct.profileDetails = new ProfileDetails();
        struct.profileDetails.read(iprot);
        struct.setProfileDetailsIsSet(true);
      }
      if (incoming.get(3)) {
        struct.isPartner = iprot.readBool();
        struct.setIsPartnerIsset(true);
      }
      if (incoming.get(4)) {
        struct.isPrivate = iprot.readBool();
        struct.setIsPrivateIsset(true);
      }
      if (incoming.get(5)) {
        struct.reputation = new Reputation();
        struct.reputation.read(iprot);
        struct.setReputationIsSet(true);
      }
      if (incoming.get(6)) {
        struct.isUltra = iprot.readBool();
        struct.setIsUltraIsset(true);
      }
      if (incoming.get(7)) {
        struct.userDates = new UserDates();
        struct.userDates.read(iprot);
        struct.setUserDatesIsSet(true);
      }
      if (incoming.get(8)) {
        struct.userFlags = new UserFlags();
        struct.userFlags.read(iprot);
        struct.setUserFlagsIsSet(true);
      }
    }
  }

  /**
   * Reference fields are present exactly when non-null.
   */
  public boolean isSetName() {
    return this.name != null;
  }

  public boolean isSetUniqueName() {
    return this.uniqueName != null;
  }

  /**
   * Boolean fields are present when their bit in __isset_bitfield is set, whatever value is
   * stored.
   */
  public boolean isSetIsStaff() {
    return EncodingUtils.testBit(__isset_bitfield, __ISSTAFF_ISSET_ID);
  }

  public boolean isSetProfileDetails() {
    return this.profileDetails != null;
  }

  public boolean isSetIsPartner() {
    return EncodingUtils.testBit(__isset_bitfield, __ISPARTNER_ISSET_ID);
  }

  public boolean isSetIsPrivate() {
    return EncodingUtils.testBit(__isset_bitfield, __ISPRIVATE_ISSET_ID);
  }

  public boolean isSetReputation() {
    return this.reputation != null;
  }

  public boolean isSetIsUltra() {
    return EncodingUtils.testBit(__isset_bitfield, __ISULTRA_ISSET_ID);
  }

  public boolean isSetUserDates() {
    return this.userDates != null;
  }

  public boolean isSetUserFlags() {
    return this.userFlags != null;
  }

  public boolean isSetUserId() {
    return this.userId != null;
  }

  @Override
  public int describeContents() {
    // Zero declares that the Parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Carrying the byte keeps the difference between an unset boolean and a set false.
    dest.writeByte(__isset_bitfield);
    dest.writeParcelable(userId, flags);
    dest.writeString(name);
    dest.writeString(uniqueName);
    dest.writeInt(isStaff ? 1 : 0);
    dest.writeParcelable(profileDetails, flags);
    dest.writeInt(isPartner ? 1 : 0);
    dest.writeInt(isPrivate ? 1 : 0);
    dest.writeParcelable(reputation, flags);
    dest.writeInt(isUltra ? 1 : 0);
    dest.writeParcelable(userDates, flags);
    dest.writeParcelable(userFlags, flags);
  }

  /**
   * Android uses this to rebuild users from a Parcel; newArray sizes arrays for typed array reads.
   */
  public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
    @Override
    public User createFromParcel(Parcel source) {
      return new User(source);
    }

    @Override
    public User[] newArray(int size) {
      return new User[size];
    }
  };

}
