/*
 * Holds a reply with one optional boolean, success, and moves it through Thrift schemes, Android
 * Parcels, and Java equality and ordering. A boolean cannot be null, so presence is tracked in bit
 * 0 of __isset_bitfield. Equality, hashing, ordering, toString and both schemes check that bit
 * rather than the value. read and write pick a scheme by the protocol's key. The standard scheme
 * reads tagged fields until STOP, the tuple scheme sends a one-bit mask followed by the bool, and
 * the Parcel form carries the flag byte along with the value, so presence survives a round trip.
 */
package com.jalromex.jellychat;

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
import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class UpdatePasswordResponse implements ThriftStruct<UpdatePasswordResponse, UpdatePasswordResponse._Fields>, java.io.Serializable, Cloneable, Comparable<UpdatePasswordResponse>, Parcelable {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("UpdatePasswordResponse");

  /**
   * Field id 1 of type BOOL; the standard read matches on this id and type.
   */
  private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.BOOL, (short)1);

  /**
   * Maps each protocol's scheme key to a factory; a key missing from the map makes read and write
   * fail with NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UpdatePasswordResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UpdatePasswordResponseTupleSchemeFactory());
  }

  /**
   * Defaults to false, so an unset instance and one set to false differ only in the isset bit.
   */
  private boolean success; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    SUCCESS((short)1, "success");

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
  private static final int __SUCCESS_ISSET_ID = 0;
  /**
   * A byte has room for eight flags; only bit __SUCCESS_ISSET_ID, that is bit 0, is used.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SUCCESS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SUCCESS, new FieldMetaData("success", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UpdatePasswordResponse.class, metaDataMap);
  }

  public UpdatePasswordResponse() {
  }

  /** Returns true if field success is set (has been assigned a value) and false otherwise */
  public boolean isSetSuccess() {
    // Looks only at the flag, never at success, so a false value can still count as set.
    return EncodingUtils.testBit(__isset_bitfield, __SUCCESS_ISSET_ID);
  }

  public void setSuccessIsSet(boolean value) {
    // Sets or clears bit 0 without touching success. For example, with success true, passing false
    // leaves success true but makes every comparison treat it as absent.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SUCCESS_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UpdatePasswordResponse)
      return this.equalsResponse((UpdatePasswordResponse)that);
    return false;
  }

  public boolean equalsResponse(UpdatePasswordResponse that) {
    if (that == null)
      return false;

    boolean this_present_success = true && this.isSetSuccess();
    boolean that_present_success = true && that.isSetSuccess();
    // Both unset returns true whatever the stored values; one set returns false; both set compares
    // the booleans.
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success))
        return false;
      if (this.success != that.success)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // The list is [false] when unset or [true, success] when set, so a stale value behind a
    // cleared flag does not affect the hash.
    boolean present_success = true && (isSetSuccess());
    list.add(present_success);
    if (present_success)
      list.add(success);

    return list.hashCode();
  }

  @Override
  public int compareTo(UpdatePasswordResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set. Among set values, TBaseHelper orders false before true.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      lastComparison = TBaseHelper.compareTo(this.success, other.success);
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
    StringBuilder sb = new StringBuilder("UpdatePasswordResponse(");

    if (isSetSuccess()) {
      sb.append("success:");
      sb.append(this.success);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // nothing to validate
  }

  private static class UpdatePasswordResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public UpdatePasswordResponseStandardScheme getScheme() {
      return new UpdatePasswordResponseStandardScheme();
    }
  }

  private static class UpdatePasswordResponseStandardScheme extends StandardScheme<UpdatePasswordResponse> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, UpdatePasswordResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until STOP. A field with another id, or id 1 with a non-BOOL type, is
      // skipped and leaves the flag as it was.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SUCCESS
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.success = iprot.readBool();
              // The flag is set only after a successful readBool, so a read that throws leaves the
              // flag unchanged.
              struct.setSuccessIsSet(true);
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

      // validate checks nothing here, but keeps the same read-then-validate order as other
      // structs.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, UpdatePasswordResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset field writes only STOP, which reads back as unset with success left at its
      // current value.
      if (struct.isSetSuccess()) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        oprot.writeBool(struct.success);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UpdatePasswordResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public UpdatePasswordResponseTupleScheme getScheme() {
      return new UpdatePasswordResponseTupleScheme();
    }
  }

  private static class UpdatePasswordResponseTupleScheme extends TupleScheme<UpdatePasswordResponse> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, UpdatePasswordResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks presence. For example, set with true writes mask 1 then true, and unset writes
      // mask 0 and no bool. read must take the one-bit mask first.
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetSuccess()) {
        oprot.writeBool(struct.success);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, UpdatePasswordResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly one mask bit; the bool follows only when that bit is set.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.success = iprot.readBool();
        struct.setSuccessIsSet(true);
      }
    }
  }

  /** for Parcelable */

  public static final Parcelable.Creator<UpdatePasswordResponse> CREATOR = new Parcelable.Creator<UpdatePasswordResponse>() {

    @Override
    public UpdatePasswordResponse createFromParcel(android.os.Parcel source) {
      // Delegates to the Parcel constructor, which reads the byte then the int that writeToParcel
      // wrote.
      return new UpdatePasswordResponse(source);
    }

    @Override
    public UpdatePasswordResponse[] newArray(int size) {
        return new UpdatePasswordResponse[size];
    }

  };

  public UpdatePasswordResponse(android.os.Parcel source) {
    // Restores the whole flag byte, so presence comes back along with the value.
    __isset_bitfield = source.readByte();
    // Only 1 becomes true; any other int becomes false.
    success = source.readInt() == 1 ? true : false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // Written as a byte followed by an int 1 or 0. For example, set to true writes byte 1 then int
    // 1, and the Parcel constructor must read them in that order.
    dest.writeByte(__isset_bitfield);
    dest.writeInt(success ? 1 : 0);
  }

}
