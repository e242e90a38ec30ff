/*
 * Carries a conversation's messages plus a trimmedToLatest flag, both optional, between Thrift's
 * standard and tuple schemes and an Android Parcel. Presence is tracked two ways: messages is
 * unset when null, while the primitive boolean relies on bit 0 of __isset_bitfield, so
 * false-but-set and unset differ only by that bit. read and write fetch a scheme from the static
 * schemes map by the protocol's scheme class, and each scheme writes only fields marked present
 * and reads back whatever it finds. The Parcel path copies the bitfield, the list and the flag in
 * a fixed order, and equals, hashCode, compareTo and toString all consult the isSet methods.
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

import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class GetConversationResponse implements ThriftStruct<GetConversationResponse, GetConversationResponse._Fields>, java.io.Serializable, Cloneable, Comparable<GetConversationResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("GetConversationResponse");

  /**
   * Ids 1 and 2 with types LIST and BOOL must match the cases in the standard reader.
   */
  private static final TField MESSAGES_FIELD_DESC = new TField("messages", TType.LIST, (short)1);
  private static final TField TRIMMED_TO_LATEST_FIELD_DESC = new TField("trimmedToLatest", TType.BOOL, (short)2);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetConversationResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetConversationResponseTupleSchemeFactory());
  }

  /**
   * Null means unset, with no bit in the bitfield.
   */
  private List<Message> messages; // optional
  /**
   * A primitive cannot be null, so its presence lives in bit 0 of __isset_bitfield.
   */
  private boolean trimmedToLatest; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    MESSAGES((short)1, "messages"),
    TRIMMED_TO_LATEST((short)2, "trimmedToLatest");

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
  private static final int __TRIMMEDTOLATEST_ISSET_ID = 0;
  /**
   * Bit 0 set means trimmedToLatest has been assigned; no other bit is used in this class.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.MESSAGES,_Fields.TRIMMED_TO_LATEST};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Both fields are OPTIONAL, which is why validate below has nothing to check.
    tmpMap.put(_Fields.MESSAGES, new FieldMetaData("messages", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, Message.class))));
    tmpMap.put(_Fields.TRIMMED_TO_LATEST, new FieldMetaData("trimmedToLatest", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetConversationResponse.class, (Map) metaDataMap);
  }

  public GetConversationResponse() {
    // Sets the value but leaves the presence bit clear, so a new instance reports trimmedToLatest
    // as unset.
    this.trimmedToLatest = false;

  }

  /**
   * Reads the bitfield byte, the typed list and an int flag, the same order writeToParcel uses;
   * restoring the byte restores the presence bit as well.
   */
  public GetConversationResponse(Parcel in)
  {
      __isset_bitfield = in.readByte();
      in.readTypedList(messages = new ArrayList<Message>(), Message.CREATOR);
      // Any int other than 1 yields false.
      this.trimmedToLatest = (in.readInt() == 1);

  }
  
  public static final Parcelable.Creator<GetConversationResponse> CREATOR = new Parcelable.Creator<GetConversationResponse>() {
      @Override
      public GetConversationResponse[] newArray(int size) {
          return new GetConversationResponse[size];
      }

      @Override
      public GetConversationResponse createFromParcel(Parcel in) {
          return new GetConversationResponse(in);
      }
  };
  
  /** Returns true if field messages is set (has been assigned a value) and false otherwise */
  public boolean isSetMessages() {
    return this.messages != null;
  }

  /**
   * Only false has an effect, clearing the list; presence for true comes from assigning a list.
   */
  public void setMessagesIsSet(boolean value) {
    if (!value) {
      this.messages = null;
    }
  }

  /** Returns true if field trimmedToLatest is set (has been assigned a value) and false otherwise */
  public boolean isSetTrimmedToLatest() {
    // Tests bit 0; e.g. a bitfield of 1 gives true and 0 gives false.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __TRIMMEDTOLATEST_ISSET_ID);
  }

  public void setTrimmedToLatestIsSet(boolean value) {
    // Sets or clears bit 0 while keeping the other bits; e.g. 0 becomes 1 for true.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __TRIMMEDTOLATEST_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetConversationResponse)
      return this.isEqualTo((GetConversationResponse)that);
    return false;
  }

  public boolean isEqualTo(GetConversationResponse that) {
    if (that == null)
      return false;

    boolean this_present_messages = true && this.isSetMessages();
    boolean that_present_messages = true && that.isSetMessages();
    if (this_present_messages || that_present_messages) {
      if (!(this_present_messages && that_present_messages))
        return false;
      if (!this.messages.equals(that.messages))
        return false;
    }

    boolean this_present_trimmedToLatest = true && this.isSetTrimmedToLatest();
    boolean that_present_trimmedToLatest = true && that.isSetTrimmedToLatest();
    // The values are compared only when both are present; one side unset with false against the
    // other set with false is still unequal.
    if (this_present_trimmedToLatest || that_present_trimmedToLatest) {
      if (!(this_present_trimmedToLatest && that_present_trimmedToLatest))
        return false;
      if (this.trimmedToLatest != that.trimmedToLatest)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Each field adds its presence flag and, when present, its value, matching how equals ignores
    // unset values.
    boolean present_messages = true && (isSetMessages());
    list.add(present_messages);
    if (present_messages)
      list.add(messages);

    boolean present_trimmedToLatest = true && (isSetTrimmedToLatest());
    list.add(present_trimmedToLatest);
    if (present_trimmedToLatest)
      list.add(trimmedToLatest);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetConversationResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, presence first; the first nonzero result decides, so
    // messages outranks the flag.
    lastComparison = Boolean.valueOf(isSetMessages()).compareTo(other.isSetMessages());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessages()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.messages, other.messages);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTrimmedToLatest()).compareTo(other.isSetTrimmedToLatest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTrimmedToLatest()) {
      // Thrift's boolean helper orders false before true.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.trimmedToLatest, other.trimmedToLatest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the chosen scheme's read, which fills this object from iprot.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  
  @Override
  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int paramInt) {

        // Copying the bitfield keeps the set-versus-unset state of trimmedToLatest across the
        // Parcel; the flag itself goes as 1 or 0.
        parcel.writeByte(__isset_bitfield);
        parcel.writeTypedList(messages);
        parcel.writeInt(trimmedToLatest ? 1 : 0);

  }
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetConversationResponse(");
    // Tracks whether a separator is needed; e.g. only the flag set prints
    // "GetConversationResponse(trimmedToLatest:true)".
    boolean first = true;

    if (isSetMessages()) {
      sb.append("messages:");
      if (this.messages == null) {
        sb.append("null");
      } else {
        sb.append(this.messages);
      }
      first = false;
    }
    if (isSetTrimmedToLatest()) {
      if (!first) sb.append(", ");
      sb.append("trimmedToLatest:");
      sb.append(this.trimmedToLatest);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so this never throws.
   */
  public void validate() throws TException {
  }

  private static class GetConversationResponseStandardSchemeFactory implements SchemeFactory {
    public GetConversationResponseStandardScheme getScheme() {
      return new GetConversationResponseStandardScheme();
    }
  }

  private static class GetConversationResponseStandardScheme extends StandardScheme<GetConversationResponse> {

    /**
     * Reads field headers until STOP; unknown ids, or a known id with the wrong type, are skipped
     * so parsing continues.
     */
    public void read(TProtocol iprot, GetConversationResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MESSAGES
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // Presized from the count in the list header.
                struct.messages = new ArrayList<Message>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  Message message;
                  message = new Message();
                  message.read(iprot);
                  struct.messages.add(message);
                }
                iprot.readListEnd();
              }
              struct.setMessagesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TRIMMED_TO_LATEST
            if (schemeField.type == TType.BOOL) {
              // The bit must be set along with the value, or write and toString would treat the
              // flag as absent.
              struct.trimmedToLatest = iprot.readBool();
              struct.setTrimmedToLatestIsSet(true);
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

    public void write(TProtocol oprot, GetConversationResponse struct) throws TException {
      struct.validate();

      // Only present fields get a header, so an unset field is simply absent on the wire.
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.messages != null) {
        if (struct.isSetMessages()) {
          oprot.writeFieldBegin(MESSAGES_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.messages.size()));
            for (Message message : struct.messages)
            {
              message.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // An unset flag is not written even though the field holds false; a reader then leaves its
      // own bit clear.
      if (struct.isSetTrimmedToLatest()) {
        oprot.writeFieldBegin(TRIMMED_TO_LATEST_FIELD_DESC);
        oprot.writeBool(struct.trimmedToLatest);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetConversationResponseTupleSchemeFactory implements SchemeFactory {
    public GetConversationResponseTupleScheme getScheme() {
      return new GetConversationResponseTupleScheme();
    }
  }

  private static class GetConversationResponseTupleScheme extends TupleScheme<GetConversationResponse> {

    @Override
    public void read(TProtocol prot, GetConversationResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Two presence bits, in order messages then flag; they must match the bits written at 745.
      java.util.BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The message count comes first as a bare i32, followed by that many Message structs.
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.messages = new ArrayList<Message>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            Message message;
            message = new Message();
            message.read(iprot);
            struct.messages.add(message);
          }
        }
        struct.setMessagesIsSet(true);
      }
      if (incoming.get(1)) {
        struct.trimmedToLatest = iprot.readBool();
        struct.setTrimmedToLatestIsSet(true);
      }
    }

    @Override
    public void write(TProtocol prot, GetConversationResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks messages and bit 1 the flag; e.g. only the flag set gives {1}, and the only
      // value after the bitset is the boolean.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetMessages()) {
        optionals.set(0);
      }
      if (struct.isSetTrimmedToLatest()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetMessages()) {
        {
          // The count is written before the items. The reader takes it back through iprot.readI32().
          oprot.writeI32(struct.messages.size());
          for (Message message : struct.messages)
          {
            message.write(oprot);
          }
        }
      }
      // Written last, matching the reader, which takes the boolean after any messages.
      if (struct.isSetTrimmedToLatest()) {
        oprot.writeBool(struct.trimmedToLatest);
      }
    }
  }

}
