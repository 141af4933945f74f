/*
 * Holds one file record from state as an immutable value: its id, expiration second, keys,
 * contents, memo, deleted flag, preSystemDeleteExpirationSecond, and any unknown protobuf fields
 * kept from parsing. Instances come from the two constructors or from Builder.build, and the
 * static PROTOBUF and JSON codecs read and write them. protobufSize and hashCode each compute
 * their result once and cache it in a field, which stays valid because every data field is final.
 * hashCode and equals agree with each other: fields equal to the DEFAULT value add nothing to the
 * hash, and equals compares every field while treating a null unknown-field list and an empty one
 * as the same.
 */
package com.evnovia.hapi.node.state.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.state.file.codec.FileJsonCodec;
import com.evnovia.hapi.node.state.file.codec.FileProtoCodec;
import com.evnovia.hapi.node.state.file.schema.FileSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A file in state: its id, expiration, keys, contents and memo, and whether it is deleted.
 */
public final class File {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<File> PROTOBUF = new FileProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<File> JSON = new FileJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * File objects that are just the default value.
     */
    public static final File DEFAULT = newBuilder().build();
    /**
     * Field {@code file_id}.
     */
    @Nullable
    private final FileID fileId;
    /**
     * Field {@code expiration_second}.
     */
    private final long expirationSecond;
    /**
     * Field {@code keys}.
     */
    @Nullable
    private final KeyList keys;
    /**
     * Field {@code contents}.
     */
    private final Bytes contents;
    /**
     * Field {@code memo}.
     */
    private final String memo;
    /**
     * Field {@code deleted}.
     */
    private final boolean deleted;
    /**
     * Field {@code pre_system_delete_expiration_second}.
     */
    private final long preSystemDeleteExpirationSecond;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param fileId field {@code file_id}
     * @param expirationSecond field {@code expiration_second}
     * @param keys field {@code keys}
     * @param contents field {@code contents}
     * @param memo field {@code memo}
     * @param deleted field {@code deleted}
     * @param preSystemDeleteExpirationSecond field {@code pre_system_delete_expiration_second}
     */
    public File(
        final FileID fileId,
        final long expirationSecond,
        final KeyList keys,
        final Bytes contents,
        final String memo,
        final boolean deleted,
        final long preSystemDeleteExpirationSecond) {
        // Passes null for the unknown fields, so a record made here reports an empty list from
        // getUnknownFields and adds no unknown-field bytes to its size and no terms to its hash.
        this(fileId, expirationSecond, keys, contents, memo, deleted, preSystemDeleteExpirationSecond, null);
    }

    /**
     * Full constructor for this record.
     *
     * @param fileId field {@code file_id}
     * @param expirationSecond field {@code expiration_second}
     * @param keys field {@code keys}
     * @param contents field {@code contents}
     * @param memo field {@code memo}
     * @param deleted field {@code deleted}
     * @param preSystemDeleteExpirationSecond field {@code pre_system_delete_expiration_second}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public File(
        final FileID fileId,
        final long expirationSecond,
        final KeyList keys,
        final Bytes contents,
        final String memo,
        final boolean deleted,
        final long preSystemDeleteExpirationSecond,
        final List<UnknownField> $unknownFields) {
        // The list is wrapped in a read-only view rather than copied. Callers of getUnknownFields
        // therefore cannot change it, but the code that passed it in must not modify it afterward:
        // changes would show through, and a size or hash already cached would go stale.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // No field is checked for null or range here. fileId and keys may be null, and contents
        // and memo are stored as given, because equals, hashCode and toString each handle a null.
        this.fileId = fileId;
        this.expirationSecond = expirationSecond;
        this.keys = keys;
        this.contents = contents;
        this.memo = memo;
        this.deleted = deleted;
        this.preSystemDeleteExpirationSecond = preSystemDeleteExpirationSecond;
    }

    /**
     * @return field {@code file_id}
     */
    public FileID fileId() {
        return fileId;
    }

    /**
     * @return field {@code expiration_second}
     */
    public long expirationSecond() {
        return expirationSecond;
    }

    /**
     * @return field {@code keys}
     */
    public KeyList keys() {
        return keys;
    }

    /**
     * @return field {@code contents}
     */
    public Bytes contents() {
        return contents;
    }

    /**
     * @return field {@code memo}
     */
    public String memo() {
        return memo;
    }

    /**
     * @return field {@code deleted}
     */
    public boolean deleted() {
        return deleted;
    }

    /**
     * @return field {@code pre_system_delete_expiration_second}
     */
    public long preSystemDeleteExpirationSecond() {
        return preSystemDeleteExpirationSecond;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. A record built without unknown fields yields an empty list, so
        // callers can iterate without a null check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. The sum is built once and then reused, which is
        // sound only because every field it reads is final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each known field adds its own tagged size. fileId and keys are nested messages and
            // are measured through their own PROTOBUF codecs.
            _size += ProtoWriterTools.sizeOfMessage(FileSchema.FILE_ID, fileId, FileID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(FileSchema.EXPIRATION_SECOND, expirationSecond, true);
            _size += ProtoWriterTools.sizeOfMessage(FileSchema.KEYS, keys, KeyList.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(FileSchema.CONTENTS, contents, true);
            _size += ProtoWriterTools.sizeOfString(FileSchema.MEMO, memo, true);
            _size += ProtoWriterTools.sizeOfBoolean(FileSchema.DELETED, deleted, true);
            
                    _size += ProtoWriterTools.sizeOfLong(FileSchema.PRE_SYSTEM_DELETE_EXPIRATION_SECOND,
                    preSystemDeleteExpirationSecond,
                    true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag, written as a varint, plus its captured
                    // bytes. For example, field 5 with wire type ordinal 2 gives the tag 5 << 3 |
                    // 2 = 42, which takes one varint byte, so 10 captured bytes add 11 in total.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a captured length does not fit
                    // in an int, rather than truncating it silently.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // As with the size, -1 means not yet computed. A mixed result that happens to equal -1 is
        // recomputed on every call and still comes out the same.
        if ($hashCode == -1) {
            int result = 1;
            // A field that is null or equal to its DEFAULT value adds no term. For DEFAULT itself
            // every check fails, so result stays 1 before mixing.
            if (fileId != null && !fileId.equals(DEFAULT.fileId)) {
                result = 31 * result + fileId.hashCode();
            }
            if (expirationSecond != DEFAULT.expirationSecond) {
                result = 31 * result + Long.hashCode(expirationSecond);
            }
            if (keys != null && !keys.equals(DEFAULT.keys)) {
                result = 31 * result + keys.hashCode();
            }
            if (contents != null && !contents.equals(DEFAULT.contents)) {
                result = 31 * result + contents.hashCode();
            }
            if (memo != null && !memo.equals(DEFAULT.memo)) {
                result = 31 * result + memo.hashCode();
            }
            if (deleted != DEFAULT.deleted) {
                result = 31 * result + Boolean.hashCode(deleted);
            }
            if (preSystemDeleteExpirationSecond != DEFAULT.preSystemDeleteExpirationSecond) {
                result = 31 * result + Long.hashCode(preSystemDeleteExpirationSecond);
            }
            // Unknown fields are folded in list order, so the same fields in a different order
            // give a different hash. A null list adds nothing, just like an empty one, which
            // matches how equals treats them.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The int result is widened to a long and put through a fixed sequence of shift-add
            // and shift-xor steps. Only the low 32 bits survive the final cast.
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
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        // Only another instance of exactly this class can be equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final File thatObj = (File) that;
        // This is a cheap early exit that relies on equal records hashing alike. It applies only
        // when both hashes are already cached and they differ; if either hash is uncached, the
        // field checks decide.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // For each reference field, null on both sides counts as equal, while null on only one
        // side does not.
        if (fileId == null && (thatObj.fileId != null)) {
            return false;
        } else if (fileId != null && !fileId.equals(thatObj.fileId)) {
            return false;
        }
        if (expirationSecond != thatObj.expirationSecond) {
            return false;
        }
        if (keys == null && (thatObj.keys != null)) {
            return false;
        } else if (keys != null && !keys.equals(thatObj.keys)) {
            return false;
        }
        if (contents == null && (thatObj.contents != null)) {
            return false;
        } else if (contents != null && !contents.equals(thatObj.contents)) {
            return false;
        }
        if (memo == null && (thatObj.memo != null)) {
            return false;
        } else if (memo != null && !memo.equals(thatObj.memo)) {
            return false;
        }
        if (deleted != thatObj.deleted) {
            return false;
        }
        if (preSystemDeleteExpirationSecond != thatObj.preSystemDeleteExpirationSecond) {
            return false;
        }
        // A null list and an empty list count as the same. Otherwise the sizes must match and the
        // elements must be equal one by one in the same order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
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

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        // Unknown fields are printed only when present. Each is written by
        // UnknownField.printToString, and they are separated by commas after the known fields.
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
        // Nested values print through their own toString, and a null field prints as null.
        return "File[" + "fileId=" + fileId
            + ", " + "expirationSecond=" + expirationSecond
            + ", " + "keys=" + keys
            + ", " + "contents=" + contents
            + ", " + "memo=" + memo
            + ", " + "deleted=" + deleted
            + ", " + "preSystemDeleteExpirationSecond=" + preSystemDeleteExpirationSecond
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Only the seven known fields are carried into the builder; unknown fields are not. A
        // record built from this builder therefore has none, and it does not equal this one if
        // this record had any.
        return new Builder(fileId, expirationSecond, keys, contents, memo, deleted, preSystemDeleteExpirationSecond);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // The new builder starts from the same field defaults that DEFAULT was built from.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see File#copyBuilder()
     * @see File#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: fileId
         */
        private @Nullable FileID fileId = null;
        /**
         * Returns the builder data for field: expirationSecond
         */
        private long expirationSecond = 0L;
        /**
         * Returns the builder data for field: keys
         */
        private @Nullable KeyList keys = null;
        /**
         * Returns the builder data for field: contents
         */
        private Bytes contents = Bytes.EMPTY;
        /**
         * Returns the builder data for field: memo
         */
        private String memo = "";
        /**
         * Returns the builder data for field: deleted
         */
        private boolean deleted = false;
        /**
         * Returns the builder data for field: preSystemDeleteExpirationSecond
         */
        private long preSystemDeleteExpirationSecond = 0L;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final FileID fileId,
            final long expirationSecond,
            final KeyList keys,
            final Bytes contents,
            final String memo,
            final boolean deleted,
            final long preSystemDeleteExpirationSecond) {
            // Stores the values as given, nulls included, without validation.
            this.fileId = fileId;
            this.expirationSecond = expirationSecond;
            this.keys = keys;
            this.contents = contents;
            this.memo = memo;
            this.deleted = deleted;
            this.preSystemDeleteExpirationSecond = preSystemDeleteExpirationSecond;
        }

        /**
         * Build a new File using the fields set in this builder.
         *
         * @return A new File built from the fields set in this builder.
         */
        public File build() {
            // Each call creates a new record with no unknown fields. The builder stays usable, so
            // later setter calls and further builds do not affect records already built.
            return new File(fileId, expirationSecond, keys, contents, memo, deleted, preSystemDeleteExpirationSecond);
        }

        /**
         * Set field {@code file_id}.
         *
         * @param fileId the value to set for field fileId
         * @return builder to continue using.
         */
        public Builder fileId(@Nullable final FileID fileId) {
            // Setters overwrite the stored value without validation and return this so that calls
            // can be chained. Passing null leaves fileId unset, the same as in DEFAULT.
            this.fileId = fileId;
            return this;
        }

        /**
         * Set field {@code expiration_second}.
         *
         * @param expirationSecond the value to set for field expirationSecond
         * @return builder to continue using.
         */
        public Builder expirationSecond(final long expirationSecond) {
            this.expirationSecond = expirationSecond;
            return this;
        }

        /**
         * Set field {@code keys}.
         *
         * @param keys the value to set for field keys
         * @return builder to continue using.
         */
        public Builder keys(@Nullable final KeyList keys) {
            this.keys = keys;
            return this;
        }

        /**
         * Set field {@code contents}.
         *
         * @param contents the value to set for field contents
         * @return builder to continue using.
         */
        public Builder contents(final Bytes contents) {
            // Unlike the builder's initial value, a null passed here is stored as null. hashCode
            // skips it just as it skips the default, but equals treats null and a non-null value
            // as different.
            this.contents = contents;
            return this;
        }

        /**
         * Set field {@code memo}.
         *
         * @param memo the value to set for field memo
         * @return builder to continue using.
         */
        public Builder memo(final String memo) {
            // A null memo is stored as null and behaves the same way: it is skipped in the hash,
            // but equals treats it as different from any non-null memo.
            this.memo = memo;
            return this;
        }

        /**
         * Set field {@code deleted}.
         *
         * @param deleted the value to set for field deleted
         * @return builder to continue using.
         */
        public Builder deleted(final boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /**
         * Set field {@code pre_system_delete_expiration_second}.
         *
         * @param preSystemDeleteExpirationSecond the value to set for field preSystemDeleteExpirationSecond
         * @return builder to continue using.
         */
        public Builder preSystemDeleteExpirationSecond(final long preSystemDeleteExpirationSecond) {
            this.preSystemDeleteExpirationSecond = preSystemDeleteExpirationSecond;
            return this;
        }
    }
}
