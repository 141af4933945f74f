/*
 * Converts a BlockInfo to and from JSON. parse walks the key/value pairs of an already parsed JSON
 * object and assigns each recognised key to a local variable. Nested Timestamp, vote and
 * wrapped-hash objects are handed to their own JSON codecs with the depth budget reduced by one,
 * and the sixteen collected values go to the BlockInfo constructor. toJSON goes the other way: it
 * emits only fields whose value differs from its default and joins them at one deeper indent.
 * Unrecognised keys are skipped unless strictMode is set.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.MigrationWrappedHashes;
import com.evnovia.hapi.node.state.blockrecords.NodeMigrationRootHashVote;
import com.evnovia.hapi.node.state.blockrecords.schema.BlockInfoSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BlockInfoJsonCodec extends JsonCodec<BlockInfo> {
  @NonNull
  @Override
  public BlockInfo parse(
      @Nullable final JSONParser.ObjContext root,
      final boolean strictMode,
      final int maxDepth,
      final int maxSize) throws ParseException {
    // This guards recursion depth, since every nested parse below passes maxDepth - 1. With
    // maxDepth 0 the top-level object still parses, but a nested Timestamp receives -1 and fails
    // here before reading any pair.
    if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
    try {
      // Each local starts at its default: zero, false, empty bytes, an empty list, or null for a
      // message. A key missing from the JSON therefore leaves that default in the built BlockInfo,
      // and a key that appears twice keeps its last value.
      long temp_last_block_number = 0;
      Timestamp temp_first_cons_time_of_last_block = null;
      Bytes temp_block_hashes = Bytes.EMPTY;
      Timestamp temp_cons_time_of_last_handled_txn = null;
      boolean temp_migration_records_streamed = false;
      Timestamp temp_first_cons_time_of_current_block = null;
      Timestamp temp_last_used_cons_time = null;
      Timestamp temp_last_interval_process_time = null;
      Bytes temp_previous_wrapped_record_block_root_hash = Bytes.EMPTY;
      List<Bytes> temp_wrapped_intermediate_previous_block_root_hashes = Collections.emptyList();
      long temp_wrapped_intermediate_block_roots_leaf_count = 0;
      boolean temp_voting_complete = false;
      long temp_voting_completion_deadline_block_number = 0;
      List<NodeMigrationRootHashVote> temp_migration_root_hash_votes = Collections.emptyList();
      List<MigrationWrappedHashes> temp_migration_wrapped_hashes = Collections.emptyList();
      boolean temp_preview_stream_overwritten = false;

      for (JSONParser.PairContext kvPair : root.pair()) {
        // The switch matches on the converted name, while the strict-mode exception below reports
        // the raw key text.
        String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
        switch (fieldName) {
          case "lastBlockNumber" -> temp_last_block_number = JsonTools.parseLong(kvPair.value());
          case "firstConsTimeOfLastBlock" -> temp_first_cons_time_of_last_block = 
            Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
          // Base64 text may be up to twice maxSize characters long. At or above 0x3fffffff,
          // doubling would overflow int, so the limit becomes Integer.MAX_VALUE. For example,
          // maxSize 1000 allows 2000 characters, while maxSize 0x40000000 doubled would give a
          // negative number, so the cap is used.
          case "blockHashes" -> temp_block_hashes = 
            Bytes.fromBase64(JsonTools.checkSize("block_hashes", kvPair.value().STRING().getText(), maxSize < 0x3fffffff? (maxSize*2) : Integer.MAX_VALUE));
          case "consTimeOfLastHandledTxn" -> temp_cons_time_of_last_handled_txn = 
            Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
          case "migrationRecordsStreamed" -> temp_migration_records_streamed = JsonTools.parseBoolean(kvPair.value());
          case "firstConsTimeOfCurrentBlock" -> temp_first_cons_time_of_current_block = 
            Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
          case "lastUsedConsTime" -> temp_last_used_cons_time = 
            Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
          case "lastIntervalProcessTime" -> temp_last_interval_process_time = 
            Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
          case "previousWrappedRecordBlockRootHash" -> temp_previous_wrapped_record_block_root_hash = 
            Bytes.fromBase64(JsonTools.checkSize("previous_wrapped_record_block_root_hash", kvPair.value().STRING().getText(), maxSize < 0x3fffffff? (maxSize*2) : Integer.MAX_VALUE));
          // First the element count is checked against maxSize, then each element's Base64 text
          // against the same doubled limit. The list comes from Stream.toList, so it cannot be
          // modified.
          case "wrappedIntermediatePreviousBlockRootHashes" -> temp_wrapped_intermediate_previous_block_root_hashes = 
            JsonTools.checkSize("wrapped_intermediate_previous_block_root_hashes", kvPair.value().arr().value(), maxSize).stream().map(v -> Bytes.fromBase64(JsonTools.checkSize("wrapped_intermediate_previous_block_root_hashes", v.STRING().getText(), maxSize < 0x3fffffff? (maxSize*2) : Integer.MAX_VALUE))).toList();
          case "wrappedIntermediateBlockRootsLeafCount" -> temp_wrapped_intermediate_block_roots_leaf_count = JsonTools.parseLong(kvPair.value());
          case "votingComplete" -> temp_voting_complete = JsonTools.parseBoolean(kvPair.value());
          case "votingCompletionDeadlineBlockNumber" -> temp_voting_completion_deadline_block_number = JsonTools.parseLong(kvPair.value());
          // Vote elements are JSON objects, so parseObjArray hands each one to the element type's
          // JSON codec with one less level of depth.
          case "migrationRootHashVotes" -> temp_migration_root_hash_votes = 
            JsonTools.parseObjArray(JsonTools.checkSize("migration_root_hash_votes",  kvPair.value().arr().value(), maxSize), NodeMigrationRootHashVote.JSON, maxDepth -1, maxSize);
          case "migrationWrappedHashes" -> temp_migration_wrapped_hashes = 
            JsonTools.parseObjArray(JsonTools.checkSize("migration_wrapped_hashes",  kvPair.value().arr().value(), maxSize), MigrationWrappedHashes.JSON, maxDepth -1, maxSize);
          case "previewStreamOverwritten" -> temp_preview_stream_overwritten = JsonTools.parseBoolean(kvPair.value());
          // In lenient mode an unknown key is ignored and parsing continues with the next pair.
          default -> {
            if (strictMode) {
                throw new UnknownFieldException(kvPair.STRING().getText());
            }
          }
        }
      }

      return new BlockInfo(
        temp_last_block_number,
        temp_first_cons_time_of_last_block,
        temp_block_hashes,
        temp_cons_time_of_last_handled_txn,
        temp_migration_records_streamed,
        temp_first_cons_time_of_current_block,
        temp_last_used_cons_time,
        temp_last_interval_process_time,
        temp_previous_wrapped_record_block_root_hash,
        temp_wrapped_intermediate_previous_block_root_hashes,
        temp_wrapped_intermediate_block_roots_leaf_count,
        temp_voting_complete,
        temp_voting_completion_deadline_block_number,
        temp_migration_root_hash_votes,
        temp_migration_wrapped_hashes,
        temp_preview_stream_overwritten);
    } catch (Exception ex) {
      // Every exception thrown inside the try is rethrown wrapped in a ParseException. This
      // includes the UnknownFieldException from strict mode and the NullPointerException from a
      // null root.
      throw new ParseException(ex);
    }
  }

  @Override
  public String toJSON(@NonNull final BlockInfo data, final String indent, final boolean inline) {

    StringBuilder sb = new StringBuilder();
    // When inline is true the object is the value on a field line, so the opening brace follows
    // the key directly without leading indent. The closing brace always gets the indent.
    sb.append(inline ? "{\n" : indent + "{\n");
    String childIndent = indent + "  ";
    List<String> fieldLines = new ArrayList<>();

    // Each field is written only when it differs from the default that parse assumes, so omitted
    // fields round-trip to the same value. An all-default BlockInfo prints as "{\n" followed by
    // indent and "}".
    if (data.lastBlockNumber() != 0) {
      fieldLines.add(JsonTools.field("lastBlockNumber", data.lastBlockNumber()));
    }
    if (data.firstConsTimeOfLastBlock() != null) {
      fieldLines.add(JsonTools.field(childIndent, "firstConsTimeOfLastBlock", Timestamp.JSON, data.firstConsTimeOfLastBlock()));
    }
    // The reference check against Bytes.EMPTY is a quick exit. The length test also drops any
    // other zero-length Bytes, so empty hashes are never written.
    if (data.blockHashes() != Bytes.EMPTY && data.blockHashes() != null && data.blockHashes().length() > 0) {
      fieldLines.add(JsonTools.field("blockHashes", data.blockHashes()));
    }
    if (data.consTimeOfLastHandledTxn() != null) {
      fieldLines.add(JsonTools.field(childIndent, "consTimeOfLastHandledTxn", Timestamp.JSON, data.consTimeOfLastHandledTxn()));
    }
    if (data.migrationRecordsStreamed()) {
      fieldLines.add(JsonTools.field("migrationRecordsStreamed", data.migrationRecordsStreamed()));
    }
    if (data.firstConsTimeOfCurrentBlock() != null) {
      fieldLines.add(JsonTools.field(childIndent, "firstConsTimeOfCurrentBlock", Timestamp.JSON, data.firstConsTimeOfCurrentBlock()));
    }
    if (data.lastUsedConsTime() != null) {
      fieldLines.add(JsonTools.field(childIndent, "lastUsedConsTime", Timestamp.JSON, data.lastUsedConsTime()));
    }
    if (data.lastIntervalProcessTime() != null) {
      fieldLines.add(JsonTools.field(childIndent, "lastIntervalProcessTime", Timestamp.JSON, data.lastIntervalProcessTime()));
    }
    if (data.previousWrappedRecordBlockRootHash() != Bytes.EMPTY && data.previousWrappedRecordBlockRootHash() != null && data.previousWrappedRecordBlockRootHash().length() > 0) {
      fieldLines.add(JsonTools.field("previousWrappedRecordBlockRootHash", data.previousWrappedRecordBlockRootHash()));
    }
    if (! data.wrappedIntermediatePreviousBlockRootHashes().isEmpty()) {
      // Unlike the message lists below, this list of byte strings is written using the schema's
      // field definition rather than a nested codec with childIndent.
      fieldLines.add(JsonTools.arrayField("wrappedIntermediatePreviousBlockRootHashes", BlockInfoSchema.WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, data.wrappedIntermediatePreviousBlockRootHashes()));
    }
    if (data.wrappedIntermediateBlockRootsLeafCount() != 0) {
      fieldLines.add(JsonTools.field("wrappedIntermediateBlockRootsLeafCount", data.wrappedIntermediateBlockRootsLeafCount()));
    }
    if (data.votingComplete()) {
      fieldLines.add(JsonTools.field("votingComplete", data.votingComplete()));
    }
    if (data.votingCompletionDeadlineBlockNumber() != 0) {
      fieldLines.add(JsonTools.field("votingCompletionDeadlineBlockNumber", data.votingCompletionDeadlineBlockNumber()));
    }
    if (! data.migrationRootHashVotes().isEmpty()) {
      fieldLines.add(JsonTools.arrayField(childIndent, "migrationRootHashVotes", NodeMigrationRootHashVote.JSON, data.migrationRootHashVotes()));
    }
    if (! data.migrationWrappedHashes().isEmpty()) {
      fieldLines.add(JsonTools.arrayField(childIndent, "migrationWrappedHashes", MigrationWrappedHashes.JSON, data.migrationWrappedHashes()));
    }
    if (data.previewStreamOverwritten()) {
      fieldLines.add(JsonTools.field("previewStreamOverwritten", data.previewStreamOverwritten()));
    }
    // Fields are joined by a comma, a newline and childIndent. For indent "" and two fields a and
    // b, the buffer becomes "{\n", then "  a,\n  b", then "\n", and finally "}".
    if (!fieldLines.isEmpty()) {
      sb.append(childIndent);
      sb.append(String.join(",\n"+childIndent, fieldLines));
      sb.append("\n");
    }

    sb.append(indent+"}");
    return sb.toString();
  }
}
