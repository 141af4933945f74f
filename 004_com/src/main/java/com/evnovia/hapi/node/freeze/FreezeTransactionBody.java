package com.evnovia.hapi.node.freeze;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.freeze.codec.FreezeTransactionBodyJsonCodec;
import com.evnovia.hapi.node.freeze.codec.FreezeTransactionBodyProtoCodec;
import com.evnovia.hapi.node.freeze.schema.FreezeTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A transaction body to freeze all nodes.
 */
public final class FreezeTransactionBody {
    /**
     * A PBJ codec for parsing bytes into the {@link FreezeTransactionBody} data model object
     * and writing those bytes back out again (this object is immutable).
     */
    public static final Codec<FreezeTransactionBody> PROTOBUF = new FreezeTransactionBodyProtoCodec();

    /**
     * A PBJ JSON codec for parsing text into the {@link FreezeTransactionBody} data model object
     * and writing that text back out again (this object is immutable).
     */
    public static final JsonCodec<FreezeTransactionBody> JSON = new FreezeTransactionBodyJsonCodec();

    /**
     * A default instance of a {@link FreezeTransactionBody} that has all default values.
     * This is <b>NOT</b> the same as a {@code null} instance. Fields that are normally nullable
     * will have a value representative of an <b>UNSET</b> field.
     */
    public static final FreezeTransactionBody DEFAULT = newBuilder().build();

    /**
     * start_hour:<br>
     * &emsp;The hour at which the freeze window starts.
     */
    private final int startHour;

    /**
     * start_min:<br>
     * &emsp;Combined with start_hour to define completely the start time of a freeze window.
     */
    private final int startMin;

    /**
     * end_hour:<br>
     * &emsp;The hour at which the freeze window ends.
     */
    private final int endHour;

    /**
     * end_min:<br>
     * &emsp;Combined with end_hour to define completely the end time of a freeze window.
     */
    private final int endMin;

    /**
     * update_file:<br>
     * &emsp;The file to update prior to an upgrade.
     */
    @Nullable
    private final FileID updateFile;

    /**
     * file_hash:<br>
     * &emsp;The hash of the update file.
     */
    @NonNull
    private final Bytes fileHash;

    /**
     * start_time:<br>
     * At what time the freeze transaction should start
     */
    @Nullable
    private final Timestamp startTime;

    /**
     * The type of freeze to perform.
     */
    private final FreezeType freezeType;

    // Memoized hash code value
    private int $hashCode = -1;
    // Memoized object size in bytes
    private int $protobufEncodedSize = -1;

    /**
     * Create a new, fully initialized FreezeTransactionBody object.
     *
     * @param startHour
     *      start_hour:<br>
     *      &emsp;The hour at which the freeze window starts.
     * @param startMin
     *      start_min:<br>
     *      &emsp;Combined with start_hour to define completely the start time of a freeze window.
     * @param endHour
     *      end_hour:<br>
     *      &emsp;The hour at which the freeze window ends.
     * @param endMin
     *      end_min:<br>
     *      &emsp;Combined with end_hour to define completely the end time of a freeze window.
     * @param updateFile
     *      update_file:<br>
     *      &emsp;The file to update prior to an upgrade.
     * @param fileHash
     *      file_hash:<br>
     *      &emsp;The hash of the update file; {@code null} is stored as empty bytes.
     * @param startTime
     *      start_time:<br>
     *      At what time the freeze transaction should start
     * @param freezeType
     *      The type of freeze to perform.
     */
    public FreezeTransactionBody(
            final int startHour,
            final int startMin,
            final int endHour,
            final int endMin,
            final FileID updateFile,
            final Bytes fileHash,
            final Timestamp startTime,
            final FreezeType freezeType) {
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.updateFile = updateFile;
        // A null fileHash becomes Bytes.EMPTY, so this field is never null after construction.
        // fileHash() never returns null, and the null branches for fileHash in equals and hashCode
        // never apply.
        this.fileHash = fileHash != null ? fileHash : Bytes.EMPTY;
        this.startTime = startTime;
        // freezeType is stored as given and may be null. equals, hashCode and toString all accept
        // a null freezeType.
        this.freezeType = freezeType;
    }

    // ================================================================================================================
    // Getters for the fields in this message

    /**
     * start_hour:<br>
     * &emsp;The hour at which the freeze window starts.
     *
     * @return the start hour
     */
    public int startHour() {
        return startHour;
    }

    /**
     * start_min:<br>
     * &emsp;Combined with start_hour to define completely the start time of a freeze window.
     *
     * @return the start minute
     */
    public int startMin() {
        return startMin;
    }

    /**
     * end_hour:<br>
     * &emsp;The hour at which the freeze window ends.
     *
     * @return the end hour
     */
    public int endHour() {
        return endHour;
    }

    /**
     * end_min:<br>
     * &emsp;Combined with end_hour to define completely the end time of a freeze window.
     *
     * @return the end minute
     */
    public int endMin() {
        return endMin;
    }

    /**
     * update_file:<br>
     * &emsp;The file to update prior to an upgrade.
     *
     * @return the update file, may be null
     */
    public FileID updateFile() {
        return updateFile;
    }

    /**
     * file_hash:<br>
     * &emsp;The hash of the update file.
     *
     * @return the file hash
     */
    public Bytes fileHash() {
        return fileHash;
    }

    /**
     * start_time:<br>
     * At what time the freeze transaction should start
     *
     * @return the start time, may be null
     */
    public Timestamp startTime() {
        return startTime;
    }

    /**
     * The type of freeze to perform.
     *
     * @return
     *      The type of freeze to perform.
     */
    public FreezeType freezeType() {
        return freezeType;
    }

    /**
     * Computes the exact number of bytes this object will occupy in the protobuf encoding.
     * The result is memoized, so repeated calls are cheap.
     *
     * @return the protobuf encoded size of this object
     */
    public int protobufSize() {
        // -1 means "not yet computed". All fields are final, so a computed size stays valid. Two
        // threads calling first may both compute, each from the same fields.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfInteger(FreezeTransactionBodySchema.START_HOUR, startHour, true);
            _size += ProtoWriterTools.sizeOfInteger(FreezeTransactionBodySchema.START_MIN, startMin, true);
            _size += ProtoWriterTools.sizeOfInteger(FreezeTransactionBodySchema.END_HOUR, endHour, true);
            _size += ProtoWriterTools.sizeOfInteger(FreezeTransactionBodySchema.END_MIN, endMin, true);
            _size += ProtoWriterTools.sizeOfMessage(FreezeTransactionBodySchema.UPDATE_FILE, updateFile, FileID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(FreezeTransactionBodySchema.FILE_HASH, fileHash, true);
            _size += ProtoWriterTools.sizeOfMessage(FreezeTransactionBodySchema.START_TIME, startTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfEnum(FreezeTransactionBodySchema.FREEZE_TYPE, freezeType);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". If the mixed hash itself comes out as -1, it is recomputed
        // on every call, which costs time but still returns the same value.
        if ($hashCode == -1) {
            int result = 1;
            // A field holding the same value as DEFAULT adds nothing, so an all-default body keeps
            // result = 1 before mixing. Equal objects skip the same fields, so hashCode stays
            // consistent with equals.
            if (startHour != DEFAULT.startHour) result = 31 * result + Integer.hashCode(startHour);
            if (startMin != DEFAULT.startMin) result = 31 * result + Integer.hashCode(startMin);
            if (endHour != DEFAULT.endHour) result = 31 * result + Integer.hashCode(endHour);
            if (endMin != DEFAULT.endMin) result = 31 * result + Integer.hashCode(endMin);
            if (updateFile != null && !updateFile.equals(DEFAULT.updateFile)) result = 31 * result + updateFile.hashCode();
            if (fileHash != null && !fileHash.equals(DEFAULT.fileHash)) result = 31 * result + fileHash.hashCode();
            if (startTime != null && !startTime.equals(DEFAULT.startTime)) result = 31 * result + startTime.hashCode();
            // Hashing the proto ordinal instead of the enum's own hashCode keeps the value the
            // same across JVM runs, since Enum.hashCode is identity-based.
            if (freezeType != null && !freezeType.equals(DEFAULT.freezeType)) result = 31 * result + Integer.hashCode(freezeType.protoOrdinal());
            // Widening to long and mixing with shifts spreads the bits of result. For result = 1,
            // the first step gives 1 + 2^30 = 1073741825.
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
            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Compares this object for equality with the specified
     * object. The result is {@code true} if and only if the argument is not
     * {@code null} and is a {@link FreezeTransactionBody} object that contains
     * the same values for all fields.
     *
     * @param that The object with which to compare.
     * @return {@code true} if this object is the same as the specified object; {@code false} otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so this getClass check matches exactly the FreezeTransactionBody
        // instances. A null argument returns false.
        if (that == null || this.getClass() != that.getClass()) return false;
        final FreezeTransactionBody thatObj = (FreezeTransactionBody) that;
        if (this.startHour != thatObj.startHour) return false;
        if (this.startMin != thatObj.startMin) return false;
        if (this.endHour != thatObj.endHour) return false;
        if (this.endMin != thatObj.endMin) return false;
        // Each pair of checks treats two nulls as equal and null versus non-null as unequal in
        // either direction. The second check of each pair relies on equals(null) returning false.
        if (this.updateFile == null && thatObj.updateFile != null) return false;
        if (this.updateFile != null && !this.updateFile.equals(thatObj.updateFile)) return false;
        // fileHash is never null after construction, so only the next check can fail.
        if (this.fileHash == null && thatObj.fileHash != null) return false;
        if (this.fileHash != null && !this.fileHash.equals(thatObj.fileHash)) return false;
        if (this.startTime == null && thatObj.startTime != null) return false;
        if (this.startTime != null && !this.startTime.equals(thatObj.startTime)) return false;
        if (this.freezeType == null && thatObj.freezeType != null) return false;
        if (this.freezeType != null && !this.freezeType.equals(thatObj.freezeType)) return false;

        return true;
    }

    /**
     * Converts this object to a readable string for logging and debugging.
     * It cannot be parsed back into the object.
     *
     * @return A pretty params and values string delimited, suitable for logging and debugging
     */
    @Override
    public String toString() {
        // Nested values appear through their own toString. Unset updateFile and startTime print as
        // null.
        final StringBuilder sb = new StringBuilder("FreezeTransactionBody[");
        sb.append("startHour=").append(startHour).append(", ");
        sb.append("startMin=").append(startMin).append(", ");
        sb.append("endHour=").append(endHour).append(", ");
        sb.append("endMin=").append(endMin).append(", ");
        sb.append("updateFile=").append(updateFile).append(", ");
        sb.append("fileHash=").append(fileHash).append(", ");
        sb.append("startTime=").append(startTime).append(", ");
        sb.append("freezeType=").append(freezeType).append(']');
        return sb.toString();
    }

    /**
     * Indicates if the {@code updateFile} field is set.
     *
     * @return true if the field is not null, false otherwise
     */
    public boolean hasUpdateFile() {
        return updateFile != null;
    }

    /**
     * Gets the value of the {@code updateFile} field from the source protobuf, if present, or a default
     * value otherwise.
     *
     * @param defaultValue A default value to return when the underlying protobuf data was not set
     * @return the value of the field, if set in the protobuf, or the {@code defaultValue} otherwise
     */
    public FileID updateFileOrElse(@NonNull final FileID defaultValue) {
        // defaultValue is returned only when the field is unset. A set field is returned even if
        // it equals defaultValue.
        return hasUpdateFile() ? updateFile : defaultValue;
    }

    /**
     * Gets the value of the {@code updateFile} field from the source protobuf, if present, or throws
     * otherwise.
     *
     * @return the value of the field, if set in the protobuf, or throws otherwise
     * @throws NullPointerException if the {@code updateFile} field is unset in the source protobuf.
     */
    @NonNull
    public FileID updateFileOrThrow() {
        // An unset field throws NullPointerException with a message naming the field.
        return Objects.requireNonNull(updateFile, "Field updateFile is null");
    }

    /**
     * Process the field value in updateFile if set
     *
     * @param ifPresent action to apply to the field value if present
     */
    public void ifUpdateFile(@NonNull final Consumer<FileID> ifPresent) {
        // ifPresent is not called at all when the field is unset.
        if (hasUpdateFile()) {
            ifPresent.accept(updateFile);
        }
    }

    /**
     * Indicates if the {@code startTime} field is set.
     *
     * @return true if the field is not null, false otherwise
     */
    public boolean hasStartTime() {
        return startTime != null;
    }

    /**
     * Gets the value of the {@code startTime} field from the source protobuf, if present, or a default
     * value otherwise.
     *
     * @param defaultValue A default value to return when the underlying protobuf data was not set
     * @return the value of the field, if set in the protobuf, or the {@code defaultValue} otherwise
     */
    public Timestamp startTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasStartTime() ? startTime : defaultValue;
    }

    /**
     * Gets the value of the {@code startTime} field from the source protobuf, if present, or throws
     * otherwise.
     *
     * @return the value of the field, if set in the protobuf, or throws otherwise
     * @throws NullPointerException if the {@code startTime} field is unset in the source protobuf.
     */
    @NonNull
    public Timestamp startTimeOrThrow() {
        return Objects.requireNonNull(startTime, "Field startTime is null");
    }

    /**
     * Process the field value in startTime if set
     *
     * @param ifPresent action to apply to the field value if present
     */
    public void ifStartTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasStartTime()) {
            ifPresent.accept(startTime);
        }
    }

    /**
     * Converts an instance of FreezeTransactionBody to a {@link Builder}
     * allowing it to be copied and modified.
     *
     * @return a {@link Builder} containing the same field values as this object
     */
    public Builder copyBuilder() {
        // The builder receives the same field references, not copies. fileHash is already non-null
        // here.
        return new Builder(
            startHour,
            startMin,
            endHour,
            endMin,
            updateFile,
            fileHash,
            startTime,
            freezeType);
    }

    /**
     * Creates a new "builder" instance, used for creating new copies of this object
     * or constructing a new object from scratch.
     *
     * @return A new builder instance
     */
    public static Builder newBuilder() {
        // Each call returns an independent builder holding default values.
        return new Builder();
    }

    /**
     * A mutable builder class that can be used to build new
     * FreezeTransactionBody object instances.
     */
    public static final class Builder {
        private int startHour = 0;
        private int startMin = 0;
        private int endHour = 0;
        private int endMin = 0;
        @Nullable
        private FileID updateFile = null;
        @NonNull
        private Bytes fileHash = Bytes.EMPTY;
        @Nullable
        private Timestamp startTime = null;
        /**
         * The default type is whichever constant maps to protobuf ordinal 0, and DEFAULT carries
         * that type.
         */
        private FreezeType freezeType = FreezeType.fromProtobufOrdinal(0);

        /**
         * Create a new builder in an initial default state.
         */
        public Builder() {
        }

       /**
        * Create a new builder initialized with the given field values.
        * A {@code null} fileHash is stored as empty bytes.
        */
        public Builder(
                final int startHour,
                final int startMin,
                final int endHour,
                final int endMin,
                final FileID updateFile,
                final Bytes fileHash,
                final Timestamp startTime,
                final FreezeType freezeType) {
            this.startHour = startHour;
            this.startMin = startMin;
            this.endHour = endHour;
            this.endMin = endMin;
            this.updateFile = updateFile;
            // This applies the same null-to-empty rule as the FreezeTransactionBody constructor,
            // so a builder never holds a null fileHash.
            this.fileHash = fileHash != null ? fileHash : Bytes.EMPTY;
            this.startTime = startTime;
            this.freezeType = freezeType;
        }

       /**
        * Builds a {@link FreezeTransactionBody} using the
        * field values set on this builder.
        *
        * @return a newly constructed FreezeTransactionBody based on the
        *         fields supplied to this builder
        */
        public FreezeTransactionBody build() {
            // build may be called repeatedly, and each call returns a new object. Setter calls
            // made afterwards do not change objects already built, because their fields are final.
            return new FreezeTransactionBody(
                startHour,
                startMin,
                endHour,
                endMin,
                updateFile,
                fileHash,
                startTime,
                freezeType);
        }

        /**
         * Sets the provided value to be used for the {@code startHour}
         * field when building the {@link FreezeTransactionBody}.
         *
         * @param startHour - A value for the {@code startHour} field
         * @return This builder.
         */
        public Builder startHour(final int startHour) {
            this.startHour = startHour;
            return this;
        }

        /**
         * Sets the provided value to be used for the {@code startMin}
         * field when building the {@link FreezeTransactionBody}.
         *
         * @param startMin - A value for the {@code startMin} field
         * @return This builder.
         */
        public Builder startMin(final int startMin) {
            this.startMin = startMin;
            return this;
        }

        /**
         * Sets the provided value to be used for the {@code endHour}
         * field when building the {@link FreezeTransactionBody}.
         *
         * @param endHour - A value for the {@code endHour} field
         * @return This builder.
         */
        public Builder endHour(final int endHour) {
            this.endHour = endHour;
            return this;
        }

        /**
         * Sets the provided value to be used for the {@code endMin}
         * field when building the {@link FreezeTransactionBody}.
         *
         * @param endMin - A value for the {@code endMin} field
         * @return This builder.
         */
        public Builder endMin(final int endMin) {
            this.endMin = endMin;
            return this;
        }

        /**
         * Sets the provided value to be used for the {@code updateFile}
         * field when building the {@link FreezeTransactionBody}.
         *
         * @param updateFile - A value for the {@code updateFile} field
         * @return This builder.
         */
        public Builder updateFile(@Nullable final FileID updateFile) {
            // Passing null clears the field, so hasUpdateFile() on the result is false.
            this.updateFile = updateFile;
            return this;
        }

        /**
         * <b>Convenience</b> method for directly setting the value of {@code updateFile}
         * from a builder instead of forcing you to call build() on the builder.
         *
         * @param builder the FileID.Builder whose built value is used
         * @return This builder.
         */
        public Builder updateFile(final FileID.Builder builder) {
            // The nested builder is built immediately, so later changes to it are not reflected
            // here. A null builder throws NullPointerException.
            this.updateFile = builder.build();
            return this;
        }

        /**
         * Sets the provided value to be used for the {@code fileHash}
         * field when building the {@link FreezeTransactionBody}.
         *
         * @param fileHash - A value for the {@code fileHash} field
         * @return This builder.
         */
        public Builder fileHash(@NonNull final Bytes fileHash) {
            // A null value is accepted despite the annotation and is stored as empty bytes, the
            // same as unset.
            this.fileHash = fileHash != null ? fileHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the provided value to be used for the {@code startTime}
         * field when building the {@link FreezeTransactionBody}.
         *
         * @param startTime - A value for the {@code startTime} field
         * @return This builder.
         */
        public Builder startTime(@Nullable final Timestamp startTime) {
            // Passing null clears the field, so hasStartTime() on the result is false.
            this.startTime = startTime;
            return this;
        }

        /**
         * <b>Convenience</b> method for directly setting the value of {@code startTime}
         * from a builder instead of forcing you to call build() on the builder.
         *
         * @param builder the Timestamp.Builder whose built value is used
         * @return This builder.
         */
        public Builder startTime(final Timestamp.Builder builder) {
            // The nested builder is built immediately, so later changes to it are not reflected
            // here. A null builder throws NullPointerException.
            this.startTime = builder.build();
            return this;
        }

        /**
         * Sets the provided value to be used for the {@code freezeType}
         * field when building the {@link FreezeTransactionBody}.
         *
         * @param freezeType - A value for the {@code freezeType} field
         * @return This builder.
         */
        public Builder freezeType(final FreezeType freezeType) {
            // Unlike fileHash, a null freezeType is kept as null and is not replaced by the
            // default.
            this.freezeType = freezeType;
            return this;
        }
    }
}
