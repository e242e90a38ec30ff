/*
 * Holds a video to be posted as a required BinaryDataLocation plus optional raw thumbnail bytes in
 * a ByteBuffer, and serializes it through Thrift protocols and Android Parcels. read and write
 * dispatch on the protocol's scheme class. The standard scheme uses tagged fields, and the tuple
 * scheme writes fields by position with a one-bit set marking the thumbnail. A field is set
 * exactly when it is non-null, and validate requires the location, checks it recursively, and runs
 * after every standard read and before every standard write. The Parcel form writes an explicit
 * presence flag before the thumbnail bytes.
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
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;

@SuppressWarnings("all") public class VideoToPost implements ThriftStruct<VideoToPost, VideoToPost._Fields>, Serializable, Cloneable, Comparable<VideoToPost>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("VideoToPost");

  private static final TField VIDEO_LOCATION_FIELD_DESC = new TField("videoLocation", TType.STRUCT, (short)1);
  /**
   * The thumbnail travels as Thrift binary, which uses the STRING wire type; the metadata below
   * marks it as binary.
   */
  private static final TField THUMBNAIL_DATA_FIELD_DESC = new TField("thumbnailData", TType.STRING, (short)2);

  /**
   * Keyed by the scheme class a protocol reports; only the standard and tuple schemes are
   * registered.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new VideoToPostStandardSchemeFactory());
    schemes.put(TupleScheme.class, new VideoToPostTupleSchemeFactory());
  }

  /**
   * Rebuilds a VideoToPost through the Parcel constructor; newArray only allocates an empty array.
   */
  public static final Parcelable.Creator<VideoToPost> CREATOR = new Parcelable.Creator<VideoToPost>()
  {
 	  public VideoToPost createFromParcel(Parcel source) 
 	   {
 	 		return new VideoToPost(source); 
 	   }
 	   public VideoToPost[] newArray(int size) 
 	   {
 		  return new VideoToPost[size]; 
 	   }
  };
    
  /**
   * Reads the location, then an int flag; only a flag of exactly 1 is followed by a byte array,
   * mirroring writeToParcel.
   */
  public VideoToPost(Parcel source)
  {
	  videoLocation = source.readParcelable(VideoToPost.class.getClassLoader());
	  int dataAvailable = source.readInt();
	  if (dataAvailable == 1)
	  {
		  // Wraps a fresh array, so the buffer starts at position 0 with its limit equal to the
		  // byte count.
		  thumbnailData = ByteBuffer.wrap(source.createByteArray());
	  }
  }
  
  private BinaryDataLocation videoLocation; // required
  /**
   * ByteBuffer.equals and the Parcel write consider only the bytes between position and limit, so
   * moving the position changes what counts as the thumbnail.
   */
  private ByteBuffer thumbnailData; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids mirror the field descriptors above and the metadata map below.
     */
    VIDEO_LOCATION((short)1, "videoLocation"),
    THUMBNAIL_DATA((short)2, "thumbnailData");

    /**
     * Maps each wire field name to its constant, filled once when the enum class loads.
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

  // optional fields
  private static final _Fields optionals[] = {_Fields.THUMBNAIL_DATA};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The true flag on the thumbnail's value metadata marks its STRING type as binary data.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.VIDEO_LOCATION, new FieldMetaData("videoLocation", TFieldRequirementType.REQUIRED, 
        new StructMetaData(TType.STRUCT, BinaryDataLocation.class)));
    tmpMap.put(_Fields.THUMBNAIL_DATA, new FieldMetaData("thumbnailData", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING        , true)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(VideoToPost.class, metaDataMap);
  }

  /**
   * Leaves both fields null, so validate fails until a location is assigned.
   */
  public VideoToPost() {
  }

  /** Returns true if field videoLocation is set (has been assigned a value) and false otherwise */
  public boolean isSetVideoLocation() {
    return this.videoLocation != null;
  }

  /**
   * Passing false clears the field; passing true does nothing, since set status comes only from
   * the field being non-null.
   */
  public void setVideoLocationIsSet(boolean value) {
    if (!value) {
      this.videoLocation = null;
    }
  }

  /** Returns true if field thumbnailData is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailData() {
    return this.thumbnailData != null;
  }

  public void setThumbnailDataIsSet(boolean value) {
    if (!value) {
      this.thumbnailData = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof VideoToPost)
      return this.equals((VideoToPost)that);
    return false;
  }

  /**
   * Each field must be unset in both or set in both with equal values. The location uses
   * fieldsEqual and the thumbnail uses ByteBuffer.equals, so buffers whose remaining bytes match
   * are equal even when positions or backing arrays differ.
   */
  public boolean equals(VideoToPost that) {
    if (that == null)
      return false;

    boolean this_present_videoLocation = true && this.isSetVideoLocation();
    boolean that_present_videoLocation = true && that.isSetVideoLocation();
    if (this_present_videoLocation || that_present_videoLocation) {
      if (!(this_present_videoLocation && that_present_videoLocation))
        return false;
      if (!this.videoLocation.fieldsEqual(that.videoLocation))
        return false;
    }

    boolean this_present_thumbnailData = true && this.isSetThumbnailData();
    boolean that_present_thumbnailData = true && that.isSetThumbnailData();
    if (this_present_thumbnailData || that_present_thumbnailData) {
      if (!(this_present_thumbnailData && that_present_thumbnailData))
        return false;
      if (!this.thumbnailData.equals(that.thumbnailData))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes presence flags interleaved with the set values, so an unset field and a set one
    // contribute differently.
    List<Object> list = new ArrayList<Object>();

    boolean present_videoLocation = true && (isSetVideoLocation());
    list.add(present_videoLocation);
    if (present_videoLocation)
      list.add(videoLocation);

    boolean present_thumbnailData = true && (isSetThumbnailData());
    list.add(present_thumbnailData);
    if (present_thumbnailData)
      list.add(thumbnailData);

    return list.hashCode();
  }

  /**
   * Orders by class name when the classes differ, then by presence (unset before set, because
   * false compares below true) and value for each field in id order.
   */
  @Override
  public int compareTo(VideoToPost other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetVideoLocation()).compareTo(other.isSetVideoLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVideoLocation()) {
      lastComparison = TBaseHelper.compareTo(this.videoLocation, other.videoLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnailData()).compareTo(other.isSetThumbnailData());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailData()) {
      lastComparison = TBaseHelper.compareTo(this.thumbnailData, other.thumbnailData);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // Picks the scheme matching the protocol's scheme class, creating a fresh scheme object for
    // each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The location is always printed; the thumbnail bytes appear only when set and are rendered
    // through TBaseHelper.toString rather than the buffer's own toString.
    StringBuilder sb = new StringBuilder("VideoToPost(");
    boolean first = true;

    sb.append("videoLocation:");
    if (this.videoLocation == null) {
      sb.append("null");
    } else {
      sb.append(this.videoLocation);
    }
    first = false;
    if (isSetThumbnailData()) {
      if (!first) sb.append(", ");
      sb.append("thumbnailData:");
      if (this.thumbnailData == null) {
        sb.append("null");
      } else {
        TBaseHelper.toString(this.thumbnailData, sb);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Throws TProtocolException with the struct's text when the location is null, then runs the
   * location's own validate; the thumbnail has no checks.
   */
  public void validate() throws TException {
    // check for required fields
    if (videoLocation == null) {
      throw new TProtocolException("Required field 'videoLocation' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (videoLocation != null) {
      videoLocation.validate();
    }
  }

  private static class VideoToPostStandardSchemeFactory implements SchemeFactory {
    public VideoToPostStandardScheme getScheme() {
      return new VideoToPostStandardScheme();
    }
  }

  private static class VideoToPostStandardScheme extends StandardScheme<VideoToPost> {

    /**
     * Loops over tagged fields until the STOP marker, skipping unknown ids and known ids that
     * arrive with an unexpected wire type.
     */
    public void read(TProtocol iprot, VideoToPost struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // VIDEO_LOCATION
            if (schemeField.type == TType.STRUCT) {
              struct.videoLocation = new BinaryDataLocation();
              struct.videoLocation.read(iprot);
              struct.setVideoLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // THUMBNAIL_DATA
            if (schemeField.type == TType.STRING) {
              // readBinary yields the bytes as a ByteBuffer, and set status then follows from it
              // being non-null.
              struct.thumbnailData = iprot.readBinary();
              struct.setThumbnailDataIsSet(true);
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

      // Runs after the whole struct is consumed, so a missing location throws only once the input
      // has been read.
      struct.validate();
    }

    public void write(TProtocol oprot, VideoToPost struct) throws TException {
      // Validates first, so a missing location throws before any bytes are emitted.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.videoLocation != null) {
        oprot.writeFieldBegin(VIDEO_LOCATION_FIELD_DESC);
        struct.videoLocation.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.thumbnailData != null) {
        if (struct.isSetThumbnailData()) {
          oprot.writeFieldBegin(THUMBNAIL_DATA_FIELD_DESC);
          oprot.writeBinary(struct.thumbnailData);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class VideoToPostTupleSchemeFactory implements SchemeFactory {
    public VideoToPostTupleScheme getScheme() {
      return new VideoToPostTupleScheme();
    }
  }

  private static class VideoToPostTupleScheme extends TupleScheme<VideoToPost> {

    @Override
    public void write(TProtocol prot, VideoToPost struct) throws TException {
      // Writes the location first with no header, and the reader depends on that position. It is
      // dereferenced without validation, so it must be non-null.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.videoLocation.write(oprot);
      // Bit 0 marks the thumbnail, and the set is written with width 1.
      BitSet optionals = new BitSet();
      if (struct.isSetThumbnailData()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetThumbnailData()) {
        oprot.writeBinary(struct.thumbnailData);
      }
    }

    @Override
    public void read(TProtocol prot, VideoToPost struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the location unconditionally because the tuple form always carries it, then the
      // presence bit that says whether binary thumbnail bytes follow.
      struct.videoLocation = new BinaryDataLocation();
      struct.videoLocation.read(iprot);
      struct.setVideoLocationIsSet(true);
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.thumbnailData = iprot.readBinary();
        struct.setThumbnailDataIsSet(true);
      }
    }
  }
  
  @Override
  public int describeContents() 
  {
	  // No file descriptors are written, so no content flags are reported.
	  return 0;
  }
  
   @Override
   public void writeToParcel(Parcel dest, int flags) 
   {
	   // Order matches the Parcel constructor: the location, a presence flag of 1 or 0, and then
	   // the bytes only when the flag is 1.
	   dest.writeParcelable(videoLocation, flags);
	   dest.writeInt(thumbnailData != null ? 1 : 0);
	   if (thumbnailData != null)
	   {
		   // Copies only the remaining bytes, offset by arrayOffset for buffers that view part of
		   // a larger array. Example: arrayOffset 2, position 3 and limit 10 write 7 bytes
		   // starting at backing-array index 5. array() requires an accessible backing array.
		   dest.writeByteArray(thumbnailData.array(), thumbnailData.position() + thumbnailData.arrayOffset(), thumbnailData.limit() - thumbnailData.position());
	   }
   }  
}
