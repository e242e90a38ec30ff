/*
 * Holds a record of eight optional values and converts it to and from Thrift protocols and Android
 * parcels. The values are a user id, two feed item ids, three strings and two flags. Java
 * equality, hashing, ordering and text forms are built from the same values. Reference fields
 * count as present when non-null, and the two booleans keep their presence in bits of a shared
 * byte, so every method that compares, hashes, prints or serializes asks the isSet methods first.
 * read and write pick a scheme from the static map by the protocol's scheme class: the standard
 * scheme writes tagged fields ended by a stop marker, and the tuple scheme writes an 8-bit
 * presence mask followed by only the present values. Parcelling copies the presence byte and all
 * eight fields in one fixed order that the Parcel constructor must mirror.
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

/**
 * Every field is optional, so an instance from the no-argument constructor has nothing set: it
 * writes as an empty struct in both schemes, hashes as eight false presence entries and prints as
 * "CarouselElementType()".
 */
public class CarouselElementType implements ThriftStruct<CarouselElementType, CarouselElementType._Fields>, Serializable, Cloneable, Comparable<CarouselElementType>, Parcelable {
    private static final TStruct STRUCT_DESC = new TStruct("CarouselElementType");
    /**
     * Each descriptor pairs the wire name, a type code and a field id; the standard write emits it
     * before the value, and the standard read switches on the same ids 1 to 8 and expects the same
     * type codes.
     */
    private static final TField USER_FIELD_DESC = new TField("user", (byte)12, (short)1);
    private static final TField STICKER_PACK_FIELD_DESC = new TField("stickerPack", (byte)11, (short)2);
    private static final TField GAME_FIELD_DESC = new TField("game", (byte)12, (short)3);
    private static final TField VIDEO_FIELD_DESC = new TField("video", (byte)12, (short)4);
    private static final TField TAG_FIELD_DESC = new TField("tag", (byte)11, (short)5);
    /**
     * The two flags carry type code 2, the code the standard read requires before calling readBool
     * for ids 6 and 7.
     */
    private static final TField DAILY_CHALLENGE_FIELD_DESC = new TField("dailyChallenge", (byte)2, (short)6);
    private static final TField PREVIOUS_WINNER_FIELD_DESC = new TField("previousWinner", (byte)2, (short)7);
    private static final TField ELEMENT_DESCRIPTION_FIELD_DESC = new TField("elementDescription", (byte)11, (short)8);
    /**
     * Keyed by scheme class; read and write look up the entry under the key the protocol supplies.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Android looks up this static field by name to rebuild instances from a parcel; it is
     * assigned in the static block below.
     */
    public static final Parcelable.Creator<CarouselElementType> CREATOR;
    /**
     * For the reference fields, null means unset, so each isSet method is a null test and each
     * setIsSet(false) clears by assigning null.
     */
    private UserId user;
    private String stickerPack;
    private FeedItemId game;
    private FeedItemId video;
    private String tag;
    /**
     * A primitive cannot be null, so these two flags record presence in __isset_bitfield; the
     * stored value counts only when its bit is set and defaults to false.
     */
    private boolean dailyChallenge;
    private boolean previousWinner;
    private String elementDescription;
    /**
     * Bit positions in __isset_bitfield: 0 for dailyChallenge and 1 for previousWinner, the same
     * values the accessors below pass as literals.
     */
    private static final int __DAILYCHALLENGE_ISSET_ID = 0;
    private static final int __PREVIOUSWINNER_ISSET_ID = 1;
    // Bit flags recording which primitive fields have been assigned.
    private byte __isset_bitfield = 0;
    /**
     * Filled in the static block with all eight field constants.
     */
    private static final _Fields optionals[];
    /**
     * Read-only per-field metadata, built in the static block and registered with FieldMetaData
     * under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Compares field by field in id order: an unset field sorts before a set one because Boolean
     * false is less than true, and when both are set the values go through TBaseHelper.compareTo.
     * The first nonzero result is returned. For example, if this has a user and other does not,
     * true.compareTo(false) gives 1 and no later field is examined.
     */
    @Override
    public int compareTo(CarouselElementType other) {
        // Instances of different runtime classes are ordered by class name alone; a null other
        // throws NullPointerException at getClass.
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            // lastComparison holds this side's presence flag, and lastComparison1 holds the result
            // of the value comparison.
            Boolean lastComparison = Boolean.valueOf(false);
            lastComparison = Boolean.valueOf(this.isSetUser());
            int lastComparison1;
            if(lastComparison.compareTo(Boolean.valueOf(other.isSetUser())) != 0) {
                return lastComparison.compareTo(Boolean.valueOf(other.isSetUser()));
            } else if(this.isSetUser() && (lastComparison1 = TBaseHelper.compareTo(this.user, other.user)) != 0) {
                return lastComparison1;
            } else {
                lastComparison = Boolean.valueOf(this.isSetStickerPack());
                if(lastComparison.compareTo(Boolean.valueOf(other.isSetStickerPack())) != 0) {
                    return lastComparison.compareTo(Boolean.valueOf(other.isSetStickerPack()));
                } else if(this.isSetStickerPack() && (lastComparison1 = TBaseHelper.compareTo(this.stickerPack, other.stickerPack)) != 0) {
                    return lastComparison1;
                } else {
                    lastComparison = Boolean.valueOf(this.isSetGame());
                    if(lastComparison.compareTo(Boolean.valueOf(other.isSetGame())) != 0) {
                        return lastComparison.compareTo(Boolean.valueOf(other.isSetGame()));
                    } else if(this.isSetGame() && (lastComparison1 = TBaseHelper.compareTo(this.game, other.game)) != 0) {
                        return lastComparison1;
                    } else {
                        lastComparison = Boolean.valueOf(this.isSetVideo());
                        if(lastComparison.compareTo(Boolean.valueOf(other.isSetVideo())) != 0) {
                            return lastComparison.compareTo(Boolean.valueOf(other.isSetVideo()));
                        } else if(this.isSetVideo() && (lastComparison1 = TBaseHelper.compareTo(this.video, other.video)) != 0) {
                            return lastComparison1;
                        } else {
                            lastComparison = Boolean.valueOf(this.isSetTag());
                            if(lastComparison.compareTo(Boolean.valueOf(other.isSetTag())) != 0) {
                                return lastComparison.compareTo(Boolean.valueOf(other.isSetTag()));
                            } else if(this.isSetTag() && (lastComparison1 = TBaseHelper.compareTo(this.tag, other.tag)) != 0) {
                                return lastComparison1;
                            } else {
                                // Flags compare by presence bit first, and the stored booleans
                                // only when both bits are set. Two cleared flags with different
                                // leftover values therefore compare as 0.
                                lastComparison = Boolean.valueOf(this.isSetDailyChallenge());
                                if(lastComparison.compareTo(Boolean.valueOf(other.isSetDailyChallenge())) != 0) {
                                    return lastComparison.compareTo(Boolean.valueOf(other.isSetDailyChallenge()));
                                } else if(this.isSetDailyChallenge() && (lastComparison1 = TBaseHelper.compareTo(this.dailyChallenge, other.dailyChallenge)) != 0) {
                                    return lastComparison1;
                                } else {
                                    lastComparison = Boolean.valueOf(this.isSetPreviousWinner());
                                    if(lastComparison.compareTo(Boolean.valueOf(other.isSetPreviousWinner())) != 0) {
                                        return lastComparison.compareTo(Boolean.valueOf(other.isSetPreviousWinner()));
                                    } else if(this.isSetPreviousWinner() && (lastComparison1 = TBaseHelper.compareTo(this.previousWinner, other.previousWinner)) != 0) {
                                        return lastComparison1;
                                    } else {
                                        lastComparison = Boolean.valueOf(this.isSetElementDescription());
                                        if(lastComparison.compareTo(Boolean.valueOf(other.isSetElementDescription())) != 0) {
                                            return lastComparison.compareTo(Boolean.valueOf(other.isSetElementDescription()));
                                        } else if(this.isSetElementDescription() && (lastComparison1 = TBaseHelper.compareTo(this.elementDescription, other.elementDescription)) != 0) {
                                            return lastComparison1;
                                        } else {
                                            // Zero only when every field matched in presence and,
                                            // where present, in value.
                                            return 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false for null, and otherwise requires each field to have the same presence on both
     * sides and, where present, equal values. Nested ids use deepEquals, strings use equals and
     * flags use ==.
     */
    public boolean equalsTyped(CarouselElementType that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_user = this.isSetUser();
            boolean that_present_user = that.isSetUser();
            // If exactly one side has the field, the next test returns false; if neither has it,
            // the field is skipped.
            if(this_present_user || that_present_user) {
                if(!this_present_user || !that_present_user) {
                    return false;
                }

                // Both sides are non-null here, since presence of a reference field is the
                // non-null value itself.
                if(!this.user.deepEquals(that.user)) {
                    return false;
                }
            }

            boolean this_present_stickerPack = this.isSetStickerPack();
            boolean that_present_stickerPack = that.isSetStickerPack();
            if(this_present_stickerPack || that_present_stickerPack) {
                if(!this_present_stickerPack || !that_present_stickerPack) {
                    return false;
                }

                if(!this.stickerPack.equals(that.stickerPack)) {
                    return false;
                }
            }

            boolean this_present_game = this.isSetGame();
            boolean that_present_game = that.isSetGame();
            if(this_present_game || that_present_game) {
                if(!this_present_game || !that_present_game) {
                    return false;
                }

                if(!this.game.deepEquals(that.game)) {
                    return false;
                }
            }

            boolean this_present_video = this.isSetVideo();
            boolean that_present_video = that.isSetVideo();
            if(this_present_video || that_present_video) {
                if(!this_present_video || !that_present_video) {
                    return false;
                }

                if(!this.video.deepEquals(that.video)) {
                    return false;
                }
            }

            boolean this_present_tag = this.isSetTag();
            boolean that_present_tag = that.isSetTag();
            if(this_present_tag || that_present_tag) {
                if(!this_present_tag || !that_present_tag) {
                    return false;
                }

                if(!this.tag.equals(that.tag)) {
                    return false;
                }
            }

            // Flags go by their presence bits, so a cleared flag whose leftover value differs does
            // not make the instances unequal.
            boolean this_present_dailyChallenge = this.isSetDailyChallenge();
            boolean that_present_dailyChallenge = that.isSetDailyChallenge();
            if(this_present_dailyChallenge || that_present_dailyChallenge) {
                if(!this_present_dailyChallenge || !that_present_dailyChallenge) {
                    return false;
                }

                if(this.dailyChallenge != that.dailyChallenge) {
                    return false;
                }
            }

            boolean this_present_previousWinner = this.isSetPreviousWinner();
            boolean that_present_previousWinner = that.isSetPreviousWinner();
            if(this_present_previousWinner || that_present_previousWinner) {
                if(!this_present_previousWinner || !that_present_previousWinner) {
                    return false;
                }

                if(this.previousWinner != that.previousWinner) {
                    return false;
                }
            }

            boolean this_present_elementDescription = this.isSetElementDescription();
            boolean that_present_elementDescription = that.isSetElementDescription();
            if(this_present_elementDescription || that_present_elementDescription) {
                if(!this_present_elementDescription || !that_present_elementDescription) {
                    return false;
                }

                if(!this.elementDescription.equals(that.elementDescription)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Builds a list of each field's presence flag, followed by its value when present, in id
     * order, and returns the list's hash. An unset field adds only a false entry, so a leftover
     * value in a cleared flag does not change the result.
     */
    @Override
    public int hashCode() {
        ArrayList list = new ArrayList();
        boolean present_user = this.isSetUser();
        list.add(Boolean.valueOf(present_user));
        if(present_user) {
            list.add(this.user);
        }

        boolean present_stickerPack = this.isSetStickerPack();
        list.add(Boolean.valueOf(present_stickerPack));
        if(present_stickerPack) {
            list.add(this.stickerPack);
        }

        boolean present_game = this.isSetGame();
        list.add(Boolean.valueOf(present_game));
        if(present_game) {
            list.add(this.game);
        }

        boolean present_video = this.isSetVideo();
        list.add(Boolean.valueOf(present_video));
        if(present_video) {
            list.add(this.video);
        }

        boolean present_tag = this.isSetTag();
        list.add(Boolean.valueOf(present_tag));
        if(present_tag) {
            list.add(this.tag);
        }

        boolean present_dailyChallenge = this.isSetDailyChallenge();
        list.add(Boolean.valueOf(present_dailyChallenge));
        if(present_dailyChallenge) {
            // The flag is boxed so it can join the list; when present it adds a second entry after
            // its presence entry.
            list.add(Boolean.valueOf(this.dailyChallenge));
        }

        boolean present_previousWinner = this.isSetPreviousWinner();
        list.add(Boolean.valueOf(present_previousWinner));
        if(present_previousWinner) {
            list.add(Boolean.valueOf(this.previousWinner));
        }

        boolean present_elementDescription = this.isSetElementDescription();
        list.add(Boolean.valueOf(present_elementDescription));
        if(present_elementDescription) {
            list.add(this.elementDescription);
        }

        return list.hashCode();
    }

    /**
     * Bit 0 is the one isSetDailyChallenge passes to EncodingUtils.setBit. Clearing it leaves the
     * stored boolean as it was.
     */
    public void setDailyChallengeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * For reference fields, true does nothing because assigning a non-null value already marks
     * presence, and false discards the value.
     */
    public void setElementDescriptionIsSet(boolean value) {
        if(!value) {
            this.elementDescription = null;
        }

    }

    public void setGameIsSet(boolean value) {
        if(!value) {
            this.game = null;
        }

    }

    /**
     * Uses bit 1 for previousWinner; clearing it keeps the stored boolean, which only stops
     * counting.
     */
    public void setPreviousWinnerIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    public void setStickerPackIsSet(boolean value) {
        if(!value) {
            this.stickerPack = null;
        }

    }

    public void setTagIsSet(boolean value) {
        if(!value) {
            this.tag = null;
        }

    }

    public void setUserIsSet(boolean value) {
        if(!value) {
            this.user = null;
        }

    }

    public void setVideoIsSet(boolean value) {
        if(!value) {
            this.video = null;
        }

    }

    /**
     * Null or any object that is not a CarouselElementType gives false. A subclass instance passes
     * the instanceof test and goes on to the field comparison, unlike compareTo, which orders
     * different classes by name.
     */
    @Override
    public boolean equals(Object that) {
        return that == null?false:(that instanceof CarouselElementType?this.equalsTyped((CarouselElementType)that):false);
    }

    static {
        // Both factories must be in the map before any read or write, since read and write fetch their
        // scheme from it.
        schemes.put(StandardScheme.class, new CarouselElementTypeStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CarouselElementTypeTupleSchemeFactory());
        // The creator rebuilds through the Parcel constructor, so that constructor must read in
        // the order writeToParcel writes.
        CREATOR = new Creator<CarouselElementType>() {
            @Override
            public CarouselElementType createFromParcel(Parcel in) {
                return new CarouselElementType(in);
            }

            @Override
            public CarouselElementType[] newArray(int size) {
                return new CarouselElementType[size];
            }
        };
        // All eight fields are listed, matching their use as optional everywhere else in the
        // class.
        optionals = new _Fields[]{_Fields.USER, _Fields.STICKER_PACK, _Fields.GAME, _Fields.VIDEO, _Fields.TAG, _Fields.DAILY_CHALLENGE, _Fields.PREVIOUS_WINNER, _Fields.ELEMENT_DESCRIPTION};
        // Each entry gives the wire name, the requirement code 2 shared by all eight fields, and
        // the value type; struct fields also carry their class, UserId or FeedItemId.
        Map tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.USER, new FieldMetaData("user", (byte)2, new StructMetaData((byte)12, UserId.class)));
        tmpMap.put(_Fields.STICKER_PACK, new FieldMetaData("stickerPack", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.GAME, new FieldMetaData("game", (byte)2, new StructMetaData((byte)12, FeedItemId.class)));
        tmpMap.put(_Fields.VIDEO, new FieldMetaData("video", (byte)2, new StructMetaData((byte)12, FeedItemId.class)));
        tmpMap.put(_Fields.TAG, new FieldMetaData("tag", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.DAILY_CHALLENGE, new FieldMetaData("dailyChallenge", (byte)2, new FieldValueMetaData((byte)2)));
        tmpMap.put(_Fields.PREVIOUS_WINNER, new FieldMetaData("previousWinner", (byte)2, new FieldValueMetaData((byte)2)));
        tmpMap.put(_Fields.ELEMENT_DESCRIPTION, new FieldMetaData("elementDescription", (byte)2, new FieldValueMetaData((byte)11)));
        // The map is wrapped read-only before registration, so the registry under this class and
        // the public field share the same unmodifiable view.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CarouselElementType.class, (Map) metaDataMap);
    }

    /**
     * Ids 1 to 8 match the descriptor ids above, the case labels in the standard read and, shifted
     * down by one, the bit positions in the tuple scheme.
     */
    public static enum _Fields implements org.apache.thrift.TFieldIdEnum {
        USER((short)1, "user"),
        STICKER_PACK((short)2, "stickerPack"),
        GAME((short)3, "game"),
        VIDEO((short)4, "video"),
        TAG((short)5, "tag"),
        DAILY_CHALLENGE((short)6, "dailyChallenge"),
        PREVIOUS_WINNER((short)7, "previousWinner"),
        ELEMENT_DESCRIPTION((short)8, "elementDescription");
        /**
         * Filled once, when the enum initializes, with every constant keyed by its wire name.
         */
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
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Leaves every reference null and the bitfield at 0, so no field is set.
     */
    public CarouselElementType() {
    }

    public boolean isSetUser() {
        return this.user != null;
    }

    public boolean isSetStickerPack() {
        return this.stickerPack != null;
    }

    public boolean isSetGame() {
        return this.game != null;
    }

    public boolean isSetVideo() {
        return this.video != null;
    }

    public boolean isSetTag() {
        return this.tag != null;
    }

    /**
     * Tests bit 0 of __isset_bitfield; the stored boolean alone cannot tell a set false from an
     * unset flag.
     */
    public boolean isSetDailyChallenge() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public boolean isSetPreviousWinner() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public boolean isSetElementDescription() {
        return this.elementDescription != null;
    }

    /**
     * Zero tells Android the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads exactly in the order writeToParcel writes: presence byte, user, stickerPack, game,
     * video, tag, two ints, description. A change on either side must be copied to the other, or
     * later fields take the wrong bytes.
     */
    public CarouselElementType(Parcel in) {
        // The bitfield is restored as a whole, so a flag that was set to false stays set after a
        // parcel round trip.
        this.__isset_bitfield = in.readByte();
        // The class loader of this class is used to find the nested parcelable classes; a null
        // written by writeParcelable comes back as null and stays unset.
        this.user = (UserId)in.readParcelable(CarouselElementType.class.getClassLoader());
        this.stickerPack = in.readString();
        this.game = (FeedItemId)in.readParcelable(CarouselElementType.class.getClassLoader());
        this.video = (FeedItemId)in.readParcelable(CarouselElementType.class.getClassLoader());
        this.tag = in.readString();
        // Flags travel as ints written as 1 or 0; only 1 reads back as true.
        this.dailyChallenge = in.readInt() == 1;
        this.previousWinner = in.readInt() == 1;
        this.elementDescription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(this.__isset_bitfield);
        parcel.writeParcelable(this.user, i);
        parcel.writeString(this.stickerPack);
        parcel.writeParcelable(this.game, i);
        parcel.writeParcelable(this.video, i);
        parcel.writeString(this.tag);
        parcel.writeInt((int)(this.dailyChallenge?1:0));
        parcel.writeInt((int)(this.previousWinner?1:0));
        parcel.writeString(this.elementDescription);
    }

    // Checks the nested structs; every field of this struct is optional.
    public void validate() throws TException {
        UserId user = this.user;
        // A null nested id is unset and is skipped.
        if(user != null) {
            user.validate();
        }

        FeedItemId game = this.game;
        if(game != null) {
            game.validate();
        }

        FeedItemId video = this.video;
        if(video != null) {
            video.validate();
        }

    }

    /**
     * Lists only the set fields as name:value pairs in id order, and first tracks whether a ", "
     * separator is needed. For example, with only tag "x" and dailyChallenge true the result is
     * CarouselElementType(tag:x, dailyChallenge:true).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CarouselElementType(");
        boolean first = true;
        if(this.isSetUser()) {
            sb.append("user:");
            if(this.user == null) {
                sb.append("null");
            } else {
                sb.append(this.user);
            }
            first = false;
        }

        if(this.isSetStickerPack()) {
            if(!first) {
                sb.append(", ");
            }
            sb.append("stickerPack:");
            if(this.stickerPack == null) {
                sb.append("null");
            } else {
                sb.append(this.stickerPack);
            }
            first = false;
        }

        if(this.isSetGame()) {
            if(!first) {
                sb.append(", ");
            }
            sb.append("game:");
            if(this.game == null) {
                sb.append("null");
            } else {
                sb.append(this.game);
            }
            first = false;
        }

        if(this.isSetVideo()) {
            if(!first) {
                sb.append(", ");
            }
            sb.append("video:");
            if(this.video == null) {
                sb.append("null");
            } else {
                sb.append(this.video);
            }
            first = false;
        }

        if(this.isSetTag()) {
            if(!first) {
                sb.append(", ");
            }
            sb.append("tag:");
            if(this.tag == null) {
                sb.append("null");
            } else {
                sb.append(this.tag);
            }
            first = false;
        }

        if(this.isSetDailyChallenge()) {
            if(!first) {
                sb.append(", ");
            }
            sb.append("dailyChallenge:");
            // Only set flags reach this point, so an unset flag prints nothing at all rather than
            // false.
            sb.append(this.dailyChallenge);
            first = false;
        }

        if(this.isSetPreviousWinner()) {
            if(!first) {
                sb.append(", ");
            }
            sb.append("previousWinner:");
            sb.append(this.previousWinner);
            first = false;
        }

        // This is the last field, so first is not updated afterwards.
        if(this.isSetElementDescription()) {
            if(!first) {
                sb.append(", ");
            }
            sb.append("elementDescription:");
            if(this.elementDescription == null) {
                sb.append("null");
            } else {
                sb.append(this.elementDescription);
            }
        }

        return sb.append(")").toString();
    }

    /**
     * The protocol's scheme class selects the factory, and a new scheme object fills this instance
     * in place for each call; a scheme class absent from the map yields null there and throws
     * NullPointerException.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Same lookup as read, but calls the scheme's write.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Returns a new tuple scheme on each call.
     */
    private static class CarouselElementTypeTupleSchemeFactory implements SchemeFactory {
        private CarouselElementTypeTupleSchemeFactory() {
        }

        @Override
        public CarouselElementTypeTupleScheme getScheme() {
            return new CarouselElementTypeTupleScheme();
        }
    }

    /**
     * Compact form for TTupleProtocol that writes no field headers, only the mask and then the
     * present values. Both sides must agree on the field set and order, because nothing on the
     * wire names a field. For example, with only stickerPack and previousWinner set, bits 1 and 6
     * are on and the stream holds the mask, then the string, then the bool.
     */
    private static class CarouselElementTypeTupleScheme extends TupleScheme<CarouselElementType> {
        private CarouselElementTypeTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, CarouselElementType struct) throws TException {
            // Throws ClassCastException if the protocol is not a TTupleProtocol.
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // One presence bit per field, in field id order.
            BitSet optionals = new BitSet();
            if(struct.isSetUser()) {
                optionals.set(0);
            }

            if(struct.isSetStickerPack()) {
                optionals.set(1);
            }

            if(struct.isSetGame()) {
                optionals.set(2);
            }

            if(struct.isSetVideo()) {
                optionals.set(3);
            }

            if(struct.isSetTag()) {
                optionals.set(4);
            }

            if(struct.isSetDailyChallenge()) {
                optionals.set(5);
            }

            if(struct.isSetPreviousWinner()) {
                optionals.set(6);
            }

            if(struct.isSetElementDescription()) {
                optionals.set(7);
            }

            // The width 8 must match readBitSet(8) in read, or the mask and the values after it
            // are misaligned.
            oprot.writeBitSet(optionals, 8);
            // Values are written in the same bit order that read reads them back in.
            if(struct.isSetUser()) {
                // Nested ids are written through the same tuple protocol, so their own layout
                // follows the tuple form as well.
                struct.user.write(oprot);
            }

            if(struct.isSetStickerPack()) {
                oprot.writeString(struct.stickerPack);
            }

            if(struct.isSetGame()) {
                struct.game.write(oprot);
            }

            if(struct.isSetVideo()) {
                struct.video.write(oprot);
            }

            if(struct.isSetTag()) {
                oprot.writeString(struct.tag);
            }

            if(struct.isSetDailyChallenge()) {
                oprot.writeBool(struct.dailyChallenge);
            }

            if(struct.isSetPreviousWinner()) {
                oprot.writeBool(struct.previousWinner);
            }

            if(struct.isSetElementDescription()) {
                oprot.writeString(struct.elementDescription);
            }

        }

        @Override
        public void read(TProtocol prot, CarouselElementType struct) throws TException {
            // Unlike the standard read, this read does not call validate afterwards.
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Bits are tested in the order write set them, and each set bit consumes the next
            // value from the stream.
            BitSet incoming = iprot.readBitSet(8);
            if(incoming.get(0)) {
                // A fresh nested object is made for each read and filled from the stream.
                struct.user = new UserId();
                struct.user.read(iprot);
                // For reference fields this call changes nothing, since the non-null assignment
                // above already marks presence.
                struct.setUserIsSet(true);
            }

            if(incoming.get(1)) {
                struct.stickerPack = iprot.readString();
                struct.setStickerPackIsSet(true);
            }

            if(incoming.get(2)) {
                struct.game = new FeedItemId();
                struct.game.read(iprot);
                struct.setGameIsSet(true);
            }

            if(incoming.get(3)) {
                struct.video = new FeedItemId();
                struct.video.read(iprot);
                struct.setVideoIsSet(true);
            }

            if(incoming.get(4)) {
                struct.tag = iprot.readString();
                struct.setTagIsSet(true);
            }

            if(incoming.get(5)) {
                // For flags the bit must be set after the value is stored, or the value would not
                // count as present.
                struct.dailyChallenge = iprot.readBool();
                struct.setDailyChallengeIsSet(true);
            }

            if(incoming.get(6)) {
                struct.previousWinner = iprot.readBool();
                struct.setPreviousWinnerIsSet(true);
            }

            if(incoming.get(7)) {
                struct.elementDescription = iprot.readString();
                struct.setElementDescriptionIsSet(true);
            }

        }
    }

    /**
     * Returns a new standard scheme on each call.
     */
    private static class CarouselElementTypeStandardSchemeFactory implements SchemeFactory {
        private CarouselElementTypeStandardSchemeFactory() {
        }

        @Override
        public CarouselElementTypeStandardScheme getScheme() {
            return new CarouselElementTypeStandardScheme();
        }
    }

    /**
     * Tagged form: write emits a header for each present field, and read loops over headers until
     * the stop marker, so fields may arrive in any order.
     */
    private static class CarouselElementTypeStandardScheme extends StandardScheme<CarouselElementType> {
        private CarouselElementTypeStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, CarouselElementType struct) throws TException {
            // Fields already set on this instance stay as they are unless the stream carries their
            // id.
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the stop marker that writeFieldStop emits; validate then checks the
                // nested ids that were read.
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // A known id with an unexpected type code is skipped rather than read; for
                // example, id 6 arriving as a string leaves dailyChallenge unset.
                switch(schemeField.id) {
                    case 1:
                        if(schemeField.type == 12) {
                            struct.user = new UserId();
                            struct.user.read(iprot);
                            struct.setUserIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if(schemeField.type == 11) {
                            struct.stickerPack = iprot.readString();
                            struct.setStickerPackIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if(schemeField.type == 12) {
                            struct.game = new FeedItemId();
                            struct.game.read(iprot);
                            struct.setGameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if(schemeField.type == 12) {
                            struct.video = new FeedItemId();
                            struct.video.read(iprot);
                            struct.setVideoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if(schemeField.type == 11) {
                            struct.tag = iprot.readString();
                            struct.setTagIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if(schemeField.type == 2) {
                            struct.dailyChallenge = iprot.readBool();
                            struct.setDailyChallengeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if(schemeField.type == 2) {
                            struct.previousWinner = iprot.readBool();
                            struct.setPreviousWinnerIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if(schemeField.type == 11) {
                            struct.elementDescription = iprot.readString();
                            struct.setElementDescriptionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 to 8 are skipped by their type code, so data carrying extra
                    // fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Called after every field, skipped ones included, before the next header is read.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, CarouselElementType struct) throws TException {
            // validate runs first, so an invalid nested id throws before any bytes are written.
            struct.validate();
            oprot.writeStructBegin(CarouselElementType.STRUCT_DESC);
            // For reference fields the null test and the isSet test agree, and an unset field is
            // left out entirely.
            if(struct.user != null && struct.isSetUser()) {
                oprot.writeFieldBegin(CarouselElementType.USER_FIELD_DESC);
                struct.user.write(oprot);
                oprot.writeFieldEnd();
            }

            if(struct.stickerPack != null && struct.isSetStickerPack()) {
                oprot.writeFieldBegin(CarouselElementType.STICKER_PACK_FIELD_DESC);
                oprot.writeString(struct.stickerPack);
                oprot.writeFieldEnd();
            }

            if(struct.game != null && struct.isSetGame()) {
                oprot.writeFieldBegin(CarouselElementType.GAME_FIELD_DESC);
                struct.game.write(oprot);
                oprot.writeFieldEnd();
            }

            if(struct.video != null && struct.isSetVideo()) {
                oprot.writeFieldBegin(CarouselElementType.VIDEO_FIELD_DESC);
                struct.video.write(oprot);
                oprot.writeFieldEnd();
            }

            if(struct.tag != null && struct.isSetTag()) {
                oprot.writeFieldBegin(CarouselElementType.TAG_FIELD_DESC);
                oprot.writeString(struct.tag);
                oprot.writeFieldEnd();
            }

            // A flag is written only when its bit is set, so a flag never set is absent on the
            // wire rather than written as false.
            if(struct.isSetDailyChallenge()) {
                oprot.writeFieldBegin(CarouselElementType.DAILY_CHALLENGE_FIELD_DESC);
                oprot.writeBool(struct.dailyChallenge);
                oprot.writeFieldEnd();
            }

            if(struct.isSetPreviousWinner()) {
                oprot.writeFieldBegin(CarouselElementType.PREVIOUS_WINNER_FIELD_DESC);
                oprot.writeBool(struct.previousWinner);
                oprot.writeFieldEnd();
            }

            if(struct.elementDescription != null && struct.isSetElementDescription()) {
                oprot.writeFieldBegin(CarouselElementType.ELEMENT_DESCRIPTION_FIELD_DESC);
                oprot.writeString(struct.elementDescription);
                oprot.writeFieldEnd();
            }

            // The stop marker ends the field list, and it is the only thing that ends the loop in
            // read.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
