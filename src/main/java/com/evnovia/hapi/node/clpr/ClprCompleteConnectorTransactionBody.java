package com.evnovia.hapi.node.clpr;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.clpr.codec.ClprCompleteConnectorTransactionBodyJsonCodec;
import com.evnovia.hapi.node.clpr.codec.ClprCompleteConnectorTransactionBodyProtoCodec;
import com.evnovia.hapi.node.clpr.schema.ClprCompleteConnectorTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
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
 * Body for completing connector registration.
 */
public final class ClprCompleteConnectorTransactionBody {
    /** Protobuf codec for reading and writing ClprCompleteConnectorTransactionBody */
    public static final Codec<ClprCompleteConnectorTransactionBody> PROTOBUF =
            new ClprCompleteConnectorTransactionBodyProtoCodec();

    /** JSON codec for reading and writing ClprCompleteConnectorTransactionBody */
    public static final JsonCodec<ClprCompleteConnectorTransactionBody> JSON =
            new ClprCompleteConnectorTransactionBodyJsonCodec();

    /** Default instance with all fields set to their default values */
    public static final ClprCompleteConnectorTransactionBody DEFAULT = newBuilder().build();

    /** connector_id */
    @NonNull
    private final Bytes connectorId;

    /** public_key */
    @NonNull
    private final Bytes publicKey;

    /** signature */
    @NonNull
    private final Bytes signature;

    /** signature_scheme */
    private final Object signatureScheme;

    /** salt */
    @NonNull
    private final Bytes salt;

    /** channel_id */
    @NonNull
    private final Bytes channelId;

    /** connector_contract */
    @Nullable
    private final ContractID connectorContract;

    /** admin_key */
    @Nullable
    private final Key adminKey;

    /** locked_stake */
    private final long lockedStake;

    /** Cache of the current hash code. Not part of the object identity. */
    private int $hashCode = -1;

    /** Cache of the current protobuf encoded size. Not part of the object identity. */
    private int $protobufEncodedSize = -1;

    /** Use the builder to construct instances of this class. */
    public ClprCompleteConnectorTransactionBody(
            final Bytes connectorId,
            final Bytes publicKey,
            final Bytes signature,
            final ClprSignatureScheme signatureScheme,
            final Bytes salt,
            final Bytes channelId,
            final ContractID connectorContract,
            final Key adminKey,
            final long lockedStake) {
        // These overloads take no unknown fields; the null is turned into an empty list by
        // getUnknownFields.
        this.$unknownFields = null;
        // Null Bytes are normalised to Bytes.EMPTY, so the Bytes accessors never return null.
        this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
        this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
        this.signature = signature != null ? signature : Bytes.EMPTY;
        // The signature scheme gets no substitution: a null argument stays null here, unlike the
        // Builder, whose starting value is the ordinal-0 scheme.
        this.signatureScheme = signatureScheme;
        this.salt = salt != null ? salt : Bytes.EMPTY;
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        // connectorContract and adminKey keep null to mean "not set"; hasConnectorContract and
        // hasAdminKey test exactly that.
        this.connectorContract = connectorContract;
        this.adminKey = adminKey;
        this.lockedStake = lockedStake;
    }

    /** Use the builder to construct instances of this class. */
    public ClprCompleteConnectorTransactionBody(
            final Bytes connectorId,
            final Bytes publicKey,
            final Bytes signature,
            final Object signatureScheme,
            final Bytes salt,
            final Bytes channelId,
            final ContractID connectorContract,
            final Key adminKey,
            final long lockedStake) {
        this.$unknownFields = null;
        this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
        this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.signatureScheme = signatureScheme;
        this.salt = salt != null ? salt : Bytes.EMPTY;
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.connectorContract = connectorContract;
        this.adminKey = adminKey;
        this.lockedStake = lockedStake;
    }

    /** unknown fields includes technical details, so it is internal, not included in the API */
    private final List<com.evnovia.pbj.runtime.UnknownField> $unknownFields;

    /** Use the builder to construct instances of this class. */
    public ClprCompleteConnectorTransactionBody(
            final Bytes connectorId,
            final Bytes publicKey,
            final Bytes signature,
            final ClprSignatureScheme signatureScheme,
            final Bytes salt,
            final Bytes channelId,
            final ContractID connectorContract,
            final Key adminKey,
            final long lockedStake,
            final List<com.evnovia.pbj.runtime.UnknownField> $unknownFields) {
        // A null list stays null and is reported as empty by getUnknownFields. A non-null list is
        // wrapped in an unmodifiable view, not copied, so later changes the caller makes through
        // the original list still show through this instance.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
        this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.signatureScheme = signatureScheme;
        this.salt = salt != null ? salt : Bytes.EMPTY;
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.connectorContract = connectorContract;
        this.adminKey = adminKey;
        this.lockedStake = lockedStake;
    }

    /** Use the builder to construct instances of this class. */
    public ClprCompleteConnectorTransactionBody(
            final Bytes connectorId,
            final Bytes publicKey,
            final Bytes signature,
            final Object signatureScheme,
            final Bytes salt,
            final Bytes channelId,
            final ContractID connectorContract,
            final Key adminKey,
            final long lockedStake,
            final List<com.evnovia.pbj.runtime.UnknownField> $unknownFields) {
        // Same unknown-field handling as the ClprSignatureScheme-typed overload: null stays null,
        // anything else becomes an unmodifiable view of the caller's list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
        this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.signatureScheme = signatureScheme;
        this.salt = salt != null ? salt : Bytes.EMPTY;
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.connectorContract = connectorContract;
        this.adminKey = adminKey;
        this.lockedStake = lockedStake;
    }

    /**
     * connector_id
     *
     * @return the value, or default value if not set
     */
    public Bytes connectorId() {
        return connectorId;
    }

    /**
     * public_key
     *
     * @return the value, or default value if not set
     */
    public Bytes publicKey() {
        return publicKey;
    }

    /**
     * signature
     *
     * @return the value, or default value if not set
     */
    public Bytes signature() {
        return signature;
    }

    /**
     * signature_scheme
     *
     * @return the value, or default value if not set
     */
    public ClprSignatureScheme signatureScheme() {
        // The stored Object is converted through ClprSignatureScheme.fromObject on every call.
        return ClprSignatureScheme.fromObject(signatureScheme);
    }

    /**
     * signature_scheme
     *
     * @return the proto wire ordinal value of the field
     */
    public int signatureSchemeProtoOrdinal() {
        // This gives the wire ordinal straight from the stored Object, without going through
        // signatureScheme().
        return ClprSignatureScheme.toProtoOrdinal(signatureScheme);
    }

    /**
     * salt
     *
     * @return the value, or default value if not set
     */
    public Bytes salt() {
        return salt;
    }

    /**
     * channel_id
     *
     * @return the value, or default value if not set
     */
    public Bytes channelId() {
        return channelId;
    }

    /**
     * connector_contract
     *
     * @return the value, or null if not set
     */
    public ContractID connectorContract() {
        return connectorContract;
    }

    /**
     * admin_key
     *
     * @return the value, or null if not set
     */
    public Key adminKey() {
        return adminKey;
    }

    /**
     * locked_stake
     *
     * @return the value, or default value if not set
     */
    public long lockedStake() {
        return lockedStake;
    }

    /**
     * The unknown fields read while parsing, or an empty list if there are none.
     */
    @NonNull
    public List<com.evnovia.pbj.runtime.UnknownField> getUnknownFields() {
        // Never returns null: a missing list is reported as an immutable empty list.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * The size of this object encoded as protobuf, cached after the first call.
     */
    public int protobufSize() {
        // -1 marks "not yet computed". All inputs are final, so a recomputation after a racing
        // first call yields the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(ClprCompleteConnectorTransactionBodySchema.CONNECTOR_ID, connectorId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprCompleteConnectorTransactionBodySchema.PUBLIC_KEY, publicKey, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprCompleteConnectorTransactionBodySchema.SIGNATURE, signature, true);
            _size += ProtoWriterTools.sizeOfEnum(ClprCompleteConnectorTransactionBodySchema.SIGNATURE_SCHEME, signatureScheme);
            _size += ProtoWriterTools.sizeOfBytes(ClprCompleteConnectorTransactionBodySchema.SALT, salt, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprCompleteConnectorTransactionBodySchema.CHANNEL_ID, channelId, true);
            // sizeOfMessage is handed the nested codec so it can size a set connectorContract. A
            // null field is passed through as is.
            _size += ProtoWriterTools.sizeOfMessage(ClprCompleteConnectorTransactionBodySchema.CONNECTOR_CONTRACT, connectorContract, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ClprCompleteConnectorTransactionBodySchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(ClprCompleteConnectorTransactionBodySchema.LOCKED_STAKE, lockedStake, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final com.evnovia.pbj.runtime.UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag varint, field number << 3 | wire-type
                    // ordinal. For example, field 12 with ordinal 2 gives 98, which fits in one
                    // byte because it is below 128. The stored bytes are then added.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping if the stored
                    // length exceeds Integer.MAX_VALUE.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". If the real mixed hash happens to be -1, it is recomputed
        // on every call; the result is still correct, only not cached.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value are skipped, so a field left at its default
            // contributes nothing. For example, an instance whose only difference from DEFAULT is
            // lockedStake = 0 hashes the same as DEFAULT.
            if (connectorId != null && !connectorId.equals(DEFAULT.connectorId)) result = 31 * result + connectorId.hashCode();
            if (publicKey != null && !publicKey.equals(DEFAULT.publicKey)) result = 31 * result + publicKey.hashCode();
            if (signature != null && !signature.equals(DEFAULT.signature)) result = 31 * result + signature.hashCode();
            // The field is Object-typed, so it is hashed by its proto ordinal through
            // EnumWithProtoMetadata rather than by the object's own hashCode.
            if (signatureScheme != null && !signatureScheme.equals(DEFAULT.signatureScheme)) result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(signatureScheme));
            if (salt != null && !salt.equals(DEFAULT.salt)) result = 31 * result + salt.hashCode();
            if (channelId != null && !channelId.equals(DEFAULT.channelId)) result = 31 * result + channelId.hashCode();
            if (connectorContract != null && !connectorContract.equals(DEFAULT.connectorContract)) result = 31 * result + connectorContract.hashCode();
            if (adminKey != null && !adminKey.equals(DEFAULT.adminKey)) result = 31 * result + adminKey.hashCode();
            if (lockedStake != DEFAULT.lockedStake) result = 31 * result + Long.hashCode(lockedStake);
            // Unknown fields are hashed in list order, so the same fields in a different order
            // give a different hash.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The 31-based result is widened to long and put through shift-add and xor-shift
            // rounds to spread its bits. Only the low 32 bits are kept as the cached hash.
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
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        ClprCompleteConnectorTransactionBody thatObj = (ClprCompleteConnectorTransactionBody) that;
        // The cached hashes are compared only when both sides have already computed theirs. Equal
        // objects always produce equal hashes, so differing cached values prove inequality without
        // comparing fields.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        // The constructors and builder setters replace null Bytes with Bytes.EMPTY, so for the
        // Bytes fields this null branch never fires. It does apply to connectorContract and
        // adminKey.
        if (this.connectorId == null && thatObj.connectorId != null) return false;
        if (this.connectorId != null && !this.connectorId.equals(thatObj.connectorId)) {
            return false;
        }
        if (this.publicKey == null && thatObj.publicKey != null) return false;
        if (this.publicKey != null && !this.publicKey.equals(thatObj.publicKey)) {
            return false;
        }
        if (this.signature == null && thatObj.signature != null) return false;
        if (this.signature != null && !this.signature.equals(thatObj.signature)) {
            return false;
        }
        // The Object-typed field is compared with Object.equals on whatever value is stored.
        if (this.signatureScheme == null && thatObj.signatureScheme != null) return false;
        if (this.signatureScheme != null && !this.signatureScheme.equals(thatObj.signatureScheme)) {
            return false;
        }
        if (this.salt == null && thatObj.salt != null) return false;
        if (this.salt != null && !this.salt.equals(thatObj.salt)) {
            return false;
        }
        if (this.channelId == null && thatObj.channelId != null) return false;
        if (this.channelId != null && !this.channelId.equals(thatObj.channelId)) {
            return false;
        }
        if (this.connectorContract == null && thatObj.connectorContract != null) return false;
        if (this.connectorContract != null && !this.connectorContract.equals(thatObj.connectorContract)) {
            return false;
        }
        if (this.adminKey == null && thatObj.adminKey != null) return false;
        if (this.adminKey != null && !this.adminKey.equals(thatObj.adminKey)) {
            return false;
        }
        if (this.lockedStake != thatObj.lockedStake) {
            return false;
        }
        // A null list and an empty list of unknown fields count as equal. Otherwise the lists must
        // match element by element, in order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // The size check is a cheap early exit before the element-wise List.equals.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Unknown fields are rendered only when present and non-empty. Otherwise the text ends
        // after lockedStake.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprCompleteConnectorTransactionBody[" + "connectorId=" + connectorId + ", " + "publicKey=" + publicKey + ", " + "signature=" + signature + ", " + "signatureScheme=" + signatureScheme + ", " + "salt=" + salt + ", " + "channelId=" + channelId + ", " + "connectorContract=" + connectorContract + ", " + "adminKey=" + adminKey + ", " + "lockedStake=" + lockedStake + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * True if the {@link ClprCompleteConnectorTransactionBody#connectorContract()} field is set
     * @return true if the field is set
     */
    public boolean hasConnectorContract() {
        return connectorContract != null;
    }

    /**
     * Get the value of the {@link ClprCompleteConnectorTransactionBody#connectorContract()} field or the given default value if the value was not set
     * @param defaultValue to return if field was not set
     * @return the value, or the default value if the value was not set
     */
    public ContractID connectorContractOrElse(@NonNull final ContractID defaultValue) {
        // defaultValue is returned as given, including null, since no check is made on it.
        return hasConnectorContract() ? connectorContract : defaultValue;
    }

    /**
     * Get the value of the {@link ClprCompleteConnectorTransactionBody#connectorContract()} field or throw the exception if the value was not set
     * @return the value
     * @throws NullPointerException if the value was not set
     */
    @NonNull
    public ContractID connectorContractOrThrow() {
        // Throws NullPointerException with a message naming the field when connectorContract is
        // unset.
        return Objects.requireNonNull(connectorContract, "Field connectorContract is null");
    }

    /**
     * Executes the given {@code ifPresent} function if the value of the {@link ClprCompleteConnectorTransactionBody#connectorContract()} field was set
     * @param ifPresent the function to execute if field was set
     */
    public void ifConnectorContract(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasConnectorContract()) {
            // The consumer is not called at all when the field is unset.
            ifPresent.accept(connectorContract);
        }
    }

    /**
     * True if the {@link ClprCompleteConnectorTransactionBody#adminKey()} field is set
     * @return true if the field is set
     */
    public boolean hasAdminKey() {
        return adminKey != null;
    }

    /**
     * Get the value of the {@link ClprCompleteConnectorTransactionBody#adminKey()} field or the given default value if the value was not set
     * @param defaultValue to return if field was not set
     * @return the value, or the default value if the value was not set
     */
    public Key adminKeyOrElse(@NonNull final Key defaultValue) {
        return hasAdminKey() ? adminKey : defaultValue;
    }

    /**
     * Get the value of the {@link ClprCompleteConnectorTransactionBody#adminKey()} field or throw the exception if the value was not set
     * @return the value
     * @throws NullPointerException if the value was not set
     */
    @NonNull
    public Key adminKeyOrThrow() {
        // Throws NullPointerException with a message naming the field when adminKey is unset.
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    /**
     * Executes the given {@code ifPresent} function if the value of the {@link ClprCompleteConnectorTransactionBody#adminKey()} field was set
     * @param ifPresent the function to execute if field was set
     */
    public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasAdminKey()) {
            // The consumer is not called at all when adminKey is unset.
            ifPresent.accept(adminKey);
        }
    }

    /**
     * A builder to create a new instance of the data record.
     * @return a new builder
     */
    @NonNull
    public Builder copyBuilder() {
        // The builder starts from this instance's current field references and its unknown-field
        // list. The signature scheme is passed as the raw stored Object.
        return new Builder(connectorId, publicKey, signature, signatureScheme, salt, channelId, connectorContract, adminKey, lockedStake, $unknownFields);
    }

    /**
     * A builder to create a new instance of the data record.
     * @return a new builder
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link ClprCompleteConnectorTransactionBody}.
     * @hidden
     */
    public static final class Builder {
        /** connector_id */
        @NonNull
        private Bytes connectorId = Bytes.EMPTY;

        /** public_key */
        @NonNull
        private Bytes publicKey = Bytes.EMPTY;

        /** signature */
        @NonNull
        private Bytes signature = Bytes.EMPTY;

        /** signature_scheme */
        private Object signatureScheme = ClprSignatureScheme.fromProtobufOrdinal(0);

        /** salt */
        @NonNull
        private Bytes salt = Bytes.EMPTY;

        /** channel_id */
        @NonNull
        private Bytes channelId = Bytes.EMPTY;

        /** connector_contract */
        @Nullable
        private ContractID connectorContract = null;

        /** admin_key */
        @Nullable
        private Key adminKey = null;

        /** locked_stake */
        private long lockedStake = 0L;

        /** unknown fields includes technical details, so it is internal, not included in the API */
        private final List<UnknownField> $unknownFields;

        /** Use the builder to construct instances of this class. */
        public Builder() {
            // A fresh builder has no unknown fields and starts from the same defaults as DEFAULT.
            this.$unknownFields = null;
        }

        /** Use the builder to construct instances of this class. */
        public Builder(
            final Bytes connectorId,
            final Bytes publicKey,
            final Bytes signature,
            final ClprSignatureScheme signatureScheme,
            final Bytes salt,
            final Bytes channelId,
            final ContractID connectorContract,
            final Key adminKey,
            final long lockedStake) {
            // Null Bytes become Bytes.EMPTY, matching the record's own constructors.
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.signatureScheme = signatureScheme;
            this.salt = salt != null ? salt : Bytes.EMPTY;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.connectorContract = connectorContract;
            this.adminKey = adminKey;
            this.lockedStake = lockedStake;
            this.$unknownFields = null;
        }

        /** Use the builder to construct instances of this class. */
        public Builder(
            final Bytes connectorId,
            final Bytes publicKey,
            final Bytes signature,
            final Object signatureScheme,
            final Bytes salt,
            final Bytes channelId,
            final ContractID connectorContract,
            final Key adminKey,
            final long lockedStake) {
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.signatureScheme = signatureScheme;
            this.salt = salt != null ? salt : Bytes.EMPTY;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.connectorContract = connectorContract;
            this.adminKey = adminKey;
            this.lockedStake = lockedStake;
            this.$unknownFields = null;
        }

        /** Use the builder to construct instances of this class. */
        public Builder(
            final Bytes connectorId,
            final Bytes publicKey,
            final Bytes signature,
            final ClprSignatureScheme signatureScheme,
            final Bytes salt,
            final Bytes channelId,
            final ContractID connectorContract,
            final Key adminKey,
            final long lockedStake,
            List<UnknownField> $unknownFields) {
            // A null list stays null; anything else is held as an unmodifiable view of the
            // caller's list.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.signatureScheme = signatureScheme;
            this.salt = salt != null ? salt : Bytes.EMPTY;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.connectorContract = connectorContract;
            this.adminKey = adminKey;
            this.lockedStake = lockedStake;
        }

        /** Use the builder to construct instances of this class. */
        public Builder(
            final Bytes connectorId,
            final Bytes publicKey,
            final Bytes signature,
            final Object signatureScheme,
            final Bytes salt,
            final Bytes channelId,
            final ContractID connectorContract,
            final Key adminKey,
            final long lockedStake,
            List<UnknownField> $unknownFields) {
            // Same unknown-field handling as the ClprSignatureScheme-typed overload.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.signatureScheme = signatureScheme;
            this.salt = salt != null ? salt : Bytes.EMPTY;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.connectorContract = connectorContract;
            this.adminKey = adminKey;
            this.lockedStake = lockedStake;
        }

        /**
         * Build the ClprCompleteConnectorTransactionBody.
         * @return builds the transaction body object
         */
        @NonNull
        public ClprCompleteConnectorTransactionBody build() {
            // signatureScheme is Object-typed here, so this call resolves to the ten-argument
            // Object overload of the constructor.
            return new ClprCompleteConnectorTransactionBody(connectorId,publicKey,signature,signatureScheme,salt,channelId,connectorContract,adminKey,lockedStake,$unknownFields);
        }

        /**
         * Sets the value of the {@link ClprCompleteConnectorTransactionBody#connectorId() connectorId} field in the builder.
         * @param connectorId field value
         * @return builder
         */
        @NonNull
        public Builder connectorId(@NonNull final Bytes connectorId) {
            // Despite the @NonNull annotation, a null argument is tolerated and stored as
            // Bytes.EMPTY.
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the value of the {@link ClprCompleteConnectorTransactionBody#publicKey() publicKey} field in the builder.
         * @param publicKey field value
         * @return builder
         */
        @NonNull
        public Builder publicKey(@NonNull final Bytes publicKey) {
            this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the value of the {@link ClprCompleteConnectorTransactionBody#signature() signature} field in the builder.
         * @param signature field value
         * @return builder
         */
        @NonNull
        public Builder signature(@NonNull final Bytes signature) {
            this.signature = signature != null ? signature : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the value of the {@link ClprCompleteConnectorTransactionBody#signatureScheme() signatureScheme} field in the builder.
         * @param signatureScheme field value
         * @return builder
         */
        @NonNull
        public Builder signatureScheme(final ClprSignatureScheme signatureScheme) {
            // No null substitution is made here. Passing null stores null rather than the
            // ordinal-0 default the builder started with.
            this.signatureScheme = signatureScheme;
            return this;
        }

        /**
         * Sets the value of the {@link ClprCompleteConnectorTransactionBody#salt() salt} field in the builder.
         * @param salt field value
         * @return builder
         */
        @NonNull
        public Builder salt(@NonNull final Bytes salt) {
            this.salt = salt != null ? salt : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the value of the {@link ClprCompleteConnectorTransactionBody#channelId() channelId} field in the builder.
         * @param channelId field value
         * @return builder
         */
        @NonNull
        public Builder channelId(@NonNull final Bytes channelId) {
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the value of the {@link ClprCompleteConnectorTransactionBody#connectorContract() connectorContract} field in the builder.
         * @param connectorContract field value
         * @return builder
         */
        @NonNull
        public Builder connectorContract(@Nullable final ContractID connectorContract) {
            // Passing null clears the field, so hasConnectorContract() on the built record reports
            // false.
            this.connectorContract = connectorContract;
            return this;
        }

        /**
         * Sets the value of the {@link ClprCompleteConnectorTransactionBody#connectorContract() connectorContract} field in the builder.
         *
         * <p>This method is similar to {@link #connectorContract(ContractID)}, but uses a builder to provide the value.
         * @param builder the builder for the field value
         * @return builder
         */
        @NonNull
        public Builder connectorContract(@NonNull final ContractID.Builder builder) {
            // The given builder is built immediately, so later changes to it are not seen by this
            // builder.
            this.connectorContract = builder.build();
            return this;
        }

        /**
         * Sets the value of the {@link ClprCompleteConnectorTransactionBody#adminKey() adminKey} field in the builder.
         * @param adminKey field value
         * @return builder
         */
        @NonNull
        public Builder adminKey(@Nullable final Key adminKey) {
            // Passing null clears the field, so hasAdminKey() on the built record reports false.
            this.adminKey = adminKey;
            return this;
        }

        /**
         * Sets the value of the {@link ClprCompleteConnectorTransactionBody#adminKey() adminKey} field in the builder.
         *
         * <p>This method is similar to {@link #adminKey(Key)}, but uses a builder to provide the value.
         * @param builder the builder for the field value
         * @return builder
         */
        @NonNull
        public Builder adminKey(@NonNull final Key.Builder builder) {
            // The given builder is built immediately, so later changes to it are not seen by this
            // builder.
            this.adminKey = builder.build();
            return this;
        }

        /**
         * Sets the value of the {@link ClprCompleteConnectorTransactionBody#lockedStake() lockedStake} field in the builder.
         * @param lockedStake field value
         * @return builder
         */
        @NonNull
        public Builder lockedStake(final long lockedStake) {
            this.lockedStake = lockedStake;
            return this;
        }

        /** @return the current value of connector_id. */
        public Bytes connectorId() {
            return connectorId;
        }

        /** @return the current value of public_key. */
        public Bytes publicKey() {
            return publicKey;
        }

        /** @return the current value of signature. */
        public Bytes signature() {
            return signature;
        }

        /** @return the current value of signature_scheme. */
        public ClprSignatureScheme signatureScheme() {
            // The stored Object is converted on every call and is not cached.
            return ClprSignatureScheme.fromObject(signatureScheme);
        }

        /** @return the proto wire ordinal value of the field. */
        public int signatureSchemeProtoOrdinal() {
            // Gives the wire ordinal straight from the stored Object.
            return ClprSignatureScheme.toProtoOrdinal(signatureScheme);
        }

        /** @return the current value of salt. */
        public Bytes salt() {
            return salt;
        }

        /** @return the current value of channel_id. */
        public Bytes channelId() {
            return channelId;
        }

        /** @return the current value of connector_contract. */
        public ContractID connectorContract() {
            return connectorContract;
        }

        /** @return the current value of admin_key. */
        public Key adminKey() {
            return adminKey;
        }

        /** @return the current value of locked_stake. */
        public long lockedStake() {
            return lockedStake;
        }
    }

}
