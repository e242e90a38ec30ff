/*
 * Holds a response with an optional list of User records and converts it to and from Thrift wire
 * formats and Android Parcels. read and write pick a scheme from the static schemes map using the
 * protocol's scheme class. The standard scheme uses tagged fields and skips unknown ones, while
 * the tuple scheme writes one presence bit and then the payload. The only field counts as present
 * when it is non-null, so no isset bitfield is needed. equals, hashCode, compareTo and toString
 * all check that presence before using the list.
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
public class GetUsersResponse implements ThriftStruct<GetUsersResponse, GetUsersResponse._Fields>, java.io.Serializable, Cloneable, Comparable<GetUsersResponse>, Parcelable {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("GetUsersResponse");

  // field type 15 is a list
  private static final org.apache.thrift.protocol.TField USERS_FIELD_DESC = new org.apache.thrift.protocol.TField("users", (byte) 15, (short)1);

  // Lookup used by read and write; only StandardScheme and TupleScheme are registered, so a
  // protocol reporting any other scheme class gets null from the lookup.
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new GetUsersResponseStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new GetUsersResponseTupleSchemeFactory());
  }

  // Null means unset; isSetUsers and setUsersIsSet(false) both work through that reference.
  private List<User> users; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Id 1 must match USERS_FIELD_DESC and the case 1 branch of the standard read.
     */
    USERS((short)1, "users");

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

  private static final _Fields optionals[] = {_Fields.USERS};
  // Type description of the users field, made unmodifiable and registered with FieldMetaData under
  // this class.
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // requirement type 2 marks the field as optional
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.USERS, new org.apache.thrift.meta_data.FieldMetaData("users", (byte) 2, 
        new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
            new org.apache.thrift.meta_data.StructMetaData((byte) 12, User.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GetUsersResponse.class, metaDataMap);
  }

  public GetUsersResponse() {
  }

  /** Returns true if field users is set (has been assigned a value) and false otherwise */
  public boolean isSetUsers() {
    return this.users != null;
  }

  // Only false has an effect, nulling the list; true does nothing because a non-null list is
  // already present.
  public void setUsersIsSet(boolean value) {
    if (!value) {
      this.users = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetUsersResponse)
      return this.equals((GetUsersResponse)that);
    return false;
  }

  // Equal when both lack a list, or both have lists equal by List.equals, element by element in
  // order; for example, an instance holding an empty list is not equal to one holding none.
  public boolean equals(GetUsersResponse that) {
    if (that == null)
      return false;

    boolean this_present_users = true && this.isSetUsers();
    boolean that_present_users = true && that.isSetUsers();
    if (this_present_users || that_present_users) {
      if (!(this_present_users && that_present_users))
        return false;
      if (!this.users.equals(that.users))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Presence goes in before the list itself, so an unset instance hashes the list [false], while
    // an empty list hashes [true, []].
    List<Object> list = new ArrayList<Object>();

    boolean present_users = true && (isSetUsers());
    list.add(present_users);
    if (present_users)
      list.add(users);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetUsersResponse other) {
    // Differing classes order by class name; otherwise an unset list sorts before a set one, and
    // two set lists are compared with TBaseHelper.compareTo.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetUsers()).compareTo(other.isSetUsers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsers()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.users, other.users);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /** Reads this struct using the scheme registered for the protocol. */
  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Each call gets a new scheme from its factory, so the schemes hold no state between reads.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /** Writes this struct using the scheme registered for the protocol. */
  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // With a single field no separator is needed; an unset instance prints as GetUsersResponse().
    StringBuilder sb = new StringBuilder("GetUsersResponse(");

    if (isSetUsers()) {
      sb.append("users:");
      if (this.users == null) {
        sb.append("null");
      } else {
        sb.append(this.users);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  // The only field is optional, so there is nothing to check; the standard scheme still calls this
  // after reading and before writing.
  public void validate() throws org.apache.thrift.TException {
    // no required fields to check
  }

  private static class GetUsersResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public GetUsersResponseStandardScheme getScheme() {
      return new GetUsersResponseStandardScheme();
    }
  }

  private static class GetUsersResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme<GetUsersResponse> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, GetUsersResponse struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Reads tagged fields until the type-0 stop marker that write() emits through
      // writeFieldStop.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        // Id 1 is accepted only with wire type 15; anything else goes to org.apache.thrift.protocol.TProtocolUtil.skip, the same as
        // unknown ids.
        switch (schemeField.id) {
          case 1: // USERS
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList userList = iprot.readListBegin();
                // The capacity comes from the list header's count, and exactly that many User
                // structs are then read from the same stream.
                struct.users = new ArrayList<User>(userList.size);
                for (int i = 0; i < userList.size; ++i)
                {
                  User user = new User();
                  user.read(iprot);
                  struct.users.add(user);
                }
                iprot.readListEnd();
              }
              struct.setUsersIsSet(true);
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

      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, GetUsersResponse struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset list is left out entirely, so a reader sees the field as absent rather than as an
      // empty list.
      if (struct.users != null) {
        if (struct.isSetUsers()) {
          oprot.writeFieldBegin(USERS_FIELD_DESC);
          {
            // Element type 12 marks struct elements; the declared size must equal the number of
            // users written below.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.users.size()));
            for (User user : struct.users)
            {
              user.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // Closes the field sequence so the reader's loop can stop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetUsersResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public GetUsersResponseTupleScheme getScheme() {
      return new GetUsersResponseTupleScheme();
    }
  }

  private static class GetUsersResponseTupleScheme extends org.apache.thrift.scheme.TupleScheme<GetUsersResponse> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, GetUsersResponse struct) throws org.apache.thrift.TException {
      // Needs TTupleProtocol for its bitset calls; any other protocol object fails this cast.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // A single presence bit for users; width 1 must match readBitSet(1) in read() below.
      BitSet optionals = new BitSet();
      if (struct.isSetUsers()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetUsers()) {
        {
          // The tuple format has no list header, just an i32 count followed by each user's own
          // tuple encoding.
          oprot.writeI32(struct.users.size());
          for (User user : struct.users)
          {
            user.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, GetUsersResponse struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Anything already on struct is left alone when bit 0 is clear.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The count is the i32 written by write() above; the TList only carries it into the loop
          // bound.
          org.apache.thrift.protocol.TList userList = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
          struct.users = new ArrayList<User>(userList.size);
          for (int i = 0; i < userList.size; ++i)
          {
            User user = new User();
            user.read(iprot);
            struct.users.add(user);
          }
        }
        struct.setUsersIsSet(true);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Reads only the typed list, the single item writeToParcel writes; a new ArrayList is assigned
  // and filled through User.CREATOR.
  public GetUsersResponse(Parcel in) {
    in.readTypedList(this.users = new ArrayList<User>(), User.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Writes only the list; there is no presence byte, because presence is the list reference
    // itself.
    out.writeTypedList(users);
  }

  // Android looks up this static CREATOR field to rebuild instances; each call goes through the
  // Parcel constructor above.
  public static final Parcelable.Creator<GetUsersResponse> CREATOR = new Parcelable.Creator<GetUsersResponse>() {
    @Override
    public GetUsersResponse createFromParcel(Parcel source) {
      return new GetUsersResponse(source);
    }
    @Override
    public GetUsersResponse[] newArray(int size) {
      return new GetUsersResponse[size];
    }
  };

}
