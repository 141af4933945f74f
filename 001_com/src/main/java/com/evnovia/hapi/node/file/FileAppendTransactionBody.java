package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.codec.FileAppendTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileAppendTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A transaction body message to append bytes to the contents of a file.
 */
public record FileAppendTransactionBody(
        /**
         * A file identifier.
         * <p>
         * This identifies the file whose contents should be appended.
         */
        @Nullable
        FileID fileID,
        /**
         * The bytes to append to a file.
         */
        Bytes contents
) {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<FileAppendTransactionBody> PROTOBUF = new FileAppendTransactionBodyProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<FileAppendTransactionBody> JSON = new FileAppendTransactionBodyJsonCodec();
    /**
     * A convenient constant for a builder with default values.
     */
    public static final FileAppendTransactionBody DEFAULT = newBuilder().build();

    /**
     * Getter for the field {@link FileAppendTransactionBody#fileID()}.
     * @return true if, and only if, field {@link FileAppendTransactionBody#fileID()} is set.
     */
    public boolean hasFileID() {
        // Null is the only marker for an unset fileID; DEFAULT has it unset.
        return fileID != null;
    }

    /**
     * Getter for the field {@link FileAppendTransactionBody#fileID()}.
     * @param defaultValue - if the field {@link FileAppendTransactionBody#fileID()} is unset, this value
     * will be returned instead.
     * @return a value for field {@link FileAppendTransactionBody#fileID()}
     */
    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        // The given default is returned as is, without being checked or copied.
        return hasFileID() ? fileID : defaultValue;
    }

    /**
     * Getter for the field {@link FileAppendTransactionBody#fileID()}.
     * @return the value for field {@link FileAppendTransactionBody#fileID()}
     * @throws NullPointerException if value for field {@link FileAppendTransactionBody#fileID()} is null
     */
    @NonNull
    public FileID fileIDOrThrow() {
        // Use where an unset fileID is an error; DEFAULT always throws here.
        return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    /**
     * If the field {@link FileAppendTransactionBody#fileID()} is set, calls the "ifPresent" function with its value.
     * <p>
     * This is essentially a "null check" for the field {@link FileAppendTransactionBody#fileID()}.
     * @param ifPresent - a function to perform some action with the value of field {@link FileAppendTransactionBody#fileID()}
     */
    public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            // When fileID is unset the consumer is never called.
            ifPresent.accept(fileID);
        }
    }
    /**
     * Create a new builder and copy this existing data values into it.
     * @return a new builder with this object's values copied in
     */
    public Builder copyBuilder() {
        // The builder receives the same fileID and contents references, so building it unchanged
        // gives an equal record.
        return new Builder(fileID, contents);
    }

    /**
     * Create a new builder for building instances of this type.
     * @return a new builder with default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Getter for the field {@link FileAppendTransactionBody#fileID()}.
     * @return the value for the field {@link FileAppendTransactionBody#fileID()}, or null if not set.
     */
    @Nullable
    public FileID fileID() {
        // Unlike fileIDOrThrow, this returns null when unset.
        return fileID;
    }

    /**
     * A builder class for building instances of {@link FileAppendTransactionBody}.
     */
    public static final class Builder {
        private FileID fileID = null;
        /**
         * Contents start as an empty Bytes rather than null, so DEFAULT holds no bytes instead of
         * a missing value; fileID has no such default.
         */
        private Bytes contents = Bytes.EMPTY;

        /**
         * Create a new builder with default values.
         */
        public Builder() {
        }

        /**
         * Create a new builder and fill it with values from an existing {@link FileAppendTransactionBody}.
         *
         * @param fileID    the existing value for `fileID`
         * @param contents  the existing value for `contents`
         */
        public Builder(final FileID fileID, final Bytes contents) {
            this.fileID = fileID;
            // Values are stored without null checks; a null contents passed here reaches the built
            // record.
            this.contents = contents;
        }

        /**
         * Build a new {@link FileAppendTransactionBody} object from the data in this builder.
         * @return a valid constructed {@link FileAppendTransactionBody} object
         */
        public FileAppendTransactionBody build() {
            // Each call creates a new record from the builder's current values, so one builder may
            // build several instances.
            return new FileAppendTransactionBody(fileID, contents);
        }

        /**
         * Modifier and setter for field {@link FileAppendTransactionBody#fileID()}.
         * @param fileID The new value for the field
         * @return a reference to this Builder
         */
        public Builder fileID(final FileID fileID) {
            this.fileID = fileID;
            return this;
        }

        /**
         * Modifier and setter for field {@link FileAppendTransactionBody#fileID()}.
         * This will "deep copy" the given value.
         * @param builder the FileID builder supplying the new value for the field
         * @return a reference to this Builder
         */
        public Builder fileID(final FileID.Builder builder) {
            // The value is whatever builder.build() returns at this call; a null builder throws
            // NullPointerException.
            fileID = builder.build();
            return this;
        }
        /**
         * Modifier and setter for field {@link FileAppendTransactionBody#contents()}.
         * @param contents The new value for the field
         * @return a reference to this Builder
         */
        public Builder contents(final Bytes contents) {
            // Null is accepted and replaces the empty default.
            this.contents = contents;
            return this;
        }
    }
}
