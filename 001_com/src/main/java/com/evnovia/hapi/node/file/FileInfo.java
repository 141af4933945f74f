/*
 * Describes one file's state as an immutable record: its identifier, size, expiration time,
 * deleted flag, key list, memo and ledger id bytes. Only the identifier, expiration time and key
 * list are treated as optional, each with presence, fallback, throwing and callback helpers, while
 * the scalar, string and bytes fields are read through the record's own accessors. Values come
 * from the nested Builder, whose field defaults define DEFAULT, and copyBuilder hands all seven
 * fields back to a builder so a changed copy can be built. The PROTOBUF and JSON constants are
 * shared codec instances for this type.
 */
package com.evnovia.hapi.node.file;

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

import java.util.Objects;
import java.util.function.Consumer;

public record FileInfo(
        @Nullable FileID fileID,
        long size,
        @Nullable Timestamp expirationTime,
        boolean deleted,
        @Nullable KeyList keys,
        String memo,
        Bytes ledgerId) {
    public static final Codec<FileInfo> PROTOBUF = new FileInfoProtoCodec();

    public static final JsonCodec<FileInfo> JSON = new FileInfoJsonCodec();

    /**
     * Has null fileID, expirationTime and keys, size 0, deleted false, an empty memo and
     * Bytes.EMPTY as ledgerId, all taken from the builder's defaults.
     */
    public static final FileInfo DEFAULT = newBuilder().build();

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
        // A null expirationTime selects defaultValue; otherwise the stored timestamp is returned
        // unchanged.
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
        // Throws NullPointerException with this message when keys is null.
        return Objects.requireNonNull(keys, "Field keys is null");
    }

    public void ifKeys(@NonNull final Consumer<KeyList> ifPresent) {
        if (hasKeys()) {
            ifPresent.accept(keys);
        }
    }

    public Builder copyBuilder() {
        // Passes the fields in the same order as the record components, which is the order the
        // builder constructor expects.
        return new Builder(fileID, size, expirationTime, deleted, keys, memo, ledgerId);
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

    public static final class Builder {
        private FileID fileID = null;
        /**
         * Unset scalars start at 0 and false, which are the values a record holds when size or
         * deleted is never called.
         */
        private long size = 0L;
        private Timestamp expirationTime = null;
        private boolean deleted = false;
        private KeyList keys = null;
        /**
         * Starts as an empty string rather than null, so a builder that never calls memo yields a
         * non-null memo; ledgerId does the same with Bytes.EMPTY.
         */
        private String memo = "";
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
            this.memo = memo;
            this.ledgerId = ledgerId;
        }

        public FileInfo build() {
            return new FileInfo(fileID, size, expirationTime, deleted, keys, memo, ledgerId);
        }

        public Builder fileID(final FileID fileID) {
            this.fileID = fileID;
            return this;
        }

        public Builder fileID(final FileID.Builder builder) {
            fileID = builder.build();
            return this;
        }

        public Builder size(final long size) {
            this.size = size;
            return this;
        }

        public Builder expirationTime(final Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        public Builder expirationTime(final Timestamp.Builder builder) {
            expirationTime = builder.build();
            return this;
        }

        /**
         * Sets only the flag; other fields such as expirationTime are left as they are.
         */
        public Builder deleted(final boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        public Builder keys(final KeyList keys) {
            this.keys = keys;
            return this;
        }

        /**
         * Builds the nested key list immediately, so the stored KeyList does not follow later
         * edits to that builder.
         */
        public Builder keys(final KeyList.Builder builder) {
            keys = builder.build();
            return this;
        }

        public Builder memo(final String memo) {
            this.memo = memo;
            return this;
        }

        public Builder ledgerId(final Bytes ledgerId) {
            this.ledgerId = ledgerId;
            return this;
        }
    }
}
