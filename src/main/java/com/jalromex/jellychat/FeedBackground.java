/*
 * A three-field optional record (a sticker struct, an image-location struct and a photo flag) that
 * can be serialized through Thrift's standard and tuple schemes and through Android's Parcel. The
 * two object fields count as present when non-null, and the boolean's presence lives in a separate
 * bit of __isset_bitfield. read and write look up a scheme factory by the protocol's scheme class
 * and delegate to it. Equality, hashing, ordering and toString look only at present fields. The
 * Parcel path writes the presence byte, the two objects and the flag in a fixed order, and the
 * Parcel constructor reads them back in that same order.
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
 * Presence has two mechanisms: sticker and imageLocation are present exactly when non-null, while
 * containsPhoto needs its bit because a primitive false cannot signal absence.
 */
public class FeedBackground implements ThriftStruct<FeedBackground, FeedBackground._Fields>, Serializable, Cloneable, Comparable<FeedBackground>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("FeedBackground");

  // field types: 12 = struct, 2 = bool
  private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte) 12, (short)1);
  /**
   * The ids 1–3 here must match the _Fields ids and the case labels in the standard-scheme reader,
   * or fields would be skipped or misassigned on read.
   */
  private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", (byte) 12, (short)2);
  private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte) 2, (short)3);

  /**
   * Keyed by scheme class; read and write pick the entry using the protocol's getScheme() result.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedBackgroundStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedBackgroundTupleSchemeFactory());
  }

  private SelectedSticker sticker; // optional
  private com.jalromex.jellychat.BinaryDataLocation imageLocation; // optional
  /**
   * The value alone does not say whether the field is present; bit __CONTAINSPHOTO_ISSET_ID of
   * __isset_bitfield does.
   */
  private boolean containsPhoto; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_LOCATION((short)2, "imageLocation"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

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
  private static final int __CONTAINSPHOTO_ISSET_ID = 0;
  /**
   * Only bit 0 is used, for containsPhoto; the whole byte is also copied as-is into and out of a
   * Parcel.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_LOCATION,_Fields.CONTAINS_PHOTO};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The metadata is built in an EnumMap, frozen as unmodifiable, then registered under this
    // class so Thrift's metadata lookup can find it.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement type 2 marks the field as optional
    tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", (byte) 2, 
        new StructMetaData((byte) 12, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", (byte) 2, 
        new StructMetaData((byte) 12, BinaryDataLocation.class)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedBackground.class, metaDataMap);
  }

  /**
   * All fields start unset: both references null and the presence byte 0.
   */
  public FeedBackground() {
  }

  @Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written to the Parcel.
		return 0;
	}

  public FeedBackground setSticker(SelectedSticker sticker) {
    this.sticker = sticker;
    return this;
  }

  public void setStickerIsSet(boolean value) {
    // Passing true does nothing, since presence follows non-null; only false clears the field.
    if (!value) this.sticker = null;
  }

  /** Returns true if field sticker is set (has been assigned a value) and false otherwise */
  public boolean isSetSticker() {
    return this.sticker != null;
  }


  public FeedBackground setImageLocation(BinaryDataLocation imageLocation) {
    this.imageLocation = imageLocation;
    return this;
  }

  public void setImageLocationIsSet(boolean value) {
    if (!value) this.imageLocation = null;
  }

  /** Returns true if field imageLocation is set (has been assigned a value) and false otherwise */
  public boolean isSetImageLocation() {
    return this.imageLocation != null;
  }


  public FeedBackground setContainsPhoto(boolean containsPhoto) {
    this.containsPhoto = containsPhoto;
    // Even setContainsPhoto(false) marks the field present, which differs from never setting it.
    setContainsPhotoIsSet(true);
    return this;
  }

  /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
  public boolean isSetContainsPhoto() {
    // Example: with __isset_bitfield equal to 1, bit 0 is set and this returns true.
    return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  public void setContainsPhotoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // instanceof also accepts subclasses, which are then compared field by field.
    if (that instanceof FeedBackground)
      return this.deepEquals((FeedBackground)that);
    return false;
  }

  public boolean deepEquals(FeedBackground that) {
    if (that == null)
      return false;

    boolean this_present_sticker = true && this.isSetSticker();
    boolean that_present_sticker = true && that.isSetSticker();
    // A field missing on both sides is ignored; present on only one side makes the objects
    // unequal.
    if (this_present_sticker || that_present_sticker) {
      if (!(this_present_sticker && that_present_sticker))
        return false;
      if (!this.sticker.deepEquals(that.sticker))
        return false;
    }

    boolean this_present_imageLocation = true && this.isSetImageLocation();
    boolean that_present_imageLocation = true && that.isSetImageLocation();
    if (this_present_imageLocation || that_present_imageLocation) {
      if (!(this_present_imageLocation && that_present_imageLocation))
        return false;
      if (!this.imageLocation.deepEquals(that.imageLocation))
        return false;
    }

    boolean this_present_containsPhoto = true && this.isSetContainsPhoto();
    boolean that_present_containsPhoto = true && that.isSetContainsPhoto();
    if (this_present_containsPhoto || that_present_containsPhoto) {
      if (!(this_present_containsPhoto && that_present_containsPhoto))
        return false;
      // Values are compared only when both sides are present, so an object whose flag holds true
      // but was marked unset equals a fresh one.
      if (this.containsPhoto != that.containsPhoto)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each presence flag is added before the value, and absent values are left out, matching how
    // deepEquals ignores them.
    List<Object> list = new ArrayList<Object>();

    boolean present_sticker = true && (isSetSticker());
    list.add(present_sticker);
    if (present_sticker)
      list.add(sticker);

    boolean present_imageLocation = true && (isSetImageLocation());
    list.add(present_imageLocation);
    if (present_imageLocation)
      list.add(imageLocation);

    boolean present_containsPhoto = true && (isSetContainsPhoto());
    list.add(present_containsPhoto);
    if (present_containsPhoto)
      list.add(containsPhoto);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedBackground other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object lacking the sticker sorts before one
    // that has it; fields are compared in id order, and the first difference decides.
    lastComparison = Boolean.valueOf(isSetSticker()).compareTo(other.isSetSticker());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSticker()) {
      lastComparison = TBaseHelper.compareTo(this.sticker, other.sticker);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImageLocation()).compareTo(other.isSetImageLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageLocation()) {
      lastComparison = TBaseHelper.compareTo(this.imageLocation, other.imageLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContainsPhoto()).compareTo(other.isSetContainsPhoto());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContainsPhoto()) {
      // Both sides are known present here; false orders before true.
      lastComparison = TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Only StandardScheme and TupleScheme are registered; any other key from iprot.getScheme() gives null
    // here and the call throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Uses the same scheme-class lookup as read, so both directions resolve to the same scheme
    // family.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedBackground(");
    boolean first = true;

    // The first flag controls whether a ", " separator goes before each later present field;
    // absent fields are not printed.
    if (isSetSticker()) {
      sb.append("sticker:");
      if (this.sticker == null) {
        sb.append("null");
      } else {
        sb.append(this.sticker);
      }
      first = false;
    }
    if (isSetImageLocation()) {
      if (!first) sb.append(", ");
      sb.append("imageLocation:");
      if (this.imageLocation == null) {
        sb.append("null");
      } else {
        sb.append(this.imageLocation);
      }
      first = false;
    }
    if (isSetContainsPhoto()) {
      if (!first) sb.append(", ");
      sb.append("containsPhoto:");
      sb.append(this.containsPhoto);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field here is required, so validation only recurses into nested structs that are present;
   * it runs after a full read and before any write.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (sticker != null) {
      sticker.validate();
    }
    if (imageLocation != null) {
      imageLocation.validate();
    }
  }

  private static class FeedBackgroundStandardSchemeFactory implements SchemeFactory {
    @Override
    public FeedBackgroundStandardScheme getScheme() {
      // Each call builds a new scheme instance.
      return new FeedBackgroundStandardScheme();
    }
  }

  private static class FeedBackgroundStandardScheme extends StandardScheme<FeedBackground> {

    @Override
    public void read(TProtocol iprot, FeedBackground struct) throws TException {
      TField schemeField;
      // Fields arrive as id/type headers in any order until a stop marker; any id not listed, or a
      // listed id with an unexpected type, is skipped so the stream stays aligned for the next
      // header.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STICKER
            if (schemeField.type == 12) {
              struct.sticker = new SelectedSticker();
              struct.sticker.read(iprot);
              // This call has no effect on presence; the non-null assignment above already marks
              // the sticker present.
              struct.setStickerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_LOCATION
            if (schemeField.type == 12) {
              struct.imageLocation = new com.jalromex.jellychat.BinaryDataLocation();
              struct.imageLocation.read(iprot);
              struct.setImageLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONTAINS_PHOTO
            if (schemeField.type == 2) {
              struct.containsPhoto = iprot.readBool();
              struct.setContainsPhotoIsSet(true);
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

      // Validation runs once the whole struct has been read, so it sees every field the stream
      // supplied.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, FeedBackground struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For object fields the null check and the isSet check test the same condition.
      if (struct.sticker != null) {
        if (struct.isSetSticker()) {
          oprot.writeFieldBegin(STICKER_FIELD_DESC);
          struct.sticker.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.imageLocation != null) {
        if (struct.isSetImageLocation()) {
          oprot.writeFieldBegin(IMAGE_LOCATION_FIELD_DESC);
          struct.imageLocation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetContainsPhoto()) {
        oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
        oprot.writeBool(struct.containsPhoto);
        oprot.writeFieldEnd();
      }
      // The stop marker is the type-0 field the reader's loop breaks on.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedBackgroundTupleSchemeFactory implements SchemeFactory {
    @Override
    public FeedBackgroundTupleScheme getScheme() {
      return new FeedBackgroundTupleScheme();
    }
  }

  /**
   * The tuple form has no field headers: a 3-bit presence mask comes first, then only the present
   * values in id order. Example: sticker and containsPhoto set gives bits 0 and 2, then the
   * sticker's encoding, then one bool. Writer and reader must agree on bit positions and order.
   */
  private static class FeedBackgroundTupleScheme extends TupleScheme<FeedBackground> {

    @Override
    public void write(TProtocol prot, FeedBackground struct) throws TException {
      // The cast throws ClassCastException if this scheme is handed any protocol other than
      // TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSticker()) {
        optionals.set(0);
      }
      if (struct.isSetImageLocation()) {
        optionals.set(1);
      }
      if (struct.isSetContainsPhoto()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetSticker()) {
        struct.sticker.write(oprot);
      }
      if (struct.isSetImageLocation()) {
        struct.imageLocation.write(oprot);
      }
      if (struct.isSetContainsPhoto()) {
        oprot.writeBool(struct.containsPhoto);
      }
    }

    @Override
    public void read(TProtocol prot, FeedBackground struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 3 must equal the width used by writeBitSet, or the mask and the values after it
      // would be misread.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.sticker = new SelectedSticker();
        struct.sticker.read(iprot);
        struct.setStickerIsSet(true);
      }
      if (incoming.get(1)) {
        struct.imageLocation = new com.jalromex.jellychat.BinaryDataLocation();
        struct.imageLocation.read(iprot);
        struct.setImageLocationIsSet(true);
      }
      if (incoming.get(2)) {
        struct.containsPhoto = iprot.readBool();
        struct.setContainsPhotoIsSet(true);
      }
    }
  }

  @Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order (byte, object, object, int) must mirror the reads in the Parcel
		// constructor exactly.
		dest.writeByte(__isset_bitfield);
		// writeParcelable accepts null, and readParcelable returns null for it, so absent structs
		// round-trip as absent.
		dest.writeParcelable(sticker, flags);
		dest.writeParcelable(imageLocation, flags);
		// The flag is stored as 1 or 0; because the presence byte travels separately, an unset
		// false and a set false still come back distinct.
		dest.writeInt(containsPhoto == true ? 1 : 0);

	}

	public FeedBackground(Parcel source) {
		__isset_bitfield = source.readByte();
		// This class's loader is passed so the nested Parcelable classes can be resolved while
		// unparcelling.
		sticker = source.readParcelable(FeedBackground.class.getClassLoader());
		imageLocation = source.readParcelable(FeedBackground.class
				.getClassLoader());
		containsPhoto = source.readInt() == 1 ? true : false;
	}

	/**
	 * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
	 * them.
	 */
	public static final Parcelable.Creator<FeedBackground> CREATOR = new Parcelable.Creator<FeedBackground>() {
		@Override
		public FeedBackground createFromParcel(Parcel source) {
			return new FeedBackground(source);
		}

		@Override
		public FeedBackground[] newArray(int size) {
			return new FeedBackground[size];
		}
	};


}
