/*
 * FeedItemContents is a serializable value object for the contents of one feed item: optional
 * text, an image location, a set of sticker positions, external content, a rejam id, a photo flag,
 * a list of sub-item ids and a video. It can be encoded in three ways. Thrift's field-tagged
 * standard scheme and its compact tuple scheme are picked per protocol through the schemes map.
 * Android Parcels are handled by writeToParcel and the Parcel constructor, which must stay in
 * lockstep. Object fields are present when non-null, while the primitive containsPhoto keeps its
 * presence in __isset_bitfield. equals, hashCode, compareTo, toString and both schemes all test
 * presence first and only then look at a value.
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.SetMetaData;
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

/**
 * Besides Thrift-style serialization, the class supports Java serialization, cloning, ordering by
 * compareTo and Android parcelling through CREATOR.
 */
public class FeedItemContents implements ThriftStruct<FeedItemContents, FeedItemContents._Fields>, java.io.Serializable, Cloneable, Comparable<FeedItemContents>, Parcelable {
  /**
   * Passed to writeStructBegin in the standard writer. The tuple writer never writes a struct
   * header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FeedItemContents");

  // Wire type codes: 11 string, 12 struct, 14 set, 2 bool, 15 list
  private static final TField TEXT_FIELD_DESC = new TField("text", (byte) 11, (short)1);
  /**
   * Field ids run 1, 2, then 5 through 10. The standard reader dispatches on these numbers, so
   * changing an id breaks compatibility with data already written.
   */
  private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", (byte) 12, (short)2);
  private static final TField STICKER_POSITIONS_FIELD_DESC = new TField("stickerPositions", (byte) 14, (short)5);
  private static final TField EXTERNAL_CONTENT_FIELD_DESC = new TField("externalContent", (byte) 12, (short)6);
  private static final TField REJAM_ID_FIELD_DESC = new TField("rejamId", (byte) 12, (short)7);
  private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte) 2, (short)8);
  private static final TField SUB_ITEMS_FIELD_DESC = new TField("subItems", (byte) 15, (short)9);
  private static final TField VIDEO_FIELD_DESC = new TField("video", (byte) 12, (short)10);

  /**
   * Keyed by scheme class. read and write look up the class that the protocol's getScheme returns
   * and delegate to the factory stored for it.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new FeedItemContentsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedItemContentsTupleSchemeFactory());
  }

  /**
   * Object-typed fields count as set exactly when they are non-null, so assigning null unsets
   * them.
   */
  private String text; // optional
  private BinaryDataLocation imageLocation; // optional
  private Set<StickerPosition> stickerPositions; // optional
  private ExternalContent externalContent; // optional
  private FeedItemId rejamId; // optional
  /**
   * A primitive cannot be null, so whether this value is present is tracked separately by bit 0 of
   * __isset_bitfield.
   */
  private boolean containsPhoto; // optional
  private List<FeedItemId> subItems; // optional
  private Video video; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    TEXT((short)1, "text"),
    IMAGE_LOCATION((short)2, "imageLocation"),
    STICKER_POSITIONS((short)5, "stickerPositions"),
    EXTERNAL_CONTENT((short)6, "externalContent"),
    REJAM_ID((short)7, "rejamId"),
    CONTAINS_PHOTO((short)8, "containsPhoto"),
    SUB_ITEMS((short)9, "subItems"),
    VIDEO((short)10, "video");

    /**
     * Filled once in the static block below, mapping each constant's getFieldName string to the
     * constant.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Equals the id in the matching TField descriptor, such as 5 for STICKER_POSITIONS.
     */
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
  private byte __isset_bitfield = 0;
  private static final int __CONTAINSPHOTO_ISSET_ID = 0;

  // Fields that are optional
  private static final _Fields optionals[] = {_Fields.TEXT,_Fields.IMAGE_LOCATION,_Fields.STICKER_POSITIONS,_Fields.EXTERNAL_CONTENT,_Fields.REJAM_ID,_Fields.CONTAINS_PHOTO,_Fields.SUB_ITEMS,_Fields.VIDEO};
  /**
   * Each entry marks its field with requirement byte 2, Thrift's optional requirement type, and
   * describes its value type, including element types for the set and list.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TEXT, new FieldMetaData("text", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", (byte) 2, 
        new StructMetaData((byte) 12, BinaryDataLocation.class)));
    tmpMap.put(_Fields.STICKER_POSITIONS, new FieldMetaData("stickerPositions", (byte) 2, 
        new SetMetaData((byte) 14, 
            new StructMetaData((byte) 12, StickerPosition.class))));
    tmpMap.put(_Fields.EXTERNAL_CONTENT, new FieldMetaData("externalContent", (byte) 2, 
        new StructMetaData((byte) 12, ExternalContent.class)));
    tmpMap.put(_Fields.REJAM_ID, new FieldMetaData("rejamId", (byte) 2, 
        new StructMetaData((byte) 12, FeedItemId.class)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.SUB_ITEMS, new FieldMetaData("subItems", (byte) 2, 
        new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, FeedItemId.class))));
    tmpMap.put(_Fields.VIDEO, new FieldMetaData("video", (byte) 2, 
        new StructMetaData((byte) 12, Video.class)));
    // Wrapped as unmodifiable so callers cannot change the shared metadata. It is also registered
    // globally under this class for Thrift's metadata lookups.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedItemContents.class, metaDataMap);
  }

  /**
   * Leaves every field unset: object fields null and the isset byte 0.
   */
  public FeedItemContents() {
  }
  
  /**
   * Reads in the exact order writeToParcel writes. The leading byte restores the containsPhoto
   * presence bit directly, and the nested parcelables are loaded with this class's class loader.
   */
  public FeedItemContents(Parcel parcel) {
    this.__isset_bitfield = parcel.readByte();
    this.text = parcel.readString();
    this.imageLocation = parcel.readParcelable(FeedItemContents.class.getClassLoader());
    this.externalContent = parcel.readParcelable(FeedItemContents.class.getClassLoader());
    this.rejamId = parcel.readParcelable(FeedItemContents.class.getClassLoader());
    // Only 1 maps to true. writeToParcel writes 1 or 0, so any other value would read as false.
    this.containsPhoto = (parcel.readInt() == 1);
    this.subItems = parcel.createTypedArrayList(FeedItemId.CREATOR);
    this.video = parcel.readParcelable(FeedItemContents.class.getClassLoader());
    List<StickerPosition> positions = parcel.createTypedArrayList(StickerPosition.CREATOR);
    // The sticker set travels as a typed list. A null list stays null, so an unset set stays
    // unset, and otherwise the elements are rebuilt into a HashSet.
    this.stickerPositions = positions == null ? null : new HashSet<StickerPosition>(positions);
  }

  public String getText() {
    return this.text;
  }

  /**
   * Returns this so calls can be chained. Passing null unsets text, because presence is the null
   * test in isSetText.
   */
  public FeedItemContents setText(String text) {
    this.text = text;
    return this;
  }

  /** Returns true if field text is set (has been assigned a value) and false otherwise */
  public boolean isSetText() {
    return this.text != null;
  }

  /**
   * Passing true does nothing, since presence follows from the value being non-null. Only false
   * has an effect, clearing the field. The same pattern holds for the other object fields' IsSet
   * methods.
   */
  public void setTextIsSet(boolean value) {
    if (!value) {
      this.text = null;
    }
  }

  public BinaryDataLocation getImageLocation() {
    return this.imageLocation;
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

  /**
   * Returns the field itself, so changes made through the returned set change this struct.
   */
  public Set<StickerPosition> getStickerPositions() {
    return this.stickerPositions;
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

  public ExternalContent getExternalContent() {
    return this.externalContent;
  }

  public FeedItemContents setExternalContent(ExternalContent externalContent) {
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

  public FeedItemId getRejamId() {
    return this.rejamId;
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

  /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
  public boolean isSetContainsPhoto() {
    // Reads bit 0 of the isset byte. It is independent of the containsPhoto value, so a false
    // value can still be set.
    return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  /**
   * Sets or clears bit 0 of the isset byte without touching the containsPhoto value. The reading
   * schemes call this right after assigning the value.
   */
  public void setContainsPhotoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
  }

  public List<FeedItemId> getSubItems() {
    return this.subItems;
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
    if (that instanceof FeedItemContents)
      return this.equalsContents((FeedItemContents)that);
    return false;
  }

  /**
   * For each field in id order: two absent values match, exactly one absent value makes the
   * structs unequal, and two present values are compared. The nested structs go through their own
   * fieldsEqual, isEqualTo or deepEquals methods, while the set, list and text use equals. The
   * first mismatch returns false at once.
   */
  public boolean equalsContents(FeedItemContents that) {
    if (that == null)
      return false;

    boolean this_present_text = true && this.isSetText();
    boolean that_present_text = true && that.isSetText();
    if (this_present_text || that_present_text) {
      if (!(this_present_text && that_present_text))
        return false;
      if (!this.text.equals(that.text))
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

    boolean this_present_stickerPositions = true && this.isSetStickerPositions();
    boolean that_present_stickerPositions = true && that.isSetStickerPositions();
    if (this_present_stickerPositions || that_present_stickerPositions) {
      if (!(this_present_stickerPositions && that_present_stickerPositions))
        return false;
      if (!this.stickerPositions.equals(that.stickerPositions))
        return false;
    }

    boolean this_present_externalContent = true && this.isSetExternalContent();
    boolean that_present_externalContent = true && that.isSetExternalContent();
    if (this_present_externalContent || that_present_externalContent) {
      if (!(this_present_externalContent && that_present_externalContent))
        return false;
      if (!this.externalContent.isEqualTo(that.externalContent))
        return false;
    }

    boolean this_present_rejamId = true && this.isSetRejamId();
    boolean that_present_rejamId = true && that.isSetRejamId();
    if (this_present_rejamId || that_present_rejamId) {
      if (!(this_present_rejamId && that_present_rejamId))
        return false;
      if (!this.rejamId.deepEquals(that.rejamId))
        return false;
    }

    boolean this_present_containsPhoto = true && this.isSetContainsPhoto();
    boolean that_present_containsPhoto = true && that.isSetContainsPhoto();
    if (this_present_containsPhoto || that_present_containsPhoto) {
      if (!(this_present_containsPhoto && that_present_containsPhoto))
        return false;
      // The raw boolean is compared only when both sides have the presence bit. Two unset flags
      // match even if the stored booleans differ.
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
    // Builds a list holding, for each of the eight fields in order, a presence Boolean followed by
    // the value when present. With only text "hi" set, the list is [true, "hi", false, false,
    // false, false, false, false, false]. The hash is that list's hashCode, combining elements as
    // 31*h + elementHash.
    List<Object> list = new ArrayList<Object>();

    boolean present_text = true && (isSetText());
    list.add(present_text);
    if (present_text)
      list.add(text);

    boolean present_imageLocation = true && (isSetImageLocation());
    list.add(present_imageLocation);
    if (present_imageLocation)
      list.add(imageLocation);

    boolean present_stickerPositions = true && (isSetStickerPositions());
    list.add(present_stickerPositions);
    if (present_stickerPositions)
      list.add(stickerPositions);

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
  public int compareTo(FeedItemContents other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetText()).compareTo(other.isSetText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetText()) {
      lastComparison = TBaseHelper.compareTo(this.text, other.text);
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
    lastComparison = Boolean.valueOf(isSetStickerPositions()).compareTo(other.isSetStickerPositions());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStickerPositions()) {
      lastComparison = TBaseHelper.compareTo(this.stickerPositions, other.stickerPositions);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExternalContent()).compareTo(other.isSetExternalContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExternalContent()) {
      lastComparison = TBaseHelper.compareTo(this.externalContent, other.externalContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRejamId()).compareTo(other.isSetRejamId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRejamId()) {
      lastComparison = TBaseHelper.compareTo(this.rejamId, other.rejamId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContainsPhoto()).compareTo(other.isSetContainsPhoto());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContainsPhoto()) {
      // Compares the stored booleans only when this side has the bit. Equal presence was already
      // checked just above.
      lastComparison = TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSubItems()).compareTo(other.isSetSubItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSubItems()) {
      lastComparison = TBaseHelper.compareTo(this.subItems, other.subItems);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVideo()).compareTo(other.isSetVideo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVideo()) {
      lastComparison = TBaseHelper.compareTo(this.video, other.video);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // The scheme is chosen by the key iprot.getScheme() returns. A key not present in schemes makes get
    // return null and this call throw NullPointerException. Each call builds a fresh scheme object
    // through its factory.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    // Works like read: the scheme is chosen by the protocol's getScheme key and built fresh by its
    // factory before writing.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedItemContents(");
    boolean first = true;

    if (isSetText()) {
      sb.append("text:");
      if (this.text == null) {
        sb.append("null");
      } else {
        sb.append(this.text);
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
    if (isSetStickerPositions()) {
      if (!first) sb.append(", ");
      sb.append("stickerPositions:");
      if (this.stickerPositions == null) {
        sb.append("null");
      } else {
        sb.append(this.stickerPositions);
      }
      first = false;
    }
    if (isSetExternalContent()) {
      if (!first) sb.append(", ");
      sb.append("externalContent:");
      if (this.externalContent == null) {
        sb.append("null");
      } else {
        sb.append(this.externalContent);
      }
      first = false;
    }
    if (isSetRejamId()) {
      if (!first) sb.append(", ");
      sb.append("rejamId:");
      if (this.rejamId == null) {
        sb.append("null");
      } else {
        sb.append(this.rejamId);
      }
      first = false;
    }
    if (isSetContainsPhoto()) {
      if (!first) sb.append(", ");
      sb.append("containsPhoto:");
      sb.append(this.containsPhoto);
      first = false;
    }
    if (isSetSubItems()) {
      if (!first) sb.append(", ");
      sb.append("subItems:");
      if (this.subItems == null) {
        sb.append("null");
      } else {
        sb.append(this.subItems);
      }
      first = false;
    }
    if (isSetVideo()) {
      if (!first) sb.append(", ");
      sb.append("video:");
      if (this.video == null) {
        sb.append("null");
      } else {
        sb.append(this.video);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Validates only the four nested struct fields that are non-null. The elements inside
   * stickerPositions and subItems are not validated here. The standard reader calls this after
   * reading, and the standard writer calls it before writing.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (imageLocation != null) {
      imageLocation.validate();
    }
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

  private static class FeedItemContentsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    /**
     * Returns a new scheme object on every call, so no state is shared between reads or writes.
     */
    public FeedItemContentsStandardScheme getScheme() {
      return new FeedItemContentsStandardScheme();
    }
  }

  private static class FeedItemContentsStandardScheme extends org.apache.thrift.scheme.StandardScheme<FeedItemContents> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, FeedItemContents struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The loop ends only when schemeField.type is 0. Every other header is dispatched on
        // schemeField.id, which is compared against the ids declared in _Fields.
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TEXT
            // A matching id with a different schemeField.type takes the TProtocolUtil.skip path below and leaves
            // text unset. The same holds for every case in this switch.
            if (schemeField.type == 11) {
              struct.text = iprot.readString();
              struct.setTextIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_LOCATION
            if (schemeField.type == 12) {
              struct.imageLocation = new BinaryDataLocation();
              struct.imageLocation.read(iprot);
              struct.setImageLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // STICKER_POSITIONS
            if (schemeField.type == 14) {
              {
                org.apache.thrift.protocol.TSet stickerSet = iprot.readSetBegin();
                // Capacity is twice the announced element count, so filling the set does not
                // trigger a rehash. Duplicate elements collapse, so the final size can be smaller
                // than stickerSet.size.
                struct.stickerPositions = new HashSet<StickerPosition>(2*stickerSet.size);
                for (int i = 0; i < stickerSet.size; ++i)
                {
                  StickerPosition position;
                  position = new StickerPosition();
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
          case 6: // EXTERNAL_CONTENT
            if (schemeField.type == 12) {
              struct.externalContent = new ExternalContent();
              struct.externalContent.read(iprot);
              struct.setExternalContentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // REJAM_ID
            if (schemeField.type == 12) {
              struct.rejamId = new FeedItemId();
              struct.rejamId.read(iprot);
              struct.setRejamIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CONTAINS_PHOTO
            if (schemeField.type == 2) {
              struct.containsPhoto = iprot.readBool();
              struct.setContainsPhotoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // SUB_ITEMS
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList subItemList = iprot.readListBegin();
                // Sized to the announced count. Elements keep stream order and duplicates are
                // kept, unlike the sticker set.
                struct.subItems = new ArrayList<FeedItemId>(subItemList.size);
                for (int i = 0; i < subItemList.size; ++i)
                {
                  FeedItemId item;
                  item = new FeedItemId();
                  item.read(iprot);
                  struct.subItems.add(item);
                }
                iprot.readListEnd();
              }
              struct.setSubItemsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // VIDEO
            if (schemeField.type == 12) {
              struct.video = new Video();
              struct.video.read(iprot);
              struct.setVideoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unrecognised ids reach TProtocolUtil.skip too, so an unknown field does not throw here and the loop
          // carries on with the next header.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, whether it was read, skipped or unknown, so the protocol stays
        // positioned for the next header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is consumed, so a nested struct that fails validation throws
      // only once reading is complete.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, FeedItemContents struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.text != null) {
        if (struct.isSetText()) {
          oprot.writeFieldBegin(TEXT_FIELD_DESC);
          oprot.writeString(struct.text);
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
      if (struct.stickerPositions != null) {
        if (struct.isSetStickerPositions()) {
          oprot.writeFieldBegin(STICKER_POSITIONS_FIELD_DESC);
          {
            // The header carries element type 12 and the current size. The elements follow in the
            // HashSet's iteration order.
            oprot.writeSetBegin(new org.apache.thrift.protocol.TSet((byte) 12, struct.stickerPositions.size()));
            for (StickerPosition position : struct.stickerPositions)
            {
              position.write(oprot);
            }
            oprot.writeSetEnd();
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
      // containsPhoto has no null check. It is written whenever bit 0 is set, including when its
      // value is false.
      if (struct.isSetContainsPhoto()) {
        oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
        oprot.writeBool(struct.containsPhoto);
        oprot.writeFieldEnd();
      }
      if (struct.subItems != null) {
        if (struct.isSetSubItems()) {
          oprot.writeFieldBegin(SUB_ITEMS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.subItems.size()));
            for (FeedItemId item : struct.subItems)
            {
              item.write(oprot);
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
      // The stop marker has type 0, which is what ends the standard reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedItemContentsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FeedItemContentsTupleScheme getScheme() {
      return new FeedItemContentsTupleScheme();
    }
  }

  private static class FeedItemContentsTupleScheme extends TupleScheme<FeedItemContents> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, FeedItemContents struct) throws TException {
      // The cast fails with ClassCastException if this scheme is used with a protocol that is not
      // a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetText()) {
        optionals.set(0);
      }
      if (struct.isSetImageLocation()) {
        optionals.set(1);
      }
      if (struct.isSetStickerPositions()) {
        optionals.set(2);
      }
      if (struct.isSetExternalContent()) {
        optionals.set(3);
      }
      if (struct.isSetRejamId()) {
        optionals.set(4);
      }
      if (struct.isSetContainsPhoto()) {
        optionals.set(5);
      }
      if (struct.isSetSubItems()) {
        optionals.set(6);
      }
      if (struct.isSetVideo()) {
        optionals.set(7);
      }
      oprot.writeBitSet(optionals, 8);
      if (struct.isSetText()) {
        oprot.writeString(struct.text);
      }
      if (struct.isSetImageLocation()) {
        struct.imageLocation.write(oprot);
      }
      if (struct.isSetStickerPositions()) {
        {
          // Only the element count goes out before the elements. The tuple reader relies on
          // knowing the element type itself.
          oprot.writeI32(struct.stickerPositions.size());
          for (StickerPosition position : struct.stickerPositions)
          {
            position.write(oprot);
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
          for (FeedItemId item : struct.subItems)
          {
            item.write(oprot);
          }
        }
      }
      if (struct.isSetVideo()) {
        struct.video.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, FeedItemContents struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 8-bit width that write used. Bit i gates field i in the order text,
      // imageLocation, stickerPositions, externalContent, rejamId, containsPhoto, subItems, video.
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.text = iprot.readString();
        struct.setTextIsSet(true);
      }
      if (incoming.get(1)) {
        struct.imageLocation = new BinaryDataLocation();
        struct.imageLocation.read(iprot);
        struct.setImageLocationIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The writer passes only the size to oprot.writeI32. The reader therefore builds the header
          // with element code 12 itself, the same code the standard writer puts in the set header.
          org.apache.thrift.protocol.TSet stickerSet = new org.apache.thrift.protocol.TSet((byte) 12, iprot.readI32());
          struct.stickerPositions = new HashSet<StickerPosition>(2*stickerSet.size);
          for (int i = 0; i < stickerSet.size; ++i)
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
        struct.externalContent = new ExternalContent();
        struct.externalContent.read(iprot);
        struct.setExternalContentIsSet(true);
      }
      if (incoming.get(4)) {
        struct.rejamId = new FeedItemId();
        struct.rejamId.read(iprot);
        struct.setRejamIdIsSet(true);
      }
      if (incoming.get(5)) {
        struct.containsPhoto = iprot.readBool();
        struct.setContainsPhotoIsSet(true);
      }
      if (incoming.get(6)) {
        {
          // As with the sticker set, only the count is read from the stream, and the element code
          // 12 is supplied here.
          org.apache.thrift.protocol.TList subItemList = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
          struct.subItems = new ArrayList<FeedItemId>(subItemList.size);
          for (int i = 0; i < subItemList.size; ++i)
          {
            FeedItemId item;
            item = new FeedItemId();
            item.read(iprot);
            struct.subItems.add(item);
          }
        }
        struct.setSubItemsIsSet(true);
      }
      if (incoming.get(7)) {
        struct.video = new Video();
        struct.video.read(iprot);
        struct.setVideoIsSet(true);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // FeedItemContents(Parcel) must read in exactly this order: byte, string, imageLocation,
    // externalContent, rejamId, int, typed list, video, sticker positions. Reordering either side
    // misaligns every later value.
    dest.writeByte(this.__isset_bitfield);
    // Writing the raw isset byte first lets the Parcel constructor restore whether containsPhoto
    // is set, separately from its value.
    dest.writeString(this.text);
    dest.writeParcelable(this.imageLocation, flags);
    dest.writeParcelable(this.externalContent, flags);
    dest.writeParcelable(this.rejamId, flags);
    // The boolean is written as an int, 1 for true and 0 for false. The constructor reads back
    // only 1 as true.
    dest.writeInt(this.containsPhoto ? 1 : 0);
    // writeTypedList accepts null, and createTypedArrayList in the constructor then returns null,
    // so an unset list stays unset.
    dest.writeTypedList(subItems);
    dest.writeParcelable(this.video, flags);
    // The set is copied into an ArrayList because writeTypedList takes a List. The element order
    // follows HashSet iteration, and the reader turns it back into a set.
    dest.writeTypedList(this.stickerPositions == null ? null : new ArrayList<StickerPosition>(this.stickerPositions));
  }
  
  /**
   * Android uses this to rebuild instances from a Parcel through the Parcel constructor, and to
   * allocate typed arrays.
   */
  public static final Parcelable.Creator<FeedItemContents> CREATOR = new Parcelable.Creator<FeedItemContents>() {
    public FeedItemContents createFromParcel(Parcel parcel) {
        return new FeedItemContents(parcel);
    }

    public FeedItemContents[] newArray(int size) {
        return new FeedItemContents[size];
    }
  };

  // The names the feed code reads this struct by.
  public boolean isExternalContentSet() {
    return isSetExternalContent();
  }

  public boolean isImageLocationSet() {
    return isSetImageLocation();
  }

  public boolean isRejamIdSet() {
    return isSetRejamId();
  }

  public boolean isTextSet() {
    return isSetText();
  }

  public boolean isVideoSet() {
    return isSetVideo();
  }

  // A post with external content is a rich-content post; a rejam names the item it rejams;
  // a multi-item post lists its sub items.
  public boolean hasRichContent() {
    return isSetExternalContent();
  }

  public ExternalContent getRichContent() {
    return getExternalContent();
  }

  public boolean isRejam() {
    return isSetRejamId();
  }

  public FeedItemId getRejammedFeedItemId() {
    return getRejamId();
  }

  /**
   * True whenever subItems is non-null, including an empty list, because it only checks presence.
   */
  public boolean isMultiItem() {
    return isSetSubItems();
  }

  /**
   * Returns the live list from getSubItems, so changes made through the result change this struct.
   */
  public java.util.List<FeedItemId> getMultiItemIds() {
    return getSubItems();
  }

}
