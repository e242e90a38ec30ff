/*
 * Carries a tag together with a follower count and a followed flag, all optional, and moves them
 * through Thrift protocols and Android parcels. The nested PopjamTag is set when non-null, while
 * the two primitive fields track set-ness in a shared byte of bits. Their setters turn the bits
 * on, and equals, hashCode, compareTo, toString and write look only at fields whose bit or
 * non-null state says they are set. A private StandardScheme subclass reads fields in any order,
 * delegating the tag to PopjamTag's own read and write. That nested validation is the only one
 * that can fail, since validate here checks nothing. Parcels hold the binary-protocol bytes of the
 * whole struct.
 */
package com.jalromex.jellychat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

/**
 * A tag with its follower count and whether the current user follows it.
 */
public class PopjamTagInfo implements ThriftStruct<PopjamTagInfo, PopjamTagInfo._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<PopjamTagInfo> {
  private static final TStruct STRUCT_DESC = new TStruct("PopjamTagInfo");

  /**
   * The tag is a nested struct, so the scheme hands it to PopjamTag.read and write instead of
   * reading a string.
   */
  private static final TField TAG_FIELD_DESC = new TField("tag", TType.STRUCT, (short)1);
  private static final TField FOLLOWERS_COUNT_FIELD_DESC = new TField("followersCount", TType.I64, (short)2);
  private static final TField IS_FOLLOWED_FIELD_DESC = new TField("isFollowed", TType.BOOL, (short)3);

  /**
   * Null means unset, with no bit in __isset_bitfield.
   */
  private PopjamTag tag; // optional
  /**
   * A primitive that defaults to 0; bit 0 of __isset_bitfield tells an unset count from a real
   * count of 0.
   */
  private long followersCount; // optional
  /**
   * Defaults to false; bit 1 of __isset_bitfield tells an unset flag from a real false.
   */
  private boolean isFollowed; // optional

  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    TAG((short)1, "tag"),
    FOLLOWERS_COUNT((short)2, "followersCount"),
    IS_FOLLOWED((short)3, "isFollowed");

    /**
     * Maps each of the three wire names to its constant, filled once in the static block below.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if it is not found. */
    public static _Fields findByThriftId(int fieldId) {
      // Walks the three constants in declaration order; ids outside 1 to 3 give null.
      for (_Fields field : values()) {
        if (field._thriftId == fieldId) {
          return field;
        }
      }
      return null;
    }

    /** Find the _Fields constant that matches name, or null if it is not found. */
    public static _Fields findByName(String name) {
      return byName.get(name);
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

  /**
   * Bit positions inside __isset_bitfield: bit 0 for followersCount, bit 1 for isFollowed.
   */
  private static final int __FOLLOWERSCOUNT_ISSET_ID = 0;
  private static final int __ISFOLLOWED_ISSET_ID = 1;
  /**
   * Both set bits live in this byte. After setFollowersCount(5) and setIsFollowed(false) it holds
   * binary 11, which is 3, even though the flag's value is false.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // All three fields use DEFAULT requirement, which matches validate having nothing to check.
    tmpMap.put(_Fields.TAG, new FieldMetaData("tag", TFieldRequirementType.DEFAULT,
        new StructMetaData(TType.STRUCT, PopjamTag.class)));
    tmpMap.put(_Fields.FOLLOWERS_COUNT, new FieldMetaData("followersCount", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.IS_FOLLOWED, new FieldMetaData("isFollowed", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PopjamTagInfo.class, metaDataMap);
  }

  public PopjamTagInfo() {
  }

  public PopjamTag getTag() {
    return this.tag;
  }

  public PopjamTagInfo setTag(PopjamTag tag) {
    this.tag = tag;
    return this;
  }

  /** Returns true if field tag is set (has been assigned a value) and false otherwise */
  public boolean isTagSet() {
    return this.tag != null;
  }

  /**
   * Only false does anything, by nulling the tag; true leaves it as is, since set-ness is the tag
   * being non-null.
   */
  public void setTagIsSet(boolean value) {
    if (!value) {
      this.tag = null;
    }
  }

  /**
   * Returns 0 when unset as well, so callers need isFollowersCountSet to tell the cases apart.
   */
  public long getFollowersCount() {
    return this.followersCount;
  }

  /**
   * Assigns and turns on bit 0 together, so a count of 0 set here still counts as present.
   */
  public PopjamTagInfo setFollowersCount(long followersCount) {
    this.followersCount = followersCount;
    setFollowersCountIsSet(true);
    return this;
  }

  /** Returns true if field followersCount is set (has been assigned a value) and false otherwise */
  public boolean isFollowersCountSet() {
    return EncodingUtils.testBit(__isset_bitfield, __FOLLOWERSCOUNT_ISSET_ID);
  }

  /**
   * Clearing the bit leaves the stored number in place; it is just ignored by equals, hashCode,
   * toString and write.
   */
  public void setFollowersCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FOLLOWERSCOUNT_ISSET_ID, value);
  }

  /**
   * Returns false both when unset and when set to false; isIsFollowedSet tells them apart.
   */
  public boolean isIsFollowed() {
    return this.isFollowed;
  }

  public PopjamTagInfo setIsFollowed(boolean isFollowed) {
    this.isFollowed = isFollowed;
    setIsFollowedIsSet(true);
    return this;
  }

  /** Returns true if field isFollowed is set (has been assigned a value) and false otherwise */
  public boolean isIsFollowedSet() {
    return EncodingUtils.testBit(__isset_bitfield, __ISFOLLOWED_ISSET_ID);
  }

  public void setIsFollowedIsSet(boolean value) {
    // Turns bit 1 on or off without touching bit 0.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISFOLLOWED_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PopjamTagInfo)
      return this.equals((PopjamTagInfo)that);
    return false;
  }

  public boolean equals(PopjamTagInfo that) {
    if (that == null)
      return false;
    // Each field is checked for matching set-ness and then, if set, for equal values, in the order
    // tag, count, flag. Values of fields unset on both sides are never compared.
    if (this.isTagSet() != that.isTagSet())
      return false;
    if (this.isTagSet() && !this.tag.equals(that.tag))
      return false;
    if (this.isFollowersCountSet() != that.isFollowersCountSet())
      return false;
    if (this.isFollowersCountSet() && this.followersCount != that.followersCount)
      return false;
    if (this.isIsFollowedSet() != that.isIsFollowedSet())
      return false;
    if (this.isIsFollowedSet() && this.isFollowed != that.isFollowed)
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Builds [set flag, value] pairs per field, leaving out values of unset fields. Two instances
    // equal under equals therefore hash alike even if stale primitives differ behind a cleared
    // bit.
    List<Object> list = new ArrayList<Object>();
    list.add(isTagSet());
    if (isTagSet())
      list.add(tag);
    list.add(isFollowersCountSet());
    if (isFollowersCountSet())
      list.add(followersCount);
    list.add(isIsFollowedSet());
    if (isIsFollowedSet())
      list.add(isFollowed);
    return list.hashCode();
  }

  @Override
  public int compareTo(PopjamTagInfo other) {
    // Instances of different runtime classes are ordered by class name before any field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, and the first difference decides. Unset sorts before set at
    // each step, so an info with no tag sorts before any with a tag regardless of counts. With
    // equal tags, a count of 10 sorts before 20.
    lastComparison = Boolean.valueOf(isTagSet()).compareTo(other.isTagSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isTagSet()) {
      lastComparison = TBaseHelper.compareTo(this.tag, other.tag);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isFollowersCountSet()).compareTo(other.isFollowersCountSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isFollowersCountSet()) {
      lastComparison = TBaseHelper.compareTo(this.followersCount, other.followersCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isIsFollowedSet()).compareTo(other.isIsFollowedSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isIsFollowedSet()) {
      // false sorts before true when both flags are set.
      lastComparison = TBaseHelper.compareTo(this.isFollowed, other.isFollowed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    new PopjamTagInfoStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new PopjamTagInfoStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PopjamTagInfo(");
    boolean first = true;

    // Lists only set fields, comma-separated, e.g. PopjamTagInfo(tag:PopjamTag(tag:news),
    // followersCount:10). A fully unset instance prints PopjamTagInfo().
    if (isTagSet()) {
      if (!first) sb.append(", ");
      sb.append("tag:");
      sb.append(this.tag);
      first = false;
    }
    if (isFollowersCountSet()) {
      if (!first) sb.append(", ");
      sb.append("followersCount:");
      sb.append(this.followersCount);
      first = false;
    }
    if (isIsFollowedSet()) {
      if (!first) sb.append(", ");
      sb.append("isFollowed:");
      sb.append(this.isFollowed);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has nothing to check, since every field is optional; the nested tag is validated inside its
   * own read and write.
   */
  public void validate() throws TException {
  }

  private static class PopjamTagInfoStandardScheme extends StandardScheme<PopjamTagInfo> {

    public void read(TProtocol iprot, PopjamTagInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // Fields are matched by id, not position, so they may arrive in any order. A field with a
        // known id but the wrong type, or an unknown id, is skipped, leaving that field unset.
        switch (schemeField.id) {
          case 1: // TAG
            if (schemeField.type == TType.STRUCT) {
              // A fresh PopjamTag is read in place. Its own validate throws if the nested struct
              // lacks its text, which aborts this whole read.
              struct.tag = new PopjamTag();
              struct.tag.read(iprot);
              struct.setTagIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FOLLOWERS_COUNT
            if (schemeField.type == TType.I64) {
              // Reading through the field and then setting the bit keeps value and set flag in
              // step, matching what setFollowersCount does.
              struct.followersCount = iprot.readI64();
              struct.setFollowersCountIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IS_FOLLOWED
            if (schemeField.type == TType.BOOL) {
              // An explicit false on the wire still turns on bit 1, so it differs from an absent
              // flag.
              struct.isFollowed = iprot.readBool();
              struct.setIsFollowedIsSet(true);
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

    public void write(TProtocol oprot, PopjamTagInfo struct) throws TException {
      // Has no effect here but keeps the same order as other structs: validate, then emit.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out of the output entirely, so a reader sees them as unset, not as 0
      // or false.
      if (struct.isTagSet()) {
        oprot.writeFieldBegin(TAG_FIELD_DESC);
        // Writes the nested struct, which runs PopjamTag's own validate; this passes because
        // isTagSet confirmed the tag is non-null.
        struct.tag.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.isFollowersCountSet()) {
        oprot.writeFieldBegin(FOLLOWERS_COUNT_FIELD_DESC);
        oprot.writeI64(struct.followersCount);
        oprot.writeFieldEnd();
      }
      if (struct.isIsFollowedSet()) {
        oprot.writeFieldBegin(IS_FOLLOWED_FIELD_DESC);
        oprot.writeBool(struct.isFollowed);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public boolean equalsInfo(PopjamTagInfo that) {
    // Same result as equals(PopjamTagInfo), including false for null.
    return equals(that);
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    // Only a byte array goes into the parcel, so there are no special contents to report.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      // Serializes with the binary protocol into one byte array, nested tag included. A TException
      // is rethrown unchecked because the Parcelable method cannot declare it.
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final android.os.Parcelable.Creator<PopjamTagInfo> CREATOR = new android.os.Parcelable.Creator<PopjamTagInfo>() {
    @Override
    public PopjamTagInfo createFromParcel(android.os.Parcel in) {
      PopjamTagInfo struct = new PopjamTagInfo();
      try {
        // Rebuilds the struct from the parcel's byte array. A nested tag that fails validation
        // surfaces as IllegalStateException.
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public PopjamTagInfo[] newArray(int size) {
      return new PopjamTagInfo[size];
    }
  };

}
