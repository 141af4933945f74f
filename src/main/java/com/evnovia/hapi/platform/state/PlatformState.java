package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.codec.PlatformStateJsonCodec;
import com.evnovia.hapi.platform.state.codec.PlatformStateProtoCodec;
import com.evnovia.hapi.platform.state.schema.PlatformStateSchema;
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
 * <p>Data used to reconstruct a platform’s state during restart or reconnect.</p>
 * <p>
 * The platform needs a minimum amount of information to be able to reconstruct its state when starting
 * or reconnecting.  This information is needed in order for the platform to know the
 * <ul>
 *     <li>version of the software that was used to create the state</li>
 *     <li>how many non ancient rounds it should store</li>
 *     <li>any non-consensus event data it had for the creator of the state</li>
 *     <li>the information needed to know if it has been configured for Birth Round Upgrade Mode</li>
 * </ul>
 * </p>
 * <p>
 * The {@code PlatformState} message is used as a container object where the {@code PlatformApp} implementation is
 * expected to store the information in its working state. When saving the state the platform will
 * make sure expected values are updated.
 * At reload time, the platform will read the object from state,
 * so that it can start from the information stored in state.
 * </p>
 */
public final class PlatformState {

    /**
     * The protobuf codec to encode/decode a {@link PlatformState}.
     */
    public static final Codec<PlatformState> PROTOBUF = new PlatformStateProtoCodec();

    /**
     * The JSON codec to convert a {@link PlatformState} to/from JSON.
     */
    public static final JsonCodec<PlatformState> JSON = new PlatformStateJsonCodec();

    /**
     * The default {@code PlatformState} instance.
     * <p>
     *     This value can be used as a default value for a {@link PlatformState} when no alternative is appropriate.
     * </p>
    */
    public static final PlatformState DEFAULT = newBuilder().build();

    /**
     * A null in any message field means the field is unset. The has methods report that state, and
     * the OrElse and OrThrow accessors branch on it.
     */
    @Nullable
    private final SemanticVersion creationSoftwareVersion;
    /**
     * Scalar fields have no unset state; zero is their default, and it is what DEFAULT holds.
     */
    private final int roundsNonAncient;
    @Nullable
    private final ConsensusSnapshot consensusSnapshot;
    @Nullable
    private final Timestamp freezeTime;
    @Nullable
    private final Timestamp lastFrozenTime;
    /**
     * This field is never null; the constructor replaces a null argument with Bytes.EMPTY.
     */
    @NonNull
    private final Bytes legacyRunningEventHash;
    private final long latestFreezeRound;
    private final long eventCutoverMinBirthRound;

    /**
     * The calculated hash over all the fields of the pbj protobuf encoded form of this object.
     */
    private int $hashCode = -1;

    /**
     * The calculated size (in bytes) of the pbj protobuf encoded form of this object.
     */
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    @Nullable private final List<UnknownField> $unknownFields;

    /**
     * Create a PlatformState; a {@code null} legacyRunningEventHash is stored as {@link Bytes#EMPTY}.
     */
    public PlatformState(
            final SemanticVersion creationSoftwareVersion,
            final int roundsNonAncient,
            final ConsensusSnapshot consensusSnapshot,
            final Timestamp freezeTime,
            final Timestamp lastFrozenTime,
            final long latestFreezeRound,
            final long eventCutoverMinBirthRound,
            final Bytes legacyRunningEventHash) {
        this(creationSoftwareVersion, roundsNonAncient, consensusSnapshot, freezeTime, lastFrozenTime, latestFreezeRound, eventCutoverMinBirthRound, legacyRunningEventHash, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public PlatformState(
            final SemanticVersion creationSoftwareVersion,
            final int roundsNonAncient,
            final ConsensusSnapshot consensusSnapshot,
            final Timestamp freezeTime,
            final Timestamp lastFrozenTime,
            final long latestFreezeRound,
            final long eventCutoverMinBirthRound,
            final Bytes legacyRunningEventHash,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.creationSoftwareVersion = creationSoftwareVersion;
        this.roundsNonAncient = roundsNonAncient;
        this.consensusSnapshot = consensusSnapshot;
        this.freezeTime = freezeTime;
        this.lastFrozenTime = lastFrozenTime;
        // After construction this field is never null, and the null checks on it in hashCode and
        // equals rely on that. A null argument and Bytes.EMPTY build equal objects with equal
        // hashes.
        this.legacyRunningEventHash = (legacyRunningEventHash != null) ?
                legacyRunningEventHash :
                Bytes.EMPTY;
        this.latestFreezeRound = latestFreezeRound;
        this.eventCutoverMinBirthRound = eventCutoverMinBirthRound;
    }

    /**
     * Gets the unknown fields from parsing this {@code PlatformState}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        // The size is computed once and cached, since all fields are final. The value -1 marks it
        // as not yet computed, and no real size is negative.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Every field needs its term here, added in schema order. A field left out would make
            // the reported size smaller than the encoded form.
            _size += ProtoWriterTools.sizeOfMessage(PlatformStateSchema.CREATION_SOFTWARE_VERSION,
                    creationSoftwareVersion, SemanticVersion.PROTOBUF);
            // The true flag is passed for every scalar and bytes field, and for no message field.
            _size += ProtoWriterTools.sizeOfInteger(PlatformStateSchema.ROUNDS_NON_ANCIENT, roundsNonAncient, true);
            _size += ProtoWriterTools.sizeOfMessage(PlatformStateSchema.CONSENSUS_SNAPSHOT, consensusSnapshot,
                    ConsensusSnapshot.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(PlatformStateSchema.FREEZE_TIME, freezeTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(PlatformStateSchema.LAST_FROZEN_TIME, lastFrozenTime,
                    Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(PlatformStateSchema.LEGACY_RUNNING_EVENT_HASH, legacyRunningEventHash,
                    true);
            _size += ProtoWriterTools.sizeOfLong(PlatformStateSchema.LATEST_FREEZE_ROUND, latestFreezeRound, true);
            _size += ProtoWriterTools.sizeOfLong(PlatformStateSchema.EVENT_CUTOVER_MIN_BIRTH_ROUND,
                    eventCutoverMinBirthRound, true);
            // The size is stored only after the whole sum is built, so another thread never sees a
            // partial total.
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

    /**
     * The protobuf encoded hashcode is generated by hashing all the non-default fields together, with prime multipliers
     * and large bit shifting to get a reasonably distributed hash across all possible hashcode values.
     * <p>
     * Many of the fields are an object this so their hashcode is itself an intermediate hashcode generated in the same
     * way. No guarantees are made about the quality of the hashing function.
     * </p>
     */
    @Override
    public int hashCode() {
        // The hash is computed once and cached, since every field it reads is final. Two threads
        // may both compute it at the same time; they store the same value.
        if ($hashCode == -1) {
            // Fields equal to DEFAULT are skipped, so a field explicitly set to its default value
            // hashes the same as one left unset. This matches equals, which sees those two cases
            // as identical.
            int result = 1;
            // DEFAULT holds null in every message field, so any non-null message field passes this
            // test and contributes. The default check only skips anything for zero scalars and an
            // empty legacyRunningEventHash.
            if (creationSoftwareVersion != null && !creationSoftwareVersion.equals(DEFAULT.creationSoftwareVersion)) {
                result = 31 * result + creationSoftwareVersion.hashCode();
            }
            // Skipped fields add nothing and leave no marker, so the hash does not record which
            // field held a value. For example, with only roundsNonAncient = 26 set, result = 31 *
            // 1 + 26 = 57. With only latestFreezeRound = 26 set, result is also 57,
            // because Long.hashCode(26) is 26. Equal hashes therefore never imply equal objects.
            if (roundsNonAncient != DEFAULT.roundsNonAncient) {
                result = 31 * result + Integer.hashCode(roundsNonAncient);
            }
            if (consensusSnapshot != null && !consensusSnapshot.equals(DEFAULT.consensusSnapshot)) {
                result = 31 * result + consensusSnapshot.hashCode();
            }
            if (freezeTime != null && !freezeTime.equals(DEFAULT.freezeTime)) {
                result = 31 * result + freezeTime.hashCode();
            }
            if (lastFrozenTime != null && !lastFrozenTime.equals(DEFAULT.lastFrozenTime)) {
                result = 31 * result + lastFrozenTime.hashCode();
            }
            if (legacyRunningEventHash != null && !legacyRunningEventHash.equals(DEFAULT.legacyRunningEventHash)) {
                result = 31 * result + legacyRunningEventHash.hashCode();
            }
            if (latestFreezeRound != DEFAULT.latestFreezeRound) {
                result = 31 * result + Long.hashCode(latestFreezeRound);
            }
            if (eventCutoverMinBirthRound != DEFAULT.eventCutoverMinBirthRound) {
                result = 31 * result + Long.hashCode(eventCutoverMinBirthRound);
            }
            // The int is widened to long with sign extension, so a negative result starts with its
            // upper 32 bits set. The shift-add and shift-xor rounds then spread those bits into
            // the low half before narrowing.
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
            // The mixed value is narrowed back to int, keeping only its low 32 bits. The cache is
            // keyed on -1, so an object whose mixed hash happens to equal -1 runs this computation
            // again on every call. The result is the same each time because all inputs are final.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * The overridden {@code equals()} method to efficiently handle comparing objects for equality.
     *
     * @param that The object to compare this object against.
     * @return {@code true} if {@code that} refers to this object, or {@code that} is an equal object;
     *         {@code false} otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        // Matching by exact class keeps equals symmetric. Any other type or null compares unequal,
        // never throwing.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final PlatformState thatObj = (PlatformState) that;
        // If both values are null, execution falls through to the next field. If only that
        // object's value is null, the nested equals receives null and returns false.
        if (this.creationSoftwareVersion == null && thatObj.creationSoftwareVersion != null) {
            return false;
        } else if (this.creationSoftwareVersion != null
                && !this.creationSoftwareVersion.equals(thatObj.creationSoftwareVersion)) {
            return false;
        } else if (this.roundsNonAncient != thatObj.roundsNonAncient) {
            return false;
        }
        if (this.consensusSnapshot == null && thatObj.consensusSnapshot != null) {
            return false;
        } else if (this.consensusSnapshot != null
                && !this.consensusSnapshot.equals(thatObj.consensusSnapshot)) {
            return false;
        }
        if (this.freezeTime == null && thatObj.freezeTime != null) {
            return false;
        } else if (this.freezeTime != null && !this.freezeTime.equals(thatObj.freezeTime)) {
            return false;
        }
        if (this.lastFrozenTime == null && thatObj.lastFrozenTime != null) {
            return false;
        } else if (this.lastFrozenTime != null && !this.lastFrozenTime.equals(thatObj.lastFrozenTime)) {
            return false;
        }
        if (this.legacyRunningEventHash == null && thatObj.legacyRunningEventHash != null) {
            return false;
        } else if (this.legacyRunningEventHash != null
                && !this.legacyRunningEventHash.equals(thatObj.legacyRunningEventHash)) {
            return false;
        }
        // The scalar fields are compared even when they hold zero, so equals covers every field,
        // including those that hashCode skips.
        if (this.latestFreezeRound != thatObj.latestFreezeRound) {
            return false;
        }
        if (this.eventCutoverMinBirthRound != thatObj.eventCutoverMinBirthRound) {
            return false;
        }
        return true;
    }

    /**
     * Override toString for a well-formatted print.
     *
     * @return a formatted string report with the value of every field.
     */
    @Override
    public String toString() {
        // A null message field prints as "null", and an empty legacyRunningEventHash prints as the
        // empty Bytes value.
        return "PlatformState["
                + "creationSoftwareVersion="
                + creationSoftwareVersion
                + ", roundsNonAncient="
                + roundsNonAncient
                + ", consensusSnapshot="
                + consensusSnapshot
                + ", freezeTime="
                + freezeTime
                + ", lastFrozenTime="
                + lastFrozenTime
                + ", latestFreezeRound="
                + latestFreezeRound
                + ", eventCutoverMinBirthRound="
                + eventCutoverMinBirthRound
                + ", legacyRunningEventHash="
                + legacyRunningEventHash
                + ']';
    }


    /**
     * The value of the <b><i>creationSoftwareVersion</i></b> field is
     * <p>
     * Version information for the software<br/>
     * This may be interpreted as a string, a string of the form "major.minor.patch", a string of the form
     * "major.minor.patch.build", or a string of the form "major.minor.patch+build". In any case the depiction of a
     * version is to consist of dot separated numbers.
     * </p>
     *
     * @return the value of field <b><i>creationSoftwareVersion</i></b> or
     * {@code null} if not set.
     */
    public SemanticVersion creationSoftwareVersion() {
        return creationSoftwareVersion;
    }

    /**
     * The value of the <b><i>roundsNonAncient</i></b> field is
     *
     * @return the value of field <b><i>roundsNonAncient</i></b>.
     */
    public int roundsNonAncient() {
        return roundsNonAncient;
    }

    /**
     * The value of the <b><i>consensusSnapshot</i></b> field is
     * <p>
     * <h2>Consensus Snapshots</h2>
     * Snapshot of the consensus state of the swirld at the time of emitting the state.<br/>
     * This includes the judges for historical (non-ancient) rounds and also some other round numbering
     * to allow the hashgraph to reason about relative age of rounds (minimumJudgeTop2/NonAncient).
     * </p>
     *
     * @return the value of field <b><i>consensusSnapshot</i></b> or
     * {@code null} if not set.
     */
    public ConsensusSnapshot consensusSnapshot() {
        return consensusSnapshot;
    }

    /**
     * The value of the <b><i>freezeTime</i></b> field is
     * <p>
     * Freeze time for nodes.<br/>
     * This time value is used to persist the freeze time for a network. The freeze time for a network indicates when
     * the network should be stopped. This is used to coordinate the stopping of the network across all nodes.<br/> To
     * produce a freeze event at a regular time each day, for example, provide the daily freeze time in this property.
     * </p>
     *
     * @return the value of field <b><i>freezeTime</i></b> or {@code null} if not set.
     */
    public Timestamp freezeTime() {
        return freezeTime;
    }

    /**
     * The value of the <b><i>lastFrozenTime</i></b> field is
     * <p>
     * Last frozen time for nodes.<br/>
     * This time value is used to persist the last frozen time for a network. The last frozen time for a network
     * indicates when the node was last stopped. This is used to load the saved-state directory matching the last
     * frozen time.
     * </p>
     *
     * @return the value of field <b><i>lastFrozenTime</i></b> or
     * {@code null} if not set.
     */
    public Timestamp lastFrozenTime() {
        return lastFrozenTime;
    }

    /**
     * The value of the <b><i>legacyRunningEventHash</i></b> field is
     *
     * @return the value of field <b><i>legacyRunningEventHash</i></b>, empty if not set.
     */
    public Bytes legacyRunningEventHash() {
        return legacyRunningEventHash;
    }

    /**
     * The value of the <b><i>latestFreezeRound</i></b> field is the round of the latest freeze.
     *
     * @return the value of field <b><i>latestFreezeRound</i></b>.
     */
    public long latestFreezeRound() {
        return latestFreezeRound;
    }

    /**
     * The value of the <b><i>eventCutoverMinBirthRound</i></b> field is the minimum birth round of events
     * after the event cutover.
     *
     * @return the value of field <b><i>eventCutoverMinBirthRound</i></b>.
     */
    public long eventCutoverMinBirthRound() {
        return eventCutoverMinBirthRound;
    }


    /**
     * Check for presence of the <b><i>creationSoftwareVersion</i></b> field.
     *
     * @return True if field <b><i>creationSoftwareVersion</i></b> is set to a non-default value.
     */
    public boolean hasCreationSoftwareVersion() {
        // Presence means non-null only. A set message whose contents equal an empty message still
        // reports true here.
        return creationSoftwareVersion != null;
    }

    /**
     * Getter for field <b><i>creationSoftwareVersion</i></b> with a non-null default value.
     * <p>
     * If field <b><i>creationSoftwareVersion</i></b> is set to a non-default value, we return that value.
     * Otherwise we return the supplied default.
     *
     * @param defaultValue A non-null value to use when creationSoftwareVersion is unset.
     * @return The non-null value of <b><i>creationSoftwareVersion</i></b> or the <b>{@code defaultValue}</b>
     * if the field is not set.
     */
    public SemanticVersion creationSoftwareVersionOrElse(@NonNull final SemanticVersion defaultValue) {
        // The field is returned whenever it is non-null. defaultValue is returned unchanged in
        // every other case.
        return hasCreationSoftwareVersion() ? creationSoftwareVersion : defaultValue;
    }

    /**
     * Getter for field <b><i>creationSoftwareVersion</i></b>.
     * <p>
     * If field <b><i>creationSoftwareVersion</i></b> is set to a non-default value, we return that value.
     * Otherwise we throw a NPE.
     *
     * @return The value of <b><i>creationSoftwareVersion</i></b>.
     * @throws NullPointerException if the field is not set.
     */
    @NonNull
    public SemanticVersion creationSoftwareVersionOrThrow() {
        // The message names the field, which helps trace which value was missing.
        return Objects.requireNonNull(creationSoftwareVersion, "Field creationSoftwareVersion is null");
    }

    /**
     * Runs a {@link Consumer} if field  <b><i>creationSoftwareVersion</i></b> is set to a non-default value.
     * If the field is set to a non-default value, run the <b>{@code ifPresent}</b>
     * consumer with the field value as its parameter.
     *
     * @param ifPresent A {@link Consumer} to run on the value of the  <b><i>creationSoftwareVersion</i></b>
     * field if it has a non-default value. Must not be {@code null}.
     */
    public void ifCreationSoftwareVersion(@NonNull final Consumer<SemanticVersion> ifPresent) {
        if (hasCreationSoftwareVersion()) {
            // The consumer runs at most once, and only with a non-null value.
            ifPresent.accept(creationSoftwareVersion);
        }
    }

    /**
     * Check for presence of the <b><i>consensusSnapshot</i></b> field.
     *
     * @return True if field <b><i>consensusSnapshot</i></b> is set to a non-default value.
     */
    public boolean hasConsensusSnapshot() {
        return consensusSnapshot != null;
    }

    /**
     * Getter for field <b><i>consensusSnapshot</i></b> with a non-null default value.
     * <p>
     * If field <b><i>consensusSnapshot</i></b> is set to a non-default value, we return that value.
     * Otherwise we return the supplied default.
     *
     * @param defaultValue A non-null value to use when consensusSnapshot is unset.
     * @return The non-null value of <b><i>consensusSnapshot</i></b> or the <b>{@code defaultValue}</b>
     * if the field is not set.
     */
    public ConsensusSnapshot consensusSnapshotOrElse(@NonNull final ConsensusSnapshot defaultValue) {
        return hasConsensusSnapshot() ? consensusSnapshot : defaultValue;
    }

    /**
     * Getter for field <b><i>consensusSnapshot</i></b>.
     * <p>
     * If field <b><i>consensusSnapshot</i></b> is set to a non-default value, we return that value.
     * Otherwise we throw a NPE.
     *
     * @return The value of <b><i>consensusSnapshot</i></b>.
     * @throws NullPointerException if the field is not set.
     */
    @NonNull
    public ConsensusSnapshot consensusSnapshotOrThrow() {
        return Objects.requireNonNull(consensusSnapshot, "Field consensusSnapshot is null");
    }

    /**
     * Runs a {@link Consumer} if field  <b><i>consensusSnapshot</i></b> is set to a non-default value.
     * If the field is set to a non-default value, run the <b>{@code ifPresent}</b>
     * consumer with the field value as its parameter.
     *
     * @param ifPresent A {@link Consumer} to run on the value of the  <b><i>consensusSnapshot</i></b>
     * field if it has a non-default value. Must not be {@code null}.
     */
    public void ifConsensusSnapshot(@NonNull final Consumer<ConsensusSnapshot> ifPresent) {
        if (hasConsensusSnapshot()) {
            ifPresent.accept(consensusSnapshot);
        }
    }

    /**
     * Check for presence of the <b><i>freezeTime</i></b> field.
     *
     * @return True if field <b><i>freezeTime</i></b> is set to a non-default value.
     */
    public boolean hasFreezeTime() {
        return freezeTime != null;
    }

    /**
     * Getter for field <b><i>freezeTime</i></b> with a non-null default value.
     * <p>
     * If field <b><i>freezeTime</i></b> is set to a non-default value, we return that value.
     * Otherwise we return the supplied default.
     *
     * @param defaultValue A non-null value to use when freezeTime is unset.
     * @return The non-null value of <b><i>freezeTime</i></b> or the <b>{@code defaultValue}</b>
     * if the field is not set.
     */
    public Timestamp freezeTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasFreezeTime() ? freezeTime : defaultValue;
    }

    /**
     * Getter for field <b><i>freezeTime</i></b>.
     * <p>
     * If field <b><i>freezeTime</i></b> is set to a non-default value, we return that value.
     * Otherwise we throw a NPE.
     *
     * @return The value of <b><i>freezeTime</i></b>.
     * @throws NullPointerException if the field is not set.
     */
    @NonNull
    public Timestamp freezeTimeOrThrow() {
        return Objects.requireNonNull(freezeTime, "Field freezeTime is null");
    }

    /**
     * Runs a {@link Consumer} if field  <b><i>freezeTime</i></b> is set to a non-default value.
     * If the field is set to a non-default value, run the <b>{@code ifPresent}</b>
     * consumer with the field value as its parameter.
     *
     * @param ifPresent A {@link Consumer} to run on the value of the  <b><i>freezeTime</i></b>
     * field if it has a non-default value. Must not be {@code null}.
     */
    public void ifFreezeTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasFreezeTime()) {
            ifPresent.accept(freezeTime);
        }
    }

    /**
     * Check for presence of the <b><i>lastFrozenTime</i></b> field.
     *
     * @return True if field <b><i>lastFrozenTime</i></b> is set to a non-default value.
     */
    public boolean hasLastFrozenTime() {
        return lastFrozenTime != null;
    }

    /**
     * Getter for field <b><i>lastFrozenTime</i></b> with a non-null default value.
     * <p>
     * If field <b><i>lastFrozenTime</i></b> is set to a non-default value, we return that value.
     * Otherwise we return the supplied default.
     *
     * @param defaultValue A non-null value to use when lastFrozenTime is unset.
     * @return The non-null value of <b><i>lastFrozenTime</i></b> or the <b>{@code defaultValue}</b>
     * if the field is not set.
     */
    public Timestamp lastFrozenTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasLastFrozenTime() ? lastFrozenTime : defaultValue;
    }

    /**
     * Getter for field <b><i>lastFrozenTime</i></b>.
     * <p>
     * If field <b><i>lastFrozenTime</i></b> is set to a non-default value, we return that value.
     * Otherwise we throw a NPE.
     *
     * @return The value of <b><i>lastFrozenTime</i></b>.
     * @throws NullPointerException if the field is not set.
     */
    @NonNull
    public Timestamp lastFrozenTimeOrThrow() {
        return Objects.requireNonNull(lastFrozenTime, "Field lastFrozenTime is null");
    }

    /**
     * Runs a {@link Consumer} if field  <b><i>lastFrozenTime</i></b> is set to a non-default value.
     * If the field is set to a non-default value, run the <b>{@code ifPresent}</b>
     * consumer with the field value as its parameter.
     *
     * @param ifPresent A {@link Consumer} to run on the value of the  <b><i>lastFrozenTime</i></b>
     * field if it has a non-default value. Must not be {@code null}.
     */
    public void ifLastFrozenTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasLastFrozenTime()) {
            ifPresent.accept(lastFrozenTime);
        }
    }

    /**
     * Gets a new {@link Builder builder}, initialised with the same values as this {@code PlatformState}.
     * @return A {@link Builder builder} with the same values as this {@code PlatformState}.
     */
    public Builder copyBuilder() {
        // The same field references are handed over as they are; no nested message is copied here.
        // Changing the returned builder never affects this object.
        return new Builder(
                this.creationSoftwareVersion,
                this.roundsNonAncient,
                this.consensusSnapshot,
                this.freezeTime,
                this.lastFrozenTime,
                this.latestFreezeRound,
                this.eventCutoverMinBirthRound,
                this.legacyRunningEventHash);
    }

    /**
     * Creates a new, default {@link Builder} for a {@link PlatformState}.
     */
    public static Builder newBuilder() {
        // The new builder starts from the same values as DEFAULT: null messages, zero scalars, and
        // an empty legacyRunningEventHash.
        return new Builder();
    }
    /**
     * The Builder for a {@link PlatformState}.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder {
        /**
         * Creation software version.
         */
        @Nullable
        private SemanticVersion creationSoftwareVersion = null;

        /**
         * Rounds non ancient.
         */
        private int roundsNonAncient = 0;

        /**
         * Consensus snapshot.
         */
        @Nullable
        private ConsensusSnapshot consensusSnapshot = null;

        /**
         * Freeze time.
         */
        @Nullable
        private Timestamp freezeTime = null;

        /**
         * Last frozen time.
         */
        @Nullable
        private Timestamp lastFrozenTime = null;

        /**
         * Running event hash for node
         */
        @NonNull
        private Bytes legacyRunningEventHash = Bytes.EMPTY;

        /**
         * Round of the latest freeze.
         */
        private long latestFreezeRound = 0L;

        /**
         * Minimum birth round of events after the event cutover.
         */
        private long eventCutoverMinBirthRound = 0L;

        /**
         * Create default Builder.
         */
         public Builder() {}


        /**
         * Create Builder, initialised with the given values.
         * @param creationSoftwareVersion A value for the `creationSoftwareVersion` field of the new {@link Builder instance}.
         * @param roundsNonAncient A value for the `roundsNonAncient` field of the new {@link Builder instance}.
         * @param consensusSnapshot A value for the `consensusSnapshot` field of the new {@link Builder instance}.
         * @param freezeTime A value for the `freezeTime` field of the new {@link Builder instance}.
         * @param lastFrozenTime A value for the `lastFrozenTime` field of the new {@link Builder instance}.
         * @param latestFreezeRound A value for the `latestFreezeRound` field of the new {@link Builder instance}.
         * @param eventCutoverMinBirthRound A value for the `eventCutoverMinBirthRound` field of the new {@link Builder instance}.
         * @param legacyRunningEventHash A value for the `legacyRunningEventHash` field of the new {@link Builder instance}.
         */
        public Builder(
                final SemanticVersion creationSoftwareVersion,
                final int roundsNonAncient,
                final ConsensusSnapshot consensusSnapshot,
                final Timestamp freezeTime,
                final Timestamp lastFrozenTime,
                final long latestFreezeRound,
                final long eventCutoverMinBirthRound,
                final Bytes legacyRunningEventHash) {
            this.creationSoftwareVersion = creationSoftwareVersion;
            this.roundsNonAncient = roundsNonAncient;
            this.consensusSnapshot = consensusSnapshot;
            this.freezeTime = freezeTime;
            this.lastFrozenTime = lastFrozenTime;
            // A null value is mapped to Bytes.EMPTY, as in the PlatformState constructor, so the
            // builder field also never holds null.
            this.legacyRunningEventHash = (legacyRunningEventHash != null) ?
                    legacyRunningEventHash :
                    Bytes.EMPTY;
            this.latestFreezeRound = latestFreezeRound;
             // The scalar values are stored as given, with no range check. Negative rounds are
             // accepted here.
             this.eventCutoverMinBirthRound = eventCutoverMinBirthRound;
        }

        /**
         * Build a (immutable) {@link PlatformState} instance.
         * @return A complete and immutable {@link PlatformState}
         */
        public PlatformState build() {
            // Each call creates a new instance from the current builder values. Later setter calls
            // do not change instances that were already built.
            return new PlatformState(creationSoftwareVersion, roundsNonAncient,
                    consensusSnapshot, freezeTime,
                    lastFrozenTime,
                    latestFreezeRound,
                    eventCutoverMinBirthRound,
                    legacyRunningEventHash);
        }

        /**
         * Updates the <b>creationSoftwareVersion</b> field in this builder.
         * <p>
         * Version information for the software<br/>
         * This may be interpreted as a string, a string of the form "major.minor.patch", a string of the form
         * "major.minor.patch.build", or a string of the form "major.minor.patch+build". In any case the depiction of a
         * version is to consist of dot separated numbers.
         * @param creationSoftwareVersion The value to put in the <b>creationSoftwareVersion</b> field of this builder.
         * @return A reference to this Builder instance.
         */
        public Builder creationSoftwareVersion(@Nullable final SemanticVersion creationSoftwareVersion) {
            this.creationSoftwareVersion = creationSoftwareVersion;
            return this;
        }

        /**
         * Updates the <b>creationSoftwareVersion</b> field in this builder to the
         * built value from the supplied <b>{@code builder}</b>.
         * <p>
         * Version information for the software<br/>
         * This may be interpreted as a string, a string of the form "major.minor.patch", a string of the form
         * "major.minor.patch.build", or a string of the form "major.minor.patch+build". In any case the depiction of a
         * version is to consist of dot separated numbers.
         * @param builder The builder which contains the value to put in the <b>creationSoftwareVersion</b> field of this builder.
         * @return A reference to this Builder instance.
         */
        public Builder creationSoftwareVersion(final SemanticVersion.Builder builder) {
            // The nested builder is built right away, so later changes to that builder do not
            // reach this field. A null builder throws NullPointerException.
            this.creationSoftwareVersion = builder.build();
            return this;
        }

        /**
         * Updates the <b>roundsNonAncient</b> field in this builder.
         *
         * @param roundsNonAncient The value to put in the <b>roundsNonAncient</b> field of this builder.
         * @return A reference to this Builder instance.
         */
        public Builder roundsNonAncient(final int roundsNonAncient) {
            this.roundsNonAncient = roundsNonAncient;
            return this;
        }

        /**
         * Updates the <b>consensusSnapshot</b> field in this builder.
         * <p>
         * <h2>Consensus Snapshots</h2>
         * Snapshot of the consensus state of the swirld at the time of emitting the state.<br/>
         * This includes the judges for historical (non-ancient) rounds and also some other round numbering
         * to allow the hashgraph to reason about relative age of rounds (minimumJudgeTop2/NonAncient).
         * @param consensusSnapshot The value to put in the <b>consensusSnapshot</b> field of this builder.
         * @return A reference to this Builder instance.
         */
        public Builder consensusSnapshot(@Nullable final ConsensusSnapshot consensusSnapshot) {
            this.consensusSnapshot = consensusSnapshot;
            return this;
        }

        /**
         * Updates the <b>consensusSnapshot</b> field in this builder to the
         * built value from the supplied <b>{@code builder}</b>.
         * <p>
         * <h2>Consensus Snapshots</h2>
         * Snapshot of the consensus state of the swirld at the time of emitting the state.<br/>
         * This includes the judges for historical (non-ancient) rounds and also some other round numbering
         * to allow the hashgraph to reason about relative age of rounds (minimumJudgeTop2/NonAncient).
         * @param builder The builder which contains the value to put in the <b>consensusSnapshot</b> field of this builder.
         * @return A reference to this Builder instance.
         */
        public Builder consensusSnapshot(final ConsensusSnapshot.Builder builder) {
            // The nested builder is built at the time of this call. Changes made to it afterwards
            // are not picked up.
            this.consensusSnapshot = builder.build();
            return this;
        }

        /**
         * Updates the <b>freezeTime</b> field in this builder.
         * <p>
         * Freeze time for nodes.<br/>
         * This time value is used to persist the freeze time for a network. The freeze time for a network indicates when
         * the network should be stopped. This is used to coordinate the stopping of the network across all nodes.<br/> To
         * produce a freeze event at a regular time each day, for example, provide the daily freeze time in this property.
         * @param freezeTime The value to put in the <b>freezeTime</b> field of this builder.
         * @return A reference to this Builder instance.
         */
        public Builder freezeTime(@Nullable final Timestamp freezeTime) {
            this.freezeTime = freezeTime;
            return this;
        }

        /**
         * Updates the <b>freezeTime</b> field in this builder to the
         * built value from the supplied <b>{@code builder}</b>.
         * <p>
         * Freeze time for nodes.<br/>
         * This time value is used to persist the freeze time for a network. The freeze time for a network indicates when
         * the network should be stopped. This is used to coordinate the stopping of the network across all nodes.<br/> To
         * produce a freeze event at a regular time each day, for example, provide the daily freeze time in this property.
         * @param builder The builder which contains the value to put in the <b>freezeTime</b> field of this builder.
         * @return A reference to this Builder instance.
         */
        public Builder freezeTime(final Timestamp.Builder builder) {
            // The nested builder is built at the time of this call. Changes made to it afterwards
            // are not picked up.
            this.freezeTime = builder.build();
            return this;
        }

        /**
         * Updates the <b>lastFrozenTime</b> field in this builder.
         * <p>
         * Last frozen time for nodes.<br/>
         * This time value is used to persist the last frozen time for a network. The last frozen time for a network
         * indicates when the node was last stopped. This is used to load the saved-state directory matching the last
         * frozen time.
         * @param lastFrozenTime The value to put in the <b>lastFrozenTime</b> field of this builder.
         * @return A reference to this Builder instance.
         */
        public Builder lastFrozenTime(@Nullable final Timestamp lastFrozenTime) {
            this.lastFrozenTime = lastFrozenTime;
            return this;
        }

        /**
         * Updates the <b>lastFrozenTime</b> field in this builder to the
         * built value from the supplied <b>{@code builder}</b>.
         * <p>
         * Last frozen time for nodes.<br/>
         * This time value is used to persist the last frozen time for a network. The last frozen time for a network
         * indicates when the node was last stopped. This is used to load the saved-state directory matching the last
         * frozen time.
         * @param builder The builder which contains the value to put in the <b>lastFrozenTime</b> field of this builder.
         * @return A reference to this Builder instance.
         */
        public Builder lastFrozenTime(final Timestamp.Builder builder) {
            // The nested builder is built at the time of this call. Changes made to it afterwards
            // are not picked up.
            this.lastFrozenTime = builder.build();
            return this;
        }

        /**
         * Updates the <b>legacyRunningEventHash</b> field in this builder.
         *
         * @param legacyRunningEventHash The value to put in the <b>legacyRunningEventHash</b> field of this builder.
         * @return A reference to this Builder instance.
         */
        public Builder legacyRunningEventHash(@NonNull final Bytes legacyRunningEventHash) {
            // The annotation says non-null, but a null argument is still accepted here and stored
            // as Bytes.EMPTY.
            this.legacyRunningEventHash = (legacyRunningEventHash != null) ?
                    legacyRunningEventHash :
                    Bytes.EMPTY;
            return this;
        }

        /**
         * Updates the <b>latestFreezeRound</b> field in this builder.
         *
         * @param latestFreezeRound The value to put in the <b>latestFreezeRound</b> field of this builder.
         * @return A reference to this Builder instance.
         */
        public Builder latestFreezeRound(final long latestFreezeRound) {
            this.latestFreezeRound = latestFreezeRound;
            return this;
        }

        /**
         * Updates the <b>eventCutoverMinBirthRound</b> field in this builder.
         *
         * @param eventCutoverMinBirthRound The value to put in the <b>eventCutoverMinBirthRound</b> field of this builder.
         * @return A reference to this Builder instance.
         */
        public Builder eventCutoverMinBirthRound(final long eventCutoverMinBirthRound) {
            this.eventCutoverMinBirthRound = eventCutoverMinBirthRound;
            return this;
        }
    }
}
