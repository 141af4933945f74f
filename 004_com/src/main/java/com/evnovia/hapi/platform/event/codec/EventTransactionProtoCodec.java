/*
 * Converts EventTransaction records to and from protobuf wire bytes. parse walks the tags in a
 * loop and fills a one-of holding either raw application bytes or a nested
 * StateSignatureTransaction, plus a group-role enum, then builds the record once the input runs
 * out. write emits the same fields in field-number order. The nested message is decoded by
 * StateSignatureTransaction.PROTOBUF under a temporarily narrowed read limit, with the depth
 * budget lowered by one. measure and fastEquals both run a full parse and use either the distance
 * the position moved or the record it produced.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventTransaction;
import com.evnovia.hapi.platform.event.StateSignatureTransaction;
import com.evnovia.hapi.platform.event.TransactionGroupRole;
import com.evnovia.hapi.platform.event.schema.EventTransactionSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

public final class EventTransactionProtoCodec implements Codec<EventTransaction> {
    /**
     * Shared starting value for the one-of, so a message that carries neither transaction field
     * parses to kind UNSET with a null value.
     */
    public static final OneOf<EventTransaction.TransactionOneOfType> TRANSACTION_UNSET =
            new OneOf<>(EventTransaction.TransactionOneOfType.UNSET, null);

    @NonNull
    @Override
    public EventTransaction parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
                throws ParseException {
        // Each nested parse receives maxDepth - 1, so the check fails one level below the budget:
        // with maxDepth 0 this message still parses, but a non-empty state signature inside it
        // reaches the nested parser with -1 and is rejected there.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<EventTransaction.TransactionOneOfType> transaction = TRANSACTION_UNSET;
            // A message without field 3 keeps the role for protobuf ordinal 0.
            TransactionGroupRole transactionGroupRole = TransactionGroupRole.fromProtobufOrdinal(0);
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop as if the message
                    // were complete, instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex){
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = EventTransactionSchema.getField(field);
                // The switch keys on the whole tag (field number shifted left three bits, or'ed
                // with the wire type), so a known field arriving with an unexpected wire type
                // falls to the default branch; e.g. 10 is field 1 length-delimited and 24 is field
                // 3 as a varint.
                switch (tag) {
                    case 10 -> {
                        // Both transaction cases assign the same one-of, so if a message holds
                        // several of them the last one read wins.
                        transaction = new OneOf<>(EventTransaction.TransactionOneOfType.APPLICATION_TRANSACTION, ProtoParserTools.readBytes(input,  /* MAX_SIZE */ 2_097_152));
                    }
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        StateSignatureTransaction value;
                        // A zero length yields the shared default without calling the nested
                        // parser, so neither the depth check nor any limit change happens for it.
                        if (messageLength == 0) {
                            value = StateSignatureTransaction.DEFAULT;
                        } else {
                            if (messageLength > /* MAX_SIZE */ 2_097_152) {
                                throw new ParseException("state_signature_transaction size " + messageLength + " is greater than max " + /* MAX_SIZE */ 2_097_152);
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                // Rejects a declared length that would run past the current limit
                                // before narrowing, so the nested parser cannot read beyond the
                                // enclosing message.
                                if (startPosition + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing makes the nested parser stop at its own end; e.g. at
                                // position 100 with length 20 the limit becomes 120, and the check
                                // below demands the position end at exactly 120.
                                input.limit(startPosition + messageLength);
                                value = StateSignatureTransaction.PROTOBUF.parse(
                                    input,
                                    strictMode, maxDepth - 1);
                                if (startPosition + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored on failure as well, so the outer loop resumes under the
                                // enclosing message's original limit.
                                input.limit(oldLimit);
                            }
                        }
                        transaction = new OneOf<>(EventTransaction.TransactionOneOfType.STATE_SIGNATURE_TRANSACTION, value);
                    }
                    case 24 -> transactionGroupRole = TransactionGroupRole.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Field numbers the schema lacks fail in strict mode and are otherwise
                        // skipped by wire type; a field number the schema does know only gets here
                        // with the wrong wire type and is rejected.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                final ProtoConstants wireTypeObj = ProtoConstants.get(wireType);
                                ProtoParserTools.skipField(input, wireTypeObj,  /* MAX_SIZE */ 2_097_152);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // build the result object
            return new EventTransaction(transaction, transactionGroupRole);
        } catch (Exception anyException) {
            // Callers only ever see ParseException: existing ones are rethrown unchanged and every
            // other exception type is wrapped.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    @Override
    public void write(@NonNull final EventTransaction data, @NonNull final WritableSequentialData out)
            throws IOException {
        // An UNSET one-of matches neither check, so no transaction field is written at all.
        if (data.transaction().kind() == EventTransaction.TransactionOneOfType.APPLICATION_TRANSACTION) {
            ProtoWriterTools.writeBytes(out, EventTransactionSchema.APPLICATION_TRANSACTION, (RandomAccessData)data.transaction().as(),  /* OMIT_DEFAULT */ true);
        }
        if (data.transaction().kind() == EventTransaction.TransactionOneOfType.STATE_SIGNATURE_TRANSACTION) {
            ProtoWriterTools.writeMessage(out, EventTransactionSchema.STATE_SIGNATURE_TRANSACTION, (StateSignatureTransaction)data.transaction().as(), StateSignatureTransaction.PROTOBUF);
        }
        ProtoWriterTools.writeEnum(out, EventTransactionSchema.TRANSACTION_GROUP_ROLE, data.transactionGroupRole());
    }

    /**
     * Returns how many bytes one full parse consumes from the current position; the input is left
     * advanced past the message.
     */
    public int measure(@NonNull final ReadableSequentialData input)
            throws ParseException {
        long startPos = input.position();
        parse(input);
        long endPos = input.position();
        return (int)(endPos - startPos);
    }

    @Override
    public int measureRecord(EventTransaction data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull EventTransaction item, @NonNull ReadableSequentialData input)
            throws ParseException {
            // Decodes the whole message and compares with equals, so it costs as much as a full
            // parse.
            return item.equals(parse(input));
    }

    @Override
    public EventTransaction getDefaultInstance() { return EventTransaction.DEFAULT; }
}
