/*
 * Immutable record of a storage change: slot bytes, the value read and an optional value written,
 * with protobuf and JSON codec constants. Only valueWritten is nullable, so the has, OrElse,
 * OrThrow and if accessors all work on it. They tell a null write apart from an empty one.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.StorageChangeJsonCodec;
import com.evnovia.hapi.streams.codec.StorageChangeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public record StorageChange(
    Bytes slot,
    Bytes valueRead,
    @Nullable Bytes valueWritten
) {
    public static final Codec<StorageChange> PROTOBUF = new StorageChangeProtoCodec();
    public static final JsonCodec<StorageChange> JSON = new StorageChangeJsonCodec();
    /**
     * slot and valueRead are Bytes.EMPTY while valueWritten is null, so hasValueWritten returns
     * false on it.
     */
    public static final StorageChange DEFAULT = newBuilder().build();

    /**
     * This is a null test only, so a change whose valueWritten was set to Bytes.EMPTY still counts
     * as present.
     */
    public boolean hasValueWritten() {
        return valueWritten != null;
    }

    public Bytes valueWrittenOrElse(@NonNull final Bytes def) {
        return hasValueWritten() ? valueWritten : def;
    }

    @NonNull
    public Bytes valueWrittenOrThrow() {
        return Objects.requireNonNull(valueWritten, "Field valueWritten is null");
    }

    public void ifValueWritten(@NonNull final Consumer<Bytes> action) {
        if (hasValueWritten()) {
            action.accept(valueWritten);
        }
    }

    public Builder copyBuilder() {
        return new Builder(
            slot,
            valueRead,
            valueWritten
        );
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Bytes slot = Bytes.EMPTY;
        private Bytes valueRead = Bytes.EMPTY;
        /**
         * Starts null, unlike the other two fields, so a builder that is never given a written
         * value leaves hasValueWritten false.
         */
        private Bytes valueWritten = null;

        public Builder() {
        }

        public Builder(final Bytes slot, final Bytes valueRead, final Bytes valueWritten) {
            this.slot = slot;
            this.valueRead = valueRead;
            this.valueWritten = valueWritten;
        }

        public StorageChange build() {
            return new StorageChange(
                slot,
                valueRead,
                valueWritten
            );
        }

        public Builder slot(final Bytes val) {
            slot = val;
            return this;
        }

        public Builder valueRead(final Bytes val) {
            valueRead = val;
            return this;
        }

        public Builder valueWritten(final Bytes val) {
            valueWritten = val;
            return this;
        }
    }
}
