/*
 * Holds the details of a blacklisted item as four optional nested structures: a feed item, a
 * feed-item comment, a conversation message and a user-topic comment. Any combination may be set,
 * and null means absent. It travels two ways. Android Parcel writes the four fields in a fixed
 * order that the Parcel constructor reads back. Thrift read and write pick a standard scheme
 * (tagged fields) or a tuple scheme (presence bitset plus values) from a static map keyed by the
 * protocol's scheme class. Equality, hashing, ordering, text output and both schemes all walk the
 * fields in the order feedItem, feedItemComment, conversation, userTopicComment.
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
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;

public class BlacklistedItemDetails implements ThriftStruct<BlacklistedItemDetails, BlacklistedItemDetails._Fields>, Serializable, Cloneable, Comparable<BlacklistedItemDetails>, Parcelable {
  /**
   * Struct name that the standard scheme passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BlacklistedItemDetails");

  /**
   * Field ids 1 to 4 and type STRUCT tag each field in the standard scheme, and the reader's
   * switch matches on these same ids, so changing an id stops data written with the old one from
   * being read back into that field.
   */
  private static final TField FEED_ITEM_FIELD_DESC = new TField("feedItem", TType.STRUCT, (short)1);
  private static final TField FEED_ITEM_COMMENT_FIELD_DESC = new TField("feedItemComment", TType.STRUCT, (short)2);
  private static final TField CONVERSATION_FIELD_DESC = new TField("conversation", TType.STRUCT, (short)3);
  private static final TField USER_TOPIC_COMMENT_FIELD_DESC = new TField("userTopicComment", TType.STRUCT, (short)4);

  /**
   * Maps a scheme class to the factory for this type's matching scheme; only StandardScheme and
   * TupleScheme have entries, and read and write look up the protocol's scheme class here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BlacklistedItemDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BlacklistedItemDetailsTupleSchemeFactory());
  }

  /**
   * Android uses this to rebuild instances from a Parcel through the Parcel constructor, and to
   * allocate typed arrays.
   */
  public static final Parcelable.Creator<BlacklistedItemDetails> CREATOR = new Parcelable.Creator<BlacklistedItemDetails>() {
    @Override
    public BlacklistedItemDetails createFromParcel(Parcel source) {
      return new BlacklistedItemDetails(source);
    }

    @Override
    public BlacklistedItemDetails[] newArray(int size) {
      return new BlacklistedItemDetails[size];
    }
  };

  /**
   * Each field is present exactly when non-null; the has methods test only for null, so assigning
   * null is how a field is cleared.
   */
  private BlacklistedFeedItem feedItem; // optional
  private BlacklistedFeedItemComment feedItemComment; // optional
  private BlacklistedConversationMessage conversation; // optional
  private BlacklistedUserTopicComment userTopicComment; // optional

  public BlacklistedItemDetails() {
  }

  /**
   * Reads the four nested values in the same order writeToParcel writes them; a null written for
   * an absent field comes back as null, keeping it absent.
   */
  public BlacklistedItemDetails(Parcel source) {
    feedItem = source.readParcelable(BlacklistedItemDetails.class.getClassLoader());
    feedItemComment = source.readParcelable(BlacklistedItemDetails.class.getClassLoader());
    conversation = source.readParcelable(BlacklistedItemDetails.class.getClassLoader());
    userTopicComment = source.readParcelable(BlacklistedItemDetails.class.getClassLoader());
  }

  @Override
  public int compareTo(BlacklistedItemDetails other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence decides first, and false sorts before true, so if this has a feedItem and other
    // does not, TRUE.compareTo(FALSE) gives 1 and this sorts after.
    lastComparison = Boolean.valueOf(hasFeedItem()).compareTo(other.hasFeedItem());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasFeedItem()) {
      // Only reached when both sides hold the field; the values' own ordering then decides, and a
      // non-zero result stops the walk.
      lastComparison = TBaseHelper.compareTo(feedItem, other.feedItem);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasFeedItemComment()).compareTo(other.hasFeedItemComment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasFeedItemComment()) {
      lastComparison = TBaseHelper.compareTo(feedItemComment, other.feedItemComment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasConversation()).compareTo(other.hasConversation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasConversation()) {
      lastComparison = TBaseHelper.compareTo(conversation, other.conversation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasUserTopicComment()).compareTo(other.hasUserTopicComment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasUserTopicComment()) {
      lastComparison = TBaseHelper.compareTo(userTopicComment, other.userTopicComment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field matched in presence and, where present, in value.
    return 0;
  }

  /**
   * Field-by-field equality: a field set on only one side makes the objects unequal, and a field
   * set on both sides is compared with the nested type's own comparison method named below; a null
   * argument gives false.
   */
  public boolean equalsDetails(BlacklistedItemDetails that) {
    if (that == null)
      return false;

    boolean this_present_feedItem = true && this.hasFeedItem();
    boolean that_present_feedItem = true && that.hasFeedItem();
    // Enters only if at least one side has the field; both absent counts as equal and moves on to
    // the next field.
    if (this_present_feedItem || that_present_feedItem) {
      if (!(this_present_feedItem && that_present_feedItem))
        return false;
      if (!this.feedItem.deepEquals(that.feedItem))
        return false;
    }

    boolean this_present_feedItemComment = true && this.hasFeedItemComment();
    boolean that_present_feedItemComment = true && that.hasFeedItemComment();
    if (this_present_feedItemComment || that_present_feedItemComment) {
      if (!(this_present_feedItemComment && that_present_feedItemComment))
        return false;
      if (!this.feedItemComment.deepEquals(that.feedItemComment))
        return false;
    }

    boolean this_present_conversation = true && this.hasConversation();
    boolean that_present_conversation = true && that.hasConversation();
    if (this_present_conversation || that_present_conversation) {
      if (!(this_present_conversation && that_present_conversation))
        return false;
      if (!this.conversation.fieldsEqual(that.conversation))
        return false;
    }

    boolean this_present_userTopicComment = true && this.hasUserTopicComment();
    boolean that_present_userTopicComment = true && that.hasUserTopicComment();
    if (this_present_userTopicComment || that_present_userTopicComment) {
      if (!(this_present_userTopicComment && that_present_userTopicComment))
        return false;
      if (!this.userTopicComment.isEqualTo(that.userTopicComment))
        return false;
    }

    return true;
  }

    /**
     * Returns the stored reference, null when the field is absent.
     */
    public BlacklistedFeedItem getFeedItem() {
    return this.feedItem;
  }

  /** Returns true if field conversation is set (has been assigned a value) and false otherwise */
  public boolean hasConversation() {
    return this.conversation != null;
  }

  /** Returns true if field feedItem is set (has been assigned a value) and false otherwise */
  public boolean hasFeedItem() {
    return this.feedItem != null;
  }

  /** Returns true if field feedItemComment is set (has been assigned a value) and false otherwise */
  public boolean hasFeedItemComment() {
    return this.feedItemComment != null;
  }

  /** Returns true if field userTopicComment is set (has been assigned a value) and false otherwise */
  public boolean hasUserTopicComment() {
    return this.userTopicComment != null;
  }

    /**
     * Clears the field only when passed false; passing true leaves the current value untouched,
     * which is how both read schemes call it after filling a field.
     */
    public void unsetConversation(boolean __isset) {
    if (!__isset) this.conversation = null;
  }

    public void unsetFeedItemComment(boolean __isset) {
    if (!__isset) this.feedItemComment = null;
  }

    public void unsetFeedItem(boolean __isset) {
    if (!__isset) this.feedItem = null;
  }

    public void unsetUserTopicComment(boolean __isset) {
    if (!__isset) this.userTopicComment = null;
  }

  /**
   * Checks each present nested structure with its own validate and skips absent ones, so an object
   * with no fields set passes; the first failure propagates as a TException.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (feedItem != null) {
      feedItem.validate();
    }
    if (feedItemComment != null) {
      feedItemComment.validate();
    }
    if (conversation != null) {
      conversation.validate();
    }
    if (userTopicComment != null) {
      userTopicComment.validate();
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any non-null instance of this class, subclasses included, goes to equalsDetails; every other
    // type is unequal.
    if (that instanceof BlacklistedItemDetails)
      return this.equalsDetails((BlacklistedItemDetails)that);
    return false;
  }

  @Override
  public int hashCode() {
    // Builds a list of a presence flag per field, followed by the value when present, and hashes
    // the list, so presence as well as content feeds the result.
    List<Object> list = new ArrayList<Object>();

    boolean present_feedItem = true && (hasFeedItem());
    list.add(Boolean.valueOf(present_feedItem));
    if (present_feedItem)
      list.add(feedItem);

    boolean present_feedItemComment = true && (hasFeedItemComment());
    list.add(Boolean.valueOf(present_feedItemComment));
    if (present_feedItemComment)
      list.add(feedItemComment);

    boolean present_conversation = true && (hasConversation());
    list.add(Boolean.valueOf(present_conversation));
    if (present_conversation)
      list.add(conversation);

    boolean present_userTopicComment = true && (hasUserTopicComment());
    list.add(Boolean.valueOf(present_userTopicComment));
    if (present_userTopicComment)
      list.add(userTopicComment);

    return list.hashCode();
  }

  @Override
  public String toString() {
    // Lists only present fields; with feedItem and conversation set the output reads
    // BlacklistedItemDetails(feedItem:…, conversation:…), with no entry for the two absent ones.
    StringBuilder sb = new StringBuilder("BlacklistedItemDetails(");
    boolean first = true;

    if (hasFeedItem()) {
      sb.append("feedItem:");
      if (this.feedItem == null) {
        sb.append("null");
      } else {
        sb.append(this.feedItem);
      }
            first = false;
    }
    if (hasFeedItemComment()) {
      // first stays true until some field has been printed, so the separator goes only between
      // entries and never before the first.
      if (!first) sb.append(", ");
      sb.append("feedItemComment:");
      if (this.feedItemComment == null) {
        sb.append("null");
      } else {
        sb.append(this.feedItemComment);
      }
            first = false;
    }
    if (hasConversation()) {
      if (!first) sb.append(", ");
      sb.append("conversation:");
      if (this.conversation == null) {
        sb.append("null");
      } else {
        sb.append(this.conversation);
      }
            first = false;
    }
    if (hasUserTopicComment()) {
      if (!first) sb.append(", ");
      sb.append("userTopicComment:");
      if (this.userTopicComment == null) {
        sb.append("null");
      } else {
        sb.append(this.userTopicComment);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public int describeContents() {
    // Returns zero, the Parcelable value for contents that hold no special objects such as file
    // descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order in the Parcel constructor; reordering either
    // side would load values into the wrong fields.
    dest.writeParcelable(feedItem, flags);
    dest.writeParcelable(feedItemComment, flags);
    dest.writeParcelable(conversation, flags);
    dest.writeParcelable(userTopicComment, flags);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Looks up the scheme factory by the protocol's scheme class and delegates; the same dispatch
    // serves write below.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Hands out a new standard scheme instance on each call.
   */
  private static class BlacklistedItemDetailsStandardSchemeFactory implements SchemeFactory {
    @Override
    public BlacklistedItemDetails.BlacklistedItemDetailsStandardScheme getScheme() {
      return new BlacklistedItemDetails.BlacklistedItemDetailsStandardScheme();
    }
  }

  private static class BlacklistedItemDetailsStandardScheme extends StandardScheme<BlacklistedItemDetails> {

    @Override
    public void read(TProtocol iprot, BlacklistedItemDetails struct) throws TException {
      TField schemeField;
      // Reads tagged fields one at a time until the protocol reports the STOP type that ends the
      // struct.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // Matches on the wire id; a known id with a type other than STRUCT is skipped rather than
        // read.
        switch (schemeField.id) {
          case 1: // FEED_ITEM
            if (schemeField.type == TType.STRUCT) {
              // A new nested object is created for each field read, so a repeated id replaces the
              // earlier value.
              struct.feedItem = new BlacklistedFeedItem();
              struct.feedItem.read(iprot);
                            struct.unsetFeedItem(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
                        break;
          case 2: // FEED_ITEM_COMMENT
            if (schemeField.type == TType.STRUCT) {
              struct.feedItemComment = new BlacklistedFeedItemComment();
              struct.feedItemComment.read(iprot);
                            struct.unsetFeedItemComment(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
                        break;
          case 3: // CONVERSATION
            if (schemeField.type == TType.STRUCT) {
              struct.conversation = new BlacklistedConversationMessage();
              struct.conversation.read(iprot);
                            struct.unsetConversation(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
                        break;
          case 4: // USER_TOPIC_COMMENT
            if (schemeField.type == TType.STRUCT) {
              struct.userTopicComment = new BlacklistedUserTopicComment();
              struct.userTopicComment.read(iprot);
                            struct.unsetUserTopicComment(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
                        break;
          // Ids this class does not know are skipped, so extra fields in the input do not stop the
          // rest from being read.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }

      iprot.readStructEnd();
      // Runs only after the whole struct is consumed, so a nested validation failure surfaces
      // after the input has been read.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, BlacklistedItemDetails struct) throws TException {
      // Validates before anything is emitted, so a failing nested structure leaves no partial
      // struct in the output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Absent fields produce no bytes at all; the reader then leaves them null.
      if (struct.feedItem != null) {
        if (struct.hasFeedItem()) {
          oprot.writeFieldBegin(FEED_ITEM_FIELD_DESC);
          struct.feedItem.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.feedItemComment != null) {
        if (struct.hasFeedItemComment()) {
          oprot.writeFieldBegin(FEED_ITEM_COMMENT_FIELD_DESC);
          struct.feedItemComment.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.conversation != null) {
        if (struct.hasConversation()) {
          oprot.writeFieldBegin(CONVERSATION_FIELD_DESC);
          struct.conversation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userTopicComment != null) {
        if (struct.hasUserTopicComment()) {
          oprot.writeFieldBegin(USER_TOPIC_COMMENT_FIELD_DESC);
          struct.userTopicComment.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's loop; without it the reader would keep taking
      // bytes as field headers.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BlacklistedItemDetailsTupleSchemeFactory implements SchemeFactory {
    @Override
    public BlacklistedItemDetails.BlacklistedItemDetailsTupleScheme getScheme() {
      return new BlacklistedItemDetails.BlacklistedItemDetailsTupleScheme();
    }
  }

  /**
   * Compact encoding with no field headers: a presence bitset, then the present values in fixed
   * order, so both ends must agree on the field set and order.
   */
  private static class BlacklistedItemDetailsTupleScheme extends TupleScheme<BlacklistedItemDetails> {

    @Override
    public void write(TProtocol prot, BlacklistedItemDetails struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit n marks field n in declaration order; with feedItem and conversation set, bits 0 and 2
      // are on.
      BitSet optionals = new BitSet();
      if (struct.hasFeedItem()) {
        optionals.set(0);
      }
      if (struct.hasFeedItemComment()) {
        optionals.set(1);
      }
      if (struct.hasConversation()) {
        optionals.set(2);
      }
      if (struct.hasUserTopicComment()) {
        optionals.set(3);
      }
      // Writes exactly four bits, one per optional field, and the reader asks for the same four.
      oprot.writeBitSet(optionals, 4);
      // Values follow in bit order; in the example above feedItem is written, then conversation,
      // with nothing in place of the absent two.
      if (struct.hasFeedItem()) {
        struct.feedItem.write(oprot);
      }
      if (struct.hasFeedItemComment()) {
        struct.feedItemComment.write(oprot);
      }
      if (struct.hasConversation()) {
        struct.conversation.write(oprot);
      }
      if (struct.hasUserTopicComment()) {
        struct.userTopicComment.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, BlacklistedItemDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The bit positions and read order here must mirror the writer, since no ids are on the wire
      // to realign misplaced values.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.feedItem = new BlacklistedFeedItem();
        struct.feedItem.read(iprot);
                struct.unsetFeedItem(true);
      }
      if (incoming.get(1)) {
        struct.feedItemComment = new BlacklistedFeedItemComment();
        struct.feedItemComment.read(iprot);
                struct.unsetFeedItemComment(true);
      }
      if (incoming.get(2)) {
        struct.conversation = new BlacklistedConversationMessage();
        struct.conversation.read(iprot);
                struct.unsetConversation(true);
      }
      if (incoming.get(3)) {
        struct.userTopicComment = new BlacklistedUserTopicComment();
        struct.userTopicComment.read(iprot);
                struct.unsetUserTopicComment(true);
      }
    }
  }

/**
 * Pairs each field's Thrift id with its name; the ids match the field descriptors and the metadata
 * keys.
 */
public enum _Fields implements org.apache.thrift.TFieldIdEnum
    {
        FEED_ITEM((short) 1, "feedItem"),


        FEED_ITEM_COMMENT((short) 2, "feedItemComment"),

        CONVERSATION((short) 3, "conversation"),

        USER_TOPIC_COMMENT((short) 4, "userTopicComment");

    /**
     * Name-to-constant table filled once from every constant when the enum class loads.
     */
    private static final Map<String, _Fields> byName;
    static {
      byName = new HashMap<String, _Fields>();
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
   * Lists all four fields, each of which is declared optional.
   */
  private static final _Fields optionals[] = {_Fields.FEED_ITEM,_Fields.FEED_ITEM_COMMENT,_Fields.CONVERSATION,_Fields.USER_TOPIC_COMMENT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Records for each field its name, its OPTIONAL requirement and the nested struct class it
    // holds.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FEED_ITEM, new FieldMetaData("feedItem", TFieldRequirementType.OPTIONAL,
        new StructMetaData(TType.STRUCT, BlacklistedFeedItem.class)));
    tmpMap.put(_Fields.FEED_ITEM_COMMENT, new FieldMetaData("feedItemComment", TFieldRequirementType.OPTIONAL,
        new StructMetaData(TType.STRUCT, BlacklistedFeedItemComment.class)));
    tmpMap.put(_Fields.CONVERSATION, new FieldMetaData("conversation", TFieldRequirementType.OPTIONAL,
        new StructMetaData(TType.STRUCT, BlacklistedConversationMessage.class)));
    tmpMap.put(_Fields.USER_TOPIC_COMMENT, new FieldMetaData("userTopicComment", TFieldRequirementType.OPTIONAL,
        new StructMetaData(TType.STRUCT,BlacklistedUserTopicComment.class)));
    // Published read-only and registered with FieldMetaData, so metadata for this struct can be
    // looked up by its class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BlacklistedItemDetails.class, metaDataMap);
  }
}
