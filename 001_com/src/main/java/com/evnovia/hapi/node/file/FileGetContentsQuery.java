package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.codec.FileGetContentsQueryJsonCodec;
import com.evnovia.hapi.node.file.codec.FileGetContentsQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A query for the contents of a file.
 */
public record FileGetContentsQuery(
        /** The query header. */
        @Nullable QueryHeader header,

        /**
         * A file identifier.
         *
         * <p>This value identifies the file to query.
         */
        @Nullable FileID fileID) {
    /** Protobuf codec for reading and writing in protobuf format. */
    public static final Codec<FileGetContentsQuery> PROTOBUF = new FileGetContentsQueryProtoCodec();
    /** JSON codec for reading and writing in JSON format. */
    public static final JsonCodec<FileGetContentsQuery> JSON = new FileGetContentsQueryJsonCodec();
    /** A convenient constant for a builder with default values. */
    public static final FileGetContentsQuery DEFAULT = newBuilder().build();

    /**
     * Getter for the field {@link FileGetContentsQuery#header()}.
     *
     * @return true if, and only if, field {@link FileGetContentsQuery#header()} is set.
     */
    public boolean hasHeader() {
        // Header and fileID are checked separately; either may be unset independently, and DEFAULT
        // has both null.
        return header != null;
    }

    /**
     * Getter for the field {@link FileGetContentsQuery#header()}.
     *
     * @param defaultValue - if the field {@link FileGetContentsQuery#header()} is unset, this value will be
     *     returned instead.
     * @return a value for field {@link FileGetContentsQuery#header()}
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // Returns the caller's default header unchanged when none is set.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Getter for the field {@link FileGetContentsQuery#header()}.
     *
     * @return the value for field {@link FileGetContentsQuery#header()}
     * @throws NullPointerException if value for field {@link FileGetContentsQuery#header()} is null
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        // Throws NullPointerException naming header when it is null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * If the field {@link FileGetContentsQuery#header()} is set, calls the "ifPresent" function with its value.
     *
     * <p>This is essentially a "null check" for the field {@link FileGetContentsQuery#header()}.
     *
     * @param ifPresent - a function to perform some action with the value of field {@link FileGetContentsQuery#header()}
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            // The consumer is not called for a null header.
            ifPresent.accept(header);
        }
    }

    /**
     * Getter for the field {@link FileGetContentsQuery#fileID()}.
     *
     * @return true if, and only if, field {@link FileGetContentsQuery#fileID()} is set.
     */
    public boolean hasFileID() {
        // Null means no file was identified; a header alone does not make this true.
        return fileID != null;
    }

    /**
     * Getter for the field {@link FileGetContentsQuery#fileID()}.
     *
     * @param defaultValue - if the field {@link FileGetContentsQuery#fileID()} is unset, this value will be
     *     returned instead.
     * @return a value for field {@link FileGetContentsQuery#fileID()}
     */
    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        // Returns the caller's default when no file is identified.
        return hasFileID() ? fileID : defaultValue;
    }

    /**
     * Getter for the field {@link FileGetContentsQuery#fileID()}.
     *
     * @return the value for field {@link FileGetContentsQuery#fileID()}
     * @throws NullPointerException if value for field {@link FileGetContentsQuery#fileID()} is null
     */
    @NonNull
    public FileID fileIDOrThrow() {
        // Throws NullPointerException naming fileID when it is null, as in DEFAULT.
        return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    /**
     * If the field {@link FileGetContentsQuery#fileID()} is set, calls the "ifPresent" function with its value.
     *
     * <p>This is essentially a "null check" for the field {@link FileGetContentsQuery#fileID()}.
     *
     * @param ifPresent - a function to perform some action with the value of field {@link FileGetContentsQuery#fileID()}
     */
    public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            // The consumer is not called for a null fileID.
            ifPresent.accept(fileID);
        }
    }

    /**
     * Create a new builder and copy this existing data values into it.
     *
     * @return a new builder with this object's values copied in
     */
    public Builder copyBuilder() {
        // Argument order is header, then fileID, matching the Builder constructor; the references
        // are shared, not copied.
        return new Builder(header, fileID);
    }

    /**
     * Create a new builder for building instances of this type.
     *
     * @return a new builder with default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Getter for the field {@link FileGetContentsQuery#header()}.
     *
     * @return the value for the field {@link FileGetContentsQuery#header()}, or null if not set.
     */
    @Nullable
    public QueryHeader header() {
        // Returns null when unset, unlike headerOrThrow.
        return header;
    }

    /**
     * Getter for the field {@link FileGetContentsQuery#fileID()}.
     *
     * @return the value for the field {@link FileGetContentsQuery#fileID()}, or null if not set.
     */
    @Nullable
    public FileID fileID() {
        // Returns null when unset, unlike fileIDOrThrow.
        return fileID;
    }

    /** A builder class for building instances of {@link FileGetContentsQuery}. */
    public static final class Builder {
        /**
         * Both fields start unset, so an unchanged builder builds a query equal to DEFAULT.
         */
        private QueryHeader header = null;
        private FileID fileID = null;

        /** Create a new builder with default values. */
        public Builder() {}

        /**
         * Create a new builder and fill it with values from an existing {@link FileGetContentsQuery}.
         *
         * @param header    the existing value for `header`
         * @param fileID    the existing value for `fileID`
         */
        public Builder(final QueryHeader header, final FileID fileID) {
            this.header = header;
            // Values are stored without null checks; null leaves a field unset.
            this.fileID = fileID;
        }

        /**
         * Build a new {@link FileGetContentsQuery} object from the data in this builder.
         *
         * @return a valid constructed {@link FileGetContentsQuery} object
         */
        public FileGetContentsQuery build() {
            // Each call makes a new query from the current values, so the builder may be reused.
            return new FileGetContentsQuery(header, fileID);
        }

        /**
         * Modifier and setter for field {@link FileGetContentsQuery#header()}.
         *
         * @param header The new value for the field
         * @return a reference to this Builder
         */
        public Builder header(final QueryHeader header) {
            // Null clears a previously set header.
            this.header = header;
            return this;
        }

        /**
         * Modifier and setter for field {@link FileGetContentsQuery#header()}. This will "deep copy" the
         * given value.
         *
         * @param builder the QueryHeader builder supplying the new value for the field
         * @return a reference to this Builder
         */
        public Builder header(final QueryHeader.Builder builder) {
            // Stores builder.build() at this call; a null builder throws NullPointerException.
            header = builder.build();
            return this;
        }
        /**
         * Modifier and setter for field {@link FileGetContentsQuery#fileID()}.
         *
         * @param fileID The new value for the field
         * @return a reference to this Builder
         */
        public Builder fileID(final FileID fileID) {
            // Null clears a previously set fileID.
            this.fileID = fileID;
            return this;
        }

        /**
         * Modifier and setter for field {@link FileGetContentsQuery#fileID()}. This will "deep copy" the
         * given value.
         *
         * @param builder the FileID builder supplying the new value for the field
         * @return a reference to this Builder
         */
        public Builder fileID(final FileID.Builder builder) {
            // The fileID is taken from builder.build() now; passing null throws
            // NullPointerException.
            fileID = builder.build();
            return this;
        }
    }
}
