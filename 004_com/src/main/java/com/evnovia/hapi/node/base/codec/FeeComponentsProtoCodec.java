/*
 * Converts a FeeComponents record of eleven int64 values to and from protobuf bytes. parse reads
 * tags until the input ends, stores each recognised varint field in its own local, and passes all
 * eleven to the constructor in field-number order. write emits them in the same 1-to-11 order.
 * measure and fastEquals work by running a full parse, and measureRecord and getDefaultInstance
 * defer to the record.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeComponents;
import com.evnovia.hapi.node.base.schema.FeeComponentsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/** Protobuf codec for {@link FeeComponents}. */
public final class FeeComponentsProtoCodec implements Codec<FeeComponents> {
    @NonNull
    @Override
    public FeeComponents parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // FeeComponents has no nested message, so this only rejects a call that arrives with its
        // depth budget already used up, e.g. -1 from a parent.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            long temp_min = 0;
            long temp_max = 0;
            long temp_constant = 0;
            long temp_bpt = 0;
            long temp_vpt = 0;
            long temp_rbh = 0;
            long temp_sbh = 0;
            long temp_gas = 0;
            long temp_tv = 0;
            long temp_bpr = 0;
            long temp_sbpr = 0;
            // Read all tags and data from the ReadableSequentialData
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException eof) {
                    // we reached the end of the object
                    break;
                }
                final int field = tag >>> 3;
                final var fieldDefinition = FeeComponentsSchema.getField(field);
                // Each case tag is the field number times 8 with wire type 0 (varint), e.g. 88 =
                // 11 << 3 for field 11. A defined field sent with any other wire type falls
                // through to default and fails.
                switch (tag) {
                    case 8: // field 1 int64 min
                    {
                        // readInt64 reads a varint-encoded int64, so the value on the wire can be
                        // negative and occupy up to ten bytes.
                        final long value = ProtoParserTools.readInt64(input);
                        temp_min = value;
                        break;
                    }
                    case 16: // field 2 int64 max
                    {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_max = value;
                        break;
                    }
                    case 24: // field 3 int64 constant
                    {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_constant = value;
                        break;
                    }
                    case 32: // field 4 int64 bpt
                    {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_bpt = value;
                        break;
                    }
                    case 40: // field 5 int64 vpt
                    {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_vpt = value;
                        break;
                    }
                    case 48: // field 6 int64 rbh
                    {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_rbh = value;
                        break;
                    }
                    case 56: // field 7 int64 sbh
                    {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_sbh = value;
                        break;
                    }
                    case 64: // field 8 int64 gas
                    {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_gas = value;
                        break;
                    }
                    case 72: // field 9 int64 tv
                    {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_tv = value;
                        break;
                    }
                    case 80: // field 10 int64 bpr
                    {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_bpr = value;
                        break;
                    }
                    case 88: // field 11 int64 sbpr
                    {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_sbpr = value;
                        break;
                    }
                    default: {
                        final int wireType = tag & 0b111;
                        // A tag below 8 shifts down to field 0, which is never valid, so parsing
                        // stops.
                        if (field == 0) {
                            throw new java.io.IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 are defined, so a 6 or 7 leaves no way to know
                        // how many bytes to skip.
                        if (wireType > 5) {
                            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are skipped; a known field with an unexpected wire type is an error.
                        if (fieldDefinition == null) {
                            // Strict mode refuses a field number the schema lacks. Lenient mode
                            // skips it by wire type, passing 2097152 as the cap, and continues.
                            if (strictMode) {
                                // If we are in strict mode, we will throw an exception if we encounter an unknown field.
                                throw new UnknownFieldException(field);
                            } else {
                                // Otherwise the value of the unknown field is discarded silently
                                ProtoParserTools.skipField(
                                        input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // The schema knows this field, but the tag's wire type does not match
                            // any case, for example tag 9 for field 1.
                            throw new java.io.IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // build the object
            return new FeeComponents(
                    temp_min, temp_max, temp_constant, temp_bpt, temp_vpt, temp_rbh, temp_sbh, temp_gas, temp_tv,
                    temp_bpr, temp_sbpr);
        } catch (final Exception anyException) {
            // Wrapping every other Exception means callers handle a single ParseException type for
            // both IO and format errors.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Each field goes through ProtoWriterTools.writeLong with the schema's field definition, in
     * ascending field order; parse accepts any order.
     */
    @Override
    public void write(@NonNull final FeeComponents data, @NonNull final WritableSequentialData out)
            throws IOException {
        //  field 1 - min
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.MIN, data.min(), true);
        //  field 2 - max
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.MAX, data.max(), true);
        //  field 3 - constant
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.CONSTANT, data.constant(), true);
        //  field 4 - bpt
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.BPT, data.bpt(), true);
        //  field 5 - vpt
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.VPT, data.vpt(), true);
        //  field 6 - rbh
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.RBH, data.rbh(), true);
        //  field 7 - sbh
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.SBH, data.sbh(), true);
        //  field 8 - gas
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.GAS, data.gas(), true);
        //  field 9 - tv
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.TV, data.tv(), true);
        //  field 10 - bpr
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.BPR, data.bpr(), true);
        //  field 11 - sbpr
        ProtoWriterTools.writeLong(out, FeeComponentsSchema.SBPR, data.sbpr(), true);
    }

    /**
     * Reports how many bytes a full parse consumed, as an int, without rewinding the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(FeeComponents data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final FeeComponents item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the input into a full record and compares it with equals; the input is consumed
        // even when the result is false.
        return item.equals(parse(input));
    }

    @Override
    public FeeComponents getDefaultInstance() {
        return FeeComponents.DEFAULT;
    }
}
