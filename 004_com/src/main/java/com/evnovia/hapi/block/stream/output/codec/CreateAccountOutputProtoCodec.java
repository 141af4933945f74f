package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateAccountOutput;
import com.evnovia.hapi.block.stream.output.schema.CreateAccountOutputSchema;
import com.evnovia.hapi.node.base.AccountID;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Codec for processing {@link CreateAccountOutput} objects.
 */
public final class CreateAccountOutputProtoCodec implements Codec<CreateAccountOutput> {
    /**
     * Parses the given data buffer into a {@link CreateAccountOutput} object.
     *
     * @param input The data buffer to parse.
     * @param strictMode Whether to fail on unknown fields.
     * @param maxDepth Maximum depth of nested messages
     * @return A {@link CreateAccountOutput} object.
     * @throws ParseException When the data buffer is invalid or any field is unparsable.
     */
    @Override
    @NonNull
    public CreateAccountOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Checked on entry, so maxDepth 0 still parses this message. Each nested parse gets
        // maxDepth-1 and fails at its own entry once that goes negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            AccountID createdAccountId = null;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // We ran off the end of the buffer. This is acceptable as a sentinel.
                    break;
                }
                // A protobuf tag holds the field number in the upper bits and the wire type in the
                // low three. Tag 10 is field 1 (10 >>> 3 = 1) with wire type 2, length-delimited
                // (10 & 7 = 2).
                final int field = tag >>> 3;
                final FieldDefinition f = CreateAccountOutputSchema.getField(field);
                final int wireType = tag & 7;
                // The switch is on the full tag, not the field number. So field 1 is accepted only
                // with wire type 2, and any other wire type for it falls to the default branch and
                // is rejected.
                switch (tag) {
                    case 10:
                        final AccountID tmpCreatedAccountId;
                        final int lengthCreatedAccountId = input.readVarInt(false);
                        // A zero-length payload skips the nested parser and yields the default
                        // instance, not null. It therefore never reaches the nested depth check
                        // either.
                        if (lengthCreatedAccountId == 0) {
                            tmpCreatedAccountId = AccountID.DEFAULT;
                        } else {
                            // 2097152 bytes is 2 MiB, the cap for any single length-delimited
                            // field in this codec.
                            if (lengthCreatedAccountId > 2097152) {
                                throw new ParseException("created_account_id size " + lengthCreatedAccountId + " is greater than max 2097152");
                            }
                            final long limitCreatedAccountId = input.limit();
                            final long startPosCreatedAccountId = input.position();
                            try {
                                // Lengths that run past the current limit are rejected before
                                // narrowing, so the limit can only ever shrink.
                                if (startPosCreatedAccountId+lengthCreatedAccountId > limitCreatedAccountId) throw new BufferUnderflowException();
                                input.limit(startPosCreatedAccountId+lengthCreatedAccountId);
                                // The nested parser is fenced to exactly this field's bytes. It
                                // must end at start+length; stopping short throws
                                // BufferOverflowException.
                                tmpCreatedAccountId = AccountID.PROTOBUF.parse(input, strictMode, maxDepth-1);
                                // Do we care if the limit was exceeded? No, because we explicitly set the limit so if it was exceeded we would have
                                // already thrown an exception
                                if (startPosCreatedAccountId+lengthCreatedAccountId != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so the outer limit holds even when the
                                // nested parse throws.
                                input.limit(limitCreatedAccountId);
                            }
                        }
                        // If the field appears more than once, the last occurrence wins. If it
                        // never appears, the value stays null.
                        createdAccountId = tmpCreatedAccountId;
                        break;
                    default:
                        // Tags 0–7 decode to field 0, which protobuf never assigns.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0–5 are defined, and 6 or 7 could not be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown field numbers fail in strict mode and are skipped otherwise.
                        // Skipping is capped at the same 2 MiB.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Skip unknown fields
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // Reached only for a known field number that arrived with an
                            // unexpected wire type.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            return new CreateAccountOutput(createdAccountId);
        } catch (final Exception ex) {
            // ParseExceptions pass through unchanged. Anything else, including the buffer
            // exceptions and IOExceptions above, is wrapped so callers see one exception type.
            if (ex instanceof ParseException px) throw px;
            throw new ParseException(ex);
        }
    }

    /**
     * Writes a {@link CreateAccountOutput} object to the passed {@link WritableSequentialData}.
     *
     * @param data The item to write.
     * @param out The data output stream to write to.
     * @throws IOException If there is a problem writing to the stream.
     */
    @Override
    public void write(@NonNull final CreateAccountOutput data, @NonNull final WritableSequentialData out) throws IOException {
        // The message has only field 1, so this one call is the whole encoding.
        ProtoWriterTools.writeMessage(out, CreateAccountOutputSchema.CREATED_ACCOUNT_ID, data.createdAccountId(), AccountID.PROTOBUF);
    }

    /**
     * Measures the number of bytes consumed by parsing one record from the input.
     *
     * @param input The data input stream.
     * @return The number of bytes read while parsing the record.
     * @throws ParseException If there is a problem parsing the record.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // Parsing advances the input position, so the difference is the encoded length. The input
        // is consumed, not rewound.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Returns the number of bytes required to serialize the given data record.
     *
     * @param data A data record to measure.
     * @return The protobuf size of the record.
     */
    @Override
    public int measureRecord(final CreateAccountOutput data) {
        return data.protobufSize();
    }

    /**
     * Checks if the data at the stream is the same as the value in this codec. This is
     * used for quickly testing equality and parsing at once.
     *
     * @param item The item to compare
     * @param input The stream to compare bytes with
     * @return true is the bytes in the stream are item, false otherwise.
     */
    @Override
    public boolean fastEquals(@NonNull final CreateAccountOutput item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Compares decoded values rather than raw bytes, and advances the input past the record.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of the underlying object class.
     */
    @Override
    public CreateAccountOutput getDefaultInstance() {
        return CreateAccountOutput.DEFAULT;
    }
}
