/*
 * Holds a content record with a required type string, two optional URL strings and two optional
 * flags, and moves it through Thrift protocols and Android parcels. read and write look up one of
 * two schemes by the protocol's scheme class. The standard scheme sends tagged fields that the
 * reader matches by id. The tuple scheme sends an untagged sequence led by a bit set of the
 * optional fields that are present. A string field counts as set when it is non-null, and a flag
 * counts as set when its bit in a shared byte is on; equality, hashing, ordering, printing and
 * both encodings all follow these presence rules.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class RichContent implements ThriftStruct<RichContent, RichContent._Fields>, Serializable, Cloneable, Comparable<RichContent>, Parcelable {
  /**
   * The standard scheme passes this descriptor to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RichContent");

  // field type 11 is a string, 2 is a bool
  private static final TField CONTENT_TYPE_FIELD_DESC = new TField("contentType", (byte) 11, (short)1);
  private static final TField CONTENT_URL_FIELD_DESC = new TField("contentUrl", (byte) 11, (short)2);
  private static final TField LEADERBOARD_URL_FIELD_DESC = new TField("leaderboardUrl", (byte) 11, (short)3);
  /**
   * The ids 1 to 5 here must match the case labels in the standard read and the _Fields constants,
   * because the reader routes each field only by its id and type.
   */
  private static final TField REQUIRES_LANDSCAPE_FIELD_DESC = new TField("requiresLandscape", (byte) 2, (short)4);
  private static final TField HIDE_BANNER_FIELD_DESC = new TField("hideBanner", (byte) 2, (short)5);

  /**
   * Only the two scheme classes registered here can be found by read and write. Any other key makes get
   * return null, and the chained call then throws a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
static {
  // The key is the class returned by a protocol's getScheme(), so each protocol is routed either
  // to the tagged encoding or to the compact tuple encoding.
  schemes.put(StandardScheme.class, new RichContentStandardSchemeFactory());
  schemes.put(TupleScheme.class, new RichContentTupleSchemeFactory());
}

  /**
   * Builds a new stateless scheme object on every call.
   */
  private static class RichContentStandardSchemeFactory implements SchemeFactory {
    @Override
    public RichContentStandardScheme getScheme() {
      return new RichContentStandardScheme();
    }
  }

  private static class RichContentStandardScheme extends StandardScheme<RichContent> {

    // Reads the struct field by field
    @Override
    public void read(TProtocol iprot, RichContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Loops until the stop marker written by writeFieldStop, handling one tagged field per pass.
      while (true) {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        // A field is taken only when both its id and its wire type match; a matching id with
        // another type is skipped and the field stays unset.
        switch (schemeField.id) {
          case 1: // CONTENT_TYPE
            if (schemeField.type == 11) {
              struct.contentType = iprot.readString();
              struct.setContentTypeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CONTENT_URL
            if (schemeField.type == 11) {
              struct.contentUrl = iprot.readString();
              struct.setContentUrlIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // LEADERBOARD_URL
            if (schemeField.type == 11) {
              struct.leaderboardUrl = iprot.readString();
              struct.setLeaderboardUrlIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // REQUIRES_LANDSCAPE
            if (schemeField.type == 2) {
              struct.requiresLandscape = iprot.readBool();
              struct.setRequiresLandscapeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // HIDE_BANNER
            if (schemeField.type == 2) {
              struct.hideBanner = iprot.readBool();
              struct.setHideBannerIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are skipped in full, so input carrying extra fields
          // still parses.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after every field has been read, so a message without field 1 throws a
      // TProtocolException here and not part way through.
      struct.validate();
    }

    // Writes the struct field by field
    @Override
    public void write(TProtocol oprot, RichContent struct) throws TException {
      // Validates before anything is written, so no output is produced for a struct whose
      // contentType is null.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.contentType != null) {
        oprot.writeFieldBegin(CONTENT_TYPE_FIELD_DESC);
        oprot.writeString(struct.contentType);
        oprot.writeFieldEnd();
      }
      if (struct.contentUrl != null) {
        // isSetContentUrl is the same null test, so a field is written exactly when it is
        // non-null.
        if (struct.isSetContentUrl()) {
          oprot.writeFieldBegin(CONTENT_URL_FIELD_DESC);
          oprot.writeString(struct.contentUrl);
          oprot.writeFieldEnd();
        }
      }
      if (struct.leaderboardUrl != null) {
        if (struct.isSetLeaderboardUrl()) {
          oprot.writeFieldBegin(LEADERBOARD_URL_FIELD_DESC);
          oprot.writeString(struct.leaderboardUrl);
          oprot.writeFieldEnd();
        }
      }
      // Flags are written only when their set bit is on, so an unset flag and a flag set to false
      // are told apart on the wire.
      if (struct.isSetRequiresLandscape()) {
        oprot.writeFieldBegin(REQUIRES_LANDSCAPE_FIELD_DESC);
        oprot.writeBool(struct.requiresLandscape);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHideBanner()) {
        oprot.writeFieldBegin(HIDE_BANNER_FIELD_DESC);
        oprot.writeBool(struct.hideBanner);
        oprot.writeFieldEnd();
      }
      // The reader stops on this marker because it reads back as type 0.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RichContentTupleSchemeFactory implements SchemeFactory {
    @Override
    public RichContentTupleScheme getScheme() {
      return new RichContentTupleScheme();
    }
  }

  /**
   * No field ids or types go on the wire, so write and read must use the same order of values and
   * the same bit positions.
   */
  private static class RichContentTupleScheme extends TupleScheme<RichContent> {

    // Writes the required field, then a bit set of the optional fields present, then those fields
    @Override
    public void write(TProtocol prot, RichContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // contentType goes first with no presence bit because the field is required and the reader
      // reads it unconditionally.
      oprot.writeString(struct.contentType);
      BitSet optionals = new BitSet();
      if (struct.isSetContentUrl()) {
        optionals.set(0);
      }
      if (struct.isSetLeaderboardUrl()) {
        optionals.set(1);
      }
      if (struct.isSetRequiresLandscape()) {
        optionals.set(2);
      }
      if (struct.isSetHideBanner()) {
        optionals.set(3);
      }
      // Example: with contentUrl and hideBanner set, bits 0 and 3 are on, and then only a string
      // and one boolean follow, in that order.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetContentUrl()) {
        oprot.writeString(struct.contentUrl);
      }
      if (struct.isSetLeaderboardUrl()) {
        oprot.writeString(struct.leaderboardUrl);
      }
      if (struct.isSetRequiresLandscape()) {
        oprot.writeBool(struct.requiresLandscape);
      }
      if (struct.isSetHideBanner()) {
        oprot.writeBool(struct.hideBanner);
      }
    }

    // Reads the layout written above
    @Override
    public void read(TProtocol prot, RichContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads in write order: the required string, then the 4-bit set, then only the fields whose
      // bits are on.
      struct.contentType = iprot.readString();
      struct.setContentTypeIsSet(true);
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.contentUrl = iprot.readString();
        struct.setContentUrlIsSet(true);
      }
      if (incoming.get(1)) {
        struct.leaderboardUrl = iprot.readString();
        struct.setLeaderboardUrlIsSet(true);
      }
      if (incoming.get(2)) {
        struct.requiresLandscape = iprot.readBool();
        struct.setRequiresLandscapeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.hideBanner = iprot.readBool();
        struct.setHideBannerIsSet(true);
      }
    }
  }

  /**
   * Required; null means unset, and validate rejects it.
   */
  private String contentType;
  private String contentUrl;
  private String leaderboardUrl;
  /**
   * Primitive flags cannot be null, so their set state is kept in __isset_bitfield.
   */
  private boolean requiresLandscape;
  private boolean hideBanner;

  /**
   * The fields of the Thrift object.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs a field id with the name used in metaDataMap and in the field
     * descriptors.
     */
    CONTENT_TYPE((short)1, "contentType"),
    CONTENT_URL((short)2, "contentUrl"),
    LEADERBOARD_URL((short)3, "leaderboardUrl"),
    REQUIRES_LANDSCAPE((short)4, "requiresLandscape"),
    HIDE_BANNER((short)5, "hideBanner");

    /**
     * Lets a constant be found from its field name; it is filled once when the enum is
     * initialised.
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
  private static final int __REQUIRESLANDSCAPE_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bitfield: bit 0 is requiresLandscape and bit 1 is hideBanner, so with
   * both flags set the byte holds 3.
   */
  private static final int __HIDEBANNER_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  /**
   * Lists the four fields that are not required, matching the fields that carry a presence bit in
   * the tuple scheme.
   */
  private static final _Fields optionals[] = {_Fields.CONTENT_URL, _Fields.LEADERBOARD_URL, _Fields.REQUIRES_LANDSCAPE, _Fields.HIDE_BANNER};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // contentType is entered with requirement 1 and the other four with 2, in line with validate
    // requiring only contentType.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
    tmpMap.put(_Fields.CONTENT_TYPE, new FieldMetaData("contentType", (byte) 1, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.CONTENT_URL, new FieldMetaData("contentUrl", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.LEADERBOARD_URL, new FieldMetaData("leaderboardUrl", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.REQUIRES_LANDSCAPE, new FieldMetaData("requiresLandscape", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.HIDE_BANNER, new FieldMetaData("hideBanner", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift under this class so that field metadata can be found from the
    // class.
    FieldMetaData.addStructMetaDataMap(RichContent.class, metaDataMap);
  }

  /**
   * Leaves every field unset: strings null and flag bits off.
   */
  public RichContent() {
  }

  public String getContentType() {
    return this.contentType;
  }

  /** Returns true if field contentType is set (has been assigned a value) and false otherwise */
  public boolean isSetContentType() {
    return this.contentType != null;
  }

  /**
   * Passing true changes nothing, since a string counts as set only through a non-null value;
   * passing false clears the field.
   */
  public void setContentTypeIsSet(boolean value) {
    if (!value) {
      this.contentType = null;
    }
  }

  public String getContentUrl() {
    return this.contentUrl;
  }

  /** Returns true if field contentUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetContentUrl() {
    return this.contentUrl != null;
  }

  public void setContentUrlIsSet(boolean value) {
    if (!value) {
      this.contentUrl = null;
    }
  }

  /** Returns true if field leaderboardUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetLeaderboardUrl() {
    return this.leaderboardUrl != null;
  }

  public void setLeaderboardUrlIsSet(boolean value) {
    if (!value) {
      this.leaderboardUrl = null;
    }
  }

  /** Returns true if field requiresLandscape is set (has been assigned a value) and false otherwise */
  public boolean isSetRequiresLandscape() {
    // Reads bit 0 of the shared byte, so this is independent of the flag's value.
    return EncodingUtils.testBit(__isset_bitfield, __REQUIRESLANDSCAPE_ISSET_ID);
  }

  public void setRequiresLandscapeIsSet(boolean value) {
    // Sets or clears only bit 0, leaving the hideBanner bit unchanged.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REQUIRESLANDSCAPE_ISSET_ID, value);
  }

  public boolean isHideBanner() {
    return this.hideBanner;
  }

  /** Returns true if field hideBanner is set (has been assigned a value) and false otherwise */
  public boolean isSetHideBanner() {
    return EncodingUtils.testBit(__isset_bitfield, __HIDEBANNER_ISSET_ID);
  }

  public void setHideBannerIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HIDEBANNER_ISSET_ID, value);
  }

  /**
   * Any non-RichContent argument, including null, is unequal; the field comparison is in
   * fieldsEqual.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RichContent)
      return this.fieldsEqual((RichContent)that);
    return false;
  }

  public boolean fieldsEqual(RichContent that) {
    if (that == null)
      return false;

    boolean this_present_contentType = true && this.isSetContentType();
    boolean that_present_contentType = true && that.isSetContentType();
    // A field present on one side only makes the objects unequal; a field absent on both sides is
    // not compared.
    if (this_present_contentType || that_present_contentType) {
      if (!(this_present_contentType && that_present_contentType))
        return false;
      if (!this.contentType.equals(that.contentType))
        return false;
    }

    boolean this_present_contentUrl = true && this.isSetContentUrl();
    boolean that_present_contentUrl = true && that.isSetContentUrl();
    if (this_present_contentUrl || that_present_contentUrl) {
      if (!(this_present_contentUrl && that_present_contentUrl))
        return false;
      if (!this.contentUrl.equals(that.contentUrl))
        return false;
    }

    boolean this_present_leaderboardUrl = true && this.isSetLeaderboardUrl();
    boolean that_present_leaderboardUrl = true && that.isSetLeaderboardUrl();
    if (this_present_leaderboardUrl || that_present_leaderboardUrl) {
      if (!(this_present_leaderboardUrl && that_present_leaderboardUrl))
        return false;
      if (!this.leaderboardUrl.equals(that.leaderboardUrl))
        return false;
    }

    // Flag values count only when set: two objects whose unset hideBanner holds different values
    // are still equal.
    boolean this_present_requiresLandscape = true && this.isSetRequiresLandscape();
    boolean that_present_requiresLandscape = true && that.isSetRequiresLandscape();
    if (this_present_requiresLandscape || that_present_requiresLandscape) {
      if (!(this_present_requiresLandscape && that_present_requiresLandscape))
        return false;
      if (this.requiresLandscape != that.requiresLandscape)
        return false;
    }

    boolean this_present_hideBanner = true && this.isSetHideBanner();
    boolean that_present_hideBanner = true && that.isSetHideBanner();
    if (this_present_hideBanner || that_present_hideBanner) {
      if (!(this_present_hideBanner && that_present_hideBanner))
        return false;
      if (this.hideBanner != that.hideBanner)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same presence flags and set values that fieldsEqual compares, so equal objects
    // give equal lists and equal hash codes.
    List<Object> list = new ArrayList<Object>();

    boolean present_contentType = true && (isSetContentType());
    list.add(Boolean.valueOf(present_contentType));
    if (present_contentType)
      list.add(contentType);

    boolean present_contentUrl = true && (isSetContentUrl());
    list.add(Boolean.valueOf(present_contentUrl));
    if (present_contentUrl)
      list.add(contentUrl);

    boolean present_leaderboardUrl = true && (isSetLeaderboardUrl());
    list.add(Boolean.valueOf(present_leaderboardUrl));
    if (present_leaderboardUrl)
      list.add(leaderboardUrl);

    boolean present_requiresLandscape = true && (isSetRequiresLandscape());
    list.add(Boolean.valueOf(present_requiresLandscape));
    if (present_requiresLandscape)
      list.add(requiresLandscape);

    boolean present_hideBanner = true && (isSetHideBanner());
    list.add(Boolean.valueOf(present_hideBanner));
    if (present_hideBanner)
      list.add(hideBanner);

    return list.hashCode();
  }

  @Override
  public int compareTo(RichContent other) {
    // Instances of different classes are ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order; unset sorts before set because false is less than true.
    // Example: if only this has contentType, the result is positive before any value is compared.
    lastComparison = Boolean.valueOf(isSetContentType()).compareTo(other.isSetContentType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContentType()) {
      lastComparison = TBaseHelper.compareTo(this.contentType, other.contentType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContentUrl()).compareTo(other.isSetContentUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContentUrl()) {
      lastComparison = TBaseHelper.compareTo(this.contentUrl, other.contentUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLeaderboardUrl()).compareTo(other.isSetLeaderboardUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLeaderboardUrl()) {
      lastComparison = TBaseHelper.compareTo(this.leaderboardUrl, other.leaderboardUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRequiresLandscape()).compareTo(other.isSetRequiresLandscape());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequiresLandscape()) {
      lastComparison = TBaseHelper.compareTo(this.requiresLandscape, other.requiresLandscape);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHideBanner()).compareTo(other.isSetHideBanner());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHideBanner()) {
      lastComparison = TBaseHelper.compareTo(this.hideBanner, other.hideBanner);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Reads this struct with the scheme matching the protocol
  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the scheme registered for the protocol's scheme class and decodes into this object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct with the scheme matching the protocol
  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // contentType is always printed, as "null" when absent, and the other fields only when set.
    StringBuilder sb = new StringBuilder("RichContent(");
    boolean first = true;

    sb.append("contentType:");
    if (this.contentType == null) {
      sb.append("null");
    } else {
      sb.append(this.contentType);
    }
    // contentType is always printed first, so each later field is preceded by a comma separator.
    first = false;
    if (isSetContentUrl()) {
      if (!first) sb.append(", ");
      sb.append("contentUrl:");
      if (this.contentUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.contentUrl);
      }
      first = false;
    }
    if (isSetLeaderboardUrl()) {
      if (!first) sb.append(", ");
      sb.append("leaderboardUrl:");
      if (this.leaderboardUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.leaderboardUrl);
      }
      first = false;
    }
    if (isSetRequiresLandscape()) {
      if (!first) sb.append(", ");
      sb.append("requiresLandscape:");
      sb.append(this.requiresLandscape);
      first = false;
    }
    if (isSetHideBanner()) {
      if (!first) sb.append(", ");
      sb.append("hideBanner:");
      sb.append(this.hideBanner);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * The only check is that contentType is non-null; the optional fields are not checked.
   */
  public void validate() throws TException {
    // check for required fields
    if (contentType == null) {
      throw new TProtocolException("Required field 'contentType' was not present! Struct: " + toString());
    }
  }

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	// The set-bit byte goes first so the flags' set state survives the parcel; the constructor
	// reading the parcel must use this exact order.
	dest.writeByte(__isset_bitfield);
	dest.writeString(contentType);
	dest.writeString(contentUrl);
	dest.writeString(leaderboardUrl);
	// Flags go as ints 1 or 0, and the reading constructor treats only 1 as true.
	dest.writeInt(requiresLandscape ? 1 : 0);
	dest.writeInt(hideBanner ? 1 : 0);
}

/**
 * Android uses this to rebuild instances and arrays from a parcel.
 */
public static final Creator<RichContent> CREATOR = new Creator<RichContent>() {
	@Override
	public RichContent createFromParcel(Parcel source) {
		return new RichContent(source);
	}

	@Override
	public RichContent[] newArray(int size) {
		return new RichContent[size];
	}
};

//Construct from a parcel
public RichContent(Parcel in) {
	super();
	// Reads in the order writeToParcel writes: set-bit byte, three strings, then two ints.
	this.__isset_bitfield = in.readByte();
	this.contentType      = in.readString();
	this.contentUrl       = in.readString();
	this.leaderboardUrl   = in.readString();
	// Any int other than 1 gives false.
	this.requiresLandscape = (in.readInt() == 1) ? true : false;
	this.hideBanner        = (in.readInt() == 1) ? true : false;
}

}
