/*
 * Reads and writes protobuf encodings of a record made of five bytes fields: source and target
 * roster hashes, ledger id, node signature and TSS vote. parse loops over tags until the input is
 * exhausted, overwriting the matching local for each known tag and dealing with any other tag in
 * its default branch. It then builds the record from the five locals. write emits the fields in
 * field-number order. measure and fastEquals both call parse and therefore advance the input,
 * whereas measureRecord relies on the record's own size calculation.
 */
package com.evnovia.hapi.services.auxiliary.tss.codec;

import com.evnovia.hapi.services.auxiliary.tss.TssVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.schema.TssVoteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

public final class TssVoteTransactionBodyProtoCodec
        implements
            Codec<TssVoteTransactionBody> {

    @Override
    @NonNull
    public TssVoteTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // The depth budget is checked but never decremented, since none of the five fields is a
        // nested message.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
        // All five locals start as Bytes.EMPTY, so an absent field comes out empty and an input
        // with no bytes gives a record whose fields are all empty.
        com.evnovia.pbj.runtime.io.buffer.Bytes temp_source_roster_hash = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        com.evnovia.pbj.runtime.io.buffer.Bytes temp_target_roster_hash = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        com.evnovia.pbj.runtime.io.buffer.Bytes temp_ledger_id = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        com.evnovia.pbj.runtime.io.buffer.Bytes temp_node_signature = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        com.evnovia.pbj.runtime.io.buffer.Bytes temp_tss_vote = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        while (input.hasRemaining()) {
            final int tag;
            try {
                // The raw tag packs the field number in the upper bits and the wire type in the
                // low three. End of stream while reading it is taken as the end of the message
                // rather than an error.
                tag = (int)input.readVarInt(false);
            } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                break;
            }
            final int field = tag >>> 3;
            final FieldDefinition f = TssVoteTransactionBodySchema.getField(field);
            switch (tag) {
                // The five cases are fields 1 to 5, each with wire type 2: (1<<3)|2 = 10, then 18,
                // 26, 34 and 42. Later occurrences of a field replace earlier ones.
                case (10) -> {
                    final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152);
                    temp_source_roster_hash = value;
                }
                case (18) -> {
                    final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152);
                    temp_target_roster_hash = value;
                }
                case (26) -> {
                    final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152);
                    temp_ledger_id = value;
                }
                case (34) -> {
                    final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152);
                    temp_node_signature = value;
                }
                case (42) -> {
                    final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152);
                    temp_tss_vote = value;
                }
                default -> {
                    final int wireType = tag & 7;
                    // Field 0 and wire types 6 and 7 are malformed encodings and fail regardless
                    // of strict mode.
                    if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                    if (wireType > 5) throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                    // A field missing from the schema fails only in strict mode; otherwise its
                    // payload is skipped using its wire type, and the loop goes on to the next
                    // tag.
                    if (f == null) {
                        if (strictMode) throw new UnknownFieldException(field);
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                        continue;
                    }
                    // This branch handles a defined field whose wire type is wrong. For example,
                    // field 5 as a varint has tag 40, not 42, so it skips the cases above and
                    // throws.
                    throw new IOException("Bad tag ["+tag+"]"+", field ["+field+"] wireType ["+wireType+ "]");
                }
            }

        }
            return new TssVoteTransactionBody(temp_source_roster_hash, temp_target_roster_hash, temp_ledger_id, temp_node_signature, temp_tss_vote);
        } catch (final Exception anyException) {
            // Already-typed ParseExceptions pass through, and every other exception, including the
            // IOExceptions above, is wrapped in one.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final TssVoteTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Write order follows field numbers 1 to 5, the same layout parse expects.
        ProtoWriterTools.writeBytes(out, TssVoteTransactionBodySchema.SOURCE_ROSTER_HASH, data.sourceRosterHash(), true);
        ProtoWriterTools.writeBytes(out, TssVoteTransactionBodySchema.TARGET_ROSTER_HASH, data.targetRosterHash(), true);
        ProtoWriterTools.writeBytes(out, TssVoteTransactionBodySchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeBytes(out, TssVoteTransactionBodySchema.NODE_SIGNATURE, data.nodeSignature(), true);
        ProtoWriterTools.writeBytes(out, TssVoteTransactionBodySchema.TSS_VOTE, data.tssVote(), true);
    }

    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // The parsed value is thrown away, and the size is how far the position moved, narrowed
        // from long to int.
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(TssVoteTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
        @NonNull final TssVoteTransactionBody item, @NonNull final ReadableSequentialData input)
        throws ParseException {
      // Decodes the input in full before comparing with equals, so the input is left past the
      // message and the cost equals that of parse.
      return item.equals(parse(input));
    }
    
    @Override
    public TssVoteTransactionBody getDefaultInstance() { return TssVoteTransactionBody.DEFAULT; }
}
