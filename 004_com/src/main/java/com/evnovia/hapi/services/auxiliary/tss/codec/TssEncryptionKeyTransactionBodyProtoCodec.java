/*
 * Converts a record holding a single bytes field, the public TSS encryption key, to and from
 * protobuf wire form. parse reads the input tag by tag, keeps the latest value of field 1 and
 * builds the record from it, and write emits that one field. measure and fastEquals both run
 * parse, so they consume the input they inspect. measureRecord asks the record for its own encoded
 * size.
 */
package com.evnovia.hapi.services.auxiliary.tss.codec;

import com.evnovia.hapi.services.auxiliary.tss.TssEncryptionKeyTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.schema.TssEncryptionKeyTransactionBodySchema;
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

public final class TssEncryptionKeyTransactionBodyProtoCodec
        implements
            Codec<TssEncryptionKeyTransactionBody> {

    @Override
    @NonNull
    public TssEncryptionKeyTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // A negative depth budget is rejected before any byte is read. This message has no nested
        // messages, so the budget is only checked here and never passed down.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
        // Stays Bytes.EMPTY if field 1 never appears, so an empty input parses to a record with an
        // empty key.
        com.evnovia.pbj.runtime.io.buffer.Bytes temp_publicTssEncryptionKey = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        while (input.hasRemaining()) {
            final int tag;
            try {
                // A tag is (field number << 3) | wire type. Running out of input while reading a
                // tag ends the loop as if the message were complete.
                tag = (int)input.readVarInt(false);
            } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                break;
            }
            final int field = tag >>> 3;
            final FieldDefinition f = TssEncryptionKeyTransactionBodySchema.getField(field);
            switch (tag) {
                // Tag 10 is field 1 with wire type 2 (length-delimited). If field 1 appears twice,
                // the second value overwrites the first.
                case (10) -> {
                    final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, 2097152);
                    temp_publicTssEncryptionKey = value;
                }
                default -> {
                    final int wireType = tag & 7;
                    if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                    if (wireType > 5) throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                    if (f == null) {
                        // In strict mode, a field the schema does not define is an error.
                        // Otherwise the field's value is skipped according to its wire type, and
                        // the loop continues.
                        if (strictMode) throw new UnknownFieldException(field);
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                        continue;
                    }
                    // Reached by a field the schema defines but with an unexpected wire type. For
                    // example, field 1 sent as a varint has tag 8, which misses case 10 and fails
                    // here.
                    throw new IOException("Bad tag ["+tag+"]"+", field ["+field+"] wireType ["+wireType+ "]");
                }
            }

        }
            return new TssEncryptionKeyTransactionBody(temp_publicTssEncryptionKey);
        } catch (final Exception anyException) {
            // ParseExceptions are rethrown unchanged and anything else, such as the IOExceptions
            // above, is wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final TssEncryptionKeyTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, TssEncryptionKeyTransactionBodySchema.PUBLIC_TSS_ENCRYPTION_KEY, data.publicTssEncryptionKey(), true);
    }

    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // The result is discarded; the call is made only to advance the position, and the byte
        // count is the distance moved, narrowed to int.
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(TssEncryptionKeyTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
        @NonNull final TssEncryptionKeyTransactionBody item, @NonNull final ReadableSequentialData input)
        throws ParseException {
      // Equality is decided by a full parse, so this costs as much as parse and leaves the input
      // advanced past the message.
      return item.equals(parse(input));
    }
    
    @Override
    public TssEncryptionKeyTransactionBody getDefaultInstance() { return TssEncryptionKeyTransactionBody.DEFAULT; }
}
