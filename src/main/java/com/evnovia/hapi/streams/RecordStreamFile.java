package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.streams.codec.RecordStreamFileJsonCodec;
import com.evnovia.hapi.streams.codec.RecordStreamFileProtoCodec;
import com.evnovia.hapi.streams.schema.RecordStreamFileSchema;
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
 * Encapsulates a list of {@link RecordStreamItem}s with a start/end hash to chain
 * together multiple record stream files.
 */
public final class RecordStreamFile {
    /**
     * Protobuf codec for reading and writing in protobuf format;
     */
    public static final Codec<RecordStreamFile> PROTOBUF = new RecordStreamFileProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<RecordStreamFile> JSON = new RecordStreamFileJsonCodec();

    /**
     * A default instance, with all fields set to default values.
     */
    public static final RecordStreamFile DEFAULT = newBuilder().build();

    /** The proto file format version used to write this file. */
    @Nullable
    private final com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion;
    /** The running hash at the start of the records file. */
    @Nullable
    private final com.evnovia.hapi.streams.HashObject startObjectRunningHash;
    /** The record stream items. */
    @NonNull
    private final List<RecordStreamItem> recordStreamItems;
    /** The running hash at the end of the records file (chain to the next file). */
    @Nullable
    private final com.evnovia.hapi.streams.HashObject endObjectRunningHash;
    /** The block number of this file. */
    private final long blockNumber;
    /** Metadata information about sidecar files, could be empty. */
    @NonNull
    private final List<SidecarMetadata> sidecars;

    /* Memoized hash code for this object */
    private int $hashCode = -1;
    /* Memoized size of this object in bytes in PROTOBUF encoding */
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    @Nullable private final List<UnknownField> $unknownFields;

    /**
     * Create an instance of RecordStreamFile. It accepts all fields, allowing the constructor to be used
     * when all fields are known. Null lists are replaced with empty lists.
     *
     * @param hapiProtoVersion
     *      The proto file format version used to write this file
     * @param startObjectRunningHash
     *      The running hash at the start of the records file
     * @param recordStreamItems
     *      The record stream items
     * @param endObjectRunningHash
     *      The running hash at the end of the records file (chain to the next file)
     * @param blockNumber
     *      The block number of this file
     * @param sidecars
     *      metadata information about sidecar files, could be empty or null.
     */
    public RecordStreamFile(
        com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion,
        com.evnovia.hapi.streams.HashObject startObjectRunningHash,
        List<RecordStreamItem> recordStreamItems,
        com.evnovia.hapi.streams.HashObject endObjectRunningHash,
        long blockNumber,
        List<SidecarMetadata> sidecars) {
        this(hapiProtoVersion, startObjectRunningHash, recordStreamItems, endObjectRunningHash, blockNumber, sidecars, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public RecordStreamFile(
        com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion,
        com.evnovia.hapi.streams.HashObject startObjectRunningHash,
        List<RecordStreamItem> recordStreamItems,
        com.evnovia.hapi.streams.HashObject endObjectRunningHash,
        long blockNumber,
        List<SidecarMetadata> sidecars,
        @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // The given lists are kept by reference, not copied. Callers must not change them
        // afterwards, because the memoized hash code and encoded size would then no longer match
        // what equals and toString see.
        this.hapiProtoVersion = hapiProtoVersion;
        this.startObjectRunningHash = startObjectRunningHash;
        // A null list becomes an empty list, so this field is never null. A file built with null
        // therefore equals one built with an empty list.
        this.recordStreamItems = recordStreamItems == null ? Collections.emptyList() : recordStreamItems;
        this.endObjectRunningHash = endObjectRunningHash;
        this.blockNumber = blockNumber;
        // Same rule for sidecars: after construction, null and empty cannot be told apart.
        this.sidecars = sidecars == null ? Collections.emptyList() : sidecars;
    }

    public com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion() {
        return hapiProtoVersion;
    }

    public com.evnovia.hapi.streams.HashObject startObjectRunningHash() {
        return startObjectRunningHash;
    }

    /**
     * Returns the stored list itself. It may be immutable (the empty list, or List.of from the
     * varargs builder setter), so adding to it can throw UnsupportedOperationException. A mutable
     * list passed in by a caller is shared, not copied.
     */
    public List<RecordStreamItem> recordStreamItems() {
        return recordStreamItems;
    }

    public com.evnovia.hapi.streams.HashObject endObjectRunningHash() {
        return endObjectRunningHash;
    }

    public long blockNumber() {
        return blockNumber;
    }

    /**
     * Returns the stored list itself, with the same sharing and immutability rules as
     * recordStreamItems().
     */
    public List<SidecarMetadata> sidecars() {
        return sidecars;
    }

    /**
     * Gets the unknown fields from parsing this {@code RecordStreamFile}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * For internal use only. Returns the value of this instance when encoded to PROTOBUF format.
     *
     * @return the number of bytes required to encode this instance to PROTOBUF.
     */
    public int protobufSize() {
        // -1 means not yet computed. Only final fields are read, so threads that race here at
        // worst each compute and store the same value.
        if ($protobufEncodedSize == -1) {
            // The total is a plain sum of per-field sizes, so the order of the additions does not
            // matter. Every encoded field must be counted, or the cached size is wrong for the
            // life of the object.
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                RecordStreamFileSchema.HAPI_PROTO_VERSION, hapiProtoVersion, SemanticVersion.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                RecordStreamFileSchema.START_OBJECT_RUNNING_HASH, startObjectRunningHash, HashObject.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(
                RecordStreamFileSchema.RECORD_STREAM_ITEMS, recordStreamItems, RecordStreamItem.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                RecordStreamFileSchema.END_OBJECT_RUNNING_HASH, endObjectRunningHash, HashObject.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(RecordStreamFileSchema.BLOCK_NUMBER, blockNumber, true);
            _size +=
                ProtoWriterTools.sizeOfMessageList(RecordStreamFileSchema.SIDECARS, sidecars, SidecarMetadata.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public final int hashCode() {
        // Same -1 sentinel as the size. If the mixed result is itself -1, it is never cached and
        // is recomputed on each call, with the same value every time.
        if ($hashCode == -1) {
            int result = 1;
            // A message field contributes only when it is non-null and differs from the value held
            // by DEFAULT. An unset field leaves result unchanged.
            if (hapiProtoVersion != null && !hapiProtoVersion.equals(DEFAULT.hapiProtoVersion)) {
                result = 31 * result + hapiProtoVersion.hashCode();
            }
            if (startObjectRunningHash != null && !startObjectRunningHash.equals(DEFAULT.startObjectRunningHash)) {
                result = 31 * result + startObjectRunningHash.hashCode();
            }
            // Items are folded in list order, so the same items in another order usually hash
            // differently. This matches the order-sensitive List.equals used in equals.
            final List<RecordStreamItem> recordStreamItemList = recordStreamItems;
            if (recordStreamItemList != null) {
                for (Object o : recordStreamItemList) {
                    if (o != null) {
                        result = (31 * result) + o.hashCode();
                    } else {
                        result = (31 * result);
                    }
                }
            }
            if (endObjectRunningHash != null && !endObjectRunningHash.equals(DEFAULT.endObjectRunningHash)) {
                result = 31 * result + endObjectRunningHash.hashCode();
            }
            // DEFAULT holds 0 here, so block number 0 adds nothing. A file at block 0 hashes as if
            // the field were absent, which is consistent with equals.
            if (blockNumber != DEFAULT.blockNumber) {
                result = 31 * result + Long.hashCode(blockNumber);
            }
            final List<SidecarMetadata> sidecarList = sidecars;
            if (sidecarList != null) {
                for (Object o : sidecarList) {
                    if (o != null) {
                        result = (31 * result) + o.hashCode();
                    } else {
                        result = (31 * result);
                    }
                }
            }
            // The int result is sign-extended to long and scrambled with shifts, and the final
            // cast keeps only the low 32 bits. For result 1, the first step gives 1 + 2^30 =
            // 1073741825, and the next xor gives 1073741825 ^ 8 = 1073741833.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // The class is final, so comparing getClass only rejects null and objects of other types.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final RecordStreamFile thatObj = (RecordStreamFile) that;

        // If this side is null, the other must be null too. Otherwise the field's own equals
        // decides, and it receives the other value even when that value is null.
        if (this.hapiProtoVersion == null && thatObj.hapiProtoVersion != null) {
            return false;
        } else if (this.hapiProtoVersion != null
            && !this.hapiProtoVersion.equals(thatObj.hapiProtoVersion)) {
            return false;
        }
        if (this.startObjectRunningHash == null && thatObj.startObjectRunningHash != null) {
            return false;
        } else if (this.startObjectRunningHash != null
            && !this.startObjectRunningHash.equals(thatObj.startObjectRunningHash)) {
            return false;
        }
        // List.equals requires the same length and element-wise equality in the same order,
        // whatever the list implementation. An emptyList therefore equals an empty List.of.
        if (this.recordStreamItems == null && thatObj.recordStreamItems != null) {
            return false;
        } else if (this.recordStreamItems != null
            && !this.recordStreamItems.equals(thatObj.recordStreamItems)) {
            return false;
        }
        if (this.endObjectRunningHash == null && thatObj.endObjectRunningHash != null) {
            return false;
        } else if (this.endObjectRunningHash != null
            && !this.endObjectRunningHash.equals(thatObj.endObjectRunningHash)) {
            return false;
        }
        // Compared directly, so a block number of 0 is the same as one never set.
        if (this.blockNumber != thatObj.blockNumber) {
            return false;
        }
        if (this.sidecars == null && thatObj.sidecars != null) {
            return false;
        } else
            //noinspection RedundantIfStatement
            if (this.sidecars != null && !this.sidecars.equals(thatObj.sidecars)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Unset message fields print as null. Lists print through their own toString, so a file
        // with many items gives a very long string.
        return "RecordStreamFile["
            + "hapiProtoVersion=" + hapiProtoVersion + ", "
            + "startObjectRunningHash=" + startObjectRunningHash + ", "
            + "recordStreamItems=" + recordStreamItems + ", "
            + "endObjectRunningHash=" + endObjectRunningHash + ", "
            + "blockNumber=" + blockNumber + ", "
            + "sidecars=" + sidecars + ']';
    }

    /**
     * Convenience method for determining if the value of this field is set. A field is not set if its
     * value is null.
     * 
     * @return true if this field is set
     */
    public boolean hasHapiProtoVersion() {
        // Set only means non-null. A value equal to its default still counts as set.
        return hapiProtoVersion != null;
    }

    /**
     * Convenience method for getting the value of this field. If not set, the default value
     * is returned. If the developer wants to _know_ whether this
     * instance has a field set, they can call hasX, where X is the name of this field.
     * @param  defaultValue default value to return if the field has no value
     * @return the value of the field if it has a value, or the default value provided
     */
    public com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersionOrElse(
        @NonNull com.evnovia.hapi.node.base.SemanticVersion defaultValue) {
        // Only a null field falls back to defaultValue. A set value is returned even when it
        // equals the default.
        return hasHapiProtoVersion() ?
            this.hapiProtoVersion :
            defaultValue;
    }

    /**
     * Convenience method for getting the value of this field. If not set, throws an
     * exception. If the developer wants to _know_ whether this instance has a value
     * set, they can call hasX, where X is the name of this field.
     * @return the value of the field if it has a value, or else throws
     * @throws NullPointerException if the field has no value.
     */
    public @NonNull com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersionOrThrow() {
        return Objects.requireNonNull(hapiProtoVersion, "Field hapiProtoVersion is null");
    }

    /**
     * Convenience method to get the value of the field, if present, and
     * invoke the consumer with that value.
     * @param ifPresent The consumer to invoke with the field value if present.
     */
    public void ifHapiProtoVersion(@NonNull Consumer<com.evnovia.hapi.node.base.SemanticVersion> ifPresent) {
        if (hasHapiProtoVersion()) {
            // The consumer runs at most once, and not at all when the field is unset.
            ifPresent.accept(this.hapiProtoVersion);
        }
    }

    /**
     * Convenience method for determining if the value of this field is set. A field is not set if its
     * value is null.
     * 
     * @return true if this field is set
     */
    public boolean hasStartObjectRunningHash() {
        return startObjectRunningHash != null;
    }

    /**
     * Convenience method for getting the value of this field. If not set, the default value
     * is returned. If the developer wants to _know_ whether this
     * instance has a field set, they can call hasX, where X is the name of this field.
     * @param  defaultValue default value to return if the field has no value
     * @return the value of the field if it has a value, or the default value provided
     */
    public com.evnovia.hapi.streams.HashObject startObjectRunningHashOrElse(
        @NonNull com.evnovia.hapi.streams.HashObject defaultValue) {
        return hasStartObjectRunningHash() ?
            this.startObjectRunningHash :
            defaultValue;
    }

    /**
     * Convenience method for getting the value of this field. If not set, throws an
     * exception. If the developer wants to _know_ whether this instance has a value
     * set, they can call hasX, where X is the name of this field.
     * @return the value of the field if it has a value, or else throws
     * @throws NullPointerException if the field has no value.
     */
    public @NonNull com.evnovia.hapi.streams.HashObject startObjectRunningHashOrThrow() {
        return Objects.requireNonNull(startObjectRunningHash, "Field startObjectRunningHash is null");
    }

    /**
     * Convenience method to get the value of the field, if present, and
     * invoke the consumer with that value.
     * @param ifPresent The consumer to invoke with the field value if present.
     */
    public void ifStartObjectRunningHash(@NonNull Consumer<com.evnovia.hapi.streams.HashObject> ifPresent) {
        if (hasStartObjectRunningHash()) {
            ifPresent.accept(this.startObjectRunningHash);
        }
    }

    /**
     * Convenience method for determining if the value of this field is set. A field is not set if its
     * value is null.
     * 
     * @return true if this field is set
     */
    public boolean hasEndObjectRunningHash() {
        return endObjectRunningHash != null;
    }

    /**
     * Convenience method for getting the value of this field. If not set, the default value
     * is returned. If the developer wants to _know_ whether this
     * instance has a field set, they can call hasX, where X is the name of this field.
     * @param  defaultValue default value to return if the field has no value
     * @return the value of the field if it has a value, or the default value provided
     */
    public com.evnovia.hapi.streams.HashObject endObjectRunningHashOrElse(
        @NonNull com.evnovia.hapi.streams.HashObject defaultValue) {
        return hasEndObjectRunningHash() ?
            this.endObjectRunningHash :
            defaultValue;
    }

    /**
     * Convenience method for getting the value of this field. If not set, throws an
     * exception. If the developer wants to _know_ whether this instance has a value
     * set, they can call hasX, where X is the name of this field.
     * @return the value of the field if it has a value, or else throws
     * @throws NullPointerException if the field has no value.
     */
    public @NonNull com.evnovia.hapi.streams.HashObject endObjectRunningHashOrThrow() {
        return Objects.requireNonNull(endObjectRunningHash, "Field endObjectRunningHash is null");
    }

    /**
     * Convenience method to get the value of the field, if present, and
     * invoke the consumer with that value.
     * @param ifPresent The consumer to invoke with the field value if present.
     */
    public void ifEndObjectRunningHash(@NonNull Consumer<com.evnovia.hapi.streams.HashObject> ifPresent) {
        if (hasEndObjectRunningHash()) {
            ifPresent.accept(this.endObjectRunningHash);
        }
    }

    @NonNull
    public Builder copyBuilder() {
        // The builder receives the same list references. Builder setters only replace lists and
        // never mutate them, so using the builder leaves this object unchanged.
        return new Builder(
            hapiProtoVersion, startObjectRunningHash,
            recordStreamItems, endObjectRunningHash,
            blockNumber, sidecars);
    }

    /**
     * Creates a new Builder. The builder can be used to populate values for the
     * fields in this object.
     * @return a {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ================================================================================================================
    /**
     * A builder for populating values for fields in an instance of {@link RecordStreamFile}.
     */
    public static final class Builder {
        @Nullable
        private com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion = null;
        @Nullable
        private com.evnovia.hapi.streams.HashObject startObjectRunningHash = null;
        @NonNull
        private List<RecordStreamItem> recordStreamItems = Collections.emptyList();
        @Nullable
        private com.evnovia.hapi.streams.HashObject endObjectRunningHash = null;
        /**
         * 0 matches DEFAULT, and hashCode treats that value as absent.
         */
        private long blockNumber = 0L;
        @NonNull
        private List<SidecarMetadata> sidecars = Collections.emptyList();

        /**
         * Create a new empty Builder.
         */
        public Builder() {
        }

        /**
         * Create a Builder using the provided objects.
         */
        public Builder(
            com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion,
            com.evnovia.hapi.streams.HashObject startObjectRunningHash,
            List<RecordStreamItem> recordStreamItems,
            com.evnovia.hapi.streams.HashObject endObjectRunningHash,
            long blockNumber,
            List<SidecarMetadata> sidecars) {
            this.hapiProtoVersion = hapiProtoVersion;
            this.startObjectRunningHash = startObjectRunningHash;
            // Same null-to-empty rule as the constructor, so build() never passes a null list.
            this.recordStreamItems = recordStreamItems == null ? Collections.emptyList() : recordStreamItems;
            this.endObjectRunningHash = endObjectRunningHash;
            this.blockNumber = blockNumber;
            this.sidecars = sidecars == null ? Collections.emptyList() : sidecars;
        }

        /**
         * Build a RecordStreamFile object instance.
         */
        @NonNull
        public RecordStreamFile build() {
            // Each call makes a new object from the current values. Lists are shared between the
            // builder and every object built from it.
            return new RecordStreamFile(hapiProtoVersion, startObjectRunningHash,
                recordStreamItems, endObjectRunningHash,
                blockNumber, sidecars);
        }

        /**
         * Update this builder by setting the value of the hapiProtoVersion field.
         * @param value The value to use. If the value is null, then the field will be treated as not set.
         * @return this builder 
         */
        @NonNull
        public Builder hapiProtoVersion(@Nullable com.evnovia.hapi.node.base.SemanticVersion value) {
            this.hapiProtoVersion = value;
            return this;
        }

        /**
         * Update this builder by setting the value for the hapiProtoVersion field. This overload
         * is provided as a convenience for developers using this API from Java.
         * @param value Set the value of the hapiProtoVersion field to the provided builder's result.
         *     This does not retain a reference to the provided Builder.
         * @return this builder
         */
        @NonNull
        public Builder hapiProtoVersion(@NonNull final com.evnovia.hapi.node.base.SemanticVersion.Builder value) {
            // The given builder is built immediately, so later changes to it do not reach this
            // field.
            this.hapiProtoVersion = value.build();
            return this;
        }

        /**
         * Update this builder by setting the value of the startObjectRunningHash field.
         * @param value The value to use. If the value is null, then the field will be treated as not set.
         * @return this builder 
         */
        @NonNull
        public Builder startObjectRunningHash(@Nullable com.evnovia.hapi.streams.HashObject value) {
            this.startObjectRunningHash = value;
            return this;
        }

        /**
         * Update this builder by setting the value for the startObjectRunningHash field. This overload
         * is provided as a convenience for developers using this API from Java.
         * @param value Set the value of the startObjectRunningHash field to the provided builder's result.
         *     This does not retain a reference to the provided Builder.
         * @return this builder
         */
        @NonNull
        public Builder startObjectRunningHash(@NonNull final com.evnovia.hapi.streams.HashObject.Builder value) {
            this.startObjectRunningHash = value.build();
            return this;
        }

        /**
         * Update this builder by setting the value of the recordStreamItems field.
         * @param value The value to use. If the value is null, then the field will be set to an empty list.
         * @return this builder 
         */
        @NonNull
        public Builder recordStreamItems(@NonNull List<RecordStreamItem> value) {
            // For a list field, just set it to the value.
            this.recordStreamItems = value != null ? value : Collections.emptyList();
            // A bare null argument matches both this method and the varargs overload and does not
            // compile. Callers must cast to pick one.
            return this;
        }

        /**
         * Update this builder by setting the value of the recordStreamItems field.
         * This is a convenience method for developers who prefer to provide
         * a fully built list of RecordStreamItem objects without using a "builder" for each
         * element. This method
         * will set the field to be _immutable_. It throws an exception if a
         * null item value is provided.
         *
         * @param value The value to use. If the value is null, then the field will be set
         *     to an empty list.
         * @return this builder
         * @throws NullPointerException If a null item value is provided
         */
        @NonNull
        public Builder recordStreamItems(final RecordStreamItem... value) {
            // For a list field, just set it to the value.
            this.recordStreamItems = value == null ? Collections.emptyList() : List.of(value);
            // A call with no arguments gives an empty immutable list. A null element makes List.of
            // throw before the field changes.
            return this;
        }

        /**
         * Update this builder by setting the value of the endObjectRunningHash field.
         * @param value The value to use. If the value is null, then the field will be treated as not set.
         * @return this builder 
         */
        @NonNull
        public Builder endObjectRunningHash(@Nullable com.evnovia.hapi.streams.HashObject value) {
            this.endObjectRunningHash = value;
            return this;
        }

        /**
         * Update this builder by setting the value for the endObjectRunningHash field. This overload
         * is provided as a convenience for developers using this API from Java.
         * @param value Set the value of the endObjectRunningHash field to the provided builder's result.
         *     This does not retain a reference to the provided Builder.
         * @return this builder
         */
        @NonNull
        public Builder endObjectRunningHash(@NonNull final com.evnovia.hapi.streams.HashObject.Builder value) {
            this.endObjectRunningHash = value.build();
            return this;
        }

        /**
         * Update this builder by setting the value of the blockNumber field.
         * @param value The value to use.
         * @return this builder 
         */
        @NonNull
        public Builder blockNumber(long value) {
            this.blockNumber = value;
            return this;
        }

        /**
         * Update this builder by setting the value of the sidecars field.
         * @param value The value to use. If the value is null, then the field will be set to an empty list.
         * @return this builder 
         */
        @NonNull
        public Builder sidecars(@NonNull List<SidecarMetadata> value) {
            // For a list field, just set it to the value.
            this.sidecars = value != null ? value : Collections.emptyList();
            // A bare null argument is ambiguous with the varargs overload. A cast is needed to
            // choose between them.
            return this;
        }

        /**
         * Update this builder by setting the value of the sidecars field.
         * This is a convenience method for developers who prefer to provide
         * a fully built list of SidecarMetadata objects without using a "builder" for each
         * element. This method
         * will set the field to be _immutable_. It throws an exception if a
         * null item value is provided.
         *
         * @param value The value to use. If the value is null, then the field will be set
         *     to an empty list.
         * @return this builder
         * @throws NullPointerException If a null item value is provided
         */
        @NonNull
        public Builder sidecars(final SidecarMetadata... value) {
            // For a list field, just set it to the value.
            this.sidecars = value == null ? Collections.emptyList() : List.of(value);
            // With no arguments the result is an empty immutable list. A null element makes
            // List.of throw, leaving the previous value in place.
            return this;
        }
    }
}
