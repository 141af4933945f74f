package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.platform.event.schema.GossipEventSchema;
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
 * Canonical in-memory representation of an Event gossipped on the Evnovia hashgraph.
 * </p>
 * <p>
 * I f an Event needs to cross a stream security boundary, that encoding is done using serialized bytes.
 * </p>
 */
public final class GossipEvent {
    /** Codec for reading and writing this message in protobuf format */
    public static final Codec<GossipEvent> PROTOBUF = new com.evnovia.hapi.platform.event.codec.GossipEventProtoCodec();
    /** Codec for reading and writing this message in JSON format */
    public static final JsonCodec<GossipEvent> JSON = new com.evnovia.hapi.platform.event.codec.GossipEventJsonCodec();
    /**
     * Use this for default value of this message.
     */
    public static final GossipEvent DEFAULT = newBuilder().build();
    /**
     * <p>
     * advanced matery - related to specifying an event core for gossip.
     * </p>
     */
    private final @Nullable EventCore eventCore;
    /**
     * <p>
     * A signature of eventCore
     * </p>
     * <p>
     * SignaturePrimer Signatures are cryptographic primitives that allow us
     * to verify that a particular node, identified by a known Account ID,
     * has established an unbreakable claim of authorship for some particular
     * block of data, such as a transaction, query, or state hash.
     * </p>
     * <p>
     * This signature is sent at this time as a convenience to aid in the
     * screening of invalid transactions. All transactions will be signed,
     * using this "prefilter" signature, by the node that submits them to
     * the swirld. This allows any node to quickly detect and ignore spam
     * submissions attributed to a node and the resources required to
     * transmit and handle them. No such screening algorithm can ever handle
     * 100% of such submissions. Later in the event processing pipeline,
     * expensive validation of transaction will identify invalid submissions
     * that fail such tests, and those transactions will never be processed
     * as application transactions in the swirld.
     * </p>
     * <p>
     * ANCIENT - note that create timestamp may have been created for a
     * transaction more than 24 hours ago and if that node has been in a
     * fork there are copies of the transaction in the system that are _also_
     * outside the account/transaction uniqueness window. If we simply
     * store the accountID->transactionID -> transactionID.transactionValidStart
     * then it may be possible for copies to exist in the swirld that are,
     * and are not flagged duplicate when the node in question attempts to
     * gossip them. Yet they will come back around again when the forked
     * node network sees them again and "heals", as it believes it hadn't
     * yet seen the transaction. We should ensure we cleanup.
     * </p>
     */
    private final @NonNull Bytes signature;
    /**
     * <p>
     * transactions (not yet re-coded into the layer 0 style - for context)
     * </p>
     */
    private final @NonNull List<Bytes> transactions;
    /**
     * <p>
     * This group of parents for the events in the future depends on what will likely
     * go into the newly minted event, i.e. if there are 3 self parents should we refer to
     * 3 different ancestors in order to maximize the efficiency of the history trimming
     * process performed by nodes ? (first self-parent, second, third ? )
     * </p>
     */
    private final @NonNull List<EventDescriptor> parents;
    // Hidden field to cache hashCode
    private int $hashCode = -1;
    // Hidden field to cache protobuf encoded size
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    @Nullable private final List<UnknownField> $unknownFields;
    /**
     * Create a new instance of this message, normally only called from the Builder or a Codec. This constructor is
     * intended for use by parsers and other internal methods.
     *
     * @param eventCore advanced matery - related to specifying an event core for gossip.
     * @param signature This parameter is optional (will default to Bytes.EMPTY)
     * @param transactions This parameter is optional (will default to Collections#emptyList)
     * @param parents This parameter is optional (will default to Collections#emptyList)
     */
    public GossipEvent(
            @Nullable final EventCore eventCore,
            @NonNull final Bytes signature,
            @NonNull final List<Bytes> transactions,
            @NonNull final List<EventDescriptor> parents) {
        this(eventCore, signature, transactions, parents, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public GossipEvent(
            @Nullable final EventCore eventCore,
            @NonNull final Bytes signature,
            @NonNull final List<Bytes> transactions,
            @NonNull final List<EventDescriptor> parents,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // eventCore is the only field allowed to stay null. Its absence is exactly what
        // hasEventCore() reports.
        this.eventCore = eventCore;
        // Null inputs for the other three fields are replaced with empty values, so their
        // accessors never return null.
        if (signature == null) {
            this.signature = Bytes.EMPTY;
        } else {
            this.signature = signature;
        }
        if (transactions == null) {
            this.transactions = Collections.emptyList();
        } else {
            // Lists are kept by reference, not copied. Callers must not change them afterwards:
            // hashCode and protobufSize cache their first result, and later edits would also show
            // through this event.
            this.transactions = transactions;
        }
        if (parents == null) {
            this.parents = Collections.emptyList();
        } else {
            this.parents = parents;
        }
    }

    /**
     * Return field eventCore. This message is intended to richly describe all of the things- an event is, and everything
     * it does. In practice, we have discovered the need to reduce the size of events in layer 0, and in that world, the
     * fields of this message may have been optimized out.
     */
    public EventCore eventCore() {
        return eventCore;
    }

    /**
     * Return field signature. SignaturePrimer Signatures are cryptographic primitives that allow us to verify that a
     * particular node, identified by a known Account ID, has established an unbreakable claim of authorship for some
     * particular block of data, such as a transaction, query, or state hash. This signature is sent at this time as a
     * convenience to aid in the screening of invalid transactions. All transactions will be signed, using this
     * "prefilter" signature, by the node that submits them to the swirld. This allows any node to quickly detect and
     * ignore spam submissions attributed to a node and the resources required to transmit and handle them. No such
     * screening algorithm can ever handle 100% of such submissions. Later in the event processing pipeline, expensive
     * validation of transaction will identify invalid submissions that fail such tests, and those transactions will
     * never be processed as application transactions in the swirld. ANCIENT - note that create timestamp may have been
     * created for a transaction more than 24 hours ago and if that node has been in a fork there are copies of the
     * transaction in the system that are _also_ outside the account/transaction uniqueness window. If we simply store
     * the accountID->transactionID -> transactionID.transactionValidStart then it may be possible for copies to exist
     * in the swirld that are, and are not flagged duplicate when the node in question attempts to gossip them. Yet they
     * will come back around again when the forked node network sees them again and "heals", as it believes it hadn't
     * yet seen the transaction. We should ensure we cleanup.
     * assigned the value Bytes.EMPTY if omitted.
     */
    public Bytes signature() {
        return signature;
    }

    /**
     * Return field transactions. transactions (not yet re-coded into the layer 0 style - for context) assigned the value
     * Collections#emptyList if omitted.
     */
    public List<Bytes> transactions() {
        return transactions;
    }

    /**
     * Return field parents. This group of parents for the events in the future depends on what will likely go into the
     * newly minted event, i.e. if there are 3 self parents should we refer to 3 different ancestors in order to maximize
     * the efficiency of the history trimming process performed by nodes ? (first self-parent, second, third ? ) assigned
     * the value Collections#emptyList if omitted.
     */
    public List<EventDescriptor> parents() {
        return parents;
    }

    /**
     * Gets the unknown fields from parsing this {@code GossipEvent}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes this object will take when serialized to the protobuf binary format. The result is
     * computed once and cached.
     *
     * @return The number of bytes required to write this object to protobuf
     */
    public int protobufSize() {
        // -1 means "not yet computed". The first result is stored and returned unchanged on later
        // calls.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The four fields are sized separately and summed in field order.
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(
                    GossipEventSchema.EVENT_CORE, eventCore, EventCore.PROTOBUF);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes(GossipEventSchema.SIGNATURE, signature, true);
            _size +=
                    com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytesList(GossipEventSchema.TRANSACTIONS, transactions);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessageList(
                    GossipEventSchema.PARENTS, parents, EventDescriptor.PROTOBUF);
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
        // Same -1 sentinel. A mixed result of -1 is recomputed on each call with the same value.
        if ($hashCode == -1) {
            int result = 1;
            // eventCore and signature are skipped when they equal the defaults, null and
            // Bytes.EMPTY, so a default event hashes from result 1 alone.
            if (eventCore != null && !eventCore.equals(DEFAULT.eventCore)) {
                result = 31 * result + eventCore.hashCode();
            }
            if (signature != null && !signature.equals(DEFAULT.signature)) {
                result = 31 * result + signature.hashCode();
            }
            // Lists are always folded in, element by element and in order, to match the
            // order-sensitive List.equals used in equals. An empty list adds nothing. Example:
            // transactions [a, null] with all else default gives result 31 * (31 * 1 +
            // a.hashCode()).
            List<Bytes> transactions = this.transactions;
            if (transactions != null) {
                for (Object transactionsItem : transactions) {
                    if (transactionsItem != null) {
                        result = 31 * result + transactionsItem.hashCode();
                    } else {
                        // A null element still multiplies by 31, so it shifts the weight of the
                        // elements after it and its position counts.
                        result = 31 * result;
                    }
                }
            }
            List<EventDescriptor> parents = this.parents;
            if (parents != null) {
                for (Object parentsItem : parents) {
                    if (parentsItem != null) {
                        result = 31 * result + parentsItem.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // Same mixing as the other messages. It is done in long so the shifted-out high bits
            // are folded back before the cast to int.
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
            final GossipEvent thatObj = (GossipEvent) that;
            // A null eventCore equals only another null eventCore.
            if (this.eventCore == null && thatObj.eventCore != null) {
                return false;
            }
            if (this.eventCore != null && !this.eventCore.equals(thatObj.eventCore)) {
                return false;
            }
            if (this.signature == null && thatObj.signature != null) {
                return false;
            }
            if (this.signature != null && !this.signature.equals(thatObj.signature)) {
                return false;
            }
            if (this.transactions == null && thatObj.transactions != null) {
                return false;
            }
            // List.equals compares size and then elements in order. The same transactions in a
            // different order make a different event.
            if (this.transactions != null && !this.transactions.equals(thatObj.transactions)) {
                return false;
            }
            if (this.parents == null && thatObj.parents != null) {
                return false;
            }
            if (this.parents != null && !this.parents.equals(thatObj.parents)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GossipEvent[");
        sb.append("eventCore=").append(eventCore).append(", ");
        sb.append("signature=").append(signature).append(", ");
        sb.append("transactions=").append(transactions).append(", ");
        sb.append("parents=").append(parents).append(']');
        return sb.toString();
    }
    /**
     * Convenience method to check the presence of field eventCore
     *
     * @return true if field eventCore is set, false otherwise
     */
    public boolean hasEventCore() {
        // Presence is just a null check on eventCore.
        return eventCore != null;
    }
    /**
     * <p>
     * advanced matery - related to specifying an event core for gossip.
     * Absence of an EventCore- in this message indicates an optimized
     * message. The EventCore must exist for the filesystem, stored with
     * the optimized contents if necessary, and must be reunited with the
     * optimized contents before it is considered for execution at layer
     * 0.
     * </p>
     * @return value for field eventCore or else defaultValue
     */
    public EventCore eventCoreOrElse(@NonNull final EventCore defaultValue) {
        // defaultValue is returned only when eventCore is null.
        return hasEventCore() ? eventCore : defaultValue;
    }
    /**
     * <p>
     * advanced matery - related to specifying an event core for gossip.
     * Absence of an EventCore- in this message indicates an optimized
     * message. The EventCore must exist for the filesystem, stored with
     * the optimized contents if necessary, and must be reunited with the
     * optimized contents before it is considered for execution at layer
     * 0.
     * </p>
     * @return value for field eventCore
     */
    public @NonNull EventCore eventCoreOrThrow() {
        // Throws NullPointerException with this message when eventCore is absent.
        return Objects.requireNonNull(eventCore, "Field eventCore is null");
    }
    /**
     * <p>
     * advanced matery - related to specifying an event core for gossip.
     * Absence of an EventCore- in this message indicates an optimized
     * message. The EventCore must exist for the filesystem, stored with
     * the optimized contents if necessary, and must be reunited with the
     * optimized contents before it is considered for execution at layer
     * 0.
     * </p>
     * @param ifPresent consumer to be given contents of eventCore if exists, otherwise ignored
     */
    public void ifEventCore(final @NonNull Consumer<EventCore> ifPresent) {
        if (hasEventCore()) {
            // The consumer is not called at all when eventCore is absent.
            ifPresent.accept(eventCore);
        }
    }
    /**
     * Return a builder containing a copy of this structures data.
     *
     * @return A builder containing a copy of this structures data
     */
    public Builder copyBuilder() {
        // The builder receives the same list and Bytes references, not copies.
        return new Builder(eventCore, signature, transactions, parents);
    }

    /**
     * Creates a new builder
     * @return a new instance of this builder to be configured and then built
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * These defaults match the constructor's normalized values, so build() on a fresh builder
         * equals DEFAULT.
         */
        private @Nullable EventCore eventCore = null;
        private @NonNull Bytes signature = Bytes.EMPTY;
        private @NonNull List<Bytes> transactions = Collections.emptyList();
        private @NonNull List<EventDescriptor> parents = Collections.emptyList();
        /**
         * Create an empty builder
         */
        public Builder() {}
        /**
         * Create a builder pre-populated with the given values
         * @param eventCore the event core to copy
         * @param signature the signature to copy, defaults to Bytes.EMPTY if null
         * @param transactions the transactions to copy, defaults to an empty list if null
         * @param parents the parents to copy, defaults to an empty list if null
         */
        public Builder(
                @Nullable final EventCore eventCore,
                @NonNull final Bytes signature,
                @NonNull final List<Bytes> transactions,
                @NonNull final List<EventDescriptor> parents) {
            this.eventCore = eventCore;
            // Same null handling as the event constructor, so the builder never holds null for
            // these three fields.
            if (signature == null) {
                this.signature = Bytes.EMPTY;
            } else {
                this.signature = signature;
            }
            if (transactions == null) {
                this.transactions = Collections.emptyList();
            } else {
                this.transactions = transactions;
            }
            if (parents == null) {
                this.parents = Collections.emptyList();
            } else {
                this.parents = parents;
            }
        }
        /**
         * Build a GossipEvent object instance from this builder
         * @return a new built instance of this builder
         */
        public GossipEvent build() {
            return new GossipEvent(eventCore, signature, transactions, parents);
        }
        /**
         * <p>
         * advanced matery - related to specifying an event core for gossip.
         * Absence of an EventCore- in this message indicates an optimized
         * message. The EventCore must exist for the filesystem, stored with
         * the optimized contents if necessary, and must be reunited with the
         * optimized contents before it is considered for execution at layer
         * 0.
         * </p>
         *
         * @param eventCore advanced matery - related to specifying an event core for gossip.
         * @return the builder instance with field value updated
         */
        public Builder eventCore(@Nullable final EventCore eventCore) {
            this.eventCore = eventCore;
            return this;
        }
        /**
         * <p>
         * advanced matery - related to specifying an event core for gossip.
         * Absence of an EventCore- in this message indicates an optimized
         * message. The EventCore must exist for the filesystem, stored with
         * the optimized contents if necessary, and must be reunited with the
         * optimized contents before it is considered for execution at layer
         * 0.
         * </p>
         *
         * @param eventCore advanced matery - related to specifying an event core for gossip.
         * @return the builder instance with field value updated
         */
        public Builder eventCore(final EventCore.Builder eventCore) {
            // The given builder is built right away, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.eventCore = eventCore.build();
            return this;
        }
        /**
         * <p>
         * SignaturePrimer Signatures are cryptographic primitives that allow us
         * to verify that a particular node, identified by a known Account ID,
         * has established an unbreakable claim of authorship for some particular
         * block of data, such as a transaction, query, or state hash.
         * </p>
         * <p>
         * This signature is sent at this time as a convenience to aid in the
         * screening of invalid transactions. All transactions will be signed,
         * using this "prefilter" signature, by the node that submits them to
         * the swirld. This allows any node to quickly detect and ignore spam
         * submissions attributed to a node and the resources required to
         * transmit and handle them. No such screening algorithm can ever handle
         * 100% of such submissions. Later in the event processing pipeline,
         * expensive validation of transaction will identify invalid submissions
         * that fail such tests, and those transactions will never be processed
         * as application transactions in the swirld.
         * </p>
         * <p>
         * ANCIENT - note that create timestamp may have been created for a
         * transaction more than 24 hours ago and if that node has been in a
         * fork there are copies of the transaction in the system that are _also_
         * outside the account/transaction uniqueness window. If we simply
         * store the accountID->transactionID -> transactionID.transactionValidStart
         * then it may be possible for copies to exist in the swirld that are,
         * and are not flagged duplicate when the node in question attempts to
         * gossip them. Yet they will come back around again when the forked
         * node network sees them again and "heals", as it believes it hadn't
         * yet seen the transaction. We should ensure we cleanup.
         * </p>
         *
         * @param signature
         * @return the builder instance with field value updated
         */
        public Builder signature(@NonNull final Bytes signature) {
            // Null becomes Bytes.EMPTY despite the @NonNull annotation, matching the constructor.
            this.signature = signature != null ? signature : Bytes.EMPTY;
            return this;
        }
        /**
         * <p>
         * transactions (not yet re-coded into the layer 0 style - for context)
         * </p>
         *
         * @param transactions transactions (not yet re-coded into the layer 0 style - for context)
         * @return the builder instance with field value updated
         */
        public Builder transactions(@NonNull final List<Bytes> transactions) {
            // The list is kept by reference. Null becomes an empty list.
            this.transactions = transactions != null ? transactions : Collections.emptyList();
            return this;
        }
        /**
         * <p>
         * transactions (not yet re-coded into the layer 0 style - for context)
         * </p>
         *
         * @param transactions transactions (not yet re-coded into the layer 0 style - for context)
         * @return the builder instance with field value updated
         */
        public Builder transactions(@Nullable final Bytes... transactions) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. A null array gives an empty list.
            this.transactions = (transactions == null) ? Collections.emptyList() : List.of(transactions);
            return this;
        }
        /**
         * <p>
         * This group of parents for the events in the future depends on what will likely
         * go into the newly minted event, i.e. if there are 3 self parents should we refer to
         * 3 different ancestors in order to maximize the efficiency of the history trimming
         * process performed by nodes ? (first self-parent, second, third ? )
         * </p>
         *
         * @param parents This group of parents for the events in the future depends on what will likely go into the
         *                newly minted event, i.e. if there are 3 self parents should we refer to 3 different ancestors
         *                in order to maximize the efficiency of the history trimming process performed by nodes ? (first
         *                self-parent, second, third ? )
         * @return the builder instance with field value updated
         */
        public Builder parents(@NonNull final List<EventDescriptor> parents) {
            this.parents = parents != null ? parents : Collections.emptyList();
            return this;
        }
        /**
         * <p>
         * This group of parents for the events in the future depends on what will likely
         * go into the newly minted event, i.e. if there are 3 self parents should we refer to
         * 3 different ancestors in order to maximize the efficiency of the history trimming
         * process performed by nodes ? (first self-parent, second, third ? )
         * </p>
         *
         * @param parents This group of parents for the events in the future depends on what will likely go into the
         *                newly minted event, i.e. if there are 3 self parents should we refer to 3 different ancestors
         *                in order to maximize the efficiency of the history trimming process performed by nodes ? (first
         *                self-parent, second, third ? )
         * @return the builder instance with field value updated
         */
        public Builder parents(@Nullable final EventDescriptor... parents) {
            // Same as the transactions varargs setter: the array is copied into an unmodifiable
            // list, null elements throw, and a null array gives an empty list.
            this.parents = (parents == null) ? Collections.emptyList() : List.of(parents);
            return this;
        }
    }
}
