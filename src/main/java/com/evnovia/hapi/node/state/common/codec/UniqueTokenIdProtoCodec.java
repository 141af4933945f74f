/*
 * Encodes and decodes a UniqueTokenId as protobuf: field 1 holds the token id as a nested
 * length-delimited message, and field 2 holds the serial number as a varint. Both parse entry
 * points route through parseInternal and differ only in whether unknown fields are rejected or
 * skipped. measure and fastEquals also parse, so they advance the input. write and measureRecord
 * walk the same two fields in the same order with matching sizing calls.
 */
package com.evnovia.hapi.node.state.common.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.common.UniqueTokenId;
import com.evnovia.hapi.node.state.common.schema.UniqueTokenIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 *  Codec to encode/decode the {@link UniqueTokenId} record to/from protobuf encoded bytes.
 *
 */
public final class UniqueTokenIdProtoCodec extends Codec<UniqueTokenId> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public UniqueTokenId parse(@NonNull final ReadableSequentialData input) throws ParseException {
        // Lenient mode: fields the schema does not list are skipped rather than rejected.
        return parseInternal(input, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public UniqueTokenId parseStrict(@NonNull final ReadableSequentialData input) throws ParseException {
        return parseInternal(input, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final UniqueTokenId data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(
                out,
                UniqueTokenIdSchema.TOKEN_ID,
                data.tokenId(),
                TokenID.PROTOBUF::write,
                TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, UniqueTokenIdSchema.SERIAL_NUMBER, data.serialNumber());
    }

    /**
     * Measures the number of bytes consumed by parsing one record from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // Parsing moves the position past the record, so the result is the distance moved. The
        // input is not rewound, so a caller that wants to read the record again must reset the
        // position itself.
        parse(input);
        return (int) (input.position() - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final UniqueTokenId data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                UniqueTokenIdSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(UniqueTokenIdSchema.SERIAL_NUMBER, data.serialNumber());
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final UniqueTokenId item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes a full record and compares with record equality; the input is consumed either
        // way.
        return item.equals(parse(input));
    }

    @NonNull
    private UniqueTokenId parseInternal(@NonNull final ReadableSequentialData input, final boolean strictMode)
            throws ParseException {
        // Fields absent from the input keep these values: a null token id and serial number 0. A
        // repeated field overwrites the earlier value, so the last one wins.
        TokenID temp_token_id = null;
        long temp_serial_number = 0;
        FieldDefinition f;
        // Running out of input between fields ends the loop. Running out inside a field is an error.
        try {
            while (input.hasRemaining()) {
                // The tag packs the field number and wire type as fieldNum << 3 | wireType; for
                // example, tag 16 is field 2 with wire type 0.
                final int tag = input.readVarInt(false);
                final int fieldNum = tag >>> 3;
                // Looked up before the switch but consulted only in the default branch, to tell an
                // unknown field from a known one under the wrong wire type.
                f = UniqueTokenIdSchema.getField(fieldNum);
                switch (tag) {
                    // field 1 (token_id), length-delimited
                    case 10 -> {
                        final long sizeOfTokenId = input.readVarInt(false);
                        // A token id longer than the input left is input that ends inside it.
                        if (sizeOfTokenId > input.remaining()) throw new EOFException();
                        final var oldLimit = input.limit();
                        // Narrowing the limit to the end of the nested message makes the TokenID
                        // parser stop there instead of reading on into the serial number; for
                        // example, at position 2 with size 6 the limit becomes 8.
                        input.limit(input.position() + sizeOfTokenId);
                        try {
                            temp_token_id = strictMode ? TokenID.PROTOBUF.parseStrict(input) : TokenID.PROTOBUF.parse(input);
                        } finally {
                            // Restored in finally so a failed nested parse does not leave the
                            // input clamped to the sub-message.
                            input.limit(oldLimit);
                        }
                    }
                    // field 2 (serial_number), varint
                    case 16 -> temp_serial_number = ProtoParserTools.readInt64(input);
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so tags 0 through 7 are
                        // rejected outright.
                        if (fieldNum == 0) {
                            throw new ParseException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        // Wire types 6 and 7 do not exist, so the field's length cannot be known
                        // and it cannot be skipped.
                        if (wireType > 5) {
                            throw new ParseException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            // Strict parsing rejects fields the schema does not list; lenient
                            // parsing skips past them and drops them.
                            if (strictMode) throw new UnknownFieldException(fieldNum);
                            else ProtoParserTools.skipField(input, wireType);
                        } else {
                            // Reached by a known field under the wrong wire type, for example tag
                            // 8 (field 1 sent as a varint), which counts as malformed rather than
                            // unknown.
                            throw new ParseException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
        } catch (EOFException ex) {
            // An end of input in the middle of a field, from any read inside the loop, surfaces as
            // a ParseException.
            throw new ParseException("Truncated protobuf input: " + ex.getMessage());
        }
        return new UniqueTokenId(temp_token_id, temp_serial_number);
    }
}
