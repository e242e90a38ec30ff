/*
 * Holds a feed entry's user, which is required, together with optional user stats, and moves it
 * through Thrift's standard and tuple schemes and through an Android Parcel. read and write look
 * up a scheme factory by the protocol's scheme class in the static map. The standard scheme reads
 * fields by id until the stop field, skipping ids and types it does not expect, and validates at
 * the end. The tuple scheme reads and writes by position. A field counts as present only while it
 * is non-null, and equals, hashCode and compareTo all check presence before they compare values.
 * The field names in _Fields match the Java field names, so ThriftStruct's reflective defaults can
 * find user and userStats.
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Thrift struct with a required user and an optional userStats. Each field counts as present
 * exactly when it is non-null.
 */
public class FeedUserDetails implements ThriftStruct<FeedUserDetails, FeedUserDetails._Fields>, Serializable, Cloneable, Comparable<FeedUserDetails>, Parcelable {
  /**
   * Only the standard scheme writes this struct header; the tuple scheme writes no header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FeedUserDetails");

  // field type 12 = struct
  private static final TField USER_FIELD_DESC = new TField("user", (byte) 12, (short)1);
  /**
   * The ids 1 and 2 must stay the same in these descriptors, in _Fields and in the standard
   * reader's switch cases, or a field would be read into the wrong slot or skipped.
   */
  private static final TField USER_STATS_FIELD_DESC = new TField("userStats", (byte) 12, (short)2);

  /**
   * Keyed by the class that getScheme() returns on the protocol. An unknown class makes get return null
   * and the call throw NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  /**
   * Android looks up this public static field to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<FeedUserDetails> CREATOR;
  static {
    CREATOR =
            new Parcelable.Creator<FeedUserDetails>() {
                @Override
                public FeedUserDetails createFromParcel(Parcel source) {
                    return new FeedUserDetails(source);
                }
                @Override
                public FeedUserDetails[] newArray(int size) {
                    return new FeedUserDetails[size];
                }
            };
    // Both factories go in during class initialisation, so they are in place before any read or
    // write can run.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new FeedUserDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedUserDetailsTupleSchemeFactory());
  }

  /**
   * validate throws while user is null, and the standard write validates first, so an instance
   * without a user cannot be written by that scheme.
   */
  private User user; // required
  private UserStatsResponse userStats; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    USER((short)1, "user"),
    USER_STATS((short)2, "userStats");

    /**
     * Maps each field name, "user" and "userStats", to its constant; it is filled once in the
     * static block below.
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

  private static final _Fields optionals[] = {_Fields.USER_STATS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement 1 = required, 2 = optional; type 12 = struct
    tmpMap.put(_Fields.USER, new FieldMetaData("user", (byte) 1, 
        new StructMetaData((byte) 12, User.class)));
    tmpMap.put(_Fields.USER_STATS, new FieldMetaData("userStats", (byte) 2, 
        new StructMetaData((byte) 12, UserStatsResponse.class)));
    // addStructMetaDataMap registers the read-only map under this class in Thrift's shared
    // metadata registry.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedUserDetails.class, metaDataMap);
  }

  /**
   * Both fields start null, so a new instance fails validate until setUser is given a non-null
   * value. ThriftStruct's clear and deepCopy create instances through this constructor by
   * reflection.
   */
  public FeedUserDetails() {
  }

  /**
   * Reads in the order writeToParcel writes, user then userStats. Reordering either side
   * would put each value into the wrong field or fail the cast.
   */
  public FeedUserDetails(Parcel source) {
    // writeParcelable accepts null and readParcelable then returns null, so an unset userStats
    // comes back unset.
    user = (User) source.readParcelable(FeedUserDetails.class.getClassLoader());
    userStats = (UserStatsResponse) source.readParcelable(FeedUserDetails.class.getClassLoader());
  }

  public User getUser() {
    return this.user;
  }

  /**
   * The setters return this so calls can be chained. Passing null unsets the field.
   */
  public FeedUserDetails setUser(User user) {
    this.user = user;
    return this;
  }

  public UserStatsResponse getUserStats() {
    return this.userStats;
  }

  public FeedUserDetails setUserStats(UserStatsResponse userStats) {
    this.userStats = userStats;
    return this;
  }

  /** Returns true if field user is set (has been assigned a value) and false otherwise */
  public boolean isSetUser() {
    return this.user != null;
  }

  /**
   * Passing true changes nothing, because presence comes only from a non-null value. Passing false
   * clears the field.
   */
  public void setUserIsSet(boolean value) {
    if (!value) {
      this.user = null;
    }
  }

  /** Returns true if field userStats is set (has been assigned a value) and false otherwise */
  public boolean isSetUserStats() {
    return this.userStats != null;
  }

  public void setUserStatsIsSet(boolean value) {
    if (!value) {
      this.userStats = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // instanceof also accepts subclasses, while compareTo below first compares class names.
    if (that instanceof FeedUserDetails)
      return this.equalsTo((FeedUserDetails)that);
    return false;
  }

  public boolean equalsTo(FeedUserDetails that) {
    if (that == null)
      return false;

    boolean this_present_user = this.isSetUser();
    boolean that_present_user = that.isSetUser();
    // Two absent users are equal. Presence on only one side is unequal.
    if (this_present_user || that_present_user) {
      if (!(this_present_user && that_present_user))
        return false;
      // Users are compared with equalsUser, while userStats below uses plain equals.
      if (!this.user.equalsUser(that.user))
        return false;
    }

    boolean this_present_userStats = this.isSetUserStats();
    boolean that_present_userStats = that.isSetUserStats();
    if (this_present_userStats || that_present_userStats) {
      if (!(this_present_userStats && that_present_userStats))
        return false;
      if (!this.userStats.equals(that.userStats))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each presence flag goes into the list before its value. For example, an instance with
    // neither field set hashes the list [false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_user = isSetUser();
    list.add(present_user);
    if (present_user)
      list.add(user);

    boolean present_userStats = isSetUserStats();
    list.add(present_userStats);
    if (present_userStats)
      list.add(userStats);

    return list.hashCode();
  }

  public int compareTo(FeedUserDetails other) {
    // A null other throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set. user is compared first, so userStats decides only when the ids
    // compare equal.
    lastComparison = Boolean.valueOf(isSetUser()).compareTo(other.isSetUser());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser()) {
      lastComparison = TBaseHelper.compareTo(this.user, other.user);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserStats()).compareTo(other.isSetUserStats());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserStats()) {
      lastComparison = TBaseHelper.compareTo(this.userStats, other.userStats);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // An unregistered scheme class makes get return null, so the call throws NullPointerException
    // before anything is read.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // For example, with user set and userStats unset this gives "FeedUserDetails(user:" followed
    // by the user's toString and ")".
    StringBuilder sb = new StringBuilder("FeedUserDetails(");

    // The required id is printed even when null. userStats is printed only when set.
    sb.append("user:");
    if (this.user == null) {
      sb.append("null");
    } else {
      sb.append(this.user);
    }
    if (isSetUserStats()) {
      sb.append(", ");
      sb.append("userStats:");
      if (this.userStats == null) {
        sb.append("null");
      } else {
        sb.append(this.userStats);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    if (user == null) {
      // The message includes toString, which prints "user:null" here.
      throw new TProtocolException("Required field 'user' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (user != null) {
      user.validate();
    }
    if (userStats != null) {
      userStats.validate();
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(user, flags);
    dest.writeParcelable(userStats, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private static class FeedUserDetailsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FeedUserDetailsStandardScheme getScheme() {
      return new FeedUserDetailsStandardScheme();
    }
  }

  private static class FeedUserDetailsStandardScheme extends org.apache.thrift.scheme.StandardScheme<FeedUserDetails> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, FeedUserDetails struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each pass reads one field header. The loop ends only at the stop marker, so a truncated
        // stream fails inside the protocol.
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // USER
            if (schemeField.type == 12) {
              struct.user = new User();
              struct.user.read(iprot);
              struct.setUserIsSet(true);
            } else { 
              // A field with id 1 but a type other than struct is skipped, leaving user as it was.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // USER_STATS
            if (schemeField.type == 12) {
              struct.userStats = new UserStatsResponse();
              struct.userStats.read(iprot);
              struct.setUserStatsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Fields this struct does not know are skipped, so a writer with extra fields can still
          // be read.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validating after the loop means a stream that never carried field 1 throws
      // TProtocolException even when everything else was read.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, FeedUserDetails struct) throws TException {
      // Validating first means a missing required user fails before anything is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // validate has already thrown if user was null, so this check always passes.
      if (struct.user != null) {
        oprot.writeFieldBegin(USER_FIELD_DESC);
        struct.user.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.userStats != null) {
        // Presence is nullness, so this repeats the check above and is always true here.
        if (struct.isSetUserStats()) {
          oprot.writeFieldBegin(USER_STATS_FIELD_DESC);
          struct.userStats.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedUserDetailsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FeedUserDetailsTupleScheme getScheme() {
      return new FeedUserDetailsTupleScheme();
    }
  }

  private static class FeedUserDetailsTupleScheme extends TupleScheme<FeedUserDetails> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, FeedUserDetails struct) throws TException {
      // Any protocol that is not a TTupleProtocol fails this cast with ClassCastException.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Order on the wire is the required user with no presence bit, then a 1-bit set, then userStats if
      // bit 0 is set. The writer must follow the same order. This reader does not call validate.
      struct.user = new User();
      struct.user.read(iprot);
      struct.setUserIsSet(true);
      // The reader must ask for the same width of one bit that the writer gives writeBitSet.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.userStats = new UserStatsResponse();
        struct.userStats.read(iprot);
        struct.setUserStatsIsSet(true);
      }
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, FeedUserDetails struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // This scheme does not call validate, so a null user throws NullPointerException
      // here.
      struct.user.write(oprot);
      // Bit 0 stands for userStats. For example, with stats present the bit is set and the stats
      // struct follows it; with stats absent nothing follows the bit set.
      BitSet optionals = new BitSet();
      if (struct.isSetUserStats()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetUserStats()) {
        struct.userStats.write(oprot);
      }
    }
  }

}
