/*
 * Holds two required identifiers, a FeedItemId and a MessageId, and moves them between Thrift
 * streams (read, write) and Android Parcels (the Parcel constructor, writeToParcel, CREATOR). read
 * and write pick a standard or a tuple codec by the protocol's scheme key. The standard codec
 * reads tagged fields until a stop marker and runs validate after reading and before writing, so
 * either field missing raises TProtocolException. Wherever layout is positional the order is
 * fixed: the tuple codec and the Parcel both put feedItemId before messageId. equals, hashCode and
 * compareTo check feedItemId first, then messageId, treating unset as its own state.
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

public class BlacklistedFeedItemComment implements ThriftStruct<BlacklistedFeedItemComment, BlacklistedFeedItemComment._Fields>, Serializable, Cloneable, Comparable<BlacklistedFeedItemComment>, Parcelable {
  /**
   * Struct name that the standard writer passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BlacklistedFeedItemComment");

  // 12 is the struct field type
  private static final TField FEED_ITEM_ID_FIELD_DESC = new TField("feedItemId", (byte) 12, (short)1);
  /**
   * Type 12 marks a nested struct; id 2 must match MESSAGE_ID in _Fields and case 2 in the
   * standard reader.
   */
  private static final TField MESSAGE_ID_FIELD_DESC = new TField("messageId", (byte) 12, (short)2);

  /**
   * Filled once in the static block below. read and write look up the protocol's key here, so any key
   * other than StandardScheme.class or TupleScheme.class gets null and throws
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BlacklistedFeedItemCommentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BlacklistedFeedItemCommentTupleSchemeFactory());
  }

  /**
   * Null means unset for both fields; every presence check below is a null test.
   */
  private FeedItemId feedItemId; // required
  private MessageId messageId; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Only these numeric ids travel in the standard form, so renaming a field is harmless but
     * renumbering breaks existing data.
     */
    FEED_ITEM_ID((short)1, "feedItemId"),
    MESSAGE_ID((short)2, "messageId");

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
    tmpMap.put(_Fields.MESSAGE_ID, new FieldMetaData("messageId", (byte) 1, 
        new StructMetaData((byte) 12, MessageId.class)));
    // Wrapped so callers cannot change the shared map; the same map is registered with Thrift's
    // metadata registry under this class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BlacklistedFeedItemComment.class, metaDataMap);
  }

  public BlacklistedFeedItemComment() {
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

  /** Returns true if field messageId is set (has been assigned a value) and false otherwise */
  public boolean isSetMessageId() {
    return this.messageId != null;
  }

  /**
   * Same rule as for feedItemId: false clears messageId and true does nothing.
   */
  public void setMessageIdIsSet(boolean value) {
    if (!value) {
      this.messageId = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BlacklistedFeedItemComment)
      return this.deepEquals((BlacklistedFeedItemComment)that);
    return false;
  }

  public boolean deepEquals(BlacklistedFeedItemComment that) {
    if (that == null)
      return false;

    boolean this_present_feedItemId = true && this.isSetFeedItemId();
    boolean that_present_feedItemId = true && that.isSetFeedItemId();
    // Two unset fields count as equal and one set against one unset differ; values are compared
    // deeply only when both are set.
    if (this_present_feedItemId || that_present_feedItemId) {
      if (!(this_present_feedItemId && that_present_feedItemId))
        return false;
      if (!this.feedItemId.deepEquals(that.feedItemId))
        return false;
    }

    boolean this_present_messageId = true && this.isSetMessageId();
    boolean that_present_messageId = true && that.isSetMessageId();
    // Reached only when feedItemId matched, so the two identifiers together decide equality.
    if (this_present_messageId || that_present_messageId) {
      if (!(this_present_messageId && that_present_messageId))
        return false;
      if (!this.messageId.deepEquals(that.messageId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list holds each presence flag, followed by its value only when set; with both unset it
    // is [false, false], hashing to (31 * 1 + 1237) * 31 + 1237 = 40545, the same for all such
    // instances.
    List<Object> list = new ArrayList<Object>();

    boolean present_feedItemId = true && (isSetFeedItemId());
    list.add(present_feedItemId);
    if (present_feedItemId)
      list.add(feedItemId);

    boolean present_messageId = true && (isSetMessageId());
    list.add(present_messageId);
    if (present_messageId)
      list.add(messageId);

    return list.hashCode();
  }

  @Override
  public int compareTo(BlacklistedFeedItemComment other) {
    // Objects of different runtime classes are ordered by class name; a null other throws
    // NullPointerException at getClass.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set; messageId is consulted only when the feedItemIds tie, either both
    // unset or comparing as 0.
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
    // Second key: as with feedItemId, an unset messageId sorts first, then set values are
    // compared.
    lastComparison = Boolean.valueOf(isSetMessageId()).compareTo(other.isSetMessageId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessageId()) {
      lastComparison = TBaseHelper.compareTo(this.messageId, other.messageId);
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
    // Prints fields in declaration order, with "null" for an unset one, e.g.
    // BlacklistedFeedItemComment(feedItemId:null, messageId:null).
    StringBuilder sb = new StringBuilder("BlacklistedFeedItemComment(");

    sb.append("feedItemId:");
    if (this.feedItemId == null) {
      sb.append("null");
    } else {
      sb.append(this.feedItemId);
    }
    sb.append(", ");
    sb.append("messageId:");
    if (this.messageId == null) {
      sb.append("null");
    } else {
      sb.append(this.messageId);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // feedItemId is checked first, so when both are null the message names feedItemId.
    if (feedItemId == null) {
      throw new TProtocolException("Required field 'feedItemId' was not present! Struct: " + toString());
    }
    if (messageId == null) {
      throw new TProtocolException("Required field 'messageId' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (feedItemId != null) {
      feedItemId.validate();
    }
    if (messageId != null) {
      messageId.validate();
    }
  }

  private static class BlacklistedFeedItemCommentStandardSchemeFactory implements SchemeFactory {
    @Override
    public BlacklistedFeedItemCommentStandardScheme getScheme() {
      return new BlacklistedFeedItemCommentStandardScheme();
    }
  }

  private static class BlacklistedFeedItemCommentStandardScheme extends StandardScheme<BlacklistedFeedItemComment> {

    @Override
    public void read(TProtocol iprot, BlacklistedFeedItemComment struct) throws TException {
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
            // A field 1 or 2 of a type other than struct is skipped, leaving that field null so
            // the validate below throws.
            if (schemeField.type == 12) {
              struct.feedItemId = new FeedItemId();
              struct.feedItemId.read(iprot);
              struct.setFeedItemIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MESSAGE_ID
            if (schemeField.type == 12) {
              struct.messageId = new MessageId();
              struct.messageId.read(iprot);
              struct.setMessageIdIsSet(true);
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
      // Runs only once the whole struct has been consumed, so a missing field is reported after
      // the stream is past it.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, BlacklistedFeedItemComment struct) throws TException {
      // Rejects either field being null before any bytes are written, so a failed write emits
      // nothing.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.feedItemId != null) {
        oprot.writeFieldBegin(FEED_ITEM_ID_FIELD_DESC);
        struct.feedItemId.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.messageId != null) {
        oprot.writeFieldBegin(MESSAGE_ID_FIELD_DESC);
        struct.messageId.write(oprot);
        oprot.writeFieldEnd();
      }
      // This stop marker is what ends the reader's loop at its type 0 check.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BlacklistedFeedItemCommentTupleSchemeFactory implements SchemeFactory {
    @Override
    public BlacklistedFeedItemCommentTupleScheme getScheme() {
      return new BlacklistedFeedItemCommentTupleScheme();
    }
  }

  private static class BlacklistedFeedItemCommentTupleScheme extends TupleScheme<BlacklistedFeedItemComment> {

    @Override
    public void write(TProtocol prot, BlacklistedFeedItemComment struct) throws TException {
      // Both nested structs are written back to back with no headers, ids or presence flags; the
      // tuple read below must use the same order.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.feedItemId.write(oprot);
      struct.messageId.write(oprot);
    }

    @Override
    public void read(TProtocol prot, BlacklistedFeedItemComment struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Both fields are always constructed, since the tuple layout carries no presence
      // information; swapping these blocks would misread the stream.
      struct.feedItemId = new FeedItemId();
      struct.feedItemId.read(iprot);
      struct.setFeedItemIdIsSet(true);
      struct.messageId = new MessageId();
      struct.messageId.read(iprot);
      struct.setMessageIdIsSet(true);
    }
  }



/* Parcelable support */

  public BlacklistedFeedItemComment(Parcel p_in){
    // The two reads must match writeToParcel's order, feedItemId then messageId; this class's
    // loader resolves the nested classes.
    this.feedItemId = p_in.readParcelable(BlacklistedFeedItemComment.class.getClassLoader() );
    this.messageId = p_in.readParcelable(BlacklistedFeedItemComment.class.getClassLoader() );
  }

  @Override
  public int describeContents() {
      // Zero flags no file descriptors or other special objects in the flattened data.
      return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel_out, int flags) {
    // This order is the contract with the Parcel constructor above.
    parcel_out.writeParcelable(this.feedItemId, flags);
    parcel_out.writeParcelable(this.messageId, flags);
  }

  /**
   * Android looks up this public static field by name to rebuild instances and arrays from a
   * Parcel.
   */
  public static final Parcelable.Creator<BlacklistedFeedItemComment> CREATOR = new Parcelable.Creator<BlacklistedFeedItemComment>() {

    @Override
    public BlacklistedFeedItemComment createFromParcel(Parcel source) {
      return new BlacklistedFeedItemComment(source);
    }

    @Override
    public BlacklistedFeedItemComment[] newArray(int size) {
      return new BlacklistedFeedItemComment[size];
    }



  };
}
