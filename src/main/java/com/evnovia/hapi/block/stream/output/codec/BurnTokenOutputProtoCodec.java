/*
 * Decodes a burn-token output, a message with no fields of its own, from protobuf wire format.
 * parse still walks every tag, so unknown fields are checked or skipped and the input is consumed,
 * and then it returns a fresh empty record. measure and fastEquals reuse that parse.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.BurnTokenOutput;
import com.evnovia.hapi.block.stream.output.schema.BurnTokenOutputSchema;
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

public final class BurnTokenOutputProtoCodec extends Codec<BurnTokenOutput> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public BurnTokenOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check runs even though this message nests nothing, so a caller already past
        // its limit fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break; // end of input, so return what we found.
                }
                int field = tag >>> 3;
                FieldDefinition fieldDefinition = BurnTokenOutputSchema.getField(field);
                // No case matches any tag, so every tag goes to the default branch.
                switch (tag) {
                    default:
                        final int wireType = tag & 7;
                        // Field number 0 and wire types above 5 are rejected as malformed
                        // encoding.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Field numbers the schema does not define are skipped in lenient mode,
                        // with 2,097,152 passed as the skip limit, and raise UnknownFieldException
                        // in strict mode. A field the schema does define is rejected as a bad tag,
                        // because no case here reads it.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        break;
                }
            }
            // Whatever was skipped, the result is a new instance that carries nothing from the
            // input.
            return new BurnTokenOutput();
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, and any other Exception is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final BurnTokenOutput data, @NonNull final WritableSequentialData out) throws IOException {
    }

    /**
     * Gives the encoded length by parsing from the current position and measuring how far it
     * moved. For this fieldless message, that is the bytes of the tags and fields parse skipped.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(BurnTokenOutput data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final BurnTokenOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Compares the item with a freshly parsed instance using equals, which consumes the input.
        return item.equals(parse(input));
    }

    @Override
    public BurnTokenOutput getDefaultInstance() {
        return BurnTokenOutput.DEFAULT;
    }
}
