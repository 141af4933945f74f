package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.schema.FileGetInfoResponseSchema;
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
 * A response to a file info query, holding the standard response header and
 * the information describing the file.
 */
public final class FileGetInfoResponse {
    public static final Codec<FileGetInfoResponse> PROTOBUF = new com.evnovia.hapi.node.file.codec.FileGetInfoResponseProtoCodec();

    public static final JsonCodec<FileGetInfoResponse> JSON = new com.evnovia.hapi.node.file.codec.FileGetInfoResponseJsonCodec();

    /**
     * DEFAULT is the last static field set and is built with all fields null. hashCode
     * dereferences DEFAULT, so it must not run on this class before DEFAULT is assigned.
     */
    public static final FileGetInfoResponse DEFAULT = newBuilder().build();

    /**
     * The standard response information for the query.
     */
    @Nullable
    private final ResponseHeader header;

    /**
     * Information describing this file.
     */
    @Nullable
    private final FileInfo fileInfo;

    // Cached hash code and encoded size; -1 means not yet computed
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a {@link FileGetInfoResponse}
     *
     * @param header The standard response information for the query.
     * @param fileInfo Information describing this file.
     */
    public FileGetInfoResponse(
            final ResponseHeader header,
            final FileInfo fileInfo) {
        this(header, fileInfo, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FileGetInfoResponse(
            final ResponseHeader header,
            final FileInfo fileInfo,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.fileInfo = fileInfo;
    }

    /**
     * The standard response information for the query.
     *
     * @return the value of the header field
     */
    public ResponseHeader header() { return header; }

    /**
     * Information describing this file.
     *
     * @return the value of the fileInfo field
     */
    public FileInfo fileInfo() { return fileInfo; }

    /**
     * Gets the unknown fields from parsing this {@code FileGetInfoResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this object encoded in PROTOBUF format. The size
     * is computed once and cached.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // The size is computed once and cached, with -1 meaning not yet computed. The cache stays
        // valid because no field of this object is reassigned after construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each field is sized under its own schema field number. Adding a field to the class
            // means adding a term here, or the cached size will not match the encoded bytes.
            _size += ProtoWriterTools.sizeOfMessage(FileGetInfoResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(FileGetInfoResponseSchema.FILE_INFO, fileInfo, FileInfo.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * The hash code is lazily computed and cached in the $hashCode field. Fields
     * equal to their default value do not contribute to the hash.
     *
     * @return the hash code value for this object
     */
    @Override
    public int hashCode() {
        // The value -1 marks the hash as not yet computed, so an object whose mixed hash is
        // exactly -1 recomputes it on every call; the result is the same each time, only slower.
        // Two threads racing here both compute and store the same int, since the fields read are
        // never reassigned after construction.
        if ($hashCode == -1) {
            int result = 1;
            // A field only changes the hash when it differs from DEFAULT. DEFAULT.header is null,
            // so this amounts to a non-null check. Equal objects still hash equally, because
            // equals also treats two nulls as equal.
            if (header != null && !header.equals(DEFAULT.header)) result = 31 * result + header.hashCode();
            if (fileInfo != null && !fileInfo.equals(DEFAULT.fileInfo)) result = 31 * result + fileInfo.hashCode();
            // The sum is widened to long and scrambled by alternating shift-add and shift-xor
            // steps, so nearby sums do not give nearby hashes. Only the low 32 bits are kept. With
            // both fields null, result stays 1; the first step gives 1 + (1 << 30) = 1073741825,
            // and xor with its own value shifted right by 27 (which is 8) gives 1073741833.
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
            // The narrowing cast drops the high 32 bits, which the later left shifts have filled.
            // Nothing here stops the stored value from being -1.
            $hashCode = (int) hashCode;
        }

        return $hashCode;
    }

    /**
     * Compares this object the {@code that} object for 'deep' equality.
     *
     * @param that The other object to compare against.
     * @return 'true' if all fields of this object equal those of 'that', false otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        // Only exact class matches can be equal. There is no identity shortcut, so comparing an
        // object with itself still walks every field.
        if (that == null || getClass() != that.getClass()) return false;
        final FileGetInfoResponse thatObj = (FileGetInfoResponse) that;
        // Two nulls count as equal, and a null never equals a non-null value in either order,
        // because the next line calls equals on the non-null side.
        if (header == null && thatObj.header != null) return false;
        if (header != null && !header.equals(thatObj.header)) return false;
        if (fileInfo == null && thatObj.fileInfo != null) return false;
        if (fileInfo != null && !fileInfo.equals(thatObj.fileInfo)) return false;
        return true;
    }

    /**
     * A simple string representation for this object.
     *
     * @return A short, readable, string describing this object.
     */
    @Override
    public String toString() {
        // Null fields print as "null". This string is for reading only and is not a stable format.
        return "FileGetInfoResponse[header=" + header + ", fileInfo=" + fileInfo + "]";
    }

    /**
     * Convenience method to check if the header field is null.
     *
     * @return true if the field is not null.
     */
    public boolean hasHeader() { return header != null; }

    /**
     * Convenience method to get the header field value, or the default value
     * if the field value is null.
     *
     * @return The value of the field or the default value.
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // The fallback is returned only when header is null. A non-null header equal to the
        // default is still returned as is.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Convenience method to get the header field value, or throw an NPE if
     * the value is null.
     *
     * @return The value of the field.
     * @throws NullPointerException if the value is null.
     */
    public @NonNull ResponseHeader headerOrThrow() {
        // This throws NullPointerException with the field name when header is null, which DEFAULT
        // always is.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Convenience method to act on the field value if is non-null.
     *
     * @param ifPresent A consumer function to accept the value object. Cannot be null;
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        // The consumer is not called when the field is null, so it never receives null.
        if (hasHeader()) ifPresent.accept(header);
    }

    /**
     * Convenience method to check if the fileInfo field is null.
     *
     * @return true if the field is not null.
     */
    public boolean hasFileInfo() { return fileInfo != null; }

    /**
     * Convenience method to get the fileInfo field value, or the default value
     * if the field value is null.
     *
     * @return The value of the field or the default value.
     */
    public FileInfo fileInfoOrElse(@NonNull final FileInfo defaultValue) {
        return hasFileInfo() ? fileInfo : defaultValue;
    }

    /**
     * Convenience method to get the fileInfo field value, or throw an NPE if
     * the value is null.
     *
     * @return The value of the field.
     * @throws NullPointerException if the value is null.
     */
    public @NonNull FileInfo fileInfoOrThrow() {
        // DEFAULT.fileInfo is null, so calling this on DEFAULT always throws.
        return Objects.requireNonNull(fileInfo, "Field fileInfo is null");
    }

    /**
     * Convenience method to act on the field value if is non-null.
     *
     * @param ifPresent A consumer function to accept the value object. Cannot be null;
     */
    public void ifFileInfo(@NonNull final Consumer<FileInfo> ifPresent) {
        if (hasFileInfo()) ifPresent.accept(fileInfo);
    }

    /**
     * Return a builder that is pre-configured with the values from this record.
     *
     * @return A new builder. Cannot be null
     */
    public Builder copyBuilder() { return new Builder(header, fileInfo); }

    /**
     * Return a new builder. Buildable builders provide a simple and readable way
     * to construct new records.
     *
     * @return A new builder. Cannot be null.
     */
    public static Builder newBuilder() { return new Builder(); }

    /**
     * A simple builder for building buildable copies of the parent object.
     * Normally you would create builders using the `newBuilder()` static class method.
     */
    public static final class Builder {
        /**
         * This is null by default, so newBuilder().build() gives a response with neither field
         * set, the same as DEFAULT.
         */
        @Nullable
        private ResponseHeader header = null;
        @Nullable
        private FileInfo fileInfo = null;

        /**
         * Create a Builder with default (all null) values. Typically the {@link
         * FileGetInfoResponse#newBuilder} factory method should be used to create
         * a builder instance.
         */
        public Builder() { }
        /**
         * Create a pre-configured builder using another instance as a template.
         */
        public Builder(final ResponseHeader header, final FileInfo fileInfo) { 
            // This stores the given references directly, so a builder made by copyBuilder shares
            // its nested objects with the source record.
            this.header = header;
            this.fileInfo = fileInfo;
        }

        /**
         * Build a record from this builder.
         *
         * @return A new record instance.
         */
        public FileGetInfoResponse build() { return new FileGetInfoResponse(header, fileInfo); }

        /**
         * Sets the `header` field inside this builder. Any old value for this field
         * is overwritten.
         *
         * @param header The new value for the header field. May be null.
         * @return A reference to this builder.
         */
        public Builder header(@Nullable final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Sets the `header` field inside this builder. Any old value for this field
         * is overwritten.
         *
         * @param builder A builder to create the header field.
         *     The builder result may be null
         * @return A reference to this builder.
         */
        public Builder header(final ResponseHeader.Builder builder) {
            // This calls build() on the given builder, so passing a null builder throws
            // NullPointerException. To clear the field, use the setter that takes a ResponseHeader
            // and pass null.
            header = builder.build();
            return this;
        }

        /**
         * Sets the `fileInfo` field inside this builder. Any old value for this field
         * is overwritten.
         *
         * @param fileInfo The new value for the fileInfo field. May be null.
         * @return A reference to this builder.
         */
        public Builder fileInfo(@Nullable final FileInfo fileInfo) {
            this.fileInfo = fileInfo;
            return this;
        }

        /**
         * Sets the `fileInfo` field inside this builder. Any old value for this field
         * is overwritten.
         *
         * @param builder A builder to create the fileInfo field.
         *     The builder result may be null
         * @return A reference to this builder.
         */
        public Builder fileInfo(final FileInfo.Builder builder) {
            // A null builder throws NullPointerException here. fileInfo(null) with a FileInfo
            // argument is the way to clear the field.
            fileInfo = builder.build();
            return this;
        }
    }

    /**
     * Contains information about a file (its id, size, expiration time, etc.)
     */
    public static final class FileInfo {
        public static final Codec<FileInfo> PROTOBUF = new com.evnovia.hapi.node.file.codec.FileGetInfoResponseProtoCodec.FileInfoProtoCodec();

        public static final JsonCodec<FileInfo> JSON = new com.evnovia.hapi.node.file.codec.FileGetInfoResponseJsonCodec.FileInfoJsonCodec();

        /**
         * This is built with size 0, deleted false, an empty memo and empty ledgerId. hashCode
         * compares against these values to decide which fields contribute.
         */
        public static final FileInfo DEFAULT = newBuilder().build();

        /**
         * The id of the file
         */
        @Nullable
        private final FileID fileID;

        /**
         * Number of bytes in contents
         */
        private final long size;

        /**
         * The timestamp at which this file is set to expire
         */
        @Nullable
        private final Timestamp expirationTime;

        /**
         * Whether the file is deleted
         */
        private final boolean deleted;

        /**
         * The keys of this file
         */
        @Nullable
        private final KeyList keys;

        /**
         * The memo of this file
         */
        @NonNull
        private final String memo;

        /**
         * The id of the ledger
         */
        @NonNull
        private final com.evnovia.pbj.runtime.io.buffer.Bytes ledgerId;

        // Cached hash code and encoded size; -1 means not yet computed
        private int $hashCode = -1;
        /**
         * Bytes for unknown fields.
         */
        @Nullable
        private final List<UnknownField> $unknownFields;
        private int $protobufEncodedSize = -1;

        /**
         * Create a {@link FileGetInfoResponse.FileInfo}
         *
         * @param fileID The id of the file
         * @param size Number of bytes in contents
         * @param expirationTime The timestamp at which this file is set to expire
         * @param deleted Whether the file is deleted
         * @param keys The keys of this file
         * @param memo The memo of this file; null becomes an empty string
         * @param ledgerId The id of the ledger; null becomes empty bytes
         */
        public FileInfo(
                final FileID fileID,
                final long size,
                final Timestamp expirationTime,
                final boolean deleted,
                final KeyList keys,
                final String memo,
                final com.evnovia.pbj.runtime.io.buffer.Bytes ledgerId) {
            this(fileID, size, expirationTime, deleted, keys, memo, ledgerId, null);
        }

        /**
         * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
         * list means none; a non-null list is wrapped in a read-only view, not copied.
         */
        public FileInfo(
                final FileID fileID,
                final long size,
                final Timestamp expirationTime,
                final boolean deleted,
                final KeyList keys,
                final String memo,
                final com.evnovia.pbj.runtime.io.buffer.Bytes ledgerId,
                @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.fileID = fileID;
            this.size = size;
            this.expirationTime = expirationTime;
            this.deleted = deleted;
            this.keys = keys;
            // Null memo and ledgerId are replaced by the empty string and empty bytes. A record
            // built with null therefore equals, and hashes like, one built with the empty values,
            // and memo() and ledgerId() never return null.
            this.memo = memo != null ? memo : "";
            this.ledgerId = ledgerId != null ? ledgerId : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        }

        /**
         * The id of the file
         *
         * @return the value of the fileID field
         */
        public FileID fileID() { return fileID; }

        /**
         * Number of bytes in contents
         *
         * @return the value of the size field
         */
        public long size() { return size; }

        /**
         * The timestamp at which this file is set to expire
         *
         * @return the value of the expirationTime field
         */
        public Timestamp expirationTime() { return expirationTime; }

        /**
         * Whether the file is deleted
         *
         * @return the value of the deleted field
         */
        public boolean deleted() { return deleted; }

        /**
         * The keys of this file
         *
         * @return the value of the keys field
         */
        public KeyList keys() { return keys; }

        /**
         * The memo of this file
         *
         * @return the value of the memo field
         */
        public String memo() { return memo; }

        /**
         * The id of the ledger
         *
         * @return the value of the ledgerId field
         */
        public com.evnovia.pbj.runtime.io.buffer.Bytes ledgerId() { return ledgerId; }

        /**
         * Gets the unknown fields from parsing this {@code FileInfo}.
         *
         * @return The unknown fields. Never null; empty when there are none.
         */
        @NonNull
        public List<UnknownField> getUnknownFields() {
            return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
        }

        /**
         * Returns the size in bytes of this object encoded in PROTOBUF format. The size
         * is computed once and cached.
         *
         * @return the encoded size in bytes
         */
        public int protobufSize() {
            // The cache works like the outer protobufSize: -1 means not computed, and it is never
            // invalidated because no field is reassigned.
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                // This adds one term per field, each under its FileInfoSchema field number. A new
                // field needs a matching term here.
                _size += ProtoWriterTools.sizeOfMessage(FileGetInfoResponseSchema.FileInfoSchema.FILE_ID, fileID, FileID.PROTOBUF);
                _size += ProtoWriterTools.sizeOfLong(FileGetInfoResponseSchema.FileInfoSchema.SIZE, size, true);
                _size += ProtoWriterTools.sizeOfMessage(FileGetInfoResponseSchema.FileInfoSchema.EXPIRATION_TIME, expirationTime, Timestamp.PROTOBUF);
                _size += ProtoWriterTools.sizeOfBoolean(FileGetInfoResponseSchema.FileInfoSchema.DELETED, deleted, true);
                _size += ProtoWriterTools.sizeOfMessage(FileGetInfoResponseSchema.FileInfoSchema.KEYS, keys, KeyList.PROTOBUF);
                _size += ProtoWriterTools.sizeOfString(FileGetInfoResponseSchema.FileInfoSchema.MEMO, memo, true);
                _size += ProtoWriterTools.sizeOfBytes(FileGetInfoResponseSchema.FileInfoSchema.LEDGER_ID, ledgerId, true);
                if ($unknownFields != null) {
                    for (int i = 0; i < $unknownFields.size(); i++) {
                        final UnknownField uf = $unknownFields.get(i);
                        // each unknown field is written back as its tag varint followed by its bytes
                        _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                        _size += Math.toIntExact(uf.bytes().length());
                    }
                }
                $protobufEncodedSize = _size;
            }
            return $protobufEncodedSize;
        }

        /**
         * The hash code is lazily computed and cached in the $hashCode field. Fields
         * equal to their default value do not contribute to the hash.
         *
         * @return the hash code value for this object
         */
        @Override
        public int hashCode() {
            // As in the outer class, -1 means not yet computed, so a mixed hash of exactly -1 is
            // recomputed on every call. Racing threads store the same value.
            if ($hashCode == -1) {
                int result = 1;
                if (fileID != null && !fileID.equals(DEFAULT.fileID)) result = 31 * result + fileID.hashCode();
                // Primitives and strings are skipped when equal to the builder defaults (0, false,
                // ""), so setting such a field to its default gives the same hash as never setting
                // it. Example: only size = 5 set gives result = 31 * 1 + Long.hashCode(5) = 36
                // before mixing.
                if (size != DEFAULT.size)  result = 31 * result + Long.hashCode(size);
                if (expirationTime != null && !expirationTime.equals(DEFAULT.expirationTime)) result = 31 * result + expirationTime.hashCode();
                if (deleted != DEFAULT.deleted)  result = 31 * result + Boolean.hashCode(deleted);
                if (keys != null && !keys.equals(DEFAULT.keys)) result = 31 * result + keys.hashCode();
                // The constructor never leaves memo or ledgerId null, so for them only the
                // comparison with DEFAULT (empty string, empty bytes) matters.
                if (memo != null && !memo.equals(DEFAULT.memo)) result = 31 * result + memo.hashCode();
                if (ledgerId != null && !ledgerId.equals(DEFAULT.ledgerId)) result = 31 * result + ledgerId.hashCode();
                // This is the same mixing sequence as the outer hashCode. Changing it changes
                // every cached and stored hash, which breaks any hash-based collection holding
                // these objects.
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

        /**
         * Compares this object the {@code that} object for 'deep' equality.
         *
         * @param that The other object to compare against.
         * @return 'true' if all fields of this object equal those of 'that', false otherwise.
         */
        @Override
        public boolean equals(final Object that) {
            if (that == null || getClass() != that.getClass()) return false;
            final FileInfo thatObj = (FileInfo) that;
            if (fileID == null && thatObj.fileID != null) return false;
            if (fileID != null && !fileID.equals(thatObj.fileID)) return false;
            // Primitives are compared by value. size has no range check anywhere, so negative
            // sizes are stored and compared as given.
            if (size != thatObj.size) return false;
            if (expirationTime == null && thatObj.expirationTime != null) return false;
            if (expirationTime != null && !expirationTime.equals(thatObj.expirationTime)) return false;
            if (deleted != thatObj.deleted) return false;
            if (keys == null && thatObj.keys != null) return false;
            if (keys != null && !keys.equals(thatObj.keys)) return false;
            // Because the constructor normalizes memo and ledgerId, these null branches never fire
            // for built instances; the equals calls decide the result.
            if (memo == null && thatObj.memo != null) return false;
            if (memo != null && !memo.equals(thatObj.memo)) return false;
            if (ledgerId == null && thatObj.ledgerId != null) return false;
            if (ledgerId != null && !ledgerId.equals(thatObj.ledgerId)) return false;
            return true;
        }

        /**
         * A simple string representation for this object.
         *
         * @return A short, readable, string describing this object.
         */
        @Override
        public String toString() {
            // The memo is printed as stored; ledgerId is printed through the toString of Bytes.
            return "FileInfo[fileID=" + fileID + ", size=" + size + ", expirationTime=" + expirationTime + ", deleted=" + deleted + ", keys=" + keys + ", memo=" + memo + ", ledgerId=" + ledgerId + "]";
        }

        /**
         * Convenience method to check if the fileID field is null.
         *
         * @return true if the field is not null.
         */
        public boolean hasFileID() { return fileID != null; }

        /**
         * Convenience method to get the fileID field value, or the default value
         * if the field value is null.
         *
         * @return The value of the field or the default value.
         */
        public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
            return hasFileID() ? fileID : defaultValue;
        }

        /**
         * Convenience method to get the fileID field value, or throw an NPE if
         * the value is null.
         *
         * @return The value of the field.
         * @throws NullPointerException if the value is null.
         */
        public @NonNull FileID fileIDOrThrow() {
            return Objects.requireNonNull(fileID, "Field fileID is null");
        }

        /**
         * Convenience method to act on the field value if is non-null.
         *
         * @param ifPresent A consumer function to accept the value object. Cannot be null;
         */
        public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
            if (hasFileID()) ifPresent.accept(fileID);
        }

        /**
         * Convenience method to check if the expirationTime field is null.
         *
         * @return true if the field is not null.
         */
        public boolean hasExpirationTime() { return expirationTime != null; }

        /**
         * Convenience method to get the expirationTime field value, or the default value
         * if the field value is null.
         *
         * @return The value of the field or the default value.
         */
        public Timestamp expirationTimeOrElse(@NonNull final Timestamp defaultValue) {
            return hasExpirationTime() ? expirationTime : defaultValue;
        }

        /**
         * Convenience method to get the expirationTime field value, or throw an NPE if
         * the value is null.
         *
         * @return The value of the field.
         * @throws NullPointerException if the value is null.
         */
        public @NonNull Timestamp expirationTimeOrThrow() {
            return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
        }

        /**
         * Convenience method to act on the field value if is non-null.
         *
         * @param ifPresent A consumer function to accept the value object. Cannot be null;
         */
        public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
            if (hasExpirationTime()) ifPresent.accept(expirationTime);
        }

        /**
         * Convenience method to check if the keys field is null.
         *
         * @return true if the field is not null.
         */
        public boolean hasKeys() { return keys != null; }

        /**
         * Convenience method to get the keys field value, or the default value
         * if the field value is null.
         *
         * @return The value of the field or the default value.
         */
        public KeyList keysOrElse(@NonNull final KeyList defaultValue) {
            return hasKeys() ? keys : defaultValue;
        }

        /**
         * Convenience method to get the keys field value, or throw an NPE if
         * the value is null.
         *
         * @return The value of the field.
         * @throws NullPointerException if the value is null.
         */
        public @NonNull KeyList keysOrThrow() {
            return Objects.requireNonNull(keys, "Field keys is null");
        }

        /**
         * Convenience method to act on the field value if is non-null.
         *
         * @param ifPresent A consumer function to accept the value object. Cannot be null;
         */
        public void ifKeys(@NonNull final Consumer<KeyList> ifPresent) {
            if (hasKeys()) ifPresent.accept(keys);
        }

        /**
         * Return a builder that is pre-configured with the values from this record.
         *
         * @return A new builder. Cannot be null
         */
        public Builder copyBuilder() { return new Builder(fileID, size, expirationTime, deleted, keys, memo, ledgerId); }

        /**
         * Return a new builder. Buildable builders provide a simple and readable way
         * to construct new records.
         *
         * @return A new builder. Cannot be null.
         */
        public static Builder newBuilder() { return new Builder(); }

        /**
         * A simple builder for building buildable copies of the parent object.
         * Normally you would create builders using the `newBuilder()` static class method.
         */
        public static final class Builder {
            @Nullable
            private FileID fileID = null;
            /**
             * These defaults match the values hashCode skips, so a builder left untouched produces
             * a record equal to DEFAULT.
             */
            private long size = 0L;
            @Nullable
            private Timestamp expirationTime = null;
            private boolean deleted = false;
            @Nullable
            private KeyList keys = null;
            @NonNull
            private String memo = "";
            @NonNull
            private com.evnovia.pbj.runtime.io.buffer.Bytes ledgerId = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;

            /**
             * Create a Builder with default values. Typically the {@link
             * FileInfo#newBuilder} factory method should be used to create
             * a builder instance.
             */
            public Builder() { }
            /**
             * Create a pre-configured builder using another instance as a template.
             */
            public Builder(final FileID fileID, final long size, final Timestamp expirationTime, final boolean deleted, final KeyList keys, final String memo, final com.evnovia.pbj.runtime.io.buffer.Bytes ledgerId) { 
                // Nested references are shared with the template, not copied. Only memo and
                // ledgerId are normalized.
                this.fileID = fileID;
                this.size = size;
                this.expirationTime = expirationTime;
                this.deleted = deleted;
                this.keys = keys;
                // This keeps the constructor's rule: null memo and ledgerId become the empty
                // values, so a copyBuilder round trip cannot introduce null.
                this.memo = memo != null ? memo : "";
                this.ledgerId = ledgerId != null ? ledgerId : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            }

            /**
             * Build a record from this builder.
             *
             * @return A new record instance.
             */
            public FileInfo build() { return new FileInfo(fileID, size, expirationTime, deleted, keys, memo, ledgerId); }

            /**
             * Sets the `fileID` field inside this builder. Any old value for this field
             * is overwritten.
             *
             * @param fileID The new value for the fileID field. May be null.
             * @return A reference to this builder.
             */
            public Builder fileID(@Nullable final FileID fileID) {
                this.fileID = fileID;
                return this;
            }

            /**
             * Sets the `fileID` field inside this builder. Any old value for this field
             * is overwritten.
             *
             * @param builder A builder to create the fileID field.
             *     The builder result may be null
             * @return A reference to this builder.
             */
            public Builder fileID(final FileID.Builder builder) {
                // A null builder throws here. The overload that takes a FileID accepts null.
                fileID = builder.build();
                return this;
            }

            /**
             * Sets the `size` field inside this builder. Any old value for this field
             * is overwritten.
             *
             * @param size The new value for the size field.
             * @return A reference to this builder.
             */
            public Builder size(final long size) {
                this.size = size;
                return this;
            }

            /**
             * Sets the `expirationTime` field inside this builder. Any old value for this field
             * is overwritten.
             *
             * @param expirationTime The new value for the expirationTime field. May be null.
             * @return A reference to this builder.
             */
            public Builder expirationTime(@Nullable final Timestamp expirationTime) {
                this.expirationTime = expirationTime;
                return this;
            }

            /**
             * Sets the `expirationTime` field inside this builder. Any old value for this field
             * is overwritten.
             *
             * @param builder A builder to create the expirationTime field.
             *     The builder result may be null
             * @return A reference to this builder.
             */
            public Builder expirationTime(final Timestamp.Builder builder) {
                expirationTime = builder.build();
                return this;
            }

            /**
             * Sets the `deleted` field inside this builder. Any old value for this field
             * is overwritten.
             *
             * @param deleted The new value for the deleted field.
             * @return A reference to this builder.
             */
            public Builder deleted(final boolean deleted) {
                this.deleted = deleted;
                return this;
            }

            /**
             * Sets the `keys` field inside this builder. Any old value for this field
             * is overwritten.
             *
             * @param keys The new value for the keys field. May be null.
             * @return A reference to this builder.
             */
            public Builder keys(@Nullable final KeyList keys) {
                this.keys = keys;
                return this;
            }

            /**
             * Sets the `keys` field inside this builder. Any old value for this field
             * is overwritten.
             *
             * @param builder A builder to create the keys field.
             *     The builder result may be null
             * @return A reference to this builder.
             */
            public Builder keys(final KeyList.Builder builder) {
                keys = builder.build();
                return this;
            }

            /**
             * Sets the `memo` field inside this builder. Any old value for this field
             * is overwritten.
             *
             * @param memo The new value for the memo field. Null is stored as an empty string.
             * @return A reference to this builder.
             */
            public Builder memo(@NonNull final String memo) {
                // The parameter is annotated @NonNull, yet null is still accepted and stored as
                // "", matching the constructor.
                this.memo = memo != null ? memo : "";
                return this;
            }

            /**
             * Sets the `ledgerId` field inside this builder. Any old value for this field
             * is overwritten.
             *
             * @param ledgerId The new value for the ledgerId field. Null is stored as empty bytes.
             * @return A reference to this builder.
             */
            public Builder ledgerId(@NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes ledgerId) {
                // Null becomes Bytes.EMPTY here, the same value the constructor and DEFAULT use.
                this.ledgerId = ledgerId != null ? ledgerId : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
                return this;
            }
        }
    }

}
