/*
 * Holds the optional parts of one feed-item reply (a main item, its rich content, extra items,
 * rich-content details and user details) and moves them between Thrift protocols and Android
 * Parcels. Each field counts as present exactly when it is non-null, and equality, hashing,
 * ordering, printing and both Thrift encodings key on that rule. Thrift reads and writes go
 * through the schemes map, which picks a field-tagged standard encoder or a compact tuple encoder
 * from the class the protocol reports. The Parcel constructor and writeToParcel form a separate
 * path whose fixed read and write orders must match each other. getMultiItems and
 * getMultiItemsSize expose the extra items under a second name.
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;

public class GetFeedItemResponse implements ThriftStruct<GetFeedItemResponse, GetFeedItemResponse._Fields>, Serializable, Cloneable, Comparable<GetFeedItemResponse>, Parcelable {
  /**
   * Written as the struct header by the standard scheme's write; the tuple scheme writes no
   * header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("GetFeedItemResponse");

  /**
   * Each descriptor pairs a field's name with its Thrift type code (12 struct, 15 list, 14 set)
   * and its field id, and the standard scheme writes it ahead of that field's value.
   */
  private static final TField FEED_ITEM_FIELD_DESC = new TField("feedItem", (byte) 12, (short)1);
  private static final TField RICH_CONTENT_FIELD_DESC = new TField("richContent", (byte) 12, (short)2);
  private static final TField ADDITIONAL_FEED_ITEMS_FIELD_DESC = new TField("additionalFeedItems", (byte) 15, (short)3);
  private static final TField RICH_CONTENT_DETAILS_FIELD_DESC = new TField("richContentDetails", (byte) 15, (short)4);
  private static final TField USERS_DETAILS_FIELD_DESC = new TField("usersDetails", (byte) 14, (short)5);

  /**
   * Keyed by the scheme class a protocol reports; read and write look up their encoder here on every read
   * and write.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    // A protocol that reports any scheme class other than these two finds no entry here when read
    // or write looks it up.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new GetFeedItemResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetFeedItemResponseTupleSchemeFactory());
  }

  /**
   * Recreates instances from a Parcel, reading values in the order they were written.
   */
   public static final Parcelable.Creator<GetFeedItemResponse> CREATOR = new Parcelable.Creator<GetFeedItemResponse>() {
    // Delegates to the Parcel constructor, which reads the values back in the order writeToParcel
    // wrote them.
    public GetFeedItemResponse createFromParcel(Parcel source) {
      return new GetFeedItemResponse(source);
    }

    // Used by the Parcel library when reading arrays of this type; the slots start out null.
    public GetFeedItemResponse[] newArray(int size) {
      return new GetFeedItemResponse[size];
    }
  };

  /**
   * All five fields share one rule: null means absent, and any non-null value, even an empty list
   * or set, counts as present.
   */
  private FeedItem feedItem; // optional
  private RichContent richContent; // optional
  private List<FeedItem> additionalFeedItems; // optional
  private List<RichIdAndContent> richContentDetails; // optional
  /**
   * A set, so duplicate user details, as judged by that element type's equals and hashCode,
   * collapse to one entry on every read path.
   */
  private Set<FeedUserDetails> usersDetails; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    FEED_ITEM((short)1, "feedItem"),
    RICH_CONTENT((short)2, "richContent"),
    ADDITIONAL_FEED_ITEMS((short)3, "additionalFeedItems"),
    RICH_CONTENT_DETAILS((short)4, "richContentDetails"),
    USERS_DETAILS((short)5, "usersDetails");

    /**
     * Maps each field's wire name to its constant, filled once from every constant when the enum
     * class loads.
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

    /**
     * Matches the id in the TField descriptors and the case labels in the standard scheme's read.
     */
    public short getThriftFieldId() {

      return this.thriftId;

    }


    public String getFieldName() {
      return fieldName;
    }
  }

  // isset id assignments
  private static final _Fields optionals[] = {_Fields.FEED_ITEM,_Fields.RICH_CONTENT,_Fields.ADDITIONAL_FEED_ITEMS,_Fields.RICH_CONTENT_DETAILS,_Fields.USERS_DETAILS};
  /**
   * Describes each field to generic Thrift code; the requirement code 2 marks every field as
   * optional.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Nested entries describe containers: the list and set entries wrap the element struct's
    // metadata, so tools can walk down to the element type.
    tmpMap.put(_Fields.FEED_ITEM, new FieldMetaData("feedItem", (byte) 2,
        new StructMetaData((byte) 12, FeedItem.class)));
    tmpMap.put(_Fields.RICH_CONTENT, new FieldMetaData("richContent", (byte) 2,
        new StructMetaData((byte) 12, RichContent.class)));
    tmpMap.put(_Fields.ADDITIONAL_FEED_ITEMS, new FieldMetaData("additionalFeedItems", (byte) 2,
        new org.apache.thrift.meta_data.ListMetaData((byte) 15,
            new StructMetaData((byte) 12, FeedItem.class))));
    tmpMap.put(_Fields.RICH_CONTENT_DETAILS, new FieldMetaData("richContentDetails", (byte) 2,
        new org.apache.thrift.meta_data.ListMetaData((byte) 15,
            new StructMetaData((byte) 12, RichIdAndContent.class))));
    tmpMap.put(_Fields.USERS_DETAILS, new FieldMetaData("usersDetails", (byte) 2,
        new SetMetaData((byte) 14,
            new StructMetaData((byte) 12, FeedUserDetails.class))));
    // Wrapped read-only so callers cannot change the shared descriptions.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so Thrift helpers can find the metadata from the class
    // alone.
    FieldMetaData.addStructMetaDataMap(GetFeedItemResponse.class, metaDataMap);
  }

  public GetFeedItemResponse() {
  }

  public FeedItem getFeedItem() {
    return this.feedItem;
  }

  /**
   * Returns this so setters can be chained; passing null clears the field just as
   * setFeedItemIsSet(false) does.
   */
  public GetFeedItemResponse setFeedItem(FeedItem feedItem) {
    this.feedItem = feedItem;
    return this;
  }

  /** Returns true if field feedItem is set (has been assigned a value) and false otherwise */
  public boolean isSetFeedItem() {
    return this.feedItem != null;
  }

  /**
   * Passing true changes nothing, because presence comes only from a non-null value; only false
   * has an effect, dropping the stored value. The other IsSet setters follow the same rule.
   */
  public void setFeedItemIsSet(boolean value) {
    if (!value) {
      this.feedItem = null;
    }
  }

  public RichContent getRichContent() {
    return this.richContent;
  }

  public GetFeedItemResponse setRichContent(RichContent richContent) {
    this.richContent = richContent;
    return this;
  }

  /** Returns true if field richContent is set (has been assigned a value) and false otherwise */
  public boolean isSetRichContent() {
    return this.richContent != null;
  }

  public void setRichContentIsSet(boolean value) {
    if (!value) {
      this.richContent = null;
    }
  }

  /**
   * Reports 0 both for an absent list and for a present but empty one, so it cannot tell those two
   * cases apart.
   */
  public int getAdditionalFeedItemsSize() {
    return (this.additionalFeedItems == null) ? 0 : this.additionalFeedItems.size();
  }

  public List<FeedItem> getAdditionalFeedItems() {
    return this.additionalFeedItems;
  }

  /** Returns true if field additionalFeedItems is set (has been assigned a value) and false otherwise */
  public boolean isSetAdditionalFeedItems() {
    return this.additionalFeedItems != null;
  }

  public void setAdditionalFeedItemsIsSet(boolean value) {
    if (!value) {
      this.additionalFeedItems = null;
    }
  }

  /** Returns true if field richContentDetails is set (has been assigned a value) and false otherwise */
  public boolean isSetRichContentDetails() {
    return this.richContentDetails != null;
  }

  public void setRichContentDetailsIsSet(boolean value) {
    if (!value) {
      this.richContentDetails = null;
    }
  }

  /** Returns true if field usersDetails is set (has been assigned a value) and false otherwise */
  public boolean isSetUsersDetails() {
    return this.usersDetails != null;
  }

  public void setUsersDetailsIsSet(boolean value) {
    if (!value) {
      this.usersDetails = null;
    }
  }

  /**
   * Accepts only GetFeedItemResponse instances; any other type or null gives false before any
   * field is examined.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetFeedItemResponse)
      return this.fieldsEqual((GetFeedItemResponse)that);
    return false;
  }

  /**
   * Compares field by field in id order and stops at the first difference. Two absent values count
   * as equal; one present and one absent is a difference; two present values are compared by
   * content.
   */
  public boolean fieldsEqual(GetFeedItemResponse that) {
    if (that == null)
      return false;

    boolean this_present_feedItem = true && this.isSetFeedItem();
    boolean that_present_feedItem = true && that.isSetFeedItem();
    // Example: if this has a feedItem and that does not, the first flag is true and the second
    // false, so the check below returns false without touching either item.
    if (this_present_feedItem || that_present_feedItem) {
      if (!(this_present_feedItem && that_present_feedItem))
        return false;
      if (!this.feedItem.deepEquals(that.feedItem))
        return false;
    }

    boolean this_present_richContent = true && this.isSetRichContent();
    boolean that_present_richContent = true && that.isSetRichContent();
    if (this_present_richContent || that_present_richContent) {
      if (!(this_present_richContent && that_present_richContent))
        return false;
      if (!this.richContent.fieldsEqual(that.richContent))
        return false;
    }

    boolean this_present_additionalFeedItems = true && this.isSetAdditionalFeedItems();
    boolean that_present_additionalFeedItems = true && that.isSetAdditionalFeedItems();
    if (this_present_additionalFeedItems || that_present_additionalFeedItems) {
      if (!(this_present_additionalFeedItems && that_present_additionalFeedItems))
        return false;
      // The lists are compared with List.equals, so the same elements in a different order make
      // the responses unequal.
      if (!this.additionalFeedItems.equals(that.additionalFeedItems))
        return false;
    }

    boolean this_present_richContentDetails = true && this.isSetRichContentDetails();
    boolean that_present_richContentDetails = true && that.isSetRichContentDetails();
    if (this_present_richContentDetails || that_present_richContentDetails) {
      if (!(this_present_richContentDetails && that_present_richContentDetails))
        return false;
      if (!this.richContentDetails.equals(that.richContentDetails))
        return false;
    }

    boolean this_present_usersDetails = true && this.isSetUsersDetails();
    boolean that_present_usersDetails = true && that.isSetUsersDetails();
    if (this_present_usersDetails || that_present_usersDetails) {
      if (!(this_present_usersDetails && that_present_usersDetails))
        return false;
      // Set equality ignores order, unlike the two list checks above.
      if (!this.usersDetails.equals(that.usersDetails))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Collects a presence flag for each field, followed by its value when present, so an absent
    // field and a present one never add the same entries.
    List<Object> list = new ArrayList<Object>();

    boolean present_feedItem = true && (isSetFeedItem());
    // Adding the flag even when false keeps fields apart: with only richContent set, the list
    // begins false, true, richContent, not just richContent.
    list.add(present_feedItem);
    if (present_feedItem)
      list.add(feedItem);

    boolean present_richContent = true && (isSetRichContent());
    list.add(present_richContent);
    if (present_richContent)
      list.add(richContent);

    boolean present_additionalFeedItems = true && (isSetAdditionalFeedItems());
    list.add(present_additionalFeedItems);
    if (present_additionalFeedItems)
      list.add(additionalFeedItems);

    boolean present_richContentDetails = true && (isSetRichContentDetails());
    list.add(present_richContentDetails);
    if (present_richContentDetails)
      list.add(richContentDetails);

    boolean present_usersDetails = true && (isSetUsersDetails());
    list.add(present_usersDetails);
    if (present_usersDetails)
      list.add(usersDetails);

    // List.hashCode combines the entries in order, so each field's place in the list affects the
    // result.
    return list.hashCode();
  }

  @Override
  public int compareTo(GetFeedItemResponse other) {
    // Only instances of exactly the same class are compared field by field; a subclass instance is
    // ordered by its class name instead.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a response without a feedItem sorts ahead of one
    // that has it; the same applies to each later field.
    lastComparison = Boolean.valueOf(isSetFeedItem()).compareTo(other.isSetFeedItem());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItem()) {
      // Reached only when both sides have the field, because differing presence returned above;
      // TBaseHelper then compares the values.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(feedItem, other.feedItem);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRichContent()).compareTo(other.isSetRichContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRichContent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(richContent, other.richContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAdditionalFeedItems()).compareTo(other.isSetAdditionalFeedItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdditionalFeedItems()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(additionalFeedItems, other.additionalFeedItems);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRichContentDetails()).compareTo(other.isSetRichContentDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRichContentDetails()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(richContentDetails, other.richContentDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUsersDetails()).compareTo(other.isSetUsersDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsersDetails()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(usersDetails, other.usersDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // Picks the encoder from the class the protocol reports and delegates the whole read to it;
    // each call gets a fresh scheme from its factory.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Checks only the two single nested structs and only when present, so a response with every
   * field absent passes. Both schemes call this: after reading and before writing.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (feedItem != null) {
      feedItem.validate();
    }
    if (richContent != null) {
      richContent.validate();
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetFeedItemResponse(");
    // Keeps the comma logic right when leading fields are absent: the first field printed gets no
    // separator, whichever it is.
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
    if (isSetRichContent()) {
      // Absent fields are left out of the text entirely, so an empty response prints as
      // GetFeedItemResponse().
      if (!first) sb.append(", ");
      sb.append("richContent:");
      if (this.richContent == null) {
        sb.append("null");
      } else {
        sb.append(this.richContent);
      }
      first = false;
    }
    if (isSetAdditionalFeedItems()) {
      if (!first) sb.append(", ");
      sb.append("additionalFeedItems:");
      if (this.additionalFeedItems == null) {
        sb.append("null");
      } else {
        sb.append(this.additionalFeedItems);
      }
      first = false;
    }
    if (isSetRichContentDetails()) {
      if (!first) sb.append(", ");
      sb.append("richContentDetails:");
      if (this.richContentDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.richContentDetails);
      }
      first = false;
    }
    if (isSetUsersDetails()) {
      if (!first) sb.append(", ");
      sb.append("usersDetails:");
      if (this.usersDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.usersDetails);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Describe the kinds of special objects contained in this Parcelable's
   * marshaled representation
   *
   */
   public int describeContents() {
    // Zero means the written data holds no file descriptors.
    return 0;
  }
  /**
   * Flatten this object in to a Parcel
   *
   */
   public void writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
    // Write order here must match the read order in the Parcel constructor: feedItem, richContent,
    // additionalFeedItems, richContentDetails, usersDetails.
    _aidl_parcel.writeParcelable(feedItem, _aidl_flag);
    // Each writeParcelable call records the value's class name so the reader can rebuild it with
    // the class loader passed in; a null value is written as a null marker.
    _aidl_parcel.writeParcelable(richContent, _aidl_flag);
    _aidl_parcel.writeTypedList(additionalFeedItems);
    _aidl_parcel.writeTypedList(richContentDetails);
    // A Parcel has no set writer, so the set is copied into a list and written in its iteration
    // order; null is passed through as null so the reader can tell absent from empty.
    _aidl_parcel.writeList(usersDetails == null ? null : new ArrayList<FeedUserDetails>(usersDetails));

  }
  /**
   * Reconstruct an object from marshaled data
   *
   */
   public GetFeedItemResponse(Parcel _aidl_parcel){
    // Uses this class's loader so the nested parcelables, which live alongside it, can be resolved
    // by name.
    ClassLoader _aidl_cl = (ClassLoader)GetFeedItemResponse.class.getClassLoader();
    this.feedItem = _aidl_parcel.readParcelable(_aidl_cl);
    this.richContent = _aidl_parcel.readParcelable(_aidl_cl);
    // The list is created before reading and stays non-null, so after this constructor
    // isSetAdditionalFeedItems is true even if no items were written; the same holds for
    // richContentDetails below.
    this.additionalFeedItems = new ArrayList<FeedItem>();
    _aidl_parcel.readTypedList(this.additionalFeedItems, FeedItem.CREATOR);
    // Must come after the additionalFeedItems read and before the users read to match
    // writeToParcel's order; changing either side alone shifts every later value.
    this.richContentDetails = new ArrayList<RichIdAndContent>();
    _aidl_parcel.readTypedList(this.richContentDetails, RichIdAndContent.CREATOR);
    @SuppressWarnings("unchecked")
    List<FeedUserDetails> users = _aidl_parcel.readArrayList(_aidl_cl);
    // Rebuilding a HashSet keeps absent as null and drops any duplicates that the list carried.
    this.usersDetails = (users == null) ? null : new HashSet<FeedUserDetails>(users);
   }

  private static class GetFeedItemResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public GetFeedItemResponseStandardScheme getScheme() {
      return new GetFeedItemResponseStandardScheme();
    }
  }

  private static class GetFeedItemResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme<GetFeedItemResponse> {

    /**
     * Reads fields tagged with ids until the stop marker, so fields may arrive in any order and
     * any field may be missing.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, GetFeedItemResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each field header carries a type and an id; the type chooses how to skip the value and
        // the id chooses the target field.
        schemeField = iprot.readFieldBegin();
        // a field type of 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        // Example: a field with id 2 and type 12 fills richContent; id 2 with any other type is
        // skipped, leaving richContent as it was.
        switch (schemeField.id) {
          case 1: // FEED_ITEM
            if (schemeField.type == 12) {
              struct.feedItem = new FeedItem();
              struct.feedItem.read(iprot);
              struct.setFeedItemIsSet(true);
            } else { 
              // Skipping a value with the wrong type consumes exactly its bytes, so later fields
              // stay in step instead of the read failing.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RICH_CONTENT
            if (schemeField.type == 12) {
              struct.richContent = new RichContent();
              struct.richContent.read(iprot);
              struct.setRichContentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ADDITIONAL_FEED_ITEMS
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // The declared count sizes the list up front; each element is then built and read
                // in stream order, so element order is preserved.
                struct.additionalFeedItems = new ArrayList<FeedItem>(list.size);
                FeedItem elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new FeedItem();
                  elem.read(iprot);
                  struct.additionalFeedItems.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setAdditionalFeedItemsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // RICH_CONTENT_DETAILS
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.richContentDetails = new ArrayList<RichIdAndContent>(list.size);
                RichIdAndContent elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = new RichIdAndContent();
                  elem.read(iprot);
                  struct.richContentDetails.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setRichContentDetailsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // USERS_DETAILS
            if (schemeField.type == 14) {
              {
                org.apache.thrift.protocol.TSet set = iprot.readSetBegin();
                // Twice the count keeps the set under the default 0.75 load factor: for 10 users
                // the capacity is 20, the resize threshold 15, so the set never grows while
                // filling.
                struct.usersDetails = new HashSet<FeedUserDetails>(2*set.size);
                FeedUserDetails elem;
                for (int i = 0; i < set.size; ++i)
                {
                  elem = new FeedUserDetails();
                  elem.read(iprot);
                  struct.usersDetails.add(elem);
                }
                iprot.readSetEnd();
              }
              struct.setUsersDetailsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this version does not know are skipped, so data carrying extra fields can still be
          // read.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is consumed, so a failure here throws only once the stream
      // sits past this struct.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, GetFeedItemResponse struct) throws TException {
      // Validating first means an invalid nested struct throws before any bytes of this struct are
      // written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The null check and the isSet call test the same thing; absent fields get no header at all,
      // which is how the reader learns they are missing.
      if (struct.feedItem != null) {
        if (struct.isSetFeedItem()) {
          oprot.writeFieldBegin(FEED_ITEM_FIELD_DESC);
          struct.feedItem.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.richContent != null) {
        if (struct.isSetRichContent()) {
          oprot.writeFieldBegin(RICH_CONTENT_FIELD_DESC);
          struct.richContent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.additionalFeedItems != null) {
        if (struct.isSetAdditionalFeedItems()) {
          oprot.writeFieldBegin(ADDITIONAL_FEED_ITEMS_FIELD_DESC);
          {
            // The list header states the element type and count ahead of the elements, and the
            // reader relies on that count to know how many to read.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.additionalFeedItems.size()));
            for (FeedItem item : struct.additionalFeedItems)
            {
              item.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.richContentDetails != null) {
        if (struct.isSetRichContentDetails()) {
          oprot.writeFieldBegin(RICH_CONTENT_DETAILS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.richContentDetails.size()));
            for (RichIdAndContent content : struct.richContentDetails)
            {
              content.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.usersDetails != null) {
        if (struct.isSetUsersDetails()) {
          oprot.writeFieldBegin(USERS_DETAILS_FIELD_DESC);
          {
            // A set goes out in the HashSet's iteration order, which the reader must not depend
            // on; it rebuilds an unordered set anyway.
            oprot.writeSetBegin(new org.apache.thrift.protocol.TSet((byte) 12, struct.usersDetails.size()));
            for (FeedUserDetails details : struct.usersDetails)
            {
              details.write(oprot);
            }
            oprot.writeSetEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is the type-0 field header that ends the standard reader's loop; without
      // it the reader would keep reading into whatever follows.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetFeedItemResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public GetFeedItemResponseTupleScheme getScheme() {
      return new GetFeedItemResponseTupleScheme();
    }
  }

  private static class GetFeedItemResponseTupleScheme extends TupleScheme<GetFeedItemResponse> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, GetFeedItemResponse struct) throws TException {
      // The tuple format has no field ids, so the cast protocol writes a presence bitmap followed
      // by only the present values, in fixed field order.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFeedItem()) {
        optionals.set(0);
      }
      if (struct.isSetRichContent()) {
        optionals.set(1);
      }
      if (struct.isSetAdditionalFeedItems()) {
        optionals.set(2);
      }
      if (struct.isSetRichContentDetails()) {
        optionals.set(3);
      }
      if (struct.isSetUsersDetails()) {
        optionals.set(4);
      }
      // Five bits, one per field, with bit i for field id i+1. Example: only richContent and
      // usersDetails present sets bits 1 and 4, and just those two values follow.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetFeedItem()) {
        struct.feedItem.write(oprot);
      }
      if (struct.isSetRichContent()) {
        struct.richContent.write(oprot);
      }
      if (struct.isSetAdditionalFeedItems()) {
        {
          // Only a bare count goes before the elements; the element type is not written, and the
          // reader supplies it itself.
          oprot.writeI32(struct.additionalFeedItems.size());
          for (FeedItem item : struct.additionalFeedItems)
          {
            item.write(oprot);
          }
        }
      }
      if (struct.isSetRichContentDetails()) {
        {
          oprot.writeI32(struct.richContentDetails.size());
          for (RichIdAndContent content : struct.richContentDetails)
          {
            content.write(oprot);
          }
        }
      }
      if (struct.isSetUsersDetails()) {
        {
          oprot.writeI32(struct.usersDetails.size());
          for (FeedUserDetails details : struct.usersDetails)
          {
            details.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, GetFeedItemResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same five bits the writer wrote, then read the present fields in the same
      // order; any change to the field order or count has to be made on both sides together.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.feedItem = new FeedItem();
        struct.feedItem.read(iprot);
        struct.setFeedItemIsSet(true);
      }
      if (incoming.get(1)) {
        struct.richContent = new RichContent();
        struct.richContent.read(iprot);
        struct.setRichContentIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The element type code 12 is filled in locally because the tuple stream carries only
          // the count read here.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
          struct.additionalFeedItems = new ArrayList<FeedItem>(list.size);
          FeedItem elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new FeedItem();
            elem.read(iprot);
            struct.additionalFeedItems.add(elem);
          }
        }
        struct.setAdditionalFeedItemsIsSet(true);
      }
      if (incoming.get(3)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
          struct.richContentDetails = new ArrayList<RichIdAndContent>(list.size);
          RichIdAndContent elem;
          for (int i = 0; i < list.size; ++i)
          {
            elem = new RichIdAndContent();
            elem.read(iprot);
            struct.richContentDetails.add(elem);
          }
        }
        struct.setRichContentDetailsIsSet(true);
      }
      if (incoming.get(4)) {
        {
          org.apache.thrift.protocol.TSet set = new org.apache.thrift.protocol.TSet((byte) 12, iprot.readI32());
          // Same sizing as the standard reader: twice the count stays under the 0.75 load factor,
          // so filling never triggers a resize.
          struct.usersDetails = new HashSet<FeedUserDetails>(2*set.size);
          FeedUserDetails elem;
          for (int i = 0; i < set.size; ++i)
          {
            elem = new FeedUserDetails();
            elem.read(iprot);
            struct.usersDetails.add(elem);
          }
        }
        struct.setUsersDetailsIsSet(true);
      }
    }
  }


  // The names the feed code reads this struct by.
  public java.util.List<FeedItem> getMultiItems() {
    // Returns the same list object, not a copy, so changes made through either getter show up in
    // the other.
    return getAdditionalFeedItems();
  }

  public int getMultiItemsSize() {
    return getAdditionalFeedItemsSize();
  }

}
