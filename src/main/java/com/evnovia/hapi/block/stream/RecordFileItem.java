package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.RecordFileItemJsonCodec;
import com.evnovia.hapi.block.stream.codec.RecordFileItemProtoCodec;
import com.evnovia.hapi.block.stream.schema.RecordFileItemSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.RecordStreamFile;
import com.evnovia.hapi.streams.RecordStreamItem;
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
 * An item containing a record file from the record stream, with its creation time stamp, the record file,
 * the contents of its sidecar files and any amendments.
 */
public final class RecordFileItem {
    /**
     * Shared codec instances for the binary and JSON forms, used as the nested codec when this
     * message sits inside another.
     */
    public static final Codec<RecordFileItem> PROTOBUF = new RecordFileItemProtoCodec();
    public static final JsonCodec<RecordFileItem> JSON = new RecordFileItemJsonCodec();
    /**
     * Built from an empty builder, so its fields are null or empty lists. hashCode compares each
     * field against this instance, and a field equal to the default adds nothing to the hash.
     */
    public static final RecordFileItem DEFAULT = newBuilder().build();
    /**
     * Timestamp when this record file was created.
     */
    @Nullable private final Timestamp creationTime;
    /**
     * Contents of Record file.
     */
    @Nullable private final RecordStreamFile recordFileContents;
    /**
     * Contents of all Sidecar files for the record file.
     * There may be more than one sidecar.
     */
    @NonNull private final List<SidecarFile> sidecarFileContents;
    /**
     * Field that represents amendments
     */
    @NonNull private final List<RecordStreamItem> amendments;
    /**
     * Constructor of {@code RecordFileItem}.
     */
    public RecordFileItem(
            @Nullable final Timestamp creationTime,
            @Nullable final RecordStreamFile recordFileContents,
            @NonNull final List<SidecarFile> sidecarFileContents,
            @NonNull final List<RecordStreamItem> amendments) {
        super();
        // Null here means no unknown fields were seen; getUnknownFields turns it into an empty
        // list.
        unknownFields = null;
        this.creationTime = creationTime;
        this.recordFileContents = recordFileContents;
        // A null list becomes an empty list, so the list fields are never null after construction.
        // The list is stored as passed, not copied, so callers must not change it afterwards or
        // the cached hash and size would no longer match.
        this.sidecarFileContents = sidecarFileContents == null ? Collections.emptyList() : sidecarFileContents;
        this.amendments = amendments == null ? Collections.emptyList() : amendments;
    }
    /**
     * Constructor of {@code RecordFileItem}.
     */
    public RecordFileItem(
            @Nullable final Timestamp creationTime,
            @Nullable final RecordStreamFile recordFileContents,
            @NonNull final List<SidecarFile> sidecarFileContents,
            @NonNull final List<RecordStreamItem> amendments,
            @Nullable final List<UnknownField> unknownFields) {
        super();
        // Wrapped in an unmodifiable view, which blocks changes through this object. Null is kept
        // as null and still means none were seen.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.creationTime = creationTime;
        this.recordFileContents = recordFileContents;
        // Same null-to-empty rule as the four-argument constructor, so both constructors leave the
        // lists in the same state.
        this.sidecarFileContents = sidecarFileContents == null ? Collections.emptyList() : sidecarFileContents;
        this.amendments = amendments == null ? Collections.emptyList() : amendments;
    }
    /**
     * Timestamp when this record file was created.
     */
    public Timestamp creationTime() {
        return creationTime;
    }
    /**
     * Contents of Record file.
     */
    public RecordStreamFile recordFileContents() {
        return recordFileContents;
    }
    /**
     * Contents of all Sidecar files for the record file.
     * There may be more than one sidecar.
     */
    public List<SidecarFile> sidecarFileContents() {
        return sidecarFileContents;
    }
    /**
     * Field that represents amendments
     */
    public List<RecordStreamItem> amendments() {
        return amendments;
    }

    /**
     * Holds the unknown fields seen during parsing of this message. This allows applications
     * to preserve them. If {@code null}, then no unknown fields have been seen during parsing.
     */
    @Nullable private final List<UnknownField> unknownFields;
    /**
     * Holds the unknown fields seen during parsing of this message.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers always get a list, never null, whether or not unknown fields were parsed.
        return unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    /**
     * -1 marks "not yet computed". A real hash of -1 is valid but gets recomputed on each call.
     * The caches are not synchronized; racing threads compute the same value, and int writes are
     * atomic in Java.
     */
    private int cachedHashCode = -1;
    private int cachedProtobufSize = -1;

    /**
     * Protobuf binary encoding size in bytes of this message.
     * @return size of serialized protobuf binary format bytes
     */
    @SuppressWarnings("DuplicatedCode")
    public int protobufSize() {
        // The size is computed once and cached, which relies on the fields, including the list
        // contents, not changing after construction.
        if (cachedProtobufSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(RecordFileItemSchema.CREATION_TIME,creationTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(RecordFileItemSchema.RECORD_FILE_CONTENTS,recordFileContents, RecordStreamFile.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(RecordFileItemSchema.SIDECAR_FILE_CONTENTS, sidecarFileContents, SidecarFile.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(RecordFileItemSchema.AMENDMENTS, amendments, RecordStreamItem.PROTOBUF);
            if (unknownFields != null) {for (int i=0; i < unknownFields.size(); i++) {
                final UnknownField uf = unknownFields.get(i);
                // Each unknown field is sized as its tag varint plus its stored bytes. The tag is
                // (field << 3) | wire type ordinal; for field 5 with ordinal 2 that is 42, which
                // fits in one varint byte.
                _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                // Throws ArithmeticException if the stored byte length does not fit in an int
                // rather than letting the size wrap negative.
                _size += Math.toIntExact(uf.bytes().length());
            }}
            cachedProtobufSize = _size;
        }
        return cachedProtobufSize;
    }

    @SuppressWarnings({"ConstantValue"})
    @Override
    public int hashCode() {
        if (cachedHashCode == -1) {
            int result = 1;
            // Skipping values equal to the default makes a default-valued field hash the same as a
            // field that was never set.
            if (creationTime != null && !creationTime.equals(DEFAULT.creationTime)) {
                result = 31 * result + creationTime.hashCode();
            }
            if (recordFileContents != null && !recordFileContents.equals(DEFAULT.recordFileContents)) {
                result = 31 * result + recordFileContents.hashCode();
            }
            final List<SidecarFile> sidecarFileContentsList = this.sidecarFileContents;
            if (sidecarFileContentsList != null) {
                // A null element still shifts the running result by 31 without adding to it. This
                // keeps element positions significant, so [a, null] and [null, a] hash
                // differently.
                for (final Object o : sidecarFileContentsList) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            final List<RecordStreamItem> amendmentsList = this.amendments;
            if (amendmentsList != null) {
                for (final Object o : amendmentsList) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // Unknown fields feed the hash so that objects that differ only in unknown fields tend
            // to hash apart, matching equals.
            if (unknownFields != null) {
                for(int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }

            // Force a bit more mixing of the bits
            long hashCode = result;
            // The shift-add and shift-xor rounds spread the plain 31-based result across all bits.
            // Only the low 32 bits are kept when cast back to int.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            cachedHashCode = (int) hashCode;
        }
        return cachedHashCode;
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final RecordFileItem thatObj = (RecordFileItem) that;
        // Fast rejection: equal objects always produce equal hashes, so two already-cached,
        // different hashes prove inequality without comparing fields.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) return false;
        if (creationTime == null && thatObj.creationTime != null) return false;
        if (creationTime != null && !creationTime.equals(thatObj.creationTime)) return false;
        if (recordFileContents == null && thatObj.recordFileContents != null) return false;
        if (recordFileContents != null && !recordFileContents.equals(thatObj.recordFileContents)) return false;
        if (sidecarFileContents == null && thatObj.sidecarFileContents != null) return false;
        if (sidecarFileContents != null && !sidecarFileContents.equals(thatObj.sidecarFileContents)) return false;
        if (amendments == null && thatObj.amendments != null) return false;
        if (amendments != null && !amendments.equals(thatObj.amendments)) return false;
        // A null list and an empty list of unknown fields count as equal, in line with
        // getUnknownFields returning an empty list for null.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            // Sizes are compared first as a cheap early exit before the element-by-element list
            // comparison.
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) return false;
        return true;
    }

    @Override
    public String toString() {
        // Stays null when there are no unknown fields, so the output then ends with the amendments
        // and carries no trailing separator.
        String unknownFieldsStr = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsStr = sb.toString();
        }
        return "RecordFileItem["
                + "creationTime=" + creationTime + ", "
                + "recordFileContents=" + recordFileContents + ", "
                + "sidecarFileContents=" + sidecarFileContents + ", "
                + "amendments=" + amendments
                + (unknownFieldsStr == null ? "" : ", " + unknownFieldsStr) + "]";
    }

    // ================================================================================================================
    // Convenience Methods
    /**
     * Convenience method to check if the {@code creationTime} field is set to a value.
     * @return {@code true} if the field value is not null or set and {@code false} otherwise.
     */
    public boolean hasCreationTime() {
        return creationTime != null;
    }

    /**
     * Convenience method to return the value for the {@code creationTime} field, or a
     * supplied default if the field is not set.
     */
    public Timestamp creationTimeOrElse(@NonNull final Timestamp defaultValue) {
        // Returns the stored value only when it is non-null; otherwise the caller's default is
        // returned unchanged.
        return hasCreationTime() ? creationTime : defaultValue;
    }

    /**
     * Convenience method to return the value for the {@code creationTime} field, if set.
     * This method will throw an exception if the value was not set.
     * @throws NullPointerException if the value is not set
     */
    @NonNull
    public Timestamp creationTimeOrThrow() {
        // Throws NullPointerException with the field name when creationTime is unset, for callers
        // that require the field.
        return Objects.requireNonNull(creationTime, "Field creationTime is null");
    }

    /**
     * A convenience method that applies the supplied consumer if a value is set for
     * the {@code creationTime} field.
     */
    public void ifCreationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasCreationTime()) {
            // The consumer runs only when the field is set, and never receives null.
            ifPresent.accept(creationTime);
        }
    }

    /**
     * Convenience method to check if the {@code recordFileContents} field is set to a value.
     * @return {@code true} if the field value is not null or set and {@code false} otherwise.
     */
    public boolean hasRecordFileContents() {
        return recordFileContents != null;
    }

    /**
     * Convenience method to return the value for the {@code recordFileContents} field, or a
     * supplied default if the field is not set.
     */
    public RecordStreamFile recordFileContentsOrElse(@NonNull final RecordStreamFile defaultValue) {
        return hasRecordFileContents() ? recordFileContents : defaultValue;
    }

    /**
     * Convenience method to return the value for the {@code recordFileContents} field, if set.
     * This method will throw an exception if the value was not set.
     * @throws NullPointerException if the value is not set
     */
    @NonNull
    public RecordStreamFile recordFileContentsOrThrow() {
        // Throws NullPointerException with the field name when recordFileContents is unset.
        return Objects.requireNonNull(recordFileContents, "Field recordFileContents is null");
    }

    /**
     * A convenience method that applies the supplied consumer if a value is set for
     * the {@code recordFileContents} field.
     */
    public void ifRecordFileContents(@NonNull final Consumer<RecordStreamFile> ifPresent) {
        if (hasRecordFileContents()) {
            ifPresent.accept(recordFileContents);
        }
    }

    /**
     * Return a builder initialized with the values in this object.
     * @return A new builder initialized with the values in this object.
     */
    public Builder copyBuilder(){
        // Passes the current field values, including any unknown fields, to the five-argument
        // builder constructor. That constructor wraps the unknown fields in an unmodifiable view.
        return new Builder(
                creationTime,
                recordFileContents,
                sidecarFileContents,
                amendments,
                unknownFields);
    }

    /**
     * Return a new builder.
     * @return A new builder.
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * RecordFileItem Builder class.
     */
    public static final class Builder {
        /**
         * Timestamp when this record file was created.
         */
        @Nullable
        private Timestamp creationTime = null;
        /**
         * Contents of Record file.
         */
        @Nullable
        private RecordStreamFile recordFileContents = null;
        /**
         * Contents of all Sidecar files for the record file.
         * There may be more than one sidecar.
         */
        @NonNull
        private List<SidecarFile> sidecarFileContents = Collections.emptyList();
        /**
         * Field that represents amendments
         */
        @NonNull
        private List<RecordStreamItem> amendments = Collections.emptyList();

        private final List<UnknownField> unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder(){
            // A fresh builder starts with no unknown fields, null timestamps and contents, and
            // empty lists.
            unknownFields = null;
        }

        /**
         * Create a builder, from an existing object.
         */
        public Builder(
                final Timestamp creationTime,
                final RecordStreamFile recordFileContents,
                final List<SidecarFile> sidecarFileContents,
                final List<RecordStreamItem> amendments) {

            this.unknownFields = null;
            this.creationTime = creationTime;
            this.recordFileContents = recordFileContents;
            // Null lists become empty here as well, so the builder's list fields are never null.
            this.sidecarFileContents = sidecarFileContents == null ? Collections.emptyList() : sidecarFileContents;
            this.amendments = amendments == null ? Collections.emptyList() : amendments;
        }

        /**
         * Create a builder, from an existing object.
         */
        public Builder(
                final Timestamp creationTime,
                final RecordStreamFile recordFileContents,
                final List<SidecarFile> sidecarFileContents,
                final List<RecordStreamItem> amendments,
                final List<UnknownField> unknownFields) {

            // Same wrapping rule as the object constructor: null stays null, and anything else
            // becomes an unmodifiable view.
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.creationTime = creationTime;
            this.recordFileContents = recordFileContents;
            this.sidecarFileContents = sidecarFileContents == null ? Collections.emptyList() : sidecarFileContents;
            this.amendments = amendments == null ? Collections.emptyList() : amendments;
        }

        /**
         * Returns the RecordFileItem Object built from this builder.
         * @return RecordFileItem build from this builder
         */
        public RecordFileItem build(){
            return new RecordFileItem(
                    creationTime,
                    recordFileContents,
                    sidecarFileContents,
                    amendments,
                    unknownFields
            );
        }
        /**
         * Set the creationTime for this builder.
         */
        public Builder creationTime(@Nullable final Timestamp creationTime) {
            this.creationTime = creationTime;
            return this;
        }
        /**
         * Set the creationTime for this builder.
         */
        public Builder creationTime(final Timestamp.Builder builder) {
            // The nested builder is built at the time of this call, so later changes to that
            // builder are not reflected here.
            this.creationTime = builder.build();
            return this;
        }
        /**
         * Set the recordFileContents for this builder.
         */
        public Builder recordFileContents(@Nullable final RecordStreamFile recordFileContents) {
            this.recordFileContents = recordFileContents;
            return this;
        }
        /**
         * Set the recordFileContents for this builder.
         */
        public Builder recordFileContents(final RecordStreamFile.Builder builder) {
            this.recordFileContents = builder.build();
            return this;
        }
        /**
         * Set the sidecarFileContents for this builder.
         */
        public Builder sidecarFileContents(@NonNull final List<SidecarFile> sidecarFileContents) {
            // A null argument resets the field to an empty list. Any other list is kept as passed,
            // without copying.
            this.sidecarFileContents = sidecarFileContents != null ? sidecarFileContents : Collections.emptyList();
            return this;
        }
        /**
         * Set the sidecarFileContents for this builder.
         */
        public Builder sidecarFileContents(final SidecarFile... values) {
            // List.of makes an immutable copy of the array and throws NullPointerException if any
            // element is null. A null array gives an empty list.
            this.sidecarFileContents = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
        /**
         * Set the amendments for this builder.
         */
        public Builder amendments(@NonNull final List<RecordStreamItem> amendments) {
            this.amendments = amendments != null ? amendments : Collections.emptyList();
            return this;
        }
        /**
         * Set the amendments for this builder.
         */
        public Builder amendments(final RecordStreamItem... values) {
            // Same as the varargs sidecar setter: immutable copy, no null elements allowed, and a
            // null array gives an empty list.
            this.amendments = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Getter for the creationTime field.
         */
        public Timestamp creationTime() {
            return creationTime;
        }
        /**
         * Getter for the recordFileContents field.
         */
        public RecordStreamFile recordFileContents() {
            return recordFileContents;
        }
        /**
         * Getter for the sidecarFileContents field.
         */
        public List<SidecarFile> sidecarFileContents() {
            return sidecarFileContents;
        }
        /**
         * Getter for the amendments field.
         */
        public List<RecordStreamItem> amendments() {
            return amendments;
        }
    }
}
