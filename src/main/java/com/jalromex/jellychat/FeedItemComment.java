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

import kq.b_2;
import kq.g_2;

import lq.c_2;
import lq.h_2;
import lq.j_2;
import lq.l_2;
import lq.m_2;

import mq.a_2;
import mq.d_2;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * A struct holding one required Message field. It can be read and written with either of the two
 * schemes below, and it passes through an Android Parcel as that message alone.
 */
public class FeedItemComment implements TBase<FeedItemComment, FeedItemComment._Fields>, Serializable, Cloneable, Comparable<FeedItemComment>, Parcelable {
  private static final l_2 STRUCT_DESC = new l_2("FeedItemComment");

  // field type 12 is a struct
  private static final c_2 MESSAGE_FIELD_DESC = new c_2("message", (byte)12, (short)1);

  /**
   * Holds only the standard and tuple scheme classes. x and y look up the class the protocol
   * reports, so any other class finds no entry here.
   */
  private static final Map<Class<? extends a_2>, mq.b_2> schemes = new HashMap<Class<? extends a_2>, mq.b_2>();
  static {
    schemes.put(mq.c_2.class, new FeedItemCommentStandardSchemeFactory());
    schemes.put(d_2.class, new FeedItemCommentTupleSchemeFactory());
  }

  private Message message; // required
  
  public static final Parcelable.Creator<FeedItemComment> CREATOR = new Parcelable.Creator<FeedItemComment>() {
	@Override
	public FeedItemComment createFromParcel(Parcel inParcel) {
		return new FeedItemComment(inParcel);
	}

	@Override
	public FeedItemComment[] newArray(int size) {
		return new FeedItemComment[size];
	}
  };
  
  /**
   * Must mirror writeToParcel, which writes a single parcelable. If a null message was written, it
   * reads back null and the field stays unset.
   */
  public FeedItemComment(Parcel inParcel) {
	this();
	message = inParcel.readParcelable(FeedItemComment.class.getClassLoader());
  }

  /** The set of fields this struct contains. */
  public enum _Fields {
    MESSAGE((short)1, "message");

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

  public static final Map<_Fields, b_2> metaDataMap;
  static {
    Map<_Fields, b_2> tmpMap = new EnumMap<_Fields, b_2>(_Fields.class);
    // requirement 1 is required, type 12 is a struct
    tmpMap.put(_Fields.MESSAGE, new b_2("message", (byte)1, 
        new g_2((byte)12, Message.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    b_2.a(FeedItemComment.class, metaDataMap);
  }

  public FeedItemComment() {
  }

  public Message getMessage() {
    return this.message;
  }

  /** Returns true if field message is set (has been assigned a value) and false otherwise */
  public boolean isSetMessage() {
    return this.message != null;
  }

  /**
   * Passing true changes nothing, because being set just means message is non-null. Only false has
   * an effect, and it clears the field.
   */
  public void setMessageIsSet(boolean value) {
    if (!value) {
      this.message = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedItemComment)
      return this.isEqualTo((FeedItemComment)that);
    return false;
  }

  public boolean isEqualTo(FeedItemComment that) {
    if (that == null)
      return false;

    // Two unset messages count as equal. One set and one unset are never equal.
    boolean this_present_message = true && this.isSetMessage();
    boolean that_present_message = true && that.isSetMessage();
    if (this_present_message || that_present_message) {
      if (!(this_present_message && that_present_message))
        return false;
      if (!this.message.isEqualTo(that.message))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The presence flag goes in before the value, so that an unset message and a set one hash
    // differently.
    List<Object> list = new ArrayList<Object>();

    boolean present_message = true && (isSetMessage());
    list.add(present_message);
    if (present_message)
      list.add(message);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedItemComment other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset message sorts before a set one, since false orders below true.
    lastComparison = Boolean.valueOf(isSetMessage()).compareTo(other.isSetMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessage()) {
      lastComparison = TBaseHelper.compareTo(this.message, other.message);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  
  @Override
  public int describeContents() {
	return 0;
  }

  @Override
  public void writeToParcel(Parcel outParcel, int flags) {
	outParcel.writeParcelable(message, flags);
  }

  // reads this struct with the scheme of the given protocol
  @Override
  public void x(lq.g_2 iprot) throws TException {
    schemes.get(iprot.a()).getScheme().a(iprot, this);
  }

  // writes this struct with the scheme of the given protocol
  @Override
  public void y(lq.g_2 oprot) throws TException {
    schemes.get(oprot.a()).getScheme().b(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedItemComment(");

    sb.append("message:");
    if (this.message == null) {
      sb.append("null");
    } else {
      sb.append(this.message);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    if (message == null) {
      // Fails here when message is missing, before the sub-struct is checked.
      throw new h_2("Required field 'message' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (message != null) {
      message.validate();
    }
  }

  private static class FeedItemCommentStandardSchemeFactory implements mq.b_2 {
    @Override
    public FeedItemCommentStandardScheme getScheme() {
      return new FeedItemCommentStandardScheme();
    }
  }

  private static class FeedItemCommentStandardScheme extends mq.c_2<FeedItemComment> {

    // read
    @Override
    public void a(lq.g_2 iprot, FeedItemComment struct) throws TException {
      // Reads fields in any order until the type 0 marker. A known id with a different type, or an
      // unknown id, is passed with its type to j_2.a and is not stored.
      c_2 schemeField;
      iprot.u();
      while (true)
      {
        schemeField = iprot.g();
        // type 0 marks the end of the fields
        if (schemeField.b == 0) { 
          break;
        }
        switch (schemeField.c) {
          case 1: // MESSAGE
            if (schemeField.b == 12) {
              struct.message = new Message();
              struct.message.x(iprot);
              struct.setMessageIsSet(true);
            } else { 
              j_2.a(iprot, schemeField.b);
            }
            break;
          default:
            j_2.a(iprot, schemeField.b);
        }
        iprot.h();
      }
      iprot.v();

      // Validates after reading, so a stream that lacks message throws instead of yielding a
      // struct with a null message.
      struct.validate();
    }

    // write
    @Override
    public void b(lq.g_2 oprot, FeedItemComment struct) throws TException {
      // Validates before any output, so a missing message throws before anything is written.
      struct.validate();

      oprot.P(STRUCT_DESC);
      if (struct.message != null) {
        oprot.A(MESSAGE_FIELD_DESC);
        struct.message.y(oprot);
        oprot.B();
      }
      oprot.C();
      oprot.Q();
    }

  }

  private static class FeedItemCommentTupleSchemeFactory implements mq.b_2 {
    @Override
    public FeedItemCommentTupleScheme getScheme() {
      return new FeedItemCommentTupleScheme();
    }
  }

  /**
   * Writes and reads the message alone, with no field ids. Both ends must therefore agree on the
   * layout. Reading always creates a Message and does not call validate.
   */
  private static class FeedItemCommentTupleScheme extends d_2<FeedItemComment> {

    // write
    @Override
    public void b(lq.g_2 prot, FeedItemComment struct) throws TException {
      m_2 oprot = (m_2) prot;
      // Precondition: message is set, since it is written here without a check.
      struct.message.y(oprot);
    }

    // read
    @Override
    public void a(lq.g_2 prot, FeedItemComment struct) throws TException {
      m_2 iprot = (m_2) prot;
      struct.message = new Message();
      struct.message.x(iprot);
      struct.setMessageIsSet(true);
    }
  }

}
