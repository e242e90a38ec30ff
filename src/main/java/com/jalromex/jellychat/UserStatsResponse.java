/*
 * Holds seven optional numeric user statistics and moves them over the wire with Apache Thrift and
 * between Android components as a Parcelable. Each field has one bit in the byte __isset_bitfield
 * that records whether it holds a value. equals, hashCode, compareTo, toString and both wire
 * formats check those bits, so a stored number only counts once its bit is set. read and write
 * pick a scheme by the protocol's scheme class: the standard scheme writes tagged fields ended by
 * a stop marker, and the tuple scheme writes a seven-bit presence mask followed by only the
 * present values. The Parcel path copies the raw bit byte and every value, set or not.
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

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Ordering and equality agree. compareTo returns 0 exactly when equals is true, since both look at
 * presence first and then compare values only for fields that both sides have set.
 */
public class UserStatsResponse implements ThriftStruct<UserStatsResponse, UserStatsResponse._Fields>, Serializable, Cloneable, Comparable<UserStatsResponse>, Parcelable {
  /**
   * Only the standard scheme passes this to writeStructBegin; the tuple scheme writes no struct
   * header at all.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UserStatsResponse");

  // Thrift type codes: 6 = i16, 8 = i32, 10 = i64
  private static final TField FRIEND_COUNT_FIELD_DESC = new TField("friendCount", (byte) 8, (short)1);
  /**
   * Each descriptor pairs a wire type with the field id that the standard reader switches on.
   * postCount is the only 64-bit field, so it is tagged 10, and the reader accepts it only when
   * the incoming tag is also 10.
   */
  private static final TField POST_COUNT_FIELD_DESC = new TField("postCount", (byte) 10, (short)2);
  private static final TField FOLLOWED_USERS_COUNT_FIELD_DESC = new TField("followedUsersCount", (byte) 8, (short)3);
  private static final TField FOLLOWERS_COUNT_FIELD_DESC = new TField("followersCount", (byte) 8, (short)4);
  /**
   * userLevel and the two counters below are 16-bit, so their values are limited to -32768 through
   * 32767.
   */
  private static final TField USER_LEVEL_FIELD_DESC = new TField("userLevel", (byte) 6, (short)5);
  private static final TField DC_WINNER_COUNT_FIELD_DESC = new TField("dcWinnerCount", (byte) 6, (short)6);
  private static final TField DC_RUNNERSUP_COUNT_FIELD_DESC = new TField("dcRunnersupCount", (byte) 6, (short)7);

  /**
   * Only StandardScheme and TupleScheme are registered, so read and write work only with protocols
   * that report one of these two scheme classes.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    // Each getScheme call on these factories builds a new scheme object, so no scheme state is
    // shared between calls.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new UserStatsResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserStatsResponseTupleSchemeFactory());
  }

  /**
   * Primitives cannot be null, so presence lives in __isset_bitfield. Every field reads 0 until
   * assigned, and a set 0 differs from an unset field only by its bit.
   */
  private int friendCount; 
  private long postCount; 
  private int followedUsersCount; 
  private int followersCount; 
  private short userLevel; 
  private short dcWinnerCount; 
  private short dcRunnersupCount; 

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * These ids must equal the ids in the field descriptors above and the case labels in the
     * standard reader.
     */
    FRIEND_COUNT((short)1, "friendCount"),
    POST_COUNT((short)2, "postCount"),
    FOLLOWED_USERS_COUNT((short)3, "followedUsersCount"),
    FOLLOWERS_COUNT((short)4, "followersCount"),
    USER_LEVEL((short)5, "userLevel"),
    DC_WINNER_COUNT((short)6, "dcWinnerCount"),
    DC_RUNNERSUP_COUNT((short)7, "dcRunnersupCount");

    /**
     * Maps each wire name to its constant; the names are distinct, so no entry is overwritten
     * while the static block fills it.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf yields the constants in declaration order, which is also field-id order.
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
  private static final int __FRIENDCOUNT_ISSET_ID = 0;
  /**
   * Each isset id is a bit position in __isset_bitfield and is one less than the field's Thrift
   * id, so postCount (id 2) uses bit 1.
   */
  private static final int __POSTCOUNT_ISSET_ID = 1;
  private static final int __FOLLOWEDUSERSCOUNT_ISSET_ID = 2;
  private static final int __FOLLOWERSCOUNT_ISSET_ID = 3;
  private static final int __USERLEVEL_ISSET_ID = 4;
  private static final int __DCWINNERCOUNT_ISSET_ID = 5;
  private static final int __DCRUNNERSUPCOUNT_ISSET_ID = 6;
  /**
   * Bit n is 1 when the field with isset id n holds a value. For example, after reading only
   * postCount and userLevel, bits 1 and 4 are set and the byte is 2 + 16 = 18. The seven fields
   * fit in one byte with bit 7 to spare.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.FRIEND_COUNT,_Fields.POST_COUNT,_Fields.FOLLOWED_USERS_COUNT,_Fields.FOLLOWERS_COUNT,_Fields.USER_LEVEL,_Fields.DC_WINNER_COUNT,_Fields.DC_RUNNERSUP_COUNT};
  /**
   * Field metadata keyed by field, in id order because it is an EnumMap; wrapped as unmodifiable
   * below so callers cannot change the shared map.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 marks every field as optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FRIEND_COUNT, new FieldMetaData("friendCount", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.POST_COUNT, new FieldMetaData("postCount", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.FOLLOWED_USERS_COUNT, new FieldMetaData("followedUsersCount", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.FOLLOWERS_COUNT, new FieldMetaData("followersCount", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.USER_LEVEL, new FieldMetaData("userLevel", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 6)));
    tmpMap.put(_Fields.DC_WINNER_COUNT, new FieldMetaData("dcWinnerCount", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 6)));
    tmpMap.put(_Fields.DC_RUNNERSUP_COUNT, new FieldMetaData("dcRunnersupCount", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 6)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under this class so Thrift's metadata lookups by struct class can
    // find it.
    FieldMetaData.addStructMetaDataMap(UserStatsResponse.class, metaDataMap);
  }

  /**
   * Leaves every value 0 and every bit clear, so toString gives "UserStatsResponse()" and two such
   * objects are equal.
   */
  public UserStatsResponse() {
  }

  /** Returns true if field friendCount is set (has been assigned a value) and false otherwise */
  public boolean isSetFriendCount() {
    // testBit reads the bit at this field's isset position; the stored value is not consulted.
    return EncodingUtils.testBit(__isset_bitfield, __FRIENDCOUNT_ISSET_ID);
  }

  /**
   * Changes only the presence bit and never the value. Clearing it hides the field from equals,
   * hashCode, toString and both wire formats, but the number stays stored and the Parcel path
   * still copies it.
   */
  public void setFriendCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FRIENDCOUNT_ISSET_ID, value);
  }

  /** Returns true if field postCount is set (has been assigned a value) and false otherwise */
  public boolean isSetPostCount() {
    return EncodingUtils.testBit(__isset_bitfield, __POSTCOUNT_ISSET_ID);
  }

  public void setPostCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __POSTCOUNT_ISSET_ID, value);
  }

  /** Returns true if field followedUsersCount is set (has been assigned a value) and false otherwise */
  public boolean isSetFollowedUsersCount() {
    return EncodingUtils.testBit(__isset_bitfield, __FOLLOWEDUSERSCOUNT_ISSET_ID);
  }

  public void setFollowedUsersCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FOLLOWEDUSERSCOUNT_ISSET_ID, value);
  }

  /**
   * Returns the stored number even when the field is unset (0 for a new object), so callers must
   * check isSetFollowersCount to tell the two apart.
   */
  public int getFollowersCount() {
    return this.followersCount;
  }

  /** Returns true if field followersCount is set (has been assigned a value) and false otherwise */
  public boolean isSetFollowersCount() {
    return EncodingUtils.testBit(__isset_bitfield, __FOLLOWERSCOUNT_ISSET_ID);
  }

  public void setFollowersCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FOLLOWERSCOUNT_ISSET_ID, value);
  }

  /**
   * Same as above: an unset userLevel still returns its stored short, so check isSetUserLevel
   * first.
   */
  public short getUserLevel() {
    return this.userLevel;
  }

  /** Returns true if field userLevel is set (has been assigned a value) and false otherwise */
  public boolean isSetUserLevel() {
    return EncodingUtils.testBit(__isset_bitfield, __USERLEVEL_ISSET_ID);
  }

  public void setUserLevelIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USERLEVEL_ISSET_ID, value);
  }

  /** Returns true if field dcWinnerCount is set (has been assigned a value) and false otherwise */
  public boolean isSetDcWinnerCount() {
    return EncodingUtils.testBit(__isset_bitfield, __DCWINNERCOUNT_ISSET_ID);
  }

  public void setDcWinnerCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DCWINNERCOUNT_ISSET_ID, value);
  }

  /** Returns true if field dcRunnersupCount is set (has been assigned a value) and false otherwise */
  public boolean isSetDcRunnersupCount() {
    return EncodingUtils.testBit(__isset_bitfield, __DCRUNNERSUPCOUNT_ISSET_ID);
  }

  public void setDcRunnersupCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DCRUNNERSUPCOUNT_ISSET_ID, value);
  }

  /**
   * Accepts any instance of this class or a subclass; every other object, including null, gives
   * false.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserStatsResponse)
      return this.fieldsEqual((UserStatsResponse)that);
    return false;
  }

  /**
   * For each field, both sides must agree on presence, and values are compared only when both are
   * set. Two objects whose friendCount is unset but stored as 5 and 7 are still equal.
   */
  public boolean fieldsEqual(UserStatsResponse that) {
    if (that == null)
      return false;

    boolean this_present_friendCount = true && this.isSetFriendCount();
    boolean that_present_friendCount = true && that.isSetFriendCount();
    if (this_present_friendCount || that_present_friendCount) {
      if (!(this_present_friendCount && that_present_friendCount))
        return false;
      if (this.friendCount != that.friendCount)
        return false;
    }

    boolean this_present_postCount = true && this.isSetPostCount();
    boolean that_present_postCount = true && that.isSetPostCount();
    if (this_present_postCount || that_present_postCount) {
      if (!(this_present_postCount && that_present_postCount))
        return false;
      if (this.postCount != that.postCount)
        return false;
    }

    boolean this_present_followedUsersCount = true && this.isSetFollowedUsersCount();
    boolean that_present_followedUsersCount = true && that.isSetFollowedUsersCount();
    if (this_present_followedUsersCount || that_present_followedUsersCount) {
      if (!(this_present_followedUsersCount && that_present_followedUsersCount))
        return false;
      if (this.followedUsersCount != that.followedUsersCount)
        return false;
    }

    boolean this_present_followersCount = true && this.isSetFollowersCount();
    boolean that_present_followersCount = true && that.isSetFollowersCount();
    if (this_present_followersCount || that_present_followersCount) {
      if (!(this_present_followersCount && that_present_followersCount))
        return false;
      if (this.followersCount != that.followersCount)
        return false;
    }

    boolean this_present_userLevel = true && this.isSetUserLevel();
    boolean that_present_userLevel = true && that.isSetUserLevel();
    if (this_present_userLevel || that_present_userLevel) {
      if (!(this_present_userLevel && that_present_userLevel))
        return false;
      if (this.userLevel != that.userLevel)
        return false;
    }

    boolean this_present_dcWinnerCount = true && this.isSetDcWinnerCount();
    boolean that_present_dcWinnerCount = true && that.isSetDcWinnerCount();
    if (this_present_dcWinnerCount || that_present_dcWinnerCount) {
      if (!(this_present_dcWinnerCount && that_present_dcWinnerCount))
        return false;
      if (this.dcWinnerCount != that.dcWinnerCount)
        return false;
    }

    boolean this_present_dcRunnersupCount = true && this.isSetDcRunnersupCount();
    boolean that_present_dcRunnersupCount = true && that.isSetDcRunnersupCount();
    if (this_present_dcRunnersupCount || that_present_dcRunnersupCount) {
      if (!(this_present_dcRunnersupCount && that_present_dcRunnersupCount))
        return false;
      if (this.dcRunnersupCount != that.dcRunnersupCount)
        return false;
    }

    return true;
  }

  /**
   * Adds each field's presence flag, then its value only when set, so unset fields contribute just
   * false and the hash stays consistent with equals. Values are boxed as Integer, Long or Short,
   * and List.hashCode folds them in order as 31 * h + element hash.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_friendCount = true && (isSetFriendCount());
    list.add(present_friendCount);
    if (present_friendCount)
      list.add(friendCount);

    boolean present_postCount = true && (isSetPostCount());
    list.add(present_postCount);
    if (present_postCount)
      list.add(postCount);

    boolean present_followedUsersCount = true && (isSetFollowedUsersCount());
    list.add(present_followedUsersCount);
    if (present_followedUsersCount)
      list.add(followedUsersCount);

    boolean present_followersCount = true && (isSetFollowersCount());
    list.add(present_followersCount);
    if (present_followersCount)
      list.add(followersCount);

    boolean present_userLevel = true && (isSetUserLevel());
    list.add(present_userLevel);
    if (present_userLevel)
      list.add(userLevel);

    boolean present_dcWinnerCount = true && (isSetDcWinnerCount());
    list.add(present_dcWinnerCount);
    if (present_dcWinnerCount)
      list.add(dcWinnerCount);

    boolean present_dcRunnersupCount = true && (isSetDcRunnersupCount());
    list.add(present_dcRunnersupCount);
    if (present_dcRunnersupCount)
      list.add(dcRunnersupCount);

    return list.hashCode();
  }

  /**
   * Objects of different classes are ordered by class name. Otherwise fields are compared in id
   * order, presence before value: Boolean false sorts before true, so an object with friendCount
   * unset sorts before one with it set, whatever the later fields hold.
   */
  @Override
  public int compareTo(UserStatsResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetFriendCount()).compareTo(other.isSetFriendCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFriendCount()) {
      // Reached only when both sides have the field set, because the presence comparison just
      // above returned early on any mismatch.
      lastComparison = TBaseHelper.compareTo(this.friendCount, other.friendCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPostCount()).compareTo(other.isSetPostCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPostCount()) {
      lastComparison = TBaseHelper.compareTo(this.postCount, other.postCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFollowedUsersCount()).compareTo(other.isSetFollowedUsersCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFollowedUsersCount()) {
      lastComparison = TBaseHelper.compareTo(this.followedUsersCount, other.followedUsersCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFollowersCount()).compareTo(other.isSetFollowersCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFollowersCount()) {
      lastComparison = TBaseHelper.compareTo(this.followersCount, other.followersCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserLevel()).compareTo(other.isSetUserLevel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserLevel()) {
      lastComparison = TBaseHelper.compareTo(this.userLevel, other.userLevel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDcWinnerCount()).compareTo(other.isSetDcWinnerCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDcWinnerCount()) {
      lastComparison = TBaseHelper.compareTo(this.dcWinnerCount, other.dcWinnerCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDcRunnersupCount()).compareTo(other.isSetDcRunnersupCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDcRunnersupCount()) {
      lastComparison = TBaseHelper.compareTo(this.dcRunnersupCount, other.dcRunnersupCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // reads this struct with the scheme matching the protocol
  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // writes this struct with the scheme matching the protocol
  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists only the set fields, in id order. first decides whether a ", " separator is needed, so
   * if only postCount=12 and userLevel=3 are set the result is "UserStatsResponse(postCount:12,
   * userLevel:3)".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UserStatsResponse(");
    boolean first = true;

    if (isSetFriendCount()) {
      sb.append("friendCount:");
      sb.append(this.friendCount);
      first = false;
    }
    if (isSetPostCount()) {
      if (!first) sb.append(", ");
      sb.append("postCount:");
      sb.append(this.postCount);
      first = false;
    }
    if (isSetFollowedUsersCount()) {
      if (!first) sb.append(", ");
      sb.append("followedUsersCount:");
      sb.append(this.followedUsersCount);
      first = false;
    }
    if (isSetFollowersCount()) {
      if (!first) sb.append(", ");
      sb.append("followersCount:");
      sb.append(this.followersCount);
      first = false;
    }
    if (isSetUserLevel()) {
      if (!first) sb.append(", ");
      sb.append("userLevel:");
      sb.append(this.userLevel);
      first = false;
    }
    if (isSetDcWinnerCount()) {
      if (!first) sb.append(", ");
      sb.append("dcWinnerCount:");
      sb.append(this.dcWinnerCount);
      first = false;
    }
    if (isSetDcRunnersupCount()) {
      if (!first) sb.append(", ");
      sb.append("dcRunnersupCount:");
      sb.append(this.dcRunnersupCount);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * The standard scheme calls this after reading and before writing; the tuple scheme does not
   * call it.
   */
  public void validate() throws TException {
    // all fields are optional, so there is nothing to check
  }

  /**
   * 0 tells Android that the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order must match the Parcel constructor exactly: byte, int, long, two ints, then the
   * three shorts widened to int. The flags argument is ignored, and unset fields are written with
   * whatever value they store.
   */
  @Override
  public void writeToParcel(Parcel parcel, int arg1) {
    parcel.writeByte(this.__isset_bitfield);
    parcel.writeInt(this.friendCount);
    parcel.writeLong(this.postCount);
    parcel.writeInt(this.followedUsersCount);
    parcel.writeInt(this.followersCount);
    // Widening a short to int keeps its value, and the reader's (short) cast restores it without
    // loss because it started as a short.
    parcel.writeInt(new Short(this.userLevel).intValue());
    parcel.writeInt(new Short(this.dcWinnerCount).intValue());
    parcel.writeInt(new Short(this.dcRunnersupCount).intValue());
  }

  /**
   * Android uses this creator to rebuild instances from a Parcel; createFromParcel delegates to
   * the Parcel constructor below.
   */
  public static final Parcelable.Creator<UserStatsResponse> CREATOR = new Parcelable.Creator<UserStatsResponse>() {
    public UserStatsResponse createFromParcel(Parcel source) {
      return new UserStatsResponse(source);
    }
    
    // The returned array holds only nulls; Android fills it.
    public UserStatsResponse[] newArray(int size) {
      return new UserStatsResponse[size];      
    }
  };

  /**
   * Reads in the same order writeToParcel wrote. Copying the bit byte first restores presence
   * exactly, so equals and toString match the sender's object.
   */
  public UserStatsResponse(Parcel source) { 
    this.__isset_bitfield = source.readByte();
    this.friendCount = source.readInt();
    this.postCount = source.readLong();
    this.followedUsersCount = source.readInt();
    this.followersCount = source.readInt();
    this.userLevel = (short)source.readInt();
    this.dcWinnerCount = (short)source.readInt();
    this.dcRunnersupCount = (short)source.readInt();
  }

  /**
   * Registered in schemes under StandardScheme.class.
   */
  private static class UserStatsResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public UserStatsResponseStandardScheme getScheme() {
      return new UserStatsResponseStandardScheme();
    }
  }

  /**
   * Tags each present field with its id and type. A reader can therefore skip ids it does not
   * know, which lets peers with different field sets exchange data.
   */
  private static class UserStatsResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme<UserStatsResponse> {

    // reads the struct field by field until the stop marker (type 0)
    @Override
    public void read(TProtocol iprot, UserStatsResponse struct) throws TException {
      TField schemeField;
      // Bits are only ever set here and never cleared, so when reading into a reused object,
      // fields missing from the input keep their earlier values and presence.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        // Unknown ids fall to default and are skipped. A known id sent with the wrong type is also
        // skipped and stays unset: a friendCount tagged 10 instead of 8 is skipped, and
        // isSetFriendCount stays false.
        switch (schemeField.id) {
          case 1: // FRIEND_COUNT
            if (schemeField.type == 8) {
              struct.friendCount = iprot.readI32();
              struct.setFriendCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // POST_COUNT
            if (schemeField.type == 10) {
              struct.postCount = iprot.readI64();
              struct.setPostCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // FOLLOWED_USERS_COUNT
            if (schemeField.type == 8) {
              struct.followedUsersCount = iprot.readI32();
              struct.setFollowedUsersCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // FOLLOWERS_COUNT
            if (schemeField.type == 8) {
              struct.followersCount = iprot.readI32();
              struct.setFollowersCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // USER_LEVEL
            if (schemeField.type == 6) {
              struct.userLevel = iprot.readI16();
              struct.setUserLevelIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DC_WINNER_COUNT
            if (schemeField.type == 6) {
              struct.dcWinnerCount = iprot.readI16();
              struct.setDcWinnerCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DC_RUNNERSUP_COUNT
            if (schemeField.type == 6) {
              struct.dcRunnersupCount = iprot.readI16();
              struct.setDcRunnersupCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called for every field, whether it was read or skipped, so the protocol stays aligned
        // before the next readFieldBegin.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, UserStatsResponse struct) throws TException {
      // Runs validate before any bytes are written, so a failing check would leave the output
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out entirely rather than written as 0, so the receiver sees them as
      // unset.
      if (struct.isSetFriendCount()) {
        oprot.writeFieldBegin(FRIEND_COUNT_FIELD_DESC);
        oprot.writeI32(struct.friendCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPostCount()) {
        oprot.writeFieldBegin(POST_COUNT_FIELD_DESC);
        oprot.writeI64(struct.postCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFollowedUsersCount()) {
        oprot.writeFieldBegin(FOLLOWED_USERS_COUNT_FIELD_DESC);
        oprot.writeI32(struct.followedUsersCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFollowersCount()) {
        oprot.writeFieldBegin(FOLLOWERS_COUNT_FIELD_DESC);
        oprot.writeI32(struct.followersCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetUserLevel()) {
        oprot.writeFieldBegin(USER_LEVEL_FIELD_DESC);
        oprot.writeI16(struct.userLevel);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDcWinnerCount()) {
        oprot.writeFieldBegin(DC_WINNER_COUNT_FIELD_DESC);
        oprot.writeI16(struct.dcWinnerCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDcRunnersupCount()) {
        oprot.writeFieldBegin(DC_RUNNERSUP_COUNT_FIELD_DESC);
        oprot.writeI16(struct.dcRunnersupCount);
        oprot.writeFieldEnd();
      }
      // The stop marker is the type-0 field that ends the reader's loop; without it the reader
      // would keep reading past this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Registered in schemes under TupleScheme.class.
   */
  private static class UserStatsResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public UserStatsResponseTupleScheme getScheme() {
      return new UserStatsResponseTupleScheme();
    }
  }

  /**
   * Writes no ids or types, only a presence mask and then the present values. Both sides must
   * therefore agree on the field list and its order.
   */
  private static class UserStatsResponseTupleScheme extends TupleScheme<UserStatsResponse> {

    @Override
    public void write(TProtocol prot, UserStatsResponse struct) throws TException {
      // This cast requires a TTupleProtocol; any other protocol instance makes it throw
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Mask bit n stands for the field with isset id n. With only postCount and userLevel set,
      // bits 1 and 4 are set.
      BitSet optionals = new BitSet();
      if (struct.isSetFriendCount()) {
        optionals.set(0);
      }
      if (struct.isSetPostCount()) {
        optionals.set(1);
      }
      if (struct.isSetFollowedUsersCount()) {
        optionals.set(2);
      }
      if (struct.isSetFollowersCount()) {
        optionals.set(3);
      }
      if (struct.isSetUserLevel()) {
        optionals.set(4);
      }
      if (struct.isSetDcWinnerCount()) {
        optionals.set(5);
      }
      if (struct.isSetDcRunnersupCount()) {
        optionals.set(6);
      }
      // The width 7 must match the readBitSet(7) call in the reader. A new field needs bit 7 and a width
      // of 8 on both sides, or older and newer peers misread each other.
      oprot.writeBitSet(optionals, 7);
      // Values follow in mask order and only for set bits. The reader consumes them in the same
      // order, so reordering either side would shift every later value.
      if (struct.isSetFriendCount()) {
        oprot.writeI32(struct.friendCount);
      }
      if (struct.isSetPostCount()) {
        oprot.writeI64(struct.postCount);
      }
      if (struct.isSetFollowedUsersCount()) {
        oprot.writeI32(struct.followedUsersCount);
      }
      if (struct.isSetFollowersCount()) {
        oprot.writeI32(struct.followersCount);
      }
      if (struct.isSetUserLevel()) {
        oprot.writeI16(struct.userLevel);
      }
      if (struct.isSetDcWinnerCount()) {
        oprot.writeI16(struct.dcWinnerCount);
      }
      if (struct.isSetDcRunnersupCount()) {
        oprot.writeI16(struct.dcRunnersupCount);
      }
    }

    /**
     * Reads the seven-bit mask, then one value of the matching width for each set bit, in field
     * order. Like the standard reader, it sets bits but never clears them.
     */
    @Override
    public void read(TProtocol prot, UserStatsResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        struct.friendCount = iprot.readI32();
        struct.setFriendCountIsSet(true);
      }
      if (incoming.get(1)) {
        struct.postCount = iprot.readI64();
        struct.setPostCountIsSet(true);
      }
      if (incoming.get(2)) {
        struct.followedUsersCount = iprot.readI32();
        struct.setFollowedUsersCountIsSet(true);
      }
      if (incoming.get(3)) {
        struct.followersCount = iprot.readI32();
        struct.setFollowersCountIsSet(true);
      }
      if (incoming.get(4)) {
        struct.userLevel = iprot.readI16();
        struct.setUserLevelIsSet(true);
      }
      if (incoming.get(5)) {
        struct.dcWinnerCount = iprot.readI16();
        struct.setDcWinnerCountIsSet(true);
      }
      // dcRunnersupCount is last on the wire, so it is read only after all six earlier set values
      // have been consumed.
      if (incoming.get(6)) {
        struct.dcRunnersupCount = iprot.readI16();
        struct.setDcRunnersupCountIsSet(true);
      }
    }
  }

}
