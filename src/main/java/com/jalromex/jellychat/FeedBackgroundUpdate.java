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

import kq.b_2;
import kq.g_2;

import lq.c_2;
import lq.j_2;
import lq.l_2;
import lq.m_2;

import mq.a_2;
import mq.d_2;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Thrift struct with three optional fields that can also travel through an Android Parcel. The
 * Parcel layout and both Thrift schemes depend on field order, so changing one means changing its
 * matching reader or writer.
 */
public class FeedBackgroundUpdate implements TBase<FeedBackgroundUpdate, FeedBackgroundUpdate._Fields>, java.io.Serializable, Cloneable, Comparable<FeedBackgroundUpdate>, Parcelable {
  private static final l_2 STRUCT_DESC = new l_2("FeedBackgroundUpdate");

  private static final c_2 STICKER_FIELD_DESC = new c_2("sticker", (byte)12, (short)1);
  private static final c_2 IMAGE_DATA_FIELD_DESC = new c_2("imageData", (byte)11, (short)2);
  private static final c_2 CONTAINS_PHOTO_FIELD_DESC = new c_2("containsPhoto", (byte)2, (short)3);

  /**
   * x and y pick the scheme by the class that the protocol's a() returns. The standard scheme
   * writes field headers; the tuple scheme writes a presence bitset followed by bare values.
   */
  private static final Map<Class<? extends a_2>, mq.b_2> schemes = new HashMap<Class<? extends a_2>, mq.b_2>();
  static {
    schemes.put(mq.c_2.class, new FeedBackgroundUpdateStandardSchemeFactory());
    schemes.put(d_2.class, new FeedBackgroundUpdateTupleSchemeFactory());
  }

  private SelectedSticker sticker; // optional
  private ByteBuffer imageData; // optional
  /**
   * Being a primitive, containsPhoto cannot use null for "unset", so its presence lives in bit 0
   * of __isset_bitfield. sticker and imageData count as set exactly when they are non-null.
   */
  private boolean containsPhoto; // optional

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
  public enum _Fields {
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

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __CONTAINSPHOTO_ISSET_ID = 0;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_DATA,_Fields.CONTAINS_PHOTO};
  public static final Map<_Fields, b_2> metaDataMap;
  static {
    Map<_Fields, b_2> tmpMap = new EnumMap<_Fields, b_2>(_Fields.class);
    // The requirement byte 2 is used for all three entries, matching the optional markers on the
    // fields. FeedId uses 1 for its required field.
    tmpMap.put(_Fields.STICKER, new b_2("sticker", (byte)2, 
        new g_2((byte)12, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_DATA, new b_2("imageData", (byte)2, 
        new kq.c_2((byte)11, true)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new b_2("containsPhoto", (byte)2, 
        new kq.c_2((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    b_2.a(FeedBackgroundUpdate.class, metaDataMap);
  }

  public FeedBackgroundUpdate() {
  }

  /**
   * The read order must mirror writeToParcel: isset byte, sticker, an imageData presence int with
   * its bytes, then containsPhoto.
   */
  public FeedBackgroundUpdate(Parcel in) {
    __isset_bitfield = in.readByte();
    sticker = in.readParcelable(FeedBackgroundUpdate.class.getClassLoader());
    if (in.readInt() == 1) {
      this.imageData = ByteBuffer.wrap(in.createByteArray());
    }
    // The value is read whether or not its bit is set, because writeToParcel always writes it. An
    // unset field comes back as false with bit 0 clear.
    containsPhoto = in.readInt() == 1;
  }

  public boolean isContainsPhotoSet() {
    return EncodingUtils.e(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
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
   * Only false has an effect. Passing true changes nothing, since presence is just imageData being
   * non-null.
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

  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // The presence flags go into the list as well, so "unset" and "set to the default" hash
    // differently. An unset containsPhoto adds [false], while one set to false adds [true, false].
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

  public int compareTo(FeedBackgroundUpdate other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts a struct lacking a field before one that has it. Values are compared
    // only when both sides have the field.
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

      // ByteBuffer.equals compares only the remaining bytes, so two buffers over the same array
      // with different positions can be unequal.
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

  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel order here must stay in step with the Parcel constructor.
    dest.writeByte(__isset_bitfield);
    dest.writeParcelable(this.sticker, flags);

    dest.writeInt(this.imageData != null ? 1 : 0);
    if (this.imageData != null) {
      // Only the bytes between position and limit are written. For example, arrayOffset 4,
      // position 2 and limit 10 write 8 bytes starting at backing index 6. The reader wraps just
      // those 8 bytes, starting at position 0.
      dest.writeByteArray(this.imageData.array(), this.imageData.position() + this.imageData.arrayOffset(), this.imageData.limit() - this.imageData.position());
    }
    dest.writeInt(containsPhoto ? 1 : 0);
  }

  public void x(lq.g_2 iprot) throws TException {
    schemes.get(iprot.a()).getScheme().a(iprot, this);
  }

  public void y(lq.g_2 oprot) throws TException {
    schemes.get(oprot.a()).getScheme().b(oprot, this);
  }

  private static class FeedBackgroundUpdateStandardSchemeFactory implements mq.b_2 {
    public FeedBackgroundUpdateStandardScheme getScheme() {
      return new FeedBackgroundUpdateStandardScheme();
    }
  }

  private static class FeedBackgroundUpdateStandardScheme extends mq.c_2<FeedBackgroundUpdate> {

    public void a(lq.g_2 iprot, FeedBackgroundUpdate struct) throws TException {
      c_2 schemeField;
      iprot.u();
      while (true)
      {
        schemeField = iprot.g();
        // field type 0 marks the end of the struct
        if (schemeField.b == 0) { 
          break;
        }
        // Dispatch is by field id. A field whose type byte differs from its descriptor is not
        // stored; it goes to j_2.a like an unknown id, so a peer with a different schema can still
        // be read.
        switch (schemeField.c) {
          case 1: // sticker
            // struct field
            if (schemeField.b == 12) {
              struct.sticker = new SelectedSticker();
              struct.sticker.x(iprot);
              struct.setStickerIsSet(true);
            } else { 
              j_2.a(iprot, schemeField.b);
            }
            break;
          case 2: // imageData
            // binary field
            if (schemeField.b == 11) {
              struct.imageData = iprot.c();
              struct.setImageDataIsSet(true);
            } else { 
              j_2.a(iprot, schemeField.b);
            }
            break;
          case 3: // containsPhoto
            // bool field
            if (schemeField.b == 2) {
              struct.containsPhoto = iprot.d();
              struct.setContainsPhotoIsSet(true);
            } else { 
              j_2.a(iprot, schemeField.b);
            }
            break;
          default:
            j_2.a(iprot, schemeField.b);
        }
        iprot.h();
      }
      iprot.v();
      // Validation runs after the whole struct has been consumed, so a nested sticker that fails
      // validation throws with the input already read past this struct.
      struct.validate();
    }

    public void b(lq.g_2 oprot, FeedBackgroundUpdate struct) throws TException {
      // Validation happens before anything is written, so a failing sticker leaves the output
      // untouched.
      struct.validate();

      oprot.P(STRUCT_DESC);
      if (struct.sticker != null) {
        if (struct.isSetSticker()) {
          oprot.A(STICKER_FIELD_DESC);
          struct.sticker.y(oprot);
          oprot.B();
        }
      }
      if (struct.imageData != null) {
        if (struct.isSetImageData()) {
          oprot.A(IMAGE_DATA_FIELD_DESC);
          oprot.x(struct.imageData);
          oprot.B();
        }
      }
      // This tests the isset bit, not the value, so an explicit false is sent while an untouched
      // field is omitted.
      if (struct.isContainsPhotoSet()) {
        oprot.A(CONTAINS_PHOTO_FIELD_DESC);
        oprot.y(struct.containsPhoto);
        oprot.B();
      }
      oprot.C();
      oprot.Q();
    }

  }

  private static class FeedBackgroundUpdateTupleSchemeFactory implements mq.b_2 {
    public FeedBackgroundUpdateTupleScheme getScheme() {
      return new FeedBackgroundUpdateTupleScheme();
    }
  }

  private static class FeedBackgroundUpdateTupleScheme extends d_2<FeedBackgroundUpdate> {

    @Override
    public void b(lq.g_2 prot, FeedBackgroundUpdate struct) throws TException {
      m_2 oprot = (m_2) prot;
      // Bit positions 0, 1 and 2 follow field order, and a() reads three bits back in the same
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
      oprot.q0(optionals, 3);
      if (struct.isSetSticker()) {
        struct.sticker.y(oprot);
      }
      if (struct.isSetImageData()) {
        oprot.x(struct.imageData);
      }
      if (struct.isContainsPhotoSet()) {
        oprot.y(struct.containsPhoto);
      }
    }

    @Override
    public void a(lq.g_2 prot, FeedBackgroundUpdate struct) throws TException {
      m_2 iprot = (m_2) prot;
      // Only the fields flagged in the bitset follow, in field order. An empty bitset leaves the
      // struct unchanged.
      BitSet incoming = iprot.o0(3);
      if (incoming.get(0)) {
        struct.sticker = new SelectedSticker();
        struct.sticker.x(iprot);
        struct.setStickerIsSet(true);
      }
      if (incoming.get(1)) {
        struct.imageData = iprot.c();
        struct.setImageDataIsSet(true);
      }
      if (incoming.get(2)) {
        struct.containsPhoto = iprot.d();
        struct.setContainsPhotoIsSet(true);
      }
    }
  }

}
