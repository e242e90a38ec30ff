/*
 * Holds one optional email address string and moves it between Thrift protocols and Android
 * Parcels. Calls to read and write look up a serializer by the protocol's scheme class in the
 * static schemes map. The standard scheme writes a tagged field only when the address is non-null
 * and skips unknown or mistyped fields on input, while the tuple scheme writes a one-bit presence
 * mask and then the string. A null address means unset throughout, so equals, hashCode, compareTo
 * and toString all branch on isSetEmailAddress, and the Parcel path writes and reads back the bare
 * string, null included.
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

public class GetEmailAddressResponse implements ThriftStruct<GetEmailAddressResponse, GetEmailAddressResponse._Fields>, Serializable, Cloneable, Comparable<GetEmailAddressResponse>, Parcelable {
  /**
   * Struct name that the standard write path passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("GetEmailAddressResponse");

  // type 11: string
  private static final TField EMAIL_ADDRESS_FIELD_DESC = new TField("emailAddress", (byte) 11, (short)1);

  /**
   * Serializers keyed by scheme class, and read and write pick one per call. Only these two keys are
   * registered, so any other key makes get return null and the call throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetEmailAddressResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetEmailAddressResponseTupleSchemeFactory());
  }

  /**
   * Null stands for unset; there is no separate isset bit, so isSetEmailAddress, both schemes and
   * the Parcel path take presence from this reference alone.
   */
  private String emailAddress; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    EMAIL_ADDRESS((short)1, "emailAddress");

    /**
     * Filled once by the static block below with each constant keyed by its wire name, e.g.
     * "emailAddress" to EMAIL_ADDRESS.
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

  private static final _Fields optionals[] = {_Fields.EMAIL_ADDRESS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement 2: optional; value type 11: string
    tmpMap.put(_Fields.EMAIL_ADDRESS, new FieldMetaData("emailAddress", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    // Made unmodifiable before being published, then registered with FieldMetaData under this
    // class so Thrift metadata lookups by class find it.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetEmailAddressResponse.class, metaDataMap);
  }

  public GetEmailAddressResponse() {
  }

  public String getEmailAddress() {
    return this.emailAddress;
  }

  /** Returns true if field emailAddress is set (has been assigned a value) and false otherwise */
  public boolean isSetEmailAddress() {
    return this.emailAddress != null;
  }

  /**
   * Only false has an effect, clearing the address; true leaves it as it is, because presence is
   * the non-null value itself. The read schemes call this with true right after assigning the
   * string.
   */
  public void setEmailAddressIsSet(boolean value) {
    if (!value) {
      this.emailAddress = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetEmailAddressResponse)
      return this.isEqualTo((GetEmailAddressResponse)that);
    return false;
  }

  public boolean isEqualTo(GetEmailAddressResponse that) {
    if (that == null)
      return false;

    // Two unset addresses count as equal, one set and one unset never do, and two set ones compare
    // with String.equals, which is case-sensitive.
    boolean this_present_emailAddress = true && this.isSetEmailAddress();
    boolean that_present_emailAddress = true && that.isSetEmailAddress();
    if (this_present_emailAddress || that_present_emailAddress) {
      if (!(this_present_emailAddress && that_present_emailAddress))
        return false;
      if (!this.emailAddress.equals(that.emailAddress))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the presence flag followed by the value when set, e.g. [false] when unset or [true,
    // "x"] when set, matching isEqualTo so equal objects hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_emailAddress = true && (isSetEmailAddress());
    list.add(present_emailAddress);
    if (present_emailAddress)
      list.add(emailAddress);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetEmailAddressResponse other) {
    // Different runtime classes order by class name; a null other throws NullPointerException
    // here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false orders before true, so an unset address sorts ahead of any set one; the
    // strings are compared only when both are set.
    lastComparison = Boolean.valueOf(isSetEmailAddress()).compareTo(other.isSetEmailAddress());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEmailAddress()) {
      lastComparison = TBaseHelper.compareTo(this.emailAddress, other.emailAddress);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /** Reads this struct with the scheme that matches the protocol. */
  @Override
  public void read(TProtocol iprot) throws TException {
    // Each call asks the factory for a fresh scheme object; a TTupleProtocol reports
    // TupleScheme.class and so gets the presence-mask format.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /** Writes this struct with the scheme that matches the protocol. */
  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetEmailAddressResponse(");

    if (isSetEmailAddress()) {
      sb.append("emailAddress:");
      if (this.emailAddress == null) {
        sb.append("null");
      } else {
        sb.append(this.emailAddress);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so this accepts every state and never throws; both standard-scheme paths
   * still call it.
   */
  public void validate() throws TException {
  }

  /**
   * Creates this object from a Parcel written by {@link #writeToParcel(Parcel, int)}.
   */
  public GetEmailAddressResponse(Parcel source) {
    // Reads the single string written by writeToParcel; a null written there comes back as null,
    // leaving the address unset.
    this.emailAddress = source.readString();
  }

  @Override
  public int describeContents() {
    return 0; // None of the contents of this class are File-descriptor like
  }

  /**
   * @see Parcelable#writeToParcel(Parcel, int)
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.emailAddress);
  }

  /**
   * Make an instance of CREATOR on the object to allow it to be built
   * from the Parcel container.
   */
  public static final Parcelable.Creator<GetEmailAddressResponse> CREATOR =
      new Parcelable.Creator<GetEmailAddressResponse>() {
          @Override
          public GetEmailAddressResponse createFromParcel(Parcel source) {
              return new GetEmailAddressResponse(source);
          }
          @Override
          public GetEmailAddressResponse[] newArray(int size) {
              return new GetEmailAddressResponse[size];
          }
  };

  private static class GetEmailAddressResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public GetEmailAddressResponseStandardScheme getScheme() {
      return new GetEmailAddressResponseStandardScheme();
    }
  }

  private static class GetEmailAddressResponseStandardScheme extends StandardScheme<GetEmailAddressResponse> {

    // reads the struct field by field
    @Override
    public void read(TProtocol iprot, GetEmailAddressResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until the stop marker; each field is handled by its id, whatever
        // order it arrives in.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop marker
          break;
        }
        switch (schemeField.id) {
          case 1: // EMAIL_ADDRESS
            // A field 1 of any type other than string is skipped rather than failing, as is any
            // unknown id below, so extra fields from other senders do not break decoding. If field
            // 1 never arrives, the address keeps whatever value the struct held before read.
            if (schemeField.type == 11) {
              struct.emailAddress = iprot.readString();
              struct.setEmailAddressIsSet(true);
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

    // writes the struct field by field
    @Override
    public void write(TProtocol oprot, GetEmailAddressResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset address writes no field at all, so the output is just the struct frame and the
      // stop marker.
      if (struct.emailAddress != null) {
        if (struct.isSetEmailAddress()) {
          oprot.writeFieldBegin(EMAIL_ADDRESS_FIELD_DESC);
          oprot.writeString(struct.emailAddress);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetEmailAddressResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public GetEmailAddressResponseTupleScheme getScheme() {
      return new GetEmailAddressResponseTupleScheme();
    }
  }

  private static class GetEmailAddressResponseTupleScheme extends TupleScheme<GetEmailAddressResponse> {

    @Override
    public void read(TProtocol prot, GetEmailAddressResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The one-bit mask comes first and bit 0 tells whether a string follows; write must set the
      // same bit in the same order. With the bit clear nothing more is read and the prior address
      // is kept.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.emailAddress = iprot.readString();
        struct.setEmailAddressIsSet(true);
      }
    }

    @Override
    public void write(TProtocol prot, GetEmailAddressResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetEmailAddress()) {
        optionals.set(0);
      }
      // The mask is written even when the address is unset, so the smallest tuple output is that
      // one bitset.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetEmailAddress()) {
        oprot.writeString(struct.emailAddress);
      }
    }
  }

}
