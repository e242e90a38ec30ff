/*
 * Describes an update to one conversation as a Thrift struct with two required fields, a
 * ConversationId and a participantsChange flag, and converts it to and from Thrift protocols and
 * Android Parcels. read and write look up the protocol's scheme class in the static schemes map
 * and hand the work to the standard scheme, which tags each field, or to the tuple scheme, which
 * writes the values in a fixed order. The reference field counts as present when it is non-null,
 * while the boolean's presence lives in bit 0 of __isset_bitfield. equalsTo, hashCode and
 * compareTo all walk the fields in id order and check presence before values.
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
import org.apache.thrift.meta_data.StructMetaData;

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

public class ConversationUpdatedEvent implements ThriftStruct<ConversationUpdatedEvent, ConversationUpdatedEvent._Fields>, Serializable, Cloneable, Comparable<ConversationUpdatedEvent>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("ConversationUpdatedEvent");

  /**
   * Id 1 carries type code 12 (struct) and id 2 type code 2 (bool); the standard reader's switch
   * matches on these same ids and codes, so they must change together.
   */
  private static final TField CONVERSATION_ID_FIELD_DESC = new TField("conversationId", (byte)12, (short)1);
  private static final TField PARTICIPANTS_CHANGE_FIELD_DESC = new TField("participantsChange", (byte)2, (short)2);

  /**
   * Keyed by scheme class; read and write fetch a new scheme object from the matching factory on
   * every call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ConversationUpdatedEventStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ConversationUpdatedEventTupleSchemeFactory());
  }

  private ConversationId conversationId; // required
  /**
   * A primitive cannot be null, so whether it was read is tracked separately in bit 0 of
   * __isset_bitfield.
   */
  private boolean participantsChange; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    CONVERSATION_ID((short)1, "conversationId"),
    PARTICIPANTS_CHANGE((short)2, "participantsChange");

    /**
     * Filled once from every constant when the enum loads, mapping wire names such as
     * "participantsChange" to their constants.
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

  // isset id assignments
  private static final int __PARTICIPANTSCHANGE_ISSET_ID = 0;
  /**
   * Only bit 0 is used; setting participantsChange presence turns the byte from 0 to 1.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // (byte)1 marks both fields as required; 12 is the struct type, 2 the bool type
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CONVERSATION_ID, new FieldMetaData("conversationId", (byte)1, 
        new StructMetaData((byte)12, ConversationId.class)));
    tmpMap.put(_Fields.PARTICIPANTS_CHANGE, new FieldMetaData("participantsChange", (byte)1, 
        new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Publishes the read-only map under this class so field metadata can be looked up by struct
    // class.
    FieldMetaData.addStructMetaDataMap(ConversationUpdatedEvent.class, (Map) metaDataMap);
  }

  /**
   * Leaves conversationId null and participantsChange false and unset, so validate, and therefore
   * write, throws until conversationId is assigned.
   */
  public ConversationUpdatedEvent() {
  }

  /** Returns true if field conversationId is set (has been assigned a value) and false otherwise */
  public boolean isSetConversationId() {
    return this.conversationId != null;
  }

  /**
   * Passing true changes nothing, because presence is simply a non-null reference; only false has
   * an effect, clearing the field.
   */
  public void setConversationIdIsSet(boolean value) {
    if (!value) {
      this.conversationId = null;
    }
  }

  /** Returns true if field participantsChange is set (has been assigned a value) and false otherwise */
  public boolean isSetParticipantsChange() {
    return EncodingUtils.testBit(__isset_bitfield, __PARTICIPANTSCHANGE_ISSET_ID);
  }

  public void setParticipantsChangeIsSet(boolean value) {
    // Also called by both readers after decoding field 2; the standard reader relies on this bit
    // to detect a missing field.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PARTICIPANTSCHANGE_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ConversationUpdatedEvent)
      return this.equalsTo((ConversationUpdatedEvent)that);
    return false;
  }

  public boolean equalsTo(ConversationUpdatedEvent that) {
    if (that == null)
      return false;

    // Present on only one side means unequal; present on both defers to ConversationId.isEqualTo.
    boolean this_present_conversationId = true && this.isSetConversationId();
    boolean that_present_conversationId = true && that.isSetConversationId();
    if (this_present_conversationId || that_present_conversationId) {
      if (!(this_present_conversationId && that_present_conversationId))
        return false;
      if (!this.conversationId.isEqualTo(that.conversationId))
        return false;
    }

    // Both flags are fixed to true for the primitive, so only the two boolean values decide the
    // result.
    boolean this_present_participantsChange = true;
    boolean that_present_participantsChange = true;
    if (this_present_participantsChange || that_present_participantsChange) {
      if (!(this_present_participantsChange && that_present_participantsChange))
        return false;
      if (this.participantsChange != that.participantsChange)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags and values, e.g. a null id with participantsChange true
    // gives [false, true, true], and returns that list's hash.
    List<Object> list = new ArrayList<Object>();

    boolean present_conversationId = true && (isSetConversationId());
    list.add(present_conversationId);
    if (present_conversationId)
      list.add(conversationId);

    boolean present_participantsChange = true;
    list.add(present_participantsChange);
    if (present_participantsChange)
      list.add(participantsChange);

    return list.hashCode();
  }

  @Override
  public int compareTo(ConversationUpdatedEvent other) {
    // Objects of different runtime classes order by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance without a conversationId sorts
    // before one that has it.
    lastComparison = Boolean.valueOf(isSetConversationId()).compareTo(other.isSetConversationId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConversationId()) {
      lastComparison = TBaseHelper.compareTo(this.conversationId, other.conversationId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The isset bit is compared here, so two objects that differ only in whether field 2 was read
    // still compare unequal, although equalsTo ignores that bit.
    lastComparison = Boolean.valueOf(isSetParticipantsChange()).compareTo(other.isSetParticipantsChange());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParticipantsChange()) {
      lastComparison = TBaseHelper.compareTo(this.participantsChange, other.participantsChange);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Reads this struct with the scheme matching the protocol
  @Override
  public void read(TProtocol iprot) throws TException {
    // Only StandardScheme and TupleScheme keys are registered; any other key from iprot.getScheme() finds
    // no entry and the call throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct with the scheme matching the protocol
  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // A fresh object prints as "ConversationUpdatedEvent(conversationId:null,
    // participantsChange:false)".
    StringBuilder sb = new StringBuilder("ConversationUpdatedEvent(");
    boolean first = true;

    sb.append("conversationId:");
    if (this.conversationId == null) {
      sb.append("null");
    } else {
      sb.append(this.conversationId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("participantsChange:");
    sb.append(this.participantsChange);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only conversationId and its nested validate; a missing participantsChange cannot be
   * seen here because the primitive always has a value.
   */
  public void validate() throws TException {
    if (conversationId == null) {
      throw new TProtocolException("Required field 'conversationId' was not present! Struct: " + toString());
    }
    if (conversationId != null) {
      conversationId.validate();
    }
  }

  private static class ConversationUpdatedEventStandardSchemeFactory implements SchemeFactory {
    public ConversationUpdatedEventStandardScheme getScheme() {
      return new ConversationUpdatedEventStandardScheme();
    }
  }

  private static class ConversationUpdatedEventStandardScheme extends StandardScheme<ConversationUpdatedEvent> {

    /**
     * Loops over tagged fields until the stop marker, so fields may arrive in any order.
     */
    public void read(TProtocol iprot, ConversationUpdatedEvent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop marker
          break;
        }
        switch (schemeField.id) {
          case 1: // CONVERSATION_ID
            // A field 1 with the wrong type code is skipped rather than rejected, which leaves
            // conversationId null so that validate fails later.
            if (schemeField.type == 12) {
              struct.conversationId = new ConversationId();
              struct.conversationId.read(iprot);
              struct.setConversationIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PARTICIPANTS_CHANGE
            if (schemeField.type == 2) {
              struct.participantsChange = iprot.readBool();
              struct.setParticipantsChangeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped by their type, so data that carries extra fields still
          // decodes.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetParticipantsChange()) {
        throw new TProtocolException("Required field 'participantsChange' was not found in serialized data! Struct: " + struct.toString());
      }
      struct.validate();
    }

    public void write(TProtocol oprot, ConversationUpdatedEvent struct) throws TException {
      // Validation runs before anything is emitted, so an object without conversationId writes no
      // bytes at all.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.conversationId != null) {
        oprot.writeFieldBegin(CONVERSATION_ID_FIELD_DESC);
        struct.conversationId.write(oprot);
        oprot.writeFieldEnd();
      }
      // Always written, because the primitive has no null state.
      oprot.writeFieldBegin(PARTICIPANTS_CHANGE_FIELD_DESC);
      oprot.writeBool(struct.participantsChange);
      oprot.writeFieldEnd();
      // Marks the end of the fields; the standard reader's loop stops on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ConversationUpdatedEventTupleSchemeFactory implements SchemeFactory {
    public ConversationUpdatedEventTupleScheme getScheme() {
      return new ConversationUpdatedEventTupleScheme();
    }
  }

  private static class ConversationUpdatedEventTupleScheme extends TupleScheme<ConversationUpdatedEvent> {

    @Override
    public void write(TProtocol prot, ConversationUpdatedEvent struct) throws TException {
      // Writes no field ids, types or presence bits, only the two values in id order, so the
      // reader must read back in exactly this order.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.conversationId.write(oprot);
      oprot.writeBool(struct.participantsChange);
    }

    @Override
    public void read(TProtocol prot, ConversationUpdatedEvent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Mirrors the write order: the nested struct first, then the boolean, and marks both as
      // present without checking anything.
      struct.conversationId = new ConversationId();
      struct.conversationId.read(iprot);
      struct.setConversationIdIsSet(true);
      struct.participantsChange = iprot.readBool();
      struct.setParticipantsChangeIsSet(true);
    }
  }

  @Override
  public int describeContents() {
    // Returns 0, flagging no special objects such as file descriptors in the parcel.
    return 0;
  }

  //************************************************
  //
  // Parcelable

  public static final Parcelable.Creator<ConversationUpdatedEvent> CREATOR = new Parcelable.Creator<ConversationUpdatedEvent>() {
      @Override
      public ConversationUpdatedEvent createFromParcel(Parcel parcel) { 
          return new ConversationUpdatedEvent(parcel);
      }

      @Override
      public ConversationUpdatedEvent[] newArray(int size) {
          return new ConversationUpdatedEvent[size];
      }
  };

  /**
   * Reads in exactly the order writeToParcel writes, namely the isset byte, the ConversationId,
   * then the flag as an int; any change to one side must be made on the other.
   */
  public ConversationUpdatedEvent(Parcel parcel) {
      __isset_bitfield = parcel.readByte();
      conversationId = parcel.readParcelable(ConversationUpdatedEvent.class.getClassLoader());
      // Only 1 gives true; writeToParcel writes 1 or 0.
      participantsChange = parcel.readInt() == 1;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
      // The isset byte is copied so that isSetParticipantsChange gives the same answer after the
      // object crosses a parcel.
      parcel.writeByte(__isset_bitfield);
      parcel.writeParcelable(conversationId, i);
      parcel.writeInt(participantsChange ? 1 : 0);
  }

}
