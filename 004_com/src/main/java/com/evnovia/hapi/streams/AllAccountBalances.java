package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.codec.AllAccountBalancesJsonCodec;
import com.evnovia.hapi.streams.codec.AllAccountBalancesProtoCodec;
import com.evnovia.hapi.streams.schema.AllAccountBalancesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Consensus timestamp and the balances of all accounts at that time
 */
public final class AllAccountBalances {
    /**
     * The {@link com.evnovia.pbj.runtime.Codec} for reading and writing a {@link AllAccountBalances} in protobuf format. 
     */
    public static final Codec<AllAccountBalances> PROTOBUF = new AllAccountBalancesProtoCodec();
    /**
     * The {@link JsonCodec} for reading and writing a {@link AllAccountBalances} in JSON format.
     */
    public static final JsonCodec<AllAccountBalances> JSON = new AllAccountBalancesJsonCodec();
    /**
     * The default instance of {@link AllAccountBalances}
     */
    public static final AllAccountBalances DEFAULT = newBuilder().build();

    /**
     * consensus timestamp of all the account balances
     */
    @Nullable private final Timestamp consensusTimestamp;
    /**
     * list of all SingleAccountBalances
     */
    @NonNull private final List<SingleAccountBalances> allAccounts;
    /**
     * -1 marks "not yet computed". A real hash of -1 is simply recomputed on each call. Both
     * caches assume the stored list is not changed after construction, since the reference is kept
     * as given.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    
    /**
     * new instance
     */
    public AllAccountBalances(Timestamp consensusTimestamp, List<SingleAccountBalances> allAccounts) {
        this.consensusTimestamp = consensusTimestamp;
        // A null list is stored as an empty list. This makes null and empty equal in equals,
        // hashCode and the encoded size.
        this.allAccounts = allAccounts == null ? Collections.emptyList() : allAccounts;
    }

    /**
     * consensus timestamp of all the account balances
     */
    public Timestamp consensusTimestamp() {
        return consensusTimestamp;
    }
    /**
     * list of all SingleAccountBalances
     */
    public List<SingleAccountBalances> allAccounts() {
        return allAccounts;
    }
    public int protobufSize() {
        // The size is computed once and cached. This is valid because both fields are final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(AllAccountBalancesSchema.CONSENSUS_TIMESTAMP, consensusTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(AllAccountBalancesSchema.ALL_ACCOUNTS, allAccounts, SingleAccountBalances.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A null timestamp leaves the result untouched, so it hashes the same as DEFAULT,
            // whose timestamp is null.
            if (consensusTimestamp != null && !consensusTimestamp.equals(DEFAULT.consensusTimestamp)) {
                result = 31 * result + consensusTimestamp.hashCode();
            }
            if (allAccounts != null) {
                for (final var value:allAccounts) {
                    result = 31 * result + (value != null ? value.hashCode() : 0);
                }
            }
            // Mixes the bits of the 31-based result before truncating to int, so that results
            // which differ only slightly spread over more of the int range.
            long hash = result;
            hash += (hash << 30);
            hash ^= (hash >>> 27);
            hash += (hash << 16);
            hash ^= (hash >>> 20);
            hash += (hash << 5);
            hash ^= (hash >>> 18);
            hash += (hash << 10);
            hash ^= (hash >>> 24);
            hash += (hash << 30);
            $hashCode = (int) hash;
        }
        return $hashCode;
    }
    public boolean equals(Object that) {
        // An exact class match is required. Subclasses cannot occur because the class is final.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final var thatObj = (AllAccountBalances) that;
        // Two null timestamps compare equal, and a null timestamp never equals a set one.
        if (consensusTimestamp == null && thatObj.consensusTimestamp != null) return false;
        if (consensusTimestamp != null && !consensusTimestamp.equals(thatObj.consensusTimestamp)) return false;
        if (allAccounts == null && thatObj.allAccounts != null) return false;
        if (allAccounts != null && !allAccounts.equals(thatObj.allAccounts)) return false;
        return true;
    }
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("AllAccountBalances[");
        result.append("consensusTimestamp=").append(this.consensusTimestamp);
        result.append(", ");
        result.append("allAccounts=").append(this.allAccounts);
        result.append("]");
        return result.toString();
    }
    
    public boolean hasConsensusTimestamp() {
        return consensusTimestamp != null;
    }
    /**
     * defaultValue is returned as given, even when it is null.
     */
    public Timestamp consensusTimestampOrElse(@NonNull Timestamp defaultValue) {
        return hasConsensusTimestamp() ? consensusTimestamp : defaultValue;
    }
    @NonNull
    public Timestamp consensusTimestampOrThrow() {
        return Objects.requireNonNull(consensusTimestamp, "Field consensusTimestamp is null");
    }
    public void ifConsensusTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasConsensusTimestamp()) ifPresent.accept(consensusTimestamp);
    }
    
    /**
     * Copy Builder. Creates a builder pre-filled with the current values of this record I.e. the builder is mutable.
     * @returns an AllAccountBalances.Builder
     */
    public Builder copyBuilder() {
        // The builder receives the same list reference, not a copy. Setting a new list on the
        // builder replaces the reference and does not alter this instance.
        return new Builder(consensusTimestamp, allAccounts);
    }
    /**
     * Create a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    

    /**
     * Builder for {@link AllAccountBalances}
     */
    public static final class Builder {
        @Nullable private Timestamp consensusTimestamp = null;
        @NonNull private List<SingleAccountBalances> allAccounts = Collections.emptyList();

        /**
         * Empty constructor
         */
        public Builder() {}
        /**
         * Pre-fill constructor
         */
        public Builder(Timestamp consensusTimestamp, List<SingleAccountBalances> allAccounts) {
            this.consensusTimestamp = consensusTimestamp;
            this.allAccounts = allAccounts == null ? Collections.emptyList() : allAccounts;
        }

        /**
         * Build a valid immutable instance of {@link com.evnovia.hapi.streams.AllAccountBalances}
         */
        public AllAccountBalances build() {
            return new AllAccountBalances(consensusTimestamp, allAccounts);
        }

        /**
         * consensus timestamp of all the account balances
         */
        public Builder consensusTimestamp(@Nullable Timestamp consensusTimestamp) {
            this.consensusTimestamp = consensusTimestamp;
            return this;
        }
        /**
         * consensus timestamp of all the account balances
         * This is a convenience method allowing you to pass a {@link Timestamp.Builder} and 
         * have it automatically built for you, which helps with readability.
         * This method will build the instance immediately, so make certain you are really 
         * done with the object before you pass it in.
         */
        public Builder consensusTimestamp(Timestamp.Builder builder) {
            this.consensusTimestamp = builder.build();
            return this;
        }
        /**
         * list of all SingleAccountBalances
         */
        public Builder allAccounts(@NonNull List<SingleAccountBalances> allAccounts) {
            // A null argument falls back to an empty list despite the @NonNull annotation.
            this.allAccounts = allAccounts != null ? allAccounts : Collections.emptyList();
            return this;
        }
        /**
         * list of all SingleAccountBalances
         * This is a convenience method allowing you to pass the {@link SingleAccountBalances} values directly;
         * a null array results in an empty list.
         */
        public Builder allAccounts(SingleAccountBalances... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. Changing the array later does not affect the builder.
            this.allAccounts = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
