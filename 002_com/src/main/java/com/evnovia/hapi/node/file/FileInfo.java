package com.evnovia.hapi.node.file;

import static java.util.Objects.requireNonNull;
import static java.util.Objects.requireNonNullElse;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.codec.FileInfoJsonCodec;
import com.evnovia.hapi.node.file.codec.FileInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.function.Consumer;

/**
 * <b>JSON Javadoc:</b> Response when a client queries information about a file.
 */
public record FileInfo(
    /**
     * Field name {@code fileID} is ID of the queried file.<br/>
     *
     * JSON Proto field: <br/>
     * <code>field fileID (1): fileID</code>:
     */
    @Nullable FileID fileID, 
    /**
     * Field long {@code size} is Number of bytes in the file.
     */
    long size, 
    /**
     * Field name {@code expirationTime} is Current time at which the file expires if not renewed.<br/>
     *
     * JSON Proto field: <br/>
     * <code>field expirationTime (3): Timestamp</code>:
     */
    @Nullable Timestamp expirationTime, 
    /**
     * Field boolean {@code deleted} is whether the file has been deleted.
     */
    boolean deleted, 
    /**
     * Field name {@code keys} is Keys of the specified file.<br/>
     *
     * JSON Proto field: <br/>
     * <code>field keys (5): KeyList</code>:
     */
    @Nullable KeyList keys, 
    /**
     * Field name {@code memo} is Memo set for the file.<br/>
     *
     * JSON Proto field: <br/>
     * <code>field memo (6): string</code>:
     */
    @NonNull String memo, 
    /**
     * Field name {@code ledgerId} is Defines the network of the file id.
     */
    @NonNull Bytes ledgerId) {
    /**
     * {@link Codec} for parsing records from protobuf bytes.
     */
    public static final Codec<FileInfo> PROTOBUF = new FileInfoProtoCodec();

    /**
     * {@link JsonCodec} for parsing records from json bytes.
     */
    public static final JsonCodec<FileInfo> JSON = new FileInfoJsonCodec();

    /**
     * Default instance of {@link FileInfo}.
     */
    public static final FileInfo DEFAULT = newBuilder().build();

    /**
     * Constructor for {@link FileInfo} record.
     *
     * @param fileID
     *     Field name {@code fileID} is ID of the queried file.<br/>
     *
     *     JSON Proto field: <br/>
     *     <code>field fileID (1): fileID</code>:
     * @param size
     *     Field long {@code size} is Number of bytes in the file.
     * @param expirationTime
     *     Field name {@code expirationTime} is Current time at which the file expires if not renewed.<br/>
     *
     *     JSON Proto field: <br/>
     *     <code>field expirationTime (3): Timestamp</code>:
     * @param deleted
     *     whether the file has been deleted
     * @param keys
     *     Field name {@code keys} is Keys of the specified file.<br/>
     *
     *     JSON Proto field: <br/>
     *     <code>field keys (5): KeyList</code>:
     * @param memo
     *     Field name {@code memo} is Memo set for the file.<br/>
     *
     *     JSON Proto field: <br/>
     *     <code>field memo (6): string</code>:
     * @param ledgerId
     *     Field name {@code ledgerId} is Defines the network of the file id.
     */
    public FileInfo(
            final FileID fileID,
            final long size,
            final Timestamp expirationTime,
            final boolean deleted,
            final KeyList keys,
            final String memo,
            final Bytes ledgerId) {
        this.fileID = fileID;
        this.size = size;
        this.expirationTime = expirationTime;
        this.deleted = deleted;
        this.keys = keys;
        // A null memo becomes "" and a null ledgerId becomes Bytes.EMPTY, so neither is ever null
        // after construction. fileID, expirationTime and keys are kept as given and may be null.
        this.memo = requireNonNullElse(memo, "");
        this.ledgerId = requireNonNullElse(ledgerId, Bytes.EMPTY);
    }

    /**
     * Override {@code hashCode} implementation.
     * @return hashCode for this record
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Only fields that differ from DEFAULT feed the hash, chained in declaration order as 31 *
        // result + fieldHash. With size 5 and deleted true and all else default: 31 * 1 +
        // Long.hashCode(5) = 36, then 31 * 36 + Boolean.hashCode(true) = 1116 + 1231 = 2347.
        // Reordering these blocks changes hash values. Since DEFAULT is read here, hashCode must
        // not run before DEFAULT is assigned.
        if ((fileID != null) && !(fileID().equals(DEFAULT.fileID()))) {
            result = 31 * result + this.fileID.hashCode();
        }
        // A size of 0 adds nothing. Long.hashCode folds the high 32 bits into the low 32 bits.
        if (size() != DEFAULT.size()) {
            result = 31 * result + Long.hashCode(size);
        }
        if ((expirationTime != null) && !(expirationTime().equals(DEFAULT.expirationTime()))) {
            result = 31 * result + this.expirationTime.hashCode();
        }
        // Only true contributes, since the builder default for deleted is false.
        if (deleted() != DEFAULT.deleted()) {
            result = 31 * result + Boolean.hashCode(deleted);
        }
        if ((keys != null) && !(keys().equals(DEFAULT.keys()))) {
            result = 31 * result + this.keys.hashCode();
        }
        // memo is never null after construction, so it contributes exactly when non-empty.
        // ledgerId below likewise contributes only when non-empty.
        if ((memo != null) && !(memo().equals(DEFAULT.memo()))) {
            result = 31 * result + this.memo.hashCode();
        }
        if ((ledgerId != null) && !(ledgerId().equals(DEFAULT.ledgerId()))) {
            result = 31 * result + this.ledgerId.hashCode();
        }
        // This widens to long and mixes with shift-add and shift-xor rounds so that small
        // differences in result reach higher bits. The cast then keeps the low 32 bits.
        long hash = result;
        hash += hash << 30;
        hash ^= hash >>> 27;
        hash += hash << 16;
        hash ^= hash >>> 20;
        hash += hash << 5;
        hash ^= hash >>> 18;
        hash += hash << 10;
        hash ^= hash >>> 24;
        hash += hash << 30;
        return (int) hash;
    }

    /**
     * Override {@code equals()} implementation.
     * @param that other object
     * @return {@code true} if all fields are equal
     */
    @Override
    public boolean equals(final Object that) {
        // Only the exact same class can match; null or any other type gives false.
        if (that != null && that.getClass() == this.getClass()) {
            final FileInfo other = (FileInfo) that;
            // Reference fields are compared null-safely: two nulls are equal, but null against a
            // value is not.
            if (this.fileID == null && other.fileID != null) {
                return false;
            }
            if (this.fileID != null && !this.fileID.equals(other.fileID)) {
                return false;
            }
            // size and deleted are primitives and are compared directly.
            if (this.size != other.size) {
                return false;
            }
            if (this.expirationTime == null && other.expirationTime != null) {
                return false;
            }
            if (this.expirationTime != null && !this.expirationTime.equals(other.expirationTime)) {
                return false;
            }
            if (this.deleted != other.deleted) {
                return false;
            }
            if (this.keys == null && other.keys != null) {
                return false;
            }
            if (this.keys != null && !this.keys.equals(other.keys)) {
                return false;
            }
            // String.equals makes the memo comparison case-sensitive, and "" differs from any
            // non-empty memo.
            if (this.memo == null && other.memo != null) {
                return false;
            }
            if (this.memo != null && !this.memo.equals(other.memo)) {
                return false;
            }
            if (this.ledgerId == null && other.ledgerId != null) {
                return false;
            }
            if (this.ledgerId != null && !this.ledgerId.equals(other.ledgerId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Return {@code true} if {@code fileID} has a value.
     * @return {@code true} if {@code fileID} has a value
     */
    public boolean hasFileID() {
        return fileID != null;
    }

    /**
     * Return value of {@code fileID} or default if it has no value.
     * @param defaultValue default value to return if {@code fileID} has no value
     * @return property {@code fileID} or {@code defaultValue} if it has no value
     */
    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        // defaultValue is returned as passed, with no null check.
        return hasFileID() ? fileID : defaultValue;
    }

    /**
     * Return value of {@code fileID} or throw {@link NullPointerException} if it has no value.
     * @return property {@code fileID}
     * @throws NullPointerException if {@code fileID} has no value
     */
    @NonNull
    public FileID fileIDOrThrow() {
        // The exception message names the field, which helps tell the three OrThrow getters apart.
        return requireNonNull(fileID, "Field fileID is null");
    }

    /**
     * Execute {@code ifPresent} if property {@code fileID} has a value.
     * @param ifPresent execute if {@code fileID} has a value
     * @throws NullPointerException if {@code fileID} has a value and
     * {@code ifPresent} is {@code null}
     */
    public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            // The consumer runs only when fileID is present, so a null consumer fails only then.
            ifPresent.accept(fileID);
        }
    }
    /**
     * Return {@code true} if {@code expirationTime} has a value.
     * @return {@code true} if {@code expirationTime} has a value
     */
    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    /**
     * Return value of {@code expirationTime} or default if it has no value.
     * @param defaultValue default value to return if {@code expirationTime} has no value
     * @return property {@code expirationTime} or {@code defaultValue} if it has no value
     */
    public Timestamp expirationTimeOrElse(@NonNull final Timestamp defaultValue) {
        // Like the other OrElse getters, this returns defaultValue unchecked.
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    /**
     * Return value of {@code expirationTime} or throw {@link NullPointerException} if it has no value.
     * @return property {@code expirationTime}
     * @throws NullPointerException if {@code expirationTime} has no value
     */
    @NonNull
    public Timestamp expirationTimeOrThrow() {
        return requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * Execute {@code ifPresent} if property {@code expirationTime} has a value.
     * @param ifPresent execute if {@code expirationTime} has a value
     * @throws NullPointerException if {@code expirationTime} has a value and
     * {@code ifPresent} is {@code null}
     */
    public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    /**
     * Return {@code true} if {@code keys} has a value.
     * @return {@code true} if {@code keys} has a value
     */
    public boolean hasKeys() {
        return keys != null;
    }

    /**
     * Return value of {@code keys} or default if it has no value.
     * @param defaultValue default value to return if {@code keys} has no value
     * @return property {@code keys} or {@code defaultValue} if it has no value
     */
    public KeyList keysOrElse(@NonNull final KeyList defaultValue) {
        return hasKeys() ? keys : defaultValue;
    }

    /**
     * Return value of {@code keys} or throw {@link NullPointerException} if it has no value.
     * @return property {@code keys}
     * @throws NullPointerException if {@code keys} has no value
     */
    @NonNull
    public KeyList keysOrThrow() {
        return requireNonNull(keys, "Field keys is null");
    }

    /**
     * Execute {@code ifPresent} if property {@code keys} has a value.
     * @param ifPresent execute if {@code keys} has a value
     * @throws NullPointerException if {@code keys} has a value and
     * {@code ifPresent} is {@code null}
     */
    public void ifKeys(@NonNull final Consumer<KeyList> ifPresent) {
        if (hasKeys()) {
            ifPresent.accept(keys);
        }
    }

    /**
     * Return a {@link Builder} initialized with all the fields of the current  {@code FileInfo}.
     *
     * @return {@link Builder}
     */
    public Builder copyBuilder() {
        // All seven values are passed in constructor order. Any reordering of the constructor
        // parameters must be mirrored here and in build().
        return new Builder(fileID, size, expirationTime, deleted, keys, memo, ledgerId);
    }

    /**
     * Return a {@link Builder} initialized with default values.
     *
     * @return {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Class to build instances of {@link FileInfo}.
     */
    public static final class Builder {

        @Nullable
        private FileID fileID = null;

        /**
         * These initial values define DEFAULT, since DEFAULT is newBuilder().build(). Changing one
         * changes which values hashCode skips.
         */
        private long size = 0L;

        @Nullable
        private Timestamp expirationTime = null;

        private boolean deleted = false;

        @Nullable
        private KeyList keys = null;

        /**
         * This starts as "" rather than null, matching the constructor's replacement for a null
         * memo.
         */
        @NonNull
        private String memo = "";

        @NonNull
        private Bytes ledgerId = Bytes.EMPTY;

        public Builder() {}

        public Builder(
                final FileID fileID,
                final long size,
                final Timestamp expirationTime,
                final boolean deleted,
                final KeyList keys,
                final String memo,
                final Bytes ledgerId) {
            this.fileID = fileID;
            this.size = size;
            this.expirationTime = expirationTime;
            this.deleted = deleted;
            this.keys = keys;
            // Null memo and ledgerId become their defaults, the same as in the record constructor.
            this.memo = requireNonNullElse(memo, "");
            this.ledgerId = requireNonNullElse(ledgerId, Bytes.EMPTY);
        }

        /**
         * Build a {@link FileInfo} instance. This method will copy every field from the builder
         * into the {@link FileInfo}.
         *
         * @return {@link FileInfo}
         */
        public FileInfo build() {
            // Each call makes a new record from the builder's current values.
            return new FileInfo(fileID, size, expirationTime, deleted, keys, memo, ledgerId);
        }

        /**
         * Set {@code fileID} from provided {@link FileID.Builder}.
         *
         * @return the builder that will continue to be initialized
         * @param fileIDBuilder builder pattern to use to set value for
         * {@code fileID}
         */
        public Builder fileID(final FileID.Builder fileIDBuilder) {
            // The given builder is built immediately; a null builder throws NullPointerException.
            this.fileID = fileIDBuilder.build();
            return this;
        }

        /**
         * Set {@code fileID} of the record.
         *
         * @param fileID Field name {@code fileID} is ID of the queried file.<br/>
         * JSON Proto field: <br/>
         * <code>field fileID (1): fileID</code>:
         * @return the builder that will continue to be initialized
         */
        public Builder fileID(@Nullable final FileID fileID) {
            this.fileID = fileID;
            return this;
        }
        /**
         * Set {@code size} of the record.
         *
         * @return the builder that will continue to be initialized
         * @param size given value
         */
        public Builder size(final long size) {
            this.size = size;
            return this;
        }
        /**
         * Set {@code expirationTime} from provided {@link Timestamp.Builder}.
         *
         * @return the builder that will continue to be initialized
         * @param expirationTimeBuilder builder pattern to use to set value for
         * {@code expirationTime}
         */
        public Builder expirationTime(final Timestamp.Builder expirationTimeBuilder) {
            // The builder is built immediately, so later changes to it are not seen here.
            this.expirationTime = expirationTimeBuilder.build();
            return this;
        }

        /**
         * Set {@code expirationTime} of the record.
         *
         * @param expirationTime Field name {@code expirationTime} is Current time at which the file expires if not renewed.<br/>
         * JSON Proto field: <br/>
         * <code>field expirationTime (3): Timestamp</code>:
         * @return the builder that will continue to be initialized
         */
        public Builder expirationTime(@Nullable final Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }
        /**
         * Set {@code deleted} of the record.
         *
         * @return the builder that will continue to be initialized
         * @param deleted given value
         */
        public Builder deleted(final boolean deleted) {
            this.deleted = deleted;
            return this;
        }
        /**
         * Set {@code keys} from provided {@link KeyList.Builder}.
         *
         * @return the builder that will continue to be initialized
         * @param keysBuilder builder pattern to use to set value for
         * {@code keys}
         */
        public Builder keys(final KeyList.Builder keysBuilder) {
            // The builder is built immediately; a null builder throws NullPointerException.
            this.keys = keysBuilder.build();
            return this;
        }

        /**
         * Set {@code keys} of the record.
         *
         * @param keys Field name {@code keys} is Keys of the specified file.<br/>
         * JSON Proto field: <br/>
         * <code>field keys (5): KeyList</code>:
         * @return the builder that will continue to be initialized
         */
        public Builder keys(@Nullable final KeyList keys) {
            this.keys = keys;
            return this;
        }
        /**
         * Set {@code memo} of the record.
         *
         * @param memo Field name {@code memo} is Memo set for the file.<br/>
         * JSON Proto field: <br/>
         * <code>field memo (6): string</code>:
         * @return the builder that will continue to be initialized
         */
        public Builder memo(@NonNull final String memo) {
            // Despite the @NonNull annotation, null is accepted and resets memo to "".
            this.memo = requireNonNullElse(memo, "");
            return this;
        }

        /**
         * Set {@code ledgerId} of the record.
         *
         * @param ledgerId Field name {@code ledgerId} is Defines the network of the file id.
         * @return the builder that will continue to be initialized
         */
        public Builder ledgerId(@NonNull final Bytes ledgerId) {
            // Null is accepted and resets ledgerId to Bytes.EMPTY.
            this.ledgerId = requireNonNullElse(ledgerId, Bytes.EMPTY);
            return this;
        }
    }

}
