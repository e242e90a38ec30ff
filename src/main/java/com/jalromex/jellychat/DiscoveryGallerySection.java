/*
 * Holds one discovery gallery section, made of a required section string, a required list of
 * FeedItem values and an optional list of MixedItem values, and moves it across Thrift protocols
 * and Android parcels. Thrift read and write pick a scheme object from the static schemes map by
 * the protocol's scheme class. The standard scheme writes tagged fields and validates. The tuple
 * scheme writes the required fields in a fixed order, then a one-bit presence mask for mixedItems.
 * Presence of every field is only whether its reference is non-null, and equals and hashCode both
 * check presence before value so they stay consistent.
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

public class DiscoveryGallerySection implements ThriftStruct<DiscoveryGallerySection, DiscoveryGallerySection._Fields>, Serializable, Cloneable, Comparable<DiscoveryGallerySection>, Parcelable {
    private static final TStruct STRUCT_DESC = new TStruct("DiscoveryGallerySection");
    /**
     * Only the standard scheme writer uses these descriptors. Type code 11 is Thrift's string type
     * and 15 its list type, and ids 1 to 3 must match the _Fields ids and the case labels in the
     * standard reader.
     */
    private static final TField SECTION_FIELD_DESC = new TField("section", (byte)11, (short)1);
    private static final TField FEED_ITEMS_FIELD_DESC = new TField("feedItems", (byte)15, (short)2);
    private static final TField MIXED_ITEMS_FIELD_DESC = new TField("mixedItems", (byte)15, (short)3);
    /**
     * Required; null means unset, and validate rejects a struct where it is null.
     */
    private String section;
    /**
     * Required like section; null means unset.
     */
    private List<FeedItem> feedItems;
    /**
     * Optional; null means absent, which the tuple scheme records as a clear presence bit.
     */
    private List<MixedItem> mixedItems;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Keyed by scheme class; each read or write asks the chosen factory for a new scheme object.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Parcelable.Creator<DiscoveryGallerySection> CREATOR;
    private static final _Fields[] optionals;

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this order of section, feedItems, mixedItems must
        // match the Parcel constructor exactly.
        dest.writeString(section);
        dest.writeTypedList(feedItems);
        dest.writeTypedList(mixedItems);
    }

    /**
     * Reads back in the order writeToParcel used. Both lists are always allocated before being
     * filled, so after unparceling isSetFeedItems and isSetMixedItems return true even if the
     * source had them unset; only section can come back null.
     */
    public DiscoveryGallerySection(Parcel in) {
        section = in.readString();
        feedItems = new ArrayList<FeedItem>();
        in.readTypedList(feedItems, FeedItem.CREATOR);
        mixedItems = new ArrayList<MixedItem>();
        in.readTypedList(mixedItems, MixedItem.CREATOR);
    }

    /**
     * Leaves every field null, so validate fails until section and feedItems are set.
     */
    public DiscoveryGallerySection() {
    }

    public List<FeedItem> getFeedItems() {
        return feedItems;
    }

    public String getSection() {
        return section;
    }

    /**
     * There is no separate presence flag; nullness of the reference is the whole state.
     */
    public boolean isSetFeedItems() {
        return feedItems != null;
    }

    public boolean isSetMixedItems() {
        return mixedItems != null;
    }

    public boolean isSetSection() {
        return section != null;
    }

    /**
     * Passing true does nothing, because presence comes from the reference itself; only false
     * changes state, by dropping the list.
     */
    public void setFeedItemsIsSet(boolean value) {
        if(!value) {
            feedItems = null;
        }

    }

    public void setMixedItemsIsSet(boolean value) {
        if(!value) {
            mixedItems = null;
        }

    }

    /**
     * Readers call this with true right after assigning, which is harmless for the same reason.
     */
    public void setSectionIsSet(boolean value) {
        if(!value) {
            section = null;
        }

    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches to the standard or tuple scheme by the protocol's scheme class, and the
        // chosen scheme fills this instance in place.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Always prints section and feedItems, showing null as the word null, but prints mixedItems
     * only when set. Example: section "top" with no mixed list gives
     * DiscoveryGallerySection(section:top, feedItems:...) followed by the list's own toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("DiscoveryGallerySection(");
        boolean first = true;
        sb.append("section:");
        if(this.section == null) {
            sb.append("null");
        } else {
            sb.append(this.section);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("feedItems:");
        if(this.feedItems == null) {
            sb.append("null");
        } else {
            sb.append(this.feedItems);
        }

        first = false;
        if(this.isSetMixedItems()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("mixedItems:");
            if(this.mixedItems == null) {
                sb.append("null");
            } else {
                sb.append(this.mixedItems);
            }

            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the two required fields, section first, so a struct missing both reports
     * section. The message embeds toString, so it shows all current contents.
     */
    public void validate() throws TException {
        if(this.section == null) {
            throw new TProtocolException("Required field \'section\' was not present! Struct: " + this.toString());
        } else if(this.feedItems == null) {
            throw new TProtocolException("Required field \'feedItems\' was not present! Struct: " + this.toString());
        }
    }

    public boolean equals(Object that) {
        // Null and objects of any other type are unequal; anything else is compared field by field
        // in deepEquals.
        return that == null?false:(that instanceof DiscoveryGallerySection?this.deepEquals((DiscoveryGallerySection)that):false);
    }

    public boolean deepEquals(DiscoveryGallerySection that) {
        if(that == null) {
            return false;
        } else {
            // For each field, both absent counts as equal, one present and one absent is unequal,
            // and both present compares the values with equals.
            boolean this_present_section = this.isSetSection();
            boolean that_present_section = that.isSetSection();
            if(this_present_section || that_present_section) {
                if(!this_present_section || !that_present_section) {
                    return false;
                }

                if(!this.section.equals(that.section)) {
                    return false;
                }
            }

            boolean this_present_feedItems = this.isSetFeedItems();
            boolean that_present_feedItems = that.isSetFeedItems();
            if(this_present_feedItems || that_present_feedItems) {
                if(!this_present_feedItems || !that_present_feedItems) {
                    return false;
                }

                if(!this.feedItems.equals(that.feedItems)) {
                    return false;
                }
            }

            boolean this_present_mixedItems = this.isSetMixedItems();
            boolean that_present_mixedItems = that.isSetMixedItems();
            if(this_present_mixedItems || that_present_mixedItems) {
                if(!this_present_mixedItems || !that_present_mixedItems) {
                    return false;
                }

                if(!this.mixedItems.equals(that.mixedItems)) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        // Adds a presence flag before each value, so an unset field and a set field hash
        // differently, in line with deepEquals, which also checks presence first. Lists hash
        // through List.hashCode over their elements.
        ArrayList list = new ArrayList();
        boolean present_section = this.isSetSection();
        list.add(Boolean.valueOf(present_section));
        if(present_section) {
            list.add(this.section);
        }

        boolean present_feedItems = this.isSetFeedItems();
        list.add(Boolean.valueOf(present_feedItems));
        if(present_feedItems) {
            list.add(this.feedItems);
        }

        boolean present_mixedItems = this.isSetMixedItems();
        list.add(Boolean.valueOf(present_mixedItems));
        if(present_mixedItems) {
            list.add(this.mixedItems);
        }

        return list.hashCode();
    }

    public int compareTo(DiscoveryGallerySection other) {
        // Instances of different classes, such as subclasses, are ordered by class name.
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean ordering puts false before true, so an unset field sorts before a set one:
            // if this has a section and other does not, the result is 1. Values are compared only
            // when both are set. Fields are compared in id order, and the first difference
            // decides.
            lastComparison = Boolean.valueOf(this.isSetSection()).compareTo(Boolean.valueOf(other.isSetSection()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetSection()) {
                    lastComparison = TBaseHelper.compareTo(this.section, other.section);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetFeedItems()).compareTo(Boolean.valueOf(other.isSetFeedItems()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetFeedItems()) {
                        lastComparison = TBaseHelper.compareTo(this.feedItems, other.feedItems);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetMixedItems()).compareTo(Boolean.valueOf(other.isSetMixedItems()));
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.isSetMixedItems()) {
                            lastComparison = TBaseHelper.compareTo(this.mixedItems, other.mixedItems);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        return 0;
                    }
                }
            }
        }
    }

    static {
        // These keys are what read and write look up, so every scheme a protocol can report must be
        // registered here.
        schemes.put(StandardScheme.class, new DiscoveryGallerySectionStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DiscoveryGallerySectionTupleSchemeFactory());
        // Android finds this through the static CREATOR field when unparceling; it delegates to
        // the Parcel constructor.
        CREATOR = new Parcelable.Creator<DiscoveryGallerySection>() {
            public DiscoveryGallerySection createFromParcel(Parcel in) {
                return new DiscoveryGallerySection(in);
            }

            public DiscoveryGallerySection[] newArray(int size) {
                return new DiscoveryGallerySection[size];
            }
        };
        _Fields[] optionalFields = new _Fields[]{DiscoveryGallerySection._Fields.MIXED_ITEMS};
        optionals = optionalFields;
        EnumMap tmpMap = new EnumMap(_Fields.class);
        // In Thrift metadata, requirement 1 is required and 2 is optional; value type 11 is
        // string, 15 list and 12 struct, so both list fields are described as lists of structs of
        // the named class.
        tmpMap.put(DiscoveryGallerySection._Fields.SECTION, new FieldMetaData("section", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(DiscoveryGallerySection._Fields.FEED_ITEMS, new FieldMetaData("feedItems", (byte)1, new ListMetaData((byte)15, new StructMetaData((byte)12, FeedItem.class))));
        tmpMap.put(DiscoveryGallerySection._Fields.MIXED_ITEMS, new FieldMetaData("mixedItems", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, MixedItem.class))));
        // Wrapped read-only so callers of the public map cannot change it.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in Thrift's global metadata registry, keyed by this class.
        FieldMetaData.addStructMetaDataMap(DiscoveryGallerySection.class, (Map) metaDataMap);
    }

    /**
     * These ids must equal the wire ids in the field descriptors and in the standard reader's
     * switch.
     */
    public static enum _Fields implements org.apache.thrift.TFieldIdEnum {
        SECTION((short)1, "section"),
        FEED_ITEMS((short)2, "feedItems"),
        MIXED_ITEMS((short)3, "mixedItems");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {

          return _thriftId;

        }


        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Fills byName once at class load, from every constant, keyed by its field name.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Writes no field headers or stop marker, so both sides must share the same schema. Required
     * fields go first, unconditionally, then a one-bit mask and the optional list.
     */
    private static class DiscoveryGallerySectionTupleScheme extends TupleScheme<DiscoveryGallerySection> {
        private DiscoveryGallerySectionTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, DiscoveryGallerySection struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Required fields are written without a presence check, in the order the reader
            // expects: section, then the feedItems count and each item.
            oprot.writeString(struct.section);
            oprot.writeI32(struct.feedItems.size());
            Iterator iterator = struct.feedItems.iterator();

            while(iterator.hasNext()) {
                FeedItem item = (FeedItem)iterator.next();
                item.write(oprot);
            }

            // bit 0 marks whether the optional mixedItems field follows
            BitSet bitSet = new BitSet();
            if(struct.isSetMixedItems()) {
                bitSet.set(0);
            }

            // Width 1 is the number of optional fields, and read must pass the same width. With
            // mixedItems set, bit 0 is 1 and the count and items follow; unset writes only the
            // mask.
            oprot.writeBitSet(bitSet, 1);
            if(struct.isSetMixedItems()) {
                oprot.writeI32(struct.mixedItems.size());
                iterator = struct.mixedItems.iterator();

                while(iterator.hasNext()) {
                    MixedItem item = (MixedItem)iterator.next();
                    item.write(oprot);
                }
            }

        }

        @Override
        public void read(TProtocol prot, DiscoveryGallerySection struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.section = iprot.readString();
            struct.setSectionIsSet(true);
            // The tuple format stores only the element count, so the element type 12 is supplied
            // here and the TList just carries the count.
            TList list = new TList((byte)12, iprot.readI32());
            struct.feedItems = new ArrayList<FeedItem>(list.size);

            int i;
            for(i = 0; i < list.size; ++i) {
                FeedItem item = new FeedItem();
                item.read(iprot);
                struct.feedItems.add(item);
            }

            struct.setFeedItemsIsSet(true);
            // When bit 0 is clear, mixedItems is left as it was before the read, which for a new
            // instance is null.
            BitSet incoming = iprot.readBitSet(1);
            if(incoming.get(0)) {
                list = new TList((byte)12, iprot.readI32());
                struct.mixedItems = new ArrayList<MixedItem>(list.size);

                for(i = 0; i < list.size; ++i) {
                    MixedItem item = new MixedItem();
                    item.read(iprot);
                    struct.mixedItems.add(item);
                }

                struct.setMixedItemsIsSet(true);
            }

        }
    }

    /**
     * Returns a new scheme instance on every call.
     */
    private static class DiscoveryGallerySectionTupleSchemeFactory implements SchemeFactory {
        private DiscoveryGallerySectionTupleSchemeFactory() {
        }

        public DiscoveryGallerySection.DiscoveryGallerySectionTupleScheme getScheme() {
            return new DiscoveryGallerySection.DiscoveryGallerySectionTupleScheme();
        }
    }

    /**
     * Writes each field with a header holding its type and id and ends with a stop field, so a
     * reader can skip ids it does not know.
     */
    private static class DiscoveryGallerySectionStandardScheme extends StandardScheme<DiscoveryGallerySection> {
        private DiscoveryGallerySectionStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, DiscoveryGallerySection struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker. Required fields are checked only here, after all
                // fields are read, so their order on the wire does not matter.
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                int i;
                // An unknown id, or a known id whose type differs from the expected one, is
                // skipped rather than rejected, and later fields still read normally.
                switch(schemeField.id) {
                    case 1:
                        if(schemeField.type == 11) {
                            struct.section = iprot.readString();
                            struct.setSectionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if(schemeField.type == 15) {
                            TList feedList = iprot.readListBegin();
                            // Presized from the declared count; each element starts empty and is
                            // filled by its own read.
                            struct.feedItems = new ArrayList<FeedItem>(feedList.size);

                            for(i = 0; i < feedList.size; ++i) {
                                FeedItem item = new FeedItem();
                                item.read(iprot);
                                struct.feedItems.add(item);
                            }

                            iprot.readListEnd();
                            struct.setFeedItemsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if(schemeField.type == 15) {
                            TList mixedList = iprot.readListBegin();
                            struct.mixedItems = new ArrayList<MixedItem>(mixedList.size);

                            for(i = 0; i < mixedList.size; ++i) {
                                MixedItem item = new MixedItem();
                                item.read(iprot);
                                struct.mixedItems.add(item);
                            }

                            iprot.readListEnd();
                            struct.setMixedItemsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, DiscoveryGallerySection struct) throws TException {
            // Validation comes first, so a struct missing section or feedItems throws before
            // anything is written.
            struct.validate();
            oprot.writeStructBegin(DiscoveryGallerySection.STRUCT_DESC);
            // After validate, this check and the feedItems one always pass; mixedItems below is
            // the only field that can be omitted.
            if(struct.section != null) {
                oprot.writeFieldBegin(DiscoveryGallerySection.SECTION_FIELD_DESC);
                oprot.writeString(struct.section);
                oprot.writeFieldEnd();
            }

            Iterator iterator;
            if(struct.feedItems != null) {
                oprot.writeFieldBegin(DiscoveryGallerySection.FEED_ITEMS_FIELD_DESC);
                // Element type 12 marks each entry as a struct, which writes itself through its
                // own write.
                oprot.writeListBegin(new TList((byte)12, struct.feedItems.size()));
                iterator = struct.feedItems.iterator();

                while(iterator.hasNext()) {
                    FeedItem item = (FeedItem)iterator.next();
                    item.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            // An absent mixedItems writes nothing, so the standard reader leaves its own field
            // untouched.
            if(struct.mixedItems != null && struct.isSetMixedItems()) {
                oprot.writeFieldBegin(DiscoveryGallerySection.MIXED_ITEMS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte)12, struct.mixedItems.size()));
                iterator = struct.mixedItems.iterator();

                while(iterator.hasNext()) {
                    MixedItem item = (MixedItem)iterator.next();
                    item.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            // The stop field ends the struct; without it the standard reader would keep reading
            // field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class DiscoveryGallerySectionStandardSchemeFactory implements SchemeFactory {
        private DiscoveryGallerySectionStandardSchemeFactory() {
        }

        public DiscoveryGallerySection.DiscoveryGallerySectionStandardScheme getScheme() {
            return new DiscoveryGallerySection.DiscoveryGallerySectionStandardScheme();
        }
    }
}
