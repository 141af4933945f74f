/*
 * Converts a record with two roster hashes, a share index and a TSS message between its object
 * form and protobuf bytes. parse scans the input one tag at a time, storing each recognised field
 * in a local that starts at its default, and builds the record once input runs out. write emits
 * the four fields in field-number order. measure and fastEquals both parse the input and so
 * advance it, while measureRecord takes the size from the record itself.
 */
package com.evnovia.hapi.services.auxiliary.tss.codec;

import com.evnovia.hapi.services.auxiliary.tss.TssMessageTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.schema.TssMessageTransactionBodySchema;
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

public final class TssMessageTransactionBodyProtoCodec
        implements
            Codec<TssMessageTransactionBody> {

    @Override
    @NonNull
    public TssMessageTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Only a negative budget fails; no field here is a nested message, so maxDepth is never
        // reduced or handed on.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
        // These locals hold protobuf defaults (empty bytes, zero index), so any field missing from
        // the input keeps its default in the built record, and an empty input yields a record with
        // all defaults.
        com.evnovia.pbj.runtime.io.buffer.Bytes temp_source_roster_hash = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        com.evnovia.pbj.runtime.io.buffer.Bytes temp_target_roster_hash = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        long temp_share_index = 0L;
        com.evnovia.pbj.runtime.io.buffer.Bytes temp_tss_message = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        while (input.hasRemaining()) {
            final int tag;
            try {
                // Hitting end of stream exactly at a tag boundary is treated as a normal end of
                // message.
                tag = (int)input.readVarInt(false);
            } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                break;
            }
            final int field = tag >>> 3;
            final FieldDefinition f = TssMessageTransactionBodySchema.getField(field);
            switch (tag) {
                // Each case matches the whole tag, not just the field number: 10, 18 and 34 are
                // fields 1, 2 and 4 with wire type 2, and 24 is field 3 with wire type 0 (varint).
                // A field that repeats overwrites its earlier value.
                case (10) -> {
                    final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152);
                    temp_source_roster_hash = value;
                }
                case (18) -> {
                    final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152);
                    temp_target_roster_hash = value;
                }
                case (24) -> {
                    final long value = ProtoParserTools.readUint64(input);
                    temp_share_index = value;
                }
                case (34) -> {
                    final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152);
                    temp_tss_message = value;
                }
                default -> {
                    final int wireType = tag & 7;
                    // Field number 0 is never valid in protobuf, and wire types above 5 are
                    // undefined, so both fail before the schema lookup result is used.
                    if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                    if (wireType > 5) throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                    // A null schema entry means the field is unknown. Strict mode rejects it;
                    // otherwise its value is skipped and parsing resumes at the next tag.
                    if (f == null) {
                        if (strictMode) throw new UnknownFieldException(field);
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                        continue;
                    }
                    // A known field with the wrong wire type ends up here. For example,
                    // share_index sent length-delimited has tag 26 rather than 24, misses its case
                    // and throws.
                    throw new IOException("Bad tag ["+tag+"]"+", field ["+field+"] wireType ["+wireType+ "]");
                }
            }

        }
            return new TssMessageTransactionBody(temp_source_roster_hash, temp_target_roster_hash, temp_share_index, temp_tss_message);
        } catch (final Exception anyException) {
            // Any failure inside the loop surfaces as a ParseException; one that is already a
            // ParseException is not wrapped again.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final TssMessageTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order, matching the tags that parse
        // accepts.
        ProtoWriterTools.writeBytes(out, TssMessageTransactionBodySchema.SOURCE_ROSTER_HASH, data.sourceRosterHash(), true);
        ProtoWriterTools.writeBytes(out, TssMessageTransactionBodySchema.TARGET_ROSTER_HASH, data.targetRosterHash(), true);
        ProtoWriterTools.writeLong(out, TssMessageTransactionBodySchema.SHARE_INDEX, data.shareIndex(), true);
        ProtoWriterTools.writeBytes(out, TssMessageTransactionBodySchema.TSS_MESSAGE, data.tssMessage(), true);
    }

    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // Parses the message solely to move the position; the bytes consumed are the end position
        // minus the start, cast to int.
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(TssMessageTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
        @NonNull final TssMessageTransactionBody item, @NonNull final ReadableSequentialData input)
        throws ParseException {
      // Works by decoding the whole input and then calling equals, so nothing is saved over a
      // normal parse and the input is consumed.
      return item.equals(parse(input));
    }
    
    @Override
    public TssMessageTransactionBody getDefaultInstance() { return TssMessageTransactionBody.DEFAULT; }
}
