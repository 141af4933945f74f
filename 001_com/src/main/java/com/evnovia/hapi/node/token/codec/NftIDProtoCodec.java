package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.NftID;
import com.evnovia.hapi.node.token.schema.NftIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf Codec for com.evnovia.hapi.node.token.NftID model object.
 */
public final class NftIDProtoCodec implements Codec<NftID> {
    /**
     * Lenient parse: unknown fields are skipped.
     */
    @NonNull
    @Override
    public NftID parse(@NonNull final ReadableSequentialData input) throws IOException {
        return parseInternal(input, false);
    }

    @NonNull
    @Override
    public NftID parseStrict(@NonNull final ReadableSequentialData input) throws IOException {
        return parseInternal(input, true);
    }

    @Override
    public void write(@NonNull final NftID data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Field 1 then field 2. measureRecord must sum the same two fields so the sizes written
        // for this message stay correct.
        ProtoWriterTools.writeMessage(out, NftIDSchema.TOKEN_ID, data.tokenID(),
            TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, NftIDSchema.SERIAL_NUMBER, data.serialNumber());
    }

    /**
     * Equality check that parses the serialized bytes of the second object and compares the result with the first.
     *
     * @param item First object
     * @param input Serialized bytes of second object
     * @return true if the parsed object equals the first object
     * @throws IOException If there is a parsing problem
     */
    @Override
    public boolean fastEquals(@NonNull final NftID item, @NonNull final ReadableSequentialData input) throws IOException {
        return item.equals(parse(input));
    }

    /**
     * Measures the size in bytes of an object by parsing it from the input.
     *
     * @param input The input to read the object from
     * @return the number of bytes consumed while parsing the object
     * @throws IOException If there is a problem parsing the input
     */
    public int measure(@NonNull final ReadableSequentialData input) throws IOException{
        // Consumes the input; the size is the number of bytes the parse advanced, narrowed to int.
        long start = input.position();
        parse(input);
        long end = input.position();
        //noinspection UnnecessaryLocalVariable
        final int size = (int)(end - start);
        return size;
    }

    /**
     * Returns the size of the object.
     *
     * @param data The data to measure size of
     * @return the size in bytes of the object, once written to a protobuf output stream will return
     */
    @Override
    public int measureRecord(NftID data) {
        // Must mirror write() field for field.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(NftIDSchema.TOKEN_ID, data.tokenID(),
            TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(NftIDSchema.SERIAL_NUMBER, data.serialNumber());
        return size;
    }

    @NonNull
    private NftID parseInternal(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode) throws IOException {
        TokenID temp_tokenID = null;
        long temp_serialNumber = 0L;
        try {
            while (input.hasRemaining()) {
                // Tag 10 is field 1 with wire type 2; tag 16 is field 2 with wire type 0.
                final int tag = input.readVarInt(false);
                final int field = tag >>> 3;
                final FieldDefinition f = NftIDSchema.getField(field);
                switch (tag) {
                    case 10 -> {
                        final int length = input.readVarInt(false);
                        final long prevLimit = input.limit();
                        // Confines TokenID parsing to its length-prefixed bytes. The outer limit
                        // is restored afterwards so later fields stay readable.
                        input.limit(input.position() + length);
                        final TokenID value = strictMode ?
                            TokenID.PROTOBUF.parseStrict(input) :
                            TokenID.PROTOBUF.parse(input);
                        input.limit(prevLimit);
                        temp_tokenID = value;
                    }
                    // A repeated serialNumber overwrites the earlier one: last value wins.
                    case 16 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_serialNumber = value;
                    }
                    default -> {
                        // we need to know the wire-type for the tag to know how much data to skip over
                        final int wireType = tag & 7;
                        // Field 0 is invalid, wire types above 5 are undefined, and a known field
                        // with the wrong wire type is an error. Only unknown fields are skipped,
                        // and then only when not strict.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, wireType);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field ["+field+"] wireType ["+wireType+"]");
                        }
                    }
                }
            }
        } catch (final EOFException ex) {
            // If we get an EOF then we're done.
        }
        return new NftID(
                temp_tokenID,
                temp_serialNumber
        );
    }
}
