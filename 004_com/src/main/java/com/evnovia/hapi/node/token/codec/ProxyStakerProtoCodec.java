package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.ProxyStaker;
import com.evnovia.hapi.node.token.schema.ProxyStakerSchema;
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
 * Codec for parsing and writing {@link ProxyStaker} objects to and from PBJ protobuf format.
 */
public final class ProxyStakerProtoCodec implements Codec<ProxyStaker> {

    /**
    * Parses a {@link ProxyStaker} from the input.
    *
    * @param input        The input to read from.
    * @param strictMode   If true, throw when encountering unknown fields; otherwise skip them.
    * @param maxDepth  The maximum depth of nested messages.
    * @return             The parsed {@link ProxyStaker}.
    * @throws ParseException If parsing fails.
    */
    @Override
    @NonNull
    public ProxyStaker parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Every nested message is parsed with maxDepth - 1, so this check bounds recursion; a
        // negative value means the nesting limit was already passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize the object
            AccountID accountID = null;
            // Fields absent from the input keep these values, so a missing accountID stays null
            // and a missing amount stays 0.
            long amount = 0L;

            // For every field
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // Running out of data exactly where a tag would start is the normal end of the
                    // message, not an error.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break; // indicates end of stream
                }

                // The low three bits of a tag hold the wire type and the rest hold the field
                // number, so tag 10 is field 1 with wire type 2 (1 << 3 | 2) and tag 16 is field 2
                // with wire type 0.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = ProxyStakerSchema.getField(field);
                switch (tag) {
                    // field 1 (accountID), length-delimited
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        // A zero-length nested message becomes the default instance without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("accountID size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the enclosing limit is rejected before
                                // narrowing, so the nested parse can never read outside its
                                // parent.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this field, and it must then have consumed exactly messageLength
                                // bytes.
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer limit survives a failed nested
                                // parse.
                                input.limit(limitBefore);
                            }
                        }
                        // If the field appears more than once, the last occurrence wins.
                        accountID = value;
                    }
                    // field 2 (amount), varint
                    case 16 -> amount = ProtoParserTools.readInt64(input);
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " +field);
                        }
                        // Wire types 6 and 7 are undefined.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Only unknown field numbers can be skipped, and only outside strict mode;
                        // a known field with an unexpected wire type fails in either mode.
                        if (fieldDef == null){
                            if (strictMode){
                                throw new UnknownFieldException(field);
                            } else {
                                // Otherwise, ignore and skip the field
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                            + "]");
                        }
                    }
                }
            }

            return new ProxyStaker(accountID, amount);
        } catch (Exception anyException) {
            // A ParseException passes through as is, and every other failure, including buffer
            // underflow or overflow, is wrapped so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
    * Writes a {@link ProxyStaker} to the output.
    *
    * @param data The {@link ProxyStaker} to write.
    * @param out     The output to write to.
    * @throws IOException If writing fails.
    */
    @Override
    public void write(@NonNull final ProxyStaker data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, ProxyStakerSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        //noinspection DataFlowIssue
        ProtoWriterTools.writeLong(out, ProxyStakerSchema.AMOUNT, data.amount(), true);
    }

    /**
    * Measures the size of the {@link ProxyStaker} in the input.
    *
    * @param input The input to measure.
    * @return      The size of the {@link  ProxyStaker}.
    * @throws ParseException 
    * If measuring fails.
    */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long pos = input.position();
        // Parses from the current position and leaves the position advanced; the result is the
        // number of bytes consumed.
        parse(input);
        final long bytesRead = input.position() - pos;
        return (int)bytesRead;
    }

    /**
    * Measures the size of the {@link ProxyStaker}.
    *
    * @param data The {@link ProxyStaker} to measure.
    * @return      The size of the {@link ProxyStaker}.
    */
    @Override
    public int measureRecord(final ProxyStaker data) {
        return data.protobufSize();
    }

    /**
    * Compares the {@link  ProxyStaker} to the input.
    *
    * @param item  The {@link  ProxyStaker} to compare with.
    * @param input The input to compare with.
    * @return      true if the {@link ProxyStaker} matches the input; false otherwise.
    * @throws ParseException If parsing fails.
    */
    @Override
    public boolean fastEquals(@NonNull final ProxyStaker item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }

    /**
    * Gets the default instance of the {@link ProxyStaker}.
    *
    * @return The default instance.
    */
    @Override
    public ProxyStaker getDefaultInstance() {
        return ProxyStaker.DEFAULT;
    }
}
