/*
 * Carries three required sub-records (a UserId, a UserTopicId and a MessageId) and moves them
 * through Thrift protocols and Android parcels. The Thrift read and write methods look up a scheme
 * in a static map keyed by the protocol's scheme class. The standard scheme uses tagged fields, so
 * they may arrive in any order and unknown ones are skipped. The tuple scheme writes the three
 * values in a fixed order with no tags. A null field means "unset" everywhere: validate rejects
 * it, while equality, hashing, ordering and toString treat it as a distinct absent state.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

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

public class UserMentionedYouInUserTopicCommentEvent implements ThriftStruct<UserMentionedYouInUserTopicCommentEvent, UserMentionedYouInUserTopicCommentEvent._Fields>, java.io.Serializable, Cloneable, Comparable<UserMentionedYouInUserTopicCommentEvent>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("UserMentionedYouInUserTopicCommentEvent");

  /**
   * Type byte 12 is Thrift's struct type code, and ids 1 to 3 must match the _Fields constants and
   * the case labels in the standard reader.
   */
  private static final TField MENTIONING_USER_FIELD_DESC = new TField("mentioningUser", (byte) 12, (short)1);
  private static final TField USER_TOPIC_ID_FIELD_DESC = new TField("userTopicId", (byte) 12, (short)2);
  private static final TField MESSAGE_ID_FIELD_DESC = new TField("messageId", (byte) 12, (short)3);

  /**
   * Filled once in the static block below; read and write pick their serializer by the class that
   * the protocol's getScheme returns, so only standard and tuple protocols find an entry here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UserMentionedYouInUserTopicCommentEventStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserMentionedYouInUserTopicCommentEventTupleSchemeFactory());
  }

  /**
   * Null marks the field unset; the setXxxSet helpers can only clear a field, never mark it set on
   * their own.
   */
  private UserId mentioningUser; // required
  private UserTopicId userTopicId; // required
  private MessageId messageId; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    MENTIONING_USER((short)1, "mentioningUser"),
    USER_TOPIC_ID((short)2, "userTopicId"),
    MESSAGE_ID((short)3, "messageId");

    /**
     * Built at class initialisation from each constant's field name, so it holds exactly the three
     * names listed above.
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
   * Requirement byte 1 marks each field as required in Thrift's metadata; the map is registered
   * globally for this class as soon as the class loads.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MENTIONING_USER, new FieldMetaData("mentioningUser", (byte) 1, 
        new StructMetaData((byte) 12, UserId.class)));
    tmpMap.put(_Fields.USER_TOPIC_ID, new FieldMetaData("userTopicId", (byte) 1, 
        new StructMetaData((byte) 12, UserTopicId.class)));
    tmpMap.put(_Fields.MESSAGE_ID, new FieldMetaData("messageId", (byte) 1, 
        new StructMetaData((byte) 12, MessageId.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UserMentionedYouInUserTopicCommentEvent.class, (Map) metaDataMap);
  }

  /**
   * Leaves all three fields null, so they must be assigned before write or validate will succeed.
   */
  public UserMentionedYouInUserTopicCommentEvent() {
  }
  /**
   * Reads in the same order writeToParcel writes (mentioningUser, userTopicId, messageId);
   * reordering one side without the other would put values into the wrong fields.
   */
  public UserMentionedYouInUserTopicCommentEvent(Parcel in) {
    mentioningUser = in.readParcelable(UserMentionedYouInUserTopicCommentEvent.class.getClassLoader());
    userTopicId = in.readParcelable(UserMentionedYouInUserTopicCommentEvent.class.getClassLoader());
    messageId = in.readParcelable(UserMentionedYouInUserTopicCommentEvent.class.getClassLoader());
  }

  public boolean isMentioningUserSet() {
    return this.mentioningUser != null;
  }

  public boolean isMessageIdSet() {
    return this.messageId != null;
  }

  public boolean isUserTopicIdSet() {
    return this.userTopicId != null;
  }

  /**
   * Passing true does nothing, because a field counts as set only by holding a non-null value;
   * passing false clears it.
   */
  public void setMentioningUserSet(boolean value) {
    if (!value) {
      this.mentioningUser = null;
    }
  }

  public void setMessageIdSet(boolean value) {
    if (!value) {
      this.messageId = null;
    }
  }

  public void setUserTopicIdSet(boolean value) {
    if (!value) {
      this.userTopicId = null;
    }
  }

  public void read(TProtocol iprot) throws TException {
    // Delegates to the scheme matching the protocol, so the same object can be decoded from tagged
    // or tuple encodings.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Checks the fields in declaration order and throws on the first null one; only when all three
   * are present does it recurse into each child's own validate.
   */
  public void validate() throws TException {
    // check for required fields
    if (mentioningUser == null) {
      // The message embeds toString, which prints "null" for each missing field, so the whole
      // state shows in the error.
      throw new TProtocolException("Required field 'mentioningUser' was not present! Struct: " + toString());
    }
    if (userTopicId == null) {
      throw new TProtocolException("Required field 'userTopicId' was not present! Struct: " + toString());
    }
    if (messageId == null) {
      throw new TProtocolException("Required field 'messageId' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (mentioningUser != null) {
      mentioningUser.validate();
    }
    if (userTopicId != null) {
      userTopicId.validate();
    }
    if (messageId != null) {
      messageId.validate();
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserMentionedYouInUserTopicCommentEvent)
      return this.deepEquals((UserMentionedYouInUserTopicCommentEvent)that);
    return false;
  }

  /**
   * For each field, both unset counts as a match, exactly one set returns false, and both set
   * defers to the child's deepEquals.
   */
  public boolean deepEquals(UserMentionedYouInUserTopicCommentEvent that) {
    if (that == null)
      return false;

    boolean this_present_mentioningUser = true && this.isMentioningUserSet();
    boolean that_present_mentioningUser = true && that.isMentioningUserSet();
    if (this_present_mentioningUser || that_present_mentioningUser) {
      if (!(this_present_mentioningUser && that_present_mentioningUser))
        return false;
      if (!this.mentioningUser.deepEquals(that.mentioningUser))
        return false;
    }

    boolean this_present_userTopicId = true && this.isUserTopicIdSet();
    boolean that_present_userTopicId = true && that.isUserTopicIdSet();
    if (this_present_userTopicId || that_present_userTopicId) {
      if (!(this_present_userTopicId && that_present_userTopicId))
        return false;
      if (!this.userTopicId.deepEquals(that.userTopicId))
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

    return true;
  }

  @Override
  public int hashCode() {
    // Pushes a presence flag before each value, so an unset field contributes false instead of
    // being dropped; for example, an object with all three null hashes the list [false, false,
    // false].
    List<Object> list = new ArrayList<Object>();

    boolean present_mentioningUser = true && (isMentioningUserSet());
    list.add(present_mentioningUser);
    if (present_mentioningUser)
      list.add(mentioningUser);

    boolean present_userTopicId = true && (isUserTopicIdSet());
    list.add(present_userTopicId);
    if (present_userTopicId)
      list.add(userTopicId);

    boolean present_messageId = true && (isMessageIdSet());
    list.add(present_messageId);
    if (present_messageId)
      list.add(messageId);

    return list.hashCode();
  }

  @Override
  public int compareTo(UserMentionedYouInUserTopicCommentEvent other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset field sorts before a set one: if this
    // lacks mentioningUser and other has it, the result is -1 and the later fields are never
    // examined.
    lastComparison = Boolean.valueOf(isMentioningUserSet()).compareTo(other.isMentioningUserSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isMentioningUserSet()) {
      // Reached only when both sides have the field set, because the presence comparison above
      // returned 0.
      lastComparison = TBaseHelper.compareTo(this.mentioningUser, other.mentioningUser);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isUserTopicIdSet()).compareTo(other.isUserTopicIdSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isUserTopicIdSet()) {
      lastComparison = TBaseHelper.compareTo(this.userTopicId, other.userTopicId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isMessageIdSet()).compareTo(other.isMessageIdSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isMessageIdSet()) {
      lastComparison = TBaseHelper.compareTo(this.messageId, other.messageId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }


  /**
   * Prints "null" for unset fields instead of failing, which lets validate call it on incomplete
   * objects.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("UserMentionedYouInUserTopicCommentEvent(");

    sb.append("mentioningUser:");
    if (this.mentioningUser == null) {
      sb.append("null");
    } else {
      sb.append(this.mentioningUser);
    }
    sb.append(", ");
    sb.append("userTopicId:");
    if (this.userTopicId == null) {
      sb.append("null");
    } else {
      sb.append(this.userTopicId);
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


    @Override
  public int describeContents() {
    // Zero reports no special contents such as file descriptors in the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Null fields are written as null markers, so an incomplete object survives a parcel round
    // trip with the same fields unset.
    dest.writeParcelable(mentioningUser, flags);
    dest.writeParcelable(userTopicId, flags);
    dest.writeParcelable(messageId, flags);
  }

  /**
   * Android locates this public static field to rebuild instances; it delegates to the Parcel
   * constructor.
   */
  public static final Creator<UserMentionedYouInUserTopicCommentEvent> CREATOR
    = new Creator<UserMentionedYouInUserTopicCommentEvent>() {
      public UserMentionedYouInUserTopicCommentEvent createFromParcel(Parcel in) {
        return new UserMentionedYouInUserTopicCommentEvent(in);
      }

      public UserMentionedYouInUserTopicCommentEvent[] newArray(int size) {
        return new UserMentionedYouInUserTopicCommentEvent[size];
      }
    };

  private static class UserMentionedYouInUserTopicCommentEventStandardSchemeFactory implements SchemeFactory {
    public UserMentionedYouInUserTopicCommentEventStandardScheme getScheme() {
      return new UserMentionedYouInUserTopicCommentEventStandardScheme();
    }
  }

  private static class UserMentionedYouInUserTopicCommentEventStandardScheme extends StandardScheme<UserMentionedYouInUserTopicCommentEvent> {

    /**
     * Loops over tagged fields until the stop marker; a duplicate id overwrites the earlier value,
     * and any id outside 1 to 3 is skipped.
     */
    public void read(TProtocol iprot, UserMentionedYouInUserTopicCommentEvent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Type 0 is Thrift's stop marker, which ends the field list of a struct.
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MENTIONING_USER
            // A known id carrying a non-struct type is skipped, not read, so the field stays as it
            // was.
            if (schemeField.type == 12) {
              struct.mentioningUser = new UserId();
              struct.mentioningUser.read(iprot);
              struct.setMentioningUserSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type); 
            }
            break;
          case 2: // USER_TOPIC_ID
            if (schemeField.type == 12) {
              struct.userTopicId = new UserTopicId();
              struct.userTopicId.read(iprot);
              struct.setUserTopicIdSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type); 
            }
            break;
          case 3: // MESSAGE_ID
            if (schemeField.type == 12) {
              struct.messageId = new MessageId();
              struct.messageId.read(iprot);
              struct.setMessageIdSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type); 
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including skipped ones, to keep the protocol's framing
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the struct is fully consumed, so a missing required field throws
      // TProtocolException only once the input has been read, and struct keeps whatever fields
      // were decoded.
      struct.validate();
    }

    public void write(TProtocol oprot, UserMentionedYouInUserTopicCommentEvent struct) throws TException {
      // Validating first means an incomplete object throws before any bytes are emitted; once it
      // passes, the null checks below always find non-null values.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.mentioningUser != null) {
        oprot.writeFieldBegin(MENTIONING_USER_FIELD_DESC);
        struct.mentioningUser.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.userTopicId != null) {
        oprot.writeFieldBegin(USER_TOPIC_ID_FIELD_DESC);
        struct.userTopicId.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.messageId != null) {
        oprot.writeFieldBegin(MESSAGE_ID_FIELD_DESC);
        struct.messageId.write(oprot);
        oprot.writeFieldEnd();
      }
      // Emits the stop marker that ends the standard reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UserMentionedYouInUserTopicCommentEventTupleSchemeFactory implements SchemeFactory {
    public UserMentionedYouInUserTopicCommentEventTupleScheme getScheme() {
      return new UserMentionedYouInUserTopicCommentEventTupleScheme();
    }
  }

  /**
   * Sends no field headers or presence bits, so both sides must agree on the field order and on
   * all three fields being present.
   */
  private static class UserMentionedYouInUserTopicCommentEventTupleScheme extends TupleScheme<UserMentionedYouInUserTopicCommentEvent> {

    @Override
    public void read(TProtocol prot, UserMentionedYouInUserTopicCommentEvent struct) throws TException {
      // The cast throws ClassCastException if this scheme is handed a protocol that is not a
      // TTupleProtocol.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads all three fields unconditionally and in the writer's order; unlike the standard
      // scheme, it does not call validate afterwards.
      struct.mentioningUser = new UserId();
      struct.mentioningUser.read(iprot);
      struct.setMentioningUserSet(true);
      struct.userTopicId = new UserTopicId();
      struct.userTopicId.read(iprot);
      struct.setUserTopicIdSet(true);
      struct.messageId = new MessageId();
      struct.messageId.read(iprot);
      struct.setMessageIdSet(true);
    }

    @Override
    public void write(TProtocol prot, UserMentionedYouInUserTopicCommentEvent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Does not call validate, so a null field here raises NullPointerException rather than
      // TProtocolException.
      struct.mentioningUser.write(oprot);
      struct.userTopicId.write(oprot);
      struct.messageId.write(oprot);
    }
  }

}
