/*
 * Pairs an optional NodeId with an optional MigrationRootHashVoteTransactionBody, plus any unknown
 * fields, as an immutable value with static codecs and a DEFAULT in which both fields are null.
 * Because either field may be null, the has, OrElse, OrThrow and if helpers let callers read a
 * field without writing their own null checks. Changes go through Builder, started by copyBuilder
 * or newBuilder, and each build produces a new instance. protobufSize and hashCode are computed on
 * first use and cached with -1 as the not-yet-computed marker, and equals uses a cached hash as a
 * fast mismatch check.
 */
package com.evnovia.hapi.node.state.blockrecords;

import com.evnovia.hapi.node.state.blockrecords.codec.NodeMigrationRootHashVoteJsonCodec;
import com.evnovia.hapi.node.state.blockrecords.codec.NodeMigrationRootHashVoteProtoCodec;
import com.evnovia.hapi.node.state.blockrecords.schema.NodeMigrationRootHashVoteSchema;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class NodeMigrationRootHashVote {
   public static final Codec<NodeMigrationRootHashVote> PROTOBUF = new NodeMigrationRootHashVoteProtoCodec();
   public static final JsonCodec<NodeMigrationRootHashVote> JSON = new NodeMigrationRootHashVoteJsonCodec();
   /**
    * Built from an empty Builder, so both fields are null and there are no unknown fields;
    * hashCode skips any field that equals the matching field here.
    */
   public static final NodeMigrationRootHashVote DEFAULT = newBuilder().build();
   @Nullable
   private final NodeId nodeId;
   @Nullable
   private final MigrationRootHashVoteTransactionBody vote;
   private int $hashCode = -1;
   private int $protobufEncodedSize = -1;
   /**
    * Null and empty both mean no unknown fields; equals, hashCode and toString treat them alike.
    */
   private final List<UnknownField> $unknownFields;

   public NodeMigrationRootHashVote(NodeId nodeId, MigrationRootHashVoteTransactionBody vote) {
      this.$unknownFields = null;
      this.nodeId = nodeId;
      this.vote = vote;
   }

   /**
    * Keeps an unmodifiable view of the given list, not a copy, so the caller's later edits to it
    * stay visible here.
    */
   public NodeMigrationRootHashVote(NodeId nodeId, MigrationRootHashVoteTransactionBody vote, List<UnknownField> $unknownFields) {
      this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
      this.nodeId = nodeId;
      this.vote = vote;
   }

   public NodeId nodeId() {
      return this.nodeId;
   }

   public MigrationRootHashVoteTransactionBody vote() {
      return this.vote;
   }

   @NonNull
   public List<UnknownField> getUnknownFields() {
      return this.$unknownFields == null ? Collections.emptyList() : this.$unknownFields;
   }

   /**
    * Adds the framed size of each message field through that message's own codec. Then, for each
    * unknown field, it adds a varint tag (field number shifted left by 3, ORed with the wire type
    * ordinal) plus its byte length. The sum is cached after the first call.
    */
   public int protobufSize() {
      if (this.$protobufEncodedSize == -1) {
         int _size = 0;
         _size += ProtoWriterTools.sizeOfMessage(NodeMigrationRootHashVoteSchema.NODE_ID, this.nodeId, NodeId.PROTOBUF);
         _size += ProtoWriterTools.sizeOfMessage(NodeMigrationRootHashVoteSchema.VOTE, this.vote, MigrationRootHashVoteTransactionBody.PROTOBUF);
         if (this.$unknownFields != null) {
            for (int i = 0; i < this.$unknownFields.size(); i++) {
               UnknownField uf = this.$unknownFields.get(i);
               _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
               // toIntExact throws ArithmeticException if a length does not fit in an int.
               _size += Math.toIntExact(uf.bytes().length());
            }
         }

         this.$protobufEncodedSize = _size;
      }

      return this.$protobufEncodedSize;
   }

   /**
    * Starting from 1 with multiplier 31, folds in only a field that is non-null and unequal to
    * DEFAULT's, then every unknown field in order. A value with both fields null and no unknown
    * fields therefore mixes the starting 1 alone.
    */
   public int hashCode() {
      if (this.$hashCode == -1) {
         int result = 1;
         if (this.nodeId != null && !this.nodeId.equals(DEFAULT.nodeId)) {
            result = 31 * result + this.nodeId.hashCode();
         }

         if (this.vote != null && !this.vote.equals(DEFAULT.vote)) {
            result = 31 * result + this.vote.hashCode();
         }

         if (this.$unknownFields != null) {
            for (int i = 0; i < this.$unknownFields.size(); i++) {
               result = 31 * result + this.$unknownFields.get(i).hashCode();
            }
         }

         // Shift-add and shift-xor rounds on a long spread the bits before truncating to int; a
         // result of -1 looks the same as the marker and is recomputed on each call.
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

   public boolean equals(Object that) {
      if (that != null && this.getClass() == that.getClass()) {
         NodeMigrationRootHashVote thatObj = (NodeMigrationRootHashVote)that;
         // Differing cached hashes prove inequality cheaply; if either hash is not yet cached, the
         // full field comparison runs.
         if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
         } else if (this.nodeId == null && thatObj.nodeId != null) {
            return false;
         } else if (this.nodeId != null && !this.nodeId.equals(thatObj.nodeId)) {
            return false;
         } else if (this.vote == null && thatObj.vote != null) {
            return false;
         } else if (this.vote != null && !this.vote.equals(thatObj.vote)) {
            return false;
         } else if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
               return false;
            } else {
               return this.$unknownFields.equals(thatObj.$unknownFields);
            }
         } else {
            // Reached when this side has no unknown fields; the other side must have none as well,
            // whether null or empty.
            return thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty() ? false : true;
         }
      } else {
         return false;
      }
   }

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

      // String concatenation prints an absent field as null.
      return "NodeMigrationRootHashVote[nodeId=" + this.nodeId + ", vote=" + this.vote + ($ufstr == null ? "" : ", " + $ufstr) + "]";
   }

   public boolean hasNodeId() {
      return this.nodeId != null;
   }

   /**
    * Returns the given default only when nodeId is absent; the default itself is not checked for
    * null.
    */
   public NodeId nodeIdOrElse(@NonNull NodeId defaultValue) {
      return this.hasNodeId() ? this.nodeId : defaultValue;
   }

   /**
    * Throws NullPointerException with the message shown when nodeId is absent.
    */
   @NonNull
   public NodeId nodeIdOrThrow() {
      return Objects.requireNonNull(this.nodeId, "Field nodeId is null");
   }

   /**
    * Calls the consumer only when nodeId is set and does nothing otherwise.
    */
   public void ifNodeId(@NonNull Consumer<NodeId> ifPresent) {
      if (this.hasNodeId()) {
         ifPresent.accept(this.nodeId);
      }

   }

   public boolean hasVote() {
      return this.vote != null;
   }

   /**
    * Follows the same pattern as the nodeId helpers: the default is returned only when vote is
    * null.
    */
   public MigrationRootHashVoteTransactionBody voteOrElse(@NonNull MigrationRootHashVoteTransactionBody defaultValue) {
      return this.hasVote() ? this.vote : defaultValue;
   }

   @NonNull
   public MigrationRootHashVoteTransactionBody voteOrThrow() {
      return Objects.requireNonNull(this.vote, "Field vote is null");
   }

   public void ifVote(@NonNull Consumer<MigrationRootHashVoteTransactionBody> ifPresent) {
      if (this.hasVote()) {
         ifPresent.accept(this.vote);
      }

   }

   /**
    * Carries the unknown fields over, since the Builder offers no way to set them later.
    */
   public NodeMigrationRootHashVote.Builder copyBuilder() {
      return new NodeMigrationRootHashVote.Builder(this.nodeId, this.vote, this.$unknownFields);
   }

   public static NodeMigrationRootHashVote.Builder newBuilder() {
      return new NodeMigrationRootHashVote.Builder();
   }

   public static final class Builder {
      @Nullable
      private NodeId nodeId = null;
      @Nullable
      private MigrationRootHashVoteTransactionBody vote = null;
      private final List<UnknownField> $unknownFields;

      public Builder() {
         this.$unknownFields = null;
      }

      public Builder(NodeId nodeId, MigrationRootHashVoteTransactionBody vote) {
         this.$unknownFields = null;
         this.nodeId = nodeId;
         this.vote = vote;
      }

      public Builder(NodeId nodeId, MigrationRootHashVoteTransactionBody vote, List<UnknownField> $unknownFields) {
         this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
         this.nodeId = nodeId;
         this.vote = vote;
      }

      public NodeMigrationRootHashVote build() {
         return new NodeMigrationRootHashVote(this.nodeId, this.vote, this.$unknownFields);
      }

      public NodeMigrationRootHashVote.Builder nodeId(@Nullable NodeId nodeId) {
         this.nodeId = nodeId;
         return this;
      }

      /**
       * Builds the nested value immediately, so later changes to the passed builder do not reach
       * this one.
       */
      public NodeMigrationRootHashVote.Builder nodeId(NodeId.Builder builder) {
         this.nodeId = builder.build();
         return this;
      }

      public NodeMigrationRootHashVote.Builder vote(@Nullable MigrationRootHashVoteTransactionBody vote) {
         this.vote = vote;
         return this;
      }

      /**
       * As with nodeId, the nested builder is built at call time; passing a null builder throws
       * NullPointerException here.
       */
      public NodeMigrationRootHashVote.Builder vote(MigrationRootHashVoteTransactionBody.Builder builder) {
         this.vote = builder.build();
         return this;
      }

      public NodeId nodeId() {
         return this.nodeId;
      }

      public MigrationRootHashVoteTransactionBody vote() {
         return this.vote;
      }
   }
}
