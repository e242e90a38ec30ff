/*
 * Holds the result of posting a comment to a user topic as two optional nested structs, a user
 * topic comment and an alternative result, each unset when its reference is null. Reading and
 * writing are delegated to one of two Thrift schemes picked from the static schemes map by the
 * protocol's scheme class; the standard scheme validates after reading and before writing, while
 * the tuple scheme does not call validate. Equality, hashing, ordering and toString all check
 * whether a field is present before using its value. For Android, the same fields are written to
 * and read from a Parcel in a fixed order, userTopicComment then alt.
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class PostToUserTopicResponse implements ThriftStruct<PostToUserTopicResponse, PostToUserTopicResponse._Fields>, Serializable, Cloneable, Comparable<PostToUserTopicResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("PostToUserTopicResponse");

  // field type 12 is a struct
  private static final TField USER_TOPIC_COMMENT_FIELD_DESC = new TField("userTopicComment", (byte)12, (short)1);
  /**
   * The field ids here must stay in step with _Fields and with the case labels in the standard
   * scheme's read switch; a mismatch sends data to the wrong field or makes it skipped.
   */
  private static final TField ALT_FIELD_DESC = new TField("alt", (byte)12, (short)2);

  /**
   * Lookup key is the scheme class reported by the protocol; a protocol whose scheme class is
   * neither of these two gets null from the map.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new PostToUserTopicResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PostToUserTopicResponseTupleSchemeFactory());
  }

  /**
   * Presence is encoded by nullness alone: null means unset, and every presence check in this
   * class tests for null.
   */
  private UserTopicComment userTopicComment; // optional
  private ModerationOrStoreAlternativeResult alt; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    USER_TOPIC_COMMENT((short)1, "userTopicComment"),
    ALT((short)2, "alt");

    /**
     * Built once at class load from every enum constant, keyed by wire name.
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

  private static final _Fields optionals[] = {_Fields.USER_TOPIC_COMMENT,_Fields.ALT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 marks an optional field
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement type 2 with struct type 12 records each field as an optional nested struct; the
    // frozen map is registered globally under this class.
    tmpMap.put(_Fields.USER_TOPIC_COMMENT, new FieldMetaData("userTopicComment", (byte)2,
        new StructMetaData((byte)12, UserTopicComment.class)));
    tmpMap.put(_Fields.ALT, new FieldMetaData("alt", (byte)2,
        new StructMetaData((byte)12, ModerationOrStoreAlternativeResult.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PostToUserTopicResponse.class, metaDataMap);
  }

  public PostToUserTopicResponse() {
  }

  /** Returns true if field userTopicComment is set (has been assigned a value) and false otherwise */
  public boolean isSetUserTopicComment() {
    return this.userTopicComment != null;
  }

  /**
   * Only false has an effect, clearing the field to null; true leaves the field as it is, so the
   * value must already be assigned, as the schemes do before calling this.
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

  /**
   * A field matches when unset on both sides or set on both with equal values; set on only one
   * side returns false at once. userTopicComment values are compared with isEqualTo and alt values
   * with fieldsEqual.
   */
  public boolean isEqualTo(PostToUserTopicResponse that) {
    if (that == null)
      return false;

    boolean this_present_userTopicComment = true && this.isSetUserTopicComment();
    boolean that_present_userTopicComment = true && that.isSetUserTopicComment();
    if (this_present_userTopicComment || that_present_userTopicComment) {
      if (!(this_present_userTopicComment && that_present_userTopicComment))
        return false;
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
    // Each field contributes a presence flag plus its value only when set; e.g. a response with
    // only alt set hashes the list [false, true, alt].
    List<Object> list = new ArrayList<Object>();

    boolean present_userTopicComment = true && (isSetUserTopicComment());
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
    // When runtime classes differ, ordering falls back to comparing class names and the fields are
    // not examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // false sorts before true, so a response lacking userTopicComment comes first regardless of
    // alt.
    lastComparison = Boolean.valueOf(isSetUserTopicComment()).compareTo(other.isSetUserTopicComment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserTopicComment()) {
      // Only reached with both sides set, since a presence mismatch already returned above.
      lastComparison = TBaseHelper.compareTo(this.userTopicComment, other.userTopicComment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // alt decides the order only when userTopicComment ties, giving field-by-field order in id
    // sequence.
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
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // The scheme is looked up by the class the protocol's getScheme() returns. A key matching neither
    // entry in schemes yields null, and the call throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct with the scheme matching the protocol.
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    // Same lookup as read; each call gets a new scheme object from the factory.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields are omitted, so an empty response prints PostToUserTopicResponse() and one with
    // both fields prints PostToUserTopicResponse(userTopicComment:..., alt:...).
    StringBuilder sb = new StringBuilder("PostToUserTopicResponse(");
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
      // first is still true if userTopicComment was skipped, so no comma precedes alt in that
      // case.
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
   * Only present nested structs are validated, since both fields are optional; an exception from
   * either sub-struct propagates to the caller.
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

  /**
   * Reads userTopicComment then alt, the order writeToParcel uses; reordering one side without the
   * other misreads the parcel. The class's own loader lets Android resolve the nested Parcelable
   * types.
   */
  public PostToUserTopicResponse(Parcel in) {
    this.userTopicComment = in.readParcelable(PostToUserTopicResponse.class.getClassLoader());
    this.alt = in.readParcelable(PostToUserTopicResponse.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Null fields are written as null Parcelables and come back null, so unset stays unset after
    // the round trip.
    dest.writeParcelable(this.userTopicComment, flags);
    dest.writeParcelable(this.alt, flags);
  }

  /**
   * Android locates this static field by name to recreate instances; createFromParcel delegates to
   * the Parcel constructor.
   */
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

  private static class PostToUserTopicResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public PostToUserTopicResponseStandardScheme getScheme() {
      return new PostToUserTopicResponseStandardScheme();
    }
  }

  private static class PostToUserTopicResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme<PostToUserTopicResponse> {

    /**
     * Loops over field headers until the stop marker, accepting fields in any order; an unknown
     * id, or a known id whose wire type is not struct, is skipped rather than rejected.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, PostToUserTopicResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // USER_TOPIC_COMMENT
            if (schemeField.type == 12) {
              // A fresh UserTopicComment is created and filled from the stream before being marked
              // set; a repeated id 1 replaces the earlier value.
              struct.userTopicComment = new UserTopicComment();
              struct.userTopicComment.read(iprot);
              struct.setUserTopicCommentIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ALT
            if (schemeField.type == 12) {
              struct.alt = new ModerationOrStoreAlternativeResult();
              struct.alt.read(iprot);
              struct.setAltIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // skip unknown fields
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation happens once the whole struct is consumed, so an invalid nested struct throws
      // with the stream already past this struct.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, PostToUserTopicResponse struct) throws TException {
      // Checked before any bytes go out, so an invalid nested struct throws without writing part
      // of this struct.
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields produce no bytes at all and arrive as absent; writeFieldStop then marks where
      // the reader's loop ends.
      if (struct.userTopicComment != null) {
        if (struct.isSetUserTopicComment()) {
          oprot.writeFieldBegin(USER_TOPIC_COMMENT_FIELD_DESC);
          struct.userTopicComment.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.alt != null) {
        if (struct.isSetAlt()) {
          oprot.writeFieldBegin(ALT_FIELD_DESC);
          struct.alt.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PostToUserTopicResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public PostToUserTopicResponseTupleScheme getScheme() {
      return new PostToUserTopicResponseTupleScheme();
    }
  }

  /**
   * Encodes without field headers: a 2-bit mask of which fields are present, then those fields in
   * id order; both sides must use the same bit positions and field order.
   */
  private static class PostToUserTopicResponseTupleScheme extends TupleScheme<PostToUserTopicResponse> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, PostToUserTopicResponse struct) throws TException {
      // prot must be an TTupleProtocol; any other protocol throws ClassCastException here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks userTopicComment and bit 1 marks alt; e.g. only userTopicComment set gives
      // binary 01 followed by just that struct's bytes.
      BitSet optionals = new BitSet();
      if (struct.isSetUserTopicComment()) {
        optionals.set(0);
      }
      if (struct.isSetAlt()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetUserTopicComment()) {
        struct.userTopicComment.write(oprot);
      }
      if (struct.isSetAlt()) {
        struct.alt.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, PostToUserTopicResponse struct) throws TException {
      // The cast requires a TTupleProtocol; the 2-bit mask is read first, then each flagged field
      // in the order write emitted them.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.userTopicComment = new UserTopicComment();
        struct.userTopicComment.read(iprot);
        struct.setUserTopicCommentIsSet(true);
      }
      if (incoming.get(1)) {
        struct.alt = new ModerationOrStoreAlternativeResult();
        struct.alt.read(iprot);
        struct.setAltIsSet(true);
      }
    }
  }

}
