/*
 * Holds two optional reward lists, sticker pack previews and feature strings, nested inside
 * UserLevel, and serializes them through Thrift and Android parcels. A field counts as present
 * exactly when its list reference is non-null; there are no isset bits. read and write go through
 * the static schemes map to one of two schemes. The standard scheme writes a tagged field with a
 * typed list header for each present list. The tuple scheme writes a two-bit presence mask, then a
 * count and the elements for each present list. Both readers assign a list only when it arrives,
 * leaving absent fields as they were.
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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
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

public class UserLevelRewards implements ThriftStruct<UserLevelRewards, UserLevelRewards._Fields>, Serializable, Cloneable,
        Comparable<UserLevelRewards>, Parcelable {
    private static final TStruct STRUCT_DESC       = new TStruct("UserLevelRewards");

    /**
     * Both fields are declared with wire type LIST; the standard reader accepts a field only when
     * it arrives with that type and skips it otherwise.
     */
    private static final TField  STICKERS_FIELD_DESC = new TField("stickers", TType.LIST, (short) 1);
    private static final TField  FEATURES_FIELD_DESC = new TField("features", TType.LIST, (short) 2);

    /**
     * Keyed by the IScheme class a protocol reports; read and write throw a NullPointerException
     * for an unregistered scheme class.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new UserLevelRewardsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new UserLevelRewardsTupleSchemeFactory());
    }

    /**
     * null means absent; an empty list is present and is written as a zero-length list.
     */
    private List<StickerPackPreview> stickers; // optional
    private List<String> features; // optional

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        STICKERS((short) 1, "stickers"),
        FEATURES((short) 2, "features");

        /**
         * Filled once at class load from every constant, mapping each wire field name to its
         * constant.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * The id written in field headers by the standard scheme, matching the case labels in its
         * read switch.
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

    /**
     * Lists the two optional fields in id order, the same order as bits 0 and 1 of the tuple
     * scheme's presence mask.
     */
    private static final _Fields optionals[] = { _Fields.STICKERS, _Fields.FEATURES };
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // Stickers are described as a list of StickerPackPreview structs and features as a list of
        // strings; the map is wrapped unmodifiable and registered for UserLevelRewards.class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.STICKERS,
                new FieldMetaData("stickers", TFieldRequirementType.OPTIONAL,
                        new ListMetaData(TType.LIST,
                                new StructMetaData(TType.STRUCT, StickerPackPreview.class))));
        tmpMap.put(_Fields.FEATURES,
                new FieldMetaData("features", TFieldRequirementType.OPTIONAL,
                        new ListMetaData(TType.LIST,
                                new FieldValueMetaData(TType.STRING))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(UserLevelRewards.class, (Map) metaDataMap);
    }

    public UserLevelRewards() {
    }

    /**
     * Returns the internal list itself, so a caller's changes show up in this instance and in
     * anything later written from it.
     */
    public List<String> getFeatures() {
        return this.features;
    }

    public List<StickerPackPreview> getStickers() {
        return this.stickers;
    }

    public boolean isSetFeatures() {
        return this.features != null;
    }

    public boolean isSetStickers() {
        return this.stickers != null;
    }

    /**
     * Passing true has no effect, because presence comes from a non-null list; false drops the
     * list.
     */
    public void setFeaturesIsSet(boolean value) {
        if (!value) {
            this.features = null;
        }
    }

    public void setStickersIsSet(boolean value) {
        if (!value) {
            this.stickers = null;
        }
    }

    /**
     * Has nothing to enforce, so the calls from both schemes and from UserLevel.validate succeed
     * whatever the lists contain.
     */
    public void validate() throws TException {
        // all fields are optional, nothing to check
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UserLevelRewards)
            return this.deepEquals((UserLevelRewards) that);
        return false;
    }

    @Override
    public int hashCode() {
        // Each field adds its presence flag and, if present, the list, whose hash depends on its
        // elements' hashCode in order; absent and empty lists therefore hash differently.
        List<Object> list = new ArrayList<Object>();

        boolean present_stickers = true && (isSetStickers());
        list.add(present_stickers);
        if (present_stickers)
            list.add(stickers);

        boolean present_features = true && (isSetFeatures());
        list.add(present_features);
        if (present_features)
            list.add(features);

        return list.hashCode();
    }

    @Override
    public int compareTo(UserLevelRewards other) {
        // Orders by class name, then stickers, then features; for each field an absent list sorts
        // before a present one, and lists are compared by TBaseHelper only when both are present.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetStickers()).compareTo(other.isSetStickers());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStickers()) {
            lastComparison = TBaseHelper.compareTo(this.stickers, other.stickers);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFeatures()).compareTo(other.isSetFeatures());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFeatures()) {
            lastComparison = TBaseHelper.compareTo(this.features, other.features);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Prints only present fields, adding ", " only when stickers came first; for example, only
        // features ["a", "b"] gives "UserLevelRewards(features:[a, b])", and neither field gives
        // "UserLevelRewards()".
        StringBuilder sb = new StringBuilder("UserLevelRewards(");
        boolean first = true;
        if (isSetStickers()) {
            sb.append("stickers:");
            if (this.stickers == null) {
                sb.append("null");
            } else {
                sb.append(this.stickers);
            }
            first = false;
        }
        if (isSetFeatures()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("features:");
            if (this.features == null) {
                sb.append("null");
            } else {
                sb.append(this.features);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * For each field, both sides must be absent, or both present with List.equals true (same size,
     * pairwise-equal elements in order); an empty list does not match an absent one.
     */
    public boolean deepEquals(UserLevelRewards that) {
        if (that == null)
            return false;

        boolean this_present_stickers = true && this.isSetStickers();
        boolean that_present_stickers = true && that.isSetStickers();
        if (this_present_stickers || that_present_stickers) {
            if (!(this_present_stickers && that_present_stickers))
                return false;
            if (!this.stickers.equals(that.stickers))
                return false;
        }

        boolean this_present_features = true && this.isSetFeatures();
        boolean that_present_features = true && that.isSetFeatures();
        if (this_present_features || that_present_features) {
            if (!(this_present_features && that_present_features))
                return false;
            if (!this.features.equals(that.features))
                return false;
        }

        return true;
    }

    // ---- Parcelable ----
    public UserLevelRewards(Parcel in) {
        this();
        // Both lists are always freshly allocated here, so an unparcelled instance reports both
        // fields as present even when the source had them null.
        stickers = new ArrayList<StickerPackPreview>();
        // Each element is rebuilt through StickerPackPreview.CREATOR; stickers must be read before
        // features, mirroring writeToParcel.
        in.readTypedList(stickers, StickerPackPreview.CREATOR);

        features = new ArrayList<String>();
        // Uses this class's loader for any value readList has to instantiate.
        in.readList(features, UserLevelRewards.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        // writeTypedList pairs with readTypedList and writeList pairs with readList; the two calls
        // must stay in this order.
        arg0.writeTypedList(stickers);
        arg0.writeList(features);
    }
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<UserLevelRewards> CREATOR = new Parcelable.Creator<UserLevelRewards>() {
        @Override
        public UserLevelRewards createFromParcel(Parcel in) {
            return new UserLevelRewards(in);
        }

        @Override
        public UserLevelRewards[] newArray(int size) {
            return new UserLevelRewards[size];
        }
    };
    // ---- END Parcelable ----

    @Override
    public void read(TProtocol iprot) throws TException {
        // Uses the scheme class reported by the protocol, gets a new scheme from its factory and
        // fills this instance.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    private static class UserLevelRewardsStandardSchemeFactory implements SchemeFactory {
        @Override
        public UserLevelRewardsStandardScheme getScheme() {
            return new UserLevelRewardsStandardScheme();
        }
    }

    private static class UserLevelRewardsStandardScheme extends StandardScheme<UserLevelRewards> {

        @Override
        public void read(TProtocol iprot, UserLevelRewards struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // Consumes field headers until the STOP marker the writer emits after the last present
            // list.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // STICKERS
                        if (schemeField.type == TType.LIST) {
                            {
                                TList stickerList = iprot.readListBegin();
                                // A new list sized from the header replaces any earlier one, so a
                                // repeated field id keeps only its last occurrence.
                                struct.stickers = new ArrayList<StickerPackPreview>(stickerList.size);
                                for (int i = 0; i < stickerList.size; ++i) {
                                    StickerPackPreview sticker;
                                    sticker = new StickerPackPreview();
                                    // Each element is a full nested struct that reads itself from
                                    // the same protocol.
                                    sticker.read(iprot);
                                    struct.stickers.add(sticker);
                                }
                                iprot.readListEnd();
                            }
                            // Presence already follows from the non-null list, so this call
                            // changes nothing.
                            struct.setStickersIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // FEATURES
                        if (schemeField.type == TType.LIST) {
                            {
                                TList featureList = iprot.readListBegin();
                                // Sized from the header; each entry is read as one string, in wire
                                // order.
                                struct.features = new ArrayList<String>(featureList.size);
                                for (int i = 0; i < featureList.size; ++i) {
                                    String feature;
                                    feature = iprot.readString();
                                    struct.features.add(feature);
                                }
                                iprot.readListEnd();
                            }
                            struct.setFeaturesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are skipped whole, so data with extra fields still reads.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            // validate is empty here, so no field is ever required after reading.
            iprot.readStructEnd();

            // check for required fields of nested structs
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, UserLevelRewards struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Both checks reduce to stickers != null; an absent list writes no field at all, so
            // the reader leaves it untouched.
            if (struct.stickers != null) {
                if (struct.isSetStickers()) {
                    oprot.writeFieldBegin(STICKERS_FIELD_DESC);
                    {
                        // The header records element type STRUCT and the size; for example, three
                        // previews write a size-3 header followed by three nested structs.
                        oprot.writeListBegin(new TList(TType.STRUCT, struct.stickers.size()));
                        for (StickerPackPreview sticker : struct.stickers) {
                            sticker.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.features != null) {
                if (struct.isSetFeatures()) {
                    oprot.writeFieldBegin(FEATURES_FIELD_DESC);
                    {
                        // The header records element type STRING and the count, followed by each
                        // string in list order.
                        oprot.writeListBegin(new TList(TType.STRING, struct.features.size()));
                        for (String feature : struct.features) {
                            oprot.writeString(feature);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // The STOP marker ends the reader's field loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class UserLevelRewardsTupleSchemeFactory implements SchemeFactory {
        @Override
        public UserLevelRewardsTupleScheme getScheme() {
            return new UserLevelRewardsTupleScheme();
        }
    }

    private static class UserLevelRewardsTupleScheme extends TupleScheme<UserLevelRewards> {

        @Override
        public void read(TProtocol prot, UserLevelRewards struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the two-bit mask written by write: bit 0 means stickers follow and bit 1 means
            // features follow.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                {
                    // Tuple lists carry only an i32 count with no element type, so the TList here
                    // just holds that count for the loop.
                    TList stickerList = new TList(TType.STRUCT, iprot.readI32());
                    struct.stickers = new ArrayList<StickerPackPreview>(stickerList.size);
                    for (int i = 0; i < stickerList.size; ++i) {
                        StickerPackPreview sticker;
                        sticker = new StickerPackPreview();
                        sticker.read(iprot);
                        struct.stickers.add(sticker);
                    }
                }
                struct.setStickersIsSet(true);
            }
            // A clear bit leaves the field as it was before the read.
            if (incoming.get(1)) {
                {
                    TList featureList = new TList(TType.STRING, iprot.readI32());
                    struct.features = new ArrayList<String>(featureList.size);
                    for (int i = 0; i < featureList.size; ++i) {
                        String feature;
                        feature = iprot.readString();
                        struct.features.add(feature);
                    }
                }
                struct.setFeaturesIsSet(true);
            }
        }

        @Override
        public void write(TProtocol prot, UserLevelRewards struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // For example, stickers null and features ["x"] sets only bit 1, then writes count 1
            // and "x"; stickers contribute no bytes.
            BitSet optionals = new BitSet();
            if (struct.isSetStickers()) {
                optionals.set(0);
            }
            if (struct.isSetFeatures()) {
                optionals.set(1);
            }
            // The width 2 must match readBitSet(2) on the reading side.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetStickers()) {
                {
                    // Writes the count, then each element in order, mirroring the loop in read.
                    oprot.writeI32(struct.stickers.size());
                    for (StickerPackPreview sticker : struct.stickers) {
                        sticker.write(oprot);
                    }
                }
            }
            if (struct.isSetFeatures()) {
                {
                    oprot.writeI32(struct.features.size());
                    for (String feature : struct.features) {
                        oprot.writeString(feature);
                    }
                }
            }
        }
    }

}
