/*
 * Reads and writes SlotKey records in protobuf binary form. parseImpl reads tags until the input
 * runs out. Tag 10 is parsed as a nested ContractID inside a temporarily narrowed input limit, tag
 * 18 is read as the key bytes, and every other tag goes to defaultCase, which rejects malformed
 * tags and keeps or skips unknown ones. Both writeImpl overloads emit the contract ID, then the
 * key, then any kept unknown fields, to a stream or into a byte array. A static capacity hint for
 * the unknown-field list is read and raised by every parse.
 */
package com.evnovia.hapi.node.state.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.state.contract.SlotKey;
import com.evnovia.hapi.node.state.contract.schema.SlotKeySchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SlotKeyProtoCodec extends Codec<SlotKey> {

    /**
     * Largest number of unknown fields seen in any parse so far, used as the initial capacity
     * of the unknown fields list.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final SlotKey parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative budget is rejected before anything is read. The nested ContractID parse below
        // receives maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Initialize object to set to field values as they are parsed
        ContractID temp_contractID = null;
        Bytes temp_key = Bytes.EMPTY;
        // Unknown fields list, created only when one is found
        List<UnknownField> $unknownFields = null;

        try {
            // The loop stops when no input remains or an EOF hits while reading a tag, so a
            // message that ends at a field boundary parses cleanly.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // Parse each field based on a tag
                final int field = tag >>> 3;
                final FieldDefinition f = SlotKeySchema.getField(field);
                // Matching full tags means a known field with an unexpected wire type falls to the
                // default branch, where defaultCase rejects it.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2: a length prefix followed by an embedded
                    // ContractID message.
                    case 10 -> {
                        // In strict mode a second contract ID is an error. Otherwise the later one
                        // replaces the earlier one.
                        if(strictMode && temp_contractID != null) throw new ParseException("A non-repeated contractID encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final ContractID value;
                        // A zero-length message yields ContractID.DEFAULT without calling the
                        // nested parser, so an empty embedded message still gives a non-null
                        // contract ID.
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("contractID size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            // The outer limit and start position are saved so the nested parse can
                            // be confined and the outer loop resumed afterwards.
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit. For
                                // example, start 5 with length 12 needs a limit of at least 17.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit means the nested parser sees end of input
                                // exactly where the embedded message ends, not at the end of the
                                // outer message.
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly the declared length.
                                // Stopping short, for example at 15 instead of 17, is treated as a
                                // failure.
                                if(startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The limit is restored even when the nested parse fails, so the
                                // input is never left narrowed for the caller.
                                input.limit(limitBefore);
                            }
                        }
                        temp_contractID = value;
                    }
                    // Tag 18 is field 2 with wire type 2: the key as length-delimited bytes
                    // bounded by maxSize, where the last occurrence wins.
                    case 18 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_key = value;
                    }
                    default -> {
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                    }
                }
            }

            // Sort unknown fields, if any, and remember their count
            if ($unknownFields != null) {
                // Sorting gives a fixed order of unknown fields regardless of input order.
                Collections.sort($unknownFields);
                // The shared static hint only increases. It sizes the first unknown-field list of
                // every later parse by any instance.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // Build the object
            return new SlotKey(temp_contractID, temp_key, $unknownFields);
        } catch (Exception anyException) {
            // Rethrow parse exceptions, wrap anything else
            if (anyException instanceof ParseException parseException) {
                // ParseExceptions, including the duplicate and size errors above, pass through
                // unchanged. Buffer and IO errors are wrapped.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag the switch did not match and returns the possibly newly created
     * unknown-field list, which the caller must store back.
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
        // Field number 0 is invalid in protobuf, so tags 0 through 7 are rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily so records without unknown fields carry null.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField reads the value off the input, keeping the stream positioned at the
                // next tag.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping advances past the value without keeping it.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field number but the tag did not match, so the wire type is
            // wrong for it.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final SlotKey data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write contractID to output stream, if there is data
        ProtoWriterTools.writeMessage(out, SlotKeySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        // Write key to output stream, if there is data
        ProtoWriterTools.writeBytes(out, SlotKeySchema.KEY, data.key(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Each tag is rebuilt as field << 3 | wire-type ordinal, inverting the split done
                // while parsing. For example, field 3 with ordinal 0 gives 24.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final SlotKey data, @NonNull final byte[] output, int startOffset) {
        // Each array writer returns its byte count, so offset tracks the next free position and
        // the difference is the total written.
        int offset = startOffset;

        // Write contractID into the provided array at the current offset, counting the bytes written
        offset += ProtoArrayWriterTools.writeMessage(output, offset, SlotKeySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        // Write key into the provided array at the current offset, counting the bytes written
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SlotKeySchema.KEY, data.key(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // return the total number of bytes written
        return (offset - startOffset);
    }

    @Override
    public int measureRecord(final SlotKey data) {
        // This delegates to the record's own size calculation, which callers can use to size the
        // array for the array form of writeImpl.
        return data.protobufSize();
    }

    @Override
    public SlotKey getDefaultInstance() {
        return SlotKey.DEFAULT;
    }
}
