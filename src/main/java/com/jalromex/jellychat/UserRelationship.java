/*
 * Represents the relationship flags between users (following, followed, blocked, muted) as four
 * optional booleans that move across Thrift protocols and Android parcels. Each boolean is paired
 * with a presence bit in one shared byte. Setters, equality, hashing, ordering, text output and
 * both serializers all read that byte to decide whether a field counts at all. Thrift reads and
 * writes go through a scheme picked by the protocol's scheme class: a tagged standard encoding or
 * a compact tuple encoding. Parceling copies the presence byte and all four values directly.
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

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TException;

public class UserRelationship implements ThriftStruct<UserRelationship, UserRelationship._Fields>, Serializable, Cloneable, Comparable<UserRelationship>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("UserRelationship");

  /**
   * Type code 2 is Thrift's bool type, and the short is the field id the standard scheme puts on
   * the wire. These ids must stay equal to the _Fields ids and to the case labels in the standard
   * read switch.
   */
  private static final TField IS_FOLLOWING_FIELD_DESC = new TField("isFollowing", (byte)2, (short)1);
  private static final TField IS_FOLLOWED_FIELD_DESC = new TField("isFollowed", (byte)2, (short)2);
  private static final TField IS_BLOCKED_FIELD_DESC = new TField("isBlocked", (byte)2, (short)3);
  private static final TField IS_MUTED_FIELD_DESC = new TField("isMuted", (byte)2, (short)4);

  /**
   * Filled in the static block below with one factory per encoding. read and write look up the
   * factory here by the protocol's scheme class, so both entries must be present before any
   * serialization.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  /**
   * Android rebuilds instances through the Parcel constructor, so that constructor must read
   * values in exactly the order writeToParcel writes them.
   */
  public static final Parcelable.Creator<UserRelationship> CREATOR = new Parcelable.Creator<UserRelationship>()  {
    public UserRelationship createFromParcel(Parcel in)  {
        return new UserRelationship(in);
    }

    public UserRelationship[] newArray(int size) {
        return new UserRelationship[size];
    }
  };

  /**
   * Each boolean only has meaning while its bit in __isset_bitfield is set. A false value with its
   * bit cleared means the field is absent, not that it is false.
   */
  private boolean isFollowing; // optional
  private boolean isFollowed; // optional
  private boolean isBlocked; // optional
  private boolean isMuted; // optional

  /**
   * The fields this struct contains.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    IS_FOLLOWING((short)1, "isFollowing"),
    IS_FOLLOWED((short)2, "isFollowed"),
    IS_BLOCKED((short)3, "isBlocked"),
    IS_MUTED((short)4, "isMuted");

    /**
     * Filled once at class load from every constant, keyed by the wire name each constant returns
     * from getFieldName.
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
  private static final int __ISFOLLOWING_ISSET_ID = 0;
  private static final int __ISFOLLOWED_ISSET_ID = 1;
  private static final int __ISBLOCKED_ISSET_ID = 2;
  private static final int __ISMUTED_ISSET_ID = 3;
  /**
   * Bits 0 to 3 hold the presence flags, at the positions given by the ISSET ids. A byte fits up
   * to eight flags, and the parcel code copies this byte unchanged.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.IS_FOLLOWING,_Fields.IS_FOLLOWED,_Fields.IS_BLOCKED,_Fields.IS_MUTED};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Each field is described with the bool type code (2). The finished map is made unmodifiable
    // and registered with FieldMetaData under this class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.IS_FOLLOWING, new FieldMetaData("isFollowing", (byte)2, 
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.IS_FOLLOWED, new FieldMetaData("isFollowed", (byte)2, 
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.IS_BLOCKED, new FieldMetaData("isBlocked", (byte)2, 
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.IS_MUTED, new FieldMetaData("isMuted", (byte)2, 
        new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UserRelationship.class, metaDataMap);
  }

  static {
    schemes.put(StandardScheme.class, new UserRelationshipStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserRelationshipTupleSchemeFactory());
  }

  /**
   * No presence bit is set, so every field starts absent, and toString on a new instance gives
   * "UserRelationship()".
   */
  public UserRelationship() {
  }

  public boolean isFollowingSet() {
    return EncodingUtils.testBit(__isset_bitfield, __ISFOLLOWING_ISSET_ID);
  }

  /**
   * Passing false only clears the flag. The stored boolean stays in place, but equals, hashCode,
   * compareTo, toString and both schemes then ignore it.
   */
  public void setIsFollowingSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISFOLLOWING_ISSET_ID, value);
  }

  public boolean isFollowed() {
    return this.isFollowed;
  }

  /**
   * Stores the value, marks it present and returns this so calls can be chained. For example, new
   * UserRelationship().setIsFollowed(true).setIsBlocked(false) leaves the bitfield at 0b0110 = 6:
   * both fields are present even though one value is false.
   */
  public UserRelationship setIsFollowed(boolean isFollowed) {
    this.isFollowed = isFollowed;
    setIsFollowedSet(true);
    return this;
  }

  public boolean isFollowedSet() {
    return EncodingUtils.testBit(__isset_bitfield, __ISFOLLOWED_ISSET_ID);
  }

  public void setIsFollowedSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISFOLLOWED_ISSET_ID, value);
  }

  public boolean isBlocked() {
    return this.isBlocked;
  }

  public UserRelationship setIsBlocked(boolean isBlocked) {
    this.isBlocked = isBlocked;
    setIsBlockedSet(true);
    return this;
  }

  public boolean isBlockedSet() {
    return EncodingUtils.testBit(__isset_bitfield, __ISBLOCKED_ISSET_ID);
  }

  public void setIsBlockedSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISBLOCKED_ISSET_ID, value);
  }

  public boolean isMutedSet() {
    return EncodingUtils.testBit(__isset_bitfield, __ISMUTED_ISSET_ID);
  }

  public void setIsMutedSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISMUTED_ISSET_ID, value);
  }

  /**
   * Reading does not clear existing flags first. A field missing from the input keeps whatever
   * value and presence it already had on this instance.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof UserRelationship) {
      return isEqualTo((UserRelationship)that);
    }
    return false;
  }

  /**
   * For each field, two instances match when the field is absent on both, or present on both with
   * equal values. If one side has it and the other doesn't, they differ, whatever the stored
   * booleans hold.
   */
  public boolean isEqualTo(UserRelationship that) {
    if (that == null) {
      return false;
    }

    boolean this_present_isFollowing = true && this.isFollowingSet();
    boolean that_present_isFollowing = true && that.isFollowingSet();
    if (this_present_isFollowing || that_present_isFollowing) {
      if (!(this_present_isFollowing && that_present_isFollowing)) {
        return false;
      }
      if (this.isFollowing != that.isFollowing) {
        return false;
      }
    }

    boolean this_present_isFollowed = true && this.isFollowedSet();
    boolean that_present_isFollowed = true && that.isFollowedSet();
    if (this_present_isFollowed || that_present_isFollowed) {
      if (!(this_present_isFollowed && that_present_isFollowed)) {
        return false;
      }
      if (this.isFollowed != that.isFollowed) {
        return false;
      }
    }

    boolean this_present_isBlocked = true && this.isBlockedSet();
    boolean that_present_isBlocked = true && that.isBlockedSet();
    if (this_present_isBlocked || that_present_isBlocked) {
      if (!(this_present_isBlocked && that_present_isBlocked)) {
        return false;
      }
      if (this.isBlocked != that.isBlocked) {
        return false;
      }
    }

    boolean this_present_isMuted = true && this.isMutedSet();
    boolean that_present_isMuted = true && that.isMutedSet();
    if (this_present_isMuted || that_present_isMuted) {
      if (!(this_present_isMuted && that_present_isMuted)) {
        return false;
      }
      if (this.isMuted != that.isMuted) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    // Each field adds its presence flag and then, only if present, its value. This keeps the hash
    // consistent with isEqualTo, which ignores the stored values of unset fields. Example: only
    // isFollowing set to true gives the list [true, true, false, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_isFollowing = true && (isFollowingSet());
    list.add(present_isFollowing);
    if (present_isFollowing)
      list.add(isFollowing);

    boolean present_isFollowed = true && (isFollowedSet());
    list.add(present_isFollowed);
    if (present_isFollowed)
      list.add(isFollowed);

    boolean present_isBlocked = true && (isBlockedSet());
    list.add(present_isBlocked);
    if (present_isBlocked)
      list.add(isBlocked);

    boolean present_isMuted = true && (isMutedSet());
    list.add(present_isMuted);
    if (present_isMuted)
      list.add(isMuted);

    return list.hashCode();
  }

  /**
   * Fields are compared in id order. For each one, an absent field sorts before a present one
   * (Boolean false before true), and two present values compare false before true. The first
   * difference decides the result.
   */
  public int compareTo(UserRelationship other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isFollowingSet()).compareTo(other.isFollowingSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isFollowingSet()) {
      lastComparison = TBaseHelper.compareTo(this.isFollowing, other.isFollowing);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isFollowedSet()).compareTo(other.isFollowedSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isFollowedSet()) {
      lastComparison = TBaseHelper.compareTo(this.isFollowed, other.isFollowed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isBlockedSet()).compareTo(other.isBlockedSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isBlockedSet()) {
      lastComparison = TBaseHelper.compareTo(this.isBlocked, other.isBlocked);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isMutedSet()).compareTo(other.isMutedSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isMutedSet()) {
      lastComparison = TBaseHelper.compareTo(this.isMuted, other.isMuted);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public String toString() {
    // Only present fields are printed, joined by ", ". For example, isFollowing=true and
    // isMuted=false, both set, give "UserRelationship(isFollowing:true, isMuted:false)".
    StringBuilder sb = new StringBuilder("UserRelationship(");
    boolean first = true;

    if (isFollowingSet()) {
    sb.append("isFollowing:");
    sb.append(this.isFollowing);
    first = false;
    }
    if (isFollowedSet()) {
      if (!first) sb.append(", ");
      sb.append("isFollowed:");
      sb.append(this.isFollowed);
      first = false;
    }
    if (isBlockedSet()) {
      if (!first) sb.append(", ");
      sb.append("isBlocked:");
      sb.append(this.isBlocked);
      first = false;
    }
    if (isMutedSet()) {
      if (!first) sb.append(", ");
      sb.append("isMuted:");
      sb.append(this.isMuted);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks. The standard scheme still calls it after every read and before every write, so
   * any checks added here would run on both paths.
   */
  public void validate() throws TException {
    // all fields are optional
  }

  private static class UserRelationshipStandardSchemeFactory implements SchemeFactory {
    public UserRelationshipStandardScheme getScheme() {
      return new UserRelationshipStandardScheme();
    }
  }

  private static class UserRelationshipStandardScheme extends StandardScheme<UserRelationship> {

    /**
     * Reads tagged fields one at a time until the stop marker, in whatever order they arrive. A
     * field that appears twice is overwritten by its later occurrence.
     */
    public void read(TProtocol iprot, UserRelationship struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        // every field of this struct has type 2 (bool)
        switch (schemeField.id) {
          case 1: // IS_FOLLOWING
            // When a known id arrives with a type other than bool, its payload is skipped, and the
            // field stays absent unless it was already set on this instance.
            if (schemeField.type == 2) {
              struct.isFollowing = iprot.readBool();
              struct.setIsFollowingSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IS_FOLLOWED
            if (schemeField.type == 2) {
              struct.isFollowed = iprot.readBool();
              struct.setIsFollowedSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IS_BLOCKED
            if (schemeField.type == 2) {
              struct.isBlocked = iprot.readBool();
              struct.setIsBlockedSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // IS_MUTED
            if (schemeField.type == 2) {
              struct.isMuted = iprot.readBool();
              struct.setIsMutedSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Skipping unknown ids lets data carrying extra fields still be read; their bytes are
          // consumed so that the next field header lines up.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Must be called after every field, including skipped ones, so the protocol stays
        // positioned at the next field header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    public void write(TProtocol oprot, UserRelationship struct) throws TException {
      // Writes only the present fields, each with its id and type header, in id order. Absent
      // fields take no bytes, and the stop marker written at the end tells the reader where the
      // struct ends.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isFollowingSet()) {
        oprot.writeFieldBegin(IS_FOLLOWING_FIELD_DESC);
        oprot.writeBool(struct.isFollowing);
        oprot.writeFieldEnd();
      }
      if (struct.isFollowedSet()) {
        oprot.writeFieldBegin(IS_FOLLOWED_FIELD_DESC);
        oprot.writeBool(struct.isFollowed);
        oprot.writeFieldEnd();
      }
      if (struct.isBlockedSet()) {
        oprot.writeFieldBegin(IS_BLOCKED_FIELD_DESC);
        oprot.writeBool(struct.isBlocked);
        oprot.writeFieldEnd();
      }
      if (struct.isMutedSet()) {
        oprot.writeFieldBegin(IS_MUTED_FIELD_DESC);
        oprot.writeBool(struct.isMuted);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UserRelationshipTupleSchemeFactory implements SchemeFactory {
    public UserRelationshipTupleScheme getScheme() {
      return new UserRelationshipTupleScheme();
    }
  }

  private static class UserRelationshipTupleScheme extends TupleScheme<UserRelationship> {

    @Override
    public void write(TProtocol prot, UserRelationship struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks whether the field with id i+1 is present. A 4-bit set is written first,
      // followed only by the present values in the same order. No ids or types are sent, so both
      // sides must agree on this exact layout.
      BitSet optionals = new BitSet();
      if (struct.isFollowingSet()) {
        optionals.set(0);
      }
      if (struct.isFollowedSet()) {
        optionals.set(1);
      }
      if (struct.isBlockedSet()) {
        optionals.set(2);
      }
      if (struct.isMutedSet()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      if (struct.isFollowingSet()) {
        oprot.writeBool(struct.isFollowing);
      }
      if (struct.isFollowedSet()) {
        oprot.writeBool(struct.isFollowed);
      }
      if (struct.isBlockedSet()) {
        oprot.writeBool(struct.isBlocked);
      }
      if (struct.isMutedSet()) {
        oprot.writeBool(struct.isMuted);
      }
    }

    @Override
    public void read(TProtocol prot, UserRelationship struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Mirrors the tuple write. Example: if bits 0 and 3 are set, exactly two bools follow; the
      // first goes to isFollowing and the second to isMuted, and the other two fields stay as they
      // were.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.isFollowing = iprot.readBool();
        struct.setIsFollowingSet(true);
      }
      if (incoming.get(1)) {
        struct.isFollowed = iprot.readBool();
        struct.setIsFollowedSet(true);
      }
      if (incoming.get(2)) {
        struct.isBlocked = iprot.readBool();
        struct.setIsBlockedSet(true);
      }
      if (incoming.get(3)) {
        struct.isMuted = iprot.readBool();
        struct.setIsMutedSet(true);
      }
    }
  }

  @Override
  public int describeContents() {
      return 0;
  }

  public UserRelationship(Parcel in) {
        // Reads the presence byte first, then four ints in field order, taking 1 as true and any
        // other value as false. This must match the write order in writeToParcel.
        __isset_bitfield = in.readByte();
        isFollowing = in.readInt() == 1;
        isFollowed = in.readInt() == 1;
        isBlocked = in.readInt() == 1;
        isMuted = in.readInt() == 1;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      // Writes the presence byte unchanged and then every value as 1 or 0, including the values of
      // fields that are absent, so the receiving side sees the same flags and the same stored
      // booleans.
      dest.writeByte(__isset_bitfield);
      dest.writeInt(isFollowing ? 1 : 0);
      dest.writeInt(isFollowed ? 1 : 0);
      dest.writeInt(isBlocked ? 1 : 0);
      dest.writeInt(isMuted ? 1 : 0);
  }
}
