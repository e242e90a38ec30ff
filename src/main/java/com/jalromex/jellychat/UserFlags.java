/*
 * Holds six optional boolean flags and carries each one's "has been set" state in a one-byte bit
 * field. It moves them over Apache Thrift protocols and Android Parcels. Setters store a value and
 * mark it set, and the isSet methods read those marks back. equals, hashCode, compareTo, toString
 * and both Thrift schemes all look only at fields whose bit is set. read and write pick a scheme
 * object from the static schemes map by the protocol's scheme class. The Parcel path copies the
 * raw bit field and all six values, so a Parcel round trip keeps both the flags and the marks.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Thrift serialization, value equality, ordering, Java serialization, cloning and Android
 * parceling all run through the same six boolean fields and the presence byte declared below.
 */
public class UserFlags implements ThriftStruct<UserFlags, UserFlags._Fields>, java.io.Serializable, Cloneable, Comparable<UserFlags>, Parcelable {
  /**
   * Struct name passed to writeStructBegin in the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UserFlags");

  /**
   * Each descriptor pairs a wire name with type BOOL and a field id from 1 to 6; these ids must
   * stay in step with the _Fields constants and the case labels in the standard scheme's read
   * switch.
   */
  private static final TField IS_STAFF_FIELD_DESC = new TField("isStaff", TType.BOOL, (short)1);
  private static final TField IS_PARTNER_FIELD_DESC = new TField("isPartner", TType.BOOL, (short)2);
  private static final TField IS_PRIVATE_FIELD_DESC = new TField("isPrivate", TType.BOOL, (short)3);
  private static final TField IS_ULTRA_FIELD_DESC = new TField("isUltra", TType.BOOL, (short)4);
  private static final TField SHOW_MINIMAL_PROFILE_FIELD_DESC = new TField("showMinimalProfile", TType.BOOL, (short)5);
  private static final TField USER_TOPIC_CAPABLE_FIELD_DESC = new TField("userTopicCapable", TType.BOOL, (short)6);

  /**
   * The values default to false, but a value only counts once its bit in __isset_bitfield is set,
   * so an unset false and a set false are told apart.
   */
  private boolean isStaff;
  private boolean isPartner;
  private boolean isPrivate;
  private boolean isUltra;
  private boolean showMinimalProfile;
  private boolean userTopicCapable;

  @Override
  public int describeContents() {
    // Returns 0 because the Parcel holds only a byte and six ints and no special objects such as
    // file descriptors.
    return 0;
  }

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs the Thrift field id with the wire name; the ids match the descriptors
     * above.
     */
    IS_STAFF((short)1, "isStaff"),
    IS_PARTNER((short)2, "isPartner"),
    IS_PRIVATE((short)3, "isPrivate"),
    IS_ULTRA((short)4, "isUltra"),
    SHOW_MINIMAL_PROFILE((short)5, "showMinimalProfile"),
    USER_TOPIC_CAPABLE((short)6, "userTopicCapable");

    /**
     * Maps each wire name to its constant; it is filled once in the static block below, when the
     * enum class initializes.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits the constants in declaration order, so every one of the six names
      // gets an entry.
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
  private static final int __ISSTAFF_ISSET_ID = 0;
  private static final int __ISPARTNER_ISSET_ID = 1;
  private static final int __ISPRIVATE_ISSET_ID = 2;
  private static final int __ISULTRA_ISSET_ID = 3;
  private static final int __SHOWMINIMALPROFILE_ISSET_ID = 4;
  private static final int __USERTOPICCAPABLE_ISSET_ID = 5;
  /**
   * Bits 0 to 5 mark which fields have been assigned, matching the ISSET_ID constants above; six
   * bits fit in this byte, and 0 means nothing is set.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.IS_STAFF,_Fields.IS_PARTNER,_Fields.IS_PRIVATE,_Fields.IS_ULTRA,_Fields.SHOW_MINIMAL_PROFILE,_Fields.USER_TOPIC_CAPABLE};
  /**
   * Maps each field to its metadata; every entry is OPTIONAL with value type BOOL.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // An EnumMap keyed by _Fields keeps entries in field-id order; it is wrapped read-only before
    // it is published.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.IS_STAFF, new FieldMetaData("isStaff", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.IS_PARTNER, new FieldMetaData("isPartner", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.IS_PRIVATE, new FieldMetaData("isPrivate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.IS_ULTRA, new FieldMetaData("isUltra", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.SHOW_MINIMAL_PROFILE, new FieldMetaData("showMinimalProfile", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.USER_TOPIC_CAPABLE, new FieldMetaData("userTopicCapable", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so that Thrift metadata lookups by class can find these
    // field descriptions.
    FieldMetaData.addStructMetaDataMap(UserFlags.class, (Map) metaDataMap);
  }

  /**
   * A new instance has every field unset, with the bit field at 0.
   */
  public UserFlags() {
  }

  /**
   * Stores the value and marks it set, then returns this so calls can chain; the other five
   * setters below follow the same pattern.
   */
  public UserFlags setIsStaff(boolean isStaff) {
    this.isStaff = isStaff;
    setIsStaffIsSet(true);
    return this;
  }

  /** Returns true if field isStaff is set (has been assigned a value) and false otherwise */
  public boolean isSetIsStaff() {
    return EncodingUtils.testBit(__isset_bitfield, __ISSTAFF_ISSET_ID);
  }

  /**
   * Passing false clears only the presence bit and leaves the stored boolean unchanged; the value
   * then drops out of equals, hashCode, toString and Thrift writes but is still copied into a
   * Parcel.
   */
  public void setIsStaffIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISSTAFF_ISSET_ID, value);
  }

  public UserFlags setIsPartner(boolean isPartner) {
    this.isPartner = isPartner;
    setIsPartnerIsSet(true);
    return this;
  }

  /** Returns true if field isPartner is set (has been assigned a value) and false otherwise */
  public boolean isSetIsPartner() {
    return EncodingUtils.testBit(__isset_bitfield, __ISPARTNER_ISSET_ID);
  }

  public void setIsPartnerIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISPARTNER_ISSET_ID, value);
  }

  public UserFlags setIsPrivate(boolean isPrivate) {
    this.isPrivate = isPrivate;
    setIsPrivateIsSet(true);
    return this;
  }

  /** Returns true if field isPrivate is set (has been assigned a value) and false otherwise */
  public boolean isSetIsPrivate() {
    return EncodingUtils.testBit(__isset_bitfield, __ISPRIVATE_ISSET_ID);
  }

  public void setIsPrivateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISPRIVATE_ISSET_ID, value);
  }

  public UserFlags setIsUltra(boolean isUltra) {
    this.isUltra = isUltra;
    setIsUltraIsSet(true);
    return this;
  }

  /** Returns true if field isUltra is set (has been assigned a value) and false otherwise */
  public boolean isSetIsUltra() {
    return EncodingUtils.testBit(__isset_bitfield, __ISULTRA_ISSET_ID);
  }

  public void setIsUltraIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISULTRA_ISSET_ID, value);
  }

  public UserFlags setShowMinimalProfile(boolean showMinimalProfile) {
    this.showMinimalProfile = showMinimalProfile;
    setShowMinimalProfileIsSet(true);
    return this;
  }

  /** Returns true if field showMinimalProfile is set (has been assigned a value) and false otherwise */
  public boolean isSetShowMinimalProfile() {
    return EncodingUtils.testBit(__isset_bitfield, __SHOWMINIMALPROFILE_ISSET_ID);
  }

  public void setShowMinimalProfileIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SHOWMINIMALPROFILE_ISSET_ID, value);
  }

  public UserFlags setUserTopicCapable(boolean userTopicCapable) {
    this.userTopicCapable = userTopicCapable;
    setUserTopicCapableIsSet(true);
    return this;
  }

  /** Returns true if field userTopicCapable is set (has been assigned a value) and false otherwise */
  public boolean isSetUserTopicCapable() {
    return EncodingUtils.testBit(__isset_bitfield, __USERTOPICCAPABLE_ISSET_ID);
  }

  public void setUserTopicCapableIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USERTOPICCAPABLE_ISSET_ID, value);
  }

  /**
   * Any non-UserFlags argument, including null, gives false; otherwise comparison is delegated to
   * isEqualTo.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserFlags)
      return isEqualTo((UserFlags)that);
    return false;
  }

  /**
   * Two structs are equal when each field is either unset on both sides or set on both sides with
   * the same value; stored values of unset fields are ignored.
   */
  public boolean isEqualTo(UserFlags that) {
    if (that == null)
      return false;

    boolean this_present_isStaff = true && this.isSetIsStaff();
    boolean that_present_isStaff = true && that.isSetIsStaff();
    // If only one side has the field set the structs differ; for example, isStaff set to false on
    // one side and unset on the other returns false.
    if (this_present_isStaff || that_present_isStaff) {
      if (!(this_present_isStaff && that_present_isStaff))
        return false;
      if (this.isStaff != that.isStaff)
        return false;
    }

    boolean this_present_isPartner = true && this.isSetIsPartner();
    boolean that_present_isPartner = true && that.isSetIsPartner();
    if (this_present_isPartner || that_present_isPartner) {
      if (!(this_present_isPartner && that_present_isPartner))
        return false;
      if (this.isPartner != that.isPartner)
        return false;
    }

    boolean this_present_isPrivate = true && this.isSetIsPrivate();
    boolean that_present_isPrivate = true && that.isSetIsPrivate();
    if (this_present_isPrivate || that_present_isPrivate) {
      if (!(this_present_isPrivate && that_present_isPrivate))
        return false;
      if (this.isPrivate != that.isPrivate)
        return false;
    }

    boolean this_present_isUltra = true && this.isSetIsUltra();
    boolean that_present_isUltra = true && that.isSetIsUltra();
    if (this_present_isUltra || that_present_isUltra) {
      if (!(this_present_isUltra && that_present_isUltra))
        return false;
      if (this.isUltra != that.isUltra)
        return false;
    }

    boolean this_present_showMinimalProfile = true && this.isSetShowMinimalProfile();
    boolean that_present_showMinimalProfile = true && that.isSetShowMinimalProfile();
    if (this_present_showMinimalProfile || that_present_showMinimalProfile) {
      if (!(this_present_showMinimalProfile && that_present_showMinimalProfile))
        return false;
      if (this.showMinimalProfile != that.showMinimalProfile)
        return false;
    }

    boolean this_present_userTopicCapable = true && this.isSetUserTopicCapable();
    boolean that_present_userTopicCapable = true && that.isSetUserTopicCapable();
    if (this_present_userTopicCapable || that_present_userTopicCapable) {
      if (!(this_present_userTopicCapable && that_present_userTopicCapable))
        return false;
      if (this.userTopicCapable != that.userTopicCapable)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes a list that holds each field's presence flag, followed by the value only when it is
    // present, which keeps the hash consistent with isEqualTo. For example, with only isStaff set
    // to true, the list is [true, true] plus five false entries, seven elements in total.
    List<Object> list = new ArrayList<Object>();

    boolean present_isStaff = true && (isSetIsStaff());
    list.add(present_isStaff);
    if (present_isStaff)
      list.add(isStaff);

    boolean present_isPartner = true && (isSetIsPartner());
    list.add(present_isPartner);
    if (present_isPartner)
      list.add(isPartner);

    boolean present_isPrivate = true && (isSetIsPrivate());
    list.add(present_isPrivate);
    if (present_isPrivate)
      list.add(isPrivate);

    boolean present_isUltra = true && (isSetIsUltra());
    list.add(present_isUltra);
    if (present_isUltra)
      list.add(isUltra);

    boolean present_showMinimalProfile = true && (isSetShowMinimalProfile());
    list.add(present_showMinimalProfile);
    if (present_showMinimalProfile)
      list.add(showMinimalProfile);

    boolean present_userTopicCapable = true && (isSetUserTopicCapable());
    list.add(present_userTopicCapable);
    if (present_userTopicCapable)
      list.add(userTopicCapable);

    return list.hashCode();
  }

  @Override
  public int compareTo(UserFlags other) {
    // Structs of different runtime classes are ordered by class name; otherwise fields are
    // compared in id order and the first difference decides the result.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a struct with the field unset sorts ahead of one
    // with it set; values are compared only when both have the field.
    lastComparison = Boolean.valueOf(isSetIsStaff()).compareTo(other.isSetIsStaff());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsStaff()) {
      lastComparison = TBaseHelper.compareTo(this.isStaff, other.isStaff);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsPartner()).compareTo(other.isSetIsPartner());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsPartner()) {
      lastComparison = TBaseHelper.compareTo(this.isPartner, other.isPartner);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsPrivate()).compareTo(other.isSetIsPrivate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsPrivate()) {
      lastComparison = TBaseHelper.compareTo(this.isPrivate, other.isPrivate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsUltra()).compareTo(other.isSetIsUltra());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsUltra()) {
      lastComparison = TBaseHelper.compareTo(this.isUltra, other.isUltra);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShowMinimalProfile()).compareTo(other.isSetShowMinimalProfile());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowMinimalProfile()) {
      lastComparison = TBaseHelper.compareTo(this.showMinimalProfile, other.showMinimalProfile);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserTopicCapable()).compareTo(other.isSetUserTopicCapable());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserTopicCapable()) {
      lastComparison = TBaseHelper.compareTo(this.userTopicCapable, other.userTopicCapable);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // reads this struct from the protocol
  @Override
  public void read(TProtocol iprot) throws TException {
    // Chooses the standard or tuple scheme by the protocol's scheme class, then fills this
    // instance in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // writes this struct to the protocol
  @Override
  public void write(TProtocol oprot) throws TException {
    // Uses the same scheme lookup as read, so a given protocol is always paired with its matching
    // format.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Appends only the set fields, with first deciding whether a separator is needed; a struct
    // with only isPrivate set to false prints UserFlags(isPrivate:false), and one with nothing set
    // prints UserFlags().
    StringBuilder sb = new StringBuilder("UserFlags(");
    boolean first = true;

    if (isSetIsStaff()) {
      sb.append("isStaff:");
      sb.append(this.isStaff);
      first = false;
    }
    if (isSetIsPartner()) {
      if (!first) sb.append(", ");
      sb.append("isPartner:");
      sb.append(this.isPartner);
      first = false;
    }
    if (isSetIsPrivate()) {
      if (!first) sb.append(", ");
      sb.append("isPrivate:");
      sb.append(this.isPrivate);
      first = false;
    }
    if (isSetIsUltra()) {
      if (!first) sb.append(", ");
      sb.append("isUltra:");
      sb.append(this.isUltra);
      first = false;
    }
    if (isSetShowMinimalProfile()) {
      if (!first) sb.append(", ");
      sb.append("showMinimalProfile:");
      sb.append(this.showMinimalProfile);
      first = false;
    }
    if (isSetUserTopicCapable()) {
      if (!first) sb.append(", ");
      sb.append("userTopicCapable:");
      sb.append(this.userTopicCapable);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * The standard scheme calls this after reading and before writing; the tuple scheme never calls
   * it.
   */
  public void validate() throws TException {
    // all fields are optional, nothing to check
  }

  /**
   * Returns a fresh standard scheme for each lookup, so no state is shared between reads or
   * writes.
   */
  private static class UserFlagsStandardSchemeFactory implements SchemeFactory {
    @Override
    public UserFlagsStandardScheme getScheme() {
      return new UserFlagsStandardScheme();
    }
  }

  private static class UserFlagsStandardScheme extends StandardScheme<UserFlags> {

    // reads the struct field by field
    @Override
    public void read(TProtocol iprot, UserFlags struct) throws TException {
      // Reads field headers until a STOP marker and assigns each recognized field; fields absent
      // from the stream keep whatever value and presence bit this instance already had.
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // Dispatches on the numeric field id, not the name; a known id arriving with a type other
        // than BOOL is skipped rather than assigned.
        switch (schemeField.id) {
          case 1: // IS_STAFF
            if (schemeField.type == TType.BOOL) {
              struct.isStaff = iprot.readBool();
              struct.setIsStaffIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IS_PARTNER
            if (schemeField.type == TType.BOOL) {
              struct.isPartner = iprot.readBool();
              struct.setIsPartnerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IS_PRIVATE
            if (schemeField.type == TType.BOOL) {
              struct.isPrivate = iprot.readBool();
              struct.setIsPrivateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // IS_ULTRA
            if (schemeField.type == TType.BOOL) {
              struct.isUltra = iprot.readBool();
              struct.setIsUltraIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // SHOW_MINIMAL_PROFILE
            if (schemeField.type == TType.BOOL) {
              struct.showMinimalProfile = iprot.readBool();
              struct.setShowMinimalProfileIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // USER_TOPIC_CAPABLE
            if (schemeField.type == TType.BOOL) {
              struct.userTopicCapable = iprot.readBool();
              struct.setUserTopicCapableIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 6 are skipped whole, so input carrying extra fields still reads.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct, including readStructEnd, has been consumed.
      struct.validate();
    }

    // writes every set field
    @Override
    public void write(TProtocol oprot, UserFlags struct) throws TException {
      // Each field is written only when its presence bit is set, in id order, and writeFieldStop
      // closes the struct so a reader's loop can end.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetIsStaff()) {
        oprot.writeFieldBegin(IS_STAFF_FIELD_DESC);
        oprot.writeBool(struct.isStaff);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsPartner()) {
        oprot.writeFieldBegin(IS_PARTNER_FIELD_DESC);
        oprot.writeBool(struct.isPartner);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsPrivate()) {
        oprot.writeFieldBegin(IS_PRIVATE_FIELD_DESC);
        oprot.writeBool(struct.isPrivate);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsUltra()) {
        oprot.writeFieldBegin(IS_ULTRA_FIELD_DESC);
        oprot.writeBool(struct.isUltra);
        oprot.writeFieldEnd();
      }
      if (struct.isSetShowMinimalProfile()) {
        oprot.writeFieldBegin(SHOW_MINIMAL_PROFILE_FIELD_DESC);
        oprot.writeBool(struct.showMinimalProfile);
        oprot.writeFieldEnd();
      }
      if (struct.isSetUserTopicCapable()) {
        oprot.writeFieldBegin(USER_TOPIC_CAPABLE_FIELD_DESC);
        oprot.writeBool(struct.userTopicCapable);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UserFlagsTupleSchemeFactory implements SchemeFactory {
    @Override
    public UserFlagsTupleScheme getScheme() {
      return new UserFlagsTupleScheme();
    }
  }

  private static class UserFlagsTupleScheme extends TupleScheme<UserFlags> {

    // writes a bit set of present fields, then their values
    @Override
    public void write(TProtocol prot, UserFlags struct) throws TException {
      // The tuple format writes no field headers, so the reader must already know this exact
      // layout.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetIsStaff()) {
        optionals.set(0);
      }
      if (struct.isSetIsPartner()) {
        optionals.set(1);
      }
      if (struct.isSetIsPrivate()) {
        optionals.set(2);
      }
      if (struct.isSetIsUltra()) {
        optionals.set(3);
      }
      if (struct.isSetShowMinimalProfile()) {
        optionals.set(4);
      }
      if (struct.isSetUserTopicCapable()) {
        optionals.set(5);
      }
      // Writes exactly six presence bits, then one boolean for each set bit in id order. For
      // example, with isPartner and isUltra set, bits 1 and 3 go out, followed by two booleans.
      oprot.writeBitSet(optionals, 6);
      if (struct.isSetIsStaff()) {
        oprot.writeBool(struct.isStaff);
      }
      if (struct.isSetIsPartner()) {
        oprot.writeBool(struct.isPartner);
      }
      if (struct.isSetIsPrivate()) {
        oprot.writeBool(struct.isPrivate);
      }
      if (struct.isSetIsUltra()) {
        oprot.writeBool(struct.isUltra);
      }
      if (struct.isSetShowMinimalProfile()) {
        oprot.writeBool(struct.showMinimalProfile);
      }
      if (struct.isSetUserTopicCapable()) {
        oprot.writeBool(struct.userTopicCapable);
      }
    }

    // reads the bit set of present fields, then their values
    @Override
    public void read(TProtocol prot, UserFlags struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same six bits, then consumes one boolean for each set bit in the same order the
      // writer used; changing either side's order would pair values with the wrong fields.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.isStaff = iprot.readBool();
        struct.setIsStaffIsSet(true);
      }
      if (incoming.get(1)) {
        struct.isPartner = iprot.readBool();
        struct.setIsPartnerIsSet(true);
      }
      if (incoming.get(2)) {
        struct.isPrivate = iprot.readBool();
        struct.setIsPrivateIsSet(true);
      }
      if (incoming.get(3)) {
        struct.isUltra = iprot.readBool();
        struct.setIsUltraIsSet(true);
      }
      if (incoming.get(4)) {
        struct.showMinimalProfile = iprot.readBool();
        struct.setShowMinimalProfileIsSet(true);
      }
      if (incoming.get(5)) {
        struct.userTopicCapable = iprot.readBool();
        struct.setUserTopicCapableIsSet(true);
      }
    }
  }

  /**
   * Keys are the protocol scheme classes that read and write look up; this field is initialized
   * before the static block at the end of the class fills it, because static initializers run in
   * source order.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  
  /**
   * Android uses this to rebuild instances through the Parcel constructor and to allocate typed
   * arrays.
   */
  public static final Parcelable.Creator<UserFlags> CREATOR = new Parcelable.Creator<UserFlags>() {
  	@Override
  	public UserFlags createFromParcel(Parcel in) {
  		return new UserFlags(in);
  	}

  	@Override
  	public UserFlags[] newArray(int size) {
  		return new UserFlags[size];
  	}
  };
  
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the raw presence byte and then every value as an int of 1 or 0, whether or not
		// its field is set; the Parcel constructor must read them back in this same order.
		dest.writeByte(__isset_bitfield);
		dest.writeInt(isStaff ? 1 : 0);
		dest.writeInt(isPartner ? 1 : 0);
		dest.writeInt(isPrivate ? 1 : 0);
		dest.writeInt(isUltra ? 1 : 0);
		dest.writeInt(showMinimalProfile ? 1 : 0);
		dest.writeInt(userTopicCapable ? 1 : 0);
	}
	
	/**
	 * Mirrors writeToParcel field for field: the byte first, then six ints, where only 1 reads as
	 * true and any other value reads as false.
	 */
	public UserFlags(Parcel in) {
		this.__isset_bitfield = in.readByte();
		this.isStaff = in.readInt() == 1 ? true : false;
		this.isPartner = in.readInt() == 1 ? true : false;
		this.isPrivate = in.readInt() == 1 ? true : false;
		this.isUltra = in.readInt() == 1 ? true : false;
		this.showMinimalProfile = in.readInt() == 1 ? true : false;
		this.userTopicCapable = in.readInt() == 1 ? true : false;
	}

  static {
    // Registers one factory per scheme class; a protocol whose scheme class is neither of these
    // finds no factory in read or write.
    schemes.put(StandardScheme.class, new UserFlagsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserFlagsTupleSchemeFactory());
  }
}
