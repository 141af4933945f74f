/*
 * Converts a Network to and from protobuf wire bytes. parse reads one tag after another until the
 * input runs out. It collects each repeated node_metadata entry (field 1) into a list and keeps
 * the last ledger_id bytes (field 3), then builds one Network from them. Each node_metadata entry
 * goes to NodeMetadata.PROTOBUF inside an input limit narrowed to that entry's declared length.
 * write emits the field 1 entries before field 3, and measure and fastEquals both call parse, so
 * they advance the input just as a parse does.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.Network;
import com.evnovia.node.internal.network.NodeMetadata;
import com.evnovia.node.internal.network.schema.NetworkSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * PBJ protobuf {@link Codec} for {@link Network}.
 */
public final class NetworkProtoCodec implements Codec<Network> {

    @Override
    @NonNull
    public Network parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1. With maxDepth 0 the Network itself
        // still parses, but any non-empty node_metadata entry fails when its parser is entered
        // with -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            List<NodeMetadata> temp_node_metadata = Collections.emptyList();
            Bytes temp_ledger_id = Bytes.EMPTY;

            // Read all input fields
            while (input.hasRemaining()) {
                int tag;
                try {
                    // A tag is a varint holding (field number << 3) | wire type. If the input ends
                    // while the tag is read, the loop stops and the fields read so far are
                    // returned instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // Dropping the three wire-type bits gives the field number, e.g. tag 26 >>> 3 = 3.
                // The schema lookup result is used only in the default branch.
                final int field = tag >>> 3;
                final FieldDefinition f = NetworkSchema.getField(field);

                // Read the next field and update the correct temp_ variable
                // This switch uses pre-computed numbers from PBJ FieldDefinition (tag) to identify the
                // correct field and parser depending on the wire type.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited): a varint byte length
                    // followed by one encoded NodeMetadata. Each occurrence adds one list entry.
                    case 10: {
                        // ---- node_metadata Field ----
                        final int messageLength = input.readVarInt(false);
                        final NodeMetadata value;
                        // A zero-length entry becomes the default instance without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = NodeMetadata.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("node_metadata size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // The limit is narrowed to startPos + messageLength so the nested
                            // parser's loop stops at the end of this entry instead of reading into
                            // the following fields. For example, at position 5 with length 12 the
                            // nested parser sees bytes up to 17.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that reaches past the current limit means the
                                // entry is truncated.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeMetadata.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // After the nested parse, the position must land exactly on the
                                // entry's end; any other position is reported as a failure.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally leaves the caller's limit
                                // in place even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so the list holds at most 2097152
                        // entries.
                        if (temp_node_metadata.size() >= 2097152) {
                            throw new ParseException("node_metadata size %d is greater than max 2097152"
                                    .formatted(temp_node_metadata.size()));
                        }
                        temp_node_metadata = ProtoParserTools.addToList(temp_node_metadata, value);
                    } // END node_metadata Field
                    break;
                    // Tag 26 is field 3, length-delimited bytes capped at 2097152. A repeated
                    // occurrence replaces the earlier value.
                    case 26: {
                        // ---- ledger_id Field ----
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_ledger_id = value;
                    } // END ledger_id Field
                    break;
                    default: {
                        // This is not one of the fields we expect to find. Parse as an "unknown" field
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined, so there is no way to know how many
                        // bytes to skip.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number the schema does not know is an unknown field: strict mode
                        // rejects it, otherwise its value is skipped by wire type. A known field
                        // number that arrives under an unexpected tag, meaning the wrong wire
                        // type, is always an error.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // ---- Create final object if read successfully ----
            return new Network(temp_node_metadata, temp_ledger_id);
        } catch (Exception anyException) {
            // ParseExceptions from inside the try, including those from nested parsers, pass
            // through unchanged. Anything else, such as an IOException or a buffer underflow or
            // overflow, is wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final Network data, @NonNull final WritableSequentialData out) throws IOException {
        // Entries are written in list order as repeated field 1, each through
        // NodeMetadata.PROTOBUF, and before field 3.
        ProtoWriterTools.writeMessageList(out, NetworkSchema.NODE_METADATA, data.nodeMetadata(), NodeMetadata.PROTOBUF);
        ProtoWriterTools.writeBytes(out, NetworkSchema.LEDGER_ID, data.ledgerId(), true);
    }

    /**
     * Measure how many bytes would be read if parsing from the provided {@link ReadableSequentialData}.
     *
     * @param input The input which has the pbj data to measure
     * @return size of data in input
     * @throws ParseException If parsing fails due to incomplete or malformed data
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The byte count is the distance the position moves during a full parse. The input is
        // consumed, and the result is truncated to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final Network data) {
        // Sizes an in-memory record, unlike measure, which works on encoded input.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final Network item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Not a byte comparison: the input is fully parsed and then compared with equals, which
        // costs a parse and advances the input.
        return item.equals(parse(input));
    }

    @Override
    public Network getDefaultInstance() {
        return Network.DEFAULT;
    }
}
