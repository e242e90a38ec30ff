/*
 * Holds a required 32-bit price tier and an optional 32-bit invites count, and moves them to and
 * from Thrift protocols and Android parcels. A one-byte bit field records which values have been
 * assigned. The invites bit decides whether that value is written, compared, hashed and printed.
 * read and write choose a scheme object from a static map keyed by the protocol's scheme class.
 * The standard scheme writes tagged fields ending with a stop marker, while the tuple scheme
 * writes the price tier untagged, then a one-bit presence set. The parcel constructor and
 * writeToParcel must handle the byte, int, int sequence in the same order.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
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

public class DlcMetadata implements ThriftStruct<DlcMetadata, DlcMetadata._Fields>, java.io.Serializable, Cloneable, Comparable<DlcMetadata>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("DlcMetadata");

  // field type 8 is i32
  private static final TField PRICE_TIER_FIELD_DESC = new TField("priceTier", (byte) 8, (short)1);
  /**
   * Id 2 must match the INVITES_REQUIRED constant and the case label in the standard reader, or
   * the field would be skipped when read.
   */
  private static final TField INVITES_REQUIRED_FIELD_DESC = new TField("invitesRequired", (byte) 8, (short)2);

  /**
   * Only the standard and tuple scheme classes are registered, so read and write can serve only
   * protocols reporting one of these two.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DlcMetadataStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DlcMetadataTupleSchemeFactory());
  }

  /**
   * Delegates to the Parcel constructor, which defines the unpacking order.
   */
  public static final Parcelable.Creator<DlcMetadata> CREATOR =new Parcelable.Creator<DlcMetadata>() { public DlcMetadata createFromParcel(Parcel in) { return new DlcMetadata(in); } public DlcMetadata[] newArray(int size) { return new DlcMetadata[size]; } };

  /**
   * Defaults to 0 with its isset bit clear until a reader or setPriceTierSet marks it.
   */
  private int priceTier; // required
  private int invitesRequired; // optional

  /**
   * The set of fields this struct contains.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    PRICE_TIER((short)1, "priceTier"),
    INVITES_REQUIRED((short)2, "invitesRequired");

    /**
     * Filled once at class initialisation from every constant's field name, so a duplicate name
     * would let the later constant overwrite the earlier.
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
  private static final int __PRICETIER_ISSET_ID = 0;
  private static final int __INVITESREQUIRED_ISSET_ID = 1;
  /**
   * Bit 0 tracks priceTier and bit 1 tracks invitesRequired, so both set gives the value 3. The
   * whole byte is also copied into parcels.
   */
  private byte __isset_bitfield = 0;
    /**
     * Lists the fields that may be absent; only INVITES_REQUIRED is optional.
     */
    private static final _Fields[] optionals = new _Fields[]{_Fields.INVITES_REQUIRED};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 1 is required, 2 is optional; value type 8 is i32
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PRICE_TIER, new FieldMetaData("priceTier", (byte) 1, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.INVITES_REQUIRED, new FieldMetaData("invitesRequired", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally under this class, so Thrift metadata lookups by class can find
    // the field descriptions.
    FieldMetaData.addStructMetaDataMap(DlcMetadata.class, metaDataMap);
  }

  /**
   * Leaves both isset bits clear, so priceTier reads as 0 but counts as unset.
   */
  public DlcMetadata() {
  }

  /** Returns true if field priceTier is set (has been assigned a value) and false otherwise */
  public boolean isPriceTierSet() {
    return EncodingUtils.testBit(__isset_bitfield, __PRICETIER_ISSET_ID);
  }

  /**
   * Only flips the bit; clearing it marks the field absent without resetting the stored value.
   */
  public void setPriceTierSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PRICETIER_ISSET_ID, value);
  }

  /**
   * Returns the stored value even when unset, so callers must check isInvitesRequiredSet to tell 0
   * from absent.
   */
  public int getInvitesRequired() {
    return this.invitesRequired;
  }

  /** Returns true if field invitesRequired is set (has been assigned a value) and false otherwise */
  public boolean isInvitesRequiredSet() {
    return EncodingUtils.testBit(__isset_bitfield, __INVITESREQUIRED_ISSET_ID);
  }

  public void setInvitesRequiredSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __INVITESREQUIRED_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DlcMetadata)
      return this.isEqualTo((DlcMetadata)that);
    return false;
  }

  public boolean isEqualTo(DlcMetadata that) {
    if (that == null)
      return false;

    // priceTier is treated as present on both sides, so only its value decides this step.
    boolean this_present_priceTier = true;
    boolean that_present_priceTier = true;
    if (this_present_priceTier || that_present_priceTier) {
      if (!(this_present_priceTier && that_present_priceTier))
        return false;
      if (this.priceTier != that.priceTier)
        return false;
    }

    // invitesRequired counts only when set. If exactly one side has it, the objects differ. If
    // neither has it, stored values are ignored, so one with value 5 and another with value 7
    // compare equal.
    boolean this_present_invitesRequired = true && this.isInvitesRequiredSet();
    boolean that_present_invitesRequired = true && that.isInvitesRequiredSet();
    if (this_present_invitesRequired || that_present_invitesRequired) {
      if (!(this_present_invitesRequired && that_present_invitesRequired))
        return false;
      if (this.invitesRequired != that.invitesRequired)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors isEqualTo by adding a presence flag and then the value only when present. Objects
    // that are equal there build equal lists and so equal hashes.
    List<Object> list = new ArrayList<Object>();

    boolean present_priceTier = true;
    list.add(present_priceTier);
    if (present_priceTier)
      list.add(priceTier);

    boolean present_invitesRequired = true && (isInvitesRequiredSet());
    list.add(present_invitesRequired);
    if (present_invitesRequired)
      list.add(invitesRequired);

    return list.hashCode();
  }

  /**
   * Differing classes order by class name. Otherwise each field compares presence first, then
   * value, in id order. Boolean false sorts before true, so if only other has invitesRequired set,
   * this returns a negative number.
   */
  public int compareTo(DlcMetadata other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isPriceTierSet()).compareTo(other.isPriceTierSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isPriceTierSet()) {
      lastComparison = TBaseHelper.compareTo(this.priceTier, other.priceTier);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isInvitesRequiredSet()).compareTo(other.isInvitesRequiredSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isInvitesRequiredSet()) {
      lastComparison = TBaseHelper.compareTo(this.invitesRequired, other.invitesRequired);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Each call gets a fresh scheme object from the factory registered for the protocol's scheme
    // class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DlcMetadata(");
    boolean first = true;

    // priceTier is always printed, even when unset, so the separator logic only matters for
    // invitesRequired.
    sb.append("priceTier:");
    sb.append(this.priceTier);
    first = false;
    if (isInvitesRequiredSet()) {
      if (!first) sb.append(", ");
      sb.append("invitesRequired:");
      sb.append(this.invitesRequired);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No checks here, so write never rejects a struct; the required-field check lives in the
   * standard reader.
   */
  public void validate() throws TException {
  }

  private static class DlcMetadataStandardSchemeFactory implements SchemeFactory {
    public DlcMetadataStandardScheme getScheme() {
      return new DlcMetadataStandardScheme();
    }
  }

  private static class DlcMetadataStandardScheme extends StandardScheme<DlcMetadata> {

    public void read(TProtocol iprot, DlcMetadata struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Fields may arrive in any order until a type-0 stop field. Unknown ids or ids with an
      // unexpected type are skipped, so extra fields from other senders are tolerated.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // STOP
          break;
        }
        switch (schemeField.id) {
          case 1: // PRICE_TIER
            if (schemeField.type == 8) {
              struct.priceTier = iprot.readI32();
              // Marking the bit is what lets the required-field check after the loop pass.
              struct.setPriceTierSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // INVITES_REQUIRED
            if (schemeField.type == 8) {
              struct.invitesRequired = iprot.readI32();
              struct.setInvitesRequiredSet(true);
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
      if (!struct.isPriceTierSet()) {
        throw new TProtocolException("Required field 'priceTier' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(TProtocol oprot, DlcMetadata struct) throws TException {
      // priceTier is always emitted, even with its bit clear, for example as the default 0.
      // invitesRequired is emitted only when set.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(PRICE_TIER_FIELD_DESC);
      oprot.writeI32(struct.priceTier);
      oprot.writeFieldEnd();
      if (struct.isInvitesRequiredSet()) {
        oprot.writeFieldBegin(INVITES_REQUIRED_FIELD_DESC);
        oprot.writeI32(struct.invitesRequired);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DlcMetadataTupleSchemeFactory implements SchemeFactory {
    public DlcMetadataTupleScheme getScheme() {
      return new DlcMetadataTupleScheme();
    }
  }

  private static class DlcMetadataTupleScheme extends TupleScheme<DlcMetadata> {

    @Override
    public void read(TProtocol prot, DlcMetadata struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // No field tags are used, so order is fixed: priceTier, then a one-bit set, then
      // invitesRequired only if bit 0 is on. For example, with invites set, the writer emits i32,
      // bitset {0}, i32. With it unset, the writer emits i32, empty bitset.
      struct.priceTier = iprot.readI32();
      struct.setPriceTierSet(true);
      // Bit 0 of this set carries the presence of invitesRequired and must match the writer's
      // optionals bit.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.invitesRequired = iprot.readI32();
        struct.setInvitesRequiredSet(true);
      }
    }

    @Override
    public void write(TProtocol prot, DlcMetadata struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeI32(struct.priceTier);
      BitSet optionals = new BitSet();
      if (struct.isInvitesRequiredSet()) {
        optionals.set(0);
      }
      // Writes exactly one bit, matching readBitSet(1) in the reader.
      oprot.writeBitSet(optionals, 1);
      if (struct.isInvitesRequiredSet()) {
        oprot.writeI32(struct.invitesRequired);
      }
    }
  }

/**
 * Restores the whole isset byte directly, then both ints in the order writeToParcel wrote them.
 * invitesRequired is carried even when its bit is clear.
 */
public DlcMetadata(Parcel in){ __isset_bitfield = in.readByte();
 	priceTier = in.readInt();
 	invitesRequired = in.readInt();

} @Override public int describeContents() { return 0; } @Override public void writeToParcel(Parcel dest, int flags) { dest.writeByte(__isset_bitfield);
		// Must follow the isset byte and precede invitesRequired to match the Parcel constructor's
		// reads.
		dest.writeInt(priceTier);
				dest.writeInt(invitesRequired);
		}

}
