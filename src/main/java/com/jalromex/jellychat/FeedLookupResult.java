/*
 * Carries the answer to a feed lookup: an optional list of FeedItem values and an optional
 * trimmedToLatest flag, either of which may be missing. It can be encoded by Thrift's standard
 * scheme, which tags each field and skips ids it does not know. It can also use the tuple scheme,
 * which sends a two-bit presence mask followed by the present values, or an Android Parcel.
 * feedItems counts as set when it is non-null, and trimmedToLatest uses bit 0 of __isset_bitfield.
 * validate checks nothing, so an instance with both fields absent reads and writes without error.
 * getPayload and hasNext at the end expose the list and its presence under other names.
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

@SuppressWarnings({ "unused", "serial" })
public class FeedLookupResult implements ThriftStruct<FeedLookupResult, FeedLookupResult._Fields>, Serializable, Cloneable, Comparable<FeedLookupResult>, Parcelable {
  // The standard scheme writes this name at struct begin. The ids 1 and 2 in the field descriptors
  // must match _Fields and the case labels in the standard reader.
  private static final TStruct STRUCT_DESC = new TStruct("FeedLookupResult");

  // field types: 15 = list, 12 = struct, 2 = bool
  private static final TField FEED_ITEMS_FIELD_DESC = new TField("feedItems", (byte) 15, (short)1);
  private static final TField TRIMMED_TO_LATEST_FIELD_DESC = new TField("trimmedToLatest", (byte) 2, (short)2);

  // Filled once in the static block. read() and write() look up the factory by the class the
  // protocol reports, and each call gets a new scheme object.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedLookupResultStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedLookupResultTupleSchemeFactory());
  }

  // Null means absent. An empty list counts as present and is sent as a list of length 0.
  private List<FeedItem> feedItems; // optional
  // false alone cannot tell absence from a real false, so presence is tracked by the isset bit.
  private boolean trimmedToLatest; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    FEED_ITEMS((short)1, "feedItems"),
    TRIMMED_TO_LATEST((short)2, "trimmedToLatest");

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
  private static final int __TRIMMEDTOLATEST_ISSET_ID = 0;
  private byte __isset_bitfield = 0;
  // Lists both optional fields in _Fields order, which is also the order of bits 0 and 1 in the
  // tuple presence mask.
  private static final _Fields optionals[] = {_Fields.FEED_ITEMS,_Fields.TRIMMED_TO_LATEST};
  // Read-only after the static block. Both entries are marked optional, and registering the map
  // lets Thrift's metadata helpers find it by class.
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 = optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FEED_ITEMS, new FieldMetaData("feedItems", (byte) 2, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, FeedItem.class))));
    tmpMap.put(_Fields.TRIMMED_TO_LATEST, new FieldMetaData("trimmedToLatest", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedLookupResult.class, metaDataMap);
  }

  // Starts with both fields absent, which validate accepts.
  public FeedLookupResult() {
  }

  // Reads in writeToParcel's order. The bitfield byte restores the set state of trimmedToLatest,
  // and the final int is 1 for true.
  public FeedLookupResult(Parcel in) {
	    this.__isset_bitfield = in.readByte();
	    // The list is created from the parcel. A list written as null reads back as null, so
	    // isSetFeedItems() matches the value that was written.
	    this.feedItems = in.createTypedArrayList(FeedItem.CREATOR);
	    this.trimmedToLatest = (in.readInt() == 1);
  }

  // Returns the stored list itself, so changes made through it change this struct. Returns null
  // when the field is absent.
  public List<FeedItem> getFeedItems() {
    return this.feedItems;
  }

  /** Returns true if field feedItems is set (has been assigned a value) and false otherwise */
  public boolean isSetFeedItems() {
    return this.feedItems != null;
  }

  // Only false has an effect, which is to null the list. Presence is simply a non-null reference.
  public void setFeedItemsIsSet(boolean value) {
    if (!value) {
      this.feedItems = null;
    }
  }

  /** Returns true if field trimmedToLatest is set (has been assigned a value) and false otherwise */
  public boolean isSetTrimmedToLatest() {
    return EncodingUtils.testBit(__isset_bitfield, __TRIMMEDTOLATEST_ISSET_ID);
  }

  public void setTrimmedToLatestIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TRIMMEDTOLATEST_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedLookupResult)
      return this.isEqualTo((FeedLookupResult)that);
    return false;
  }

  // Each field must be absent in both instances, or present in both with equal values. The lists
  // are compared with List.equals, which checks elements in order, so the same items in a
  // different order are not equal. For example, trimmedToLatest set to false on one side and unset
  // on the other makes the instances unequal.
  public boolean isEqualTo(FeedLookupResult that) {
    if (that == null)
      return false;

    boolean this_present_feedItems = true && this.isSetFeedItems();
    boolean that_present_feedItems = true && that.isSetFeedItems();
    if (this_present_feedItems || that_present_feedItems) {
      if (!(this_present_feedItems && that_present_feedItems))
        return false;
      if (!this.feedItems.equals(that.feedItems))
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
    // Follows isEqualTo: each field adds a presence flag, then its value only when present. An
    // unset flag and a flag set to false therefore hash differently.
    List<Object> list = new ArrayList<Object>();

    boolean present_feedItems = true && (isSetFeedItems());
    list.add(present_feedItems);
    if (present_feedItems)
      list.add(feedItems);

    boolean present_trimmedToLatest = true && (isSetTrimmedToLatest());
    list.add(present_trimmedToLatest);
    if (present_trimmedToLatest)
      list.add(trimmedToLatest);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedLookupResult other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set for each field in turn. The lists themselves are compared by
    // TBaseHelper only when both are present, and the first nonzero result decides.
    lastComparison = Boolean.valueOf(isSetFeedItems()).compareTo(other.isSetFeedItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItems()) {
      lastComparison = TBaseHelper.compareTo(this.feedItems, other.feedItems);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTrimmedToLatest()).compareTo(other.isSetTrimmedToLatest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTrimmedToLatest()) {
      lastComparison = TBaseHelper.compareTo(this.trimmedToLatest, other.trimmedToLatest);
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

  @Override
  public String toString() {
    // Prints only the fields that are set. For example, with only trimmedToLatest set to true the
    // result is "FeedLookupResult(trimmedToLatest:true)", and with neither set it is
    // "FeedLookupResult()".
    StringBuilder sb = new StringBuilder("FeedLookupResult(");
    boolean first = true;

    if (isSetFeedItems()) {
      sb.append("feedItems:");
      if (this.feedItems == null) {
        sb.append("null");
      } else {
        sb.append(this.feedItems);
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

  public void validate() throws TException {
    // all fields are optional, nothing to check
  }

  private static class FeedLookupResultStandardSchemeFactory implements SchemeFactory {
    @Override
    public FeedLookupResultStandardScheme getScheme() {
      return new FeedLookupResultStandardScheme();
    }
  }

  private static class FeedLookupResultStandardScheme extends StandardScheme<FeedLookupResult> {

    @Override
    public void read(TProtocol iprot, FeedLookupResult struct) throws TException {
      // Fields are read until the stop marker. Ids 1 and 2 are kept only with the expected wire
      // type, and anything else is skipped. Fields absent from the input keep whatever this struct
      // held before.
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop marker
          break;
        }
        switch (schemeField.id) {
          case 1: // FEED_ITEMS
            if (schemeField.type == 15) {
              {
                TList feedItemsList = iprot.readListBegin();
                // The size from the list header sets both the initial capacity and the number of
                // FeedItem reads. Each element is read into a new FeedItem and appended in wire
                // order.
                struct.feedItems = new ArrayList<FeedItem>(feedItemsList.size);
                for (int i = 0; i < feedItemsList.size; ++i)
                {
                  FeedItem elem;
                  elem = new FeedItem();
                  elem.read(iprot);
                  struct.feedItems.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setFeedItemsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TRIMMED_TO_LATEST
            if (schemeField.type == 2) {
              struct.trimmedToLatest = iprot.readBool();
              struct.setTrimmedToLatestIsSet(true);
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

    @Override
    public void write(TProtocol oprot, FeedLookupResult struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The list is written only when it is non-null, so an absent list leaves no field on the
      // wire at all.
      if (struct.feedItems != null) {
        if (struct.isSetFeedItems()) {
          oprot.writeFieldBegin(FEED_ITEMS_FIELD_DESC);
          {
            // The header records element type 12 (struct) and the count, and the reader uses that
            // count as its loop bound.
            oprot.writeListBegin(new TList((byte) 12, struct.feedItems.size()));
            for (FeedItem item : struct.feedItems)
            {
              item.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // Written only when the isset bit is on, so a false that was never set is left out rather
      // than sent as false.
      if (struct.isSetTrimmedToLatest()) {
        oprot.writeFieldBegin(TRIMMED_TO_LATEST_FIELD_DESC);
        oprot.writeBool(struct.trimmedToLatest);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedLookupResultTupleSchemeFactory implements SchemeFactory {
    @Override
    public FeedLookupResultTupleScheme getScheme() {
      return new FeedLookupResultTupleScheme();
    }
  }

  private static class FeedLookupResultTupleScheme extends TupleScheme<FeedLookupResult> {

    @Override
    public void write(TProtocol prot, FeedLookupResult struct) throws TException {
      // A two-bit mask comes first: bit 0 for feedItems and bit 1 for trimmedToLatest. For
      // example, with only trimmedToLatest set to true, the mask holds just bit 1 and the only
      // value after it is the bool. With both fields set, the count, each item and then the bool
      // follow.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFeedItems()) {
        optionals.set(0);
      }
      if (struct.isSetTrimmedToLatest()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetFeedItems()) {
        {
          // Tuple lists carry only an i32 count before the items, with no element type.
          oprot.writeI32(struct.feedItems.size());
          for (FeedItem item : struct.feedItems)
          {
            item.write(oprot);
          }
        }
      }
      if (struct.isSetTrimmedToLatest()) {
        oprot.writeBool(struct.trimmedToLatest);
      }
    }

    @Override
    public void read(TProtocol prot, FeedLookupResult struct) throws TException {
      // Mirrors the writer: the mask is read with the same width of 2, and values are read only
      // for set bits, in the same order. Fields whose bit is clear keep their previous values.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The element type is fixed here as struct because the tuple form does not send it. The
          // count read here bounds the loop.
          TList feedItemsList = new TList((byte) 12, iprot.readI32());
          struct.feedItems = new ArrayList<FeedItem>(feedItemsList.size);
          for (int i = 0; i < feedItemsList.size; ++i)
          {
            FeedItem elem;
            elem = new FeedItem();
            elem.read(iprot);
            struct.feedItems.add(elem);
          }
        }
        struct.setFeedItemsIsSet(true);
      }
      if (incoming.get(1)) {
        struct.trimmedToLatest = iprot.readBool();
        struct.setTrimmedToLatestIsSet(true);
      }
    }
  }

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the Parcel constructor: bitfield byte, then the list, then
    // the flag as int 1 or 0.
    dest.writeByte(__isset_bitfield);
    // Pairs with createTypedArrayList(FeedItem.CREATOR) in the Parcel constructor. Each element is
    // written through its own Parcelable writer.
    dest.writeTypedList(feedItems);
    dest.writeInt((trimmedToLatest ? 1 : 0));
}

public static final Parcelable.Creator<FeedLookupResult> CREATOR = new Parcelable.Creator<FeedLookupResult>() {
    @Override
    public FeedLookupResult createFromParcel(Parcel in) {
        return new FeedLookupResult(in);
    }

    @Override
    public FeedLookupResult[] newArray(int size) {
        return new FeedLookupResult[size];
    }
};


  // The names the feed code reads this struct by.
  public java.util.List<FeedItem> getPayload() {
    // Returns the same list reference as getFeedItems, or null when the field is absent.
    return getFeedItems();
  }

  // True whenever feedItems is non-null, including an empty list. False only when the list is
  // absent.
  public boolean hasNext() {
    return isSetFeedItems();
  }

}
