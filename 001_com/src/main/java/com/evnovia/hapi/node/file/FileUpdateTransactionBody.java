/*
 * Carries the fields of a file update as an immutable record: a file identifier, an expiration
 * time, a key list, contents bytes and a memo. The identifier, expiration time, key list and memo
 * can each be null, and each has presence, fallback, throwing and callback helpers, while contents
 * is read through the record accessor and defaults to Bytes.EMPTY in the builder. The nested
 * Builder accumulates these through chainable setters, copyBuilder reloads them from an existing
 * body, and the PROTOBUF and JSON constants are shared codec instances for this type.
 */
package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.codec.FileUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileUpdateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public record FileUpdateTransactionBody(
        @Nullable FileID fileID,
        @Nullable Timestamp expirationTime,
        @Nullable KeyList keys,
        Bytes contents,
        @Nullable String memo) {
    public static final Codec<FileUpdateTransactionBody> PROTOBUF = new FileUpdateTransactionBodyProtoCodec();

    public static final JsonCodec<FileUpdateTransactionBody> JSON = new FileUpdateTransactionBodyJsonCodec();

    /**
     * All four nullable fields are null and contents is Bytes.EMPTY, as left by an untouched
     * builder.
     */
    public static final FileUpdateTransactionBody DEFAULT = newBuilder().build();

    public boolean hasFileID() {
        return fileID != null;
    }

    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        return hasFileID() ? fileID : defaultValue;
    }

    @NonNull
    public FileID fileIDOrThrow() {
        return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            ifPresent.accept(fileID);
        }
    }

    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    public Timestamp expirationTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    @NonNull
    public Timestamp expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    public boolean hasKeys() {
        return keys != null;
    }

    public KeyList keysOrElse(@NonNull final KeyList defaultValue) {
        return hasKeys() ? keys : defaultValue;
    }

    @NonNull
    public KeyList keysOrThrow() {
        return Objects.requireNonNull(keys, "Field keys is null");
    }

    public void ifKeys(@NonNull final Consumer<KeyList> ifPresent) {
        if (hasKeys()) {
            ifPresent.accept(keys);
        }
    }

    /**
     * Unlike the memo in FileInfo, this memo may be null, so hasMemo can tell an unset memo from
     * an empty one: memo("") gives hasMemo true and memoOrElse returns "", while a builder that
     * never calls memo gives false.
     */
    public boolean hasMemo() {
        return memo != null;
    }

    public String memoOrElse(@NonNull final String defaultValue) {
        // Returns defaultValue only when memo is null; an empty string counts as present and is
        // returned as is.
        return hasMemo() ? memo : defaultValue;
    }

    @NonNull
    public String memoOrThrow() {
        // Throws NullPointerException with this message for a null memo, but returns an empty memo
        // normally.
        return Objects.requireNonNull(memo, "Field memo is null");
    }

    public void ifMemo(@NonNull final Consumer<String> ifPresent) {
        if (hasMemo()) {
            ifPresent.accept(memo);
        }
    }

    public Builder copyBuilder() {
        // Argument order must match the builder constructor: fileID, expirationTime, keys,
        // contents, memo.
        return new Builder(fileID, expirationTime, keys, contents, memo);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public FileID fileID() {
        return fileID;
    }

    @Nullable
    public Timestamp expirationTime() {
        return expirationTime;
    }

    @Nullable
    public KeyList keys() {
        return keys;
    }

    @Nullable
    public String memo() {
        return memo;
    }

    public static final class Builder {
        private FileID fileID = null;
        private Timestamp expirationTime = null;
        private KeyList keys = null;
        /**
         * Contents start as Bytes.EMPTY, not null, so a body built without calling contents
         * carries zero bytes.
         */
        private Bytes contents = Bytes.EMPTY;
        /**
         * Starts as null, so an untouched builder produces a body whose hasMemo is false.
         */
        private String memo = null;

        public Builder() {}

        public Builder(
                final FileID fileID,
                final Timestamp expirationTime,
                final KeyList keys,
                final Bytes contents,
                final String memo) {
            this.fileID = fileID;
            this.expirationTime = expirationTime;
            this.keys = keys;
            this.contents = contents;
            this.memo = memo;
        }

        public FileUpdateTransactionBody build() {
            return new FileUpdateTransactionBody(fileID, expirationTime, keys, contents, memo);
        }

        public Builder fileID(final FileID fileID) {
            this.fileID = fileID;
            return this;
        }

        public Builder fileID(final FileID.Builder builder) {
            fileID = builder.build();
            return this;
        }

        public Builder expirationTime(final Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        /**
         * Builds the nested timestamp at once, so later edits to that builder do not reach this
         * body.
         */
        public Builder expirationTime(final Timestamp.Builder builder) {
            expirationTime = builder.build();
            return this;
        }

        public Builder keys(final KeyList keys) {
            this.keys = keys;
            return this;
        }

        public Builder keys(final KeyList.Builder builder) {
            keys = builder.build();
            return this;
        }

        /**
         * Replaces any earlier contents; setting Bytes.EMPTY gives the same value as never calling
         * this.
         */
        public Builder contents(final Bytes contents) {
            this.contents = contents;
            return this;
        }

        public Builder memo(final String memo) {
            this.memo = memo;
            return this;
        }
    }
}
