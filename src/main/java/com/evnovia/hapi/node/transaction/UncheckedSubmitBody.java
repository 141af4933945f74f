package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.UncheckedSubmitBodyJsonCodec;
import com.evnovia.hapi.node.transaction.codec.UncheckedSubmitBodyProtoCodec;
import com.evnovia.hapi.node.transaction.schema.UncheckedSubmitBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * This job launches the platform for receiving unchecked work up to the platform via the wrapped transaction
 * field data.
 */
@Deprecated
public final class UncheckedSubmitBody {
    /**
     * The Protobuf codec for reading and writing in the <b>protobuf</b>
     * format.
     */
    public static final Codec<UncheckedSubmitBody> PROTOBUF = new UncheckedSubmitBodyProtoCodec();
    /**
     * The JSON codec for reading and writing in <b>json</b>
     * format.
     */
    public static final JsonCodec<UncheckedSubmitBody> JSON = new UncheckedSubmitBodyJsonCodec();
    /**
     * A default instance, with all fields set to their defaults.
     */
    public static final UncheckedSubmitBody DEFAULT = newBuilder().build();
    /**
     * An array of bytes that when deserialized contains a set of data or work to be submitted to the network.
     * <p>
     * The bytes are expected to be an unchecked work that given to the network to process. This work can hold things
     * such as an event.
     */
    @NonNull
    private final com.evnovia.pbj.runtime.io.buffer.Bytes transactionBytes;
    // The following fields are for internal usage only
    private int $hashCode = -1;
    /**
     * -1 marks each cache as not yet computed. transactionBytes is final, so a stored value never
     * goes stale.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance.
     *
     * @param transactionBytes An array of bytes that when deserialized contains a
     * set of data or work to be submitted to the network.
     */
    public UncheckedSubmitBody(com.evnovia.pbj.runtime.io.buffer.Bytes transactionBytes) {
        this(transactionBytes, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public UncheckedSubmitBody(com.evnovia.pbj.runtime.io.buffer.Bytes transactionBytes, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Null is replaced with Bytes.EMPTY, so this field is never null. An instance built from
        // null equals one built from empty bytes.
        this.transactionBytes =
                transactionBytes != null ? transactionBytes : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
    }

    /**
     * An array of bytes that when deserialized contains a set of data or work to be submitted to the network.
     * <p>
     * The bytes are expected to be an unchecked work that given to the network to process. This work can hold things
     * such as an event.
     */
    public com.evnovia.pbj.runtime.io.buffer.Bytes transactionBytes() {
        return transactionBytes;
    }

    /**
     * Gets the unknown fields from parsing this {@code UncheckedSubmitBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the estimated number of bytes required to represent this
     * {@code UncheckedSubmitBody} when encoded
     * for the <b>protobuf</b> codec.
     *
     * @return The estimated encoded size
     */
    public int protobufSize() {
        // The size is computed once and cached. A real size is never negative, so it cannot
        // collide with the -1 marker.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes(
                    UncheckedSubmitBodySchema.TRANSACTION_BYTES, transactionBytes, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            this.$protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Bytes equal to the empty default add nothing, so DEFAULT and every empty instance
            // hash from result 1, which matches equals.
            if (transactionBytes != null && !transactionBytes.equals(DEFAULT.transactionBytes)) {
                result = 31 * result + transactionBytes.hashCode();
            }
            // Now mix bits so we get better distribution
            long hashCode = result;
            // These shifts and adds spread the 32-bit result across a long, and the result is then
            // cut back to int.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            // A mixed result of exactly -1 looks like the not-computed marker. It is recomputed on
            // each call and still gives the same value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final UncheckedSubmitBody thatObj = (UncheckedSubmitBody) that;
        // The constructor maps null to EMPTY, so both sides always reach the Bytes.equals
        // comparison.
        if (this.transactionBytes == null && thatObj.transactionBytes != null) {
            return false;
        } else if (this.transactionBytes != null && !this.transactionBytes.equals(thatObj.transactionBytes)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UncheckedSubmitBody[");
        builder.append("transactionBytes=").append(transactionBytes);
        builder.append("]");
        return builder.toString();
    }
    /**
    * Creates a {@link UncheckedSubmitBody.Builder} initialized with the values of
    * this instance. Effectively, this is a "copy builder" that is initialized with the
    * values of this instance, which allows it to be used for partial copies.
    *
    * @return a builder initialized with the values of this instance
    */
    public Builder copyBuilder() {
        return new Builder(transactionBytes);
    }

    /**
     * Create a new {@link UncheckedSubmitBody.Builder} instance to
     * build new UncheckedSubmitBody values.
     *
     * @return a builder initialized with default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
    * A builder to build new UncheckedSubmitBody instances.
    */
    public static final class Builder {
        /**
         * The builder starts empty instead of null, so calling build() without setting bytes gives
         * an instance equal to DEFAULT.
         */
        @NonNull
        private com.evnovia.pbj.runtime.io.buffer.Bytes transactionBytes =
                com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;

        /**
        * The default constructor for the {@link Builder}.
        * This will initialize the builder with the default values.
        */
        public Builder() {}
        /**
        * Create a new instance.
        *
        * @param transactionBytes An array of bytes that when deserialized contains a
        * set of data or work to be submitted to the network.
        */
        public Builder(com.evnovia.pbj.runtime.io.buffer.Bytes transactionBytes) {
            // This follows the same null-to-EMPTY rule as the model constructor, so a copy builder
            // never holds null.
            this.transactionBytes = transactionBytes != null
                    ? transactionBytes
                    : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        }

        /**
        * Build a UncheckedSubmitBody item.
        *
        * @return a new UncheckedSubmitBody item
        */
        public UncheckedSubmitBody build() {
            return new UncheckedSubmitBody(transactionBytes);
        }

        /**
        * An array of bytes that when deserialized contains a set of data or work to be submitted to the network.
        * <p>
        * The bytes are expected to be an unchecked work that given to the network to process. This work can hold things
        * such as an event.
        *
        * @param transactionBytes with which to build this instance
        * @return this builder
        */
        public Builder transactionBytes(@NonNull com.evnovia.pbj.runtime.io.buffer.Bytes transactionBytes) {
            // Despite the @NonNull annotation, a null argument is accepted here and stored as
            // EMPTY instead of being rejected.
            this.transactionBytes = transactionBytes != null
                    ? transactionBytes
                    : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            return this;
        }
    }
}
