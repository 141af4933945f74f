package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.KeyJsonCodec;
import com.evnovia.hapi.node.base.codec.KeyProtoCodec;
import com.evnovia.hapi.node.base.schema.KeySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * Represents the cryptographic public key(s) for use as a part of the account definition or for signature verification.
 *
 * <p>This is exposed as <b>oneof</b> as is used to indicate one or a valid group of keys.
 *
 * @param key One of the values specifying the key for use as a part of the account definition or for signature verification
 */
public final class Key {
    /** {@link Codec} for reading and writing in PROTOBUF format */
    public static final Codec<Key> PROTOBUF = new KeyProtoCodec();

    /** {@link JsonCodec} for reading and writing in JSON format */
    public static final JsonCodec<Key> JSON = new KeyJsonCodec();

    /** Default instance */
    public static final Key DEFAULT = newBuilder().build();

    /**
     * One of the values specifying the key for use as a part of the account definition or for signature verification
     */
    private final OneOf<KeyOneOfType> key;
    /** Holds the cached value for the hashCode method */
    private int $hashCode = -1;
    /** Holds the cached value for the protobufEncodedSize method */
    private int $protobufEncodedSize = -1;

    /**
     * Null is rejected here. "No key chosen" is a oneof whose kind is UNSET, which is what the
     * builder starts with and what DEFAULT holds. Every accessor below calls key.kind() without a
     * null check and depends on this rule.
     */
    public Key(OneOf<KeyOneOfType> key) {
        if (key == null) throw new NullPointerException("Parameter 'key' must be supplied and can not be null");
        this.key = key;
    }

    /**
     * One of the values specifying the key for use as a part of the account definition or for signature verification
     *
     * @return value of key
     */
    public OneOf<KeyOneOfType> key() {
        return key;
    }
    /**
     * The size of this object if it were to be written in PROTOBUF format.
     *
     * @return PROTOBUF encoded size
     */
    public int protobufSize() {
        // -1 marks "not yet computed". The oneof field is final, so the size cannot change once
        // stored. Concurrent first callers may each compute it, but they all store the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The oneof holds a single kind, so at most one of these branches matches. An UNSET
            // key matches none and its size stays 0. A new KeyOneOfType constant needs its own
            // branch here, or its value would be counted as 0 bytes. Nested messages are sized
            // through their own codecs.
            if (key.kind() == KeyOneOfType.CONTRACT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(KeySchema.CONTRACT_ID, key.as(), ContractID.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.ED25519) {
                _size += ProtoWriterTools.sizeOfBytes(KeySchema.ED25519, key.as(), true);
            }
            if (key.kind() == KeyOneOfType.RSA_3072) {
                _size += ProtoWriterTools.sizeOfBytes(KeySchema.RSA_3072, key.as(), true);
            }
            if (key.kind() == KeyOneOfType.ECDSA_384) {
                _size += ProtoWriterTools.sizeOfBytes(KeySchema.ECDSA_384, key.as(), true);
            }
            if (key.kind() == KeyOneOfType.THRESHOLD_KEY) {
                _size += ProtoWriterTools.sizeOfMessage(KeySchema.THRESHOLD_KEY, key.as(), ThresholdKey.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.KEY_LIST) {
                _size += ProtoWriterTools.sizeOfMessage(KeySchema.KEY_LIST, key.as(), KeyList.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.ECDSA_SECP256K1) {
                _size += ProtoWriterTools.sizeOfBytes(KeySchema.ECDSA_SECP256K1, key.as(), true);
            }
            if (key.kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(KeySchema.DELEGATABLE_CONTRACT_ID, key.as(), ContractID.PROTOBUF);
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }


    /**
     * Override for hashCode method.
     *
     * @return a hash code for this object.
     */
    @Override
    public int hashCode() {
        // This uses the same -1 "not computed" marker as the size cache. A hash that happens to
        // come out as -1 is recomputed on every call and gives the same result each time.
        if ($hashCode == -1) {
            int result = 1;
            // A key equal to DEFAULT's unset oneof is left out, so result stays 1 and the Key
            // hashes as if it had no fields.
            if (key != null && !key.equals(DEFAULT.key)) result = 31*result + key.hashCode();
            // spread the bits of the result
            long hashCode = result;
            // The mixing is done in a long so that bits pushed above position 31 by each left
            // shift are still there for the next >>> to fold back down. Only the final cast drops
            // the result to 32 bits.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override for equals method
     *
     * @param that object to compare "this" instance with
     * @return true if and only if "this" and "that" are equal, otherwise false
     */
    public boolean equals(final Object that) {
        // getClass() is compared rather than instanceof. The class is final, so only another Key
        // can match.
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            final Key thatObj = (Key) that;
            // Only the oneof is compared, as judged by OneOf.equals. The cached hash and size
            // fields take no part in equality.
            if ((this.key == null && thatObj.key != null)) return false;
            if (this.key != null && !this.key.equals(thatObj.key)) return false;
        }
        return true;
    }

    /**
     * Override for toString method to print the contents of this instance.
     *
     * @return a String representation of the this instance.
     */
    public String toString() {
        return "Key[key=" + key + "]";
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link ContractID}
     *
     * @return the value.
     */
    @Nullable
    public ContractID contractID() {
        // The kind check must come before as(). The result is cast to the declared return type at
        // this call, so reading a value of another kind would fail with ClassCastException instead
        // of returning null.
        return key.kind() == KeyOneOfType.CONTRACT_ID ? key.as() : null;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link ContractID}
     *
     * @return <code>true</code> if and only if the field key is set to "contractID".
     */
    public boolean hasContractID() {
        // This is true only for this kind. An UNSET key or any other kind gives false.
        return key.kind() == KeyOneOfType.CONTRACT_ID;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link ContractID}
     *
     * @param defaultValue the value to provide when there is no {@link ContractID} present within the field key.
     * @return value of the oneof field if present, otherwise <code>defaultValue</code>.
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        // The default is returned whenever another kind is set, not only when the key is unset.
        // The @NonNull on the parameter is not checked here, so a null default is passed straight
        // through.
        return hasContractID() ? contractID() : defaultValue;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link ContractID}
     *
     * @throws NullPointerException if the oneof value of type {@link ContractID} was {@code null} or unset.
     * @return value of the oneof field if present.
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        // This throws NullPointerException both when the key is unset and when a different kind is
        // chosen. The message does not tell the two cases apart.
        return Objects.requireNonNull(contractID(), "Field contractID is null");
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @return the value.
     */
    @Nullable
    public Bytes ed25519() {
        // No length or format check is made on the bytes. They are whatever was set on the builder
        // or decoded.
        return key.kind() == KeyOneOfType.ED25519 ? key.as() : null;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @return <code>true</code> if and only if the field key is set to "ed25519".
     */
    public boolean hasEd25519() {
        return key.kind() == KeyOneOfType.ED25519;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @param defaultValue the value to provide when there is no {@link Bytes} present within the field key.
     * @return value of the oneof field if present, otherwise <code>defaultValue</code>.
     */
    public Bytes ed25519OrElse(@NonNull final Bytes defaultValue) {
        return hasEd25519() ? ed25519() : defaultValue;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @throws NullPointerException if the oneof value of type {@link Bytes} was {@code null} or unset.
     * @return value of the oneof field if present.
     */
    @NonNull
    public Bytes ed25519OrThrow() {
        return Objects.requireNonNull(ed25519(), "Field ed25519 is null");
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @return the value.
     */
    @Nullable
    public Bytes rsa3072() {
        // RSA_3072 is marked deprecated in the enum, but this getter still returns its value
        // whenever that kind is set.
        return key.kind() == KeyOneOfType.RSA_3072 ? key.as() : null;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @return <code>true</code> if and only if the field key is set to "RSA_3072".
     */
    public boolean hasRsa3072() {
        return key.kind() == KeyOneOfType.RSA_3072;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @param defaultValue the value to provide when there is no {@link Bytes} present within the field key.
     * @return value of the oneof field if present, otherwise <code>defaultValue</code>.
     */
    public Bytes rsa3072OrElse(@NonNull final Bytes defaultValue) {
        return hasRsa3072() ? rsa3072() : defaultValue;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @throws NullPointerException if the oneof value of type {@link Bytes} was {@code null} or unset.
     * @return value of the oneof field if present.
     */
    @NonNull
    public Bytes rsa3072OrThrow() {
        return Objects.requireNonNull(rsa3072(), "Field rsa3072 is null");
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @return the value.
     */
    @Nullable
    public Bytes ecdsa384() {
        return key.kind() == KeyOneOfType.ECDSA_384 ? key.as() : null;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @return <code>true</code> if and only if the field key is set to "ECDSA_384".
     */
    public boolean hasEcdsa384() {
        return key.kind() == KeyOneOfType.ECDSA_384;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @param defaultValue the value to provide when there is no {@link Bytes} present within the field key.
     * @return value of the oneof field if present, otherwise <code>defaultValue</code>.
     */
    public Bytes ecdsa384OrElse(@NonNull final Bytes defaultValue) {
        return hasEcdsa384() ? ecdsa384() : defaultValue;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @throws NullPointerException if the oneof value of type {@link Bytes} was {@code null} or unset.
     * @return value of the oneof field if present.
     */
    @NonNull
    public Bytes ecdsa384OrThrow() {
        return Objects.requireNonNull(ecdsa384(), "Field ecdsa384 is null");
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link ThresholdKey}
     *
     * @return the value.
     */
    @Nullable
    public ThresholdKey thresholdKey() {
        return key.kind() == KeyOneOfType.THRESHOLD_KEY ? key.as() : null;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link ThresholdKey}
     *
     * @return <code>true</code> if and only if the field key is set to "thresholdKey".
     */
    public boolean hasThresholdKey() {
        return key.kind() == KeyOneOfType.THRESHOLD_KEY;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link ThresholdKey}
     *
     * @param defaultValue the value to provide when there is no {@link ThresholdKey} present within the field key.
     * @return value of the oneof field if present, otherwise <code>defaultValue</code>.
     */
    public ThresholdKey thresholdKeyOrElse(@NonNull final ThresholdKey defaultValue) {
        return hasThresholdKey() ? thresholdKey() : defaultValue;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link ThresholdKey}
     *
     * @throws NullPointerException if the oneof value of type {@link ThresholdKey} was {@code null} or unset.
     * @return value of the oneof field if present.
     */
    @NonNull
    public ThresholdKey thresholdKeyOrThrow() {
        return Objects.requireNonNull(thresholdKey(), "Field thresholdKey is null");
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link KeyList}
     *
     * @return the value.
     */
    @Nullable
    public KeyList keyList() {
        return key.kind() == KeyOneOfType.KEY_LIST ? key.as() : null;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link KeyList}
     *
     * @return <code>true</code> if and only if the field key is set to "keyList".
     */
    public boolean hasKeyList() {
        return key.kind() == KeyOneOfType.KEY_LIST;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link KeyList}
     *
     * @param defaultValue the value to provide when there is no {@link KeyList} present within the field key.
     * @return value of the oneof field if present, otherwise <code>defaultValue</code>.
     */
    public KeyList keyListOrElse(@NonNull final KeyList defaultValue) {
        return hasKeyList() ? keyList() : defaultValue;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link KeyList}
     *
     * @throws NullPointerException if the oneof value of type {@link KeyList} was {@code null} or unset.
     * @return value of the oneof field if present.
     */
    @NonNull
    public KeyList keyListOrThrow() {
        return Objects.requireNonNull(keyList(), "Field keyList is null");
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @return the value.
     */
    @Nullable
    public Bytes ecdsaSecp256k1() {
        return key.kind() == KeyOneOfType.ECDSA_SECP256K1 ? key.as() : null;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @return <code>true</code> if and only if the field key is set to "ECDSA_secp256k1".
     */
    public boolean hasEcdsaSecp256k1() {
        return key.kind() == KeyOneOfType.ECDSA_SECP256K1;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @param defaultValue the value to provide when there is no {@link Bytes} present within the field key.
     * @return value of the oneof field if present, otherwise <code>defaultValue</code>.
     */
    public Bytes ecdsaSecp256k1OrElse(@NonNull final Bytes defaultValue) {
        return hasEcdsaSecp256k1() ? ecdsaSecp256k1() : defaultValue;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link Bytes}
     *
     * @throws NullPointerException if the oneof value of type {@link Bytes} was {@code null} or unset.
     * @return value of the oneof field if present.
     */
    @NonNull
    public Bytes ecdsaSecp256k1OrThrow() {
        return Objects.requireNonNull(ecdsaSecp256k1(), "Field ecdsaSecp256k1 is null");
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link ContractID}
     *
     * @return the value.
     */
    @Nullable
    public ContractID delegatableContractId() {
        // This kind shares the ContractID type with contractID(). Only the kind tells them apart.
        // contractID() returns null for a delegatable key even though the value is a ContractID,
        // and the reverse also holds.
        return key.kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID ? key.as() : null;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link ContractID}
     *
     * @return <code>true</code> if and only if the field key is set to "delegatable_contract_id".
     */
    public boolean hasDelegatableContractId() {
        return key.kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link ContractID}
     *
     * @param defaultValue the value to provide when there is no {@link ContractID} present within the field key.
     * @return value of the oneof field if present, otherwise <code>defaultValue</code>.
     */
    public ContractID delegatableContractIdOrElse(@NonNull final ContractID defaultValue) {
        return hasDelegatableContractId() ? delegatableContractId() : defaultValue;
    }

    /**
     * Getter for the field {@link Key#key}, oneof value of type {@link ContractID}
     *
     * @throws NullPointerException if the oneof value of type {@link ContractID} was {@code null} or unset.
     * @return value of the oneof field if present.
     */
    @NonNull
    public ContractID delegatableContractIdOrThrow() {
        return Objects.requireNonNull(delegatableContractId(), "Field delegatableContractId is null");
    }

    /**
     * This method returns a builder which is pre-filled with the data from this instance.
     *
     * @return a builder instance pre-filled with this object's data.
     */
    public Builder copyBuilder() {
        // The builder starts from this instance's oneof. Calling build() without any setter gives
        // a Key equal to this one.
        return new Builder(key);
    }

    /**
     * This method returns a new (empty) builder.
     *
     * @return a new builder for this record type.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a record of type "Key".
     */
    public static final class Builder {
        /**
         * Builders start UNSET, so newBuilder().build() is equivalent to DEFAULT and passes the
         * constructor's null check.
         */
        private OneOf<KeyOneOfType> key = KeyProtoCodec.KEY_UNSET;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * There is no null check here. A null oneof is rejected only later, when build() calls the
         * Key constructor.
         */
        public Builder(OneOf<KeyOneOfType> key) {
            this.key = key;
        }

        /**
         * The builder method for constructing the immutable data collect record of type Key.
         *
         * @return an instance of the immutable data collect record configured with the set fields.
         */
        public Key build() {
            return new Key(this.key);
        }
        /**
         * Setter for the field {@link Key#key}, oneof value of type {@link ContractID}
         *
         * @param contractID new value for the oneof field. To unset, set this to {@code null}
         * @return the builder
         */
        public Builder contractID(@Nullable final ContractID contractID) {
            // Each setter replaces the whole oneof, so only the last setter called before build()
            // takes effect. For example, calling contractID after ed25519 discards the ed25519
            // bytes.
            this.key = new OneOf<>(KeyOneOfType.CONTRACT_ID, contractID);
            return this;
        }
        /**
         * Setter for the field {@link Key#key}, oneof value of type {@link ContractID}
         * <p>
         * This overload is provided for convenience when building chained calls.
         * The result of {@link ContractID.Builder#build()} is used to set the value of this
         * field.
         *
         * @param builder supplying the needed instance via {@link ContractID.Builder#build()}
         * @return the builder
         */
        public Builder contractID(final ContractID.Builder builder) {
            // The nested builder is built immediately, so later changes to that builder do not
            // affect this key. A null builder throws NullPointerException here.
            this.key = new OneOf<>(KeyOneOfType.CONTRACT_ID, builder.build());
            return this;
        }
        /**
         * Setter for the field {@link Key#key}, oneof value of type {@link Bytes}
         *
         * @param ed25519 new value for the oneof field. To unset, set this to {@code null}
         * @return the builder
         */
        public Builder ed25519(@NonNull final Bytes ed25519) {
            this.key = new OneOf<>(KeyOneOfType.ED25519, ed25519);
            return this;
        }
        /**
         * Setter for the field {@link Key#key}, oneof value of type {@link Bytes}
         *
         * @param rsa3072 new value for the oneof field. To unset, set this to {@code null}
         * @return the builder
         */
        public Builder rsa3072(@NonNull final Bytes rsa3072) {
            this.key = new OneOf<>(KeyOneOfType.RSA_3072, rsa3072);
            return this;
        }
        /**
         * Setter for the field {@link Key#key}, oneof value of type {@link Bytes}
         *
         * @param ecdsa384 new value for the oneof field. To unset, set this to {@code null}
         * @return the builder
         */
        public Builder ecdsa384(@NonNull final Bytes ecdsa384) {
            this.key = new OneOf<>(KeyOneOfType.ECDSA_384, ecdsa384);
            return this;
        }
        /**
         * Setter for the field {@link Key#key}, oneof value of type {@link ThresholdKey}
         *
         * @param thresholdKey new value for the oneof field. To unset, set this to {@code null}
         * @return the builder
         */
        public Builder thresholdKey(@Nullable final ThresholdKey thresholdKey) {
            this.key = new OneOf<>(KeyOneOfType.THRESHOLD_KEY, thresholdKey);
            return this;
        }
        /**
         * Setter for the field {@link Key#key}, oneof value of type {@link ThresholdKey}
         * <p>
         * This overload is provided for convenience when building chained calls.
         * The result of {@link ThresholdKey.Builder#build()} is used to set the value of this
         * field.
         *
         * @param builder supplying the needed instance via {@link ThresholdKey.Builder#build()}
         * @return the builder
         */
        public Builder thresholdKey(final ThresholdKey.Builder builder) {
            this.key = new OneOf<>(KeyOneOfType.THRESHOLD_KEY, builder.build());
            return this;
        }
        /**
         * Setter for the field {@link Key#key}, oneof value of type {@link KeyList}
         *
         * @param keyList new value for the oneof field. To unset, set this to {@code null}
         * @return the builder
         */
        public Builder keyList(@Nullable final KeyList keyList) {
            this.key = new OneOf<>(KeyOneOfType.KEY_LIST, keyList);
            return this;
        }
        /**
         * Setter for the field {@link Key#key}, oneof value of type {@link KeyList}
         * <p>
         * This overload is provided for convenience when building chained calls.
         * The result of {@link KeyList.Builder#build()} is used to set the value of this
         * field.
         *
         * @param builder supplying the needed instance via {@link KeyList.Builder#build()}
         * @return the builder
         */
        public Builder keyList(final KeyList.Builder builder) {
            this.key = new OneOf<>(KeyOneOfType.KEY_LIST, builder.build());
            return this;
        }
        /**
         * Setter for the field {@link Key#key}, oneof value of type {@link Bytes}
         *
         * @param ecdsaSecp256k1 new value for the oneof field. To unset, set this to {@code null}
         * @return the builder
         */
        public Builder ecdsaSecp256k1(@NonNull final Bytes ecdsaSecp256k1) {
            this.key = new OneOf<>(KeyOneOfType.ECDSA_SECP256K1, ecdsaSecp256k1);
            return this;
        }
        /**
         * Setter for the field {@link Key#key}, oneof value of type {@link ContractID}
         *
         * @param delegatableContractId new value for the oneof field. To unset, set this to {@code null}
         * @return the builder
         */
        public Builder delegatableContractId(@Nullable final ContractID delegatableContractId) {
            this.key = new OneOf<>(KeyOneOfType.DELEGATABLE_CONTRACT_ID, delegatableContractId);
            return this;
        }
        /**
         * Setter for the field {@link Key#key}, oneof value of type {@link ContractID}
         * <p>
         * This overload is provided for convenience when building chained calls.
         * The result of {@link ContractID.Builder#build()} is used to set the value of this
         * field.
         *
         * @param builder supplying the needed instance via {@link ContractID.Builder#build()}
         * @return the builder
         */
        public Builder delegatableContractId(final ContractID.Builder builder) {
            this.key = new OneOf<>(KeyOneOfType.DELEGATABLE_CONTRACT_ID, builder.build());
            return this;
        }
    }

    

    /** The pre-defined <tt>oneof</tt> choices for field <tt>key</tt>. */
    public enum KeyOneOfType implements EnumWithProtoMetadata {
        
        
        /** The "UNSET" field type indicates that no value was set for the oneof field. */
        UNSET(-1, "UNSET"),
        
        /**
         * Each number is the member's protobuf field number within the oneof and must agree with
         * the cases in fromProtobufOrdinal. UNSET's -1 is not a field number, so
         * fromProtobufOrdinal never returns UNSET.
         */
        CONTRACT_ID(1, "contractID"),
        ED25519(2, "ed25519"),
        /**
         * The deprecated kinds stay in the enum and in both lookup methods, so input that uses
         * field 3 or 4 still decodes to a constant.
         */
        @Deprecated
        RSA_3072(3, "RSA_3072"),
        @Deprecated
        ECDSA_384(4, "ECDSA_384"),
        THRESHOLD_KEY(5, "thresholdKey"),
        KEY_LIST(6, "keyList"),
        ECDSA_SECP256K1(7, "ECDSA_secp256k1"),
        DELEGATABLE_CONTRACT_ID(8, "delegatable_contract_id");

        /**
         * The value of the enum as defined in the protobuf definition.
         */
        private final int protoOrdinal;

        /**
         * The name of this enum constant, as it appeared in the .proto file
         */
        private final String protoName;

        /**
         * protoName is the member name as written in the .proto file. fromString accepts it
         * alongside the Java constant name.
         */
        KeyOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        } 

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Returns the enum constant for the provided ordinal (default proto value), or throws an
         * IllegalArgumentException if no such constant exists.
         *
         * @param ordinal to use
         * @return KeyOneOfType constant for the ordinal
         * @throws IllegalArgumentException for unknown ordinal
         */
        public static KeyOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only ordinals 1 to 8 are accepted. Zero, -1 and any unknown number throw
            // IllegalArgumentException, so a new oneof member needs a case here as well as a
            // constant.
            return switch(ordinal) {
                case 1 -> CONTRACT_ID;
                case 2 -> ED25519;
                case 3 -> RSA_3072;
                case 4 -> ECDSA_384;
                case 5 -> THRESHOLD_KEY;
                case 6 -> KEY_LIST;
                case 7 -> ECDSA_SECP256K1;
                case 8 -> DELEGATABLE_CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Returns the enum constant for the provided name (used in JSON), or throws an
         * IllegalArgumentException if no such constant exists.
         *
         * @param name to use
         * @return KeyOneOfType constant for the enum
         * @throws IllegalArgumentException for unknown string
         */
        public static KeyOneOfType fromString(final String name) {
            // Both the proto name and the Java constant name map to the constant. For RSA_3072 and
            // ECDSA_384 the two names are identical, hence a single label. Matching is
            // case-sensitive, so "Ed25519" throws. "UNSET" is not accepted either. A null name
            // throws NullPointerException from the string switch.
            return switch(name) {
                case "contractID", "CONTRACT_ID" -> CONTRACT_ID;
                case "ed25519", "ED25519" -> ED25519;
                case "RSA_3072" -> RSA_3072;
                case "ECDSA_384" -> ECDSA_384;
                case "thresholdKey", "THRESHOLD_KEY" -> THRESHOLD_KEY;
                case "keyList", "KEY_LIST" -> KEY_LIST;
                case "ECDSA_secp256k1", "ECDSA_SECP256K1" -> ECDSA_SECP256K1;
                case "delegatable_contract_id", "DELEGATABLE_CONTRACT_ID" -> DELEGATABLE_CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }
}
