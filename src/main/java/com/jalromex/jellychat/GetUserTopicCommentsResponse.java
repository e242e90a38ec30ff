/*
 * Holds a response with an optional list of UserTopicComment records and an optional boolean flag,
 * and converts it to and from Thrift wire formats and Android Parcels. read and write look up the
 * protocol's scheme class in the static schemes map and hand off to one of two schemes. The
 * standard scheme writes tagged fields and skips unknown ones on read. The tuple scheme writes a
 * presence bitset followed only by the values that are present. The list counts as present when it
 * is non-null, while the flag's presence is bit 0 of __isset_bitfield, and equals, hashCode,
 * compareTo and toString all check presence before looking at values.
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

@SuppressWarnings({ "all", "unchecked", "serial" })
public class GetUserTopicCommentsResponse implements ThriftStruct<GetUserTopicCommentsResponse, GetUserTopicCommentsResponse._Fields>, java.io.Serializable, Cloneable, Comparable<GetUserTopicCommentsResponse>, Parcelable {
  // Passed to writeStructBegin by the standard scheme's writer; the tuple scheme writes no struct
  // header.
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("GetUserTopicCommentsResponse");

  // field type 15 is a list, 2 is a bool
  private static final org.apache.thrift.protocol.TField USER_TOPIC_COMMENTS_FIELD_DESC = new org.apache.thrift.protocol.TField("userTopicComments", (byte) 15, (short)1);
  private static final org.apache.thrift.protocol.TField TRIMMED_TO_LATEST_FIELD_DESC = new org.apache.thrift.protocol.TField("trimmedToLatest", (byte) 2, (short)2);

  // Keyed by scheme class so read and write can pick an implementation from the protocol's
  // getScheme(); only StandardScheme and TupleScheme are registered, so a protocol reporting any
  // other scheme class gets null from the lookup.
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new GetUserTopicCommentsResponseStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new GetUserTopicCommentsResponseTupleSchemeFactory());
  }

  // Null means unset: isSetUserTopicComments tests for null, and setUserTopicCommentsIsSet(false)
  // clears the field by nulling it.
  private List<UserTopicComment> userTopicComments; // optional
  // A primitive cannot be null, so false here can mean either an explicit false or no value; only
  // the bit in __isset_bitfield tells them apart.
  private boolean trimmedToLatest; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * These ids must equal the ids in the TField descriptors above, since the standard scheme's
     * read switches on the numeric id taken from the wire.
     */
    USER_TOPIC_COMMENTS((short)1, "userTopicComments"),
    TRIMMED_TO_LATEST((short)2, "trimmedToLatest");

    /**
     * Filled once by the static block below from every constant, mapping each wire name to its
     * enum value.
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

  // isset id assignments
  private static final int __TRIMMEDTOLATEST_ISSET_ID = 0;
  // Presence bits for primitive fields; only bit 0 (__TRIMMEDTOLATEST_ISSET_ID) is used, set and
  // cleared by setTrimmedToLatestIsSet and tested by isSetTrimmedToLatest.
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.USER_TOPIC_COMMENTS,_Fields.TRIMMED_TO_LATEST};
  // Per-field type descriptions, wrapped as unmodifiable and registered with FieldMetaData under
  // this class so Thrift's metadata helpers can find them.
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // requirement type 2 marks the fields as optional
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.USER_TOPIC_COMMENTS, new org.apache.thrift.meta_data.FieldMetaData("userTopicComments", (byte) 2, 
        new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
            new org.apache.thrift.meta_data.StructMetaData((byte) 12, UserTopicComment.class))));
    tmpMap.put(_Fields.TRIMMED_TO_LATEST, new org.apache.thrift.meta_data.FieldMetaData("trimmedToLatest", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GetUserTopicCommentsResponse.class, metaDataMap);
  }

  public GetUserTopicCommentsResponse() {
  }

  /** Returns true if field userTopicComments is set (has been assigned a value) and false otherwise */
  public boolean isSetUserTopicComments() {
    return this.userTopicComments != null;
  }

  // Only false has an effect, nulling the list; true changes nothing, because presence already
  // follows from the reference being non-null.
  public void setUserTopicCommentsIsSet(boolean value) {
    if (!value) {
      this.userTopicComments = null;
    }
  }

  /** Returns true if field trimmedToLatest is set (has been assigned a value) and false otherwise */
  public boolean isSetTrimmedToLatest() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __TRIMMEDTOLATEST_ISSET_ID);
  }

  // Flips only the presence bit and leaves trimmedToLatest itself untouched, so after clearing,
  // the old boolean remains but equals, hashCode, compareTo, toString and both writers ignore it.
  public void setTrimmedToLatestIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __TRIMMEDTOLATEST_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetUserTopicCommentsResponse)
      return this.equals((GetUserTopicCommentsResponse)that);
    return false;
  }

  // Each field must be unset on both sides, or set on both with equal values; for example, an
  // instance whose trimmedToLatest is set to false is not equal to one where it is unset, even
  // though both hold false.
  public boolean equals(GetUserTopicCommentsResponse that) {
    if (that == null)
      return false;

    boolean this_present_userTopicComments = true && this.isSetUserTopicComments();
    boolean that_present_userTopicComments = true && that.isSetUserTopicComments();
    if (this_present_userTopicComments || that_present_userTopicComments) {
      if (!(this_present_userTopicComments && that_present_userTopicComments))
        return false;
      if (!this.userTopicComments.equals(that.userTopicComments))
        return false;
    }

    boolean this_present_trimmedToLatest = true && this.isSetTrimmedToLatest();
    boolean that_present_trimmedToLatest = true && that.isSetTrimmedToLatest();
    if (this_present_trimmedToLatest || that_present_trimmedToLatest) {
      if (!(this_present_trimmedToLatest && that_present_trimmedToLatest))
        return false;
      if (this.trimmedToLatest != that.trimmedToLatest)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its presence flag, then its value only when present; for example, with only
    // trimmedToLatest set to true the list is [false, true, true], and with nothing set it is
    // [false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_userTopicComments = true && (isSetUserTopicComments());
    list.add(present_userTopicComments);
    if (present_userTopicComments)
      list.add(userTopicComments);

    boolean present_trimmedToLatest = true && (isSetTrimmedToLatest());
    list.add(present_trimmedToLatest);
    if (present_trimmedToLatest)
      list.add(trimmedToLatest);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetUserTopicCommentsResponse other) {
    // Order rule: class name first if the classes differ, then field by field in id order, where
    // an unset field sorts before a set one (Boolean false before true) and set values are
    // compared with TBaseHelper.compareTo; the first nonzero result is returned.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetUserTopicComments()).compareTo(other.isSetUserTopicComments());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserTopicComments()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userTopicComments, other.userTopicComments);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTrimmedToLatest()).compareTo(other.isSetTrimmedToLatest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTrimmedToLatest()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.trimmedToLatest, other.trimmedToLatest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /** Reads this struct using the scheme registered for the protocol. */
  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The scheme object is created fresh on each call by its factory, so the schemes hold no state
    // between reads.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /** Writes this struct using the scheme registered for the protocol. */
  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetUserTopicCommentsResponse(");
    // Tracks whether a field has already been printed, so the ", " separator goes only before the
    // second field.
    boolean first = true;

    if (isSetUserTopicComments()) {
      sb.append("userTopicComments:");
      if (this.userTopicComments == null) {
        sb.append("null");
      } else {
        sb.append(this.userTopicComments);
      }
      first = false;
    }
    if (isSetTrimmedToLatest()) {
      if (!first) sb.append(", ");
      sb.append("trimmedToLatest:");
      sb.append(this.trimmedToLatest);
    }
    sb.append(")");
    return sb.toString();
  }

  // Both fields are optional, so there is nothing to check; both standard scheme methods still
  // call it, after reading and before writing.
  public void validate() throws org.apache.thrift.TException {
    // no required fields to check
  }

  private static class GetUserTopicCommentsResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public GetUserTopicCommentsResponseStandardScheme getScheme() {
      return new GetUserTopicCommentsResponseStandardScheme();
    }
  }

  private static class GetUserTopicCommentsResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme<GetUserTopicCommentsResponse> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, GetUserTopicCommentsResponse struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Fields may arrive in any order; the loop runs until the stop marker that write() emits
      // last with writeFieldStop.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        // Dispatch is on the field id, but the wire type must also match; a mismatch goes to
        // org.apache.thrift.protocol.TProtocolUtil.skip just like an unknown id, so unexpected fields do not stop the read.
        switch (schemeField.id) {
          case 1: // USER_TOPIC_COMMENTS
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList commentList = iprot.readListBegin();
                // Sized from the element count in the list header; that many UserTopicComment
                // structs are then read one after another from the same stream, each consuming its
                // own fields.
                struct.userTopicComments = new ArrayList<UserTopicComment>(commentList.size);
                for (int i = 0; i < commentList.size; ++i)
                {
                  UserTopicComment comment = new UserTopicComment();
                  comment.read(iprot);
                  struct.userTopicComments.add(comment);
                }
                iprot.readListEnd();
              }
              struct.setUserTopicCommentsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TRIMMED_TO_LATEST
            if (schemeField.type == 2) {
              // The presence bit is set only after readBool succeeds, so a failed read does not
              // leave the flag marked as present.
              struct.trimmedToLatest = iprot.readBool();
              struct.setTrimmedToLatestIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after readStructEnd, once every field has been consumed or skipped.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, GetUserTopicCommentsResponse struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset list is left out of the output entirely, so a reader sees the field as absent
      // rather than as an empty list.
      if (struct.userTopicComments != null) {
        if (struct.isSetUserTopicComments()) {
          oprot.writeFieldBegin(USER_TOPIC_COMMENTS_FIELD_DESC);
          {
            // The header declares element type 12 (struct) and the current size, so the list must
            // not change size while the elements are being written.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.userTopicComments.size()));
            for (UserTopicComment comment : struct.userTopicComments)
            {
              comment.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetTrimmedToLatest()) {
        oprot.writeFieldBegin(TRIMMED_TO_LATEST_FIELD_DESC);
        oprot.writeBool(struct.trimmedToLatest);
        oprot.writeFieldEnd();
      }
      // Emits the stop marker that the reader's type-0 check relies on to end its loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetUserTopicCommentsResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public GetUserTopicCommentsResponseTupleScheme getScheme() {
      return new GetUserTopicCommentsResponseTupleScheme();
    }
  }

  private static class GetUserTopicCommentsResponseTupleScheme extends org.apache.thrift.scheme.TupleScheme<GetUserTopicCommentsResponse> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, GetUserTopicCommentsResponse struct) throws org.apache.thrift.TException {
      // The tuple scheme needs TTupleProtocol for its bitset calls; any other protocol object
      // fails this cast with a ClassCastException.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit 0 stands for the list and bit 1 for the flag. The tuple format has no field headers,
      // so the width of 2, the bit order and the payload order must all match read() below.
      BitSet optionals = new BitSet();
      if (struct.isSetUserTopicComments()) {
        optionals.set(0);
      }
      if (struct.isSetTrimmedToLatest()) {
        optionals.set(1);
      }
      // Example: with only the flag set, the bitset holds just bit 1, and the payload that follows
      // is the single boolean with no list count.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetUserTopicComments()) {
        {
          // There is no list header in this format, only an i32 count followed by the elements;
          // read() below rebuilds a type-12 TList from that count.
          oprot.writeI32(struct.userTopicComments.size());
          for (UserTopicComment comment : struct.userTopicComments)
          {
            comment.write(oprot);
          }
        }
      }
      if (struct.isSetTrimmedToLatest()) {
        oprot.writeBool(struct.trimmedToLatest);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, GetUserTopicCommentsResponse struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Fields whose bit is clear are not touched, so any value already on struct for that field
      // stays as it was.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The count is the i32 that write() emitted before the elements; the TList only carries
          // it into the loop bound.
          org.apache.thrift.protocol.TList commentList = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
          struct.userTopicComments = new ArrayList<UserTopicComment>(commentList.size);
          for (int i = 0; i < commentList.size; ++i)
          {
            UserTopicComment comment = new UserTopicComment();
            comment.read(iprot);
            struct.userTopicComments.add(comment);
          }
        }
        struct.setUserTopicCommentsIsSet(true);
      }
      if (incoming.get(1)) {
        struct.trimmedToLatest = iprot.readBool();
        struct.setTrimmedToLatestIsSet(true);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Parcel layout: the presence byte, then the typed list, then the flag as an int; the Parcel
    // constructor below must read them back in exactly this order.
    out.writeByte(__isset_bitfield);
    out.writeTypedList(userTopicComments);
    out.writeInt(trimmedToLatest ? 1 : 0);
  }

  public GetUserTopicCommentsResponse(Parcel in) {
    // Restores the presence bits first, so isSetTrimmedToLatest reports the same state the writer
    // had.
    this.__isset_bitfield = in.readByte();
    // A new ArrayList is assigned to the field and filled in place by readTypedList, which
    // rebuilds each element through UserTopicComment.CREATOR.
    in.readTypedList(this.userTopicComments = new ArrayList<UserTopicComment>(), UserTopicComment.CREATOR);
    // Only 1 maps back to true; writeToParcel writes 1 or 0.
    this.trimmedToLatest = (in.readInt() == 1);
  }

  // Android looks up this static CREATOR field to rebuild instances; each call goes through the
  // Parcel constructor above.
  public static final Parcelable.Creator<GetUserTopicCommentsResponse> CREATOR = new Parcelable.Creator<GetUserTopicCommentsResponse>() {
    @Override
    public GetUserTopicCommentsResponse createFromParcel(Parcel source) {
      return new GetUserTopicCommentsResponse(source);
    }
    @Override
    public GetUserTopicCommentsResponse[] newArray(int size) {
      return new GetUserTopicCommentsResponse[size];
    }
  };

}
