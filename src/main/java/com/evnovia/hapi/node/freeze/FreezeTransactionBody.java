package com.evnovia.hapi.node.freeze;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.freeze.codec.FreezeTransactionBodyJsonCodec;
import com.evnovia.hapi.node.freeze.codec.FreezeTransactionBodyProtoCodec;
import com.evnovia.hapi.node.freeze.schema.FreezeTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Immutable Freeze Transaction Body
 *
 * <p>This message contains the details of a freeze transaction.</p>
 */
public final class FreezeTransactionBody {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FreezeTransactionBody> PROTOBUF = new FreezeTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FreezeTransactionBody> JSON = new FreezeTransactionBodyJsonCodec();

    /** Default instance */
    public static final FreezeTransactionBody DEFAULT = newBuilder().build();

    /** The start hour */
    private final int startHour;
    /** The start minute */
    private final int startMin;
    /** The end hour */
    private final int endHour;
    /** The end minute */
    private final int endMin;
    /** The FileID of the new version being deployed */
    @Nullable
    private final FileID updateFile;
    /** The byte hash of the file for the update, never null */
    @NonNull
    private final Bytes fileHash;
    /** The date and time to begin the network freeze */
    @Nullable
    private final Timestamp startTime;
    /** The type of freeze operation to perform, stored as a {@link FreezeType} or its raw form */
    private final Object freezeType;
    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;
    /** Fields that were not recognised when parsing, may be null */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new FreezeTransactionBody.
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
        // Constructors that take no unknown fields leave the list null, and getUnknownFields
        // reports that as empty.
        this.$unknownFields = null;
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.updateFile = updateFile;
        // A null hash is stored as Bytes.EMPTY, so fileHash is never null after construction and
        // equals, hashCode and protobufSize all rely on that.
        this.fileHash = fileHash == null ? Bytes.EMPTY : fileHash;
        this.startTime = startTime;
        // Kept as Object so this field can hold either a FreezeType or a raw value. Readers
        // convert it through FreezeType.fromObject or toProtoOrdinal.
        this.freezeType = freezeType;
    }

    /**
     * Create a new FreezeTransactionBody with a raw freeze type value.
     */
    public FreezeTransactionBody(
            final int startHour,
            final int startMin,
            final int endHour,
            final int endMin,
            final FileID updateFile,
            final Bytes fileHash,
            final Timestamp startTime,
            final Object freezeType) {
        // Used when the freeze type may not be a known FreezeType constant; the value is stored
        // unchanged.
        this.$unknownFields = null;
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.updateFile = updateFile;
        this.fileHash = fileHash == null ? Bytes.EMPTY : fileHash;
        this.startTime = startTime;
        this.freezeType = freezeType;
    }

    /**
     * Create a new FreezeTransactionBody with unknown fields.
     */
    public FreezeTransactionBody(
            final int startHour,
            final int startMin,
            final int endHour,
            final int endMin,
            final FileID updateFile,
            final Bytes fileHash,
            final Timestamp startTime,
            final FreezeType freezeType,
            final List<UnknownField> $unknownFields) {
        // unmodifiableList wraps the caller's list as a read-only view, not a copy. The caller
        // must not change it afterwards, or the cached size and hash no longer match the object.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.updateFile = updateFile;
        this.fileHash = fileHash == null ? Bytes.EMPTY : fileHash;
        this.startTime = startTime;
        this.freezeType = freezeType;
    }

    /**
     * Create a new FreezeTransactionBody with a raw freeze type value and unknown fields.
     */
    public FreezeTransactionBody(
            final int startHour,
            final int startMin,
            final int endHour,
            final int endMin,
            final FileID updateFile,
            final Bytes fileHash,
            final Timestamp startTime,
            final Object freezeType,
            final List<UnknownField> $unknownFields) {
        // The same view rule as in the constructor above applies to this list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.updateFile = updateFile;
        this.fileHash = fileHash == null ? Bytes.EMPTY : fileHash;
        this.startTime = startTime;
        this.freezeType = freezeType;
    }

    /**
     * Gets the start hour of the FreezeTransactionBody
     * @return start hour
     */
    public int startHour() {
        return startHour;
    }

    /**
     * Gets the start minute of the FreezeTransactionBody
     * @return an Int value for minute
     */
    public int startMin() {
        return startMin;
    }

    /**
     * Gets the end hour of the FreezeTransactionBody
     * @return end hour
     */
    public int endHour() {
        return endHour;
    }

    /**
     * Gets the end minute of the FreezeTransactionBody
     * @return end minute
     */
    public int endMin() {
        return endMin;
    }

    /**
     * Gets the update file ID of the FreezeTransactionBody
     * @return file ID for update
     */
    public FileID updateFile() {
        return updateFile;
    }

    /**
     * Gets the file hash of the FreezeTransactionBody
     * @return hash value for file
     */
    public Bytes fileHash() {
        return fileHash;
    }

    /**
     * Gets the start time of the FreezeTransactionBody
     * @return Timestamp for start time
     */
    public Timestamp startTime() {
        return startTime;
    }

    /**
     * Gets the freeze type of the FreezeTransactionBody
     * @return an enum value for freeze type
     */
    public FreezeType freezeType() {
        // Converted from the stored form on every call; nothing is cached.
        return FreezeType.fromObject(freezeType);
    }

    /**
     * Gets the freeze type ordinal of the FreezeTransactionBody
     * @return an int
     */
    public int freezeTypeProtoOrdinal() {
        // Works from the stored form, so a raw value gives its ordinal without needing a
        // FreezeType constant.
        return FreezeType.toProtoOrdinal(freezeType);
    }

    /**
     * Gets the fields that were not recognised when parsing
     * @return the unknown fields, empty if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers never see null, whether the list was never given or given as null.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes, and caches, the size of this object in protobuf encoding
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // -1 means not yet computed. All inputs are final, so if two threads race here they store
        // the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfInteger(FreezeTransactionBodySchema.START_HOUR, startHour, true);
            _size += ProtoWriterTools.sizeOfInteger(FreezeTransactionBodySchema.START_MIN, startMin, true);
            _size += ProtoWriterTools.sizeOfInteger(FreezeTransactionBodySchema.END_HOUR, endHour, true);
            _size += ProtoWriterTools.sizeOfInteger(FreezeTransactionBodySchema.END_MIN, endMin, true);
            _size += ProtoWriterTools.sizeOfMessage(FreezeTransactionBodySchema.UPDATE_FILE, updateFile,
                    FileID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(FreezeTransactionBodySchema.FILE_HASH, fileHash, true);
            _size += ProtoWriterTools.sizeOfMessage(FreezeTransactionBodySchema.START_TIME, startTime,
                    Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfEnum(FreezeTransactionBodySchema.FREEZE_TYPE, freezeType);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // tag followed by the raw field bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException rather than wrapping if an unknown
                    // field is longer than an int can hold.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Cached for the life of this instance.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // -1 marks not yet computed. If the mixed hash itself comes out as -1, it is recomputed on
        // every call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value adds nothing, so DEFAULT hashes from result 1 and
            // only non-default fields change the hash.
            if (startHour != DEFAULT.startHour) {
                result = 31 * result + Integer.hashCode(startHour);
            }
            if (startMin != DEFAULT.startMin) {
                result = 31 * result + Integer.hashCode(startMin);
            }
            if (endHour != DEFAULT.endHour) {
                result = 31 * result + Integer.hashCode(endHour);
            }
            if (endMin != DEFAULT.endMin) {
                result = 31 * result + Integer.hashCode(endMin);
            }
            if (updateFile != null && !updateFile.equals(DEFAULT.updateFile)) {
                result = 31 * result + updateFile.hashCode();
            }
            // fileHash is never null here, because every constructor turns null into Bytes.EMPTY.
            if (fileHash != null && !fileHash.equals(DEFAULT.fileHash)) {
                result = 31 * result + fileHash.hashCode();
            }
            if (startTime != null && !startTime.equals(DEFAULT.startTime)) {
                result = 31 * result + startTime.hashCode();
            }
            if (freezeType != null && !freezeType.equals(DEFAULT.freezeType)) {
                // Hashes the proto ordinal of whatever form is stored, not the stored object's own
                // hash.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(freezeType));
            }
            // Unknown fields are mixed in list order, so the same fields in a different order hash
            // differently.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // mix the bits of the result
            long hashCode = result;
            // Mixing runs in 64 bits so low-bit differences spread into the high bits. Only the
            // low 32 bits are kept when it is cast back.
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
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final FreezeTransactionBody thatObj = (FreezeTransactionBody) that;
        // A quick reject that applies only when both hashes are already cached and differ. It
        // never computes a hash itself.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (startHour != thatObj.startHour) {
            return false;
        }
        if (startMin != thatObj.startMin) {
            return false;
        }
        if (endHour != thatObj.endHour) {
            return false;
        }
        if (endMin != thatObj.endMin) {
            return false;
        }
        // Both sides null is equal; only one side null is unequal.
        if (updateFile == null && thatObj.updateFile != null) {
            return false;
        }
        if (updateFile != null && !updateFile.equals(thatObj.updateFile)) {
            return false;
        }
        // fileHash is never null on either side, so in practice only the equals check below
        // decides.
        if (fileHash == null && thatObj.fileHash != null) {
            return false;
        }
        if (fileHash != null && !fileHash.equals(thatObj.fileHash)) {
            return false;
        }
        if (startTime == null && thatObj.startTime != null) {
            return false;
        }
        if (startTime != null && !startTime.equals(thatObj.startTime)) {
            return false;
        }
        if (freezeType == null && thatObj.freezeType != null) {
            return false;
        }
        if (freezeType != null && !freezeType.equals(thatObj.freezeType)) {
            return false;
        }
        // A null and an empty unknown-field list are treated as equal.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // The size check lets lists of different lengths fail before the full list comparison.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Stays null when there are no unknown fields, so the output then has no trailing
        // separator.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // freezeType prints in its stored form, which may be a raw value rather than an enum name.
        return "FreezeTransactionBody[startHour=" + startHour + ", startMin=" + startMin + ", endHour=" + endHour
                + ", endMin=" + endMin + ", updateFile=" + updateFile + ", fileHash=" + fileHash + ", startTime="
                + startTime + ", freezeType=" + freezeType + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Convenience method to check if the updateFile has a value
     * @return true if the updateFile has a value
     */
    public boolean hasUpdateFile() {
        return updateFile != null;
    }

    /**
     * Gets the value for updateFile if it has a value, or else returns the default value
     * @param defaultValue the default value to return if updateFile is null
     * @return the value for updateFile if it has a value, or else the default value
     */
    public FileID updateFileOrElse(@NonNull final FileID defaultValue) {
        // defaultValue is returned as given when updateFile is null.
        return hasUpdateFile() ? updateFile : defaultValue;
    }

    /**
     * Gets the value for updateFile if it has a value, or else throws a NullPointerException
     * @return the value for updateFile
     */
    @NonNull
    public FileID updateFileOrThrow() {
        // Throws NullPointerException with this message when updateFile is absent.
        return Objects.requireNonNull(updateFile, "Field updateFile is null");
    }

    /**
     * Executes the supplied consumer if updateFile has a value
     * @param ifPresent the consumer to call with the value
     */
    public void ifUpdateFile(@NonNull final Consumer<FileID> ifPresent) {
        if (hasUpdateFile()) {
            ifPresent.accept(updateFile);
        }
    }

    /**
     * Convenience method to check if the startTime has a value
     * @return true if the startTime has a value
     */
    public boolean hasStartTime() {
        return startTime != null;
    }

    /**
     * Gets the value for startTime if it has a value, or else returns the default value
     * @param defaultValue the default value to return if startTime is null
     * @return the value for startTime if it has a value, or else the default value
     */
    public Timestamp startTimeOrElse(@NonNull final Timestamp defaultValue) {
        // defaultValue is returned as given when startTime is null.
        return hasStartTime() ? startTime : defaultValue;
    }

    /**
     * Gets the value for startTime if it has a value, or else throws a NullPointerException
     * @return the value for startTime
     */
    @NonNull
    public Timestamp startTimeOrThrow() {
        // Throws NullPointerException with this message when startTime is absent.
        return Objects.requireNonNull(startTime, "Field startTime is null");
    }

    /**
     * Executes the supplied consumer if startTime has a value
     * @param ifPresent the consumer to call with the value
     */
    public void ifStartTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasStartTime()) {
            ifPresent.accept(startTime);
        }
    }

    /**
     * Create a {@link Builder} pre-loaded with the values of this instance.
     * @return the builder
     */
    public Builder copyBuilder() {
        // this.freezeType has static type Object, so this picks the raw-value constructor and a
        // raw stored value reaches the builder unchanged.
        return new Builder(
                this.startHour, this.startMin, this.endHour, this.endMin, this.updateFile, this.fileHash, this.startTime, this.freezeType,
                this.$unknownFields);
    }

    /** Create a {@link Builder}, default values. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder class for building FreezeTransactionBody */
    public static final class Builder {
        private int startHour = 0;
        private int startMin = 0;
        private int endHour = 0;
        private int endMin = 0;
        private @Nullable FileID updateFile = null;
        private @NonNull Bytes fileHash = Bytes.EMPTY;
        private @Nullable Timestamp startTime = null;
        /**
         * Starts at the freeze type with proto ordinal 0, which is also the DEFAULT value, so
         * hashCode skips it.
         */
        private Object freezeType = FreezeType.fromProtobufOrdinal(0);
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty {@link Builder} with default values.
         */
        public Builder() {
            // Builders made this way carry no unknown fields.
            this.$unknownFields = null;
        }

        /**
         * Create a {@link Builder} pre-loaded with values from {@link FreezeTransactionBody}.
         *
         * @param startHour    Initial value
         * @param startMin     Initial value
         * @param endHour      Initial value
         * @param endMin       Initial value
         * @param updateFile   Initial value
         * @param fileHash     Initial value
         * @param startTime    Initial value
         * @param freezeType   Initial value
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
            this.$unknownFields = null;
            this.startHour = startHour;
            this.startMin = startMin;
            this.endHour = endHour;
            this.endMin = endMin;
            this.updateFile = updateFile;
            // The same null-to-EMPTY rule as the class constructors, so the builder's fileHash is
            // never null either.
            this.fileHash = fileHash == null ? Bytes.EMPTY : fileHash;
            this.startTime = startTime;
            this.freezeType = freezeType;
        }

        /**
         * Create a {@link Builder} pre-loaded with values from {@link FreezeTransactionBody}.
         *
         * @param startHour    Initial value
         * @param startMin     Initial value
         * @param endHour      Initial value
         * @param endMin       Initial value
         * @param updateFile   Initial value
         * @param fileHash     Initial value
         * @param startTime    Initial value
         * @param freezeType   Initial value
         */
        public Builder(
                final int startHour,
                final int startMin,
                final int endHour,
                final int endMin,
                final FileID updateFile,
                final Bytes fileHash,
                final Timestamp startTime,
                final Object freezeType) {
            this.$unknownFields = null;
            this.startHour = startHour;
            this.startMin = startMin;
            this.endHour = endHour;
            this.endMin = endMin;
            this.updateFile = updateFile;
            this.fileHash = fileHash == null ? Bytes.EMPTY : fileHash;
            this.startTime = startTime;
            this.freezeType = freezeType;
        }

        /**
         * Create a {@link Builder} pre-loaded with values from {@link FreezeTransactionBody}.
         *
         * @param startHour      Initial value
         * @param startMin       Initial value
         * @param endHour        Initial value
         * @param endMin         Initial value
         * @param updateFile     Initial value
         * @param fileHash       Initial value
         * @param startTime      Initial value
         * @param freezeType     Initial value
         * @param $unknownFields Initial value
         */
        public Builder(
                final int startHour,
                final int startMin,
                final int endHour,
                final int endMin,
                final FileID updateFile,
                final Bytes fileHash,
                final Timestamp startTime,
                final FreezeType freezeType,
                final List<UnknownField> $unknownFields) {
            // This is a read-only view of the caller's list, not a copy.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.startHour = startHour;
            this.startMin = startMin;
            this.endHour = endHour;
            this.endMin = endMin;
            this.updateFile = updateFile;
            this.fileHash = fileHash == null ? Bytes.EMPTY : fileHash;
            this.startTime = startTime;
            this.freezeType = freezeType;
        }

        /**
         * Create a {@link Builder} pre-loaded with values from {@link FreezeTransactionBody}.
         *
         * @param startHour      Initial value
         * @param startMin       Initial value
         * @param endHour        Initial value
         * @param endMin         Initial value
         * @param updateFile     Initial value
         * @param fileHash       Initial value
         * @param startTime      Initial value
         * @param freezeType     Initial value
         * @param $unknownFields Initial value
         */
        public Builder(
                final int startHour,
                final int startMin,
                final int endHour,
                final int endMin,
                final FileID updateFile,
                final Bytes fileHash,
                final Timestamp startTime,
                final Object freezeType,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.startHour = startHour;
            this.startMin = startMin;
            this.endHour = endHour;
            this.endMin = endMin;
            this.updateFile = updateFile;
            this.fileHash = fileHash == null ? Bytes.EMPTY : fileHash;
            this.startTime = startTime;
            this.freezeType = freezeType;
        }

        /** Build a new instance of FreezeTransactionBody with values set on this builder */
        public FreezeTransactionBody build() {
            // freezeType is passed as Object, so the raw-value constructor is chosen and the
            // stored form passes through unchanged.
            return new FreezeTransactionBody(
                    this.startHour, this.startMin, this.endHour, this.endMin, this.updateFile, this.fileHash, this.startTime, this.freezeType,
                    this.$unknownFields);
        }

        /**
         * Builder method for the start hour of the FreezeTransactionBody.
         * @param startHour parameter to set the start hour
         * @return builder
         */
        public Builder startHour(final int startHour) {
            this.startHour = startHour;
            return this;
        }

        /**
         * Builder method for the start minute of the FreezeTransactionBody.
         * @param startMin parameter to set the start minute
         * @return builder
         */
        public Builder startMin(final int startMin) {
            this.startMin = startMin;
            return this;
        }

        /**
         * Builder method for the end hour of the FreezeTransactionBody.
         * @param endHour parameter to set the end hour
         * @return builder
         */
        public Builder endHour(final int endHour) {
            this.endHour = endHour;
            return this;
        }

        /**
         * Builder method for the end minute of the FreezeTransactionBody.
         * @param endMin parameter to set the end minute
         * @return builder
         */
        public Builder endMin(final int endMin) {
            this.endMin = endMin;
            return this;
        }

        /**
         * Builder method for the file ID of the FreezeTransactionBody.
         * @param updateFile parameter to set the update file
         * @return builder
         */
        public Builder updateFile(@Nullable final FileID updateFile) {
            this.updateFile = updateFile;
            return this;
        }

        /**
         * Builder method for the file ID of the FreezeTransactionBody.
         *
         * @param builder builder of the update file, required
         *
         * @return builder
         */
        public Builder updateFile(@NonNull final FileID.Builder builder) {
            // The nested builder is built right away, so later changes to that builder do not
            // reach this one.
            this.updateFile = builder.build();
            return this;
        }

        /**
         * Builder method for the file hash of the FreezeTransactionBody.
         * @param fileHash parameter to set the file hash
         * @return Builder
         */
        public Builder fileHash(@NonNull final Bytes fileHash) {
            // Null is accepted despite the annotation and stored as Bytes.EMPTY.
            this.fileHash = fileHash == null ? Bytes.EMPTY : fileHash;
            return this;
        }

        /**
         * Builder method for the start time of the FreezeTransactionBody.
         * @param startTime parameter to set the start time
         * @return Builder
         */
        public Builder startTime(@Nullable final Timestamp startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * Builder method for the start time of the FreezeTransactionBody.
         *
         * @param builder builder of the start time, required
         *
         * @return Builder
         */
        public Builder startTime(@NonNull final Timestamp.Builder builder) {
            // Built immediately, so changes made to the given builder afterwards are not seen.
            this.startTime = builder.build();
            return this;
        }

        /**
         * Builder method for the freeze type of the FreezeTransactionBody.
         * @param freezeType parameter to set the freeze type
         * @return Builder
         */
        public Builder freezeType(final FreezeType freezeType) {
            // This setter takes only FreezeType. A raw freeze type value can enter the builder
            // only through its constructors or copyBuilder.
            this.freezeType = freezeType;
            return this;
        }

        /**
         * Gets the start hour of the FreezeTransactionBody
         * @return start hour
         */
        public int startHour() {
            return startHour;
        }

        /**
         * Gets the start minute of the FreezeTransactionBody
         * @return an Int value for minute
         */
        public int startMin() {
            return startMin;
        }

        /**
         * Gets the end hour of the FreezeTransactionBody
         * @return end hour
         */
        public int endHour() {
            return endHour;
        }

        /**
         * Gets the end minute of the FreezeTransactionBody
         * @return end minute
         */
        public int endMin() {
            return endMin;
        }

        /**
         * Gets the update file ID of the FreezeTransactionBody
         * @return file ID for update
         */
        public FileID updateFile() {
            return updateFile;
        }

        /**
         * Gets the file hash of the FreezeTransactionBody
         * @return hash value for file
         */
        public Bytes fileHash() {
            return fileHash;
        }

        /**
         * Gets the start time of the FreezeTransactionBody
         * @return Timestamp for start time
         */
        public Timestamp startTime() {
            return startTime;
        }

        /**
         * Gets the freeze type of the FreezeTransactionBody
         * @return an enum value for freeze type
         */
        public FreezeType freezeType() {
            // Converts from the stored form on each call, the same way as the class accessor.
            return FreezeType.fromObject(freezeType);
        }

        /**
         * Gets the freeze type ordinal of the FreezeTransactionBody
         * @return an int
         */
        public int freezeTypeProtoOrdinal() {
            return FreezeType.toProtoOrdinal(freezeType);
        }
    }
}
