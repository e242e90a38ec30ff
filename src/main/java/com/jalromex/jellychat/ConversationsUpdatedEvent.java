/*
 * Describes a conversations-updated event as a Thrift struct with no fields, and converts it to
 * and from Thrift protocols and Android Parcels. read and write pick the standard or tuple scheme
 * from the static schemes map, as a struct with fields would. With nothing to hold, every instance
 * equals, hashes and compares like every other, the standard scheme writes only an empty struct,
 * and the tuple and parcel forms carry no data.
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

public class ConversationsUpdatedEvent implements ThriftStruct<ConversationsUpdatedEvent, ConversationsUpdatedEvent._Fields>, Serializable, Cloneable, Comparable<ConversationsUpdatedEvent>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("ConversationsUpdatedEvent");


  /**
   * Same dispatch as in structs with fields: the protocol's scheme class selects the factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ConversationsUpdatedEventStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ConversationsUpdatedEventTupleSchemeFactory());
  }


  /** The set of fields this struct contains; it has none. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
/**
 * The enum has no constants, so byName below stays empty and getThriftFieldId and getFieldName can
 * never be called on an instance.
 */
;

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }


    /**
     * These fields are never assigned, because no constructor or constant exists to set them.
     */
    private short _thriftId;
    private String _fieldName;

    public short getThriftFieldId() {

      return _thriftId;

    }


    public String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The registered metadata map is empty, matching the enum with no constants.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ConversationsUpdatedEvent.class, (Map) metaDataMap);
  }

  public ConversationsUpdatedEvent() {
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ConversationsUpdatedEvent)
      return this.equalsTo((ConversationsUpdatedEvent)that);
    return false;
  }

  /**
   * Any non-null instance is equal to any other, since there are no fields to compare.
   */
  public boolean equalsTo(ConversationsUpdatedEvent that) {
    if (that == null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // An empty list's hash is 1, so every instance hashes to 1.
    List<Object> list = new ArrayList<Object>();

    return list.hashCode();
  }

  @Override
  public int compareTo(ConversationsUpdatedEvent other) {
    // Only instances of different runtime classes order differently, by class name; the rest
    // compare as 0.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  // Reads this struct with the scheme matching the protocol
  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct with the scheme matching the protocol
  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ConversationsUpdatedEvent(");

    sb.append(")");
    return sb.toString();
  }

  /**
   * Has nothing to check, so reading and writing never fail validation.
   */
  public void validate() throws TException {
  }

  private static class ConversationsUpdatedEventStandardSchemeFactory implements SchemeFactory {
    public ConversationsUpdatedEventStandardScheme getScheme() {
      return new ConversationsUpdatedEventStandardScheme();
    }
  }

  private static class ConversationsUpdatedEventStandardScheme extends StandardScheme<ConversationsUpdatedEvent> {

    public void read(TProtocol iprot, ConversationsUpdatedEvent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop marker
          break;
        }
        switch (schemeField.id) {
          // Every incoming field is skipped by its type, so data from a sender whose struct has
          // fields still decodes into an empty event.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    public void write(TProtocol oprot, ConversationsUpdatedEvent struct) throws TException {
      struct.validate();

      // Emits just the struct start, a stop marker and the struct end.
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ConversationsUpdatedEventTupleSchemeFactory implements SchemeFactory {
    public ConversationsUpdatedEventTupleScheme getScheme() {
      return new ConversationsUpdatedEventTupleScheme();
    }
  }

  private static class ConversationsUpdatedEventTupleScheme extends TupleScheme<ConversationsUpdatedEvent> {

    /**
     * The tuple form has zero bytes; the reader below likewise consumes nothing.
     */
    @Override
    public void write(TProtocol prot, ConversationsUpdatedEvent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }

    @Override
    public void read(TProtocol prot, ConversationsUpdatedEvent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  //************************************************
  //
  // Parcelable

  public static final Parcelable.Creator<ConversationsUpdatedEvent> CREATOR = new Parcelable.Creator<ConversationsUpdatedEvent>() {
      @Override
      public ConversationsUpdatedEvent createFromParcel(Parcel parcel) { 
          return new ConversationsUpdatedEvent(parcel);
      }

      @Override
      public ConversationsUpdatedEvent[] newArray(int size) {
          return new ConversationsUpdatedEvent[size];
      }
  };
                                                   
  /**
   * Reads nothing, matching writeToParcel, which writes nothing.
   */
  public ConversationsUpdatedEvent(Parcel parcel) {
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
  }

}
