/*
 * Holds one chat message with four required fields (messageId, sender, date, messageContents) and
 * three optional ones (likeCount, selfLiked, deletionDetails), and converts it to and from three
 * encodings: the Thrift field-tagged standard form, the Thrift tuple form, and an Android Parcel.
 * Presence of the primitive fields is tracked in a one-byte bitfield, while object fields count as
 * present when non-null. read and write choose a scheme object from the static scheme map using
 * the protocol's scheme class, and both standard-scheme paths end in validate, so incomplete
 * messages are rejected on the way in and out. equals, hashCode and compareTo walk the fields in
 * id order and consider presence before value. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class Message implements ThriftStruct<Message, Message._Fields>, java.io.Serializable, Cloneable, Comparable<Message>, Parcelable {
  /**
   * Struct name passed to writeStructBegin by the standard writer.
   */
  private static final TStruct STRUCT_DESC = new TStruct("Message");

  /**
   * Each descriptor pairs a field name with its wire type and id; the ids 1 to 7 must match the
   * case labels in MessageStandardScheme.read and the ids in _Fields, or fields land in the wrong
   * slot or get skipped.
   */
  private static final TField MESSAGE_ID_FIELD_DESC = new TField("messageId", TType.STRUCT, (short)1);
  private static final TField SENDER_FIELD_DESC = new TField("sender", TType.STRUCT, (short)2);
  private static final TField DATE_FIELD_DESC = new TField("date", TType.I64, (short)3);
  private static final TField MESSAGE_CONTENTS_FIELD_DESC = new TField("messageContents", TType.STRUCT, (short)4);
  private static final TField LIKE_COUNT_FIELD_DESC = new TField("likeCount", TType.I64, (short)5);
  private static final TField SELF_LIKED_FIELD_DESC = new TField("selfLiked", TType.BOOL, (short)6);
  private static final TField DELETION_DETAILS_FIELD_DESC = new TField("deletionDetails", TType.STRUCT, (short)7);

  /**
   * Keyed by scheme class. read and write look their scheme up here, so a protocol whose key is neither
   * StandardScheme nor TupleScheme gets null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Chosen when the protocol reports StandardScheme, as field-tagged protocols do; the factory
    // builds a fresh scheme object on every lookup.
    schemes.put(StandardScheme.class, new MessageStandardSchemeFactory());
    // Chosen for TTupleProtocol, whose compact layout carries no field ids.
    schemes.put(TupleScheme.class, new MessageTupleSchemeFactory());
  }

  /**
   * Maps each field to its wire id and name; used as the key type of metaDataMap.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    MESSAGE_ID((short)1, "messageId"),
    SENDER((short)2, "sender"),
    DATE((short)3, "date"),
    MESSAGE_CONTENTS((short)4, "messageContents"),
    LIKE_COUNT((short)5, "likeCount"),
    SELF_LIKED((short)6, "selfLiked"),
    DELETION_DETAILS((short)7, "deletionDetails");

    /**
     * Filled once during enum initialisation from getFieldName; since the seven names are
     * distinct, each constant gets its own entry.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks the constants in declaration order, so all seven names are registered
      // before any lookup can run.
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

    /**
     * Returns the same id used in the matching TField descriptor, for example 5 for LIKE_COUNT.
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
   * Bit positions inside __isset_bitfield: date uses bit 0, likeCount bit 1, selfLiked bit 2.
   */
  private static final int __LIKECOUNT_ISSET_ID = 1;
  private static final int __SELFLIKED_ISSET_ID = 2;
  /**
   * Presence flags for the three primitive fields, which cannot be null. Example: with date and
   * selfLiked set and likeCount unset, bits 0 and 2 are on and the byte equals 5.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.LIKE_COUNT,_Fields.SELF_LIKED,_Fields.DELETION_DETAILS};
  /**
   * Filled by the static block below and never changed afterwards.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  /**
   * Object-typed fields mark their presence by being non-null, so clearing them means assigning
   * null.
   */
  private MessageId messageId; // required
  private UserId sender; // required
  /**
   * A primitive defaulting to 0, so only bit 0 of the bitfield distinguishes an unset date from a
   * real value of 0.
   */
  private long date; // required
  private MessageContents messageContents; // required
  private long likeCount; // optional
  private boolean selfLiked; // optional
  private MessageDeletionDetails deletionDetails; // optional

  static {
    // EnumMap keeps entries in enum declaration order, which matches id order 1 to 7.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MESSAGE_ID, new FieldMetaData("messageId", TFieldRequirementType.REQUIRED, 
        new StructMetaData(TType.STRUCT, MessageId.class)));
    tmpMap.put(_Fields.SENDER, new FieldMetaData("sender", TFieldRequirementType.REQUIRED, 
        new StructMetaData(TType.STRUCT, UserId.class)));
    tmpMap.put(_Fields.DATE, new FieldMetaData("date", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.MESSAGE_CONTENTS, new FieldMetaData("messageContents", TFieldRequirementType.REQUIRED, 
        new StructMetaData(TType.STRUCT, MessageContents.class)));
    tmpMap.put(_Fields.LIKE_COUNT, new FieldMetaData("likeCount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.SELF_LIKED, new FieldMetaData("selfLiked", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.DELETION_DETAILS, new FieldMetaData("deletionDetails", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, MessageDeletionDetails.class)));
    // Read-only view, so callers cannot change field requirements at runtime.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global metadata registry under Message.class, so code holding
    // only the class can look up its field metadata.
    FieldMetaData.addStructMetaDataMap(Message.class, metaDataMap);
  }

  /**
   * Leaves every field unset, with null objects and a zero bitfield; validate and both writers
   * throw until the required object fields are filled.
   */
  public Message() {
  }

  public MessageId getMessageId() {
    return this.messageId;
  }

  /** Returns true if field messageId is set (has been assigned a value) and false otherwise */
  public boolean isSetMessageId() {
    return this.messageId != null;
  }

  /**
   * Passing true has no effect here because presence is derived from the reference; only false
   * changes state, by nulling the field.
   */
  public void setMessageIdIsSet(boolean value) {
    if (!value) {
      this.messageId = null;
    }
  }

  public UserId getSender() {
    return this.sender;
  }

  /** Returns true if field sender is set (has been assigned a value) and false otherwise */
  public boolean isSetSender() {
    return this.sender != null;
  }

  public void setSenderIsSet(boolean value) {
    if (!value) {
      this.sender = null;
    }
  }

  public long getDate() {
    return this.date;
  }

  /** Returns true if field date is set (has been assigned a value) and false otherwise */
  public boolean isDateSet() {
    // Reads bit 0 of __isset_bitfield.
    return EncodingUtils.testBit(__isset_bitfield, __DATE_ISSET_ID);
  }

  /**
   * Clearing the flag leaves the stored value in place; only the presence bit changes.
   */
  public void setDateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DATE_ISSET_ID, value);
  }

  public MessageContents getMessageContents() {
    return this.messageContents;
  }

  /** Returns true if field messageContents is set (has been assigned a value) and false otherwise */
  public boolean isSetMessageContents() {
    return this.messageContents != null;
  }

  public void setMessageContentsIsSet(boolean value) {
    if (!value) {
      this.messageContents = null;
    }
  }

  public long getLikeCount() {
    return this.likeCount;
  }

  /**
   * Stores the value and marks bit 1 as set, then returns this so calls can be chained.
   */
  public Message setLikeCount(long likeCount) {
    this.likeCount = likeCount;
    setLikeCountIsSet(true);
    return this;
  }

  /** Returns true if field likeCount is set (has been assigned a value) and false otherwise */
  public boolean isLikeCountSet() {
    return EncodingUtils.testBit(__isset_bitfield, __LIKECOUNT_ISSET_ID);
  }

  /**
   * EncodingUtils.setBit returns a new byte, so the result has to be assigned back to keep the
   * change.
   */
  public void setLikeCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LIKECOUNT_ISSET_ID, value);
  }

  public boolean getSelfLiked() {
    return this.selfLiked;
  }

  /**
   * Same pattern as setLikeCount, but uses bit 2.
   */
  public Message setSelfLiked(boolean selfLiked) {
    this.selfLiked = selfLiked;
    setSelfLikedIsSet(true);
    return this;
  }

  /** Returns true if field selfLiked is set (has been assigned a value) and false otherwise */
  public boolean isSelfLikedSet() {
    return EncodingUtils.testBit(__isset_bitfield, __SELFLIKED_ISSET_ID);
  }

  public void setSelfLikedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SELFLIKED_ISSET_ID, value);
  }

  /** Returns true if field deletionDetails is set (has been assigned a value) and false otherwise */
  public boolean isSetDeletionDetails() {
    return this.deletionDetails != null;
  }

  /**
   * Like the other object fields, only false has an effect, and it drops the stored details.
   */
  public void setDeletionDetailsIsSet(boolean value) {
    if (!value) {
      this.deletionDetails = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    // Null and non-Message arguments are unequal; any other Message goes through isEqualTo.
    if (that == null)
      return false;
    if (that instanceof Message)
      return this.isEqualTo((Message)that);
    return false;
  }

  /**
   * For every field, the rule is the same: both absent counts as equal, exactly one present
   * returns false, and both present compares the values. Checks stop at the first difference.
   */
  public boolean isEqualTo(Message that) {
    if (that == null)
      return false;

    boolean this_present_messageId = true && this.isSetMessageId();
    boolean that_present_messageId = true && that.isSetMessageId();
    if (this_present_messageId || that_present_messageId) {
      if (!(this_present_messageId && that_present_messageId))
        return false;
      // messageId, sender and deletionDetails are compared with deepEquals, while messageContents
      // uses isEqualTo.
      if (!this.messageId.deepEquals(that.messageId))
        return false;
    }

    boolean this_present_sender = true && this.isSetSender();
    boolean that_present_sender = true && that.isSetSender();
    if (this_present_sender || that_present_sender) {
      if (!(this_present_sender && that_present_sender))
        return false;
      if (!this.sender.deepEquals(that.sender))
        return false;
    }

    // date is treated as present on both sides regardless of its flag, so only the stored numbers
    // are compared; two messages that never set date both hold 0 and match on this field.
    boolean this_present_date = true;
    boolean that_present_date = true;
    if (this_present_date || that_present_date) {
      if (!(this_present_date && that_present_date))
        return false;
      if (this.date != that.date)
        return false;
    }

    boolean this_present_messageContents = true && this.isSetMessageContents();
    boolean that_present_messageContents = true && that.isSetMessageContents();
    if (this_present_messageContents || that_present_messageContents) {
      if (!(this_present_messageContents && that_present_messageContents))
        return false;
      if (!this.messageContents.isEqualTo(that.messageContents))
        return false;
    }

    boolean this_present_likeCount = true && this.isLikeCountSet();
    boolean that_present_likeCount = true && that.isLikeCountSet();
    if (this_present_likeCount || that_present_likeCount) {
      if (!(this_present_likeCount && that_present_likeCount))
        return false;
      // Compared only when both sides have bit 1 set, so differing leftover values behind cleared
      // flags are ignored.
      if (this.likeCount != that.likeCount)
        return false;
    }

    boolean this_present_selfLiked = true && this.isSelfLikedSet();
    boolean that_present_selfLiked = true && that.isSelfLikedSet();
    if (this_present_selfLiked || that_present_selfLiked) {
      if (!(this_present_selfLiked && that_present_selfLiked))
        return false;
      if (this.selfLiked != that.selfLiked)
        return false;
    }

    boolean this_present_deletionDetails = true && this.isSetDeletionDetails();
    boolean that_present_deletionDetails = true && that.isSetDeletionDetails();
    if (this_present_deletionDetails || that_present_deletionDetails) {
      if (!(this_present_deletionDetails && that_present_deletionDetails))
        return false;
      if (!this.deletionDetails.deepEquals(that.deletionDetails))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Collects a presence flag for each field, followed by the field's value when present, so an
    // absent field and a present one contribute different elements.
    List<Object> list = new ArrayList<Object>();

    boolean present_messageId = true && (isSetMessageId());
    list.add(present_messageId);
    if (present_messageId)
      list.add(messageId);

    boolean present_sender = true && (isSetSender());
    list.add(present_sender);
    if (present_sender)
      list.add(sender);

    // date is always counted as present, mirroring isEqualTo, and its value is added boxed as a
    // Long.
    boolean present_date = true;
    list.add(present_date);
    if (present_date)
      list.add(date);

    boolean present_messageContents = true && (isSetMessageContents());
    list.add(present_messageContents);
    if (present_messageContents)
      list.add(messageContents);

    boolean present_likeCount = true && (isLikeCountSet());
    list.add(present_likeCount);
    if (present_likeCount)
      list.add(likeCount);

    boolean present_selfLiked = true && (isSelfLikedSet());
    list.add(present_selfLiked);
    if (present_selfLiked)
      list.add(selfLiked);

    boolean present_deletionDetails = true && (isSetDeletionDetails());
    list.add(present_deletionDetails);
    if (present_deletionDetails)
      list.add(deletionDetails);

    // List.hashCode combines the element hashes in order, so the field order above determines the
    // result.
    return list.hashCode();
  }

  /**
   * Orders first by class name when classes differ, then field by field in id order. For each
   * field, unset sorts before set because Boolean false is less than true, and when both are set
   * the values decide. The first nonzero step is returned. other must not be null, because
   * getClass is called on it.
   */
  public int compareTo(Message other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetMessageId()).compareTo(other.isSetMessageId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessageId()) {
      // Reached only when both sides are set, because the presence comparison above already
      // returned for a mismatch.
      lastComparison = TBaseHelper.compareTo(this.messageId, other.messageId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSender()).compareTo(other.isSetSender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSender()) {
      lastComparison = TBaseHelper.compareTo(this.sender, other.sender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals and hashCode, this step looks at the date flag, so a set date sorts after an
    // unset one even when both hold 0.
    lastComparison = Boolean.valueOf(isDateSet()).compareTo(other.isDateSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isDateSet()) {
      lastComparison = TBaseHelper.compareTo(this.date, other.date);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMessageContents()).compareTo(other.isSetMessageContents());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessageContents()) {
      lastComparison = TBaseHelper.compareTo(this.messageContents, other.messageContents);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isLikeCountSet()).compareTo(other.isLikeCountSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isLikeCountSet()) {
      // Example: if all earlier fields tie and the likeCounts are 3 and 5, the result is negative
      // and this message sorts first.
      lastComparison = TBaseHelper.compareTo(this.likeCount, other.likeCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSelfLikedSet()).compareTo(other.isSelfLikedSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSelfLikedSet()) {
      lastComparison = TBaseHelper.compareTo(this.selfLiked, other.selfLiked);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeletionDetails()).compareTo(other.isSetDeletionDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeletionDetails()) {
      lastComparison = TBaseHelper.compareTo(this.deletionDetails, other.deletionDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Builds a new scheme object from the factory on every call, then delegates all field decoding
    // to it.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Uses the same lookup as read, so a message written with one protocol must be read back with
    // a protocol of the same scheme.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Example output for a fresh message: Message(messageId:null, sender:null, date:0,
    // messageContents:null).
    StringBuilder sb = new StringBuilder("Message(");
    boolean first = true;

    sb.append("messageId:");
    if (this.messageId == null) {
      sb.append("null");
    } else {
      sb.append(this.messageId);
    }
    // first becomes false after the first field, so every later field is preceded by a comma.
    first = false;
    if (!first) sb.append(", ");
    sb.append("sender:");
    if (this.sender == null) {
      sb.append("null");
    } else {
      sb.append(this.sender);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("date:");
    sb.append(this.date);
    first = false;
    if (!first) sb.append(", ");
    sb.append("messageContents:");
    if (this.messageContents == null) {
      sb.append("null");
    } else {
      sb.append(this.messageContents);
    }
    first = false;
    // Optional fields are printed only when set, so unset ones leave no trace in the text.
    if (isLikeCountSet()) {
      if (!first) sb.append(", ");
      sb.append("likeCount:");
      sb.append(this.likeCount);
      first = false;
    }
    if (isSelfLikedSet()) {
      if (!first) sb.append(", ");
      sb.append("selfLiked:");
      sb.append(this.selfLiked);
      first = false;
    }
    if (isSetDeletionDetails()) {
      if (!first) sb.append(", ");
      sb.append("deletionDetails:");
      if (this.deletionDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.deletionDetails);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Throws TProtocolException naming the first missing required object field, checked in the order
   * messageId, sender, messageContents. After that, it validates each nested struct that is
   * present. The date flag is not checked here.
   */
  public void validate() throws TException {
    // check for required fields
    if (messageId == null) {
      throw new TProtocolException("Required field 'messageId' was not present! Struct: " + toString());
    }
    if (sender == null) {
      throw new TProtocolException("Required field 'sender' was not present! Struct: " + toString());
    }
    if (messageContents == null) {
      throw new TProtocolException("Required field 'messageContents' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (messageId != null) {
      messageId.validate();
    }
    if (sender != null) {
      sender.validate();
    }
    if (messageContents != null) {
      messageContents.validate();
    }
    if (deletionDetails != null) {
      deletionDetails.validate();
    }
  }

  /**
   * Returns a new scheme object on each call, so schemes share no state between reads.
   */
  private static class MessageStandardSchemeFactory implements SchemeFactory {
    public MessageStandardScheme getScheme() {
      return new MessageStandardScheme();
    }
  }

  private static class MessageStandardScheme extends StandardScheme<Message> {

    @Override
    public void read(TProtocol iprot, Message struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MESSAGE_ID
            if (schemeField.type == TType.STRUCT) {
              // A new nested object is built for each occurrence, so any previous messageId on
              // this instance is replaced rather than merged.
              struct.messageId = new MessageId();
              struct.messageId.read(iprot);
              // Has no effect, since the non-null reference assigned above already marks the field
              // present.
              struct.setMessageIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SENDER
            if (schemeField.type == TType.STRUCT) {
              struct.sender = new UserId();
              struct.sender.read(iprot);
              struct.setSenderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DATE
            if (schemeField.type == TType.I64) {
              // Sets bit 0 only on a correctly typed I64, which is what the presence check after
              // the loop relies on.
              struct.date = iprot.readI64();
              struct.setDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // MESSAGE_CONTENTS
            if (schemeField.type == TType.STRUCT) {
              struct.messageContents = new MessageContents();
              struct.messageContents.read(iprot);
              struct.setMessageContentsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // LIKE_COUNT
            if (schemeField.type == TType.I64) {
              struct.likeCount = iprot.readI64();
              struct.setLikeCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SELF_LIKED
            if (schemeField.type == TType.BOOL) {
              struct.selfLiked = iprot.readBool();
              struct.setSelfLikedIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DELETION_DETAILS
            if (schemeField.type == TType.STRUCT) {
              struct.deletionDetails = new MessageDeletionDetails();
              struct.deletionDetails.read(iprot);
              struct.setDeletionDetailsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // TProtocolUtil.skip consumes the whole value of the given type, including any nested
          // structs, so the stream stays aligned for the next field.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Must run on every iteration, including after skips, to close the field header read
        // above.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isDateSet()) {
        throw new TProtocolException("Required field 'date' was not found in serialized data! Struct: " + struct.toString());
      }
      // Runs only after the whole struct has been consumed, so a missing required object field is
      // reported without leaving unread bytes inside this struct.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, Message struct) throws TException {
      // Validation comes first, so an incomplete message throws before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.messageId != null) {
        oprot.writeFieldBegin(MESSAGE_ID_FIELD_DESC);
        struct.messageId.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.sender != null) {
        oprot.writeFieldBegin(SENDER_FIELD_DESC);
        struct.sender.write(oprot);
        oprot.writeFieldEnd();
      }
      // Written unconditionally, without consulting bit 0; an unset date goes out as its stored
      // value, which is 0 when never assigned.
      oprot.writeFieldBegin(DATE_FIELD_DESC);
      oprot.writeI64(struct.date);
      oprot.writeFieldEnd();
      if (struct.messageContents != null) {
        oprot.writeFieldBegin(MESSAGE_CONTENTS_FIELD_DESC);
        struct.messageContents.write(oprot);
        oprot.writeFieldEnd();
      }
      // Optional primitives go out only when their flag is set; otherwise the field is omitted
      // entirely.
      if (struct.isLikeCountSet()) {
        oprot.writeFieldBegin(LIKE_COUNT_FIELD_DESC);
        oprot.writeI64(struct.likeCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSelfLikedSet()) {
        oprot.writeFieldBegin(SELF_LIKED_FIELD_DESC);
        oprot.writeBool(struct.selfLiked);
        oprot.writeFieldEnd();
      }
      // Both conditions test the same thing, so deletionDetails is written exactly when it is
      // non-null.
      if (struct.deletionDetails != null) {
        if (struct.isSetDeletionDetails()) {
          oprot.writeFieldBegin(DELETION_DETAILS_FIELD_DESC);
          struct.deletionDetails.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the field list, and this is what breaks the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MessageTupleSchemeFactory implements SchemeFactory {
    public MessageTupleScheme getScheme() {
      return new MessageTupleScheme();
    }
  }

  /**
   * Writes no field ids or types. The four required fields come first in a fixed order, then a
   * 3-bit presence set, then only the optional fields that are present, in bit order. Reader and
   * writer must agree exactly. Example: if only selfLiked is set, the bitset holds just bit 1 and
   * a single bool follows it.
   */
  private static class MessageTupleScheme extends TupleScheme<Message> {

    @Override
    public void write(TProtocol prot, Message struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // No null or validate check is made here, so all four required fields must already be
      // non-null before this writer runs.
      struct.messageId.write(oprot);
      struct.sender.write(oprot);
      oprot.writeI64(struct.date);
      struct.messageContents.write(oprot);
      BitSet optionals = new BitSet();
      if (struct.isLikeCountSet()) {
        optionals.set(0);
      }
      if (struct.isSelfLikedSet()) {
        optionals.set(1);
      }
      if (struct.isSetDeletionDetails()) {
        optionals.set(2);
      }
      // Exactly three bits are written, matching readBitSet(3) on the reading side.
      oprot.writeBitSet(optionals, 3);
      if (struct.isLikeCountSet()) {
        oprot.writeI64(struct.likeCount);
      }
      if (struct.isSelfLikedSet()) {
        oprot.writeBool(struct.selfLiked);
      }
      if (struct.isSetDeletionDetails()) {
        struct.deletionDetails.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, Message struct) throws TException {
      // The cast requires the protocol to be a TTupleProtocol.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Required fields are read unconditionally, in the same order the writer emits them, and
      // their presence is marked.
      struct.messageId = new MessageId();
      struct.messageId.read(iprot);
      struct.setMessageIdIsSet(true);
      struct.sender = new UserId();
      struct.sender.read(iprot);
      struct.setSenderIsSet(true);
      struct.date = iprot.readI64();
      struct.setDateIsSet(true);
      struct.messageContents = new MessageContents();
      struct.messageContents.read(iprot);
      struct.setMessageContentsIsSet(true);
      // Bit 0 controls likeCount, bit 1 selfLiked and bit 2 deletionDetails; an optional field is
      // read only when its bit is set.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.likeCount = iprot.readI64();
        struct.setLikeCountIsSet(true);
      }
      if (incoming.get(1)) {
        struct.selfLiked = iprot.readBool();
        struct.setSelfLikedIsSet(true);
      }
      if (incoming.get(2)) {
        struct.deletionDetails = new MessageDeletionDetails();
        struct.deletionDetails.read(iprot);
        struct.setDeletionDetailsIsSet(true);
      }
    }
  }

  @Override
  public int describeContents() {
    // Returns 0, meaning no special contents such as file descriptors are flagged.
    return 0;
  }

  /**
   * Restores fields in the exact order writeToParcel wrote them. The bitfield comes first, so the
   * presence flags of date, likeCount and selfLiked survive the trip. Nested objects are resolved
   * with Message's class loader and cast to their field types.
   */
  public Message(Parcel parcel) {
    __isset_bitfield = parcel.readByte();
    messageId = (MessageId) parcel.readParcelable(Message.class.getClassLoader());
    sender = (UserId) parcel.readParcelable(Message.class.getClassLoader());
    date = parcel.readLong();
    messageContents = (MessageContents) parcel.readParcelable(Message.class.getClassLoader());
    likeCount = parcel.readLong();
    // selfLiked travels as an int, where 1 means true and any other value means false.
    selfLiked = parcel.readInt() == 1;
    deletionDetails = (MessageDeletionDetails) parcel.readParcelable(Message.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Every field is written whether set or not; the bitfield carries primitive presence, and a
    // null nested object is written through writeParcelable's null handling, which readParcelable
    // returns as null.
    parcel.writeByte(__isset_bitfield);
    parcel.writeParcelable(messageId, flags);
    parcel.writeParcelable(sender, flags);
    parcel.writeLong(date);
    parcel.writeParcelable(messageContents, flags);
    parcel.writeLong(likeCount);
    parcel.writeInt(selfLiked ? 1 : 0);
    parcel.writeParcelable(deletionDetails, flags);
  }

  /**
   * Android locates this static field by the name CREATOR when it rebuilds a Message from a
   * Parcel.
   */
  public static final Parcelable.Creator<Message> CREATOR = new Creator<Message>() {
      public Message createFromParcel(Parcel in) {
          return new Message(in);
      }

      // Returns an array of null slots, which the Parcel machinery fills in.
      public Message[] newArray(int size) {
          return new Message[size];
      }
  };
}
