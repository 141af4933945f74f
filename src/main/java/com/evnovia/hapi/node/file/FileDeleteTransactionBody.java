package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.codec.FileDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileDeleteTransactionBodyProtoCodec;
import com.evnovia.hapi.node.file.schema.FileDeleteTransactionBodySchema;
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
 * A transaction body to mark a file as deleted.
 */
public final class FileDeleteTransactionBody {
    /**
     * The {@link Codec} for reading and writing using the PBJ protobuf binary format.
     */
    public static final Codec<FileDeleteTransactionBody> PROTOBUF = new FileDeleteTransactionBodyProtoCodec();

    /**
     * The {@link JsonCodec} for reading and writing using the PBJ json format.
     */
    public static final JsonCodec<FileDeleteTransactionBody> JSON = new FileDeleteTransactionBodyJsonCodec();

    /**
     * The default instance of the {@link FileDeleteTransactionBody} model object. This instance can be
     * safely used as an "empty" instance, because {@link FileDeleteTransactionBody} is deeply immutable.
     */
    public static final FileDeleteTransactionBody DEFAULT = newBuilder().build();

    /**
     * A FileID identifying the file to be deleted.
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
     * fileID may be null, meaning no file is identified. The value is not checked.
     */
    public FileDeleteTransactionBody(FileID fileID) {
        this(fileID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FileDeleteTransactionBody(FileID fileID, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.fileID = fileID;
    }

    public FileID fileID() {
        return fileID;
    }

    /**
     * Gets the unknown fields from parsing this {@code FileDeleteTransactionBody}.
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
        // -1 marks "not computed yet". A real size is never negative, and fileID is final, so the
        // cached value never goes stale.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(FileDeleteTransactionBodySchema.FILE_ID, fileID, FileID.PROTOBUF);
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
        // -1 marks "not computed yet". A mixed hash that equals -1 is recomputed on each call,
        // always with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.fileID is null, so any non-null fileID adds to the hash. With no fileID,
            // result stays at 1.
            if (fileID != null && !fileID.equals(DEFAULT.fileID)) {
                result = 31 * result + fileID.hashCode();
            }
            // These are the same mixing steps the other model classes use. An instance with fileID
            // unset therefore hashes like any other all-default model, and only equals tells them
            // apart by class.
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

        final FileDeleteTransactionBody thatObj = (FileDeleteTransactionBody) that;
        // Two instances are equal when both fileIDs are null or the fileIDs are equal by
        // FileID.equals.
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
        final StringBuilder sb = new StringBuilder("FileDeleteTransactionBody[");
        sb.append("fileID=").append(fileID);
        sb.append("]");
        return sb.toString();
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
     * In cases where you need to build a new {@link FileDeleteTransactionBody} from an existing one, with certain
     * fields modified, this method provides a builder that has all the field values from this
     * {@link FileDeleteTransactionBody} object set.
     *
     * @return a new {@link Builder} instance with all the values from this {@link FileDeleteTransactionBody} object set
     */
    public Builder copyBuilder() {
        // The builder shares the same FileID reference. Changing the builder does not alter this
        // instance.
        return new Builder(fileID);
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
     * A builder class for creating an {@link FileDeleteTransactionBody} model object.
     */
    public static final class Builder {
        /**
         * A FileID identifying the file to be deleted.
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
        public Builder(FileID fileID) {
            this.fileID = fileID;
        }

        /**
         * A method that constructs a new {@link FileDeleteTransactionBody} model object from the contents of this
         * builder
         *
         * @return a new {@link FileDeleteTransactionBody} built from this builder's contents
         */
        public FileDeleteTransactionBody build() {
            // Each call returns a new instance that shares the builder's current fileID.
            return new FileDeleteTransactionBody(fileID);
        }

        /**
         * Sets the field called {@code fileID} in the {@link FileDeleteTransactionBody} object
         * being built.
         *
         * @param fileID a {@link FileID} value to set on this {@link FileDeleteTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder fileID(@Nullable FileID fileID) {
            // Passing null clears the field, so hasFileID is false on the built object.
            this.fileID = fileID;
            return this;
        }

        /**
         * A helper method that uses a provided {@link FileID.Builder} to build a new {@link FileID}
         * object and sets that object onto the field {@code fileID} in
         * the {@link FileDeleteTransactionBody} object being built.
         *
         * @param builder this is the builder used to make a {@link FileID}
         * value that will be set on this {@link FileDeleteTransactionBody} builder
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
