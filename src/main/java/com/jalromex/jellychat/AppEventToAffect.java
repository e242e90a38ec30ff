/*
 * Carries a required set of user ids together with a required EventUpdates value, and moves it
 * across Thrift protocols and Android parcels. read and write pick a scheme from the static
 * schemes map. The standard scheme reads and writes tagged fields, skips unknown or mistyped ones,
 * and calls validate on both sides. The tuple scheme writes the user count, the users and then
 * eventUpdates, with no tags and no checks. A field counts as set only when it is non-null, and
 * equals, hashCode, compareTo and validate all go by that rule. Parceling writes users as a list
 * and then eventUpdates, and the Parcel constructor reads them back in that same order.
 */
package com.jalromex.jellychat;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class  AppEventToAffect implements ThriftStruct<AppEventToAffect, AppEventToAffect._Fields>, Serializable, Cloneable, Comparable<AppEventToAffect>, Parcelable {
  /**
   * Name given to writeStructBegin by the standard scheme; the tuple scheme writes no struct
   * header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("AppEventToAffect");

  // field types: 14 = set, 12 = struct
  private static final TField USERS_FIELD_DESC = new TField("users", (byte)14, (short)1);
  private static final TField EVENT_UPDATES_FIELD_DESC = new TField("eventUpdates", (byte)12, (short)2);

  /**
   * One factory per scheme class. read and write look up the factory by the protocol's getScheme(); a class
   * missing from this map ends in a NullPointerException at getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new AppEventToAffectStandardSchemeFactory());
    schemes.put(TupleScheme.class, new AppEventToAffectTupleSchemeFactory());
  }

  /**
   * Maps each field to its wire id and name; ids 1 and 2 must match the case labels in the
   * standard scheme's read switch.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    USERS((short)1, "users"),
    EVENT_UPDATES((short)2, "eventUpdates");

    /**
     * Filled once from every constant, keyed by field name.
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
   * Read-only per-field metadata, also registered under this class with FieldMetaData so Thrift
   * metadata lookups can find it by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement type 1 = required
    tmpMap.put(_Fields.USERS, new FieldMetaData("users", (byte)1, 
        new SetMetaData((byte)14, new StructMetaData((byte)12, UserId.class))));
    tmpMap.put(_Fields.EVENT_UPDATES, new FieldMetaData("eventUpdates", (byte)1, 
        new StructMetaData((byte)12, EventUpdates.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AppEventToAffect.class, metaDataMap);
  }

  /**
   * Both fields are unset while null. A fresh instance from the no-arg constructor has neither,
   * and fails validate until a read or a parcel fills them.
   */
  private Set<UserId> users;
  private EventUpdates eventUpdates;

  public AppEventToAffect() {
  }

  /** Returns true if field users is set (has been assigned a value) and false otherwise */
  public boolean isSetUsers() {
    return this.users != null;
  }

  /**
   * Only false has an effect, clearing the field. True leaves it as is, because presence is the
   * value being non-null and the readers call this right after assigning.
   */
  public void setUsersIsSet(boolean value) {
    if (!value) {
      this.users = null;
    }
  }

  /** Returns true if field eventUpdates is set (has been assigned a value) and false otherwise */
  public boolean isSetEventUpdates() {
    return this.eventUpdates != null;
  }

  public void setEventUpdatesIsSet(boolean value) {
    if (!value) {
      this.eventUpdates = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AppEventToAffect)
      return this.deepEquals((AppEventToAffect)that);
    return false;
  }

  /**
   * Both absent counts as equal and one absent as unequal. users are compared with Set.equals, so
   * element equality is UserId.equals; eventUpdates is compared by its own deepEquals.
   */
  public boolean deepEquals(AppEventToAffect that) {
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

    boolean this_present_eventUpdates = true && this.isSetEventUpdates();
    boolean that_present_eventUpdates = true && that.isSetEventUpdates();
    if (this_present_eventUpdates || that_present_eventUpdates) {
      if (!(this_present_eventUpdates && that_present_eventUpdates))
        return false;
      if (!this.eventUpdates.deepEquals(that.eventUpdates))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Pushes a presence flag before each value, so an instance with neither field hashes as the
    // list [false, false] and one with both as [true, users, true, eventUpdates].
    List<Object> list = new ArrayList<Object>();

    boolean present_users = true && (isSetUsers());
    list.add(present_users);
    if (present_users)
      list.add(users);

    boolean present_eventUpdates = true && (isSetEventUpdates());
    list.add(present_eventUpdates);
    if (present_eventUpdates)
      list.add(eventUpdates);

    return list.hashCode();
  }

  @Override
  public int compareTo(AppEventToAffect other) {
    // Instances of different classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false first, so an instance without users sorts before one with users;
    // the values themselves are compared only when both have them.
    lastComparison = Boolean.valueOf(isSetUsers()).compareTo(other.isSetUsers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsers()) {
      lastComparison = TBaseHelper.compareTo(this.users, other.users);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventUpdates()).compareTo(other.isSetEventUpdates());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventUpdates()) {
      lastComparison = TBaseHelper.compareTo(this.eventUpdates, other.eventUpdates);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Delegates to the scheme registered for the protocol's scheme class; the factory makes a new
    // scheme object on each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields print as null, e.g. AppEventToAffect(users:null, eventUpdates:null).
    StringBuilder sb = new StringBuilder("AppEventToAffect(");

    sb.append("users:");
    if (this.users == null) {
      sb.append("null");
    } else {
      sb.append(this.users);
    }
    sb.append(", ");
    sb.append("eventUpdates:");
    if (this.eventUpdates == null) {
      sb.append("null");
    } else {
      sb.append(this.eventUpdates);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Throws TProtocolException naming the first missing required field, checking users before
   * eventUpdates, then lets eventUpdates check its own contents.
   */
  public void validate() throws TException {
    // check for required fields
    if (users == null) {
      throw new TProtocolException("Required field 'users' was not present! Struct: " + toString());
    }
    if (eventUpdates == null) {
      throw new TProtocolException("Required field 'eventUpdates' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (eventUpdates != null) {
      eventUpdates.validate();
    }
  }

  private static class AppEventToAffectStandardSchemeFactory implements SchemeFactory {
    @Override
    public AppEventToAffectStandardScheme getScheme() {
      return new AppEventToAffectStandardScheme();
    }
  }

  private static class AppEventToAffectStandardScheme extends StandardScheme<AppEventToAffect> {

    @Override
    public void read(TProtocol iprot, AppEventToAffect struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads tagged fields in any order until the stop marker. A field with a known id but a
        // different type is skipped, as is any unknown id, so extra fields on the wire are
        // tolerated.
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // USERS
            if (schemeField.type == 14) {
              {
                TSet set = iprot.readSetBegin();
                // Sized at twice the announced count; equal UserId elements collapse, so the set
                // can end up smaller than set.size.
                struct.users = new HashSet<UserId>(2*set.size);
                for (int i = 0; i < set.size; ++i)
                {
                  UserId element;
                  element = new UserId();
                  element.read(iprot);
                  struct.users.add(element);
                }
                iprot.readSetEnd();
              }
              struct.setUsersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // EVENT_UPDATES
            if (schemeField.type == 12) {
              struct.eventUpdates = new EventUpdates();
              struct.eventUpdates.read(iprot);
              struct.setEventUpdatesIsSet(true);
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
      // Runs after the whole struct is consumed, so a message missing either field is read through
      // and then rejected.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, AppEventToAffect struct) throws TException {
      // Validating first means a struct missing a required field throws before any bytes are
      // written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.users != null) {
        oprot.writeFieldBegin(USERS_FIELD_DESC);
        {
          // The element type 12 and the count precede the elements so that readers can size the
          // set.
          oprot.writeSetBegin(new TSet((byte)12, struct.users.size()));
          for (UserId user : struct.users)
          {
            user.write(oprot);
          }
          oprot.writeSetEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.eventUpdates != null) {
        oprot.writeFieldBegin(EVENT_UPDATES_FIELD_DESC);
        struct.eventUpdates.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class AppEventToAffectTupleSchemeFactory implements SchemeFactory {
    @Override
    public AppEventToAffectTupleScheme getScheme() {
      return new AppEventToAffectTupleScheme();
    }
  }

  private static class AppEventToAffectTupleScheme extends TupleScheme<AppEventToAffect> {

    @Override
    public void write(TProtocol prot, AppEventToAffect struct) throws TException {
      // Both fields are required, so no presence bitset is written; users and eventUpdates must
      // both be non-null here, since nothing checks them before use.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        // The count goes out as a plain i32, which the tuple read turns back into the set size.
        oprot.writeI32(struct.users.size());
        for (UserId user : struct.users)
        {
          user.write(oprot);
        }
      }
      struct.eventUpdates.write(oprot);
    }

    /**
     * Mirrors write field for field. validate is not called, so nested values are not checked on this
     * path.
     */
    @Override
    public void read(TProtocol prot, AppEventToAffect struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // The element type is fixed at 12 because the tuple stream carries only the count.
        TSet set = new TSet((byte)12, iprot.readI32());
        struct.users = new HashSet<UserId>(2*set.size);
        for (int i = 0; i < set.size; ++i)
        {
          UserId element;
          element = new UserId();
          element.read(iprot);
          struct.users.add(element);
        }
      }
      struct.setUsersIsSet(true);
      struct.eventUpdates = new EventUpdates();
      struct.eventUpdates.read(iprot);
      struct.setEventUpdatesIsSet(true);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * users goes into the parcel as a list, followed by eventUpdates. An unset users stays unset
   * when rebuilt through CREATOR.
   */
  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeList(this.users == null ? null : new ArrayList<UserId>(this.users));
    dest.writeParcelable(this.eventUpdates, flags);
  }
  
  /**
   * Android rebuilds instances from a parcel through this creator and the Parcel constructor.
   */
  public static final Parcelable.Creator<AppEventToAffect> CREATOR = new Parcelable.Creator<AppEventToAffect>() {
    @Override
    public AppEventToAffect createFromParcel(android.os.Parcel source) {
      return new AppEventToAffect(source);
    }

    @Override
    public AppEventToAffect[] newArray(int size) {
      return new AppEventToAffect[size];
    }
  };

  public AppEventToAffect(android.os.Parcel source) {
    // Reads must follow writeToParcel's order, users then eventUpdates. A null list leaves users
    // unset, and copying into a HashSet drops duplicate entries.
    ArrayList<UserId> userList = source.readArrayList(UserId.class.getClassLoader());
    this.users = userList == null ? null : new HashSet<UserId>(userList);
    // EventUpdates must be Parcelable for this read and for the matching writeParcelable.
    this.eventUpdates = source.readParcelable(AppEventToAffect.class.getClassLoader());
  }
}
