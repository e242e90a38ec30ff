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

import kq.b_2;
import kq.g_2;

import lq.c_2;
import lq.j_2;
import lq.l_2;
import lq.m_2;

import mq.a_2;
import mq.d_2;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Response carrying two optional structs, userTopicComment and alt; either, both or neither may be
 * present. A field counts as set exactly when it is non-null, so no separate presence flag exists
 * to keep in step.
 */
public class PostToUserTopicResponse implements TBase<PostToUserTopicResponse, PostToUserTopicResponse._Fields>, Serializable, Cloneable, Comparable<PostToUserTopicResponse>, Parcelable {
  private static final l_2 STRUCT_DESC = new l_2("PostToUserTopicResponse");

  // field type 12 is a struct
  private static final c_2 USER_TOPIC_COMMENT_FIELD_DESC = new c_2("userTopicComment", (byte)12, (short)1);
  private static final c_2 ALT_FIELD_DESC = new c_2("alt", (byte)12, (short)2);

  private static final Map<Class<? extends a_2>, mq.b_2> schemes = new HashMap<Class<? extends a_2>, mq.b_2>();
  static {
    schemes.put(mq.c_2.class, new PostToUserTopicResponseStandardSchemeFactory());
    schemes.put(d_2.class, new PostToUserTopicResponseTupleSchemeFactory());
  }

  private UserTopicComment userTopicComment; // optional
  private ModerationOrStoreAlternativeResult alt; // optional

  /** The set of fields this struct contains. */
  public enum _Fields {
    /**
     * These ids must match the ids in the field descriptors above and the case labels in the
     * standard scheme. The name is the key in byName, so names must stay unique.
     */
    USER_TOPIC_COMMENT((short)1, "userTopicComment"),
    ALT((short)2, "alt");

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

    public String getFieldName() {
      return _fieldName;
    }
  }

  private static final _Fields optionals[] = {_Fields.USER_TOPIC_COMMENT,_Fields.ALT};
  public static final Map<_Fields, b_2> metaDataMap;
  static {
    // requirement type 2 marks an optional field
    Map<_Fields, b_2> tmpMap = new EnumMap<_Fields, b_2>(_Fields.class);
    tmpMap.put(_Fields.USER_TOPIC_COMMENT, new b_2("userTopicComment", (byte)2,
        new g_2((byte)12, UserTopicComment.class)));
    tmpMap.put(_Fields.ALT, new b_2("alt", (byte)2,
        new g_2((byte)12, ModerationOrStoreAlternativeResult.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    b_2.a(PostToUserTopicResponse.class, metaDataMap);
  }

  public PostToUserTopicResponse() {
  }

  /** Returns true if field userTopicComment is set (has been assigned a value) and false otherwise */
  public boolean isSetUserTopicComment() {
    return this.userTopicComment != null;
  }

  /**
   * Passing true does nothing; only false changes state, by clearing the field. Presence comes
   * from assigning a non-null value.
   */
  public void setUserTopicCommentIsSet(boolean value) {
    if (!value) {
      this.userTopicComment = null;
    }
  }

  /** Returns true if field alt is set (has been assigned a value) and false otherwise */
  public boolean isSetAlt() {
    return this.alt != null;
  }

  public void setAltIsSet(boolean value) {
    if (!value) {
      this.alt = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PostToUserTopicResponse)
      return this.isEqualTo((PostToUserTopicResponse)that);
    return false;
  }

  public boolean isEqualTo(PostToUserTopicResponse that) {
    if (that == null)
      return false;

    boolean this_present_userTopicComment = true && this.isSetUserTopicComment();
    boolean that_present_userTopicComment = true && that.isSetUserTopicComment();
    // Presence must match before values are compared: set against unset is unequal, and both unset
    // counts as equal for this field.
    if (this_present_userTopicComment || that_present_userTopicComment) {
      if (!(this_present_userTopicComment && that_present_userTopicComment))
        return false;
      // userTopicComment uses isEqualTo while alt uses fieldsEqual, so a change to either nested
      // type's equality changes this one.
      if (!this.userTopicComment.isEqualTo(that.userTopicComment))
        return false;
    }

    boolean this_present_alt = true && this.isSetAlt();
    boolean that_present_alt = true && that.isSetAlt();
    if (this_present_alt || that_present_alt) {
      if (!(this_present_alt && that_present_alt))
        return false;
      if (!this.alt.fieldsEqual(that.alt))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_userTopicComment = true && (isSetUserTopicComment());
    // Each presence flag goes in before its value, so an unset field still shapes the hash. With
    // both unset the list is [false, false].
    list.add(present_userTopicComment);
    if (present_userTopicComment)
      list.add(userTopicComment);

    boolean present_alt = true && (isSetAlt());
    list.add(present_alt);
    if (present_alt)
      list.add(alt);

    return list.hashCode();
  }

  @Override
  public int compareTo(PostToUserTopicResponse other) {
    // other must not be null, since getClass on it would throw.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a response without userTopicComment sorts before
    // one with it, whatever alt holds.
    lastComparison = Boolean.valueOf(isSetUserTopicComment()).compareTo(other.isSetUserTopicComment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserTopicComment()) {
      lastComparison = TBaseHelper.compareTo(this.userTopicComment, other.userTopicComment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAlt()).compareTo(other.isSetAlt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlt()) {
      lastComparison = TBaseHelper.compareTo(this.alt, other.alt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Reads this struct with the scheme matching the protocol.
  public void x(lq.g_2 iprot) throws TException {
    // The scheme is looked up by the class the protocol's a() returns. A key matching neither
    // entry in schemes yields null, and the call throws NullPointerException.
    schemes.get(iprot.a()).getScheme().a(iprot, this);
  }

  // Writes this struct with the scheme matching the protocol.
  public void y(lq.g_2 oprot) throws TException {
    schemes.get(oprot.a()).getScheme().b(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PostToUserTopicResponse(");
    // Tracks whether a field was printed, so the separator goes only between two fields. Both set
    // gives "PostToUserTopicResponse(userTopicComment:…, alt:…)"; neither gives
    // "PostToUserTopicResponse()".
    boolean first = true;

    if (isSetUserTopicComment()) {
      sb.append("userTopicComment:");
      if (this.userTopicComment == null) {
        sb.append("null");
      } else {
        sb.append(this.userTopicComment);
      }
      first = false;
    }
    if (isSetAlt()) {
      if (!first) sb.append(", ");
      sb.append("alt:");
      if (this.alt == null) {
        sb.append("null");
      } else {
        sb.append(this.alt);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both fields are optional, so only set sub-structs are checked and an empty response passes.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (userTopicComment != null) {
      userTopicComment.validate();
    }
    if (alt != null) {
      alt.validate();
    }
  }

  //PARCELABLE
  @Override
  public int describeContents() {
    return 0;
  }

  public PostToUserTopicResponse(Parcel in) {
    // Reads must run in the order writeToParcel writes, userTopicComment then alt. A null written
    // by writeParcelable comes back as null, so an unset field stays unset.
    this.userTopicComment = in.readParcelable(PostToUserTopicResponse.class.getClassLoader());
    this.alt = in.readParcelable(PostToUserTopicResponse.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.userTopicComment, flags);
    dest.writeParcelable(this.alt, flags);
  }

  public static final Parcelable.Creator<PostToUserTopicResponse> CREATOR
    = new Parcelable.Creator<PostToUserTopicResponse>() {
    public PostToUserTopicResponse createFromParcel(Parcel in) {
      return new PostToUserTopicResponse(in);
    }

    public PostToUserTopicResponse[] newArray(int size) {
      return new PostToUserTopicResponse[size];
    }
  };
  //::PARCELABLE

  private static class PostToUserTopicResponseStandardSchemeFactory implements mq.b_2 {
    public PostToUserTopicResponseStandardScheme getScheme() {
      return new PostToUserTopicResponseStandardScheme();
    }
  }

  private static class PostToUserTopicResponseStandardScheme extends mq.c_2<PostToUserTopicResponse> {

    public void a(lq.g_2 iprot, PostToUserTopicResponse struct) throws TException {
      c_2 schemeField;
      iprot.u();
      while (true)
      {
        schemeField = iprot.g();
        // field type 0 marks the end of the struct
        if (schemeField.b == 0) {
          break;
        }
        // Ids 1 and 2 with a type other than 12 are skipped rather than rejected, leaving the
        // field unset. If an id appears twice, the later value replaces the earlier one.
        switch (schemeField.c) {
          case 1: // USER_TOPIC_COMMENT
            if (schemeField.b == 12) {
              struct.userTopicComment = new UserTopicComment();
              struct.userTopicComment.x(iprot);
              struct.setUserTopicCommentIsSet(true);
            } else {
              j_2.a(iprot, schemeField.b);
            }
            break;
          case 2: // ALT
            if (schemeField.b == 12) {
              struct.alt = new ModerationOrStoreAlternativeResult();
              struct.alt.x(iprot);
              struct.setAltIsSet(true);
            } else {
              j_2.a(iprot, schemeField.b);
            }
            break;
          default:
            // skip unknown fields
            j_2.a(iprot, schemeField.b);
        }
        iprot.h();
      }
      iprot.v();
      // Checks run only after the whole struct has been read, so a nested failure is reported once
      // its input is consumed.
      struct.validate();
    }

    public void b(lq.g_2 oprot, PostToUserTopicResponse struct) throws TException {
      // Checks run before anything is written, so a failing check leaves none of this struct on
      // the output.
      struct.validate();
      oprot.P(STRUCT_DESC);
      // Unset fields are left out entirely; a reader sees them as absent.
      if (struct.userTopicComment != null) {
        if (struct.isSetUserTopicComment()) {
          oprot.A(USER_TOPIC_COMMENT_FIELD_DESC);
          struct.userTopicComment.y(oprot);
          oprot.B();
        }
      }
      if (struct.alt != null) {
        if (struct.isSetAlt()) {
          oprot.A(ALT_FIELD_DESC);
          struct.alt.y(oprot);
          oprot.B();
        }
      }
      oprot.C();
      oprot.Q();
    }

  }

  private static class PostToUserTopicResponseTupleSchemeFactory implements mq.b_2 {
    public PostToUserTopicResponseTupleScheme getScheme() {
      return new PostToUserTopicResponseTupleScheme();
    }
  }

  private static class PostToUserTopicResponseTupleScheme extends d_2<PostToUserTopicResponse> {

    @Override
    public void b(lq.g_2 prot, PostToUserTopicResponse struct) throws TException {
      // prot must be an m_2; any other protocol throws ClassCastException here.
      m_2 oprot = (m_2) prot;
      // Bit 0 stands for userTopicComment and bit 1 for alt. The tuple form sends no field ids or
      // types, so reader and writer must agree on this order and on the width of 2. Adding a field
      // changes the layout.
      BitSet optionals = new BitSet();
      if (struct.isSetUserTopicComment()) {
        optionals.set(0);
      }
      if (struct.isSetAlt()) {
        optionals.set(1);
      }
      oprot.q0(optionals, 2);
      if (struct.isSetUserTopicComment()) {
        struct.userTopicComment.y(oprot);
      }
      if (struct.isSetAlt()) {
        struct.alt.y(oprot);
      }
    }

    @Override
    public void a(lq.g_2 prot, PostToUserTopicResponse struct) throws TException {
      m_2 iprot = (m_2) prot;
      // Width 2 must match the writer's. Values then follow in bit order, userTopicComment before
      // alt.
      BitSet incoming = iprot.o0(2);
      if (incoming.get(0)) {
        struct.userTopicComment = new UserTopicComment();
        struct.userTopicComment.x(iprot);
        struct.setUserTopicCommentIsSet(true);
      }
      if (incoming.get(1)) {
        struct.alt = new ModerationOrStoreAlternativeResult();
        struct.alt.x(iprot);
        struct.setAltIsSet(true);
      }
    }
  }

}
