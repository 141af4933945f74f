package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.file.codec.FileGetContentsResponseJsonCodec;
import com.evnovia.hapi.node.file.codec.FileGetContentsResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Response when the client sends the node FileGetContentsQuery.
 */
public record FileGetContentsResponse(
        /** The response header. */
        @Nullable ResponseHeader header,
        /**
         * The contents of the requested file.
         */
        @Nullable FileContents fileContents) {
    /** Protobuf codec for reading and writing in protobuf format. */
    public static final Codec<FileGetContentsResponse> PROTOBUF = new FileGetContentsResponseProtoCodec();
    /** JSON codec for reading and writing in JSON format. */
    public static final JsonCodec<FileGetContentsResponse> JSON = new FileGetContentsResponseJsonCodec();
    /** A convenient constant for a builder with default values. */
    public static final FileGetContentsResponse DEFAULT = newBuilder().build();

    /**
     * Getter for the field {@link FileGetContentsResponse#header()}.
     *
     * @return true if, and only if, field {@link FileGetContentsResponse#header()} is set.
     */
    public boolean hasHeader() {
        // Header and fileContents are independent; either may be null, and DEFAULT has both null.
        return header != null;
    }

    /**
     * Getter for the field {@link FileGetContentsResponse#header()}.
     *
     * @param defaultValue - if the field {@link FileGetContentsResponse#header()} is unset, this value will be
     *     returned instead.
     * @return a value for field {@link FileGetContentsResponse#header()}
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // With no header set, the given default comes back as is.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Getter for the field {@link FileGetContentsResponse#header()}.
     *
     * @return the value for field {@link FileGetContentsResponse#header()}
     * @throws NullPointerException if value for field {@link FileGetContentsResponse#header()} is null
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // Throws NullPointerException naming header when it is null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * If the field {@link FileGetContentsResponse#header()} is set, calls the "ifPresent" function with its value.
     *
     * <p>This is essentially a "null check" for the field {@link FileGetContentsResponse#header()}.
     *
     * @param ifPresent - a function to perform some action with the value of field {@link FileGetContentsResponse#header()}
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            // Skipped when header is null.
            ifPresent.accept(header);
        }
    }

    /**
     * Getter for the field {@link FileGetContentsResponse#fileContents()}.
     *
     * @return true if, and only if, field {@link FileGetContentsResponse#fileContents()} is set.
     */
    public boolean hasFileContents() {
        // Only null counts as unset; a FileContents with no fileID and empty bytes, such as
        // FileContents.DEFAULT, still makes this true.
        return fileContents != null;
    }

    /**
     * Getter for the field {@link FileGetContentsResponse#fileContents()}.
     *
     * @param defaultValue - if the field {@link FileGetContentsResponse#fileContents()} is unset, this value will be
     *     returned instead.
     * @return a value for field {@link FileGetContentsResponse#fileContents()}
     */
    public FileContents fileContentsOrElse(@NonNull final FileContents defaultValue) {
        // A set but empty FileContents is returned in preference to the default.
        return hasFileContents() ? fileContents : defaultValue;
    }

    /**
     * Getter for the field {@link FileGetContentsResponse#fileContents()}.
     *
     * @return the value for field {@link FileGetContentsResponse#fileContents()}
     * @throws NullPointerException if value for field {@link FileGetContentsResponse#fileContents()} is null
     */
    @NonNull
    public FileContents fileContentsOrThrow() {
        // Throws NullPointerException naming fileContents only when it is null, not when the
        // nested value is empty.
        return Objects.requireNonNull(fileContents, "Field fileContents is null");
    }

    /**
     * If the field {@link FileGetContentsResponse#fileContents()} is set, calls the "ifPresent" function with its value.
     *
     * <p>This is essentially a "null check" for the field {@link FileGetContentsResponse#fileContents()}.
     *
     * @param ifPresent - a function to perform some action with the value of field {@link FileGetContentsResponse#fileContents()}
     */
    public void ifFileContents(@NonNull final Consumer<FileContents> ifPresent) {
        if (hasFileContents()) {
            // The consumer receives the nested FileContents only when it is non-null; that value
            // may still have an unset fileID.
            ifPresent.accept(fileContents);
        }
    }

    /**
     * Create a new builder and copy this existing data values into it.
     *
     * @return a new builder with this object's values copied in
     */
    public Builder copyBuilder() {
        // Argument order is header, then fileContents, matching the Builder constructor;
        // references are shared, not copied.
        return new Builder(header, fileContents);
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
     * Getter for the field {@link FileGetContentsResponse#header()}.
     *
     * @return the value for the field {@link FileGetContentsResponse#header()}, or null if not set.
     */
    @Nullable
    public ResponseHeader header() {
        // Returns null when unset; headerOrElse gives a non-null alternative.
        return header;
    }

    /**
     * Getter for the field {@link FileGetContentsResponse#fileContents()}.
     *
     * @return the value for the field {@link FileGetContentsResponse#fileContents()}, or null if not set.
     */
    @Nullable
    public FileContents fileContents() {
        // Returns null when unset, which differs from an empty FileContents.
        return fileContents;
    }

    /** A builder class for building instances of {@link FileGetContentsResponse}. */
    public static final class Builder {
        /**
         * Both start unset, so an unchanged builder builds a response equal to DEFAULT.
         */
        private ResponseHeader header = null;
        private FileContents fileContents = null;

        /** Create a new builder with default values. */
        public Builder() {}

        /**
         * Create a new builder and fill it with values from an existing {@link FileGetContentsResponse}.
         *
         * @param header            the existing value for `header`
         * @param fileContents      the existing value for `fileContents`
         */
        public Builder(final ResponseHeader header, final FileContents fileContents) {
            this.header = header;
            // Stored without null checks; null leaves a field unset.
            this.fileContents = fileContents;
        }

        /**
         * Build a new {@link FileGetContentsResponse} object from the data in this builder.
         *
         * @return a valid constructed {@link FileGetContentsResponse} object
         */
        public FileGetContentsResponse build() {
            // Each call creates a new response from the current values, so the builder can be
            // reused.
            return new FileGetContentsResponse(header, fileContents);
        }

        /**
         * Modifier and setter for field {@link FileGetContentsResponse#header()}.
         *
         * @param header The new value for the field
         * @return a reference to this Builder
         */
        public Builder header(final ResponseHeader header) {
            // Null clears a previously set header.
            this.header = header;
            return this;
        }

        /**
         * Modifier and setter for field {@link FileGetContentsResponse#header()}. This will "deep copy" the
         * given value.
         *
         * @param builder the ResponseHeader builder supplying the new value for the field
         * @return a reference to this Builder
         */
        public Builder header(final ResponseHeader.Builder builder) {
            // Stores builder.build() at this call; a null builder throws NullPointerException.
            header = builder.build();
            return this;
        }
        /**
         * Modifier and setter for field {@link FileGetContentsResponse#fileContents()}.
         *
         * @param fileContents The new value for the field
         * @return a reference to this Builder
         */
        public Builder fileContents(final FileContents fileContents) {
            // Null clears previously set contents; FileContents.DEFAULT instead leaves them set.
            this.fileContents = fileContents;
            return this;
        }

        /**
         * Modifier and setter for field {@link FileGetContentsResponse#fileContents()}. This will "deep copy" the
         * given value.
         *
         * @param builder the FileContents builder supplying the new value for the field
         * @return a reference to this Builder
         */
        public Builder fileContents(final FileContents.Builder builder) {
            // Takes the result of builder.build() now, so the response holds a built FileContents
            // rather than the builder; a null builder throws NullPointerException.
            fileContents = builder.build();
            return this;
        }
    }
}
