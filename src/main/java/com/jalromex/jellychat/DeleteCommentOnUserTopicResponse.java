/*
 * Defines a fieldless Thrift struct, so instances hold no state, and equals, hashCode, compareTo
 * and toString give the same answer for every instance of this class. Thrift read and write use
 * the protocol's scheme class to choose a factory from the static schemes map, then run the new
 * scheme object it returns. In standard form the struct is written as begin, stop marker and end,
 * and incoming fields are skipped. In tuple form and in a Parcel it occupies nothing.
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

public class DeleteCommentOnUserTopicResponse implements ThriftStruct<DeleteCommentOnUserTopicResponse, DeleteCommentOnUserTopicResponse._Fields>, Serializable, Cloneable, Comparable<DeleteCommentOnUserTopicResponse>, Parcelable {
  /**
   * Passed to writeStructBegin when the standard scheme writes.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DeleteCommentOnUserTopicResponse");


  /**
   * read and write pick a factory here by the key from the protocol's getScheme(). Only StandardScheme.class and
   * TupleScheme.class are present; any other key yields null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DeleteCommentOnUserTopicResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DeleteCommentOnUserTopicResponseTupleSchemeFactory());
  }

  /**
   * Used by Android to recreate instances. createFromParcel calls the Parcel constructor, and
   * newArray returns an array of nulls of the requested size.
   */
  public static final Parcelable.Creator<DeleteCommentOnUserTopicResponse> CREATOR = new Parcelable.Creator<DeleteCommentOnUserTopicResponse>() {
     @Override
     public DeleteCommentOnUserTopicResponse createFromParcel(Parcel p) {
       return new DeleteCommentOnUserTopicResponse(p);
     }
     @Override
     public DeleteCommentOnUserTopicResponse[] newArray(int size) {
       return new DeleteCommentOnUserTopicResponse[size];
     }
   };

  /**
   * Consumes no parcel data, in step with writeToParcel, which writes none.
   */
  public DeleteCommentOnUserTopicResponse(Parcel in) {
  }


  /**
   * This Map will contain the metadata for the Thrift object properties
   */

  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // Empty because _Fields has no constants. The read-only view is registered with FieldMetaData
    // under this class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DeleteCommentOnUserTopicResponse.class, (Map) metaDataMap);
  }


  public DeleteCommentOnUserTopicResponse() {
  }



  public void validate() throws TException {
  }


  @Override
  public int compareTo(DeleteCommentOnUserTopicResponse other) {
    // Objects of another class sort by class name. Passing null throws NullPointerException on
    // other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Nothing else is compared, so same-class instances tie at 0.
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // Looks up the factory by the protocol's scheme class. Each call builds a fresh scheme object
    // to read into this.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Empty body, which is why the Parcel constructor reads nothing back.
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
         * No constants are declared, so the loop below adds nothing to byName.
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
    // Any non-null instance passes equalsTo, which returns true because there are no fields.
    if (that instanceof DeleteCommentOnUserTopicResponse)
      return this.equalsTo((DeleteCommentOnUserTopicResponse)that);
    return false;
  }

  public boolean equalsTo(DeleteCommentOnUserTopicResponse that) {
    if (that == null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Hash of an empty list is 1, so all instances share hash 1.
    List<Object> list = new ArrayList<Object>();



    return list.hashCode();
  }

  @Override
  public String toString() {
    // Result is always "DeleteCommentOnUserTopicResponse()".
    StringBuilder sb = new StringBuilder("DeleteCommentOnUserTopicResponse(");

    sb.append(")");
    return sb.toString();
  }


  private static class DeleteCommentOnUserTopicResponseStandardSchemeFactory implements SchemeFactory {
    public DeleteCommentOnUserTopicResponseStandardScheme getScheme() {
      return new DeleteCommentOnUserTopicResponseStandardScheme();
    }
  }

  private static class DeleteCommentOnUserTopicResponseStandardScheme extends StandardScheme<DeleteCommentOnUserTopicResponse> {

    public void read(TProtocol iprot, DeleteCommentOnUserTopicResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // The loop ends on the stop marker. Every other field header reaches the default case and
      // its value is skipped according to its type.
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

      // No checks run in validate, so it never throws after a read.
      struct.validate();
    }

    public void write(TProtocol oprot, DeleteCommentOnUserTopicResponse struct) throws TException {
      struct.validate();

      // Writes an empty struct: begin, stop marker, end.
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DeleteCommentOnUserTopicResponseTupleSchemeFactory implements SchemeFactory {
    public DeleteCommentOnUserTopicResponseTupleScheme getScheme() {
      return new DeleteCommentOnUserTopicResponseTupleScheme();
    }
  }

  private static class DeleteCommentOnUserTopicResponseTupleScheme extends TupleScheme<DeleteCommentOnUserTopicResponse> {

    @Override
    public void read(TProtocol prot, DeleteCommentOnUserTopicResponse struct) throws TException {
      // Reads nothing. The cast only throws ClassCastException when the protocol is not a
      // TTupleProtocol.
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }

    @Override
    public void write(TProtocol prot, DeleteCommentOnUserTopicResponse struct) throws TException {
      // Writes nothing, so the tuple form carries zero bytes.
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }
  }

}
