/*
 * Carries up to seventeen optional nested event structs in one object and moves it between Thrift
 * wire formats and Android Parcels. A field counts as present exactly when its reference is
 * non-null, so presence checks, equality, hashing, ordering, toString, validation and both
 * serializers all rest on null tests rather than a separate isset bitmap. Thrift reads and writes
 * look up a static map from scheme class to factory, which yields either a field-tagged standard
 * scheme or a compact tuple scheme whose presence bits follow field declaration order. The Parcel
 * constructor and writeToParcel form a separate path that must keep the same seventeen-field order
 * on both sides.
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

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class EventUpdates implements ThriftStruct<EventUpdates, EventUpdates._Fields>, Serializable, Cloneable, Comparable<EventUpdates>, Parcelable {
  /**
   * Passed to writeStructBegin at the start of every standard-scheme write; the tuple scheme never
   * uses it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("EventUpdates");

  /**
   * Each descriptor pairs the wire name with type 12, Thrift's struct type, and the field id
   * written in the field header; the standard reader's case labels and the _Fields ids must use
   * the same numbers.
   */
  private static final TField CONVERSATION_UPDATED_EVENT_FIELD_DESC = new TField("conversationUpdatedEvent", (byte)12, (short)1);
  private static final TField FRIENDS_CHANGED_EVENT_FIELD_DESC = new TField("friendsChangedEvent", (byte)12, (short)2);
  private static final TField CONVERSATIONS_UPDATED_EVENT_FIELD_DESC = new TField("conversationsUpdatedEvent", (byte)12, (short)3);
  private static final TField USER_LIKED_YOUR_POST_EVENT_FIELD_DESC = new TField("userLikedYourPostEvent", (byte)12, (short)4);
  private static final TField USER_REPLIED_TO_YOUR_POST_EVENT_FIELD_DESC = new TField("userRepliedToYourPostEvent", (byte)12, (short)5);
  private static final TField INVITE_EVENT_FIELD_DESC = new TField("inviteEvent", (byte)12, (short)6);
  private static final TField USER_LIKED_YOUR_POST_COMMENT_EVENT_FIELD_DESC = new TField("userLikedYourPostCommentEvent", (byte)12, (short)7);
  private static final TField USER_FOLLOWED_YOU_EVENT_FIELD_DESC = new TField("userFollowedYouEvent", (byte)12, (short)8);
  /**
   * Ids jump from 8 to 10 here: no field uses id 9, so a field 9 arriving on the wire falls into
   * the standard reader's default branch and is skipped.
   */
  private static final TField USER_MENTIONED_YOU_IN_POST_EVENT_FIELD_DESC = new TField("userMentionedYouInPostEvent", (byte)12, (short)10);
  private static final TField USER_MENTIONED_YOU_IN_COMMENT_EVENT_FIELD_DESC = new TField("userMentionedYouInCommentEvent", (byte)12, (short)11);
  private static final TField USER_REJAMMED_YOUR_POST_EVENT_FIELD_DESC = new TField("userRejammedYourPostEvent", (byte)12, (short)12);
  private static final TField USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT_FIELD_DESC = new TField("userMentionedYouInUserTopicCommentEvent", (byte)12, (short)13);
  private static final TField USER_MADE_YOU_TOP_HOMIE_EVENT_FIELD_DESC = new TField("userMadeYouTopHomieEvent", (byte)12, (short)14);
  private static final TField USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT_FIELD_DESC = new TField("userLikedYourUserTopicCommentEvent", (byte)12, (short)15);
  private static final TField REACHED_NEW_LEVEL_EVENT_FIELD_DESC = new TField("reachedNewLevelEvent", (byte)12, (short)16);
  private static final TField CLOSE_TO_NEW_LEVEL_EVENT_FIELD_DESC = new TField("closeToNewLevelEvent", (byte)12, (short)17);
  private static final TField SHAKE_EVENT_FIELD_DESC = new TField("shakeEvent", (byte)12, (short)18);

  /**
   * Keyed by the scheme class a protocol reports from getScheme(); read and write use the
   * looked-up value directly, so only protocols reporting StandardScheme or TupleScheme have an
   * entry. Filled once in the static block below and not changed afterwards.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // StandardScheme serves field-tagged protocols, where each field carries its own id and type
    // header.
    schemes.put(StandardScheme.class, new EventUpdatesStandardSchemeFactory());
    // TupleScheme serves TTupleProtocol, which writes a presence bitmap instead of per-field
    // headers.
    schemes.put(TupleScheme.class, new EventUpdatesTupleSchemeFactory());
  }

  /**
   * Android rebuilds instances through this creator; createFromParcel hands the Parcel to the
   * Parcel constructor, which reads fields in the same order writeToParcel wrote them.
   */
  public static final Creator<EventUpdates> CREATOR = new Creator<EventUpdates>() {
    public EventUpdates createFromParcel(Parcel source) {
      return new EventUpdates(source);
    }

    // Returns an array of the requested length with every slot null, for the platform to fill when
    // reading typed arrays.
    public EventUpdates[] newArray(int size) {
      return new EventUpdates[size];
    }
  };

  /**
   * Each field below is optional and present exactly when non-null; with no isset bitmap,
   * assigning null is the only way to make one absent.
   */
  private ConversationUpdatedEvent conversationUpdatedEvent; // optional
  private FriendsChangedEvent friendsChangedEvent; // optional
  private ConversationsUpdatedEvent conversationsUpdatedEvent; // optional
  private UserLikedYourPostEvent userLikedYourPostEvent; // optional
  private UserRepliedToYourPostEvent userRepliedToYourPostEvent; // optional
  private Invite inviteEvent; // optional
  private UserLikedYourPostCommentEvent userLikedYourPostCommentEvent; // optional
  private UserFollowedYouEvent userFollowedYouEvent; // optional
  private UserMentionedYouInPostEvent userMentionedYouInPostEvent; // optional
  private UserMentionedYouInCommentEvent userMentionedYouInCommentEvent; // optional
  private UserRejammedYourPostEvent userRejammedYourPostEvent; // optional
  private UserMentionedYouInUserTopicCommentEvent userMentionedYouInUserTopicCommentEvent; // optional
  private UserMadeYouTopHomieEvent userMadeYouTopHomieEvent; // optional
  private UserLikedYourUserTopicCommentEvent userLikedYourUserTopicCommentEvent; // optional
  private ReachedNewLevelEvent reachedNewLevelEvent; // optional
  private CloseToNewLevelEvent closeToNewLevelEvent; // optional
  private ShakeEvent shakeEvent; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
  /**
   * Each constant carries the Thrift field id and wire name; the ids must match the FIELD_DESC
   * constants and the case labels in the standard reader, and declaration order fixes the tuple
   * bit positions.
   */
  CONVERSATION_UPDATED_EVENT((short)1, "conversationUpdatedEvent"),
  FRIENDS_CHANGED_EVENT((short)2, "friendsChangedEvent"),
  CONVERSATIONS_UPDATED_EVENT((short)3, "conversationsUpdatedEvent"),
  USER_LIKED_YOUR_POST_EVENT((short)4, "userLikedYourPostEvent"),
  USER_REPLIED_TO_YOUR_POST_EVENT((short)5, "userRepliedToYourPostEvent"),
  INVITE_EVENT((short)6, "inviteEvent"),
  USER_LIKED_YOUR_POST_COMMENT_EVENT((short)7, "userLikedYourPostCommentEvent"),
  USER_FOLLOWED_YOU_EVENT((short)8, "userFollowedYouEvent"),
  USER_MENTIONED_YOU_IN_POST_EVENT((short)10, "userMentionedYouInPostEvent"),
  USER_MENTIONED_YOU_IN_COMMENT_EVENT((short)11, "userMentionedYouInCommentEvent"),
  USER_REJAMMED_YOUR_POST_EVENT((short)12, "userRejammedYourPostEvent"),
  USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT((short)13, "userMentionedYouInUserTopicCommentEvent"),
  USER_MADE_YOU_TOP_HOMIE_EVENT((short)14, "userMadeYouTopHomieEvent"),
  USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT((short)15, "userLikedYourUserTopicCommentEvent"),
  REACHED_NEW_LEVEL_EVENT((short)16, "reachedNewLevelEvent"),
  CLOSE_TO_NEW_LEVEL_EVENT((short)17, "closeToNewLevelEvent"),
  SHAKE_EVENT((short)18, "shakeEvent");

  /**
   * Maps each wire name to its constant; filled once at class initialization and only read
   * afterwards.
   */
  private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

  static {
    // EnumSet.allOf walks the constants in declaration order; since every name is distinct, each
    // put adds a new key, leaving seventeen entries.
    for (_Fields field : EnumSet.allOf(_Fields.class)) {
      byName.put(field.getFieldName(), field);
    }
  }

  private final short _thriftId;
  private final String _fieldName;

  /**
   * Both values are final, so a constant's id and name are fixed once the enum is initialized.
   */
  _Fields(short thriftId, String fieldName) {
    _thriftId = thriftId;
    _fieldName = fieldName;
  }

  /**
   * Returns the short id used in wire field headers, for example 18 for SHAKE_EVENT.
   */
  public short getThriftFieldId() {

    return _thriftId;

  }


  public String getFieldName() {
    return _fieldName;
  }
}

  /**
   * Lists all seventeen fields in declaration order, the same order the tuple scheme uses for its
   * presence bits.
   */
  private static final _Fields optionals[] = {_Fields.CONVERSATION_UPDATED_EVENT,_Fields.FRIENDS_CHANGED_EVENT,_Fields.CONVERSATIONS_UPDATED_EVENT,_Fields.USER_LIKED_YOUR_POST_EVENT,_Fields.USER_REPLIED_TO_YOUR_POST_EVENT,_Fields.INVITE_EVENT,_Fields.USER_LIKED_YOUR_POST_COMMENT_EVENT,_Fields.USER_FOLLOWED_YOU_EVENT,_Fields.USER_MENTIONED_YOU_IN_POST_EVENT,_Fields.USER_MENTIONED_YOU_IN_COMMENT_EVENT,_Fields.USER_REJAMMED_YOUR_POST_EVENT,_Fields.USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT,_Fields.USER_MADE_YOU_TOP_HOMIE_EVENT,_Fields.USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT,_Fields.REACHED_NEW_LEVEL_EVENT,_Fields.CLOSE_TO_NEW_LEVEL_EVENT,_Fields.SHAKE_EVENT};
  /**
   * Read-only per-field metadata, assigned exactly once in the static block below.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in enum declaration order, so iterating the finished map visits
    // fields by ascending id.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement byte 2 is Thrift's OPTIONAL marker; the StructMetaData with type 12 records that
    // the value is a nested struct of the named class.
    tmpMap.put(_Fields.CONVERSATION_UPDATED_EVENT, new FieldMetaData("conversationUpdatedEvent", (byte)2, 
        new StructMetaData((byte)12, ConversationUpdatedEvent.class)));
    tmpMap.put(_Fields.FRIENDS_CHANGED_EVENT, new FieldMetaData("friendsChangedEvent", (byte)2, 
        new StructMetaData((byte)12, FriendsChangedEvent.class)));
    tmpMap.put(_Fields.CONVERSATIONS_UPDATED_EVENT, new FieldMetaData("conversationsUpdatedEvent", (byte)2, 
        new StructMetaData((byte)12, ConversationsUpdatedEvent.class)));
    tmpMap.put(_Fields.USER_LIKED_YOUR_POST_EVENT, new FieldMetaData("userLikedYourPostEvent", (byte)2, 
        new StructMetaData((byte)12, UserLikedYourPostEvent.class)));
    tmpMap.put(_Fields.USER_REPLIED_TO_YOUR_POST_EVENT, new FieldMetaData("userRepliedToYourPostEvent", (byte)2, 
        new StructMetaData((byte)12, UserRepliedToYourPostEvent.class)));
    // This entry names Invite as the value class, matching the declared type of inviteEvent and
    // the class the readers instantiate for id 6.
    tmpMap.put(_Fields.INVITE_EVENT, new FieldMetaData("inviteEvent", (byte)2, 
        new StructMetaData((byte)12, Invite.class)));
    tmpMap.put(_Fields.USER_LIKED_YOUR_POST_COMMENT_EVENT, new FieldMetaData("userLikedYourPostCommentEvent", (byte)2, 
        new StructMetaData((byte)12, UserLikedYourPostCommentEvent.class)));
    tmpMap.put(_Fields.USER_FOLLOWED_YOU_EVENT, new FieldMetaData("userFollowedYouEvent", (byte)2, 
        new StructMetaData((byte)12, UserFollowedYouEvent.class)));
    tmpMap.put(_Fields.USER_MENTIONED_YOU_IN_POST_EVENT, new FieldMetaData("userMentionedYouInPostEvent", (byte)2, 
        new StructMetaData((byte)12, UserMentionedYouInPostEvent.class)));
    tmpMap.put(_Fields.USER_MENTIONED_YOU_IN_COMMENT_EVENT, new FieldMetaData("userMentionedYouInCommentEvent", (byte)2, 
        new StructMetaData((byte)12, UserMentionedYouInCommentEvent.class)));
    tmpMap.put(_Fields.USER_REJAMMED_YOUR_POST_EVENT, new FieldMetaData("userRejammedYourPostEvent", (byte)2, 
        new StructMetaData((byte)12, UserRejammedYourPostEvent.class)));
    tmpMap.put(_Fields.USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT, new FieldMetaData("userMentionedYouInUserTopicCommentEvent", (byte)2, 
        new StructMetaData((byte)12, UserMentionedYouInUserTopicCommentEvent.class)));
    tmpMap.put(_Fields.USER_MADE_YOU_TOP_HOMIE_EVENT, new FieldMetaData("userMadeYouTopHomieEvent", (byte)2, 
        new StructMetaData((byte)12, UserMadeYouTopHomieEvent.class)));
    tmpMap.put(_Fields.USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT, new FieldMetaData("userLikedYourUserTopicCommentEvent", (byte)2, 
        new StructMetaData((byte)12, UserLikedYourUserTopicCommentEvent.class)));
    tmpMap.put(_Fields.REACHED_NEW_LEVEL_EVENT, new FieldMetaData("reachedNewLevelEvent", (byte)2, 
        new StructMetaData((byte)12, ReachedNewLevelEvent.class)));
    tmpMap.put(_Fields.CLOSE_TO_NEW_LEVEL_EVENT, new FieldMetaData("closeToNewLevelEvent", (byte)2, 
        new StructMetaData((byte)12, CloseToNewLevelEvent.class)));
    tmpMap.put(_Fields.SHAKE_EVENT, new FieldMetaData("shakeEvent", (byte)2, 
        new StructMetaData((byte)12, ShakeEvent.class)));
    // The unmodifiable view keeps callers from changing the shared map through the public field.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in Thrift's global metadata registry, so generic tooling
    // can find it by class; this happens once, during class initialization.
    FieldMetaData.addStructMetaDataMap(EventUpdates.class, metaDataMap);
  }

  /**
   * Leaves all seventeen fields null, so a new instance has nothing present, writes as an empty
   * struct and compares equal to any other empty instance.
   */
  public EventUpdates() {
  }

  /**
   * Passing false clears the field; passing true changes nothing, so presence comes only from
   * assigning the field directly, as the readers do just before they call this with true.
   */
  public void setConversationUpdatedEvent(boolean __value) {
    if (!__value) {
      this.conversationUpdatedEvent = null;
    }
  }

  // Returns true if field conversationUpdatedEvent is set (has been assigned a value) and false otherwise
  public boolean hasConversationUpdatedEvent() {
    return this.conversationUpdatedEvent != null;
  }

  /**
   * Returns the stored reference itself, so the caller shares the nested struct with this
   * instance; null means the field is absent.
   */
  public FriendsChangedEvent getFriendsChangedEvent() {
    return this.friendsChangedEvent;
  }

  public void setFriendsChangedEvent(boolean __value) {
    if (!__value) {
      this.friendsChangedEvent = null;
    }
  }

  // Returns true if field friendsChangedEvent is set (has been assigned a value) and false otherwise
  public boolean hasFriendsChangedEvent() {
    return this.friendsChangedEvent != null;
  }

  /**
   * Follows the same rule as the other boolean setters: false nulls the field, true leaves the
   * current value alone.
   */
  public void setConversationsUpdatedEvent(boolean __value) {
    if (!__value) {
      this.conversationsUpdatedEvent = null;
    }
  }

  // Returns true if field conversationsUpdatedEvent is set (has been assigned a value) and false otherwise
  public boolean hasConversationsUpdatedEvent() {
    return this.conversationsUpdatedEvent != null;
  }

  /**
   * Null here is the absent state; there is no default value substituted.
   */
  public UserLikedYourPostEvent getUserLikedYourPostEvent() {
    return this.userLikedYourPostEvent;
  }

  public void setUserLikedYourPostEvent(boolean __value) {
    if (!__value) {
      this.userLikedYourPostEvent = null;
    }
  }

  // Returns true if field userLikedYourPostEvent is set (has been assigned a value) and false otherwise
  public boolean hasUserLikedYourPostEvent() {
    return this.userLikedYourPostEvent != null;
  }

  public UserRepliedToYourPostEvent getUserRepliedToYourPostEvent() {
    return this.userRepliedToYourPostEvent;
  }

  public void setUserRepliedToYourPostEvent(boolean __value) {
    if (!__value) {
      this.userRepliedToYourPostEvent = null;
    }
  }

  // Returns true if field userRepliedToYourPostEvent is set (has been assigned a value) and false otherwise
  public boolean hasUserRepliedToYourPostEvent() {
    return this.userRepliedToYourPostEvent != null;
  }

  /**
   * Clearing inviteEvent with false makes hasInviteEvent return false and drops it from every
   * serializer, since all of them test for null.
   */
  public void setInviteEvent(boolean __value) {
    if (!__value) {
      this.inviteEvent = null;
    }
  }

  // Returns true if field inviteEvent is set (has been assigned a value) and false otherwise
  public boolean hasInviteEvent() {
    return this.inviteEvent != null;
  }

  public UserLikedYourPostCommentEvent getUserLikedYourPostCommentEvent() {
    return this.userLikedYourPostCommentEvent;
  }

  public void setUserLikedYourPostCommentEvent(boolean __value) {
    if (!__value) {
      this.userLikedYourPostCommentEvent = null;
    }
  }

  // Returns true if field userLikedYourPostCommentEvent is set (has been assigned a value) and false otherwise
  public boolean hasUserLikedYourPostCommentEvent() {
    return this.userLikedYourPostCommentEvent != null;
  }

  public UserFollowedYouEvent getUserFollowedYouEvent() {
    return this.userFollowedYouEvent;
  }

  public void setUserFollowedYouEvent(boolean __value) {
    if (!__value) {
      this.userFollowedYouEvent = null;
    }
  }

  // Returns true if field userFollowedYouEvent is set (has been assigned a value) and false otherwise
  public boolean hasUserFollowedYouEvent() {
    return this.userFollowedYouEvent != null;
  }

  public UserMentionedYouInPostEvent getUserMentionedYouInPostEvent() {
    return this.userMentionedYouInPostEvent;
  }

  public void setUserMentionedYouInPostEvent(boolean __value) {
    if (!__value) {
      this.userMentionedYouInPostEvent = null;
    }
  }

  // Returns true if field userMentionedYouInPostEvent is set (has been assigned a value) and false otherwise
  public boolean hasUserMentionedYouInPostEvent() {
    return this.userMentionedYouInPostEvent != null;
  }

  public UserMentionedYouInCommentEvent getUserMentionedYouInCommentEvent() {
    return this.userMentionedYouInCommentEvent;
  }

  public void setUserMentionedYouInCommentEvent(boolean __value) {
    if (!__value) {
      this.userMentionedYouInCommentEvent = null;
    }
  }

  // Returns true if field userMentionedYouInCommentEvent is set (has been assigned a value) and false otherwise
  public boolean hasUserMentionedYouInCommentEvent() {
    return this.userMentionedYouInCommentEvent != null;
  }

  public UserRejammedYourPostEvent getUserRejammedYourPostEvent() {
    return this.userRejammedYourPostEvent;
  }

  public void setUserRejammedYourPostEvent(boolean __value) {
    if (!__value) {
      this.userRejammedYourPostEvent = null;
    }
  }

  // Returns true if field userRejammedYourPostEvent is set (has been assigned a value) and false otherwise
  public boolean hasUserRejammedYourPostEvent() {
    return this.userRejammedYourPostEvent != null;
  }

  public void setUserMentionedYouInUserTopicCommentEvent(boolean __value) {
    if (!__value) {
      this.userMentionedYouInUserTopicCommentEvent = null;
    }
  }

  // Returns true if field userMentionedYouInUserTopicCommentEvent is set (has been assigned a value) and false otherwise
  public boolean hasUserMentionedYouInUserTopicCommentEvent() {
    return this.userMentionedYouInUserTopicCommentEvent != null;
  }

  public UserMadeYouTopHomieEvent getUserMadeYouTopHomieEvent() {
    return this.userMadeYouTopHomieEvent;
  }

  public void setUserMadeYouTopHomieEvent(boolean __value) {
    if (!__value) {
      this.userMadeYouTopHomieEvent = null;
    }
  }

  // Returns true if field userMadeYouTopHomieEvent is set (has been assigned a value) and false otherwise
  public boolean hasUserMadeYouTopHomieEvent() {
    return this.userMadeYouTopHomieEvent != null;
  }

  public void setUserLikedYourUserTopicCommentEvent(boolean __value) {
    if (!__value) {
      this.userLikedYourUserTopicCommentEvent = null;
    }
  }

  // Returns true if field userLikedYourUserTopicCommentEvent is set (has been assigned a value) and false otherwise
  public boolean hasUserLikedYourUserTopicCommentEvent() {
    return this.userLikedYourUserTopicCommentEvent != null;
  }

  public ReachedNewLevelEvent getReachedNewLevelEvent() {
    return this.reachedNewLevelEvent;
  }

  public void setReachedNewLevelEvent(boolean __value) {
    if (!__value) {
      this.reachedNewLevelEvent = null;
    }
  }

  // Returns true if field reachedNewLevelEvent is set (has been assigned a value) and false otherwise
  public boolean hasReachedNewLevelEvent() {
    return this.reachedNewLevelEvent != null;
  }

  public CloseToNewLevelEvent getCloseToNewLevelEvent() {
    return this.closeToNewLevelEvent;
  }

  public void setCloseToNewLevelEvent(boolean __value) {
    if (!__value) {
      this.closeToNewLevelEvent = null;
    }
  }

  // Returns true if field closeToNewLevelEvent is set (has been assigned a value) and false otherwise
  public boolean hasCloseToNewLevelEvent() {
    return this.closeToNewLevelEvent != null;
  }

  /**
   * Returns null when no shake event is present; callers should check hasShakeEvent or test for
   * null before using it.
   */
  public ShakeEvent getShakeEvent() {
    return this.shakeEvent;
  }

  public void setShakeEvent(boolean __value) {
    if (!__value) {
      this.shakeEvent = null;
    }
  }

  // Returns true if field shakeEvent is set (has been assigned a value) and false otherwise
  public boolean hasShakeEvent() {
    return this.shakeEvent != null;
  }

  /**
   * Accepts only EventUpdates instances, subclasses included since instanceof is used, and leaves
   * the field-by-field work to deepEquals; null is rejected before the type test.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof EventUpdates)
      return this.deepEquals((EventUpdates)that);
    return false;
  }

  /**
   * Walks the fields in id order and returns false at the first mismatch. Example: this holds only
   * shakeEvent and that is empty; every earlier field is absent on both sides and passes, then for
   * shakeEvent the OR is true but the AND is false, so the result is false.
   */
  public boolean deepEquals(EventUpdates that) {
    if (that == null)
      return false;

    boolean this_present_conversationUpdatedEvent = this.hasConversationUpdatedEvent();
    boolean that_present_conversationUpdatedEvent = that.hasConversationUpdatedEvent();
    // Both absent counts as equal and skips the block; exactly one present fails on the next line;
    // both present falls through to the nested comparison.
    if (this_present_conversationUpdatedEvent || that_present_conversationUpdatedEvent) {
      if (!(this_present_conversationUpdatedEvent && that_present_conversationUpdatedEvent))
        return false;
      // The receiver is non-null here because both presence flags were true; the method invoked is
      // whichever comparison the nested class provides, and its name differs from field to field
      // below.
      if (!this.conversationUpdatedEvent.equalsTo(that.conversationUpdatedEvent))
        return false;
    }

    boolean this_present_friendsChangedEvent = this.hasFriendsChangedEvent();
    boolean that_present_friendsChangedEvent = that.hasFriendsChangedEvent();
    if (this_present_friendsChangedEvent || that_present_friendsChangedEvent) {
      if (!(this_present_friendsChangedEvent && that_present_friendsChangedEvent))
        return false;
      // This field compares through equalsEvent, the method FriendsChangedEvent exposes for this
      // purpose, rather than through equals.
      if (!this.friendsChangedEvent.equalsEvent(that.friendsChangedEvent))
        return false;
    }

    boolean this_present_conversationsUpdatedEvent = this.hasConversationsUpdatedEvent();
    boolean that_present_conversationsUpdatedEvent = that.hasConversationsUpdatedEvent();
    if (this_present_conversationsUpdatedEvent || that_present_conversationsUpdatedEvent) {
      if (!(this_present_conversationsUpdatedEvent && that_present_conversationsUpdatedEvent))
        return false;
      if (!this.conversationsUpdatedEvent.equalsTo(that.conversationsUpdatedEvent))
        return false;
    }

    boolean this_present_userLikedYourPostEvent = this.hasUserLikedYourPostEvent();
    boolean that_present_userLikedYourPostEvent = that.hasUserLikedYourPostEvent();
    if (this_present_userLikedYourPostEvent || that_present_userLikedYourPostEvent) {
      if (!(this_present_userLikedYourPostEvent && that_present_userLikedYourPostEvent))
        return false;
      if (!this.userLikedYourPostEvent.deepEquals(that.userLikedYourPostEvent))
        return false;
    }

    boolean this_present_userRepliedToYourPostEvent = this.hasUserRepliedToYourPostEvent();
    boolean that_present_userRepliedToYourPostEvent = that.hasUserRepliedToYourPostEvent();
    if (this_present_userRepliedToYourPostEvent || that_present_userRepliedToYourPostEvent) {
      if (!(this_present_userRepliedToYourPostEvent && that_present_userRepliedToYourPostEvent))
        return false;
      if (!this.userRepliedToYourPostEvent.isEqualTo(that.userRepliedToYourPostEvent))
        return false;
    }

    boolean this_present_inviteEvent = this.hasInviteEvent();
    boolean that_present_inviteEvent = that.hasInviteEvent();
    if (this_present_inviteEvent || that_present_inviteEvent) {
      if (!(this_present_inviteEvent && that_present_inviteEvent))
        return false;
      if (!this.inviteEvent.deepEquals(that.inviteEvent))
        return false;
    }

    boolean this_present_userLikedYourPostCommentEvent = this.hasUserLikedYourPostCommentEvent();
    boolean that_present_userLikedYourPostCommentEvent = that.hasUserLikedYourPostCommentEvent();
    if (this_present_userLikedYourPostCommentEvent || that_present_userLikedYourPostCommentEvent) {
      if (!(this_present_userLikedYourPostCommentEvent && that_present_userLikedYourPostCommentEvent))
        return false;
      if (!this.userLikedYourPostCommentEvent.deepEquals(that.userLikedYourPostCommentEvent))
        return false;
    }

    boolean this_present_userFollowedYouEvent = this.hasUserFollowedYouEvent();
    boolean that_present_userFollowedYouEvent = that.hasUserFollowedYouEvent();
    if (this_present_userFollowedYouEvent || that_present_userFollowedYouEvent) {
      if (!(this_present_userFollowedYouEvent && that_present_userFollowedYouEvent))
        return false;
      if (!this.userFollowedYouEvent.deepEquals(that.userFollowedYouEvent))
        return false;
    }

    boolean this_present_userMentionedYouInPostEvent = this.hasUserMentionedYouInPostEvent();
    boolean that_present_userMentionedYouInPostEvent = that.hasUserMentionedYouInPostEvent();
    if (this_present_userMentionedYouInPostEvent || that_present_userMentionedYouInPostEvent) {
      if (!(this_present_userMentionedYouInPostEvent && that_present_userMentionedYouInPostEvent))
        return false;
      if (!this.userMentionedYouInPostEvent.deepEquals(that.userMentionedYouInPostEvent))
        return false;
    }

    boolean this_present_userMentionedYouInCommentEvent = this.hasUserMentionedYouInCommentEvent();
    boolean that_present_userMentionedYouInCommentEvent = that.hasUserMentionedYouInCommentEvent();
    if (this_present_userMentionedYouInCommentEvent || that_present_userMentionedYouInCommentEvent) {
      if (!(this_present_userMentionedYouInCommentEvent && that_present_userMentionedYouInCommentEvent))
        return false;
      if (!this.userMentionedYouInCommentEvent.deepEquals(that.userMentionedYouInCommentEvent))
        return false;
    }

    boolean this_present_userRejammedYourPostEvent = this.hasUserRejammedYourPostEvent();
    boolean that_present_userRejammedYourPostEvent = that.hasUserRejammedYourPostEvent();
    if (this_present_userRejammedYourPostEvent || that_present_userRejammedYourPostEvent) {
      if (!(this_present_userRejammedYourPostEvent && that_present_userRejammedYourPostEvent))
        return false;
      if (!this.userRejammedYourPostEvent.isEqualTo(that.userRejammedYourPostEvent))
        return false;
    }

    boolean this_present_userMentionedYouInUserTopicCommentEvent = this.hasUserMentionedYouInUserTopicCommentEvent();
    boolean that_present_userMentionedYouInUserTopicCommentEvent = that.hasUserMentionedYouInUserTopicCommentEvent();
    if (this_present_userMentionedYouInUserTopicCommentEvent || that_present_userMentionedYouInUserTopicCommentEvent) {
      if (!(this_present_userMentionedYouInUserTopicCommentEvent && that_present_userMentionedYouInUserTopicCommentEvent))
        return false;
      if (!this.userMentionedYouInUserTopicCommentEvent.deepEquals(that.userMentionedYouInUserTopicCommentEvent))
        return false;
    }

    boolean this_present_userMadeYouTopHomieEvent = this.hasUserMadeYouTopHomieEvent();
    boolean that_present_userMadeYouTopHomieEvent = that.hasUserMadeYouTopHomieEvent();
    if (this_present_userMadeYouTopHomieEvent || that_present_userMadeYouTopHomieEvent) {
      if (!(this_present_userMadeYouTopHomieEvent && that_present_userMadeYouTopHomieEvent))
        return false;
      if (!this.userMadeYouTopHomieEvent.deepEquals(that.userMadeYouTopHomieEvent))
        return false;
    }

    boolean this_present_userLikedYourUserTopicCommentEvent = this.hasUserLikedYourUserTopicCommentEvent();
    boolean that_present_userLikedYourUserTopicCommentEvent = that.hasUserLikedYourUserTopicCommentEvent();
    if (this_present_userLikedYourUserTopicCommentEvent || that_present_userLikedYourUserTopicCommentEvent) {
      if (!(this_present_userLikedYourUserTopicCommentEvent && that_present_userLikedYourUserTopicCommentEvent))
        return false;
      if (!this.userLikedYourUserTopicCommentEvent.equalsStruct(that.userLikedYourUserTopicCommentEvent))
        return false;
    }

    boolean this_present_reachedNewLevelEvent = this.hasReachedNewLevelEvent();
    boolean that_present_reachedNewLevelEvent = that.hasReachedNewLevelEvent();
    if (this_present_reachedNewLevelEvent || that_present_reachedNewLevelEvent) {
      if (!(this_present_reachedNewLevelEvent && that_present_reachedNewLevelEvent))
        return false;
      if (!this.reachedNewLevelEvent.isEqualTo(that.reachedNewLevelEvent))
        return false;
    }

    boolean this_present_closeToNewLevelEvent = this.hasCloseToNewLevelEvent();
    boolean that_present_closeToNewLevelEvent = that.hasCloseToNewLevelEvent();
    if (this_present_closeToNewLevelEvent || that_present_closeToNewLevelEvent) {
      if (!(this_present_closeToNewLevelEvent && that_present_closeToNewLevelEvent))
        return false;
      // CloseToNewLevelEvent is compared through its matches method; its result alone decides this
      // field.
      if (!this.closeToNewLevelEvent.matches(that.closeToNewLevelEvent))
        return false;
    }

    boolean this_present_shakeEvent = this.hasShakeEvent();
    boolean that_present_shakeEvent = that.hasShakeEvent();
    if (this_present_shakeEvent || that_present_shakeEvent) {
      if (!(this_present_shakeEvent && that_present_shakeEvent))
        return false;
      if (!this.shakeEvent.isEqualTo(that.shakeEvent))
        return false;
    }

    // Reached only when every field passed, which includes the case where both instances are
    // empty.
    return true;
  }

  /**
   * Builds a list holding, per field in id order, a presence Boolean followed by the value when
   * present, then returns List.hashCode over it. The presence entries keep an absent field from
   * being confused with a shifted value. An empty instance hashes a list of seventeen false
   * entries, so any two empty instances hash alike; otherwise the result also depends on each
   * nested value's own hashCode.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Prefixing with true leaves the value unchanged; the expression is simply
    // hasConversationUpdatedEvent().
    boolean present_conversationUpdatedEvent = true && (hasConversationUpdatedEvent());
    list.add(present_conversationUpdatedEvent);
    if (present_conversationUpdatedEvent)
      list.add(conversationUpdatedEvent);

    boolean present_friendsChangedEvent = true && (hasFriendsChangedEvent());
    list.add(present_friendsChangedEvent);
    if (present_friendsChangedEvent)
      list.add(friendsChangedEvent);

    boolean present_conversationsUpdatedEvent = true && (hasConversationsUpdatedEvent());
    list.add(present_conversationsUpdatedEvent);
    if (present_conversationsUpdatedEvent)
      list.add(conversationsUpdatedEvent);

    boolean present_userLikedYourPostEvent = true && (hasUserLikedYourPostEvent());
    list.add(present_userLikedYourPostEvent);
    if (present_userLikedYourPostEvent)
      list.add(userLikedYourPostEvent);

    boolean present_userRepliedToYourPostEvent = true && (hasUserRepliedToYourPostEvent());
    list.add(present_userRepliedToYourPostEvent);
    if (present_userRepliedToYourPostEvent)
      list.add(userRepliedToYourPostEvent);

    boolean present_inviteEvent = true && (hasInviteEvent());
    list.add(present_inviteEvent);
    if (present_inviteEvent)
      list.add(inviteEvent);

    boolean present_userLikedYourPostCommentEvent = true && (hasUserLikedYourPostCommentEvent());
    list.add(present_userLikedYourPostCommentEvent);
    if (present_userLikedYourPostCommentEvent)
      list.add(userLikedYourPostCommentEvent);

    boolean present_userFollowedYouEvent = true && (hasUserFollowedYouEvent());
    list.add(present_userFollowedYouEvent);
    if (present_userFollowedYouEvent)
      list.add(userFollowedYouEvent);

    boolean present_userMentionedYouInPostEvent = true && (hasUserMentionedYouInPostEvent());
    list.add(present_userMentionedYouInPostEvent);
    if (present_userMentionedYouInPostEvent)
      list.add(userMentionedYouInPostEvent);

    boolean present_userMentionedYouInCommentEvent = true && (hasUserMentionedYouInCommentEvent());
    list.add(present_userMentionedYouInCommentEvent);
    if (present_userMentionedYouInCommentEvent)
      list.add(userMentionedYouInCommentEvent);

    boolean present_userRejammedYourPostEvent = true && (hasUserRejammedYourPostEvent());
    list.add(present_userRejammedYourPostEvent);
    if (present_userRejammedYourPostEvent)
      list.add(userRejammedYourPostEvent);

    boolean present_userMentionedYouInUserTopicCommentEvent = true && (hasUserMentionedYouInUserTopicCommentEvent());
    list.add(present_userMentionedYouInUserTopicCommentEvent);
    if (present_userMentionedYouInUserTopicCommentEvent)
      list.add(userMentionedYouInUserTopicCommentEvent);

    boolean present_userMadeYouTopHomieEvent = true && (hasUserMadeYouTopHomieEvent());
    list.add(present_userMadeYouTopHomieEvent);
    if (present_userMadeYouTopHomieEvent)
      list.add(userMadeYouTopHomieEvent);

    boolean present_userLikedYourUserTopicCommentEvent = true && (hasUserLikedYourUserTopicCommentEvent());
    list.add(present_userLikedYourUserTopicCommentEvent);
    if (present_userLikedYourUserTopicCommentEvent)
      list.add(userLikedYourUserTopicCommentEvent);

    boolean present_reachedNewLevelEvent = true && (hasReachedNewLevelEvent());
    list.add(present_reachedNewLevelEvent);
    if (present_reachedNewLevelEvent)
      list.add(reachedNewLevelEvent);

    boolean present_closeToNewLevelEvent = true && (hasCloseToNewLevelEvent());
    list.add(present_closeToNewLevelEvent);
    if (present_closeToNewLevelEvent)
      list.add(closeToNewLevelEvent);

    boolean present_shakeEvent = true && (hasShakeEvent());
    list.add(present_shakeEvent);
    if (present_shakeEvent)
      list.add(shakeEvent);

    // List.hashCode folds the elements in order as 31 times the running hash plus each element's
    // hash, so the order of additions above is part of the result.
    return list.hashCode();
  }

  /**
   * Orders first by class name when runtime classes differ, then field by field in id order.
   * Absence sorts before presence because Boolean false compares below true; when both sides have
   * the field, TBaseHelper.compareTo decides. Example: this holds only shakeEvent and other holds
   * only conversationUpdatedEvent; at the first field false against true gives a negative result,
   * so this sorts first. A null argument throws NullPointerException at other.getClass().
   */
  @Override
  public int compareTo(EventUpdates other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Holds the latest step's result; any non-zero value is returned at once, so later fields only
    // matter when all earlier ones tie.
    int lastComparison = 0;

    lastComparison = Boolean.valueOf(hasConversationUpdatedEvent()).compareTo(other.hasConversationUpdatedEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Only reached when both sides have the field, because the presence comparison above returns
    // early otherwise; TBaseHelper.compareTo then compares the two nested structs as Comparables.
    if (hasConversationUpdatedEvent()) {      lastComparison = TBaseHelper.compareTo(this.conversationUpdatedEvent, other.conversationUpdatedEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasFriendsChangedEvent()).compareTo(other.hasFriendsChangedEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasFriendsChangedEvent()) {      lastComparison = TBaseHelper.compareTo(this.friendsChangedEvent, other.friendsChangedEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasConversationsUpdatedEvent()).compareTo(other.hasConversationsUpdatedEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasConversationsUpdatedEvent()) {      lastComparison = TBaseHelper.compareTo(this.conversationsUpdatedEvent, other.conversationsUpdatedEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasUserLikedYourPostEvent()).compareTo(other.hasUserLikedYourPostEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasUserLikedYourPostEvent()) {      lastComparison = TBaseHelper.compareTo(this.userLikedYourPostEvent, other.userLikedYourPostEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasUserRepliedToYourPostEvent()).compareTo(other.hasUserRepliedToYourPostEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasUserRepliedToYourPostEvent()) {      lastComparison = TBaseHelper.compareTo(this.userRepliedToYourPostEvent, other.userRepliedToYourPostEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasInviteEvent()).compareTo(other.hasInviteEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasInviteEvent()) {      lastComparison = TBaseHelper.compareTo(this.inviteEvent, other.inviteEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasUserLikedYourPostCommentEvent()).compareTo(other.hasUserLikedYourPostCommentEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasUserLikedYourPostCommentEvent()) {      lastComparison = TBaseHelper.compareTo(this.userLikedYourPostCommentEvent, other.userLikedYourPostCommentEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasUserFollowedYouEvent()).compareTo(other.hasUserFollowedYouEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasUserFollowedYouEvent()) {      lastComparison = TBaseHelper.compareTo(this.userFollowedYouEvent, other.userFollowedYouEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasUserMentionedYouInPostEvent()).compareTo(other.hasUserMentionedYouInPostEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasUserMentionedYouInPostEvent()) {      lastComparison = TBaseHelper.compareTo(this.userMentionedYouInPostEvent, other.userMentionedYouInPostEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasUserMentionedYouInCommentEvent()).compareTo(other.hasUserMentionedYouInCommentEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasUserMentionedYouInCommentEvent()) {      lastComparison = TBaseHelper.compareTo(this.userMentionedYouInCommentEvent, other.userMentionedYouInCommentEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasUserRejammedYourPostEvent()).compareTo(other.hasUserRejammedYourPostEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasUserRejammedYourPostEvent()) {      lastComparison = TBaseHelper.compareTo(this.userRejammedYourPostEvent, other.userRejammedYourPostEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasUserMentionedYouInUserTopicCommentEvent()).compareTo(other.hasUserMentionedYouInUserTopicCommentEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasUserMentionedYouInUserTopicCommentEvent()) {      lastComparison = TBaseHelper.compareTo(this.userMentionedYouInUserTopicCommentEvent, other.userMentionedYouInUserTopicCommentEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasUserMadeYouTopHomieEvent()).compareTo(other.hasUserMadeYouTopHomieEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasUserMadeYouTopHomieEvent()) {      lastComparison = TBaseHelper.compareTo(this.userMadeYouTopHomieEvent, other.userMadeYouTopHomieEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasUserLikedYourUserTopicCommentEvent()).compareTo(other.hasUserLikedYourUserTopicCommentEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasUserLikedYourUserTopicCommentEvent()) {      lastComparison = TBaseHelper.compareTo(this.userLikedYourUserTopicCommentEvent, other.userLikedYourUserTopicCommentEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasReachedNewLevelEvent()).compareTo(other.hasReachedNewLevelEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasReachedNewLevelEvent()) {      lastComparison = TBaseHelper.compareTo(this.reachedNewLevelEvent, other.reachedNewLevelEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasCloseToNewLevelEvent()).compareTo(other.hasCloseToNewLevelEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasCloseToNewLevelEvent()) {      lastComparison = TBaseHelper.compareTo(this.closeToNewLevelEvent, other.closeToNewLevelEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasShakeEvent()).compareTo(other.hasShakeEvent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasShakeEvent()) {      lastComparison = TBaseHelper.compareTo(this.shakeEvent, other.shakeEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only after the class check and all seventeen presence and value comparisons tied.
    return 0;
  }

  /**
   * Prints only present fields as name:value inside "EventUpdates(...)", separated by commas; an
   * empty instance prints "EventUpdates()". Example: with friendsChangedEvent and shakeEvent set,
   * the output is "EventUpdates(friendsChangedEvent:" plus its text, then ", shakeEvent:" plus its
   * text, then ")".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("EventUpdates(");
    // Suppresses the separator before the first present field; each later block prepends ", " only
    // once an earlier field has been printed.
    boolean first = true;

    if (hasConversationUpdatedEvent()) {
      sb.append("conversationUpdatedEvent:");
      if (this.conversationUpdatedEvent == null) {
        sb.append("null");
      } else {
        // Appending the object uses its toString, so nested structs print in their own format.
        sb.append(this.conversationUpdatedEvent);
      }
      first = false;
    }
    if (hasFriendsChangedEvent()) {
      if (!first) sb.append(", ");
      sb.append("friendsChangedEvent:");
      if (this.friendsChangedEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.friendsChangedEvent);
      }
      first = false;
    }
    if (hasConversationsUpdatedEvent()) {
      if (!first) sb.append(", ");
      sb.append("conversationsUpdatedEvent:");
      if (this.conversationsUpdatedEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.conversationsUpdatedEvent);
      }
      first = false;
    }
    if (hasUserLikedYourPostEvent()) {
      if (!first) sb.append(", ");
      sb.append("userLikedYourPostEvent:");
      if (this.userLikedYourPostEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.userLikedYourPostEvent);
      }
      first = false;
    }
    if (hasUserRepliedToYourPostEvent()) {
      if (!first) sb.append(", ");
      sb.append("userRepliedToYourPostEvent:");
      if (this.userRepliedToYourPostEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.userRepliedToYourPostEvent);
      }
      first = false;
    }
    if (hasInviteEvent()) {
      if (!first) sb.append(", ");
      sb.append("inviteEvent:");
      if (this.inviteEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.inviteEvent);
      }
      first = false;
    }
    if (hasUserLikedYourPostCommentEvent()) {
      if (!first) sb.append(", ");
      sb.append("userLikedYourPostCommentEvent:");
      if (this.userLikedYourPostCommentEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.userLikedYourPostCommentEvent);
      }
      first = false;
    }
    if (hasUserFollowedYouEvent()) {
      if (!first) sb.append(", ");
      sb.append("userFollowedYouEvent:");
      if (this.userFollowedYouEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.userFollowedYouEvent);
      }
      first = false;
    }
    if (hasUserMentionedYouInPostEvent()) {
      if (!first) sb.append(", ");
      sb.append("userMentionedYouInPostEvent:");
      if (this.userMentionedYouInPostEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.userMentionedYouInPostEvent);
      }
      first = false;
    }
    if (hasUserMentionedYouInCommentEvent()) {
      if (!first) sb.append(", ");
      sb.append("userMentionedYouInCommentEvent:");
      if (this.userMentionedYouInCommentEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.userMentionedYouInCommentEvent);
      }
      first = false;
    }
    if (hasUserRejammedYourPostEvent()) {
      if (!first) sb.append(", ");
      sb.append("userRejammedYourPostEvent:");
      if (this.userRejammedYourPostEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.userRejammedYourPostEvent);
      }
      first = false;
    }
    if (hasUserMentionedYouInUserTopicCommentEvent()) {
      if (!first) sb.append(", ");
      sb.append("userMentionedYouInUserTopicCommentEvent:");
      if (this.userMentionedYouInUserTopicCommentEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.userMentionedYouInUserTopicCommentEvent);
      }
      first = false;
    }
    if (hasUserMadeYouTopHomieEvent()) {
      if (!first) sb.append(", ");
      sb.append("userMadeYouTopHomieEvent:");
      if (this.userMadeYouTopHomieEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.userMadeYouTopHomieEvent);
      }
      first = false;
    }
    if (hasUserLikedYourUserTopicCommentEvent()) {
      if (!first) sb.append(", ");
      sb.append("userLikedYourUserTopicCommentEvent:");
      if (this.userLikedYourUserTopicCommentEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.userLikedYourUserTopicCommentEvent);
      }
      first = false;
    }
    if (hasReachedNewLevelEvent()) {
      if (!first) sb.append(", ");
      sb.append("reachedNewLevelEvent:");
      if (this.reachedNewLevelEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.reachedNewLevelEvent);
      }
      first = false;
    }
    if (hasCloseToNewLevelEvent()) {
      if (!first) sb.append(", ");
      sb.append("closeToNewLevelEvent:");
      if (this.closeToNewLevelEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.closeToNewLevelEvent);
      }
      first = false;
    }
    // The last block leaves first alone, since no field follows it.
    if (hasShakeEvent()) {
      if (!first) sb.append(", ");
      sb.append("shakeEvent:");
      if (this.shakeEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.shakeEvent);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  // Checks every nested struct that is present.
  public void validate() throws TException {
    // Absent fields are skipped; the first nested validate that throws ends the method, so fields
    // after it go unchecked in that call.
    if (conversationUpdatedEvent != null) {
      conversationUpdatedEvent.validate();
    }
    if (friendsChangedEvent != null) {
      friendsChangedEvent.validate();
    }
    if (conversationsUpdatedEvent != null) {
      conversationsUpdatedEvent.validate();
    }
    if (userLikedYourPostEvent != null) {
      userLikedYourPostEvent.validate();
    }
    if (userRepliedToYourPostEvent != null) {
      userRepliedToYourPostEvent.validate();
    }
    if (inviteEvent != null) {
      inviteEvent.validate();
    }
    if (userLikedYourPostCommentEvent != null) {
      userLikedYourPostCommentEvent.validate();
    }
    if (userFollowedYouEvent != null) {
      userFollowedYouEvent.validate();
    }
    if (userMentionedYouInPostEvent != null) {
      userMentionedYouInPostEvent.validate();
    }
    if (userMentionedYouInCommentEvent != null) {
      userMentionedYouInCommentEvent.validate();
    }
    if (userRejammedYourPostEvent != null) {
      userRejammedYourPostEvent.validate();
    }
    if (userMentionedYouInUserTopicCommentEvent != null) {
      userMentionedYouInUserTopicCommentEvent.validate();
    }
    if (userMadeYouTopHomieEvent != null) {
      userMadeYouTopHomieEvent.validate();
    }
    if (userLikedYourUserTopicCommentEvent != null) {
      userLikedYourUserTopicCommentEvent.validate();
    }
    if (reachedNewLevelEvent != null) {
      reachedNewLevelEvent.validate();
    }
    if (closeToNewLevelEvent != null) {
      closeToNewLevelEvent.validate();
    }
    if (shakeEvent != null) {
      shakeEvent.validate();
    }
  }

  // Reads this struct with the scheme matching the protocol.
  @Override
  public void read(TProtocol iprot) throws TException {
    // getScheme() on the protocol gives the scheme class, the map gives its factory, the factory
    // gives a fresh scheme, and that scheme fills this instance in place rather than building a
    // new one.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct with the scheme matching the protocol.
  @Override
  public void write(TProtocol oprot) throws TException {
    // Uses the same lookup as read. The standard write validates before it emits anything.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Constructs a new EventUpdates, copies the data from "in" into itself.
   *
   * @param in The Parcel you're reading from.
   */
  public EventUpdates(Parcel in) {
    // Reads must follow exactly the order writeToParcel writes, one readParcelable per field; a
    // field written as null comes back null, so presence survives the round trip. The EventUpdates
    // class loader is used to resolve the nested Parcelable classes.
    this.conversationUpdatedEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.friendsChangedEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.conversationsUpdatedEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.userLikedYourPostEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.userRepliedToYourPostEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    // The slot written sixth is read sixth into inviteEvent; moving any line here shifts every
    // later field into the wrong slot.
    this.inviteEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.userLikedYourPostCommentEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.userFollowedYouEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.userMentionedYouInPostEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.userMentionedYouInCommentEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.userRejammedYourPostEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.userMentionedYouInUserTopicCommentEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.userMadeYouTopHomieEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.userLikedYourUserTopicCommentEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.reachedNewLevelEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.closeToNewLevelEvent = in.readParcelable(EventUpdates.class.getClassLoader());
    this.shakeEvent = in.readParcelable(EventUpdates.class.getClassLoader());
  }

  /**
   * Writes each of the seventeen fields, null or not, so the Parcel layout has a fixed number of
   * entries regardless of which events are present.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the Parcel format: reordering or inserting a field needs the same change in
    // the Parcel constructor, or later fields would be read into the wrong slots.
    dest.writeParcelable(this.conversationUpdatedEvent, flags);
    dest.writeParcelable(this.friendsChangedEvent, flags);
    dest.writeParcelable(this.conversationsUpdatedEvent, flags);
    dest.writeParcelable(this.userLikedYourPostEvent, flags);
    dest.writeParcelable(this.userRepliedToYourPostEvent, flags);
    dest.writeParcelable(this.inviteEvent, flags);
    dest.writeParcelable(this.userLikedYourPostCommentEvent, flags);
    dest.writeParcelable(this.userFollowedYouEvent, flags);
    dest.writeParcelable(this.userMentionedYouInPostEvent, flags);
    dest.writeParcelable(this.userMentionedYouInCommentEvent, flags);
    dest.writeParcelable(this.userRejammedYourPostEvent, flags);
    dest.writeParcelable(this.userMentionedYouInUserTopicCommentEvent, flags);
    dest.writeParcelable(this.userMadeYouTopHomieEvent, flags);
    dest.writeParcelable(this.userLikedYourUserTopicCommentEvent, flags);
    dest.writeParcelable(this.reachedNewLevelEvent, flags);
    dest.writeParcelable(this.closeToNewLevelEvent, flags);
    dest.writeParcelable(this.shakeEvent, flags);
  }

  @Override
  public int describeContents() {
    // Returns 0, declaring no file descriptors among the flattened contents.
    return 0;
  }

  /**
   * Returns a new scheme on every call, which is what keeps read and write free of shared state.
   */
  private static class EventUpdatesStandardSchemeFactory implements SchemeFactory {
    public EventUpdatesStandardScheme getScheme() {
      return new EventUpdatesStandardScheme();
    }
  }

  /**
   * Field-tagged format: each present field goes out with its id and type header, so a reader can
   * skip fields it does not know or whose type does not match.
   */
  private static class EventUpdatesStandardScheme extends StandardScheme<EventUpdates> {

    // Reads the struct field by field; type 0 ends it, type 12 is a nested struct.
    @Override
    public void read(TProtocol iprot, EventUpdates struct) throws TException {
      TField schemeField;
      // Fields may arrive in any order and each case overwrites its slot, so a repeated id leaves
      // the last value read; fields that never appear keep whatever the instance already held.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Breaks before readFieldEnd, since the stop marker has no field body to close.
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CONVERSATION_UPDATED_EVENT
            // A known id carrying a type other than struct is skipped rather than treated as an
            // error, leaving that field unchanged.
            if (schemeField.type == 12) {
              // A fresh nested instance is built for each occurrence and filled from the stream;
              // the setter called with true afterwards leaves this reference in place.
              struct.conversationUpdatedEvent = new ConversationUpdatedEvent();
              struct.conversationUpdatedEvent.read(iprot);
              struct.setConversationUpdatedEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FRIENDS_CHANGED_EVENT
            if (schemeField.type == 12) {
              struct.friendsChangedEvent = new FriendsChangedEvent();
              struct.friendsChangedEvent.read(iprot);
              struct.setFriendsChangedEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONVERSATIONS_UPDATED_EVENT
            if (schemeField.type == 12) {
              struct.conversationsUpdatedEvent = new ConversationsUpdatedEvent();
              struct.conversationsUpdatedEvent.read(iprot);
              struct.setConversationsUpdatedEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // USER_LIKED_YOUR_POST_EVENT
            if (schemeField.type == 12) {
              struct.userLikedYourPostEvent = new UserLikedYourPostEvent();
              struct.userLikedYourPostEvent.read(iprot);
              struct.setUserLikedYourPostEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // USER_REPLIED_TO_YOUR_POST_EVENT
            if (schemeField.type == 12) {
              struct.userRepliedToYourPostEvent = new UserRepliedToYourPostEvent();
              struct.userRepliedToYourPostEvent.read(iprot);
              struct.setUserRepliedToYourPostEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // INVITE_EVENT
            if (schemeField.type == 12) {
              // Id 6 is read into an Invite instance, matching the field's declared type and its
              // metadata entry.
              struct.inviteEvent = new Invite();
              struct.inviteEvent.read(iprot);
              struct.setInviteEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // USER_LIKED_YOUR_POST_COMMENT_EVENT
            if (schemeField.type == 12) {
              struct.userLikedYourPostCommentEvent = new UserLikedYourPostCommentEvent();
              struct.userLikedYourPostCommentEvent.read(iprot);
              struct.setUserLikedYourPostCommentEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // USER_FOLLOWED_YOU_EVENT
            if (schemeField.type == 12) {
              struct.userFollowedYouEvent = new UserFollowedYouEvent();
              struct.userFollowedYouEvent.read(iprot);
              struct.setUserFollowedYouEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Case 9 is absent from this switch, so id 9 goes to the default branch.
          case 10: // USER_MENTIONED_YOU_IN_POST_EVENT
            if (schemeField.type == 12) {
              struct.userMentionedYouInPostEvent = new UserMentionedYouInPostEvent();
              struct.userMentionedYouInPostEvent.read(iprot);
              struct.setUserMentionedYouInPostEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // USER_MENTIONED_YOU_IN_COMMENT_EVENT
            if (schemeField.type == 12) {
              struct.userMentionedYouInCommentEvent = new UserMentionedYouInCommentEvent();
              struct.userMentionedYouInCommentEvent.read(iprot);
              struct.setUserMentionedYouInCommentEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // USER_REJAMMED_YOUR_POST_EVENT
            if (schemeField.type == 12) {
              struct.userRejammedYourPostEvent = new UserRejammedYourPostEvent();
              struct.userRejammedYourPostEvent.read(iprot);
              struct.setUserRejammedYourPostEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT
            if (schemeField.type == 12) {
              struct.userMentionedYouInUserTopicCommentEvent = new UserMentionedYouInUserTopicCommentEvent();
              struct.userMentionedYouInUserTopicCommentEvent.read(iprot);
              struct.setUserMentionedYouInUserTopicCommentEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // USER_MADE_YOU_TOP_HOMIE_EVENT
            if (schemeField.type == 12) {
              struct.userMadeYouTopHomieEvent = new UserMadeYouTopHomieEvent();
              struct.userMadeYouTopHomieEvent.read(iprot);
              struct.setUserMadeYouTopHomieEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT
            if (schemeField.type == 12) {
              struct.userLikedYourUserTopicCommentEvent = new UserLikedYourUserTopicCommentEvent();
              struct.userLikedYourUserTopicCommentEvent.read(iprot);
              struct.setUserLikedYourUserTopicCommentEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // REACHED_NEW_LEVEL_EVENT
            if (schemeField.type == 12) {
              struct.reachedNewLevelEvent = new ReachedNewLevelEvent();
              struct.reachedNewLevelEvent.read(iprot);
              struct.setReachedNewLevelEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // CLOSE_TO_NEW_LEVEL_EVENT
            if (schemeField.type == 12) {
              struct.closeToNewLevelEvent = new CloseToNewLevelEvent();
              struct.closeToNewLevelEvent.read(iprot);
              struct.setCloseToNewLevelEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // SHAKE_EVENT
            if (schemeField.type == 12) {
              struct.shakeEvent = new ShakeEvent();
              struct.shakeEvent.read(iprot);
              struct.setShakeEvent(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids not listed above, including 9, are skipped by their declared type so the stream
          // stays aligned on the next field header.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes every non-stop field, whether it was read or skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is read, so a nested struct that fails its checks makes the
      // read throw even though the bytes parsed; fields already assigned stay on the instance.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, EventUpdates struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The null test and hasConversationUpdatedEvent() check the same condition; together they
      // omit absent fields entirely, so no empty placeholder is written for them.
      if (struct.conversationUpdatedEvent != null) {
        if (struct.hasConversationUpdatedEvent()) {
          oprot.writeFieldBegin(CONVERSATION_UPDATED_EVENT_FIELD_DESC);
          struct.conversationUpdatedEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.friendsChangedEvent != null) {
        if (struct.hasFriendsChangedEvent()) {
          oprot.writeFieldBegin(FRIENDS_CHANGED_EVENT_FIELD_DESC);
          struct.friendsChangedEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.conversationsUpdatedEvent != null) {
        if (struct.hasConversationsUpdatedEvent()) {
          oprot.writeFieldBegin(CONVERSATIONS_UPDATED_EVENT_FIELD_DESC);
          struct.conversationsUpdatedEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userLikedYourPostEvent != null) {
        if (struct.hasUserLikedYourPostEvent()) {
          oprot.writeFieldBegin(USER_LIKED_YOUR_POST_EVENT_FIELD_DESC);
          struct.userLikedYourPostEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userRepliedToYourPostEvent != null) {
        if (struct.hasUserRepliedToYourPostEvent()) {
          oprot.writeFieldBegin(USER_REPLIED_TO_YOUR_POST_EVENT_FIELD_DESC);
          struct.userRepliedToYourPostEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.inviteEvent != null) {
        if (struct.hasInviteEvent()) {
          oprot.writeFieldBegin(INVITE_EVENT_FIELD_DESC);
          struct.inviteEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userLikedYourPostCommentEvent != null) {
        if (struct.hasUserLikedYourPostCommentEvent()) {
          oprot.writeFieldBegin(USER_LIKED_YOUR_POST_COMMENT_EVENT_FIELD_DESC);
          struct.userLikedYourPostCommentEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userFollowedYouEvent != null) {
        if (struct.hasUserFollowedYouEvent()) {
          oprot.writeFieldBegin(USER_FOLLOWED_YOU_EVENT_FIELD_DESC);
          struct.userFollowedYouEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userMentionedYouInPostEvent != null) {
        if (struct.hasUserMentionedYouInPostEvent()) {
          oprot.writeFieldBegin(USER_MENTIONED_YOU_IN_POST_EVENT_FIELD_DESC);
          struct.userMentionedYouInPostEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userMentionedYouInCommentEvent != null) {
        if (struct.hasUserMentionedYouInCommentEvent()) {
          oprot.writeFieldBegin(USER_MENTIONED_YOU_IN_COMMENT_EVENT_FIELD_DESC);
          struct.userMentionedYouInCommentEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userRejammedYourPostEvent != null) {
        if (struct.hasUserRejammedYourPostEvent()) {
          oprot.writeFieldBegin(USER_REJAMMED_YOUR_POST_EVENT_FIELD_DESC);
          struct.userRejammedYourPostEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userMentionedYouInUserTopicCommentEvent != null) {
        if (struct.hasUserMentionedYouInUserTopicCommentEvent()) {
          oprot.writeFieldBegin(USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT_FIELD_DESC);
          struct.userMentionedYouInUserTopicCommentEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userMadeYouTopHomieEvent != null) {
        if (struct.hasUserMadeYouTopHomieEvent()) {
          oprot.writeFieldBegin(USER_MADE_YOU_TOP_HOMIE_EVENT_FIELD_DESC);
          struct.userMadeYouTopHomieEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userLikedYourUserTopicCommentEvent != null) {
        if (struct.hasUserLikedYourUserTopicCommentEvent()) {
          oprot.writeFieldBegin(USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT_FIELD_DESC);
          struct.userLikedYourUserTopicCommentEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.reachedNewLevelEvent != null) {
        if (struct.hasReachedNewLevelEvent()) {
          oprot.writeFieldBegin(REACHED_NEW_LEVEL_EVENT_FIELD_DESC);
          struct.reachedNewLevelEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.closeToNewLevelEvent != null) {
        if (struct.hasCloseToNewLevelEvent()) {
          oprot.writeFieldBegin(CLOSE_TO_NEW_LEVEL_EVENT_FIELD_DESC);
          struct.closeToNewLevelEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.shakeEvent != null) {
        if (struct.hasShakeEvent()) {
          oprot.writeFieldBegin(SHAKE_EVENT_FIELD_DESC);
          struct.shakeEvent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Emits the type-0 marker that ends the standard reader's loop; without it a reader would go
      // on treating following bytes as field headers.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new tuple scheme on each lookup, as the standard factory does.
   */
  private static class EventUpdatesTupleSchemeFactory implements SchemeFactory {
    public EventUpdatesTupleScheme getScheme() {
      return new EventUpdatesTupleScheme();
    }
  }

  /**
   * Compact format: a 17-bit presence bitmap followed by the present values in field order, with
   * no ids or types, so writer and reader must agree on the exact field list and order.
   */
  private static class EventUpdatesTupleScheme extends TupleScheme<EventUpdates> {

    @Override
    public void write(TProtocol prot, EventUpdates struct) throws TException {
      // The cast only succeeds for a TTupleProtocol, the protocol that reports TupleScheme and is
      // therefore routed here by the scheme map.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks the i-th declared field: bits 0 to 7 are ids 1 to 8, but from bit 8 on the bit
      // is two below the id because id 9 is unused, so bit 8 is id 10 and bit 16 is id 18.
      BitSet optionals = new BitSet();
      if (struct.hasConversationUpdatedEvent()) {
        optionals.set(0);
      }
      if (struct.hasFriendsChangedEvent()) {
        optionals.set(1);
      }
      if (struct.hasConversationsUpdatedEvent()) {
        optionals.set(2);
      }
      if (struct.hasUserLikedYourPostEvent()) {
        optionals.set(3);
      }
      if (struct.hasUserRepliedToYourPostEvent()) {
        optionals.set(4);
      }
      if (struct.hasInviteEvent()) {
        optionals.set(5);
      }
      if (struct.hasUserLikedYourPostCommentEvent()) {
        optionals.set(6);
      }
      if (struct.hasUserFollowedYouEvent()) {
        optionals.set(7);
      }
      if (struct.hasUserMentionedYouInPostEvent()) {
        optionals.set(8);
      }
      if (struct.hasUserMentionedYouInCommentEvent()) {
        optionals.set(9);
      }
      if (struct.hasUserRejammedYourPostEvent()) {
        optionals.set(10);
      }
      if (struct.hasUserMentionedYouInUserTopicCommentEvent()) {
        optionals.set(11);
      }
      if (struct.hasUserMadeYouTopHomieEvent()) {
        optionals.set(12);
      }
      if (struct.hasUserLikedYourUserTopicCommentEvent()) {
        optionals.set(13);
      }
      if (struct.hasReachedNewLevelEvent()) {
        optionals.set(14);
      }
      if (struct.hasCloseToNewLevelEvent()) {
        optionals.set(15);
      }
      if (struct.hasShakeEvent()) {
        optionals.set(16);
      }
      // Writes exactly 17 bits so the reader's readBitSet(17) consumes the same width. Example:
      // with only inviteEvent and shakeEvent set, bits 5 and 16 are on, and the invite body
      // follows, then the shake body.
      oprot.writeBitSet(optionals, 17);
      // Bodies follow in bit order with no separators; the reader checks bits in the same order
      // and reads bodies back to back, so the two sequences must stay identical.
      if (struct.hasConversationUpdatedEvent()) {
        struct.conversationUpdatedEvent.write(oprot);
      }
      if (struct.hasFriendsChangedEvent()) {
        struct.friendsChangedEvent.write(oprot);
      }
      if (struct.hasConversationsUpdatedEvent()) {
        struct.conversationsUpdatedEvent.write(oprot);
      }
      if (struct.hasUserLikedYourPostEvent()) {
        struct.userLikedYourPostEvent.write(oprot);
      }
      if (struct.hasUserRepliedToYourPostEvent()) {
        struct.userRepliedToYourPostEvent.write(oprot);
      }
      if (struct.hasInviteEvent()) {
        struct.inviteEvent.write(oprot);
      }
      if (struct.hasUserLikedYourPostCommentEvent()) {
        struct.userLikedYourPostCommentEvent.write(oprot);
      }
      if (struct.hasUserFollowedYouEvent()) {
        struct.userFollowedYouEvent.write(oprot);
      }
      if (struct.hasUserMentionedYouInPostEvent()) {
        struct.userMentionedYouInPostEvent.write(oprot);
      }
      if (struct.hasUserMentionedYouInCommentEvent()) {
        struct.userMentionedYouInCommentEvent.write(oprot);
      }
      if (struct.hasUserRejammedYourPostEvent()) {
        struct.userRejammedYourPostEvent.write(oprot);
      }
      if (struct.hasUserMentionedYouInUserTopicCommentEvent()) {
        struct.userMentionedYouInUserTopicCommentEvent.write(oprot);
      }
      if (struct.hasUserMadeYouTopHomieEvent()) {
        struct.userMadeYouTopHomieEvent.write(oprot);
      }
      if (struct.hasUserLikedYourUserTopicCommentEvent()) {
        struct.userLikedYourUserTopicCommentEvent.write(oprot);
      }
      if (struct.hasReachedNewLevelEvent()) {
        struct.reachedNewLevelEvent.write(oprot);
      }
      if (struct.hasCloseToNewLevelEvent()) {
        struct.closeToNewLevelEvent.write(oprot);
      }
      if (struct.hasShakeEvent()) {
        struct.shakeEvent.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, EventUpdates struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 17-bit width the writer used; fields whose bit is clear are not touched and
      // keep their prior value.
      BitSet incoming = iprot.readBitSet(17);
      if (incoming.get(0)) {
        // Each set bit creates a fresh nested struct and reads its body straight from the tuple
        // stream, then the true-valued setter leaves it in place.
        struct.conversationUpdatedEvent = new ConversationUpdatedEvent();
        struct.conversationUpdatedEvent.read(iprot);
        struct.setConversationUpdatedEvent(true);
      }
      if (incoming.get(1)) {
        struct.friendsChangedEvent = new FriendsChangedEvent();
        struct.friendsChangedEvent.read(iprot);
        struct.setFriendsChangedEvent(true);
      }
      if (incoming.get(2)) {
        struct.conversationsUpdatedEvent = new ConversationsUpdatedEvent();
        struct.conversationsUpdatedEvent.read(iprot);
        struct.setConversationsUpdatedEvent(true);
      }
      if (incoming.get(3)) {
        struct.userLikedYourPostEvent = new UserLikedYourPostEvent();
        struct.userLikedYourPostEvent.read(iprot);
        struct.setUserLikedYourPostEvent(true);
      }
      if (incoming.get(4)) {
        struct.userRepliedToYourPostEvent = new UserRepliedToYourPostEvent();
        struct.userRepliedToYourPostEvent.read(iprot);
        struct.setUserRepliedToYourPostEvent(true);
      }
      if (incoming.get(5)) {
        // Bit 5 corresponds to id 6 and is read as an Invite, in step with the writer's sixth
        // check.
        struct.inviteEvent = new Invite();
        struct.inviteEvent.read(iprot);
        struct.setInviteEvent(true);
      }
      if (incoming.get(6)) {
        struct.userLikedYourPostCommentEvent = new UserLikedYourPostCommentEvent();
        struct.userLikedYourPostCommentEvent.read(iprot);
        struct.setUserLikedYourPostCommentEvent(true);
      }
      if (incoming.get(7)) {
        struct.userFollowedYouEvent = new UserFollowedYouEvent();
        struct.userFollowedYouEvent.read(iprot);
        struct.setUserFollowedYouEvent(true);
      }
      if (incoming.get(8)) {
        struct.userMentionedYouInPostEvent = new UserMentionedYouInPostEvent();
        struct.userMentionedYouInPostEvent.read(iprot);
        struct.setUserMentionedYouInPostEvent(true);
      }
      if (incoming.get(9)) {
        struct.userMentionedYouInCommentEvent = new UserMentionedYouInCommentEvent();
        struct.userMentionedYouInCommentEvent.read(iprot);
        struct.setUserMentionedYouInCommentEvent(true);
      }
      if (incoming.get(10)) {
        struct.userRejammedYourPostEvent = new UserRejammedYourPostEvent();
        struct.userRejammedYourPostEvent.read(iprot);
        struct.setUserRejammedYourPostEvent(true);
      }
      if (incoming.get(11)) {
        struct.userMentionedYouInUserTopicCommentEvent = new UserMentionedYouInUserTopicCommentEvent();
        struct.userMentionedYouInUserTopicCommentEvent.read(iprot);
        struct.setUserMentionedYouInUserTopicCommentEvent(true);
      }
      if (incoming.get(12)) {
        struct.userMadeYouTopHomieEvent = new UserMadeYouTopHomieEvent();
        struct.userMadeYouTopHomieEvent.read(iprot);
        struct.setUserMadeYouTopHomieEvent(true);
      }
      if (incoming.get(13)) {
        struct.userLikedYourUserTopicCommentEvent = new UserLikedYourUserTopicCommentEvent();
        struct.userLikedYourUserTopicCommentEvent.read(iprot);
        struct.setUserLikedYourUserTopicCommentEvent(true);
      }
      if (incoming.get(14)) {
        struct.reachedNewLevelEvent = new ReachedNewLevelEvent();
        struct.reachedNewLevelEvent.read(iprot);
        struct.setReachedNewLevelEvent(true);
      }
      if (incoming.get(15)) {
        struct.closeToNewLevelEvent = new CloseToNewLevelEvent();
        struct.closeToNewLevelEvent.read(iprot);
        struct.setCloseToNewLevelEvent(true);
      }
      // Bit 16 is the last one the writer sets, so shakeEvent's body, when present, is the final
      // item in the tuple payload.
      if (incoming.get(16)) {
        struct.shakeEvent = new ShakeEvent();
        struct.shakeEvent.read(iprot);
        struct.setShakeEvent(true);
      }
    }
  }

}
