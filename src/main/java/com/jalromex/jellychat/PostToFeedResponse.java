/*
 * Holds the result of posting to a feed as two optional nested structs, a feed item and an
 * alternative result, either of which may be null and therefore unset. Serialization goes through
 * Thrift schemes: read and write pick a factory from the static schemes map by the protocol's
 * scheme class, and the scheme then fills or emits the fields. The standard scheme calls validate
 * after reading and before writing; the tuple scheme does not call it. A field is present exactly
 * when its reference is non-null, and equality, hashing, ordering and toString all test presence
 * before values. The same two fields also travel through an Android Parcel, feedItem first and
 * then alt.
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class PostToFeedResponse implements ThriftStruct<PostToFeedResponse, PostToFeedResponse._Fields>, Serializable, Cloneable, Comparable<PostToFeedResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("PostToFeedResponse");

  // field type 12 is a struct
  private static final TField FEED_ITEM_FIELD_DESC = new TField("feedItem", (byte)12, (short)1);
  /**
   * Ids 1 and 2 must agree with the _Fields constants and the case labels in the standard scheme's
   * read switch; changing one without the others sends a field to the wrong slot or makes it
   * skipped.
   */
  private static final TField ALT_FIELD_DESC = new TField("alt", (byte)12, (short)2);

  /**
   * Keyed by scheme class; read and write look up the class that the protocol's getScheme()
   * returns, so only these two scheme kinds resolve to a factory.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new PostToFeedResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PostToFeedResponseTupleSchemeFactory());
  }

  /**
   * A null reference means unset; there is no separate isset flag, so isSetFeedItem, the schemes
   * and the comparisons all rely on null alone.
   */
  private FeedItem feedItem; // optional
  private ModerationOrStoreAlternativeResult alt; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    FEED_ITEM((short)1, "feedItem"),
    ALT((short)2, "alt");

    /**
     * Maps each field's wire name to its constant, filled once from every enum value when the enum
     * class loads.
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

  private static final _Fields optionals[] = {_Fields.FEED_ITEM,_Fields.ALT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 marks an optional field
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement type 2 together with struct type 12 records each field as an optional nested
    // struct; the map is then frozen and registered under this class for Thrift metadata lookups.
    tmpMap.put(_Fields.FEED_ITEM, new FieldMetaData("feedItem", (byte)2,
        new StructMetaData((byte)12, FeedItem.class)));
    tmpMap.put(_Fields.ALT, new FieldMetaData("alt", (byte)2,
        new StructMetaData((byte)12, ModerationOrStoreAlternativeResult.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PostToFeedResponse.class, metaDataMap);
  }

  public PostToFeedResponse() {
  }

  public FeedItem getFeedItem() {
    return this.feedItem;
  }

  /** Returns true if field feedItem is set (has been assigned a value) and false otherwise */
  public boolean isSetFeedItem() {
    return this.feedItem != null;
  }

  /**
   * Passing false clears the field to null; passing true changes nothing, so a field becomes set
   * only by assigning a non-null value, which the schemes do just before calling this.
   */
  public void setFeedItemIsSet(boolean value) {
    if (!value) {
      this.feedItem = null;
    }
  }

  /** Returns true if field alt is set (has been assigned a value) and false otherwise */
  public boolean isSetAlt() {
    return this.alt != null;
  }

  public void setAltIsSet(boolean value) {
    if (!value) {
      this.alt = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PostToFeedResponse)
      return this.isEqualTo((PostToFeedResponse)that);
    return false;
  }

  /**
   * A field matches when it is absent on both sides, or present on both with equal values; present
   * on one side only returns false at once. feedItem values are compared with deepEquals and alt
   * values with fieldsEqual.
   */
  public boolean isEqualTo(PostToFeedResponse that) {
    if (that == null)
      return false;

    boolean this_present_feedItem = true && this.isSetFeedItem();
    boolean that_present_feedItem = true && that.isSetFeedItem();
    if (this_present_feedItem || that_present_feedItem) {
      if (!(this_present_feedItem && that_present_feedItem))
        return false;
      if (!this.feedItem.deepEquals(that.feedItem))
        return false;
    }

    boolean this_present_alt = true && this.isSetAlt();
    boolean that_present_alt = true && that.isSetAlt();
    if (this_present_alt || that_present_alt) {
      if (!(this_present_alt && that_present_alt))
        return false;
      if (!this.alt.fieldsEqual(that.alt))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its presence flag and, only when present, its value; e.g. an empty response
    // hashes the list [false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_feedItem = true && (isSetFeedItem());
    list.add(present_feedItem);
    if (present_feedItem)
      list.add(feedItem);

    boolean present_alt = true && (isSetAlt());
    list.add(present_alt);
    if (present_alt)
      list.add(alt);

    return list.hashCode();
  }

  @Override
  public int compareTo(PostToFeedResponse other) {
    // Objects of different runtime classes are ordered by class name, so their fields are never
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset before set: a response without feedItem sorts before one with
    // it, whatever the other fields hold.
    lastComparison = Boolean.valueOf(isSetFeedItem()).compareTo(other.isSetFeedItem());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItem()) {
      // Reached only when both sides have feedItem, because any presence mismatch already returned
      // above.
      lastComparison = TBaseHelper.compareTo(this.feedItem, other.feedItem);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // alt is looked at only when feedItem ties, so ordering runs field by field in id order, like
    // a tuple.
    lastComparison = Boolean.valueOf(isSetAlt()).compareTo(other.isSetAlt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlt()) {
      lastComparison = TBaseHelper.compareTo(this.alt, other.alt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Reads this struct with the scheme matching the protocol.
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // The scheme is looked up by the class the protocol's getScheme() returns. A key matching neither
    // entry in schemes yields null, and the call throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct with the scheme matching the protocol.
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    // Same lookup as read; the factory creates a new scheme object for each call.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only set fields are printed, so an empty response renders as PostToFeedResponse() and one
    // with both fields as PostToFeedResponse(feedItem:..., alt:...).
    StringBuilder sb = new StringBuilder("PostToFeedResponse(");
    boolean first = true;

    if (isSetFeedItem()) {
      sb.append("feedItem:");
      if (this.feedItem == null) {
        sb.append("null");
      } else {
        sb.append(this.feedItem);
      }
      first = false;
    }
    if (isSetAlt()) {
      // first stays true when feedItem was skipped, so alt is then printed without a leading
      // comma.
      if (!first) sb.append(", ");
      sb.append("alt:");
      if (this.alt == null) {
        sb.append("null");
      } else {
        sb.append(this.alt);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both fields are optional, so only nested structs that are present are checked; any TException
   * from a sub-struct propagates unchanged.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (feedItem != null) {
      feedItem.validate();
    }
    if (alt != null) {
      alt.validate();
    }
  }

  //PARCELABLE
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Fields are read in the order writeToParcel writes them, feedItem then alt; reordering either
   * side misreads the parcel. The class's own loader is passed so the nested Parcelable types can
   * be found.
   */
  public PostToFeedResponse(Parcel in) {
    this.feedItem = in.readParcelable(PostToFeedResponse.class.getClassLoader());
    this.alt = in.readParcelable(PostToFeedResponse.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null field is written as a null Parcelable and read back as null, so an unset field stays
    // unset across the parcel.
    dest.writeParcelable(this.feedItem, flags);
    dest.writeParcelable(this.alt, flags);
  }

  /**
   * Android finds this by name to rebuild instances; createFromParcel delegates to the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<PostToFeedResponse> CREATOR
    = new Parcelable.Creator<PostToFeedResponse>() {
    public PostToFeedResponse createFromParcel(Parcel in) {
      return new PostToFeedResponse(in);
    }

    public PostToFeedResponse[] newArray(int size) {
      return new PostToFeedResponse[size];
    }
  };
  //::PARCELABLE

  private static class PostToFeedResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public PostToFeedResponseStandardScheme getScheme() {
      return new PostToFeedResponseStandardScheme();
    }
  }

  private static class PostToFeedResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme<PostToFeedResponse> {

    /**
     * Fields are accepted in whatever order the stream gives them until the stop marker; an
     * unknown id, or a known id with a wire type other than struct, is skipped instead of failing.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, PostToFeedResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // FEED_ITEM
            if (schemeField.type == 12) {
              // A new FeedItem is created and filled from the stream before the field is marked
              // set; if id 1 appears twice, the later value replaces the earlier one.
              struct.feedItem = new FeedItem();
              struct.feedItem.read(iprot);
              struct.setFeedItemIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ALT
            if (schemeField.type == 12) {
              struct.alt = new ModerationOrStoreAlternativeResult();
              struct.alt.read(iprot);
              struct.setAltIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // skip unknown fields
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs only after the whole struct has been consumed, so an invalid nested struct
      // throws with the stream already past this struct.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, PostToFeedResponse struct) throws TException {
      // Validation comes before any bytes are written, so an invalid nested struct throws without
      // leaving a partial struct in the output.
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out entirely and the reader sees them as absent; writeFieldStop then
      // marks where the reader's loop ends.
      if (struct.feedItem != null) {
        if (struct.isSetFeedItem()) {
          oprot.writeFieldBegin(FEED_ITEM_FIELD_DESC);
          struct.feedItem.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.alt != null) {
        if (struct.isSetAlt()) {
          oprot.writeFieldBegin(ALT_FIELD_DESC);
          struct.alt.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PostToFeedResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public PostToFeedResponseTupleScheme getScheme() {
      return new PostToFeedResponseTupleScheme();
    }
  }

  /**
   * Compact encoding with no field headers: a 2-bit presence mask, then the present fields in id
   * order, so writer and reader must agree on bit positions and order.
   */
  private static class PostToFeedResponseTupleScheme extends TupleScheme<PostToFeedResponse> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, PostToFeedResponse struct) throws TException {
      // prot must be an TTupleProtocol; any other protocol throws ClassCastException here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for feedItem and bit 1 for alt; e.g. with only alt set the mask is binary 10
      // and just alt's bytes follow it.
      BitSet optionals = new BitSet();
      if (struct.isSetFeedItem()) {
        optionals.set(0);
      }
      if (struct.isSetAlt()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetFeedItem()) {
        struct.feedItem.write(oprot);
      }
      if (struct.isSetAlt()) {
        struct.alt.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, PostToFeedResponse struct) throws TException {
      // The cast requires a TTupleProtocol; the same 2-bit mask is read first, and each flagged
      // field is then read in the order write used.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.feedItem = new FeedItem();
        struct.feedItem.read(iprot);
        struct.setFeedItemIsSet(true);
      }
      if (incoming.get(1)) {
        struct.alt = new ModerationOrStoreAlternativeResult();
        struct.alt.read(iprot);
        struct.setAltIsSet(true);
      }
    }
  }

}
