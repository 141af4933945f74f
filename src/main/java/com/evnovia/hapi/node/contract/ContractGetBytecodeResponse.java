package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetBytecodeResponseJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractGetBytecodeResponseProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractGetBytecodeResponseSchema;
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
 * Immutable bytecode response. header may be null, but bytecode never is, because a null is
 * replaced by Bytes.EMPTY here and in the builder.
 */
public final class ContractGetBytecodeResponse {
    public static final Codec<ContractGetBytecodeResponse> PROTOBUF = new ContractGetBytecodeResponseProtoCodec();
    public static final JsonCodec<ContractGetBytecodeResponse> JSON = new ContractGetBytecodeResponseJsonCodec();
    /**
     * Has a null header and empty bytecode, which are the baseline values hashCode skips.
     */
    public static final ContractGetBytecodeResponse DEFAULT = newBuilder().build();
    /**
     * The response header of this response.
     */
    @Nullable
    private final ResponseHeader header;
    /**
     * The bytecode of the queried contract; empty if not set.
     */
    @NonNull
    private final Bytes bytecode;
    // Cache calculated hash code value
    private int $hashCode = -1;
    // Cache calculated protobuf size
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    public ContractGetBytecodeResponse(
            @Nullable ResponseHeader header,
            @NonNull Bytes bytecode) {
        this(header, bytecode, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ContractGetBytecodeResponse(
            @Nullable ResponseHeader header,
            @NonNull Bytes bytecode,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        // Because null becomes Bytes.EMPTY, passing null and passing empty bytes produce equal
        // instances with equal hashes.
        this.bytecode = bytecode != null ? bytecode : Bytes.EMPTY;
    }

    /**
     * The response header of this response.
     */
    @Nullable
    public ResponseHeader header() {
        return header;
    }

    /**
     * The bytecode of the queried contract; empty if not set.
     */
    @NonNull
    public Bytes bytecode() {
        return bytecode;
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractGetBytecodeResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes in the protobuf binary format
     */
    public int protobufSize() {
        // -1 means "not yet computed", and real sizes are never negative. Racing threads each
        // store the same sum, because header and bytecode are final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractGetBytecodeResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(ContractGetBytecodeResponseSchema.BYTECODE, bytecode, true);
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
     * Override of hash code value for this object based on a hash of all fields.
     */
    @Override
    public int hashCode() {
        // An instance whose mixed hash is exactly -1 is never cached and recomputes it on each
        // call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            if (this.header != null && !this.header.equals(DEFAULT.header)) {
                result = 31 * result + this.header.hashCode();
            }
            // Empty bytecode equals DEFAULT's and is skipped. So a null header with empty bytecode
            // starts from result 1, the same as DEFAULT. With both set, result is 961 + 31 *
            // header.hashCode() + bytecode.hashCode().
            if (this.bytecode != null && !this.bytecode.equals(DEFAULT.bytecode)) {
                result = 31 * result + this.bytecode.hashCode();
            }
            // Final bit mixing of the combined hash
            long hashCode = result;
            // Done in a long so the right shifts feed higher bits back into the low 32 that the
            // cast keeps.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of equality implementation based on a comparison of all fields.
     */
    @Override
    public boolean equals(final Object that) {
        // Only an exact class match can be equal, and the cached fields are ignored.
        if (that == null || this.getClass() != that.getClass()) return false;
        final ContractGetBytecodeResponse thatObj = (ContractGetBytecodeResponse)that;
        if (this.header == null && thatObj.header != null) return false;
        if (this.header != null && !this.header.equals(thatObj.header)) return false;
        if (this.bytecode == null && thatObj.bytecode != null) return false;
        if (this.bytecode != null && !this.bytecode.equals(thatObj.bytecode)) return false;
        return true;
    }

    /**
     * Override toString in an attempt to provide something readable and useful.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ContractGetBytecodeResponse[");
        builder.append("header=").append(header).append(", ");
        builder.append("bytecode=").append(bytecode);
        return builder.append("]").toString();
    }

    /**
     * Convenience query method to check for the presence of the {@code header} field.
     * {@code true} if the field is <b>not</b> null; {@code false} if the field is null
     */
    public boolean hasHeader() {
        return (header != null);
    }

    /**
     * Convenience getter method to see the field {@code header} or a provided default if not present.
     * @param defaultValue to provide if the field is not present
     * @return the value of the field {@code header} if present, or the provided value is that field is missing
     */
    public ResponseHeader headerOrElse(@NonNull ResponseHeader defaultValue) {
        // Returns defaultValue as is, even if it is null, and only when header is absent.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Convenience getter method for presence checked access to the field {@code header}
     * @return the value of the field {@code header}
     * @throws NullPointerException if the field was not present
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Convenience stream method for safe access to the <b>value</b> of the field {@code header}
     * @param ifPresent consumer for the value found in the field {@code header} if present
     */
    public void ifHeader(@NonNull Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(this.header);
        }
    }

    public ContractGetBytecodeResponse.Builder copyBuilder() {
        // Hands over the same references. The builder constructor applies the null-to-empty rule
        // again.
        return new ContractGetBytecodeResponse.Builder(header, bytecode);
    }

    public static ContractGetBytecodeResponse.Builder newBuilder() {
        return new ContractGetBytecodeResponse.Builder();
    }

    /**
     * Class to build instances of {@code ContractGetBytecodeResponse} class.
     */
    public static final class Builder {

        @Nullable
        private ResponseHeader header = null;

        @NonNull
        private Bytes bytecode = Bytes.EMPTY;

        public Builder() {}

        public Builder(final ResponseHeader header, final Bytes bytecode) {
            this.header = header;
            this.bytecode = bytecode != null ? bytecode : Bytes.EMPTY;
        }

        /**
         * Builds the {@link ContractGetBytecodeResponse}.
         * @return an instance of ContractGetBytecodeResponse
         */
        public ContractGetBytecodeResponse build() {
            return new ContractGetBytecodeResponse(header, bytecode);
        }

        /**
         * Set the {@link #header} field.
         * @param value the field's new value
         * @return {@code this} builder
         */
        public ContractGetBytecodeResponse.Builder header(@Nullable final ResponseHeader value) {
            this.header = value;
            return this;
        }

        /**
         * Set the {@link #header} field.
         * @param builder the field's builder
         * @return {@code this} builder
         */
        public ContractGetBytecodeResponse.Builder header(final ResponseHeader.Builder builder) {
            // Built immediately, so the given builder can be reused without affecting this one. A
            // null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * Set the {@link #bytecode} field.
         * @param value the field's new value
         * @return {@code this} builder
         */
        public ContractGetBytecodeResponse.Builder bytecode(@NonNull final Bytes value) {
            // Null becomes Bytes.EMPTY, so build() never receives a null bytecode.
            this.bytecode = value != null ? value : Bytes.EMPTY;
            return this;
        }
    }
}
