package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.codec.ClprChannelJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprChannelProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprChannelSchema;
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
 * Directional CLPR channel to a specific peer service endpoint.
 */
public final class ClprChannel {
    /** Codec for protobuf serialization/deserialization. */
    public static final Codec<ClprChannel> PROTOBUF = new ClprChannelProtoCodec();
    /** Codec for JSON serialization/deserialization. */
    public static final JsonCodec<ClprChannel> JSON = new ClprChannelJsonCodec();
    /** Instance to represent the default (zero-valued) state of this model. */
    public static final ClprChannel DEFAULT = newBuilder().build();

    /** Identifier of this channel. */
    private final @NonNull Bytes channelId;
    /** CLPR chain identifier for the peer ledger. */
    private final @NonNull String chainId;
    /** CLPR service endpoint identity on the peer chain. */
    private final @NonNull Bytes serviceAddress;
    /** Peer configuration timestamp. */
    private final @Nullable Timestamp peerConfigTimestamp;
    /** On-chain verifier contract for this peer; null if not set. */
    private final @Nullable ContractID verifierContract;
    /** Fingerprint of the verifier contract. */
    private final @NonNull Bytes verifierFingerprint;
    /** Current channel status, held as an enum value or raw proto ordinal. */
    private final Object status;
    /** Next sequence number to assign to an outgoing message. */
    private final long nextMessageId;
    /** Highest outgoing message ID acknowledged by the peer. */
    private final long ackedMessageId;
    /** Running hash of sent messages. */
    private final @NonNull Bytes sentRunningHash;
    /** Highest incoming message ID received from the peer. */
    private final long receivedMessageId;
    /** Running hash of received messages. */
    private final @NonNull Bytes receivedRunningHash;
    /** Last known peer configuration timestamp received on this channel. */
    private final @Nullable Timestamp lastConfigTimestamp;
    /** Commitment to the CLPR ownership map. */
    private final @NonNull Bytes ownershipCommitment;
    /** Peer-declared throttles. */
    private final @Nullable ClprThrottles peerThrottles;
    /** Trust anchor used to verify inbound messages. */
    private final @NonNull Bytes trustAnchor;
    /** Identifier of the trust anchor. */
    private final @NonNull Bytes trustAnchorId;
    /** Channel context. */
    private final @NonNull Bytes channelContext;
    /** Current peer endpoint manifest. */
    private final @Nullable ClprEndpointManifest endpointManifest;
    /** Version of the current endpoint manifest. */
    private final long endpointManifestVersion;

    /**
     * Lazily cached hash, where -1 means not yet computed. An object whose real hash happens to be
     * -1 is simply recomputed on every call, which is slower but still correct. Writes are
     * unsynchronized; racing threads compute the same number from final fields, so either store is
     * fine.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     *
     * <p>A Plain Old Java Object (POJO) representing a ClprChannel is an in-memory
     * representation optimized for use in business logic and throughout the codebase.
     * It is more convenient to work with and more efficient in memory than the protobuf
     * type. For example, all enum fields such as {@link ClprChannelStatus} are
     * directly accessible as the corresponding generated .java enum type.
     */
    public ClprChannel(
            @NonNull Bytes channelId,
            @NonNull String chainId,
            @NonNull Bytes serviceAddress,
            @Nullable Timestamp peerConfigTimestamp,
            @Nullable ContractID verifierContract,
            @NonNull Bytes verifierFingerprint,
            @NonNull ClprChannelStatus status,
            long nextMessageId,
            long ackedMessageId,
            @NonNull Bytes sentRunningHash,
            long receivedMessageId,
            @NonNull Bytes receivedRunningHash,
            @Nullable Timestamp lastConfigTimestamp,
            @NonNull Bytes ownershipCommitment,
            @Nullable ClprThrottles peerThrottles,
            @NonNull Bytes trustAnchor,
            @NonNull Bytes trustAnchorId,
            @NonNull Bytes channelContext,
            @Nullable ClprEndpointManifest endpointManifest,
            long endpointManifestVersion) {
        // Instances made through this constructor never carry unknown fields, so they encode, hash
        // and compare as if parsed from input that had none.
        this.$unknownFields = null;
        // A null argument is stored as Bytes.EMPTY despite the annotation. The getter therefore
        // never returns null, and an explicit empty value cannot be told apart from an unset one
        // in equals or hashCode.
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        // A null chainId likewise falls back to the empty string.
        this.chainId = chainId != null ? chainId : "";
        this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
        // Message fields keep null as is. Null means absent, which the has methods report, and it
        // is distinct from a present instance holding default values.
        this.peerConfigTimestamp = peerConfigTimestamp;
        this.verifierContract = verifierContract;
        this.verifierFingerprint = verifierFingerprint != null ? verifierFingerprint : Bytes.EMPTY;
        // Status is stored unchecked and without a fallback, unlike the Bytes fields. A null here
        // reaches status(), statusProtoOrdinal(), hashCode and equals as null.
        this.status = status;
        this.nextMessageId = nextMessageId;
        this.ackedMessageId = ackedMessageId;
        this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
        this.receivedMessageId = receivedMessageId;
        this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
        this.lastConfigTimestamp = lastConfigTimestamp;
        this.ownershipCommitment = ownershipCommitment != null ? ownershipCommitment : Bytes.EMPTY;
        this.peerThrottles = peerThrottles;
        this.trustAnchor = trustAnchor != null ? trustAnchor : Bytes.EMPTY;
        this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
        this.channelContext = channelContext != null ? channelContext : Bytes.EMPTY;
        this.endpointManifest = endpointManifest;
        this.endpointManifestVersion = endpointManifestVersion;
    }

    /**
     * Constructor.
     *
     * <p>A Plain Old Java Object (POJO) representing a ClprChannel is an in-memory
     * representation optimized for use in business logic and throughout the codebase.
     * It is more convenient to work with and more efficient in memory than the protobuf
     * type. For example, all enum fields such as {@link ClprChannelStatus} are
     * directly accessible as the corresponding generated .java enum type.
     */
    public ClprChannel(
            @NonNull Bytes channelId,
            @NonNull String chainId,
            @NonNull Bytes serviceAddress,
            @Nullable Timestamp peerConfigTimestamp,
            @Nullable ContractID verifierContract,
            @NonNull Bytes verifierFingerprint,
            @NonNull Object status,
            long nextMessageId,
            long ackedMessageId,
            @NonNull Bytes sentRunningHash,
            long receivedMessageId,
            @NonNull Bytes receivedRunningHash,
            @Nullable Timestamp lastConfigTimestamp,
            @NonNull Bytes ownershipCommitment,
            @Nullable ClprThrottles peerThrottles,
            @NonNull Bytes trustAnchor,
            @NonNull Bytes trustAnchorId,
            @NonNull Bytes channelContext,
            @Nullable ClprEndpointManifest endpointManifest,
            long endpointManifestVersion) {
        this.$unknownFields = null;
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.chainId = chainId != null ? chainId : "";
        this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
        this.peerConfigTimestamp = peerConfigTimestamp;
        this.verifierContract = verifierContract;
        this.verifierFingerprint = verifierFingerprint != null ? verifierFingerprint : Bytes.EMPTY;
        // Accepts any object, holding either an enum constant or a raw proto ordinal. No type
        // check is made here, so the value is only interpreted when ClprChannelStatus.fromObject
        // or toProtoOrdinal reads it. This lets an ordinal be kept without first mapping it to a
        // constant.
        this.status = status;
        this.nextMessageId = nextMessageId;
        this.ackedMessageId = ackedMessageId;
        this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
        this.receivedMessageId = receivedMessageId;
        this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
        this.lastConfigTimestamp = lastConfigTimestamp;
        this.ownershipCommitment = ownershipCommitment != null ? ownershipCommitment : Bytes.EMPTY;
        this.peerThrottles = peerThrottles;
        this.trustAnchor = trustAnchor != null ? trustAnchor : Bytes.EMPTY;
        this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
        this.channelContext = channelContext != null ? channelContext : Bytes.EMPTY;
        this.endpointManifest = endpointManifest;
        this.endpointManifestVersion = endpointManifestVersion;
    }

    /**
     * Constructor.
     *
     * <p>A Plain Old Java Object (POJO) representing a ClprChannel is an in-memory
     * representation optimized for use in business logic and throughout the codebase.
     * It is more convenient to work with and more efficient in memory than the protobuf
     * type. For example, all enum fields such as {@link ClprChannelStatus} are
     * directly accessible as the corresponding generated .java enum type.
     *
     * @param $unknownFields unknown fields encountered while parsing, or null
     */
    public ClprChannel(
            @NonNull Bytes channelId,
            @NonNull String chainId,
            @NonNull Bytes serviceAddress,
            @Nullable Timestamp peerConfigTimestamp,
            @Nullable ContractID verifierContract,
            @NonNull Bytes verifierFingerprint,
            @NonNull ClprChannelStatus status,
            long nextMessageId,
            long ackedMessageId,
            @NonNull Bytes sentRunningHash,
            long receivedMessageId,
            @NonNull Bytes receivedRunningHash,
            @Nullable Timestamp lastConfigTimestamp,
            @NonNull Bytes ownershipCommitment,
            @Nullable ClprThrottles peerThrottles,
            @NonNull Bytes trustAnchor,
            @NonNull Bytes trustAnchorId,
            @NonNull Bytes channelContext,
            @Nullable ClprEndpointManifest endpointManifest,
            long endpointManifestVersion,
            @Nullable List<UnknownField> $unknownFields) {
        // unmodifiableList wraps the list rather than copying it. Writes through this object are
        // blocked, but later changes made by whoever passed the list still show through. The
        // caller must not change the list afterwards, or the cached hash and encoded size would no
        // longer match it.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.chainId = chainId != null ? chainId : "";
        this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
        this.peerConfigTimestamp = peerConfigTimestamp;
        this.verifierContract = verifierContract;
        this.verifierFingerprint = verifierFingerprint != null ? verifierFingerprint : Bytes.EMPTY;
        this.status = status;
        this.nextMessageId = nextMessageId;
        this.ackedMessageId = ackedMessageId;
        this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
        this.receivedMessageId = receivedMessageId;
        this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
        this.lastConfigTimestamp = lastConfigTimestamp;
        this.ownershipCommitment = ownershipCommitment != null ? ownershipCommitment : Bytes.EMPTY;
        this.peerThrottles = peerThrottles;
        this.trustAnchor = trustAnchor != null ? trustAnchor : Bytes.EMPTY;
        this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
        this.channelContext = channelContext != null ? channelContext : Bytes.EMPTY;
        this.endpointManifest = endpointManifest;
        this.endpointManifestVersion = endpointManifestVersion;
    }

    /**
     * Constructor.
     *
     * <p>A Plain Old Java Object (POJO) representing a ClprChannel is an in-memory
     * representation optimized for use in business logic and throughout the codebase.
     * It is more convenient to work with and more efficient in memory than the protobuf
     * type. For example, all enum fields such as {@link ClprChannelStatus} are
     * directly accessible as the corresponding generated .java enum type.
     *
     * @param $unknownFields unknown fields encountered while parsing, or null
     */
    public ClprChannel(
            @NonNull Bytes channelId,
            @NonNull String chainId,
            @NonNull Bytes serviceAddress,
            @Nullable Timestamp peerConfigTimestamp,
            @Nullable ContractID verifierContract,
            @NonNull Bytes verifierFingerprint,
            @NonNull Object status,
            long nextMessageId,
            long ackedMessageId,
            @NonNull Bytes sentRunningHash,
            long receivedMessageId,
            @NonNull Bytes receivedRunningHash,
            @Nullable Timestamp lastConfigTimestamp,
            @NonNull Bytes ownershipCommitment,
            @Nullable ClprThrottles peerThrottles,
            @NonNull Bytes trustAnchor,
            @NonNull Bytes trustAnchorId,
            @NonNull Bytes channelContext,
            @Nullable ClprEndpointManifest endpointManifest,
            long endpointManifestVersion,
            @Nullable List<UnknownField> $unknownFields) {
        // The passed list is wrapped, not copied, under the same rule as the constructor taking an
        // enum status: it must not be changed afterwards.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.chainId = chainId != null ? chainId : "";
        this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
        this.peerConfigTimestamp = peerConfigTimestamp;
        this.verifierContract = verifierContract;
        this.verifierFingerprint = verifierFingerprint != null ? verifierFingerprint : Bytes.EMPTY;
        this.status = status;
        this.nextMessageId = nextMessageId;
        this.ackedMessageId = ackedMessageId;
        this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
        this.receivedMessageId = receivedMessageId;
        this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
        this.lastConfigTimestamp = lastConfigTimestamp;
        this.ownershipCommitment = ownershipCommitment != null ? ownershipCommitment : Bytes.EMPTY;
        this.peerThrottles = peerThrottles;
        this.trustAnchor = trustAnchor != null ? trustAnchor : Bytes.EMPTY;
        this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
        this.channelContext = channelContext != null ? channelContext : Bytes.EMPTY;
        this.endpointManifest = endpointManifest;
        this.endpointManifestVersion = endpointManifestVersion;
    }

    /**
     * Gets the channelId field.
     * Identifier of this channel.
     * @return the value of the channelId field.
     */
    @NonNull
    public Bytes channelId() {
        return channelId;
    }

    /**
     * Gets the chainId field.
     * CLPR chain identifier for the peer ledger.
     * @return the value of the chainId field.
     */
    @NonNull
    public String chainId() {
        return chainId;
    }

    /**
     * Gets the serviceAddress field.
     * CLPR service endpoint identity on the peer chain.
     * @return the value of the serviceAddress field.
     */
    @NonNull
    public Bytes serviceAddress() {
        return serviceAddress;
    }

    /**
     * Gets the peerConfigTimestamp field.
     * Peer configuration timestamp.
     * @return the value of the peerConfigTimestamp field.
     */
    @Nullable
    public Timestamp peerConfigTimestamp() {
        return peerConfigTimestamp;
    }

    /**
     * Gets the verifierContract field.
     * On-chain verifier contract for this peer; null if not set.
     * @return the value of the verifierContract field.
     */
    @Nullable
    public ContractID verifierContract() {
        return verifierContract;
    }

    /**
     * Gets the verifierFingerprint field.
     * Fingerprint of the verifier contract.
     * @return the value of the verifierFingerprint field.
     */
    @NonNull
    public Bytes verifierFingerprint() {
        return verifierFingerprint;
    }

    /**
     * Gets the status field.
     * Current channel status.
     * @return the value of the status field.
     */
    @NonNull
    public ClprChannelStatus status() {
        // The stored object is converted on every call and is itself left unchanged, so a raw
        // ordinal stays as it was stored.
        return ClprChannelStatus.fromObject(status);
    }

    /**
     * Getter for raw protobuf handling of enum field status.
     * @return the protobuf ordinal code for this object.
     * @see ClprChannelStatus#protoOrdinal()
     */
    public int statusProtoOrdinal() {
        // Reads the stored object directly, so this gives a number whether an enum constant or a
        // raw ordinal is held.
        return ClprChannelStatus.toProtoOrdinal(status);
    }

    /**
     * Gets the nextMessageId field.
     * Next sequence number to assign to an outgoing message.
     * @return the value of the nextMessageId field.
     */
    public long nextMessageId() {
        return nextMessageId;
    }

    /**
     * Gets the ackedMessageId field.
     * Highest outgoing message ID acknowledged by the peer.
     * @return the value of the ackedMessageId field.
     */
    public long ackedMessageId() {
        return ackedMessageId;
    }

    /**
     * Gets the sentRunningHash field.
     * Running hash of sent messages.
     * @return the value of the sentRunningHash field.
     */
    @NonNull
    public Bytes sentRunningHash() {
        return sentRunningHash;
    }

    /**
     * Gets the receivedMessageId field.
     * Highest incoming message ID received from the peer.
     * @return the value of the receivedMessageId field.
     */
    public long receivedMessageId() {
        return receivedMessageId;
    }

    /**
     * Gets the receivedRunningHash field.
     * Running hash of received messages.
     * @return the value of the receivedRunningHash field.
     */
    @NonNull
    public Bytes receivedRunningHash() {
        return receivedRunningHash;
    }

    /**
     * Gets the lastConfigTimestamp field.
     * Last known peer configuration timestamp received on this channel.
     * @return the value of the lastConfigTimestamp field.
     */
    @Nullable
    public Timestamp lastConfigTimestamp() {
        return lastConfigTimestamp;
    }

    /**
     * Gets the ownershipCommitment field.
     * Commitment to the CLPR ownership map.
     * @return the value of the ownershipCommitment field.
     */
    @NonNull
    public Bytes ownershipCommitment() {
        return ownershipCommitment;
    }

    /**
     * Gets the peerThrottles field.
     * Peer-declared throttles.
     * @return the value of the peerThrottles field.
     */
    @Nullable
    public ClprThrottles peerThrottles() {
        return peerThrottles;
    }

    /**
     * Gets the trustAnchor field.
     * Trust anchor used to verify inbound messages.
     * @return the value of the trustAnchor field.
     */
    @NonNull
    public Bytes trustAnchor() {
        return trustAnchor;
    }

    /**
     * Gets the trustAnchorId field.
     * Identifier of the trust anchor.
     * @return the value of the trustAnchorId field.
     */
    @NonNull
    public Bytes trustAnchorId() {
        return trustAnchorId;
    }

    /**
     * Gets the channelContext field.
     * Channel context.
     * @return the value of the channelContext field.
     */
    @NonNull
    public Bytes channelContext() {
        return channelContext;
    }

    /**
     * Gets the endpointManifest field.
     * Current peer endpoint manifest.
     * @return the value of the endpointManifest field.
     */
    @Nullable
    public ClprEndpointManifest endpointManifest() {
        return endpointManifest;
    }

    /**
     * Gets the endpointManifestVersion field.
     * Version of the current endpoint manifest.
     * @return the value of the endpointManifestVersion field.
     */
    public long endpointManifestVersion() {
        return endpointManifestVersion;
    }

    /**
     * Gets an immutable list of unknown fields. These
     * are fields that were encountered on the wire during
     * parsing that we do not understand or were otherwise
     * unable to interpret.
     * @return An immutable list of unknown fields, or an empty
     * list if there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. A missing list reads as empty, matching how equals treats null and
        // empty alike.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size of the protobuf encoding of this object.
     * @return Computed size of this object in protobuf form.
     */
    public int protobufSize() {
        // -1 means the size is not yet computed. Every input is final, so once stored the value
        // stays valid. If a field ever became mutable, this cache would have to be cleared. No
        // lock is taken; two threads may both compute the size, but they store the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Fields are summed one by one from the schema constants. A field added to the class
            // must also be added here, or the reported size falls short of the encoding.
            _size += ProtoWriterTools.sizeOfBytes(ClprChannelSchema.CHANNEL_ID, channelId, true);
            _size += ProtoWriterTools.sizeOfString(ClprChannelSchema.CHAIN_ID, chainId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprChannelSchema.SERVICE_ADDRESS, serviceAddress, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    ClprChannelSchema.PEER_CONFIG_TIMESTAMP, peerConfigTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    ClprChannelSchema.VERIFIER_CONTRACT, verifierContract, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(ClprChannelSchema.VERIFIER_FINGERPRINT, verifierFingerprint, true);
            // The stored status object, enum constant or raw ordinal, is sized directly rather
            // than through status().
            _size += ProtoWriterTools.sizeOfEnum(ClprChannelSchema.STATUS, status);
            _size += ProtoWriterTools.sizeOfLong(ClprChannelSchema.NEXT_MESSAGE_ID, nextMessageId, true);
            _size += ProtoWriterTools.sizeOfLong(ClprChannelSchema.ACKED_MESSAGE_ID, ackedMessageId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprChannelSchema.SENT_RUNNING_HASH, sentRunningHash, true);
            _size += ProtoWriterTools.sizeOfLong(ClprChannelSchema.RECEIVED_MESSAGE_ID, receivedMessageId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprChannelSchema.RECEIVED_RUNNING_HASH, receivedRunningHash, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    ClprChannelSchema.LAST_CONFIG_TIMESTAMP, lastConfigTimestamp, Timestamp.PROTOBUF);
            _size +=
                    ProtoWriterTools.sizeOfBytes(ClprChannelSchema.OWNERSHIP_COMMITMENT, ownershipCommitment, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    ClprChannelSchema.PEER_THROTTLES, peerThrottles, ClprThrottles.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(ClprChannelSchema.TRUST_ANCHOR, trustAnchor, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprChannelSchema.TRUST_ANCHOR_ID, trustAnchorId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprChannelSchema.CHANNEL_CONTEXT, channelContext, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    ClprChannelSchema.ENDPOINT_MANIFEST, endpointManifest, ClprEndpointManifest.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(ClprChannelSchema.ENDPOINT_MANIFEST_VERSION, endpointManifestVersion, true);
            // Unknown fields count toward the size as their tag plus their stored bytes, even
            // though this class does not interpret them.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag costs the varint length of (field number << 3 | wire type). This
                    // relies on the wire type enum's ordinal matching the protobuf wire type
                    // number. For field 25 with wire type 2: 25 << 3 = 200, and 200 | 2 = 202.
                    // Since 202 is 128 or more, the tag takes 2 bytes. Field 15 with wire type 0
                    // gives 120 and takes 1 byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException, rather than wrapping to a
                    // negative size, if one unknown field's stored bytes exceed Integer.MAX_VALUE
                    // in length.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // The cache is filled only after the full sum is known, so no other thread can read a
            // partial size.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Returns a formatted hash code of this object.
     * @return hash code for this object
     */
    @Override
    public int hashCode() {
        // A field whose value equals DEFAULT's adds nothing to the hash. So an explicitly set
        // default and an unset field hash alike, which holds because the constructors already turn
        // null Bytes and String into their empty forms. Any field mixed in here must also be
        // compared in equals, and the reverse, or the cached-hash shortcut in equals gives wrong
        // answers.
        if ($hashCode == -1) {
            int result = 1;
            if (channelId != null && !channelId.equals(DEFAULT.channelId)) {
                result = 31 * result + channelId.hashCode();
            }
            if (chainId != null && !chainId.equals(DEFAULT.chainId)) {
                result = 31 * result + chainId.hashCode();
            }
            if (serviceAddress != null && !serviceAddress.equals(DEFAULT.serviceAddress)) {
                result = 31 * result + serviceAddress.hashCode();
            }
            if (peerConfigTimestamp != null && !peerConfigTimestamp.equals(DEFAULT.peerConfigTimestamp)) {
                result = 31 * result + peerConfigTimestamp.hashCode();
            }
            if (verifierContract != null && !verifierContract.equals(DEFAULT.verifierContract)) {
                result = 31 * result + verifierContract.hashCode();
            }
            if (verifierFingerprint != null && !verifierFingerprint.equals(DEFAULT.verifierFingerprint)) {
                result = 31 * result + verifierFingerprint.hashCode();
            }
            // Status is hashed by its proto ordinal, so an enum constant and a raw ordinal with
            // the same number add the same value. equals still compares the stored objects and can
            // tell them apart, which is allowed because equal hashes need not mean equal objects.
            // The skip test compares against DEFAULT's enum constant, so a raw ordinal carrying
            // the default number is still mixed in.
            if (status != null && !status.equals(DEFAULT.status)) {
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(status));
            }
            // Primitive counters compare directly against DEFAULT, which holds 0, so a zero
            // counter adds nothing to the hash.
            if (nextMessageId != DEFAULT.nextMessageId) {
                result = 31 * result + Long.hashCode(nextMessageId);
            }
            if (ackedMessageId != DEFAULT.ackedMessageId) {
                result = 31 * result + Long.hashCode(ackedMessageId);
            }
            if (sentRunningHash != null && !sentRunningHash.equals(DEFAULT.sentRunningHash)) {
                result = 31 * result + sentRunningHash.hashCode();
            }
            if (receivedMessageId != DEFAULT.receivedMessageId) {
                result = 31 * result + Long.hashCode(receivedMessageId);
            }
            if (receivedRunningHash != null && !receivedRunningHash.equals(DEFAULT.receivedRunningHash)) {
                result = 31 * result + receivedRunningHash.hashCode();
            }
            if (lastConfigTimestamp != null && !lastConfigTimestamp.equals(DEFAULT.lastConfigTimestamp)) {
                result = 31 * result + lastConfigTimestamp.hashCode();
            }
            if (ownershipCommitment != null && !ownershipCommitment.equals(DEFAULT.ownershipCommitment)) {
                result = 31 * result + ownershipCommitment.hashCode();
            }
            if (peerThrottles != null && !peerThrottles.equals(DEFAULT.peerThrottles)) {
                result = 31 * result + peerThrottles.hashCode();
            }
            if (trustAnchor != null && !trustAnchor.equals(DEFAULT.trustAnchor)) {
                result = 31 * result + trustAnchor.hashCode();
            }
            if (trustAnchorId != null && !trustAnchorId.equals(DEFAULT.trustAnchorId)) {
                result = 31 * result + trustAnchorId.hashCode();
            }
            if (channelContext != null && !channelContext.equals(DEFAULT.channelContext)) {
                result = 31 * result + channelContext.hashCode();
            }
            if (endpointManifest != null && !endpointManifest.equals(DEFAULT.endpointManifest)) {
                result = 31 * result + endpointManifest.hashCode();
            }
            if (endpointManifestVersion != DEFAULT.endpointManifestVersion) {
                result = 31 * result + Long.hashCode(endpointManifestVersion);
            }
            // Unknown fields are mixed in list order, so the same fields in a different order hash
            // differently. This matches the order-sensitive List.equals used in equals.
            if ($unknownFields != null){
                for (int i=0;i<$unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The 31-based result is widened to long and mixed with shift-add and shift-xor steps
            // so that every bit of the final int depends on every field. The left shifts spill
            // into the upper 32 bits, and the unsigned right shifts fold them back down before the
            // cast. For result = 1: 1 + (1 << 30) = 0x40000001. Then 0x40000001 >>> 27 = 0x8, and
            // the xor gives 0x40000009.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The narrowing cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Compares this object with another, field by field, including unknown fields.
     * @return true if the argument is of the same class and all fields are equal.
     * @param that An object to be compared with this object.
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so the getClass test matches instanceof and keeps equals symmetric.
        // A null argument is never equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ClprChannel thatObj = (ClprChannel)that;
        // This shortcut applies only when both hashes are already cached. Different hashes prove
        // the objects differ; equal hashes prove nothing, so the field checks below still run.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }

        // The constructors never store null in the Bytes and String fields. These null branches
        // therefore matter only for the message fields and status, which may be null.
        if (this.channelId == null && thatObj.channelId != null) {
            return false;
        }
        if (this.channelId != null && !this.channelId.equals(thatObj.channelId)) {
            return false;
        }
        if (this.chainId == null && thatObj.chainId != null) {
            return false;
        }
        if (this.chainId != null && !this.chainId.equals(thatObj.chainId)) {
            return false;
        }
        if (this.serviceAddress == null && thatObj.serviceAddress != null) {
            return false;
        }
        if (this.serviceAddress != null && !this.serviceAddress.equals(thatObj.serviceAddress)) {
            return false;
        }
        if (this.peerConfigTimestamp == null && thatObj.peerConfigTimestamp != null) {
            return false;
        }
        if (this.peerConfigTimestamp != null && !this.peerConfigTimestamp.equals(thatObj.peerConfigTimestamp)) {
            return false;
        }
        if (this.verifierContract == null && thatObj.verifierContract != null) {
            return false;
        }
        if (this.verifierContract != null && !this.verifierContract.equals(thatObj.verifierContract)) {
            return false;
        }
        if (this.verifierFingerprint == null && thatObj.verifierFingerprint != null) {
            return false;
        }
        if (this.verifierFingerprint != null && !this.verifierFingerprint.equals(thatObj.verifierFingerprint)) {
            return false;
        }

        if (this.status == null && thatObj.status != null) {
            return false;
        }
        // Enum constants compare by identity. When this side holds an enum constant, it matches
        // only that same constant, not a raw ordinal that carries the same number.
        if (this.status != null && !this.status.equals(thatObj.status)) {
            return false;
        }
        if (this.nextMessageId != thatObj.nextMessageId) {
            return false;
        }
        if (this.ackedMessageId != thatObj.ackedMessageId) {
            return false;
        }

        if (this.sentRunningHash == null && thatObj.sentRunningHash != null) {
            return false;
        }
        if (this.sentRunningHash != null && !this.sentRunningHash.equals(thatObj.sentRunningHash)) {
            return false;
        }
        if (this.receivedMessageId != thatObj.receivedMessageId) {
            return false;
        }

        if (this.receivedRunningHash == null && thatObj.receivedRunningHash != null) {
            return false;
        }
        if (this.receivedRunningHash != null && !this.receivedRunningHash.equals(thatObj.receivedRunningHash)) {
            return false;
        }
        if (this.lastConfigTimestamp == null && thatObj.lastConfigTimestamp != null) {
            return false;
        }
        if (this.lastConfigTimestamp != null && !this.lastConfigTimestamp.equals(thatObj.lastConfigTimestamp)) {
            return false;
        }
        if (this.ownershipCommitment == null && thatObj.ownershipCommitment != null) {
            return false;
        }
        if (this.ownershipCommitment != null && !this.ownershipCommitment.equals(thatObj.ownershipCommitment)) {
            return false;
        }
        if (this.peerThrottles == null && thatObj.peerThrottles != null) {
            return false;
        }
        if (this.peerThrottles != null && !this.peerThrottles.equals(thatObj.peerThrottles)) {
            return false;
        }
        if (this.trustAnchor == null && thatObj.trustAnchor != null) {
            return false;
        }
        if (this.trustAnchor != null && !this.trustAnchor.equals(thatObj.trustAnchor)) {
            return false;
        }
        if (this.trustAnchorId == null && thatObj.trustAnchorId != null) {
            return false;
        }
        if (this.trustAnchorId != null && !this.trustAnchorId.equals(thatObj.trustAnchorId)) {
            return false;
        }
        if (this.channelContext == null && thatObj.channelContext != null) {
            return false;
        }
        if (this.channelContext != null && !this.channelContext.equals(thatObj.channelContext)) {
            return false;
        }
        if (this.endpointManifest == null && thatObj.endpointManifest != null) {
            return false;
        }
        if (this.endpointManifest != null && !this.endpointManifest.equals(thatObj.endpointManifest)) {
            return false;
        }
        if (this.endpointManifestVersion != thatObj.endpointManifestVersion) {
            return false;
        }
        // A null list and an empty list are treated alike on both sides. Otherwise the lists must
        // match in size and element order. The size test is a cheap exit before the
        // element-by-element List.equals.
        if ((this.$unknownFields != null && !this.$unknownFields.isEmpty())) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Converts this POJO object to a formatted String for debugging or message logging.
     * @return A debugging string.
     */
    @Override
    public String toString() {
        // Unknown fields are listed only when there is at least one, so a null list and an empty
        // list print the same.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()){
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i<$unknownFields.size(); i++) {
                if (i>0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Status prints the stored object itself rather than the result of status().
        return "ClprChannel"
            + "[channelId="
            + channelId
            + ", chainId="
            + chainId
            + ", serviceAddress="
            + serviceAddress
            + ", peerConfigTimestamp="
            + peerConfigTimestamp
            + ", verifierContract="
            + verifierContract
            + ", verifierFingerprint="
            + verifierFingerprint
            + ", status="
            + status
            + ", nextMessageId="
            + nextMessageId
            + ", ackedMessageId="
            + ackedMessageId
            + ", sentRunningHash="
            + sentRunningHash
            + ", receivedMessageId="
            + receivedMessageId
            + ", receivedRunningHash="
            + receivedRunningHash
            + ", lastConfigTimestamp="
            + lastConfigTimestamp
            + ", ownershipCommitment="
            + ownershipCommitment
            + ", peerThrottles="
            + peerThrottles
            + ", trustAnchor="
            + trustAnchor
            + ", trustAnchorId="
            + trustAnchorId
            + ", channelContext="
            + channelContext
            + ", endpointManifest="
            + endpointManifest
            + ", endpointManifestVersion="
            + endpointManifestVersion
            + ($ufstr == null ? "" : ", " + $ufstr)
            + "]";
    }

    /**
     * Test whether a value is set for the peerConfigTimestamp field.
     * @return true if a value is set, false if default.
     */
    public boolean hasPeerConfigTimestamp() {
        // Presence is only a null test. A field set to an instance holding all default values
        // still counts as present, and that object is not equal to one whose field was left null.
        return peerConfigTimestamp != null;
    }

    /**
     * Returns the value of the peerConfigTimestamp field, or a default if no value present.
     * @param defaultValue A non-null instance of Timestamp to return if no value is present.
     * @return value of the peerConfigTimestamp field, or default
     */
    public @NonNull Timestamp peerConfigTimestampOrElse(@NonNull Timestamp defaultValue) {
        // The given default is returned as is, with no null check, despite the annotation.
        return hasPeerConfigTimestamp() ? peerConfigTimestamp : defaultValue;
    }

    /**
     * Test whether a value is set for the peerConfigTimestamp field,
     * and if so invoke the passed accessor with the field value.
     * @param ifPresent A consumer to be invoked with the value of the field
     * @throws NullPointerException if the specified consumer is null.
     */
    public void ifPeerConfigTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
        // The consumer is used only when a value is present, so a null consumer goes unnoticed
        // when the field is absent.
        if (hasPeerConfigTimestamp()) {
            ifPresent.accept(peerConfigTimestamp);
        }
    }

    /**
     * Gets the value of the peerConfigTimestamp field or throw an exception.
     * @throws NullPointerException if no value is present.
     * @return value of the peerConfigTimestamp field
     */
    public @NonNull Timestamp peerConfigTimestampOrThrow() {
        // Throws NullPointerException naming the field when it is absent, rather than returning a
        // placeholder.
        return Objects.requireNonNull(peerConfigTimestamp, "Field peerConfigTimestamp is null");
    }

    /**
     * Test whether a value is set for the verifierContract field.
     * @return true if a value is set, false if default.
     */
    public boolean hasVerifierContract() {
        return verifierContract != null;
    }

    /**
     * Returns the value of the verifierContract field, or a default if no value present.
     * @param defaultValue A non-null instance of ContractID to return if no value is present.
     * @return value of the verifierContract field, or default
     */
    public @NonNull ContractID verifierContractOrElse(@NonNull ContractID defaultValue) {
        return hasVerifierContract() ? verifierContract : defaultValue;
    }

    /**
     * Test whether a value is set for the verifierContract field,
     * and if so invoke the passed accessor with the field value.
     * @param ifPresent A consumer to be invoked with the value of the field
     * @throws NullPointerException if the specified consumer is null.
     */
    public void ifVerifierContract(@NonNull Consumer<ContractID> ifPresent) {
        if (hasVerifierContract()) {
            ifPresent.accept(verifierContract);
        }
    }

    /**
     * Gets the value of the verifierContract field or throw an exception.
     * @throws NullPointerException if no value is present.
     * @return value of the verifierContract field
     */
    public @NonNull ContractID verifierContractOrThrow() {
        return Objects.requireNonNull(verifierContract, "Field verifierContract is null");
    }

    /**
     * Test whether a value is set for the lastConfigTimestamp field.
     * @return true if a value is set, false if default.
     */
    public boolean hasLastConfigTimestamp() {
        return lastConfigTimestamp != null;
    }

    /**
     * Returns the value of the lastConfigTimestamp field, or a default if no value present.
     * @param defaultValue A non-null instance of Timestamp to return if no value is present.
     * @return value of the lastConfigTimestamp field, or default
     */
    public @NonNull Timestamp lastConfigTimestampOrElse(@NonNull Timestamp defaultValue) {
        return hasLastConfigTimestamp() ? lastConfigTimestamp : defaultValue;
    }

    /**
     * Test whether a value is set for the lastConfigTimestamp field,
     * and if so invoke the passed accessor with the field value.
     * @param ifPresent A consumer to be invoked with the value of the field
     * @throws NullPointerException if the specified consumer is null.
     */
    public void ifLastConfigTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasLastConfigTimestamp()) {
            ifPresent.accept(lastConfigTimestamp);
        }
    }

    /**
     * Gets the value of the lastConfigTimestamp field or throw an exception.
     * @throws NullPointerException if no value is present.
     * @return value of the lastConfigTimestamp field
     */
    public @NonNull Timestamp lastConfigTimestampOrThrow() {
        return Objects.requireNonNull(lastConfigTimestamp, "Field lastConfigTimestamp is null");
    }

    /**
     * Test whether a value is set for the peerThrottles field.
     * @return true if a value is set, false if default.
     */
    public boolean hasPeerThrottles() {
        return peerThrottles != null;
    }

    /**
     * Returns the value of the peerThrottles field, or a default if no value present.
     * @param defaultValue A non-null instance of ClprThrottles to return if no value is present.
     * @return value of the peerThrottles field, or default
     */
    public @NonNull ClprThrottles peerThrottlesOrElse(@NonNull ClprThrottles defaultValue) {
        return hasPeerThrottles() ? peerThrottles : defaultValue;
    }

    /**
     * Test whether a value is set for the peerThrottles field,
     * and if so invoke the passed accessor with the field value.
     * @param ifPresent A consumer to be invoked with the value of the field
     * @throws NullPointerException if the specified consumer is null.
     */
    public void ifPeerThrottles(@NonNull Consumer<ClprThrottles> ifPresent) {
        if (hasPeerThrottles()) {
            ifPresent.accept(peerThrottles);
        }
    }

    /**
     * Gets the value of the peerThrottles field or throw an exception.
     * @throws NullPointerException if no value is present.
     * @return value of the peerThrottles field
     */
    public @NonNull ClprThrottles peerThrottlesOrThrow() {
        return Objects.requireNonNull(peerThrottles, "Field peerThrottles is null");
    }

    /**
     * Test whether a value is set for the endpointManifest field.
     * @return true if a value is set, false if default.
     */
    public boolean hasEndpointManifest() {
        return endpointManifest != null;
    }

    /**
     * Returns the value of the endpointManifest field, or a default if no value present.
     * @param defaultValue A non-null instance of ClprEndpointManifest to return if no value is present.
     * @return value of the endpointManifest field, or default
     */
    public @NonNull ClprEndpointManifest endpointManifestOrElse(@NonNull ClprEndpointManifest defaultValue) {
        return hasEndpointManifest() ? endpointManifest : defaultValue;
    }

    /**
     * Test whether a value is set for the endpointManifest field,
     * and if so invoke the passed accessor with the field value.
     * @param ifPresent A consumer to be invoked with the value of the field
     * @throws NullPointerException if the specified consumer is null.
     */
    public void ifEndpointManifest(@NonNull Consumer<ClprEndpointManifest> ifPresent) {
        if (hasEndpointManifest()) {
            ifPresent.accept(endpointManifest);
        }
    }

    /**
     * Gets the value of the endpointManifest field or throw an exception.
     * @throws NullPointerException if no value is present.
     * @return value of the endpointManifest field
     */
    public @NonNull ClprEndpointManifest endpointManifestOrThrow() {
        return Objects.requireNonNull(endpointManifest, "Field endpointManifest is null");
    }


    /**
     * Create a new builder with all fields set to their default values.
     * @return A new Builder instance with an empty state.
     */
    public static Builder newBuilder() {
        // A fresh builder starts from the same values as DEFAULT, since DEFAULT is itself built
        // from a fresh builder.
        return new Builder();
    }

    /**
     * Return a builder pre-initialized with values from this 
     * instance.
     * @return A pre-populated new Builder instance
     */
    public Builder copyBuilder() {
        // Status goes in as the stored object, which selects the Object-typed builder constructor
        // and keeps a raw ordinal intact. The unknown fields are handed over as well, and build()
        // passes them on.
        return new Builder(
            channelId,
            chainId,
            serviceAddress,
            peerConfigTimestamp,
            verifierContract,
            verifierFingerprint,
            status,
            nextMessageId,
            ackedMessageId,
            sentRunningHash,
            receivedMessageId,
            receivedRunningHash,
            lastConfigTimestamp,
            ownershipCommitment,
            peerThrottles,
            trustAnchor,
            trustAnchorId,
            channelContext,
            endpointManifest,
            endpointManifestVersion,
            $unknownFields
        );
    }

    /**
     * Builder for creating ClprChannel instances.
     * 
     * <p>A Plain Old Java Object (POJO) representing a ClprChannel is an in-memory
     * representation optimized for use in business logic and throughout the codebase.
     * It is more convenient to work with and more efficient in memory than the protobuf
     * type. For example, all enum fields such as {@link ClprChannelStatus} are
     * directly accessible as the corresponding generated .java enum type.
     *
     */
    public static final class Builder {
        /**
         * These starting values match the constructors' fallbacks for null. An untouched builder
         * and one handed nulls therefore build equal instances.
         */
        private @NonNull Bytes channelId = Bytes.EMPTY;
        private @NonNull String chainId = "";
        private @NonNull Bytes serviceAddress = Bytes.EMPTY;
        private @Nullable Timestamp peerConfigTimestamp = null;
        private @Nullable ContractID verifierContract = null;
        private @NonNull Bytes verifierFingerprint = Bytes.EMPTY;
        /**
         * The default status is whatever constant the enum maps ordinal 0 to. The same value ends
         * up in DEFAULT.
         */
        private Object status = ClprChannelStatus.fromProtobufOrdinal(0);
        private long nextMessageId = 0L;
        private long ackedMessageId = 0L;
        private @NonNull Bytes sentRunningHash = Bytes.EMPTY;
        private long receivedMessageId = 0L;
        private @NonNull Bytes receivedRunningHash = Bytes.EMPTY;
        private @Nullable Timestamp lastConfigTimestamp = null;
        private @NonNull Bytes ownershipCommitment = Bytes.EMPTY;
        private @Nullable ClprThrottles peerThrottles = null;
        private @NonNull Bytes trustAnchor = Bytes.EMPTY;
        private @NonNull Bytes trustAnchorId = Bytes.EMPTY;
        private @NonNull Bytes channelContext = Bytes.EMPTY;
        private @Nullable ClprEndpointManifest endpointManifest = null;
        private long endpointManifestVersion = 0L;
        /**
         * Final and set only in the constructors; no setter changes it.
         */
        @Nullable
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            // An empty builder carries no unknown fields and has no way to gain any.
            this.$unknownFields = null;
        }

        /**
         * Create a builder with initialized values.
         *
         * @param channelId The value for the CHANNEL_ID field.
         * @param chainId The value for the CHAIN_ID field.
         * @param serviceAddress The value for the SERVICE_ADDRESS field.
         * @param peerConfigTimestamp The value for the PEER_CONFIG_TIMESTAMP field.
         * @param verifierContract The value for the VERIFIER_CONTRACT field.
         * @param verifierFingerprint The value for the VERIFIER_FINGERPRINT field.
         * @param status The value for the STATUS field.
         * @param nextMessageId The value for the NEXT_MESSAGE_ID field.
         * @param ackedMessageId The value for the ACKED_MESSAGE_ID field.
         * @param sentRunningHash The value for the SENT_RUNNING_HASH field.
         * @param receivedMessageId The value for the RECEIVED_MESSAGE_ID field.
         * @param receivedRunningHash The value for the RECEIVED_RUNNING_HASH field.
         * @param lastConfigTimestamp The value for the LAST_CONFIG_TIMESTAMP field.
         * @param ownershipCommitment The value for the OWNERSHIP_COMMITMENT field.
         * @param peerThrottles The value for the PEER_THROTTLES field.
         * @param trustAnchor The value for the TRUST_ANCHOR field.
         * @param trustAnchorId The value for the TRUST_ANCHOR_ID field.
         * @param channelContext The value for the CHANNEL_CONTEXT field.
         * @param endpointManifest The value for the ENDPOINT_MANIFEST field.
         * @param endpointManifestVersion The value for the ENDPOINT_MANIFEST_VERSION field.
         */
        public Builder(
            @Nullable Bytes channelId,
            @Nullable String chainId,
            @Nullable Bytes serviceAddress,
            @Nullable Timestamp peerConfigTimestamp,
            @Nullable ContractID verifierContract,
            @Nullable Bytes verifierFingerprint,
            @NonNull ClprChannelStatus status,
            long nextMessageId,
            long ackedMessageId,
            @Nullable Bytes sentRunningHash,
            long receivedMessageId,
            @Nullable Bytes receivedRunningHash,
            @Nullable Timestamp lastConfigTimestamp,
            @Nullable Bytes ownershipCommitment,
            @Nullable ClprThrottles peerThrottles,
            @Nullable Bytes trustAnchor,
            @Nullable Bytes trustAnchorId,
            @Nullable Bytes channelContext,
            @Nullable ClprEndpointManifest endpointManifest,
            long endpointManifestVersion) {
            // Builders made through this constructor start with no unknown fields.
            this.$unknownFields = null;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.chainId = chainId != null ? chainId : "";
            this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
            this.peerConfigTimestamp = peerConfigTimestamp;
            this.verifierContract = verifierContract;
            this.verifierFingerprint = verifierFingerprint != null ? verifierFingerprint : Bytes.EMPTY;
            this.status = status;
            this.nextMessageId = nextMessageId;
            this.ackedMessageId = ackedMessageId;
            this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
            this.receivedMessageId = receivedMessageId;
            this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
            this.lastConfigTimestamp = lastConfigTimestamp;
            this.ownershipCommitment = ownershipCommitment != null ? ownershipCommitment : Bytes.EMPTY;
            this.peerThrottles = peerThrottles;
            this.trustAnchor = trustAnchor != null ? trustAnchor : Bytes.EMPTY;
            this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
            this.channelContext = channelContext != null ? channelContext : Bytes.EMPTY;
            this.endpointManifest = endpointManifest;
            this.endpointManifestVersion = endpointManifestVersion;
        }

        /**
         * Create a builder with initialized values.
         *
         * @param channelId The value for the CHANNEL_ID field.
         * @param chainId The value for the CHAIN_ID field.
         * @param serviceAddress The value for the SERVICE_ADDRESS field.
         * @param peerConfigTimestamp The value for the PEER_CONFIG_TIMESTAMP field.
         * @param verifierContract The value for the VERIFIER_CONTRACT field.
         * @param verifierFingerprint The value for the VERIFIER_FINGERPRINT field.
         * @param status The value for the STATUS field.
         * @param nextMessageId The value for the NEXT_MESSAGE_ID field.
         * @param ackedMessageId The value for the ACKED_MESSAGE_ID field.
         * @param sentRunningHash The value for the SENT_RUNNING_HASH field.
         * @param receivedMessageId The value for the RECEIVED_MESSAGE_ID field.
         * @param receivedRunningHash The value for the RECEIVED_RUNNING_HASH field.
         * @param lastConfigTimestamp The value for the LAST_CONFIG_TIMESTAMP field.
         * @param ownershipCommitment The value for the OWNERSHIP_COMMITMENT field.
         * @param peerThrottles The value for the PEER_THROTTLES field.
         * @param trustAnchor The value for the TRUST_ANCHOR field.
         * @param trustAnchorId The value for the TRUST_ANCHOR_ID field.
         * @param channelContext The value for the CHANNEL_CONTEXT field.
         * @param endpointManifest The value for the ENDPOINT_MANIFEST field.
         * @param endpointManifestVersion The value for the ENDPOINT_MANIFEST_VERSION field.
         */
        public Builder(
            @Nullable Bytes channelId,
            @Nullable String chainId,
            @Nullable Bytes serviceAddress,
            @Nullable Timestamp peerConfigTimestamp,
            @Nullable ContractID verifierContract,
            @Nullable Bytes verifierFingerprint,
            @NonNull Object status,
            long nextMessageId,
            long ackedMessageId,
            @Nullable Bytes sentRunningHash,
            long receivedMessageId,
            @Nullable Bytes receivedRunningHash,
            @Nullable Timestamp lastConfigTimestamp,
            @Nullable Bytes ownershipCommitment,
            @Nullable ClprThrottles peerThrottles,
            @Nullable Bytes trustAnchor,
            @Nullable Bytes trustAnchorId,
            @Nullable Bytes channelContext,
            @Nullable ClprEndpointManifest endpointManifest,
            long endpointManifestVersion) {
            this.$unknownFields = null;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.chainId = chainId != null ? chainId : "";
            this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
            this.peerConfigTimestamp = peerConfigTimestamp;
            this.verifierContract = verifierContract;
            this.verifierFingerprint = verifierFingerprint != null ? verifierFingerprint : Bytes.EMPTY;
            // Any object is accepted unchecked, as in the model's Object-typed constructor. This
            // is the only way a raw ordinal enters a builder.
            this.status = status;
            this.nextMessageId = nextMessageId;
            this.ackedMessageId = ackedMessageId;
            this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
            this.receivedMessageId = receivedMessageId;
            this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
            this.lastConfigTimestamp = lastConfigTimestamp;
            this.ownershipCommitment = ownershipCommitment != null ? ownershipCommitment : Bytes.EMPTY;
            this.peerThrottles = peerThrottles;
            this.trustAnchor = trustAnchor != null ? trustAnchor : Bytes.EMPTY;
            this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
            this.channelContext = channelContext != null ? channelContext : Bytes.EMPTY;
            this.endpointManifest = endpointManifest;
            this.endpointManifestVersion = endpointManifestVersion;
        }

        /**
         * Create a builder with initialized values.
         *
         * @param channelId The value for the CHANNEL_ID field.
         * @param chainId The value for the CHAIN_ID field.
         * @param serviceAddress The value for the SERVICE_ADDRESS field.
         * @param peerConfigTimestamp The value for the PEER_CONFIG_TIMESTAMP field.
         * @param verifierContract The value for the VERIFIER_CONTRACT field.
         * @param verifierFingerprint The value for the VERIFIER_FINGERPRINT field.
         * @param status The value for the STATUS field.
         * @param nextMessageId The value for the NEXT_MESSAGE_ID field.
         * @param ackedMessageId The value for the ACKED_MESSAGE_ID field.
         * @param sentRunningHash The value for the SENT_RUNNING_HASH field.
         * @param receivedMessageId The value for the RECEIVED_MESSAGE_ID field.
         * @param receivedRunningHash The value for the RECEIVED_RUNNING_HASH field.
         * @param lastConfigTimestamp The value for the LAST_CONFIG_TIMESTAMP field.
         * @param ownershipCommitment The value for the OWNERSHIP_COMMITMENT field.
         * @param peerThrottles The value for the PEER_THROTTLES field.
         * @param trustAnchor The value for the TRUST_ANCHOR field.
         * @param trustAnchorId The value for the TRUST_ANCHOR_ID field.
         * @param channelContext The value for the CHANNEL_CONTEXT field.
         * @param endpointManifest The value for the ENDPOINT_MANIFEST field.
         * @param endpointManifestVersion The value for the ENDPOINT_MANIFEST_VERSION field.
         * @param $unknownFields A list of unknown fields for this builder.
         */
        public Builder(
            @Nullable Bytes channelId,
            @Nullable String chainId,
            @Nullable Bytes serviceAddress,
            @Nullable Timestamp peerConfigTimestamp,
            @Nullable ContractID verifierContract,
            @Nullable Bytes verifierFingerprint,
            @NonNull ClprChannelStatus status,
            long nextMessageId,
            long ackedMessageId,
            @Nullable Bytes sentRunningHash,
            long receivedMessageId,
            @Nullable Bytes receivedRunningHash,
            @Nullable Timestamp lastConfigTimestamp,
            @Nullable Bytes ownershipCommitment,
            @Nullable ClprThrottles peerThrottles,
            @Nullable Bytes trustAnchor,
            @Nullable Bytes trustAnchorId,
            @Nullable Bytes channelContext,
            @Nullable ClprEndpointManifest endpointManifest,
            long endpointManifestVersion,
            @Nullable List<UnknownField> $unknownFields) {
            // The passed list is wrapped, not copied, under the same rule as the model
            // constructors, so it must not be changed afterwards.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.chainId = chainId != null ? chainId : "";
            this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
            this.peerConfigTimestamp = peerConfigTimestamp;
            this.verifierContract = verifierContract;
            this.verifierFingerprint = verifierFingerprint != null ? verifierFingerprint : Bytes.EMPTY;
            this.status = status;
            this.nextMessageId = nextMessageId;
            this.ackedMessageId = ackedMessageId;
            this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
            this.receivedMessageId = receivedMessageId;
            this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
            this.lastConfigTimestamp = lastConfigTimestamp;
            this.ownershipCommitment = ownershipCommitment != null ? ownershipCommitment : Bytes.EMPTY;
            this.peerThrottles = peerThrottles;
            this.trustAnchor = trustAnchor != null ? trustAnchor : Bytes.EMPTY;
            this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
            this.channelContext = channelContext != null ? channelContext : Bytes.EMPTY;
            this.endpointManifest = endpointManifest;
            this.endpointManifestVersion = endpointManifestVersion;
        }

        /**
         * Create a builder with initialized values.
         *
         * @param channelId The value for the CHANNEL_ID field.
         * @param chainId The value for the CHAIN_ID field.
         * @param serviceAddress The value for the SERVICE_ADDRESS field.
         * @param peerConfigTimestamp The value for the PEER_CONFIG_TIMESTAMP field.
         * @param verifierContract The value for the VERIFIER_CONTRACT field.
         * @param verifierFingerprint The value for the VERIFIER_FINGERPRINT field.
         * @param status The value for the STATUS field.
         * @param nextMessageId The value for the NEXT_MESSAGE_ID field.
         * @param ackedMessageId The value for the ACKED_MESSAGE_ID field.
         * @param sentRunningHash The value for the SENT_RUNNING_HASH field.
         * @param receivedMessageId The value for the RECEIVED_MESSAGE_ID field.
         * @param receivedRunningHash The value for the RECEIVED_RUNNING_HASH field.
         * @param lastConfigTimestamp The value for the LAST_CONFIG_TIMESTAMP field.
         * @param ownershipCommitment The value for the OWNERSHIP_COMMITMENT field.
         * @param peerThrottles The value for the PEER_THROTTLES field.
         * @param trustAnchor The value for the TRUST_ANCHOR field.
         * @param trustAnchorId The value for the TRUST_ANCHOR_ID field.
         * @param channelContext The value for the CHANNEL_CONTEXT field.
         * @param endpointManifest The value for the ENDPOINT_MANIFEST field.
         * @param endpointManifestVersion The value for the ENDPOINT_MANIFEST_VERSION field.
         * @param $unknownFields A list of unknown fields for this builder.
         */
        public Builder(
            @Nullable Bytes channelId,
            @Nullable String chainId,
            @Nullable Bytes serviceAddress,
            @Nullable Timestamp peerConfigTimestamp,
            @Nullable ContractID verifierContract,
            @Nullable Bytes verifierFingerprint,
            @NonNull Object status,
            long nextMessageId,
            long ackedMessageId,
            @Nullable Bytes sentRunningHash,
            long receivedMessageId,
            @Nullable Bytes receivedRunningHash,
            @Nullable Timestamp lastConfigTimestamp,
            @Nullable Bytes ownershipCommitment,
            @Nullable ClprThrottles peerThrottles,
            @Nullable Bytes trustAnchor,
            @Nullable Bytes trustAnchorId,
            @Nullable Bytes channelContext,
            @Nullable ClprEndpointManifest endpointManifest,
            long endpointManifestVersion,
            @Nullable List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.chainId = chainId != null ? chainId : "";
            this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
            this.peerConfigTimestamp = peerConfigTimestamp;
            this.verifierContract = verifierContract;
            this.verifierFingerprint = verifierFingerprint != null ? verifierFingerprint : Bytes.EMPTY;
            this.status = status;
            this.nextMessageId = nextMessageId;
            this.ackedMessageId = ackedMessageId;
            this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
            this.receivedMessageId = receivedMessageId;
            this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
            this.lastConfigTimestamp = lastConfigTimestamp;
            this.ownershipCommitment = ownershipCommitment != null ? ownershipCommitment : Bytes.EMPTY;
            this.peerThrottles = peerThrottles;
            this.trustAnchor = trustAnchor != null ? trustAnchor : Bytes.EMPTY;
            this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
            this.channelContext = channelContext != null ? channelContext : Bytes.EMPTY;
            this.endpointManifest = endpointManifest;
            this.endpointManifestVersion = endpointManifestVersion;
        }

        /**
         * Build an instance of ClprChannel.
         * @return A new instance populated from this builder.
         */
        public ClprChannel build() {
            // The status field is typed Object, so this picks the Object-typed constructor and a
            // raw ordinal passes through unchanged. The builder's unknown fields are passed on.
            return new ClprChannel(
                channelId,
                chainId,
                serviceAddress,
                peerConfigTimestamp,
                verifierContract,
                verifierFingerprint,
                status,
                nextMessageId,
                ackedMessageId,
                sentRunningHash,
                receivedMessageId,
                receivedRunningHash,
                lastConfigTimestamp,
                ownershipCommitment,
                peerThrottles,
                trustAnchor,
                trustAnchorId,
                channelContext,
                endpointManifest,
                endpointManifestVersion,
                $unknownFields
            );
        }

        /**
         * Setter fluent method for the channelId field.
         * @param channelId the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder channelId(@NonNull Bytes channelId) {
            // A null argument becomes Bytes.EMPTY, so passing null clears the field exactly as
            // passing an empty value does.
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            return this;
        }

        /**
         * Setter fluent method for the chainId field.
         * @param chainId the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder chainId(@NonNull String chainId) {
            // A null chainId becomes the empty string, the same as the default.
            this.chainId = chainId != null ? chainId : "";
            return this;
        }

        /**
         * Setter fluent method for the serviceAddress field.
         * @param serviceAddress the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder serviceAddress(@NonNull Bytes serviceAddress) {
            this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
            return this;
        }

        /**
         * Setter fluent method for the peerConfigTimestamp field.
         * @param peerConfigTimestamp the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder peerConfigTimestamp(@Nullable Timestamp peerConfigTimestamp) {
            // Null clears the field, making it absent again.
            this.peerConfigTimestamp = peerConfigTimestamp;
            return this;
        }

        /**
         * Setter fluent method for the peerConfigTimestamp field.
         * @param peerConfigTimestamp the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder peerConfigTimestamp(@NonNull Timestamp.Builder peerConfigTimestamp) {
            // The nested builder is built at call time, so later changes to it do not reach this
            // field. A null argument throws NullPointerException.
            this.peerConfigTimestamp = peerConfigTimestamp.build();
            return this;
        }

        /**
         * Setter fluent method for the verifierContract field.
         * @param verifierContract the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder verifierContract(@Nullable ContractID verifierContract) {
            this.verifierContract = verifierContract;
            return this;
        }

        /**
         * Setter fluent method for the verifierContract field.
         * @param verifierContract the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder verifierContract(@NonNull ContractID.Builder verifierContract) {
            // Same build-at-call-time rule as the peerConfigTimestamp builder overload.
            this.verifierContract = verifierContract.build();
            return this;
        }

        /**
         * Setter fluent method for the verifierFingerprint field.
         * @param verifierFingerprint the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder verifierFingerprint(@NonNull Bytes verifierFingerprint) {
            this.verifierFingerprint = verifierFingerprint != null ? verifierFingerprint : Bytes.EMPTY;
            return this;
        }

        /**
         * Setter fluent method for the status field.
         * @param status the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder status(ClprChannelStatus status) {
            // There is no fallback here; null is stored and carried into the built instance. Only
            // enum constants can be set this way.
            this.status = status;
            return this;
        }

        /**
         * Setter fluent method for the nextMessageId field.
         * @param nextMessageId the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder nextMessageId(long nextMessageId) {
            // No range check is made, and no ordering is enforced against ackedMessageId or the
            // other counters.
            this.nextMessageId = nextMessageId;
            return this;
        }

        /**
         * Setter fluent method for the ackedMessageId field.
         * @param ackedMessageId the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder ackedMessageId(long ackedMessageId) {
            this.ackedMessageId = ackedMessageId;
            return this;
        }

        /**
         * Setter fluent method for the sentRunningHash field.
         * @param sentRunningHash the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder sentRunningHash(@NonNull Bytes sentRunningHash) {
            this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Setter fluent method for the receivedMessageId field.
         * @param receivedMessageId the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder receivedMessageId(long receivedMessageId) {
            this.receivedMessageId = receivedMessageId;
            return this;
        }

        /**
         * Setter fluent method for the receivedRunningHash field.
         * @param receivedRunningHash the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder receivedRunningHash(@NonNull Bytes receivedRunningHash) {
            this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Setter fluent method for the lastConfigTimestamp field.
         * @param lastConfigTimestamp the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder lastConfigTimestamp(@Nullable Timestamp lastConfigTimestamp) {
            this.lastConfigTimestamp = lastConfigTimestamp;
            return this;
        }

        /**
         * Setter fluent method for the lastConfigTimestamp field.
         * @param lastConfigTimestamp the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder lastConfigTimestamp(@NonNull Timestamp.Builder lastConfigTimestamp) {
            // Same build-at-call-time rule as the peerConfigTimestamp builder overload.
            this.lastConfigTimestamp = lastConfigTimestamp.build();
            return this;
        }

        /**
         * Setter fluent method for the ownershipCommitment field.
         * @param ownershipCommitment the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder ownershipCommitment(@NonNull Bytes ownershipCommitment) {
            this.ownershipCommitment = ownershipCommitment != null ? ownershipCommitment : Bytes.EMPTY;
            return this;
        }

        /**
         * Setter fluent method for the peerThrottles field.
         * @param peerThrottles the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder peerThrottles(@Nullable ClprThrottles peerThrottles) {
            this.peerThrottles = peerThrottles;
            return this;
        }

        /**
         * Setter fluent method for the peerThrottles field.
         * @param peerThrottles the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder peerThrottles(@NonNull ClprThrottles.Builder peerThrottles) {
            // Same build-at-call-time rule as the peerConfigTimestamp builder overload.
            this.peerThrottles = peerThrottles.build();
            return this;
        }

        /**
         * Setter fluent method for the trustAnchor field.
         * @param trustAnchor the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder trustAnchor(@NonNull Bytes trustAnchor) {
            this.trustAnchor = trustAnchor != null ? trustAnchor : Bytes.EMPTY;
            return this;
        }

        /**
         * Setter fluent method for the trustAnchorId field.
         * @param trustAnchorId the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder trustAnchorId(@NonNull Bytes trustAnchorId) {
            this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
            return this;
        }

        /**
         * Setter fluent method for the channelContext field.
         * @param channelContext the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder channelContext(@NonNull Bytes channelContext) {
            this.channelContext = channelContext != null ? channelContext : Bytes.EMPTY;
            return this;
        }

        /**
         * Setter fluent method for the endpointManifest field.
         * @param endpointManifest the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder endpointManifest(@Nullable ClprEndpointManifest endpointManifest) {
            this.endpointManifest = endpointManifest;
            return this;
        }

        /**
         * Setter fluent method for the endpointManifest field.
         * @param endpointManifest the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder endpointManifest(@NonNull ClprEndpointManifest.Builder endpointManifest) {
            // Same build-at-call-time rule as the peerConfigTimestamp builder overload.
            this.endpointManifest = endpointManifest.build();
            return this;
        }

        /**
         * Setter fluent method for the endpointManifestVersion field.
         * @param endpointManifestVersion the value for the field.
         * @return a Builder instance for further building.
         */
        public Builder endpointManifestVersion(long endpointManifestVersion) {
            this.endpointManifestVersion = endpointManifestVersion;
            return this;
        }

        /**
         * Getter for field channelId.
         * @return value for the channelId field.
         */
        public Bytes channelId() {
            return this.channelId;
        }

        /**
         * Getter for field chainId.
         * @return value for the chainId field.
         */
        public String chainId() {
            return this.chainId;
        }

        /**
         * Getter for field serviceAddress.
         * @return value for the serviceAddress field.
         */
        public Bytes serviceAddress() {
            return this.serviceAddress;
        }

        /**
         * Getter for field peerConfigTimestamp.
         * @return value for the peerConfigTimestamp field.
         */
        public Timestamp peerConfigTimestamp() {
            // May return null, meaning the field is absent; there is no empty fallback for message
            // fields.
            return this.peerConfigTimestamp;
        }

        /**
         * Getter for field verifierContract.
         * @return value for the verifierContract field.
         */
        public ContractID verifierContract() {
            return this.verifierContract;
        }

        /**
         * Getter for field verifierFingerprint.
         * @return value for the verifierFingerprint field.
         */
        public Bytes verifierFingerprint() {
            return this.verifierFingerprint;
        }

        /**
         * Getter for field status.
         * @return value for the status field.
         */
        public ClprChannelStatus status() {
            // Converts the stored object on each call, as the model getter does; the builder keeps
            // the original object.
            return ClprChannelStatus.fromObject(this.status);
        }

        /**
         * Getter for field status.
         * @return value for the status raw field.
         */
        public int statusProtoOrdinal() {
            return ClprChannelStatus.toProtoOrdinal(this.status);
        }

        /**
         * Getter for field nextMessageId.
         * @return value for the nextMessageId field.
         */
        public long nextMessageId() {
            return this.nextMessageId;
        }

        /**
         * Getter for field ackedMessageId.
         * @return value for the ackedMessageId field.
         */
        public long ackedMessageId() {
            return this.ackedMessageId;
        }

        /**
         * Getter for field sentRunningHash.
         * @return value for the sentRunningHash field.
         */
        public Bytes sentRunningHash() {
            return this.sentRunningHash;
        }

        /**
         * Getter for field receivedMessageId.
         * @return value for the receivedMessageId field.
         */
        public long receivedMessageId() {
            return this.receivedMessageId;
        }

        /**
         * Getter for field receivedRunningHash.
         * @return value for the receivedRunningHash field.
         */
        public Bytes receivedRunningHash() {
            return this.receivedRunningHash;
        }

        /**
         * Getter for field lastConfigTimestamp.
         * @return value for the lastConfigTimestamp field.
         */
        public Timestamp lastConfigTimestamp() {
            return this.lastConfigTimestamp;
        }

        /**
         * Getter for field ownershipCommitment.
         * @return value for the ownershipCommitment field.
         */
        public Bytes ownershipCommitment() {
            return this.ownershipCommitment;
        }

        /**
         * Getter for field peerThrottles.
         * @return value for the peerThrottles field.
         */
        public ClprThrottles peerThrottles() {
            return this.peerThrottles;
        }

        /**
         * Getter for field trustAnchor.
         * @return value for the trustAnchor field.
         */
        public Bytes trustAnchor() {
            return this.trustAnchor;
        }

        /**
         * Getter for field trustAnchorId.
         * @return value for the trustAnchorId field.
         */
        public Bytes trustAnchorId() {
            return this.trustAnchorId;
        }

        /**
         * Getter for field channelContext.
         * @return value for the channelContext field.
         */
        public Bytes channelContext() {
            return this.channelContext;
        }

        /**
         * Getter for field endpointManifest.
         * @return value for the endpointManifest field.
         */
        public ClprEndpointManifest endpointManifest() {
            return this.endpointManifest;
        }

        /**
         * Getter for field endpointManifestVersion.
         * @return value for the endpointManifestVersion field.
         */
        public long endpointManifestVersion() {
            return this.endpointManifestVersion;
        }

    }
}
