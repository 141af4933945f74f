package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.services.auxiliary.hints.HintsPreprocessingVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.schema.HintsPreprocessingVoteTransactionBodySchema;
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
 * Implemented to facilitate the Codec&lt;HintsPreprocessingVoteTransactionBody&gt; associated to
 * the com.evnovia.hapi.services.auxiliary.hints.HintsPreprocessingVoteTransactionBody class.
 */
public final class HintsPreprocessingVoteTransactionBodyProtoCodec
        implements Codec<HintsPreprocessingVoteTransactionBody> {

    // Initial capacity for unknown field lists, grown to the largest count seen so far
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse data from a {@link ReadableSequentialData} to produce a given
     * object of type {@link HintsPreprocessingVoteTransactionBody}.
     *
     * @param input The input data to parse from
     * @param strictMode if {@code true}, an attempt to parse data with an unknown field will
     *                   result in a {@link ParseException}.
     * @param parseUnknownFields if {@code true}, unknown fields are kept, otherwise they are skipped
     * @param maxDepth The maximum depth of nested messages that can be parsed
     * @param maxSize The maximum size of the object
     * @return The parsed data object; fields missing from the input keep their default values.
     * @throws ParseException If the data cannot be parsed.
     */
    @Override
    @NonNull
    public HintsPreprocessingVoteTransactionBody parse(@NonNull ReadableSequentialData input,
            boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so this check rejects input nested deeper
        // than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long constructionId = 0L;
            PreprocessingVote vote = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // End of stream while reading a tag ends the message rather than failing it.
                    break;
                }
                final int field = tag >>> 3;
                FieldDefinition f = HintsPreprocessingVoteTransactionBodySchema.getField(field);
                // The switch is on the whole tag, which is the field number shifted left three
                // bits ORed with the wire type. So 8 is field 1 as a varint (1<<3|0) and 18 is
                // field 2 length-delimited (2<<3|2). A known field number arriving with any other
                // wire type misses these cases, and defaultCase rejects it as a bad tag.
                switch (tag) {
                    case 8 /* type=0 [UINT64] field=1 [construction_id] */ -> {
                        // This should be a uint64 -- can we guard against < 0?
                        final long value = ProtoParserTools.readUint64(input);
                        constructionId = value;
                    }
                    case 18 /* type=2 [MESSAGE] field=2 [vote] */ -> {
                        final long maxLim = input.readVarInt(false);
                        final PreprocessingVote value;
                        // A zero length yields PreprocessingVote.DEFAULT rather than null. An
                        // empty vote on the wire therefore differs from an absent one, which
                        // leaves vote null.
                        if (maxLim == 0) {
                            value = PreprocessingVote.DEFAULT;
                        } else {
                            // A declared length above maxSize is rejected before any bytes are
                            // read or the limit is moved.
                            if (maxLim > maxSize)
                                throw new ParseException("vote size " + maxLim + " is greater than max " + maxSize);
                            // The outer limit and start position are saved so the nested parse can
                            // be fenced to exactly maxLim bytes. Example: at position 40 with
                            // length 12, the limit becomes 52, and after the nested parse the
                            // position must be 52.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Check we have enough contents
                                if (startPos + maxLim > limitBefore) {
                                    // A declared length that runs past the current limit means the
                                    // vote is truncated. The outer catch turns this into a
                                    // ParseException.
                                    throw new BufferUnderflowException();
                                }
                                // Set the new limit
                                input.limit(startPos + maxLim);
                                // Parse the bytes into an instance as we have a length for that
                                value = PreprocessingVote.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // Final check to verify that we read the right number of bytes
                                if (startPos + maxLim != input.position()) {
                                    // Thrown when the nested parse did not end exactly at the
                                    // fenced length.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Don't forget to restore the limit
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated field replaces the earlier value, so the last occurrence wins
                        // and votes are not merged.
                        vote = value;
                    }
                    default -> {
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            // Sort any unknown fields, to generate a canonical order for persistence, and exchange
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // Remember the largest count so later lists start at a fitting size
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // vote is null when field 2 never appeared, and unknownFields is null when none were
            // kept.
            return new HintsPreprocessingVoteTransactionBody(constructionId, vote, unknownFields);
        } catch (Exception anyException) {
            // Callers only ever see ParseException. Ones raised here or by the nested parser pass
            // through unchanged; anything else, such as IOException or the buffer exceptions, is
            // wrapped with the original as its cause.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    // Handles a tag that is not one of the known fields: keeps, skips or rejects it
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 through 5 are defined. The value is also the index passed to
        // ProtoConstants.get.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // f is null only when the schema has no field with this number. A known number that
        // reaches here came with an unexpected wire type and falls through to the bad-tag
        // exception.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily, so a message without unknown fields allocates
                    // nothing and keeps null.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the field's bytes, so the next tag read starts at the
                // right place.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Write the content to a {@link WritableSequentialData}. The content written to the output
     * <strong>must</strong> be complete and valid for a call to
     * {@link #parse(ReadableSequentialData,boolean, boolean,int,int)} to successfully parse it.
     *
     * @param data The data to write.
     * @param out The {@link WritableSequentialData} to write the content to.
     * @throws IOException If writing to the output fails
     */
    @Override
    public void write(@NonNull HintsPreprocessingVoteTransactionBody data, @NonNull WritableSequentialData out)
            throws IOException {
        // Known fields go out in field-number order, followed by the unknown fields in their
        // sorted order.
        ProtoWriterTools.writeLong(out, HintsPreprocessingVoteTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        ProtoWriterTools.writeMessage(out, HintsPreprocessingVoteTransactionBodySchema.VOTE, data.vote(), PreprocessingVote.PROTOBUF);
        // Write any unknown fields kept during parsing back out unchanged
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
            // write the unknown field tag -- the field and the wire type
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            // write the unknown fields value
            uf.bytes().writeTo(out);
        });
        }
    }

    /**
     * Write the content to a byte[]. The content written to the output
     * <strong>must</strong> be complete and valid for a call to
     * {@link #parse(ReadableSequentialData,boolean, boolean,int,int)} to successfully parse it.
     *
     * @param data The data to write.
     * @param output The byte[] to write the content to.
     * @param startOffset the offset to start writing into the byte[]
     * @return the number of bytes written
     */
    @Override
    public int write(@NonNull HintsPreprocessingVoteTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // output must have room for measureRecord(data) bytes from startOffset. The return value
        // is the count written, not the end offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, HintsPreprocessingVoteTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HintsPreprocessingVoteTransactionBodySchema.VOTE, data.vote(), PreprocessingVote.PROTOBUF);
        // Write any unknown fields kept during parsing back out unchanged
        for (UnknownField uf : data.getUnknownFields()) {
            // write the unknown field tag -- the field and the wire type
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // write the unknown fields value
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Parses one {@link HintsPreprocessingVoteTransactionBody} from the input and returns
     * the number of bytes it took up.
     *
     * @param input The input data to parse and measure
     * @return The number of bytes consumed from the input
     * @throws ParseException If the data on the input data stream is invalid or corrupt.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // This consumes the message, leaving input positioned just after it.
        parse(input);
        final long end = input.position();
        // The result is the distance the position moved, narrowed to int.
        return (int) (end - start);
    }

    /**
     * <p>This method computes the EXACT number of bytes required to encode the given
     * {@link HintsPreprocessingVoteTransactionBody} as protobuf. If you call
     * {@link #write(HintsPreprocessingVoteTransactionBody, WritableSequentialData)}
     * with the same object you measured, you can assume that the number of bytes written to output stream
     * will exactly match the number returned from this method.</p>
     *
     * @param data The data to measure
     * @return The number of bytes written to the output stream for the given object
     */
    @Override
    public int measureRecord(HintsPreprocessingVoteTransactionBody data) {
        // This size must agree byte for byte with what both write methods produce.
        return data.protobufSize();
    }

    /**
     * Equality check that parses {@code input} and compares the result with the given
     * {@link HintsPreprocessingVoteTransactionBody}.
     *
     * @param item The data item to compare to
     * @param input The serialized input data to compare to
     * @return True if they are equal, false otherwise.
     * @throws ParseException If the input cannot be parsed.
     */
    @Override
    public boolean fastEquals(@NonNull HintsPreprocessingVoteTransactionBody item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // This costs a full parse of input, and malformed input throws rather than returning
        // false.
        return item.equals(parse(input));
    }

    // Adapter for getting default instance through a method call
    @Override
    public HintsPreprocessingVoteTransactionBody getDefaultInstance() {
        return HintsPreprocessingVoteTransactionBody.DEFAULT;
    }
}
