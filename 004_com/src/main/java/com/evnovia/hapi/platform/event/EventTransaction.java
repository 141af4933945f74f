package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.platform.event.codec.EventTransactionProtoCodec;
import com.evnovia.hapi.platform.event.schema.EventTransactionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * <p>
 * A single transaction within an event, holding one of several transaction kinds and its group role.
 * </p>
 */
public final class EventTransaction {
    /** Codec for reading and writing this message in protobuf format */
    public static final Codec<EventTransaction> PROTOBUF = new com.evnovia.hapi.platform.event.codec.EventTransactionProtoCodec();
    /** Codec for reading and writing this message in JSON format */
    public static final JsonCodec<EventTransaction> JSON = new com.evnovia.hapi.platform.event.codec.EventTransactionJsonCodec();
    /**
     * Use this for default value of this message.
     */
    public static final EventTransaction DEFAULT = newBuilder().build();
    /**
     * <p>
     * Enumeration of possible Transaction kinds
     * </p>
     */
    private final OneOf<TransactionOneOfType> transaction;
    /**
     * <p>
     * Transaction group role(e.g transaction start, continue or end of group)
     * </p>
     */
    private final TransactionGroupRole transactionGroupRole;
    // Hidden field to cache hashCode
    private int $hashCode = -1;
    // Hidden field to cache protobuf encoded size
    private int $protobufEncodedSize = -1;
    /**
     * Create a new instance of this message, normally only called from the Builder or a Codec. This constructor is
     * intended for use by parsers and other internal methods.
     *
     * @param transaction This parameter must not be null
     * @param transactionGroupRole
     */
    public EventTransaction(
            @NonNull final OneOf<TransactionOneOfType> transaction,
            final TransactionGroupRole transactionGroupRole) {
        // The oneof must be present even when no kind is chosen. Every accessor below calls
        // transaction.kind() without a null check, so a null is rejected here at construction
        // rather than on first use.
        if (transaction == null) {
            throw new NullPointerException("Parameter 'transaction' must be supplied and can not be null");
        } else {
            this.transaction = transaction;
        }
        // The group role is not checked and may be null. A null role is skipped by hashCode like
        // the default role, but equals still tells the two apart.
        this.transactionGroupRole = transactionGroupRole;
    }

    /**
     * Return OneOf type Transaction, default is OneOf with Kind Transaction.UNSET
     */
    public OneOf<TransactionOneOfType> transaction() {
        return transaction;
    }

    /**
     * Return field transactionGroupRole.
     */
    public TransactionGroupRole transactionGroupRole() {
        return transactionGroupRole;
    }

    /**
     * Returns the number of bytes this object will take when serialized to the protobuf binary format. The result is
     * computed once and cached.
     *
     * @return The number of bytes required to write this object to protobuf
     */
    public int protobufSize() {
        // -1 means "not yet computed". All fields are final, so a stored size stays valid.
        // Concurrent first calls may each compute it, but they all store the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The kind is tested before each cast, so the cast matches the value type the builder
            // stores for that kind. Only one branch can run because kind holds a single value. An
            // unset oneof adds no bytes for the transaction.
            if (transaction.kind() == TransactionOneOfType.APPLICATION_TRANSACTION) {
                _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes(
                        EventTransactionSchema.APPLICATION_TRANSACTION,
                        (com.evnovia.pbj.runtime.io.buffer.RandomAccessData) transaction.as(),
                        true);
            }
            if (transaction.kind() == TransactionOneOfType.STATE_SIGNATURE_TRANSACTION) {
                _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(
                        EventTransactionSchema.STATE_SIGNATURE_TRANSACTION,
                        (StateSignatureTransaction) transaction.as(),
                        StateSignatureTransaction.PROTOBUF);
            }
            // The role is sized for every kind, including an unset transaction.
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfEnum(
                    EventTransactionSchema.TRANSACTION_GROUP_ROLE, transactionGroupRole);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Same -1 sentinel as the size cache. A mixed result that happens to equal -1 is
        // recomputed on each call and gives the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to the DEFAULT instance's are left out, so a default-valued field adds
            // nothing. Equal objects skip the same fields, which keeps hashCode consistent with
            // equals.
            if (transaction != null && !transaction.equals(DEFAULT.transaction)) {
                result = 31 * result + transaction.hashCode();
            }
            if (transactionGroupRole != null && !transactionGroupRole.equals(DEFAULT.transactionGroupRole)) {
                // The protobuf ordinal is hashed instead of the enum itself, because Enum.hashCode
                // is identity-based and would change between JVM runs. Example: role ordinal 2
                // with a default transaction gives result 31 * 1 + 2 = 33.
                result = 31 * result + Integer.hashCode(transactionGroupRole.protoOrdinal());
            }
            // The mixing is done in long so the left shifts keep bits above 32, and the later
            // unsigned right shifts fold them back. The final cast keeps the low 32 bits. Example:
            // result 1 becomes 1073741825 after the first step and 1073741833 after the second.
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

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            final EventTransaction thatObj = (EventTransaction) that;
            if (this.transaction == null && thatObj.transaction != null) {
                return false;
            }
            if (this.transaction != null && !this.transaction.equals(thatObj.transaction)) {
                return false;
            }
            // A null role equals only another null role. Enum values compare by identity.
            if (this.transactionGroupRole == null && thatObj.transactionGroupRole != null) {
                return false;
            }
            if (this.transactionGroupRole != null && !this.transactionGroupRole.equals(thatObj.transactionGroupRole)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EventTransaction[");
        sb.append("transaction=").append(transaction).append(", ");
        sb
                .append("transactionGroupRole=")
                .append(transactionGroupRole)
                .append(']');
        return sb.toString();
    }
    /**
     * <p>
     * Plain, opaque, application transaction contents.
     * </p>
     * <p>
     * Given an opaque, serialized blob provided by an application, deliver that
     * transaction to the swirld application. Hashgraph will treat them as
     * array of bytes of unknown semantics, and just deliver to the application
     * using the consistent ordering required by the consensus algorithm.
     * </p>
     * @return value for field {@code applicationTransaction}
     */

    public @Nullable Bytes applicationTransaction() {
        // Returns null whenever another kind is set, or none is. The cast relies on the builder
        // storing Bytes for this kind.
        return transaction.kind() == TransactionOneOfType.APPLICATION_TRANSACTION
                ? (Bytes) transaction.value()
                : null;
    }
    /**
     * <p>
     * Plain, opaque, application transaction contents.
     * </p>
     * <p>
     * Given an opaque, serialized blob provided by an application, deliver that
     * transaction to the swirld application. Hashgraph will treat them as
     * array of bytes of unknown semantics, and just deliver to the application
     * using the consistent ordering required by the consensus algorithm.
     * </p>
     * @return true if field applicationTransaction exists, false otherwise
     */
    public boolean hasApplicationTransaction() {
        return transaction.kind() == TransactionOneOfType.APPLICATION_TRANSACTION;
    }
    /**
     * <p>
     * Plain, opaque, application transaction contents.
     * </p>
     * <p>
     * Given an opaque, serialized blob provided by an application, deliver that
     * transaction to the swirld application. Hashgraph will treat them as
     * array of bytes of unknown semantics, and just deliver to the application
     * using the consistent ordering required by the consensus algorithm.
     * </p>
     * @return value for field applicationTransaction or else defaultValue
     */
    public Bytes applicationTransactionOrElse(@NonNull final Bytes defaultValue) {
        // Only the kind is tested, so defaultValue is returned only when another kind, or none, is
        // set.
        return hasApplicationTransaction() ? applicationTransaction() : defaultValue;
    }
    /**
     * <p>
     * Plain, opaque, application transaction contents.
     * </p>
     * <p>
     * Given an opaque, serialized blob provided by an application, deliver that
     * transaction to the swirld application. Hashgraph will treat them as
     * array of bytes of unknown semantics, and just deliver to the application
     * using the consistent ordering required by the consensus algorithm.
     * </p>
     * @return value for field applicationTransaction
     */
    public @NonNull Bytes applicationTransactionOrThrow() {
        // Throws NullPointerException with this message when any other kind is set.
        return Objects.requireNonNull(applicationTransaction(), "Field applicationTransaction is null");
    }
    /**
     * <p>
     * See StateSignatureTransaction.proto
     * </p>
     * <p>
     * A transaction that contains a system-generated signature over the
     * entire state that existed at a specific "round", together witht the
     * hash of that state (generated deterministically on every node, but
     * attended by and timestamped by consensus to place it in context.)
     * </p>
     * @return value for field {@code stateSignatureTransaction}
     */
    public @Nullable StateSignatureTransaction stateSignatureTransaction() {
        // Returns null whenever another kind is set, or none is. The cast relies on the builder
        // storing a StateSignatureTransaction for this kind.
        return transaction.kind() == TransactionOneOfType.STATE_SIGNATURE_TRANSACTION
                ? (StateSignatureTransaction) transaction.value()
                : null;
    }
    /**
     * <p>
     * See StateSignatureTransaction.proto
     * </p>
     * <p>
     * A transaction that contains a system-generated signature over the
     * entire state that existed at a specific "round", together witht the
     * hash of that state (generated deterministically on every node, but
     * attended by and timestamped by consensus to place it in context.)
     * </p>
     * @return true if field stateSignatureTransaction exists, false otherwise
     */
    public boolean hasStateSignatureTransaction() {
        return transaction.kind() == TransactionOneOfType.STATE_SIGNATURE_TRANSACTION;
    }
    /**
     * <p>
     * See StateSignatureTransaction.proto
     * </p>
     * <p>
     * A transaction that contains a system-generated signature over the
     * entire state that existed at a specific "round", together witht the
     * hash of that state (generated deterministically on every node, but
     * attended by and timestamped by consensus to place it in context.)
     * </p>
     * @return value for field stateSignatureTransaction or else defaultValue
     */
    public StateSignatureTransaction stateSignatureTransactionOrElse(
            @NonNull final StateSignatureTransaction defaultValue) {
        // Only the kind is tested. The builder accepts a null value for this kind, and in that
        // case this returns null instead of defaultValue.
        return hasStateSignatureTransaction() ? stateSignatureTransaction() : defaultValue;
    }
    /**
     * <p>
     * See StateSignatureTransaction.proto
     * </p>
     * <p>
     * A transaction that contains a system-generated signature over the
     * entire state that existed at a specific "round", together witht the
     * hash of that state (generated deterministically on every node, but
     * attended by and timestamped by consensus to place it in context.)
     * </p>
     * @return value for field stateSignatureTransaction
     */
    public @NonNull StateSignatureTransaction stateSignatureTransactionOrThrow() {
        // Throws NullPointerException when another kind is set, or when this kind was set with a
        // null value.
        return Objects.requireNonNull(stateSignatureTransaction(), "Field stateSignatureTransaction is null");
    }
    /**
     * Return a builder containing a copy of this structures data.
     *
     * @return A builder containing a copy of this structures data
     */
    public Builder copyBuilder() {
        // The new builder gets the same OneOf and role references. This instance has only final
        // fields, so later builder calls never reach it.
        return new Builder(transaction, transactionGroupRole);
    }

    /**
     * Creates a new builder
     * @return a new instance of this builder to be configured and then built
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * <p>
     * Type enumeration for single EventTransaction.
     * </p>
     */
    public enum TransactionOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET carries -1, which is not a protobuf field number. It can never come back from
         * fromProtobufOrdinal or fromString.
         */
        UNSET(-1, "UNSET"),
        APPLICATION_TRANSACTION(1, "application_transaction"),
        STATE_SIGNATURE_TRANSACTION(2, "state_signature_transaction");
        /** The original protobuf field ordinal */
        private final int protoOrdinal;
        /** The original protobuf field name */
        private final String protoName;
        /**
         * Create a new Transaction.Kind
         */
        private TransactionOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }
        /**
         * {@inheritDoc}
         */

        public int protoOrdinal() {
            return protoOrdinal;
        }
        /**
         * {@inheritDoc}
         */

        public String protoName() {
            return protoName;
        }

        /**
         * Helper method for converting from an ordinal to the enum
         * @param ordinal Protobuf ordinal of enum value to get
         * @return enum with given protobuf ordinal
         * @throws java.lang.IllegalArgumentException if ordinal has no matching enum value
         */
        public static TransactionOneOfType fromProtobufOrdinal(int ordinal) {
            // Only field numbers 1 and 2 map back. Zero, -1 and any other value throw, so UNSET is
            // never returned.
            switch (ordinal) {
                case 1:
                    return APPLICATION_TRANSACTION;
                case 2:
                    return STATE_SIGNATURE_TRANSACTION;
                default:
                    throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            }
        }

        public static TransactionOneOfType fromString(String name) {
            // Accepts both the Java constant name and the protobuf field name. UNSET is not
            // accepted, and a null name throws NullPointerException from the string switch.
            return switch (name) {
                case "APPLICATION_TRANSACTION", "application_transaction" -> APPLICATION_TRANSACTION;
                case "STATE_SIGNATURE_TRANSACTION", "state_signature_transaction" -> STATE_SIGNATURE_TRANSACTION;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * A fresh builder starts from the codec's shared TRANSACTION_UNSET value. DEFAULT is built
         * the same way, so an untouched builder builds a transaction equal to DEFAULT.transaction.
         */
        private OneOf<TransactionOneOfType> transaction = EventTransactionProtoCodec.TRANSACTION_UNSET;
        /**
         * Starts at the role whose protobuf ordinal is 0, the value an absent enum field takes in
         * proto3.
         */
        private TransactionGroupRole transactionGroupRole = TransactionGroupRole.fromProtobufOrdinal(0);
        /**
         * Create an empty builder
         */
        public Builder() {}
        /**
         * Create a builder pre-populated with the given values
         * @param transaction the transaction to copy
         * @param transactionGroupRole the group role to copy
         */
        public Builder(@NonNull final OneOf<TransactionOneOfType> transaction, final TransactionGroupRole transactionGroupRole) {
            // No null check here. A null oneof is kept, and build() then throws
            // NullPointerException from the constructor.
            this.transaction = transaction;
            this.transactionGroupRole = transactionGroupRole;
        }
        /**
         * Build a EventTransaction object instance from this builder
         * @return a new built instance of this builder
         */
        public EventTransaction build() {
            return new EventTransaction(transaction, transactionGroupRole);
        }
        /**
         * <p>
         * Plain, opaque, application transaction contents.
         * </p>
         * <p>
         * Given an opaque, serialized blob provided by an application, deliver that
         * transaction to the swirld application. Hashgraph will treat them as
         * array of bytes of unknown semantics, and just deliver to the application
         * using the consistent ordering required by the consensus algorithm.
         * </p>
         *
         * @param applicationTransaction Plain, opaque, application transaction contents.
         * @return the builder instance with field value updated
         */
        public Builder applicationTransaction(@NonNull final Bytes applicationTransaction) {
            // Replaces whatever kind was set before; the last kind setter called wins.
            transaction = new OneOf<>(TransactionOneOfType.APPLICATION_TRANSACTION, applicationTransaction);
            return this;
        }
        /**
         * <p>
         * See StateSignatureTransaction.proto
         * </p>
         * <p>
         * A transaction that contains a system-generated signature over the
         * entire state that existed at a specific "round", together witht the
         * hash of that state (generated deterministically on every node, but
         * attended by and timestamped by consensus to place it in context.)
         * </p>
         *
         * @param stateSignatureTransaction See StateSignatureTransaction.proto
         * @return the builder instance with field value updated
         */
        public Builder stateSignatureTransaction(@Nullable final StateSignatureTransaction stateSignatureTransaction) {
            // Null is accepted and stored under this kind. hasStateSignatureTransaction() then
            // reports true while stateSignatureTransaction() returns null.
            transaction = new OneOf<>(TransactionOneOfType.STATE_SIGNATURE_TRANSACTION, stateSignatureTransaction);
            return this;
        }
        /**
         * <p>
         * See StateSignatureTransaction.proto
         * </p>
         * <p>
         * A transaction that contains a system-generated signature over the
         * entire state that existed at a specific "round", together witht the
         * hash of that state (generated deterministically on every node, but
         * attended by and timestamped by consensus to place it in context.)
         * </p>
         *
         * @param stateSignatureTransaction See StateSignatureTransaction.proto
         * @return the builder instance with field value updated
         */
        public Builder stateSignatureTransaction(final StateSignatureTransaction.Builder stateSignatureTransaction) {
            // The nested builder is built right away, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException here.
            transaction = new OneOf<>(TransactionOneOfType.STATE_SIGNATURE_TRANSACTION, stateSignatureTransaction.build());
            return this;
        }
        /**
         * <p>
         * Transaction group role(e.g transaction start, continue or end of group)
         * </p>
         *
         * @param transactionGroupRole Transaction group role(e.g transaction start, continue or end of group)
         * @return the builder instance with field value updated
         */
        public Builder transactionGroupRole(final TransactionGroupRole transactionGroupRole) {
            this.transactionGroupRole = transactionGroupRole;
            return this;
        }
    }
}
