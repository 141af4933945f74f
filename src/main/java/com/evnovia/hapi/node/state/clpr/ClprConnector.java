package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.state.clpr.codec.ClprConnectorJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprConnectorProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprConnectorSchema;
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
 * <p>
 * CLPR Connector State
 * <p>
 * State for one CLPR Connector.
 */
public final class ClprConnector {

    /**
     * PROTOBUF and JSON are shared, one instance per class, and are the entry points for binary
     * and JSON encoding of this type.
     */
    public static final Codec<ClprConnector> PROTOBUF = new ClprConnectorProtoCodec();

    public static final JsonCodec<ClprConnector> JSON = new ClprConnectorJsonCodec();

    /**
     * Default instance of ClprConnector
     */
    public static final ClprConnector DEFAULT = newBuilder().build();

    /**
     * connectorId is the unique id of the Connector.
     */
    @NonNull
    private final Bytes connectorId;
    /**
     * channelId is the Id of the Connected Channel.
     */
    @NonNull
    private final Bytes channelId;
    /**
     * connectorContract is the ContractID of the smart contract that implements this connector.
     */
    @Nullable
    private final ContractID connectorContract;
    /**
     * adminKey is the admin key of this Connector, that can be used to perform administrative functions on the
     * Connector.
     * <p>
     * there MAY NOT be an admin key if the connector is system connector controlled by Tss Key
     */
    @Nullable
    private final Key adminKey;
    /**
     * lockedStake is the amount of tokens locked by this connector.
     */
    private final long lockedStake;
    /**
     * slashCount is the number of times this connector has been slashed.
     */
    private final int slashCount;
    /**
     * inFlightMessageCount is the number of messages currently in flight for this connector.
     */
    private final long inFlightMessageCount;
    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;
    /**
     * These are fields read from the wire that this schema does not define. A null list and an
     * empty list are treated alike by equals(), hashCode() and getUnknownFields().
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Null byte ids are replaced by Bytes.EMPTY, so connectorId and channelId are never null. A
     * null connectorContract or adminKey is kept and means the field is unset. Numbers are stored
     * as given with no range check, so a negative stake or count is accepted.
     */
    public ClprConnector(Bytes connectorId, Bytes channelId, ContractID connectorContract, Key adminKey,
            long lockedStake, int slashCount, long inFlightMessageCount) {
        $unknownFields = null;
        this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.connectorContract = connectorContract;
        this.adminKey = adminKey;
        this.lockedStake = lockedStake;
        this.slashCount = slashCount;
        this.inFlightMessageCount = inFlightMessageCount;
    }

    /**
     * This follows the same rules as the constructor above. Unknown fields are kept behind an
     * unmodifiable view, so callers of getUnknownFields() cannot add or remove entries through it.
     */
    public ClprConnector(Bytes connectorId, Bytes channelId, ContractID connectorContract, Key adminKey,
            long lockedStake, int slashCount, long inFlightMessageCount, List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.connectorContract = connectorContract;
        this.adminKey = adminKey;
        this.lockedStake = lockedStake;
        this.slashCount = slashCount;
        this.inFlightMessageCount = inFlightMessageCount;
    }

    public Bytes connectorId() {
        return connectorId;
    }

    public Bytes channelId() {
        return channelId;
    }

    public ContractID connectorContract() {
        return connectorContract;
    }

    public Key adminKey() {
        return adminKey;
    }

    public long lockedStake() {
        return lockedStake;
    }

    public int slashCount() {
        return slashCount;
    }

    public long inFlightMessageCount() {
        return inFlightMessageCount;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // When no unknown fields were read, the shared empty list is returned, so the result is
        // never null.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * The size is computed once and cached in $protobufEncodedSize. Every input is final, so two
     * threads racing here can only store the same value twice.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(ClprConnectorSchema.CONNECTOR_ID, connectorId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprConnectorSchema.CHANNEL_ID, channelId, true);
            _size += ProtoWriterTools.sizeOfMessage(ClprConnectorSchema.CONNECTOR_CONTRACT, connectorContract,
                    ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ClprConnectorSchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(ClprConnectorSchema.LOCKED_STAKE, lockedStake, true);
            _size += ProtoWriterTools.sizeOfInteger(ClprConnectorSchema.SLASH_COUNT, slashCount, true);
            _size += ProtoWriterTools.sizeOfLong(ClprConnectorSchema.IN_FLIGHT_MESSAGE_COUNT, inFlightMessageCount,
                    true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field is counted as its tag plus its raw bytes. The tag puts
                    // the field number above a 3-bit wire type. For example, field 9 with wire
                    // type ordinal 2 gives 9 << 3 | 2 = 74, which takes one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping if a byte
                    // length exceeds int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // -1 means the hash has not been computed yet. A hash that mixes down to exactly -1 is
        // therefore recomputed on every call; the result is still correct, just not cached.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value adds nothing, so an all-default instance hashes
            // from result 1 alone. The null tests on the two byte ids never fire, because the
            // constructors replace null with Bytes.EMPTY.
            if (connectorId != null && !connectorId.equals(DEFAULT.connectorId)) {
                result = 31 * result + connectorId.hashCode();
            }
            if (channelId != null && !channelId.equals(DEFAULT.channelId)) {
                result = 31 * result + channelId.hashCode();
            }
            if (connectorContract != null && !connectorContract.equals(DEFAULT.connectorContract)) {
                result = 31 * result + connectorContract.hashCode();
            }
            if (adminKey != null && !adminKey.equals(DEFAULT.adminKey)) {
                result = 31 * result + adminKey.hashCode();
            }
            if (lockedStake != DEFAULT.lockedStake) {
                result = 31 * result + Long.hashCode(lockedStake);
            }
            if (slashCount != DEFAULT.slashCount) {
                result = 31 * result + Integer.hashCode(slashCount);
            }
            if (inFlightMessageCount != DEFAULT.inFlightMessageCount) {
                result = 31 * result + Long.hashCode(inFlightMessageCount);
            }
            // Unknown fields are folded in list order, matching the ordered List.equals used in
            // equals(). The same fields in a different order hash differently.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // bit mixing to spread the hash
            long hashCode = result;
            // Shift-add and shift-xor rounds over 64 bits spread the bits of result before it is
            // cut to int. Equal inputs always give equal output, so equals() and hashCode() stay
            // consistent if these steps change.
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

    @Override
    public boolean equals(Object that) {
        // An exact class match is required, which also rejects null and every other type.
        if (that != null && getClass() == that.getClass()) {
            ClprConnector thatObj = (ClprConnector) that;
            // This shortcut applies only when both hashes are already cached. Different hashes
            // prove the objects differ; equal hashes prove nothing, so the field checks still run.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (connectorId == null && thatObj.connectorId != null) {
                return false;
            }
            if (connectorId != null && !connectorId.equals(thatObj.connectorId)) {
                return false;
            }
            if (channelId == null && thatObj.channelId != null) {
                return false;
            }
            if (channelId != null && !channelId.equals(thatObj.channelId)) {
                return false;
            }
            if (connectorContract == null && thatObj.connectorContract != null) {
                return false;
            }
            if (connectorContract != null && !connectorContract.equals(thatObj.connectorContract)) {
                return false;
            }
            if (adminKey == null && thatObj.adminKey != null) {
                return false;
            }
            if (adminKey != null && !adminKey.equals(thatObj.adminKey)) {
                return false;
            }
            if (lockedStake != thatObj.lockedStake) {
                return false;
            }
            if (slashCount != thatObj.slashCount) {
                return false;
            }
            if (inFlightMessageCount != thatObj.inFlightMessageCount) {
                return false;
            }
            // A null list and an empty list count as equal. Otherwise the sizes must match, then
            // the elements in order.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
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
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Unknown fields are appended only when present, so an instance without them prints just
        // the seven named fields.
        return "ClprConnector[connectorId=" + connectorId + ", channelId=" + channelId + ", connectorContract="
                + connectorContract + ", adminKey=" + adminKey + ", lockedStake=" + lockedStake + ", slashCount="
                + slashCount + ", inFlightMessageCount=" + inFlightMessageCount + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Check if connectorContract field is set.
     *
     * @return true if field exists, false if not set
     */
    public boolean hasConnectorContract() {
        // Presence means non-null. A set ContractID whose own fields are all defaults still counts
        // as present.
        return connectorContract != null;
    }

    /**
     * If contains a value for connectorContract, return it, else return the passed defaultValue
     *
     * @param defaultValue to be returned in the field is not set
     * @return connectorContract else defaultValue if null
     */
    public ContractID connectorContractOrElse(@NonNull final ContractID defaultValue) {
        return hasConnectorContract() ? connectorContract : defaultValue;
    }

    /**
     * If contains a value for connectorContract, return it, else throw NullPointerException.
     *
     * @return connectorContract
     * @throws NullPointerException if this field is not set
     */
    @NonNull
    public ContractID connectorContractOrThrow() {
        return Objects.requireNonNull(connectorContract, "Field connectorContract is null");
    }

    /**
     * If contains a value for connectorContract, run the passed consumer, else noop.
     *
     * @param ifPresent the consumer to receive non-default value
     */
    public void ifConnectorContract(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasConnectorContract()) {
            ifPresent.accept(connectorContract);
        }
    }

    /**
     * Check if adminKey field is set.
     *
     * @return true if field exists, false if not set
     */
    public boolean hasAdminKey() {
        return adminKey != null;
    }

    /**
     * If contains a value for adminKey, return it, else return the passed defaultValue
     *
     * @param defaultValue to be returned in the field is not set
     * @return adminKey else defaultValue if null
     */
    public Key adminKeyOrElse(@NonNull final Key defaultValue) {
        return hasAdminKey() ? adminKey : defaultValue;
    }

    /**
     * If contains a value for adminKey, return it, else throw NullPointerException.
     *
     * @return adminKey
     * @throws NullPointerException if this field is not set
     */
    @NonNull
    public Key adminKeyOrThrow() {
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    /**
     * If contains a value for adminKey, run the passed consumer, else noop.
     *
     * @param ifPresent the consumer to receive non-default value
     */
    public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasAdminKey()) {
            ifPresent.accept(adminKey);
        }
    }

    /**
     * Create copy of this record builder. Effectively keeping the state
     * @return copy of builder.
     */
    public Builder copyBuilder() {
        // Every field, unknown fields included, is copied into a new builder. The record is
        // immutable, so changes made through the returned builder never affect it.
        return new Builder(connectorId, channelId, connectorContract, adminKey, lockedStake, slashCount,
                inFlightMessageCount, $unknownFields);
    }

    /**
     * Create regular Builder for ClprConnector
     *
     * @return new builder for ClprConnector
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * CLPR Connector State
     * <p>
     * State for one CLPR Connector.
     */
    public static final class Builder {
        /**
         * connectorId is the unique id of the Connector.
         */
        @NonNull
        private Bytes connectorId = Bytes.EMPTY;
        /**
         * channelId is the Id of the Connected Channel.
         */
        @NonNull
        private Bytes channelId = Bytes.EMPTY;
        /**
         * connectorContract is the ContractID of the smart contract that implements this connector.
         */
        @Nullable
        private ContractID connectorContract = null;
        /**
         * adminKey is the admin key of this Connector, that can be used to perform administrative functions on the
         * Connector.
         *
         * <p>
         * there MAY NOT be an admin key if the connector is system connector controlled by Tss Key
         */
        @Nullable
        private Key adminKey = null;
        /**
         * lockedStake is the amount of tokens locked by this connector.
         */
        private long lockedStake = 0L;
        /**
         * slashCount is the number of times this connector has been slashed.
         */
        private int slashCount = 0;
        /**
         * inFlightMessageCount is the number of messages currently in flight for this connector.
         */
        private long inFlightMessageCount = 0L;
        /**
         * This is final and set only by the constructors, so no setter can change it.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Create empty builder
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Create builder and initialize with values from record being built
         */
        public Builder(final Bytes connectorId, final Bytes channelId, final ContractID connectorContract, final Key adminKey, final long lockedStake, final int slashCount, final long inFlightMessageCount) {
            $unknownFields = null;
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.connectorContract = connectorContract;
            this.adminKey = adminKey;
            this.lockedStake = lockedStake;
            this.slashCount = slashCount;
            this.inFlightMessageCount = inFlightMessageCount;
        }

        /**
         * Create builder and initialize with values and unknown fields from record being built
         */
        public Builder(final Bytes connectorId, final Bytes channelId, final ContractID connectorContract, final Key adminKey, final long lockedStake, final int slashCount, final long inFlightMessageCount, final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.connectorContract = connectorContract;
            this.adminKey = adminKey;
            this.lockedStake = lockedStake;
            this.slashCount = slashCount;
            this.inFlightMessageCount = inFlightMessageCount;
        }

        /**
         * Build a record from builder
         *
         * @return record from builder
         */
        public ClprConnector build() {
            // Each call creates a new immutable record, so one builder can produce several
            // independent records.
            return new ClprConnector(connectorId, channelId, connectorContract, adminKey, lockedStake, slashCount, inFlightMessageCount, $unknownFields);
        }

        /**
         * Set value for property connectorId
         * <p>
         * The field default is the empty Bytes
         *
         * @param connectorId to set
         * @return builder to use in fluent style
         */
        public Builder connectorId(@NonNull final Bytes connectorId) {
            // Null is replaced by Bytes.EMPTY despite the @NonNull marker, so the builder never
            // holds a null id.
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            return this;
        }

        /**
         * Set value for property channelId
         * <p>
         * The field default is the empty Bytes
         *
         * @param channelId to set
         * @return builder to use in fluent style
         */
        public Builder channelId(@NonNull final Bytes channelId) {
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            return this;
        }

        /**
         * Set value for property connectorContract
         * <p>
         * The field default is the unset or cleared value.
         *
         * @param connectorContract to set
         * @return builder to use in fluent style
         */
        public Builder connectorContract(@Nullable ContractID connectorContract) {
            // Null clears the field, so hasConnectorContract() on the built record returns false.
            this.connectorContract = connectorContract;
            return this;
        }

        /**
         * Set value for property connectorContract using Builder
         * <p>
         * The field default is the unset or cleared value.
         *
         * @param builder to set
         * @return builder to use in fluent style
         */
        public Builder connectorContract(final ContractID.Builder builder) {
            // The nested builder is built immediately, so later changes to that builder are not
            // seen here.
            this.connectorContract = builder.build();
            return this;
        }

        /**
         * Set value for property adminKey
         * <p>
         * The field default is the unset or cleared value.
         *
         * @param adminKey to set
         * @return builder to use in fluent style
         */
        public Builder adminKey(@Nullable Key adminKey) {
            // Null clears the field; the field comment allows a connector with no admin key.
            this.adminKey = adminKey;
            return this;
        }

        /**
         * Set value for property adminKey using Builder
         * <p>
         * The field default is the unset or cleared value.
         *
         * @param builder to set
         * @return builder to use in fluent style
         */
        public Builder adminKey(final Key.Builder builder) {
            // The nested builder is built immediately, so later changes to that builder are not
            // seen here.
            this.adminKey = builder.build();
            return this;
        }

        /**
         * Set value for property lockedStake
         * <p>
         * The field default is zero.
         *
         * @param lockedStake to set
         * @return builder to use in fluent style
         */
        public Builder lockedStake(final long lockedStake) {
            // There is no range check; a negative value is stored and encoded as given.
            this.lockedStake = lockedStake;
            return this;
        }

        /**
         * Set value for property slashCount
         * <p>
         * The field default is zero.
         *
         * @param slashCount to set
         * @return builder to use in fluent style
         */
        public Builder slashCount(final int slashCount) {
            this.slashCount = slashCount;
            return this;
        }

        /**
         * Set value for property inFlightMessageCount
         * <p>
         * The field default is zero.
         *
         * @param inFlightMessageCount to set
         * @return builder to use in fluent style
         */
        public Builder inFlightMessageCount(final long inFlightMessageCount) {
            this.inFlightMessageCount = inFlightMessageCount;
            return this;
        }

        /**
         * Get value for connectorId
         *
         * @return connectorId
         */
        public Bytes connectorId() {
            return connectorId;
        }

        /**
         * Get value for channelId
         *
         * @return channelId
         */
        public Bytes channelId() {
            return channelId;
        }

        /**
         * Get value for connectorContract
         *
         * @return connectorContract
         */
        public ContractID connectorContract() {
            return connectorContract;
        }

        /**
         * Get value for adminKey
         *
         * @return adminKey
         */
        public Key adminKey() {
            return adminKey;
        }

        /**
         * Get value for lockedStake
         *
         * @return lockedStake
         */
        public long lockedStake() {
            return lockedStake;
        }

        /**
         * Get value for slashCount
         *
         * @return slashCount
         */
        public int slashCount() {
            return slashCount;
        }

        /**
         * Get value for inFlightMessageCount
         *
         * @return inFlightMessageCount
         */
        public long inFlightMessageCount() {
            return inFlightMessageCount;
        }
    }
}
