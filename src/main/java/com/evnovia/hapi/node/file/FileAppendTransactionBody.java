package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.codec.FileAppendTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileAppendTransactionBodyProtoCodec;
import com.evnovia.hapi.node.file.schema.FileAppendTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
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
 * Append to the contents of a file.
 * <p>
 * Add the bytes of data in `contents` to the file specified by `fileID`.
 *
 * @param fileID The file to which data is appended.
 * @param contents The data to append.
 */
public final class FileAppendTransactionBody {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<FileAppendTransactionBody> PROTOBUF = new FileAppendTransactionBodyProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<FileAppendTransactionBody> JSON = new FileAppendTransactionBodyJsonCodec();

    /**
     * Default instance of FileAppendTransactionBody
     */
    public static final FileAppendTransactionBody DEFAULT = newBuilder().build();

    /**
     * The file to which data is appended.
     */
    @Nullable
    private final FileID fileID;

    /**
     * The data to append.
     */
    @NonNull
    private final Bytes contents;

    /**
     * -1 marks the hash as not yet computed.
     */
    private int $hashCode = -1;

    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new FileAppendTransactionBody record.
     *
     * @param fileID The file to which data is appended.
     * @param contents The data to append.
     */
    public FileAppendTransactionBody(final FileID fileID, final Bytes contents) {
        this(fileID, contents, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FileAppendTransactionBody(final FileID fileID, final Bytes contents, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.fileID = fileID;
        // contents is never null after construction: a null argument becomes Bytes.EMPTY. A body
        // built with null therefore equals one built with Bytes.EMPTY.
        this.contents = contents != null ? contents : Bytes.EMPTY;
    }

    /**
     * Getter for the `fileID` field.
     * @return value of `fileID` field or `null` if not set
     */
    public FileID fileID() {
        return fileID;
    }

    /**
     * Getter for the `contents` field.
     * @return value of `contents` field or default if not set
     */
    public Bytes contents() {
        return contents;
    }

    /**
     * Gets the unknown fields from parsing this {@code FileAppendTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        // Computed once and cached, which holds because both fields are final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    FileAppendTransactionBodySchema.FILE_ID, fileID, FileID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(
                    FileAppendTransactionBodySchema.CONTENTS, contents, true);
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

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public int hashCode() {
        // A body whose hash really comes out as -1 is recomputed on every call, with the same
        // result. Threads racing here each compute and store the same value.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its value in DEFAULT adds nothing, so an unset fileID and empty
            // contents leave result at 1. Equal objects still hash alike, because equals compares
            // the same field values.
            if (fileID != null && !fileID.equals(FileAppendTransactionBody.DEFAULT.fileID)) {
                result = 31 * result + fileID.hashCode();
            }
            if (contents != null && !contents.equals(FileAppendTransactionBody.DEFAULT.contents)) {
                result = 31 * result + contents.hashCode();
            }
            // The shifts mix the bits in 64 bits before the cast keeps the low 32. For DEFAULT the
            // input here is 1.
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
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        // The class is final, so getClass and instanceof agree here. A null argument gives false.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final FileAppendTransactionBody thatObj = (FileAppendTransactionBody) that;
        // fileID may be null on either side, so both null cases are checked before calling equals.
        if (fileID == null && thatObj.fileID != null) return false;
        if (fileID != null && !fileID.equals(thatObj.fileID)) return false;
        if (contents == null && thatObj.contents != null) return false;
        if (contents != null && !contents.equals(thatObj.contents)) return false;
        return true;
    }

    /**
     * Converts this POJO object to a String representation. This method shall
     * never return `null`.
     */
    @SuppressWarnings("StringBuilderReplaceableByString")
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FileAppendTransactionBody[");
        sb.append("fileID=").append(fileID).append(", ");
        sb.append("contents=").append(contents).append("]");
        return sb.toString();
    }

    /**
     * Returns true if the `fileID` field is set.
     */
    public boolean hasFileID() {
        return fileID != null;
    }

    /**
     * Getter for the `fileID` field, returning `defaultValue` if the field
     * is not set.
     */
    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        return hasFileID() ? fileID : defaultValue;
    }

    /**
     * Getter for the `fileID` field. This method throws an exception if the
     * field is not set. Use `hasFileID()` before calling this method.
     */
    public @NonNull FileID fileIDOrThrow() {
        // Throws NullPointerException with this message when fileID is unset.
        return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    /**
     * Passes the file ID to the given consumer if it's not null.
     */
    public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            ifPresent.accept(fileID);
        }
    }

    /**
     * Create a builder pre-filled with the values of this object.
     */
    public Builder copyBuilder() {
        // The builder starts with the same field references. Setting fields on it does not change
        // this object.
        return new Builder(fileID, contents);
    }

    /**
     * Create a new empty builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for {@link FileAppendTransactionBody}.
     */
    public static final class Builder {

        /**
         * The file to which data is appended.
         */
        @Nullable
        private FileID fileID = null;

        /**
         * The data to append.
         */
        @NonNull
        private Bytes contents = Bytes.EMPTY;

        /**
         * Create a new builder.
         */
        public Builder() {}

        /**
         * Create a new builder initialized with the given field values.
         */
        @SuppressWarnings("CopyConstructorMissesField")
        public Builder(final FileID fileID, final Bytes contents) {
            this.fileID = fileID;
            this.contents = contents != null ? contents : Bytes.EMPTY;
        }

        /**
         * Build a {@link FileAppendTransactionBody} object.
         *
         * This method can be called multiple times on the same Builder with
         * different values, which will result in distinct output values.
         */
        public FileAppendTransactionBody build() {
            // Each call creates a new object, so the builder can be changed and built again.
            return new FileAppendTransactionBody(fileID, contents);
        }

        /**
         * Set the `fileID` field for the built object. A `null` value
         * indicates the field has not been set.
         *
         * @param fileID The file to which data is appended.
         * @return This builder
         */
        public Builder fileID(@Nullable final FileID fileID) {
            this.fileID = fileID;
            return this;
        }

        /**
         * Set the `fileID` field for the built object from the result of
         * `builder.build()`.
         *
         * @param builder A {@link FileID.Builder} which will be used to construct
         * the submessage that will be set on the object this method is called
         * on.
         * @return This builder
         */
        public Builder fileID(final FileID.Builder builder) {
            // builder.build() runs immediately, so later changes to that builder do not reach this
            // one. A null builder throws NullPointerException.
            this.fileID = builder.build();
            return this;
        }

        /**
         * Set the `contents` field for the built object.
         *
         * @param contents The data to append.
         * @return This builder
         */
        public Builder contents(@NonNull final Bytes contents) {
            // Null becomes Bytes.EMPTY despite the annotation, matching the constructor.
            this.contents = contents != null ? contents : Bytes.EMPTY;
            return this;
        }
    }
}
