/*
 * Holds an optional reference to a RichContentId and an optional swearing flag, and converts them
 * to and from bytes in three ways: Thrift's field-tagged standard scheme, Thrift's compact tuple
 * scheme, and an Android Parcel. read and write look up the scheme class that the protocol reports
 * in a static map and hand the struct to a fresh scheme object, which fills or reads the private
 * fields directly. Presence is tracked two ways. richContentId counts as set when it is non-null,
 * while containsSwearing, being a primitive, needs bit 0 of a byte bitfield that the setters,
 * schemes and Parcel code all share. equals, hashCode, compareTo and toString each look only at
 * fields that are set.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Thrift struct with two optional fields that is also an Android Parcelable. It has two separate
 * encodings: the Thrift schemes reached through read and write, and writeToParcel with the Parcel
 * constructor. Each encoding keeps its own field order, and a change to one leaves the other
 * untouched.
 */
public class ExternalContent implements ThriftStruct<ExternalContent, ExternalContent._Fields>, java.io.Serializable, Cloneable, Comparable<ExternalContent>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("ExternalContent");

  // Thrift type ids: 12 = struct, 2 = bool
  private static final TField RICH_CONTENT_ID_FIELD_DESC = new TField("richContentId", (byte)12, (short)2);
  /**
   * The ids 2 and 3 on these descriptors must match the case labels in the standard scheme's read,
   * or a written field would be skipped when read back.
   */
  private static final TField CONTAINS_SWEARING_FIELD_DESC = new TField("containsSwearing", (byte)2, (short)3);

  /**
   * Both read and write dispatch through this map, so only the two scheme kinds registered below can
   * encode this struct.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ExternalContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ExternalContentTupleSchemeFactory());
  }

  /**
   * Null means unset, and there is no separate bit for this field, so assigning null through
   * setRichContentId also clears it.
   */
  private RichContentId richContentId; // optional
  /**
   * A plain false cannot tell an unset flag from one set to false, so presence lives in
   * __isset_bitfield instead.
   */
  private boolean containsSwearing; // optional

  /**
   * The set of fields this struct contains.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    RICH_CONTENT_ID((short)2, "richContentId"),
    CONTAINS_SWEARING((short)3, "containsSwearing");

    /**
     * Filled once when the enum loads, keyed by each constant's field name, so "containsSwearing"
     * maps to CONTAINS_SWEARING.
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
  private static final int __CONTAINSSWEARING_ISSET_ID = 0;
  /**
   * Bit 0 records whether containsSwearing was assigned; the Parcel code copies the whole byte so
   * that presence survives a round trip.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.RICH_CONTENT_ID,_Fields.CONTAINS_SWEARING};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 = optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RICH_CONTENT_ID, new FieldMetaData("richContentId", (byte)2,
        new StructMetaData((byte)12, RichContentId.class)));
    tmpMap.put(_Fields.CONTAINS_SWEARING, new FieldMetaData("containsSwearing", (byte)2,
        new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the read-only map globally under this class, so Thrift metadata lookups by class
    // find both fields as optional.
    FieldMetaData.addStructMetaDataMap(ExternalContent.class, (Map) metaDataMap);
  }

  public ExternalContent() {
  }

  private static class ExternalContentStandardSchemeFactory implements SchemeFactory {
    public ExternalContentStandardScheme getScheme() {
      return new ExternalContentStandardScheme();
    }
  }

  private static class ExternalContentStandardScheme extends StandardScheme<ExternalContent> {

    @Override
    public void read(TProtocol iprot, ExternalContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        // A field is taken only when both its id and its wire type match; any other id, or a known
        // id with an unexpected type, is skipped so unrecognized data does not abort the read.
        switch (schemeField.id) {
          case 2: // RICH_CONTENT_ID
            if (schemeField.type == 12) {
              // A fresh RichContentId is made for each occurrence, so a repeated field replaces
              // the earlier one rather than merging into it.
              struct.richContentId = new RichContentId();
              struct.richContentId.read(iprot);
              struct.setRichContentIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONTAINS_SWEARING
            if (schemeField.type == 2) {
              struct.containsSwearing = iprot.readBool();
              struct.setContainsSwearingIsSet(true);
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

      // Runs only after the stop marker, so the fields are already assigned by the time any
      // TException from the nested validate propagates out of read.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, ExternalContent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset field is left out entirely; the reader then sees no field 2 and leaves
      // richContentId null.
      if (struct.richContentId != null) {
        if (struct.isSetRichContentId()) {
          oprot.writeFieldBegin(RICH_CONTENT_ID_FIELD_DESC);
          struct.richContentId.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetContainsSwearing()) {
        oprot.writeFieldBegin(CONTAINS_SWEARING_FIELD_DESC);
        oprot.writeBool(struct.containsSwearing);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ExternalContentTupleSchemeFactory implements SchemeFactory {
    public ExternalContentTupleScheme getScheme() {
      return new ExternalContentTupleScheme();
    }
  }

  private static class ExternalContentTupleScheme extends TupleScheme<ExternalContent> {

    @Override
    public void write(TProtocol prot, ExternalContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for richContentId and bit 1 for containsSwearing; with only the flag set the
      // set is {1}, and only the boolean follows it.
      BitSet optionals = new BitSet();
      if (struct.isSetRichContentId()) {
        optionals.set(0);
      }
      if (struct.isSetContainsSwearing()) {
        optionals.set(1);
      }
      // The width 2 must equal what read passes to readBitSet, and values must follow in bit
      // order, since the tuple form carries no field ids to realign on.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetRichContentId()) {
        struct.richContentId.write(oprot);
      }
      if (struct.isSetContainsSwearing()) {
        oprot.writeBool(struct.containsSwearing);
      }
    }

    @Override
    public void read(TProtocol prot, ExternalContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The bitset is read first and decides which values follow; a cleared bit leaves that field
      // as it already was on this instance rather than resetting it.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.richContentId = new RichContentId();
        struct.richContentId.read(iprot);
        struct.setRichContentIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.containsSwearing = iprot.readBool();
        struct.setContainsSwearingIsSet(true);
      }
    }
  }

  public ExternalContent setRichContentId(RichContentId richContentId) {
    this.richContentId = richContentId;
    return this;
  }

  /**
   * Because presence is just non-null, true has no effect here and false clears the reference; the
   * schemes call it with true after assigning.
   */
  public void setRichContentIdIsSet(boolean value) {
    if (!value) {
      this.richContentId = null;
    }
  }

  public void setContainsSwearingIsSet(boolean value) {
    // Sets or clears bit 0 without touching the other bits; it does not change containsSwearing
    // itself.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSSWEARING_ISSET_ID, value);
  }

  /**
   * Fields must be read in the order writeToParcel wrote them: the isset byte, the nested
   * parcelable, then the flag as an int where 1 means true.
   */
  public ExternalContent(Parcel in) {
    __isset_bitfield = in.readByte();
    // Uses this class's loader to find RichContentId's own Parcelable creator; a null written on
    // the other side comes back as null.
    richContentId = in.readParcelable(ExternalContent.class.getClassLoader());
    containsSwearing = in.readInt() == 1;
  }

  /**
   * Android locates this static field by name to rebuild instances; newArray returns an array of
   * nulls of the requested size.
   */
  public static final Parcelable.Creator<ExternalContent> CREATOR = new Parcelable.Creator<ExternalContent>() {
    public ExternalContent createFromParcel(Parcel in) {
      return new ExternalContent(in);
    }
    public ExternalContent[] newArray(int size) {
      return new ExternalContent[size];
    }
  };

  /** Returns true if field richContentId is set (has been assigned a value) and false otherwise */
  public boolean isSetRichContentId() {
    return this.richContentId != null;
  }

  public RichContentId getRichContentId() {
    return this.richContentId;
  }

  /** Returns true if field containsSwearing is set (has been assigned a value) and false otherwise */
  public boolean isSetContainsSwearing() {
    return EncodingUtils.testBit(__isset_bitfield, __CONTAINSSWEARING_ISSET_ID);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ExternalContent)
      return isEqualTo((ExternalContent)that);
    return false;
  }

  public boolean isEqualTo(ExternalContent that) {
    if (that == null)
      return false;

    // Presence is compared first: one side set and the other unset is unequal, and both unset
    // counts as equal without looking at values.
    boolean this_present_richContentId = true && this.isSetRichContentId();
    boolean that_present_richContentId = true && that.isSetRichContentId();
    if (this_present_richContentId || that_present_richContentId) {
      if (!(this_present_richContentId && that_present_richContentId))
        return false;
      if (!this.richContentId.fieldsEqual(that.richContentId))
        return false;
    }

    boolean this_present_containsSwearing = true && this.isSetContainsSwearing();
    boolean that_present_containsSwearing = true && that.isSetContainsSwearing();
    if (this_present_containsSwearing || that_present_containsSwearing) {
      if (!(this_present_containsSwearing && that_present_containsSwearing))
        return false;
      if (this.containsSwearing != that.containsSwearing)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_richContentId = true && (isSetRichContentId());
    // Presence flags go into the list so that an unset flag and one set to false hash differently:
    // both unset gives [false, false], while only the flag set to false gives [false, true,
    // false].
    list.add(present_richContentId);
    if (present_richContentId)
      list.add(richContentId);

    boolean present_containsSwearing = true && (isSetContainsSwearing());
    list.add(present_containsSwearing);
    if (present_containsSwearing)
      list.add(containsSwearing);

    return list.hashCode();
  }

  @Override
  public int compareTo(ExternalContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set because Boolean false compares below true: this unset and other set
    // yields -1, decided before any value is looked at.
    lastComparison = Boolean.valueOf(isSetRichContentId()).compareTo(other.isSetRichContentId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRichContentId()) {
      lastComparison = TBaseHelper.compareTo(this.richContentId, other.richContentId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContainsSwearing()).compareTo(other.isSetContainsSwearing());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContainsSwearing()) {
      lastComparison = TBaseHelper.compareTo(this.containsSwearing, other.containsSwearing);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // read reads through the scheme's read, and write writes through its write.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Looks up the protocol's scheme class in the static map and builds a new scheme object on
    // each call; a scheme class not in the map yields null and the call fails with a
    // NullPointerException.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ExternalContent(");
    boolean first = true;

    if (isSetRichContentId()) {
      sb.append("richContentId:");
      if (this.richContentId == null) {
        sb.append("null");
      } else {
        sb.append(this.richContentId);
      }
      first = false;
    }
    // The first flag keeps ", " only between entries: with only the flag set to true the result is
    // "ExternalContent(containsSwearing:true)".
    if (isSetContainsSwearing()) {
      if (!first) sb.append(", ");
      sb.append("containsSwearing:");
      sb.append(this.containsSwearing);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only the nested struct has anything to check; the standard scheme calls this on both read and
   * write, while the tuple scheme does not call it.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (richContentId != null) {
      richContentId.validate();
    }
  }

  public int describeContents() {
    // Zero tells Android the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Writes the raw byte so that the Parcel constructor restores containsSwearing's presence bit
    // together with its value.
    out.writeByte(__isset_bitfield);
    out.writeParcelable(richContentId, flags);
    out.writeInt(containsSwearing ? 1 : 0);
  }

  // The names the feed code reads this struct by.
  public boolean isRichContentIdSet() {
    return isSetRichContentId();
  }

  public boolean hasRichContentId() {
    return isSetRichContentId();
  }

}
