/*
 * Wraps one optional list of User structs and moves it between Thrift protocols and Android
 * parcels. Presence is the list reference itself, with null meaning unset, so setUsersIsSet(false)
 * clears the list and setUsersIsSet(true) changes nothing. Equality, hashing and ordering treat
 * two unset lists as equal and otherwise compare the lists. read and write look up either a
 * standard scheme, which writes a tagged list field, or a tuple scheme, which writes a one-bit
 * presence set followed by a count. Each User element handles its own encoding through its read
 * and write.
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

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;

public class FindUserResponse implements ThriftStruct<FindUserResponse, FindUserResponse._Fields>, java.io.Serializable, Cloneable, Comparable<FindUserResponse> , Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("FindUserResponse");

  /**
   * The LIST type and id 1 must match the case in the standard reader's switch.
   */
  private static final TField USERS_FIELD_DESC = new TField("users", TType.LIST, (short)1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FindUserResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FindUserResponseTupleSchemeFactory());
  }

  
  public static final Parcelable.Creator<FindUserResponse> CREATOR = new Parcelable.Creator<FindUserResponse>() {
      @Override
      public FindUserResponse createFromParcel(Parcel in) {
          return new FindUserResponse(in);
      }
      
      @Override
      public FindUserResponse[] newArray(int size) {
          return new FindUserResponse[size];
      }
  };

  /**
   * Fills a new ArrayList through User.CREATOR, in the same typed-list form that writeToParcel
   * produces.
   */
  public FindUserResponse(Parcel in) {
      
      List<User> users = new ArrayList<User>();
      in.readTypedList(users, User.CREATOR);

      this.users = users;

  }

  /**
   * null means unset; every presence check in this class tests this reference.
   */
  private List<User> users; 

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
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
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.USERS, new FieldMetaData("users", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, User.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FindUserResponse.class, metaDataMap);
  }

  public FindUserResponse() {
  }

  /**
   * Returns the live list, not a copy, so changes made through it change this object.
   */
  public List<User> getUsers() {
    return this.users;
  }

  /** Returns true if field users is set (has been assigned a value) and false otherwise */
  public boolean isUsersSet() {
    return this.users != null;
  }

  /**
   * Passing true has no effect, because presence can only come from assigning a non-null list.
   */
  public void setUsersIsSet(boolean value) {
    if (!value) {
      this.users = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FindUserResponse)
      return this.isEqualTo((FindUserResponse)that);
    return false;
  }

  public boolean isEqualTo(FindUserResponse that) {
    if (that == null)
      return false;

    boolean this_present_users = true && this.isUsersSet();
    boolean that_present_users = true && that.isUsersSet();
    if (this_present_users || that_present_users) {
      if (!(this_present_users && that_present_users))
        return false;
      // Uses List.equals, which compares size and then each element in order.
      if (!this.users.equals(that.users))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Unset hashes the list [false], and set hashes [true, users], so the hash depends on the
    // list's contents, matching isEqualTo.
    List<Object> list = new ArrayList<Object>();

    boolean present_users = true && (isUsersSet());
    list.add(present_users);
    if (present_users)
      list.add(users);

    return list.hashCode();
  }

  @Override
  public int compareTo(FindUserResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset list sorts before a set one; two set lists are compared through TBaseHelper.
    lastComparison = Boolean.valueOf(isUsersSet()).compareTo(other.isUsersSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isUsersSet()) {
      lastComparison = TBaseHelper.compareTo(this.users, other.users);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
	// Delegates to the scheme that matches the protocol, which replaces users with a newly built
	// list.
	FindUserResponse.schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
	FindUserResponse.schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FindUserResponse(");

    // Prints nothing between the parentheses when users is null, and otherwise uses the list's own
    // toString.
    if (isUsersSet()) {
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

  public void validate() throws TException {
    // nothing to check: the only field is optional
  }

  private static class FindUserResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public FindUserResponseStandardScheme getScheme() {
      return new FindUserResponseStandardScheme();
    }
  }

  private static class FindUserResponseStandardScheme extends StandardScheme<FindUserResponse> {

    @Override
    public void read(TProtocol iprot, FindUserResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // USERS
            // A field with id 1 but a wire type other than LIST is skipped, leaving users
            // unchanged.
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // Presized to the count read from the stream; each element is a new User that
                // reads itself from the same protocol.
                struct.users = new ArrayList<User>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  User user;
                  user = new User();
                  user.read(iprot);
                  struct.users.add(user);
                }
                iprot.readListEnd();
              }
              struct.setUsersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids other than 1 are consumed and ignored.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, FindUserResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null list is left out, so a reader sees the field as unset; an empty list is written
      // with size 0 and reads back as set.
      if (struct.users != null) {
        if (struct.isUsersSet()) {
          oprot.writeFieldBegin(USERS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.users.size()));
            for (User user : struct.users)
            {
              user.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FindUserResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public FindUserResponseTupleScheme getScheme() {
      return new FindUserResponseTupleScheme();
    }
  }

  private static class FindUserResponseTupleScheme extends TupleScheme<FindUserResponse> {

    @Override
    public void write(TProtocol prot, FindUserResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // With two users, bit 0 is set and the output is a 1-bit set, the I32 2, then the two User
      // encodings.
      BitSet optionals = new BitSet();
      if (struct.isUsersSet()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isUsersSet()) {
        {
          oprot.writeI32(struct.users.size());
          for (User user : struct.users)
          {
            user.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, FindUserResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The tuple form writes no element type, only the count, so the TList is built here with
          // STRUCT to match what write sends.
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.users = new ArrayList<User>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            User user;
            user = new User();
            user.read(iprot);
            struct.users.add(user);
          }
        }
        struct.setUsersIsSet(true);
      }
    }
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
      // Writes the list in Parcel's typed-list form, which the Parcel constructor reads back with
      // User.CREATOR.
      out.writeTypedList(users);
  }
  
  @Override
  public int describeContents() {
      return 0;
  }

}
