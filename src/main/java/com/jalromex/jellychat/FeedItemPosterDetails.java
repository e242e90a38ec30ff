/*
 * Carries three optional fields, a UserId and two longs, and moves them through Apache Thrift
 * protocols and Android Parcels. The UserId counts as present when non-null, while presence of
 * each long is kept in a bit field, and those presence checks drive equality, hashing, ordering,
 * toString and both Thrift codecs. read and write look up a codec by the protocol's scheme class
 * and delegate to either a tagged field-by-field codec or a compact tuple codec. The Parcel
 * constructor and writeToParcel must keep the same order: presence byte, user, then both longs.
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

public class FeedItemPosterDetails implements ThriftStruct<FeedItemPosterDetails, FeedItemPosterDetails._Fields>, Serializable, Cloneable, Comparable<FeedItemPosterDetails>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("FeedItemPosterDetails");

  /**
   * Each descriptor gives the wire name, type code and field id that the standard scheme writes
   * before a value; ids run 1, 3 and 4, and a reader matches on the id, not on the position.
   */
  private static final TField POSTING_USER_FIELD_DESC = new TField("postingUser", (byte)12, (short)1);
  private static final TField DELETED_BY_POSTING_USER_AT_FIELD_DESC = new TField("deletedByPostingUserAt", (byte)10, (short)3);
  private static final TField DELETED_BY_MODERATION_AT_FIELD_DESC = new TField("deletedByModerationAt", (byte)10, (short)4);

  /**
   * Filled once at class load with two factories; read and write index it by the protocol's
   * getScheme(), so only a protocol whose scheme class is one of these two keys finds a codec, and
   * any other gets null from the map.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedItemPosterDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedItemPosterDetailsTupleSchemeFactory());
  }

  /**
   * No separate presence bit exists for this field: a null reference means unset.
   */
  private UserId postingUser; // optional
  /**
   * A primitive long cannot be null, so presence of this field and of the next lives in
   * __isset_bitfield; the value alone cannot tell an unset field from an explicit 0.
   */
  private long deletedByPostingUserAt; // optional
  private long deletedByModerationAt; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    POSTING_USER((short)1, "postingUser"),
    DELETED_BY_POSTING_USER_AT((short)3, "deletedByPostingUserAt"),
    DELETED_BY_MODERATION_AT((short)4, "deletedByModerationAt");

    /**
     * Maps each wire name to its constant, filled once from every constant when the enum class
     * initializes.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short thriftId;
    private final String fieldName;

    _Fields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public short getThriftFieldId() {

      return this.thriftId;

    }


    public String getFieldName() {
      return fieldName;
    }
  }

  // isset id assignments
  private static final int __DELETEDBYPOSTINGUSERAT_ISSET_ID = 0;
  private static final int __DELETEDBYMODERATIONAT_ISSET_ID = 1;
  /**
   * Bit 0 marks deletedByPostingUserAt as present and bit 1 marks deletedByModerationAt; with only
   * the second set the byte is 2, with both it is 3.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.POSTING_USER,_Fields.DELETED_BY_POSTING_USER_AT,_Fields.DELETED_BY_MODERATION_AT};
  /**
   * Read-only per-field metadata keyed by _Fields, also registered with FieldMetaData under this
   * class so code that works from class metadata can find it.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 is optional; value type 12 is a struct, 10 is an i64
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.POSTING_USER, new FieldMetaData("postingUser", (byte)2, 
        new StructMetaData((byte)12, UserId.class)));
    tmpMap.put(_Fields.DELETED_BY_POSTING_USER_AT, new FieldMetaData("deletedByPostingUserAt", (byte)2, 
        new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.DELETED_BY_MODERATION_AT, new FieldMetaData("deletedByModerationAt", (byte)2, 
        new FieldValueMetaData((byte)10)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedItemPosterDetails.class, metaDataMap);
  }

  public FeedItemPosterDetails() {
  }

  public UserId getPostingUser() {
    return this.postingUser;
  }

  public FeedItemPosterDetails setPostingUser(UserId postingUser) {
    this.postingUser = postingUser;
    return this;
  }

  /** Returns true if field postingUser is set (has been assigned a value) and false otherwise */
  public boolean isPostingUserSet() {
    return this.postingUser != null;
  }

  /**
   * Passing false clears the reference; passing true does nothing, since presence follows from the
   * reference being non-null, so callers must assign the user first.
   */
  public void setPostingUserSet(boolean value) {
    if (!value) {
      this.postingUser = null;
    }
  }

  /** Returns true if field deletedByPostingUserAt is set (has been assigned a value) and false otherwise */
  public boolean isDeletedByPostingUserAtSet() {
    return EncodingUtils.testBit(__isset_bitfield, __DELETEDBYPOSTINGUSERAT_ISSET_ID);
  }

  /**
   * Only flips the presence bit; the stored long is left as is, so clearing and then setting the
   * bit again brings back the earlier value.
   */
  public void setDeletedByPostingUserAtSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DELETEDBYPOSTINGUSERAT_ISSET_ID, value);
  }

  /** Returns true if field deletedByModerationAt is set (has been assigned a value) and false otherwise */
  public boolean isDeletedByModerationAtSet() {
    return EncodingUtils.testBit(__isset_bitfield, __DELETEDBYMODERATIONAT_ISSET_ID);
  }

  /**
   * Same as the setter above, but on bit 1.
   */
  public void setDeletedByModerationAtSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DELETEDBYMODERATIONAT_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedItemPosterDetails)
      return this.isEqualTo((FeedItemPosterDetails)that);
    return false;
  }

  /**
   * Compares field by field in id order: a field present on only one side makes the two unequal,
   * and a field absent on both sides is skipped, so leftover values behind cleared bits never
   * matter; the user is compared with UserId.deepEquals.
   */
  public boolean isEqualTo(FeedItemPosterDetails that) {
    if (that == null)
      return false;

    boolean this_present_postingUser = true && this.isPostingUserSet();
    boolean that_present_postingUser = true && that.isPostingUserSet();
    if (this_present_postingUser || that_present_postingUser) {
      if (!(this_present_postingUser && that_present_postingUser))
        return false;
      if (!this.postingUser.deepEquals(that.postingUser))
        return false;
    }

    boolean this_present_deletedByPostingUserAt = true && this.isDeletedByPostingUserAtSet();
    boolean that_present_deletedByPostingUserAt = true && that.isDeletedByPostingUserAtSet();
    if (this_present_deletedByPostingUserAt || that_present_deletedByPostingUserAt) {
      if (!(this_present_deletedByPostingUserAt && that_present_deletedByPostingUserAt))
        return false;
      if (this.deletedByPostingUserAt != that.deletedByPostingUserAt)
        return false;
    }

    boolean this_present_deletedByModerationAt = true && this.isDeletedByModerationAtSet();
    boolean that_present_deletedByModerationAt = true && that.isDeletedByModerationAtSet();
    if (this_present_deletedByModerationAt || that_present_deletedByModerationAt) {
      if (!(this_present_deletedByModerationAt && that_present_deletedByModerationAt))
        return false;
      if (this.deletedByModerationAt != that.deletedByModerationAt)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding a presence flag for each field followed by its value only when
    // present, so values behind cleared bits do not change the hash; with no fields set the list
    // is [false, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_postingUser = true && (isPostingUserSet());
    list.add(present_postingUser);
    if (present_postingUser)
      list.add(postingUser);

    boolean present_deletedByPostingUserAt = true && (isDeletedByPostingUserAtSet());
    list.add(present_deletedByPostingUserAt);
    if (present_deletedByPostingUserAt)
      list.add(deletedByPostingUserAt);

    boolean present_deletedByModerationAt = true && (isDeletedByModerationAtSet());
    list.add(present_deletedByModerationAt);
    if (present_deletedByModerationAt)
      list.add(deletedByModerationAt);

    return list.hashCode();
  }

  /**
   * Objects of different runtime classes are ordered by class name. Otherwise each field in id
   * order compares presence first, where unset sorts before set because Boolean false is less than
   * true, then the values; the first nonzero result wins. For example, if only
   * deletedByModerationAt is set on both, 5 against 9 gives a negative result.
   */
  @Override
  public int compareTo(FeedItemPosterDetails other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isPostingUserSet()).compareTo(other.isPostingUserSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isPostingUserSet()) {
      lastComparison = TBaseHelper.compareTo(this.postingUser, other.postingUser);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isDeletedByPostingUserAtSet()).compareTo(other.isDeletedByPostingUserAtSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isDeletedByPostingUserAtSet()) {
      lastComparison = TBaseHelper.compareTo(this.deletedByPostingUserAt, other.deletedByPostingUserAt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isDeletedByModerationAtSet()).compareTo(other.isDeletedByModerationAtSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isDeletedByModerationAtSet()) {
      lastComparison = TBaseHelper.compareTo(this.deletedByModerationAt, other.deletedByModerationAt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Delegates to the codec registered for the protocol's scheme class, which fills this instance
    // in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only the fields that are present, comma-separated; an instance with nothing set prints
    // as FeedItemPosterDetails().
    StringBuilder sb = new StringBuilder("FeedItemPosterDetails(");
    boolean first = true;

    if (isPostingUserSet()) {
      sb.append("postingUser:");
      if (this.postingUser == null) {
        sb.append("null");
      } else {
        sb.append(this.postingUser);
      }
      first = false;
    }
    if (isDeletedByPostingUserAtSet()) {
      if (!first) sb.append(", ");
      sb.append("deletedByPostingUserAt:");
      sb.append(this.deletedByPostingUserAt);
      first = false;
    }
    if (isDeletedByModerationAtSet()) {
      if (!first) sb.append(", ");
      sb.append("deletedByModerationAt:");
      sb.append(this.deletedByModerationAt);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field here is required, so the only check is delegating to the user when one is present;
   * the standard scheme calls this after reading and before writing, the tuple scheme does not.
   */
  public void validate() throws TException {
    if (postingUser != null) {
      postingUser.validate();
    }
  }

  public FeedItemPosterDetails(Parcel source) {
    // Restores the presence byte first so both longs come back marked exactly as they were
    // written.
    this.__isset_bitfield = source.readByte();
    // read for postingUser
    Object postingUser = source.readParcelable(FeedItemPosterDetails.class.getClassLoader());
    if (postingUser != null) {
      this.postingUser = (UserId) postingUser;
    }
    // Both longs are always read, matching the unconditional writes in writeToParcel, even when
    // their presence bits are clear.
    this.deletedByPostingUserAt = source.readLong();    // read for deletedByPostingUserAt
    this.deletedByModerationAt = source.readLong();    // read for deletedByModerationAt
  }
  @Override
  public int describeContents() {
    return 0;
  }
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order in the Parcel constructor, or every later
    // value is read into the wrong field.
    dest.writeByte((byte) __isset_bitfield);
    dest.writeParcelable(postingUser, flags); // write for postingUser
    dest.writeLong(this.deletedByPostingUserAt); // write for deletedByPostingUserAt
    dest.writeLong(this.deletedByModerationAt); // write for deletedByModerationAt
  }
  /**
   * Android looks up this static field by name to rebuild instances from a Parcel, so it is
   * required for the Parcelable contract.
   */
  public static final Parcelable.Creator<FeedItemPosterDetails> CREATOR = new Parcelable.Creator<FeedItemPosterDetails>() {
    @Override
    public FeedItemPosterDetails createFromParcel(Parcel source) {
      return new FeedItemPosterDetails(source);
    }

    @Override
    public FeedItemPosterDetails[] newArray(int size) {
      return new FeedItemPosterDetails[size];
    }
  };
  private static class FeedItemPosterDetailsStandardSchemeFactory implements SchemeFactory {
    @Override
    public FeedItemPosterDetailsStandardScheme getScheme() {
      return new FeedItemPosterDetailsStandardScheme();
    }
  }

  private static class FeedItemPosterDetailsStandardScheme extends StandardScheme<FeedItemPosterDetails> {

    @Override
    public void read(TProtocol iprot, FeedItemPosterDetails struct) throws TException {
      // Reads tagged fields until one of type 0 marks the end; a known id with an unexpected type,
      // or an id this struct does not know, is skipped instead of failing the read. Fields not on
      // the wire keep whatever values the instance already held.
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop
          break;
        }
        switch (schemeField.id) {
          case 1: // POSTING_USER
            if (schemeField.type == 12) {
              struct.postingUser = new UserId();
              struct.postingUser.read(iprot);
              struct.setPostingUserSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DELETED_BY_POSTING_USER_AT
            if (schemeField.type == 10) {
              struct.deletedByPostingUserAt = iprot.readI64();
              struct.setDeletedByPostingUserAtSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DELETED_BY_MODERATION_AT
            if (schemeField.type == 10) {
              struct.deletedByModerationAt = iprot.readI64();
              struct.setDeletedByModerationAtSet(true);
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
      // Checked only after the whole struct is consumed, so the protocol stays positioned past its
      // end even when validation throws.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, FeedItemPosterDetails struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The null check and isPostingUserSet test the same condition; only present fields are
      // written, each preceded by its descriptor.
      if (struct.postingUser != null) {
        if (struct.isPostingUserSet()) {
          oprot.writeFieldBegin(POSTING_USER_FIELD_DESC);
          struct.postingUser.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isDeletedByPostingUserAtSet()) {
        oprot.writeFieldBegin(DELETED_BY_POSTING_USER_AT_FIELD_DESC);
        oprot.writeI64(struct.deletedByPostingUserAt);
        oprot.writeFieldEnd();
      }
      if (struct.isDeletedByModerationAtSet()) {
        oprot.writeFieldBegin(DELETED_BY_MODERATION_AT_FIELD_DESC);
        oprot.writeI64(struct.deletedByModerationAt);
        oprot.writeFieldEnd();
      }
      // The stop marker is what the reading loop's type-0 check looks for; without it a reader
      // would run on into the following data.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedItemPosterDetailsTupleSchemeFactory implements SchemeFactory {
    @Override
    public FeedItemPosterDetailsTupleScheme getScheme() {
      return new FeedItemPosterDetailsTupleScheme();
    }
  }

  private static class FeedItemPosterDetailsTupleScheme extends TupleScheme<FeedItemPosterDetails> {

    @Override
    public void write(TProtocol prot, FeedItemPosterDetails struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // One bit per field, 0 for the user, 1 and 2 for the two longs, written as a three-bit set
      // followed by only the present values in that order with no ids or types; with only
      // deletedByModerationAt set, the output is the set {2} and then one i64.
      BitSet optionals = new BitSet();
      if (struct.isPostingUserSet()) {
        optionals.set(0);
      }
      if (struct.isDeletedByPostingUserAtSet()) {
        optionals.set(1);
      }
      if (struct.isDeletedByModerationAtSet()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isPostingUserSet()) {
        struct.postingUser.write(oprot);
      }
      if (struct.isDeletedByPostingUserAtSet()) {
        oprot.writeI64(struct.deletedByPostingUserAt);
      }
      if (struct.isDeletedByModerationAtSet()) {
        oprot.writeI64(struct.deletedByModerationAt);
      }
    }

    @Override
    public void read(TProtocol prot, FeedItemPosterDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Without ids or types on the wire, reader and writer must agree exactly on the bit order
      // and value order; fields whose bit is clear keep their existing values.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.postingUser = new UserId();
        struct.postingUser.read(iprot);
        struct.setPostingUserSet(true);
      }
      if (incoming.get(1)) {
        struct.deletedByPostingUserAt = iprot.readI64();
        struct.setDeletedByPostingUserAtSet(true);
      }
      if (incoming.get(2)) {
        struct.deletedByModerationAt = iprot.readI64();
        struct.setDeletedByModerationAtSet(true);
      }
    }
  }


  // The names the feed code reads this struct by.
  public UserId getUserId() {
    // Returns the same reference as getPostingUser, so it is null when no user is present.
    return getPostingUser();
  }

}
