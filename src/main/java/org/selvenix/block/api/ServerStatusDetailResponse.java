package org.selvenix.block.api;

import com.evnovia.hapi.node.base.NodeAddressBook;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import org.selvenix.block.api.codec.ServerStatusDetailResponseJsonCodec;
import org.selvenix.block.api.codec.ServerStatusDetailResponseProtoCodec;
import org.selvenix.block.api.schema.ServerStatusDetailResponseSchema;

/**
 * Describes detailed information regarding a block node, including node version
 * information, current historic block availability, current available TSS
 * information, and address book.
 * 
 * @param versionInformation version information for this block node
 * @param availableRanges historic block availability information
 * @param tssData current available TSS parameters
 * @param nodeAddressBook current address book of consensus nodes
 * @param unknownFields A list of unknown fields that were encountered when parsing this message (null in most cases - the only time this is non-null is if a new version of the protobuf message was introduced that added new fields in the newer version and this instance of the class was created by parsing the byte array with the newer version of the codec)
 */
@SuppressWarnings({"DataFlowIssue", "SpellingInspection", "MutablePublicArray", "unused", "UnnecessarilyFullyQualified", "SpellCheckingInspection"})
public final class ServerStatusDetailResponse {
    /**
     * Protobuf parse and write codec for serializing messages of this type
     */
    @SuppressWarnings("StaticInitializerReferencesSubClass")
    public static final Codec<ServerStatusDetailResponse> PROTOBUF = new ServerStatusDetailResponseProtoCodec();

    /**
     * JSON parse and write codec for serializing messages of this type
     */
    @SuppressWarnings("StaticInitializerReferencesSubClass")
    public static final JsonCodec<ServerStatusDetailResponse> JSON = new ServerStatusDetailResponseJsonCodec();

    /**
     * Default instance of this object with all default values set
     */
    @SuppressWarnings("StaticInitializerReferencesSubClass")
    public static final ServerStatusDetailResponse DEFAULT = newBuilder().build();

    // The three message fields use null to mean absent. The has* methods test exactly this, and
    // the builder starts them all at null.
    @Nullable
    private final BlockNodeVersions versionInformation;
    // Never null: every constructor and builder path replaces a null list with an empty one.
    @NonNull
    private final List<BlockRange> availableRanges;
    @Nullable
    private final TssData tssData;
    @Nullable
    private final NodeAddressBook nodeAddressBook;
    // Never null, like availableRanges.
    @NonNull
    private final List<BlockRange> storedRanges;
    @Nullable
    private final RangedAddressBookHistory rangedAddressBookHistory;
    private int cachedHashCode = -1;
    private int cachedProtobufSize = -1;
    private final List<UnknownField> unknownFields;

    /**
     * Constructor for ServerStatusDetailResponse.
     * @param versionInformation
     * 		version information for this block node
     * @param availableRanges
     * 		historic block availability information
     * @param tssData
     * 		current available TSS parameters
     * @param nodeAddressBook
     * 		current address book of consensus nodes
     * @param storedRanges
     * 		block ranges stored by this block node
     * @param rangedAddressBookHistory
     * 		address book history, one book for each range of blocks
     */
    public ServerStatusDetailResponse(
            @Nullable final BlockNodeVersions versionInformation,
            @Nullable final List<BlockRange> availableRanges,
            @Nullable final TssData tssData,
            @Nullable final NodeAddressBook nodeAddressBook,
            @Nullable final List<BlockRange> storedRanges,
            @Nullable final RangedAddressBookHistory rangedAddressBookHistory) {
        this.unknownFields = null;
        this.versionInformation = versionInformation;
        // The ranges list is stored as given, without being copied or wrapped. Changes made
        // through the caller's reference later show through this object.
        this.availableRanges = availableRanges == null ? Collections.emptyList() : availableRanges;
        this.tssData = tssData;
        this.nodeAddressBook = nodeAddressBook;
        this.storedRanges = storedRanges == null ? Collections.emptyList() : storedRanges;
        this.rangedAddressBookHistory = rangedAddressBookHistory;
    }

    /**
     * Constructor for ServerStatusDetailResponse.
     * @param versionInformation
     * 		version information for this block node
     * @param availableRanges
     * 		historic block availability information
     * @param tssData
     * 		current available TSS parameters
     * @param nodeAddressBook
     * 		current address book of consensus nodes
     * @param storedRanges
     * 		block ranges stored by this block node
     * @param rangedAddressBookHistory
     * 		address book history, one book for each range of blocks
     * @param unknownFields A list of unknown fields that were encountered when parsing this message (null in most cases - the only time this is non-null is if a new version of the protobuf message was introduced that added new fields in the newer version and this instance of the class was created by parsing the byte array with the newer version of the codec)
     */
    public ServerStatusDetailResponse(
            @Nullable final BlockNodeVersions versionInformation,
            @Nullable final List<BlockRange> availableRanges,
            @Nullable final TssData tssData,
            @Nullable final NodeAddressBook nodeAddressBook,
            @Nullable final List<BlockRange> storedRanges,
            @Nullable final RangedAddressBookHistory rangedAddressBookHistory,
            @Nullable final List<UnknownField> unknownFields) {
        // unmodifiableList wraps the caller's list rather than copying it. Only the ranges list is
        // left unwrapped.
        this.unknownFields = (unknownFields == null) ? null : Collections.unmodifiableList(unknownFields);
        this.versionInformation = versionInformation;
        this.availableRanges = availableRanges == null ? Collections.emptyList() : availableRanges;
        this.tssData = tssData;
        this.nodeAddressBook = nodeAddressBook;
        this.storedRanges = storedRanges == null ? Collections.emptyList() : storedRanges;
        this.rangedAddressBookHistory = rangedAddressBookHistory;
    }

    /**
     * Getter for the field {@link #versionInformation}.
     * @return
     * 		version information for this block node
     */
    public BlockNodeVersions versionInformation() {
        return versionInformation;
    }

    /**
     * Getter for the field {@link #availableRanges}.
     * @return
     * 		historic block availability information
     */
    public List<BlockRange> availableRanges() {
        // Returns the stored list itself. Whether it can be modified depends on what was passed
        // in: the varargs builder setter yields an immutable List.of.
        return availableRanges;
    }

    /**
     * Getter for the field {@link #tssData}.
     * @return
     * 		current available TSS parameters
     */
    public TssData tssData() {
        return tssData;
    }

    /**
     * Getter for the field {@link #nodeAddressBook}.
     * @return
     * 		current address book of consensus nodes
     */
    public NodeAddressBook nodeAddressBook() {
        return nodeAddressBook;
    }

    /**
     * Getter for the field {@link #storedRanges}.
     * @return
     * 		block ranges stored by this block node
     */
    public List<BlockRange> storedRanges() {
        return storedRanges;
    }

    /**
     * Getter for the field {@link #rangedAddressBookHistory}.
     * @return
     * 		address book history, one book for each range of blocks
     */
    public RangedAddressBookHistory rangedAddressBookHistory() {
        return rangedAddressBookHistory;
    }

    /**
     * Access the unknown fields of the object.
     * <p>
     * These are fields from a future version of the protocol buffer that are not
     * understood by this version of the software.
     * </p><p>
     * Unknown fields in received proto3 messages must be preserved when building the message for forwarding.
     * See, for example, <a href="https://protobuf.dev/programming-guides/proto3/#unknowns">
     *     Unknowns in the Proto3 Language Guide</a>.
     * </p>
     * @return The unknownFields, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // EMPTY_LIST is the shared raw empty list, so no list is allocated per call; callers
        // cannot add to it.
        return (unknownFields == null) ? Collections.EMPTY_LIST : unknownFields;
    }

    /**
     * Return the size of this object in <a href="https://protobuf.dev/programming-guides/encoding/">protobuf format</a>.
     * @return The size in bytes of the protobuf bytes that would be produced by writing this object into a PBJ Bytes.
     */
    public int protobufSize() {
        // Computed on first call and then reused. The value includes the sizes of nested messages,
        // each taken from that type's own PROTOBUF codec.
        if (cachedProtobufSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ServerStatusDetailResponseSchema.VERSION_INFORMATION, versionInformation, BlockNodeVersions.PROTOBUF);
            // Ranges are sized as a repeated message field, one entry per element. An empty list
            // adds nothing.
            _size += ProtoWriterTools.sizeOfMessageList(ServerStatusDetailResponseSchema.AVAILABLE_RANGES, availableRanges, BlockRange.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ServerStatusDetailResponseSchema.TSS_DATA, tssData, TssData.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ServerStatusDetailResponseSchema.NODE_ADDRESS_BOOK, nodeAddressBook, NodeAddressBook.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(ServerStatusDetailResponseSchema.STORED_RANGES, storedRanges, BlockRange.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ServerStatusDetailResponseSchema.RANGED_ADDRESS_BOOK_HISTORY, rangedAddressBookHistory, RangedAddressBookHistory.PROTOBUF);
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    UnknownField uf = unknownFields.get(i);
                    // Each unknown field adds its tag varint plus its stored bytes. Example: field
                    // 5 with wire type ordinal 2 gives tag 42, one varint byte, so 20 stored bytes
                    // add 21.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping to a negative size
                    // if a stored length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufSize = _size;
        }
        return cachedProtobufSize;
    }

    /**
     * Overriding to match the equals method
     */
    @Override
    public int hashCode() {
        if (cachedHashCode == -1) {
            int result = 1;
            // DEFAULT leaves these message fields null, so this check only leaves out absent
            // values. Any set value, even an empty message, adds to the hash.
            if(this.versionInformation != null && !this.versionInformation.equals(DEFAULT.versionInformation)) {
                result = 31 * result + this.versionInformation.hashCode();
            }
            {
                // Ranges are hashed in list order with no DEFAULT check. An empty list adds
                // nothing, and a null element only multiplies by 31. Example: one range whose hash
                // is h gives result = 31 * 1 + h before mixing.
                List availableRangesList = this.availableRanges;
                if (availableRangesList != null) {
                    for (Object e : availableRangesList) {
                        if (e != null) {
                            result = 31 * result + e.hashCode();
                        } else {
                            result = 31 * result;
                        }
                    }
                }
            }
            if(this.tssData != null && !this.tssData.equals(DEFAULT.tssData)) {
                result = 31 * result + this.tssData.hashCode();
            }
            if(this.nodeAddressBook != null && !this.nodeAddressBook.equals(DEFAULT.nodeAddressBook)) {
                result = 31 * result + this.nodeAddressBook.hashCode();
            }
            if (!this.storedRanges.isEmpty()) {
                result = 31 * result + this.storedRanges.hashCode();
            }
            if(this.rangedAddressBookHistory != null && !this.rangedAddressBookHistory.equals(DEFAULT.rangedAddressBookHistory)) {
                result = 31 * result + this.rangedAddressBookHistory.hashCode();
            }
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // Force the hash to spread the bits around some more.
            long hashCode = result;
            // These shift-add and xor rounds run on a long so no bits are lost midway. Only the
            // low 32 bits are kept by the cast at the end.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            cachedHashCode = (int)hashCode;
        }
        return cachedHashCode;
    }

    /**
     * Overriding equals method
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final ServerStatusDetailResponse thatObj = (ServerStatusDetailResponse)that;
        // Check the hash code, if it is calculated on both that and this. Note that
        // we don't require that the hash is calculated on `that`, because we are ok
        // doing the additional work of checking more fields when we know that `this`
        // was used in a map or was compared, but have no idea the same thing is true
        // for `that`.
        if (this.cachedHashCode != -1 && thatObj.cachedHashCode != -1 && this.cachedHashCode != thatObj.cachedHashCode) {
            return false;
        }
        // Each nullable field is checked in two steps: null against set fails first, then equals
        // is called only when this side is set. Two nulls pass.
        if ((versionInformation == null) && (thatObj.versionInformation != null)) {
            return false;
        }
        if (versionInformation != null && !versionInformation.equals(thatObj.versionInformation)) {
            return false;
        }
        if ((availableRanges == null) && (thatObj.availableRanges != null)) {
            return false;
        }
        // List.equals depends on order, so the same ranges in a different order are unequal. This
        // is consistent with hashCode, which also depends on order.
        if (availableRanges != null && !availableRanges.equals(thatObj.availableRanges)) {
            return false;
        }
        if ((tssData == null) && (thatObj.tssData != null)) {
            return false;
        }
        if (tssData != null && !tssData.equals(thatObj.tssData)) {
            return false;
        }
        if ((nodeAddressBook == null) && (thatObj.nodeAddressBook != null)) {
            return false;
        }
        if (nodeAddressBook != null && !nodeAddressBook.equals(thatObj.nodeAddressBook)) {
            return false;
        }
        if (!storedRanges.equals(thatObj.storedRanges)) {
            return false;
        }
        if ((rangedAddressBookHistory == null) && (thatObj.rangedAddressBookHistory != null)) {
            return false;
        }
        if (rangedAddressBookHistory != null && !rangedAddressBookHistory.equals(thatObj.rangedAddressBookHistory)) {
            return false;
        }
        // A null list and an empty list count as equal, matching hashCode, where neither adds
        // anything.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) {
                return false;
            }
            // they are both present and both have a value
            if (!unknownFields.equals(thatObj.unknownFields)) {
                return false;
            }
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
            // this set of unknown fields is null/empty but the other is not
            return false;
        }
        return true;
    }

    /**
     * Overriding toString method for debugging
     */
    @Override
    public String toString() {
        String unknownFieldsString = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        // Nested messages and the ranges list are printed through their own toString. Unknown
        // fields are appended only when there is at least one.
        return "ServerStatusDetailResponse["
                +"versionInformation=" + versionInformation
                +", availableRanges=" + availableRanges
                +", tssData=" + tssData
                +", nodeAddressBook=" + nodeAddressBook
                +", storedRanges=" + storedRanges
                +", rangedAddressBookHistory=" + rangedAddressBookHistory
                + ((unknownFieldsString == null) ? "" : ", " + unknownFieldsString)
                + "]";
    }

    /**
     * Return true if field {@link #versionInformation} has been set to a value, otherwise false.
     * This field has "original member field presence", which means it can be tested for the presence of a value.
     * @return True if field {@link #versionInformation} has been set to a value, otherwise false.
     */
    public boolean hasVersionInformation() {
        // Presence means exactly "not null". A set message whose own fields are all defaults still
        // counts as present.
        return (versionInformation != null);
    }

    /**
     * Getter for the field {@link #versionInformation}, with support for default values.
     * @param defaultValue the value to return if the field is not present (null or not set to a value)
     * @return If set, the value of the field {@link #versionInformation}, else the provided default value.
     */
    public BlockNodeVersions versionInformationOrElse(@NonNull final BlockNodeVersions defaultValue) {
        // The default is returned only when the field is null. It is not checked here, so a null
        // default passes straight through.
        return hasVersionInformation() ? versionInformation : defaultValue;
    }

    /**
     * Getter for the field {@link #versionInformation} that requires a value to be set.
     * @return The value of the field {@link #versionInformation}.
     * @throws NullPointerException if the field does not have a value set.
     */
    @NonNull
    public BlockNodeVersions versionInformationOrThrow() {
        // Throws NullPointerException with the field name in its message when the field is absent.
        return Objects.requireNonNull(versionInformation, "Field versionInformation is null");
    }

    /**
     * May trigger some action if field {@link #versionInformation} has been set to a value, otherwise do nothing.
     * @param ifPresent an action to be performed if a value has been set
     */
    public void ifVersionInformation(@NonNull final Consumer<BlockNodeVersions> ifPresent) {
        // The consumer is not called at all when the field is absent.
        if (hasVersionInformation()) {
            ifPresent.accept(versionInformation);
        }
    }

    /**
     * Return true if field {@link #tssData} has been set to a value, otherwise false.
     * This field has "original member field presence", which means it can be tested for the presence of a value.
     * @return True if field {@link #tssData} has been set to a value, otherwise false.
     */
    public boolean hasTssData() {
        return (tssData != null);
    }

    /**
     * Getter for the field {@link #tssData}, with support for default values.
     * @param defaultValue the value to return if the field is not present (null or not set to a value)
     * @return If set, the value of the field {@link #tssData}, else the provided default value.
     */
    public TssData tssDataOrElse(@NonNull final TssData defaultValue) {
        return hasTssData() ? tssData : defaultValue;
    }

    /**
     * Getter for the field {@link #tssData} that requires a value to be set.
     * @return The value of the field {@link #tssData}.
     * @throws NullPointerException if the field does not have a value set.
     */
    @NonNull
    public TssData tssDataOrThrow() {
        return Objects.requireNonNull(tssData, "Field tssData is null");
    }

    /**
     * May trigger some action if field {@link #tssData} has been set to a value, otherwise do nothing.
     * @param ifPresent an action to be performed if a value has been set
     */
    public void ifTssData(@NonNull final Consumer<TssData> ifPresent) {
        if (hasTssData()) {
            ifPresent.accept(tssData);
        }
    }

    /**
     * Return true if field {@link #nodeAddressBook} has been set to a value, otherwise false.
     * This field has "original member field presence", which means it can be tested for the presence of a value.
     * @return True if field {@link #nodeAddressBook} has been set to a value, otherwise false.
     */
    public boolean hasNodeAddressBook() {
        return (nodeAddressBook != null);
    }

    /**
     * Getter for the field {@link #nodeAddressBook}, with support for default values.
     * @param defaultValue the value to return if the field is not present (null or not set to a value)
     * @return If set, the value of the field {@link #nodeAddressBook}, else the provided default value.
     */
    public NodeAddressBook nodeAddressBookOrElse(@NonNull final NodeAddressBook defaultValue) {
        return hasNodeAddressBook() ? nodeAddressBook : defaultValue;
    }

    /**
     * Getter for the field {@link #nodeAddressBook} that requires a value to be set.
     * @return The value of the field {@link #nodeAddressBook}.
     * @throws NullPointerException if the field does not have a value set.
     */
    @NonNull
    public NodeAddressBook nodeAddressBookOrThrow() {
        return Objects.requireNonNull(nodeAddressBook, "Field nodeAddressBook is null");
    }

    /**
     * May trigger some action if field {@link #nodeAddressBook} has been set to a value, otherwise do nothing.
     * @param ifPresent an action to be performed if a value has been set
     */
    public void ifNodeAddressBook(@NonNull final Consumer<NodeAddressBook> ifPresent) {
        if (hasNodeAddressBook()) {
            ifPresent.accept(nodeAddressBook);
        }
    }
    /**
     * Create a {@link Builder} pre-populated with the values of this {@link ServerStatusDetailResponse} object,
     * including its unknown fields.
     *
     * @return A builder holding a copy of this object's values
     */
    public Builder copyBuilder() {
        // The builder receives the same ranges list reference, not a copy, along with the unknown
        // fields.
        return new Builder(versionInformation, availableRanges, tssData, nodeAddressBook, storedRanges, rangedAddressBookHistory, unknownFields);
    }

    /**
     * Create a new {@link Builder} object. This is a convenience method that is
     * equivalent to calling `new ServerStatusDetailResponse.Builder()`.
     *
     * @return A new Builder object
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation
     */
    public static final class Builder {
        @Nullable
        private BlockNodeVersions versionInformation = null;
        /**
         * The builder starts with an empty ranges list and null message fields, which gives the
         * same values as DEFAULT.
         */
        @NonNull
        private List<BlockRange> availableRanges = Collections.emptyList();
        @Nullable
        private TssData tssData = null;
        @Nullable
        private NodeAddressBook nodeAddressBook = null;
        @NonNull
        private List<BlockRange> storedRanges = Collections.emptyList();
        @Nullable
        private RangedAddressBookHistory rangedAddressBookHistory = null;

        private final List<UnknownField> unknownFields;

        /**
         * Create empty builder
         */
        public Builder() {
            this.unknownFields = null;
        }

        /**
         * Pre-populate all fields from the given values
         */
        public Builder(BlockNodeVersions versionInformation, List<BlockRange> availableRanges, TssData tssData, NodeAddressBook nodeAddressBook, List<BlockRange> storedRanges, RangedAddressBookHistory rangedAddressBookHistory) {
            this.unknownFields = null;
            this.versionInformation = versionInformation;
            this.availableRanges = availableRanges == null ? Collections.emptyList() : availableRanges;
            this.tssData = tssData;
            this.nodeAddressBook = nodeAddressBook;
            this.storedRanges = storedRanges == null ? Collections.emptyList() : storedRanges;
            this.rangedAddressBookHistory = rangedAddressBookHistory;
        }

        /**
         * Pre-populate all fields from the given values
         */
        public Builder(BlockNodeVersions versionInformation, List<BlockRange> availableRanges, TssData tssData, NodeAddressBook nodeAddressBook, List<BlockRange> storedRanges, RangedAddressBookHistory rangedAddressBookHistory, List<UnknownField> unknownFields) {
            this.unknownFields = (unknownFields == null) ? null : Collections.unmodifiableList(unknownFields);
            this.versionInformation = versionInformation;
            this.availableRanges = availableRanges == null ? Collections.emptyList() : availableRanges;
            this.tssData = tssData;
            this.nodeAddressBook = nodeAddressBook;
            this.storedRanges = storedRanges == null ? Collections.emptyList() : storedRanges;
            this.rangedAddressBookHistory = rangedAddressBookHistory;
        }

        /**
         * Build a ServerStatusDetailResponse object instance from this builder.
         * @return An instance of the ServerStatusDetailResponse object with fields set to values from this builder.
         */
        public ServerStatusDetailResponse build() {
            return new ServerStatusDetailResponse(versionInformation, availableRanges, tssData, nodeAddressBook, storedRanges, rangedAddressBookHistory, unknownFields);
        }

        /**
         * Setter for versionInformation
         * @param versionInformation version information for this block node
         * @return This builder
         */
        public Builder versionInformation(@Nullable final BlockNodeVersions versionInformation) {
            this.versionInformation = versionInformation;
            return this;
        }
        
        /**
         * Setter for versionInformation
         * @param builder {@link org.selvenix.block.api.BlockNodeVersions.Builder} builder for this field
         * @return This builder
         */
        public Builder versionInformation(BlockNodeVersions.Builder builder) {
            // The nested builder is built once, at this call. Later changes to that builder are
            // not seen, and a null builder throws NullPointerException.
            this.versionInformation = builder.build();
            return this;
        }

        /**
         * Setter for availableRanges
         * @param availableRanges historic block availability information
         * @return This builder
         */
        public Builder availableRanges(@NonNull final List<BlockRange> availableRanges) {
            // Despite @NonNull, null is accepted and becomes an empty list. Any other list is kept
            // as the same reference.
            this.availableRanges = availableRanges != null ? availableRanges : Collections.emptyList();
            return this;
        }
        
        /**
         * Fluent style method for setting the historic block availability information
         * @param values var args of values to put into list
         * @return This builder
         */
        public Builder availableRanges(final BlockRange... values) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null. A null array gives an empty list.
            this.availableRanges = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }


        /**
         * Setter for tssData
         * @param tssData current available TSS parameters
         * @return This builder
         */
        public Builder tssData(@Nullable final TssData tssData) {
            this.tssData = tssData;
            return this;
        }
        
        /**
         * Setter for tssData
         * @param builder {@link org.selvenix.block.api.TssData.Builder} builder for this field
         * @return This builder
         */
        public Builder tssData(TssData.Builder builder) {
            // The nested builder is built once, at this call. Later changes to that builder are
            // not seen, and a null builder throws NullPointerException.
            this.tssData = builder.build();
            return this;
        }

        /**
         * Setter for nodeAddressBook
         * @param nodeAddressBook current address book of consensus nodes
         * @return This builder
         */
        public Builder nodeAddressBook(@Nullable final NodeAddressBook nodeAddressBook) {
            this.nodeAddressBook = nodeAddressBook;
            return this;
        }
        
        /**
         * Setter for nodeAddressBook
         * @param builder {@link com.evnovia.hapi.node.base.NodeAddressBook.Builder} builder for this field
         * @return This builder
         */
        public Builder nodeAddressBook(NodeAddressBook.Builder builder) {
            // The nested builder is built once, at this call. Later changes to that builder are
            // not seen, and a null builder throws NullPointerException.
            this.nodeAddressBook = builder.build();
            return this;
        }

        /**
         * Setter for storedRanges
         * @param storedRanges block ranges stored by this block node
         * @return This builder
         */
        public Builder storedRanges(@NonNull final List<BlockRange> storedRanges) {
            this.storedRanges = storedRanges != null ? storedRanges : Collections.emptyList();
            return this;
        }

        /**
         * Setter for rangedAddressBookHistory
         * @param rangedAddressBookHistory address book history, one book for each range of blocks
         * @return This builder
         */
        public Builder rangedAddressBookHistory(@Nullable final RangedAddressBookHistory rangedAddressBookHistory) {
            this.rangedAddressBookHistory = rangedAddressBookHistory;
            return this;
        }
        /**
         * Getter for versionInformation
         * @return versionInformation
         */
        public BlockNodeVersions versionInformation() {
            return versionInformation;
        }

        /**
         * Getter for availableRanges
         * @return availableRanges
         */
        public List<BlockRange> availableRanges() {
            return availableRanges;
        }

        /**
         * Getter for tssData
         * @return tssData
         */
        public TssData tssData() {
            return tssData;
        }

        /**
         * Getter for nodeAddressBook
         * @return nodeAddressBook
         */
        public NodeAddressBook nodeAddressBook() {
            return nodeAddressBook;
        }
    }
}
