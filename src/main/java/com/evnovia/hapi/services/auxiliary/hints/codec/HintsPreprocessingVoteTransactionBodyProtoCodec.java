package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.services.auxiliary.hints.HintsPreprocessingVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.schema.HintsPreprocessingVoteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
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
 * Protobuf definitions for the record "HintsPreprocessingVoteTransactionBody"
 */
public final class HintsPreprocessingVoteTransactionBodyProtoCodec extends Codec<HintsPreprocessingVoteTransactionBody> {
    @SuppressWarnings("all")
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parses the record from the input, reading one tag at a time until the input is exhausted.
     *
     * @param input the stream to parse primitive data from, assumes input is ready for reading
     * @param strictMode when true, unknown fields will be reported via an exception
     * @param parseUnknownFields if true, unknown fields will be parsed and available via getUnknownFields()
     * @param maxDepth the maximum depth of nested messages
     * @param maxSize  The max size of sub messages
     * @return new instance parsed from the stream
     * @throws ParseException if the input data is unprocessable, or breaching maxDepth or maxSize
     */
    @Override
    @NonNull
    @SuppressWarnings("unused")
    protected final HintsPreprocessingVoteTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means the outer message went past the nesting limit, so this message is
        // not read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long temp_construction_id = 0;
            PreprocessingVote temp_vote = null;
            List<com.evnovia.pbj.runtime.UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // the field number is stored above the 3 wire type bits
                final int field = tag >>> 3;
                // This is looked up only so that defaultCase can tell an unknown field from a
                // known field with the wrong wire type.
                final FieldDefinition f = HintsPreprocessingVoteTransactionBodySchema.getField(field);
                switch (tag) {
                    case 0x8 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_construction_id = value;
                    }
                    case 0x12 -> {
                        // A second vote is an error only in strict mode. Otherwise the later vote
                        // replaces the earlier one completely.
                        if (strictMode && temp_vote != null) throw new ParseException("A non-repeated vote encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.state.hints.PreprocessingVote value;
                        // A zero-length vote gives DEFAULT, not null, so "present but empty" stays
                        // different from "absent".
                        if (messageLength == 0) {
                            value = PreprocessingVote.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any vote bytes
                            // are read.
                            if (messageLength > maxSize) throw new ParseException("vote size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The vote must fit inside the current limit. Otherwise the nested
                                // parser could read past the end of this message.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // The limit is narrowed so that the nested parse stops at the end
                                // of the vote, because that parser reads until no input remains.
                                input.limit(startPos + messageLength);
                                value = PreprocessingVote.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes.
                                // Ending early, for example when a tag cannot be read, is treated
                                // as a failure.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the parse fails. Otherwise
                                // a caller that catches the error would see a shortened buffer.
                                input.limit(limitBefore);
                            }
                        }
                        temp_vote = value;
                    }

                default -> {
                    // catch all for processing unknown fields
                    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
                }
            }
            // Unknown fields are sorted before storing, and the shared starting capacity grows to
            // match the count.
            if($unknownFields != null){
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
            }
            return new HintsPreprocessingVoteTransactionBody(
                    temp_construction_id,
                    temp_vote,
                    $unknownFields);
        } catch (final Exception anyException) {
            // This keeps ParseExceptions from the vote parse, or from strict-mode checks,
            // unwrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case catch all to process unknown fields
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final @NonNull ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits of the tag hold the wire type.
        final int wireType = tag & 7;

        // Field number 0 is never valid.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        // If we can't understand the wire type, give up.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+ wireType);

        // Depending on the configuration of the codec, either parse the unknown field or skip it.
        // if strictMode is set then we throw an error instead
        if(f == null) {
            if(strictMode) throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
            if(parseUnknownFields) {
                if($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new com.evnovia.pbj.runtime.UnknownField(field, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), com.evnovia.pbj.runtime.ProtoParserTools.extractField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize)));
            } else {
                com.evnovia.pbj.runtime.ProtoParserTools.skipField(input,  com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known but the wire type is wrong. For example, field 2 sent as a
            // varint gives tag 0x10.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final HintsPreprocessingVoteTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, HintsPreprocessingVoteTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        ProtoWriterTools.writeMessage(out, HintsPreprocessingVoteTransactionBodySchema.VOTE, data.vote(), PreprocessingVote.PROTOBUF);
        // write the unknown fields that we read in to memory and store on the object
        if(!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf ->{
                // The tag is field << 3 | wire type ordinal. For example, field 7 with wire type 0
                // gives 56.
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
    protected final int writeImpl(@NonNull final HintsPreprocessingVoteTransactionBody data,
                                  @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset; // offset in the byte array
        offset += ProtoArrayWriterTools.writeInt64(output, offset, HintsPreprocessingVoteTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        // This must write the same bytes as the stream writer above, because measureRecord gives
        // one size for both.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HintsPreprocessingVoteTransactionBodySchema.VOTE, data.vote(), PreprocessingVote.PROTOBUF);
        // write the unknown fields that we read in to memory and store on the object
        for(final com.evnovia.pbj.runtime.UnknownField uf: data.getUnknownFields()){
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The return value is the number of bytes written, counted from startOffset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final HintsPreprocessingVoteTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HintsPreprocessingVoteTransactionBody getDefaultInstance() {
        return HintsPreprocessingVoteTransactionBody.DEFAULT;
    }
}
