/*
 * Represents the answer to a file info query as an immutable pair of an optional response header
 * and an optional FileInfo, where null marks an absent field. The nested Builder collects fields
 * through chainable setters, and build copies them into a new record. copyBuilder starts a builder
 * from an existing response so one field can be changed without touching the original. The
 * PROTOBUF and JSON constants are shared codec instances for this type, and DEFAULT is the
 * response with neither field set.
 */
package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.file.codec.FileGetInfoResponseJsonCodec;
import com.evnovia.hapi.node.file.codec.FileGetInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public record FileGetInfoResponse(@Nullable ResponseHeader header, @Nullable FileInfo fileInfo) {
    public static final Codec<FileGetInfoResponse> PROTOBUF = new FileGetInfoResponseProtoCodec();

    public static final JsonCodec<FileGetInfoResponse> JSON = new FileGetInfoResponseJsonCodec();

    public static final FileGetInfoResponse DEFAULT = newBuilder().build();

    public boolean hasHeader() {
        return header != null;
    }

    /**
     * A null header selects defaultValue; a present header is returned as is, even when it differs
     * from the default.
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        return hasHeader() ? header : defaultValue;
    }

    @NonNull
    public ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    public boolean hasFileInfo() {
        return fileInfo != null;
    }

    public FileInfo fileInfoOrElse(@NonNull final FileInfo defaultValue) {
        return hasFileInfo() ? fileInfo : defaultValue;
    }

    @NonNull
    public FileInfo fileInfoOrThrow() {
        // Fails with NullPointerException when fileInfo is null, so use hasFileInfo or
        // fileInfoOrElse where absence is expected.
        return Objects.requireNonNull(fileInfo, "Field fileInfo is null");
    }

    public void ifFileInfo(@NonNull final Consumer<FileInfo> ifPresent) {
        if (hasFileInfo()) {
            ifPresent.accept(fileInfo);
        }
    }

    public Builder copyBuilder() {
        return new Builder(header, fileInfo);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public ResponseHeader header() {
        return header;
    }

    @Nullable
    public FileInfo fileInfo() {
        return fileInfo;
    }

    /**
     * Holds mutable state and returns itself from each setter; two build calls with no change in
     * between give equal but separate records.
     */
    public static final class Builder {
        private ResponseHeader header = null;
        private FileInfo fileInfo = null;

        public Builder() {}

        public Builder(final ResponseHeader header, final FileInfo fileInfo) {
            this.header = header;
            this.fileInfo = fileInfo;
        }

        public FileGetInfoResponse build() {
            return new FileGetInfoResponse(header, fileInfo);
        }

        public Builder header(final ResponseHeader header) {
            this.header = header;
            return this;
        }

        public Builder header(final ResponseHeader.Builder builder) {
            header = builder.build();
            return this;
        }

        public Builder fileInfo(final FileInfo fileInfo) {
            this.fileInfo = fileInfo;
            return this;
        }

        /**
         * Calls build on the nested FileInfo builder at once, storing the result rather than the
         * builder.
         */
        public Builder fileInfo(final FileInfo.Builder builder) {
            fileInfo = builder.build();
            return this;
        }
    }
}
