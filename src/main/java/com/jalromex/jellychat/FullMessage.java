/*
 * Holds a chat message's optional parts (text, image bytes, a sticker, a front-end id, sticker
 * positions, textOnImage strings and a containsPhoto flag) and moves them through Thrift protocols
 * and Android Parcels. Thrift read and write look up a scheme by the protocol's scheme class: the
 * standard scheme writes tagged fields and skips unknown or mistyped ones, while the tuple scheme
 * writes a 7-bit presence mask and then only the present values. Object fields count as set when
 * non-null; the primitive containsPhoto keeps its presence in bit 0 of __isset_bitfield, which
 * both the Parcel and Thrift paths carry. equals, hashCode, compareTo and toString look at a
 * field's value only when it is set.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.nio.ByteBuffer;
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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class FullMessage implements ThriftStruct<FullMessage, FullMessage._Fields>, Serializable, Cloneable, Comparable<FullMessage>, Parcelable {
	private static final TStruct STRUCT_DESC = new TStruct("FullMessage");
	/**
	 * The short ids here must match the _Fields constants and the case labels in the standard
	 * scheme's read. Ids 3 and 4 are not used, so a stream that carries them falls to the default
	 * skip.
	 */
	private static final TField TEXT_FIELD_DESC = new TField("text", (byte) 11, (short) 1);
	private static final TField IMAGE_DATA_FIELD_DESC = new TField("imageData", (byte) 11, (short) 2);
	private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte) 12, (short) 5);
	private static final TField FRONT_END_ID_FIELD_DESC = new TField("frontEndId", (byte) 11, (short) 6);
	private static final TField STICKER_POSITIONS_FIELD_DESC = new TField("stickerPositions", (byte) 14, (short) 7);
	private static final TField TEXT_ON_IMAGE_FIELD_DESC = new TField("textOnImage", (byte) 15, (short) 8);
	private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte) 2, (short) 9);

	/**
	 * Maps each protocol's scheme class to its factory. read and write index this map with
	 * getScheme(), so a protocol whose scheme is neither StandardScheme nor TupleScheme gets null
	 * back and throws a NullPointerException.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	/**
	 * Android rebuilds instances through this creator, which calls the Parcel constructor below,
	 * so that constructor must read exactly what writeToParcel writes.
	 */
	public static final Parcelable.Creator<FullMessage> CREATOR = new Parcelable.Creator<FullMessage>() {
		public FullMessage createFromParcel(Parcel in) { return new FullMessage(in); }
		public FullMessage[] newArray(int size) { return new FullMessage[size]; }
	};

	static {
		schemes.put(StandardScheme.class, new FullMessageStandardSchemeFactory());
		schemes.put(TupleScheme.class, new FullMessageTupleSchemeFactory());
	}

	private String text;
	/**
	 * Only the readable window, from position to limit, counts as the image. writeToParcel and
	 * ByteBuffer equality both use that window, not the whole backing array.
	 */
	private ByteBuffer imageData;
	private SentSticker sticker;
	private String frontEndId;
	private Set<StickerPosition> stickerPositions;
	private List<String> textOnImage;
	/**
	 * The default false cannot be told apart from an explicit false except through the isset bit.
	 */
	private boolean containsPhoto;

	/**
	 * The set of fields this struct contains.
	 */
	public enum _Fields implements org.apache.thrift.TFieldIdEnum {
		TEXT((short) 1, "text"),
		IMAGE_DATA((short) 2, "imageData"),
		STICKER((short) 5, "sticker"),
		FRONT_END_ID((short) 6, "frontEndId"),
		STICKER_POSITIONS((short) 7, "stickerPositions"),
		TEXT_ON_IMAGE((short) 8, "textOnImage"),
		CONTAINS_PHOTO((short) 9, "containsPhoto");

		/**
		 * Filled once from every constant and keyed by wire name; for example "frontEndId" maps to
		 * FRONT_END_ID.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * The wire id that the standard scheme writes in front of each field.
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
	private static final int __CONTAINSPHOTO_ISSET_ID = 0;
	/**
	 * Only bit 0 is read or written here, but the whole byte travels through writeToParcel and the
	 * Parcel constructor.
	 */
	private byte __isset_bitfield = 0;
	/**
	 * All seven fields are optional, and their order here is the bit order of the tuple scheme's
	 * presence mask.
	 */
	private static final _Fields optionals[] = {_Fields.TEXT, _Fields.IMAGE_DATA, _Fields.STICKER, _Fields.FRONT_END_ID, _Fields.STICKER_POSITIONS, _Fields.TEXT_ON_IMAGE, _Fields.CONTAINS_PHOTO};
	public static final Map<_Fields, FieldMetaData> metaDataMap;

	static {
		// Gives each field its name, requirement and value type, including element types for the
		// set and the list. The true flag on imageData's entry marks it as binary rather than
		// text.
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		tmpMap.put(_Fields.TEXT, new FieldMetaData("text", (byte) 2,
				new FieldValueMetaData((byte) 11)));
		tmpMap.put(_Fields.IMAGE_DATA, new FieldMetaData("imageData", (byte) 2,
				new FieldValueMetaData((byte) 11, true)));
		tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", (byte) 2,
				new StructMetaData((byte) 12, SentSticker.class)));
		tmpMap.put(_Fields.FRONT_END_ID, new FieldMetaData("frontEndId", (byte) 2,
				new FieldValueMetaData((byte) 11)));
		tmpMap.put(_Fields.STICKER_POSITIONS, new FieldMetaData("stickerPositions", (byte) 2,
				new SetMetaData((byte) 14,
						new StructMetaData((byte) 12, StickerPosition.class))));
		tmpMap.put(_Fields.TEXT_ON_IMAGE, new FieldMetaData("textOnImage", (byte) 2,
				new ListMetaData((byte) 15,
						new FieldValueMetaData((byte) 11))));
		tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", (byte) 2,
				new FieldValueMetaData((byte) 2)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Registers the map under FullMessage.class so Thrift utilities can look up this struct's
		// metadata by class.
		FieldMetaData.addStructMetaDataMap(FullMessage.class, (Map) metaDataMap);
	}

	/**
	 * Reads in exactly the order writeToParcel writes: bitfield, text, image flag and bytes,
	 * sticker, frontEndId, textOnImage, containsPhoto, then stickerPositions. Reordering either
	 * side corrupts every value after the change.
	 */
	public FullMessage(Parcel in) {
		__isset_bitfield = 0;
		__isset_bitfield = in.readByte();
		text = in.readString();
		// A leading int of 1 means image bytes follow. A 0 leaves imageData null, so an unset
		// image stays unset.
		if (in.readInt() == 1) imageData = ByteBuffer.wrap(in.createByteArray());
		sticker = in.readParcelable(FullMessage.class.getClassLoader());
		frontEndId = in.readString();
		textOnImage = in.readArrayList(FullMessage.class.getClassLoader());
		// The int gives the value, but whether containsPhoto counts as set comes from the bitfield
		// read first.
		containsPhoto = (in.readInt() == 1);
		// writeToParcel sends the set as a list. A null list restores a null set, and rebuilding a
		// HashSet merges any equal elements.
		List<StickerPosition> positions = in.readArrayList(FullMessage.class.getClassLoader());
		stickerPositions = positions == null ? null : new HashSet<StickerPosition>(positions);
	}

	public FullMessage() {
	}

	/**
	 * Compares field by field in id order. At each field an unset value sorts before a set one,
	 * and values are compared only when both sides are set. Example: if only this message has
	 * text, isTextSet gives true against false, so the result is 1 and later fields are never
	 * looked at.
	 */
	public int compareTo(FullMessage other) {
		// An other of a different runtime class is ordered by class name instead. A null other
		// throws a NullPointerException here.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;
		FullMessage typedOther = (FullMessage) other;

		lastComparison = Boolean.valueOf(isTextSet()).compareTo(typedOther.isTextSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isTextSet()) {
			lastComparison = TBaseHelper.compareTo(this.text, typedOther.text);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isImageDataSet()).compareTo(typedOther.isImageDataSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isImageDataSet()) {
			lastComparison = TBaseHelper.compareTo(this.imageData, typedOther.imageData);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isStickerSet()).compareTo(typedOther.isStickerSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isStickerSet()) {
			lastComparison = TBaseHelper.compareTo(this.sticker, typedOther.sticker);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isFrontEndIdSet()).compareTo(typedOther.isFrontEndIdSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isFrontEndIdSet()) {
			lastComparison = TBaseHelper.compareTo(this.frontEndId, typedOther.frontEndId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isStickerPositionsSet()).compareTo(typedOther.isStickerPositionsSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isStickerPositionsSet()) {
			lastComparison = TBaseHelper.compareTo(this.stickerPositions, typedOther.stickerPositions);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isTextOnImageSet()).compareTo(typedOther.isTextOnImageSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isTextOnImageSet()) {
			lastComparison = TBaseHelper.compareTo(this.textOnImage, typedOther.textOnImage);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isContainsPhotoSet()).compareTo(typedOther.isContainsPhotoSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isContainsPhotoSet()) {
			lastComparison = TBaseHelper.compareTo(this.containsPhoto, typedOther.containsPhoto);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	/**
	 * Each field must be set on both sides or unset on both. A pair of unset fields matches
	 * whatever is stored, so a leftover containsPhoto value is ignored while its bit is off.
	 */
	public boolean equals(FullMessage that) {
		if (that == null) {
			return false;
		}

		boolean this_present_text = this.isTextSet();
		boolean that_present_text = that.isTextSet();
		if (this_present_text || that_present_text) {
			if (!(this_present_text && that_present_text)) {
				return false;
			}
			if (!this.text.equals(that.text)) {
				return false;
			}
		}

		boolean this_present_imageData = this.isImageDataSet();
		boolean that_present_imageData = that.isImageDataSet();
		if (this_present_imageData || that_present_imageData) {
			if (!(this_present_imageData && that_present_imageData)) {
				return false;
			}
			// ByteBuffer equality compares only the bytes between position and limit on each side.
			if (!this.imageData.equals(that.imageData)) {
				return false;
			}
		}

		boolean this_present_sticker = this.isStickerSet();
		boolean that_present_sticker = that.isStickerSet();
		if (this_present_sticker || that_present_sticker) {
			if (!(this_present_sticker && that_present_sticker)) {
				return false;
			}
			if (!this.sticker.equals(that.sticker)) {
				return false;
			}
		}

		boolean this_present_frontEndId = this.isFrontEndIdSet();
		boolean that_present_frontEndId = that.isFrontEndIdSet();
		if (this_present_frontEndId || that_present_frontEndId) {
			if (!(this_present_frontEndId && that_present_frontEndId)) {
				return false;
			}
			if (!this.frontEndId.equals(that.frontEndId)) {
				return false;
			}
		}

		boolean this_present_stickerPositions = this.isStickerPositionsSet();
		boolean that_present_stickerPositions = that.isStickerPositionsSet();
		if (this_present_stickerPositions || that_present_stickerPositions) {
			if (!(this_present_stickerPositions && that_present_stickerPositions)) {
				return false;
			}
			if (!this.stickerPositions.equals(that.stickerPositions)) {
				return false;
			}
		}

		boolean this_present_textOnImage = this.isTextOnImageSet();
		boolean that_present_textOnImage = that.isTextOnImageSet();
		if (this_present_textOnImage || that_present_textOnImage) {
			if (!(this_present_textOnImage && that_present_textOnImage)) {
				return false;
			}
			if (!this.textOnImage.equals(that.textOnImage)) {
				return false;
			}
		}

		boolean this_present_containsPhoto = this.isContainsPhotoSet();
		boolean that_present_containsPhoto = that.isContainsPhotoSet();
		if (this_present_containsPhoto || that_present_containsPhoto) {
			if (!(this_present_containsPhoto && that_present_containsPhoto)) {
				return false;
			}
			if (this.containsPhoto != that.containsPhoto) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Sends any FullMessage argument to the typed overload, so collections and hash maps use the
	 * same field-by-field rule.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof FullMessage) {
			return this.equals((FullMessage) that);
		}
		return false;
	}

	@Override
	public int hashCode() {
		List<Object> list = new ArrayList<Object>();

		boolean present_text = isTextSet();
		list.add(present_text);
		if (present_text) {
			list.add(text);
		}

		boolean present_imageData = isImageDataSet();
		list.add(present_imageData);
		if (present_imageData) {
			list.add(imageData);
		}

		boolean present_sticker = isStickerSet();
		list.add(present_sticker);
		if (present_sticker) {
			list.add(sticker);
		}

		boolean present_frontEndId = isFrontEndIdSet();
		list.add(present_frontEndId);
		if (present_frontEndId) {
			list.add(frontEndId);
		}

		boolean present_stickerPositions = isStickerPositionsSet();
		list.add(present_stickerPositions);
		if (present_stickerPositions) {
			list.add(stickerPositions);
		}

		boolean present_textOnImage = isTextOnImageSet();
		list.add(present_textOnImage);
		if (present_textOnImage) {
			list.add(textOnImage);
		}

		boolean present_containsPhoto = isContainsPhotoSet();
		list.add(present_containsPhoto);
		if (present_containsPhoto) {
			list.add(containsPhoto);
		}

		return list.hashCode();
	}

	public String getText() {
		return this.text;
	}

	public boolean isTextSet() {
		return this.text != null;
	}

	/**
	 * For object fields, being set means being non-null, so passing true does nothing and only
	 * false clears the value. The other setXIsSet methods for object fields follow the same rule.
	 */
	public void setTextIsSet(boolean value) {
		if (!value) {
			this.text = null;
		}
	}

	/** The image bytes, as ChatMessage names them. */
	public byte[] getImageBytes() {
		return getImageData();
	}

	/**
	 * Right-sizes the buffer so its backing array holds exactly the readable bytes, stores the
	 * result through setImageData, then returns that stored buffer's backing array.
	 */
	public byte[] getImageData() {
		setImageData(TBaseHelper.rightSize(imageData));
		return imageData == null ? null : imageData.array();
	}

	/**
	 * Stores the buffer made by copyBinary rather than the caller's own, and a null argument
	 * clears the image.
	 */
	public FullMessage setImageData(ByteBuffer imageData) {
		this.imageData = TBaseHelper.copyBinary(imageData);
		return this;
	}

	public boolean isImageDataSet() {
		return this.imageData != null;
	}

	public void setImageDataIsSet(boolean value) {
		if (!value) {
			this.imageData = null;
		}
	}

	public SentSticker getSticker() {
		return this.sticker;
	}

	public boolean isStickerSet() {
		return this.sticker != null;
	}

	public void setStickerIsSet(boolean value) {
		if (!value) {
			this.sticker = null;
		}
	}

	public String getFrontEndId() {
		return this.frontEndId;
	}

	public boolean isFrontEndIdSet() {
		return this.frontEndId != null;
	}

	public void setFrontEndIdIsSet(boolean value) {
		if (!value) {
			this.frontEndId = null;
		}
	}

	public Set<StickerPosition> getStickerPositions() {
		return this.stickerPositions;
	}

	public boolean isStickerPositionsSet() {
		return this.stickerPositions != null;
	}

	public void setStickerPositionsIsSet(boolean value) {
		if (!value) {
			this.stickerPositions = null;
		}
	}

	public boolean isTextOnImageSet() {
		return this.textOnImage != null;
	}

	public void setTextOnImageIsSet(boolean value) {
		if (!value) {
			this.textOnImage = null;
		}
	}

	public boolean isContainsPhoto() {
		return this.containsPhoto;
	}

	/**
	 * Unlike the other fields, containsPhoto's presence is read from a bit, because a primitive
	 * cannot be null.
	 */
	public boolean isContainsPhotoSet() {
		return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
	}

	public void setContainsPhotoIsSet(boolean value) {
		__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
	}

	@Override
	public void read(TProtocol iprot) throws TException {
		// Fills this instance in place, so in the standard scheme any field missing from the input
		// keeps the value it had before.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		// Lists only set fields, comma-separated and in id order. Example: text "hi" plus
		// containsPhoto true prints FullMessage(text:hi, containsPhoto:true).
		StringBuilder sb = new StringBuilder("FullMessage(");
		boolean first = true;

		if (isTextSet()) {
			sb.append("text:");
			if (this.text == null) {
				sb.append("null");
			} else {
				sb.append(this.text);
			}
			first = false;
		}
		if (isImageDataSet()) {
			if (!first) sb.append(", ");
			sb.append("imageData:");
			if (this.imageData == null) {
				sb.append("null");
			} else {
				TBaseHelper.toString(this.imageData, sb);
			}
			first = false;
		}
		if (isStickerSet()) {
			if (!first) sb.append(", ");
			sb.append("sticker:");
			if (this.sticker == null) {
				sb.append("null");
			} else {
				sb.append(this.sticker);
			}
			first = false;
		}
		if (isFrontEndIdSet()) {
			if (!first) sb.append(", ");
			sb.append("frontEndId:");
			if (this.frontEndId == null) {
				sb.append("null");
			} else {
				sb.append(this.frontEndId);
			}
			first = false;
		}
		if (isStickerPositionsSet()) {
			if (!first) sb.append(", ");
			sb.append("stickerPositions:");
			if (this.stickerPositions == null) {
				sb.append("null");
			} else {
				sb.append(this.stickerPositions);
			}
			first = false;
		}
		if (isTextOnImageSet()) {
			if (!first) sb.append(", ");
			sb.append("textOnImage:");
			if (this.textOnImage == null) {
				sb.append("null");
			} else {
				sb.append(this.textOnImage);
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
	 * Only the sticker carries its own checks. The standard scheme calls this after reading and
	 * before writing; the tuple scheme does not call it.
	 */
	public void validate() throws TException {
		if (sticker != null) {
			sticker.validate();
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(__isset_bitfield);
		dest.writeString(this.text);
		dest.writeInt(this.imageData != null ?  1 : 0);
		if (this.imageData != null) {
			// Writes only the readable window: the offset is position plus arrayOffset and the
			// length is limit minus position. For example, arrayOffset 4, position 2 and limit 10
			// write 8 bytes starting at array index 6. array() needs an accessible backing array.
			dest.writeByteArray(this.imageData.array(), this.imageData.position() + this.imageData.arrayOffset(), this.imageData.limit() - this.imageData.position());
		}
		dest.writeParcelable(this.sticker, flags);
		dest.writeString(this.frontEndId);
		dest.writeList(this.textOnImage);
		dest.writeInt(this.containsPhoto ?  1 : 0);
		// The set is copied into a list, which the constructor turns back into a HashSet. A null
		// set is written as null, so the field stays unset after the round trip.
		dest.writeList(this.stickerPositions == null ? null : new ArrayList<StickerPosition>(this.stickerPositions));
	}

	/**
	 * Returning 0 declares no special contents, such as file descriptors, in the parcel.
	 */
	public int describeContents() { return 0; }

	private static class FullMessageStandardSchemeFactory implements SchemeFactory {
		public FullMessageStandardScheme getScheme() {
			return new FullMessageStandardScheme();
		}
	}

	/**
	 * Loops over tagged fields until the stop marker. A known id is decoded only when its wire
	 * type matches the one written for it; a mismatched type or an unknown id is skipped, so
	 * unexpected fields do not stop decoding.
	 */
	private static class FullMessageStandardScheme extends StandardScheme<FullMessage> {
		public void read(TProtocol iprot, FullMessage struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while ( true) {
				schemeField = iprot.readFieldBegin();
				// type 0 marks the end of the struct
				if (schemeField.type == 0) { 
					break;
				}
				switch (schemeField.id) {
					case 1: // TEXT
						if (schemeField.type == 11) {
							struct.text = iprot.readString();
							// A no-op for an object field, since the non-null value just assigned
							// already marks it set.
							struct.setTextIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 2: // IMAGE_DATA
						if (schemeField.type == 11) {
							struct.imageData = iprot.readBinary();
							struct.setImageDataIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 5: // STICKER
						if (schemeField.type == 12) {
							struct.sticker = new SentSticker();
							struct.sticker.read(iprot);
							struct.setStickerIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 6: // FRONT_END_ID
						if (schemeField.type == 11) {
							struct.frontEndId = iprot.readString();
							struct.setFrontEndIdIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 7: // STICKER_POSITIONS
						if (schemeField.type == 14) {
							{
								TSet set = iprot.readSetBegin();
								// A capacity of twice the announced size keeps the set from
								// rehashing while it fills; for example, 3 elements give capacity
								// 6. Equal elements sent twice become one entry.
								struct.stickerPositions = new HashSet<StickerPosition>(2 * set.size);
								for (int i = 0; i < set.size; ++i) {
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
					case 8: // TEXT_ON_IMAGE
						if (schemeField.type == 15) {
							{
								TList list = iprot.readListBegin();
								struct.textOnImage = new ArrayList<String>(list.size);
								for (int i = 0; i < list.size; ++i) {
									String value;
									value = iprot.readString();
									struct.textOnImage.add(value);
								}
								iprot.readListEnd();
							}
							struct.setTextOnImageIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 9: // CONTAINS_PHOTO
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

			// Checks the decoded sticker; a failure throws after every field has already been
			// assigned.
			struct.validate();
		}

		/**
		 * Writes each set field behind its descriptor, then the field stop that the reader's loop
		 * waits for.
		 */
		public void write(TProtocol oprot, FullMessage struct) throws TException {
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			if (struct.text != null) {
				if (struct.isTextSet()) {
					oprot.writeFieldBegin(TEXT_FIELD_DESC);
					oprot.writeString(struct.text);
					oprot.writeFieldEnd();
				}
			}
			if (struct.imageData != null) {
				if (struct.isImageDataSet()) {
					oprot.writeFieldBegin(IMAGE_DATA_FIELD_DESC);
					oprot.writeBinary(struct.imageData);
					oprot.writeFieldEnd();
				}
			}
			if (struct.sticker != null) {
				if (struct.isStickerSet()) {
					oprot.writeFieldBegin(STICKER_FIELD_DESC);
					struct.sticker.write(oprot);
					oprot.writeFieldEnd();
				}
			}
			if (struct.frontEndId != null) {
				if (struct.isFrontEndIdSet()) {
					oprot.writeFieldBegin(FRONT_END_ID_FIELD_DESC);
					oprot.writeString(struct.frontEndId);
					oprot.writeFieldEnd();
				}
			}
			if (struct.stickerPositions != null) {
				if (struct.isStickerPositionsSet()) {
					oprot.writeFieldBegin(STICKER_POSITIONS_FIELD_DESC);
					{
						oprot.writeSetBegin(new TSet((byte) 12, struct.stickerPositions.size()));
						for (StickerPosition position : struct.stickerPositions) {
							position.write(oprot);
						}
						oprot.writeSetEnd();
					}
					oprot.writeFieldEnd();
				}
			}
			if (struct.textOnImage != null) {
				if (struct.isTextOnImageSet()) {
					oprot.writeFieldBegin(TEXT_ON_IMAGE_FIELD_DESC);
					{
						oprot.writeListBegin(new TList((byte) 11, struct.textOnImage.size()));
						for (String value : struct.textOnImage) {
							oprot.writeString(value);
						}
						oprot.writeListEnd();
					}
					oprot.writeFieldEnd();
				}
			}
			// Sent only when its isset bit is on, so a false that was never set does not go on the
			// wire.
			if (struct.isContainsPhotoSet()) {
				oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
				oprot.writeBool(struct.containsPhoto);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class FullMessageTupleSchemeFactory implements SchemeFactory {
		public FullMessageTupleScheme getScheme() {
			return new FullMessageTupleScheme();
		}
	}

	/**
	 * No ids or types go on the wire, only a presence mask and values in a fixed order, so write
	 * and read must handle the fields in the same sequence and with the same bit numbers.
	 */
	private static class FullMessageTupleScheme extends TupleScheme<FullMessage> {

		@Override
		public void write(TProtocol prot, FullMessage struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			BitSet optionals = new BitSet();
			if (struct.isTextSet()) {
				optionals.set(0);
			}
			if (struct.isImageDataSet()) {
				optionals.set(1);
			}
			if (struct.isStickerSet()) {
				optionals.set(2);
			}
			if (struct.isFrontEndIdSet()) {
				optionals.set(3);
			}
			if (struct.isStickerPositionsSet()) {
				optionals.set(4);
			}
			if (struct.isTextOnImageSet()) {
				optionals.set(5);
			}
			if (struct.isContainsPhotoSet()) {
				optionals.set(6);
			}
			// Example: with text and containsPhoto set, bits 0 and 6 are on, and only the text
			// string and the boolean follow the mask.
			oprot.writeBitSet(optionals, 7);
			if (struct.isTextSet()) {
				oprot.writeString(struct.text);
			}
			if (struct.isImageDataSet()) {
				oprot.writeBinary(struct.imageData);
			}
			if (struct.isStickerSet()) {
				struct.sticker.write(oprot);
			}
			if (struct.isFrontEndIdSet()) {
				oprot.writeString(struct.frontEndId);
			}
			if (struct.isStickerPositionsSet()) {
				{
					// A collection carries just an i32 count before its elements, with no element
					// type written.
					oprot.writeI32(struct.stickerPositions.size());
					for (StickerPosition position : struct.stickerPositions) {
						position.write(oprot);
					}
				}
			}
			if (struct.isTextOnImageSet()) {
				{
					oprot.writeI32(struct.textOnImage.size());
					for (String value : struct.textOnImage) {
						oprot.writeString(value);
					}
				}
			}
			if (struct.isContainsPhotoSet()) {
				oprot.writeBool(struct.containsPhoto);
			}
		}

		@Override
		public void read(TProtocol prot, FullMessage struct) throws TException {
			// Throws a ClassCastException if the protocol is not a TTupleProtocol.
			TTupleProtocol iprot = (TTupleProtocol) prot;
			BitSet incoming = iprot.readBitSet(7);
			if (incoming.get(0)) {
				struct.text = iprot.readString();
				struct.setTextIsSet(true);
			}
			if (incoming.get(1)) {
				struct.imageData = iprot.readBinary();
				struct.setImageDataIsSet(true);
			}
			if (incoming.get(2)) {
				struct.sticker = new SentSticker();
				struct.sticker.read(iprot);
				struct.setStickerIsSet(true);
			}
			if (incoming.get(3)) {
				struct.frontEndId = iprot.readString();
				struct.setFrontEndIdIsSet(true);
			}
			if (incoming.get(4)) {
				{
					// The TSet only holds the count just read; the element type is supplied
					// locally, not read from the stream.
					TSet set = new TSet((byte) 12, iprot.readI32());
					struct.stickerPositions = new HashSet<StickerPosition>(2 * set.size);
					for (int i = 0; i < set.size; ++i) {
						StickerPosition position;
						position = new StickerPosition();
						position.read(iprot);
						struct.stickerPositions.add(position);
					}
				}
				struct.setStickerPositionsIsSet(true);
			}
			if (incoming.get(5)) {
				{
					// As with the set, only the count comes from the stream, and each of that many
					// strings is read in list order.
					TList list = new TList((byte) 11, iprot.readI32());
					struct.textOnImage = new ArrayList<String>(list.size);
					for (int i = 0; i < list.size; ++i) {
						String value;
						value = iprot.readString();
						struct.textOnImage.add(value);
					}
				}
				struct.setTextOnImageIsSet(true);
			}
			if (incoming.get(6)) {
				struct.containsPhoto = iprot.readBool();
				struct.setContainsPhotoIsSet(true);
			}
		}
	}

}
