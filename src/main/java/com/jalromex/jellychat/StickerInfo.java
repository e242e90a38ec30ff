/*
 * Holds one sticker pack record: eight required fields (pack name, preview, pack and banner URLs,
 * a map of stickers keyed by string, metadata, colours and company name) and three optional ones
 * (visible, animated, packId). It converts between three forms: Thrift binary via a standard
 * tagged scheme or a compact tuple scheme, and an Android Parcel. Reference fields count as
 * present when non-null, while the two primitive booleans keep their presence in a small bitfield.
 * That presence state drives serialization, comparison, equality, hashing and toString alike.
 * Validation runs after a standard-scheme read and before a standard-scheme write, and rejects a
 * record whose required reference fields are missing.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TException;

/**
 * Thrift write and read both dispatch through the static schemes map, keyed by the scheme class
 * the protocol reports. Parcelable support goes through CREATOR and the Parcel constructor, which
 * must mirror writeToParcel field for field.
 */
public class StickerInfo
  implements ThriftStruct<StickerInfo, StickerInfo._Fields>, Serializable, Cloneable, Comparable<StickerInfo>, Parcelable
{
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("StickerInfo");
  /**
   * Each descriptor pairs a field name with its Thrift type code and field id; type 11 is STRING
   * in Thrift's TType constants. The ids 1 to 11 must match the _Fields enum and the switch cases
   * in the standard reader.
   */
  private static final TField STICKER_PACK_NAME_FIELD_DESC = new TField("stickerPackName", (byte)11, (short)1);
  private static final TField PREVIEW_URL_FIELD_DESC = new TField("previewUrl", (byte)11, (short)2);
  private static final TField PACK_URL_FIELD_DESC = new TField("packUrl", (byte)11, (short)3);
  /**
   * Type 13 is MAP; its entries are written as string keys with struct values.
   */
  private static final TField STICKERS_FIELD_DESC = new TField("stickers", (byte)13, (short)4);
  /**
   * Type 12 is STRUCT, used for nested records such as metadata and colours.
   */
  private static final TField METADATA_FIELD_DESC = new TField("metadata", (byte)12, (short)5);
  private static final TField BANNER_URL_FIELD_DESC = new TField("bannerUrl", (byte)11, (short)6);
  private static final TField COLOURS_FIELD_DESC = new TField("colours", (byte)12, (short)7);
  private static final TField COMPANY_NAME_FIELD_DESC = new TField("companyName", (byte)11, (short)8);
  /**
   * Type 2 is BOOL; visible and animated are the only primitive fields, so only they need bits in
   * __isset_bitfield.
   */
  private static final TField VISIBLE_FIELD_DESC = new TField("visible", (byte)2, (short)9);
  private static final TField ANIMATED_FIELD_DESC = new TField("animated", (byte)2, (short)10);
  private static final TField PACK_ID_FIELD_DESC = new TField("packId", (byte)11, (short)11);
  /**
   * Maps StandardScheme.class and TupleScheme.class to their factories. It is filled in the static
   * block, and read and write look it up by paramTProtocol.getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
  /**
   * Android uses this creator to rebuild instances from a Parcel, through the Parcel constructor.
   */
  public static final Parcelable.Creator<StickerInfo> CREATOR;

  private String bannerUrl;
  private String companyName;
  private boolean animated;
  private boolean visible;
  private PackColours colours;
  private DlcMetadata metadata;
  private String packId;
  private String packUrl;
  private String previewUrl;
  private String stickerPackName;
  /**
   * Sticker entries keyed by string; null means the field is absent, and both Thrift readers
   * replace it with a fresh HashMap.
   */
  private Map<String, Sticker> stickers;
  /**
   * The three optional fields, in id order: VISIBLE, ANIMATED, PACK_ID.
   */
  private static final _Fields[] optionals;
  /**
   * Per-field requirement and type metadata, read-only after class initialisation.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  /**
   * Bit 0 of __isset_bitfield marks visible as present and bit 1 marks animated; the setters and
   * testers below use these same literal positions.
   */
  private static final int __VISIBLE_ISSET_ID = 0;
  private static final int __ANIMATED_ISSET_ID = 1;
  /**
   * Presence flags for the two primitive booleans, which cannot use null. For example, with both
   * set the byte is 3, with only animated set it is 2.
   */
  private byte __isset_bitfield = 0;

  /**
   * Rebuilds an instance in exactly the order writeToParcel wrote it. Any change to one method's
   * order or types must be made in the other, or every later field is read from the wrong bytes.
   */
  public StickerInfo(Parcel paramParcel) {
    // Restoring the bitfield first keeps isSetVisible and isSetAnimated the same as on the sender,
    // independent of the int values read further down.
    this.__isset_bitfield = paramParcel.readByte();
    this.stickerPackName = paramParcel.readString();
    this.previewUrl = paramParcel.readString();
    this.packUrl = paramParcel.readString();
    // The map must exist before readMap, which fills a caller-supplied map. After a Parcel round
    // trip stickers is therefore never null, even if it was null when written.
    this.stickers = new HashMap();
    paramParcel.readMap(this.stickers, StickerInfo.class.getClassLoader());
    // A null written by writeParcelable comes back as null here, so metadata and colours may still
    // be absent after unparcelling.
    this.metadata = ((DlcMetadata)paramParcel.readParcelable(StickerInfo.class.getClassLoader()));
    this.bannerUrl = paramParcel.readString();
    this.colours = ((PackColours)paramParcel.readParcelable(StickerInfo.class.getClassLoader()));
    this.companyName = paramParcel.readString();
    // The booleans travel as ints 1 and 0; any other value decodes as false.
    this.visible = (paramParcel.readInt() == 1);
    this.animated = (paramParcel.readInt() == 1);
    this.packId = paramParcel.readString();
  }

  public boolean isVisible() {
    return this.visible;
  }

  /**
   * Only flips bit 1; the animated value itself is left unchanged, so clearing presence keeps the
   * old boolean in memory.
   */
  public void setAnimatedIsSet(boolean paramBoolean)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, paramBoolean);
  }

  /**
   * Presence of a reference field is its nullness, so passing false clears the value. Passing true
   * does nothing and the field must be assigned separately; the readers assign before calling
   * this.
   */
  public void setBannerUrlIsSet(boolean paramBoolean) {
    if (!paramBoolean)
      this.bannerUrl = null;
  }

  public void setColoursIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.colours = null;
  }

  public void setCompanyNameIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.companyName = null;
  }

  public void setMetadataIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.metadata = null;
  }

  public void setPackIdIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.packId = null;
  }

  public void setPackUrlIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.packUrl = null;
  }

  public void setPreviewUrlIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.previewUrl = null;
  }

  public void setStickerPackNameIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.stickerPackName = null;
  }

  public void setStickersIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.stickers = null;
  }

  /**
   * Sets or clears bit 0 without touching the visible value.
   */
  public void setVisibleIsSet(boolean paramBoolean)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, paramBoolean);
  }

  /**
   * Checks only the eight required reference fields, in id order, and throws on the first one that
   * is null. The message embeds toString, so the thrown text shows the whole record. The optional
   * fields are never checked.
   */
  public void validate()
    throws TException
  {
    if (this.stickerPackName == null)
      throw new TProtocolException("Required field 'stickerPackName' was not present! Struct: " + toString());
    if (this.previewUrl == null)
      throw new TProtocolException("Required field 'previewUrl' was not present! Struct: " + toString());
    if (this.packUrl == null)
      throw new TProtocolException("Required field 'packUrl' was not present! Struct: " + toString());
    if (this.stickers == null)
      throw new TProtocolException("Required field 'stickers' was not present! Struct: " + toString());
    if (this.metadata == null)
      throw new TProtocolException("Required field 'metadata' was not present! Struct: " + toString());
    if (this.bannerUrl == null)
      throw new TProtocolException("Required field 'bannerUrl' was not present! Struct: " + toString());
    if (this.colours == null)
      throw new TProtocolException("Required field 'colours' was not present! Struct: " + toString());
    if (this.companyName == null)
      throw new TProtocolException("Required field 'companyName' was not present! Struct: " + toString());
    // After the required checks, nested metadata and colours are validated too, so a failure
    // inside them surfaces as their own exception.
    if (this.metadata != null)
      this.metadata.validate();
    if (this.colours != null)
      this.colours.validate();
  }

  public StickerInfo() {
  }

  /**
   * Orders field by field in id order; for each field presence is compared first, then the values
   * only if both are present. The first non-zero result wins. For example, if this has no packId
   * and the other has one, Boolean.FALSE.compareTo(TRUE) gives a negative result, so unset sorts
   * before set.
   */
  @Override
  public int compareTo(StickerInfo paramStickerInfo) {
    // Across different runtime classes, the order falls back to comparing class names.
    if (!getClass().equals(paramStickerInfo.getClass())) {
      return getClass().getName().compareTo(paramStickerInfo.getClass().getName());
    }
    int i = 0;

    // Presence comparison; i is reused for each field and returned as soon as it differs from
    // zero.
    i = Boolean.valueOf(isSetStickerPackName()).compareTo(Boolean.valueOf(paramStickerInfo.isSetStickerPackName()));
    if (i != 0) {
      return i;
    }
    // When the first check passed, presence is equal on both sides, so testing only this side is
    // enough before comparing the values.
    if (isSetStickerPackName()) {
      i = TBaseHelper.compareTo(this.stickerPackName, paramStickerInfo.stickerPackName);
      if (i != 0) {
        return i;
      }
    }
    i = Boolean.valueOf(isSetPreviewUrl()).compareTo(Boolean.valueOf(paramStickerInfo.isSetPreviewUrl()));
    if (i != 0) {
      return i;
    }
    if (isSetPreviewUrl()) {
      i = TBaseHelper.compareTo(this.previewUrl, paramStickerInfo.previewUrl);
      if (i != 0) {
        return i;
      }
    }
    i = Boolean.valueOf(isSetPackUrl()).compareTo(Boolean.valueOf(paramStickerInfo.isSetPackUrl()));
    if (i != 0) {
      return i;
    }
    if (isSetPackUrl()) {
      i = TBaseHelper.compareTo(this.packUrl, paramStickerInfo.packUrl);
      if (i != 0) {
        return i;
      }
    }
    i = Boolean.valueOf(isSetStickers()).compareTo(Boolean.valueOf(paramStickerInfo.isSetStickers()));
    if (i != 0) {
      return i;
    }
    if (isSetStickers()) {
      i = TBaseHelper.compareTo(this.stickers, paramStickerInfo.stickers);
      if (i != 0) {
        return i;
      }
    }
    i = Boolean.valueOf(isSetMetadata()).compareTo(Boolean.valueOf(paramStickerInfo.isSetMetadata()));
    if (i != 0) {
      return i;
    }
    if (isSetMetadata()) {
      i = TBaseHelper.compareTo(this.metadata, paramStickerInfo.metadata);
      if (i != 0) {
        return i;
      }
    }
    i = Boolean.valueOf(isSetBannerUrl()).compareTo(Boolean.valueOf(paramStickerInfo.isSetBannerUrl()));
    if (i != 0) {
      return i;
    }
    if (isSetBannerUrl()) {
      i = TBaseHelper.compareTo(this.bannerUrl, paramStickerInfo.bannerUrl);
      if (i != 0) {
        return i;
      }
    }
    i = Boolean.valueOf(isSetColours()).compareTo(Boolean.valueOf(paramStickerInfo.isSetColours()));
    if (i != 0) {
      return i;
    }
    if (isSetColours()) {
      i = TBaseHelper.compareTo(this.colours, paramStickerInfo.colours);
      if (i != 0) {
        return i;
      }
    }
    i = Boolean.valueOf(isSetCompanyName()).compareTo(Boolean.valueOf(paramStickerInfo.isSetCompanyName()));
    if (i != 0) {
      return i;
    }
    if (isSetCompanyName()) {
      i = TBaseHelper.compareTo(this.companyName, paramStickerInfo.companyName);
      if (i != 0) {
        return i;
      }
    }
    i = Boolean.valueOf(isSetVisible()).compareTo(Boolean.valueOf(paramStickerInfo.isSetVisible()));
    if (i != 0) {
      return i;
    }
    if (isSetVisible()) {
      // The boolean fields are compared only when their bitfield bit is set, so two records whose
      // visible values differ but whose bits are both clear compare as equal here.
      i = TBaseHelper.compareTo(this.visible, paramStickerInfo.visible);
      if (i != 0) {
        return i;
      }
    }
    i = Boolean.valueOf(isSetAnimated()).compareTo(Boolean.valueOf(paramStickerInfo.isSetAnimated()));
    if (i != 0) {
      return i;
    }
    if (isSetAnimated()) {
      i = TBaseHelper.compareTo(this.animated, paramStickerInfo.animated);
      if (i != 0) {
        return i;
      }
    }
    i = Boolean.valueOf(isSetPackId()).compareTo(Boolean.valueOf(paramStickerInfo.isSetPackId()));
    if (i != 0) {
      return i;
    }
    if (isSetPackId()) {
      i = TBaseHelper.compareTo(this.packId, paramStickerInfo.packId);
      if (i != 0) {
        return i;
      }
    }
    // Zero only when every field has matching presence and matching values.
    return 0;
  }

  /**
   * Equal when, for every field, either both sides lack it or both have it with equal values. It
   * returns false on the first mismatch, and false for a null argument.
   */
  public boolean deepEquals(StickerInfo paramStickerInfo) {
    if (paramStickerInfo == null) {
      return false;
    }
    boolean bool1 = true;
    boolean bool2 = isSetStickerPackName();
    boolean bool3 = paramStickerInfo.isSetStickerPackName();
    // The check is skipped only when neither side has the field; if one side has it, the && chain
    // fails before any dereference of a null value.
    if ((bool2) || (bool3)) {
      bool1 = (bool2) && (bool3) && (this.stickerPackName.equals(paramStickerInfo.stickerPackName));
      if (!bool1) {
        return false;
      }
    }
    bool1 = true;
    bool2 = isSetPreviewUrl();
    bool3 = paramStickerInfo.isSetPreviewUrl();
    if ((bool2) || (bool3)) {
      bool1 = (bool2) && (bool3) && (this.previewUrl.equals(paramStickerInfo.previewUrl));
      if (!bool1) {
        return false;
      }
    }
    bool1 = true;
    bool2 = isSetPackUrl();
    bool3 = paramStickerInfo.isSetPackUrl();
    if ((bool2) || (bool3)) {
      bool1 = (bool2) && (bool3) && (this.packUrl.equals(paramStickerInfo.packUrl));
      if (!bool1) {
        return false;
      }
    }
    bool1 = true;
    bool2 = isSetStickers();
    bool3 = paramStickerInfo.isSetStickers();
    if ((bool2) || (bool3)) {
      // The sticker maps are compared with Map.equals, so entry order does not matter and each
      // value is compared with its own equals.
      bool1 = (bool2) && (bool3) && (this.stickers.equals(paramStickerInfo.stickers));
      if (!bool1) {
        return false;
      }
    }
    bool1 = true;
    bool2 = isSetMetadata();
    bool3 = paramStickerInfo.isSetMetadata();
    if ((bool2) || (bool3)) {
      // Nested records are compared through their own isEqualTo and deepEquals methods rather than
      // equals.
      bool1 = (bool2) && (bool3) && (this.metadata.isEqualTo(paramStickerInfo.metadata));
      if (!bool1) {
        return false;
      }
    }
    bool1 = true;
    bool2 = isSetBannerUrl();
    bool3 = paramStickerInfo.isSetBannerUrl();
    if ((bool2) || (bool3)) {
      bool1 = (bool2) && (bool3) && (this.bannerUrl.equals(paramStickerInfo.bannerUrl));
      if (!bool1) {
        return false;
      }
    }
    bool1 = true;
    bool2 = isSetColours();
    bool3 = paramStickerInfo.isSetColours();
    if ((bool2) || (bool3)) {
      bool1 = (bool2) && (bool3) && (this.colours.deepEquals(paramStickerInfo.colours));
      if (!bool1) {
        return false;
      }
    }
    bool1 = true;
    bool2 = isSetCompanyName();
    bool3 = paramStickerInfo.isSetCompanyName();
    if ((bool2) || (bool3)) {
      bool1 = (bool2) && (bool3) && (this.companyName.equals(paramStickerInfo.companyName));
      if (!bool1) {
        return false;
      }
    }
    bool1 = true;
    bool2 = isSetVisible();
    bool3 = paramStickerInfo.isSetVisible();
    if ((bool2) || (bool3)) {
      // The booleans count only when their presence bits are set; an unset pair matches whatever
      // values are stored.
      bool1 = (bool2) && (bool3) && (this.visible == paramStickerInfo.visible);
      if (!bool1) {
        return false;
      }
    }
    bool1 = true;
    bool2 = isSetAnimated();
    bool3 = paramStickerInfo.isSetAnimated();
    if ((bool2) || (bool3)) {
      bool1 = (bool2) && (bool3) && (this.animated == paramStickerInfo.animated);
      if (!bool1) {
        return false;
      }
    }
    bool1 = true;
    bool2 = isSetPackId();
    bool3 = paramStickerInfo.isSetPackId();
    if ((bool2) || (bool3)) {
      bool1 = (bool2) && (bool3) && (this.packId.equals(paramStickerInfo.packId));
      if (!bool1) {
        return false;
      }
    }
    return true;
  }

  /**
   * Any StickerInfo instance, subclasses included, goes to deepEquals; every other argument gives
   * false.
   */
  @Override
  public boolean equals(Object paramObject) {
    if (paramObject == null)
      return false;
    if ((paramObject instanceof StickerInfo))
      return deepEquals((StickerInfo)paramObject);
    return false;
  }

  public String getBannerUrl() {
    return this.bannerUrl;
  }

  public PackColours getColours()
  {
    return this.colours;
  }

  public String getCompanyName()
  {
    return this.companyName;
  }

  /**
   * Builds a list of presence flags and present values in the same field order deepEquals uses, so
   * fields that deepEquals ignores add only a false flag here.
   */
  @Override
  public int hashCode()
  {
    // For each field a Boolean presence flag is added, followed by the value only when present.
    // For example, an unset packId adds just false, while a set one adds true and the string.
    List localList = new ArrayList();
    boolean bool1 = isSetStickerPackName();
    localList.add(Boolean.valueOf(bool1));
    if (bool1) localList.add(this.stickerPackName);

    bool1 = isSetPreviewUrl();
    localList.add(Boolean.valueOf(bool1));
    if (bool1) localList.add(this.previewUrl);

    bool1 = isSetPackUrl();
    localList.add(Boolean.valueOf(bool1));
    if (bool1) localList.add(this.packUrl);

    bool1 = isSetStickers();
    localList.add(Boolean.valueOf(bool1));
    if (bool1) localList.add(this.stickers);

    bool1 = isSetMetadata();
    localList.add(Boolean.valueOf(bool1));
    if (bool1) localList.add(this.metadata);

    bool1 = isSetBannerUrl();
    localList.add(Boolean.valueOf(bool1));
    if (bool1) localList.add(this.bannerUrl);

    bool1 = isSetColours();
    localList.add(Boolean.valueOf(bool1));
    if (bool1) localList.add(this.colours);

    bool1 = isSetCompanyName();
    localList.add(Boolean.valueOf(bool1));
    if (bool1) localList.add(this.companyName);

    bool1 = isSetVisible();
    localList.add(Boolean.valueOf(bool1));
    if (bool1) localList.add(Boolean.valueOf(this.visible));

    bool1 = isSetAnimated();
    localList.add(Boolean.valueOf(bool1));
    if (bool1) localList.add(Boolean.valueOf(this.animated));

    bool1 = isSetPackId();
    localList.add(Boolean.valueOf(bool1));
    if (bool1) localList.add(this.packId);

    // List.hashCode combines the elements in order, so the field order above affects the result.
    return localList.hashCode();
  }

  public DlcMetadata getMetadata()
  {
    return this.metadata;
  }

  public String getPackId()
  {
    return this.packId;
  }

  public String getPreviewUrl()
  {
    return this.previewUrl;
  }

  public String getStickerPackName()
  {
    return this.stickerPackName;
  }

  public Map<String, Sticker> getStickers()
  {
    return this.stickers;
  }

  /**
   * Gives 0 when stickers is absent, instead of throwing.
   */
  public int getStickersSize()
  {
    return this.stickers == null ? 0 : this.stickers.size();
  }

  public boolean isAnimated()
  {
    return this.animated;
  }

  /**
   * Reads bit 1, the flag kept by setAnimatedIsSet, the Parcel constructor and both Thrift
   * readers.
   */
  public boolean isSetAnimated() {
    return EncodingUtils.testBit(this.__isset_bitfield, 1);
  }

  public boolean isSetBannerUrl() {
    return this.bannerUrl != null;
  }

  public boolean isSetColours() {
    return this.colours != null;
  }

  public boolean isSetCompanyName() {
    return this.companyName != null;
  }

  public boolean isSetMetadata() {
    return this.metadata != null;
  }

  /**
   * The eight required fields are always printed, as "null" when absent, while the optional ones
   * appear only when present. validate relies on this to describe what is missing.
   */
  @Override
  public String toString() {
    StringBuilder localStringBuilder = new StringBuilder("StickerInfo(");
    localStringBuilder.append("stickerPackName:");
    if (this.stickerPackName == null)
      localStringBuilder.append("null");
    else
      localStringBuilder.append(this.stickerPackName);

    localStringBuilder.append(", ");
    localStringBuilder.append("previewUrl:");
    if (this.previewUrl == null)
      localStringBuilder.append("null");
    else
      localStringBuilder.append(this.previewUrl);

    localStringBuilder.append(", ");
    localStringBuilder.append("packUrl:");
    if (this.packUrl == null)
      localStringBuilder.append("null");
    else
      localStringBuilder.append(this.packUrl);

    localStringBuilder.append(", ");
    localStringBuilder.append("stickers:");
    if (this.stickers == null)
      localStringBuilder.append("null");
    else
      localStringBuilder.append(this.stickers);

    localStringBuilder.append(", ");
    localStringBuilder.append("metadata:");
    if (this.metadata == null)
      localStringBuilder.append("null");
    else
      localStringBuilder.append(this.metadata);

    localStringBuilder.append(", ");
    localStringBuilder.append("bannerUrl:");
    if (this.bannerUrl == null)
      localStringBuilder.append("null");
    else
      localStringBuilder.append(this.bannerUrl);

    localStringBuilder.append(", ");
    localStringBuilder.append("colours:");
    if (this.colours == null)
      localStringBuilder.append("null");
    else
      localStringBuilder.append(this.colours);

    localStringBuilder.append(", ");
    localStringBuilder.append("companyName:");
    if (this.companyName == null)
      localStringBuilder.append("null");
    else
      localStringBuilder.append(this.companyName);

    // The primitive optionals are printed only when their bit is set, so a stored but unset
    // boolean is hidden.
    if (isSetVisible()) {
      localStringBuilder.append(", ");
      localStringBuilder.append("visible:");
      localStringBuilder.append(this.visible);
    }
    if (isSetAnimated()) {
      localStringBuilder.append(", ");
      localStringBuilder.append("animated:");
      localStringBuilder.append(this.animated);
    }
    // isSetPackId already guarantees packId is non-null, so the inner null branch is never taken.
    if (isSetPackId()) {
      localStringBuilder.append(", ");
      localStringBuilder.append("packId:");
      if (this.packId == null)
        localStringBuilder.append("null");
      else
        localStringBuilder.append(this.packId);

    }

    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }

  public boolean isSetPackId() {
    return this.packId != null;
  }

  public boolean isSetPackUrl() {
    return this.packUrl != null;
  }

  public boolean isSetPreviewUrl() {
    return this.previewUrl != null;
  }

  /**
   * Zero: the parcelled data carries no file descriptors.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Writes fields in the exact order the Parcel constructor reads them; no validation runs, so
   * null fields are written as they are.
   */
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt) {
    // The presence bitfield goes first so the reader can restore it before reading any values.
    paramParcel.writeByte(this.__isset_bitfield);
    paramParcel.writeString(this.stickerPackName);
    paramParcel.writeString(this.previewUrl);
    paramParcel.writeString(this.packUrl);
    // writeMap walks the sticker map, and each Sticker value must be a type that Parcel can write.
    paramParcel.writeMap(this.stickers);
    paramParcel.writeParcelable(this.metadata, paramInt);
    paramParcel.writeString(this.bannerUrl);
    paramParcel.writeParcelable(this.colours, paramInt);
    paramParcel.writeString(this.companyName);
    // The booleans are always written, whether or not their bits are set; presence travels
    // separately in the leading byte.
    paramParcel.writeInt(this.visible ? 1 : 0);
    paramParcel.writeInt(this.animated ? 1 : 0);
    paramParcel.writeString(this.packId);
  }

  /**
   * Picks the standard or tuple scheme by the protocol's scheme class and reads into this object.
   * A protocol reporting any other scheme class finds no factory in the map.
   */
  @Override
  public void read(TProtocol paramTProtocol)
    throws TException
  {
    schemes.get(paramTProtocol.getScheme()).getScheme().read(paramTProtocol, this);
  }

  public boolean isSetStickerPackName()
  {
    return this.stickerPackName != null;
  }

  /**
   * Same dispatch as read; the chosen scheme decides whether validation runs and how fields are
   * framed.
   */
  @Override
  public void write(TProtocol paramTProtocol)
    throws TException
  {
    schemes.get(paramTProtocol.getScheme()).getScheme().write(paramTProtocol, this);
  }

  public boolean isSetStickers()
  {
    return this.stickers != null;
  }

  /**
   * Reads bit 0, kept by setVisibleIsSet, the Parcel constructor and both Thrift readers.
   */
  public boolean isSetVisible() {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  /**
   * Runs once at class load: registers the two scheme factories, builds CREATOR and the optionals
   * list, and publishes the field metadata.
   */
  static
  {
    schemes = new HashMap();
    schemes.put(StandardScheme.class, new StickerInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new StickerInfoTupleSchemeFactory());
    // createFromParcel delegates to the Parcel constructor; newArray only allocates an array of
    // the requested length.
    CREATOR = new Parcelable.Creator<StickerInfo>() {
      @Override
      public StickerInfo createFromParcel(Parcel paramAnonymousParcel) {
        return new StickerInfo(paramAnonymousParcel);
      }
      @Override
      public StickerInfo[] newArray(int paramAnonymousInt) {
        return new StickerInfo[paramAnonymousInt];
      }
    };
    optionals = new _Fields[] { StickerInfo._Fields.VISIBLE, StickerInfo._Fields.ANIMATED, StickerInfo._Fields.PACK_ID };

    Map localMap = new EnumMap(StickerInfo._Fields.class);
    // Requirement byte 1 is REQUIRED in Thrift's TFieldRequirementType, matching the eight fields
    // validate checks; 2 is OPTIONAL, used for the last three.
    localMap.put(StickerInfo._Fields.STICKER_PACK_NAME, new FieldMetaData("stickerPackName", (byte)1, new FieldValueMetaData((byte)11)));

    localMap.put(StickerInfo._Fields.PREVIEW_URL, new FieldMetaData("previewUrl", (byte)1, new FieldValueMetaData((byte)11)));

    localMap.put(StickerInfo._Fields.PACK_URL, new FieldMetaData("packUrl", (byte)1, new FieldValueMetaData((byte)11)));

    // The stickers map is described as string keys with Sticker struct values, the same layout
    // both schemes read and write.
    localMap.put(StickerInfo._Fields.STICKERS, new FieldMetaData("stickers", (byte)1, new MapMetaData((byte)13, new FieldValueMetaData((byte)11), new StructMetaData((byte)12, Sticker.class))));

    localMap.put(StickerInfo._Fields.METADATA, new FieldMetaData("metadata", (byte)1, new StructMetaData((byte)12, DlcMetadata.class)));

    localMap.put(StickerInfo._Fields.BANNER_URL, new FieldMetaData("bannerUrl", (byte)1, new FieldValueMetaData((byte)11)));

    localMap.put(StickerInfo._Fields.COLOURS, new FieldMetaData("colours", (byte)1, new StructMetaData((byte)12, PackColours.class)));

    localMap.put(StickerInfo._Fields.COMPANY_NAME, new FieldMetaData("companyName", (byte)1, new FieldValueMetaData((byte)11)));

    localMap.put(StickerInfo._Fields.VISIBLE, new FieldMetaData("visible", (byte)2, new FieldValueMetaData((byte)2)));

    localMap.put(StickerInfo._Fields.ANIMATED, new FieldMetaData("animated", (byte)2, new FieldValueMetaData((byte)2)));

    localMap.put(StickerInfo._Fields.PACK_ID, new FieldMetaData("packId", (byte)2, new FieldValueMetaData((byte)11)));

    // The published map is read-only; callers that try to put into it get
    // UnsupportedOperationException.
    metaDataMap = Collections.unmodifiableMap(localMap);
    // Registers this class's metadata in Thrift's global registry under StickerInfo.class.
    FieldMetaData.addStructMetaDataMap(StickerInfo.class, (Map)metaDataMap);
  }

  /**
   * Field identifiers with Thrift ids 1 to 11, in the same order as the descriptors and the
   * standard reader's switch cases.
   */
  public static enum _Fields implements org.apache.thrift.TFieldIdEnum
  {
    STICKER_PACK_NAME((short)1, "stickerPackName"),
    PREVIEW_URL((short)2, "previewUrl"),
    PACK_URL((short)3, "packUrl"),
    STICKERS((short)4, "stickers"),
    METADATA((short)5, "metadata"),
    BANNER_URL((short)6, "bannerUrl"),
    COLOURS((short)7, "colours"),
    COMPANY_NAME((short)8, "companyName"),
    VISIBLE((short)9, "visible"),
    ANIMATED((short)10, "animated"),
    PACK_ID((short)11, "packId");

    /**
     * Lookup from wire field name to constant, filled once in the static block below.
     */
    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Adds every constant under its field name; names are distinct, so no entry overwrites
     * another.
     */
    static
    {
      EnumSet localEnumSet = EnumSet.allOf(_Fields.class);
      Iterator localIterator = localEnumSet.iterator();

      while (localIterator.hasNext()) {
        _Fields localFields = (_Fields)localIterator.next();
        byName.put(localFields.getFieldName(), localFields);
      }
    }

    private _Fields(short paramShort, String paramString)
    {
      this._thriftId = paramShort;
      this._fieldName = paramString;
    }

    public short getThriftFieldId() {

      return _thriftId;

    }


    public String getFieldName() {
      return this._fieldName;
    }
  }

  /**
   * Compact encoding with no field headers: the required fields in fixed order, then a three-bit
   * presence set, then only the optionals that are present. Reader and writer must agree exactly
   * on this order, and both cast the protocol to TTupleProtocol.
   */
  private static class StickerInfoTupleScheme extends TupleScheme<StickerInfo>
  {
    /**
     * Reads the required fields positionally, with no type checks and no validate call; a stream
     * from a different layout fails or misreads instead of skipping fields.
     */
    @Override
    public void read(TProtocol paramTProtocol, StickerInfo paramStickerInfo)
      throws TException
    {
      TTupleProtocol localTTupleProtocol = (TTupleProtocol)paramTProtocol;
      paramStickerInfo.stickerPackName = localTTupleProtocol.readString();
      paramStickerInfo.setStickerPackNameIsSet(true);
      paramStickerInfo.previewUrl = localTTupleProtocol.readString();
      paramStickerInfo.setPreviewUrlIsSet(true);
      paramStickerInfo.packUrl = localTTupleProtocol.readString();
      paramStickerInfo.setPackUrlIsSet(true);

      // The tuple form carries only the entry count; key and value types are fixed here as STRING
      // and STRUCT rather than read from the stream.
      TMap localTMap = new TMap((byte)11, (byte)12, localTTupleProtocol.readI32());
      // Capacity is twice the entry count; for 5 entries it starts at 10, which the default 0.75
      // load factor fills at 7, so no resize occurs while filling.
      paramStickerInfo.stickers = new HashMap(2 * localTMap.size);
      for (int i = 0; i < localTMap.size; i++) {
        String localKey = localTTupleProtocol.readString();
        Sticker localSticker = new Sticker();
        localSticker.read(localTTupleProtocol);
        // Duplicate keys in the stream keep the last Sticker read.
        paramStickerInfo.stickers.put(localKey, localSticker);
      }
      paramStickerInfo.setStickersIsSet(true);
      paramStickerInfo.metadata = new DlcMetadata();
      paramStickerInfo.metadata.read(localTTupleProtocol);
      paramStickerInfo.setMetadataIsSet(true);
      paramStickerInfo.bannerUrl = localTTupleProtocol.readString();
      paramStickerInfo.setBannerUrlIsSet(true);
      paramStickerInfo.colours = new PackColours();
      paramStickerInfo.colours.read(localTTupleProtocol);
      paramStickerInfo.setColoursIsSet(true);
      paramStickerInfo.companyName = localTTupleProtocol.readString();
      paramStickerInfo.setCompanyNameIsSet(true);

      // Bit 0 means visible follows, bit 1 animated, bit 2 packId. For example, bits 0 and 2 set
      // means one boolean then one string, with animated skipped.
      BitSet localBitSet = localTTupleProtocol.readBitSet(3);
      if (localBitSet.get(0)) {
        paramStickerInfo.visible = localTTupleProtocol.readBool();
        paramStickerInfo.setVisibleIsSet(true);
      }
      if (localBitSet.get(1)) {
        paramStickerInfo.animated = localTTupleProtocol.readBool();
        paramStickerInfo.setAnimatedIsSet(true);
      }
      if (localBitSet.get(2)) {
        paramStickerInfo.packId = localTTupleProtocol.readString();
        paramStickerInfo.setPackIdIsSet(true);
      }
    }

    /**
     * Writes without calling validate. stickers, metadata and colours are dereferenced directly,
     * so they must be non-null before writing.
     */
    @Override
    public void write(TProtocol paramTProtocol, StickerInfo paramStickerInfo) throws TException
    {
      TTupleProtocol localTTupleProtocol = (TTupleProtocol)paramTProtocol;
      localTTupleProtocol.writeString(paramStickerInfo.stickerPackName);
      localTTupleProtocol.writeString(paramStickerInfo.previewUrl);
      localTTupleProtocol.writeString(paramStickerInfo.packUrl);
      // The count goes before the entries so the reader knows how many key and Sticker pairs to
      // read.
      localTTupleProtocol.writeI32(paramStickerInfo.stickers.size());
      Iterator localIterator = paramStickerInfo.stickers.entrySet().iterator();
      while (localIterator.hasNext()) {
        Map.Entry localEntry = (Map.Entry)localIterator.next();
        localTTupleProtocol.writeString((String)localEntry.getKey());
        ((Sticker)localEntry.getValue()).write(localTTupleProtocol);
      }
      paramStickerInfo.metadata.write(localTTupleProtocol);
      localTTupleProtocol.writeString(paramStickerInfo.bannerUrl);
      paramStickerInfo.colours.write(localTTupleProtocol);
      localTTupleProtocol.writeString(paramStickerInfo.companyName);
      // The bits are set in the same order the reader tests them; writeBitSet with length 3
      // matches readBitSet(3).
      BitSet localBitSet = new BitSet();
      if (paramStickerInfo.isSetVisible()) localBitSet.set(0);
      if (paramStickerInfo.isSetAnimated()) localBitSet.set(1);
      if (paramStickerInfo.isSetPackId()) localBitSet.set(2);
      localTTupleProtocol.writeBitSet(localBitSet, 3);
      // The optional values follow the bit set in bit order and only when present, exactly as the
      // reader expects.
      if (paramStickerInfo.isSetVisible()) localTTupleProtocol.writeBool(paramStickerInfo.visible);
      if (paramStickerInfo.isSetAnimated()) localTTupleProtocol.writeBool(paramStickerInfo.animated);
      if (paramStickerInfo.isSetPackId()) localTTupleProtocol.writeString(paramStickerInfo.packId);
    }
  }

  /**
   * Returns a new tuple scheme instance on each call.
   */
  private static class StickerInfoTupleSchemeFactory
    implements SchemeFactory
  {
    @Override
    public StickerInfo.StickerInfoTupleScheme getScheme()
    {
      return new StickerInfo.StickerInfoTupleScheme();
    }
  }

  /**
   * Tagged encoding: each field carries its id and type, so fields may arrive in any order and
   * unknown ones can be skipped. Validation runs at both ends.
   */
  private static class StickerInfoStandardScheme extends StandardScheme<StickerInfo>
  {
    /**
     * Loops over field headers until the STOP marker and dispatches on field id. A known id whose
     * wire type differs from the expected one is skipped, not rejected.
     */
    @Override
    public void read(TProtocol paramTProtocol, StickerInfo paramStickerInfo)
      throws TException
    {
      paramTProtocol.readStructBegin();
      while (true) {
        TField localTField = paramTProtocol.readFieldBegin();
        // Type 0 is Thrift's STOP marker, which ends the struct.
        if (localTField.type == 0) {
          break;
        }
        // A repeated id overwrites the earlier value, so the last occurrence in the stream wins.
        switch (localTField.id) {
        case 1:
          if (localTField.type == 11) {
            paramStickerInfo.stickerPackName = paramTProtocol.readString();
            paramStickerInfo.setStickerPackNameIsSet(true);
          } else {
            // Skipping consumes the mismatched value so the next readFieldBegin starts at a field
            // boundary.
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 2:
          if (localTField.type == 11) {
            paramStickerInfo.previewUrl = paramTProtocol.readString();
            paramStickerInfo.setPreviewUrlIsSet(true);
          } else {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 3:
          if (localTField.type == 11) {
            paramStickerInfo.packUrl = paramTProtocol.readString();
            paramStickerInfo.setPackUrlIsSet(true);
          } else {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 4:
          if (localTField.type == 13) {
            TMap localTMap = paramTProtocol.readMapBegin();
            // Same sizing as the tuple reader, doubling the declared entry count.
            paramStickerInfo.stickers = new HashMap(2 * localTMap.size);
            for (int i = 0; i < localTMap.size; i++) {
              String localKey = paramTProtocol.readString();
              Sticker localSticker = new Sticker();
              localSticker.read(paramTProtocol);
              paramStickerInfo.stickers.put(localKey, localSticker);
            }
            // readMapEnd must follow the entries so the protocol's framing stays in step before
            // the field ends.
            paramTProtocol.readMapEnd();
            paramStickerInfo.setStickersIsSet(true);
          } else {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 5:
          if (localTField.type == 12) {
            paramStickerInfo.metadata = new DlcMetadata();
            paramStickerInfo.metadata.read(paramTProtocol);
            paramStickerInfo.setMetadataIsSet(true);
          } else {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 6:
          if (localTField.type == 11) {
            paramStickerInfo.bannerUrl = paramTProtocol.readString();
            paramStickerInfo.setBannerUrlIsSet(true);
          } else {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 7:
          if (localTField.type == 12) {
            paramStickerInfo.colours = new PackColours();
            paramStickerInfo.colours.read(paramTProtocol);
            paramStickerInfo.setColoursIsSet(true);
          } else {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 8:
          if (localTField.type == 11) {
            paramStickerInfo.companyName = paramTProtocol.readString();
            paramStickerInfo.setCompanyNameIsSet(true);
          } else {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 9:
          if (localTField.type == 2) {
            paramStickerInfo.visible = paramTProtocol.readBool();
            paramStickerInfo.setVisibleIsSet(true);
          } else {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 10:
          if (localTField.type == 2) {
            paramStickerInfo.animated = paramTProtocol.readBool();
            paramStickerInfo.setAnimatedIsSet(true);
          } else {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 11:
          if (localTField.type == 11) {
            paramStickerInfo.packId = paramTProtocol.readString();
            paramStickerInfo.setPackIdIsSet(true);
          } else {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        // Unknown field ids are consumed and ignored, which lets newer writers add fields without
        // breaking this reader.
        default:
          TProtocolUtil.skip(paramTProtocol, localTField.type);
        }

        // Each field, whether read or skipped, is closed before the next header is read.
        paramTProtocol.readFieldEnd();
      }
      paramTProtocol.readStructEnd();

      // Runs after the whole struct is read, so a missing required field throws TProtocolException
      // even though the bytes were consumed.
      paramStickerInfo.validate();
    }

    /**
     * Validates first, then writes each present field with its header in id order, closing with a
     * STOP marker.
     */
    @Override
    public void write(TProtocol paramTProtocol, StickerInfo paramStickerInfo) throws TException
    {
      // Throws before anything is written, so an invalid record leaves nothing on the protocol.
      paramStickerInfo.validate();

      paramTProtocol.writeStructBegin(StickerInfo.STRUCT_DESC);
      // After validate passes, the required fields are non-null, so these null checks always
      // succeed.
      if (paramStickerInfo.stickerPackName != null) {
        paramTProtocol.writeFieldBegin(StickerInfo.STICKER_PACK_NAME_FIELD_DESC);
        paramTProtocol.writeString(paramStickerInfo.stickerPackName);
        paramTProtocol.writeFieldEnd();
      }
      if (paramStickerInfo.previewUrl != null) {
        paramTProtocol.writeFieldBegin(StickerInfo.PREVIEW_URL_FIELD_DESC);
        paramTProtocol.writeString(paramStickerInfo.previewUrl);
        paramTProtocol.writeFieldEnd();
      }
      if (paramStickerInfo.packUrl != null) {
        paramTProtocol.writeFieldBegin(StickerInfo.PACK_URL_FIELD_DESC);
        paramTProtocol.writeString(paramStickerInfo.packUrl);
        paramTProtocol.writeFieldEnd();
      }
      if (paramStickerInfo.stickers != null) {
        paramTProtocol.writeFieldBegin(StickerInfo.STICKERS_FIELD_DESC);

        // The map header declares STRING keys, STRUCT values and the entry count, which the
        // reader's readMapBegin returns.
        paramTProtocol.writeMapBegin(new TMap((byte)11, (byte)12, paramStickerInfo.stickers.size()));
        for (Iterator localIterator = paramStickerInfo.stickers.entrySet().iterator(); localIterator.hasNext(); ) {
          Map.Entry localEntry = (Map.Entry)localIterator.next();
          paramTProtocol.writeString((String)localEntry.getKey());
          ((Sticker)localEntry.getValue()).write(paramTProtocol);
        }
        paramTProtocol.writeMapEnd();

        paramTProtocol.writeFieldEnd();
      }
      if (paramStickerInfo.metadata != null) {
        paramTProtocol.writeFieldBegin(StickerInfo.METADATA_FIELD_DESC);
        paramStickerInfo.metadata.write(paramTProtocol);
        paramTProtocol.writeFieldEnd();
      }
      if (paramStickerInfo.bannerUrl != null) {
        paramTProtocol.writeFieldBegin(StickerInfo.BANNER_URL_FIELD_DESC);
        paramTProtocol.writeString(paramStickerInfo.bannerUrl);
        paramTProtocol.writeFieldEnd();
      }
      if (paramStickerInfo.colours != null) {
        paramTProtocol.writeFieldBegin(StickerInfo.COLOURS_FIELD_DESC);
        paramStickerInfo.colours.write(paramTProtocol);
        paramTProtocol.writeFieldEnd();
      }
      if (paramStickerInfo.companyName != null) {
        paramTProtocol.writeFieldBegin(StickerInfo.COMPANY_NAME_FIELD_DESC);
        paramTProtocol.writeString(paramStickerInfo.companyName);
        paramTProtocol.writeFieldEnd();
      }
      // The booleans are written only when their bits are set, so an unset value does not reach
      // the wire and the reader leaves its bit clear.
      if (paramStickerInfo.isSetVisible()) {
        paramTProtocol.writeFieldBegin(StickerInfo.VISIBLE_FIELD_DESC);
        paramTProtocol.writeBool(paramStickerInfo.visible);
        paramTProtocol.writeFieldEnd();
      }
      if (paramStickerInfo.isSetAnimated()) {
        paramTProtocol.writeFieldBegin(StickerInfo.ANIMATED_FIELD_DESC);
        paramTProtocol.writeBool(paramStickerInfo.animated);
        paramTProtocol.writeFieldEnd();
      }
      if ((paramStickerInfo.packId != null) && 
        (paramStickerInfo.isSetPackId())) {
        paramTProtocol.writeFieldBegin(StickerInfo.PACK_ID_FIELD_DESC);
        paramTProtocol.writeString(paramStickerInfo.packId);
        paramTProtocol.writeFieldEnd();
      }

      // The STOP marker ends the field list; the reader's loop exits on it.
      paramTProtocol.writeFieldStop();
      paramTProtocol.writeStructEnd();
    }
  }

  /**
   * Returns a new standard scheme instance on each call.
   */
  private static class StickerInfoStandardSchemeFactory
    implements SchemeFactory
  {
    @Override
    public StickerInfo.StickerInfoStandardScheme getScheme()
    {
      return new StickerInfo.StickerInfoStandardScheme();
    }
  }
}
