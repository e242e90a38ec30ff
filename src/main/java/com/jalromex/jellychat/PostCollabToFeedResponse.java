/*
 * Carries two optional nested structs, a FeedItem and a ModerationOrStoreAlternativeResult, and
 * converts them to and from Thrift protocols and Android Parcels. A field counts as present
 * exactly when its reference is non-null, so presence checks, equality, hashing, ordering and
 * printing all test for null. read and write pick a scheme from the static schemes map by the
 * protocol's scheme class. The standard scheme writes tagged fields closed by a stop marker, while
 * the tuple scheme writes a two-bit presence mask followed by the present structs. Parcel reading
 * and writing must keep the same order, feedItem then alt.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class PostCollabToFeedResponse
  implements ThriftStruct<PostCollabToFeedResponse, PostCollabToFeedResponse._Fields>, Serializable, Cloneable, Comparable<PostCollabToFeedResponse>, Parcelable
{
  /**
   * Type code 12 marks a nested struct and ids 1 and 2 are the wire field ids; they must agree
   * with the _Fields constants and with the case labels in the standard scheme's read.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PostCollabToFeedResponse");
  private static final TField FEED_ITEM_FIELD_DESC = new TField("feedItem", (byte)12, (short)1);
  private static final TField ALT_FIELD_DESC = new TField("alt", (byte)12, (short)2);
  /**
   * There is no separate isset flag: null here means the field is absent.
   */
  private FeedItem feedItem;
  private ModerationOrStoreAlternativeResult alt;
  /**
   * Filled once by the static block below, before any read or write can look a factory up.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  /**
   * Android calls this to rebuild instances from a Parcel; it simply delegates to the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<PostCollabToFeedResponse> CREATOR = new Parcelable.Creator<PostCollabToFeedResponse>() {
    public PostCollabToFeedResponse createFromParcel(Parcel in) {
		return new PostCollabToFeedResponse(in);
	}
    public PostCollabToFeedResponse[] newArray(int size) { return new PostCollabToFeedResponse[size]; }
  };
  private static final _Fields[] optionals;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  
	/**
	 * Reads feedItem then alt, the order writeToParcel writes them; swapping either side would put
	 * each value in the other's slot.
	 */
	public PostCollabToFeedResponse(Parcel in) {
		this.feedItem = in.readParcelable(PostCollabToFeedResponse.class.getClassLoader());
		this.alt = in.readParcelable(PostCollabToFeedResponse.class.getClassLoader());
	}

  /**
   * Writes no field ids or types, so both ends must share this exact field layout.
   */
  private static class PostCollabToFeedResponseTupleScheme extends TupleScheme<PostCollabToFeedResponse>
  {
    public void write(TProtocol prot, PostCollabToFeedResponse struct)
      throws TException
    {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit 0 stands for feedItem and bit 1 for alt; with only alt set, just bit 1 is on, and read
      // skips feedItem and reads alt.
      BitSet optionals = new BitSet();
      if (struct.isSetFeedItem())
        optionals.set(0);
      if (struct.isSetAlt())
        optionals.set(1);
      // The width of 2 must match readBitSet(2) in read, or the mask and the struct bodies that
      // follow it fall out of step.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetFeedItem())
        struct.feedItem.write(oprot);
      if (struct.isSetAlt())
        struct.alt.write(oprot);
    }

    public void read(TProtocol prot, PostCollabToFeedResponse struct)
      throws TException
    {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // Struct bodies follow in bit order, so feedItem has to be read before alt, mirroring write.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.feedItem = new FeedItem();
        struct.feedItem.read(iprot);
        // Presence already comes from the assignment above; passing true leaves the field
        // unchanged.
        struct.setFeedItemIsSet(true);
      }
      if (incoming.get(1)) {
        struct.alt = new ModerationOrStoreAlternativeResult();
        struct.alt.read(iprot);
        struct.setAltIsSet(true);
      }
    }
  }

  private static class PostCollabToFeedResponseTupleSchemeFactory
    implements SchemeFactory
  {
    public PostCollabToFeedResponse.PostCollabToFeedResponseTupleScheme getScheme()
    {
      return new PostCollabToFeedResponse.PostCollabToFeedResponseTupleScheme();
    }
  }

  private static class PostCollabToFeedResponseStandardScheme extends StandardScheme<PostCollabToFeedResponse>
  {
    public void read(TProtocol iprot, PostCollabToFeedResponse struct)
      throws TException
    {
      iprot.readStructBegin();
      while (true)
      {
        // A field type of 0 is the stop marker that writeFieldStop emits, ending the loop.
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id)
        {
        case 1:
          // A known id carrying a non-struct type is skipped instead of read, as are unknown ids
          // in the default branch, so input with extra or retyped fields still parses.
          if (schemeField.type == 12) {
            struct.feedItem = new FeedItem();
            struct.feedItem.read(iprot);
            struct.setFeedItemIsSet(true); } else { TProtocolUtil.skip(iprot, schemeField.type); }break;
        case 2:
          if (schemeField.type == 12) {
            struct.alt = new ModerationOrStoreAlternativeResult();
            struct.alt.read(iprot);
            struct.setAltIsSet(true); } else { TProtocolUtil.skip(iprot, schemeField.type); }break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Checks the result only after every field has been consumed.
      struct.validate();
    }

    public void write(TProtocol oprot, PostCollabToFeedResponse struct)
      throws TException
    {
      struct.validate();

      oprot.writeStructBegin(PostCollabToFeedResponse.STRUCT_DESC);
      // Both tests are the same null check here, so an absent field is left out of the output
      // entirely.
      if ((struct.feedItem != null) && (struct.isSetFeedItem())) {
        oprot.writeFieldBegin(PostCollabToFeedResponse.FEED_ITEM_FIELD_DESC);
        struct.feedItem.write(oprot);
        oprot.writeFieldEnd();
      }
      if ((struct.alt != null) && (struct.isSetAlt())) {
        oprot.writeFieldBegin(PostCollabToFeedResponse.ALT_FIELD_DESC);
        struct.alt.write(oprot);
        oprot.writeFieldEnd();
      }
      // The reader's loop only ends on this stop marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class PostCollabToFeedResponseStandardSchemeFactory
    implements SchemeFactory
  {
    public PostCollabToFeedResponse.PostCollabToFeedResponseStandardScheme getScheme()
    {
      return new PostCollabToFeedResponse.PostCollabToFeedResponseStandardScheme();
    }
  }

  static
  {
    schemes.put(StandardScheme.class, new PostCollabToFeedResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PostCollabToFeedResponseTupleSchemeFactory());

    // Both fields are listed as optional; neither is needed for the struct to be valid.
    _Fields[] arrayOfFields = new _Fields[2];
    arrayOfFields[0] = _Fields.FEED_ITEM;
    arrayOfFields[1] = _Fields.ALT;
    optionals = arrayOfFields;
    Map tmpMap = new EnumMap(_Fields.class);
    // Requirement type 2 is Thrift's optional marker; the map is also registered with
    // FieldMetaData so the metadata can be looked up by class.
    tmpMap.put(_Fields.FEED_ITEM, new FieldMetaData("feedItem", (byte)2, new StructMetaData((byte)12, FeedItem.class)));

    tmpMap.put(_Fields.ALT, new FieldMetaData("alt", (byte)2, new StructMetaData((byte)12, ModerationOrStoreAlternativeResult.class)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PostCollabToFeedResponse.class, (Map) metaDataMap);
  }

  public PostCollabToFeedResponse()
  {
  }

  /**
   * false clears the field to null; true has no effect, since presence follows the reference
   * alone.
   */
  public void setFeedItemIsSet(boolean value)
  {
    if (!value)
      this.feedItem = null;
  }

  /**
   * Has no required fields to enforce; it only recurses into the nested structs that are present,
   * so a struct with both fields null passes.
   */
  public void validate()
    throws TException
  {
    if (this.feedItem != null)
      this.feedItem.validate();
    if (this.alt != null)
      this.alt.validate();
  }

  /**
   * Any object that is not this type, including null, is unequal; otherwise the decision is left
   * to deepEquals.
   */
  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof PostCollabToFeedResponse)) {
      return deepEquals((PostCollabToFeedResponse)that);
    }
    return false;
  }

  
  /**
   * Each presence flag is added before its value, so an empty struct hashes the list [false,
   * false].
   */
  public int hashCode()
  {
    List list = new ArrayList();

    boolean present_feedItem = isSetFeedItem();
    list.add(present_feedItem);
    if (present_feedItem) {
      list.add(this.feedItem);
    }
    boolean present_alt = isSetAlt();
    list.add(present_alt);
    if (present_alt) {
      list.add(this.alt);
    }
    return list.hashCode();
  }

  /**
   * Orders by class name first, then field by field: presence before value, with an absent field
   * sorting first. If only this has feedItem, true compared to false gives 1 and this sorts after.
   */
  public int compareTo(PostCollabToFeedResponse other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetFeedItem()).compareTo(Boolean.valueOf(other.isSetFeedItem()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItem()) {
      lastComparison = TBaseHelper.compareTo(this.feedItem, other.feedItem);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAlt()).compareTo(Boolean.valueOf(other.isSetAlt()));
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

  /**
   * Looks up the scheme factory by the protocol's scheme class and lets a fresh scheme fill this
   * instance.
   */
  public void read(TProtocol iprot) throws TException
  {
    ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  /**
   * Two absent fields count as equal, one present and one absent as unequal, and two present
   * fields are compared by the nested struct's own method.
   */
  public boolean deepEquals(PostCollabToFeedResponse that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_feedItem = isSetFeedItem();
    boolean that_present_feedItem = that.isSetFeedItem();
    if ((this_present_feedItem) || (that_present_feedItem))
    {
      if ((!this_present_feedItem) || (!that_present_feedItem)) {
        return false;
      }
      if (!this.feedItem.deepEquals(that.feedItem)) {
        return false;
      }
    }
    boolean this_present_alt = isSetAlt();
    boolean that_present_alt = that.isSetAlt();
    if ((this_present_alt) || (that_present_alt))
    {
      if ((!this_present_alt) || (!that_present_alt)) {
        return false;
      }
      if (!this.alt.fieldsEqual(that.alt)) {
        return false;
      }
    }
    return true;
  }

  public boolean isSetAlt()
  {
    return this.alt != null;
  }

  public boolean isSetFeedItem()
  {
    return this.feedItem != null;
  }

  /**
   * Only present fields are printed, with a comma only between them; both absent gives
   * "PostCollabToFeedResponse()".
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("PostCollabToFeedResponse(");
    boolean first = true;
    if (isSetFeedItem()) {
      sb.append("feedItem:");
      if (this.feedItem == null)
        sb.append("null");
      else {
        sb.append(this.feedItem);
      }
      first = false;
    }
    if (isSetAlt()) {
      if (!first) sb.append(", ");
      sb.append("alt:");
      if (this.alt == null)
        sb.append("null");
      else {
        sb.append(this.alt);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  public void setAltIsSet(boolean value)
  {
    if (!value)
      this.alt = null;
  }

  
  /**
   * 0 reports that the parcel holds no special objects such as file descriptors.
   */
  public int describeContents() {
	return 0;
  }

  
  /**
   * Each nested struct is written as a Parcelable, and null is allowed, matching the Parcel
   * constructor's reads.
   */
  public void writeToParcel(Parcel out, int flags) {
	  out.writeParcelable(feedItem, flags);
	  out.writeParcelable(alt, flags);
  }

  /**
   * Links each wire field id to its field name.
   */
  public static enum _Fields implements org.apache.thrift.TFieldIdEnum
  {
	FEED_ITEM((short)1, "feedItem"),
	ALT((short)2, "alt");
	  private final short _thriftId;
	  private final String _fieldName;

    
    /**
     * Maps field names to constants; it is filled by the static block below once every constant
     * exists.
     */
    private static final Map<String, _Fields> byName;

    private _Fields(short thriftId, String fieldName)
	{
        this._thriftId = thriftId;
        this._fieldName = fieldName;
    }

    public short getThriftFieldId() {

      return _thriftId;

    }


    public String getFieldName() {
		return this._fieldName;
	}

	static
    {
      byName = new HashMap();
      Iterator localIterator = EnumSet.allOf(_Fields.class).iterator();
      while (localIterator.hasNext()) {
        _Fields field = (_Fields)localIterator.next();
        byName.put(field.getFieldName(), field);
      }
    }
  }
}
