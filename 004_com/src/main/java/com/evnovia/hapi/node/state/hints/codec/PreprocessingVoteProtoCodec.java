/*
 * Reads and writes the protobuf wire form of a PreprocessingVote. Its single oneof holds either a
 * nested PreprocessedKeys message (field 1) or an unsigned 64-bit node id (field 2). parse walks
 * tags until the input runs out, keeps only the most recent oneof value it sees, and turns every
 * failure into a ParseException. write emits whichever case is set, and nothing when the vote is
 * unset. measure and fastEquals both work by running a full parse over the input.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.PreprocessedKeys;
import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.node.state.hints.schema.PreprocessingVoteSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf codec to parse and write a {@link PreprocessingVote} model.
 */
@SuppressWarnings({"InnerClassMayBeStatic", "rawtypes"})
public final class PreprocessingVoteProtoCodec implements Codec<PreprocessingVote> {
    // Starting oneof value for parse; if no field 1 or 2 tag is read, the vote is built with this
    // UNSET case and a null value.
    public static final OneOf<PreprocessingVote.VoteOneOfType> VOTE_UNSET =
            new OneOf<>(PreprocessingVote.VoteOneOfType.UNSET, null);

    /**
     * Parse from wire.
     *
     * @param input the input
     * @param strictMode whether unknown fields cause an error
     * @param maxDepth the maximum allowed depth of nested messages
     * @return the parsed instance
     * @throws ParseException if there is a problem parsing
     */
    @Override
    @NonNull
    public PreprocessingVote parse(@NonNull ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting deeper than the starting
        // maxDepth ends here with an error.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Create the object with all fields set to their default value
            OneOf<PreprocessingVote.VoteOneOfType> tempVote = VOTE_UNSET;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag read that hits end of input ends the loop instead of failing, so a
                    // message that ends cleanly after its last field parses normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // End of input, stop reading fields
                    break;
                }

                // The low three bits of a tag are the wire type and the rest is the field number.
                // For example, tag 10 is field 1 with wire type 2 (length-delimited), and tag 16
                // is field 2 with wire type 0 (varint).
                final int field = tag >>> 3;
                final FieldDefinition f = PreprocessingVoteSchema.getField(field);

                // Matching on the whole tag means a known field with an unexpected wire type falls
                // through to default instead of being decoded.
                switch (tag) {
                    case 10 -> {
                        // Field preprocessedKeys of type MESSAGE -- PreprocessedKeys
                        // preprocessed_keys
                        final int messageLength = input.readVarInt(false);
                        final PreprocessedKeys value;

                        // A zero-length nested message becomes the PreprocessedKeys default
                        // without calling its codec.
                        if (messageLength == 0) {
                            value = PreprocessedKeys.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "preprocessed_keys size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();

                            try {
                                // Example: with startPos 100, length 5 and limit 103, the message
                                // would run past the enclosing data, so it fails before the limit
                                // is narrowed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                // Narrowing the limit keeps the nested parse inside its own bytes;
                                // the check after it requires exactly messageLength bytes to have
                                // been consumed.
                                input.limit(startPos + messageLength);
                                value = PreprocessedKeys.PROTOBUF.parse(input, strictMode, maxDepth - 1);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }

                            } finally {
                                // Restoring the limit in finally keeps the outer parse's bounds
                                // intact even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Each occurrence replaces tempVote, so when both oneof fields appear, the
                        // one later in the input wins.
                        tempVote = new OneOf<>(PreprocessingVote.VoteOneOfType.PREPROCESSED_KEYS, value);
                    }
                    case 16 -> {
                        // Field congruentNodeId of type UINT64 -- Long congruent_node_id
                        final long value = ProtoParserTools.readUint64(input);
                        tempVote = new OneOf<>(PreprocessingVote.VoteOneOfType.CONGRUENT_NODE_ID, value);
                    }
                    default -> {
                        final var wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Field numbers the schema does not define are rejected in strict mode and
                        // otherwise skipped, with the same size cap as nested messages; a defined
                        // field reaching here had the wrong wire type.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    2097152L
                            );
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                } // End of switch statement
            } // End of while loop

            return new PreprocessingVote(tempVote);
        } catch (final Exception anyException) {
            // Any other exception, including the IOExceptions thrown above and the buffer
            // exceptions from the length checks, is wrapped, so callers only see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Write to output.
     *
     * @param data the data to write
     * @param out  the output stream
     * @throws IOException  if there is a problem writing
     */
    @Override
    public void write(@NonNull final PreprocessingVote data, @NonNull final WritableSequentialData out)
            throws IOException {
        // At most one branch runs because the oneof has a single kind; an UNSET vote writes no
        // bytes.
        if (data.vote().kind() == PreprocessingVote.VoteOneOfType.PREPROCESSED_KEYS) {
            ProtoWriterTools.writeMessage(
                    out,
                    PreprocessingVoteSchema.PREPROCESSED_KEYS,
                    (PreprocessedKeys) data.vote().as(),
                    PreprocessedKeys.PROTOBUF);
        }
        if (data.vote().kind() == PreprocessingVote.VoteOneOfType.CONGRUENT_NODE_ID) {
            ProtoWriterTools.writeLong(out, PreprocessingVoteSchema.CONGRUENT_NODE_ID, (Long) data.vote().as(), true);
        }
    }

    /**
     * Measures the number of bytes the next message in the input occupies.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The byte count is how far the input's position moves during a parse, so the input is
        // left positioned after the message.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final PreprocessingVote data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull PreprocessingVote item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by fully parsing the input and comparing with equals, not by
        // comparing bytes.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PreprocessingVote getDefaultInstance() {
        return PreprocessingVote.DEFAULT;
    }
}
