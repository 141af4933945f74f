package com.evnovia.hapi.services.auxiliary.history.codec;

import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.schema.HistoryProofVoteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for HistoryProofVoteTransactionBody model object.
 */
public final class HistoryProofVoteTransactionBodyProtoCodec extends Codec<HistoryProofVoteTransactionBody> {
    /** Start with initial size of 1 for when we add unknown fields */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final HistoryProofVoteTransactionBody parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the nesting
        // limit was passed before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_construction_id = 0L;
            HistoryProofVote temp_vote = null;

            // Declare list and tracking of unknown fields, only used when strict mode off
            List<UnknownField> $unknownFields = null;

            // a variable for reading tag data from the input stream
            int tag;

            // loop loading fields and handling them until hit EOS (or end of buffer in parse)
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // hit end of stream, handle all the fields we read, if reading fields fails then throw exception
                    break;
                }
                // The field number is the tag without its low three wire-type bits. For example,
                // tag 18 gives field 2 and wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = HistoryProofVoteTransactionBodySchema.getField(field);
                // Only the exact tags 8 (field 1, varint) and 18 (field 2, length-delimited) are
                // handled here; anything else goes to defaultCase.
                switch (tag) {
                    case 8 -> { // HistoryProofVoteTransactionBody.construction_id
                        // A repeated construction_id is never rejected, and the last value read
                        // wins.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_construction_id = value;
                    }
                    case 18 -> { // HistoryProofVoteTransactionBody.vote
                        // Only strict mode rejects a second vote; otherwise the later one replaces
                        // the earlier.
                        if (strictMode && temp_vote != null) {
                            throw new ParseException("A non-repeated vote encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final HistoryProofVote value;
                        // A zero-length vote becomes DEFAULT rather than null, keeping it distinct
                        // from a vote that is absent.
                        if (messageLength == 0) {
                            value = HistoryProofVote.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "vote size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must not run past the current limit.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit is narrowed to the vote's bytes so its parser cannot
                                // read into the outer fields.
                                input.limit(startPos + messageLength);
                                value = HistoryProofVote.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The vote parser must consume exactly messageLength bytes, or the
                                // outer loop would misread what is left.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, even when the vote parse
                                // throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_vote = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // sort unknown fields into field order
            if ($unknownFields != null) {
                // Unknown fields are kept sorted by field number, the order in which they are
                // written back.
                Collections.sort($unknownFields);
                // This records the largest unknown-field count seen so far in a static value
                // shared by all parses, so later lists start big enough.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // build and return final object
            return new HistoryProofVoteTransactionBody(temp_construction_id, temp_vote, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through as is; other failures are wrapped in one.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handle the work for default case in parse.
     *
     * @param tag The tag used for the default case
     * @param field The field number for the tag
     * @param f The FieldDefinition for the field needed for errors if strict = true
     * @param strictMode If we are in strict mode then throw exceptions
     * @param parseUnknownFields If we are parsing unknown fields then track them
     * @param $unknownFields the current collection of unknown fields
     * @param input the input stream being parsed
     * @param maxSize the maximum size to allow for any fields
     * @return the new version of unknownFields that we are tracking
     * @throws ParseException If strictMode is true and there is an unknown field
     * @throws IOException If there is a problem reading fields
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Protobuf has no field number 0.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // we need to track unknown fields
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray); // lazy create list
                // The raw field bytes are stored so they can be written back unchanged.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip over this field and do nothing
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number arrived with the wrong wire type. For example, tag 10 is field
            // 1 length-delimited, but construction_id is a varint.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final HistoryProofVoteTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write object out field construction_id
        ProtoWriterTools.writeLong(
                out, HistoryProofVoteTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        // write object out field vote
        ProtoWriterTools.writeMessage(out, HistoryProofVoteTransactionBodySchema.VOTE, data.vote(), HistoryProofVote.PROTOBUF);
        // write unknown fields from object out
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is the field number shifted left three bits, OR'd with the wire-type
                // ordinal. For example, field 5 with wire type 2 gives 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final HistoryProofVoteTransactionBody data,
            @NonNull final byte[] output,
            final int startOffset) {
        // The method returns the bytes written, measured from startOffset.
        int offset = startOffset;

        // write object to output field construction_id
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, HistoryProofVoteTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        // write object to output field vote
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, HistoryProofVoteTransactionBodySchema.VOTE, data.vote(), HistoryProofVote.PROTOBUF);

        // write unknown fields from object out
        int bytesWritten;
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            bytesWritten = ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += bytesWritten;
            // The byte count is narrowed from long to int.
            bytesWritten = uf.bytes().writeTo(output, offset);
            offset += bytesWritten;
        }
        // return total number of bytes added
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(HistoryProofVoteTransactionBody data) {
        // The long size is narrowed to int.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HistoryProofVoteTransactionBody getDefaultInstance() {
        return HistoryProofVoteTransactionBody.DEFAULT;
    }
}
