/*
 * Converts NodeActivity records, a node id and a count of missed judge rounds, to and from
 * protobuf bytes. parse reads tags until the input ends and builds the record from two unsigned
 * 64-bit fields. write emits them in field order. measure and fastEquals both run a full parse,
 * which advances the input.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.NodeActivity;
import com.evnovia.hapi.node.state.token.schema.NodeActivitySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/** Codec for reading and writing {@link NodeActivity} in protobuf format */
public final class NodeActivityProtoCodec implements Codec<NodeActivity> {
  @Override
  @NonNull
  public NodeActivity parse(
      @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
      throws ParseException {
    // This message has no nested fields, so maxDepth only matters when the caller has already
    // passed a negative value.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      int tag;
      // Both fields default to 0 when absent, and a repeated tag keeps its last value.
      long temp_node_id = 0L;
      long temp_num_missed_judge_rounds = 0L;
      while (input.hasRemaining()) {
        try {
          // Reaching the end of input while reading a tag ends the loop normally.
          tag = input.readVarInt(false);
        } catch (EOFException e) {
          break;
        }
        final int field = tag >>> 3;
        final FieldDefinition f = NodeActivitySchema.getField(field);
        // 0x8 and 0x10 are fields 1 and 2 with wire type 0 (varint), each decoded as an unsigned
        // 64-bit value.
        switch (tag) {
          case 0x8 -> temp_node_id = ProtoParserTools.readUint64(input);
          case 0x10 -> temp_num_missed_judge_rounds = ProtoParserTools.readUint64(input);
          default -> {
            final int wireType = tag & 7;
            // A tag below 8 carries field number 0, which is invalid.
            if (field == 0) {
              throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            } else if ((wireType > 5)) {
              throw new IOException("Cannot understand wire_type of " + wireType);
            } else if (f == null) {
              if (strictMode) {
                throw new UnknownFieldException(field);
              }
              ProtoParserTools.skipField(
                  input,
                  ProtoConstants.get(wireType),
                  2097152L
              );
            } else {
             throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
          }
        }
      }
      return new NodeActivity(temp_node_id, temp_num_missed_judge_rounds);
    } catch (Exception anyException) {
      // Anything other than a ParseException is wrapped, so callers handle only ParseException.
      if (anyException instanceof ParseException parseException) {
        throw parseException;
      } else {
        throw new ParseException(anyException);
      }
    }
  }

  @Override
  public void write(@NonNull final NodeActivity data, @NonNull final WritableSequentialData out)
      throws IOException {
    ProtoWriterTools.writeLong(out, NodeActivitySchema.NODE_ID, data.nodeId(), true);
    ProtoWriterTools.writeLong(
        out, NodeActivitySchema.NUM_MISSED_JUDGE_ROUNDS, data.numMissedJudgeRounds(), true);
  }

  /**
   * Returns the number of bytes consumed by a full parse from the current position, and leaves the
   * input advanced past them.
   */
  public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    final var start = input.position();
    parse(input);
    final var end = input.position();
    return (int) (end - start);
  }

  @Override
  public int measureRecord(NodeActivity item) {
    return item.protobufSize();
  }

  @Override
  public boolean fastEquals(
      @NonNull final NodeActivity item, @NonNull final ReadableSequentialData input)
      throws ParseException {
    // Decodes the input fully and compares with record equality, so it costs a full parse.
    return item.equals(parse(input));
  }

  @Override
  public NodeActivity getDefaultInstance() {
    return NodeActivity.DEFAULT;
  }
}
