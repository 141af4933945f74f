package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.file.codec.FileGetContentsResponseJsonCodec;
import com.evnovia.hapi.node.file.codec.FileGetContentsResponseProtoCodec;
import com.evnovia.hapi.node.file.schema.FileGetContentsResponseSchema;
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
 * Response when the client sends the node FileGetContentsQuery.
 */
public final class FileGetContentsResponse {
    public static final Codec<FileGetContentsResponse> PROTOBUF = new FileGetContentsResponseProtoCodec();
    public static final JsonCodec<FileGetContentsResponse> JSON = new FileGetContentsResponseJsonCodec();
    /**
     * Built from an empty builder, so both fields are null. hashCode compares each field against
     * this instance's fields, so for this class only a null field is filtered out.
     */
    public static final FileGetContentsResponse DEFAULT = newBuilder().build();

    @Nullable
    private final ResponseHeader header;
    @Nullable
    private final FileContents fileContents;

    /**
     * -1 marks "not yet computed" for both lazy caches. The caches are not volatile, so two
     * threads may both compute them, but from the same final fields and so to the same value. A
     * hash whose real value is -1 is recomputed on every call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor can be used to bypass defensive copies, avoid it unless you know what you are doing. The recommended
     * way to create instances of FileGetContentsResponse is with {@link Builder} and {@link #newBuilder()}.
     *
     * @param header             The standard response information for queries.
     * @param fileContents       The file ID and contents of the file.
     */
    public FileGetContentsResponse (ResponseHeader header, FileContents fileContents) {
        this(header, fileContents, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FileGetContentsResponse (ResponseHeader header, FileContents fileContents, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // References are stored as given, with no copies and no null checks. A null field means
        // the field is unset, as hasHeader and hasFileContents report.
        this.header = header;
        this.fileContents = fileContents;
    }

    /**
     * The standard response information for queries.
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * The file ID and contents of the file.
     */
    public FileContents fileContents() {
        return fileContents;
    }

    /**
     * Gets the unknown fields from parsing this {@code FileGetContentsResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes the encoded size of the protobuf stream representing this object.
     * The result of this method will be the length in bytes of the
     * PBJ byte buffer required to hold the serialised object.
     */
    public int protobufSize() {
        // The size is cached on the first call; both fields are final, so it cannot change
        // afterwards. The result is the sum of the sizes of the two encoded fields.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(FileGetContentsResponseSchema.HEADER, header,
                    com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(FileGetContentsResponseSchema.FILE_CONTENTS, fileContents,
                    FileContents.PROTOBUF);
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
     * Returns a hash code for this object. Value should be equal if objects are equal.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT counterpart adds nothing, so it hashes like an absent
            // one. With one contributing field of hash h the result is 31 + h; with both it is 961
            // + 31*h1 + h2.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (fileContents != null && !fileContents.equals(DEFAULT.fileContents)) {
                result = 31 * result + fileContents.hashCode();
            }
            // The value is widened to long and mixed by alternating shift-add and shift-xor rounds
            // so that close results spread over all bits. Only the low 32 bits survive the final
            // cast.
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
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Compare this object for equality with another.
     */
    @Override
    public boolean equals(final Object that) {
        // The classes must match exactly; the class is final, so this equals an instanceof test.
        if (that == null || getClass() != that.getClass()) return false;
        FileGetContentsResponse thatObj = (FileGetContentsResponse) that;
        // A null field equals only a null field; otherwise the field's own equals decides. Equal
        // objects therefore have equal fields, which keeps hashCode consistent with equals.
        if(this.header == null && thatObj.header != null) return false;
        if(this.header != null && !this.header.equals(thatObj.header)) return false;
        if(this.fileContents == null && thatObj.fileContents != null) return false;
        return this.fileContents == null || this.fileContents.equals(thatObj.fileContents);
    }

    /**
     * Converts this POJO object representing a FileGetContentsResponse to a string.
     * The format of the output <b>should not be relied on</b>, as it may change without notice.
     *
     * @return This object in a string form.
     */
    @Override
    public String toString() {
        return "FileGetContentsResponse[" +
                "header=" + header +
                ", fileContents=" + fileContents +
                ']';
    }

    /**
     * Query method for the field "header".
     * @return true if the field has been set, false otherwise.
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Query method for the field "header" along with a default value.
     *
     * @param defaultValue The default value to be returned if field has not been set.
     * @return value for the field.
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // defaultValue is returned exactly as passed and is not checked for null.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Query method for the field "header" and throws if the field does not have a value set.
     *
     * @return value for the field if it has been set, otherwise throws an NPE.
     * @throws NullPointerException when the field has not been set
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * If this field has been set, execute the given lambda.
     *
     * @param ifPresent a lambda that will be passed the value for this field if it has been set.
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) ifPresent.accept(header);
    }

    /**
     * Query method for the field "fileContents".
     * @return true if the field has been set, false otherwise.
     */
    public boolean hasFileContents() {
        return fileContents != null;
    }

    /**
     * Query method for the field "fileContents" along with a default value.
     *
     * @param defaultValue The default value to be returned if field has not been set.
     * @return value for the field.
     */
    public FileContents fileContentsOrElse(@NonNull final FileContents defaultValue) {
        return hasFileContents() ? fileContents : defaultValue;
    }

    /**
     * Query method for the field "fileContents" and throws if the field does not have a value set.
     *
     * @return value for the field if it has been set, otherwise throws an NPE.
     * @throws NullPointerException when the field has not been set
     */
    @NonNull
    public FileContents fileContentsOrThrow() {
        return Objects.requireNonNull(fileContents, "Field fileContents is null");
    }

    /**
     * If this field has been set, execute the given lambda.
     *
     * @param ifPresent a lambda that will be passed the value for this field if it has been set.
     */
    public void ifFileContents(@NonNull final Consumer<FileContents> ifPresent) {
        if (hasFileContents()) ifPresent.accept(fileContents);
    }

    /**
     * Create a <b>copy</b> builder for this POJO.
     * The new builder is <b>*not*</b> the same instance, but a <b>new</b> builder that is populated with the same data as this object.
     *
     * @return a new builder populated with this objects data. Never null.
     */
    public Builder copyBuilder() {
        // The builder receives the same field references, so building it unchanged yields an
        // object equal to this one.
        return new Builder(
                header,
                fileContents);
        }

    /**
     * Create a builder for building instances of the {@link com.evnovia.hapi.node.file.FileGetContentsResponse}
     * POJO class.
     *
     * @return A new builder for creating instances of the POJO class.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building instances of the {@link com.evnovia.hapi.node.file.FileGetContentsResponse}
     * POJO class.
     */
    public static final class Builder {
        @Nullable
        private ResponseHeader header = null;
        @Nullable
        private FileContents fileContents = null;

        /**
         * Create a new empty builder.
         */
        public Builder() {
        }

        /**
         * Create pre-filled Builder.
         */
        public Builder(ResponseHeader header, FileContents fileContents) {
            this.header = header;
            this.fileContents = fileContents;
        }

        /**
         * Build a new POJO.
         *
         * @return the new POJO instance
         */
        public FileGetContentsResponse build() {
            // Every call creates a new instance, so one builder can produce several objects. They
            // all share the references the builder holds at that moment.
            return new FileGetContentsResponse(header, fileContents);
        }

        /**
         * The standard response information for queries.
         */
        public Builder header(@Nullable ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * An alternate way to set the field header using a builder.
         */
        public Builder header(ResponseHeader.Builder builder) {
            // The given builder is built right away, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException, and a bare null literal is
            // ambiguous between the two header overloads unless it is cast.
            this.header = builder.build();
            return this;
        }

        /**
         * The file ID and contents of the file.
         */
        public Builder fileContents(@Nullable FileContents fileContents) {
            this.fileContents = fileContents;
            return this;
        }

        /**
         * An alternate way to set the field fileContents using a builder.
         */
        public Builder fileContents(FileContents.Builder builder) {
            // Same rule as the header overload: the snapshot is taken now, and a null builder
            // throws.
            this.fileContents = builder.build();
            return this;
        }

    }

    // ***************** CHILD CLASSES **********************

    public static final class FileContents {
        /**
         * Nested message pairing a file ID with its bytes. contents is never null, because both
         * the constructor and the builder turn null into Bytes.EMPTY.
         */
        public static final Codec<FileContents> PROTOBUF = new FileGetContentsResponseProtoCodec.FileContentsProtoCodec();
        public static final JsonCodec<FileContents> JSON = new FileGetContentsResponseJsonCodec.FileContentsJsonCodec();
        /**
         * Built with fileID null and contents Bytes.EMPTY. In hashCode, an absent fileID and empty
         * contents therefore both contribute nothing.
         */
        public static final FileContents DEFAULT = newBuilder().build();

        @Nullable
        private final FileID fileID;
        @NonNull
        private final Bytes contents;

        private int $hashCode = -1;
        /**
         * Bytes for unknown fields.
         */
        @Nullable
        private final List<UnknownField> $unknownFields;
        private int $protobufEncodedSize = -1;

        /**
         * Constructor can be used to bypass defensive copies, avoid it unless you know what you are doing. The recommended
         * way to create instances of FileContents is with {@link Builder} and {@link #newBuilder()}.
         *
         * @param fileID             The file ID.
         * @param contents           The contents of the file.
         */
        public FileContents (FileID fileID, Bytes contents) {
            this(fileID, contents, null);
        }

        /**
         * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
         * list means none; a non-null list is wrapped in a read-only view, not copied.
         */
        public FileContents (FileID fileID, Bytes contents, @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.fileID = fileID;
            // Null contents become Bytes.EMPTY, so contents() never returns null and an unset
            // value equals an explicit empty one.
            this.contents = contents != null ? contents : Bytes.EMPTY;
        }

        /**
         * The file ID.
         */
        public FileID fileID() {
            return fileID;
        }

        /**
         * The contents of the file.
         */
        public Bytes contents() {
            return contents;
        }

        /**
         * Gets the unknown fields from parsing this {@code FileContents}.
         *
         * @return The unknown fields. Never null; empty when there are none.
         */
        @NonNull
        public List<UnknownField> getUnknownFields() {
            return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
        }

        /**
         * Computes the encoded size of the protobuf stream representing this object.
         * The result of this method will be the length in bytes of the
         * PBJ byte buffer required to hold the serialised object.
         */
        public int protobufSize() {
            // The size is cached like the outer class's size; both fields are final.
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                _size += ProtoWriterTools.sizeOfMessage(FileGetContentsResponseSchema.FileContentsSchema.FILE_ID,
                        fileID, com.evnovia.hapi.node.base.FileID.PROTOBUF);
                _size += ProtoWriterTools.sizeOfBytes(FileGetContentsResponseSchema.FileContentsSchema.CONTENTS,
                        contents, true);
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
         * Returns a hash code for this object. Value should be equal if objects are equal.
         */
        @Override
        public int hashCode() {
            if ($hashCode == -1) {
                int result = 1;
                if (fileID != null && !fileID.equals(DEFAULT.fileID)) {
                    result = 31 * result + fileID.hashCode();
                }
                // Only contents unequal to Bytes.EMPTY change the hash, so empty and unset
                // contents hash alike.
                if (contents != null && !contents.equals(DEFAULT.contents)) {
                    result = 31 * result + contents.hashCode();
                }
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

        /**
         * Compare this object for equality with another.
         */
        @Override
        public boolean equals(final Object that) {
            if (that == null || getClass() != that.getClass()) return false;
            FileContents thatObj = (FileContents) that;
            // The same null-aware comparison as the outer class; fileID may be null, and contents
            // is compared with its own equals.
            if(this.fileID == null && thatObj.fileID != null) return false;
            if(this.fileID != null && !this.fileID.equals(thatObj.fileID)) return false;
            if(this.contents == null && thatObj.contents != null) return false;
            return this.contents == null || this.contents.equals(thatObj.contents);
        }

        /**
         * Converts this POJO object representing a FileContents to a string.
         * The format of the output <b>should not be relied on</b>, as it may change without notice.
         *
         * @return This object in a string form.
         */
        @Override
        public String toString() {
            return "FileContents[" +
                    "fileID=" + fileID +
                    ", contents=" + contents +
                    ']';
        }

        /**
         * Query method for the field "fileID".
         * @return true if the field has been set, false otherwise.
         */
        public boolean hasFileID() {
            return fileID != null;
        }

        /**
         * Query method for the field "fileID" along with a default value.
         *
         * @param defaultValue The default value to be returned if field has not been set.
         * @return value for the field.
         */
        public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
            return hasFileID() ? fileID : defaultValue;
        }

        /**
         * Query method for the field "fileID" and throws if the field does not have a value set.
         *
         * @return value for the field if it has been set, otherwise throws an NPE.
         * @throws NullPointerException when the field has not been set
         */
        @NonNull
        public FileID fileIDOrThrow() {
            return Objects.requireNonNull(fileID, "Field fileID is null");
        }

        /**
         * If this field has been set, execute the given lambda.
         *
         * @param ifPresent a lambda that will be passed the value for this field if it has been set.
         */
        public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
            if (hasFileID()) ifPresent.accept(fileID);
        }

        /**
         * Create a <b>copy</b> builder for this POJO.
         * The new builder is <b>*not*</b> the same instance, but a <b>new</b> builder that is populated with the same data as this object.
         *
         * @return a new builder populated with this objects data. Never null.
         */
        public Builder copyBuilder() {
            // contents is already non-null here, so the copy keeps the same bytes reference.
            return new Builder(
                    fileID,
                    contents);
            }

        /**
         * Create a builder for building instances of the {@link com.evnovia.hapi.node.file.FileGetContentsResponse.FileContents}
         * POJO class.
         *
         * @return A new builder for creating instances of the POJO class.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Builder class for building instances of the {@link com.evnovia.hapi.node.file.FileGetContentsResponse.FileContents}
         * POJO class.
         */
        public static final class Builder {
            @Nullable
            private FileID fileID = null;
            @NonNull
            private Bytes contents = Bytes.EMPTY;

            /**
             * Create a new empty builder.
             */
            public Builder() {
            }

            /**
             * Create pre-filled Builder.
             */
            public Builder(FileID fileID, Bytes contents) {
                this.fileID = fileID;
                // This follows the same null-to-empty rule as the FileContents constructor, so
                // build() never passes null contents.
                this.contents = contents != null ? contents : Bytes.EMPTY;
            }

            /**
             * Build a new POJO.
             *
             * @return the new POJO instance
             */
            public FileContents build() {
                return new FileContents(fileID, contents);
            }

            /**
             * The file ID.
             */
            public Builder fileID(@Nullable FileID fileID) {
                this.fileID = fileID;
                return this;
            }

            /**
             * An alternate way to set the field fileID using a builder.
             */
            public Builder fileID(FileID.Builder builder) {
                // The given builder is built now, so later edits to it are not seen; a null
                // builder throws NullPointerException.
                this.fileID = builder.build();
                return this;
            }

            /**
             * The contents of the file; null is stored as empty bytes.
             */
            public Builder contents(@NonNull Bytes contents) {
                this.contents = contents != null ? contents : Bytes.EMPTY;
                return this;
            }

        }
    }
}
