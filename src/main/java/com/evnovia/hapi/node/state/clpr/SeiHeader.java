package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.codec.SeiHeaderJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.SeiHeaderProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.SeiHeaderSchema;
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
 * Header of a SEI chain block.
 */
public final class SeiHeader {
    /** A protobuf codec for this object. */
    public static final Codec<SeiHeader> PROTOBUF = new SeiHeaderProtoCodec();
    /** A JSON codec for this object. */
    public static final JsonCodec<SeiHeader> JSON = new SeiHeaderJsonCodec();
    /** An instance with all default field values. */
    @SuppressWarnings("DuplicatedCode")
    public static final SeiHeader DEFAULT = newBuilder().build();
    /**
     * Tendermint block version (usually incrementing integer)
     */
    private final long versionBlock;
    /**
     * Application version (usually incrementing integer)
     */
    private final long versionApp;
    /**
     * Chain ID (e.g. "atlantic-2")
     */
    @NonNull
    private final String chainId;
    /**
     * Block height (64-bit integer)
     */
    private final long height;
    /**
     * Block timestamp
     */
    @Nullable
    private final Timestamp time;
    /**
     * Last committed block id
     */
    @Nullable
    private final SeiBlockRef lastBlockId;
    /**
     * Hash of the last commit
     */
    @NonNull
    private final Bytes lastCommitHash;
    /**
     * Hash of transactions in this block
     */
    @NonNull
    private final Bytes dataHash;
    /**
     * Hash of validator set
     */
    @NonNull
    private final Bytes validatorsHash;
    /**
     * Hash of next validator set
     */
    @NonNull
    private final Bytes nextValidatorsHash;
    /**
     * Consensus param hash
     */
    @NonNull
    private final Bytes consensusHash;
    /**
     * Application data for current block (app-specific state commitment)
     */
    @NonNull
    private final Bytes appHash;
    /**
     * Root hash of all results from the last block
     */
    @NonNull
    private final Bytes lastResultsHash;
    /**
     * Hash of evidence included in this block
     */
    @NonNull
    private final Bytes evidenceHash;
    /**
     * Proposer address of the block
     */
    @NonNull
    private final Bytes proposerAddress;
    /**
     * Holds the canonical hashCode for this immutable object.
     */
    private int $hashCode = -1;
    /**
     * Holds the cached result for protobuf encoded size, or -1 if not cached
     */
    private int $protobufEncodedSize = -1;
    /**
     * Holds any unknown fields that were parsed from a bytes input
     * for this object. Unknown fields are preserved so that if we parse
     * something in a later format version for forwards compatibility,
     * then write it back, the unknown fields are not lost. We also need
     * to make sure all unknown fields are included in the json parsing and
     * serialization too.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of {@code SeiHeader}.
     *
     * @param versionBlock
     * 	Tendermint block version (usually incrementing integer)
     * @param versionApp
     * 	Application version (usually incrementing integer)
     * @param chainId
     * 	Chain ID (e.g. "atlantic-2")
     * @param height
     * 	Block height (64-bit integer)
     * @param time
     * 	Block timestamp
     * @param lastBlockId
     * 	Last committed block id
     * @param lastCommitHash
     * 	Hash of the last commit
     * @param dataHash
     * 	Hash of transactions in this block
     * @param validatorsHash
     * 	Hash of validator set
     * @param nextValidatorsHash
     * 	Hash of next validator set
     * @param consensusHash
     * 	Consensus param hash
     * @param appHash
     * 	Application data for current block (app-specific state commitment)
     * @param lastResultsHash
     * 	Root hash of all results from the last block
     * @param evidenceHash
     * 	Hash of evidence included in this block
     * @param proposerAddress
     * 	Proposer address of the block
     */
    public SeiHeader(
            final long versionBlock,
            final long versionApp,
            final String chainId,
            final long height,
            final Timestamp time,
            final SeiBlockRef lastBlockId,
            final Bytes lastCommitHash,
            final Bytes dataHash,
            final Bytes validatorsHash,
            final Bytes nextValidatorsHash,
            final Bytes consensusHash,
            final Bytes appHash,
            final Bytes lastResultsHash,
            final Bytes evidenceHash,
            final Bytes proposerAddress) {
        // Instances made by this constructor carry no unknown fields. A null chainId or Bytes
        // argument is replaced by "" or Bytes.EMPTY, so those fields are never null afterwards.
        // time and lastBlockId keep null to mean not set.
        $unknownFields = null;
        this.versionBlock = versionBlock;
        this.versionApp = versionApp;
        this.chainId = chainId != null ? chainId : "";
        this.height = height;
        this.time = time;
        this.lastBlockId = lastBlockId;
        this.lastCommitHash = lastCommitHash != null ? lastCommitHash : Bytes.EMPTY;
        this.dataHash = dataHash != null ? dataHash : Bytes.EMPTY;
        this.validatorsHash = validatorsHash != null ? validatorsHash : Bytes.EMPTY;
        this.nextValidatorsHash = nextValidatorsHash != null ? nextValidatorsHash : Bytes.EMPTY;
        this.consensusHash = consensusHash != null ? consensusHash : Bytes.EMPTY;
        this.appHash = appHash != null ? appHash : Bytes.EMPTY;
        this.lastResultsHash = lastResultsHash != null ? lastResultsHash : Bytes.EMPTY;
        this.evidenceHash = evidenceHash != null ? evidenceHash : Bytes.EMPTY;
        this.proposerAddress = proposerAddress != null ? proposerAddress : Bytes.EMPTY;
    }

    /**
     * Constructor of {@code SeiHeader}.
     *
     * @param versionBlock
     * 	Tendermint block version (usually incrementing integer)
     * @param versionApp
     * 	Application version (usually incrementing integer)
     * @param chainId
     * 	Chain ID (e.g. "atlantic-2")
     * @param height
     * 	Block height (64-bit integer)
     * @param time
     * 	Block timestamp
     * @param lastBlockId
     * 	Last committed block id
     * @param lastCommitHash
     * 	Hash of the last commit
     * @param dataHash
     * 	Hash of transactions in this block
     * @param validatorsHash
     * 	Hash of validator set
     * @param nextValidatorsHash
     * 	Hash of next validator set
     * @param consensusHash
     * 	Consensus param hash
     * @param appHash
     * 	Application data for current block (app-specific state commitment)
     * @param lastResultsHash
     * 	Root hash of all results from the last block
     * @param evidenceHash
     * 	Hash of evidence included in this block
     * @param proposerAddress
     * 	Proposer address of the block
     * @param $unknownFields
     * 	Unknown fields in the serialized form, if any
     */
    public SeiHeader(
            final long versionBlock,
            final long versionApp,
            final String chainId,
            final long height,
            final Timestamp time,
            final SeiBlockRef lastBlockId,
            final Bytes lastCommitHash,
            final Bytes dataHash,
            final Bytes validatorsHash,
            final Bytes nextValidatorsHash,
            final Bytes consensusHash,
            final Bytes appHash,
            final Bytes lastResultsHash,
            final Bytes evidenceHash,
            final Bytes proposerAddress,
            final List<UnknownField> $unknownFields) {
        // A null list stays null, so every method here must treat null as no unknown fields. A
        // non-null list is wrapped read-only, so callers cannot change it through this object. The
        // wrapper is a view, so the list passed in must not be changed afterwards, or the cached
        // hash and size no longer match it.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.versionBlock = versionBlock;
        this.versionApp = versionApp;
        this.chainId = chainId != null ? chainId : "";
        this.height = height;
        this.time = time;
        this.lastBlockId = lastBlockId;
        this.lastCommitHash = lastCommitHash != null ? lastCommitHash : Bytes.EMPTY;
        this.dataHash = dataHash != null ? dataHash : Bytes.EMPTY;
        this.validatorsHash = validatorsHash != null ? validatorsHash : Bytes.EMPTY;
        this.nextValidatorsHash = nextValidatorsHash != null ? nextValidatorsHash : Bytes.EMPTY;
        this.consensusHash = consensusHash != null ? consensusHash : Bytes.EMPTY;
        this.appHash = appHash != null ? appHash : Bytes.EMPTY;
        this.lastResultsHash = lastResultsHash != null ? lastResultsHash : Bytes.EMPTY;
        this.evidenceHash = evidenceHash != null ? evidenceHash : Bytes.EMPTY;
        this.proposerAddress = proposerAddress != null ? proposerAddress : Bytes.EMPTY;
    }

    // ----- Accessor -----

    /**
     * Tendermint block version (usually incrementing integer)
     *
     * @return the value
     */
    public long versionBlock() {
        return this.versionBlock;
    }

    /**
     * Application version (usually incrementing integer)
     *
     * @return the value
     */
    public long versionApp() {
        return this.versionApp;
    }

    /**
     * Chain ID (e.g. "atlantic-2")
     *
     * @return the value
     */
    public String chainId() {
        return this.chainId;
    }

    /**
     * Block height (64-bit integer)
     *
     * @return the value
     */
    public long height() {
        return this.height;
    }

    /**
     * Block timestamp
     *
     * @return the value or {@code null} if not set
     */
    public Timestamp time() {
        return this.time;
    }

    /**
     * Last committed block id
     *
     * @return the value or {@code null} if not set
     */
    public SeiBlockRef lastBlockId() {
        return this.lastBlockId;
    }

    /**
     * Hash of the last commit
     *
     * @return the value
     */
    public Bytes lastCommitHash() {
        return this.lastCommitHash;
    }

    /**
     * Hash of transactions in this block
     *
     * @return the value
     */
    public Bytes dataHash() {
        return this.dataHash;
    }

    /**
     * Hash of validator set
     *
     * @return the value
     */
    public Bytes validatorsHash() {
        return this.validatorsHash;
    }

    /**
     * Hash of next validator set
     *
     * @return the value
     */
    public Bytes nextValidatorsHash() {
        return this.nextValidatorsHash;
    }

    /**
     * Consensus param hash
     *
     * @return the value
     */
    public Bytes consensusHash() {
        return this.consensusHash;
    }

    /**
     * Application data for current block (app-specific state commitment)
     *
     * @return the value
     */
    public Bytes appHash() {
        return this.appHash;
    }

    /**
     * Root hash of all results from the last block
     *
     * @return the value
     */
    public Bytes lastResultsHash() {
        return this.lastResultsHash;
    }

    /**
     * Hash of evidence included in this block
     *
     * @return the value
     */
    public Bytes evidenceHash() {
        return this.evidenceHash;
    }

    /**
     * Proposer address of the block
     *
     * @return the value
     */
    public Bytes proposerAddress() {
        return this.proposerAddress;
    }

    /**
     * Gets the list of unknown fields that were in the serialized form
     * of this message, but were not recognized.  This {@code List} is
     * unmodifiable.
     *
     * @return The list of unknown fields, or an empty list if there were none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // This never returns null. A null list is reported as an empty one.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size of this object in protobuf binary format. This is the same number of bytes
     * that would be written to the output in the "write" method.
     *
     * @return the size in bytes required to write this object to protobuf binary format
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. The fields are final, so the cached value stays
        // valid, and threads racing here store the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // This total must equal the number of bytes actually written. Any field added to the
            // class has to be sized here as well.
            _size += ProtoWriterTools.sizeOfLong(SeiHeaderSchema.VERSION_BLOCK, versionBlock, true);
            _size += ProtoWriterTools.sizeOfLong(SeiHeaderSchema.VERSION_APP, versionApp, true);
            _size += ProtoWriterTools.sizeOfString(SeiHeaderSchema.CHAIN_ID, chainId, true);
            _size += ProtoWriterTools.sizeOfLong(SeiHeaderSchema.HEIGHT, height, true);
            // time and lastBlockId may be null. Their sizes come from their own PROTOBUF codecs.
            _size += ProtoWriterTools.sizeOfMessage(SeiHeaderSchema.TIME, time, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(SeiHeaderSchema.LAST_BLOCK_ID, lastBlockId, SeiBlockRef.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(SeiHeaderSchema.LAST_COMMIT_HASH, lastCommitHash, true);
            _size += ProtoWriterTools.sizeOfBytes(SeiHeaderSchema.DATA_HASH, dataHash, true);
            _size += ProtoWriterTools.sizeOfBytes(SeiHeaderSchema.VALIDATORS_HASH, validatorsHash, true);
            _size += ProtoWriterTools.sizeOfBytes(SeiHeaderSchema.NEXT_VALIDATORS_HASH, nextValidatorsHash, true);
            _size += ProtoWriterTools.sizeOfBytes(SeiHeaderSchema.CONSENSUS_HASH, consensusHash, true);
            _size += ProtoWriterTools.sizeOfBytes(SeiHeaderSchema.APP_HASH, appHash, true);
            _size += ProtoWriterTools.sizeOfBytes(SeiHeaderSchema.LAST_RESULTS_HASH, lastResultsHash, true);
            _size += ProtoWriterTools.sizeOfBytes(SeiHeaderSchema.EVIDENCE_HASH, evidenceHash, true);
            _size += ProtoWriterTools.sizeOfBytes(SeiHeaderSchema.PROPOSER_ADDRESS, proposerAddress, true);
            // Preserved unknown fields count toward the size, so a message parsed with fields this
            // class does not know reports the size it is written back at.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // The tag is the field number shifted past the three wire-type bits, with the
                    // wire type in those bits. For field 5 with wire type 2 that is (5 << 3) | 2 =
                    // 42, which fits in one varint byte. The wire-type ordinal is used as the
                    // wire-type number, so the enum's declaration order must match the protobuf
                    // wire-type numbers.
                    final UnknownField uf = $unknownFields.get(i);
                    // Tag is the field number shifted past the 3 wire-type bits
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3
                            | uf.wireType().ordinal());
                    // The stored bytes are added as they are after the tag. Math.toIntExact throws
                    // ArithmeticException rather than wrapping if a stored length does not fit in
                    // an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Over-ridden for performance reasons.
     *
     * @return a hash code for this object.
     */
    @SuppressWarnings("AutoBoxing")
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. The fields are final, so the value never changes
        // once computed, and threads racing here store the same number. A hash that really comes
        // out as -1 is recomputed on each call without affecting the result.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value is left out of the hash. An instance with every
            // field at its default therefore keeps result at 1 before the shuffle. Equal objects
            // skip the same fields, so they still get equal hashes. Reordering these blocks
            // changes the numbers produced but not their agreement with equals.
            if (versionBlock != DEFAULT.versionBlock) {
                result = 31 * result + Long.hashCode(versionBlock);
            }
            if (versionApp != DEFAULT.versionApp) {
                result = 31 * result + Long.hashCode(versionApp);
            }
            // chainId is never null after construction. The null test only guards the comparison
            // with DEFAULT.chainId.
            if (chainId != null && !chainId.equals(DEFAULT.chainId)) {
                result = 31 * result + chainId.hashCode();
            }
            if (height != DEFAULT.height) {
                result = 31 * result + Long.hashCode(height);
            }
            // DEFAULT.time is null, so any time that is set is mixed in, and an absent one is
            // skipped.
            if (time != null && !time.equals(DEFAULT.time)) {
                result = 31 * result + Objects.hashCode(time);
            }
            // DEFAULT.lastBlockId is null, so any lastBlockId that is set is mixed in, and an
            // absent one is skipped.
            if (lastBlockId != null && !lastBlockId.equals(DEFAULT.lastBlockId)) {
                result = 31 * result + Objects.hashCode(lastBlockId);
            }
            if (lastCommitHash != null && !lastCommitHash.equals(DEFAULT.lastCommitHash)) {
                result = 31 * result + Objects.hashCode(lastCommitHash);
            }
            if (dataHash != null && !dataHash.equals(DEFAULT.dataHash)) {
                result = 31 * result + Objects.hashCode(dataHash);
            }
            if (validatorsHash != null && !validatorsHash.equals(DEFAULT.validatorsHash)) {
                result = 31 * result + Objects.hashCode(validatorsHash);
            }
            if (nextValidatorsHash != null && !nextValidatorsHash.equals(DEFAULT.nextValidatorsHash)) {
                result = 31 * result + Objects.hashCode(nextValidatorsHash);
            }
            if (consensusHash != null && !consensusHash.equals(DEFAULT.consensusHash)) {
                result = 31 * result + Objects.hashCode(consensusHash);
            }
            if (appHash != null && !appHash.equals(DEFAULT.appHash)) {
                result = 31 * result + Objects.hashCode(appHash);
            }
            if (lastResultsHash != null && !lastResultsHash.equals(DEFAULT.lastResultsHash)) {
                result = 31 * result + Objects.hashCode(lastResultsHash);
            }
            if (evidenceHash != null && !evidenceHash.equals(DEFAULT.evidenceHash)) {
                result = 31 * result + Objects.hashCode(evidenceHash);
            }
            if (proposerAddress != null && !proposerAddress.equals(DEFAULT.proposerAddress)) {
                result = 31 * result + Objects.hashCode(proposerAddress);
            }
            // Unknown fields are mixed in list order. A null list and an empty list both add
            // nothing, which matches equals treating them as the same.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Shuffle.
            long theHash;
            // The shuffle spreads the bits of the 31-based sum across the whole value. The mixing
            // runs in a long, and the cast below keeps only the low 32 bits.
            theHash = result;
            theHash += (theHash << 30);
            theHash ^= (theHash >>> 27);
            theHash += (theHash << 16);
            theHash ^= (theHash >>> 20);
            theHash += (theHash << 5);
            theHash ^= (theHash >>> 18);
            theHash += (theHash << 10);
            theHash ^= (theHash >>> 24);
            theHash += (theHash << 30);
            $hashCode = (int) theHash;
        }
        return $hashCode;
    }

    /**
     * Over-ridden for performance reasons.
     *
     * @param that An object with which to compare for equality
     * @return True if and only if <i>that</i> is an object of the same class with the same
     * values of all properties
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(final Object that) {
        // The exact class is compared. Because the class is final, this only rejects null and
        // objects of other types.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        // Shortcut for when hash is computed on both.
        SeiHeader thatObj = (SeiHeader) that;
        // If both hashes are already cached and they differ, the objects cannot be equal, because
        // equal objects always produce the same hash. If either hash is still -1, the field
        // comparison below decides.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (versionBlock != thatObj.versionBlock) {
            return false;
        }
        if (versionApp != thatObj.versionApp) {
            return false;
        }
        // chainId and the Bytes fields are never null after construction, so only the second test
        // of each such pair can fail. For time and lastBlockId both tests matter, and null on both
        // sides counts as equal.
        if (chainId == null && thatObj.chainId != null) {
            return false;
        }
        if (chainId != null && !chainId.equals(thatObj.chainId)) {
            return false;
        }
        if (height != thatObj.height) {
            return false;
        }
        if (time == null && thatObj.time != null) {
            return false;
        }
        if (time != null && !time.equals(thatObj.time)) {
            return false;
        }
        if (lastBlockId == null && thatObj.lastBlockId != null) {
            return false;
        }
        if (lastBlockId != null && !lastBlockId.equals(thatObj.lastBlockId)) {
            return false;
        }
        if (lastCommitHash == null && thatObj.lastCommitHash != null) {
            return false;
        }
        if (lastCommitHash != null && !lastCommitHash.equals(thatObj.lastCommitHash)) {
            return false;
        }
        if (dataHash == null && thatObj.dataHash != null) {
            return false;
        }
        if (dataHash != null && !dataHash.equals(thatObj.dataHash)) {
            return false;
        }
        if (validatorsHash == null && thatObj.validatorsHash != null) {
            return false;
        }
        if (validatorsHash != null && !validatorsHash.equals(thatObj.validatorsHash)) {
            return false;
        }
        if (nextValidatorsHash == null && thatObj.nextValidatorsHash != null) {
            return false;
        }
        if (nextValidatorsHash != null && !nextValidatorsHash.equals(thatObj.nextValidatorsHash)) {
            return false;
        }
        if (consensusHash == null && thatObj.consensusHash != null) {
            return false;
        }
        if (consensusHash != null && !consensusHash.equals(thatObj.consensusHash)) {
            return false;
        }
        if (appHash == null && thatObj.appHash != null) {
            return false;
        }
        if (appHash != null && !appHash.equals(thatObj.appHash)) {
            return false;
        }
        if (lastResultsHash == null && thatObj.lastResultsHash != null) {
            return false;
        }
        if (lastResultsHash != null && !lastResultsHash.equals(thatObj.lastResultsHash)) {
            return false;
        }
        if (evidenceHash == null && thatObj.evidenceHash != null) {
            return false;
        }
        if (evidenceHash != null && !evidenceHash.equals(thatObj.evidenceHash)) {
            return false;
        }
        if (proposerAddress == null && thatObj.proposerAddress != null) {
            return false;
        }
        if (proposerAddress != null && !proposerAddress.equals(thatObj.proposerAddress)) {
            return false;
        }
        // A null list and an empty list count as equal here. The size test is a quick exit before
        // the element-by-element comparison.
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

    /**
     * An implementation of {@code toString()}.
     *
     * @return a pretty string representation of the contents of this object.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are listed only when there is at least one. Each is written by its own
        // printToString, and they are separated by commas.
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
        return "SeiHeader[" + "versionBlock="
                + versionBlock + ", " + "versionApp="
                + versionApp + ", " + "chainId="
                + chainId + ", " + "height="
                + height + ", " + "time="
                + time + ", " + "lastBlockId="
                + lastBlockId + ", " + "lastCommitHash="
                + lastCommitHash + ", " + "dataHash="
                + dataHash + ", " + "validatorsHash="
                + validatorsHash + ", " + "nextValidatorsHash="
                + nextValidatorsHash + ", " + "consensusHash="
                + consensusHash + ", " + "appHash="
                + appHash + ", " + "lastResultsHash="
                + lastResultsHash + ", " + "evidenceHash="
                + evidenceHash + ", " + "proposerAddress="
                + proposerAddress + ($ufstr == null ? "" : (", " + $ufstr)) + "]";
    }

    /**
     * Checks whether the "time" field has a value.
     *
     * @return true if "time" is set
     */
    public boolean hasTime() {
        // Only time and lastBlockId can be unset. The other fields fall back to 0, "" or
        // Bytes.EMPTY instead of null.
        return time != null;
    }

    /**
     * Gets the value for "time" if set, otherwise returns the "other" value supplied.
     *
     * @param other The value to return if there is no value for "time".
     * @return The value for "time" if set, otherwise "other".
     */
    public Timestamp timeOrElse(@NonNull final Timestamp other) {
        // other is returned as given and is not checked for null here.
        return hasTime() ? time : other;
    }

    /**
     * Get the "time" field, throwing NullPointerException if no value was set.
     *
     * @return the value for the field
     * @throws NullPointerException if no value was set
     */
    @NonNull
    public Timestamp timeOrThrow() {
        return Objects.requireNonNull(time, "Field time is null");
    }

    /**
     * Run the {@code Consumer} against the "time" value only if it is present
     *
     * @param action An action to perform, only if there is a value present
     */
    public void ifTime(@NonNull final Consumer<Timestamp> action) {
        if (hasTime()) {
            action.accept(time);
        }
    }

    /**
     * Checks whether the "lastBlockId" field has a value.
     *
     * @return true if "lastBlockId" is set
     */
    public boolean hasLastBlockId() {
        return lastBlockId != null;
    }

    /**
     * Gets the value for "lastBlockId" if set, otherwise returns the "other" value supplied.
     *
     * @param other The value to return if there is no value for "lastBlockId".
     * @return The value for "lastBlockId" if set, otherwise "other".
     */
    public SeiBlockRef lastBlockIdOrElse(@NonNull final SeiBlockRef other) {
        return hasLastBlockId() ? lastBlockId : other;
    }

    /**
     * Get the "lastBlockId" field, throwing NullPointerException if no value was set.
     *
     * @return the value for the field
     * @throws NullPointerException if no value was set
     */
    @NonNull
    public SeiBlockRef lastBlockIdOrThrow() {
        return Objects.requireNonNull(lastBlockId, "Field lastBlockId is null");
    }

    /**
     * Run the {@code Consumer} against the "lastBlockId" value only if it is present
     *
     * @param action An action to perform, only if there is a value present
     */
    public void ifLastBlockId(@NonNull final Consumer<SeiBlockRef> action) {
        if (hasLastBlockId()) {
            action.accept(lastBlockId);
        }
    }

    /**
     * Returns a builder initialized with the content of this object.
     *
     * @return a non-null builder pre-initialized with the contents of this object.
     */
    public Builder copyBuilder() {
        // The builder receives this object's unknown-field list, and the Builder constructor wraps
        // it read-only again.
        return new SeiHeader.Builder(
                versionBlock,
                versionApp,
                chainId,
                height,
                time,
                lastBlockId,
                lastCommitHash,
                dataHash,
                validatorsHash,
                nextValidatorsHash,
                consensusHash,
                appHash,
                lastResultsHash,
                evidenceHash,
                proposerAddress,
                $unknownFields);
    }

    /**
     * Returns a new blank builder.
     *
     * @return a non-null builder.
     */
    public static Builder newBuilder() {
        // The new builder starts from the same values as DEFAULT: zero numbers, an empty chainId
        // and empty Bytes, and null time and lastBlockId.
        return new SeiHeader.Builder();
    }

    /**
     * A builder that can be use to create an instance of {@link SeiHeader}.
     */
    public static final class Builder {
        /**
         * These defaults must match what the SeiHeader constructors substitute for null, because
         * hashCode skips any field equal to DEFAULT. Changing a default here changes the hash of
         * every instance holding the old or new value.
         */
        private long versionBlock = 0L;
        private long versionApp = 0L;
        @NonNull
        private String chainId = "";
        private long height = 0L;
        @Nullable
        private Timestamp time = null;
        @Nullable
        private SeiBlockRef lastBlockId = null;
        @NonNull
        private Bytes lastCommitHash = Bytes.EMPTY;
        @NonNull
        private Bytes dataHash = Bytes.EMPTY;
        @NonNull
        private Bytes validatorsHash = Bytes.EMPTY;
        @NonNull
        private Bytes nextValidatorsHash = Bytes.EMPTY;
        @NonNull
        private Bytes consensusHash = Bytes.EMPTY;
        @NonNull
        private Bytes appHash = Bytes.EMPTY;
        @NonNull
        private Bytes lastResultsHash = Bytes.EMPTY;
        @NonNull
        private Bytes evidenceHash = Bytes.EMPTY;
        @NonNull
        private Bytes proposerAddress = Bytes.EMPTY;
        private final List<UnknownField> $unknownFields;

        /**
         * Empty constructor. All values will be defaulted.
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder() {
            // A builder made this way never carries unknown fields.
            $unknownFields = null;
        }

        /**
         * Create a Builder with the content pre-populated with the provided param values.
         *
         * @param versionBlock
         * 	versionBlock --- Tendermint block version (usually incrementing integer)
         * @param versionApp
         * 	versionApp --- Application version (usually incrementing integer)
         * @param chainId
         * 	chainId --- Chain ID (e.g. "atlantic-2")
         * @param height
         * 	height --- Block height (64-bit integer)
         * @param time
         * 	time --- Block timestamp
         * @param lastBlockId
         * 	lastBlockId --- Last committed block id
         * @param lastCommitHash
         * 	lastCommitHash --- Hash of the last commit
         * @param dataHash
         * 	dataHash --- Hash of transactions in this block
         * @param validatorsHash
         * 	validatorsHash --- Hash of validator set
         * @param nextValidatorsHash
         * 	nextValidatorsHash --- Hash of next validator set
         * @param consensusHash
         * 	consensusHash --- Consensus param hash
         * @param appHash
         * 	appHash --- Application data for current block (app-specific state commitment)
         * @param lastResultsHash
         * 	lastResultsHash --- Root hash of all results from the last block
         * @param evidenceHash
         * 	evidenceHash --- Hash of evidence included in this block
         * @param proposerAddress
         * 	proposerAddress --- Proposer address of the block
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder(
                final long versionBlock,
                final long versionApp,
                final String chainId,
                final long height,
                final Timestamp time,
                final SeiBlockRef lastBlockId,
                final Bytes lastCommitHash,
                final Bytes dataHash,
                final Bytes validatorsHash,
                final Bytes nextValidatorsHash,
                final Bytes consensusHash,
                final Bytes appHash,
                final Bytes lastResultsHash,
                final Bytes evidenceHash,
                final Bytes proposerAddress) {
            // Null handling matches the SeiHeader constructors: a null chainId or Bytes argument
            // becomes "" or Bytes.EMPTY.
            $unknownFields = null;
            this.versionBlock = versionBlock;
            this.versionApp = versionApp;
            this.chainId = chainId != null ? chainId : "";
            this.height = height;
            this.time = time;
            this.lastBlockId = lastBlockId;
            this.lastCommitHash = lastCommitHash != null ? lastCommitHash : Bytes.EMPTY;
            this.dataHash = dataHash != null ? dataHash : Bytes.EMPTY;
            this.validatorsHash = validatorsHash != null ? validatorsHash : Bytes.EMPTY;
            this.nextValidatorsHash = nextValidatorsHash != null ? nextValidatorsHash : Bytes.EMPTY;
            this.consensusHash = consensusHash != null ? consensusHash : Bytes.EMPTY;
            this.appHash = appHash != null ? appHash : Bytes.EMPTY;
            this.lastResultsHash = lastResultsHash != null ? lastResultsHash : Bytes.EMPTY;
            this.evidenceHash = evidenceHash != null ? evidenceHash : Bytes.EMPTY;
            this.proposerAddress = proposerAddress != null ? proposerAddress : Bytes.EMPTY;
        }

        /**
         * Create a Builder with the content pre-populated with the provided param values.
         *
         * @param versionBlock
         * 	versionBlock --- Tendermint block version (usually incrementing integer)
         * @param versionApp
         * 	versionApp --- Application version (usually incrementing integer)
         * @param chainId
         * 	chainId --- Chain ID (e.g. "atlantic-2")
         * @param height
         * 	height --- Block height (64-bit integer)
         * @param time
         * 	time --- Block timestamp
         * @param lastBlockId
         * 	lastBlockId --- Last committed block id
         * @param lastCommitHash
         * 	lastCommitHash --- Hash of the last commit
         * @param dataHash
         * 	dataHash --- Hash of transactions in this block
         * @param validatorsHash
         * 	validatorsHash --- Hash of validator set
         * @param nextValidatorsHash
         * 	nextValidatorsHash --- Hash of next validator set
         * @param consensusHash
         * 	consensusHash --- Consensus param hash
         * @param appHash
         * 	appHash --- Application data for current block (app-specific state commitment)
         * @param lastResultsHash
         * 	lastResultsHash --- Root hash of all results from the last block
         * @param evidenceHash
         * 	evidenceHash --- Hash of evidence included in this block
         * @param proposerAddress
         * 	proposerAddress --- Proposer address of the block
         * @param $unknownFields
         * 	unknown fields parsed from protobuf bytes
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder(
                final long versionBlock,
                final long versionApp,
                final String chainId,
                final long height,
                final Timestamp time,
                final SeiBlockRef lastBlockId,
                final Bytes lastCommitHash,
                final Bytes dataHash,
                final Bytes validatorsHash,
                final Bytes nextValidatorsHash,
                final Bytes consensusHash,
                final Bytes appHash,
                final Bytes lastResultsHash,
                final Bytes evidenceHash,
                final Bytes proposerAddress,
                final List<UnknownField> $unknownFields) {
            // A null list stays null. A non-null list is wrapped read-only, so no setter can add
            // unknown fields to it.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.versionBlock = versionBlock;
            this.versionApp = versionApp;
            this.chainId = chainId != null ? chainId : "";
            this.height = height;
            this.time = time;
            this.lastBlockId = lastBlockId;
            this.lastCommitHash = lastCommitHash != null ? lastCommitHash : Bytes.EMPTY;
            this.dataHash = dataHash != null ? dataHash : Bytes.EMPTY;
            this.validatorsHash = validatorsHash != null ? validatorsHash : Bytes.EMPTY;
            this.nextValidatorsHash = nextValidatorsHash != null ? nextValidatorsHash : Bytes.EMPTY;
            this.consensusHash = consensusHash != null ? consensusHash : Bytes.EMPTY;
            this.appHash = appHash != null ? appHash : Bytes.EMPTY;
            this.lastResultsHash = lastResultsHash != null ? lastResultsHash : Bytes.EMPTY;
            this.evidenceHash = evidenceHash != null ? evidenceHash : Bytes.EMPTY;
            this.proposerAddress = proposerAddress != null ? proposerAddress : Bytes.EMPTY;
        }

        /**
         * Builds the {@link SeiHeader}.
         *
         * @return the {@link SeiHeader}
         */
        @SuppressWarnings("DuplicatedCode")
        public SeiHeader build() {
            return new SeiHeader(
                    versionBlock,
                    versionApp,
                    chainId,
                    height,
                    time,
                    lastBlockId,
                    lastCommitHash,
                    dataHash,
                    validatorsHash,
                    nextValidatorsHash,
                    consensusHash,
                    appHash,
                    lastResultsHash,
                    evidenceHash,
                    proposerAddress,
                    $unknownFields);
        }

        /**
         * Set the {@code versionBlock} field.
         * <p>
         * Tendermint block version (usually incrementing integer)
         *
         * @param versionBlock
         * 	field value
         * @return builder
         */

        public Builder versionBlock(final long versionBlock) {
            this.versionBlock = versionBlock;
            return this;
        }

        /**
         * Set the {@code versionApp} field.
         * <p>
         * Application version (usually incrementing integer)
         *
         * @param versionApp
         * 	field value
         * @return builder
         */

        public Builder versionApp(final long versionApp) {
            this.versionApp = versionApp;
            return this;
        }

        /**
         * Set the {@code chainId} field.
         * <p>
         * Chain ID (e.g. "atlantic-2")
         *
         * @param chainId
         * 	field value
         * @return builder
         */

        public Builder chainId(@NonNull final String chainId) {
            // A null argument is accepted despite @NonNull and stored as "". This keeps the field
            // non-null, as the SeiHeader constructors require.
            this.chainId = chainId != null ? chainId : "";
            return this;
        }

        /**
         * Set the {@code height} field.
         * <p>
         * Block height (64-bit integer)
         *
         * @param height
         * 	field value
         * @return builder
         */

        public Builder height(final long height) {
            this.height = height;
            return this;
        }

        /**
         * Set the {@code time} field.
         * <p>
         * Block timestamp
         *
         * @param time
         * 	field value
         * @return builder
         */

        public Builder time(@Nullable final Timestamp time) {
            // Null is allowed and means the field is unset, so hasTime on the built object reports
            // false.
            this.time = time;
            return this;
        }

        /**
         * Set the {@code time} field to an entire copy of the provided builder.
         * @param builder the builder to copy in
         * @return this builder
         */
        public Builder time(final Timestamp.Builder builder) {
            // The given builder is built at this call, so later changes to it do not reach this
            // field. A null builder throws NullPointerException.
            this.time = builder.build();
            return this;
        }

        /**
         * Set the {@code lastBlockId} field.
         * <p>
         * Last committed block id
         *
         * @param lastBlockId
         * 	field value
         * @return builder
         */

        public Builder lastBlockId(@Nullable final SeiBlockRef lastBlockId) {
            // Null is allowed and means the field is unset, so hasLastBlockId on the built object
            // reports false.
            this.lastBlockId = lastBlockId;
            return this;
        }

        /**
         * Set the {@code lastBlockId} field to an entire copy of the provided builder.
         * @param builder the builder to copy in
         * @return this builder
         */
        public Builder lastBlockId(final SeiBlockRef.Builder builder) {
            // The given builder is built at this call, so later changes to it do not reach this
            // field. A null builder throws NullPointerException.
            this.lastBlockId = builder.build();
            return this;
        }

        /**
         * Set the {@code lastCommitHash} field.
         * <p>
         * Hash of the last commit
         *
         * @param lastCommitHash
         * 	field value
         * @return builder
         */

        public Builder lastCommitHash(@NonNull final Bytes lastCommitHash) {
            // A null argument becomes Bytes.EMPTY, as in every other Bytes setter here.
            this.lastCommitHash = lastCommitHash != null ? lastCommitHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the {@code dataHash} field.
         * <p>
         * Hash of transactions in this block
         *
         * @param dataHash
         * 	field value
         * @return builder
         */

        public Builder dataHash(@NonNull final Bytes dataHash) {
            this.dataHash = dataHash != null ? dataHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the {@code validatorsHash} field.
         * <p>
         * Hash of validator set
         *
         * @param validatorsHash
         * 	field value
         * @return builder
         */

        public Builder validatorsHash(@NonNull final Bytes validatorsHash) {
            this.validatorsHash = validatorsHash != null ? validatorsHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the {@code nextValidatorsHash} field.
         * <p>
         * Hash of next validator set
         *
         * @param nextValidatorsHash
         * 	field value
         * @return builder
         */

        public Builder nextValidatorsHash(@NonNull final Bytes nextValidatorsHash) {
            this.nextValidatorsHash = nextValidatorsHash != null ? nextValidatorsHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the {@code consensusHash} field.
         * <p>
         * Consensus param hash
         *
         * @param consensusHash
         * 	field value
         * @return builder
         */

        public Builder consensusHash(@NonNull final Bytes consensusHash) {
            this.consensusHash = consensusHash != null ? consensusHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the {@code appHash} field.
         * <p>
         * Application data for current block (app-specific state commitment)
         *
         * @param appHash
         * 	field value
         * @return builder
         */

        public Builder appHash(@NonNull final Bytes appHash) {
            this.appHash = appHash != null ? appHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the {@code lastResultsHash} field.
         * <p>
         * Root hash of all results from the last block
         *
         * @param lastResultsHash
         * 	field value
         * @return builder
         */

        public Builder lastResultsHash(@NonNull final Bytes lastResultsHash) {
            this.lastResultsHash = lastResultsHash != null ? lastResultsHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the {@code evidenceHash} field.
         * <p>
         * Hash of evidence included in this block
         *
         * @param evidenceHash
         * 	field value
         * @return builder
         */

        public Builder evidenceHash(@NonNull final Bytes evidenceHash) {
            this.evidenceHash = evidenceHash != null ? evidenceHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the {@code proposerAddress} field.
         * <p>
         * Proposer address of the block
         *
         * @param proposerAddress
         * 	field value
         * @return builder
         */

        public Builder proposerAddress(@NonNull final Bytes proposerAddress) {
            this.proposerAddress = proposerAddress != null ? proposerAddress : Bytes.EMPTY;
            return this;
        }

        /**
         * Gets the field versionBlock.
         * <p>
         * Tendermint block version (usually incrementing integer)
         *
         * @return field value
         */

        public long versionBlock() {
            return versionBlock;
        }

        /**
         * Gets the field versionApp.
         * <p>
         * Application version (usually incrementing integer)
         *
         * @return field value
         */

        public long versionApp() {
            return versionApp;
        }

        /**
         * Gets the field chainId.
         * <p>
         * Chain ID (e.g. "atlantic-2")
         *
         * @return field value
         */

        public String chainId() {
            return chainId;
        }

        /**
         * Gets the field height.
         * <p>
         * Block height (64-bit integer)
         *
         * @return field value
         */

        public long height() {
            return height;
        }

        /**
         * Gets the field time.
         * <p>
         * Block timestamp
         *
         * @return field value
         */

        public Timestamp time() {
            // Returns null when time has not been set.
            return time;
        }

        /**
         * Gets the field lastBlockId.
         * <p>
         * Last committed block id
         *
         * @return field value
         */

        public SeiBlockRef lastBlockId() {
            // Returns null when lastBlockId has not been set.
            return lastBlockId;
        }

        /**
         * Gets the field lastCommitHash.
         * <p>
         * Hash of the last commit
         *
         * @return field value
         */

        public Bytes lastCommitHash() {
            return lastCommitHash;
        }

        /**
         * Gets the field dataHash.
         * <p>
         * Hash of transactions in this block
         *
         * @return field value
         */

        public Bytes dataHash() {
            return dataHash;
        }

        /**
         * Gets the field validatorsHash.
         * <p>
         * Hash of validator set
         *
         * @return field value
         */

        public Bytes validatorsHash() {
            return validatorsHash;
        }

        /**
         * Gets the field nextValidatorsHash.
         * <p>
         * Hash of next validator set
         *
         * @return field value
         */

        public Bytes nextValidatorsHash() {
            return nextValidatorsHash;
        }

        /**
         * Gets the field consensusHash.
         * <p>
         * Consensus param hash
         *
         * @return field value
         */

        public Bytes consensusHash() {
            return consensusHash;
        }

        /**
         * Gets the field appHash.
         * <p>
         * Application data for current block (app-specific state commitment)
         *
         * @return field value
         */

        public Bytes appHash() {
            return appHash;
        }

        /**
         * Gets the field lastResultsHash.
         * <p>
         * Root hash of all results from the last block
         *
         * @return field value
         */

        public Bytes lastResultsHash() {
            return lastResultsHash;
        }

        /**
         * Gets the field evidenceHash.
         * <p>
         * Hash of evidence included in this block
         *
         * @return field value
         */

        public Bytes evidenceHash() {
            return evidenceHash;
        }

        /**
         * Gets the field proposerAddress.
         * <p>
         * Proposer address of the block
         *
         * @return field value
         */

        public Bytes proposerAddress() {
            return proposerAddress;
        }
    }
}
