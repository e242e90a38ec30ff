/*
 * Holds an optional email address and an optional phone number for a contact, and carries them
 * through three encodings: Android Parcel, Thrift's field-tagged standard scheme and its compact
 * tuple scheme. A field counts as present exactly when it is non-null, so equality, hashing,
 * ordering, the string form and both Thrift writers all take presence from null. The Thrift read
 * and write methods pick a scheme object from the static schemes map by the protocol's scheme
 * class and hand all wire work to it. Parcel and tuple encodings carry no field tags, so each
 * reader must consume values in the order its writer emits them.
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
import org.apache.thrift.meta_data.FieldValueMetaData;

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

public class InviteContact implements ThriftStruct<InviteContact, InviteContact._Fields>, java.io.Serializable, Cloneable, Comparable<InviteContact>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("InviteContact");

  // field type 11: string
  private static final TField EMAIL_ADDRESS_FIELD_DESC = new TField("emailAddress", (byte) 11, (short)1);
  private static final TField PHONE_NUMBER_FIELD_DESC = new TField("phoneNumber", (byte) 11, (short)2);

  /**
   * Keyed by scheme class, and read and write index it with the protocol's getScheme(). Only these
   * two classes are present, so a protocol reporting any other scheme class gets null and fails
   * with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new InviteContactStandardSchemeFactory());
    schemes.put(TupleScheme.class, new InviteContactTupleSchemeFactory());
  }

  public static final Creator<InviteContact> CREATOR = new Creator<InviteContact>() {
    @Override
    public InviteContact createFromParcel(final Parcel source) {
      return new InviteContact(source);
    }

    @Override
    public InviteContact[] newArray(final int size) {
      return new InviteContact[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(emailAddress);
    dest.writeString(phoneNumber);
  }

  /**
   * Reads the two strings in the order writeToParcel wrote them. A null written for an absent
   * field comes back as null, so presence survives the round trip.
   */
  public InviteContact(final Parcel parcel) {
    emailAddress = parcel.readString();
    phoneNumber = parcel.readString();
  }

  public InviteContact() {
  }

  /**
   * The fields
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    EMAIL_ADDRESS((short)1, "emailAddress"),
    PHONE_NUMBER((short)2, "phoneNumber");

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
  private static final _Fields optionals[] = { _Fields.EMAIL_ADDRESS,_Fields.PHONE_NUMBER };
  /**
   * Becomes an unmodifiable view and is registered in Thrift's FieldMetaData registry under this
   * class. Generic Thrift code can then look up each field's name, optionality and value type by
   * class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement 2: optional; value type 11: string
    final Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.EMAIL_ADDRESS, new FieldMetaData("emailAddress", (byte) 2, new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.PHONE_NUMBER, new FieldMetaData("phoneNumber", (byte) 2, new FieldValueMetaData((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(InviteContact.class, (Map) metaDataMap);
  }

  private String emailAddress; // optional
  private String phoneNumber; // optional

  /**
   * No field is required, so there is nothing to check. Both the standard scheme reader and writer
   * still call it.
   */
  public void validate() throws TException {
  }

  public boolean isEmailAddressSet() {
    return emailAddress != null;
  }

  public boolean isPhoneNumberSet() {
    return phoneNumber != null;
  }

  /**
   * Passing true does nothing, because the non-null value is itself the presence marker. Passing
   * false clears the field, so it counts as absent for equality, hashing and every writer.
   */
  public void setEmailAddressIsSet(boolean value) {
    if (!value) {
      this.emailAddress = null;
    }
  }

  public void setPhoneNumberIsSet(boolean value) {
    if (!value) {
      this.phoneNumber = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof InviteContact)
      return isEqualTo((InviteContact)that);
    return false;
  }

  /**
   * Two fields match when both are absent, or when both are present with equal strings. If only
   * one side has a field, the method returns false; an instance with only phoneNumber never equals
   * one with both fields set, even if the phone numbers agree.
   */
  public boolean isEqualTo(InviteContact rhs) {
    if (rhs == null)
      return false;

    boolean thisPresent_emailAddress = true && this.isEmailAddressSet();
    boolean rhsPresent_emailAddress = true && rhs.isEmailAddressSet();
    if (thisPresent_emailAddress || rhsPresent_emailAddress) {
      if (!(thisPresent_emailAddress && rhsPresent_emailAddress))
        return false;
      if (!this.emailAddress.equals(rhs.emailAddress))
        return false;
    }

    boolean thisPresent_phoneNumber = true && this.isPhoneNumberSet();
    boolean rhsPresent_phoneNumber = true && rhs.isPhoneNumberSet();
    if (thisPresent_phoneNumber || rhsPresent_phoneNumber) {
      if (!(thisPresent_phoneNumber && rhsPresent_phoneNumber))
        return false;
      if (!this.phoneNumber.equals(rhs.phoneNumber))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A presence flag goes in before each value so absent and present fields hash differently.
    // With only phoneNumber "x" set, the list is [false, true, "x"].
    List<Object> list = new ArrayList<Object>();

    boolean present_emailAddress = true && (isEmailAddressSet());
    list.add(present_emailAddress);
    if (present_emailAddress)
      list.add(emailAddress);

    boolean present_phoneNumber = true && (isPhoneNumberSet());
    list.add(present_phoneNumber);
    if (present_phoneNumber)
      list.add(phoneNumber);

    return list.hashCode();
  }

  @Override
  public int compareTo(InviteContact other) {
    // Instances of different runtime classes are ordered by class name before any field is
    // compared. A null other throws at getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance missing emailAddress sorts before
    // one that has it, whatever phoneNumber holds. The strings are compared only when both sides
    // have them.
    lastComparison = Boolean.valueOf(isEmailAddressSet()).compareTo(other.isEmailAddressSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isEmailAddressSet()) {
      lastComparison = TBaseHelper.compareTo(this.emailAddress, other.emailAddress);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isPhoneNumberSet()).compareTo(other.isPhoneNumberSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isPhoneNumberSet()) {
      lastComparison = TBaseHelper.compareTo(this.phoneNumber, other.phoneNumber);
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
    StringBuilder sb = new StringBuilder("InviteContact(");
    boolean first = true;

    // Absent fields are left out entirely, and first decides whether a separator is needed. With
    // only phoneNumber "x" set, the result is InviteContact(phoneNumber:x).
    if (isEmailAddressSet()) {
      sb.append("emailAddress:");
      if (this.emailAddress == null) {
        sb.append("null");
      }
      else {
        sb.append(this.emailAddress);
      }
      first = false;
    }
    if (isPhoneNumberSet()) {
      if (!first) sb.append(", ");
      sb.append("phoneNumber:");
      if (this.phoneNumber == null) {
        sb.append("null");
      }
      else {
        sb.append(this.phoneNumber);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  private static class InviteContactStandardSchemeFactory implements SchemeFactory {
    @Override
    public InviteContactStandardScheme getScheme() {
      return new InviteContactStandardScheme();
    }
  }

  private static class InviteContactStandardScheme extends StandardScheme<InviteContact> {

    @Override
    public void read(TProtocol iprot, InviteContact struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop
          break;
        }
        switch (schemeField.id) {
          case 1: // EMAIL_ADDRESS
            if (schemeField.type == 11) {
              struct.emailAddress = iprot.readString();
              struct.setEmailAddressIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PHONE_NUMBER
            if (schemeField.type == 11) {
              struct.phoneNumber = iprot.readString();
              struct.setPhoneNumberIsSet(true);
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
    public void write(TProtocol oprot, InviteContact struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.emailAddress != null) {
        if (struct.isEmailAddressSet()) {
          oprot.writeFieldBegin(EMAIL_ADDRESS_FIELD_DESC);
          oprot.writeString(struct.emailAddress);
          oprot.writeFieldEnd();
        }
      }
      if (struct.phoneNumber != null) {
        if (struct.isPhoneNumberSet()) {
          oprot.writeFieldBegin(PHONE_NUMBER_FIELD_DESC);
          oprot.writeString(struct.phoneNumber);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class InviteContactTupleSchemeFactory implements SchemeFactory {
    @Override
    public InviteContactTupleScheme getScheme() {
      return new InviteContactTupleScheme();
    }
  }

  private static class InviteContactTupleScheme extends TupleScheme<InviteContact> {

    @Override
    public void write(TProtocol prot, InviteContact struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isEmailAddressSet()) {
        optionals.set(0);
      }
      if (struct.isPhoneNumberSet()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isEmailAddressSet()) {
        oprot.writeString(struct.emailAddress);
      }
      if (struct.isPhoneNumberSet()) {
        oprot.writeString(struct.phoneNumber);
      }
    }

    @Override
    public void read(TProtocol prot, InviteContact struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.emailAddress = iprot.readString();
        struct.setEmailAddressIsSet(true);
      }
      if (incoming.get(1)) {
        struct.phoneNumber = iprot.readString();
        struct.setPhoneNumberIsSet(true);
      }
    }
  }

}
