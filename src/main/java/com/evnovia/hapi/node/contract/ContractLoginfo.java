package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.codec.ContractLoginfoJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractLoginfoProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractLoginfoSchema;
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
 * A record of a log from a smart contract execution.
 */
public final class ContractLoginfo {
    /**
     * A Codec for parsing ContractLoginfo objects from protobuf
     */
    public static final Codec<ContractLoginfo> PROTOBUF = new ContractLoginfoProtoCodec();

    /**
     * A Codec for parsing ContractLoginfo objects from JSON streams
     */
    public static final JsonCodec<ContractLoginfo> JSON = new ContractLoginfoJsonCodec();

    /**
     * A default instance of ContractLoginfo containing all default values.
     */
    public static final ContractLoginfo DEFAULT = ContractLoginfo.newBuilder().build();

    /**
     * The ContractID of the contract emitting the log message.
     */
    @Nullable
    private final ContractID contractID;
    /**
     * The Bloom filter for the log entry.
     */
    @NonNull
    private final Bytes bloom;
    /**
     * A list of topics.
     */
    @NonNull
    private final List<Bytes> topic;
    /**
     * The data in the log entry.
     */
    @NonNull
    private final Bytes data;

    /**
     * Both caches use -1 to mean "not computed yet". A cached value stays valid only while the
     * topic list passed in is left unchanged. A hash that is exactly -1 is recomputed on each
     * call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * A record of a log from a smart contract execution.
     * @param contractID The ContractID of the contract emitting the log message.
     * @param bloom The Bloom filter for the log entry.
     * @param topic A list of topics.
     * @param data The data in the log entry.
     */
    public ContractLoginfo(
            final ContractID contractID, 
            final Bytes bloom, 
            final List<Bytes> topic, 
            final Bytes data) {
        this(contractID, bloom, topic, data, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ContractLoginfo(
            final ContractID contractID, 
            final Bytes bloom, 
            final List<Bytes> topic, 
            final Bytes data,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.contractID = contractID;
        // bloom, topic and data are never null: a null becomes Bytes.EMPTY or an empty list. Only
        // contractID may be null, and hasContractID reports that.
        this.bloom = bloom != null ? bloom : Bytes.EMPTY;
        this.topic = topic != null ? topic : Collections.emptyList();
        this.data = data != null ? data : Bytes.EMPTY;
    }

    /**
     * Gets The ContractID of the contract emitting the log message.
     * @return the value of the contractID field
     */
    public ContractID contractID() {
        return this.contractID;
    }

    /**
     * Gets The Bloom filter for the log entry.
     * @return the value of the bloom field
     */
    public Bytes bloom() {
        return this.bloom;
    }

    /**
     * Gets A list of topics.
     * @return the value of the topic field
     */
    public List<Bytes> topic() {
        return this.topic;
    }

    /**
     * Gets The data in the log entry.
     * @return the value of the data field
     */
    public Bytes data() {
        return this.data;
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractLoginfo}.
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
        // The size is computed once and cached, and it includes every topic entry.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractLoginfoSchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(ContractLoginfoSchema.BLOOM, bloom, true);
            _size += ProtoWriterTools.sizeOfBytesList(ContractLoginfoSchema.TOPIC, topic);
            _size += ProtoWriterTools.sizeOfBytes(ContractLoginfoSchema.DATA, data, true);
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
            // Values equal to DEFAULT's are skipped. Since DEFAULT holds Bytes.EMPTY and an empty
            // list, an empty bloom, data or topic adds nothing to the hash. Reading DEFAULT here
            // relies on the hash being computed lazily.
            if (contractID != null && !contractID.equals(DEFAULT.contractID)) result = 31 * result + contractID.hashCode();
            if (bloom != null && !bloom.equals(DEFAULT.bloom)) result = 31 * result + bloom.hashCode();
            // Topics are folded in order with factor 31, and a null entry counts as 0. For
            // example, with only data set, result is 31 * 1 + data.hashCode() before mixing.
            if (topic != null) for (Object value : topic) result = 31 * result + (value != null ? value.hashCode() : 0);
            if (data != null && !data.equals(DEFAULT.data)) result = 31 * result + data.hashCode();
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
        // Exact class match is required, and all four fields must be equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        ContractLoginfo thatObj = (ContractLoginfo) that;
        if (contractID == null && thatObj.contractID != null) return false;
        if (contractID != null && !contractID.equals(thatObj.contractID)) return false;
        if (bloom == null && thatObj.bloom != null) return false;
        if (bloom != null && !bloom.equals(thatObj.bloom)) return false;
        if (topic == null && thatObj.topic != null) return false;
        // Topic order matters: the same topics in a different order make the objects unequal, in
        // line with the ordered hash.
        if (topic != null && !topic.equals(thatObj.topic)) return false;
        if (data == null && thatObj.data != null) return false;
        if (data != null && !data.equals(thatObj.data)) return false;
        return true;
    }

    /**
     * A human readable string for this object. Useful
     * for testing and debugging. 
     */
    @Override
    public String toString() {
        return "ContractLoginfo" + "[contractID=" + contractID + ", bloom=" + bloom + ", topic=" + topic + ", data=" + data + "]";
    }

    /**
     * Return true if field contractID is set
     * @return true if field contractID is set
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * Return the field if present, else return the defaultValue.
     * @param defaultValue the value to return if the field is not present
     * @return the value of this field if set, else the default value
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        // defaultValue is returned only when contractID is null.
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * Return the field if present, else throw.
     * @return the value of this field if set, else throw
     * @throws NullPointerException if field not present
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * Run the given callback if this field is present. Do nothing if not present.
     * @param ifPresent callback to be run if present, accepts field value.
     */
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(contractID);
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
        // The builder receives the same topic list and Bytes references as this object.
        return new Builder(contractID, bloom, topic, data);
    }
    /**
     * Create a new Builder for this immutable object
     * @return a new builder with all fields set to default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building ContractLoginfo instances.
     */
    public static final class Builder {
        private ContractID contractID = null;
        /**
         * These defaults match DEFAULT: empty bytes, an empty topic list and no contract ID.
         */
        private Bytes bloom = Bytes.EMPTY;
        private List<Bytes> topic = Collections.emptyList();
        private Bytes data = Bytes.EMPTY;

        /**
         * Create a new Builder with all fields default values
         */
        public Builder() {}

        /**
         * Create a new Builder with supplied field values
         */
        public Builder(final ContractID contractID, final Bytes bloom, final List<Bytes> topic, final Bytes data) {
            this.contractID = contractID;
            this.bloom = bloom != null ? bloom : Bytes.EMPTY;
            this.topic = topic != null ? topic : Collections.emptyList();
            this.data = data != null ? data : Bytes.EMPTY;
        }

        /**
         * Build a new ContractLoginfo from the fields of this builder
         */
        public ContractLoginfo build() {
            return new ContractLoginfo(contractID, bloom, topic, data);
        }

        /**
         * Set the field contractID
         * The ContractID of the contract emitting the log message.
         * @param contractID field value
         * @return builder
         */
        public Builder contractID(@Nullable final ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * Set the field contractID from the supplied builder
         * The ContractID of the contract emitting the log message.
         * @param builder field builder value
         * @return builder
         */
        public Builder contractID(final ContractID.Builder builder) {
            // The nested builder is built at once, so later edits to it are not seen here. A null
            // builder throws NullPointerException.
            this.contractID = builder.build();
            return this;
        }

        /**
         * Set the field bloom
         * The Bloom filter for the log entry.
         * @param bloom field value
         * @return builder
         */
        public Builder bloom(@NonNull final Bytes bloom) {
            // A null argument is tolerated and stored as Bytes.EMPTY, keeping bloom non-null.
            this.bloom = bloom != null ? bloom : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the field topic
         * A list of topics.
         * @param topic field value
         * @return builder
         */
        public Builder topic(@NonNull final List<Bytes> topic) {
            this.topic = topic != null ? topic : Collections.emptyList();
            return this;
        }

        /**
         * Set the field topic from the supplied values
         * A list of topics.
         * @param values field values
         * @return builder
         */
        public Builder topic(final Bytes... values) {
            // With no arguments this sets an empty list. List.of gives an unmodifiable list and
            // rejects null elements with NullPointerException.
            this.topic = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Set the field data
         * The data in the log entry.
         * @param data field value
         * @return builder
         */
        public Builder data(@NonNull final Bytes data) {
            this.data = data != null ? data : Bytes.EMPTY;
            return this;
        }
    }
}
