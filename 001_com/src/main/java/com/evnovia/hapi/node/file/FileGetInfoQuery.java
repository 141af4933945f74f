/*
 * Represents a query for a file's info as an immutable pair of an optional query header and an
 * optional file identifier, either of which may be null. Values are made through the nested
 * Builder, started empty by newBuilder or seeded from an existing query by copyBuilder, and are
 * encoded by the shared PROTOBUF and JSON codec instances. Each nullable field gets a presence
 * check, a fallback getter, a throwing getter and a callback form, so callers can handle absence
 * without writing their own null checks.
 */
package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.codec.FileGetInfoQueryJsonCodec;
import com.evnovia.hapi.node.file.codec.FileGetInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public record FileGetInfoQuery(@Nullable QueryHeader header, @Nullable FileID fileID) {
    public static final Codec<FileGetInfoQuery> PROTOBUF = new FileGetInfoQueryProtoCodec();

    public static final JsonCodec<FileGetInfoQuery> JSON = new FileGetInfoQueryJsonCodec();

    /**
     * Built from an empty builder, so both fields are null and hasHeader and hasFileID report
     * false.
     */
    public static final FileGetInfoQuery DEFAULT = newBuilder().build();

    public boolean hasHeader() {
        return header != null;
    }

    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        return hasHeader() ? header : defaultValue;
    }

    @NonNull
    public QueryHeader headerOrThrow() {
        // Throws NullPointerException with this message when header is null, so call hasHeader
        // first where absence is expected.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * The consumer runs once when header is present and not at all otherwise.
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    public boolean hasFileID() {
        return fileID != null;
    }

    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        return hasFileID() ? fileID : defaultValue;
    }

    @NonNull
    public FileID fileIDOrThrow() {
        return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            ifPresent.accept(fileID);
        }
    }

    /**
     * Later setter calls on the returned builder do not touch this record; they only affect what
     * the next build returns.
     */
    public Builder copyBuilder() {
        return new Builder(header, fileID);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public QueryHeader header() {
        return header;
    }

    @Nullable
    public FileID fileID() {
        return fileID;
    }

    public static final class Builder {
        private QueryHeader header = null;
        private FileID fileID = null;

        public Builder() {}

        public Builder(final QueryHeader header, final FileID fileID) {
            this.header = header;
            this.fileID = fileID;
        }

        public FileGetInfoQuery build() {
            return new FileGetInfoQuery(header, fileID);
        }

        public Builder header(final QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Builds the nested value now, so later changes to that nested builder are not seen by
         * this one.
         */
        public Builder header(final QueryHeader.Builder builder) {
            header = builder.build();
            return this;
        }

        public Builder fileID(final FileID fileID) {
            this.fileID = fileID;
            return this;
        }

        public Builder fileID(final FileID.Builder builder) {
            fileID = builder.build();
            return this;
        }
    }
}
