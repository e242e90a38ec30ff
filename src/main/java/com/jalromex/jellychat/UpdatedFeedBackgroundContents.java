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

import kq.b_2;
import kq.g_2;

import lq.c_2;
import lq.j_2;
import lq.l_2;
import lq.m_2;

import mq.a_2;
import mq.d_2;

import org.apache.thrift.TException;

public class UpdatedFeedBackgroundContents implements org.apache.thrift.TBase<UpdatedFeedBackgroundContents, UpdatedFeedBackgroundContents._Fields>, Serializable, Cloneable, Comparable<UpdatedFeedBackgroundContents>, Parcelable {
  private static final l_2 STRUCT_DESC = new l_2("UpdatedFeedBackgroundContents");

  /**
   * Field ids 1-3 and these type bytes must agree with _Fields, metaDataMap and the type checks in
   * the standard reader. 12 is Thrift's struct type and 2 its bool type.
   */
  private static final c_2 STICKER_FIELD_DESC = new c_2("sticker", (byte)12, (short)1);
  private static final c_2 IMAGE_LOCATION_FIELD_DESC = new c_2("imageLocation", (byte)12, (short)2);
  private static final c_2 CONTAINS_PHOTO_FIELD_DESC = new c_2("containsPhoto", (byte)2, (short)3);

  private static final Map<Class<? extends a_2>, mq.b_2> schemes = new HashMap<Class<? extends a_2>, mq.b_2>();
  static {
    schemes.put(mq.c_2.class, new UpdatedFeedBackgroundContentsStandardSchemeFactory());
    schemes.put(d_2.class, new UpdatedFeedBackgroundContentsTupleSchemeFactory());
  }

  private SelectedSticker sticker; // optional
  private BinaryDataLocation imageLocation; // optional
  private boolean containsPhoto; // optional

  /** The set of fields this struct contains. */
  public enum _Fields {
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

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __CONTAINSPHOTO_ISSET_ID = 0;
  /**
   * One presence bit per primitive optional field; only bit 0 is in use.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_LOCATION,_Fields.CONTAINS_PHOTO};
  public static final Map<_Fields, b_2> metaDataMap;
  static {
    Map<_Fields, b_2> tmpMap = new EnumMap<_Fields, b_2>(_Fields.class);
    tmpMap.put(_Fields.STICKER, new b_2("sticker", (byte)2, 
        new g_2((byte)12, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new b_2("imageLocation", (byte)2, 
        new g_2((byte)12, BinaryDataLocation.class)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new b_2("containsPhoto", (byte)2, 
        new kq.c_2((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    b_2.a(UpdatedFeedBackgroundContents.class, metaDataMap);
  }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Write order must match the read order in the Parcel constructor: flag byte, sticker,
        // imageLocation, then the int. Reordering either side shifts every later value. The flag
        // byte carries the containsPhoto presence bit, because a primitive boolean cannot be null.
        out.writeByte(__isset_bitfield);
        out.writeParcelable(sticker, i);
        out.writeParcelable(imageLocation, i);
        // Encoded as 1 or 0. The reader treats anything other than 1 as false.
        out.writeInt(containsPhoto ? 1 : 0);
    }

    //Parcelable constructor
    public UpdatedFeedBackgroundContents(Parcel in) {
        super();
        // Restoring the raw byte keeps isSetContainsPhoto() exactly as it was before parceling.
        __isset_bitfield = in.readByte();
        sticker = in.readParcelable(UpdatedFeedBackgroundContents.class.getClassLoader());
        imageLocation = in.readParcelable(UpdatedFeedBackgroundContents.class.getClassLoader());
        containsPhoto = in.readInt()==1?true:false;

    }

    public static final Parcelable.Creator<UpdatedFeedBackgroundContents> CREATOR = new Parcelable.Creator<UpdatedFeedBackgroundContents>() {
        public UpdatedFeedBackgroundContents createFromParcel(Parcel in) {
            return new UpdatedFeedBackgroundContents(in);
        }
        @Override
        public UpdatedFeedBackgroundContents[] newArray(int size) {
            return new UpdatedFeedBackgroundContents[size];
        }
    };

  /**
   * Leaves every field unset. containsPhoto defaults to false with its presence bit clear.
   */
  public UpdatedFeedBackgroundContents() {
  }

  /** Returns true if field sticker is set (has been assigned a value) and false otherwise */
  public boolean isSetSticker() {
    return this.sticker != null;
  }

  /**
   * Passing true has no effect. Sticker presence is simply non-null, so it only becomes set by
   * assigning a value.
   */
  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  /** Returns true if field imageLocation is set (has been assigned a value) and false otherwise */
  public boolean isSetImageLocation() {
    return this.imageLocation != null;
  }

  public void setImageLocationIsSet(boolean value) {
    if (!value) {
      this.imageLocation = null;
    }
  }

  /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
  public boolean isSetContainsPhoto() {
    // containsPhoto presence lives in bit 0 of __isset_bitfield rather than in the field, so an
    // explicit false and an absent value stay distinct.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  public void setContainsPhotoIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UpdatedFeedBackgroundContents)
      return this.equalsTo((UpdatedFeedBackgroundContents)that);
    return false;
  }

  public boolean equalsTo(UpdatedFeedBackgroundContents that) {
    if (that == null)
      return false;

    // A field missing on both sides counts as equal, and one missing on only one side makes the
    // structs unequal.
    boolean this_present_sticker = true && this.isSetSticker();
    boolean that_present_sticker = true && that.isSetSticker();
    if (this_present_sticker || that_present_sticker) {
      if (!(this_present_sticker && that_present_sticker))
        return false;
      if (!this.sticker.isEqualTo(that.sticker))
        return false;
    }

    boolean this_present_imageLocation = true && this.isSetImageLocation();
    boolean that_present_imageLocation = true && that.isSetImageLocation();
    if (this_present_imageLocation || that_present_imageLocation) {
      if (!(this_present_imageLocation && that_present_imageLocation))
        return false;
      if (!this.imageLocation.fieldsEqual(that.imageLocation))
        return false;
    }

    // While containsPhoto is unset, its stored value is ignored.
    boolean this_present_containsPhoto = true && this.isSetContainsPhoto();
    boolean that_present_containsPhoto = true && that.isSetContainsPhoto();
    if (this_present_containsPhoto || that_present_containsPhoto) {
      if (!(this_present_containsPhoto && that_present_containsPhoto))
        return false;
      if (this.containsPhoto != that.containsPhoto)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Each presence flag is hashed ahead of its value, so set and unset fields hash differently.
    // Values of unset fields never reach the hash, in line with equalsTo.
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
  public int compareTo(UpdatedFeedBackgroundContents other) {
    // Objects of different runtime classes are ordered by class name instead of by field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset field sorts before a set one (false < true). Values are compared only when both are
    // set, in field-id order.
    lastComparison = Boolean.valueOf(isSetSticker()).compareTo(other.isSetSticker());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSticker()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sticker, other.sticker);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImageLocation()).compareTo(other.isSetImageLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageLocation()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.imageLocation, other.imageLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContainsPhoto()).compareTo(other.isSetContainsPhoto());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContainsPhoto()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void x(lq.g_2 iprot) throws TException {
    // The protocol's scheme class selects the standard or tuple implementation registered in
    // schemes.
    schemes.get(iprot.a()).getScheme().a(iprot, this);
  }

  @Override
  public void y(lq.g_2 oprot) throws TException {
    schemes.get(oprot.a()).getScheme().b(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UpdatedFeedBackgroundContents(");
    boolean first = true;

    // Unset fields are left out entirely, and first decides whether a separator is needed.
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
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only nested structs are checked. All three fields are optional, so nulls pass.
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

  private static class UpdatedFeedBackgroundContentsStandardSchemeFactory implements mq.b_2 {
    public UpdatedFeedBackgroundContentsStandardScheme getScheme() {
      return new UpdatedFeedBackgroundContentsStandardScheme();
    }
  }

  private static class UpdatedFeedBackgroundContentsStandardScheme extends mq.c_2<UpdatedFeedBackgroundContents> {

    public void a(lq.g_2 iprot, UpdatedFeedBackgroundContents struct) throws TException {
      c_2 schemeField;
      iprot.u();
      while (true)
      {
        schemeField = iprot.g();
        // A field type of 0 marks the end of the struct.
        if (schemeField.b == 0) { 
          break;
        }
        switch (schemeField.c) {
          case 1: // STICKER
            // A known id arriving with an unexpected type is skipped rather than failing, as are
            // unknown ids in the default branch.
            if (schemeField.b == 12) {
              struct.sticker = new SelectedSticker();
              struct.sticker.x(iprot);
              struct.setStickerIsSet(true);
            } else { 
              j_2.a(iprot, schemeField.b);
            }
            break;
          case 2: // IMAGE_LOCATION
            if (schemeField.b == 12) {
              struct.imageLocation = new BinaryDataLocation();
              struct.imageLocation.x(iprot);
              struct.setImageLocationIsSet(true);
            } else { 
              j_2.a(iprot, schemeField.b);
            }
            break;
          case 3: // CONTAINS_PHOTO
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
      // Runs only after every field has been read, so it sees the complete struct.
      struct.validate();
    }

    public void b(lq.g_2 oprot, UpdatedFeedBackgroundContents struct) throws TException {
      // Validation precedes any output, so a failing nested struct writes nothing for this struct.
      struct.validate();

      oprot.P(STRUCT_DESC);
      if (struct.sticker != null) {
        if (struct.isSetSticker()) {
          oprot.A(STICKER_FIELD_DESC);
          struct.sticker.y(oprot);
          oprot.B();
        }
      }
      if (struct.imageLocation != null) {
        if (struct.isSetImageLocation()) {
          oprot.A(IMAGE_LOCATION_FIELD_DESC);
          struct.imageLocation.y(oprot);
          oprot.B();
        }
      }
      // An unset containsPhoto is omitted even when the field holds true.
      if (struct.isSetContainsPhoto()) {
        oprot.A(CONTAINS_PHOTO_FIELD_DESC);
        oprot.y(struct.containsPhoto);
        oprot.B();
      }
      oprot.C();
      oprot.Q();
    }

  }

  private static class UpdatedFeedBackgroundContentsTupleSchemeFactory implements mq.b_2 {
    public UpdatedFeedBackgroundContentsTupleScheme getScheme() {
      return new UpdatedFeedBackgroundContentsTupleScheme();
    }
  }

  private static class UpdatedFeedBackgroundContentsTupleScheme extends d_2<UpdatedFeedBackgroundContents> {

    @Override
    public void b(lq.g_2 prot, UpdatedFeedBackgroundContents struct) throws TException {
      m_2 oprot = (m_2) prot;
      // Bit positions 0-2 follow field ids 1-3. The reader must use the same positions and the
      // same width of 3.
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
      oprot.q0(optionals, 3);
      // Tuple encoding has no field headers, so values follow the bitset in fixed field order and
      // only for set bits. The reader depends on that same order.
      if (struct.isSetSticker()) {
        struct.sticker.y(oprot);
      }
      if (struct.isSetImageLocation()) {
        struct.imageLocation.y(oprot);
      }
      if (struct.isSetContainsPhoto()) {
        oprot.y(struct.containsPhoto);
      }
    }

    @Override
    public void a(lq.g_2 prot, UpdatedFeedBackgroundContents struct) throws TException {
      m_2 iprot = (m_2) prot;
      BitSet incoming = iprot.o0(3);
      // Fields whose bit is clear keep their current values.
      if (incoming.get(0)) {
        struct.sticker = new SelectedSticker();
        struct.sticker.x(iprot);
        struct.setStickerIsSet(true);
      }
      if (incoming.get(1)) {
        struct.imageLocation = new BinaryDataLocation();
        struct.imageLocation.x(iprot);
        struct.setImageLocationIsSet(true);
      }
      if (incoming.get(2)) {
        struct.containsPhoto = iprot.d();
        struct.setContainsPhotoIsSet(true);
      }
    }
  }

}
