/*
 * Holds one feed entry that can be sent as an Apache Thrift struct, put in an Android Parcel, or
 * handled by Java serialization. Thrift read and write look up a scheme factory by the protocol's
 * scheme class. A standard protocol goes through the field-tagged scheme and a tuple protocol goes
 * through the positional scheme, and both call paths depend on the three nested struct fields
 * being non-null. The six primitive fields track presence in one byte of flags, while the four
 * object fields count as present when non-null. hashCode, compareTo, toString and both writers
 * check presence per field, and equals does so for every field except date. The Parcel constructor
 * and writeToParcel must read and write the same values in the same order, starting with the raw
 * flag byte.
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
 * Ordering, equality and hashing go field by field in id order, and each looks at presence before
 * value, so an unset field and a set field never match even when their stored numbers are equal.
 */
public class FeedItem implements ThriftStruct<FeedItem, FeedItem._Fields>, Serializable, Cloneable, Comparable<FeedItem>, Parcelable {
  /**
   * The standard scheme writes this descriptor at the start of each struct.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FeedItem");

  /**
   * Each descriptor pairs a wire name with a Thrift type code (12 struct, 10 i64, 2 bool, 11
   * string, matching the type comments in the reader) and a field id. The ids must agree with the
   * switch cases in the standard reader and with _Fields.
   */
  private static final TField FEED_ITEM_ID_FIELD_DESC = new TField("feedItemId", (byte)12, (short)1);
  private static final TField DATE_FIELD_DESC = new TField("date", (byte)10, (short)2);
  private static final TField POSTER_DETAILS_FIELD_DESC = new TField("posterDetails", (byte)12, (short)3);
  private static final TField CONTENTS_FIELD_DESC = new TField("contents", (byte)12, (short)4);
  private static final TField LIKE_COUNT_FIELD_DESC = new TField("likeCount", (byte)10, (short)5);
  private static final TField SELF_LIKED_FIELD_DESC = new TField("selfLiked", (byte)2, (short)6);
  private static final TField COMMENT_COUNT_FIELD_DESC = new TField("commentCount", (byte)10, (short)7);
  private static final TField FRONT_END_ID_FIELD_DESC = new TField("frontEndId", (byte)11, (short)8);
  private static final TField REJAM_COUNT_FIELD_DESC = new TField("rejamCount", (byte)10, (short)9);
  private static final TField SELF_REJAMMED_FIELD_DESC = new TField("selfRejammed", (byte)2, (short)10);

  /**
   * Only these two scheme classes can be looked up, so read and write work only with protocols
   * whose getScheme returns StandardScheme or TupleScheme.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedItemStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedItemTupleSchemeFactory());
  }
  
  /**
   * Android uses this creator to rebuild items from a Parcel, and it delegates to the Parcel
   * constructor, which has to stay in step with writeToParcel.
   */
  public static final Parcelable.Creator<FeedItem> CREATOR = new Parcelable.Creator<FeedItem>() {
    public FeedItem createFromParcel(Parcel in) {
        return new FeedItem(in);
    }
    
    // Returns an array of nulls of the requested size for Parcel array reads.
    public FeedItem[] newArray(int size) {
      return new FeedItem[size];
    }
  };  

  /**
   * The set of fields this struct contains.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The short ids 1 through 10 are the same numbers used in the TField descriptors and the
     * reader's switch.
     */
    FEED_ITEM_ID((short)1, "feedItemId"),
    DATE((short)2, "date"),
    POSTER_DETAILS((short)3, "posterDetails"),
    CONTENTS((short)4, "contents"),
    LIKE_COUNT((short)5, "likeCount"),
    SELF_LIKED((short)6, "selfLiked"),
    COMMENT_COUNT((short)7, "commentCount"),
    FRONT_END_ID((short)8, "frontEndId"),
    REJAM_COUNT((short)9, "rejamCount"),
    SELF_REJAMMED((short)10, "selfRejammed");

    /**
     * Maps each wire name, such as "likeCount", to its constant. It is filled once in the static
     * block below.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf returns the constants in declaration order, and each name is unique, so no
      // entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Numeric id sent on the wire. Field names are not written by the schemes shown.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Returns the same id that the matching TField descriptor carries.
     */
    public short getThriftFieldId() {

      return _thriftId;

    }


    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __DATE_ISSET_ID = 0;
  /**
   * Each isset id is a bit position in __isset_bitfield, one per primitive field.
   */
  private static final int __LIKECOUNT_ISSET_ID = 1;
  private static final int __SELFLIKED_ISSET_ID = 2;
  private static final int __COMMENTCOUNT_ISSET_ID = 3;
  private static final int __REJAMCOUNT_ISSET_ID = 4;
  private static final int __SELFREJAMMED_ISSET_ID = 5;
  /**
   * Bit n set means the primitive with isset id n holds a value. Ids 0 to 5 fit in one byte.
   * Example: date and selfLiked set gives bits 0 and 2, so the byte is 5.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists the optional fields in the same order the tuple scheme assigns its optional bits 0 to 5.
   */
  private static final _Fields optionals[] = {_Fields.LIKE_COUNT,_Fields.SELF_LIKED,_Fields.COMMENT_COUNT,_Fields.FRONT_END_ID,_Fields.REJAM_COUNT,_Fields.SELF_REJAMMED};
  /**
   * Read-only field metadata keyed by _Fields, built once in the static block.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type: 1 = required, 2 = optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The first four entries are required and the last six are optional. Struct-valued entries
    // also record the nested class.
    tmpMap.put(_Fields.FEED_ITEM_ID, new FieldMetaData("feedItemId", (byte)1, 
        new StructMetaData((byte)12, FeedItemId.class)));
    tmpMap.put(_Fields.DATE, new FieldMetaData("date", (byte)1, 
        new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.POSTER_DETAILS, new FieldMetaData("posterDetails", (byte)1, 
        new StructMetaData((byte)12, FeedItemPosterDetails.class)));
    tmpMap.put(_Fields.CONTENTS, new FieldMetaData("contents", (byte)1, 
        new StructMetaData((byte)12, FeedItemContents.class)));
    tmpMap.put(_Fields.LIKE_COUNT, new FieldMetaData("likeCount", (byte)2, 
        new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.SELF_LIKED, new FieldMetaData("selfLiked", (byte)2, 
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.COMMENT_COUNT, new FieldMetaData("commentCount", (byte)2, 
        new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.FRONT_END_ID, new FieldMetaData("frontEndId", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.REJAM_COUNT, new FieldMetaData("rejamCount", (byte)2, 
        new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.SELF_REJAMMED, new FieldMetaData("selfRejammed", (byte)2, 
        new FieldValueMetaData((byte)2)));
    // The map is wrapped as unmodifiable before it is published, so later callers cannot change
    // the field table.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under FeedItem.class, so generic Thrift code can look it up by class.
    FieldMetaData.addStructMetaDataMap(FeedItem.class, metaDataMap);
  }

  private FeedItemId feedItemId;
  /**
   * Presence is held in bit 0, not in the value, so a date of 0 can be either set or unset.
   */
  private long date;
  private FeedItemPosterDetails posterDetails;
  private FeedItemContents contents;
  private long likeCount;
  /**
   * A primitive false is stored even when the flag is clear. Read isSetSelfLiked to tell "false"
   * from "absent".
   */
  private boolean selfLiked;
  private long commentCount;
  /**
   * Counts as present whenever non-null. It has no flag bit.
   */
  private String frontEndId;
  private long rejamCount;
  private boolean selfRejammed;

  /**
   * All object fields start null and the flag byte starts at 0, so nothing counts as present.
   */
  public FeedItem() {
  }

  /**
   * Reads values in exactly the order writeToParcel writes them. Any mismatch shifts every later
   * read. The flag byte comes first so presence is restored as it was, and booleans come back from
   * ints where 1 means true.
   */
  @SuppressWarnings("unchecked")
  public FeedItem(Parcel in) {
    __isset_bitfield = in.readByte();
    // The class loader of FeedItem is passed so the nested Parcelable types can be found during
    // unparceling.
    this.feedItemId = (FeedItemId) in.readParcelable(FeedItem.class.getClassLoader());
    this.date = in.readLong();
    this.posterDetails = (FeedItemPosterDetails) in.readParcelable(FeedItem.class.getClassLoader());
    this.contents = (FeedItemContents) in.readParcelable(FeedItem.class.getClassLoader());
    this.likeCount = in.readLong();
    this.selfLiked = in.readInt() == 1;
    this.commentCount = in.readLong();
    this.frontEndId = in.readString();
    this.rejamCount = in.readLong();
    this.selfRejammed = in.readInt() == 1;
  }

  public FeedItemId getFeedItemId() {
    return this.feedItemId;
  }

  /**
   * Presence of this field is the null test, so passing null makes it absent. The flag byte is not
   * touched. The method returns this so setters can be chained.
   */
  public FeedItem setFeedItemId(FeedItemId feedItemId) {
    this.feedItemId = feedItemId;
    return this;
  }

  /**
   * Clears the field only when given false. Given true, it leaves the current value in place,
   * which is how both readers call it after storing a value.
   */
  public void unsetFeedItemId(boolean isset) {
    if (!isset) {
    	this.feedItemId = null;
    }
  }

  public boolean isSetFeedItemId() {
    return this.feedItemId != null;
  }

  public long getDate() {
    return this.date;
  }

  /**
   * Stores the value and sets bit 0, so a later isSetDate returns true even for 0.
   */
  public FeedItem setDate(long date) {
    this.date = date;
    setDateIsSet(true);
    return this;
  }

  /**
   * Changes only the flag. The stored date stays, so clearing the flag and setting it again brings
   * back the earlier value.
   */
  public void setDateIsSet(boolean isset) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __DATE_ISSET_ID, isset);
  }

  public boolean isSetDate() {
    return EncodingUtils.testBit(this.__isset_bitfield, __DATE_ISSET_ID);
  }

  public FeedItemPosterDetails getPosterDetails() {
    return this.posterDetails;
  }

  /**
   * As with feedItemId, presence is just non-null. null clears it and validate will then reject
   * the item.
   */
  public FeedItem setPosterDetails(FeedItemPosterDetails posterDetails) {
    this.posterDetails = posterDetails;
    return this;
  }

  public void unsetPosterDetails(boolean isset) {
    if (!isset) {
    	this.posterDetails = null;
    }
  }

  public boolean isSetPosterDetails() {
    return this.posterDetails != null;
  }

  public FeedItemContents getContents() {
    return this.contents;
  }

  /**
   * Setting null makes contents absent, and validate and the tuple writer both require it.
   */
  public FeedItem setContents(FeedItemContents contents) {
    this.contents = contents;
    return this;
  }

  public void unsetContents(boolean isset) {
    if (!isset) {
    	this.contents = null;
    }
  }

  public boolean isSetContents() {
    return this.contents != null;
  }

  /**
   * Changes only bit 1. The stored likeCount stays, and is written or compared only while the bit
   * is set.
   */
  public void setLikeCountIsSet(boolean isset) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __LIKECOUNT_ISSET_ID, isset);
  }

  public boolean isSetLikeCount() {
    return EncodingUtils.testBit(this.__isset_bitfield, __LIKECOUNT_ISSET_ID);
  }

  /**
   * Bit 2 controls whether selfLiked is written, compared, hashed and printed.
   */
  public void setSelfLikedIsSet(boolean isset) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __SELFLIKED_ISSET_ID, isset);
  }

  public boolean isSetSelfLiked() {
    return EncodingUtils.testBit(this.__isset_bitfield, __SELFLIKED_ISSET_ID);
  }

  /**
   * Bit 3. The name differs from the other flag setters, but it works the same way.
   */
  public void setCommentCountIsSetFlag(boolean isset) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __COMMENTCOUNT_ISSET_ID, isset);
  }

  /**
   * Tests bit 3. deepEquals, hashCode, compareTo, toString and both writers use it.
   */
  public boolean isCommentCountSet() {
    return EncodingUtils.testBit(this.__isset_bitfield, __COMMENTCOUNT_ISSET_ID);
  }

  public String getFrontEndId() {
    return this.frontEndId;
  }

  /**
   * As with the other object fields, only false clears the value, and true leaves it as is.
   */
  public void unsetFrontEndId(boolean isset) {
    if (!isset) {
    	this.frontEndId = null;
    }
  }

  public boolean isSetFrontEndId() {
    return this.frontEndId != null;
  }

  /**
   * Bit 4 gates rejamCount in the same way bit 1 gates likeCount.
   */
  public void setRejamCountIsSet(boolean isset) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __REJAMCOUNT_ISSET_ID, isset);
  }

  public boolean isSetRejamCount() {
    return EncodingUtils.testBit(this.__isset_bitfield, __REJAMCOUNT_ISSET_ID);
  }

  /**
   * Bit 5 gates selfRejammed.
   */
  public void setSelfRejammedIsSet(boolean isset) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __SELFREJAMMED_ISSET_ID, isset);
  }

  public boolean isSetSelfRejammed() {
    return EncodingUtils.testBit(this.__isset_bitfield, __SELFREJAMMED_ISSET_ID);
  }

  /**
   * Returns false for null or any object that is not a FeedItem, and otherwise runs the
   * field-by-field comparison.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedItem)
      return this.deepEquals((FeedItem)that);
    return false;
  }

  /**
   * For each field: if only one side has it, the items differ; if both have it, the values must
   * match; if neither has it, the field is skipped. The first difference returns false.
   */
  public boolean deepEquals(FeedItem that) {
    if (that == null)
      return false;

    boolean this_present_feedItemId = true && this.isSetFeedItemId();
    boolean that_present_feedItemId = true && that.isSetFeedItemId();
    if (this_present_feedItemId || that_present_feedItemId) {
      if (!(this_present_feedItemId && that_present_feedItemId))
        return false;
      if (!this.feedItemId.deepEquals(that.feedItemId))
        return false;
    }

    // date is treated as always present, so its values are compared even when bit 0 is clear on
    // either side.
    boolean this_present_date = true;
    boolean that_present_date = true;
    if (this_present_date || that_present_date) {
      if (!(this_present_date && that_present_date))
        return false;
      if (this.date != that.date)
        return false;
    }

    boolean this_present_posterDetails = true && this.isSetPosterDetails();
    boolean that_present_posterDetails = true && that.isSetPosterDetails();
    if (this_present_posterDetails || that_present_posterDetails) {
      if (!(this_present_posterDetails && that_present_posterDetails))
        return false;
      // The nested comparison is delegated to the posterDetails type's own method.
      if (!this.posterDetails.isEqualTo(that.posterDetails))
        return false;
    }

    boolean this_present_contents = true && this.isSetContents();
    boolean that_present_contents = true && that.isSetContents();
    if (this_present_contents || that_present_contents) {
      if (!(this_present_contents && that_present_contents))
        return false;
      // The contents comparison is likewise left to the nested type's method.
      if (!this.contents.equalsContents(that.contents))
        return false;
    }

    boolean this_present_likeCount = true && this.isSetLikeCount();
    boolean that_present_likeCount = true && that.isSetLikeCount();
    if (this_present_likeCount || that_present_likeCount) {
      if (!(this_present_likeCount && that_present_likeCount))
        return false;
      if (this.likeCount != that.likeCount)
        return false;
    }

    boolean this_present_selfLiked = true && this.isSetSelfLiked();
    boolean that_present_selfLiked = true && that.isSetSelfLiked();
    if (this_present_selfLiked || that_present_selfLiked) {
      if (!(this_present_selfLiked && that_present_selfLiked))
        return false;
      if (this.selfLiked != that.selfLiked)
        return false;
    }

    boolean this_present_commentCount = true && this.isCommentCountSet();
    boolean that_present_commentCount = true && that.isCommentCountSet();
    if (this_present_commentCount || that_present_commentCount) {
      if (!(this_present_commentCount && that_present_commentCount))
        return false;
      if (this.commentCount != that.commentCount)
        return false;
    }

    boolean this_present_frontEndId = true && this.isSetFrontEndId();
    boolean that_present_frontEndId = true && that.isSetFrontEndId();
    if (this_present_frontEndId || that_present_frontEndId) {
      if (!(this_present_frontEndId && that_present_frontEndId))
        return false;
      // Compares string content, not identity. Both sides are non-null here because presence was
      // checked above.
      if (!this.frontEndId.equals(that.frontEndId))
        return false;
    }

    boolean this_present_rejamCount = true && this.isSetRejamCount();
    boolean that_present_rejamCount = true && that.isSetRejamCount();
    if (this_present_rejamCount || that_present_rejamCount) {
      if (!(this_present_rejamCount && that_present_rejamCount))
        return false;
      if (this.rejamCount != that.rejamCount)
        return false;
    }

    boolean this_present_selfRejammed = true && this.isSetSelfRejammed();
    boolean that_present_selfRejammed = true && that.isSetSelfRejammed();
    if (this_present_selfRejammed || that_present_selfRejammed) {
      if (!(this_present_selfRejammed && that_present_selfRejammed))
        return false;
      if (this.selfRejammed != that.selfRejammed)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags, each followed by its value when present, and then uses
    // List.hashCode. Absent values are never added, so two items that differ only in an unset
    // field's stored number hash the same, which matches deepEquals.
    List<Object> list = new ArrayList<Object>();

    boolean present_feedItemId = true && (isSetFeedItemId());
    list.add(present_feedItemId);
    if (present_feedItemId)
      list.add(feedItemId);

    // date is always included, in line with deepEquals always comparing it.
    boolean present_date = true;
    list.add(present_date);
    if (present_date)
      list.add(date);

    boolean present_posterDetails = true && (isSetPosterDetails());
    list.add(present_posterDetails);
    if (present_posterDetails)
      list.add(posterDetails);

    boolean present_contents = true && (isSetContents());
    list.add(present_contents);
    if (present_contents)
      list.add(contents);

    boolean present_likeCount = true && (isSetLikeCount());
    list.add(present_likeCount);
    if (present_likeCount)
      list.add(likeCount);

    boolean present_selfLiked = true && (isSetSelfLiked());
    list.add(present_selfLiked);
    if (present_selfLiked)
      list.add(selfLiked);

    boolean present_commentCount = true && (isCommentCountSet());
    list.add(present_commentCount);
    if (present_commentCount)
      list.add(commentCount);

    boolean present_frontEndId = true && (isSetFrontEndId());
    list.add(present_frontEndId);
    if (present_frontEndId)
      list.add(frontEndId);

    boolean present_rejamCount = true && (isSetRejamCount());
    list.add(present_rejamCount);
    if (present_rejamCount)
      list.add(rejamCount);

    boolean present_selfRejammed = true && (isSetSelfRejammed());
    list.add(present_selfRejammed);
    if (present_selfRejammed)
      list.add(selfRejammed);

    return list.hashCode();
  }

  /**
   * Items of different runtime classes are ordered by class name. Otherwise each field is compared
   * in id order: first presence, where unset sorts before set, then the value when both are set.
   * The first non-zero result is returned.
   */
  @Override
  public int compareTo(FeedItem other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compareTo puts false before true. Example: this item unset and the other set returns
    // -1.
    lastComparison = Boolean.valueOf(isSetFeedItemId()).compareTo(other.isSetFeedItemId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItemId()) {
      lastComparison = TBaseHelper.compareTo(this.feedItemId, other.feedItemId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike deepEquals, this uses bit 0 for date, so an unset date sorts before a set one.
    lastComparison = Boolean.valueOf(isSetDate()).compareTo(other.isSetDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDate()) {
      // Primitive values are compared numerically. Example: a date of 5 against 9 returns a
      // negative number.
      lastComparison = TBaseHelper.compareTo(this.date, other.date);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPosterDetails()).compareTo(other.isSetPosterDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPosterDetails()) {
      lastComparison = TBaseHelper.compareTo(this.posterDetails, other.posterDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContents()).compareTo(other.isSetContents());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContents()) {
      lastComparison = TBaseHelper.compareTo(this.contents, other.contents);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLikeCount()).compareTo(other.isSetLikeCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLikeCount()) {
      lastComparison = TBaseHelper.compareTo(this.likeCount, other.likeCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSelfLiked()).compareTo(other.isSetSelfLiked());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSelfLiked()) {
      lastComparison = TBaseHelper.compareTo(this.selfLiked, other.selfLiked);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isCommentCountSet()).compareTo(other.isCommentCountSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isCommentCountSet()) {
      lastComparison = TBaseHelper.compareTo(this.commentCount, other.commentCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFrontEndId()).compareTo(other.isSetFrontEndId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFrontEndId()) {
      lastComparison = TBaseHelper.compareTo(this.frontEndId, other.frontEndId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRejamCount()).compareTo(other.isSetRejamCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRejamCount()) {
      lastComparison = TBaseHelper.compareTo(this.rejamCount, other.rejamCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSelfRejammed()).compareTo(other.isSetSelfRejammed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSelfRejammed()) {
      lastComparison = TBaseHelper.compareTo(this.selfRejammed, other.selfRejammed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Looks up the factory by the protocol's scheme class and asks it for a scheme instance to
    // fill this object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Writes through the same lookup. Both schemes need the three nested structs to be non-null.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The four required fields are always printed, with "null" for missing objects. Optional
    // fields appear only when present. An empty item prints as FeedItem(feedItemId:null, date:0,
    // posterDetails:null, contents:null).
    StringBuilder sb = new StringBuilder("FeedItem(");
    boolean first = true;

    sb.append("feedItemId:");
    if (this.feedItemId == null) {
      sb.append("null");
    } else {
      sb.append(this.feedItemId);
    }
    // first is false after the first field, so every later field is preceded by a comma.
    first = false;
    if (!first) sb.append(", ");
    sb.append("date:");
    sb.append(this.date);
    first = false;
    if (!first) sb.append(", ");
    sb.append("posterDetails:");
    if (this.posterDetails == null) {
      sb.append("null");
    } else {
      sb.append(this.posterDetails);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("contents:");
    if (this.contents == null) {
      sb.append("null");
    } else {
      sb.append(this.contents);
    }
    first = false;
    if (isSetLikeCount()) {
      if (!first) sb.append(", ");
      sb.append("likeCount:");
      sb.append(this.likeCount);
      first = false;
    }
    if (isSetSelfLiked()) {
      if (!first) sb.append(", ");
      sb.append("selfLiked:");
      sb.append(this.selfLiked);
      first = false;
    }
    if (isCommentCountSet()) {
      if (!first) sb.append(", ");
      sb.append("commentCount:");
      sb.append(this.commentCount);
      first = false;
    }
    if (isSetFrontEndId()) {
      if (!first) sb.append(", ");
      sb.append("frontEndId:");
      // This null branch is never taken, because isSetFrontEndId already required a non-null
      // value.
      if (this.frontEndId == null) {
        sb.append("null");
      } else {
        sb.append(this.frontEndId);
      }
      first = false;
    }
    if (isSetRejamCount()) {
      if (!first) sb.append(", ");
      sb.append("rejamCount:");
      sb.append(this.rejamCount);
      first = false;
    }
    if (isSetSelfRejammed()) {
      if (!first) sb.append(", ");
      sb.append("selfRejammed:");
      sb.append(this.selfRejammed);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the three nested struct fields, in id order, and the first missing one throws.
   * date cannot be checked here because a primitive is never null, so the standard reader checks
   * bit 0 itself.
   */
  public void validate() throws TException {
    // check for required fields
    if (feedItemId == null) {
      throw new TProtocolException("Required field 'feedItemId' was not present! Struct: " + toString());
    }
    if (posterDetails == null) {
      throw new TProtocolException("Required field 'posterDetails' was not present! Struct: " + toString());
    }
    if (contents == null) {
      throw new TProtocolException("Required field 'contents' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if(feedItemId != null){
    	// Each nested struct then checks its own required fields, so an error deep in the tree
    	// stops the whole item.
    	feedItemId.validate();
    }
    if(posterDetails != null){
    	posterDetails.validate();
    }
    if(contents != null){
    	contents.validate();
    }
    
  }

  /**
   * Returns a new scheme instance on each call, so no reading state is shared between calls.
   */
  private static class FeedItemStandardSchemeFactory implements SchemeFactory {
    public FeedItemStandardScheme getScheme() {
      return new FeedItemStandardScheme();
    }
  }

  private static class FeedItemStandardScheme extends StandardScheme<FeedItem> {

    /**
     * Reads field headers until the stop marker. A known id with the expected type fills the
     * matching field, and anything else is skipped, so unexpected fields or mismatched types do
     * not stop the read.
     */
    public void read(TProtocol iprot, FeedItem struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop
          break;
        }
        switch (schemeField.id) {
          case 1: // FEED_ITEM_ID
            if (schemeField.type == 12) { // struct
              // A new nested object is made for each occurrence, replacing any value already in
              // this item.
              struct.feedItemId = new FeedItemId();
              struct.feedItemId.read(iprot);
              // Called with true, so the value just read stays in place, and it counts as present
              // because it is non-null.
              struct.unsetFeedItemId(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DATE
            if (schemeField.type == 10) { // i64
              // Reading date also sets bit 0. The check after the loop relies on that bit.
              struct.date = iprot.readI64();
              struct.setDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // POSTER_DETAILS
            if (schemeField.type == 12) { // struct
              struct.posterDetails = new FeedItemPosterDetails();
              struct.posterDetails.read(iprot);
              struct.unsetPosterDetails(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CONTENTS
            if (schemeField.type == 12) { // struct
              struct.contents = new FeedItemContents();
              struct.contents.read(iprot);
              struct.unsetContents(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // LIKE_COUNT
            if (schemeField.type == 10) { // i64
              struct.likeCount = iprot.readI64();
              struct.setLikeCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SELF_LIKED
            if (schemeField.type == 2) { // bool
              struct.selfLiked = iprot.readBool();
              struct.setSelfLikedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // COMMENT_COUNT
            if (schemeField.type == 10) { // i64
              struct.commentCount = iprot.readI64();
              struct.setCommentCountIsSetFlag(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // FRONT_END_ID
            if (schemeField.type == 11) { // string
              struct.frontEndId = iprot.readString();
              // Leaves the string just read in place, so frontEndId counts as present.
              struct.unsetFrontEndId(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // REJAM_COUNT
            if (schemeField.type == 10) { // i64
              struct.rejamCount = iprot.readI64();
              struct.setRejamCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // SELF_REJAMMED
            if (schemeField.type == 2) { // bool
              struct.selfRejammed = iprot.readBool();
              struct.setSelfRejammedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by their declared type, which keeps the stream aligned for
            // the next header.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetDate()) {
        throw new TProtocolException("Required field 'date' was not found in serialized data! Struct: " + struct.toString());
      }
      struct.validate();
    }

    public void write(TProtocol oprot, FeedItem struct) throws TException {
      // Validation runs before any bytes are written, so an item missing a nested struct fails
      // without producing a partial struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.feedItemId != null) {
        oprot.writeFieldBegin(FEED_ITEM_ID_FIELD_DESC);
        struct.feedItemId.write(oprot);
        oprot.writeFieldEnd();
      }
      // date is always written, even when bit 0 is clear, in which case the stored value, 0 for a
      // new item, goes out.
      oprot.writeFieldBegin(DATE_FIELD_DESC);
      oprot.writeI64(struct.date);
      oprot.writeFieldEnd();
      if (struct.posterDetails != null) {
        oprot.writeFieldBegin(POSTER_DETAILS_FIELD_DESC);
        struct.posterDetails.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.contents != null) {
        oprot.writeFieldBegin(CONTENTS_FIELD_DESC);
        struct.contents.write(oprot);
        oprot.writeFieldEnd();
      }
      // Optional primitives are written only when their flag is set, so an unset count is left out
      // of the stream.
      if (struct.isSetLikeCount()) {
        oprot.writeFieldBegin(LIKE_COUNT_FIELD_DESC);
        oprot.writeI64(struct.likeCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSelfLiked()) {
        oprot.writeFieldBegin(SELF_LIKED_FIELD_DESC);
        oprot.writeBool(struct.selfLiked);
        oprot.writeFieldEnd();
      }
      if (struct.isCommentCountSet()) {
        oprot.writeFieldBegin(COMMENT_COUNT_FIELD_DESC);
        oprot.writeI64(struct.commentCount);
        oprot.writeFieldEnd();
      }
      // Both conditions test non-null, so frontEndId is written exactly when it is non-null.
      if (struct.frontEndId != null) {
        if (struct.isSetFrontEndId()) {
          oprot.writeFieldBegin(FRONT_END_ID_FIELD_DESC);
          oprot.writeString(struct.frontEndId);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetRejamCount()) {
        oprot.writeFieldBegin(REJAM_COUNT_FIELD_DESC);
        oprot.writeI64(struct.rejamCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSelfRejammed()) {
        oprot.writeFieldBegin(SELF_REJAMMED_FIELD_DESC);
        oprot.writeBool(struct.selfRejammed);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field list. The reader's loop depends on it to finish.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedItemTupleSchemeFactory implements SchemeFactory {
    public FeedItemTupleScheme getScheme() {
      return new FeedItemTupleScheme();
    }
  }

  /**
   * Writes no field ids or types. The reader consumes values purely by position, so both methods
   * must keep the same order and the same bit assignments.
   */
  private static class FeedItemTupleScheme extends TupleScheme<FeedItem> {

    @Override
    public void write(TProtocol prot, FeedItem struct) throws TException {
      // The cast requires the caller to pass a TTupleProtocol, which is what the TupleScheme
      // lookup implies.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The three nested structs are written with no null check and no validate call, so they must
      // all be set before calling.
      struct.feedItemId.write(oprot);
      oprot.writeI64(struct.date);
      struct.posterDetails.write(oprot);
      struct.contents.write(oprot);
      // Bits 0 to 5 mark which optional fields follow, in the order of the optionals array.
      // Example: likeCount and frontEndId set gives bits 0 and 3.
      BitSet optionals = new BitSet();
      if (struct.isSetLikeCount()) {
        optionals.set(0);
      }
      if (struct.isSetSelfLiked()) {
        optionals.set(1);
      }
      if (struct.isCommentCountSet()) {
        optionals.set(2);
      }
      if (struct.isSetFrontEndId()) {
        optionals.set(3);
      }
      if (struct.isSetRejamCount()) {
        optionals.set(4);
      }
      if (struct.isSetSelfRejammed()) {
        optionals.set(5);
      }
      // Exactly six bits are written, matching readBitSet(6) on the reading side.
      oprot.writeBitSet(optionals, 6);
      // Values follow in bit order, and only for set bits, so the reader knows how many values to
      // take.
      if (struct.isSetLikeCount()) {
        oprot.writeI64(struct.likeCount);
      }
      if (struct.isSetSelfLiked()) {
        oprot.writeBool(struct.selfLiked);
      }
      if (struct.isCommentCountSet()) {
        oprot.writeI64(struct.commentCount);
      }
      if (struct.isSetFrontEndId()) {
        oprot.writeString(struct.frontEndId);
      }
      if (struct.isSetRejamCount()) {
        oprot.writeI64(struct.rejamCount);
      }
      if (struct.isSetSelfRejammed()) {
        oprot.writeBool(struct.selfRejammed);
      }
    }

    @Override
    public void read(TProtocol prot, FeedItem struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The required fields are read first and unconditionally, mirroring the writer, and date's
      // flag is set because the tuple form always carries it.
      struct.feedItemId = new FeedItemId();
      struct.feedItemId.read(iprot);
      struct.unsetFeedItemId(true);
      struct.date = iprot.readI64();
      struct.setDateIsSet(true);
      struct.posterDetails = new FeedItemPosterDetails();
      struct.posterDetails.read(iprot);
      struct.unsetPosterDetails(true);
      struct.contents = new FeedItemContents();
      struct.contents.read(iprot);
      struct.unsetContents(true);
      // Each set bit means the matching value comes next in the stream, in the same order the
      // writer used.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.likeCount = iprot.readI64();
        struct.setLikeCountIsSet(true);
      }
      if (incoming.get(1)) {
        struct.selfLiked = iprot.readBool();
        struct.setSelfLikedIsSet(true);
      }
      if (incoming.get(2)) {
        struct.commentCount = iprot.readI64();
        struct.setCommentCountIsSetFlag(true);
      }
      if (incoming.get(3)) {
        // Non-null after this read, so frontEndId counts as present.
        struct.frontEndId = iprot.readString();
        struct.unsetFrontEndId(true);
      }
      if (incoming.get(4)) {
        struct.rejamCount = iprot.readI64();
        struct.setRejamCountIsSet(true);
      }
      if (incoming.get(5)) {
        struct.selfRejammed = iprot.readBool();
        struct.setSelfRejammedIsSet(true);
      }
    }
  }

@Override
public int describeContents() {
	// 0 declares that the parcel holds no file descriptors.
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    // The flag byte is written first so the constructor restores presence for all six primitives
    // exactly. The order of every following write must match the constructor.
    dest.writeByte(__isset_bitfield);
    // Nested structs go through their own Parcelable code. The flags argument is passed through
    // unchanged.
    dest.writeParcelable(this.feedItemId, flags);
    dest.writeLong(this.date);
    dest.writeParcelable(this.posterDetails, flags);
    dest.writeParcelable(this.contents, flags);
    dest.writeLong(this.likeCount);
    // Booleans travel as ints, 1 for true and 0 for false, which the constructor turns back with
    // == 1.
    dest.writeInt(this.selfLiked ? 1 : 0);
    dest.writeLong(this.commentCount);
    // writeString accepts null, so an absent frontEndId comes back as null.
    dest.writeString(this.frontEndId);
    dest.writeLong(this.rejamCount);
    dest.writeInt(this.selfRejammed ? 1 : 0);
}


  // The names the feed code reads this struct by.
  public FeedItemContents getContent() {
    // Returns the same object as getContents, which is null when contents is absent.
    return getContents();
  }

  public boolean hasContent() {
    // True exactly when contents is non-null.
    return isSetContents();
  }

  public boolean hasFeedItemId() {
    // True exactly when feedItemId is non-null.
    return isSetFeedItemId();
  }

  public FeedItemPosterDetails getAuthor() {
    // Returns posterDetails, which may be null before validate has passed.
    return getPosterDetails();
  }

}
