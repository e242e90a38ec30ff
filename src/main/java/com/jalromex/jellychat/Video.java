/*
 * Holds a video as a required list of BinaryDataLocation entries plus an optional thumbnail
 * BinaryDataLocation, and moves it across two serialization paths: Thrift protocols and Android
 * Parcels. read and write look up a scheme for the protocol in a static map. The standard scheme
 * writes tagged fields and skips unknown ones, while the tuple scheme writes fields by position
 * with a bit set marking the optional thumbnail. A field counts as set exactly when it is
 * non-null, and equals, hashCode, compareTo and toString all branch on that. validate enforces the
 * required list and runs after every standard read and before every standard write.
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

@SuppressWarnings("all") public class Video implements ThriftStruct<Video, Video._Fields>, Serializable, Cloneable, Comparable<Video>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("Video");

  /**
   * Field headers written by the standard scheme; ids 1 and 2 must match the case labels in its
   * read switch and the ids in _Fields.
   */
  private static final TField VIDEO_LOCATIONS_FIELD_DESC = new TField("videoLocations", TType.LIST, (short)1);
  private static final TField THUMBNAIL_LOCATION_FIELD_DESC = new TField("thumbnailLocation", TType.STRUCT, (short)2);

  /**
   * Keyed by the scheme class a protocol reports; read and write fetch their factory here, so only
   * the standard and tuple schemes are registered.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new VideoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new VideoTupleSchemeFactory());
  }
  
  /**
   * Rebuilds a Video from a Parcel through the Parcel constructor; newArray only allocates an
   * empty array of the requested length.
   */
  public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>()
  {
 	  public Video createFromParcel(Parcel source) 
 	  {
 		return new Video(source); 
 	  }

 	  public Video[] newArray(int size) 
 	  {
 		  return new Video[size]; 
 	  }
  };	
  
  /**
   * Reads in the same order writeToParcel writes, the typed list first and then the thumbnail;
   * changing either side alone misaligns the Parcel.
   */
  public Video(Parcel source)
  {
	  videoLocations = new ArrayList<BinaryDataLocation>();
	  source.readTypedList(videoLocations, BinaryDataLocation.CREATOR);

	  // Resolves the Parcelable class with this class's loader; a null thumbnail written by
	  // writeToParcel comes back as null, leaving the field unset.
	  thumbnailLocation = source.readParcelable(Video.class.getClassLoader());
  }

  /**
   * Null means unset; validate rejects a null list, but an empty list passes.
   */
  private List<BinaryDataLocation> videoLocations; // required
  private BinaryDataLocation thumbnailLocation; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids here mirror the field descriptors above and the metadata map below.
     */
    VIDEO_LOCATIONS((short)1, "videoLocations"),
    THUMBNAIL_LOCATION((short)2, "thumbnailLocation");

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
  private static final _Fields optionals[] = {_Fields.THUMBNAIL_LOCATION};
  /**
   * Read-only map from each field to its requirement level and type, registered with Thrift's
   * global metadata registry under Video.class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.VIDEO_LOCATIONS, new FieldMetaData("videoLocations", TFieldRequirementType.REQUIRED, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, BinaryDataLocation.class))));
    tmpMap.put(_Fields.THUMBNAIL_LOCATION, new FieldMetaData("thumbnailLocation", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, BinaryDataLocation.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Video.class, metaDataMap);
  }

  /**
   * Leaves both fields null, so validate fails until a location list is assigned.
   */
  public Video() {
  }

  /** Returns true if field videoLocations is set (has been assigned a value) and false otherwise */
  public boolean isSetVideoLocations() {
    return this.videoLocations != null;
  }

  /**
   * Passing false clears the field; passing true does nothing, because set status comes only from
   * the field being non-null.
   */
  public void setVideoLocationsIsSet(boolean value) {
    if (!value) {
      this.videoLocations = null;
    }
  }

  /** Returns true if field thumbnailLocation is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailLocation() {
    return this.thumbnailLocation != null;
  }

  public void setThumbnailLocationIsSet(boolean value) {
    if (!value) {
      this.thumbnailLocation = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Video)
      return this.equals((Video)that);
    return false;
  }

  /**
   * Two Videos match when each field is either unset in both or set in both with equal values; the
   * list uses List.equals and the thumbnail uses BinaryDataLocation.fieldsEqual. Example: a Video
   * with an empty list and one with a null list differ, since only one has the list set.
   */
  public boolean equals(Video that) {
    if (that == null)
      return false;

    boolean this_present_videoLocations = true && this.isSetVideoLocations();
    boolean that_present_videoLocations = true && that.isSetVideoLocations();
    if (this_present_videoLocations || that_present_videoLocations) {
      if (!(this_present_videoLocations && that_present_videoLocations))
        return false;
      if (!this.videoLocations.equals(that.videoLocations))
        return false;
    }

    boolean this_present_thumbnailLocation = true && this.isSetThumbnailLocation();
    boolean that_present_thumbnailLocation = true && that.isSetThumbnailLocation();
    if (this_present_thumbnailLocation || that_present_thumbnailLocation) {
      if (!(this_present_thumbnailLocation && that_present_thumbnailLocation))
        return false;
      if (!this.thumbnailLocation.fieldsEqual(that.thumbnailLocation))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes presence flags interleaved with the set values, so an unset field and a set one
    // contribute differently.
    List<Object> list = new ArrayList<Object>();

    boolean present_videoLocations = true && (isSetVideoLocations());
    list.add(present_videoLocations);
    if (present_videoLocations)
      list.add(videoLocations);

    boolean present_thumbnailLocation = true && (isSetThumbnailLocation());
    list.add(present_thumbnailLocation);
    if (present_thumbnailLocation)
      list.add(thumbnailLocation);

    return list.hashCode();
  }

  /**
   * Orders by class name when the classes differ, then field by field in id order. Presence is
   * compared first, and unset sorts before set because Boolean false compares below true; only
   * then are the values compared through TBaseHelper. Example: with equal lists, a Video whose
   * thumbnail is unset returns -1 against one whose thumbnail is set.
   */
  @Override
  public int compareTo(Video other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetVideoLocations()).compareTo(other.isSetVideoLocations());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVideoLocations()) {
      lastComparison = TBaseHelper.compareTo(this.videoLocations, other.videoLocations);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnailLocation()).compareTo(other.isSetThumbnailLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailLocation()) {
      lastComparison = TBaseHelper.compareTo(this.thumbnailLocation, other.thumbnailLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // Picks the scheme matching the protocol's scheme class and creates a fresh scheme object for
    // each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The list is always printed, null or not; the thumbnail appears only when set, after a comma,
    // as in Video(videoLocations:[...], thumbnailLocation:...).
    StringBuilder sb = new StringBuilder("Video(");
    boolean first = true;

    sb.append("videoLocations:");
    if (this.videoLocations == null) {
      sb.append("null");
    } else {
      sb.append(this.videoLocations);
    }
    first = false;
    if (isSetThumbnailLocation()) {
      if (!first) sb.append(", ");
      sb.append("thumbnailLocation:");
      if (this.thumbnailLocation == null) {
        sb.append("null");
      } else {
        sb.append(this.thumbnailLocation);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Throws TProtocolException with the struct's text when the required list is null, then
   * delegates to the thumbnail's own validate when present; list elements are not validated here.
   */
  public void validate() throws TException {
    // check for required fields
    if (videoLocations == null) {
      throw new TProtocolException("Required field 'videoLocations' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (thumbnailLocation != null) {
      thumbnailLocation.validate();
    }
  }

  private static class VideoStandardSchemeFactory implements SchemeFactory {
    public VideoStandardScheme getScheme() {
      return new VideoStandardScheme();
    }
  }

  private static class VideoStandardScheme extends StandardScheme<Video> {

    /**
     * Loops over tagged fields until the STOP marker; a known id arriving with an unexpected wire
     * type is skipped like an unknown id, so that field keeps its previous value.
     */
    public void read(TProtocol iprot, Video struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // VIDEO_LOCATIONS
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // Uses the element count read from the wire as the initial capacity, then reads
                // each element in turn.
                struct.videoLocations = new ArrayList<BinaryDataLocation>(list.size);
                BinaryDataLocation element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = new BinaryDataLocation();
                  element.read(iprot);
                  struct.videoLocations.add(element);
                }
                iprot.readListEnd();
              }
              struct.setVideoLocationsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // THUMBNAIL_LOCATION
            if (schemeField.type == TType.STRUCT) {
              struct.thumbnailLocation = new BinaryDataLocation();
              struct.thumbnailLocation.read(iprot);
              struct.setThumbnailLocationIsSet(true);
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

      // Runs only after the whole struct is consumed, so a missing field 1 surfaces as an
      // exception after the input has been read.
      struct.validate();
    }

    public void write(TProtocol oprot, Video struct) throws TException {
      // Validates before writing anything, so an invalid Video throws without emitting a partial
      // struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.videoLocations != null) {
        oprot.writeFieldBegin(VIDEO_LOCATIONS_FIELD_DESC);
        {
          // Declares the element type and count up front; the count must equal the number of
          // elements written below.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.videoLocations.size()));
          for (BinaryDataLocation element : struct.videoLocations)
          {
            element.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.thumbnailLocation != null) {
        if (struct.isSetThumbnailLocation()) {
          oprot.writeFieldBegin(THUMBNAIL_LOCATION_FIELD_DESC);
          struct.thumbnailLocation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class VideoTupleSchemeFactory implements SchemeFactory {
    public VideoTupleScheme getScheme() {
      return new VideoTupleScheme();
    }
  }

  private static class VideoTupleScheme extends TupleScheme<Video> {

    @Override
    public void write(TProtocol prot, Video struct) throws TException {
      // Writes no field ids or types, so the reader relies purely on position and the field order
      // here and in read must stay identical. No validate call is made, so the list must already
      // be non-null.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        oprot.writeI32(struct.videoLocations.size());
        for (BinaryDataLocation element : struct.videoLocations)
        {
          element.write(oprot);
        }
      }
      // One bit per optional field: bit 0 is the thumbnail, and the set is written with width 1.
      BitSet optionals = new BitSet();
      if (struct.isSetThumbnailLocation()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetThumbnailLocation()) {
        struct.thumbnailLocation.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, Video struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // The element count is a bare i32 on the tuple wire; it becomes both the list capacity and
        // the loop bound.
        TList list = new TList(TType.STRUCT, iprot.readI32());
        struct.videoLocations = new ArrayList<BinaryDataLocation>(list.size);
        BinaryDataLocation element;
        for (int i = 0; i < list.size; ++i)
        {
          element = new BinaryDataLocation();
          element.read(iprot);
          struct.videoLocations.add(element);
        }
      }
      struct.setVideoLocationsIsSet(true);
      // Reads the one-bit presence mask written by write; a thumbnail struct follows only when bit
      // 0 is set.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.thumbnailLocation = new BinaryDataLocation();
        struct.thumbnailLocation.read(iprot);
        struct.setThumbnailLocationIsSet(true);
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
	  // Writes the list, then the thumbnail, the order the Parcel constructor reads them back.
	  dest.writeTypedList(videoLocations);
	  dest.writeParcelable(thumbnailLocation, flags);
  }
}
