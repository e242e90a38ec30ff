/*
 * Holds a Thrift response made of an optional list of FeedItemComment values and an optional
 * trimmedToLatest flag, and moves it between Thrift protocols and Android Parcels. Presence works
 * differently for each field: the list counts as set whenever it is non-null, while the boolean is
 * tracked by bit 0 of __isset_bitfield. read and write pick a nested scheme object by the
 * protocol's scheme class, either the field-tagged standard encoding or the compact tuple
 * encoding. equals, hashCode, compareTo and toString all look at presence first and only then at
 * values.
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

@SuppressWarnings("serial")
public class GetFeedItemCommentsResponse implements ThriftStruct<GetFeedItemCommentsResponse, GetFeedItemCommentsResponse._Fields>, java.io.Serializable, Cloneable, Comparable<GetFeedItemCommentsResponse>, Parcelable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("GetFeedItemCommentsResponse");

  /**
   * Wire ids 1 and 2 here must match the case labels in the standard scheme's read switch.
   */
  private static final TField FEED_ITEM_COMMENTS_FIELD_DESC = new TField("feedItemComments", TType.LIST, (short)1);
  private static final TField TRIMMED_TO_LATEST_FIELD_DESC = new TField("trimmedToLatest", TType.BOOL, (short)2);

  /**
   * Filled once in the static block, then read by read and write, which look up an entry by
   * iprot.getScheme() or oprot.getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetFeedItemCommentsResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetFeedItemCommentsResponseTupleSchemeFactory());
  }
  
  /**
   * This required description for Parcelable.Creator
   */
  	public static final Parcelable.Creator<GetFeedItemCommentsResponse> CREATOR =
  	   new Parcelable.Creator<GetFeedItemCommentsResponse>() {
  		   // Hands the Parcel to the Parcel constructor, which reads the values back in the order
  		   // writeToParcel wrote them.
  		   public GetFeedItemCommentsResponse createFromParcel(Parcel in) {
  		       return new GetFeedItemCommentsResponse(in);
  		   }
  		   public GetFeedItemCommentsResponse[] newArray(int size) {
  		       return new GetFeedItemCommentsResponse[size];
  		   }
  	};

  	 @Override
  	 public int describeContents() {
  		 // Returns 0 because writeToParcel writes only a byte, a typed list and an int, with no
  		 // file descriptors.
  		 return 0;
  	 }

  	 /**
  	  * This function serves to de-serialize the data in a Parcel back into the Object.
  	  */
  	 public GetFeedItemCommentsResponse(Parcel in) {
  		 // Reads in the same order writeToParcel writes: the isset byte, then the typed list, then
  		 // the flag as an int.
  		 __isset_bitfield = in.readByte();
  		 feedItemComments = new ArrayList<FeedItemComment>();
  		 in.readTypedList(feedItemComments, FeedItemComment.CREATOR);
  		 // The flag travels as an int, where 1 means true and any other value means false.
  		 trimmedToLatest = in.readInt() == 1;
  	 }

  	 @Override
  	 public void writeToParcel(Parcel dest, int flags) {
  		 // Writing the whole bit byte carries the trimmedToLatest presence bit along with the
  		 // values.
  		 dest.writeByte(__isset_bitfield);
  		 dest.writeTypedList(feedItemComments);
  		 dest.writeInt(trimmedToLatest ? 1 : 0);
  	 }

   /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs a wire id with the field name used in metadata and in byName.
     */
    FEED_ITEM_COMMENTS((short)1, "feedItemComments"),
    TRIMMED_TO_LATEST((short)2, "trimmedToLatest");

    /**
     * Maps each field name to its constant and is filled from EnumSet.allOf when the enum loads.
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

  /**
   * A null list means unset, so the list has no isset bit.
   */
  private List<FeedItemComment> feedItemComments; // optional
  /**
   * A false value cannot show whether the field was set, so presence is kept in __isset_bitfield.
   */
  private boolean trimmedToLatest; // optional

  // isset id assignments
  private static final int __TRIMMEDTOLATEST_ISSET_ID = 0;
  /**
   * Only bit 0 (__TRIMMEDTOLATEST_ISSET_ID) is used; the other seven bits stay 0.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.FEED_ITEM_COMMENTS,_Fields.TRIMMED_TO_LATEST};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Describes field 1 as an optional list whose elements are FeedItemComment structs.
    tmpMap.put(_Fields.FEED_ITEM_COMMENTS, new FieldMetaData("feedItemComments", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, FeedItemComment.class))));
    tmpMap.put(_Fields.TRIMMED_TO_LATEST, new FieldMetaData("trimmedToLatest", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this class's field metadata under its Class key so Thrift metadata lookups can
    // find it.
    FieldMetaData.addStructMetaDataMap(GetFeedItemCommentsResponse.class, (Map) metaDataMap);
  }

  public GetFeedItemCommentsResponse() {
  }

  public int getFeedItemCommentsSize() {
    // Returns 0 for a null list, the same count as an empty list.
    return (this.feedItemComments == null) ? 0 : this.feedItemComments.size();
  }

  public List<FeedItemComment> getFeedItemComments() {
    return this.feedItemComments;
  }

  /** Returns true if field feedItemComments is set (has been assigned a value) and false otherwise */
  public boolean isSetFeedItemComments() {
    return this.feedItemComments != null;
  }

  /**
   * Passing true has no effect because presence follows from the list being non-null; only false
   * clears the list to null.
   */
  public void setFeedItemCommentsSet(boolean value) {
    if (!value) {
      this.feedItemComments = null;
    }
  }

  /** Returns true if field trimmedToLatest is set (has been assigned a value) and false otherwise */
  public boolean isSetTrimmedToLatest() {
    // Reads bit 0 of the byte; for example, a bitfield of 1 means set and 0 means unset.
    return EncodingUtils.testBit(__isset_bitfield, __TRIMMEDTOLATEST_ISSET_ID);
  }

  public void setTrimmedToLatestSet(boolean value) {
    // Sets or clears only bit 0 and leaves trimmedToLatest's value untouched, so clearing the bit
    // hides a stored true without resetting it.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TRIMMEDTOLATEST_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetFeedItemCommentsResponse)
      return this.equals((GetFeedItemCommentsResponse)that);
    return false;
  }

  /**
   * Two unset fields count as equal. For example, two objects that both have trimmedToLatest unset
   * match even if one stores true and the other false, because the value is only compared when
   * both are set.
   */
  public boolean equals(GetFeedItemCommentsResponse that) {
    if (that == null)
      return false;

    boolean this_present_feedItemComments = true && this.isSetFeedItemComments();
    boolean that_present_feedItemComments = true && that.isSetFeedItemComments();
    if (this_present_feedItemComments || that_present_feedItemComments) {
      if (!(this_present_feedItemComments && that_present_feedItemComments))
        return false;
      if (!this.feedItemComments.equals(that.feedItemComments))
        return false;
    }

    boolean this_present_trimmedToLatest = true && this.isSetTrimmedToLatest();
    boolean that_present_trimmedToLatest = true && that.isSetTrimmedToLatest();
    if (this_present_trimmedToLatest || that_present_trimmedToLatest) {
      if (!(this_present_trimmedToLatest && that_present_trimmedToLatest))
        return false;
      if (this.trimmedToLatest != that.trimmedToLatest)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each presence flag is added before its value, so an unset field adds only false and its
    // stale value cannot split hashes of objects equals treats as the same.
    List<Object> list = new ArrayList<Object>();

    boolean present_feedItemComments = true && (isSetFeedItemComments());
    list.add(present_feedItemComments);
    if (present_feedItemComments)
      list.add(feedItemComments);

    boolean present_trimmedToLatest = true && (isSetTrimmedToLatest());
    list.add(present_trimmedToLatest);
    if (present_trimmedToLatest)
      list.add(trimmedToLatest);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetFeedItemCommentsResponse other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object with the list unset sorts before one
    // with it set.
    lastComparison = Boolean.valueOf(isSetFeedItemComments()).compareTo(other.isSetFeedItemComments());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItemComments()) {
      // Reached only when both lists are set, because unequal presence already returned above.
      lastComparison = TBaseHelper.compareTo(this.feedItemComments, other.feedItemComments);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTrimmedToLatest()).compareTo(other.isSetTrimmedToLatest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTrimmedToLatest()) {
      // Uses Boolean ordering, so false sorts before true.
      lastComparison = TBaseHelper.compareTo(this.trimmedToLatest, other.trimmedToLatest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Chooses the standard or tuple scheme from the protocol's scheme class and lets that scheme
    // fill this object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Uses the same lookup as read, so both directions always use the same encoding for a given
    // protocol.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields are left out of the text; first stops a leading ", " when the list is absent
    // but the flag is present.
    StringBuilder sb = new StringBuilder("GetFeedItemCommentsResponse(");
    boolean first = true;

    if (isSetFeedItemComments()) {
      sb.append("feedItemComments:");
      if (this.feedItemComments == null) {
        sb.append("null");
      } else {
        sb.append(this.feedItemComments);
      }
      first = false;
    }
    if (isSetTrimmedToLatest()) {
      if (!first) sb.append(", ");
      sb.append("trimmedToLatest:");
      sb.append(this.trimmedToLatest);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both fields are optional, so there is nothing to check and this never throws.
   */
  public void validate() throws TException {
    // no required fields to check
  }

  private static class GetFeedItemCommentsResponseStandardSchemeFactory implements SchemeFactory {
    public GetFeedItemCommentsResponseStandardScheme getScheme() {
      return new GetFeedItemCommentsResponseStandardScheme();
    }
  }

  private static class GetFeedItemCommentsResponseStandardScheme extends StandardScheme<GetFeedItemCommentsResponse> {

    /**
     * Reads tagged fields in any order until a STOP field. A known id with the wrong wire type, or
     * an unknown id, is skipped with TProtocolUtil.skip so decoding still continues.
     */
    public void read(TProtocol iprot, GetFeedItemCommentsResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FEED_ITEM_COMMENTS
            if (schemeField.type == TType.LIST) {
              {
                TList _list16 = iprot.readListBegin();
                // Replaces any earlier list and sizes the new one from the count in the list
                // header.
                struct.feedItemComments = new ArrayList<FeedItemComment>(_list16.size);
                for (int _i17 = 0; _i17 < _list16.size; ++_i17)
                {
                  FeedItemComment _elem18; // required
                  _elem18 = new FeedItemComment();
                  _elem18.read(iprot);
                  struct.feedItemComments.add(_elem18);
                }
                iprot.readListEnd();
              }
              // The list was just assigned, so it is already non-null and this call changes
              // nothing.
              struct.setFeedItemCommentsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TRIMMED_TO_LATEST
            if (schemeField.type == TType.BOOL) {
              // Stores the value first, then sets the bit; a duplicate field 2 simply overwrites
              // the earlier value.
              struct.trimmedToLatest = iprot.readBool();
              struct.setTrimmedToLatestSet(true);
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

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    /**
     * Writes only set fields, list first, so unset fields cost nothing on the wire.
     */
    public void write(TProtocol oprot, GetFeedItemCommentsResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.feedItemComments != null) {
        if (struct.isSetFeedItemComments()) {
          oprot.writeFieldBegin(FEED_ITEM_COMMENTS_FIELD_DESC);
          {
            // The list header records element type STRUCT and the current size before the elements
            // are written.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.feedItemComments.size()));
            for (FeedItemComment _iter19 : struct.feedItemComments)
            {
              _iter19.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetTrimmedToLatest()) {
        oprot.writeFieldBegin(TRIMMED_TO_LATEST_FIELD_DESC);
        oprot.writeBool(struct.trimmedToLatest);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's while loop; without it read would keep consuming
      // fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetFeedItemCommentsResponseTupleSchemeFactory implements SchemeFactory {
    public GetFeedItemCommentsResponseTupleScheme getScheme() {
      return new GetFeedItemCommentsResponseTupleScheme();
    }
  }

  private static class GetFeedItemCommentsResponseTupleScheme extends TupleScheme<GetFeedItemCommentsResponse> {

    @Override
    public void read(TProtocol prot, GetFeedItemCommentsResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Two presence bits arrive before any values: bit 0 for the list and bit 1 for the flag, in
      // the same order the tuple write sets them.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The tuple form carries only the element count, and the element type STRUCT is taken as
          // known.
          TList _list20 = new TList(TType.STRUCT, iprot.readI32());
          struct.feedItemComments = new ArrayList<FeedItemComment>(_list20.size);
          for (int _i21 = 0; _i21 < _list20.size; ++_i21)
          {
            FeedItemComment _elem22; // required
            _elem22 = new FeedItemComment();
            _elem22.read(iprot);
            struct.feedItemComments.add(_elem22);
          }
        }
        struct.setFeedItemCommentsSet(true);
      }
      // The flag is read after the list, matching the order of values in the tuple write.
      if (incoming.get(1)) {
        struct.trimmedToLatest = iprot.readBool();
        struct.setTrimmedToLatestSet(true);
      }
    }

    @Override
    public void write(TProtocol prot, GetFeedItemCommentsResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // For example, with the list set and the flag unset, only bit 0 is set, and the reader then
      // reads a count and elements but no boolean.
      BitSet optionals = new BitSet();
      if (struct.isSetFeedItemComments()) {
        optionals.set(0);
      }
      if (struct.isSetTrimmedToLatest()) {
        optionals.set(1);
      }
      // Always writes exactly two bits so the reader's readBitSet(2) stays aligned with the
      // stream.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetFeedItemComments()) {
        {
          // Writes the count with no list header; the reader relies on this bare i32 to know how
          // many elements follow.
          oprot.writeI32(struct.feedItemComments.size());
          for (FeedItemComment _iter23 : struct.feedItemComments)
          {
            _iter23.write(oprot);
          }
        }
      }
      if (struct.isSetTrimmedToLatest()) {
        oprot.writeBool(struct.trimmedToLatest);
      }
    }
  }

}
