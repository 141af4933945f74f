/*
 * Reads and writes LedgerId records in protobuf wire format. parseImpl reads tags until the input
 * runs out. It decodes four tags directly and hands every other tag to defaultCase, which throws,
 * keeps or skips it. Kept unknown fields are sorted and passed into the record. Both writeImpl
 * overloads emit the four fields in field-number order and then the kept unknown fields, one to a
 * stream and one to a byte array. All parses share one static capacity hint for the unknown-field
 * list.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.LedgerId;
import com.evnovia.hapi.node.state.roster.RosterSignatures;
import com.evnovia.hapi.node.state.roster.schema.LedgerIdSchema;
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

/**
 * Protobuf codec for LedgerId.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class LedgerIdProtoCodec extends Codec<LedgerId> {
    // Starting capacity for the unknown-field list. It is static, so every parse through this
    // class shares it, and it only grows: after a message with 3 unknown fields, later lists start
    // with room for 3.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final LedgerId parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
            // Each nested message is parsed with maxDepth - 1, so nesting deeper than the starting
            // maxDepth fails here before any bytes are read.
            if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
            try {
                // Fields absent from the input keep these values: empty bytes, round 0 and null
                // roster signatures.
                Bytes temp_ledger_id = Bytes.EMPTY;
                long temp_round = 0L;
                Bytes temp_ledger_signature = Bytes.EMPTY;
                com.evnovia.hapi.node.state.roster.RosterSignatures temp_roster_signatures = null;

                List<UnknownField> $unknownFields = null;
                while (input.hasRemaining()) {
                        final int tag;
                        try {
                                // An EOFException while reading a tag means the data ended between
                                // fields, so the loop stops without error.
                                tag = input.readVarInt(false);
                        } catch (EOFException ex) {
                                // Normal end of stream
                                break;
                        }
                        // The low three bits of a tag hold the wire type and the rest hold the
                        // field number, so tag 34 is field 4 with wire type 2.
                        final int field = tag >>> 3;
                        final FieldDefinition f = LedgerIdSchema.getField(field);

                        // The switch matches the whole tag, so a field number is decoded here only
                        // with the wire type its case expects. The same field number with any
                        // other wire type falls through to defaultCase.
                        switch (tag) {
                                case 10 /* 1, BYTES */:
                                temp_ledger_id = ProtoParserTools.readBytes(input, maxSize);
                                break;
                                case 16 /* 2, UINT64 */:
                                temp_round = ProtoParserTools.readUint64(input);
                                break;
                                case 26 /* 3, BYTES */:
                                temp_ledger_signature = ProtoParserTools.readBytes(input, maxSize);
                                break;
                                case 34 /* 4, MESSAGE */:
                                    // Outside strict mode a second roster_signatures is accepted,
                                    // and the later one replaces the earlier one.
                                    if (strictMode && temp_roster_signatures != null ) {
                                        throw new ParseException("A non-repeated roster_signatures encountered more than once");
                                    }
                                    final int messageLength = input.readVarInt(false);
                                    // A zero-length nested message becomes the default instance
                                    // without calling the nested parser.
                                    if (messageLength == 0) {
                                        temp_roster_signatures = RosterSignatures.DEFAULT;
                                    } else {
                                        if (messageLength > maxSize) {
                                           throw new ParseException("roster_signatures size " + messageLength + " is greater than max " + maxSize);
                                        }
                                        // The limit is narrowed to the end of the nested message
                                        // so the nested parser cannot read past it. For example,
                                        // at position 20 with length 15 the limit becomes 35.
                                        final long before = input.limit();
                                        final long pos = input.position();
                                        try {
                                            if (pos + messageLength <= before) {
                                                input.limit(pos + messageLength);
                                            } else {
                                                throw new BufferUnderflowException();
                                            }
                                            temp_roster_signatures = RosterSignatures.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                            // The nested parser must stop exactly at the narrowed
                                            // limit; in the example above, stopping at 33 throws.
                                            if (pos + messageLength != input.position()) {
                                                throw new BufferOverflowException();
                                            }
                                        } finally {
                                            // Restoring the saved limit in finally lets the outer
                                            // loop read the rest of this message, and puts the
                                            // limit back even when the nested parse throws.
                                            input.limit(before);
                                        }
                                    }
                                break;
                            default: $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        }
                }
                if ($unknownFields != null) {
                        // Sort unknown fields by field number ascending
                        Collections.sort($unknownFields);
                        // Keeps the largest count seen, so the next parse's list starts big
                        // enough.
                        $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
                }

                return new com.evnovia.hapi.node.state.roster.LedgerId(
                    temp_ledger_id,
                    temp_round,
                    temp_ledger_signature,
                    temp_roster_signatures,
                    $unknownFields);
                } catch (final Exception anyException) {
                    // A ParseException is rethrown unchanged so its message is kept. Any other
                    // exception, such as the buffer exceptions from the nested length checks, is
                    // wrapped.
                    if (anyException instanceof ParseException parseException) {
                       throw parseException;
                }
                throw new ParseException(anyException);
            }
    }

    // Handles every tag parseImpl did not match. It returns the unknown-field list, which it
    // creates on first use, so the caller must store the returned list.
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
                // A field number of 0 is rejected, and so are wire types 6 and 7.
                if (field == 0) {
                        throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                }
                if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                }
                // For a field number with no definition, strict mode throws. With
                // parseUnknownFields the raw field is kept; otherwise it is skipped so parsing can
                // go on past it.
                if (f == null) {
                        //noinspection StatementWithEmptyBody
                        if (strictMode){
                                throw new UnknownFieldException(field);
                         } else if (parseUnknownFields) {
                                if ($unknownFields == null) $unknownFields = new ArrayList<>(LedgerIdProtoCodec.$initialSizeOfUnknownFieldsArray);
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                        } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                        }
                } else {
                // A field number that has a definition reaches here only when it arrived with a
                // different wire type than its case in parseImpl expects.
                throw new IOException("Bad tag [" + tag + "], field [" + field +"] wireType [" + wireType + "]");
           }
           return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final LedgerId data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields go out in field-number order, followed by the unknown fields in the order
        // parseImpl sorted them.
        ProtoWriterTools.writeBytes(out, LedgerIdSchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeLong(out, LedgerIdSchema.ROUND, data.round(), true);
        ProtoWriterTools.writeBytes(out, LedgerIdSchema.LEDGER_SIGNATURE, data.ledgerSignature(), true);
        ProtoWriterTools.writeMessage(out, LedgerIdSchema.ROSTER_SIGNATURES, data.rosterSignatures(), RosterSignatures.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type enum's ordinal, which
                // this relies on equalling the wire type number. Field 7 with wire type 2 gives
                // tag 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings({"DeprecatedIsStillUsed","DuplicatedCode"})
    protected final int writeImpl(@NonNull final LedgerId data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Each writer returns the count of bytes it wrote, so offset always points at the next
        // free byte of output.
        offset += ProtoArrayWriterTools.writeBytes(output, offset, LedgerIdSchema.LEDGER_ID, data.ledgerId(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, LedgerIdSchema.ROUND, data.round(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, LedgerIdSchema.LEDGER_SIGNATURE, data.ledgerSignature(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, LedgerIdSchema.ROSTER_SIGNATURES, data.rosterSignatures(), RosterSignatures.PROTOBUF);

        for (var uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the number of bytes written, not the end offset.
        return (offset - startOffset);
    }

    /**
     * Returns the size of the encoded LedgerId message.
     *
     * @param data the LedgerId data object
     * @return the size of the encoded message
     */
    @Override
    public int measureRecord(LedgerId data) {
        // Uses the record's own size computation rather than encoding the message.
        return data.protobufSize();
    }

    /**
     * Returns the default instance of the LedgerId message.
     *
     * @return the default instance
     */
    @Override
    public LedgerId getDefaultInstance() {
        return LedgerId.DEFAULT;
    }
}
