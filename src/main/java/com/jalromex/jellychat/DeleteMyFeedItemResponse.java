/*
 * Holds one required boolean, success, plus a one-byte bitfield whose bit 0 records whether
 * success has been assigned. Thrift read and write pick a scheme from the static map by the
 * protocol's scheme class. The standard scheme writes a tagged field and, on read, checks that it
 * arrived; the tuple scheme reads and writes the bare boolean. The Parcel constructor and
 * writeToParcel carry the bitfield and the value in the same fixed order. equals and hashCode look
 * only at the value, while compareTo also orders by whether it is set.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class DeleteMyFeedItemResponse implements ThriftStruct<DeleteMyFeedItemResponse, DeleteMyFeedItemResponse._Fields>, Serializable, Cloneable, Comparable<DeleteMyFeedItemResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("DeleteMyFeedItemResponse");

  // type 2 = bool, field id 1
  private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short)1);

  /**
   * Bit 0 (__SUCCESS_ISSET_ID) is the success flag. A new instance holds 0, meaning unset.
   */
  private byte __isset_bitfield = 0;

  /**
   * Keys are StandardScheme.class and TupleScheme.class. read and write fetch the factory using
   * getScheme(), so any other key yields null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DeleteMyFeedItemResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DeleteMyFeedItemResponseTupleSchemeFactory());
  }

  /**
   * Defaults to false, so an unset instance still reports false.
   */
  private boolean success; // required

  public static final Parcelable.Creator<DeleteMyFeedItemResponse> CREATOR = new Parcelable.Creator<DeleteMyFeedItemResponse>() {
     @Override
     public DeleteMyFeedItemResponse createFromParcel(Parcel p) {
       return new DeleteMyFeedItemResponse(p);
     }
     @Override
     public DeleteMyFeedItemResponse[] newArray(int size) {
       return new DeleteMyFeedItemResponse[size];
     }
   };

  /**
   * Must read in the order writeToParcel wrote: the bitfield byte, then an int where only 1 means
   * true. For example, a set true value arrives as byte 1 followed by int 1.
   */
  public DeleteMyFeedItemResponse(Parcel in) {
    __isset_bitfield = in.readByte();
    success = in.readInt() == 1;
  }


  /**
   * The set of fields this struct contains.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum  {
    /**
     * The only field. Id 1 matches SUCCESS_FIELD_DESC and the case 1 branch of the standard read.
     */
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

  /**
   * This Map will contain the metadata for the Thrift object properties
   */

  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement 1 = required, value type 2 = bool
    tmpMap.put(_Fields.SUCCESS, new FieldMetaData("success", (byte) 1,
        new FieldValueMetaData((byte) 2)));
    // The read-only map is registered under this class so FieldMetaData lookups by class find the
    // success entry.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DeleteMyFeedItemResponse.class, (Map) metaDataMap);
  }

  // isset id assignments
  private static final int __SUCCESS_ISSET_ID = 0;

  public DeleteMyFeedItemResponse() {
  }



  /** Returns true if field success is set (has been assigned a value) and false otherwise */
  public boolean isSetSuccess() {
    // testBit checks bit 0. For example, a bitfield of 1 gives true and 0 gives false.
    return EncodingUtils.testBit(__isset_bitfield, __SUCCESS_ISSET_ID);
  }
  
  public void setIsSetSuccess(boolean value) {
    // setBit sets or clears bit 0 only and leaves the other bits as they were.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SUCCESS_ISSET_ID, value);
  }  


  /**
   * Has no checks, so write proceeds even when success is unset.
   */
  public void validate() throws TException {
  }


  @Override
  public int compareTo(DeleteMyFeedItemResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset instance sorts before a set one, because false compares below true.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both are set, since the isset check above returned 0. Here
    // false sorts before true, so (set, false) < (set, true).
    if (isSetSuccess()) {      lastComparison = TBaseHelper.compareTo(this.success, other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order must match the Parcel constructor. The boolean is written as int 1 or 0.
    dest.writeByte(__isset_bitfield);
    dest.writeInt(success ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DeleteMyFeedItemResponse)
      return this.equalsTo((DeleteMyFeedItemResponse)that);
    return false;
  }

  public boolean equalsTo(DeleteMyFeedItemResponse that) {
    if (that == null)
      return false;

    // Only the value counts, so an unset instance and a set false instance are equal.
    if (this.success != that.success)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // The list [true, success] hashes by List.hashCode: 31*(31*1+1231)+1231 = 40353 for true, and
    // 31*(31*1+1231)+1237 = 40359 for false.
    list.add(true);
    list.add(success);

    return list.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DeleteMyFeedItemResponse(");

    sb.append("success:");
    // Prints the value even when it is unset, for example
    // "DeleteMyFeedItemResponse(success:false)".
    sb.append(this.success);
    sb.append(")");
    return sb.toString();
  }


  private static class DeleteMyFeedItemResponseStandardSchemeFactory implements SchemeFactory {
    public DeleteMyFeedItemResponseStandardScheme getScheme() {
      return new DeleteMyFeedItemResponseStandardScheme();
    }
  }

  private static class DeleteMyFeedItemResponseStandardScheme extends StandardScheme<DeleteMyFeedItemResponse> {

    public void read(TProtocol iprot, DeleteMyFeedItemResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        // Field id 1 with any other type, and every other id, is skipped by type. If id 1 appears
        // twice as bool, the later value wins.
        switch (schemeField.id) {
          case 1: // SUCCESS
            if (schemeField.type == 2) {
              struct.success = iprot.readBool();
              // Setting the bit is what lets the required-field check after the loop pass.
              struct.setIsSetSuccess(true);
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
      if (!struct.isSetSuccess()) {
        // Thrown when no field 1 of type bool was seen before the stop marker.
        throw new TProtocolException("Required field 'success' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(TProtocol oprot, DeleteMyFeedItemResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // success is written whatever its isset bit, so an unset instance goes out as false and
      // reads back as set.
      oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
      oprot.writeBool(struct.success);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DeleteMyFeedItemResponseTupleSchemeFactory implements SchemeFactory {
    public DeleteMyFeedItemResponseTupleScheme getScheme() {
      return new DeleteMyFeedItemResponseTupleScheme();
    }
  }

  private static class DeleteMyFeedItemResponseTupleScheme extends TupleScheme<DeleteMyFeedItemResponse> {

    @Override
    public void read(TProtocol prot, DeleteMyFeedItemResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // A bare boolean with no field header or presence bits, so both ends must use the tuple
      // form. Reading always marks the field set.
      struct.success = iprot.readBool();
      struct.setIsSetSuccess(true);
    }

    @Override
    public void write(TProtocol prot, DeleteMyFeedItemResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Writes the same single boolean, which is exactly what the tuple read above consumes.
      oprot.writeBool(struct.success);
    }
  }

}
