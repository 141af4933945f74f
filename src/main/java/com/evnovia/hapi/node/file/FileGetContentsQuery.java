package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.codec.FileGetContentsQueryJsonCodec;
import com.evnovia.hapi.node.file.codec.FileGetContentsQueryProtoCodec;
import com.evnovia.hapi.node.file.schema.FileGetContentsQuerySchema;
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
 * Retrieve the contents of a file.
 */
public final class FileGetContentsQuery {
    /**
     * The {@link Codec} for reading and writing using the PBJ protobuf binary format.
     */
    public static final Codec<FileGetContentsQuery> PROTOBUF = new FileGetContentsQueryProtoCodec();

    /**
     * The {@link JsonCodec} for reading and writing using the PBJ json format.
     */
    public static final JsonCodec<FileGetContentsQuery> JSON = new FileGetContentsQueryJsonCodec();

    /**
     * The default instance of the {@link FileGetContentsQuery} model object. This instance can be
     * safely used as an "empty" instance, because {@link FileGetContentsQuery} is deeply immutable.
     */
    public static final FileGetContentsQuery DEFAULT = newBuilder().build();

    /**
     * The <tt>QueryHeader</tt> for this query.
     */
    @Nullable
    private final QueryHeader header;
    /**
     * The <tt>FileID</tt> identifying the file contents to return.
     */
    @Nullable
    private final FileID fileID;

    /**
     * Cached hash code, -1 means not yet calculated.
     */
    private int $hashCode = -1;
    /**
     * Cached size of the protobuf encoded object, -1 means not yet defined.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Both fields may be null, meaning unset. Neither is checked.
     */
    public FileGetContentsQuery(QueryHeader header, FileID fileID) {
        this(header, fileID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FileGetContentsQuery(QueryHeader header, FileID fileID, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.fileID = fileID;
    }

    public QueryHeader header() {
        return header;
    }

    public FileID fileID() {
        return fileID;
    }

    /**
     * Gets the unknown fields from parsing this {@code FileGetContentsQuery}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the number of bytes that this object will occupy when encoded as protobuf.
     *
     * @return The exact number of bytes used to encode this model as protobuf
     */
    public int protobufSize() {
        // -1 marks "not computed yet". The sum must cover both fields the codec writes, or the
        // cached size will not match the encoded bytes.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(FileGetContentsQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(FileGetContentsQuerySchema.FILE_ID, fileID, FileID.PROTOBUF);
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
     * Calculates a hash code for the model. The hash code is calculated only on the first call, and then the
     * value stored in the model for re-use.
     *
     * @return an integer hash value for this object.
     */
    @Override
    public int hashCode() {
        // -1 marks "not computed yet". A mixed hash of -1 is recomputed on every call, with the
        // same result each time.
        if ($hashCode == -1) {
            int result = 1;
            // header is folded in before fileID, and the 31 * result step makes the order matter.
            // Swapping these two blocks would change every hash value without breaking consistency
            // with equals.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            // DEFAULT holds null for both fields, so any non-null value adds to the hash. A query
            // with neither field set keeps result at 1.
            if (fileID != null && !fileID.equals(DEFAULT.fileID)) {
                result = 31 * result + fileID.hashCode();
            }
            // The mixing runs in 64-bit arithmetic, and the cast keeps the low 32 bits. For result
            // 1, the first two steps give 1073741825 and then 1073741833.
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
     * Compares this object for equality with another.
     *
     * @param that This object is compared to the {@code that} Object.
     * @return {@code true} if the objects are equal, else {@code false}.
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so this is an exact type match. A null argument is never equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final FileGetContentsQuery thatObj = (FileGetContentsQuery) that;
        // Each field is equal only when both sides are null or both are equal by the field's own
        // equals. Both fields must match for the queries to be equal.
        if (header == null && thatObj.header != null) return false;
        else if (header != null && !header.equals(thatObj.header)) return false;
        if (fileID == null && thatObj.fileID != null) return false;
        else if (fileID != null && !fileID.equals(thatObj.fileID)) return false;

        return true;
    }

    /**
     * Creates a string representation of this record, suitable for debugging purposes.
     *
     * @return a human-readable description of this object.
     */
    @Override
    public String toString() {
        // Unset fields print as "null".
        final StringBuilder sb = new StringBuilder("FileGetContentsQuery[");
        sb.append("header=").append(header).append(", ");
        sb.append("fileID=").append(fileID);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Convenience method to check if the field {@code header} has been set.
     *
     * @return {@code true} if the field {@code header} has been set, otherwise {@code false}.
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Convenience method for getting the value of field {@code header}. If this field was not set, then the provided
     * default value will be returned. Note, calling this method <b>DOES NOT</b> cause the field to become set.
     *
     * @param defaultValue A value to return if this field was not set
     * @return The value in the field, or the value of the defaultValue param if the field was not set.
     */
    public QueryHeader headerOrElse(@NonNull QueryHeader defaultValue) {
        // defaultValue is returned unchecked. Passing null returns null when header is unset.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Convenience method for getting the value of field {@code header}. If this field was not set, then throw an NPE.
     * This is useful if you know for a fact that a field has been set and do not want to provide a default value to the
     * getter.
     *
     * @return The value in the field, or an NPE is thrown if the field was not set.
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        // Throws NullPointerException with a message naming the field when header is null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Conditional functional method for getting the value of field {@code header}. If this field is set, then run the
     * provided consumer function with this value for side effects. If this field was not set, then nothing will be
     * done.
     *
     * @param ifPresent A {@link Consumer} that will receive this field's value as a parameter iff this field is set.
     */
    public void ifHeader(@NonNull Consumer<QueryHeader> ifPresent) {
        // When header is unset, the consumer is never touched, even if it is null.
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Convenience method to check if the field {@code fileID} has been set.
     *
     * @return {@code true} if the field {@code fileID} has been set, otherwise {@code false}.
     */
    public boolean hasFileID() {
        return fileID != null;
    }

    /**
     * Convenience method for getting the value of field {@code fileID}. If this field was not set, then the provided
     * default value will be returned. Note, calling this method <b>DOES NOT</b> cause the field to become set.
     *
     * @param defaultValue A value to return if this field was not set
     * @return The value in the field, or the value of the defaultValue param if the field was not set.
     */
    public FileID fileIDOrElse(@NonNull FileID defaultValue) {
        // defaultValue is returned unchecked. Passing null returns null when fileID is unset.
        return hasFileID() ? fileID : defaultValue;
    }

    /**
     * Convenience method for getting the value of field {@code fileID}. If this field was not set, then throw an NPE.
     * This is useful if you know for a fact that a field has been set and do not want to provide a default value to the
     * getter.
     *
     * @return The value in the field, or an NPE is thrown if the field was not set.
     */
    @NonNull
    public FileID fileIDOrThrow() {
        // Throws NullPointerException with a message naming the field when fileID is null.
        return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    /**
     * Conditional functional method for getting the value of field {@code fileID}. If this field is set, then run the
     * provided consumer function with this value for side effects. If this field was not set, then nothing will be
     * done.
     *
     * @param ifPresent A {@link Consumer} that will receive this field's value as a parameter iff this field is set.
     */
    public void ifFileID(@NonNull Consumer<FileID> ifPresent) {
        // When fileID is unset, the consumer is never touched, even if it is null.
        if (hasFileID()) {
            ifPresent.accept(fileID);
        }
    }

    /**
     * In cases where you need to build a new {@link FileGetContentsQuery} from an existing one, with certain
     * fields modified, this method provides a builder that has all the field values from this
     * {@link FileGetContentsQuery} object set.
     *
     * @return a new {@link Builder} instance with all the values from this {@link FileGetContentsQuery} object set
     */
    public Builder copyBuilder() {
        // The builder shares the same header and fileID references. Later builder changes do not
        // alter this instance.
        return new Builder(header, fileID);
    }

    /**
     * Create a new {@link Builder} instance.
     *
     * @return a new {@link Builder} instance.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for creating an {@link FileGetContentsQuery} model object.
     */
    public static final class Builder {
        /**
         * The <tt>QueryHeader</tt> for this query.
         */
        @Nullable
        private QueryHeader header = null;
        /**
         * The <tt>FileID</tt> identifying the file contents to return.
         */
        @Nullable
        private FileID fileID = null;

        /**
         * The builder constructor
         */
        public Builder() {
        }

        /**
         * The builder constructor
         */
        public Builder(QueryHeader header, FileID fileID) {
            this.header = header;
            this.fileID = fileID;
        }

        /**
         * A method that constructs a new {@link FileGetContentsQuery} model object from the contents of this
         * builder
         *
         * @return a new {@link FileGetContentsQuery} built from this builder's contents
         */
        public FileGetContentsQuery build() {
            // Each call returns a new instance that shares the builder's current references.
            return new FileGetContentsQuery(header, fileID);
        }

        /**
         * Sets the field called {@code header} in the {@link FileGetContentsQuery} object
         * being built.
         *
         * @param header a {@link QueryHeader} value to set on this {@link FileGetContentsQuery} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder header(@Nullable QueryHeader header) {
            // Passing null clears the header, so hasHeader is false on the built object.
            this.header = header;
            return this;
        }

        /**
         * A helper method that uses a provided {@link QueryHeader.Builder} to build a new {@link QueryHeader}
         * object and sets that object onto the field {@code header} in
         * the {@link FileGetContentsQuery} object being built.
         *
         * @param builder this is the builder used to make a {@link QueryHeader}
         * value that will be set on this {@link FileGetContentsQuery} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder header(QueryHeader.Builder builder) {
            // The nested builder is built immediately, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * Sets the field called {@code fileID} in the {@link FileGetContentsQuery} object
         * being built.
         *
         * @param fileID a {@link FileID} value to set on this {@link FileGetContentsQuery} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder fileID(@Nullable FileID fileID) {
            // Passing null clears the fileID, so hasFileID is false on the built object.
            this.fileID = fileID;
            return this;
        }

        /**
         * A helper method that uses a provided {@link FileID.Builder} to build a new {@link FileID}
         * object and sets that object onto the field {@code fileID} in
         * the {@link FileGetContentsQuery} object being built.
         *
         * @param builder this is the builder used to make a {@link FileID}
         * value that will be set on this {@link FileGetContentsQuery} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder fileID(FileID.Builder builder) {
            // The nested builder is built immediately, and a null builder throws
            // NullPointerException.
            this.fileID = builder.build();
            return this;
        }
    }
}
