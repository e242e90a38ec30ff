/*
 * Holds three optional values (a nested lookup struct, a message id and a boolean flag) and
 * converts them to and from Thrift protocols and Android Parcels. The two object fields count as
 * set when non-null, while the flag's set state is kept in bit 0 of a one-byte bitfield. Thrift
 * read and write choose a standard or tuple codec from the static schemes map by the protocol's
 * scheme class; each codec handles only set fields, in field-id order 1, 2, 3. The Parcel
 * constructor must read in exactly the order writeToParcel writes: bitfield byte, the two nested
 * objects, then the flag as an int.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Equality, hashing, ordering and printing all treat an unset field as absent and ignore whatever
 * value it still holds, so a false flag with its bit clear matches a struct that never touched the
 * flag.
 */
public class MessageLookup implements ThriftStruct<MessageLookup, MessageLookup._Fields>, java.io.Serializable, Cloneable,Comparable<MessageLookup>, Parcelable {
  /**
   * Written by the standard codec at the start of each struct; only its name goes on the wire.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MessageLookup");

  // field type 12 = struct, 2 = bool
  private static final TField FROM_EXISTING_FIELD_DESC = new TField("fromExisting", (byte) 12, (short)1);
  private static final TField LAST_SEEN_MESSAGE_FIELD_DESC = new TField("lastSeenMessage", (byte) 12, (short)2);
  private static final TField FROM_EARLIEST_FIELD_DESC = new TField("fromEarliest", (byte) 2, (short)3);

  /**
   * Exactly two codec factories are registered, keyed by scheme class; read and write look up the
   * protocol's getScheme() result here and get a fresh codec per call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MessageLookupStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MessageLookupTupleSchemeFactory());
  }
  
  @Override
  public int describeContents(){
	  // Zero tells Android the parcel carries no special objects such as file descriptors.
	  return 0;
  }
  
  public static final Parcelable.Creator<MessageLookup> CREATOR =
	new Parcelable.Creator<MessageLookup>(){
		@Override
		public MessageLookup createFromParcel(Parcel in){
			return new MessageLookup(in);
		}
		@Override
		public MessageLookup[] newArray(int size){
			// The array holds only nulls; Android fills it when unparcelling arrays.
			return new MessageLookup[size];
		}
  };
  
  /**
   * Restoring the bitfield first keeps isSetFromEarliest() as it was when written; the flag
   * becomes true only for the int 1 and false for anything else.
   */
  public MessageLookup(Parcel in){
	  __isset_bitfield = in.readByte();
	  this.fromExisting = in.readParcelable(MessageLookup.class.getClassLoader());
	  this.lastSeenMessage = in.readParcelable(MessageLookup.class.getClassLoader());
	  this.fromEarliest = (in.readInt()==1)? true : false;
  }

  /**
   * Set exactly when non-null; there is no separate isset bit for this field.
   */
  private MessageLookupFromExisting fromExisting; // optional
  private MessageId lastSeenMessage; // optional
  /**
   * Its value alone cannot tell unset from false, so readers must consult isSetFromEarliest().
   */
  private boolean fromEarliest; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    FROM_EXISTING((short)1, "fromExisting"),
    LAST_SEEN_MESSAGE((short)2, "lastSeenMessage"),
    FROM_EARLIEST((short)3, "fromEarliest");

    /**
     * Maps each field's wire name to its constant, filled once from all constants when the enum
     * loads.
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
  private static final int __FROMEARLIEST_ISSET_ID = 0;
  /**
   * Bit 0 holds the set state of fromEarliest; setFromEarliestIsSet(true) on 0 gives 1 and false
   * returns it to 0.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.FROM_EXISTING,_Fields.LAST_SEEN_MESSAGE,_Fields.FROM_EARLIEST};
  /**
   * Describes each field as optional with its Thrift type; the map is read-only after class
   * initialisation.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 = optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FROM_EXISTING, new FieldMetaData("fromExisting", (byte) 2, 
        new StructMetaData((byte) 12, MessageLookupFromExisting.class)));
    tmpMap.put(_Fields.LAST_SEEN_MESSAGE, new FieldMetaData("lastSeenMessage", (byte) 2, 
        new StructMetaData((byte) 12, MessageId.class)));
    tmpMap.put(_Fields.FROM_EARLIEST, new FieldMetaData("fromEarliest", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global registry under this class so generic tools can look up
    // the field descriptions.
    FieldMetaData.addStructMetaDataMap(MessageLookup.class, (Map) metaDataMap);
  }

  public MessageLookup() {
  }

  /** Returns true if field fromExisting is set (has been assigned a value) and false otherwise */
  public boolean isSetFromExisting() {
    return this.fromExisting != null;
  }

  /**
   * Passing true has no effect, because an object field becomes set only when a non-null value is
   * assigned.
   */
  public void setFromExistingIsSet(boolean value) {
    if (!value) {
      this.fromExisting = null;
    }
  }

  /** Returns true if field lastSeenMessage is set (has been assigned a value) and false otherwise */
  public boolean isSetLastSeenMessage() {
    return this.lastSeenMessage != null;
  }

  public void setLastSeenMessageIsSet(boolean value) {
    if (!value) {
      this.lastSeenMessage = null;
    }
  }

  /** Returns true if field fromEarliest is set (has been assigned a value) and false otherwise */
  public boolean isSetFromEarliest() {
    // Checks the bitfield rather than the boolean, so fromEarliest can be set to false and still
    // count as present.
    return EncodingUtils.testBit(__isset_bitfield, __FROMEARLIEST_ISSET_ID);
  }

  public void setFromEarliestIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FROMEARLIEST_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MessageLookup)
      return this.equals((MessageLookup)that);
    return false;
  }

  /**
   * For each field, present on one side only gives false, absent on both sides passes, and present
   * on both compares values, with nested structs delegating to their own equals.
   */
  public boolean equals(MessageLookup that) {
    if (that == null)
      return false;

    boolean this_present_fromExisting = true && this.isSetFromExisting();
    boolean that_present_fromExisting = true && that.isSetFromExisting();
    if (this_present_fromExisting || that_present_fromExisting) {
      if (!(this_present_fromExisting && that_present_fromExisting))
        return false;
      if (!this.fromExisting.equals(that.fromExisting))
        return false;
    }

    boolean this_present_lastSeenMessage = true && this.isSetLastSeenMessage();
    boolean that_present_lastSeenMessage = true && that.isSetLastSeenMessage();
    if (this_present_lastSeenMessage || that_present_lastSeenMessage) {
      if (!(this_present_lastSeenMessage && that_present_lastSeenMessage))
        return false;
      if (!this.lastSeenMessage.equals(that.lastSeenMessage))
        return false;
    }

    boolean this_present_fromEarliest = true && this.isSetFromEarliest();
    boolean that_present_fromEarliest = true && that.isSetFromEarliest();
    if (this_present_fromEarliest || that_present_fromEarliest) {
      if (!(this_present_fromEarliest && that_present_fromEarliest))
        return false;
      if (this.fromEarliest != that.fromEarliest)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag for every field and the value only when set, so the hash agrees with
    // equals, which ignores unset values.
    List<Object> list = new ArrayList<Object>();

    boolean present_fromExisting = true && (isSetFromExisting());
    list.add(present_fromExisting);
    if (present_fromExisting)
      list.add(fromExisting);

    boolean present_lastSeenMessage = true && (isSetLastSeenMessage());
    list.add(present_lastSeenMessage);
    if (present_lastSeenMessage)
      list.add(lastSeenMessage);

    boolean present_fromEarliest = true && (isSetFromEarliest());
    list.add(present_fromEarliest);
    if (present_fromEarliest)
      list.add(fromEarliest);

    return list.hashCode();
  }

  @Override
  public int compareTo(MessageLookup other) {
    // Orders first by runtime class name when classes differ, then field by field in id order,
    // stopping at the first difference.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compareTo puts false before true, so a struct missing a field sorts before one that
    // has it.
    lastComparison = java.lang.Boolean.valueOf(isSetFromExisting()).compareTo(other.isSetFromExisting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFromExisting()) {
      lastComparison = TBaseHelper.compareTo(this.fromExisting, other.fromExisting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetLastSeenMessage()).compareTo(other.isSetLastSeenMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastSeenMessage()) {
      lastComparison = TBaseHelper.compareTo(this.lastSeenMessage, other.lastSeenMessage);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetFromEarliest()).compareTo(other.isSetFromEarliest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFromEarliest()) {
      lastComparison = TBaseHelper.compareTo(this.fromEarliest, other.fromEarliest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol's scheme class picks the standard or tuple codec, which then fills this object
    // in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints only set fields, comma-separated; with just the flag set to true the result is
    // MessageLookup(fromEarliest:true).
    StringBuilder sb = new StringBuilder("MessageLookup(");
    boolean first = true;

    if (isSetFromExisting()) {
      sb.append("fromExisting:");
      if (this.fromExisting == null) {
        sb.append("null");
      } else {
        sb.append(this.fromExisting);
      }
      first = false;
    }
    if (isSetLastSeenMessage()) {
      if (!first) sb.append(", ");
      sb.append("lastSeenMessage:");
      if (this.lastSeenMessage == null) {
        sb.append("null");
      } else {
        sb.append(this.lastSeenMessage);
      }
      first = false;
    }
    if (isSetFromEarliest()) {
      if (!first) sb.append(", ");
      sb.append("fromEarliest:");
      sb.append(this.fromEarliest);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only nested structs are checked, since all three fields here are optional.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (fromExisting != null) {
      fromExisting.validate();
    }
    if (lastSeenMessage != null) {
      lastSeenMessage.validate();
    }
  }

  @Override
  public void writeToParcel(Parcel out, int flags){
	  // The bitfield byte goes first so the reader can restore the flag's set state before
	  // anything else.
	  out.writeByte(__isset_bitfield);
	  out.writeParcelable(this.fromExisting, flags);
	  out.writeParcelable(this.lastSeenMessage,flags);
	  // The flag is written even when unset; the bitfield above carries whether it counts.
	  out.writeInt(fromEarliest ? 1 : 0);
  }

  private static class MessageLookupStandardSchemeFactory implements SchemeFactory {
    @Override
    public MessageLookupStandardScheme getScheme() {
      return new MessageLookupStandardScheme();
    }
  }

  private static class MessageLookupStandardScheme extends StandardScheme<MessageLookup> {

    @Override
    public void read(TProtocol iprot, MessageLookup struct) throws TException {
      TField schemeField;
      // Reads field headers until a stop field (type 0), so fields may arrive in any order.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // field stop
          break;
        }
        // An unknown id, or a known id with an unexpected type, is skipped without error, leaving
        // that field unset.
        switch (schemeField.id) {
          case 1: // FROM_EXISTING
            if (schemeField.type == 12) { // struct
              struct.fromExisting = new MessageLookupFromExisting();
              struct.fromExisting.read(iprot);
              struct.setFromExistingIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LAST_SEEN_MESSAGE
            if (schemeField.type == 12) { // struct
              struct.lastSeenMessage = new MessageId();
              struct.lastSeenMessage.read(iprot);
              struct.setLastSeenMessageIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // FROM_EARLIEST
            if (schemeField.type == 2) { // bool
              struct.fromEarliest = iprot.readBool();
              struct.setFromEarliestIsSet(true);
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
      // Nested structs are validated only after the whole struct has been read.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MessageLookup struct) throws TException {
      // Validation runs before any bytes are written, so a failing nested struct writes nothing.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For the object fields, the null check and the set check test the same condition.
      if (struct.fromExisting != null) {
        if (struct.isSetFromExisting()) {
          oprot.writeFieldBegin(FROM_EXISTING_FIELD_DESC);
          struct.fromExisting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.lastSeenMessage != null) {
        if (struct.isSetLastSeenMessage()) {
          oprot.writeFieldBegin(LAST_SEEN_MESSAGE_FIELD_DESC);
          struct.lastSeenMessage.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetFromEarliest()) {
        oprot.writeFieldBegin(FROM_EARLIEST_FIELD_DESC);
        oprot.writeBool(struct.fromEarliest);
        oprot.writeFieldEnd();
      }
      // The stop field ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MessageLookupTupleSchemeFactory implements SchemeFactory {
    @Override
    public MessageLookupTupleScheme getScheme() {
      return new MessageLookupTupleScheme();
    }
  }

  private static class MessageLookupTupleScheme extends TupleScheme<MessageLookup> {

    @Override
    public void write(TProtocol prot, MessageLookup struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0, 1 and 2 mark which of fields 1, 2 and 3 follow; no field headers are written, so
      // only these bits and the fixed order tell the reader what comes next.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetFromExisting()) {
        optionals.set(0);
      }
      if (struct.isSetLastSeenMessage()) {
        optionals.set(1);
      }
      if (struct.isSetFromEarliest()) {
        optionals.set(2);
      }
      // Exactly three bits are written; for example, only lastSeenMessage and fromEarliest set
      // gives bits 1 and 2, followed by the message id and then the boolean.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetFromExisting()) {
        struct.fromExisting.write(oprot);
      }
      if (struct.isSetLastSeenMessage()) {
        struct.lastSeenMessage.write(oprot);
      }
      if (struct.isSetFromEarliest()) {
        oprot.writeBool(struct.fromEarliest);
      }
    }

    @Override
    public void read(TProtocol prot, MessageLookup struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reading must mirror the write order exactly; a peer with a different field set or order
      // would misread every value after the bits.
      java.util.BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.fromExisting = new MessageLookupFromExisting();
        struct.fromExisting.read(iprot);
        struct.setFromExistingIsSet(true);
      }
      if (incoming.get(1)) {
        struct.lastSeenMessage = new MessageId();
        struct.lastSeenMessage.read(iprot);
        struct.setLastSeenMessageIsSet(true);
      }
      if (incoming.get(2)) {
        // Sets the isset bit as well, so a received false still counts as present.
        struct.fromEarliest = iprot.readBool();
        struct.setFromEarliestIsSet(true);
      }
    }
  }
}
