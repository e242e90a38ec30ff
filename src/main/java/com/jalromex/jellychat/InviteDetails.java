/*
 * Pairs an optional sender, a UserId, with an optional target conversation, a ConversationId, and
 * carries them through Android Parcel and both Thrift schemes. Each field is present exactly when
 * it is non-null, and presence drives equality, hashing, ordering, toString and both Thrift
 * writers. The Thrift read and write methods pick a scheme from the static map by the protocol's
 * scheme class. The schemes create the nested instances and have them read or write themselves on
 * the same protocol, while validate recurses into whichever are present. Parcel and tuple
 * encodings carry no tags, so each reader must follow its writer's order.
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

public class InviteDetails implements ThriftStruct<InviteDetails, InviteDetails._Fields>, java.io.Serializable, Cloneable, Comparable<InviteDetails>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("InviteDetails");

  // field type 12: struct
  private static final TField FROM_USER_FIELD_DESC = new TField("fromUser", (byte) 12, (short)1);
  private static final TField TO_CONVERSATION_FIELD_DESC = new TField("toConversation", (byte) 12, (short)2);

  /**
   * Holds only the StandardScheme and TupleScheme entries. Read and write index this map with the
   * protocol's scheme class, so any other class yields null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory> ();
  static {
    schemes.put(StandardScheme.class, new InviteDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new InviteDetailsTupleSchemeFactory());
  }

  public static final Creator<InviteDetails> CREATOR = new Creator<InviteDetails>() {
    @Override
    public InviteDetails createFromParcel(final Parcel source) {
      return new InviteDetails(source);
    }

    @Override
    public InviteDetails[] newArray(final int size) {
      return new InviteDetails[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // Each id is written as a Parcelable, so an absent field is written as null. The Parcel
    // constructor reads them back in this same order.
    dest.writeParcelable(fromUser, flags);
    dest.writeParcelable(toConversation, flags);
  }

  public InviteDetails(final Parcel parcel) {
    // The class loader of InviteDetails resolves the classes that writeToParcel recorded. The two
    // reads must stay in writeToParcel's order, or the values land in the wrong fields.
    fromUser = parcel.readParcelable(InviteDetails.class.getClassLoader());
    toConversation = parcel.readParcelable(InviteDetails.class.getClassLoader());
  }

  public InviteDetails() {
  }

  /**
   * The fields
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    FROM_USER((short)1, "fromUser"),
    TO_CONVERSATION((short)2, "toConversation");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (final _Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(final short thriftId, final String fieldName) {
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

  // optional fields
  private static final _Fields optionals[] = { _Fields.FROM_USER,_Fields.TO_CONVERSATION };
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement 2: optional; value type 12: struct
    final Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // StructMetaData names the nested classes, so Thrift code consulting the registry under
    // InviteDetails.class sees UserId and ConversationId as the value types.
    tmpMap.put(_Fields.FROM_USER, new FieldMetaData("fromUser", (byte) 2, new StructMetaData((byte) 12, UserId.class)));
    tmpMap.put(_Fields.TO_CONVERSATION, new FieldMetaData("toConversation", (byte) 2, new StructMetaData((byte) 12, ConversationId.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(InviteDetails.class, (Map) metaDataMap);
  }

  private UserId fromUser; // optional
  private ConversationId toConversation; // optional

  /**
   * Only present sub-structs are checked, and a TException from either one passes through. The
   * standard writer calls this before writeStructBegin, so a failure stops the write before any
   * bytes reach the protocol.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (fromUser != null) {
      fromUser.validate();
    }
    if (toConversation != null) {
      toConversation.validate();
    }
  }

  public boolean isFromUserSet() {
    return fromUser != null;
  }

  public boolean isToConversationSet() {
    return toConversation != null;
  }

  /**
   * True is a no-op, since the non-null reference is the only presence marker. False drops the
   * reference, and after that every writer omits the field.
   */
  public void setFromUserIsSet(boolean value) {
    if (!value) {
      this.fromUser = null;
    }
  }

  public void setToConversationIsSet(boolean value) {
    if (!value) {
      this.toConversation = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof InviteDetails)
      return isEqualTo((InviteDetails)that);
    return false;
  }

  /**
   * A field matches when both sides lack it, or when both have it and the nested comparison
   * agrees. fromUser is compared with deepEquals and toConversation with isEqualTo. If only one
   * side has a field, the method returns false at once.
   */
  public boolean isEqualTo(InviteDetails rhs) {
    if (rhs == null)
      return false;

    boolean thisPresent_fromUser = true && this.isFromUserSet();
    boolean rhsPresent_fromUser = true && rhs.isFromUserSet();
    if (thisPresent_fromUser || rhsPresent_fromUser) {
      if (!(thisPresent_fromUser && rhsPresent_fromUser))
        return false;
      if (!this.fromUser.deepEquals(rhs.fromUser))
        return false;
    }

    boolean thisPresent_toConversation = true && this.isToConversationSet();
    boolean rhsPresent_toConversation = true && rhs.isToConversationSet();
    if (thisPresent_toConversation || rhsPresent_toConversation) {
      if (!(thisPresent_toConversation && rhsPresent_toConversation))
        return false;
      if (!this.toConversation.isEqualTo(rhs.toConversation))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each presence flag goes in before its value. An instance with only toConversation set hashes
    // [false, true, toConversation], which differs from one with only fromUser. The nested
    // objects' own hashCode supplies the value part.
    List<Object> list = new ArrayList<Object>();

    boolean present_fromUser = true && (isFromUserSet());
    list.add(present_fromUser);
    if (present_fromUser)
      list.add(fromUser);

    boolean present_toConversation = true && (isToConversationSet());
    list.add(present_toConversation);
    if (present_toConversation)
      list.add(toConversation);

    return list.hashCode();
  }

  @Override
  public int compareTo(InviteDetails other) {
    // Other runtime classes are ordered by class name first. The other instance must not be null.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // false sorts before true, so an instance without fromUser comes before one that has it.
    // Nested values are compared through TBaseHelper.compareTo only when both sides have them.
    lastComparison = Boolean.valueOf(isFromUserSet()).compareTo(other.isFromUserSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isFromUserSet()) {
      lastComparison = TBaseHelper.compareTo(this.fromUser, other.fromUser);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isToConversationSet()).compareTo(other.isToConversationSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isToConversationSet()) {
      lastComparison = TBaseHelper.compareTo(this.toConversation, other.toConversation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Leaves out absent fields and uses first to place the comma. Nested ids appear through their
    // own toString.
    StringBuilder sb = new StringBuilder("InviteDetails(");
    boolean first = true;

    if (isFromUserSet()) {
      sb.append("fromUser:");
      if (this.fromUser == null) {
        sb.append("null");
      }
      else {
        sb.append(this.fromUser);
      }
      first = false;
    }
    if (isToConversationSet()) {
      if (!first) sb.append(", ");
      sb.append("toConversation:");
      if (this.toConversation == null) {
        sb.append("null");
      }
      else {
        sb.append(this.toConversation);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  private static class InviteDetailsStandardSchemeFactory implements SchemeFactory {
    @Override
    public InviteDetailsStandardScheme getScheme() {
      return new InviteDetailsStandardScheme();
    }
  }

  private static class InviteDetailsStandardScheme extends StandardScheme<InviteDetails> {

    @Override
    public void read(TProtocol iprot, InviteDetails struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop
          break;
        }
        switch (schemeField.id) {
          case 1: // FROM_USER
            if (schemeField.type == 12) {
              struct.fromUser = new UserId();
              struct.fromUser.read(iprot);
              struct.setFromUserIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TO_CONVERSATION
            if (schemeField.type == 12) {
              struct.toConversation = new ConversationId();
              struct.toConversation.read(iprot);
              struct.setToConversationIsSet(true);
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
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, InviteDetails struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.fromUser != null) {
        if (struct.isFromUserSet()) {
          oprot.writeFieldBegin(FROM_USER_FIELD_DESC);
          struct.fromUser.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.toConversation != null) {
        if (struct.isToConversationSet()) {
          oprot.writeFieldBegin(TO_CONVERSATION_FIELD_DESC);
          struct.toConversation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class InviteDetailsTupleSchemeFactory implements SchemeFactory {
    @Override
    public InviteDetailsTupleScheme getScheme() {
      return new InviteDetailsTupleScheme();
    }
  }

  private static class InviteDetailsTupleScheme extends TupleScheme<InviteDetails> {

    @Override
    public void write(TProtocol prot, InviteDetails struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isFromUserSet()) {
        optionals.set(0);
      }
      if (struct.isToConversationSet()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isFromUserSet()) {
        struct.fromUser.write(oprot);
      }
      if (struct.isToConversationSet()) {
        struct.toConversation.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, InviteDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.fromUser = new UserId();
        struct.fromUser.read(iprot);
        struct.setFromUserIsSet(true);
      }
      if (incoming.get(1)) {
        struct.toConversation = new ConversationId();
        struct.toConversation.read(iprot);
        struct.setToConversationIsSet(true);
      }
    }
  }

}
