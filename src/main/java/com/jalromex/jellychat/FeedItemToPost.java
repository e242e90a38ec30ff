/*
 * Holds one feed item being posted: a required identifier string plus optional text, image bytes,
 * sticker positions, text lines, external content, a rejam reference, a photo flag, sub-item
 * references and a video. It moves that data through three encodings. Thrift read and write go
 * through the schemes map to either a standard scheme with tagged fields or a compact tuple
 * scheme, and both call validate, which requires frontEndId. Android Parcel writing and the Parcel
 * constructor form the third encoding, and their orders must match step for step. Object fields
 * count as set when non-null, while the primitive containsPhoto keeps its set flag in a one-byte
 * bitfield that each encoding preserves in its own way.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;

/**
 * Each object field's presence is simply whether it is non-null, so passing null to a setter
 * unsets that field. Equality, hashing, ordering and printing all follow the same rule: check
 * presence first, then compare or use the value.
 */
public class FeedItemToPost implements ThriftStruct<FeedItemToPost, FeedItemToPost._Fields>, Serializable, Cloneable, Comparable<FeedItemToPost>, Parcelable {
  /**
   * Struct name handed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FeedItemToPost");

  /**
   * Each descriptor pairs a field name with a Thrift wire type (11 string or binary, 12 struct, 14
   * set, 15 list, 2 bool) and a field id. The ids, not the names, identify fields on the wire, so
   * changing an id makes data written with the old id unreadable as that field.
   */
  private static final TField FRONT_END_ID_FIELD_DESC = new TField("frontEndId", (byte) 11, (short)1);
  private static final TField TEXT_FIELD_DESC = new TField("text", (byte) 11, (short)2);
  private static final TField IMAGE_DATA_FIELD_DESC = new TField("imageData", (byte) 11, (short)3);
  /**
   * Type 14 marks a set; the element type 12 (struct) is given separately when the set header is
   * written.
   */
  private static final TField STICKER_POSITIONS_FIELD_DESC = new TField("stickerPositions", (byte) 14, (short)6);
  private static final TField TEXT_ON_IMAGE_FIELD_DESC = new TField("textOnImage", (byte) 15, (short)7);
  private static final TField EXTERNAL_CONTENT_FIELD_DESC = new TField("externalContent", (byte) 12, (short)8);
  private static final TField REJAM_ID_FIELD_DESC = new TField("rejamId", (byte) 12, (short)9);
  private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte) 2, (short)10);
  private static final TField SUB_ITEMS_FIELD_DESC = new TField("subItems", (byte) 15, (short)11);
  private static final TField VIDEO_FIELD_DESC = new TField("video", (byte) 12, (short)12);

  /**
   * read and write look up the factory by the scheme class the protocol reports. Only two keys
   * exist, so a protocol reporting any other scheme class finds no factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedItemToPostStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedItemToPostTupleSchemeFactory());
  }

  /**
   * Required: validate throws when this is null, and the tuple encoding writes it first with no
   * presence bit.
   */
  private String frontEndId; // required
  private String text; // optional
  /**
   * Kept as a ByteBuffer. setImageData wraps a private copy of the caller's array, so later edits
   * to that array do not reach this struct.
   */
  private ByteBuffer imageData; // optional
  /**
   * Stored as the caller's own set object, so later changes to that set show through here.
   */
  private Set<StickerPosition> stickerPositions; // optional
  private List<String> textOnImage; // optional
  private ExternalContent externalContent; // optional
  private FeedItemId rejamId; // optional
  /**
   * A primitive, so the value false cannot mean unset; presence lives in bit 0 of __isset_bitfield
   * instead.
   */
  private boolean containsPhoto; // optional
  private List<FeedItemId> subItems; // optional
  private VideoToPost video; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant's id and name must match the field descriptors above and the case labels in
     * the standard scheme's read switch.
     */
    FRONT_END_ID((short)1, "frontEndId"),
    TEXT((short)2, "text"),
    IMAGE_DATA((short)3, "imageData"),
    STICKER_POSITIONS((short)6, "stickerPositions"),
    TEXT_ON_IMAGE((short)7, "textOnImage"),
    EXTERNAL_CONTENT((short)8, "externalContent"),
    REJAM_ID((short)9, "rejamId"),
    CONTAINS_PHOTO((short)10, "containsPhoto"),
    SUB_ITEMS((short)11, "subItems"),
    VIDEO((short)12, "video");

    /**
     * Filled once from every constant when the enum loads, keyed by the exact wire name string.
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
   * Set flags for primitive fields; only bit 0 (containsPhoto) is used. The Parcel encoding copies
   * the whole byte, which is how presence survives a Parcel round trip.
   */
  private byte __isset_bitfield = 0;
  /**
   * The nine optional fields in id order, which is also the bit order 0 through 8 that the tuple
   * scheme writes and reads.
   */
  private static final _Fields optionals[] = {_Fields.TEXT,_Fields.IMAGE_DATA,_Fields.STICKER_POSITIONS,_Fields.TEXT_ON_IMAGE,_Fields.EXTERNAL_CONTENT,_Fields.REJAM_ID,_Fields.CONTAINS_PHOTO,_Fields.SUB_ITEMS,_Fields.VIDEO};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Requirement byte 1 marks frontEndId as required and 2 marks every other field optional. The
    // extra true on imageData flags that string-typed field as binary. The finished map is made
    // unmodifiable and registered with FieldMetaData under this class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FRONT_END_ID, new FieldMetaData("frontEndId", (byte) 1, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.TEXT, new FieldMetaData("text", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.IMAGE_DATA, new FieldMetaData("imageData", (byte) 2, 
        new FieldValueMetaData((byte) 11, true)));
    tmpMap.put(_Fields.STICKER_POSITIONS, new FieldMetaData("stickerPositions", (byte) 2, 
        new SetMetaData((byte) 14, 
            new StructMetaData((byte) 12, StickerPosition.class))));
    tmpMap.put(_Fields.TEXT_ON_IMAGE, new FieldMetaData("textOnImage", (byte) 2, 
        new ListMetaData((byte) 15, 
            new FieldValueMetaData((byte) 11))));
    tmpMap.put(_Fields.EXTERNAL_CONTENT, new FieldMetaData("externalContent", (byte) 2, 
        new StructMetaData((byte) 12, ExternalContent.class)));
    tmpMap.put(_Fields.REJAM_ID, new FieldMetaData("rejamId", (byte) 2, 
        new StructMetaData((byte) 12, FeedItemId.class)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.SUB_ITEMS, new FieldMetaData("subItems", (byte) 2, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, FeedItemId.class))));
    tmpMap.put(_Fields.VIDEO, new FieldMetaData("video", (byte) 2, 
        new StructMetaData((byte) 12, VideoToPost.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedItemToPost.class, (Map) metaDataMap);
  }

  /**
   * Leaves every field unset, so frontEndId must be given a value before validate, write or a
   * standard-scheme read can succeed.
   */
  public FeedItemToPost() {
  }

  public String getFrontEndId() {
    return this.frontEndId;
  }

  /**
   * Like the other setters, returns this so calls can be chained.
   */
  public FeedItemToPost setFrontEndId(String frontEndId) {
    this.frontEndId = frontEndId;
    return this;
  }

  /** Returns true if field frontEndId is set (has been assigned a value) and false otherwise */
  public boolean isSetFrontEndId() {
    return this.frontEndId != null;
  }

  /**
   * Passing true does nothing, because presence follows the value; only false has an effect,
   * clearing the field.
   */
  public void setFrontEndIdIsSet(boolean value) {
    if (!value) {
      this.frontEndId = null;
    }
  }

  public String getText() {
    return this.text;
  }

  public FeedItemToPost setText(String text) {
    this.text = text;
    return this;
  }

  /** Returns true if field text is set (has been assigned a value) and false otherwise */
  public boolean isSetText() {
    return this.text != null;
  }

  public void setTextIsSet(boolean value) {
    if (!value) {
      this.text = null;
    }
  }

  /**
   * A null argument unsets the field. Otherwise the bytes are copied before wrapping, so a 5-byte
   * array becomes a buffer with position 0 and limit 5 over a fresh 5-byte array.
   */
  public FeedItemToPost setImageData(byte[] imageData) {
    this.imageData = imageData == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(imageData, imageData.length));
    return this;
  }

  /** Returns true if field imageData is set (has been assigned a value) and false otherwise */
  public boolean isSetImageData() {
    return this.imageData != null;
  }

  public void setImageDataIsSet(boolean value) {
    if (!value) {
      this.imageData = null;
    }
  }

  public Set<StickerPosition> getStickerPositions() {
    return this.stickerPositions;
  }

  /**
   * Stores the reference without copying; a null argument unsets the field.
   */
  public FeedItemToPost setStickerPositions(Set<StickerPosition> stickerPositions) {
    this.stickerPositions = stickerPositions;
    return this;
  }

  /** Returns true if field stickerPositions is set (has been assigned a value) and false otherwise */
  public boolean isSetStickerPositions() {
    return this.stickerPositions != null;
  }

  public void setStickerPositionsIsSet(boolean value) {
    if (!value) {
      this.stickerPositions = null;
    }
  }

  /**
   * Stores the caller's list reference; a null argument unsets the field.
   */
  public FeedItemToPost setTextOnImage(List<String> textOnImage) {
    this.textOnImage = textOnImage;
    return this;
  }

  /** Returns true if field textOnImage is set (has been assigned a value) and false otherwise */
  public boolean isSetTextOnImage() {
    return this.textOnImage != null;
  }

  public void setTextOnImageIsSet(boolean value) {
    if (!value) {
      this.textOnImage = null;
    }
  }

  public ExternalContent getExternalContent() {
    return this.externalContent;
  }

  public FeedItemToPost setExternalContent(ExternalContent externalContent) {
    this.externalContent = externalContent;
    return this;
  }

  /** Returns true if field externalContent is set (has been assigned a value) and false otherwise */
  public boolean isSetExternalContent() {
    return this.externalContent != null;
  }

  public void setExternalContentIsSet(boolean value) {
    if (!value) {
      this.externalContent = null;
    }
  }

  /**
   * Stores the reference; a null argument unsets the field.
   */
  public FeedItemToPost setRejamId(FeedItemId rejamId) {
    this.rejamId = rejamId;
    return this;
  }

  /** Returns true if field rejamId is set (has been assigned a value) and false otherwise */
  public boolean isSetRejamId() {
    return this.rejamId != null;
  }

  public void setRejamIdIsSet(boolean value) {
    if (!value) {
      this.rejamId = null;
    }
  }

  /**
   * Marks the flag set even when the value is false, so setContainsPhoto(false) still makes the
   * field present in every encoding.
   */
  public FeedItemToPost setContainsPhoto(boolean containsPhoto) {
    this.containsPhoto = containsPhoto;
    setContainsPhotoIsSet(true);
    return this;
  }

  /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
  public boolean isSetContainsPhoto() {
    // Reads bit 0 of the bitfield rather than the boolean value itself.
    return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  /**
   * Changes only the flag and leaves the stored boolean alone. Clearing the flag makes equals,
   * hashCode and the writers ignore that leftover value.
   */
  public void setContainsPhotoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
  }

  /** Returns true if field subItems is set (has been assigned a value) and false otherwise */
  public boolean isSetSubItems() {
    return this.subItems != null;
  }

  public void setSubItemsIsSet(boolean value) {
    if (!value) {
      this.subItems = null;
    }
  }

  /** Returns true if field video is set (has been assigned a value) and false otherwise */
  public boolean isSetVideo() {
    return this.video != null;
  }

  public void setVideoIsSet(boolean value) {
    if (!value) {
      this.video = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedItemToPost)
      return this.equals((FeedItemToPost)that);
    return false;
  }

  /**
   * Two structs are equal when each field is absent in both, or present in both with equal values.
   * A field present on one side only makes them unequal.
   */
  public boolean equals(FeedItemToPost that) {
    if (that == null)
      return false;

    boolean this_present_frontEndId = true && this.isSetFrontEndId();
    boolean that_present_frontEndId = true && that.isSetFrontEndId();
    if (this_present_frontEndId || that_present_frontEndId) {
      if (!(this_present_frontEndId && that_present_frontEndId))
        return false;
      if (!this.frontEndId.equals(that.frontEndId))
        return false;
    }

    boolean this_present_text = true && this.isSetText();
    boolean that_present_text = true && that.isSetText();
    if (this_present_text || that_present_text) {
      if (!(this_present_text && that_present_text))
        return false;
      if (!this.text.equals(that.text))
        return false;
    }

    boolean this_present_imageData = true && this.isSetImageData();
    boolean that_present_imageData = true && that.isSetImageData();
    if (this_present_imageData || that_present_imageData) {
      if (!(this_present_imageData && that_present_imageData))
        return false;
      // ByteBuffer.equals compares the bytes between position and limit, so two buffers holding
      // the same remaining bytes are equal even if their backing arrays differ in size.
      if (!this.imageData.equals(that.imageData))
        return false;
    }

    boolean this_present_stickerPositions = true && this.isSetStickerPositions();
    boolean that_present_stickerPositions = true && that.isSetStickerPositions();
    if (this_present_stickerPositions || that_present_stickerPositions) {
      if (!(this_present_stickerPositions && that_present_stickerPositions))
        return false;
      if (!this.stickerPositions.equals(that.stickerPositions))
        return false;
    }

    boolean this_present_textOnImage = true && this.isSetTextOnImage();
    boolean that_present_textOnImage = true && that.isSetTextOnImage();
    if (this_present_textOnImage || that_present_textOnImage) {
      if (!(this_present_textOnImage && that_present_textOnImage))
        return false;
      if (!this.textOnImage.equals(that.textOnImage))
        return false;
    }

    boolean this_present_externalContent = true && this.isSetExternalContent();
    boolean that_present_externalContent = true && that.isSetExternalContent();
    if (this_present_externalContent || that_present_externalContent) {
      if (!(this_present_externalContent && that_present_externalContent))
        return false;
      if (!this.externalContent.equals(that.externalContent))
        return false;
    }

    boolean this_present_rejamId = true && this.isSetRejamId();
    boolean that_present_rejamId = true && that.isSetRejamId();
    if (this_present_rejamId || that_present_rejamId) {
      if (!(this_present_rejamId && that_present_rejamId))
        return false;
      if (!this.rejamId.equals(that.rejamId))
        return false;
    }

    // Presence comes from the bitfield, so an unset flag with a leftover true value still matches
    // an unset flag with false.
    boolean this_present_containsPhoto = true && this.isSetContainsPhoto();
    boolean that_present_containsPhoto = true && that.isSetContainsPhoto();
    if (this_present_containsPhoto || that_present_containsPhoto) {
      if (!(this_present_containsPhoto && that_present_containsPhoto))
        return false;
      if (this.containsPhoto != that.containsPhoto)
        return false;
    }

    boolean this_present_subItems = true && this.isSetSubItems();
    boolean that_present_subItems = true && that.isSetSubItems();
    if (this_present_subItems || that_present_subItems) {
      if (!(this_present_subItems && that_present_subItems))
        return false;
      if (!this.subItems.equals(that.subItems))
        return false;
    }

    boolean this_present_video = true && this.isSetVideo();
    boolean that_present_video = true && that.isSetVideo();
    if (this_present_video || that_present_video) {
      if (!(this_present_video && that_present_video))
        return false;
      if (!this.video.equals(that.video))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_frontEndId = true && (isSetFrontEndId());
    list.add(present_frontEndId);
    if (present_frontEndId)
      list.add(frontEndId);

    boolean present_text = true && (isSetText());
    list.add(present_text);
    if (present_text)
      list.add(text);

    boolean present_imageData = true && (isSetImageData());
    list.add(present_imageData);
    if (present_imageData)
      list.add(imageData);

    boolean present_stickerPositions = true && (isSetStickerPositions());
    list.add(present_stickerPositions);
    if (present_stickerPositions)
      list.add(stickerPositions);

    boolean present_textOnImage = true && (isSetTextOnImage());
    list.add(present_textOnImage);
    if (present_textOnImage)
      list.add(textOnImage);

    boolean present_externalContent = true && (isSetExternalContent());
    list.add(present_externalContent);
    if (present_externalContent)
      list.add(externalContent);

    boolean present_rejamId = true && (isSetRejamId());
    list.add(present_rejamId);
    if (present_rejamId)
      list.add(rejamId);

    boolean present_containsPhoto = true && (isSetContainsPhoto());
    list.add(present_containsPhoto);
    if (present_containsPhoto)
      list.add(containsPhoto);

    boolean present_subItems = true && (isSetSubItems());
    list.add(present_subItems);
    if (present_subItems)
      list.add(subItems);

    boolean present_video = true && (isSetVideo());
    list.add(present_video);
    if (present_video)
      list.add(video);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedItemToPost other) {
    // Objects of different runtime classes order by class name, so fields are compared only
    // between instances of the same class.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field is compared on presence first, and false sorts before true, so the struct lacking
    // a field sorts first. Values are compared only when both have the field, and the first
    // difference in id order decides.
    lastComparison = Boolean.valueOf(isSetFrontEndId()).compareTo(other.isSetFrontEndId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFrontEndId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.frontEndId, other.frontEndId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetText()).compareTo(other.isSetText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetText()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.text, other.text);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImageData()).compareTo(other.isSetImageData());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageData()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.imageData, other.imageData);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStickerPositions()).compareTo(other.isSetStickerPositions());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStickerPositions()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stickerPositions, other.stickerPositions);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTextOnImage()).compareTo(other.isSetTextOnImage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTextOnImage()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.textOnImage, other.textOnImage);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExternalContent()).compareTo(other.isSetExternalContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExternalContent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.externalContent, other.externalContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRejamId()).compareTo(other.isSetRejamId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRejamId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rejamId, other.rejamId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The primitive's value is consulted only when both sides have its bit set.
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
    lastComparison = Boolean.valueOf(isSetSubItems()).compareTo(other.isSetSubItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSubItems()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subItems, other.subItems);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVideo()).compareTo(other.isSetVideo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVideo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.video, other.video);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the scheme from the protocol's scheme class; each call gets a fresh scheme object from
    // the factory.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Same dispatch as read, so a tuple protocol gets the tuple encoding and other protocols get
    // the standard encoding.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // frontEndId is always printed, shown as null when absent. Every other field appears only when
    // set, each preceded by a comma separator.
    StringBuilder sb = new StringBuilder("FeedItemToPost(");

    sb.append("frontEndId:");
    if (this.frontEndId == null) {
      sb.append("null");
    } else {
      sb.append(this.frontEndId);
    }
    if (isSetText()) {
      sb.append(", ");
      sb.append("text:");
      if (this.text == null) {
        sb.append("null");
      } else {
        sb.append(this.text);
      }
    }
    if (isSetImageData()) {
      sb.append(", ");
      sb.append("imageData:");
      if (this.imageData == null) {
        sb.append("null");
      } else {
        // Buffer contents are rendered through the Thrift helper rather than with ByteBuffer's own
        // toString.
        org.apache.thrift.TBaseHelper.toString(this.imageData, sb);
      }
    }
    if (isSetStickerPositions()) {
      sb.append(", ");
      sb.append("stickerPositions:");
      if (this.stickerPositions == null) {
        sb.append("null");
      } else {
        sb.append(this.stickerPositions);
      }
    }
    if (isSetTextOnImage()) {
      sb.append(", ");
      sb.append("textOnImage:");
      if (this.textOnImage == null) {
        sb.append("null");
      } else {
        sb.append(this.textOnImage);
      }
    }
    if (isSetExternalContent()) {
      sb.append(", ");
      sb.append("externalContent:");
      if (this.externalContent == null) {
        sb.append("null");
      } else {
        sb.append(this.externalContent);
      }
    }
    if (isSetRejamId()) {
      sb.append(", ");
      sb.append("rejamId:");
      if (this.rejamId == null) {
        sb.append("null");
      } else {
        sb.append(this.rejamId);
      }
    }
    // Only the primitive needs no null branch, since a set boolean always has a value.
    if (isSetContainsPhoto()) {
      sb.append(", ");
      sb.append("containsPhoto:");
      sb.append(this.containsPhoto);
    }
    if (isSetSubItems()) {
      sb.append(", ");
      sb.append("subItems:");
      if (this.subItems == null) {
        sb.append("null");
      } else {
        sb.append(this.subItems);
      }
    }
    if (isSetVideo()) {
      sb.append(", ");
      sb.append("video:");
      if (this.video == null) {
        sb.append("null");
      } else {
        sb.append(this.video);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only frontEndId is checked as required. Nested structs that are present validate themselves in
   * turn, so a failure deep inside externalContent, rejamId or video surfaces here.
   */
  public void validate() throws TException {
    // check for required fields
    if (frontEndId == null) {
      // The message embeds the whole struct's toString so the failing contents can be seen.
      throw new TProtocolException("Required field 'frontEndId' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (externalContent != null) {
      externalContent.validate();
    }
    if (rejamId != null) {
      rejamId.validate();
    }
    if (video != null) {
      video.validate();
    }
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
           out.writeByte(__isset_bitfield);
           out.writeString(frontEndId);
           out.writeString(text);
           // The 1 or 0 flag tells the reader whether a byte array follows.
           out.writeInt(imageData != null ? 1 : 0);
		if (imageData != null) {
			// Writes only the bytes from position to limit of the backing array. For example, a
			// buffer over a 10-byte array with offset 0, position 2 and limit 10 writes 8 bytes
			// starting at index 2. ByteBuffer.array() needs an accessible backing array.
			out.writeByteArray(imageData.array(), imageData.position() + imageData.arrayOffset(), imageData.limit() - imageData.position());
		}
           // Parcel writes lists, not sets, so the set is copied into an ArrayList; null stays
           // null.
           out.writeList(stickerPositions == null ? null : new ArrayList<StickerPosition>(stickerPositions));
           out.writeList(textOnImage);
           // writeParcelable records each nested struct's class name along with its data, and the
           // constructor reads it back through this class's loader.
           out.writeParcelable(externalContent,flags);
           out.writeParcelable(rejamId,flags);
           // The value travels as an int; its presence travels separately in the bitfield byte
           // written first.
           out.writeInt(containsPhoto ? 1 : 0);
           // A typed list omits per-element class names, so the reader must supply
           // FeedItemId.CREATOR.
           out.writeTypedList(subItems);
           out.writeParcelable(video,flags);
      }


  /**
   * Rebuilds a struct from a Parcel filled by writeToParcel, reading each item in the same order
   * it was written.
   */
  public FeedItemToPost(Parcel in) { 
						// Restores the containsPhoto set flag along with any other bits of the
						// byte.
						__isset_bitfield = in.readByte();
                                          this.frontEndId = in.readString();
                                          this.text = in.readString();
      // Only a flag of 1 is followed by bytes; otherwise imageData stays null.
      if (in.readInt() == 1) {
        imageData = ByteBuffer.wrap(in.createByteArray());
      }
                                      // Elements come back as a raw list via this class's loader.
                                      // Rebuilding them into a HashSet collapses any elements that
                                      // are equal.
                                      ArrayList positions = in.readArrayList(FeedItemToPost.class.getClassLoader());
                                      this.stickerPositions = positions == null ? null : new HashSet<StickerPosition>(positions);
                                      // readList appends into an existing list, so a fresh empty
                                      // list is made first.
                                      this.textOnImage = new ArrayList<String>();
                                      in.readList(this.textOnImage, FeedItemToPost.class.getClassLoader());
                                          this.externalContent = (ExternalContent)in.readParcelable(FeedItemToPost.class.getClassLoader());
                                          this.rejamId = (FeedItemId)in.readParcelable(FeedItemToPost.class.getClassLoader());
                                          this.containsPhoto = in.readInt() == 1 ? true : false;
                 					// Filled element by element through FeedItemId.CREATOR,
                 					// matching writeTypedList above.
                 					this.subItems = new ArrayList<FeedItemId>();
                 					in.readTypedList(this.subItems, FeedItemId.CREATOR);
                                          this.video = (VideoToPost)in.readParcelable(FeedItemToPost.class.getClassLoader());
  }

  /**
   * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<FeedItemToPost> CREATOR = new Parcelable.Creator<FeedItemToPost>() {
    public FeedItemToPost[] newArray(int size) {
       return new FeedItemToPost[size];
    }

    // Delegates to the Parcel constructor, so read order is defined in one place.
    public FeedItemToPost createFromParcel(Parcel in) {
      return new FeedItemToPost(in);
    }
  };

  /**
   * Creates a fresh scheme on each request; no scheme state is shared between calls.
   */
  private static class FeedItemToPostStandardSchemeFactory implements SchemeFactory {
    public FeedItemToPostStandardScheme getScheme() {
      return new FeedItemToPostStandardScheme();
    }
  }

  private static class FeedItemToPostStandardScheme extends StandardScheme<FeedItemToPost> {

    /**
     * Reads field headers until a STOP header (type 0), so fields may arrive in any order. Unknown
     * ids and fields with an unexpected wire type are skipped, which lets data with extra or
     * differently typed fields still parse.
     */
    public void read(TProtocol iprot, FeedItemToPost struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        // Case labels are the wire field ids from _Fields, not positions in the stream.
        switch (schemeField.id) {
          case 1: // FRONT_END_ID
            if (schemeField.type == 11) {
              struct.frontEndId = iprot.readString();
              struct.setFrontEndIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TEXT
            if (schemeField.type == 11) {
              struct.text = iprot.readString();
              struct.setTextIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IMAGE_DATA
            if (schemeField.type == 11) {
              // The buffer returned by readBinary is stored as is, without the copy that
              // setImageData makes.
              struct.imageData = iprot.readBinary();
              struct.setImageDataIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // STICKER_POSITIONS
            if (schemeField.type == 14) {
              {
                TSet positionSet = iprot.readSetBegin();
                // Capacity is twice the incoming count so filling the set does not trigger a
                // resize.
                struct.stickerPositions = new HashSet<StickerPosition>(2*positionSet.size);
                for (int i = 0; i < positionSet.size; ++i)
                {
                  StickerPosition position;
                  position = new StickerPosition();
                  // Each element reads itself from the same protocol, consuming its own nested
                  // fields.
                  position.read(iprot);
                  struct.stickerPositions.add(position);
                }
                iprot.readSetEnd();
              }
              struct.setStickerPositionsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // TEXT_ON_IMAGE
            if (schemeField.type == 15) {
              {
                TList textList = iprot.readListBegin();
                struct.textOnImage = new ArrayList<String>(textList.size);
                for (int i = 0; i < textList.size; ++i)
                {
                  String line;
                  line = iprot.readString();
                  struct.textOnImage.add(line);
                }
                iprot.readListEnd();
              }
              struct.setTextOnImageIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // EXTERNAL_CONTENT
            if (schemeField.type == 12) {
              struct.externalContent = new ExternalContent();
              struct.externalContent.read(iprot);
              struct.setExternalContentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // REJAM_ID
            if (schemeField.type == 12) {
              struct.rejamId = new FeedItemId();
              struct.rejamId.read(iprot);
              struct.setRejamIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // CONTAINS_PHOTO
            if (schemeField.type == 2) {
              struct.containsPhoto = iprot.readBool();
              struct.setContainsPhotoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // SUB_ITEMS
            if (schemeField.type == 15) {
              {
                TList idList = iprot.readListBegin();
                struct.subItems = new ArrayList<FeedItemId>(idList.size);
                for (int i = 0; i < idList.size; ++i)
                {
                  FeedItemId id;
                  id = new FeedItemId();
                  id.read(iprot);
                  struct.subItems.add(id);
                }
                iprot.readListEnd();
              }
              struct.setSubItemsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // VIDEO
            if (schemeField.type == 12) {
              struct.video = new VideoToPost();
              struct.video.read(iprot);
              struct.setVideoIsSet(true);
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

      // Runs after the whole struct has been consumed, so a missing frontEndId throws only once
      // the stream has been read past this struct.
      struct.validate();
    }

    /**
     * Validates before writing anything, so a missing frontEndId throws with no partial struct on
     * the wire.
     */
    public void write(TProtocol oprot, FeedItemToPost struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields are written in id order, and absent fields are omitted entirely rather than written
      // as nulls.
      if (struct.frontEndId != null) {
        oprot.writeFieldBegin(FRONT_END_ID_FIELD_DESC);
        oprot.writeString(struct.frontEndId);
        oprot.writeFieldEnd();
      }
      if (struct.text != null) {
        if (struct.isSetText()) {
          oprot.writeFieldBegin(TEXT_FIELD_DESC);
          oprot.writeString(struct.text);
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
      if (struct.stickerPositions != null) {
        if (struct.isSetStickerPositions()) {
          oprot.writeFieldBegin(STICKER_POSITIONS_FIELD_DESC);
          {
            // The set header carries element type 12 (struct) and the count the reader uses to
            // size its loop.
            oprot.writeSetBegin(new TSet((byte) 12, struct.stickerPositions.size()));
            for (StickerPosition position : struct.stickerPositions)
            {
              position.write(oprot);
            }
            oprot.writeSetEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.textOnImage != null) {
        if (struct.isSetTextOnImage()) {
          oprot.writeFieldBegin(TEXT_ON_IMAGE_FIELD_DESC);
          {
            oprot.writeListBegin(new TList((byte) 11, struct.textOnImage.size()));
            for (String line : struct.textOnImage)
            {
              oprot.writeString(line);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.externalContent != null) {
        if (struct.isSetExternalContent()) {
          oprot.writeFieldBegin(EXTERNAL_CONTENT_FIELD_DESC);
          struct.externalContent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.rejamId != null) {
        if (struct.isSetRejamId()) {
          oprot.writeFieldBegin(REJAM_ID_FIELD_DESC);
          struct.rejamId.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Written whenever the bit is set, whatever the value, so an explicit false still reaches
      // the reader.
      if (struct.isSetContainsPhoto()) {
        oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
        oprot.writeBool(struct.containsPhoto);
        oprot.writeFieldEnd();
      }
      if (struct.subItems != null) {
        if (struct.isSetSubItems()) {
          oprot.writeFieldBegin(SUB_ITEMS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList((byte) 12, struct.subItems.size()));
            for (FeedItemId id : struct.subItems)
            {
              id.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.video != null) {
        if (struct.isSetVideo()) {
          oprot.writeFieldBegin(VIDEO_FIELD_DESC);
          struct.video.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the reader's field loop; without it the reader would go on consuming
      // the next bytes as fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Same pattern as the standard factory: a new tuple scheme per request.
   */
  private static class FeedItemToPostTupleSchemeFactory implements SchemeFactory {
    public FeedItemToPostTupleScheme getScheme() {
      return new FeedItemToPostTupleScheme();
    }
  }

  /**
   * Writes no field headers or ids, only a presence bitset and values in a fixed order. Both ends
   * must therefore agree on exactly this field list and order.
   */
  private static class FeedItemToPostTupleScheme extends TupleScheme<FeedItemToPost> {

    @Override
    public void write(TProtocol prot, FeedItemToPost struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.frontEndId);
      BitSet optionals = new BitSet();
      if (struct.isSetText()) {
        optionals.set(0);
      }
      if (struct.isSetImageData()) {
        optionals.set(1);
      }
      if (struct.isSetStickerPositions()) {
        optionals.set(2);
      }
      if (struct.isSetTextOnImage()) {
        optionals.set(3);
      }
      if (struct.isSetExternalContent()) {
        optionals.set(4);
      }
      if (struct.isSetRejamId()) {
        optionals.set(5);
      }
      if (struct.isSetContainsPhoto()) {
        optionals.set(6);
      }
      if (struct.isSetSubItems()) {
        optionals.set(7);
      }
      if (struct.isSetVideo()) {
        optionals.set(8);
      }
      // The width 9 must equal the count passed to readBitSet in read, or every later value is
      // misaligned.
      oprot.writeBitSet(optionals, 9);
      if (struct.isSetText()) {
        oprot.writeString(struct.text);
      }
      if (struct.isSetImageData()) {
        oprot.writeBinary(struct.imageData);
      }
      if (struct.isSetStickerPositions()) {
        {
          // Collections are written as an I32 count followed by the bare elements; no element type
          // is recorded because the reader already knows it.
          oprot.writeI32(struct.stickerPositions.size());
          for (StickerPosition position : struct.stickerPositions)
          {
            position.write(oprot);
          }
        }
      }
      if (struct.isSetTextOnImage()) {
        {
          oprot.writeI32(struct.textOnImage.size());
          for (String line : struct.textOnImage)
          {
            oprot.writeString(line);
          }
        }
      }
      if (struct.isSetExternalContent()) {
        struct.externalContent.write(oprot);
      }
      if (struct.isSetRejamId()) {
        struct.rejamId.write(oprot);
      }
      if (struct.isSetContainsPhoto()) {
        oprot.writeBool(struct.containsPhoto);
      }
      if (struct.isSetSubItems()) {
        {
          oprot.writeI32(struct.subItems.size());
          for (FeedItemId id : struct.subItems)
          {
            id.write(oprot);
          }
        }
      }
      if (struct.isSetVideo()) {
        struct.video.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, FeedItemToPost struct) throws TException {
      // The cast fails for any protocol that is not a TTupleProtocol, which the schemes map rules
      // out by routing only tuple protocols here.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Read without a presence check because write always emits it first.
      struct.frontEndId = iprot.readString();
      struct.setFrontEndIdIsSet(true);
      // Bit i here corresponds to the i-th optional field, exactly as the writer set it.
      BitSet incoming = iprot.readBitSet(9);
      if (incoming.get(0)) {
        struct.text = iprot.readString();
        struct.setTextIsSet(true);
      }
      if (incoming.get(1)) {
        struct.imageData = iprot.readBinary();
        struct.setImageDataIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The TSet is built locally only to carry the size read from the stream; its element
          // type is fixed at 12.
          TSet positionSet = new TSet((byte) 12, iprot.readI32());
          struct.stickerPositions = new HashSet<StickerPosition>(2*positionSet.size);
          for (int i = 0; i < positionSet.size; ++i)
          {
            StickerPosition position;
            position = new StickerPosition();
            position.read(iprot);
            struct.stickerPositions.add(position);
          }
        }
        struct.setStickerPositionsIsSet(true);
      }
      if (incoming.get(3)) {
        {
          // Like the set above, the list size comes from a bare I32 written by the tuple writer.
          TList textList = new TList((byte) 11, iprot.readI32());
          struct.textOnImage = new ArrayList<String>(textList.size);
          for (int i = 0; i < textList.size; ++i)
          {
            String line;
            line = iprot.readString();
            struct.textOnImage.add(line);
          }
        }
        struct.setTextOnImageIsSet(true);
      }
      if (incoming.get(4)) {
        struct.externalContent = new ExternalContent();
        struct.externalContent.read(iprot);
        struct.setExternalContentIsSet(true);
      }
      if (incoming.get(5)) {
        struct.rejamId = new FeedItemId();
        struct.rejamId.read(iprot);
        struct.setRejamIdIsSet(true);
      }
      if (incoming.get(6)) {
        struct.containsPhoto = iprot.readBool();
        struct.setContainsPhotoIsSet(true);
      }
      if (incoming.get(7)) {
        {
          TList idList = new TList((byte) 12, iprot.readI32());
          struct.subItems = new ArrayList<FeedItemId>(idList.size);
          for (int i = 0; i < idList.size; ++i)
          {
            FeedItemId id;
            id = new FeedItemId();
            id.read(iprot);
            struct.subItems.add(id);
          }
        }
        struct.setSubItemsIsSet(true);
      }
      if (incoming.get(8)) {
        struct.video = new VideoToPost();
        struct.video.read(iprot);
        struct.setVideoIsSet(true);
      }
    }
  }


  // The names the feed code fills this struct by (caption = text, media = image data,
  // original = rejammed item, text positions = text on image, uuid = front-end id).
  public FeedItemToPost setCaption(String value) {
    return setText(value);
  }

  /**
   * Goes through setImageData, so the bytes are copied and null unsets the image.
   */
  public FeedItemToPost setMediaBytes(byte[] value) {
    return setImageData(value);
  }

  /**
   * Stores the reference as is; null unsets rejamId.
   */
  public FeedItemToPost setOriginalFeedItemId(FeedItemId value) {
    return setRejamId(value);
  }

  /**
   * Stores the caller's list reference without copying; null unsets textOnImage.
   */
  public FeedItemToPost setTextPositions(java.util.List<String> value) {
    return setTextOnImage(value);
  }

  /**
   * Sets the one required field, which validate checks before any Thrift write.
   */
  public FeedItemToPost setUuid(String value) {
    return setFrontEndId(value);
  }

}
