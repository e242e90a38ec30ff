/*
 * Holds one sticker placement as a Thrift struct with six optional fields: a selected or external
 * sticker, a stacking order, two corner points and a rotation in degrees. Presence of the four
 * object fields follows from non-null references, while the short and double fields use bits in
 * one shared byte, so setters, isSet checks, equality, hashing, ordering and both serializers all
 * consult the same presence state. Thrift read and write calls go through a static map to either a
 * tagged standard scheme or a compact tuple scheme that writes a presence bitset followed by
 * values in field-id order. The same state can also be flattened into an Android Parcel, where the
 * write order and the Parcel constructor's read order must stay identical.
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
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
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

public class StickerPosition implements ThriftStruct<StickerPosition, StickerPosition._Fields>, Serializable, Cloneable, Comparable<StickerPosition>, Parcelable {
    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("StickerPosition");

    /**
     * Each descriptor pairs a field name, a Thrift wire type code and the field id; the type code
     * here must match the one the standard reader checks for the same id, or the reader skips the
     * field.
     */
    private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte) 12, (short)1);
    private static final TField Z_ORDER_FIELD_DESC = new TField("zOrder", (byte) 6, (short)2);
    private static final TField TOP_LEFT_FIELD_DESC = new TField("topLeft", (byte) 12, (short)3);
    private static final TField BOTTOM_RIGHT_FIELD_DESC = new TField("bottomRight", (byte) 12, (short)4);
    private static final TField ROTATION_DEGREES_FIELD_DESC = new TField("rotationDegrees", (byte) 4, (short)5);
    private static final TField EXTERNAL_STICKER_FIELD_DESC = new TField("externalSticker", (byte) 12, (short)6);

    /**
     * Maps the scheme class a protocol reports to the factory for this struct's serializer; read
     * and write look up here, so only the two classes registered below are handled.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new StickerPositionStandardSchemeFactory());
        schemes.put(TupleScheme.class, new StickerPositionTupleSchemeFactory());
    }

    /**
     * Object fields count as present exactly when non-null; they have no separate flag.
     */
    private SelectedSticker sticker; // optional
    /**
     * Primitive fields cannot be null, so their presence lives in __isset_bitfield; a stored 0 may
     * mean either unset or explicitly set to 0.
     */
    private short zOrder; // optional
    private Point topLeft; // optional
    private Point bottomRight; // optional
    private double rotationDegrees; // optional
    private ExternalSticker externalSticker; // optional

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * Each constant carries the numeric Thrift id and the wire name; ids 1 to 6 must stay in
         * step with the *_FIELD_DESC ids, the standard reader's case labels and the tuple scheme's
         * bit order.
         */
        STICKER((short)1, "sticker"),
        Z_ORDER((short)2, "zOrder"),
        TOP_LEFT((short)3, "topLeft"),
        BOTTOM_RIGHT((short)4, "bottomRight"),
        ROTATION_DEGREES((short)5, "rotationDegrees"),
        EXTERNAL_STICKER((short)6, "externalSticker");

        /**
         * Name-to-constant index, filled once from every constant when the enum class loads.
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
    private static final int __ZORDER_ISSET_ID = 0;
    /**
     * Index 0 above records whether zOrder is set and index 1 whether rotationDegrees is set;
     * after setZOrder(5) and then setRotationDegrees(90.0) on a fresh object the byte holds 3.
     */
    private static final int __ROTATIONDEGREES_ISSET_ID = 1;
    /**
     * Shared presence byte for the primitive fields; it is also copied as-is into and out of a
     * Parcel, so the bit assignments above define that format too.
     */
    private byte __isset_bitfield = 0;
    /**
     * Lists all six fields, since every one of them is optional.
     */
    private static final _Fields optionals[] = {_Fields.STICKER,_Fields.Z_ORDER,_Fields.TOP_LEFT,_Fields.BOTTOM_RIGHT,_Fields.ROTATION_DEGREES,_Fields.EXTERNAL_STICKER};
    /**
     * Per-field metadata keyed by _Fields, made unmodifiable once the static block below finishes.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Every entry uses the same requirement code, matching the optional notes on the fields;
        // struct entries also name the nested class, value entries only the wire type.
        tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", (byte) 2, 
            new StructMetaData((byte) 12, SelectedSticker.class)));
        tmpMap.put(_Fields.Z_ORDER, new FieldMetaData("zOrder", (byte) 2, 
            new FieldValueMetaData((byte) 6)));
        tmpMap.put(_Fields.TOP_LEFT, new FieldMetaData("topLeft", (byte) 2, 
            new StructMetaData((byte) 12, Point.class)));
        tmpMap.put(_Fields.BOTTOM_RIGHT, new FieldMetaData("bottomRight", (byte) 2, 
            new StructMetaData((byte) 12, Point.class)));
        tmpMap.put(_Fields.ROTATION_DEGREES, new FieldMetaData("rotationDegrees", (byte) 2, 
            new FieldValueMetaData((byte) 4)));
        tmpMap.put(_Fields.EXTERNAL_STICKER, new FieldMetaData("externalSticker", (byte) 2, 
            new StructMetaData((byte) 12, ExternalSticker.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this map in Thrift's global registry keyed by class, so code holding only the
        // StickerPosition class can look up its field metadata.
        FieldMetaData.addStructMetaDataMap(StickerPosition.class, (Map) metaDataMap);
    }

    /**
     * Starts with every field unset: object references null and the presence byte 0.
     */
    public StickerPosition() {
    }

    public SelectedSticker getSticker() {
        return this.sticker;
    }

    /**
     * Passing null clears the field, because presence is derived from the reference.
     */
    public StickerPosition setSticker(SelectedSticker sticker) {
        this.sticker = sticker;
        return this;
    }

    /**
     * Presence comes only from the reference, not from any bit.
     */
    public boolean isSetSticker() {
        return this.sticker != null;
    }

    /**
     * Only false has an effect, clearing the reference; true does nothing, so the field becomes
     * present only once a non-null value is assigned.
     */
    public void setStickerIsSet(boolean value) {
        if (!value) this.sticker = null;
    }

    public short getZOrder() {
        return this.zOrder;
    }

    /**
     * Stores the value and marks it present in one step, so even 0 is afterwards distinguished
     * from unset.
     */
    public StickerPosition setZOrder(short zOrder) {
        this.zOrder = zOrder;
        setZOrderIsSet(true);
        return this;
    }

    public boolean isSetZOrder() {
        // Tests bit __ZORDER_ISSET_ID of the shared byte.
        return EncodingUtils.testBit(__isset_bitfield, __ZORDER_ISSET_ID);
    }

    public void setZOrderIsSet(boolean value) {
        // Sets or clears only this field's bit and leaves the rotation bit alone; clearing keeps
        // the stored short but makes equals, hashCode, compareTo, toString and the serializers
        // ignore it.
        this.__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ZORDER_ISSET_ID, value);
    }

    public Point getTopLeft() {
        return this.topLeft;
    }

    /**
     * Null clears the point, as with the other object fields.
     */
    public StickerPosition setTopLeft(Point topLeft) {
        this.topLeft = topLeft;
        return this;
    }

    public boolean isSetTopLeft() {
        return this.topLeft != null;
    }

    /**
     * Same rule as setStickerIsSet: false nulls the point, true is a no-op.
     */
    public void setTopLeftIsSet(boolean value) {
        if (!value) this.topLeft = null;
    }

    public Point getBottomRight() {
        return this.bottomRight;
    }

    public StickerPosition setBottomRight(Point bottomRight) {
        this.bottomRight = bottomRight;
        return this;
    }

    public boolean isSetBottomRight() {
        return this.bottomRight != null;
    }

    public void setBottomRightIsSet(boolean value) {
        if (!value) this.bottomRight = null;
    }

    public double getRotationDegrees() {
        return this.rotationDegrees;
    }

    /**
     * Like setZOrder, this sets bit 1 together with the value, so a rotation of 0.0 still counts
     * as present.
     */
    public StickerPosition setRotationDegrees(double rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
        setRotationDegreesIsSet(true);
        return this;
    }

    public boolean isSetRotationDegrees() {
        return EncodingUtils.testBit(__isset_bitfield, __ROTATIONDEGREES_ISSET_ID);
    }

    /**
     * Clearing the bit keeps the double in memory; getRotationDegrees still returns it while the
     * field is treated as absent everywhere else.
     */
    public void setRotationDegreesIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ROTATIONDEGREES_ISSET_ID, value);
    }

    public ExternalSticker getExternalSticker() {
        return this.externalSticker;
    }

    public StickerPosition setExternalSticker(ExternalSticker externalSticker) {
        this.externalSticker = externalSticker;
        return this;
    }

    public boolean isSetExternalSticker() {
        return this.externalSticker != null;
    }

    /**
     * As with the other object fields, only false has an effect.
     */
    public void setExternalStickerIsSet(boolean value) {
        if (!value) this.externalSticker = null;
    }

    @Override
    public boolean equals(Object that) {
        // A null or non-StickerPosition argument is never equal; matching types defer to
        // isEqualTo.
        if (that == null)
            return false;
        if (that instanceof StickerPosition)
            return this.isEqualTo((StickerPosition)that);
        return false;
    }

    /**
     * Compares field by field in id order and stops at the first difference; a field matters only
     * if at least one side has it, and then both must have it with equal values. An object with
     * zOrder explicitly set to 0 therefore differs from a fresh one, though both return 0 from
     * getZOrder.
     */
    public boolean isEqualTo(StickerPosition that) {
        if (that == null)
            return false;

        boolean this_present_sticker = true && this.isSetSticker();
        boolean that_present_sticker = true && that.isSetSticker();
        if (this_present_sticker || that_present_sticker) {
            if (!(this_present_sticker && that_present_sticker))
                return false;
            // Nested structs are compared with their own isEqualTo.
            if (!this.sticker.isEqualTo(that.sticker))
                return false;
        }

        boolean this_present_zOrder = true && this.isSetZOrder();
        boolean that_present_zOrder = true && that.isSetZOrder();
        if (this_present_zOrder || that_present_zOrder) {
            if (!(this_present_zOrder && that_present_zOrder))
                return false;
            if (this.zOrder != that.zOrder)
                return false;
        }

        boolean this_present_topLeft = true && this.isSetTopLeft();
        boolean that_present_topLeft = true && that.isSetTopLeft();
        if (this_present_topLeft || that_present_topLeft) {
            if (!(this_present_topLeft && that_present_topLeft))
                return false;
            if (!this.topLeft.isEqualTo(that.topLeft))
                return false;
        }

        boolean this_present_bottomRight = true && this.isSetBottomRight();
        boolean that_present_bottomRight = true && that.isSetBottomRight();
        if (this_present_bottomRight || that_present_bottomRight) {
            if (!(this_present_bottomRight && that_present_bottomRight))
                return false;
            if (!this.bottomRight.isEqualTo(that.bottomRight))
                return false;
        }

        boolean this_present_rotationDegrees = true && this.isSetRotationDegrees();
        boolean that_present_rotationDegrees = true && that.isSetRotationDegrees();
        if (this_present_rotationDegrees || that_present_rotationDegrees) {
            if (!(this_present_rotationDegrees && that_present_rotationDegrees))
                return false;
            // Doubles are compared with the primitive != operator.
            if (this.rotationDegrees != that.rotationDegrees)
                return false;
        }

        boolean this_present_externalSticker = true && this.isSetExternalSticker();
        boolean that_present_externalSticker = true && that.isSetExternalSticker();
        if (this_present_externalSticker || that_present_externalSticker) {
            if (!(this_present_externalSticker && that_present_externalSticker))
                return false;
            if (!this.externalSticker.isEqualTo(that.externalSticker))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Collects each field's presence flag, followed by its value only when present, then
        // hashes the list; leaving out absent values keeps the hash in line with isEqualTo, which
        // ignores them too.
        List<Object> list = new ArrayList<Object>();

        boolean present_sticker = true && (isSetSticker());
        list.add(present_sticker);
        if (present_sticker)
            list.add(sticker);

        boolean present_zOrder = true && (isSetZOrder());
        list.add(present_zOrder);
        // The short and double values are boxed when added to the list.
        if (present_zOrder)
            list.add(zOrder);

        boolean present_topLeft = true && (isSetTopLeft());
        list.add(present_topLeft);
        if (present_topLeft)
            list.add(topLeft);

        boolean present_bottomRight = true && (isSetBottomRight());
        list.add(present_bottomRight);
        if (present_bottomRight)
            list.add(bottomRight);

        boolean present_rotationDegrees = true && (isSetRotationDegrees());
        list.add(present_rotationDegrees);
        if (present_rotationDegrees)
            list.add(rotationDegrees);

        boolean present_externalSticker = true && (isSetExternalSticker());
        list.add(present_externalSticker);
        if (present_externalSticker)
            list.add(externalSticker);

        return list.hashCode();
    }

    @Override
    public int compareTo(StickerPosition other) {
        // other must be non-null, since getClass is called on it; instances of different classes
        // are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so an object lacking a field sorts before one
        // that has it; without sticker versus with sticker gives a negative result before any
        // later field is looked at.
        lastComparison = Boolean.valueOf(isSetSticker()).compareTo(other.isSetSticker());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSticker()) {
            // Values are compared only when both sides hold the field, which the presence
            // comparison just above guarantees.
            lastComparison = TBaseHelper.compareTo(this.sticker, other.sticker);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetZOrder()).compareTo(other.isSetZOrder());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetZOrder()) {
            lastComparison = TBaseHelper.compareTo(this.zOrder, other.zOrder);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTopLeft()).compareTo(other.isSetTopLeft());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTopLeft()) {
            lastComparison = TBaseHelper.compareTo(this.topLeft, other.topLeft);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBottomRight()).compareTo(other.isSetBottomRight());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBottomRight()) {
            lastComparison = TBaseHelper.compareTo(this.bottomRight, other.bottomRight);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotationDegrees()).compareTo(other.isSetRotationDegrees());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotationDegrees()) {
            lastComparison = TBaseHelper.compareTo(this.rotationDegrees, other.rotationDegrees);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExternalSticker()).compareTo(other.isSetExternalSticker());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExternalSticker()) {
            lastComparison = TBaseHelper.compareTo(this.externalSticker, other.externalSticker);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // All six fields matched in presence and value.
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the serializer registered for the protocol's scheme class and reads into this
        // object; the factory supplies a fresh scheme instance on each call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Same dispatch as read, for output.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only present fields in id order, comma-separated, giving StickerPosition(zOrder:2,
        // rotationDegrees:45.0) when only those two are set.
        StringBuilder sb = new StringBuilder("StickerPosition(");
        // Tracks whether a separator is needed before the next field.
        boolean first = true;

        if (isSetSticker()) {
            sb.append("sticker:");
            if (this.sticker == null) {
                sb.append("null");
            } else {
                sb.append(this.sticker);
            }
            first = false;
        }
        if (isSetZOrder()) {
            if (!first) sb.append(", ");
            sb.append("zOrder:");
            sb.append(this.zOrder);
            first = false;
        }
        if (isSetTopLeft()) {
            if (!first) sb.append(", ");
            sb.append("topLeft:");
            if (this.topLeft == null) {
                sb.append("null");
            } else {
                sb.append(this.topLeft);
            }
            first = false;
        }
        if (isSetBottomRight()) {
            if (!first) sb.append(", ");
            sb.append("bottomRight:");
            if (this.bottomRight == null) {
                sb.append("null");
            } else {
                sb.append(this.bottomRight);
            }
            first = false;
        }
        if (isSetRotationDegrees()) {
            if (!first) sb.append(", ");
            sb.append("rotationDegrees:");
            sb.append(this.rotationDegrees);
            first = false;
        }
        if (isSetExternalSticker()) {
            if (!first) sb.append(", ");
            sb.append("externalSticker:");
            if (this.externalSticker == null) {
                sb.append("null");
            } else {
                sb.append(this.externalSticker);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so validation only recurses into nested structs that are present; the
     * standard scheme calls this after reading and before writing, the tuple scheme does not.
     */
    public void validate() throws TException {
        // check for sub-struct validity
        if (sticker != null) {
            sticker.validate();
        }
        if (topLeft != null) {
            topLeft.validate();
        }
        if (bottomRight != null) {
            bottomRight.validate();
        }
        if (externalSticker != null) {
            externalSticker.validate();
        }
    }

    /**
     * Registered in the schemes map; each getScheme call returns a new serializer.
     */
    private static class StickerPositionStandardSchemeFactory implements SchemeFactory {
        @Override
        public StickerPositionStandardScheme getScheme() {
            return new StickerPositionStandardScheme();
        }
    }

    /**
     * Tagged format: each field goes out with its id and type, so a reader can skip ids or types
     * it does not expect.
     */
    private static class StickerPositionStandardScheme extends StandardScheme<StickerPosition> {

        @Override
        public void read(TProtocol iprot, StickerPosition struct) throws TException {
            TField schemeField;
            // Reads into the given struct without clearing it first, so fields missing from the
            // input keep whatever values the struct already held.
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // A field type of 0 is the stop marker written by writeFieldStop and ends the
                // struct.
                if (schemeField.type == 0) { 
                    break;
                }
                switch (schemeField.id) {
                    case 1: // STICKER
                        // The wire type must match the expected one; a known id arriving with
                        // another type is skipped rather than rejected.
                        if (schemeField.type == 12) {
                            struct.sticker = new SelectedSticker();
                            struct.sticker.read(iprot);
                            // For object fields this call has no effect, because presence already
                            // follows from the new non-null reference.
                            struct.setStickerIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // Z_ORDER
                        if (schemeField.type == 6) {
                            struct.zOrder = iprot.readI16();
                            // Primitive reads must set the presence bit explicitly, or the decoded
                            // value would be treated as absent.
                            struct.setZOrderIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // TOP_LEFT
                        if (schemeField.type == 12) {
                            struct.topLeft = new Point();
                            struct.topLeft.read(iprot);
                            struct.setTopLeftIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // BOTTOM_RIGHT
                        if (schemeField.type == 12) {
                            struct.bottomRight = new Point();
                            struct.bottomRight.read(iprot);
                            struct.setBottomRightIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // ROTATION_DEGREES
                        if (schemeField.type == 4) {
                            struct.rotationDegrees = iprot.readDouble();
                            struct.setRotationDegreesIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // EXTERNAL_STICKER
                        if (schemeField.type == 12) {
                            struct.externalSticker = new ExternalSticker();
                            struct.externalSticker.read(iprot);
                            struct.setExternalStickerIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 to 6 are skipped, so input from a writer with extra fields
                    // still decodes.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Validation runs only after the whole struct has been consumed.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, StickerPosition struct) throws TException {
            // Validation runs before anything is emitted, so a failing nested struct throws before
            // any struct header is written.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Fields are written in ascending id order and only when present; absent ones take no
            // space.
            if (struct.sticker != null) {
                if (struct.isSetSticker()) {
                    oprot.writeFieldBegin(STICKER_FIELD_DESC);
                    struct.sticker.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetZOrder()) {
                oprot.writeFieldBegin(Z_ORDER_FIELD_DESC);
                oprot.writeI16(struct.zOrder);
                oprot.writeFieldEnd();
            }
            if (struct.topLeft != null) {
                if (struct.isSetTopLeft()) {
                    oprot.writeFieldBegin(TOP_LEFT_FIELD_DESC);
                    struct.topLeft.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.bottomRight != null) {
                if (struct.isSetBottomRight()) {
                    oprot.writeFieldBegin(BOTTOM_RIGHT_FIELD_DESC);
                    struct.bottomRight.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetRotationDegrees()) {
                oprot.writeFieldBegin(ROTATION_DEGREES_FIELD_DESC);
                oprot.writeDouble(struct.rotationDegrees);
                oprot.writeFieldEnd();
            }
            if (struct.externalSticker != null) {
                if (struct.isSetExternalSticker()) {
                    oprot.writeFieldBegin(EXTERNAL_STICKER_FIELD_DESC);
                    struct.externalSticker.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // Terminates the field list so the reader's loop can stop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Builds a new tuple serializer per call, like the standard factory.
     */
    private static class StickerPositionTupleSchemeFactory implements SchemeFactory {
        @Override
        public StickerPositionTupleScheme getScheme() {
            return new StickerPositionTupleScheme();
        }
    }

    /**
     * Compact format: a presence bitset followed by bare values with no ids or types, so writer
     * and reader must agree exactly on field order and bit positions.
     */
    private static class StickerPositionTupleScheme extends TupleScheme<StickerPosition> {

        @Override
        public void write(TProtocol prot, StickerPosition struct) throws TException {
            // The cast requires a TTupleProtocol; the schemes map routes here only for protocols
            // reporting TupleScheme.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit n stands for field id n+1; with only zOrder and rotationDegrees present, bits 1
            // and 4 are set.
            BitSet optionals = new BitSet();
            if (struct.isSetSticker()) {
                optionals.set(0);
            }
            if (struct.isSetZOrder()) {
                optionals.set(1);
            }
            if (struct.isSetTopLeft()) {
                optionals.set(2);
            }
            if (struct.isSetBottomRight()) {
                optionals.set(3);
            }
            if (struct.isSetRotationDegrees()) {
                optionals.set(4);
            }
            if (struct.isSetExternalSticker()) {
                optionals.set(5);
            }
            // Writes exactly 6 bits, one per field; adding a field would change this width on both
            // sides.
            oprot.writeBitSet(optionals, 6);
            // Values follow in the same order as the bits, each only when its bit was set.
            if (struct.isSetSticker()) {
                struct.sticker.write(oprot);
            }
            if (struct.isSetZOrder()) {
                oprot.writeI16(struct.zOrder);
            }
            if (struct.isSetTopLeft()) {
                struct.topLeft.write(oprot);
            }
            if (struct.isSetBottomRight()) {
                struct.bottomRight.write(oprot);
            }
            if (struct.isSetRotationDegrees()) {
                oprot.writeDouble(struct.rotationDegrees);
            }
            if (struct.isSetExternalSticker()) {
                struct.externalSticker.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, StickerPosition struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must read the same 6-bit width the writer used, then values in bit order.
            BitSet incoming = iprot.readBitSet(6);
            // Fields whose bit is clear are left as they were on the struct.
            if (incoming.get(0)) {
                struct.sticker = new SelectedSticker();
                struct.sticker.read(iprot);
                struct.setStickerIsSet(true);
            }
            if (incoming.get(1)) {
                struct.zOrder = iprot.readI16();
                struct.setZOrderIsSet(true);
            }
            if (incoming.get(2)) {
                struct.topLeft = new Point();
                struct.topLeft.read(iprot);
                struct.setTopLeftIsSet(true);
            }
            if (incoming.get(3)) {
                struct.bottomRight = new Point();
                struct.bottomRight.read(iprot);
                struct.setBottomRightIsSet(true);
            }
            if (incoming.get(4)) {
                struct.rotationDegrees = iprot.readDouble();
                struct.setRotationDegreesIsSet(true);
            }
            if (incoming.get(5)) {
                struct.externalSticker = new ExternalSticker();
                struct.externalSticker.read(iprot);
                struct.setExternalStickerIsSet(true);
            }
        }
       
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the Parcel layout and must match the Parcel constructor exactly; the
        // presence byte goes first so primitive presence survives the round trip.
        dest.writeByte(__isset_bitfield);
        // Object fields are written even when null, so absence is carried by the null reference
        // itself.
        dest.writeParcelable(sticker, flags);
        // The short is widened to an int here and narrowed back on read, so -3 round-trips as -3.
        dest.writeInt(new Short(this.zOrder));
        dest.writeParcelable(topLeft, flags);
        dest.writeParcelable(bottomRight, flags);
        dest.writeDouble(rotationDegrees);
        dest.writeParcelable(externalSticker, flags);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; reordering either side would shift every
     * later value.
     */
    public StickerPosition(Parcel in) {
        __isset_bitfield = in.readByte();
        // Uses this class's loader to resolve the nested classes recorded in the parcel.
        this.sticker = in.readParcelable(StickerPosition.class.getClassLoader());
        this.zOrder = (short) in.readInt();
        this.topLeft = in.readParcelable(StickerPosition.class.getClassLoader());
        this.bottomRight = in.readParcelable(StickerPosition.class.getClassLoader());
        this.rotationDegrees = in.readDouble();
        this.externalSticker = in.readParcelable(StickerPosition.class.getClassLoader());
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<StickerPosition> CREATOR
    = new Parcelable.Creator<StickerPosition>() {
        @Override
        public StickerPosition createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor above.
            return new StickerPosition(in);
        }
        
        @Override
        public StickerPosition[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new StickerPosition[size];
        }
    };

}

/* vim: set tabstop=4 softtabstop=4 expandtab shiftwidth=4 autoindent: */
