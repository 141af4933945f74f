/*
 * Decodes and encodes ServerStatusRequest in protobuf wire format, a message with no fields that
 * this codec reads or writes. parse still walks every tag so that malformed fields, and unknown
 * ones in strict mode, are reported. It then returns a new empty request. write emits no bytes and
 * measureRecord reports 0, which keeps the two in step. measure and fastEquals both work by
 * running parse.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.ServerStatusRequest;
import com.evnovia.hapi.block.schema.ServerStatusRequestSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Fast speedy codec for ServerStatusRequest
 */
public final class ServerStatusRequestProtoCodec extends Codec<ServerStatusRequest> {

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ServerStatusRequest parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            int maxDepth)
            throws ParseException {
        // A negative maxDepth fails up front, even though this message has no nested fields to
        // descend into.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            while (input.hasRemaining()) {
                // read the next field tag as a varint
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // Reaching the end of the input while reading a tag stops the loop instead of
                    // raising an error.
                    break;
                }
                // The field number is the tag without its low three wire-type bits.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = ServerStatusRequestSchema.getField(field);
                // With no cases, every tag goes through the default checks. Field 0 and wire types
                // above 5 fail, and fields unknown to the schema are rejected in strict mode or
                // skipped up to 2097152 bytes otherwise.
                switch (tag) {
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // This branch is reached only if the schema returns a definition for a
                            // field number, since this switch has no case for any field.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            // Whatever was skipped, the returned request carries no data from the input.
            return new ServerStatusRequest();
        } catch (Exception anyException) {
            // A ParseException is rethrown as is, and any other exception is wrapped in one.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull ServerStatusRequest data, @NonNull WritableSequentialData out)
            throws IOException {}

    /** {@inheritDoc} */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // The length counts every byte parse consumed, including any unknown fields it skipped.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(ServerStatusRequest data) {
        // This matches write, which emits nothing, so the encoded size is always 0.
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull ServerStatusRequest item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Equality comes from a full parse followed by the record's equals, so the whole input is
        // read and any parse error is thrown instead of returning false.
        return item.equals(parse(input));
    }
}
