package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.ServerStatusResponseJsonCodec;
import com.evnovia.hapi.block.codec.ServerStatusResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A message describing the current state of a server.<br/>
 * This MAY contain information about the last or first available
 * block, either the highest or lowest level or blocks available,
 * depending on implementation.<br/>
 * This MAY also indicate the current running version for one or more
 * software components.<br/>
 */
public record ServerStatusResponse(
    /**
     * A block number.<br/>
     * This SHALL indicate the first block available from this server.<br/>
     * 	  This SHALL represent a standard block number.<br/>
     * 	  This MUST be identical to the block number found in the header
     * 	  for the block at this block number from the source block stream.<br/>
     * 	  This value SHALL NOT be present if no blocks are available.<br/>
     */
    long firstAvailableBlock,
    /**
     * A block number.<br/>
     * This SHALL indicate the last block available from this server.<br/>
     * 	  This SHALL represent a standard block number.<br/>
     * 	  This MUST be identical to the block number found in the header
     * 	  for the block at this block number from the source block stream.<br/>
     * 	  This value SHALL NOT be present if no blocks are available.<br/>
     */
    long lastAvailableBlock,
    /**
     * A flag indicating that block state history is not available. <br/>
     * This SHALL be `false` for any server that supports block state history.<br/>
     * This SHALL be `true` if the service offered only for "current state".<br/>
     * This SHALL NOT be considered true when the server is provisionally
     * initialized but has not completed writing state history.<br/>
     */
    boolean onlyLatestState,
    /**
     * Version information for this block node.<br/>
     * This SHALL indicate the server software version information for
     * this block node.<br/>
     */
    @Nullable BlockNodeVersions versionInformation
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ServerStatusResponse> PROTOBUF = new ServerStatusResponseProtoCodec();
    /** Json codec for reading and writing in json format */
    public static final JsonCodec<ServerStatusResponse> JSON = new ServerStatusResponseJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final ServerStatusResponse DEFAULT = newBuilder().build();
    /**
     * Override hashCode() to calculate the hash code from the fields that differ from their
     * default values, then spread the bits of the result.
     */
    @Override
    public int hashCode() {
        // Starting from 1 and skipping every field equal to its DEFAULT value means DEFAULT itself
        // hashes from result 1. It also keeps hashCode consistent with equals, because equal
        // records skip the same fields.
        int result = 1;
        // Example: firstAvailableBlock 5 and lastAvailableBlock 7, with the rest at default, give
        // result 31 * (31 * 1 + 5) + 7 = 1123 before spreading. Long.hashCode folds the high 32
        // bits into the low ones, so large block numbers still count.
        if (firstAvailableBlock != DEFAULT.firstAvailableBlock) result = 31 * result + Long.hashCode(firstAvailableBlock);
        if (lastAvailableBlock != DEFAULT.lastAvailableBlock) result = 31 * result + Long.hashCode(lastAvailableBlock);
        if (onlyLatestState != DEFAULT.onlyLatestState) result = 31 * result + Boolean.hashCode(onlyLatestState);
        // DEFAULT holds null here, so a null value adds nothing and any non-null value always
        // contributes.
        if(versionInformation != null && !versionInformation.equals(DEFAULT.versionInformation)) result = 31 * result + versionInformation.hashCode();
        // spreadhash the result
        long hashCode = result;
        // The mixing runs on a long and only rearranges result. Equal records still hash equal,
        // while nearby results such as 1123 and 1124 end up far apart.
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        // The cast keeps only the low 32 bits of the mixed value.
        return (int)hashCode;
    }
    /**
     * Override equals() to check equality of all fields.
     */
    @Override
    public boolean equals(final Object that) {
        // An exact class match is used rather than instanceof. The record is final, so this only
        // rejects other types.
        if (that == null || this.getClass() != that.getClass()) return false;
        final ServerStatusResponse thatObj = (ServerStatusResponse)that;
        if (firstAvailableBlock != thatObj.firstAvailableBlock) return false;
        if (lastAvailableBlock != thatObj.lastAvailableBlock) return false;
        if (onlyLatestState != thatObj.onlyLatestState) return false;
        // A null versionInformation equals only another null; otherwise BlockNodeVersions.equals
        // decides.
        if(versionInformation == null && thatObj.versionInformation != null) return false;
        else if(versionInformation != null && !versionInformation.equals(thatObj.versionInformation)) return false;
        return true;
    }
    // Getters
    public boolean hasVersionInformation() {
        return versionInformation != null;
    }
    /**
     * defaultValue is returned only when the field is null. A present value is returned even if it
     * equals some default instance.
     */
    public BlockNodeVersions versionInformationOrElse(@NonNull BlockNodeVersions defaultValue) {
        return hasVersionInformation() ? this.versionInformation : defaultValue;
    }
    @NonNull
    public BlockNodeVersions versionInformationOrThrow() {
        // Throws NullPointerException with this message when the field is absent.
        return Objects.requireNonNull(versionInformation, "Field versionInformation is null");
    }
    public void ifVersionInformation(@NonNull final Consumer<BlockNodeVersions> ifPresent) {
        // The consumer is never called when the field is null.
        if(hasVersionInformation()) ifPresent.accept(versionInformation);
    }

    // Builder

    /**
     * Returns a builder with all fields set to the values of this record.
     */
    public Builder copyBuilder() {
        // Passes the current values straight through, including the same versionInformation
        // reference.
        return new Builder(firstAvailableBlock,lastAvailableBlock,onlyLatestState,versionInformation);
    }
    /**
     *  Create a new instance of the Builder with all fields set to their default values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Builder class for building and instance of {@link ServerStatusResponse}
     */
    public static final class Builder {
        /**
         * DEFAULT is built from these initial values. Changing one changes which values hashCode
         * skips and what a fresh builder yields.
         */
        private long firstAvailableBlock = 0L;
        private long lastAvailableBlock = 0L;
        private boolean onlyLatestState = false;
        private @Nullable BlockNodeVersions versionInformation = null;
        /** Create an empty builder */
        public Builder () {
        }
        /** Create a builder, copying the values from the given record. */
        public Builder (
            final long firstAvailableBlock,
            final long lastAvailableBlock,
            final boolean onlyLatestState,
            final BlockNodeVersions versionInformation) {
            this.firstAvailableBlock = firstAvailableBlock;
            this.lastAvailableBlock = lastAvailableBlock;
            this.onlyLatestState = onlyLatestState;
            this.versionInformation = versionInformation;
        }
        /**
         * Build a instance of the {@link ServerStatusResponse} record using the fields set on this builder.
         */
        public ServerStatusResponse build() {
            return new ServerStatusResponse(firstAvailableBlock, lastAvailableBlock, onlyLatestState, versionInformation);
        }
        /**
         * A block number.<br/>
         * This SHALL indicate the first block available from this server.<br/>
         * 	  This SHALL represent a standard block number.<br/>
         * 	  This MUST be identical to the block number found in the header
         * 	  for the block at this block number from the source block stream.<br/>
         * 	  This value SHALL NOT be present if no blocks are available.<br/>
         *
         * @param firstAvailableBlock new value for the firstAvailableBlock field. 
         */
        public Builder firstAvailableBlock(final long firstAvailableBlock) {
            this.firstAvailableBlock = firstAvailableBlock;
            return this;
        }
        /**
         * A block number.<br/>
         * This SHALL indicate the last block available from this server.<br/>
         * 	  This SHALL represent a standard block number.<br/>
         * 	  This MUST be identical to the block number found in the header
         * 	  for the block at this block number from the source block stream.<br/>
         * 	  This value SHALL NOT be present if no blocks are available.<br/>
         *
         * @param lastAvailableBlock new value for the lastAvailableBlock field. 
         */
        public Builder lastAvailableBlock(final long lastAvailableBlock) {
            this.lastAvailableBlock = lastAvailableBlock;
            return this;
        }
        /**
         * A flag indicating that block state history is not available. <br/>
         * This SHALL be `false` for any server that supports block state history.<br/>
         * This SHALL be `true` if the service offered only for "current state".<br/>
         * This SHALL NOT be considered true when the server is provisionally
         * initialized but has not completed writing state history.<br/>
         *
         * @param onlyLatestState new value for the onlyLatestState field. 
         */
        public Builder onlyLatestState(final boolean onlyLatestState) {
            this.onlyLatestState = onlyLatestState;
            return this;
        }
        /**
         * Version information for this block node.<br/>
         * This SHALL indicate the server software version information for
         * this block node.<br/>
         *
         * @param versionInformation new value for the versionInformation field. 
         */
        public Builder versionInformation(@Nullable final BlockNodeVersions versionInformation) {
            this.versionInformation = versionInformation;
            return this;
        }
        /**
         * Version information for this block node.<br/>
         * This SHALL indicate the server software version information for
         * this block node.<br/>
         *
         * @param builder builder whose built value becomes the new versionInformation.
         */
        public Builder versionInformation(@NonNull BlockNodeVersions.Builder builder) {
            // The nested builder is built once, at this call. Later changes to it do not reach
            // this builder.
            this.versionInformation = builder.build();
            return this;
        }
    }
}
