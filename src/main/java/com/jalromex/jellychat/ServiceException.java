/*
 * Carries a server error over Thrift as a throwable struct with one required flag, authFailure,
 * and four optional fields. It can also be passed through an Android Parcel. read() and write()
 * pick either the field-tagged standard scheme or the compact tuple scheme from the protocol's
 * scheme class. A byte of isset bits records which boolean fields arrived, while badRequestDetails
 * counts as present whenever it is non-null. Equality, hashing, ordering and toString all use
 * these presence checks, so an unset optional field is treated differently from one set to false.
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

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;

public class ServiceException extends org.apache.thrift.TException implements ThriftStruct<ServiceException, ServiceException._Fields>, java.lang.Cloneable, java.lang.Comparable<ServiceException>, Parcelable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; the field descriptors below
   * pair each wire name with its type code and field id.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ServiceException");

  // field types: 2 = bool, 11 = string
  private static final TField AUTH_FAILURE_FIELD_DESC = new TField("authFailure", (byte) 2, (short)1);
  private static final TField USER_DISABLED_FIELD_DESC = new TField("userDisabled", (byte) 2, (short)2);
  private static final TField BAD_REQUEST_FIELD_DESC = new TField("badRequest", (byte) 2, (short)3);
  private static final TField BAD_REQUEST_DETAILS_FIELD_DESC = new TField("badRequestDetails", (byte) 11, (short)4);
  private static final TField CLOSED_FOR_BUSINESS_FIELD_DESC = new TField("closedForBusiness", (byte) 2, (short)5);

  /**
   * Scheme factories keyed by scheme class, filled in the static block before any instance exists;
   * read() and write() look up the entry for the protocol's getScheme() and take a new scheme
   * object from it on each call.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new ServiceExceptionStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ServiceExceptionTupleSchemeFactory());
  }

  @Override
  public int describeContents() {
    // writeToParcel writes only primitives and a string, never file descriptors, so no special
    // content flags are reported.
    return 0;
  }

  /**
   * Rebuilds instances through the Parcel constructor, which reads the values in the same order
   * writeToParcel wrote them.
   */
  public static final Parcelable.Creator<ServiceException> CREATOR = new Parcelable.Creator<ServiceException>() {
    @Override
    public ServiceException createFromParcel(Parcel in) {
      return new ServiceException(in);
    }

    @Override
    public ServiceException[] newArray(int size) {
      return new ServiceException[size];
    }
  };

  /**
   * Ties each field's Thrift id to its wire name; the ids 1 to 5 match the case labels in the
   * standard scheme's read switch.
   */
  public static enum _Fields implements org.apache.thrift.TFieldIdEnum {
    AUTH_FAILURE((short)1, "authFailure"),
    USER_DISABLED((short)2, "userDisabled"),
    BAD_REQUEST((short)3, "badRequest"),
    BAD_REQUEST_DETAILS((short)4, "badRequestDetails"),
    CLOSED_FOR_BUSINESS((short)5, "closedForBusiness");

    /**
     * Name-to-constant table, filled once when the enum is initialised by iterating every
     * constant.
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
   * Bit positions in __isset_bitfield for the four boolean fields; badRequestDetails needs no bit
   * because null marks it absent. For example, with only authFailure and badRequest received, bits
   * 0 and 2 are set and the byte is binary 0101, i.e. 5.
   */
  private static final int __AUTHFAILURE_ISSET_ID = 0;
  private static final int __USERDISABLED_ISSET_ID = 1;
  private static final int __BADREQUEST_ISSET_ID = 2;
  private static final int __CLOSEDFORBUSINESS_ISSET_ID = 3;
  /**
   * Presence bits are kept apart from the values, so a boolean that is false because it was never
   * sent can be told from one sent as false.
   */
  private byte __isset_bitfield = 0;
  private boolean authFailure;
  private boolean userDisabled;
  private boolean badRequest;
  private String badRequestDetails;
  private boolean closedForBusiness;
  /**
   * The four fields other than authFailure, the same ones marked optional in metaDataMap.
   */
  private static final _Fields optionals[] = {_Fields.USER_DISABLED,_Fields.BAD_REQUEST,_Fields.BAD_REQUEST_DETAILS,_Fields.CLOSED_FOR_BUSINESS};
  /**
   * Per-field name, requirement and value type. It is read-only after the static block and
   * registered globally under this class for Thrift's metadata lookups.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement: 1 = required, 2 = optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.AUTH_FAILURE, new FieldMetaData("authFailure", (byte) 1, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.USER_DISABLED, new FieldMetaData("userDisabled", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.BAD_REQUEST, new FieldMetaData("badRequest", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.BAD_REQUEST_DETAILS, new FieldMetaData("badRequestDetails", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.CLOSED_FOR_BUSINESS, new FieldMetaData("closedForBusiness", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ServiceException.class, metaDataMap);
  }

  /**
   * Leaves every isset bit clear and badRequestDetails null. Apart from the two schemes, only the
   * Parcel constructor fills in the field values.
   */
  public ServiceException() {
  }

  /**
   * Returns the raw value, which is false both when the server sent false and when nothing was
   * read; isSetAuthFailure tells the two cases apart.
   */
  public boolean isAuthFailure() {
    return this.authFailure;
  }

  /** Returns true if field authFailure is set (has been assigned a value) and false otherwise */
  public boolean isSetAuthFailure() {
    return EncodingUtils.testBit(__isset_bitfield, __AUTHFAILURE_ISSET_ID);
  }

  /**
   * Sets or clears only the presence bit; the boolean value itself stays as it was.
   */
  public void setAuthFailureSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AUTHFAILURE_ISSET_ID, value);
  }

  /** A suspended account is one the server reports as disabled. */
  public boolean isSuspended() {
    // Does not consult isSetUserDisabled, so an exception that never received the field reports
    // false.
    return isUserDisabled();
  }

  public boolean isUserDisabled() {
    return this.userDisabled;
  }

  /** Returns true if field userDisabled is set (has been assigned a value) and false otherwise */
  public boolean isSetUserDisabled() {
    return EncodingUtils.testBit(__isset_bitfield, __USERDISABLED_ISSET_ID);
  }

  public void setUserDisabledSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USERDISABLED_ISSET_ID, value);
  }

  /** Returns true if field badRequest is set (has been assigned a value) and false otherwise */
  public boolean isSetBadRequest() {
    return EncodingUtils.testBit(__isset_bitfield, __BADREQUEST_ISSET_ID);
  }

  public void setBadRequestSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BADREQUEST_ISSET_ID, value);
  }

  /** Returns true if field badRequestDetails is set (has been assigned a value) and false otherwise */
  public boolean isSetBadRequestDetails() {
    return this.badRequestDetails != null;
  }

  /**
   * Passing true does nothing, since presence follows from a non-null string; passing false drops
   * the string so the field reads as absent.
   */
  public void setBadRequestDetailsSet(boolean value) {
    if (!value) {
      this.badRequestDetails = null;
    }
  }

  public boolean isClosedForBusiness() {
    return this.closedForBusiness;
  }

  /** Returns true if field closedForBusiness is set (has been assigned a value) and false otherwise */
  public boolean isSetClosedForBusiness() {
    return EncodingUtils.testBit(__isset_bitfield, __CLOSEDFORBUSINESS_ISSET_ID);
  }

  public void setClosedForBusinessSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CLOSEDFORBUSINESS_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any ServiceException, including a subclass, is compared field by field through deepEquals;
    // every other type is unequal.
    if (that instanceof ServiceException)
      return this.deepEquals((ServiceException)that);
    return false;
  }

  public boolean deepEquals(ServiceException that) {
    if (that == null)
      return false;

    // authFailure is compared by value alone, ignoring its presence bit, because it is the
    // required field.
    if (this.authFailure != that.authFailure)
      return false;

    // For each optional field, both absent counts as equal whatever the stored values, one present
    // and one absent counts as unequal, and both present compares the values.
    boolean this_present_userDisabled = true && this.isSetUserDisabled();
    boolean that_present_userDisabled = true && that.isSetUserDisabled();
    if (this_present_userDisabled || that_present_userDisabled) {
      if (!(this_present_userDisabled && that_present_userDisabled))
        return false;
      if (this.userDisabled != that.userDisabled)
        return false;
    }

    boolean this_present_badRequest = true && this.isSetBadRequest();
    boolean that_present_badRequest = true && that.isSetBadRequest();
    if (this_present_badRequest || that_present_badRequest) {
      if (!(this_present_badRequest && that_present_badRequest))
        return false;
      if (this.badRequest != that.badRequest)
        return false;
    }

    boolean this_present_badRequestDetails = true && this.isSetBadRequestDetails();
    boolean that_present_badRequestDetails = true && that.isSetBadRequestDetails();
    if (this_present_badRequestDetails || that_present_badRequestDetails) {
      if (!(this_present_badRequestDetails && that_present_badRequestDetails))
        return false;
      // Both strings are non-null here, because presence for this field means non-null.
      if (!this.badRequestDetails.equals(that.badRequestDetails))
        return false;
    }

    boolean this_present_closedForBusiness = true && this.isSetClosedForBusiness();
    boolean that_present_closedForBusiness = true && that.isSetClosedForBusiness();
    if (this_present_closedForBusiness || that_present_closedForBusiness) {
      if (!(this_present_closedForBusiness && that_present_closedForBusiness))
        return false;
      if (this.closedForBusiness != that.closedForBusiness)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence markers, each followed by its value when present, and hashes that
    // list, mirroring deepEquals so equal objects hash alike. Example: authFailure true with only
    // badRequestDetails "x" set gives [true, true, false, false, true, "x", false].
    List<Object> list = new ArrayList<Object>();

    // Constant marker standing in for the presence of the required field.
    list.add(true);
    list.add(authFailure);

    boolean present_userDisabled = true && (isSetUserDisabled());
    list.add(present_userDisabled);
    if (present_userDisabled)
      list.add(userDisabled);

    boolean present_badRequest = true && (isSetBadRequest());
    list.add(present_badRequest);
    if (present_badRequest)
      list.add(badRequest);

    boolean present_badRequestDetails = true && (isSetBadRequestDetails());
    list.add(present_badRequestDetails);
    if (present_badRequestDetails)
      list.add(badRequestDetails);

    boolean present_closedForBusiness = true && (isSetClosedForBusiness());
    list.add(present_closedForBusiness);
    if (present_closedForBusiness)
      list.add(closedForBusiness);

    return list.hashCode();
  }

  @Override
  public int compareTo(ServiceException other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order. At each one, an unset field sorts before a set one because
    // false orders before true, and the values are compared only when both are set. Unlike
    // deepEquals, this also counts authFailure's presence bit.
    lastComparison = java.lang.Boolean.valueOf(isSetAuthFailure()).compareTo(other.isSetAuthFailure());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAuthFailure()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.authFailure, other.authFailure);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetUserDisabled()).compareTo(other.isSetUserDisabled());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserDisabled()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userDisabled, other.userDisabled);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetBadRequest()).compareTo(other.isSetBadRequest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBadRequest()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.badRequest, other.badRequest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetBadRequestDetails()).compareTo(other.isSetBadRequestDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBadRequestDetails()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.badRequestDetails, other.badRequestDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetClosedForBusiness()).compareTo(other.isSetClosedForBusiness());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClosedForBusiness()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.closedForBusiness, other.closedForBusiness);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws org.apache.thrift.TException {
    // Dispatches to the standard or tuple scheme according to the protocol; the chosen scheme
    // fills this instance in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * authFailure is always printed and the optional fields only when present, e.g.
   * ServiceException(authFailure:true, badRequest:false).
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ServiceException(");

    sb.append("authFailure:");
    sb.append(this.authFailure);
    if (isSetUserDisabled()) {
      sb.append(", ");
      sb.append("userDisabled:");
      sb.append(this.userDisabled);
    }
    if (isSetBadRequest()) {
      sb.append(", ");
      sb.append("badRequest:");
      sb.append(this.badRequest);
    }
    if (isSetBadRequestDetails()) {
      sb.append(", ");
      sb.append("badRequestDetails:");
      if (this.badRequestDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.badRequestDetails);
      }
    }
    if (isSetClosedForBusiness()) {
      sb.append(", ");
      sb.append("closedForBusiness:");
      sb.append(this.closedForBusiness);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so both write paths send any instance, and authFailure is written even
   * when its presence bit is clear.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private static class ServiceExceptionStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public ServiceExceptionStandardScheme getScheme() {
      return new ServiceExceptionStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each field carries its id and type, so fields may arrive in any order
   * and unknown ones can be passed over.
   */
  private static class ServiceExceptionStandardScheme extends org.apache.thrift.scheme.StandardScheme<ServiceException> {

    // reads the struct
    @Override
    public void read(TProtocol iprot, ServiceException struct) throws org.apache.thrift.TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until the stop marker, whose type is 0.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        // A known id with an unexpected wire type, or an unknown id, is skipped rather than
        // failing the read, leaving that field's value and presence unchanged.
        switch (schemeField.id) {
          case 1: // AUTH_FAILURE
            if (schemeField.type == 2) {
              struct.authFailure = iprot.readBool();
              struct.setAuthFailureSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // USER_DISABLED
            if (schemeField.type == 2) {
              struct.userDisabled = iprot.readBool();
              struct.setUserDisabledSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // BAD_REQUEST
            if (schemeField.type == 2) {
              struct.badRequest = iprot.readBool();
              struct.setBadRequestSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // BAD_REQUEST_DETAILS
            if (schemeField.type == 11) {
              struct.badRequestDetails = iprot.readString();
              struct.setBadRequestDetailsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CLOSED_FOR_BUSINESS
            if (schemeField.type == 2) {
              struct.closedForBusiness = iprot.readBool();
              struct.setClosedForBusinessSet(true);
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

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetAuthFailure()) {
        throw new TProtocolException("Required field 'authFailure' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    // writes the struct
    @Override
    public void write(TProtocol oprot, ServiceException struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // authFailure is written whether or not its bit is set, so a default-constructed instance
      // goes out as false.
      oprot.writeFieldBegin(AUTH_FAILURE_FIELD_DESC);
      oprot.writeBool(struct.authFailure);
      oprot.writeFieldEnd();
      // Optional fields are written only when present, so the reader ends up with the same
      // presence bits as the sender.
      if (struct.isSetUserDisabled()) {
        oprot.writeFieldBegin(USER_DISABLED_FIELD_DESC);
        oprot.writeBool(struct.userDisabled);
        oprot.writeFieldEnd();
      }
      if (struct.isSetBadRequest()) {
        oprot.writeFieldBegin(BAD_REQUEST_FIELD_DESC);
        oprot.writeBool(struct.badRequest);
        oprot.writeFieldEnd();
      }
      if (struct.badRequestDetails != null) {
        if (struct.isSetBadRequestDetails()) {
          oprot.writeFieldBegin(BAD_REQUEST_DETAILS_FIELD_DESC);
          oprot.writeString(struct.badRequestDetails);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetClosedForBusiness()) {
        oprot.writeFieldBegin(CLOSED_FOR_BUSINESS_FIELD_DESC);
        oprot.writeBool(struct.closedForBusiness);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the field loop in read().
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ServiceExceptionTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public ServiceExceptionTupleScheme getScheme() {
      return new ServiceExceptionTupleScheme();
    }
  }

  /**
   * Compact encoding without field ids: authFailure first, then a 4-bit presence mask, then the
   * present optional values in mask order. Both ends must share this exact field list, because
   * nothing else in the data describes it.
   */
  private static class ServiceExceptionTupleScheme extends TupleScheme<ServiceException> {

    // writes the struct
    @Override
    public void write(TProtocol prot, ServiceException struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeBool(struct.authFailure);
      // Bit i marks the i-th optional field in id order: 0 userDisabled, 1 badRequest, 2
      // badRequestDetails, 3 closedForBusiness. For example, if only userDisabled and
      // closedForBusiness are present, bits 0 and 3 are set.
      BitSet optionals = new BitSet();
      if (struct.isSetUserDisabled()) {
        optionals.set(0);
      }
      if (struct.isSetBadRequest()) {
        optionals.set(1);
      }
      if (struct.isSetBadRequestDetails()) {
        optionals.set(2);
      }
      if (struct.isSetClosedForBusiness()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      // Values follow in the same order as the mask bits, which read() relies on.
      if (struct.isSetUserDisabled()) {
        oprot.writeBool(struct.userDisabled);
      }
      if (struct.isSetBadRequest()) {
        oprot.writeBool(struct.badRequest);
      }
      if (struct.isSetBadRequestDetails()) {
        oprot.writeString(struct.badRequestDetails);
      }
      if (struct.isSetClosedForBusiness()) {
        oprot.writeBool(struct.closedForBusiness);
      }
    }

    // reads the struct
    @Override
    public void read(TProtocol prot, ServiceException struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.authFailure = iprot.readBool();
      // The tuple format always carries authFailure, so its bit is set without any check.
      struct.setAuthFailureSet(true);
      // Must read the same width of 4 that write() used, or every later value would be misread.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.userDisabled = iprot.readBool();
        struct.setUserDisabledSet(true);
      }
      if (incoming.get(1)) {
        struct.badRequest = iprot.readBool();
        struct.setBadRequestSet(true);
      }
      if (incoming.get(2)) {
        struct.badRequestDetails = iprot.readString();
        struct.setBadRequestDetailsSet(true);
      }
      if (incoming.get(3)) {
        struct.closedForBusiness = iprot.readBool();
        struct.setClosedForBusinessSet(true);
      }
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here must match the Parcel constructor exactly: the isset byte first, then each
    // boolean as 1 or 0, with the string in its declared place.
    dest.writeByte(__isset_bitfield);
    dest.writeInt(authFailure ? 1 : 0);
    dest.writeInt(userDisabled ? 1 : 0);
    dest.writeInt(badRequest ? 1 : 0);
    // A null string is written as null and comes back as null, keeping the field absent.
    dest.writeString(badRequestDetails);
    dest.writeInt(closedForBusiness ? 1 : 0);
  }

  public ServiceException(Parcel in) {
    // Restoring the raw byte brings back all four presence bits at once.
    __isset_bitfield = in.readByte();
    // Only 1 maps to true, which is the value writeToParcel writes for true.
    authFailure = in.readInt()==1;
    userDisabled = in.readInt()==1;
    badRequest = in.readInt()==1;
    badRequestDetails = in.readString();
    closedForBusiness = in.readInt()==1;
  }
}
