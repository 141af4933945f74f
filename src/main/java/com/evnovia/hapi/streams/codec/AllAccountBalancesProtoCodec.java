package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.AllAccountBalances;
import com.evnovia.hapi.streams.SingleAccountBalances;
import com.evnovia.hapi.streams.schema.AllAccountBalancesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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
 * Protobuf codec for message objects of type {@link com.evnovia.hapi.streams.AllAccountBalances}.
 */
@edu.umd.cs.findbugs.annotations.SuppressFBWarnings({"DM_DEFAULT_ENCODING", "DMI_HARDCODED_ABSOLUTE_FILENAME"})
@SuppressWarnings({"unchecked", "ConstantConditions", "rawtypes", "MismatchedQueryAndUpdateOfCollection"})
public final class AllAccountBalancesProtoCodec extends Codec<AllAccountBalances> {
    // Static, so it is shared by every parse. It only grows, reaching the largest unknown-field
    // count seen, and later unknown-field lists start with that capacity.
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parses an object from a {@link ReadableSequentialData} input.
     * @param input The Protobuf binary to parse
     * @param strictMode If true, fail on unknown protobuf fields
     * @param parseUnknownFields If true, parse unknown protobuf fields, otherwise skip them
     * @param maxDepth The maximum number of nested layers throw exception if breached
     * @param maxSize The maximum number of bytes single field can have
     * @throws ParseException If parsing fails
     * @return Parsed message object
     */
    @NonNull
    @Override
    @SuppressWarnings({"ConstantConditions", "DuplicatedCode", "ReassignedVariable", "UnnecessaryLocalVariable", "UnnecessaryDefault"})
    protected final AllAccountBalances parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Checked before reading. Nested messages are parsed with maxDepth - 1, so this bounds
        // recursion on deeply nested input.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Init fields
            Timestamp consensusTimestamp = null;
            // Starts as the shared empty list. addToList returns the list that is kept from then
            // on.
            List<SingleAccountBalances> allAccounts = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reaching end of input at a tag boundary ends the message normally, not with
                    // an error.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // the upper bits of the tag hold the field number
                final int field = tag >>> 3;
                // Null when the field number is not in the schema. It is only consulted in
                // defaultCase.
                final FieldDefinition f = AllAccountBalancesSchema.getField(field);
                // The switch is on the whole tag, field number and wire type together: 10 is (1 <<
                // 3) | 2 and 18 is (2 << 3) | 2, both length-delimited. A known field sent with
                // another wire type falls through to defaultCase and is rejected there.
                switch (tag) {
                    case 10 -> {
                        // A repeated singular field is an error only in strict mode. Otherwise the
                        // last occurrence wins.
                        if (strictMode && consensusTimestamp != null) throw new ParseException("A non-repeated consensusTimestamp encountered more than once");
                        Timestamp value = null;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length submessage becomes the default instance without calling
                        // the nested parser.
                        if (messageLength == 0) value = Timestamp.DEFAULT;
                        else {
                            // The declared length is checked against maxSize before any bytes are
                            // consumed.
                            if (messageLength > maxSize) throw new ParseException("consensusTimestamp size "+ messageLength +
                                    " is greater than max "+ maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit means the input is
                                // truncated.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit to the submessage end stops the nested
                                // parser from reading into sibling fields.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                // The nested parse must consume exactly messageLength bytes.
                                // Stopping short is treated as a malformed submessage.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally, so the outer limit is correct even when the
                                // nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        consensusTimestamp = value;
                    }
                    case 18 -> {
                        SingleAccountBalances value = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) value = SingleAccountBalances.DEFAULT;
                        else {
                            if (messageLength > maxSize) throw new ParseException("allAccounts size "+ messageLength +
                                    " is greater than max "+ maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = SingleAccountBalances.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The element count is also capped at maxSize. The check runs before
                        // adding, so at most maxSize elements are kept.
                        if (allAccounts.size() >= maxSize) throw new ParseException("allAccounts size %d is greater than max maxSize".formatted(allAccounts.size()));
                        allAccounts = ProtoParserTools.addToList(allAccounts,value);
                    }
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // The list is frozen once parsing is complete, so the returned message cannot be
            // modified through it.
            if(allAccounts instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if(unknownFields != null) {
                // Unknown fields are sorted by their natural order, so their stored order does not
                // depend on input order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new AllAccountBalances(consensusTimestamp,allAccounts,unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException passes through unchanged, keeping its message. Anything
            // else is wrapped.
            if (anyException instanceof ParseException parseException) {
                // propagate the original `ParseException` without wrapping it
                throw parseException;
            } else {
                // Wrap any non-`ParseException` as a `ParseException` and propagate it.
                throw new ParseException(anyException);
            }
        }
    }
    
    /**
     *  Handle the default case
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
            final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields,
            final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits of the tag hold the wire type. For example, tag 26 is field 3, wire
        // type 2.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Created lazily, so a message without unknown fields keeps a null list.
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType),ProtoParserTools.extractField(input,
                        ProtoConstants.get(wireType),maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the field is in the schema but its tag did not match the switch,
            // meaning a known field arrived with an unexpected wire type.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }
    /**
     * Write the contents of this object to the output stream.
     *
     * @param data The data to write
     * @param out Output stream to write to
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final void writeImpl(@NonNull AllAccountBalances data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, with unknown fields appended after the known
        // ones.
        ProtoWriterTools.writeMessage(out, AllAccountBalancesSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(),
                Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, AllAccountBalancesSchema.ALL_ACCOUNTS, data.allAccounts(),
                SingleAccountBalances.PROTOBUF);
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type, which relies on the wire-type
                // ordinal equalling its protobuf number. For example, field 5 with wire type 0
                // gives tag 40.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                // The bytes kept at parse time are written back unchanged after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes this object to the output array and returns the number of bytes written.
     * @param data The data to write
     * @param output The output stream in a Protobuf byte[] form
     * @param startOffset The position in output where we start the write
     * @return The number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull AllAccountBalances data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AllAccountBalancesSchema.CONSENSUS_TIMESTAMP,
                data.consensusTimestamp(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, AllAccountBalancesSchema.ALL_ACCOUNTS,
                data.allAccounts(), SingleAccountBalances.PROTOBUF);
        for (var uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset,tag);
            offset += uf.bytes().writeTo(output,offset);
        }
        // Returns a byte count, not the end offset, so callers add it to startOffset themselves.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes needed to write this object.
     *
     * @param data The object to calculate size for
     * @return The protobuf size of the object
     */
    @Override
    public int measureRecord(AllAccountBalances data) {
        // The size comes from the record itself, so it must agree with what writeImpl emits.
        return data.protobufSize();
    }
        
    @Override
    public AllAccountBalances getDefaultInstance() { return AllAccountBalances.DEFAULT; }
}
