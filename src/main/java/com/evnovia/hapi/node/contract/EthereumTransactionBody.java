package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.contract.codec.EthereumTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.EthereumTransactionBodyProtoCodec;
import com.evnovia.hapi.node.contract.schema.EthereumTransactionBodySchema;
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
 * Transaction body for Ethereum Transactions.
 */
public final class EthereumTransactionBody {
    /**
     * A Codec for parsing EthereumTransactionBody objects from protobuf
     */
    public static final Codec<EthereumTransactionBody> PROTOBUF = new EthereumTransactionBodyProtoCodec();

    /**
     * A Codec for parsing EthereumTransactionBody objects from JSON streams
     */
    public static final JsonCodec<EthereumTransactionBody> JSON = new EthereumTransactionBodyJsonCodec();

    /**
     * A default instance of EthereumTransactionBody containing all default values.
     */
    public static final EthereumTransactionBody DEFAULT = EthereumTransactionBody.newBuilder().build();

    /**
     * The encoded data of the Ethereum transaction.
     */
    @NonNull
    private final Bytes ethereumData;
    /**
     * A file containing extended contract calldata.
     */
    @Nullable
    private final FileID callData;
    /**
     * The maximum amount that the user is willing to pay for gas.
     */
    private final long maxGasAllowance;

    /**
     * Both caches use -1 to mean "not computed yet". A hash that comes out as exactly -1 is
     * recomputed on each call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Transaction body for Ethereum Transactions.
     * @param ethereumData The encoded data of the Ethereum transaction.
     * @param callData A file containing extended contract calldata.
     * @param maxGasAllowance The maximum amount that the user is willing to pay for gas.
     */
    public EthereumTransactionBody(
            final Bytes ethereumData, 
            final FileID callData, 
            final long maxGasAllowance) {
        this(ethereumData, callData, maxGasAllowance, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public EthereumTransactionBody(
            final Bytes ethereumData, 
            final FileID callData, 
            final long maxGasAllowance,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null ethereumData becomes Bytes.EMPTY, so it is never null. callData stays null when
        // absent, which hasCallData reports.
        this.ethereumData = ethereumData != null ? ethereumData : Bytes.EMPTY;
        this.callData = callData;
        this.maxGasAllowance = maxGasAllowance;
    }

    /**
     * Gets The encoded data of the Ethereum transaction.
     * @return the value of the ethereumData field
     */
    public Bytes ethereumData() {
        return this.ethereumData;
    }

    /**
     * Gets A file containing extended contract calldata.
     * @return the value of the callData field
     */
    public FileID callData() {
        return this.callData;
    }

    /**
     * Gets The maximum amount that the user is willing to pay for gas.
     * @return the value of the maxGasAllowance field
     */
    public long maxGasAllowance() {
        return this.maxGasAllowance;
    }

    /**
     * Gets the unknown fields from parsing this {@code EthereumTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes the size of this object in protobuf bytes
     * @return size of this object in protobuf bytes
     */
    public int protobufSize() {
        // The size is computed once and cached. All fields are final, so it never needs
        // refreshing.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(EthereumTransactionBodySchema.ETHEREUM_DATA, ethereumData, true);
            _size += ProtoWriterTools.sizeOfMessage(EthereumTransactionBodySchema.CALL_DATA, callData, FileID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(EthereumTransactionBodySchema.MAX_GAS_ALLOWANCE, maxGasAllowance, true);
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
     * Override hashCode for this object
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // An empty ethereumData equals DEFAULT's and adds nothing. Reading DEFAULT here relies
            // on the hash being computed lazily.
            if (ethereumData != null && !ethereumData.equals(DEFAULT.ethereumData)) result = 31 * result + ethereumData.hashCode();
            if (callData != null && !callData.equals(DEFAULT.callData)) result = 31 * result + callData.hashCode();
            // A maxGasAllowance of 0 is skipped. With empty ethereumData and no callData, an
            // allowance of 1 gives result 31 * 1 + 1 = 32 before mixing.
            if (maxGasAllowance != DEFAULT.maxGasAllowance) result = 31 * result + Long.hashCode(maxGasAllowance);
            // The shift steps spread the bits of result before the cast keeps the low 32 bits.
            long tmp = result;
            tmp += (tmp << 30);
            tmp ^= (tmp >>> 27);
            tmp += (tmp << 16);
            tmp ^= (tmp >>> 20);
            tmp += (tmp << 5);
            tmp ^= (tmp >>> 18);
            tmp += (tmp << 10);
            tmp ^= (tmp >>> 24);
            tmp += (tmp << 30);
            $hashCode = (int)tmp;
        }
        return $hashCode;
    }

    /**
     * Override equals for this object
     */
    @Override
    public boolean equals(final Object that) {
        // Exact class match is required, and all three fields must be equal. A set and an unset
        // callData never compare equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        EthereumTransactionBody thatObj = (EthereumTransactionBody) that;
        if (ethereumData == null && thatObj.ethereumData != null) return false;
        if (ethereumData != null && !ethereumData.equals(thatObj.ethereumData)) return false;
        if (callData == null && thatObj.callData != null) return false;
        if (callData != null && !callData.equals(thatObj.callData)) return false;
        if (maxGasAllowance != thatObj.maxGasAllowance) return false;
        return true;
    }

    /**
     * A human readable string for this object. Useful
     * for testing and debugging. 
     */
    @Override
    public String toString() {
        return "EthereumTransactionBody" + "[ethereumData=" + ethereumData + ", callData=" + callData + ", maxGasAllowance=" + maxGasAllowance + "]";
    }

    /**
     * Return true if field callData is set
     * @return true if field callData is set
     */
    public boolean hasCallData() {
        return callData != null;
    }

    /**
     * Return the field if present, else return the defaultValue.
     * @param defaultValue the value to return if the field is not present
     * @return the value of this field if set, else the default value
     */
    public FileID callDataOrElse(@NonNull final FileID defaultValue) {
        // defaultValue is returned only when callData is null.
        return hasCallData() ? callData : defaultValue;
    }

    /**
     * Return the field if present, else throw.
     * @return the value of this field if set, else throw
     * @throws NullPointerException if field not present
     */
    @NonNull
    public FileID callDataOrThrow() {
        return Objects.requireNonNull(callData, "Field callData is null");
    }

    /**
     * Run the given callback if this field is present. Do nothing if not present.
     * @param ifPresent callback to be run if present, accepts field value.
     */
    public void ifCallData(@NonNull final Consumer<FileID> ifPresent) {
        if (hasCallData()) {
            ifPresent.accept(callData);
        }
    }

    /**
     * Create a new Builder for this immutable object. Note, unlike normal builders,
     * this builder contains all fields from this object. The {@link Builder#build()} 
     * method will return a new object wrapping the fields from the builder
     * and does not modify this object.
     * @return a new builder containing all the contents of this object
     */
    public Builder copyBuilder() {
        // The builder receives the same ethereumData reference along with the other field values.
        return new Builder(ethereumData, callData, maxGasAllowance);
    }
    /**
     * Create a new Builder for this immutable object
     * @return a new builder with all fields set to default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building EthereumTransactionBody instances.
     */
    public static final class Builder {
        /**
         * These defaults match DEFAULT: empty bytes, no file and an allowance of 0.
         */
        private Bytes ethereumData = Bytes.EMPTY;
        private FileID callData = null;
        private long maxGasAllowance = 0L;

        /**
         * Create a new Builder with all fields default values
         */
        public Builder() {}

        /**
         * Create a new Builder with supplied field values
         */
        public Builder(final Bytes ethereumData, final FileID callData, final long maxGasAllowance) {
            this.ethereumData = ethereumData != null ? ethereumData : Bytes.EMPTY;
            this.callData = callData;
            this.maxGasAllowance = maxGasAllowance;
        }

        /**
         * Build a new EthereumTransactionBody from the fields of this builder
         */
        public EthereumTransactionBody build() {
            return new EthereumTransactionBody(ethereumData, callData, maxGasAllowance);
        }

        /**
         * Set the field ethereumData
         * The encoded data of the Ethereum transaction.
         * @param ethereumData field value
         * @return builder
         */
        public Builder ethereumData(@NonNull final Bytes ethereumData) {
            // A null argument is tolerated and stored as Bytes.EMPTY, keeping ethereumData
            // non-null.
            this.ethereumData = ethereumData != null ? ethereumData : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the field callData
         * A file containing extended contract calldata.
         * @param callData field value
         * @return builder
         */
        public Builder callData(@Nullable final FileID callData) {
            this.callData = callData;
            return this;
        }

        /**
         * Set the field callData from the supplied builder
         * A file containing extended contract calldata.
         * @param builder field builder value
         * @return builder
         */
        public Builder callData(final FileID.Builder builder) {
            // The nested builder is built at once, so later edits to it are not seen. A null
            // builder throws NullPointerException.
            this.callData = builder.build();
            return this;
        }

        /**
         * Set the field maxGasAllowance
         * The maximum amount that the user is willing to pay for gas.
         * @param maxGasAllowance field value
         * @return builder
         */
        public Builder maxGasAllowance(long maxGasAllowance) {
            // Any long is accepted, including negative values. No range check is made here.
            this.maxGasAllowance = maxGasAllowance;
            return this;
        }
    }
}
