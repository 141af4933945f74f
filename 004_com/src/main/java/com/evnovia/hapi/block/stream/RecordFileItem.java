package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.RecordFileItemJsonCodec;
import com.evnovia.hapi.block.stream.codec.RecordFileItemProtoCodec;
import com.evnovia.hapi.block.stream.schema.RecordFileItemSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.SidecarFile;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A record file together with its sidecar files and signatures.
 */
public final class RecordFileItem {
    /** Use this for all serialization operations */
    public static final Codec<RecordFileItem> PROTOBUF = new RecordFileItemProtoCodec();
    /** Use this for all JSON serialization operations */
    public static final JsonCodec<RecordFileItem> JSON = new RecordFileItemJsonCodec();
    /**
     * DEFAULT has every field at its unset value: a null creation time, empty bytes and two empty
     * lists. hashCode compares each field against it and skips fields that match.
     */
    public static final RecordFileItem DEFAULT = newBuilder().build();

    /**
     * The creation time of the record file.
     */
    @Nullable
    private final com.evnovia.hapi.node.base.Timestamp creationTime;
    /**
     * The raw bytes of the record file.
     */
    @NonNull
    private final Bytes recordFileContents;
    /**
     * The sidecar files of this record file.
     */
    @NonNull
    private final List<SidecarFile> sidecarFileContents;
    /**
     * The per-node record file signatures.
     */
    @NonNull
    private final List<RecordFileSignature> recordFileSignatures;
    /**
     * Both caches use -1 to mean not yet computed. A real hash of -1 is simply recomputed on every
     * call and gives the same result. The cached values stay correct only while the lists passed
     * in are not modified after construction.
     */
    private int cachedHashCode = -1;
    private int cachedProtobufSize = -1;

    /**
     * Create a new instance of this record. Use Builder instance to create a new records, this is handy
     * when you want to modify a immutable instance.
     *
     * @param creationTime The creation time of the record file.
     * @param recordFileContents The raw bytes of the record file.
     * @param sidecarFileContents The sidecar files of this record file.
     * @param recordFileSignatures The per-node record file signatures.
     */
    public RecordFileItem(
            com.evnovia.hapi.node.base.Timestamp creationTime,
            @NonNull final Bytes recordFileContents,
            @NonNull final List<SidecarFile> sidecarFileContents,
            @NonNull final List<RecordFileSignature> recordFileSignatures) {
        // Creation time may stay null, which means unset. The other three fields become empty
        // values when given null, so their accessors never return null.
        this.creationTime = creationTime;
        this.recordFileContents = (recordFileContents != null) ? recordFileContents : Bytes.EMPTY;
        // The list is stored by reference and not copied, so later changes to the caller's list
        // show through this item and bypass the cached size and hash.
        this.sidecarFileContents = (sidecarFileContents == null) ? Collections.emptyList() : sidecarFileContents;
        this.recordFileSignatures = (recordFileSignatures == null) ? Collections.emptyList() : recordFileSignatures;
    }

    /**
     * The creation time of the record file.
     *
     * @return value for the creationTime field
     */
    public com.evnovia.hapi.node.base.Timestamp creationTime() {
        return creationTime;
    }

    /**
     * The raw bytes of the record file.
     *
     * @return value for the recordFileContents field
     */
    public Bytes recordFileContents() {
        return recordFileContents;
    }

    /**
     * The sidecar files of this record file.
     *
     * @return value for the sidecarFileContents field
     */
    public List<SidecarFile> sidecarFileContents() {
        return sidecarFileContents;
    }

    /**
     * The per-node record file signatures.
     *
     * @return value for the recordFileSignatures field
     */
    public List<RecordFileSignature> recordFileSignatures() {
        return recordFileSignatures;
    }

    /**
     * Return the size of the record in protobuf form.
     *
     * @return the size of the protobuf serialized record
     */
    public int protobufSize() {
        // The size is computed once and then reused. It adds one term per schema field, so a new
        // field needs its own term here.
        if (cachedProtobufSize == -1) {
            int size = 0;
            size +=
                    ProtoWriterTools.sizeOfMessage(RecordFileItemSchema.CREATION_TIME, creationTime, Timestamp.PROTOBUF);
            size += ProtoWriterTools.sizeOfBytes(
                    RecordFileItemSchema.RECORD_FILE_CONTENTS, recordFileContents, true);
            size += ProtoWriterTools.sizeOfMessageList(
                    RecordFileItemSchema.SIDECAR_FILE_CONTENTS, sidecarFileContents, SidecarFile.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessageList(
                    RecordFileItemSchema.RECORD_FILE_SIGNATURES, recordFileSignatures, RecordFileSignature.PROTOBUF);
            cachedProtobufSize = size;
        }
        return cachedProtobufSize;
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    public int hashCode() {
        if (cachedHashCode != -1) return cachedHashCode;
        int result = 1;
        // Fields equal to their DEFAULT value are skipped, so an item with all fields unset hashes
        // from the seed 1 alone. Equal items still hash alike because equals compares the same
        // fields.
        if (creationTime != null && !creationTime.equals(DEFAULT.creationTime)) {
            result = 31 * result + creationTime.hashCode();
        }
        if (recordFileContents != null && !recordFileContents.equals(DEFAULT.recordFileContents)) {
            result = 31 * result + recordFileContents.hashCode();
        }
        if (sidecarFileContents != null) {
            // Each element first multiplies the running value by 31, so order matters and a null
            // element still shifts the result. An empty list adds nothing.
            for (var element : sidecarFileContents) {
                result = 31 * result;
                if (element != null) {
                    result += element.hashCode();
                }
            }
        }
        if (recordFileSignatures != null) {
            for (var element : recordFileSignatures) {
                result = 31 * result;
                if (element != null) {
                    result += element.hashCode();
                }
            }
        }
        // The value is widened to long so the left shifts can carry bits above 32 and the right
        // shifts fold them back before the final cast to int.
        long longHash = result;
        // Shuffle some bits for better hashCode distribution
        longHash += (longHash << 30L);
        longHash ^= (longHash >>> 27L);
        longHash += (longHash << 16L);
        longHash ^= (longHash >>> 20L);
        longHash += (longHash << 5L);
        longHash ^= (longHash >>> 18L);
        longHash += (longHash << 10L);
        longHash ^= (longHash >>> 24L);
        longHash += (longHash << 30L);
        cachedHashCode = (int) longHash;
        return cachedHashCode;
    }

    /**
     * Standard equals implementation.
     *
     * @param that The object to be compared with this object
     * @return true if this object is the same as the that object else false
     */
    @SuppressWarnings({"SimplifiableIfStatement", "EqualsWhichDoesntCheckParameterClass"})
    @Override
    public boolean equals(final Object that) {
        // This needs an exact class match. Because the class is final, this behaves the same as an
        // instanceof check.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        RecordFileItem otherRecordFileItem = (RecordFileItem) that;
        if (creationTime == null && otherRecordFileItem.creationTime != null) {
            return false;
        }
        if (creationTime != null && !creationTime.equals(otherRecordFileItem.creationTime)) {
            return false;
        }
        if (recordFileContents == null && otherRecordFileItem.recordFileContents != null) {
            return false;
        }
        if (recordFileContents != null && !recordFileContents.equals(otherRecordFileItem.recordFileContents)) {
            return false;
        }
        if (sidecarFileContents == null && otherRecordFileItem.sidecarFileContents != null) {
            return false;
        }
        // List.equals compares elements in order, so the same sidecars in a different order make
        // two items unequal. The list implementation does not matter, so an empty List.of equals
        // Collections.emptyList.
        if (sidecarFileContents != null && !sidecarFileContents.equals(otherRecordFileItem.sidecarFileContents)) {
            return false;
        }
        if (recordFileSignatures == null && otherRecordFileItem.recordFileSignatures != null) {
            return false;
        }
        if (recordFileSignatures != null && !recordFileSignatures.equals(otherRecordFileItem.recordFileSignatures)) {
            return false;
        }
        return true;
    }

    /**
     * Converts this instance of RecordFileItem to a String representation.
     *
     * @return String representation
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RecordFileItem[");
        buf.append("creationTime=").append(creationTime).append(", ");
        buf.append("recordFileContents=").append(recordFileContents).append(", ");
        buf.append("sidecarFileContents=").append(sidecarFileContents).append(", ");
        buf.append("recordFileSignatures=").append(recordFileSignatures);
        buf.append(']');
        return buf.toString();
    }

    /**
     * Checks whether the creationTime field is set.
     *
     * @return true if creationTime is set
     */
    public boolean hasCreationTime() {
        return creationTime != null;
    }

    /**
     * Optional getter for an instance of a creationTime field. This will return
     * defaultValue if the "creationTime" is not set.
     *
     * @param defaultValue Default value to return
     * @return optional creationTime field
     */
    public com.evnovia.hapi.node.base.Timestamp creationTimeOrElse(
            @NonNull final com.evnovia.hapi.node.base.Timestamp defaultValue) {
        // The stored value is returned only when it is set. defaultValue is returned as given,
        // even if it is null.
        return hasCreationTime() ? creationTime : defaultValue;
    }

    /**
     * Non-nullable getter for the "creationTime" field. It should only be called if
     * we know it is set. See {@link #hasCreationTime()}
     *
     * @return field value, not null
     * @throws NullPointerException if creationTime field is unset
     */
    @NonNull
    public com.evnovia.hapi.node.base.Timestamp creationTimeOrThrow() {
        // Use this only after hasCreationTime; otherwise it throws NullPointerException with this
        // message.
        return Objects.requireNonNull(creationTime, "Field creationTime is null");
    }

    /**
     * Passes the creationTime field to the given Consumer if it is set.
     *
     * @param ifPresent the Consumer to call if the value is present
     */
    public void ifCreationTime(@NonNull final Consumer<com.evnovia.hapi.node.base.Timestamp> ifPresent) {
        if (hasCreationTime()) {
            ifPresent.accept(creationTime);
        }
    }

    /**
     * Create a Builder that is initialed from this object.
     *
     * @return Builder with field and values from this object
     */
    public Builder copyBuilder() {
        // The builder gets the same list references as this item, so its lists are shared rather
        // than copied.
        return new Builder(creationTime, recordFileContents, sidecarFileContents, recordFileSignatures);
    }

    /**
     * Create a new empty Builder object, used to build a new immutable RecordFileItem object.
     *
     * @return New <code>Builder</code>
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A utility class to assist in constructing new instances of RecordFileItem objects.
     */
    public static final class Builder {

        @Nullable
        private com.evnovia.hapi.node.base.Timestamp creationTime = null;

        @NonNull
        private Bytes recordFileContents = Bytes.EMPTY;

        @NonNull
        private List<SidecarFile> sidecarFileContents = Collections.emptyList();

        @NonNull
        private List<RecordFileSignature> recordFileSignatures = Collections.emptyList();

        /**
         * Default constructor, this is the same as calling newBuilder from RecordFileItem directly.
         */
        public Builder() {}

        /**
         * Create a Builder object, pre-populated with values from RecordFileItem.
         *
         * @param creationTime The creation time of the record file.
         * @param recordFileContents The raw bytes of the record file.
         * @param sidecarFileContents The sidecar files of this record file.
         * @param recordFileSignatures The per-node record file signatures.
         */
        public Builder(
                final com.evnovia.hapi.node.base.Timestamp creationTime,
                @NonNull final Bytes recordFileContents,
                @NonNull final List<SidecarFile> sidecarFileContents,
                @NonNull final List<RecordFileSignature> recordFileSignatures) {
            this.creationTime = creationTime;
            this.recordFileContents = (recordFileContents != null) ? recordFileContents : Bytes.EMPTY;
            this.sidecarFileContents = (sidecarFileContents == null) ? Collections.emptyList() : sidecarFileContents;
            this.recordFileSignatures = (recordFileSignatures == null) ? Collections.emptyList() : recordFileSignatures;
        }

        /**
         * Build a new RecordFileItem object using data from this Builder.
         *
         * @return A new instance of RecordFileItem populated with data from this Builder.
         */
        public RecordFileItem build() {
            // The builder's current references are handed over. Later setter calls replace the
            // builder's fields and do not change an item that was already built.
            return new RecordFileItem(creationTime, recordFileContents, sidecarFileContents, recordFileSignatures);
        }

        /**
         * Setter the "creationTime" field.
         *
         * @param creationTime The creation time of the record file.
         * @return A Builder instance with updated "creationTime"
         */
        public Builder creationTime(@Nullable final com.evnovia.hapi.node.base.Timestamp creationTime) {
            this.creationTime = creationTime;
            return this;
        }

        /**
         * Setter the "creationTime" field using a builder.
         *
         * @param builder The builder to set as the field. Will be built and set as a field
         * @return A Builder instance with updated "creationTime"
         */
        public Builder creationTime(final com.evnovia.hapi.node.base.Timestamp.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.creationTime = builder.build();
            return this;
        }

        /**
         * Setter the "recordFileContents" field.
         *
         * @param recordFileContents The raw bytes of the record file.
         * @return A Builder instance with updated "recordFileContents"
         */
        public Builder recordFileContents(@NonNull Bytes recordFileContents) {
            this.recordFileContents = (recordFileContents != null) ? recordFileContents : Bytes.EMPTY;
            return this;
        }

        /**
         * Setter the "sidecarFileContents" field.
         *
         * @param sidecarFileContents The sidecar files of this record file.
         * @return A Builder instance with updated "sidecarFileContents"
         */
        public Builder sidecarFileContents(@NonNull List<SidecarFile> sidecarFileContents) {
            this.sidecarFileContents = (sidecarFileContents != null) ? sidecarFileContents : Collections.emptyList();
            return this;
        }

        /**
         * Setter the "sidecarFileContents" field with multiple values.
         *
         * @param values The sidecar files of this record file.
         * @return A Builder instance with updated "sidecarFileContents"
         */
        public Builder sidecarFileContents(SidecarFile... values) {
            // This is null only when a null array is passed explicitly. List.of returns an
            // immutable list and throws NullPointerException if any element is null; calling with
            // no values gives an empty list.
            this.sidecarFileContents = (values == null) ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Setter the "recordFileSignatures" field.
         *
         * @param recordFileSignatures The per-node record file signatures.
         * @return A Builder instance with updated "recordFileSignatures"
         */
        public Builder recordFileSignatures(@NonNull List<RecordFileSignature> recordFileSignatures) {
            this.recordFileSignatures = (recordFileSignatures != null) ? recordFileSignatures : Collections.emptyList();
            return this;
        }

        /**
         * Setter the "recordFileSignatures" field with multiple values.
         *
         * @param values The per-node record file signatures.
         * @return A Builder instance with updated "recordFileSignatures"
         */
        public Builder recordFileSignatures(RecordFileSignature... values) {
            // Same rules as the sidecar varargs setter: the list is immutable, null elements
            // throw, and calling with no values gives an empty list.
            this.recordFileSignatures = (values == null) ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
