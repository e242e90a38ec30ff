/*
 * Models a Thrift struct with no fields, so no instance carries any data and any two non-null
 * instances are equal. Serialization goes through the static schemes map: read and write fetch a
 * factory using the protocol's scheme class as the key, and the factory builds the scheme object
 * that does the work. The standard scheme writes only the struct delimiters and a stop marker,
 * while the tuple scheme reads and writes nothing. Parcelable support stores and restores no
 * bytes.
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
import org.apache.thrift.TException;

public class DeleteCommentOnFeedItemResponse implements ThriftStruct<DeleteCommentOnFeedItemResponse, DeleteCommentOnFeedItemResponse._Fields>, Serializable, Cloneable, Comparable<DeleteCommentOnFeedItemResponse>, Parcelable {
  /**
   * Name handed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DeleteCommentOnFeedItemResponse");


  /**
   * read and write look up a factory here by the key from the protocol's getScheme(). A key that is neither
   * StandardScheme.class nor TupleScheme.class gets null and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DeleteCommentOnFeedItemResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DeleteCommentOnFeedItemResponseTupleSchemeFactory());
  }

  /**
   * Android calls this to rebuild instances from a Parcel. createFromParcel defers to the Parcel
   * constructor, and newArray only allocates a null-filled array of the given size.
   */
  public static final Parcelable.Creator<DeleteCommentOnFeedItemResponse> CREATOR = new Parcelable.Creator<DeleteCommentOnFeedItemResponse>() {
     @Override
     public DeleteCommentOnFeedItemResponse createFromParcel(Parcel p) {
       return new DeleteCommentOnFeedItemResponse(p);
     }
     @Override
     public DeleteCommentOnFeedItemResponse[] newArray(int size) {
       return new DeleteCommentOnFeedItemResponse[size];
     }
   };

  /**
   * Reads nothing, matching writeToParcel, which writes nothing, so the parcel position is left
   * where it was.
   */
  public DeleteCommentOnFeedItemResponse(Parcel in) {
  }


  /**
   * This Map will contain the metadata for the Thrift object properties
   */

  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // The EnumMap stays empty because _Fields declares no constants. It is wrapped read-only and
    // registered under this class, so a FieldMetaData lookup by class returns the empty map.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DeleteCommentOnFeedItemResponse.class, (Map) metaDataMap);
  }


  public DeleteCommentOnFeedItemResponse() {
  }



  public void validate() throws TException {
  }


  @Override
  public int compareTo(DeleteCommentOnFeedItemResponse other) {
    // Instances of different classes are ordered by class name. A null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // With no fields, two instances of the same class always compare as equal.
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // The key from getScheme() selects the standard or tuple factory. That factory creates a new
    // scheme object on each call and reads into this.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Writes nothing, so the Parcel constructor must also read nothing.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The fields of the Thrift object.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum  {
        /**
         * There are no constants, so byName below ends up empty.
         */
        ;
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private String _fieldName;
    private short _thriftId;

    public short getThriftFieldId() {

      return _thriftId;

    }


    public String getFieldName() {
      return _fieldName;
    }
  }


  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // instanceof rejects other types. equalsTo then returns true for any non-null instance because
    // there is nothing to compare.
    if (that instanceof DeleteCommentOnFeedItemResponse)
      return this.equalsTo((DeleteCommentOnFeedItemResponse)that);
    return false;
  }

  public boolean equalsTo(DeleteCommentOnFeedItemResponse that) {
    if (that == null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // An empty ArrayList hashes to 1, so every instance returns 1, which agrees with equals.
    List<Object> list = new ArrayList<Object>();



    return list.hashCode();
  }

  @Override
  public String toString() {
    // Always produces "DeleteCommentOnFeedItemResponse()".
    StringBuilder sb = new StringBuilder("DeleteCommentOnFeedItemResponse(");

    sb.append(")");
    return sb.toString();
  }


  private static class DeleteCommentOnFeedItemResponseStandardSchemeFactory implements SchemeFactory {
    public DeleteCommentOnFeedItemResponseStandardScheme getScheme() {
      return new DeleteCommentOnFeedItemResponseStandardScheme();
    }
  }

  private static class DeleteCommentOnFeedItemResponseStandardScheme extends StandardScheme<DeleteCommentOnFeedItemResponse> {

    public void read(TProtocol iprot, DeleteCommentOnFeedItemResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Each field header before the stop marker falls to the default branch, so fields from a
      // sender with a larger schema are skipped by type rather than rejected.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate has no checks, so a completed read cannot fail here.
      struct.validate();
    }

    public void write(TProtocol oprot, DeleteCommentOnFeedItemResponse struct) throws TException {
      struct.validate();

      // The output is an empty struct: begin, an immediate stop marker, then end.
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DeleteCommentOnFeedItemResponseTupleSchemeFactory implements SchemeFactory {
    public DeleteCommentOnFeedItemResponseTupleScheme getScheme() {
      return new DeleteCommentOnFeedItemResponseTupleScheme();
    }
  }

  private static class DeleteCommentOnFeedItemResponseTupleScheme extends TupleScheme<DeleteCommentOnFeedItemResponse> {

    @Override
    public void read(TProtocol prot, DeleteCommentOnFeedItemResponse struct) throws TException {
      // Nothing is read. The cast throws ClassCastException if the protocol is not a
      // TTupleProtocol.
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }

    @Override
    public void write(TProtocol prot, DeleteCommentOnFeedItemResponse struct) throws TException {
      // Nothing is written, so the tuple form of this struct takes zero bytes and the tuple read
      // above consumes none.
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }
  }

}
