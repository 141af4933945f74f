package com.evnovia.hapi.node.state.recordcache;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionReceiptEntriesJsonCodec;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionReceiptEntriesProtoCodec;
import com.evnovia.hapi.node.state.recordcache.schema.TransactionReceiptEntriesSchema;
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

/**
 * A list of {@link TransactionReceiptEntry} values with an optional consensus timestamp.
 */
public final class TransactionReceiptEntries {
    /** Use this codec for serializing instances of this message */
    public static final Codec<TransactionReceiptEntries> PROTOBUF = new TransactionReceiptEntriesProtoCodec();

    /** Use this codec for parsing or serializing in JSON format */
    public static final JsonCodec<TransactionReceiptEntries> JSON = new TransactionReceiptEntriesJsonCodec();

    /** Convenience constant for the default value of this message */
    public static final TransactionReceiptEntries DEFAULT = newBuilder().build();

    /**
     * The list of receipt entries.
     */
    private final @NonNull List<TransactionReceiptEntry> entries;

    /**
     * The consensus timestamp.
     */
    private final @Nullable Timestamp consensusTimestamp;

    /** Cached hashCode, -1 until computed */
    private int cachedHashCode = -1;

    /** Cached protobuf encoded size, -1 until computed */
    private int protobufEncodedSize = -1;

    /** Unknown fields for the record, or null if there are none */
    private final @Nullable List<UnknownField> unknownFields;

    /**
     * Constructs a new TransactionReceiptEntries.
     *
     * @param entries The list of receipt entries; null is treated as an empty list.
     * @param consensusTimestamp The consensus timestamp.
     */
    public TransactionReceiptEntries(
            @NonNull final List<TransactionReceiptEntry> entries,
            @Nullable final Timestamp consensusTimestamp) {
        // The caller's list is stored by reference, not copied. Changing it later would leave the
        // cached hash code and encoded size stale. A null list becomes an empty one, so entries is
        // never null after construction.
        this.unknownFields = null;
        this.entries = entries == null ? Collections.emptyList() : entries;

        this.consensusTimestamp = consensusTimestamp;
    }

    /**
     * Constructs a new TransactionReceiptEntries including unknown fields.
     *
     * @param entries The list of receipt entries; null is treated as an empty list.
     * @param consensusTimestamp The consensus timestamp.
     * @param unknownFields The list of unknown fields
     * @see #getUnknownFields()
     */
    public TransactionReceiptEntries(
            @NonNull final List<TransactionReceiptEntry> entries,
            @Nullable final Timestamp consensusTimestamp,
            @Nullable final List<UnknownField> unknownFields) {
        // The unknown fields are wrapped in a read-only view over the caller's list, so changes
        // made through the caller's list still show through.
        this.unknownFields =
                unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.entries = entries == null ? Collections.emptyList() : entries;

        this.consensusTimestamp = consensusTimestamp;
    }

    /**
     * The list of receipt entries.
     *
     * @return The list of receipt entries.
     */
    @NonNull
    public List<TransactionReceiptEntry> entries() {
        return entries;
    }

    /**
     * The consensus timestamp.
     *
     * @return The consensus timestamp.
     */
    @Nullable
    public Timestamp consensusTimestamp() {
        return consensusTimestamp;
    }

    /**
     * Get the unknown fields parsed for this record. If there are no unknown fields, an empty list is returned.
     *
     * @return The list of unknown fields
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // Null and empty both mean "no unknown fields". equals treats them the same, so callers
        // never need a null check.
        return unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    /**
     * Get the size of this object in protobuf binary format
     *
     * @return size in bytes
     */
    @SuppressWarnings("DuplicatedCode")
    public int protobufSize() {
        // The value -1 marks "not yet computed"; a real size is never negative. The cache is only
        // correct because every field is final. Two threads racing here compute the same value.
        if (protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(TransactionReceiptEntriesSchema.ENTRIES, entries, TransactionReceiptEntry.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                TransactionReceiptEntriesSchema.CONSENSUS_TIMESTAMP, consensusTimestamp, Timestamp.PROTOBUF);

            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    UnknownField uf = unknownFields.get(i);
                    // This must match the unknown-field loop in the proto codec's writeImpl: a
                    // varint tag, then the raw bytes. For example, field 5 with wire type 2 gives
                    // tag 42, which takes one byte. Math.toIntExact throws rather than wrapping if
                    // the byte length exceeds an int.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }

            protobufEncodedSize = _size;
        }
        return protobufEncodedSize;
    }

    /**
     * Compute hashcode for this object
     *
     * @return computed hashcode
     */
    @Override
    @SuppressWarnings("UnnecessaryLocalVariable")
    public int hashCode() {
        // If the mixed result happens to equal -1, it is recomputed on every call. The answer is
        // still correct, just not cached.
        if (cachedHashCode == -1) {
            int result = 1;
            // Null elements still shift the result (31 * result), so position matters. [a, null]
            // and [null, a] hash differently.
            List arr = entries;
            if (arr != null) {
                for (Object o : arr) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

            if (consensusTimestamp != null) {
                // DEFAULT is built with no timestamp, so any timestamp that is set gets mixed in.
                // An unset timestamp and Timestamp.DEFAULT therefore hash differently.
                if (!consensusTimestamp.equals(DEFAULT.consensusTimestamp)) {
                    result = 31 * result + (consensusTimestamp.hashCode());
                }
            }

            // An empty unknown-field list adds nothing, which keeps the hash consistent with
            // equals treating null and empty alike.
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }

            long mixed = result;
            // mix the long bits down to deal with later truncation to an integer
            mixed += (mixed << 30);
            mixed ^= (mixed >>> 27);
            mixed += (mixed << 16);
            mixed ^= (mixed >>> 20);
            mixed += (mixed << 5);
            mixed ^= (mixed >>> 18);
            mixed += (mixed << 10);
            mixed ^= (mixed >>> 24);
            mixed += (mixed << 30);
            // The cast keeps only the low 32 bits of the mixed long.
            cachedHashCode = (int)mixed;
        }
        return cachedHashCode;
    }

    /**
     * Check if this object equals another object. If the other object is not
     * of the same class, we return false. If the contents of this object and
     * the contents of the other are exactly equal, we return true.
     *
     * @param that object to compare with
     * @return true if contents are equal
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object that) {
        // If one is null, they are not the same.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TransactionReceiptEntries thatObj = (TransactionReceiptEntries) that;
        // If we have cached hash codes, and they don't match, they are not the same.
        if (this.cachedHashCode != -1 && thatObj.cachedHashCode != -1 && this.cachedHashCode != thatObj.cachedHashCode) {
            // Equal contents always give equal hashes, so two computed hashes that differ prove
            // inequality without comparing fields.
            return false;
        }
        // If the individual fields differ.
        if (this.entries == null && thatObj.entries != null) {
            return false;
        }
        // List equality is element by element and in order, so the same entries in another order
        // are not equal.
        if (this.entries != null && !this.entries.equals(thatObj.entries)) {
            return false;
        }
        if (this.consensusTimestamp == null && thatObj.consensusTimestamp != null) {
            return false;
        }
        // Two null timestamps fall through as equal.
        if (this.consensusTimestamp != null && !this.consensusTimestamp.equals(thatObj.consensusTimestamp)) {
            return false;
        }
        // A null list and an empty list of unknown fields are treated as equal. The size check is
        // a cheap short-cut before the full list comparison.
        if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || this.unknownFields.size() != thatObj.unknownFields.size()) {
                return false;
            }
            if (!this.unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Get the string representation of this object
     *
     * @return string representation of this object
     */
    @Override
    public String toString() {
        // Generate unknown fields string
        String unknownFieldsStr = null;
        // The unknown-field text is added only when there is some, so the usual output has just
        // the two named fields.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsStr = sb.toString();
        }

        return "TransactionReceiptEntries[" +
                "entries="  + entries + ", " +
                "consensusTimestamp="  + consensusTimestamp +
                (unknownFieldsStr == null ? "" : ", " + unknownFieldsStr)
                + "]";
    }

    /**
     * Does this message have a non-default value for consensusTimestamp ?
     *
     * @return true if this optional field has a non-default value
     */
    public boolean hasConsensusTimestamp() {
        // "Non-default" here only means non-null. A timestamp equal to Timestamp.DEFAULT, such as
        // one parsed from a zero-length message, still counts as set.
        return this.consensusTimestamp != null;
    }

    /**
     * getter for consensusTimestamp field.
     *
     * @param defaultValue - the value to return if field is unset - optional
     * @return configured value if field is set, or default value
     */
    public Timestamp consensusTimestampOrElse(@NonNull final Timestamp defaultValue) {
        // A set timestamp is returned even if it equals Timestamp.DEFAULT. defaultValue is used
        // only when the field is null.
        return this.hasConsensusTimestamp() ? this.consensusTimestamp : defaultValue;
    }

    /**
     * getter for consensusTimestamp field.
     *
     * @return configured value if field is set
     * @throws NullPointerException if the field was unset
     */
    @NonNull
    public Timestamp consensusTimestampOrThrow() {
        return Objects.requireNonNull(this.consensusTimestamp, "Field consensusTimestamp is null");
    }

    /**
     * Execute an operation if consensusTimestamp contains a value
     *
     * @param ifPresent the user function to execute with the contained value
     */
    public void ifConsensusTimestamp(@NonNull final Consumer<Timestamp> ifPresent) {
        if (this.hasConsensusTimestamp()) {
            // The consumer is not called at all when the timestamp is unset.
            ifPresent.accept(this.consensusTimestamp);
        }
    }

    /**
     * Convenience method for creating builder objects to modify a new or existing instance.
     *
     * @return the builder modeled on this instance of the containing object
     */
    public Builder copyBuilder() {
        // The builder starts from the same list references as this instance. The builder's setters
        // replace references rather than changing lists, so this instance is unaffected.
        return new Builder(entries, consensusTimestamp, unknownFields);
    }

    /**
     * Convenience method for creating builder objects to modify a new instance of the containing object.
     *
     * @return the builder modeled on a default instance of the containing object
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for Protocol Buffers data type <b>TransactionReceiptEntries</b>.
     *
     */
    public static final class Builder {

        /**
         * The list of receipt entries.
         */
        @NonNull
        private List<TransactionReceiptEntry> entries = Collections.emptyList();

        /**
         * The consensus timestamp.
         */
        @Nullable
        private Timestamp consensusTimestamp = null;

        /** Unknown fields for the record, or null if there are none */
        private final @Nullable List<UnknownField> unknownFields;

        /**
         * Create a new builder with default values for all fields
         */
        public Builder() {
            this.unknownFields = null;
        }

        /**
         * Create a new builder using given record TransactionReceiptEntries as defaults for building
         *
         * @param entries The list of receipt entries; null is treated as an empty list.
         * @param consensusTimestamp The consensus timestamp.
         */
        public Builder(
                @NonNull final List<TransactionReceiptEntry> entries,
                @Nullable final Timestamp consensusTimestamp) {
            this.unknownFields = null;
            // As in the record constructor, null becomes an empty list and a non-null list is kept
            // by reference.
            this.entries = entries == null ? Collections.emptyList() : entries;

            this.consensusTimestamp = consensusTimestamp;
        }

        /**
         * Create a new builder using given record TransactionReceiptEntries as defaults for building
         *
         * @param entries The list of receipt entries; null is treated as an empty list.
         * @param consensusTimestamp The consensus timestamp.
         * @param unknownFields The list of unknown fields
         */
        public Builder(
                @NonNull final List<TransactionReceiptEntry> entries,
                @Nullable final Timestamp consensusTimestamp,
                @Nullable final List<UnknownField> unknownFields ) {
            // This is a read-only view over the caller's list, not a copy.
            this.unknownFields =
                unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.entries = entries == null ? Collections.emptyList() : entries;

            this.consensusTimestamp = consensusTimestamp;
        }

        /**
         * Build a new TransactionReceiptEntries object with data from this builder
         *
         * @return new TransactionReceiptEntries object
         */
        public TransactionReceiptEntries build() {
                // The builder's current entries list goes to the new instance as is. Later setter
                // calls assign a new reference, so they do not alter instances already built.
                return new TransactionReceiptEntries(entries,
                consensusTimestamp, unknownFields);
        }

        /**
         * Set entries field
         *
         * @param entries the provided value
         * @return this builder instance (for chaining)
         */
        @NonNull
        public Builder entries(@NonNull final List<TransactionReceiptEntry> entries) {
            // The list is kept by reference; null is turned into an empty list.
            this.entries =
                    entries != null ? entries :
                            Collections.emptyList();
            return this;
        }

        /**
         * Set entries field
         *
         * @param value the items to copy into the list
         * @return this builder instance (for chaining)
         */
        @NonNull
        public Builder entries(TransactionReceiptEntry ... value) {
            // List.of copies the array into an immutable list and throws on a null element.
            // Calling with no arguments gives an empty list; only an explicit null array takes the
            // emptyList branch.
            this.entries = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }

        /**
         * Set consensusTimestamp field
         *
         * @param consensusTimestamp the provided value
         * @return this builder instance (for chaining)
         */
        @NonNull
        public Builder consensusTimestamp(@Nullable final Timestamp consensusTimestamp) {
            this.consensusTimestamp = consensusTimestamp;
            return this;
        }

        /**
         * Set consensusTimestamp field
         *
         * @param builder Using a builder for injection of fields into this object.
         * @return this builder instance (for chaining)
         * @throws NullPointerException if the builder argument is null
         */
        @NonNull
        public Builder consensusTimestamp(@NonNull final Timestamp.Builder builder) {
            // The nested builder is built immediately, so later changes to that builder do not
            // reach this field.
            this.consensusTimestamp = builder.build();
            return this;
        }

        /**
         * Gets the configured value
         *
         * @return the currently configured value, or default if not set.
         */
        public List<TransactionReceiptEntry> entries() {
            // This returns the stored list itself, not a copy.
            return this.entries;
        }

        /**
         * Gets the configured value
         *
         * @return the currently configured value, or default if not set.
         */
        public Timestamp consensusTimestamp() {
            return this.consensusTimestamp;
        }
    }
}
