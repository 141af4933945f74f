package com.evnovia.hapi.node.state.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.state.contract.codec.SlotKeyJsonCodec;
import com.evnovia.hapi.node.state.contract.codec.SlotKeyProtoCodec;
import com.evnovia.hapi.node.state.contract.schema.SlotKeySchema;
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
 * Unique identifier for a storage slot owned by a smart contract.
 *
 * @param contractID The smart contract owning this slot.
 * @param key        The slot key.
 */
public final class SlotKey {
    public static final Codec<SlotKey> PROTOBUF = new SlotKeyProtoCodec();
    public static final JsonCodec<SlotKey> JSON = new SlotKeyJsonCodec();
    /**
     * Has a null contractID and an empty key. hashCode skips fields equal to these.
     */
    public static final SlotKey DEFAULT = newBuilder().build();

    /**
     * Unlike key, contractID is kept as given and may be null. Check hasContractID, or use the
     * OrElse/OrThrow accessors, before dereferencing it.
     */
    private final @Nullable ContractID contractID;
    private final @NonNull Bytes key;
    private int $hashCode = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;
    private  int $protobufEncodedSize = -1;

    public SlotKey(final ContractID contractID, final Bytes key) {
        this(contractID, key, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public SlotKey(final ContractID contractID, final Bytes key,
            @Nullable final List<UnknownField> $unknownFields) {
        this.contractID = contractID;
        // A null key is stored as Bytes.EMPTY, so a missing key and an empty key are equal and
        // hash alike.
        this.key = key == null ? Bytes.EMPTY : key;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public @Nullable ContractID contractID() {
        return contractID;
    }

    public @NonNull Bytes key() {
        return key;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += (ProtoWriterTools.sizeOfMessage(SlotKeySchema.CONTRACT_ID, contractID, ContractID.PROTOBUF));
            _size += (ProtoWriterTools.sizeOfBytes(SlotKeySchema.KEY, key, true));
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.contractID is null and equals(null) is false, so any set contractID, even an
            // empty one, goes into the hash.
            if (contractID != null && !contractID.equals(DEFAULT.contractID)) {
                result = 31 * result + contractID.hashCode();
            }
            if (key != null && !key.equals(DEFAULT.key)) {
                // With both fields set, result is 31 * (31 + contractID.hashCode()) +
                // key.hashCode(). The order of these steps changes the value.
                result = 31 * result + key.hashCode();
            }
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final SlotKey thatObj = (SlotKey)that;
        // A null contractID matches only another null contractID.
        if (this.contractID == null && thatObj.contractID != null) return false;
        if (this.contractID != null && !this.contractID.equals(thatObj.contractID)) return false;
        if (this.key == null && thatObj.key != null) return false;
        if (this.key != null && !this.key.equals(thatObj.key)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "SlotKey[contractID=" + contractID + ", key=" + key + "]";
    }

    /**
     * Convenience method to check if the optional "contractID" field is set.
     *
     * @return true if contractID has a value
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * Convenience method to get the contractID with a default value. If the field is null or not set then defaultValue
     * is returned.
     *
     * @param defaultValue if contractID is null, then this value is returned
     * @return field value or default
     */
    public @NonNull ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        // defaultValue is returned only when contractID is null. It is not itself checked for
        // null.
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * Convenience method to get the contractID with an guaranteed non null contract. If the field is null then an NPE
     * exception is thrown
     *
     * @return the value of contractID
     * @throws NullPointerException if the field is unset
     */
    public @NonNull ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * Convenience method called if the contractID is not null.
     *
     * @param ifPresent consumer to call
     */
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            // The consumer is never called when contractID is null.
            ifPresent.accept(contractID);
        }
    }

    public Builder copyBuilder() {
        return new Builder(contractID, key);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private @Nullable ContractID contractID = null;
        private @NonNull Bytes key = Bytes.EMPTY;

        public Builder() {
        }

        public Builder(final ContractID contractID, final Bytes key) {
            this.contractID = contractID;
            this.key = key == null ? Bytes.EMPTY : key;
        }

        public SlotKey build() {
            return new SlotKey(contractID, key);
        }

        /**
         * Passing null clears the field. It is not normalized the way key is.
         */
        public Builder contractID(@Nullable final ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        public Builder contractID(@NonNull final ContractID.Builder builder) {
            // The builder is built right away, so a null builder throws NullPointerException. Use
            // the other overload to clear the field.
            this.contractID = builder.build();
            return this;
        }

        public Builder key(@NonNull final Bytes key) {
            this.key = key == null ? Bytes.EMPTY : key;
            return this;
        }
    }
}
