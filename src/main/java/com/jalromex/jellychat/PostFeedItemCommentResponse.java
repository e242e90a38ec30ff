/*
 * Carries two optional nested structs, a FeedItemComment and a ModerationOrStoreAlternativeResult,
 * and converts them to and from Thrift protocols and Android Parcels. Presence is nothing more
 * than a non-null reference, and equality, hashing, ordering, printing and both serialization
 * schemes all decide by that test. read and write take a scheme factory from the static schemes
 * map keyed by the protocol's scheme class. The standard scheme emits tagged fields ended by a
 * stop marker; the tuple scheme emits a two-bit presence mask and then the present structs. The
 * Parcel constructor and writeToParcel depend on the same field order, feedItemComment then alt.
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

public class PostFeedItemCommentResponse
  implements ThriftStruct<PostFeedItemCommentResponse, PostFeedItemCommentResponse._Fields>, Serializable, Cloneable, Comparable<PostFeedItemCommentResponse>, Parcelable
{
  /**
   * Type 12 denotes a nested struct and ids 1 and 2 identify the fields on the wire; the _Fields
   * constants and the standard scheme's case labels must use the same ids.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PostFeedItemCommentResponse");
  private static final TField FEED_ITEM_COMMENT_FIELD_DESC = new TField("feedItemComment", (byte)12, (short)1);
  private static final TField ALT_FIELD_DESC = new TField("alt", (byte)12, (short)2);
  /**
   * Absence is stored as null; no isset bit exists alongside it.
   */
  private FeedItemComment feedItemComment;
  private ModerationOrStoreAlternativeResult alt;
  /**
   * Populated once in the static block below, before read or write can consult it.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  /**
   * Android rebuilds instances through this creator, which forwards to the Parcel constructor.
   */
  public static final Parcelable.Creator<PostFeedItemCommentResponse> CREATOR = new Parcelable.Creator<PostFeedItemCommentResponse>() {
    public PostFeedItemCommentResponse createFromParcel(Parcel in) {
		return new PostFeedItemCommentResponse(in);
	}
    public PostFeedItemCommentResponse[] newArray(int size) { return new PostFeedItemCommentResponse[size]; }
  };
  private static final _Fields[] optionals;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  
	/**
	 * The reads must match writeToParcel's order; reversing one side would load the comment into
	 * alt and alt into feedItemComment.
	 */
	public PostFeedItemCommentResponse(Parcel in) {
		this.feedItemComment = in.readParcelable(PostFeedItemCommentResponse.class.getClassLoader());
		this.alt = in.readParcelable(PostFeedItemCommentResponse.class.getClassLoader());
	}

  /**
   * Because field ids and types are not written, reader and writer must agree on this exact
   * two-field layout.
   */
  private static class PostFeedItemCommentResponseTupleScheme extends TupleScheme<PostFeedItemCommentResponse>
  {
    public void write(TProtocol prot, PostFeedItemCommentResponse struct)
      throws TException
    {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit 0 marks feedItemComment and bit 1 marks alt; if both are present, both bits are on and
      // both bodies follow in that order.
      BitSet optionals = new BitSet();
      if (struct.isSetFeedItemComment())
        optionals.set(0);
      if (struct.isSetAlt())
        optionals.set(1);
      // The width of 2 here pairs with readBitSet(2) in read; any mismatch misaligns everything
      // that follows.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetFeedItemComment())
        struct.feedItemComment.write(oprot);
      if (struct.isSetAlt())
        struct.alt.write(oprot);
    }

    public void read(TProtocol prot, PostFeedItemCommentResponse struct)
      throws TException
    {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // The struct bodies come in bit order after the mask, so the comment must be read before
      // alt.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.feedItemComment = new FeedItemComment();
        struct.feedItemComment.read(iprot);
        // Calling with true changes nothing; the assignment above already made the field present.
        struct.setFeedItemCommentIsSet(true);
      }
      if (incoming.get(1)) {
        struct.alt = new ModerationOrStoreAlternativeResult();
        struct.alt.read(iprot);
        struct.setAltIsSet(true);
      }
    }
  }

  private static class PostFeedItemCommentResponseTupleSchemeFactory
    implements SchemeFactory
  {
    public PostFeedItemCommentResponse.PostFeedItemCommentResponseTupleScheme getScheme()
    {
      return new PostFeedItemCommentResponse.PostFeedItemCommentResponseTupleScheme();
    }
  }

  private static class PostFeedItemCommentResponseStandardScheme extends StandardScheme<PostFeedItemCommentResponse>
  {
    public void read(TProtocol iprot, PostFeedItemCommentResponse struct)
      throws TException
    {
      iprot.readStructBegin();
      while (true)
      {
        // Type 0 is the stop marker written by writeFieldStop and ends the loop.
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id)
        {
        case 1:
          // A matching id with a type other than struct is skipped rather than decoded, and
          // unknown ids are skipped by the default branch, so input carrying extra or changed
          // fields can still be read.
          if (schemeField.type == 12) {
            struct.feedItemComment = new FeedItemComment();
            struct.feedItemComment.read(iprot);
            struct.setFeedItemCommentIsSet(true); } else { TProtocolUtil.skip(iprot, schemeField.type); }break;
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

      // Validation runs once the whole struct has been consumed.
      struct.validate();
    }

    public void write(TProtocol oprot, PostFeedItemCommentResponse struct)
      throws TException
    {
      struct.validate();

      oprot.writeStructBegin(PostFeedItemCommentResponse.STRUCT_DESC);
      // The null check and isSetFeedItemComment test the same thing; a null field produces no
      // bytes at all.
      if ((struct.feedItemComment != null) && (struct.isSetFeedItemComment())) {
        oprot.writeFieldBegin(PostFeedItemCommentResponse.FEED_ITEM_COMMENT_FIELD_DESC);
        struct.feedItemComment.write(oprot);
        oprot.writeFieldEnd();
      }
      if ((struct.alt != null) && (struct.isSetAlt())) {
        oprot.writeFieldBegin(PostFeedItemCommentResponse.ALT_FIELD_DESC);
        struct.alt.write(oprot);
        oprot.writeFieldEnd();
      }
      // Without this marker the reading loop would not terminate.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class PostFeedItemCommentResponseStandardSchemeFactory
    implements SchemeFactory
  {
    public PostFeedItemCommentResponse.PostFeedItemCommentResponseStandardScheme getScheme()
    {
      return new PostFeedItemCommentResponse.PostFeedItemCommentResponseStandardScheme();
    }
  }

  static
  {
    schemes.put(StandardScheme.class, new PostFeedItemCommentResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PostFeedItemCommentResponseTupleSchemeFactory());

    // Both fields are recorded as optional, so an instance with neither is still well-formed.
    _Fields[] arrayOfFields = new _Fields[2];
    arrayOfFields[0] = _Fields.FEED_ITEM_COMMENT;
    arrayOfFields[1] = _Fields.ALT;
    optionals = arrayOfFields;
    Map tmpMap = new EnumMap(_Fields.class);
    // Requirement code 2 is Thrift's optional flag; FieldMetaData then gets the finished map
    // registered under this class.
    tmpMap.put(_Fields.FEED_ITEM_COMMENT, new FieldMetaData("feedItemComment", (byte)2, new StructMetaData((byte)12, FeedItemComment.class)));

    tmpMap.put(_Fields.ALT, new FieldMetaData("alt", (byte)2, new StructMetaData((byte)12, ModerationOrStoreAlternativeResult.class)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PostFeedItemCommentResponse.class, (Map) metaDataMap);
  }

  public PostFeedItemCommentResponse()
  {
  }

  /**
   * Only false acts, by nulling the field; true does nothing, since a field counts as set only by
   * holding a reference.
   */
  public void setFeedItemCommentIsSet(boolean value)
  {
    if (!value)
      this.feedItemComment = null;
  }

  /**
   * Enforces no required fields of its own and just recurses into whichever nested structs are
   * present; an instance with both fields null validates.
   */
  public void validate()
    throws TException
  {
    if (this.feedItemComment != null)
      this.feedItemComment.validate();
    if (this.alt != null)
      this.alt.validate();
  }

  /**
   * Null and objects of other types compare unequal; same-typed objects are compared field by
   * field in deepEquals.
   */
  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof PostFeedItemCommentResponse)) {
      return deepEquals((PostFeedItemCommentResponse)that);
    }
    return false;
  }

  
  /**
   * The list holds a flag and, if set, the value for each field; with only alt present it is
   * [false, true, alt].
   */
  public int hashCode()
  {
    List list = new ArrayList();

    boolean present_feedItemComment = isSetFeedItemComment();
    list.add(present_feedItemComment);
    if (present_feedItemComment) {
      list.add(this.feedItemComment);
    }
    boolean present_alt = isSetAlt();
    list.add(present_alt);
    if (present_alt) {
      list.add(this.alt);
    }
    return list.hashCode();
  }

  /**
   * Falls back to class name order for different classes; otherwise compares each field's
   * presence, absent before present, then its value, stopping at the first difference. A response
   * lacking feedItemComment sorts before one that has it.
   */
  public int compareTo(PostFeedItemCommentResponse other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetFeedItemComment()).compareTo(Boolean.valueOf(other.isSetFeedItemComment()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItemComment()) {
      lastComparison = TBaseHelper.compareTo(this.feedItemComment, other.feedItemComment);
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
   * Chooses the factory matching the protocol's scheme class, and the new scheme populates this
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
   * A field absent on both sides matches, absent on one side fails, and present on both is
   * compared with FeedItemComment.isEqualTo or ModerationOrStoreAlternativeResult.fieldsEqual.
   */
  public boolean deepEquals(PostFeedItemCommentResponse that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_feedItemComment = isSetFeedItemComment();
    boolean that_present_feedItemComment = that.isSetFeedItemComment();
    if ((this_present_feedItemComment) || (that_present_feedItemComment))
    {
      if ((!this_present_feedItemComment) || (!that_present_feedItemComment)) {
        return false;
      }
      if (!this.feedItemComment.isEqualTo(that.feedItemComment)) {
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

  public boolean isSetFeedItemComment()
  {
    return this.feedItemComment != null;
  }

  /**
   * Prints present fields only, with a separator only when both appear; an empty instance prints
   * "PostFeedItemCommentResponse()".
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("PostFeedItemCommentResponse(");
    boolean first = true;
    if (isSetFeedItemComment()) {
      sb.append("feedItemComment:");
      if (this.feedItemComment == null)
        sb.append("null");
      else {
        sb.append(this.feedItemComment);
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
   * Returning 0 declares no special contents such as file descriptors in the parcel.
   */
  public int describeContents() {
	return 0;
  }

  
  /**
   * Nulls may be written, and the order here is the one the Parcel constructor reads back.
   */
  public void writeToParcel(Parcel out, int flags) {
	  out.writeParcelable(feedItemComment, flags);
	  out.writeParcelable(alt, flags);
  }

  /**
   * Pairs each field's wire id with its name.
   */
  public static enum _Fields implements org.apache.thrift.TFieldIdEnum
  {
	FEED_ITEM_COMMENT((short)1, "feedItemComment"),
	ALT((short)2, "alt");
	  private final short _thriftId;
	  private final String _fieldName;

    
    /**
     * Name-to-constant map filled in the static block after every constant is built.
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
