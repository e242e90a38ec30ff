/*
 * Holds a reply that carries one optional UpdatedFeedBackground value and moves it through three
 * forms: Thrift protocols, Android Parcels, and Java equality and ordering. Whether the value is
 * present depends only on the field being non-null, so equality, hashing, ordering, toString and
 * both schemes agree on what "set" means. read and write hand off to a scheme chosen by the
 * protocol's key. The standard scheme walks tagged fields until STOP, and the tuple scheme sends a
 * one-bit presence mask followed by the value. The standard scheme calls validate after reading
 * and before writing, which reaches the nested struct; the tuple scheme does not.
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
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class UpdateFeedBackgroundResponse implements ThriftStruct<UpdateFeedBackgroundResponse, UpdateFeedBackgroundResponse._Fields>, java.io.Serializable, Cloneable, Comparable<UpdateFeedBackgroundResponse>, Parcelable {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("UpdateFeedBackgroundResponse");

  /**
   * The standard write emits this header, and the standard read matches incoming fields by the id
   * 1, not by the name.
   */
  private static final org.apache.thrift.protocol.TField UPDATED_FEED_BACKGROUND_FIELD_DESC = new org.apache.thrift.protocol.TField("updatedFeedBackground", org.apache.thrift.protocol.TType.STRUCT, (short)1);

  /**
   * read and write look up a factory here by the key the protocol supplies. An unregistered key gives
   * null from get and a NullPointerException on getScheme.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UpdateFeedBackgroundResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UpdateFeedBackgroundResponseTupleSchemeFactory());
  }

  /**
   * Null means absent; no separate flag exists for this field, so assigning null is the same as
   * unsetting it.
   */
  private UpdatedFeedBackground updatedFeedBackground; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The id 1 here must stay equal to the id in UPDATED_FEED_BACKGROUND_FIELD_DESC and to the
     * case label in the standard read, or fields will be skipped on decode.
     */
    UPDATED_FEED_BACKGROUND((short)1, "updatedFeedBackground");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        // Keyed by field name, so two constants sharing a name would leave only the later one in
        // the map.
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

  private static final _Fields optionals[] = {_Fields.UPDATED_FEED_BACKGROUND};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Records the field as OPTIONAL with a nested struct of type UpdatedFeedBackground; the map is
    // made unmodifiable before it is shared.
    tmpMap.put(_Fields.UPDATED_FEED_BACKGROUND, new FieldMetaData("updatedFeedBackground", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UpdatedFeedBackground.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under this class so Thrift's metadata lookup by class can find it.
    FieldMetaData.addStructMetaDataMap(UpdateFeedBackgroundResponse.class, metaDataMap);
  }

  public UpdateFeedBackgroundResponse() {
  }

  /** Returns true if field updatedFeedBackground is set (has been assigned a value) and false otherwise */
  public boolean isSetUpdatedFeedBackground() {
    return this.updatedFeedBackground != null;
  }

  /**
   * Passing true changes nothing, because presence is the non-null reference; only false has an
   * effect, dropping the value. To mark it set, assign the field first, as both read paths do.
   */
  public void setUpdatedFeedBackgroundIsSet(boolean value) {
    if (!value) {
      this.updatedFeedBackground = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UpdateFeedBackgroundResponse)
      return this.equalsResponse((UpdateFeedBackgroundResponse)that);
    return false;
  }

  public boolean equalsResponse(UpdateFeedBackgroundResponse that) {
    if (that == null)
      return false;

    boolean this_present_updatedFeedBackground = true && this.isSetUpdatedFeedBackground();
    boolean that_present_updatedFeedBackground = true && that.isSetUpdatedFeedBackground();
    // Both absent skips the block and returns true; exactly one present returns false; both
    // present falls through to the nested comparison.
    if (this_present_updatedFeedBackground || that_present_updatedFeedBackground) {
      if (!(this_present_updatedFeedBackground && that_present_updatedFeedBackground))
        return false;
      if (!this.updatedFeedBackground.equalsStruct(that.updatedFeedBackground))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list is [false] when absent or [true, value] when present, so all instances without a
    // value hash alike, matching equalsResponse treating them as equal.
    List<Object> list = new ArrayList<Object>();

    boolean present_updatedFeedBackground = true && (isSetUpdatedFeedBackground());
    list.add(present_updatedFeedBackground);
    if (present_updatedFeedBackground)
      list.add(updatedFeedBackground);

    return list.hashCode();
  }

  @Override
  public int compareTo(UpdateFeedBackgroundResponse other) {
    // A null argument throws NullPointerException here, from other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance without the value sorts before one
    // that has it.
    lastComparison = Boolean.valueOf(isSetUpdatedFeedBackground()).compareTo(other.isSetUpdatedFeedBackground());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUpdatedFeedBackground()) {
      // Reached only when both sides are set, since unequal presence already returned; ordering
      // then follows the nested struct's own comparison.
      lastComparison = TBaseHelper.compareTo(this.updatedFeedBackground, other.updatedFeedBackground);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // Reading uses the scheme's read method and writing (write) uses write. Both take whichever scheme is
    // registered for this protocol's key.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UpdateFeedBackgroundResponse(");

    if (isSetUpdatedFeedBackground()) {
      sb.append("updatedFeedBackground:");
      if (this.updatedFeedBackground == null) {
        sb.append("null");
      } else {
        sb.append(this.updatedFeedBackground);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for sub-struct validity
    if (updatedFeedBackground != null) {
      updatedFeedBackground.validate();
    }
  }

  private static class UpdateFeedBackgroundResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public UpdateFeedBackgroundResponseStandardScheme getScheme() {
      // Each call builds a new scheme object; the scheme keeps no state between calls.
      return new UpdateFeedBackgroundResponseStandardScheme();
    }
  }

  private static class UpdateFeedBackgroundResponseStandardScheme extends StandardScheme<UpdateFeedBackgroundResponse> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, UpdateFeedBackgroundResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until the STOP marker. Unknown ids, and id 1 arriving with a type
      // other than STRUCT, are passed to TProtocolUtil.skip, so a message with extra or mistyped
      // fields still decodes.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // UPDATED_FEED_BACKGROUND
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new object is made for each occurrence, so if id 1 appears twice the later value
              // replaces the earlier one.
              struct.updatedFeedBackground = new UpdatedFeedBackground();
              struct.updatedFeedBackground.read(iprot);
              struct.setUpdatedFeedBackgroundIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, skipped ones included, so the protocol's field framing stays
        // in step.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct has been consumed, so a failure here still leaves the
      // input positioned past this struct.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, UpdateFeedBackgroundResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An absent value writes nothing but the STOP marker, which the standard read turns back
      // into a null field.
      if (struct.updatedFeedBackground != null) {
        if (struct.isSetUpdatedFeedBackground()) {
          oprot.writeFieldBegin(UPDATED_FEED_BACKGROUND_FIELD_DESC);
          struct.updatedFeedBackground.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UpdateFeedBackgroundResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public UpdateFeedBackgroundResponseTupleScheme getScheme() {
      return new UpdateFeedBackgroundResponseTupleScheme();
    }
  }

  private static class UpdateFeedBackgroundResponseTupleScheme extends TupleScheme<UpdateFeedBackgroundResponse> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, UpdateFeedBackgroundResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks presence. For example, a set value writes mask 1 followed by the nested
      // struct, and an absent one writes mask 0 and nothing more. read must consume the same
      // one-bit mask first.
      BitSet optionals = new BitSet();
      if (struct.isSetUpdatedFeedBackground()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetUpdatedFeedBackground()) {
        struct.updatedFeedBackground.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, UpdateFeedBackgroundResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The nested struct is read only when bit 0 is set; this path does not call validate.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.updatedFeedBackground = new UpdatedFeedBackground();
        struct.updatedFeedBackground.read(iprot);
        struct.setUpdatedFeedBackgroundIsSet(true);
      }
    }
  }

  /** for Parcelable */

  public static final Parcelable.Creator<UpdateFeedBackgroundResponse> CREATOR = new Parcelable.Creator<UpdateFeedBackgroundResponse>() {

    @Override
    public UpdateFeedBackgroundResponse createFromParcel(android.os.Parcel source) {
      // Delegates to the Parcel constructor, which must read in the same order writeToParcel
      // writes.
      return new UpdateFeedBackgroundResponse(source);
    }

    @Override
    public UpdateFeedBackgroundResponse[] newArray(int size) {
        return new UpdateFeedBackgroundResponse[size];
    }

  };

  public UpdateFeedBackgroundResponse(android.os.Parcel source) {
    // Reads a single parcelable using this class's class loader. A null written by writeToParcel
    // comes back as null, meaning absent.
    updatedFeedBackground = source.readParcelable(UpdateFeedBackgroundResponse.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // Writes only the one parcelable, which the Parcel constructor reads back in the same
    // position.
    dest.writeParcelable(updatedFeedBackground, flags);
  }

}
