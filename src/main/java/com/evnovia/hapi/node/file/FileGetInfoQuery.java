package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.codec.FileGetInfoQueryJsonCodec;
import com.evnovia.hapi.node.file.codec.FileGetInfoQueryProtoCodec;
import com.evnovia.hapi.node.file.schema.FileGetInfoQuerySchema;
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
 * Query to get information about a file.
 */
public final class FileGetInfoQuery {
    public static final Codec<FileGetInfoQuery> PROTOBUF = new FileGetInfoQueryProtoCodec();
    public static final JsonCodec<FileGetInfoQuery> JSON = new FileGetInfoQueryJsonCodec();
    /**
     * Built from an empty builder, so header and fileID are both null. hashCode compares against
     * these, so only null fields are skipped.
     */
    public static final FileGetInfoQuery DEFAULT = newBuilder().build();

    @Nullable
    private final QueryHeader header;
    @Nullable
    private final FileID fileID;

    /**
     * -1 means "not yet computed". A concurrent recomputation yields the same value from the final
     * fields, and a true hash of -1 is never cached.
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
     * way to create instances of FileGetInfoQuery is with {@link Builder} and {@link #newBuilder()}.
     *
     * @param header             Standard info sent from client to node to query about the data in a single file.
     * @param fileID             The file ID of a single file being queried.
     */
    public FileGetInfoQuery (QueryHeader header, FileID fileID) {
        this(header, fileID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FileGetInfoQuery (QueryHeader header, FileID fileID, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Both references are stored as given; null marks the field as unset, and there is no copy
        // or validation.
        this.header = header;
        this.fileID = fileID;
    }

    /**
     * Standard info sent from client to node to query about the data in a single file.
     */
    public QueryHeader header() {
        return header;
    }

    /**
     * The file ID of a single file being queried.
     */
    public FileID fileID() {
        return fileID;
    }

    /**
     * Gets the unknown fields from parsing this {@code FileGetInfoQuery}.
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
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Computed once and cached, because header and fileID are final.
            _size += ProtoWriterTools.sizeOfMessage(FileGetInfoQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(FileGetInfoQuerySchema.FILE_ID, fileID, FileID.PROTOBUF);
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
            // A field equal to the DEFAULT one is skipped. With one contributing field of hash h
            // the result is 31 + h; with both it is 961 + 31*h1 + h2.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (fileID != null && !fileID.equals(DEFAULT.fileID)) {
                result = 31 * result + fileID.hashCode();
            }
            // The 64-bit shift-add and shift-xor rounds spread the bits before the result is cut
            // back to int.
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
        // The classes must match exactly, and no subclass can exist.
        if (that == null || getClass() != that.getClass()) return false;
        FileGetInfoQuery thatObj = (FileGetInfoQuery) that;
        // A null field matches only null; otherwise the field's own equals decides, which keeps
        // equal objects at equal hashes.
        if(this.header == null && thatObj.header != null) return false;
        if(this.header != null && !this.header.equals(thatObj.header)) return false;
        if(this.fileID == null && thatObj.fileID != null) return false;
        return this.fileID == null || this.fileID.equals(thatObj.fileID);
    }

    /**
     * Converts this POJO object representing a FileGetInfoQuery to a string.
     * The format of the output <b>should not be relied on</b>, as it may change without notice.
     *
     * @return This object in a string form.
     */
    @Override
    public String toString() {
        return "FileGetInfoQuery[" +
                "header=" + header +
                ", fileID=" + fileID +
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
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // defaultValue is returned unchecked, even when it is null.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Query method for the field "header" and throws if the field does not have a value set.
     *
     * @return value for the field if it has been set, otherwise throws an NPE.
     * @throws NullPointerException when the field has not been set
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * If this field has been set, execute the given lambda.
     *
     * @param ifPresent a lambda that will be passed the value for this field if it has been set.
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) ifPresent.accept(header);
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
        // The builder shares this object's field references, so an unchanged build() yields an
        // equal object.
        return new Builder(
                header,
                fileID);
        }

    /**
     * Create a builder for building instances of the {@link com.evnovia.hapi.node.file.FileGetInfoQuery}
     * POJO class.
     *
     * @return A new builder for creating instances of the POJO class.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building instances of the {@link com.evnovia.hapi.node.file.FileGetInfoQuery}
     * POJO class.
     */
    public static final class Builder {
        @Nullable
        private QueryHeader header = null;
        @Nullable
        private FileID fileID = null;

        /**
         * Create a new empty builder.
         */
        public Builder() {
        }

        /**
         * Create pre-filled Builder.
         */
        public Builder(QueryHeader header, FileID fileID) {
            this.header = header;
            this.fileID = fileID;
        }

        /**
         * Build a new POJO.
         *
         * @return the new POJO instance
         */
        public FileGetInfoQuery build() {
            return new FileGetInfoQuery(header, fileID);
        }

        /**
         * Standard info sent from client to node to query about the data in a single file.
         */
        public Builder header(@Nullable QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * An alternate way to set the field header using a builder.
         */
        public Builder header(QueryHeader.Builder builder) {
            // The builder is built immediately, so later changes to it are not seen. A null
            // builder throws, and a plain null argument needs a cast to choose an overload.
            this.header = builder.build();
            return this;
        }

        /**
         * The file ID of a single file being queried.
         */
        public Builder fileID(@Nullable FileID fileID) {
            this.fileID = fileID;
            return this;
        }

        /**
         * An alternate way to set the field fileID using a builder.
         */
        public Builder fileID(FileID.Builder builder) {
            this.fileID = builder.build();
            return this;
        }

    }

}
