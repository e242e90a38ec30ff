/*
 * Carries one required list of FilterPack values, stored as renteLix, and moves it over Thrift
 * protocols and Android Parcels. read and write pick a serializer from the static schemes map by
 * the protocol's scheme class. The standard scheme tags the list as field 1 and checks presence
 * with validate on both ends. The tuple scheme writes only a count followed by the elements. Every
 * element is handled by FilterPack.read or write, and the Parcel path depends on
 * FilterPack.CREATOR.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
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

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

@SuppressWarnings({"all", "unchecked", "serial"})
public class GetRenteLixResponse implements ThriftStruct<GetRenteLixResponse, GetRenteLixResponse._Fields>, java.io.Serializable, Cloneable, Comparable<GetRenteLixResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("GetRenteLixResponse");

  // The constant is named FILTER_PACKS but the field is "renteLix"; the reader matches on id 1 and
  // type 15 (list), so those two values must stay in step with it.
  private static final TField FILTER_PACKS_FIELD_DESC = new TField("renteLix", (byte) 15, (short)1);

  // A null list means the field is absent; presence checks, equality, hashing, ordering and
  // validation all test for null.
  private List<FilterPack> renteLix; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Id 1 ties this constant to the field descriptor and to the case label in the standard
     * reader.
     */
    FILTER_PACKS((short)1, "renteLix");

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

  // Made read-only and registered with FieldMetaData, so Thrift's metadata lookups can find the
  // description of this class's single field.
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement type 1, list (15) of structs (12)
    tmpMap.put(_Fields.FILTER_PACKS, new FieldMetaData("renteLix", (byte) 1, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, FilterPack.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetRenteLixResponse.class, (Map) metaDataMap);
  }

  // The list starts null, so validate fails on a new instance until renteLix is filled.
  public GetRenteLixResponse() {
  }

  // Returns the stored list itself, not a copy, so changes made through it change this instance.
  public List<FilterPack> getRenteLix() {
    return this.renteLix;
  }

  /** Returns true if field renteLix is set (has been assigned a value) and false otherwise */
  public boolean isSetRenteLix() {
    return this.renteLix != null;
  }

  // Only false has an effect, clearing the list; true does nothing, since a non-null list already
  // counts as set.
  public void setRenteLixIsSet(boolean value) {
    if (!value) {
      this.renteLix = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetRenteLixResponse)
      return this.deepEquals((GetRenteLixResponse)that);
    return false;
  }

  // Both unset is equal; exactly one set is unequal; both set compares the lists with List.equals,
  // which needs equal size and FilterPack.equals pairwise in order.
  public boolean deepEquals(GetRenteLixResponse that) {
    if (that == null)
      return false;

    boolean this_present_renteLix = true && this.isSetRenteLix();
    boolean that_present_renteLix = true && that.isSetRenteLix();
    if (this_present_renteLix || that_present_renteLix) {
      if (!(this_present_renteLix && that_present_renteLix))
        return false;
      if (!this.renteLix.equals(that.renteLix))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the presence flag and then the list, matching deepEquals: unset hashes as [false],
    // set as [true, renteLix].
    List<Object> list = new ArrayList<Object>();

    boolean present_renteLix = true && (isSetRenteLix());
    list.add(present_renteLix);
    if (present_renteLix)
      list.add(renteLix);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetRenteLixResponse other) {
    // Mixed runtime classes sort by class name instead of by field contents.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set, since Boolean false compares below true.
    lastComparison = Boolean.valueOf(isSetRenteLix()).compareTo(other.isSetRenteLix());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRenteLix()) {
      lastComparison = TBaseHelper.compareTo(this.renteLix, other.renteLix);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Only the standard and tuple schemes are in schemes, so the protocol's scheme class selects
    // one of the two nested serializers.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetRenteLixResponse(");

    sb.append("renteLix:");
    if (this.renteLix == null) {
      sb.append("null");
    } else {
      sb.append(this.renteLix);
    }
    sb.append(")");
    return sb.toString();
  }

  // Checks only that the list exists; an empty list is accepted and its FilterPack elements are
  // not checked here.
  public void validate() throws TException {
    // check for required fields
    if (renteLix == null) {
      throw new TProtocolException("Required field 'renteLix' was not present! Struct: " + toString());
    }
  }

  private static class GetRenteLixResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public GetRenteLixResponseStandardScheme getScheme() {
      return new GetRenteLixResponseStandardScheme();
    }
  }

  private static class GetRenteLixResponseStandardScheme extends StandardScheme<GetRenteLixResponse> {

    @Override
    public void read(TProtocol iprot, GetRenteLixResponse struct) throws TException {
      TField __field;
      iprot.readStructBegin();
      while (true)
      {
        // Loops over field headers until the stop field, skipping unknown ids and any id 1 that is
        // not a list, so unexpected fields do not stop parsing.
        __field = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (__field.type == 0) { 
          break;
        }
        switch (__field.id) {
          case 1: // FILTER_PACKS
            if (__field.type == 15) {
              {
                TList list = iprot.readListBegin();
                // The header size sets both capacity and loop count; a header of 4 reads four
                // FilterPack structs.
                struct.renteLix = new ArrayList<FilterPack>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  FilterPack pack;
                  pack = new FilterPack();
                  pack.read(iprot);
                  struct.renteLix.add(pack);
                }
                iprot.readListEnd();
              }
              struct.setRenteLixIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, __field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, __field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after readStructEnd, so a message without field 1 is read to its end before the
      // TProtocolException.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, GetRenteLixResponse struct) throws TException {
      // A null list throws here before output starts, so the null check that follows never sees
      // null.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.renteLix != null) {
        oprot.writeFieldBegin(FILTER_PACKS_FIELD_DESC);
        {
          // Writes element type 12 (struct) and the count for the reader's loop.
          oprot.writeListBegin(new TList((byte) 12, struct.renteLix.size()));
          for (FilterPack pack : struct.renteLix)
          {
            pack.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The reader stops on this field type 0.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetRenteLixResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public GetRenteLixResponseTupleScheme getScheme() {
      return new GetRenteLixResponseTupleScheme();
    }
  }

  private static class GetRenteLixResponseTupleScheme extends TupleScheme<GetRenteLixResponse> {

    @Override
    public void write(TProtocol prot, GetRenteLixResponse struct) throws TException {
      // The tuple serializer is chosen only for tuple protocols, so this cast matches the protocol
      // in use.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        // No header or presence marker is written, only count then elements; validate is skipped,
        // so renteLix must be set before this runs.
        oprot.writeI32(struct.renteLix.size());
        for (FilterPack pack : struct.renteLix)
        {
          pack.write(oprot);
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetRenteLixResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // The count read here drives the loop; a count of 0 leaves an empty but non-null list.
        TList list = new TList((byte) 12, iprot.readI32());
        struct.renteLix = new ArrayList<FilterPack>(list.size);
        for (int i = 0; i < list.size; ++i)
        {
          FilterPack pack;
          pack = new FilterPack();
          pack.read(iprot);
          struct.renteLix.add(pack);
        }
      }
      struct.setRenteLixIsSet(true);
    }
  }

// Populated once at class load and keyed by the scheme class a protocol returns from getScheme.
private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetRenteLixResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetRenteLixResponseTupleSchemeFactory());
  }

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	// Writes the list for the Parcel constructor, which must read the same element type in the
	// same order.
	dest.writeTypedList(this.renteLix);
}

// Android uses this to rebuild instances from a Parcel; it calls the Parcel constructor.
public static final Parcelable.Creator<GetRenteLixResponse> CREATOR = new Parcelable.Creator<GetRenteLixResponse>() {
	@Override
	public GetRenteLixResponse createFromParcel(Parcel source) {
		return new GetRenteLixResponse(source);
	}

	@Override
	public GetRenteLixResponse[] newArray(int size) {
		return new GetRenteLixResponse[size];
	}
};

// Creates an empty list first so readTypedList has a target; the field ends up non-null, so
// validate passes even when nothing was written.
public GetRenteLixResponse(Parcel dest) {
	this.renteLix = new ArrayList<FilterPack>();
	dest.readTypedList(this.renteLix, FilterPack.CREATOR);
}

}
