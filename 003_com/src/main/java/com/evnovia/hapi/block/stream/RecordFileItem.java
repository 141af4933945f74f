package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.RecordFileItemJsonCodec;
import com.evnovia.hapi.block.stream.codec.RecordFileItemProtoCodec;
import com.evnovia.hapi.block.stream.schema.RecordFileItemSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.RecordStreamFile;
import com.evnovia.hapi.streams.SidecarFile;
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
 * This `BlockItem` type combines the legacy elements of a record file into a
 * block item.
 */
public final class RecordFileItem {
    /**
     * Protobuf codec for parsing and writing in protobuf format.
     */
    public static final Codec<RecordFileItem> PROTOBUF = new RecordFileItemProtoCodec();

    /**
     * JSON codec for parsing and writing in JSON format.
     */
    public static final JsonCodec<RecordFileItem> JSON = new RecordFileItemJsonCodec();

    /**
     * A default instance of RecordFileItem with all fields set to their default values.
     */
    public static final RecordFileItem DEFAULT = newBuilder().build();

    /**
     * This is the important timestamp for this "record file"
     * block item.  In the context of a "block", this is isa alternate block
     * timestamp, suitable for any compatibility use cases.<br/>
     * If there is more than one `record_file_item` present in a block, the
     * value here of the <em>final</em> `record_file_item` MUST match the
     * `block_header` value.
     */
    // 1
    @Nullable
    private final com.evnovia.hapi.node.base.Timestamp creationTime;

    /**
     * The "record file contents" as defined for the original
     * record stream files.<br/>
     * This contains the legacy record stream file chunk for the contained blocks.
     * Returned query responses for block based queries will be mapped into a
     * legacy record file containing blocks mapped into record file items.
     */
    // 2
    @Nullable
    private final com.evnovia.hapi.streams.RecordStreamFile recordFileContents;

    /**
     * The "sidecar file contents" as defined for original record
     * stream sidecar files.<br/>
     * This contains the legacy sidecar file data for the contained blocks.
     * Returned query responses for block based queries will be mapped into a
     * legacy record file containing blocks mapped into record file items.
     */
    // 3      repeated
    @NonNull
    private final List<com.evnovia.hapi.streams.SidecarFile> sidecarFileContents;

    /**
     * Null means no unknown fields were kept. When set, this holds an unmodifiable view. equals()
     * treats null and an empty list alike.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Creates an instance without unknown fields.
     */
    public RecordFileItem(Timestamp creationTime, RecordStreamFile recordFileContents,
            List<SidecarFile> sidecarFileContents) {
        // This constructor keeps no unknown fields. Both message fields may be null, meaning
        // unset. Only the sidecar list is turned into an empty list on null; a non-null list is
        // stored as given.
        $unknownFields = null;
        this.creationTime = creationTime;
        this.recordFileContents = recordFileContents;
        this.sidecarFileContents = sidecarFileContents == null ? Collections.emptyList() : sidecarFileContents;
    }

    /**
     * Creates an instance that keeps the given unknown fields as an unmodifiable list.
     */
    public RecordFileItem(Timestamp creationTime, RecordStreamFile recordFileContents,
            List<SidecarFile> sidecarFileContents, List<UnknownField> $unknownFields) {
        // Only a read-only view is taken, so the caller's list is not copied here.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.creationTime = creationTime;
        this.recordFileContents = recordFileContents;
        this.sidecarFileContents = sidecarFileContents == null ? Collections.emptyList() : sidecarFileContents;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        // -1 means "not yet computed". Once computed, the size is reused on every later call.
        if($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessage(RecordFileItemSchema.CREATION_TIME, creationTime,
                    Timestamp.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessage(RecordFileItemSchema.RECORD_FILE_CONTENTS, recordFileContents,
                    RecordStreamFile.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessageList(RecordFileItemSchema.SIDECAR_FILE_CONTENTS, sidecarFileContents,
                    SidecarFile.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes. For example,
                    // field 4 with wire type ordinal 2 gives tag 34, one byte.
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping when a length
                    // exceeds int range.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    // Lazily computed caches for hashCode() and protobufSize().
    private int $hashCode = -1;
    /**
     * Both caches use -1 as "not yet computed". A hash that really mixes to -1 is recomputed on
     * each call.
     */
    private int $protobufEncodedSize = -1;

    @Override
    public int hashCode() {
        // Only compute the hash code if it has not been previously computed.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT holds null in both message fields, so any non-null value is hashed, and an
            // unset field adds nothing.
            if (creationTime != null && creationTime.equals(DEFAULT.creationTime) == false) {
                result = 31 * result + creationTime.hashCode();
            }
            if (recordFileContents != null && recordFileContents.equals(DEFAULT.recordFileContents) == false) {
                result = 31 * result + recordFileContents.hashCode();
            }
            // Order matters and an empty list adds nothing. A null element still multiplies the
            // result by 31.
            if (sidecarFileContents != null) {
                for (var field : sidecarFileContents) {
                    if (field != null) {
                        result = 31 * result + field.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widening to long and mixing with shifts spreads the bits before the cast keeps the
            // low 32.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }

        // Return the previously computed hashcode.
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        RecordFileItem thatObj = (RecordFileItem) that;
        // Only when both hash codes are already computed can they rule out equality early.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }

        // An unset field matches only another unset field. A set field compares with its own
        // equals.
        if (this.creationTime == null && thatObj.creationTime != null) {
            return false;
        }
        if (this.creationTime != null && !this.creationTime.equals(thatObj.creationTime)) {
             return false;
        }
        if (this.recordFileContents == null && thatObj.recordFileContents != null) {
            return false;
        }
        if (this.recordFileContents != null && !this.recordFileContents.equals(thatObj.recordFileContents)) {
             return false;
        }
        if (this.sidecarFileContents == null && thatObj.sidecarFileContents != null) {
            return false;
        }
        if (this.sidecarFileContents != null && !this.sidecarFileContents.equals(thatObj.sidecarFileContents)) {
            return false;
        }
        // Null and empty unknown-field lists count as equal. Otherwise both lists must match in
        // order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        return true;
    }

    /**
     * Override toString to make output easier to read.
     *
     * @return This object rendered as a string.
     */
    @Override
    public String toString() {
        String unknownFields = null;
        // Unknown fields are appended only when present.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            unknownFields = sb.toString();
        }
        return "RecordFileItem[creationTime=" + creationTime
                + ", recordFileContents=" + recordFileContents
                + ", sidecarFileContents=" + sidecarFileContents
                + (unknownFields == null ? "" : ", " + unknownFields) + "]";
    }

    // Utility methods from PBJ that are used to safely access state fields.
    /**
     * Gets the "creation_time" field.
     *
     * @return field value, or {@code null} if not set
     */
    @Nullable
    public Timestamp creationTime() {
        return creationTime;
    }

    /**
     * Checks if the "creation_time" field is set.
     *
     * @return true if "creation_time" is set.
     */
    public boolean hasCreationTime() {
        // Set means non-null. There is no separate presence flag, so null and unset are the same.
        return creationTime != null;
    }

    /**
     * Gets the "creation_time" field.
     * <p>
     * If "creation_time" is not set, the supplied default value instance will be returned.
     *
     * @param defaultValue default value to use
     * @return field value, or {@code defaultValue} if not set
     */
    public Timestamp creationTimeOrElse(@NonNull final Timestamp defaultValue) {
        // Returns the default only when the field is null.
        return hasCreationTime() ? creationTime : defaultValue;
    }

    /**
     * Gets the "creation_time" field.
     *
     * @return field value
     * @throws NullPointerException if "creation_time" is not set
     */
    @NonNull
    public Timestamp creationTimeOrThrow() {
        return Objects.requireNonNull(creationTime, "Field creationTime is null");
    }

    /**
     * If the "creation_time" field is set, pass it to the given consumer.
     *
     * @param ifPresent if not null the field value will be passed to this consumer.
     */
    public void ifCreationTime(@NonNull Consumer<Timestamp> ifPresent) {
        // The consumer is called only when the field is set, and it is dereferenced only then.
        if (hasCreationTime()) ifPresent.accept(creationTime);
    }

    /**
     * Gets the "record_file_contents" field.
     *
     * @return field value, or {@code null} if not set
     */
    @Nullable
    public RecordStreamFile recordFileContents() {
        return recordFileContents;
    }

    /**
     * Checks if the "record_file_contents" field is set.
     *
     * @return true if "record_file_contents" is set.
     */
    public boolean hasRecordFileContents() {
        return recordFileContents != null;
    }

    /**
     * Gets the "record_file_contents" field.
     * <p>
     * If "record_file_contents" is not set, the supplied default value instance will be returned.
     *
     * @param defaultValue default value to use
     * @return field value, or {@code defaultValue} if not set
     */
    public RecordStreamFile recordFileContentsOrElse(@NonNull final RecordStreamFile defaultValue) {
        return hasRecordFileContents() ? recordFileContents : defaultValue;
    }

    /**
     * Gets the "record_file_contents" field.
     *
     * @return field value
     * @throws NullPointerException if "record_file_contents" is not set
     */
    @NonNull
    public RecordStreamFile recordFileContentsOrThrow() {
        return Objects.requireNonNull(recordFileContents, "Field recordFileContents is null");
    }

    /**
     * If the "record_file_contents" field is set, pass it to the given consumer.
     *
     * @param ifPresent if not null the field value will be passed to this consumer.
     */
    public void ifRecordFileContents(@NonNull Consumer<RecordStreamFile> ifPresent) {
        // The consumer is called only when the field is set, and it is dereferenced only then.
        if (hasRecordFileContents()) ifPresent.accept(recordFileContents);
    }

    /**
     * Gets the "sidecar_file_contents" field.
     *
     * @return field value, never {@code null}
     */
    public List<SidecarFile> sidecarFileContents() {
        // Never null, because the constructors turn null into an empty list. The list may be
        // immutable or the caller's own list.
        return sidecarFileContents;
    }

    // To support building a new instance from an existing instance. Because the record/class is immutable, we
    // need a builder to allow us to "mutate" the instance, in essence copying it to a new instance with modifications.
    /**
     * Create a new Builder pre-populated with values from this record.
     *
     * @return populated builder.
     */
    public Builder copyBuilder() {
        // The builder receives the unknown fields, and Builder.build() passes them on, so an
        // instance built from this copy keeps them.
        return new Builder(creationTime, recordFileContents, sidecarFileContents, $unknownFields);
    }

    /**
     * Create a new empty Builder.
     *
     * @return empty builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * These null and empty defaults are the values DEFAULT is built with, and hashCode()
         * compares against them.
         */
        private @Nullable Timestamp creationTime = null;
        private @Nullable RecordStreamFile recordFileContents = null;
        private @NonNull List<SidecarFile> sidecarFileContents = Collections.emptyList();
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        /**
         * Null message fields are stored as unset. Only a null sidecar list is turned into an
         * empty one.
         */
        public Builder(Timestamp creationTime, RecordStreamFile recordFileContents, List<SidecarFile> sidecarFileContents) {
            $unknownFields = null;
            this.creationTime = creationTime;
            this.recordFileContents = recordFileContents;
            this.sidecarFileContents = sidecarFileContents == null ? Collections.emptyList() : sidecarFileContents;
        }

        public Builder(Timestamp creationTime, RecordStreamFile recordFileContents, List<SidecarFile> sidecarFileContents, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.creationTime = creationTime;
            this.recordFileContents = recordFileContents;
            this.sidecarFileContents = sidecarFileContents == null ? Collections.emptyList() : sidecarFileContents;
        }

        /**
         * Uses the constructor with unknown fields, so unknown fields held by this builder are
         * carried into the result.
         */
        public RecordFileItem build() {
            return new RecordFileItem(
                    creationTime,
                    recordFileContents,
                    sidecarFileContents,
                    $unknownFields);
        }

        public Builder creationTime(@Nullable Timestamp creationTime) {
            this.creationTime = creationTime;
            return this;
        }

        public Builder creationTime(Timestamp.Builder creationTime) {
            // The nested builder is built now, so later changes to it do not reach this builder.
            this.creationTime = creationTime.build();
            return this;
        }

        public Builder recordFileContents(@Nullable RecordStreamFile recordFileContents) {
            this.recordFileContents = recordFileContents;
            return this;
        }

        public Builder recordFileContents(RecordStreamFile.Builder recordFileContents) {
            // The nested builder is built now, so later changes to it do not reach this builder.
            this.recordFileContents = recordFileContents.build();
            return this;
        }

        public Builder sidecarFileContents(@NonNull List<SidecarFile> sidecarFileContents) {
            // Null becomes an empty list despite the annotation. A non-null list is stored as
            // given.
            this.sidecarFileContents = sidecarFileContents == null ? Collections.emptyList() : sidecarFileContents;
            return this;
        }

        public Builder sidecarFileContents(SidecarFile... sidecarFileContents) {
            // List.of makes an immutable copy and throws NullPointerException if any element is
            // null. A null array becomes an empty list.
            this.sidecarFileContents = sidecarFileContents == null ? Collections.emptyList() : List.of(sidecarFileContents);
            return this;
        }

        /* --- Getters --- */
        public Timestamp creationTime() {
            return this.creationTime;
        }


        public RecordStreamFile recordFileContents() {
            return this.recordFileContents;
        }


        public List<SidecarFile> sidecarFileContents() {
            return this.sidecarFileContents;
        }


    }
}
