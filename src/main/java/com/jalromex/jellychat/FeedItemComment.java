/*
 * Holds one required message as a Thrift struct that can also travel through an Android Parcel.
 * read and write choose a scheme by the class the protocol reports. The standard scheme reads
 * tagged fields until a stop marker and then validates. The tuple scheme writes the message alone
 * with no field header. The message counts as present only when it is non-null, and equals,
 * hashCode, compareTo and validate all test it that way. The Parcel path writes and reads the
 * message as a single Parcelable, so the Parcel constructor must read exactly what writeToParcel
 * writes.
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class FeedItemComment implements ThriftStruct<FeedItemComment, FeedItemComment._Fields>, Serializable, Cloneable, Comparable<FeedItemComment>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("FeedItemComment");

  // field type 12 is a struct
  private static final TField MESSAGE_FIELD_DESC = new TField("message", (byte)12, (short)1);

  /**
   * Holds only the standard and tuple scheme classes. read and write look up the class the protocol
   * reports, so any other class finds no entry here.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new FeedItemCommentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedItemCommentTupleSchemeFactory());
  }

  /**
   * Null means unset. validate rejects a null value before any Thrift write, and the standard read
   * rejects a stream that never supplied field 1.
   */
  private Message message; // required
  
  /**
   * Lets Android rebuild instances from a Parcel; newArray only allocates the array and leaves
   * every slot null.
   */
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
   * Reads back the one value writeToParcel wrote, using this class's loader to resolve the
   * Parcelable class; a null that was written comes back as null and leaves the message unset.
   */
  public FeedItemComment(Parcel inParcel) {
	this();
	message = inParcel.readParcelable(FeedItemComment.class.getClassLoader());
  }

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Id 1 must match MESSAGE_FIELD_DESC and the case 1 label in the standard read.
     */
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
    // requirement 1 is required, type 12 is a struct
    tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", (byte)1, 
        new StructMetaData((byte)12, Message.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the read-only map with Thrift's global metadata registry, keyed by this class,
    // once when the class initialises.
    FieldMetaData.addStructMetaDataMap(FeedItemComment.class, metaDataMap);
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
   * Only false has an effect, which is to clear the message; true does nothing because presence is
   * derived from the field being non-null.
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

  /**
   * Equal when neither has a message, or when both have one and the nested isEqualTo agrees. One
   * set and one unset returns false before the nested call, so that call never receives null.
   */
  public boolean isEqualTo(FeedItemComment that) {
    if (that == null)
      return false;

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
    // A presence flag goes in before the value, so an unset message hashes the one-element list
    // [false].
    List<Object> list = new ArrayList<Object>();

    boolean present_message = true && (isSetMessage());
    list.add(present_message);
    if (present_message)
      list.add(message);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedItemComment other) {
    // Instances of different runtime classes, such as a subclass and this class, are ordered by
    // class name and not by content.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance without a message sorts ahead of one
    // with it; unset compared with set gives a negative result.
    lastComparison = Boolean.valueOf(isSetMessage()).compareTo(other.isSetMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessage()) {
      // Reached only when both have a message, because a difference in presence has already
      // returned above.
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
	// Must stay in step with the Parcel constructor, which reads back exactly this one value.
	outParcel.writeParcelable(message, flags);
  }

  // reads this struct with the scheme of the given protocol
  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // writes this struct with the scheme of the given protocol
  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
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
      // The message embeds toString, which prints message:null in this case.
      throw new TProtocolException("Required field 'message' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (message != null) {
      message.validate();
    }
  }

  private static class FeedItemCommentStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public FeedItemCommentStandardScheme getScheme() {
      return new FeedItemCommentStandardScheme();
    }
  }

  private static class FeedItemCommentStandardScheme extends org.apache.thrift.scheme.StandardScheme<FeedItemComment> {

    // read
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, FeedItemComment struct) throws TException {
      // Reads fields in any order until the type 0 marker. A known id with a different type, or an
      // unknown id, is passed with its type to TProtocolUtil.skip and is not stored.
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MESSAGE
            if (schemeField.type == 12) {
              struct.message = new Message();
              struct.message.read(iprot);
              struct.setMessageIsSet(true);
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

      // Runs only after the whole struct, including any skipped fields, has been consumed, so a
      // missing field 1 fails at the end and not when the gap occurs.
      struct.validate();
    }

    // write
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, FeedItemComment struct) throws TException {
      // Validating first means nothing at all is written for an instance without a message.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.message != null) {
        oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
        struct.message.write(oprot);
        oprot.writeFieldEnd();
      }
      // The standard read loop detects this stop marker as type 0 and ends the field list there.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedItemCommentTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public FeedItemCommentTupleScheme getScheme() {
      return new FeedItemCommentTupleScheme();
    }
  }

  private static class FeedItemCommentTupleScheme extends TupleScheme<FeedItemComment> {

    // write
    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, FeedItemComment struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // No bit set or field header comes before the message because it is the only field and it is
      // required, so the tuple read always expects exactly one nested struct.
      struct.message.write(oprot);
    }

    // read
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, FeedItemComment struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Unlike the standard read, this path does not call validate afterwards.
      struct.message = new Message();
      struct.message.read(iprot);
      struct.setMessageIsSet(true);
    }
  }

}
