/*
 * Carries a follow request made of a required FollowRequestId and an optional User, and serializes
 * it either with Thrift or through an Android Parcel. read and write pick a scheme by the
 * protocol's scheme class. The standard scheme tags each field with its id and skips unknown ones,
 * while the tuple scheme writes followRequestId unconditionally and then one presence bit for
 * user. validate rejects a missing followRequestId and recurses into both nested structs, and the
 * standard scheme calls it after reading and before writing. Each field counts as present exactly
 * when it is non-null.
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class FollowRequest implements ThriftStruct<FollowRequest, FollowRequest._Fields>, Serializable, Cloneable, Comparable<FollowRequest>, Parcelable {
  /**
   * The struct name handed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FollowRequest");

  // field type 12 = struct
  private static final TField FOLLOW_REQUEST_ID_FIELD_DESC = new TField("followRequestId", (byte) 12, (short)1);
  /**
   * Both fields are struct-typed; their ids 1 and 2 are the values the standard read switches on.
   */
  private static final TField USER_FIELD_DESC = new TField("user", (byte) 12, (short)2);

  /**
   * Keyed by the class that getScheme() returns on the protocol. An unknown class makes get return null
   * and the call throw NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  /**
   * createFromParcel delegates to the Parcel constructor, which reads the fields in the order
   * writeToParcel wrote them.
   */
  public static final Parcelable.Creator<FollowRequest> CREATOR;
  static {
    CREATOR =
            new Parcelable.Creator<FollowRequest>() {
                @Override
                public FollowRequest createFromParcel(Parcel source) {
                    return new FollowRequest(source);
                }
                @Override
                public FollowRequest[] newArray(int size) {
                    return new FollowRequest[size];
                }
            };
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new FollowRequestStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FollowRequestTupleSchemeFactory());
  }

  /**
   * Must be non-null for validate to pass, so every standard read and write depends on it.
   */
  private FollowRequestId followRequestId; // required
  /**
   * Null means the user is absent.
   */
  private User user; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    FOLLOW_REQUEST_ID((short)1, "followRequestId"),
    USER((short)2, "user");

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
   * Only user is listed; followRequestId is required and so has no presence bit in the tuple
   * encoding.
   */
  private static final _Fields optionals[] = {_Fields.USER};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement 1 = required, 2 = optional; type 12 = struct
    tmpMap.put(_Fields.FOLLOW_REQUEST_ID, new FieldMetaData("followRequestId", (byte) 1, 
        new StructMetaData((byte) 12, FollowRequestId.class)));
    tmpMap.put(_Fields.USER, new FieldMetaData("user", (byte) 2, 
        new StructMetaData((byte) 12, User.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FollowRequest.class, metaDataMap);
  }

  public FollowRequest() {
  }

  public FollowRequest(Parcel source) {
    // Reads the id and then the user, the same order writeToParcel writes them; swapping either
    // side would cast the wrong object. This class's loader resolves the nested Parcelable types,
    // and a null that was written comes back as null.
    followRequestId = (FollowRequestId) source.readParcelable(FollowRequest.class.getClassLoader());
    user = (User) source.readParcelable(FollowRequest.class.getClassLoader());
  }

  /** Returns true if field followRequestId is set (has been assigned a value) and false otherwise */
  public boolean isSetFollowRequestId() {
    return this.followRequestId != null;
  }

  /**
   * Passing false clears the field. Passing true changes nothing, since presence is just
   * non-nullness; readers assign first and then call this with true.
   */
  public void setFollowRequestIdSet(boolean value) {
    if (!value) {
      this.followRequestId = null;
    }
  }

  /** Returns true if field user is set (has been assigned a value) and false otherwise */
  public boolean isSetUser() {
    return this.user != null;
  }

  public void setUserSet(boolean value) {
    if (!value) {
      this.user = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FollowRequest)
      return this.equalsTo((FollowRequest)that);
    return false;
  }

  /**
   * Fields are checked in id order, and the first mismatch returns false. Both absent passes,
   * present versus absent fails, and both present delegates to FollowRequestId.isEqualTo and
   * User.equalsUser.
   */
  public boolean equalsTo(FollowRequest that) {
    if (that == null)
      return false;

    boolean this_present_followRequestId = this.isSetFollowRequestId();
    boolean that_present_followRequestId = that.isSetFollowRequestId();
    if (this_present_followRequestId || that_present_followRequestId) {
      if (!(this_present_followRequestId && that_present_followRequestId))
        return false;
      if (!this.followRequestId.isEqualTo(that.followRequestId))
        return false;
    }

    boolean this_present_user = this.isSetUser();
    boolean that_present_user = that.isSetUser();
    if (this_present_user || that_present_user) {
      if (!(this_present_user && that_present_user))
        return false;
      if (!this.user.equalsUser(that.user))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds the list [idPresent, id if present, userPresent, user if present]. For example, both
    // absent gives [false, false], which hashes to 31*(31*1 + 1237) + 1237 = 40545.
    List<Object> list = new ArrayList<Object>();

    boolean present_followRequestId = isSetFollowRequestId();
    list.add(present_followRequestId);
    if (present_followRequestId)
      list.add(followRequestId);

    boolean present_user = isSetUser();
    list.add(present_user);
    if (present_user)
      list.add(user);

    return list.hashCode();
  }

  /**
   * other must not be null. Fields are compared in id order and the first nonzero result wins. For
   * each field, absent sorts before present, so a request without a user sorts before an otherwise
   * equal one that has a user.
   */
  public int compareTo(FollowRequest other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetFollowRequestId()).compareTo(other.isSetFollowRequestId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFollowRequestId()) {
      lastComparison = TBaseHelper.compareTo(this.followRequestId, other.followRequestId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUser()).compareTo(other.isSetUser());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser()) {
      lastComparison = TBaseHelper.compareTo(this.user, other.user);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FollowRequest(");

    // followRequestId is always printed, since it is required, even when null. user appears only
    // when set, so an empty instance prints "FollowRequest(followRequestId:null)".
    sb.append("followRequestId:");
    if (this.followRequestId == null) {
      sb.append("null");
    } else {
      sb.append(this.followRequestId);
    }
    if (isSetUser()) {
      sb.append(", ");
      sb.append("user:");
      if (this.user == null) {
        sb.append("null");
      } else {
        sb.append(this.user);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    if (followRequestId == null) {
      // The message embeds toString, so whatever fields the failing instance does hold appear in
      // the error.
      throw new TProtocolException("Required field 'followRequestId' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (followRequestId != null) {
      followRequestId.validate();
    }
    // user is optional, so it is validated only when present.
    if (user != null) {
      user.validate();
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(followRequestId, flags);
    dest.writeParcelable(user, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private static class FollowRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FollowRequestStandardScheme getScheme() {
      return new FollowRequestStandardScheme();
    }
  }

  private static class FollowRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme<FollowRequest> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, FollowRequest struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each matching case allocates a fresh nested struct and reads into it. A wrong type or an
        // unknown id is skipped, so a missing id is caught only by the validate call after the
        // loop.
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FOLLOW_REQUEST_ID
            if (schemeField.type == 12) {
              struct.followRequestId = new FollowRequestId();
              struct.followRequestId.read(iprot);
              struct.setFollowRequestIdSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // USER
            if (schemeField.type == 12) {
              struct.user = new User();
              struct.user.read(iprot);
              struct.setUserSet(true);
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

      // A stream that never carried field 1 fails here with TProtocolException, after all of its
      // bytes have been consumed.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, FollowRequest struct) throws TException {
      // Throws before writeStructBegin when followRequestId is null, so nothing partial reaches
      // the stream.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.followRequestId != null) {
        oprot.writeFieldBegin(FOLLOW_REQUEST_ID_FIELD_DESC);
        struct.followRequestId.write(oprot);
        oprot.writeFieldEnd();
      }
      // An absent user writes no field; the reader then leaves user null.
      if (struct.user != null) {
        if (struct.isSetUser()) {
          oprot.writeFieldBegin(USER_FIELD_DESC);
          struct.user.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FollowRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FollowRequestTupleScheme getScheme() {
      return new FollowRequestTupleScheme();
    }
  }

  private static class FollowRequestTupleScheme extends TupleScheme<FollowRequest> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, FollowRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Tuple encoding has no field ids and no presence bit for required fields, so
      // followRequestId comes first and is always read.
      struct.followRequestId = new FollowRequestId();
      struct.followRequestId.read(iprot);
      struct.setFollowRequestIdSet(true);
      // One bit follows the id; bit 0 says whether a User struct comes next.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.user = new User();
        struct.user.read(iprot);
        struct.setUserSet(true);
      }
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, FollowRequest struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Written first and with no presence bit, so followRequestId must already be set before this
      // write is called.
      struct.followRequestId.write(oprot);
      BitSet optionals = new BitSet();
      if (struct.isSetUser()) {
        optionals.set(0);
      }
      // The bit is written even when clear, because the tuple read always consumes one bit after
      // the id.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetUser()) {
        struct.user.write(oprot);
      }
    }
  }

}
