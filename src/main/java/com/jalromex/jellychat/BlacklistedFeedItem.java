/*
 * Holds one required FeedItemId and moves it between two forms: Thrift streams through read and
 * write, and Android Parcels through the Parcel constructor, writeToParcel and CREATOR. read and
 * write pick a standard or a tuple codec by the protocol's scheme key. The standard codec reads
 * tagged fields until a stop marker and writes only a non-null field, calling validate after
 * reading and before writing, so a missing feedItemId raises TProtocolException either way.
 * equals, hashCode and compareTo all treat an unset field as its own state before comparing
 * values.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class BlacklistedFeedItem implements ThriftStruct<BlacklistedFeedItem, BlacklistedFeedItem._Fields>, Serializable, Cloneable, Comparable<BlacklistedFeedItem>, Parcelable {
  /**
   * Struct name that the standard writer passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BlacklistedFeedItem");

  // 12 is the struct field type
  private static final TField FEED_ITEM_ID_FIELD_DESC = new TField("feedItemId", (byte) 12, (short)1);

  /**
   * Filled once in the static block below. read and write look up the protocol's key here, so any key
   * other than StandardScheme.class or TupleScheme.class gets null and throws
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BlacklistedFeedItemStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BlacklistedFeedItemTupleSchemeFactory());
  }

  /**
   * Null means unset; every presence check in this class is a null test on this field.
   */
  private FeedItemId feedItemId; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Only the number travels in the standard form, so id 1 must match both
     * FEED_ITEM_ID_FIELD_DESC and the case label in the standard reader.
     */
    FEED_ITEM_ID((short)1, "feedItemId");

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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement type 1 marks the field as required
    tmpMap.put(_Fields.FEED_ITEM_ID, new FieldMetaData("feedItemId", (byte) 1, 
        new StructMetaData((byte) 12, FeedItemId.class)));
    // Wrapped so callers cannot change the shared map; the same map is registered with Thrift's
    // metadata registry under this class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BlacklistedFeedItem.class, metaDataMap);
  }

  public BlacklistedFeedItem() {
  }

  public FeedItemId getFeedItemId() {
    return this.feedItemId;
  }

  /** Returns true if field feedItemId is set (has been assigned a value) and false otherwise */
  public boolean isSetFeedItemId() {
    return this.feedItemId != null;
  }

  /**
   * Only false has an effect, which clears the field; true leaves it unchanged, so the readers
   * assign the field first and this call adds nothing.
   */
  public void setFeedItemIdIsSet(boolean value) {
    if (!value) {
      this.feedItemId = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BlacklistedFeedItem)
      return this.deepEquals((BlacklistedFeedItem)that);
    return false;
  }

  public boolean deepEquals(BlacklistedFeedItem that) {
    if (that == null)
      return false;

    boolean this_present_feedItemId = true && this.isSetFeedItemId();
    boolean that_present_feedItemId = true && that.isSetFeedItemId();
    // Two unset fields count as equal and one set against one unset differ; the FeedItemIds are
    // compared deeply only when both are set.
    if (this_present_feedItemId || that_present_feedItemId) {
      if (!(this_present_feedItemId && that_present_feedItemId))
        return false;
      if (!this.feedItemId.deepEquals(that.feedItemId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list holds the presence flag, then the value only when set, so every unset instance
    // hashes as [false]: 31 * 1 + Boolean.FALSE.hashCode() (1237) = 1268, consistent with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_feedItemId = true && (isSetFeedItemId());
    list.add(present_feedItemId);
    if (present_feedItemId)
      list.add(feedItemId);

    return list.hashCode();
  }

  @Override
  public int compareTo(BlacklistedFeedItem other) {
    // Objects of different runtime classes are ordered by class name; a null other throws
    // NullPointerException at getClass.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean order puts false before true, so an instance with an unset field sorts ahead of one
    // with it set.
    lastComparison = Boolean.valueOf(isSetFeedItemId()).compareTo(other.isSetFeedItemId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItemId()) {
      // Reached only when this side is set, and the check above has shown the other side is set
      // too.
      lastComparison = TBaseHelper.compareTo(this.feedItemId, other.feedItemId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol's scheme key selects the factory, and each call gets a new scheme object from
    // it.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BlacklistedFeedItem(");

    sb.append("feedItemId:");
    if (this.feedItemId == null) {
      sb.append("null");
    } else {
      sb.append(this.feedItemId);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * A null feedItemId throws with the struct's text in the message; a set one is then checked by
   * its own validate.
   */
  public void validate() throws TException {
    if (feedItemId == null) {
      throw new TProtocolException("Required field 'feedItemId' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (feedItemId != null) {
      feedItemId.validate();
    }
  }

  private static class BlacklistedFeedItemStandardSchemeFactory implements SchemeFactory {
    @Override
    public BlacklistedFeedItemStandardScheme getScheme() {
      return new BlacklistedFeedItemStandardScheme();
    }
  }

  private static class BlacklistedFeedItemStandardScheme extends StandardScheme<BlacklistedFeedItem> {

    @Override
    public void read(TProtocol iprot, BlacklistedFeedItem struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads tagged fields in whatever order they arrive until the stop marker, so extra or
        // reordered fields are tolerated.
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FEED_ITEM_ID
            // Type 12 is struct; a field 1 of any other type is skipped, leaving feedItemId null
            // so the validate below throws.
            if (schemeField.type == 12) {
              struct.feedItemId = new FeedItemId();
              struct.feedItemId.read(iprot);
              struct.setFeedItemIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped with their payload, so input carrying more fields still
            // parses.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs only once the whole struct has been consumed, so a missing required field is reported
      // after the stream is past it.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, BlacklistedFeedItem struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // validate above has already thrown on null, so the field is written whenever this point is
      // reached.
      if (struct.feedItemId != null) {
        oprot.writeFieldBegin(FEED_ITEM_ID_FIELD_DESC);
        struct.feedItemId.write(oprot);
        oprot.writeFieldEnd();
      }
      // This stop marker is what ends the reader's loop at its type 0 check.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BlacklistedFeedItemTupleSchemeFactory implements SchemeFactory {
    @Override
    public BlacklistedFeedItemTupleScheme getScheme() {
      return new BlacklistedFeedItemTupleScheme();
    }
  }

  private static class BlacklistedFeedItemTupleScheme extends TupleScheme<BlacklistedFeedItem> {

    @Override
    public void write(TProtocol prot, BlacklistedFeedItem struct) throws TException {
      // No field header, id or presence flag is written; the tuple read below expects exactly this
      // one nested struct.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.feedItemId.write(oprot);
    }

    @Override
    public void read(TProtocol prot, BlacklistedFeedItem struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The field is always constructed here, since the tuple layout carries no presence
      // information.
      struct.feedItemId = new FeedItemId();
      struct.feedItemId.read(iprot);
      struct.setFeedItemIdIsSet(true);
    }
  }



/* Parcelable support */

  public BlacklistedFeedItem(Parcel p_in){
    // Reads back what writeToParcel wrote, using this class's loader to resolve the nested
    // Parcelable's class.
    this.feedItemId = p_in.readParcelable(BlacklistedFeedItem.class.getClassLoader() );
  }

  @Override
  public int describeContents() {
      // Zero flags no file descriptors or other special objects in the flattened data.
      return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel_out, int flags) {
    // Must stay in step with the single read in the Parcel constructor.
    parcel_out.writeParcelable(this.feedItemId, flags);
  }

  /**
   * Android looks up this public static field by name to rebuild instances and arrays from a
   * Parcel.
   */
  public static final Parcelable.Creator<BlacklistedFeedItem> CREATOR = new Parcelable.Creator<BlacklistedFeedItem>() {

    @Override
    public BlacklistedFeedItem createFromParcel(Parcel source) {
      return new BlacklistedFeedItem(source);
    }

    @Override
    public BlacklistedFeedItem[] newArray(int size) {
      return new BlacklistedFeedItem[size];
    }



  };
}
