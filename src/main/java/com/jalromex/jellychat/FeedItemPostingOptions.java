/*
 * Holds two optional boolean flags, skipFeeds and skipFollowerFeeds, and serializes them three
 * ways: Thrift's field-tagged standard scheme, Thrift's compact tuple scheme, and an Android
 * Parcel. A primitive boolean cannot be null, so whether each flag was assigned is tracked
 * separately in __isset_bitfield, with bit 0 for skipFeeds and bit 1 for skipFollowerFeeds. The
 * setters store the value and raise its bit. Equality, hashing, ordering, toString and both Thrift
 * writers consult those bits, so an unset flag is ignored even though its field still holds false.
 * read and write choose a scheme object from the static schemes map by the protocol's scheme
 * class.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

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

public class FeedItemPostingOptions implements ThriftStruct<FeedItemPostingOptions, FeedItemPostingOptions._Fields>, java.io.Serializable, Cloneable, Comparable<FeedItemPostingOptions> , Parcelable{
  /**
   * Names the struct in the standard scheme's writeStructBegin call.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FeedItemPostingOptions");

  // field type 2: bool
  private static final TField SKIP_FEEDS_FIELD_DESC = new TField("skipFeeds", (byte) 2, (short)1);
  /**
   * Both descriptors pair a wire field id with type code 2. The standard reader switches on these
   * same ids 1 and 2, so a descriptor id and its case label must change together.
   */
  private static final TField SKIP_FOLLOWER_FEEDS_FIELD_DESC = new TField("skipFollowerFeeds", (byte) 2, (short)2);

  /**
   * Keyed by scheme class, with entries for StandardScheme and TupleScheme only, so read and write
   * find no factory for a protocol that reports any other scheme class.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedItemPostingOptionsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedItemPostingOptionsTupleSchemeFactory());
  }

    /**
     * Reads the bitfield byte and then the two ints in exactly the order writeToParcel writes
     * them. Copying the bitfield keeps each flag's set or unset state across the Parcel. Any int
     * other than 1 reads back as false.
     */
    public FeedItemPostingOptions(Parcel in) {
        __isset_bitfield = in.readByte();
        skipFeeds = in.readInt() == 1;
        skipFollowerFeeds = in.readInt() == 1;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an empty
     * array.
     */
    public static final Parcelable.Creator<FeedItemPostingOptions> CREATOR = new Parcelable.Creator<FeedItemPostingOptions>() {
    @Override
    public FeedItemPostingOptions createFromParcel(Parcel in) {
             return new FeedItemPostingOptions(in);
    }

    @Override
    public FeedItemPostingOptions[] newArray(int size) {
             return new FeedItemPostingOptions[size];
        }
     };

  /**
   * Defaults to false. A value counts only while its matching bit in __isset_bitfield is on.
   */
  private boolean skipFeeds; // optional
  private boolean skipFollowerFeeds; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    SKIP_FEEDS((short)1, "skipFeeds"),
    SKIP_FOLLOWER_FEEDS((short)2, "skipFollowerFeeds");

    /**
     * Maps each field name to its enum constant, filled once from every constant by the static
     * block below.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Must equal the id in the matching FIELD_DESC and the case label in the standard reader.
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
  private static final int __SKIPFEEDS_ISSET_ID = 0;
  private static final int __SKIPFOLLOWERFEEDS_ISSET_ID = 1;
  /**
   * Example: setSkipFeeds(false) followed by setSkipFollowerFeeds(true) turns on bits 0 and 1,
   * giving 3, even though skipFeeds holds false.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SKIP_FEEDS,_Fields.SKIP_FOLLOWER_FEEDS};
  /**
   * Unmodifiable per-field metadata (requirement type 2, value type bool), registered with
   * FieldMetaData under this class for reflective lookup.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2: optional; value type 2: bool
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SKIP_FEEDS, new FieldMetaData("skipFeeds", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.SKIP_FOLLOWER_FEEDS, new FieldMetaData("skipFollowerFeeds", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedItemPostingOptions.class, metaDataMap);
  }

  public FeedItemPostingOptions() {
  }

  /**
   * Stores the value, raises bit 0 and returns this for chaining, as in new
   * FeedItemPostingOptions().setSkipFeeds(true).setSkipFollowerFeeds(false).
   */
  public FeedItemPostingOptions setSkipFeeds(boolean skipFeeds) {
    this.skipFeeds = skipFeeds;
    setSkipFeedsIsSet(true);
    return this;
  }

  /** Returns true if field skipFeeds is set (has been assigned a value) and false otherwise */
  public boolean isSetSkipFeeds() {
    return EncodingUtils.testBit(__isset_bitfield, __SKIPFEEDS_ISSET_ID);
  }

  /**
   * Passing false only clears the bit. The stored value stays but is then ignored by equals,
   * hashCode, compareTo, toString and the writers.
   */
  public void setSkipFeedsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SKIPFEEDS_ISSET_ID, value);
  }

  public FeedItemPostingOptions setSkipFollowerFeeds(boolean skipFollowerFeeds) {
    this.skipFollowerFeeds = skipFollowerFeeds;
    setSkipFollowerFeedsIsSet(true);
    return this;
  }

  /** Returns true if field skipFollowerFeeds is set (has been assigned a value) and false otherwise */
  public boolean isSetSkipFollowerFeeds() {
    return EncodingUtils.testBit(__isset_bitfield, __SKIPFOLLOWERFEEDS_ISSET_ID);
  }

  public void setSkipFollowerFeedsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SKIPFOLLOWERFEEDS_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedItemPostingOptions)
      return isEqualTo((FeedItemPostingOptions)that);
    return false;
  }

  /**
   * A flag matches when it is unset on both sides, or set on both with the same value. Example:
   * {skipFeeds:false} does not equal a fresh instance, because only one side has bit 0 on.
   */
  public boolean isEqualTo(FeedItemPostingOptions that) {
    if (that == null)
      return false;

    boolean this_present_skipFeeds = true && this.isSetSkipFeeds();
    boolean that_present_skipFeeds = true && that.isSetSkipFeeds();
    if (this_present_skipFeeds || that_present_skipFeeds) {
      if (!(this_present_skipFeeds && that_present_skipFeeds))
        return false;
      if (this.skipFeeds != that.skipFeeds)
        return false;
    }

    boolean this_present_skipFollowerFeeds = true && this.isSetSkipFollowerFeeds();
    boolean that_present_skipFollowerFeeds = true && that.isSetSkipFollowerFeeds();
    if (this_present_skipFollowerFeeds || that_present_skipFollowerFeeds) {
      if (!(this_present_skipFollowerFeeds && that_present_skipFollowerFeeds))
        return false;
      if (this.skipFollowerFeeds != that.skipFollowerFeeds)
        return false;
    }

    return true;
  }

  /**
   * Builds a list of each presence flag followed by its value only when set. Leaving unset values
   * out keeps the hash consistent with isEqualTo, which ignores stored values of unset fields.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_skipFeeds = true && (isSetSkipFeeds());
    list.add(present_skipFeeds);
    if (present_skipFeeds)
      list.add(skipFeeds);

    boolean present_skipFollowerFeeds = true && (isSetSkipFollowerFeeds());
    list.add(present_skipFollowerFeeds);
    if (present_skipFollowerFeeds)
      list.add(skipFollowerFeeds);

    return list.hashCode();
  }

  /**
   * For each field in id order, unset sorts before set (Boolean false before true), then false
   * before true. Example: fresh instance < {skipFeeds:false} < {skipFeeds:true}. other must not be
   * null, since other.getClass() is called.
   */
  @Override
  public int compareTo(FeedItemPostingOptions other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetSkipFeeds()).compareTo(other.isSetSkipFeeds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSkipFeeds()) {
      lastComparison = TBaseHelper.compareTo(this.skipFeeds, other.skipFeeds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSkipFollowerFeeds()).compareTo(other.isSetSkipFollowerFeeds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSkipFollowerFeeds()) {
      lastComparison = TBaseHelper.compareTo(this.skipFollowerFeeds, other.skipFollowerFeeds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints only the set flags; first decides whether a comma is needed. With nothing set, the
   * result is "FeedItemPostingOptions()".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedItemPostingOptions(");
    boolean first = true;

    if (isSetSkipFeeds()) {
      sb.append("skipFeeds:");
      sb.append(this.skipFeeds);
      first = false;
    }
    if (isSetSkipFollowerFeeds()) {
      if (!first) sb.append(", ");
      sb.append("skipFollowerFeeds:");
      sb.append(this.skipFollowerFeeds);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks because both fields are optional. It is still called after every standard read
   * and before every standard write.
   */
  public void validate() throws TException {
  }

  private static class FeedItemPostingOptionsStandardSchemeFactory implements SchemeFactory {
    @Override
    public FeedItemPostingOptionsStandardScheme getScheme() {
      return new FeedItemPostingOptionsStandardScheme();
    }
  }

  private static class FeedItemPostingOptionsStandardScheme extends StandardScheme<FeedItemPostingOptions> {

    /**
     * Reads tagged fields until the stop field of type 0. A known id with bool type is stored and
     * its bit raised. A wrong type or unknown id is skipped with TProtocolUtil.skip, so input with
     * extra or retyped fields still parses. Nothing is cleared first, so fields absent from the
     * input keep their prior values and bits.
     */
    @Override
	public void read(TProtocol iprot, FeedItemPostingOptions struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SKIP_FEEDS
            if (schemeField.type == 2) {
              struct.skipFeeds = iprot.readBool();
              struct.setSkipFeedsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SKIP_FOLLOWER_FEEDS
            if (schemeField.type == 2) {
              struct.skipFollowerFeeds = iprot.readBool();
              struct.setSkipFollowerFeedsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Runs after every field, skipped ones included, so the protocol's field framing stays in
        // step.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * Emits only the set flags, each with its tag, then the stop field that the reader's type-0
     * check looks for.
     */
    @Override
	public void write(TProtocol oprot, FeedItemPostingOptions struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetSkipFeeds()) {
        oprot.writeFieldBegin(SKIP_FEEDS_FIELD_DESC);
        oprot.writeBool(struct.skipFeeds);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSkipFollowerFeeds()) {
        oprot.writeFieldBegin(SKIP_FOLLOWER_FEEDS_FIELD_DESC);
        oprot.writeBool(struct.skipFollowerFeeds);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedItemPostingOptionsTupleSchemeFactory implements SchemeFactory {
    @Override
    public FeedItemPostingOptionsTupleScheme getScheme() {
      return new FeedItemPostingOptionsTupleScheme();
    }
  }

  private static class FeedItemPostingOptionsTupleScheme extends TupleScheme<FeedItemPostingOptions> {

    /**
     * Writes a 2-bit presence set first, then the values of the set flags in id order, without
     * tags. Example: with only skipFollowerFeeds set, the bitset is {1} followed by a single bool.
     */
    @Override
	public void write(TProtocol prot, FeedItemPostingOptions struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSkipFeeds()) {
        optionals.set(0);
      }
      if (struct.isSetSkipFollowerFeeds()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetSkipFeeds()) {
        oprot.writeBool(struct.skipFeeds);
      }
      if (struct.isSetSkipFollowerFeeds()) {
        oprot.writeBool(struct.skipFollowerFeeds);
      }
    }

    /**
     * Mirrors the tuple writer. With no tags on the wire, both sides must use the same bit width
     * (2) and the same field order, or values land in the wrong fields.
     */
    @Override
	public void read(TProtocol prot, FeedItemPostingOptions struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.skipFeeds = iprot.readBool();
        struct.setSkipFeedsIsSet(true);
      }
      if (incoming.get(1)) {
        struct.skipFollowerFeeds = iprot.readBool();
        struct.setSkipFollowerFeedsIsSet(true);
      }
    }
  }

/**
 * Returns 0 because no file descriptors are written.
 */
@Override
public int describeContents() {
	return 0;
}

/**
 * Writes both ints even for unset flags, and writes the bitfield first, so set or unset state
 * travels with the values. The order must match the Parcel constructor.
 */
@Override
public void writeToParcel(Parcel dest, int flags) {
	dest.writeByte(this.__isset_bitfield);
	dest.writeInt(skipFeeds ? 1 : 0);
	dest.writeInt(skipFollowerFeeds ? 1 : 0);
	
}
}
