package com.evnovia.hapi.services.auxiliary.tss.codec;

import com.evnovia.hapi.services.auxiliary.tss.TssVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.schema.TssVoteTransactionBodySchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for reading and writing a TssVoteTransactionBody object as protobuf bytes.
 */
public final class TssVoteTransactionBodyProtoCodec extends Codec<TssVoteTransactionBody> {

    /** Use an initial size for unknown fields of 1, will automatically grow if needed up to max of observed usage .*/
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a TssVoteTransactionBody object model from the bytes of a protobuf.
     *
     * @param input  protobuf input stream
     * @param strictMode if unknown field or parsing errors should fail
     * @param parseUnknownFields should unknown fields be parsed or thrown away
     * @param maxDepth The maximum recursion depth for reading embedded messages
     * @param maxSize The maximum size in bytes for the message to be read
     * @return Instance of an object model parsed from the input stream bytes
     * @throws ParseException if parsing the protobuf input stream fails
     */
    @Override
    @NonNull
    protected final TssVoteTransactionBody parseImpl(
        @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
        final int maxDepth, final int maxSize) throws ParseException {
        // A negative depth means the nesting limit has already been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes sourceRosterHash = Bytes.EMPTY;
            Bytes targetRosterHash = Bytes.EMPTY;
            Bytes ledgerId = Bytes.EMPTY;
            Bytes nodeSignature = Bytes.EMPTY;
            Bytes tssVote = Bytes.EMPTY;
            // The list stays null until the first unknown field is kept, so messages with no
            // unknown fields allocate nothing.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // EOF while reading a tag means the input ended cleanly between fields, so the
                    // loop just stops.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // The upper bits of the tag hold the field number and the low 3 bits hold the wire
                // type.
                final int field = tag >>> 3;
                final FieldDefinition f = TssVoteTransactionBodySchema.getField(field);
                // The switch matches the whole tag, so both the field number and the wire type
                // must agree. For example, 10 is field 1 with wire type 2 (1 << 3 | 2). A known
                // field arriving with any other wire type goes to defaultCase and is rejected
                // there.
                switch (tag) {
                    case 10: {
                        // If a field repeats, the last occurrence wins.
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        sourceRosterHash = value;
                        break;
                    } // field 1 of type TYPE_BYTES
                    case 18: {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        targetRosterHash = value;
                        break;
                    } // field 2 of type TYPE_BYTES
                    case 26: {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        ledgerId = value;
                        break;
                    } // field 3 of type TYPE_BYTES
                    case 34: {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        nodeSignature = value;
                        break;
                    } // field 4 of type TYPE_BYTES
                    case 42: {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        tssVote = value;
                        break;
                    } // field 5 of type TYPE_BYTES
                    default: {
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,
                                unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            if (unknownFields != null) {
                // Unknown fields are kept in UnknownField's natural order, not input order.
                Collections.sort(unknownFields);
                // This static sizing hint is shared by all parses and only ever grows.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new TssVoteTransactionBody(sourceRosterHash, targetRosterHash, ledgerId, nodeSignature,
                    tssVote, unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown unchanged so it is not wrapped a second time.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles any tag the switch did not match. It may create the list, so the caller must use the
     * list it returns.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
                                           final boolean strictMode, final boolean parseUnknownFields,
                                           List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are accepted. Values 6 and 7 are rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null f means the field number is not in the schema. The value must still be consumed,
        // by extract or skip, or the next tag read would start in the middle of it.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // everything else unknown field
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // non strict mode just skip, there is no where to put the field if need to remember it
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
        // Reached only when the field number is known but its wire type does not match the schema.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Writes a TssVoteTransactionBody object model to the protobuf output stream.
     *
     * @param tssVoteTransactionBody The TssVoteTransactionBody object model to write
     * @param out The output stream to write the protobuf bytes to
     * @throws IOException if writing to the output stream fails
     */
    @Override
    protected final void writeImpl(@NonNull final TssVoteTransactionBody tssVoteTransactionBody, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order, before any unknown fields.
        ProtoWriterTools.writeBytes(out, TssVoteTransactionBodySchema.SOURCE_ROSTER_HASH, tssVoteTransactionBody.sourceRosterHash(), true);
        ProtoWriterTools.writeBytes(out, TssVoteTransactionBodySchema.TARGET_ROSTER_HASH, tssVoteTransactionBody.targetRosterHash(), true);
        ProtoWriterTools.writeBytes(out, TssVoteTransactionBodySchema.LEDGER_ID, tssVoteTransactionBody.ledgerId(), true);
        ProtoWriterTools.writeBytes(out, TssVoteTransactionBodySchema.NODE_SIGNATURE, tssVoteTransactionBody.nodeSignature(), true);
        ProtoWriterTools.writeBytes(out, TssVoteTransactionBodySchema.TSS_VOTE, tssVoteTransactionBody.tssVote(), true);
        if (!tssVoteTransactionBody.getUnknownFields().isEmpty()) {
            tssVoteTransactionBody.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type ordinal. For example,
                // field 7 with ordinal 2 gives 58.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are written as they were kept, directly after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a TssVoteTransactionBody object model into a byte array.
     *
     * @param tssVoteTransactionBody The TssVoteTransactionBody object model to write
     * @param bout The byte array to write the protobuf bytes to
     * @param offset The position in the array to start writing at
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final TssVoteTransactionBody tssVoteTransactionBody, @NonNull final byte[] bout, int offset) {
        int bytesWritten = 0;
        bytesWritten += ProtoArrayWriterTools.writeBytes(bout, offset + bytesWritten, TssVoteTransactionBodySchema.SOURCE_ROSTER_HASH, tssVoteTransactionBody.sourceRosterHash(), true);
        bytesWritten += ProtoArrayWriterTools.writeBytes(bout, offset + bytesWritten, TssVoteTransactionBodySchema.TARGET_ROSTER_HASH, tssVoteTransactionBody.targetRosterHash(), true);
        bytesWritten += ProtoArrayWriterTools.writeBytes(bout, offset + bytesWritten, TssVoteTransactionBodySchema.LEDGER_ID, tssVoteTransactionBody.ledgerId(), true);
        bytesWritten += ProtoArrayWriterTools.writeBytes(bout, offset + bytesWritten, TssVoteTransactionBodySchema.NODE_SIGNATURE, tssVoteTransactionBody.nodeSignature(), true);
        bytesWritten += ProtoArrayWriterTools.writeBytes(bout, offset + bytesWritten, TssVoteTransactionBodySchema.TSS_VOTE, tssVoteTransactionBody.tssVote(), true);
        // Each write starts at offset + bytesWritten, so the array must already have room for the
        // whole record. measureRecord gives that size.
        for (final UnknownField uf:tssVoteTransactionBody.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            bytesWritten += ProtoArrayWriterTools.writeUnsignedVarInt(bout, offset + bytesWritten, tag);
            bytesWritten += uf.bytes().writeTo(bout, offset + bytesWritten);
        }
        return bytesWritten;
    }

    /**
     * Returns the number of bytes it would take to write a TssVoteTransactionBody object model to the protobuf output stream.
     *
     * @param tssVoteTransactionBody The tss vote to measure size of
     * @return the protobuf size of the object
     */
    @Override
    public int measureRecord(TssVoteTransactionBody tssVoteTransactionBody) {
        // This must equal the number of bytes the writeImpl methods produce, or callers will size
        // buffers wrongly.
        return tssVoteTransactionBody.protobufSize();
    }

    /**
     * Gets the default instance of a TssVoteTransactionBody object.
     *
     * @return default instance for TssVoteTransactionBody object model
     */
    @Override
    public TssVoteTransactionBody getDefaultInstance() {
        return TssVoteTransactionBody.DEFAULT;
    }
}
