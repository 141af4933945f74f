/*
 * Holds an immutable record of a block number and two byte-string hashes, plus a list of
 * UnknownField entries, with static codec instances and a DEFAULT whose fields are zero and empty.
 * Instances come from the constructors or from Builder, which copyBuilder seeds from an existing
 * value so that edits produce a new object and leave this one unchanged. protobufSize and hashCode
 * are computed on first use and cached in private fields that use -1 to mean not yet computed, and
 * equals reads the cached hash as a shortcut. Every path that sets a hash replaces null with
 * Bytes.EMPTY, so the accessors never return null.
 */
package com.evnovia.hapi.node.state.blockrecords;

import com.evnovia.hapi.node.state.blockrecords.codec.MigrationWrappedHashesJsonCodec;
import com.evnovia.hapi.node.state.blockrecords.codec.MigrationWrappedHashesProtoCodec;
import com.evnovia.hapi.node.state.blockrecords.schema.MigrationWrappedHashesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

public final class MigrationWrappedHashes {
   public static final Codec<MigrationWrappedHashes> PROTOBUF = new MigrationWrappedHashesProtoCodec();
   public static final JsonCodec<MigrationWrappedHashes> JSON = new MigrationWrappedHashesJsonCodec();
   /**
    * Built from an empty Builder, so blockNumber is 0, both hashes are Bytes.EMPTY and there are
    * no unknown fields; hashCode compares against it to skip fields left at their defaults. It is
    * declared after the codecs, so static initialization creates them first.
    */
   public static final MigrationWrappedHashes DEFAULT = newBuilder().build();
   private final long blockNumber;
   @NonNull
   private final Bytes consensusTimestampHash;
   @NonNull
   private final Bytes outputItemsTreeRootHash;
   /**
    * -1 marks the hash as not yet computed; a mixed hash that happens to equal -1 looks the same
    * as this marker, so it is recomputed on every call.
    */
   private int $hashCode = -1;
   /**
    * Uses the same -1 marker for the cached encoded length that protobufSize fills in.
    */
   private int $protobufEncodedSize = -1;
   /**
    * Null and empty both mean no unknown fields; getUnknownFields, equals, hashCode and toString
    * treat the two alike.
    */
   private final List<UnknownField> $unknownFields;

   /**
    * Leaves the unknown fields null; a null hash argument becomes Bytes.EMPTY, so the non-null
    * rule on both hash fields holds.
    */
   public MigrationWrappedHashes(long blockNumber, Bytes consensusTimestampHash, Bytes outputItemsTreeRootHash) {
      this.$unknownFields = null;
      this.blockNumber = blockNumber;
      this.consensusTimestampHash = consensusTimestampHash != null ? consensusTimestampHash : Bytes.EMPTY;
      this.outputItemsTreeRootHash = outputItemsTreeRootHash != null ? outputItemsTreeRootHash : Bytes.EMPTY;
   }

   /**
    * Wraps the given list in an unmodifiable view rather than copying it, so later changes to the
    * caller's list show through here, while callers of getUnknownFields cannot modify it.
    */
   public MigrationWrappedHashes(long blockNumber, Bytes consensusTimestampHash, Bytes outputItemsTreeRootHash, List<UnknownField> $unknownFields) {
      this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
      this.blockNumber = blockNumber;
      this.consensusTimestampHash = consensusTimestampHash != null ? consensusTimestampHash : Bytes.EMPTY;
      this.outputItemsTreeRootHash = outputItemsTreeRootHash != null ? outputItemsTreeRootHash : Bytes.EMPTY;
   }

   public long blockNumber() {
      return this.blockNumber;
   }

   public Bytes consensusTimestampHash() {
      return this.consensusTimestampHash;
   }

   public Bytes outputItemsTreeRootHash() {
      return this.outputItemsTreeRootHash;
   }

   @NonNull
   public List<UnknownField> getUnknownFields() {
      return this.$unknownFields == null ? Collections.emptyList() : this.$unknownFields;
   }

   /**
    * Sums the encoded length of the three fields and, for each unknown field, a varint tag plus
    * its raw byte length. For example, unknown field 4 with a wire type of ordinal 2 gives tag
    * 4<<3|2 = 34, which is under 128 and so takes one byte, plus its bytes. The total is cached
    * after the first call.
    */
   public int protobufSize() {
      if (this.$protobufEncodedSize == -1) {
         int _size = 0;
         _size += ProtoWriterTools.sizeOfLong(MigrationWrappedHashesSchema.BLOCK_NUMBER, this.blockNumber, true);
         _size += ProtoWriterTools.sizeOfBytes(MigrationWrappedHashesSchema.CONSENSUS_TIMESTAMP_HASH, this.consensusTimestampHash, true);
         _size += ProtoWriterTools.sizeOfBytes(MigrationWrappedHashesSchema.OUTPUT_ITEMS_TREE_ROOT_HASH, this.outputItemsTreeRootHash, true);
         if (this.$unknownFields != null) {
            for (int i = 0; i < this.$unknownFields.size(); i++) {
               UnknownField uf = this.$unknownFields.get(i);
               _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
               // toIntExact throws ArithmeticException rather than wrapping around if a length
               // exceeds the int range.
               _size += Math.toIntExact(uf.bytes().length());
            }
         }

         this.$protobufEncodedSize = _size;
      }

      return this.$protobufEncodedSize;
   }

   /**
    * Starts from 1 and, with the usual 31 multiplier, folds in only the fields that differ from
    * DEFAULT, then each unknown field in order. For example, blockNumber 5 with empty hashes gives
    * 31*1 + Long.hashCode(5) = 36 before mixing. Equal objects skip the same fields, so they hash
    * alike.
    */
   public int hashCode() {
      if (this.$hashCode == -1) {
         int result = 1;
         if (this.blockNumber != DEFAULT.blockNumber) {
            result = 31 * result + Long.hashCode(this.blockNumber);
         }

         if (this.consensusTimestampHash != null && !this.consensusTimestampHash.equals(DEFAULT.consensusTimestampHash)) {
            result = 31 * result + this.consensusTimestampHash.hashCode();
         }

         if (this.outputItemsTreeRootHash != null && !this.outputItemsTreeRootHash.equals(DEFAULT.outputItemsTreeRootHash)) {
            result = 31 * result + this.outputItemsTreeRootHash.hashCode();
         }

         if (this.$unknownFields != null) {
            for (int i = 0; i < this.$unknownFields.size(); i++) {
               result = 31 * result + this.$unknownFields.get(i).hashCode();
            }
         }

         // Widens to long and runs a fixed sequence of shift-add and shift-xor steps to spread the
         // bits, then keeps the low 32 bits.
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
         this.$hashCode = (int)hashCode;
      }

      return this.$hashCode;
   }

   /**
    * Requires the exact same class. If both objects have already cached a hash and the two differ,
    * it returns false without comparing any fields.
    */
   public boolean equals(Object that) {
      if (that != null && this.getClass() == that.getClass()) {
         MigrationWrappedHashes thatObj = (MigrationWrappedHashes)that;
         if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
         } else if (this.blockNumber != thatObj.blockNumber) {
            return false;
         } else if (this.consensusTimestampHash == null && thatObj.consensusTimestampHash != null) {
            return false;
         } else if (this.consensusTimestampHash != null && !this.consensusTimestampHash.equals(thatObj.consensusTimestampHash)) {
            return false;
         } else if (this.outputItemsTreeRootHash == null && thatObj.outputItemsTreeRootHash != null) {
            return false;
         } else if (this.outputItemsTreeRootHash != null && !this.outputItemsTreeRootHash.equals(thatObj.outputItemsTreeRootHash)) {
            return false;
         } else if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
               return false;
            } else {
               return this.$unknownFields.equals(thatObj.$unknownFields);
            }
         } else {
            // Reached when this side has no unknown fields; the other side must also have none,
            // whether null or empty.
            return thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty() ? false : true;
         }
      } else {
         return false;
      }
   }

   /**
    * Appends unknown fields after the named fields, separated by commas, only when there are some.
    */
   public String toString() {
      String $ufstr = null;
      if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
         StringBuilder sb = new StringBuilder();

         for (int i = 0; i < this.$unknownFields.size(); i++) {
            if (i > 0) {
               sb.append(", ");
            }

            this.$unknownFields.get(i).printToString(sb);
         }

         $ufstr = sb.toString();
      }

      return "MigrationWrappedHashes[blockNumber=" + this.blockNumber + ", consensusTimestampHash=" + this.consensusTimestampHash + ", outputItemsTreeRootHash=" + this.outputItemsTreeRootHash + ($ufstr == null ? "" : ", " + $ufstr) + "]";
   }

   /**
    * Passes the current unknown-field list along so that a rebuilt object keeps it; the Builder
    * has no setter for that list.
    */
   public MigrationWrappedHashes.Builder copyBuilder() {
      return new MigrationWrappedHashes.Builder(this.blockNumber, this.consensusTimestampHash, this.outputItemsTreeRootHash, this.$unknownFields);
   }

   public static MigrationWrappedHashes.Builder newBuilder() {
      return new MigrationWrappedHashes.Builder();
   }

   /**
    * Mutable counterpart whose build creates a new immutable instance from the current values; the
    * same builder can be built again after further setter calls.
    */
   public static final class Builder {
      private long blockNumber = 0L;
      @NonNull
      private Bytes consensusTimestampHash;
      @NonNull
      private Bytes outputItemsTreeRootHash;
      private final List<UnknownField> $unknownFields;

      public Builder() {
         this.consensusTimestampHash = Bytes.EMPTY;
         this.outputItemsTreeRootHash = Bytes.EMPTY;
         this.$unknownFields = null;
      }

      /**
       * Starts both hashes at Bytes.EMPTY and then overwrites them, turning null arguments into
       * empty bytes as the outer constructors do.
       */
      public Builder(long blockNumber, Bytes consensusTimestampHash, Bytes outputItemsTreeRootHash) {
         this.consensusTimestampHash = Bytes.EMPTY;
         this.outputItemsTreeRootHash = Bytes.EMPTY;
         this.$unknownFields = null;
         this.blockNumber = blockNumber;
         this.consensusTimestampHash = consensusTimestampHash != null ? consensusTimestampHash : Bytes.EMPTY;
         this.outputItemsTreeRootHash = outputItemsTreeRootHash != null ? outputItemsTreeRootHash : Bytes.EMPTY;
      }

      /**
       * Wraps the unknown-field list in an unmodifiable view, as the outer four-argument
       * constructor does; build hands that view on unchanged.
       */
      public Builder(long blockNumber, Bytes consensusTimestampHash, Bytes outputItemsTreeRootHash, List<UnknownField> $unknownFields) {
         this.consensusTimestampHash = Bytes.EMPTY;
         this.outputItemsTreeRootHash = Bytes.EMPTY;
         this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
         this.blockNumber = blockNumber;
         this.consensusTimestampHash = consensusTimestampHash != null ? consensusTimestampHash : Bytes.EMPTY;
         this.outputItemsTreeRootHash = outputItemsTreeRootHash != null ? outputItemsTreeRootHash : Bytes.EMPTY;
      }

      public MigrationWrappedHashes build() {
         return new MigrationWrappedHashes(this.blockNumber, this.consensusTimestampHash, this.outputItemsTreeRootHash, this.$unknownFields);
      }

      public MigrationWrappedHashes.Builder blockNumber(long blockNumber) {
         this.blockNumber = blockNumber;
         return this;
      }

      /**
       * Despite the NonNull annotation, a null argument is accepted and stored as Bytes.EMPTY.
       */
      public MigrationWrappedHashes.Builder consensusTimestampHash(@NonNull Bytes consensusTimestampHash) {
         this.consensusTimestampHash = consensusTimestampHash != null ? consensusTimestampHash : Bytes.EMPTY;
         return this;
      }

      public MigrationWrappedHashes.Builder outputItemsTreeRootHash(@NonNull Bytes outputItemsTreeRootHash) {
         this.outputItemsTreeRootHash = outputItemsTreeRootHash != null ? outputItemsTreeRootHash : Bytes.EMPTY;
         return this;
      }

      public long blockNumber() {
         return this.blockNumber;
      }

      public Bytes consensusTimestampHash() {
         return this.consensusTimestampHash;
      }

      public Bytes outputItemsTreeRootHash() {
         return this.outputItemsTreeRootHash;
      }
   }
}
