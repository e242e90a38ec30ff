/*
 * Carries a notice that a user replied to a post, with two required parts (a user and a feed item)
 * and two optional parts (a message id and a message text), and moves it between Thrift protocols
 * and Android parcels. Reading or writing through a TProtocol looks up the protocol's scheme class
 * in a static map and hands off to one of two nested schemes. The standard scheme tags each field
 * with its id and type, while the tuple scheme writes the two required structs by position and
 * then a two-bit presence mask for the optional ones. A field counts as set exactly when its
 * reference is non-null, so equality, hashing, ordering, printing and validation all work from
 * null checks. The Parcel constructor must read the four fields in the same order that
 * writeToParcel writes them.
 */
package com.jalromex.jellychat;

import android.os.Parcel;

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

import org.apache.thrift.TException;

@SuppressWarnings("all") public class UserRepliedToYourPostEvent implements ThriftStruct<UserRepliedToYourPostEvent, UserRepliedToYourPostEvent._Fields>, java.io.Serializable, Cloneable, Comparable<UserRepliedToYourPostEvent>, android.os.Parcelable   {
  /**
   * Struct name that the standard scheme passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UserRepliedToYourPostEvent");

  // field types: 12 = struct, 11 = string
  private static final TField USER_FIELD_DESC = new TField("user", (byte) 12, (short)1);
  /**
   * Field ids 1 to 4 must match the case labels in the standard reader and the ids in _Fields; if
   * one is changed without the others, the reader skips that field as unknown.
   */
  private static final TField FEED_ITEM_FIELD_DESC = new TField("feedItem", (byte) 12, (short)2);
  private static final TField MESSAGE_ID_FIELD_DESC = new TField("messageId", (byte) 12, (short)3);
  private static final TField MESSAGE_TEXT_FIELD_DESC = new TField("messageText", (byte) 11, (short)4);

  /**
   * Keyed by the scheme class that a TProtocol reports from getScheme(). On every read and write,
   * the matching factory is looked up here and hands out a fresh scheme object. A protocol
   * reporting a class not in this map gets null back, and the call fails with a
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UserRepliedToYourPostEventStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserRepliedToYourPostEventTupleSchemeFactory());
  }

  /**
   * The two required fields: validate() throws if either is null.
   */
  private UserId user; // required
  private FeedItemId feedItem; // required
  /**
   * The two optional fields: null means absent, and both schemes write these only when they are
   * non-null.
   */
  private MessageId messageId; // optional
  private String messageText; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    USER((short)1, "user"),
    FEED_ITEM((short)2, "feedItem"),
    MESSAGE_ID((short)3, "messageId"),
    MESSAGE_TEXT((short)4, "messageText");

    /**
     * Maps each wire field name to its constant; the static block below fills it once from every
     * constant.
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
   * Names the same two optional fields that the tuple scheme tracks in its presence bits.
   */
  private static final _Fields optionals[] = {_Fields.MESSAGE_ID,_Fields.MESSAGE_TEXT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keyed by _Fields that records each field's name, requirement and wire type. It is
    // wrapped as unmodifiable and registered with FieldMetaData, so Thrift's lookups of metadata
    // by class can find it.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.USER, new FieldMetaData("user", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new StructMetaData((byte) 12, UserId.class)));
    tmpMap.put(_Fields.FEED_ITEM, new FieldMetaData("feedItem", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new StructMetaData((byte) 12, FeedItemId.class)));
    tmpMap.put(_Fields.MESSAGE_ID, new FieldMetaData("messageId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData((byte) 12, MessageId.class)));
    tmpMap.put(_Fields.MESSAGE_TEXT, new FieldMetaData("messageText", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UserRepliedToYourPostEvent.class, (Map) metaDataMap);
  }

  public UserRepliedToYourPostEvent() {
  }

  /**
   * Reads in exactly the order writeToParcel writes: user, feedItem, messageId, then messageText.
   * Values that were null when written come back as null, so presence survives the round trip.
   */
  public UserRepliedToYourPostEvent(Parcel in) {
      user = in.readParcelable(UserRepliedToYourPostEvent.class.getClassLoader());
      feedItem = in.readParcelable(UserRepliedToYourPostEvent.class.getClassLoader());
      messageId = in.readParcelable(UserRepliedToYourPostEvent.class.getClassLoader());
      messageText = in.readString();
    }

  public UserId getUser() {
    return this.user;
  }

  /** Returns true if field user is set (has been assigned a value) and false otherwise */
  public boolean isUserSet() {
    return this.user != null;
  }

  /**
   * Passing false clears the field; passing true does nothing, because being set just means
   * non-null. The scheme readers call it with true only after they have assigned the field.
   */
  public void setUserIsSet(boolean value) {
    if (!value) {
      this.user = null;
    }
  }

  public FeedItemId getFeedItem() {
    return this.feedItem;
  }

  /** Returns true if field feedItem is set (has been assigned a value) and false otherwise */
  public boolean isFeedItemSet() {
    return this.feedItem != null;
  }

  /**
   * Same rule as setUserIsSet: only false has an effect, and it nulls feedItem.
   */
  public void setFeedItemIsSet(boolean value) {
    if (!value) {
      this.feedItem = null;
    }
  }

  /** Returns true if field messageId is set (has been assigned a value) and false otherwise */
  public boolean isMessageIdSet() {
    return this.messageId != null;
  }

  /**
   * Only false has an effect, and it clears messageId so the schemes omit it.
   */
  public void setMessageIdIsSet(boolean value) {
    if (!value) {
      this.messageId = null;
    }
  }

  /** Returns true if field messageText is set (has been assigned a value) and false otherwise */
  public boolean isMessageTextSet() {
    return this.messageText != null;
  }

  /**
   * Only false has an effect, and it clears messageText.
   */
  public void setMessageTextIsSet(boolean value) {
    if (!value) {
      this.messageText = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserRepliedToYourPostEvent)
      return this.isEqualTo((UserRepliedToYourPostEvent)that);
    return false;
  }

  /**
   * Each field is checked in turn: both absent counts as equal, exactly one absent is unequal, and
   * both present compares nested structs with deepEquals and the text with String.equals. For
   * example, two events that both lack messageId and messageText are equal when their user and
   * feedItem match under deepEquals.
   */
  public boolean isEqualTo(UserRepliedToYourPostEvent that) {
    if (that == null)
      return false;

    boolean this_present_user = true && this.isUserSet();
    boolean that_present_user = true && that.isUserSet();
    if (this_present_user || that_present_user) {
      if (!(this_present_user && that_present_user))
        return false;
      if (!this.user.deepEquals(that.user))
        return false;
    }

    boolean this_present_feedItem = true && this.isFeedItemSet();
    boolean that_present_feedItem = true && that.isFeedItemSet();
    if (this_present_feedItem || that_present_feedItem) {
      if (!(this_present_feedItem && that_present_feedItem))
        return false;
      if (!this.feedItem.deepEquals(that.feedItem))
        return false;
    }

    boolean this_present_messageId = true && this.isMessageIdSet();
    boolean that_present_messageId = true && that.isMessageIdSet();
    if (this_present_messageId || that_present_messageId) {
      if (!(this_present_messageId && that_present_messageId))
        return false;
      if (!this.messageId.deepEquals(that.messageId))
        return false;
    }

    boolean this_present_messageText = true && this.isMessageTextSet();
    boolean that_present_messageText = true && that.isMessageTextSet();
    if (this_present_messageText || that_present_messageText) {
      if (!(this_present_messageText && that_present_messageText))
        return false;
      if (!this.messageText.equals(that.messageText))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // For each field, adds a presence flag and then the value only when it is set, so an absent
    // field adds just false. List.hashCode then combines the entries in order, so a field's
    // position affects the result.
    List<Object> list = new ArrayList<Object>();

    boolean present_user = true && (isUserSet());
    list.add(present_user);
    if (present_user)
      list.add(user);

    boolean present_feedItem = true && (isFeedItemSet());
    list.add(present_feedItem);
    if (present_feedItem)
      list.add(feedItem);

    boolean present_messageId = true && (isMessageIdSet());
    list.add(present_messageId);
    if (present_messageId)
      list.add(messageId);

    boolean present_messageText = true && (isMessageTextSet());
    list.add(present_messageText);
    if (present_messageText)
      list.add(messageText);

    return list.hashCode();
  }

  @Override
  public int compareTo(UserRepliedToYourPostEvent other) {
    // When the runtime classes differ, orders by class name before looking at any field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order. For each one, unset sorts before set (Boolean false is less
    // than true), then two set values compare through TBaseHelper.compareTo, and the first nonzero
    // result decides. For example, with equal user and feedItem, an event without messageId sorts
    // before one that has it.
    lastComparison = Boolean.valueOf(isUserSet()).compareTo(other.isUserSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isUserSet()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.user, other.user);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isFeedItemSet()).compareTo(other.isFeedItemSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isFeedItemSet()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.feedItem, other.feedItem);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isMessageIdSet()).compareTo(other.isMessageIdSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isMessageIdSet()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.messageId, other.messageId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isMessageTextSet()).compareTo(other.isMessageTextSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isMessageTextSet()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.messageText, other.messageText);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the standard or tuple reader from the protocol's scheme class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Used in validate's error messages, so it must not throw when a required field is null; it
    // prints "null" instead. Optional fields appear only when set, so an event with neither
    // optional field prints as UserRepliedToYourPostEvent(user:..., feedItem:...).
    StringBuilder sb = new StringBuilder("UserRepliedToYourPostEvent(");
    boolean first = true;

    sb.append("user:");
    if (this.user == null) {
      sb.append("null");
    } else {
      sb.append(this.user);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("feedItem:");
    if (this.feedItem == null) {
      sb.append("null");
    } else {
      sb.append(this.feedItem);
    }
    first = false;
    if (isMessageIdSet()) {
      if (!first) sb.append(", ");
      sb.append("messageId:");
      if (this.messageId == null) {
        sb.append("null");
      } else {
        sb.append(this.messageId);
      }
      first = false;
    }
    if (isMessageTextSet()) {
      if (!first) sb.append(", ");
      sb.append("messageText:");
      if (this.messageText == null) {
        sb.append("null");
      } else {
        sb.append(this.messageText);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks that the required fields are present first, then validates each non-null nested struct;
   * messageText has no nested check. The standard reader and writer both call this, but the tuple
   * scheme does not.
   */
  public void validate() throws TException {
    // check for required fields
    if (user == null) {
      throw new TProtocolException("Required field 'user' was not present! Struct: " + toString());
    }
    if (feedItem == null) {
      throw new TProtocolException("Required field 'feedItem' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (user != null) {
      user.validate();
    }
    if (feedItem != null) {
      feedItem.validate();
    }
    if (messageId != null) {
      messageId.validate();
    }
  }

  private static class UserRepliedToYourPostEventStandardSchemeFactory implements SchemeFactory {
    public UserRepliedToYourPostEventStandardScheme getScheme() {
      return new UserRepliedToYourPostEventStandardScheme();
    }
  }

  private static class UserRepliedToYourPostEventStandardScheme extends StandardScheme<UserRepliedToYourPostEvent> {

    /**
     * Reads field headers until the stop marker. A known id is accepted only with its expected
     * wire type; an unknown id or a mismatched type is skipped, so the field is dropped instead of
     * failing the read. The validate call comes last, so a missing user or feedItem throws only
     * after the whole struct has been consumed.
     */
    public void read(TProtocol iprot, UserRepliedToYourPostEvent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // USER
            if (schemeField.type == 12) {
              struct.user = new UserId();
              struct.user.read(iprot);
              struct.setUserIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FEED_ITEM
            if (schemeField.type == 12) {
              struct.feedItem = new FeedItemId();
              struct.feedItem.read(iprot);
              struct.setFeedItemIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MESSAGE_ID
            if (schemeField.type == 12) {
              struct.messageId = new MessageId();
              struct.messageId.read(iprot);
              struct.setMessageIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // MESSAGE_TEXT
            if (schemeField.type == 11) {
              struct.messageText = iprot.readString();
              struct.setMessageTextIsSet(true);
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

    public void write(TProtocol oprot, UserRepliedToYourPostEvent struct) throws TException {
      // Validates before anything is emitted, so a missing required field throws before
      // writeStructBegin and no partial struct is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.user != null) {
        oprot.writeFieldBegin(USER_FIELD_DESC);
        struct.user.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.feedItem != null) {
        oprot.writeFieldBegin(FEED_ITEM_FIELD_DESC);
        struct.feedItem.write(oprot);
        oprot.writeFieldEnd();
      }
      // An absent optional field is left out of the output entirely, and the reader then leaves it
      // null.
      if (struct.messageId != null) {
        if (struct.isMessageIdSet()) {
          oprot.writeFieldBegin(MESSAGE_ID_FIELD_DESC);
          struct.messageId.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.messageText != null) {
        if (struct.isMessageTextSet()) {
          oprot.writeFieldBegin(MESSAGE_TEXT_FIELD_DESC);
          oprot.writeString(struct.messageText);
          oprot.writeFieldEnd();
        }
      }
      // Emits the stop marker (type 0) that ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UserRepliedToYourPostEventTupleSchemeFactory implements SchemeFactory {
    public UserRepliedToYourPostEventTupleScheme getScheme() {
      return new UserRepliedToYourPostEventTupleScheme();
    }
  }

  private static class UserRepliedToYourPostEventTupleScheme extends TupleScheme<UserRepliedToYourPostEvent> {

    @Override
    public void read(TProtocol prot, UserRepliedToYourPostEvent struct) throws TException {
      // The tuple form has no field headers and depends on the writer's exact order: user,
      // feedItem, a two-bit mask, then the optional fields in bit order. Bit 0 means messageId
      // follows and bit 1 means messageText follows. For example, a mask with only bit 1 set means
      // the next value is the text string. The required fields are always read, and no validate
      // call follows.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.user = new UserId();
      struct.user.read(iprot);
      struct.setUserIsSet(true);
      struct.feedItem = new FeedItemId();
      struct.feedItem.read(iprot);
      struct.setFeedItemIsSet(true);
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.messageId = new MessageId();
        struct.messageId.read(iprot);
        struct.setMessageIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.messageText = iprot.readString();
        struct.setMessageTextIsSet(true);
      }
    }

    @Override
    public void write(TProtocol prot, UserRepliedToYourPostEvent struct) throws TException {
      // Requires user and feedItem to be non-null, since they are written unconditionally and this
      // path does not call validate.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.user.write(oprot);
      struct.feedItem.write(oprot);
      BitSet optionals = new BitSet();
      if (struct.isMessageIdSet()) {
        optionals.set(0);
      }
      if (struct.isMessageTextSet()) {
        optionals.set(1);
      }
      // The width of 2 must match readBitSet(2) in the tuple reader; the set bits also decide
      // which values follow, in order.
      oprot.writeBitSet(optionals, 2);
      if (struct.isMessageIdSet()) {
        struct.messageId.write(oprot);
      }
      if (struct.isMessageTextSet()) {
        oprot.writeString(struct.messageText);
      }
    }
  }

		  @Override
		  public void writeToParcel(Parcel dest, int flags) {
		    // The order here must match the Parcel constructor. writeParcelable and writeString
		    // both accept null, so absent fields are carried through as null.
		    dest.writeParcelable(user, flags);
		    dest.writeParcelable(feedItem, flags);
		    dest.writeParcelable(messageId, flags);
		    dest.writeString(messageText);
		  }

		  @Override
		  public int describeContents() {
		    // Returns 0 because the parcel holds no special objects such as file descriptors.
		    return 0;
		  }

		  /**
		   * Android looks up this public static CREATOR field to rebuild the object;
		   * createFromParcel hands off to the Parcel constructor, and newArray allocates a typed
		   * array.
		   */
		  public static final Creator<UserRepliedToYourPostEvent> CREATOR = new Creator<UserRepliedToYourPostEvent>() {
		    @Override
		    public UserRepliedToYourPostEvent createFromParcel(Parcel in) {
		      return new UserRepliedToYourPostEvent(in);
		    }

		    @Override
		    public UserRepliedToYourPostEvent[] newArray(int size) {
		      return new UserRepliedToYourPostEvent[size];
		    }
		  };
}
