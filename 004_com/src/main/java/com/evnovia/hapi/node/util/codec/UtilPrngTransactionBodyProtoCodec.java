/*
 * Decodes and encodes UtilPrngTransactionBody in protobuf wire format, where the message has a
 * single int32 range as field 1. parse reads tags until the input ends, keeps the last range value
 * seen and builds the body; when the field is absent, range is 0. write emits range, while measure
 * and fastEquals work by running a full parse.
 */
package com.evnovia.hapi.node.util.codec;

import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.hapi.node.util.schema.UtilPrngTransactionBodySchema;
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

public final class UtilPrngTransactionBodyProtoCodec implements Codec<UtilPrngTransactionBody> {
    @NonNull
    @Override
    public UtilPrngTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // The message has no nested messages, so a negative depth fails here before any input is
        // read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                // The value kept when field 1 never appears, the same as the default instance.
                int temp_range = 0;

                while (input.hasRemaining()) {
                    int tag;
                    try {
                        // Reaching end of stream while reading a tag ends the message normally
                        // with the range read so far.
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        return new UtilPrngTransactionBody(temp_range);
                    }

                    // The field number sits above the low three wire-type bits of the tag.
                    int field = tag >>> 3;
                    FieldDefinition f = UtilPrngTransactionBodySchema.getField(field);
                    // Only tag 8, field 1 with the varint wire type (1 << 3 | 0), is accepted;
                    // field 1 sent with another wire type fails with the bad tag error.
                    switch (tag) {
                        case 8:
                            int value = ProtoParserTools.readInt32(input);
                            // A repeated field 1 overwrites the earlier value, so bytes 08 05 08
                            // 07 give range 7.
                            temp_range = value;
                            break;
                        default:
                            int wireType = tag & 7;
                            // Field number 0 is never valid in protobuf.
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            }

                            // Protobuf defines wire types 0 to 5 only.
                            if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            }

                            // A field not in the schema is rejected in strict mode and otherwise
                            // skipped by its wire type; skipped fields are not kept.
                            if (f == null) {
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }

                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                break;
                            }

                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                    }
                }

                // The input ran out between fields, the normal end of a message.
                return new UtilPrngTransactionBody(temp_range);
            } catch (Exception exception) {
                // Wraps anything that is not already a ParseException, so callers handle only
                // ParseException.
                Exception anyException = exception;
                if (anyException instanceof ParseException) {
                    ParseException parseException = (ParseException) anyException;
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }
    }

    public void write(@NonNull UtilPrngTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        // Writes range as field 1, the field parse reads back.
        ProtoWriterTools.writeInteger(out, UtilPrngTransactionBodySchema.RANGE, data.range(), true);
    }

    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Returns the bytes one parse consumes; this advances the input.
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(UtilPrngTransactionBody data) {
        // Uses the size cached by the body instead of reading input.
        return data.protobufSize();
    }

    public boolean fastEquals(@NonNull UtilPrngTransactionBody item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Does a full parse and compares with equals; a parse error is thrown rather than returned
        // as false.
        return item.equals(this.parse(input));
    }

    @Override
    public UtilPrngTransactionBody getDefaultInstance() {
        return UtilPrngTransactionBody.DEFAULT;
    }
}
