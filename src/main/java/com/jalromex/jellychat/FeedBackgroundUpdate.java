/*
 * Holds an optional sticker, optional image bytes and an optional photo flag, and moves them
 * through Thrift protocols and Android parcels. Presence of sticker and imageData is carried by
 * non-null references, while containsPhoto, a primitive, keeps its presence in bit 0 of
 * __isset_bitfield. read and write hand off to a standard or tuple scheme chosen by the protocol.
 * equals, hashCode, compareTo and toString all use the same presence checks, so unset fields are
 * skipped rather than compared by default value. The parcel form writes the bitfield, the sticker,
 * a flagged byte array and the flag, and the Parcel constructor reads them back in that order.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class FeedBackgroundUpdate implements ThriftStruct<FeedBackgroundUpdate, FeedBackgroundUpdate._Fields>, java.io.Serializable, Cloneable, Comparable<FeedBackgroundUpdate>, Parcelable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FeedBackgroundUpdate");

  /**
   * Each descriptor pairs a name with a Thrift type byte (12 struct, 11 binary, 2 bool) and the
   * field id; the standard scheme's read checks incoming type bytes against these same values.
   */
  private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte)12, (short)1);
  private static final TField IMAGE_DATA_FIELD_DESC = new TField("imageData", (byte)11, (short)2);
  private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte)2, (short)3);

  /**
   * read and write pick the scheme by the class that the protocol's getScheme() returns. The standard scheme
   * writes field headers; the tuple scheme writes a presence bitset followed by bare values.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new FeedBackgroundUpdateStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedBackgroundUpdateTupleSchemeFactory());
  }

  /**
   * No defaults are assigned, so a fresh instance reports all three fields as unset.
   */
  private SelectedSticker sticker; // optional
  private ByteBuffer imageData; // optional
  private boolean containsPhoto; // optional

  /**
   * Android rebuilds instances through the Parcel constructor, so that constructor must read
   * exactly what writeToParcel writes, in the same order.
   */
  public static final Creator<FeedBackgroundUpdate> CREATOR = new Creator<FeedBackgroundUpdate>() {
    @Override
    public FeedBackgroundUpdate createFromParcel(Parcel source) {
      return new FeedBackgroundUpdate(source);
    }

    @Override
    public FeedBackgroundUpdate[] newArray(int size) {
      return new FeedBackgroundUpdate[size];
    }

  };

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * SelectedSticker sticker;
     */
    STICKER((short)1, "sticker"),
    /**
     * byte[] imageData;
     */
    IMAGE_DATA((short)2, "imageData"),
    /**
     * bool containsPhoto;
     */
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * Lookup from wire name to constant, filled once when the enum class loads.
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
  private static final int __CONTAINSPHOTO_ISSET_ID = 0;
  /**
   * Only bit 0 is used; sticker and imageData need no bit because null already marks them unset.
   */
  private byte __isset_bitfield = 0;
  /**
   * All three fields are optional, matching requirement byte 2 in metaDataMap.
   */
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_DATA,_Fields.CONTAINS_PHOTO};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Requirement type 2 marks each field optional, and the true flag on imageData marks a binary
    // rather than a text string; the map is registered so Thrift's metadata lookup can find it by
    // class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", (byte)2, 
        new StructMetaData((byte)12, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_DATA, new FieldMetaData("imageData", (byte)2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11, true)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", (byte)2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedBackgroundUpdate.class, metaDataMap);
  }

  public FeedBackgroundUpdate() {
  }

  /**
   * Reads the isset byte, the sticker, an int that is 1 only when image bytes follow, then the
   * photo flag as an int. Because the isset byte is restored as written, containsPhoto keeps its
   * set or unset state even though the boolean itself is always present in the parcel.
   */
  public FeedBackgroundUpdate(Parcel in) {
    __isset_bitfield = in.readByte();
    sticker = in.readParcelable(FeedBackgroundUpdate.class.getClassLoader());
    if (in.readInt() == 1) {
      this.imageData = ByteBuffer.wrap(in.createByteArray());
    }
    containsPhoto = in.readInt() == 1;
  }

  /**
   * Tests bit 0 of the bitfield; a false containsPhoto may still be set, so the value alone can't
   * tell.
   */
  public boolean isContainsPhotoSet() {
    return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }
  public boolean isSetImageData() {
    return this.imageData != null;
  }

  public boolean isSetSticker() {
    return this.sticker != null;
  }

  public void setContainsPhotoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
  }

  /**
   * Presence follows from a non-null imageData, so passing true changes nothing and only false has
   * an effect, by clearing the buffer.
   */
  public void setImageDataIsSet(boolean value) {
    if (!value) {
      this.imageData = null;
    }
  }

  public FeedBackgroundUpdate setSticker(SelectedSticker sticker) {
    this.sticker = sticker;
    return this;
  }

  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  /**
   * No field is required; it only recurses into the sticker when present, so a failing sticker
   * check surfaces here.
   */
  public void validate() throws TException {
    if (sticker != null) {
      sticker.validate();
    }
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedBackgroundUpdate)
      return isEqualTo((FeedBackgroundUpdate)that);
    return false;
  }

  /**
   * A presence flag precedes each set value, so an unset field contributes only false and objects
   * with the same set fields hash alike, matching isEqualTo.
   */
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_sticker = isSetSticker();
    list.add(present_sticker);
    if (present_sticker)
      list.add(sticker);

    boolean present_imageData = isSetImageData();
    list.add(present_imageData);
    if (present_imageData)
      list.add(imageData);

    boolean present_containsPhoto = isContainsPhotoSet();
    list.add(present_containsPhoto);
    if (present_containsPhoto)
      list.add(containsPhoto);

    return list.hashCode();
  }

  /**
   * Compares field by field in declaration order: first by presence, where unset sorts before set
   * because false compares below true, then by value; the first nonzero result decides. Example:
   * sticker unset here but set on other returns a negative number without looking at later fields.
   */
  public int compareTo(FeedBackgroundUpdate other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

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
    lastComparison = Boolean.valueOf(isSetImageData()).compareTo(other.isSetImageData());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageData()) {
      lastComparison = TBaseHelper.compareTo(this.imageData, other.imageData);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isContainsPhotoSet()).compareTo(other.isContainsPhotoSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isContainsPhotoSet()) {
      lastComparison = TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Lists only set fields, with first tracking whether a separator is due; with only containsPhoto
   * set to true the result is FeedBackgroundUpdate(containsPhoto:true).
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedBackgroundUpdate(");
    boolean first = true;

    if (isSetSticker()) {
      sb.append("sticker:");
      if (this.sticker == null) {
        sb.append("null");
      } else {
        sb.append(this.sticker);
      }
      first = false;
    }
    if (isSetImageData()) {
      if (!first) sb.append(", ");
      sb.append("imageData:");
      if (this.imageData == null) {
        sb.append("null");
      } else {
        TBaseHelper.toString(this.imageData, sb);
      }
      first = false;
    }
    if (isContainsPhotoSet()) {
      if (!first) sb.append(", ");
      sb.append("containsPhoto:");
      sb.append(this.containsPhoto);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * A field present on only one side makes the objects unequal, and fields unset on both sides are
   * skipped. imageData uses ByteBuffer.equals, which compares the remaining bytes from position to
   * limit.
   */
  public boolean isEqualTo(FeedBackgroundUpdate book) {
    if (book == null) {
      return false;
    }

    boolean this_present_sticker = isSetSticker();
    boolean that_present_sticker = book.isSetSticker();
    if (this_present_sticker || that_present_sticker) {
      if (!(this_present_sticker && that_present_sticker)) {
        return false;
      }

      if (!this.sticker.isEqualTo(book.sticker)) {
        return false;
      }
    }

    boolean this_present_imageData = isSetImageData();
    boolean that_present_imageData = book.isSetImageData();
    if (this_present_imageData || that_present_imageData) {
      if (!(this_present_imageData && that_present_imageData)) {
        return false;
      }

      if (!imageData.equals(book.imageData)) {
        return false;
      }
    }

    boolean this_present_containsPhoto = isContainsPhotoSet();
    boolean that_present_containsPhoto = book.isContainsPhotoSet();
    if (this_present_containsPhoto || that_present_containsPhoto) {
      if (!(this_present_containsPhoto && that_present_containsPhoto)) {
        return false;
      }

      if (!(this.containsPhoto == book.containsPhoto)) {
        return false;
      }
    }

    return true;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The bitfield byte goes first so the reader can restore whether containsPhoto was set.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(__isset_bitfield);
    dest.writeParcelable(this.sticker, flags);

    // The 1 or 0 flag tells the reader whether a byte array follows.
    dest.writeInt(this.imageData != null ? 1 : 0);
    if (this.imageData != null) {
      // Copies only the bytes between position and limit, shifted by arrayOffset into the backing
      // array; with arrayOffset 4, position 2 and limit 10 it writes 8 bytes starting at array
      // index 6. The buffer's position is not moved.
      dest.writeByteArray(this.imageData.array(), this.imageData.position() + this.imageData.arrayOffset(), this.imageData.limit() - this.imageData.position());
    }
    dest.writeInt(containsPhoto ? 1 : 0);
  }

  /**
   * Looks up the factory by the protocol's scheme class and gets a new scheme object for each
   * call.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  private static class FeedBackgroundUpdateStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FeedBackgroundUpdateStandardScheme getScheme() {
      return new FeedBackgroundUpdateStandardScheme();
    }
  }

  private static class FeedBackgroundUpdateStandardScheme extends org.apache.thrift.scheme.StandardScheme<FeedBackgroundUpdate> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, FeedBackgroundUpdate struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        // Dispatch is by field id. A field whose type byte differs from its descriptor is not
        // stored; it goes to TProtocolUtil.skip like an unknown id, so a peer with a different schema can still
        // be read.
        switch (schemeField.id) {
          case 1: // sticker
            // struct field
            if (schemeField.type == 12) {
              // A new SelectedSticker is created before reading, so nested values never land in a
              // previously held instance.
              struct.sticker = new SelectedSticker();
              struct.sticker.read(iprot);
              struct.setStickerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // imageData
            // binary field
            if (schemeField.type == 11) {
              struct.imageData = iprot.readBinary();
              struct.setImageDataIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // containsPhoto
            // bool field
            if (schemeField.type == 2) {
              // The value and then bit 0 are set; without the bit, write would drop the flag and
              // equals would ignore it.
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
      // Validation runs after every field is read, so a sticker failing its own check fails the
      // whole read.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, FeedBackgroundUpdate struct) throws TException {
      // Validation runs before any bytes are written, so a failing sticker leaves the output
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields write no header at all; a reader sees them as absent, not as defaults.
      if (struct.sticker != null) {
        if (struct.isSetSticker()) {
          oprot.writeFieldBegin(STICKER_FIELD_DESC);
          struct.sticker.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.imageData != null) {
        if (struct.isSetImageData()) {
          oprot.writeFieldBegin(IMAGE_DATA_FIELD_DESC);
          oprot.writeBinary(struct.imageData);
          oprot.writeFieldEnd();
        }
      }
      // Written only when bit 0 is set, so a flag that was never set is absent from the output
      // even though the field holds false.
      if (struct.isContainsPhotoSet()) {
        oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
        oprot.writeBool(struct.containsPhoto);
        oprot.writeFieldEnd();
      }
      // The stop marker is the type 0 field that the read loop waits for.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedBackgroundUpdateTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FeedBackgroundUpdateTupleScheme getScheme() {
      return new FeedBackgroundUpdateTupleScheme();
    }
  }

  private static class FeedBackgroundUpdateTupleScheme extends TupleScheme<FeedBackgroundUpdate> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, FeedBackgroundUpdate struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit positions 0, 1 and 2 follow field order, and read() reads three bits back in the same
      // order. Changing the bit order or count on one side only would misalign every value after
      // the bitset.
      BitSet optionals = new BitSet();
      if (struct.isSetSticker()) {
        optionals.set(0);
      }
      if (struct.isSetImageData()) {
        optionals.set(1);
      }
      if (struct.isContainsPhotoSet()) {
        optionals.set(2);
      }
      // Writes exactly three bits, one per optional field.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetSticker()) {
        struct.sticker.write(oprot);
      }
      if (struct.isSetImageData()) {
        oprot.writeBinary(struct.imageData);
      }
      if (struct.isContainsPhotoSet()) {
        oprot.writeBool(struct.containsPhoto);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, FeedBackgroundUpdate struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the three presence bits, then only the values they flag, in field order; unlike the
      // standard read, no validate call follows.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.sticker = new SelectedSticker();
        struct.sticker.read(iprot);
        struct.setStickerIsSet(true);
      }
      if (incoming.get(1)) {
        struct.imageData = iprot.readBinary();
        struct.setImageDataIsSet(true);
      }
      if (incoming.get(2)) {
        struct.containsPhoto = iprot.readBool();
        struct.setContainsPhotoIsSet(true);
      }
    }
  }

}
